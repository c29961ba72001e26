/*
 * Holds the text fields of one video entry (id, title, date, duration, size, resolution and path),
 * each as a String with a getter and setter. The recent and favourite lists copy entries into new
 * instances before passing them to their adapters.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

public class VideoItem {
    private String id;
    private String title;
    private String date;
    private String duration;
    private String size;
    private String resolution;
    private String path;

    /**
     * No conversion happens in any accessor: whatever string a caller sets is returned unchanged.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setPosition(int position) {
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

}
