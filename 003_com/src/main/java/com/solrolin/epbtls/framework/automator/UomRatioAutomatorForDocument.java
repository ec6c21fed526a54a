/*
 * Recomputes a document line's stock quantity from its unit-of-measure quantity and ratio. Then,
 * depending on the application code and several settings, it refreshes the line's price fields
 * from a sales, retail, purchase or inventory price lookup. initialize copies header values such
 * as customer, supplier, currency, date and stores from the value contexts into instance fields,
 * and action then reads and writes the line bean only through reflective property access. Header
 * fields that initialize leaves empty are filled from the line bean during action and keep that
 * value for later calls on the same instance. Exceptions inside action are logged, not thrown, and
 * the database resources are closed in a finally block.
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
 * Implements the framework's Automator contract. getSourceFieldName and getTargetFieldNames
 * describe the fields involved, and initialize must run before action so that the header fields
 * hold the current document's values. cleanup does nothing.
 */
class UomRatioAutomatorForDocument implements Automator {
    private static final Log LOG = LogFactory.getLog(UomRatioAutomatorForDocument.class);
    /**
     * Bean property names, used both as PropertyUtils keys on the line bean and as lookup keys
     * into the value contexts. Renaming one changes which property is read or written. A property
     * the bean lacks is skipped only where a meta.containsKey test guards the access; elsewhere
     * PropertyUtils throws and the whole action stops.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String lineTypeFieldName = "lineType";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String stkQtyFieldName = "stkQty";
    private static final String uomQtyFieldName = "uomQty";
    private static final String purUomFieldName = "purUom";
    private static final String purStkQtyFieldName = "purStkQty";
    private static final String purUomQtyFieldName = "purUomQty";
    private static final String purUomRatioFieldName = "purUomRatio";
    private static final String purAccIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String purCurrRateFieldName = "purCurrRate";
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
    
    /**
     * Optional sales-line properties passed to the selling price lookup. Each is read as EMPTY
     * when the bean lacks it.
     */
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";   

    /**
     * EMPTY is the default for missing stock attributes and also the right-hand side of lineType +
     * EMPTY, which turns the Character into a String. By Java string concatenation, a null
     * lineType becomes the text null rather than an empty string.
     */
    private static final String EMPTY = "";
    private static final String stringCOMMA = ",";
    /**
     * YES is compared against the QTYPRICE, AUTOPURPRICE, PBSUPPID, SUPPID and CHGCUSTPRICE
     * settings and against plupriceSetting. REFRESH_ONLY_PRICEBOOK is the other QTYPRICE value
     * that lets pricing go on.
     */
    private static final String YES = "Y";
    private static final String REFRESH_PRICE = "Y";
    private static final String REFRESH_ONLY_PRICEBOOK = "P";
    
    /**
     * Passed as the last argument of BusinessUtility.getCurrRate when a purchase requisition line
     * takes on its supplier's currency.
     */
    private static final Character characterP = new Character('P');
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    
    /**
     * Document categories that action chooses from the application code. Each one selects a single
     * pricing branch, and OTHERS resets the price fields to zero and defaults.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String RETAILSALES = "RETAILSALES";
    private static final String OTHERS = "OTHERS";
    
    /**
     * App codes compared by constant in the sales and purchase branches. The change codes, those
     * containing CHG, are mapped to their base code ending in N when settings are read.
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
     * Header values shared between initialize and action. initialize overwrites them on every
     * call. action fills any that are null or empty from the line bean, and the inventory branches
     * may default currId and currRate, so those values carry into later action calls until
     * initialize runs again.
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
     * Names uomRatio as this automator's source field.
     */
    public String getSourceFieldName() {
        return uomRatioFieldName;
    }

    /**
     * Lists ten target fields. action may also write properties that are not listed here, such as
     * purStkQty, purUomQty, purUomRatio, the purchase price fields, suppId, suppName, currId and
     * currRate, when the bean has them.
     */
    public String[] getTargetFieldNames() {
        return new String[]{uomRatioFieldName, stkQtyFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName};
    }

    /**
     * Copies the header values from the value contexts into the instance fields, replacing
     * anything an earlier initialize or action left there.
     */
    public void initialize(ValueContext[] valueContexts) {
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);

        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
        
