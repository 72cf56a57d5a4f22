/*
 * Combines a response for one exception paper with client-side keyboard state. The response side
 * nests the envelope, the data, and the paper: a student id, two page strings and a list of
 * subjective questions. Each question holds its score fields and a list of rectangles placing it
 * on a page. The keyboard side keeps five separate KeyboardBean lists plus one flag, so a single
 * object carries both the fetched paper and the keyboard layouts. Accessors store and return
 * references as they are; only getSource transforms its value, through CheckUtils.isEmptyString.
 */
package com.braralor.at.model;

import com.braralor.at.util.CheckUtils;

import java.util.ArrayList;
import java.util.List;

public class ExceptionMarking {

    /**
     * Status code, message, untyped result and untyped errors follow the same envelope as
     * ChildModel and GroupModel; result must be cast by the caller.
     */
    private int code;
    private DataBean data;
    private String message;
    private Object result;
    private List<?> errors;


    /**
     * 普通软键盘集合
     */
    private ArrayList<KeyboardBean> mCustomData;

    /**
     * 自定义软键盘集合
     */
    private ArrayList<KeyboardBean> saveAllCustomData;
    /**
     * 自定义软键盘集合(横)
     */
    private ArrayList<KeyboardBean> saveAllCustomDataLand;

    /**
     * Paired like saveAllCustomData and saveAllCustomDataLand: two independent list references, so
     * updating one list leaves its partner unchanged.
     */
    private ArrayList<KeyboardBean> saveAllRoutineData;
    private ArrayList<KeyboardBean> saveAllRoutineDataLand;




    /**
     * The getter sits above its field, which Java allows; the flag reads false until
     * setCustomPanelShow runs.
     */
    public boolean isCustomPanelShow() {
        return isCustomPanelShow;
    }

    /**
     * 判断是否刚进入自定义界面
     */
    private boolean isCustomPanelShow;

    public void setCustomPanelShow(boolean customPanelShow) {
        isCustomPanelShow = customPanelShow;
    }


    public ArrayList<KeyboardBean> getmCustomData() {
        return mCustomData;
    }

    /**
     * The five keyboard-list setters store the caller's list itself, not a copy, and the getters
     * hand back that same list, so edits made through either side show up in this object.
     */
    public void setmCustomData(ArrayList<KeyboardBean> mCustomData) {
        this.mCustomData = mCustomData;
    }

    public ArrayList<KeyboardBean> getSaveAllCustomData() {
        return saveAllCustomData;
    }

    public void setSaveAllCustomData(ArrayList<KeyboardBean> saveAllCustomData) {
        this.saveAllCustomData = saveAllCustomData;
    }


    public ArrayList<KeyboardBean> getSaveAllCustomDataLand() {
        return saveAllCustomDataLand;
    }

    public void setSaveAllCustomDataLand(ArrayList<KeyboardBean> saveAllCustomDataLand) {
        this.saveAllCustomDataLand = saveAllCustomDataLand;
    }



    public ArrayList<KeyboardBean> getSaveAllRoutineData() {
        return saveAllRoutineData;
    }

    public void setSaveAllRoutineData(ArrayList<KeyboardBean> saveAllRoutineData) {
        this.saveAllRoutineData = saveAllRoutineData;
    }


    public ArrayList<KeyboardBean> getSaveAllRoutineDataLand() {
        return saveAllRoutineDataLand;
    }

    public void setSaveAllRoutineDataLand(ArrayList<KeyboardBean> saveAllRoutineDataLand) {
        this.saveAllRoutineDataLand = saveAllRoutineDataLand;
    }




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
     * Data part of the response; it holds only the exception paper, which may be null.
     */
    public static class DataBean {

        private ExceptionPaperBean exceptionPaper;

        public ExceptionPaperBean getExceptionPaper() {
            return exceptionPaper;
        }

        public void setExceptionPaper(ExceptionPaperBean exceptionPaper) {
            this.exceptionPaper = exceptionPaper;
        }

        /**
         * The paper for one student: paper_positive and paper_reverse hold two page strings, and
         * subjectiveQuestionList holds one entry per question.
         */
        public static class ExceptionPaperBean {

            private String studentId;
            private String paper_reverse;
            private String paper_positive;
            private List<SubjectiveQuestionListBean> subjectiveQuestionList;

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getPaper_reverse() {
                return paper_reverse;
            }

            public void setPaper_reverse(String paper_reverse) {
                this.paper_reverse = paper_reverse;
            }

            public String getPaper_positive() {
                return paper_positive;
            }

            public void setPaper_positive(String paper_positive) {
                this.paper_positive = paper_positive;
            }

            public List<SubjectiveQuestionListBean> getSubjectiveQuestionList() {
                return subjectiveQuestionList;
            }

            public void setSubjectiveQuestionList(List<SubjectiveQuestionListBean> subjectiveQuestionList) {
                this.subjectiveQuestionList = subjectiveQuestionList;
            }

            /**
             * Of the booleans here only isFrisPaperPositive starts true; isAutoPaperPositive,
             * isEffective, allowOtherScore, isCheck and isDialogShow all start false until set.
             */
            public static class SubjectiveQuestionListBean {

