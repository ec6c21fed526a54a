package com.solrolin.app.posn.util;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

public class EpbPosLogicEx {

    private void doRemoveCampaign() {

        try {
            int listSize = EpbPosGloabl.epbPoslogic.epbPosLineList.size();

            // Walks backwards because lines may be removed with remove(i). Going forward would
            // skip the line that moves into the freed index.
            for (int i = listSize - 1; i >= 0; i--) {
                // getPosLine(i) loads the line into epbPosLine, and every structEpbPosLine access
                // below refers to that line.
                EpbPosGloabl.epbPoslogic.getPosLine(i);

                // Keeps lines that carry a stock id, and lines whose type is not M, Y or Z. Any
                // other line (M, Y or Z with no stock id) goes to the else branch at the end and
                // is dropped. lineType must not be null here when stkId is empty.
                if ((EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId != null && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId.equals("")) || (!EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("M") && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("Y") && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType.equals("Z"))) {
    
                    // Head-level excess and head discount campaign links are cleared on every kept
                    // line, including lines without their own campaign.
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtMcId = "";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcId = "";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtSubMcRemark = "";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headExcessAmtHeadFlg = "Y";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headdiscMcId = "";
                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.camPrice = BigDecimal.ZERO;

                    // Only a line that had its own campaign (mcId set) is repriced. Other lines
                    // keep their prices and only get their flags reloaded from STKMAS.
                    if (EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId != null && !EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId.equals("")) {
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.mcId = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcId = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.subMcRemark = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamCode = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamLocId = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamDocId = "";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbcamRecKey = null;
                        // ptsFlg is reset to Y before repricing, so the price book flag
                        // combination below starts from Y.
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = "Y";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.depositRef="";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.deposit=BigDecimal.ZERO;

                        // STKMAS
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                        // If the item is not found, vipDiscFlg and headFlg keep their old values.
                        // A null flag from STKMAS becomes "N".
                        if (stkmas != null) {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg().toString();
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg().toString();
                        }

                        String currId;
                        BigDecimal currRate;
                        // With appSettingPriceCont = Y and a price currency set, prices are looked
                        // up in that currency at the rate for the document date. Otherwise the POS
                        // currency and its stored rate are used. appSettingPriceCont must not be
                        // null.
                        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {
                            currId = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                            currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, currId, getDocDate());
                        } else {
                            currId = EpbPosGloabl.epbPoslogic.epbPosSetting.currId;
                            currRate = EpbPosGloabl.epbPoslogic.epbPosSetting.currRate;
                        }

                        SellingPriceBean sellingPriceBean;
                        // The PLU price setting picks the overload that also passes the five stock
                        // attributes. Both calls use the line quantity and a factor of ONE in the
                        // same way.
                        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPluprice)) {
                            sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.locId,
                                    "",
                                    getDocDate(),
                                    EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,
                                    null,
                                    currId,
                                    currRate,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr1,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr2,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr3,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr4,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkattr5,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty,
                                    BigDecimal.ONE,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                        } else {
                            sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.locId,
                                    "",
                                    getDocDate(),
                                    EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId,
                                    null,
                                    currId,
                                    currRate,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.lineType,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty,
                                    BigDecimal.ONE,
                                    EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkQty);
                        }

                        // When the lookup currency matches the POS currency, prices are only
                        // rounded. Otherwise each price is multiplied by currRate, rounded in home
                        // currency, and then rounded again. For example, a list price of 10 at
                        // rate 7.8 becomes 78 before rounding. A null price from the bean counts
                        // as zero.
                        if (currId.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.currId)) {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = getRoundPrice(sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = getRoundPrice(sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = getRoundPrice(sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                        } else {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice = getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice()).multiply(currRate)));
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice = getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice()).multiply(currRate)));
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.minPrice = getRoundPrice(Calculator.getHomeRoundedValue(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice()).multiply(currRate)));
                        }
                        // The discount is recomputed from the new list and net prices, and discChr
                        // is its text plus "%".
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.listPrice, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.netPrice);
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discChr = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.discNum + "%";
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                        EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();

                        // When a price book campaign applies under appSettingSalepbmc, each flag
                        // stays Y only if both the item and the price book allow it. The price
                        // book flags must not be null here.
                        if("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingSalepbmc)&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId!=null&&!"".equals(EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbMcId)){
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg.equals("Y")&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookHeadFlg.equals("Y") ? "Y":"N";
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg.equals("Y")&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg.equals("Y") ? "Y":"N";
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg = EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.ptsFlg.equals("Y")&&EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.pbPriceBookPtsFlg.equals("Y") ? "Y":"N";
                        }
                        // Line totals are recomputed after the prices change, with the total
                        // before discount done first, then the total after discount.
                        EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotal();
                        EpbPosGloabl.epbPoslogic.epbPosLine.calDocumentLineTotalAfterDisc();
                    } else {
                        // STKMAS
                        Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.stkId}));
                        if (stkmas != null) {
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.vipDiscFlg = stkmas.getVipDiscFlg() == null ? "N" : stkmas.getVipDiscFlg().toString();
                            EpbPosGloabl.epbPoslogic.epbPosLine.structEpbPosLine.headFlg = stkmas.getHeadDiscFlg() == null ? "N" : stkmas.getHeadDiscFlg().toString();
                        }

                    }
                } else {
                    EpbPosGloabl.epbPoslogic.epbPosLineList.remove(i);
                }
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("Remove campaign failed");
        }
    }

    /**
     * Reads the overpay limit from settings and ignores thousands separators, so "1,000" gives
     * 1000. Null is returned when the setting is empty, negative or not a number.
     */
    private BigDecimal doGetOverpayAmount() {

        try {
            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingOverPay == null || EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingOverPay.length() == 0) {
                return null;
            }

            BigDecimal overpayAmount = new BigDecimal(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingOverPay.replaceAll(",", ""));
            return overpayAmount.compareTo(BigDecimal.ZERO) < 0 ? null : overpayAmount;

        } catch (Throwable throwable) {
        }
        return null;
    } // doGetOverpayAmount()

    /**
     * Searches for the smallest total, built from one line or a sum of lines, that is at least
     * totalAmt. A zero minAmtOverTotalAmt means no candidate found yet, so callers pass zero at
     * the top level. An empty list yields zero, and so does any exception. Example: totalAmt 10
     * with lines 4, 7, 12 gives 11 (4+7), which beats 12.
     */
    private BigDecimal doGetMinHeadTotalAmt(BigDecimal totalAmt, List<BigDecimal> lineTotalList, BigDecimal minAmtOverTotalAmt) {
        try {
            int size = lineTotalList.size();
            BigDecimal currAmt;
            BigDecimal currAmt2;
            BigDecimal tmpMinAmtOverTotalAmt;
            List<BigDecimal> newlineTotalList;

            if (size == 0) {
                return BigDecimal.ZERO;
            }
            for (int i = 0; i < size; i++) {
                currAmt = lineTotalList.get(i);

                //equal is acceptable
                if (currAmt.compareTo(totalAmt) == 0) {
                    minAmtOverTotalAmt = currAmt;
                    return minAmtOverTotalAmt;
                }
                if (currAmt.compareTo(totalAmt) > 0) {
                    if (minAmtOverTotalAmt.compareTo(BigDecimal.ZERO) == 0) {
                        minAmtOverTotalAmt = currAmt;
                    } else if (currAmt.compareTo(minAmtOverTotalAmt) < 0) {
                        minAmtOverTotalAmt = currAmt;
                    }
                } else {
                    // A line below the target is paired with each later line. A pair that still
                    // falls short is merged into one entry and searched again, so sums of three or
                    // more lines are reached through recursion. The cost grows very quickly with
                    // list size.
                    for (int j = i + 1; j < size; j++) {
                        currAmt2 = currAmt.add(lineTotalList.get(j));

                        if (currAmt2.compareTo(totalAmt) >= 0) {
                            if (minAmtOverTotalAmt.compareTo(BigDecimal.ZERO) == 0) {
                                minAmtOverTotalAmt = currAmt2;
                            } else if (currAmt2.compareTo(minAmtOverTotalAmt) < 0) {
                                minAmtOverTotalAmt = currAmt2;
                            }
                        } else {
                            // The merged list drops positions i and j and puts their sum first. It
                            // is one entry shorter, so the recursion always ends.
                            newlineTotalList =
                                    new ArrayList<BigDecimal>();
                            newlineTotalList.add(currAmt2);

                            for (int k = 0; k < size; k++) {
                                if (k == i || k == j) {
                                } else {
                                    newlineTotalList.add(lineTotalList.get(k));
                                }
                            }

                            // The current best is passed down so the deeper search only improves
                            // on it. A zero result from below means nothing was found, and the
                            // checks after this only accept a positive value.
                            tmpMinAmtOverTotalAmt = doGetMinHeadTotalAmt(totalAmt, newlineTotalList, minAmtOverTotalAmt);

                            if (minAmtOverTotalAmt.compareTo(BigDecimal.ZERO) == 0) {
                                if (tmpMinAmtOverTotalAmt.compareTo(BigDecimal.ZERO) > 0) {
                                    minAmtOverTotalAmt = tmpMinAmtOverTotalAmt;
                                }
                            } else if (tmpMinAmtOverTotalAmt.compareTo(minAmtOverTotalAmt) < 0) {
                                if (tmpMinAmtOverTotalAmt.compareTo(BigDecimal.ZERO) > 0) {
                                    minAmtOverTotalAmt = tmpMinAmtOverTotalAmt;
                                }
                            }
                        }
                    }
                }
            }
            return minAmtOverTotalAmt;
        } catch (Throwable throwable) {
            return BigDecimal.ZERO;
        }
    } // doGetMinHeadTotalAmt()

    /**
     * Returns a 0-based index for a column label, while JDBC itself counts from 1. The match
     * ignores case and surrounding spaces. It returns -1 when metaData is null, when no column
     * matches, or on error.
     */
    private int doGetColumnIndex(ResultSetMetaData metaData, String columnName) {
        try {
            if (metaData == null) {
                return -1;
            }
            for (int i = 1; i <= metaData.getColumnCount(); i++) {
                String label = metaData.getColumnLabel(i);
                String smoothedLabel = (label == null ? "" : label).trim().toUpperCase();
                String smoothedColumnName = (columnName == null ? "" : columnName).trim().
                        toUpperCase();
                if (smoothedLabel.equals(smoothedColumnName)) {
                    return i - 1;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).
                    log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        return -1;
    } // doGetColumnIndex()

    /**
     * Keeps only ASCII letters, digits, '*' and '-', and returns null for any other character.
     * Letters with accents and other non-ASCII characters are also rejected.
     */
    private Character doGetValidCharacter(Character chr) {
        if (chr == null) {
            return null;
        }

        int cv = new Integer(chr.charValue());

        // letters, digits, '*' and '-'
        if ((cv >= 65 && cv <= 90) || (cv >= 97 && cv <= 122) || (cv >= 48 && cv <= 57) || (cv == 42) || (cv == 45)) {
            return chr;
        }

        return null;
    }

    private String doGetRaepoId() {
        String charset = EpbSharedObjects.getCharset();
        String orgId = EpbPosGloabl.epbPoslogic.epbPosSetting.orgId;
        // The shop id is sent with a trailing "/".
        String shopId = EpbPosGloabl.epbPoslogic.epbPosSetting.shopId + "/";
        EpbWebServiceConsumer epbWSC = new EpbWebServiceConsumer();
        ReturnValueManager returnValueManager = epbWSC.consumeGetAccId(charset, orgId, shopId, "RAEPO");
        if (returnValueManager == null) {
            EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
            return null;
        }
        // A reply other than OK is shown to the user and gives null.
        if (!returnValueManager.getMsgID().equals("OK")) {
            EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
            return null;
        }

        String raepoId = returnValueManager.getMasNo();
        // Only an id exactly 10 characters long is accepted. Any other length gives null without a
        // message.
        return (raepoId != null && raepoId.length() == 10) ? raepoId : null;
    }
}
