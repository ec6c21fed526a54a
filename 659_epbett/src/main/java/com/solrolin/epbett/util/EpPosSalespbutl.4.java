package com.solrolin.epbett.util;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.SalepbCatItem;
import com.bririren.pst.entity.SalepbMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

public class EpPosSalespbutl {

    private static final Character YES = new Character('Y');

    /**
     * Looks up the selling price from item category price books. With VIP customer linking it tries
     * customer, customer group and customer category price books; otherwise the VIP class price books.
     * Location price books are tried last. Returns the first match, or null.
     */
    private SellingPriceBean doGetSellingPrice(String orgId, String locId, String vipId, Date currDocDate, String classId,
            String currId, String cat1Id, String cat2Id, String cat3Id, String cat4Id, String cat5Id, String cat6Id,
            String cat7Id, String cat8Id, String brandId, BigDecimal uomQty, BigDecimal uomRatio, boolean fetchMcId,
            String specifyMcId, String appCode) {
        List<SellingPriceBean> resultArr = new ArrayList<>();
        try {
            // remove time from current docuemtn date
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting and parsing back through "yyyy-MM-dd" gives midnight of the same day. For
            // example, a document at 14:30 becomes 00:00 that day, so the START_DATE and END_DATE
            // bounds compare whole days only.
            String dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
            Date docDate = yyyyMMddSimpleDateFormat.parse(dateString);
            Character characterY = new Character('Y');
            // This setting is read with an "A" default, but nothing below uses it.
            String priceFormatSetting = EpbCommonQueryUtility.getSetting("PriceFormat");
            priceFormatSetting = priceFormatSetting == null ? "A" : priceFormatSetting;
            String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            // Defaults to "Y" when the setting is absent. With "Y" only books with STATUS_FLG 'B'
            // are excluded; any other value also excludes 'A'.
            activePbSetId = activePbSetId == null ? "Y" : activePbSetId;
            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
            modifiedApplicationHomeVariable.setHomeAppCode("POSN");
            modifiedApplicationHomeVariable.setHomeOrgId(orgId);
            modifiedApplicationHomeVariable.setHomeLocId(locId);
            // VIPCUST is read while the home app code is still "POSN". It must be looked up before
            // the app code is changed below. A value of "B" selects the customer, group and
            // category tiers instead of the VIP class tier.
            String cfgLink = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "VIPCUST");
            String vipCustGroupId = null;
            String vipCustCatId = null;
            if ("BARCODEPRN".equals(appCode)) {
                modifiedApplicationHomeVariable.setHomeAppCode("BARCODEPRN");
            } else {
                modifiedApplicationHomeVariable.setHomeAppCode("ORG");
            }

            // The customer row is fetched only for link mode "B" with a non-empty vipId. If no row
            // is found, both group and category stay null and those two tiers are skipped.
            if ("B".equals(cfgLink) && vipId != null && vipId.length() != 0) {
                Customer objCust = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                        "SELECT * FROM CUSTOMER WHERE ORG_ID = ? AND CUST_ID = ? ",
                        Arrays.asList(orgId, vipId));
                vipCustGroupId = objCust == null ? null : objCust.getCustomergroupId();
                vipCustCatId = objCust == null ? null : objCust.getCustomercatId();
            }

