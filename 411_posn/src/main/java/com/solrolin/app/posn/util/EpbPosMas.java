/*
 * Holds the header state of one point-of-sale transaction as public mutable fields: document
 * identity, operator and staff, VIP member details, tax and currency, totals, payment amounts and
 * points. Each field's block comment records a name, a size and a type code, and some also name a
 * form model property such as FormTotalAmt or FormPayment that the field is tied to. The
 * constructor runs epbPosMasInit, which can be called again to return most fields to their
 * defaults for the next transaction. The accessor pairs at the end do not touch the fields: the
 * getters return null and the setters discard their argument.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Callers read and write the fields directly; nothing here checks values or recomputes totals, so
 * every total must be set by whatever code fills the object.
 */
public class EpbPosMas {

    /*
    <name>refNo</name>
    <size>16</size>
    <type>12</type>
     */
    public String refNo;
    /*
    <name>EpbPosDocCombo.SelectedItemValue.transType</name>
    <size>1</size>
    <type>12</type>
     */
    public String transType;
    /*
    <name>EpbPosPmCombo.SelectedItemValue</name>
    <size>16</size>
    <type>12</type>
     */
    public String docId;
    /*
    <name>refDocId</name>
    <size>16</size>
    <type>12</type>
     */
    public String refDocId;
    /*
    <name>refDocDate</name>
    <size>16</size>
    <type>93</type>
     */
    public Date refDocDate;
    /*
    <name>masNo</name>
    <size>22</size>
    <type>-5</type>
     */
    public int masNo;
    /*
    <name>EpbPosCombo.SelectedItemValue.posNo</name>
    <size>16</size>
    <type>12</type>
     */
    public String posNo;
    /*
    <name>docDate</name>
    <size>16</size>
    <type>93</type>
     */
    public Date docDate;

    /*
    <name>userId</name>
    <size>16</size>
    <type>12</type>
     */
    public String userId;
    /*
    <name>userName</name>
    <size>64</size>
    <type>12</type>
     */
    public String userName;

    /*
    <name>empId1</name>
    <size>16</size>
    <type>12</type>
     */
    public String empId1;
    /*
    <name>empName1</name>
    <size>128</size>
    <type>12</type>
     */
    public String empName1;
    /*
    <name>empId2</name>
    <size>16</size>
    <type>12</type>
     */
    public String empId2;
    /*
    <name>empName2</name>
    <size>16</size>
    <type>12</type>
     */
    public String empName2;

    /*
    <name>vipCardNo</name>
    <size>32</size>
    <type>12</type>
     */
    public String vipCardNo;
    /*
    <name>vipID</name>
    <size>16</size>
    <type>12</type>
     */
    public String vipID;
    /*
    <name>vipName</name>
    <size>64</size>
    <type>12</type>
     */
    public String vipName;
    /*
    <name>vipChristianName</name>
    <size>64</size>
    <type>12</type>
     */
    public String vipChristianName;
    /*
    <name>vipClassId</name>
    <size>16</size>
    <type>12</type>
     */
    public String vipClassId;
    /*
    <name>vipClassName</name>
    <size>64</size>
    <type>12</type>
     */
    public String vipClassName;
    /*
    <name>vipDisc</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal vipDisc;
    /*
    <name>vipPointCoef</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal vipPointCoef;
    /*
    <name>vipDiscAmt</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal vipDiscAmt;

    /*
    <name>taxFlg</name>
    <size>1</size>
    <type>12</type>
     */
    public String taxFlg;
    /*
    <name>taxId</name>
    <size>16</size>
    <type>12</type>
     */
    public String taxId;
    /*
    <name>taxRate</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal taxRate;

    /*
    <name>currId</name>
    <size>16</size>
    <type>12</type>
     */
    public String currId;
    /*
    <name>currRate</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal currRate;


    /*
    <netBeanColumnLabel>total stock qty</netBeanColumnLabel>
    <name>EpbPosQtyTotal.Qty</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalStkQty;


    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>beforeDisc</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal beforeDisc;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalDisc</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalDisc;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalNet</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalNet;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalTax</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalTax;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>grandTotal</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal grandTotal;


    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalNetDeposit</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalNetDeposit;

     /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalTaxCollection</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalTaxCollection;

    //Sum of head discamt ,tax amt

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>lumpsuDisc</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal lumpsuDisc;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalHeadAmt</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalHeadAmt;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalPtsAmt</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalPtsAmt;

    /**
     * Has no metadata block, but epbPosMasInit resets it to zero along with totalPtsAmt.
     */
    public BigDecimal totalDepositPtsAmt;

