/*
 * Refreshes a document line's PLU id after its stkattr2 changes and, when the PLUPRICE setting
 * allows, fills the line's price fields from a price lookup. initialize stores header values such
 * as customer, supplier, currency, rate and document date in instance fields. action then reads
 * the line bean by reflection, resolves the PLU id from the stock id and five attributes, sorts
 * the app code into sales, purchase, inventory or other, and calls the matching price utility.
 * Every write is guarded by a check that the bean has the property, so one automator serves
 * several line bean types. initialize must run before action, because action relies on
 * applicationHome and the header fields, and some branches overwrite those fields for later lines.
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
import com.solrolin.epbett.util.EpInvSalespbutl;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpSalespbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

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
 * Automator fired when a document line's stkattr2 changes. It always refreshes pluId. When the
 * PLUPRICE app setting is "Y", it also reprices the line from the sales, purchase or inventory
 * price books, chosen by the app code.
 */
class Stkattr2AutomatorForDocument implements Automator {

    /**
     * Gets the only report of failures inside action, because action's catch block handles every
     * Throwable and passes nothing back to the caller.
     */
    private static final Log LOG = LogFactory.getLog(Stkattr2AutomatorForDocument.class);
    /**
     * Property names used with PropertyUtils on the line bean. Each must match a bean property
     * exactly, including case. A misspelt name makes getProperty throw, and action then logs the
     * error and stops partway through.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    private final String lineTypeFieldName = "lineType";
    /**
     * The three quantity names are read by every pricing branch. The values go to the price
     * utilities in the order uom quantity, uom ratio, stock quantity.
     */
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String retailNetPriceFieldName = "retailNetPrice";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    /**
     * Names of header values that initialize looks up in the value contexts, not on the line. The
     * PR and PRNN lines also read suppId and currId from the line bean.
     */
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    private final String storeId1FieldName = "storeId1";
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";
    /**
     * Used in place of null for the attributes, and for the supplier and currency read from PR and
     * PRNN lines.
     */
    private final String stringEMPTY = "";
    private final String stringCOMMA = ",";
    /**
     * Compared by calling equals on this constant, so a null setting gives false instead of
     * throwing.
     */
    private final String stringY = "Y";
    /**
     * Written as the list, net, min and price book price when a line is reset. It is also the
     * retail price when no retail bean comes back.
     */
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * Default currency rate for the inventory customer-pricing path when the header supplied none.
     */
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * The four category values chosen from the app code. Only the first three lead to a price
     * lookup, and OTHERS leads to the reset of the price fields.
     */
    private final String SALES = "SALES";
    private final String PURCHASE = "PURCHASE";
    private final String INVENTORY = "INVENTORY";
    private final String OTHERS = "OTHERS";
    /**
     * Set by initialize. action calls it for org, location and app code once the line has a stock
     * id, so a missing home makes action fail in its catch block.
     */
    private ApplicationHome applicationHome;
    /**
     * Header values shared by every line this instance handles. suppId, currId and currRate can be
     * replaced during action: suppId and currId by PR/PRNN lines, currId and currRate by the
     * inventory defaults. A replaced value stays in place for later lines.
     */
    private String custId;
    private String suppId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * The line field whose change triggers this automator.
     */
    public String getSourceFieldName() {
        // The same constant is also read in action as the second of the five attributes passed to
        // the PLU and price lookups.
        return stkattr2FieldName;
    }

    /**
     * Fields this automator may write. Each is written only if the bean actually has the property,
     * so a bean without some of them is still handled.
     */
    public String[] getTargetFieldNames() {
        // pluId is written whenever the bean has it and the line has a stock id. The price names
        // are written only under PLUPRICE "Y", and pbRemark only by the sales branch.
        return new String[]{pluIdFieldName, listPriceFieldName, discChrFieldName, discNumFieldName,
            netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName,
            pbRemarkFieldName, retailNetPriceFieldName
        };
    }

