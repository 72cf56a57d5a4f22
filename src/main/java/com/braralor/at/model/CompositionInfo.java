/*
 * Holds a reply that carries one item rather than a list: code and message, then data.item with
 * the icon, source and question strings. Readers go getData().getItem(). With no list to index, an
 * absent item shows up only as a null there.
 */
package com.braralor.at.model;

public class CompositionInfo {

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
             * icon and source are stored as sent; unlike question, nothing marks them as markup,
             * so they are taken as plain text.
             */
            private String icon;
            private String source;
            /**
             * HTML.
             */
            private String question;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getQuestion() {
                return question;
            }

            public void setQuestion(String question) {
                this.question = question;
            }
        }
    }
}
