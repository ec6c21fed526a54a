/*
 * Finds the supplier, currency and purchase prices for an item at an organisation, location and
 * document date, and returns them as SuppInfoBean objects. Each public static wrapper calls one
 * private lookup. That lookup reads settings, resolves the item and its brand and category ids,
 * and then tries item price books, category price books, SKU supplier prices, item supplier prices
 * and item suppliers in that order. A normal lookup stops at the first stage that yields a row and
 * may re-price that row through EpPurpbutl. A deep scan runs every enabled stage and returns all
 * rows. Every result is then rounded through the registered number formats.
 */
package com.solrolin.epbett.util;

import com.bririren.framework.Formatting;
import com.bririren.framework.SystemSetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Skumas;
import com.bririren.pst.entity.SkumasSuppPrice;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.StkmasSuppPrice;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * The class has only static entry points over one private instance method. The instance has no
 * fields, so each call works only on its own locals and on the settings and tables it reads.
 */
public class GetSuppInfo {

    private static final String STRING_YES = "Y";
    /**
     * Used as the RATIOCONT default, so when that setting is missing each item is judged by its
     * own unit-control flag.
     */
    private static final String STRING_NO = "N";

    @Deprecated
    public static SuppInfoBean getSuppInfo(String orgId, String locId, Date docDate, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // Each single-result wrapper returns the first bean of a normal (non-deep) lookup, or null
        // if the list is empty. The deprecated forms pass no customer and no unit.
        List<SuppInfoBean> suppInfos = new GetSuppInfo().doGetSuppInfo(null, orgId, locId, null, docDate, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, false, false);
        // doGetSuppInfo never returns null, so null comes back here only for an empty list. That
        // happens when the item exists but no enabled stage finds a row. A blank or unknown item
        // id still yields the default-discount bean.
        return suppInfos != null && !suppInfos.isEmpty() ? suppInfos.get(0) : null;
    }

    /**
     * Same as the form above, except that fetchPbCode copies the source's price-book code, app
     * code and price into the bean. fetchPbCode decides only which fields are copied, so the
     * supplier and price chosen are the same without it.
     */
    @Deprecated
    public static SuppInfoBean getSuppInfo(String orgId, String locId, Date docDate, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        List<SuppInfoBean> suppInfos = new GetSuppInfo().doGetSuppInfo(null, orgId, locId, null, docDate, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, false, fetchPbCode);
        return suppInfos != null && !suppInfos.isEmpty() ? suppInfos.get(0) : null;
    }

    /**
     * Each of the five attributes that is non-blank and not "*" becomes a bound match value. A
     * null, blank or "*" attribute limits price-book and SKU rows to those whose attribute is a
     * wildcard.
     */
    @Deprecated
    public static SuppInfoBean getSuppInfo(String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        List<SuppInfoBean> suppInfos = new GetSuppInfo().doGetSuppInfo(null, orgId, locId, null, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, false, false);
        return suppInfos != null && !suppInfos.isEmpty() ? suppInfos.get(0) : null;
    }

    /**
     * This is the attribute form with fetchPbCode. No source app code is passed, so PBSUPPID is
     * read under the PRNN app code.
     */
    @Deprecated
    public static SuppInfoBean getSuppInfo(String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        List<SuppInfoBean> suppInfos = new GetSuppInfo().doGetSuppInfo(null, orgId, locId, null, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, false, fetchPbCode);
        return suppInfos != null && !suppInfos.isEmpty() ? suppInfos.get(0) : null;
    }

    /**
     * The source app code decides which application's PBSUPPID setting applies, but only when it
     * is one of the listed codes. The unit is still null here, so the non-controlled price-book
     * queries can match only on the ratio.
     */
    @Deprecated
    public static SuppInfoBean getSuppInfo(String srcAppCode, String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        List<SuppInfoBean> suppInfos = new GetSuppInfo().doGetSuppInfo(srcAppCode, orgId, locId, null, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, false, fetchPbCode);
        return suppInfos != null && !suppInfos.isEmpty() ? suppInfos.get(0) : null;
    }
    
    /**
     * This form also passes the unit, so a non-controlled price-book row whose ratio differs can
     * still match on its unit name.
     */
    @Deprecated
    public static SuppInfoBean getSuppInfo(String srcAppCode, String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        List<SuppInfoBean> suppInfos = new GetSuppInfo().doGetSuppInfo(srcAppCode, orgId, locId, null, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, false, fetchPbCode);
        return suppInfos != null && !suppInfos.isEmpty() ? suppInfos.get(0) : null;
    }
    
    /**
     * This is the only single-result form that takes a customer id. It enables the
     * customer-specific item-supplier step.
     */
    public static SuppInfoBean getSuppInfo(String srcAppCode, String orgId, String locId, String custId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean fetchPbCode) {
        // An empty custId acts like null, because the customer step tests isEmpty before it runs
        // any customer query.
        List<SuppInfoBean> suppInfos = new GetSuppInfo().doGetSuppInfo(srcAppCode, orgId, locId, custId, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, false, fetchPbCode);
        return suppInfos != null && !suppInfos.isEmpty() ? suppInfos.get(0) : null;
    }
    
    @Deprecated
    public static List<SuppInfoBean> getSuppInfos(String orgId, String locId, Date docDate, String stkId, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        // The list forms run a deep scan. All enabled sources are searched, quantity bands are
        // ignored, and every matching row is returned. They never fetch customer-specific
        // suppliers.
        return new GetSuppInfo().doGetSuppInfo(null, orgId, locId, null, docDate, stkId, null, null, null, null, null, uomQty, null, uomRatio, stkQty, true, false);
    }

    /**
     * deepScan also switches on the copying of price-book fields. Every price-book row therefore
     * carries its book id, dates and quantity band, and every supplier-table row carries its table
     * name as pbCode.
     */
    @Deprecated
    public static List<SuppInfoBean> getSuppInfos(String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        return new GetSuppInfo().doGetSuppInfo(null, orgId, locId, null, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, true, false);
    }

    /**
     * In a deep scan the source app code does not change the result. It is used only to read
     * PBSUPPID, and the price-book condition bypasses that setting when deepScan is true.
     */
    @Deprecated
    public static List<SuppInfoBean> getSuppInfos(String srcAppCode, String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, BigDecimal uomRatio, BigDecimal stkQty) {
        return new GetSuppInfo().doGetSuppInfo(srcAppCode, orgId, locId, null, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, null, uomRatio, stkQty, true, false);
    }
    
    
    /**
     * This non-deprecated list form takes a unit, which the non-unit-controlled price-book queries
     * can match on.
     */
    public static List<SuppInfoBean> getSuppInfos(String srcAppCode, String orgId, String locId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty) {
        // With deepScan true, uomQty and stkQty do not affect the result. The quantity-band
        // filters are left out of the queries, and the EpPurpbutl re-pricing that would use both
        // values is skipped.
        return new GetSuppInfo().doGetSuppInfo(srcAppCode, orgId, locId, null, docDate, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true, false);
    }

