/*
 * Reworks the inherited line sums against XposGlobal.xposlogic, which must be set before any
 * calculation. The call order matters. calDocumentLineTotal and calDocumentLineTotalAfterDisc fill
 * lineTotal and lineTotalAftDisc, and calDocumentLine then derives tax, net, discount, head and
 * points amounts from them. Each method logs an exception and returns false. Fields assigned
 * before the exception keep their new values, so a failed call can leave the line partly updated.
 */
package com.bririren.app.xpos.utl;

import com.bririren.app.xpos.util.EpbPosLine;
import com.solrolin.epbett.util.EpPosSalespbutl;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One XPOS sale line: the POS sale line ({@link EpbPosLine} and its {@code structEpbPosLine})
 * under the XPOS name. The line sums are those of the POS sale line, worked with the running XPOS
 * terminal's settings and document ({@link XposGlobal#xposlogic}: rounding of the shop, tax of the
 * document or terminal, VIP class and payment method of the document).
 */
public class Xposline extends EpbPosLine {

    private static final Log LOG = LogFactory.getLog(Xposline.class);
    private static final String YES = "Y";
    /**
     * Rates are percentages, so they are divided by one hundred.
     */
    private static final BigDecimal HUNDRED = new BigDecimal("100");

    /**
     * Resets the line to its defaults (a new struct).
     */
    public void initXposline() {
        // Delegates to the inherited epbPosLineInit.
        epbPosLineInit();
    }

    /**
     * Gross line total = list price * quantity, rounded as the shop rounds line amounts (detail
     * round type: 1 up, 2 to five, 3 down, 4 nearest five, else half up; detail decimals).
     */
    @Override
    public boolean calDocumentLineTotal() {
        try {
            // For a price of 12.50 and a quantity of 3 this gives 37.50 before rounding. A null
            // price or quantity throws, so the method returns false and leaves lineTotal
            // unchanged.
            structEpbPosLine.lineTotal = roundDetail(structEpbPosLine.listPrice.multiply(structEpbPosLine.stkQty));
            return true;
        } catch (Exception ex) {
            LOG.error("error calculating line total", ex);
            return false;
        }
    }

