/*
 * Serializable record of one video's display fields as public strings; toString lists the main
 * fields only when imagePath is non-empty and otherwise uses Object's default.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

import android.text.TextUtils;

import java.io.Serializable;

public class ImageData implements Serializable {

    public String videoTitle, folderName, imagePath, videoSize, folderPath, videoTime, videoPath, date;

    @Override
    public String toString() {
        return TextUtils.isEmpty(imagePath) ? super.toString() : "HD_ImageData { imagePath=" + this.imagePath + ",folderName=" + this.folderName + ",videoTime=" + this.videoTime + ",videoSize=" + this.videoSize + ",videoTitle=" + this.videoTitle + " }";
    }
}
