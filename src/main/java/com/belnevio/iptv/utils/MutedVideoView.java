/*
 * A VideoView that is silent from the moment its player is prepared. On API 26 and above it also
 * asks for no audio focus, so other audio keeps playing.
 */
package com.belnevio.iptv.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that plays without sound and takes no audio focus.
 */
public class MutedVideoView extends VideoView {

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs in the constructor, so muting is in place before any video is set.
        mute();
    }

    private void mute() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 this call does not exist, and focus keeps the VideoView default.
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        // Volume can only be set once the MediaPlayer exists, which is at prepare time. A caller
        // that sets its own OnPreparedListener replaces this one, and the sound then stays on.
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setVolume(0f, 0f);
            }
        });
    }
}
