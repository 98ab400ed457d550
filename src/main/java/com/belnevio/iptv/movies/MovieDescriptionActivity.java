/*
 * Shows the details of one movie from a category, with a horizontal strip of that category's other
 * movies below. onCreate loads the category's channels from RealmController and displays the one
 * at the position passed in the intent. It then removes that channel from the list that feeds the
 * grid. Clicking or focusing a grid entry redisplays the details for that entry. Every display
 * stores the channel in MatrixSingleton, which the trailer check reads; loadChannel passes only a
 * trailer flag to MoviePlayerActivity.
 */
package com.belnevio.iptv.movies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.storage.RealmController;

import java.util.ArrayList;
import java.util.List;

public class MovieDescriptionActivity extends Activity {
    @BindView(R.id.tvMovieName)
    TextView tvMovieName;
    @BindView(R.id.tvMovieRating)
    RatingBar tvMovieRating;

    @BindView(R.id.tvMovieDuration)
    TextView tvMovieDuration;
    @BindView(R.id.tvMovieContent)
    TextView tvMovieContent;
    @BindView(R.id.btWatchNow)
    Button btWatchNow;
    @BindView(R.id.btWatchTrailer)
    Button btWatchTrailer;
    @BindView(R.id.tvMovieGenere)
    TextView tvMovieGenere;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;

    @BindView(R.id.rv_grid_movies)
    RecyclerView rv_grid_movies;
    @BindView(R.id.ivMoviesDetailsImage)
    ImageView ivMoviesDetailsImage;
    private GridLayoutManager mLayoutManagerGridMovies;
    private MoviesGridAdapter mMoviesGridAdapter;
    private Context mContext;
    /**
     * Channels of the current category in the order RealmController returns them. After onCreate
     * it no longer holds the opening channel, and grid positions index into it.
     */
    private List<TvChannel> tvChannelListSort = new ArrayList<>();

