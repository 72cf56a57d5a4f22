/*
 * greenDAO entity storing one login phone string per row, keyed by an auto-increment Long id.
 */
package com.braralor.at.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LoginAccount  {
    /**
     * Leave id null when inserting so the database assigns the next value; the boxed Long type is
     * what allows that null.
     */
    @Id(autoincrement = true)
    private Long id;
    private String loginPhone;

    public LoginAccount(Long id, String loginPhone) {
        this.id = id;
        this.loginPhone = loginPhone;
    }

    public LoginAccount() {
    }



    public String getLoginPhone() {
        return loginPhone;
    }

    public void setLoginPhone(String loginPhone) {
        this.loginPhone = loginPhone;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
