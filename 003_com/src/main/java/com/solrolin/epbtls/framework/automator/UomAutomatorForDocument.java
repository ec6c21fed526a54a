/*
 * Keyed on a document line's uom property, this fills in the line's unit ratio and stock quantity,
 * and, when application settings ask for it, its prices. initialize stores header values from the
 * value contexts: customer, supplier, stores, location, currency, date, employee and type ids.
 * action then works on one line bean through reflective property access and writes optional
 * properties only when the bean has them. action first finds the unit in UOM_VIEW and derives the
 * stock quantity. It then checks the QTYPRICE and UOMPRICE settings, maps the application code to
 * a document category, and copies fields from the matching price lookup onto the line. initialize
 * should run before action, because action reads the stored header values and uses the line's own
 * values only where those are missing.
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
import com.solrolin.epbett.util.EpPosSalespbutl;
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
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The only state kept between calls is the header cache that initialize writes. action reads that
 * cache but never assigns it, and copies each value into a local before replacing it for the
 * current line.
 */
class UomAutomatorForDocument implements Automator {

    /**
     * Used only by the catch block in action, which logs any exception raised while the line is
     * processed.
     */
    private final static Log LOG = LogFactory.getLog(UomAutomatorForDocument.class);
    /**
     * Property names on the line bean. Most reads and writes of optional properties are guarded by
     * a containsKey check on the described property map, so a bean that lacks a property is left
     * alone for that property.
     */
    private final String lineTypeFieldName = "lineType";    
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String uomQtyFieldName = "uomQty";
    private final String uomRatioFieldName = "uomRatio";
    private final String stkIdFieldName = "stkId";    
    private final String stkQtyFieldName = "stkQty";
    /**
     * These purchase-side properties receive the same uom, ratio and stock quantity that action
     * writes to the main unit fields.
     */
    protected final String purStkQtyFieldName = "purStkQty";
    protected final String purUomRatioFieldName = "purUomRatio";
    protected final String purUomFieldName = "purUom";
    /**
     * Five optional stock attributes. action reads each one as its toString value, or as the empty
     * string when the property is absent or null, and passes all five to most of the price
     * lookups.
     */
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    
    //  Price
    private final String listPriceFieldName = "listPrice";
    /**
     * Output fields for price. Depending on the document category, they are filled from the price
     * bean that was returned, or reset to zero, null and the default discount values.
     */
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    
    //  Customer / Supplier
    private final String custIdFieldName = "custId";
    /**
     * initialize reads header values under these names from the value contexts. action reads the
     * same names from the line bean when the header value is missing.
     */
    private final String suppIdFieldName = "suppId";
    /**
     * suppName is only ever written, never read. It is set only in the purchase requisition
     * branch: to a name from the SUPPLIER table, an empty string, or null.
     */
    private static final String suppNameFieldName = "suppName";
    /**
     * purtypeId is the only header value whose lookup in initialize is wrapped in a catch. It is
     * used only by the purchase price book call.
     */
    private static final String purtypeIdFieldName = "purtypeId";
    
    //  Inventory
    private final String storeId1FieldName = "storeId1";
    /**
     * storeId1, storeId2 and refLocId are read from the cache only by the inventory transfer
     * pricing calls.
     */
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";    
    
    //  General
    private final String currIdFieldName = "currId";
    /**
     * A currency rate and a document date count as missing only when null. The string header
     * values count as missing when null or empty.
     */
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";    
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";
    //  Constants
    private final static String EMPTY = "";
    private static final String stringY = "Y";
    /**
     * The two setting values that turn price refresh on. The code compares against them only when
     * deciding whether to price at all, and there both values have the same effect.
     */
    private static final String REFRESH_PRICE = "Y";
    private static final String REFRESH_ONLY_PRICEBOOK = "P";
    /**
     * Passed to BusinessUtility.getCurrRate when the rate for a supplier's currency is fetched on
     * a purchase requisition line.
     */
    private static final Character characterP = new Character('P');
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Line type codes. A bean with no uomRatio property is treated as a stock item without reading
     * lineType. A lineType of M or N marks a non-stock line for the early purUom copy.
     */
    private static final String STOCKITEM = "S";
    private static final String NONSTOCK = "M";
    /**
     * Categories that the application-code mapping in action produces. Sales, retail sales,
     * purchase and inventory each choose a price source, and OTHERS resets the price fields.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String RETAILSALES = "RETAILSALES";
    private static final String OTHERS = "OTHERS";
    /**
     * Change-document codes. The quotation, sales order and sales change families read QTYPRICE
     * and UOMPRICE from the QUOTN, SON and SAN applications, not from their own code.
     */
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
    
