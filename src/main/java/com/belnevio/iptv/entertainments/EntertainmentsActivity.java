/*
 * Shows an entertainment browser for a TV remote: a vertical list of categories read by type from
 * RealmController, and a five-column grid of the chosen category's channels, with a details panel
 * for the focused or clicked channel. Choosing a category reloads tvChannelListCopy (the whole
 * category) and tvChannelListSort (the shown list) and rebuilds the grid adapter. Typing in the
 * search box filters the copy into the shown list by stream name. The current category and channel
 * are written to MatrixSingleton, and opening a channel starts MoviePlayerActivity. The text of
 * tvNavBack records whether Back should return to the categories or leave the screen.
 */
package com.belnevio.iptv.entertainments;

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

public class EntertainmentsActivity extends BaseActivityOther implements View.OnClickListener {

    protected LinearLayout llMovieNav;
    protected EditText etSearch;
    protected TextView tvSectionHeader, tvNavBack, tvMovieName, tvMovieRating, tvMovieHeading;
    protected ImageView ivNavExit, ivMoviesDetailsImage;
    protected RecyclerView rv_movies_cat, rv_grid_movies;
    protected AutoScrollingText tvMovieContent;

    private MoviesCategoryAdapter mCategoryAdapter;

    private GridLayoutManager mLayoutManagerGridMovies, mLayoutManagerSearchGridMovies;

    private SnappingLinearLayoutManager mLayoutManagerCategory;

    private MoviesGridAdapter mMoviesGridAdapter;
    private MoviesSearchAdapter mSearchAdapter;
    /**
     * Shared with mCategoryAdapter from setCategoryAdapter onward; setCategoryData clears and
     * refills it in place rather than assigning a new list.
     */
    private List<TvCategory> mvCategoryList = new ArrayList<>();
    /**
     * The list both grid adapters are built on; every position from their callbacks indexes into
     * it, and so does the CHANNEL_ID sent to the player.
     */
    private List<TvChannel> tvChannelListSort = new ArrayList<>();
    /**
     * Holds the whole current category, so filter can rebuild the shown list from it on each
     * keystroke without reading the store again.
     */
    private List<TvChannel> tvChannelListCopy = new ArrayList<>();
    /**
     * categoryType picks which categories are read. categorySelected holds the current category
     * id; it stays "0" if no category is found, and it is sent to the player and used to reload on
     * an empty search.
     */
    private String categoryType = "entertainment", categorySelected = "0";

