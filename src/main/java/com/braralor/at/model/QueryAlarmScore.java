/*
 * Holds the reply that gives one threshold, data.alarmScore, beside code and message. As a double
 * it keeps a fractional value such as 2.5. A missing key reads 0.0, and no mark of 0 or more is
 * below that.
 */
package com.braralor.at.model;

public class QueryAlarmScore {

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
         * A mark below it asks for confirmation.
         */
        private double alarmScore;

        public double getAlarmScore() {
            return alarmScore;
        }

        public void setAlarmScore(double alarmScore) {
            this.alarmScore = alarmScore;
        }
    }
}
