/*
 * Holds the defaults of one payment line in a nested structPosPay record: method id, currency and
 * rate, amounts received, change and paid, reference and card flags, and rounding settings. The
 * constructor calls epbPosPayInit, which builds a new record and assigns a value to each of its
 * fields. Callers then read and change everything through the structPosPay field.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;

/**
 *
 * <p>
 * 储存付款方式大致内容.<BR/>
 * </p>
 */
public class EpbPosPay {

    /**
     * A non-static inner class, so an instance can only be created from an EpbPosPay, as
     * epbPosPayInit does. The field below has the same name as this type.
     */
    public class structPosPay {

        public int lineNo;								//LINE_NO
        public String pmId;								//PM_ID
        public String name;								//NAME
        public String payCurrId;						//PAY_CURR_ID
        public BigDecimal payCurrRate;					//PAY_CURR_RATE
        public BigDecimal payCurrMoney;					//PAY_CURR_MONEY
        public BigDecimal payReceive;					//PAY_RECEIVE
        public BigDecimal payChange;					//PAY_CHANGE
        public BigDecimal payMoney;						//PAY_MONEY
        public String changeFlg;						//CHANGE_FLG
        public String refFlg;						    //REF_FLG
        public String payRef;							//PAY_REF
        public String ptsFlg;						    //PTS_FLG
        public String voucherFlg;						//VOUCHER_FLG
        public String defaultFlg;						//DEFAULT_FLG
        public String roundingFlg;						//ROUNDING_FLG
        public String refType;							//REF_TYPE
        public String cardNo1Flg;						//CARD_NO1_FLG
        public String cardNo2Flg;						//CARD_NO2_FLG
        public String cardNo3Flg;						//CARD_NO3_FLG
        public String cardNo4Flg;						//CARD_NO4_FLG
        public String cashBoxFlg;						//CASH_BOX_FLG
        public int roundingType;
        public BigDecimal roundAmt;
        public String excessFlg;						//EXCESS_FLG
        public String subPmId;						//SUB_PM_ID
    }
    public structPosPay structPosPay;

    public EpbPosPay() {

        epbPosPayInit();
    }

    public void epbPosPayInit() {
        // Replaces the record instead of clearing it, so a caller still holding the old
        // structPosPay keeps its values and does not see the reset.
        structPosPay = new structPosPay();
        structPosPay.lineNo = 0;
        structPosPay.pmId = "";
        structPosPay.name = "";
        structPosPay.payCurrId = "";
        structPosPay.payCurrRate = BigDecimal.ZERO;
        structPosPay.payCurrMoney = BigDecimal.ZERO;
        structPosPay.payReceive = BigDecimal.ZERO;
        structPosPay.payChange = BigDecimal.ZERO;
        structPosPay.payMoney = BigDecimal.ZERO;
        structPosPay.payRef = "";

        // changeFlg is assigned twice and the later "Y" is the value that stays, so a new payment
        // line ends with changeFlg "Y".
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

    }
}
