package com.mx.oblenex.mxtech.hdvideoplayer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.R;
import com.mx.oblenex.mxtech.hdvideoplayer.videolist.FavouriteAdapter;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.FavouriteManager;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Log2;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoConstants;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoItem;

import java.util.ArrayList;

/**
 * Lists the entries FavouriteManager returns from getFavourites. The list is rebuilt on every call
 * to onResume, not only when the view is created.
 */
public class FavouriteFragment extends Fragment {

    private ImageView adsback;
    private RecyclerView recyclerview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Reloads the favourites on each call. loadFavourites writes to recyclerview, so onCreateView
     * must have set it first.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadFavourites();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.hd_fragment_main,container,false);

        adsback=view.findViewById(R.id.adsback);
        adsback.setOnClickListener(new BackClickListener(this));

        // Stores the application context in a shared static field, so no activity is kept alive.
        // loadFavourites later reads it from there to build its FavouriteManager.
        VideoConstants.favouriteContext=getActivity().getApplicationContext();
        recyclerview = view.findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(layoutManager);

        return view;
    }

/**
 * Copies id, date, title, size and path of each stored favourite into a new VideoItem. Duration
 * and resolution stay null.
 */
private void loadFavourites(){
  final ArrayList<VideoItem>items=new ArrayList<>();
  FavouriteManager favouriteManager=new FavouriteManager(VideoConstants.favouriteContext);
  Log2.log(">> Favourite list >> "+favouriteManager.getFavourites().size());
  if(favouriteManager.getFavourites()!=null && favouriteManager.getFavourites().size()>0) {
      for (int i = 0; i < favouriteManager.getFavourites().size(); i++) {
            VideoItem  item=new VideoItem();
            item.setId(favouriteManager.getFavourites().get(i).getId());
            item.setDate(favouriteManager.getFavourites().get(i).getDate());
            item.setTitle(favouriteManager.getFavourites().get(i).getTitle());
            item.setSize(favouriteManager.getFavourites().get(i).getSize());
            item.setPath(favouriteManager.getFavourites().get(i).getPath());
            items.add(item);
            Log2.log(">> Favourite Fragment 11 >> "+item.getDate());
        }
    }

  // The adapter is replaced even when there are no favourites, so removed ones leave the screen.
  FavouriteAdapter adapter=new FavouriteAdapter(getContext(),items);
  recyclerview.setAdapter(adapter);
  adapter.notifyDataSetChanged();
}

}
