/*
 * Holds one row of account fields. Each private field is tied to a column name by @Column and read
 * or written through a plain getter and setter pair. Declared lengths are annotation data only:
 * the setters store any value as given, null included. Single-letter columns such as ACC_TYPE and
 * STATUS_FLG are Character, so a null column stays null rather than becoming a blank.
 */
package com.bririren.beans;

import java.io.Serializable;

import javax.persistence.Column;

public class Acccustsupp implements Serializable {

    /**
     * Kept fixed so serialized instances keep matching this class. Changing it makes earlier
     * serialized instances fail to load.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "ACC_ID", length = 16)
    private String accId;
    @Column(name = "ACC_NAME", length = 256)
    private String accName;
    @Column(name = "ACC_TYPE")
    private Character accType;
    @Column(name = "CONT_ACC", length = 16)
    private String contAcc;
    @Column(name = "CURR_ID", length = 8)
    private String currId;
    @Column(name = "STATUS_FLG")
    private Character statusFlg;

    public Acccustsupp() {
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

    public Character getAccType() {
        return accType;
    }

    public void setAccType(Character accType) {
        this.accType = accType;
    }

    public String getContAcc() {
        return contAcc;
    }

    public void setContAcc(String contAcc) {
        this.contAcc = contAcc;
    }

    public String getCurrId() {
        return currId;
    }

    public void setCurrId(String currId) {
        this.currId = currId;
    }

    public Character getStatusFlg() {
        return statusFlg;
    }

    public void setStatusFlg(Character statusFlg) {
        this.statusFlg = statusFlg;
    }
}
