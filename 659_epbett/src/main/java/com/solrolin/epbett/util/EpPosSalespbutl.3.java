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

/**
 * Builds the selling price list for one stock line and reports any failure instead of throwing it.
 */
public class EpPosSalespbutl {

    /**
     * Works out the selling prices and discounts for a stock item from the
     * price books, the category and discount books and the stock master, then
     * formats them.
     */
    private List<SellingPriceBean> doGetSellingPriceAnd(
        String currentOrgId,
        String currentLocId,
        String transType,
        boolean restrcitedPb,
        String campaignId,
        String ctId,
        Date pricingDate,
        String currentClassId,
        String currId,
        BigDecimal prevCurrencyRate,
        String lineType,
        String stkId,
        String stkAttr1,
        String stkAttr2,
        String stkAttr3,
        String stkAttr4,
        String stkAttr5,
        BigDecimal uomQty,
        BigDecimal ratio,
        BigDecimal stkQty,
        boolean adjMode,
        boolean retainCmpgId,
        String screenId) {
        // Price candidates in search order. Once the stock fallback has run, index 0 is the bean
        // every later step reads and updates.
        final List< SellingPriceBean> result = new ArrayList< SellingPriceBean>();
        //include pb discount price as one of the selling price..
        final List< SellingPriceBean> discPbList = new ArrayList< SellingPriceBean>();
        // Every failure inside this block is caught at the end. The caller then gets whatever the
        // result list holds at that moment.
        try {
            final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            /**
             * convert pricing date, in date format, into string
             * format(yyyy-MM-dd), and then revert it back to date format
             * to avoid time is mistaken as date in date and time scenario
             */
            final String pricingDateString = yyyyMMddSimpleDateFormat.format(pricingDate);
            // The date is formatted and then parsed back so it becomes midnight of the same day.
            // This lets the START_DATE and END_DATE bounds match a book on its first and last day,
            // whatever the time of day passed in.
            final Date pricingDateWithoutTime = yyyyMMddSimpleDateFormat.parse(pricingDateString);
            //default disc data
            String orgDiscChr = EpbCommonSysUtility.getDefDiscChr();
            // The fallback discount used when no stock item can be priced. Later it is also
            // compared with the chosen price's discount to decide how the discount text is built.
            BigDecimal orgDiscNum = EpbCommonSysUtility.getDefDiscNum();
            //pb setting
            final Character yn = new Character('Y');
            String priceFormat = EpbCommonQueryUtility.getSetting("PriceFormat");
            // With no PriceFormat setting, "A" is used. Any value other than "B" makes stock
            // master prices get multiplied by the UOM ratio.
            priceFormat = priceFormat == null ? "A" : priceFormat;
            String activePb = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            // With no ACTIVEPB setting, "Y" is used. Books with status A are then included; any
            // other value leaves them out.
            activePb = activePb == null ? "Y" : activePb;
            //app setting
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            // The VIPCUST setting is always read under the POSN app code, whatever screen is
            // calling.
            applicationHomeVariable.setHomeAppCode("POSN");     //always using pos setting
            applicationHomeVariable.setHomeOrgId(currentOrgId);
            applicationHomeVariable.setHomeLocId(currentLocId);
            // "B" selects the customer, customer group and customer cat scopes. Any other value
            // selects the VIP class scope.
            String vipCust = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "VIPCUST");
            //retrieve org param setting
            String aSellBook;
            // The same ApplicationHomeVariable is reused here, so its app code changes after
            // VIPCUST has been read. The barcode print screen takes its sell book flag from its
            // own setting; every other screen uses the org setting.
            if ("BARCODEPRN".equals(screenId)) {
                applicationHomeVariable.setHomeAppCode("BARCODEPRN");
                aSellBook = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ASELLBOOK");
            } else {
                applicationHomeVariable.setHomeAppCode("ORG");
                aSellBook = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "1SELLBOOK");
            }
            //customer data
            String customerGroupId = null;
            String customerCatId = null;
            Character defPb = null;
            // Customer data is loaded only for the customer scope mode with a customer id.
            // Otherwise the group, cat and default price book stay null, and the searches that
            // need them are skipped.
            if ("B".equals(vipCust) && ctId != null && ctId.length() != 0) {
                //get current customer for its group, category and default price book
                final Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                    Customer.class,
                    "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ",
                    Arrays.asList(
                        new Object[]{
                            currentOrgId,
                            ctId
                        }));
                //cache customer data for further use
                customerGroupId = customer == null ? null : customer.getCustomergroupId();
                // A missing customer is not an error; it only leaves these values null.
                customerCatId = customer == null ? null : customer.getCustomercatId();
                defPb = customer == null ? null : customer.getDefPb();
            }
            //values written into the sql text, with single quotes doubled
            final String sqlOrgId = currentOrgId == null ? null : currentOrgId.replace("'", "''");
            final String sqlLocId = currentLocId == null ? null : currentLocId.replace("'", "''");
            final String sqlCtId = ctId == null ? null : ctId.replace("'", "''");
            final String sqlCampaignId = campaignId == null ? null : campaignId.replace("'", "''");
            final String sqlClassId = currentClassId == null ? null : currentClassId.replace("'", "''");
            final String sqlCustomerGroupId = customerGroupId == null ? null : customerGroupId.replace("'", "''");
            final String sqlCustomerCatId = customerCatId == null ? null : customerCatId.replace("'", "''");
            final String sqlStkAttr1 = stkAttr1 == null ? null : stkAttr1.replace("'", "''");
            final String sqlStkAttr2 = stkAttr2 == null ? null : stkAttr2.replace("'", "''");
            final String sqlStkAttr3 = stkAttr3 == null ? null : stkAttr3.replace("'", "''");
            final String sqlStkAttr4 = stkAttr4 == null ? null : stkAttr4.replace("'", "''");
            final String sqlStkAttr5 = stkAttr5 == null ? null : stkAttr5.replace("'", "''");
            //using dynamic org setting
            final String classifyByOrgQueryString = "AND (B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = '" + sqlOrgId + "') ";
            //create a list to avoid null pointer
            if (stkId == null || "".equals(stkId)) {
                // With no stock id nothing can be priced, so one bean holding only the default
                // discount is returned. This keeps callers from getting an empty list.
                System.out.println("Stk Id \"" + stkId + "\" is invalid");
                SellingPriceBean sb = new SellingPriceBean();
                sb.setDiscChr(orgDiscChr);
                sb.setDiscNum(orgDiscNum);
                result.add(sb);
                return result;
            }
            //stock item of no org, of this org or of its master org
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                Stkmas.class,
                "SELECT * FROM STKMAS WHERE STK_ID = ? AND LINE_TYPE = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                Arrays.asList(
                    new Object[]{
                        stkId,
                        lineType.charAt(0),
                        currentOrgId, currentOrgId
                    })
            );
            //determine if the system setting is default or the brand cat cat1 etc can be variable
            String posSkuStk = BusinessUtility.getSetting("POSSKUSTK");
            //need to assign default as a matter of getting the paramater for other sql query
            String brandId = "";
            // Empty rather than null, so the category queries can bind them even when no source
            // sets them. The queries turn null into "" again later.
            String cat1Id = "";
            String cat2Id = "";
            String cat3Id = "";
            String cat4Id = "";
            String cat5Id = "";
            String cat6Id = "";
            String cat7Id = "";
            String cat8Id = "";
            // An unknown item gets the same single default discount bean as an empty stock id.
            if (stkmas == null) {
                System.out.println("No item found");
                SellingPriceBean sb = new SellingPriceBean();
                sb.setDiscChr(orgDiscChr);
                sb.setDiscNum(orgDiscNum);
                result.add(sb);
                return result;
            } else {
                // With POSSKUSTK "B", the brand and category ids come from the first SKU row whose
                // attributes match. If no SKU row matches, the stock master values are used.
                if ("B".equals(posSkuStk)) {
                    List< Object> skumasList = LocalPersistence.getResultList(
                        Skumas.class,
                        "SELECT BRAND_ID, CAT1_ID, CAT1_ID, CAT1_ID, CAT1_ID, CAT1_ID, CAT1_ID, CAT1_ID, CAT1_ID FROM SKUMAS WHERE STK_ID = ? " //need 1 param
                            + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (STKATTR1 = '" + sqlStkAttr1 + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') "
                                : "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') ")
                            + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (STKATTR2 = '" + sqlStkAttr2 + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') "
                                : "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ")
                            + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (STKATTR3 = '" + sqlStkAttr3 + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') "
                                : "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ")
                            + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (STKATTR4 = '" + sqlStkAttr4 + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') "
                                : "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ")
                            + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (STKATTR5 = '" + sqlStkAttr5 + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') "
                                : "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ")
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        new Object[]{
                            stkId,
                            currentOrgId,
                            currentOrgId
                        }
                    );
                    //take the first skumas, if any
                    if (!skumasList.isEmpty()) {
                        // Only the first row is read; any further matching rows are ignored.
                        brandId = ((Skumas) skumasList.get(0)).getBrandId();
                        cat1Id = ((Skumas) skumasList.get(0)).getCat1Id();
                        cat2Id = ((Skumas) skumasList.get(0)).getCat2Id();
                        cat3Id = ((Skumas) skumasList.get(0)).getCat3Id();
                        cat4Id = ((Skumas) skumasList.get(0)).getCat4Id();
                        cat5Id = ((Skumas) skumasList.get(0)).getCat5Id();
                        cat6Id = ((Skumas) skumasList.get(0)).getCat6Id();
                        cat7Id = ((Skumas) skumasList.get(0)).getCat7Id();
                        cat8Id = ((Skumas) skumasList.get(0)).getCat8Id();
                    } else {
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
                } else {    //otherwise brand and cat1 to cat8 come from the stock master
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
            }
            //cache loc for further use
            Character locDefPb = null;
            // Used only for the location-level stock master discount near the end. It stays null
            // when there is no location or the location is not found.
            if (currentLocId != null && currentLocId.length() != 0) {
                EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpLoc.class,
                    "SELECT * FROM EP_LOC WHERE LOC_ID = ? ",
                    Arrays.asList(
                        new Object[]{
                            currentLocId
                        }));
                // A missing location leaves locDefPb null, and the location-level stock master
                // discount is then skipped.
                locDefPb = epLoc == null ? null : epLoc.getDefPb();
            }
            //price books are searched only when the sell book setting is Y
            if ("Y".equals(aSellBook)) {
                //vip cust B: customer, customer group, customer cat, then location price books; otherwise vip class, then location price books
                if ("B".equals(vipCust)) {
                    // Price book search order for this mode: customer, customer group, customer
                    // cat, then location. Each later step runs only while no price has been found,
                    // or in adjMode, where every step adds its rows.
                    if (ctId != null && !"".equals(ctId)) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((ctId != null && ctId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                //sub query params
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }
                            ));
                        // Rows arrive in priority order, then by attribute, then newest document,
                        // then line number. Outside adjMode the first row that passes the scope
                        // check is the price.
                        if (items != null && items.size() >= 1) {
                            System.out.println("item, customer, price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    // A skipped row adds nothing, so the next row in priority
                                    // order is tried.
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                // Outside adjMode, only one price is kept from each query.
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // In adjMode this step also runs when the customer step already found rows, so
                    // the result may hold rows from several scopes.
                    if ((result.isEmpty() || adjMode) && (customerGroupId != null && !"".equals(customerGroupId))) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerGroupId != null && customerGroupId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        // Same first-row rule as the customer query.
                        if (items != null && items.size() >= 1) {
                            System.out.println("item, customer group, price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The customer cat step runs under the same rule as the group step.
                    if ((result.isEmpty() || adjMode) && (customerCatId != null && !"".equals(customerCatId))) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerCatId != null && customerCatId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (items != null && items.size() >= 1) {
                            System.out.println("item, customer cat, price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // In VIP class mode, only a current class id allows the class price book
                    // search.
                    if (currentClassId != null && !"".equals(currentClassId)) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((currentClassId != null && currentClassId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (items != null && items.size() >= 1) {
                            System.out.println("item, vip class, price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                }
                //location price book
                if ("B".equals(vipCust)) {
                    //location scope only, without customer, customer group or customer cat scope
                    if ((result.isEmpty() || adjMode) && (currentLocId != null && !"".equals(currentLocId))) {
                        List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                                + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                    : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                    : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                    : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                    : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                    : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND A.RATIO = ? "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? " //need 1 param
                                + "AND B.END_DATE >= ? " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) " //need 1 param
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                } : new Object[]{
                                    stkId, //stk item id
                                    ratio,
                                    uomQty,
                                    uomQty,
                                    "SPBSTKN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                }));
                        // Same first-row rule as the other price book queries.
                        if (items != null && items.size() >= 1) {
                            System.out.println("location price book, uom controlled");
                            for (SalepbItem item : items) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(item.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(item.getDiscChr());
                                sb.setDiscNum(item.getDiscNum());
                                sb.setListPrice(item.getListPrice());
                                sb.setNetPrice(item.getNetPrice());
                                sb.setMinPrice(item.getMinPrice());
                                sb.setPbItemRemark(item.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(item.getQty1());
                                    sb.setQty2(item.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(item.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else if ((result.isEmpty() || adjMode) && (currentLocId != null && !"".equals(currentLocId))) {
                    List< SalepbItem> items = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbItem.class,
                        "SELECT * FROM SALEPB_MAS B, SALEPB_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " //need 1 param
                            + ((stkAttr1 != null && !"".equals(stkAttr1.trim()) && !"*".equals(stkAttr1)) ? "AND (A.STKATTR1 = '" + sqlStkAttr1 + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') "
                                : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                            + ((stkAttr2 != null && !"".equals(stkAttr2.trim()) && !"*".equals(stkAttr2)) ? "AND (A.STKATTR2 = '" + sqlStkAttr2 + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') "
                                : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                            + ((stkAttr3 != null && !"".equals(stkAttr3.trim()) && !"*".equals(stkAttr3)) ? "AND (A.STKATTR3 = '" + sqlStkAttr3 + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') "
                                : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                            + ((stkAttr4 != null && !"".equals(stkAttr4.trim()) && !"*".equals(stkAttr4)) ? "AND (A.STKATTR4 = '" + sqlStkAttr4 + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') "
                                : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                            + ((stkAttr5 != null && !"".equals(stkAttr5.trim()) && !"*".equals(stkAttr5)) ? "AND (A.STKATTR5 = '" + sqlStkAttr5 + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') "
                                : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                            + "AND A.RATIO = ? "
                            + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND B.APP_CODE = ? " //need 1 param
                            + "AND B.CURR_ID = ? " //need 1 param
                            + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                            + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND B.START_DATE <= ? " //need 1 param
                            + "AND B.END_DATE >= ? " //need 1 param
                            + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                            + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) " //need 1 param
                            + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                            + classifyByOrgQueryString
                            + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                        Arrays.asList(
                            adjMode ? new Object[]{
                                stkId, //stk item id
                                ratio,
                                "SPBSTKN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime,
                                currentLocId
                            } : new Object[]{
                                stkId, //stk item id
                                ratio,
                                uomQty,
                                uomQty,
                                "SPBSTKN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime,
                                currentLocId
                            }));
                    if (items != null && items.size() >= 1) {
                        System.out.println("location price book, uom controlled");
                        for (SalepbItem item : items) {
                            final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(item.getMasRecKey()));
                            //filter out location that lies outside location sales only permission
                            if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                //filter out org that lies outside the org scope
                                || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                continue;
                            }
                            SellingPriceBean sb = new SellingPriceBean();
                            sb.setDiscChr(item.getDiscChr());
                            sb.setDiscNum(item.getDiscNum());
                            sb.setListPrice(item.getListPrice());
                            sb.setNetPrice(item.getNetPrice());
                            sb.setMinPrice(item.getMinPrice());
                            sb.setPbItemRemark(item.getRemark());
                            //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                            if (adjMode) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(item.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setPriceBookStartDate(sm.getStartDate());
                                sb.setPriceBookEndDate(sm.getEndDate());
                                sb.setQty1(item.getQty1());
                                sb.setQty2(item.getQty2());
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            } else if (retainCmpgId) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(item.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            }
                            result.add(sb);
                            if (!adjMode) {
                                break;
                            }
                        }
                    }
                }
                //category price books
                if ("B".equals(vipCust)) {
                    // Category price books are searched after the item books, under the same
                    // empty-or-adjMode rule. They match on ratio, brand and cat1 to cat8, and an
                    // empty id on a book row matches any value.
                    if ((ctId != null && ctId.length() != 0) && (result.isEmpty() || adjMode)) {
                        List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((ctId != null && ctId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        // Category rows are ordered by priority, then newest document, then line
                        // number, without the attribute ordering.
                        if (catItems != null && catItems.size() >= 1) {
                            System.out.println("item category, customer, price book, uom controlled");
                            for (SalepbCatItem catItem : catItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catItem.getDiscChr());
                                sb.setDiscNum(catItem.getDiscNum());
                                sb.setListPrice(catItem.getListPrice());
                                sb.setNetPrice(catItem.getNetPrice());
                                sb.setMinPrice(catItem.getMinPrice());
                                sb.setPbItemRemark(catItem.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(catItem.getQty1());
                                    sb.setQty2(catItem.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The group step of the category search.
                    if ((customerGroupId != null && customerGroupId.length() != 0) && (result.isEmpty() || adjMode)) {
                        List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerGroupId != null && customerGroupId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (catItems != null && catItems.size() >= 1) {
                            System.out.println("item category, customer group, price book, uom controlled");
                            for (SalepbCatItem catItem : catItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catItem.getDiscChr());
                                sb.setDiscNum(catItem.getDiscNum());
                                sb.setListPrice(catItem.getListPrice());
                                sb.setNetPrice(catItem.getNetPrice());
                                sb.setMinPrice(catItem.getMinPrice());
                                sb.setPbItemRemark(catItem.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(catItem.getQty1());
                                    sb.setQty2(catItem.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The cat step of the category search.
                    if ((customerCatId != null && customerCatId.length() != 0) && (result.isEmpty() || adjMode)) {
                        List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerCatId != null && customerCatId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (catItems != null && catItems.size() >= 1) {
                            System.out.println("item category, customer cat, price book, uom controlled");
                            for (SalepbCatItem catItem : catItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catItem.getDiscChr());
                                sb.setDiscNum(catItem.getDiscNum());
                                sb.setListPrice(catItem.getListPrice());
                                sb.setNetPrice(catItem.getNetPrice());
                                sb.setMinPrice(catItem.getMinPrice());
                                sb.setPbItemRemark(catItem.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(catItem.getQty1());
                                    sb.setQty2(catItem.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else if (result.isEmpty() || adjMode) {
                    List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbCatItem.class,
                        "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + "AND A.RATIO = ? "
                            + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                            + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                            + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                            + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                            + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                            + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                            + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                            + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND B.APP_CODE = ? " //need 1 param
                            + "AND B.CURR_ID = ? " //need 1 param
                            + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                            + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND ? >= B.START_DATE " //need 1 param
                            + "AND ? <= B.END_DATE " //need 1 param
                            + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                            + "AND (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "') "
                            + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                            + "AND ("
                            + "("
                            + ((currentClassId != null && currentClassId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "')))"
                                : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                            + ") AND "
                            + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                            + ") "
                            + classifyByOrgQueryString
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                        Arrays.asList(
                            adjMode ? new Object[]{
                                //sub query params
                                ratio,
                                cat1Id == null ? "" : cat1Id, //cat1 id
                                cat2Id == null ? "" : cat2Id, //cat2 id
                                cat3Id == null ? "" : cat3Id, //cat3 id
                                cat4Id == null ? "" : cat4Id, //cat4 id
                                cat5Id == null ? "" : cat5Id, //cat5 id
                                cat6Id == null ? "" : cat6Id, //cat6 id
                                cat7Id == null ? "" : cat7Id, //cat7 id
                                cat8Id == null ? "" : cat8Id, //cat8 id
                                brandId == null ? "" : brandId, //brand id
                                "SPBCATN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime
                            } : new Object[]{
                                //sub query params
                                ratio,
                                cat1Id == null ? "" : cat1Id, //cat1 id
                                cat2Id == null ? "" : cat2Id, //cat2 id
                                cat3Id == null ? "" : cat3Id, //cat3 id
                                cat4Id == null ? "" : cat4Id, //cat4 id
                                cat5Id == null ? "" : cat5Id, //cat5 id
                                cat6Id == null ? "" : cat6Id, //cat6 id
                                cat7Id == null ? "" : cat7Id, //cat7 id
                                cat8Id == null ? "" : cat8Id, //cat8 id
                                brandId == null ? "" : brandId, //brand id
                                uomQty,
                                uomQty,
                                "SPBCATN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime
                            }));
                    if (catItems != null && catItems.size() >= 1) {
                        System.out.println("item category, vip class, price book, uom controlled");
                        for (SalepbCatItem catItem : catItems) {
                            final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(catItem.getMasRecKey()));
                            //filter out location that lies outside location sales only permission
                            if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                //filter out org that lies outside the org scope
                                || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                continue;
                            }
                            SellingPriceBean sb = new SellingPriceBean();
                            sb.setDiscChr(catItem.getDiscChr());
                            sb.setDiscNum(catItem.getDiscNum());
                            sb.setListPrice(catItem.getListPrice());
                            sb.setNetPrice(catItem.getNetPrice());
                            sb.setMinPrice(catItem.getMinPrice());
                            sb.setPbItemRemark(catItem.getRemark());
                            //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                            if (adjMode) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(catItem.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setPriceBookStartDate(sm.getStartDate());
                                sb.setPriceBookEndDate(sm.getEndDate());
                                sb.setQty1(catItem.getQty1());
                                sb.setQty2(catItem.getQty2());
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            } else if (retainCmpgId) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(catItem.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            }
                            result.add(sb);
                            if (!adjMode) {
                                break;
                            }
                        }
                    }
                }
                //location category price book
                if ("B".equals(vipCust)) {
                    // Location category books, with no customer, group or cat scope.
                    if ((result.isEmpty() || adjMode) && (currentLocId != null && !"".equals(currentLocId))) {
                        List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                }));
                        if (catItems != null && catItems.size() >= 1) {
                            System.out.println("location price book, uom controlled");
                            for (SalepbCatItem catItem : catItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catItem.getDiscChr());
                                sb.setDiscNum(catItem.getDiscNum());
                                sb.setListPrice(catItem.getListPrice());
                                sb.setNetPrice(catItem.getNetPrice());
                                sb.setMinPrice(catItem.getMinPrice());
                                sb.setPbItemRemark(catItem.getRemark());
                                //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setQty1(catItem.getQty1());
                                    sb.setQty2(catItem.getQty2());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPbPrice(catItem.getNetPrice());
                                    sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                result.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else if ((result.isEmpty() || adjMode) && (currentLocId != null && !"".equals(currentLocId))) {
                    List< SalepbCatItem> catItems = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbCatItem.class,
                        "SELECT * FROM SALEPB_MAS B, SALEPB_CAT_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                            + "AND A.RATIO = ? "
                            + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                            + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                            + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                            + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                            + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                            + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                            + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                            + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                            + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                            + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                            + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                            + "AND B.APP_CODE = ? " //need 1 param
                            + "AND B.CURR_ID = ? " //need 1 param
                            + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                            + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                            + "AND ? >= B.START_DATE " //need 1 param
                            + "AND ? <= B.END_DATE " //need 1 param
                            + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                            + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) "
                            + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                            + classifyByOrgQueryString
                            + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                        Arrays.asList(
                            adjMode ? new Object[]{
                                //sub query params
                                ratio,
                                cat1Id == null ? "" : cat1Id, //cat1 id
                                cat2Id == null ? "" : cat2Id, //cat2 id
                                cat3Id == null ? "" : cat3Id, //cat3 id
                                cat4Id == null ? "" : cat4Id, //cat4 id
                                cat5Id == null ? "" : cat5Id, //cat5 id
                                cat6Id == null ? "" : cat6Id, //cat6 id
                                cat7Id == null ? "" : cat7Id, //cat7 id
                                cat8Id == null ? "" : cat8Id, //cat8 id
                                brandId == null ? "" : brandId, //brand id
                                "SPBCATN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime,
                                currentLocId
                            } : new Object[]{
                                //sub query params
                                ratio,
                                cat1Id == null ? "" : cat1Id, //cat1 id
                                cat2Id == null ? "" : cat2Id, //cat2 id
                                cat3Id == null ? "" : cat3Id, //cat3 id
                                cat4Id == null ? "" : cat4Id, //cat4 id
                                cat5Id == null ? "" : cat5Id, //cat5 id
                                cat6Id == null ? "" : cat6Id, //cat6 id
                                cat7Id == null ? "" : cat7Id, //cat7 id
                                cat8Id == null ? "" : cat8Id, //cat8 id
                                brandId == null ? "" : brandId, //brand id
                                uomQty,
                                uomQty,
                                "SPBCATN", //default app code for pricing book transaction
                                currId,
                                pricingDateWithoutTime, //sql date
                                pricingDateWithoutTime,
                                currentLocId
                            }));
                    if (catItems != null && catItems.size() >= 1) {
                        System.out.println("location price book, uom controlled");
                        for (SalepbCatItem catItem : catItems) {
                            final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(catItem.getMasRecKey()));
                            //filter out location that lies outside location sales only permission
                            if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                //filter out org that lies outside the org scope
                                || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                continue;
                            }
                            SellingPriceBean sb = new SellingPriceBean();
                            sb.setDiscChr(catItem.getDiscChr());
                            sb.setDiscNum(catItem.getDiscNum());
                            sb.setListPrice(catItem.getListPrice());
                            sb.setNetPrice(catItem.getNetPrice());
                            sb.setMinPrice(catItem.getMinPrice());
                            sb.setPbItemRemark(catItem.getRemark());
                            //adj mode keeps all price book details, retain campaign id keeps them without dates and qty
                            if (adjMode) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(catItem.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setPriceBookStartDate(sm.getStartDate());
                                sb.setPriceBookEndDate(sm.getEndDate());
                                sb.setQty1(catItem.getQty1());
                                sb.setQty2(catItem.getQty2());
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            } else if (retainCmpgId) {
                                sb.setPriceBookRecKey(sm.getRecKey());
                                sb.setPriceBookLocId(sm.getLocId());
                                sb.setPriceBookDocId(sm.getDocId());
                                sb.setPriceBookAppCode(sm.getAppCode());
                                sb.setPbCode(sm.getDocId());
                                sb.setPbPrice(catItem.getNetPrice());
                                sb.setNoCatDisc(sm.getNoDiscFlg() == null ? false : sm.getNoDiscFlg().equals(yn));
                                sb.setCampaignId(sm.getCampaignId());
                                sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                            }
                            result.add(sb);
                            if (!adjMode) {
                                break;
                            }
                        }
                    }
                }
            }
            //end of price books
            //stock retail price when no price book price is found
            if (result.isEmpty() || adjMode) {
                SellingPriceBean sb = new SellingPriceBean();
                ApplicationHomeVariable ahv = new ApplicationHomeVariable();
                ahv.setHomeOrgId(currentOrgId);
                ahv.setHomeLocId(currentLocId);
                ahv.setHomeAppCode(screenId);
                final String pluId = EpPluUtility.getPluId(
                    ahv.getHomeOrgId(),
                    stkId,
                    stkAttr1,
                    stkAttr2,
                    stkAttr3,
                    stkAttr4,
                    stkAttr5,
                    "");
                // The returned bean and its net, list and min prices must not be null, because
                // they are multiplied or divided without checks.
                SellingPriceBean spb = EpbCommonQueryUtility.getStkRetailSelliingPrice(
                    ahv,
                    ctId,
                    currId,
                    pluId,
                    stkId,
                    stkAttr1,
                    stkAttr2,
                    stkAttr3,
                    stkAttr4,
                    stkAttr5,
                    ratio,
                    pricingDateWithoutTime);
                // A null or zero previous rate means no currency conversion; the zero check also
                // avoids dividing by zero. equals here also compares scale, so 0.00 is not treated
                // as zero and is divided by.
                if (prevCurrencyRate == null || prevCurrencyRate.equals(BigDecimal.ZERO)) {
                    System.out.println("stock master, currency not involved");
                    if ("B".equals(priceFormat)) {
                        sb.setNetPrice(spb.getNetPrice());
                        sb.setListPrice(spb.getListPrice());
                        sb.setMinPrice(spb.getMinPrice());
                    } else {
                        // Unless PriceFormat is "B", the stock price is multiplied by the UOM
                        // ratio, for example 2.50 times a ratio of 12 gives 30.00.
                        sb.setNetPrice(spb.getNetPrice().multiply(ratio));
                        sb.setListPrice(spb.getListPrice().multiply(ratio));
                        sb.setMinPrice(spb.getMinPrice().multiply(ratio));
                    }
                } else {//currency involved
                    System.out.println("stock master, currency involved");
                    if ("B".equals(priceFormat)) {
                        // The result is rounded to the configured max unit price scale using
                        // rounding mode 5, which is half-down. For example, 30.00 divided by a
                        // rate of 0.8 at scale 2 gives 37.50.
                        sb.setNetPrice(spb.getNetPrice().divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sb.setListPrice(spb.getListPrice().divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sb.setMinPrice(spb.getMinPrice().divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                    } else {
                        sb.setNetPrice(spb.getNetPrice().multiply(ratio).divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sb.setListPrice(spb.getListPrice().multiply(ratio).divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                        sb.setMinPrice(spb.getMinPrice().multiply(ratio).divide(prevCurrencyRate, SystemSetting.getMaxUnitPriceRound(), 5));
                    }
                }
                sb.setDiscChr(spb.getDiscChr());
                sb.setDiscNum(spb.getDiscNum());
                sb.setEffectiveDate(spb.getEffectiveDate());
                // The stock pricing app code is used as both the app code and the pb code.
                if (adjMode || retainCmpgId) {
                    //set stk pricing book code as pb code
                    sb.setPriceBookAppCode(spb.getPriceBookAppCode());
                    sb.setPbCode(spb.getPriceBookAppCode());
                    if ("B".equals(priceFormat)) {
                        sb.setPbPrice(spb.getNetPrice());
                    } else {
                        sb.setPbPrice(spb.getNetPrice().multiply(ratio));
                    }
                }
                result.add(sb);
            }
            //discount books, searched only when the sell book setting is Y
            if ("Y".equals(aSellBook)) {
                //vip cust B: customer, customer group, customer cat, then location discount books; otherwise vip class, then location discount books
                if ("B".equals(vipCust)) {
                    // Category discount books for the customer scope. They are skipped when the
                    // chosen price's book forbids category discount, except in adjMode. Found
                    // discounts go to a separate list and are never written into result directly.
                    if ((discPbList.isEmpty() || adjMode)
                        && (adjMode || !result.get(0).getNoCatDisc()) //no cat disc
                        && (ctId != null && ctId.length() != 0)) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((ctId != null && ctId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUST_ID = '" + sqlCtId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        // The first discount row that passes the scope check wins outside adjMode.
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("item category, customer, discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                // The min discount is kept so the merge step can derive a min
                                // price from it.
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The customer group step of the discount search.
                    if ((discPbList.isEmpty() || adjMode)
                        && (adjMode || !result.get(0).getNoCatDisc()) //no cat disc
                        && (customerGroupId != null && customerGroupId.length() != 0)) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerGroupId != null && customerGroupId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERGROUP_ID = '" + sqlCustomerGroupId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("item category, customer group, discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                    // The customer cat step of the discount search.
                    if ((discPbList.isEmpty() || adjMode)
                        && (adjMode || !result.get(0).getNoCatDisc()) //no cat disc
                        && (customerCatId != null && customerCatId.length() != 0)) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "') "
                                + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                + "AND ("
                                + "("
                                + ((customerCatId != null && customerCatId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CUSTOMERCAT_ID = '" + sqlCustomerCatId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") AND "
                                + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                    : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                + ") "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime
                                }));
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("item category, customer cat, discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // VIP class mode: the discount search needs a class id, and the price must
                    // allow category discount, except in adjMode.
                    if ((discPbList.isEmpty() || adjMode) && (adjMode || !result.get(0).getNoCatDisc())) {
                        if (currentClassId != null && !"".equals(currentClassId)) {
                            List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                                SalepbCatdiscItem.class,
                                "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                    + "AND A.RATIO = ? "
                                    + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                    + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                    + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                    + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                    + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                    + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                    + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                    + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                    + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                    + "AND B.APP_CODE = ? " //need 1 param
                                    + "AND B.CURR_ID = ? " //need 1 param
                                    + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                    + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND ? >= B.START_DATE " //need 1 param
                                    + "AND ? <= B.END_DATE " //need 1 param
                                    + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                    + "AND (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "') "
                                    + "OR EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')) "
                                    + "AND ("
                                    + "("
                                    + ((currentClassId != null && currentClassId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) OR (EXISTS (SELECT 1 FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.CLASS_ID = '" + sqlClassId + "')))"
                                        : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                    + ") AND "
                                    + ((currentLocId != null && currentLocId.length() != 0) ? "(NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY )  OR (EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = '" + sqlLocId + "')))"
                                        : "NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) ")
                                    + ") "
                                    + classifyByOrgQueryString
                                    + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                                Arrays.asList(
                                    adjMode ? new Object[]{
                                        //sub query params
                                        ratio,
                                        cat1Id == null ? "" : cat1Id, //cat1 id
                                        cat2Id == null ? "" : cat2Id, //cat2 id
                                        cat3Id == null ? "" : cat3Id, //cat3 id
                                        cat4Id == null ? "" : cat4Id, //cat4 id
                                        cat5Id == null ? "" : cat5Id, //cat5 id
                                        cat6Id == null ? "" : cat6Id, //cat6 id
                                        cat7Id == null ? "" : cat7Id, //cat7 id
                                        cat8Id == null ? "" : cat8Id, //cat8 id
                                        brandId == null ? "" : brandId, //brand id
                                        "SPBCATDISCN", //default app code for pricing book transaction
                                        currId,
                                        pricingDateWithoutTime, //sql date
                                        pricingDateWithoutTime
                                    } : new Object[]{
                                        //sub query params
                                        ratio,
                                        cat1Id == null ? "" : cat1Id, //cat1 id
                                        cat2Id == null ? "" : cat2Id, //cat2 id
                                        cat3Id == null ? "" : cat3Id, //cat3 id
                                        cat4Id == null ? "" : cat4Id, //cat4 id
                                        cat5Id == null ? "" : cat5Id, //cat5 id
                                        cat6Id == null ? "" : cat6Id, //cat6 id
                                        cat7Id == null ? "" : cat7Id, //cat7 id
                                        cat8Id == null ? "" : cat8Id, //cat8 id
                                        brandId == null ? "" : brandId, //brand id
                                        uomQty,
                                        uomQty,
                                        "SPBCATDISCN", //default app code for pricing book transaction
                                        currId,
                                        pricingDateWithoutTime, //sql date
                                        pricingDateWithoutTime
                                    }));
                            if (catDiscItems != null && catDiscItems.size() >= 1) {
                                System.out.println("item category, vip class, discount book, uom controlled");
                                for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                    final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                        SalepbMas.class,
                                        new BigDecimal(catDiscItem.getMasRecKey()));
                                    //filter out location that lies outside location sales only permission
                                    if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                        //filter out org that lies outside the org scope
                                        || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                        continue;
                                    }
                                    SellingPriceBean sb = new SellingPriceBean();
                                    sb.setDiscChr(catDiscItem.getDiscChr());
                                    sb.setDiscNum(catDiscItem.getDiscNum());
                                    sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                    sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                    sb.setPbItemRemark(catDiscItem.getRemark());
                                    //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                    if (adjMode) {
                                        sb.setPriceBookRecKey(sm.getRecKey());
                                        sb.setPriceBookLocId(sm.getLocId());
                                        sb.setPriceBookDocId(sm.getDocId());
                                        sb.setPriceBookAppCode(sm.getAppCode());
                                        sb.setPbCode(sm.getDocId());
                                        sb.setPriceBookStartDate(sm.getStartDate());
                                        sb.setPriceBookEndDate(sm.getEndDate());
                                        sb.setCampaignId(sm.getCampaignId());
                                        sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                        sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                        sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                        //no price from a discount book, but keep the disc qty
                                        sb.setListPrice(null);
                                        sb.setNetPrice(null);
                                        sb.setQty1(catDiscItem.getQty1());
                                        sb.setQty2(catDiscItem.getQty2());
                                    } else if (retainCmpgId) {
                                        sb.setPriceBookRecKey(sm.getRecKey());
                                        sb.setPriceBookLocId(sm.getLocId());
                                        sb.setPriceBookDocId(sm.getDocId());
                                        sb.setPriceBookAppCode(sm.getAppCode());
                                        sb.setCampaignId(sm.getCampaignId());
                                        sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                        sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                        sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    }
                                    discPbList.add(sb);
                                    if (!adjMode) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                //location discount book
                if ("B".equals(vipCust)) {
                    //location scope only, without customer, customer group or customer cat scope
                    if ((discPbList.isEmpty() || adjMode)
                        && (currentLocId != null && !"".equals(currentLocId))) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTCAT_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUSTGROUP_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_CUST_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                }));
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("location discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    //location scope only, without vip class scope
                    if ((discPbList.isEmpty() || adjMode)
                        && (currentLocId != null && !"".equals(currentLocId))) {
                        List< SalepbCatdiscItem> catDiscItems = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatdiscItem.class,
                            "SELECT * FROM SALEPB_MAS B, SALEPB_CATDISC_ITEM A WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ? )) "
                                + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ? )) "
                                + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ? )) "
                                + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ? )) "
                                + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ? )) "
                                + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ? )) "
                                + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ? )) "
                                + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + (adjMode ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ")
                                + (adjMode ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ")
                                + "AND B.APP_CODE = ? " //need 1 param
                                + "AND B.CURR_ID = ? " //need 1 param
                                + ("G".equals(transType) ? "AND B.SALETYPE_ID = 'DEPOSIT' " : "AND (B.SALETYPE_ID IS NULL OR B.SALETYPE_ID = '' OR B.SALETYPE_ID != 'DEPOSIT') ")
                                + (activePb.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE " //need 1 param
                                + "AND ? <= B.END_DATE " //need 1 param
                                + ((campaignId != null && campaignId.length() != 0) ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = '" + sqlCampaignId + "')" : "")
                                + "AND EXISTS (SELECT 1 FROM SALEPB_LOC_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY AND C.LOC_ID = ?) "
                                + "AND NOT EXISTS (SELECT C.MAS_REC_KEY FROM SALEPB_VIPCLASS_SCOPE C WHERE C.MAS_REC_KEY = B.REC_KEY ) "
                                + classifyByOrgQueryString
                                + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, A.LINE_NO ASC",
                            Arrays.asList(
                                adjMode ? new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                } : new Object[]{
                                    //sub query params
                                    ratio,
                                    cat1Id == null ? "" : cat1Id, //cat1 id
                                    cat2Id == null ? "" : cat2Id, //cat2 id
                                    cat3Id == null ? "" : cat3Id, //cat3 id
                                    cat4Id == null ? "" : cat4Id, //cat4 id
                                    cat5Id == null ? "" : cat5Id, //cat5 id
                                    cat6Id == null ? "" : cat6Id, //cat6 id
                                    cat7Id == null ? "" : cat7Id, //cat7 id
                                    cat8Id == null ? "" : cat8Id, //cat8 id
                                    brandId == null ? "" : brandId, //brand id
                                    uomQty,
                                    uomQty,
                                    "SPBCATDISCN", //default app code for pricing book transaction
                                    currId,
                                    pricingDateWithoutTime, //sql date
                                    pricingDateWithoutTime,
                                    currentLocId
                                }));
                        if (catDiscItems != null && catDiscItems.size() >= 1) {
                            System.out.println("location discount book, uom controlled");
                            for (SalepbCatdiscItem catDiscItem : catDiscItems) {
                                final SalepbMas sm = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catDiscItem.getMasRecKey()));
                                //filter out location that lies outside location sales only permission
                                if ((sm.getLocLimit().equals('Y') && (currentLocId == null || !currentLocId.equals(sm.getLocId())))
                                    //filter out org that lies outside the org scope
                                    || (!sm.getLocLimit().equals('Y') && sm.getOrgId() != null && !sm.getOrgId().equals("") && !currentOrgId.equals(sm.getOrgId()))) {
                                    continue;
                                }
                                SellingPriceBean sb = new SellingPriceBean();
                                sb.setDiscChr(catDiscItem.getDiscChr());
                                sb.setDiscNum(catDiscItem.getDiscNum());
                                sb.setMinDiscChr(catDiscItem.getMinDiscChr());
                                sb.setMinDiscNum(catDiscItem.getMinDiscNum());
                                sb.setPbItemRemark(catDiscItem.getRemark());
                                //adj mode keeps all discount book details, retain campaign id keeps them without dates and qty
                                if (adjMode) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setPbCode(sm.getDocId());
                                    sb.setPriceBookStartDate(sm.getStartDate());
                                    sb.setPriceBookEndDate(sm.getEndDate());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                    //no price from a discount book, but keep the disc qty
                                    sb.setListPrice(null);
                                    sb.setNetPrice(null);
                                    sb.setQty1(catDiscItem.getQty1());
                                    sb.setQty2(catDiscItem.getQty2());
                                } else if (retainCmpgId) {
                                    sb.setPriceBookRecKey(sm.getRecKey());
                                    sb.setPriceBookLocId(sm.getLocId());
                                    sb.setPriceBookDocId(sm.getDocId());
                                    sb.setPriceBookAppCode(sm.getAppCode());
                                    sb.setCampaignId(sm.getCampaignId());
                                    sb.setPriceBookHeadFlg(sm.getHeadFlg() == null ? "Y" : sm.getHeadFlg().toString());
                                    sb.setPriceBookPtsFlg(sm.getPtsFlg() == null ? "Y" : sm.getPtsFlg().toString());
                                    sb.setPriceBookVipDiscFlg(sm.getVipDiscFlg() == null ? "Y" : sm.getVipDiscFlg().toString());
                                }
                                discPbList.add(sb);
                                if (!adjMode) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            //end of discount books
            //stock master discount: by the customer default price book, then by the location default price book
            if ((discPbList.isEmpty() || adjMode) && (adjMode || !result.get(0).getNoCatDisc())) {
                // The lookup runs only when at least one of the ten discount columns is set.
                if ((stkmas.getDiscNum1() != null
                    || stkmas.getDiscNum2() != null
                    || stkmas.getDiscNum3() != null
                    || stkmas.getDiscNum4() != null
                    || stkmas.getDiscNum5() != null
                    || stkmas.getDiscNum6() != null
                    || stkmas.getDiscNum7() != null
                    || stkmas.getDiscNum8() != null
                    || stkmas.getDiscNum9() != null
                    || stkmas.getDiscNum10() != null)) {
                    SellingPriceBean sb = new SellingPriceBean();
                    String sbDiscChr = null;
                    BigDecimal sbDiscNum = null;
                    // Default price book letters A to J pick discount columns 1 to 10. If a letter
                    // points to an empty column, no customer discount is produced.
                    if (defPb != null && new Character('A').equals(defPb) && stkmas.getDiscNum1() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                        sbDiscNum = stkmas.getDiscNum1();
                    } else if (defPb != null && new Character('B').equals(defPb) && stkmas.getDiscNum2() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                        sbDiscNum = stkmas.getDiscNum2();
                    } else if (defPb != null && new Character('C').equals(defPb) && stkmas.getDiscNum3() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                        sbDiscNum = stkmas.getDiscNum3();
                    } else if (defPb != null && new Character('D').equals(defPb) && stkmas.getDiscNum4() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                        sbDiscNum = stkmas.getDiscNum4();
                    } else if (defPb != null && new Character('E').equals(defPb) && stkmas.getDiscNum5() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                        sbDiscNum = stkmas.getDiscNum5();
                    } else if (defPb != null && new Character('F').equals(defPb) && stkmas.getDiscNum6() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                        sbDiscNum = stkmas.getDiscNum6();
                    } else if (defPb != null && new Character('G').equals(defPb) && stkmas.getDiscNum7() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                        sbDiscNum = stkmas.getDiscNum7();
                    } else if (defPb != null && new Character('H').equals(defPb) && stkmas.getDiscNum8() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                        sbDiscNum = stkmas.getDiscNum8();
                    } else if (defPb != null && new Character('I').equals(defPb) && stkmas.getDiscNum9() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                        sbDiscNum = stkmas.getDiscNum9();
                    } else if (defPb != null && new Character('J').equals(defPb) && stkmas.getDiscNum10() != null) {
                        sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                        sbDiscNum = stkmas.getDiscNum10();
                    }
                    if (sbDiscNum != null) {
                        sb.setListPrice(null);
                        sb.setNetPrice(null);
                        sb.setDiscChr(sbDiscChr);
                        sb.setDiscNum(sbDiscNum);
                        //customer default price book
                        if (adjMode || retainCmpgId) {
                            // The pb code is the default price book letter itself, not a document
                            // id.
                            sb.setPriceBookAppCode("PRICEMASCUST");
                            sb.setPbCode(defPb == null ? null : defPb.toString());
                        }
                        discPbList.add(sb);
                    }
                    //location lvl disc - if not exist
                    if ((discPbList.isEmpty() || adjMode)) {
                        sb = new SellingPriceBean();
                        sbDiscChr = null;
                        sbDiscNum = null;
                        if (locDefPb != null && new Character('A').equals(locDefPb) && stkmas.getDiscNum1() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum1());
                            sbDiscNum = stkmas.getDiscNum1();
                        } else if (locDefPb != null && new Character('B').equals(locDefPb) && stkmas.getDiscNum2() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum2());
                            sbDiscNum = stkmas.getDiscNum2();
                        } else if (locDefPb != null && new Character('C').equals(locDefPb) && stkmas.getDiscNum3() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum3());
                            sbDiscNum = stkmas.getDiscNum3();
                        } else if (locDefPb != null && new Character('D').equals(locDefPb) && stkmas.getDiscNum4() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum4());
                            sbDiscNum = stkmas.getDiscNum4();
                        } else if (locDefPb != null && new Character('E').equals(locDefPb) && stkmas.getDiscNum5() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum5());
                            sbDiscNum = stkmas.getDiscNum5();
                        } else if (locDefPb != null && new Character('F').equals(locDefPb) && stkmas.getDiscNum6() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum6());
                            sbDiscNum = stkmas.getDiscNum6();
                        } else if (locDefPb != null && new Character('G').equals(locDefPb) && stkmas.getDiscNum7() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum7());
                            sbDiscNum = stkmas.getDiscNum7();
                        } else if (locDefPb != null && new Character('H').equals(locDefPb) && stkmas.getDiscNum8() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum8());
                            sbDiscNum = stkmas.getDiscNum8();
                        } else if (locDefPb != null && new Character('I').equals(locDefPb) && stkmas.getDiscNum9() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum9());
                            sbDiscNum = stkmas.getDiscNum9();
                        } else if (locDefPb != null && new Character('J').equals(locDefPb) && stkmas.getDiscNum10() != null) {
                            sbDiscChr = EpbCommonSysUtility.getDiscChr(stkmas.getDiscNum10());
                            sbDiscNum = stkmas.getDiscNum10();
                        }
                        if (sbDiscNum != null) {
                            sb.setListPrice(null);
                            sb.setNetPrice(null);
                            sb.setDiscChr(sbDiscChr);
                            sb.setDiscNum(sbDiscNum);
                            if (adjMode || retainCmpgId) {
                                sb.setPriceBookAppCode("PRICEMASLOC");
                                sb.setPbCode(locDefPb == null ? null : locDefPb.toString());
                            }
                            discPbList.add(sb);
                        }
                    }
                }
            }
            //combine the first price with the first discount
            if (adjMode) {
                result.addAll(discPbList);
            } else if (discPbList.size() >= 1) {
                // The book price and its discount are merged with the first discount found.
                BigDecimal sbListPrice = result.get(0).getListPrice();
                BigDecimal sbNetPrice = result.get(0).getNetPrice();
                BigDecimal sbDiscNum = result.get(0).getDiscNum();
                // If the price's discount text is blank or does not end with "%", it is rebuilt
                // from the number, so 10 becomes "10%".
                String sbDiscChr = result.get(0).getDiscChr() == null || result.get(0).getDiscChr().trim().length() == 0
                        || !result.get(0).getDiscChr().endsWith("%") ?
                        sbDiscNum + "%" : result.get(0).getDiscChr();
                // The net price is recomputed by applying the discount book's discount to the
                // price's net price. It becomes null when either value is missing.
                BigDecimal pricePbNetPrice = sbNetPrice == null || discPbList.get(0).getDiscNum() == null ? null : Calculator.getNetPrice(sbNetPrice, discPbList.get(0).getDiscNum());
                // When the net price or the discount number is missing, the discount is derived
                // from the list price and the new net price instead.
                BigDecimal priceDiscNum = sbNetPrice != null && discPbList.get(0).getDiscNum() != null ? discPbList.get(0).getDiscNum()
                        : Calculator.getDiscNum(
                            sbListPrice,
                            pricePbNetPrice);
                result.get(0).setListPrice(sbListPrice); //keep
                result.get(0).setNetPrice(pricePbNetPrice);
                //when the price disc equals the default disc, show only the discount book disc chr
                if (orgDiscNum.compareTo(sbDiscNum) == 0) {
                    result.get(0).setDiscChr(discPbList.get(0).getDiscChr());
                } else {
                    result.get(0).setDiscChr(sbDiscChr + discPbList.get(0).getDiscChr());
                }
                result.get(0).setDiscNum(priceDiscNum);
                //min price from the min disc of the discount book
                if (discPbList.get(0).getMinDiscNum() != null && discPbList.get(0).getMinDiscNum().compareTo(BigDecimal.ZERO) != 0 && discPbList.get(0).getMinDiscNum().compareTo(new BigDecimal("100")) != 0) {
                    result.get(0).setMinPrice(sbNetPrice == null ? null : Calculator.getNetPrice(sbNetPrice, discPbList.get(0).getMinDiscNum()));
                }
                // An empty campaign on the discount book keeps the price's campaign.
                if (discPbList.get(0).getCampaignId() != null && !"".equals(discPbList.get(0).getCampaignId())) {
                    result.get(0).setCampaignId(discPbList.get(0).getCampaignId());
                }
                // From here on, the book identity is the discount book's, not the price book's.
                result.get(0).setPriceBookAppCode(discPbList.get(0).getPriceBookAppCode());
                result.get(0).setPriceBookLocId(discPbList.get(0).getPriceBookLocId());
                result.get(0).setPriceBookDocId(discPbList.get(0).getPriceBookDocId());
                result.get(0).setPriceBookRecKey(discPbList.get(0).getPriceBookRecKey());
                // Each flag stays "Y" only when both books allow it; a null counts as "Y".
                result.get(0).setPriceBookHeadFlg(
                    (discPbList.get(0).getPriceBookHeadFlg() == null ? "Y" : discPbList.get(0).getPriceBookHeadFlg()).equals("Y")
                        && (result.get(0).getPriceBookHeadFlg() == null ? "Y" : result.get(0).getPriceBookHeadFlg()).equals("Y") ?
                        "Y" : "N");
                result.get(0).setPriceBookPtsFlg(
                    (discPbList.get(0).getPriceBookPtsFlg() == null ? "Y" : discPbList.get(0).getPriceBookPtsFlg()).equals("Y")
                        && (result.get(0).getPriceBookPtsFlg() == null ? "Y" : result.get(0).getPriceBookPtsFlg()).equals("Y") ?
                        "Y" : "N");
                result.get(0).setPriceBookVipDiscFlg(
                    (discPbList.get(0).getPriceBookVipDiscFlg() == null ? "Y" : discPbList.get(0).getPriceBookVipDiscFlg()).equals("Y")
                        && (result.get(0).getPriceBookVipDiscFlg() == null ? "Y" : result.get(0).getPriceBookVipDiscFlg()).equals("Y") ?
                        "Y" : "N");
                result.get(0).setPbCode(discPbList.get(0).getPbCode());
                result.get(0).setPbPrice(pricePbNetPrice);
                result.get(0).setPbItemRemark(discPbList.get(0).getPbItemRemark());
            }
            //format the list, net, min price based on formatting setting
            final NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            // Formats are looked up by registered name; a format that is null is caught by the
            // per-field handlers below.
            final NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            final NumberFormat minPriceNumberFormat = Formatting.getRegisteredNumberFormat("minPrice");
            // Every bean is formatted, including all the candidates returned in adjMode.
            for (SellingPriceBean sb : result) {
                BigDecimal discNum = sb.getDiscNum();
                BigDecimal listPrice = sb.getListPrice();
                BigDecimal netPrice = sb.getNetPrice();
                BigDecimal minPrice = sb.getMinPrice();
                //
                try {
                    // A formatting failure on one field is only printed, and the unformatted value
                    // is kept.
                    if (discNum != null) {
                        BigDecimal formattedDiscNum = EpbCommonQueryUtility.getFormattedDiscNum(discNum);
                        sb.setDiscNum(formattedDiscNum);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                //
                try {
                    if (listPrice != null) {
                        String formattedListPriceString = listPriceNumberFormat.format(listPrice);
                        // Formatting and then parsing rounds the price to the display pattern. The
                        // value passes through a double along the way.
                        BigDecimal formattedListPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(formattedListPriceString).doubleValue());
                        sb.setListPrice(formattedListPrice);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                //
                try {
                    if (netPrice != null) {
                        String formattedNetPriceString = netPriceNumberFormat.format(netPrice);
                        BigDecimal formattedNetPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(formattedNetPriceString).doubleValue());
                        sb.setNetPrice(formattedNetPrice);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                //
                try {
                    if (minPrice != null) {
                        String formattedMinPriceString = minPriceNumberFormat.format(minPrice);
                        BigDecimal formattedMinPrice = BigDecimal.valueOf(minPriceNumberFormat.parse(formattedMinPriceString).doubleValue());
                        sb.setMinPrice(formattedMinPrice);
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Throwable t) {
            //a failure while reporting still returns the list
            try {
                // Reporting is attempted, but any error while reporting is swallowed so the method
                // still returns.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            } catch (Throwable ignored) {
            }
            // The caller gets the beans built so far, which may be none and may be unformatted.
            return result;
        }
        return result;
    }

}
