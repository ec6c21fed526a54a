/*
 * Keeps a document line's quantity, unit-of-measure ratio and prices consistent after its stock
 * quantity changes, working on any bean through reflective property access. The framework reads
 * the source and target field names and calls initialize to capture header values such as
 * customer, supplier, currency and document date into instance fields. It then calls action for a
 * line. action recalculates the ratio and purchase quantities and, when the QTYPRICE setting
 * allows, refreshes prices from a lookup chosen by the module the application code belongs to.
 * Properties the line lacks are skipped by checking the describe map, and any exception inside
 * action is logged, not rethrown.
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
 * Implements the framework's Automator contract. An instance holds the header values from its last
 * initialize call, and every later action call reads them until initialize runs again.
 */
class StkQtyAutomatorForDocument implements Automator {

    /**
     * Logger used only by the catch block in action, which records any exception raised while
     * updating a line.
     */
    private static final Log LOG = LogFactory.getLog(StkQtyAutomatorForDocument.class);
    // Field Names
    private static final String stkIdFieldName = "stkId";
    /**
     * Bean property names passed to PropertyUtils, so each must match a getter or setter on the
     * target line. Optional properties are tested against the describe map before use. stkQty,
     * uomQty, uomRatio, stkId, lineType and uom are read without that test, so a target lacking
     * any of them makes action stop and log the exception.
     */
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
    private static final String purUomIdFieldName = "purUomId";
    private static final String purPriceFieldName = "purPrice";
    private static final String purDiscChrFieldName = "purDiscChr";
    private static final String purDiscNumFieldName = "purDiscNum";
    private static final String purNetPriceFieldName = "purNetPrice";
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
    // Common Strings
    private static final String EMPTY = "";
    /**
     * Removed from formatted quantities so the text can be parsed by the BigDecimal constructor,
     * which rejects grouping separators.
     */
    private static final String stringCOMMA = ",";
    private static final String YES = "Y";
    private static final String REFRESH_PRICE = YES;
    /**
     * QTYPRICE value meaning prices are rewritten only when bRefreshPriceByPbCode accepts the
     * price book code returned by the lookup. The value Y rewrites them unconditionally.
     */
    private static final String REFRESH_ONLY_PRICEBOOK = "P";
    /**
     * Passed to BusinessUtility.getCurrRate when action looks up the rate for a supplier's
     * currency on purchase requisition lines.
     */
    private static final Character characterP = new Character('P');
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    // Document Modules and App Codes
    private static final String SALES = "SALES";
    /**
     * Module labels that action assigns after classifying the application code. A code absent from
     * every list falls to OTHERS, whose lines have their prices reset when QTYPRICE is Y or P.
     */
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String RETAILSALES = "RETAILSALES";
    private static final String OTHERS = "OTHERS";
    /**
     * These codes are also compared in later branches. The change codes QUOTCHG, SOCHG and SACHG,
     * with their N forms, borrow settings from QUOTN, SON and SAN respectively.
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
    // Document Level Variables
    private String custId;
    /**
     * Header values captured by initialize. action copies them into locals and uses a line
     * property of the same name only where the header value is null or, for strings, empty.
     */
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
     * Define constructor.
     */
    public StkQtyAutomatorForDocument() {
    }

    /**
     * Fetches the source field name, which is "stkQty".
     */
    @Override
    public String getSourceFieldName() {
        // The automator reacts to stkQty. action itself writes stkQty only on the DISABLEUOMRATIO
        // shortcut.
        return stkQtyFieldName;
    }

    /**
     * Fetches the target field name.
     */
    @Override
    public String[] getTargetFieldNames() {
        // Declares the fields action may change. action can also write properties missing from
        // this list, such as purUomRatio, purPrice, purAccId, suppId, suppName and currId, when
        // the target has them.
        return new String[]{uomRatioFieldName, stkQtyFieldName, purUomQtyFieldName, purStkQtyFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName};
    }

    /**
     * Setup of some value context information.
     */
    public void initialize(ValueContext[] valueContexts) {
        // Each header value is found under the same property name it has on a line. A null result
        // here makes action fall back to the line's own property.
        this.custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        this.suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        this.storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        this.storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        this.refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        this.currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        // The casts require the contexts to hold currRate as a BigDecimal and docDate as a Date. A
        // value of another type throws ClassCastException out of initialize before the remaining
        // fields are set.
        this.currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        this.docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        this.empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        this.saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
        // Only the purtypeId lookup is guarded. Any Throwable it raises is swallowed, so the field
        // keeps the value it held before, which is null on a fresh instance.
        try {
            this.purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable throwable) {
        }
    }

