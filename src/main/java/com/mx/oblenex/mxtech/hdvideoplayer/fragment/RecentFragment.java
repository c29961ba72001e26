/*
 * Shows the recently played list kept by FavouriteManager in a vertical RecyclerView. onCreateView
 * finds the list, sets its layout and stores the application context in
 * VideoConstants.recentContext. onResume then calls loadRecents, which reads that context, copies
 * each recent entry into a new VideoItem and installs a fresh RecentAdapter. The Fragment
 * lifecycle runs onCreateView before onResume, so both the view and the context exist when loading
 * starts.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.R;
import com.mx.oblenex.mxtech.hdvideoplayer.videolist.RecentAdapter;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.FavouriteManager;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Log2;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoConstants;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoItem;

import java.util.ArrayList;

/**
 * Lists the entries FavouriteManager returns from getRecents. They are reloaded on every call to
 * onResume.
 */
public class RecentFragment extends Fragment {
    private RecyclerView recyclerview;
    /**
     * store is replaced by a new FavouriteManager on every load, and items and mAdapter likewise
     * hold only the latest load's results.
     */
    private FavouriteManager store;
    private ArrayList<VideoItem> items;
    private RecentAdapter mAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);

        // Kept in a shared static field so loadRecents can build its FavouriteManager from it; the
        // application context outlives the activity.
        VideoConstants.recentContext = getActivity().getApplicationContext();
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(layoutManager);

        return view;
    }

    private void loadRecents() {
        items = new ArrayList<>();
        store = new FavouriteManager(VideoConstants.recentContext);
        // A null or an empty result skips the copy, so an empty adapter is installed.
        if (store.getRecents() != null && store.getRecents().size() > 0) {
            for (int i = 0; i < store.getRecents().size(); i++) {
                // Seven fields, including duration and resolution, are copied into a separate
                // VideoItem, and the adapter gets these copies.
                VideoItem item = new VideoItem();
                item.setId(store.getRecents().get(i).getId());
                item.setDate(store.getRecents().get(i).getDate());
                item.setTitle(store.getRecents().get(i).getTitle());
                item.setSize(store.getRecents().get(i).getSize());
                item.setPath(store.getRecents().get(i).getPath());
                item.setDuration(store.getRecents().get(i).getDuration());
                item.setResolution(store.getRecents().get(i).getResolution());
                items.add(item);
                Log2.log(">> Recect Fragment 11 >> " + item);
            }
        }
        // An empty result still replaces the adapter, so removed entries leave the screen.
        mAdapter = new RecentAdapter(getContext(), items, RecentFragment.this);
        recyclerview.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