        // The purchase type lookup is wrapped so that any Throwable from it is swallowed.
        // purtypeId then keeps its earlier value, null on a new instance, and action may still
        // fill it from the line bean.
        try {
            purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable throwable) {
            //do nothing
        }
    }

    /**
     * Updates one line bean in place. It reads the quantities, handles the ratio-only mode,
     * derives stkQty and the purchase quantities, and stops if there is no stock id or QTYPRICE
     * does not allow a refresh. Next it classifies the app code into a document type, completes
     * the header values from the bean, runs that type's price lookup and copies the results into
     * properties the bean has. Any exception is logged and ends processing, so properties already
     * written stay written.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        // Only the supplier-name query for purchase requisitions assigns these. They stay null
        // otherwise, and the finally block hands them to the LocalPersistence close helpers on
        // every exit, including the early returns.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            // Map of the bean's readable properties. Every containsKey test below uses it to
            // decide whether a property exists before reading or writing it.
            Map meta = PropertyUtils.describe(target);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);

            //update uomRatio and stkQty
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            // The reads of uom, uomRatio, uomQty, stkQty and stkId are unguarded. A bean missing
            // any of them makes PropertyUtils throw; the catch at the end logs it and the line is
            // left unchanged.
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            BigDecimal oriStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);


            // Ratio-only mode. When DISABLEUOMRATIO is set to anything other than N and the bean
            // has uomQty and stkQty with non-null values, Calculator.getUomRatio derives the ratio
            // from those two quantities. action then returns before any stock quantity or price is
            // touched. A null setting, or N, falls through to normal processing.
            String disableUomRatio = BusinessUtility.getSetting("DISABLEUOMRATIO");
            if (disableUomRatio != null && !"N".equals(disableUomRatio) && meta.containsKey(uomQtyFieldName) && meta.containsKey(stkQtyFieldName) && uomQty != null && oriStkQty != null) {
                PropertyUtils.setProperty(target, uomRatioFieldName, Calculator.getUomRatio(uomQty, oriStkQty, stkId));
                return;
            }

            //handles uom ratio change
            String stkattr1 = meta.containsKey(stkattr1FieldName) && PropertyUtils.getProperty(target, stkattr1FieldName) != null ? PropertyUtils.getProperty(target, stkattr1FieldName).toString() : EMPTY;
            // Each stock attribute becomes its toString text, or EMPTY when the bean lacks the
            // property or its value is null. The price lookups therefore never get null attributes
            // through these variables.
            String stkattr2 = meta.containsKey(stkattr2FieldName) && PropertyUtils.getProperty(target, stkattr2FieldName) != null ? PropertyUtils.getProperty(target, stkattr2FieldName).toString() : EMPTY;
            String stkattr3 = meta.containsKey(stkattr3FieldName) && PropertyUtils.getProperty(target, stkattr3FieldName) != null ? PropertyUtils.getProperty(target, stkattr3FieldName).toString() : EMPTY;
            String stkattr4 = meta.containsKey(stkattr4FieldName) && PropertyUtils.getProperty(target, stkattr4FieldName) != null ? PropertyUtils.getProperty(target, stkattr4FieldName).toString() : EMPTY;
            String stkattr5 = meta.containsKey(stkattr5FieldName) && PropertyUtils.getProperty(target, stkattr5FieldName) != null ? PropertyUtils.getProperty(target, stkattr5FieldName).toString() : EMPTY;
            // Unguarded and cast to Character. Its text form is passed to every price lookup
            // below.
            Character lineType = (Character)PropertyUtils.getProperty(target, lineTypeFieldName);

            // stkQty is recomputed only when both uomQty and uomRatio are present. Otherwise the
            // bean's stkQty is left as it is and the purchase quantity block is skipped.
            if (uomQty != null && uomRatio != null) {
                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);

                // Keeps the purchase-side quantities in step with the newly derived stock quantity
                // when the bean has a purchase unit.
                if (meta.containsKey(purUomFieldName)) {
                    String purUom = (String) PropertyUtils.getProperty(target, purUomFieldName);
                    // Units are compared with null treated as EMPTY, so two null units match. When
                    // the units match, for example both BOX, the purchase ratio copies uomRatio
                    // and purStkQty copies stkQty directly.
                    if ((uom == null ? EMPTY : uom).equals(purUom == null ? EMPTY : purUom)) {
                        if(meta.containsKey(purUomRatioFieldName)) {
                            PropertyUtils.setProperty(target, purUomRatioFieldName, uomRatio);
                        }
                        PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                    } else if(meta.containsKey(purStkQtyFieldName)){                        
                        PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                        BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName);
                        // Divides to nine decimal places, truncating. For example, stkQty 10 with
                        // purUomRatio 3 gives 3.333333333. A null stkQty or ratio gives ONE
                        // instead, and a zero ratio throws ArithmeticException, which the outer
                        // catch logs.
                        BigDecimal purUomQty = stkQty != null && purUomRatio != null ? stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : bigDecimalONE;                        
                        // Formats with the shared quantity format and parses the text back, so
                        // purUomQty carries that format's precision. Grouping commas are removed
                        // before parsing: a text such as 1,234.5 becomes 1234.5, which new
                        // BigDecimal accepts.
                        DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat();
                        String fomattedQtyString = decimalFormat.format(purUomQty);
                        String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(stringCOMMA, EMPTY);
                        BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
                        PropertyUtils.setProperty(target, purUomQtyFieldName, formattedPurUomQty);
                    }
                }
            }

            // Without a stock id there is nothing to price, so action stops after the quantity
            // updates.
            if(stkId == null || stkId.length() == 0){
                return;
            }

            // QTYPRICE normally comes from the current application. For change documents it is
            // read from the base code with the home location and organisation: SOCHG or SOCHGN use
            // SON, SACHG or SACHGN use SAN, and QUOTCHG or QUOTCHGN use QUOTN. A change document
            // thus follows the same pricing switch as the document it changes.
            String appCode = applicationHome.getAppCode();           
            String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            if ("SOCHG".equals(appCode) || "SOCHGN".equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(SON, applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE"); // Get SO setting.
            } else if ("SACHG".equals(appCode) || "SACHGN".equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(SAN, applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE"); // Get SA setting.
            } else if ("QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(QUOTN, applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE"); // Get QUOT setting.
            }
            
            // Only Y or P go on to pricing. Any other value, including null, returns with only the
            // quantities updated. Y and P take the same path in the code below.
            if (!YES.equals(qtyPriceSetting) && !REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting)) {
                return;
            }
            
            // Classifies appCode into SALES, RETAILSALES, PURCHASE or INVENTORY by exact,
            // case-sensitive string match. Any code not listed, including null, falls to OTHERS,
            // whose branch resets the price fields. A new document code must be added to one of
            // these lists to get a price lookup.
            String docType;
            if ("QUOT".equals(appCode) || "QUOTN".equals(appCode) || 
                                            "SO".equals(appCode) || "SON".equals(appCode) ||
                                            "SA".equals(appCode) || "SAN".equals(appCode) ||                                                
                                            "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode) || 
                                            "SOCHG".equals(appCode) || "SOCHGN".equals(appCode) ||
                                            "SACHG".equals(appCode) || "SACHGN".equals(appCode) ||
                                            "DP".equals(appCode) || "DPN".equals(appCode) ||
                                            "DN".equals(appCode) || "DNN".equals(appCode) ||
                                            "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode) ||                                             
                                            "INV".equals(appCode) || "INVN".equals(appCode)||
                                            "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode) ||
                                            "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode) ||
                                            "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode) ||
                                            "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode) ||
                                            "CINV".equals(appCode) || "CINVN".equals(appCode) ||
                                            "CRN".equals(appCode) || "CRNN".equals(appCode) ||
                                            "CRNR".equals(appCode) || "CRNRN".equals(appCode) || 
                                            "DRNR".equals(appCode) || "DRNRN".equals(appCode) || 
                                            "DRN".equals(appCode) || "DRNN".equals(appCode) ||
                                            "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) ||
                                            "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode) ||
                                            "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) ||
                                            "REPLACET".equals(appCode) || "REPLACETN".equals(appCode) ||
                                            "FO".equals(appCode) || "FON".equals(appCode) ||
                                            "OJOB".equals(appCode) || "OJOBN".equals(appCode) ||
                                            "SBOOKING".equals(appCode) || "SBOOKINGN".equals(appCode)) {
                docType = SALES;
            } else if ("ECORDER".equals(appCode) || "ECORDERN".equals(appCode)) {
                docType = RETAILSALES;
            } else if ("PR".equals(appCode) || "PRNN".equals(appCode) || 
                                               "RFQ".equals(appCode) || "RFQN".equals(appCode) ||
                                               "PO".equals(appCode) || "PON".equals(appCode) ||
                                               "SP".equals(appCode) || "SPN".equals(appCode) ||
                                               "SS".equals(appCode) || "SSN".equals(appCode) ||
                                               "GR".equals(appCode) || "GRN".equals(appCode) ||                                                   
                                               "RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode) ||
                                               "SINV".equals(appCode) || "SINVN".equals(appCode) ||
                                               "SCRN".equals(appCode) || "SCRNN".equals(appCode) ||
                                               "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) ||
                                               "SDRN".equals(appCode) || "SDRNN".equals(appCode) ||                                               
                                               "CONSIGN".equals(appCode) || "CONSIGNN".equals(appCode) ||
                                               "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                docType = PURCHASE;           
            } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || 
                                               "INVIN".equals(appCode) || "INVINN".equals(appCode) ||
                                               "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) ||
                                               "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) ||
                                               "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode) ||
                                               "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode) ||                                                   
                                               "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) ||
                                               "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode) ||
                                               "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                docType = INVENTORY;
            } else {
                docType = OTHERS;
            }

            // Each header value from initialize is kept if it is non-empty; otherwise the
            // same-named bean property is used when one exists, else null. Because these are
            // instance fields, a filled value stays for later lines. For example, once one line
            // supplies custId C1, a later line carrying another custId still uses C1 until
            // initialize runs again.
            custId = custId != null && custId.length() != 0 ? custId : meta.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null;
            suppId = suppId != null && suppId.length() != 0 ? suppId : meta.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null;
            currId = currId != null && currId.length() != 0 ? currId : meta.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null;
            empId = empId != null && empId.length() != 0 ? empId : meta.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null;
            saletypeId = saletypeId != null && saletypeId.length() != 0 ? saletypeId : meta.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null;
            purtypeId = purtypeId != null && purtypeId.length() != 0 ? purtypeId : meta.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null;
            // A non-null docDate is kept; otherwise the bean's docDate is read if present, else
            // null. currRate on the next line follows the same nested pattern.
            docDate = docDate == null ? meta.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null : docDate;
            currRate = currRate == null ? meta.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null : currRate;

            // Fixed at Y here, so each YES.equals(plupriceSetting) test below is true. The lookups
            // that pass stkattr1 to stkattr5 are the ones made.
            String plupriceSetting = "Y";
            // Sales documents are priced from the sales price book for the employee, customer,
            // sale type and currency. Quote, sales order and sales apps may then also refresh the
            // purchase side of the line.
            if(SALES.equals(docType)){
              
                // EMPTY when the bean lacks the property, though a property that is present can
                // still give null.
                String refStkId = meta.containsKey(refStkIdFieldName) ? (String)PropertyUtils.getProperty(target, refStkIdFieldName)  : EMPTY;
                String dlytypeId = meta.containsKey(dlytypeIdFieldName) ? (String)PropertyUtils.getProperty(target, dlytypeIdFieldName)  : EMPTY;                

                SellingPriceBean sellingPriceBean;
                if(YES != null && YES.equals(plupriceSetting)){
                    // The quantity argument is the stock quantity computed again from uomQty and
                    // uomRatio, or ONE when either is null, so the lookup always receives a
                    // quantity.
                    sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType +EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, dlytypeId,  uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);                 
                }else{
                    sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType +EMPTY, stkId, null, null, null, null, null, refStkId, dlytypeId,  uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true); 
                }
                // Each result is copied only into properties the bean has. The same pattern
                // repeats in every branch below.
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
                    // The price book item remark is used when it is non-null and non-empty;
                    // otherwise the header remark is used, which may itself be null.
                    PropertyUtils.setProperty(target, pbRemarkFieldName, (sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0) ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                }
                // Quote, sales order and sales apps, with their change codes, also fill the
                // purchase side of the line. This happens only when the bean has both purAccId and
                // purCurrId.
                if (QUOT.equals(appCode) || QUOTN.equals(appCode) || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode) || 
                    SO.equals(appCode) || SON.equals(appCode) || SOCHG.equals(appCode) || SOCHGN.equals(appCode) ||
                    SA.equals(appCode) || SAN.equals(appCode) || SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                    if (meta.containsKey(purAccIdFieldName) && meta.containsKey(purCurrIdFieldName)) {
                        String purAccId = (String) PropertyUtils.getProperty(target, purAccIdFieldName);
                        String purCurrId = (String) PropertyUtils.getProperty(target, purCurrIdFieldName);
                        // Purchase quantity, unit and ratio come from the bean when present, else
                        // ONE, EMPTY and ONE respectively.
                        BigDecimal purUomQty = meta.containsKey(purUomQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName) : bigDecimalONE;
                        String purUom = meta.containsKey(purUomFieldName) ? (String) PropertyUtils.getProperty(target, purUomFieldName) : EMPTY;
                        BigDecimal purUomRatio = meta.containsKey(purUomRatioFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName) : bigDecimalONE;
                        // When the line already has a supplier and a currency, the purchase price
                        // is looked up for that supplier only if AUTOPURPRICE is Y for the current
                        // app. Otherwise nothing on the purchase side changes.
                        if (purAccId != null && purAccId.trim().length() != 0
                                && purCurrId != null && purCurrId.trim().length() != 0) {
                            String autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOPURPRICE");

                            if (YES.equals(autoPurPriceSetting)) {
                                PurchasePriceBean purchasePriceBean;
                                if(YES != null && YES.equals(plupriceSetting)){
                                    // The purchase lookup is keyed by purAccId and purCurrId with
                                    // an empty purchase type. Its stock quantity is computed from
                                    // purUomQty and purUomRatio, or ONE when either is null.
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), purAccId, EMPTY, docDate, purCurrId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, purUomQty, purUom, purUomRatio, purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE, custId, true);
                                }else{
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), purAccId, EMPTY, docDate, purCurrId, lineType + EMPTY, stkId, null, null, null, null, null, purUomQty, purUom, purUomRatio, purUomQty != null && purUomRatio != null ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE, custId, true);
                                }                            
                                // Only purPrice is checked before all four writes. If the bean has
                                // purPrice but lacks one of the other three, setProperty throws
                                // and the outer catch logs it.
                                if (purchasePriceBean != null && meta.containsKey(purPriceFieldName)) {
                                    PropertyUtils.setProperty(target, purPriceFieldName, purchasePriceBean.getListPrice());
                                    PropertyUtils.setProperty(target, purDiscChrFieldName, purchasePriceBean.getDiscChr());
                                    PropertyUtils.setProperty(target, purDiscNumFieldName, purchasePriceBean.getDiscNum());
                                    PropertyUtils.setProperty(target, purNetPriceFieldName, purchasePriceBean.getNetPrice());
                                }
                            }
                        } else if (QUOT.equals(appCode) || QUOTN.equals(appCode) || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode) 
                            || SO.equals(appCode) || SON.equals(appCode) || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                            || SA.equals(appCode) || SAN.equals(appCode) || SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                            // The app-code test just above repeats the outer one, so this branch
                            // runs whenever purAccId or purCurrId is null or blank, and the line
                            // then chooses a supplier itself. Settings are read under a base code:
                            // QUOTCHG or QUOTCHGN use QUOTN, SOCHG or SOCHGN use SON, SACHG or
                            // SACHGN use SAN, and other codes use themselves.
                            String altAppCode = appCode;
                            if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                                altAppCode = QUOTN;
                            } else if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                                altAppCode = SON;
                            } else if (SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                                altAppCode = SAN;
                            } else {
                                altAppCode = appCode;
                            }
                            String pbSuppIdSetting = BusinessUtility.getAppSetting(altAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "PBSUPPID");
                            String suppIdSetting = BusinessUtility.getAppSetting(altAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPID");
                            // The supplier lookup runs when either PBSUPPID or SUPPID is Y. If
                            // both hold some other value, the purchase fields stay untouched.
                            if (YES.equals(pbSuppIdSetting) || YES.equals(suppIdSetting)) {
                                // The unit is the bean's purUom when the bean has purUomQty, else
                                // the sales unit uom. The quantities and ratio default to ONE when
                                // the bean lacks the matching property.
                                String puomId = meta.containsKey(purUomQtyFieldName) ? (String) PropertyUtils.getProperty(target, purUomFieldName) : uom;
                                BigDecimal puomQty = meta.containsKey(purUomQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName) : bigDecimalONE;
                                BigDecimal pstkQty = meta.containsKey(purStkQtyFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purStkQtyFieldName) : bigDecimalONE;
                                BigDecimal puomRatio = meta.containsKey(purUomRatioFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName) : bigDecimalONE;
                                if (meta.containsKey(purAccIdFieldName)) {
                                    // Supplier info is resolved under the base app code for the
                                    // customer, date, stock id and purchase quantity, with null
                                    // stock attributes. A null result leaves every purchase field
                                    // unchanged.
                                    SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(altAppCode, applicationHome.getOrgId(), applicationHome.getLocId(), custId, docDate, stkId, null, null, null, null, null, puomQty, puomId, puomRatio, pstkQty, true);
                                    if (suppInfoBean != null) {
                                        // The chosen supplier becomes purAccId. Its currency
                                        // follows when the bean has purCurrId, and purCurrRate
                                        // comes from getPurchaseCurrRate for the organisation, the
                                        // supplier's currency and the document date.
                                        PropertyUtils.setProperty(target, purAccIdFieldName, suppInfoBean.getSuppId());
                                        if (meta.containsKey(purCurrIdFieldName)) {
                                            PropertyUtils.setProperty(target, purCurrIdFieldName, suppInfoBean.getCurrId());
                                        }
                                        if (meta.containsKey(purCurrRateFieldName)) {
                                            BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(applicationHome.getOrgId(), suppInfoBean.getCurrId(), docDate);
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
                
            }else if(RETAILSALES.equals(docType)){                
                // Retail orders use the multi-currency point-of-sale lookup with only currency,
                // rate, line type, stock id and quantities. No minimum price is written in this
                // branch.
                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), false, EMPTY, docDate, EMPTY, currId,currRate, lineType + EMPTY, stkId, uomQty, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE);                    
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
                    PropertyUtils.setProperty(target, pbRemarkFieldName, (sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0) ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                }


            }else if(PURCHASE.equals(docType)){
                // Purchase requisitions with PBSUPPID set to Y choose the supplier per line from
                // supplier info. A purchase requisition without that setting matches neither
                // branch here, so its prices are left as they are.
                if ((PR.equals(appCode) || PRNN.equals(appCode)) && YES.equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {
                    SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), custId, docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    // When no supplier is found, prices reset to zero and discounts to the system
                    // defaults, and the price book code, supplier id and supplier name are
                    // cleared. The currency resets to the organisation's home currency at rate
                    // ONE.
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
                        if (meta.containsKey(suppIdFieldName)) {
                            PropertyUtils.setProperty(target, suppIdFieldName, null);
                        }
                        if (meta.containsKey(suppNameFieldName)) {
                            PropertyUtils.setProperty(target, suppNameFieldName, null);
                        }
                        if (meta.containsKey(currIdFieldName)) {
                            PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                            PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                        }
                    } else {
                        // When a supplier is found, prices and price book values are copied from
                        // the supplier info. Then the supplier id, the supplier name and the
                        // currency are written when the bean has them.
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
                        if (meta.containsKey(suppIdFieldName)) {
                            String lineSuppId = suppInfoBean.getSuppId();
                            PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                            if (meta.containsKey(suppNameFieldName)) {
                                // The supplier name is read with a parameterised query on the
                                // shared connection, filtered by supplier and organisation. A
                                // missing row leaves EMPTY, and an empty or null supplier id sets
                                // the name to null without querying.
                                if (lineSuppId != null && lineSuppId.length() != 0) {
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
                        if (meta.containsKey(currIdFieldName)) {
                            // A non-empty supplier currency gets its rate from
                            // BusinessUtility.getCurrRate with characterP for the document date.
                            // An empty or null currency falls back to the home currency at rate
                            // ONE.
                            String lineCurrId = suppInfoBean.getCurrId();
                            PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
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
                } else if(!PR.equals(appCode) && !PRNN.equals(appCode)){
                    // Other purchase apps price from the purchase price book using the header
                    // supplier, purchase type and currency. Unlike the sales branch, pbRemark
                    // takes only the item remark, with no fallback to the header remark.
                    PurchasePriceBean purchasePriceBean;
                    if(YES != null && YES.equals(plupriceSetting)){
                        purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, purtypeId,  docDate, currId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,  uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE , custId, true);
                    }else{
                        purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, purtypeId, docDate, currId, lineType + EMPTY, stkId, null, null, null, null, null, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE , custId, true);
                    }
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
                
            }else if(INVENTORY.equals(docType)){
                // Only the N-suffixed inbound and outbound apps get a lookup here. The copy of the
                // application home carries appCode as its home app code and is what the inventory
                // price lookup and the CHGCUSTPRICE setting read.
                if ("INVINN".equals(appCode) || "INVINRN".equals(appCode) || 
                    "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)){
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode(appCode);                    

                    // Outbound apps use customer selling prices only when all three hold: a
                    // customer id is set, CHGCUSTPRICE for this app is Y (null counts as N), and a
                    // customer row exists for that id in this organisation.
                    boolean isGetSalePb = false;
                    if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && custId != null && custId.length() != 0) {
                        String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                        chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                        if ("Y".equals(chgCustPriceAppSetting)) {
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                    Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                            if (customer != null) {
                                isGetSalePb = true;
                            }
                        }
                    }
                    // Inbound apps with a supplier price from the purchase price book with an
                    // empty purchase type. A null or empty currId becomes the home currency, and
                    // because currId is an instance field that value is kept for later lines.
                    if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && (suppId != null && suppId.length() != 0)) {
                        currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                        PurchasePriceBean purchasePriceBean;
                        if(YES != null && YES.equals(plupriceSetting)){
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, EMPTY,  docDate, currId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,  uomQty, uom, uomRatio,uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, custId, true);
                        }else{
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, EMPTY, docDate, currId, lineType + EMPTY, stkId, null, null, null, null, null, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE , custId, true);
                        }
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
                    } else if (isGetSalePb) {
                        // For customer-priced outbound lines, a null currency defaults to the home
                        // currency and a null rate to ONE. An empty currency string is kept as it
                        // is.
                        currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                        currRate = currRate == null ? bigDecimalONE : currRate;

                        SellingPriceBean sellingPriceBean;
                        if(YES != null && YES.equals(plupriceSetting)){
                            // The customer lookup passes null for employee, sale type, reference
                            // stock id and delivery type, so only the customer, currency, stock
                            // and quantity drive the price.
                            sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId,stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null,  uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);                   
                        }else{
                            sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId,  docDate, null, currId, currRate, lineType + EMPTY, stkId, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE,  true);                   
                        }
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
                    } else {
                        // Otherwise the inventory price book is used through the modified
                        // application home, with no reference location.
                        SellingPriceBean sellingPriceBean;
                        if(YES != null && YES.equals(plupriceSetting)){
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,  uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                        }else{
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + EMPTY, stkId, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                        }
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
                    }    
                }else if (("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode))){
                    // N-suffixed transfer apps default the currency and rate first. They then use
                    // customer selling prices when the customer exists in this organisation, else
                    // the inventory price book.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    modifiedApplicationHomeVariable.setHomeAppCode(appCode);

                    currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                    currRate = currRate == null ? bigDecimalONE : currRate;

                    boolean isGetSalePb = false;
                    if (custId != null && custId.length() != 0) {
                        Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                        if (customer != null) {
                            isGetSalePb = true;
                        }
                    }
                    SellingPriceBean sellingPriceBean;
                    //Check Customer ID For Getting Selling Price
                    if (isGetSalePb) {
                        // The same sales lookup as for customer-priced outbound lines, with the
                        // stock attributes passed through.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    } else {
                        // The reference location is passed for every transfer code except INVTRNN,
                        // which gets null. The two store ids from initialize are passed too.
                        sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, uomQty != null && uomRatio != null ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
                    }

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

                } else {
                    // Inventory codes without the N suffix reset the price fields: zero for the
                    // prices, the system defaults for the discount, and a null price book code.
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
                }                
            }else{
                // OTHERS gets the same reset as the inventory codes without a lookup.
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
            }            
        } catch (Exception ex) {
            // Any exception, such as a missing bean property, a failed lookup or an SQL error, is
            // logged and swallowed. The caller sees no failure, and the bean keeps whatever was
            // written before the exception.
            LOG.error("error in action", ex);
        } finally {
            // Also runs after the early returns, releasing the result set, statement and
            // connection that only the supplier-name query opens.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }        
    }

    /**
     * Holds nothing to release. The instance fields are not cleared here.
     */
    public void cleanup() {
    }
}
