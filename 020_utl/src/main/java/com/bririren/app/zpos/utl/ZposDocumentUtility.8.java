package com.bririren.app.zpos.utl;

import java.math.BigDecimal;
import java.util.Date;

public class ZposDocumentUtility {
	
	private static final BigDecimal ZERO = BigDecimal.ZERO;

	
	
	/**
	 * Recomputes every header total of the current document from zposlineList and writes them into
	 * the zposmas fields. Lines are changed too: each is recalculated, and one line absorbs the
	 * rounding remainder. Static synchronized, so only one call runs at a time across the class.
	 * Returns false only when there are no lines, with every header total left at zero. When
	 * calPoint is false, points are not recalculated, though original points can still be carried
	 * over on returns.
	 */
	public static synchronized boolean calDocumentMasTotal(boolean calPoint){
    	boolean ret   = false;
    	int     index = 0;

		//totalStkQty:totalPts beforeDisc totalHeadDisc totalTax totalNet receivable grandTotal receive mustPay payMoney payVoucher change totalPtsAmt
		ZposGlobal.zposlogic.zposmas.totalStkQty = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.beforeDisc = BigDecimal.ZERO;		// Must be total original
		ZposGlobal.zposlogic.zposmas.totalDisc = BigDecimal.ZERO;		// totalDisc which consist of item discount and total discount
		ZposGlobal.zposlogic.zposmas.totalNet = BigDecimal.ZERO;		// Indicator =  grandTotal - Tax.
		ZposGlobal.zposlogic.zposmas.totalTax = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.totalHeadDisc= BigDecimal.ZERO;	//head discount amount
		ZposGlobal.zposlogic.zposmas.totalHeadAmt= BigDecimal.ZERO;		//head amount
		ZposGlobal.zposlogic.zposmas.receivable = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.grandTotal = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.receive = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.mustPay = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.payMoney = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.payVoucher = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.change = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.totalConsumePts = BigDecimal.ZERO;
		ZposGlobal.zposlogic.zposmas.totalPts = BigDecimal.ZERO;		//total point
		ZposGlobal.zposlogic.zposmas.totalPtsAmt = BigDecimal.ZERO;		//total timing point amount
		BigDecimal totalFixedCamPts = BigDecimal.ZERO;       // Sum of the positive fixed campaign points of the lines.
		int listSize = ZposGlobal.zposlogic.zposlineList.size();
		// All header totals are already zeroed here, so an empty document keeps zero totals and
		// returns false.
		if(listSize <= 0) return ret;
		
		for(index = 0; index < listSize; index++){
			//Get update line amount.
			ZposGlobal.zposlogic.getZposline(index);
			// Each line is recalculated before any sum reads it, so every later loop sees fresh
			// line amounts.
			ZposGlobal.zposlogic.zposline.calDocumentLine();
			//Consider only sale and return line item and head additional amounts.
			if("S".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
					|| "N".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
				// Quantity counts only for S or N lines with a non-null, non-empty stkId. Other
				// lines still add to beforeDisc and totalHeadAmt below.
				if(ZposGlobal.zposlogic.zposline.structZposline.stkId != null){
					if(!"".equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)){
						ZposGlobal.zposlogic.zposmas.totalStkQty = ZposGlobal.zposlogic.zposmas.totalStkQty.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
					}
				}
			}
			ZposGlobal.zposlogic.zposmas.beforeDisc = ZposGlobal.zposlogic.zposmas.beforeDisc.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotal);
			ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposGlobal.zposlogic.zposmas.totalHeadAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineHeadAmt);
			//Calculate the total total consume point.
			if("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
				&& !"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRedeemEnableEVoucher)) {
					// For X lines the quantity adds to consumed points, unless
					// appSettingRedeemEnableEVoucher is Y.
					ZposGlobal.zposlogic.zposmas.totalConsumePts = ZposGlobal.zposlogic.zposmas.totalConsumePts.add(ZposGlobal.zposlogic.zposline.structZposline.stkQty);
			}

			// Only positive fixed campaign points count, scaled by quantity. For example, 5 points
			// with qty 2 adds 10. Zero or negative values are ignored.
			if(BigDecimal.ZERO.compareTo(ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts) < 0){
        		totalFixedCamPts =totalFixedCamPts.add(ZposGlobal.zposlogic.zposline.structZposline.lineFixedCamPts.multiply(ZposGlobal.zposlogic.zposline.structZposline.stkQty));
        	}
		}  
		
		// -----------------------------------
        // Get VIP point multiply ratio
		// Get default point type
		// -----------------------------------
		Character calVipBirthdayPtsType = ZposCommonUtility.getCalVipBirthdayPtsType(ZposGlobal.zposlogic.zposmas.vipID);
		BigDecimal birthdayMultiplyRatio =BigDecimal.ONE;
		BigDecimal birthdayPlusRatio = BigDecimal.ONE;
		BigDecimal  birthdayRatio = BigDecimal.ONE;
		boolean  isBirthdayPlusRatio = false;
		
		  if(calPoint){
				birthdayMultiplyRatio = ZposCommonUtility.getDateMultiplyRatio();
				birthdayPlusRatio = ZposCommonUtility.getBirthdayPlusRatio(ZposGlobal.zposlogic.zposmas.vipID);
				//1、check hasMultiplyRatio/hasPlusRatio Mutually exclusive
				if(birthdayMultiplyRatio == null || birthdayMultiplyRatio.compareTo(BigDecimal.ONE) == 0){
					birthdayRatio = birthdayPlusRatio;
					isBirthdayPlusRatio =true;
				}else{
					birthdayRatio = birthdayMultiplyRatio;
					isBirthdayPlusRatio =false;
				}
		
				// ---------------
				// Double point.
				// ---------------
				ZposCommonUtility.getBundleSalesPoint();
		
				// -----------------------------------
				// Get document total qty, then get timing point amount.
				// -----------------------------------
				ZposCommonUtility.refreshTotalPtsAmtByDoublepoints(
						calVipBirthdayPtsType,
						isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio):ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio));
		  }
		
		//Calculate tax by rate and transType
		//Formula A = B/(1 + rate/100)
		BigDecimal taxDivisor = ZposConstants.ONE.add(ZposGlobal.zposlogic.zposSetting.taxRate.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
		// Line-based tax: header net and tax come only from A or E lines, but grandTotal sums net
		// plus tax of every line.
		if(ZposGlobal.zposlogic.zposSetting.appSettingTaxByLine != null && "B".equals(ZposGlobal.zposlogic.zposSetting.appSettingTaxByLine)){
			for(index = 0; index < listSize; index++){
				//Get update line amount.
				ZposGlobal.zposlogic.getZposline(index);
				if("A".equals(ZposGlobal.zposlogic.zposline.structZposline.transType) || "E".equals(ZposGlobal.zposlogic.zposline.structZposline.transType)) {
					ZposGlobal.zposlogic.zposmas.totalNet = ZposGlobal.zposlogic.zposmas.totalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
					ZposGlobal.zposlogic.zposmas.totalTax = ZposGlobal.zposlogic.zposmas.totalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
				}
				ZposGlobal.zposlogic.zposmas.grandTotal = ZposGlobal.zposlogic.zposmas.grandTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax));
			}
			ZposGlobal.zposlogic.zposmas.totalTax = ZposArith.getSHWRMasAmount(ZposGlobal.zposlogic.zposmas.totalTax);
			ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.getRoundMasAmount(ZposGlobal.zposlogic.zposmas.grandTotal);
			// Net is derived from the rounded totals, so net + tax always equals grandTotal at
			// header level.
			ZposGlobal.zposlogic.zposmas.totalNet = ZposGlobal.zposlogic.zposmas.grandTotal.subtract(ZposGlobal.zposlogic.zposmas.totalTax);
			BigDecimal totalNet = BigDecimal.ZERO;
			BigDecimal totalTax = BigDecimal.ZERO;
			int maxNetIdx = 0;
			int maxNetIdxWithTax = -1;
			BigDecimal maxNet = BigDecimal.ZERO;
			BigDecimal maxNetWithTax = BigDecimal.ZERO;
			
			for(index = 0; index < listSize; index++){
				ZposGlobal.zposlogic.getZposline(index);
				totalNet = totalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
				totalTax = totalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
				
				// The line with the largest absolute net is tracked, so returns with negative nets
				// compete too. Ties keep the earlier line, and index 0 is the fallback.
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.abs().compareTo(maxNet.abs()) > 0){
					maxNetIdx = index;
					maxNet = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
				}
				
				// A taxed line with the largest absolute net is preferred as the target. It is
				// used whenever any line has taxRate above zero.
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.abs().compareTo(maxNetWithTax.abs()) > 0 && ZposGlobal.zposlogic.zposline.structZposline.taxRate.compareTo(ZERO) > 0){
					maxNetIdxWithTax = index;
					maxNetWithTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
				}
			}
			//Get Line which has MAX amount to adjust the diff.
			ZposGlobal.zposlogic.getZposline(maxNetIdxWithTax > -1 ? maxNetIdxWithTax: maxNetIdx);
			
			//Adjust the line so that the line totals match the header totals.
			ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposmas.totalNet.subtract(totalNet));
			// If the chosen line has no tax, the tax remainder goes to the first line with
			// non-zero tax. If there is no such line, it is not applied anywhere.
			if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(BigDecimal.ZERO) == 0){
				for(index = 0; index < listSize; index++){
					ZposGlobal.zposlogic.getZposline(index);
					if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(BigDecimal.ZERO) != 0){
						ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(ZposGlobal.zposlogic.zposmas.totalTax.subtract(totalTax));
						break;
					}
				}
			}else{
				ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(ZposGlobal.zposlogic.zposmas.totalTax.subtract(totalTax));
			}
			
		}else{
			for(index = 0; index < listSize; index++){
				//Get update line amount.
				ZposGlobal.zposlogic.getZposline(index);
				ZposGlobal.zposlogic.zposmas.grandTotal = ZposGlobal.zposlogic.zposmas.grandTotal.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
			}
			// grandTotal is the sum of the line amounts after discount, rounded at header level
			// before tax is taken from it.
			ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.getRoundMasAmount(ZposGlobal.zposlogic.zposmas.grandTotal);
			
			BigDecimal tempGrandTotal = ZposGlobal.zposlogic.zposmas.grandTotal;
			
			//Re-calculate tax amount if tax exist.
			if("Y".equals(ZposGlobal.zposlogic.zposSetting.taxFlg)){
				// With taxFlg Y the amounts include tax: tax = G - G/divisor. For G 100 at 7, tax
				// is about 6.54 and net 93.46.
				ZposGlobal.zposlogic.zposmas.totalTax = tempGrandTotal.subtract(tempGrandTotal.divide(taxDivisor, 10, BigDecimal.ROUND_HALF_UP));
			}else{
				// Otherwise tax is added on top: tax = G × rate / 100. For G 100 at 7, tax is 7.
				ZposGlobal.zposlogic.zposmas.totalTax = tempGrandTotal.multiply(ZposGlobal.zposlogic.zposSetting.taxRate).divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP);
			}
			ZposGlobal.zposlogic.zposmas.totalTax = ZposArith.getSHWRMasTaxAmount(ZposGlobal.zposlogic.zposmas.totalTax);
		
			/**Calculate total net: if tax do total grand minus tax
			 * If don't have tax do total grand plus tax */ 
			
			if("Y".equals(ZposGlobal.zposlogic.zposSetting.taxFlg)){
				ZposGlobal.zposlogic.zposmas.totalNet = tempGrandTotal.subtract(ZposGlobal.zposlogic.zposmas.totalTax);
			}else{
				//round and set grandTotal
				ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.getRoundMasAmount(ZposGlobal.zposlogic.zposmas.grandTotal.multiply(ZposGlobal.zposlogic.zposSetting.taxRate.divide(ZposConstants.HUNDRED, 10, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE)));
				ZposGlobal.zposlogic.zposmas.totalNet = ZposGlobal.zposlogic.zposmas.grandTotal.subtract(ZposGlobal.zposlogic.zposmas.totalTax);
			}
			BigDecimal totalNet = BigDecimal.ZERO;
			BigDecimal totalTax = BigDecimal.ZERO;
			int maxNetIdx = 0;
			int maxNetIdxWithTax = -1;
			BigDecimal maxNet = BigDecimal.ZERO;
			BigDecimal maxNetWithTax = BigDecimal.ZERO;
			
			for(index = 0; index < listSize; index++){
				ZposGlobal.zposlogic.getZposline(index);
				totalNet = totalNet.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet);
				totalTax = totalTax.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax);
				
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.abs().compareTo(maxNet.abs()) > 0){
					maxNetIdx = index;
					maxNet = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
				}
				
				// Same target choice as in the line-tax branch: a taxed line with the largest
				// absolute net, else the largest absolute net.
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.abs().compareTo(maxNetWithTax.abs()) > 0 && ZposGlobal.zposlogic.zposline.structZposline.taxRate.compareTo(ZERO) > 0){
					maxNetIdxWithTax = index;
					maxNetWithTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet;
				}
			}
			//Get Line which has MAX amount to adjust the diff.
			ZposGlobal.zposlogic.getZposline(maxNetIdxWithTax > -1 ? maxNetIdxWithTax: maxNetIdx);
			
			ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet = ZposGlobal.zposlogic.zposline.structZposline.lineTotalNet.add(ZposGlobal.zposlogic.zposmas.totalNet.subtract(totalNet));
			
			BigDecimal tempTax = ZposGlobal.zposlogic.zposmas.totalTax.subtract(totalTax);
			// A zero tax remainder needs no line adjustment.
			if(ZERO.compareTo(tempTax) != 0){
				boolean isSet = false;
				// A chosen line with zero tax hands the remainder to the first line with non-zero
				// tax.
				if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(BigDecimal.ZERO) == 0){
					for(index = 0; index < listSize; index++){
						ZposGlobal.zposlogic.getZposline(index);
						if(ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.compareTo(BigDecimal.ZERO) != 0){
							ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(tempTax);
							isSet = true;
							break;
						}
					}
				}else{
					ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(tempTax);
					isSet = true;
				}
				// No line had tax. After the search loop, the current line is the last one
				// fetched, so the remainder lands on the last line.
				if(!isSet) ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax = ZposGlobal.zposlogic.zposline.structZposline.lineTotalTax.add(tempTax);
			}
		}
		
		// Header rounding to headPoint decimals: 1 rounds up, 2 uses roundFive, 3 rounds down, any
		// other value rounds normally. totalPtsAmt is rounded here, before points are derived from
		// it below.
		switch(ZposGlobal.zposlogic.zposSetting.headRoundType){
			case 1: ZposGlobal.zposlogic.zposmas.beforeDisc = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.beforeDisc, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.totalHeadAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.totalPtsAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.grandTotal, ZposGlobal.zposlogic.zposSetting.headPoint);
					break;
			case 2: ZposGlobal.zposlogic.zposmas.beforeDisc = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.beforeDisc, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.totalHeadAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.totalPtsAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.grandTotal, ZposGlobal.zposlogic.zposSetting.headPoint);
					break;
			case 3: ZposGlobal.zposlogic.zposmas.beforeDisc = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.beforeDisc, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalHeadAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalPtsAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.grandTotal, ZposGlobal.zposlogic.zposSetting.headPoint);
					break;
			default:ZposGlobal.zposlogic.zposmas.beforeDisc = ZposArith.round(ZposGlobal.zposlogic.zposmas.beforeDisc, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalHeadAmt = ZposArith.round(ZposGlobal.zposlogic.zposmas.totalHeadAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.totalPtsAmt = ZposArith.round(ZposGlobal.zposlogic.zposmas.totalPtsAmt, ZposGlobal.zposlogic.zposSetting.headPoint);
					ZposGlobal.zposlogic.zposmas.grandTotal = ZposArith.round(ZposGlobal.zposlogic.zposmas.grandTotal, ZposGlobal.zposlogic.zposSetting.headPoint);
					break;
		}
		//QTY Rounding
		switch(ZposGlobal.zposlogic.zposSetting.qtyRoundType){
			case 1: ZposGlobal.zposlogic.zposmas.totalStkQty = ZposArith.roundUp(ZposGlobal.zposlogic.zposmas.totalStkQty, ZposGlobal.zposlogic.zposSetting.qtyPoint);
					break;
			case 2: ZposGlobal.zposlogic.zposmas.totalStkQty = ZposArith.roundFive(ZposGlobal.zposlogic.zposmas.totalStkQty, ZposGlobal.zposlogic.zposSetting.qtyPoint);
					break;
			case 3: ZposGlobal.zposlogic.zposmas.totalStkQty = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalStkQty, ZposGlobal.zposlogic.zposSetting.qtyPoint);
					break;
			default:ZposGlobal.zposlogic.zposmas.totalStkQty = ZposArith.round(ZposGlobal.zposlogic.zposmas.totalStkQty, ZposGlobal.zposlogic.zposSetting.qtyPoint);
					break;
		}
		//Calculate the discount =  don't process the total amount " before discount" minus "after discount"
		if("Y".equals(ZposGlobal.zposlogic.zposSetting.taxFlg)){
			// With taxFlg Y the discount is measured against grandTotal; otherwise it is measured
			// against net, because grandTotal then includes added tax.
			ZposGlobal.zposlogic.zposmas.totalDisc = ZposGlobal.zposlogic.zposmas.beforeDisc.subtract(ZposGlobal.zposlogic.zposmas.grandTotal);
		}else{
			ZposGlobal.zposlogic.zposmas.totalDisc = ZposGlobal.zposlogic.zposmas.beforeDisc.subtract(ZposGlobal.zposlogic.zposmas.totalNet);
		}
		
		//Grand total to receivable value.
		ZposGlobal.zposlogic.zposmas.receivable = ZposGlobal.zposlogic.zposmas.grandTotal;
		// Receivable is always rounded down to headPoint, even after the header rounding above. So
		// it can be below grandTotal.
		ZposGlobal.zposlogic.zposmas.receivable = ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.receivable, ZposGlobal.zposlogic.zposSetting.headPoint);

		//customer exist and  no need to calculate the points for E transType, except original point > 0 and the return delete record.
		if((ZposGlobal.zposlogic.zposmas.vipID == null || "".equals(ZposGlobal.zposlogic.zposmas.vipID)) 
				|| (("E".equals(ZposGlobal.zposlogic.zposmas.transType) && BigDecimal.ZERO.compareTo(ZposGlobal.zposlogic.zposmas.oriTotalPts == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.oriTotalPts) == 0) && (ZposGlobal.zposlogic.zposmas.refDocId != null && ZposGlobal.zposlogic.zposmas.refDocId.length() != 0))){
			ZposGlobal.zposlogic.zposmas.totalPts = BigDecimal.ZERO;
		}else if("E".equals(ZposGlobal.zposlogic.zposmas.transType) && "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetPayChangeMoney) 
					&& "N".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetdelete) && "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingRetCont)
					&& (ZposGlobal.zposlogic.zposmas.refDocId != null && ZposGlobal.zposlogic.zposmas.refDocId.length() != 0)){
			ZposGlobal.zposlogic.zposmas.totalPts = ZposGlobal.zposlogic.zposmas.oriTotalPts == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.oriTotalPts;
		}
		//Return: keep the original points when the total net is unchanged.
		else if ("E".equals(ZposGlobal.zposlogic.zposmas.transType)) { 
			//total net equal oriTotalNet.
			if (ZposGlobal.zposlogic.zposmas.totalNet.compareTo(ZposGlobal.zposlogic.zposmas.oriTotalNet == null ? BigDecimal.ZERO :ZposGlobal.zposlogic.zposmas.oriTotalNet) == 0) {
				ZposGlobal.zposlogic.zposmas.totalPts = ZposGlobal.zposlogic.zposmas.oriTotalPts == null ? BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.oriTotalPts;
			}
			else if(calPoint){
				Date currDate = ZposCommonUtility.getDocDate();
				
				BigDecimal specialPtsCoef = BigDecimal.ONE;
				//Check whether to enable promotion points.
				if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)){
					//get specific timing point.
					BigDecimal ratio = ZposCommonUtility.getPointCoef(currDate,ZposGlobal.zposlogic.zposmas.totalPtsAmt, calVipBirthdayPtsType, isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio) :ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio) );
					
					//=======Birthday Points ========
					birthdayMultiplyRatio = new Character('C').equals(calVipBirthdayPtsType) ?(isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio) : ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio)) : BigDecimal.ONE;
					
					//Round points are same with head round, not check the document header round type.
					ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ?
							BigDecimal.ZERO:
							ZposArith.roundDown(ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalPtsAmt.divide(ZposGlobal.zposlogic.zposSetting.appSettingPointsCoefficient, 10, BigDecimal.ROUND_HALF_UP), 0)
																.multiply(birthdayMultiplyRatio)
																.multiply(ZposGlobal.zposlogic.zposmas.vipPointCoef)
																.multiply(specialPtsCoef)
																.multiply(ratio), 0); // check whether vip point is enable
			        // Fixed campaign points are added after flooring, so they are never scaled by
			        // the ratios.
			        ZposGlobal.zposlogic.zposmas.totalPts = ZposGlobal.zposlogic.zposmas.totalPts.add(totalFixedCamPts);
					// A vipPtsFlg of N zeroes the result, fixed campaign points included.
					ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ?
									   BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.totalPts;
					// A negative point result becomes zero.
					if(ZposGlobal.zposlogic.zposmas.totalPts.compareTo(BigDecimal.ZERO) == -1){//Convert minus point to zero.
						ZposGlobal.zposlogic.zposmas.totalPts = BigDecimal.ZERO;
					}
				}
			}
		}else if(calPoint){
				// Non-return documents: points are computed only when calPoint is true. Otherwise
				// totalPts stays at the zero set above.
				Date currDate = ZposCommonUtility.getDocDate();
				
				BigDecimal specialPtsCoef = BigDecimal.ONE;
				//Check whether to enable promotion points.
				if("Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)){
					//get specific timing point.
					BigDecimal ratio = ZposCommonUtility.getPointCoef(currDate,ZposGlobal.zposlogic.zposmas.totalPtsAmt, calVipBirthdayPtsType, isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio) :ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio) );
					
					//=======Birthday Points ========
					birthdayMultiplyRatio = new Character('C').equals(calVipBirthdayPtsType) ?(isBirthdayPlusRatio ? ZposGlobal.zposlogic.zposVip.vipPointCoef.add(birthdayPlusRatio) : ZposGlobal.zposlogic.zposVip.vipPointCoef.multiply(birthdayRatio)) : BigDecimal.ONE;
					
					//Round points are same with head round, not check the document header round type.
					ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ?
							BigDecimal.ZERO:
							ZposArith.roundDown(ZposArith.roundDown(ZposGlobal.zposlogic.zposmas.totalPtsAmt.divide(ZposGlobal.zposlogic.zposSetting.appSettingPointsCoefficient, 10, BigDecimal.ROUND_HALF_UP), 0)
																.multiply(birthdayMultiplyRatio)
																.multiply(ZposGlobal.zposlogic.zposmas.vipPointCoef)
																.multiply(specialPtsCoef)
																.multiply(ratio), 0); // check whether vip point is enable
			        ZposGlobal.zposlogic.zposmas.totalPts = ZposGlobal.zposlogic.zposmas.totalPts.add(totalFixedCamPts);
					ZposGlobal.zposlogic.zposmas.totalPts = "N".equals(ZposGlobal.zposlogic.zposSetting.vipPtsFlg) ?
									   BigDecimal.ZERO : ZposGlobal.zposlogic.zposmas.totalPts;
					// A negative point result becomes zero.
					if(ZposGlobal.zposlogic.zposmas.totalPts.compareTo(BigDecimal.ZERO) == -1){//Convert minus point to zero.
						ZposGlobal.zposlogic.zposmas.totalPts = BigDecimal.ZERO;
					} 
				}
		}
		
		//calculate must pay 
		ZposGlobal.zposlogic.zposmas.mustPay = ZposGlobal.zposlogic.zposmas.receivable;

		//Customer card prompt condition; no action is taken.
		if(ZposGlobal.zposlogic.zposmas.grandTotal.compareTo(ZposGlobal.zposlogic.zposSetting.appSettingQualifyPrompt) >= 0 
				&& "Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingEnablePtsFlg)
				&& !"E".equals(ZposGlobal.zposlogic.zposmas.transType)
				&& "N".equals(ZposGlobal.zposlogic.zposmas.membershipWizard)
				&& (ZposGlobal.zposlogic.zposmas.vipID ==null?"":ZposGlobal.zposlogic.zposmas.vipID).equals("")){
		}

		// Reached only with at least one line.
		return true;
    }

}
