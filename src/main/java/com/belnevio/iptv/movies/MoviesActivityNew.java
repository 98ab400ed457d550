/*
 * Hosts four fragments (category list, channel list, video and settings) on one screen and routes
 * remote-control keys, fragment callbacks and dialog choices between them. The visibility of the
 * category and channel holders acts as the screen mode: both GONE is full-screen playback and both
 * VISIBLE is browsing, while the settings holder is shown over them on request. Key handling and
 * callbacks switch that visibility and set the isCategoryFocused and isChannelFocused flags on the
 * fragments, and the menu key reads those flags to decide which dialog to open. Dialog choices are
 * written to AppPreferences, to Realm or MatrixDb, or sent through CommonApi, and API results come
 * back through onChannelSuccess, which branches on the status code. Digit keys build a channel
 * number in an on-screen overlay and resolve it against the Realm channel store after two chained
 * delays.
 */
package com.belnevio.iptv.movies;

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

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity registers itself as the listener for the category and channel fragments, and it
 * implements IChannel so that CommonApi calls made with this activity as context report back
 * through onChannelSuccess. Most handlers read or change the holder visibility and fragment focus
 * flags, so a change to one handler's mode checks usually needs matching changes in
 * dispatchKeyEvent and onBackPressed.
 */
public class MoviesActivityNew extends FragmentActivity implements CategoryFragment.OnCategoryFragmentInteractionListener,
        MoviesChannelsFragment.OnFragmentInteractionListener, MoviesChannelsFragment.OnChannelsKeyListener, VideoFragment.OnFragmentInteractionListener,
        IChannel, NewSettingsFragment.OnSettingsFragmentInteractionListener {


    /**
     * The four fragment fields are filled by the lazy getters called from onCreate. Later handlers
     * use the fields directly rather than the getters, so they depend on onCreate having run
     * first.
     */
    private CategoryFragment categoryFragment;
    private MoviesChannelsFragment channelsFragment;
    private VideoFragment videoFragment;
    private NewSettingsFragment settingsFragment;

    /**
     * These containers hold the fragments, and their visibility is the mode state that
     * dispatchKeyEvent, onBackPressed and remoteMenuKey test. Category and channel are always
     * shown or hidden together through hideShowChannelandCategory or onLongClick.
     */
    FrameLayout categoryHolder, channelsHolder, videoHolder, settingsHolder;

    protected AppPreferences appPreferences;
    /**
     * Set only in onCategorySelected and null until the first category is picked. remoteMenuKey
     * passes it to lockedCategoryPasswordCheck when the locked category is focused.
     */
    private TvCategory tvCategory;

    AudioManager audio;

    private TextView tvChannelNumberChange;
    /**
     * Digits typed so far for a direct channel change. It is appended to in
     * setTvChannelNumberChange and reset to empty only in clearNumberChange.
     */
    private String mNumber = "";
    private Handler handlerTemp, handlerChannelNumber;
    /**
     * True from the moment changeChannelByNumber schedules a lookup until clearNumberChange runs.
     * While it is true, timers that fire from setTvChannelNumberChange do not schedule another
     * lookup.
     */
    boolean inProgressCNC = false;
    /**
     * One-shot flag for the DPAD_DOWN branch that selects the default first category. After it
     * fires once, that branch never runs again for the life of this activity.
     */
    private boolean isFirstTime = true;
    /**
     * Item order here is the index order that the switch in showSettingsMenu handles: 0 opens the
     * channel options, 1 opens the player chooser and 2 shows the settings overlay.
     */
    String[] settings = {"Manage Channel", "Media Player", "Settings"};
    /**
     * URI of the stream last passed to videoFragment. If the same URI is selected again,
     * onFragmentInteraction treats it as a request to go full screen instead of restarting the
     * stream. The Enter handler also reads it to tell whether anything has been played yet.
     */
    private String existingUrl = "";
    /**
     * Armed by onBackPressed in full-screen mode and cleared by a delayed runnable 2500 ms later.
     * A back press while it is true finishes the activity.
     */
    boolean doubleBackToExitPressedOnce = false;


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.d_activity_movies);

        appPreferences = DragonApplication.getInstance().getPreferences();
        appPreferences.setAuthToken("empire","empireapi");

        audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // All four fragments are added in one transaction. Each getter builds its fragment on
        // first call, and only the category and channel getters register this activity as the
        // listener.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.categoryHolder, getCategoryFragment());
        fragmentTransaction.add(R.id.channelsHolder, getChannelsFragment());
        fragmentTransaction.add(R.id.videoHolder, getVideoFragment());
        fragmentTransaction.add(R.id.settingsHolder, getSettingsFragment());
        fragmentTransaction.commit();

        // The holders are looked up after the transaction is set up, and settings starts hidden.
        // The first screen is therefore browse mode, with the category and channel lists visible
        // next to the video.
        categoryHolder = findViewById(R.id.categoryHolder);
        channelsHolder = findViewById(R.id.channelsHolder);
        videoHolder = findViewById(R.id.videoHolder);
        settingsHolder = findViewById(R.id.settingsHolder);
        settingsHolder.setVisibility(View.GONE);

        tvChannelNumberChange = findViewById(R.id.tvChannelNumberChange);

        RealmController.getInstance().getAllChannelLanguages();

        // The toast shows the total channel count from RealmController at startup, so it reflects
        // whatever data was stored before this activity opened.
        Toast.makeText(this, " (" + RealmController.getInstance().getTotalChannelCount() + " channels has been loaded)", Toast.LENGTH_SHORT).show();
    }


    /**
     * The instance is created only once per activity object. Later calls return the same fragment,
     * so the listener registration inside the block is also done only once.
     */
    private CategoryFragment getCategoryFragment() {
        if (categoryFragment == null) {
            categoryFragment = (CategoryFragment) CategoryFragment.instantiate(this, CategoryFragment.class.getCanonicalName());
            categoryFragment.setmListener(this);
        }
        return categoryFragment;
    }

    public MoviesChannelsFragment getChannelsFragment() {
        if (channelsFragment == null) {
            channelsFragment = (MoviesChannelsFragment) MoviesChannelsFragment.instantiate(this, MoviesChannelsFragment.class.getCanonicalName());
            channelsFragment.setmListener(this);
        }
        return channelsFragment;
    }

    /**
     * Unlike the category and channel getters, this getter and the settings getter do not call
     * setmListener.
     */
    public VideoFragment getVideoFragment() {
        if (videoFragment == null) {
            videoFragment = (VideoFragment) VideoFragment.instantiate(this, VideoFragment.class.getCanonicalName());
        }
        return videoFragment;
    }

    public NewSettingsFragment getSettingsFragment() {
        if (settingsFragment == null) {
            settingsFragment = (NewSettingsFragment) NewSettingsFragment.instantiate(this, NewSettingsFragment.class.getCanonicalName());
        }
        return settingsFragment;
    }

    /**
     * Focus moves to the category holder before the channel fragment is told the new category, so
     * the channel list refreshes without taking focus. The false flag is the unlocked path;
     * lockedCategoryPasswordCheck passes true after the password matches. Both fragments then
     * reapply the selector color from preferences.
     */
    @Override
    public void onCategorySelected(TvCategory item) {
        channelsHolder.clearFocus();
        categoryHolder.requestFocus();

        tvCategory = item;
        channelsFragment.setTvCategory(item, false);
        categoryFragment.setSelectorColor();
        channelsFragment.setSelectorColor();

    }

    /**
     * Two taps on the same stream give full screen. For example, the first selection of URI u1
     * finds existingUrl empty, stores u1 and starts it in videoFragment. Selecting u1 again
     * matches, so both lists are hidden and the bottom layout is set to 0. Selecting u2 afterwards
     * replaces existingUrl and starts u2.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onFragmentInteraction(Uri uri, String categoryId, boolean isFromFull, String streamName, String streamId, String streamIcon, int position) {

        System.out.println(existingUrl + " FullScreen Mode MMMMMM " + uri.toString());

        // The isEmpty test keeps the very first selection out of the full-screen branch. The
        // comparison ignores case, so URIs that differ only in letter case count as the same
        // stream.
        if (!existingUrl.isEmpty() && existingUrl.equalsIgnoreCase(uri.toString())) {
            categoryHolder.setVisibility(View.GONE);
            channelsHolder.setVisibility(View.GONE);
            videoFragment.setBottomLayout(0);

        } else {

            System.out.println(" FullScreen Mode MMMMMM 222 ");

            existingUrl = uri.toString();

            videoFragment.setTvStreamId(uri.toString(), streamName, streamIcon, position);
        }
    }

    @Override
    public void onChannelSelect(Uri uri, String streamId, boolean isFromFull) {

    }


    /**
     * A long press on a channel opens the same three-item menu that the menu key opens in
     * full-screen mode.
     */
    @Override
    public void onChannelLongPress() {
        showSettingsMenu();
    }

    @Override
    public void onSettingsFragmentInteraction(Uri uri) {

    }

    @Override
    public void onRefreshChannelList() {
        refreshChannelList();
    }

    /**
     * Focus is cleared from the category and video holders first, so that the channel list's focus
     * request is not overridden by a view that still holds focus.
     */
    public void refreshChannelList() {
        categoryHolder.clearFocus();
        videoHolder.clearFocus();
        channelsFragment.requestListFocus();
    }

    /**
     * Focus goes to the channel list only when both lists are visible and the focused view is not
     * the category ListView. In every other case, including when nothing in the window has focus,
     * the video holder receives focus.
     */
    @Override
    public void requestChannelListFocus() {

        if (getCurrentFocus() != null) {
            if (getCurrentFocus().getId() != R.id.categoryLV &&
                    categoryHolder.getVisibility() == View.VISIBLE &&
                    channelsHolder.getVisibility() == View.VISIBLE) {
                channelsFragment.requestListFocus();
            } else {
                videoHolder.requestFocus();
            }
        } else {
            videoHolder.requestFocus();
        }
    }

    /**
     * Shows both lists again without touching the settings holder or the focus flags.
     */
    @Override
    public void onLongClick() {
        categoryHolder.setVisibility(View.VISIBLE);
        channelsHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChannelsLeftKeyPress() {
        categoryFragment.goToLastSelected();
    }

    /**
     * Always changes both holders together, which keeps the rule that category and channel share
     * one visibility state.
     */
    private void hideShowChannelandCategory(int visibility) {
        System.out.println(" TEST HIDDE");
        categoryHolder.setVisibility(visibility);
        channelsHolder.setVisibility(visibility);
    }

    /**
     * Only ACTION_DOWN events are examined; key-up and other actions go straight to the
     * superclass. In the branches that return false without calling super, the key is not passed
     * on to the focused view, so the activity's own action is the only effect.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (event.getKeyCode()) {
                // The up branch acts only when all three holders are GONE, and the direction
                // argument 1 is passed with the channel fragment's current category id. Because it
                // ends with break rather than return, the event still reaches
                // super.dispatchKeyEvent afterwards.
                case KeyEvent.KEYCODE_DPAD_UP:

                    // In full screen the up key switches to the next channel
                    if (categoryHolder.getVisibility() == View.GONE &&
                            channelsHolder.getVisibility() == View.GONE &&
                            settingsHolder.getVisibility() == View.GONE) {
                        channelsFragment.onChannelChangeUpDown(1, channelsFragment.clickedCategoryId);
                        videoFragment.setBottomLayout(0);
                    }
                    break;

                // Any down press while the channel list is not focused marks the category list as
                // focused. That flag is what remoteMenuKey reads later.
                case KeyEvent.KEYCODE_DPAD_DOWN:

                    if (!channelsFragment.isChannelFocused) {
                        categoryFragment.isCategoryFocused = true;
                    }


                    // In full screen, down steps the channel with direction 0, resets the bottom
                    // layout and consumes the key. In browse mode, the first down press while the
                    // channel list is not at its last size selects the default first category
                    // once, and then the key is passed on as usual.
                    if (categoryHolder.getVisibility() == View.GONE &&
                            channelsHolder.getVisibility() == View.GONE &&
                            settingsHolder.getVisibility() == View.GONE) {
                        channelsFragment.onChannelChangeUpDown(0, channelsFragment.clickedCategoryId);
                        videoFragment.setBottomLayout(0);
                        return false;
                    } else if (categoryHolder.getVisibility() == View.VISIBLE &&
                            channelsHolder.getVisibility() == View.VISIBLE) {
                        if (!channelsFragment.isLastSize() && isFirstTime) {
                            categoryFragment.setDefaultFirstCategory();
                            isFirstTime = false;
                            return super.dispatchKeyEvent(event);
                        }
                    }


                    return super.dispatchKeyEvent(event);


                // With either list shown, left moves focus logic to the category side and lets the
                // view system move focus. In full screen, left lowers STREAM_MUSIC by one step
                // with the system volume UI shown, and the key is consumed.
                case KeyEvent.KEYCODE_DPAD_LEFT:

                    if (categoryHolder.isShown() || channelsHolder.isShown()) {
                        categoryFragment.isCategoryFocused = true;
                        channelsFragment.isChannelFocused = false;
                        return super.dispatchKeyEvent(event);
                    }


                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, -1, AudioManager.FLAG_SHOW_UI);
                    return false;

                // The order of checks matters. An open settings overlay is closed first, and the
                // key is consumed. Next, with a list shown, focus logic moves to the channel side.
                // Only in full screen does right raise STREAM_MUSIC by one step.
                case KeyEvent.KEYCODE_DPAD_RIGHT:

                    if (settingsHolder.getVisibility() == View.VISIBLE) {
                        settingsHolder.setVisibility(View.GONE);
                        return false;
                    }

                    if (categoryHolder.isShown() || channelsHolder.isShown()) {
                        categoryFragment.isCategoryFocused = false;
                        channelsFragment.isChannelFocused = true;
                        return super.dispatchKeyEvent(event);
                    }

                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, 1, AudioManager.FLAG_SHOW_UI);
                    return false;

                // The menu key runs remoteMenuKey and then falls out of the switch, so the event
                // is still passed to super.
                case KeyEvent.KEYCODE_MENU:
                    remoteMenuKey();
                    break;

                // Each digit key adds one character to the pending channel number. The event is
                // also passed to super after the break.
                case KeyEvent.KEYCODE_0: //0
                    setTvChannelNumberChange("0");
                    break;
                case KeyEvent.KEYCODE_1: //1
                    setTvChannelNumberChange("1");
                    break;
                case KeyEvent.KEYCODE_2: //2
                    setTvChannelNumberChange("2");
                    break;

                case KeyEvent.KEYCODE_3: //3
                    setTvChannelNumberChange("3");
                    break;
                case KeyEvent.KEYCODE_4: //4
                    setTvChannelNumberChange("4");
                    break;
                case KeyEvent.KEYCODE_5: //5
                    setTvChannelNumberChange("5");
                    break;
                case KeyEvent.KEYCODE_6: //6
                    setTvChannelNumberChange("6");
                    break;
                case KeyEvent.KEYCODE_7: //7
                    setTvChannelNumberChange("7");
                    break;
                case KeyEvent.KEYCODE_8: //8
                    setTvChannelNumberChange("8");
                    break;
                case KeyEvent.KEYCODE_9: //9
                    setTvChannelNumberChange("9");
                    break;

                // Enter and center share one handler with three cases. In full screen with no
                // bottom layout and no settings, the lists are shown and focused on the viewed
                // channel. In browse mode after a stream has played, only a log line is written
                // and the key goes to super, so the focused list item handles the click. In full
                // screen with the bottom layout visible, the channel list is synced from the full
                // view and the lists are shown; this case does not test the settings holder.
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_DPAD_CENTER:

                    if (categoryHolder.getVisibility() == View.GONE &&
                            channelsHolder.getVisibility() == View.GONE &&
                            !videoFragment.getBottomLayoutVisibility() &&
                            settingsHolder.getVisibility() == View.GONE) {

                        hideShowChannelandCategory(View.VISIBLE);
                        requestChannelListFocus();
                        setViewedChannelChecked();
                        return false;

                    } else if (categoryHolder.getVisibility() == View.VISIBLE &&
                            channelsHolder.getVisibility() == View.VISIBLE &&
                            !existingUrl.isEmpty()) {
                        System.out.println(" FullScreen Mode MMMMMM 333 ");
                    } else if (categoryHolder.getVisibility() == View.GONE &&
                            channelsHolder.getVisibility() == View.GONE &&
                            videoFragment.getBottomLayoutVisibility()) {
                        channelsFragment.setViewedChannelCheckedFromFullView();
                        hideShowChannelandCategory(View.VISIBLE);
                        return false;
                    }

                    return super.dispatchKeyEvent(event);

            }

            return super.dispatchKeyEvent(event);
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * A NullPointerException thrown while marking the viewed channel is caught and printed, so the
     * Enter handler still returns and the lists stay shown.
     */
    public void setViewedChannelChecked() {
        try {
            channelsFragment.setViewedChannelChecked();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * In full screen the menu key always opens the settings menu. In browse mode, the category
     * flag is checked before the channel flag, and the category type picks the dialog: recent
     * opens clear history, all opens the channel update, and locked asks for the parental
     * password. When neither flag is set, nothing happens.
     */
    private void remoteMenuKey() {
        if (categoryHolder.getVisibility() == View.GONE && channelsHolder.getVisibility() == View.GONE) {
            showSettingsMenu();
            return;
        }

        if (categoryFragment.isCategoryFocused) {
            if (categoryFragment.checkRecentCategory())
                clearRecentHistory();
            else if (categoryFragment.checkAllCategory())
                updateChannels();
            else if (categoryFragment.checkLockedChannels())
                lockedCategoryPasswordCheck(tvCategory);

        } else if (channelsFragment.isChannelFocused) {
            chooseFavsOrLock();
        }
    }

    /**
     * Moving right from the category list clears the category flag and selects the first channel
     * in the channel list. The channel flag itself is set in dispatchKeyEvent's right branch.
     */
    @Override
    public void onCategoryRightKeyPress() {
        System.out.println(" Right click 1 ");
        categoryFragment.isCategoryFocused = false;
        channelsFragment.setDefaultFirstChannel();

    }

    /**
     * With settings open, the overlay closes only if the settings fragment's onBackPressed returns
     * true. Otherwise there are two steps. From browse mode, back hides the lists. From full
     * screen, back arms the exit flag for 2500 ms with a toast, and a second back inside that
     * window finishes the activity. The flag check comes before the mode check, so any back press
     * within those 2.5 s exits, even if the lists were shown again in between.
     */
    @Override
    public void onBackPressed() {

        if (settingsHolder.getVisibility() == View.VISIBLE) {
            if (settingsFragment.onBackPressed()) {
                settingsHolder.setVisibility(View.GONE);
            }
        } else {

            if (doubleBackToExitPressedOnce) {
                finish();
                return;
            }

            if (categoryHolder.getVisibility() == View.GONE && channelsHolder.getVisibility() == View.GONE) {

                hideShowChannelandCategory(View.GONE);
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Press the return button again to exit the app", Toast.LENGTH_SHORT).show();
                // The Handler is created on the main thread, so the runnable that clears the flag
                // runs on the UI thread after 2500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2500);

            } else if (categoryHolder.getVisibility() == View.VISIBLE && channelsHolder.getVisibility() == View.VISIBLE) {
                hideShowChannelandCategory(View.GONE);
            }
        }
    }

    /**
     * Each digit is appended to mNumber and shown in the overlay, and a fresh 2000 ms timer
     * replaces the pending one. When that timer fires, changeChannelByNumber waits another 2000 ms
     * before the lookup, so the number is read about 4 s after the last key. For example, pressing
     * 1 and then 2 within 2 s looks up "12". inProgressCNC keeps a second lookup from being scheduled while
     * one is pending. Digits typed during that wait are still appended and are part of the number
     * that gets read.
     */
    private void setTvChannelNumberChange(String number) {
        if (handlerTemp != null)
            handlerTemp.removeCallbacksAndMessages(null);
        this.mNumber += number;
        this.tvChannelNumberChange.setText(mNumber);
        this.tvChannelNumberChange.setVisibility(View.VISIBLE);
        tvChannelNumberChange.requestFocus();


        handlerTemp = new android.os.Handler();
        handlerTemp.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!inProgressCNC)
                    changeChannelByNumber();
            }
        }, 2000);
    }

    /**
     * The flag is set before the second delay is posted, so timers from setTvChannelNumberChange
     * that fire during the extra 2000 ms see it and do not start a second lookup.
     */
    private void changeChannelByNumber() {
        this.inProgressCNC = true;

        this.handlerChannelNumber = new android.os.Handler();
        this.handlerChannelNumber.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mNumber.equals("")) {
                    // mNumber holds only digits, as many as were typed. Parsing drops leading
                    // zeros, so "007" is looked up as "7".
                    BigInteger channelNumber = new BigInteger(mNumber);

                    // A number resolves to a channel only if two checks pass. A channel must exist
                    // with that id, and its category must be of the live type. Both kinds of miss
                    // show the same toast and clear the entry.
                    TvChannel channel = RealmController.getInstance().getChannelsByChannelId(String.valueOf(channelNumber));
                    if (channel != null) {
                        boolean status = RealmController.getInstance().isCategoryTypeSame(channel.getStream_category_id(), AppConstants.PREF_live);
                        if (status) {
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
                    clearNumberChange();
                }
            }
        }, 2000);
    }

    /**
     * Every live channel is copied into a list and compared by stream id as a string. For each
     * channel whose id equals num, its stream name is shown in a toast. Because the caller passes
     * the BigInteger form, an input of "007" is compared as "7". The entry state is cleared
     * afterwards whether or not anything matched.
     */
    private void loadNumberChannelList(String num) {

        List<TvChannel> mList = new ArrayList<>();
        mList.addAll(RealmController.getInstance().getAllChannelsByCategoryType(AppConstants.PREF_live));

        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getStream_id().equals(num)) {
                Toast.makeText(this, " " + mList.get(i).getStream_name(), Toast.LENGTH_SHORT).show();
            }
        }

        clearNumberChange();
    }

    /**
     * Hiding the overlay, emptying mNumber and clearing inProgressCNC together return digit entry
     * to its starting state. The next digit then begins a new number and can schedule a new
     * lookup.
     */
    private void clearNumberChange() {

        tvChannelNumberChange.setVisibility(View.GONE);
        tvChannelNumberChange.clearFocus();
        mNumber = "";
        inProgressCNC = false;
    }

    /**
     * This works on the channel held by MatrixSingleton, not on the focused list channel. The
     * message is chosen by checking the singleton's favChannelIds, while addRemoveFavs decides add
     * or remove by checking Realm.
     */
    public void keyMenu() {

        String message;
        if (MatrixSingleton.getInstance().favChannelIds.contains(MatrixSingleton.getInstance().getTvChannel().getStream_id())) {
            message = StringUtil.formatValue(MatrixSingleton.getInstance().getTvChannel().getStream_name(), R.string.remove_favorite, this);
        } else {
            message = StringUtil.formatValue(MatrixSingleton.getInstance().getTvChannel().getStream_name(), R.string.set_as_favorite, this);
        }

        new android.app.AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(R.string.title_Favorites)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_button_text_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addRemoveFavs(MatrixSingleton.getInstance().getTvChannel());
                            }
                        })
                .setNegativeButton(R.string.dialog_button_text_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    /**
     * The add or remove direction comes from the Realm lock record at call time. The status code
     * sent with the request is the one onChannelSuccess later branches on.
     */
    public void addRemoveLocked(TvChannel tvChannel) {
        if (RealmController.getInstance().checkLockedExist(tvChannel.getStream_id())) {
            CommonApi.removeLockedChannelsApi(this, AppConstants.CodeRemoveLocked, tvChannel.getStream_id());
        } else {
            CommonApi.addLockedChannelsApi(this, AppConstants.CodeAddLocked, tvChannel.getStream_id());
        }
    }

    public void addRemoveFavs(TvChannel tvChannel) {
        if (RealmController.getInstance().checkFavoriteExist(tvChannel.getStream_id())) {
            CommonApi.removeFavoriteChannelsApi(this, AppConstants.CodeRemoveFavorite, tvChannel.getStream_id());
        } else {
            CommonApi.addFavoriteChannelsApi(this, AppConstants.CodeAddFavorite, tvChannel.getStream_id());
        }
    }

    /**
     * Results are matched by status code. The remove branches also require response to be true,
     * while the add and other branches run regardless of response. The Realm updates and lock
     * refreshes use the channel that is focused when the result arrives, not the one focused when
     * the request was sent.
     */
    @Override
    public void onChannelSuccess(boolean response, int statusCode) {

        DialogUtil.hideLoading();

        if (statusCode == AppConstants.CodeFavorite) {
            Toast.makeText(this, getResources().getString(R.string.favorite_updated_successfully), Toast.LENGTH_SHORT).show();
            refreshChannelList();
            // The favorite flag "1" or "0" is written to Realm after the list refresh. This is the
            // local record that checkFavoriteExist reads for the next toggle.
            RealmController.getInstance().updateFavorite("1", channelsFragment.currentFocusedChannel().getStream_id());
        } else if (statusCode == AppConstants.CodeRemoveFavorite && response) {
            Toast.makeText(this, getResources().getString(R.string.favorite_updated_successfully), Toast.LENGTH_SHORT).show();
            refreshChannelList();
            RealmController.getInstance().updateFavorite("0", channelsFragment.currentFocusedChannel().getStream_id());
        } else if (statusCode == AppConstants.CodeAddLocked) {
            Toast.makeText(this, getResources().getString(R.string.locked_updated_successfully), Toast.LENGTH_SHORT).show();
            channelsFragment.refreshAfterLock(channelsFragment.currentFocusedChannel(), true);
        } else if (statusCode == AppConstants.CodeRemoveLocked && response) {
            Toast.makeText(this, getResources().getString(R.string.locked_updated_successfully), Toast.LENGTH_SHORT).show();
            channelsFragment.refreshAfterLock(channelsFragment.currentFocusedChannel(), false);
        } else if (statusCode == 0) {
            refreshChannelList();
            channelsFragment.notifyFavsDataSetChanged();
        } else if (statusCode == AppConstants.CodeAddDeleted) {
            refreshChannelList();
            channelsFragment.refreshAfterLock(channelsFragment.currentFocusedChannel(), false);
        } else if (statusCode == AppConstants.CodeRemoveDeleted) {
            restoreApiCall();
        } else if (statusCode == AppConstants.CodeParental) {
            restoreApiCall();
        } else if (statusCode == AppConstants.CodeRestoreCode) {
            Toast.makeText(this, " Channels Updated Successfully ", Toast.LENGTH_SHORT).show();
            new InsertingDataAsync(this, statusCode, new AsyncResponse() {
                @Override
                public void onTaskCompleted() {

                    DialogUtil.hideLoading();
                    Intent intent = new Intent(MoviesActivityNew.this, MoviesActivityNew.class);
                    finish();
                    startActivity(intent);
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * The delete runs as a synchronous Realm transaction on the controller's Realm, and deleteAll
     * removes every object type, categories included. The restore request that follows sends the
     * MAC, serial number and unique device id read from preferences.
     */
    private void restoreApiCall() {

        RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(TvCategory.class);
                realm.deleteAll();
            }
        });

        CommonApi.restoreCodeApi(this, appPreferences.getStringValue(AppConstants.PREF_mMac), appPreferences.getStringValue(AppConstants.PREF_mSerialNo), appPreferences.getStringValue(AppConstants.PREF_mUniqueDeviceId), appPreferences);

    }

    /**
     * On confirmation, the recent entries are removed from MatrixDb, the channel fragment redraws
     * its recent view, and focus returns to the last selected category. Cancel only dismisses.
     */
    private void clearRecentHistory() {

        new android.app.AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(R.string.title_Recent_Channels)
                .setMessage(getString(R.string.clear_recent_history))
                .setPositiveButton(R.string.dialog_button_text_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MatrixDb.getInstance().deleteRecentData();
                                Toast.makeText(MoviesActivityNew.this, "Recent History Cleared", Toast.LENGTH_SHORT).show();
                                channelsFragment.updateRecentChannelsView();
                                categoryFragment.goToLastSelected();
                            }
                        })
                .setNegativeButton(R.string.dialog_button_text_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();
    }

    /**
     * The confirmation comes before restoreApiCall because that call empties the whole local Realm
     * before asking for new data.
     */
    private void updateChannels() {

        new android.app.AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(R.string.settings_Update_Channels_List)
                .setMessage(getString(R.string.update_channels))
                .setPositiveButton(R.string.dialog_button_text_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                restoreApiCall();

                            }
                        })
                .setNegativeButton(R.string.dialog_button_text_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .create()
                .show();

    }

    /**
     * Both labels reflect the focused channel's current Realm state, so the first two items read
     * as either set or remove. Item 3 stores the startup channel in MatrixDb at once, with no
     * confirmation.
     */
    private void chooseFavsOrLock() {

        String favText, lockText;

        if (RealmController.getInstance().checkFavoriteExist(channelsFragment.currentFocusedChannel().getStream_id())) {
            favText = getResources().getString(R.string.title_Remove_Favorites);
        } else {
            favText = getResources().getString(R.string.title_SetAs_Favorites);
        }

        if (RealmController.getInstance().checkLockedExist(channelsFragment.currentFocusedChannel().getStream_id())) {
            lockText = getResources().getString(R.string.title_Remove_Locked);
        } else {
            lockText = getResources().getString(R.string.title_SetAs_Locked);
        }

        // This local array hides the field of the same name within this method. Its indices 0 to 3
        // match the cases of the switch below.
        String[] settings = {favText, lockText, "Delete Channel", "Set as StartupChannel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));

        builder.setTitle("Pick a Option");
        builder.setItems(settings, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {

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
                        MatrixDb.getInstance().insertStartupChannel(channelsFragment.currentFocusedChannel());
                        break;
                }
            }
        });

        builder.show();

    }

    /**
     * Both buttons end the same way. The channel flag is set, the category flag is cleared and
     * focus is put back on the channel list, so the menu key keeps acting on channels. Cancel also
     * re-marks the focused channel as checked.
     */
    private void addFavsFromChannelList() {

        String message;
        if (RealmController.getInstance().checkFavoriteExist(channelsFragment.currentFocusedChannel().getStream_id())) {
            message = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.remove_favorite, this);
        } else {
            message = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.set_as_favorite, this);
        }

        new android.app.AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(R.string.title_Favorites)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_button_text_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addRemoveFavs(channelsFragment.currentFocusedChannel());
                                channelsFragment.isChannelFocused = true;
                                categoryFragment.isCategoryFocused = false;
                                categoryHolder.clearFocus();
                                channelsHolder.requestFocus();
                                channelsFragment.requestListFocus();

                            }
                        })
                .setNegativeButton(R.string.dialog_button_text_cancel,
                        new DialogInterface.OnClickListener() {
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
                        })
                .create()
                .show();
    }

    /**
     * The same pattern as the favorites confirmation, but for locks. The message and the later add
     * or remove are both based on checkLockedExist for the channel focused when the dialog opened
     * and when Yes is pressed.
     */
    private void addLockedFromChannelList() {

        String message;
        if (RealmController.getInstance().checkLockedExist(channelsFragment.currentFocusedChannel().getStream_id())) {
            message = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.remove_locked, this);
        } else {
            message = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.set_as_locked, this);
        }

        new android.app.AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(R.string.title_Locked)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_button_text_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                addRemoveLocked(channelsFragment.currentFocusedChannel());
                                channelsFragment.isChannelFocused = true;
                                categoryFragment.isCategoryFocused = false;
                                categoryHolder.clearFocus();
                                channelsHolder.requestFocus();
                                channelsFragment.requestListFocus();
                            }
                        })
                .setNegativeButton(R.string.dialog_button_text_cancel,
                        new DialogInterface.OnClickListener() {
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
                        })
                .create()
                .show();
    }

    /**
     * There is no toggle here; the dialog only offers to add the channel to the deleted list. The
     * result is handled in onChannelSuccess under CodeAddDeleted, which refreshes the list.
     */
    private void addToDeletedChannel() {

        String message = StringUtil.formatValue(channelsFragment.currentFocusedChannel().getStream_name(), R.string.add_deleted, this);

        new android.app.AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(R.string.title_deleted)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_button_text_yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                CommonApi.addToDeletedChannelsApi(MoviesActivityNew.this, AppConstants.CodeAddDeleted, channelsFragment.currentFocusedChannel().getStream_id());
                                channelsFragment.isChannelFocused = true;
                                categoryFragment.isCategoryFocused = false;
                                categoryHolder.clearFocus();
                                channelsHolder.requestFocus();
                                channelsFragment.requestListFocus();

                            }
                        })
                .setNegativeButton(R.string.dialog_button_text_cancel,
                        new DialogInterface.OnClickListener() {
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
                        })
                .create()
                .show();
    }

    /**
     * Each theme index writes three preferences: the list selector drawable, the header color and
     * the dialog style. For example, index 5 stores list_item_red, red and alert_red. The index
     * itself is stored so the same entry is preselected next time. Dialogs built after this read
     * the new style, because every builder here reads PREF_AlertDialogTheme when it is created.
     */
    public void showThemeMenu() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));

        builder.setTitle("Pick a Option");
        builder.setSingleChoiceItems(getResources().getTextArray(R.array.themes), appPreferences.getIntValue("PREF_LiveTvSelectorColorPosition"),
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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

                        // The position is stored after the switch, so an index outside 0 to 5
                        // still updates the position while leaving the three theme values
                        // unchanged. The three fragments then recolor at once, while the dialog
                        // stays open.
                        appPreferences.setValueInt("PREF_LiveTvSelectorColorPosition", which);
                        categoryFragment.setSelectorColor();
                        channelsFragment.setSelectorColor();
                        settingsFragment.setSelectorColor(true);
                    }
                }
        );

        builder.show();

    }

    /**
     * Index 0, 1 or 2 stores the standard, medium or large size constant, and the position is
     * saved for preselection. The category, channel and settings fragments then refresh their text
     * at once.
     */
    public void showTextSizeMenu() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));

        builder.setTitle("Pick a Option");
        builder.setSingleChoiceItems(getResources().getTextArray(R.array.TextSize), appPreferences.getIntValue("PREF_TextSizePosition"),
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
                }
        );

        builder.show();

    }

    /**
     * Four entries map to the four info-bar timeout constants from AppConstants, in list order.
     * The chosen index is saved separately so the dialog opens on the current choice.
     */
    public void showOSDTimeoutMenu() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));
        builder.setTitle("Pick a Option");
        builder.setSingleChoiceItems(getResources().getTextArray(R.array.OSDTimeout), appPreferences.getIntValue("PREF_OSDTimeOutPostion"),
                new DialogInterface.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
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
                        // The key is spelled as written because the same key is read back above
                        // to preselect the entry.
                        appPreferences.setValueInt("PREF_OSDTimeOutPostion", which);

                    }
                }
        );

        builder.show();

    }

    /**
     * Unlike the other menus, this one uses setItems, so a click closes the dialog. The index
     * selects an age string; for example, index 3 stores "16". The new settings are then sent to
     * the server through updateParentalSettingsApi.
     */
    public void showParentalAges() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));

        builder.setTitle("Pick a Option");
        builder.setItems(getResources().getTextArray(R.array.ParentalAges),
                new DialogInterface.OnClickListener() {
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

                        CommonApi.updateParentalSettingsApi(MoviesActivityNew.this);
                    }
                }

        );

        builder.show();

    }

    /**
     * The fragment's native flag is cleared before playback starts, so that playExoplayer runs
     * with the flag already false.
     */
    public void playExoPlayer() {

        videoFragment.isNativePlayer = false;
        videoFragment.playExoplayer();

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void playNativePlayer() {
        videoFragment.isNativePlayer = true;
        videoFragment.playVideoInNativePlayer();
    }

    /**
     * VLC playback is started with the streaming URL of the channel held by MatrixSingleton, not
     * with existingUrl.
     */
    public void playVLCPlayer() {
        videoFragment.isVLCPlayer = true;
        videoFragment.initializeConePlayer(MatrixSingleton.getInstance().getTvChannel().getStreaming_url());
    }

    /**
     * The input is trimmed before both the length check and the save. For example, "  abc "
     * becomes "abc", which has only 3 characters and is rejected with a toast. "1234" is stored as
     * parental_password and then sent with updateParentalSettingsApi.
     */
    public void changeParentalPassword() {

        final EditText taskEditText = new EditText(this);
        taskEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        taskEditText.setMaxLines(1);

        new AlertDialog.Builder(this,appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(getString(R.string.app_name))
                .setMessage("Enter New Password")
                .setView(taskEditText)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (taskEditText.getText().toString().trim().length() >= 4) {
                            appPreferences.setValue("parental_password", taskEditText.getText().toString().trim());
                            CommonApi.updateParentalSettingsApi(MoviesActivityNew.this);
                        } else {
                            Toast.makeText(MoviesActivityNew.this, " Password is not valid!!! Atleast it should have 4 characters", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();

    }

    /**
     * Input is numeric and masked. The trimmed text is compared exactly with the stored
     * parental_password, and a mismatch shows a toast.
     */
    public void parentalPasswordCheck() {

        final EditText taskEditText = new EditText(this);
        taskEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        taskEditText.setRawInputType(Configuration.KEYBOARD_12KEY);
        taskEditText.setSingleLine(true);
        taskEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        taskEditText.setMaxLines(1);

        new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
                .setTitle(getString(R.string.app_name))
                .setMessage("Enter Parental Password")
                .setView(taskEditText)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (!appPreferences.getStringValue("parental_password").equals(taskEditText.getText().toString().trim())) {
                            Toast.makeText(MoviesActivityNew.this, " Password is Wrong!!! ", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();

    }

    /**
     * The parameter hides the field of the same name; remoteMenuKey passes that field in. On a
     * match, focus moves to the category holder and the category opens with the unlocked flag
     * true. On a mismatch only a toast is shown.
     */
    public void lockedCategoryPasswordCheck(TvCategory tvCategory) {

        final EditText taskEditText = new EditText(this);
        taskEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        taskEditText.setMaxLines(1);

        new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"))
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
                            Toast.makeText(MoviesActivityNew.this, " Password is Wrong!!! ", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .create()
                .show();

    }

    /**
     * Item 1 picks the chooser by AppConstants.categoryType: the radio type gets the two-entry
     * list and any other type gets three entries. Item 2 takes focus from the video and hands it
     * to the settings overlay before restarting the settings fragment.
     */
    private void showSettingsMenu() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));

        builder.setTitle("Pick a Option");
        builder.setItems(settings, new DialogInterface.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        chooseFavsOrLock();
                        break;
                    case 1:

                        if (AppConstants.categoryType.equals(AppConstants.PREF_radio)) {
                            selectRadioPlayer(false);
                        } else {
                            selectPlayer(false);
                        }
                        break;
                    case 2:

                        videoHolder.clearFocus();
                        settingsHolder.setVisibility(View.VISIBLE);
                        settingsHolder.setFocusable(true);
                        settingsHolder.requestFocus();
                        settingsFragment.reStartSettings();

                        break;
                }
            }
        });
        builder.show();

    }

    /**
     * These fields are shared between each chooser and its dialog callbacks. The OK flags are
     * reset when a dialog opens, and the positions keep the last item tapped across calls.
     */
    boolean isClickedOk = false;
    int checkedPosition = -1;
    boolean isRadioClickedOk = false;
    int radioCheckedPosition = -1;

    /**
     * A tap on an item writes the player value at once: index 0 stores 5000, 1 stores 5001 and 2
     * stores 5095. OK then reads the value back. Without permanent selection it starts the
     * matching player, so index 2 followed by OK calls playVLCPlayer. With permanent selection it
     * stores checkedPosition as the preselected index.
     */
    public boolean selectPlayer(final boolean isPermanentSelection) {

        isClickedOk = false;
        String[] list = {"Exo playerPopup", "Native Player", "VLC Player"};
        int checkedItem = appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYERPostion);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));

        builder.setTitle("Manage Player");
        builder.setSingleChoiceItems(list, checkedItem, new DialogInterface.OnClickListener() {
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
                    // If OK is pressed without tapping an item, checkedPosition keeps its value
                    // from an earlier dialog, or -1 the first time, and that value is what gets
                    // stored.
                    appPreferences.setValueInt(AppConstants.PREF_AUDIO_VIDEO_PLAYERPostion, checkedPosition);
                }
            }
        });
        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.show();
        return isClickedOk;
    }

    /**
     * A two-entry version of selectPlayer: index 0 stores 5001 and index 1 stores 5095. It reads
     * and writes the same position preference as selectPlayer, so a choice saved in one chooser
     * sets the preselected index in the other.
     */
    public boolean selectRadioPlayer(final boolean isPermanentSelection) {

        isRadioClickedOk = false;
        String[] list = {"Native Player", "VLC Player"};
        int checkedItem = appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYERPostion);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, appPreferences.getIntValue("PREF_AlertDialogTheme"));

        builder.setTitle("Manage Player");
        builder.setSingleChoiceItems(list, checkedItem, new DialogInterface.OnClickListener() {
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
        AlertDialog dialog = builder.create();
        dialog.show();
        return isRadioClickedOk;
    }
}
