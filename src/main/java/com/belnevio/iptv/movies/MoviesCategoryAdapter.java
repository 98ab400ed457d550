/*
 * RecyclerView adapter that shows movie categories as focusable text rows for both touch and D-pad
 * use. Clicks go to a CategoryListener with the row's position. The first touch or focus on a row
 * other than the remembered one asks the listener once to move focus back to the remembered row;
 * lastSelectedFocused then blocks further requests and drops that row's highlight. The listener is
 * called without a null check, so it must be set before rows are used. Data can be replaced,
 * appended or cleared, and each change refreshes the whole list.
 */
package com.belnevio.iptv.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvCategory;

import java.util.ArrayList;
import java.util.List;

public class MoviesCategoryAdapter extends RecyclerView.Adapter<MoviesCategoryAdapter.ViewHolder> {

    private Context mContext;

    public MoviesCategoryAdapter.CategoryListener categoryListener;
    /**
     * A value of -1 means no remembered row, so no focus requests are made and no row is
     * highlighted.
     */
    private int lastSelectedCategoryPosition = -1;
    /**
     * Once true, focus requests stop and binding no longer highlights the remembered row. Calling
     * setLastSelectedFocused(false) turns them back on.
     */
    private boolean lastSelectedFocused = false;

    private List<TvCategory> tvCategoryList = new ArrayList<>();

    /**
     * The list is kept by reference, not copied, so clearData and addData change the caller's
     * list.
     */
    public MoviesCategoryAdapter(Context mContext, List<TvCategory> tvCategoryList) {
        this.mContext = mContext;
        this.tvCategoryList = tvCategoryList;
    }

    public void setLastSelectedFocused(boolean lastSelectedFocused) {
        this.lastSelectedFocused = lastSelectedFocused;
    }

    /**
     * Does not notify the adapter, so the highlight only changes when rows are bound again.
     */
    public void setLastSelectedItem(int lastSelectedItem) {
        lastSelectedCategoryPosition = lastSelectedItem;
    }

    @Override
    public MoviesCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movies_layout_category, parent, false);
        MoviesCategoryAdapter.ViewHolder holder = new MoviesCategoryAdapter.ViewHolder(view, mContext);
        holder.view = view;
        // Focusable so that D-pad navigation can land on each row.
        holder.view.setFocusable(true);

        return holder;
    }

    @Override
    public void onBindViewHolder(MoviesCategoryAdapter.ViewHolder holder, int position) {
        TvCategory tvCategory = tvCategoryList.get(position);

        if (tvCategory != null) {
            holder.view.setBackgroundResource(R.drawable.movies_category_bg);
            // The tag holds the id as a string, for example id 7 becomes "7".
            holder.tvCategoryName.setTag(tvCategory.getId() + "");
            holder.tvCategoryName.setText(tvCategory.getCategory_name());
            FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext), holder.tvCategoryName);

            holder.view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is the one captured when this row was bound.
                    categoryListener.onClick(v, position);
                }
            });

            holder.view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // For example, with remembered row 3 and the flag false, touching row 5 asks
                    // the listener to focus row 3 and sets the flag, so later touches do nothing
                    // extra. Returning false lets the click still be handled.
                    if (lastSelectedCategoryPosition != position && lastSelectedCategoryPosition != -1 &&
                            lastSelectedFocused == false) {
                        categoryListener.onFocusLastSelected(lastSelectedCategoryPosition);
                        lastSelectedFocused = true;
                    }

                    return false;
                }
            });

            holder.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // This is the same rule as the touch handler, and it applies only when the row
                    // gains focus.
                    if (hasFocus == true && lastSelectedCategoryPosition != position && lastSelectedCategoryPosition != -1 &&
                            lastSelectedFocused == false) {
                        categoryListener.onFocusLastSelected(lastSelectedCategoryPosition);
                        lastSelectedFocused = true;
                    }
                }
            });

            // Both branches set the state explicitly because views are recycled, so a reused row
            // would otherwise keep an old highlight.
            if (position == lastSelectedCategoryPosition && lastSelectedFocused == false) {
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

    public void setCategoryListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public void clearData() {
        this.tvCategoryList.clear();
        notifyDataSetChanged();
    }

    public void setData(List<TvCategory> tvCategoryList) {
        // Replaces the stored reference, so later clearData or addData calls act on this new list.
        this.tvCategoryList = tvCategoryList;
        notifyDataSetChanged();
    }

    public void addData(List<TvCategory> tvCategoryList) {
        this.tvCategoryList.addAll(tvCategoryList);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView tvCategoryName;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.view = itemView;
            tvCategoryName = (TextView) itemView.findViewById(R.id.tvCategoryName);
        }
    }

    /**
     * onFocusLastSelected receives the remembered position, not the row that was touched or
     * focused.
     */
    public interface CategoryListener {
        void onClick(View view, int position);
        void onFocusLastSelected(int position);
    }

}
