/*
 * Shows search results as focusable poster cells built from the movies_grid_item layout. It loads
 * each TvChannel's icon with Glide and tags the cell with its stream id. Only clicks are passed
 * on, through MoviesSearchListener, with the position captured at bind time. The adapter keeps the
 * list reference it is given and changes it in place, calling notifyDataSetChanged after each
 * change.
 */
package com.belnevio.iptv.movies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.belnevio.iptv.R;
import com.belnevio.iptv.api.response.channels.TvChannel;

import java.util.ArrayList;
import java.util.List;

public class MoviesSearchAdapter extends RecyclerView.Adapter<MoviesSearchAdapter.ViewHolder> {
    public List<TvChannel> tvChannelList = new ArrayList<>();
    public MoviesSearchListener moviesSearchListener;
    private Context mContext;

    public MoviesSearchAdapter(Context mContext, List<TvChannel> tvChannelList) {
        this.mContext = mContext;
        // Keeps the caller's list, not a copy, so clearData and addData also change the caller's
        // list.
        this.tvChannelList = tvChannelList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.movies_grid_item,
                parent, false);
        MoviesSearchAdapter.ViewHolder avh = new MoviesSearchAdapter.ViewHolder(view, mContext);
        avh.view = view;
        avh.view.setFocusable(true);
        return avh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TvChannel tvChannel = tvChannelList.get(position);
        // A null entry still counts as a row but is not bound, so a recycled holder keeps its
        // earlier poster, tag and click handler.
        if (tvChannel != null) {
            holder.view.setBackgroundResource(R.drawable.selector_movies_grid);
            // The stream id is stored as a string tag, e.g. id 7 becomes "7".
            holder.rlMoviesItem.setTag(tvChannel.getStream_id() + "");
            Glide.with(mContext).load(tvChannel.getStream_icon())
                    .into(holder.ivMoviesImage);


            // The listener is called directly, so setChannelListener must be called before any
            // result is clicked.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    moviesSearchListener.onClick(view, position);
                }
            });


        }
    }


    @Override
    public int getItemCount() {
        return tvChannelList.size();
    }


    public void setChannelListener(MoviesSearchListener moviesSearchListener) {
        this.moviesSearchListener = moviesSearchListener;
    }


    /**
     * Clears the list object the caller supplied, not a private copy.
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

    public interface MoviesSearchListener {
        void onClick(View v, int position);

    }

    /**
     * Looks up only the container and the poster image. This adapter never sets a title.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rlMoviesItem;
        public ImageView ivMoviesImage;
        public View view;

        public ViewHolder(@NonNull View itemView, Context mContext) {
            super(itemView);
            this.view = itemView;
            rlMoviesItem = itemView.findViewById(R.id.rlMoviesItem);
            ivMoviesImage = itemView.findViewById(R.id.ivMoviesImage);
        }


    }
}
