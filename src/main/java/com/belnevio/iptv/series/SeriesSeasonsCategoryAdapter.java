/*
 * RecyclerView adapter that shows each season as a focusable row whose text and tag hold its
 * season number, and passes clicks to a CategoryListener along with the row's position. It keeps
 * one marked row, lastSelectedCategoryPosition, and a flag, lastSelectedFocused. While the flag is
 * false, the marked row is drawn selected and activated. When focus then lands on another row, the
 * listener is asked once to move focus back to the marked row, and the flag is set. The activity
 * clears the flag when a grid item gets focus. The list given to the constructor is used directly,
 * not copied.
 */
package com.belnevio.iptv.series;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.movies.FontUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SeriesSeasonsCategoryAdapter extends RecyclerView.Adapter<SeriesSeasonsCategoryAdapter.ViewHolder> {
    private Context mContext;
    private List<TvChannel> tvCategoryList = new ArrayList<TvChannel>();
    public CategoryListener categoryListener;
    /**
     * -1 means no season is marked; it is set only through setLastSelectedItem.
     */
    private int lastSelectedCategoryPosition = -1;
    private boolean lastSelectedFocused = false;

    public interface CategoryListener{
        void onClick(View v, int position);
        void onFocusLastSelected(int position);
    }

    public SeriesSeasonsCategoryAdapter(Context mContext, List<TvChannel> tvCategoryList) {
        this.mContext = mContext;
        this.tvCategoryList = tvCategoryList;
    }

    public void setLastSelectedFocused(boolean lastSelectedFocused) {
        this.lastSelectedFocused = lastSelectedFocused;
    }

    public void setLastSelectedItem(int lastSelectedCategoryPosition) {
        this.lastSelectedCategoryPosition = lastSelectedCategoryPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //inflate your layout and pass it to view holder
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = inflater.inflate(R.layout.movies_layout_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(view, mContext);
        viewHolder.view = view;
        // Rows must be focusable so that D-pad focus can move through the list and fire the focus
        // listener.
        viewHolder.view.setFocusable(true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,final int position) {

        final TvChannel season = tvCategoryList.get(position);
        if (season != null){
            holder.view.setBackgroundResource(R.drawable.movies_category_bg);
            // The tag is the season number as a string; the activity reads it on click to load
            // that season's episodes.
            holder.tvCategoryName.setTag("" + season.getSeasonNo());
            holder.tvCategoryName.setText(season.getSeasonNo());
            FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), holder.tvCategoryName);

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before the first click; the position used is the
                    // one captured when the row was bound.
                    categoryListener.onClick(v, position);
                }
            });

            holder.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Example: the mark is on 2 and the flag is false, and focus reaches row
                        // 0; the listener is asked to focus row 2 and the flag is set. Later focus
                        // moves inside the list are not redirected until the flag is cleared
                        // again.
                        if(lastSelectedCategoryPosition !=  position && lastSelectedCategoryPosition != -1 && !lastSelectedFocused){
                            categoryListener.onFocusLastSelected(lastSelectedCategoryPosition);
                            lastSelectedFocused = true;
                        }
                    }
                }
            });

            // The mark stays visible only until its focus redirect has happened; rows bound after
            // that show as not selected.
            if (position == lastSelectedCategoryPosition && !lastSelectedFocused) {
                holder.view.setSelected(true);
                holder.view.setActivated(true);
            } else {
                holder.view.setSelected(false);
                holder.view.setActivated(false);
            }
        }

    }

    @Override
    public int getItemCount() {
        return tvCategoryList.size();
    }

    public void setCategoryListener(CategoryListener categoryListener){
        this.categoryListener = categoryListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tvCategoryName;


        public ViewHolder(View v, Context mContext) {
            super(v);
            view = v;
            tvCategoryName = (TextView)v.findViewById(R.id.tvCategoryName);
        }
    }

    /**
     * Clears the list passed in, so the caller's list is emptied too.
     */
    public void clearData() {
        tvCategoryList.clear();
        notifyDataSetChanged();
    }

    public void setData(List<TvChannel> tvCategoryList){
        // Unlike clearData and addData, this swaps in the new list, and later changes to the old
        // list are not shown.
        this.tvCategoryList = tvCategoryList;
        notifyDataSetChanged();
    }

    public void addData(List<TvChannel> addCategoryList){
        tvCategoryList.addAll(addCategoryList);
        notifyDataSetChanged();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    class NumericalStringComparator implements Comparator<TvChannel> {
        // orders seasons by the number after the first space, then by the full season text
        @Override
        public int compare(TvChannel o1, TvChannel o2) {
            // The season text needs an integer right after its first space, for example "Season
            // 10" gives 10, so "Season 2" sorts before "Season 10" where plain string order would
            // not. Text without a space throws ArrayIndexOutOfBoundsException, and a non-numeric
            // part throws NumberFormatException.
            int season1 = Integer.parseInt(o1.getSeasonNo().split(" ")[1]);
            int season2 = Integer.parseInt(o2.getSeasonNo().split(" ")[1]);
            int seasonCompare = Integer.compare(season1, season2);

            if(seasonCompare != 0) {
                return seasonCompare;
            }
            else {
                return o1.getSeasonNo().compareTo(o2.getSeasonNo());
            }
        }
    }
}
