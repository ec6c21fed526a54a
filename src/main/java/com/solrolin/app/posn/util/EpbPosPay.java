/*
 * Holds one payment record in an inner structPosPay object, reached through the public field of
 * the same name. The constructor calls epbPosPayInit, which builds a fresh record and gives every
 * one of its fields a default. Calling epbPosPayInit again swaps in a new record instead of
 * clearing the old one, so anyone holding the previous record still sees its values.
 */
package com.solrolin.app.posn.util;

import java.math.BigDecimal;

public class EpbPosPay {

	public structPosPay structPosPay;

	public EpbPosPay() {
		epbPosPayInit();
	}

	@SuppressWarnings("static-access")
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
                // This later assignment wins, so a fresh record ends with changeFlg "Y" rather
                // than the "N" set a few lines above.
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
		// roundingType is an int and starts at 0, while roundingFlg above starts as "Y".
		structPosPay.roundingType = 0;
		structPosPay.roundAmt = BigDecimal.ZERO;
                structPosPay.excessFlg = "N";
                structPosPay.subPmId = EMPTY;
                structPosPay.surchargeFlg = "N";
                structPosPay.oldTraceNumber = EMPTY;
                structPosPay.oriDocId = EMPTY;
                structPosPay.vipPtsUesd = BigDecimal.ZERO;
		structPosPay.ref1 = EMPTY;
		structPosPay.ref2 = EMPTY;
		structPosPay.ref3 = EMPTY;
                structPosPay.ref4 = EMPTY;
                structPosPay.remark = EMPTY;
                // Primitive boolean, so a new record reports false until a caller sets it.
                structPosPay.autoGen = false;
                structPosPay.svChargeId = EMPTY;
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing EpbPosPay. Code outside
	 * this class must create one through an EpbPosPay instance, for example outer.new
	 * structPosPay().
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
		public int roundingType;
                public BigDecimal roundAmt;
                public String excessFlg;
                public String subPmId;
                public String surchargeFlg;
                public String oldTraceNumber;
                public String oriDocId;
                /**
                 * A points amount stored as BigDecimal and reset to zero by epbPosPayInit.
                 */
                public BigDecimal vipPtsUesd;
                public String ref1;
		public String ref2;
		public String ref3;
                public String ref4;
                public String remark;
                public boolean autoGen;
                public String svChargeId;
    }

	/**
	 * Default for every text field of the record set in epbPosPayInit.
	 */
	private static final String EMPTY = "";
   
}