    /**
     * tempChannelPosition is the grid position whose details are shown, or -1 since the last
     * adapter rebuild; tempCategoryPosition is the last clicked category index, used to restore
     * its mark and scroll.
     */
    int tempChannelPosition = -1, tempCategoryPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainments);
        CommonUtil.setFullScreen(this);
        // The layout must be set first, because init finds every view by id.
        init();
    }

    /**
     * The category adapter is built before setCategoryData fills its list, and the grid is filled
     * only when at least one category was found.
     */
    private void init() {

        etSearch = findViewById(R.id.etSearch);
        etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));
        setEtSearch();
        tvSectionHeader = findViewById(R.id.tvSectionHeader);
        tvSectionHeader.setTypeface(FontUtil.getGothamMediumFont(mContext));
        tvSectionHeader.setText(R.string.home_page_entertainment);

        tvMovieName = findViewById(R.id.tvMovieName);
        // Marking the view as selected lets marquee scrolling run if the layout asks for it; the
        // same goes for tvMovieHeading.
        tvMovieName.setSelected(true);
        tvNavBack = findViewById(R.id.tvNavBack);

        tvMovieHeading = findViewById(R.id.tvMovieHeading);
        tvMovieHeading.setSelected(true);
        tvMovieRating = findViewById(R.id.tvMovieRating);

        tvMovieContent = findViewById(R.id.tvMovieContent);
        ivMoviesDetailsImage = findViewById(R.id.ivMoviesDetailsImage);
        // Lets the long details text scroll inside the view's bounds.
        tvMovieContent.setMovementMethod(new ScrollingMovementMethod());
        tvMovieContent.setTypeface(FontUtil.getGothamLightFont(mContext));

        llMovieNav = findViewById(R.id.llMovieNav);
        FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), llMovieNav);

        ivNavExit = findViewById(R.id.ivNavExit);

        ivNavExit.setOnClickListener(this);

        rv_movies_cat = findViewById(R.id.rv_movies_cat);
        // Focus starts on the category list, so the first D-pad moves act there.
        rv_movies_cat.requestFocus();
        rv_grid_movies = findViewById(R.id.rv_grid_movies);

        setCategoryAdapter();
        setCategoryData();
        if (mvCategoryList.size() > 0) {
            playFirstChannel();
        }
    }

    /**
     * Each keystroke filters through onTextChanged; a search, done or Enter action also hides the
     * keyboard and filters once more.
     */
    private void setEtSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Trimming means " news " filters like "news", and a box holding only spaces
                // counts as empty and restores the whole category.
                filter(sequence.toString().trim());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search or done action counts before the key event is looked at; other editor
                // actions come with no key event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    CommonUtil.hideSoftKeyboard(mContext);
                    filter(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Rebuilds tvChannelListSort from tvChannelListCopy and shows it through the search adapter.
     * For example, with the copy holding "Fun TV" and "Music One", the text "Fun" becomes "fun",
     * matches "fun tv" only, and the grid shows one tile. Empty text reloads the category from the
     * store and then still ends with the search adapter over the full list.
     */
    public void filter(String text) {

        tvChannelListSort.clear();

        if (text.isEmpty()) {
            tvChannelListSort.addAll(tvChannelListCopy);
            rv_grid_movies.setAdapter(null);
            // If the category has channels, this replaces both lists and fills the details from
            // the first channel before the search adapter below takes over the grid.
            loadChannelListSearch(categorySelected);
        } else {
            // Both sides are lowercased, so the match ignores case.
            text = text.toLowerCase();
            for (TvChannel channel : tvChannelListCopy) {
                if (channel.getStream_name().toLowerCase().contains(text)) {
                    tvChannelListSort.add(channel);
                }
            }
        }
        rv_grid_movies.setAdapter(null);
        setSearchChannelAdapter();
    }

    /**
     * Refills both lists from the store so the copy again holds the unfiltered category.
     */
    private void loadChannelListSearch(String categoryId) {

        List<TvChannel> tvChannelList = new ArrayList<>();
        tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        // An empty category leaves the current lists and grid unchanged. The same holds in
        // loadChannelListFirst; loadChannelList empties them.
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
     * Each call makes a new adapter and a new five-column layout manager. The first click on a
     * tile shows its details, and a second click on the same position opens the player: click 3
     * sets tempChannelPosition to 3, and clicking 3 again calls loadChannel(3).
     */
    private void setSearchChannelAdapter() {
        // A new list is shown, so the next focus or click refreshes the details.
        tempChannelPosition = -1;
        mSearchAdapter = new MoviesSearchAdapter(mContext, tvChannelListSort);
        mLayoutManagerSearchGridMovies = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerSearchGridMovies);
        rv_grid_movies.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();

        mSearchAdapter.setChannelListener(new MoviesSearchAdapter.MoviesSearchListener() {
            @Override
            public void onClick(View view, int position) {
                // A second click on the already selected channel opens the player
                if (tempChannelPosition == position && tempChannelPosition != -1) {
                    loadChannel(position);
                } else {
                    // The clicked channel becomes the current one in MatrixSingleton as well as in
                    // the details panel.
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText("4.4");
                    tvMovieContent.setText("Plot: Plot\nCast: Cast\nDirector: Director");
                    tvMovieContent.append(getString(R.string.lipsum));

                    tvMovieContent.scroll();
                    Glide.with(mContext)
                            .load(tvChannelListSort.get(position).getStream_icon())
                            .into(ivMoviesDetailsImage);
                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }
            }
        });

    }

    /**
     * A click reads the category id from the tag on the row's tvCategoryName, loads that
     * category's channels, and records the id, the category and its index; onFocusLastSelected
     * restores the mark and takes focus.
     */
    private void setCategoryAdapter() {

        mCategoryAdapter = new MoviesCategoryAdapter(mContext, mvCategoryList);
        rv_movies_cat.setHasFixedSize(true);
        mLayoutManagerCategory = new SnappingLinearLayoutManager(mContext, GridLayoutManager.VERTICAL, false);
        rv_movies_cat.setItemAnimator(new DefaultItemAnimator());
        rv_movies_cat.setLayoutManager(mLayoutManagerCategory);
        rv_movies_cat.setAdapter(mCategoryAdapter);
        mCategoryAdapter.notifyDataSetChanged();

        mCategoryAdapter.setCategoryListener(new MoviesCategoryAdapter.CategoryListener() {
            @Override
            public void onClick(View view, int position) {
                TextView tvCategoryName = view.findViewById(R.id.tvCategoryName);
                loadChannelList(tvCategoryName.getTag().toString());
                categorySelected = tvCategoryName.getTag().toString();
                MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(position));
                tempCategoryPosition = position;
                // This runs after loadChannelList, whose scroll to position 0 focused the grid, so
                // focus ends on the clicked category row while tvNavBack keeps the categories
                // text.
                view.requestFocus();
            }

            @Override
            public void onFocusLastSelected(int position) {
                focusLastSelectedCategory(position, true);
            }
        });
    }

    /**
     * Position -1 is ignored. Otherwise the adapter marks the row as last selected and redraws it;
     * focus is only requested when asked for and when the row is laid out, since
     * findViewByPosition returns null for rows off screen.
     */
    private void focusLastSelectedCategory(int position, boolean gettingFocus) {

        if (position == -1)
            return;

        mCategoryAdapter.setLastSelectedItem(position);
        mCategoryAdapter.notifyItemChanged(position);
        if (gettingFocus) {
            View categoryView = mLayoutManagerCategory.findViewByPosition(position);
            if (categoryView != null)
                categoryView.requestFocus();
        }

    }

    /**
     * With no categories of this type, the list stays empty, categorySelected stays "0" and
     * nothing scrolls. Otherwise the first category becomes current in both this screen and
     * MatrixSingleton.
     */
    private void setCategoryData() {
        List<TvCategory> tvCategoriesList = new ArrayList<>();
        tvCategoriesList.addAll(RealmController.getInstance().getCategoryByType(categoryType));
        if (tvCategoriesList.size() > 0) {
            mvCategoryList.clear();
            mvCategoryList.addAll(tvCategoriesList);
            tvCategoriesList.clear();
            categorySelected = mvCategoryList.get(0).getId();
            MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(0));
            // Also sets tvNavBack to the home text, so a Back press at start leaves the screen.
            scrollToPositionCategory();
        }
    }

    /**
     * Only fills the grid with the first category's channels; it starts no playback.
     */
    private void playFirstChannel() {
        if (mvCategoryList.size() > 0) {
            loadChannelListFirst(mvCategoryList.get(0).getId());
        }
    }

    /**
     * Unlike loadChannelList, this does not call scrollToPositionChannel, so tvNavBack keeps the
     * home text and focus stays on the categories at start.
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
     * Each category click swaps in new lists and a new grid adapter, then scrolls the grid to the
     * top.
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
            // A category with no channels shows an empty grid, not the previous category's.
            rv_grid_movies.setAdapter(null);
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            setChannelAdapter();
        }
    }

    /**
     * Fills the details panel from the first channel and makes it current, then builds a new grid
     * adapter over tvChannelListSort. With an empty list the details keep whatever they showed
     * before.
     */
    private void setChannelAdapter() {
        // A new list is shown, so the next focus or click refreshes the details.
        tempChannelPosition = -1;
        if (tvChannelListSort.size() > 0) {
            tvMovieName.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieHeading.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieRating.setText("4.4");
            tvMovieContent.setText("Plot:  Plot\nCast:  Cast\nDirector:  Director");
            tvMovieContent.append(getString(R.string.lipsum));
            Glide.with(mContext).load(tvChannelListSort.get(0).getStream_icon()).into(ivMoviesDetailsImage);
            MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(0));
        }

        mMoviesGridAdapter = new MoviesGridAdapter(mContext, tvChannelListSort);
        mLayoutManagerGridMovies = new GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerGridMovies);
        rv_grid_movies.setAdapter(mMoviesGridAdapter);
        mMoviesGridAdapter.notifyDataSetChanged();

        mMoviesGridAdapter.setChannelListener(new MoviesGridAdapter.MoviesListener() {

            @Override
            public void onFocus(View view, int position, boolean hasFocus) {
                if (hasFocus) {
                    // Focus has moved into the grid, so the category adapter is told its last
                    // selected row no longer holds focus.
                    mCategoryAdapter.setLastSelectedFocused(false);
                }
                if (tempChannelPosition != position || tempChannelPosition == -1) {
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText("4.4");
                    tvMovieContent.setText("Plot: \nCast: \nDirector: ");
                    tvMovieContent.append(getString(R.string.lipsum));
                    Glide.with(mContext)
                            .load(tvChannelListSort.get(position).getStream_icon())
                            .into(ivMoviesDetailsImage);
                    tvMovieContent.scroll();
                    Glide.with(mContext)
                            .load(tvChannelListSort.get(position).getStream_icon())
                            .into(ivMoviesDetailsImage);
                    tempChannelPosition = position;
                    // This also sets tvNavBack to the categories text, so Back then returns to the
                    // category list.
                    scrollToPositionChannel(tempChannelPosition);
                }

                // Each focus event marks the last clicked category again without taking focus, so
                // its mark stays while the grid is in use.
                focusLastSelectedCategory(tempCategoryPosition, false);
            }

            @Override
            public void onClick(View view, int position) {
                // Unlike the search grid, one click here opens the player.
                loadChannel(position);
            }

        });
    }

    /**
     * Sets tvNavBack to the home text at once; the scroll to tempCategoryPosition and the focus
     * request run 500 ms later through the list's message queue, not during this call.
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
     * Position 0 scrolls to the top and focuses the grid; a larger position only scrolls, since
     * focus is already on that tile; a negative one scrolls to the top without taking focus. Each
     * case sets the categories text.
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
        } else
            rv_grid_movies.getLayoutManager().scrollToPosition(0);
    }

    /**
     * CHANNEL_ID is the index in the list shown now, so after a search it counts within the
     * filtered results; CATEGORY_ID is the current category id.
     */
    private void loadChannel(int position) {
        Intent movieActivity = new Intent(EntertainmentsActivity.this, MoviePlayerActivity.class);
        movieActivity.putExtra("CATEGORY_ID", categorySelected);
        movieActivity.putExtra("CHANNEL_ID", position);
        startActivity(movieActivity);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down press of Back is handled here; every other key, and every up press, goes
        // to the default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // Back first returns from the channel grid to the categories, then leaves the screen
                    if (tvNavBack.getText().toString().trim().equals("Categories")) {
                        scrollToPositionCategory();
                        return true;
                    } else if (tvNavBack.getText().toString().trim().equals("Home")) {
                        // After the screen finishes, the key press still falls through to the
                        // default dispatch below.
                        onBackPressed();
                    } else {
                        return super.dispatchKeyEvent(event);
                    }
                    return super.dispatchKeyEvent(event);
                default:
                    return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The exit icon opens HomePageActivity and then finishes this screen, so Back there
            // does not return here.
            case R.id.ivNavExit:
                Intent homeActivity = new Intent(EntertainmentsActivity.this, HomePageActivity.class);
                startActivity(homeActivity);
                overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
                finish();
                break;
        }
    }


}
