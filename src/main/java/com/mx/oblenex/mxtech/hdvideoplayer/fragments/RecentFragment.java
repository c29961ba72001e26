/*
 * Shows the store's recent-video list in a vertical RecyclerView and rebuilds it on every resume.
 * onCreateView inflates the layout, saves the application context into the static
 * Constants.recentContext and configures the list. onResume calls loadRecent, which builds a
 * VideoListStore from that context and copies seven fields of each stored entry into new VideoInfo
 * objects. It then sets a new RecentAdapter that is also handed this fragment. The adapter, store
 * and list fields are replaced on each load, so they always hold the latest load's objects.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.R;
import com.mx.oblenex.mxtech.hdvideoplayer.adapters.RecentAdapter;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Constants;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.StringHelper;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoInfo;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoListStore;

import java.util.ArrayList;

public class RecentFragment extends Fragment {

    /**
     * The adapter, store and list fields are reassigned by every loadRecent call; earlier
     * instances are dropped.
     */
    private RecentAdapter adapter;
    private VideoListStore videoStore;
    private RecyclerView recyclerView;
    private ArrayList<VideoInfo> recentList;
    private LinearLayoutManager layoutManager;

    /**
     * Copies two more fields than the favourites loader, video time and title, so the adapter can
     * show them.
     */
    private void loadRecent() {
        recentList = new ArrayList<>();
        videoStore = new VideoListStore(Constants.recentContext);
        // A null or empty recent list leaves recentList empty, but an adapter is still installed
        // below.
        if (videoStore.getRecentList() != null && videoStore.getRecentList().size() > 0) {
            for (int i = 0; i < videoStore.getRecentList().size(); i++) {
                VideoInfo info = new VideoInfo();
                info.setName(videoStore.getRecentList().get(i).getName());
                info.setVideoSize(videoStore.getRecentList().get(i).getVideoSize());
                info.setFolderName(videoStore.getRecentList().get(i).getFolderName());
                info.setThumbnail(videoStore.getRecentList().get(i).getThumbnail());
                info.setImagePath(videoStore.getRecentList().get(i).getImagePath());
                info.setVideoTime(videoStore.getRecentList().get(i).getVideoTime());
                info.setVideoTitle(videoStore.getRecentList().get(i).getVideoTitle());
                recentList.add(info);
                StringHelper.log(">> Recect Fragment 11 >> " + info);
            }
        }
        // With no entries an empty adapter is still set, so removed entries leave the screen.
        // The adapter gets this fragment as well as the copied list.
        adapter = new RecentAdapter(getContext(), recentList, this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses fragment_main, the same layout VideoListFragment inflates, with its list at
        // R.id.recyclerview.
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        // loadRecent reads this static field, so it has to be set before onResume triggers the first
        // load.
        Constants.recentContext = getActivity().getApplicationContext();
        // Vertical and not reversed, so the stored order is shown top to bottom.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every onResume call.
        loadRecent();
    }
}
