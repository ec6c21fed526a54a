package com.bririren.app.xpos.utl;

import com.bririren.framework.BundleControl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.SvtypeStk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class XposCampaignUtility {

    /**
     * Releases the given used voucher and removes the voucher lines.
     *
     * @param useSvId id of the voucher to release
     */
    public static void doRemoveVoucher(String useSvId) {

        // @step: check vip
        if (null == XposGlobal.xposlogic.xposmas.vipID || XposGlobal.xposlogic.xposmas.vipID.length() == 0) {
            // Vouchers belong to a VIP, so nothing is done without a vipID.
            return;
        }

        // @step: check voucher and line
        int svListSize = XposGlobal.xposlogic.xposvoucherList.size();
        int lineListSize = XposGlobal.xposlogic.xposlineList.size();
        // With no vouchers or no lines there is nothing to release.
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }

        // @step: check selected
        if (null == useSvId || useSvId.length() == 0) {
            return;
        }

        // @step: check the vi contain voucher
        if (!STRING_YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSvTaxCont)) {
            // Voucher lines exist only when appSettingSvTaxCont is "Y".
            return;
        }

        // @step: remove the voucher line and get used voucher
        boolean isRemoved = false;
        // Walk the lines backwards so that removing index k does not shift the lines not yet
        // visited.
        for (int k = lineListSize - 1; k >= 0; k--) {
            // The reads below go through xposline, so this call has to select line k before they
            // run.
            XposGlobal.xposlogic.getXposline(k);
            // Lines that only pointed at this voucher are freed by clearing svId; the line itself
            // stays.
            if (useSvId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.svId)) {
                XposGlobal.xposlogic.xposline.structEpbPosLine.svId = EMPTY;
            }
            // Every line whose stkId is the voucher stock id is dropped, whether or not its svId
            // matched useSvId.
            if (XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                XposGlobal.xposlogic.xposlineList.remove(k);
                isRemoved = true;
            }
        }
        // Releasing the id lets doUpdateVouchers treat this voucher as unused again.
        if (XposGlobal.xposlogic.usedVouchers.contains(useSvId)) {
            XposGlobal.xposlogic.usedVouchers.remove(useSvId);
        }

        // @step: clear the voucher selected
        for (int i = 0; i < svListSize; i++) {
            XposGlobal.xposlogic.getXposvoucher(i);
            if (useSvId.equals(XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId)) {
                XposGlobal.xposlogic.xposvoucher.structXposvoucher.used = false;
                break;
            }
        }

        // Totals, voucher states and line numbers are rebuilt only when a voucher line was
        // actually removed.
        if (isRemoved) {

            // @step: calDocument
            XposDocumentUtility.calDocumentMasTotal();

            // @step: do update vouchers
            XposBussinessUtility.updateVouchers();

            // @step: reset line No
            XposCommonUtility.resetXposlineNo();
        }
    }

    /**
     * Releases all used vouchers and removes the voucher lines.
     */
    public static void doResetVouchers() {
        // Remove All Used Vouchers First

        // @step: check vip
        if (null == XposGlobal.xposlogic.xposmas.vipID || XposGlobal.xposlogic.xposmas.vipID.length() == 0) {
            return;
        }

        // @step: check voucher and line
        int svListSize = XposGlobal.xposlogic.xposvoucherList.size();
        int lineListSize = XposGlobal.xposlogic.xposlineList.size();
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }

        // @step: check the vi contain voucher
        if (!STRING_YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSvTaxCont)) {
            return;
        }

        // @step: remove the voucher line
        for (int k = lineListSize - 1; k >= 0; k--) {
            XposGlobal.xposlogic.getXposline(k);
            XposGlobal.xposlogic.xposline.structEpbPosLine.svId = EMPTY;
            if (XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkId.equals(XposGlobal.xposlogic.xposline.structEpbPosLine.stkId)) {
                XposGlobal.xposlogic.xposlineList.remove(k);
            }
        }

        // @step: clear the voucher selected
        XposGlobal.xposlogic.usedVouchers.clear();
        for (int i = 0; i < svListSize; i++) {
            XposGlobal.xposlogic.getXposvoucher(i);
            XposGlobal.xposlogic.xposvoucher.structXposvoucher.used = false;
        }

        // @step: do update vouchers
        doUpdateVouchers();

        // @step: calDocument
        XposDocumentUtility.calDocumentMasTotal();

        // @step: reset line No
        XposCommonUtility.resetXposlineNo();
    }

    /**
     * Recalculates which unused vouchers are enabled against the current lines.
     */
    public static void doUpdateVouchers() {

        // @step: check vip
        if (null == XposGlobal.xposlogic.xposmas.vipID || XposGlobal.xposlogic.xposmas.vipID.length() == 0) {
            // The same three guards as in the other methods. When they fail, the enabled flags are
            // left untouched.
            return;
        }

        // @step: check voucher and line
        int svListSize = XposGlobal.xposlogic.xposvoucherList.size();
        int lineListSize = XposGlobal.xposlogic.xposlineList.size();
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }

        // @step: check the vi contain voucher
        if (!STRING_YES.equals(XposGlobal.xposlogic.xposSetting.appSettingSvTaxCont)) {
            return;
        }
        // The sum is declared once for the whole method, so one voucher's loop adds on top of the
        // total left by the vouchers before it.
        BigDecimal docTotalAmt = ZERO;
        Set<String> disableSvType = new HashSet<>();
        boolean fullEnjoy = false;
        // First pass over the used vouchers. Their svtypeIds are collected, and fullEnjoy is set
        // when any used voucher has stkContFlg other than 'Y'.
        for (String svId : XposGlobal.xposlogic.usedVouchers) {
            for (int i = 0; i < svListSize; i++) {
                XposGlobal.xposlogic.getXposvoucher(i);
                if (svId.equals(XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId)) {
                    disableSvType.add(XposGlobal.xposlogic.xposvoucher.structXposvoucher.svtypeId);
                    if (!YES.equals(XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg)) {
                        fullEnjoy = true;
                    }
                    // svIds are treated as unique in the voucher list, so the first match is
                    // enough.
                    break;
                }
            }
        }
        for (int i = 0; i < svListSize; i++) {
            XposGlobal.xposlogic.getXposvoucher(i);
            Character stkContFlg = XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg;
            BigDecimal totalAmt = XposGlobal.xposlogic.xposvoucher.structXposvoucher.totalAmt;
            Character couponType = XposGlobal.xposlogic.xposvoucher.structXposvoucher.couponType;
            String svtypeId = XposGlobal.xposlogic.xposvoucher.structXposvoucher.svtypeId;
            // Used vouchers are skipped, so their enabled flag is left as it was.
            if (!XposGlobal.xposlogic.usedVouchers.contains(XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId)) {
                // Only one voucher of each svtype can be used at a time.
                if (disableSvType.contains(svtypeId)) {
                    XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = false;
                    continue;
                } else if (fullEnjoy) {
                    XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = false;
                    continue;
                } else if (!XposGlobal.xposlogic.usedVouchers.isEmpty() && YES.equals(XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg)) {
                    XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = false;
                    continue;
                }
                // A whole-document voucher counts every line not yet tied to a voucher, except
                // lineType "X". For example, free lines of 30 and 50 give 80, which enables a type
                // 'A' voucher with totalAmt 80 or less.
                if (!YES.equals(stkContFlg)) {
                    for (int k = 0; k < lineListSize; k++) {
                        XposGlobal.xposlogic.getXposline(k);
                        if ((null == XposGlobal.xposlogic.xposline.structEpbPosLine.svId || XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() == 0) && !"X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                            docTotalAmt = docTotalAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                        }
                    }
                    // Only coupon type 'A' is checked against the amount. This method never sets
                    // enabled back to false for a voucher that passes the earlier checks.
                    if (couponType.equals('A')) {
                        if (docTotalAmt.compareTo(totalAmt) >= 0) {
                            XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = true;
                        }
                    }
                    continue;
                } else {
                    // The stock rules for the svtype are read from the local database on every
                    // pass, once for each stock-restricted voucher.
                    List<Object> entities = LocalPersistence.getResultList(SvtypeStk.class, "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{svtypeId});

                    // An svtype with no SVTYPE_STK rows can never be enabled here.
                    if (entities != null && !entities.isEmpty()) {
                        for (int k = 0; k < lineListSize; k++) {
                            XposGlobal.xposlogic.getXposline(k);
                            // Only lines not yet tied to a voucher are checked against the rules.
                            if ((null == XposGlobal.xposlogic.xposline.structEpbPosLine.svId || XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length() == 0)) {
                                for (Object entity : entities) {
                                    SvtypeStk svtypeStk = (SvtypeStk) entity;
                                    if ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)) {
                                        continue;
                                    }
                                    // A null or empty rule field acts as a wildcard. A non-empty
                                    // field must equal the line's value, or this rule is skipped
                                    // for the line.
                                    if (null != svtypeStk.getStkId() && !"".equals(svtypeStk.getStkId()) && !XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(svtypeStk.getStkId())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat1Id() && !svtypeStk.getCat1Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(svtypeStk.getCat1Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat2Id() && !svtypeStk.getCat2Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(svtypeStk.getCat2Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat3Id() && !svtypeStk.getCat3Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(svtypeStk.getCat3Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat4Id() && !svtypeStk.getCat4Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(svtypeStk.getCat4Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat5Id() && !svtypeStk.getCat5Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(svtypeStk.getCat5Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat6Id() && !svtypeStk.getCat6Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(svtypeStk.getCat6Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat7Id() && !svtypeStk.getCat7Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(svtypeStk.getCat7Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getCat8Id() && !svtypeStk.getCat8Id().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(svtypeStk.getCat8Id())) {
                                        continue;
                                    }
                                    if (null != svtypeStk.getBrandId() && !svtypeStk.getBrandId().equals("") && !XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(svtypeStk.getBrandId())) {
                                        continue;
                                    }
                                    // The member-group test is handed to checkMcGroup with the
                                    // organisation, the stock attributes, the brand and all eight
                                    // categories of the line.
                                    if (null != svtypeStk.getMcgrpId() && !svtypeStk.getMcgrpId().equals("") && !XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, svtypeStk.getMcgrpId(), XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4, XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5, XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                            XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id
                                    )) {
                                        continue;
                                    }
                                    // stop at the first entry that fits the line
                                    break;
                                }
                            }
                            // This check runs once for each free line, whether or not a rule
                            // matched it. docTotalAmt is not added to on this path.
                            if (couponType.equals('A')) {
                                if (docTotalAmt.compareTo(totalAmt) >= 0) {
                                    XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled = true;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private final ResourceBundle bundle = ResourceBundle.getBundle("xpos", BundleControl.getLibBundleControl());
    private static final Log LOG = LogFactory.getLog(XposCampaignUtility.class);
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    private static final String STRING_NO = "N";
    private static final Character YES = 'Y';
    private static final Character NO = 'N';
    private static final String SLASH = "/";
    private static final String POSCAM5N = "POSCAM5N";
    private static final String POSCAM7N = "POSCAM7N";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    private static final BigDecimal MIMUS_ONE = new BigDecimal(-1);
    private static final int HEADDISC_UNDEFINE_MCGRP = 0;
    private static final int HEADDISC_NO_MCGRP = 1;
    private static final int HEADDISC_FOUND_MCGRP = 2;
    private static final int HEADDISC_EXCEPTION_MCGRP = 3;
    private static final String TOTALRECEIPTDISC = "POSRDISCN";
    private final List<String> usedSvCouponList = new ArrayList<>();
}
