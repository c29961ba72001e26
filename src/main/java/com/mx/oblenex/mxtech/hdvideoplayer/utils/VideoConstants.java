package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keys of a video row (a map of strings) and the state the list screens share.
 */
public class VideoConstants {

    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TIME = "time";
    public static final String KEY_SIZE = "size";
    public static final String KEY_PATH = "path";
    public static final String KEY_RESOLUTION = "resolution";
    public static final String KEY_DATE_MODIFIED = "date_modified";

    public static Context favouriteContext;
    public static Context recentContext;

    /**
     * The rows of the list a video was last played from, in its order; the player steps through it.
     */
    public static ArrayList<HashMap<String, String>> playlist = new ArrayList<>();
}
