/*
 * Shows a two-pane browser for the locally stored categories of type "quran": a vertical category
 * list, and a five-column channel grid with a details panel beside it. On create, init binds the
 * views, fills the categories from RealmController and loads the first category's channels into
 * the grid. Clicking a category reloads the grid through loadChannelList, and typing in the search
 * box rebuilds it through filter with a search adapter. tvChannelListCopy holds the current
 * category's full channel list and tvChannelListSort holds what the grid shows; both adapters read
 * tvChannelListSort, so it is refilled before each adapter is rebuilt. The text of tvNavBack
 * decides what a back key press does, the chosen category and channel are published to
 * MatrixSingleton, and playing opens MoviePlayerActivity.
 */
package com.belnevio.iptv.quran;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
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
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.movies.AutoScrollingText;
import com.belnevio.iptv.movies.BaseActivityOther;
import com.belnevio.iptv.movies.FontUtil;
import com.belnevio.iptv.movies.MoviePlayerActivity;
import com.belnevio.iptv.movies.MoviesCategoryAdapter;
import com.belnevio.iptv.movies.MoviesGridAdapter;
import com.belnevio.iptv.movies.MoviesSearchAdapter;
import com.belnevio.iptv.movies.SnappingLinearLayoutManager;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Handles only the exit icon click itself; category and grid clicks arrive through the adapters'
 * listeners.
 */
public class QuranActivity extends BaseActivityOther implements View.OnClickListener {
    protected TextView tvNavBack, tvMovieName, tvMovieHeading, tvMovieRating, tvSectionHeader;
    protected AutoScrollingText tvMovieContent;
    protected ImageView ivNavExit, ivMoviesDetailsImage;
    protected RecyclerView rv_movies_cat, rv_grid_movies;
    protected LinearLayout llMovieNav;
    protected EditText etSearch;
    private GridLayoutManager mLayoutManagerGridMovies, mLayoutManagerSearchGridMovies;
    private SnappingLinearLayoutManager mLayoutManagerCategory;
    /**
     * Filled in place by setCategoryData; the category adapter holds this same list, so notifying
     * the adapter is enough to show new rows.
     */
    private List<TvCategory> mvCategoryList = new ArrayList<>();
    /**
     * Items the grid shows; a search narrows it, and it is the list that click and focus positions
     * index into.
     */
    private List<TvChannel> tvChannelListSort = new ArrayList<>();
    /**
     * Full channel list of the current category, the source every search filters from.
     */
    private List<TvChannel> tvChannelListCopy = new ArrayList<>();

