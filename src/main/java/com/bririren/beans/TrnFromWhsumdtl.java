/*
 * Holds one record as a serializable bean of @Column-bound fields: quantities as BigDecimal, three
 * single-character flags as boxed Character, keys as BigDecimal and BigInteger, and string
 * identifiers with differing column widths. Each accessor reads or replaces only its own field, so
 * setter order never matters and nothing is derived. A flag and the quantity beside it can
 * disagree unless the caller keeps them in step.
 */
package com.bririren.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.persistence.Column;

public class TrnFromWhsumdtl implements Serializable {

    /**
     * Every field type used here (String, BigDecimal, BigInteger and Character) is itself
     * Serializable, so no field needs to be transient for the whole bean to serialize under this
     * fixed version number.
     */
    private static final long serialVersionUID = 1L;
    @Column(name = "REC_KEY")
    private BigDecimal recKey;
    @Column(name = "ORG_ID", length = 8)
    private String orgId;
    @Column(name = "DLYTYPE_ID", length = 32)
    private String dlytypeId;
    /**
     * LINE_REC_KEY is read as BigInteger, whereas REC_KEY above is BigDecimal. Comparing the two
     * requires converting one, e.g. new BigDecimal(lineRecKey).compareTo(recKey).
     */
    @Column(name = "LINE_REC_KEY")
    private BigInteger lineRecKey;
    @Column(name = "MACHINE_QTY")
    private BigDecimal machineQty;
    /**
     * Boxed so that a NULL column can be held. Unboxing getMachiningFlg() into a char throws
     * NullPointerException when it is unset, so test it with
     * Character.valueOf(c).equals(getMachiningFlg()), which yields false for null.
     */
    @Column(name = "MACHINING_FLG")
    private Character machiningFlg;
    /**
     * Independent of machiningFlg and machineQty: setting the flag does not zero or fill this
     * quantity, and setting the quantity does not change the flag.
     */
    @Column(name = "MACHINING_QTY")
    private BigDecimal machiningQty;
    @Column(name = "PARENT_STK_QTY")
    private BigDecimal parentStkQty;
    @Column(name = "PICKING_FLG")
    private Character pickingFlg;
    @Column(name = "PICKING_QTY")
    private BigDecimal pickingQty;
    @Column(name = "STAGING_FLG")
    private Character stagingFlg;
    @Column(name = "STAGING_QTY")
    private BigDecimal stagingQty;
    @Column(name = "STK_ID", length = 32)
    private String stkId;
    /**
     * stkQty and parentStkQty are set separately; no ratio or total between them is computed in
     * this class.
     */
    @Column(name = "STK_QTY")
    private BigDecimal stkQty;
    @Column(name = "TRN_QTY")
    private BigDecimal trnQty;
    @Column(name = "TRUCKNOTE_QTY")
    private BigDecimal trucknoteQty;
    @Column(name = "WH_ID", length = 32)
    private String whId;
    @Column(name = "WHBIN_ID", length = 32)
    private String whbinId;
    @Column(name = "BATCH_ID1", length = 32)
    private String batchId1;
    /**
     * batchId1 is limited to 32, while batchId2 through batchId4 are declared with length 256.
     * None of the setters checks either limit.
     */
    @Column(name = "BATCH_ID2", length = 256)
    private String batchId2;
    @Column(name = "BATCH_ID3", length = 256)
    private String batchId3;
    @Column(name = "BATCH_ID4", length = 256)
    private String batchId4;
    @Column(name = "SRN_ID", length = 32)
    private String srnId;

    /**
     * No-argument constructor for reflective creation; every flag, quantity and identifier starts
     * null.
     */
    public TrnFromWhsumdtl() {
    }

    public BigDecimal getRecKey() {
        return recKey;
    }

    public void setRecKey(BigDecimal recKey) {
        this.recKey = recKey;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDlytypeId() {
        return dlytypeId;
    }

    public void setDlytypeId(String dlytypeId) {
        this.dlytypeId = dlytypeId;
    }

    public BigInteger getLineRecKey() {
        return lineRecKey;
    }

    public void setLineRecKey(BigInteger lineRecKey) {
        this.lineRecKey = lineRecKey;
    }

    public BigDecimal getMachineQty() {
        return machineQty;
    }

    public void setMachineQty(BigDecimal machineQty) {
        this.machineQty = machineQty;
    }

    public Character getMachiningFlg() {
        return machiningFlg;
    }

    /**
     * Accepts null, which returns the flag to the state a freshly constructed bean has.
     */
    public void setMachiningFlg(Character machiningFlg) {
        this.machiningFlg = machiningFlg;
    }

    public BigDecimal getMachiningQty() {
        return machiningQty;
    }

    public void setMachiningQty(BigDecimal machiningQty) {
        this.machiningQty = machiningQty;
    }

    public BigDecimal getParentStkQty() {
        return parentStkQty;
    }

    public void setParentStkQty(BigDecimal parentStkQty) {
        this.parentStkQty = parentStkQty;
    }

    public Character getPickingFlg() {
        return pickingFlg;
    }

    public void setPickingFlg(Character pickingFlg) {
        this.pickingFlg = pickingFlg;
    }

    public BigDecimal getPickingQty() {
        return pickingQty;
    }

    public void setPickingQty(BigDecimal pickingQty) {
        this.pickingQty = pickingQty;
    }

    public Character getStagingFlg() {
        return stagingFlg;
    }

    public void setStagingFlg(Character stagingFlg) {
        this.stagingFlg = stagingFlg;
    }

    public BigDecimal getStagingQty() {
        return stagingQty;
    }

    public void setStagingQty(BigDecimal stagingQty) {
        this.stagingQty = stagingQty;
    }

    public String getStkId() {
        return stkId;
    }

    public void setStkId(String stkId) {
        this.stkId = stkId;
    }

    public BigDecimal getStkQty() {
        return stkQty;
    }

    public void setStkQty(BigDecimal stkQty) {
        this.stkQty = stkQty;
    }

    public BigDecimal getTrnQty() {
        return trnQty;
    }

    public void setTrnQty(BigDecimal trnQty) {
        this.trnQty = trnQty;
    }

    public BigDecimal getTrucknoteQty() {
        return trucknoteQty;
    }

    public void setTrucknoteQty(BigDecimal trucknoteQty) {
        this.trucknoteQty = trucknoteQty;
    }

    public String getWhId() {
        return whId;
    }

    public void setWhId(String whId) {
        this.whId = whId;
    }

    public String getWhbinId() {
        return whbinId;
    }

    public void setWhbinId(String whbinId) {
        this.whbinId = whbinId;
    }

    public String getBatchId1() {
        return batchId1;
    }

    public void setBatchId1(String batchId1) {
        this.batchId1 = batchId1;
    }

    public String getBatchId2() {
        return batchId2;
    }

    public void setBatchId2(String batchId2) {
        this.batchId2 = batchId2;
    }

    public String getBatchId3() {
        return batchId3;
    }

    public void setBatchId3(String batchId3) {
        this.batchId3 = batchId3;
    }

    public String getBatchId4() {
        return batchId4;
    }

    public void setBatchId4(String batchId4) {
        this.batchId4 = batchId4;
    }

    public String getSrnId() {
        return srnId;
    }

    public void setSrnId(String srnId) {
        this.srnId = srnId;
    }
}
