/*
 * Holds a response listing marking tasks grouped by project. The envelope carries code, message,
 * result and errors, and its data holds teacher task entries. Each entry has a project id and
 * name, two long time values and a list of per-question tasks. Callers walk getData,
 * getTeacherTask, then getQuestionTaskList, and any link may be null until its setter runs. Every
 * accessor reads or writes one field without checks.
 */
package com.braralor.at.model;

import java.util.List;

public class GroupModel {

    private int code;
    private DataBean data;
    private String message;
    /**
     * Untyped result: a caller must cast it, and a wrong cast fails with ClassCastException.
     */
    private Object result;
    /**
     * Wildcard list: elements read as Object and only null may be added.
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

    public static class DataBean {
        /**
         * List of task groups, one TeacherTaskBean per project entry; it may be null or empty, so
         * check it before iterating.
         */
        private List<TeacherTaskBean> teacherTask;

        public List<TeacherTaskBean> getTeacherTask() {
            return teacherTask;
        }

        public void setTeacherTask(List<TeacherTaskBean> teacherTask) {
            this.teacherTask = teacherTask;
        }

        /**
         * One project's tasks plus the project's name and two time values; the question task list
         * may be null or empty.
         */
        public static class TeacherTaskBean {

            private String projectId;
            private String projectName;
            /**
             * latestBeginMarkTime and examTime are longs; this code fixes neither their unit nor
             * their epoch, and both read 0 until set.
             */
            private long latestBeginMarkTime;
            private long examTime;
            private List<QuestionTaskListBean> questionTaskList;

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public long getExamTime() {
                return examTime;
            }

            public void setExamTime(long examTime) {
                this.examTime = examTime;
            }

            public String getProjectId() {
                return projectId;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public long getLatestBeginMarkTime() {
                return latestBeginMarkTime;
            }

            public void setLatestBeginMarkTime(long latestBeginMarkTime) {
                this.latestBeginMarkTime = latestBeginMarkTime;
            }

            public List<QuestionTaskListBean> getQuestionTaskList() {
                return questionTaskList;
            }

            public void setQuestionTaskList(List<QuestionTaskListBean> questionTaskList) {
                this.questionTaskList = questionTaskList;
            }

            /**
             * A separate type from the QuestionTaskListBean nested in ChildModel: here fullScore
             * is a String and subjectName is added, whereas ChildModel keeps fullScore as a
             * double. Instances can't be passed between the two without converting.
             */
            public static class QuestionTaskListBean {

                private String subjectCode;
                private String subjectName;
                private double avgScore;
                /**
                 * Held as text, unlike avgScore, which is a double; comparing the two needs
                 * fullScore parsed first, which fails on non-numeric text.
                 */
                private String fullScore;
                private String questionNo;
                /**
                 * completeness defaults to false, so an entry whose flag was never set reads as
                 * incomplete.
                 */
                private boolean completeness;
                /**
                 * personFinishTotal and personMinTaskTotal are plain ints with no check that one
                 * stays within the other, and any division by personMinTaskTotal must guard
                 * against 0.
                 */
                private int personFinishTotal;
                private int personMinTaskTotal;
                private String displayQuestionNo;
                private String checkScoreNo;
                /**
                 * hasExceptionRight and exceptionTotal are independent; a false flag does not
                 * force exceptionTotal to 0.
                 */
                private boolean hasExceptionRight;
                private int exceptionTotal;

                public double getAvgScore() {
                    return avgScore;
                }

                public void setAvgScore(double avgScore) {
                    this.avgScore = avgScore;
                }

                public String getFullScore() {
                    return fullScore;
                }

                public void setFullScore(String fullScore) {
                    this.fullScore = fullScore;
                }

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

                public String getSubjectCode() {
                    return subjectCode;
                }

                public void setSubjectCode(String subjectCode) {
                    this.subjectCode = subjectCode;
                }

                public String getQuestionNo() {
                    return questionNo;
                }

                public void setQuestionNo(String questionNo) {
                    this.questionNo = questionNo;
                }

                public boolean isCompleteness() {
                    return completeness;
                }

                public void setCompleteness(boolean completeness) {
                    this.completeness = completeness;
                }

                public String getCheckScoreNo() {
                    return checkScoreNo;
                }

                public void setCheckScoreNo(String checkScoreNo) {
                    this.checkScoreNo = checkScoreNo;
                }

                public int getPersonMinTaskTotal() {
                    return personMinTaskTotal;
                }

                public void setPersonMinTaskTotal(int personMinTaskTotal) {
                    this.personMinTaskTotal = personMinTaskTotal;
                }

                public String getSubjectName() {
                    return subjectName;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                }
            }
        }
    }
}
