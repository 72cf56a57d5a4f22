package com.braralor.at.model;

/**
 * A contact row. sortLetters is not sent by the server: the screens fill it from the pinyin of
 * studentName.
 */
public class AddressBookModel {

    private String studentId;
    private String studentName;
    private String className;
    private String sortLetters;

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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
