/*
 * Keeps a document line's quantities and prices in step with its uomQty. initialize copies header
 * values (customer, supplier, stores, currency and rate, date, employee, sale and purchase types)
 * from the value contexts into fields that action then reads for each line. action works on the
 * line bean only through PropertyUtils: it derives stkQty and purchase-unit quantities, then, when
 * the line has a stock id and QTYPRICE is Y or P, sorts the application code into SALES,
 * RETAILSALES, PURCHASE, INVENTORY or OTHERS and fetches prices from the matching utility. Writes
 * go only to properties the bean has, and exceptions are logged, not thrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPosSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * One instance holds header state between calls, so initialize must run before action: action
 * reads the fields initialize fills and falls back to line properties only where those fields are
 * null or empty. action copies the fields into locals and never assigns them, so one line's
 * fallback values do not leak into the next line. cleanup has nothing to release.
 */
class UomQtyAutomatorForDocument implements Automator {

    /**
     * Used only in action's catch block, which logs the exception there and returns without
     * rethrowing it.
     */
    private static final Log LOG = LogFactory.getLog(UomQtyAutomatorForDocument.class);
    /**
     * Names of bean properties handled through PropertyUtils. stkId, lineType, uom, uomRatio,
     * uomQty and stkQty are read or written without a presence check, so a bean lacking any of
     * them makes action fail into its catch block. Every other property is first looked up in the
     * describe() map and then skipped, defaulted or left unchanged when the bean does not have it.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String lineTypeFieldName = "lineType";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String stkQtyFieldName = "stkQty";
    private static final String uomQtyFieldName = "uomQty";
    private static final String purStkQtyFieldName = "purStkQty";
    private static final String purUomQtyFieldName = "purUomQty";
    private static final String purUomRatioFieldName = "purUomRatio";
    private static final String purAccIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String purCurrRateFieldName = "purCurrRate";
    private static final String purUomFieldName = "purUom";
    private static final String purPriceFieldName = "purPrice";
    private static final String purDiscChrFieldName = "purDiscChr";
    private static final String purDiscNumFieldName = "purDiscNum";
    private static final String purNetPriceFieldName = "purNetPrice";
    /**
     * Stock attribute properties. When a bean has one and it is non-null, it is passed to the
     * price lookups as its toString() value; otherwise the empty string is passed.
     */
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    private static final String minPriceFieldName = "minPrice";
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    /**
     * Header names that initialize looks up in the value contexts. custId, suppId, purtypeId,
     * currId, currRate, docDate, empId and saletypeId also name line properties used as fallbacks
     * in action. storeId1, storeId2 and refLocId come only from the contexts, while refStkId and
     * dlytypeId come only from the line bean.
     */
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String purtypeIdFieldName = "purtypeId";
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";
    private static final String refLocIdFieldName = "refLocId";
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";
    /**
     * EMPTY has three uses: the default for absent string properties, the replacement when commas
     * are stripped from formatted quantities, and the suffix that turns the Character lineType
     * into a String. By Java string concatenation, lineType + EMPTY gives the text null when
     * lineType is null.
     */
    private static final String EMPTY = "";
    private static final String stringCOMMA = ",";
    /**
     * YES is also the value tested for several other app settings. For QTYPRICE, Y refreshes
     * prices whenever a lookup runs, and P refreshes them only when
     * BusinessUtility.bRefreshPriceByPbCode accepts the price-book code the lookup returned. Any
     * other value, null included, skips all price work.
     */
    private static final String YES = "Y";
    private static final String REFRESH_PRICE = "Y";
    private static final String REFRESH_ONLY_PRICEBOOK = "P";
    /**
     * Passed to BusinessUtility.getCurrRate when a PR or PRNN line takes its currency from
     * supplier info.
     */
    private static final Character characterP = new Character('P');
    /**
     * ZERO serves for reset prices and the zero-ratio test, and ONE is the default ratio, quantity
     * and currency rate.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Categories that action assigns from the application code. Each one selects a different price
     * source, and OTHERS resets prices instead of looking them up.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String RETAILSALES = "RETAILSALES";
    private static final String OTHERS = "OTHERS";
    /**
     * Application codes tested by name. When QTYPRICE, PBSUPPID and SUPPID are read, the CHG codes
     * are mapped to a base code: QUOTCHG and QUOTCHGN read QUOTN, SOCHG and SOCHGN read SON, and
     * SACHG and SACHGN read SAN.
     */
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    private static final String QUOT = "QUOT";
    private static final String QUOTN = "QUOTN";
    private static final String QUOTCHG = "QUOTCHG";
    private static final String QUOTCHGN = "QUOTCHGN";
    private static final String SO = "SO";
    private static final String SON = "SON";
    private static final String SOCHG = "SOCHG";
    private static final String SOCHGN = "SOCHGN";
    private static final String SA = "SA";
    private static final String SAN = "SAN";
    private static final String SACHG = "SACHG";
    private static final String SACHGN = "SACHGN";
    /**
     * Header values filled by initialize, and any of them may be null if no context supplies it.
     * action copies the customer, supplier, currency, rate, date, employee, sale-type and
     * purchase-type values into locals before applying line fallbacks. It reads storeId1, storeId2
     * and refLocId directly, and only for the INVTRN-family lookups.
     */
    private String custId;
    private String suppId;
    private String purtypeId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * Reports uomQty as the property this automator reacts to, although action also recomputes
     * from uomRatio and stkId.
     */
    public String getSourceFieldName() {
        return uomQtyFieldName;
    }

