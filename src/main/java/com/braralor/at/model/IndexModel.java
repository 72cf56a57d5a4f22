package com.braralor.at.model;

public class IndexModel {


     public IndexModel() {
    }

    /**
     * imgUrl is an int, not a String, and defaults to 0.
     */
    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }

    private int imgUrl;


}
