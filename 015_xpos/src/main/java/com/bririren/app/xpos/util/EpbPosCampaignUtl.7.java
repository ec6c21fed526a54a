package com.bririren.app.xpos.util;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EpbPosCampaignUtl {
    private final static BigDecimal ZERO = BigDecimal.ZERO;

	// Price rule types (PDT_FLG) of a campaign item price
	private final static Character TOTAL_AMT = 'A';
	private final static Character SPECIAL_PRICE = 'B';
	private final static Character DISCOUNT_PERCENTAGE = 'C';
	private final static Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
	private final static Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';

	/**
	 * Applies the item price rules of a campaign to the POS lines that have no campaign yet.
	 */
	private static Boolean calPoscam8(BigDecimal camRecKey, BigDecimal itemRecKey,
									  String mcId, String subMcId, String subMcRemark, String headFlg, String ptsFlg,
									  String vipDiscFlg, String appCode, String camLocId, String camDocId,
									  boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion)
	{
		try
		{	
			BigDecimal netPrice = ZERO;
			int listSize = EpbPosGlobal.epbPoslogic.epbPosLineList.size();
			int i = 0;
			List<PosMcItemPrice> itemPrices = new ArrayList<>();										
			// Rules come in QTY1-descending order, so for a line that qualifies for several rules
			// the larger quantity tiers are tried first.
			List<Object> entities = LocalPersistence.getResultList(PosMcItemPrice.class, "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC", new Object[]{itemRecKey});
			// A campaign with no item price rules counts as applied successfully.
			if(entities==null || entities.isEmpty()) {		//No item price rules 
				return true;
			}
			for(Object entity : entities) itemPrices.add((PosMcItemPrice)entity);
			
			for (i = 0; i < listSize; i++) {
				EpbPosGlobal.epbPoslogic.getPosLine(i);
				// Only lines with no campaign yet and disc type "N" are eligible; lines already
				// bound to a PB campaign are skipped when the sale-PB setting is "Y".
				if((EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId==null || "".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId))
						&& 	"N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType)
						&& !("Y".equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingSalepbmc)
								&& EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId!=null && !"".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId))) {
					for(PosMcItemPrice posMcItemPrice : itemPrices) {
						// Every non-empty filter on the rule (stock, categories 1-8, brand, group)
						// must match the line; an empty or null filter matches anything, and any
						// mismatch skips the rule.
						if ((posMcItemPrice.getStkId()!=null && !"".equals(posMcItemPrice.getStkId())
								&& 	!posMcItemPrice.getStkId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId))
								||
								(posMcItemPrice.getCat1Id()!=null && !"".equals(posMcItemPrice.getCat1Id())
										&& 	!posMcItemPrice.getCat1Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id))
								||
								(posMcItemPrice.getCat2Id()!=null && !"".equals(posMcItemPrice.getCat2Id())
										&& 	!posMcItemPrice.getCat2Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id))
								||
								(posMcItemPrice.getCat3Id()!=null && !"".equals(posMcItemPrice.getCat3Id())
										&& 	!posMcItemPrice.getCat3Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id))
								||
								(posMcItemPrice.getCat4Id()!=null && !"".equals(posMcItemPrice.getCat4Id())
										&& 	!posMcItemPrice.getCat4Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id))
								||
								(posMcItemPrice.getCat5Id()!=null && !"".equals(posMcItemPrice.getCat5Id())
										&& 	!posMcItemPrice.getCat5Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id))
								||
								(posMcItemPrice.getCat6Id()!=null && !"".equals(posMcItemPrice.getCat6Id())
										&& 	!posMcItemPrice.getCat6Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id))
								||
								(posMcItemPrice.getCat7Id()!=null && !"".equals(posMcItemPrice.getCat7Id())
										&& 	!posMcItemPrice.getCat7Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id))
								||
								(posMcItemPrice.getCat8Id()!=null && !"".equals(posMcItemPrice.getCat8Id())
										&& 	!posMcItemPrice.getCat8Id().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))
								||
								(posMcItemPrice.getBrandId()!=null && !"".equals(posMcItemPrice.getBrandId())
										&& 	!posMcItemPrice.getBrandId().equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId))
								||
								(posMcItemPrice.getMcgrpId()!=null && !"".equals(posMcItemPrice.getMcgrpId())
										&& !EpbPosLogicEx.checkMcGroup(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, posMcItemPrice.getMcgrpId(),
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.brandId,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat1Id,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat2Id,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat3Id,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat4Id,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat5Id,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat6Id,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat7Id,
											EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.cat8Id))) {
							continue;
						}
						// A rule is applied as a flat rule (B/C/D/E) only when the line quantity
						// lies within its inclusive QTY1..QTY2 range (a null bound is open); every
						// other rule, and every 'A' rule, falls into this branch and then moves on
						// to the next rule.
						if((posMcItemPrice.getQty1()!=null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(posMcItemPrice.getQty1())<0)
								|| (posMcItemPrice.getQty2()!=null && EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.compareTo(posMcItemPrice.getQty2())>0)
								|| (!SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg())
								&& !DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg()) && !DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg()))) {
							// A total-amount rule applies only when QTY1 equals QTY2, is positive
							// and does not exceed the line quantity; e.g. QTY1=QTY2=3 at net 100
							// on a line of 5 prices 3 units at 100 in total and splits off the
							// other 2.
							if(posMcItemPrice.getQty1()!=null && posMcItemPrice.getQty2()!=null && posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2())==0
									&& posMcItemPrice.getQty1().compareTo(ZERO)>0
									&& posMcItemPrice.getQty1().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)<=0 
									&& TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
								
								netPrice = posMcItemPrice.getNetPrice();
								// An exact quantity match prices the whole line at the rule's
								// total, so no split is needed.
								if (posMcItemPrice.getQty1().compareTo(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty)==0) {
									// NET_PRICE here holds the total for QTY1 units, not a unit
									// price; the unit net price is derived back from the line
									// total.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(netPrice);
									EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
									EpbPosLogicEx.setDisc();
									
									// The head flag and VIP flag are only overwritten while they
									// are still "Y", so an earlier "N" is kept.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
									// "V" takes precedence when both the VIP and the general
									// maximum-promotion options are set.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V"
											: enjoyMaxPromotion ? "P" : null;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
									
								}else {
									netPrice = posMcItemPrice.getNetPrice();

									EpbPosLine epbPosLineTemp = new EpbPosLine();
									// This holds the same line object, not a copy, so it still
									// refers to the original line after the new line becomes
									// current.
									epbPosLineTemp = EpbPosGlobal.epbPoslogic.epbPosLine;
									
									// The new line is inserted at i+1, so the loop bound grows to
									// keep the last original line in range; the split remainder is
									// then visited on the next pass and can match a rule of its
									// own.
									listSize++;
									
									// Split the remaining quantity into a new line after the current one
									EpbPosGlobal.epbPoslogic.addPosLine();
									EpbPosGlobal.epbPoslogic.insertPosLineToList(i+1);
									EpbPosGlobal.epbPoslogic.getPosLine(i+1);
									
									// The new line starts as a full copy of the original,
									// including its quantity, before the promoted units are taken
									// off.
									EpbPosLogicEx.copyPosLineStruct(epbPosLineTemp.structEpbPosLine, EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine);
									
									// The remainder keeps its original pricing; e.g. 5 units with
									// QTY1=3 leave 2 here, and its totals are recomputed from that
									// quantity.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty.subtract(posMcItemPrice.getQty1());
									
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;
									EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotal();
									EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
									
									// The original line must be made current again before it is
									// cut down to QTY1, since all later writes go to the current
									// line.
									EpbPosGlobal.epbPoslogic.getPosLine(i);
									
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.stkQty = posMcItemPrice.getQty1();
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.lineTotalAftDisc = EpbPosLogicEx.getRoundLineTotalAftDisc(netPrice);
									EpbPosLogicEx.setNetPriceByLineTotalAftDisc();
									EpbPosLogicEx.setDisc();
									
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V"
											: enjoyMaxPromotion ? "P" : null;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
									// Only the promoted part drops the deposit, so any deposit
									// stays on the remainder copied above.
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.depositRef = "";
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.deposit=BigDecimal.ZERO;
									EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.isForceCalculateVipOrHead = true;		
									
								}
							}
							// Lines that do not qualify for a rule fall through to the next rule
							// in QTY1-descending order.
							continue;
						}
						netPrice = posMcItemPrice.getNetPrice();
						
						// The rule's net price value means a fixed unit price for 'B', a
						// percentage for 'C', and an amount taken off the current net price ('D')
						// or off the list price ('E').
						if (SPECIAL_PRICE.equals(posMcItemPrice.getPdtFlg()))
						{
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = netPrice;
							EpbPosLogicEx.setDisc();
							EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
						}else if (DISCOUNT_PERCENTAGE.equals(posMcItemPrice.getPdtFlg()))
						{
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discNum = netPrice;
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discChr = netPrice + "%";
							EpbPosLogicEx.setNetPriceByDiscPercentage();
							
							EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
						}else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(posMcItemPrice.getPdtFlg()))
						{
							// 'D' subtracts from the current net price, so it stacks on a price
							// already changed by an earlier rule for this line.
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice.subtract(netPrice);
							EpbPosLogicEx.setDisc();
							EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
						}else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(posMcItemPrice.getPdtFlg()))
						{
							EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.listPrice.subtract(netPrice);
							EpbPosLogicEx.setDisc();
							EpbPosGlobal.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
						}
						
						// Once a flat rule has been applied, the line is stamped with this
						// campaign, yet the remaining rules are still checked against it.
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg) ? headFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.headFlg;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = ptsFlg;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.mcId = mcId;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = subMcId;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = subMcRemark;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = appCode;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = camLocId;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = camDocId;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = camRecKey;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.pbcamType = enjoyMaxVipPromotion?"V"
								: enjoyMaxPromotion ? "P" : null;
						EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = "Y".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg) ? vipDiscFlg : EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg;
						
					}
					
				}
				
			}

			return true;
		}catch(Throwable th) {
			throw th;
		}
	}

}
