package com.solrolin.epbett.util;
import com.bririren.pst.entity.PosMcHeadException;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

public class EpPosSalespbutl {

    private boolean doCheckMcGroup(String orgId, String stkId, String stkattr1,String stkattr2,String stkattr3,String stkattr4,String stkattr5,                            
                            String brandId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id, String cat7Id, String cat8Id,
                            String mcgrpId) {
        try {
            List<Vector> stkIdList = (List<Vector>) EpbApplicationUtility.getResultList("SELECT STK_ID FROM POS_MC_GRP_ITEM WHERE ((STK_ID IS NULL OR STK_ID = '' OR (STK_ID = ? AND (STKATTR1 ='' OR STKATTR1 IS NULL OR STKATTR1 = ?) AND (STKATTR2 ='' OR STKATTR2 IS NULL OR STKATTR2 = ?) AND (STKATTR3 ='' OR STKATTR3 IS NULL OR STKATTR3 = ?) AND (STKATTR4 ='' OR STKATTR4 IS NULL OR STKATTR4 = ?) AND (STKATTR5 ='' OR STKATTR5 IS NULL OR STKATTR5 = ?))) AND (BRAND_ID IS NULL OR BRAND_ID = '' OR BRAND_ID = ?) AND (CAT1_ID IS NULL OR CAT1_ID = '' OR CAT1_ID = ?) AND (CAT2_ID IS NULL OR CAT2_ID = '' OR CAT2_ID = ?) AND (CAT3_ID IS NULL OR CAT3_ID = '' OR CAT3_ID = ?) AND (CAT4_ID IS NULL OR CAT4_ID = '' OR CAT4_ID = ?) AND (CAT5_ID IS NULL OR CAT5_ID = '' OR CAT5_ID = ?) AND (CAT6_ID IS NULL OR CAT6_ID = '' OR CAT6_ID = ?) AND (CAT7_ID IS NULL OR CAT7_ID = '' OR CAT7_ID = ?) AND (CAT8_ID IS NULL OR CAT8_ID = '' OR CAT8_ID = ?)) AND MCGRP_ID = ? AND ORG_ID = ?",
                    Arrays.asList(stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, brandId, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, mcgrpId, orgId));
            // The item is in the group when at least one POS_MC_GRP_ITEM row of that group and org
            // accepts it. A blank STK_ID, brand or category on a row matches any value. Stock
            // attributes are checked only on rows that name the stock id.
            if (stkIdList == null || stkIdList.isEmpty()) return false;
            return true;
        } catch(Throwable ex) {
            return false;
        }
    }    
    /**
     * Returns the PTS_RATIO of the first qualifying POSDISCPTSN campaign for this shop, VIP class,
     * time and combined discount, or ONE when none applies. The shop and VIP class are matched by
     * TYPE: AA needs both, BB only the shop, CC only the class.
     */
    private BigDecimal doGetPbVipPointCoef(String orgId, String locId, String shopId, String vipClassId, String pmId, Date currDate, String currTime, String stkId,String stkattr1,String stkattr2,String stkattr3,String stkattr4,String stkattr5,  BigDecimal lineDiscNum, BigDecimal vipDisc) {
        try {
            if (stkId == null || "".equals(stkId)) return BigDecimal.ONE;
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (stkmas == null) return BigDecimal.ONE;
            
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = yyyyMMddSimpleDateFormat.format(currDate);
            // The date is formatted and then parsed back to drop the time of day. DATE_FROM and
            // DATE_TO are then compared against midnight of currDate.
            Date docDate = yyyyMMddSimpleDateFormat.parse(dateString);
            String brandId = stkmas.getBrandId() == null ? "" : stkmas.getBrandId();
            String cat1Id = stkmas.getCat1Id() == null ? "" : stkmas.getCat1Id();
            String cat2Id = stkmas.getCat2Id() == null ? "" : stkmas.getCat2Id();
            String cat3Id = stkmas.getCat3Id() == null ? "" : stkmas.getCat3Id();
            String cat4Id = stkmas.getCat4Id() == null ? "" : stkmas.getCat4Id();
            String cat5Id = stkmas.getCat5Id() == null ? "" : stkmas.getCat5Id();
            String cat6Id = stkmas.getCat6Id() == null ? "" : stkmas.getCat6Id();
            String cat7Id = stkmas.getCat7Id() == null ? "" : stkmas.getCat7Id();
            String cat8Id = stkmas.getCat8Id() == null ? "" : stkmas.getCat8Id();
            
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            BigDecimal newDisc = BigDecimal.ZERO;
            final BigDecimal b100 = new BigDecimal("100");
            if (defDiscNum.compareTo(BigDecimal.ZERO) == 0) {
                // When defDiscNum is zero the two percentages compound rather than multiply.
                // Example: line 10 and VIP 20 give 100 - (90 * 80 / 100) = 28, not 0.2.
                newDisc = (b100.subtract((b100.subtract(lineDiscNum).multiply(b100.subtract(vipDisc)).divide(b100, 9,RoundingMode.HALF_UP))));
            } else {
                // This branch multiplies the two values and divides by 100. Example: 10 and 20
                // give 2.
                newDisc = lineDiscNum.multiply(vipDisc).divide(b100, 9,RoundingMode.HALF_UP);
            }
            String mcId;
            // The parameter order must follow the placeholders in the query: dates, times, disc
            // range, then shop and class for types AA, BB and CC. pmId is added last because its
            // clause is appended after these.
            List<Object> params = new ArrayList<Object>(Arrays.asList(docDate, docDate, currTime, currTime, newDisc, newDisc, shopId, vipClassId, shopId, vipClassId));
            StringBuilder query = new StringBuilder("SELECT A.MC_ID, A.REC_KEY, B.REC_KEY, B.EACH_FLG, B.PTS_RATIO, A.MCGRP_ID, A.PM_ID FROM POS_MC_MAS_VIEW A, POS_MC_HEAD B WHERE A.REC_KEY = B.MAS_REC_KEY AND A.APP_CODE = 'POSDISCPTSN' AND A.DATE_FROM <= ? AND A.DATE_TO >= ? AND A.TIME_FROM <= ? AND A.TIME_TO >= ? AND B.DISC_FROM <= ? AND B.DISC_TO >= ? AND B.EACH_FLG !='A' AND A.STATUS_FLG ='E' AND ((A.TYPE ='AA' AND A.SHOP_ID = ? AND A.CLASS_ID = ?) OR (A.TYPE ='BB' AND A.SHOP_ID = ?) OR (A.TYPE = 'CC' AND A.CLASS_ID = ?)) ");
            // With a pmId, a campaign matches when its PM_ID is blank or equals pmId. Without one,
            // only campaigns with a blank PM_ID match.
            if (pmId != null && !pmId.equals("")) {
                query.append(" AND (A.PM_ID IS NULL OR A.PM_ID = '' OR A.PM_ID = ?) ");
                params.add(pmId);
            } else {
                query.append(" AND (A.PM_ID IS NULL OR A.PM_ID = '') ");
            }
            query.append("ORDER BY A.DOC_DATE DESC");
            // Rows come newest DOC_DATE first, and the first row that qualifies decides the ratio.
            // Where several campaigns overlap, the most recent document wins.
            List<Vector> result = (List<Vector>) EpbApplicationUtility.getResultList(query.toString(), params);
            Iterator iterator = result.iterator();
            while (iterator.hasNext()) {
                Vector row = (Vector) iterator.next();
                mcId = row.get(0) == null ? "" : row.get(0).toString();
                BigDecimal recKey = row.get(1) == null ? BigDecimal.ZERO : (BigDecimal) row.get(1);
                // A null PTS_RATIO becomes zero, so a matched campaign with no ratio returns 0 and
                // not the default of 1.
                BigDecimal ptsRatio = row.get(4) == null ? BigDecimal.ZERO : (BigDecimal) row.get(4);
                String mcgrpId = row.get(5) == null ? "" : row.get(5).toString();
                List<PosMcHeadException> posMcHeadExceptions = EpbApplicationUtility.getEntityBeanResultList(PosMcHeadException.class, "SELECT * FROM POS_MC_HEAD_EXCEPTION WHERE MAIN_REC_KEY = ?", Arrays.asList(recKey));      
                if (posMcHeadExceptions == null || posMcHeadExceptions.isEmpty()) {
                    // If the head has no exception rows and no member group, the campaign applies
                    // to every item.
                    if (mcgrpId == null || "".equals(mcgrpId)) return ptsRatio;
                    // Raw stkmas values are passed here, not the blank-defaulted copies. The SQL
                    // treats a NULL parameter as unequal, so a null category on the item can only
                    // match group rows where that category is blank.
                    boolean groupContains = doCheckMcGroup(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,stkmas.getBrandId(), stkmas.getCat1Id(), stkmas.getCat2Id(), stkmas.getCat3Id(), stkmas.getCat4Id(), stkmas.getCat5Id(), stkmas.getCat6Id(), stkmas.getCat7Id(), stkmas.getCat8Id(), mcgrpId);
                    if (groupContains) return ptsRatio;
                } else {
                    for (PosMcHeadException posMcHeadException : posMcHeadExceptions) {
                        // An exception row matches only when every non-blank field on it equals
                        // the item's value. A blank or null field acts as a wildcard, and one
                        // mismatch skips to the next exception row.
                        if ((posMcHeadException.getStkId() != null && !posMcHeadException.getStkId().equals("") && !stkId.equals(posMcHeadException.getStkId())) ||
                             (posMcHeadException.getBrandId() != null && !posMcHeadException.getBrandId().equals("") && !brandId.equals(posMcHeadException.getBrandId())) ||
                             (posMcHeadException.getCat1Id() != null && !posMcHeadException.getCat1Id().equals("") && !cat1Id.equals(posMcHeadException.getCat1Id())) ||
                             (posMcHeadException.getCat2Id() != null && !posMcHeadException.getCat2Id().equals("") && !cat2Id.equals(posMcHeadException.getCat2Id())) ||
                             (posMcHeadException.getCat3Id() != null && !posMcHeadException.getCat3Id().equals("") && !cat3Id.equals(posMcHeadException.getCat3Id())) ||
                             (posMcHeadException.getCat4Id() != null && !posMcHeadException.getCat4Id().equals("") && !cat4Id.equals(posMcHeadException.getCat4Id())) ||
                             (posMcHeadException.getCat5Id() != null && !posMcHeadException.getCat5Id().equals("") && !cat5Id.equals(posMcHeadException.getCat5Id())) ||
                             (posMcHeadException.getCat6Id() != null && !posMcHeadException.getCat6Id().equals("") && !cat6Id.equals(posMcHeadException.getCat6Id())) ||
                             (posMcHeadException.getCat7Id() != null && !posMcHeadException.getCat7Id().equals("") && !cat7Id.equals(posMcHeadException.getCat7Id())) ||
                             (posMcHeadException.getCat8Id() != null && !posMcHeadException.getCat8Id().equals("") && !cat8Id.equals(posMcHeadException.getCat8Id())) ||
                             (posMcHeadException.getMcgrpId() != null && !posMcHeadException.getMcgrpId().equals("") && !doCheckMcGroup(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, stkmas.getBrandId(), stkmas.getCat1Id(), stkmas.getCat2Id(), stkmas.getCat3Id(), stkmas.getCat4Id(), stkmas.getCat5Id(), stkmas.getCat6Id(), stkmas.getCat7Id(), stkmas.getCat8Id(), posMcHeadException.getMcgrpId()))) {
                            continue;
                        }
                        return ptsRatio;
                    }
                }
            }
            // The result is ONE when no campaign qualifies, when the stock id is blank or unknown,
            // and when any error occurs. Callers cannot tell these cases apart from a real ratio
            // of 1.
            return BigDecimal.ONE;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return BigDecimal.ONE;
        }
    }
    private static final Character YES = new Character('Y');
    private static final String CUSTOMER = "B";
    private static final String EMPTY = "";
    private static final String APPCODE_ORG = "ORG";
    private static final String APPCODE_BARCODEPRN = "BARCODEPRN";
    private static final String TRANS_TYPE_DEPOSIT = "G";
            
    private EpPosSalespbutl() {
        
    }
    
    public static void main(final String[] args) {
        // This runs a sample lookup and prints each field of the resulting SellingPriceBean.
        SellingPriceBean spb = getMcSellingPrice("01", "01", false, null, new Date(System.currentTimeMillis()), "", "SGD", new BigDecimal("1"), "S", "54999", new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"));
        System.out.println(spb);
        System.out.println("disc char: " + spb.getDiscChr());
        System.out.println("disc num: " + spb.getDiscNum());
        System.out.println("list price: " + spb.getListPrice());
        System.out.println("net price: " + spb.getNetPrice());
        System.out.println("min price: " + spb.getMinPrice());
        System.out.println("app code: " + spb.getPriceBookAppCode());
        System.out.println("doc id: " + spb.getPriceBookDocId());
        System.out.println("rec key: " + spb.getPriceBookRecKey());
        System.out.println("start date: " + spb.getPriceBookStartDate());
        System.out.println("end date: " + spb.getPriceBookEndDate());
        System.out.println("qty1: " + spb.getQty1());
        System.out.println("qty2: " + spb.getQty2());
    }
}
