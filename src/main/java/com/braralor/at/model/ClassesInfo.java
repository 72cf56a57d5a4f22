package com.braralor.at.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One class of the logged-in teacher, written by MainActivity from the login reply. Spinners and
 * wheels also reuse it for plain label/id pairs (SpecialActivity), so toString gives the label:
 * grade and class name joined, as InvitePatriarchActivity labels its first class (a pair has no grade).
 */
@Entity
public class ClassesInfo {
    @Id(autoincrement = true)
    private Long id;

    private String userId;
    private String classId;
    private String gradeName;
    private String className;

    public ClassesInfo(Long id, String userId, String classId, String gradeName, String className) {
        this.id = id;
        this.userId = userId;
        this.classId = classId;
        this.gradeName = gradeName;
        this.className = className;
    }

    public ClassesInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClassId() {
        return this.classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getGradeName() {
        return this.gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getClassName() {
        return this.className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        return (gradeName == null ? "" : gradeName) + className;
    }
}
