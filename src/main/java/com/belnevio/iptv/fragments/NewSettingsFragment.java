/*
 * Shows a two-level settings menu in a fragment: a parent ListView of sections and a child
 * ListView for the open section, with only one of them visible at a time. A parent click stores
 * the section code in the static parentSettingItem, builds that section's row strings and hands
 * them to showChildListview, which swaps the lists. Child clicks are routed by parentSettingItem
 * to per-section handlers that flip preference-backed switches, call menus on the host
 * MainActivity, or clear stored channel data. retainFocus, displayChildCode and
 * mediaPlayerChildCode record which row to select again after back, resume or an activity result.
 * The CDN row chains a restore-code request and a CDN-zone request, and on success starts
 * PlayerActivity and finishes the host.
 */
package com.belnevio.iptv.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.activities.MainActivity;
import com.belnevio.iptv.activities.PlayerActivity;
import com.belnevio.iptv.api.ApiFactory;
import com.belnevio.iptv.api.ErrorController;
import com.belnevio.iptv.api.request.body.activation.Activation;
import com.belnevio.iptv.api.response.ICDNResponse;
import com.belnevio.iptv.api.response.MatrixCallback;
import com.belnevio.iptv.api.response.activation.RestoreCodeResponse;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvLanguage;
import com.belnevio.iptv.api.response.error.BaseErrorResponse;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.MatrixDb;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.DialogUtil;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;

/**
 * The host activity must implement OnSettingsFragmentInteractionListener or onAttach throws.
 * Several handlers also cast the host to MainActivity, so in practice it must be that activity.
 */
public class NewSettingsFragment extends Fragment {
    /**
     * Set to true by rvShowHidebyLanguage when the language dialog opens. It is static, so it is
     * shared by every instance and can be read without a reference to the fragment.
     */
    public static boolean isSettingsListActivityShowing = false;
    @BindView(R.id.childSettingsLV)
    ListView childSettingsLV;
    @BindView(R.id.settingsLV)
    ListView settingsLV;
    @BindView(R.id.tvSettingsTitle)
    TextView tvSettingsTitle;
    /**
     * Assigned in onViewCreated. Both adapters and all click handlers read it, so no row may be
     * drawn before the view has been created.
     */
    protected AppPreferences appPreferences;
    private SettingsAdapter settingsAdapter;
    private ChildSettingsAdapter childSettingsAdapter;
    /**
     * Row index that setViewedChannelChecked selects again. A parent click sets it to the clicked
     * position, onResume sets it from the child codes, and setSelectorColor(true) resets it to 0.
     */
    private int retainFocus = 0;

    /**
     * Static, so it is shared by all instances of this fragment and outlives a recreated view.
     * ChildSettingsAdapter reads it to decide which rows are drawn as switches. Its initial 0
     * matches no section code, so child clicks do nothing until a section has been opened.
     */
    private static int parentSettingItem;

    /**
     * These section codes are used only as switch labels for parentSettingItem. The only
     * requirement is that they differ from one another and from 0.
     */
    private static final int accountInformation = 5001;
    private static final int channelManager = 5002;
    private static final int parentalSettings = 5003;
    private static final int displaySettings = 5004;
    private static final int mediaPlayerSettings = 5005;

    /**
     * Account Information Variables
     */
    private int status;
    /**
     * Filled from a successful restore-code response, together with status and expire.
     */
    private String message = "";
    private String expire;


    /**
     * Used view bindings...
     */
    private Unbinder unbinder;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Last display-settings child row clicked (0 to 2). onResume copies it into retainFocus so
     * that the same row is selected when the host menu closes.
     */
    private int displayChildCode = 0;
    /**
     * Last media-player child row clicked (0 or 1), used by onResume in the same way.
     */
    private int mediaPlayerChildCode = 0;
    private String mParam1;
    private String mParam2;

    private OnSettingsFragmentInteractionListener mListener;


