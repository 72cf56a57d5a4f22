package com.braralor.at.model;

public class IndexModel {


     public IndexModel() {
    }

    /**
     * imgResId is a drawable resource id and defaults to 0.
     */
    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    private int imgResId;


}
