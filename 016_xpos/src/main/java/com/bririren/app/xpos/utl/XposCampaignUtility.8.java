package com.bririren.app.xpos.utl;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.SvtypeStk;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Voucher and campaign helpers that work on the sale held in XposGlobal.xposlogic. Each line or
 * voucher must be loaded with getXposline or getXposvoucher before its struct fields are read.
 */
public class XposCampaignUtility {

    private static final Character YES = 'Y';
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal MIMUS_ONE = new BigDecimal(-1);
    
    // Returns the line indexes of the current sale sorted by net price, lowest first
    private List<Integer> getPoslineOrderByNetPriceAsc() {
        // Any Throwable, including one from loading a line, makes this return null instead of a
        // partial list, so callers must check for null.
        try {
            List<Integer> list = new ArrayList();
            Map<Integer, BigDecimal> map = new HashMap();
            int listSize = XposGlobal.xposlogic.xposlineList.size();
            for (int i = 0; i < listSize; i++) {
                // getXposline loads line i into xposline. Without this call, the next line would
                // read whichever line was loaded last.
                XposGlobal.xposlogic.getXposline(i);
                map.put(i, XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice);
            }
            // This is a selection sort. Each pass picks the cheapest index not yet in the list, so
            // n lines take about n*n comparisons. An empty sale gives an empty list.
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
    
    /**
     * Applies voucher useSvId to the current sale. It tags eligible lines with the voucher id and
     * appends one negative discount line. Each early return happens before doNothing is cleared,
     * so nothing is recalculated in those cases.
     */
    public static void doUseVoucher(String useSvId) {
        boolean doNothing = true;
        try {
            if(XposGlobal.xposlogic.xposmas.vipID==null || XposGlobal.xposlogic.xposmas.vipID.length()==0) return;
            int svListSize = XposGlobal.xposlogic.xposvoucherList.size();
            int lineListSize = XposGlobal.xposlogic.xposlineList.size();
            if(svListSize==0 || lineListSize==0) return;
            if(useSvId==null || useSvId.length()==0) return;
            // The voucher flow runs only when the app setting is exactly "Y". Null or any other
            // value returns here.
            if(!"Y".equals(XposGlobal.xposlogic.xposSetting.appSettingSvTaxCont)) return;
            // A voucher already recorded in usedVouchers is never applied twice.
            if(XposGlobal.xposlogic.usedVouchers.contains(useSvId)) return;
            // From here on, the sale may be changed, so the finally block recalculates it. This
            // also happens if an exception escapes the loop.
            doNothing = false;
            BigDecimal discount = null;
            BigDecimal docTotalAmt = ZERO;
            for (int i=0; i<svListSize; i++) {
                XposGlobal.xposlogic.getXposvoucher(i);
                Character stkContFlg = XposGlobal.xposlogic.xposvoucher.structXposvoucher.stkContFlg;
                BigDecimal totalAmt = XposGlobal.xposlogic.xposvoucher.structXposvoucher.totalAmt;
                discount = XposGlobal.xposlogic.xposvoucher.structXposvoucher.discount;
                Character couponType = XposGlobal.xposlogic.xposvoucher.structXposvoucher.couponType;
                String svtypeId = XposGlobal.xposlogic.xposvoucher.structXposvoucher.svtypeId;
                String svId = XposGlobal.xposlogic.xposvoucher.structXposvoucher.svId;
                // Only the enabled voucher whose svId matches is processed. All other vouchers are
                // loaded and then skipped.
                if(useSvId.equals(svId) && XposGlobal.xposlogic.xposvoucher.structXposvoucher.enabled) {
                    if(YES.equals(stkContFlg)==true) {
                        // Voucher limited to certain stock: only lines matching one of its SVTYPE_STK rules take it
                        List<Object> svtypeStkList = 
                            LocalPersistence.getResultList(SvtypeStk.class, "SELECT * FROM SVTYPE_STK WHERE SVTYPE_ID = ?", new Object[] {svtypeId});
                        // A stock-limited voucher with no SVTYPE_STK rows matches nothing. It is
                        // skipped: no line is tagged and no discount line is added.
                        if(svtypeStkList==null || svtypeStkList.isEmpty()) {
                            continue;
                        } else {
                            for (int k=0; k<lineListSize; k++) {
                                XposGlobal.xposlogic.getXposline(k);
                                boolean isFind = false;
                                // A line already carrying a voucher id is never claimed again, so
                                // each line belongs to at most one voucher.
                                if(XposGlobal.xposlogic.xposline.structEpbPosLine.svId==null|| XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length()==0) {
                                    for(Object o : svtypeStkList) {
                                        SvtypeStk svtypeStk = (SvtypeStk) o;
                                        // The line must not be type "X" and must have disc type
                                        // "N". In each rule, a null or empty field acts as a
                                        // wildcard. For example, a rule with only cat1Id "A"
                                        // matches every eligible line in category A. The line
                                        // matches if any single rule matches in full.
                                        if(
                                            ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)==false)
                                            && ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)==true)
                                            && (((svtypeStk.getStkId() == null) ||("".equals(svtypeStk.getStkId())))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.stkId.equals(svtypeStk.getStkId())))
                                            && ((svtypeStk.getCat1Id() == null) ||(svtypeStk.getCat1Id().equals("")) 
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id.equals(svtypeStk.getCat1Id())))
                                            && ((svtypeStk.getCat2Id() == null) || (svtypeStk.getCat2Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id.equals(svtypeStk.getCat2Id())))
                                            && ((svtypeStk.getCat3Id() == null) || (svtypeStk.getCat3Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id.equals(svtypeStk.getCat3Id())))
                                            && ((svtypeStk.getCat4Id() == null) || (svtypeStk.getCat4Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id.equals(svtypeStk.getCat4Id())))
                                            && ((svtypeStk.getCat5Id() == null) || (svtypeStk.getCat5Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id.equals(svtypeStk.getCat5Id())))
                                            && ((svtypeStk.getCat6Id() == null) || (svtypeStk.getCat6Id().equals(""))
                                                || (XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id.equals(svtypeStk.getCat6Id())))
                                            && ((svtypeStk.getCat7Id() == null) || (svtypeStk.getCat7Id().equals(""))
                                                ||(XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id.equals(svtypeStk.getCat7Id())))
                                            && ((svtypeStk.getCat8Id() == null) || (svtypeStk.getCat8Id().equals(""))
                                                ||(XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id.equals(svtypeStk.getCat8Id())))
                                            && ((svtypeStk.getBrandId() == null) || (svtypeStk.getBrandId().equals(""))
                                                ||(XposGlobal.xposlogic.xposline.structEpbPosLine.brandId.equals(svtypeStk.getBrandId())))
                                            && ((svtypeStk.getMcgrpId() == null) || (svtypeStk.getMcgrpId().equals(""))
                                                ||XposCommonUtility.checkMcGroup(XposGlobal.xposlogic.xposSetting.orgId, svtypeStk.getMcgrpId(),
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId, 
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr1,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr2,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr3,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr4,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkattr5,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.brandId,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat1Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat2Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat3Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat4Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat5Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat6Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat7Id,
                                                        XposGlobal.xposlogic.xposline.structEpbPosLine.cat8Id)
                                                )
                                        ) {
                                            isFind = true;
                                            break;
                                        }
                                    }
                                }
                                if(isFind) {
                                    docTotalAmt = docTotalAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                                    // Tagging the line with the voucher id here is what stops
                                    // later vouchers from claiming it.
                                    XposGlobal.xposlogic.xposline.structEpbPosLine.svId = useSvId;
                                }
                            }
                        }
                    } else {
                        for(int k=0; k<lineListSize; k++) {
                            XposGlobal.xposlogic.getXposline(k);
                            // Without a stock limit, every untagged line that is not type "X" and
                            // has disc type "N" takes the voucher.
                            if((XposGlobal.xposlogic.xposline.structEpbPosLine.svId==null || XposGlobal.xposlogic.xposline.structEpbPosLine.svId.length()==0) 
                                && ("X".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.lineType)==false)
                                && ("N".equals(XposGlobal.xposlogic.xposline.structEpbPosLine.discType)==true)) {
                                docTotalAmt = docTotalAmt.add(XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc);
                                XposGlobal.xposlogic.xposline.structEpbPosLine.svId = useSvId;
                            }
                        }
                    }
                    // The discount line and the used marking happen only for a positive discount.
                    // With a zero discount, lines are still tagged, but the voucher is not added
                    // to usedVouchers.
                    if(discount.compareTo(ZERO)>0) {
                        XposGlobal.xposlogic.addPosline();
                        XposGlobal.xposlogic.xposline.structEpbPosLine.pluId = useSvId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkId = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.name = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkName + "-" + useSvId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.uomId = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkUomId;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineType = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkLineType;
                        // Disc type "P" keeps this generated line out of later voucher matching,
                        // which requires "N".
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discType = "P";
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotal = ZERO;
                        // The discount is stored as a negative line. For a discount of 20,
                        // lineTotalAftDisc is -20, lineTotalDisc is 20, stkQty is -1 and netPrice
                        // is 20.
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalAftDisc = discount.multiply(MIMUS_ONE);
                        XposGlobal.xposlogic.xposline.structEpbPosLine.lineTotalDisc = discount;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.stkQty = MIMUS_ONE;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.netPrice = discount;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.listPrice = ZERO;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.transType = XposGlobal.xposlogic.xposmas.transType;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef = XposGlobal.xposlogic.xposSetting.appSettingSvTaxNoStkVipPointCoef;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.vipDisc = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discChr = XposGlobal.xposlogic.xposSetting.defDiscChr;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.discNum = XposGlobal.xposlogic.xposSetting.defDiscNum;
                        XposGlobal.xposlogic.xposline.structEpbPosLine.ref1 = useSvId;
                        // Points are flagged "Y" when the coefficient is zero or positive, and "N"
                        // only when it is negative. A null coefficient would throw at this point.
                        if (XposGlobal.xposlogic.xposline.structEpbPosLine.vipPointCoef.compareTo(ZERO) >= 0){
                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = "Y";
                        }else{
                            XposGlobal.xposlogic.xposline.structEpbPosLine.ptsFlg = "N";
                        }
                        XposGlobal.xposlogic.addXposlineToList();
                        // Both the voucher's used flag and usedVouchers are set, so a repeat call
                        // for this id returns early at the usedVouchers check.
                        XposGlobal.xposlogic.xposvoucher.structXposvoucher.used = true;
                        XposGlobal.xposlogic.usedVouchers.add(useSvId);
                    }
                }
                
            }
        } finally {
            if(!doNothing) {
                // The order matters here. Document totals are computed first, including the new
                // discount line, then the vouchers are updated, and finally the lines are
                // renumbered after the append.
                XposDocumentUtility.calDocumentMasTotal();
                XposBussinessUtility.updateVouchers();
                XposCommonUtility.resetXposlineNo();
            }
        }
    }
}
