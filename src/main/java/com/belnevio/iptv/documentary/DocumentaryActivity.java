/*
 * Shows documentary categories in a vertical list and the channels of the chosen category in a
 * five-column grid, with a detail pane for the focused or clicked channel, all read through
 * RealmController. onCreate builds the views, loads the documentary categories, selects the first
 * one and fills the grid with its channels. tvChannelListCopy holds the whole channel list of the
 * current category and tvChannelListSort holds what the grid shows; the search box filters the
 * copy into the shown list and swaps in a search adapter. The chosen category and channel are
 * stored in MatrixSingleton, and a grid click starts MoviePlayerActivity with the category id and
 * the grid position. The text of tvNavBack records whether the grid or the category list is
 * active, and dispatchKeyEvent uses that text to route the Back key.
 */
package com.belnevio.iptv.documentary;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.activities.HomePageActivity;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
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

public class DocumentaryActivity extends BaseActivityOther implements View.OnClickListener {

    protected EditText etSearch;
    protected TextView tvSectionHeader;
    protected TextView tvMovieName;
    protected TextView tvNavBack;
    protected TextView tvMovieHeading;
    protected TextView tvMovieRating;
    protected AutoScrollingText tvMovieContent;
    protected ImageView ivMoviesDetailsImage;
    protected RecyclerView rv_movies_cat;
    protected RecyclerView rv_grid_movies;
    protected LinearLayout llMovieNav;
    protected ImageView ivNavExit;
    private MoviesCategoryAdapter mCategoryAdapter;
    private SnappingLinearLayoutManager mLayoutManagerCategory;
    private GridLayoutManager mLayoutManagerGridMovies;
    private MoviesGridAdapter mMoviesGridAdapter;

    private GridLayoutManager mLayoutManagerSearchGridMovies;
    private MoviesSearchAdapter mSearchAdapter;
    /**
     * This is the list object handed to MoviesCategoryAdapter, so setCategoryData clears and
     * refills it in place instead of assigning a new list.
     */
    private List<TvCategory> mvCategoryList = new ArrayList<>();
    /**
     * The grid and search adapters are built over this list, so every position their listeners
     * report is an index into it, and loadChannel sends that index to the player.
     */
    private List<TvChannel> tvChannelListSort = new ArrayList<>();
    /**
     * Unfiltered channels of the current category; filter always searches this list, never the
     * filtered one.
     */
    private List<TvChannel> tvChannelListCopy = new ArrayList<>();

