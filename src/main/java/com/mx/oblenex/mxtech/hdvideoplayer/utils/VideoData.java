/*
 * Serializable holder of one video's display strings. toString lists imagePath, folderName,
 * videoTime, videoSize and videoTitle only, and falls back to Object's default form when imagePath
 * is null or empty.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.text.TextUtils;

import java.io.Serializable;

public class VideoData implements Serializable {

    public String imagePath;
    public String folderName;
    public String videoTime;
    public String videoSize;
    public String videoTitle;
    public String videoSizeMb;
    public String videoResolution;
    public String videoId;

    @Override
    public String toString() {
        if (TextUtils.isEmpty(imagePath)) {
            return super.toString();
        } else {
            return "HD_ImageData { imagePath=" + imagePath + ",folderName=" + folderName + ",videoTime=" + videoTime + ",videoSize=" + videoSize + ",videoTitle=" + videoTitle + " }";
        }
    }
}