    /**
     * Header values are captured once here and reused by every later action call. Values found
     * missing stay null, and the pricing branches default some of them (currency, rate) on first
     * use.
     */
    public void initialize(ValueContext[] valueContexts) {
        // Each cast requires the found value to have the stated type. For example, a String stored
        // under currRate fails the BigDecimal cast with ClassCastException, which initialize does
        // not catch.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        // docDate goes unchanged to every price call and to the retail lookup, so a missing header
        // date reaches them as null.
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * action runs once for each triggering line change. Because the line is reached only through
     * PropertyUtils, its type is unknown here, and the raw Map from describe needs these
     * suppressions.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void action(Object object, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            Map beanMap;
            // The property map is used only to test which properties exist. Every value is read
            // again through getProperty, so it reflects changes made during this call.
            beanMap = PropertyUtils.describe(object);
            // The cast assumes a String stkId. If the bean has no such property, getProperty
            // throws before anything is written, and the catch block logs the error.
            String stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);
            // A line with no stock item is left untouched, including its PLU and price fields.
            if (stkId == null || stkId.length() == 0) {
                // Returning here also skips the PLU lookup and the PLUPRICE setting read.
                return;
            }
            // Organisation and location come from the application home, not the line. They scope
            // the PLU lookup and each price call.
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            // Beans without a pluId property get no PLU and no pricing at all.
            if (beanMap.containsKey(pluIdFieldName)) {
                // Null attributes are passed on as empty strings, so the PLU lookup and price
                // calls never receive null attributes. For example, stkattr3 == null is sent as
                // "".
                String stkattr1 = (PropertyUtils.getProperty(object, stkattr1FieldName) == null)
                        ? stringEMPTY
                        : PropertyUtils.getProperty(object, stkattr1FieldName).toString();
                // Each attribute is fetched twice, once for the null test and once for toString.
                // Any property type is accepted this way: an Integer attribute of 12 is passed as
                // "12".
                String stkattr2 = (PropertyUtils.getProperty(object, stkattr2FieldName) == null)
                        ? stringEMPTY
                        : PropertyUtils.getProperty(object, stkattr2FieldName).toString();
                String stkattr3 = (PropertyUtils.getProperty(object, stkattr3FieldName) == null)
                        ? stringEMPTY
                        : PropertyUtils.getProperty(object, stkattr3FieldName).toString();
                String stkattr4 = (PropertyUtils.getProperty(object, stkattr4FieldName) == null)
                        ? stringEMPTY
                        : PropertyUtils.getProperty(object, stkattr4FieldName).toString();
                String stkattr5 = (PropertyUtils.getProperty(object, stkattr5FieldName) == null)
                        ? stringEMPTY
                        : PropertyUtils.getProperty(object, stkattr5FieldName).toString();
                // The PLU id is written before any pricing, so it is updated even when PLUPRICE is
                // not "Y".
                // (no original PLU id: the master tables are read through the shared connection)
                String pluId = BusinessUtility.getPluId(orgId, stkId,
                        stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, (String) null);
                // The result is written as returned, even when getPluId returns null. The same
                // pluId value is passed later to the retail price lookup.
                PropertyUtils.setProperty(object, pluIdFieldName, pluId);
                // The setting is read on every action call and is not cached by this class, so a
                // changed setting affects the next line handled.
                @SuppressWarnings("unchecked")
                String plupriceSetting = BusinessUtility.getAppSetting(applicationHome, "PLUPRICE");
                // Only the exact value "Y" enables repricing. Null, "N" or lower-case "y" leave
                // the existing prices as they are.
                if (stringY.equals(plupriceSetting)) {
                    // The app code picks both the category below and, inside the inventory branch,
                    // the exact pricing path. A new code must be added to one of these lists, or
                    // it is reset as OTHERS.
                    String appCode = applicationHome.getAppCode();
                    String docType;
                    // Each listed code and its "N"-suffixed variant both map to SALES. Any app
                    // code not listed in the three groups falls to OTHERS, whose price fields are
                    // reset to defaults.
                    if ("QUOT".equals(appCode)
                            || "QUOTN".equals(appCode)
                            || "SO".equals(appCode)
                            || "SON".equals(appCode)
                            || "DP".equals(appCode)
                            || "DPN".equals(appCode)
                            || "DN".equals(appCode)
                            || "DNN".equals(appCode)
                            || "RNCR".equals(appCode)
                            || "RNCRN".equals(appCode)
                            || "RNC".equals(appCode)
                            || "RNCN".equals(appCode)
                            || "INV".equals(appCode)
                            || "INVN".equals(appCode)
                            || "SAMPLER".equals(appCode)
                            || "SAMPLERN".equals(appCode)
                            || "SAMPLEI".equals(appCode)
                            || "SAMPLEIN".equals(appCode)
                            || "SAMPLETR".equals(appCode)
                            || "SAMPLETRN".equals(appCode)
                            || "SAMPLET".equals(appCode)
                            || "SAMPLETN".equals(appCode)
                            || "CINV".equals(appCode)
                            || "CINVN".equals(appCode)
                            || "CRN".equals(appCode)
                            || "CRNN".equals(appCode)
                            || "CRNR".equals(appCode)
                            || "CRNRN".equals(appCode)
                            || "DRN".equals(appCode)
                            || "DRNN".equals(appCode)) {
                        // Example: appCode "SON" matches here, so the line is priced from the
                        // sales price book using the header employee, customer, sale type,
                        // currency and rate.
                        docType = SALES;
                    } else if ("PR".equals(appCode)
                            || "PRNN".equals(appCode)
                            || "RFQ".equals(appCode)
                            || "RFQN".equals(appCode)
                            || "PO".equals(appCode)
                            || "PON".equals(appCode)
                            || "SP".equals(appCode)
                            || "SPN".equals(appCode)
                            || "GR".equals(appCode)
                            || "GRN".equals(appCode)
                            || "RNSR".equals(appCode)
                            || "RNSRN".equals(appCode)
                            || "RNS".equals(appCode)
                            || "RNSN".equals(appCode)
                            || "SINV".equals(appCode)
                            || "SINVN".equals(appCode)
                            || "SCRN".equals(appCode)
                            || "SCRNN".equals(appCode)
                            || "SCRNR".equals(appCode)
                            || "SCRNRN".equals(appCode)
                            || "SDRN".equals(appCode)
                            || "SDRNN".equals(appCode)) {
                        // Example: appCode "PO" matches here, so the supplier, document date and
                        // currency decide the price.
                        docType = PURCHASE;
                    } else if ("INVINR".equals(appCode)
                            || "INVINRN".equals(appCode)
                            || "INVIN".equals(appCode)
                            || "INVINN".equals(appCode)
                            || "INVOUT".equals(appCode)
                            || "INVOUTN".equals(appCode)
                            || "INVOUTR".equals(appCode)
                            || "INVOUTRN".equals(appCode)
                            || "INVOUTP".equals(appCode)
                            || "INVOUTPN".equals(appCode)
                            || "INVTRNR".equals(appCode)
                            || "INVTRNRN".equals(appCode)
                            || "INVTRNI".equals(appCode)
                            || "INVTRNIN".equals(appCode)
                            || "INVTRNP".equals(appCode)
                            || "INVTRNPN".equals(appCode)
                            || "INVTRN".equals(appCode)
                            || "INVTRNN".equals(appCode)) {
                        // Inventory codes are split again below into priced in/out codes, priced
                        // transfer codes, and codes whose prices are reset.
                        docType = INVENTORY;
                    } else {
                        // Example: an unlisted code, or a null app code (every equals test is
                        // false), lands here, and the line's price fields are reset to defaults.
                        docType = OTHERS;
                    }
                    // lineType may be null. "" + lineType then passes the text "null" to the price
                    // utilities rather than an empty string.
                    Character lineType = (Character) PropertyUtils.getProperty(object, lineTypeFieldName);
                    // The Character cast above runs for every category. A lineType of another type
                    // throws there, so the line keeps its new PLU id but no price fields change.
                    if (SALES.equals(docType)) {
                        // Quantities are passed through as they stand, without null defaults, so a
                        // null quantity reaches the price utility as null.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(object, stkQtyFieldName);
                        // The locals copy the header values captured by initialize. The sales
                        // price therefore uses the document header, not values on the line.
                        String empId = this.empId;
                        String custId = this.custId;
                        Date docDate = this.docDate;
                        String saletypeId = this.saletypeId;
                        String currId = this.currId;
                        BigDecimal currRate = this.currRate;
                        // After stkId the arguments are attributes 1 to 5, then uom quantity, uom
                        // ratio and stock quantity. Keep this order in step with the utility's
                        // parameter list when it changes.
                        SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                                orgId, locId, empId, custId, docDate, saletypeId, currId, currRate,
                                "" + lineType, stkId, stkattr1, stkattr2, stkattr3,
                                stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                        // product price
                        if (beanMap.containsKey(listPriceFieldName)) {
                            // Each price field has its own guard, so a bean with netPrice but no
                            // minPrice still receives every other value from this result.
                            PropertyUtils.setProperty(object, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (beanMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(object, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (beanMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(object, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (beanMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(object, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (beanMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(object, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        // price book price
                        if (beanMap.containsKey(pbCodeFieldName)) {
                            // The price book fields are read from the same result bean as the
                            // product price fields, so both groups always come from one lookup.
                            PropertyUtils.setProperty(object, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (beanMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(object, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        if (beanMap.containsKey(pbRemarkFieldName)) {
                            // Only the sales branch writes pbRemark. Every other branch leaves it
                            // unchanged.
                            PropertyUtils.setProperty(object, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                        }
                    } else if (PURCHASE.equals(docType)) {
                        // For PR and PRNN, supplier and currency come from the line itself, with
                        // null read as "". They are stored in the instance fields, so the purchase
                        // call below and every later action on this automator use them.
                        if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                            suppId = (PropertyUtils.getProperty(object, suppIdFieldName) == null)
                                    ? stringEMPTY
                                    : PropertyUtils.getProperty(object, suppIdFieldName).toString();
                            currId = (PropertyUtils.getProperty(object, currIdFieldName) == null)
                                    ? stringEMPTY
                                    :PropertyUtils.getProperty(object, currIdFieldName).toString();
                        }
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(object, stkQtyFieldName);
                        // Read after the PR/PRNN override above, so these hold the line values for
                        // those codes and the header values otherwise.
                        String suppId = this.suppId;
                        Date docDate = this.docDate;
                        String currId = this.currId;
                        // Unlike the sales call, this call takes a currency but no currency rate,
                        // and no employee, customer or sale type.
                        PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                orgId, locId, suppId, docDate, currId, "" + lineType,
                                stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty,
                                uomRatio, stkQty, true);
                        // product price
                        if (beanMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(object, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        if (beanMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(object, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        if (beanMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(object, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        if (beanMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(object, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        if (beanMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(object, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }
                        // price book price
                        if (beanMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(object, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }
                        if (beanMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(object, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                    } else if (INVENTORY.equals(docType)) {
                        // Only the "N" variants of inventory in/out are priced here. INVIN, INVOUT
                        // and the other non-"N" codes take the reset branch below.
                        if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)
                                || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode)
                                || "INVOUTPN".equals(appCode)) {
                            // A new home variable built from applicationHome with its app code set
                            // explicitly. This variable, not applicationHome, goes to the
                            // CHGCUSTPRICE lookup and the inventory selling-price call.
                            ApplicationHomeVariable inventoryApplicationHomeVariable;
                            inventoryApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                            inventoryApplicationHomeVariable.setHomeAppCode(appCode);
                            // Starts false, so any failed condition below keeps the line on
                            // inventory selling prices or purchase prices.
                            boolean isGetSalePb = false;
                            // Customer selling prices are considered only for the outgoing codes.
                            // The document must also have a non-empty customer.
                            if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode)
                                    || "INVOUTPN".equals(appCode)) && (custId != null && custId.length() != 0)) {
                                String chgCustPrice = EpbCommonQueryUtility.getAppSetting(
                                        inventoryApplicationHomeVariable, "CHGCUSTPRICE");
                                // A missing CHGCUSTPRICE setting counts as "N", so customer
                                // pricing stays off by default.
                                chgCustPrice = (chgCustPrice == null) ? "N" : chgCustPrice;
                                // Only the exact text "Y" turns customer pricing on. Any other
                                // value, including "y", leaves it off.
                                if ("Y".equals(chgCustPrice)) {
                                    // Check whether the customer exists in this organisation
                                    @SuppressWarnings("unchecked")
                                    Customer customer;
                                    // The customer must exist in the current organisation.
                                    // Otherwise the customer id is ignored and inventory selling
                                    // prices are used.
                                    customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                            "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                            Arrays.asList(new Object[]{custId, orgId}));
                                    // Example: custId "C1" with a CUSTOMER row for the current
                                    // orgId sets the flag. The same id that exists only under
                                    // another organisation leaves it false.
                                    if (customer != null) {
                                        isGetSalePb = true;
                                    }
                                }
                            }
                            // Purchase prices apply only to INVINN/INVINRN with a non-empty
                            // supplier. Outgoing codes, and incoming codes without a supplier,
                            // fall back to selling prices.
                            if ((!"INVINN".equals(appCode) && !"INVINRN".equals(appCode))
                                    || suppId == null || suppId.length() == 0) {
                                // Reached by every outgoing code and by incoming codes without a
                                // supplier. Example: INVINN with suppId "" comes here, and because
                                // isGetSalePb can only be true for outgoing codes, it uses
                                // inventory selling prices.
                                if (isGetSalePb) {
                                    // Missing currency defaults to the organisation's home
                                    // currency, and missing rate defaults to 1. Both defaults are
                                    // stored in the instance fields, so later lines reuse them.
                                    currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                    currRate = (currRate == null) ? bigDecimalONE : currRate;
                                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
                                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
                                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(object, stkQtyFieldName);
                                    // custId and docDate are the header values, while currId and
                                    // currRate are the fields that may have just been defaulted.
                                    String custId = this.custId;
                                    Date docDate = this.docDate;
                                    // Employee and sale type are passed as null, so only
                                    // customer-based pricing applies, not salesperson or sale-type
                                    // rules.
                                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(
                                            orgId, locId, null, custId, docDate, null, currId, currRate,
                                            "" + lineType, stkId, stkattr1, stkattr2, stkattr3,
                                            stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                                    // product price
                                    if (beanMap.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(object, listPriceFieldName, sellingPriceBean.getListPrice());
                                    }
                                    if (beanMap.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(object, discChrFieldName, sellingPriceBean.getDiscChr());
                                    }
                                    if (beanMap.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(object, discNumFieldName, sellingPriceBean.getDiscNum());
                                    }
                                    if (beanMap.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(object, netPriceFieldName, sellingPriceBean.getNetPrice());
                                    }
                                    if (beanMap.containsKey(minPriceFieldName)) {
                                        PropertyUtils.setProperty(object, minPriceFieldName, sellingPriceBean.getMinPrice());
                                    }
                                    // price book price
                                    if (beanMap.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(object, pbCodeFieldName, sellingPriceBean.getPbCode());
                                    }
                                    if (beanMap.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(object, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                    }
                                } else {
                                    // Also reached by outgoing codes when CHGCUSTPRICE is not "Y",
                                    // when the header has no customer, or when the customer is not
                                    // found in this organisation.
                                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
                                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
                                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(object, stkQtyFieldName);
                                    Date docDate = this.docDate;
                                    // Inventory selling price without a customer. It is keyed by
                                    // the app code set on the copied home variable. The null
                                    // location means no second location is used.
                                    SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(inventoryApplicationHomeVariable, docDate, null,
                                            "" + lineType, stkId, stkattr1, stkattr2, stkattr3,
                                            stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                                    // product price
                                    if (beanMap.containsKey(listPriceFieldName)) {
                                        PropertyUtils.setProperty(object, listPriceFieldName, sellingPriceBean.getListPrice());
                                    }
                                    if (beanMap.containsKey(discChrFieldName)) {
                                        PropertyUtils.setProperty(object, discChrFieldName, sellingPriceBean.getDiscChr());
                                    }
                                    if (beanMap.containsKey(discNumFieldName)) {
                                        PropertyUtils.setProperty(object, discNumFieldName, sellingPriceBean.getDiscNum());
                                    }
                                    if (beanMap.containsKey(netPriceFieldName)) {
                                        PropertyUtils.setProperty(object, netPriceFieldName, sellingPriceBean.getNetPrice());
                                    }
                                    if (beanMap.containsKey(minPriceFieldName)) {
                                        PropertyUtils.setProperty(object, minPriceFieldName, sellingPriceBean.getMinPrice());
                                    }
                                    // price book price
                                    if (beanMap.containsKey(pbCodeFieldName)) {
                                        PropertyUtils.setProperty(object, pbCodeFieldName, sellingPriceBean.getPbCode());
                                    }
                                    if (beanMap.containsKey(pbPriceFieldName)) {
                                        PropertyUtils.setProperty(object, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                    }
                                }
                            } else {
                                // Unlike the branch above, an empty currency string also falls
                                // back to the home currency here.
                                currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(object, stkQtyFieldName);
                                // Example: INVINRN with supplier "S1" and an empty header currency
                                // is priced in the home currency. No currency rate or customer is
                                // passed to this call.
                                String suppId = this.suppId;
                                Date docDate = this.docDate;
                                // The arguments match the purchase branch above, except that
                                // currId here has already been defaulted to the home currency when
                                // blank.
                                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId,
                                        suppId, docDate, currId, "" + lineType, stkId, stkattr1, stkattr2, stkattr3,
                                        stkattr4, stkattr5, uomQty, uomRatio, stkQty, true);
                                // product price
                                if (beanMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(object, listPriceFieldName, purchasePriceBean.getListPrice());
                                }
                                if (beanMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(object, discChrFieldName, purchasePriceBean.getDiscChr());
                                }
                                if (beanMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(object, discNumFieldName, purchasePriceBean.getDiscNum());
                                }
                                if (beanMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(object, netPriceFieldName, purchasePriceBean.getNetPrice());
                                }
                                if (beanMap.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(object, minPriceFieldName, purchasePriceBean.getMinPrice());
                                }
                                // price book price
                                if (beanMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(object, pbCodeFieldName, purchasePriceBean.getPbCode());
                                }
                                if (beanMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(object, pbPriceFieldName, purchasePriceBean.getPbPrice());
                                }
                            }
                        } else if ("INVTRNRN".equals(appCode)
                                || "INVTRNIN".equals(appCode)
                                || "INVTRNPN".equals(appCode)
                                || "INVTRNN".equals(appCode)) {
                            // Only the N transfer codes are priced here. INVTRN, INVTRNR, INVTRNI
                            // and INVTRNP reach the reset branch below.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(object, uomQtyFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(object, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(object, stkQtyFieldName);
                            ApplicationHomeVariable inventoryApplicationHomeVariable;
                            inventoryApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                            inventoryApplicationHomeVariable.setHomeAppCode(appCode);
                            Date docDate = this.docDate;
                            // INVTRNN prices without a reference location. The other transfer
                            // codes pass refLocId, together with both store ids.
                            String locId2 = "INVTRNN".equals(appCode) ? null : refLocId;
                            // This overload also takes storeId1 and storeId2. Both come from the
                            // header as captured by initialize and may be null.
                            SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(inventoryApplicationHomeVariable,
                                    docDate, locId2, "" + lineType, stkId, stkattr1, stkattr2, stkattr3,
                                    stkattr4, stkattr5, uomQty, uomRatio, stkQty, storeId1, storeId2, true);
                            // product price
                            if (beanMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(object, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            if (beanMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(object, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            if (beanMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(object, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            if (beanMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(object, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            if (beanMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(object, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            // price book price
                            if (beanMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(object, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            if (beanMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(object, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                        } else {
                            // product price
                            if (beanMap.containsKey(listPriceFieldName)) {
                                // Reset values are zero for each price, default discount text and
                                // number from EpbCommonSysUtility, and a null price book code.
                                // Example: appCode "INVIN" lands here.
                                PropertyUtils.setProperty(object, listPriceFieldName, bigDecimalZERO);
                            }
                            if (beanMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(object, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (beanMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(object, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (beanMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(object, netPriceFieldName, bigDecimalZERO);
                            }
                            if (beanMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(object, minPriceFieldName, bigDecimalZERO);
                            }
                            // price book price
                            if (beanMap.containsKey(pbCodeFieldName)) {
                                // The price book code is cleared with null rather than an empty
                                // string, unlike the zero written for the price book price.
                                PropertyUtils.setProperty(object, pbCodeFieldName, null);
                            }
                            if (beanMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(object, pbPriceFieldName, bigDecimalZERO);
                            }
                        }
                    } else {
                        // product price
                        if (beanMap.containsKey(listPriceFieldName)) {
                            // Same reset as the inventory fallback above. A change to the default
                            // values must be made in both places to keep the categories
                            // consistent.
                            PropertyUtils.setProperty(object, listPriceFieldName, bigDecimalZERO);
                        }
                        if (beanMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(object, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (beanMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(object, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (beanMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(object, netPriceFieldName, bigDecimalZERO);
                        }
                        if (beanMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(object, minPriceFieldName, bigDecimalZERO);
                        }
                        // price book price
                        if (beanMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(object, pbCodeFieldName, null);
                        }
                        if (beanMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(object, pbPriceFieldName, bigDecimalZERO);
                        }
                    }
                    // retail price
                    if (beanMap.containsKey(retailNetPriceFieldName)) {
                        // Runs for every category once PLUPRICE is "Y", including both reset
                        // branches, so retailNetPrice is refreshed even when the other prices are
                        // zeroed.
                        ApplicationHomeVariable stkRetailAppHomeVariable = new ApplicationHomeVariable(applicationHome);
                        // The quantity is fixed at 1. docDate here is the header field, because
                        // the branch locals are out of scope, and pluId is the value written
                        // earlier in this call.
                        SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(
                                stkRetailAppHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2,
                                stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                        // When no retail price is found, the value is 0 rather than null.
                        PropertyUtils.setProperty(object, retailNetPriceFieldName, (sellingPriceBean == null) ? bigDecimalZERO : sellingPriceBean.getNetPrice());
                    }
                }
            }
        } catch (Throwable ex) {
            // Throwable is caught so that a pricing failure never reaches the caller. Only the log
            // shows that the line was left partly updated.
            LOG.error("error in action", ex);
        } finally {
            // The closes are harmless when the resources are null, which is their state unless
            // assigned above.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing is held between calls that needs releasing. The header values stay in the fields
     * until initialize runs again.
     */
    public void cleanup() {
    }
}