    //  Cache
    private String custId;
    /**
     * Assigned only by initialize. action treats a null or empty string here as missing and then
     * reads the same property from the line being processed.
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
     * action is keyed on the line's uom property.
     */
    @Override
    public String getSourceFieldName() {
        return uomFieldName;
    }

    /**
     * The properties action may write. They cover the unit and quantity, the price fields, and the
     * purchase-side copies of unit, ratio and stock quantity.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{

            uomIdFieldName, uomRatioFieldName,
            stkQtyFieldName, stkIdFieldName,
            uomIdFieldName, uomFieldName,
            //  Price
            listPriceFieldName,
            discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName,
            //  PO
            purUomFieldName, purUomRatioFieldName, purStkQtyFieldName};

    }

    /**
     * Each value is cast to String, BigDecimal or Date as it is stored. A context value of another
     * type raises ClassCastException here, before any later field is assigned.
     */
    @Override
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
        // Any Throwable from the purtypeId lookup is discarded. initialize still completes, and
        // purtypeId keeps whatever value it held before this call.
        try {
            purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable t) {
        }
    }

    /**
     * Processes one line bean. Every exception after the start is logged and swallowed, so a
     * failure between two property writes can leave the bean partly updated.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {

        // Declared outside the try so that finally can release them. Only the supplier name query
        // on purchase requisition lines opens them.
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        
        try{

            //  Main part

            Map beanMap = PropertyUtils.describe(target);

            // Supplies the application code and the organisation and location ids used by every
            // settings query and price lookup below.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);

            // uom, uomId and stkId are read without a containsKey check. If the bean lacks one of
            // them, PropertyUtils throws and the action ends in the catch block with nothing
            // written.
            String uom = (String) PropertyUtils.getProperty(target, this.uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(target, this.uomIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, this.stkIdFieldName);
            // If the bean has a uomRatio property, lineType is read and turned into a string by
            // concatenation, so a null value becomes the text "null". If there is no uomRatio
            // property, the line is treated as a stock item.
            String lineType = beanMap.containsKey(uomRatioFieldName) ? (PropertyUtils.getProperty(target, lineTypeFieldName) + EMPTY) : STOCKITEM;
            // The property is fetched twice: once for the null test and once for toString. A
            // missing or null attribute becomes the empty string.
            String stkattr1 = (beanMap.containsKey(stkattr1FieldName) && PropertyUtils.getProperty(target, stkattr1FieldName) != null) ? PropertyUtils.getProperty(target, stkattr1FieldName).toString() : EMPTY;
            String stkattr2 = (beanMap.containsKey(stkattr2FieldName) && PropertyUtils.getProperty(target, stkattr2FieldName) != null) ? PropertyUtils.getProperty(target, stkattr2FieldName).toString() : EMPTY;
            String stkattr3 = (beanMap.containsKey(stkattr3FieldName) && PropertyUtils.getProperty(target, stkattr3FieldName) != null) ? PropertyUtils.getProperty(target, stkattr3FieldName).toString() : EMPTY;
            String stkattr4 = (beanMap.containsKey(stkattr4FieldName) && PropertyUtils.getProperty(target, stkattr4FieldName) != null) ? PropertyUtils.getProperty(target, stkattr4FieldName).toString() : EMPTY;
            String stkattr5 = (beanMap.containsKey(stkattr5FieldName) && PropertyUtils.getProperty(target, stkattr5FieldName) != null) ? PropertyUtils.getProperty(target, stkattr5FieldName).toString() : EMPTY;

            // For a non-stock line with a uom, purUom gets the uom before the completeness check.
            // It is therefore set even when uomId or stkId is empty and action returns just below.
            if ((NONSTOCK.equals(lineType) || "N".equals(lineType)) && uom != null && uom.length() != 0) {
                if (beanMap.containsKey(purUomFieldName)) {
                    PropertyUtils.setProperty(target, purUomFieldName, uom);
                }
            }

            // All three of uom, uomId and stkId must be non-empty. For example, uom BOX with uomId
            // set and stkId empty gives false.
            boolean uomAndStockSelected =
                    !(uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0 || stkId == null || stkId.length() == 0);

            // Without a complete selection, only the ratio is reset to 1. Stock quantity, purchase
            // copies and prices keep their previous values.
            if (!uomAndStockSelected) {
                if (beanMap.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }
                return;
            }

            // The unit row must match the stock id, uom and uomId together. When several rows
            // match, the one with the lowest sort_num is used.
            List<Object> uomViews = LocalPersistence.getResultList(UomView.class,
                    "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ? order by sort_num",
                    new Object[]{stkId, uom, uomId});

            // With no matching row the line falls back to a 1:1 ratio and purUom mirrors the
            // entered uom. Stock quantity and prices are left unchanged.
            if (uomViews == null || uomViews.isEmpty()) {

                if (beanMap.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }

                if (beanMap.containsKey(purUomFieldName)) {
                    PropertyUtils.setProperty(target, purUomFieldName, uom);
                }

                if (beanMap.containsKey(purUomRatioFieldName)) {
                    PropertyUtils.setProperty(target, purUomRatioFieldName, bigDecimalONE);
                }

                return;
            }

            // Only the first row is used. The list is cleared once that row has been taken out of
            // it.
            UomView uomView = (UomView) uomViews.get(0);
            uomViews.clear();

            // The ratio is written to the bean before uomQty is read. A failure on the next line
            // therefore still leaves the new ratio in place.
            if (beanMap.containsKey(uomRatioFieldName)) {
                PropertyUtils.setProperty(target, uomRatioFieldName, uomView.getUomRatio());
            }

            // uomQty is read without a containsKey check. A bean lacking it makes getProperty
            // throw, and the action ends in the catch block.
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            BigDecimal uomRatio = uomView.getUomRatio();
            // The stock quantity from Calculator is written to stkQty and purStkQty and passed to
            // every price lookup below. Only the purchase requisition supplier lookup works out
            // its own value.
            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);

            if (beanMap.containsKey(stkQtyFieldName)) {
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
            }

            // Purchase-side copies are written on every successful unit lookup, whatever the
            // document category, before any setting decides whether prices refresh.
            if (beanMap.containsKey(purUomFieldName))
                PropertyUtils.setProperty(target, purUomFieldName, uom);
            if (beanMap.containsKey(purUomRatioFieldName))
                PropertyUtils.setProperty(target, purUomRatioFieldName, uomView.getUomRatio());
            if (beanMap.containsKey(purStkQtyFieldName))
                PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);


            //  Extract Setting

            String appCode = applicationHome.getAppCode();
            // Both settings are read for the current application. Change documents replace them
            // with the settings of a related application just below.
            String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            String uomPriceSetting = BusinessUtility.getAppSetting(applicationHome, "UOMPRICE");

            // For change codes, the organisation and location come from the application home, but
            // the setting belongs to the SON, SAN or QUOTN application.
            if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(SON, applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE");
                uomPriceSetting = BusinessUtility.getAppSetting(SON, applicationHome.getLocId(), applicationHome.getOrgId(), "UOMPRICE");
            } else if (SACHG.equals(appCode) || SACHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting(SAN, applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE");
                uomPriceSetting = BusinessUtility.getAppSetting(SAN, applicationHome.getLocId(), applicationHome.getOrgId(), "UOMPRICE");
            }else if (QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)) {
                qtyPriceSetting = BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "QTYPRICE");
                uomPriceSetting = BusinessUtility.getAppSetting("QUOTN", applicationHome.getLocId(), applicationHome.getOrgId(), "UOMPRICE");
            }

            // Either setting turns pricing on. For example, QTYPRICE N with UOMPRICE P gives true,
            // while both null or both N give false.
            boolean refreshPrice =
                    REFRESH_PRICE.equals(qtyPriceSetting) ||
                    REFRESH_ONLY_PRICEBOOK.equals(qtyPriceSetting) ||
                    REFRESH_PRICE.equals(uomPriceSetting) ||
                    REFRESH_ONLY_PRICEBOOK.equals(uomPriceSetting);

            // Returning here keeps the unit, ratio and quantity updates already written, and
            // leaves every price field untouched.
            if (!refreshPrice) {
                //  Not get price from Sales / Inv/ Purchase module
                return;
            }

            // Each code and its N-suffixed twin map to the same category, except that PR pairs
            // with PRNN and POIMP and RNSIMP stand alone. For example, PON gives PURCHASE, INVTRN
            // gives INVENTORY, and a code in no list gives OTHERS.
            String docType;
            //  Sale
            if ("QUOT".equals(appCode) || "QUOTN".equals(appCode) ||
                    "SO".equals(appCode) || "SON".equals(appCode) ||
                    "SA".equals(appCode) || "SAN".equals(appCode) ||
                    "DP".equals(appCode) || "DPN".equals(appCode) ||
                    "DN".equals(appCode) || "DNN".equals(appCode) ||
                    "RNCR".equals(appCode) || "RNCRN".equals(appCode) ||
                    "RNC".equals(appCode) || "RNCN".equals(appCode) ||
                    "INV".equals(appCode) || "INVN".equals(appCode) ||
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
                    "OJOB".equals(appCode) || "OJOBN".equals(appCode) ||
                    QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode) ||
                    SOCHG.equals(appCode) || SOCHGN.equals(appCode) ||
                    SACHG.equals(appCode) || SACHGN.equals(appCode) ||
                    "FO".equals(appCode) || "FON".equals(appCode) ||                    
                    "SBOOKING".equals(appCode) || "SBOOKINGN".equals(appCode)) {
                docType = SALES;
            } else if ("ECORDER".equals(appCode) || "ECORDERN".equals(appCode)) {
                // Online order codes take their prices from the point-of-sale price utility, not
                // from the sales price book.
                docType = RETAILSALES;
            //  Purchase
            } else if ("PR".equals(appCode) || "PRNN".equals(appCode) ||
                    "RFQ".equals(appCode) || "RFQN".equals(appCode) ||
                    "PO".equals(appCode) || "PON".equals(appCode) ||
                    "SP".equals(appCode) || "SPN".equals(appCode) ||
                    "SS".equals(appCode) || "SSN".equals(appCode) ||
                    "GR".equals(appCode) || "GRN".equals(appCode) ||
                    "RNSR".equals(appCode) || "RNSRN".equals(appCode) ||
                    "RNS".equals(appCode) || "RNSN".equals(appCode) ||
                    "SINV".equals(appCode) || "SINVN".equals(appCode) ||
                    "SCRN".equals(appCode) || "SCRNN".equals(appCode) ||
                    "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) ||
                    "SDRN".equals(appCode) || "SDRNN".equals(appCode) ||
                    "CONSIGN".equals(appCode) || "CONSIGNN".equals(appCode) ||
                    "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                docType = PURCHASE;
            //  Inventory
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
                // OTHERS reaches the final else below, which resets the price fields.
                docType = OTHERS;
            }

            //  Fall back to the line values when the header values are missing, for this line only
            String custId = this.custId, suppId = this.suppId, currId = this.currId, empId = this.empId, saletypeId = this.saletypeId, purtypeId = this.purtypeId;
            // These locals shadow the cache fields, so a value taken from this line never reaches
            // the next line's call. For example, an empty header custId and a line custId of C1
            // give C1 for this line only.
            Date docDate = this.docDate;
            BigDecimal currRate = this.currRate;
            custId = (custId != null && custId.length() != 0) ? custId : (beanMap.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null);
            suppId = (suppId != null && suppId.length() != 0) ? suppId : (beanMap.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null);
            currId = (currId != null && currId.length() != 0) ? currId : (beanMap.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null);
            empId = (empId != null && empId.length() != 0) ? empId : (beanMap.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null);
            saletypeId = (saletypeId != null && saletypeId.length() != 0) ? saletypeId : (beanMap.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null);
            purtypeId = (purtypeId != null && purtypeId.length() != 0) ? purtypeId : (beanMap.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null);
            // A null header date or rate falls back to the line's property when the bean has one,
            // and otherwise stays null for the price lookups.
            docDate = docDate == null ? (beanMap.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
            currRate = currRate == null ? (beanMap.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;

            String returnedPbCode = "Y";

            // Sales pricing passes the resolved customer, employee, sale type and currency along
            // with the unit and all three quantities.
            if (SALES.equals(docType)) {

                SellingPriceBean sellingPriceBean;
                
                // refStkId and dlytypeId become EMPTY when the bean lacks the property. A property
                // that is present but null is passed as null.
                String thisRefStkId = beanMap.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY;
                String thisDlytypeId = beanMap.containsKey(dlytypeIdFieldName) ? (String) PropertyUtils.getProperty(target, dlytypeIdFieldName) : EMPTY;
                if ("Y" != null && "Y".equals("Y")) {
                    sellingPriceBean = EpSalespbutl.getSellingPrice(
                            appCode, applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId,
                            currId, currRate, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                            thisRefStkId, thisDlytypeId, uomQty, uom, uomRatio, stkQty, true);
                }else{
                    sellingPriceBean = EpSalespbutl.getSellingPrice(
                            appCode, applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId,
                            currId, currRate, lineType, stkId, null, null, null, null, null,
                            thisRefStkId, thisDlytypeId, uomQty, uom, uomRatio, stkQty, true);
                }
                
                // Each price field is copied only when the bean has a property with that name. The
                // other returned values are dropped.
                if (beanMap.containsKey(listPriceFieldName))
                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                if (beanMap.containsKey(discChrFieldName))
                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                if (beanMap.containsKey(discNumFieldName))
                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                if (beanMap.containsKey(netPriceFieldName))
                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                if (beanMap.containsKey(minPriceFieldName))
                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                if (beanMap.containsKey(pbCodeFieldName))
                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                if (beanMap.containsKey(pbPriceFieldName))
                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                if (beanMap.containsKey(pbRemarkFieldName))
                    PropertyUtils.setProperty(target, pbRemarkFieldName,
                            (sellingPriceBean.getPbItemRemark() == null || sellingPriceBean.getPbItemRemark().length() == 0) ?
                            sellingPriceBean.getPbHeaderRemark() : sellingPriceBean.getPbItemRemark());

            } else if (RETAILSALES.equals(docType)) {

                // Retail pricing uses no customer, employee or stock attributes. This branch
                // writes no minPrice, so that field keeps its previous value.
                SellingPriceBean sellingPriceBean = EpPosSalespbutl.getMcSellingPrice(
                        applicationHome.getOrgId(), applicationHome.getLocId(), false, EMPTY,
                        docDate, EMPTY, currId, currRate, lineType + EMPTY,
                        stkId, uomQty, uomRatio, stkQty);

                if (beanMap.containsKey(listPriceFieldName))
                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                if (beanMap.containsKey(discChrFieldName))
                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                if (beanMap.containsKey(discNumFieldName))
                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                if (beanMap.containsKey(netPriceFieldName))
                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                if (beanMap.containsKey(pbCodeFieldName))
                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                if (beanMap.containsKey(pbPriceFieldName))
                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                if (beanMap.containsKey(pbRemarkFieldName))
                    PropertyUtils.setProperty(target, pbRemarkFieldName,
                            (sellingPriceBean.getPbItemRemark() == null || sellingPriceBean.getPbItemRemark().length() == 0) ?
                            sellingPriceBean.getPbHeaderRemark() : sellingPriceBean.getPbItemRemark());

            } else if (PURCHASE.equals(docType)) {

                //  Supp info
                if (("PR".equals(appCode) || "PRNN".equals(appCode)) &&
                        stringY.equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {

                    // Purchase requisitions with PBSUPPID set to Y let the lookup choose the
                    // supplier. The stock quantity is recomputed here, or taken as 1 when uomQty
                    // or uomRatio is null.
                    SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(
                            appCode, applicationHome.getOrgId(), applicationHome.getLocId(),
                            custId, docDate, stkId, null, null, null, null, null,
                            uomQty, uom, uomRatio, (uomQty == null || uomRatio == null) ? bigDecimalONE : Calculator.getStkQty(uomQty, uomRatio, stkId), true);

                    // With no supplier found, prices are zeroed, discounts get system defaults,
                    // the supplier and its name are cleared, and the currency reverts to the
                    // organisation's home currency.
                    if (suppInfoBean == null) {
                        if (beanMap.containsKey(listPriceFieldName))
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        if (beanMap.containsKey(discChrFieldName))
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        if (beanMap.containsKey(discNumFieldName))
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        if (beanMap.containsKey(netPriceFieldName))
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        if (beanMap.containsKey(pbCodeFieldName))
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        if (beanMap.containsKey(pbPriceFieldName))
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        if (beanMap.containsKey(pbRemarkFieldName))
                            PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                        if (beanMap.containsKey(suppIdFieldName))
                            PropertyUtils.setProperty(target, suppIdFieldName, null);
                        if (beanMap.containsKey(suppNameFieldName))
                            PropertyUtils.setProperty(target, suppNameFieldName, null);
                        // currRate is written without a check of its own. It relies on the bean
                        // that has currId also having currRate.
                        if (beanMap.containsKey(currIdFieldName)) {
                            PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                            PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                        }

                    } else {
                        if (beanMap.containsKey(listPriceFieldName))
                            PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                        if (beanMap.containsKey(discChrFieldName))
                            PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                        if (beanMap.containsKey(discNumFieldName))
                            PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                        if (beanMap.containsKey(netPriceFieldName))
                            PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                        if (beanMap.containsKey(pbCodeFieldName))
                            PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                        if (beanMap.containsKey(pbPriceFieldName))
                            PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                        if (beanMap.containsKey(pbRemarkFieldName))
                            PropertyUtils.setProperty(target, pbRemarkFieldName, suppInfoBean.getPbRemark());
                        // The supplier id from the lookup overwrites the line's supplier, even
                        // when it is null.
                        if (beanMap.containsKey(suppIdFieldName)) {
                            String lineSuppId = suppInfoBean.getSuppId();
                            PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                            if (beanMap.containsKey(suppNameFieldName)){
                                if (lineSuppId != null && lineSuppId.length() != 0){
                                    // The supplier name is read for the organisation from the
                                    // application home. If no row matches, the name is set to an
                                    // empty string.
                                    conn = LocalPersistence.getSharedConnection();
                                    pstmt = conn.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                    pstmt.setObject(1, lineSuppId);
                                    pstmt.setObject(2, applicationHome.getOrgId());
                                    rs = pstmt.executeQuery();

                                    String suppNameStr="";
                                    if (rs.next())
                                        suppNameStr = rs.getString(1);
                                    PropertyUtils.setProperty(target, suppNameFieldName, suppNameStr);
                                }else{
                                    PropertyUtils.setProperty(target, suppNameFieldName, null);
                                }
                            }
                        }
                        // A non-empty supplier currency gets its purchase rate for the document
                        // date. Otherwise the line reverts to the home currency at rate 1.
                        if (beanMap.containsKey(currIdFieldName)) {
                            String suppCurrId = suppInfoBean.getCurrId();
                            PropertyUtils.setProperty(target, currIdFieldName, suppCurrId);
                            if (suppCurrId != null && suppCurrId.length() != 0) {
                                PropertyUtils.setProperty(target, currIdFieldName, suppCurrId);
                                BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), suppCurrId, docDate, characterP);
                                PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                            } else {
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                        }
                    }

                //  PB info
                } else if (!"PR".equals(appCode) && !"PRNN".equals(appCode)) {
                    
                    // Other purchase codes are priced from the purchase price book using supplier,
                    // purchase type and customer. PR or PRNN lines whose PBSUPPID is not Y get no
                    // price update at all.
                    PurchasePriceBean purchasePriceBean;
                    
                    if (REFRESH_PRICE.equals("Y")) {
                        purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, purtypeId,
                                docDate, currId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                uomQty, uom, uomRatio, stkQty, custId, true);                        
                    }else{
                        purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, purtypeId,
                                docDate, currId, lineType, stkId, null, null, null, null, null,
                                uomQty, uom, uomRatio, stkQty, custId, true);                        
                    }

                    // The fields are copied from the purchase price book result. pbRemark here
                    // takes only the item remark, with no fall back to the header remark.
                    if (beanMap.containsKey(listPriceFieldName))
                        PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                    if (beanMap.containsKey(discChrFieldName))
                        PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                    if (beanMap.containsKey(discNumFieldName))
                        PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                    if (beanMap.containsKey(netPriceFieldName))
                        PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                    if (beanMap.containsKey(minPriceFieldName))
                        PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                    if (beanMap.containsKey(pbCodeFieldName))
                        PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                    if (beanMap.containsKey(pbPriceFieldName))
                        PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                    if (beanMap.containsKey(pbRemarkFieldName))
                        PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                }

            } else if (INVENTORY.equals(docType)) {

                //  Inventory IN / OUT
                if ("INVINN".equals(appCode) || "INVINRN".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {

                    // The inventory price lookups take this copy of the application home, with its
                    // application code set to the current code.
                    ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(applicationHome);
                    homeVariable.setHomeAppCode(appCode);
                    

                    // Customer pricing applies only to outbound codes. It needs a non-empty
                    // customer, CHGCUSTPRICE set to Y, and a matching CUSTOMER row in the
                    // organisation.
                    boolean chgCustPrice = false;
                    if ("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                        if (custId != null && custId.length() != 0) {
                            // A null setting is treated as N, so customer pricing stays off.
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(homeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;

                            if ("Y".equals(chgCustPriceAppSetting)) {
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                        Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                                if (customer != null) {
                                    chgCustPrice = true;
                                }
                            }
                        }
                    }
                    //  Supplier info
                    if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && suppId != null && suppId.length() != 0) {

                        // Inbound lines with a supplier are priced like purchases, with an empty
                        // purchase type. A null or empty currency becomes the organisation's home
                        // currency before the call.
                        currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;

                        PurchasePriceBean purchasePriceBean;
                        
                        if (REFRESH_PRICE.equals("Y")) {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                    applicationHome.getOrgId(), applicationHome.getLocId(), suppId, EMPTY,
                                    docDate, currId, lineType, stkId,
                                    stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,
                                    uomQty, uom, uomRatio, stkQty, custId, true);                            
                        }else{
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                    applicationHome.getOrgId(), applicationHome.getLocId(), suppId, EMPTY,
                                    docDate, currId, lineType, stkId,
                                    null, null, null, null, null, 
                                    uomQty, uom, uomRatio, stkQty, custId, true);                            
                        }

                        if (beanMap.containsKey(listPriceFieldName))
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        if (beanMap.containsKey(discChrFieldName))
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        if (beanMap.containsKey(discNumFieldName))
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        if (beanMap.containsKey(netPriceFieldName))
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        if (beanMap.containsKey(minPriceFieldName))
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        if (beanMap.containsKey(pbCodeFieldName))
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        if (beanMap.containsKey(pbPriceFieldName))
                            PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        if (beanMap.containsKey(pbRemarkFieldName))
                            PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());

                    } else {
                        // This branch covers outbound lines and inbound lines without a supplier.
                        SellingPriceBean sellingPriceBean;
                       
                        if (chgCustPrice) {
                            // Only a null currency or rate is defaulted here. An empty currency
                            // string is passed through unchanged.
                            currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                            currRate = currRate == null ? bigDecimalONE : currRate;
                            if ("Y".equals("Y")) {
                                sellingPriceBean = EpSalespbutl.getSellingPrice(
                                        appCode, applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate,
                                        lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, uomRatio, stkQty, true);
                            } else {
                                sellingPriceBean = EpSalespbutl.getSellingPrice(
                                        applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate,
                                        lineType, stkId, uomQty, uom, uomRatio, stkQty, true);
                            }
                        }else{
                            // Without customer pricing, the inventory price book is used with the
                            // home variable. The third argument is passed as null.
                            if ("Y".equals("Y")) {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                        homeVariable, docDate, null, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                            } else {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                        homeVariable, docDate, null, lineType, stkId, uomQty, uom, uomRatio, stkQty, true);
                            }
                        }

                        if (beanMap.containsKey(listPriceFieldName))
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        if (beanMap.containsKey(discChrFieldName))
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        if (beanMap.containsKey(discNumFieldName))
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        if (beanMap.containsKey(netPriceFieldName))
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        if (beanMap.containsKey(minPriceFieldName))
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        if (beanMap.containsKey(pbCodeFieldName))
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        if (beanMap.containsKey(pbPriceFieldName))
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        if (beanMap.containsKey(pbRemarkFieldName))
                            PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());

                    }

                } else if ("INVTRNN".equals(appCode) || "INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode)) {

                    // Transfers default a null currency to the home currency and a null rate to 1
                    // before any lookup.
                    ApplicationHomeVariable homeVariable = new ApplicationHomeVariable(applicationHome);
                    homeVariable.setHomeAppCode(appCode);
                    
                    currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                    currRate = currRate == null ? bigDecimalONE : currRate;

                    boolean chgCustPrice = false;
                    // Unlike outbound inventory, no setting is checked here. Any customer id that
                    // matches a CUSTOMER row in the organisation switches the line to sales
                    // pricing.
                    if (custId != null && custId.length() != 0) {
                        Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                        if (customer != null) {
                            chgCustPrice = true;
                        }
                    }

                    SellingPriceBean sellingPriceBean;
                    
                    if ("Y".equals("Y")) {
                        if (chgCustPrice) {

                            sellingPriceBean = EpSalespbutl.getSellingPrice(
                                    appCode, applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate,
                                    lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, uomRatio, stkQty, true);

                        } else {

                            // INVTRNN passes a null location, and the other transfer codes pass
                            // the stored refLocId. Both store ids come from the header cache.
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                    homeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);

                        }

                    }else{
                        if (chgCustPrice) {

                            sellingPriceBean = EpSalespbutl.getSellingPrice(
                                    applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate,
                                    lineType, stkId, uomQty, uom, uomRatio, stkQty, true);

                        } else {
                            sellingPriceBean = EpInvSalespbutl.getSellingPrice(
                                    homeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType, stkId, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                        }

                    }

                    if (beanMap.containsKey(listPriceFieldName))
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    if (beanMap.containsKey(discChrFieldName))
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    if (beanMap.containsKey(discNumFieldName))
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    if (beanMap.containsKey(netPriceFieldName))
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    if (beanMap.containsKey(minPriceFieldName))
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    if (beanMap.containsKey(pbCodeFieldName))
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    if (beanMap.containsKey(pbPriceFieldName))
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    if (beanMap.containsKey(pbRemarkFieldName))
                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());

                } else {
                    // Inventory codes without the N suffix, such as INVIN or INVTRN, land here.
                    // Their prices are zeroed and discounts get system defaults.
                    if (beanMap.containsKey(listPriceFieldName))
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    if (beanMap.containsKey(discChrFieldName))
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    if (beanMap.containsKey(discNumFieldName))
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    if (beanMap.containsKey(netPriceFieldName))
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    if (beanMap.containsKey(minPriceFieldName))
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    if (beanMap.containsKey(pbCodeFieldName))
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    if (beanMap.containsKey(pbPriceFieldName))
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    if (beanMap.containsKey(pbRemarkFieldName))
                        PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                }

            }else{
                // Codes outside every list also get zero prices, default discounts, and null price
                // book code and remark.
                if (beanMap.containsKey(listPriceFieldName))
                    PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                if (beanMap.containsKey(discChrFieldName))
                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                if (beanMap.containsKey(discNumFieldName))
                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                if (beanMap.containsKey(netPriceFieldName))
                    PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                if (beanMap.containsKey(minPriceFieldName))
                    PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                if (beanMap.containsKey(pbCodeFieldName))
                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                if (beanMap.containsKey(pbPriceFieldName))
                    PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                if (beanMap.containsKey(pbRemarkFieldName))
                    PropertyUtils.setProperty(target, pbRemarkFieldName, null);
            }
        } catch(Exception ex){                        
            // The exception is only logged. The caller sees a normal return, with whatever
            // properties were written before the failure.
            LOG.error("error in action", ex);
        }finally{
            // The result set, statement and connection are closed in reverse order of opening. All
            // three stay null unless the supplier name query ran.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);
        }   

    }

    /**
     * Nothing to release: action closes its own JDBC resources, and the next initialize overwrites
     * the header cache.
     */
    @Override
    public void cleanup() {
    }


}
