/*
 * Runs the main TV screen. Four fragments (categories, channels, video and settings) sit in
 * stacked FrameLayout holders, and this activity passes remote-control keys, dialogs and API
 * results between them. dispatchKeyEvent checks which holders are visible to decide what a key
 * does: up/down change channel, left/right change volume, or focus moves between the lists. Digit
 * keys build a channel number, which is looked up after two timed delays. Menu dialogs for
 * favorites, locks, deletion, theme, text size, OSD timeout, parental settings and player choice
 * write to AppPreferences or call CommonApi, and the results come back through onChannelSuccess,
 * keyed by request code. The lazy getters create the fragment fields once, in onCreate, and every
 * later method assumes those fields are non-null.
 */
package com.belnevio.iptv.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.fragments.CategoryFragment;
import com.belnevio.iptv.fragments.ChannelsFragment;
import com.belnevio.iptv.fragments.NewSettingsFragment;
import com.belnevio.iptv.fragments.VideoFragment;
import com.belnevio.iptv.interfaces.AsyncResponse;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.services_receivers.InsertingDataAsync;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.MatrixDb;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.DialogUtil;
import com.belnevio.iptv.utils.StringUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements every fragment's callback interface plus IChannel, so the fragments never call each
 * other directly. Each one reports to this activity, and the activity decides which other fragment
 * or holder should react.
 */