    private MoviesCategoryAdapter mCategoryAdapter;
    private MoviesGridAdapter mMoviesGridAdapter;
    private MoviesSearchAdapter mSearchAdapter;
    /**
     * categorySelected holds the id of the shown category; it stays "0" only if no category of
     * categoryType exists.
     */
    private String categoryType = "quran", categorySelected = "0";
    /**
     * tempChannelPosition is -1 when no grid item's details are recorded; tempCategoryPosition is
     * the last clicked category row, used for scrolling back and for the highlight.
     */
    int tempChannelPosition = -1, tempCategoryPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        CommonUtil.setFullScreen(this);
        init();
    }

    private void init() {
        etSearch = findViewById(R.id.etSearch);
        etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));
        // The text is set before setEtSearch attaches the watcher, so it does not run filter at
        // start and the grid still shows the first category in full.
        etSearch.setText("\u0639\u0631\u0628\u0649");
        setEtSearch();
        tvSectionHeader = findViewById(R.id.tvSectionHeader);
        tvSectionHeader.setTypeface(FontUtil.getGothamMediumFont(mContext));
        tvSectionHeader.setText(R.string.home_page_quran);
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
        // Starts D-pad focus on the category list.
        rv_movies_cat.requestFocus();
        rv_grid_movies = findViewById(R.id.rv_grid_movies);

        // Set Category Adapter
        setCategoryAdapter();
        // Set Category Data to Adapter
        setCategoryData();
        // load the channels of the first category
        if (mvCategoryList.size() > 0) {
            playFirstChannel();
        }
        // apply the layout direction of the current locale (e.g. RTL for Arabic)
        Locale current =  getResources().getConfiguration().locale;
        // Writes the current locale back into the app resources and takes the layout direction
        // from it, so right-to-left locales mirror the layout.
        Resources res = mContext.getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = current;
        // Configuration.setLayoutDirection exists only from API 17, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLayoutDirection(current);
        }
        res.updateConfiguration(conf, res.getDisplayMetrics());
        conf.setLayoutDirection(current);
    }

    private void setEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filters on every keystroke; trimming makes input of spaces alone count as empty.
                filter(s.toString().trim());
            }
        });

        // Search, Done or Enter hides the keyboard and filters again with the same text; returning
        // true consumes the action so the editor does not handle it further.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                CommonUtil.hideSoftKeyboard(mContext);
                filter(etSearch.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    /**
     * Matching is a case-insensitive substring test on the stream name over tvChannelListCopy, so
     * "SURAH" matches an item named "Al Surah". Empty text restores the whole copy and reloads the
     * category from Realm with the normal grid adapter, and then the search adapter below is set
     * over the same list.
     */
    public void filter(String text) {
        tvChannelListSort.clear();
        if (text.isEmpty()) {
            tvChannelListSort.addAll(tvChannelListCopy);
            rv_grid_movies.setAdapter(null);
            loadChannelListSearch(categorySelected);
        } else {
            text = text.toLowerCase();
            for (TvChannel item : tvChannelListCopy) {
                if (item.getStream_name().toLowerCase().contains(text)) {
                    tvChannelListSort.add(item);
                }
            }
        }
        rv_grid_movies.setAdapter(null);
        setSearchChannelAdapter();
    }

    /**
     * Reloads the selected category from Realm; if it has no channels, both lists and the grid
     * stay as they were.
     */
    private void loadChannelListSearch(String categoryId) {
        List<TvChannel> tvChannelList = new ArrayList<>();
        tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if (tvChannelList.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(tvChannelList);
            tvChannelList.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
        }
    }

    /**
     * In search results, the first click on an item shows its details and a second click on the
     * same item opens the player.
     */
    private void setSearchChannelAdapter() {
        // A new list is shown, so the next focus or click refreshes the details.
        tempChannelPosition = -1;
        mSearchAdapter = new MoviesSearchAdapter(mContext, tvChannelListSort);
        mLayoutManagerSearchGridMovies = new GridLayoutManager(mContext, 5, RecyclerView.VERTICAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerSearchGridMovies);
        rv_grid_movies.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();

        mSearchAdapter.setChannelListener(new MoviesSearchAdapter.MoviesSearchListener() {
            @Override
            public void onClick(View view, int channelPosition) {
                // Example: clicking position 3 shows its details and sets tempChannelPosition to
                // 3; clicking 3 again plays it. Right after a rebuild the value is -1, so a first
                // click never plays.
                if (tempChannelPosition == channelPosition && tempChannelPosition != -1) {
                    loadChannel(channelPosition);
                } else {
                    // set channels data
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(channelPosition));
                    tvMovieName.setText(tvChannelListSort.get(channelPosition).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(channelPosition).getStream_name());
                    tvMovieRating.setText("4.4");
                    tvMovieContent.setText("Plot: Plot" + "\nCast: Cast" + "\nDirector: " + "Director");
                    tvMovieContent.append(getString(R.string.lipsum));
                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(channelPosition).getStream_icon()).into(ivMoviesDetailsImage);

                    tempChannelPosition = channelPosition;
                    // Also switches the back label to categories, so a later back press returns to
                    // the category list.
                    scrollToPositionChannel(tempChannelPosition);
                }
            }
        });
    }

    private void setCategoryAdapter() {
        mCategoryAdapter = new MoviesCategoryAdapter(mContext, mvCategoryList);
        rv_movies_cat.setHasFixedSize(true);
        mLayoutManagerCategory = new SnappingLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rv_movies_cat.setItemAnimator(new DefaultItemAnimator());
        rv_movies_cat.setLayoutManager(mLayoutManagerCategory);
        rv_movies_cat.setAdapter(mCategoryAdapter);
        mCategoryAdapter.notifyDataSetChanged();

        // Each click reloads the grid, records the category for the player and the highlight, and
        // keeps focus on the clicked row.
        mCategoryAdapter.setCategoryListener(new MoviesCategoryAdapter.CategoryListener() {
            @Override
            public void onClick(View view, int categoryPosition) {
                // The category id is read from the row's tvCategoryName tag, so the adapter must
                // store the id there.
                TextView tvCategoryName = view.findViewById(R.id.tvCategoryName);
                loadChannelList(tvCategoryName.getTag().toString());
                categorySelected = tvCategoryName.getTag().toString();
                MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(categoryPosition));
                tempCategoryPosition = categoryPosition;
                view.requestFocus();
            }

            @Override
            public void onFocusLastSelected(int lastSelectedCategoryPosition) {
                focusLastSelectedCategory(lastSelectedCategoryPosition, true);
            }
        });
    }

    /**
     * With isOnFocus false, as the grid focus handler calls it, only the highlight mark moves and
     * focus stays in the grid.
     */
    private void focusLastSelectedCategory(int lastSelectedCategoryPosition, boolean isOnFocus) {
        if (lastSelectedCategoryPosition == -1) return;
        mCategoryAdapter.setLastSelectedItem(lastSelectedCategoryPosition);
        mCategoryAdapter.notifyItemChanged(lastSelectedCategoryPosition);
        if (isOnFocus) {
            // Null when the row is not laid out (scrolled off screen); then only the mark moves.
            View categoryView = mLayoutManagerCategory.findViewByPosition(lastSelectedCategoryPosition);
            if (categoryView != null) categoryView.requestFocus();
        }
    }

    /**
     * When the type has no categories, nothing changes, and init then skips loading channels.
     */
    private void setCategoryData() {
        List<TvCategory> tvCategoryList = new ArrayList<>();
        tvCategoryList.addAll(RealmController.getInstance().getCategoryByType(categoryType));
        if (tvCategoryList.size() > 0) {
            mvCategoryList.clear();
            mvCategoryList.addAll(tvCategoryList);
            tvCategoryList.clear();
            categorySelected = mvCategoryList.get(0).getId();
            // set channels data
            MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(0));
            mCategoryAdapter.notifyDataSetChanged();
            // Sets the back label to Home and, after the delay, scrolls to tempCategoryPosition,
            // which is 0 at start.
            scrollToPositionCategory();
        }
    }

    private void playFirstChannel() {
        if(mvCategoryList.size() > 0) {
            loadChannelListFirst(mvCategoryList.get(0).getId());
        }
    }

    /**
     * Loads like loadChannelList but does not scroll the grid, so first focus stays on the
     * category list as init requested.
     */
    private void loadChannelListFirst(String categoryId) {
        List<TvChannel> tvChannelList = new ArrayList<>();
        tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if (tvChannelList.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(tvChannelList);
            tvChannelList.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
        }
    }

    /**
     * Scrolling to 0 also moves focus into the grid and sets the back label to categories. The
     * next back press then returns to the category list. An empty category empties the grid.
     */
    private void loadChannelList(String categoryId) {
        List<TvChannel> tvChannelList = new ArrayList<>();
        tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if (tvChannelList.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(tvChannelList);
            tvChannelList.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
            scrollToPositionChannel(0);
        } else {
            // Clears both lists before rebuilding, so the grid shows no items and the details
            // panel keeps the previous item's text.
            rv_grid_movies.setAdapter(null);
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            setChannelAdapter();
        }
    }

    /**
     * With a non-empty list, the details panel and MatrixSingleton show item 0 before any focus;
     * with an empty list they keep the prior channel. In this grid one click plays at once, while
     * focus only refreshes the details.
     */
    private void setChannelAdapter() {
        // A new list is shown, so the next focus or click refreshes the details.
        tempChannelPosition = -1;
        if(tvChannelListSort.size() > 0) {
            tvMovieName.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieHeading.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieRating.setText("4.4");
            tvMovieContent.setText("Plot:  Plot" + "\nCast: " + " Cast" + "\nDirector: " + " Director");
            tvMovieContent.append(getString(R.string.lipsum));
            Glide.with(mContext).load(tvChannelListSort.get(0).getStream_icon()).into(ivMoviesDetailsImage);

            // set channels data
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
            public void onClick(View view, int channelPosition) {
                loadChannel(channelPosition);
            }

            @Override
            public void onFocus(View view, int channelPosition, boolean isOnFocus) {
                // Focus entering the grid clears the focused mark of the category list.
                if (isOnFocus) mCategoryAdapter.setLastSelectedFocused(false);
                // Refreshes only when focus lands on a new position; for example, moving focus
                // from 0 to 1 updates the panel and sets tempChannelPosition to 1, and focusing 1
                // again does nothing.
                if (tempChannelPosition != channelPosition || tempChannelPosition == -1) {
                    // set channels data
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(channelPosition));
                    tvMovieName.setText(tvChannelListSort.get(channelPosition).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(channelPosition).getStream_name());
                    tvMovieRating.setText("4.4");
                    tvMovieContent.setText("Plot: " + "\nCast: " + "\nDirector: ");
                    tvMovieContent.append(getString(R.string.lipsum));
                    Glide.with(mContext).load(tvChannelListSort.get(channelPosition).getStream_icon()).into(ivMoviesDetailsImage);
                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(channelPosition).getStream_icon()).into(ivMoviesDetailsImage);
                    tempChannelPosition = channelPosition;
                    scrollToPositionChannel(tempChannelPosition);
                }
                // Runs on every focus change so the last clicked category keeps its highlight
                // while the grid holds focus.
                focusLastSelectedCategory(tempCategoryPosition, false);
            }
        });
    }

    private void scrollToPositionCategory() {
        tvNavBack.setText(getResources().getString(R.string.home_text));
        // The 500 ms delay lets the list lay out before scrolling; tempCategoryPosition is read
        // when the runnable runs, not when it is posted.
        rv_movies_cat.postDelayed(new Runnable() {
            @Override
            public void run() {
                rv_movies_cat.getLayoutManager().scrollToPosition(tempCategoryPosition);
                rv_movies_cat.requestFocus();
            }
        }, 500);
    }

    private void scrollToPositionChannel(int position) {
        tvNavBack.setText(getResources().getString(R.string.categories));
        // Position 0 scrolls and moves focus into the grid; a positive position only scrolls,
        // since focus is already there; a negative one scrolls to the top without taking focus.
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

    private void loadChannel(int channelPosition) {
        // CHANNEL_ID is the item's position in tvChannelListSort, and CATEGORY_ID is the selected
        // category's id.
        Intent intent = new Intent(QuranActivity.this, MoviePlayerActivity.class);
        intent.putExtra("CATEGORY_ID", categorySelected);
        intent.putExtra("CHANNEL_ID", channelPosition);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down of BACK is handled here; every other key and action goes to the default
        // dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // The label is compared with fixed English text, so the result depends on the
                // categories and home strings reading exactly "Categories" and "Home".
                if (tvNavBack.getText().toString().trim().equals("Categories")) {
                    // scroll to category position on back press
                    scrollToPositionCategory();
                    return true;
                } else if (tvNavBack.getText().toString().trim().equals("Home")) {
                    // go back to home page
                    onBackPressed();
                } else {
                    return super.dispatchKeyEvent(event);
                }
            }
            // After the Home branch has called onBackPressed, the event also reaches the default
            // dispatch.
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without calling super, so back always closes this screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivNavExit:
                // The exit icon opens the home page and then finishes this screen, so it is not
                // left under the home page.
                startActivity(new Intent(QuranActivity.this, HomePageActivity.class));
                overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
                finish();
                break;
        }
    }
}