    /**
     * Also sets the title, so this call switches the screen to the top level. The order of the
     * strings fixes the positions that the parent click switch and
     * SettingsAdapter.autoStartPosition depend on. The version row is appended only when the
     * package lookup succeeds, so the list has 7 or 8 rows.
     */
    private ArrayList<String> getParentSettingsListItems() {
        tvSettingsTitle.setText(getString(R.string.settings_small));
        ArrayList<String> settingsArrayList = new ArrayList<>();
        settingsArrayList.add(getResources().getString(R.string.settings_account_informations));
        settingsArrayList.add(getResources().getString(R.string.settings_Channels_Manager));
        settingsArrayList.add(getResources().getString(R.string.settings_Parental_Settings));
        settingsArrayList.add(getResources().getString(R.string.settings_Display_Settings));
        settingsArrayList.add(getResources().getString(R.string.settings_MediaPlayer_Settings));
        settingsArrayList.add(getResources().getString(R.string.settings_CDN_Settings));
        settingsArrayList.add(getResources().getString(R.string.auto_start));
        try {
            // The version name comes from the installed package record for this app's own package
            // name, which is why the lookup normally succeeds.
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String versionName = packageInfo.versionName;
            settingsArrayList.add(getResources().getString(R.string.settings_Version_Number) + " : " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return settingsArrayList;
    }

    /**
     * Shows the activation code and expiry that a restore-code response stored in preferences.
     * Child clicks have no case for accountInformation, so these rows are display only.
     */
    private ArrayList<String> getAccountInformatoinList() {
        tvSettingsTitle.setText(getString(R.string.settings_account_informations));
        ArrayList<String> settingsArrayList = new ArrayList<>();
        settingsArrayList.add(getResources().getString(R.string.settings_Activation_code) + ":            " + appPreferences.getStringValue("activation_code"));
        settingsArrayList.add(getResources().getString(R.string.settings_Expire_Date) + ":            " + appPreferences.getStringValue("expire"));
        return settingsArrayList;
    }

    private ArrayList<String> getMediaPlayerSettingsList() {
        tvSettingsTitle.setText(getString(R.string.settings_MediaPlayer_Settings));
        ArrayList<String> settingsArrayList = new ArrayList<>();
        settingsArrayList.add(getResources().getString(R.string.settings_Default_Media_Player));
        settingsArrayList.add(getResources().getString(R.string.settings_Enable_Player_SW_Encoding));

        return settingsArrayList;
    }

    /**
     * The row order must match the cases in channelManagerClickEvents (0 to 6) and the switch rows
     * 2 and 3 in ChildSettingsAdapter.getView.
     */
    private ArrayList<String> getChannelMangerList() {
        tvSettingsTitle.setText(getString(R.string.settings_Channels_Manager));
        ArrayList<String> settingsArrayList = new ArrayList<>();
        settingsArrayList.add(getResources().getString(R.string.settings_Update_Channels_List));
        settingsArrayList.add(getResources().getString(R.string.settings_Show_Hide_Channels_by_Language));
        settingsArrayList.add(getResources().getString(R.string.settings_Sort_Channels_Alphabetically));
        settingsArrayList.add(getResources().getString(R.string.settings_Smart_Channels_list_Sorting));
        settingsArrayList.add(getResources().getString(R.string.settings_Erase_All_Favorite_Channels));
        settingsArrayList.add(getResources().getString(R.string.startup_channel));
        settingsArrayList.add(getResources().getString(R.string.settings_Erase_All_Deleted_Channels));
        return settingsArrayList;
    }

    /**
     * Rows 0 and 1 map to showParentalAges and changeParentalPassword in parentalSettings.
     */
    private ArrayList<String> getParentalPasswordItems() {
        tvSettingsTitle.setText(getString(R.string.settings_Parental_Settings));
        ArrayList<String> settingsArrayList = new ArrayList<>();
        settingsArrayList.add(getResources().getString(R.string.settings_Parental_Control));
        settingsArrayList.add(getResources().getString(R.string.settings_Passcode_Settings));

        return settingsArrayList;
    }


    /**
     * Row order matches the cases in displaySettings and the codes that onResume turns into
     * retainFocus.
     */
    private ArrayList<String> getDisplaySettingsList() {
        tvSettingsTitle.setText(getString(R.string.settings_Display_Settings));
        ArrayList<String> settingsArrayList = new ArrayList<>();
        settingsArrayList.add(getResources().getString(R.string.settings_Theme_Color));
        settingsArrayList.add(getResources().getString(R.string.settings_Text_Size));
        settingsArrayList.add(getResources().getString(R.string.settings_OSD_Timeout));
        return settingsArrayList;
    }


    /**
     * Reset settings screen values.
     */
    public void reStartSettings() {
        // Returns the screen to the parent list, hides the child list and selects row 0. This is
        // the same selection step as setDefaultFirstChannel, applied to settingsLV.
        settingsLV.requestFocus();
        settingsLV.setVisibility(View.VISIBLE);
        childSettingsLV.setVisibility(View.GONE);
        settingsLV.setFocusable(true);

        // Selecting a row in an empty list would have nothing to select, so an empty adapter
        // leaves the selection untouched.
        if (settingsAdapter.getCount() >= 1) {
            settingsLV.clearFocus();
            // Posted so that it runs after the pending layout pass. Otherwise setSelection could
            // apply to rows that have not been laid out yet.
            settingsLV.post(new Runnable() {
                @Override
                public void run() {
                    settingsLV.setSelection(0);
                    settingsLV.setItemChecked(0, true);
                    settingsLV.requestFocus();
                }
            });
        }
    }


    /**
     * Set first channel default focus
     *
     * @param listView
     */
    public void setDefaultFirstChannel(final ListView listView, final BaseAdapter adapter) {
        // Selects and checks row 0 of any list once it has been laid out. Used whenever a list
        // gets a fresh adapter. An empty adapter leaves the list focusable with nothing selected.
        listView.setFocusable(true);
        if (adapter.getCount() >= 1) {
            listView.clearFocus();
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(0);
                    listView.setItemChecked(0, true);
                    listView.requestFocus();
                }
            });
        }
    }

    /**
     * Set Channel Watched Channel Check
     *
     * @param listView
     * @param adapter
     */

    public void setViewedChannelChecked(ListView listView, final BaseAdapter adapter) {
        // Selects the row stored in retainFocus again. For example, after a parent click on row 3
        // and a back press, row 3 is selected, checked and scrolled into view. retainFocus is read
        // when the posted task runs, not when the method is called.
        if (adapter.getCount() >= 1) {
            listView.clearFocus();
            listView.post(new Runnable() {
                @Override
                public void run() {
                    // Rows are rebuilt first so that a changed text size or selector shows before
                    // the row is selected.
                    adapter.notifyDataSetChanged();
                    listView.requestFocusFromTouch();
                    listView.setFocusable(true);
                    listView.setSelection(retainFocus);
                    listView.setItemChecked(retainFocus, true);
                    listView.smoothScrollToPosition(retainFocus);
                    listView.requestFocus();
                }
            });
        }
    }

    /**
     * The two strings go into the arguments bundle, so onCreate can read them back after the
     * system recreates the fragment.
     */
    public static NewSettingsFragment newInstance(String param1, String param2) {
        NewSettingsFragment fragment = new NewSettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public NewSettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.new_activity_settings, container, false);
        // Binds the @BindView fields to the inflated layout. The Unbinder is released in
        // onDestroyView, after which those fields no longer point at live views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Forwards to the host listener only while the fragment is attached. After onDetach mListener
     * is null and the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onSettingsFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time when the host does not implement the listener, instead of
        // failing later at the first callback.
        if (context instanceof OnSettingsFragmentInteractionListener) {
            mListener = (OnSettingsFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so that the fragment does not keep a reference to the detached activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Preferences must be in place before the adapter is built, because getView reads the text
        // size from them.
        appPreferences = DragonApplication.getInstance().getPreferences();
        // Stores an auth token pair in preferences every time the view is created.
        appPreferences.setAuthToken("YOUR_API_USERNAME", "YOUR_API_PASSWORD");
        /**
         * Initialize settings adapter
         */
        settingsLV.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        settingsAdapter = new SettingsAdapter(settingsLV.getContext(), getParentSettingsListItems());
        settingsLV.setAdapter(settingsAdapter);
        settingsLV.setFocusable(true);
        settingsAdapter.notifyDataSetChanged();
        // Passing false applies the selector drawable without resetting retainFocus or moving
        // focus.
        setSelectorColor(false);
        setDefaultFirstChannel(settingsLV, settingsAdapter);

        settingsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                              // Fields of the anonymous listener, so they live
                                              // across clicks and the Submit callback of the
                                              // password dialog can change them after onItemClick
                                              // has returned.
                                              boolean isList = false;
                                              ArrayList<String> childArrayList = new ArrayList<>();

                                              @Override
                                              public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                                  // The list object here may still be the one held by
                                                  // the last child adapter, so clearing it also
                                                  // empties that adapter. A child list is shown only
                                                  // through showChildListview, which builds a new
                                                  // adapter each time.
                                                  childArrayList.clear();
                                                  isList = false;
                                                  // Positions must match the order in
                                                  // getParentSettingsListItems. The version row has no
                                                  // case and opens no list, and rows 5 and 6 leave
                                                  // parentSettingItem as it was.
                                                  switch (position) {

                                                      case 0:
                                                          parentSettingItem = accountInformation;
                                                          isList = true;
                                                          childArrayList = getAccountInformatoinList();
                                                          break;

                                                      case 1:
                                                          parentSettingItem = channelManager;
                                                          isList = true;
                                                          childArrayList = getChannelMangerList();

                                                          break;

                                                      case 2:
                                                          // The dialog answers later. isList is false here so
                                                          // the showChildListview call below does nothing, and
                                                          // the child list is shown from the Submit handler
                                                          // instead.
                                                          // Set before the password is checked, so child
                                                          // clicks route to parentalSettings once the list
                                                          // opens.
                                                          parentSettingItem = parentalSettings;

                                                          final EditText taskEditText = new EditText(getActivity());
                                                          // A number input with the password variation, so the
                                                          // digits are masked and a numeric keypad is offered.
                                                          taskEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                                                          new AlertDialog.Builder(getActivity())
                                                                  .setTitle(getString(R.string.app_name))
                                                                  .setMessage("Enter Parental Password")
                                                                  .setView(taskEditText)
                                                                  .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                                                                      public void onClick(DialogInterface dialog, int which) {
                                                                          // The trimmed input must equal the stored
                                                                          // parental_password exactly. A match also stores the
                                                                          // unlocked flag before the parental rows are shown.
                                                                          if (appPreferences.getStringValue("parental_password").equals(taskEditText.getText().toString().trim())) {
                                                                              isList = true;
                                                                              appPreferences.setBooleanValue("PREF_parental_password_unlocked", true);
                                                                              childArrayList = getParentalPasswordItems();
                                                                              showChildListview(isList, childArrayList);

                                                                          } else {
                                                                              isList = false;
                                                                              Toast.makeText(getActivity(), " Password is Wrong!!! ", Toast.LENGTH_LONG).show();
                                                                          }
                                                                      }
                                                                  })
                                                                  .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                                                      public void onClick(DialogInterface dialog, int which) {
                                                                          // Cancel was clicked
                                                                      }
                                                                  })
                                                                  .create().show();
                                                          break;

                                                      case 3:
                                                          parentSettingItem = displaySettings;
                                                          isList = true;
                                                          childArrayList = getDisplaySettingsList();
                                                          break;

                                                      case 4:
                                                          parentSettingItem = mediaPlayerSettings;
                                                          isList = true;
                                                          childArrayList = getMediaPlayerSettingsList();
                                                          break;

                                                      // The CDN row starts the restore-code then CDN-zone
                                                      // chain. On success this fragment's activity is
                                                      // replaced by PlayerActivity, so the parent list is
                                                      // left as it is.
                                                      case 5:
                                                          DialogUtil.showLoading(getActivity());
                                                          restoreCodeApiWithoutChannelUpdate(getActivity(), appPreferences.getStringValue(AppConstants.PREF_mMac), appPreferences.getStringValue(AppConstants.PREF_mSerialNo), appPreferences.getStringValue(AppConstants.PREF_mUniqueDeviceId), appPreferences);

                                                          break;

                                                      case 6:
                                                          // Looks up the switch inside the clicked row.
                                                          // performClick flips it, and the new state is saved
                                                          // right away. The listener is attached afterwards,
                                                          // so this first change is saved by the explicit
                                                          // write and not by the listener.
                                                          Switch settings_Switch = (Switch) view.findViewById(R.id.settings_Switch);
                                                          settings_Switch.setVisibility(View.VISIBLE);
                                                          settings_Switch.performClick();
                                                          appPreferences.setBooleanValue("settings_Switch_AutoStart", settings_Switch.isChecked());

                                                          // Keeps the preference in step with later toggles of
                                                          // the same switch. The listener stays on the row
                                                          // view after the click handling ends.
                                                          settings_Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                              @Override
                                                              public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                                  appPreferences.setBooleanValue("settings_Switch_AutoStart", b);
                                                              }
                                                          });
                                                          break;

                                                  }
                                                  // Stored for every position, including rows that
                                                  // open nothing, so that back or an activity result
                                                  // selects the last clicked parent row again.
                                                  retainFocus = position;
                                                  // In case 2 isList is still false here, so this call
                                                  // does nothing. In cases 5 and 6 it also does
                                                  // nothing, and the parent list stays visible.
                                                  showChildListview(isList, childArrayList);
                                              }

                                          }
        );


        // Routes child clicks by the section that was opened last. accountInformation and the
        // initial 0 have no case, so those clicks are ignored.
        childSettingsLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                   @Override
                                                   public void onItemClick(AdapterView<?> adapterView, View view,
                                                                           int position, long id) {
                                                       switch (parentSettingItem) {
                                                           case channelManager:
                                                               channelManagerClickEvents(position, view);
                                                               break;

                                                           case parentalSettings:
                                                               parentalSettings(position);
                                                               break;

                                                           case displaySettings:
                                                               displaySettings(position);
                                                               break;

                                                           case mediaPlayerSettings:
                                                               diplayMediaPlayerSettings(position, view);
                                                               break;
                                                       }
                                                   }
                                               }
        );

    }

    /**
     * Does nothing when isList is false. Otherwise it hides the parent list, shows the child list
     * with a new adapter over arrayList, and selects row 0. The title was already set by the
     * method that built arrayList.
     */
    private void showChildListview(boolean isList, ArrayList<String> arrayList) {
        if (isList) {
            settingsLV.setVisibility(View.GONE);
            childSettingsLV.setVisibility(View.VISIBLE);
            childSettingsLV.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            childSettingsAdapter = new ChildSettingsAdapter(getActivity(), arrayList);
            childSettingsLV.setAdapter(childSettingsAdapter);
            childSettingsLV.setFocusable(true);
            childSettingsAdapter.notifyDataSetChanged();
            setSelectorColor(false);
            setDefaultFirstChannel(childSettingsLV, childSettingsAdapter);
        }
    }

    /**
     * Default Selector Color
     *
     * @param isSetFocus
     */
    public void setSelectorColor(boolean isSetFocus) {
        // PREF_LiveTvSelectorColor holds a drawable resource id and is applied to both lists. The
        // null checks let this run before either adapter exists. With isSetFocus true it also
        // selects child row 0 again, so a child adapter must exist by then or
        // setViewedChannelChecked gets null.
        settingsLV.setSelector(getResources().getDrawable(appPreferences.getIntValue("PREF_LiveTvSelectorColor")));
        if (settingsAdapter != null) {
            settingsAdapter.notifyDataSetChanged();
        }

        childSettingsLV.setSelector(getResources().getDrawable(appPreferences.getIntValue("PREF_LiveTvSelectorColor")));
        if (childSettingsAdapter != null) {
            childSettingsAdapter.notifyDataSetChanged();
        }
        if (isSetFocus) {
            retainFocus = 0;
            setViewedChannelChecked(childSettingsLV, childSettingsAdapter);
        }
    }

    /**
     * Returns true only when the parent list was visible and is now hidden. Stepping back from a
     * child list to the parent returns false, restores the settings title and selects the parent
     * row in retainFocus. With both lists hidden it changes nothing and returns false.
     */
    public boolean onBackPressed() {
        if (settingsLV.getVisibility() == View.VISIBLE) {
            settingsLV.setVisibility(View.GONE);
            return true;
        } else if (childSettingsLV.getVisibility() == View.VISIBLE) {
            childSettingsLV.setVisibility(View.GONE);
            settingsLV.setVisibility(View.VISIBLE);
            tvSettingsTitle.setText(getString(R.string.settings_small));
            setViewedChannelChecked(settingsLV, settingsAdapter);
            return false;
        } else {
            return false;
        }
    }

    /**
     * Selects again the child row that opened a host menu. For example, with display settings open
     * and Text Size clicked last (displayChildCode 1), retainFocus becomes 1. For any other
     * section retainFocus keeps its value.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (parentSettingItem == displaySettings && displayChildCode == 0) {
            retainFocus = 0;
        } else if (parentSettingItem == displaySettings && displayChildCode == 1) {
            retainFocus = 1;
        } else if (parentSettingItem == displaySettings && displayChildCode == 2) {
            retainFocus = 2;
        } else if (parentSettingItem == mediaPlayerSettings && mediaPlayerChildCode == 0) {
            retainFocus = 0;
        } else if (parentSettingItem == mediaPlayerSettings && mediaPlayerChildCode == 1) {
            retainFocus = 1;
        }

        // Only acts while a child list is on screen and has an adapter. The list field is null
        // when there is no bound view.
        if (childSettingsLV != null && childSettingsAdapter != null && childSettingsLV.getVisibility() == View.VISIBLE) {
            setViewedChannelChecked(childSettingsLV, childSettingsAdapter);
        }
    }


    /**
     * Callback the host activity implements. onAttach enforces it.
     */
    public interface OnSettingsFragmentInteractionListener {
        void onSettingsFragmentInteraction(Uri uri);
    }

    /**
     * Adapter for the parent rows. Each row uses a ViewHolder kept in the view's tag, and the
     * auto-start row shows a switch instead of plain text.
     */
    public class SettingsAdapter extends BaseAdapter {

        /**
         * Must equal the index of the auto_start string in getParentSettingsListItems, which is 6.
         */
        private static final int autoStartPosition = 6;

        private final LayoutInflater layoutInflator;
        private ArrayList<String> settingsArrayList;


        public SettingsAdapter(Context context, ArrayList<String> settingsArrayList) {
            layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.settingsArrayList = settingsArrayList;
        }

        @Override
        public int getCount() {
            return settingsArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return settingsArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a row only when there is no view to reuse, and otherwise takes the holder from
         * the tag. Text size comes from PREF_TextSize and is applied to the text and, on the
         * auto-start row, to the switch.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final SettingsViewHolder holder;
            if (view == null) {
                view = layoutInflator.inflate(R.layout.settings_list_item, null);
                holder = new SettingsViewHolder(view);
            } else {
                holder = (SettingsViewHolder) view.getTag();
            }

            // Apply the text size chosen in the preferences
            try {
                holder.textView.setText(settingsArrayList.get(position));
                holder.textView.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }


            if (position == autoStartPosition) {
                holder.textView.setVisibility(View.GONE);
                holder.settings_Switch.setVisibility(View.VISIBLE);
                holder.settings_Switch.setText(settingsArrayList.get(position));
                holder.settings_Switch.setTextSize(appPreferences.getIntValue("PREF_TextSize"));

                // The switch shows the stored auto-start value, which the parent click handler
                // writes.
                holder.settings_Switch.setChecked(appPreferences.getBooleanValue("settings_Switch_AutoStart"));

            }


            // The tag is set on every call, so both new and reused views carry their holder.
            view.setTag(holder);
            return view;
        }

        public void performClickOp() {

        }


        /**
         * Caches the row's child views so that reused rows skip findViewById.
         */
        class SettingsViewHolder {
            public TextView textView;
            public ImageView categoryIcon;

            public Switch settings_Switch;

            public SettingsViewHolder(View view) {
                textView = view.findViewById(R.id.categoryTitleTV);
                categoryIcon = view.findViewById(R.id.iconHolder);

                settings_Switch = view.findViewById(R.id.settings_Switch);

            }
        }
    }

    /**
     * Adapter for child rows. Which rows become switches depends on the static parentSettingItem:
     * channel-manager rows 2 and 3 show SortLanguagesAlphabatically and PREF_SmartSorting, and
     * media-player row 1 shows PREF_Media_Player_SW_Encoding.
     */
    public class ChildSettingsAdapter extends BaseAdapter {
        private final LayoutInflater layoutInflator;
        private ArrayList<String> childSettingsArrayList;


        public ChildSettingsAdapter(Context context, ArrayList<String> childSettingsArrayList) {
            layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.childSettingsArrayList = childSettingsArrayList;
        }

        @Override
        public int getCount() {
            return childSettingsArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return childSettingsArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Same holder reuse as the parent adapter. The extra checks below turn chosen positions
         * into switch rows whose checked state is read from preferences.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ChildSettingsViewHolder holder;
            if (view == null) {
                view = layoutInflator.inflate(R.layout.settings_list_item, null);
                holder = new ChildSettingsViewHolder(view);
            } else {
                holder = (ChildSettingsViewHolder) view.getTag();
            }

            // Apply the text size chosen in the preferences
            try {
                holder.textView.setText(childSettingsArrayList.get(position));
                holder.textView.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }


            // For example, with channel manager open, row 2 ("Sort Channels Alphabetically") hides
            // its text and shows a switch with the stored sort preference.
            if (parentSettingItem == channelManager && position == 2) {
                holder.textView.setVisibility(View.GONE);
                holder.settings_Switch.setVisibility(View.VISIBLE);
                holder.settings_Switch.setText(childSettingsArrayList.get(position));
                holder.settings_Switch.setTextSize(appPreferences.getIntValue("PREF_TextSize"));

                if (position == 2) {
                    holder.settings_Switch.setChecked(appPreferences.getBooleanValue("SortLanguagesAlphabatically"));
                }
            }

            if (parentSettingItem == channelManager && position == 3) {
                holder.textView.setVisibility(View.GONE);
                holder.settings_Switch.setVisibility(View.VISIBLE);
                holder.settings_Switch.setText(childSettingsArrayList.get(position));
                holder.settings_Switch.setTextSize(appPreferences.getIntValue("PREF_TextSize"));

                if (position == 3) {
                    holder.settings_Switch.setChecked(appPreferences.getBooleanValue("PREF_SmartSorting"));
                }
            }

            // Media-player row 1 shows the software encoding switch. diplayMediaPlayerSettings
            // writes that same preference.
            if (parentSettingItem == mediaPlayerSettings && position == 1) {
                holder.textView.setVisibility(View.GONE);
                holder.settings_Switch.setVisibility(View.VISIBLE);
                holder.settings_Switch.setText(childSettingsArrayList.get(position));
                holder.settings_Switch.setTextSize(appPreferences.getIntValue("PREF_TextSize"));

                if (position == 1) {
                    holder.settings_Switch.setChecked(appPreferences.getBooleanValue("PREF_Media_Player_SW_Encoding"));
                }
            }


            view.setTag(holder);
            return view;
        }


        class ChildSettingsViewHolder {
            public TextView textView;
            public ImageView categoryIcon;
            public Switch settings_Switch;

            public ChildSettingsViewHolder(View view) {
                textView = view.findViewById(R.id.categoryTitleTV);
                categoryIcon = view.findViewById(R.id.iconHolder);
                settings_Switch = view.findViewById(R.id.settings_Switch);
            }
        }
    }

    /**
     * Sends the device's MAC, serial and unique id with HTTP basic credentials and, on success,
     * copies the account fields into prefs before calling cdnAPICall. API errors show a centred
     * snackbar, and transport failures go to ErrorController. The loading dialog is hidden on each
     * path.
     */
    private void restoreCodeApiWithoutChannelUpdate(final Activity mContext, String mMac, String mSerialNo, String mUniqueid, final AppPreferences prefs) {

        DialogUtil.showLoading(mContext);
        final Activation activation = new Activation();
        activation.setMac(mMac);
        activation.setDeviceSerialNo(mSerialNo);
        activation.setUniqueDeviceId(mUniqueid);
        String auth = Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD);
        final Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", auth);
        // Enqueued, so the callbacks run later. The fragment must still be attached then, because
        // they call getActivity.
        ApiFactory.getRestoreCodeApi().getRestoreCode(activation, auth).enqueue(new MatrixCallback<RestoreCodeResponse>() {
            @Override
            public void onSuccess(Call<RestoreCodeResponse> call, RestoreCodeResponse response) {
                // && binds tighter than ||, so status 1 passes whatever the result, and status 2
                // passes only when the result is not "error". For example, status 1 with result
                // "error" passes this check but then falls to the inner else and shows the
                // message.
                if (response.getStatus() == 1 || response.getStatus() == 2 && !response.getResult().equals("error")) {
                    DialogUtil.hideLoading();
                    if (!response.getResult().equals("error")) {
                        prefs.setValue("dev_id", response.getDevice_id());
                        // An activation code is stored only when it has more than 5 characters
                        // after trimming. For example, "12345" leaves the previous code in place.
                        if (response.getActivation_code() != null && response.getActivation_code().trim().length() > 5) {
                            prefs.setValue("activation_code", response.getActivation_code());
                        }
                        prefs.setValue("expire", response.getExpiry());
                        prefs.setValue("package_name", response.getPackage_name());
                        prefs.setValue("parental_password", response.getParental_code());
                        prefs.setValue("parental_age", response.getParental_age());
                        if (prefs.getStringValue("dev_id").length() == 0) {
                            prefs.setValue("dev_id", response.getDevice_id());
                        }
                        prefs.setValue("useragent", response.getUseragent());
                        prefs.setValue("token", response.getToken());

                        status = response.getStatus();
                        // Stored as a string, because prefs.setValue is given the String.valueOf
                        // of the status.
                        prefs.setValue("status", String.valueOf(status));
                        message = response.getMessage();
                        expire = response.getExpiry();
                        // The CDN request uses the token and dev_id that were just stored, so it
                        // has to come after the writes above.
                        cdnAPICall();
                    } else {
                        System.out.println(" SSSSSSS 555555");
                        DialogUtil.hideLoading();
                        Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    System.out.println(" SSSSSSS 555555");
                    DialogUtil.hideLoading();
                    Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_LONG).show();
                }
                System.out.println(" SSSSSSS 8888888");
            }

            @Override
            public void onError(Call<RestoreCodeResponse> call, BaseErrorResponse response) {
                DialogUtil.hideLoading();
                // Shown on the activity's content view with the error response's text, in 16-size
                // centred text.
                Snackbar snackbar = Snackbar.make(mContext.findViewById(android.R.id.content), response.toString(),
                        Snackbar.LENGTH_LONG);
                View view = snackbar.getView();
                TextView textView = view.findViewById(R.id.snackbar_text);
                textView.setTextSize(16);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                snackbar.show();
            }

            @Override
            public void onFail(Call<RestoreCodeResponse> call, Throwable t) {
                DialogUtil.hideLoading();
                ErrorController.handleFailure(mContext, t);
            }
        });

    }


    /**
     * Reads the token and dev_id stored by the restore step and asks for the CDN zones. A
     * non-empty result becomes three parallel arrays passed to PlayerActivity, and this activity
     * is then finished. A null or empty result leads to no navigation and no message. Errors and
     * failures go to ErrorController.
     */
    private void cdnAPICall() {
        String token = appPreferences.getStringValue("token");
        String id = appPreferences.getStringValue("dev_id");
        String auth = Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD);
        ApiFactory.getCdnApi().getCDNZone(token, id, auth).enqueue(new MatrixCallback<ICDNResponse>() {
            @Override
            public void onSuccess(Call<ICDNResponse> call, final ICDNResponse response) {
                System.out.println(" SUCCESSS SUCCESS  onError =====>>>> " + response.getResult());
                if (response.getResult() != null && response.getResult().size() > 0) {

                    // The three arrays share an index, so entry i of each describes the same CDN.
                    // For example, with two zones, index 1 holds the second zone's name, speed URL
                    // and id.
                    String[] nameArray = new String[response.getResult().size()];
                    String[] cdn_speed_urlArray = new String[response.getResult().size()];
                    String[] cdn_Id_array = new String[response.getResult().size()];

                    for (int i = 0; i < response.getResult().size(); i++) {

                        nameArray[i] = response.getResult().get(i).getCdn_name();
                        System.out.println("nameArray =====>>>> " + nameArray[i]);

                        cdn_speed_urlArray[i] = response.getResult().get(i).getCdn_speed_url();
                        System.out.println("cdn_speed_urlArray =====>>>> " + cdn_speed_urlArray[i]);

                        cdn_Id_array[i] = response.getResult().get(i).getCdn_id();
                        System.out.println(" cdn_Id_array =====>>>> " + cdn_Id_array[i]);

                    }
                    DialogUtil.hideLoading();
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("nameArray", nameArray);
                    intent.putExtra("urlArray", cdn_speed_urlArray);
                    intent.putExtra("cdn_Id_array", cdn_Id_array);
                    startActivity(intent);
                    // Finishing the host removes this settings screen from the back stack once the
                    // player has started.
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Call<ICDNResponse> call, BaseErrorResponse response) {
                System.out.println(" response  onError =====>>>> " + response.getMessage());
                ErrorController.handleError(getActivity(), response);
            }

            @Override
            public void onFail(Call<ICDNResponse> call, Throwable t) {
                System.out.println(" response   onFail =====>>>> " + t.getMessage());
                ErrorController.handleFailure(getActivity(), t);
            }
        });

    }

    /**
     * For an OK result with the CDN-zone request code, the whole Realm store is emptied and
     * MainActivity fetches the data again. Any other result keeps the settings screen and selects
     * the parent row in retainFocus again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println(" onActivityResult onActivityResult onActivityResult");

        // Make sure the request was successful
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.cdnzoneRequestCode) {
            RealmController.getInstance().deleteAll();
            ((MainActivity) getActivity()).restoreApiCall();
        } else {
            System.out.println(" Do nothing");
            settingsLV.requestFocus();
            settingsLV.setFocusable(true);
            settingsLV.setFocusableInTouchMode(true);
            setViewedChannelChecked(settingsLV, settingsAdapter);
        }

    }

    /**
     * Redraws both lists so that a new PREF_TextSize takes effect. Both adapters must exist, so a
     * child list has to have been shown at least once.
     */
    public void refreshTextSize() {
        settingsAdapter.notifyDataSetChanged();
        childSettingsAdapter.notifyDataSetChanged();
    }


    /**
     * Handles channel-manager child rows by index. Rows 2 and 3 flip their switch and save it the
     * same way as the auto-start row. The others delete data or open dialogs, and any index
     * outside 0 to 6 is ignored.
     */
    private void channelManagerClickEvents(int position, View view) {
        switch (position) {

            /**
             * Update Channel List...
             */
            case 0:
                lvUpdateChannelsList();
                break;

            /**
             * Show/Hide Channels Manager By Langugage...
             */
            case 1:
                rvShowHidebyLanguage();
                break;

            /**
             * Sort Channels Alphabetically...
             */
            case 2:
                Switch alphabeticalSortSwitch = (Switch) view.findViewById(R.id.settings_Switch);
                alphabeticalSortSwitch.setVisibility(View.VISIBLE);
                alphabeticalSortSwitch.performClick();
                appPreferences.setBooleanValue("SortLanguagesAlphabatically", alphabeticalSortSwitch.isChecked());

                alphabeticalSortSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        appPreferences.setBooleanValue("SortLanguagesAlphabatically", b);
                    }
                });
                break;

            /**
             * Smart Sorting...
             */
            case 3:
                Switch smartSortingSwitch = (Switch) view.findViewById(R.id.settings_Switch);
                smartSortingSwitch.setVisibility(View.VISIBLE);
                smartSortingSwitch.performClick();
                appPreferences.setBooleanValue("PREF_SmartSorting", smartSortingSwitch.isChecked());

                smartSortingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        appPreferences.setBooleanValue("PREF_SmartSorting", b);
                    }
                });

                break;

            /**
             * Erase All Favorite Channels...
             */

            case 4:
                rvErase_All_Favorite_Channels();
                break;


            case 5:
                // Clears the saved startup channel from MatrixDb and confirms with a short toast.
                // Nothing is refetched.
                MatrixDb.getInstance().deleteStartupChannel();
                Toast.makeText(getActivity(), "Startup Channel has been cleared!", Toast.LENGTH_SHORT).show();
                break;

            /**
             * Erase All Deleted Channels...
             */
            case 6:
                rVsettings_Erase_All_Deleted_Channels();
                break;

            default:
                break;
        }
    }


    /**
     * Both rows open dialogs owned by MainActivity. Any other position is ignored.
     */
    private void parentalSettings(int position) {
        switch (position) {
            case 0:
                ((MainActivity) getActivity()).showParentalAges();
                break;

            case 1:
                ((MainActivity) getActivity()).changeParentalPassword();
                break;
            default:
                break;
        }
    }


    /**
     * Opens the matching MainActivity menu and records the row, so that onResume can select it
     * again when the menu's screen closes.
     */
    private void displaySettings(int position) {
        switch (position) {
            case 0:
                ((MainActivity) getActivity()).showThemeMenu();
                displayChildCode = 0;
                break;

            case 1:
                ((MainActivity) getActivity()).showTextSizeMenu();
                displayChildCode = 1;
                break;

            case 2:
                ((MainActivity) getActivity()).showOSDTimeoutMenu();
                displayChildCode = 2;
                break;
            default:
                break;
        }
    }


    /**
     * Row 0 opens the radio player chooser when the current category type is radio, and the TV
     * player chooser otherwise. Row 1 loads the stored encoding value into the switch and then
     * performClick flips it. For example, a stored false becomes true and true is saved, so each
     * click inverts the preference.
     */
    private void diplayMediaPlayerSettings(int position, View view) {
        switch (position) {
            case 0:
                if (AppConstants.categoryType.equals(AppConstants.PREF_radio)) {
                    ((MainActivity) getActivity()).selectRadioPlayer(true);
                } else {
                    ((MainActivity) getActivity()).selectPlayer(true);
                }
                mediaPlayerChildCode = 0;
                break;

            case 1:
                mediaPlayerChildCode = 1;
                Switch swEncodingSwitch = (Switch) view.findViewById(R.id.settings_Switch);
                swEncodingSwitch.setVisibility(View.VISIBLE);
                swEncodingSwitch.setChecked(appPreferences.getBooleanValue("PREF_Media_Player_SW_Encoding"));
                swEncodingSwitch.performClick();
                appPreferences.setBooleanValue("PREF_Media_Player_SW_Encoding", swEncodingSwitch.isChecked());

                swEncodingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        appPreferences.setBooleanValue("PREF_Media_Player_SW_Encoding", b);
                    }
                });

                break;
        }
    }



    /**
     * Update Channels List
     */
    public void lvUpdateChannelsList() {
        // Runs as one synchronous Realm transaction. deleteAll already removes every class,
        // TvCategory included, so the store ends empty either way.
        RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(TvCategory.class);// Removing the TvCategory objects from the db
                realm.deleteAll();//REMOVING THE ENTIRE DB
            }
        });

        // The section on screen is fetched again into the now empty store.
        ((MainActivity) getActivity()).restoreApiCall();
    }


    /**
     * Show/Hide Channel By Language
     */

    public void rvShowHidebyLanguage() {
        // Raises the shared flag before the dialog is built.
        isSettingsListActivityShowing = true;
        showLanguageAlert();
    }

    /**
     * Lists every language from MatrixDb with its visibility as the checked state. Each tick is
     * written at once through insertChannelLanguages, so both OK and Cancel just close the dialog
     * with the changes already saved. With no languages the dialog shows no items.
     */
    private void showLanguageAlert() {
        final List<TvLanguage> items = MatrixDb.getInstance().getSettingsChannelLanguages();
        String[] languageNames = new String[items.size()];
        boolean[] checkedItems = new boolean[items.size()];

        for (int i = 0; i < items.size(); i++) {
            languageNames[i] = items.get(i).getLanguage();
            checkedItems[i] = items.get(i).isVisible();
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle("Manage Languages");
        alertDialog.setMultiChoiceItems(languageNames, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // The language, icon and id are copied from the item at the tapped index, and only
                // the visible flag changes.
                MatrixDb.getInstance().insertChannelLanguages(items.get(which).getLanguage(), isChecked, items.get(which).getLanguage_icon(), false, items.get(which).getLanguage_id());
            }
        });
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }

        });
        alertDialog.setNegativeButton("Cancel", null);
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }


    /**
     * Erase All Favorite Channel
     */

    public void rvErase_All_Favorite_Channels() {

        // Joins the stream ids of every favourite into a comma-separated string for one removal
        // request. For example, ids 10 and 12 give "10,12" after the trailing comma is cut. With
        // no favourites it only shows a toast.
        if (RealmController.getInstance().getAllFavsfromDB().size() > 0) {
            String removeFavList = "";
            for (int i = 0; i < RealmController.getInstance().getAllFavsfromDB().size(); i++) {
                removeFavList += RealmController.getInstance().getAllFavsfromDB().get(i).getStream_id() + ",";
            }
            // Safe to cut one character because the size check guarantees at least one id and a
            // trailing comma.
            removeFavList = removeFavList.substring(0, removeFavList.length() - 1);
            CommonApi.removeAllFavoriteChannelsApi(getActivity(), AppConstants.CodeRemoveFavorite, removeFavList);
        } else {
            Toast.makeText(getActivity(), "There is no Favorites Channels", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * All Deleted channels
     **/


    public void rVsettings_Erase_All_Deleted_Channels() {
        // Same as the favourites case but over deleted channels, sent with CodeRemoveDeleted. For
        // example, a single deleted id 7 sends "7".
        if (RealmController.getInstance().getAllDeletedChannels().size() > 0) {
            String removeDeletedList = "";
            for (int i = 0; i < RealmController.getInstance().getAllDeletedChannels().size(); i++) {
                removeDeletedList += RealmController.getInstance().getAllDeletedChannels().get(i).getStream_id() + ",";
            }
            removeDeletedList = removeDeletedList.substring(0, removeDeletedList.length() - 1);
            CommonApi.Rem_All_Deleted_Channel(getActivity(), AppConstants.CodeRemoveDeleted, removeDeletedList);
        } else {
            Toast.makeText(getActivity(), "There is no Deleted Channels", Toast.LENGTH_SHORT).show();
        }
    }
}
