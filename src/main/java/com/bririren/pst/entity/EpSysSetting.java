/*
 * Holds one system setting row: SET_ID, SET_NAME and SET_STRING, a REF_SET_ID of the same length
 * as SET_ID, and two single-character flags, ADMIN_FLG and SET_FLG. The class is a plain
 * serializable bean, so flags and strings are stored exactly as set, and no code here interprets a
 * flag or follows REF_SET_ID.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpSysSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Flags are boxed Character values so they can hold null for a NULL column, which a primitive
     * char could not; the allowed letters are not checked here.
     */
    @Column(name = "ADMIN_FLG")
    private Character adminFlg;

    /**
     * REF_SET_ID has the same length, 32, as SET_ID.
     */
    @Column(name = "REF_SET_ID", length = 32)
    private String refSetId;

    @Column(name = "SET_FLG")
    private Character setFlg;

    @Column(name = "SET_ID", length = 32)
    private String setId;

    @Column(name = "SET_STRING", length = 256)
    private String setString;
    @Column(name = "SET_NAME", length = 256)
    private String setName;

    public EpSysSetting() {
    }

    /**
     * Only REC_KEY is set; both flags start null.
     */
    public EpSysSetting(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public Character getAdminFlg() {
        return adminFlg;
    }

    public void setAdminFlg(Character adminFlg) {
        this.adminFlg = adminFlg;
    }

    public String getRefSetId() {
        return refSetId;
    }

    public void setRefSetId(String refSetId) {
        this.refSetId = refSetId;
    }

    public Character getSetFlg() {
        return setFlg;
    }

    public void setSetFlg(Character setFlg) {
        this.setFlg = setFlg;
    }

    public String getSetId() {
        return setId;
    }

    public void setSetId(String setId) {
        this.setId = setId;
    }

    public String getSetString() {
        return setString;
    }

    public void setSetString(String setString) {
        this.setString = setString;
    }

    public String getSetName() {
        return setName;
    }

    public void setSetName(String setName) {
        this.setName = setName;
    }
}
