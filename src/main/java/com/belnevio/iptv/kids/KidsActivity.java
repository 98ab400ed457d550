/*
 * Kids screen that lists categories of the kids type from RealmController in a vertical list and
 * shows the selected category's channels in a five-column grid. Focusing or clicking a channel
 * fills a side panel with its name and icon. tvChannelListCopy keeps the category's full channel
 * list, while tvChannelListSort is what the grid adapters display, and typed search text narrows
 * it by stream name. The current category and channel are also pushed into MatrixSingleton. The
 * Back key switches between grid and category list by reading tvNavBack's label, and opening a
 * channel starts MoviePlayerActivity with the category id and grid position.
 */
package com.belnevio.iptv.kids;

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

public class KidsActivity extends BaseActivityOther implements View.OnClickListener {

    /**
     * Shared with the category adapter and refilled in place, so notifying the adapter is enough
     * to show new data.
     */
    private List<TvCategory> mvCategoryList;
    /**
     * The list both grid adapters display; filter rewrites it in place, and click positions index
     * into it.
     */
    private List<TvChannel> tvChannelListSort;
    /**
     * Unfiltered channels of the current category, the source filter searches.
     */
    private List<TvChannel> tvChannelListCopy;
    private MoviesGridAdapter mMoviesGridAdapter;
    private MoviesCategoryAdapter mCategoryAdapter;
    private MoviesSearchAdapter mSearchAdapter;
    private String categoryType;
    /**
     * Id of the current category, "0" until setCategoryData finds one; sent to the player as
     * CATEGORY_ID.
     */
    private String categorySelected;

    protected ImageView ivMoviesDetailsImage, ivNavExit;
    protected LinearLayout llMovieNav;
    protected RecyclerView rv_movies_cat, rv_grid_movies;
    protected TextView tvSectionHeader, tvMovieName, tvNavBack, tvMovieHeading, tvMovieRating;
    protected AutoScrollingText tvMovieContent;
    protected EditText etSearch;

    private GridLayoutManager mLayoutManagerGridMovies;
    private GridLayoutManager mLayoutManagerSearchGridMovies;
    private SnappingLinearLayoutManager mLayoutManagerCategory;

    /**
     * Grid position currently shown in the details panel; -1 means none, so the next focus or
     * search click always updates the panel.
     */
    int tempChannelPosition = -1;
    /**
     * Index of the last clicked category, used to restore its highlight and as the scroll target
     * when returning to the list.
     */
    int tempCategoryPosition = 0;

