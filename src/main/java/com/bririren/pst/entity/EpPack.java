/*
 * Represents one pack record as a serializable bean. Its column-mapped fields hold a key, a
 * textual time stamp, a pack id and name, and create and last-update user ids and dates. All of
 * them are read and written through plain accessors with no validation.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;

public class EpPack implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;

    /**
     * Up to 32 characters, the same length PACK_ID has in EpOrg.
     */
    @Column(name = "PACK_ID", length = 32)
    private String packId;

    @Column(name = "PACK_NAME", length = 256)
    private String packName;

    @Column(name = "CREATE_USER_ID", length = 32)
    private String createUserId;

    /**
     * The two Date fields share their objects with callers in both directions, because the getters
     * and setters pass references without copying.
     */
    @Column(name = "CREATE_DATE")
    private Date createDate;

    /**
     * The audit fields are not filled automatically. They stay null until the caller sets them,
     * for example with a user id and a new Date().
     */
    @Column(name = "LASTUPDATE_USER_ID", length = 32)
    private String lastupdateUserId;

    @Column(name = "LASTUPDATE")
    private Date lastupdate;

    public EpPack() {
    }

    public EpPack(BigDecimal recKey) {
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

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getLastupdateUserId() {
        return lastupdateUserId;
    }

    public void setLastupdateUserId(String lastupdateUserId) {
        this.lastupdateUserId = lastupdateUserId;
    }

    public Date getLastupdate() {
        return lastupdate;
    }

    public void setLastupdate(Date lastupdate) {
        this.lastupdate = lastupdate;
    }
}
