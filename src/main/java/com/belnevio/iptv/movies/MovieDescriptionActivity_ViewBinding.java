/*
 * Finds each view that MovieDescriptionActivity's fields need by resource id in a source view,
 * assigns it to that field, and wires the two buttons' clicks to the activity's btWatchNow and
 * btWatchTrailer methods. The one-argument constructor uses the activity window's decor view as
 * the source. unbind undoes this once: it nulls every field and detaches both click listeners, and
 * a second call throws IllegalStateException.
 */
package com.belnevio.iptv.movies;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belnevio.iptv.R;

public class MovieDescriptionActivity_ViewBinding implements Unbinder {
  private MovieDescriptionActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View btWatchNowView;

  private View btWatchTrailerView;

  @UiThread
  public MovieDescriptionActivity_ViewBinding(MovieDescriptionActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout is found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MovieDescriptionActivity_ViewBinding(final MovieDescriptionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvMovieName = Utils.findRequiredViewAsType(source, R.id.tvMovieName, "field 'tvMovieName'", TextView.class);
    target.tvMovieRating = Utils.findRequiredViewAsType(source, R.id.tvMovieRating, "field 'tvMovieRating'", RatingBar.class);
    target.tvMovieDuration = Utils.findRequiredViewAsType(source, R.id.tvMovieDuration, "field 'tvMovieDuration'", TextView.class);
    target.tvMovieContent = Utils.findRequiredViewAsType(source, R.id.tvMovieContent, "field 'tvMovieContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btWatchNow, "field 'btWatchNow' and method 'btWatchNow'");
    // The view is found once as a plain View and then cast, because the same view also receives
    // the click listener below.
    target.btWatchNow = Utils.castView(view, R.id.btWatchNow, "field 'btWatchNow'", Button.class);
    btWatchNowView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on the previous one, so a
    // rapid double tap calls btWatchNow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btWatchNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.btWatchTrailer, "field 'btWatchTrailer' and method 'btWatchTrailer'");
    target.btWatchTrailer = Utils.castView(view, R.id.btWatchTrailer, "field 'btWatchTrailer'", Button.class);
    btWatchTrailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btWatchTrailer();
      }
    });
    target.tvMovieGenere = Utils.findRequiredViewAsType(source, R.id.tvMovieGenere, "field 'tvMovieGenere'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.ivMoviesDetailsImage = Utils.findRequiredViewAsType(source, R.id.ivMoviesDetailsImage, "field 'ivMoviesDetailsImage'", ImageView.class);
    target.rv_grid_movies = Utils.findRequiredViewAsType(source, R.id.rv_grid_movies, "field 'rv_grid_movies'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDescriptionActivity target = this.target;
    // Guards against a second unbind; this.target is cleared before the fields, so the guard also
    // holds if clearing fails partway.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMovieName = null;
    target.tvMovieRating = null;
    target.tvMovieDuration = null;
    target.tvMovieContent = null;
    target.btWatchNow = null;
    target.btWatchTrailer = null;
    target.tvMovieGenere = null;
    target.tvLanguage = null;
    target.ivMoviesDetailsImage = null;
    target.rv_grid_movies = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which refer
    // back to the activity.
    btWatchNowView.setOnClickListener(null);
    btWatchNowView = null;
    btWatchTrailerView.setOnClickListener(null);
    btWatchTrailerView = null;
  }
}
