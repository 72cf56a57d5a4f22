/*
 * Holds a response with an int code, a message and a data object whose only content is a list of
 * subjects, each with an id, a name and a locally used select flag. Every class is a plain holder
 * with getters and setters and no checks, so each field stays null, 0 or false until set.
 */
package com.braralor.at.model;

import java.util.List;

public class ReporInfoTop {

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
         * Null until set; the getter returns the stored list itself, not a copy, so changes made
         * through it change this object.
         */
        private List<ListAuthSubjectBean> listAuthSubject;

        public List<ListAuthSubjectBean> getListAuthSubject() {
            return listAuthSubject;
        }

        public void setListAuthSubject(List<ListAuthSubjectBean> listAuthSubject) {
            this.listAuthSubject = listAuthSubject;
        }

        /**
         * select is not sent: the screen marks the picked subject with it.
         */
        public static class ListAuthSubjectBean {

            private String subjectId;
            private String subjectName;
            private boolean select;

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
