/*
 * Holds the fields of one point-of-sale document line and fills them with defaults. It computes
 * the line's money values: line total, total after discount, tax, net, discount, head amount and
 * points. Every calculation reads shared state through EpbPosGlobal.epbPoslogic: the setting
 * (epbPosSetting), the document header (epbPosMas) and the VIP record (epbPosVip).
 * calDocumentLineTotal sets lineTotal and calDocumentLineTotalAfterDisc sets lineTotalAftDisc,
 * each from a price times stkQty. calDocumentLine then reads both of those values to derive tax,
 * net and discount. Each calculation returns true, or false if any exception is raised.
 */
package com.bririren.app.xpos.util;

import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.solrolin.app.posn.util.EpbPosArith;
import com.solrolin.app.posn.util.EpbPosLogicEx;

/**
 * Wraps a single StructEpbPosLine and runs the per-line calculations on it in place; callers read
 * results straight from the public struct fields.
 */
public class EpbPosLine {

    /**
     * Replaced with a new object on each call to epbPosLineInit, so any reference to the old
     * struct held elsewhere keeps the old values.
     */
    public StructEpbPosLine structEpbPosLine;

    /**
     * Non-static inner class, so each instance belongs to an enclosing EpbPosLine. Reference
     * fields that epbPosLineInit does not assign, such as recKey, oriRecKey, createDate,
     * lastupdate and pbCode, start as null.
     */
    public class StructEpbPosLine {
        public String brandId;
        public String batchId1;
        public String batchId2;
        public String batchId3;
        public String batchId4;
        public BigDecimal camPrice;
        public Character cashCarryFlg;
        public String cat1Id;
        public String cat2Id;
        public String cat3Id;
        public String cat4Id;
        public String cat5Id;
        public String cat6Id;
        public String cat7Id;
        public String cat8Id;
        public String discChr;
        public BigDecimal discNum;
        public String discType;
        public String discId;
        public String discName;
        public String empId1;
        public String empName1;
        public String empId2;
        public String empName2;
        public BigDecimal deposit;
        public String depositRef;
        public String depositType;
        public String headFlg;
        public BigDecimal lineCamTotal;
        public BigDecimal lineHeadAmt;
        public BigDecimal lineTotal;
        public int lineNo;
        /**
         * Input to calDocumentLine: tax, net, discount, head amount and points are all derived
         * from this value, so it must be set (normally by calDocumentLineTotalAfterDisc) before
         * that call.
         */
        public BigDecimal lineTotalAftDisc;
        public BigDecimal lineTotalDisc;
        public BigDecimal lineTotalTaxBefDisc;
        public BigDecimal lineTotalTax;
        public String lineType;
        public BigDecimal lineTotalNet;
        /**
         * Recomputed by calDocumentLine only while isForceCalculateVipOrHead is true; otherwise it
         * keeps its last value unless the eligibility test resets it to zero.
         */
        public BigDecimal linePtsAmt;
        public BigDecimal listPrice;
        public String mcId;
        public BigDecimal minPrice;
        public String model;
        public String name;
        public boolean needDistribute;
        public boolean needRefreshLineTotal;
        public BigDecimal netPrice;
        public BigDecimal oriPrice;
        public BigInteger oriRecKey;
        public String pluId;
        public String storeId;
        public BigDecimal pts;
        public String ptsFlg;
        public String ref1;
        public String ref2;
        public String ref3;
        public String ref4;
        public String ref5;
        public String refNo;
        public String passCode;
        public String remark;
        public String srnId;
        public String srcCode;
        public String srcLocId;
        public BigInteger srcRecKey;
        public BigInteger srcLineRecKey;
        public String srcDocId;
        public String subMcId;
        public String subMcRemark;
        public String stkId;
        public String stkattr1Id;
        public String stkattr1;
        public String stkattr2Id;
        public String stkattr2;
        public String stkattr3Id;
        public String stkattr3;
        public String stkattr4Id;
        public String stkattr4;
        public String stkattr5Id;
        public String stkattr5;
        public BigDecimal stkQty;
        public String traceRecKey;
        public String transType;
        public String uomId;
        public BigDecimal vipDisc;
        public String vipId;
        public String taxId;
        public BigDecimal taxRate;
        public BigDecimal recKey;
        /**
         * Per-unit points coefficient for stock lines; calDocumentLine treats null as zero.
         */
        public BigDecimal vipPointCoef;
        public String vipDiscFlg;
        public String headdiscMcId;
        public String pbMcId;

