/*
 * Connects a VideoFragment to the views of its layout and later undoes that connection. The
 * constructor looks up each view in source by id and stores it in the matching fragment field. It
 * also wires debounced click listeners on three views to the fragment's btFavorite, menu and exit
 * methods. Those three views are kept here as well, so unbind can detach their listeners. unbind
 * clears every field it set on the fragment and may run only once per binding; a second call
 * throws.
 */
package com.belnevio.iptv.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevio.iptv.R;

import org.noobs2d.coneplayer.ui.ConePlayerView;

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private VideoFragment target;

    /**
     * Held only so unbind can remove the click listeners; the exit view has no matching field on
     * the fragment.
     */
    private View btFavoriteView;
    private View ivNavMenuView;
    private View ivNavExitView;

    @UiThread
    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source or the view has another
        // type, and the quoted text names the field in that error.
        target.ll_ChannelNav = Utils.findRequiredViewAsType(source, R.id.ll_ChannelNav, "field 'll_ChannelNav'", LinearLayout.class);
        target.llChannelBottom = Utils.findRequiredViewAsType(source, R.id.llChannelBottom, "field 'llChannelBottom'", LinearLayout.class);
        target.tvChannelInfoName = Utils.findRequiredViewAsType(source, R.id.tvChannelInfoName, "field 'tvChannelInfoName'", TextView.class);
        target.llChannelFavorite = Utils.findRequiredViewAsType(source, R.id.llChannelFavorite, "field 'llChannelFavorite'", LinearLayout.class);
        View view;
        // The view is found once, then cast into the field and given the listener, so the field
        // and the click handler always refer to the same view.
        view = Utils.findRequiredView(source, R.id.btFavorite, "field 'btFavorite' and method 'btFavorite'");
        target.btFavorite = Utils.castView(view, R.id.btFavorite, "field 'btFavorite'", Button.class);
        btFavoriteView = view;
        // Debounced, so taps arriving in quick succession call btFavorite once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btFavorite();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNavMenu, "field 'ivNavMenu' and method 'menu'");
        target.ivNavMenu = Utils.castView(view, R.id.ivNavMenu, "field 'ivNavMenu'", ImageView.class);
        ivNavMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.menu();
            }
        });
        target.ivChannelInfoLogo = Utils.findRequiredViewAsType(source, R.id.ivChannelInfoLogo, "field 'ivChannelInfoLogo'", ImageView.class);
        target.Native_VideoView = Utils.findRequiredViewAsType(source, R.id.Native_VideoView, "field 'Native_VideoView'", VideoView.class);
        target.relativeRoot = Utils.findRequiredViewAsType(source, R.id.relativeRoot, "field 'relativeRoot'", RelativeLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
        target.conePlayerView = Utils.findRequiredViewAsType(source, R.id.cone_player_view, "field 'conePlayerView'", ConePlayerView.class);
        // Only the click handler is bound here; nothing is stored on the fragment for this view.
        view = Utils.findRequiredView(source, R.id.ivNavExit, "method 'exit'");
        ivNavExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.exit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        // Reading and then clearing target first makes a second call fail here instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_ChannelNav = null;
        target.llChannelBottom = null;
        target.tvChannelInfoName = null;
        target.llChannelFavorite = null;
        target.btFavorite = null;
        target.ivNavMenu = null;
        target.ivChannelInfoLogo = null;
        target.Native_VideoView = null;
        target.relativeRoot = null;
        target.root = null;
        target.conePlayerView = null;

        // Removing the listeners drops their references to the fragment before the view references
        // themselves are cleared.
        btFavoriteView.setOnClickListener(null);
        btFavoriteView = null;
        ivNavMenuView.setOnClickListener(null);
        ivNavMenuView = null;
        ivNavExitView.setOnClickListener(null);
        ivNavExitView = null;
    }
}
