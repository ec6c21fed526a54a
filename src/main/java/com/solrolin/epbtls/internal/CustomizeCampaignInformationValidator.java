/*
 * Builds a plain-text description of the campaign offers that apply to one stock item for one
 * customer on a document date. The public method loads the stock master row and lists campaign
 * items whose date range covers that date, whose status flag is E, and that are scoped to the
 * customer. It keeps an item when one of its buy rows, or failing that one of its campaign rows,
 * matches the stock's id, categories, brand or group. The private overload renders each kept item,
 * using localized labels and lookup helpers that expand ids into "id/name" pairs. Every value
 * comes from fresh queries; nothing is cached between calls.
 */
package com.solrolin.epbtls.internal;

import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.PosMcCode;
import com.bririren.pst.entity.PosMcGrp;
import com.bririren.pst.entity.PosMcItem;
import com.bririren.pst.entity.PosMcItemBuy;
import com.bririren.pst.entity.PosMcItemCam;
import com.bririren.pst.entity.Stkbrand;
import com.bririren.pst.entity.Stkcat1;
import com.bririren.pst.entity.Stkcat2;
import com.bririren.pst.entity.Stkcat3;
import com.bririren.pst.entity.Stkcat4;
import com.bririren.pst.entity.Stkcat5;
import com.bririren.pst.entity.Stkcat6;
import com.bririren.pst.entity.Stkcat7;
import com.bririren.pst.entity.Stkcat8;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Only static members are declared, and every static field is a final constant, so calls keep no
 * state of their own between them.
 */
public class CustomizeCampaignInformationValidator {
    
    /**
     * Each of these texts equals the default text passed with the same key name to
     * EpbCommonQueryUtility.getMessage further down, together with the module "EPBTLS" and this
     * class's simple name.
     */
    public static final String MSG_ID_3  = "Buy every";
    public static final String MSG_ID_4  = "When Amount exceed";
    public static final String MSG_ID_5  = "You will get the discount";        
    public static final String MSG_ID_6  = "Discount";   
    public static final String MSG_ID_7  = "Discount(Max)";
    public static final String MSG_ID_8  = "Now only";
    public static final String MSG_ID_9  = "to go";
    public static final String MSG_ID_10 = "If you buy more as belows";
    public static final String MSG_ID_11 = "Quantity";
    public static final String MSG_ID_12 = "Stock Id";    
    public static final String MSG_ID_13 = "Name";
    public static final String MSG_ID_14 = "You can enjoy the bundles at total price";    
    public static final String MSG_ID_15 = "What you buy meet the requirements of our campaign";
    public static final String MSG_ID_16 = "you can enjoy as belows";
    public static final String MSG_ID_18 = "Buy any one";
    public static final String MSG_ID_19 = "Buy all";    
    public static final String MSG_ID_20 = "Total Price";    
    public static final String MSG_ID_21 = "Specail Price";
    public static final String MSG_ID_23  = "Plu Id";
    public static final String MSG_ID_24  = "Stkattr1";
    public static final String MSG_ID_25  = "Stkattr2";
    public static final String MSG_ID_26  = "Stkattr3";
    public static final String MSG_ID_27  = "Stkattr4";
    public static final String MSG_ID_28  = "Stkattr5";
    public static final String MSG_ID_29  = "Cat1 Id";
    public static final String MSG_ID_30  = "Cat2 Id";
    public static final String MSG_ID_31  = "Cat3 Id";
    public static final String MSG_ID_32  = "Cat4 Id";
    public static final String MSG_ID_33  = "Cat5 Id";
    public static final String MSG_ID_34  = "Cat6 Id";
    public static final String MSG_ID_35  = "Cat7 Id";
    public static final String MSG_ID_36  = "Cat8 Id";
    public static final String MSG_ID_37  = "Brand Id";
    public static final String MSG_ID_38  = "MC Grp Id";
    public static final String MSG_ID_39  = "Net Pirce can not less than min price!";
    public static final String MSG_ID_40  = "Head Discount";
    public static final String MSG_ID_41  = "Cum pts can not less than input qty!";
    public static final String MSG_ID_42  = "Vip Discount";
    
    public static final String MSG_ID_2 = "Meet the membership requirements!";
    /**
     * Same texts as the defaults given for keys MSG_ID_65 and MSG_ID_66, which label the discount
     * line when a buy-side item has a negative net price.
     */
    public static final String MSG_ID_65  = "You will get discount";    
    public static final String MSG_ID_66  = "Discount";          
    /**
     * Replaces null stock attributes before they are bound as query parameters, so the count
     * queries always receive strings rather than nulls.
     */
    private static final String EMPTY = "";	 
    
