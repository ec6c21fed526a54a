/*
 * Recomputes a document line after its uom text changes, reading and writing the line bean's
 * properties by name through reflection. initialize stores header values such as customer,
 * supplier, currency, rate, date and store ids. action then checks the stock, uom and uom id
 * triple against UOM_VIEW, writes the ratio and stock quantity, and mirrors them into the purchase
 * uom fields. Only when the new ratio differs from the line's previous one does it pick a price
 * source from the application code's group (sales, purchase, inventory or other) and overwrite the
 * price fields. Any exception ends the action with a logged error, and writes made before the
 * failure stay on the line.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.UomView;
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
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbett.util.GetSuppInfo;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Automator fired when a line's uom changes. It resolves the uom ratio, recomputes stock
 * quantities and copies them to the purchase fields. Only when the ratio actually changes does it
 * refetch prices, using the source chosen by the application code. Every write is guarded by a
 * property check, so one class serves line beans with different field sets.
 */
class UomAutomatorForDocument implements Automator {

    /**
     * Shared logger; action uses it only in its catch block, to record the exception that stopped
     * the run.
     */
    private static final Log LOG = LogFactory.getLog(UomAutomatorForDocument.class);

    /**
     * Every name below is resolved by reflection against the line bean, so each string must match
     * a bean property name exactly. A misspelt name still compiles, but it makes the containsKey
     * guards skip the write, or makes an unguarded read throw at run time.
     */
    private final String lineTypeFieldName = "lineType";
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkIdFieldName = "stkId";
    private final String stkQtyFieldName = "stkQty";
    /**
     * These three purchase field names are protected while the others are private, so subclasses
     * and other classes in this package can see them. action writes purUom, purUomRatio and
     * purStkQty from the same lookup that sets uomRatio and stkQty.
     */
    protected final String purStkQtyFieldName = "purStkQty";
    protected final String purUomRatioFieldName = "purUomRatio";
    protected final String purUomFieldName = "purUom";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    /**
     * Not in getTargetFieldNames. The PR supplier path clears it when no supplier is found. It
     * fills it from the SUPPLIER table only when the bean also has a suppId property and the
     * chosen supplier id is not empty.
     */
    private static final String suppNameFieldName = "suppName";
    private final String storeId1FieldName = "storeId1";
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";

    /**
     * Read only in the sales branch, and only when the bean has this property. Its value, or ""
     * when the property is absent, goes to the selling price lookup.
     */
    private static final String refStkIdFieldName = "refStkId";
    /**
     * Used as the fallback for null stkattr values, for an absent refStkId and as the starting
     * supplier name, so those lookup arguments receive "" instead of null.
     */
    private static final String stringEMPTY = "";
    private static final String stringY = "Y";
    /**
     * Flag passed to BusinessUtility.getCurrRate when the PR supplier path fetches the rate for
     * the supplier's currency.
     */
    private static final Character characterP = new Character('P');


    /**
     * Zero is written to the list, net, min and pb prices whenever a branch resets prices instead
     * of looking them up.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * One is the fallback for uomRatio and purUomRatio when the uom check fails, for a missing
     * ratio in the change test, and for currRate when a line reverts to home currency.
     */
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    //line types
    private static final String STOCKITEM = "S";
    /**
     * lineType "M" with a null stkId marks a line whose typed uom is copied straight to purUom in
     * step A of action.
     */
    private static final String NONSTOCK = "M";//non stk item

    //document type
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    /**
     * Default group, kept when the application code matches none of the three lists. That group
     * zeroes the prices and restores the default discounts.
     */
    private static final String OTHERS = "OTHERS";

    /**
     * Header values captured by initialize and kept between calls. For the strings, action prefers
     * a non-empty header value over the line's own property. storeId1, storeId2 and refLocId have
     * no line fallback at all and feed only the transfer price lookup.
     */
    private String custId;
    private String suppId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    /**
     * currRate and docDate fall back to the line only when null, since they are not strings and
     * have no empty case.
     */
    private BigDecimal currRate;
    /**
     * docDate goes to every price lookup and to the supplier currency rate lookup, so a null date
     * reaches all of them unchanged.
     */
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * Returns the uom property name. action reads this same property first, and a blank value
     * sends it down the early exit that only resets the ratio.
     */
    @Override
    public String getSourceFieldName() {
        return uomFieldName;
    }

