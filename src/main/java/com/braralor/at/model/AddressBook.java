/*
 * Holds the parsed contact-list reply: a numeric code, a message, and data, whose items list
 * carries one AddressBookModel per row in reply order. Readers chain getData().getItems(). A reply
 * without data leaves data null, and a missing code reads 0.
 */
package com.braralor.at.model;

import java.util.List;

public class AddressBook {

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

        private List<AddressBookModel> items;

        public List<AddressBookModel> getItems() {
            return items;
        }

        public void setItems(List<AddressBookModel> items) {
            this.items = items;
        }
    }
}
