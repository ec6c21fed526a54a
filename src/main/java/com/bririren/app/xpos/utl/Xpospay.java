/*
 * Holds one payment line of a transaction: the payment method id and name, currency and rate, the
 * amounts received, given as change and paid, rounding data, and Y/N flags that describe how that
 * method behaves. The constructor calls initXpospay, which builds a new StructXpospay with
 * defaults. Calling it again replaces the struct, so code that kept the old struct reference still
 * sees the old values.
 */
package com.bririren.app.xpos.utl;

import java.math.BigDecimal;
import java.util.Date;

public class Xpospay {

    public StructXpospay structXpospay;

    /**
     * A non-static inner class, so each StructXpospay belongs to an enclosing Xpospay.
     */
    public class StructXpospay {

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
        public int roundingType;
        public BigDecimal roundAmt;
        public String excessFlg;
        public String subPmId;
        public String surchargeFlg;
        public String ppcardFlg;
        public Date createDate;
        public String remark;
    }

    public Xpospay() {
        initXpospay();
    }

    /**
     * Defaults: amounts and rates zero, strings empty, lineNo and roundingType 0, createDate null,
     * and most flags "N"; roundingFlg and the four cardNo flags default to "Y" and refType to "A".
     */
    public void initXpospay() {
        structXpospay = new StructXpospay();
        structXpospay.lineNo = 0;
        structXpospay.pmId = "";
        structXpospay.name = "";
        structXpospay.payCurrId = "";
        structXpospay.payCurrRate = BigDecimal.ZERO;
        structXpospay.payCurrMoney = BigDecimal.ZERO;
        structXpospay.payReceive = BigDecimal.ZERO;
        structXpospay.payChange = BigDecimal.ZERO;
        structXpospay.payMoney = BigDecimal.ZERO;
        structXpospay.payRef = "";
        structXpospay.changeFlg = "N";
        structXpospay.defaultFlg = "N";
        structXpospay.refFlg = "N";
        structXpospay.ptsFlg = "N";
        structXpospay.roundingFlg = "Y";
        structXpospay.voucherFlg = "N";
        structXpospay.refType = "A";
        structXpospay.cardNo1Flg = "Y";
        structXpospay.cardNo2Flg = "Y";
        structXpospay.cardNo3Flg = "Y";
        structXpospay.cardNo4Flg = "Y";
        structXpospay.cashBoxFlg = "N";
        structXpospay.roundingType = 0;
        structXpospay.roundAmt = BigDecimal.ZERO;
        structXpospay.excessFlg = "N";
        structXpospay.subPmId = "";
        structXpospay.surchargeFlg = "N";
        structXpospay.ppcardFlg = "N";
        structXpospay.createDate = null;
    }
}