    /*
     * Collects the campaign descriptions for the given stock item and customer,
     * checking the buy items first and the campaign items otherwise.
     */
    public static String getInfoOfCampaignForWizard(String orgId, String locId, 
        String custId, Date docDate, String stkId)
    {
        // A new formatter is built on each call; SimpleDateFormat instances keep mutable state, so
        // a fresh one avoids sharing one across threads.
        SimpleDateFormat yyyyMMddSimpleDateFormat =
            new SimpleDateFormat("yyyyMMdd");
        // The SQL compares TO_CHAR(date, 'YYYYMMDD') strings against this value. Fixed-width digit
        // strings sort the same way the dates do, so <= and >= act as date comparisons at
        // whole-day precision and the time of day is ignored.
        String dateString = yyyyMMddSimpleDateFormat.format(docDate);  
        
        // With no stock master row the method returns null, not an empty string. Callers must tell
        // "unknown stock" (null) apart from "no campaign applies" ("").
        Stkmas stkmas = getStkmas(stkId); 
        if(stkmas == null){return null;}    
        // Blank ids on the stock row become "" so each of the 22 bind positions in the count
        // queries below gets a value.
        String brandId = (stkmas.getBrandId() == null?EMPTY:stkmas.getBrandId());
        String cat1Id = (stkmas.getCat1Id() == null?EMPTY:stkmas.getCat1Id());
        String cat2Id = (stkmas.getCat2Id() == null?EMPTY:stkmas.getCat2Id());
        String cat3Id = (stkmas.getCat3Id() == null?EMPTY:stkmas.getCat3Id());
        String cat4Id = (stkmas.getCat4Id() == null?EMPTY:stkmas.getCat4Id());
        String cat5Id = (stkmas.getCat5Id() == null?EMPTY:stkmas.getCat5Id());
        String cat6Id = (stkmas.getCat6Id() == null?EMPTY:stkmas.getCat6Id());
        String cat7Id = (stkmas.getCat7Id() == null?EMPTY:stkmas.getCat7Id());
        String cat8Id = (stkmas.getCat8Id() == null?EMPTY:stkmas.getCat8Id());
        
        // Grows by one separator block per matching campaign item and stays "" if none match.
        String msg = "";
        // Column order matters: index 1 is B.REC_KEY, the POS_MC_ITEM key that the loop reads. The
        // join to pos_mc_scope_cust limits results to items scoped to custId. Ordering by
        // priority_no, then master rec_key, decides the order of the blocks in the returned text.
        String sql = "SELECT DISTINCT A.MC_ID,B.REC_KEY AS rec_key,B.SUB_MC_ID,B.REMARK AS sub_mc_remark,A.APP_CODE, "
            + " A.LOC_ID,A.DOC_ID,A.REC_KEY AS main_rec_key,B.PRIORITY_NO FROM POS_MC_MAS A, POS_MC_ITEM B, "
            + " pos_mc_scope_cust C  "
            + " WHERE A.rec_key = B.mas_rec_key AND A.rec_key = C.mas_rec_key "
            + " AND A.app_code  != 'POSCAM7N' AND  "
            + " TO_CHAR(A.date_from, 'YYYYMMDD') <= ? AND TO_CHAR(A.date_to, 'YYYYMMDD') >= ?"
            + "AND A.status_flg='E' AND  a.org_id = ? and C.cust_id = ? ORDER BY B.priority_no, A.rec_key ASC"; 
        // Parameters bind in placeholder order: the date string twice (from-date check, then
        // to-date check), then orgId and custId.
        List<Vector> resultByPrioritys = EpbApplicationUtility.getResultList(sql, Arrays.asList(new Object[]{dateString, 
            dateString, orgId, custId}));
        Iterator iteratorByPriority = resultByPrioritys.iterator();
        for (; iteratorByPriority.hasNext();) {
            Vector row = (Vector) iteratorByPriority.next();
            // A null item key becomes zero, which simply matches no buy or campaign rows in the
            // count queries.
            BigDecimal recKey = (row.get(1)==null?BigDecimal.ZERO:(BigDecimal) row.get(1));
            // Counts buy rows of this item that fit the stock. A null or blank column means that
            // dimension is not restricted, and a filled one must equal the stock's value. For
            // example, a row with only CAT2_ID = "K9" matches every stock whose cat2 is "K9". A
            // filled MCGRP_ID also requires a POS_MC_GRP_ITEM row of the same group in orgId that
            // fits the stock in the same wildcard way.
            sql = "SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_BUY C WHERE C.MAS_REC_KEY = ? " 
                + "AND (C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) "
                + "AND (C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) "
                + "AND (C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) " 
                + "AND (C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) "
                + "AND (C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) " 
                + "AND (C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) " 
                + "AND (C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) "
                + "AND (C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) "
                + "AND (C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) "
                + "AND (C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) "
                + "AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS " 
                + "(SELECT 1 FROM POS_MC_GRP_ITEM D WHERE C.MCGRP_ID = D.MCGRP_ID AND D.ORG_ID = ? AND "
                + "((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ?)) "
                + "AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) "
                + "AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) "
                + "AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) " 
                + "AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) "
                + "AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) " 
                + "AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) " 
                + "AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) "
                + "AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) "
                + "AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))";  
            // The 22 values line up with the placeholders: the item key, the stock id, cat1 to
            // cat8 and the brand for the buy row; then orgId, the stock id, the brand and cat1 to
            // cat8 for the group item. Reordering either list without the other silently changes
            // what matches.
            Vector vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{recKey, stkId, cat1Id, cat2Id, cat3Id, 
                cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, orgId, stkId, brandId, cat1Id, 
                cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id}));
            // The COUNT column arrives as whatever numeric type the driver uses; going through
            // toString gives one BigDecimal path for all of them.
            BigDecimal buyCount = new BigDecimal(vector.get(0).toString());
            if(buyCount.compareTo(BigDecimal.ZERO) > 0){
                // Both calls pass type "C", so the "If you buy more as belows" header in the
                // private overload, which needs type "B", is not added here.
                String dtlMsg = getInfoOfCampaignForWizard("C", orgId, recKey);
                if(dtlMsg != null && dtlMsg.length() > 0){
                    msg += "\n" +"***********" + "\n"+dtlMsg; 
                }
                // Once a buy row matches, the campaign-row check is skipped, so each item is
                // appended at most once.
                continue;
            }else{
                // Same filter as the buy query, run against POS_MC_ITEM_CAM; it is reached only
                // when no buy row of the item matched.
                sql = "SELECT COUNT(REC_KEY) FROM POS_MC_ITEM_CAM C WHERE C.MAS_REC_KEY = ? " 
                + "AND (C.STK_ID ='' OR C.STK_ID IS NULL  OR C.STK_ID = ?) "
                + "AND (C.CAT1_ID ='' OR C.CAT1_ID IS NULL OR C.CAT1_ID = ?) "
                + "AND (C.CAT2_ID ='' OR C.CAT2_ID IS NULL OR C.CAT2_ID = ?) " 
                + "AND (C.CAT3_ID ='' OR C.CAT3_ID IS NULL OR C.CAT3_ID = ?) "
                + "AND (C.CAT4_ID ='' OR C.CAT4_ID IS NULL OR C.CAT4_ID = ?) " 
                + "AND (C.CAT5_ID ='' OR C.CAT5_ID IS NULL OR C.CAT5_ID = ?) " 
                + "AND (C.CAT6_ID ='' OR C.CAT6_ID IS NULL OR C.CAT6_ID = ?) "
                + "AND (C.CAT7_ID ='' OR C.CAT7_ID IS NULL OR C.CAT7_ID = ?) "
                + "AND (C.CAT8_ID ='' OR C.CAT8_ID IS NULL OR C.CAT8_ID = ?) "
                + "AND (C.BRAND_ID ='' OR C.BRAND_ID IS NULL OR C.BRAND_ID = ?) "
                + "AND (C.MCGRP_ID ='' OR C.MCGRP_ID IS NULL OR EXISTS " 
                + "(SELECT 1 FROM POS_MC_GRP_ITEM D WHERE C.MCGRP_ID = D.MCGRP_ID AND D.ORG_ID = ? AND "
                + "((D.STK_ID ='' OR D.STK_ID IS NULL OR (D.STK_ID = ?)) "
                + "AND (D.BRAND_ID ='' OR D.BRAND_ID IS NULL OR D.BRAND_ID = ?) "
                + "AND (D.CAT1_ID ='' OR D.CAT1_ID IS NULL OR D.CAT1_ID = ?) "
                + "AND (D.CAT2_ID ='' OR D.CAT2_ID IS NULL OR D.CAT2_ID = ?) " 
                + "AND (D.CAT3_ID ='' OR D.CAT3_ID IS NULL OR D.CAT3_ID = ?) "
                + "AND (D.CAT4_ID ='' OR D.CAT4_ID IS NULL OR D.CAT4_ID = ?) " 
                + "AND (D.CAT5_ID ='' OR D.CAT5_ID IS NULL OR D.CAT5_ID = ?) " 
                + "AND (D.CAT6_ID ='' OR D.CAT6_ID IS NULL OR D.CAT6_ID = ?) "
                + "AND (D.CAT7_ID ='' OR D.CAT7_ID IS NULL OR D.CAT7_ID = ?) "
                + "AND (D.CAT8_ID ='' OR D.CAT8_ID IS NULL OR D.CAT8_ID = ?)) ))";  
                // Bound in the same 22-value order as the buy query above.
                vector = EpbApplicationUtility.getSingleResult(sql, Arrays.asList(new Object[]{recKey, stkId, cat1Id, cat2Id, cat3Id, 
                    cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, orgId, stkId, brandId, cat1Id, 
                    cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id}));
                BigDecimal camCount = new BigDecimal(vector.get(0).toString());
                if(camCount.compareTo(BigDecimal.ZERO) > 0){
                    String dtlMsg = getInfoOfCampaignForWizard("C", orgId, recKey);    
                    if(dtlMsg != null && dtlMsg.length() > 0){
                        msg += "\n" +"***********" + "\n"+dtlMsg; 
                    }
                }
            }     
        }
        // Each block starts with a newline, a line of asterisks and another newline, so a
        // non-empty result always begins with a newline.
        return msg;
    }
  
    /**
     * Renders one POS_MC_ITEM, keyed by masreckey. If the item has buy rows and a sub type of C,
     * the text ends with a bundle price or discount and the campaign rows are skipped. Otherwise
     * it goes on to a header, a "Buy any one" or "Buy all" line, and one numbered entry per
     * campaign row. Any Throwable makes it return "" and drops any text built so far.
     */
    private static String getInfoOfCampaignForWizard(String type, String orgId, BigDecimal masreckey){
        int buySize = 0;      
        int camSize = 0;  
        String msg = "";
        String term = "";         
        boolean isBMatch = false;
        try {   
            // Despite the parameter name, masreckey is the POS_MC_ITEM REC_KEY here; the buy and
            // campaign rows reference it through their MAS_REC_KEY.
            PosMcItem posmcitem = (PosMcItem) EpbApplicationUtility.
                getSingleEntityBeanResult(PosMcItem.class, 
                "SELECT * FROM POS_MC_ITEM WHERE REC_KEY = ? ", 
                Arrays.asList(new Object[]{masreckey}));                                
            // Ordered by QTY descending, so the numbered entries list the largest quantity first.
            List<PosMcItemBuy> posmcitembuys = EpbApplicationUtility.getEntityBeanResultList(PosMcItemBuy.class, 
                "SELECT * FROM POS_MC_ITEM_BUY WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", 
                Arrays.asList(new Object[]{masreckey}));
            buySize = posmcitembuys.size();  
            List<PosMcItemCam> posmcitemcams = EpbApplicationUtility.getEntityBeanResultList(PosMcItemCam.class, 
                "SELECT * FROM POS_MC_ITEM_CAM WHERE MAS_REC_KEY = ? ORDER BY QTY DESC ", 
                Arrays.asList(new Object[]{masreckey}));
            camSize = posmcitemcams.size();  
            PosMcItemBuy posmcitembuy = null;  
            PosMcItemCam posmcitemcam = null;
            // A buy row with a null quantity counts as zero, which hides its details below.
            BigDecimal stkQty = BigDecimal.ZERO;
            if(buySize > 0){
                    // The labels are fetched once before the loop rather than once per row; each
                    // call takes the charset, the module, this class's simple name, the key and a
                    // default text.
                    EpMsg epMsg10 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_10", "If you buy more "
                        + "as belows", null);
                    EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
                    EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
                    EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_13", "Name", null);
                    EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
                    EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
                    EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
                    EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
                    EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
                    EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
                    EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
                    EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
                    EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
                    EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS",
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);                     
                    EpMsg epMsg14 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_14", "You can enjoy "
                        + "the bundles at total price", null);                            
                    EpMsg epMsg65 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_65", "You will get discount", null);        
                    EpMsg epMsg66 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                        CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_66", "Discount", null);        
                    // Numbering uses the list index, not a separate counter, so skipped rows leave
                    // gaps. With buy quantities 3, 0 and 2, each row having a selector, the
                    // entries read "(1)." and "(3).", and the zero row adds only a blank line.
                    for(int i = 0; i < buySize;i++){                    
                        posmcitembuy = posmcitembuys.get(i);
                        stkQty = (posmcitembuy.getQty()==null)?new BigDecimal("0"):posmcitembuy.getQty();
                    
                        // A buy row with no selector at all (every id null or blank) adds nothing,
                        // not even the blank line.
                        if((posmcitembuy.getStkId() != null && !"".equals(posmcitembuy.getStkId())) 
                            || (posmcitembuy.getBrandId() != null && !"".equals(posmcitembuy.getBrandId())) 
                            || (posmcitembuy.getCat1Id() != null && !"".equals(posmcitembuy.getCat1Id())) 
                            || (posmcitembuy.getCat2Id() != null && !"".equals(posmcitembuy.getCat2Id())) 
                            || (posmcitembuy.getCat3Id() != null && !"".equals(posmcitembuy.getCat3Id())) 
                            || (posmcitembuy.getCat4Id() != null && !"".equals(posmcitembuy.getCat4Id())) 
                            || (posmcitembuy.getCat5Id() != null && !"".equals(posmcitembuy.getCat5Id())) 
                            || (posmcitembuy.getCat6Id() != null && !"".equals(posmcitembuy.getCat6Id())) 
                            || (posmcitembuy.getCat7Id() != null && !"".equals(posmcitembuy.getCat7Id()))                        
                            || (posmcitembuy.getCat8Id() != null && !"".equals(posmcitembuy.getCat8Id())) 
                            || (posmcitembuy.getMcgrpId() != null && !"".equals(posmcitembuy.getMcgrpId())) 
                            ){
                            // compareTo returns -1, 0 or 1 for BigDecimal, so == 1 means the
                            // quantity is strictly positive.
                            if(stkQty.compareTo(BigDecimal.ZERO) == 1){
                                // The header is added only while msg is still empty, so it appears
                                // once, before the first shown entry.
                                if("".equals(msg) && "B".equals(type)) { 
                                    msg += epMsg10.getMsg() + ":"+ "\n";                               
                                }                                
                                // Uses the item key rather than the buy row, so every buy entry of
                                // one item shows the same sub campaign code and remark.
                                msg += "(" + (i+1) + ")." + getSubMcId(masreckey.toBigInteger()) + "\n";
                                String subMcRemark = getSubMcRemark(masreckey.toBigInteger());
                                msg += ((subMcRemark != null && ! "".equals(subMcRemark)) ? (subMcRemark + "\n"):"");    
                                // BigDecimal is concatenated through toString, which may use
                                // exponent notation for some scales.
                                msg += epMsg11.getMsg() + " = " + stkQty + "\n";
                                // The stock id line and the name line share one non-blank test.
                                // The name line is also dropped when the lookup returns an empty
                                // or null name.
                                msg += (posmcitembuy.getStkId() != null && !"".equals(posmcitembuy.getStkId()))?
                                    (epMsg12.getMsg() + " = " + posmcitembuy.getStkId() + "\n"):"";
                                if(posmcitembuy.getStkId() != null && !"".equals(posmcitembuy.getStkId())){
                                    String sktName = getStkName(posmcitembuy.getStkId());  
                                    msg += ((sktName != null && !"".equals(sktName))?
                                        (epMsg13.getMsg() + " = " + sktName + "\n"):"");
                                }               

                                // Each category lookup returns "id/name" when a row is found and
                                // "" otherwise, so the label is still printed, with an empty
                                // value, for an unknown id.
                                msg += ((posmcitembuy.getCat1Id() != null && !"".equals(posmcitembuy.getCat1Id()))?(epMsg29.getMsg() + " = " +
                                    getStkcat1(posmcitembuy.getCat1Id()) + "\n"):"");                        
                                msg += ((posmcitembuy.getCat2Id() != null && !"".equals(posmcitembuy.getCat2Id()))?(epMsg30.getMsg() + " = " +
                                    getStkcat2(posmcitembuy.getCat2Id()) + "\n"):"");
                                msg += ((posmcitembuy.getCat3Id() != null && !"".equals(posmcitembuy.getCat3Id()))?(epMsg31.getMsg() + " = " +
                                    getStkcat3(posmcitembuy.getCat3Id()) + "\n"):"");
                                msg += ((posmcitembuy.getCat4Id() != null && !"".equals(posmcitembuy.getCat4Id()))?(epMsg32.getMsg() + " = " +
                                    getStkcat4(posmcitembuy.getCat4Id()) + "\n"):"");

                                msg += ((posmcitembuy.getCat5Id() != null && !"".equals(posmcitembuy.getCat5Id()))?(epMsg33.getMsg() + " = " +
                                    getStkcat5(posmcitembuy.getCat5Id()) + "\n"):"");
                                msg += ((posmcitembuy.getCat6Id() != null && !"".equals(posmcitembuy.getCat6Id()))?(epMsg34.getMsg() + " = " +
                                    getStkcat6(posmcitembuy.getCat6Id()) + "\n"):"");
                                msg += ((posmcitembuy.getCat7Id() != null && !"".equals(posmcitembuy.getCat7Id()))?(epMsg35.getMsg() + " = " +
                                    getStkcat7(posmcitembuy.getCat7Id()) + "\n"):"");
                                msg += ((posmcitembuy.getCat8Id() != null && !"".equals(posmcitembuy.getCat8Id()))?(epMsg36.getMsg() + " = " +
                                    getStkcat8(posmcitembuy.getCat8Id()) + "\n"):"");
                                msg += ((posmcitembuy.getBrandId() != null && !"".equals(posmcitembuy.getBrandId()))?(epMsg37.getMsg() + " = " +
                                    getStkbrand(posmcitembuy.getBrandId()) + "\n"):"");
                                // Group ids go through the POS_MC_GRP lookup, which follows the
                                // same "id/name" or "" rule as the category and brand lookups.
                                msg += ((posmcitembuy.getMcgrpId() != null && !"".equals(posmcitembuy.getMcgrpId()))?(epMsg38.getMsg() + " = " +
                                    getPosMcGrp(posmcitembuy.getMcgrpId()) + "\n"):"");
                            }                            
                            // Added for every buy row that has a selector, even when its quantity
                            // hid the details, so entries are separated by a blank line.
                            msg += "\n";
                        }                   
                    }                    
                // Adding "" makes a null sub type the text "null" instead of throwing, and it
                // works whatever the field's declared type is.
                if("C".equals(posmcitem.getSubType()+"")){
                    // A negative net price is shown as a positive discount. For example, -15
                    // becomes "$ Discount = 15" under the "You will get discount:" line.
                    if(posmcitem.getNetPrice() != null && posmcitem.getNetPrice().compareTo(BigDecimal.ZERO) < 0){
                        msg = msg + epMsg65.getMsg() +":"+ "\n"; 
                        term = "$" + " " + epMsg66.getMsg() + " = " + (posmcitem.getNetPrice().multiply(
                            new BigDecimal("-1"))) + "\n";
                        msg = msg + term; 
                        return msg;
                    }else{
                        // A zero or positive price, or a null one (printed as "null"), is shown as
                        // the bundle total. Both branches return here, so the campaign-row section
                        // below is not reached for sub type C.
                        msg = msg + epMsg14.getMsg() + " = " + posmcitem.getNetPrice();
                        return msg;
                    }      
                }
            }

            // When campaign rows exist, the "meet the requirements" line comes first; without them
            // only the "you can enjoy" line is added, and the numbered loop below adds nothing.
            if(camSize > 0){
                EpMsg epMsg15 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                    CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_15", "What you buy meet the "
                    + "requirements of our campaign", null);
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                    CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_16", "you can enjoy "
                    + "as belows", null);                                    
                msg = msg + epMsg15.getMsg() + ","+"\n";            
                msg = msg + epMsg16.getMsg() + ":"+"\n";
            }else{
                EpMsg epMsg16 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                    CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_16", "you can enjoy "
                    + "as belows", null); 
                msg = msg + epMsg16.getMsg() + ":"+"\n";
            }

            // Sub type 1 A gives "(Buy any one)"; every other value, null included, gives "(Buy
            // all)".
            if("A".equals(posmcitem.getSubType1()+"")) {
                EpMsg epMsg18 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                    CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_18", "Buy any one", null);             
                term = "(" + epMsg18.getMsg() + ")"+ "\n";
            }else{
                EpMsg epMsg19 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                    CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_19", "Buy all", null);
                term = "(" + epMsg19.getMsg() + ")"+ "\n";
            }

            msg = msg + term;   
            // The labels are fetched again because the buy-branch copies are scoped to that block.
            EpMsg epMsg11 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_11", "Quantity", null);
            EpMsg epMsg20 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_20", "Total Price", null);  
            EpMsg epMsg21 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_21", "Specail Price", null);  
            EpMsg epMsg6 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_6", "Discount", null); 
            EpMsg epMsg12 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_12", "Stock Id", null);
            EpMsg epMsg13 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_13", "Name", null);
            EpMsg epMsg23 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_23", "Plu Id", null);
            EpMsg epMsg24 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_24", "Stkattr1", null);
            EpMsg epMsg25 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_25", "Stkattr2", null);
            EpMsg epMsg26 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_26", "Stkattr3", null);
            EpMsg epMsg27 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_27", "Stkattr4", null);
            EpMsg epMsg28 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_28", "Stkattr5", null);
            EpMsg epMsg29 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_29", "Cat1 Id", null);
            EpMsg epMsg30 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_30", "Cat2 Id", null);
            EpMsg epMsg31 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_31", "Cat3 Id", null);
            EpMsg epMsg32 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_32", "Cat4 Id", null);
            EpMsg epMsg33 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_33", "Cat5 Id", null);
            EpMsg epMsg34 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_34", "Cat6 Id", null);
            EpMsg epMsg35 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_35", "Cat7 Id", null);
            EpMsg epMsg36 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_36", "Cat8 Id", null);
            EpMsg epMsg37 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_37", "Brand Id", null);
            EpMsg epMsg38 = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), "EPBTLS", 
                CustomizeCampaignInformationValidator.class.getSimpleName(), "MSG_ID_38", "MC Grp Id", null);        
            for(int i = 0; i < camSize;i++){                    
                posmcitemcam = (PosMcItemCam) posmcitemcams.get(i);
                // Here the code comes from the campaign row's own MAS_REC_KEY, which the query
                // forces to equal masreckey, so it matches the item's sub code.
                msg += "(" + (i+1) + ")." + getSubMcId(posmcitemcam.getMasRecKey()) + "\n";
                // The remark still comes from the item, so every campaign entry repeats the same
                // remark line.
                String subMcRemark = getSubMcRemark(masreckey.toBigInteger());
                msg += ((subMcRemark != null && ! "".equals(subMcRemark)) ? (subMcRemark + "\n"):"");     
                // Quantity is printed as stored, so a null prints as "null"; unlike the buy
                // section, no row is hidden for a zero quantity.
                msg += epMsg11.getMsg() + " = " + posmcitemcam.getQty() + "\n";  
                // The price flag picks the label for the net price line: A is total price, B is
                // special price, C is a percentage discount, and D or E is an amount discount.
                if("A".equals(posmcitemcam.getPdtFlg()+"")) {
                    term = epMsg20.getMsg();
                }else if("B".equals(posmcitemcam.getPdtFlg()+"")){               
                    term = epMsg21.getMsg();                
                }else if("C".equals(posmcitemcam.getPdtFlg()+"")){                
                    term = "%" + " " + epMsg6.getMsg();
                }else if("D".equals(posmcitemcam.getPdtFlg()+"") || "E".equals(posmcitemcam.getPdtFlg()+"")){
                    term = "$" + " " + epMsg6.getMsg();
                }             
                // The net price is printed without conversion, so for flag C it reads as the
                // percentage figure itself.
                msg += term + " = " + posmcitemcam.getNetPrice() + "\n";            
                // Only null is tested here, so a blank stock id still prints its label with an
                // empty value and triggers a name lookup.
                msg += ((posmcitemcam.getStkId() == null)?"":(epMsg12.getMsg() + " = " + posmcitemcam.getStkId() + "\n"));
                if(posmcitemcam.getStkId() != null){
                    String stkName = getStkName(posmcitemcam.getStkId()); 
                    msg += (("".equals(stkName))?"":(epMsg13.getMsg() + " = " + stkName + "\n"));
                }
                // PLU id and the five stock attributes are shown raw; only categories, brand and
                // group go through name lookups.
                msg += ((posmcitemcam.getPluId() != null && !"".equals(posmcitemcam.getPluId()))
                    ?(epMsg23.getMsg() + " = " + posmcitemcam.getPluId() + "\n"):"");
                msg += ((posmcitemcam.getStkattr1() != null && !"".equals(posmcitemcam.getStkattr1()))
                    ?(epMsg24.getMsg() + " = " + posmcitemcam.getStkattr1() + "\n"):"");
                msg += ((posmcitemcam.getStkattr2() != null && !"".equals(posmcitemcam.getStkattr2()))
                    ?(epMsg25.getMsg() + " = " + posmcitemcam.getStkattr2() + "\n"):"");
                msg += ((posmcitemcam.getStkattr3() != null && !"".equals(posmcitemcam.getStkattr3()))
                    ?(epMsg26.getMsg() + " = " + posmcitemcam.getStkattr3() + "\n"):"");
                msg += ((posmcitemcam.getStkattr4() != null && !"".equals(posmcitemcam.getStkattr4()))
                    ?(epMsg27.getMsg() + " = " + posmcitemcam.getStkattr4() + "\n"):"");
                msg += ((posmcitemcam.getStkattr5() != null && !"".equals(posmcitemcam.getStkattr5()))
                    ?(epMsg28.getMsg() + " = " + posmcitemcam.getStkattr5() + "\n"):"");
                msg += ((posmcitemcam.getCat1Id() != null && !"".equals(posmcitemcam.getCat1Id()))
                    ?(epMsg29.getMsg() + " = " + getStkcat1(posmcitemcam.getCat1Id()) + "\n"):"");
                msg += ((posmcitemcam.getCat2Id() != null && !"".equals(posmcitemcam.getCat2Id()))
                    ?(epMsg30.getMsg() + " = " + getStkcat2(posmcitemcam.getCat2Id()) + "\n"):"");
                msg += ((posmcitemcam.getCat3Id() != null && !"".equals(posmcitemcam.getCat3Id()))
                    ?(epMsg31.getMsg() + " = " + getStkcat3(posmcitemcam.getCat3Id()) + "\n"):"");
                msg += ((posmcitemcam.getCat4Id() != null && !"".equals(posmcitemcam.getCat4Id()))
                    ?(epMsg32.getMsg() + " = " + getStkcat4(posmcitemcam.getCat4Id()) + "\n"):"");
                msg += ((posmcitemcam.getCat5Id() != null && !"".equals(posmcitemcam.getCat5Id()))
                    ?(epMsg33.getMsg() + " = " + getStkcat5(posmcitemcam.getCat5Id()) + "\n"):"");
                msg += ((posmcitemcam.getCat6Id() != null && !"".equals(posmcitemcam.getCat6Id()))
                    ?(epMsg34.getMsg() + " = " + getStkcat6(posmcitemcam.getCat6Id()) + "\n"):"");
                msg += ((posmcitemcam.getCat7Id() != null && !"".equals(posmcitemcam.getCat7Id()))
                    ?(epMsg35.getMsg() + " = " + getStkcat7(posmcitemcam.getCat7Id()) + "\n"):"");
                msg += ((posmcitemcam.getCat8Id() != null && !"".equals(posmcitemcam.getCat8Id()))
                    ?(epMsg36.getMsg() + " = " + getStkcat8(posmcitemcam.getCat8Id()) + "\n"):"");
                msg += ((posmcitemcam.getBrandId() != null && !"".equals(posmcitemcam.getBrandId()))
                    ?(epMsg37.getMsg() + " = " + getStkbrand(posmcitemcam.getBrandId()) + "\n"):"");
                msg += ((posmcitemcam.getMcgrpId() != null && !"".equals(posmcitemcam.getMcgrpId()))
                    ?(epMsg38.getMsg() + " = " + getPosMcGrp(posmcitemcam.getMcgrpId()) + "\n"):"");     
            }
            // Reached whenever the sub type C early return did not happen, including an item
            // without buy or campaign rows, which still gets the "you can enjoy" header and a
            // "Buy" line.
            return msg;
        } catch (Throwable ex) {
            // Every failure is swallowed after printing to standard output, so a database or data
            // error shows up to callers as an empty block, which the public method then omits.
            System.out.println("--exception:"+ex);
        }
        return "";
    }    
    
    /**
     * Returns the stock's NAME, or "" when no row exists or the query throws. The query selects
     * only NAME and maps it to Stkmas, so the entity's other fields are not read.
     */
    private static String getStkName(String stkId){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkmas.class, 
                "SELECT NAME FROM STKMAS WHERE STK_ID = ? ", 
                new Object[]{stkId});                
            if(entities == null || entities.isEmpty()){return "";}
            // Only the first row is used if several share the id.
            return (String)((Stkmas)entities.get(0)).getName();   
        } catch (Throwable ex) {            
        }
        return "";
    }    
         
    /**
     * Returns "cat1Id/name", for example "C01/Drinks", when a row is found, and "" on no match or
     * any error. The same pattern repeats for cat2 to cat8, brand and group below, each on its own
     * table and id column.
     */
    private static String getStkcat1(String cat1Id){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkcat1.class, 
                "SELECT NAME FROM STKCAT1 WHERE CAT1_ID = ? ", 
                new Object[]{cat1Id});                
            if(entities == null || entities.isEmpty()){return "";}
            return cat1Id + "/" +(String)((Stkcat1)entities.get(0)).getName();   
        } catch (Throwable ex) {            
        }
        return "";
    }
    
     /**
      * Same contract as getStkcat1, against STKCAT2 by CAT2_ID.
      */
     private static String getStkcat2(String cat2Id){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkcat2.class, 
                "SELECT NAME FROM STKCAT2 WHERE CAT2_ID = ? ", 
                new Object[]{cat2Id});                
            if(entities == null || entities.isEmpty()){return "";}
            return cat2Id + "/" +(String)((Stkcat2)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
     /**
      * Same contract as getStkcat1, against STKCAT3 by CAT3_ID.
      */
     private static String getStkcat3(String cat3Id){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkcat3.class, 
                "SELECT NAME FROM STKCAT3 WHERE CAT3_ID = ? ", 
                new Object[]{cat3Id});                
            if(entities == null || entities.isEmpty()){return "";}
            return cat3Id + "/" +(String)((Stkcat3)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Same contract as getStkcat1, against STKCAT4 by CAT4_ID.
     */
    private static String getStkcat4(String cat4Id){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkcat4.class, 
                "SELECT NAME FROM STKCAT4 WHERE CAT4_ID = ? ", 
                new Object[]{cat4Id});                
            if(entities == null || entities.isEmpty()){return "";}
            return cat4Id + "/" +(String)((Stkcat4)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Same contract as getStkcat1, against STKCAT5 by CAT5_ID.
     */
    private static String getStkcat5(String cat5Id){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkcat5.class, 
                "SELECT NAME FROM STKCAT5 WHERE CAT5_ID = ? ", 
                new Object[]{cat5Id});                
            if(entities == null || entities.isEmpty()){return "";}
            return cat5Id + "/" +(String)((Stkcat5)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Same contract as getStkcat1, against STKCAT6 by CAT6_ID.
     */
    private static String getStkcat6(String cat6Id){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkcat6.class, 
                "SELECT NAME FROM STKCAT6 WHERE CAT6_ID = ? ", 
                new Object[]{cat6Id});                
            if(entities == null || entities.isEmpty()){return "";}
            return cat6Id + "/" +(String)((Stkcat6)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Same contract as getStkcat1, against STKCAT7 by CAT7_ID.
     */
    private static String getStkcat7(String cat7Id){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkcat7.class, 
                "SELECT NAME FROM STKCAT7 WHERE CAT7_ID = ? ", 
                new Object[]{cat7Id});                
            if(entities == null || entities.isEmpty()){return "";}
            return cat7Id + "/" +(String)((Stkcat7)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Same contract as getStkcat1, against STKCAT8 by CAT8_ID.
     */
    private static String getStkcat8(String cat8Id){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkcat8.class, 
                "SELECT NAME FROM STKCAT8 WHERE CAT8_ID = ? ", 
                new Object[]{cat8Id});                
            if(entities == null || entities.isEmpty()){return "";}
            return cat8Id + "/" +(String)((Stkcat8)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Same "id/name" or "" contract, against STKBRAND by BRAND_ID.
     */
    private static String getStkbrand(String brandId){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkbrand.class, 
                "SELECT NAME FROM STKBRAND WHERE BRAND_ID = ? ", 
                new Object[]{brandId});                
            if(entities == null || entities.isEmpty()){return "";}
            return brandId + "/" +(String)((Stkbrand)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Same "id/name" or "" contract, against POS_MC_GRP by MCGRP_ID.
     */
    private static String getPosMcGrp(String grpId){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(PosMcGrp.class, 
                "SELECT NAME FROM POS_MC_GRP WHERE MCGRP_ID = ? ", 
                new Object[]{grpId});                
            if(entities == null || entities.isEmpty()){return "";}
            return grpId + "/" +(String)((PosMcGrp)entities.get(0)).getName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Loads the full stock master row. It returns null both when nothing matches and when the
     * query throws, so the public method cannot tell the two apart.
     */
    private static Stkmas getStkmas(String stkId){
        try {                        
            List<Object> entities = LocalPersistence.getResultList(Stkmas.class, 
                "SELECT * FROM STKMAS WHERE STK_ID = ? ", 
                new Object[]{stkId});                
            if(entities == null || entities.isEmpty()){return null;}
            return (Stkmas)entities.get(0);   
        } catch (Throwable ex) {             
        }
        return null;
    }
    
    /**
     * Resolves the item's SUB_MC_ID through POS_MC_CODE and returns "MC_ID/MC_NAME". It returns ""
     * when the item has no matching code row or the query fails.
     */
    private static String getSubMcId(BigInteger masRecKey){
        try {                        
            // An inner join, so an item whose SUB_MC_ID is null or has no code row gives no result
            // and the entry header shows only "(n).".
            String sql = "SELECT B.MC_ID, B.MC_NAME FROM POS_MC_ITEM A, POS_MC_CODE B WHERE A.REC_KEY = ? " +
                "AND A.SUB_MC_ID = B.MC_ID ";
            List<Object> entities = LocalPersistence.getResultList(PosMcCode.class, sql, 
                new Object[]{masRecKey});                 
            if(entities == null || entities.isEmpty()){return "";}
            return ((PosMcCode)entities.get(0)).getMcId() + "/" + ((PosMcCode)entities.get(0)).getMcName();   
        } catch (Throwable ex) {             
        }
        return "";
    }
    
    /**
     * Returns the item's REMARK, which may itself be null. Both callers check for null and blank
     * before printing it.
     */
    private static String getSubMcRemark(BigInteger masRecKey){
        try {                        
            String sql = "SELECT REMARK FROM POS_MC_ITEM WHERE REC_KEY = ? ";
            List<Object> entities = LocalPersistence.getResultList(PosMcItem.class, sql, new Object[]{masRecKey});                 
            if(entities == null || entities.isEmpty()){return "";}
            return ((PosMcItem)entities.get(0)).getRemark();   
        } catch (Throwable ex) {             
        }
        return "";
    }
}
