/*
 * Holds the class-list reply: code and message, then data.listAuthClazz with one row per class
 * giving classId, gradeName, className and count. Rows come in reply order, and a missing
 * listAuthClazz leaves the list null rather than empty.
 */
package com.braralor.at.model;

import java.util.List;

public class MyClassModel {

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

        private List<ListAuthClazzBean> listAuthClazz;

        public List<ListAuthClazzBean> getListAuthClazz() {
            return listAuthClazz;
        }

        public void setListAuthClazz(List<ListAuthClazzBean> listAuthClazz) {
            this.listAuthClazz = listAuthClazz;
        }

        /**
         * Carries the same classId, gradeName and className as LoginModel's ClassesBean, plus
         * count. The two are separate types, so a list of one cannot stand in for the other.
         */
        public static class ListAuthClazzBean {

            private String classId;
            private String gradeName;
            private String className;
            /**
             * An int, so a row without the key reads 0, the same as a real zero.
             */
            private int count;

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
