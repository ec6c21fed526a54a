package com.solrolin.epbett.util;

import com.bririren.framework.Formatting;
import com.bririren.framework.SystemSetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.SalepbCatItem;
import com.bririren.pst.entity.SalepbCatdiscItem;
import com.bririren.pst.entity.SalepbItem;
import com.bririren.pst.entity.SalepbMas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class EpPosSalespbutl  {

    private static final Character YES = new Character('Y');
    
    /**
     * Looks up the selling prices of a stock item. Price books are searched first by the item and then
     * by the item category, scoped by customer, customer group, customer category, VIP class and location;
     * the stock master retail price is the fallback. Discount books and the stock master default discounts
     * are then applied and all prices are formatted.
     * 
     * @param lineType stock (stock master) / fee (non stock item)
     * @param stkId stock id
     * @param currRate currency rate
     * @param currId document currency ID
     * @param currDocDate date to determine whether a price book is valid
     * @param transType hint to determine whether it is a deposit transaction
     * @param vipId the member, may be empty
     * @param locId filter by location of store
     * @param appCode filter by app code to localise price information retrieval
     * @param deepScan return every matching entry instead of the first one
     * @param fetchMcId also fill in price book details such as the campaign id
     * @return the selling price beans
     */
    private List<SellingPriceBean> doGetSellingPrice(String orgId, String locId, String transType, boolean isCustomerPb, String specifyMcId, String vipId, Date currDocDate, String classId, String currId, BigDecimal currRate, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean deepScan, boolean fetchMcId, String appCode) {
        
        List<SellingPriceBean> sellingPriceBeans = new ArrayList();
        List<SellingPriceBean> discountSellingPriceBeans = new ArrayList();
        try {
            try {
                SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
                java.util.Date currDocDateTemp = yyyyMMddSimpleDateFormat.parse(dateString);
                
                String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                
                Character characterY = new Character('Y');
                
                String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
                priceFormatSetting = (priceFormatSetting == null? "A": priceFormatSetting);
                String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
                activePbSetId = (activePbSetId == null? "Y": activePbSetId);
                
                ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                modifiedApplicationHomeVariable.setHomeAppCode("POSN");
                modifiedApplicationHomeVariable.setHomeOrgId(orgId);
                modifiedApplicationHomeVariable.setHomeLocId(locId);
                
                String appSettingVipcust = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VIPCUST");
                String aSellbookSetting;
                if("BARCODEPRN".equals(appCode)){
                
                    modifiedApplicationHomeVariable.setHomeAppCode("BARCODEPRN");
                    
                        aSellbookSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "ASELLBOOK");
                }
                
                else{
                    modifiedApplicationHomeVariable.setHomeAppCode("ORG");
                    aSellbookSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "1SELLBOOK");
                }
                
                Customer customer;
                String customergroupId;
                String customercatId;
                String custCat1Id;
                String custCat2Id;
                String custCat3Id;
                String custCat4Id;
                String custCat5Id;
                String custCat6Id;
                String custCat7Id;
                String custCat8Id;
                Character custDefPb;
                if (("B".equals(appSettingVipcust))&&(vipId != null) && (vipId.length() != 0)) {
                    //1. Try to find tally with this customer
                    customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ", Arrays.asList(new Object[] {orgId, vipId}));
                    customergroupId = (customer == null? null :customer.getCustomergroupId());
                    customercatId = (customer == null? null :customer.getCustomercatId());
                    custCat1Id = (customer == null? null :customer.getCat1Id());
                    custCat2Id = (customer == null? null :customer.getCat2Id());
                    custCat3Id = (customer == null? null :customer.getCat3Id());
                    custCat4Id = (customer == null? null :customer.getCat4Id());
                    custCat5Id = (customer == null? null :customer.getCat5Id());
                    custCat6Id = (customer == null? null :customer.getCat6Id());
                    custCat7Id = (customer == null? null :customer.getCat7Id());
                    custCat8Id = (customer == null? null :customer.getCat8Id());
                    custDefPb = (customer == null? null :customer.getDefPb());
                } else {
                    customergroupId = null;
                    customercatId = null;
                    custCat1Id = null;
                    custCat2Id = null;
                    custCat3Id = null;
                    custCat4Id = null;
                    custCat5Id = null;
                    custCat6Id = null;
                    custCat7Id = null;
                    custCat8Id = null;
                    custDefPb = null;
                }
                //pbShareClause: price book share by all org clause
                String pbShareClause = "AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = '" + String.valueOf(orgId).replace("'", "''") + "') ";
                if((stkId == null) || (stkId.equals(""))) {
                    //return default price
                    System.out.println("Stk Id \"" + stkId + "\" is invalid");
                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                    sellingPriceBean.setDiscChr(defDiscChr);
                    sellingPriceBean.setDiscNum(defDiscNum);
                    sellingPriceBeans.add(sellingPriceBean);
                    return sellingPriceBeans;    
                }
                Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[] {stkId, lineType.charAt(0), orgId, orgId}));
                String posskustkSetting = BusinessUtility.getSetting("POSSKUSTK");
                String brandId = "";
                String cat1Id = "";
                String cat2Id = "";
                String cat3Id = "";
                String cat4Id = "";
                String cat5Id = "";
                String cat6Id = "";
                String cat7Id = "";
                String cat8Id = "";
                if(stkmas == null){
                    System.out.println("No item found");
                    
                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                    sellingPriceBean.setDiscChr(defDiscChr);
                    sellingPriceBean.setDiscNum(defDiscNum);
                    sellingPriceBeans.add(sellingPriceBean);
                    return sellingPriceBeans; 
                    
                } else if("B".equals(posskustkSetting)){
                    List<Object> skumases = LocalPersistence.getResultList(Skumas.class, "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID FROM SKUMAS WHERE STK_ID = ? "+ 
                     (((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1)))?"AND (STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') ":"AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') ") +  
                     (((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2)))?"AND (STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ":"AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ")+
                     (((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3)))?"AND (STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ":"AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") +
                     (((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4)))?"AND (STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ":"AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") +
                     (((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5)))?"AND (STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ":"AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ")+
                     "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", new Object[] {stkId, orgId, orgId});
                    if(!skumases.isEmpty()){
                    brandId = ((Skumas) skumases.get(0)).getBrandId();
                    cat1Id = ((Skumas) skumases.get(0)).getCat1Id();
                    cat2Id = ((Skumas) skumases.get(0)).getCat2Id();
                    cat3Id = ((Skumas) skumases.get(0)).getCat3Id();
                    cat4Id = ((Skumas) skumases.get(0)).getCat4Id();
                    cat5Id = ((Skumas) skumases.get(0)).getCat5Id();
                    cat6Id = ((Skumas) skumases.get(0)).getCat6Id();
                    cat7Id = ((Skumas) skumases.get(0)).getCat7Id();
                    cat8Id = ((Skumas) skumases.get(0)).getCat8Id();
                    }else{
                        brandId = stkmas.getBrandId();
                        cat1Id = stkmas.getCat1Id();
                        cat2Id = stkmas.getCat2Id();
                        cat3Id = stkmas.getCat3Id();
                        cat4Id = stkmas.getCat4Id();
                        cat5Id = stkmas.getCat5Id();
                        cat6Id = stkmas.getCat6Id();
                        cat7Id = stkmas.getCat7Id();
                        cat8Id = stkmas.getCat8Id();
                    }
                }else{
                        brandId = stkmas.getBrandId();
                        cat1Id = stkmas.getCat1Id();
                        cat2Id = stkmas.getCat2Id();
                        cat3Id = stkmas.getCat3Id();
                        cat4Id = stkmas.getCat4Id();
                        cat5Id = stkmas.getCat5Id();
                        cat6Id = stkmas.getCat6Id();
                        cat7Id = stkmas.getCat7Id();
                        cat8Id = stkmas.getCat8Id();
                }
               
                
                EpLoc epLoc;
                Character locDefPb;
                if((locId != null) && (locId.length() != 0)) {
                    //1. Try to find tally with this Location
                    epLoc = (EpLoc)EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[] {locId}));
                    locDefPb = (epLoc == null? null: epLoc.getDefPb());
                }else{
                    locDefPb = null;
                }
                
                if("Y".equals( aSellbookSetting)){
                List<SalepbItem> salepbItems;
                if("B".equals( appSettingVipcust)){
                
                if ((vipId != null) && (! "".equals(vipId))) {
                    //1. Try to find tally with this customer

                      salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                           
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? " +
                        "AND B.END_DATE >= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.ORG_ID = ? AND C.CUST_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        , 
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, orgId, vipId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, orgId, vipId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, customer, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                               ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                
                                if(deepScan || fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                    
                                }
                                
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                            
                        }
                    }
                }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && (customergroupId != null) && (customergroupId.length() != 0)) {
                    //2. Try to find tally with this customer group

                        salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? " +
                        "AND B.END_DATE >= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, customergroupId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, customergroupId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, customer group, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                
                                if(deepScan || fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && ((customercatId != null) && (! "".equals(customercatId)))) {
                    //3. Try to find tally with this customer category

                        salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+                        
                        "AND B.START_DATE <= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.END_DATE >= ? "+
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, customercatId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, customercatId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, customer category, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                
                                if(deepScan || fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }
                                
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && ((custCat1Id != null) && (! "".equals(custCat1Id)) || (custCat2Id != null) && (! "".equals(custCat2Id)) || (custCat3Id != null) && (! "".equals(custCat3Id)) || (custCat4Id != null) && (! "".equals(custCat4Id)) || (custCat5Id != null) && (! "".equals(custCat5Id)) || (custCat6Id != null) && (! "".equals(custCat6Id)) || (custCat7Id != null) && (! "".equals(custCat7Id)) || (custCat8Id != null) && (! "".equals(custCat8Id)))) {
                    //4. Try to find tally with any customer category

                        salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.END_DATE >= ? "+
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C " +
                        "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "')" + 
                        " AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')" + 
                        " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "')" + 
                        " AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')" + 
                        " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "')" + 
                        " AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')" + 
                        " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "')" + 
                        " AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, customer category1~8, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                
                                if(deepScan || fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                }
                                
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            else if (classId != null && ! "".equals(classId)) {
                //5. Try to find tally with this VIP class

                salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? "+
                        "AND B.END_DATE >= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.CLASS_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, classId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, classId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, vip class, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                if(deepScan){

                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                }else if(fetchMcId){
                                    
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }
                                
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
                if ((sellingPriceBeans.isEmpty() || deepScan) && ((locId != null) && (! "".equals(locId)))) {
                    //6. Try to find tally with this Location
                    salepbItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbItem.class, 
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A " +
                        "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                        "AND A.STK_ID = ? " +
                        ((stkattr1 !=null)&&(! "".equals(stkattr1.trim()))&& (! "*".equals(stkattr1))?"AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + 
                        ((stkattr2 !=null)&&(! "".equals(stkattr2.trim()))&& (! "*".equals(stkattr2))?"AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")+
                        ((stkattr3 !=null)&&(! "".equals(stkattr3.trim()))&& (! "*".equals(stkattr3))?"AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") +
                        ((stkattr4 !=null)&&(! "".equals(stkattr4.trim()))&& (! "*".equals(stkattr4))?"AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") +
                        ((stkattr5 !=null)&&(! "".equals(stkattr5.trim()))&& (! "*".equals(stkattr5))?"AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")+
                        "AND A.RATIO = ? " +
                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                        "AND B.APP_CODE = ? " +
                        "AND B.CURR_ID = ? " +
                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                        "AND B.START_DATE <= ? "+
                        "AND B.END_DATE >= ? "+
                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                        "AND B.REC_KEY IN (" +
                        "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "+ 
                        pbShareClause +
                        "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                        ,
                        Arrays.asList(((deepScan)?
                        new Object [] {stkId, uomRatio, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, locId}: 
                        new Object [] {stkId, uomRatio, uomQty, uomQty, 
                                "SPBSTKN", currId, currDocDateTemp, currDocDateTemp, locId})));
                    
                    if((salepbItems != null) && (salepbItems.size() >= 1)) {
                        System.out.println("item, location, price book, uom controlled");
                        for(SalepbItem salepbItem: salepbItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbItem.getMasRecKey()));
                            if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbItem.getMinPrice());
                                sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                sellingPriceBean.setPbCode(salepbMas.getDocId());
                                sellingPriceBean.setPbPrice(salepbItem.getNetPrice());
                                sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                sellingPriceBean.setPbItemRemark(salepbItem.getRemark());
                                if(deepScan){
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbItem.getQty1());
                                    sellingPriceBean.setQty2(salepbItem.getQty2());
                                }
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }

                //price books by item category
                List<SalepbCatItem> salepbCatItems;
                if("B".equals( appSettingVipcust)){
                    if ((sellingPriceBeans.isEmpty() || deepScan) && (vipId != null) && (! "".equals(vipId))) {
                        //1. Try to find tally with this customer
                        salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                                "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                                "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                                "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                                "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                                "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                                "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                                "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND B.START_DATE <= ? " +
                                "AND B.END_DATE >= ? "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.ORG_ID = ? AND C.CUST_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,
                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, orgId, vipId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, orgId, vipId})));

                        if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                            System.out.println("item category, customer, price book, uom controlled");
                            for(SalepbCatItem salepbCatItem: salepbCatItems) {
                                SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                                if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                        ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                    //Discard this
                                } else {
                                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                    sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                    sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                    sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                    sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                    if(deepScan || fetchMcId){
                                        sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        sellingPriceBean.setPbCode(salepbMas.getDocId());
                                        sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                        sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                        sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                        sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                        sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                    }
                                    sellingPriceBeans.add(sellingPriceBean);
                                    if (! deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && (customergroupId != null) && (customergroupId.length() != 0)) {
                        //2. Try to find tally with this customer group
                        salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                                "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                                "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                                "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                                "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                                "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                                "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                                "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND B.START_DATE <= ? " +
                                "AND B.END_DATE >= ? "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,
                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, customergroupId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, customergroupId})));

                        if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                            System.out.println("item category, customer group, price book, uom controlled");
                            for(SalepbCatItem salepbCatItem: salepbCatItems) {
                                SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                                if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                        ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                    //Discard this
                                } else {
                                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                    sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                    sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                    sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                    sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                    if(deepScan || fetchMcId){
                                        sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        sellingPriceBean.setPbCode(salepbMas.getDocId());
                                        sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                        sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                        sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                        sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                        sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                    }
                                    sellingPriceBeans.add(sellingPriceBean);
                                    if (! deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && (customercatId != null) && (customercatId.length() != 0)) {
                        //3. Try to find tally with this customer category
                        salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                                "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                                "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                                "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                                "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                                "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                                "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                                "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND B.START_DATE <= ? " +
                                "AND B.END_DATE >= ? "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,
                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, customercatId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp, customercatId})));

                        if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                            System.out.println("item category, customer category, price book, uom controlled");
                            for(SalepbCatItem salepbCatItem: salepbCatItems) {
                                SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                                if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                        ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                    //Discard this
                                } else {
                                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                    sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                    sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                    sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                    sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                    if(deepScan || fetchMcId){
                                        sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        sellingPriceBean.setPbCode(salepbMas.getDocId());
                                        sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                        sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                        sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                        sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                        sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                    }
                                    sellingPriceBeans.add(sellingPriceBean);
                                    if (! deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    if ((sellingPriceBeans.isEmpty() || deepScan) && ((custCat1Id != null) && (! "".equals(custCat1Id)) || (custCat2Id != null) && (! "".equals(custCat2Id)) || (custCat3Id != null) && (! "".equals(custCat3Id)) || (custCat4Id != null) && (! "".equals(custCat4Id)) || (custCat5Id != null) && (! "".equals(custCat5Id)) || (custCat6Id != null) && (! "".equals(custCat6Id)) || (custCat7Id != null) && (! "".equals(custCat7Id)) || (custCat8Id != null) && (! "".equals(custCat8Id)))) {
                        //4. Try to find tally with any customer category
                        salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                                "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                                "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                                "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                                "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                                "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                                "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                                "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND B.START_DATE <= ? " +
                                "AND B.END_DATE >= ? "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C " +
                                "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "')" + 
                                " AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')" + 
                                " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "')" + 
                                " AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')" + 
                                " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "')" + 
                                " AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')" + 
                                " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "')" + 
                                " AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "+ 
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,
                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATN", currId, currDocDateTemp, currDocDateTemp})));

                        if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                            System.out.println("item category, customer category1~8, price book, uom controlled");
                            for(SalepbCatItem salepbCatItem: salepbCatItems) {
                                SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                                if(((YES.equals(salepbMas.getLocLimit())) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                        ((! YES.equals(salepbMas.getLocLimit())) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                    //Discard this
                                } else {
                                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                    sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                    sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                    sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                    sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                    if(deepScan || fetchMcId){
                                        sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                        sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                        sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                        sellingPriceBean.setPbCode(salepbMas.getDocId());
                                        sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                        sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                        sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                        sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                        sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                        sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                        sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                    }
                                    sellingPriceBeans.add(sellingPriceBean);
                                    if (! deepScan) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                else if ((sellingPriceBeans.isEmpty() || deepScan) && (classId != null) && (! "".equals(classId))) {
                    //5. Try to find tally with this VIP class
                    salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                            "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                            "AND A.RATIO = ? " +
                            "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                            "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                            "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                            "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                            "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                            "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                            "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                            "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                            "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                            ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                            ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                            "AND B.APP_CODE = ? " +
                            "AND B.CURR_ID = ? " +
                            ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                            (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                            "AND ? >= B.START_DATE " +
                            "AND ? <= B.END_DATE "+
                            ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                            "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.CLASS_ID = ? )"+
                            pbShareClause + 
                            "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                            ,
                            Arrays.asList(((deepScan)?
                            new Object [] {uomRatio, 
                                    cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                    cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                    brandId == null? "": brandId,
                                    "SPBCATN", currId, currDocDateTemp, currDocDateTemp, classId}: 
                            new Object [] {uomRatio, 
                                    cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                    cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                    brandId == null? "": brandId,
                                    uomQty, uomQty, 
                                    "SPBCATN", currId, currDocDateTemp, currDocDateTemp, classId})));

                    if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                        System.out.println("item category, vip class, price book, uom controlled");
                        for(SalepbCatItem salepbCatItem: salepbCatItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                            if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                if(deepScan){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                    sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }else if(fetchMcId){
                                    sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                    sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                    sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                    sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                    sellingPriceBean.setPbCode(salepbMas.getDocId());
                                    sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                    sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                    sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                    sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                    sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                    sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                }
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
                if ((sellingPriceBeans.isEmpty() || deepScan) && (locId != null) && (locId.length() != 0)) {
                    //6. Try to find tally with this Location
                    salepbCatItems = (List)EpbApplicationUtility.getEntityBeanResultList(SalepbCatItem.class, 
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A " +
                            "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                            "AND A.RATIO = ? " +
                            "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "+
                            "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "+
                            "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "+
                            "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "+
                            "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "+
                            "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "+
                            "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "+
                            "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "+
                            "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                            ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                            ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                            "AND B.APP_CODE = ? " +
                            "AND B.CURR_ID = ? " +
                            ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                            (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                            "AND ? >= B.START_DATE " +
                            "AND ? <= B.END_DATE "+
                            ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                            "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "+
                            "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) "+
                            pbShareClause + 
                            "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                            ,
                            Arrays.asList(((deepScan)?
                            new Object [] {uomRatio, 
                                    cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                    cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                    brandId == null? "": brandId,
                                    "SPBCATN", currId, currDocDateTemp, currDocDateTemp, locId, locId}: 
                            new Object [] {uomRatio, 
                                    cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                    cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id, 
                                    brandId == null? "": brandId,
                                    uomQty, uomQty, 
                                    "SPBCATN", currId, currDocDateTemp, currDocDateTemp, locId, locId})));

                    if((salepbCatItems != null) && (salepbCatItems.size() >= 1)) {
                        System.out.println("item category, location, price book, uom controlled");
                        for(SalepbCatItem salepbCatItem: salepbCatItems) {
                            SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatItem.getMasRecKey()));
                            if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                    ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                //Discard this
                            } else {
                                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                sellingPriceBean.setDiscChr(salepbCatItem.getDiscChr());
                                sellingPriceBean.setDiscNum(salepbCatItem.getDiscNum());
                                sellingPriceBean.setListPrice(salepbCatItem.getListPrice());
                                sellingPriceBean.setNetPrice(salepbCatItem.getNetPrice());
                                sellingPriceBean.setMinPrice(salepbCatItem.getMinPrice());
                                sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                sellingPriceBean.setPbCode(salepbMas.getDocId());
                                sellingPriceBean.setPbPrice(salepbCatItem.getNetPrice());
                                sellingPriceBean.setNoCatDisc((salepbMas.getNoDiscFlg() == null?false:salepbMas.getNoDiscFlg().equals(characterY)));
                                sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                sellingPriceBean.setPbItemRemark(salepbCatItem.getRemark());
                                if(deepScan){
                                    sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                    sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                    sellingPriceBean.setQty1(salepbCatItem.getQty1());
                                    sellingPriceBean.setQty2(salepbCatItem.getQty2());
                                }
                                sellingPriceBeans.add(sellingPriceBean);
                                if (! deepScan) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            
            if(sellingPriceBeans.isEmpty() || deepScan){
                //Fall back to the stock master retail price

                SellingPriceBean sellingPriceBean = new SellingPriceBean();
                ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
                applicationHomeVariable.setHomeOrgId(orgId);
                applicationHomeVariable.setHomeLocId(locId);
                applicationHomeVariable.setHomeAppCode(appCode);
                String pluId = EpPluUtility.getPluId(applicationHomeVariable.getHomeOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, "");
                SellingPriceBean stkRetailSellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, vipId, currId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomRatio, currDocDateTemp);
                if((currRate != null) && (! currRate.equals(BigDecimal.ZERO))) {
                    System.out.println("stock master, currency involved");
                    if("B".equals(priceFormatSetting)){
                        sellingPriceBean.setNetPrice(stkRetailSellingPriceBean.getNetPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sellingPriceBean.setListPrice(stkRetailSellingPriceBean.getListPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sellingPriceBean.setMinPrice(stkRetailSellingPriceBean.getMinPrice().divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                    }else{
                        sellingPriceBean.setNetPrice(stkRetailSellingPriceBean.getNetPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sellingPriceBean.setListPrice(stkRetailSellingPriceBean.getListPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sellingPriceBean.setMinPrice(stkRetailSellingPriceBean.getMinPrice().multiply(uomRatio).divide(currRate, SystemSetting.getMaxUnitPriceRound(), 5));
                    }
                } else {
                    System.out.println("stock master, currency not involved");
                    if("B".equals(priceFormatSetting)){
                        sellingPriceBean.setNetPrice(stkRetailSellingPriceBean.getNetPrice());
                        sellingPriceBean.setListPrice(stkRetailSellingPriceBean.getListPrice());
                        sellingPriceBean.setMinPrice(stkRetailSellingPriceBean.getMinPrice());
                    }else{
                        sellingPriceBean.setNetPrice(stkRetailSellingPriceBean.getNetPrice().multiply(uomRatio));
                        sellingPriceBean.setListPrice(stkRetailSellingPriceBean.getListPrice().multiply(uomRatio));
                        sellingPriceBean.setMinPrice(stkRetailSellingPriceBean.getMinPrice().multiply(uomRatio));
                    }
                }
                sellingPriceBean.setDiscChr(stkRetailSellingPriceBean.getDiscChr());
                sellingPriceBean.setDiscNum(stkRetailSellingPriceBean.getDiscNum());
                sellingPriceBean.setEffectiveDate(stkRetailSellingPriceBean.getEffectiveDate());
                if(deepScan || fetchMcId){
                    sellingPriceBean.setPriceBookAppCode(stkRetailSellingPriceBean.getPriceBookAppCode());
                    sellingPriceBean.setPbCode(stkRetailSellingPriceBean.getPriceBookAppCode());
                    if("B".equals(priceFormatSetting)){
                        sellingPriceBean.setPbPrice(stkRetailSellingPriceBean.getNetPrice());
                    }else{
                        sellingPriceBean.setPbPrice(stkRetailSellingPriceBean.getNetPrice().multiply(uomRatio));
                    }
                }
                sellingPriceBeans.add(sellingPriceBean);
             }

            //Discount books by item category
            if("Y".equals( aSellbookSetting)){
             if("B".equals( appSettingVipcust)){
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && (vipId != null) && (! "".equals(vipId))&& (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                    //1. Try to find tally with this customer
                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 

                                               "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND ? >= B.START_DATE " +
                                "AND ? <= B.END_DATE "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.CUST_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,

                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                        cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                        brandId == null? "": brandId ,
                                        "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, vipId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, vipId})));


                            if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                System.out.println("item category, customer, discount book, uom controlled");
                                for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                    SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                    if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                            ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                        //Discard this
                                    } else {
                                        SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                        sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                        sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                        sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                        sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                        sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());

                                         if(deepScan){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                            sellingPriceBean.setListPrice(null);
                                            sellingPriceBean.setNetPrice(null);
                                            sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                            sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                        }else if(fetchMcId){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                        }
                                        discountSellingPriceBeans.add(sellingPriceBean);
                                       
                                        if (! deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                    }
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((customergroupId != null) && (! customergroupId.equals(""))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                    //2. Try to find tally with this customer group
                         

                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                               "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND ? >= B.START_DATE " +
                                "AND ? <= B.END_DATE "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.CUSTOMERGROUP_ID = ? )"+
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                ,

                                Arrays.asList(((deepScan)?
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                        cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                        brandId == null? "": brandId ,
                                        "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, customergroupId}: 
                                new Object [] {uomRatio, 
                                        cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                        cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                        brandId == null? "": brandId,
                                        uomQty, uomQty, 
                                        "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, customergroupId})));

                            if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                System.out.println("item category, customer group, discount book, uom controlled");
                                for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                    SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                    if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                            ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                        //Discard this
                                    } else {
                                        SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                        sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                        sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                        sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                        sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                        sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                        if(deepScan){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                            sellingPriceBean.setListPrice(null);
                                            sellingPriceBean.setNetPrice(null);
                                            sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                            sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                        
                                            
                                        }else if(fetchMcId){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                        }
                                        discountSellingPriceBeans.add(sellingPriceBean);
                                      
                                        if (! deepScan) {
                                            break;
                                        }
                                
                                    }
                                }
                            }
                     }
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((customercatId != null) && (! "".equals(customercatId))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                 //3. Try to find tally with this customer category
                 

                           
                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                                 "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                 "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                 "AND A.RATIO = ? " +
                                 "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                 "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                 "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                 "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                 "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                 "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                 "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                 "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                 "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                 ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                 ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                 "AND B.APP_CODE = ? " +
                                 "AND B.CURR_ID = ? " +
                                 ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                 (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                 "AND ? >= B.START_DATE " +
                                 "AND ? <= B.END_DATE "+
                                 ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                 "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.CUSTOMERCAT_ID = ? )"+
                                 pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                 ,

                                 Arrays.asList(((deepScan)?
                                 new Object [] {uomRatio, 
                                         cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                         cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                         brandId == null? "": brandId ,
                                         "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, customercatId}: 
                                 new Object [] {uomRatio, 
                                         cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                         cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                         brandId == null? "": brandId,
                                         uomQty, uomQty, 
                                         "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, customercatId})));

                            if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                System.out.println("item category, customer cat, discount book, uom controlled");
                                for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                    SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                    if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                            ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                        //Discard this
                                    } else {
                                        SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                        sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                        sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                        sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                        sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                        sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                        if(deepScan){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                            sellingPriceBean.setListPrice(null);
                                            sellingPriceBean.setNetPrice(null);
                                            sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                            sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                        
                                        }else if(fetchMcId){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                        }
                                        discountSellingPriceBeans.add(sellingPriceBean);
                                       
                                        if (! deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                    }
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((custCat1Id != null) && (! "".equals(custCat1Id)) || (custCat2Id != null) && (! "".equals(custCat2Id)) || (custCat3Id != null) && (! "".equals(custCat3Id)) || (custCat4Id != null) && (! "".equals(custCat4Id)) || (custCat5Id != null) && (! "".equals(custCat5Id)) || (custCat6Id != null) && (! "".equals(custCat6Id)) || (custCat7Id != null) && (! "".equals(custCat7Id)) || (custCat8Id != null) && (! "".equals(custCat8Id))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                 //4. Try to find tally with any customer category
                        

                           
                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                                    "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND ? >= B.START_DATE " +
                                "AND ? <= B.END_DATE "+
                                ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                "AND B.REC_KEY IN (" +
                                "SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCATX_SCOPE C " +
                                "WHERE (C.CAT1_ID IS NULL OR C.CAT1_ID = '' OR C.CAT1_ID = '" + String.valueOf(custCat1Id).replace("'", "''") + "')" + 
                                " AND (C.CAT2_ID IS NULL OR C.CAT2_ID = '' OR C.CAT2_ID = '" + String.valueOf(custCat2Id).replace("'", "''") + "')" + 
                                " AND (C.CAT3_ID IS NULL OR C.CAT3_ID = '' OR C.CAT3_ID = '" + String.valueOf(custCat3Id).replace("'", "''") + "')" + 
                                " AND (C.CAT4_ID IS NULL OR C.CAT4_ID = '' OR C.CAT4_ID = '" + String.valueOf(custCat4Id).replace("'", "''") + "')" + 
                                " AND (C.CAT5_ID IS NULL OR C.CAT5_ID = '' OR C.CAT5_ID = '" + String.valueOf(custCat5Id).replace("'", "''") + "')" + 
                                " AND (C.CAT6_ID IS NULL OR C.CAT6_ID = '' OR C.CAT6_ID = '" + String.valueOf(custCat6Id).replace("'", "''") + "')" + 
                                " AND (C.CAT7_ID IS NULL OR C.CAT7_ID = '' OR C.CAT7_ID = '" + String.valueOf(custCat7Id).replace("'", "''") + "')" + 
                                " AND (C.CAT8_ID IS NULL OR C.CAT8_ID = '' OR C.CAT8_ID = '" + String.valueOf(custCat8Id).replace("'", "''") + "')) "+ 
                                pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                 ,

                                 Arrays.asList(((deepScan)?
                                 new Object [] {uomRatio, 
                                         cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                         cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                         brandId == null? "": brandId ,
                                         "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp}: 
                                 new Object [] {uomRatio, 
                                         cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                         cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                         brandId == null? "": brandId,
                                         uomQty, uomQty, 
                                         "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp})));

                            if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                System.out.println("item category, customer cat1~8, discount book, uom controlled");
                                for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                    SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                    if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                            ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                        //Discard this
                                    } else {
                                        SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                        sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                        sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                        sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                        sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                        sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                        if(deepScan){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                            sellingPriceBean.setListPrice(null);
                                            sellingPriceBean.setNetPrice(null);
                                            sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                            sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                        
                                        }else if(fetchMcId){
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                        }
                                        discountSellingPriceBeans.add(sellingPriceBean);
                                       
                                        if (! deepScan) {
                                            break;
                                        }
                                    }
                                }
                            }
                    }
                }
             //Not in VIP customer mode: discount books by VIP class
             else{
              if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((classId != null) && (! "".equals(classId))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                

                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                                   
                                    "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A "+
                                        "WHERE A.MAS_REC_KEY = B.REC_KEY "+
                                        "AND A.RATIO = ? "+
                                        "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) " +
                                        "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) " +
                                        "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) " +
                                        "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) " +
                                        "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) " +
                                        "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) " +
                                        "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) " +
                                        "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) " +
                                        "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " +
                                        ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                        ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                        "AND B.APP_CODE = ? " +
                                        "AND B.CURR_ID = ? " +
                                        ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                        (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                        "AND ? >= B.START_DATE " +
                                        "AND ? <= B.END_DATE "+
                                        ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                        "AND B.REC_KEY IN (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.CLASS_ID = ? )"+
                                        pbShareClause + 
                                        "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                    ,

                                    Arrays.asList(((deepScan)?
                                    new Object [] {uomRatio, 
                                            cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                            cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                            brandId == null? "": brandId ,
                                            "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, classId}: 
                                    new Object [] {uomRatio, 
                                            cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                            cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                            brandId == null? "": brandId,
                                            uomQty, uomQty, 
                                            "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, classId})));

                                if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                    System.out.println("item category, vip class, discount book, uom controlled");
                                    for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                        if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                                ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                            //Discard this
                                        } else {
                                            SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                            sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                            sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                            sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                            sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                           sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                            if(deepScan){
                                                sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                                sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                                sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                                sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                                sellingPriceBean.setPbCode(salepbMas.getDocId());
                                                sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                                sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                                sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                                sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                                sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                                sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );

                                                sellingPriceBean.setListPrice(null);
                                                sellingPriceBean.setNetPrice(null);
                                                sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                                sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                            
                                            }else if(fetchMcId){
                                                sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                                sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                                sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                                sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                                sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                                sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                                sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                                sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                            }
                                            discountSellingPriceBeans.add(sellingPriceBean);
                                           
                                            if (! deepScan) {
                                                break;
                                            }
                                        }
                                    }
                                }
                    }
             
             }
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && ((locId != null) && (! "".equals(locId))) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc())) {
                 //6. Try to find tally with this Location
                       
                            List<SalepbCatdiscItem> salepbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(SalepbCatdiscItem.class, 
                                        "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A " +
                                "WHERE A.MAS_REC_KEY = B.REC_KEY " +
                                "AND A.RATIO = ? " +
                                "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "+
                                "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "+
                                "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "+
                                "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "+
                                "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "+
                                "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "+
                                "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "+
                                "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "+
                                "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "+
                                ((deepScan)?"":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") +
                                ((deepScan)?"":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") +
                                "AND B.APP_CODE = ? " +
                                "AND B.CURR_ID = ? " +
                                ("G".equals(transType)? "AND B.SALETYPE_ID = 'DEPOSIT' ": "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ") + 
                                (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")+
                                "AND ? >= B.START_DATE " +
                                "AND ? <= B.END_DATE "+
                                    ((specifyMcId != null && specifyMcId.length()!=0)?"AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '"+specifyMcId.replace("'", "''")+"')":"") + 
                                    "AND B.REC_KEY IN ("+
                                    "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )"+
                                    pbShareClause + 
                                "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC"
                                    ,

                                    Arrays.asList(((deepScan)?
                                    new Object [] {uomRatio, 
                                            cat1Id == null? "": cat1Id , cat2Id == null? "": cat2Id , cat3Id == null? "": cat3Id , cat4Id == null? "": cat4Id , 
                                            cat5Id == null? "": cat5Id , cat6Id == null? "": cat6Id , cat7Id == null? "": cat7Id , cat8Id == null? "": cat8Id , 
                                            brandId == null? "": brandId ,
                                            "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, locId}: 
                                    new Object [] {uomRatio, 
                                            cat1Id == null? "": cat1Id, cat2Id == null? "": cat2Id, cat3Id == null? "": cat3Id, cat4Id == null? "": cat4Id, 
                                            cat5Id == null? "": cat5Id, cat6Id == null? "": cat6Id, cat7Id == null? "": cat7Id, cat8Id == null? "": cat8Id,  
                                            brandId == null? "": brandId,
                                            uomQty, uomQty, 
                                            "SPBCATDISCN", currId, currDocDateTemp, currDocDateTemp, locId})));

                                if((salepbCatdiscItems != null) && (salepbCatdiscItems.size() >= 1)) {
                                    System.out.println("item category, location, discount book, uom controlled");
                                    for(SalepbCatdiscItem salepbCatdiscItem: salepbCatdiscItems) {
                                        SalepbMas salepbMas = (SalepbMas)EpbApplicationUtility.findEntityBeanWithRecKey(SalepbMas.class, new BigDecimal(salepbCatdiscItem.getMasRecKey()));
                                        if(((salepbMas.getLocLimit().equals('Y')) && ((locId == null) || (! locId.equals(salepbMas.getLocId())))) || 
                                                ((! salepbMas.getLocLimit().equals('Y')) && (salepbMas.getOrgId() != null) && !((salepbMas.getOrgId().equals(""))) && ! (orgId.equals(salepbMas.getOrgId())))) {
                                            //Discard this
                                        } else {
                                            SellingPriceBean sellingPriceBean = new SellingPriceBean();
                                            sellingPriceBean.setDiscChr(salepbCatdiscItem.getDiscChr());
                                            sellingPriceBean.setDiscNum(salepbCatdiscItem.getDiscNum());
                                            sellingPriceBean.setMinDiscChr(salepbCatdiscItem.getMinDiscChr());
                                            sellingPriceBean.setMinDiscNum(salepbCatdiscItem.getMinDiscNum());
                                            sellingPriceBean.setPriceBookRecKey(salepbMas.getRecKey());
                                            sellingPriceBean.setPriceBookLocId(salepbMas.getLocId());
                                            sellingPriceBean.setPriceBookDocId(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookAppCode(salepbMas.getAppCode());
                                            sellingPriceBean.setPbCode(salepbMas.getDocId());
                                            sellingPriceBean.setPriceBookStartDate(salepbMas.getStartDate());
                                            sellingPriceBean.setPriceBookEndDate(salepbMas.getEndDate());
                                            sellingPriceBean.setCampaignId(salepbMas.getCampaignId());
                                            sellingPriceBean.setPriceBookHeadFlg( (salepbMas.getHeadFlg()== null?"Y":salepbMas.getHeadFlg().toString()) );
                                            sellingPriceBean.setPriceBookPtsFlg( (salepbMas.getPtsFlg()== null?"Y":salepbMas.getPtsFlg().toString()) );
                                            sellingPriceBean.setPriceBookVipDiscFlg((salepbMas.getVipDiscFlg()== null?"Y":salepbMas.getVipDiscFlg().toString()) );
                                            sellingPriceBean.setPbItemRemark(salepbCatdiscItem.getRemark());
                                            if(deepScan){
                                                sellingPriceBean.setListPrice(null);
                                                sellingPriceBean.setNetPrice(null);
                                                sellingPriceBean.setQty1(salepbCatdiscItem.getQty1());
                                                sellingPriceBean.setQty2(salepbCatdiscItem.getQty2());
                                            }
                                            discountSellingPriceBeans.add(sellingPriceBean);
                                           
                                            if (! deepScan) {
                                                break;
                                            }
                                        }
                                    }
                                }
                     }
            }
             
                if ((discountSellingPriceBeans.isEmpty() || deepScan) && (deepScan || !sellingPriceBeans.get(0).getNoCatDisc()) && (stkmas.getDiscNum1() != null|| stkmas.getDiscNum2()!= null||
                        stkmas.getDiscNum3()!= null|| stkmas.getDiscNum4()!= null|| 
                        stkmas.getDiscNum5()!= null|| stkmas.getDiscNum6()!= null||
                        stkmas.getDiscNum7()!= null|| stkmas.getDiscNum8()!= null||
                        stkmas.getDiscNum9()!= null|| stkmas.getDiscNum10()!= null )) {
                 //Default discounts of the stock master, chosen by the customer's and then the location's default price book
                    SellingPriceBean sellingPriceBean = new SellingPriceBean();
                    
                    String discChr ;
                    BigDecimal discNum ;
                    if((custDefPb != null) && (new Character('A').equals(custDefPb)) && (stkmas.getDiscNum1() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                        discNum = stkmas.getDiscNum1();
                    }else 
                    if((custDefPb != null) && (new Character('B').equals(custDefPb)) && (stkmas.getDiscNum2() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                        discNum = stkmas.getDiscNum2();
                    }else
                    if((custDefPb != null) && (new Character('C').equals(custDefPb)) && (stkmas.getDiscNum3() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                        discNum = stkmas.getDiscNum3();
                    }else 
                    if((custDefPb != null) && (new Character('D').equals(custDefPb)) &&(stkmas.getDiscNum4() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                        discNum = stkmas.getDiscNum4();
                    }else
                    if((custDefPb != null) && (new Character('E').equals(custDefPb)) &&(stkmas.getDiscNum5() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                        discNum = stkmas.getDiscNum5();
                    }else
                    if((custDefPb != null) && (new Character('F').equals(custDefPb)) &&(stkmas.getDiscNum6() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                        discNum = stkmas.getDiscNum6();
                    }else
                    if((custDefPb != null) && (new Character('G').equals(custDefPb)) &&(stkmas.getDiscNum7() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                        discNum = stkmas.getDiscNum7();
                    }else
                    if((custDefPb != null) && (new Character('H').equals(custDefPb)) &&(stkmas.getDiscNum8() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                        discNum = stkmas.getDiscNum8();
                    }else
                    if((custDefPb != null) && (new Character('I').equals(custDefPb)) &&(stkmas.getDiscNum9() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                        discNum = stkmas.getDiscNum9();
                    }else
                    if((custDefPb != null) && (new Character('J').equals(custDefPb)) &&(stkmas.getDiscNum10() != null)){
                        discChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                        discNum = stkmas.getDiscNum10();
                    }else {
                            discChr = null;
                            discNum = null;

                    }
                    
                    if(discNum != null){
                        sellingPriceBean.setListPrice(null);
                        sellingPriceBean.setNetPrice(null);
                        sellingPriceBean.setDiscChr(discChr);
                        sellingPriceBean.setDiscNum(discNum);

                        if(deepScan || fetchMcId){
                            sellingPriceBean.setPriceBookAppCode("PRICEMASCUST");
                            sellingPriceBean.setPbCode((custDefPb==null?null:custDefPb.toString()));
                        }
                        discountSellingPriceBeans.add(sellingPriceBean);
                    }
                    if (discountSellingPriceBeans.isEmpty() || deepScan) {
                       SellingPriceBean sellingPriceBeanForLoc = new SellingPriceBean();
                       String discChrForLoc ;
                       BigDecimal discNumForLoc ;
                       if((locDefPb != null) && (new Character('A').equals(locDefPb)) && (stkmas.getDiscNum1() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                           discNumForLoc = stkmas.getDiscNum1();
                       }else 
                       if((locDefPb != null) && (new Character('B').equals(locDefPb)) && (stkmas.getDiscNum2() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                           discNumForLoc = stkmas.getDiscNum2();
                       }else
                       if((locDefPb != null) && (new Character('C').equals(locDefPb)) && (stkmas.getDiscNum3() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                           discNumForLoc = stkmas.getDiscNum3();
                       }else 
                       if((locDefPb != null) && (new Character('D').equals(locDefPb)) &&(stkmas.getDiscNum4() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                           discNumForLoc = stkmas.getDiscNum4();
                       }else
                       if((locDefPb != null) && (new Character('E').equals(locDefPb)) &&(stkmas.getDiscNum5() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                           discNumForLoc = stkmas.getDiscNum5();
                       }else
                       if((locDefPb != null) && (new Character('F').equals(locDefPb)) &&(stkmas.getDiscNum6() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                           discNumForLoc = stkmas.getDiscNum6();
                       }else
                       if((locDefPb != null) && (new Character('G').equals(locDefPb)) &&(stkmas.getDiscNum7() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                           discNumForLoc = stkmas.getDiscNum7();
                       }else
                       if((locDefPb != null) && (new Character('H').equals(locDefPb)) &&(stkmas.getDiscNum8() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                           discNumForLoc = stkmas.getDiscNum8();
                       }else
                       if((locDefPb != null) && (new Character('I').equals(locDefPb)) &&(stkmas.getDiscNum9() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                           discNumForLoc = stkmas.getDiscNum9();
                       }else
                       if((locDefPb != null) && (new Character('J').equals(locDefPb)) &&(stkmas.getDiscNum10() != null)){
                           discChrForLoc = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                           discNumForLoc = stkmas.getDiscNum10();
                       }else {
                               discChrForLoc = null;
                               discNumForLoc = null;

                       }
                       if(discNumForLoc != null){
                            sellingPriceBeanForLoc.setListPrice(null);
                            sellingPriceBeanForLoc.setNetPrice(null);
                            sellingPriceBeanForLoc.setDiscChr(discChrForLoc);
                            sellingPriceBeanForLoc.setDiscNum(discNumForLoc);

                            if(deepScan || fetchMcId){
                                sellingPriceBeanForLoc.setPriceBookAppCode("PRICEMASLOC");
                                sellingPriceBeanForLoc.setPbCode((locDefPb==null?null:locDefPb.toString()));
                            }
                            discountSellingPriceBeans.add(sellingPriceBeanForLoc);
                        }
                    }
                }

                if(deepScan){
                    sellingPriceBeans.addAll(discountSellingPriceBeans);
                }
                else if(discountSellingPriceBeans.size()>= 1){
                    //merge the first discount into the first price
                    BigDecimal pbListPrice = sellingPriceBeans.get(0).getListPrice();
                    BigDecimal pbNetPrice = sellingPriceBeans.get(0).getNetPrice();
                    BigDecimal pbDiscNum = sellingPriceBeans.get(0).getDiscNum();
                    String pbDiscChr = sellingPriceBeans.get(0).getDiscChr();
                    pbDiscChr = ((pbDiscChr == null) || (pbDiscChr.trim().length() == 0) || ! pbDiscChr.endsWith("%"))? (pbDiscNum + "%"): pbDiscChr;

                    BigDecimal finalNetPrice;
                    BigDecimal finalDiscNum;
                    finalNetPrice = ((pbNetPrice == null) || (discountSellingPriceBeans.get(0).getDiscNum() == null))? null: Calculator.getNetPrice(pbNetPrice, discountSellingPriceBeans.get(0).getDiscNum());
                    finalDiscNum = ((pbNetPrice == null) || (discountSellingPriceBeans.get(0).getDiscNum() == null))? Calculator.getDiscNum(pbListPrice, finalNetPrice): discountSellingPriceBeans.get(0).getDiscNum();
                    
                    sellingPriceBeans.get(0).setListPrice(pbListPrice);
                    sellingPriceBeans.get(0).setNetPrice(finalNetPrice);
                    if(defDiscNum.compareTo(pbDiscNum) == 0 ) {
                        sellingPriceBeans.get(0).setDiscChr(discountSellingPriceBeans.get(0).getDiscChr());
                    } else {
                        sellingPriceBeans.get(0).setDiscChr(pbDiscChr + discountSellingPriceBeans.get(0).getDiscChr());
                    }
                    sellingPriceBeans.get(0).setDiscNum(finalDiscNum);

                    if(discountSellingPriceBeans.get(0).getMinDiscNum()!= null && discountSellingPriceBeans.get(0).getMinDiscNum().compareTo(BigDecimal.ZERO) != 0&& discountSellingPriceBeans.get(0).getMinDiscNum().compareTo(new BigDecimal("100")) != 0 ){
                    sellingPriceBeans.get(0).setMinPrice((pbNetPrice == null)? null: Calculator.getNetPrice(pbNetPrice, discountSellingPriceBeans.get(0).getMinDiscNum()));
                    }
                    
                    if((discountSellingPriceBeans.get(0).getCampaignId() != null) && (! "".equals(discountSellingPriceBeans.get(0).getCampaignId()))) {
                        sellingPriceBeans.get(0).setCampaignId(discountSellingPriceBeans.get(0).getCampaignId());
                    }
                    sellingPriceBeans.get(0).setPriceBookAppCode(discountSellingPriceBeans.get(0).getPriceBookAppCode());
                    sellingPriceBeans.get(0).setPriceBookLocId(discountSellingPriceBeans.get(0).getPriceBookLocId());
                    sellingPriceBeans.get(0).setPriceBookDocId(discountSellingPriceBeans.get(0).getPriceBookDocId());
                    sellingPriceBeans.get(0).setPriceBookRecKey(discountSellingPriceBeans.get(0).getPriceBookRecKey());
                    sellingPriceBeans.get(0).setPriceBookHeadFlg( ((discountSellingPriceBeans.get(0).getPriceBookHeadFlg()== null?"Y":discountSellingPriceBeans.get(0).getPriceBookHeadFlg()).equals("Y") && (sellingPriceBeans.get(0).getPriceBookHeadFlg()== null?"Y":sellingPriceBeans.get(0).getPriceBookHeadFlg()).equals("Y")) ? "Y" : "N" );
                    sellingPriceBeans.get(0).setPriceBookPtsFlg( ((discountSellingPriceBeans.get(0).getPriceBookPtsFlg()== null?"Y":discountSellingPriceBeans.get(0).getPriceBookPtsFlg()).equals("Y") && (sellingPriceBeans.get(0).getPriceBookPtsFlg()== null?"Y":sellingPriceBeans.get(0).getPriceBookPtsFlg()).equals("Y")) ? "Y" : "N" );
                    sellingPriceBeans.get(0).setPriceBookVipDiscFlg((discountSellingPriceBeans.get(0).getPriceBookVipDiscFlg()== null?"Y":discountSellingPriceBeans.get(0).getPriceBookVipDiscFlg()).equals("Y") && (sellingPriceBeans.get(0).getPriceBookVipDiscFlg()== null?"Y":sellingPriceBeans.get(0).getPriceBookVipDiscFlg()).equals("Y") ? "Y" : "N");
                    sellingPriceBeans.get(0).setPbCode(discountSellingPriceBeans.get(0).getPbCode());
                    sellingPriceBeans.get(0).setPbPrice(finalNetPrice);
                    sellingPriceBeans.get(0).setPbItemRemark(discountSellingPriceBeans.get(0).getPbItemRemark());
                }

            //round all the prices with the registered number formats
        NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
        NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
        NumberFormat minPriceNumberFormat = Formatting.getRegisteredNumberFormat("minPrice");
        for(SellingPriceBean bean: sellingPriceBeans) {
            BigDecimal discNum = bean.getDiscNum();
            BigDecimal listPrice = bean.getListPrice();
            BigDecimal netPrice = bean.getNetPrice();
            BigDecimal minPrice = bean.getMinPrice();
            
            try{
                if (discNum != null) {
                    discNum = EpbCommonQueryUtility.getFormattedDiscNum(discNum);
                    bean.setDiscNum(discNum);
                }
            }catch(Throwable t){
                    t.printStackTrace();
            }
            try{
                if (listPrice != null) {
                    String pattern = listPriceNumberFormat.format(listPrice);  
                    listPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(pattern).doubleValue());
                    bean.setListPrice(listPrice);
                }
            }catch(Throwable t){
                    t.printStackTrace();
            }
            try{
                if(netPrice != null) {
                    String pattern = netPriceNumberFormat.format(netPrice);  
                    netPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(pattern).doubleValue());
                    bean.setNetPrice(netPrice);
                }
            }catch(Throwable t){
                    t.printStackTrace();
            }
            try{
                if (minPrice != null) {
                    String pattern = minPriceNumberFormat.format(minPrice);  
                    minPrice = BigDecimal.valueOf(minPriceNumberFormat.parse(pattern).doubleValue());
                    bean.setMinPrice(minPrice);
                }
            }catch(Throwable t){
                    t.printStackTrace();
            }
            }
        } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return sellingPriceBeans;
            } 
        }catch(Throwable t){
            return sellingPriceBeans;
        }
        return sellingPriceBeans;
    }
}
