package com.bririren.app.zpos.utl;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.SvtypeStk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Voucher enabling and line reordering for the current POS document, all done on the shared state
 * in ZposGlobal.zposlogic.
 */
public class ZposCampaignUtility {
    private static final Character YES = 'Y';
    private static final BigDecimal ZERO = BigDecimal.ZERO;

    /**
     * Re-evaluates which unused vouchers may still be offered, based on the vouchers already used
     * and the lines not yet paid by a voucher. It changes only the enabled flag of unused
     * vouchers.
     */
    public static void doUpdateVouchers() {
        // Vouchers belong to a member, so with no VIP ID nothing is changed.
        if (ZposGlobal.zposlogic.zposmas.vipID == null || ZposGlobal.zposlogic.zposmas.vipID.length() == 0) {
            return;
        }
        int svlistSize = ZposGlobal.zposlogic.zposvoucherList.size();
        int lineListSize = ZposGlobal.zposlogic.zposlineList.size();
        // With no vouchers or no lines there is nothing to enable or disable.
        if (svlistSize == 0 || lineListSize == 0) {
            return;
        }
        // The whole check runs only when the setting is exactly "Y". Null or any other value
        // leaves every voucher as it is.
        if (!"Y".equals(ZposGlobal.zposlogic.zposSetting.appSettingSvTaxCont)) {
            return;
        }
        BigDecimal docTotalAmt = ZERO;
        Set<String> disableSvType = new HashSet<String>();
        boolean fullEnjoy = false;
        // First pass: collect the voucher types already in use. Also note whether any used voucher
        // lacks the stock restriction flag.
        for (String svId : ZposGlobal.zposlogic.usedVouchers) {
            for (int i = 0; i < svlistSize; i++) {
                ZposGlobal.zposlogic.getZposvoucher(i);
                if (svId.equals(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svId)) {
                    disableSvType.add(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svtypeId);
                    // A used voucher without the 'Y' flag sets fullEnjoy, and then every other
                    // unused voucher is disabled below.
                    if (!YES.equals(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.stkContFlg)) {
                        fullEnjoy = true;
                    }
                    // Only the first voucher with a matching svId counts for each used id.
                    break;
                }
            }
        }

        for (int i = 0; i < svlistSize; i++) {
            ZposGlobal.zposlogic.getZposvoucher(i);
            Character stkContFlg = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.stkContFlg;
            BigDecimal totalAmt = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.totalAmt;
            Character couponType = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.couponType;
            String svtypeId = ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svtypeId;
            // Used vouchers keep their current state; only the others are re-evaluated.
            if (ZposGlobal.zposlogic.usedVouchers.contains(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.svId)) {
                continue;
            }
            // The order of these checks matters. The same type as a used voucher, then fullEnjoy,
            // then "restricted while something is used" each disable the voucher and skip the
            // enabling logic.
            if (disableSvType.contains(svtypeId)) {
                ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = false;
                continue;
            }
            if (fullEnjoy) {
                ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = false;
                continue;
            }
            // Once any voucher is used, no further stock-restricted voucher can be added.
            if (!ZposGlobal.zposlogic.usedVouchers.isEmpty() && YES.equals(ZposGlobal.zposlogic.zposvoucher.structXposvoucher.stkContFlg)) {
                ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = false;
                continue;
            }
            if (YES.equals(stkContFlg)) {
                // Stock-restricted vouchers need SVTYPE_STK rows. With no rows the voucher is
                // skipped and its enabled flag is left unchanged.
                List<Object> entities = LocalPersistence.getResultList(SvtypeStk.class, "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[]{svtypeId});
                if (entities == null || entities.isEmpty()) {
                    continue;
                }
                for (int k = 0; k < lineListSize; k++) {
                    ZposGlobal.zposlogic.getZposline(k);
                    // Lines that already carry an svId were paid by a voucher and take no part in
                    // matching.
                    if (ZposGlobal.zposlogic.zposline.structZposline.svId == null || ZposGlobal.zposlogic.zposline.structZposline.svId.length() == 0) {
                        // look for the first stock rule that matches this line
                        for (Iterator iter = entities.iterator(); iter.hasNext();) {
                            SvtypeStk svtypeStk = (SvtypeStk) iter.next();
                            // Lines of type "X" never match a stock rule.
                            if ("X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                                continue;
                            }
                            // Each rule field that is null or empty acts as a wildcard. A rule
                            // with only cat1Id "A" set matches every line whose cat1Id is "A",
                            // whatever its stock, brand or other categories.
                            if (svtypeStk.getStkId() != null && !"".equals(svtypeStk.getStkId())) {
                                // The line's own field is dereferenced here, so a set rule field
                                // expects a non-null value on the line.
                                if (!ZposGlobal.zposlogic.zposline.structZposline.stkId.equals(svtypeStk.getStkId())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat1Id() != null && !svtypeStk.getCat1Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat1Id.equals(svtypeStk.getCat1Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat2Id() != null && !svtypeStk.getCat2Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat2Id.equals(svtypeStk.getCat2Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat3Id() != null && !svtypeStk.getCat3Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat3Id.equals(svtypeStk.getCat3Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat4Id() != null && !svtypeStk.getCat4Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat4Id.equals(svtypeStk.getCat4Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat5Id() != null && !svtypeStk.getCat5Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat5Id.equals(svtypeStk.getCat5Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat6Id() != null && !svtypeStk.getCat6Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat6Id.equals(svtypeStk.getCat6Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat7Id() != null && !svtypeStk.getCat7Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat7Id.equals(svtypeStk.getCat7Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getCat8Id() != null && !svtypeStk.getCat8Id().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.cat8Id.equals(svtypeStk.getCat8Id())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getBrandId() != null && !svtypeStk.getBrandId().equals("")) {
                                if (!ZposGlobal.zposlogic.zposline.structZposline.brandId.equals(svtypeStk.getBrandId())) {
                                    continue;
                                }
                            }
                            if (svtypeStk.getMcgrpId() != null && !svtypeStk.getMcgrpId().equals("")) {
                                // The member-group condition is decided by
                                // ZposCommonUtility.checkMcGroup from the organisation, the line's
                                // stock, attributes, brand and categories.
                                if (!ZposCommonUtility.checkMcGroup(ZposGlobal.zposlogic.zposSetting.orgId, svtypeStk.getMcgrpId(), ZposGlobal.zposlogic.zposline.structZposline.stkId,
                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr1, ZposGlobal.zposlogic.zposline.structZposline.stkattr2,
                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr3, ZposGlobal.zposlogic.zposline.structZposline.stkattr4,
                                        ZposGlobal.zposlogic.zposline.structZposline.stkattr5, ZposGlobal.zposlogic.zposline.structZposline.brandId,
                                        ZposGlobal.zposlogic.zposline.structZposline.cat1Id, ZposGlobal.zposlogic.zposline.structZposline.cat2Id,
                                        ZposGlobal.zposlogic.zposline.structZposline.cat3Id, ZposGlobal.zposlogic.zposline.structZposline.cat4Id,
                                        ZposGlobal.zposlogic.zposline.structZposline.cat5Id, ZposGlobal.zposlogic.zposline.structZposline.cat6Id,
                                        ZposGlobal.zposlogic.zposline.structZposline.cat7Id, ZposGlobal.zposlogic.zposline.structZposline.cat8Id)) {
                                    continue;
                                }
                            }
                            // Reaching here means every set field of this rule matched, so the
                            // remaining rules are not tried.
                            break;
                        }
                    }
                    // Only coupon type 'A' is enabled, and only when docTotalAmt is at least
                    // totalAmt. The threshold is inclusive.
                    if (couponType.equals('A') && docTotalAmt.compareTo(totalAmt) >= 0) {
                        ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = true;
                    }
                }
            } else {
                // Unrestricted vouchers compare against the total after discount of all lines not
                // paid by a voucher, excluding type "X".
                for (int k = 0; k < lineListSize; k++) {
                    ZposGlobal.zposlogic.getZposline(k);
                    if ((ZposGlobal.zposlogic.zposline.structZposline.svId == null || ZposGlobal.zposlogic.zposline.structZposline.svId.length() == 0) && !"X".equals(ZposGlobal.zposlogic.zposline.structZposline.lineType)) {
                        // docTotalAmt is declared outside the voucher loop, so the sum keeps
                        // growing with each unrestricted voucher processed. With lines of 30 and
                        // 20, the first such voucher sees 50 and the second sees 100.
                        docTotalAmt = docTotalAmt.add(ZposGlobal.zposlogic.zposline.structZposline.lineTotalAftDisc);
                    }
                }
                // A voucher with totalAmt 50 is enabled at docTotalAmt 50 but not at 49.99.
                if (couponType.equals('A') && docTotalAmt.compareTo(totalAmt) >= 0) {
                    ZposGlobal.zposlogic.zposvoucher.structXposvoucher.enabled = true;
                }
            }
        }
    }

    /**
     * Rebuilds zposlineList in ascending list price order. Lines with equal prices keep their
     * current relative order. Each line's lineNo is saved in oriLineNo first so
     * poslineSortByOriLineNo can restore the order later.
     */
    public static void poslineSortByListprice() {
        List<Zposline.StructZposline> newEpbPosLineList = new ArrayList<Zposline.StructZposline>();
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            ZposGlobal.zposlogic.zposline.structZposline.oriLineNo = ZposGlobal.zposlogic.zposline.structZposline.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                // compareTo, not equals, so 10.0 and 10.00 count as one price. Otherwise the same
                // lines would be added twice, once per scale.
                if (price.compareTo(ZposGlobal.zposlogic.zposline.structZposline.listPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                // The price list holds each distinct price once, so every line is re-added exactly
                // once.
                prices.add(ZposGlobal.zposlogic.zposline.structZposline.listPrice);
            }
            newEpbPosLineList.add(ZposGlobal.zposlogic.zposline.structZposline);
        }

        Object[] priceList = prices.toArray();
        // BigDecimal's natural ordering gives ascending prices. A null listPrice on a line would
        // fail in compareTo above.
        Arrays.sort(priceList);

        // The list is cleared only after every line struct has been copied into newEpbPosLineList.
        ZposGlobal.zposlogic.zposlineList.clear();
        for (Object price : priceList) {
            for (Zposline.StructZposline line : newEpbPosLineList) {
                if (line.listPrice.compareTo((BigDecimal) price) == 0) {
                    ZposGlobal.zposlogic.addOriPosLine();
                    // addOriPosLine prepares the current line holder, whose struct is then
                    // replaced by the saved line object before it is added back.
                    ZposGlobal.zposlogic.zposline.structZposline = line;
                    ZposGlobal.zposlogic.addZposlineToList(false);
                }
            }
        }
    }

    /**
     * Same procedure as poslineSortByListprice, but ordered by netPrice. It also overwrites
     * oriLineNo with the current lineNo.
     */
    public static void poslineSortByNetprice() {
        List<Zposline.StructZposline> newEpbPosLineList = new ArrayList<Zposline.StructZposline>();
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        List<BigDecimal> prices = new ArrayList<BigDecimal>();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            ZposGlobal.zposlogic.zposline.structZposline.oriLineNo = ZposGlobal.zposlogic.zposline.structZposline.lineNo;
            boolean isFind = false;
            for (BigDecimal price : prices) {
                if (price.compareTo(ZposGlobal.zposlogic.zposline.structZposline.netPrice) == 0) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                prices.add(ZposGlobal.zposlogic.zposline.structZposline.netPrice);
            }
            newEpbPosLineList.add(ZposGlobal.zposlogic.zposline.structZposline);
        }

        Object[] priceList = prices.toArray();
        Arrays.sort(priceList);

        ZposGlobal.zposlogic.zposlineList.clear();
        for (Object price : priceList) {
            for (Zposline.StructZposline line : newEpbPosLineList) {
                if (line.netPrice.compareTo((BigDecimal) price) == 0) {
                    ZposGlobal.zposlogic.addOriPosLine();
                    ZposGlobal.zposlogic.zposline.structZposline = line;
                    ZposGlobal.zposlogic.addZposlineToList(false);
                }
            }
        }
    }

    /**
     * Restores the order saved in oriLineNo by the price sorts. It must run after one of them, or
     * oriLineNo holds whatever value was set before.
     */
    public static void poslineSortByOriLineNo() {
        List<Zposline.StructZposline> newEpbPosLineList = new ArrayList<Zposline.StructZposline>();
        int listSize = ZposGlobal.zposlogic.zposlineList.size();
        List<Integer> oriLineNos = new ArrayList<Integer>();
        for (int i = 0; i < listSize; i++) {
            ZposGlobal.zposlogic.getZposline(i);
            // Each original line number is kept once, so lines sharing an oriLineNo are re-added
            // together in their current order.
            if (!oriLineNos.contains(ZposGlobal.zposlogic.zposline.structZposline.oriLineNo)) {
                oriLineNos.add(ZposGlobal.zposlogic.zposline.structZposline.oriLineNo);
            }
            newEpbPosLineList.add(ZposGlobal.zposlogic.zposline.structZposline);
        }
        Object[] oriLineNoList = oriLineNos.toArray();
        Arrays.sort(oriLineNoList);

        ZposGlobal.zposlogic.zposlineList.clear();
        for (Object oriLineNo : oriLineNoList) {
            for (Zposline.StructZposline line : newEpbPosLineList) {
                if (line.oriLineNo == (Integer) oriLineNo) {
                    ZposGlobal.zposlogic.addOriPosLine();
                    ZposGlobal.zposlogic.zposline.structZposline = line;
                    ZposGlobal.zposlogic.addZposlineToList(false);
                }
            }
        }
    }
}