        public BigDecimal pstRatio;
        public String refFlg3;
        public String headExcessAmtMcId;
        public String headExcessAmtSubMcId;
        public String headExcessAmtSubMcRemark;
        public String headExcessAmtHeadFlg;
        public String pbcamCode;
        public String pbcamLocId;
        public String pbcamDocId;
        public BigDecimal pbcamRecKey;
        public String pbcamType;
        public Character takeawayFlg;

        public String pbPriceBookCode;
        public String pbPriceBookLocId;
        public String pbPriceBookDocId;
        public BigDecimal pbPriceBookRecKey;
        public String pbPriceBookHeadFlg;
        public String pbPriceBookPtsFlg;
        public String pbPriceBookVipDiscFlg;
        public BigDecimal pbListPrice;
        public BigDecimal pbNetPrice;
        public BigDecimal pbPriceQty;

        /**
         * Set true by epbPosLineInit and cleared at the end of each successful calDocumentLine, so
         * points are recalculated only on the first call after it is set true again.
         */
        public boolean isForceCalculateVipOrHead;
        public String posDiscReasonVipDiscFlg;
        public String posDiscReasonHeadDiscFlg;

        public String approveEmpId;
        public String lineMark;
        public BigDecimal lineFixedCamPts;
        public String raeFlg;
        
        public String partNumber;
        public String alternateDeviceId;
        public String purchaseMode;
        public String purchaseOrder;
        public String productDescription;
        public String coverageEndDate;
        
        public BigDecimal lineDepositNet;
        public BigDecimal lineDepositTax;
        public BigDecimal lineDistHeaddisc;
        public BigDecimal lineDistHeaddiscTax;
        public BigDecimal lineDistVipdisc;
        public BigDecimal lineDistVipdiscTax;
        public BigDecimal lineDistBoudledisc;
        public BigDecimal lineDistBoudlediscTax;
        
        public BigDecimal finalReturnStkQty;
        public BigDecimal finalReturnNetPrice;
        public BigDecimal finalReturnLineTotal;
        public Character unicodeFlg;
        
        public int oriLineNo;
        public BigDecimal oriListPrice;
        public String oriDiscChr;
        public BigDecimal oriDiscNum;
        public BigDecimal oriNetPrice;
        public Character autoReduceVoucherFlg;
        public String relationKey;
        public String invmoveId;
        public String additionalCamFlg;
        public Date createDate;
        public String deleteFlgExitPay;
        public String headMcId;
        public Date lastupdate;
        public BigDecimal leftRtnQty;
        public BigDecimal lineDistCouponStk;
        public BigDecimal lineDistCouponStkTax;
        public String pbCode;
        public String pbDiscChr;
        public BigDecimal pbDiscNum;
        public String pbHeadFlg;
        public String pbPtsFlg;
        public String pbVipDiscFlg;
        public String pmId;
        public String secondStageCamId;
        public String secondStageHeadMcId;
        public String skuId;
        public String svChargeId;
        public String svId;
        public String svOffset;
        public String svtypeId;
        public String svtypeStk;
        public String svtypeVipDiscFlg;
        public String svtypeHeadDiscFlg;
        public String weighingFlg;
        public BigDecimal weightScalePrice;
    }

    /**
     * Flag values compared with equals(), so a null flag field counts as neither YES nor NO.
     */
    private static final String YES = "Y";
    private static final String NO = "N";
    private static final String EMPTY = "";

    /**
     * A new line starts fully defaulted, so the calculation methods find non-null BigDecimal
     * inputs such as stkQty and taxRate.
     */
    public EpbPosLine() {
        epbPosLineInit();
    }

