/*
 * Recalculates a document line's stock quantity and, when the application turns on quantity-based
 * pricing, refreshes the line's price fields from the matching price source. It implements
 * Automator: initialize caches header values such as customer, supplier, currency, rate and
 * document date from the value contexts. action then reads and writes the line bean by reflection
 * through PropertyUtils, and guards most writes with a check that the bean exposes the property.
 * action first turns uomQty and uomRatio into stkQty and the purchase-side quantities, then sorts
 * the application code into sales, purchase, inventory or other. It then calls the matching
 * selling-price, purchase-price or supplier lookup, or resets the prices to defaults. Header
 * values still null or empty after initialize are filled from the bean on first use and stay in
 * the instance fields for later calls.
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
 * Implements the framework's Automator contract of getSourceFieldName, getTargetFieldNames,
 * initialize, action and cleanup. The header fields below are instance state, so one instance
 * carries the values from initialize, and any it fills in during action, into every later call of
 * action.
 */
class UomRatioAutomatorForDocument implements Automator {
    /**
     * Receives the single error entry that action writes when any exception escapes its body.
     */
    private static final Log LOG = LogFactory.getLog(UomRatioAutomatorForDocument.class);

    /**
     * Bean property names that action reads and writes through PropertyUtils; each must match a
     * getter or setter name on the line bean, or the call that uses it fails.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String lineTypeFieldName = "lineType";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String stkQtyFieldName = "stkQty";
    private static final String uomQtyFieldName = "uomQty";
    /**
     * Purchase-side counterparts of the line's unit and quantity, kept in step with stkQty when
     * the bean exposes them.
     */
    private static final String purUomFieldName = "purUom"; 
    private static final String purStkQtyFieldName = "purStkQty"; 
    private static final String purUomQtyFieldName = "purUomQty"; 
    private static final String purUomRatioFieldName = "purUomRatio"; 
    /**
     * Purchase account and currency properties; action reads them only for quotation and
     * sales-order codes, to price the purchase side of the same line.
     */
    private static final String purAccIdFieldName = "purAccId"; 
    private static final String purCurrIdFieldName = "purCurrId"; 
    private static final String purUomIdFieldName = "purUomId"; 
    /**
     * Targets for the purchase price result on quotation and sales-order lines; all four are
     * written together once purPrice exists on the bean.
     */
    private static final String purPriceFieldName = "purPrice"; 
    private static final String purDiscChrFieldName = "purDiscChr"; 
    private static final String purDiscNumFieldName = "purDiscNum"; 
    private static final String purNetPriceFieldName = "purNetPrice"; 
    
    /**
     * Five stock attribute properties; action turns each into a String, using an empty string for
     * null, and passes them to the price lookups.
     */
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    
    
    /**
     * Price fields that every pricing branch sets, either from a lookup result or from reset
     * defaults.
     */
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    
    /**
     * Price-book code, price and remark, together with the minimum price, taken from the lookup
     * beans where the bean has them.
     */
    private static final String minPriceFieldName = "minPrice";
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    /**
     * Names used both as value-context keys in initialize and as bean properties that action falls
     * back to when a header value is missing.
     */
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    /**
     * Store and reference-location values are passed only to the inventory-transfer price lookup.
     */
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";    
    private static final String refLocIdFieldName = "refLocId";
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    private static final String refStkIdFieldName = "refStkId";
    
    /**
     * Empty string appended to lineType to turn the Character into a String, including the text
     * "null" when lineType is null.
     */
    private static final String stringEMPTY = "";
    /**
     * Removed from formatted quantities so that new BigDecimal can parse them, for example
     * "1,234.5" becomes "1234.5".
     */
    private static final String stringCOMMA = ",";
    private static final String YES = "Y";
    /**
     * Passed as the last argument of BusinessUtility.getCurrRate when the rate for a supplier's
     * currency is looked up.
     */
    private static final Character characterP = new Character('P');
    /**
     * Zero is written to price fields on every reset path; one is the fallback stock quantity and
     * purchase ratio when inputs are null or absent.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    /**
     * Document-type labels that action assigns from the application code; they only choose which
     * pricing branch runs.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * Purchase-request codes; they get supplier-based pricing only when the PBSUPPID setting is Y,
     * and no pricing at all otherwise.
     */
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    
    /**
     * Quotation and sales-order codes; they are the only sales codes that also price the purchase
     * account side of the line.
     */
    private static final String QUOT = "QUOT";
    private static final String QUOTN = "QUOTN";
    private static final String SO = "SO";
    private static final String SON = "SON";
    
