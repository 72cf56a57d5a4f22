/*
 * Wraps a list of NetWorkModel entries under one data field, which stays null until set.
 */
package com.braralor.at.model;

import java.util.List;

public class NetWorkList {
    private List<NetWorkModel> data;

    public List<NetWorkModel> getData() {
        return data;
    }

    public void setData(List<NetWorkModel> data) {
        this.data = data;
    }
}
