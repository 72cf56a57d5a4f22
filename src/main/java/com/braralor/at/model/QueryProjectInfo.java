/*
 * Holds the project-info reply, of which only data.minTaskRange is parsed; Gson drops the other
 * keys. The value is a string, so a caller must test for "non" before any numeric parse, since
 * Integer.parseInt("non") throws NumberFormatException.
 */
package com.braralor.at.model;

public class QueryProjectInfo {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "non" when the project sets no personal task size.
         */
        private String minTaskRange;

        public String getMinTaskRange() {
            return minTaskRange;
        }

        public void setMinTaskRange(String minTaskRange) {
            this.minTaskRange = minTaskRange;
        }
    }
}
