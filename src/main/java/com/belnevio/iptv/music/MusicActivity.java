/*
 * Shows music categories from local Realm storage in a side list and the channels of the chosen
 * category in a five-column grid, with a details panel for the channel in focus. init builds the
 * category adapter, loads the music categories, then fills the grid from the first category
 * without moving focus out of the category list. Category clicks, search text and grid focus all
 * rebuild or reuse two shared lists: tvChannelListCopy holds the whole current category and
 * tvChannelListSort holds what the grid shows. The back label text doubles as a mode flag that
 * dispatchKeyEvent reads to choose between returning to the categories and leaving the screen. The
 * chosen category and channel are also stored in MatrixSingleton, and the player is opened with
 * the category id and a grid position.
 */
package com.belnevio.iptv.music;

import android.content.Context;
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

public class MusicActivity extends BaseActivityOther implements View.OnClickListener {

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
    protected RecyclerView rv_grid_movies;

    private MoviesCategoryAdapter mCategoryAdapter;
    private MoviesGridAdapter mMoviesGridAdapter;
    private MoviesSearchAdapter mSearchAdapter;
    private GridLayoutManager mLayoutManagerGridMovies;
    private SnappingLinearLayoutManager mLayoutManagerCategory;
    private GridLayoutManager mLayoutManagerSearchGridMovies;

    /**
     * Filled from Realm by setCategoryData; the category adapter is built over this same list
     * object in setCategoryAdapter before it is filled.
     */
    private List<TvCategory> mvCategoryList = new ArrayList<>();
    /**
     * What the grid currently shows: the whole category, or the search matches drawn from
     * tvChannelListCopy.
     */
    private List<TvChannel> tvChannelListSort = new ArrayList<>();
    /**
     * The full channel list of the current category; search always filters from here, so a shorter
     * query can widen the results again.
     */
    private List<TvChannel> tvChannelListCopy = new ArrayList<>();

    /**
     * Id of the category whose channels are loaded; stays "0" until setCategoryData finds at least
     * one category, and is sent to the player as CATEGORY_ID.
     */
    private String categorySelected = "0";

