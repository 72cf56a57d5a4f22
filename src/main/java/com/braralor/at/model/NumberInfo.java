package com.braralor.at.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class NumberInfo {
    @Id(autoincrement = true)
    private Long id;

    private String projectId;
    private String teacherId;
    private String questionNo;
    private String landnumberJson;
    private String portraitnumberJson;

    public NumberInfo(String projectId, String teacherId, String questionNo, String landnumberJson, String portraitnumberJson) {
        this.projectId = projectId;
        this.teacherId = teacherId;
        this.questionNo = questionNo;
        this.landnumberJson = landnumberJson;
        this.portraitnumberJson = portraitnumberJson;
    }

    public NumberInfo() {

    }

    @Generated(hash = 733064727)
    public NumberInfo(Long id, String projectId, String teacherId, String questionNo, String landnumberJson, String portraitnumberJson) {
        this.id = id;
        this.projectId = projectId;
        this.teacherId = teacherId;
        this.questionNo = questionNo;
        this.landnumberJson = landnumberJson;
        this.portraitnumberJson = portraitnumberJson;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProjectId() {
        return this.projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getTeacherId() {
        return this.teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getQuestionNo() {
        return this.questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public String getLandnumberJson() {
        return this.landnumberJson;
    }

    public void setLandnumberJson(String landnumberJson) {
        this.landnumberJson = landnumberJson;
    }

    public String getPortraitnumberJson() {
        return this.portraitnumberJson;
    }

    public void setPortraitnumberJson(String portraitnumberJson) {
        this.portraitnumberJson = portraitnumberJson;
    }



}
