/*
 * Connects a settings screen's layout to its fragment. The constructor looks up each view by id
 * inside the given root and checks its class. It stores the view in the matching fragment field,
 * and for views that have handlers it installs a click listener that forwards to a named fragment
 * method. Views that carry a listener are also kept in private fields of this binder, so that
 * unbind can detach those listeners after the fragment's fields are cleared. The expected order is
 * one construction followed by at most one unbind; a second unbind throws. Both steps touch views
 * and belong on the main thread.
 */
package com.belnevio.iptv.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevio.iptv.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; it also serves as the "still bound" flag, since unbind
   * sets it to null and refuses to run when it already is.
   */
  private SettingsFragment target;

  /**
   * Binder-side copy of the account-information row; like every other ...View field below, it
   * exists so unbind can remove the click listener after the fragment's own field has been nulled.
   */
  private View rvAccountInformationView;

  /**
   * Same instance as the fragment's update-channels text field; its clicks go to
   * lvUpdateChannelsList, not to a method named after the field.
   */
  private View tvUpdateChannelsListView;

  private View tvParentalControlView;

  private View tvTeamViewerView;

  private View tvSpeedTestView;

  private View tvSystemLanguageView;

  private View tvDefaultMediaPlayerView;

  /**
   * The update-channels row; unlike the text view above it routes to rvUpdateChannelsList, so the
   * two update entries reach different handlers.
   */
  private View rvUpdateChannelsListView;

  private View rvParentalSettingsView;

  private View rvDisplaySettingsView;

  private View settingsVideoAudioSettingsView;

  private View rvCDNSettingsView;

  private View rvRemoteSupportView;

  /**
   * This and the next two fields hold Switch widgets, whose clicks change the checked state before
   * the listener runs.
   */
  private View tvSortChannelsAlphabeticallyView;

  private View settingsSmartChannelsListSortingView;

  private View settingsSwitchAutoStartView;

  private View tvCDNZoneView;

  private View tvOSDTimeoutView;

  private View tvTextSizeView;

  private View tvThemeColorView;

  private View tvPasscodeSettingsView;

  private View settingsEraseAllFavoriteChannelsView;

  private View settingsEraseAllDeletedChannelsView;

  private View tvShowHideChannelsByLanguageView;

  /**
   * Only reference to the auto-start row: the fragment gets no view field for it, just the
   * rvAutoStart handler, so this is the sole handle unbind can use.
   */
  private View rvAutoStartView;

  /**
   * Every lookup is made against source, the root view passed in, which must contain all these
   * ids; a missing id or a view of the wrong class throws at once, so the layout and the
   * fragment's field types must stay in step.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the found
    // view can be cast, kept and wired without a second lookup.
    View view;
    // findRequiredViewAsType combines the lookup and the class check; the quoted description only
    // feeds the error message when the id is absent or the class differs.
    target.scrollViewRoot = Utils.findRequiredViewAsType(source, R.id.scrollViewRoot, "field 'scrollViewRoot'", ScrollView.class);
    target.llchildRoot = Utils.findRequiredViewAsType(source, R.id.llchildRoot, "field 'llchildRoot'", LinearLayout.class);
    target.lvAccountInformation = Utils.findRequiredViewAsType(source, R.id.lvAccountInformation, "field 'lvAccountInformation'", LinearLayout.class);
    target.lvUpdateChannelsList = Utils.findRequiredViewAsType(source, R.id.lvUpdateChannelsList, "field 'lvUpdateChannelsList'", LinearLayout.class);
    target.lvParentalControl = Utils.findRequiredViewAsType(source, R.id.lvParentalControl, "field 'lvParentalControl'", LinearLayout.class);
    target.llDisplay_Settings = Utils.findRequiredViewAsType(source, R.id.llDisplay_Settings, "field 'llDisplay_Settings'", LinearLayout.class);
    target.llAudioVideoChild = Utils.findRequiredViewAsType(source, R.id.llAudioVideoChild, "field 'llAudioVideoChild'", LinearLayout.class);
    target.llCDN_SettingsChild = Utils.findRequiredViewAsType(source, R.id.llCDN_SettingsChild, "field 'llCDN_SettingsChild'", LinearLayout.class);
    target.llRemote_SupportChild = Utils.findRequiredViewAsType(source, R.id.llRemote_SupportChild, "field 'llRemote_SupportChild'", LinearLayout.class);
    // Views with handlers are found untyped first, because the same instance is used three ways:
    // cast for the fragment's field, kept in this binder for unbind, and given a listener. The
    // description names both field and method so either side can be traced from an error.
    view = Utils.findRequiredView(source, R.id.rvAccountInformation, "field 'rvAccountInformation' and method 'rvAccountInformation'");
    target.rvAccountInformation = Utils.castView(view, R.id.rvAccountInformation, "field 'rvAccountInformation'", RelativeLayout.class);
    rvAccountInformationView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending in the same frame, then calls doClick; the anonymous class captures target, which is
    // why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so the fragment method receives the row
        // itself, not the layout root.
        target.rvAccountInformation(clicked);
      }
    });
    // Account details bound as plain fields with no listener, so unbind only nulls their fragment
    // fields.
    target.settings_Activation_code = Utils.findRequiredViewAsType(source, R.id.settings_Activation_code, "field 'settings_Activation_code'", TextView.class);
    target.tvsettings_Expire_Date = Utils.findRequiredViewAsType(source, R.id.tvsettings_Expire_Date, "field 'tvsettings_Expire_Date'", TextView.class);
    target.textView_VersionNumber = Utils.findRequiredViewAsType(source, R.id.textView_VersionNumber, "field 'textView_VersionNumber'", TextView.class);
    // The description lists method 'lvUpdateChannelsList' while the field is
    // tvsettings_Update_Channels_List; the fragment must keep a method with exactly that name for
    // the call in doClick below.
    view = Utils.findRequiredView(source, R.id.tvsettings_Update_Channels_List, "field 'tvsettings_Update_Channels_List' and method 'lvUpdateChannelsList'");
    target.tvsettings_Update_Channels_List = Utils.castView(view, R.id.tvsettings_Update_Channels_List, "field 'tvsettings_Update_Channels_List'", TextView.class);
    tvUpdateChannelsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.lvUpdateChannelsList(clicked);
      }
    });
    // The handler name starts with tvSettings, with a capital S, while the field uses lower-case
    // tvsettings; the call below depends on that exact spelling.
    view = Utils.findRequiredView(source, R.id.tvsettings_Parental_Control, "field 'tvsettings_Parental_Control' and method 'tvSettings_Parental_Control'");
    target.tvsettings_Parental_Control = Utils.castView(view, R.id.tvsettings_Parental_Control, "field 'tvsettings_Parental_Control'", TextView.class);
    tvParentalControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvSettings_Parental_Control(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamViewer, "field 'tvTeamViewer' and method 'tvTeamViewer'");
    target.tvTeamViewer = Utils.castView(view, R.id.tvTeamViewer, "field 'tvTeamViewer'", TextView.class);
    tvTeamViewerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvTeamViewer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSpeedTest, "field 'tvSpeedTest' and method 'tvSpeedTest'");
    target.tvSpeedTest = Utils.castView(view, R.id.tvSpeedTest, "field 'tvSpeedTest'", TextView.class);
    tvSpeedTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvSpeedTest(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSystemLanguage, "field 'tvSystemLanguage' and method 'tvSystemLanguage'");
    target.tvSystemLanguage = Utils.castView(view, R.id.tvSystemLanguage, "field 'tvSystemLanguage'", TextView.class);
    tvSystemLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvSystemLanguage(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDefaultMediaPlayer, "field 'tvDefaultMediaPlayer' and method 'tvDefaultMediaPlayer'");
    target.tvDefaultMediaPlayer = Utils.castView(view, R.id.tvDefaultMediaPlayer, "field 'tvDefaultMediaPlayer'", TextView.class);
    tvDefaultMediaPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvDefaultMediaPlayer(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvUpdateChannelsList, "field 'rvUpdateChannelsList' and method 'rvUpdateChannelsList'");
    target.rvUpdateChannelsList = Utils.castView(view, R.id.rvUpdateChannelsList, "field 'rvUpdateChannelsList'", RelativeLayout.class);
    rvUpdateChannelsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvUpdateChannelsList(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvsettings_Parental_Settings, "field 'rvsettings_Parental_Settings' and method 'rvsettings_Parental_Settings'");
    target.rvsettings_Parental_Settings = Utils.castView(view, R.id.rvsettings_Parental_Settings, "field 'rvsettings_Parental_Settings'", RelativeLayout.class);
    rvParentalSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvsettings_Parental_Settings(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvsettings_Display_Settings, "field 'rvsettings_Display_Settings' and method 'rvsettings_Display_Settings'");
    target.rvsettings_Display_Settings = Utils.castView(view, R.id.rvsettings_Display_Settings, "field 'rvsettings_Display_Settings'", RelativeLayout.class);
    rvDisplaySettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvsettings_Display_Settings(clicked);
      }
    });
    // Cast to RelativeLayout, so the layout element under this id must be that class or a
    // subclass, or binding fails here.
    view = Utils.findRequiredView(source, R.id.settings_Video_Audio_Settings, "field 'settings_Video_Audio_Settings' and method 'settings_Video_Audio_Settings'");
    target.settings_Video_Audio_Settings = Utils.castView(view, R.id.settings_Video_Audio_Settings, "field 'settings_Video_Audio_Settings'", RelativeLayout.class);
    settingsVideoAudioSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.settings_Video_Audio_Settings(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvCDN_Settings, "field 'rvCDN_Settings' and method 'rvCDN_Settings'");
    target.rvCDN_Settings = Utils.castView(view, R.id.rvCDN_Settings, "field 'rvCDN_Settings'", RelativeLayout.class);
    rvCDNSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvCDN_Settings(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rvRemote_Support, "field 'rvRemote_Support' and method 'rvRemote_Support'");
    target.rvRemote_Support = Utils.castView(view, R.id.rvRemote_Support, "field 'rvRemote_Support'", RelativeLayout.class);
    rvRemoteSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvRemote_Support(clicked);
      }
    });
    // Title text, bound only as a field.
    target.tvSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tvSettingsTitle, "field 'tvSettingsTitle'", TextView.class);
    // Cast to Switch; a Switch flips its checked state inside performClick before the click
    // listener fires, so rvSortChannelsAlphabetically sees the new state. Example: an unchecked
    // switch clicked once already reads as checked inside the handler.
    view = Utils.findRequiredView(source, R.id.tvsettings_Sort_Channels_Alphabetically, "field 'tvsettings_Sort_Channels_Alphabetically' and method 'rvSortChannelsAlphabetically'");
    target.tvsettings_Sort_Channels_Alphabetically = Utils.castView(view, R.id.tvsettings_Sort_Channels_Alphabetically, "field 'tvsettings_Sort_Channels_Alphabetically'", Switch.class);
    tvSortChannelsAlphabeticallyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvSortChannelsAlphabetically(clicked);
      }
    });
    // Same Switch behaviour as above; the handler name carries an rv prefix although the id uses
    // settings_.
    view = Utils.findRequiredView(source, R.id.settings_Smart_Channels_list_Sorting, "field 'settings_Smart_Channels_list_Sorting' and method 'rvSmart_Channels_list_Sorting'");
    target.settings_Smart_Channels_list_Sorting = Utils.castView(view, R.id.settings_Smart_Channels_list_Sorting, "field 'settings_Smart_Channels_list_Sorting'", Switch.class);
    settingsSmartChannelsListSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvSmart_Channels_list_Sorting(clicked);
      }
    });
    // The auto-start switch forwards to settings_Switch_AutoStart, while the separate rvAutoStart
    // row bound at the end has its own handler, so the row and the switch are handled
    // independently.
    view = Utils.findRequiredView(source, R.id.settings_Switch_AutoStart, "field 'settings_Switch_AutoStart' and method 'settings_Switch_AutoStart'");
    target.settings_Switch_AutoStart = Utils.castView(view, R.id.settings_Switch_AutoStart, "field 'settings_Switch_AutoStart'", Switch.class);
    settingsSwitchAutoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.settings_Switch_AutoStart(clicked);
      }
    });
    // Nine numbered text views bound as plain fields with no handlers; each id must exist in the
    // layout as a TextView.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    // The CDN zone, OSD timeout, text size and theme color entries follow one pattern, each
    // forwarding to a fragment method of the same name as the field.
    view = Utils.findRequiredView(source, R.id.tvCDNZone, "field 'tvCDNZone' and method 'tvCDNZone'");
    target.tvCDNZone = Utils.castView(view, R.id.tvCDNZone, "field 'tvCDNZone'", TextView.class);
    tvCDNZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvCDNZone(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOSDTimeout, "field 'tvOSDTimeout' and method 'tvOSDTimeout'");
    target.tvOSDTimeout = Utils.castView(view, R.id.tvOSDTimeout, "field 'tvOSDTimeout'", TextView.class);
    tvOSDTimeoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvOSDTimeout(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTextSize, "field 'tvTextSize' and method 'tvTextSize'");
    target.tvTextSize = Utils.castView(view, R.id.tvTextSize, "field 'tvTextSize'", TextView.class);
    tvTextSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvTextSize(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvThemeColor, "field 'tvThemeColor' and method 'tvThemeColor'");
    target.tvThemeColor = Utils.castView(view, R.id.tvThemeColor, "field 'tvThemeColor'", TextView.class);
    tvThemeColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tvThemeColor(clicked);
      }
    });
    // The field is tvPasscode_Settings but the handler is rvPassCode_Settings, with a capital C,
    // so the two names cannot be derived from each other.
    view = Utils.findRequiredView(source, R.id.tvPasscode_Settings, "field 'tvPasscode_Settings' and method 'rvPassCode_Settings'");
    target.tvPasscode_Settings = Utils.castView(view, R.id.tvPasscode_Settings, "field 'tvPasscode_Settings'", TextView.class);
    tvPasscodeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvPassCode_Settings(clicked);
      }
    });
    // Both erase entries forward a click straight to the fragment; the debounce is the only guard
    // in this binder against a double tap in one frame firing the handler twice.
    view = Utils.findRequiredView(source, R.id.settings_Erase_All_Favorite_Channels, "field 'settings_Erase_All_Favorite_Channels' and method 'rvErase_All_Favorite_Channels'");
    target.settings_Erase_All_Favorite_Channels = Utils.castView(view, R.id.settings_Erase_All_Favorite_Channels, "field 'settings_Erase_All_Favorite_Channels'", TextView.class);
    settingsEraseAllFavoriteChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvErase_All_Favorite_Channels(clicked);
      }
    });
    // The handler here begins with rV, mixed case, unlike the rv prefix used elsewhere.
    view = Utils.findRequiredView(source, R.id.settings_Erase_All_Deleted_Channels, "field 'settings_Erase_All_Deleted_Channels' and method 'rVsettings_Erase_All_Deleted_Channels'");
    target.settings_Erase_All_Deleted_Channels = Utils.castView(view, R.id.settings_Erase_All_Deleted_Channels, "field 'settings_Erase_All_Deleted_Channels'", TextView.class);
    settingsEraseAllDeletedChannelsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rVsettings_Erase_All_Deleted_Channels(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvsettings_Show_Hide_Channels_by_Language, "field 'tvsettings_Show_Hide_Channels_by_Language' and method 'rvShowHidebyLanguage'");
    target.tvsettings_Show_Hide_Channels_by_Language = Utils.castView(view, R.id.tvsettings_Show_Hide_Channels_by_Language, "field 'tvsettings_Show_Hide_Channels_by_Language'", TextView.class);
    tvShowHideChannelsByLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvShowHidebyLanguage(clicked);
      }
    });
    // Method-only binding: the description names no field, no cast is made and the class is never
    // checked, so any View under this id is accepted.
    view = Utils.findRequiredView(source, R.id.rvAutoStart, "method 'rvAutoStart'");
    rvAutoStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.rvAutoStart(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, including those bound with no listener; rvAutoStart has
    // no fragment field, so it appears only in the listener section below.
    target.scrollViewRoot = null;
    target.llchildRoot = null;
    target.lvAccountInformation = null;
    target.lvUpdateChannelsList = null;
    target.lvParentalControl = null;
    target.llDisplay_Settings = null;
    target.llAudioVideoChild = null;
    target.llCDN_SettingsChild = null;
    target.llRemote_SupportChild = null;
    target.rvAccountInformation = null;
    target.settings_Activation_code = null;
    target.tvsettings_Expire_Date = null;
    target.textView_VersionNumber = null;
    target.tvsettings_Update_Channels_List = null;
    target.tvsettings_Parental_Control = null;
    target.tvTeamViewer = null;
    target.tvSpeedTest = null;
    target.tvSystemLanguage = null;
    target.tvDefaultMediaPlayer = null;
    target.rvUpdateChannelsList = null;
    target.rvsettings_Parental_Settings = null;
    target.rvsettings_Display_Settings = null;
    target.settings_Video_Audio_Settings = null;
    target.rvCDN_Settings = null;
    target.rvRemote_Support = null;
    target.tvSettingsTitle = null;
    target.tvsettings_Sort_Channels_Alphabetically = null;
    target.settings_Smart_Channels_list_Sorting = null;
    target.settings_Switch_AutoStart = null;
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.textView4 = null;
    target.textView5 = null;
    target.textView6 = null;
    target.textView7 = null;
    target.textView8 = null;
    target.textView9 = null;
    target.tvCDNZone = null;
    target.tvOSDTimeout = null;
    target.tvTextSize = null;
    target.tvThemeColor = null;
    target.tvPasscode_Settings = null;
    target.settings_Erase_All_Favorite_Channels = null;
    target.settings_Erase_All_Deleted_Channels = null;
    target.tvsettings_Show_Hide_Channels_by_Language = null;

    // Removing each listener drops the anonymous class that holds the fragment, so the views no
    // longer keep it reachable; each binder copy is nulled right after because it was the last
    // handle needed for that.
    rvAccountInformationView.setOnClickListener(null);
    rvAccountInformationView = null;
    tvUpdateChannelsListView.setOnClickListener(null);
    tvUpdateChannelsListView = null;
    tvParentalControlView.setOnClickListener(null);
    tvParentalControlView = null;
    tvTeamViewerView.setOnClickListener(null);
    tvTeamViewerView = null;
    tvSpeedTestView.setOnClickListener(null);
    tvSpeedTestView = null;
    tvSystemLanguageView.setOnClickListener(null);
    tvSystemLanguageView = null;
    tvDefaultMediaPlayerView.setOnClickListener(null);
    tvDefaultMediaPlayerView = null;
    rvUpdateChannelsListView.setOnClickListener(null);
    rvUpdateChannelsListView = null;
    rvParentalSettingsView.setOnClickListener(null);
    rvParentalSettingsView = null;
    rvDisplaySettingsView.setOnClickListener(null);
    rvDisplaySettingsView = null;
    settingsVideoAudioSettingsView.setOnClickListener(null);
    settingsVideoAudioSettingsView = null;
    rvCDNSettingsView.setOnClickListener(null);
    rvCDNSettingsView = null;
    rvRemoteSupportView.setOnClickListener(null);
    rvRemoteSupportView = null;
    tvSortChannelsAlphabeticallyView.setOnClickListener(null);
    tvSortChannelsAlphabeticallyView = null;
    settingsSmartChannelsListSortingView.setOnClickListener(null);
    settingsSmartChannelsListSortingView = null;
    settingsSwitchAutoStartView.setOnClickListener(null);
    settingsSwitchAutoStartView = null;
    tvCDNZoneView.setOnClickListener(null);
    tvCDNZoneView = null;
    tvOSDTimeoutView.setOnClickListener(null);
    tvOSDTimeoutView = null;
    tvTextSizeView.setOnClickListener(null);
    tvTextSizeView = null;
    tvThemeColorView.setOnClickListener(null);
    tvThemeColorView = null;
    tvPasscodeSettingsView.setOnClickListener(null);
    tvPasscodeSettingsView = null;
    settingsEraseAllFavoriteChannelsView.setOnClickListener(null);
    settingsEraseAllFavoriteChannelsView = null;
    settingsEraseAllDeletedChannelsView.setOnClickListener(null);
    settingsEraseAllDeletedChannelsView = null;
    tvShowHideChannelsByLanguageView.setOnClickListener(null);
    tvShowHideChannelsByLanguageView = null;
    // Last handle on the auto-start row; without clearing it, a later click on that row would
    // still reach rvAutoStart on the unbound fragment.
    rvAutoStartView.setOnClickListener(null);
    rvAutoStartView = null;
  }
}
