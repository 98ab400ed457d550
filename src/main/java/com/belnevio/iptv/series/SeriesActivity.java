/*
 * Shows a two-pane series browser: a vertical list of parent categories read from RealmController,
 * and a six-column grid of series for the chosen parent. init builds the parent list adapter and
 * fills it, which also stores the first parent in MatrixSingleton; setFirstParentCategoryChild
 * then reads that parent back to build the grid, so the two must run in that order. Clicking a
 * parent reloads the grid and moves focus into it, and clicking a tile opens
 * SeriesSeasonEpisodeActivity with the parent and series names. The text in tvNavBack records
 * which pane is active, and the back key reads that text to decide between returning to the list
 * and closing the screen.
 */
package com.belnevio.iptv.series;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.activities.HomePageActivity;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvParentCategory;
import com.belnevio.iptv.movies.AutoScrollingText;
import com.belnevio.iptv.movies.BaseActivityOther;
import com.belnevio.iptv.movies.FontUtil;
import com.belnevio.iptv.movies.MoviesSearchAdapter;
import com.belnevio.iptv.movies.SnappingLinearLayoutManager;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class SeriesActivity extends BaseActivityOther implements View.OnClickListener {

    protected RecyclerView rv_grid_movies;
    protected RecyclerView rv_movies_cat;
    protected LinearLayout llMovieNav;
    protected ImageView ivNavExit;
    protected EditText etSearch;
    protected TextView tvMovieHeading;
    protected TextView tvSectionHeader;
    protected AutoScrollingText tvMovieContent;
    protected ImageView ivMoviesDetailsImage;
    protected TextView tvMovieRating;
    private MoviesSearchAdapter mSearchAdapter;
    private GridLayoutManager mLayoutManagerGridMovies;
    private GridLayoutManager mLayoutManagerSearchGridMovies;
    private SnappingLinearLayoutManager mLayoutManagerCategory;

    private SeriesParentCategoryAdapter seriesParentCategoryAdapter;
    private SeriesCategoryGridAdapter seriesCategoryGridAdapter;

    /**
     * The grid adapter keeps this exact list object, so it is refilled in place and followed by a
     * notify call rather than replaced; mSeriesGridListCopy receives a snapshot of it each time
     * loadSeriesGrid loads results.
     */
    private List<TvCategory> mSeriesGridListSort = new ArrayList<>();
    private List<TvCategory> mSeriesGridListCopy = new ArrayList<>();
    private List<TvParentCategory> parentSeriesCategoryList = new ArrayList<>();

    /**
     * After setSeriesCategoryGrid runs, this holds the id of the first grid entry.
     */
    private String seriesSelected = "0";
    private String parentCategorySelected ="0";

    protected TextView tvNavBack, tvMovieName;

    int tempChannelPosition = -1;
    int tempCategoryPosition = 0;
    /**
     * Index of the parent row clicked last. The delayed scroll in scrollToPositionCategory reads
     * it, and so does the re-highlighting triggered by grid focus. It starts at 0 to match the
     * first parent that setParentCategoryData selects.
     */
    int tempParentCategoryPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        CommonUtil.setFullScreen(SeriesActivity.this);
        init();
    }

    private void init() {
        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));

        tvMovieName = (TextView) findViewById(R.id.tvMovieName);
        tvMovieName.setSelected(true);
        tvMovieName.setTypeface(FontUtil.getGothamLightFont(mContext));

        tvNavBack = (TextView) findViewById(R.id.tvNavBack);

        tvMovieHeading = (TextView) findViewById(R.id.tvMovieHeading);
        tvMovieHeading.setSelected(true);

        tvMovieRating = (TextView) findViewById(R.id.tvMovieRating);

        tvSectionHeader = (TextView) findViewById(R.id.tvSectionHeader);
        tvSectionHeader.setText("SERIES");
        tvSectionHeader.setTypeface(FontUtil.getGothamMediumFont(mContext));


        tvMovieContent = (AutoScrollingText) findViewById(R.id.tvMovieContent);
        ivMoviesDetailsImage = (ImageView) findViewById(R.id.ivMoviesDetailsImage);

        tvMovieContent.setMovementMethod(new ScrollingMovementMethod());
        tvMovieContent.setTypeface(FontUtil.getGothamLightFont(mContext));

        llMovieNav = (LinearLayout) findViewById(R.id.llMovieNav);
        FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), llMovieNav);


        ivNavExit = (ImageView) findViewById(R.id.ivNavExit);
        ivNavExit.setOnClickListener(this);


        rv_movies_cat = (RecyclerView) findViewById(R.id.rv_movies_cat);
        // Focus starts in the category list, not the grid.
        rv_movies_cat.requestFocus();
        rv_grid_movies = (RecyclerView) findViewById(R.id.rv_grid_movies);

        setParentCategoryAdapter();

        setParentCategoryData();

        if (parentSeriesCategoryList.size() > 0) {
            setFirstParentCategoryChild();
        }
    }

    private void setParentCategoryAdapter() {
        // The adapter wraps parentSeriesCategoryList by reference, so setParentCategoryData can
        // fill it later and then notify.
        seriesParentCategoryAdapter = new SeriesParentCategoryAdapter(mContext, parentSeriesCategoryList);
        rv_movies_cat.setHasFixedSize(true);
        mLayoutManagerCategory = new SnappingLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_movies_cat.setItemAnimator(new DefaultItemAnimator());
        rv_movies_cat.setLayoutManager(mLayoutManagerCategory);
        rv_movies_cat.setAdapter(seriesParentCategoryAdapter);
        seriesParentCategoryAdapter.notifyDataSetChanged();

        seriesParentCategoryAdapter.setCategoryListener(new SeriesParentCategoryAdapter.CategoryListener() {
            @Override
            public void onClick(View view, int position) {
                // A click records the parent's name and position, swaps the grid to that parent's
                // series, and publishes the parent through MatrixSingleton.
                parentCategorySelected = parentSeriesCategoryList.get(position).getCategory_name();
                tempParentCategoryPosition = position;
                loadSeriesGrid(parentCategorySelected);
                MatrixSingleton.getInstance().setTvParentCategory(parentSeriesCategoryList.get(position));
                view.requestFocus();
                tvMovieName.setText(parentCategorySelected);

            }

            @Override
            public void onFocusLastSelected(int position) {
                // The adapter calls this once another row takes focus while a marked row exists;
                // it sends focus back to the marked row.
                focusLastSelectedCategory(position, true);
            }


        });
    }

    /**
     * -1 means no category was selected, so there is nothing to mark. With requestFocus false, the
     * row is only re-highlighted and focus is not moved.
     */
    private void focusLastSelectedCategory(int position, boolean requestFocus) {
        if (position == -1)
            return;
        seriesParentCategoryAdapter.setLastSelectedItem(position);
        // Rebinding the row makes onBindViewHolder recompute its selected and activated state
        // against the new marker.
        seriesParentCategoryAdapter.notifyItemChanged(position);
        if (requestFocus) {
            // Null when the row is not laid out (scrolled off screen); then only the mark moves.
            View categoryView = mLayoutManagerCategory.findViewByPosition(position);
            if (categoryView != null)
                categoryView.requestFocus();
        }

    }

    /**
     * If the query returns nothing, the list, the selection and the label keep their previous
     * values. Otherwise the first parent becomes both parentCategorySelected and the
     * MatrixSingleton parent, and setFirstParentCategoryChild reads that parent back.
     */
    private void setParentCategoryData() {
        List<TvParentCategory> categoryLists = new ArrayList<>();
        categoryLists.addAll(RealmController.getInstance().getSeriesParentCategories());
        if (categoryLists.size() > 0) {
            parentSeriesCategoryList.clear();
            parentSeriesCategoryList.addAll(categoryLists);
            categoryLists.clear();
            parentCategorySelected = parentSeriesCategoryList.get(0).getCategory_name();
            MatrixSingleton.getInstance().setTvParentCategory(parentSeriesCategoryList.get(0));
            seriesParentCategoryAdapter.notifyDataSetChanged();
            // This sets the back label to the home text and, after a delay, scrolls the list to
            // tempParentCategoryPosition, which is 0 at startup.
            scrollToPositionCategory();
            tvMovieName.setText(parentSeriesCategoryList.get(0).getCategory_name());
        }
    }


    /**
     * Needs seriesCategoryGridAdapter to exist already, because the notify call below runs on it;
     * setFirstParentCategoryChild creates the adapter first for that reason. If the query is
     * empty, the grid keeps its old contents.
     */
    private void setSeriesCategoryGrid(String seriesCategoryType) {
        List<TvCategory> seriesCategoryLists = new ArrayList<>();
        seriesCategoryLists.addAll(RealmController.getInstance().getSeriesCategoryByType(seriesCategoryType));
        if (seriesCategoryLists.size() > 0) {
            mSeriesGridListSort.clear();
            mSeriesGridListSort.addAll(seriesCategoryLists);
            seriesCategoryLists.clear();
            seriesSelected = mSeriesGridListSort.get(0).getId();
            seriesCategoryGridAdapter.notifyDataSetChanged();
            // Focus and the back label stay with the category list, so on first display the grid
            // fills without taking focus.
            scrollToPositionCategory();
        }
    }

    private void setFirstParentCategoryChild() {
        if (parentSeriesCategoryList.size() > 0) {
            setSeriesGridAdapter();
            setSeriesCategoryGrid(MatrixSingleton.getInstance().getTvParentCategory().getCategory_name());
        }
    }

    /**
     * Unlike setSeriesCategoryGrid, this reloads the grid and then moves focus into it. If the
     * query returns nothing, the previous grid stays on screen.
     */
    private void loadSeriesGrid(String categoryType) {
        List<TvCategory> seriesMainList = new ArrayList<>();
        seriesMainList.addAll(RealmController.getInstance().getAllSeriesByCategoryType(categoryType));
        if (seriesMainList.size() > 0) {
            mSeriesGridListSort.clear();
            mSeriesGridListCopy.clear();
            mSeriesGridListSort.addAll(seriesMainList);
            seriesMainList.clear();
            mSeriesGridListCopy.addAll(mSeriesGridListSort);
            // The old adapter is detached before a fresh adapter and layout manager are attached
            // for the new contents.
            rv_grid_movies.setAdapter(null);
            setSeriesGridAdapter();
            // Position 0 is the one case in scrollToPositionChannel that also moves focus into the
            // grid and sets the back label to the categories text.
            scrollToPositionChannel(0);
        }
    }


    /**
     * Each call builds a new adapter around the shared mSeriesGridListSort and a new six-column
     * grid layout manager, and registers a new listener.
     */
    private void setSeriesGridAdapter() {
        seriesCategoryGridAdapter = new SeriesCategoryGridAdapter(mContext, mSeriesGridListSort);
        mLayoutManagerGridMovies = new GridLayoutManager(mContext, 6, RecyclerView.VERTICAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerGridMovies);
        rv_grid_movies.setAdapter(seriesCategoryGridAdapter);
        seriesCategoryGridAdapter.notifyDataSetChanged();
        seriesCategoryGridAdapter.setChannelListener(new SeriesCategoryGridAdapter.MoviesListener() {
            @Override
            public void onFocus(View v, int position, boolean hasFocus) {
                // This runs for both gaining and losing focus, because hasFocus is ignored.
                tvMovieName.setText(mSeriesGridListSort.get(position).getCategory_name());
                // Passing false re-marks the parent row that owns the grid but leaves focus on the
                // tile.
                focusLastSelectedCategory(tempParentCategoryPosition, false);
            }

            @Override
            public void onClick(View v, int position) {
                loadSeasons(parentCategorySelected, mSeriesGridListSort.get(position).getCategory_name());
            }
        });
    }


    /**
     * Puts the back label into its home state. The scroll and the focus request run 500 ms later,
     * so they use whatever tempParentCategoryPosition holds at that moment.
     */
    private void scrollToPositionCategory() {
        tvNavBack.setText(getResources().getString(R.string.home_text));
        rv_movies_cat.postDelayed(new Runnable() {
            public void run() {
                rv_movies_cat.getLayoutManager().scrollToPosition(tempParentCategoryPosition);
                rv_movies_cat.requestFocus();
            }
        }, 500);
    }

    /**
     * Position 0 scrolls to the top and moves focus into the grid. A positive position only
     * scrolls. A negative one scrolls to 0 without moving focus; for example, -1 scrolls to the
     * top and focus stays where it was.
     */
    private void scrollToPositionChannel(int position) {
        tvNavBack.setText(getResources().getString(R.string.categories));
        if (position >= 0) {
            if (position == 0) {
                rv_grid_movies.getLayoutManager().scrollToPosition(position);
                rv_grid_movies.requestFocus();
            } else {
                rv_grid_movies.getLayoutManager().scrollToPosition(position);
            }
        } else {
            rv_grid_movies.getLayoutManager().scrollToPosition(0);
        }
    }


    private void loadSeasons(String parentCat,String seriesName) {
        Intent intent = new Intent(this, SeriesSeasonEpisodeActivity.class);
        intent.putExtra(SeriesSeasonEpisodeActivity.PARENT_CATEGORY_NAME_KEY, parentCat);
        intent.putExtra(SeriesSeasonEpisodeActivity.SERIES_NAME_KEY,seriesName);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }


    /**
     * Change focus when back press is clicked
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // The label is compared with the literals "Categories" and "Home", so this
                    // works only while the strings set in the two scroll methods read exactly like
                    // that. In the grid, back returns to the category list and the event is
                    // consumed.
                    if (tvNavBack.getText().toString().trim().equals("Categories")) {
                        scrollToPositionCategory();
                        return true;
                    } else if (tvNavBack.getText().toString().trim().equals("Home")) {
                        // Closes the screen; the event then still passes to the default handling
                        // below.
                        onBackPressed();
                    } else
                        return super.dispatchKeyEvent(event);
            }
            // The other paths still hand the event to the default handling.
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of running the default back handling.
        finish();
    }

    /**
     * Handling Click event Listener
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNavExit:
                // The exit icon opens the home screen and then closes this one.
                startActivity(new Intent(SeriesActivity.this, HomePageActivity.class));
                overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
                finish();
        }
    }

}
