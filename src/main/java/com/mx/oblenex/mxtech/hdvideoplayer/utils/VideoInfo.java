/*
 * Mutable bean holding one video's name, folder, time, size, title, image path and thumbnail as
 * strings, each null until its setter is called; the setters do no checking.
 */
package com.mx.oblenex.mxtech.hdvideoplayer.utils;

public class VideoInfo {


    /**
     * Size and time are plain strings, so sorting or arithmetic on them needs parsing first.
     */
    private String name,folderName,videoTime,videoSize,videoTitle,imagePath,thumbnail;
    public String getName() {
        return name;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getThumbnail() {
        return thumbnail;
    }



    public void setName(String name) {
        this.name = name;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }


    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setIndex(int index) {

    }



}
