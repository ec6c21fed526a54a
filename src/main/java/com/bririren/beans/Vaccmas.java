/*
 * Pairs an account id with its account name within an organisation. The three strings are stored
 * and returned exactly as given, and instances compare by identity because equals is not
 * overridden.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class Vaccmas implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_NAME", length = 256)
    private String accName;

    public Vaccmas() {
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }
}
