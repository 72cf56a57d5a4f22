/*
 * Holds a reply about one student: code and message, then data with studentName and studentPhones,
 * a list whose entries each pair a phone string with an identity string.
 */
package com.braralor.at.model;

import java.util.List;

public class PhoneModel {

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

        private String studentName;
        /**
         * An empty array in the reply gives an empty list, while a missing key leaves it null, so
         * callers can receive either case.
         */
        private List<StudentPhonesBean> studentPhones;

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public List<StudentPhonesBean> getStudentPhones() {
            return studentPhones;
        }

        public void setStudentPhones(List<StudentPhonesBean> studentPhones) {
            this.studentPhones = studentPhones;
        }

        public static class StudentPhonesBean {

            /**
             * Kept as text, so leading zeros, spaces and a leading + survive; reading it as a
             * number would lose them.
             */
            private String phone;
            private String identity;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }
        }
    }
}
