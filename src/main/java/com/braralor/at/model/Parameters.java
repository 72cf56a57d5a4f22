package com.braralor.at.model;

import java.util.List;

/**
 * The "parameters" object of a multiple_data call. Each value is a one-element list; unset ones
 * stay null and Gson leaves them out.
 */
public class Parameters {

    private List<String> client;
    private List<String> phoneType;
    private List<String> type;

    public List<String> getClient() {
        return client;
    }

    public void setClient(List<String> client) {
        this.client = client;
    }

    public List<String> getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(List<String> phoneType) {
        this.phoneType = phoneType;
    }

    public List<String> getType() {
        return type;
    }

    public void setType(List<String> type) {
        this.type = type;
    }
}
