/*
 * Lists every video the MediaStore reports on external storage, in the order chosen by the saved
 * sorting preference. onCreateView finds the RecyclerView and calls initList, which sets up the
 * layout and runs loadVideos once; unlike the recent and favourite lists, nothing reloads it on
 * resume. loadVideos queries the content resolver, turns each cursor row into a map of display
 * strings keyed by VideoConstants keys, and hands the list to a new VideoListAdapter along with
 * this fragment.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.fragment;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.oblenex.mxtech.hdvideoplayer.R;
import com.mx.oblenex.mxtech.hdvideoplayer.videolist.VideoListAdapter;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Hd_PreferenceManager;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.Log2;
import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoConstants;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class VideoListFragment extends Fragment {
    private RecyclerView recyclerview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        initList();
        return view;
    }

    /**
     * Any exception from loadVideos, such as a missing activity or a projected column the cursor
     * lacks, is printed and swallowed, so the list shows no adapter instead of crashing the
     * screen.
     */
    public void initList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(layoutManager);
        try {
            loadVideos();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds with integer division and pads minutes
     * and seconds to two digits. Hours appear only when nonzero, and a leading minute count is not
     * padded: 3,725,000 ms gives 1:02:05, 65,000 ms gives 1:05, and 9,000 ms gives 00:09.
     * Fractions of a second are dropped, so 999 ms gives 00:00.
     */
    private static String formatDuration(int milliseconds) {
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds / 60) % 60;
        long seconds = totalSeconds % 60;
        String timeString = "";
        String secondsString, minutesString;
        if (minutes == 0) {
            minutesString = "00";
        } else if (minutes < 10) {
            minutesString = "0" + minutes;
        } else {
            minutesString = "" + minutes;
        }
        if (seconds == 0) {
            secondsString = "00";
        } else if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        if (hours > 0) {
            timeString = hours + ":" + minutesString + ":" + secondsString;
        } else if (minutes > 0) {
            timeString = minutes + ":" + secondsString;
        } else {
            timeString = "00:" + secondsString;
        }
        return timeString;
    }

    @SuppressLint("Recycle")
    private void loadVideos() {
        String key_title = MediaStore.Video.Media.TITLE;
        String key_duration = MediaStore.Video.Media.DURATION;
        String key_id = MediaStore.Video.Media._ID;
        String key_size = MediaStore.Video.Media.SIZE;
        String key_path = MediaStore.Video.Media.DATA;
        String key_resolution = MediaStore.Video.Media.RESOLUTION;
        String key_date = MediaStore.Video.Media.DATE_MODIFIED;
        ArrayList<HashMap<String, String>> videolist = new ArrayList<>();
        // Formats with the device's default locale and time zone, so the same file can show
        // different text on different devices.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        int sortingOrder = Hd_PreferenceManager.getVideoSorting();
        // Values 0 to 5 pick name, date taken or size, each ascending or descending. Any other
        // value falls back to newest taken first.
        String sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        if (sortingOrder == 0) {
            sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " ASC";
        } else if (sortingOrder == 1) {
            sortOrder = MediaStore.Video.Media.DISPLAY_NAME + " DESC";
        } else if (sortingOrder == 2) {
            sortOrder = MediaStore.Video.Media.DATE_TAKEN + " ASC";
        } else if (sortingOrder == 3) {
            sortOrder = MediaStore.Video.Media.DATE_TAKEN + " DESC";
        } else if (sortingOrder == 4) {
            sortOrder = MediaStore.Video.Media.SIZE + " ASC";
        } else if (sortingOrder == 5) {
            sortOrder = MediaStore.Video.Media.SIZE + " DESC";
        }
        HashMap<String, String> video;
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {key_title, key_id, key_size, key_date, key_resolution, key_duration, key_path,};
        // With no selection or arguments, every video row is returned. requireNonNull throws if
        // getActivity() is null, and initList's catch handles that.
        Cursor cursor = Objects.requireNonNull(getActivity()).getContentResolver().query(uri, projection, null, null, sortOrder);
        // A null cursor or an empty result skips the loop, and the adapter is still set, with an
        // empty list.
        if (cursor != null && cursor.moveToFirst()) {

            int title = cursor.getColumnIndexOrThrow(key_title);
            int size = cursor.getColumnIndexOrThrow(key_size);
            int duration = cursor.getColumnIndexOrThrow(key_duration);
            int videoId = cursor.getColumnIndexOrThrow(key_id);
            int path = cursor.getColumnIndexOrThrow(key_path);
            int date = cursor.getColumnIndexOrThrow(key_date);
            int resolution = cursor.getColumnIndexOrThrow(key_resolution);

            // Reads the current row before advancing, so the first row positioned by moveToFirst
            // is included, and the loop ends once moveToNext finds no more rows.
            while (true) {
                Log2.log("date >> " + cursor.getString(videoId));
                DecimalFormat decimalFormat = new DecimalFormat("##.##");
                // Size arrives in bytes and is divided by one million, not 1,048,576, then shown
                // with at most two decimals: 15,234,567 bytes becomes 15.23.
                String sizeInMb = decimalFormat.format(cursor.getFloat(size) / 1000000);
                video = new HashMap<>();
                video.put(VideoConstants.KEY_PATH, cursor.getString(path));
                video.put(VideoConstants.KEY_RESOLUTION, cursor.getString(resolution));
                // date_modified is stored in seconds
                video.put(VideoConstants.KEY_DATE_MODIFIED, dateFormat.format(cursor.getLong(date) * 1000L));
                video.put(VideoConstants.KEY_NAME, cursor.getString(title));
                video.put(VideoConstants.KEY_TIME, formatDuration(cursor.getInt(duration)));
                video.put(VideoConstants.KEY_SIZE, sizeInMb);
                video.put(VideoConstants.KEY_ID, cursor.getString(videoId));
                videolist.add(video);
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        // Closed before the adapter is built, since the maps already hold every value as a String.
        if (cursor != null) {
            cursor.close();
        }
        // The adapter also receives this fragment and replaces whatever adapter the list had
        // before.
        VideoListAdapter mAdapter = new VideoListAdapter(getContext(), videolist, VideoListFragment.this);
        recyclerview.setAdapter(mAdapter);
    }
}
