package com.solrolin.app.posn.util;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds the document being edited: the header (epbPosMas), its lines and payments, and epbPosLine
 * as a cursor over one line. Most steps below select a line through getPosLine and then write
 * through epbPosLine, so the cursor must point at the intended line before any field is set.
 */
public class EpbPosLogic {

    public EpbPosSetting epbPosSetting;
    public EpbPosMas epbPosMas;
    public EpbPosLine epbPosLine;
    public List<EpbPosLine> epbPosLineList;
    public List<EpbPosPay> epbPosPayList;

    /**
     * Sets the quantity of one line, or of every line when isAll is true, then reprices and
     * recalculates totals. Returns false when there are no lines, when
     * EpbPosLogicEx.checkChangeQty rejects the input, or when anything throws. Exceptions are
     * swallowed here, so a false result is all the caller sees and lines changed before the
     * failure keep their new values.
     */
    public boolean changeQty(Boolean isAll, BigDecimal posDetailQuantity, int detailIndex) {
        try {
            boolean checkRes = true;
            int maxIndex = 0;

            maxIndex = epbPosLineList.size();
            // An empty document has nothing to change and is reported as a failure, before the
            // check is called.
            if (maxIndex <= 0) {
                return false;
            }
            checkRes = EpbPosLogicEx.checkChangeQty(isAll, posDetailQuantity, detailIndex);

            if (checkRes == false) {
                return false;
            }

            if (isAll) {
                for (int i = 0; i < maxIndex; i++) {
                    // Every field written in this loop goes through epbPosLine, so this call must
                    // come first for each index.
                    this.getPosLine(i);
                    // The raw quantity is stored first. The "X" branches below then overwrite it,
                    // and the else branch reads it when it sets transType and looks up the price.
                    epbPosLine.structEpbPosLine.stkQty = posDetailQuantity;
                    // The order of the "X" branches matters: refFlg3 wins over the e-voucher
                    // setting, and the plain redeem case only runs when neither applies.
                    if (epbPosLine.structEpbPosLine.lineType.equals("X")
                            && epbPosLine.structEpbPosLine.refFlg3.equals("Y")) {
                        // zero-priced line, quantity stored as negative
                        epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
                        epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                        epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                        epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
                        // The sign is forced regardless of input, e.g. 3 or -3 both become -3.
                        epbPosLine.structEpbPosLine.stkQty = posDetailQuantity.abs().multiply(new BigDecimal("-1"));
                    } else if (epbPosLine.structEpbPosLine.lineType.equals("X")
                            && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y")) {
                        // e-voucher: the entered value becomes a negative price, quantity fixed to 1
                        epbPosLine.structEpbPosLine.listPrice = posDetailQuantity.abs().multiply(new BigDecimal("-1"));
                        epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                        epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                        epbPosLine.structEpbPosLine.netPrice = posDetailQuantity.abs().multiply(new BigDecimal("-1"));
                        // Because the quantity is 1, the line total equals the negated amount,
                        // e.g. an entry of 50 gives price -50 × 1.
                        epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                    } else if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
                        // redeem line: priced at the redeem ratio with a negative quantity
                        epbPosLine.structEpbPosLine.listPrice = epbPosSetting.appSettingRedeemRatio;
                        epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice;
                        epbPosLine.structEpbPosLine.stkQty = posDetailQuantity.abs().multiply(new BigDecimal("-1"));
                    } else {
                        // On an "A" document a negative quantity marks the line "E". A line
                        // already marked "E" returns to "A" once its quantity is zero or more.
                        // Lines in any other state are left as they are.
                        if (epbPosMas.transType.equals("A") && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal("0")) < 0) {
                            epbPosLine.structEpbPosLine.transType = "E";
                        } else if (epbPosMas.transType.equals("A") && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal("0")) >= 0
                                && epbPosLine.structEpbPosLine.transType.equals("E")) {
                            epbPosLine.structEpbPosLine.transType = "A";
                        }
                        // Only lines with discType "N" are repriced from the price book. Other
                        // discount types keep their prices and only get new totals.
                        if (epbPosLine.structEpbPosLine.discType.equals("N")) {
                            java.lang.String currKey = null;
                            java.math.BigDecimal currRate = null;

                            // With the cont-price setting on, prices are looked up in
                            // appSettingPriceCurr at that currency's rate on the document date.
                            // Otherwise the document's own currency and rate are used.
                            if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") 
                                    && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {   //if cont price
                                currKey = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                                currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                        currKey, EpbPosLogicEx.getDocDate());
                            } else {
                                currKey = EpbPosGloabl.epbPoslogic.epbPosSetting.currId;
                                currRate = EpbPosGloabl.epbPoslogic.epbPosSetting.currRate;
                            }
                            SellingPriceBean sellingPriceBean = null;
                            // The two lookups differ only in whether stkattr1..5 are passed, so
                            // the price can depend on item attributes only when appSettingPluprice
                            // is "Y". Both pass stkQty, so the price can vary with quantity.
                            if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPluprice)) {
                                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                        this.epbPosSetting.orgId, this.epbPosSetting.locId, "",
                                        EpbPosLogicEx.getDocDate(),
                                        EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId, null,
                                        currKey, currRate,
                                        this.epbPosLine.structEpbPosLine.lineType,
                                        this.epbPosLine.structEpbPosLine.stkId,
                                        this.epbPosLine.structEpbPosLine.stkattr1, this.epbPosLine.structEpbPosLine.stkattr2,
                                        this.epbPosLine.structEpbPosLine.stkattr3, this.epbPosLine.structEpbPosLine.stkattr4,
                                        this.epbPosLine.structEpbPosLine.stkattr5,
                                        this.epbPosLine.structEpbPosLine.stkQty, BigDecimal.ONE,
                                        this.epbPosLine.structEpbPosLine.stkQty);
                            } else {
                                sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                        this.epbPosSetting.orgId, this.epbPosSetting.locId, "",
                                        EpbPosLogicEx.getDocDate(),
                                        EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId, null,
                                        currKey, currRate,
                                        this.epbPosLine.structEpbPosLine.lineType,
                                        this.epbPosLine.structEpbPosLine.stkId, this.epbPosLine.structEpbPosLine.stkQty,
                                        BigDecimal.ONE, this.epbPosLine.structEpbPosLine.stkQty);
                            }

                            // Prices found in the document currency are only rounded. Prices found
                            // in another currency are converted first, e.g. list 10 at rate 7.8
                            // becomes 78 before home rounding and getRoundPrice. A missing price
                            // counts as zero in both paths.
                            if (currKey.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.currId)) {
                                epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getListPrice() == null
                                        ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
                                epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getNetPrice() == null
                                        ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
                                epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null
                                        ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                            } else {
                                epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, 
                                        (sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice())
                                                .multiply(currRate)));
                                epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                        (sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice())
                                                .multiply(currRate)));
                                epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                                        EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, 
                                        (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice())
                                                .multiply(currRate)));
                            }
                            // The discount is derived from the rounded list and net prices, so it
                            // matches what is displayed. discChr is the same number followed by
                            // "%".
                            epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                            epbPosLine.structEpbPosLine.discChr = epbPosLine.structEpbPosLine.discNum + "%";
                            // The campaign and price-book references are copied from the lookup
                            // result so the line records which source priced it.
                            epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();

                            epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                            epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                            epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                            epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                            epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                            epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                            epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                        }
                    }

                    // Both totals are recalculated after price and quantity are final. The
                    // after-discount total is computed second.
                    epbPosLine.calDocumentLineTotal();
                    epbPosLine.calDocumentLineTotalAfterDisc();
                }
            } else {
                // This is the single-line path. It repeats the loop body above for detailIndex, so
                // a change to either branch needs the same change in the other.
                this.getPosLine(detailIndex);
                epbPosLine.structEpbPosLine.stkQty = posDetailQuantity;
                if (epbPosLine.structEpbPosLine.lineType.equals("X")
                        && epbPosLine.structEpbPosLine.refFlg3.equals("Y")) {
                    // zero-priced line, quantity stored as negative
                    epbPosLine.structEpbPosLine.listPrice = BigDecimal.ZERO;
                    epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                    epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                    epbPosLine.structEpbPosLine.netPrice = BigDecimal.ZERO;
                    epbPosLine.structEpbPosLine.stkQty = posDetailQuantity.abs().multiply(new BigDecimal("-1"));
                } else if (epbPosLine.structEpbPosLine.lineType.equals("X")
                        && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingRedeemEnableEVoucher.equals("Y")) {
                    // e-voucher: the entered value becomes a negative price, quantity fixed to 1
                    epbPosLine.structEpbPosLine.listPrice = posDetailQuantity.abs().multiply(new BigDecimal("-1"));
                    epbPosLine.structEpbPosLine.discChr = EpbCommonSysUtility.getDefDiscChr();
                    epbPosLine.structEpbPosLine.discNum = EpbCommonSysUtility.getDefDiscNum();
                    epbPosLine.structEpbPosLine.netPrice = posDetailQuantity.abs().multiply(new BigDecimal("-1"));
                    epbPosLine.structEpbPosLine.stkQty = BigDecimal.ONE;
                } else if (epbPosLine.structEpbPosLine.lineType.equals("X")) {
                    // redeem line: priced at the redeem ratio with a negative quantity
                    epbPosLine.structEpbPosLine.listPrice = epbPosSetting.appSettingRedeemRatio;
                    epbPosLine.structEpbPosLine.netPrice = epbPosLine.structEpbPosLine.listPrice;
                    epbPosLine.structEpbPosLine.stkQty = posDetailQuantity.abs().multiply(new BigDecimal("-1"));
                } else {
                    if (epbPosMas.transType.equals("A") && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal("0")) < 0) {
                        epbPosLine.structEpbPosLine.transType = "E";
                    } else if (epbPosMas.transType.equals("A") && epbPosLine.structEpbPosLine.stkQty.compareTo(new BigDecimal("0")) >= 0
                            && epbPosLine.structEpbPosLine.transType.equals("E")) {
                        epbPosLine.structEpbPosLine.transType = "A";
                    }
                    if (epbPosLine.structEpbPosLine.discType.equals("N")) {
                        java.lang.String currKey = null;
                        java.math.BigDecimal currRate = null;

                        if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCont.equals("Y") 
                                && EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr != null) {   //if cont price
                            currKey = EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPriceCurr;
                            currRate = EpbCommonQueryUtility.getRetailPosCurrRate(EpbPosGloabl.epbPoslogic.epbPosSetting.orgId,
                                    currKey, EpbPosLogicEx.getDocDate());
                        } else {
                            currKey = EpbPosGloabl.epbPoslogic.epbPosSetting.currId;
                            currRate = EpbPosGloabl.epbPoslogic.epbPosSetting.currRate;
                        }

                        SellingPriceBean sellingPriceBean = null;
                        if ("Y".equals(EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingPluprice)) {
                            sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                    this.epbPosSetting.orgId, this.epbPosSetting.locId, "",
                                    EpbPosLogicEx.getDocDate(),
                                    EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId, null,
                                    currKey, currRate,
                                    this.epbPosLine.structEpbPosLine.lineType,
                                    this.epbPosLine.structEpbPosLine.stkId,
                                    this.epbPosLine.structEpbPosLine.stkattr1, this.epbPosLine.structEpbPosLine.stkattr2,
                                    this.epbPosLine.structEpbPosLine.stkattr3, this.epbPosLine.structEpbPosLine.stkattr4,
                                    this.epbPosLine.structEpbPosLine.stkattr5,
                                    this.epbPosLine.structEpbPosLine.stkQty, BigDecimal.ONE,
                                    this.epbPosLine.structEpbPosLine.stkQty);
                        } else {
                            sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                                    this.epbPosSetting.orgId, this.epbPosSetting.locId, "",
                                    EpbPosLogicEx.getDocDate(),
                                    EpbPosGloabl.epbPoslogic.epbPosMas.vipClassId, null,
                                    currKey, currRate,
                                    this.epbPosLine.structEpbPosLine.lineType,
                                    this.epbPosLine.structEpbPosLine.stkId, this.epbPosLine.structEpbPosLine.stkQty,
                                    BigDecimal.ONE, this.epbPosLine.structEpbPosLine.stkQty);
                        }

                        if (currKey.equals(EpbPosGloabl.epbPoslogic.epbPosSetting.currId)) {
                            epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getListPrice() == null
                                    ? BigDecimal.ZERO : sellingPriceBean.getListPrice());
                            epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getNetPrice() == null
                                    ? BigDecimal.ZERO : sellingPriceBean.getNetPrice());
                            epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(sellingPriceBean.getMinPrice() == null
                                    ? BigDecimal.ZERO : sellingPriceBean.getMinPrice());
                        } else {
                            epbPosLine.structEpbPosLine.listPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, 
                                    (sellingPriceBean.getListPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getListPrice())
                                            .multiply(currRate)));
                            epbPosLine.structEpbPosLine.netPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, 
                                    (sellingPriceBean.getNetPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getNetPrice())
                                            .multiply(currRate)));
                            epbPosLine.structEpbPosLine.minPrice = EpbPosLogicEx.getRoundPrice(Calculator.getHomeRoundedValue(
                                    EpbPosGloabl.epbPoslogic.epbPosSetting.orgId, 
                                    (sellingPriceBean.getMinPrice() == null ? BigDecimal.ZERO : sellingPriceBean.getMinPrice())
                                            .multiply(currRate)));
                        }

                        epbPosLine.structEpbPosLine.discNum = Calculator.getDiscNum(epbPosLine.structEpbPosLine.listPrice, epbPosLine.structEpbPosLine.netPrice);
                        epbPosLine.structEpbPosLine.discChr = epbPosLine.structEpbPosLine.discNum + "%";
                        epbPosLine.structEpbPosLine.pbMcId = sellingPriceBean.getCampaignId();

                        epbPosLine.structEpbPosLine.pbPriceBookCode = sellingPriceBean.getPriceBookAppCode();
                        epbPosLine.structEpbPosLine.pbPriceBookLocId = sellingPriceBean.getPriceBookLocId();
                        epbPosLine.structEpbPosLine.pbPriceBookDocId = sellingPriceBean.getPriceBookDocId();
                        epbPosLine.structEpbPosLine.pbPriceBookRecKey = sellingPriceBean.getPriceBookRecKey();
                        epbPosLine.structEpbPosLine.pbPriceBookHeadFlg = sellingPriceBean.getPriceBookHeadFlg();
                        epbPosLine.structEpbPosLine.pbPriceBookPtsFlg = sellingPriceBean.getPriceBookPtsFlg();
                        epbPosLine.structEpbPosLine.pbPriceBookVipDiscFlg = sellingPriceBean.getPriceBookVipDiscFlg();
                    }
                }
                epbPosLine.calDocumentLineTotal();
                epbPosLine.calDocumentLineTotalAfterDisc();
            }
            // On an "E" document, any payments entered no longer match the new total, so they are
            // discarded.
            if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
                EpbPosGloabl.epbPoslogic.epbPosPayList.clear();
            }

            // Campaigns without header discount are applied first, then header-discount campaigns,
            // then the document total. Each step works on the results of the one before it, so the
            // order must stay as it is.
            this.calCampaignExceptHeadDisc();
            this.calCampaignForHeadDiscOrNo();
            this.calDocumentMasTotal();

            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Deletes one line, or clears the whole document when isAll is true or the header is "H" or
     * "J". Any failure is logged and shown to the user rather than thrown.
     */
    public void deleteLine(Boolean isAll, int detailIndex) {
        try {
            if (isAll
                    || epbPosMas.transType.equals("H")
                    || epbPosMas.transType.equals("J")) {
                // The audit entry is written before the document is reset, while the line data is
                // still present.
                this.recordAuditTrack(true, detailIndex);
                this.EpbPosLogicInit();
                EpbPosLogicEx.defValueToPosmas();
                this.recordValueForScreen();
            } else {

                // The audit entry is written before removal, so detailIndex still refers to the
                // deleted line.
                this.recordAuditTrack(false, detailIndex);
                this.getPosLine(detailIndex);
                String mcId = epbPosLine.structEpbPosLine.subMcId;

                if (mcId != null && !mcId.equals("")) { //if not null
                    // A line that belongs to a campaign (non-empty subMcId) is removed alone only
                    // when campaign items may be modified. Otherwise every line of that campaign
                    // goes with it.
                    if (EpbPosGloabl.epbPoslogic.epbPosSetting.appSettingModifyCamItem.equals("Y")) { //delete selected line only
                        epbPosLineList.remove(detailIndex);
                    } else {    //delete all same campaign line
                        // Iterating from the end keeps the lower indices valid while items are
                        // removed. Each removed line gets its own audit entry at its current
                        // index.
                        for (int i = epbPosLineList.size() - 1; i >= 0; i--) {
                            this.getPosLine(i);
                            if (mcId.equals(epbPosLine.structEpbPosLine.subMcId)) {
                                this.recordAuditTrack(false, i);
                                epbPosLineList.remove(i);
                            }
                        }
                    }
                } else {
                    epbPosLineList.remove(detailIndex);
                }

                // Once no lines remain, the reference to the source document is cleared, so a new
                // first line starts without a stale reference.
                if (epbPosLineList.isEmpty()) {

                    epbPosMas.refDocDate = null;
                    epbPosMas.refDocId = "";
                    epbPosMas.traceRecKey = "";
                }

                // As in changeQty, a changed total makes existing payments on an "E" document
                // invalid.
                if (EpbPosGloabl.epbPoslogic.epbPosMas.transType.equals("E")) {
                    EpbPosGloabl.epbPoslogic.epbPosPayList.clear();
                }

                // Campaigns and totals are recalculated in the same fixed order as in changeQty,
                // because removing a line can change which campaigns still apply.
                this.calCampaignExceptHeadDisc();
                this.calCampaignForHeadDiscOrNo();
                this.calDocumentMasTotal();
            }
        } catch (Throwable ex) {
            Logger.getLogger(EpbPosLogic.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), null, ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            EpbSimpleMessenger.showSimpleMessage("delete line failed");
        }
    }
}
