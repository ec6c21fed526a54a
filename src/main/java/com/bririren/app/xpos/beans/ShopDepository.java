/*
 * A serializable record of goods deposited from a sale, with each field tied by javax.persistence
 * @Column to a column of the same upper-case name. The accessors are plain get/set pairs with no
 * checks or derived values, so the quantities and dates are only as consistent as the code that
 * sets them. Any lookup or persistence that uses these column names relies on the annotations
 * matching the table exactly.
 */
package com.bririren.app.xpos.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.Column;

/**
 * A row of table SHOP_DEPOSITORY: goods of a sale left in the shop for the customer to collect,
 * with the quantities collected so far.
 */
public class ShopDepository implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The row key is a BigDecimal, the numeric type this code uses for database keys elsewhere,
     * such as in Posaudit.
     */
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "POS_DOC_ID")
    private String posDocId;
    /**
     * Links the deposit to a sale line key, which is held as a BigDecimal like recKey.
     */
    @Column(name = "POS_LINE_REC_KEY")
    private BigDecimal posLineRecKey;
    @Column(name = "VIP_ID")
    private String vipId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "PHONE")
    private String phone;
    @Column(name = "STK_ID")
    private String stkId;
    @Column(name = "STK_NAME")
    private String stkName;
    @Column(name = "STK_MODEL")
    private String stkModel;
    @Column(name = "UOM_ID")
    private String uomId;
    /**
     * stkQty, collectQty and totalCollectQty are independent fields. Nothing here adds collectQty
     * into totalCollectQty or caps it at stkQty.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "COLLECT_QTY")
    private BigDecimal collectQty;
    @Column(name = "TOTAL_COLLECT_QTY")
    private BigDecimal totalCollectQty;
    /**
     * Both dates are mutable java.util.Date objects that are stored and returned as the same
     * instance. Changing a returned Date therefore changes this bean's value.
     */
    @Column(name = "DEPOSIT_DATE")
    private Date depositDate;
    @Column(name = "COLLECT_DATE")
    private Date collectDate;

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getPosDocId() {
        return posDocId;
    }

    public void setPosDocId(String posDocId) {
        this.posDocId = posDocId;
    }

    public BigDecimal getPosLineRecKey() {
        return posLineRecKey;
    }

    public void setPosLineRecKey(BigDecimal posLineRecKey) {
        this.posLineRecKey = posLineRecKey;
    }

    public String getVipId() {
        return vipId;
    }

    public void setVipId(String vipId) {
        this.vipId = vipId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public String getStkName() {
        return stkName;
    }

    public void setStkName(String stkName) {
        this.stkName = stkName;
    }

    public String getStkModel() {
        return stkModel;
    }

    public void setStkModel(String stkModel) {
        this.stkModel = stkModel;
    }

    public String getUomId() {
        return uomId;
    }

    public void setUomId(String uomId) {
        this.uomId = uomId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getCollectQty() {
        return collectQty;
    }

    public void setCollectQty(BigDecimal collectQty) {
        this.collectQty = collectQty;
    }

    public BigDecimal getTotalCollectQty() {
        return totalCollectQty;
    }

    public void setTotalCollectQty(BigDecimal totalCollectQty) {
        this.totalCollectQty = totalCollectQty;
    }

    public Date getDepositDate() {
        return depositDate;
    }

    public void setDepositDate(Date depositDate) {
        this.depositDate = depositDate;
    }

    public Date getCollectDate() {
        return collectDate;
    }

    public void setCollectDate(Date collectDate) {
        this.collectDate = collectDate;
    }
}
