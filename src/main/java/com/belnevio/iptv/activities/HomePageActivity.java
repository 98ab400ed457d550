/*
 * Runs a home screen that shows a live clock and date, the local weather, and an endless
 * horizontal carousel of category cards driven by touch or D-pad. The clock is filled once and
 * then refreshed from a background thread until onDestroy interrupts it. Weather takes two
 * asynchronous hops: a Retrofit geo lookup supplies coordinates, and GetWeather fetches and parses
 * the forecast on an AsyncTask. Choosing a card clears local storage, records the category in
 * static AppConstants fields and requests its channels. The IChannel callback then stores the data
 * and opens the matching screen through moveToPage.
 */
package com.belnevio.iptv.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.constants.CommonApi;
import com.belnevio.iptv.documentary.DocumentaryActivity;
import com.belnevio.iptv.education.EducationActivity;
import com.belnevio.iptv.entertainments.EntertainmentsActivity;
import com.belnevio.iptv.interfaces.AsyncResponse;
import com.belnevio.iptv.interfaces.IChannel;
import com.belnevio.iptv.kids.KidsActivity;
import com.belnevio.iptv.model.Item;
import com.belnevio.iptv.model.OpenWeatherMap;
import com.belnevio.iptv.model.Shop;
import com.belnevio.iptv.movies.MoviesActivity;
import com.belnevio.iptv.music.MusicActivity;
import com.belnevio.iptv.quran.QuranActivity;
import com.belnevio.iptv.raviutils.APIClient;
import com.belnevio.iptv.raviutils.DiscreteScrollViewOptions;
import com.belnevio.iptv.raviutils.GeoResponse;
import com.belnevio.iptv.raviutils.LocationApiService;
import com.belnevio.iptv.series.SeriesActivity;
import com.belnevio.iptv.services_receivers.InsertingDataAsync;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.CommonUtil;
import com.belnevio.iptv.utils.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own carousel listener and its own IChannel callback. ShopAdapter, an inner
 * class, reads and writes the activity's views, infiniteAdapter and data directly, so init must
 * assign them before any binding or key handling happens.
 */
