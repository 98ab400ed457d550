/*
 * Settings screen that shows a list of setting rows in scrollViewRoot and, when a row is clicked,
 * hides that list and reveals one matching pane in llchildRoot. Switch states and other values go
 * through AppPreferences; the account pane reads the stored activation code and expiry. Several
 * rows cast the host to MainActivity and hand their dialogs to it, and onAttach requires the host
 * to implement OnSettingsFragmentInteractionListener. The CDN rows chain three steps: a
 * restore-code request, a CDN zone request, then a PlayerActivity result, and a successful result
 * triggers a full channel reload. retainFocus records which list row opened the current pane, so
 * back navigation can put focus back on it.
 */
package com.belnevio.iptv.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Credentials;

import retrofit2.Call;

public class SettingsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnSettingsFragmentInteractionListener mListener;
    /**
     * Which list row opened the current pane: 1 account, 2 channels manager, 3 parental, 4
     * display, 5 video/audio. setChildFragmentFocus reads it. The CDN and remote support rows
     * leave it unchanged, so after those focus returns to the last numbered row.
     */
    private int retainFocus = 1;
    /**
     * Holds the ButterKnife bindings made in onCreateView; onDestroyView releases them, so the
     * bound view fields are only usable between those two calls.
     */
    private Unbinder unbinder;
    /**
     * Assigned in onViewCreated from the application object; every method here that reads
     * preferences depends on the view having been created first.
     */
    protected AppPreferences appPreferences;

    /**
     * Row list shown when no pane is open; its visibility is the first thing onBackPressed tests.
     */
    @BindView(R.id.scrollViewRoot)
    ScrollView scrollViewRoot;
    @BindView(R.id.lvAccountInformation)
    LinearLayout lvAccountInformation;

    @BindView(R.id.rvAccountInformation)
    RelativeLayout rvAccountInformation;

    @BindView(R.id.tvsettings_Expire_Date)
    TextView tvsettings_Expire_Date;

    @BindView(R.id.settings_Activation_code)
    TextView settings_Activation_code;

    @BindView(R.id.tvSettingsTitle)
    TextView tvSettingsTitle;

    /**
     * Container for the per-row panes; showChild makes it visible and onBackPressed hides it
     * again.
     */
    @BindView(R.id.llchildRoot)
    LinearLayout llchildRoot;

    @BindView(R.id.lvUpdateChannelsList)
    LinearLayout lvUpdateChannelsList;

    @BindView(R.id.rvUpdateChannelsList)
    RelativeLayout rvUpdateChannelsList;

    @BindView(R.id.tvsettings_Update_Channels_List)
    TextView tvsettings_Update_Channels_List;

    @BindView(R.id.tvsettings_Show_Hide_Channels_by_Language)
    TextView tvsettings_Show_Hide_Channels_by_Language;

    @BindView(R.id.lvParentalControl)
    LinearLayout lvParentalControl;

    @BindView(R.id.rvsettings_Parental_Settings)
    RelativeLayout rvsettings_Parental_Settings;

    @BindView(R.id.tvsettings_Parental_Control)
    TextView tvsettings_Parental_Control;

    @BindView(R.id.tvsettings_Sort_Channels_Alphabetically)
    Switch tvsettings_Sort_Channels_Alphabetically;

    @BindView(R.id.rvCDN_Settings)
    RelativeLayout rvCDN_Settings;

    @BindView(R.id.rvRemote_Support)
    RelativeLayout rvRemote_Support;

    @BindView(R.id.llRemote_SupportChild)
    LinearLayout llRemote_SupportChild;

    @BindView(R.id.tvTeamViewer)
    TextView tvTeamViewer;

    @BindView(R.id.tvCDNZone)
    TextView tvCDNZone;

    @BindView(R.id.llCDN_SettingsChild)
    LinearLayout llCDN_SettingsChild;

    @BindView(R.id.tvPasscode_Settings)
    TextView tvPasscode_Settings;

    @BindView(R.id.settings_Erase_All_Favorite_Channels)
    TextView settings_Erase_All_Favorite_Channels;

    @BindView(R.id.settings_Erase_All_Deleted_Channels)
    TextView settings_Erase_All_Deleted_Channels;

    @BindView(R.id.settings_Smart_Channels_list_Sorting)
    Switch settings_Smart_Channels_list_Sorting;

    @BindView(R.id.settings_Switch_AutoStart)
    Switch settings_Switch_AutoStart;

    @BindView(R.id.tvSpeedTest)
    TextView tvSpeedTest;

    @BindView(R.id.settings_Video_Audio_Settings)
    RelativeLayout settings_Video_Audio_Settings;

    @BindView(R.id.tvSystemLanguage)
    TextView tvSystemLanguage;

    @BindView(R.id.llAudioVideoChild)
    LinearLayout llAudioVideoChild;

    @BindView(R.id.tvDefaultMediaPlayer)
    TextView tvDefaultMediaPlayer;

    @BindView(R.id.tvOSDTimeout)
    TextView tvOSDTimeout;

    @BindView(R.id.tvTextSize)
    TextView tvTextSize;

    @BindView(R.id.tvThemeColor)
    TextView tvThemeColor;

    @BindView(R.id.rvsettings_Display_Settings)
    RelativeLayout rvsettings_Display_Settings;

    @BindView(R.id.llDisplay_Settings)
    LinearLayout llDisplay_Settings;

    @BindView(R.id.textView_VersionNumber)
    TextView textView_VersionNumber;


    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;

    /**
     * Reads the stored PREF_TextSize integer and applies it to every label and switch on the
     * screen. TextView.setTextSize(float) treats the value as scaled pixels, so a stored 18 makes
     * each text 18sp. It needs appPreferences, so it runs from onViewCreated after that field is
     * set.
     */
    public void changeTextSize(){
        System.out.printf(" TTTTTT "+appPreferences.getIntValue("PREF_TextSize"));
        textView1.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView2.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView3.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView4.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView5.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView6.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView7.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView8.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView9.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        settings_Activation_code.setTextSize(appPreferences.getIntValue("PREF_TextSize"));

        tvTeamViewer.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvCDNZone.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvSpeedTest.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvDefaultMediaPlayer.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvOSDTimeout.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvTextSize.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvThemeColor.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvSystemLanguage.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvPasscode_Settings.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvsettings_Parental_Control.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        settings_Erase_All_Favorite_Channels.setTextSize(appPreferences.getIntValue("PREF_TextSize"));

        settings_Erase_All_Deleted_Channels.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        settings_Smart_Channels_list_Sorting.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        settings_Switch_AutoStart.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvsettings_Sort_Channels_Alphabetically.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvsettings_Show_Hide_Channels_by_Language.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvsettings_Update_Channels_List.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvsettings_Expire_Date.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        tvsettings_Expire_Date.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
        textView_VersionNumber.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
    }

    /**
     * Public static flag set to true just before the language dialog opens; no code in this class
     * reads or resets it.
     */
    public static boolean isSettingsListActivityShowing = false;
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingsFragment.
     */
    public static SettingsFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle passed to setArguments, so the framework restores them if it
        // recreates the fragment; onCreate reads them back.
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the two arguments back when newInstance supplied them; a fragment built any other
        // way keeps both fields null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_settings, container, false);
        // Binds every @BindView field and @OnClick method to the inflated layout; none of them
        // work before this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Forwards a Uri to the host listener; does nothing while detached, when mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onSettingsFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement the listener, instead of later at a
        // callback.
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
        // Dropped on detach so the fragment holds no reference to the old activity.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // appPreferences must be assigned here, before the switches, changeTextSize and every
        // click handler read it.
        appPreferences = DragonApplication.getInstance().getPreferences();
        appPreferences.setAuthToken("YOUR_AUTH_USER", "YOUR_AUTH_PASSWORD");
        // Each switch starts from its saved boolean; the matching writes happen only in
        // onBackPressed.
        settings_Smart_Channels_list_Sorting.setChecked(appPreferences.getBooleanValue("PREF_SmartSorting"));
        tvsettings_Sort_Channels_Alphabetically.setChecked(appPreferences.getBooleanValue("SortLanguagesAlphabatically"));
        settings_Switch_AutoStart.setChecked(appPreferences.getBooleanValue("settings_Switch_AutoStart"));

        String version = "";
        try {
            // versionName of this app's own package. If the lookup throws NameNotFoundException,
            // the label keeps its layout text.
            version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            textView_VersionNumber.setText("Version number: " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        changeTextSize();

        // Initial focus goes to the Account Information row with the same 100 ms delay
        // requestFocus uses, so it runs after onViewCreated has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestFocus(rvAccountInformation);
            }
        }, 100);
    }

    //////// Back Navigation ////////
    public boolean onBackPressed() {

        // All three switch states are written on every back press, before any visibility check.
        // Leaving a pane or the screen with back stores them; other ways of leaving the screen do
        // not reach these writes.
        appPreferences.setBooleanValue("SortLanguagesAlphabatically", tvsettings_Sort_Channels_Alphabetically.isChecked());
        appPreferences.setBooleanValue("PREF_SmartSorting", settings_Smart_Channels_list_Sorting.isChecked());
        appPreferences.setBooleanValue("settings_Switch_AutoStart", settings_Switch_AutoStart.isChecked());

        // The title resets to the plain settings string whichever case follows.
        tvSettingsTitle.setText(getString(R.string.settings_small));
        // Three cases. With the row list showing, it is hidden and true is returned. With a pane
        // showing, the pane closes, the list returns, focus goes back to the retainFocus row, and
        // control falls through to the final false. With neither showing, false is returned.
        if (scrollViewRoot.getVisibility() == View.VISIBLE) {
            scrollViewRoot.setVisibility(View.GONE);
            return true;
        } else {
            if (llchildRoot.getVisibility() == View.VISIBLE) {
                llchildRoot.setVisibility(View.GONE);
                hideAllChild();
                setChildFragmentFocus();

            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Shows the row list again and moves focus to the row numbered by retainFocus; for example,
     * retainFocus 4 focuses the Display Settings row, and a value outside 1 to 5 leaves focus
     * where it is. Clearing every row's selected state afterwards leaves no row highlighted in the
     * list.
     */
    public void setChildFragmentFocus() {
        scrollViewRoot.setVisibility(View.VISIBLE);
        if (retainFocus == 1) {
            rvAccountInformation.requestFocus();
            rvAccountInformation.setFocusable(true);
        } else if (retainFocus == 2) {
            rvUpdateChannelsList.requestFocus();
            rvUpdateChannelsList.setFocusable(true);
        } else if (retainFocus == 3) {
            rvsettings_Parental_Settings.requestFocus();
            rvsettings_Parental_Settings.setFocusable(true);
        } else if (retainFocus == 4) {
            rvsettings_Display_Settings.requestFocus();
            rvsettings_Display_Settings.setFocusable(true);
        } else if (retainFocus == 5) {
            settings_Video_Audio_Settings.requestFocus();
            settings_Video_Audio_Settings.setFocusable(true);
        }
        removeSetSlection();
    }
    ///////////////////////////////////////////////
    //////// Parent of Settings ////////////////////

    private void hideAllChild() {
        // Hides all seven panes, so a later row click leaves only its own pane visible.
        lvAccountInformation.setVisibility(View.GONE);
        lvUpdateChannelsList.setVisibility(View.GONE);
        lvParentalControl.setVisibility(View.GONE);
        llDisplay_Settings.setVisibility(View.GONE);
        llAudioVideoChild.setVisibility(View.GONE);
        llCDN_SettingsChild.setVisibility(View.GONE);
        llRemote_SupportChild.setVisibility(View.GONE);
    }

    /**
     * Swaps the row list for the pane container; each caller then makes its own pane visible.
     */
    private void showChild() {
        scrollViewRoot.setVisibility(View.GONE);
        llchildRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the selected state on all seven rows. Each handler that marks a row selected calls
     * this first, so at most one row is selected at a time.
     */
    private void removeSetSlection() {

        rvAccountInformation.setSelected(false);
        rvUpdateChannelsList.setSelected(false);
        rvsettings_Parental_Settings.setSelected(false);
        rvsettings_Display_Settings.setSelected(false);
        settings_Video_Audio_Settings.setSelected(false);
        rvCDN_Settings.setSelected(false);
        rvRemote_Support.setSelected(false);
    }

    @OnClick(R.id.rvAccountInformation)
    public void rvAccountInformation(View view) {
        // Opens the account pane and fills it from the activation_code and expire preferences, the
        // keys restoreCodeApiWithoutChannelUpdate stores after a successful restore.
        retainFocus = 1;
        tvSettingsTitle.setText(getString(R.string.settings_account_informations));
        showChild();
        removeSetSlection();
        rvAccountInformation.setSelected(true);
        lvAccountInformation.setVisibility(View.VISIBLE);
        settings_Activation_code.setText(appPreferences.getStringValue("activation_code"));
        tvsettings_Expire_Date.setText(appPreferences.getStringValue("expire"));
    }

    @OnClick(R.id.rvUpdateChannelsList)
    public void rvUpdateChannelsList(View view) {
        // Opens the channels manager pane and focuses its Update Channels List entry straight
        // away, without the 100 ms delay requestFocus uses.
        retainFocus = 2;
        tvSettingsTitle.setText(getString(R.string.settings_Channels_Manager));
        showChild();
        removeSetSlection();
        rvUpdateChannelsList.setSelected(true);
        lvUpdateChannelsList.setVisibility(View.VISIBLE);
        tvsettings_Update_Channels_List.requestFocus();
        tvsettings_Update_Channels_List.setFocusable(true);
    }
    ///////////////////////////////////////////////////
    //////////// Update Channels List ////////////////
    // Clears the local channel database, then fetches everything again
    @OnClick(R.id.tvsettings_Update_Channels_List)
    public void lvUpdateChannelsList(View view) {
        // The transaction runs synchronously on the RealmController's Realm. deleteAll empties
        // every object type held there, not only TvCategory, so any other data kept in that Realm
        // goes too.
        RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(TvCategory.class);
                realm.deleteAll();
            }
        });
        // The restore request then refetches using the stored MAC, serial number and unique device
        // id. It follows the wipe safely because executeTransaction has committed by the time it
        // returns.
        CommonApi.restoreCodeApi(getActivity(), appPreferences.getStringValue(AppConstants.PREF_mMac), appPreferences.getStringValue(AppConstants.PREF_mSerialNo), appPreferences.getStringValue(AppConstants.PREF_mUniqueDeviceId), appPreferences);
    }

    /**
     * Opens the language dialog; showLanguageAlert explains how the choices are saved.
     */
    @OnClick(R.id.tvsettings_Show_Hide_Channels_by_Language)
    public void rvShowHidebyLanguage(View view) {
        isSettingsListActivityShowing = true;
        showLanguageAlert();
    }

    @OnClick(R.id.tvsettings_Sort_Channels_Alphabetically)
    public void rvSortChannelsAlphabetically(View view) {

    }
    //////////////////////////////////////////////////////////////////////////////////////////////


    @OnClick(R.id.rvAutoStart)
    public void rvAutoStart(View view) {
        // Clicking the row toggles the switch through performClick, so the row and the switch
        // change the same state; the new value is saved on the next back press.
        settings_Switch_AutoStart.performClick();

    }

    @OnClick(R.id.settings_Switch_AutoStart)
    public void settings_Switch_AutoStart(View view) {

    }

    @OnClick(R.id.settings_Smart_Channels_list_Sorting)
    public void rvSmart_Channels_list_Sorting(View view) {

    }

    @OnClick(R.id.settings_Erase_All_Favorite_Channels)
    public void rvErase_All_Favorite_Channels(View view) {

        // Sends every favorite stream id to the server as one comma-separated string; with no
        // favorites it only shows a toast.
        if (RealmController.getInstance().getAllFavsfromDB().size() > 0) {
            String id = "";
            for (int i = 0; i < RealmController.getInstance().getAllFavsfromDB().size(); i++) {
                id = id + RealmController.getInstance().getAllFavsfromDB().get(i).getStream_id() + ",";
            }
            // Removes the trailing comma: favorites with stream ids 12 and 40 build "12,40,",
            // which becomes "12,40". The size check above means id always has at least one comma
            // here.
            String idValue = id.substring(0, id.length() - 1);

            CommonApi.removeAllFavoriteChannelsApi(getActivity(), AppConstants.CodeRemoveFavorite, idValue);
        } else {
            Toast.makeText(getActivity(), "There is no Favorites Channels", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.settings_Erase_All_Deleted_Channels)
    public void rVsettings_Erase_All_Deleted_Channels(View view) {

        // Builds the same comma-joined id list as the favorites handler, from deleted channels,
        // and sends it with the CodeRemoveDeleted code.
        if (RealmController.getInstance().getAllDeletedChannels().size() > 0) {
            String id = "";
            for (int i = 0; i < RealmController.getInstance().getAllDeletedChannels().size(); i++) {
                id = id + RealmController.getInstance().getAllDeletedChannels().get(i).getStream_id() + ",";
            }
            String idValue = id.substring(0, id.length() - 1);

            CommonApi.Rem_All_Deleted_Channel(getActivity(), AppConstants.CodeRemoveDeleted, idValue);
        } else {
            Toast.makeText(getActivity(), "There is no Deleted Channels", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.rvsettings_Parental_Settings)
    public void rvsettings_Parental_Settings(View view) {
        // Records 3 for back focus but opens nothing itself. MainActivity's parentalPasswordCheck
        // handles the password prompt, and the parental pane appears through
        // parentPasswordCheckAfterSuccess.
        retainFocus = 3;
        ((MainActivity) getActivity()).parentalPasswordCheck();
    }

    /**
     * This handler and the theme, text size, OSD timeout and passcode handlers cast the host to
     * MainActivity and delegate the dialog to it, so these clicks need that activity as host.
     */
    @OnClick(R.id.tvsettings_Parental_Control)
    public void tvSettings_Parental_Control(View view) {
        ((MainActivity) getActivity()).showParentalAges();
    }

    @OnClick(R.id.tvPasscode_Settings)
    public void rvPassCode_Settings(View view) {
        ((MainActivity) getActivity()).changeParentalPassword();
    }

    @OnClick(R.id.rvsettings_Display_Settings)
    public void rvsettings_Display_Settings(View view) {
        // Opens the display pane with focus on the theme entry; unlike the account and channels
        // rows, it leaves the title text unchanged.
        retainFocus = 4;
        showChild();
        removeSetSlection();
        rvsettings_Display_Settings.setSelected(true);
        llDisplay_Settings.setVisibility(View.VISIBLE);
        tvThemeColor.setFocusable(true);
        tvThemeColor.requestFocus();
    }

    @OnClick(R.id.tvThemeColor)
    public void tvThemeColor(View view) {
        ((MainActivity) getActivity()).showThemeMenu();
    }

    @OnClick(R.id.tvTextSize)
    public void tvTextSize(View view) {
        ((MainActivity) getActivity()).showTextSizeMenu();
    }

    @OnClick(R.id.tvOSDTimeout)
    public void tvOSDTimeout(View view) {
        ((MainActivity) getActivity()).showOSDTimeoutMenu();
    }

    @OnClick(R.id.settings_Video_Audio_Settings)
    public void settings_Video_Audio_Settings(View view) {
        retainFocus = 5;
        removeSetSlection();
        // Clears row highlights and asks MainActivity to choose a player with true as argument,
        // then puts focus back on this row; no pane is opened.
        boolean vlcPlayer = ((MainActivity) getActivity()).selectPlayer(true);
        if (vlcPlayer == true || vlcPlayer == false) {
            settings_Video_Audio_Settings.requestFocus();
        }

    }

    @OnClick(R.id.tvSystemLanguage)
    public void tvSystemLanguage(View view) {
    }

    @OnClick(R.id.tvSpeedTest)
    public void tvSpeedTest(View view) {
    }

    /**
     * The RequiresApi annotation marks this path as for API 21 and up; the work is done in
     * MainActivity.playNativePlayer.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick(R.id.tvDefaultMediaPlayer)
    public void tvDefaultMediaPlayer(View view) {
        ((MainActivity) getActivity()).playNativePlayer();
    }

    @OnClick(R.id.rvCDN_Settings)
    public void rvCDN_Settings(View view) {

        // Starts the CDN chain: refresh the activation data, fetch the CDN zones, then let
        // PlayerActivity pick one.
        removeSetSlection();
        // restoreCodeApiWithoutChannelUpdate shows the loading dialog again itself; each branch of
        // its callback hides it.
        DialogUtil.showLoading(getActivity());
        restoreCodeApiWithoutChannelUpdate(getActivity(), appPreferences.getStringValue(AppConstants.PREF_mMac), appPreferences.getStringValue(AppConstants.PREF_mSerialNo), appPreferences.getStringValue(AppConstants.PREF_mUniqueDeviceId), appPreferences);
    }

    private void cdnAPICall() {

        // Requests the CDN zone list with the token and dev_id preferences, so it must run after
        // restoreCodeApiWithoutChannelUpdate has saved them, which is where it is called. It uses
        // the same basic-auth credentials as the restore call.
        ApiFactory.getCdnApi().getCDNZone(appPreferences.getStringValue("token"), appPreferences.getStringValue("dev_id"), Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD))
                .enqueue(new MatrixCallback<ICDNResponse>() {
                    @Override
                    public void onSuccess(Call<ICDNResponse> call, ICDNResponse response) {

                        // A null or empty result list does nothing here, so PlayerActivity is not
                        // opened.
                        if (response.getResult() != null && response.getResult().size() > 0) {

                            // Three parallel arrays keep index i on the same CDN in each: name,
                            // speed test URL and id. A reply of two zones fills indexes 0 and 1 of
                            // all three.
                            String[] nameArray = new String[response.getResult().size()];
                            String[] urlArray = new String[response.getResult().size()];
                            String[] cdn_Id_array = new String[response.getResult().size()];
                            for (int i = 0; i < response.getResult().size(); i++) {
                                nameArray[i] = response.getResult().get(i).getCdn_name();
                                urlArray[i] = response.getResult().get(i).getCdn_speed_url();
                                cdn_Id_array[i] = response.getResult().get(i).getCdn_id();
                            }
                            DialogUtil.hideLoading();
                            // The arrays travel as String[] extras; the request code lets
                            // onActivityResult tell this result apart.
                            Intent intent = new Intent(getActivity(), PlayerActivity.class);
                            intent.putExtra("nameArray", nameArray);
                            intent.putExtra("urlArray", urlArray);
                            intent.putExtra("cdn_Id_array", cdn_Id_array);
                            startActivityForResult(intent, AppConstants.cdnzoneRequestCode);
                        }
                    }

                    // Server errors and transport failures both go to ErrorController with the
                    // activity as context.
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

    @OnClick(R.id.tvCDNZone)
    public void tvCDNZone(View view) {

        // Starts the same chain as the CDN row, from the zone entry; unlike the row, it does not
        // clear row selection first.
        DialogUtil.showLoading(getActivity());
        restoreCodeApiWithoutChannelUpdate(getActivity(), appPreferences.getStringValue(AppConstants.PREF_mMac), appPreferences.getStringValue(AppConstants.PREF_mSerialNo), appPreferences.getStringValue(AppConstants.PREF_mUniqueDeviceId), appPreferences);
    }

    @OnClick(R.id.rvRemote_Support)
    public void rvRemote_Support(View view) {
        // Opens the remote support pane with focus on its first entry. retainFocus keeps its
        // previous value, so back returns focus to the last numbered row.
        showChild();
        removeSetSlection();
        rvRemote_Support.setSelected(true);
        llRemote_SupportChild.setVisibility(View.VISIBLE);
        tvTeamViewer.setFocusable(true);
        tvTeamViewer.requestFocus();
    }

    @OnClick(R.id.tvTeamViewer)
    public void tvTeamViewer(View view) {

    }

    /**
     * Public entry that shows the parental pane. It sets retainFocus to 3 again and focuses the
     * parental control entry after the usual delay; nothing in this class calls it.
     */
    public void parentPasswordCheckAfterSuccess() {
        retainFocus = 3;
        showChild();
        removeSetSlection();
        rvsettings_Parental_Settings.setSelected(true);
        lvParentalControl.setVisibility(View.VISIBLE);
        requestFocus(tvsettings_Parental_Control);
    }

    /**
     * Puts focus back on the parental row after the 100 ms delay; public, and not called in this
     * class.
     */
    public void setParentControlFocusAlive() {
        requestFocus(rvsettings_Parental_Settings);
    }

    private void requestFocus(View view) {
        // Posts the request 100 ms later on a Handler for the calling thread's Looper, which is
        // the main thread for every caller here. The focus change then lands after the visibility
        // changes the caller has just made.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                view.setFocusable(true);
            }
        }, 100);
    }


    ////////////////////////////////////////////////////////////////////////////////////////
    private void showLanguageAlert() {
        // Builds a checklist from the channel languages in MatrixDb, with names and current
        // visibility in matching arrays; an empty list gives a dialog with no items.
        List<TvLanguage> items = MatrixDb.getInstance().getSettingsChannelLanguages();
        String[] languageNames = new String[items.size()];
        boolean[] isChecked = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            languageNames[i] = items.get(i).getLanguage();
            isChecked[i] = items.get(i).isVisible();
        }
        // The dialog theme id comes from the PREF_AlertDialogTheme preference.
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(getActivity(), appPreferences.getIntValue("PREF_AlertDialogTheme"));
        dialogBuilder.setTitle("Manage Languages");
        dialogBuilder.setMultiChoiceItems(languageNames, isChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                // Each tick or untick is written to MatrixDb at once with the language's name,
                // icon and id and the new checked value, so the choice is stored before either
                // button is pressed.
                MatrixDb.getInstance().insertChannelLanguages(items.get(which).getLanguage(), isChecked, items.get(which).getLanguage_icon(), false, items.get(which).getLanguage_id());
            }
        });
        // Neither OK nor Cancel commits or reverts anything; both just close the dialog, leaving
        // the per-item writes in place.
        dialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        dialogBuilder.setNegativeButton("Cancel", null);

        android.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the CDN zone request starts a channel reload. performClick runs
        // the Update Channels List handler, which wipes the Realm data and refetches.
        if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.cdnzoneRequestCode) {
            tvsettings_Update_Channels_List.performClick();
        } else {
            System.out.println(" Do nothing");
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Re-sends the activation lookup with the device's MAC, serial number and unique id, and
     * stores the returned code details in preferences. On success it goes on to cdnAPICall instead
     * of updating channels.
     */
    private void restoreCodeApiWithoutChannelUpdate(Activity mContext, String profile_mac, String deviceSerialNo, String mUniqueDeviceId, AppPreferences appPreferences) {
        DialogUtil.showLoading(mContext);
        Activation activation = new Activation();
        activation.setMac(profile_mac);
        activation.setDeviceSerialNo(deviceSerialNo);
        activation.setUniqueDeviceId(mUniqueDeviceId);
        // okhttp3 Credentials.basic base64-encodes user:password into a Basic Authorization header
        // value.
        String _credentials = Credentials.basic(AppConstants.AUTH_USERNAME, AppConstants.AUTH_PASSWORD);
        Map<String, String> params = new HashMap<>();
        params.put("Authorization", _credentials);
        ApiFactory.getRestoreCodeApi().getRestoreCode(activation, _credentials).enqueue(new MatrixCallback<RestoreCodeResponse>() {
            @Override
            public void onSuccess(Call<RestoreCodeResponse> call, RestoreCodeResponse response) {
                // A status other than 1 shows the invalid-code toast. Status 1 with no code
                // details shows the no-active-code toast instead.
                if (response.getStatus() == 1) {
                    DialogUtil.hideLoading();
                    if (response.getCode_details().size() > 0) {
                        // Each detail overwrites the same keys, so with several details the last
                        // one wins: expiries A then B leave expire as B. The token comes from the
                        // top level of the response, not from a detail.
                        for (int i = 0; i < response.getCode_details().size(); i++) {
                            int status = response.getStatus();
                            String expire = response.getCode_details().get(i).getExpiry();
                            appPreferences.setValue("activation_code", response.getCode_details().get(i).getCode());
                            appPreferences.setValue("expire", response.getCode_details().get(i).getExpiry());
                            appPreferences.setValue("dev_id", response.getCode_details().get(i).getDevice_id());
                            appPreferences.setValue("parental_password", response.getCode_details().get(i).getParental_code());
                            appPreferences.setValue("parental_age", response.getCode_details().get(i).getParental_age());
                            appPreferences.setValue("status", String.valueOf(response.getStatus()));
                            appPreferences.setValue("token", response.getToken());
                        }
                        DialogUtil.hideLoading();
                        // cdnAPICall reads the token and dev_id written above.
                        cdnAPICall();
                    } else {
                        DialogUtil.hideLoading();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_code_active), Toast.LENGTH_LONG).show();
                    }
                } else {
                    DialogUtil.hideLoading();
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.invalid_activation_code), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call<RestoreCodeResponse> call, BaseErrorResponse response) {
                DialogUtil.hideLoading();
                // Shows the error response's toString text in a Snackbar over the activity's
                // content view, centred at 16sp.
                Snackbar snackbar = Snackbar.make(mContext.findViewById(android.R.id.content), response.toString(), Snackbar.LENGTH_LONG);
                View snackBarView = snackbar.getView();
                TextView textView = (TextView) snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextSize(16f);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                snackbar.show();
            }

            @Override
            public void onFail(Call<RestoreCodeResponse> call, Throwable t) {
                // Transport failures hide the loading dialog and go to ErrorController.
                DialogUtil.hideLoading();
                ErrorController.handleFailure(mContext, t);
            }
        });
    }

    ////////////////////////////////////////////////////////////////
    public interface OnSettingsFragmentInteractionListener {
        /**
         * Callback the host activity implements; onButtonPressed is its only caller in this class.
         */
        void onSettingsFragmentInteraction(Uri uri);
    }
    ////////////////////////////////////////////////////////////////////////////////////////

}
