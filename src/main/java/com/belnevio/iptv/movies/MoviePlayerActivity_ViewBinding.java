/*
 * Binds the movie player screen's control views to fields of a MoviePlayerActivity and clears them
 * again, under Butter Knife's Unbinder contract. The constructor looks up five views by id under a
 * root view and casts each to its expected type. unbind nulls the same five fields and may run
 * only once.
 */
package com.belnevio.iptv.movies;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnevio.iptv.R;

public class MoviePlayerActivity_ViewBinding implements Unbinder {
  private MoviePlayerActivity target;

  @UiThread
  public MoviePlayerActivity_ViewBinding(MoviePlayerActivity target) {
    // Uses the window's decor view as the root, so the ids are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoviePlayerActivity_ViewBinding(MoviePlayerActivity target, View source) {
    this.target = target;

    target.videoControls = Utils.findRequiredViewAsType(source, R.id.videoControls, "field 'videoControls'", LinearLayout.class);
    target.prev10_button = Utils.findRequiredViewAsType(source, R.id.prev10_button, "field 'prev10_button'", Button.class);
    target.pause_button = Utils.findRequiredViewAsType(source, R.id.pause_button, "field 'pause_button'", Button.class);
    target.next10_button = Utils.findRequiredViewAsType(source, R.id.next10_button, "field 'next10_button'", Button.class);
    target.exo_timebar = Utils.findRequiredViewAsType(source, R.id.exo_timebar, "field 'exo_timebar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoviePlayerActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoControls = null;
    target.prev10_button = null;
    target.pause_button = null;
    target.next10_button = null;
    target.exo_timebar = null;
  }
}