    /**
     * Resets the line by building a fresh struct. Numeric totals start at zero, text fields at
     * EMPTY, and line type, transaction type and flags at fixed codes. The static ZERO and ONE
     * constants are declared at the bottom of the class but are initialised at class load, before
     * any instance exists.
     */
    public void epbPosLineInit() {
        structEpbPosLine = new StructEpbPosLine();
        structEpbPosLine.batchId1 = EMPTY;
        structEpbPosLine.lineDistCouponStk = ZERO;
        structEpbPosLine.lineDistCouponStkTax = ZERO;
        structEpbPosLine.batchId2 = EMPTY;
        structEpbPosLine.batchId3 = EMPTY;
        structEpbPosLine.batchId4 = EMPTY;
        structEpbPosLine.brandId = EMPTY;
        structEpbPosLine.camPrice = ZERO;
        structEpbPosLine.cat1Id = EMPTY;
        structEpbPosLine.cat2Id = EMPTY;
        structEpbPosLine.cat3Id = EMPTY;
        structEpbPosLine.cat4Id = EMPTY;
        structEpbPosLine.cat5Id = EMPTY;
        structEpbPosLine.cat6Id = EMPTY;
        structEpbPosLine.cat7Id = EMPTY;
        structEpbPosLine.cat8Id = EMPTY;
        // Character flags are boxed objects here, so a later comparison must use equals rather
        // than ==.
        structEpbPosLine.cashCarryFlg = new Character('Y');
        structEpbPosLine.deposit = ZERO;
        structEpbPosLine.depositRef = EMPTY;
        structEpbPosLine.depositType = EMPTY;
        structEpbPosLine.discChr = EMPTY;
        structEpbPosLine.discNum = ZERO;
        structEpbPosLine.discType = NO;
        structEpbPosLine.discId = EMPTY;
        structEpbPosLine.discName = EMPTY;
        structEpbPosLine.empId1 = EMPTY;
        structEpbPosLine.empName1 = EMPTY;
        structEpbPosLine.empId2 = EMPTY;
        structEpbPosLine.empName2 = EMPTY;
        structEpbPosLine.lineCamTotal = ZERO;
        structEpbPosLine.lineNo = 0;
        structEpbPosLine.lineTotal = ZERO;
        structEpbPosLine.lineTotalAftDisc = ZERO;
        structEpbPosLine.lineTotalDisc = ZERO;
        structEpbPosLine.lineTotalTaxBefDisc = ZERO;
        structEpbPosLine.lineTotalTax = ZERO;
        structEpbPosLine.lineTotalNet = ZERO;
        structEpbPosLine.lineType = "S";
        structEpbPosLine.lineHeadAmt = ZERO;
        structEpbPosLine.linePtsAmt = ZERO;
        structEpbPosLine.listPrice = ZERO;
        structEpbPosLine.mcId = EMPTY;
        structEpbPosLine.minPrice = ZERO;
        structEpbPosLine.model = EMPTY;
        structEpbPosLine.name = EMPTY;
        structEpbPosLine.needDistribute = false;
        structEpbPosLine.needRefreshLineTotal = true;
        structEpbPosLine.netPrice = ZERO;
        structEpbPosLine.oriPrice = ZERO;
        structEpbPosLine.pluId = EMPTY;
        structEpbPosLine.storeId = EMPTY;
        structEpbPosLine.pts = ZERO;
        structEpbPosLine.ptsFlg = YES;
        structEpbPosLine.ref1 = EMPTY;
        structEpbPosLine.ref2 = EMPTY;
        structEpbPosLine.ref3 = EMPTY;
        structEpbPosLine.ref4 = EMPTY;
        structEpbPosLine.ref5 = EMPTY;
        structEpbPosLine.refNo = EMPTY;
        structEpbPosLine.passCode = EMPTY;
        structEpbPosLine.remark = EMPTY;
        structEpbPosLine.stkId = EMPTY;
        structEpbPosLine.stkattr1Id = EMPTY;
        structEpbPosLine.stkattr1 = EMPTY;
        structEpbPosLine.stkattr2Id = EMPTY;
        structEpbPosLine.stkattr2 = EMPTY;
        structEpbPosLine.stkattr3Id = EMPTY;
        structEpbPosLine.stkattr3 = EMPTY;
        structEpbPosLine.stkattr4Id = EMPTY;
        structEpbPosLine.stkattr4 = EMPTY;
        structEpbPosLine.stkattr5Id = EMPTY;
        structEpbPosLine.stkattr5 = EMPTY;
        structEpbPosLine.stkQty = ZERO;
        structEpbPosLine.srcCode = EMPTY;
        structEpbPosLine.srcDocId = EMPTY;
        structEpbPosLine.srcLocId = EMPTY;
        structEpbPosLine.srnId = EMPTY;
        structEpbPosLine.subMcId = EMPTY;
        structEpbPosLine.subMcRemark = EMPTY;
        structEpbPosLine.traceRecKey = EMPTY;
        structEpbPosLine.transType = "A";
        structEpbPosLine.uomId = EMPTY;
        structEpbPosLine.vipId = EMPTY;
        // Takes the default discount number from the global setting when the global logic and its
        // setting both exist; otherwise it asks EpbCommonSysUtility for the default, so a line can
        // be built before the global logic is set up.
        structEpbPosLine.vipDisc = (null == EpbPosGlobal.epbPoslogic || null == EpbPosGlobal.epbPoslogic.epbPosSetting) ? EpbCommonSysUtility.getDefDiscNum() : EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        structEpbPosLine.taxId = EMPTY;
        structEpbPosLine.taxRate = ZERO;
        structEpbPosLine.vipPointCoef = ZERO;
        structEpbPosLine.vipDiscFlg = "N";
        structEpbPosLine.headFlg = "N";
        structEpbPosLine.headdiscMcId = EMPTY;

        structEpbPosLine.pbMcId = EMPTY;

        // Starts at one, not zero, so a multiplier left at its default does not change a product.
        structEpbPosLine.pstRatio = ONE;

        structEpbPosLine.refFlg3 = "N";

        structEpbPosLine.headExcessAmtMcId = EMPTY;
        structEpbPosLine.headExcessAmtSubMcId = EMPTY;
        structEpbPosLine.headExcessAmtSubMcRemark = EMPTY;
        structEpbPosLine.headExcessAmtHeadFlg = YES;

        structEpbPosLine.pbcamCode = EMPTY;
        structEpbPosLine.pbcamDocId = EMPTY;
        structEpbPosLine.pbcamLocId = EMPTY;
        structEpbPosLine.pbcamRecKey = null;
        structEpbPosLine.pbcamType = null;
        
        structEpbPosLine.takeawayFlg = new Character('N');

        structEpbPosLine.pbPriceBookCode = EMPTY;
        structEpbPosLine.pbPriceBookLocId = EMPTY;
        structEpbPosLine.pbPriceBookDocId = EMPTY;
        structEpbPosLine.pbPriceBookHeadFlg = YES;
        structEpbPosLine.pbPriceBookPtsFlg = YES;
        structEpbPosLine.pbPriceBookVipDiscFlg = YES;

        structEpbPosLine.pbListPrice = ZERO;
        structEpbPosLine.pbNetPrice = ZERO;
        // Also defaults to one rather than zero, matching pstRatio.
        structEpbPosLine.pbPriceQty = ONE;

        structEpbPosLine.posDiscReasonVipDiscFlg = "Y";
        structEpbPosLine.posDiscReasonHeadDiscFlg = "Y";

        structEpbPosLine.approveEmpId = "";
        
        structEpbPosLine.raeFlg = "N";
        
        structEpbPosLine.partNumber = EMPTY;
        structEpbPosLine.alternateDeviceId = EMPTY;
        structEpbPosLine.purchaseMode = EMPTY;
        structEpbPosLine.purchaseOrder = EMPTY;
        structEpbPosLine.productDescription = EMPTY;
        structEpbPosLine.coverageEndDate = EMPTY;
        structEpbPosLine.isForceCalculateVipOrHead = true;

        structEpbPosLine.lineMark = "A";
        structEpbPosLine.lineFixedCamPts = ZERO;
        structEpbPosLine.lineDepositNet = ZERO;
        structEpbPosLine.lineDepositTax = ZERO;
        structEpbPosLine.lineDistHeaddisc = ZERO;
        structEpbPosLine.lineDistHeaddiscTax = ZERO;
        structEpbPosLine.lineDistVipdisc = ZERO;
        structEpbPosLine.lineDistVipdiscTax = ZERO;
        structEpbPosLine.lineDistBoudledisc = ZERO;
        structEpbPosLine.lineDistBoudlediscTax = ZERO;

        structEpbPosLine.finalReturnStkQty = ZERO;
        structEpbPosLine.finalReturnNetPrice = ZERO;
        structEpbPosLine.finalReturnLineTotal = ZERO;
        structEpbPosLine.unicodeFlg = 'N';
        
        // lineNo was set to 0 just above, so oriLineNo also starts at 0 until a caller assigns
        // both.
        structEpbPosLine.oriLineNo = structEpbPosLine.lineNo;
        structEpbPosLine.oriListPrice = ZERO;
        structEpbPosLine.oriDiscChr = EMPTY;
        structEpbPosLine.oriDiscNum = ZERO;
        structEpbPosLine.oriNetPrice = ZERO;
        structEpbPosLine.autoReduceVoucherFlg = 'N';
        structEpbPosLine.relationKey = EMPTY;
        structEpbPosLine.invmoveId = EMPTY;
    }

