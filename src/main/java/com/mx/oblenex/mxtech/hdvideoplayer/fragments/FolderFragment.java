/*
 * Queries only the file path of every video in the media store and groups the paths by parent
 * directory. It then shows one row per directory, with the directory's last name and its video
 * count. loadFolders builds an insertion-ordered map, which FolderAdapter copies into a list, so
 * the rows follow the path-sorted query order.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists each folder that holds videos in the media store, with how many it holds.
 */
public class FolderFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // A failed query (no storage permission yet) leaves the list empty.
        try {
            // loadFolders runs while the view is being created. Any exception it throws, not only
            // a permission error, skips setAdapter entirely.
            recyclerview.setAdapter(new FolderAdapter(loadFolders()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Folder path to its video count, in the order the folders first appear.
     */
    private Map<String, Integer> loadFolders() {
        // LinkedHashMap keeps folders in the order they are first met. Together with the path sort
        // below, this puts .../Camera before .../Movies.
        Map<String, Integer> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Video.Media.DATA};
        // With no selection, every video row is read. Sorting by full path keeps each folder's
        // files together and the folders in path order.
        try (Cursor cursor = requireActivity().getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Video.Media.DATA + " ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                // The parent of .../Movies/Sunset.mp4 is .../Movies, which becomes the map key.
                String folder = new File(cursor.getString(0)).getParent();
                Integer count = folders.get(folder);
                // The first file seen stores 1 and each later one adds 1, so two files under
                // Movies give Movies → 2.
                folders.put(folder, count == null ? 1 : count + 1);
            }
        }
        return folders;
    }

    private static class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ArrayList<Map.Entry<String, Integer>> folders;

        FolderAdapter(Map<String, Integer> folders) {
            // Entries are copied into a list so that rows can be fetched by position.
            this.folders = new ArrayList<>(folders.entrySet());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_2, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the stock two-line row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Map.Entry<String, Integer> folder = folders.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(new File(folder.getKey()).getName());
            // Only the folder's last name is shown. The count reads "1 video" for one and "2
            // videos" for two. A count of zero cannot occur, since every key starts at 1.
            int count = folder.getValue();
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(count + (count == 1 ? " video" : " videos"));
        }

        @Override
        public int getItemCount() {
            return folders.size();
        }
    }
}
