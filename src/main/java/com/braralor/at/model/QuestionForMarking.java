/*
 * Holds a marking reply together with the marking screen's own state. The reply part is code,
 * message and data. data's list or historyList holds one inner list per paper, and each ListBean
 * in it is one sub-question with its student, number, full and current score, finish and final
 * flags, earlier scores and image URLs. The remaining top-level fields are kept by the screens:
 * two keyboard flags, a paper flag, a scroll offset, and KeyboardBean lists split into custom and
 * routine, each with a Land twin. ListBean is Parcelable, writing and reading its fields in one
 * fixed order so that a group of rows can pass through an Intent.
 */
package com.braralor.at.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of task/queryForMarking (data.list) and of taskHistory/query (data.historyList): one
 * inner list per student paper. The marking screens also keep their keyboard state in it.
 */
public class QuestionForMarking {

    /**
     * The reply's code and message. The same object also carries the screen state below, so a
     * freshly parsed instance has that state at its defaults: false, 0 and null.
     */
    private int code;
    private String message;
    /**
     * Of data's two lists, any whose key is absent from the reply stays null.
     */
    private DataBean data;

    /**
     * 键盘是否展开
     */
    private boolean iskeyboard;
    /**
     * 是否展示自定义面板
     */
    private boolean isCustomPanelShow;
    /**
     * 是否有正面
     */
    private boolean paperPositive;
    /**
     * Scroll offset of the paper view.
     */
    private int y;
    /**
     * 自定义分值
     */
    private ArrayList<KeyboardBean> customData;
    /**
     * Keyboard state held by the screens. Each of these four lists starts null, and the Land lists
     * are kept apart so each variant holds its own entries.
     */
    private ArrayList<KeyboardBean> saveAllCustomData;
    private ArrayList<KeyboardBean> saveAllCustomDataLand;
    private ArrayList<KeyboardBean> saveAllRoutineData;
    private ArrayList<KeyboardBean> saveAllRoutineDataLand;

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

    public boolean isIskeyboard() {
        return iskeyboard;
    }

    public void setIskeyboard(boolean iskeyboard) {
        this.iskeyboard = iskeyboard;
    }

    public boolean isCustomPanelShow() {
        return isCustomPanelShow;
    }

    public void setCustomPanelShow(boolean customPanelShow) {
        isCustomPanelShow = customPanelShow;
    }

    public void setPaperPositive(boolean paperPositive) {
        this.paperPositive = paperPositive;
    }

    public void setY(int y) {
        this.y = y;
    }

    /**
     * customData is screen state like the lists below. It is not parcelled, because only ListBean
     * implements Parcelable.
     */
    public ArrayList<KeyboardBean> getCustomData() {
        return customData;
    }