            // when given, the campaign id is bound right after the document dates
            String globalAddCond = "AND " + "(B.ORG_ID IS NULL OR B.ORG_ID = '' OR B.ORG_ID = ?) ";
            // The tiers run in a fixed order: customer, then customer group, then customer
            // category. Each later tier runs only while resultArr is still empty, so the first
            // tier that yields an in-scope line wins.
            if ("B".equals(cfgLink)) {
                if (resultArr.isEmpty() && vipId != null && !vipId.equals("")) {
                    // A null category or brand id binds as "= NULL", which never matches, so only
                    // lines with that column blank qualify. The quantity must lie within
                    // QTY1..QTY2 inclusive; for example, QTY1 10 and QTY2 50 accept a uomQty of 20
                    // but not 60. RATIO must equal uomRatio exactly.
                    List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * "
                                    + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                    + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                    + "AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                    + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY "
                                    + "FROM SALEPB_CUST_SCOPE C "
                                    + "WHERE C.ORG_ID = ? "
                                    + "AND C.CUST_ID = ? )"
                                    + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                            bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate,
                                    docDate, orgId, vipId, orgId), 16, specifyMcId));
                    // Rows arrive in ascending PB_PRIORITY, so the loop keeps the
                    // lowest-priority-number book that passes the scope check and stops there.
                    if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                        System.out.println("item category, customer, price book, uom controlled");
                        for (SalepbCatItem catIt : saleCatItLst) {
                            // Scope rule, applied identically in every tier: a book limited to a
                            // location (LOC_LIMIT 'Y') needs a non-null locId equal to its own. An
                            // unlimited book with a blank ORG_ID fits any org; otherwise its
                            // ORG_ID must equal orgId.
                            SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catIt.getMasRecKey()));
                            //check organization or location scope
                            if (YES.equals(catMas.getLocLimit())
                                    && (locId == null || !locId.equals(catMas.getLocId()))
                                    || !YES.equals(catMas.getLocLimit())
                                    && catMas.getOrgId() != null
                                    && !catMas.getOrgId().equals("")
                                    && !orgId.equals(catMas.getOrgId())) {
                                //out of scope
                                continue;
                            }

                            SellingPriceBean spu = new SellingPriceBean();
                            spu.setDiscChr(catIt.getDiscChr());
                            spu.setDiscNum(catIt.getDiscNum());
                            spu.setListPrice(catIt.getListPrice());
                            spu.setNetPrice(catIt.getNetPrice());
                            spu.setMinPrice(catIt.getMinPrice());

                            // The price book details are filled only when fetchMcId is true. The
                            // price fields above are always copied.
                            if (fetchMcId) {
                                spu.setPriceBookRecKey(catMas.getRecKey());
                                spu.setPriceBookDocId(catMas.getDocId());
                                spu.setPriceBookAppCode(catMas.getAppCode());
                                spu.setPbCode(catMas.getDocId());
                                spu.setPbPrice(catIt.getNetPrice());
                                // A null NO_DISC_FLG counts as "no restriction", so NoCatDisc is
                                // false unless the flag is exactly 'Y'.
                                spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                                spu.setPriceBookStartDate(catMas.getStartDate());
                                spu.setPriceBookEndDate(catMas.getEndDate());

                                spu.setQty1(catIt.getQty1());
                                spu.setQty2(catIt.getQty2());
                                spu.setPbItemRemark(catIt.getRemark());
                            }
                            resultArr.add(spu);
                            // Only one bean is ever added, so resultArr holds at most one element.
                            break;
                        }
                    }
                }
                // The customer group tier, reached only when the customer tier found nothing in
                // scope.
                if (resultArr.isEmpty() && vipCustGroupId != null && vipCustGroupId.length() != 0) {
                    List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * "
                                    + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                    + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                    + "AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                    + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY "
                                    + "FROM SALEPB_CUSTGROUP_SCOPE C "
                                    + "WHERE C.CUSTOMERGROUP_ID = ? )"
                                    + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                            bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate,
                                    docDate, vipCustGroupId, orgId), 16, specifyMcId));
                    if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                        System.out.println("item category, customer group, price book, uom controlled");
                        for (SalepbCatItem catIt : saleCatItLst) {
                            SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catIt.getMasRecKey()));

                            //check organization or location scope
                            if (YES.equals(catMas.getLocLimit())
                                    && (locId == null || !locId.equals(catMas.getLocId()))
                                    || !YES.equals(catMas.getLocLimit())
                                    && catMas.getOrgId() != null
                                    && !catMas.getOrgId().equals("")
                                    && !orgId.equals(catMas.getOrgId())) {
                                //out of scope
                                continue;
                            }
                            SellingPriceBean spu = new SellingPriceBean();
                            spu.setDiscChr(catIt.getDiscChr());
                            spu.setDiscNum(catIt.getDiscNum());
                            spu.setListPrice(catIt.getListPrice());
                            spu.setNetPrice(catIt.getNetPrice());
                            spu.setMinPrice(catIt.getMinPrice());

                            if (fetchMcId) {
                                spu.setPriceBookRecKey(catMas.getRecKey());
                                spu.setPriceBookDocId(catMas.getDocId());
                                spu.setPriceBookAppCode(catMas.getAppCode());
                                spu.setPbCode(catMas.getDocId());
                                spu.setPbPrice(catIt.getNetPrice());
                                spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                                spu.setPriceBookStartDate(catMas.getStartDate());
                                spu.setPriceBookEndDate(catMas.getEndDate());

                                spu.setQty1(catIt.getQty1());
                                spu.setQty2(catIt.getQty2());
                                spu.setPbItemRemark(catIt.getRemark());
                            }
                            resultArr.add(spu);
                            break;
                        }
                    }
                }
                // The customer category tier, the last fallback of link mode "B".
                if (resultArr.isEmpty() && vipCustCatId != null && vipCustCatId.length() != 0) {
                    List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                            SalepbCatItem.class,
                            "SELECT * "
                                    + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                    + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                    + "AND A.RATIO = ? "
                                    + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                    + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                    + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                    + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                    + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                    + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                    + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                    + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                    + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                    + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                    + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                    + "AND B.APP_CODE = ? "
                                    + "AND B.CURR_ID = ? "
                                    + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                    + "AND B.REC_KEY IN ("
                                    + "SELECT C.MAS_REC_KEY "
                                    + "FROM SALEPB_CUSTCAT_SCOPE C "
                                    + "WHERE C.CUSTOMERCAT_ID = ? )"
                                    + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                            bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate,
                                    docDate, vipCustCatId, orgId), 16, specifyMcId));
                    if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                        System.out.println("item category, customer category, price book, uom controlled");
                        for (SalepbCatItem catIt : saleCatItLst) {
                            SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                    SalepbMas.class,
                                    new BigDecimal(catIt.getMasRecKey()));
                            //check organization or location scope
                            if (YES.equals(catMas.getLocLimit())
                                    && (locId == null || !locId.equals(catMas.getLocId()))
                                    || !YES.equals(catMas.getLocLimit())
                                    && catMas.getOrgId() != null
                                    && !catMas.getOrgId().equals("")
                                    && !orgId.equals(catMas.getOrgId())) {
                                //out of scope
                                continue;
                            }
                            SellingPriceBean spu = new SellingPriceBean();
                            spu.setDiscChr(catIt.getDiscChr());
                            spu.setDiscNum(catIt.getDiscNum());
                            spu.setListPrice(catIt.getListPrice());
                            spu.setNetPrice(catIt.getNetPrice());
                            spu.setMinPrice(catIt.getMinPrice());

                            if (fetchMcId) {
                                spu.setPriceBookRecKey(catMas.getRecKey());
                                spu.setPriceBookDocId(catMas.getDocId());
                                spu.setPriceBookAppCode(catMas.getAppCode());
                                spu.setPbCode(catMas.getDocId());
                                spu.setPbPrice(catIt.getNetPrice());
                                spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                                spu.setPriceBookStartDate(catMas.getStartDate());
                                spu.setPriceBookEndDate(catMas.getEndDate());

                                spu.setQty1(catIt.getQty1());
                                spu.setQty2(catIt.getQty2());
                                spu.setPbItemRemark(catIt.getRemark());
                            }
                            resultArr.add(spu);
                            break;
                        }
                    }
                }
            } else if (resultArr.isEmpty() && classId != null && !classId.equals("")) {
                List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbCatItem.class,
                        "SELECT * "
                                + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                + "WHERE A.MAS_REC_KEY = B.REC_KEY "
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
                                + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                + "AND B.APP_CODE = ? "
                                + "AND B.CURR_ID = ? "
                                + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE "
                                + "AND ? <= B.END_DATE "
                                + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                + "AND B.REC_KEY IN "
                                + "(SELECT C.MAS_REC_KEY "
                                + "FROM SALEPB_VIPCLASS_SCOPE C "
                                + "WHERE C.CLASS_ID = ? )"
                                + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                        bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id,
                                cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate, docDate, classId, orgId), 16, specifyMcId));
                if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                    System.out.println("item category, vip class, price book, uom controlled");
                    for (SalepbCatItem catIt : saleCatItLst) {
                        SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(catIt.getMasRecKey()));

