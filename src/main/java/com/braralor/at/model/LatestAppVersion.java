/*
 * Holds the latest-version reply: code and message, then data.item with latestVersion, downloadUrl
 * and releaseNote, all strings as sent. A missing item leaves data.getItem() null, and each of the
 * three strings is null when its key is absent.
 */
package com.braralor.at.model;

public class LatestAppVersion {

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

        private ItemBean item;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public static class ItemBean {

            /**
             * Kept as text, so ordering two versions by String.compareTo puts "1.10" before "1.9";
             * a numeric comparison needs each dotted part parsed.
             */
            private String latestVersion;
            /**
             * Used as given; this type neither checks the scheme nor builds the address.
             */
            private String downloadUrl;
            private String releaseNote;

            public String getLatestVersion() {
                return latestVersion;
            }

            public void setLatestVersion(String latestVersion) {
                this.latestVersion = latestVersion;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public String getReleaseNote() {
                return releaseNote;
            }

            public void setReleaseNote(String releaseNote) {
                this.releaseNote = releaseNote;
            }
        }
    }
}