    /**
     * Grid position whose details are on screen, or -1 when none has been chosen since the grid
     * adapter was last rebuilt.
     */
    int tempChannelPosition = -1;
    /**
     * Index of the last clicked category; the delayed category scroll and the grid focus handler
     * both use it to restore the category highlight.
     */
    int tempCategoryPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainments);
        CommonUtil.setFullScreen(this);
        // init runs after setContentView, because every findViewById in it needs the inflated
        // layout.
        init();
    }

    private void init() {
        etSearch =  (EditText)findViewById(R.id.etSearch);
        etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));
        setEtSearch();

        tvSectionHeader = findViewById(R.id.tvSectionHeader);
        tvSectionHeader.setTypeface(FontUtil.getGothamMediumFont(mContext));
        tvSectionHeader.setText(R.string.home_page_music);
        tvMovieName = findViewById(R.id.tvMovieName);
        tvMovieName.setSelected(true);
        tvNavBack = findViewById(R.id.tvNavBack);
        tvMovieHeading = findViewById(R.id.tvMovieHeading);
        tvMovieHeading.setSelected(true);
        tvMovieRating = findViewById(R.id.tvMovieRating);
        tvMovieContent = (AutoScrollingText) findViewById(R.id.tvMovieContent);
        ivMoviesDetailsImage = findViewById(R.id.ivMoviesDetailsImage);
        tvMovieContent.setMovementMethod(new ScrollingMovementMethod());
        tvMovieContent.setTypeface(FontUtil.getGothamLightFont(mContext));
        llMovieNav = findViewById(R.id.llMovieNav);
        FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), llMovieNav);
        ivNavExit = findViewById(R.id.ivNavExit);
        ivNavExit.setOnClickListener(this);
        rv_movies_cat =  findViewById(R.id.rv_movies_cat);
        // Focus starts in the category list, and loadChannelListFirst later leaves it there,
        // unlike a category click.
        rv_movies_cat.requestFocus();
        rv_grid_movies =  findViewById(R.id.rv_grid_movies);
        // The adapter is created before setCategoryData fills mvCategoryList, so the category rows
        // depend on the adapter reading that same list.
        setCategoryAdapter();
        setCategoryData();
        // With no music categories the grid stays empty and the details panel keeps its layout
        // defaults.
        if(mvCategoryList.size() > 0){
            playFirstChannel();
        }
    }

    private void setEtSearch(){
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters at once, with leading and trailing spaces trimmed.
                filter(s.toString().trim());
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, Done or a hardware Enter hides the keyboard and runs the filter again;
                // returning true consumes the action so the editor does nothing further.
                if((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    CommonUtil.hideSoftKeyboard(mContext);
                    filter(etSearch.getText().toString().trim());
                    return true;
                }
               return false;
            }
        });
    }

    /**
     * Empty text reloads the selected category from Realm, which rebuilds the normal grid, but the
     * code after the branch still swaps in the search adapter over the reloaded list. Otherwise
     * the match is a case-insensitive substring test on the stream name: the query "AZ" becomes
     * "az" and keeps a channel named "Smooth Jazz".
     */
    public void filter(String charText) {
        tvChannelListSort.clear();
        if (charText.isEmpty()) {
            tvChannelListSort.addAll(tvChannelListCopy);
            rv_grid_movies.setAdapter(null);
            loadChannelListSearch(categorySelected);
        } else {
            charText = charText.toLowerCase();
            for (TvChannel tvc : tvChannelListCopy) {
                if (tvc.getStream_name().toLowerCase().contains(charText) ) {
                    tvChannelListSort.add(tvc);
                }
            }
        }
        // Dropping the old adapter before attaching the new one means the grid never shows the
        // previous adapter's items against the changed list.
        rv_grid_movies.setAdapter(null);
        setSearchChannelAdapter();
    }

    /**
     * Refills both lists from Realm for the given id; an empty result leaves both lists and the
     * grid unchanged.
     */
    private void loadChannelListSearch(String categoryId){
        List<TvChannel> tvChannelsList = new ArrayList<>();
        tvChannelsList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if (tvChannelsList.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(tvChannelsList);
            tvChannelsList.clear();
            // The copy is made from the sort list after it is filled, so both start with the same
            // channels in the same order.
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
        }
    }

    private void setSearchChannelAdapter() {
        // A new list is shown, so the next focus or click refreshes the details.
        tempChannelPosition = -1;
        mSearchAdapter = new MoviesSearchAdapter(mContext,tvChannelListSort);
        // Five columns, matching the normal grid, so positions map to the same cells.
        mLayoutManagerSearchGridMovies = new GridLayoutManager(mContext,5,RecyclerView.VERTICAL,false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerSearchGridMovies);
        rv_grid_movies.setAdapter(mSearchAdapter);
        mSearchAdapter.notifyDataSetChanged();
        mSearchAdapter.setChannelListener(new MoviesSearchAdapter.MoviesSearchListener() {
            @Override
            public void onClick(View v, int position) {
                // The first click on a cell only shows its details; a second click on the same
                // cell opens the player. For example, clicking 3 then 3 plays channel 3, but 3,
                // then 4, then 4 shows details twice before playing 4.
                if ((tempChannelPosition == position) && (tempChannelPosition!=-1)) {
                    loadChannel(position);
                }else {
                    // The position indexes tvChannelListSort, the filtered list, not the full
                    // category list.
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText("4.4");
                    tvMovieContent.setText("Plot: Plot\nCast: Cast\nDirector: Director");
                    tvMovieContent.append(getString(R.string.lipsum));
                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }
            }
        });
    }

    private void setCategoryAdapter(){
        mCategoryAdapter = new MoviesCategoryAdapter(mContext, mvCategoryList);
        rv_movies_cat.setHasFixedSize(true);
        mLayoutManagerCategory = new SnappingLinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
        rv_movies_cat.setItemAnimator(new DefaultItemAnimator());
        rv_movies_cat.setLayoutManager(mLayoutManagerCategory);
        rv_movies_cat.setAdapter(mCategoryAdapter);
        mCategoryAdapter.notifyDataSetChanged();
        mCategoryAdapter.setCategoryListener(new MoviesCategoryAdapter.CategoryListener() {
            @Override
            public void onClick(View v, int position) {
                // The tag on tvCategoryName holds the category id. If that category has no
                // channels, the grid is emptied.
                TextView categoryNameTv = (TextView) v.findViewById(R.id.tvCategoryName);
                // The category id is taken from the tag before categorySelected is updated, so
                // loadChannelList receives it directly.
                loadChannelList(categoryNameTv.getTag().toString());
                categorySelected = categoryNameTv.getTag().toString();
                // mvCategoryList is indexed by the adapter position, so it must stay in the order
                // the adapter shows.
                MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(position));
                tempCategoryPosition = position;
                v.requestFocus();
            }
            @Override
            public void onFocusLastSelected(int position) {
                focusLastSelectedCategory(position,true);
            }
        });
    }

    /**
     * -1 means no category to restore. notifyItemChanged redraws only that row with its new
     * highlight, and focus is requested only when isRequired is true.
     */
    private void focusLastSelectedCategory(int lastSelectedPosition,boolean isRequired){
        if(lastSelectedPosition == -1)
            return;
        mCategoryAdapter.setLastSelectedItem(lastSelectedPosition);
        mCategoryAdapter.notifyItemChanged(lastSelectedPosition);
        if(isRequired) {
            // Null when the row is not laid out (scrolled off screen); then only the highlight moves.
            View categoryView = mLayoutManagerCategory.findViewByPosition(lastSelectedPosition);
            if(categoryView != null)
                categoryView.requestFocus();
        }
    }

    /**
     * Loads the music categories and selects the first one; an empty result keeps the old list and
     * leaves categorySelected as it was.
     */
    private void setCategoryData(){
        List<TvCategory> tvCategories = new ArrayList<>();
        tvCategories.addAll(RealmController.getInstance().getCategoryByType(AppConstants.PREF_music));
        if(tvCategories.size() > 0){
            mvCategoryList.clear();
            mvCategoryList.addAll(tvCategories);
            tvCategories.clear();
            // tempCategoryPosition is still 0 here, so the delayed scroll lands on the same first
            // category chosen on this line.
            categorySelected = mvCategoryList.get(0).getId();
            MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(0));
            scrollToPositionCategory();
        }
    }

    private void playFirstChannel(){
        if(mvCategoryList.size() > 0){
           loadChannelListFirst(mvCategoryList.get(0).getId());
        }
    }

    /**
     * Same refill as loadChannelListSearch; it does not call scrollToPositionChannel, so focus
     * stays in the category list on start.
     */
    private void loadChannelListFirst(String categoryId){
        List<TvChannel> tvChannelsList = new ArrayList<>();
        tvChannelsList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if (tvChannelsList.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(tvChannelsList);
            tvChannelsList.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
        }
    }

    /**
     * Same refill as loadChannelListSearch, then scrolls to the first channel, which also moves
     * focus into the grid. An empty category empties the grid.
     */
    private void loadChannelList(String categoryId){
        List<TvChannel> tvChannelsList = new ArrayList<>();
        tvChannelsList.addAll(RealmController.getInstance().getChannelByCategoryId(categoryId));
        if (tvChannelsList.size() > 0) {
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            tvChannelListSort.addAll(tvChannelsList);
            tvChannelsList.clear();
            tvChannelListCopy.addAll(tvChannelListSort);
            rv_grid_movies.setAdapter(null);
            setChannelAdapter();
            scrollToPositionChannel(0);
        }else {
            // An empty category clears both lists and rebuilds an empty grid; the details panel
            // keeps showing the previous channel because setChannelAdapter only fills it when the
            // list is non-empty.
            rv_grid_movies.setAdapter(null);
            tvChannelListSort.clear();
            tvChannelListCopy.clear();
            setChannelAdapter();
        }
    }

    private void setChannelAdapter() {
        // A new list is shown, so the next focus or click refreshes the details.
        tempChannelPosition = -1;
        // Preloads the details panel and the singleton with the first channel so something is
        // shown before any cell takes focus.
        if(tvChannelListSort.size() > 0 ){
            tvMovieName.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieHeading.setText(tvChannelListSort.get(0).getStream_name());
            tvMovieRating.setText("4.4");
            tvMovieContent.setText("Plot: "+" Plot"+"\nCast: "+" Cast"+"\nDirector: "+" Director");
            tvMovieContent.append(getString(R.string.lipsum));
            Glide.with(mContext).load(tvChannelListSort.get(0).getStream_icon()).into(ivMoviesDetailsImage);
            MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(0));
        }
        mMoviesGridAdapter = new MoviesGridAdapter(mContext,tvChannelListSort);
        mLayoutManagerGridMovies = new GridLayoutManager(mContext,5,RecyclerView.VERTICAL,false);
        rv_grid_movies.setHasFixedSize(true);
        rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
        rv_grid_movies.setLayoutManager(mLayoutManagerGridMovies);
        rv_grid_movies.setAdapter(mMoviesGridAdapter);
        mMoviesGridAdapter.notifyDataSetChanged();
        mMoviesGridAdapter.setChannelListener(new MoviesGridAdapter.MoviesListener() {
            @Override
            public void onFocus(View v, int position, boolean hasFocus) {
                // Gaining focus in the grid tells the category adapter that its selected row no
                // longer has focus.
                if(hasFocus)
                    mCategoryAdapter.setLastSelectedFocused(false);

                // Details refresh only when focus moves to a different cell; refocusing the cell
                // already shown does nothing here.
                if ((tempChannelPosition != position) || (tempChannelPosition == -1)) {
                    MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
                    tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
                    tvMovieRating.setText("4.4");
                    tvMovieContent.setText("Plot: "+""+"\nCast: "+""+"\nDirector: "+"");
                    tvMovieContent.append(getString(R.string.lipsum));
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tvMovieContent.scroll();
                    Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon()).into(ivMoviesDetailsImage);
                    tempChannelPosition = position;
                    scrollToPositionChannel(tempChannelPosition);
                }
                // Called on every focus change with isRequired false, so the clicked category
                // stays highlighted while focus remains in the grid.
                focusLastSelectedCategory(tempCategoryPosition,false);
            }
            @Override
            public void onClick(View v, int position) {
                // In this grid one click opens the player, unlike the search grid, which needs two
                // clicks on the same cell.
                loadChannel(position);
            }
        });
    }

    /**
     * Puts the back label into home mode, so the next Back leaves the screen. The runnable reads
     * tempCategoryPosition when it runs, 500 ms later, not when it is posted.
     */
    private void scrollToPositionCategory(){
        tvNavBack.setText(getResources().getString(R.string.home_text));
        rv_movies_cat.postDelayed(new Runnable() {
            @Override
            public void run() {
                rv_movies_cat.getLayoutManager().scrollToPosition(tempCategoryPosition);
                rv_movies_cat.requestFocus();
            }
        },500);
    }

    /**
     * Only position 0 pulls focus into the grid, and negative positions scroll to the top. Calling
     * this also switches the back label to categories mode.
     */
    private void scrollToPositionChannel(int position){
        tvNavBack.setText(getResources().getString(R.string.categories));
        if(position >= 0){
            if(position == 0){
                rv_grid_movies.getLayoutManager().scrollToPosition(position);
                rv_grid_movies.requestFocus();
            }else {
                rv_grid_movies.getLayoutManager().scrollToPosition(position);
            }
        }else {
            rv_grid_movies.getLayoutManager().scrollToPosition(0);
        }
    }

    /**
     * CHANNEL_ID is the position in whichever list the grid is showing, filtered or not, together
     * with the selected category id.
     */
    private void loadChannel(int position) {
        Intent intent = new Intent(MusicActivity.this,MoviePlayerActivity.class);
        intent.putExtra("CATEGORY_ID",categorySelected);
        intent.putExtra("CHANNEL_ID",position);
        this.startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down Back is handled here; key-up and all other keys go to the superclass.
        if(event.getAction() == KeyEvent.ACTION_DOWN) {
            switch(event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    // The label is compared with the literal words "Categories" and "Home", so
                    // this only works while the string resources resolve to exactly those texts.
                    // In categories mode Back returns focus to the category list and is consumed.
                    if(tvNavBack.getText().toString().trim().equals("Categories")){
                        scrollToPositionCategory();
                        return true;
                    }else if(tvNavBack.getText().toString().trim().equals("Home")){
                        // There is no break after onBackPressed, so control falls into default and
                        // the superclass also receives this Back event.
                        onBackPressed();
                    }
                default: return super.dispatchKeyEvent(event);
            }
        }
        return super.dispatchKeyEvent(event);
    }
    @Override
    public void onBackPressed() {
        // Only finishes this activity; the superclass back handling is not called.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The exit icon starts the home page and finishes this screen, instead of only finishing
        // it as Back does.
        if(v.getId() == R.id.ivNavExit){
            startActivity(new Intent(MusicActivity.this, HomePageActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
            finish();
        }
    }
}
