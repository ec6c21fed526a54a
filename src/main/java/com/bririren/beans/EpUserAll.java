/*
 * Serializable bean for a user row holding an id, a name, a second name column and an SMS phone
 * number, all plain strings with getters and setters and no checks.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class EpUserAll implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "NAME", length = 512)
    private String name;
    @Column(name = "NAME_LANG", length = 512)
    private String nameLang;
    /**
     * smsPhone is stored exactly as given; nothing here normalizes or validates the number, and
     * the mapping allows up to 256 characters.
     */
    @Column(name = "SMS_PHONE", length = 256)
    private String smsPhone;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public EpUserAll() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public String getSmsPhone() {
        return smsPhone;
    }

    public void setSmsPhone(String smsPhone) {
        this.smsPhone = smsPhone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
