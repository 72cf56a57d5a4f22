/*
 * Mirrors one JSON reply as nested beans with getters and setters, read by walking result, then
 * data, then list, then each group's content entries. Nothing here checks values: a key absent
 * from the reply leaves its object field null and leaves code and createTime at 0, so each level
 * must be checked before the next is read.
 */
package com.braralor.at.model;

import java.util.List;

/**
 * Element 1 of the multiple_data reply: the call's envelope sits under "result".
 */
public class ZixunModel {

    /**
     * Null until set, so callers check it before reading code or data.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An int, so a missing code reads as 0; this class gives no meaning to any particular
         * value.
         */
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
             * Groups of entries; the entries themselves sit one level down, in each group's
             * content.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * content is the list of news entries; IndexFragment adds it whole, so it must not be
             * null.
             */
            public static class ListBean {

                /**
                 * Named like ContentBean's text field but holds the entry list, not text.
                 */
                private List<ContentBean> content;

                public List<ContentBean> getContent() {
                    return content;
                }

                public void setContent(List<ContentBean> content) {
                    this.content = content;
                }

                public static class ContentBean {

                    private String title;
                    /**
                     * The entry's body text, separate from ListBean.content, which is the list of
                     * entries.
                     */
                    private String content;
                    private String link;
                    /**
                     * Epoch milliseconds.
                     */
                    private long createTime;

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

                    public String getLink() {
                        return link;
                    }

                    public void setLink(String link) {
                        this.link = link;
                    }

                    public long getCreateTime() {
                        return createTime;
                    }

                    public void setCreateTime(long createTime) {
                        this.createTime = createTime;
                    }
                }
            }
        }
    }
}