public class HomePageActivity extends AppCompatActivity implements
        DiscreteScrollView.ScrollStateChangeListener<HomePageActivity.ShopAdapter.ViewHolder>,
        DiscreteScrollView.OnItemChangedListener<HomePageActivity.ShopAdapter.ViewHolder>, IChannel {
    /**
     * These views are found in init and then written by the clock, the weather callbacks and the
     * carousel callbacks, so init must run before getTimeAndDate, getWeather and getHomeMenu.
     */
    public TextView tv_condDescr, tv_desc, tv_date, tv_pm_am, tv_time;
    public LinearLayout lv_background;
    /**
     * Replaced by the parsed response in GetWeather.onPostExecute. The starting instance is only
     * what the field holds before then.
     */
    OpenWeatherMap openWeatherMap = new OpenWeatherMap();
    public ImageView iv_imageview;
    /**
     * Three page indicator dots. Every branch that sets them leaves exactly one showing
     * item_selected and the other two item_unselected.
     */
    public ImageView iv_dest, iv_dest1, iv_dest2;
    @SuppressLint("StaticFieldLeak")
    public DiscreteScrollView itemPicker;
    /**
     * Menu items from Shop.get(). ShopAdapter shares the same list, and the real carousel position
     * indexes it directly.
     */
    private List<Item> data;
    private Shop shop;
    /**
     * Arrays.asList returns a list backed by mImgs, so the shuffle in init also reorders the mImgs
     * array itself.
     */
    private List<Integer> mImgList;
    /**
     * Wraps ShopAdapter so the carousel scrolls without end. getRealCurrentPosition maps the
     * centered card back to an index in data.
     */
    private InfiniteScrollAdapter infiniteAdapter;
    /**
     * Set by the first back press and cleared 2500 ms later by a posted runnable.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Refreshes the clock until the screen is destroyed.
     */
    private Thread clockThread;

    /**
     * Ten drawable ids, with bg_entertainment used three times.
     */
    private Integer[] mImgs = {R.drawable.series, R.drawable.music, R.drawable.quran, R.drawable.movies, R.drawable.kids, R.drawable.bg_entertainment, R.drawable.livetv, R.drawable.radio, R.drawable.bg_entertainment, R.drawable.bg_entertainment};

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        init();
    }

    /**
     * Finds every view first, because the three loaders called at the end write to them.
     * getHomeMenu must also finish before the carousel reports an item, since onCurrentItemChanged
     * reads infiniteAdapter and data.
     */
    @SuppressLint("ResourceAsColor")
    public void init() {
        iv_imageview = (ImageView) findViewById(R.id.iv_imageview);
        tv_condDescr = (TextView) findViewById(R.id.tv_condDescr);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_pm_am = (TextView) findViewById(R.id.tv_pm_am);
        tv_date = (TextView) findViewById(R.id.tv_date);
        lv_background = (LinearLayout) findViewById(R.id.lv_background);
        iv_dest = (ImageView) findViewById(R.id.iv_dest);
        iv_dest1 = (ImageView) findViewById(R.id.iv_dest1);
        iv_dest2 = (ImageView) findViewById(R.id.iv_dest2);
        itemPicker = (DiscreteScrollView) findViewById(R.id.picker);
        mImgList = Arrays.asList(mImgs);
        Collections.shuffle(mImgList);

        getTimeAndDate();
        getWeather();
        getHomeMenu();
    }

    /**
     * Called by DiscreteScrollView when the centered card changes. It highlights the new holder,
     * then picks the dot from the real position: 0, 3, 6 and 9 light the first dot, 1, 4 and 7 the
     * second, and 2, 5 and 8 the third. For example, real position 4 lights iv_dest1. Positions
     * above 9 leave the dots as they were.
     */
    @Override
    public void onCurrentItemChanged(@Nullable HomePageActivity.ShopAdapter.ViewHolder viewHolder, int adapterPosition) {
        if (viewHolder != null) {
            viewHolder.showText(adapterPosition);
        }
        switch (infiniteAdapter.getRealCurrentPosition()) {
            case 0:
                iv_dest.setImageResource(R.drawable.item_selected);
                iv_dest1.setImageResource(R.drawable.item_unselected);
                iv_dest2.setImageResource(R.drawable.item_unselected);
                break;
            case 1:
                iv_dest.setImageResource(R.drawable.item_unselected);
                iv_dest1.setImageResource(R.drawable.item_selected);
                iv_dest2.setImageResource(R.drawable.item_unselected);
                break;
            case 2:
                iv_dest.setImageResource(R.drawable.item_unselected);
                iv_dest1.setImageResource(R.drawable.item_unselected);
                iv_dest2.setImageResource(R.drawable.item_selected);
                break;
            case 3:
                iv_dest.setImageResource(R.drawable.item_selected);
                iv_dest1.setImageResource(R.drawable.item_unselected);
                iv_dest2.setImageResource(R.drawable.item_unselected);
                break;
            case 4:
                iv_dest.setImageResource(R.drawable.item_unselected);
                iv_dest1.setImageResource(R.drawable.item_selected);
                iv_dest2.setImageResource(R.drawable.item_unselected);
                break;
            case 5:
                iv_dest.setImageResource(R.drawable.item_unselected);
                iv_dest1.setImageResource(R.drawable.item_unselected);
                iv_dest2.setImageResource(R.drawable.item_selected);
                break;
            case 6:
                iv_dest.setImageResource(R.drawable.item_selected);
                iv_dest1.setImageResource(R.drawable.item_unselected);
                iv_dest2.setImageResource(R.drawable.item_unselected);
                break;
            case 7:
                iv_dest.setImageResource(R.drawable.item_unselected);
                iv_dest1.setImageResource(R.drawable.item_selected);
                iv_dest2.setImageResource(R.drawable.item_unselected);
                break;
            case 8:
                iv_dest.setImageResource(R.drawable.item_unselected);
                iv_dest1.setImageResource(R.drawable.item_unselected);
                iv_dest2.setImageResource(R.drawable.item_selected);
                break;
            case 9:
                iv_dest.setImageResource(R.drawable.item_selected);
                iv_dest1.setImageResource(R.drawable.item_unselected);
                iv_dest2.setImageResource(R.drawable.item_unselected);
                break;
            default:
                break;
        }

        // Swaps the screen background for the centered item's image. The real position is always
        // below data.size(), so this lookup stays in range.
        lv_background.setBackgroundResource(data.get(infiniteAdapter.getRealCurrentPosition()).getImage_back());

    }

    /**
     * Builds the carousel from Shop data and registers this activity for both scroll callbacks. It
     * then sets the initial dots to the first one, which matches ShopAdapter's dotOffset of 0.
     */
    @SuppressLint("SetTextI18n")
    public void getHomeMenu() {
        shop = Shop.get();
        data = shop.getData();
        itemPicker.setOrientation(DSVOrientation.HORIZONTAL);
        // The wrapper presents the ten-or-so real items as an endless list. ShopAdapter receives
        // the very same list object as the activity's data field.
        infiniteAdapter = InfiniteScrollAdapter.wrap(new ShopAdapter(data));
        itemPicker.setAdapter(infiniteAdapter);

        itemPicker.addOnItemChangedListener(this);
        itemPicker.addScrollStateChangeListener(this);
        itemPicker.setSlideOnFling(true);
        itemPicker.setItemTransitionTimeMillis(DiscreteScrollViewOptions.getTransitionTime());
        // Cards away from the center shrink toward 80 percent of their size as they move off
        // center.
        itemPicker.setItemTransformer(new ScaleTransformer.Builder()
                        .setMinScale(0.8f)
                        .build()
        );

        iv_dest.setImageResource(R.drawable.item_selected);
        iv_dest1.setImageResource(R.drawable.item_unselected);
        iv_dest2.setImageResource(R.drawable.item_unselected);

    }

    /**
     * Binds one card per item, tints the centered card white and the rest gray, and owns D-pad
     * handling. It is an inner class so it can call runOnUiThread and change the activity's dots
     * and background.
     */
    class ShopAdapter extends RecyclerView.Adapter<HomePageActivity.ShopAdapter.ViewHolder> {
        /**
         * Only this value modulo data.size() affects the selected state. Each D-pad step shifts it
         * by one, and the carousel then moves one item the same way.
         */
        public int selectedItem = 93;
        /**
         * Net count of right steps minus left steps. Its remainder mod 3 picks which indicator dot
         * is lit in tryMoveSelection.
         */
        int dotOffset = 0;
        int tickOffset = 0;
        int cycleCount = 0;
        private List<Item> data;

        public ShopAdapter(List<Item> data) {
            this.data = data;
        }

        @Override
        public HomePageActivity.ShopAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shop_card, parent, false);
            return new HomePageActivity.ShopAdapter.ViewHolder(v);
        }

        /**
         * The whole body sits inside try, so any exception, such as data.get with a position at or
         * past data.size(), is printed and the rest of the binding is skipped for that card.
         */
        @Override
        public void onBindViewHolder(final HomePageActivity.ShopAdapter.ViewHolder holder, final int position) {
            try {
                // Colors are looked up on every bind: white for the centered card and gray for the
                // others.
                final int grayColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.grayIconTint);

                final int whiteColor = ContextCompat.getColor(holder.itemView.getContext(), R.color.white);


                final Item item = data.get(position);
                Log.d("position", "onBindViewHolder: " + position);
                // For example, with ten items and selectedItem at 93, 93 % 10 = 3, so only the
                // card bound at position 3 (or 13, 23 and so on) is marked selected.
                holder.itemView.setSelected(selectedItem % data.size() == position % data.size());
                // A tap starts the category for this card's bound position, the same path the
                // center key takes.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveTheSelection(position);
                    }
                });


                // onBindViewHolder already runs on the main thread, and runOnUiThread runs its
                // action at once when called there. This block therefore takes effect before the
                // method returns.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        holder.tv_title.setText(data.get(position % data.size()).getName());
                    }
                });
                Log.d("HomePageActivity", "onBindViewHolder position : " + position);
                Log.d("HomePageActivity", "onBindViewHolder position123 : " + infiniteAdapter.getRealCurrentPosition());
                // Compares the centered real position with the bound position. The centered card
                // gets a white tint and showText; every other card gets gray and hideText. Glide
                // loads the item's image and TintOnLoad applies the color once the drawable is
                // ready.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (infiniteAdapter.getRealCurrentPosition() == position) {
                            Glide.with(holder.itemView.getContext())
                                    .load(Integer.valueOf(item.getImage()))
                                    .listener(new TintOnLoad(holder.image, whiteColor))
                                    .into(holder.image);
                            holder.showText(position);

                        } else {
                            Glide.with(holder.itemView.getContext())
                                    .load(Integer.valueOf(item.getImage()))
                                    .listener(new TintOnLoad(holder.image, grayColor))
                                    .into(holder.image);
                            holder.hideText();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Reports only the real item count; the infinite wrapper supplies the endless range around
         * it.
         */
        @Override
        public int getItemCount() {
            return data.size();
        }

        /**
         * The key listener sits on the RecyclerView itself, so it sees key events only while that
         * view holds focus.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

            recyclerView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    RecyclerView.LayoutManager lm = recyclerView
                            .getLayoutManager();
                    // Only ACTION_DOWN is handled, so the matching ACTION_UP does nothing here. A
                    // held key repeats ACTION_DOWN and keeps moving the selection.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            // Returning tryMoveSelection's true consumes the key, so the
                            // RecyclerView's own focus navigation does not also move.
                            return tryMoveSelection(lm, 1, v);
                        }
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            return tryMoveSelection(lm, -1, v);
                        }
                        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {

                            if (infiniteAdapter
                                    .getRealCurrentPosition() != data.size() - 1
                                    && infiniteAdapter
                                    .getRealCurrentPosition() != 0) {
                                int selectedItem = infiniteAdapter.getRealCurrentPosition();
                            }
                            // Starts the category under the centered card. The key then falls
                            // through to return false, so it is not consumed.
                            moveTheSelection(getHomePageActivity().infiniteAdapter.getRealCurrentPosition());
                        }
                    }
                    // Any other key or action is left for the default handling.
                    return false;
                }
            });


        }

        /**
         * Saves the position in the app preferences first, then runs one category case. Each case
         * shows a toast, deletes all local Realm data, sets the static categoryType and header,
         * and requests channels. The category is chosen by position alone, not by the bound Item.
         * categoryType must be set before the request because moveToPage reads it when the data
         * arrives. A position outside 0 to 9 only updates the preference.
         */
        public void moveTheSelection(int position) {
            DragonApplication.getInstance().getPreferences().setValueInt(AppConstants.PREF_PREVIOUS_SELECTED_MODULE, position);

            switch (position) {
                case 0:
                    Toast.makeText(HomePageActivity.this, "LiveTv", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_live;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderLiveTv;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeLive, AppConstants.PREF_live);
                    break;
                case 1:
                    Toast.makeText(HomePageActivity.this, "Movies", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_movie;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderMovies;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeMovies, AppConstants.PREF_movie );
                    break;
                case 2:
                    Toast.makeText(HomePageActivity.this, "Series", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_series;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderSeries;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeSeries, AppConstants.PREF_series);
                    break;
                case 3:
                    Toast.makeText(HomePageActivity.this, "Entertainment", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_entertainment;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderEntertainment;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeEntertainment, AppConstants.PREF_entertainment);
                    break;
                case 4:
                    Toast.makeText(HomePageActivity.this, "Documentary", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_documentary;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderDocumentary;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeDocumentary, AppConstants.PREF_documentary);
                    break;
                case 5:
                    Toast.makeText(HomePageActivity.this, "Music", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_music;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderMusic;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeMusic, AppConstants.PREF_music);
                    break;
                case 6:
                    Toast.makeText(HomePageActivity.this, "Quran", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_quran;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderQuran;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeQuran, AppConstants.PREF_quran);
                    break;
                case 7:
                    Toast.makeText(HomePageActivity.this, "Kids", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_kids;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderKids;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeKids, AppConstants.PREF_kids);
                    break;
                case 8:
                    Toast.makeText(HomePageActivity.this, "Radio", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_radio;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderRadio;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeRadio, AppConstants.PREF_radio);
                    break;
                case 9:
                    Toast.makeText(HomePageActivity.this, "Education", Toast.LENGTH_SHORT).show();
                    RealmController.getInstance().deleteAll();
                    AppConstants.categoryType = AppConstants.PREF_education;
                    AppConstants.categoryTypeHeader = AppConstants.categoryTypeHeaderEducation;
                    CommonApi.getChannelsApi(HomePageActivity.this, AppConstants.CodeEducation, AppConstants.PREF_education);
                    break;
            }

        }

        /**
         * Moves the selection one card: +1 for right, −1 for left. v is the RecyclerView the key
         * listener sits on, so the temporary holder's lookups search its child cards. Unlike
         * onBindViewHolder, the checks below compare selectedItem as a raw value, without taking
         * it modulo data.size().
         */
        @SuppressWarnings("Unchecked")
        private boolean tryMoveSelection(RecyclerView.LayoutManager lm,
                                         int direction, View v) {

            HomePageActivity.ShopAdapter.ViewHolder viewHolders = new HomePageActivity.ShopAdapter.ViewHolder(v);
            if (direction == 1) {

                if (infiniteAdapter
                        .getRealCurrentPosition() == data.size() - 1) {
                    if (infiniteAdapter.getRealCurrentPosition() == selectedItem) {
                        viewHolders.showText(0);

                    } else {
                        viewHolders.hideText();
                    }
                } else {
                    if (infiniteAdapter
                            .getRealCurrentPosition() + 1 == selectedItem) {
                        viewHolders.showText(infiniteAdapter
                                .getRealCurrentPosition());
                    } else {
                        viewHolders.hideText();
                    }
                }

                // Cycle the three page indicator dots along with the selection
                dotOffset++;
                // This covers offsets below zero. The magnitude's remainder is mapped in reverse
                // so the cycle continues across zero: an offset of −1 gives 1 and lights the third
                // dot, and −2 gives 2 and lights the second, just as 2 and 1 would from the
                // positive side.
                if (dotOffset < 0) {
                    int dot = (dotOffset * -1) % 3;
                    if (dot == 0) {
                        iv_dest.setImageResource(R.drawable.item_selected);
                        iv_dest1.setImageResource(R.drawable.item_unselected);
                        iv_dest2.setImageResource(R.drawable.item_unselected);
                    } else if (dot == 2) {
                        iv_dest.setImageResource(R.drawable.item_unselected);
                        iv_dest1.setImageResource(R.drawable.item_selected);
                        iv_dest2.setImageResource(R.drawable.item_unselected);
                    } else if (dot == 1) {
                        iv_dest.setImageResource(R.drawable.item_unselected);
                        iv_dest1.setImageResource(R.drawable.item_unselected);
                        iv_dest2.setImageResource(R.drawable.item_selected);
                    }
                } else {
                    // Offsets of 0, 1 and 2 light the first, second and third dot, and the pattern
                    // repeats every three steps.
                    int dot = dotOffset % 3;
                    if (dot == 0) {
                        iv_dest.setImageResource(R.drawable.item_selected);
                        iv_dest1.setImageResource(R.drawable.item_unselected);
                        iv_dest2.setImageResource(R.drawable.item_unselected);
                    } else if (dot == 1) {
                        iv_dest.setImageResource(R.drawable.item_unselected);
                        iv_dest1.setImageResource(R.drawable.item_selected);
                        iv_dest2.setImageResource(R.drawable.item_unselected);
                    } else if (dot == 2) {
                        iv_dest.setImageResource(R.drawable.item_unselected);
                        iv_dest1.setImageResource(R.drawable.item_unselected);
                        iv_dest2.setImageResource(R.drawable.item_selected);
                    }
                }

                tickOffset++;
                if (tickOffset < 0) {
                    int dot = ((tickOffset * -1) % 9);
                } else {
                    int dot = (tickOffset % 9);
                }
                cycleCount++;
                if (cycleCount == 9) {
                    cycleCount = 0;
                } else {
                    cycleCount = cycleCount + 1;
                }

            } else if (direction == -1) {

                if (infiniteAdapter
                        .getRealCurrentPosition() == 0) {
                    if (infiniteAdapter.getRealCurrentPosition() == 0) {
                        viewHolders.showText(9);
                    } else {
                        viewHolders.hideText();
                    }
                } else {
                    if (infiniteAdapter
                            .getRealCurrentPosition() - 1 == selectedItem) {
                        viewHolders.showText(infiniteAdapter
                                .getRealCurrentPosition() - 1);
                    } else {
                        viewHolders.hideText();
                    }
                }

                dotOffset--;
                // This is the same reverse mapping as the right-step branch. Stepping left from an
                // offset of 0 gives −1, which lights the third dot. onCurrentItemChanged sets the
                // dots again from the real position once the centered card changes.
                if (dotOffset < 0) {
                    int dot = (dotOffset * -1) % 3;
                    if (dot == 1) {
                        iv_dest.setImageResource(R.drawable.item_unselected);
                        iv_dest1.setImageResource(R.drawable.item_unselected);
                        iv_dest2.setImageResource(R.drawable.item_selected);
                    } else if (dot == 2) {
                        iv_dest.setImageResource(R.drawable.item_unselected);
                        iv_dest1.setImageResource(R.drawable.item_selected);
                        iv_dest2.setImageResource(R.drawable.item_unselected);
                    } else if (dot == 0) {
                        iv_dest.setImageResource(R.drawable.item_selected);
                        iv_dest1.setImageResource(R.drawable.item_unselected);
                        iv_dest2.setImageResource(R.drawable.item_unselected);
                    }
                } else {
                    int dot = dotOffset % 3;
                    if (dot == 0) {
                        iv_dest.setImageResource(R.drawable.item_selected);
                        iv_dest1.setImageResource(R.drawable.item_unselected);
                        iv_dest2.setImageResource(R.drawable.item_unselected);
                    } else if (dot == 1) {
                        iv_dest.setImageResource(R.drawable.item_unselected);
                        iv_dest1.setImageResource(R.drawable.item_selected);
                        iv_dest2.setImageResource(R.drawable.item_unselected);
                    } else if (dot == 2) {
                        iv_dest.setImageResource(R.drawable.item_unselected);
                        iv_dest1.setImageResource(R.drawable.item_unselected);
                        iv_dest2.setImageResource(R.drawable.item_selected);
                    }
                }
                tickOffset--;
                if (tickOffset < 0) {
                    int dot = ((tickOffset * -1) % 9);
                } else {
                    int dot = (tickOffset % 9);
                }
                cycleCount--;
                if (cycleCount == 9) {
                    cycleCount = 9;
                } else {
                    cycleCount = cycleCount - 1;
                }
            }

            // Only the remainder matters. With ten items, a right step takes 93 to 94 and moves
            // the selected card from 3 to 4.
            selectedItem += direction;
            // The scroll and rebind run 5 ms later, after the key event has returned. The scroll
            // moves one item from the carousel's current adapter position; the rebind reads
            // selectedItem when it runs, not when it is posted, so the increment above must come
            // first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // getCurrentItem is a position in the wrapped, endless list rather than a real
                    // index, so adding the direction steps one card in the infinite range.
                    lm.scrollToPosition(itemPicker.getCurrentItem() + direction);
                    notifyItemChanged(selectedItem);
                }
            }, 5);
            // Posted after the scroll runnable with the same delay, so it runs after it on the
            // main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    lv_background.setBackgroundResource(data.get(infiniteAdapter.getRealCurrentPosition()).getImage_back());
                }
            }, 5);

            // The key is consumed whichever branch ran.
            return true;
        }

        /**
         * Holds one card's container, icon and title. The constructor looks them up inside the
         * given view, so a view without these ids yields null fields.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout li_linerlyout;
            public ImageView image;
            public TextView tv_title;

            public ViewHolder(View itemView) {
                super(itemView);

                li_linerlyout = (LinearLayout) itemView.findViewById(R.id.li_linerlyout);
                image = (ImageView) itemView.findViewById(R.id.image);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);

                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);

            }

            /**
             * Multiplying by white leaves every pixel unchanged, so the icon shows its own colors.
             * The title turns white at the same moment on the main thread, because runOnUiThread
             * runs immediately there.
             */
            public void showText(final int position) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        image.setColorFilter(ContextCompat.getColor(image.getContext(), R.color.white), PorterDuff.Mode.MULTIPLY);
                    }
                });
                tv_title.setTextColor(itemView.getResources().getColor(R.color.white));
            }

            /**
             * Gray under MULTIPLY darkens the icon. The title also turns gray, and the icon eases
             * back to full scale over 50 ms.
             */
            public void hideText() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        image.setColorFilter(ContextCompat.getColor(image.getContext(), R.color.grayIconTint), PorterDuff.Mode.MULTIPLY);
                        tv_title.setTextColor(itemView.getResources().getColor(R.color.grayIconTint));
                        image.animate().scaleX(1f).scaleY(1f).setDuration(50).start();

                    }
                });
            }

        }

        /**
         * Gives the nested key listener a reference to the outer activity instance.
         */
        final HomePageActivity getHomePageActivity() {
            return HomePageActivity.this;
        }

    }

    /**
     * Fills the three views once right away so they are not blank before the first tick, then
     * starts the refresh thread. The formats give a 12-hour clock with two-digit hour and minute,
     * an AM/PM marker with a leading space, and the full weekday, day and month name, all in the
     * device's default locale and time zone.
     */
    public void getTimeAndDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "hh:mm");
        SimpleDateFormat amPm = new SimpleDateFormat(
                " a");
        SimpleDateFormat month = new SimpleDateFormat(
                "EEEE, dd MMMM");
        String newstr = "" + dateFormat.format(calendar.getTime());
        String pm_am = "" + amPm.format(calendar.getTime());
        String currentMonth = "" + month.format(calendar.getTime());

        tv_time.setText("" + newstr);
        tv_pm_am.setText("" + pm_am);
        tv_date.setText("" + currentMonth);

        // The loop ends only when this thread is interrupted, which onDestroy does. The
        // InterruptedException simply lets run() return.
        clockThread = new Thread() {
            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        // A half-second tick means a change of minute appears within 500 ms. Each
                        // tick builds new formatters on the main thread and rewrites all three
                        // views.
                        Thread.sleep(500);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Calendar calendar = Calendar.getInstance();
                                SimpleDateFormat dateFormat = new SimpleDateFormat(
                                        "hh:mm");
                                SimpleDateFormat amPm = new SimpleDateFormat(
                                        " a");
                                SimpleDateFormat month = new SimpleDateFormat(
                                        "EEEE, dd MMMM");
                                String newstr = "" + dateFormat.format(calendar.getTime());
                                String pm_am = "" + amPm.format(calendar.getTime());
                                String currentMonth = "" + month.format(calendar.getTime());

                                tv_time.setText("" + newstr);
                                tv_pm_am.setText("" + pm_am);
                                tv_date.setText("" + currentMonth);

                            }
                        });
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        // Started once per onCreate. onDestroy interrupts it, which ends the loop.
        clockThread.start();
    }

    /**
     * The HTTP fetch runs in doInBackground off the main thread. Parsing and view updates happen
     * in onPostExecute on the main thread.
     */
    private class GetWeather extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            String stream = null;
            String urlWeather = params[0];
            CommonUtil http = new CommonUtil();
            stream = http.getHTTPData(urlWeather);
            return stream;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // A response holding this text leaves the temperature and icon views as they were.
            if (s.contains("not found city")) {
                return;
            }

            Gson gson = new Gson();
            Type mType = new TypeToken<OpenWeatherMap>() {
            }.getType();
            openWeatherMap = gson.fromJson(s, mType);

            Log.d("respons", openWeatherMap.getName());
            // Celsius is derived from the Kelvin reading in the main block.
            double newtemp = openWeatherMap.getMain().getTemp();
            // Kelvin to Celsius
            newtemp = newtemp - 273.15;

            DecimalFormat decimalFormat = new DecimalFormat("0.#");
            String newstr = String.valueOf(newtemp);
            // split takes a regex in which a bare dot matches any character, so it is quoted.
            // Keeping the part before the dot truncates toward zero instead of rounding: 294.0 K
            // gives about 20.85, which shows as "20 °C", and 270.15 K gives −3.0, which shows as
            // "-3 °C".
            String[] newWeArray = newstr.trim().split(Pattern.quote("."));
            Log.d("newWeArray", "" + newWeArray[0]);
            if (newWeArray.length > 0) {
                tv_condDescr.setText(newWeArray[0] + " °C");
            }
            // Picasso loads the icon of the first weather entry. The host comes from the system
            // property iptv.server, or a built-in default if that property is unset, followed by
            // /img/w/ and the icon code plus .png.
            Picasso.with(HomePageActivity.this)
                    .load(System.getProperty("iptv.server", "http://openweathermap.org") + "/img/w/" + openWeatherMap.getWeathers().get(0).getIcon() + ".png")
                    .into(iv_imageview);

        }
    }

    /**
     * This works in two steps. An asynchronous Retrofit geo lookup, whose callback runs on the
     * main thread, supplies the latitude and longitude that CommonUtil.apiRequest turns into the
     * weather request passed to GetWeather.
     */
    public void getWeather() {
        // Builds the location service from the geo Retrofit client. enqueue below keeps the call
        // off the main thread.
        LocationApiService locationService = APIClient.getGeoApiService().create(LocationApiService.class);

        Call<GeoResponse> locationCall = locationService.getLocation();
        locationCall.enqueue(new Callback<GeoResponse>() {
            @Override
            public void onResponse(Call<GeoResponse> call, Response<GeoResponse> response) {
                // An error status comes without a body: the views keep their text, as on failure.
                if (response.body() == null) {
                    return;
                }
                response.body().getLatitude();
                response.body().getLongitude();
                // The coordinates are passed as strings and apiRequest returns the weather request
                // that GetWeather fetches.
                String latLongkey = CommonUtil.apiRequest(String.valueOf(response.body().getLatitude()), String.valueOf(response.body().getLongitude()));
                GetWeather getWeather = new GetWeather();
                getWeather.execute(latLongkey);
                // Shows the city and country as " City, Country", with a leading space from the
                // format.
                tv_desc.setText(String.format(" %s, %s", response.body().getCity(), response.body().getCountry()));
            }

            // A failed lookup does nothing, so no weather request is made and the views keep their
            // layout text.
            @Override
            public void onFailure(Call<GeoResponse> call, Throwable t) {
            }
        });
    }


    /**
     * The scroll-state interface requires this callback; nothing happens at scroll start or end,
     * or during a scroll.
     */
    @Override
    public void onScrollStart(@NonNull HomePageActivity.ShopAdapter.ViewHolder currentItemHolder, int adapterPosition) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Interrupting the clock thread while it sleeps throws InterruptedException, which ends its
     * run. No more updates are posted to this screen's views after that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clockThread.interrupt();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onScroll(float position, int currentIndex, int newIndex, @Nullable HomePageActivity.ShopAdapter.ViewHolder currentHolder, @Nullable HomePageActivity.ShopAdapter.ViewHolder newCurrentHolder) {

    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
    }

    @Override
    public void onScrollEnd(@NonNull HomePageActivity.ShopAdapter.ViewHolder currentItemHolder, int adapterPosition) {

    }

    /**
     * The first press only warns and arms the flag, and a second press within 2500 ms finishes the
     * activity. After 2500 ms the flag clears, so the next press warns again.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finish();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press the return button again to exit the app", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2500);
    }

    /**
     * Static, so it keeps no reference to the activity, only to the target ImageView and the
     * color. Both callbacks return false, so Glide still handles errors and sets the drawable as
     * usual.
     */
    private static class TintOnLoad implements RequestListener<Integer, GlideDrawable> {

        private ImageView imageView;
        private int tintColor;

        public TintOnLoad(ImageView imageView, int tintColor) {
            this.imageView = imageView;
            this.tintColor = tintColor;
        }

        @Override
        public boolean onException(Exception e, Integer model, Target<GlideDrawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(GlideDrawable resource, Integer model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            // ImageView.setColorFilter(int) uses SRC_ATOP mode. This replaces any MULTIPLY filter
            // from showText or hideText and fills the icon's visible pixels with the flat tint.
            imageView.setColorFilter(tintColor);
            return false;
        }
    }

    /**
     * This is the IChannel result for the request made in moveTheSelection. On success the channel
     * data is inserted on the thread-pool executor, so it does not wait behind other AsyncTasks on
     * the default serial executor, and the next screen opens once insertion completes. On failure
     * a no-connection dialog is shown.
     */
    @Override
    public void onChannelSuccess(boolean responseStatus, final int channelType) {
        if (responseStatus) {
            new InsertingDataAsync(HomePageActivity.this, channelType, new AsyncResponse() {
                @Override
                public void onTaskCompleted() {

                    moveToPage();

                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            NetworkUtils.showNoConnectionDialog(getApplicationContext(), HomePageActivity.this);
        }
    }

    /**
     * Chooses the next screen from the static categoryType set in moveTheSelection. Eight
     * categories have their own activity; any other value, such as the live or radio types, opens
     * MainActivity. Every branch uses the same slide transition.
     */
    public void moveToPage(){
        if (AppConstants.categoryType == AppConstants.PREF_movie) {
            startActivity(new Intent(this, MoviesActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        } else if (AppConstants.categoryType == AppConstants.PREF_quran) {
            startActivity(new Intent(this, QuranActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        } else if (AppConstants.categoryType == AppConstants.PREF_kids) {
            startActivity(new Intent(this, KidsActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        } else if (AppConstants.categoryType == AppConstants.PREF_entertainment) {
            startActivity(new Intent(this, EntertainmentsActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        } else if (AppConstants.categoryType == AppConstants.PREF_series) {
            startActivity(new Intent(this, SeriesActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        } else if (AppConstants.categoryType == AppConstants.PREF_education) {
            startActivity(new Intent(this, EducationActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        } else if (AppConstants.categoryType == AppConstants.PREF_music) {
            startActivity(new Intent(this, MusicActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        } else if (AppConstants.categoryType == AppConstants.PREF_documentary) {
            startActivity(new Intent(this, DocumentaryActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.left_to_right_, R.anim.right_to_left_);
        }
    }
}
