/*
 * Holds a response with an int code, a message and a data object listing exam subjects. Each row
 * pairs a project id and name with a subject id and name and an exam start date. All classes are
 * plain holders with getters and setters that do no parsing or checks, so fields stay null or 0
 * until set.
 */
package com.braralor.at.model;

import java.util.List;

public class ReportInfo {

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
         * The getter hands back this same list, not a copy, so edits made through it show up here;
         * it is null until set.
         */
        private List<ListExamSubjectBean> listExamSubject;

        public List<ListExamSubjectBean> getListExamSubject() {
            return listExamSubject;
        }

        public void setListExamSubject(List<ListExamSubjectBean> listExamSubject) {
            this.listExamSubject = listExamSubject;
        }

        public static class ListExamSubjectBean {

            private String projectId;
            private String projectName;
            private String subjectId;
            private String subjectName;
            /**
             * Kept as text; nothing here parses it or checks its format, so any string, including
             * null, is stored as given.
             */
            private String examStartDate;

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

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

            public String getExamStartDate() {
                return examStartDate;
            }

            public void setExamStartDate(String examStartDate) {
                this.examStartDate = examStartDate;
            }
        }
    }
}