    /**
     * Header values cached from the value contexts. action overwrites a value from the bean only
     * while it is null or empty, so a value found once is reused by later calls on this instance.
     */
    private String custId;
    private String suppId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    /**
     * Currency rate and document date are refilled from the bean only when null, not when merely
     * empty like the String fields.
     */
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * Names uomRatio as the field whose change the framework links to this automator.
     */
    public String getSourceFieldName() {
        return uomRatioFieldName;
    }

    /**
     * Lists the fields this automator reports as outputs; action may also write purchase-side,
     * supplier and currency properties that are not in this list.
     */
    public String[] getTargetFieldNames() {
        return new String[]{uomRatioFieldName, stkQtyFieldName
                , listPriceFieldName, discChrFieldName
                , discNumFieldName, netPriceFieldName
                , minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName
        };
    }

    /**
     * Must run before action, since action reads these fields. findValue results are cast
     * directly, so a context value of another type raises ClassCastException here rather than in
     * action.
     */
    public void initialize(ValueContext[] vcs) {
        custId = (String) ValueContextUtility.findValue(vcs, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(vcs, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(vcs, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(vcs, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(vcs, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(vcs, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(vcs, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(vcs, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(vcs, saletypeIdFieldName);
    }

    /**
     * Works in three stages: quantity conversion, an optional early return when the
     * DISABLEUOMRATIO setting is active, and price refresh gated by the QTYPRICE application
     * setting. Resources for the one possible JDBC query are declared here so the finally block
     * can release them on every path.
     */
    public void action(Object sourceBean, ValueContext[] vcs) {
        Connection connLocPst = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // describe gives a map keyed by the bean's readable property names; the later
            // containsKey checks use it to skip properties this bean type lacks.
            Map propertyMap = PropertyUtils.describe(sourceBean);
            // Supplies the organisation, location and application code, which all lookups and app
            // settings below depend on.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(vcs);

            // These five reads happen before any check, so each property must exist on the bean;
            // getProperty throws for an unknown property and the catch block then ends the call.
            String uom = (String) PropertyUtils.getProperty(sourceBean, uomFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
            // Holds the stock quantity as it was before this call, which the disabled-ratio path
            // needs to work the ratio out backwards.
            BigDecimal oriStkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);
            String stkId = (String) PropertyUtils.getProperty(sourceBean, stkIdFieldName);
            
            //disable UOM ratio calculation
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            // Active when the setting is anything non-null other than N, and the bean has both
            // quantities set. Example: setting Y, uomQty 2 and stkQty 24 means only uomRatio is
            // set from Calculator.getUomRatio(2, 24, stkId); stkQty and all prices stay as they
            // are.
            if(disableUomRatio!=null && !"N".equals(disableUomRatio)
                    && propertyMap.containsKey(uomQtyFieldName) && propertyMap.containsKey(stkQtyFieldName)
                    && uomQty != null && oriStkQty != null){
                //just calculate uomRatio, do nothing for others, including price related field
                PropertyUtils.setProperty(sourceBean, uomRatioFieldName, Calculator.getUomRatio(uomQty, oriStkQty, stkId));
                // Returning here also skips the QTYPRICE pricing, so with the setting active no
                // price field is ever changed by this automator.
                return;
            }
            
            // Each attribute is read twice, once to test for null and once to format it; null
            // becomes an empty string before it reaches the price lookups.
            String stkattr1 = PropertyUtils.getProperty(sourceBean, stkattr1FieldName) == null ? ""
                    : PropertyUtils.getProperty(sourceBean, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(sourceBean, stkattr2FieldName) == null ? ""
                    : PropertyUtils.getProperty(sourceBean, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(sourceBean, stkattr3FieldName) == null ? ""
                    : PropertyUtils.getProperty(sourceBean, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(sourceBean, stkattr4FieldName) == null ? ""
                    : PropertyUtils.getProperty(sourceBean, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(sourceBean, stkattr5FieldName) == null ? ""
                    : PropertyUtils.getProperty(sourceBean, stkattr5FieldName).toString();            
            // Cast directly to Character, so the line bean must hold lineType as a Character or
            // the call ends in the catch block.
            Character lineType = (Character) PropertyUtils.getProperty(sourceBean, lineTypeFieldName);
            // Only when both inputs are present is stkQty recalculated; otherwise stkQty and the
            // purchase quantities keep their previous values, and pricing still runs.
            if (uomQty != null && uomRatio != null) {
                // Calculator.getStkQty derives the stock quantity from the unit quantity and ratio
                // for this stock item; the same call is repeated inline wherever a lookup needs
                // the quantity.
                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                PropertyUtils.setProperty(sourceBean, stkQtyFieldName, stkQty);
                // PUR UOM Formated Qty
                String purUom = null;
                // Purchase-side quantities are kept in step only for beans with a purUom property.
                if(propertyMap.containsKey(purUomFieldName)) {
                    purUom = (String) PropertyUtils.getProperty(sourceBean, purUomFieldName);
                    // Null and empty units count as the same, so uom null against purUom "" takes
                    // the same-unit branch.
                    if(((uom == null ? "" : uom).equals(purUom == null ? "" : purUom))) {
                        // Similar UOM
                        // PurUomRatio Exists
                        if (propertyMap.containsKey(purUomRatioFieldName)) {
                            // With matching units the purchase ratio simply copies the sales
                            // ratio, so both sides convert the same way.
                            PropertyUtils.setProperty(sourceBean, purUomRatioFieldName, uomRatio);
                        }
                        PropertyUtils.setProperty(sourceBean, purStkQtyFieldName, stkQty);
                        // By Right Must Be Equals To Original UomQty
                    }
                    // Different UOM
                    else {  
                        // PurStkQty Exists
                        if (propertyMap.containsKey(purStkQtyFieldName)) {
                            // With different units the purchase stock quantity still equals the
                            // line's stock quantity; only the unit quantity on the purchase side
                            // differs.
                            PropertyUtils.setProperty(sourceBean, purStkQtyFieldName, stkQty);
                        }
                        if(propertyMap.containsKey(purStkQtyFieldName)) {
                            // Known PurUomRatio
                            BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, purUomRatioFieldName);
                            // Divides to nine decimals rounding toward zero, for example stkQty 12
                            // and purUomRatio 5 give 2.400000000, and 1 and 3 give 0.333333333. If
                            // either value is null the quantity becomes one. A purUomRatio of zero
                            // throws ArithmeticException, which the catch block logs.
                            BigDecimal purUomQty = stkQty != null && purUomRatio != null ? stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : bigDecimalONE;
                            // Format Qty with settings
                            DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
                            String fomattedQtyString = decimalFormat.format(purUomQty);
                            // Grouping commas must go before parsing, because new BigDecimal
                            // rejects a string like "1,200" with NumberFormatException.
                            String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(stringCOMMA, stringEMPTY);
                            BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
                            // Set PUR UOM QTY
                            PropertyUtils.setProperty(sourceBean, purUomQtyFieldName, formattedPurUomQty);
                        }
                    }
                }
            }
            // Pricing runs only when this application's QTYPRICE setting is exactly Y; any other
            // value, including null, leaves every price field untouched.
            String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            if("Y".equals(qtyPriceSetting)){
                // The application code alone decides the pricing branch; each code in the lists
                // below appears together with its N-suffixed twin.
                String appCode = applicationHome.getAppCode();
                String docType = null;
                
                // Sales codes. They take the customer-based selling price, and quotations and
                // sales orders can also price the purchase side.
                if (QUOT.equals(appCode) || QUOTN.equals(appCode)
                        || "SO".equals(appCode) || "SON".equals(appCode)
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
                        ){
                    // Also covers the sample, replacement and job codes in the list above, which
                    // share the customer selling-price path.
                    docType = SALES;
                  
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
                        || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)
                        ){
                    // Purchase codes. Purchase requests have their own rule below; every other
                    // code here is priced from the header supplier.
                    docType = PURCHASE;
                  
                } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)
                        || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                        || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)
                        || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                        || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode)
                        || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                        || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)
                        || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                        || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)
                        ){
                    // Inventory codes. Only the N-suffixed in, out and transfer codes are priced;
                    // the rest fall into the reset branch.
                    docType = INVENTORY;
                } else {
                    // Any code not listed, for example an unknown or null appCode, resets the
                    // prices to defaults.
                    docType = OTHERS;
                }
                // Fills missing header values from the bean when it has the property, else leaves
                // null. The result is stored in the instance field, so a later line on this
                // instance keeps the first non-empty value found.
                if(custId == null || custId.length()==0){                    
                    custId = propertyMap.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, custIdFieldName) : null;
                }
                if(suppId == null || suppId.length()==0){                    
                    suppId = propertyMap.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, suppIdFieldName) : null;
                }
                if(currId == null || currId.length()==0){
                    currId = propertyMap.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, currIdFieldName) : null;
                }
                if(empId == null || empId.length()==0){                    
                    empId = propertyMap.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, empIdFieldName) : null;
                }
                if(saletypeId == null || saletypeId.length()==0){                    
                    saletypeId = propertyMap.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, saletypeIdFieldName) : null;
                }
                // Date and rate are refilled only when null; a value from initialize or from an
                // earlier call is kept.
                docDate = docDate == null ?(propertyMap.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(sourceBean, docDateFieldName) : null) : docDate;
                currRate = currRate == null ?(propertyMap.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(sourceBean, currRateFieldName) : null) : currRate;
                String plupriceSetting = YES;
                if(SALES.equals(docType)){
                    // A bean without refStkId passes an empty string, not null, to the
                    // selling-price lookup.
                    String refStkId = propertyMap.containsKey(refStkIdFieldName) ?(String) PropertyUtils.getProperty(sourceBean, refStkIdFieldName):"";
                    SellingPriceBean sellingPriceBean = null;
                    if(YES!=null && YES.equals(YES)){
                        // The selling price depends on organisation, location, employee, customer,
                        // date, sale type, currency and rate, line type, stock item, attributes,
                        // reference item and the quantity in both units. The stock quantity is
                        // recomputed here, or one if either input is null.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType+stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    } else {
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType+stringEMPTY, stkId, null, null, null, null, null, refStkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    }
                    // Set Values - Start
                    if (propertyMap.containsKey(listPriceFieldName)) {
                        // Each lookup value is copied only into properties the bean exposes; the
                        // lookup result is used without a null check.
                        PropertyUtils.setProperty(sourceBean, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    if (propertyMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    if (propertyMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    if (propertyMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    if (propertyMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }
                    if (propertyMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (propertyMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if (propertyMap.containsKey(pbRemarkFieldName)) {
                        // Prefers the item-level remark when it is non-empty; otherwise the header
                        // remark is used, even if that is null.
                        PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, sellingPriceBean.getPbItemRemark()!= null && sellingPriceBean.getPbItemRemark().length()!=0?sellingPriceBean.getPbItemRemark():sellingPriceBean.getPbHeaderRemark());
                    }                            
                    // Set Values - End
                    // QUOT / SO documents with purchase account involved
                    if ((QUOT.equals(appCode) || QUOTN.equals(appCode) || SO.equals(appCode) || SON.equals(appCode))                            
                            && propertyMap.containsKey(purAccIdFieldName) && propertyMap.containsKey(purCurrIdFieldName)) {
                        String purAccId = (String) PropertyUtils.getProperty(sourceBean, purAccIdFieldName);
                        String purCurrId = (String) PropertyUtils.getProperty(sourceBean, purCurrIdFieldName);
                        // When a purchase property is missing, the quantity and ratio default to
                        // one and the unit to an empty string, so the lookup still gets usable
                        // numbers.
                        BigDecimal purUomQty = propertyMap.containsKey(purUomQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(sourceBean, purUomQtyFieldName) : bigDecimalONE;                                
                        String purUom = propertyMap.containsKey(purUomFieldName) ? (String) PropertyUtils.getProperty(sourceBean, purUomFieldName) : stringEMPTY;
                        BigDecimal purUomRatio = propertyMap.containsKey(purUomRatioFieldName) ? (BigDecimal) PropertyUtils.getProperty(sourceBean, purUomRatioFieldName) : bigDecimalONE;

                        // Both account and currency must contain non-blank text after trimming;
                        // otherwise no purchase price is looked up.
                        if ((purAccId != null && purAccId.trim().length() != 0) 
                                && (purCurrId != null && purCurrId.trim().length() != 0)
                                ) {

                            // Purchase price of the line's purchase account
                            String autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOPURPRICE");
                            // A second switch, the AUTOPURPRICE setting, must also be Y before the
                            // purchase price is fetched.
                            if ("Y".equals(autoPurPriceSetting)) {
                                
                                PurchasePriceBean purchasePriceBean = null;
                                if(YES.equals(YES)){
                                    // Prices by the line's purchase account and currency rather
                                    // than the header supplier; the stock quantity comes from the
                                    // purchase-side quantity and ratio, or one when either is
                                    // null.
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId()
                                            , applicationHome.getLocId()
                                            , purAccId
                                            , docDate
                                            , purCurrId
                                            , lineType+stringEMPTY
                                            , stkId
                                            , stkattr1
                                            , stkattr2
                                            , stkattr3
                                            , stkattr4
                                            , stkattr5
                                            , purUomQty
                                            , purUom
                                            , purUomRatio
                                            , (purUomQty != null && purUomRatio != null) ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE
                                            , true);
                                } else {
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId()
                                            , applicationHome.getLocId()
                                            , purAccId
                                            , docDate
                                            , purCurrId
                                            , lineType+stringEMPTY
                                            , stkId
                                            , purUomQty
                                            , purUom
                                            , purUomRatio
                                            , (purUomQty != null && purUomRatio != null) ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE
                                            , true);
                                }
                                
                                // A null result leaves the purchase price fields unchanged.
                                if (purchasePriceBean != null) {
                                    // Only purPrice is checked, so the bean is expected to carry
                                    // all four purchase price properties together.
                                    if (propertyMap.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(sourceBean, purPriceFieldName, purchasePriceBean.getListPrice());
                                        PropertyUtils.setProperty(sourceBean, purDiscChrFieldName, purchasePriceBean.getDiscChr());
                                        PropertyUtils.setProperty(sourceBean, purDiscNumFieldName, purchasePriceBean.getDiscNum());
                                        PropertyUtils.setProperty(sourceBean, purNetPriceFieldName, purchasePriceBean.getNetPrice());
                                    }
                                }
                            }
                        }
                    }
                } else if(PURCHASE.equals(docType)){
                    // Purchase requests choose a supplier per line only when PBSUPPID is Y; the
                    // attribute arguments are passed as null in this lookup.
                    if ((PR.equals(appCode) || PRNN.equals(appCode))
                            && YES.equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {
    
                        // The lookup returns the supplier and currency as well as the price, so
                        // the line's supplier and currency come from the result rather than the
                        // header.
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode
                                , applicationHome.getOrgId()
                                , applicationHome.getLocId()
                                , docDate
                                , stkId
                                , null
                                , null
                                , null
                                , null
                                , null
                                , uomQty
                                , uom
                                , uomRatio
                                , (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE
                                , true);
                        // With no supplier found, prices are zeroed, discounts get the system
                        // defaults, and the supplier fields are cleared.
                        if (suppInfoBean == null) {
                            if (propertyMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, listPriceFieldName, bigDecimalZERO);
                            }
                            if (propertyMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            }
                            if (propertyMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            }
                            if (propertyMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, netPriceFieldName, bigDecimalZERO);
                            }
                            if (propertyMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbCodeFieldName, null);
                            }
                            if (propertyMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbPriceFieldName, bigDecimalZERO);
                            }
                            if (propertyMap.containsKey(suppIdFieldName)) {
                                PropertyUtils.setProperty(sourceBean, suppIdFieldName, null);
                            }
                            if (propertyMap.containsKey(suppNameFieldName)) {
                                PropertyUtils.setProperty(sourceBean, suppNameFieldName, null);
                            }
                            if (propertyMap.containsKey(currIdFieldName)) {
                                // The currency falls back to the organisation's home currency at
                                // rate one; currRate is written without checking that the bean has
                                // it.
                                PropertyUtils.setProperty(sourceBean, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                PropertyUtils.setProperty(sourceBean, currRateFieldName, BigDecimal.ONE);
                            }
                        } else {
                            if (propertyMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, listPriceFieldName, suppInfoBean.getListPrice());
                            }
                            if (propertyMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discChrFieldName, suppInfoBean.getDiscChr());
                            }
                            if (propertyMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discNumFieldName, suppInfoBean.getDiscNum());
                            }
                            if (propertyMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, netPriceFieldName, suppInfoBean.getNetPrice());
                            }
                            if (propertyMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbCodeFieldName, suppInfoBean.getPbCode());
                            }
                            if (propertyMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbPriceFieldName, suppInfoBean.getPbPrice());
                            }
                            if (propertyMap.containsKey(suppIdFieldName)) {
                                
                                // The found supplier replaces any supplier already on the line,
                                // even when the new id is null.
                                String lineSuppId = suppInfoBean.getSuppId();
                                PropertyUtils.setProperty(sourceBean, suppIdFieldName, lineSuppId);
                                
                                if (propertyMap.containsKey(suppNameFieldName)) {
                                    
                                    // The name is queried only for a non-empty supplier id;
                                    // otherwise the name is cleared.
                                    if (lineSuppId != null && lineSuppId.length() != 0) {
                                        
                                        // Takes the shared local connection, which the finally
                                        // block passes to closeConnection together with the
                                        // statement and result set.
                                        connLocPst = LocalPersistence.getSharedConnection();
                                        // A forward-only, read-only query on supplier id and
                                        // organisation; both values are bound as parameters.
                                        preparedStatement = connLocPst.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                        preparedStatement.setObject(1, lineSuppId);
                                        preparedStatement.setObject(2, applicationHome.getOrgId());
                                        resultSet = preparedStatement.executeQuery();
                                        // Stays an empty string when no supplier row matches, so
                                        // the name field is set to "" rather than null.
                                        String lineSuppName = stringEMPTY;
                                        if (resultSet.next()) {
                                            lineSuppName = resultSet.getString(1);
                                        }

                                        PropertyUtils.setProperty(sourceBean, suppNameFieldName, lineSuppName);
                                        
                                    } else {
                                     
                                        PropertyUtils.setProperty(sourceBean, suppNameFieldName, null);
                                    }
                                }
                            }
                            if (propertyMap.containsKey(currIdFieldName)) {
                                
                                // The currency is taken from the lookup result; a non-empty one
                                // also gets its rate for the document date.
                                String lineCurrId = suppInfoBean.getCurrId();
                                PropertyUtils.setProperty(sourceBean, currIdFieldName, lineCurrId);
                                
                                if (lineCurrId != null && lineCurrId.length() != 0) {
                                    
                                    PropertyUtils.setProperty(sourceBean, currIdFieldName, lineCurrId);
                                    // The rate is fetched for the supplier's currency on docDate,
                                    // passing the character P as the last argument.
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), lineCurrId, docDate, characterP);    
                                    PropertyUtils.setProperty(sourceBean, currRateFieldName, purCurrRate);

                                } else {
                                    
                                    // A blank currency from the lookup falls back to the home
                                    // currency at rate one.
                                    PropertyUtils.setProperty(sourceBean, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                    PropertyUtils.setProperty(sourceBean, currRateFieldName, BigDecimal.ONE);
                                }
                            }
                        }
    
                    } else if(PR.equals(appCode) || PRNN.equals(appCode)) {
                    
                        // Do nothing when purchase request.
                    } else {
                        
                        // Other purchase documents are priced from the header supplier and
                        // currency with this line's quantities and attributes.
                        PurchasePriceBean purchasePriceBean = null;
                            if(YES.equals(YES)){
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId()
                                        , applicationHome.getLocId()
                                        , suppId
                                        , docDate
                                        , currId
                                        , lineType+stringEMPTY
                                        , stkId
                                        , stkattr1
                                        , stkattr2
                                        , stkattr3
                                        , stkattr4
                                        , stkattr5
                                        , uomQty
                                        , uom
                                        , uomRatio
                                        , (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE
                                        , true);
                            } else {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId()
                                        , applicationHome.getLocId()
                                        , suppId
                                        , docDate
                                        , currId
                                        , lineType+stringEMPTY
                                        , stkId
                                        , uomQty
                                        , uom
                                        , uomRatio
                                        , (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE
                                        , true);
                            }
                            if (propertyMap.containsKey(listPriceFieldName)) {
                                // As in the sales branch, the lookup result is read without a null
                                // check and copied only into properties the bean has.
                                PropertyUtils.setProperty(sourceBean, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            if (propertyMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            if (propertyMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            if (propertyMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            if (propertyMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            if (propertyMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            if (propertyMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                    }
                } else if(INVENTORY.equals(docType)){
                    // Only the N-suffixed stock in and out codes reach this pricing; plain INVIN
                    // or INVOUT lines fall through to the reset branch below.
                    if("INVINN".equals(appCode) || "INVINRN".equals(appCode)
                            ||"INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)){
                        // Settings and inventory price lookups use a copy of the application home
                        // whose home app code is set to this document code.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        boolean isGetSalePb = false;
                        // Stock-out lines with a customer switch to customer selling prices only
                        // when CHGCUSTPRICE is Y (null counts as N) and the customer row exists
                        // for this organisation.
                        if(("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && custId != null && custId.length() != 0){
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable,"CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                            if("Y".equals(chgCustPriceAppSetting)){
                                Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,"SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                                if(customer != null){
                                    isGetSalePb = true;
                                }
                            }
                        }
                        // Stock-in codes that have a supplier use the supplier's purchase price;
                        // everything else uses a selling price. Example: INVINN with supplier S1
                        // takes the purchase branch, INVINN with no supplier or any out code takes
                        // a selling price.
                        if(!("INVINN".equals(appCode) || "INVINRN".equals(appCode)) || suppId==null || suppId.length()==0){
                            if(isGetSalePb){
                                // Missing currency and rate become the home currency and one;
                                // these defaults are stored in the instance fields and persist for
                                // later calls.
                                currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()):currId;
                                currRate = currRate == null ?BigDecimal.ONE: currRate;
                                SellingPriceBean sellingPriceBean =null;
                                if(YES.equals(YES)){
                                    // Customer pricing for stock movements passes no employee or
                                    // sale type and no reference stock item.
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType+stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                } else {
                                    sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType+stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                }
                                // Set Values - Start
                                if (propertyMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (propertyMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (propertyMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (propertyMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (propertyMap.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (propertyMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (propertyMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
     
                                
                                // Set Values - End
                            } else {                            
                                SellingPriceBean sellingPriceBean =null;
                                if(YES.equals(YES)){
                                    // Without customer pricing, the inventory selling price comes
                                    // from the modified application home, with a null reference
                                    // location.
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType+stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                } else {
                                    sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType+stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                                }
                                // Set Values - Start
                                if (propertyMap.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (propertyMap.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (propertyMap.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (propertyMap.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (propertyMap.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (propertyMap.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (propertyMap.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                            }
                        
                        } else {
                            // A blank header currency is replaced by the organisation's home
                            // currency before the supplier's purchase price is looked up; the rate
                            // is not adjusted.
                            currId =currId !=null && currId.length()!=0 ? currId:EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                            
                            PurchasePriceBean purchasePriceBean = null;
                            if(YES.equals(YES)){
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType+stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                            } else {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType+stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                            }
                            
                            if (propertyMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            if (propertyMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            if (propertyMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            if (propertyMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            if (propertyMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            if (propertyMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            if (propertyMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                        }
                                                
                    } else if("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)
                            || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)){
                        // Transfer documents - price by reference location and stores
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        // As for stock movements, the copied application home carries this
                        // document code into the inventory price lookup.
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        SellingPriceBean sellingPriceBean =null;
                        if(YES.equals(YES)){
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType+stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
                        } else {
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType+stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
                        }
                        // Set Values - Start
                        if (propertyMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (propertyMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (propertyMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (propertyMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (propertyMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (propertyMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (propertyMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        // Set Values - End
                    } else {
                        // Other inventory documents - Reset Prices
                        if (propertyMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, listPriceFieldName, bigDecimalZERO);
                        }
                        if (propertyMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (propertyMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (propertyMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, netPriceFieldName, bigDecimalZERO);
                        }
                        if (propertyMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, minPriceFieldName, bigDecimalZERO);
                        }
                        if (propertyMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbCodeFieldName, null);
                        }
                        if (propertyMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbPriceFieldName, bigDecimalZERO);
                        }
                    }
                    
                } else {
                    // OTHERS - Reset Prices        
                    // Set Defaults - Start
                    if (propertyMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, listPriceFieldName, bigDecimalZERO);
                    }
                    if (propertyMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (propertyMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (propertyMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, netPriceFieldName, bigDecimalZERO);
                    }
                    if (propertyMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, minPriceFieldName, bigDecimalZERO);
                    }
                    if (propertyMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbCodeFieldName, null);
                    }
                    if (propertyMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbPriceFieldName, bigDecimalZERO);
                    }            
                    // Set Defaults - End           
                }
            }
        } catch(Exception ex){
            LOG.error("error in action", ex);
        } finally{
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connLocPst);
        }
    }

    /**
     * Does nothing, so the cached header values stay in the instance fields after the framework
     * calls cleanup.
     */
    public void cleanup() {
    }
}
