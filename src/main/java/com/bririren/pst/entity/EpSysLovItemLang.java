/*
 * Gives one item of a list of values a name in a given CHARSET, keyed by LOV_ID and ITEM_ID, as a
 * serializable bean whose accessors only store and return values. Unlike EpSysLovItem it has no
 * SORT_NUM, so any ordering of these rows cannot come from this class.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;

public class EpSysLovItemLang implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;

    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "LOV_ID", length = 32)
    private String lovId;
    /**
     * LOV_ID and ITEM_ID keep the same lengths, 32 and 64, as in EpSysLovItem, so ids copied
     * between the two fit either column.
     */
    @Column(name = "ITEM_ID", length = 64)
    private String itemId;
    @Column(name = "ITEM_NAME", length = 256)
    private String itemName;
    /**
     * CHARSET is limited to 16 characters here.
     */
    @Column(name = "CHARSET", length = 16)
    private String charset;

    public EpSysLovItemLang() {
    }

    public EpSysLovItemLang(BigDecimal recKey) {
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

    public String getLovId() {
        return lovId;
    }

    public void setLovId(String lovId) {
        this.lovId = lovId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }
}
