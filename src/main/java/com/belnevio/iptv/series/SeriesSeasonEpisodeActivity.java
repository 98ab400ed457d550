/*
 * Shows one series' seasons in a vertical list and the selected season's episodes in a five-column
 * grid, with a details panel and a search box above them. onCreate reads the parent category and
 * series name from the intent, and init then wires the views, loads the seasons from
 * RealmController, selects the first one and loads its episodes. tvChannelListCopy holds every
 * episode of the current season, and tvChannelListSort holds the episodes on screen, filtered or
 * not. Both grid adapters are built over tvChannelListSort, so their positions index into it. The
 * chosen season and episode are stored in MatrixSingleton before MoviePlayerActivity is started
 * with the season number and grid position.
 */
package com.belnevio.iptv.series;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.activities.HomePageActivity;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.movies.AutoScrollingText;
import com.belnevio.iptv.movies.BaseActivityOther;
import com.belnevio.iptv.movies.FontUtil;
import com.belnevio.iptv.movies.MoviePlayerActivity;
import com.belnevio.iptv.movies.MoviesGridAdapter;
import com.belnevio.iptv.movies.MoviesSearchAdapter;
import com.belnevio.iptv.movies.SnappingLinearLayoutManager;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SeriesSeasonEpisodeActivity extends BaseActivityOther implements View.OnClickListener {

    protected EditText etSearch;
    protected TextView tvSectionHeader;
    protected RecyclerView rv_movies_cat;
    protected RecyclerView rv_grid_movies;
    protected AutoScrollingText tvMovieContent;
    protected TextView tvNavBack;
    private MoviesGridAdapter mMoviesGridAdapter;
    private MoviesSearchAdapter mSearchAdapter;
    private SeriesSeasonsCategoryAdapter mCategoryAdapter;
    // Nav top
    protected TextView tvMovieName;
    protected LinearLayout llMovieNav;
    protected ImageView ivNavExit;
    // Selected channel
    protected TextView tvMovieHeading;
    protected TextView tvMovieRating;
    protected ImageView ivMoviesDetailsImage;

    /**
     * Seasons shown in the left list; the category adapter holds this same list, so it is refilled
     * in place rather than reassigned.
     */
    private List<TvChannel> mvCategoryList = new ArrayList<>();
    /**
     * Episodes on screen; both grid adapters are given this instance, so it is cleared and
     * refilled rather than replaced.
     */
    private List<TvChannel> tvChannelListSort = new ArrayList<>();
    /**
     * Every episode of the selected season; filter reads from it, and it is replaced only when a
     * season's episodes are reloaded.
     */
    private List<TvChannel> tvChannelListCopy = new ArrayList<>();
    private SnappingLinearLayoutManager mLayoutManagerCategory;
    private GridLayoutManager mLayoutManagerGridMovies;
    private GridLayoutManager mLayoutManagerSearchGridMovies;
    /**
     * Season number of the selected season, sent to the player as CATEGORY_ID; it stays "0" if
     * storage returns no seasons.
     */
    private String categorySelected = "0";
    /**
     * Grid position whose details are shown; in the search grid, a second click on this same
     * position opens the player.
     */
    int tempChannelPosition = -1;
    /**
     * List row of the last clicked season; it is marked again whenever a grid item gets focus, and
     * it is the row scrollToPositionCategory scrolls to.
     */
    int tempCategoryPosition = 0;
    public static final String PARENT_CATEGORY_NAME_KEY = "PARENT_CATEGORY_NAME_KEY";
    public static final String SERIES_NAME_KEY = "SERIES_NAME_KEY";
    String parentCategoryName = "";
    String seriesName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainments);
        CommonUtil.setFullScreen(this);
        // Without extras, both names keep their initial values and the storage queries run with
        // them.
        if(getIntent().getExtras() != null){
            parentCategoryName = getIntent().getExtras().getString(PARENT_CATEGORY_NAME_KEY);
            seriesName = getIntent().getExtras().getString(SERIES_NAME_KEY);
        }
        init();
    }

    private void init() {
        etSearch = findViewById(R.id.etSearch);
        etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));
        setEtSearch();
        tvSectionHeader = findViewById(R.id.tvSectionHeader);
        tvSectionHeader.setTypeface(FontUtil.getGothamMediumFont(mContext));
        tvSectionHeader.setText(seriesName);
        tvMovieName = findViewById(R.id.tvMovieName);
        tvMovieName.setSelected(true);
        tvNavBack = findViewById(R.id.tvNavBack);
        tvMovieHeading = findViewById(R.id.tvMovieHeading);
        tvMovieHeading.setSelected(true);
        tvMovieRating = findViewById(R.id.tvMovieRating);
        tvMovieContent = findViewById(R.id.tvMovieContent);
        ivMoviesDetailsImage = findViewById(R.id.ivMoviesDetailsImage);

        tvMovieContent.setMovementMethod(new ScrollingMovementMethod());
        tvMovieContent.setTypeface(FontUtil.getGothamLightFont(mContext));

        llMovieNav = findViewById(R.id.llMovieNav);
        FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), llMovieNav);
        ivNavExit = findViewById(R.id.ivNavExit);
        ivNavExit.setOnClickListener(this);
        rv_movies_cat = findViewById(R.id.rv_movies_cat);
        rv_movies_cat.requestFocus();
        rv_grid_movies = findViewById(R.id.rv_grid_movies);
        // The category adapter must exist before setCategoryData, which calls notifyDataSetChanged
        // on it; episodes are loaded only when at least one season was found.
        setCategoryAdapter();
        setCategoryData();
        if(mvCategoryList.size() > 0){
            playFirstChannel();
        }
    }

    private void setEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters again, so the grid follows the typed text without
                // pressing search.
                filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions arrive with a null event, so a hardware Enter is checked separately
                // and only when an event is present.
                if (actionId == EditorInfo.IME_ACTION_SEARCH  ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    CommonUtil.hideSoftKeyboard(mContext);
                    filter(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    // filter by search
    public void filter(String text) {
        // Empty text reloads the season from storage and briefly shows the normal grid, but both
        // branches end by showing a search adapter over tvChannelListSort. A non-empty filter is a
        // case-insensitive substring match: with names "Ep 1", "Ep 12" and "Ep 2", the text "ep 1"
        // keeps "Ep 1" and "Ep 12".
        tvChannelListSort.clear();
        if (text.isEmpty()) {
            tvChannelListSort.addAll(tvChannelListCopy);
            rv_grid_movies.setAdapter(null);
            loadChannelListSearch(categorySelected);
        } else {
            text = text.toLowerCase();
            for (TvChannel episode : tvChannelListCopy) {
                if (episode.getStream_name().toLowerCase().contains(text)) {
                    tvChannelListSort.add(episode);
                }
            }
        }
        rv_grid_movies.setAdapter(null);
        setSearchChannelAdapter();
    }

    /**
     * When storage returns no episodes for the season, both lists and the grid stay unchanged.
     */
    private void loadChannelListSearch(String catId) {
        List<TvChannel> episodes = new ArrayList<>();
        episodes.addAll(RealmController.getInstance().getEpisodes(parentCategoryName, seriesName, catId));

        if(episodes.size() > 0){
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(episodes);
            episodes.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
        }
    }

    private void setSearchChannelAdapter() {
        // A new list is shown, so the next focus or click refreshes the details.
        tempChannelPosition = -1;
        mSearchAdapter = new MoviesSearchAdapter(mContext, tvChannelListSort);
        // Five columns, matching the normal episode grid.
        mLayoutManagerSearchGridMovies = new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerSearchGridMovies);
        rv_grid_movies.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();
        mSearchAdapter.setChannelListener(new MoviesSearchAdapter.MoviesSearchListener() {
            @Override
            public void onClick(View v, int position) {
                // The first click on an item only selects it: it stores the episode, shows its
                // name and scrolls to it. A second click on the same item opens the player.
                // Example: clicking 3 selects 3, clicking 3 again plays it, and clicking 5 then
                // selects 5.
                if(tempChannelPosition == position && tempChannelPosition != -1){
                    loadChannel(position);
                }
                else {
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }
            }
        });
    }

    private void setCategoryAdapter() {
        mCategoryAdapter = new SeriesSeasonsCategoryAdapter(mContext, mvCategoryList);
        rv_movies_cat.setHasFixedSize(true);
        mLayoutManagerCategory = new SnappingLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_movies_cat.setItemAnimator(new DefaultItemAnimator());
        rv_movies_cat.setLayoutManager(mLayoutManagerCategory);
        rv_movies_cat.setAdapter(mCategoryAdapter);
        mCategoryAdapter.notifyDataSetChanged();
        mCategoryAdapter.setCategoryListener(new SeriesSeasonsCategoryAdapter.CategoryListener() {
            @Override
            public void onClick(View v, int position) {
                // The row's tag holds the season number set by the adapter on bind, and it selects
                // which episodes are loaded.
                TextView tvCategoryName =v.findViewById(R.id.tvCategoryName);
                loadChannelList(tvCategoryName.getTag().toString());
                categorySelected = tvCategoryName.getTag().toString();
                // The clicked season becomes the one stored and the one marked again later through
                // tempCategoryPosition.
                MatrixSingleton.getInstance().setTvSeason(mvCategoryList.get(position));
                tempCategoryPosition = position;
                v.requestFocus();
            }

            @Override
            public void onFocusLastSelected(int position) {
                // Called by the adapter when focus lands on another row while a season is marked;
                // focus moves back to the marked row.
                focusLastSelectedCategory(position, true);
            }
        });
    }

    /**
     * -1 means no season is selected and is ignored. The row is found by its adapter position; it
     * is null when not laid out (scrolled off screen), and then only the mark moves.
     */
    private void focusLastSelectedCategory(int position, boolean requestFocus) {
        if (position == -1) return;
        mCategoryAdapter.setLastSelectedItem(position);
        // Rebinding the row makes its selected and activated state follow the new mark and the
        // adapter's focus flag.
        mCategoryAdapter.notifyItemChanged(position);
        if (requestFocus) {
            View categoryView = mLayoutManagerCategory.findViewByPosition(position);
            if (categoryView != null)
                categoryView.requestFocus();
        }
    }

    /**
     * Seasons come in the order storage returns them; the first becomes the selected and stored
     * season. If there are none, the list stays empty and categorySelected keeps "0".
     */
    private void setCategoryData() {
        List<TvChannel> seasons = new ArrayList<>();
        seasons.addAll(RealmController.getInstance().getSeasons(parentCategoryName, seriesName));
        if(seasons.size() > 0){
            mvCategoryList.clear();
            mvCategoryList.addAll(seasons);
            seasons.clear();
            categorySelected = mvCategoryList.get(0).getSeasonNo();
            MatrixSingleton.getInstance().setTvSeason(mvCategoryList.get(0));
            mCategoryAdapter.notifyDataSetChanged();
            scrollToPositionCategory();
        }
    }

    /**
     * It only loads the first season's episodes into the grid and shows the first episode's
     * details; it does not open the player.
     */
    private void playFirstChannel() {
        if(mvCategoryList.size() > 0){
            loadChannelListFirst(mvCategoryList.get(0).getSeasonNo());
        }
    }

    /**
     * Same as loadChannelList except that it does not scroll the grid, so on start-up focus stays
     * on the season list.
     */
    private void loadChannelListFirst(String seasonId) {
        List<TvChannel> episodes = new ArrayList<>();
        episodes.addAll(RealmController.getInstance().getEpisodes(parentCategoryName, seriesName, seasonId));

        if(episodes.size() > 0){
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(episodes);
            episodes.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
        }
    }

    private void loadChannelList(String seasonId) {
        List<TvChannel> episodes = new ArrayList<>();
        episodes.addAll(RealmController.getInstance().getEpisodes(parentCategoryName, seriesName, seasonId));

        if(episodes.size() > 0){
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(episodes);
            episodes.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
            // Scrolling to position 0 also moves focus into the grid, so after a season click the
            // D-pad continues among its episodes.
            scrollToPositionChannel(0);
        }
    }

    private void setChannelAdapter() {
        // A new list is shown, so the next focus or click refreshes the details.
        tempChannelPosition = -1;
        // The first episode's details are shown and stored, so something is selected before any
        // item gets focus.
        if(tvChannelListSort.size() > 0){
            tvMovieName.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieHeading.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieRating.setText("4.4");
            tvMovieContent.setText("Plot:  Plot"
                    + "\nCast:  Cast"
                    + "\nDirector:  Director");
            tvMovieContent.append(getString(R.string.lipsum));
            Glide.with(mContext).load(tvChannelListSort.get(0).getStream_icon()).into(ivMoviesDetailsImage);
            MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(0));
        }
        mMoviesGridAdapter = new MoviesGridAdapter(mContext, tvChannelListSort);
        mLayoutManagerGridMovies = new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerGridMovies);
        rv_grid_movies.setAdapter(mMoviesGridAdapter);
        mMoviesGridAdapter.notifyDataSetChanged();
        mMoviesGridAdapter.setChannelListener(new MoviesGridAdapter.MoviesListener() {
            @Override
            public void onFocus(View v,int position, boolean hasFocus) {
                // Clearing the adapter's flag lets the marked season row show as selected again,
                // and the next time focus enters the season list it is sent back to that row.
                if (hasFocus) {
                    mCategoryAdapter.setLastSelectedFocused(false);
                }

                // Details are rebuilt only when focus moves to a different position, or on the
                // first focus after a new list.
                if(tempChannelPosition != position || tempChannelPosition == -1){
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText("4.4");
                    tvMovieContent.setText("Plot: "
                            + "\nCast: "
                            + "\nDirector: ");
                    tvMovieContent.append(getString(R.string.lipsum));
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }

                // Runs on focus gain and on focus loss, and only re-marks the selected season
                // without taking focus from the grid.
                focusLastSelectedCategory(tempCategoryPosition, false);
            }

            @Override
            public void onClick(View v, int position) {
                loadChannel(position);
            }
        });
    }

    private void scrollToPositionCategory(){
        tvNavBack.setText(getResources().getString(R.string.home_text));
        // The scroll and focus request run 500 ms later instead of straight away.
        rv_movies_cat.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                rv_movies_cat.getLayoutManager().scrollToPosition(tempCategoryPosition);
                rv_movies_cat.requestFocus();
            }
        }, 500);
    }

    private void scrollToPositionChannel(int position){
        // The back label shows the categories text while the grid is scrolled, and
        // scrollToPositionCategory switches it to the home text.
        tvNavBack.setText(getResources().getString(R.string.categories));
        // Position 0 also moves focus into the grid, other positions only scroll, and a negative
        // position scrolls to the top.
        if(position >= 0){
            if(position == 0){
                rv_grid_movies.getLayoutManager().scrollToPosition(position);
                rv_grid_movies.requestFocus();
            }
            else {
                rv_grid_movies.getLayoutManager().scrollToPosition(position);
            }
        }
        else {
            rv_grid_movies.getLayoutManager().scrollToPosition(0);
        }
    }

    private void loadChannel(int position) {
        Intent mIntent = new Intent(this, MoviePlayerActivity.class);
        // The player receives the season number and the position in the grid as shown; the chosen
        // episode was already stored in MatrixSingleton.
        mIntent.putExtra("CATEGORY_ID", categorySelected);
        mIntent.putExtra("CHANNEL_ID", position);
        startActivity(mIntent);
        this.overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Exit opens the home screen and finishes this screen, so Back does not return to it.
            case R.id.ivNavExit:
                startActivity(new Intent(SeriesSeasonEpisodeActivity.this, HomePageActivity.class));
                overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
                finish();
        }
    }
}
