/*
 * Holds a response with an int code, a message and a data object listing per-student score rows.
 * Each row has a total score, class and grade rank, a rank trend, a focus flag, a local select
 * flag and a list of per-subject scores. The row type and its subject-score type both implement
 * Parcelable so the rows can be passed in a Bundle. writeToParcel flattens the fields in a fixed
 * order, and each CREATOR rebuilds an object through the protected Parcel constructor, which reads
 * them back in the same order. The rest is getters and setters with no checks.
 */
package com.braralor.at.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StudentScoreModel {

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
         * Null until set; the getter returns this same list, so edits made through it change this
         * object.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Parcelable, because StudentScoreTypeFragment gets the rows as a parcelable list in its
         * arguments. select is not sent: StudentListActivity ticks rows with it.
         */
        public static class ItemsBean implements Parcelable {

            private String studentId;
            private String studentName;
            /**
             * A double, so fractional totals such as 87.5 are kept.
             */
            private double totalScore;
            private int rankClassIndex;
            private int rankGradeIndex;
            /**
             * Above 0 the rank went up, below 0 it went down.
             */
            private int rankClassTrend;
            private boolean isFocus;
            private boolean select;
            private List<ExamSubjectScoresBean> examSubjectScores;

            /**
             * Needed because declaring the Parcel constructor removes Java's implicit no-argument
             * constructor; objects built through the setters start from this one.
             */
            public ItemsBean() {
            }

            /**
             * Reads values in exactly the order writeToParcel writes them: two strings, a double,
             * three ints, two bytes, then the typed list. Reordering either side makes every later
             * field read the wrong bytes.
             */
            protected ItemsBean(Parcel in) {
                studentId = in.readString();
                studentName = in.readString();
                totalScore = in.readDouble();
                rankClassIndex = in.readInt();
                rankGradeIndex = in.readInt();
                rankClassTrend = in.readInt();
                // Booleans travel as one byte, 1 for true and 0 for false, so any nonzero byte
                // reads back as true.
                isFocus = in.readByte() != 0;
                select = in.readByte() != 0;
                // Uses the nested CREATOR to rebuild each subject-score entry, matching
                // writeTypedList below; a list written as null reads back as null.
                examSubjectScores = in.createTypedArrayList(ExamSubjectScoresBean.CREATOR);
            }

            /**
             * Parcel uses this to rebuild rows, for example when a parcelable list of them is read
             * back from a Bundle.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel in) {
                    return new ItemsBean(in);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    // Returns an array of the given length with every slot null.
                    return new ItemsBean[size];
                }
            };

            @Override
            public int describeContents() {
                // A value of 0 means the flattened row holds no file descriptors or other special
                // objects.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(studentId);
                dest.writeString(studentName);
                dest.writeDouble(totalScore);
                dest.writeInt(rankClassIndex);
                dest.writeInt(rankGradeIndex);
                dest.writeInt(rankClassTrend);
                // select is written too, so a row's tick survives the trip through a Bundle even
                // though the server never sends it.
                dest.writeByte((byte) (isFocus ? 1 : 0));
                dest.writeByte((byte) (select ? 1 : 0));
                // Writes each entry through ExamSubjectScoresBean.writeToParcel, so that class
                // must also keep its read and write order in step.
                dest.writeTypedList(examSubjectScores);
            }

            public String getStudentId() {
                return studentId;
            }

            public void setStudentId(String studentId) {
                this.studentId = studentId;
            }

            public String getStudentName() {
                return studentName;
            }

            public void setStudentName(String studentName) {
                this.studentName = studentName;
            }

            public double getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(double totalScore) {
                this.totalScore = totalScore;
            }

            public int getRankClassIndex() {
                return rankClassIndex;
            }

            public void setRankClassIndex(int rankClassIndex) {
                this.rankClassIndex = rankClassIndex;
            }

            public int getRankGradeIndex() {
                return rankGradeIndex;
            }

            public void setRankGradeIndex(int rankGradeIndex) {
                this.rankGradeIndex = rankGradeIndex;
            }

            public int getRankClassTrend() {
                return rankClassTrend;
            }

            public void setRankClassTrend(int rankClassTrend) {
                this.rankClassTrend = rankClassTrend;
            }

            public boolean isIsFocus() {
                return isFocus;
            }

            public void setIsFocus(boolean isFocus) {
                this.isFocus = isFocus;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ExamSubjectScoresBean> getExamSubjectScores() {
                return examSubjectScores;
            }

            public void setExamSubjectScores(List<ExamSubjectScoresBean> examSubjectScores) {
                this.examSubjectScores = examSubjectScores;
            }

            /**
             * score is text: it goes straight into a TextView.
             */
            public static class ExamSubjectScoresBean implements Parcelable {

                private String subjectName;
                private String score;

                public ExamSubjectScoresBean() {
                }

                /**
                 * Reads subjectName and then score, the same order writeToParcel writes them.
                 */
                protected ExamSubjectScoresBean(Parcel in) {
                    subjectName = in.readString();
                    score = in.readString();
                }

                /**
                 * Lets createTypedArrayList in ItemsBean rebuild each entry.
                 */
                public static final Creator<ExamSubjectScoresBean> CREATOR = new Creator<ExamSubjectScoresBean>() {
                    @Override
                    public ExamSubjectScoresBean createFromParcel(Parcel in) {
                        return new ExamSubjectScoresBean(in);
                    }

                    @Override
                    public ExamSubjectScoresBean[] newArray(int size) {
                        return new ExamSubjectScoresBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    // Returns 0 because only two strings are flattened and there are no file
                    // descriptors.
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(subjectName);
                    dest.writeString(score);
                }

                public String getSubjectName() {
                    return subjectName;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }
    }
}
