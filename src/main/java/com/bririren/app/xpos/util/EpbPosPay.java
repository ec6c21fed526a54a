/*
 * Wraps one payment line in a structPosPay inner record. Its public fields hold the payment
 * method, currency and rate, amounts received and paid, change, rounding, card-number flags and
 * reference data. The constructor calls epbPosPayInit, which builds a fresh record with default
 * values. Callers then read and write its fields directly through the structPosPay field.
 */
package com.bririren.app.xpos.util;

import java.math.BigDecimal;

public class EpbPosPay {

    /**
     * structPosPay is a non-static inner class, so each instance belongs to an enclosing EpbPosPay
     * and cannot be created without one.
     */
    public class structPosPay {

        public int lineNo;
        public String pmId;
        public String name;
        public String payCurrId;
        public BigDecimal payCurrRate;
        public BigDecimal payCurrMoney;
        public BigDecimal payReceive;
        public BigDecimal payChange;
        public BigDecimal payMoney;
        public String changeFlg;
        public String refFlg;
        public String payRef;
        public String ptsFlg;
        public String voucherFlg;
        public String defaultFlg;
        public String roundingFlg;
        public String refType;
        public String cardNo1Flg;
        public String cardNo2Flg;
        public String cardNo3Flg;
        public String cardNo4Flg;
        public String cashBoxFlg;
        /**
         * roundingType is a primitive int, so it holds 0 rather than null before any assignment.
         */
        public int roundingType;
        public BigDecimal roundAmt;
        public String excessFlg;
        public String subPmId;
        public String surchargeFlg;
        public String oldTraceNumber;
        public String oriDocId;
        public BigDecimal vipPtsUesd;
    }
    /**
     * The field shares its name with the inner class; Java reads structPosPay as the field in
     * expressions and as the type after new or in declarations.
     */
    public structPosPay structPosPay;
    private final static String EMPTY = "";

    public EpbPosPay() {
        epbPosPayInit();
    }

    /**
     * Replaces the record with a new one instead of clearing it, so any reference to the old
     * record held elsewhere keeps its old values.
     */
    public void epbPosPayInit() {
        structPosPay = new structPosPay();
        structPosPay.lineNo = 0;
        structPosPay.pmId = EMPTY;
        structPosPay.name = EMPTY;
        structPosPay.payCurrId = EMPTY;
        structPosPay.payCurrRate = BigDecimal.ZERO;
        structPosPay.payCurrMoney = BigDecimal.ZERO;
        structPosPay.payReceive = BigDecimal.ZERO;
        structPosPay.payChange = BigDecimal.ZERO;
        structPosPay.payMoney = BigDecimal.ZERO;
        structPosPay.payRef = EMPTY;
        structPosPay.changeFlg = "N";
        structPosPay.defaultFlg = "N";
        structPosPay.changeFlg = "Y";
        structPosPay.refFlg = "N";
        structPosPay.ptsFlg = "N";
        structPosPay.roundingFlg = "Y";        
        structPosPay.voucherFlg = "N";
        structPosPay.refType = "A";
        structPosPay.cardNo1Flg = "Y";
        structPosPay.cardNo2Flg = "Y";
        structPosPay.cardNo3Flg = "Y";
        structPosPay.cardNo4Flg = "Y";
        structPosPay.cashBoxFlg = "N";
        structPosPay.roundingType = 0;
        structPosPay.roundAmt = BigDecimal.ZERO;  
        structPosPay.excessFlg = "N";
        structPosPay.subPmId = "";   
    	structPosPay.surchargeFlg = "N"; 
    	structPosPay.oldTraceNumber = ""; 
    	structPosPay.oriDocId = ""; 
    	structPosPay.vipPtsUesd = BigDecimal.ZERO;        
    }
}
