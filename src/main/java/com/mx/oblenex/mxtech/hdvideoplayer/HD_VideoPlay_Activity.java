/*
 * Builds the whole screen from a VideoView with a MediaController and starts the intent's path at
 * once. When a playlist position is given, the controller's next and previous buttons step through
 * VideoConstants.playlist by index. playAt keeps the position field current.
 */
package com.mx.oblenex.mxtech.hdvideoplayer;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.mx.oblenex.mxtech.hdvideoplayer.utils.VideoConstants;

/**
 * Plays the extra "songLink". With "VideoPosition", previous and next play the neighbouring rows
 * of VideoConstants.playlist; without it the video plays alone.
 */
public class HD_VideoPlay_Activity extends AppCompatActivity {

    VideoView videoView;
    MediaController mediaController;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
        mediaController.setAnchorView(videoView);

        // -1 is the default when the extra is missing, and it leaves the buttons unwired.
        position = getIntent().getIntExtra("VideoPosition", -1);
        if (position >= 0) {
            // The lambdas read position when clicked, so after a step the next click moves on from
            // the new row. The first listener is next, the second is previous.
            mediaController.setPrevNextListeners(v -> playAt(position + 1), v -> playAt(position - 1));
        }
        play(getIntent().getStringExtra("songLink"));
    }

    /**
     * Nothing happens past either end of the playlist.
     */
    private void playAt(int index) {
        if (index < 0 || index >= VideoConstants.playlist.size()) {
            return;
        }
        // Updated only after the bounds check, so a click past an end keeps the current row.
        position = index;
        play(VideoConstants.playlist.get(index).get(VideoConstants.KEY_PATH));
    }

    private void play(String path) {
        videoView.setVideoPath(path);
        videoView.start();
    }
}
