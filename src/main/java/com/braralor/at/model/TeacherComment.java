/*
 * Holds a response with an int code, a message and a data object listing comments, each with its
 * text, a student count and a creation date. Each class only stores and returns its fields without
 * checks, so lists and strings are null and counts are 0 until set.
 */
package com.braralor.at.model;

import java.util.List;

public class TeacherComment {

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
         * The getter returns the stored list itself, not a copy; it is null until set, so callers
         * should check it before looping.
         */
        private List<ListCommentBean> listComment;

        public List<ListCommentBean> getListComment() {
            return listComment;
        }

        public void setListComment(List<ListCommentBean> listComment) {
            this.listComment = listComment;
        }

        public static class ListCommentBean {

            private String content;
            /**
             * A plain int, so an unset count reads as 0, not null.
             */
            private int studentCount;
            /**
             * Date text, given to DateUtil.friendlyTime.
             */
            private String createDate;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStudentCount() {
                return studentCount;
            }

            public void setStudentCount(int studentCount) {
                this.studentCount = studentCount;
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
