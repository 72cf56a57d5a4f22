/*
 * Holds the notification list reply: code and message, then data.listNotification, one row per
 * notice with its title, content, the names of the classes it went to, and its creation date. Rows
 * keep reply order; this type sorts nothing by createDate.
 */
package com.braralor.at.model;

import java.util.List;

public class PublishMessge {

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

        private List<ListNotificationBean> listNotification;

        public List<ListNotificationBean> getListNotification() {
            return listNotification;
        }

        public void setListNotification(List<ListNotificationBean> listNotification) {
            this.listNotification = listNotification;
        }

        /**
         * All four fields are read as sent; content is a plain string here, and this type applies
         * no length limit or markup handling.
         */
        public static class ListNotificationBean {

            private String title;
            private String content;
            /**
             * Names, not ids: a notice that went to two classes carries a two-element list such as
             * ["Class 1","Class 2"]. A missing key leaves it null rather than empty.
             */
            private List<String> sendClassNames;
            /**
             * Shown as it comes, so it is text.
             */
            private String createDate;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getSendClassNames() {
                return sendClassNames;
            }

            public void setSendClassNames(List<String> sendClassNames) {
                this.sendClassNames = sendClassNames;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }
}
