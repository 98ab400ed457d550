/*
 * Shows a movies browser with four parts: a vertical list of movie categories read from Realm, a
 * six-column grid of the chosen category's movies, a details pane and a search box. Picking a
 * category loads its movies into two lists: tvChannelListCopy holds the whole category and
 * tvChannelListSort holds the subset on screen, which the search text filters from the copy.
 * Focusing a grid item fills the details pane, and clicking opens MovieDescriptionActivity with
 * the category id and the movie's index in the whole category. The tvNavBack label is rewritten
 * whenever the grid or the category list is scrolled to, and the back key reads it to decide
 * whether to return to the categories or leave.
 */
package com.belnevio.iptv.movies;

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
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MoviesActivity extends BaseActivityOther implements View.OnClickListener {

  protected EditText etSearch;
  protected TextView tvMovieName;
  protected TextView tvMovieHeading;
  protected TextView tvMovieRating;
  protected AutoScrollingText tvMovieContent;
  protected TextView tvNavBack;
  protected LinearLayout llMovieNav;
  protected ImageView ivNavExit;
  protected ImageView ivMoviesDetailsImage;
  protected TextView tvSectionHeader;
  protected RecyclerView rv_movies_cat;
  protected RecyclerView rv_grid_movies;
  private MoviesCategoryAdapter mCategoryAdapter;
  private SnappingLinearLayoutManager mLayoutManagerCategory;
  /**
   * Categories of categoryType from Realm; the category adapter is built on this same instance, so
   * it is only cleared and refilled, never replaced.
   */
  private List<TvCategory> mvCategoryList;
  private GridLayoutManager mLayoutManagerGridMovies;
  private GridLayoutManager mLayoutManagerSearchGridMovies;
  private MoviesGridAdapter mMoviesGridAdapter;
  /**
   * Movies shown in the grid, either the whole category or only the search matches; every grid
   * position indexes into this list.
   */
  private List<TvChannel> tvChannelListSort;
  /**
   * Every movie of the selected category, kept apart so a search can filter it and an empty search
   * can restore it.
   */
  private List<TvChannel> tvChannelListCopy;
  /**
   * Category type passed to the Realm query in setCategoryData.
   */
  private String categoryType = "movie";
  /**
   * Id of the current category, "0" until setCategoryData picks the first one; it is sent to the
   * description screen as CATEGORY_ID.
   */
  private String categorySelected = "0";
  private MoviesSearchAdapter mSearchAdapter;
  /**
   * Grid position whose details are on screen, -1 when none; focus or a click on the position
   * already shown does not redraw the details.
   */
  int tempChannelPosition = -1;
  /**
   * Position of the last clicked category, used to scroll back to it and re-highlight it; starts
   * at the first row.
   */
  int tempCategoryPosition = 0;

  public MoviesActivity() {
    mvCategoryList = new ArrayList<>();
    tvChannelListSort = new ArrayList<>();
    tvChannelListCopy = new ArrayList<>();
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_movies);
    CommonUtil.setFullScreen(this);
    init();
  }

  /**
   * Order matters: tvNavBack and the category adapter must exist before setCategoryData, which
   * notifies that adapter and writes the label through scrollToPositionCategory, and the grid view
   * must exist before playFirstChannel fills it.
   */
  private void init() {
    etSearch = findViewById(R.id.etSearch);
    etSearch.setTypeface(FontUtil.getGothamLightFont(mContext));
    setEtSearch();
    tvMovieName = findViewById(R.id.tvMovieName);
    tvMovieName.setSelected(true);
    FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), tvMovieName);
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
    setCategoryAdapter();
    setCategoryData();
    // With no categories in Realm the grid stays empty and no details are shown.
    if (mvCategoryList.size() > 0) {
      playFirstChannel();
    }
  }



  /**
   * Filters on every text change and again when the keyboard's search or done action, or an Enter
   * key, ends input; both paths trim the text first, so a query of only spaces acts as empty.
   */
  private void setEtSearch() {
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        filter(s.toString().trim());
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
        // event is null for editor actions that do not come from a key, so it is checked before
        // use.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

          CommonUtil.hideSoftKeyboard(mContext);
          filter(etSearch.getText().toString().trim());
          // Returning true consumes the action, so the default editor handling does not also run.
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Rebuilds tvChannelListSort from tvChannelListCopy by a case-insensitive substring match on the
   * stream name, then shows it with the search adapter. For example, with "matrix" a movie named
   * "The Matrix Reloaded" is kept, since its lower-cased name contains the text. Empty text
   * restores the whole category and reloads it from Realm for categorySelected; the search adapter
   * then replaces the grid adapter set during that reload.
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
   * Refills both lists from Realm for the category and shows them with the normal grid adapter; a
   * category with no rows leaves the lists as they are.
   */
  private void loadChannelListSearch(String ca_id) {
    List<TvChannel> mList = new ArrayList<>();
    mList.addAll(RealmController.getInstance().getChannelByCategoryId(ca_id));
    if (mList.size() > 0) {
      tvChannelListSort.clear();
      tvChannelListCopy.clear();
      tvChannelListSort.addAll(mList);
      mList.clear();
      tvChannelListCopy.addAll(tvChannelListSort);
      rv_grid_movies.setAdapter(null);
      setChannelAdapter();
    }
  }

  /**
   * Shows tvChannelListSort in a fresh six-column grid driven by the search adapter.
   */
  private void setSearchChannelAdapter() {
    // A new list is shown, so the next focus or click refreshes the details.
    tempChannelPosition = -1;
    mSearchAdapter = new MoviesSearchAdapter(mContext, tvChannelListSort);
    mLayoutManagerSearchGridMovies = new GridLayoutManager(mContext, 6, GridLayoutManager.VERTICAL, false);
    rv_grid_movies.setHasFixedSize(true);
    rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
    rv_grid_movies.setLayoutManager(mLayoutManagerSearchGridMovies);
    rv_grid_movies.setAdapter(mSearchAdapter);
    mSearchAdapter.notifyDataSetChanged();
    mSearchAdapter.setChannelListener(new MoviesSearchAdapter.MoviesSearchListener() {
      @Override
      public void onClick(View view, int position) {
        // Two-step click: the first click on a position shows its details and remembers it, and a
        // second click on that same position opens the description screen. Example: clicking 3
        // shows movie 3, clicking 5 shows movie 5, and clicking 5 again opens it.
        if (tempChannelPosition == position && tempChannelPosition != -1) {
          loadChannel(position);
        } else {
          MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
          tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
          String duration = tvChannelListSort.get(position).getMovie_property().getDuration();
          String genre = tvChannelListSort.get(position).getMovie_property().getGenre();
          String released = tvChannelListSort.get(position).getMovie_property().getReleaseDate();
          String rating = tvChannelListSort.get(position).getMovie_property().getRating();
          tvMovieHeading.setText(" | " + duration + " | " + genre + " | " + released);
          tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
          tvMovieRating.setText("" + rating);
          tvMovieContent.setText(
                  "Plot: " + tvChannelListSort.get(position).getMovie_property().getPlot()
                          + "\nCast: " + tvChannelListSort.get(position).getMovie_property().getCast()
                          + "\nDirector: " + tvChannelListSort.get(position).getMovie_property().getDirector());
          tvMovieContent.scroll();
          Glide.with(mContext).load(tvChannelListSort.get(position).getStream_icon())
                  .into(ivMoviesDetailsImage);
          tempChannelPosition = position;
          // Also sets the back label to the grid state and keeps the clicked item scrolled into
          // view.
          scrollToPositionChannel(tempChannelPosition);
        }
      }
    });
  }


  /**
   * The category list uses SnappingLinearLayoutManager, and focusLastSelectedCategory relies on
   * this manager to find rows by position.
   */
  private void setCategoryAdapter() {
    mCategoryAdapter = new MoviesCategoryAdapter(mContext, mvCategoryList);
    rv_movies_cat.setHasFixedSize(true);
    mLayoutManagerCategory =
            new SnappingLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    rv_movies_cat.setItemAnimator(new DefaultItemAnimator());
    rv_movies_cat.setLayoutManager(mLayoutManagerCategory);
    rv_movies_cat.setAdapter(mCategoryAdapter);
    mCategoryAdapter.notifyDataSetChanged();
    mCategoryAdapter.setCategoryListener(new MoviesCategoryAdapter.CategoryListener() {
      @Override
      public void onClick(View view, int position) {
        // The category id is read from the tag on the row's name view, not from mvCategoryList;
        // loadChannelList takes that id directly, so running it before categorySelected changes is
        // harmless.
        TextView cat_name = view.findViewById(R.id.tvCategoryName);
        String tag_name = cat_name.getTag().toString();
        loadChannelList(tag_name);
        categorySelected = tag_name;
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
   * Marks a category as the last selected and rebinds its row so it is redrawn. Only when
   * isFromClick is the row also given focus, so grid focus can re-highlight the category without
   * pulling focus away. A position of -1 does nothing.
   */
  private void focusLastSelectedCategory(int position, boolean isFromClick) {
    if (position == -1) return;
    mCategoryAdapter.setLastSelectedItem(position);
    mCategoryAdapter.notifyItemChanged(position);
    // By adapter position: the row is null when it is scrolled out of view.
    View row = mLayoutManagerCategory.findViewByPosition(position);
    if (isFromClick && row != null) row.requestFocus();
  }

  /**
   * Loads categories of categoryType, makes the first one current and scrolls back to
   * tempCategoryPosition; an empty result leaves the list and categorySelected untouched.
   */
  private void setCategoryData() {
    List<TvCategory> mList = new ArrayList<>();
    mList.addAll(RealmController.getInstance().getCategoryByType(categoryType));
    if (mList.size() > 0) {
      mvCategoryList.clear();
      mvCategoryList.addAll(mList);
      mList.clear();
      categorySelected = mvCategoryList.get(0).getId();
      MatrixSingleton.getInstance().setTvCategory(mvCategoryList.get(0));
      mCategoryAdapter.notifyDataSetChanged();
      scrollToPositionCategory();
    }
  }

  /**
   * Loads the first category's movies without the scroll and focus that a category click brings,
   * so focus stays on the category list requested in init.
   */
  private void playFirstChannel() {
    if (mvCategoryList.size() > 0) {
      String ca_id = mvCategoryList.get(0).getId();
      loadChannelListFirst(ca_id);
    }
  }

  /**
   * Same loading as loadChannelList for a category with movies, but the grid is not scrolled or
   * focused.
   */
  private void loadChannelListFirst(String ca_id) {
    List<TvChannel> mList = new ArrayList<>();
    mList.addAll(RealmController.getInstance().getChannelByCategoryId(ca_id));

    if (mList.size() > 0) {
      tvChannelListSort.clear();
      tvChannelListCopy.clear();
      tvChannelListSort.addAll(mList);
      mList.clear();
      tvChannelListCopy.addAll(tvChannelListSort);
      rv_grid_movies.setAdapter(null);
      setChannelAdapter();
    }
  }

  /**
   * Used for category clicks: fills both lists from Realm and shows the grid, then
   * scrollToPositionChannel(0) scrolls to the top, focuses the grid and sets the back label to the
   * grid state.
   */
  private void loadChannelList(String ca_id) {
    List<TvChannel> mList = new ArrayList<>();
    mList.addAll(RealmController.getInstance().getChannelByCategoryId(ca_id));

    if (mList.size() > 0) {
      tvChannelListSort.clear();
      tvChannelListCopy.clear();
      tvChannelListSort.addAll(mList);
      mList.clear();
      tvChannelListCopy.addAll(tvChannelListSort);
      rv_grid_movies.setAdapter(null);
      setChannelAdapter();
      scrollToPositionChannel(0);
    } else {
      // A category with no movies empties the grid, so no movie of the last category stays under
      // the new id.
      tvChannelListSort.clear();
      tvChannelListCopy.clear();
      rv_grid_movies.setAdapter(null);
      setChannelAdapter();
    }
  }

  /**
   * Fills the details pane from the first movie, then builds a fresh six-column grid adapter over
   * tvChannelListSort. With an empty list the details pane keeps what it showed and only the grid
   * is emptied.
   */
  private void setChannelAdapter() {
    // A new list is shown, so the next focus or click refreshes the details.
    tempChannelPosition = -1;
    //Initial Channel setting
    if (tvChannelListSort.size() > 0) {
      tvMovieName.setText(tvChannelListSort.get(0).getStream_name());
      tvMovieHeading.setText(tvChannelListSort.get(0).getStream_name());
      tvMovieRating.setText("4.4");
      tvMovieContent.setText(
              "Plot: " + " Plot" + "\nCast: " + " Cast" + "\nDirector: " + " Director");
      tvMovieContent.append(getString(R.string.lipsum));
      Glide.with(mContext).load(tvChannelListSort.get(0).getStream_icon()).into(ivMoviesDetailsImage);
      MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(0));
    }

    //Normal Channel Grid Adapter
    mMoviesGridAdapter = new MoviesGridAdapter(mContext, tvChannelListSort);
    mLayoutManagerGridMovies = new GridLayoutManager(mContext, 6, GridLayoutManager.VERTICAL, false);
    rv_grid_movies.setHasFixedSize(true);
    rv_grid_movies.setItemAnimator(new DefaultItemAnimator());
    rv_grid_movies.setLayoutManager(mLayoutManagerGridMovies);
    rv_grid_movies.setAdapter(mMoviesGridAdapter);
    mMoviesGridAdapter.notifyDataSetChanged();
    mMoviesGridAdapter.setChannelListener(new MoviesGridAdapter.MoviesListener() {
      @Override
      public void onFocus(View view, int position, boolean isFocused) {
        // Grid focus clears the category adapter's focused flag; at the end the category at
        // tempCategoryPosition is re-highlighted without taking focus.
        if (isFocused) {
          mCategoryAdapter.setLastSelectedFocused(false);
        }
        // Details are redrawn only when focus lands on a position other than the one shown; after
        // a list change tempChannelPosition is -1, so the first focus always redraws.
        if (tempChannelPosition != position || tempChannelPosition == -1) {
          MatrixSingleton.getInstance().setTvChannel(tvChannelListSort.get(position));
          tvMovieName.setText(tvChannelListSort.get(position).getStream_name());
          String duration = tvChannelListSort.get(position).getMovie_property().getDuration();
          String genre = tvChannelListSort.get(position).getMovie_property().getGenre();
          String released = tvChannelListSort.get(position).getMovie_property().getReleaseDate();
          String rating = tvChannelListSort.get(position).getMovie_property().getRating();
          tvMovieHeading.setText(" | " + duration + " | " + genre + " | " + released);
          tvMovieHeading.setText(tvChannelListSort.get(position).getStream_name());
          tvMovieRating.setText("" + rating);
          tvMovieContent.setText(
                  "Plot: " + tvChannelListSort.get(position).getMovie_property().getPlot()
                          + "\nCast: " + tvChannelListSort.get(position).getMovie_property().getCast()
                          + "\nDirector: " + tvChannelListSort.get(position).getMovie_property().getDirector());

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
        focusLastSelectedCategory(tempCategoryPosition, false);
      }

      // A click opens the description screen at once, unlike the search grid's two-step click.
      @Override
      public void onClick(View view, int position) {
        loadChannel(position);
      }
    });

  }

  /**
   * Sets the back label to the category state and, 500 ms later on the UI thread, scrolls the
   * category list to tempCategoryPosition and gives it focus.
   */
  private void scrollToPositionCategory() {
    tvNavBack.setText(getResources().getString(R.string.home_text));
    if (rv_movies_cat != null) {
      rv_movies_cat.postDelayed(new Runnable() {
        @Override
        public void run() {
          rv_movies_cat.getLayoutManager().scrollToPosition(tempCategoryPosition);
          rv_movies_cat.requestFocus();
        }
      }, 500);
    }
  }

  /**
   * Sets the back label to the grid state and scrolls the grid: position 0 also takes focus, a
   * later position only scrolls, and a negative one scrolls to the top. Example: after a category
   * click mPosition is 0, so focus moves into the grid.
   */
  private void scrollToPositionChannel(int mPosition) {
    tvNavBack.setText(getResources().getString(R.string.categories));
    if (mPosition >= 0) {
      if (mPosition == 0) {
        rv_grid_movies.getLayoutManager().scrollToPosition(mPosition);
        rv_grid_movies.requestFocus();
      } else {
        rv_grid_movies.getLayoutManager().scrollToPosition(mPosition);
      }
    } else {
      rv_grid_movies.getLayoutManager().scrollToPosition(0);
    }
  }

  /**
   * Opens MovieDescriptionActivity with the current category id and a slide transition.
   */
  private void loadChannel(int pos) {
    // For example, with the whole category [A, B, C, D] and search results [B, D], pos 1 is D and
    // CHANNEL_ID is 3.
    Intent intent = new Intent(this, MovieDescriptionActivity.class);
    intent.putExtra("CATEGORY_ID", categorySelected);
    // A position, not a channel id: in the whole category, which the description screen loads,
    // also when pos is a search result's.
    intent.putExtra("CHANNEL_ID", tvChannelListCopy.indexOf(tvChannelListSort.get(pos)));
    startActivity(intent);
    overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
  }

  /**
   * Acts only on key-down: back under the grid label returns to the category list, and back under
   * the home label leaves the screen. Any other key, or back under another label, goes to the
   * default dispatch.
   */
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_BACK:
          if (tvNavBack.getText().toString().trim().equals("Categories")) {
            scrollToPositionCategory();
            // Consumed: passed on, its key-up would reach the default back handling and close
            // the screen.
            return true;
          } else if (tvNavBack.getText().toString().trim().equals("Home")) {
            // onBackPressed finishes the activity, and the event still goes on to the default
            // dispatch.
            onBackPressed();
            return super.dispatchKeyEvent(event);
          }
          break;
        default:
          break;
      }
    }
    return super.dispatchKeyEvent(event);
  }

  /**
   * Back always closes this screen, with no further checks.
   */
  @Override
  public void onBackPressed() {
    finish();
  }

  /**
   * The exit icon opens the home page and closes this screen; clicks on other views do nothing.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivNavExit:
        Intent intent = new Intent(this, HomePageActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        finish();
        break;
      default:
        break;
    }
  }
}
