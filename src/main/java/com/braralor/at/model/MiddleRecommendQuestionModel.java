/*
 * Holds a list reply in its nested ResultBean, since the outer class declares no fields: code and
 * message, then data.list with one row per entry of id, subjectName, name and createTime. Parsing
 * the body into the outer class instead would keep nothing, because Gson drops JSON keys that have
 * no matching field.
 */
package com.braralor.at.model;

import java.util.List;

/**
 * Only the nested ResultBean is used: the reply body itself is parsed into it.
 */
public class MiddleRecommendQuestionModel {

    /**
     * Static, so a JSON parser can create it on its own with no outer instance; a non-static inner
     * class would need one.
     */
    public static class ResultBean {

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

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {

                private String id;
                private String subjectName;
                private String name;
                /**
                 * Epoch milliseconds, given to StringUtil.timeStamp2Date as text.
                 */
                private long createTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSubjectName() {
                    return subjectName;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * A long, because epoch milliseconds outgrow an int: 2147483647 ms is under 25
                 * days. String.valueOf of this value gives the digit text that timeStamp2Date
                 * takes.
                 */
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