    /**
     * Id of the category whose channels are loaded, sent to the player as CATEGORY_ID; stays "0"
     * if setCategoryData finds no category.
     */
    private String categorySelected = "0";
    /**
     * tempChannelPosition is the last focused or clicked grid item, -1 when none has been picked
     * since the adapter was built; tempCategoryPosition is the last clicked category, used to
     * scroll back to it and to restore its highlight.
     */
    int tempChannelPosition = -1, tempCategoryPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainments);
        CommonUtil.setFullScreen(this);
        // init must run after setContentView because it looks up views from that layout.
        init();
    }


    private void init() {
        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));
        setEtSearch();

        tvSectionHeader = (TextView) findViewById(R.id.tvSectionHeader);
        tvSectionHeader.setTypeface(FontUtil.getGothamMediumFont(mContext));
        tvSectionHeader.setText(R.string.home_page_Documentary);

        tvMovieName = (TextView) findViewById(R.id.tvMovieName);
        tvMovieName.setSelected(true);

        tvNavBack = (TextView) findViewById(R.id.tvNavBack);

        tvMovieHeading = (TextView) findViewById(R.id.tvMovieHeading);
        tvMovieHeading.setSelected(true);

        tvMovieRating = (TextView) findViewById(R.id.tvMovieRating);

        tvMovieContent = (AutoScrollingText) findViewById(R.id.tvMovieContent);
        ivMoviesDetailsImage = (ImageView) findViewById(R.id.ivMoviesDetailsImage);
        tvMovieContent.setMovementMethod(new ScrollingMovementMethod());
        tvMovieContent.setTypeface(FontUtil.getGothamLightFont(mContext));

        llMovieNav = (LinearLayout) findViewById(R.id.llMovieNav);
        FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), llMovieNav);

        ivNavExit = (ImageView) findViewById(R.id.ivNavExit);
        ivNavExit.setOnClickListener(this);

        rv_movies_cat = (RecyclerView) findViewById(R.id.rv_movies_cat);
        // Focus starts in the category list, not in the grid.
        rv_movies_cat.requestFocus();

        rv_grid_movies = (RecyclerView) findViewById(R.id.rv_grid_movies);


        // setCategoryData fills the same list object that was passed to the adapter here, so the
        // adapter is created before the data.
        setCategoryAdapter();
        setCategoryData();

        // With no documentary categories the grid stays empty and the detail pane keeps its layout
        // defaults.
        if (mvCategoryList.size() > 0) {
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
                // Every keystroke re-filters and rebuilds the grid adapter.
                filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The event is null when the callback comes from an IME action, so it is checked
                // before the Enter key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    CommonUtil.hideSoftKeyboard(mContext);
                    filter(etSearch.getText().toString().trim());
                    // Returning true consumes the action so the default editor handling does not
                    // run.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empty text restores the full category: the copy goes back into the shown list, then
     * loadChannelListSearch reloads it from storage and builds the normal grid adapter, which the
     * last lines replace with a search adapter. Other text keeps channels whose stream name
     * contains it, case ignored; for example "nat" keeps "Wild Nature" and "Nations" but not
     * "Oceans".
     */
    public void filter(String charText) {
        tvChannelListSort.clear();
        if (charText.isEmpty()) {
            tvChannelListSort.addAll(tvChannelListCopy);
            rv_grid_movies.setAdapter(null);
            loadChannelListSearch(categorySelected);
        } else {
            charText = charText.toLowerCase();
            for (TvChannel channel : tvChannelListCopy) {
                // Each channel needs a non-null stream name here.
                if (channel.getStream_name().toLowerCase().contains(charText)) {
                    tvChannelListSort.add(channel);
                }
            }
        }

        // Both branches end on the search adapter, so after any text change a tile needs two
        // clicks to play.
        rv_grid_movies.setAdapter(null);
        setSearchChannelAdapter();
    }

    /**
     * Works like loadChannelListFirst. If storage returns nothing, both lists are left as they
     * are, so after filter's empty branch the grid still shows the restored copy.
     */
    private void loadChannelListSearch(String categoryID) {
        final List<TvChannel> tvChannelList = new ArrayList<>();
        tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryID));
        if (tvChannelList.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(tvChannelList);
            tvChannelList.clear();
            // The copy is taken after the shown list is filled, so both hold the same channels in
            // storage order.
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
        }
    }

    private void setSearchChannelAdapter() {
        // Resetting to -1 makes the first click on any tile, including position 0, only select it.
        tempChannelPosition = -1;
        mSearchAdapter = new MoviesSearchAdapter(mContext, tvChannelListSort);
        // Five columns: position p sits in row p / 5 and column p % 5, so position 12 is row 2,
        // column 2, counting from zero.
        mLayoutManagerSearchGridMovies = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerSearchGridMovies);
        rv_grid_movies.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();
        mSearchAdapter.setChannelListener(new MoviesSearchAdapter.MoviesSearchListener() {
            @Override
            public void onClick(View view, int position) {
                // A second click on the already selected item opens the player
                if (tempChannelPosition == position && tempChannelPosition != -1) {
                    loadChannel(position);
                } else {
                    // A first click only selects: the channel goes to MatrixSingleton and the
                    // detail pane is filled; no playback starts.
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));

                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText("" + "4.4");
                    tvMovieContent.setText("Plot: Plot" + "\nCast: Cast" + "\nDirector: Director");
                    tvMovieContent.append(getString(R.string.lipsum));

                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);

                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }
            }
        });
    }

    private void setCategoryAdapter() {
        mCategoryAdapter = new MoviesCategoryAdapter(mContext, mvCategoryList);
        rv_movies_cat.setHasFixedSize(true);
        mLayoutManagerCategory = new SnappingLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv_movies_cat.setItemAnimator(new DefaultItemAnimator());
        rv_movies_cat.setLayoutManager(mLayoutManagerCategory);
        rv_movies_cat.setAdapter(mCategoryAdapter);
        mCategoryAdapter.notifyDataSetChanged();
        mCategoryAdapter.setCategoryListener(new MoviesCategoryAdapter.CategoryListener() {
            @Override
            public void onClick(View view, int position) {
                TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
                // The category id comes from the row's tag rather than from mvCategoryList, so the
                // adapter's tag must hold the id that getChannelByCategoryId expects.
                loadChannelList(tvCategoryName.getTag().toString());
                // categorySelected is updated after loading; loadChannelList does not read it, so
                // this order has no effect on the result.
                categorySelected = tvCategoryName.getTag().toString();
                MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(position));
                tempCategoryPosition = position;
                view.requestFocus();
            }

            @Override
            public void onFocusLastSelected(int position) {
                focusLastSelectedCategory(position, true);
            }
        });
    }

    /**
     * Moves the adapter's highlight to the given row. The grid's focus callback passes false, so
     * the highlight follows the shown category without pulling focus out of the grid. A position
     * of -1 is ignored.
     */
    private void focusLastSelectedCategory(int position, boolean requestFocus) {
        if (position == -1) return;
        mCategoryAdapter.setLastSelectedItem(position);
        mCategoryAdapter.notifyItemChanged(position);
        if (requestFocus) {
            // Null when the row is not laid out (scrolled off screen); then only the highlight moves.
            View categoryView = mLayoutManagerCategory.findViewByPosition(position);
            if (categoryView != null)
                categoryView.requestFocus();
        }
    }

    private void setCategoryData() {
        final List<TvCategory> categories = new ArrayList<>();
        // Only categories stored with the documentary type are shown.
        categories.addAll(RealmController.getInstance().getCategoryByType(AppConstants.PREF_documentary));
        if (categories.size() > 0) {
            mvCategoryList.clear();
            mvCategoryList.addAll(categories);
            categories.clear();
            // The first category becomes the default selection, matching the channels
            // playFirstChannel loads.
            categorySelected = mvCategoryList.get(0).getId();
            MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(0));
            scrollToPositionCategory();
        }

    }

    /**
     * Despite playing nothing, this loads the first category's channels into the grid and detail
     * pane.
     */
    private void playFirstChannel() {
        if (mvCategoryList.size() > 0) {
            loadChannelListFirst(mvCategoryList.get(0).getId());
        }
    }

    /**
     * Unlike loadChannelList it does not scroll the grid, so focus stays on the category list
     * requested in init.
     */
    private void loadChannelListFirst(String categoryID) {
        final List<TvChannel> tvChannelList = new ArrayList<>();
        tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryID));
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

    private void loadChannelList(String categoryID) {
        final List<TvChannel> tvChannelList = new ArrayList<>();
        tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryID));
        // A category with no channels empties the grid.
        if (tvChannelList.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(tvChannelList);
            tvChannelList.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
            // Scrolling to position 0 also moves focus into the grid and switches the Back text to
            // categories mode.
            scrollToPositionChannel(0);
        } else {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            rv_grid_movies.setAdapter(null);
        }
    }

    /**
     * Fills the detail pane from the first channel and builds a fresh grid adapter over
     * tvChannelListSort; callers fill that list first. With an empty list only the adapter is
     * rebuilt.
     */
    private void setChannelAdapter() {
        if (tvChannelListSort.size() > 0) {
            tvMovieName.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieHeading.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieRating.setText("" + "4.4");
            tvMovieContent.setText("Plot: " + " Plot" + "\nCast: " + " Cast" + "\nDirector: " + " Director");
            tvMovieContent.append(getString(R.string.lipsum));

            Glide.with(mContext).load(tvChannelListSort.get(0).getStream_icon()).into(ivMoviesDetailsImage);
            MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(0));
        }
        // With -1, the first focus on any tile, position 0 included, refreshes the detail pane.
        tempChannelPosition = -1;

        mMoviesGridAdapter = new MoviesGridAdapter(mContext, tvChannelListSort);
        mLayoutManagerGridMovies = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerGridMovies);
        rv_grid_movies.setAdapter(mMoviesGridAdapter);
        mMoviesGridAdapter.notifyDataSetChanged();
        mMoviesGridAdapter.setChannelListener(new MoviesGridAdapter.MoviesListener() {
            @Override
            public void onFocus(View view, int position, boolean isFocus) {
                // When a tile gains focus, the category adapter is told its highlighted row no
                // longer has focus.
                if (isFocus) {
                    mCategoryAdapter.setLastSelectedFocused(false);
                }
                // The pane is refreshed only when focus reaches a different tile, so repeated
                // focus callbacks on one tile skip the reload.
                if (tempChannelPosition != position || tempChannelPosition == -1) {
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));

                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText("" + "4.4");
                    tvMovieContent.setText("Plot: " + "\nCast: " + "\nDirector: ");
                    tvMovieContent.append(getString(R.string.lipsum));

                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);

                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }
                // Keeps the category highlight on the category whose channels are shown, without
                // taking focus.
                focusLastSelectedCategory(tempCategoryPosition, false);
            }

            @Override
            public void onClick(View view, int position) {
                // In the normal grid one click opens the player; only the search adapter needs a
                // second click.
                loadChannel(position);
            }
        });
    }

    /**
     * Switches Back into home mode, then 500 ms later scrolls the category list to the last
     * clicked category and gives the list focus. During startup this runs after setCategoryData
     * has filled the list.
     */
    private void scrollToPositionCategory() {
        tvNavBack.setText(getResources().getString(R.string.home_text));
        rv_movies_cat.postDelayed(new Runnable() {
            @Override
            public void run() {
                rv_movies_cat.getLayoutManager().scrollToPosition(tempCategoryPosition);
                rv_movies_cat.requestFocus();
            }
        }, 500);
    }

    /**
     * Switches Back into categories mode. Only position 0 moves focus into the grid, as when a new
     * category is loaded; other positions come from tile focus or clicks, where the grid already
     * has focus. Negative positions scroll to the top.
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

    private void loadChannel(int position) {
        Intent intentVideo = new Intent(this, MoviePlayerActivity.class);
        intentVideo.putExtra("CATEGORY_ID", categorySelected);
        // CHANNEL_ID is the index in the shown list; during a search it counts filtered results,
        // so the third match is 2 whatever its place in the full category.
        intentVideo.putExtra("CHANNEL_ID", position);
        startActivity(intentVideo);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }

    // Back key returns from the channel grid to the categories, and from there closes the screen
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are examined; key-up events and other keys go straight to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // The Back key is matched against the literal texts "Categories" and "Home", but
                // tvNavBack is filled from R.string.categories and R.string.home_text. Those
                // resources must hold exactly these words, or Back falls through to the default
                // handling. Returning to the categories consumes the key; the other branches pass it
                // to super.
                if ((tvNavBack.getText().toString().trim()).equals("Categories")) {
                    scrollToPositionCategory();
                    return true;
                } else if (tvNavBack.getText().toString().trim().equals("Home")) {
                    // onBackPressed finishes this screen; the key is still passed on to super.
                    onBackPressed();
                } else {
                    return super.dispatchKeyEvent(event);
                }
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen with finish alone, with no custom transition.
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the exit icon is registered with this listener.
        switch (view.getId()) {
            case R.id.ivNavExit:
                // Opens the home page and finishes this screen, so it is not left in the back
                // stack.
                startActivity(new Intent(this, HomePageActivity.class));
                overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
                finish();
                break;
        }
    }
}