    /**
     * The list covers the uom, quantity and price fields. The supplier and currency properties
     * that the PR supplier path can also write are not in it.
     */
    @Override
    public String[] getTargetFieldNames() {
        // uomId is listed twice; the list names every property this automator may write.
        return new String[]{uomIdFieldName, uomRatioFieldName, stkQtyFieldName,
                    stkIdFieldName, uomIdFieldName, uomFieldName,
                    listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName,
                    purUomFieldName, purUomRatioFieldName, purStkQtyFieldName};
    }

    /**
     * Captures header values once. action later fills any that are null or empty from the line
     * itself.
     */
    public void initialize(ValueContext[] valueContexts) {
        // Each lookup casts its result directly, so a header value of another type raises
        // ClassCastException here, before action runs. A null result means action later takes that
        // value from the line instead.
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        // Rate and date are cast to BigDecimal and Date. Only null, not zero or an early date,
        // makes action look at the line.
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        // empId and saletypeId matter only to the sales price lookup. storeId1, storeId2 and
        // refLocId matter only to the transfer inventory price lookup.
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Works in a fixed order. It reads the line, stops early if the uom triple is incomplete or
     * unknown, and writes the ratio and quantities. It then stops if the ratio is unchanged;
     * otherwise it chooses and applies a price source. The JDBC locals below serve only the
     * supplier name query.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The map is built once, before any write, and only its keys are used afterwards, as
            // the list of properties this bean exposes. Values written later in this call are
            // never read back from it.
            Map meta = PropertyUtils.describe(target);
            // The application home supplies orgId, locId and the app code that selects the price
            // branch. Every lookup below passes orgId, and most also pass locId.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // uom, uomId, stkId and the five stkattr properties are read without a property check,
            // so the bean must expose all of them. If one is missing, the read throws and the
            // catch logs it before anything is written.
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(target, uomIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            //lineType is used for non-stk checking
            String lineType = meta.containsKey(uomRatioFieldName) == true ? PropertyUtils.getProperty(target, lineTypeFieldName) + stringEMPTY : "S";


            // lineType, just above, is read only when the bean has a uomRatio property, and is
            // otherwise taken as "S". Concatenating "" turns a null lineType into the text "null",
            // which matches neither "S" nor "M". Each stkattr value is read twice and converted to
            // text, with null becoming "".
            String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();

            //A. non stk item can use description as uom
            if (((NONSTOCK.equals(lineType) && stkId == null) || (stkId != null && stkId.length() == 0)) && uom != null && uom.length() != 0) {
                // Step A runs before the completeness check. It applies to a line with lineType
                // "M" and no stkId, or to any line with an empty stkId, when uom is typed. The
                // check right after then returns because stkId is blank. Example: lineType "M",
                // stkId null and uom "BOX" end with purUom "BOX" and uomRatio 1, and nothing else
                // changes.
                if (meta.containsKey(purUomFieldName) == true) {
                    PropertyUtils.setProperty(target, purUomFieldName, uom);
                }
            }

            //1. check all values are not null and not empty string
            if (uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0 || stkId == null || stkId.length() == 0) {
                //set uom ratio to 1 if fail at 1.
                if (meta.containsKey(uomRatioFieldName) == true) {
                    // Only the ratio is reset when any of the three keys is blank. stkQty,
                    // purUomRatio, purStkQty and the prices keep their previous values.
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }

                // Returning here skips the UOM_VIEW query and all price work, so a half-filled
                // line costs no database round trip.
                return;
            }

            // The row must match stock, uom text and uom id together. A uom id that belongs to
            // another item gives no row.
            UomView uomView = (UomView) EpbApplicationUtility.getSingleEntityBeanResult(UomView.class, "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ?", Arrays.asList(new Object[]{stkId, uom, uomId}));

            // The combination is not defined for this item. Both ratios fall back to 1 and purUom
            // mirrors uom, but stkQty and purStkQty keep their old values.
            if (uomView == null) {
                //set uom ratio to 1 if fail at 2.
                if (meta.containsKey(uomRatioFieldName) == true) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }

                if (meta.containsKey(purUomFieldName) == true) {
                    PropertyUtils.setProperty(target, purUomFieldName, uom);
                }
                if (meta.containsKey(purUomRatioFieldName) == true) {
                    // purUomRatio is reset to 1 here too. The blank-key exit above leaves
                    // purUomRatio alone.
                    PropertyUtils.setProperty(target, purUomRatioFieldName, bigDecimalONE);
                }
                // Prices are not refreshed on this exit either, even if the line's previous ratio
                // was not 1.
                return;
            }

            //used to check whether uom ratio change
            BigDecimal oriUomRatio = meta.containsKey(uomRatioFieldName) == false ? bigDecimalONE : (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            // Both sides use the same property test, so a bean without uomRatio compares 1 with 1,
            // never sees a change and never reaches the price branches.
            BigDecimal newUomRatio = meta.containsKey(uomRatioFieldName) == false ? bigDecimalONE : uomView.getUomRatio();
            // A null on either side counts as 1, and compareTo ignores scale, so 12 and 12.00 are
            // equal. Example: old 1 and new 12 give true, and prices are fetched again. Old null
            // and new 1 give false, and the method returns after the quantity writes.
            boolean isFreshPrice = (oriUomRatio == null ? bigDecimalONE : oriUomRatio).compareTo(newUomRatio == null ? bigDecimalONE : newUomRatio) != 0;

            //set uom ratio
            if (meta.containsKey(uomRatioFieldName) == true) {
                // Writes the looked-up ratio as it is. A null ratio from UOM_VIEW is stored as
                // null, even though it counted as 1 in the change test.
                PropertyUtils.setProperty(target, uomRatioFieldName, uomView.getUomRatio());
            }

            //update stkqty
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            // uomQty is read without a property check after the ratio was already written. A bean
            // without it therefore ends up with the new ratio but its old quantities. The ratio
            // used from here on is the raw UOM_VIEW value, not the 1 used in the change test for
            // beans lacking uomRatio.
            BigDecimal uomRatio = uomView.getUomRatio();
            // The stock quantity always comes from the looked-up ratio, not the line's previous
            // ratio, so it stays consistent with the uom just chosen.
            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            // Calculator.getStkQty receives the line quantity, the new ratio and the stock id. Its
            // result is reused for purStkQty and passed to the price lookups, except the PR
            // supplier lookup, which computes its own.
            if (meta.containsKey(stkQtyFieldName) == true) {
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
            }



            //B. copy uom values to the purchase fields
            if (meta.containsKey(purUomFieldName) == true) {
                // The purchase copies are written whether or not the ratio changed. After a
                // successful lookup, purUom, purUomRatio and purStkQty equal the uom, ratio and
                // stock quantity just computed.
                PropertyUtils.setProperty(target, purUomFieldName, uom);
            }

            if (meta.containsKey(purUomRatioFieldName) == true) {
                // purUomRatio takes the raw looked-up ratio, so for a bean without uomRatio it can
                // still differ from 1.
                PropertyUtils.setProperty(target, purUomRatioFieldName, uomView.getUomRatio());
            }

            if (meta.containsKey(purStkQtyFieldName) == true) {
                PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
            }

            //2. only refresh prices when the uom ratio changed
            if (isFreshPrice == false) {
                // From here on, only price fields are written, plus supplier and currency fields
                // on the PR supplier path. An unchanged ratio leaves the line's existing prices
                // exactly as they were.
                return;
            }

            // Application codes that are not listed below stay OTHERS, and their prices are reset
            // to zero and default discounts in the final branch.
            String documentType = OTHERS;

            // Matching is exact and case-sensitive. A null code, or one that differs from every
            // entry in the lists below, stays OTHERS.
            String appCode = applicationHome.getAppCode();
            // Most codes come in pairs with a variant ending in N, and both members of a pair join
            // the same group here. Only the inventory branch below treats the N variants
            // differently, and POIMP and RNSIMP have no pair.
            if ("QUOT".equals(appCode) || "QUOTN".equals(appCode)
                    || "SO".equals(appCode) || "SON".equals(appCode)
                    || "SA".equals(appCode) || "SAN".equals(appCode)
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
                    || "DRN".equals(appCode) || "DRNN".equals(appCode)
                    || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode)
                    || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode)
                    || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode)
                    || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode)
                    || "OJOB".equals(appCode) || "OJOBN".equals(appCode)
                    || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode)
                    || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode)
                    || "SACHG".equals(appCode) || "SACHGN".equals(appCode)) {
                // Every code in the sales list takes the single selling price path below, with no
                // further split by code.
                documentType = SALES;
            } else if ("PR".equals(appCode) || "PRNN".equals(appCode)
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
                    || "POIMP".equals(appCode)
                    || "RNSIMP".equals(appCode)) {
                // Purchase codes split again below. PR and PRNN either use the supplier lookup or
                // change no prices. All other purchase codes use the purchase price lookup with
                // the header or line supplier.
                documentType = PURCHASE;
            } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)
                    || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                    || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)
                    || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                    || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode)
                    || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                    || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)
                    || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                    || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                // Inventory codes split again below. The outbound and inbound N codes form one
                // group and the transfer N codes another. Every other inventory code gets reset
                // prices.
                documentType = INVENTORY;
            }

            //update and get all item price infor
            String custId = (this.custId == null || this.custId.length() == 0) ? (meta.containsKey(custIdFieldName) == false ? null : (String) PropertyUtils.getProperty(target, custIdFieldName)) : this.custId;

            // Each value below follows one rule: a non-empty header value wins, then the line
            // property if the bean has it, otherwise null. Example: header suppId "" and line
            // suppId "V1" give "V1", while header "V2" gives "V2" whatever the line holds. These
            // locals shadow the fields, so later defaults such as the home currency change only
            // this call.
            String suppId = (this.suppId == null || this.suppId.length() == 0) ? (meta.containsKey(suppIdFieldName) == false ? null : (String) PropertyUtils.getProperty(target, suppIdFieldName)) : this.suppId;
            String currId = (this.currId == null || this.currId.length() == 0) ? (meta.containsKey(currIdFieldName) == false ? null : (String) PropertyUtils.getProperty(target, currIdFieldName)) : this.currId;
            String empId = (this.empId == null || this.empId.length() == 0) ? (meta.containsKey(empIdFieldName) == false ? null : (String) PropertyUtils.getProperty(target, empIdFieldName)) : this.empId;
            String saletypeId = (this.saletypeId == null || this.saletypeId.length() == 0) ? (meta.containsKey(saletypeIdFieldName) == false ? null : (String) PropertyUtils.getProperty(target, saletypeIdFieldName)) : this.saletypeId;
            // Date and rate replace the header value only when it is null. Example: header
            // currRate null and line currRate 7.8 give 7.8, while header 1 gives 1.
            Date docDate = (this.docDate == null) ? ((meta.containsKey(docDateFieldName) == false ? null : (Date) PropertyUtils.getProperty(target, docDateFieldName))) : this.docDate;
            BigDecimal currRate = (this.currRate == null) ? (meta.containsKey(currRateFieldName) == false ? null : (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName)) : this.currRate;

            // This setting is always "Y" here, so the attribute-aware pricing overloads are the
            // ones that run.
            String plupriceSetting = stringY;

            // Sales lines pass employee, customer, sale type, currency, rate, line type and stock
            // attributes to the selling price lookup. No currency default is applied on this path.
            if (SALES.equals(documentType)) {
                //Sales
                SellingPriceBean sellingPriceBean = null;

                String refStkId = stringEMPTY;
                // Lines without a refStkId property pass an empty string rather than null.
                refStkId = (meta.containsKey(refStkIdFieldName) == false ? stringEMPTY : (String) PropertyUtils.getProperty(target, refStkIdFieldName));


                // This call takes the refStkId read just above and the full set of header-or-line
                // values. It is the only call that passes empId and saletypeId.
                if (stringY != null && stringY.equals(plupriceSetting)) {
                    sellingPriceBean = EpSalespbutl.getSellingPrice(
                            applicationHome.getOrgId(), applicationHome.getLocId(),
                            empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId,
                            stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty, uom, uomRatio, stkQty, true);
                } else {
                    sellingPriceBean = EpSalespbutl.getSellingPrice(
                            applicationHome.getOrgId(), applicationHome.getLocId(),
                            empId, custId, docDate, saletypeId, currId, currRate, lineType, stkId,
                            null, null, null, null, null, refStkId, uomQty, uom, uomRatio, stkQty, true);
                }

                // Each price field is copied only when the line has that property, and missing
                // properties are skipped without error. pbRemark, below, is written only on this
                // sales path.
                if (meta.containsKey(listPriceFieldName) == true) {
                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                }

                if (meta.containsKey(discChrFieldName) == true) {
                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                }

                if (meta.containsKey(discNumFieldName) == true) {
                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                }

                if (meta.containsKey(netPriceFieldName) == true) {
                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                }

                if (meta.containsKey(minPriceFieldName) == true) {
                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                }

                if (meta.containsKey(pbCodeFieldName) == true) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                }

                if (meta.containsKey(pbPriceFieldName) == true) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                }
                if (meta.containsKey(pbRemarkFieldName) == true) {
                    // The item-level remark wins. The header remark is used only when the item
                    // remark is null or empty.
                    PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark() == null || sellingPriceBean.getPbItemRemark().length() == 0 ? sellingPriceBean.getPbHeaderRemark() : sellingPriceBean.getPbItemRemark());
                }

            } else if (PURCHASE.equals(documentType)) {
                //purchase
                if (("PR".equals(appCode) || "PRNN".equals(appCode))
                        && "Y".equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {
                    // The supplier lookup gets the stock id but null for all five attributes, and
                    // computes its own stock quantity. With uomQty 5 and a ratio present it uses
                    // Calculator.getStkQty, and if either is null it passes 1. PBSUPPID must be
                    // exactly "Y"; any other value, including null, sends PR lines to the empty
                    // branch below.
                    SuppInfoBean suppInfo = GetSuppInfo.getSuppInfo(appCode,
                            applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            docDate, stkId, null, null, null, null, null,
                            uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : BigDecimal.ONE, true);
                    // No supplier was found. Prices are zeroed, the discount defaults are
                    // restored, the supplier is cleared, and the currency reverts to home currency
                    // at rate 1.
                    if (suppInfo == null) {
                        // Unlike the inventory and other resets, this reset leaves minPrice as it
                        // was.
                        if (meta.containsKey(listPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }

                        if (meta.containsKey(discChrFieldName) == true) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }

                        if (meta.containsKey(discNumFieldName) == true) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }

                        if (meta.containsKey(netPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }

                        if (meta.containsKey(pbCodeFieldName) == true) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }

                        if (meta.containsKey(pbPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }


                        // The supplier and the supplier name are cleared separately, each under
                        // its own property check, so a bean may have either one.
                        if (meta.containsKey(suppIdFieldName) == true) {
                            PropertyUtils.setProperty(target, suppIdFieldName, null);
                        }

                        if (meta.containsKey(suppNameFieldName) == true) {
                            PropertyUtils.setProperty(target, suppNameFieldName, null);
                        }

                        if (meta.containsKey(currIdFieldName) == true) {
                            // currRate is written only when the target also carries a currId
                            // property.
                            PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                            PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                        }
                    } else {
                        // The found supplier's prices, discounts and price book values are copied
                        // onto the line. minPrice is not set on this path.
                        if (meta.containsKey(listPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, listPriceFieldName, suppInfo.getListPrice());
                        }

                        if (meta.containsKey(discChrFieldName) == true) {
                            PropertyUtils.setProperty(target, discChrFieldName, suppInfo.getDiscChr());
                        }

                        if (meta.containsKey(discNumFieldName) == true) {
                            PropertyUtils.setProperty(target, discNumFieldName, suppInfo.getDiscNum());
                        }

                        if (meta.containsKey(netPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, netPriceFieldName, suppInfo.getNetPrice());
                        }

                        if (meta.containsKey(pbCodeFieldName) == true) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, suppInfo.getPbCode());
                        }

                        if (meta.containsKey(pbPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, suppInfo.getPbPrice());
                        }


                        if (meta.containsKey(suppIdFieldName) == true) {
                            // The line's supplier becomes the one the lookup chose. The name is
                            // fetched only inside this guard, so a bean with suppName but no
                            // suppId keeps its old name.
                            String lineSuppId = suppInfo.getSuppId();
                            PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);


                            if (meta.containsKey(suppNameFieldName) == true) {
                                // The supplier name is taken from the first matching row only. An
                                // empty string is written when no row matches, and null is written
                                // when the supplier id itself is empty.
                                if (lineSuppId != null && lineSuppId.length() != 0) {
                                    // The connection, statement and result set go into the
                                    // method-level variables, so finally can close them even if
                                    // the query or the name write throws.
                                    connection = LocalPersistence.getSharedConnection();
                                    // Both the supplier id and the org from the application home
                                    // are bound as parameters. A supplier id from another org
                                    // therefore gives no row and leaves the name as "".
                                    preparedStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

                                    preparedStatement.setObject(1, lineSuppId);
                                    preparedStatement.setObject(2, applicationHome.getOrgId());

                                    resultSet = preparedStatement.executeQuery();


                                    String lineSuppName = stringEMPTY;
                                    // The loop reads one row at most. A NULL NAME column gives
                                    // null rather than the "" default, because getString returns
                                    // null for SQL NULL.
                                    while (resultSet.next()) {
                                        lineSuppName = resultSet.getString(1);
                                        break;
                                    }

                                    PropertyUtils.setProperty(target, suppNameFieldName, lineSuppName);
                                } else {
                                    PropertyUtils.setProperty(target, suppNameFieldName, null);

                                }
                            }
                        }


                        // currId is first set to whatever the supplier returned, even when it is
                        // null or empty, and the branch below sets it again.
                        if (meta.containsKey(currIdFieldName) == true) {
                            String lineCurrId = suppInfo.getCurrId();
                            PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                            // A non-empty supplier currency gets its rate for the document date
                            // from BusinessUtility using the 'P' flag. Otherwise the line reverts
                            // to home currency at rate 1.
                            if (lineCurrId != null && lineCurrId.length() != 0) {
                                PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), lineCurrId, docDate, characterP);
                                PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                            } else {
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                        }
                    }
                } else if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                    //do nothing
                } else {
                    // Other purchase codes price from the supplier chosen by the header or the
                    // line. No customer, employee, sale type or rate is passed to the lookup.
                    PurchasePriceBean purchasePriceBean = null;

                    if (stringY.equals(plupriceSetting)) {
                        // currId may be null or empty here, because this path applies no home
                        // currency default, unlike the inbound inventory path.
                        purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                applicationHome.getOrgId(), applicationHome.getLocId(),
                                suppId, docDate, currId, lineType, stkId,
                                stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty,
                                uom, uomRatio, stkQty, true);
                    } else {
                        purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                applicationHome.getOrgId(), applicationHome.getLocId(),
                                suppId, docDate, currId, lineType, stkId,
                                uomQty, uom, uomRatio, stkQty, true);
                    }

                    // This purchase price path also fills minPrice, which the PR supplier path
                    // never sets. No purchase path writes pbRemark.
                    if (meta.containsKey(listPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                    }

                    if (meta.containsKey(discChrFieldName) == true) {
                        PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                    }

                    if (meta.containsKey(discNumFieldName) == true) {
                        PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                    }

                    if (meta.containsKey(netPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                    }

                    if (meta.containsKey(minPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                    }

                    if (meta.containsKey(pbCodeFieldName) == true) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                    }

                    if (meta.containsKey(pbPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                    }

                }

            } else if (INVENTORY.equals(documentType)) {
                //inventory
                if ("INVINN".equals(appCode) || "INVINRN".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                    // The inventory price lookup receives a copy of the application home that
                    // carries this document's app code.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    // The same modified copy also serves the CHGCUSTPRICE setting lookup below, so
                    // that setting is read for this document's code.
                    modifiedApplicationHomeVariable.setHomeAppCode(appCode);

                    // Assigned only on the inventory price book path; the customer price path
                    // below uses its own variable.
                    SellingPriceBean sellingPriceBean;

                    //outbound documents use customer prices when CHGCUSTPRICE is set
                    boolean isGetSalePb = false;
                    // Outbound documents use customer selling prices only when a customer id is
                    // set, CHGCUSTPRICE is "Y" (null counts as "N"), and the customer exists in
                    // this org.
                    if ("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                        if (custId != null && custId.length() != 0) {
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                            if (stringY.equals(chgCustPriceAppSetting) == true) {
                                // Example: INVOUTN with custId "C1", CHGCUSTPRICE "Y" and a
                                // CUSTOMER row for C1 in this org sets isGetSalePb. INVINN never
                                // sets it, because the outer test admits only the three outbound
                                // codes.
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }
                    }
                    //inbound documents with a supplier use purchase prices
                    if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && suppId != null && suppId.length() != 0) {
                        // The inbound supplier test runs first, so for INVINN and INVINRN a
                        // supplier always takes priority. Without a supplier they fall to the
                        // inventory price book, since isGetSalePb stays false for inbound codes.
                        // Here both a null and an empty currency become the home currency.
                        currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                        PurchasePriceBean purchasePriceBean = null;
                        if (stringY.equals(plupriceSetting)) {
                            // The purchase lookup gets the possibly defaulted currId, but no rate.
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                    applicationHome.getOrgId(), applicationHome.getLocId(),
                                    suppId, docDate, currId, lineType, stkId,
                                    stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                        } else {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                    applicationHome.getOrgId(), applicationHome.getLocId(),
                                    suppId, docDate, currId, lineType, stkId,
                                    uomQty, uom, uomRatio, stkQty, true);
                        }

                        if (meta.containsKey(listPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        }

                        if (meta.containsKey(discChrFieldName) == true) {
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        }

                        if (meta.containsKey(discNumFieldName) == true) {
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        }

                        if (meta.containsKey(netPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }

                        if (meta.containsKey(minPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }

                        if (meta.containsKey(pbCodeFieldName) == true) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }

                        if (meta.containsKey(pbPriceFieldName) == true) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }

                    } else {
                        // Reached by the outbound N codes, and by the inbound N codes that have no
                        // supplier, for which isGetSalePb is always false.
                        if (isGetSalePb) {
                            // Only a null currId is replaced here; an empty string is passed
                            // through as is.
                            currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                            // A missing rate becomes 1 before the customer selling price call.
                            // Employee and sale type are passed as null, and this overload takes
                            // no refStkId.
                            currRate = (currRate == null ? BigDecimal.ONE : currRate);
                            SellingPriceBean sellingPriceBean1 = null;
                            if (stringY != null && stringY.equals(plupriceSetting)) {
                                sellingPriceBean1 = EpSalespbutl.getSellingPrice(
                                        applicationHome.getOrgId(), applicationHome.getLocId(),
                                        null, custId, docDate, null, currId, currRate, lineType, stkId,
                                        stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                            } else {
                                sellingPriceBean1 = EpSalespbutl.getSellingPrice(
                                        applicationHome.getOrgId(), applicationHome.getLocId(),
                                        null, custId, docDate, null, currId, currRate, lineType, stkId,
                                        uomQty, uom, uomRatio, stkQty, true);
                            }

                            if (meta.containsKey(listPriceFieldName) == true) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean1.getListPrice());
                            }

                            if (meta.containsKey(discChrFieldName) == true) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean1.getDiscChr());
                            }

                            if (meta.containsKey(discNumFieldName) == true) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean1.getDiscNum());
                            }

                            if (meta.containsKey(netPriceFieldName) == true) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean1.getNetPrice());
                            }

                            if (meta.containsKey(minPriceFieldName) == true) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean1.getMinPrice());
                            }

                            if (meta.containsKey(pbCodeFieldName) == true) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean1.getPbCode());
                            }

                            if (meta.containsKey(pbPriceFieldName) == true) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean1.getPbPrice());
                            }

                        } else {

                            // Without customer pricing, the inventory price book is used, with no
                            // reference location.
                            if (stringY != null && stringY.equals(plupriceSetting)) {
                                // Unlike the transfer path, this inventory price book call passes
                                // no storeId1 or storeId2.
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                        modifiedApplicationHomeVariable, docDate, null,
                                        lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                        uomQty, uom, uomRatio, stkQty, true);
                            } else {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                        modifiedApplicationHomeVariable, docDate, null,
                                        lineType, stkId,
                                        uomQty, uom, uomRatio, stkQty, true);
                            }

                            if (meta.containsKey(listPriceFieldName) == true) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }

                            if (meta.containsKey(discChrFieldName) == true) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }

                            if (meta.containsKey(discNumFieldName) == true) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }

                            if (meta.containsKey(netPriceFieldName) == true) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }

                            if (meta.containsKey(minPriceFieldName) == true) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }

                            if (meta.containsKey(pbCodeFieldName) == true) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }

                            if (meta.containsKey(pbPriceFieldName) == true) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }

                        }

                    }
                } else if ("INVTRNN".equals(appCode) || "INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode)) {
                    //transfer documents
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode(appCode);

                    SellingPriceBean sellingPriceBean;
                    // Transfers default the currency to home currency and a missing rate to 1
                    // before any lookup.
                    currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                    currRate = currRate == null ? BigDecimal.ONE : currRate;
                    //use customer prices when the customer exists
                    boolean isGetSalePb = false;
                    // Transfers use customer selling prices whenever the customer id exists in
                    // this org. No app setting is checked.
                    if (custId != null && custId.length() != 0) {
                        // Example: INVTRNRN with custId "C1" found in this org takes customer
                        // pricing. With a blank custId, or one not found, it takes the inventory
                        // price book.
                        Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                        if (customer != null) {
                            isGetSalePb = true;
                        }
                    }

                    // The customer check decides between customer selling prices and the inventory
                    // price book with store ids. The currency and rate defaults above apply only
                    // to the customer call.
                    if (stringY != null && stringY.equals(plupriceSetting)) {
                        if (isGetSalePb) {
                            sellingPriceBean = EpSalespbutl.getSellingPrice(
                                    applicationHome.getOrgId(), applicationHome.getLocId(),
                                    null, custId, docDate, null, currId, currRate, lineType, stkId,
                                    stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);

                        } else {
                            // INVTRNN passes null as the reference location, while INVTRNRN,
                            // INVTRNIN and INVTRNPN pass the header refLocId. Both store ids come
                            // only from the header fields, never from the line.
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                    modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId,
                                    lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                    uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                        }
                    } else {
                        if (isGetSalePb) {
                            sellingPriceBean = EpSalespbutl.getSellingPrice(
                                    applicationHome.getOrgId(), applicationHome.getLocId(),
                                    null, custId, docDate, null, currId, currRate, lineType, stkId,
                                    uomQty, uom, uomRatio, stkQty, true);
                        } else {
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                    modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId,
                                    lineType, stkId,
                                    uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                        }
                    }

                    // All four transfer outcomes fill the same sellingPriceBean, so one block of
                    // guarded writes serves them.
                    if (meta.containsKey(listPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }

                    if (meta.containsKey(discChrFieldName) == true) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }

                    if (meta.containsKey(discNumFieldName) == true) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }

                    if (meta.containsKey(netPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }

                    if (meta.containsKey(minPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }

                    if (meta.containsKey(pbCodeFieldName) == true) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }

                    if (meta.containsKey(pbPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                } else {
                    //otherwise all set to 0
                    if (meta.containsKey(listPriceFieldName) == true) {
                        // Reached by the inventory codes not matched above: INVINR, INVIN, INVOUT,
                        // INVOUTR, INVOUTP, INVTRNR, INVTRNI, INVTRNP and INVTRN.
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }

                    if (meta.containsKey(discChrFieldName) == true) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }

                    if (meta.containsKey(discNumFieldName) == true) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }

                    if (meta.containsKey(netPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }

                    // This reset also zeroes minPrice, which the PR no-supplier reset leaves
                    // alone.
                    if (meta.containsKey(minPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }

                    if (meta.containsKey(pbCodeFieldName) == true) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }

                    if (meta.containsKey(pbPriceFieldName) == true) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }

                }


            } else {
                //other
                if (meta.containsKey(listPriceFieldName) == true) {
                    // Same reset as the inventory fallback: zero prices, default discount values
                    // and a null pbCode. pbRemark is kept.
                    PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                }

                if (meta.containsKey(discChrFieldName) == true) {
                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                }

                if (meta.containsKey(discNumFieldName) == true) {
                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                }

                if (meta.containsKey(netPriceFieldName) == true) {
                    PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                }

                if (meta.containsKey(minPriceFieldName) == true) {
                    PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                }

                if (meta.containsKey(pbCodeFieldName) == true) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                }

                if (meta.containsKey(pbPriceFieldName) == true) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                }
            }

        } catch (Exception ex) {
            // A failure from reflection, the uom query, a price helper or JDBC is logged and
            // swallowed, so the caller gets no signal. Writes made before the failure remain on
            // the line.
            LOG.error("error in action", ex);
        } finally {
            // These resources are opened only for the supplier name lookup; the close helpers are
            // also reached when they stay null.
            LocalPersistence.closeResultSet(resultSet);
            // The resources are closed in the reverse order of opening: result set, then
            // statement, then connection.
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Holds nothing to release. The header fields keep their values until initialize runs again.
     */
    public void cleanup() {
    }
}