    /**
     * Position in tvChannelListSort of the movie last displayed; it stays -1 until updateValues
     * first runs.
     */
    int tempChannelPosition = -1;
    int tempCategoryPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movie_description);
        ButterKnife.bind(this);
        mContext = MovieDescriptionActivity.this;

        // Watch Now requests focus after Watch Trailer, so Watch Now holds focus when the screen
        // opens.
        btWatchTrailer.setFocusable(true);
        btWatchTrailer.setFocusableInTouchMode(true);
        btWatchTrailer.requestFocus();
        btWatchTrailer.setSelected(true);
        btWatchNow.setFocusable(true);
        btWatchNow.setFocusableInTouchMode(true);
        btWatchNow.requestFocus();
        btWatchNow.setSelected(true);

        Intent intent = getIntent();
        String categoryId = intent.getStringExtra("CATEGORY_ID");
        // CHANNEL_ID is read as a position within the category's list and defaults to 0.
        int channelPosition = intent.getIntExtra("CHANNEL_ID", 0);

        // Must run before updateValues, which reads the list; the category must hold an entry at
        // channelPosition.
        loadChannelListFirst(categoryId);
        updateValues(channelPosition);
        // Removed after it is displayed so the grid lists only the other movies; e.g. with five
        // channels and position 2, the grid shows former positions 0, 1, 3 and 4 as 0 to 3.
        tvChannelListSort.remove(channelPosition);

        mMoviesGridAdapter = new MoviesGridAdapter(mContext, tvChannelListSort);
        // One span laid out horizontally gives a single scrolling row.
        mLayoutManagerGridMovies = new GridLayoutManager(mContext, 1, RecyclerView.HORIZONTAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerGridMovies);
        rv_grid_movies.setAdapter(mMoviesGridAdapter);
        mMoviesGridAdapter.notifyDataSetChanged();

        mMoviesGridAdapter.setChannelListener(new MoviesGridAdapter.MoviesListener() {
            @Override
            public void onClick(View v, int position) {
                // The position comes from the grid and so indexes the shortened list; after a
                // click, focus moves back to Watch Now.
                updateValues(position);
                btWatchNow.setFocusable(true);
                btWatchNow.setFocusableInTouchMode(true);
                btWatchNow.requestFocus();
                btWatchNow.setSelected(true);
            }

            @Override
            public void onFocus(View v, int position, boolean hasFocus) {
                // Moving focus across the grid is enough to change the displayed movie and the
                // stored channel, so a later button press acts on the focused entry.
                updateValues(position);
            }


        });
    }


    private void loadChannelListFirst(String categoryId) {
        List<TvChannel> tvChannelListTemp = new ArrayList<>();
        tvChannelListTemp.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));

        // An empty result leaves tvChannelListSort as it was.
        if (tvChannelListTemp.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListSort.addAll(tvChannelListTemp);

            tvChannelListTemp.clear();
            // Detaches any adapter; onCreate attaches a new one after the list has been filled.
            rv_grid_movies.setAdapter(null);
        }
    }

    private void loadChannel(boolean isTrailer) {
        Intent intent = new Intent(MovieDescriptionActivity.this, MoviePlayerActivity.class);
        // Only the trailer flag goes into the intent; the channel itself is not passed.
        intent.putExtra("isYoutubeTrailer", isTrailer);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }

    @OnClick(R.id.btWatchNow)
    public void btWatchNow() {
        loadChannel(false);
    }

    @OnClick(R.id.btWatchTrailer)
    public void btWatchTrailer() {
        // Checks the channel that updateValues last stored; trailer text of five or fewer
        // characters after trimming, e.g. "abc", counts as no trailer.
        if (MatrixSingleton.getInstance().getTvChannel().getMovie_property().getYoutube_trailer().trim().length() <= 5) {
            Toast.makeText(mContext, "Sorry! This movie doesn't have trailer", Toast.LENGTH_SHORT).show();
            return;
        }
        loadChannel(true);
    }

    private void updateValues(int channelPosition) {
        // Stored first, so the trailer check reads the channel now on screen.
        MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(channelPosition));

        tvMovieName.setText(tvChannelListSort.get(channelPosition).getStream_name());
        FontUtil.overrideFonts(FontUtil.getGothamMediumFont(mContext), tvMovieName);
        FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), tvMovieGenere);
        FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), tvMovieContent);

        // The language name is looked up by the channel's stream language id; the lookup must
        // return an entry, since getLanguage is called on it directly.
        tvLanguage.setText(RealmController.getInstance().getOneLanguageByStreamLanguageId(tvChannelListSort.get(channelPosition).getStream_language_id()).getLanguage());

        String duration = tvChannelListSort.get(channelPosition).getMovie_property().getDuration();
        String parentalControl = tvChannelListSort.get(channelPosition).getParental_control();
        String genre = tvChannelListSort.get(channelPosition).getMovie_property().getGenre();
        String rating = tvChannelListSort.get(channelPosition).getMovie_property().getRating();

        // e.g. parental control "PG" and genre "Drama" show as "PG | Drama".
        tvMovieGenere.setText(parentalControl + " | " + genre);
        tvMovieDuration.setText(duration);

        // The rating may arrive wrapped in quotes and on a 10-point scale.
        try {
            rating = rating.replaceAll("^\"|\"$", "");
            // e.g. "\"8.4\"" loses its quotes, giving 8.4, which is halved to 4.2 stars; text that
            // does not parse leaves the bar at its previous rating.
            tvMovieRating.setRating(Float.parseFloat(rating) / 2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        tvMovieContent.setText("Plot: " + tvChannelListSort.get(channelPosition).getMovie_property().getPlot() + "\n");

        // Glide loads the stream icon into the detail image asynchronously.
        Glide.with(mContext)
                .load(tvChannelListSort.get(channelPosition).getStream_icon())
                .into(ivMoviesDetailsImage);


        tempChannelPosition = channelPosition;

        // On platforms older than Lollipop, the rating bar's progress drawable is tinted by hand
        // with the primary colour, and any failure there is only logged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                Drawable progressDrawable = tvMovieRating.getProgressDrawable();
                if (progressDrawable != null) {
                    DrawableCompat.setTint(progressDrawable, ContextCompat.getColor(this, R.color.colorPrimary));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
