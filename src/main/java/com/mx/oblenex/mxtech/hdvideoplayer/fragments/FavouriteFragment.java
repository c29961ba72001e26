/*
 * Shows the favourite videos from the store in a vertical list, rebuilt each time the fragment
 * resumes. onCreateView inflates the layout, makes the adsback image open a Google Play details
 * page, saves the application context into the static Constants.favouriteContext and sets up the
 * RecyclerView. onResume then calls loadFavourites, which builds a VideoListStore from that
 * context and copies each stored entry into a new VideoInfo. It then installs a fresh
 * FavouriteAdapter. Because the store is built from the static context, onCreateView has to run
 * before the first load.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.R;
import com.mx.oblenex.mxtech.hdvideoplayer.adapters.FavouriteAdapter;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Constants;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.StringHelper;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoInfo;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoListStore;

import java.util.ArrayList;

public class FavouriteFragment extends Fragment {

    /**
     * Assigned in onCreateView and read by loadFavourites, so it is null until the view exists.
     */
    private RecyclerView recyclerView;
    private ImageView adsBackView;

    /**
     * Only name, size, folder, thumbnail and image path are copied; unlike RecentFragment, video
     * time and title are not carried over to the adapter.
     */
    private void loadFavourites() {
        ArrayList<VideoInfo> favList = new ArrayList<>();
        // A new store is created on every call, and getFavouriteList is then called again for each
        // check and each copied field.
        VideoListStore store = new VideoListStore(Constants.favouriteContext);
        // Logs the count, using 0 when the store returns a null list.
        StringHelper.log(">> Favourite list >> " + (store.getFavouriteList() == null ? 0 : store.getFavouriteList().size()));
        // A null or empty list skips the copy loop and leaves favList empty.
        if (store.getFavouriteList() != null && store.getFavouriteList().size() > 0) {
            for (int i = 0; i < store.getFavouriteList().size(); i++) {
                // Each entry is rebuilt field by field into a new VideoInfo instead of the store's
                // object being added to the list.
                VideoInfo info = new VideoInfo();
                info.setName(store.getFavouriteList().get(i).getName());
                info.setVideoSize(store.getFavouriteList().get(i).getVideoSize());
                info.setFolderName(store.getFavouriteList().get(i).getFolderName());
                info.setThumbnail(store.getFavouriteList().get(i).getThumbnail());
                info.setImagePath(store.getFavouriteList().get(i).getImagePath());
                favList.add(info);
                StringHelper.log(">> Favourite Fragment 11 >> " + info.getVideoSize());
            }
        }
        // An empty result still replaces the adapter, so removed favourites leave the screen.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new FavouriteAdapter(getContext(), favList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false keeps the view unattached, because the fragment's container adds the
        // returned view itself.
        View rootView = inflater.inflate(R.layout.hd_fragment_main, container, false);
        adsBackView = rootView.findViewById(R.id.adsback);
        adsBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String appPackageName = "com.example.promotedapp";
                // The fixed package id is appended to a Play details URL, and ACTION_VIEW lets the
                // system choose the app that opens it.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // No app available to open the store link
                }
            }
        });

        // loadFavourites builds its VideoListStore from this static field, so it must be assigned
        // here before onResume first runs.
        Constants.favouriteContext = getActivity().getApplicationContext();
        recyclerView = rootView.findViewById(R.id.recyclerview);
        // Vertical and not reversed, so the first stored favourite appears at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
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
        // Reloads on every onResume call; recyclerView must already have been assigned by onCreateView.
        loadFavourites();
    }

}
