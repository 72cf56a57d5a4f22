/*
 * Holds a response with an int code, a message and a data object carrying a single item with a
 * name, a creation time and content. The classes store and return values unchanged, so data or
 * item is null until set, and callers must check both before reading the item.
 */
package com.braralor.at.model;

public class TimuInfo {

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

            private String name;
            /**
             * Epoch milliseconds, given to StringUtil.timeStamp2Date as text.
             */
            private long createTime;
            /**
             * HTML.
             */
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * As a long it holds millisecond values beyond int range; an unset time reads as 0.
             */
            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
