package com.braralor.at.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * Posted by the marking screens: queryAgain after custom score keys are saved, updateRead when a
 * marking screen closes (ExamTaskFragment reloads its tasks), updateScore after a score is
 * submitted.
 */
public class CustomScoreEvent {
    public enum Message {
        queryAgain, updateRead, updateScore
    }

    public Message msg;

    public CustomScoreEvent(Message msg) {
        this.msg = msg;
    }

    public Message getMessage() {
        return msg;
    }

    /**
     * Posts an event that carries only its message on the default bus.
     */
    public static void postNoData(Message msg) {
        EventBus.getDefault().post(new CustomScoreEvent(msg));
    }
}
