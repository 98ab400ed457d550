/*
 * Lists the channels of one TV category in a ListView and plays the one the user clicks or steps
 * to. setTvCategory loads the first 50 rows through getTvChannelFromRealm, which drops channels in
 * blocked languages, and setChannelsAdapter then hides locked and deleted ones. Further pages of
 * 50 come from scrolling or from stepping past the end. Playback goes through
 * onChannelChangeUpDown, which records the channel as recent, stores it in MatrixSingleton and
 * hands its stream URL to the host. The host must implement OnFragmentInteractionListener, and
 * setTvCategory must run after onViewCreated and before the focus helpers, which use the adapter
 * it creates.
 */
package com.belnevio.iptv.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.MatrixDb;
import com.belnevio.iptv.storage.RealmController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class ChannelsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private ChannelsAdapter channelsAdapter;
    private ListView listView;
    private TextView textViewHeadChannelList;
    private ImageView ImageCategoryHeader;
    private LinearLayout llHeader;
    /**
     * Index of the highlighted row, updated on every selection; it can differ from
     * runningChannelPosition, which is the row that is playing.
     */
    private int currentFocusedChannelPosition;
    private OnChannelsKeyListener mListener;
    private OnFragmentInteractionListener mIListener;
    private onVideoFullModeInteractionListener onVideoFullModeInteractionListener;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced, and each change needs notifyDataSetChanged.
     */
    private ArrayList<TvChannel> tvChannelArrayList = new ArrayList<>();
    private TvCategory tvCategory;
    private String categoryId;
    /**
     * Starts true and is cleared by the left-key handler in onViewCreated.
     */
    public boolean isChannelFocused = true;
    /**
     * Set in onItemClick; onChannelChangeUpDown compares clickedTvCategory with the shown category
     * to decide whether to reload the list that playback came from.
     */
    public TvCategory clickedTvCategory;
    public String clickedCategoryId;
    public String clickedStreamUrl;
    public boolean isUserChangedChannel = false;
    /**
     * Set by getTvChannelFromRealm for the last category loaded; these three lists are loaded
     * whole, so paging skips them.
     */
    private boolean isFavsChannelsCategory = false;
    private boolean isRecentChannelsCategory = false;
    private boolean isLockedChannelsCategory = false;
    protected AppPreferences appPreferences;
    /**
     * Index in tvChannelArrayList of the channel last played, moved by flags 0 and 1 of
     * onChannelChangeUpDown and onFocusChangeUpDown.
     */
    private int runningChannelPosition;
    /**
     * End index of the rows requested so far for the current category; it starts at 50 and grows
     * by 50 with each page.
     */
    private int channelsTotalCountlist = 50;
    /**
     * The limit the clicked category had when it was left, which the reload in
     * onChannelChangeUpDown reuses.
     */
    private int clickedChannelsTotalCountlist = 50;

    public static ChannelsFragment newInstance(String param1, String param2) {
        ChannelsFragment fragment = new ChannelsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void setmListener(OnChannelsKeyListener channelsKeyListener) {
        this.mListener = channelsKeyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.d_fragment_channels, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once the view exists, so setSelectorColor and the adapter's text size work only
        // after onViewCreated.
        appPreferences = DragonApplication.getInstance().getPreferences();
        appPreferences.setAuthToken("API_USERNAME","API_PASSWORD");
        listView = view.findViewById(R.id.channelsLV);
        llHeader = view.findViewById(R.id.llHeader);
        textViewHeadChannelList = view.findViewById(R.id.textViewHeadChannelList);
        ImageCategoryHeader = view.findViewById(R.id.ImageCategoryHeader);
        // Only the left-type keys are consumed; returning false for all others leaves up, down and
        // OK to the ListView. The event action is not checked, so this branch runs for both the
        // key-down and the key-up of a press.
        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_LEFT_PAREN) || event.getKeyCode() == KeyEvent.KEYCODE_SYSTEM_NAVIGATION_LEFT) {
                    isChannelFocused = false;
                    // With both positions back at 0, a later channel-down step plays row 1 and
                    // currentFocusedChannel returns row 0.
                    currentFocusedChannelPosition = 0;
                    //Reseting Running Channel Position
                    runningChannelPosition = 0;
                    if (mListener != null) {
                        mListener.onChannelsLeftKeyPress();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //set the current Running Position for Channel UP/Down
                runningChannelPosition = i;
                currentFocusedChannelPosition = i;
                //remember the category the channel was clicked in
                isUserChangedChannel = true;
                clickedTvCategory = tvCategory;
                clickedCategoryId = categoryId;
                clickedStreamUrl = tvChannelArrayList.get(runningChannelPosition).getStreaming_url();
                // Flag 2 matches no case in the switch, so row i itself is played;
                // clickedTvCategory now equals tvCategory, so no reload happens.
                onChannelChangeUpDown(2, categoryId);
                setViewedChannelChecked();
            }
        });
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                //Called on every selection, so keep the Current Focused Channel Position
                currentFocusedChannelPosition = i;
                // Flag 2 leaves runningChannelPosition unchanged, so this call only refocuses the
                // list, or shows the end-of-list toast if the playing index is out of range.
                onFocusChangeUpDown(2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mIListener.onChannelLongPress();
                }
                return false;
            }
        });

        // A page asks for rows from the current count to 50 past it: with 100 rows shown, rows 100
        // to 150 are requested and the limit becomes 150. Appended pages skip
        // removeLockedChanelsFromVisibleList; only the language filter of getTvChannelFromRealm
        // applies to them.
        listView.setOnScrollListener(new EndlessScrollListener() {
            @Override
            public boolean onLoadMore(int page, int totalItemsCount) {
                if (!isFavsChannelsCategory && !isRecentChannelsCategory && !isLockedChannelsCategory) {
                    System.out.println(" From " + totalItemsCount + " To " + (totalItemsCount + 50));
                    tvChannelArrayList.addAll(getTvChannelFromRealm(tvCategory, totalItemsCount, (totalItemsCount + 50), false));
                    channelsTotalCountlist = totalItemsCount + 50;
                    channelsAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

    /**
     * Both preference values are used directly as resource ids, a drawable for the row selector
     * and a color for the header. Needs listView and llHeader, so it must not run before
     * onViewCreated.
     */
    public void setSelectorColor() {
        int selectorDrawableId = appPreferences.getIntValue("PREF_LiveTvSelectorColor");
        listView.setSelector(getResources().getDrawable(selectorDrawableId));
        int headerColorId = appPreferences.getIntValue("PREF_HeaderColorCode");
        llHeader.setBackgroundColor(getResources().getColor(headerColorId));
        if (channelsAdapter != null) {
            channelsAdapter.notifyDataSetChanged();

            setViewedChannelChecked();

        }
    }

    /**
     * Compares the selected row with the number of loaded rows: 50 rows with row 49 selected gives
     * true. With no selection the position is -1, so the result is true only for an empty list.
     */
    public boolean isLastSize() {

        return tvChannelArrayList.size() == (listView.getSelectedItemPosition() + 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // listView is null until onViewCreated, which can happen on a resume before the view
        // exists.
        if (listView != null) {
            setSelectorColor();
        }
    }

    /**
     * flag 0 steps up one channel, 1 steps down one, any other value replays the current position.
     * Stepping up stops at 0, but stepping down may reach size, which falls into the else branch:
     * it shows the toast and, outside favourites, recent and locked, appends the next 50 rows and
     * raises the limit. With 50 rows at position 49, flag 1 gives 50, so rows 50 to 100 are
     * requested and the limit becomes 100.
     */
    public void onChannelChangeUpDown(int flag, String categoryId) {
        // mListener is null after onDetach, or when the host does not implement
        // OnChannelsKeyListener and setmListener was never called; then nothing moves or plays.
        if (mListener != null) {
            switch (flag) {
                case 0:
                    if (runningChannelPosition != 0) {
                        runningChannelPosition--;
                    }
                    break;
                case 1:
                    if (runningChannelPosition <= (tvChannelArrayList.size() - 1)) {
                        runningChannelPosition++;
                    }
                    break;
            }

            if (runningChannelPosition >= 0 && runningChannelPosition <= (tvChannelArrayList.size() - 1)) {

                //Set Channels List From Clicked Category
                if (clickedTvCategory != null && !TextUtils.equals(clickedTvCategory.getId(), tvCategory.getId())) {

                    // Reloads the clicked category up to its limit, without the channels hidden
                    // from its list, so runningChannelPosition indexes the list playback came
                    // from. The call also resets categoryId and the category flags as a side
                    // effect.
                    List<TvChannel> tvChannelList = getTvChannelFromRealm(clickedTvCategory, 0, clickedChannelsTotalCountlist, false);
                    tvChannelArrayList.clear();
                    tvChannelArrayList.addAll(tvChannelList);
                    removeLockedChanelsFromVisibleList();
                    channelsAdapter.notifyDataSetChanged();
                }

                System.out.println(" runningChannelPosition ===>" + runningChannelPosition);
                try {
                    // After the reload above the list can be shorter than runningChannelPosition;
                    // the exception is then caught, nothing plays and only a stack trace is
                    // printed.
                    TvChannel tvChannel = tvChannelArrayList.get(runningChannelPosition);
                    //Insert Channel into Recent List unless the Recent category is shown
                    if (!isRecentChannelsCategory) {
                        MatrixDb.getInstance().insertRecentChannels(tvChannel, AppConstants.categoryType);
                    }
                    MatrixSingleton.getInstance().setTvChannel(tvChannel);
                    // categoryId here is the parameter, which shadows the field that the reload
                    // above has just overwritten.
                    mIListener.onFragmentInteraction(Uri.parse(tvChannel.getStreaming_url()), categoryId, false,
                            tvChannel.getStream_name(), tvChannel.getStream_id(), tvChannel.getStream_icon(), runningChannelPosition);
                    // Refocuses the list only while the activity's categoryHolder view is visible;
                    // needs the fragment to be attached, since getActivity is used.
                    if (getActivity().findViewById(R.id.categoryHolder).getVisibility() == View.VISIBLE) {
                        requestListFocus();
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getActivity(), "You have reached end of the Channels list.", Toast.LENGTH_SHORT).show();
                // Favourites, recent and locked lists are already whole, as in onLoadMore.
                if (!isFavsChannelsCategory && !isRecentChannelsCategory && !isLockedChannelsCategory) {
                    tvChannelArrayList.addAll(getTvChannelFromRealm(tvCategory, channelsTotalCountlist, (channelsTotalCountlist + 50), false));
                    channelsTotalCountlist = channelsTotalCountlist + 50;
                    channelsAdapter.notifyDataSetChanged();
                }

            }
        }
    }


    /**
     * Steps runningChannelPosition with the same rules as onChannelChangeUpDown, but plays nothing
     * and loads no further page; currentFocusedChannelPosition is left alone.
     */
    public void onFocusChangeUpDown(int flag) {
        if (mListener != null) {
            switch (flag) {
                case 0:
                    if (runningChannelPosition != 0) {
                        runningChannelPosition--;
                    }
                    break;
                case 1:
                    if (runningChannelPosition <= (tvChannelArrayList.size() - 1)) {
                        runningChannelPosition++;
                    }
                    break;
            }

            if (runningChannelPosition >= 0 && runningChannelPosition <= (tvChannelArrayList.size() - 1)) {
                if (getActivity().findViewById(R.id.categoryHolder).getVisibility() == View.VISIBLE) {
                    requestListFocus();
                }
            } else {
                Toast.makeText(getActivity(), "You have reached end of the Channels list.", Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Throws when the list is empty or has shrunk below the focused index, for example after
     * refreshAfterLock or updateRecentChannelsView.
     */
    public TvChannel currentFocusedChannel() throws IndexOutOfBoundsException {
        return tvChannelArrayList.get(currentFocusedChannelPosition);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // OnChannelsKeyListener is optional, whereas a host without OnFragmentInteractionListener
        // fails here with a RuntimeException.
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
        // Only mListener is cleared: the stepping methods then return at once, while mIListener
        // keeps its reference.
        mListener = null;
    }

    /**
     * The header text is set before loading, so it changes even when loading fails.
     * showLockedChannels is passed through and matters only for the locked category.
     */
    public void setTvCategory(TvCategory tvCategory, boolean showLockedChannels) {
        // Leaving the category that holds the clicked channel saves its page limit. Example: after
        // scrolling category A to 150 and switching to B, clickedChannelsTotalCountlist becomes
        // 150 and channelsTotalCountlist goes back to 50. The comparison is by reference, and
        // before any click both fields are null, so 50 is saved.
        if (this.tvCategory == clickedTvCategory) {
            clickedChannelsTotalCountlist = channelsTotalCountlist;
        }
        channelsTotalCountlist = 50;
        this.tvCategory = tvCategory;
        textViewHeadChannelList.setText(tvCategory.getCategory_name());
        try {
            // First page is rows 0 to 50; the exception clause covers errors thrown while loading
            // or binding.
            setChannelsAdapter(getTvChannelFromRealm(tvCategory, 0, 50, showLockedChannels), tvCategory);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the source by category name, case-insensitive. Only "All" and ordinary categories use
     * the index range; favourites, recent and locked are loaded whole. Overwrites categoryId and
     * the three category flags on every call, so callers see the state of the last category
     * loaded.
     */
    private List<TvChannel> getTvChannelFromRealm(TvCategory tvCategory, int startIndex, int endIndex, boolean showLockedChannels) throws IndexOutOfBoundsException {
        isFavsChannelsCategory = false;
        isRecentChannelsCategory = false;
        isLockedChannelsCategory = false;
        List<TvChannel> tvChannelList = new ArrayList<>();
        // Both lines run outside the try, so a null tvCategory throws here instead of being caught
        // below.
        System.out.println(" CCCCC " + tvCategory.getCategory_name());
        categoryId = tvCategory.getId();
        try {
            if (tvCategory.getCategory_name().equalsIgnoreCase(AppConstants.All_Header)) {

                tvChannelList.addAll(RealmController.getInstance().getAllChannelsByCategoryTypeWithLimit(AppConstants.categoryType, startIndex, endIndex));
            } else if (tvCategory.getCategory_name().equalsIgnoreCase(AppConstants.FAVS_Header)) {

                isFavsChannelsCategory = true;
                tvChannelList.addAll(RealmController.getInstance().getAllFavsfromDB());

            } else if (tvCategory.getCategory_name().equalsIgnoreCase(AppConstants.RecentChannels_Header)) {

                isRecentChannelsCategory = true;

                tvChannelList.addAll(MatrixDb.getInstance().getAllRecentChannels(AppConstants.categoryType));
                System.out.println(" =============== RECENT ===============" + tvChannelList.size());
                //Sorting If Smart Sorting
                if (DragonApplication.getInstance().getPreferences().getBooleanValue("PREF_SmartSorting")) {
                    Collections.sort(tvChannelList, new Comparator<TvChannel>() {
                        @Override
                        public int compare(TvChannel o1, TvChannel o2) {
                            // Sorts by watch count, highest first: counts 3 and 7 give 4, so the
                            // channel watched 7 times comes first. Collections.sort is stable, so
                            // equal counts keep the order from the database.
                            return o2.getWatchCount() - o1.getWatchCount();
                        }
                    });
                }

            } else if (tvCategory.getCategory_name().equalsIgnoreCase(AppConstants.LockedChannels_Header)) {
                // The toast shows on every load of this category, including when
                // showLockedChannels is true and the locked channels are listed.
                Toast.makeText(getActivity(), "Please Press Menu button to show Locked Channels", Toast.LENGTH_SHORT).show();
                isLockedChannelsCategory = true;
                // When showLockedChannels is false the list stays empty and only the toast
                // appears.
                if (showLockedChannels) {
                    tvChannelList.addAll(RealmController.getInstance().getAllLockedChannels());

                    //Sorting If Smart Sorting
                    if (DragonApplication.getInstance().getPreferences().getBooleanValue("PREF_SmartSorting")) {
                        Collections.sort(tvChannelList, new Comparator<TvChannel>() {
                            @Override
                            public int compare(TvChannel o1, TvChannel o2) {
                                return o2.getWatchCount() - o1.getWatchCount();
                            }
                        });
                    }
                }

            } else {

                tvChannelList.addAll(RealmController.getInstance().getChannelByCategoryIdWithLimit(tvCategory.getId(), startIndex, endIndex));
            }

            // Applies to every category: any channel whose language MatrixDb reports as blocked is
            // dropped.
            Iterator<TvChannel> itr = tvChannelList.iterator();

            while (itr.hasNext()) {

                TvChannel tvChannel = itr.next();

                if (MatrixDb.getInstance().isLanguageBlocked(tvChannel.getStream_language_id())) {
                    itr.remove();
                }

            }
        }catch (NullPointerException e) {

        }

        return tvChannelList;

    }


    /**
     * Outside the locked category, hides every channel that is locked or deleted. Called from
     * setChannelsAdapter and the reload in onChannelChangeUpDown, on the list just loaded.
     */
    private void removeLockedChanelsFromVisibleList() {

        if (!isLockedChannelsCategory) {
            Iterator<TvChannel> iterator = tvChannelArrayList.iterator();

            while (iterator.hasNext()) {

                TvChannel tvChannel = iterator.next();
                //a channel may only be removed once from the iterator
                boolean removed = false;
                // Matches by stream id, not by object identity. Both lists are fetched again for
                // every row, so the work grows with the number of rows times the number of locked
                // and deleted channels.
                for (TvChannel lockedTvChannel : RealmController.getInstance().getAllLockedChannels()) {
                    if (!removed && tvChannel.getStream_id().equals(lockedTvChannel.getStream_id())) {
                        iterator.remove();
                        removed = true;
                    }
                }
                for (TvChannel deletedTvChannel : RealmController.getInstance().getAllDeletedChannels()) {
                    if (!removed && tvChannel.getStream_id().equals(deletedTvChannel.getStream_id())) {
                        iterator.remove();
                        removed = true;
                    }
                }
            }
        }


    }


    /**
     * A new adapter is created on each call, but it wraps the same tvChannelArrayList object.
     */
    private void setChannelsAdapter(List<TvChannel> tvChannelList, TvCategory tvCategory) {
        tvChannelArrayList.clear();
        tvChannelArrayList.addAll(tvChannelList);
        removeLockedChanelsFromVisibleList();
        //For Selector Highlighter
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        channelsAdapter = new ChannelsAdapter(listView.getContext(), tvChannelArrayList);
        listView.setAdapter(channelsAdapter);
        // The list stays unfocusable until setDefaultFirstChannel makes it focusable again.
        listView.setFocusable(false);
        channelsAdapter.notifyDataSetChanged();
        //Set Channels List views Checked;
        setSelectorColor();
        // Uses getActivity, so this needs the fragment to be attached.
        Glide.with(getActivity()).load(tvCategory.getCategory_icon()).into(ImageCategoryHeader);
    }

    /**
     * The adapter count equals the list size because both share one list. The selection is posted
     * so it runs after the ListView has laid out the new rows.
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
     * Throws a NullPointerException if no category has been set yet, because channelsAdapter is
     * still null. It refocuses the list without changing the selection.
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
     * Selects and checks the playing row, runningChannelPosition, unlike setFocusedChannelChecked,
     * which restores the highlighted row.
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
     * Only empties the list; the recent channels are loaded again only through setTvCategory.
     */
    public void updateRecentChannelsView() {
        tvChannelArrayList.clear();
        channelsAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads favourites without the language filter or the locked and deleted removal that
     * setTvCategory applies, then restores the highlight to currentFocusedChannelPosition.
     */
    public void notifyFavsDataSetChanged() {
        tvChannelArrayList.clear();
        tvChannelArrayList.addAll(RealmController.getInstance().getAllFavsfromDB());
        channelsAdapter.notifyDataSetChanged();
        setFocusedChannelChecked();
    }

    public void notifyRemoveAllFavsDataSetChanged() {
        tvChannelArrayList.clear();
        channelsAdapter.notifyDataSetChanged();
    }

    /**
     * getView reads PREF_TextSize on every bind, so re-notifying applies a new size; before any
     * category is set the adapter is null and the exception is caught.
     */
    public void refreshTextSize() {
        try {

            channelsAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Removal uses TvChannel.equals and takes out only the first match; a channel that is not in
     * the list leaves it unchanged.
     */
    public void refreshAfterLock(TvChannel tvChannel, boolean islockClicked) {


        tvChannelArrayList.remove(tvChannel);
        channelsAdapter.notifyDataSetChanged();

    }

    public void refreshAfterFavsRemove(TvChannel tvChannel) {
        tvChannelArrayList.remove(tvChannel);
        channelsAdapter.notifyDataSetChanged();
    }





    /**
     * onAttach requires the host to implement this; onFragmentInteraction receives the stream URL
     * and the playing index.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri, String categoryId, boolean isToClose, String streamName, String streamId, String streamIcon, int position);

        void onChannelLongPress();
    }


    public interface OnChannelsKeyListener {
        void onChannelSelect(Uri uri, String streamName, boolean isToClose);

        void onChannelsLeftKeyPress();
    }

    public interface onVideoFullModeInteractionListener {
        void onOkayPressed(boolean flag);
    }

    //Inner Class

    public class ChannelsAdapter extends BaseAdapter {

        private final LayoutInflater layoutInflator;
        private ArrayList<TvChannel> tvChannelArrayList;

        public ChannelsAdapter(Context context, ArrayList<TvChannel> tvChannelArrayList) {
            layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            // The id is just the position, so it changes whenever rows are removed or the list is
            // reloaded.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View convertView = view;
            ChannelsViewHolder channelsViewHolder;
            if (convertView == null) {
                convertView = layoutInflator.inflate(R.layout.d_channel_item, null);
                channelsViewHolder = new ChannelsViewHolder(convertView);
            } else {
                channelsViewHolder = (ChannelsViewHolder) convertView.getTag();
            }

            try {

                // Numbers are 1-based and zero-padded to four digits: position 6 shows as "0007. "
                // followed by the stream name.
                channelsViewHolder.textView.setText(String.format("%04d", position + 1) + ". " + tvChannelArrayList.get(position).getStream_name());

                List<TvLanguage> tvLanguageList = RealmController.getInstance().getLanguageByStreamLanguageId(tvChannelArrayList.get(position).getStream_language_id());
                channelsViewHolder.textView.setTextSize(appPreferences.getIntValue("PREF_TextSize"));
                // When no language matches, the icon is left as it was, so a recycled row can keep
                // the icon of the row it showed before.
                if (tvLanguageList.size() > 0) {
                    Glide.with(getActivity()).load(tvLanguageList.get(0).getLanguage_icon()).into(channelsViewHolder.languageIcon);
                }


            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            convertView.setTag(channelsViewHolder);
            return convertView;
        }

        /**
         * Holds the two views looked up once per inflated row, so recycled rows skip findViewById.
         */
        class ChannelsViewHolder {
            public TextView textView;
            public ImageView languageIcon;

            public ChannelsViewHolder(View v) {
                this.textView = v.findViewById(R.id.categoryTitleTV);
                this.languageIcon = v.findViewById(R.id.iconHolder);
            }
        }

    }
}
