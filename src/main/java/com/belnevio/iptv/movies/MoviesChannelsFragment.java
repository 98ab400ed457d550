/*
 * Shows the channels of one category in a GridView and tells the host activity which channel to
 * play or when focus should leave the list. setTvCategory loads the first 50 rows through
 * getTvChannelFromRealm and passes them to setChannelsAdapter, which strips locked and deleted
 * channels and binds a ChannelsAdapter over the shared tvChannelArrayList. Scrolling, or stepping
 * past the end, appends further pages of 50. Clicks and up/down steps move runningChannelPosition
 * and go through onChannelChangeUpDown, which records the channel as recent, stores it in
 * MatrixSingleton and hands it to the host's onFragmentInteraction. The host must implement
 * OnFragmentInteractionListener, and onViewCreated must run before setTvCategory, which writes to
 * the header and the list.
 */
package com.belnevio.iptv.movies;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.MatrixSingleton;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.api.response.channels.TvLanguage;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.fragments.EndlessScrollListener;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.MatrixDb;
import com.belnevio.iptv.storage.RealmController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class MoviesChannelsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * OnChannelsKeyListener to communicate event to parent activity
     */
    private OnChannelsKeyListener mListener;
    /**
     * Taken from the host context in onAttach; it receives play requests and long presses, and
     * unlike mListener it is not cleared in onDetach.
     */
    private OnFragmentInteractionListener mIListener;

    private onVideoFullModeInteractionListener onVideoFullModeInteractionListener;

    protected AppPreferences appPreferences;
    private GridView listView;

    private LinearLayout llHeader;
    private TextView textViewHeadChannelList;
    private ImageView ImageCategoryHeader;
    private ArrayList<TvChannel> tvChannelArrayList;
    private ChannelsAdapter channelsAdapter;
    /**
     * Row holding selection focus; it can differ from runningChannelPosition, the row that last
     * started playback, and both index tvChannelArrayList.
     */
    private int currentFocusedChannelPosition;
    private int runningChannelPosition;
    private TvCategory tvCategory;
    /**
     * Category, id and stream captured at click time, so onChannelChangeUpDown can tell when a
     * different category is shown than the one playing.
     */
    public TvCategory clickedTvCategory;
    public String clickedCategoryId;
    public String clickedStreamUrl;

    /**
     * Cleared when a left key leaves the list; no method here sets it back to true.
     */
    public boolean isChannelFocused = true;
    private String categoryId;
    /**
     * Category kind flags, all reset and at most one set again by each getTvChannelFromRealm call,
     * so they describe the most recent load and decide whether paging applies.
     */
    private boolean isFavsChannelsCategory = false;
    private boolean isRecentChannelsCategory = false;
    private boolean isLockedChannelsCategory = false;
    public boolean isUserChangedChannel = false;
    /**
     * End of the loaded range, used as the offset of the next page; setTvCategory resets it to 50
     * and each page adds 50, e.g. 50, 100, 150.
     */
    private int channelsTotalCountlist = 50;

    /**
     * The list is created once so the fragment and its adapter share one ArrayList; reloads clear
     * and refill it instead of replacing it.
     */
    public MoviesChannelsFragment() {
        tvChannelArrayList = new ArrayList<>();
    }

    /**
     * Lets a caller set the key listener directly when the host context does not implement
     * OnChannelsKeyListener.
     */
    public void setmListener(OnChannelsKeyListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MoviesChannelsFragment.
     */
    public static MoviesChannelsFragment newInstance(String param1, String param2) {
        MoviesChannelsFragment fragment = new MoviesChannelsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.d_fragment_movies_channels, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed by setSelectorColor and by the adapter's text size, both of which read it on
        // every call.
        appPreferences = DragonApplication.getInstance().getPreferences();
        appPreferences.setAuthToken("empire", "empireapi");

        listView = view.findViewById(R.id.channelsLV);
        llHeader = view.findViewById(R.id.llHeader);
        textViewHeadChannelList = view.findViewById(R.id.textViewHeadChannelList);
        ImageCategoryHeader = view.findViewById(R.id.ImageCategoryHeader);

        // Left-type keys move focus out of the channel list
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The event action isn't checked, so a key down and its key up each run this
                // block; any other key returns false and keeps default grid navigation.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN || event.getKeyCode() == KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT) {
                    isChannelFocused = false;
                    // Both positions fall back to the first row, so returning to the list starts
                    // from row 0.
                    currentFocusedChannelPosition = 0;
                    runningChannelPosition = 0;
                    if (mListener != null) {
                        mListener.onChannelsLeftKeyPress();
                    }
                    return true;
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Both positions move to the clicked row, and the current category is captured so
                // later up/down steps play from the category that was clicked.
                runningChannelPosition = position;
                currentFocusedChannelPosition = position;
                isUserChangedChannel = true;
                clickedTvCategory = tvCategory;
                clickedCategoryId = categoryId;
                clickedStreamUrl = tvChannelArrayList.get(runningChannelPosition).getStreaming_url();
                // Direction 2 matches no case in the switch, so the clicked row itself is played
                // unchanged.
                onChannelChangeUpDown(2, categoryId);
                setViewedChannelChecked();
            }
        });

        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Only focus moves here; direction 2 leaves runningChannelPosition alone, so
                // onFocusChangeUpDown just checks bounds and refocuses the list.
                currentFocusedChannelPosition = position;
                onFocusChangeUpDown(2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, final View view, int position, long id) {
                if (mIListener != null) {
                    mIListener.onChannelLongPress();
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        listView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                // Only the All header and plain categories are paged, because the other three
                // already load their full set. The call passes the end of the loaded range as
                // offset and that + 50 as limit, for example 50 and 100: the shown count can be
                // smaller, as filtered rows are not shown.
                if (!isFavsChannelsCategory && !isRecentChannelsCategory && !isLockedChannelsCategory) {
                    System.out.println(" From " + channelsTotalCountlist + " To " + (channelsTotalCountlist + 50));
                    tvChannelArrayList.addAll(getTvChannelFromRealm(tvCategory, channelsTotalCountlist, channelsTotalCountlist + 50, false));
                    channelsTotalCountlist = (channelsTotalCountlist + 50);
                    channelsAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

    public void setSelectorColor() {
        // The preference values are resource ids of a drawable and a colour, and getResources
        // needs the fragment attached.
        listView.setSelector(getResources().getDrawable(appPreferences.getIntValue("PREF_LiveTvSelectorColor")));
        llHeader.setBackgroundColor(getResources().getColor(appPreferences.getIntValue("PREF_HeaderColorCode")));
        // The adapter is null until the first setTvCategory, so before that only the colours
        // change.
        if (channelsAdapter != null) {
            channelsAdapter.notifyDataSetChanged();
            setViewedChannelChecked();
        }
    }

    /**
     * True when the selected row is the last one, e.g. size 10 and selection 9. With nothing
     * selected the position is -1, so an empty list also returns true (0 == 0).
     */
    public boolean isLastSize() {
        return tvChannelArrayList.size() == listView.getSelectedItemPosition() + 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // listView is null until onViewCreated has run.
        if (listView != null) {
            setSelectorColor();
        }
    }

    /**
     * Fire PlayChannel events
     */
    public void onChannelChangeUpDown(int direction, String categoryId) {
        // Direction 0 steps up, 1 steps down, and any other value keeps the position. Nothing runs
        // while mListener is null, even though playback itself goes through mIListener.
        if (mListener != null) {
            switch (direction) {
                case 0:
                    // Up stops at 0, so only a down step can leave the list. With 10 rows at
                    // position 9, down gives 10, which triggers the block below; a later up step
                    // returns to 9 and plays it.
                    if (runningChannelPosition != 0) {
                        runningChannelPosition = runningChannelPosition - 1;
                    }
                    break;
                case 1:
                    if (runningChannelPosition <= tvChannelArrayList.size() - 1) {
                        runningChannelPosition = runningChannelPosition + 1;
                    }
                    break;
            }
            // Leaving the list in either direction shows a toast, appends the next 50 rows of a
            // paged category (Favourites, Recent and Locked already hold their full set) and
            // returns without playing anything. For example, with channelsTotalCountlist at 50,
            // rows 50 to 100 are requested and the count becomes 100.
            if (runningChannelPosition < 0 || runningChannelPosition > tvChannelArrayList.size() - 1) {
                Toast.makeText(getActivity(), "You have reached end of the Channels list.", Toast.LENGTH_SHORT).show();
                if (!isFavsChannelsCategory && !isRecentChannelsCategory && !isLockedChannelsCategory) {
                    tvChannelArrayList.addAll(getTvChannelFromRealm(tvCategory, channelsTotalCountlist, channelsTotalCountlist + 50, false));
                    channelsTotalCountlist = (channelsTotalCountlist + 50);
                    channelsAdapter.notifyDataSetChanged();
                }
                return;
            }
            // Reload the clicked category's channels when another category is being shown
            if (clickedTvCategory != null && !TextUtils.equals(clickedTvCategory.getId(), tvCategory.getId())) {
                // This reload also overwrites categoryId and the kind flags with the clicked
                // category's values, while tvCategory and the header stay as they are.
                List<TvChannel> tempTvChannels = getTvChannelFromRealm(clickedTvCategory, 0, channelsTotalCountlist, false);
                tvChannelArrayList.clear();
                tvChannelArrayList.addAll(tempTvChannels);
                channelsAdapter.notifyDataSetChanged();
            }
            System.out.println(" runningChannelPosition ===>" + runningChannelPosition);
            try {
                // An index past the end after a reload is caught below, so the step then plays
                // nothing.
                TvChannel tvChannel = tvChannelArrayList.get(runningChannelPosition);
                if (!isRecentChannelsCategory) {
                    MatrixDb.getInstance().insertRecentChannels(tvChannel, AppConstants.categoryType);
                }
                MatrixSingleton.getInstance().setTvChannel(tvChannel);
                // The categoryId passed on is the parameter, not the field, and isFromFull is
                // always false from this path.
                mIListener.onFragmentInteraction(Uri.parse(tvChannel.getStreaming_url()), categoryId, false, tvChannel.getStream_name(), tvChannel.getStream_id(), tvChannel.getStream_icon(), runningChannelPosition);
                // Focus is pulled back only while the category panel is visible, and getActivity
                // must be non-null here.
                if (getActivity().findViewById(R.id.categoryHolder).getVisibility() == View.VISIBLE) {
                    requestListFocus();
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Steps runningChannelPosition like onChannelChangeUpDown, but it never plays a channel or
     * loads more rows; past the end it only shows the toast.
     */
    public void onFocusChangeUpDown(int direction) {
        if (mListener != null) {
            switch (direction) {
                case 0:
                    if (runningChannelPosition != 0) {
                        runningChannelPosition = runningChannelPosition - 1;
                    }
                    break;
                case 1:
                    if (runningChannelPosition <= tvChannelArrayList.size() - 1) {
                        runningChannelPosition = runningChannelPosition + 1;
                    }
                    break;
            }
            if (runningChannelPosition < 0 || runningChannelPosition > tvChannelArrayList.size() - 1) {
                Toast.makeText(getActivity(), "You have reached end of the Channels list.", Toast.LENGTH_SHORT).show();
                return;
            }
            if (getActivity().findViewById(R.id.categoryHolder).getVisibility() == View.VISIBLE) {
                requestListFocus();
            }
        }
    }

    /**
     * Throws when the list is empty or when a reload left fewer rows than the focused position.
     */
    public TvChannel currentFocusedChannel() throws IndexOutOfBoundsException {
        return tvChannelArrayList.get(currentFocusedChannelPosition);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The key listener is optional, but a host without OnFragmentInteractionListener makes
        // attach fail with a RuntimeException.
        if (context instanceof OnChannelsKeyListener) {
            mListener = (OnChannelsKeyListener) context;
        }
        if (context instanceof OnFragmentInteractionListener) {
            mIListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // With mListener cleared, onChannelChangeUpDown and onFocusChangeUpDown do nothing until a
        // listener is set again.
        mListener = null;
    }

    /**
     * Requires onViewCreated to have run, since it writes to the header text and the grid. The
     * page count restarts at 50, and isAdult only matters for the Locked category.
     */
    public void setTvCategory(TvCategory tvCategory, boolean isAdult) {
        System.out.println(" TVCATEGORY  " + tvCategory.getCategory_name());
        this.tvCategory = tvCategory;
        channelsTotalCountlist = 50;
        textViewHeadChannelList.setText(tvCategory.getCategory_name());
        try {
            setChannelsAdapter(getTvChannelFromRealm(this.tvCategory, 0, 50, isAdult), tvCategory);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a source by matching the category name, ignoring case, against four header
     * constants. Only All and plain categories honour offset and limit; the others return their
     * full set. It also sets categoryId and the kind flags. A NullPointerException is swallowed,
     * returning whatever was collected so far, possibly nothing.
     */
    private List<TvChannel> getTvChannelFromRealm(TvCategory category, int offsetValue, int limit, boolean isAdult) throws IndexOutOfBoundsException {
        List<TvChannel> tvChannelList = new ArrayList<>();
        isFavsChannelsCategory = false;
        isRecentChannelsCategory = false;
        isLockedChannelsCategory = false;
        System.out.println(" CCCCC " + category.getCategory_name());
        categoryId = category.getId();
        try {
            if (category.getCategory_name().equalsIgnoreCase(AppConstants.All_Header)) {
                tvChannelList.addAll(RealmController.getInstance().getAllChannelsByCategoryTypeWithLimit(AppConstants.categoryType, offsetValue,limit));
            } else if (category.getCategory_name().equalsIgnoreCase(AppConstants.FAVS_Header)) {
                isFavsChannelsCategory = true;
                tvChannelList.addAll(RealmController.getInstance().getAllFavsfromDB());
            } else if (category.getCategory_name().equalsIgnoreCase(AppConstants.RecentChannels_Header)) {
                isRecentChannelsCategory = true;
                tvChannelList.addAll(MatrixDb.getInstance().getAllRecentChannels(AppConstants.categoryType));
                System.out.println(" =============== RECENT ===============" + tvChannelList.size());
                if (DragonApplication.getInstance().getPreferences().getBooleanValue("PREF_SmartSorting")) {
                    // Sorts by watch count, highest first, e.g. counts 3, 7, 1 become 7, 3, 1.
                    Collections.sort(tvChannelList, new Comparator<TvChannel>() {
                        @Override
                        public int compare(TvChannel s1, final TvChannel s2) {
                            return s2.getWatchCount() - s1.getWatchCount();
                        }
                    });
                }
            }else if (category.getCategory_name().equalsIgnoreCase(AppConstants.LockedChannels_Header)) {
                isLockedChannelsCategory = true;
                // Without isAdult the Locked category returns an empty list.
                if (isAdult) {
                    tvChannelList.addAll(RealmController.getInstance().getAllLockedChannels());
                    System.out.println(" =============== Locked ===============" + tvChannelList.size());
                    if (DragonApplication.getInstance().getPreferences().getBooleanValue("PREF_SmartSorting")) {
                        Collections.sort(tvChannelList, new Comparator<TvChannel>() {
                            @Override
                            public int compare(TvChannel s1, final TvChannel s2) {
                                return s2.getWatchCount() - s1.getWatchCount();
                            }
                        });
                    }
                }
            }else {
                tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryIdWithLimit(category.getId(), offsetValue, limit));
            }
            // Filtering runs after sorting, so the order of the remaining rows is kept.
            Iterator<TvChannel> iter = tvChannelList.iterator();
            while (iter.hasNext()) {
                TvChannel channel = iter.next();
                // drop channels whose language is blocked
                if (MatrixDb.getInstance().isLanguageBlocked(channel.getStream_language_id())) {
                    iter.remove();
                }
            }
        } catch (NullPointerException ignored) {

        }
        return tvChannelList;
    }

    /**
     * Skipped for the Locked category so its own rows stay visible. For every visible row, the
     * locked and deleted lists are fetched again and compared by stream id.
     */
    private void removeLockedChanelsFromVisibleList() {
        if (!isLockedChannelsCategory) {
            Iterator<TvChannel> iter = tvChannelArrayList.iterator();
            // A channel is removed once, at its first match, and the next one is looked at.
            channels:
            while (iter.hasNext()) {
                TvChannel visibleChannel = iter.next();
                for (TvChannel tvChannel : RealmController.getInstance().getAllLockedChannels()) {
                    if (visibleChannel.getStream_id().equals(tvChannel.getStream_id())) {
                        iter.remove();
                        continue channels;
                    }
                }
                for (TvChannel tvChannel : RealmController.getInstance().getAllDeletedChannels()) {
                    if (visibleChannel.getStream_id().equals(tvChannel.getStream_id())) {
                        iter.remove();
                        continue channels;
                    }
                }
            }
        }
    }

    /**
     * Refills the shared list and builds a new adapter on every call. The grid is made unfocusable
     * until setDefaultFirstChannel enables it. Glide needs getActivity to be non-null.
     */
    private void setChannelsAdapter(List<TvChannel> tvChannels, TvCategory tvCategory) {
        tvChannelArrayList.clear();
        tvChannelArrayList.addAll(tvChannels);
        removeLockedChanelsFromVisibleList();
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        channelsAdapter = new ChannelsAdapter(listView.getContext(), tvChannelArrayList);
        listView.setAdapter(channelsAdapter);
        listView.setFocusable(false);
        channelsAdapter.notifyDataSetChanged();
        setSelectorColor();
        Glide.with(getActivity()).load(tvCategory.getCategory_icon()).into(ImageCategoryHeader);
    }

    /**
     * Posting defers selection and focus until the grid has laid out the new adapter. Both size
     * checks look at the same shared list.
     */
    public void setDefaultFirstChannel() {
        if (tvChannelArrayList.size() > 0) {
            if (channelsAdapter.getCount() >= 1) {
                listView.setFocusable(true);
                listView.clearFocus();
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(0);
                        listView.setItemChecked(0, true);
                        listView.requestFocus();
                    }
                });
            }
        } else {
            System.out.println(" Do Nothing");
        }
    }

    /**
     * Only refocuses the grid and leaves selection and checked row as they are; focus is cleared
     * first so the posted requestFocus takes effect.
     */
    public void setViewedChannelChecked() {
        if (channelsAdapter.getCount() >= 1) {
            listView.clearFocus();
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.requestFocus();
                }
            });
        }
    }

    /**
     * Restores selection and the checked mark to the playing row, which is needed after returning
     * from full-screen view.
     */
    public void setViewedChannelCheckedFromFullView() {
        if (channelsAdapter.getCount() >= 1) {
            listView.clearFocus();
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(runningChannelPosition);
                    listView.setItemChecked(runningChannelPosition, true);
                    listView.requestFocus();
                }
            });
        }
    }

    /**
     * Same as setViewedChannelCheckedFromFullView, but uses the focused row instead of the playing
     * row.
     */
    public void setFocusedChannelChecked() {
        if (channelsAdapter.getCount() >= 1) {
            listView.clearFocus();
            listView.post(new Runnable() {
                @Override
                public void run() {
                    listView.setSelection(currentFocusedChannelPosition);
                    listView.setItemChecked(currentFocusedChannelPosition, true);
                    listView.requestFocus();
                }
            });
        }
    }

    public void requestListFocus() {
        listView.requestFocus();
    }

    /**
     * Only empties the shown list; channelsTotalCountlist, categoryId and the kind flags keep
     * their values.
     */
    public void updateRecentChannelsView() {
        tvChannelArrayList.clear();
        channelsAdapter.notifyDataSetChanged();
    }

    /**
     * Refills straight from the favourites store, bypassing getTvChannelFromRealm, so the language
     * filter is not applied and categoryId and the flags are unchanged.
     */
    public void notifyFavsDataSetChanged() {
        tvChannelArrayList.clear();
        tvChannelArrayList.addAll(RealmController.getInstance().getAllFavsfromDB());
        channelsAdapter.notifyDataSetChanged();
        setFocusedChannelChecked();
    }

    /**
     * The adapter reads the text size preference on each bind, so a notify is enough; a null
     * adapter before the first load is caught.
     */
    public void refreshTextSize() {
        try {
            channelsAdapter.notifyDataSetChanged();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removal uses TvChannel.equals and drops only the first match.
     */
    public void refreshAfterLock(TvChannel tvChannel, boolean isAddOrDelete) {
        tvChannelArrayList.remove(tvChannel);
        channelsAdapter.notifyDataSetChanged();
    }

    /**
     * OnChannelsKeyListener interface to communicate event with parent activity
     */
    public interface OnChannelsKeyListener {
        void onChannelsLeftKeyPress();

        void onChannelSelect(Uri uri, String streamId, boolean isFromFull);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri, String categoryId, boolean isFromFull, String streamName, String streamId, String streamIcon, int position);

        void onChannelLongPress();
    }

    public interface onVideoFullModeInteractionListener {
        void onOkayPressed(boolean isOkayClicked);
    }

    /**
     * Adapter to set views and attributes for Channels
     */
    public class ChannelsAdapter extends BaseAdapter {

        /**
         * Holds the fragment's own list reference, so fragment changes appear once
         * notifyDataSetChanged is called.
         */
        private final LayoutInflater layoutInflator;
        private ArrayList<TvChannel> tvChannelArrayList;

        public ChannelsAdapter(Context context, ArrayList<TvChannel> tvChannelArrayList) {
            this.layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.tvChannelArrayList = tvChannelArrayList;
        }

        @Override
        public int getCount() {
            return tvChannelArrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return tvChannelArrayList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are positions, so they change whenever rows are added or removed.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled views bring their holder back through the tag set below.
            ChannelsViewHolder channelsViewHolder;
            if (convertView == null) {
                convertView = layoutInflator.inflate(R.layout.d_movies_channel_item, null);
                channelsViewHolder = new ChannelsViewHolder(convertView);
            } else {
                channelsViewHolder = (ChannelsViewHolder) convertView.getTag();

            }
            try {
                // Zero-padded display number from the position: position 0 gives "0001", position
                // 11 gives "0012", and numbers past 9999 widen to five digits.
                String number = String.format("%04d", position + 1);
                channelsViewHolder.textView.setText(number + ". " + tvChannelArrayList.get(position).getStream_name());
                List<TvLanguage> tvLanguageList = RealmController.getInstance().getLanguageByStreamLanguageId(tvChannelArrayList.get(position).getStream_language_id());
                channelsViewHolder.textView.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
                tvLanguageList.size();
            } catch (IllegalStateException ignored) {
                ignored.printStackTrace();
            }
            // The tag is set after every bind, so newly inflated views get their holder before
            // reuse.
            convertView.setTag(channelsViewHolder);
            return convertView;
        }

        class ChannelsViewHolder {
            public TextView textView;
            public ImageView categoryIcon;

            public ChannelsViewHolder(View view) {
                this.textView = view.findViewById(R.id.categoryTitleTV);
                this.categoryIcon = view.findViewById(R.id.iconHolder);
            }
        }
    }
}