    // looks up supplier prices from price books, SKU/item supplier prices and item suppliers, in that order
    private List<SuppInfoBean> doGetSuppInfo(String srcAppCode, String orgId, String locId, String custId, Date docDate, String stkId, String stkattr1, String stkattr2, String stkattr3, String stkattr4, String stkattr5, BigDecimal uomQty, String uom, BigDecimal uomRatio, BigDecimal stkQty, boolean deepScan, boolean fetchPbCode) {
        // The list is created before the try blocks, so anything added before an exception is
        // still returned. For that reason this method never returns null.
        List<SuppInfoBean> suppInfoBeans = new ArrayList<SuppInfoBean>();

        // A null ratio is treated as 1. The ratio is concatenated into the price-book SQL and is
        // the divisor in every supplier-price conversion below, so it must have a value before any
        // of those steps run.
        uomRatio = (uomRatio == null)
                ? BigDecimal.ONE
                : uomRatio;

        // This is set only when a price-book row is added. It decides later whether the first
        // result is re-priced through EpPurpbutl.
        boolean isFindPb = false;

        // There are two nested try blocks. The inner catch logs the exception and shows it to the
        // user. The outer one discards anything thrown while doing that, so every failure ends by
        // returning the partial list.
        try {
            try {
                // The home variable holds the app code, org, location and user that getAppSetting
                // reads under. Its app code is changed once further down, so the order of the
                // reads below decides which settings apply.
                ApplicationHomeVariable ahv = new ApplicationHomeVariable();
                // Only these source app codes are used as the home app code. Any other value, null
                // included, reads its settings as PRNN instead.
                if ("PR".equals(srcAppCode) || "PRNN".equals(srcAppCode) || "QUOT".equals(srcAppCode) || "QUOTN".equals(srcAppCode) || "SO".equals(srcAppCode) || "SON".equals(srcAppCode) || "SA".equals(srcAppCode) || "SAN".equals(srcAppCode) || "QUOTCHG".equals(srcAppCode) || "QUOTCHGN".equals(srcAppCode) || "SOCHG".equals(srcAppCode) || "SOCHGN".equals(srcAppCode) || "SACHG".equals(srcAppCode) || "SACHGN".equals(srcAppCode)) {
                    ahv.setHomeAppCode(srcAppCode);
                } else {
                    // PRNN is also one of the accepted codes, so passing it explicitly gives the
                    // same settings as passing null.
                    ahv.setHomeAppCode("PRNN");
                }
                // The home org, location and user go into the settings lookups that follow.
                ahv.setHomeOrgId(orgId);
                ahv.setHomeLocId(locId);
                // The user id comes from the shared session objects, not from the arguments.
                // Settings read through ahv are therefore tied to the current session's user.
                ahv.setHomeUserId(EpbSharedObjects.getUserId());

                // ACTIVEPB selects which price-book statuses count. When it is missing or "Y",
                // only status 'B' is excluded. For any other value, status 'A' is excluded as
                // well.
                String activePbSetId = EpbCommonQueryUtility.getSetting("ACTIVEPB");
                activePbSetId = (activePbSetId == null) ? "Y" : activePbSetId;

                // This is fixed at "Y", so the fallback stages below are gated only by an empty
                // result list or by deepScan.
                String suppIdSetting = "Y";

                // PBSUPPID is read under the source app code, before the switch to ORG below.
                // Moving this read after that switch would change which setting applies. Missing
                // or blank means "Y".
                String pbSuppIdSetting = EpbCommonQueryUtility.getAppSetting(ahv, "PBSUPPID");
                // For example, a stored "N" keeps a normal lookup away from price books entirely,
                // so its first result comes from the supplier-price or item-supplier stages.
                pbSuppIdSetting = (pbSuppIdSetting == null || pbSuppIdSetting.length() == 0)
                        ? "Y" // default to YES
                        : pbSuppIdSetting;
                
                // Every setting read after this line is an organisation-level setting, read under
                // the ORG app code.
                ahv.setHomeAppCode("ORG");

                // APURBOOK switches both price-book stages on or off. It is also one of the two
                // settings that allow the final EpPurpbutl re-pricing. Missing or blank means "Y".
                String purbookSetting = EpbCommonQueryUtility.getAppSetting(ahv, "APURBOOK");
                // A value of "N" skips both price-book stages in every lookup, deep scans
                // included. Re-pricing then depends on BASTKMASSUPP alone.
                purbookSetting = (purbookSetting == null || purbookSetting.length() == 0)
                        ? "Y" // default to YES
                        : purbookSetting;

                // ASKUMASSUPP is the only source here that defaults to off. SKU supplier prices
                // are read only when it is explicitly "Y".
                String aSkumassuppSetting = EpbCommonQueryUtility.getAppSetting(ahv, "ASKUMASSUPP");
                // The test below compares with "Y" exactly, so any other stored value, such as "y"
                // or "N", keeps the SKU stage off.
                aSkumassuppSetting = (aSkumassuppSetting == null || aSkumassuppSetting.length() == 0)
                        ? "N" // default to NO
                        : aSkumassuppSetting;
                
                // BASTKMASSUPP switches the STKMAS_SUPP_PRICE stage and also allows the final
                // re-pricing. Missing or blank means "Y".
                String baStkmassuppSetting = EpbCommonQueryUtility.getAppSetting(ahv, "BASTKMASSUPP");
                // With "N" the STKMAS_SUPP_PRICE stage is skipped, but re-pricing still runs when
                // APURBOOK is "Y".
                baStkmassuppSetting = (baStkmassuppSetting == null || baStkmassuppSetting.length() == 0)
                        ? "Y" // default to YES
                        : baStkmassuppSetting;
                
                // BSTKMASSUPP switches the STKMAS_SUPP stage. Missing or blank means "Y".
                String stkmassuppSetting = EpbCommonQueryUtility.getAppSetting(ahv, "BSTKMASSUPP");
                // This setting plays no part in re-pricing, so turning it off removes only the
                // last fallback source.
                stkmassuppSetting = (stkmassuppSetting == null || stkmassuppSetting.length() == 0)
                        ? "Y" // default to YES
                        : stkmassuppSetting;

                // When RATIOCONT is "Y", every item is treated as unit-controlled. Price-book rows
                // must then match the ratio exactly, whatever the item's own flag says. Missing or
                // blank means "N".
                String ratioContSetting = EpbCommonQueryUtility.getAppSetting(ahv, "RATIOCONT");
                // Only the exact value "Y" changes which price-book branch is taken. Any other
                // text behaves like the default.
                ratioContSetting = (ratioContSetting == null || ratioContSetting.length() == 0)
                        ? STRING_NO // default to NO
                        : ratioContSetting;

                // The default discount fills the placeholder bean returned when the item cannot be
                // resolved.
                String defDiscChr = EpbCommonSysUtility.getDefDiscChr();
                // Both values are read before the item checks so the two early returns below can
                // use them. They are not applied to beans found by any stage.
                BigDecimal defDiscNum = EpbCommonSysUtility.getDefDiscNum();

                // A null or empty item id returns one bean that carries only the default discount.
                // Callers that take get(0) therefore still get a bean, but with no supplier or
                // price.
                if (stkId == null || stkId.equals(EMPTY)) {
                    System.out.println("Stk Id \"" + stkId + "\" is invalid");

                    //setting default discount
                    SuppInfoBean suppInfoBean = new SuppInfoBean();
                    suppInfoBean.setDiscChr(defDiscChr);
                    suppInfoBean.setDiscNum(defDiscNum);

                    // The list holds exactly one bean here, so every single-result wrapper
                    // receives it rather than null, and list callers also see one bean.
                    suppInfoBeans.add(suppInfoBean);
                    // Returning here skips every stage, the re-pricing and the formatting, so the
                    // default discount is returned exactly as EpbCommonSysUtility supplied it.
                    return suppInfoBeans;
                }

                // get item
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                        Arrays.asList((Object) stkId,
                        orgId,
                        orgId));

                // An unknown item gets the same single default-discount bean as a blank item id.
                if (stkmas == null) {
                    System.out.println("No item found");

                    //setting default discount
                    SuppInfoBean suppInfoBean = new SuppInfoBean();
                    suppInfoBean.setDiscChr(defDiscChr);
                    suppInfoBean.setDiscNum(defDiscNum);

                    suppInfoBeans.add(suppInfoBean);
                    // This is the same early exit as above. With no item row there is no brand,
                    // category or unit data to drive any stage.
                    return suppInfoBeans;
                }

                // POSSKUSTK decides where brand and category ids come from. Only the value "B"
                // consults SKUMAS.
                String posskustkSetting = BusinessUtility.getSetting("POSSKUSTK");

                // attribute values bound to the STKATTR placeholders of the queries below
                List<Object> stkattrParams = new ArrayList<Object>();
                // Attributes are bound in slot order. For example, with stkattr1 "RED", stkattr2
                // "*" and the rest null, the list holds only "RED". Each query below then adds a
                // placeholder only for STKATTR1, and every other attribute column must be null,
                // blank or "*".
                for (String stkattr : Arrays.asList(stkattr1, stkattr2, stkattr3, stkattr4, stkattr5)) {
                    // The same three-part test is repeated inside every query string, so each
                    // value counted here has a matching placeholder there. Changing one test
                    // without the others would shift every bound value that follows.
                    if (stkattr != null && !EMPTY.equals(stkattr.trim()) && !"*".equals(stkattr)) {
                        // The untrimmed value is bound, so leading or trailing spaces take part in
                        // the SQL comparison.
                        stkattrParams.add(stkattr);
                    }
                }

                // These stay empty only if the chosen source row is absent. Null ids read from a
                // row are bound as empty strings in the category queries.
                String brandId = EMPTY;
                String cat1Id = EMPTY;
                String cat2Id = EMPTY;
                String cat3Id = EMPTY;
                String cat4Id = EMPTY;
                String cat5Id = EMPTY;
                String cat6Id = EMPTY;
                String cat7Id = EMPTY;
                String cat8Id = EMPTY;

                // With "B", the first SKUMAS row matching the item, the given attributes and the
                // org supplies the brand and category ids. If no row matches, the ids come from
                // the item itself.
                if ("B".equals(posskustkSetting)) {
                    // Bind order is item id, then the counted attributes, then orgId twice for the
                    // org and master-org test. This order must follow the placeholders in the
                    // query text.
                    List<Object> skumasParams = new ArrayList<Object>();
                    skumasParams.add(stkId);
                    skumasParams.addAll(stkattrParams);
                    skumasParams.add(orgId);
                    skumasParams.add(orgId);
                    // An attribute absent from the request matches only SKU rows whose attribute
                    // is null, blank or "*", so a caller with no attributes reads a generic SKU
                    // row. The query has no ORDER BY, so when several rows match, the database
                    // decides which one comes first.
                    List<Object> entities = LocalPersistence.getResultList(Skumas.class,
                            "SELECT BRAND_ID, CAT1_ID, CAT2_ID, CAT3_ID, CAT4_ID, CAT5_ID, CAT6_ID, CAT7_ID, CAT8_ID FROM SKUMAS WHERE STK_ID = ? "
                            + ((stkattr1 != null && !EMPTY.equals(stkattr1.trim()) && !"*".equals(stkattr1)) ? "AND (STKATTR1 = ? OR STKATTR1 IS NULL OR STKATTR1 = ''  OR STKATTR1 = '*') " : "AND (STKATTR1 IS NULL OR STKATTR1 = '' OR STKATTR1 = '*') ")
                            + ((stkattr2 != null && !EMPTY.equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? "AND (STKATTR2 = ? OR STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') " : "AND (STKATTR2 IS NULL OR STKATTR2 = '' OR STKATTR2 = '*') ")
                            + ((stkattr3 != null && !EMPTY.equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? "AND (STKATTR3 = ? OR STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') " : "AND (STKATTR3 IS NULL OR STKATTR3 = '' OR STKATTR3 = '*') ")
                            + ((stkattr4 != null && !EMPTY.equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? "AND (STKATTR4 = ? OR STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') " : "AND (STKATTR4 IS NULL OR STKATTR4 = '' OR STKATTR4 = '*') ")
                            + ((stkattr5 != null && !EMPTY.equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? "AND (STKATTR5 = ? OR STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') " : "AND (STKATTR5 IS NULL OR STKATTR5 = '' OR STKATTR5 = '*') ")
                            + "AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? ))",
                            skumasParams.toArray());

                    // Only the first row is read. Its ids replace the item's even when some of
                    // them are null, and those nulls reach the category queries as empty strings.
                    if (!entities.isEmpty()) {
                        brandId = ((Skumas) entities.get(0)).getBrandId();

                        cat1Id = ((Skumas) entities.get(0)).getCat1Id();
                        cat2Id = ((Skumas) entities.get(0)).getCat2Id();
                        cat3Id = ((Skumas) entities.get(0)).getCat3Id();
                        cat4Id = ((Skumas) entities.get(0)).getCat4Id();
                        cat5Id = ((Skumas) entities.get(0)).getCat5Id();
                        cat6Id = ((Skumas) entities.get(0)).getCat6Id();
                        cat7Id = ((Skumas) entities.get(0)).getCat7Id();
                        cat8Id = ((Skumas) entities.get(0)).getCat8Id();
                    } else {
                        // No SKU row matched, so the item's own brand and categories are used, the
                        // same as when POSSKUSTK is not "B".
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
                }
                
                // Price books are searched only when APURBOOK is "Y", and only for a deep scan or
                // when PBSUPPID is "Y".
                if ("Y".equals(purbookSetting) && (deepScan || "Y".equals(pbSuppIdSetting))) {
                    // For a unit-controlled item, a price-book row must carry exactly the
                    // requested ratio. A null flag takes the non-controlled branch unless
                    // RATIOCONT is "Y".
                    if (stkmas.getUomContFlg() != null && (YES.equals(stkmas.getUomContFlg()) || "Y".equals(ratioContSetting))) {
                        // item
                        List<Object> purpbItemParams = new ArrayList<Object>();
                        // The bind order follows the placeholders: org for the supplier scope, the
                        // item id, the counted attributes, then the location for the location
                        // limit, and the document date twice for the start and end bounds. The
                        // ratio and the quantities are not bound, because they are written into
                        // the text.
                        purpbItemParams.add(orgId);
                        purpbItemParams.add(stkId);
                        purpbItemParams.addAll(stkattrParams);
                        purpbItemParams.add(locId);
                        purpbItemParams.add(docDate);
                        purpbItemParams.add(docDate);
                        // Ranking: book priority first, then attribute columns, then lowest net
                        // price, then newest document. The quantity-band filters apply only in a
                        // normal lookup. A deep scan returns rows for every band. The last
                        // argument is -1 for a deep scan and 1 otherwise. The column positions
                        // read below (0 to 17) follow this SELECT list, so adding or reordering
                        // columns shifts every index.
                        List<Vector> purpbItems = EpbApplicationUtility.getResultList("SELECT "
                                + "C.SUPP_ID AS SUPP_ID,"
                                + "B.CURR_ID AS CURR_ID,"
                                + "A.LIST_PRICE AS LIST_PRICE,"
                                + "A.DISC_CHR AS DISC_CHR,"
                                + "A.DISC_NUM AS DISC_NUM,"
                                + "A.NET_PRICE AS NET_PRICE,"
                                + "B.REC_KEY,"
                                + "B.DOC_ID,"
                                + "B.APP_CODE,"
                                + "B.START_DATE,"
                                + "B.END_DATE,"
                                + "A.QTY1,"
                                + "A.QTY2,"
                                + "B.CREATE_DATE,"
                                + "B.CREATE_USER_ID,"
                                + "B.LASTUPDATE,"
                                + "B.LASTUPDATE_USER_ID, "
                                + "(CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK "
                                + "FROM PURPB_ITEM A,PURPB_MAS B,PURPB_SUPP_SCOPE C "
                                + "WHERE A.MAS_REC_KEY = B.REC_KEY AND B.REC_KEY = C.MAS_REC_KEY "
                                + "AND C.ORG_ID = ? "
                                + "AND A.STK_ID =  ? "
                                + ((stkattr1 != null && !EMPTY.equals(stkattr1.trim()) && !"*".equals(stkattr1)) ? "AND (A.STKATTR1 = ? OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkattr2 != null && !EMPTY.equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? "AND (A.STKATTR2 = ? OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkattr3 != null && !EMPTY.equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? "AND (A.STKATTR3 = ? OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkattr4 != null && !EMPTY.equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? "AND (A.STKATTR4 = ? OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkattr5 != null && !EMPTY.equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? "AND (A.STKATTR5 = ? OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + " AND A.RATIO = " + uomRatio + " "
                                + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= " + uomQty + ") ")
                                + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= " + uomQty + ") ")
                                + "AND B.APP_CODE = 'PPBSTKN' "
                                + "AND (B.LOC_LIMIT != 'Y' OR (B.LOC_LIMIT = 'Y' AND B.LOC_ID = ?)) "
                                + ("Y".equals(activePbSetId)
                                ? "AND B.STATUS_FLG <> 'B' "
                                : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? "
                                + "AND B.END_DATE >= ? "
                                + "ORDER BY B.PB_PRIORITY ASC, A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5, A.NET_PRICE ASC, B.DOC_DATE DESC, B.DOC_ID DESC",
                                purpbItemParams,
                                deepScan ? -1 : 1);

                        // Every row returned becomes a bean and marks the result as price-book
                        // based.
                        if(purpbItems != null && !purpbItems.isEmpty()) {
                            // The query joins each item row to its book and to that book's
                            // supplier scope for this org. An item row under a book scoped to two
                            // suppliers therefore gives two rows, one per supplier, with the same
                            // prices. A book must carry app code PPBSTKN and must not have status
                            // B. Its date range must include the document date, both ends
                            // inclusive. It must be either not location-limited or limited to this
                            // location.
                            System.out.println("item, supplier, price book, uom controlled");
                            
                            // Band example: with uomQty 5, a row with QTY1 1 and QTY2 10 passes, a
                            // row with QTY1 10 does not, and a row with both null passes at any
                            // quantity. A null uomQty is written into the text as the word null,
                            // and then only rows whose band is open on each side can match.
                            for (Vector purpbItem : purpbItems) {
                                // Indexes 0 to 5 are the supplier, currency, list price, discount
                                // text, discount number and net price. new
                                // BigDecimal(...toString()) expects non-null numeric columns.
                                String suppId = (String) purpbItem.get(0);
                                String currId = (String) purpbItem.get(1);
                                // Prices are rebuilt from each column's string form, so the stored
                                // scale is kept. No unit conversion is applied here, unlike the
                                // supplier-table stages, because price-book rows are selected by
                                // ratio or unit rather than converted.
                                BigDecimal listPrice = new BigDecimal(purpbItem.get(2).toString());
                                String discChr = (String) purpbItem.get(3);
                                BigDecimal discNum = new BigDecimal(purpbItem.get(4).toString());
                                BigDecimal netPrice = new BigDecimal(purpbItem.get(5).toString());

                                SuppInfoBean suppInfoBean = new SuppInfoBean();
                                suppInfoBean.setSuppId(suppId);
                                suppInfoBean.setCurrId(currId);
                                suppInfoBean.setListPrice(listPrice);
                                suppInfoBean.setDiscChr(discChr);
                                suppInfoBean.setDiscNum(discNum);
                                // The currency is the book's own. In a deep scan, rows from
                                // different books can therefore carry different currencies in one
                                // list.
                                suppInfoBean.setNetPrice(netPrice);

                                // Price-book identity, validity dates, quantity band and audit
                                // fields are copied only when the caller asked for a deep scan or
                                // for the price-book code. qty1 and qty2 are parsed from text and
                                // stay null when the band is open on the row.
                                if (deepScan || fetchPbCode) {
                                    // The record key is passed through toString, so any numeric
                                    // type the driver returns for it can be parsed.
                                    BigDecimal priceBookRecKey = new BigDecimal(purpbItem.get(6).toString());
                                    String docId = (String) purpbItem.get(7);
                                    String appCode = (String) purpbItem.get(8);
                                    Date startDate = (Date) purpbItem.get(9);
                                    Date endDate = (Date) purpbItem.get(10);

                                    BigDecimal qty1 = purpbItem.get(11) == null ? null : new BigDecimal(purpbItem.get(11).toString());
                                    BigDecimal qty2 = purpbItem.get(12) == null ? null : new BigDecimal(purpbItem.get(12).toString());

                                    Date createDate = (Date) purpbItem.get(13);
                                    String createUserId = (String) purpbItem.get(14);
                                    Date lastupdate = (Date) purpbItem.get(15);
                                    String lastupdateUserId = (String) purpbItem.get(16);
                                    // This column is the item row's remark, or the book's remark
                                    // when the item's is null or empty, as chosen by the CASE in
                                    // the SELECT.
                                    String pbRemark = (String) purpbItem.get(17);

                                    suppInfoBean.setPriceBookRecKey(priceBookRecKey);
                                    suppInfoBean.setPriceBookDocId(docId);
                                    suppInfoBean.setPriceBookAppCode(appCode);
                                    // The price-book code is the book's document id, and the
                                    // price-book price is the row's net price.
                                    suppInfoBean.setPbCode(docId);
                                    suppInfoBean.setPbPrice(netPrice);
                                    suppInfoBean.setPbRemark(pbRemark);
                                    suppInfoBean.setPriceBookStartDate(startDate);
                                    suppInfoBean.setPriceBookEndDate(endDate);
                                    suppInfoBean.setQty1(qty1);
                                    suppInfoBean.setQty2(qty2);
                                    suppInfoBean.setCreateDate(createDate);
                                    suppInfoBean.setCreateUserId(createUserId);
                                    suppInfoBean.setLastupdate(lastupdate);
                                    suppInfoBean.setLastupdateUserId(lastupdateUserId);
                                }

                                suppInfoBeans.add(suppInfoBean);
                                // Once any row sets this flag, the final EpPurpbutl re-pricing
                                // does not run, even in a normal lookup.
                                isFindPb = true;
                            }
                        }
                    } else {
                        // This variant binds the ratio and the unit as placeholders, placed after
                        // the attributes and before the location. A row matches when either one
                        // agrees.
                        List<Object> purpbItemParams = new ArrayList<Object>();
                        purpbItemParams.add(orgId);
                        purpbItemParams.add(stkId);
                        purpbItemParams.addAll(stkattrParams);
                        purpbItemParams.add(uomRatio);
                        // A null unit is bound as null, and A.UOM = NULL is never true in SQL, so
                        // with a null unit only the ratio comparison can select rows.
                        purpbItemParams.add(uom);
                        purpbItemParams.add(locId);
                        purpbItemParams.add(docDate);
                        purpbItemParams.add(docDate);
                        // Here rows are accepted by ratio or by unit. The ORDER BY puts
                        // exact-ratio rows ahead of unit-only rows within the same priority. For
                        // example, with ratio 12 a row with ratio 12 ranks before a row that
                        // matches only on the unit name.
                        List<Vector> purpbItems = EpbApplicationUtility.getResultList("SELECT "
                                + "C.SUPP_ID AS SUPP_ID,"
                                + "B.CURR_ID AS CURR_ID,"
                                + "A.LIST_PRICE AS LIST_PRICE,"
                                + "A.DISC_CHR AS DISC_CHR,"
                                + "A.DISC_NUM AS DISC_NUM,"
                                + "A.NET_PRICE AS NET_PRICE,"
                                + "B.REC_KEY,"
                                + "B.DOC_ID,"
                                + "B.APP_CODE,"
                                + "B.START_DATE,"
                                + "B.END_DATE,"
                                + "A.QTY1,"
                                + "A.QTY2,"
                                + "B.CREATE_DATE,"
                                + "B.CREATE_USER_ID,"
                                + "B.LASTUPDATE,"
                                + "B.LASTUPDATE_USER_ID, "
                                + "(CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK "
                                + "FROM PURPB_ITEM A,PURPB_MAS B,PURPB_SUPP_SCOPE C "
                                + "WHERE A.MAS_REC_KEY = B.REC_KEY AND B.REC_KEY = C.MAS_REC_KEY "
                                + "AND C.ORG_ID = ? "
                                + "AND A.STK_ID =  ? "
                                + ((stkattr1 != null && !EMPTY.equals(stkattr1.trim()) && !"*".equals(stkattr1)) ? "AND (A.STKATTR1 = ? OR A.STKATTR1 IS NULL OR A.STKATTR1 = ''  OR A.STKATTR1 = '*') " : "AND (A.STKATTR1 IS NULL OR A.STKATTR1 = '' OR A.STKATTR1 = '*') ")
                                + ((stkattr2 != null && !EMPTY.equals(stkattr2.trim()) && !"*".equals(stkattr2)) ? "AND (A.STKATTR2 = ? OR A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') " : "AND (A.STKATTR2 IS NULL OR A.STKATTR2 = '' OR A.STKATTR2 = '*') ")
                                + ((stkattr3 != null && !EMPTY.equals(stkattr3.trim()) && !"*".equals(stkattr3)) ? "AND (A.STKATTR3 = ? OR A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') " : "AND (A.STKATTR3 IS NULL OR A.STKATTR3 = '' OR A.STKATTR3 = '*') ")
                                + ((stkattr4 != null && !EMPTY.equals(stkattr4.trim()) && !"*".equals(stkattr4)) ? "AND (A.STKATTR4 = ? OR A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') " : "AND (A.STKATTR4 IS NULL OR A.STKATTR4 = '' OR A.STKATTR4 = '*') ")
                                + ((stkattr5 != null && !EMPTY.equals(stkattr5.trim()) && !"*".equals(stkattr5)) ? "AND (A.STKATTR5 = ? OR A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') " : "AND (A.STKATTR5 IS NULL OR A.STKATTR5 = '' OR A.STKATTR5 = '*') ")
                                + "AND (A.RATIO = ? OR A.UOM = ?) "
                                + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= " + uomQty + ") ")
                                + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= " + uomQty + ") ")
                                + "AND B.APP_CODE = 'PPBSTKN' "
                                + "AND (B.LOC_LIMIT != 'Y' OR (B.LOC_LIMIT = 'Y' AND B.LOC_ID = ?)) "
                                + ("Y".equals(activePbSetId)
                                ? "AND B.STATUS_FLG <> 'B' "
                                : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                + "AND B.START_DATE <= ? "
                                + "AND B.END_DATE >= ? "
                                + "ORDER BY "
                                + "B.PB_PRIORITY ASC, "
                                + "(CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC, "
                                + "A.STKATTR1, A.STKATTR2, A.STKATTR3, A.STKATTR4, A.STKATTR5, "
                                + "A.NET_PRICE ASC, B.DOC_DATE DESC, B.DOC_ID DESC",
                                purpbItemParams,
                                deepScan ? -1 : 1);

                        // The row handling is the same as in the unit-controlled branch above.
                        if(purpbItems != null && !purpbItems.isEmpty()) {
                            // Rows selected by unit alone keep their stored prices unchanged, even
                            // when the row's ratio differs from uomRatio.
                            System.out.println("item, supplier, price book, uom not controlled");
                            
                            for (Vector purpbItem : purpbItems) {
                                String suppId = (String) purpbItem.get(0);
                                String currId = (String) purpbItem.get(1);
                                BigDecimal listPrice = new BigDecimal(purpbItem.get(2).toString());
                                String discChr = (String) purpbItem.get(3);
                                BigDecimal discNum = new BigDecimal(purpbItem.get(4).toString());
                                BigDecimal netPrice = new BigDecimal(purpbItem.get(5).toString());

                                SuppInfoBean suppInfoBean = new SuppInfoBean();
                                suppInfoBean.setSuppId(suppId);
                                suppInfoBean.setCurrId(currId);
                                suppInfoBean.setListPrice(listPrice);
                                suppInfoBean.setDiscChr(discChr);
                                suppInfoBean.setDiscNum(discNum);
                                suppInfoBean.setNetPrice(netPrice);

                                if (deepScan || fetchPbCode) {
                                    BigDecimal priceBookRecKey = new BigDecimal(purpbItem.get(6).toString());
                                    String docId = (String) purpbItem.get(7);
                                    String appCode = (String) purpbItem.get(8);
                                    Date startDate = (Date) purpbItem.get(9);
                                    Date endDate = (Date) purpbItem.get(10);

                                    BigDecimal qty1 = purpbItem.get(11) == null ? null : new BigDecimal(purpbItem.get(11).toString());
                                    BigDecimal qty2 = purpbItem.get(12) == null ? null : new BigDecimal(purpbItem.get(12).toString());

                                    Date createDate = (Date) purpbItem.get(13);
                                    String createUserId = (String) purpbItem.get(14);
                                    Date lastupdate = (Date) purpbItem.get(15);
                                    String lastupdateUserId = (String) purpbItem.get(16);
                                    String pbRemark = (String) purpbItem.get(17);

                                    suppInfoBean.setPriceBookRecKey(priceBookRecKey);
                                    suppInfoBean.setPriceBookDocId(docId);
                                    suppInfoBean.setPriceBookAppCode(appCode);
                                    suppInfoBean.setPbCode(docId);
                                    suppInfoBean.setPbPrice(netPrice);
                                    suppInfoBean.setPbRemark(pbRemark);
                                    suppInfoBean.setPriceBookStartDate(startDate);
                                    suppInfoBean.setPriceBookEndDate(endDate);

                                    suppInfoBean.setQty1(qty1);
                                    suppInfoBean.setQty2(qty2);
                                    suppInfoBean.setCreateDate(createDate);
                                    suppInfoBean.setCreateUserId(createUserId);
                                    suppInfoBean.setLastupdate(lastupdate);
                                    suppInfoBean.setLastupdateUserId(lastupdateUserId);
                                }

                                suppInfoBeans.add(suppInfoBean);
                                isFindPb = true;
                            }
                        }
                    }

                    // Category price books are consulted only when the item price books produced
                    // nothing, or for a deep scan.
                    if (suppInfoBeans.isEmpty() || deepScan) {
                        // The flag must be non-null before either test counts. An item with no
                        // flag therefore takes the ratio-or-unit branch even when RATIOCONT is
                        // "Y". This test repeats the one in the item stage, so the item and
                        // category stages always take matching branches.
                        if (stkmas.getUomContFlg() != null && (YES.equals(stkmas.getUomContFlg()) || "Y".equals(ratioContSetting))) {

                            // item category
                            List<Vector> purpbCatItems = EpbApplicationUtility.getResultList("SELECT "
                                    + "C.SUPP_ID AS SUPP_ID,"
                                    + "B.CURR_ID AS CURR_ID,"
                                    + "A.LIST_PRICE AS LIST_PRICE,"
                                    + "A.DISC_CHR AS DISC_CHR,"
                                    + "A.DISC_NUM AS DISC_NUM,"
                                    + "A.NET_PRICE AS NET_PRICE,"
                                    + "B.REC_KEY,"
                                    + "B.DOC_ID,"
                                    + "B.APP_CODE,"
                                    + "B.START_DATE,"
                                    + "B.END_DATE,"
                                    + "A.QTY1,"
                                    + "A.QTY2,"
                                    + "B.CREATE_DATE,"
                                    + "B.CREATE_USER_ID,"
                                    + "B.LASTUPDATE,"
                                    + "B.LASTUPDATE_USER_ID, "
                                    + "(CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK "
                                    + "FROM PURPB_CAT_ITEM A,PURPB_MAS B,PURPB_SUPP_SCOPE C "
                                    + "WHERE A.MAS_REC_KEY = B.REC_KEY AND B.REC_KEY = C.MAS_REC_KEY "
                                    + "AND C.ORG_ID = ? "
                                    + "AND A.RATIO = " + uomRatio + " "
                                    + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ?)) "
                                    + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ?)) "
                                    + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ?)) "
                                    + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ?)) "
                                    + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ?)) "
                                    + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ?)) "
                                    + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ?)) "
                                    + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ?)) "
                                    + "AND ((A.BRAND_ID IS NULL OR A.BRAND_ID = '') OR (A.BRAND_ID = ?)) "
                                    + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= " + uomQty + ") ")
                                    + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= " + uomQty + ") ")
                                    + "AND B.APP_CODE = 'PPBCATN' "
                                    + "AND (B.LOC_LIMIT != 'Y' OR (B.LOC_LIMIT = 'Y' AND B.LOC_ID = ?)) "
                                    + ("Y".equals(activePbSetId)
                                    ? "AND B.STATUS_FLG <> 'B' "
                                    : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "ORDER BY B.PB_PRIORITY ASC,A.NET_PRICE ASC, B.DOC_DATE DESC, B.DOC_ID DESC",
                                    Arrays.asList((Object) orgId,
                                    cat1Id == null ? EMPTY : cat1Id,
                                    cat2Id == null ? EMPTY : cat2Id,
                                    cat3Id == null ? EMPTY : cat3Id,
                                    cat4Id == null ? EMPTY : cat4Id,
                                    cat5Id == null ? EMPTY : cat5Id,
                                    cat6Id == null ? EMPTY : cat6Id,
                                    cat7Id == null ? EMPTY : cat7Id,
                                    cat8Id == null ? EMPTY : cat8Id,
                                    brandId == null ? EMPTY : brandId,
                                    locId,
                                    docDate,
                                    docDate),
                                    deepScan ? -1 : 1);

                            // These rows are handled like item price-book rows and also set
                            // isFindPb.
                            if (purpbCatItems != null && !purpbCatItems.isEmpty()) {
                                // Category rows work as patterns. Each of the eight categories and
                                // the brand on a row is either blank, which matches any item, or
                                // must equal the item's id. For example, a row with CAT1_ID "A"
                                // and the rest blank matches every item whose category 1 is "A".
                                // An item whose category 1 is null is bound as "" and matches only
                                // rows with a blank CAT1_ID. Books here carry app code PPBCATN,
                                // and rows rank by priority, then lowest net price, then newest
                                // document.
                                System.out.println("item category, supplier, price book, uom controlled");
                                
                                // Column positions are the same as for item rows, because both
                                // SELECT lists are identical.
                                for (Vector purpbCatItem : purpbCatItems) {
                                    String suppId = (String) purpbCatItem.get(0);
                                    String currId = (String) purpbCatItem.get(1);
                                    BigDecimal listPrice = new BigDecimal(purpbCatItem.get(2).toString());
                                    String discChr = (String) purpbCatItem.get(3);
                                    BigDecimal discNum = new BigDecimal(purpbCatItem.get(4).toString());
                                    BigDecimal netPrice = new BigDecimal(purpbCatItem.get(5).toString());

                                    SuppInfoBean suppInfoBean = new SuppInfoBean();
                                    suppInfoBean.setSuppId(suppId);
                                    suppInfoBean.setCurrId(currId);
                                    suppInfoBean.setListPrice(listPrice);
                                    suppInfoBean.setDiscChr(discChr);
                                    suppInfoBean.setDiscNum(discNum);
                                    suppInfoBean.setNetPrice(netPrice);

                                    if (deepScan || fetchPbCode) {
                                        BigDecimal priceBookRecKey = new BigDecimal(purpbCatItem.get(6).toString());
                                        String docId = (String) purpbCatItem.get(7);
                                        String appCode = (String) purpbCatItem.get(8);
                                        Date startDate = (Date) purpbCatItem.get(9);
                                        Date endDate = (Date) purpbCatItem.get(10);

                                        BigDecimal qty1 = purpbCatItem.get(11) == null ? null : new BigDecimal(purpbCatItem.get(11).toString());
                                        BigDecimal qty2 = purpbCatItem.get(12) == null ? null : new BigDecimal(purpbCatItem.get(12).toString());

                                        Date createDate = (Date) purpbCatItem.get(13);
                                        String createUserId = (String) purpbCatItem.get(14);
                                        Date lastupdate = (Date) purpbCatItem.get(15);
                                        String lastupdateUserId = (String) purpbCatItem.get(16);
                                        String pbRemark = (String) purpbCatItem.get(17);

                                        suppInfoBean.setPriceBookRecKey(priceBookRecKey);
                                        suppInfoBean.setPriceBookDocId(docId);
                                        suppInfoBean.setPriceBookAppCode(appCode);
                                        suppInfoBean.setPbCode(docId);
                                        suppInfoBean.setPbPrice(netPrice);
                                        suppInfoBean.setPbRemark(pbRemark);
                                        suppInfoBean.setPriceBookStartDate(startDate);
                                        suppInfoBean.setPriceBookEndDate(endDate);
                                        suppInfoBean.setQty1(qty1);
                                        suppInfoBean.setQty2(qty2);
                                        suppInfoBean.setCreateDate(createDate);
                                        suppInfoBean.setCreateUserId(createUserId);
                                        suppInfoBean.setLastupdate(lastupdate);
                                        suppInfoBean.setLastupdateUserId(lastupdateUserId);
                                    }

                                    suppInfoBeans.add(suppInfoBean);
                                    isFindPb = true;
                                }
                            }
                        } else {
                            // item category
                            List<Vector> purpbCatItems = EpbApplicationUtility.getResultList("SELECT "
                                    + "C.SUPP_ID AS SUPP_ID,"
                                    + "B.CURR_ID AS CURR_ID,"
                                    + "A.LIST_PRICE AS LIST_PRICE,"
                                    + "A.DISC_CHR AS DISC_CHR,"
                                    + "A.DISC_NUM AS DISC_NUM,"
                                    + "A.NET_PRICE AS NET_PRICE,"
                                    + "B.REC_KEY,"
                                    + "B.DOC_ID,"
                                    + "B.APP_CODE,"
                                    + "B.START_DATE,"
                                    + "B.END_DATE,"
                                    + "A.QTY1,"
                                    + "A.QTY2,"
                                    + "B.CREATE_DATE,"
                                    + "B.CREATE_USER_ID,"
                                    + "B.LASTUPDATE,"
                                    + "B.LASTUPDATE_USER_ID, "
                                    + "(CASE WHEN A.REMARK IS NULL OR LENGTH(A.REMARK) = 0  THEN B.REMARK ELSE A.REMARK END) AS REMARK "
                                    + "FROM PURPB_CAT_ITEM A,PURPB_MAS B,PURPB_SUPP_SCOPE C "
                                    + "WHERE A.MAS_REC_KEY = B.REC_KEY AND B.REC_KEY = C.MAS_REC_KEY "
                                    + "AND C.ORG_ID = ? "
                                    + "AND ((A.CAT1_ID IS NULL OR A.CAT1_ID = '') OR (A.CAT1_ID = ?)) "
                                    + "AND ((A.CAT2_ID IS NULL OR A.CAT2_ID = '') OR (A.CAT2_ID = ?)) "
                                    + "AND ((A.CAT3_ID IS NULL OR A.CAT3_ID = '') OR (A.CAT3_ID = ?)) "
                                    + "AND ((A.CAT4_ID IS NULL OR A.CAT4_ID = '') OR (A.CAT4_ID = ?)) "
                                    + "AND ((A.CAT5_ID IS NULL OR A.CAT5_ID = '') OR (A.CAT5_ID = ?)) "
                                    + "AND ((A.CAT6_ID IS NULL OR A.CAT6_ID = '') OR (A.CAT6_ID = ?)) "
                                    + "AND ((A.CAT7_ID IS NULL OR A.CAT7_ID = '') OR (A.CAT7_ID = ?)) "
                                    + "AND ((A.CAT8_ID IS NULL OR A.CAT8_ID = '') OR (A.CAT8_ID = ?)) "
                                    + "AND ((A.BRAND_ID IS NULL OR A.BRAND_ID = '') OR (A.BRAND_ID = ?)) "
                                    + "AND (A.RATIO = ? OR A.UOM = ?) "
                                    + (deepScan ? EMPTY : "AND (A.QTY1 IS NULL OR A.QTY1 <= " + uomQty + ") ")
                                    + (deepScan ? EMPTY : "AND (A.QTY2 IS NULL OR A.QTY2 >= " + uomQty + ") ")
                                    + "AND B.APP_CODE = 'PPBCATN' "
                                    + "AND (B.LOC_LIMIT != 'Y' OR (B.LOC_LIMIT = 'Y' AND B.LOC_ID = ?)) "
                                    + ("Y".equals(activePbSetId)
                                    ? "AND B.STATUS_FLG <> 'B' "
                                    : "AND B.STATUS_FLG <> 'B' AND B.STATUS_FLG <> 'A' ")
                                    + "AND B.START_DATE <= ? "
                                    + "AND B.END_DATE >= ? "
                                    + "ORDER BY B.PB_PRIORITY ASC, (CASE WHEN A.RATIO = " + uomRatio + " THEN 1 ELSE 2 END) ASC,A.NET_PRICE ASC, B.DOC_DATE DESC, B.DOC_ID DESC",
                                    Arrays.asList((Object) orgId,
                                    cat1Id == null ? EMPTY : cat1Id,
                                    cat2Id == null ? EMPTY : cat2Id,
                                    cat3Id == null ? EMPTY : cat3Id,
                                    cat4Id == null ? EMPTY : cat4Id,
                                    cat5Id == null ? EMPTY : cat5Id,
                                    cat6Id == null ? EMPTY : cat6Id,
                                    cat7Id == null ? EMPTY : cat7Id,
                                    cat8Id == null ? EMPTY : cat8Id,
                                    brandId == null ? EMPTY : brandId,
                                    uomRatio,
                                    uom,
                                    locId,
                                    docDate,
                                    docDate),
                                    deepScan ? -1 : 1);

                            // In this branch the ratio and unit are bound after the brand, in the
                            // order the query text places RATIO and UOM. The controlled branch
                            // above writes the ratio into the text and binds neither.
                            if (purpbCatItems != null && !purpbCatItems.isEmpty()) {
                                System.out.println("item category, supplier, price book, uom not controlled");
                                
                                // Unlike the other price-book loops, this one does not copy the
                                // remark into the bean.
                                for (Vector purpbCatItem : purpbCatItems) {
                                    String suppId = (String) purpbCatItem.get(0);
                                    String currId = (String) purpbCatItem.get(1);
                                    BigDecimal listPrice = new BigDecimal(purpbCatItem.get(2).toString());
                                    String discChr = (String) purpbCatItem.get(3);
                                    BigDecimal discNum = new BigDecimal(purpbCatItem.get(4).toString());
                                    BigDecimal netPrice = new BigDecimal(purpbCatItem.get(5).toString());

                                    SuppInfoBean suppInfoBean = new SuppInfoBean();
                                    suppInfoBean.setSuppId(suppId);
                                    suppInfoBean.setCurrId(currId);
                                    suppInfoBean.setListPrice(listPrice);
                                    suppInfoBean.setDiscChr(discChr);
                                    suppInfoBean.setDiscNum(discNum);
                                    suppInfoBean.setNetPrice(netPrice);

                                    if (deepScan || fetchPbCode) {
                                        BigDecimal priceBookRecKey = new BigDecimal(purpbCatItem.get(6).toString());
                                        String docId = (String) purpbCatItem.get(7);
                                        String appCode = (String) purpbCatItem.get(8);
                                        Date startDate = (Date) purpbCatItem.get(9);
                                        Date endDate = (Date) purpbCatItem.get(10);

                                        BigDecimal qty1 = purpbCatItem.get(11) == null ? null : new BigDecimal(purpbCatItem.get(11).toString());
                                        BigDecimal qty2 = purpbCatItem.get(12) == null ? null : new BigDecimal(purpbCatItem.get(12).toString());

                                        Date createDate = (Date) purpbCatItem.get(13);
                                        String createUserId = (String) purpbCatItem.get(14);
                                        Date lastupdate = (Date) purpbCatItem.get(15);
                                        String lastupdateUserId = (String) purpbCatItem.get(16);

                                        suppInfoBean.setPriceBookRecKey(priceBookRecKey);
                                        suppInfoBean.setPriceBookDocId(docId);
                                        suppInfoBean.setPriceBookAppCode(appCode);
                                        suppInfoBean.setPbCode(docId);
                                        suppInfoBean.setPbPrice(netPrice);
                                        suppInfoBean.setPriceBookStartDate(startDate);
                                        suppInfoBean.setPriceBookEndDate(endDate);
                                        suppInfoBean.setQty1(qty1);
                                        suppInfoBean.setQty2(qty2);
                                        suppInfoBean.setCreateDate(createDate);
                                        suppInfoBean.setCreateUserId(createUserId);
                                        suppInfoBean.setLastupdate(lastupdate);
                                        suppInfoBean.setLastupdateUserId(lastupdateUserId);
                                    }

                                    suppInfoBeans.add(suppInfoBean);
                                    isFindPb = true;
                                }
                            }
                        }
                    }
                }

                // SKU supplier prices run only when ASKUMASSUPP is "Y", and only if nothing was
                // found so far or this is a deep scan.
                if ("Y".equals(aSkumassuppSetting) && ((suppInfoBeans.isEmpty() && "Y".equals(suppIdSetting)) || deepScan)) {
                    // If the item and attributes resolve to no SKU id, this stage adds nothing.
                    String skuId = EpPluUtility.getSkuId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    if(skuId != null && skuId.length() != 0) {
                        // Only prices effective on or before the document date that have a
                        // supplier are read, newest first. A normal lookup keeps only the first.
                        List<SkumasSuppPrice> skumasSuppPrices = EpbApplicationUtility.getEntityBeanResultList(SkumasSuppPrice.class,
                            "SELECT * FROM SKUMAS_SUPP_PRICE WHERE SKU_ID = ? AND ORG_ID = ? AND EFT_DATE <= ? AND SUPP_ID IS NOT NULL AND LENGTH(SUPP_ID) > 0 ORDER BY EFT_DATE DESC",
                            Arrays.asList(skuId, orgId, docDate), deepScan ? -1 : 1);

                        // Prices that take effect after the document date are never read. In a
                        // deep scan every earlier price for the SKU is returned, newest first, so
                        // prices a normal lookup would never show appear after the current one.
                        if (!skumasSuppPrices.isEmpty()) {
                            for (SkumasSuppPrice skumasSuppPrice : skumasSuppPrices) {
                                SuppInfoBean suppInfoBean = new SuppInfoBean();

                                // A missing price is taken as zero, so the conversion below never
                                // receives null.
                                BigDecimal purListPrice = (skumasSuppPrice.getListPrice() == null)
                                    ? BigDecimal.ZERO
                                    : skumasSuppPrice.getListPrice();
                                BigDecimal purNetPrice = (skumasSuppPrice.getNetPrice() == null)
                                    ? BigDecimal.ZERO
                                    : skumasSuppPrice.getNetPrice();

                                BigDecimal listPrice = null;
                                BigDecimal netPrice = null;
                                // Stored prices are converted to the requested unit. When the item
                                // has a purchase unit, the price is first multiplied by the
                                // stock-to-purchase unit ratio, then divided by the requested
                                // ratio. The result is truncated, not rounded, to the system's
                                // maximum unit-price scale. For example, 120 × 1 ÷ 12 at scale 4
                                // gives 10.0000, and 10 ÷ 3 gives 3.3333.
                                if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) {
                                    // The stock-to-purchase ratio depends only on the item and its
                                    // two units, so every row in this loop gets the same
                                    // multiplier. For example, a stored list price of 2.00 with a
                                    // multiplier of 6 and a requested ratio of 3 gives 2.00 × 6 ÷
                                    // 3 = 4 at the configured scale.
                                    BigDecimal uomRatio1 = EpbCommonQueryUtility.getUomRatio(orgId, stkId, stkmas.getUomId(), stkmas.getPuomId());

                                    // ROUND_DOWN truncates toward zero. At scale 2, 20 ÷ 3 gives
                                    // 6.66, not 6.67. A uomRatio of zero throws
                                    // ArithmeticException here, which ends the lookup through the
                                    // inner catch and returns the beans added so far.
                                    listPrice = purListPrice.multiply(uomRatio1).divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                    netPrice = purNetPrice.multiply(uomRatio1).divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                } else {
                                    // Without a purchase unit the multiplier is skipped and the
                                    // stored price is only divided by the requested ratio. For
                                    // example, 36 at ratio 12 gives 3.
                                    listPrice = purListPrice.divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                    netPrice = purNetPrice.divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                }


                                // The supplier id is never blank here, because the query leaves
                                // out rows with an empty SUPP_ID. Reference and audit fields are
                                // copied from the price row as they are.
                                suppInfoBean.setSuppId(skumasSuppPrice.getSuppId());
                                // The currency comes from the price row. Re-pricing later passes
                                // this bean's currency to EpPurpbutl, so it also sets the currency
                                // a re-priced price is asked in.
                                suppInfoBean.setCurrId(skumasSuppPrice.getCurrId());
                                suppInfoBean.setRef1(skumasSuppPrice.getRef1());
                                suppInfoBean.setRef2(skumasSuppPrice.getRef2());
                                suppInfoBean.setRef3(skumasSuppPrice.getRef3());
                                suppInfoBean.setRef4(skumasSuppPrice.getRef4());
                                suppInfoBean.setCreateDate(skumasSuppPrice.getCreateDate());
                                suppInfoBean.setCreateUserId(skumasSuppPrice.getCreateUserId());
                                suppInfoBean.setLastupdate(skumasSuppPrice.getLastupdate());
                                suppInfoBean.setLastupdateUserId(skumasSuppPrice.getLastupdateUserId());
                                suppInfoBean.setListPrice(listPrice);
                                suppInfoBean.setNetPrice(netPrice);
                                // When the row has no discount text, the text is built from the
                                // whole part of the discount number. For example, 15.5 becomes
                                // "15%". This path requires the discount number to be non-null.
                                suppInfoBean.setDiscChr(skumasSuppPrice.getDiscChr() != null && !"".equals(skumasSuppPrice.getDiscChr()) ? skumasSuppPrice.getDiscChr(): skumasSuppPrice.getDiscNum().intValue() + "%");
                                // A null discount number with non-empty discount text is copied as
                                // null, and the formatting loop then leaves it untouched.
                                suppInfoBean.setDiscNum(skumasSuppPrice.getDiscNum());

                                // A fixed source tag replaces a price-book code, so callers can
                                // tell which table the price came from.
                                if (deepScan || fetchPbCode) {
                                    // Both tags are the table name, and the price-book doc id,
                                    // record key and dates stay unset. A caller can therefore tell
                                    // a table price from a price-book row.
                                    suppInfoBean.setPriceBookAppCode("SKUMAS_SUPP_PRICE");
                                    suppInfoBean.setPbCode("SKUMAS_SUPP_PRICE");
                                    suppInfoBean.setPbPrice(netPrice);
                                }

                                // In a deep scan these rows follow any price-book rows, so the
                                // list order reflects stage order, not price.
                                suppInfoBeans.add(suppInfoBean);
                            }
                        }
                    }
                }
                
                // item supplier price
                if ("Y".equals(baStkmassuppSetting) && ((suppInfoBeans.isEmpty() && "Y".equals(suppIdSetting)) || deepScan)) {
                    // Unlike the SKU stage, this query keys on the item id alone. It ignores the
                    // attributes and does not need a SKU id to exist.
                    List<StkmasSuppPrice> stkmasSuppPrices = EpbApplicationUtility.getEntityBeanResultList(StkmasSuppPrice.class,
                            "SELECT * FROM STKMAS_SUPP_PRICE WHERE STK_ID = ? AND ORG_ID = ? AND EFT_DATE <= ? AND SUPP_ID IS NOT NULL AND LENGTH(SUPP_ID) > 0 ORDER BY EFT_DATE DESC",
                            Arrays.asList(stkId, orgId, docDate), deepScan ? -1 : 1);

                    // In a normal lookup this stage runs only when the price-book and SKU stages
                    // added nothing, so its newest row becomes the only result.
                    if (!stkmasSuppPrices.isEmpty()) {
                        for (StkmasSuppPrice stkmasSuppPrice : stkmasSuppPrices) {
                            SuppInfoBean suppInfoBean = new SuppInfoBean();

                            // The null-to-zero handling, unit conversion and discount text follow
                            // the same rules as the SKU stage above.
                            BigDecimal purListPrice = (stkmasSuppPrice.getListPrice() == null)
                                ? BigDecimal.ZERO
                                : stkmasSuppPrice.getListPrice();
                            BigDecimal purNetPrice = (stkmasSuppPrice.getNetPrice() == null)
                                ? BigDecimal.ZERO
                                : stkmasSuppPrice.getNetPrice();

                            BigDecimal listPrice = null;
                            BigDecimal netPrice = null;
                            if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) {
                                BigDecimal uomRatio1 = EpbCommonQueryUtility.getUomRatio(orgId, stkId, stkmas.getUomId(), stkmas.getPuomId());

                                listPrice = purListPrice.multiply(uomRatio1).divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                netPrice = purNetPrice.multiply(uomRatio1).divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                            } else {
                                listPrice = purListPrice.divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                netPrice = purNetPrice.divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                            }


                            suppInfoBean.setSuppId(stkmasSuppPrice.getSuppId());
                            suppInfoBean.setCurrId(stkmasSuppPrice.getCurrId());
                            suppInfoBean.setRef1(stkmasSuppPrice.getRef1());
                            suppInfoBean.setRef2(stkmasSuppPrice.getRef2());
                            suppInfoBean.setRef3(stkmasSuppPrice.getRef3());
                            suppInfoBean.setRef4(stkmasSuppPrice.getRef4());
                            suppInfoBean.setCreateDate(stkmasSuppPrice.getCreateDate());
                            suppInfoBean.setCreateUserId(stkmasSuppPrice.getCreateUserId());
                            suppInfoBean.setLastupdate(stkmasSuppPrice.getLastupdate());
                            suppInfoBean.setLastupdateUserId(stkmasSuppPrice.getLastupdateUserId());
                            suppInfoBean.setListPrice(listPrice);
                            suppInfoBean.setNetPrice(netPrice);
                            suppInfoBean.setDiscChr(stkmasSuppPrice.getDiscChr() != null && !"".equals(stkmasSuppPrice.getDiscChr()) ? stkmasSuppPrice.getDiscChr(): stkmasSuppPrice.getDiscNum().intValue() + "%");
                            suppInfoBean.setDiscNum(stkmasSuppPrice.getDiscNum());

                            if (deepScan || fetchPbCode) {
                                suppInfoBean.setPriceBookAppCode("STKMAS_SUPP_PRICE");
                                suppInfoBean.setPbCode("STKMAS_SUPP_PRICE");
                                suppInfoBean.setPbPrice(netPrice);
                            }

                            suppInfoBeans.add(suppInfoBean);
                        }
                    }
                    }
                    
                    // Item suppliers run when BSTKMASSUPP is "Y", and only if the earlier stages
                    // found nothing or this is a deep scan. Only active rows (STATUS_FLG 'A') are
                    // read, ordered by sort number and then most recent update.
                    if ("Y".equals(stkmassuppSetting) && ((suppInfoBeans.isEmpty() && "Y".equals(suppIdSetting)) || deepScan)) {
                    // Rows from the customer and non-customer steps collect in this one list,
                    // which the loop below converts in order.
                    List<StkmasSupp> stkmasSuppLocs;
                    List<StkmasSupp> stkmasSuppLocIsNulls;
                    List<StkmasSupp> stkmasSupps = new ArrayList<StkmasSupp>();
                    // item supplier with location and customer
                    if (custId != null && !custId.isEmpty()) {
                    // Four queries are tried in a fixed order: customer with this location,
                    // customer with a blank location, no customer with this location, and no
                    // customer with a blank location. For example, when the customer has no row at
                    // this location but has one with a blank location, the second query supplies
                    // the result. In a normal lookup the last two queries then never run.
                    stkmasSuppLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ?  ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
                                Arrays.asList(stkId, orgId, custId, locId), deepScan ? -1 : 1);
                        // The blank-location query runs only when the location-specific one is
                        // empty, in deep scans too. A single step therefore never mixes the two
                        // location levels.
                        if (stkmasSuppLocs.isEmpty()) {
                            stkmasSuppLocIsNulls = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '')  ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
                                Arrays.asList(stkId, orgId, custId), deepScan ? -1 : 1);
                        if (!stkmasSuppLocIsNulls.isEmpty()) {
                            stkmasSupps.addAll(stkmasSuppLocIsNulls);
                        }
                        }
                        else {
                            stkmasSupps.addAll(stkmasSuppLocs);
                    }
                    }
                    // Rows with no customer are read when the customer step found nothing, when no
                    // customer id was given, or for a deep scan. The same rule applies: the
                    // location first, then blank-location rows.
                    if (stkmasSupps == null || stkmasSupps.isEmpty()||deepScan) {
                    // item supplier without customer
                    stkmasSuppLocs = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A' AND LOC_ID = ? AND (CUST_ID IS NULL OR CUST_ID = '')  ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
                                Arrays.asList(stkId, orgId, locId), deepScan ? -1 : 1);
                        // When no customer id is given, this pair is the only supplier step, and
                        // rows for this location again hide the blank-location rows.
                        if (stkmasSuppLocs.isEmpty()) {
                            stkmasSuppLocIsNulls = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                                "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND STATUS_FLG = 'A' AND (LOC_ID IS NULL OR LOC_ID = '') AND (CUST_ID IS NULL OR CUST_ID = '')  ORDER BY SORT_NUM ASC, LASTUPDATE DESC",
                                Arrays.asList(stkId, orgId), deepScan ? -1 : 1);
                        if (!stkmasSuppLocIsNulls.isEmpty()) {
                            stkmasSupps.addAll(stkmasSuppLocIsNulls);
                        }
                    }
                        else {
                                stkmasSupps.addAll(stkmasSuppLocs);
                        }
                        }
                    
                    // Each supplier row becomes a bean. Its prices use the same zero default, unit
                    // conversion and truncation as the supplier-price stages.
                    if (stkmasSupps != null && !stkmasSupps.isEmpty()) {
                        // Customer rows come first, then non-customer rows, each group in SORT_NUM
                        // order and then newest update. A normal lookup asks each query for one
                        // row, so at most one row reaches here.
                        for (StkmasSupp stkmasSupp : stkmasSupps) {
                            SuppInfoBean suppInfoBean = new SuppInfoBean();
                            
                            BigDecimal purListPrice = (stkmasSupp.getListPrice() == null)
                                ? BigDecimal.ZERO
                                : stkmasSupp.getListPrice();
                            BigDecimal purNetPrice = (stkmasSupp.getNetPrice() == null)
                                ? BigDecimal.ZERO
                                : stkmasSupp.getNetPrice();
                            
                            BigDecimal listPrice = null;
                            BigDecimal netPrice = null;
                            if (stkmas.getPuomId() != null && !"".equals(stkmas.getPuomId())) {
                                BigDecimal uomRatio1 = EpbCommonQueryUtility.getUomRatio(orgId, stkId, stkmas.getUomId(), stkmas.getPuomId());
                                
                                listPrice = purListPrice.multiply(uomRatio1).divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                netPrice = purNetPrice.multiply(uomRatio1).divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                } else {
                                listPrice = purListPrice.divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                                netPrice = purNetPrice.divide(uomRatio, SystemSetting.getMaxUnitPriceRound(), BigDecimal.ROUND_DOWN);
                            }
                            
                            suppInfoBean.setSuppId(stkmasSupp.getSuppId());
                            suppInfoBean.setCurrId(stkmasSupp.getCurrId());
                            suppInfoBean.setRef1(stkmasSupp.getRef1());
                            suppInfoBean.setRef2(stkmasSupp.getRef2());
                            suppInfoBean.setRef3(stkmasSupp.getRef3());
                            suppInfoBean.setRef4(stkmasSupp.getRef4());
                            suppInfoBean.setCreateDate(stkmasSupp.getCreateDate());
                            suppInfoBean.setCreateUserId(stkmasSupp.getCreateUserId());
                            suppInfoBean.setLastupdate(stkmasSupp.getLastupdate());
                            suppInfoBean.setLastupdateUserId(stkmasSupp.getLastupdateUserId());
                            suppInfoBean.setListPrice(listPrice);
                            suppInfoBean.setNetPrice(netPrice);
                            // An empty discount text falls back to the whole-number percentage of
                            // the discount number, as in the stages above.
                            suppInfoBean.setDiscChr(stkmasSupp.getDiscChr() != null && !"".equals(stkmasSupp.getDiscChr()) ? stkmasSupp.getDiscChr(): stkmasSupp.getDiscNum().intValue() + "%");
                            suppInfoBean.setDiscNum(stkmasSupp.getDiscNum());
                            
                            if (deepScan || fetchPbCode) {
                                // This tag marks rows from STKMAS_SUPP, distinct from
                                // STKMAS_SUPP_PRICE and SKUMAS_SUPP_PRICE, so a deep-scan caller
                                // can see which supplier table each row came from.
                                suppInfoBean.setPriceBookAppCode("STKMAS_SUPP");
                                suppInfoBean.setPbCode("STKMAS_SUPP");
                                suppInfoBean.setPbPrice(netPrice);
                            }
                            
                            suppInfoBeans.add(suppInfoBean);
                    }
                    }
                }
                
                // In a normal lookup whose result did not come from a price book, the first bean
                // is re-priced through EpPurpbutl. That call uses the bean's supplier and currency
                // together with the requested quantity and unit. Deep scans keep the stored
                // supplier prices unchanged.
                if (!deepScan && !isFindPb) {
                    // Re-pricing is allowed when either the price-book setting or the
                    // item-supplier-price setting is on.
                    if ("Y".equals(purbookSetting) || "Y".equals(baStkmassuppSetting)) {
                        // The gate uses APURBOOK and BASTKMASSUPP even when the first bean came
                        // from the SKU or item-supplier stage. It does not look at PBSUPPID, so
                        // re-pricing can still apply when price books were kept out of the
                        // supplier search.
                        if (!suppInfoBeans.isEmpty()) {
                            // Only the first bean is re-priced. In a normal lookup it is also the
                            // only bean.
                            String stkSuppId = suppInfoBeans.get(0).getSuppId();
                            // A first bean with no supplier id cannot be priced by supplier, so it
                            // is left as is.
                            if(stkSuppId == null || stkSuppId.length() == 0) {
                                // do nothing
                            } else {
                                // The line type is turned into text by concatenating it with an
                                // empty string.
                                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, stkSuppId, docDate, suppInfoBeans.get(0).getCurrId(), stkmas.getLineType() + EMPTY, stkmas.getStkId(), uomQty, uom, uomRatio, stkQty, true);
                                // Only the price and price-book fields are overwritten. Supplier,
                                // currency, references and audit fields stay as found.
                                suppInfoBeans.get(0).setListPrice(purchasePriceBean.getListPrice());
                                suppInfoBeans.get(0).setDiscChr(purchasePriceBean.getDiscChr());
                                suppInfoBeans.get(0).setDiscNum(purchasePriceBean.getDiscNum());
                                suppInfoBeans.get(0).setNetPrice(purchasePriceBean.getNetPrice());
                                // These price-book fields are set whether or not fetchPbCode was
                                // requested, so a single-result caller can receive a price-book
                                // code even when fetchPbCode is false.
                                suppInfoBeans.get(0).setPbCode(purchasePriceBean.getPbCode());
                                suppInfoBeans.get(0).setPbPrice(purchasePriceBean.getPbPrice());
                                suppInfoBeans.get(0).setPriceBookAppCode(purchasePriceBean.getPriceBookAppCode());
                                suppInfoBeans.get(0).setPriceBookDocId(purchasePriceBean.getPriceBookDocId());
                                suppInfoBeans.get(0).setPriceBookStartDate(purchasePriceBean.getPriceBookStartDate());
                                suppInfoBeans.get(0).setPriceBookEndDate(purchasePriceBean.getPriceBookEndDate());
                                suppInfoBeans.get(0).setPriceBookRecKey(purchasePriceBean.getPriceBookRecKey());
                            } 
                        }
                    }
                }
                
                // The registered "listPrice" format is used for both list and net prices.
                NumberFormat listPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
                NumberFormat netPriceNumberFormat = Formatting.getRegisteredNumberFormat("listPrice");
                // Discount numbers use their own registered format, separate from the price
                // format.
                NumberFormat discNumNumberFormat = Formatting.getRegisteredNumberFormat("discNum");

                // round values to the registered display formats
                for(SuppInfoBean bean : suppInfoBeans) {
                    // This loop runs after re-pricing, so re-priced values are rounded too. Every
                    // bean in the list is processed, whatever stage it came from.
                    BigDecimal discNum = bean.getDiscNum();
                    BigDecimal listPrice = bean.getListPrice();
                    BigDecimal netPrice = bean.getNetPrice();

                    // Each field has its own try block, so a failure while formatting one value
                    // leaves that field as it was and the other fields are still rounded.
                    try {
                        if(discNum != null) {
                            String formattedDiscNumString = discNumNumberFormat.format(discNum);
                            
                            // Formatting and then parsing rounds the value to the pattern's
                            // digits. For example, with a two-decimal pattern 3.3333 becomes
                            // "3.33" and then 3.33. The trip through a double and
                            // BigDecimal.valueOf drops trailing zeros, so 4.50 comes back as 4.5.
                            BigDecimal formattedDiscNum = BigDecimal.valueOf(discNumNumberFormat.parse(formattedDiscNumString).doubleValue());
                            
                            bean.setDiscNum(formattedDiscNum);
                        }
                    } 
                    catch (Throwable ex) {
                        // When formatting or parsing fails, the bean keeps its unformatted
                        // discount number.
                        ex.printStackTrace();
                    }
                    try {
                        if(listPrice != null) {
                            String formattedListPriceString = listPriceNumberFormat.format(listPrice);
                            
                            BigDecimal formattedListPrice = BigDecimal.valueOf(listPriceNumberFormat.parse(formattedListPriceString).doubleValue());
                            
                            bean.setListPrice(formattedListPrice);
                        }
                    } 
                    catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if(netPrice != null) {
                            String formattedNetPriceString = netPriceNumberFormat.format(netPrice);
                            
                            BigDecimal formattedNetPrice = BigDecimal.valueOf(netPriceNumberFormat.parse(formattedNetPriceString).doubleValue());
                            
                            bean.setNetPrice(formattedNetPrice);
                        }
                    } 
                    catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Throwable ex) {
                // The logger is named after this class and the level comes from the global
                // setting, so that setting decides whether the trace is recorded.
                Logger.getLogger(this.getClass().getName()).log(
                        EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
                // The message is shown to the user, and the partial list is then returned below.
                // The return value gives the caller no sign that a stage failed.
                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        } catch (Throwable ex) {
            // ignored
        }

        // The result is always a list. It holds one default-discount bean for a blank or unknown
        // item, and otherwise the rows found, which may be none.
        return suppInfoBeans;

    }

    /**
     * This is a Character, compared against the item's unit-control flag.
     */
    private final static Character YES = 'Y';

    /**
     * There is no outside construction. The static entry points create a fresh instance for each
     * call, and it is used only for the logger name.
     */
    private GetSuppInfo() {
    }

    /**
     * Serves as the empty SQL fragment when deepScan drops the quantity-band filters, as the blank
     * value in the attribute tests, and as the value bound for null category and brand ids.
     */
    private final static String EMPTY = "";

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        // This runs a normal single-result lookup for org "01", location "01" and item "001", with
        // a quantity, unit ratio and stock quantity of 1, and prints each field of the bean.
        SuppInfoBean suppInfoBean = getSuppInfo("01", "01", new Date(System.currentTimeMillis()), "001", new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"));
        System.out.println(suppInfoBean);
        System.out.println("supp id: " + suppInfoBean.getSuppId());
        System.out.println("curr id: " + suppInfoBean.getCurrId());
        System.out.println("disc chr: " + suppInfoBean.getDiscChr());
        System.out.println("disc num: " + suppInfoBean.getDiscNum());
        System.out.println("list price: " + suppInfoBean.getListPrice());
        System.out.println("net price: " + suppInfoBean.getNetPrice());
        System.out.println("app code: " + suppInfoBean.getPriceBookAppCode());
        System.out.println("doc id: " + suppInfoBean.getPriceBookDocId());
        System.out.println("rec key: " + suppInfoBean.getPriceBookRecKey());
        System.out.println("start date: " + suppInfoBean.getPriceBookStartDate());
        System.out.println("end date: " + suppInfoBean.getPriceBookEndDate());
        System.out.println("qty1: " + suppInfoBean.getQty1());
        System.out.println("qty2: " + suppInfoBean.getQty2());

        // The deep scan with the same arguments lists every row from every enabled stage, so this
        // loop can print several suppliers or several price bands for the same item.
        List<SuppInfoBean> suppInfoBeans = getSuppInfos("01", "01", new Date(System.currentTimeMillis()), "001", new BigDecimal("1"), new BigDecimal("1"), new BigDecimal("1"));
        for (SuppInfoBean suppInfoBean1 : suppInfoBeans) {
            System.out.println("supp id: " + suppInfoBean1.getSuppId());
            System.out.println("curr id: " + suppInfoBean1.getCurrId());
            System.out.println("disc chr: " + suppInfoBean1.getDiscChr());
            System.out.println("disc num: " + suppInfoBean1.getDiscNum());
            System.out.println("list price: " + suppInfoBean1.getListPrice());
            System.out.println("net price: " + suppInfoBean1.getNetPrice());
            System.out.println("app code: " + suppInfoBean1.getPriceBookAppCode());
            System.out.println("doc id: " + suppInfoBean1.getPriceBookDocId());
            System.out.println("rec key: " + suppInfoBean1.getPriceBookRecKey());
            System.out.println("start date: " + suppInfoBean1.getPriceBookStartDate());
            System.out.println("end date: " + suppInfoBean1.getPriceBookEndDate());
            System.out.println("qty1: " + suppInfoBean1.getQty1());
            System.out.println("qty2: " + suppInfoBean1.getQty2());
        }
    }
}