    /**
     * Never assigned in this class, so it starts null and keeps any value a caller set across
     * later epbPosMasInit calls.
     */
    public BigDecimal totalHeadDisc;

    /*
    <formModelProperty>FormPayment</formModelProperty>
    <name>receivable</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal receivable;

    /*
    <formModelProperty>FormPayment</formModelProperty>
    <name>receive</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal receive;

    /*
    <formModelProperty>FormPayment</formModelProperty>
    <name>change</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal change;

    /*
    <formModelProperty>FormPayment</formModelProperty>
    <name>payMoney</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal payMoney;

    /*
    <formModelProperty>FormPayment</formModelProperty>
    <name>payVoucher</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal payVoucher;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>mustPay</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal mustPay;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalDeposit</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalDeposit;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>grandTotal</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal depositGrandTotal;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalPts</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalPts;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalConsumePts</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalConsumePts;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>totalDepositPts</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal totalDepositPts;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>mustPay</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal mustPayAfterPayRounding;

    /*
    <formModelProperty>FormTotalAmt</formModelProperty>
    <name>RoundAmt</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal RoundAmt;
    /*
    <formModelProperty>DetailTableModel.vipPts</formModelProperty>
    <name>cumPts</name>
    <size>15,6</size>
    <type>3</type>
     */
    public BigDecimal cumPts;

    /*
    <name>remark</name>
    <size>128</size>
    <type>12</type>
     */
    public String remark;

    /*
    <formModelProperty>jButton*</formModelProperty>
    <name>camDate</name>
    <size>16</size>
    <type>93</type>
     */
    public Date camDate;

    /*
    <name>pmId</name>
    <size>16</size>
    <type>12</type>
     */
    public String pmId;
    /*
    <name>refPmId</name>
    <size>16</size>
    <type>12</type>
     */
    public String refPmId;
    /*
    <netBeanColumnHide>true</netBeanColumnHide>
    <name>returnId</name>
    <size>16</size>
    <type>12</type>
     */
    public String returnId;
    /*
    <name>statusFlg</name>
    <size>1</size>
    <type>12</type>
     */
    public String statusFlg;

    /**
     * Set to an empty string both here and again in epbPosMasInit, so it is only null if a caller
     * sets it that way.
     */
    public String traceRecKey = "";

    /**
     * epbPosMasInit resets this to empty and dlyDate to null, so dlyDate needs a null check before
     * use.
     */
    public String timeslotId = "";

    public Date dlyDate = null;

    public String taxRefNo = "";
    /**
     * Unlike taxRefNo, this has no initialiser and is not reset by epbPosMasInit, so it starts
     * null.
     */
    public String taxInvNo;

    /**
     * This flag and membershipWizard start as "N" and go back to "N" on each epbPosMasInit call.
     */
    public String inputDeposit = "N";

    public String membershipWizard = "N";

    /**
     * The screen fields below are never set by this class: they start null and epbPosMasInit
     * leaves them as they were, so code that compares them with the computed totals must handle
     * null.
     */
    public BigDecimal screenBeforeDisc;
    public BigDecimal screenTotalDisc;
    public BigDecimal screenGrandTotal;
    public BigDecimal screenTotalTax;

    public BigDecimal screenReceive;
    public BigDecimal screenReceivable;
    public BigDecimal screenChange;
    public BigDecimal screenMustPay;
    public BigDecimal screenTotalPts;
    public BigDecimal screenTotalStkQty;

    /**
     * Also starts null and is not reset by epbPosMasInit.
     */
    public String screenTransType;

    /**
     * oriTotalNet and oriTotalPts are likewise null at construction and untouched by
     * epbPosMasInit.
     */
    public BigDecimal oriTotalNet;

    public BigDecimal oriTotalPts;

    /**
     * Delegates to epbPosMasInit so a new instance and a reset instance start from the same
     * defaults.
     */
    public EpbPosMas() {
        this.epbPosMasInit();
    }

