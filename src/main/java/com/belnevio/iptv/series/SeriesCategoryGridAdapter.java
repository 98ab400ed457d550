/*
 * Binds TvCategory entries to focusable grid tiles, each showing a name and an icon loaded with
 * Glide. A tile's click and focus changes are passed, together with its bound position, to one
 * MoviesListener. The adapter keeps the list it is given by reference, so the caller can change
 * that list and call a notify method to update the grid. setData swaps in another list, while
 * clearData and addData change the list that is currently shared.
 */
package com.belnevio.iptv.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvCategory;

import java.util.ArrayList;
import java.util.List;

public class SeriesCategoryGridAdapter extends RecyclerView.Adapter<SeriesCategoryGridAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The same object the caller passed in, so clearing or appending here also changes the
     * caller's list.
     */
    public List<TvCategory> seriesList = new ArrayList<>();
    /**
     * Must be set before any tile is clicked or focused, because the bound handlers call it
     * directly.
     */
    public MoviesListener moviesListener;


    public SeriesCategoryGridAdapter(Context context, List<TvCategory> seriesList) {
        this.mContext = context;
        this.seriesList = seriesList;
    }

    @Override
    public SeriesCategoryGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.movies_grid_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView, mContext);
        viewHolder.view = itemView;
        viewHolder.view.setFocusable(true);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SeriesCategoryGridAdapter.ViewHolder holder, final int position) {
        final TvCategory tvCategory = seriesList.get(position);
        // A null entry is skipped, so its holder keeps whatever it last displayed.
        if (tvCategory != null) {
            holder.view.setBackgroundResource(R.drawable.selector_movies_grid);
            // The "" + concatenation turns a null icon into the text "null" instead of failing.
            holder.rlMoviesItem.setTag("" + tvCategory.getCategory_icon());
            holder.tvMovieName.setText("" + tvCategory.getCategory_name());
            Glide.with(mContext).load(tvCategory.getCategory_icon()).into(holder.ivMoviesImage);

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, and a rebind replaces it.
                    moviesListener.onClick(v, position);
                }
            });
            holder.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Called on both focus gain and focus loss; the receiver decides what to do
                    // with hasFocus.
                    moviesListener.onFocus(v, position, hasFocus);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    /**
     * Listener functions
     */
    public void setChannelListener(MoviesListener moviesListener) {
        this.moviesListener = moviesListener;
    }

    public interface MoviesListener {
        void onClick(View item, int position);

        void onFocus(View view, int position, boolean hasFocus);
    }

    /**
     * ViewHolder class to instantiate all resource files
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public TextView tvMovieName;
        public RelativeLayout rlMoviesItem;
        public ImageView ivMoviesImage;

        public ViewHolder(View itemView, Context mContext) {
            super(itemView);
            view = itemView;
            rlMoviesItem = (RelativeLayout) itemView.findViewById(R.id.rlMoviesItem);
            ivMoviesImage = (ImageView) itemView.findViewById(R.id.ivMoviesImage);
            tvMovieName = (TextView) itemView.findViewById(R.id.tvMovieName);

        }
    }

    /**
     * Clear data and refresh the list.
     */
    public void clearData() {
        // Empties the list the adapter was built with, which can be the caller's own list.
        seriesList.clear();
        notifyDataSetChanged();
    }

    /**
     * Set data and refresh the list.
     */
    public void setData(List<TvCategory> seriesList) {
        // After this call the adapter no longer sees the caller's earlier list.
        this.seriesList = seriesList;
        notifyDataSetChanged();
    }

    /**
     * Add data to list and refresh the list.
     */
    public void addData(List<TvCategory> seriesList) {
        this.seriesList.addAll(seriesList);
        notifyDataSetChanged();
    }



}