                /**
                 * 判断是否是自动生成的题卡（安卓）
                 */
                private boolean isAutoPaperPositive;

                /**
                 * 判断是否是强制生成（非点击的）
                 */
                private boolean isFrisPaperPositive = true;
                /**
                 * 接口请求时需传的字段
                 */
                private double score;
                private String questionNo;
                /**
                 * score is a double while fullScore is a String, so comparing a score with its
                 * maximum needs fullScore parsed first, which fails on blank or non-numeric text.
                 */
                private String fullScore;
                private boolean isEffective;
                private boolean allowOtherScore;
                private String mark;
                /**
                 * 是否显示自定义键盘
                 */
                private boolean isCheck;
                /**
                 * 判断是否是第一次选择
                 */
                private boolean isDialogShow;
                /**
                 * 填写的分值
                 */
                private String source;

                /**
                 * scoresData is kept as one String; any structure inside it is left to the caller
                 * to parse.
                 */
                private String scoresData;
                /**
                 * Rectangles for this question. Each one also carries its own questionNo, which
                 * nothing here checks against this question's questionNo.
                 */
                private List<RectsBean> rects;

                public boolean isAutoPaperPositive() {
                    return isAutoPaperPositive;
                }

                public void setAutoPaperPositive(boolean autoPaperPositive) {
                    isAutoPaperPositive = autoPaperPositive;
                }

                public boolean isFrisPaperPositive() {
                    return isFrisPaperPositive;
                }

                public void setFrisPaperPositive(boolean frisPaperPositive) {
                    isFrisPaperPositive = frisPaperPositive;
                }

                /**
                 * isEffective()/setEffective and isIsEffective()/setIsEffective read and write the
                 * same field, so either pair can be used and they never disagree.
                 */
                public boolean isEffective() {
                    return isEffective;
                }

                public void setEffective(boolean effective) {
                    isEffective = effective;
                }

                public boolean isAllowOtherScore() {
                    return allowOtherScore;
                }

                public void setMark(String mark) {
                    this.mark = mark;
                }

                /**
                 * setDialogShow and setIsDialogShow both write isDialogShow; one field sits behind
                 * both names.
                 */
                public boolean isDialogShow() {
                    return isDialogShow;
                }

                public void setDialogShow(boolean dialogShow) {
                    isDialogShow = dialogShow;
                }

                /**
                 * setSource stores the raw argument, but this getter returns the field after
                 * passing it through CheckUtils.isEmptyString. The value read back is that
                 * helper's result and may differ from what was stored.
                 */
                public String getSource() {
                    return CheckUtils.isEmptyString(source);
                }

                public void setSource(String source) {
                    this.source = source;
                }

                public boolean isCheck() {
                    return isCheck;
                }

                public void setCheck(boolean check) {
                    isCheck = check;
                }

                public String getMark() {
                    return mark;
                }

                public void setScoresData(String scoresData) {
                    this.scoresData = scoresData;
                }

                public void setIsDialogShow(boolean isDialogShow) {
                    this.isDialogShow = isDialogShow;
                }

                public String getScoresData() {
                    return scoresData;
                }

                public void setAllowOtherScore(boolean allowOtherScore) {
                    this.allowOtherScore = allowOtherScore;
                }

                /**
                 * Reads 0.0 until setScore runs, so an unscored question and a score of zero look
                 * alike.
                 */
                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }

                public String getQuestionNo() {
                    return questionNo;
                }

                public void setQuestionNo(String questionNo) {
                    this.questionNo = questionNo;
                }

                public String getFullScore() {
                    return fullScore;
                }

                public void setFullScore(String fullScore) {
                    this.fullScore = fullScore;
                }

                public boolean isIsEffective() {
                    return isEffective;
                }

                public void setIsEffective(boolean isEffective) {
                    this.isEffective = isEffective;
                }

                /**
                 * Returns the list itself, and the field stays null until setRects runs, so
                 * callers iterating it must handle null.
                 */
                public List<RectsBean> getRects() {
                    return rects;
                }

                public void setRects(List<RectsBean> rects) {
                    this.rects = rects;
                }

                /**
                 * One rectangle on a paper page: pageIndex picks the page, and coordinateX,
                 * coordinateY, width and height are int positions and sizes. The code here fixes
                 * no unit or origin for them.
                 */
                public static class RectsBean {

                    private int coordinateX;
                    private int pageIndex;
                    private int height;
                    private String questionNo;
                    private int coordinateY;
                    private int width;

                    public int getCoordinateY() {
                        return coordinateY;
                    }

                    public void setCoordinateY(int coordinateY) {
                        this.coordinateY = coordinateY;
                    }

                    public int getCoordinateX() {
                        return coordinateX;
                    }

                    public void setCoordinateX(int coordinateX) {
                        this.coordinateX = coordinateX;
                    }




                    public int getPageIndex() {
                        return pageIndex;
                    }

                    public void setPageIndex(int pageIndex) {
                        this.pageIndex = pageIndex;
                    }

                    public String getQuestionNo() {
                        return questionNo;
                    }

                    public void setQuestionNo(String questionNo) {
                        this.questionNo = questionNo;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }
                }
            }
        }
    }
}