//                        check organization or location scope
                        if ((YES.equals(catMas.getLocLimit()) && (locId == null || !locId.equals(catMas.getLocId())))
                                || (!YES.equals(catMas.getLocLimit()) && catMas.getOrgId() != null && !catMas.getOrgId().equals("") && !orgId.equals(catMas.getOrgId()))) {
//                            out of scope
                            continue;
                        }
                        // Unlike the customer tiers, the remark is copied even when fetchMcId is
                        // false.
                        SellingPriceBean spu = new SellingPriceBean();
                        spu.setDiscChr(catIt.getDiscChr());
                        spu.setDiscNum(catIt.getDiscNum());
                        spu.setListPrice(catIt.getListPrice());
                        spu.setNetPrice(catIt.getNetPrice());
                        spu.setMinPrice(catIt.getMinPrice());
                        spu.setPbItemRemark(catIt.getRemark());
                        if (fetchMcId) {
                            spu.setPriceBookRecKey(catMas.getRecKey());
                            spu.setPriceBookLocId(catMas.getLocId());
                            spu.setPriceBookDocId(catMas.getDocId());
                            spu.setPriceBookAppCode(catMas.getAppCode());
                            spu.setPbCode(catMas.getDocId());
                            spu.setPbPrice(catIt.getNetPrice());
                            spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                            spu.setCampaignId(catMas.getCampaignId());
                            // A null HEAD_FLG, PTS_FLG or VIP_DISC_FLG is passed on as "Y". An
                            // unset flag therefore behaves as if it were enabled.
                            spu.setPriceBookHeadFlg(catMas.getHeadFlg() == null ? "Y" : catMas.getHeadFlg().toString());
                            spu.setPriceBookPtsFlg(catMas.getPtsFlg() == null ? "Y" : catMas.getPtsFlg().toString());
                            spu.setPriceBookVipDiscFlg(catMas.getVipDiscFlg() == null ? "Y" : catMas.getVipDiscFlg().toString());
                        }
                        resultArr.add(spu);
                        break;
                    }
                }
            }
            // The location tier runs after either branch above whenever nothing was found yet,
            // provided locId is non-empty.
            if (resultArr.isEmpty() && locId != null && locId.length() != 0) {
                List<SalepbCatItem> saleCatItLst = EpbApplicationUtility.getEntityBeanResultList(
                        SalepbCatItem.class,
                        "SELECT * "
                                + "FROM SALEPB_MAS B, SALEPB_CAT_ITEM A "
                                + "WHERE A.MAS_REC_KEY = B.REC_KEY "
                                + "AND A.RATIO = ? "
                                + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) "
                                + "AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) "
                                + "AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) "
                                + "AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) "
                                + "AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) "
                                + "AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) "
                                + "AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) "
                                + "AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) "
                                + "AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) "
                                + "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) "
                                + "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) "
                                + "AND B.APP_CODE = ? "
                                + "AND B.CURR_ID = ? "
                                + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND ? >= B.START_DATE "
                                + "AND ? <= B.END_DATE "
                                + (specifyMcId != null && specifyMcId.length() != 0 ? "AND (B.CAMPAIGN_ID IS NULL OR B.CAMPAIGN_ID = '' OR B.CAMPAIGN_ID = ?)" : "")
                                + "AND B.REC_KEY IN "
                                + "(SELECT C.MAS_REC_KEY "
                                + "FROM SALEPB_LOC_SCOPE C "
                                + "WHERE C.LOC_ID = ? ) "
                                + "AND B.REC_KEY IN "
                                + "(SELECT C.MAS_REC_KEY "
                                + "FROM SALEPB_LOC_SCOPE C "
                                + "WHERE C.LOC_ID = ? ) "
                                + globalAddCond + "ORDER BY B.PB_PRIORITY ASC",
                        bindCampaignId(Arrays.asList(uomRatio, cat1Id, cat2Id, cat3Id, cat4Id, cat5Id, cat6Id, cat7Id, cat8Id, brandId, uomQty, uomQty, "SPBCATN", currId, docDate, docDate, locId, locId, orgId), 16, specifyMcId));
                if (saleCatItLst != null && saleCatItLst.size() >= 1) {
                    System.out.println("item category, location, price book, uom controlled");
                    for (SalepbCatItem catIt : saleCatItLst) {
                        SalepbMas catMas = (SalepbMas) EpbApplicationUtility.findEntityBeanWithRecKey(
                                SalepbMas.class,
                                new BigDecimal(catIt.getMasRecKey()));

//                        check organization or location scope
                        if ((YES.equals(catMas.getLocLimit()) && (locId == null || !locId.equals(catMas.getLocId())))
                                || (!YES.equals(catMas.getLocLimit()) && catMas.getOrgId() != null && !catMas.getOrgId().equals("") && !orgId.equals(catMas.getOrgId()))) {
//                            out of scope
                            continue;
                        }
                        SellingPriceBean spu = new SellingPriceBean();
                        spu.setDiscChr(catIt.getDiscChr());
                        spu.setDiscNum(catIt.getDiscNum());
                        spu.setListPrice(catIt.getListPrice());
                        spu.setNetPrice(catIt.getNetPrice());
                        spu.setMinPrice(catIt.getMinPrice());

                        // This tier fills the price book details regardless of fetchMcId,
                        // including the location, campaign and flag fields.
                        spu.setPriceBookRecKey(catMas.getRecKey());
                        spu.setPriceBookLocId(catMas.getLocId());
                        spu.setPriceBookDocId(catMas.getDocId());
                        spu.setPriceBookAppCode(catMas.getAppCode());
                        spu.setPbCode(catMas.getDocId());
                        spu.setPbPrice(catIt.getNetPrice());
                        spu.setNoCatDisc(catMas.getNoDiscFlg() == null ? false : catMas.getNoDiscFlg().equals(characterY));
                        spu.setCampaignId(catMas.getCampaignId());
                        spu.setPriceBookHeadFlg(catMas.getHeadFlg() == null ? "Y" : catMas.getHeadFlg().toString());
                        spu.setPriceBookPtsFlg(catMas.getPtsFlg() == null ? "Y" : catMas.getPtsFlg().toString());
                        spu.setPriceBookVipDiscFlg(catMas.getVipDiscFlg() == null ? "Y" : catMas.getVipDiscFlg().toString());
                        spu.setPbItemRemark(catIt.getRemark());
                        resultArr.add(spu);
                        break;
                    }
                }
            }
            // Returns the single matched bean, or null when no tier produced an in-scope line.
            return (resultArr == null || resultArr.isEmpty()) ? null : (SellingPriceBean) resultArr.get(0);
         } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;
    }

    /**
     * Returns params untouched when no campaign id is given, because the campaign clause is then
     * left out of the SQL and would have no placeholder to bind. Otherwise it returns a copy with
     * the id inserted at campaignIndex, shifting every later parameter one place right.
     */
    private static List<Object> bindCampaignId(List<Object> params, int campaignIndex, String campaignId) {
        if (campaignId == null || campaignId.length() == 0) {
            return params;
        }
        List<Object> bound = new ArrayList<>(params);
        // The index counts from zero. Every caller passes 16 because 16 values come first:
        // uomRatio, eight category ids, brandId, uomQty twice, "SPBCATN", currId and docDate
        // twice. So index 16 is exactly where the campaign placeholder sits in the SQL.
        bound.add(campaignIndex, campaignId);
        return bound;
    }
}
