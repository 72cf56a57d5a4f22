/*
 * Holds the score-plate reply: code and message, then data.scorePlates, one plate per
 * sub-question, each with allowOtherScore and a comma list of fixed scores. Because plates are
 * matched by index, a reply with fewer plates than sub-questions leaves the later sub-questions
 * without a plate.
 */
package com.braralor.at.model;

import java.util.List;

public class QueryScorePlateByQuestions {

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
         * One plate per sub-question, matched to the paper's items by index.
         */
        private List<ScorePlatesBean> scorePlates;

        public List<ScorePlatesBean> getScorePlates() {
            return scorePlates;
        }

        public void setScorePlates(List<ScorePlatesBean> scorePlates) {
            this.scorePlates = scorePlates;
        }

        public static class ScorePlatesBean {

            private boolean allowOtherScore;
            /**
             * The fixed scores as one comma list, e.g. "0,2,4,6".
             */
            private String scores;

            public boolean getAllowOtherScore() {
                return allowOtherScore;
            }

            public void setAllowOtherScore(boolean allowOtherScore) {
                this.allowOtherScore = allowOtherScore;
            }

            /**
             * Returns the raw comma text. "0,2,4,6".split(",") gives four strings, while
             * "0,2,".split(",") gives two because split drops trailing empties. A null value must
             * be checked before splitting.
             */
            public String getScores() {
                return scores;
            }

            public void setScores(String scores) {
                this.scores = scores;
            }
        }
    }
}
