package com.bririren.app.zpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.PosMcItemPrice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ZposCampaignUtility {
    
    private static final Log LOG = LogFactory.getLog(ZposCampaignUtility.class);
    private static final Character TOTAL_AMT = 'A';
    private static final Character SPECIAL_PRICE = 'B';
    private static final Character DISCOUNT_PERCENTAGE = 'C';
    private static final Character DISCOUNT_AMT_BASEON_NETPRICE = 'D';
    private static final Character DISCOUNT_AMT_BASEON_LISTPRICE = 'E';
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    /**
     * Applies the item price rules of one campaign to every eligible line in the global line list,
     * in place. Each line that matches a rule is stamped with the campaign identifiers and flags
     * passed in. The method returns true on every path that ends normally.
     */
    private static Boolean calPoscam8(BigDecimal camRecKey,
	    BigDecimal itemRecKey, String mcId, String subMcId,
	    String subMcRemark, String headFlg, String ptsFlg,
	    String vipDiscFlg,String appCode,String camLocId, String camDocId,
	    boolean enjoyMaxVipPromotion, boolean enjoyMaxPromotion) {
	try {
	    LOG.debug("calPoscam8:" + camRecKey + "," +
		    itemRecKey);
        BigDecimal netPrice = ZERO;
	    // The list size is captured here and only increased when a line is split, so lines added
	    // by splitting are visited by the loop.
	    int listSize = ZposGlobal.zposlogic.zposlineList.size();
	    int i = 0;
	    List<PosMcItemPrice> itemPrices
		    = new ArrayList<PosMcItemPrice>();

	    // Rules are ordered by QTY1 descending, so larger quantity tiers are tried first on each
	    // line. A later matching rule can still overwrite a line in the same pass, because mcId is
	    // only checked once before the rule loop.
	    List<Object> entities = LocalPersistence
		    .getResultList(PosMcItemPrice.class,
		    "SELECT * FROM POS_MC_ITEM_PRICE WHERE MAS_REC_KEY= ? AND PDT_FLG IN ('A', 'B', 'C', 'D', 'E') ORDER BY QTY1 DESC",
		    new Object[]{itemRecKey});
	    // A campaign with no item price rules is not an error; the lines are left untouched and
	    // the method reports success.
	    if (entities == null || entities.isEmpty()) {
		return true;
	    } else {
		for (Object entity : entities) {
		    itemPrices.add((PosMcItemPrice) entity);	
		}
	    }
	    for (i = 0; i < listSize; i++) {
			ZposGlobal.zposlogic.getZposline(i);
			// Only lines without a campaign (mcId null or empty) and with discType "N" are priced.
			// A line already tagged by an earlier campaign is never overwritten within this loop.
			if (!((ZposGlobal.zposlogic.zposline.structZposline.mcId != null && !"".equals(
				ZposGlobal.zposlogic.zposline.structZposline.mcId))
				|| !"N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType))) {
				for (PosMcItemPrice posMcItemPrice : itemPrices) {
					// Each key below (stock, cat1 to cat8, brand, group) acts as a wildcard when
					// it is null or empty on the rule. Otherwise it must equal the line's value.
					if ((posMcItemPrice.getStkId() == null
						|| "".equals(posMcItemPrice.getStkId()))
						|| posMcItemPrice.getStkId().equals(
							ZposGlobal.zposlogic.zposline.structZposline.stkId)) {
						if ((posMcItemPrice.getCat1Id() == null
							|| "".equals(posMcItemPrice.getCat1Id()))
							|| posMcItemPrice.getCat1Id().equals(
								ZposGlobal.zposlogic.zposline.structZposline.cat1Id)) {
							if ((posMcItemPrice.getCat2Id() == null
								|| "".equals(posMcItemPrice.getCat2Id()))
								|| posMcItemPrice.getCat2Id().equals(
									ZposGlobal.zposlogic.zposline.structZposline.cat2Id)) {
								if ((posMcItemPrice.getCat3Id() == null
									|| "".equals(posMcItemPrice.getCat3Id()))
									|| posMcItemPrice.getCat3Id().equals(
										ZposGlobal.zposlogic.zposline.structZposline.cat3Id)) {
									if ((posMcItemPrice.getCat4Id() == null
										|| "".equals(posMcItemPrice.getCat4Id()))
										|| posMcItemPrice.getCat4Id().equals(
											ZposGlobal.zposlogic.zposline.structZposline.cat4Id)) {
										if ((posMcItemPrice.getCat5Id() == null
											|| "".equals(posMcItemPrice.getCat5Id()))
											|| posMcItemPrice.getCat5Id().equals(
												ZposGlobal.zposlogic.zposline.structZposline.cat5Id)) {
										    if ((posMcItemPrice.getCat6Id() == null
											    || "".equals(posMcItemPrice.getCat6Id()))
											    || posMcItemPrice.getCat6Id().equals(
												    ZposGlobal.zposlogic.zposline.structZposline.cat6Id)) {
												if ((posMcItemPrice.getCat7Id() == null
													|| "".equals(posMcItemPrice.getCat7Id()))
													|| posMcItemPrice.getCat7Id().equals(
														ZposGlobal.zposlogic.zposline.structZposline.cat7Id)) {
													if ((posMcItemPrice.getCat8Id() == null
														|| "".equals(posMcItemPrice.getCat8Id()))
														|| posMcItemPrice.getCat8Id().equals(
															ZposGlobal.zposlogic.zposline.structZposline.cat8Id)) {
													    if ((posMcItemPrice.getBrandId() == null
														    || "".equals(posMcItemPrice.getBrandId()))
														    || posMcItemPrice.getBrandId().equals(
															    ZposGlobal.zposlogic.zposline.structZposline.brandId)) {
															if(posMcItemPrice.getMcgrpId() == null
																|| "".equals(posMcItemPrice.getMcgrpId())
																|| ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, posMcItemPrice.getMcgrpId(),
																	ZposGlobal.zposlogic.zposline.structZposline.stkId, ZposGlobal.zposlogic.zposline.structZposline.stkattr1, 
																	ZposGlobal.zposlogic.zposline.structZposline.stkattr2, ZposGlobal.zposlogic.zposline.structZposline.stkattr3, 
																	ZposGlobal.zposlogic.zposline.structZposline.stkattr4, ZposGlobal.zposlogic.zposline.structZposline.stkattr5, 
																	ZposGlobal.zposlogic.zposline.structZposline.brandId, 
																	ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id, ZposGlobal.zposlogic.zposline.structZposline.cat3Id, 
																	ZposGlobal.zposlogic.zposline.structZposline.cat4Id, ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id, 
																	ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)) {
																    // total amount rules may also apply above the quantity range by splitting the line
																    if (((posMcItemPrice.getQty1() == null
																	    || ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(posMcItemPrice.getQty1()) >= 0)
																	    && (posMcItemPrice.getQty2() == null
																	    || ZposGlobal.zposlogic.zposline.structZposline.stkQty.compareTo(posMcItemPrice.getQty2()) <= 0))
																	    || TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
																		// This branch is empty on purpose. It catches rules
																		// that are neither a per-unit price rule (B, C, D,
																		// E) nor a valid "Total Amount" bundle. A bundle is
																		// valid only when Qty1 == Qty2 > 0 and Qty1 <=
																		// stkQty. Such rules leave the line unchanged.
																		if ((posMcItemPrice.getQty1() == null
																			|| posMcItemPrice.getQty2() == null
																			|| posMcItemPrice.getQty1().compareTo
																			(posMcItemPrice.getQty2()) != 0
																			|| posMcItemPrice.getQty1().compareTo(ZERO) <= 0
																			|| posMcItemPrice.getQty1().compareTo
																			(ZposGlobal.zposlogic.zposline.structZposline.stkQty) > 0
																			|| !TOTAL_AMT.equals(
																				posMcItemPrice.getPdtFlg()))
																			&& !SPECIAL_PRICE.equals(
																				posMcItemPrice.getPdtFlg())
																			&& !DISCOUNT_PERCENTAGE.equals(
																				posMcItemPrice.getPdtFlg())
																			&& !DISCOUNT_AMT_BASEON_NETPRICE.equals(
																				posMcItemPrice.getPdtFlg())
																			&& !DISCOUNT_AMT_BASEON_LISTPRICE.equals(
																				posMcItemPrice.getPdtFlg())) {
																		} else if ((SPECIAL_PRICE.equals(
																			posMcItemPrice.getPdtFlg())
																			|| DISCOUNT_PERCENTAGE.equals(
																				posMcItemPrice.getPdtFlg())
																			|| DISCOUNT_AMT_BASEON_NETPRICE.equals(
																				posMcItemPrice.getPdtFlg())
																			|| DISCOUNT_AMT_BASEON_LISTPRICE.equals(
																				posMcItemPrice.getPdtFlg()))) {
																		    // For rule B netPrice is the new unit price. For
																		    // rule C it is a percentage. For rules D and E it is
																		    // an amount subtracted from the current net price or
																		    // from the list price.
																		    netPrice = posMcItemPrice.getNetPrice();
																		    if (SPECIAL_PRICE.equals(
																			    posMcItemPrice.getPdtFlg())) {
																				ZposGlobal.zposlogic.zposline.structZposline.netPrice = netPrice;
																			    ZposCommonUtility.setDisc();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																		    } else if (DISCOUNT_PERCENTAGE.equals(
																			    posMcItemPrice.getPdtFlg())) {
																				ZposGlobal.zposlogic.zposline.structZposline.discNum = netPrice;
																				ZposGlobal.zposlogic.zposline.structZposline.discChr = netPrice + "%";
																				ZposCommonUtility.setNetPriceByDiscPercentage();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																		    } else if (DISCOUNT_AMT_BASEON_NETPRICE.equals(
																			    posMcItemPrice.getPdtFlg())) {
																				// Rule D subtracts from the line's current net
																				// price, so any discount already applied stays in
																				// effect. Rule E starts again from the list price.
																				ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.netPrice.subtract(netPrice);
																				ZposCommonUtility.setDisc();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																		    } else if (DISCOUNT_AMT_BASEON_LISTPRICE.equals(
																			    posMcItemPrice.getPdtFlg())) {
																				ZposGlobal.zposlogic.zposline.structZposline.netPrice = ZposGlobal.zposlogic.zposline.structZposline.listPrice.subtract(netPrice);
																				ZposCommonUtility.setDisc();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																		    }
																			// headFlg and vipDiscFlg are only replaced while the
																			// line still has "Y". A line already set to another
																			// value keeps it.
																			ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg : ZposGlobal.zposlogic.zposline.structZposline.headFlg;
																			ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
																			ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
																			ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
																			ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
																			ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
																			ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
																			ZposGlobal	.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
																			ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
																			// VIP takes precedence. When enjoyMaxVipPromotion is
																			// true the type is "V" whatever enjoyMaxPromotion
																			// holds; when neither is true the type is null.
																			ZposGlobal.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion
																				? "V" : enjoyMaxPromotion ? "P" : null;
																			ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(
																				ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg : ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
																		} else if (posMcItemPrice.getQty1() != null &&
																			posMcItemPrice.getQty2() != null &&
																			posMcItemPrice.getQty1().compareTo(posMcItemPrice.getQty2()) == 0 &&
																			posMcItemPrice.getQty1().compareTo(ZERO) > 0 &&
																			posMcItemPrice.getQty1().compareTo(ZposGlobal.zposlogic.zposline.structZposline.stkQty) <= 0 &&
																			TOTAL_AMT.equals(posMcItemPrice.getPdtFlg())) {
																		    netPrice = posMcItemPrice.getNetPrice();
																		    // When the bundle size equals the line quantity
																		    // exactly, the whole line takes the bundle total; no
																		    // split is needed.
																		    if (posMcItemPrice.getQty1().compareTo(ZposGlobal.zposlogic.zposline.structZposline.stkQty) == 0) {
																				ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(netPrice);
																				ZposCommonUtility.setNetPriceByLineTotalAftDisc();
																			    ZposCommonUtility.setDisc();
																				ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg
																					: ZposGlobal.zposlogic.zposline.structZposline.headFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
																				ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
																				ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
																				ZposGlobal	.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion
																					? "V" : enjoyMaxPromotion ? "P" : null;
																				ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(
																					ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg
																					: ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
																		    }else {
																				// Split case: this line keeps exactly Qty1 units at
																				// the bundle total, and a new line inserted right
																				// after it carries the remaining stkQty - Qty1
																				// units. For example, Qty1 = Qty2 = 3 with stkQty 5
																				// leaves 3 units here and 2 on the new line.
																				netPrice = posMcItemPrice.getNetPrice();
																				Zposline zposlineTemp = new Zposline();
																				// This holds a reference to the current line, not a
																				// copy; copyPoslineStruct below must run before the
																				// current line's fields are changed.
																				zposlineTemp = ZposGlobal.zposlogic.zposline;
																				// Growing listSize makes the outer loop also visit
																				// the inserted remainder line. It can match this
																				// rule again, so a remainder of 6 with a bundle of 3
																				// is split once more.
																				listSize++;
																				ZposGlobal.zposlogic.addPosline();
																				ZposGlobal.zposlogic.insertPoslineToList(i+1);
																				// The inserted line becomes the current zposline, so
																				// the next edits apply to the remainder and not to
																				// the original line.
																				ZposGlobal.zposlogic.getZposline(i+1);
	
																				ZposCommonUtility.copyPoslineStruct(zposlineTemp.structZposline,
																					ZposGlobal.zposlogic.zposline.structZposline);
																				ZposGlobal.zposlogic.zposline.structZposline.stkQty = ZposGlobal.zposlogic.zposline.structZposline.stkQty.subtract(posMcItemPrice.getQty1());																				
																				ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotal();
																				ZposGlobal.zposlogic.zposline.calDocumentLineTotalAfterDisc();
																				// Switch back to the original line before it is
																				// reduced to the bundle quantity. Everything from
																				// here on must apply to index i, not i + 1.
																				ZposGlobal.zposlogic.getZposline(i);
																				ZposGlobal.zposlogic.zposline.structZposline.stkQty = posMcItemPrice.getQty1();
																				// netPrice here is the bundle total for Qty1 units.
																				// It is rounded as a line total, and the unit price
																				// and discount are derived from that total.
																				ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = ZposArith.getRoundLineTotalAftDisc(netPrice);
																				ZposCommonUtility.setNetPriceByLineTotalAftDisc();
																			    ZposCommonUtility.setDisc();																				
																				ZposGlobal.zposlogic.zposline.structZposline.headFlg = "Y".equals(ZposGlobal.zposlogic.zposline.structZposline.headFlg) ? headFlg
																					: ZposGlobal.zposlogic.zposline.structZposline.headFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = ptsFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.mcId = mcId;
																				ZposGlobal.zposlogic.zposline.structZposline.subMcId = subMcId;
																				ZposGlobal.zposlogic.zposline.structZposline.subMcRemark = subMcRemark;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamCode = appCode;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamLocId = camLocId;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamDocId = camDocId;
																				ZposGlobal.zposlogic.zposline.structZposline.pbcamRecKey = camRecKey;
																				ZposGlobal	.zposlogic.zposline.structZposline.pbcamType = enjoyMaxVipPromotion
																					? "V" : enjoyMaxPromotion ? "P" : null;
																				ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg = "Y".equals(
																					ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg) ? vipDiscFlg
																					: ZposGlobal.zposlogic.zposline.structZposline.vipDiscFlg;
																				ZposGlobal.zposlogic.zposline.structZposline.isForceCalculateVipOrHead = true;					
		
																		    }
																		}
																    }
															}
													    }
												    }
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
	    }
	    return true;
	} catch (Throwable e) {
	    // Exceptions are rethrown unchanged. A split can therefore leave the line list partly
	    // updated when a later call fails.
	    throw e;
	}
    }
}