    /**
     * Line total after discount = net price * quantity, rounded as calDocumentLineTotal.
     */
    @Override
    public boolean calDocumentLineTotalAfterDisc() {
        try {
            // For a net price of 10.70 and a quantity of 10 this gives 107.00 before rounding.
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
            XposSetting setting = XposGlobal.xposlogic.xposSetting;
            Xposmas xposmas = XposGlobal.xposlogic.xposmas;
            // a new line takes the document's tax, else the terminal's
            if (structEpbPosLine.taxId == null || "".equals(structEpbPosLine.taxId)) {
                if (xposmas.taxId != null && xposmas.taxId.length() != 0) {
                    structEpbPosLine.taxId = xposmas.taxId;
                    structEpbPosLine.taxRate = xposmas.taxRate;
                } else {
                    structEpbPosLine.taxId = setting.taxId;
                    structEpbPosLine.taxRate = setting.taxRate;
                }
            }
            // A null rate is treated as zero, which makes the tax zero in both tax branches.
            BigDecimal taxRate = structEpbPosLine.taxRate == null ? BigDecimal.ZERO : structEpbPosLine.taxRate;
            // Worked to 10 decimals, so a rate of 7 gives 1.07.
            BigDecimal taxPossessor = BigDecimal.ONE.add(taxRate.divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP));
            // Zero tax applies only when the deposit-tax setting is "Y" and the document type is
            // "G" or "J". The net amount is then the whole after-discount amount.
            if (YES.equals(setting.appSettingDepositTax)
                    && ("G".equals(xposmas.transType) || "J".equals(xposmas.transType))) {
                // deposits and collections carry no tax
                structEpbPosLine.lineTotalTax = BigDecimal.ZERO;
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc;
            } else if (YES.equals(setting.taxFlg)) {
                // the price includes tax: the tax is backed out
                structEpbPosLine.lineTotalTax = XposArith.round(structEpbPosLine.lineTotalAftDisc.subtract(structEpbPosLine.lineTotalAftDisc.divide(taxPossessor, 10, BigDecimal.ROUND_HALF_UP)), setting.currRoundPoint);
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc.subtract(structEpbPosLine.lineTotalTax);
            } else {
                // tax is added on top of the price
                structEpbPosLine.lineTotalTax = XposArith.round(structEpbPosLine.lineTotalAftDisc.multiply(taxRate).divide(HUNDRED, 10, BigDecimal.ROUND_HALF_UP), setting.currRoundPoint);
                structEpbPosLine.lineTotalNet = structEpbPosLine.lineTotalAftDisc;
            }
            // The discount is the gross total minus the after-discount total, so 120 minus 107
            // gives 13.
            structEpbPosLine.lineTotalDisc = structEpbPosLine.lineTotal.subtract(structEpbPosLine.lineTotalAftDisc);
            // pts is overwritten in place with pts times quantity, so 2 points at quantity 3
            // become 6.
            structEpbPosLine.pts = structEpbPosLine.pts.multiply(structEpbPosLine.stkQty);
            // The head amount is the after-discount total for head lines ("Y") and zero for all
            // others.
            structEpbPosLine.lineHeadAmt = YES.equals(structEpbPosLine.headFlg) ? structEpbPosLine.lineTotalAftDisc : BigDecimal.ZERO;
            // Points need ptsFlg "Y", plus either the no-VIP-points setting is off or discType is
            // "N". The third condition fails only for type "E" documents that reference a document
            // and whose original points are zero or null.
            if (YES.equals(structEpbPosLine.ptsFlg)
                    && (!YES.equals(setting.appSettingNoVipPts) || "N".equals(structEpbPosLine.discType))
                    && (!"E".equals(xposmas.transType)
                    || BigDecimal.ZERO.compareTo(xposmas.oriTotalPts == null ? BigDecimal.ZERO : xposmas.oriTotalPts) != 0
                    || xposmas.refDocId == null
                    || xposmas.refDocId.length() == 0)) {
                // points are worked out again only when asked for; else the earlier amount stays
                if (structEpbPosLine.isForceCalculateVipOrHead) {
                    // The current time as HH:mm, together with the document date, is passed to the
                    // points-coefficient lookup.
                    String currTime = new SimpleDateFormat("HH:mm").format(new Date());
                    // line type X, or M/Y/Z without an item, always earns at coefficient one
                    BigDecimal ptsCoef = "X".equals(structEpbPosLine.lineType)
                            || (("M".equals(structEpbPosLine.lineType) || "Y".equals(structEpbPosLine.lineType) || "Z".equals(structEpbPosLine.lineType))
                            && (structEpbPosLine.stkId == null || "".equals(structEpbPosLine.stkId)))
                            ? BigDecimal.ONE : (structEpbPosLine.vipPointCoef == null ? BigDecimal.ZERO : structEpbPosLine.vipPointCoef);
                    BigDecimal pbPts = EpPosSalespbutl.getPbVipPointCoef(setting.orgId, setting.locId, setting.shopId,
                            xposmas.vipClassId, xposmas.pmId, XposCommonUtility.getDocDate(), currTime, structEpbPosLine.stkId,
                            structEpbPosLine.stkattr1, structEpbPosLine.stkattr2, structEpbPosLine.stkattr3, structEpbPosLine.stkattr4,
                            structEpbPosLine.stkattr5, structEpbPosLine.discNum, structEpbPosLine.vipDisc);
                    // For 100 after discount, a coefficient of 1 and a looked-up factor of 2, the
                    // amount is 200. The result is not rounded, and a null lookup counts as 1.
                    structEpbPosLine.linePtsAmt = structEpbPosLine.lineTotalAftDisc.multiply(ptsCoef.multiply(pbPts == null ? BigDecimal.ONE : pbPts));
                }
            } else {
                structEpbPosLine.linePtsAmt = BigDecimal.ZERO;
            }
            // The flag is cleared on every successful call, so later calls keep the points amount
            // until a caller sets the flag again.
            structEpbPosLine.isForceCalculateVipOrHead = false;
            return true;
        } catch (Exception ex) {
            LOG.error("error calculating line", ex);
            return false;
        }
    }

    /**
     * Shared by both total methods, so gross and after-discount totals are always rounded the same
     * way.
     */
    private static BigDecimal roundDetail(BigDecimal amount) {
        XposSetting setting = XposGlobal.xposlogic.xposSetting;
        // Any value outside 1 to 4, including 0, falls to the default case of ordinary rounding to
        // detailPoint.
        switch (setting.detailRoundType) {
            case 1:
                return XposArith.roundUp(amount, setting.detailPoint);
            case 2:
                return XposArith.roundFive(amount, setting.detailPoint);
            case 3:
                return XposArith.roundDown(amount, setting.detailPoint);
            case 4:
                return XposArith.roundNearestFive(amount, setting.detailPoint);
            default:
                return XposArith.round(amount, setting.detailPoint);
        }
    }
}
