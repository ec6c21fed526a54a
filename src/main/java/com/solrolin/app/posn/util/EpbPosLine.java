package com.solrolin.app.posn.util;

import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One POSN sale line: the POS sale line ({@link com.bririren.app.xpos.util.EpbPosLine}, its
 * {@code structEpbPosLine} and line sums) worked with the running POSN terminal's logic
 * ({@link EpbPosGlobal#epbPoslogic}: rounding of the shop, tax of the document or shop, VIP class
 * and payment method of the document).
 */
public class EpbPosLine extends com.bririren.app.xpos.util.EpbPosLine {

    private static final Log LOG = LogFactory.getLog(EpbPosLine.class);
    private static final String YES = "Y";
    private static final BigDecimal HUNDRED = new BigDecimal("100");

    /**
     * The defaults of a new line; the VIP discount starts at the POS's default discount.
     */
    @Override
    public void epbPosLineInit() {
        super.epbPosLineInit();
        if (EpbPosGlobal.epbPoslogic != null && EpbPosGlobal.epbPoslogic.epbPosSetting != null
                && EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum != null) {
            structEpbPosLine.vipDisc = EpbPosGlobal.epbPoslogic.epbPosSetting.sysSettingDefDiscNum;
        } else {
            structEpbPosLine.vipDisc = EpbCommonSysUtility.getDefDiscNum();
        }
    }

    /**
     * Gross line total = list price * quantity, rounded as the shop rounds line amounts (detail
     * round type: 1 up, 2 to five, 3 down, 4 nearest five, else half up; detail decimals).
     */
    @Override
    public boolean calDocumentLineTotal() {
        try {
            structEpbPosLine.lineTotal = roundDetail(structEpbPosLine.listPrice.multiply(structEpbPosLine.stkQty));
            return true;
        } catch (Exception ex) {
            LOG.error("error calculating line total", ex);
            return false;
        }
    }

    /**
     * Line total after discount = net price * quantity, rounded as calDocumentLineTotal. Must run
     * before calDocumentLine, which reads it.
     */
    @Override
    public boolean calDocumentLineTotalAfterDisc() {
        try {
            structEpbPosLine.lineTotalAftDisc = roundDetail(structEpbPosLine.netPrice.multiply(structEpbPosLine.stkQty));
            return true;
        } catch (Exception ex) {
            LOG.error("error calculating line total after discount", ex);
            return false;
        }
    }

    /**
     * Tax, net, discount, head-discount and points amounts of the line, from lineTotal and
     * lineTotalAftDisc (both must be current).
     */
    @Override
    public boolean calDocumentLine() {
        try {
            EpbPosSetting setting = EpbPosGlobal.epbPoslogic.epbPosSetting;
            EpbPosMas epbPosMas = EpbPosGlobal.epbPoslogic.epbPosMas;
            // a new line takes the document's tax, else the shop's
            if (structEpbPosLine.taxId == null || "".equals(structEpbPosLine.taxId)) {
                if (epbPosMas.taxId != null && epbPosMas.taxId.length() != 0) {
                    structEpbPosLine.taxId = epbPosMas.taxId;
                    structEpbPosLine.taxRate = epbPosMas.taxRate;
                } else {
                    structEpbPosLine.taxId = setting.taxId;
                    structEpbPosLine.taxRate = setting.taxRate;
                }
            }
            BigDecimal taxRate = structEpbPosLine.taxRate == null ? BigDecimal.ZERO : structEpbPosLine.taxRate;
            BigDecimal taxPossessor = BigDecimal.ONE.add(taxRate.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
            if (YES.equals(setting.appSettingDepositTax)
                    && ("G".equals(epbPosMas.transType) || "J".equals(epbPosMas.transType))) {
                // deposits and collections carry no tax
                structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc;
            } else if (YES.equals(setting.taxFlg)) {
                // the price includes tax: the tax is backed out
                structEpbPosLine.lineTotalTax = getSHWRLineTaxAmount(structEpbPosLine.lineTotalAftDisc.subtract(structEpbPosLine.lineTotalAftDisc.divide(taxPossessor, 10, BigDecimal.ROUND_HALF_UP)));
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc.subtract(structEpbPosLine.lineTotalTax);
            } else {
                // tax is added on top of the price
                structEpbPosLine.lineTotalTax = getSHWRLineTaxAmount(structEpbPosLine.lineTotalAftDisc.multiply(taxRate).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc;
            }
            structEpbPosLine.lineTotalDisc = structEpbPosLine.lineTotal.subtract(structEpbPosLine.lineTotalAftDisc);
            structEpbPosLine.pts = structEpbPosLine.pts.multiply(structEpbPosLine.stkQty);
            structEpbPosLine.lineHeadAmt = YES.equals(structEpbPosLine.headFlg) ? structEpbPosLine.lineTotalAftDisc : BigDecimal.ZERO;
            if (YES.equals(structEpbPosLine.ptsFlg)
                    && (!YES.equals(setting.appSettingNoVipPts) || "N".equals(structEpbPosLine.discType))
                    && (!"E".equals(epbPosMas.transType)
                    || BigDecimal.ZERO.compareTo(epbPosMas.oriTotalPts == null ? BigDecimal.ZERO : epbPosMas.oriTotalPts) != 0
                    || epbPosMas.refDocId == null
                    || epbPosMas.refDocId.length() == 0)) {
                // points are worked out again only when asked for; else the earlier amount stays
                if (structEpbPosLine.isForceCalculateVipOrHead) {
                    String currTime = new SimpleDateFormat("HH:mm").format(new Date());
                    // line type X, or M/Y/Z without an item, always earns at coefficient one
                    BigDecimal ptsCoef = "X".equals(structEpbPosLine.lineType)
                            || (("M".equals(structEpbPosLine.lineType) || "Y".equals(structEpbPosLine.lineType) || "Z".equals(structEpbPosLine.lineType))
                            && (structEpbPosLine.stkId == null || "".equals(structEpbPosLine.stkId)))
                            ? BigDecimal.ONE : (structEpbPosLine.vipPointCoef == null ? BigDecimal.ZERO : structEpbPosLine.vipPointCoef);
                    BigDecimal pbPts = EpPosSalespbutl.getPbVipPointCoef(setting.orgId, setting.locId, setting.shopId,
                            EpbPosGlobal.epbPoslogic.epbPosVip.classId, epbPosMas.pmId, EpbPosLogicEx.getDocDate(), currTime,
                            structEpbPosLine.stkId, structEpbPosLine.stkattr1, structEpbPosLine.stkattr2, structEpbPosLine.stkattr3,
                            structEpbPosLine.stkattr4, structEpbPosLine.stkattr5, structEpbPosLine.discNum, structEpbPosLine.vipDisc);
                    structEpbPosLine.linePtsAmt = structEpbPosLine.lineTotalAftDisc.multiply(ptsCoef.multiply(pbPts == null ? BigDecimal.ONE : pbPts));
                }
            } else {
                structEpbPosLine.linePtsAmt = BigDecimal.ZERO;
            }
            structEpbPosLine.isForceCalculateVipOrHead = false;
            return true;
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return false;
        }
    }

    /**
     * A line amount rounded to the shop's detail decimals.
     */
    public static BigDecimal getSHWRLineAmount(BigDecimal bd) {
        return EpbPosArith.round(bd, EpbPosGlobal.epbPoslogic.epbPosSetting.detailPoint);
    }

    /**
     * A tax amount rounded to the currency's decimals (which can differ from the detail decimals).
     */
    public static BigDecimal getSHWRLineTaxAmount(BigDecimal bd) {
        return EpbPosArith.round(bd, EpbPosGlobal.epbPoslogic.epbPosSetting.currRoundPoint);
    }

    private static BigDecimal roundDetail(BigDecimal amount) {
        EpbPosSetting setting = EpbPosGlobal.epbPoslogic.epbPosSetting;
        switch (setting.detailRoundType) {
            case 1:
                return EpbPosArith.roundUp(amount, setting.detailPoint);
            case 2:
                return EpbPosArith.roundFive(amount, setting.detailPoint);
            case 3:
                return EpbPosArith.roundDown(amount, setting.detailPoint);
            case 4:
                return EpbPosArith.roundNearestFive(amount, setting.detailPoint);
            default:
                return EpbPosArith.round(amount, setting.detailPoint);
        }
    }
}