    /**
     * Resets most fields for a new transaction: strings to empty, amounts to BigDecimal.ZERO, and
     * dates to the current time or null. Fields not listed here, such as totalHeadDisc,
     * totalNetDeposit, mustPayAfterPayRounding, taxInvNo and the screen and ori fields, keep their
     * previous values.
     */
    public void epbPosMasInit() {
        this.refNo = "";
        // A new or reset transaction starts with transType "A", docId "1" and masNo 1.
        this.transType = "A";
        this.docId = "1";
        this.refDocId = "";
        this.refDocDate = null;
        this.masNo = 1;
        this.posNo = "";
        // docDate takes the time of the init call, so an object created well before use carries
        // that earlier time until it is reset or overwritten.
        this.docDate = new Date();
        this.userId = "";
        this.userName = "";

        this.empId1 = "";
        this.empName1 = "";
        this.empId2 = "";
        this.empName2 = "";

        this.vipCardNo = "";
        this.vipID = "";
        this.vipName = "";
        this.vipClassId = "";
        this.vipClassName = "";
        this.vipChristianName = "";
        this.vipDisc = BigDecimal.ZERO;
        this.vipDiscAmt = BigDecimal.ZERO;

        this.taxFlg = "";
        this.taxId = "";
        this.taxRate = BigDecimal.ZERO;

        this.currId = "";
        // currRate starts at zero, not one, so any amount multiplied by it before a real rate is
        // loaded comes out as zero.
        this.currRate = BigDecimal.ZERO;

        this.totalStkQty = BigDecimal.ZERO;
        this.beforeDisc = BigDecimal.ZERO;
        this.totalDisc = BigDecimal.ZERO;
        this.totalNet = BigDecimal.ZERO;
        this.totalTax = BigDecimal.ZERO;
        this.grandTotal = BigDecimal.ZERO;
        this.lumpsuDisc = BigDecimal.ZERO;
        this.totalHeadAmt = BigDecimal.ZERO;
        this.totalPtsAmt = BigDecimal.ZERO;
        this.totalDepositPtsAmt = BigDecimal.ZERO;
        this.receivable = BigDecimal.ZERO;
        this.receive = BigDecimal.ZERO;
        this.change = BigDecimal.ZERO;
        this.payMoney = BigDecimal.ZERO;
        this.payVoucher = BigDecimal.ZERO;
        this.mustPay = BigDecimal.ZERO;
        this.totalDeposit = BigDecimal.ZERO;
        this.depositGrandTotal = BigDecimal.ZERO;
        this.totalPts = BigDecimal.ZERO;
        this.totalDepositPts = BigDecimal.ZERO;
        this.totalConsumePts = BigDecimal.ZERO;
        this.cumPts = BigDecimal.ZERO;
        this.remark = "";
        this.pmId = "";
        this.refPmId = "";
        this.camDate = new Date();
        // statusFlg starts as "B" for every new or reset transaction.
        this.statusFlg = "B";
        this.traceRecKey = "";

        this.taxRefNo = "";

        this.inputDeposit = "N";

        this.membershipWizard = "N";

        // vipPointCoef is the only amount here set to ONE rather than zero, so points multiplied
        // by it stay unchanged until a member's coefficient is loaded.
        this.vipPointCoef = BigDecimal.ONE;

        this.vipDisc = BigDecimal.ZERO;
        this.returnId = "";

        this.timeslotId = "";
        this.dlyDate = null;

        this.RoundAmt = BigDecimal.ZERO;
        this.totalTaxCollection = BigDecimal.ZERO;
    }

    /**
     * Returns null without reading any field. The same holds for every getter below, and each
     * setter below ignores its argument.
     */
    public String getCustId() {
        return null;
    }

    public void setCustId(String custId) {
    }

    public String getSuppId() {
        return null;
    }

    public void setSuppId(String suppId) {
    }

    public String getStoreId() {
        return null;
    }

    public void setStoreId(String storeId) {
    }

    public String getStoreId1() {
        return null;
    }

    public void setStoreId1(String storeId1) {
    }

    /**
     * Returns null even though a currId field exists, so code that needs the value set on this
     * object must read the field directly.
     */
    public String getCurrId() {
        return null;
    }

    public void setCurrId(String currId) {
    }



    /**
     * Returns null as a String. The Date value sits in the public docDate field, which this
     * accessor does not read, and setDocDate neither parses nor stores its argument.
     */
    public String getDocDate() {
        return null;
    }

    public void setDocDate(String docDate) {
    }




}
