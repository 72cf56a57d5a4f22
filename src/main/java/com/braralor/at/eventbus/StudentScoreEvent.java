package com.braralor.at.eventbus;

/**
 * Carries a list of score rows to StudentScoreActivity: message studentScore with the rows
 * (an ArrayList of StudentScoreModel.DataBean.ItemsBean) as data.
 */
public class StudentScoreEvent {
    public enum Message {
        studentScore
    }

    private Message message;
    private Object data;

    public StudentScoreEvent(Message message, Object data) {
        this.message = message;
        this.data = data;
    }

    public Message getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
