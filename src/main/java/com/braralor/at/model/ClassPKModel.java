/*
 * Holds a response with a status code, a success flag and one data object of class-level score
 * statistics. The statistics are averages for the subject and for its subjective and objective
 * parts, a top score, a rank, and four grade-band values kept as strings. Each accessor reads or
 * writes one field unchanged.
 */
package com.braralor.at.model;

public class ClassPKModel {

    private DataBean data;
    private int code;
    /**
     * code and success are separate fields and nothing here keeps them consistent, so a caller
     * should check whichever its protocol needs.
     */
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * The four grade-band fields (fail, excellent, pass, good) are Strings while the averages
         * are doubles. Any arithmetic on them needs parsing first, and that parsing can fail on
         * non-numeric text.
         */
        private String fail;
        private String excellent;
        private double subjectAverage;
        private String pass;
        private double subjectiveAverage;
        /**
         * Defaults to 0 until setRank runs, so an unset rank reads as 0.
         */
        private int rank;
        private double objectiveAverage;
        private double maxScore;
        private String good;

        public String getFail() {
            return fail;
        }

        public void setFail(String fail) {
            this.fail = fail;
        }

        public double getSubjectAverage() {
            return subjectAverage;
        }

        public void setSubjectAverage(double subjectAverage) {
            this.subjectAverage = subjectAverage;
        }

        public String getExcellent() {
            return excellent;
        }

        public void setExcellent(String excellent) {
            this.excellent = excellent;
        }

        public String getPass() {
            return pass;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        public double getSubjectiveAverage() {
            return subjectiveAverage;
        }

        public void setSubjectiveAverage(double subjectiveAverage) {
            this.subjectiveAverage = subjectiveAverage;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public double getObjectiveAverage() {
            return objectiveAverage;
        }

        public void setObjectiveAverage(double objectiveAverage) {
            this.objectiveAverage = objectiveAverage;
        }

        public double getMaxScore() {
            return maxScore;
        }

        public void setMaxScore(double maxScore) {
            this.maxScore = maxScore;
        }

        public String getGood() {
            return good;
        }

        public void setGood(String good) {
            this.good = good;
        }
    }
}
