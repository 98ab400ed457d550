// Stand-in for the ConePlayer library's video view (org.noobs2d.coneplayer, a VLC-based renderer),
// which no registry serves. A plain VideoView: VideoFragment hands it a stream with setVideoURI,
// starts it with start() and stops it with stopPlayback(), and the platform's media player renders
// it. Just the view the layout inflates and VideoFragment_ViewBinding binds.
package org.noobs2d.coneplayer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ConePlayerView extends VideoView {

    public ConePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
