/*
 * Resolves the purchase price of an item for a supplier, location, currency, document date and
 * quantity by searching price books, discount books, the item's supplier price records and the
 * item master in a fixed fallback order. The public static overloads differ in whether they pass a
 * unit ratio or a unit code, stock attributes and a price book flag. Each overload builds a fresh
 * instance and calls one of the two private doGetPurchasePrice methods. In single-price mode a
 * stage runs only while nothing has been found. In list mode every stage runs and every match is
 * returned. A matching discount book then adjusts the first price, and every price is normalised
 * through the shared number formats.
 */
package com.solrolin.epbett.util;
import com.solrolin.epbett.bean.PurchasePriceBean;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import com.bririren.pst.entity.PurpbCatItem;
import com.bririren.pst.entity.PurpbCatdiscItem;
import com.bririren.pst.entity.PurpbItem;
import com.bririren.pst.entity.PurpbMas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;
import java.text.DecimalFormat;
import java.util.logging.Logger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

// Static purchase-price lookups; each builds an EpPurpbutl and delegates to doGetPurchasePrice.
public class EpPurpbutl {


    /**
     * Unit-ratio overload without stock attributes. The five attribute arguments are passed as
     * null, so only price book rows whose attributes are blank, NULL or "*" can match, and no
     * price book details are requested. get(0) takes the first bean, which in single-price mode
     * comes from the earliest stage that matched. If an exception is raised before any bean is
     * added, for example by a null docDate, the returned list is empty and get(0) then throws
     * IndexOutOfBoundsException.
     */
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, false, false).get(0);
    }

    /**
     * Same search as the deprecated overload above. When fetchPbCode is true, the bean also gets
     * the rec key, document id, app code, validity dates and quantity band of the book that
     * supplied the price. stkQty is compared with the quantity bands when the item is not unit
     * controlled; uomQty is used when it is.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, false, fetchPbCode).get(0);
    }

    /**
     * List variant. isUnitCostReq is true, so the quantity band clauses are dropped from every
     * query and every stage runs regardless of earlier hits. The item-master bean is always
     * appended, and discount book beans are appended after the price beans rather than folded into
     * the first one. Each bean carries its book details and its quantity band, so a caller can
     * choose the tier itself.
     */
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // In list mode the item-master stage always adds a bean, so this list is empty only when
        // an exception occurs before that point.
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uomRatio, stkQty, true, false);
    }
    //Uom String type
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty) {
        // Unit-code overload. The unit is matched against the UOM column of the book rows instead
        // of a ratio, and this path runs the same way whatever the item master's unit-control flag
        // says. Attributes are null, no book details are requested, and deep scanning is off.
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, false, false).get(0);
    }

    /**
     * Unit-code lookup with optional book details. In the unit-code path the quantity bands are
     * compared with uomQty, the quantity expressed in the given unit, for every kind of book.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, BigDecimal uomQty, String uom, BigDecimal stkQty, boolean fetchPbCode) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, null, null, null, null, null, uomQty, uom, stkQty, false, fetchPbCode).get(0);
    }
    //stock attributes related methods
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // Attribute-aware ratio lookup. A non-blank attribute other than "*" narrows book rows to
        // those holding that exact value or a wildcard, so a book can hold one generic row beside
        // attribute-specific rows. For example, stkattr1 "RED" matches rows whose STKATTR1 is
        // 'RED', NULL, '' or '*', while a row for 'BLUE' is excluded.
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, false).get(0);
    }

    /**
     * Attribute-aware ratio lookup with optional book details. Category and discount book queries
     * have no attribute columns, so the attributes only affect the item-level book stages and the
     * PLU lookup in the cost-based item-master fallback.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, false, fetchPbCode).get(0);
    }

    /**
     * Attribute-aware list mode. Matches are returned in stage order and, within a stage, in
     * descending book priority. A book linked both to the supplier and to the supplier's group or
     * to the location can appear more than once, because each stage queries independently.
     */
    public static List<PurchasePriceBean> getPurchasePrices(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomRatio, stkQty, true, false);
    }
    //Uom String type Stock Attributes
    @Deprecated
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal stkQty) {
        // Unit-code lookup with attributes and no book details. The unit-code path has no
        // item-supplier price stage, so when no book matches, the result falls straight through to
        // the item-master price.
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, false, false).get(0);
    }

    /**
     * Unit-code lookup with attributes and optional book details. The unit code is bound into
     * every price and discount query, including the category queries, so a row priced for another
     * unit is never returned.
     */
    public static PurchasePriceBean getPurchasePrice(String orgId, String locId, String suppId, Date docDate, String currId, String lineType, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal stkQty, boolean fetchPbCode) {
        return (new EpPurpbutl()).doGetPurchasePrice(orgId, locId, suppId, docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, stkQty, false, fetchPbCode).get(0);
    }


    /**
     * Works out the purchase price beans for an item. Item price books are tried for the supplier,
     * the supplier group and the location, then category price books for the supplier and the
     * supplier group, the item's supplier prices, category price books for the location and
     * finally the item master. Discount books are then applied and the results are formatted.
     */
    private java.util.List<PurchasePriceBean> doGetPurchasePrice(String orgId, String locId, String suppId, java.util.Date docDate, String currId, String lineType, String stkId, String stkAttr1, String stkAttr2, String stkAttr3, String stkAttr4, String stkAttr5, java.math.BigDecimal uomQty, java.math.BigDecimal uomRatio, java.math.BigDecimal qty, boolean isUnitCostReq, boolean isPbCode) {
        // Collected price beans. In single-price mode each later stage first checks whether this
        // list is empty, so beans added by an early stage suppress every later price stage.
        java.util.List<PurchasePriceBean> returnList = new java.util.ArrayList<PurchasePriceBean>();
        // Discount book hits are held apart because they carry only a discount. After all price
        // stages have run, they are merged into the first price bean in single-price mode or
        // appended in list mode.
        java.util.List<PurchasePriceBean> discReturnList = new java.util.ArrayList<PurchasePriceBean>();
        // The outer handler catches only what the inner handler itself throws while logging or
        // displaying an error; it then returns whatever was collected without further reporting.
        try {
            // Any exception inside the lookup reaches the inner handler below. Examples include a
            // null docDate during formatting and an ArithmeticException from dividing by a zero
            // uomRatio.
            try {
                // Formatting to yyyy-MM-dd and parsing the result back drops the time of day. A
                // document stamped 14:35 is therefore compared as 00:00 of the same day, and the
                // inclusive START_DATE and END_DATE tests below work on whole days.
                java.text.SimpleDateFormat yyyyddMMSDF = new java.text.SimpleDateFormat("yyyy-MM-dd");
                String sDate = yyyyddMMSDF.format(docDate);
                java.util.Date date1 = yyyyddMMSDF.parse(sDate);
                // The default discount text and number fill the two early-return beans and are the
                // starting discount of the item-master fallback.
                String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                java.math.BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                // ACTIVEPB decides which book status flags are excluded. A missing setting is
                // treated as "Y", which excludes only status 'B'; any other value also excludes
                // status 'A'.
                String isActivePb = EpbCommonQueryUtility.getSetting("ACTIVEPB");
                if (null == isActivePb) {
                    isActivePb = "Y";
                }
                // A null or empty item id gives a one-bean list holding only the default discount,
                // with no price set. Nothing is queried beyond the settings read above.
                if (null == stkId || stkId.equals("")) {
                    System.out.println("Stk Id \"" + stkId + "\" is invalid");
                    PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    purchasePriceBean.setDiscChr(defDiscChr);
                    purchasePriceBean.setDiscNum(defDiscNum);
                    returnList.add(purchasePriceBean);
                    return returnList;
                }
                // The item row may belong to no organisation, to orgId, or to the master
                // organisation that EP_ORG records for orgId. When several rows qualify,
                // getSingleEntityBeanResult determines which one is used.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", java.util.Arrays.asList(stkId, orgId, orgId));
                // An item that is not on file gets the same default-discount bean as an invalid
                // id, and no book is searched.
                if (null == stkmas) {
                    System.out.println("No item found");
                    PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    purchasePriceBean.setDiscChr(defDiscChr);
                    purchasePriceBean.setDiscNum(defDiscNum);
                    returnList.add(purchasePriceBean);
                    return returnList;
                }
                // The supplier's group id feeds the supplier-group stages for both price books and
                // discount books. It stays null when suppId is empty or the supplier is not on
                // file for orgId, and those stages are then skipped.
                String suppGroupId = null;
                if (null != suppId && suppId.length() != 0) {
                    Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", java.util.Arrays.asList(suppId, orgId));
                    suppGroupId = (null == supplier) ? null : supplier.getSuppliergroupId();
                }
                // First price stage. Only books linked to this supplier for orgId through
                // PURPB_SUPP_SCOPE qualify. The item's unit-control flag selects one of two query
                // shapes. 'Y' matches rows on RATIO and tests the bands with uomQty; any other
                // value, including null, ignores the ratio and tests the bands with qty.
                if (null != suppId && !suppId.equals("")) {
                    // Example of the two shapes: buying 2 boxes of 12 gives uomQty 2, uomRatio 12
                    // and qty 24. With the flag 'Y', only rows with RATIO 12 and a band containing
                    // 2 match. Otherwise, any row whose band contains 24 matches, whatever its
                    // ratio.
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbItemSQL = new StringBuilder();
                        purpbItemSQL.append("SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? ");
                        // Attributes are written into the SQL text, not bound, with each single
                        // quote doubled, so a value such as O'NEIL becomes 'O''NEIL'. A null,
                        // blank or "*" argument restricts rows to wildcard values. A real value
                        // accepts that value or a wildcard.
                        purpbItemSQL.append((null == stkAttr1 || "".equals(stkAttr1.trim()) || "*".equals(stkAttr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ");
                        purpbItemSQL.append((null == stkAttr2 || "".equals(stkAttr2.trim()) || "*".equals(stkAttr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ");
                        purpbItemSQL.append((null == stkAttr3 || "".equals(stkAttr3.trim()) || "*".equals(stkAttr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ");
                        purpbItemSQL.append((null == stkAttr4 || "".equals(stkAttr4.trim()) || "*".equals(stkAttr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ");
                        purpbItemSQL.append((null == stkAttr5 || "".equals(stkAttr5.trim()) || "*".equals(stkAttr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ");
                        // RATIO is the second placeholder, bound from uomRatio. Adding or removing
                        // a clause in this builder means editing both bind lists of the query call
                        // in the same position.
                        purpbItemSQL.append("AND A.RATIO = ? ");
                        // Band test with open-ended NULL bounds. With uomQty 25, a row with QTY1
                        // 10 and QTY2 49 matches, a row with QTY1 50 does not, and a row with both
                        // bounds NULL matches any quantity. List mode drops both clauses and their
                        // two binds, so every tier comes back.
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbItemSQL.append("AND B.APP_CODE = ? ");
                        purpbItemSQL.append("AND B.CURR_ID = ? ");
                        // The status clause is rebuilt from isActivePb in each query, so any query
                        // added later needs the same clause to honour ACTIVEPB.
                        purpbItemSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        // Both date bounds are inclusive: a book starting or ending on the
                        // document day qualifies.
                        purpbItemSQL.append("AND B.START_DATE <= ? ");
                        purpbItemSQL.append("AND B.END_DATE >= ? ");
                        // The subquery ties the book header to the supplier scope. The scope rows
                        // are matched on both orgId and suppId, the last two binds.
                        purpbItemSQL.append("AND B.REC_KEY IN (");
                        purpbItemSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? ) ");

                        // The highest PB_PRIORITY comes first. In single-price mode, the bean that
                        // may later receive a discount therefore comes from the top-priority book.
                        // Rows of equal priority are ordered by their attribute columns.
                        purpbItemSQL.append("ORDER BY B.PB_PRIORITY DESC, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5 ASC");
                        // Bind order mirrors the placeholders: stkId, uomRatio, the two band
                        // quantities (single mode only), the app code, currency, the truncated
                        // date twice, then orgId and suppId. The last argument is likewise chosen
                        // from isUnitCostReq.
                        java.util.List<PurpbItem> purpbItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purpbItemSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(stkId, uomRatio, "PPBSTKN", currId, date1, date1, orgId, suppId) : java.util.Arrays.asList(stkId, uomRatio, uomQty, uomQty, "PPBSTKN", currId, date1, date1, orgId, suppId)), (!isUnitCostReq) ? 1 : -1);

                        // When no row matches, nothing is added. returnList stays empty, so in
                        // single-price mode the next stage runs.
                        if (null != purpbItemList && purpbItemList.size() >= 1) {
                            System.out.println("item, supplier, price book, uom controlled");
                            for (PurpbItem purpbItem : purpbItemList) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                // Book rows supply discount text, discount number, list price and
                                // net price directly; no unit conversion is applied, because the
                                // query already matched the requested ratio.
                                purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbItem.getNetPrice());

                                // The book header is fetched per row only when details are needed.
                                // pbPrice records the book's net price before any discount book
                                // adjusts it in the merge step at the end.
                                if (isUnitCostReq || isPbCode) {
                                    // MAS_REC_KEY is wrapped in a BigDecimal because the key
                                    // lookup takes one. The header supplies identity and validity
                                    // dates, while the band comes from the row itself.
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbItem.getQty1());
                                    purchasePriceBean.setQty2(purpbItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled items. There is no RATIO filter, so a row priced at any
                        // ratio can match, and the bands compare with qty, the stock quantity,
                        // instead of uomQty.
                        StringBuilder purpbItemSQL = new StringBuilder();
                        purpbItemSQL.append("SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? ");
                        purpbItemSQL.append((null == stkAttr1 || "".equals(stkAttr1.trim()) || "*".equals(stkAttr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ");
                        purpbItemSQL.append((null == stkAttr2 || "".equals(stkAttr2.trim()) || "*".equals(stkAttr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ");
                        purpbItemSQL.append((null == stkAttr3 || "".equals(stkAttr3.trim()) || "*".equals(stkAttr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ");
                        purpbItemSQL.append((null == stkAttr4 || "".equals(stkAttr4.trim()) || "*".equals(stkAttr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ");
                        purpbItemSQL.append((null == stkAttr5 || "".equals(stkAttr5.trim()) || "*".equals(stkAttr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbItemSQL.append("AND B.APP_CODE = ? ");
                        purpbItemSQL.append("AND B.CURR_ID = ? ");
                        purpbItemSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbItemSQL.append("AND B.START_DATE <= ? ");
                        purpbItemSQL.append("AND B.END_DATE >= ? ");
                        purpbItemSQL.append("AND B.REC_KEY IN (");
                        purpbItemSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? ) ");

                        // Same priority-then-attribute ordering as the controlled query, with the
                        // attribute columns qualified by the item alias.
                        purpbItemSQL.append("ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC");
                        // Bind list without uomRatio and with qty twice for the bands. In list
                        // mode the band binds are dropped too, leaving stkId, app code, currency,
                        // the date twice, orgId and suppId.
                        java.util.List<PurpbItem> purpbItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purpbItemSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(stkId, "PPBSTKN", currId, date1, date1, orgId, suppId) : java.util.Arrays.asList(stkId, qty, qty, "PPBSTKN", currId, date1, date1, orgId, suppId)), (!isUnitCostReq) ? 1 : -1);

                        if (null != purpbItemList && purpbItemList.size() >= 1) {
                            System.out.println("item, supplier, price book, uom not controlled");
                            for (PurpbItem purpbItem : purpbItemList) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbItem.getNetPrice());

                                // Book details for a non-controlled match come from the same
                                // header fields as in the controlled branch, so beans from both
                                // shapes look alike to the caller.
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbItem.getQty1());
                                    purchasePriceBean.setQty2(purpbItem.getQty2());
                                }

                                returnList.add(purchasePriceBean);
                            }
                        }
                    }
                }
                // Second price stage: books scoped to the supplier's group. It runs in
                // single-price mode only when the supplier stage added nothing, and always in list
                // mode. A supplier without a group, or no supplier, skips it.
                if ((returnList.isEmpty() || isUnitCostReq) && null != suppGroupId && suppGroupId.length() != 0) {
                    // The same unit-control split as the supplier stage applies; only the scope
                    // subquery and its single bind differ.
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbItemSQL = new StringBuilder();
                        purpbItemSQL.append("SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? ");
                        purpbItemSQL.append((null == stkAttr1 || "".equals(stkAttr1.trim()) || "*".equals(stkAttr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ");
                        purpbItemSQL.append((null == stkAttr2 || "".equals(stkAttr2.trim()) || "*".equals(stkAttr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ");
                        purpbItemSQL.append((null == stkAttr3 || "".equals(stkAttr3.trim()) || "*".equals(stkAttr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ");
                        purpbItemSQL.append((null == stkAttr4 || "".equals(stkAttr4.trim()) || "*".equals(stkAttr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ");
                        purpbItemSQL.append((null == stkAttr5 || "".equals(stkAttr5.trim()) || "*".equals(stkAttr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ");
                        // The ratio filter again binds uomRatio in second position, ahead of the
                        // band quantities.
                        purpbItemSQL.append("AND A.RATIO = ? ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbItemSQL.append("AND B.APP_CODE = ? ");
                        purpbItemSQL.append("AND B.CURR_ID = ? ");
                        purpbItemSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbItemSQL.append("AND B.START_DATE <= ? ");
                        purpbItemSQL.append("AND B.END_DATE >= ? ");
                        purpbItemSQL.append("AND B.REC_KEY IN (");
                        // Group scope is matched on SUPPLIERGROUP_ID alone, with no orgId
                        // condition, so the group id is the only bind after the dates.
                        purpbItemSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) ");

                        purpbItemSQL.append("ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC");
                        // Binds end with suppGroupId instead of orgId and suppId. In list mode
                        // there are seven values: stkId, ratio, app code, currency, date, date,
                        // group.
                        java.util.List<PurpbItem> purpbItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purpbItemSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(stkId, uomRatio, "PPBSTKN", currId, date1, date1, suppGroupId) : java.util.Arrays.asList(stkId, uomRatio, uomQty, uomQty, "PPBSTKN", currId, date1, date1, suppGroupId)), (!isUnitCostReq) ? 1 : -1);

                        if (null != purpbItemList && purpbItemList.size() >= 1) {
                            System.out.println("item, supplier group, price book, uom controlled");

                            for (PurpbItem purpbItem : purpbItemList) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbItem.getNetPrice());

                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbItem.getQty1());
                                    purchasePriceBean.setQty2(purpbItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled group query: no ratio filter, bands tested with qty, and
                        // the group scope subquery unchanged.
                        StringBuilder purpbItemSQL = new StringBuilder();
                        purpbItemSQL.append("SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? ");
                        purpbItemSQL.append((null == stkAttr1 || "".equals(stkAttr1.trim()) || "*".equals(stkAttr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ");
                        purpbItemSQL.append((null == stkAttr2 || "".equals(stkAttr2.trim()) || "*".equals(stkAttr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ");
                        purpbItemSQL.append((null == stkAttr3 || "".equals(stkAttr3.trim()) || "*".equals(stkAttr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ");
                        purpbItemSQL.append((null == stkAttr4 || "".equals(stkAttr4.trim()) || "*".equals(stkAttr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ");
                        purpbItemSQL.append((null == stkAttr5 || "".equals(stkAttr5.trim()) || "*".equals(stkAttr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbItemSQL.append("AND B.APP_CODE = ? ");
                        purpbItemSQL.append("AND B.CURR_ID = ? ");
                        purpbItemSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbItemSQL.append("AND B.START_DATE <= ? ");
                        purpbItemSQL.append("AND B.END_DATE >= ? ");
                        purpbItemSQL.append("AND B.REC_KEY IN (");
                        purpbItemSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) ");
                        purpbItemSQL.append("ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC");
                        // Bind list for the non-controlled group query: stkId, qty twice in single
                        // mode, app code, currency, the date twice and suppGroupId.
                        java.util.List<PurpbItem> purpbItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purpbItemSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(stkId, "PPBSTKN", currId, date1, date1, suppGroupId) : java.util.Arrays.asList(stkId, qty, qty, "PPBSTKN", currId, date1, date1, suppGroupId)), (!isUnitCostReq) ? 1 : -1);

                        if (null != purpbItemList && purpbItemList.size() >= 1) {
                            System.out.println("item, supplier group, price book, uom not controlled");

                            for (PurpbItem purpbItem : purpbItemList) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbItem.getNetPrice());

                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbItem.getQty1());
                                    purchasePriceBean.setQty2(purpbItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    }
                }
                // Third price stage: books scoped to locId. Each returned row is rechecked against
                // its book header below. A stage can therefore fetch rows yet add nothing, and in
                // single-price mode the next stage then still runs.
                if ((returnList.isEmpty() || isUnitCostReq) && null != locId && !locId.equals("")) {
                    // The location stage splits on the unit-control flag like the earlier stages,
                    // with locId as the only scope bind.
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbItemSQL = new StringBuilder();
                        purpbItemSQL.append("SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? ");
                        purpbItemSQL.append((null == stkAttr1 || "".equals(stkAttr1.trim()) || "*".equals(stkAttr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ");
                        purpbItemSQL.append((null == stkAttr2 || "".equals(stkAttr2.trim()) || "*".equals(stkAttr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ");
                        purpbItemSQL.append((null == stkAttr3 || "".equals(stkAttr3.trim()) || "*".equals(stkAttr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ");
                        purpbItemSQL.append((null == stkAttr4 || "".equals(stkAttr4.trim()) || "*".equals(stkAttr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ");
                        purpbItemSQL.append((null == stkAttr5 || "".equals(stkAttr5.trim()) || "*".equals(stkAttr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ");
                        // The ratio match applies here too, so a location book priced per another
                        // ratio is ignored for a controlled item.
                        purpbItemSQL.append("AND A.RATIO = ? ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbItemSQL.append("AND B.APP_CODE = ? ");
                        purpbItemSQL.append("AND B.CURR_ID = ? ");
                        purpbItemSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbItemSQL.append("AND B.START_DATE <= ? ");
                        purpbItemSQL.append("AND B.END_DATE >= ? ");
                        purpbItemSQL.append("AND B.REC_KEY IN (");
                        // The location scope subquery takes locId as its last placeholder. No
                        // supplier appears in this stage, so it can match when suppId is empty.
                        purpbItemSQL.append("SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) ");

                        purpbItemSQL.append("ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC");
                        // Binds end with locId. With the bands dropped in list mode, the order is
                        // stkId, ratio, app code, currency, date, date, locId.
                        java.util.List<PurpbItem> purpbItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purpbItemSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(stkId, uomRatio, "PPBSTKN", currId, date1, date1, locId) : java.util.Arrays.asList(stkId, uomRatio, uomQty, uomQty, "PPBSTKN", currId, date1, date1, locId)), (!isUnitCostReq) ? 1 : -1);

                        if (null != purpbItemList && purpbItemList.size() >= 1) {
                            System.out.println("item, location, price book, uom controlled");
                            for (PurpbItem purpbItem : purpbItemList) {
                                // Here the book header is always read, even without book details,
                                // because the location and organisation check needs its LOC_LIMIT,
                                // LOC_ID and ORG_ID.
                                PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbItem.getMasRecKey()));

                                // skip books limited to another location, or to another organisation
                                if (purpbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(purpbMas.getLocId())) || !purpbMas.getLocLimit().equals('Y') && purpbMas.getOrgId() != null && !purpbMas.getOrgId().equals("") && !orgId.equals(purpbMas.getOrgId())) {
                                    // Trace: a book with LOC_LIMIT 'Y' and LOC_ID L2 is skipped
                                    // for locId L1. A book with LOC_LIMIT 'N' and a blank ORG_ID
                                    // is kept for any orgId. LOC_LIMIT 'N' with ORG_ID O2 is
                                    // skipped when orgId is O1. A null LOC_LIMIT makes the equals
                                    // call throw.
                                    continue;
                                }
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                                // The location stages reuse the header already read for the check,
                                // so no second lookup is made for book details.
                                if (isUnitCostReq || isPbCode) {
                                    purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                    purchasePriceBean.setPbCode(purpbMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbItem.getQty1());
                                    purchasePriceBean.setQty2(purpbItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled location query: no ratio filter, and the bands compare
                        // with qty.
                        StringBuilder purpbItemSQL = new StringBuilder();
                        purpbItemSQL.append("SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? ");
                        purpbItemSQL.append((null == stkAttr1 || "".equals(stkAttr1.trim()) || "*".equals(stkAttr1)) ? "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 = '" + stkAttr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ");
                        purpbItemSQL.append((null == stkAttr2 || "".equals(stkAttr2.trim()) || "*".equals(stkAttr2)) ? "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 = '" + stkAttr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ");
                        purpbItemSQL.append((null == stkAttr3 || "".equals(stkAttr3.trim()) || "*".equals(stkAttr3)) ? "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 = '" + stkAttr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ");
                        purpbItemSQL.append((null == stkAttr4 || "".equals(stkAttr4.trim()) || "*".equals(stkAttr4)) ? "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 = '" + stkAttr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ");
                        purpbItemSQL.append((null == stkAttr5 || "".equals(stkAttr5.trim()) || "*".equals(stkAttr5)) ? "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 = '" + stkAttr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbItemSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbItemSQL.append("AND B.APP_CODE = ? ");
                        purpbItemSQL.append("AND B.CURR_ID = ? ");
                        purpbItemSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbItemSQL.append("AND B.START_DATE <= ? ");
                        purpbItemSQL.append("AND B.END_DATE >= ? ");
                        purpbItemSQL.append("AND B.REC_KEY IN (");
                        purpbItemSQL.append("SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) ");

                        purpbItemSQL.append("ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC");
                        // Bind list for the non-controlled location query: stkId, qty twice in
                        // single mode, app code, currency, the date twice and locId.
                        java.util.List<PurpbItem> purpbItemList = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, purpbItemSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(stkId, "PPBSTKN", currId, date1, date1, locId) : java.util.Arrays.asList(stkId, qty, qty, "PPBSTKN", currId, date1, date1, locId)), (!isUnitCostReq) ? 1 : -1);

                        if (null != purpbItemList && purpbItemList.size() >= 1) {
                            System.out.println("item, location, price book, uom not controlled");
                            for (PurpbItem purpbItem : purpbItemList) {
                                // The header is read for every row so that the location and
                                // organisation test can run before any bean is built.
                                PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbItem.getMasRecKey()));

                                // skip books limited to another location, or to another organisation
                                if (purpbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(purpbMas.getLocId())) || !purpbMas.getLocLimit().equals('Y') && purpbMas.getOrgId() != null && !purpbMas.getOrgId().equals("") && !orgId.equals(purpbMas.getOrgId())) {
                                    // A skipped row adds no bean. If every row is skipped,
                                    // returnList stays empty for the later stages.
                                    continue;
                                }
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbItem.getNetPrice());

                                if (isUnitCostReq || isPbCode) {
                                    purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                    purchasePriceBean.setPbCode(purpbMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbItem.getQty1());
                                    purchasePriceBean.setQty2(purpbItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    }
                }
                // Fourth price stage: category books for the supplier. Rows match on the item's
                // eight category ids instead of its stock id, and the book headers are filtered by
                // the "PPBCATN" app code instead of the item-book code.
                if ((returnList.isEmpty() || isUnitCostReq) && null != suppId && !suppId.equals("")) {
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbCatSQL = new StringBuilder();
                        // Each CATn_ID in a book row is either blank, meaning any value, or must
                        // equal the item's value. A null item category is bound as "" and so
                        // matches only blank row values. For an item with CAT1_ID A and no
                        // CAT2_ID, rows with CAT1 blank or A and CAT2 blank match, while a row
                        // with CAT2 B does not.
                        purpbCatSQL.append("SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatSQL.append("AND B.APP_CODE = ? ");
                        purpbCatSQL.append("AND B.CURR_ID = ? ");
                        purpbCatSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatSQL.append("AND B.START_DATE <= ? ");
                        purpbCatSQL.append("AND B.END_DATE >= ? ");
                        purpbCatSQL.append("AND B.REC_KEY IN (");
                        purpbCatSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )");
                        // Category rows sort only by book priority, since they have no attribute
                        // columns to break ties.
                        purpbCatSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Bind order: uomRatio, the eight category ids with nulls turned into "",
                        // the band quantities in single mode, app code, currency, the date twice,
                        // orgId and suppId. Changing a category placeholder means editing both
                        // lists.
                        java.util.List<PurpbCatItem> purpbCatList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purpbCatSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), "PPBCATN", currId, date1, date1, orgId, suppId) : java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, date1, date1, orgId, suppId)), (!isUnitCostReq) ? 1 : -1);
                        // Category book prices are taken as stored, like item book prices, without
                        // unit conversion.
                        if (null != purpbCatList && purpbCatList.size() >= 1) {
                            System.out.println("item category, supplier, price book, uom controlled");
                            for (PurpbCatItem purpbCatItem : purpbCatList) {

                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbCatItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled category query for the supplier: the same category tests
                        // without a ratio filter, and the bands compared with qty.
                        StringBuilder purpbCatSQL = new StringBuilder();
                        purpbCatSQL.append("SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatSQL.append("AND B.APP_CODE = ? ");
                        purpbCatSQL.append("AND B.CURR_ID = ? ");
                        purpbCatSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatSQL.append("AND B.START_DATE <= ? ");
                        purpbCatSQL.append("AND B.END_DATE >= ? ");
                        purpbCatSQL.append("AND B.REC_KEY IN (");
                        purpbCatSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )");
                        purpbCatSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // The bind list starts with the eight category ids because no ratio
                        // placeholder precedes them in this shape.
                        java.util.List<PurpbCatItem> purpbCatList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purpbCatSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), "PPBCATN", currId, date1, date1, orgId, suppId) : java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), qty, qty, "PPBCATN", currId, date1, date1, orgId, suppId)), (!isUnitCostReq) ? 1 : -1);

                        if (null != purpbCatList && purpbCatList.size() >= 1) {
                            System.out.println("item category, supplier, price book, uom not controlled");
                            for (PurpbCatItem purpbCatItem : purpbCatList) {

                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbCatItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    }
                }

                // Fifth price stage: category books scoped to the supplier's group. It is skipped
                // without a group id, and in single-price mode it is also skipped once an earlier
                // stage added beans.
                if ((returnList.isEmpty() || isUnitCostReq) && null != suppGroupId && suppGroupId.length() != 0) {
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbCatSQL = new StringBuilder();
                        purpbCatSQL.append("SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatSQL.append("AND B.APP_CODE = ? ");
                        purpbCatSQL.append("AND B.CURR_ID = ? ");
                        purpbCatSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatSQL.append("AND B.START_DATE <= ? ");
                        purpbCatSQL.append("AND B.END_DATE >= ? ");
                        purpbCatSQL.append("AND B.REC_KEY IN (");
                        // The group scope again binds only SUPPLIERGROUP_ID, with no organisation
                        // condition.
                        purpbCatSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? )");
                        purpbCatSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Binds: uomRatio, the eight category ids, the band quantities in single
                        // mode, app code, currency, the date twice and suppGroupId.
                        java.util.List<PurpbCatItem> purpbCatList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purpbCatSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), "PPBCATN", currId, date1, date1, suppGroupId) : java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, date1, date1, suppGroupId)), (!isUnitCostReq) ? 1 : -1);

                        if (null != purpbCatList && purpbCatList.size() >= 1) {
                            System.out.println("item category, supplier group, price book, uom controlled");

                            for (PurpbCatItem purpbCatItem : purpbCatList) {

                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbCatItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled category query for the group, built like the controlled
                        // one without the ratio.
                        StringBuilder purpbCatSQL = new StringBuilder();
                        purpbCatSQL.append("SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatSQL.append("AND B.APP_CODE = ? ");
                        purpbCatSQL.append("AND B.CURR_ID = ? ");
                        purpbCatSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatSQL.append("AND B.START_DATE <= ? ");
                        purpbCatSQL.append("AND B.END_DATE >= ? ");
                        purpbCatSQL.append("AND B.REC_KEY IN (");
                        purpbCatSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? )");
                        purpbCatSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Bind list for the non-controlled group category query: the eight
                        // category ids, qty twice in single mode, app code, currency, the date
                        // twice and suppGroupId.
                        java.util.List<PurpbCatItem> purpbCatList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purpbCatSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), "PPBCATN", currId, date1, date1, suppGroupId) : java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), qty, qty, "PPBCATN", currId, date1, date1, suppGroupId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatList && purpbCatList.size() >= 1) {
                            System.out.println("item category, supplier group, price book, uom not controlled");
                            for (PurpbCatItem purpbCatItem : purpbCatList) {

                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbCatItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    }
                }
                // Sixth price stage: the item's supplier price records. Only active records
                // (status 'A') with a non-zero net price for this org, supplier and currency
                // qualify, in SORT_NUM then REC_KEY order. Unlike the book stages it has no suppId
                // guard. A null suppId matches no row, because SQL equality with NULL is never
                // true.
                if (returnList.isEmpty() || isUnitCostReq) {

                    // No date, quantity band or ratio filter applies here. The price is rescaled
                    // to the requested unit below instead of being matched on ratio.
                    java.util.List<StkmasSupp> stkmasSupplList = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                            "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND SUPP_ID = ? AND ORG_ID = ? AND CURR_ID = ? AND STATUS_FLG = 'A' AND NET_PRICE IS NOT NULL AND NET_PRICE != 0 ORDER BY SORT_NUM, REC_KEY",
                            java.util.Arrays.asList(stkId, suppId, orgId, currId), (!isUnitCostReq) ? 1 : -1);

                    // A null result list adds nothing and leaves the next stage to run.
                    if (null != stkmasSupplList) {
                        for (StkmasSupp stkmasSuppl : stkmasSupplList) {
                            PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            java.math.BigDecimal listPrice = stkmasSuppl.getListPrice();
                            java.math.BigDecimal netPrice = stkmasSuppl.getNetPrice();

                            // Stored prices are multiplied by the factor getUomRatio returns for
                            // the item's UOM_ID and PUOM_ID when a purchase unit is set, then
                            // divided by uomRatio and truncated toward zero at 9 decimals.
                            // Example: net 24 with factor 2 and uomRatio 4 gives 12.000000000;
                            // without a purchase unit, 24 / 4 gives 6.000000000.
                            if (null != stkmas.getPuomId() && !"".equals(stkmas.getPuomId())) {
                                java.math.BigDecimal fraction = EpbCommonQueryUtility.getUomRatio(orgId, stkId, stkmas.getUomId(), stkmas.getPuomId());
                                // A zero uomRatio throws ArithmeticException here, which ends the
                                // whole lookup in the inner handler with the beans gathered so
                                // far.
                                listPrice = listPrice.multiply(fraction).divide(uomRatio, 9, BigDecimal.ROUND_DOWN);
                                netPrice = netPrice.multiply(fraction).divide(uomRatio, 9, BigDecimal.ROUND_DOWN);
                            } else {
                                // Without a purchase unit, only the division by uomRatio applies,
                                // so a ratio of 1 leaves the stored price unchanged apart from the
                                // 9-decimal scale.
                                listPrice = listPrice.divide(uomRatio, 9, BigDecimal.ROUND_DOWN);
                                netPrice = netPrice.divide(uomRatio, 9, BigDecimal.ROUND_DOWN);
                            }

                            purchasePriceBean.setListPrice(listPrice);
                            purchasePriceBean.setNetPrice(netPrice);
                            // When the record has no discount text, one is built from the
                            // whole-number part of its discount number, so 12.5 becomes "12%". A
                            // null discount number there would throw. Both disc-text setters
                            // receive the same value.
                            purchasePriceBean.setDiscChar((null == stkmasSuppl.getDiscChr() || "".equals(stkmasSuppl.getDiscChr())) ? stkmasSuppl.getDiscNum().intValue() + "%" : stkmasSuppl.getDiscChr());
                            purchasePriceBean.setDiscChr((null == stkmasSuppl.getDiscChr() || "".equals(stkmasSuppl.getDiscChr())) ? stkmasSuppl.getDiscNum().intValue() + "%" : stkmasSuppl.getDiscChr());
                            purchasePriceBean.setDiscNum(stkmasSuppl.getDiscNum());
                            // App code and pb code are both set to the literal "STKMAS_SUPP". No
                            // book key, dates or bands are set, and pbPrice holds the rescaled net
                            // price.
                            if (isUnitCostReq || isPbCode) {
                                purchasePriceBean.setPriceBookAppCode("STKMAS_SUPP");
                                purchasePriceBean.setPbCode("STKMAS_SUPP");
                                purchasePriceBean.setPbPrice(netPrice);
                            }
                            returnList.add(purchasePriceBean);
                        }
                    }
                }
                // Seventh price stage: category books scoped to locId. Like the item location
                // stage, each row is rechecked against its header, so fetched rows may add
                // nothing.
                if ((returnList.isEmpty() || isUnitCostReq) && null != locId && !locId.equals("")) {
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbCatSQL = new StringBuilder();
                        // The controlled category location query matches on RATIO and the eight
                        // category ids, with the same blank-means-any rule as the supplier
                        // category stage.
                        purpbCatSQL.append("SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatSQL.append("AND B.APP_CODE = ? ");
                        purpbCatSQL.append("AND B.CURR_ID = ? ");
                        purpbCatSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatSQL.append("AND B.START_DATE <= ? ");
                        purpbCatSQL.append("AND B.END_DATE >= ? ");
                        purpbCatSQL.append("AND B.REC_KEY IN (");
                        purpbCatSQL.append("SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )");
                        purpbCatSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Binds: uomRatio, the eight category ids, the band quantities in single
                        // mode, app code, currency, the date twice and locId.
                        java.util.List<PurpbCatItem> purpbCatList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purpbCatSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), "PPBCATN", currId, date1, date1, locId) : java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, date1, date1, locId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatList && purpbCatList.size() >= 1) {
                            System.out.println("item category, location, price book, uom controlled");
                            for (PurpbCatItem purpbCatItem : purpbCatList) {
                                // The header is read before the bean is built because the location
                                // limit test needs it.
                                PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatItem.getMasRecKey()));
                                // skip books limited to another location, or to another organisation
                                if (purpbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(purpbMas.getLocId())) || !purpbMas.getLocLimit().equals('Y') && purpbMas.getOrgId() != null && !purpbMas.getOrgId().equals("") && !orgId.equals(purpbMas.getOrgId())) {
                                    // Example: a category book with LOC_LIMIT 'Y' and no LOC_ID
                                    // never matches a real locId, because equals against a null
                                    // location is false, so its rows are always skipped here.
                                    continue;
                                }
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                                if (isUnitCostReq || isPbCode) {
                                    purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                    purchasePriceBean.setPbCode(purpbMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbCatItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled category location query: no ratio, with the bands
                        // compared with qty.
                        StringBuilder purpbCatSQL = new StringBuilder();
                        purpbCatSQL.append("SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatSQL.append("AND B.APP_CODE = ? ");
                        purpbCatSQL.append("AND B.CURR_ID = ? ");
                        purpbCatSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatSQL.append("AND B.START_DATE <= ? ");
                        purpbCatSQL.append("AND B.END_DATE >= ? ");
                        purpbCatSQL.append("AND B.REC_KEY IN (");
                        purpbCatSQL.append("SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )");
                        purpbCatSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Bind list for the non-controlled category location query: the eight
                        // category ids, qty twice in single mode, app code, currency, the date
                        // twice and locId.
                        java.util.List<PurpbCatItem> purpbCatList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, purpbCatSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), "PPBCATN", currId, date1, date1, locId) : java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), qty, qty, "PPBCATN", currId, date1, date1, locId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatList && purpbCatList.size() >= 1) {
                            System.out.println("item category, location, price book, uom not controlled");
                            for (PurpbCatItem purpbCatItem : purpbCatList) {
                                PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatItem.getMasRecKey()));
                                // skip books limited to another location, or to another organisation
                                if (purpbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(purpbMas.getLocId())) || !purpbMas.getLocLimit().equals('Y') && purpbMas.getOrgId() != null && !purpbMas.getOrgId().equals("") && !orgId.equals(purpbMas.getOrgId())) {
                                    // Skipped rows add no bean. In single-price mode an
                                    // all-skipped result still lets the item-master fallback run.
                                    continue;
                                }
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                                purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                                purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                                if (isUnitCostReq || isPbCode) {
                                    purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                    purchasePriceBean.setPbCode(purpbMas.getDocId());
                                    purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                    purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                    purchasePriceBean.setQty1(purpbCatItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatItem.getQty2());
                                }
                                returnList.add(purchasePriceBean);
                            }
                        }
                    }
                }
                // Last price stage: the item master. In single-price mode it runs only when every
                // earlier stage added nothing, which guarantees one bean. In list mode it always
                // appends one more bean. The bean's list price and net price end up equal.
                if (returnList.isEmpty() || isUnitCostReq) {
                    PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    java.math.BigDecimal listPrice = new java.math.BigDecimal(0);
                    java.math.BigDecimal netPrice = new java.math.BigDecimal(0);
                    // The default discount applies unless the item's line type is 'P', in which
                    // case the item's own discount fields replace it.
                    String discChr = defDiscChr;
                    java.math.BigDecimal discNum = defDiscNum;
                    java.math.BigDecimal pbPrice = new java.math.BigDecimal(0);
                    // Line type 'P' on the item master uses the item's own price and discount
                    // fields. Other line types derive the price from cost according to the
                    // PURPRICE app setting. A null line type makes this equals call throw.
                    if (stkmas.getLineType().equals(new Character('P'))) {
                        listPrice = stkmas.getNetPrice();
                        netPrice = stkmas.getListPrice();
                        discChr = stkmas.getDiscChr();
                        discNum = stkmas.getDiscNum();
                        pbPrice = stkmas.getNetPrice();
                    } else {
                        // The setting is read for the caller's org and location under app code
                        // STKMAS. The same holder is passed to the PLU and stock purchase price
                        // lookups.
                        ApplicationHomeVariable ahv = new ApplicationHomeVariable();
                        ahv.setHomeOrgId(orgId);
                        ahv.setHomeLocId(locId);
                        ahv.setHomeAppCode("STKMAS");
                        // An unset PURPRICE counts as "A", so only an explicit "B" selects the
                        // PLU-based price.
                        String purPrice = EpbCommonQueryUtility.getAppSetting(ahv, "PURPRICE");
                        if (null == purPrice) {
                            purPrice = "A";
                        }
                        // Setting "B": the PLU id is found from the stock id and attributes, and
                        // the stock purchase price for that PLU, supplier, currency, ratio and
                        // date is fetched.
                        if ("B".equals(purPrice)) {
                            String pluId = EpPluallutl.getPluId(ahv, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5);
                            PurchasePriceBean purBean = EpbCommonQueryUtility.getStkPurchasePrice(ahv, suppId, currId, pluId, stkId, stkAttr1, stkAttr2, stkAttr3, stkAttr4, stkAttr5, uomRatio, date1);
                            // The PLU-based net price is converted into currId at date1 using
                            // uomRatio and is not divided afterwards. pbPrice keeps the price as
                            // fetched, before conversion.
                            netPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, date1, purBean.getNetPrice(), currId, null, uomRatio);
                            pbPrice = purBean.getNetPrice();
                        } else {
                            // Any other setting starts from the item's standard cost and converts
                            // it into currId at date1, passing uomRatio to the conversion.
                            netPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, date1, stkmas.getStdCost(), currId, null, uomRatio);
                            // The converted cost is then divided by uomRatio, truncated at 9
                            // decimals. For example, a converted 30 with uomRatio 6 gives
                            // 5.000000000. pbPrice keeps the unconverted standard cost.
                            netPrice = netPrice.divide(uomRatio, 9, BigDecimal.ROUND_DOWN);
                            pbPrice = stkmas.getStdCost();
                        }
                    }
                    // List price is set from the same value as net price, so the fallback bean
                    // shows no price-level discount even when a discount text is set.
                    purchasePriceBean.setListPrice(netPrice);
                    purchasePriceBean.setNetPrice(netPrice);
                    purchasePriceBean.setDiscChr(discChr);
                    purchasePriceBean.setDiscNum(discNum);
                    // App code and pb code are both set to the literal "STKMAS", marking the item
                    // master as the source. No book key, dates or bands are set.
                    if (isUnitCostReq || isPbCode) {
                        purchasePriceBean.setPriceBookAppCode("STKMAS");
                        purchasePriceBean.setPbCode("STKMAS");
                        purchasePriceBean.setPbPrice(pbPrice);
                    }
                    returnList.add(purchasePriceBean);
                }
                // Discount books are searched whatever the price source was. Their single-price
                // guard tests discReturnList, not returnList, so they follow the same supplier,
                // group and location order and stop at the first stage with hits, except in list
                // mode.
                if ((discReturnList.isEmpty() || isUnitCostReq) && null != suppId && !suppId.equals("")) {
                    // Discount queries split on the unit-control flag like the price stages:
                    // ratio-matched with uomQty bands for controlled items, and qty bands without
                    // a ratio otherwise.
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbCatdiscSQL = new StringBuilder();
                        // Discount rows also match on BRAND_ID, where blank means any brand. The
                        // item's brand is bound as "" when it has none, so only brand-blank rows
                        // match such items.
                        purpbCatdiscSQL.append("SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatdiscSQL.append("AND B.APP_CODE = ? ");
                        purpbCatdiscSQL.append("AND B.CURR_ID = ? ");
                        purpbCatdiscSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatdiscSQL.append("AND B.START_DATE <= ? ");
                        purpbCatdiscSQL.append("AND B.END_DATE >= ? ");
                        purpbCatdiscSQL.append("AND B.REC_KEY IN (");
                        purpbCatdiscSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )");
                        purpbCatdiscSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Binds: uomRatio, the eight category ids, the brand, the band quantities
                        // in single mode, the "PPBCATDISCN" app code, currency, the date twice,
                        // orgId and suppId.
                        java.util.List<PurpbCatdiscItem> purpbCatdiscList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purpbCatdiscSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), "PPBCATDISCN", currId, date1, date1, orgId, suppId) : java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), uomQty, uomQty, "PPBCATDISCN", currId, date1, date1, orgId, suppId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatdiscList && purpbCatdiscList.size() >= 1) {
                            System.out.println("item category, supplier, discount book, uom controlled");
                            for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscList) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                                // Discount beans carry no price of their own. When details are
                                // requested, list and net are set to null explicitly, and only the
                                // discount fields, book identity and band are used later.
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setListPrice(null);
                                    purchasePriceBean.setNetPrice(null);
                                    purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                                }
                                // The bean goes to the discount list, so in single-price mode it
                                // does not block the remaining price logic and is only consulted
                                // in the merge step.
                                discReturnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled supplier discount query: the same category and brand
                        // tests without a ratio filter.
                        StringBuilder purpbCatdiscSQL = new StringBuilder();
                        purpbCatdiscSQL.append("SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatdiscSQL.append("AND B.APP_CODE = ? ");
                        purpbCatdiscSQL.append("AND B.CURR_ID = ? ");
                        purpbCatdiscSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatdiscSQL.append("AND B.START_DATE <= ? ");
                        purpbCatdiscSQL.append("AND B.END_DATE >= ? ");
                        purpbCatdiscSQL.append("AND B.REC_KEY IN (");
                        purpbCatdiscSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )");
                        purpbCatdiscSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Bind list for the non-controlled supplier discount query: the eight
                        // category ids, the brand, qty twice in single mode, app code, currency,
                        // the date twice, orgId and suppId.
                        java.util.List<PurpbCatdiscItem> purpbCatdiscList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purpbCatdiscSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), "PPBCATDISCN", currId, date1, date1, orgId, suppId) : java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), qty, qty, "PPBCATDISCN", currId, date1, date1, orgId, suppId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatdiscList && purpbCatdiscList.size() >= 1) {
                            System.out.println("item category, supplier, discount book, uom not controlled");

                            for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscList) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                                // Book details for discount beans come from the discount book's
                                // header. In single-price mode with isPbCode, the merge step
                                // copies them onto the first price bean.
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setListPrice(null);
                                    purchasePriceBean.setNetPrice(null);
                                    purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                                }
                                discReturnList.add(purchasePriceBean);
                            }
                        }
                    }
                }
                // Second discount stage: books scoped to the supplier's group. It is skipped in
                // single-price mode once the supplier discount stage found a row.
                if ((discReturnList.isEmpty() || isUnitCostReq) && null != suppGroupId && suppGroupId.length() != 0) {
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbCatdiscSQL = new StringBuilder();
                        purpbCatdiscSQL.append("SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatdiscSQL.append("AND B.APP_CODE = ? ");
                        purpbCatdiscSQL.append("AND B.CURR_ID = ? ");
                        purpbCatdiscSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatdiscSQL.append("AND B.START_DATE <= ? ");
                        purpbCatdiscSQL.append("AND B.END_DATE >= ? ");
                        purpbCatdiscSQL.append("AND B.REC_KEY IN (");
                        // The group scope binds only SUPPLIERGROUP_ID, matching the price-book
                        // group stages.
                        purpbCatdiscSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) ");
                        purpbCatdiscSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Binds: uomRatio, the eight category ids, the brand, the band quantities
                        // in single mode, app code, currency, the date twice and suppGroupId.
                        java.util.List<PurpbCatdiscItem> purpbCatdiscList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purpbCatdiscSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), "PPBCATDISCN", currId, date1, date1, suppGroupId) : java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), uomQty, uomQty, "PPBCATDISCN", currId, date1, date1, suppGroupId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatdiscList && purpbCatdiscList.size() >= 1) {
                            System.out.println("item category, supplier group, discount book, uom controlled");
                            for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscList) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                                // Discount beans get book identity but no prices, as in the
                                // supplier discount stage.
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setListPrice(null);
                                    purchasePriceBean.setNetPrice(null);
                                    purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                                }
                                discReturnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled group discount query: no ratio filter, and the bands
                        // compared with qty.
                        StringBuilder purpbCatdiscSQL = new StringBuilder();
                        purpbCatdiscSQL.append("SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatdiscSQL.append("AND B.APP_CODE = ? ");
                        purpbCatdiscSQL.append("AND B.CURR_ID = ? ");
                        purpbCatdiscSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatdiscSQL.append("AND B.START_DATE <= ? ");
                        purpbCatdiscSQL.append("AND B.END_DATE >= ? ");
                        purpbCatdiscSQL.append("AND B.REC_KEY IN (");
                        purpbCatdiscSQL.append("SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) ");
                        purpbCatdiscSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Bind list for the non-controlled group discount query: the eight
                        // category ids, the brand, qty twice in single mode, app code, currency,
                        // the date twice and suppGroupId.
                        java.util.List<PurpbCatdiscItem> purpbCatdiscList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purpbCatdiscSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), "PPBCATDISCN", currId, date1, date1, suppGroupId) : java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), qty, qty, "PPBCATDISCN", currId, date1, date1, suppGroupId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatdiscList && purpbCatdiscList.size() >= 1) {
                            System.out.println("item category, supplier group, discount book, uom not controlled");
                            for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscList) {
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                                if (isUnitCostReq || isPbCode) {
                                    PurpbMas maxPurMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                    purchasePriceBean.setPriceBookRecKey(maxPurMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(maxPurMas.getAppCode());
                                    purchasePriceBean.setPbCode(maxPurMas.getDocId());
                                    purchasePriceBean.setPriceBookStartDate(maxPurMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(maxPurMas.getEndDate());
                                    purchasePriceBean.setListPrice(null);
                                    purchasePriceBean.setNetPrice(null);
                                    purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                                }
                                discReturnList.add(purchasePriceBean);
                            }
                        }
                    }
                }
                // Third discount stage: discount books scoped to locId, with the same per-row
                // location and organisation recheck as the location price stages.
                if ((discReturnList.isEmpty() || isUnitCostReq) && null != locId && !locId.equals("")) {
                    if (null != stkmas.getUomContFlg() && stkmas.getUomContFlg().equals(new Character('Y'))) {
                        StringBuilder purpbCatdiscSQL = new StringBuilder();
                        purpbCatdiscSQL.append("SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.RATIO = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatdiscSQL.append("AND B.APP_CODE = ? ");
                        purpbCatdiscSQL.append("AND B.CURR_ID = ? ");
                        purpbCatdiscSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatdiscSQL.append("AND B.START_DATE <= ? ");
                        purpbCatdiscSQL.append("AND B.END_DATE >= ? ");
                        purpbCatdiscSQL.append("AND B.REC_KEY IN (");
                        purpbCatdiscSQL.append("SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )");
                        purpbCatdiscSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Binds: uomRatio, the eight category ids, the brand, the band quantities
                        // in single mode, app code, currency, the date twice and locId.
                        java.util.List<PurpbCatdiscItem> purpbCatdiscList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purpbCatdiscSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), "PPBCATDISCN", currId, date1, date1, locId) : java.util.Arrays.asList(uomRatio, (null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), uomQty, uomQty, "PPBCATDISCN", currId, date1, date1, locId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatdiscList && purpbCatdiscList.size() >= 1) {
                            System.out.println("item category, location, discount book, uom controlled");
                            for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscList) {
                                // The header is read for every row because the location limit test
                                // needs it, even when no book details are returned.
                                PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                // skip books limited to another location, or to another organisation
                                if (purpbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(purpbMas.getLocId())) || !purpbMas.getLocLimit().equals('Y') && purpbMas.getOrgId() != null && !purpbMas.getOrgId().equals("") && !orgId.equals(purpbMas.getOrgId())) {
                                    // A discount book limited to another location, or owned by
                                    // another organisation, contributes nothing, so a later caller
                                    // sees no discount from it.
                                    continue;
                                }
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                                // The header already read for the check supplies the book details,
                                // so no second lookup is made.
                                if (isUnitCostReq || isPbCode) {
                                    purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                    purchasePriceBean.setPbCode(purpbMas.getDocId());
                                    purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                    purchasePriceBean.setListPrice(null);
                                    purchasePriceBean.setNetPrice(null);
                                    purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                                }
                                discReturnList.add(purchasePriceBean);
                            }
                        }
                    } else {
                        // Non-controlled location discount query: no ratio filter, and the bands
                        // compared with qty.
                        StringBuilder purpbCatdiscSQL = new StringBuilder();
                        purpbCatdiscSQL.append("SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) AND (((A.BRAND_ID IS NULL OR A.BRAND_ID = '')) OR (A.BRAND_ID = ? )) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ");
                        purpbCatdiscSQL.append(isUnitCostReq ? "" : "AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ");
                        purpbCatdiscSQL.append("AND B.APP_CODE = ? ");
                        purpbCatdiscSQL.append("AND B.CURR_ID = ? ");
                        purpbCatdiscSQL.append((!isActivePb.equals("Y")) ? "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' " : "AND B.STATUS_FLG <> 'B' ");
                        purpbCatdiscSQL.append("AND B.START_DATE <= ? ");
                        purpbCatdiscSQL.append("AND B.END_DATE >= ? ");
                        purpbCatdiscSQL.append("AND B.REC_KEY IN (");
                        purpbCatdiscSQL.append("SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )");
                        purpbCatdiscSQL.append("ORDER BY B.PB_PRIORITY DESC");
                        // Bind list for the non-controlled location discount query: the eight
                        // category ids, the brand, qty twice in single mode, app code, currency,
                        // the date twice and locId.
                        java.util.List<PurpbCatdiscItem> purpbCatdiscList = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, purpbCatdiscSQL.toString(), (isUnitCostReq ? java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), "PPBCATDISCN", currId, date1, date1, locId) : java.util.Arrays.asList((null == stkmas.getCat1Id()) ? "" : stkmas.getCat1Id(), (null == stkmas.getCat2Id()) ? "" : stkmas.getCat2Id(), (null == stkmas.getCat3Id()) ? "" : stkmas.getCat3Id(), (null == stkmas.getCat4Id()) ? "" : stkmas.getCat4Id(), (null == stkmas.getCat5Id()) ? "" : stkmas.getCat5Id(), (null == stkmas.getCat6Id()) ? "" : stkmas.getCat6Id(), (null == stkmas.getCat7Id()) ? "" : stkmas.getCat7Id(), (null == stkmas.getCat8Id()) ? "" : stkmas.getCat8Id(), (null == stkmas.getBrandId()) ? "" : stkmas.getBrandId(), qty, qty, "PPBCATDISCN", currId, date1, date1, locId)), (!isUnitCostReq) ? 1 : -1);
                        if (null != purpbCatdiscList && purpbCatdiscList.size() >= 1) {
                            System.out.println("item category, location, discount book, uom not controlled");
                            for (PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscList) {
                                // Same per-row header read and location test as in the controlled
                                // branch above.
                                PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new java.math.BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                // skip books limited to another location, or to another organisation
                                if (purpbMas.getLocLimit().equals('Y') && (locId == null || !locId.equals(purpbMas.getLocId())) || !purpbMas.getLocLimit().equals('Y') && purpbMas.getOrgId() != null && !purpbMas.getOrgId().equals("") && !orgId.equals(purpbMas.getOrgId())) {
                                    // Skipped discount rows leave discReturnList unchanged, so in
                                    // single-price mode a merge happens only if some row passed
                                    // the test.
                                    continue;
                                }
                                PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                                purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                                purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                                if (isUnitCostReq || isPbCode) {
                                    purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                    purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                    purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                    purchasePriceBean.setPbCode(purpbMas.getDocId());
                                    purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                    purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                    purchasePriceBean.setListPrice(null);
                                    purchasePriceBean.setNetPrice(null);
                                    purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                    purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                                }
                                discReturnList.add(purchasePriceBean);
                            }
                        }
                    }
                }
                // List mode appends the discount beans after the price beans unchanged. In
                // single-price mode only the first discount bean is applied, and only to the first
                // price bean; any further beans in either list are left as they are.
                if (isUnitCostReq) {
                    returnList.addAll(discReturnList);
                } else if (discReturnList.size() >= 1) {
                    // The first bean's net price becomes its list price before the net price is
                    // recomputed, because the recomputation reads the list price just stored.
                    returnList.get(0).setListPrice(returnList.get(0).getNetPrice());
                    returnList.get(0).setDiscChar(discReturnList.get(0).getDiscChar());
                    returnList.get(0).setDiscNum(discReturnList.get(0).getDiscNum());
                    // Calculator.getNetPrice derives the new net price from that list price and
                    // the discount bean's number. If either is null, the net price becomes null
                    // instead.
                    returnList.get(0).setNetPrice((returnList.get(0).getListPrice() != null && discReturnList.get(0).getDiscNum() != null) ? Calculator.getNetPrice(returnList.get(0).getListPrice(), discReturnList.get(0).getDiscNum()) : null);

                    // With isPbCode, the first bean's book identity is switched to the discount
                    // book. Its pbPrice, when present, is discounted the same way.
                    if (isPbCode) {
                        returnList.get(0).setPriceBookAppCode(discReturnList.get(0).getPriceBookAppCode());
                        returnList.get(0).setPbCode(discReturnList.get(0).getPbCode());
                        if (returnList.get(0).getPbPrice() != null) {
                            // A null pbPrice is left null rather than passed to Calculator.
                            returnList.get(0).setPbPrice(Calculator.getNetPrice(returnList.get(0).getPbPrice(), discReturnList.get(0).getDiscNum()));
                        }
                        returnList.get(0).setPriceBookDocId(discReturnList.get(0).getPriceBookDocId());
                        returnList.get(0).setPriceBookStartDate(discReturnList.get(0).getPriceBookStartDate());
                        returnList.get(0).setPriceBookEndDate(discReturnList.get(0).getPriceBookEndDate());
                        returnList.get(0).setPriceBookLocId(discReturnList.get(0).getPriceBookLocId());
                        returnList.get(0).setPriceBookRecKey(discReturnList.get(0).getPriceBookRecKey());
                    }
                }


                // Every bean, including the appended discount beans in list mode, is normalised.
                // The discount number goes through the shared line-number format and both prices
                // through the shared unit-price format, so values come back rounded to those
                // patterns.
                DecimalFormat unitPriceFormat = EpbSharedObjects.getUnitPriceFormat();
                DecimalFormat discountFormat = EpbSharedObjects.getLineNumberFormat();
                // Formatting adds grouping separators, which are stripped before parsing. A
                // formatted "1,234.50" therefore becomes 1234.50 rather than failing in the
                // BigDecimal constructor.
                for (PurchasePriceBean ppb : returnList) {
                    java.math.BigDecimal discNum = ppb.getDiscNum();
                    java.math.BigDecimal listPrice = ppb.getListPrice();
                    java.math.BigDecimal netPrice = ppb.getNetPrice();
                    String finalTempStr = "";
                    // Each field is handled in its own try block. A value that fails to format or
                    // parse keeps its unformatted value and does not stop the other fields or
                    // beans.
                    try {
                        if (discNum != null) {
                            finalTempStr = discountFormat.format(discNum);
                            finalTempStr = finalTempStr.replace(",", "");
                            discNum = new java.math.BigDecimal(finalTempStr);
                            ppb.setDiscNum(discNum);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (listPrice != null) {
                            finalTempStr = unitPriceFormat.format(listPrice);
                            finalTempStr = finalTempStr.replace(",", "");
                            listPrice = new java.math.BigDecimal(finalTempStr);
                            ppb.setListPrice(listPrice);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (netPrice != null) {
                            finalTempStr = unitPriceFormat.format(netPrice);
                            finalTempStr = finalTempStr.replace(",", "");
                            netPrice = new java.math.BigDecimal(finalTempStr);
                            ppb.setNetPrice(netPrice);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Throwable ex) {
                // Logs at the globally configured level and passes the error to
                // EpbExceptionMessenger for display. It then returns the beans added before the
                // failure, which may be none.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return returnList;
            }
        } catch (Throwable e) {
            // Reached only if logging or displaying the error throws. The partial list is returned
            // without further reporting.
            return returnList;
        }
        // Normal exit. In single-price mode the list is never empty here, because the item-master
        // stage fills it when nothing else matched.
        return returnList;
    }

    
    /**
     * Unit-code counterpart of the method above. It runs supplier, group and location stages for
     * item books, category books and discount books, but every query filters A.UOM by the given
     * code. There is no unit-control branch, no item-supplier price stage and no brand filter on
     * discount books. deepScan plays the part of isUnitCostReq, fetchPbCode that of isPbCode, and
     * the bands always compare with uomQty.
     */
    private List<PurchasePriceBean> doGetPurchasePrice(String orgId, String locId, final String suppId, final Date currDocDate, final String currId, final String lineType, final String stkId, final String stkattr1, final String stkattr2, final String stkattr3, final String stkattr4, final String stkattr5, final BigDecimal uomQty, final String uom, final BigDecimal stkQty, final boolean deepScan, final boolean fetchPbCode) {
        // Price beans, tested for emptiness by each later price stage in single-price mode,
        // exactly as in the ratio path.
        final List<PurchasePriceBean> purchasePriceBeans = new ArrayList<PurchasePriceBean>();
        // Discount hits, merged into the first price bean or appended after the price stages.
        final List<PurchasePriceBean> discountPurchasePriceBeans = new ArrayList<PurchasePriceBean>();
        
        try {
            try {
                // Time of day is dropped by formatting and parsing back, so books valid on the
                // document day qualify at any hour. A null currDocDate throws here, and the method
                // returns an empty list.
                final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString;
                Date docDate;
                dateString = yyyyMMddSimpleDateFormat.format(currDocDate);
                docDate = yyyyMMddSimpleDateFormat.parse(dateString);
                final String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                final BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();
                // An unset ACTIVEPB counts as "Y", which excludes only status 'B' books. Any other
                // value also excludes status 'A'.
                String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
                activePbSetId = activePbSetId == null ? "Y":activePbSetId;
                // A null or empty stock id yields one bean with the default discount and no price.
                if ((stkId == null) || (stkId.equals(""))) {
                    System.out.println("Stk Id \"" + stkId + "\" is invalid");
                    final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    purchasePriceBean.setDiscChr(defDiscChr);
                    purchasePriceBean.setDiscNum(defDiscNum);
                    purchasePriceBeans.add(purchasePriceBean);
                    return purchasePriceBeans;
                }
                // The item may belong to no organisation, to orgId, or to the master organisation
                // recorded for orgId in EP_ORG.
                final Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))", Arrays.asList(new Object[]{stkId, orgId, orgId}));
                // An item that is not on file gives the same default-discount bean and ends the
                // search.
                if (stkmas == null) {
                    System.out.println("No item found");
                    final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    purchasePriceBean.setDiscChr(defDiscChr);
                    purchasePriceBean.setDiscNum(defDiscNum);
                    purchasePriceBeans.add(purchasePriceBean);
                    return purchasePriceBeans;
                }
                // The group id is resolved once and feeds both the group price stages and the
                // group discount stage. Without a supplier, or with an unknown one, it is null and
                // those stages are skipped.
                String suppliergroupId;
                if ((suppId == null) || (suppId.length() == 0)) {
                    suppliergroupId = null;
                } else {
                    // This supplier query lists ORG_ID first, so the bind list gives orgId before
                    // suppId to match.
                    final Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE ORG_ID = ? AND SUPP_ID = ? ", Arrays.asList(new Object[]{orgId, suppId}));
                    suppliergroupId = supplier == null ? null:(supplier).getSuppliergroupId();
                }
                // stock attributes are embedded in the SQL text, so single quotes are escaped
                if ((suppId != null) && (!suppId.equals(""))) {
                    // First stage: item books for the supplier, restricted to rows whose UOM
                    // equals the given unit. Binds: stkId, uom, the two band quantities unless
                    // deepScan, app code, currency, the date twice, orgId and suppId. With uomQty
                    // 3, a row banded 1 to 5 matches and a row from 6 up does not.
                    final List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 != null) && (!"".equals(stkattr1.trim())) && !"*".equals(stkattr1) ? "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + ((stkattr2 != null) && (!"".equals(stkattr2.trim())) && !"*".equals(stkattr2) ? "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 != null) && (!"".equals(stkattr3.trim())) && !"*".equals(stkattr3) ? "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 != null) && (!"".equals(stkattr4.trim())) && !"*".equals(stkattr4) ? "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 != null) && (!"".equals(stkattr5.trim())) && !"*".equals(stkattr5) ? "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? ) " + "ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC", deepScan ? Arrays.asList(stkId, uom, "PPBSTKN", currId, docDate, docDate, orgId, suppId):Arrays.asList(stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, orgId, suppId), deepScan ? -1:1);
                    // When no row matches, nothing is added and the next stage runs in
                    // single-price mode.
                    if ((purpbItems != null) && (purpbItems.size() >= 1)) {
                        System.out.println("item, supplier, price book, uom controlled");
                        for (final PurpbItem purpbItem : purpbItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();                                
                            purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            // Unlike the ratio path, the band and the row's minimum price are
                            // copied onto every bean, not only when book details are requested.
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            // The header is fetched only when details are needed. pbPrice records
                            // the book net price before any discount book adjusts it.
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // Second stage: item books for the supplier's group. It runs in single-price mode
                // only when the supplier stage added nothing, and in deep-scan mode always.
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((suppliergroupId != null) && (suppliergroupId.length() != 0))) {
                    // Binds end with the group id alone: stkId, uom, the bands unless deepScan,
                    // app code, currency, the date twice and suppliergroupId.
                    final List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 != null) && (!"".equals(stkattr1.trim())) && !"*".equals(stkattr1) ? "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + ((stkattr2 != null) && (!"".equals(stkattr2.trim())) && !"*".equals(stkattr2) ? "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 != null) && (!"".equals(stkattr3.trim())) && !"*".equals(stkattr3) ? "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 != null) && (!"".equals(stkattr4.trim())) && !"*".equals(stkattr4) ? "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 != null) && (!"".equals(stkattr5.trim())) && !"*".equals(stkattr5) ? "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) " + "ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC", deepScan ? Arrays.asList(stkId, uom, "PPBSTKN", currId, docDate, docDate, suppliergroupId):Arrays.asList(stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, suppliergroupId), deepScan ? -1:1);
                    if ((purpbItems != null) && (purpbItems.size() >= 1)) {
                        System.out.println("item, supplier group, price book, uom controlled");
                        for (final PurpbItem purpbItem : purpbItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            // Book details for group matches come from the row's own header,
                            // looked up per row.
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));                            
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // Third stage: item books scoped to locId. Rows can be dropped by the header test
                // below, so a stage with query hits may still leave the list empty.
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((locId != null) && (!locId.equals("")))) {
                    // Binds end with locId, and no supplier is involved, so this stage can supply
                    // a price when suppId is empty.
                    final List<PurpbItem> purpbItems = EpbApplicationUtility.getEntityBeanResultList(PurpbItem.class, "SELECT * FROM PURPB_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.STK_ID = ? " + ((stkattr1 != null) && (!"".equals(stkattr1.trim())) && !"*".equals(stkattr1) ? "AND (A.STKATTR1 = '" + stkattr1.replace("'", "''") + "' OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') ":"AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ") + ((stkattr2 != null) && (!"".equals(stkattr2.trim())) && !"*".equals(stkattr2) ? "AND (A.STKATTR2 = '" + stkattr2.replace("'", "''") + "' OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ":"AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ") + ((stkattr3 != null) && (!"".equals(stkattr3.trim())) && !"*".equals(stkattr3) ? "AND (A.STKATTR3 = '" + stkattr3.replace("'", "''") + "' OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ":"AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ") + ((stkattr4 != null) && (!"".equals(stkattr4.trim())) && !"*".equals(stkattr4) ? "AND (A.STKATTR4 = '" + stkattr4.replace("'", "''") + "' OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ":"AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ") + ((stkattr5 != null) && (!"".equals(stkattr5.trim())) && !"*".equals(stkattr5) ? "AND (A.STKATTR5 = '" + stkattr5.replace("'", "''") + "' OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ":"AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ") + "AND A.UOM = ? " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? ) " + "ORDER BY B.PB_PRIORITY DESC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5 ASC", deepScan ? Arrays.asList(stkId, uom, "PPBSTKN", currId, docDate, docDate, locId):Arrays.asList(stkId, uom, uomQty, uomQty, "PPBSTKN", currId, docDate, docDate, locId), deepScan ? -1:1);
                    if ((purpbItems != null) && (purpbItems.size() >= 1)) {
                        System.out.println("item, location, price book, uom controlled");
                        for (final PurpbItem purpbItem : purpbItems) {
                            // The header is read for every row, because the location limit test
                            // needs it even without book details.
                            final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbItem.getMasRecKey()));
                            if (((purpbMas.getLocLimit().equals('Y') && ((locId == null) || (!locId.equals(purpbMas.getLocId())))) || ((!purpbMas.getLocLimit().equals('Y')) && ((purpbMas.getOrgId() != null) && !purpbMas.getOrgId().equals("")) && (!orgId.equals(purpbMas.getOrgId()))))) {
                                // Trace: LOC_LIMIT 'Y' with LOC_ID L2 is skipped for locId L1.
                                // LOC_LIMIT 'N' with a blank ORG_ID is kept. LOC_LIMIT 'N' with
                                // ORG_ID O2 is skipped for orgId O1. A null LOC_LIMIT throws from
                                // the equals call.
                                continue;
                            }
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbItem.getQty1());
                            purchasePriceBean.setQty2(purpbItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbItem.getMinPrice());
                            // The header already read for the test supplies the book details
                            // without a second lookup.
                            if (deepScan||fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // Fourth stage: category books for the supplier. The unit comes first, then the
                // eight category ids, with null item categories bound as "" so they only match
                // blank row values.
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((suppId != null) && (!suppId.equals("")))) {
                    // Binds: uom, the eight category ids, the bands unless deepScan, the "PPBCATN"
                    // app code, currency, the date twice, orgId and suppId.
                    final List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATN", currId, docDate, docDate, orgId, suppId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, orgId, suppId), deepScan ? -1:1);
                    if ((purpbCatItems != null) && (purpbCatItems.size() >= 1)) {
                        System.out.println("item category, supplier, price book, uom controlled");
                        for (final PurpbCatItem purpbCatItem : purpbCatItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            // Category rows carry their own minimum price, copied like the
                            // item-book case.
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            // The header lookup per row happens only when book details are wanted.
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));                        
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // Fifth stage: category books for the supplier's group, skipped without a group
                // id.
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((suppliergroupId != null) && (suppliergroupId.length() != 0))) {
                    // Binds end with suppliergroupId, after the same unit, category, band, app
                    // code, currency and date values.
                    final List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATN", currId, docDate, docDate, suppliergroupId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, suppliergroupId), deepScan ? -1:1);
                    if ((purpbCatItems != null) && (purpbCatItems.size() >= 1)) {
                        System.out.println("item category, supplier group, price book, uom controlled");
                        for (final PurpbCatItem purpbCatItem : purpbCatItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));                        
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // Sixth stage: category books scoped to locId, with the same per-row location and
                // organisation test as the item location stage.
                if ((purchasePriceBeans.isEmpty()||deepScan) && ((locId != null) && (!locId.equals("")))) {
                    // Binds end with locId. Category rows sort only by book priority.
                    final List<PurpbCatItem> purpbCatItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatItem.class, "SELECT * FROM PURPB_CAT_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATN", currId, docDate, docDate, locId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATN", currId, docDate, docDate, locId), deepScan ? -1:1);
                    if ((purpbCatItems != null) && (purpbCatItems.size() >= 1)) {
                        System.out.println("item category, location, price book, uom controlled");
                        for (final PurpbCatItem purpbCatItem : purpbCatItems) {
                            final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatItem.getMasRecKey()));
                            if (((purpbMas.getLocLimit().equals('Y') && ((locId == null) || (!locId.equals(purpbMas.getLocId())))) || ((!purpbMas.getLocLimit().equals('Y')) && ((purpbMas.getOrgId() != null) && !purpbMas.getOrgId().equals("")) && (!orgId.equals(purpbMas.getOrgId()))))) {
                                // A skipped category row adds no bean. If all are skipped, the
                                // item-master fallback runs next in single-price mode.
                                continue;
                            }
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatItem.getDiscNum());
                            purchasePriceBean.setListPrice(purpbCatItem.getListPrice());
                            purchasePriceBean.setNetPrice(purpbCatItem.getNetPrice());
                            purchasePriceBean.setQty1(purpbCatItem.getQty1());
                            purchasePriceBean.setQty2(purpbCatItem.getQty2());
                            purchasePriceBean.setMinPrice(purpbCatItem.getMinPrice());
                            if (deepScan||fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPbPrice(purpbCatItem.getNetPrice());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                            }
                            purchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // Item-master fallback. It runs when nothing matched, and always in deep-scan
                // mode. Because the unit is given by code, the cost conversions below use a ratio
                // of 1 and no division. The minimum price is set to zero.
                if ((purchasePriceBeans.isEmpty()||deepScan)) {
                    final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                    // Values start null and are filled by exactly one of the branches below.
                    BigDecimal netPrice = null;
                    String discChr = null;
                    BigDecimal discNum = null;
                    BigDecimal pbPrice = null;
                    // Line type 'P' takes its price and discount fields from the item master.
                    // Other line types derive the price from cost through the PURPRICE app
                    // setting.
                    if (stkmas.getLineType().equals(new Character('P'))) {
                        netPrice = stkmas.getNetPrice();
                        netPrice = stkmas.getListPrice();
                        discChr = stkmas.getDiscChr();
                        discNum = stkmas.getDiscNum();
                        pbPrice = stkmas.getNetPrice();
                    } else {
                        // The app setting holder carries orgId, locId and app code STKMAS, and is
                        // reused for the PLU and stock price lookups.
                        final ApplicationHomeVariable modifiedConfig = new ApplicationHomeVariable();
                        modifiedConfig.setHomeOrgId(orgId);
                        modifiedConfig.setHomeLocId(locId);
                        modifiedConfig.setHomeAppCode("STKMAS");
                        // An unset PURPRICE counts as "A", so only "B" selects the PLU-based
                        // price.
                        String purpriceSetId = EpbCommonQueryUtility.getAppSetting(modifiedConfig, "PURPRICE");
                        purpriceSetId = purpriceSetId == null ? "A":purpriceSetId;
                        // "B": the PLU id is found from the stock id and attributes, and its stock
                        // purchase price is fetched with a ratio of 1.
                        if ("B".equals(purpriceSetId)) {
                            final String pluId = EpPluallutl.getPluId(modifiedConfig, stkId,stkattr1,stkattr2,stkattr3,stkattr4,stkattr5);
                            final PurchasePriceBean stkPurchasePriceBean = EpbCommonQueryUtility.getStkPurchasePrice(modifiedConfig, suppId, currId, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                            // The PLU price is converted into currId at docDate with a ratio of 1.
                            // The discount is the default, and pbPrice keeps the unconverted
                            // price.
                            final BigDecimal purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, stkPurchasePriceBean.getNetPrice(), currId, null, BigDecimal.ONE);
                            netPrice = purNetPrice;
                            discChr = defDiscChr;
                            discNum = defDiscNum;
                            pbPrice = stkPurchasePriceBean.getNetPrice();
                        } else {
                            // Other settings convert the standard cost into currId with a ratio of
                            // 1, without the division the ratio path applies. pbPrice keeps the
                            // raw standard cost.
                            final BigDecimal purNetPrice = EpbCommonSysUtility.costPriceConvertToCurrPrice(orgId, docDate, stkmas.getStdCost(), currId, null, BigDecimal.ONE);
                            netPrice = purNetPrice;
                            discChr = defDiscChr;
                            discNum = defDiscNum;
                            pbPrice = stkmas.getStdCost();
                        }
                    }
                    // List price and net price are set from one value, so the fallback bean shows
                    // no price-level discount.
                    purchasePriceBean.setListPrice(netPrice);
                    purchasePriceBean.setNetPrice(netPrice);
                    purchasePriceBean.setDiscChr(discChr);
                    purchasePriceBean.setDiscNum(discNum);
                    // A zero minimum price is set explicitly here, while book-based beans take
                    // theirs from the book row.
                    purchasePriceBean.setMinPrice(BigDecimal.ZERO);
                    // App code and pb code are both set to the literal "STKMAS", identifying the
                    // item master as the source.
                    if (deepScan||fetchPbCode) {
                        purchasePriceBean.setPriceBookAppCode("STKMAS");
                        purchasePriceBean.setPbCode("STKMAS");
                        purchasePriceBean.setPbPrice(pbPrice);                    
                    }
                    purchasePriceBeans.add(purchasePriceBean);
                }
                // First discount stage: discount books for the supplier. They match on the unit
                // and the eight category ids only; these queries have no brand test.
                if ((discountPurchasePriceBeans.isEmpty()||deepScan) && ((suppId != null) && (!suppId.equals("")))) {
                    // Binds: uom, the eight category ids, the bands unless deepScan, the
                    // "PPBCATDISCN" app code, currency, the date twice, orgId and suppId.
                    final List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPP_SCOPE C WHERE C.ORG_ID = ? AND C.SUPP_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATDISCN", currId, docDate, docDate, orgId, suppId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, orgId, suppId), deepScan ? -1:1);
                    if ((purpbCatdiscItems != null) && (purpbCatdiscItems.size() >= 1)) {
                        System.out.println("item category, supplier, discount book, uom controlled");
                        for (final PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            // Discount beans get book identity and band but null prices when
                            // details are requested. Only their discount fields feed the merge
                            // below.
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }
                            discountPurchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // Second discount stage: the supplier's group. In single-price mode it is skipped
                // once the supplier stage found a discount.
                if ((discountPurchasePriceBeans.isEmpty()||deepScan) && ((suppliergroupId != null) && (suppliergroupId.length() != 0))) {
                    // Binds end with suppliergroupId after the same unit, category, band, app
                    // code, currency and date values.
                    final List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM PURPB_SUPPGROUP_SCOPE C WHERE C.SUPPLIERGROUP_ID = ? ) " + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATDISCN", currId, docDate, docDate, suppliergroupId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, suppliergroupId), deepScan ? -1:1);
                    if ((purpbCatdiscItems != null) && (purpbCatdiscItems.size() >= 1)) {
                        System.out.println("item category, supplier group, discount book, uom controlled");
                        for (final PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            if (deepScan||fetchPbCode) {
                                final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }
                            discountPurchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // Third discount stage: discount books scoped to locId, rechecked per row against
                // the book header.
                if ((discountPurchasePriceBeans.isEmpty()||deepScan) && ((locId != null) && (!locId.equals("")))) {
                    // Binds end with locId. Discount rows sort by book priority only.
                    final List<PurpbCatdiscItem> purpbCatdiscItems = EpbApplicationUtility.getEntityBeanResultList(PurpbCatdiscItem.class, "SELECT * FROM PURPB_CATDISC_ITEM A, PURPB_MAS B WHERE A.MAS_REC_KEY = B.REC_KEY AND A.UOM = ? AND (((A.CAT1_ID IS NULL OR A.CAT1_ID = '')) OR (A.CAT1_ID = ? )) AND (((A.CAT2_ID IS NULL OR A.CAT2_ID = '')) OR (A.CAT2_ID = ? )) AND (((A.CAT3_ID IS NULL OR A.CAT3_ID = '')) OR (A.CAT3_ID = ? )) AND (((A.CAT4_ID IS NULL OR A.CAT4_ID = '')) OR (A.CAT4_ID = ? )) AND (((A.CAT5_ID IS NULL OR A.CAT5_ID = '')) OR (A.CAT5_ID = ? )) AND (((A.CAT6_ID IS NULL OR A.CAT6_ID = '')) OR (A.CAT6_ID = ? )) AND (((A.CAT7_ID IS NULL OR A.CAT7_ID = '')) OR (A.CAT7_ID = ? )) AND (((A.CAT8_ID IS NULL OR A.CAT8_ID = '')) OR (A.CAT8_ID = ? )) " + (deepScan ? "":"AND (A.QTY1 IS NULL OR A.QTY1 <= ? ) ") + (deepScan ? "":"AND (A.QTY2 IS NULL OR A.QTY2 >= ? ) ") + "AND B.APP_CODE = ? " + "AND B.CURR_ID = ? " + (activePbSetId.equals("Y")?"AND B.STATUS_FLG <> 'B' ":"AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ") + "AND B.START_DATE <= ? " + "AND B.END_DATE >= ? " + "AND B.REC_KEY IN (" + "SELECT C.MAS_REC_KEY FROM SALEPB_LOC_SCOPE C WHERE C.LOC_ID = ? )" + "ORDER BY B.PB_PRIORITY DESC", deepScan ? Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), "PPBCATDISCN", currId, docDate, docDate, locId):Arrays.asList(uom, stkmas.getCat1Id() == null ? "":stkmas.getCat1Id(), stkmas.getCat2Id() == null ? "":stkmas.getCat2Id(), stkmas.getCat3Id() == null ? "":stkmas.getCat3Id(), stkmas.getCat4Id() == null ? "":stkmas.getCat4Id(), stkmas.getCat5Id() == null ? "":stkmas.getCat5Id(), stkmas.getCat6Id() == null ? "":stkmas.getCat6Id(), stkmas.getCat7Id() == null ? "":stkmas.getCat7Id(), stkmas.getCat8Id() == null ? "":stkmas.getCat8Id(), uomQty, uomQty, "PPBCATDISCN", currId, docDate, docDate, locId), deepScan ? -1:1);
                    if ((purpbCatdiscItems != null) && (purpbCatdiscItems.size() >= 1)) {
                        System.out.println("item category, location, discount book, uom controlled");
                        for (final PurpbCatdiscItem purpbCatdiscItem : purpbCatdiscItems) {
                            // The header is read for every row so the location and organisation
                            // test can run.
                            final PurpbMas purpbMas = (PurpbMas) EpbApplicationUtility.findEntityBeanWithRecKey(PurpbMas.class, new BigDecimal(purpbCatdiscItem.getMasRecKey()));
                            if (((purpbMas.getLocLimit().equals('Y') && ((locId == null) || (!locId.equals(purpbMas.getLocId())))) || ((!purpbMas.getLocLimit().equals('Y')) && ((purpbMas.getOrgId() != null) && !purpbMas.getOrgId().equals("")) && (!orgId.equals(purpbMas.getOrgId()))))) {
                                // A discount book limited to another location, or owned by another
                                // organisation, contributes no discount.
                                continue;
                            }
                            final PurchasePriceBean purchasePriceBean = new PurchasePriceBean();
                            purchasePriceBean.setDiscChar(purpbCatdiscItem.getDiscChr());
                            purchasePriceBean.setDiscNum(purpbCatdiscItem.getDiscNum());
                            if (deepScan||fetchPbCode) {
                                purchasePriceBean.setPriceBookRecKey(purpbMas.getRecKey());
                                purchasePriceBean.setPriceBookDocId(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookAppCode(purpbMas.getAppCode());
                                purchasePriceBean.setPbCode(purpbMas.getDocId());
                                purchasePriceBean.setPriceBookStartDate(purpbMas.getStartDate());
                                purchasePriceBean.setPriceBookEndDate(purpbMas.getEndDate());
                                purchasePriceBean.setListPrice(null);
                                purchasePriceBean.setNetPrice(null);
                                purchasePriceBean.setQty1(purpbCatdiscItem.getQty1());
                                purchasePriceBean.setQty2(purpbCatdiscItem.getQty2());
                            }
                            discountPurchasePriceBeans.add(purchasePriceBean);
                        }
                    }
                }
                // In deep-scan mode the discount beans are appended as they are. Otherwise only
                // the top discount bean is applied, and only to the first price bean.
                if (deepScan) {
                    purchasePriceBeans.addAll(discountPurchasePriceBeans);
                } else if (discountPurchasePriceBeans.size() >= 1) {
                    // The net price becomes the list price first, because the recomputation below
                    // reads the list price.
                    purchasePriceBeans.get(0).setListPrice(purchasePriceBeans.get(0).getNetPrice());
                    purchasePriceBeans.get(0).setDiscChar(discountPurchasePriceBeans.get(0).getDiscChar());
                    purchasePriceBeans.get(0).setDiscNum(discountPurchasePriceBeans.get(0).getDiscNum());
                    // Calculator.getNetPrice derives the new net price from that list price and
                    // the discount number. If either is null, the net price becomes null.
                    purchasePriceBeans.get(0).setNetPrice(purchasePriceBeans.get(0).getListPrice() != null && discountPurchasePriceBeans.get(0).getDiscNum() != null?Calculator.getNetPrice(purchasePriceBeans.get(0).getListPrice(), discountPurchasePriceBeans.get(0).getDiscNum()):null);
                    // With fetchPbCode, the first bean takes the discount book's identity, dates,
                    // location id and rec key in place of the price source's.
                    if (fetchPbCode) {
                        purchasePriceBeans.get(0).setPriceBookAppCode(discountPurchasePriceBeans.get(0).getPriceBookAppCode());
                        purchasePriceBeans.get(0).setPbCode(discountPurchasePriceBeans.get(0).getPbCode());  
                        // pbPrice is discounted only when present; a null stays null.
                        purchasePriceBeans.get(0).setPbPrice(purchasePriceBeans.get(0).getPbPrice()!=null?Calculator.getNetPrice(purchasePriceBeans.get(0).getPbPrice(), discountPurchasePriceBeans.get(0).getDiscNum()):purchasePriceBeans.get(0).getPbPrice());
                        purchasePriceBeans.get(0).setPriceBookDocId(discountPurchasePriceBeans.get(0).getPriceBookDocId());
                        purchasePriceBeans.get(0).setPriceBookStartDate(discountPurchasePriceBeans.get(0).getPriceBookStartDate());
                        purchasePriceBeans.get(0).setPriceBookEndDate(discountPurchasePriceBeans.get(0).getPriceBookEndDate());
                        purchasePriceBeans.get(0).setPriceBookLocId(discountPurchasePriceBeans.get(0).getPriceBookLocId());
                        purchasePriceBeans.get(0).setPriceBookRecKey(discountPurchasePriceBeans.get(0).getPriceBookRecKey());
                    }
                }
                // All beans are normalised through the shared formats: the discount number with
                // the line-number format, the prices with the unit-price format.
                final DecimalFormat priceFormat = EpbSharedObjects.getUnitPriceFormat();
                final DecimalFormat discountFormat = EpbSharedObjects.getLineNumberFormat();
                // Grouping commas are stripped before parsing, so a formatted "1,234.50" becomes
                // 1234.50.
                for (final PurchasePriceBean bean : purchasePriceBeans) {
                    final BigDecimal discNum = bean.getDiscNum();
                    final BigDecimal listPrice = bean.getListPrice();
                    final BigDecimal netPrice = bean.getNetPrice();
                    // Each field has its own try block, so one unparsable value keeps its
                    // unformatted value without affecting the rest.
                    try {
                        if (discNum != null) {
                            final String formattedDiscNumString = discountFormat.format(discNum);
                            final String smoothedFormattedDiscNumString = formattedDiscNumString.replace(",", "");
                            final BigDecimal formattedDiscNum = new BigDecimal(smoothedFormattedDiscNumString);
                            bean.setDiscNum(formattedDiscNum);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (listPrice != null) {
                            final String formattedListPriceString = priceFormat.format(listPrice);
                            final String smoothedFormattedListPriceString = formattedListPriceString.replace(",", "");
                            final BigDecimal formattedListPrice = new BigDecimal(smoothedFormattedListPriceString);
                            bean.setListPrice(formattedListPrice);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (netPrice != null) {
                            final String formattedNetPriceString = priceFormat.format(netPrice);
                            final String smoothedFormattedNetPriceString = formattedNetPriceString.replace(",", "");
                            final BigDecimal formattedNetPrice = new BigDecimal(smoothedFormattedNetPriceString);
                            bean.setNetPrice(formattedNetPrice);
                        }
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Throwable ex) {
                // Logs at the configured level, hands the error to EpbExceptionMessenger and
                // returns the beans gathered so far.
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);
                return purchasePriceBeans;
            }
        } catch (Throwable ex) {
            // Reached only if the handler above throws. The partial list is returned without
            // reporting.
            return purchasePriceBeans;
        }
        // In single-price mode the list holds at least the item-master bean here, because the
        // fallback fills an empty list.
        return purchasePriceBeans;
    }

    
    /**
     * Instances are created only by the static entry points. The class keeps no fields, so each
     * call's instance carries no state between lookups.
     */
    private EpPurpbutl() {
    }

    
    /**
     * Runs one single-price lookup with fixed sample arguments through the deprecated ratio
     * overload and prints the returned bean's fields. Because no book details are requested, the
     * price book fields printed are not filled by the lookup.
     */
    public static void main(String[] args) {
        PurchasePriceBean purchasePriceBean;
        // uomQty, uomRatio and stkQty are all 1, so the ratio divisions in the supplier-price and
        // cost stages leave prices unchanged apart from scale.
        purchasePriceBean = getPurchasePrice("01", "01", "200", new Date(System.currentTimeMillis()), "SGD", "S", "50098", new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"));
        System.out.println(purchasePriceBean);
        System.out.println("disc char: " + purchasePriceBean.getDiscChar());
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
