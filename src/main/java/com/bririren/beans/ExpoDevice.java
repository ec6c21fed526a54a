/*
 * Wraps a single mapped USER_ID string of up to 32 characters in a serializable bean with one
 * getter and one setter.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class ExpoDevice implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "USER_ID", length = 32)
    private String userId;

    public ExpoDevice() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
