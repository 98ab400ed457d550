/*
 * Binds its views with ButterKnife, holds two player views, and sends each stream to one of them
 * while stopping the other. A Handler and one Runnable hide the info bar after a delay, and every
 * show cancels the pending hide first. Clicks and long clicks reach the host through
 * OnFragmentInteractionListener. The listener is null unless the host implements it, so every call
 * to it is guarded.
 */
package com.belnevio.iptv.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.storage.AppPreferences;

import org.noobs2d.coneplayer.ui.ConePlayerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Player pane of the live/radio screen. setTvStreamId plays a stream with the player chosen in
 * PREF_AUDIO_VIDEO_PLAYER (5000 Exo, 5001 native, 5095 VLC/Cone) and shows the channel info bar for
 * PREF_OSDTimeOut ms. ExoPlayer is not on the class path, so its choice plays in the platform's
 * VideoView as the native one does; VLC/Cone plays in the ConePlayerView.
 */
public class VideoFragment extends Fragment {

    @BindView(R.id.ll_ChannelNav)
    LinearLayout ll_ChannelNav;
    @BindView(R.id.llChannelBottom)
    LinearLayout llChannelBottom;
    @BindView(R.id.tvChannelInfoName)
    TextView tvChannelInfoName;
    @BindView(R.id.llChannelFavorite)
    LinearLayout llChannelFavorite;
    @BindView(R.id.btFavorite)
    Button btFavorite;
    @BindView(R.id.ivNavMenu)
    ImageView ivNavMenu;
    @BindView(R.id.ivChannelInfoLogo)
    ImageView ivChannelInfoLogo;
    @BindView(R.id.Native_VideoView)
    VideoView Native_VideoView;
    @BindView(R.id.relativeRoot)
    RelativeLayout relativeRoot;
    @BindView(R.id.root)
    FrameLayout root;
    @BindView(R.id.cone_player_view)
    ConePlayerView conePlayerView;

    /**
     * True only after playVideoInNativePlayer. The Exo path also plays in Native_VideoView but
     * leaves this false.
     */
    public boolean isNativePlayer = false;
    /**
     * Set by every play call; true only when the Cone view was the one started.
     */
    public boolean isVLCPlayer = false;

    protected AppPreferences appPreferences;
    private OnFragmentInteractionListener mListener;
    private Unbinder unbinder;
    private String tvStreamUrl;
    /**
     * Handler bound to the looper of the thread that builds the fragment. The hide Runnable is one
     * field so that removeCallbacks cancels exactly it.
     */
    private final Handler handler = new Handler();
    private final Runnable hideBottomLayout = new Runnable() {
        @Override
        public void run() {
            setBottomLayout(View.GONE);
        }
    };

    public VideoFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d_fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        appPreferences = DragonApplication.getInstance().getPreferences();
        // A long press on the video area goes to the host. Returning true consumes it, so no click
        // follows.
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) {
                    mListener.onLongClick();
                }
                return true;
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener still works; the fragment then sends it no
        // callbacks.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed before unbinding so a pending hide cannot run against views that ButterKnife has
        // released.
        handler.removeCallbacks(hideBottomLayout);
        // Both players are stopped since either may be the one playing.
        Native_VideoView.stopPlayback();
        conePlayerView.stopPlayback();
        unbinder.unbind();
    }

    /**
     * Plays url with the player chosen in PREF_AUDIO_VIDEO_PLAYER and shows the channel's name and
     * icon in the info bar.
     */
    public void setTvStreamId(String url, String channelName, String channelIcon, int position) {
        tvStreamUrl = url;
        tvChannelInfoName.setText(channelName);
        Glide.with(getActivity()).load(channelIcon).into(ivChannelInfoLogo);

        // Any other value, 5000 included, takes the Exo branch.
        int player = appPreferences.getIntValue(AppConstants.PREF_AUDIO_VIDEO_PLAYER);
        if (player == 5095) {
            initializeConePlayer(url);
        } else if (player == 5001) {
            playVideoInNativePlayer();
        } else {
            playExoplayer();
        }
        // Shown after playback starts; this also arms the hide timer.
        setBottomLayout(View.VISIBLE);
        if (mListener != null) {
            mListener.requestChannelListFocus();
        }
    }

    /**
     * Plays the last stored URL. Before any setTvStreamId it is null, and play returns without
     * starting anything.
     */
    public void playExoplayer() {
        isNativePlayer = false;
        play(Native_VideoView, conePlayerView, tvStreamUrl);
    }

    public void playVideoInNativePlayer() {
        isNativePlayer = true;
        play(Native_VideoView, conePlayerView, tvStreamUrl);
    }

    public void initializeConePlayer(String url) {
        // Stored so that a later switch to another player replays the same stream.
        tvStreamUrl = url;
        play(conePlayerView, Native_VideoView, url);
    }

    /**
     * Stops and hides the other player and starts url in the given one. Before any channel was
     * played there is nothing to start.
     */
    private void play(VideoView player, VideoView other, String url) {
        // Identity comparison: true only when the Cone view is the target.
        isVLCPlayer = player == conePlayerView;
        // The other player is stopped before this one starts, so the two do not play at once.
        other.stopPlayback();
        other.setVisibility(View.GONE);
        // Checked after stopping, so a null URL still leaves the other player stopped and hidden.
        if (url == null) {
            return;
        }
        player.setVisibility(View.VISIBLE);
        player.setVideoURI(Uri.parse(url));
        player.start();
    }

    /**
     * Shows (View.VISIBLE) or hides the info bar and the navigation row. Once shown they hide
     * again after PREF_OSDTimeOut ms.
     */
    public void setBottomLayout(int visibility) {
        // Cancels any pending hide first, so showing again restarts the full timeout instead of
        // hiding early. With 5000 ms, showing again after 4 s keeps the bar up for 5 s more.
        handler.removeCallbacks(hideBottomLayout);
        llChannelBottom.setVisibility(visibility);
        ll_ChannelNav.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // A zero delay hides the bar on the next pass of the message loop.
            handler.postDelayed(hideBottomLayout, appPreferences.getIntValue("PREF_OSDTimeOut"));
        }
    }

    /**
     * Reads the info bar only; the navigation row always gets the same visibility through
     * setBottomLayout.
     */
    public boolean getBottomLayoutVisibility() {
        return llChannelBottom.getVisibility() == View.VISIBLE;
    }

    @OnClick(R.id.btFavorite)
    void btFavorite() {
        if (mListener != null) {
            mListener.keyMenu();
        }
    }

    @OnClick(R.id.ivNavMenu)
    void menu() {
        if (mListener != null) {
            mListener.onLongClick();
            mListener.onRefreshChannelList();
        }
    }

    @OnClick(R.id.ivNavExit)
    void exit() {
        // Finishes the host activity directly, not through the listener.
        getActivity().finish();
    }

    /**
     * Callbacks the host implements. Every call from this fragment is skipped when the host does
     * not implement them.
     */
    public interface OnFragmentInteractionListener {
        void onRefreshChannelList();

        void requestChannelListFocus();

        void onLongClick();

        /**
         * The host's favourite dialog for the playing channel (MainActivity.keyMenu,
         * MoviesActivityNew.keyMenu).
         */
        void keyMenu();
    }
}
