/*
 * Plays one video full screen in a VideoView, with three buttons driven by the remote. onCreate
 * picks the URL from the shared TvChannel and starts playback at once. The button handlers then
 * work on that same videoView field. onDestroy stops playback, so the player does not outlive the
 * screen.
 */
package com.belnevio.iptv.movies;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.utils.CommonUtil;

/**
 * Full-screen player of the item the caller stored with MatrixSingleton.setTvChannel: its stream,
 * or its movie's trailer when the "isYoutubeTrailer" extra is true. The callers also pass
 * "CATEGORY_ID" and "CHANNEL_ID" (a position in the list they showed); the item itself is the one
 * in MatrixSingleton. The buttons seek back 10 s, pause or resume, and seek forward 10 s.
 */
public class MoviePlayerActivity extends BaseActivityOther {
    @BindView(R.id.videoControls)
    LinearLayout videoControls;
    @BindView(R.id.prev10_button)
    Button prev10_button;
    @BindView(R.id.pause_button)
    Button pause_button;
    @BindView(R.id.next10_button)
    Button next10_button;
    @BindView(R.id.exo_timebar)
    LinearLayout exo_timebar;

    private static final int SEEK_STEP_MS = 10000;
    private VideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_player);
        ButterKnife.bind(this);
        CommonUtil.setFullScreen(this);

        TvChannel tvChannel = MatrixSingleton.getInstance().getTvChannel();
        // When the extra is missing it counts as false, so the channel's own stream URL is played.
        // Surrounding spaces are trimmed only from the trailer URL.
        String url = getIntent().getBooleanExtra("isYoutubeTrailer", false)
                ? tvChannel.getMovie_property().getYoutube_trailer().trim()
                : tvChannel.getStreaming_url();

        videoView = findViewById(R.id.vvMoviePlayer);
        // A VideoView makes itself focusable; the remote's focus belongs to the buttons.
        videoView.setFocusable(false);
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setErrorToast();
                // Returning true marks the error as handled, so the MediaPlayer does not go on to
                // report completion.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();

        prev10_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBy(-SEEK_STEP_MS);
            }
        });
        pause_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    videoView.pause();
                    // The label shows the action the next press will do: Play while paused, Pause
                    // while playing.
                    pause_button.setText(R.string.vod_player_play);
                } else {
                    videoView.start();
                    pause_button.setText(R.string.vod_player_pause);
                }
            }
        });
        next10_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seekBy(SEEK_STEP_MS);
            }
        });
        // Focus starts on play/pause, so the remote's first OK press toggles playback.
        pause_button.requestFocus();
    }

    /**
     * Moves the playback position by the given milliseconds, kept within the video.
     */
    private void seekBy(int millis) {
        // The lower bound keeps a rewind from going below the start. For example, at 4 s a -10 s
        // step gives max(0, -6000) = 0.
        int position = Math.max(0, videoView.getCurrentPosition() + millis);
        // The upper bound applies only when the duration is known, meaning greater than zero. At
        // 55 s in a 60 s video, +10 s gives min(65000, 60000) = 60000.
        if (videoView.getDuration() > 0) position = Math.min(position, videoView.getDuration());
        videoView.seekTo(position);
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the activity is torn down, which releases the player.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
