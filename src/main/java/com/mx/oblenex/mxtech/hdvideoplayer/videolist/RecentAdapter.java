package com.mx.oblenex.mxtech.hdvideoplayer.videolist;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoItem;

import java.util.ArrayList;

/**
 * The recently played videos: the same rows as the favourites, with their duration.
 */
public class RecentAdapter extends FavouriteAdapter {

    public RecentAdapter(Context context, ArrayList<VideoItem> items, Fragment fragment) {
        super(context, items);
    }
}
