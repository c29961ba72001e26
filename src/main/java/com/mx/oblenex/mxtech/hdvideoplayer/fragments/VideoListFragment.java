/*
 * Queries the external video MediaStore and shows one row per video in a vertical RecyclerView.
 * onCreateView finds the list and calls setupList, which sets the layout manager and runs
 * loadVideos inside a catch that only prints the stack trace. loadVideos picks a sort order from
 * the saved preference and turns each cursor row into a map of display strings keyed by Constants
 * keys. It hands the list and this fragment to VideoListAdapter. Unlike the other two fragments,
 * loading happens once per view creation rather than on each resume.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.fragments;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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
import com.mx.oblenex.mxtech.hdvideoplayer.adapters.VideoListAdapter;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Constants;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Hd_PreferenceManager;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.StringHelper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class VideoListFragment extends Fragment {


    /**
     * Must be assigned before setupList runs, since both setupList and loadVideos use it.
     */
    private RecyclerView recyclerView;

    /**
     * The annotation silences the lint check on the cursor, which is closed after the row loop.
     */
    @SuppressLint("Recycle")
    private void loadVideos() {
        // The default order is newest DATE_TAKEN first, and it is kept when the preference is
        // outside 0 to 5.
        String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        ArrayList<HashMap<String, String>> listItem = new ArrayList<>();
        // Uses the default locale and time zone, so the date strings depend on device settings.
        SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        // Values 0 and 1 sort by name ascending or descending, 2 and 3 by date taken, and 4 and 5
        // by size; mode 3 equals the default.
        int sMode = Hd_PreferenceManager.getVideoSorting();
        if (sMode == 0)
            sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " ASC";
        else if (sMode == 1)
            sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " DESC";
        else if (sMode == 2)
            sortOrder = MediaStore.Video.Media.DATE_TAKEN + " ASC";
        else if (sMode == 3)
            sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        else if (sMode == 4)
            sortOrder = MediaStore.Video.Media.SIZE + " ASC";
        else if (sMode == 5)
            sortOrder = MediaStore.Video.Media.SIZE + " DESC";
        Uri queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media.TITLE, MediaStore.Video.Media._ID,
                MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATA};
        // requireNonNull throws when the fragment has no activity; setupList catches it, so no
        // adapter is set.
        Cursor cursor = Objects.requireNonNull(getActivity()).getContentResolver().query(queryUri, projection, null, null, sortOrder);
        // moveToFirst returns false for an empty result, which skips the loop and leaves listItem
        // empty.
        if (cursor != null && cursor.moveToFirst()) {
            // If a column is absent, getColumnIndexOrThrow throws IllegalArgumentException, which
            // setupList catches.
            int nameCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.TITLE);
            int durationCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION);
            int sizeCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE);
            int idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns._ID);
            int pathCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
            int dateCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATE_MODIFIED);
            int dimCol = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.RESOLUTION);
            do {
                StringHelper.log("date >> " + cursor.getString(idCol));
                // Size is divided by 1,000,000 (decimal megabytes). For example 15,234,567 bytes
                // gives 15.234567 and "##.##" prints "15.23"; trailing zeros are dropped and
                // 500,000 bytes prints ".5".
                float videoSizeBytes = cursor.getFloat(sizeCol);
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                float videoSizemb = videoSizeBytes / 1000000;
                String formattedSize = decimalFormat.format(videoSizemb);
                HashMap<String, String> video = new HashMap<>();
                video.put(Constants.KEY_DATA, cursor.getString(pathCol));
                video.put(Constants.KEY_RESOLUTION, cursor.getString(dimCol));
                // DATE_MODIFIED is stored in seconds
                video.put(Constants.KEY_DATE, formatter.format(cursor.getLong(dateCol) * 1000L));
                video.put(Constants.KEY_TITLE, cursor.getString(nameCol));
                // Duration is read in milliseconds and turned into clock text by formatDuration.
                video.put(Constants.KEY_DURATION, formatDuration(cursor.getInt(durationCol)));
                video.put(Constants.KEY_SIZE, formattedSize);
                // The id is stored as a string like every other map value.
                video.put(Constants.KEY_ID, cursor.getString(idCol));
                listItem.add(video);
            }
            while (cursor.moveToNext());
        }
        // Also runs after an empty query, so the cursor is closed whenever one was returned.
        if (cursor != null) {
            cursor.close();
        }

        // Even with no rows an adapter is set, so the list shows as empty rather than keeping
        // stale data.
        VideoListAdapter adapter = new VideoListAdapter(getContext(), listItem, this);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        setupList();
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Public so it can be called again to reload; each call resets the layout manager. Any
     * exception from loadVideos is printed and dropped, leaving whatever adapter was set before.
     */
    public void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        try {
            loadVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Truncates to whole seconds. 3,725,000 ms gives 3725 s, 62 min and 1 h, so "1:02:05"; 125,000
     * ms gives "2:05"; 45,000 ms gives "00:45". Minutes are padded only when hours are shown.
     */
    private static String formatDuration(int milliseconds) {
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        String formattedMinutes = "00";
        String formattedSeconds = "00";
        // The remainders are taken only after hours are derived from the total minutes, so 62
        // minutes becomes 1 hour and 2 minutes.
        minutes = minutes % 60;
        seconds = seconds % 60;
        // Zero and single-digit values get a leading zero; the zero branch produces the same "00"
        // the variable starts with.
        if (minutes == 0) {
            formattedMinutes = "00";
        } else if (minutes < 10) {
            formattedMinutes = "0" + minutes;
        } else
            formattedMinutes = "" + minutes;

        if (seconds == 0) {
            formattedSeconds = "00";
        } else if (seconds < 10) {
            formattedSeconds = "0" + seconds;
        } else
            formattedSeconds = "" + seconds;
        // Without hours the minutes are printed unpadded, and with no whole minutes the fixed
        // "00:" prefix is used.
        if (hours > 0) {
            return hours + ":" + formattedMinutes + ":" + formattedSeconds;
        } else if (minutes > 0) {
            return minutes + ":" + formattedSeconds;
        } else
            return "00:" + formattedSeconds;
    }
}