    /**
     * Recalculates the UOM ratio and purchase quantities from the stock
     * quantity and refreshes the line prices according to the document type.
     */
    @SuppressWarnings("unchecked")
    public void action(Object target, ValueContext[] valueContexts) {
        // These three are assigned only on the purchase requisition path that reads a supplier
        // name. On every other path they are still null when the finally block hands them to the
        // close helpers.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // Snapshot of the target's readable properties. It is used only for containsKey checks
            // that decide whether an optional property exists, so its stored values are never read
            // and do not reflect the setters called below.
            Map map = PropertyUtils.describe(target);
            // Supplies the app code, location id and organisation id used by the setting lookups
            // and by every pricing call.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
// Fetch entity values
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
            // oriUomRatio is the ratio as it stood before this call. Only the DISABLEUOMRATIO
            // shortcut uses it, while the pricing steps reread the ratio after step 1 may have
            // changed it.
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            BigDecimal oriUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            /**
             * We will check DISABLEUOMRATIO setting to disable the changes below
             * to stkqty from uomqty change.
             */
            String disableuomratioSettting = BusinessUtility.getSetting("DISABLEUOMRATIO");
            // The shortcut runs for any setting value except null and N. It also needs the line to
            // have ratio and quantity properties and non-null uomQty and ratio. It recomputes
            // stkQty from uomQty and the existing ratio and returns at once, so that call does no
            // ratio recalculation and no price refresh.
            if (disableuomratioSettting != null && (!"N".equals(disableuomratioSettting)) && map.containsKey(uomRatioFieldName) && map.containsKey(stkQtyFieldName) && uomQty != null && oriUomRatio != null) {
                PropertyUtils.setProperty(target, stkQtyFieldName, Calculator.getStkQty(uomQty, oriUomRatio, stkId));
                return;
            }
            // Each stock attribute becomes its toString value, or an empty string when the line
            // lacks the property or holds null. The attributes reach the price lookups only when
            // PLUPRICE is Y; otherwise nulls are passed in their place.
            String attr1 = ((map.containsKey(stkattr1FieldName)) && (PropertyUtils.getProperty(target, stkattr1FieldName) != null)) ? PropertyUtils.getProperty(target, stkattr1FieldName).toString() : EMPTY;
            String attr2 = ((map.containsKey(stkattr2FieldName)) && (PropertyUtils.getProperty(target, stkattr2FieldName) != null)) ? PropertyUtils.getProperty(target, stkattr2FieldName).toString() : EMPTY;
            String attr3 = ((map.containsKey(stkattr3FieldName)) && (PropertyUtils.getProperty(target, stkattr3FieldName) != null)) ? PropertyUtils.getProperty(target, stkattr3FieldName).toString() : EMPTY;
            String attr4 = ((map.containsKey(stkattr4FieldName)) && (PropertyUtils.getProperty(target, stkattr4FieldName) != null)) ? PropertyUtils.getProperty(target, stkattr4FieldName).toString() : EMPTY;
            String attr5 = ((map.containsKey(stkattr5FieldName)) && (PropertyUtils.getProperty(target, stkattr5FieldName) != null)) ? PropertyUtils.getProperty(target, stkattr5FieldName).toString() : EMPTY;

            // lineType is later concatenated with EMPTY before each pricing call, so a Character
            // becomes a one-character string and a null lineType becomes the text "null".
            Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
// 1. Ensure UOM and quantity changes are reflected in the ratio field
            if (uomQty != null && stkQty != null && !(bigDecimalZERO.compareTo(uomQty) == 0) && !(bigDecimalZERO.compareTo(stkQty) == 0)) {
                // Reached only when both quantities are non-null and non-zero. compareTo treats 0
                // and 0.00 alike, so a zero quantity at any scale leaves the stored ratio
                // unchanged, and pricing then uses that old ratio.
                BigDecimal uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
                PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);

                // explicitly set the purchase uom ratio to uomRatio
                if (map.containsKey(purStkQtyFieldName)) {
                    // The purchase side mirrors the sales unit. purStkQty takes stkQty and
                    // purUomRatio takes the new ratio, but only on lines that have a purStkQty
                    // property; purUomRatio is set only if that property exists too.
                    PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                    BigDecimal purUomRatio = uomRatio;
                    if (map.containsKey(purUomRatioFieldName)) {
                        PropertyUtils.setProperty(target, purUomRatioFieldName, purUomRatio);
                    }
                    // purUomQty is stkQty divided by the ratio, truncated to nine decimals. For
                    // example, stkQty 10 and ratio 3 give 3.333333333, and stkQty 12 with ratio 12
                    // gives 1.000000000.
                    BigDecimal purUomQty = (stkQty == null || purUomRatio == null) ? bigDecimalONE : (stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN));
                    // The quotient passes through the shared quantity format, so DecimalFormat
                    // rounds it to that format's fraction digits. Grouping commas are then
                    // stripped so it parses: a text such as 1,234.5 becomes 1234.5.
                    DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
                    String fomattedQtyString = decimalFormat.format(purUomQty);
                    String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(stringCOMMA, EMPTY);
                    BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
                    PropertyUtils.setProperty(target, purUomQtyFieldName, formattedPurUomQty);
                }
            }
            // Reread after step 1 so the pricing calls below see the ratio just computed, or the
            // existing ratio when step 1 was skipped.
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);

            // Without a stock id only the quantity work above is kept. No setting is read and no
            // price is touched.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            String appCode = applicationHome.getAppCode();
            // QTYPRICE decides whether prices follow quantity. Y refreshes them, P refreshes only
            // for price books accepted by bRefreshPriceByPbCode, and any other value, including
            // null, leaves every price alone.
            String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            // Change documents read QTYPRICE from their new-document code at the same location and
            // organisation. For example, a SOCHG line uses the SON setting, not its own.
            if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(SON, applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE");
            } else if (SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(SAN, applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE");
            } else if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(QUOTN, applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE");
            }
            // All pricing below, in every module, is skipped unless the chosen QTYPRICE value is Y
            // or P.
            if (YES.equals(qtyPriceSetting) || REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting)) {
// 3. Allow customer to react on quantity changes by refreshing the
// price based on quantity break
                String documentModule;
                // A code matched here, such as QUOT, SO, SA or INV and their N forms, is priced
                // from the sales price book. ECORDER codes go to RETAILSALES, the next list to
                // PURCHASE, the INV stock codes to INVENTORY, and the rest to OTHERS.
                if (QUOT.equals(appCode) || QUOTN.equals(appCode) || SO.equals(appCode) || SON.equals(appCode) || SA.equals(appCode) || SAN.equals(appCode) || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode) || SOCHG.equals(appCode) || SOCHGN.equals(appCode) || SACHG.equals(appCode) || SACHGN.equals(appCode) || "DP".equals(appCode) || "DPN".equals(appCode) || "DN".equals(appCode) || "DNN".equals(appCode) || "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode) || "INV".equals(appCode) || "INVN".equals(appCode) || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode) || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode) || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode) || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode) || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRN".equals(appCode) || "CRNN".equals(appCode) || "CRNR".equals(appCode) || "CRNRN".equals(appCode) || "DRNR".equals(appCode) || "DRNRN".equals(appCode) || "DRN".equals(appCode) || "DRNN".equals(appCode) || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode) || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode) || "FO".equals(appCode) || "FON".equals(appCode) || "OJOB".equals(appCode) || "OJOBN".equals(appCode) || "SBOOKING".equals(appCode) || "SBOOKINGN".equals(appCode)) {
                    documentModule = SALES;
                } else if ("ECORDER".equals(appCode) || "ECORDERN".equals(appCode)) {
                    documentModule = RETAILSALES;
                } else if (PR.equals(appCode) || PRNN.equals(appCode) || "RFQ".equals(appCode) || "RFQN".equals(appCode) || "PO".equals(appCode) || "PON".equals(appCode) || "SP".equals(appCode) || "SPN".equals(appCode) || "SS".equals(appCode) || "SSN".equals(appCode) || "GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode) || "SINV".equals(appCode) || "SINVN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SDRN".equals(appCode) || "SDRNN".equals(appCode) || "CONSIGN".equals(appCode) || "CONSIGNN".equals(appCode) || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                    documentModule = PURCHASE;
                } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || "INVIN".equals(appCode) || "INVINN".equals(appCode) || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode) || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode) || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                    documentModule = INVENTORY;
                } else {
                    documentModule = OTHERS;
                }
                // Header values from initialize take priority, and the line's own property is used
                // only when the header value is null or empty. These assignments go to local
                // copies, so a value found on one line does not carry over to later lines.
                String custId = this.custId, suppId = this.suppId, currId = this.currId, empId = this.empId, saletypeId = this.saletypeId, purtypeId = this.purtypeId;
                // docDate and currRate fall back to the line only when null, since they have no
                // empty form.
                Date docDate = this.docDate;
                BigDecimal currRate = this.currRate;
                custId = (custId == null || custId.length() == 0) ? ((map.containsKey(custIdFieldName)) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null) : custId;
                suppId = (suppId == null || suppId.length() == 0) ? ((map.containsKey(suppIdFieldName)) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null) : suppId;
                currId = (currId == null || currId.length() == 0) ? ((map.containsKey(currIdFieldName)) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null) : currId;
                empId = (empId == null || empId.length() == 0) ? ((map.containsKey(empIdFieldName)) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null) : empId;
                saletypeId = (saletypeId == null || saletypeId.length() == 0) ? ((map.containsKey(saletypeIdFieldName)) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null) : saletypeId;
                purtypeId = (purtypeId == null || purtypeId.length() == 0) ? ((map.containsKey(purtypeIdFieldName)) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null) : purtypeId;
                docDate = (docDate == null) ? ((map.containsKey(docDateFieldName)) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
                currRate = (currRate == null) ? ((map.containsKey(currRateFieldName)) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;
                // PLUPRICE is read from the STKMAS settings for this location and organisation. It
                // decides whether each lookup below gets the stock attributes or nulls.
                String pluPriceSettting = BusinessUtility.getAppSetting("STKMAS", applicationHome.getLocId(), applicationHome.getOrgId(), "PLUPRICE");

                if (SALES.equals(documentModule)) {
                    // refStkId and dlytypeId default to an empty string when the line has no such
                    // property. A property that exists but holds null is passed as null.
                    String refStkId = (map.containsKey(refStkIdFieldName)) ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY;
                    String dlytypeId = (map.containsKey(dlytypeIdFieldName)) ? (String) PropertyUtils.getProperty(target, dlytypeIdFieldName) : EMPTY;
                    SellingPriceBean sellingPriceBean;

                    if (pluPriceSettting != null && YES.equals(pluPriceSettting)) {
                        // The final quantity argument is the stock quantity recomputed from uomQty
                        // and the current ratio, or 1 when either is null. uomQty, uom and
                        // uomRatio are passed beside it.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + EMPTY, stkId, attr1, attr2, attr3, attr4, attr5, refStkId, dlytypeId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                    } else {
                        // Same lookup as above, with the five stock attributes replaced by nulls
                        // because PLUPRICE is not Y.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + EMPTY, stkId, null, null, null, null, null, refStkId, dlytypeId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                    }
                    // With QTYPRICE Y every present price field is written. With P they are
                    // written only when bRefreshPriceByPbCode accepts the returned price book code
                    // under SALES; otherwise the existing prices stay.
                    if (YES.equals(qtyPriceSetting) || (REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("SALES", sellingPriceBean.getPbCode()))) {
                        if (map.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (map.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (map.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (map.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (map.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (map.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (map.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        if (map.containsKey(pbRemarkFieldName)) {
                            // The item-level remark wins. The header remark is used when the item
                            // remark is null or empty.
                            PropertyUtils.setProperty(target, pbRemarkFieldName,
                                    (sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0) ?
                                    sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                        }
                    }
                    /**
                     * Refresh the purchase cost of quotation, sales order and
                     * sales lines.
                     */
                    if ((QUOT.equals(appCode) || QUOTN.equals(appCode) || QUOTCHG.equals(appCode)
                            || QUOTCHGN.equals(appCode) || SO.equals(appCode) || SON.equals(appCode)
                            || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                            || SA.equals(appCode) || SAN.equals(appCode)
                            || SACHG.equals(appCode) || SACHGN.equals(appCode))
                            && map.containsKey(purAccIdFieldName)
                            && map.containsKey(purCurrIdFieldName)) {
                        // Only quotation, order and sale lines that carry purAccId and purCurrId
                        // properties get their purchase cost refreshed. A missing purUomQty or
                        // purUomRatio property defaults to 1, and a missing purUom to an empty
                        // string.
                        String purAccId = (String) PropertyUtils.getProperty(target, purAccIdFieldName);
                        String purCurrId = (String) PropertyUtils.getProperty(target, purCurrIdFieldName);
                        BigDecimal purUomQty = map.containsKey(purUomQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName) : bigDecimalONE;
                        String purUom = map.containsKey(purUomFieldName) ? (String) PropertyUtils.getProperty(target, purUomFieldName) : EMPTY;
                        BigDecimal purUomRatio = map.containsKey(purUomRatioFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName) : bigDecimalONE;
                        // When both the purchase account and currency are non-blank after
                        // trimming, a purchase price is fetched directly. Otherwise the else
                        // branch below looks up a supplier first.
                        if (purAccId != null && purAccId.trim().length() != 0 && purCurrId != null && purCurrId.trim().length() != 0) {
                            // AUTOPURPRICE is read under the document's own app code, so a change
                            // document uses its own setting here, unlike QTYPRICE.
                            String autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOPURPRICE");
                            if (YES.equals(autoPurPriceSetting)) {
                                PurchasePriceBean purchasePriceBean;
                                if (YES.equals(pluPriceSettting)) {
                                    // purAccId stands in as the supplier, the purchase type is
                                    // empty and the currency is purCurrId. The stock quantity is
                                    // recomputed from the purchase unit quantity and ratio, or 1
                                    // when either is null. The header customer is passed last.
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                                            applicationHome.getLocId(), purAccId,
                                            EMPTY, docDate, purCurrId,
                                            lineType + EMPTY, stkId, attr1, attr2, attr3, attr4, attr5,
                                            purUomQty, purUom, purUomRatio,
                                            (purUomQty == null || purUomRatio == null
                                            ? bigDecimalONE : Calculator.getStkQty(purUomQty, purUomRatio, stkId)), custId, true);
                                } else {
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                                            applicationHome.getLocId(), purAccId,
                                            EMPTY, docDate, purCurrId,
                                            lineType + EMPTY, stkId, null, null, null, null, null,
                                            purUomQty, purUom, purUomRatio,
                                            (purUomQty == null || purUomRatio == null
                                            ? bigDecimalONE : Calculator.getStkQty(purUomQty, purUomRatio, stkId)), custId, true);

                                }
                                // A null bean leaves the purchase fields as they were. Otherwise
                                // the four purchase price fields are written together once the
                                // line has purPrice and the QTYPRICE rule passes, this time
                                // checking the price book under PUR.
                                if (purchasePriceBean != null) {
                                    if (map.containsKey(purPriceFieldName)
                                            && (YES.equals(qtyPriceSetting)
                                            || (REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting)
                                            && BusinessUtility.bRefreshPriceByPbCode("PUR", purchasePriceBean.getPbCode())))) {
                                        PropertyUtils.setProperty(target, purPriceFieldName,
                                                purchasePriceBean.getListPrice());
                                        PropertyUtils.setProperty(target, purDiscChrFieldName,
                                                purchasePriceBean.getDiscChr());
                                        PropertyUtils.setProperty(target, purDiscNumFieldName,
                                                purchasePriceBean.getDiscNum());
                                        PropertyUtils.setProperty(target, purNetPriceFieldName,
                                                purchasePriceBean.getNetPrice());
                                    }
                                }
                            }
                        } else if ((QUOT.equals(appCode) || QUOTN.equals(appCode)
                                || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)
                                || SO.equals(appCode) || SON.equals(appCode)
                                || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                                || SA.equals(appCode) || SAN.equals(appCode)
                                || SACHG.equals(appCode) || SACHGN.equals(appCode))) {
                            // Change documents read PBSUPPID and SUPPID under their new-document
                            // code, mapping QUOTCHG to QUOTN, SOCHG to SON and SACHG to SAN; other
                            // codes use their own.
                            String altAppCode = (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode))
                                    ? QUOTN : (SOCHG.equals(appCode) || SOCHGN.equals(appCode))
                                    ? SON : (SACHG.equals(appCode) || SACHGN.equals(appCode))
                                    ? SAN : appCode;
                            String pbSuppIdSetting = BusinessUtility.getAppSetting(altAppCode,
                                    applicationHome.getLocId(), applicationHome.getOrgId(), "PBSUPPID");
                            String suppIdSetting = BusinessUtility.getAppSetting(altAppCode,
                                    applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPID");
                            // If either setting is Y, a supplier is looked up from the customer,
                            // stock and purchase quantities. The result fills the purchase
                            // account, currency, rate and price fields.
                            if (YES.equals(pbSuppIdSetting) || YES.equals(suppIdSetting)) {

                                // The purchase unit is read from purUom when the line has
                                // purUomQty, else the sales uom is used. The quantities and ratio
                                // come from their own properties when present, else 1.
                                String puomId = map.containsKey(purUomQtyFieldName) ?
                                        (String) PropertyUtils.getProperty(target, purUomFieldName) : uom;

                                BigDecimal puomQty = map.containsKey(purUomQtyFieldName)
                                        ? (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName) : bigDecimalONE;
                                BigDecimal pstkQty = map.containsKey(purStkQtyFieldName)
                                        ? (BigDecimal) PropertyUtils.getProperty(target, purStkQtyFieldName) : bigDecimalONE;
                                BigDecimal puomRatio = map.containsKey(purUomRatioFieldName)
                                        ? (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName) : bigDecimalONE;

                                if (map.containsKey(purAccIdFieldName)) {
                                    SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(altAppCode,
                                            applicationHome.getOrgId(), applicationHome.getLocId(), custId, docDate,
                                            stkId, null, null, null, null, null,
                                            puomQty, puomId, puomRatio, pstkQty, true);
                                    // A null supplier result leaves every purchase field
                                    // unchanged. Otherwise the supplier id replaces purAccId, and
                                    // each other field is written only if the line has it.
                                    if (suppInfoBean != null) {
                                        PropertyUtils.setProperty(target, purAccIdFieldName,
                                                suppInfoBean.getSuppId());
                                        if (map.containsKey(purCurrIdFieldName)) {
                                            PropertyUtils.setProperty(target, purCurrIdFieldName,
                                                    suppInfoBean.getCurrId());
                                        }
                                        if (map.containsKey(purCurrRateFieldName)) {
                                            // The purchase rate is fetched for the supplier's
                                            // currency on the document date, so it matches the
                                            // currency just written.
                                            BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(applicationHome.getOrgId(),
                                                    suppInfoBean.getCurrId(), docDate);
                                            PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                                        }
                                        if (map.containsKey(purPriceFieldName)) {
                                            PropertyUtils.setProperty(target, purPriceFieldName,
                                                    suppInfoBean.getListPrice());
                                        }
                                        if (map.containsKey(purDiscChrFieldName)) {
                                            PropertyUtils.setProperty(target, purDiscChrFieldName,
                                                    suppInfoBean.getDiscChr());
                                        }
                                        if (map.containsKey(purDiscNumFieldName)) {
                                            PropertyUtils.setProperty(target, purDiscNumFieldName,
                                                    suppInfoBean.getDiscNum());
                                        }
                                        if (map.containsKey(purNetPriceFieldName)) {
                                            PropertyUtils.setProperty(target, purNetPriceFieldName,
                                                    suppInfoBean.getNetPrice());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (RETAILSALES.equals(documentModule)) {
                    // Retail lines take their price from EpPosSalespbutl.getMcSellingPrice, using
                    // the line's stkQty as it stands. All present price fields are written whether
                    // QTYPRICE is Y or P, and minPrice is not touched on this path.
                    SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHome.getOrgId(),
                            applicationHome.getLocId(), false, EMPTY, docDate, EMPTY, currId, currRate,
                            lineType + EMPTY, stkId, uomQty, uomRatio, stkQty);
                    if (map.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    if (map.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    if (map.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    if (map.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    if (map.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (map.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if (map.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, (sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0) ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                    }
                } else if (PURCHASE.equals(documentModule)) {
                    // Purchase requisitions pick a supplier per line when PBSUPPID is Y under the
                    // document's own app code. The supplier lookup is keyed by the customer, the
                    // stock and the line's quantities.
                    if ((PR.equals(appCode) || PRNN.equals(appCode)) && YES.equals(
                            BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode,
                                applicationHome.getOrgId(), applicationHome.getLocId(), custId, docDate,
                                stkId, null, null, null, null, null,
                                uomQty, uom, uomRatio, (uomQty == null || uomRatio == null
                                ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId)), true);
                        // With no supplier found the line is reset. The prices and price book
                        // price go to zero, the discounts to the system defaults, and the price
                        // book code, remark, supplier id and name to null. The currency becomes
                        // the organisation's home currency at rate 1.
                        if (suppInfoBean == null) {
                            if (map.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                            }
                            if (map.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (map.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (map.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                            }
                            if (map.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, null);
                            }
                            if (map.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                            }
                            if (map.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                            }
                            if (map.containsKey(suppIdFieldName)) {
                                PropertyUtils.setProperty(target, suppIdFieldName, null);
                            }
                            if (map.containsKey(suppNameFieldName)) {
                                PropertyUtils.setProperty(target, suppNameFieldName, null);
                            }
                            if (map.containsKey(currIdFieldName)) {
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                        } else {

                            // For a found supplier, its prices and price book fields are copied
                            // first. Then come its id and name, then its currency and rate.
                            if (map.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                            }
                            if (map.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                            }
                            if (map.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                            }
                            if (map.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                            }
                            if (map.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                            }
                            if (map.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                            }
                            if (map.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, suppInfoBean.getPbRemark());
                            }
                            if (map.containsKey(suppIdFieldName)) {
                                String lineSuppId = suppInfoBean.getSuppId();
                                PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                                if (map.containsKey(suppNameFieldName)) {
                                    if (lineSuppId != null && lineSuppId.length() != 0) {
                                        // The name comes from the SUPPLIER row for the same
                                        // organisation. No row gives an empty name, and a blank
                                        // supplier id gives null without any query. The finally
                                        // block releases the connection, statement and result set.
                                        connection = LocalPersistence.getSharedConnection();
                                        preparedStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                        preparedStatement.setObject(1, lineSuppId);
                                        preparedStatement.setObject(2, applicationHome.getOrgId());
                                        resultSet = preparedStatement.executeQuery();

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
                            if (map.containsKey(currIdFieldName)) {
                                String lineCurrId = suppInfoBean.getCurrId();
                                PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                // A supplier currency gets the rate for the document date from
                                // getCurrRate with P. A blank one falls back to the home currency
                                // at rate 1.
                                if (lineCurrId != null && lineCurrId.length() != 0) {
                                    PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(),
                                            lineCurrId, docDate, characterP);
                                    PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                } else {
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                    PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                }
                            }
                        }
                    } else if (PR.equals(appCode) || PRNN.equals(appCode)) {
                        // purchase requisitions without PBSUPPID keep their prices
                    } else {
                        // Other purchasing documents price from the header supplier, purchase type
                        // and currency, each already filled from the line when the header lacked
                        // it. The QTYPRICE rule then decides whether to write.
                        PurchasePriceBean purchasePriceBean;
                        if (YES.equals(pluPriceSettting)) {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                                    applicationHome.getLocId(), suppId, purtypeId,
                                    docDate, currId,
                                    lineType + EMPTY, stkId, attr1, attr2, attr3, attr4, attr5,
                                    uomQty, uom, uomRatio, (uomQty == null || uomRatio == null
                                    ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId)), custId, true);
                        } else {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                                    applicationHome.getLocId(), suppId, purtypeId,
                                    docDate, currId,
                                    lineType + EMPTY, stkId, null, null, null, null, null,
                                    uomQty, uom, uomRatio, (uomQty == null || uomRatio == null
                                    ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId)), custId, true);
                        }
                        // Same QTYPRICE rule as for sales, but the price book code is checked
                        // under PUR.
                        if (YES.equals(qtyPriceSetting) || (REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("PUR", purchasePriceBean.getPbCode()))) {
                            if (map.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            if (map.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            if (map.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            if (map.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            if (map.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            if (map.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            if (map.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                            if (map.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                            }
                        }
                    }
                } else if (INVENTORY.equals(documentModule)) {
                    // Only these five codes fetch prices on this branch. The
                    // ApplicationHomeVariable copy carries appCode as its home app code into the
                    // CHGCUSTPRICE lookup and the inventory price lookups.
                    if ("INVINN".equals(appCode) || "INVINRN".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        boolean isGetSalePb = false;
                        // The INVOUT codes use the customer's sales price book only when a
                        // customer id is set and CHGCUSTPRICE is Y, with null treated as N. A
                        // CUSTOMER row for this organisation must also exist.
                        if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && custId != null && custId.length() != 0) {
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = (chgCustPriceAppSetting == null) ? "N" : chgCustPriceAppSetting;
                            if (YES.equals(chgCustPriceAppSetting)) {
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }
                        // INVINN and INVINRN lines with a supplier use the purchase price book. A
                        // blank currency becomes the home currency for this lookup only, since
                        // currId is a local copy.
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) &&
                                (suppId != null) && (suppId.length() != 0)) {
                            if (currId == null || currId.length() == 0) {
                                currId = EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                            }
                            PurchasePriceBean purchasePriceBean;
                            if (YES.equals(pluPriceSettting)) {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                                        applicationHome.getLocId(), suppId, EMPTY,
                                        docDate, currId,
                                        lineType + EMPTY, stkId, attr1, attr2, attr3, attr4, attr5,
                                        uomQty, uom, uomRatio, (uomQty == null || uomRatio == null
                                        ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId)), custId, true);
                            } else {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(),
                                        applicationHome.getLocId(), suppId, EMPTY,
                                        docDate, currId,
                                        lineType + EMPTY, stkId, null, null, null, null, null,
                                        uomQty, uom, uomRatio, (uomQty == null || uomRatio == null
                                        ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId)), custId, true);
                            }
                            // Same QTYPRICE rule as the purchase module, checked under PUR, and
                            // each field is written only if the line has it.
                            if (YES.equals(qtyPriceSetting) || (REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("PUR", purchasePriceBean.getPbCode()))) {
                                if (map.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                                }
                                if (map.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                                }
                                if (map.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                                }
                                if (map.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                                }
                                if (map.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                                }
                                if (map.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                                }
                                if (map.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                                }
                                if (map.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                                }
                            }
                        } else {
                            SellingPriceBean sellingPriceBean;
                            if (isGetSalePb) {
                                // A null currency or rate defaults to the home currency or 1. An
                                // empty currency string is kept as it is, because only null is
                                // checked.
                                currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                                currRate = (currRate == null) ? bigDecimalONE : currRate;

                                if (YES.equals(pluPriceSettting)) {
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getAppCode(), applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, attr1, attr2, attr3, attr4, attr5, null, null, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                                } else {
                                    // Without PLUPRICE the shorter overload is used, which takes
                                    // no app code, no stock attributes and no reference stock or
                                    // delivery type.
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                                }
                                // Customer-based prices follow the QTYPRICE rule under SALES. The
                                // remark here is the item remark only, without the header fallback
                                // used by the sales module.
                                if (YES.equals(qtyPriceSetting) || (REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) && BusinessUtility.bRefreshPriceByPbCode("SALES", sellingPriceBean.getPbCode()))) {
                                    if (map.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                    }
                                    if (map.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                    }
                                    if (map.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                    }
                                    if (map.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                    }
                                    if (map.containsKey(minPriceFieldName)) {
                                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                    }
                                    if (map.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                    }
                                    if (map.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                    }
                                    if (map.containsKey(pbRemarkFieldName)) {
                                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                                    }
                                }
                            } else {
                                // Otherwise the inventory price lookup is used, and its result is
                                // written whether QTYPRICE is Y or P.
                                if (YES.equals(pluPriceSettting)) {
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + EMPTY, stkId, attr1, attr2, attr3, attr4, attr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                                } else {
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + EMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), true);
                                }
                                if (map.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (map.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (map.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (map.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (map.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (map.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (map.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                                if (map.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                                }
                            }
                        }
                    } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        // The INVTRN codes price through the inventory lookup with both store ids.
                        // INVTRNN passes null for refLocId, while the other three pass the header
                        // refLocId captured by initialize. The result is written without the price
                        // book check.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        SellingPriceBean sellingPriceBean;
                        if (YES.equals(pluPriceSettting)) {
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, ("INVTRNN".equals(appCode) ? null : refLocId), lineType + EMPTY, stkId, attr1, attr2, attr3, attr4, attr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), storeId1, storeId2, true);
                        } else {
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, ("INVTRNN".equals(appCode) ? null : refLocId), lineType + EMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE), storeId1, storeId2, true);
                        }
                        if (map.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (map.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (map.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (map.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (map.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (map.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (map.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        if (map.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                        }
                    } else {
                        // Any other inventory code, such as INVIN or INVTRN, has its prices reset
                        // to zero, its discounts to the defaults and its price book code and
                        // remark to null.
                        if (map.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }
                        if (map.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (map.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (map.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }
                        if (map.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                        }
                        if (map.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if (map.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                        if (map.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                        }
                    }
                } else { // default
                    // Codes outside every module get the same reset whenever QTYPRICE is Y or P.
                    if (map.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }
                    if (map.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (map.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (map.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }
                    if (map.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }
                    if (map.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (map.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }
                    if (map.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                    }
                }
            }
        } catch (Exception ex) {
            // An exception stops processing where it occurs. Properties already set stay set, and
            // the caller sees no error.
            LOG.error("error in action", ex);
        } finally {
            // Runs on every exit, including the early returns after the DISABLEUOMRATIO shortcut
            // and for a blank stock id.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Cleanup.
     */
    public void cleanup() {
    }
}
