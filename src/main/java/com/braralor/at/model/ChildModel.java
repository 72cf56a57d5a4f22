/*
 * Holds a response envelope whose data part is a list of per-question task entries, each with
 * score, progress and exception figures. The outer object carries a status code, a message, an
 * untyped result and an untyped errors list beside the typed data. A reader walks getData, then
 * getQuestionTaskList, then each entry's getters. Every link is a plain reference that stays null
 * until its setter runs, so each step needs a null check. Every accessor reads or writes one field
 * with no checks or conversion.
 */
package com.braralor.at.model;

import java.util.List;

public class ChildModel {

    /**
     * Status code of the response; as an int it reads 0 until set, so an unset code cannot be told
     * apart from a real 0.
     */
    private int code;
    private DataBean data;
    private String message;
    /**
     * Untyped payload: callers must cast it to the type they expect, and a wrong cast fails at
     * runtime with ClassCastException.
     */
    private Object result;
    /**
     * Wildcard list, so elements come back as Object and nothing but null can be added to it.
     */
    private List<?> errors;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public List<?> getErrors() {
        return errors;
    }

    public void setErrors(List<?> errors) {
        this.errors = errors;
    }

    /**
     * Wrapper for the data part; its only content is the question task list, which may be null or
     * empty.
     */
    public static class DataBean {
        private List<QuestionTaskListBean> questionTaskList;

        public List<QuestionTaskListBean> getQuestionTaskList() {
            return questionTaskList;
        }

        public void setQuestionTaskList(List<QuestionTaskListBean> questionTaskList) {
            this.questionTaskList = questionTaskList;
        }

        /**
         * One question's marking task. Scores are doubles, so averages keep their fractions, while
         * the counts are ints.
         */
        public static class QuestionTaskListBean {

            private String subjectCode;
            /**
             * Primitive counts and flags here default to 0 or false, so a missing value and a
             * genuine zero or false look the same to a caller.
             */
            private int exceptionTotal;
            private double avgScore;
            private String questionNo;
            private boolean completeness;
            private String displayQuestionNo;
            private double fullScore;
            private String checkScoreNo;
            private boolean hasExceptionRight;
            private int personFinishTotal;
            private int personMinTaskTotal;

            public int getExceptionTotal() {
                return exceptionTotal;
            }

            public void setExceptionTotal(int exceptionTotal) {
                this.exceptionTotal = exceptionTotal;
            }

            public int getPersonFinishTotal() {
                return personFinishTotal;
            }

            public void setPersonFinishTotal(int personFinishTotal) {
                this.personFinishTotal = personFinishTotal;
            }

            public String getDisplayQuestionNo() {
                return displayQuestionNo;
            }

            public void setDisplayQuestionNo(String displayQuestionNo) {
                this.displayQuestionNo = displayQuestionNo;
            }


            public boolean isHasExceptionRight() {
                return hasExceptionRight;
            }

            public void setHasExceptionRight(boolean hasExceptionRight) {
                this.hasExceptionRight = hasExceptionRight;
            }

            public double getAvgScore() {
                return avgScore;
            }

            public void setAvgScore(double avgScore) {
                this.avgScore = avgScore;
            }

            public String getQuestionNo() {
                return questionNo;
            }

            public void setQuestionNo(String questionNo) {
                this.questionNo = questionNo;
            }

            public double getFullScore() {
                return fullScore;
            }

            public void setFullScore(double fullScore) {
                this.fullScore = fullScore;
            }

            public String getCheckScoreNo() {
                return checkScoreNo;
            }

            public void setCheckScoreNo(String checkScoreNo) {
                this.checkScoreNo = checkScoreNo;
            }

            public boolean isCompleteness() {
                return completeness;
            }

            public void setCompleteness(boolean completeness) {
                this.completeness = completeness;
            }

            public String getSubjectCode() {
                return subjectCode;
            }

            public void setSubjectCode(String subjectCode) {
                this.subjectCode = subjectCode;
            }

            public int getPersonMinTaskTotal() {
                return personMinTaskTotal;
            }

            public void setPersonMinTaskTotal(int personMinTaskTotal) {
                this.personMinTaskTotal = personMinTaskTotal;
            }
        }
    }
}
