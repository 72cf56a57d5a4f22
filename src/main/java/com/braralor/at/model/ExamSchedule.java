package com.braralor.at.model;

/**
 * A step of the exam schedule, built locally: select marks a reached step, current the present
 * one.
 */
public class ExamSchedule {

    private String name;
    private boolean select;
    private boolean current;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
