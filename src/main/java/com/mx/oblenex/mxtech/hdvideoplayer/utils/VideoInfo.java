package com.mx.oblenex.mxtech.hdvideoplayer.utils;

public class VideoInfo {


    /**
     * Every getter returns exactly what its same-named setter stored, even though the backing
     * fields are named differently. Change each getter/setter pair together.
     */
    private String name,folderName,videoSize,videoTitle,videoTime,imagePath,thumbnail;
    public String getName() {
        return name;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getVideoSize() {
        return videoTitle;
    }

    public String getVideoTime() {
        return videoSize;
    }

    public String getVideoTitle() {
        return videoTime;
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
        this.videoTitle = videoSize;
    }

    public void setVideoTime(String videoTime) {
        this.videoSize = videoTime;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTime = videoTitle;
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
