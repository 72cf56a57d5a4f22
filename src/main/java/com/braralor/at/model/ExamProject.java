/*
 * Holds the marking-progress reply: code and message, then data.progress with one row per subject
 * giving its name, finishNum and total. A row with finishNum 30 and total 120 reads as 30 of 120
 * done. Nothing here computes a share, so a caller that divides must guard against total 0.
 */
package com.braralor.at.model;

import java.util.List;

/**
 * Reply of QueryProjectMarkingProgress. MessageActivity also uses empty instances as placeholder
 * rows.
 */
public class ExamProject {

    /**
     * A bare new ExamProject(), as the placeholder rows use, has code 0 and null message and data,
     * so a row renderer must not assume data is set.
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

        private List<ProgressBean> progress;

        public List<ProgressBean> getProgress() {
            return progress;
        }

        public void setProgress(List<ProgressBean> progress) {
            this.progress = progress;
        }

        public static class ProgressBean {

            private String subjectName;
            private int finishNum;
            private int total;

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public int getFinishNum() {
                return finishNum;
            }

            public void setFinishNum(int finishNum) {
                this.finishNum = finishNum;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }
        }
    }
}
