/*
 * Shows a list of TvChannel items as focusable poster cells with a title, and passes clicks and
 * focus changes to one MoviesListener. The adapter keeps the list reference it is given and
 * changes it in place, calling notifyDataSetChanged after each change. The poster size and title
 * text change when the category setting and the hosting Context match the movie description or
 * series episode screens.
 */
package com.belnevio.iptv.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvChannel;
import com.belnevio.iptv.constants.AppConstants;
import com.belnevio.iptv.series.SeriesSeasonEpisodeActivity;

import java.util.ArrayList;
import java.util.List;

public class MoviesGridAdapter extends RecyclerView.Adapter<MoviesGridAdapter.ViewHolder> {
    public List<TvChannel> tvChannelList = new ArrayList<>();
    public MoviesListener moviesListener;
    private Context mContext;

    public MoviesGridAdapter(Context mContext, List<TvChannel> tvChannelList) {
        this.mContext = mContext;
        // Keeps the caller's list itself, not a copy, so clearData and addData later change the
        // caller's list too.
        this.tvChannelList = tvChannelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movies_grid_item,
                parent, false);
        MoviesGridAdapter.ViewHolder avh = new MoviesGridAdapter.ViewHolder(view, mContext);
        avh.view = view;
        // Lets a cell take focus, which fires the focus listener bound in onBindViewHolder.
        avh.view.setFocusable(true);
        return avh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TvChannel tvChannel = tvChannelList.get(position);
        // The poster gets a fixed 200 by 350 pixel size only for the movie category inside
        // MovieDescriptionActivity.
        if (AppConstants.categoryType.equalsIgnoreCase(AppConstants.PREF_movie) && mContext instanceof MovieDescriptionActivity){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(200, 350);
            holder.ivMoviesImage.setLayoutParams(layoutParams);
        }
        // A null entry still counts in getItemCount but is not bound, so the holder keeps its
        // earlier content.
        if (tvChannel != null) {
            holder.view.setBackgroundResource(R.drawable.selector_movies_grid);
            // The stream id is stored on the item layout as a string tag, e.g. id 42 becomes "42".
            holder.rlMoviesItem.setTag(tvChannel.getStream_id() + "");
            // On the series episode screen the name gets an "Episode " prefix, e.g. "3" becomes
            // "Episode 3". Elsewhere it is shown as is, and string concatenation turns a null name
            // into "null".
            if (AppConstants.categoryType.equalsIgnoreCase(AppConstants.PREF_series) && mContext instanceof SeriesSeasonEpisodeActivity) {
                holder.tvMovieName.setText("Episode " + tvChannel.getStream_name());
            } else {
                holder.tvMovieName.setText(tvChannel.getStream_name() + "");
            }


            System.out.println(" Pictre "+tvChannel.getStream_icon());

            // Errors thrown while starting the Glide request are printed, and the cell stays bound
            // without an image.
            try {
                Glide.with(mContext).load(tvChannel.getStream_icon())
                        .into(holder.ivMoviesImage);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Both handlers report the position captured at bind time and call the listener
            // directly. setChannelListener must be called before any cell is clicked or focused.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moviesListener.onClick(view, position);
                }
            });


            holder.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    moviesListener.onFocus(v, position, hasFocus);
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        return tvChannelList.size();
    }


    public void setChannelListener(MoviesListener moviesListener) {
        this.moviesListener = moviesListener;
    }


    /**
     * Empties the caller's list object in place.
     */
    public void clearData() {
        tvChannelList.clear();
        notifyDataSetChanged();
    }

    public void setData(List<TvChannel> tvChannelList) {
        this.tvChannelList = tvChannelList;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list, so that list must accept additions.
     */
    public void addData(List<TvChannel> tvChannelList) {
        this.tvChannelList.addAll(tvChannelList);
        notifyDataSetChanged();
    }

    public interface MoviesListener {
        void onClick(View v, int position);

        void onFocus(View v, int position, boolean hasFocus);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlMoviesItem;
        public ImageView ivMoviesImage;
        public View view;
        public TextView tvMovieName;

        public ViewHolder(@NonNull View itemView, Context mContext) {
            super(itemView);
            this.view = itemView;
            rlMoviesItem = itemView.findViewById(R.id.rlMoviesItem);
            ivMoviesImage = itemView.findViewById(R.id.ivMoviesImage);
            tvMovieName = itemView.findViewById(R.id.tvMovieName);
        }


    }
}
