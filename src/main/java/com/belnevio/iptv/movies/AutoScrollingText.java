/*
 * A TextView that scrolls its own content. Each scroll() call cancels any running scroll, jumps to
 * the top, and on the next message-loop turn measures how far the laid-out text overflows the
 * view. It then animates scrollY over that distance at a fixed speed.
 */
package com.belnevio.iptv.movies;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * Details text of the VOD screens. scroll() brings the text back to its top and then scrolls it
 * slowly down to its last line, so a long description can be read without a remote.
 */
@SuppressLint("AppCompatCustomView")
public class AutoScrollingText extends TextView {

    /**
     * Time the text takes to move by one pixel.
     */
    private static final int MILLIS_PER_PIXEL = 40;

    /**
     * The running scroll, kept so the next scroll() can stop it before it starts over. It stays
     * null until some text overflows.
     */
    private ObjectAnimator mScrollAnimator;

    public AutoScrollingText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scroll() {
        if (mScrollAnimator != null) mScrollAnimator.cancel();
        scrollTo(0, 0);
        // The text has usually just been replaced: measure it after the next layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                Layout layout = getLayout();
                if (layout == null) return;
                // The text's full height minus the room between the paddings. For example, text
                // 900 px tall in a 400 px view with 20 px padding at top and bottom gives 900 -
                // 360 = 540 px, and with MILLIS_PER_PIXEL that lasts 21.6 s.
                int distance = layout.getHeight() - (getHeight() - getTotalPaddingTop() - getTotalPaddingBottom());
                // Text that fits gives zero or less, and then nothing moves.
                if (distance > 0) {
                    mScrollAnimator = ObjectAnimator.ofInt(AutoScrollingText.this, "scrollY", 0, distance);
                    // A linear interpolator keeps the speed constant, without the default ease-in
                    // and ease-out.
                    mScrollAnimator.setInterpolator(new LinearInterpolator());
                    mScrollAnimator.setDuration(distance * MILLIS_PER_PIXEL);
                    mScrollAnimator.start();
                }
            }
        });
    }
}
