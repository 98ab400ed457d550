/*
 * Shows parent categories as focusable rows and tracks one "last selected" row. Two fields drive
 * the behaviour: lastSelectedCategoryPosition, set by the owner, and the flag lastSelectedFocused.
 * While the flag is false, the marked row is drawn selected and activated. When a different row
 * gains focus, the adapter asks the listener once to refocus the marked row and then sets the
 * flag, which stops later redirects and the highlight until setLastSelectedFocused(false) clears
 * it. The category list is held by reference, as in the grid adapter.
 */
package com.belnevio.iptv.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvParentCategory;
import com.belnevio.iptv.movies.FontUtil;

import java.util.ArrayList;
import java.util.List;

public class SeriesParentCategoryAdapter extends RecyclerView.Adapter<SeriesParentCategoryAdapter.ViewHolder> {

    private Context mContext;
    private List<TvParentCategory> tvCategoryList = new ArrayList<>();
    public CategoryListener categoryListener;
    /**
     * -1 means no row is marked, and then focus is never redirected.
     */
    private int lastSelectedCategoryPosition=-1;
    /**
     * A one-shot flag: once set to true it stays true until setLastSelectedFocused(false) is
     * called, and while it is true no row is drawn selected.
     */
    private boolean lastSelectedFocused=false;
    /**
     * Passing false re-enables both the highlight and the single focus redirect.
     */
    public void setLastSelectedFocused(boolean lastSelectedFocused) {
        this.lastSelectedFocused = lastSelectedFocused;
    }

    public SeriesParentCategoryAdapter(Context context, List<TvParentCategory> categoryList) {
        this.mContext = context;
        this.tvCategoryList = categoryList;
    }

    /**
     * Only records the position; the owner must notify that row so the change is drawn.
     */
    public void setLastSelectedItem(int position){
        lastSelectedCategoryPosition=position;
    }

    @Override
    public SeriesParentCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movies_layout_category, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView, mContext);
        viewHolder.view = itemView;
        viewHolder.view.setFocusable(true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SeriesParentCategoryAdapter.ViewHolder holder, final int position) {
        final TvParentCategory tvParentCategory = tvCategoryList.get(position);
        if (tvParentCategory != null) {
            holder.view.setBackgroundResource(R.drawable.movies_category_bg);
            // The row's id is stored as a string tag on the name view.
            holder.tvCategoryName.setTag("" + tvParentCategory.getId());
            holder.tvCategoryName.setText(tvParentCategory.getCategory_name());
            FontUtil.overrideFonts(FontUtil.getGothamLightFont(mContext),holder.tvCategoryName);
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Like the grid adapter, this uses the listener without checking it, so
                    // setCategoryListener must be called first.
                    categoryListener.onClick(v, position);
                }
            });
            holder.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Example: marker at 3, flag false, and row 5 gains focus, so the listener is
                    // called with 3 and the owner moves focus to row 3. Row 3 gaining focus does
                    // nothing, since its position equals the marker. The flag then blocks any
                    // further redirect.
                    if(hasFocus&&lastSelectedCategoryPosition!=position&&lastSelectedCategoryPosition!=-1&&!lastSelectedFocused) {
                        categoryListener.onFocusLastSelected(lastSelectedCategoryPosition);
                        lastSelectedFocused=true;
                    }

                }
            });


            // Only the marked row is highlighted, and only until the redirect has happened once;
            // every other row is cleared explicitly because holders are reused.
            if(position==lastSelectedCategoryPosition&&!lastSelectedFocused) {
                holder.view.setSelected(true);
                holder.view.setActivated(true);
            }else {
                holder.view.setSelected(false);
                holder.view.setActivated(false);

            }

        }
    }

    @Override
    public int getItemCount() {
        return tvCategoryList.size();
    }

    /**
     * Listener functions
     */
    public void setCategoryListener(CategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    public interface CategoryListener {
        void onClick(View item, int position);
        void onFocusLastSelected(int position);
    }

    /**
     * ViewHolder class to instantiate all resource files
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView tvCategoryName;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            view = itemView;
            tvCategoryName = (TextView) itemView.findViewById(R.id.tvCategoryName);
        }
    }

    /**
     * Clear data and refresh the list.
     */
    public void clearData() {
        tvCategoryList.clear();
        notifyDataSetChanged();
    }

    /**
     * Set data and refresh the list.
     */
    public void setData(List<TvParentCategory> categoryList) {
        // Replaces the held reference, so the list passed to the constructor stops driving the
        // rows.
        this.tvCategoryList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * Add data to list and refresh the list.
     */
    public void addData(List<TvParentCategory> categoryList) {
        tvCategoryList.addAll(categoryList);
        notifyDataSetChanged();
    }
}
