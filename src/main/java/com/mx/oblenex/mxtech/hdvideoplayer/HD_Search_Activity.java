/*
 * Runs a media-store title search each time the search box's text changes and shows the matches in
 * a new FavouriteAdapter. That adapter's rows open the player with only the video's path.
 * Submitting the query runs the same search as typing. search() builds VideoItem rows from the
 * cursor and turns each size into megabytes.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoItem;
import com.mx.oblenex.mxtech.hdvideoplayer.videolist.FavouriteAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Finds the media store's videos whose title holds the typed text; a result plays alone.
 */
public class HD_Search_Activity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_search);
        SearchView searchView = findViewById(R.id.search_view);
        searchView.setOnQueryTextListener(this);
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit and change share one path, so pressing search just reruns the current text.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // A fresh adapter replaces the old one on every text change instead of updating it.
        // Returning true marks the event as handled.
        recyclerview.setAdapter(new FavouriteAdapter(this, search(text)));
        return true;
    }

    /**
     * An empty query finds nothing.
     */
    private ArrayList<VideoItem> search(String text) {
        ArrayList<VideoItem> items = new ArrayList<>();
        if (text.isEmpty()) {
            return items;
        }
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA};
        // The text goes into the LIKE argument between % signs, so any title that contains it
        // matches. SQLite's LIKE ignores ASCII case, which is why "SUN" finds "Sunset". Rows come
        // back sorted by title.
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Video.Media.TITLE + " LIKE ?", new String[]{"%" + text + "%"},
                MediaStore.Video.Media.TITLE + " ASC")) {
            // A null cursor ends the loop at once and leaves the list empty. The column indexes
            // below follow the projection's order.
            while (cursor != null && cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                item.setId(cursor.getString(0));
                item.setTitle(cursor.getString(1));
                // Bytes are divided by 1,000,000 and rounded to at most two decimals, so
                // 12,345,678 becomes "12.35". The adapter appends " MB".
                item.setSize(new DecimalFormat("##.##").format(cursor.getFloat(2) / 1000000));
                item.setPath(cursor.getString(3));
                items.add(item);
            }
        } catch (SecurityException e) {
            // Without the storage permission nothing is found.
            e.printStackTrace();
        }
        return items;
    }
}
