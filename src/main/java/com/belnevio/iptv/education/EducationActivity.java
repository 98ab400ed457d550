/*
 * Shows a two-pane browser for channels of the education category type, read from the Realm store
 * through RealmController. A vertical category list loads the chosen category's channels into a
 * five-column grid, and a detail pane mirrors the channel that was last focused or clicked. Two
 * channel lists are kept: tvChannelListCopy holds the whole current category, and
 * tvChannelListSort is what the grid adapter shows, so search filters the copy into the sort list.
 * The current category and channel are also pushed into MatrixSingleton, and the tvNavBack label
 * doubles as the state that decides what the Back key does.
 */
package com.belnevio.iptv.education;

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

/**
 * Implements the click listener only for the exit icon; all list clicks and focus changes come
 * through the adapter listeners set below.
 */
public class EducationActivity extends BaseActivityOther implements View.OnClickListener{

    protected EditText etSearch;
    protected TextView tvSectionHeader;
    protected TextView tvMovieName;
    protected TextView tvNavBack;
    protected TextView tvMovieHeading;
    protected TextView tvMovieRating;
    protected AutoScrollingText tvMovieContent;
    protected ImageView ivMoviesDetailsImage;
    protected LinearLayout llMovieNav;
    protected ImageView ivNavExit;
    protected RecyclerView rv_movies_cat;
    private SnappingLinearLayoutManager mLayoutManagerCategory;
    /**
     * Filled in place with clear/addAll so the category adapter, which is built over this same
     * list, keeps seeing its contents.
     */
    private List<TvCategory> mvCategoryList = new ArrayList<>();
    private MoviesCategoryAdapter mCategoryAdapter;
    protected RecyclerView rv_grid_movies;
    /**
     * Backs whichever grid adapter is current; filter rewrites it from tvChannelListCopy without
     * touching the copy.
     */
    private List<TvChannel> tvChannelListSort = new ArrayList<>();
    private List<TvChannel> tvChannelListCopy = new ArrayList<>();
    private MoviesGridAdapter mMoviesGridAdapter;
    private MoviesSearchAdapter mSearchAdapter;
    private GridLayoutManager mLayoutManagerGridMovies;
    private GridLayoutManager mLayoutManagerSearchGridMovies;
    /**
     * Query key passed to getCategoryByType, so only categories of this type are listed.
     */
    private String categoryType = AppConstants.PREF_education;
    /**
     * Stays "0" if no categories load; otherwise the id of the clicked or first category, sent to
     * the player as CATEGORY_ID.
     */
    private String categorySelected = "0";
    /**
     * Last channel shown in the detail pane; -1 means none in the list shown. A second click on
     * that same position opens the player, while a first click only previews it.
     */
    int tempChannelPosition = -1;
    /**
     * Index of the last clicked category row, reused to restore the scroll and highlight when
     * focus returns to the list.
     */
    int tempCategoryPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainments);
        CommonUtil.setFullScreen(this);
        // All views must be bound here before any list work, since the loaders below write
        // straight into the detail-pane views.
        init();
    }

    private void init() {

        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));
        setEtSearch();

        tvSectionHeader = (TextView) findViewById(R.id.tvSectionHeader);
        tvSectionHeader.setTypeface(FontUtil.getGothamMediumFont(mContext));
        tvSectionHeader.setText(R.string.home_page_education);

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
        FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext),llMovieNav);
        ivNavExit = (ImageView) findViewById(R.id.ivNavExit);
        ivNavExit.setOnClickListener(this);

        rv_movies_cat = (RecyclerView) findViewById(R.id.rv_movies_cat);
        // Starts remote-control focus on the category list rather than on the search box or grid.
        rv_movies_cat.requestFocus();

        rv_grid_movies = (RecyclerView) findViewById(R.id.rv_grid_movies);

        // The adapter is built before setCategoryData fills mvCategoryList, so it holds the same
        // list object that gets filled.
        setCategoryAdapter();
        setCategoryData();

        // Channels load only when at least one category was found; with none the grid stays
        // without an adapter.
        if (mvCategoryList.size() > 0) {
            playFirstChannel();
        }
    }

    private void setEtSearch() {
        // Listening to Search Text
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // filter your list from your input
                filter(s.toString().trim());
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or a hardware Enter hides the keyboard and refilters; returning
                // true stops the editor handling the key further.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    CommonUtil.hideSoftKeyboard(mContext);
                    filter(etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    //Filter Logic
    public void filter(String text) {
        //clearing filtered list
        tvChannelListSort.clear();
        if (text.isEmpty()) {
            tvChannelListSort.addAll(tvChannelListCopy);
            rv_grid_movies.setAdapter(null);
            loadChannelListSearch(categorySelected);
        } else {
            text = text.toLowerCase();
            for (TvChannel channel : tvChannelListCopy) {
                //comparing
                if (channel.getStream_name().toLowerCase().contains(text)) {
                    //if match adding it to filtered list
                    tvChannelListSort.add(channel);
                }
            }
        }
        rv_grid_movies.setAdapter(null);
        setSearchChannelAdapter();
    }


    private void loadChannelListSearch(String categoryId) {
        List<TvChannel> list = new ArrayList<>();
        // When the category has no channels nothing changes and the lists keep their previous
        // contents.
        list.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if(list.size() > 0){
            tvChannelListSort.clear();
            tvChannelListCopy.clear();

            tvChannelListSort.addAll(list);
            list.clear();

            // The copy is filled from the sort list, so both hold the same channels but remain
            // separate lists.
            tvChannelListCopy.addAll(tvChannelListSort);

            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
        }
    }

    /**
     * Resets tempChannelPosition so that, in search results, the first click on a tile previews it
     * and only a second click on the same tile opens the player.
     */
    private void setSearchChannelAdapter() {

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

                if (tempChannelPosition == position && tempChannelPosition != -1) {
                    // The position passed is the index within the list shown, which after
                    // filtering is the filtered list.
                    loadChannel(position);
                } else {
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    // Rating and plot are fixed text followed by the lipsum string resource, not
                    // data from the channel.
                    tvMovieRating.setText(""+ 4.4);
                    tvMovieContent.setText("Plot: " + "Plot" +"\nCast: " +"Cast"+"\nDirector: "+"Director");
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

                // The category id is read from the tag on the row's name view, not from
                // mvCategoryList.
                TextView tvCategoryName = view.findViewById(R.id.tvCategoryName);
                loadChannelList(tvCategoryName.getTag().toString());
                categorySelected = tvCategoryName.getTag().toString();
                MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(position));
                tempCategoryPosition = position;
                view.requestFocus();
            }

            @Override
            public void onFocusLastSelected(int lastPosition) {
                // Called by the adapter to re-highlight and refocus the last chosen category row.
                focusLastSelectedCategory(lastPosition, true);
            }
        });

    }

    private void focusLastSelectedCategory(int lastPosition, boolean requestFocus) {
        // -1 means no row to restore, and returns before the adapter is touched.
        if(lastPosition == -1){
            return;
        }
        mCategoryAdapter.setLastSelectedItem(lastPosition);
        mCategoryAdapter.notifyItemChanged(lastPosition);
        // Focus moves only when this is called from the category adapter. Grid focus passes false,
        // so focus stays in the grid. The row is null while it is scrolled off screen.
        if(requestFocus){
            View categoryView = mLayoutManagerCategory.findViewByPosition(lastPosition);
            if(categoryView != null)
                categoryView.requestFocus();
        }
    }

    private void setCategoryData() {

        List<TvCategory> tvCategoryList = new ArrayList<>();
        tvCategoryList.addAll(RealmController.getInstance().getCategoryByType(categoryType));

        if (tvCategoryList.size() > 0) {
            mvCategoryList.clear();
            mvCategoryList.addAll(tvCategoryList);
            tvCategoryList.clear();
            // Defaults the selection to the first category so the first grid and any player launch
            // use its id.
            categorySelected = mvCategoryList.get(0).getId();
            MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(0));
            // Sets the Back label to "Home" and scrolls the list back to tempCategoryPosition.
            scrollToPositionCategory();
        }
    }

    private void playFirstChannel() {
        if (mvCategoryList.size() > 0) {
            loadChannelListFirst(mvCategoryList.get(0).getId());
        }
    }

    /**
     * Same load as loadChannelList but without moving focus into the grid, so the category list
     * keeps the focus that init requested.
     */
    private void loadChannelListFirst(String categoryId) {

        List<TvChannel> list = new ArrayList<>();
        list.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if(list.size() > 0){
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(list);
            list.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);

            setChannelAdapter();
        }

    }

    private void loadChannelList(String categoryId) {
        List<TvChannel> list = new ArrayList<>();
        list.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if(list.size() > 0){
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(list);
            list.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);

            setChannelAdapter();
            // Also switches the Back label to "Categories" and, because the position is 0, moves
            // focus into the grid.
            scrollToPositionChannel(0);
        } else {
            // A category with no channels empties the grid.
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            rv_grid_movies.setAdapter(null);
        }
    }

    /**
     * Previews channel 0 and stores it in MatrixSingleton, yet leaves tempChannelPosition at -1,
     * so the first focus event on any tile, including 0, still refreshes the pane.
     */
    private void setChannelAdapter() {

        // setting first channel
        if (tvChannelListSort.size() > 0) {
            tvMovieName.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieHeading.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieRating.setText(""+ 4.4);
            tvMovieContent.setText("Plot: " + " Plot" +"\nCast: " +" Cast"+"\nDirector: "+" Director");
            tvMovieContent.append(getString(R.string.lipsum));
            Glide.with(mContext)
                    .load(tvChannelListSort.get(0).getStream_icon())
                    .into(ivMoviesDetailsImage);
            MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(0));
        }
        tempChannelPosition = -1;

        // A new adapter and layout manager are created on every load, each over the
        // tvChannelListSort list itself.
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
                // Only a focus gain clears the category adapter's focused flag; the pane update
                // below runs for gains and losses alike.
                if(hasFocus){
                    mCategoryAdapter.setLastSelectedFocused(false);
                }

                // Skips repeat updates for the same tile. For example, moving from tile 3 to 4
                // reports a loss on 3, skipped because tempChannelPosition is 3, then a gain on 4,
                // which differs and refreshes the pane.
                if (tempChannelPosition != position || tempChannelPosition == -1) {
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText(""+ 4.4);
                    tvMovieContent.setText("Plot: " + "" +"\nCast: " +""+"\nDirector: ");
                    tvMovieContent.append(getString(R.string.lipsum));
                    Glide.with(mContext)
                            .load(tvChannelListSort.get(position).getStream_icon())
                            .into(ivMoviesDetailsImage);
                    tvMovieContent.scroll();
                    Glide.with(mContext)
                            .load(tvChannelListSort.get(position).getStream_icon())
                            .into(ivMoviesDetailsImage);
                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }
                // Passes false so the category row is re-highlighted while focus stays on the grid
                // tile.
                focusLastSelectedCategory(tempCategoryPosition, false);
            }

            @Override
            public void onClick(View view, int position) {
                // In the grid a click opens the player at once; the preview step happens on focus
                // instead.
                loadChannel(position);
            }
        });
    }

    /**
     * Sets the Back label to "Home", then scrolls and focuses the category list after a 500 ms
     * delay; tempCategoryPosition is read when the delayed task runs, not when it is posted.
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
     * Sets the Back label to "Categories". Only position 0 pulls focus into the grid; other
     * positions just scroll, and a negative position scrolls to the top.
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

    /**
     * The player receives the category id as a String under CATEGORY_ID and the list position as
     * an int under CHANNEL_ID.
     */
    private void loadChannel(int position) {
        Intent intent = new Intent(this, MoviePlayerActivity.class);
        intent.putExtra("CATEGORY_ID", categorySelected);
        intent.putExtra("CHANNEL_ID", position);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only key-down events are inspected; all other actions and keys go straight to the
        // default dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN)
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:

                    // Back handling depends on the label text. The "categories" and "home" string
                    // resources must read exactly "Categories" and "Home" after trimming, or Back
                    // falls through to default handling. Returning to the categories consumes the
                    // key; after onBackPressed the event is still passed on to super.
                    if (tvNavBack.getText().toString().trim().equals("Categories")) {
                        // This makes the label "Home", so the next Back press finishes the
                        // activity.
                        scrollToPositionCategory();
                        return true;
                    } else if (tvNavBack.getText().toString().trim().equals("Home")) {
                        onBackPressed();
                    } else {
                        return super.dispatchKeyEvent(event);
                    }

                return super.dispatchKeyEvent(event);
            }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Closes only this activity, without calling the superclass handler.
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivNavExit) {
            // The exit icon opens the home page and then finishes this activity, so Back from
            // there does not return here.
            startActivity(new Intent(this, HomePageActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
            finish();
        }
    }
}
