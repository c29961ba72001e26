/*
 * Stores two lists of VideoItem, favourites and recents, each as one JSON string under its own key
 * in a private preferences file. Every add or remove reads the whole list, changes it and writes
 * it all back. Each read parses the JSON anew, so callers get a fresh list they can change without
 * touching what is stored.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the favourite and the recently played videos as JSON in SharedPreferences, so both lists
 * outlast the process.
 */
public class FavouriteManager {

    private static final String FAVOURITES = "favourites";
    private static final String RECENTS = "recents";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public FavouriteManager(Context context) {
        preferences = context.getSharedPreferences("favourite_manager", Context.MODE_PRIVATE);
    }

    public ArrayList<VideoItem> getFavourites() {
        return read(FAVOURITES);
    }

    public void addFavourite(VideoItem item) {
        add(FAVOURITES, item);
    }

    public void removeFavourite(String id) {
        remove(FAVOURITES, id);
    }

    public ArrayList<VideoItem> getRecents() {
        return read(RECENTS);
    }

    public void addRecentVideo(VideoItem item) {
        add(RECENTS, item);
    }

    public void removeRecentVideo(String id) {
        remove(RECENTS, id);
    }

    private ArrayList<VideoItem> read(String key) {
        String json = preferences.getString(key, null);
        // A key that has never been written reads as an empty list rather than null.
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken carries the generic type so that Gson builds VideoItem objects instead of
        // plain maps.
        return gson.fromJson(json, new TypeToken<ArrayList<VideoItem>>() {
        }.getType());
    }

    private void write(String key, ArrayList<VideoItem> items) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight afterwards sees the change.
        preferences.edit().putString(key, gson.toJson(items)).apply();
    }

    private void add(String key, VideoItem item) {
        ArrayList<VideoItem> items = read(key);
        // There is no duplicate check, so adding the same video twice stores it twice.
        items.add(item);
        write(key, items);
    }

    /**
     * Ids match case-insensitively, as the adapter's checks do.
     */
    private void remove(String key, String id) {
        ArrayList<VideoItem> items = read(key);
        // Walking backwards lets remove(i) drop every match without skipping the entry that slides
        // into its place, so all entries with that id go.
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getId().equalsIgnoreCase(id)) {
                items.remove(i);
            }
        }
        write(key, items);
    }
}
