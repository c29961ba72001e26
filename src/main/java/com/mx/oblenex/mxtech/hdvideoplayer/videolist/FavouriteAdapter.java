/*
 * Binds a list of VideoItem to the video row layout: title, duration, size in MB and a Glide
 * thumbnail loaded from the file path. A tap starts HD_VideoPlay_Activity with only the path, so
 * the player gets no playlist position and plays that one video. RecentAdapter reuses this class
 * unchanged.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.videolist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mx.oblenex.mxtech.hdvideoplayer.HD_VideoPlay_Activity;
import com.mx.oblenex.mxtech.hdvideoplayer.R;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoItem;

import java.util.ArrayList;

/**
 * Rows of videos (favourites, and search results) on the video row layout; a tap plays the row's
 * path alone.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ItemViewHolder> {

    private final Context context;
    private final ArrayList<VideoItem> items;

    public FavouriteAdapter(Context context, ArrayList<VideoItem> items) {
        this.context = context;
        // The caller's list is kept as given, and the row count is read from it on each call.
        this.items = items;
    }

    /**
     * Looks up a row's views once when the row is inflated, so binding needs no findViewById.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumbnail;
        final TextView nameText;
        final TextView timeText;
        final TextView sizeText;

        ItemViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.txt_video_name);
            timeText = itemView.findViewById(R.id.txt_video_time);
            sizeText = itemView.findViewById(R.id.txt_video_size);
            // These rows have no menu.
            itemView.findViewById(R.id.menuitem).setVisibility(View.GONE);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.hd_main_video_list, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        VideoItem item = items.get(position);
        holder.nameText.setText(item.getTitle());
        // An item without a duration (a favourite) leaves its time line empty.
        holder.timeText.setText(item.getDuration());
        // The size string is already in megabytes, as the search screen formats it, so only the
        // unit is appended.
        holder.sizeText.setText(item.getSize() + " MB");
        // Glide loads the thumbnail from the file at the item's path, cropped to fill the image
        // view.
        Glide.with(context).load(item.getPath()).centerCrop().into(holder.thumbnail);
        // A new listener is set on every bind, so a recycled row plays its current item and not
        // the one it first showed.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, HD_VideoPlay_Activity.class);
            // Without a "VideoPosition" extra, the player leaves its next and previous buttons
            // unset.
            intent.putExtra("songLink", item.getPath());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
