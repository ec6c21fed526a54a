/*
 * Carries the LOV_ID, ITEM_ID, ITEM_NAME and SORT_NUM columns alongside REC_KEY and TIME_STAMP,
 * with pass-through accessors; @Table and @Column supply the mapping, so the class has no
 * behaviour beyond storage.
 */
package com.bririren.pst.entity;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Table;

/**
 * A row of table EP_SYS_LOV_ITEM: an item of a system list of values (EP_SYS_LOV).
 */
@Table(name = "EP_SYS_LOV_ITEM")
public class EpSysLovItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "TIME_STAMP", length = 64)
    private String timeStamp;
    @Column(name = "LOV_ID", length = 32)
    private String lovId;
    /**
     * ITEM_ID allows 64 characters, twice the 32 allowed for LOV_ID.
     */
    @Column(name = "ITEM_ID", length = 64)
    private String itemId;
    @Column(name = "ITEM_NAME", length = 256)
    private String itemName;
    /**
     * Nothing here orders by SORT_NUM. BigDecimal equals treats 1 and 1.0 as different, so
     * comparisons of this value should use compareTo, which sees them as equal.
     */
    @Column(name = "SORT_NUM")
    private BigDecimal sortNum;

    public EpSysLovItem() {
    }

    public EpSysLovItem(BigDecimal recKey) {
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

    public BigDecimal getSortNum() {
        return sortNum;
    }

    public void setSortNum(BigDecimal sortNum) {
        this.sortNum = sortNum;
    }
}
