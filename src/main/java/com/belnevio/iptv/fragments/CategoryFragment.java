/*
 * Shows the TV channel categories stored in Realm as a focusable list, with four fixed rows (all,
 * favourites, recent, locked) held at positions 0 to 3. onViewCreated writes those rows into
 * Realm, loads every category of AppConstants.categoryType, moves the last four rows of the result
 * to the front and binds the list to CategoryAdapter. Selection, click and right-key events go to
 * the OnCategoryFragmentInteractionListener given through setmListener. Clicks also write a
 * selected flag into Realm, which getView turns into a row highlight. Host code reads the last
 * chosen position back through the check methods, which depend on that fixed row order.
 */
package com.belnevio.iptv.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.DragonApplication;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvCategory;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.storage.AppPreferences;
import com.belnevio.iptv.storage.RealmController;
import com.belnevio.iptv.utils.FontManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Position of the last row selected or clicked while a listener was set. goToLastSelected and
     * the check methods read it.
     */
    int lastSelectedCatogoryPosition = 0;
    /**
     * The same ArrayList instance is handed to CategoryAdapter, so reordering it here changes what
     * the adapter shows.
     */
    ArrayList<TvCategory> tvCategories = new ArrayList<>();
    /**
     * Cleared when a right key moves focus out of the list.
     */
    public boolean isCategoryFocused = true;
    protected AppPreferences appPreferences;
    private OnCategoryFragmentInteractionListener mListener;
    private ListView listView;
    private CategoryAdapter categoryAdapter;
    private TvCategory selectedTvCategory;
    private View headerView;
    private LinearLayout llHeader;
    private TextView text_headline;

    public CategoryFragment() {
        // Required empty public constructor
    }

    public static CategoryFragment newInstance(String param1, String param2) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds four unmanaged categories with ids -1 to -4. Their order matches the indexes 0 to 3
     * tested by checkAllCategory, checkFavsCategory, checkRecentCategory and checkLockedChannels.
     */
    private ArrayList<TvCategory> getHeaderTvCategories() {

        ArrayList<TvCategory> arrayList = new ArrayList<>();

        arrayList.add(0, new TvCategory("-1", AppConstants.All_Header, AppConstants.categoryType, AppConstants.All_Icon));
        arrayList.add(1, new TvCategory("-2", AppConstants.FAVS_Header, AppConstants.categoryType, AppConstants.FAVS_Icon));
        arrayList.add(2, new TvCategory("-3", AppConstants.RecentChannels_Header, AppConstants.categoryType, AppConstants.RecentChannels_Icon));
        arrayList.add(3, new TvCategory("-4", AppConstants.LockedChannels_Header, AppConstants.categoryType, AppConstants.LockedChannels_Icon));

        return arrayList;
    }


    /**
     * Stores the header rows in Realm as categories of AppConstants.categoryType, so the query in
     * onViewCreated returns them with the rest. Headers stored by an earlier view are overwritten
     * in place. Every header starts unselected.
     */
    private void insertHeaders() {

        RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Each call to getHeaderTvCategories builds a fresh list, so the loop runs four
                // times over new objects.
                for (int i = 0; i < getHeaderTvCategories().size(); i++) {

                    TvCategory tvCategory = realm.copyToRealmOrUpdate(getHeaderTvCategories().get(i));

                    tvCategory.setCategory_name(getHeaderTvCategories().get(i).getCategory_name());
                    tvCategory.setCategory_type(getHeaderTvCategories().get(i).getCategory_type());
                    tvCategory.setCategory_icon(getHeaderTvCategories().get(i).getCategory_icon());
                    tvCategory.setSelected(false);

                }

            }
        });


    }

    /**
     * Removes the row at fromPosition and inserts it at toPosition, shifting the rows in between
     * down by one. The list size is unchanged, so repeated calls with size minus 4 to size minus 1
     * reach the original last four rows in turn. Example with 10 rows a0 to a9: moving 6 to 0,
     * then 7 to 1, 8 to 2 and 9 to 3 gives a6, a7, a8, a9, a0 to a5. With fewer than four rows,
     * ArrayList.get throws.
     */
    private void moveCategoriesToTop(int fromPosition, int toPosition) {

        TvCategory toBeMove = tvCategories.get(fromPosition);
        tvCategories.remove(fromPosition);
        tvCategories.add(toPosition, toBeMove);


    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appPreferences = DragonApplication.getInstance().getPreferences();
        appPreferences.setAuthToken("YOUR_AUTH_USER", "YOUR_AUTH_KEY");
        listView = view.findViewById(R.id.categoryLV);
        llHeader = view.findViewById(R.id.llHeader);
        headerView = llHeader;
        text_headline = view.findViewById(R.id.text_headline);

        // Headers must be stored before the query so that they appear among the categories it
        // returns.
        insertHeaders();
        this.tvCategories.addAll(RealmController.getInstance().getCategoryByType(AppConstants.categoryType));
        moveCategoriesToTop(tvCategories.size() - 4, 0);
        moveCategoriesToTop(tvCategories.size() - 3, 1);
        moveCategoriesToTop(tvCategories.size() - 2, 2);
        moveCategoriesToTop(tvCategories.size() - 1, 3);

        this.categoryAdapter = new CategoryAdapter(listView.getContext(), tvCategories);
        listView.setAdapter(this.categoryAdapter);


        // Fires as the DPAD moves the highlight. It notifies the listener and records the row but
        // writes no selected flag to Realm, unlike a click.
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onCategorySelected((TvCategory) view.getTag(R.id.ObjectItem));
                    lastSelectedCatogoryPosition = position;
                    selectedTvCategory = (TvCategory) view.getTag(R.id.ObjectItem);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A click also marks the chosen category as selected in Realm, which colors its row on the
        // next redraw.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    mListener.onCategorySelected((TvCategory) view.getTag(R.id.ObjectItem));
                    lastSelectedCatogoryPosition = position;
                    selectedTvCategory = (TvCategory) view.getTag(R.id.ObjectItem);
                    setSelectedTransaction(true);

                }

            }
        });


        listView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // DPAD right and the other right keys move focus out of the category list
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_RIGHT_PAREN || event.getKeyCode() == KeyEvent.KEYCODE_SYSTEM_NAVIGATION_RIGHT) {

                    // The event's action is not checked, so key-down and key-up both run this
                    // branch and both are consumed by returning true.
                    isCategoryFocused = false;
                    if (mListener != null) {
                        setSelectedTransaction(true);
                        mListener.onCategoryRightKeyPress();
                    }
                    return true;
                }
                return false;
            }
        });

        // Needs categoryAdapter to exist, because setSelectorColor calls notifyDataSetChanged.
        setSelectorColor();
    }

    /**
     * Focus is cleared at once, and the selection and focus on row 0, the "all" row, are restored
     * in a posted Runnable that runs on the view's message queue after this call returns.
     */
    public void setDefaultFirstCategory() {
        listView.clearFocus();

        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setFocusable(true);
                listView.setSelection(0);
                listView.setItemChecked(0, true);
                listView.requestFocus();
            }
        });
        categoryAdapter.notifyDataSetChanged();

    }

    public void setSelectorColor() {

        // The preferences hold resource ids: a drawable id for the selector here and a color
        // resource id for the header.
        listView.setSelector(this.getResources().getDrawable(appPreferences.getIntValue("PREF_LiveTvSelectorColor")));
        llHeader.setBackgroundColor(getResources().getColor(appPreferences.getIntValue("PREF_HeaderColorCode")));
        text_headline.setText(AppConstants.categoryTypeHeader);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // listView is still null until onViewCreated has run. On each resume the colors are
        // re-read, so preference changes made elsewhere show on return.
        if (listView != null) {
            if (headerView != null) {
                setSelectorColor();

                headerView.setBackgroundColor(getResources().getColor(appPreferences.getIntValue("PREF_HeaderColorCode")));
            }
        }
    }

    /**
     * Clears the selected flag on every stored TvCategory, of any type, in one transaction. When
     * isSelection is true, it then sets the flag on the row whose id matches selectedTvCategory.
     * If no row matches, findFirst returns null, and the exception from setSelected is caught and
     * printed.
     */
    private void setSelectedTransaction(final boolean isSelection) {

        RealmController.getInstance().getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<TvCategory> realmResults = realm.where(TvCategory.class).findAll();

                for (TvCategory storedCategory : realmResults) {

                    storedCategory.setSelected(false);
                }

                if (isSelection) {

                    TvCategory tvCategory = realm.where(TvCategory.class).equalTo("id", selectedTvCategory.getId()).findFirst();

                    try {
                        tvCategory.setSelected(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Redraws the rows so getView re-reads the flags just written.
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        return inflater.inflate(R.layout.d_fragment_category, container, false);
    }

    /**
     * Events reach the host only after this is set. onDetach sets it back to null.
     */
    public void setmListener(OnCategoryFragmentInteractionListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnCategoryFragmentInteractionListener {
        void onCategorySelected(TvCategory tvCategory);

        void onCategoryRightKeyPress();
    }

    /**
     * Clears every selected flag, so no row keeps the click highlight, then refocuses the list and
     * checks the remembered position.
     */
    public void goToLastSelected() {

        setSelectedTransaction(false);
        listView.requestFocus();
        listView.setItemChecked(lastSelectedCatogoryPosition, true);
    }

    public boolean checkRecentCategory() {
        return lastSelectedCatogoryPosition == 2; //index of recentChannels
    }

    public boolean checkAllCategory() {
        return lastSelectedCatogoryPosition == 0;
    }

    public boolean checkLockedChannels() {
        return lastSelectedCatogoryPosition == 3;
    }

    public boolean checkFavsCategory() {
        return lastSelectedCatogoryPosition == 1; //index of FAVS
    }

    /**
     * Reads from the fragment's list by reference. getItemId returns the position itself.
     */
    public class CategoryAdapter extends BaseAdapter {

        ArrayList<TvCategory> tvCategories;
        Typeface typeface;

        private final LayoutInflater layoutInflator;

        public CategoryAdapter(Context context, ArrayList<TvCategory> categories) {
            typeface = FontManager.getTypeface(context);
            layoutInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.tvCategories = categories;
        }

        @Override
        public int getCount() {
            return tvCategories.size();
        }

        @Override
        public Object getItem(int position) {
            return tvCategories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflated rows keep their CategoryViewHolder as the plain tag, so recycled rows skip
            // the findViewById lookups.
            CategoryViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = layoutInflator.inflate(R.layout.d_category_item, null);
                viewHolder = new CategoryViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CategoryViewHolder) convertView.getTag();
            }

            // A Realm object that is no longer valid is not read. Its recycled row keeps whatever
            // it showed before.
            if (tvCategories.get(position).isValid()) {
                viewHolder.textView.setText(tvCategories.get(position).getCategory_name().toUpperCase());
                viewHolder.textView.setTextSize(appPreferences.getIntValue("PREF_TextSize"));

                // Position 3 is the last fixed row, so the separator splits the fixed rows from
                // the stored categories.
                if (position == 3) {
                    viewHolder.separator.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.separator.setVisibility(View.GONE);
                }
                Glide.with(getActivity()).load(tvCategories.get(position).getCategory_icon()).into(viewHolder.categoryIcon);

                // The highlight comes from the Realm flag written by setSelectedTransaction, not
                // from the ListView's checked state.
                if (tvCategories.get(position).isSelected()) {
                    viewHolder.lchildRoot.setBackgroundColor(getResources().getColor(appPreferences.getIntValue("PREF_HeaderColorCode")));
                } else {
                    viewHolder.lchildRoot.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                }


                // setTag(Object) and setTag(int, Object) fill separate slots, so the holder and
                // the category are both kept on lchildRoot.
                viewHolder.lchildRoot.setTag(viewHolder);
                viewHolder.lchildRoot.setTag(R.id.ObjectItem, getItem(position));
            }

            return convertView;
        }

        class CategoryViewHolder {
            public ImageView categoryIcon;
            public TextView textView;
            public LinearLayout lchildRoot;
            public View separator;

            public CategoryViewHolder(View view) {
                textView = (TextView) view.findViewById(R.id.categoryTitleTV);
                categoryIcon = view.findViewById(R.id.iconHolder);
                lchildRoot = view.findViewById(R.id.lchildRoot);
                separator = view.findViewById(R.id.separator);

            }
        }

    }

    /**
     * Redrawing makes getView read PREF_TextSize again for every visible row.
     */
    public void refreshTextSize() {
        categoryAdapter.notifyDataSetChanged();
    }

}
