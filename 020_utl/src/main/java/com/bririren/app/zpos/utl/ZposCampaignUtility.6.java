package com.bririren.app.zpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.SvtypeStk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZposCampaignUtility {
    private static final Character YES = 'Y';
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal MIMUS_ONE = new BigDecimal(-1);

    /**
     * Returns line indexes ordered by ascending net price, using a repeated minimum search that
     * takes quadratic time. The method returns null if any error occurs, for example a null net
     * price during the compareTo call.
     */
    private List<Integer> getPoslineOrderByNetPriceAsc() {
        try {
            List<Integer> list = new ArrayList<>();
            Map<Integer, BigDecimal> map = new HashMap<>();
            int listSize = ZposGlobal.zposlogic.zposlineList.size();
            for (int i = 0; i < listSize; i++) {
                // getZposline loads line i into the shared zposline field, which must happen
                // before its struct is read.
                ZposGlobal.zposlogic.getZposline(i);
                map.put(i, ZposGlobal.zposlogic.zposline.structZposline.netPrice);
            }

            // repeatedly pick the not yet listed line with the lowest net price
            for (int i = 0; i < listSize; i++) {
                Integer minLineNo = null;
                BigDecimal minPrice = null;
                for (Integer key : map.keySet()) {
                    if (list.contains(key)) {
                        continue;
                    }
                    if (minPrice == null) {
                        minLineNo = key;
                        minPrice = map.get(key);
                    } else if (minPrice.compareTo(map.get(key)) > 0) {
                        minLineNo = key;
                        minPrice = map.get(key);
                    }
                }
                list.add(minLineNo);
            }
            return list;
        } catch (Throwable th) {
            return null;
        }
    }
    
    public static void doUseVoucher(String useSvId) {
        boolean doNothing = true;
        try {
            // Vouchers apply only to a sale with a VIP, at least one voucher and one line, a
            // non-empty voucher id, and the setting enabled. A voucher already in usedVouchers is
            // not applied a second time.
            if (ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.length() == 0) {
                return;
            }
            int svListSize = ZposGlobal.zposlogic.zposvoucherList.size();
            int lineListSize = ZposGlobal.zposlogic.zposlineList.size();
            if (svListSize == 0 || lineListSize == 0) {
                return;
            }
            if (useSvId == null || useSvId.length() == 0) {
                return;
            }

            if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSvTaxCont)) {
                return;
            }

            if (ZposGlobal.zposlogic.usedVouchers.contains(useSvId)) {
                return;
            }

            // Set only after every guard has passed, so the finally block recalculates totals only
            // when lines may have been changed, including when an exception escapes midway.
            doNothing = false;

            BigDecimal discount = null;
            BigDecimal docTotalAmt = ZERO;

            for (int i = 0; i < svListSize; i++) {
                ZposGlobal.zposlogic.getZposvoucher(i);
                Character stkContFlg = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.stkContFlg;
                BigDecimal totalAmt = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.totalAmt;
                discount = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.discount;
                Character couponType = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.couponType;
                String svtypeId = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svtypeId;
                String svId = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svId;

                // Only an enabled voucher whose id matches is applied. The loop goes on over the
                // remaining vouchers, so every enabled entry with this id is processed.
                if (useSvId.equals(svId) && ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled) {
                    if (YES.equals(stkContFlg)) {
                        List<Object> entities = LocalPersistence.getResultList(
                                SvtypeStk.class,
                                "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?",
                                new Object[]{svtypeId}
                        );

                        // If the voucher type has no stock rows, no line is tagged and no discount
                        // line is added for this voucher.
                        if (entities == null || entities.isEmpty()) {
                            continue;
                        }
                        for (int k = 0; k < lineListSize; k++) {
                            ZposGlobal.zposlogic.getZposline(k);
                            boolean isFind = false;
                            // A line already tagged with a voucher id is never counted again, so
                            // each sale line backs at least one voucher.
                            if (ZposGlobal.zposlogic.zposline.structZposline.svId == null || ZposGlobal.zposlogic.zposline.structZposline.svId.length() == 0) {
                                for (Object entity : entities) {
                                    SvtypeStk svtypeStk = (SvtypeStk) entity;
                                    // the line qualifies when it meets every restriction set on the voucher type
                                    if (!"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                            && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                                            && (svtypeStk.getStkId() == null || "".equals(svtypeStk.getStkId()) || ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(svtypeStk.getStkId()))
                                            && (svtypeStk.getCat1Id() == null || svtypeStk.getCat1Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(svtypeStk.getCat1Id()))
                                            && (svtypeStk.getCat2Id() == null || svtypeStk.getCat2Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(svtypeStk.getCat2Id()))
                                            && (svtypeStk.getCat3Id() == null || svtypeStk.getCat3Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(svtypeStk.getCat3Id()))
                                            && (svtypeStk.getCat4Id() == null || svtypeStk.getCat4Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(svtypeStk.getCat4Id()))
                                            && (svtypeStk.getCat5Id() == null || svtypeStk.getCat5Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(svtypeStk.getCat5Id()))
                                            && (svtypeStk.getCat6Id() == null || svtypeStk.getCat6Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(svtypeStk.getCat6Id()))
                                            && (svtypeStk.getCat7Id() == null || svtypeStk.getCat7Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(svtypeStk.getCat7Id()))
                                            && (svtypeStk.getCat8Id() == null || svtypeStk.getCat8Id().equals("") || ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(svtypeStk.getCat8Id()))
                                            && (svtypeStk.getBrandId() == null || svtypeStk.getBrandId().equals("") || ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(svtypeStk.getBrandId()))
                                            && (svtypeStk.getMcgrpId() == null || svtypeStk.getMcgrpId().equals("") || ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId,
                                            svtypeStk.getMcgrpId(),
                                            ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr1,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr3,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                            ZposGlobal.zposlogic.zposline.structZposline.stkattr5,
                                            ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat1Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat3Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat5Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat7Id,
                                            ZposGlobal.zposlogic.zposline.structZposline.cat8Id
                                    ))) {
                                        isFind = true;
                                        break;
                                    }
                                }
                            }
                            if (isFind) {
                                docTotalAmt = docTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                                ZposGlobal.zposlogic.zposline.structZposline.svId = useSvId;
                            }
                        }
                    } else {
                        for (int k = 0; k < lineListSize; k++) {
                            ZposGlobal.zposlogic.getZposline(k);
                            if ((ZposGlobal.zposlogic.zposline.structZposline.svId == null || ZposGlobal.zposlogic.zposline.structZposline.svId.length() == 0)
                                    && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)
                                    && "N".equals(ZposGlobal.zposlogic.zposline.structZposline.discType)
                            ) {
                                docTotalAmt = docTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                                ZposGlobal.zposlogic.zposline.structZposline.svId = useSvId;
                            }
                        }
                    }

                    // The discount line is added, and the voucher marked used, only for a positive
                    // discount. With a zero discount, the matched lines keep the svId tag but the
                    // voucher is not recorded in usedVouchers.
                    if (discount.compareTo(ZERO) > 0) {
                        ZposGlobal.zposlogic.addPosline();
                        ZposGlobal.zposlogic.zposline.structZposline.pluId = useSvId;
                        ZposGlobal.zposlogic.zposline.structZposline.stkId = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkId;
                        ZposGlobal.zposlogic.zposline.structZposline.name = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkName + "-" + useSvId;
                        ZposGlobal.zposlogic.zposline.structZposline.uomId = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkUomId;
                        ZposGlobal.zposlogic.zposline.structZposline.lineType = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkLineType;
                        ZposGlobal.zposlogic.zposline.structZposline.discType = "P";
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotal = ZERO;
                        // The discount line carries the amount as a negative total with quantity
                        // -1. For example, a discount of 20 gives lineTotalAftDisc -20,
                        // lineTotalDisc 20, netPrice 20 and lineTotal 0.
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc = discount.multiply(MIMUS_ONE);
                        ZposGlobal.zposlogic.zposline.structZposline.lineTotalDisc = discount;
                        ZposGlobal.zposlogic.zposline.structZposline.stkQty =  MIMUS_ONE;
                        ZposGlobal.zposlogic.zposline.structZposline.netPrice = discount;
                        ZposGlobal.zposlogic.zposline.structZposline.listPrice = ZERO;
                        ZposGlobal.zposlogic.zposline.structZposline.transType = ZposGlobal.zposlogic.zposmas.transType;
                        ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef = ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkVipPointCoef;
                        ZposGlobal.zposlogic.zposline.structZposline.vipDisc = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.discChr = ZposGlobal.zposlogic.zposSetting.defDiscChr;
                        ZposGlobal.zposlogic.zposline.structZposline.discNum = ZposGlobal.zposlogic.zposSetting.defDiscNum;
                        ZposGlobal.zposlogic.zposline.structZposline.ref1 = useSvId;
                        // A coefficient of zero still counts as earning points. Only a negative
                        // coefficient turns points off.
                        if (ZposGlobal.zposlogic.zposline.structZposline.vipPointCoef.compareTo(ZERO) >= 0) {
                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = "Y";
                        } else {
                            ZposGlobal.zposlogic.zposline.structZposline.ptsFlg = "N";
                        }
                        ZposGlobal.zposlogic.addZposlineToList();
                        // zposvoucher still refers to the voucher matched in this iteration,
                        // because addPosline does not change it.
                        ZposGlobal.zposlogic.zposvoucher.structXposvoucher.used = true;
                        ZposGlobal.zposlogic.usedVouchers.add(useSvId);
                    }
                }
            }

        } finally {
            // This runs even if processing throws, so document totals, voucher state and line
            // numbers stay consistent with whatever lines were already tagged or added.
            if (!doNothing) {
                ZposDocumentUtility.calDocumentMasTotal();
                ZposBussinessUtility.updateVouchers();
                ZposCommonUtility.resetXposlineNo();
            }
        }
    }

    /**
     * Clears the voucher tag from its lines and removes the discount lines. Totals are
     * recalculated only when at least one discount line was actually removed.
     */
    public static void doRemoveVoucher(String useSvId) {
        if (ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.length() == 0) {
            return;
        }
        int svListSize = ZposGlobal.zposlogic.zposvoucherList.size();
        int lineListSize = ZposGlobal.zposlogic.zposlineList.size();
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }
        if (useSvId == null || useSvId.length() == 0) {
            return;
        }

        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSvTaxCont)) {
            return;
        }

        boolean isRemoved = false;

        // Walk backwards so that removing line k does not shift the indexes of lines not yet
        // visited.
        for (int k = lineListSize - 1; k >= 0; k--) {
            ZposGlobal.zposlogic.getZposline(k);
            if (useSvId.equals(ZposGlobal.zposlogic.zposline.structZposline.svId)) {
                ZposGlobal.zposlogic.zposline.structZposline.svId = "";
            }
            if (ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkId.equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)) {
                // This removes every line carrying the voucher-tax stock id, not only the line
                // created for useSvId, so any other applied voucher loses its discount line too.
                ZposGlobal.zposlogic.zposlineList.remove(k);
                isRemoved = true;
            }
        }

        if (ZposGlobal.zposlogic.usedVouchers.contains(useSvId)) {
            ZposGlobal.zposlogic.usedVouchers.remove(useSvId);
        }

        for (int i = 0; i < svListSize; i++) {
            ZposGlobal.zposlogic.getZposvoucher(i);
            // Only the first voucher entry with this id is reset.
            if (useSvId.equals(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svId)) {
                ZposGlobal.zposlogic.zposvoucher.structXposvoucher.used = false;
                break;
            }
        }

        if (isRemoved) {
            ZposDocumentUtility.calDocumentMasTotal();
            ZposBussinessUtility.updateVouchers();
            ZposCommonUtility.resetXposlineNo();
        }
    }

    /**
     * Clears every voucher tag and discount line and marks all vouchers unused, under the same
     * VIP, list and setting guards as applying a voucher.
     */
    public static void doResetVouchers() {
        if (ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.length() == 0) {
            return;
        }
        int svListSize = ZposGlobal.zposlogic.zposvoucherList.size();
        int lineListSize = ZposGlobal.zposlogic.zposlineList.size();
        if (svListSize == 0 || lineListSize == 0) {
            return;
        }

        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSvTaxCont)) {
            return;
        }

        // Walk backwards so that removals do not skip the line that follows.
        for (int k = lineListSize - 1; k >= 0; k--) {
            ZposGlobal.zposlogic.getZposline(k);
            ZposGlobal.zposlogic.zposline.structZposline.svId = "";
            if (ZposGlobal.zposlogic.zposSetting.appSettingSvTaxNoStkId.equals(ZposGlobal.zposlogic.zposline.structZposline.stkId)) {
                ZposGlobal.zposlogic.zposlineList.remove(k);
            }
        }

        ZposGlobal.zposlogic.usedVouchers.clear();

        for (int i = 0; i < svListSize; i++) {
            ZposGlobal.zposlogic.getZposvoucher(i);
            ZposGlobal.zposlogic.zposvoucher.structXposvoucher.used = false;
        }

        doUpdateVouchers();

        // Totals and line numbers are recalculated last, after all lines have been removed and
        // voucher state has been reset.
        ZposDocumentUtility.calDocumentMasTotal();

        ZposCommonUtility.resetXposlineNo();
    }

}
