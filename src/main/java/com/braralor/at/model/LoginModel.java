/*
 * Holds the login reply: code and message, then data with the session token, teacher id, role, the
 * teacher, school and subject names, and classes, one row per class with its id, grade and name.
 * The whole object is stored as JSON and parsed back later, so a field added here appears only in
 * JSON written after the change. Older stored text parses with that field null or 0.
 */
package com.braralor.at.model;

import java.util.List;

/**
 * Kept whole as JSON under the "loginInfo" config and parsed back on each screen.
 */
public class LoginModel {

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
         * Only a string here, and this type neither checks nor refreshes it, so any stored copy
         * holds the value from the reply that wrote it.
         */
        private String token;
        private String teacherId;
        /**
         * Kept as the raw string; nothing here limits it to known values, so comparisons against
         * it are plain string equality.
         */
        private String role;
        private String teacherName;
        private String schoolName;
        private String subjectName;
        private List<ClassesBean> classes;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public List<ClassesBean> getClasses() {
            return classes;
        }

        public void setClasses(List<ClassesBean> classes) {
            this.classes = classes;
        }

        /**
         * These are the same three fields that MainActivity copies into ClassesInfo. A class with
         * gradeName null gives ClassesInfo.toString() an empty prefix, so its label is just
         * className.
         */
        public static class ClassesBean {

            private String classId;
            private String gradeName;
            private String className;

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getGradeName() {
                return gradeName;
            }

            public void setGradeName(String gradeName) {
                this.gradeName = gradeName;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }
    }
}