    /**
     * Properties that action may overwrite. Some branches of action also write purAccId,
     * purCurrId, purCurrRate, suppId, suppName, currId and currRate, none of which is in this
     * list.
     */
    public String[] getTargetFieldNames() {
        return new String[]{stkQtyFieldName, purUomRatioFieldName, purUomQtyFieldName, purStkQtyFieldName, purPriceFieldName, purDiscChrFieldName, purDiscNumFieldName, purNetPriceFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName};
    }

    /**
     * Captures header values once per document. Each lookup result is cast to its expected type,
     * so a context value of another type raises ClassCastException here.
     */
    public void initialize(ValueContext[] valueContexts) {
        this.custId     = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        this.suppId     = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        this.storeId1   = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        this.storeId2   = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        this.refLocId   = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        this.currId     = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        this.currRate   = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        this.docDate    = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        this.empId      = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        this.saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
        // Unlike the other lookups, purtypeId is fetched inside a catch-all. A failure therefore
        // leaves the field at its earlier value (null on a fresh instance), and initialize still
        // completes.
        try {
            this.purtypeId  = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable thr) {

        }
    }

    /**
     * Recalculates one line bean, and the order of the steps matters. Quantities come first, so
     * the price lookups below read the refreshed purUomQty, purUomRatio and purStkQty. Lines with
     * no stock id then return early. Last comes the price work chosen by QTYPRICE and the
     * application code. conn, pStmt and resultSet are declared before the try so that finally can
     * hand them to the LocalPersistence close helpers, whether or not the supplier-name query ran.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement pStmt = null;
        ResultSet resultSet = null;
        try {
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            // describe() gives a map keyed by the bean's property names. The containsKey tests
            // below use it, so one automator can serve line beans with different sets of
            // properties.
            Map meta = PropertyUtils.describe(target);
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // Each stkattr value becomes a string only when the bean has the property and it is
            // non-null; otherwise EMPTY is used. getProperty is called twice per attribute, once
            // for the null test and once for the value.
            String stkattr1 = meta.containsKey(stkattr1FieldName) && PropertyUtils.getProperty(target, stkattr1FieldName) != null ? PropertyUtils.getProperty(target, stkattr1FieldName).toString() : EMPTY;
            String stkattr2 = meta.containsKey(stkattr2FieldName) && PropertyUtils.getProperty(target, stkattr2FieldName) != null ? PropertyUtils.getProperty(target, stkattr2FieldName).toString() : EMPTY;
            String stkattr3 = meta.containsKey(stkattr3FieldName) && PropertyUtils.getProperty(target, stkattr3FieldName) != null ? PropertyUtils.getProperty(target, stkattr3FieldName).toString() : EMPTY;
            String stkattr4 = meta.containsKey(stkattr4FieldName) && PropertyUtils.getProperty(target, stkattr4FieldName) != null ? PropertyUtils.getProperty(target, stkattr4FieldName).toString() : EMPTY;
            String stkattr5 = meta.containsKey(stkattr5FieldName) && PropertyUtils.getProperty(target, stkattr5FieldName) != null ? PropertyUtils.getProperty(target, stkattr5FieldName).toString() : EMPTY;
            // lineType is read as a Character and later passed to every lookup as lineType +
            // EMPTY, that is, as a String.
            Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
            // Quantities are derived only when both uomQty and uomRatio are set. Otherwise stkQty
            // and the purchase quantities keep whatever the bean already holds, and only the price
            // step below runs.
            if (uomQty != null && uomRatio != null) {
                // stkQty comes from Calculator.getStkQty applied to uomQty, uomRatio and stkId. It
                // is written to the line before any purchase-unit work, which starts from it.
                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                // Purchase quantities are handled only when the bean exposes purStkQty, which is
                // first given the same value as stkQty.
                if (meta.containsKey(purStkQtyFieldName)) {
                    PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                    BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName);
                    // A missing or zero purUomRatio is replaced by 1 and written back before it is
                    // used, because BigDecimal.divide by zero would throw ArithmeticException in
                    // the branch below. compareTo is used so that 0 and 0.00 both count as zero.
                    if (purUomRatio == null || purUomRatio.compareTo(bigDecimalZERO) == 0) {
                        purUomRatio = bigDecimalONE;
                        PropertyUtils.setProperty(target, purUomRatioFieldName, purUomRatio);
                    }
                    // When the purchase ratio equals the line ratio by value, the purchase
                    // quantity is the line quantity itself. For example, uomRatio 12 and
                    // purUomRatio 12.00 compare equal, so uomQty 3 is copied to purUomQty
                    // unchanged and no rounding happens.
                    if (purUomRatio.compareTo(uomRatio) == 0) {
                        PropertyUtils.setProperty(target, purUomQtyFieldName, uomQty);
                        PropertyUtils.setProperty(target, purUomRatioFieldName, uomRatio);
                        PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                    } else {
                        // Otherwise purUomQty is stkQty divided by purUomRatio, truncated rather
                        // than rounded to 9 decimals. stkQty 10 with purUomRatio 3 gives
                        // 3.333333333, and stkQty 24 with purUomRatio 12 gives 2.000000000.
                        BigDecimal purUomQty = stkQty != null && purUomRatio != null ? stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : bigDecimalONE;
                        // The quotient is passed through the shared quantity format, so the stored
                        // value is what that format prints rather than the raw 9-decimal result.
                        // The printed text is then parsed back into a BigDecimal.
                        DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
                        String fomattedQtyString = decimalFormat.format(purUomQty);
                        // Any commas the format inserts, such as a grouping separator in 1,234.5,
                        // are stripped first, because new BigDecimal rejects them with
                        // NumberFormatException.
                        String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(stringCOMMA, EMPTY);
                        BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
                        PropertyUtils.setProperty(target, purUomQtyFieldName, formattedPurUomQty);
                    }
                }
            }
            // Lines with a null or empty stkId stop here. Their quantities have already been
            // updated above, but every price property stays unchanged.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            String appCode = home.getAppCode();
            // QTYPRICE is read for the current application first. CHG codes then replace it with
            // the value read for their base application by location and organisation.
            String qtyPriceSetting = BusinessUtility.getAppSetting(home, "QTYPRICE");
            // change documents use the QTYPRICE setting of their base application
            if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(SON, home.getLocId(), home.getOrgId(), "QTYPRICE");
            } else if (SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(SAN, home.getLocId(), home.getOrgId(), "QTYPRICE");
            } else if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(QUOTN, home.getLocId(), home.getOrgId(), "QTYPRICE");
            }
            // All price work requires QTYPRICE to be Y or P. Inside this block the setting is
            // always one of those two, so the later checks only tell Y from P.
            if (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting)) {
                // docType is picked from fixed lists of application codes. A code in none of the
                // lists becomes OTHERS, and its prices are reset below.
                String docType = null;
                if (QUOT.equals(appCode) || QUOTN.equals(appCode)
                        || SO.equals(appCode) || SON.equals(appCode)
                        || SA.equals(appCode) || SAN.equals(appCode)
                        || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)
                        || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                        || SACHG.equals(appCode) || SACHGN.equals(appCode)
                        || "DP".equals(appCode) || "DPN".equals(appCode)
                        || "DN".equals(appCode) || "DNN".equals(appCode)
                        || "RNCR".equals(appCode) || "RNCRN".equals(appCode)
                        || "RNC".equals(appCode) || "RNCN".equals(appCode)
                        || "INV".equals(appCode) || "INVN".equals(appCode)
                        || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode)
                        || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode)
                        || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode)
                        || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)
                        || "CINV".equals(appCode) || "CINVN".equals(appCode)
                        || "CRN".equals(appCode) || "CRNN".equals(appCode)
                        || "CRNR".equals(appCode) || "CRNRN".equals(appCode)
                        || "DRNR".equals(appCode) || "DRNRN".equals(appCode)
                        || "DRN".equals(appCode) || "DRNN".equals(appCode)
                        || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode)
                        || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode)
                        || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode)
                        || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode)
                        || "FO".equals(appCode) || "FON".equals(appCode)
                        || "OJOB".equals(appCode) || "OJOBN".equals(appCode)
                        || "SBOOKING".equals(appCode) || "SBOOKINGN".equals(appCode)) {
                    docType = SALES;
                } else if ("ECORDER".equals(appCode) || "ECORDERN".equals(appCode)) {
                    // ECORDER and ECORDERN use EpPosSalespbutl.getMcSellingPrice instead of the
                    // EpSalespbutl lookup used for SALES.
                    docType = RETAILSALES;
                } else if (PR.equals(appCode) || PRNN.equals(appCode)
                        || "RFQ".equals(appCode) || "RFQN".equals(appCode)
                        || "PO".equals(appCode) || "PON".equals(appCode)
                        || "SP".equals(appCode) || "SPN".equals(appCode)
                        || "SS".equals(appCode) || "SSN".equals(appCode)
                        || "GR".equals(appCode) || "GRN".equals(appCode)
                        || "RNSR".equals(appCode) || "RNSRN".equals(appCode)
                        || "RNS".equals(appCode) || "RNSN".equals(appCode)
                        || "SINV".equals(appCode) || "SINVN".equals(appCode)
                        || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                        || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode)
                        || "SDRN".equals(appCode) || "SDRNN".equals(appCode)
                        || "CONSIGN".equals(appCode) || "CONSIGNN".equals(appCode)
                        || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                    // PR and PRNN get their own supplier-info handling in the PURCHASE branch,
                    // while every other code in this list uses EpPurpbutl.getPurchasePrice.
                    docType = PURCHASE;
                } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)
                        || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                        || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)
                        || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                        || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode)
                        || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                        || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)
                        || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                        || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                    // Only the INVENTORY codes named in the two sub-branches below get prices. The
                    // rest, such as INVIN or INVTRN, reach the reset branch.
                    docType = INVENTORY;
                } else {
                    docType = OTHERS;
                }
                // Values captured at initialize win. A null or empty value falls back to the
                // line's own property, or null if the bean has none. The result is kept in local
                // copies, so it does not carry over to later lines.
                String custId = this.custId, suppId = this.suppId, currId = this.currId, empId = this.empId, saletypeId = this.saletypeId, purtypeId = this.purtypeId;
                Date docDate = this.docDate;
                BigDecimal currRate = this.currRate;
                custId = custId != null && custId.length() != 0 ? custId : meta.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null;
                suppId = suppId != null && suppId.length() != 0 ? suppId : meta.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null;
                currId = currId != null && currId.length() != 0 ? currId : meta.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null;
                empId = empId != null && empId.length() != 0 ? empId : meta.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null;
                saletypeId = saletypeId != null && saletypeId.length() != 0 ? saletypeId : meta.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null;
                purtypeId = purtypeId != null && purtypeId.length() != 0 ? purtypeId : meta.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null;
                // For docDate and currRate only null triggers the fallback, since they are not
                // strings. A bean without the property leaves the local value null.
                docDate = docDate == null ? meta.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null : docDate;
                currRate = currRate == null ? meta.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null : currRate;
                String plupriceSetting = "Y";
                if (SALES.equals(docType)) {
                    String refStkId, dlytypeId;
                    SellingPriceBean sellingPriceBean;
                    // refStkId and dlytypeId come only from the line and default to EMPTY, not
                    // null, when the bean lacks them.
                    refStkId = meta.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY;
                    dlytypeId = meta.containsKey(dlytypeIdFieldName) ? (String) PropertyUtils.getProperty(target, dlytypeIdFieldName) : EMPTY;
                    if (plupriceSetting != null && "Y".equals(plupriceSetting)) {
                        // The SALES lookup receives the header or fallback ids, the stock
                        // attributes and a stock quantity recomputed here. That quantity is
                        // Calculator.getStkQty of uomQty and uomRatio, or 1 when either is null,
                        // because the stkQty local above is out of scope.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, home.getOrgId(), home.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, dlytypeId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                    } else {
                        sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, home.getOrgId(), home.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + EMPTY, stkId, null, null, null, null, null, refStkId, dlytypeId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                    }
                    // && binds tighter than ||, so the test reads as Y, or P together with an
                    // accepted price-book code. With Y, bRefreshPriceByPbCode is never called. The
                    // same pattern gates every later refresh, with the SALES or PUR group chosen
                    // to match the lookup.
                    if (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("SALES", sellingPriceBean.getPbCode())) {
                        // Each price property is written only if the bean has it. Beans without
                        // minPrice or the pb fields therefore still get their list, discount and
                        // net prices.
                        if (meta.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (meta.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (meta.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (meta.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (meta.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (meta.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (meta.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        if (meta.containsKey(pbRemarkFieldName)) {
                            // pbRemark takes the item remark when it is non-empty and otherwise
                            // the header remark, which may itself be null.
                            PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0 ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                        }
                    }
                    // For QUOT, SO and SA codes and their N and CHG variants, the line's
                    // purchase-side price is also refreshed after the selling price.
                    if (QUOT.equals(appCode) || QUOTN.equals(appCode)
                            || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)
                            || SO.equals(appCode) || SON.equals(appCode)
                            || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                            || SA.equals(appCode) || SAN.equals(appCode)
                            || SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                        // Purchase pricing needs both purAccId and purCurrId on the bean. A bean
                        // that lacks either one skips this part entirely.
                        if (meta.containsKey(purAccIdFieldName) && meta.containsKey(purCurrIdFieldName)) {
                            String purAccId = (String) PropertyUtils.getProperty(target, purAccIdFieldName);
                            String purCurrId = (String) PropertyUtils.getProperty(target, purCurrIdFieldName);
                            // Purchase quantity, unit and ratio default to 1, EMPTY and 1 when
                            // absent. When present, they already reflect the quantity step at the
                            // top of action.
                            BigDecimal purUomQty = meta.containsKey(purUomQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName) : bigDecimalONE;
                            String purUom = meta.containsKey(purUomFieldName) ? (String) PropertyUtils.getProperty(target, purUomFieldName) : EMPTY;
                            BigDecimal purUomRatio = meta.containsKey(purUomRatioFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName) : bigDecimalONE;
                            // With a non-blank account and currency (after trimming), the purchase
                            // price is fetched for them. If either one is blank, the branch below
                            // tries to fill them from supplier info instead.
                            if (purAccId != null && purAccId.trim().length() != 0 && purCurrId != null && purCurrId.trim().length() != 0) {
                                // AUTOPURPRICE is read for the current application code, without
                                // the CHG-to-base mapping that QTYPRICE uses.
                                String autoPurPriceSetting = BusinessUtility.getAppSetting(home, "AUTOPURPRICE");
                                if (YES.equals(autoPurPriceSetting)) {
                                    PurchasePriceBean purchasePriceBean;
                                    if (YES.equals(plupriceSetting)) {
                                        // The purchase type is passed as an empty string. The
                                        // stock quantity is recomputed from the purchase quantity
                                        // and ratio, or is 1 if either is null.
                                        purchasePriceBean = EpPurpbutl.getPurchasePrice(home.getOrgId(), home.getLocId(), purAccId, "", docDate, purCurrId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, purUomQty, purUom, purUomRatio, (purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE), custId, true);
                                    } else {
                                        purchasePriceBean = EpPurpbutl.getPurchasePrice(home.getOrgId(), home.getLocId(), purAccId, "", docDate, purCurrId, lineType + EMPTY, stkId, null, null, null, null, null, purUomQty, purUom, purUomRatio, (purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE), custId, true);
                                    }
                                    // The purchase bean is null-checked here, and the presence of
                                    // purPrice alone gates all four purchase price writes. The
                                    // Y-or-P rule is the same as for the selling price, but it is
                                    // tested against the PUR group.
                                    if (purchasePriceBean != null && meta.containsKey(purPriceFieldName) && (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("PUR", purchasePriceBean.getPbCode()))) {
                                        PropertyUtils.setProperty(target, purPriceFieldName, purchasePriceBean.getListPrice());
                                        PropertyUtils.setProperty(target, purDiscChrFieldName, purchasePriceBean.getDiscChr());
                                        PropertyUtils.setProperty(target, purDiscNumFieldName, purchasePriceBean.getDiscNum());
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, purchasePriceBean.getNetPrice());
                                    }
                                }
                            } else if (QUOT.equals(appCode) || QUOTN.equals(appCode)
                                    || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)
                                    || SO.equals(appCode) || SON.equals(appCode)
                                    || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                                    || SA.equals(appCode) || SAN.equals(appCode)
                                    || SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                                // altAppCode maps CHG codes to their base code, so PBSUPPID and
                                // SUPPID are read from the same application that supplies
                                // QTYPRICE.
                                String altAppCode = appCode;
                                if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                                    altAppCode = QUOTN;
                                } else if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                                    altAppCode = SON;
                                } else if (SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                                    altAppCode = SAN;
                                }
                                String pbSuppIdSetting = BusinessUtility.getAppSetting(altAppCode, home.getLocId(), home.getOrgId(), "PBSUPPID");
                                String suppIdSetting = BusinessUtility.getAppSetting(altAppCode, home.getLocId(), home.getOrgId(), "SUPPID");
                                // The supplier lookup runs only when either PBSUPPID or SUPPID is
                                // Y.
                                if (YES.equals(pbSuppIdSetting) || YES.equals(suppIdSetting)) {
                                    SuppInfoBean suppInfoBean;
                                    // The purchase unit fields fall back to the line uom and to 1
                                    // when the bean lacks them. The supplier-info call receives
                                    // these purchase values instead of the selling unit.
                                    String puomId = meta.containsKey(purUomQtyFieldName) ? (String) PropertyUtils.getProperty(target, purUomFieldName) : uom;
                                    BigDecimal puomQty = meta.containsKey(purUomQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName) : bigDecimalONE;
                                    BigDecimal pstkQty = meta.containsKey(purStkQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purStkQtyFieldName) : bigDecimalONE;
                                    BigDecimal puomRatio = meta.containsKey(purUomRatioFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName) : bigDecimalONE;
                                    // Supplier info is requested only when purAccId exists, and
                                    // its result overwrites the purchase account, currency, rate
                                    // and prices. A null result leaves all of them unchanged.
                                    if (meta.containsKey(purAccIdFieldName)) {
                                        suppInfoBean = GetSuppInfo.getSuppInfo(altAppCode, home.getOrgId(), home.getLocId(), custId, docDate, stkId, null, null, null, null, null, puomQty, puomId, puomRatio, pstkQty, true);
                                        if (suppInfoBean != null) {
                                            PropertyUtils.setProperty(target, purAccIdFieldName, suppInfoBean.getSuppId());
                                            if (meta.containsKey(purCurrIdFieldName)) {
                                                PropertyUtils.setProperty(target, purCurrIdFieldName, suppInfoBean.getCurrId());
                                            }
                                            if (meta.containsKey(purCurrRateFieldName)) {
                                                // The purchase rate is looked up for the supplier's
                                                // currency at docDate, not copied from the header
                                                // rate.
                                                BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(home.getOrgId(), suppInfoBean.getCurrId(), docDate);
                                                PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                                            }
                                            if (meta.containsKey(purPriceFieldName)) {
                                                PropertyUtils.setProperty(target, purPriceFieldName, suppInfoBean.getListPrice());
                                            }
                                            if (meta.containsKey(purDiscChrFieldName)) {
                                                PropertyUtils.setProperty(target, purDiscChrFieldName, suppInfoBean.getDiscChr());
                                            }
                                            if (meta.containsKey(purDiscNumFieldName)) {
                                                PropertyUtils.setProperty(target, purDiscNumFieldName, suppInfoBean.getDiscNum());
                                            }
                                            if (meta.containsKey(purNetPriceFieldName)) {
                                                PropertyUtils.setProperty(target, purNetPriceFieldName, suppInfoBean.getNetPrice());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (RETAILSALES.equals(docType)) {
                    // RETAILSALES lines always take the looked-up prices. Unlike SALES, no
                    // price-book check applies even when QTYPRICE is P, and minPrice is never
                    // written. Employee, sale type and customer are not passed.
                    SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(home.getOrgId(), home.getLocId(), false, "", docDate, EMPTY, currId, currRate, lineType + EMPTY, stkId, uomQty, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE));
                    if (meta.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    if (meta.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    if (meta.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    if (meta.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    if (meta.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (meta.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if (meta.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0 ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                    }
                } else if (PURCHASE.equals(docType)) {
                    // PR and PRNN take prices, supplier and currency from supplier info when
                    // PBSUPPID is Y. When PBSUPPID is not Y they match neither branch here, so
                    // their prices stay unchanged.
                    if ((PR.equals(appCode) || PRNN.equals(appCode)) && YES.equals(BusinessUtility.getAppSetting(home, "PBSUPPID"))) {
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode, home.getOrgId(), home.getLocId(), custId, docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                        // When no supplier is found, prices drop to zero with the default discount
                        // character and number, the price-book and supplier fields are cleared,
                        // and the currency becomes the organisation's home currency at rate 1.
                        if (suppInfoBean == null) {
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, null);
                            }
                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                            }
                            if (meta.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                            }
                            if (meta.containsKey(suppIdFieldName)) {
                                PropertyUtils.setProperty(target, suppIdFieldName, null);
                            }
                            if (meta.containsKey(suppNameFieldName)) {
                                PropertyUtils.setProperty(target, suppNameFieldName, null);
                            }
                            // currRate is written without its own presence check, so any bean with
                            // currId is expected to have currRate as well.
                            if (meta.containsKey(currIdFieldName)) {
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(home.getOrgId()));
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                        } else {
                            // When a supplier is found, prices and price-book fields are copied
                            // from the supplier info. Unlike the SALES path, pbRemark takes
                            // getPbRemark directly, with no choice between item and header remark.
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                            }
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                            }
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                            }
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                            }
                            if (meta.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                            }
                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                            }
                            if (meta.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, suppInfoBean.getPbRemark());
                            }
                            // The supplier id from the lookup is written first, and its name is
                            // then fetched for that same id, so the two stay consistent.
                            if (meta.containsKey(suppIdFieldName)) {
                                String lineSuppId = suppInfoBean.getSuppId();
                                PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                                if (meta.containsKey(suppNameFieldName)) {
                                    if (lineSuppId != null && lineSuppId.length() != 0) {
                                        // The name is read from SUPPLIER, filtered by supplier id
                                        // and organisation, and the statement and result set are
                                        // kept in the method-level variables so that finally
                                        // closes them. No matching row gives an empty name, while
                                        // a blank supplier id gives null.
                                        conn = LocalPersistence.getSharedConnection();
                                        pStmt = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                        pStmt.setObject(1, lineSuppId);
                                        pStmt.setObject(2, home.getOrgId());
                                        resultSet = pStmt.executeQuery();
                                        String lineSuppName = EMPTY;
                                        if (resultSet.next()) {
                                            lineSuppName = resultSet.getString(1);
                                        }
                                        PropertyUtils.setProperty(target, suppNameFieldName, lineSuppName);
                                    } else {
                                        PropertyUtils.setProperty(target, suppNameFieldName, null);
                                    }
                                }
                            }
                            if (meta.containsKey(currIdFieldName)) {
                                // A non-empty supplier currency gets its rate from
                                // BusinessUtility.getCurrRate at docDate with characterP. An empty
                                // or null currency is replaced by the home currency at rate 1.
                                // currRate is again set without its own presence check.
                                String lineCurrId = suppInfoBean.getCurrId();
                                PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                if (lineCurrId != null && lineCurrId.length() != 0) {
                                    PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(home.getOrgId(), lineCurrId, docDate, characterP);
                                    PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                } else {
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(home.getOrgId()));
                                    PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                }
                            }
                        }
                    } else if (!PR.equals(appCode) && !PRNN.equals(appCode)) {
                        // Every PURCHASE code other than PR and PRNN prices the line for the
                        // header supplier, purchase type and currency, or for their line
                        // fallbacks.
                        PurchasePriceBean purchasePriceBean;
                        if (YES.equals(plupriceSetting)) {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(home.getOrgId(), home.getLocId(), suppId, purtypeId, docDate, currId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), custId, true);
                        } else {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(home.getOrgId(), home.getLocId(), suppId, purtypeId, docDate, currId, lineType + EMPTY, stkId, null, null, null, null, null, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), custId, true);
                        }
                        // Same refresh rule as in SALES, tested against the PUR group. All eight
                        // price fields come from the purchase bean, with pbRemark taken only from
                        // its item remark.
                        if (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("PUR", purchasePriceBean.getPbCode())) {
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            if (meta.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            if (meta.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                            if (meta.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                            }
                        }
                    }
                } else if (INVENTORY.equals(docType)) {
                    // INVINN and INVINRN lines with a supplier id use purchase prices. INVOUTN,
                    // INVOUTRN and INVOUTPN lines may use the customer's selling prices. Every
                    // other case here uses the EpInvSalespbutl selling price.
                    if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)
                            || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode)
                            || "INVOUTPN".equals(appCode)) {
                        // An ApplicationHomeVariable built from home, with its app code set to the
                        // current code, is what the CHGCUSTPRICE read and the EpInvSalespbutl
                        // lookups receive.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(home);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        SellingPriceBean sellingPriceBean;
                        boolean isGetSalePb = false;
                        // Customer pricing applies only to the out codes with a customer id, when
                        // CHGCUSTPRICE is Y for this code and a CUSTOMER row exists for that id in
                        // the organisation.
                        if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode)
                                || "INVOUTPN".equals(appCode))
                                && (custId != null
                                && custId.length() != 0
                                )) {
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            // A missing CHGCUSTPRICE is treated as N.
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                            if ("Y".equals(chgCustPriceAppSetting)) {
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, home.getOrgId()}));
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }
                        // In codes with a supplier id take purchase prices. A null or empty
                        // currency is replaced by the home currency before the lookup, and the
                        // purchase type is passed as an empty string.
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode))
                                && (suppId != null
                                && suppId.length() != 0
                                )) {
                            currId = currId == null || currId.length() == 0 ? EpbCommonQueryUtility.getHomeCurrId(home.getOrgId()) : currId;
                            PurchasePriceBean purchasePriceBean;
                            if (plupriceSetting != null && "Y".equals(plupriceSetting)) {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(home.getOrgId(), home.getLocId(), suppId, "", docDate, currId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), custId, true);
                            } else {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(home.getOrgId(), home.getLocId(), suppId, "", docDate, currId, lineType + EMPTY, stkId, null, null, null, null, null, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), custId, true);
                            }
                            if (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("PUR", purchasePriceBean.getPbCode())) {
                                if (meta.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                                }
                                if (meta.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                                }
                                if (meta.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                                }
                                if (meta.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                                }
                                if (meta.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                                }
                                if (meta.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                                }
                                if (meta.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                                }
                                if (meta.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                                }
                            }
                        } else {
                            // On the customer-priced path, only a null currency or rate is
                            // defaulted, to the home currency and 1. Employee, sale type,
                            // reference stock and delivery type are passed as null.
                            if (isGetSalePb) {
                                currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(home.getOrgId()) : currId;
                                currRate = currRate == null ? bigDecimalONE : currRate;
                                if (plupriceSetting != null && "Y".equals(plupriceSetting)) {
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, home.getOrgId(), home.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                                } else {
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(home.getOrgId(), home.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                                }
                                if (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("SALES", sellingPriceBean.getPbCode())) {
                                    if (meta.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                    }
                                    if (meta.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                    }
                                    if (meta.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                    }
                                    if (meta.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                    }
                                    if (meta.containsKey(minPriceFieldName)) {
                                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                    }
                                    if (meta.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                    }
                                    if (meta.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                    }
                                    if (meta.containsKey(pbRemarkFieldName)) {
                                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                                    }
                                }
                            } else {
                                // Without customer pricing, the EpInvSalespbutl price is looked up
                                // with the prepared home and a null location. This includes in
                                // codes that have no supplier id.
                                if (plupriceSetting != null && "Y".equals(plupriceSetting)) {
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                                } else {
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + "", stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                                }
                                if (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("SALES", sellingPriceBean.getPbCode())) {
                                    if (meta.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                    }
                                    if (meta.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                    }
                                    if (meta.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                    }
                                    if (meta.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                    }
                                    if (meta.containsKey(minPriceFieldName)) {
                                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                    }
                                    if (meta.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                    }
                                    if (meta.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                    }
                                    if (meta.containsKey(pbRemarkFieldName)) {
                                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                                    }
                                }
                            }
                        }
                    } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)
                            || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        // For these INVTRN-family codes, any existing customer row switches to the
                        // EpSalespbutl lookup, with no CHGCUSTPRICE check. A null currency and
                        // rate are defaulted up front to the home currency and 1.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(home);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        SellingPriceBean sellingPriceBean;
                        currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(home.getOrgId()) : currId;
                        currRate = currRate == null ? bigDecimalONE : currRate;
                        boolean isGetSalePb = false;
                        if (custId != null && custId.length() != 0) {
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, home.getOrgId()}));
                            if (customer != null) {
                                isGetSalePb = true;
                            }
                        }
                        if (plupriceSetting != null && "Y".equals(plupriceSetting)) {
                            if (isGetSalePb) {
                                // A customer row selects the EpSalespbutl lookup with app code,
                                // customer, currency and rate, while employee, sale type,
                                // reference stock and delivery type are null.
                                sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, home.getOrgId(), home.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                            } else {
                                // The EpInvSalespbutl lookup receives refLocId, except for
                                // INVTRNN, which passes null. It also receives both store ids
                                // captured by initialize.
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, ("INVTRNN".equals(appCode) ? null : this.refLocId), lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), this.storeId1, this.storeId2, true);
                            }
                        } else {
                            if (isGetSalePb) {
                                sellingPriceBean = EpSalespbutl.getSellingPrice(home.getOrgId(), home.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                            } else {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, ("INVTRNN".equals(appCode) ? null : this.refLocId), lineType + "", stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), this.storeId1, this.storeId2, true);
                            }
                        }
                        // Same Y-or-P refresh rule with the SALES group, applied to whichever bean
                        // was fetched above.
                        if (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("SALES", sellingPriceBean.getPbCode())) {
                            if (meta.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            if (meta.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            if (meta.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            if (meta.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            if (meta.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            if (meta.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            if (meta.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                            if (meta.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                            }
                        }
                    } else {
                        // INVENTORY codes named in neither branch get their prices reset: list,
                        // net, minimum and price-book prices become zero, discounts take the
                        // system defaults, and the price-book code and remark become null.
                        if (meta.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (meta.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (meta.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if (meta.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                        if (meta.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                        }
                    }
                } else {
                    // OTHERS gets the same reset. So any application code missing from the lists
                    // above has its prices cleared when QTYPRICE is Y or P; for example, an
                    // unlisted code with QTYPRICE Y ends with listPrice and netPrice of 0.
                    if (meta.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }
                    if (meta.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (meta.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (meta.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }
                    if (meta.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }
                    if (meta.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (meta.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }
                    if (meta.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including a missing property or a failed lookup, is logged and
            // swallowed. Properties set before the failure stay on the bean, so a line can be left
            // partly updated.
            LOG.error("error in action", e);
        } finally {
            // The close helpers run on every exit. This includes the early return for a missing
            // stkId, when all three variables are still null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(pStmt);
            LocalPersistence.closeConnection(conn);
        }
    }

    /**
     * Nothing to release here, because the only JDBC resources are closed at the end of each
     * action call.
     */
    public void cleanup() {
    }
}