    /**
     * Fills tax, net, discount, head and points amounts from lineTotal, lineTotalAftDisc, taxRate
     * and stkQty. Any exception, including a null global object or field, returns false; fields
     * assigned before the failure keep their new values.
     */
    public boolean calDocumentLine() {
        try {
            //Suppose the new line is added, taxId will be blank so to get it from setting.
            if (structEpbPosLine.taxId == null || "".equals(structEpbPosLine.taxId)) {

                // The document header's tax is preferred over the setting's. Id and rate are
                // copied as a pair so the rate always matches the id.
                if ((EpbPosGlobal.epbPoslogic.epbPosMas.taxId != null) && (EpbPosGlobal.epbPoslogic.epbPosMas.taxId.length() != 0)) {
                    structEpbPosLine.taxId = EpbPosGlobal.epbPoslogic.epbPosMas.taxId;
                    structEpbPosLine.taxRate = EpbPosGlobal.epbPoslogic.epbPosMas.taxRate;
                } else {
                    structEpbPosLine.taxId = EpbPosGlobal.epbPoslogic.epbPosSetting.taxId;
                    structEpbPosLine.taxRate = EpbPosGlobal.epbPoslogic.epbPosSetting.taxRate;
                }
            }
            // Divisor for tax-inclusive prices: a taxRate of 7 gives 1 + 7/100 = 1.07, with the
            // quotient kept at ten decimal places.
            BigDecimal taxPossessor = BigDecimal.ONE.add(structEpbPosLine.taxRate.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
            // When deposit tax is enabled and the header transaction type is G or J, the whole
            // after-discount amount is net and tax is zero.
            if (YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingDepositTax)
                    && ("G".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || "J".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType))) { //no tax charged
                structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc;
            } else if (YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.taxFlg)) {//the price already inc tax
                // Tax is backed out of a tax-inclusive amount: 107 / 1.07 = 100, so tax = 107 -
                // 100 = 7, rounded to currRoundPoint; net = 107 - 7 = 100.
                structEpbPosLine.lineTotalTax = getSHWRLineTaxAmount(structEpbPosLine.lineTotalAftDisc.subtract(structEpbPosLine.lineTotalAftDisc.divide(taxPossessor, 10, BigDecimal.ROUND_HALF_UP)));
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc.subtract(structEpbPosLine.lineTotalTax);
            } else {//net price need add tax
                // Tax is added on top of the amount: 100 * 7 / 100 = 7 tax, and net stays at the
                // full 100.
                structEpbPosLine.lineTotalTax = getSHWRLineTaxAmount(structEpbPosLine.lineTotalAftDisc.multiply(structEpbPosLine.taxRate).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc;
            }
            // Discount is what the discounted total lost against the list total, for example 30 -
            // 27 = 3.
            structEpbPosLine.lineTotalDisc = structEpbPosLine.lineTotal.subtract(structEpbPosLine.lineTotalAftDisc);
            // pts is scaled by stkQty in place on every call.
            structEpbPosLine.pts = structEpbPosLine.pts.multiply(structEpbPosLine.stkQty);
            //Calculate lineHeadAmt
            if (YES.equals(structEpbPosLine.headFlg)) {
                // Only lines whose headFlg is YES contribute their after-discount total to the
                // head amount; all other lines contribute zero.
                structEpbPosLine.lineHeadAmt = structEpbPosLine.lineTotalAftDisc;
            } else {
                structEpbPosLine.lineHeadAmt = BigDecimal.ZERO;
            }
            //Calculate linePtsAmt
            if (YES.equals(structEpbPosLine.ptsFlg)
                    && (!YES.equals(EpbPosGlobal.epbPoslogic.epbPosSetting.appSettingNoVipPts)
                    || "N".equals(EpbPosGlobal.epbPoslogic.epbPosLine.structEpbPosLine.discType))
                    && (!"E".equals(EpbPosGlobal.epbPoslogic.epbPosMas.transType)
                    || BigDecimal.ZERO.compareTo(EpbPosGlobal.epbPoslogic.epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : EpbPosGlobal.epbPoslogic.epbPosMas.oriTotalPts) != 0
                    || EpbPosGlobal.epbPoslogic.epbPosMas.refDocId == null
                    || EpbPosGlobal.epbPoslogic.epbPosMas.refDocId.length() == 0)) {
                // Points are computed only when ptsFlg is YES and two further tests pass. The
                // no-VIP-points setting must be off, or the global logic's own current line must
                // have discType N. The header transaction type must not be E, or its original
                // total points (null counted as zero) must be non-zero, or its refDocId must be
                // null or empty.
                if (YES.equals(structEpbPosLine.ptsFlg)) {
                    if (structEpbPosLine.isForceCalculateVipOrHead) {
                        // A local formatter gives the current time as HH:mm for the price-book
                        // lookup, and a new one per call is never shared between threads.
                        SimpleDateFormat hhmmSimpleDateFormat = new SimpleDateFormat("HH:mm");
                        String currTime = hhmmSimpleDateFormat.format(new Date());
                        // line type X, or M/Y/Z without a stock item, always earns at coefficient one
                        BigDecimal ptsCoef = "X".equals(structEpbPosLine.lineType) || (("M".equals(structEpbPosLine.lineType) || "Y".equals(structEpbPosLine.lineType) || "Z".equals(structEpbPosLine.lineType)) && (structEpbPosLine.stkId == null || "".equals(structEpbPosLine.stkId))) ? BigDecimal.ONE : (structEpbPosLine.vipPointCoef == null ? BigDecimal.ZERO : structEpbPosLine.vipPointCoef);
                        // Looks up the price-book points coefficient for this shop, VIP class,
                        // payment method, document date and time, stock item and its five
                        // attributes, and the line's discount and VIP discount.
                        BigDecimal pbPts = EpPosSalespbutl.getPbVipPointCoef(EpbPosGlobal.epbPoslogic.epbPosSetting.orgId, EpbPosGlobal.epbPoslogic.epbPosSetting.locId, EpbPosGlobal.epbPoslogic.epbPosSetting.shopId, EpbPosGlobal.epbPoslogic.epbPosVip.classId, EpbPosGlobal.epbPoslogic.epbPosMas.pmId, EpbPosLogicEx.getDocDate(), currTime, structEpbPosLine.stkId, structEpbPosLine.stkattr1, structEpbPosLine.stkattr2, structEpbPosLine.stkattr3, structEpbPosLine.stkattr4, structEpbPosLine.stkattr5, structEpbPosLine.discNum, structEpbPosLine.vipDisc);
                        // Points equal the after-discount total times both coefficients; for
                        // example 50 * 1 * 2 = 100.
                        structEpbPosLine.linePtsAmt = structEpbPosLine.lineTotalAftDisc.multiply(ptsCoef.multiply(pbPts));
                    }
                } else {
                    structEpbPosLine.linePtsAmt = BigDecimal.ZERO;
                }
            } else {
                structEpbPosLine.linePtsAmt = BigDecimal.ZERO;
            }
            // Cleared only on the success path; if an exception is thrown earlier the flag stays
            // true and the next call tries the points again.
            structEpbPosLine.isForceCalculateVipOrHead = false;
            return true;
        } catch (Exception ex) {
            // Any failure is reported only as false; the exception itself is not kept.
            return false;
        }
    }

    /**
     * Sets lineTotal = listPrice * stkQty, rounded to detailPoint places by the EpbPosArith
     * routine chosen by detailRoundType. For example, 2.5 * 3 = 7.5 before rounding. It returns
     * false on any exception, such as a null price or quantity.
     */
    public boolean calDocumentLineTotal() {
        try {
            // Round types 1 to 4 select the up, five, down and nearest-five routines in that
            // order.
            switch (EpbPosGlobal.epbPoslogic.epbPosSetting.detailRoundType) {
                case 1:
                    structEpbPosLine.lineTotal = EpbPosArith.roundUp(structEpbPosLine.listPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
                case 2:
                    structEpbPosLine.lineTotal = EpbPosArith.roundFive(structEpbPosLine.listPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
                case 3:
                    structEpbPosLine.lineTotal = EpbPosArith.roundDown(structEpbPosLine.listPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
                case 4:
                    structEpbPosLine.lineTotal = EpbPosArith.roundNearestFive(structEpbPosLine.listPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
                // Any other round type, including 0 or an unknown code, uses plain
                // EpbPosArith.round.
                default:
                    structEpbPosLine.lineTotal = EpbPosArith.round(structEpbPosLine.listPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Same rounding dispatch as calDocumentLineTotal, but applied to netPrice * stkQty to set
     * lineTotalAftDisc, the value calDocumentLine derives tax and points from.
     */
    public boolean calDocumentLineTotalAfterDisc() {
        try {
            switch (EpbPosGlobal.epbPoslogic.epbPosSetting.detailRoundType) {
                case 1:
                    structEpbPosLine.lineTotalAftDisc = EpbPosArith.roundUp(structEpbPosLine.netPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
                case 2:
                    structEpbPosLine.lineTotalAftDisc = EpbPosArith.roundFive(structEpbPosLine.netPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
                case 3:
                    structEpbPosLine.lineTotalAftDisc = EpbPosArith.roundDown(structEpbPosLine.netPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
                case 4:
                    structEpbPosLine.lineTotalAftDisc = EpbPosArith.roundNearestFive(structEpbPosLine.netPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
                default:
                    structEpbPosLine.lineTotalAftDisc = EpbPosArith.round(structEpbPosLine.netPrice.multiply(structEpbPosLine.stkQty), EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
                    break;
            }
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Rounds an amount to the line precision detailPoint from the global setting, using plain
     * EpbPosArith.round whatever detailRoundType is.
     */
    public static BigDecimal getSHWRLineAmount(BigDecimal bd) {
        return EpbPosArith.round(bd,EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
    }

    /**
     * Rounds a tax amount to currRoundPoint, not detailPoint, so tax may use a different number of
     * decimals than line totals.
     */
    public static BigDecimal getSHWRLineTaxAmount(BigDecimal bd) {
        return EpbPosArith.round(bd, EpbPosGlobal.epbPoslogic.epbPosSetting.currRoundPoint);
    }
    /**
     * Used as the percentage divisor for taxRate, always at a scale of ten with half-up rounding.
     */
    private static final BigDecimal HUNDRED = new BigDecimal("100");
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
}