    public KidsActivity() {
        mvCategoryList = new ArrayList<>();
        tvChannelListSort = new ArrayList<>();
        tvChannelListCopy = new ArrayList<>();
        categoryType = AppConstants.PREF_kids;
        categorySelected = "0";
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids);
        CommonUtil.setFullScreen(this);
        init();
    }

    private void init() {
        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));
        setEtSearch();

        tvSectionHeader = (TextView) findViewById(R.id.tvSectionHeader);
        tvSectionHeader.setTypeface(FontUtil.getGothamMediumFont(mContext));
        tvSectionHeader.setText(R.string.home_page_kids);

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
        // Initial focus starts on the category list, not the grid.
        rv_movies_cat.requestFocus();

        rv_grid_movies = (RecyclerView) findViewById(R.id.rv_grid_movies);
        // The adapter must exist before setCategoryData, which calls notifyDataSetChanged on it.
        setCategoryAdapter();
        setCategoryData();

        // With no categories, the grid stays empty.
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
                // Filters on every keystroke, with surrounding spaces trimmed.
                filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or Enter hides the keyboard and filters again, consuming the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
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

    /**
     * Case-insensitive substring match on stream name; for example, with "Cartoon One" and "Kids
     * Two" in the copy, typing "TWO" becomes "two" and keeps only "Kids Two". Empty text reloads
     * the whole category from the database instead.
     */
    public void filter(String charText) {
        tvChannelListSort.clear();
        if (charText.isEmpty()) {
            tvChannelListSort.addAll(tvChannelListCopy);
            rv_grid_movies.setAdapter(null);
            loadChannelListSearch(categorySelected);
        } else {
            charText = charText.toLowerCase();
            for (TvChannel tvChannel : tvChannelListCopy) {
                if (tvChannel.getStream_name().toLowerCase().contains(charText)) {
                    tvChannelListSort.add(tvChannel);
                }
            }
        }
        // Both branches end here, so the grid finishes on a fresh search adapter over
        // tvChannelListSort.
        rv_grid_movies.setAdapter(null);
        setSearchChannelAdapter();
    }


    /**
     * When the category has no channels, both lists are left as they were.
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

    private void setSearchChannelAdapter() {
        // Reset, so the first click on any result shows its details instead of opening it.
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
                // First click selects and shows details; a second click on the same item opens it
                if (tempChannelPosition != position || tempChannelPosition == -1) {
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));

                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    // Rating and plot lines are fixed text; only the name and icon come from the
                    // channel.
                    tvMovieRating.setText("" + "4.4");
                    tvMovieContent.setText("Plot: " + "Plot" + "\n" +
                            "Cast: " + "Cast" + "\n" +
                            "Director: " + "Director");
                    tvMovieContent.append(getString(R.string.lipsum));
                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                } else {
                    loadChannel(position);
                }
            }
        });
    }

    private void setCategoryAdapter() {
        mCategoryAdapter = new MoviesCategoryAdapter(mContext, mvCategoryList);
        rv_movies_cat.setHasFixedSize(true);
        mLayoutManagerCategory = new SnappingLinearLayoutManager(mContext, SnappingLinearLayoutManager.VERTICAL, false);
        rv_movies_cat.setItemAnimator(new DefaultItemAnimator());
        rv_movies_cat.setLayoutManager(mLayoutManagerCategory);
        rv_movies_cat.setAdapter(mCategoryAdapter);
        mCategoryAdapter.notifyDataSetChanged();
        mCategoryAdapter.setCategoryListener(new MoviesCategoryAdapter.CategoryListener() {
            @Override
            public void onClick(View view, int position) {
                TextView tvCategoryName = (TextView) view.findViewById(R.id.tvCategoryName);
                // The row's tvCategoryName tag is read as the category id and is also kept as
                // categorySelected for the player.
                loadChannelList(tvCategoryName.getTag().toString());
                categorySelected = tvCategoryName.getTag().toString();
                MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(position));
                tempCategoryPosition = position;
                view.requestFocus();
            }

            @Override
            public void onFocusLastSelected(int index) {
                focusLastSelectedCategory(index, true);
            }
        });
    }

    /**
     * -1 means there is nothing to restore; requestFocus also moves focus to the row at that
     * position, when it is on screen.
     */
    private void focusLastSelectedCategory(int index, boolean requestFocus) {
        if (index == -1) {
            return;
        }
        // Marks the row in the adapter and redraws only that row.
        mCategoryAdapter.setLastSelectedItem(index);
        mCategoryAdapter.notifyItemChanged(index);
        if (requestFocus) {
            // findViewByPosition returns null for rows not laid out, so focus is skipped for
            // off-screen rows.
            View categoryView = mLayoutManagerCategory.findViewByPosition(index);
            if (categoryView != null)
                categoryView.requestFocus();
        }
    }

    /**
     * If the database returns no categories, the list stays empty and categorySelected stays "0".
     */
    private void setCategoryData() {
        List<TvCategory> tvCategoryList = new ArrayList<>();
        tvCategoryList.addAll(RealmController.getInstance().getCategoryByType(categoryType));
        if (tvCategoryList.size() > 0) {
            mvCategoryList.clear();
            mvCategoryList.addAll(tvCategoryList);
            tvCategoryList.clear();
            // The first category becomes the default selection.
            categorySelected = mvCategoryList.get(0).getId();
            MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(0));
            mCategoryAdapter.notifyDataSetChanged();
            scrollToPositionCategory();
        }
    }

    /**
     * Only loads the first category's channels into the grid; nothing is started here.
     */
    private void playFirstChannel() {
        if (mvCategoryList.size() > 0) {
            loadChannelListFirst(mvCategoryList.get(0).getId());
        }
    }

    /**
     * Unlike loadChannelList, this neither scrolls nor focuses the grid, so focus stays on the
     * category list at startup.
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
     * On success, scrollToPositionChannel(0) also moves focus into the grid and sets the Back
     * label to the categories text.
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
            // A category with no channels empties the grid.
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            rv_grid_movies.setAdapter(null);
        }
    }

    /**
     * Fills the panel from the first channel and installs a new adapter each time it is called.
     */
    private void setChannelAdapter() {
        if (tvChannelListSort.size() > 0) {
            tvMovieName.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieHeading.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieRating.setText("" + "4.4");
            tvMovieContent.setText("Plot: " + " Plot" + "\n" +
                    "Cast: " + " Cast" + "\n" +
                    "Director: " + " Director");
            tvMovieContent.append(getString(R.string.lipsum));

            Glide.with(mContext).load(tvChannelListSort.get(0).getStream_icon()).into(ivMoviesDetailsImage);
            MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(0));
        }
        // Reset, so the first focus event in the new grid refreshes the panel.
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
            public void onFocus(View view, int position, boolean hasFocus) {
                if (hasFocus) {
                    // Once a grid item has focus, the category adapter is told its highlighted row
                    // is no longer focused.
                    mCategoryAdapter.setLastSelectedFocused(false);
                }

                // The panel is redrawn only when focus lands on a different item, or on any item
                // after a reset.
                if (tempChannelPosition != position || tempChannelPosition == -1) {
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText("" + "4.4");
                    tvMovieContent.setText("Plot: " + "" + "\n" +
                            "Cast: " + "" + "\n" +
                            "Director: ");
                    tvMovieContent.append(getString(R.string.lipsum));
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }
                // Keeps the last clicked category marked without taking focus away from the grid.
                focusLastSelectedCategory(tempCategoryPosition, false);
            }

            @Override
            public void onClick(View view, int position) {
                // Grid clicks open the channel at once, unlike search results, which need a second
                // click.
                loadChannel(position);
            }
        });
    }

    private void scrollToPositionCategory() {
        // The Home label makes the next Back press leave the screen.
        tvNavBack.setText(getResources().getString(R.string.home_text));
        // Scrolling and focusing run 500 ms later on the list's handler, not at once.
        rv_movies_cat.postDelayed(new Runnable() {
            @Override
            public void run() {
                rv_movies_cat.getLayoutManager().scrollToPosition(tempCategoryPosition);
                rv_movies_cat.requestFocus();
            }
        }, 500);
    }

    private void scrollToPositionChannel(int channelPosition) {
        // The Categories label makes the next Back press return to the category list.
        tvNavBack.setText(getResources().getString(R.string.categories));
        if (channelPosition >= 0) {
            // Only position 0 also focuses the grid; for example, focus moving to item 7 merely
            // scrolls, while loadChannelList's call with 0 scrolls and focuses. Negative positions
            // scroll to the top.
            if (channelPosition == 0) {
                rv_grid_movies.getLayoutManager().scrollToPosition(channelPosition);
                rv_grid_movies.requestFocus();
            } else {
                rv_grid_movies.getLayoutManager().scrollToPosition(channelPosition);
            }
        } else {
            rv_grid_movies.getLayoutManager().scrollToPosition(0);
        }
    }

    private void loadChannel(int position) {
        Intent intent = new Intent(this, MoviePlayerActivity.class);
        intent.putExtra("CATEGORY_ID", categorySelected);
        // The position indexes tvChannelListSort, so after a search it refers to the filtered
        // list.
        intent.putExtra("CHANNEL_ID", position);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // The literals must equal the categories and home_text strings as shown; for other
                // text, Back falls through to the default handling only.
                if (tvNavBack.getText().toString().trim().equals("Categories")) {
                    scrollToPositionCategory();
                    return true;
                } else if (tvNavBack.getText().toString().trim().equals("Home")) {
                    // Not returned here, so the default handling also sees this Back event.
                    onBackPressed();
                }
            }
        }
        // Every other key event still goes to the default handling as well.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, without the default back handling.
        finish();
    }

    @Override
    public void onClick(View view) {
        // The exit icon opens the home page and closes this screen.
        if (view.getId() == R.id.ivNavExit) {
            startActivity(new Intent(this, HomePageActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
            finish();
        }
    }
}
