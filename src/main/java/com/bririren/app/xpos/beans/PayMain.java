/*
 * A serializable holder for one payment button's settings, read and written only through get/set
 * pairs with no checks. Both flags are boxed Characters that may be null.
 */
package com.bririren.app.xpos.beans;

import java.io.Serializable;

/**
 * A payment button of the POS payment screen: a payment method, or a group of payment methods
 * (groupFlg 'Y') shown under one button.
 */
public class PayMain implements Serializable {

    private static final long serialVersionUID = 1L;

    private String payId;
    private String payName;
    private String groupId;
    /**
     * Compare with equals, for example Character.valueOf('Y').equals(getGroupFlg()), because == on
     * boxed Characters compares instances and null must be allowed.
     */
    private Character groupFlg;
    private Character payMethodFlg;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Character getGroupFlg() {
        return groupFlg;
    }

    public void setGroupFlg(Character groupFlg) {
        this.groupFlg = groupFlg;
    }

    public Character getPayMethodFlg() {
        return payMethodFlg;
    }

    public void setPayMethodFlg(Character payMethodFlg) {
        this.payMethodFlg = payMethodFlg;
    }
}