    public void setCustomData(ArrayList<KeyboardBean> customData) {
        this.customData = customData;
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

    /**
     * Both lists nest two deep: the outer index is the paper and the inner index the sub-question,
     * so list.get(0).get(1) is the second sub-question of the next paper.
     */
    public static class DataBean {

        /**
         * task/queryForMarking: only list.get(0), the next paper, is used.
         */
        private List<List<ListBean>> list;
        /**
         * taskHistory/query: the papers this teacher has marked.
         */
        private List<List<ListBean>> historyList;

        public List<List<ListBean>> getList() {
            return list;
        }

        public void setList(List<List<ListBean>> list) {
            this.list = list;
        }

        public List<List<ListBean>> getHistoryList() {
            return historyList;
        }

        public void setHistoryList(List<List<ListBean>> historyList) {
            this.historyList = historyList;
        }

        /**
         * One sub-question of a student paper. Parcelable, because a history group is handed to
         * the marking screen through the Intent. mark, scoresData, isCheck, isDialogShow,
         * isReviewMark, mBitmap and mChildData are not sent: the screens fill them.
         */
        public static class ListBean implements Parcelable {

            private String studentId;
            private String questionNo;
            /**
             * Text: it goes into TextView.setText.
             */
            private String fullScore;
            private double score;
            /**
             * A history group row gets its scores as one text ("2.0/3.0") through
             * setScore(String); getScore() stays the double read by the other call sites.
             */
            private String scoreText;
            private boolean finish;
            /**
             * finish and isFinal are mapped by their exact field names, so the JSON keys are
             * finish and isFinal; the getter name isIsFinal plays no part in parsing.
             */
            private boolean isFinal;
            private boolean allowOtherScore;
            /**
             * Earlier marks, each a ScoresBean holding one double; null when the key is absent.
             */
            private List<ScoresBean> scores;
            /**
             * Image URLs as plain strings, in reply order.
             */
            private List<String> urls;
            /**
             * Epoch milliseconds.
             */
            private long lastUpdateTime;

            /**
             * mark, scoresData, isCheck and isDialogShow are written to and read from the Parcel
             * like the server fields, so they survive the trip through an Intent.
             */
            private String mark;
            private String scoresData;
            private boolean isCheck;
            private boolean isDialogShow;
            /**
             * There is no setter, so this value comes only from a JSON key isReviewMark or from a
             * Parcel.
             */
            private String isReviewMark;
            /**
             * transient keeps Gson from reading or writing it, and writeToParcel skips it too, so
             * a row rebuilt from a Parcel has mBitmap null.
             */
            private transient Bitmap mBitmap;
            /**
             * Child rows of a history group. They are parcelled with ListBean.CREATOR, so each
             * child carries its own children in turn.
             */
            private List<ListBean> mChildData;

            public ListBean() {
            }

            /**
             * Reads the 17 entries in exactly the order writeToParcel writes them. A field added
             * to one method but not at the same place in the other shifts every later read onto
             * the wrong value.
             */
            protected ListBean(Parcel in) {
                studentId = in.readString();
                questionNo = in.readString();
                fullScore = in.readString();
                score = in.readDouble();
                scoreText = in.readString();
                // A boolean comes back true for any nonzero byte; writeToParcel only ever writes 1
                // or 0.
                finish = in.readByte() != 0;
                isFinal = in.readByte() != 0;
                allowOtherScore = in.readByte() != 0;
                // createTypedArrayList returns null when a null list was written and an empty list
                // for an empty one, so null and empty stay distinct.
                scores = in.createTypedArrayList(ScoresBean.CREATOR);
                urls = in.createStringArrayList();
                lastUpdateTime = in.readLong();
                mark = in.readString();
                scoresData = in.readString();
                isCheck = in.readByte() != 0;
                isDialogShow = in.readByte() != 0;
                isReviewMark = in.readString();
                mChildData = in.createTypedArrayList(ListBean.CREATOR);
            }

            /**
             * Android looks up this public static field by name to rebuild ListBean rows; the
             * Parcel constructor also uses it for mChildData.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order here is the read order of ListBean(Parcel); mBitmap is the one
                // field left out.
                dest.writeString(studentId);
                dest.writeString(questionNo);
                dest.writeString(fullScore);
                dest.writeDouble(score);
                dest.writeString(scoreText);
                // Each boolean becomes one byte: 1 for true, 0 for false.
                dest.writeByte((byte) (finish ? 1 : 0));
                dest.writeByte((byte) (isFinal ? 1 : 0));
                dest.writeByte((byte) (allowOtherScore ? 1 : 0));
                dest.writeTypedList(scores);
                dest.writeStringList(urls);
                dest.writeLong(lastUpdateTime);
                dest.writeString(mark);
                dest.writeString(scoresData);
                dest.writeByte((byte) (isCheck ? 1 : 0));
                dest.writeByte((byte) (isDialogShow ? 1 : 0));
                dest.writeString(isReviewMark);
                // Written last, so a row's own fields come before its children's; deeply nested
                // groups recurse once per level.
                dest.writeTypedList(mChildData);
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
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

            /**
             * Returns the double only. A row filled through setScore(String) keeps this at 0.0
             * unless setScore(double) is also called.
             */
            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            /**
             * Overloads the double setter: setScore(2.0) sets score and setScore("2.0/3.0") sets
             * scoreText, and neither touches the other field.
             */
            public void setScore(String scoreText) {
                this.scoreText = scoreText;
            }

            /**
             * The text given by setScore(String): a history row's scores ("2.0/3.0").
             */
            public String getScoreText() {
                return scoreText;
            }

            public boolean isFinish() {
                return finish;
            }

            public void setFinish(boolean finish) {
                this.finish = finish;
            }

            public boolean isIsFinal() {
                return isFinal;
            }

            public void setIsFinal(boolean isFinal) {
                this.isFinal = isFinal;
            }

            public boolean getAllowOtherScore() {
                return allowOtherScore;
            }

            public void setAllowOtherScore(boolean allowOtherScore) {
                this.allowOtherScore = allowOtherScore;
            }

            public List<ScoresBean> getScores() {
                return scores;
            }

            public void setScores(List<ScoresBean> scores) {
                this.scores = scores;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public long getLastUpdateTime() {
                return lastUpdateTime;
            }

            public void setLastUpdateTime(long lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            /**
             * The mark typed on the keyboard, as text.
             */
            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            /**
             * A saved score becomes the mark.
             */
            public void setMark(double mark) {
                // String.valueOf(2.0) gives "2.0" and String.valueOf(2.5) gives "2.5", so a whole
                // score keeps its ".0" and differs from a typed "2" when compared as text.
                this.mark = String.valueOf(mark);
            }

            public String getScoresData() {
                return scoresData;
            }

            public void setScoresData(String scoresData) {
                this.scoresData = scoresData;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public boolean isDialogShow() {
                return isDialogShow;
            }

            public void setIsDialogShow(boolean isDialogShow) {
                this.isDialogShow = isDialogShow;
            }

            public String getIsReviewMark() {
                return isReviewMark;
            }

            public Bitmap getmBitmap() {
                return mBitmap;
            }

            public void setmBitmap(Bitmap mBitmap) {
                this.mBitmap = mBitmap;
            }

            public List<ListBean> getmChildData() {
                return mChildData;
            }

            public void setmChildData(List<ListBean> mChildData) {
                this.mChildData = mChildData;
            }

            /**
             * An earlier mark of the paper, shown when isFinal is set.
             */
            public static class ScoresBean implements Parcelable {

                /**
                 * The only field, so the parcel form is this one double, written in writeToParcel
                 * and read back in the constructor.
                 */
                private double score;

                public ScoresBean() {
                }

                protected ScoresBean(Parcel in) {
                    score = in.readDouble();
                }

                public static final Creator<ScoresBean> CREATOR = new Creator<ScoresBean>() {
                    @Override
                    public ScoresBean createFromParcel(Parcel in) {
                        return new ScoresBean(in);
                    }

                    @Override
                    public ScoresBean[] newArray(int size) {
                        return new ScoresBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeDouble(score);
                }

                public double getScore() {
                    return score;
                }

                public void setScore(double score) {
                    this.score = score;
                }
            }

            /**
             * An image URL of the paper.
             */
            public static class VUrlsBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