public class MainActivity extends FragmentActivity implements CategoryFragment.OnCategoryFragmentInteractionListener,
        ChannelsFragment.OnFragmentInteractionListener, ChannelsFragment.OnChannelsKeyListener, VideoFragment.OnFragmentInteractionListener, IChannel, NewSettingsFragment.OnSettingsFragmentInteractionListener {

    public static boolean bHideVisualizerMode;
    /**
     * Taken from the application object in onCreate. Every dialog reads its style from the
     * "PREF_AlertDialogTheme" entry here, so no dialog can be built before onCreate has run.
     */
    protected AppPreferences appPreferences;
    /**
     * Used only by DPAD left/right when both lists are hidden. It steps the music stream volume
     * and shows the system volume bar.
     */
    AudioManager audio;

    /**
     * These holders' visibility is the screen state that the key and back handlers test. Category
     * and channel holders both GONE means full-screen video, both VISIBLE means browsing, and
     * settingsHolder VISIBLE means the settings panel covers the screen.
     */
    FrameLayout categoryHolder;
    FrameLayout channelsHolder;
    FrameLayout videoHolder;
    FrameLayout settingsHolder;
    private CategoryFragment categoryFragment;
    private ChannelsFragment channelsFragment;
    private VideoFragment videoFragment;
    private NewSettingsFragment settingsFragment;
    /**
     * The category last chosen through onCategorySelected. The menu key hands it to
     * lockedCategoryPasswordCheck when the locked category is selected.
     */
    private TvCategory tvCategory;
    /**
     * Holds the first-stage number-entry timer, so each new digit can cancel the pending callback
     * and start a fresh two-second wait.
     */
    private Handler handlerTemp;
    private TextView tvChannelNumberChange;
    /**
     * The digits typed so far. setTvChannelNumberChange appends to it, and only clearNumberChange
     * empties it again.
     */
    private String mNumber = "";
    private Handler handlerChannelNumber;
    /**
     * True from the moment changeChannelByNumber schedules a lookup until clearNumberChange runs.
     * While it is set, an expiring first-stage timer does not schedule a second lookup.
     */
    boolean inProgressCNC = false;
    /**
     * Cleared after the first DPAD-down in browse mode selects the default category, so that
     * selection happens once per activity instance.
     */
    private boolean isFirstTime = true;
    /**
     * Order matters: showSettingsMenu switches on index 0 (channel menu), 1 (player picker) and 2
     * (settings panel).
     */
    String[] settings = {"Manage Channel", "Media Player", "Settings"};
    /**
     * URL of the stream last passed to the video fragment; empty until the first playback. It lets
     * onFragmentInteraction tell a new channel from a second click on the one already playing.
     */
    private String existingUrl = "";

    /**
     * Armed by a back press and disarmed by a 2500 ms timer. A back press while it is true
     * finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Set from inside selectPlayer's dialog handlers. checkedPosition starts at -1 and keeps the
     * last tapped index across calls.
     */
    boolean isClickedOk = false;
    int checkedPosition = -1;
    /**
     * The radio picker's counterparts of isClickedOk and checkedPosition, kept separate so the two
     * dialogs don't overwrite each other's index.
     */
    boolean isRadioClickedOk = false;

    int radioCheckedPosition = -1;

    /**
     * The top-level options list. It opens on a long press on a channel and on the menu key in
     * full-screen mode; its items open the per-channel menu, the player picker or the settings
     * panel.
     */
    private void showSettingsMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Pick a Option");
        builder.setItems(settings, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                switch (which) {
                    case 0:
                        chooseFavsOrLock();
                        break;
                    case 1:
                        // Radio sections get the two-entry picker and all other sections the
                        // three-entry one, because the two dialogs map their indexes to different
                        // player codes.
                        if (AppConstants.categoryType.equals(AppConstants.PREF_radio)) {
                            selectRadioPlayer(false);
                        } else {
                            selectPlayer(false);
                        }
                        break;
                    case 2:
                        // Focus leaves the video first so the settings holder can take it. DPAD
                        // right or back hides the holder again later.
                        videoHolder.clearFocus();
                        settingsHolder.setVisibility(View.VISIBLE);
                        settingsHolder.setFocusable(true);
                        settingsHolder.requestFocus();
                        // reStartSettings is called each time the panel opens, so it shows its
                        // starting state rather than where the user last left it.
                        settingsFragment.reStartSettings();
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Resets isNativePlayer, which playNativePlayer sets to true, before asking the video fragment
     * to play with ExoPlayer. The player dialogs call this when the stored player code is 5000.
     */
    public void playExoPlayer() {
        videoFragment.isNativePlayer = false;
        videoFragment.playExoplayer();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_main);

        appPreferences = DragonApplication.getInstance().getPreferences();
        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // All four fragments are added in one transaction. Calling the lazy getters here also
        // fills the fragment fields that every later callback dereferences without a null check.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.categoryHolder, getCategoryFragment());
        transaction.add(R.id.channelsHolder, getChannelsFragment());
        transaction.add(R.id.videoHolder, getVideoFragment());
        transaction.add(R.id.settingsHolder, getSettingsFragment());
        transaction.commit();

        // Only the holder frames are looked up here. The fragments' own views are touched later,
        // once the queued commit has run.
        categoryHolder = (FrameLayout) findViewById(R.id.categoryHolder);
        channelsHolder = (FrameLayout) findViewById(R.id.channelsHolder);
        videoHolder = (FrameLayout) findViewById(R.id.videoHolder);
        settingsHolder = (FrameLayout) findViewById(R.id.settingsHolder);
        // Settings start hidden, so the first screen is video plus the lists. Every visibility
        // test below treats a GONE settings holder as the normal case.
        settingsHolder.setVisibility(View.GONE);
        tvChannelNumberChange = (TextView) findViewById(R.id.tvChannelNumberChange);
        // The return value of getAllChannelLanguages is discarded here.
        RealmController.getInstance().getAllChannelLanguages();
        // Reports the stored channel count, for example " (250 channels has been loaded)".
        Toast.makeText(this, " (" + RealmController.getInstance().getTotalChannelCount() + " " + "channels has been loaded)", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragments' views exist now: play the channel set with "Set as StartupChannel" (the
        // table holds at most one). When it is not in the loaded section its URL lookup fails and
        // nothing plays.
        try {
            // Each row goes through playChannel, so with several rows the last one's stream stays
            // playing. A repeat of a URL already started hides the lists instead of replaying it.
            for (TvChannel startupChannel : MatrixDb.getInstance().getAllStartupChannels()) {
                playChannel(startupChannel);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /** Makes the channel the current one and plays it, with its name in the info bar. */
    private void playChannel(TvChannel tvChannel) {
        // The singleton is set first because keyMenu and playVLCPlayer read the current channel
        // from it, not from the channel list.
        MatrixSingleton.getInstance().setTvChannel(tvChannel);
        // onFragmentInteraction does not read categoryId or isToClose. Position 0 is forwarded to
        // setTvStreamId with the stream's name and icon.
        onFragmentInteraction(Uri.parse(tvChannel.getStreaming_url()), null, false, tvChannel.getStream_name(), tvChannel.getStream_id(), tvChannel.getStream_icon(), 0);
    }

    /**
     * Creates the fragment on first call and registers this activity as its listener. Later calls
     * return that same instance, so the field always matches the fragment added in onCreate.
     */
    private CategoryFragment getCategoryFragment() {
        if (categoryFragment == null) {
            categoryFragment = (CategoryFragment) CategoryFragment.instantiate(this, CategoryFragment.class.getCanonicalName());
            categoryFragment.setmListener(this);
        }
        return categoryFragment;
    }

    /**
     * Same lazy pattern as the category getter. It is public so other classes can reach the
     * channel list through this activity.
     */
    public ChannelsFragment getChannelsFragment() {
        if (channelsFragment == null) {
            channelsFragment = (ChannelsFragment) ChannelsFragment.instantiate(this, ChannelsFragment.class.getCanonicalName());
            channelsFragment.setmListener(this);
        }
        return channelsFragment;
    }

    /**
     * Created lazily like the others, but no listener is set on it here.
     */
    public VideoFragment getVideoFragment() {
        if (videoFragment == null) {
            videoFragment = (VideoFragment) VideoFragment.instantiate(this, VideoFragment.class.getCanonicalName());
        }
        return videoFragment;
    }

    /**
     * Created lazily. Like the video fragment, it gets no listener from this activity.
     */
    public NewSettingsFragment getSettingsFragment() {
        if (settingsFragment == null) {
            settingsFragment = (NewSettingsFragment) NewSettingsFragment.instantiate(this, NewSettingsFragment.class.getCanonicalName());
        }
        return settingsFragment;
    }

    /**
     * Keeps real focus on the category list while the channel list loads the chosen category with
     * false as its second argument, then reapplies the theme selector to both lists.
     * lockedCategoryPasswordCheck makes the same setTvCategory call with true.
     */
    @Override
    public void onCategorySelected(TvCategory tvCategory) {
        channelsHolder.clearFocus();
        categoryHolder.requestFocus();
        this.tvCategory = tvCategory;
        channelsFragment.setTvCategory(tvCategory, false);
        categoryFragment.setSelectorColor();
        channelsFragment.setSelectorColor();
    }

    /**
     * Chooses between starting a stream and going full screen. A URL that differs from existingUrl
     * (ignoring case) is stored and sent to the video fragment. The same URL again hides both
     * lists and calls setBottomLayout(0). Example: clicking channel A plays it with the lists
     * still shown, clicking A again goes full screen, and clicking B instead switches the stream.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onFragmentInteraction(Uri uri, String categoryId, boolean isToClose, String streamName, String streamId, String streamIcon, int position) {
        System.out.println(existingUrl + " FullScreen Mode MMMMMM " + uri.toString());

        // The isEmpty test covers the first playback, when existingUrl is still "".
        if (existingUrl.isEmpty() || !existingUrl.equalsIgnoreCase(uri.toString())) {
            System.out.println(" FullScreen Mode MMMMMM 222 ");
            existingUrl = uri.toString();
            videoFragment.setTvStreamId(uri.toString(), streamName, streamIcon, position);
        } else {
            categoryHolder.setVisibility(View.GONE);
            channelsHolder.setVisibility(View.GONE);
            videoFragment.setBottomLayout(0);
        }
    }

    /**
     * Nothing to do here; the method exists only to satisfy the settings listener interface.
     */
    @Override
    public void onSettingsFragmentInteraction(Uri uri) {
    }

    /**
     * Left empty. Channel clicks arrive through onFragmentInteraction instead.
     */
    @Override
    public void onChannelSelect(Uri uri, String title, boolean is_LiveTvSelector) {

    }

    /**
     * A long press on a channel opens the same options menu that the menu key opens in full-screen
     * mode.
     */
    @Override
    public void onChannelLongPress() {
        showSettingsMenu();
    }

    @Override
    public void onRefreshChannelList() {
        refreshChannelList();
    }

    /**
     * Takes focus away from the category list and the video and gives it to the channel list. Used
     * after favorite updates so the user lands back on the channels.
     */
    public void refreshChannelList() {
        categoryHolder.clearFocus();
        videoHolder.clearFocus();
        channelsFragment.requestListFocus();
    }

    /**
     * Picks the target: from the category ListView (R.id.categoryLV) to the video holder; with
     * both lists shown, to the channel list; otherwise, or when nothing has focus, to the video
     * holder.
     */
    @Override
    public void requestChannelListFocus() {
        if (getCurrentFocus() != null) {
            if (getCurrentFocus().getId() == R.id.categoryLV) {
                videoHolder.requestFocus();
            } else if (categoryHolder.getVisibility() == View.VISIBLE && channelsHolder.getVisibility() == View.VISIBLE) {
                channelsFragment.requestListFocus();
            } else {
                videoHolder.requestFocus();
            }
        } else {
            videoHolder.requestFocus();
        }
    }

    /**
     * Shows both lists without moving focus. Compare the Enter key, which also focuses the list
     * and highlights the playing channel.
     */
    @Override
    public void onLongClick() {
        categoryHolder.setVisibility(View.VISIBLE);
        channelsHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Left from the channel list returns to the category that was last selected, not to the top of
     * the category list.
     */
    @Override
    public void onChannelsLeftKeyPress() {
        categoryFragment.goToLastSelected();
    }

    /**
     * Changes both list holders together so they always match after this call. The settings holder
     * is left as it is.
     */
    private void hideShowChannelandCategory(int visibility) {
        System.out.println(" TEST HIDDE");
        categoryHolder.setVisibility(visibility);
        channelsHolder.setVisibility(visibility);
    }

    /**
     * Only key-down events are inspected; key-up and other actions fall through to normal dispatch
     * at the end. Where a branch returns false without calling super, the view tree never receives
     * the key, so in full screen the focused view never sees the zap or volume keys.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // If the channel list does not hold logical focus, a down press is counted as
                    // category navigation. That flag later decides what the menu key does.
                    if ((!channelsFragment.isChannelFocused)) {
                        categoryFragment.isCategoryFocused = true;
                    }

                    // Full-screen mode (all three holders gone): down changes channel within the
                    // category the channel list last loaded, passing 0 where up passes 1, and
                    // shows the info bar.
                    if ((categoryHolder.getVisibility() == View.GONE) && (channelsHolder.getVisibility() == View.GONE) && (settingsHolder.getVisibility() == View.GONE)) {
                        String categoryId = channelsFragment.clickedCategoryId;
                        channelsFragment.onChannelChangeUpDown(0, categoryId);
                        videoFragment.setBottomLayout(0);
                        return false;
                    } else if (categoryHolder.getVisibility() == View.VISIBLE
                            && channelsHolder.getVisibility() == View.VISIBLE && (!channelsFragment.isLastSize()) && isFirstTime) {
                        categoryFragment.setDefaultFirstCategory();
                        isFirstTime = false;
                        return super.dispatchKeyEvent(event);
                    } else {
                        return super.dispatchKeyEvent(event);
                    }

                case KeyEvent.KEYCODE_DPAD_UP:
                    // Same full-screen test as for down, but the key is always passed on to super
                    // afterwards, even after a channel change.
                    if ((categoryHolder.getVisibility() == View.GONE) && (channelsHolder.getVisibility() == View.GONE) && (settingsHolder.getVisibility() == View.GONE)) {
                        String categoryId = channelsFragment.clickedCategoryId;
                        channelsFragment.onChannelChangeUpDown(1, categoryId);
                        videoFragment.setBottomLayout(0);
                    }
                    return super.dispatchKeyEvent(event);

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // With either list shown, left marks categories as logically focused and lets
                    // the views move real focus. In full screen it lowers the music volume by one
                    // step instead.
                    if (categoryHolder.isShown() || channelsHolder.isShown()) {
                        categoryFragment.isCategoryFocused = true;
                        channelsFragment.isChannelFocused = false;
                        return super.dispatchKeyEvent(event);
                    } else {
                        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                        return false;
                    }

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Right first closes an open settings panel and does nothing else. Otherwise
                    // it mirrors the left key, marking channels as focused or raising the volume.
                    if (settingsHolder.getVisibility() == View.VISIBLE) {
                        settingsHolder.setVisibility(View.GONE);
                        return false;
                    }
                    if (categoryHolder.isShown() || channelsHolder.isShown()) {
                        categoryFragment.isCategoryFocused = false;
                        channelsFragment.isChannelFocused = true;
                        return super.dispatchKeyEvent(event);
                    } else {
                        audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                        return false;
                    }

                // Digit keys append to the number being typed. The break then falls through to
                // super, so the focused view still gets the key.
                case KeyEvent.KEYCODE_0:
                    setTvChannelNumberChange("0");
                    break;
                case KeyEvent.KEYCODE_1:
                    setTvChannelNumberChange("1");
                    break;
                case KeyEvent.KEYCODE_2:
                    setTvChannelNumberChange("2");
                    break;
                case KeyEvent.KEYCODE_3:
                    setTvChannelNumberChange("3");
                    break;
                case KeyEvent.KEYCODE_4:
                    setTvChannelNumberChange("4");
                    break;
                case KeyEvent.KEYCODE_5:
                    setTvChannelNumberChange("5");
                    break;
                case KeyEvent.KEYCODE_6:
                    setTvChannelNumberChange("6");
                    break;
                case KeyEvent.KEYCODE_7:
                    setTvChannelNumberChange("7");
                    break;
                case KeyEvent.KEYCODE_8:
                    setTvChannelNumberChange("8");
                    break;
                case KeyEvent.KEYCODE_9:
                    setTvChannelNumberChange("9");
                    break;
                // The menu key is handled by remoteMenuKey and is still passed to super through
                // the same fall-through.
                case KeyEvent.KEYCODE_MENU:
                    remoteMenuKey();
                    break;

                // Four cases. In full screen with no info bar: show both lists, focus them and
                // highlight the playing channel. While browsing with a stream already started: let
                // the list handle the click, which reaches onFragmentInteraction. In full screen
                // with the info bar up: highlight from the full view and show the lists.
                // Otherwise: dispatch normally.
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    if (categoryHolder.getVisibility() == View.GONE && channelsHolder.getVisibility() == View.GONE && videoFragment.getBottomLayoutVisibility() == false && settingsHolder.getVisibility() == View.GONE) {
                        hideShowChannelandCategory(View.VISIBLE);
                        requestChannelListFocus();
                        setViewedChannelChecked();
                        return false;
                    } else if (categoryHolder.getVisibility() == View.VISIBLE && channelsHolder.getVisibility() == View.VISIBLE && !existingUrl.isEmpty()) {
                        System.out.println(" FullScreen Mode MMMMMM 333 ");
                        return super.dispatchKeyEvent(event);
                    } else if (categoryHolder.getVisibility() == View.GONE && channelsHolder.getVisibility() == View.GONE && videoFragment.getBottomLayoutVisibility() == true) {
                        channelsFragment.setViewedChannelCheckedFromFullView();
                        hideShowChannelandCategory(View.VISIBLE);
                        return false;
                    } else {
                        return super.dispatchKeyEvent(event);
                    }
            }

        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A NullPointerException from the channel fragment is logged and swallowed, so the Enter-key
     * path always goes on to return false.
     */
    public void setViewedChannelChecked() {
        try {
            channelsFragment.setViewedChannelChecked();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Joins every favorite's stream id with commas and sends a single remove-all request. Example:
     * favorites with ids 12, 40 and 7 build "12,40,7,", which is trimmed to "12,40,7". The reply
     * arrives in onChannelSuccess as CodeRemoveAllFavorite.
     */
    public void rvErase_All_Favorite_Channels() {
        if (RealmController.getInstance().getAllFavsfromDB().size() > 0) {
            String favs = "";
            // getAllFavsfromDB is called again for each size test and each element access.
            for (int i = 0; i < RealmController.getInstance().getAllFavsfromDB().size(); i++) {
                favs = favs + RealmController.getInstance().getAllFavsfromDB().get(i).getStream_id() + ",";
            }
            // The size check above ensures at least one id was appended, so there is always a
            // trailing comma to remove.
            favs = favs.substring(0, favs.length() - 1);
            CommonApi.removeAllFavoriteChannelsApi(this, AppConstants.CodeRemoveAllFavorite, favs);
        } else {
            Toast.makeText(this, "There is no Favorites Channels", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * In full screen the menu key opens the options menu. While browsing, the result depends on
     * the focused list and the selected category. On categories: recent clears history, all
     * re-downloads channels, locked asks for the password, favorites removes all favorites. On
     * channels it opens the per-channel menu.
     */
    private void remoteMenuKey() {
        if ((categoryHolder.getVisibility() == View.GONE) && (channelsHolder.getVisibility() == View.GONE)) {
            showSettingsMenu();
        } else {
            // Uses the logical focus flags kept by the DPAD handlers, not real view focus.
            if (categoryFragment.isCategoryFocused) {
                if (categoryFragment.checkRecentCategory()) {
                    clearRecentHistory();
                } else if (categoryFragment.checkAllCategory()) {
                    updateChannels();
                } else if (categoryFragment.checkLockedChannels()) {
                    lockedCategoryPasswordCheck(tvCategory);
                } else if (categoryFragment.checkFavsCategory()) {
                    removeAllFavourites();
                }
            } else if (channelsFragment.isChannelFocused) {
                chooseFavsOrLock();
            }

        }
    }

    /**
     * Moving right from categories clears the category flag and selects the first channel of the
     * loaded list.
     */
    @Override
    public void onCategoryRightKeyPress() {
        System.out.println(" Right click 1 ");
        categoryFragment.isCategoryFocused = false;
        channelsFragment.setDefaultFirstChannel();
    }


    /**
     * Back is resolved in order: settings panel first, then the exit arm, then the list state.
     */
    @Override
    public void onBackPressed() {

        if (settingsHolder.getVisibility() == View.VISIBLE) {
            // The panel closes only when the settings fragment returns true from its own back
            // handling. Otherwise the press stays inside settings.
            if (settingsFragment.onBackPressed()) {
                settingsHolder.setVisibility(View.GONE);
            }
        } else {
            // A second press while armed exits at once, whichever screen is showing.
            if (doubleBackToExitPressedOnce) {
                finish();
                return;
            }
            // In full screen, the first press only arms exit and shows the hint toast.
            if ((categoryHolder.getVisibility() == View.GONE) && (channelsHolder.getVisibility() == View.GONE)) {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Press the return button again to exit the app", Toast.LENGTH_SHORT).show();
                // The posted Runnable disarms the flag 2500 ms later, so a press after that starts
                // the sequence over.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2500);
            } else if ((categoryHolder.getVisibility() == View.VISIBLE) && (channelsHolder.getVisibility() == View.VISIBLE)) {
                hideShowChannelandCategory(View.GONE);
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Press the return button again to exit the app", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2500);
            }
        }
    }

    /**
     * Each digit cancels the pending timer, appends to mNumber, shows the overlay and starts a new
     * 2000 ms timer, so the number is used two seconds after the last digit. Example: pressing 1,
     * 2, 5 in quick succession shows "125" and then schedules the lookup.
     */
    private void setTvChannelNumberChange(String number) {
        if (handlerTemp != null) {
            handlerTemp.removeCallbacksAndMessages(null);
        }
        mNumber = mNumber + number;
        tvChannelNumberChange.setText(mNumber);
        tvChannelNumberChange.setVisibility(View.VISIBLE);
        tvChannelNumberChange.requestFocus();
        handlerTemp = new Handler();
        handlerTemp.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If a lookup is already scheduled, the expired timer does nothing. Digits typed
                // meanwhile are still appended and become part of that lookup, which reads mNumber
                // only when it runs.
                if (!inProgressCNC) {
                    changeChannelByNumber();
                }
            }
        }, 2000);
    }

    /**
     * Second stage: marks a lookup as in progress, then waits another 2000 ms before reading
     * mNumber, so about four seconds pass between the last digit and the switch.
     */
    private void changeChannelByNumber() {
        inProgressCNC = true;
        handlerChannelNumber = new Handler();
        handlerChannelNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mNumber.equals("")) {
                    // Parsing and turning the number back into a string drops leading zeros, so
                    // "007" is looked up as "7".
                    int channelNumber = Integer.parseInt(mNumber);
                    // The channel must exist and its category must be of the live type. Radio or
                    // unknown numbers show "No Channel Found" and reset the entry.
                    TvChannel channel = RealmController.getInstance().getChannelsByChannelId(String.valueOf(channelNumber));
                    boolean isChannel = false;
                    if (channel != null) {
                        isChannel = true;
                    } else {
                        isChannel = false;
                    }
                    if (isChannel) {
                        if (RealmController.getInstance().isCategoryTypeSame(channel.getStream_category_id(), AppConstants.PREF_live)) {
                            loadNumberChannelList(String.valueOf(channelNumber));
                        } else {
                            Toast.makeText(getApplicationContext(), "No Channel Found", Toast.LENGTH_SHORT).show();
                            clearNumberChange();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "No Channel Found", Toast.LENGTH_SHORT).show();
                        clearNumberChange();
                    }
                } else {
                    // An empty buffer just resets the entry with no toast.
                    clearNumberChange();
                }
            }
        }, 2000);

    }

    /**
     * Copies every live channel into a list and plays each one whose stream id equals the number.
     * With duplicate ids, each match is played in turn and the last one stays. The entry is
     * cleared afterwards either way.
     */
    private void loadNumberChannelList(String number) {
        List<TvChannel> totalTvChannels = new ArrayList<>();
        totalTvChannels.addAll(RealmController.getInstance().getAllChannelsByCategoryType(AppConstants.PREF_live));
        for (int i = 0; i < totalTvChannels.size(); i++) {
            if (totalTvChannels.get(i).getStream_id().equals(number)) {
                playChannel(totalTvChannels.get(i));
            }
        }
        clearNumberChange();
    }

    /**
     * The single reset point for number entry: hides and unfocuses the overlay, empties the buffer
     * and clears inProgressCNC, so the next digits can schedule a new lookup.
     */
    private void clearNumberChange() {
        tvChannelNumberChange.setVisibility(View.GONE);
        tvChannelNumberChange.clearFocus();
        mNumber = "";
        inProgressCNC = false;
    }

    /**
     * Favorite toggle dialog for the channel held in MatrixSingleton, unlike
     * addFavsFromChannelList, which uses the channel list's focused item. The message comes from
     * the singleton's favChannelIds, while addRemoveFavs decides from the Realm favorite table.
     */
    public void keyMenu() {
        String section_text;


        if (MatrixSingleton.getInstance().favChannelIds.contains(MatrixSingleton.getInstance().getTvChannel().getStream_id())) {
            section_text = StringUtil.formatValue(MatrixSingleton.getInstance().getTvChannel().getStream_name(), R.string.remove_favorite, this);
        } else {
            section_text = StringUtil.formatValue(MatrixSingleton.getInstance().getTvChannel().getStream_name(), R.string.set_as_favorite, this);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        alertDialogBuilder.setTitle(R.string.title_Favorites).setMessage(section_text).setPositiveButton(R.string.dialog_button_text_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addRemoveFavs(MatrixSingleton.getInstance().getTvChannel());
            }
        }).setNegativeButton(R.string.dialog_button_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create().show();

    }

    /**
     * Toggles the lock on the server. If Realm already has a lock for the stream id, a remove
     * request is sent; otherwise an add request. The request code tells onChannelSuccess how to
     * refresh the list.
     */
    public void addRemoveLocked(TvChannel channel_value) {
        if (RealmController.getInstance().checkLockedExist(channel_value.getStream_id())) {
            CommonApi.removeLockedChannelsApi(this, AppConstants.CodeRemoveLocked, channel_value.getStream_id());
        } else {
            CommonApi.addLockedChannelsApi(this, AppConstants.CodeAddLocked, channel_value.getStream_id());
        }
    }

    /**
     * Same toggle as for locks, using the Realm favorite table and the favorite request codes.
     */
    public void addRemoveFavs(TvChannel channel_value) {
        if (RealmController.getInstance().checkFavoriteExist(channel_value.getStream_id())) {
            CommonApi.removeFavoriteChannelsApi(this, AppConstants.CodeRemoveFavorite, channel_value.getStream_id());
        } else {
            CommonApi.addFavoriteChannelsApi(this, AppConstants.CodeAddFavorite, channel_value.getStream_id());
        }
    }


    /**
     * Shared callback for CommonApi requests. It hides the loading dialog, then acts by request
     * code. The remove branches act only when status is true; the other branches act whatever the
     * status.
     */
    @Override
    public void onChannelSuccess(boolean status, int code) {
        DialogUtil.hideLoading();
        // Marks the focused channel's Realm row as favorite "1". It uses whichever channel the
        // list has focused when the reply arrives.
        if (code == AppConstants.CodeFavorite) {
            Toast.makeText(this, getResources().getString(R.string.favorite_updated_successfully), Toast.LENGTH_SHORT).show();
            refreshChannelList();
            RealmController.getInstance().updateFavorite("1", channelsFragment.currentFocusedChannel().getStream_id());
        } else if (code == AppConstants.CodeRemoveFavorite && status) {
            Toast.makeText(this, getResources().getString(R.string.favorite_updated_successfully), Toast.LENGTH_SHORT).show();
            refreshChannelList();
            RealmController.getInstance().updateFavorite("0", channelsFragment.currentFocusedChannel().getStream_id());
            channelsFragment.notifyFavsDataSetChanged();
        } else if (code == AppConstants.CodeRemoveAllFavorite && status) {
            Toast.makeText(this, getResources().getString(R.string.favorite_updated_successfully), Toast.LENGTH_SHORT).show();
            refreshChannelList();
            channelsFragment.notifyRemoveAllFavsDataSetChanged();
        } else if (code == AppConstants.CodeAddLocked) {
            Toast.makeText(this, getResources().getString(R.string.locked_updated_successfully), Toast.LENGTH_SHORT).show();
            channelsFragment.refreshAfterLock(channelsFragment.currentFocusedChannel(), true);
        } else if (code == AppConstants.CodeRemoveLocked && status) {
            Toast.makeText(this, getResources().getString(R.string.locked_updated_successfully), Toast.LENGTH_SHORT).show();
            channelsFragment.refreshAfterLock(channelsFragment.currentFocusedChannel(), false);
        } else if (code == 0) {
            refreshChannelList();
            channelsFragment.notifyFavsDataSetChanged();
        } else if (code == AppConstants.CodeAddDeleted) {
            refreshChannelList();
            channelsFragment.refreshAfterLock(channelsFragment.currentFocusedChannel(), false);
        } else if (code == AppConstants.CodeRemoveDeleted) {
            DialogUtil.showLoading(this);
            RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(TvCategory.class);
                    realm.deleteAll();
                }
            });
            restoreApiCall();
        } else if (code == AppConstants.CodeParental) {
            RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.delete(TvCategory.class);
                    realm.deleteAll();
                }
            });
            restoreApiCall();
        } else if (code == AppConstants.CodeLive || code == AppConstants.CodeRadio) {
            Toast.makeText(this, " Channels Updated Successfully ", Toast.LENGTH_SHORT).show();
            new InsertingDataAsync(this, code, new AsyncResponse() {

                @Override
                public void onTaskCompleted() {
                    DialogUtil.hideLoading();
                    Intent mStartActivity = new Intent(MainActivity.this, MainActivity.class);
                    finish();
                    startActivity(mStartActivity);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Re-downloads channels for the section named in AppConstants.categoryType: radio uses
     * CodeRadio and every other section CodeLive. Both codes lead back to the reinsert-and-restart
     * branch of onChannelSuccess.
     */
    public void restoreApiCall() {
        DialogUtil.hideLoading();
        if (AppConstants.categoryType.equals(AppConstants.PREF_radio)) {
            CommonApi.getChannelsApi(MainActivity.this, AppConstants.CodeRadio, AppConstants.PREF_radio);
        } else {
            CommonApi.getChannelsApi(MainActivity.this, AppConstants.CodeLive, AppConstants.PREF_live);
        }
    }


    /**
     * After confirmation, deletes the recent entries from MatrixDb, refreshes the recent view and
     * returns category focus to the last selected category.
     */
    private void clearRecentHistory() {
        new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme")).setTitle(R.string.title_Recent_Channels).setMessage(getString(R.string.clear_recent_history)).setPositiveButton(R.string.dialog_button_text_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MatrixDb.getInstance().deleteRecentData();
                Toast.makeText(MainActivity.this, "Recent History Cleared", Toast.LENGTH_SHORT).show();
                channelsFragment.updateRecentChannelsView();
                categoryFragment.goToLastSelected();
            }

        }).setNegativeButton(R.string.dialog_button_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create().show();
    }

    /**
     * On confirmation, wipes all local Realm data in one transaction before asking for a fresh
     * download. Cancel leaves the stored data untouched.
     */
    private void updateChannels() {
        new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(R.string.settings_Update_Channels_List)
                .setMessage(getString(R.string.update_channels))
                .setPositiveButton(R.string.dialog_button_text_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.delete(TvCategory.class);
                                        realm.deleteAll();
                                    }
                                });
                                restoreApiCall();
                            }

                        }
                ).setNegativeButton(R.string.dialog_button_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create().show();
    }

    /**
     * A confirmation step before rvErase_All_Favorite_Channels. Cancel only closes the dialog.
     */
    private void removeAllFavourites() {
        new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(R.string.settings_Remove_Favourite_List)
                .setMessage(getString(R.string.remove_favs_channels))
                .setPositiveButton(R.string.dialog_button_text_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rvErase_All_Favorite_Channels();
                            }

                        }
                ).setNegativeButton(R.string.dialog_button_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create().show();
    }

    /**
     * Per-channel menu. The first two labels switch between set and remove according to the
     * focused channel's current favorite and lock state in Realm. The label order must match the
     * switch: 0 favorite, 1 lock, 2 delete, 3 startup channel.
     */
    private void chooseFavsOrLock() {
        String[] settings = {RealmController.getInstance().checkFavoriteExist(channelsFragment.currentFocusedChannel().getStream_id()) ?
                getResources().getString(R.string.title_Remove_Favorites) : getResources().getString(R.string.title_SetAs_Favorites),
                RealmController.getInstance().checkLockedExist(channelsFragment.currentFocusedChannel().getStream_id()) ?
                        getResources().getString(R.string.title_Remove_Locked) : getResources().getString(R.string.title_SetAs_Locked)
                , "Delete Channel", "Set as StartupChannel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Pick a Option");
        builder.setItems(settings, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                switch (which) {
                    case 0:
                        addFavsFromChannelList();
                        break;
                    case 1:
                        addLockedFromChannelList();
                        break;
                    case 2:
                        addToDeletedChannel();
                        break;
                    case 3:
                        // Stores the focused channel in MatrixDb straight away, with no
                        // confirmation. onPostCreate plays it on the next launch.
                        MatrixDb.getInstance().insertStartupChannel(channelsFragment.currentFocusedChannel());
                        break;
                }
            }
        });

        builder.show();
    }

    /**
     * Confirmation dialog for the focused channel. Both buttons give logical and real focus back
     * to the channel list so the next key starts there, and cancel also re-highlights the focused
     * channel.
     */
    private void addFavsFromChannelList() {
        String section_text;
        if (RealmController.getInstance().checkFavoriteExist(channelsFragment.currentFocusedChannel().getStream_id())) {
            section_text = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.remove_favorite, this);
        } else {
            section_text = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.set_as_favorite, this);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        alertDialogBuilder.setTitle(R.string.title_Favorites).setMessage(section_text).setPositiveButton(R.string.dialog_button_text_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addRemoveFavs(channelsFragment.currentFocusedChannel());
                channelsFragment.isChannelFocused = true;
                categoryFragment.isCategoryFocused = false;
                categoryHolder.clearFocus();
                channelsHolder.requestFocus();
                channelsFragment.requestListFocus();
            }
        }).setNegativeButton(R.string.dialog_button_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                channelsFragment.setFocusedChannelChecked();
                channelsFragment.isChannelFocused = true;
                categoryFragment.isCategoryFocused = false;
                categoryHolder.clearFocus();
                channelsHolder.requestFocus();
                channelsFragment.requestListFocus();
            }
        });
        alertDialogBuilder.create().show();

    }

    /**
     * Same flow as the favorites dialog, but the message and the action follow the Realm lock
     * table.
     */
    private void addLockedFromChannelList() {
        String section_text;
        if (RealmController.getInstance().checkLockedExist(channelsFragment.currentFocusedChannel().getStream_id())) {
            section_text = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.remove_locked, this);
        } else {
            section_text = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.set_as_locked, this);
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        alertDialogBuilder.setTitle(R.string.title_Locked).setMessage(section_text).setPositiveButton(R.string.dialog_button_text_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                addRemoveLocked(channelsFragment.currentFocusedChannel());
                channelsFragment.isChannelFocused = true;
                categoryFragment.isCategoryFocused = false;
                categoryHolder.clearFocus();
                channelsHolder.requestFocus();
                channelsFragment.requestListFocus();
            }
        }).setNegativeButton(R.string.dialog_button_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                channelsFragment.setFocusedChannelChecked();
                channelsFragment.isChannelFocused = true;
                categoryFragment.isCategoryFocused = false;
                categoryHolder.clearFocus();
                channelsHolder.requestFocus();
                channelsFragment.requestListFocus();
            }
        });
        alertDialogBuilder.create().show();
    }

    /**
     * There is no toggle here: confirming always sends an add-to-deleted request, and the
     * CodeAddDeleted reply refreshes the list.
     */
    private void addToDeletedChannel() {
        String section_text;

        section_text = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.add_deleted, this);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        alertDialogBuilder.setTitle(R.string.title_deleted).setMessage(section_text).setPositiveButton(R.string.dialog_button_text_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CommonApi.addToDeletedChannelsApi(MainActivity.this, AppConstants.CodeAddDeleted, channelsFragment.currentFocusedChannel().getStream_id());
                channelsFragment.isChannelFocused = true;
                categoryFragment.isCategoryFocused = false;
                categoryHolder.clearFocus();
                channelsHolder.requestFocus();
                channelsFragment.requestListFocus();
            }
        }).setNegativeButton(R.string.dialog_button_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                channelsFragment.setFocusedChannelChecked();
                channelsFragment.isChannelFocused = true;
                categoryFragment.isCategoryFocused = false;
                categoryHolder.clearFocus();
                channelsHolder.requestFocus();
                channelsFragment.requestListFocus();
            }
        });
        alertDialogBuilder.create().show();
    }

    /**
     * Single-choice list preselected from PREF_LiveTvSelectorColorPosition. Each choice writes
     * three linked values (selector drawable, header color and dialog style) and saves the
     * position so the list opens on it next time. The lists and the settings panel update at once;
     * dialogs use the new style the next time they are built.
     */
    public void showThemeMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Pick a Option");
        builder.setSingleChoiceItems(getResources().getTextArray(R.array.themes), appPreferences.getIntValue("PREF_LiveTvSelectorColorPosition"), new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // Selected Color to Background List Selector and Selected Color to Background Header
                switch (which) {
                    case 0:
                        appPreferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_orange);
                        appPreferences.setValueInt("PREF_HeaderColorCode", R.color.orange);
                        appPreferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_orange);
                        break;
                    case 1:
                        appPreferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_bondiblue);
                        appPreferences.setValueInt("PREF_HeaderColorCode", R.color.fastlane_background);
                        appPreferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_bondiblue);
                        break;
                    case 2:
                        appPreferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_disco);
                        appPreferences.setValueInt("PREF_HeaderColorCode", R.color.disco);
                        appPreferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_disco);
                        break;
                    case 3:
                        appPreferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_sanefelix);
                        appPreferences.setValueInt("PREF_HeaderColorCode", R.color.sanflix);
                        appPreferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_SanFelix);
                        break;
                    case 4:
                        appPreferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_venisblue);
                        appPreferences.setValueInt("PREF_HeaderColorCode", R.color.venisBlue);
                        appPreferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_VenisBlue);
                        break;
                    case 5:
                        appPreferences.setValueInt("PREF_LiveTvSelectorColor", R.drawable.list_item_red);
                        appPreferences.setValueInt("PREF_HeaderColorCode", R.color.red);
                        appPreferences.setValueInt("PREF_AlertDialogTheme", R.style.alert_red);
                        break;

                }
                // The position is saved even for an index outside 0 to 5, in which case the three
                // resource values keep what they had.
                appPreferences.setValueInt("PREF_LiveTvSelectorColorPosition", which);

                categoryFragment.setSelectorColor();
                channelsFragment.setSelectorColor();
                settingsFragment.setSelectorColor(true);
            }
        });

        builder.show();

    }

    /**
     * Saves the size constant and its list index, then has all three list fragments reapply the
     * size straight away.
     */
    public void showTextSizeMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Pick a Option");
        builder.setSingleChoiceItems(getResources().getTextArray(R.array.TextSize), appPreferences.getIntValue("PREF_TextSizePosition"), new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                switch (which) {
                    case 0:
                        appPreferences.setValueInt("PREF_TextSize", AppConstants.textSizeStandard);
                        break;
                    case 1:
                        appPreferences.setValueInt("PREF_TextSize", AppConstants.textSizeMedium);
                        break;
                    case 2:
                        appPreferences.setValueInt("PREF_TextSize", AppConstants.textSizeLarge);
                        break;
                }
                appPreferences.setValueInt("PREF_TextSizePosition", which);

                categoryFragment.refreshTextSize();
                channelsFragment.refreshTextSize();
                settingsFragment.refreshTextSize();
            }
        });
        builder.show();

    }

    /**
     * Stores the info-bar timeout constant for the chosen index, plus the index under
     * "PREF_OSDTimeOutPostion", which is the key used for preselection.
     */
    public void showOSDTimeoutMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Pick a Option");
        builder.setSingleChoiceItems(getResources().getTextArray(R.array.OSDTimeout), appPreferences.getIntValue("PREF_OSDTimeOutPostion"), new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                switch (which) {
                    case 0:
                        appPreferences.setValueInt("PREF_OSDTimeOut", AppConstants.infoBarTimeOutThree);
                        break;
                    case 1:
                        appPreferences.setValueInt("PREF_OSDTimeOut", AppConstants.infoBarTimeOutSix);
                        break;
                    case 2:
                        appPreferences.setValueInt("PREF_OSDTimeOut", AppConstants.infoBarTimeTen);
                        break;
                    case 3:
                        appPreferences.setValueInt("PREF_OSDTimeOut", AppConstants.infoBarTimeThirty);
                        break;
                }
                appPreferences.setValueInt("PREF_OSDTimeOutPostion", which);

            }
        });
        builder.show();

    }

    /**
     * Maps the list index to an age string and saves it as parental_age (index 0 saves "0", index
     * 5 saves "21"), then sends the parental settings to the server.
     */
    public void showParentalAges() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Pick a Option");
        builder.setItems(getResources().getTextArray(R.array.ParentalAges), new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        appPreferences.setValue("parental_age", "0");
                        break;
                    case 1:
                        appPreferences.setValue("parental_age", "7");
                        break;
                    case 2:
                        appPreferences.setValue("parental_age", "12");
                        break;
                    case 3:
                        appPreferences.setValue("parental_age", "16");
                        break;
                    case 4:
                        appPreferences.setValue("parental_age", "18");
                        break;
                    case 5:
                        appPreferences.setValue("parental_age", "21");
                        break;
                }
                CommonApi.updateParentalSettingsApi(MainActivity.this);

            }
        });
        builder.show();
    }

    /**
     * Sets isNativePlayer before playback so the video fragment uses its native path. The player
     * dialogs call this for code 5001.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void playNativePlayer() {
        videoFragment.isNativePlayer = true;
        videoFragment.playVideoInNativePlayer();
    }

    /**
     * Sets isVLCPlayer and starts the VLC player with the URL of the channel in MatrixSingleton.
     * isNativePlayer keeps whatever value it had.
     */
    public void playVLCPlayer() {
        videoFragment.isVLCPlayer = true;
        videoFragment.initializeConePlayer(MatrixSingleton.getInstance().getTvChannel().getStreaming_url());
    }

    /**
     * Accepts a new password of at least four characters after trimming, saves it as
     * parental_password and sends the parental settings to the server. Example: " 12 " trims to
     * "12" and only shows the toast, while "1234" is saved.
     */
    public void changeParentalPassword() {
        final EditText taskEditText = new EditText(this);
        taskEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        taskEditText.setMaxLines(1);

        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(getString(R.string.app_name))
                .setMessage("Enter New Password")
                .setView(taskEditText)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (taskEditText.getText().toString().trim().length() >= 4) {
                            appPreferences.setValue("parental_password", taskEditText.getText().toString().trim());
                            CommonApi.updateParentalSettingsApi(MainActivity.this);
                        } else {
                            Toast.makeText(MainActivity.this, " Password is not valid!!! Atleast it should have 4 characters", Toast.LENGTH_LONG).show();
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Numeric, masked, single-line input, compared after trimming with the stored
     * parental_password. A mismatch shows a toast.
     */
    public void parentalPasswordCheck() {
        final EditText taskEditText = new EditText(this);
        taskEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        taskEditText.setRawInputType(Configuration.KEYBOARD_12KEY);
        taskEditText.setSingleLine(true);
        taskEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        taskEditText.setMaxLines(1);
        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(getString(R.string.app_name))
                .setMessage("Enter Parental Password")
                .setView(taskEditText)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!appPreferences.getStringValue("parental_password").equals(taskEditText.getText().toString().trim())) {
                            Toast.makeText(MainActivity.this, " Password is Wrong!!! ", Toast.LENGTH_LONG).show();
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * The parameter is captured by the Submit handler, so the check applies to the category that
     * was current when the dialog opened. On a match, focus goes back to the category list and the
     * category loads with true as the second argument; a mismatch only shows a toast.
     */
    public void lockedCategoryPasswordCheck(TvCategory tvCategory) {
        final EditText taskEditText = new EditText(this);
        taskEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        taskEditText.setMaxLines(1);
        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(getString(R.string.app_name))
                .setMessage("Enter Parental Password")
                .setView(taskEditText)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (appPreferences.getStringValue("parental_password").equals(taskEditText.getText().toString().trim())) {
                            channelsHolder.clearFocus();
                            categoryHolder.requestFocus();
                            channelsFragment.setTvCategory(tvCategory, true);
                        } else {
                            Toast.makeText(MainActivity.this, " Password is Wrong!!! ", Toast.LENGTH_LONG).show();
                        }

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Tapping an item writes its player code at once (index 0 writes 5000, 1 writes 5001, 2 writes
     * 5095) and records the index. OK either plays the current channel with the player for the
     * stored code or, when isPermanentSelection is true, saves the tapped index as the default
     * position. Cancel does not undo the code already written.
     */
    public boolean selectPlayer(boolean isPermanentSelection) {
        isClickedOk = false;
        String[] settings = {"Exo playerPopup", "Native Player", "VLC Player"};
        // Preselects the saved default position, which only the OK branch with
        // isPermanentSelection writes.
        int sourceIndex = appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYERPostion);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Manage Player");
        builder.setSingleChoiceItems(settings, sourceIndex, new DialogInterface.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedPosition = which;
                if (which == 1) {
                    appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5001);
                } else if (which == 0) {
                    appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5000);
                } else if (which == 2) {
                    appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5095);
                }
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isClickedOk = true;
                if (!isPermanentSelection) {

                    if (appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYER) == 5000) {
                        playExoPlayer();
                    } else if (appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYER) == 5001) {
                        playNativePlayer();
                    } else if (appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYER) == 5095) {
                        playVLCPlayer();
                    }
                } else {
                    // checkedPosition is a field, so if no item was tapped in this dialog it still
                    // holds the index from an earlier call, or -1 if nothing was ever tapped.
                    appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYERPostion, checkedPosition);
                }

            }
        });

        builder.setNegativeButton("Cancel", null);
        final AlertDialog previewDialog = builder.create();
        previewDialog.show();
        return isClickedOk;
    }

    /**
     * Radio variant with two entries: index 0 writes 5001 and index 1 writes 5095. It reads and,
     * on a permanent OK, writes the same PREF_AUDIO_VIDEO_PLAYERPostion key as selectPlayer, so
     * both pickers share one saved position.
     */
    public boolean selectRadioPlayer(boolean isPermanentSelection) {
        isRadioClickedOk = false;
        String[] settings = {"Native Player", "VLC Player"};
        int sourceIndex = appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYERPostion);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Manage Player");
        builder.setSingleChoiceItems(settings, sourceIndex, new DialogInterface.OnClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                radioCheckedPosition = which;
                if (which == 0) {
                    appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5001);
                } else if (which == 1) {
                    appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYER, 5095);
                }
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isRadioClickedOk = true;
                if (!isPermanentSelection) {
                    // OK dispatches on the stored code exactly as selectPlayer does, but the
                    // ExoPlayer code 5000 has no branch here.
                    if (appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYER) == 5001) {
                        playNativePlayer();
                    } else if (appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYER) == 5095) {
                        playVLCPlayer();
                    }
                } else {
                    appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYERPostion, radioCheckedPosition);
                }
            }
        });

        builder.setNegativeButton("Cancel", null);
        final AlertDialog previewDialog = builder.create();
        previewDialog.show();
        return isRadioClickedOk;
    }
}
