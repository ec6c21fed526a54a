package com.solrolin.epbett.util;

import com.bririren.framework.Formatting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.PurpbCatItem;
import com.bririren.pst.entity.PurpbCatdiscItem;
import com.bririren.pst.entity.PurpbItem;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasSuppPrice;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasLoc;
import com.bririren.pst.entity.StkmasOrg;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.io.File;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.logging.Logger;

/**
 * Purchase price lookup utility. The result is a list of price beans whose first entry is the
 * chosen price outside deep scan.
 */
public class EpPurpbutl {

    /**
     * Private so the class is not instantiated from outside.
     */
    private EpPurpbutl() {
    }    
    /**
     * Flag value compared against the price book's location-limit field.
     */
    private static final Character YES = 'Y';
    private static final String EMPTY = "";
    


    /**
     * Resolves purchase prices for one item line by trying sources in a fixed order: price books
     * at item level, then price books at category level, SKUMAS supplier prices, STKMAS supplier
     * prices, STKMAS supplier rows, the item record, location, org and item purchase prices, and
     * finally zero. Category discount books are applied afterwards. In a normal scan the first
     * match of each kind wins and the result's first bean is the answer. With deepScan every
     * enabled source and tier is queried, quantity ranges are ignored, and all candidates are
     * returned. fetchPbCode fills book references without changing the search.
     */
    private List<PurchasePriceBean> doGetPurchasePrice(String orgId, String locId, String suppId, String purtypeId, Date currDocDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal stkQty, String custId, boolean deepScan, boolean fetchPbCode) {

        // Price candidates and discount candidates are collected separately and combined only at
        // the end.
        List<PurchasePriceBean> purchasePriceBeans = new ArrayList();
        List<PurchasePriceBean> discountPurchasePriceBeans = new ArrayList();
        //<editor-fold defaultstate="collapsed" desc="log error">
        try {
            //<editor-fold defaultstate="collapsed" desc="- zero out time">
            SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Formatting to yyyy-MM-dd and parsing back drops the time of day, so a 15:30
            // timestamp becomes midnight of the same day. START_DATE <= ? and END_DATE >= ? then
            // compare whole days, and a book ending on the document day still matches it.
            String dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
            Date docDate = yyyyMMddSimpleDateFormat.parse(dateString);//</editor-fold>
            // The default discount fills every bean whose source has no discount of its own,
            // including the early returns.
            String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
            BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
            Character characterY = 'Y';
            // A null ACTIVEPB counts as "Y". "Y" excludes only books with STATUS_FLG 'B'; any
            // other value also excludes 'A'.
            String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
            activePbSetId = activePbSetId == null ? "Y" : activePbSetId;
            final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
            // Settings are read with app code "ORG", scoped to orgId and locId.
            applicationHomeVariable.setHomeAppCode("ORG");//<editor-fold defaultstate="collapsed" desc="- get purbook setting">
            applicationHomeVariable.setHomeOrgId(orgId);
            applicationHomeVariable.setHomeLocId(locId);
            String purbookSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "APURBOOK");
            // A null or empty setting counts as enabled for every source except ASKUMASSUPP, which
            // defaults to "N".
            purbookSetting = (purbookSetting == null || purbookSetting.length() == 0) ? "Y" : purbookSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get skumasSupp setting">
            String aSkumassuppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ASKUMASSUPP");
            // The SKUMAS supplier price source is the only one that stays off unless set.
            aSkumassuppSetting = (aSkumassuppSetting == null || aSkumassuppSetting.length() == 0) ? "N" : aSkumassuppSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmasSuppPrice setting">
            String baStkmassuppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BASTKMASSUPP");
            baStkmassuppSetting = (baStkmassuppSetting == null || baStkmassuppSetting.length() == 0) ? "Y" : baStkmassuppSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmasSupp setting">
            String stkmassuppSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "BSTKMASSUPP");
            stkmassuppSetting = (stkmassuppSetting == null || stkmassuppSetting.length() == 0) ? "Y" : stkmassuppSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmasLoc setting">
            String stkmaslocpurSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FSTKMASPUR");
            stkmaslocpurSetting = (stkmaslocpurSetting == null || stkmaslocpurSetting.length() == 0) ? "Y" : stkmaslocpurSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmasOrg setting">
            String stkmasorgpurSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "GSTKMASPUR");
            stkmasorgpurSetting = (stkmasorgpurSetting == null || stkmasorgpurSetting.length() == 0) ? "Y" : stkmasorgpurSetting;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="- get stkmas setting">
            String stkmaspurSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "ESTKMASPUR");
            stkmaspurSetting = (stkmaspurSetting == null || stkmaspurSetting.length() == 0) ? "Y" : stkmaspurSetting;
            //</editor-fold>

            //<editor-fold defaultstate="collapsed" desc="if invalid stk id">
            if (stkId == null || stkId.equals(EMPTY)) {
                // A blank stock id returns one bean holding just the default discount. List and
                // net prices stay null and no rounding is applied.
                System.out.println("Stk Id " + "\"" + stkId + "\"" + " is invalid");
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                purchasePriceBean.setDiscChr(defDiscChr);
                purchasePriceBean.setDiscNum(defDiscNum);
                purchasePriceBeans.add(purchasePriceBean);
                return purchasePriceBeans;
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="get item and move out if no item data exist">
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(stkId, orgId, orgId));
            // An item outside orgId's scope returns the same discount-only bean as a blank stock
            // id.
            if (stkmas == null) {
                System.out.println("No item found");
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                purchasePriceBean.setDiscChr(defDiscChr);
                purchasePriceBean.setDiscNum(defDiscNum);
                purchasePriceBeans.add(purchasePriceBean);
                return purchasePriceBeans;
            }

            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="get category variables">
            String categoryCode = BusinessUtility.getSetting("POSSKUSTK");
            String brandId = EMPTY;
            String cat1Id = EMPTY;
            String cat2Id = EMPTY;
            String cat3Id = EMPTY;
            String cat4Id = EMPTY;
            String cat5Id = EMPTY;
            String cat6Id = EMPTY;
            String cat7Id = EMPTY;
            String cat8Id = EMPTY;
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="assign values for category variables">
            if ("B".equals(categoryCode)) {

                // Attribute filter rule, repeated in every item-level query. A null, blank or "*"
                // attribute matches only rows whose attribute is null, empty or "*". A specific
                // value matches rows holding that exact value and also those wildcard rows. Single
                // quotes are doubled because the value is concatenated into the SQL text rather
                // than bound.
                List<Skumas> entities = LocalPersistence.getResultList(Skumas.class, "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID FROM SKUMAS WHERE STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') " : "AND (STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') " : "AND (STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') " : "AND (STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') " : "AND (STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') " : "AND (STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ") + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", new Object[]{stkId, orgId, orgId});
                if (!entities.isEmpty()) {
                    // Only the first SKUMAS row is used. The query has no ORDER BY, so when
                    // several rows match, which one wins is not fixed by this code.
                    brandId = entities.get(0).getBrandId();
                    cat1Id = entities.get(0).getCat1Id();
                    cat2Id = entities.get(0).getCat2Id();
                    cat3Id = entities.get(0).getCat3Id();
                    cat4Id = entities.get(0).getCat4Id();
                    cat5Id = entities.get(0).getCat5Id();
                    cat6Id = entities.get(0).getCat6Id();
                    cat7Id = entities.get(0).getCat7Id();
                    cat8Id = entities.get(0).getCat8Id();
                } else {
                    // With no matching SKUMAS row, categories fall back to the item record.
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
            }//</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="get supplier variables">
            String suppliergroupId = null;
            // The supplier group is looked up only when a supplier is given. It stays null when
            // the supplier does not exist in orgId, and that disables every supplier-group lookup
            // below.
            if (suppId != null && suppId.length() != 0) {
                // The supplier must exist within orgId; supplier ids are not shared across orgs
                // here.
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ", Arrays.asList(orgId, suppId));
                suppliergroupId = supplier == null ? null : supplier.getSuppliergroupId();
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using purbook">
            if ("Y".equals(purbookSetting)) {//<editor-fold defaultstate="collapsed" desc="using purbook">
                //<editor-fold defaultstate="collapsed" desc="by supplier">
                if (suppId != null && !suppId.equals(EMPTY)) {
                    //<editor-fold defaultstate="collapsed" desc="by supplier on item level">
                    List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? ) " + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{stkId, uom, "PPBSTKN", currId, docDate, docDate, orgId, suppId} : new Object[]{stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, orgId, suppId}));
                    if (purpbItems != null && purpbItems.size() >= 1) {
                        System.out.println("item, supplier, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbItem purpbItem : purpbItems) {

                            // Location and organization limits are checked here in Java, after the
                            // SQL ranking. A row that fails them is skipped, and the next-ranked
                            // row is tried instead.
                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                // A location-limited book applies only at its own location. With a
                                // null locId it never applies.
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                // Without a location limit, a book that names an org applies only
                                // to that org. A book with a blank org applies to every org.
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                // Book identity is filled only when deepScan or fetchPbCode asks
                                // for it. pbPrice is the book row's net price, before any category
                                // discount changes it further down.
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                // Outside deep scan the first row passing both checks wins, so the
                                // SQL ORDER BY alone decides priority among books.
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                // Each later source runs only while nothing has been found, unless deepScan
                // collects from all of them. The order is: item level by supplier, supplier group,
                // then location; then category level in the same order. So any item-level match
                // beats every category-level match.
                if ((purchasePriceBeans.isEmpty() || deepScan) && suppliergroupId != null && suppliergroupId.length() != 0) {
                    //<editor-fold defaultstate="collapsed" desc="by supplier group on item level">
                    List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) " + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{stkId, uom, "PPBSTKN", currId, docDate, docDate, suppliergroupId} : new Object[]{stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, suppliergroupId}));
                    if (purpbItems != null && purpbItems.size() >= 1) {
                        System.out.println("item, supplier group, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbItem purpbItem : purpbItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by location">
                if ((purchasePriceBeans.isEmpty() || deepScan) && locId != null && !locId.equals(EMPTY)) {
                    //<editor-fold defaultstate="collapsed" desc="by location on item level">
                    List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 == null || "".equals(stkattr1.trim()) || "*".equals(stkattr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ") + ((stkattr2 == null || "".equals(stkattr2.trim()) || "*".equals(stkattr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 == null || "".equals(stkattr3.trim()) || "*".equals(stkattr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 == null || "".equals(stkattr4.trim()) || "*".equals(stkattr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 == null || "".equals(stkattr5.trim()) || "*".equals(stkattr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{stkId, uom, "PPBSTKN", currId, docDate, docDate, locId} : new Object[]{stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, locId}));
                    // Location scope filters books by locId alone. The per-row checks below still
                    // apply each book's own location limit and org.
                    if (purpbItems != null && purpbItems.size() >= 1) {
                        System.out.println("item, location, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbItem purpbItem : purpbItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by supplier">
                if ((purchasePriceBeans.isEmpty() || deepScan) && suppId != null && !suppId.equals(EMPTY)) {
                    //<editor-fold defaultstate="collapsed" desc="by supplier on item category level">
                    List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATN", currId, docDate, docDate, orgId, suppId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATN", currId, docDate, docDate, orgId, suppId}));
                    // Category rows match when each CATn_ID and BRAND_ID on the row is blank or
                    // equals the item's value. Null item categories are bound as empty strings, so
                    // an item without a value at some level matches only rows left blank there.
                    // Category books use APP_CODE "PPBCATN" and are ranked by priority and date
                    // only, with no attribute ordering.
                    if (purpbCatItems != null && purpbCatItems.size() >= 1) {
                        System.out.println("item category, supplier, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatItem purpbCatItem : purpbCatItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                // Same category-level lookup as above, with books scoped to the supplier group
                // instead of the supplier.
                if ((purchasePriceBeans.isEmpty() || deepScan) && suppliergroupId != null && suppliergroupId.length() != 0) {
                    //<editor-fold defaultstate="collapsed" desc="by supplier group on item category level">
                    List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATN", currId, docDate, docDate, suppliergroupId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATN", currId, docDate, docDate, suppliergroupId}));
                    if (purpbCatItems != null && purpbCatItems.size() >= 1) {
                        System.out.println("item category, supplier group, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatItem purpbCatItem : purpbCatItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by location">
                if ((purchasePriceBeans.isEmpty() || deepScan) && locId != null && !locId.equals(EMPTY)) {
                    //<editor-fold defaultstate="collapsed" desc="by location on item category level">
                    List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.LIST_PRICE, A.DISC_CHR, A.DISC_NUM, A.NET_PRICE, A.MIN_PRICE, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATN", currId, docDate, docDate, locId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATN", currId, docDate, docDate, locId}));

                    if (purpbCatItems != null && purpbCatItems.size() >= 1) {
                        System.out.println("item category, location, price book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatItem purpbCatItem : purpbCatItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- list price">
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());//</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- net price">
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- qty1 and 2">
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- min price">
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="no category discount">
                            purchasePriceBean.setNoCatDisc(purpbMas.getNoDiscFlg() == null ? false : purpbMas.getNoDiscFlg().equals(characterY));
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatItem.getRemark());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }//</editor-fold>
                            purchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                    //</editor-fold>
                }
                //</editor-fold>
            }//</editor-fold>
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using skumas_supp">
            if ("Y".equals(aSkumassuppSetting)) {
                // SKUMAS_SUPP_PRICE needs the SKU derived from the stock id and all five
                // attributes. When no SKU is found, this source is skipped.
                if (purchasePriceBeans.isEmpty() || deepScan) {//<editor-fold defaultstate="collapsed" desc="skumas_supp_price">
                    String skuId = EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    if (skuId != null && skuId.length() != 0) {
                        // EFT_DATE DESC puts the latest price effective on or before docDate
                        // first. The last argument is 1 in a normal scan and -1 in deep scan. The
                        // loop has no break, so it relies on that argument to stop at one row.
                        List<SkumasSuppPrice> skumasSuppPrices = EpbApplicationUtility.getEntityBeanResultList(SkumasSuppPrice.class, "SELECT * FROM SKUMAS_SUPP_PRICE WHERE SKU_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(skuId, suppId, orgId, currId, docDate), deepScan ? -1 : 1);
                        if (!skumasSuppPrices.isEmpty()) {
                            for (SkumasSuppPrice skumasSuppPrice : skumasSuppPrices) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                BigDecimal listPrice = skumasSuppPrice.getListPrice();
                                BigDecimal netPrice = skumasSuppPrice.getNetPrice();
                                purchasePriceBean.setListPrice(listPrice);
                                purchasePriceBean.setNetPrice(netPrice);
                                // Without a discount text, one is built from the truncated
                                // discount number: 12.5 gives "12%" and 0 gives "0%".
                                purchasePriceBean.setDiscChr((skumasSuppPrice.getDiscChr() != null && !"".equals(skumasSuppPrice.getDiscChr())) ? skumasSuppPrice.getDiscChr() : skumasSuppPrice.getDiscNum().intValue() + "%");
                                purchasePriceBean.setDiscNum(skumasSuppPrice.getDiscNum());
                                if (deepScan || fetchPbCode) {
                                    purchasePriceBean.setPriceBookAppCode("SKUMAS_SUPP_PRICE");
                                    purchasePriceBean.setPbCode("SKUMAS_SUPP_PRICE");
                                    purchasePriceBean.setPbPrice(netPrice);
                                }
                                purchasePriceBeans.add(purchasePriceBean);
                            }
                        }
                    }
                    //</editor-fold>
                }
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using stkmas_supp_price">
            if ("Y".equals(baStkmassuppSetting)) {
                if (purchasePriceBeans.isEmpty() || deepScan) {//<editor-fold defaultstate="collapsed" desc="stkmas_supp_price">
                    // This source is keyed by STK_ID only, so one price serves every attribute
                    // combination of the item. Same ranking and row-count rule as the SKUMAS
                    // source above.
                    List<StkmasSuppPrice> stkmasSuppPrices = EpbApplicationUtility.getEntityBeanResultList(StkmasSuppPrice.class, "SELECT * FROM STKMAS_SUPP_PRICE WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND EFT_DATE <= ? ORDER BY EFT_DATE DESC", Arrays.asList(stkId, suppId, orgId, currId, docDate), deepScan ? -1 : 1);
                    if (!stkmasSuppPrices.isEmpty()) {
                        for (StkmasSuppPrice stkmasSuppPrice : stkmasSuppPrices) {
                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            BigDecimal listPrice = stkmasSuppPrice.getListPrice();
                            BigDecimal netPrice = stkmasSuppPrice.getNetPrice();
                            purchasePriceBean.setListPrice(listPrice);
                            purchasePriceBean.setNetPrice(netPrice);
                            purchasePriceBean.setDiscChr((stkmasSuppPrice.getDiscChr() != null && !"".equals(stkmasSuppPrice.getDiscChr())) ? stkmasSuppPrice.getDiscChr() : stkmasSuppPrice.getDiscNum().intValue() + "%");
                            purchasePriceBean.setDiscNum(stkmasSuppPrice.getDiscNum());
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookAppCode("STKMAS_SUPP_PRICE");
                                purchasePriceBean.setPbCode("STKMAS_SUPP_PRICE");
                                purchasePriceBean.setPbPrice(netPrice);
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                    //</editor-fold>
                }
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using stkmas_supp">
            if ("Y".equals(stkmassuppSetting)) {
                // The customer-specific tier runs only when custId is given. In deep scan it is
                // followed by the general tier below, and both sets appear.
                if ((purchasePriceBeans.isEmpty() || deepScan) && (custId != null && !custId.isEmpty())) {
                    //<editor-fold defaultstate="collapsed" desc="stkmas_supp on location and customer specific level">
                    List<StkmasSupp> stkmasSupps = new ArrayList();
                    // Only active rows with a non-zero net price count. Within a tier they are
                    // ranked by SORT_NUM ascending, then the most recent LASTUPDATE. With a null
                    // locId, LOC_ID = ? matches no row under SQL null comparison, so the
                    // location-blank query decides.
                    List<StkmasSupp> stkmasSuppLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? AND CUST_ID = ? AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, orgId, currId, locId, custId), deepScan ? -1 : 1);
                    // Rows with a blank location are read only when no row exists for the exact
                    // location; the two sets are never mixed.
                    if (stkmasSuppLocs.isEmpty()) {
                        List<StkmasSupp> stkmasSuppLocIsNulls = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') AND CUST_ID = ? AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, orgId, currId, custId), deepScan ? -1 : 1);
                        if (!stkmasSuppLocIsNulls.isEmpty()) {
                            stkmasSupps.addAll(stkmasSuppLocIsNulls);
                        }
                    } else {
                        stkmasSupps.addAll(stkmasSuppLocs);
                    }
                    if (stkmasSupps != null) {
                        for (StkmasSupp stkmasSupp : stkmasSupps) {
                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            BigDecimal listPrice = stkmasSupp.getListPrice();
                            BigDecimal netPrice = stkmasSupp.getNetPrice();
                            purchasePriceBean.setListPrice(listPrice);
                            purchasePriceBean.setNetPrice(netPrice);
                            purchasePriceBean.setDiscChr((stkmasSupp.getDiscChr() != null && !"".equals(stkmasSupp.getDiscChr())) ? stkmasSupp.getDiscChr() : stkmasSupp.getDiscNum().intValue() + "%");
                            purchasePriceBean.setDiscNum(stkmasSupp.getDiscNum());
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookAppCode("STKMAS_SUPP");
                                purchasePriceBean.setPbCode("STKMAS_SUPP");
                                purchasePriceBean.setPbPrice(netPrice);
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                    //</editor-fold>
                }
                // General tier: only rows with a blank CUST_ID, again exact location first, then
                // blank location.
                if (purchasePriceBeans.isEmpty() || deepScan) {
                    //<editor-fold defaultstate="collapsed" desc="stkmas_supp on location level">
                    List<StkmasSupp> stkmasSupps = new ArrayList();
                    List<StkmasSupp> stkmasSuppLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? AND (CUST_ID IS NULL OR CUST_ID = '') AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, orgId, currId, locId), deepScan ? -1 : 1);
                    if (stkmasSuppLocs.isEmpty()) {
                        List<StkmasSupp> stkmasSuppLocIsNulls = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class, "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') AND (CUST_ID IS NULL OR CUST_ID = '') AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM ASC, LASTUPDATE DESC", Arrays.asList(stkId, suppId, orgId, currId), deepScan ? -1 : 1);
                        if (!stkmasSuppLocIsNulls.isEmpty()) {
                            stkmasSupps.addAll(stkmasSuppLocIsNulls);
                        }
                    } else {
                        stkmasSupps.addAll(stkmasSuppLocs);
                    }
                    if (stkmasSupps != null) {
                        for (StkmasSupp stkmasSupp : stkmasSupps) {
                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            BigDecimal listPrice = stkmasSupp.getListPrice();
                            BigDecimal netPrice = stkmasSupp.getNetPrice();
                            purchasePriceBean.setListPrice(listPrice);
                            purchasePriceBean.setNetPrice(netPrice);
                            purchasePriceBean.setDiscChr((stkmasSupp.getDiscChr() != null && !"".equals(stkmasSupp.getDiscChr())) ? stkmasSupp.getDiscChr() : stkmasSupp.getDiscNum().intValue() + "%");
                            purchasePriceBean.setDiscNum(stkmasSupp.getDiscNum());
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookAppCode("STKMAS_SUPP");
                                purchasePriceBean.setPbCode("STKMAS_SUPP");
                                purchasePriceBean.setPbPrice(netPrice);
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                    //</editor-fold>
                }
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using nothing">
            if (purchasePriceBeans.isEmpty() || deepScan) {//<editor-fold defaultstate="collapsed" desc="stkmas">
                // This block runs before the STKMAS_LOC, STKMAS_ORG and STKMAS purchase price
                // fallbacks. Outside deep scan those run only when this block produced no net
                // price.
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                BigDecimal netPrice = null;
                String discChr = null;
                BigDecimal discNum = null;
                BigDecimal pbPrice = null;
                //<editor-fold defaultstate="collapsed" desc="case purchase price">
                if (stkmas.getLineType().equals(new Character('P'))) {
                    // For line type 'P', the STKMAS list price becomes both list and net price
                    // below. The STKMAS discount is carried only as text and number, and the
                    // STKMAS net price is reported as pbPrice.
                    netPrice = stkmas.getListPrice();
                    discChr = stkmas.getDiscChr();
                    discNum = stkmas.getDiscNum();
                    pbPrice = stkmas.getNetPrice();
                } else {
                    // A separate home variable with app code "STKMAS" keeps the "ORG" one used for
                    // the earlier settings unchanged.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    modifiedApplicationHomeVariable.setHomeOrgId(orgId);
                    modifiedApplicationHomeVariable.setHomeLocId(locId);
                    modifiedApplicationHomeVariable.setHomeAppCode("STKMAS");
                    String purpriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "PURPRICE");
                    // A null PURPRICE defaults to "A". Only "B" takes the selling-price path; any
                    // other value uses standard cost.
                    purpriceSetId = purpriceSetId == null ? "A" : purpriceSetId;
                    if ("B".equals(purpriceSetId)) {
                        String pluId = EpPluUtility.getPluId(applicationHomeVariable.getHomeOrgId(), stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, "");
                        // Selling price for one unit on docDate, looked up through the PLU of this
                        // item and attribute set.
                        SellingPriceBean stkSelliingPriceBean = EpbCommonQueryUtility.getStkSelliingPrice(modifiedApplicationHomeVariable, null, currId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                        BigDecimal purNetPrice = stkSelliingPriceBean.getNetPrice();
                        // Converted into currId as of docDate. pbPrice below keeps the unconverted
                        // selling price, so the two can differ.
                        purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, purNetPrice, currId, null, BigDecimal.ONE, new Character('P'));
                        netPrice = purNetPrice;
                        discChr = defDiscChr;
                        discNum = defDiscNum;
                        pbPrice = stkSelliingPriceBean.getNetPrice();
                    } else {
                        BigDecimal stdCost = EpbCommonQueryUtility.getStdCostAsPurPrice(orgId, locId, stkId);
                        BigDecimal purNetPrice = stdCost;
                        // Standard cost is converted the same way. pbPrice keeps the unconverted
                        // cost.
                        purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, purNetPrice, currId, null, BigDecimal.ONE, new Character('P'));
                        netPrice = purNetPrice;
                        discChr = defDiscChr;
                        discNum = defDiscNum;
                        pbPrice = stdCost;
                    }
                }
                //</editor-fold>
                if (netPrice != null) {
                    purchasePriceBean.setListPrice(netPrice == null ? BigDecimal.ZERO : netPrice);
                    purchasePriceBean.setNetPrice(netPrice == null ? BigDecimal.ZERO : netPrice);
                    purchasePriceBean.setDiscChr(discChr == null ? defDiscChr : discChr);
                    purchasePriceBean.setDiscNum(discNum == null ? defDiscNum : discNum);
                    // STKMAS-derived prices carry no minimum price other than zero.
                    purchasePriceBean.setMinPrice(BigDecimal.ZERO);
                    if (deepScan || fetchPbCode) {
                        purchasePriceBean.setPriceBookAppCode("STKMAS");
                        purchasePriceBean.setPbCode("STKMAS");
                        purchasePriceBean.setPbPrice(pbPrice == null ? BigDecimal.ZERO : pbPrice);
                    }
                    purchasePriceBeans.add(purchasePriceBean);
                }

                //</editor-fold>
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using nothing">
            if ((purchasePriceBeans.isEmpty() || deepScan) && "Y".equals(stkmaslocpurSetting)) {
                //<editor-fold defaultstate="collapsed" desc="stkmas_loc">
                List<StkmasLoc> entities = EpbApplicationUtility.getEntityBeanResultList(StkmasLoc.class, "SELECT PUR_PRICE FROM STKMAS_LOC WHERE STK_ID = ? AND LOC_ID = ? ", Arrays.asList(stkId, locId), deepScan ? -1 : 1);
                if (entities != null && !entities.isEmpty()) {
                    StkmasLoc stkmasLoc = entities.get(0);
                    BigDecimal purPrice = stkmasLoc.getPurPrice();
                    // Only a positive price counts; zero, negative or null leaves the list empty
                    // for the next fallback.
                    if (purPrice != null && purPrice.compareTo(BigDecimal.ZERO) > 0) {
                        PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                        BigDecimal purNetPrice = purPrice;
                        // Location and org purchase prices are converted into currId as of docDate
                        // before use.
                        purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, purNetPrice, currId, null, BigDecimal.ONE, new Character('P'));
                        purchasePriceBean.setListPrice(purNetPrice);
                        purchasePriceBean.setNetPrice(purNetPrice);
                        purchasePriceBean.setDiscChr(defDiscChr);
                        purchasePriceBean.setDiscNum(defDiscNum);
                        if (deepScan || fetchPbCode) {
                            purchasePriceBean.setPriceBookAppCode("STKMASLOCPUR");
                            purchasePriceBean.setPbCode("STKMASLOCPUR");
                            purchasePriceBean.setPbPrice(purNetPrice);
                        }
                        purchasePriceBeans.add(purchasePriceBean);
                    }
                    entities.clear();
                }
                //</editor-fold>
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using nothing">
            if ((purchasePriceBeans.isEmpty() || deepScan) && "Y".equals(stkmasorgpurSetting)) {
                //<editor-fold defaultstate="collapsed" desc="stkmas_org">
                List<StkmasOrg> entities = EpbApplicationUtility.getEntityBeanResultList(StkmasOrg.class, "SELECT PUR_PRICE FROM STKMAS_ORG WHERE STK_ID = ? AND ORG_ID = ? ", Arrays.asList(stkId, orgId), deepScan ? -1 : 1);
                if (entities != null && !entities.isEmpty()) {
                    StkmasOrg stkmasOrg = entities.get(0);
                    BigDecimal purPrice = stkmasOrg.getPurPrice();
                    if (purPrice != null && purPrice.compareTo(BigDecimal.ZERO) > 0) {
                        PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                        BigDecimal purNetPrice = purPrice;
                        purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, purNetPrice, currId, null, BigDecimal.ONE, new Character('P'));
                        purchasePriceBean.setListPrice(purNetPrice);
                        purchasePriceBean.setNetPrice(purNetPrice);
                        purchasePriceBean.setDiscChr(defDiscChr);
                        purchasePriceBean.setDiscNum(defDiscNum);
                        if (deepScan || fetchPbCode) {
                            purchasePriceBean.setPriceBookAppCode("STKMASORGPUR");
                            purchasePriceBean.setPbCode("STKMASORGPUR");
                            purchasePriceBean.setPbPrice(purNetPrice);
                        }
                        purchasePriceBeans.add(purchasePriceBean);
                    }
                    entities.clear();
                }
                //</editor-fold>
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using nothing">
            if ((purchasePriceBeans.isEmpty() || deepScan) && "Y".equals(stkmaspurSetting)) {
                //<editor-fold defaultstate="collapsed" desc="stkmas">
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                // The STKMAS purchase price is used as stored, with no currency conversion. The
                // bean is added even when that price is null. So, outside deep scan, when
                // ESTKMASPUR is on, the zero-price fallback below only runs if an earlier step
                // failed to add anything.
                purchasePriceBean.setListPrice(stkmas.getPurPrice());
                purchasePriceBean.setNetPrice(stkmas.getPurPrice());
                purchasePriceBean.setDiscChr(defDiscChr);
                purchasePriceBean.setDiscNum(defDiscNum);
                if (deepScan || fetchPbCode) {
                    purchasePriceBean.setPriceBookAppCode("STKMASPUR");
                    purchasePriceBean.setPbCode("STKMASPUR");
                    purchasePriceBean.setPbPrice(stkmas.getPurPrice());
                }
                purchasePriceBeans.add(purchasePriceBean);
                //</editor-fold>
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if can't found in any sheme">
            if (purchasePriceBeans.isEmpty()) {
                // Last resort when every enabled source came up empty. After this block the list
                // is never empty, and the discount lookups below rely on that when they read
                // get(0).
                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                purchasePriceBean.setListPrice(BigDecimal.ZERO);
                purchasePriceBean.setNetPrice(BigDecimal.ZERO);
                purchasePriceBean.setDiscChr(defDiscChr);
                purchasePriceBean.setDiscNum(defDiscNum);
                if (deepScan || fetchPbCode) {
                    purchasePriceBean.setPriceBookAppCode("STKMAS");
                    purchasePriceBean.setPbCode("STKMAS");
                    purchasePriceBean.setPbPrice(BigDecimal.ZERO);
                }
                purchasePriceBeans.add(purchasePriceBean);
            }
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="if using purbook">
            if ("Y".equals(purbookSetting)) {//<editor-fold defaultstate="collapsed" desc="using purbook">
                //<editor-fold defaultstate="collapsed" desc="by supplier on category discount level">
                if ((discountPurchasePriceBeans.isEmpty() || deepScan) && suppId != null && !suppId.equals(EMPTY) && (deepScan || !purchasePriceBeans.get(0).getNoCatDisc())) {
                    // Discount books use APP_CODE "PPBCATDISCN" and match by category and brand
                    // like the category price books. Outside deep scan they are skipped entirely
                    // when the chosen price came from a book with NO_DISC_FLG 'Y'. The supplier,
                    // supplier group and location discount sources are tried in that order, each
                    // only while no discount has been found. The bind array follows the same
                    // placeholder order as the category price queries, and uomQty appears twice
                    // only when the quantity range is in the SQL.
                    List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATDISCN", currId, docDate, docDate, orgId, suppId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, orgId, suppId}));
                    if (purpbCatdiscItems != null && purpbCatdiscItems.size() >= 1) {
                        System.out.println("item category, supplier, discount book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>


                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatdiscItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatdiscItem.getRemark());
                                // Discount candidates carry no prices of their own. List and net
                                // are cleared so a deep-scan caller sees them as discount-only
                                // entries. Quantity bounds are kept only in this branch.
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }//</editor-fold>
                            // Discount beans are held in their own list. Outside deep scan they
                            // modify the chosen price and never compete with it as a price.
                            discountPurchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by supplier group on category discount level">
                if ((discountPurchasePriceBeans.isEmpty() || deepScan) && suppliergroupId != null && suppliergroupId.length() != 0 && (deepScan || !purchasePriceBeans.get(0).getNoCatDisc())) {
                    List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) " + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATDISCN", currId, docDate, docDate, suppliergroupId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, suppliergroupId}));
                    if (purpbCatdiscItems != null && purpbCatdiscItems.size() >= 1) {
                        System.out.println("item category, supplier group, discount book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>

                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatdiscItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatdiscItem.getRemark());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }//</editor-fold>
                            discountPurchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                }
                //</editor-fold>
                //<editor-fold defaultstate="collapsed" desc="by location on category discount level">
                if ((discountPurchasePriceBeans.isEmpty() || deepScan) && locId != null && !locId.equals(EMPTY) && (deepScan || !purchasePriceBeans.get(0).getNoCatDisc())) {
                    List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT A.REC_KEY, A.MAS_REC_KEY, A.MAIN_REC_KEY, A.DISC_CHR, A.DISC_NUM, A.QTY1, A.QTY2, (CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY " + "AND A.UOM = ? " + "AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) " + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND (B.PURTYPE_ID = '" + ((purtypeId == null || "".equals(purtypeId)) ? "zxc" : purtypeId.replace("'", "''")) + "' OR B.PURTYPE_ID IS NULL OR B.PURTYPE_ID = '') " + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y") ? "AND B.STATUS_FLG <> 'B' " : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + "ORDER BY B.PB_PRIORITY ASC, B.DOC_DATE DESC, B.DOC_ID DESC", Arrays.asList(deepScan ? new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, "PPBCATDISCN", currId, docDate, docDate, locId} : new Object[]{uom, cat1Id == null ? EMPTY : cat1Id, cat2Id == null ? EMPTY : cat2Id, cat3Id == null ? EMPTY : cat3Id, cat4Id == null ? EMPTY : cat4Id, cat5Id == null ? EMPTY : cat5Id, cat6Id == null ? EMPTY : cat6Id, cat7Id == null ? EMPTY : cat7Id, cat8Id == null ? EMPTY : cat8Id, brandId == null ? EMPTY : brandId, uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, locId}));
                    if (purpbCatdiscItems != null && purpbCatdiscItems.size() >= 1) {
                        System.out.println("item category, location, discount book, uom controlled");//<editor-fold defaultstate="collapsed" desc="for each purpb item">
                        for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {

                            PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                            //<editor-fold defaultstate="collapsed" desc="if includes location">
                            if (YES.equals(purpbMas.getLocLimit()) && (locId == null || !locId.equals(purpbMas.getLocId()))) {
                                continue;
                            }
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="if includes organization">
                            if (!YES.equals(purpbMas.getLocLimit()) && purpbMas.getOrgId() != null && purpbMas.getOrgId().length() != 0 && !orgId.equals(purpbMas.getOrgId())) {
                                continue;
                            }
                            //</editor-fold>


                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            //<editor-fold defaultstate="collapsed" desc="- discount characters">
                            purchasePriceBean.setDiscChr(purpbCatdiscItem.getDiscChr());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- discount number">
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            //</editor-fold>
                            //<editor-fold defaultstate="collapsed" desc="- fetch price book code if advanced price book scan is on">
                            if (deepScan || fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setPbHeaderRemark(purpbMas.getRemark());
                                purchasePriceBean.setPbItemRemark(purpbCatdiscItem.getRemark());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }//</editor-fold>
                            discountPurchasePriceBeans.add(purchasePriceBean);
                            if (!deepScan) {
                                break;
                            }
                        }//</editor-fold>
                    }
                }
                //</editor-fold>
            }//</editor-fold>
            //</editor-fold>
            if (deepScan) {
                // In deep scan nothing is applied or merged. Discount candidates are appended
                // after all price candidates, so the list holds price candidates first, then
                // discount candidates. Each group keeps the order its sources were queried in, and
                // nothing is re-sorted.
                purchasePriceBeans.addAll(discountPurchasePriceBeans);
            } else if (discountPurchasePriceBeans.size() >= 1) {
                // Outside deep scan a matched category discount adds no candidate of its own; it
                // rewrites the first price in place. The earlier net price becomes the list price,
                // and the net price is then recomputed from it with the discount book's DISC_NUM,
                // so the discount applies on top of any discount already taken. For example, a
                // first bean with list 120 and net 100 ends with list 100, the discount book's
                // DISC_CHR and DISC_NUM, and a net derived from 100 and that DISC_NUM. The bean's
                // own discount text and number are replaced, not combined.
                purchasePriceBeans.get(0).setListPrice(purchasePriceBeans.get(0).getNetPrice());
                purchasePriceBeans.get(0).setDiscChr(discountPurchasePriceBeans.get(0).getDiscChr());
                purchasePriceBeans.get(0).setDiscNum(discountPurchasePriceBeans.get(0).getDiscNum());
                // If either the new list price or the discount number is null, the net price is
                // left null; it does not fall back to the list price.
                purchasePriceBeans.get(0).setNetPrice((purchasePriceBeans.get(0).getListPrice() == null || discountPurchasePriceBeans.get(0).getDiscNum() == null) ? null : Calculator.getNetPrice(purchasePriceBeans.get(0).getListPrice(), discountPurchasePriceBeans.get(0).getDiscNum()));
                // Book details are copied only when fetchPbCode is set, because deepScan never
                // reaches this branch. The pbPrice is discounted the same way as the net price,
                // but only when one was recorded.
                if (fetchPbCode) {
                    purchasePriceBeans.get(0).setPriceBookAppCode(discountPurchasePriceBeans.get(0).getPriceBookAppCode());
                    purchasePriceBeans.get(0).setPbCode(discountPurchasePriceBeans.get(0).getPbCode());
                    if (purchasePriceBeans.get(0).getPbPrice() != null) {
                        purchasePriceBeans.get(0).setPbPrice(Calculator.getNetPrice(purchasePriceBeans.get(0).getPbPrice(), discountPurchasePriceBeans.get(0).getDiscNum()));
                    }
                    purchasePriceBeans.get(0).setPriceBookDocId(discountPurchasePriceBeans.get(0).getPriceBookDocId());
                    purchasePriceBeans.get(0).setPriceBookStartDate(discountPurchasePriceBeans.get(0).getPriceBookStartDate());
                    purchasePriceBeans.get(0).setPriceBookEndDate(discountPurchasePriceBeans.get(0).getPriceBookEndDate());
                    purchasePriceBeans.get(0).setPriceBookLocId(discountPurchasePriceBeans.get(0).getPriceBookLocId());
                    purchasePriceBeans.get(0).setPriceBookRecKey(discountPurchasePriceBeans.get(0).getPriceBookRecKey());
                    // The header remark is replaced only by a non-empty one, so a discount book
                    // without a remark keeps the price book's header remark. The item remark is
                    // never overwritten here.
                    if (discountPurchasePriceBeans.get(0).getPbHeaderRemark() != null && discountPurchasePriceBeans.get(0).getPbHeaderRemark().length() != 0) {
                        purchasePriceBeans.get(0).setPbHeaderRemark(discountPurchasePriceBeans.get(0).getPbHeaderRemark());
                    }
                }

            }

            // Every returned price and discount is rounded by formatting with the registered
            // format and parsing back. With two fraction digits and grouping, 1234.5678 becomes
            // "1,234.57" and then 1234.57. Both list and net prices use the format registered as
            // "listPrice".
            NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
            NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");
            for (PurchasePriceBean purchasePriceBean : purchasePriceBeans) {
                BigDecimal discNum = purchasePriceBean.getDiscNum();
                BigDecimal listPrice = purchasePriceBean.getListPrice();
                BigDecimal netPrice = purchasePriceBean.getNetPrice();
                // Each field is rounded in its own try block. A failure leaves only that field
                // unrounded, and the other fields and beans are still processed.
                try {
                    if (discNum != null) {
                        String formattedDiscNumString = discNumNumberFormat.format(discNum);
                        // The parsed value passes through double, so the resulting BigDecimal has
                        // the scale of that double's shortest decimal form, not the format's fixed
                        // digits.
                        discNum = BigDecimal.valueOf(discNumNumberFormat.parse(formattedDiscNumString).doubleValue());
                        purchasePriceBean.setDiscNum(discNum);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                try {
                    if (listPrice != null) {
                        String formattedListPriceString = listPriceNumberFormat.format(listPrice);
                        listPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(formattedListPriceString).doubleValue());
                        purchasePriceBean.setListPrice(listPrice);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                try {
                    if (netPrice != null) {
                        String formattedNetPriceString = netPriceNumberFormat.format(netPrice);
                        netPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(formattedNetPriceString).doubleValue());
                        netPriceNumberFormat.parse(formattedNetPriceString);
                        purchasePriceBean.setNetPrice(netPrice);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
        } catch (Throwable throwable) {
            // Any failure above is logged and shown, and the beans collected so far are still
            // returned. That list may be partial or empty, and it skips the discount merge and
            // rounding when the failure came earlier. A failure while reporting is swallowed.
            try {
                Logger.getLogger(EpPurpbutl.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            } catch (Throwable ignored) {
                // the collected prices are returned even if reporting fails
            }
        }
        //</editor-fold>
        return purchasePriceBeans;
    }    
    /**
     * Fills the shared session settings, then runs one lookup and prints the returned fields.
     */
    public static void main(String args[]) {
        EpbSharedObjects.setDbType(1);
        EpbSharedObjects.setSiteNum("1");
        EpbSharedObjects.setOrgId("01");
        EpbSharedObjects.setLocId("01");
        EpbSharedObjects.setUserId("Admin");
        EpbSharedObjects.setCharset("eng");
        EpbSharedObjects.setHomeName("EPBROWSER");        
        EpbSharedObjects.setApplicationLaunchPath(new File("C:\\EPBrowser\\EPBSH\\Shell"));
        // Runs the lookup with all five attributes set to "*", so only wildcard attribute rows of
        // the books can match.
        PurchasePriceBean purchasePriceBean = getPurchasePrice("01", "01", "S001", new Date(System.currentTimeMillis()), "RMB", "S", "SSTK2014-001", "*", "*", "*", "*", "*", new BigDecimal("1"), "PKT-5", new BigDecimal("5"), new BigDecimal("5"), true);
        System.out.println(purchasePriceBean);
        System.out.println("disc char: " + purchasePriceBean.getDiscChr());
        System.out.println("disc num: " + purchasePriceBean.getDiscNum());
        System.out.println("list price: " + purchasePriceBean.getListPrice());
        System.out.println("net price: " + purchasePriceBean.getNetPrice());
        System.out.println("app code: " + purchasePriceBean.getPriceBookAppCode());
        System.out.println("doc id: " + purchasePriceBean.getPriceBookDocId());
        System.out.println("rec key: " + purchasePriceBean.getPriceBookRecKey());
        System.out.println("start date: " + purchasePriceBean.getPriceBookStartDate());
        System.out.println("end date: " + purchasePriceBean.getPriceBookEndDate());
        System.out.println("qty1: " + purchasePriceBean.getQty1());
        System.out.println("qty2: " + purchasePriceBean.getQty2());
    }
}
