/*
 * Derives a document line's stock and purchase quantities from its edited UOM quantity and can
 * then refresh its prices from price-book lookups. The framework hands header values to
 * initialize, which keeps them in fields; action then works on one line bean at a time, reading
 * and writing its properties by name through PropertyUtils. action copies the header fields into
 * locals, filling gaps from the line, so one line's defaults never reach the next line. Any
 * exception in action is caught and logged. The JDBC handles opened for the supplier-name query
 * are closed in finally; cleanup does nothing.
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
 * Automator fired when a document line's uomQty changes. It recomputes the stock quantity, and the
 * purchase-UOM quantity when the line has one. When the QTYPRICE setting is Y, it also reprices
 * the line according to which document family the application code belongs to. Only properties the
 * line bean actually exposes are written.
 */
class UomQtyAutomatorForDocument implements Automator {
    /**
     * Failures inside action are reported only through this logger. They are not rethrown, so a
     * caller cannot tell from the call itself that a line was only partly updated.
     */
    private static final Log LOG = LogFactory.getLog(UomQtyAutomatorForDocument.class);
    /**
     * Each name is handed to PropertyUtils, which maps it to the bean's getter or setter. A name
     * must therefore match the bean property exactly, case included, or the read or write fails at
     * run time.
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
     * Besides standing in for a missing stock attribute, the empty string is appended to the
     * Character lineType so lookups receive text. It also replaces grouping commas before the
     * purchase quantity is parsed.
     */
    private static final String stringEMPTY = "";
    private static final String stringCOMMA = ",";
    private static final String YES = "Y";
    /**
     * Rate type passed to the currency-rate lookup when a purchase requisition takes its currency
     * from the supplier chosen from the price book.
     */
    private static final Character characterP = new Character('P');
    /**
     * BigDecimal is immutable, so handing these shared constants to bean setters exposes no state
     * that a bean could later alter.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Labels for the pricing family chosen from the application code. They are only compared with
     * one another inside action and are never written to the bean.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * Codes tested again after the family is known: PR and PRNN decide supplier selection, and
     * QUOT, QUOTN, SO and SON decide the extra purchase-cost lookup.
     */
    private static final String PR = "PR";
    private static final String PRNN = "PRNN";
    private static final String QUOT = "QUOT";
    private static final String QUOTN = "QUOTN";
    private static final String SO = "SO";
    private static final String SON = "SON";
    /**
     * Header values set by initialize and only read by action. action copies them into locals of
     * the same name before any defaulting, so a fallback or default applied for one line does not
     * change what the next line sees.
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
     * The instance holds no state until initialize runs. Before that every header field is null,
     * and action relies on whatever line-level fallbacks it has.
     */
    public UomQtyAutomatorForDocument() {
    }

    /**
     * Editing uomQty is what triggers this automator.
     */
    @Override
    public String getSourceFieldName() {
        // The trigger field is also the uomQty value that action reads first, so the edited field
        // and the input to the quantity step are the same property.
        return uomQtyFieldName;
    }

    /**
     * These are the fields this automator may overwrite. The supplier, currency and rate written
     * in the purchase requisition branch are not listed here.
     */
    @Override
    public String[] getTargetFieldNames() {
        // A new array is built on each call, so a caller that edits the returned array does not
        // change what later calls return.
        return new String[]{
            stkQtyFieldName,
            purUomRatioFieldName,
            purUomQtyFieldName,
            purStkQtyFieldName,
            purPriceFieldName, purDiscChrFieldName, purDiscNumFieldName, purNetPriceFieldName,
            listPriceFieldName,
            discChrFieldName,
            discNumFieldName,
            netPriceFieldName,
            minPriceFieldName,
            pbCodeFieldName,
            pbPriceFieldName,
            pbRemarkFieldName
        };
    }

    /**
     * Captures header values once per run. Any of them may be null and is then filled from the
     * line inside action.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Each cast is applied to whatever the contexts hold. A value of another type throws
        // ClassCastException, and since initialize has no catch, that exception reaches the caller
        // instead of being logged.
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        // The cast accepts any Date subclass, such as java.sql.Date, and stores it as found. Later
        // lookups receive that same object.
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
    }

    /**
     * Reads the line's UOM, quantity and stock attributes, then writes the derived quantities and
     * prices back to the same bean.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        // Declared before the try so the finally block can reach them. Every other path of action
        // leaves them null.
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // Supplies the organisation, location and application code on which every setting
            // lookup and price lookup below is keyed.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            // getProperty throws when the bean lacks the named property. uom, uomRatio, uomQty,
            // stkId, the five stock attributes and lineType are therefore required: a bean missing
            // any of them gets no update, and the error is logged.
            final String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            final BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
            final BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
            final String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // Missing stock attributes are passed as empty strings rather than null to the price
            // lookups.
            final String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            // An attribute of any type is accepted and turned into text with toString. For
            // example, a numeric attribute 5 reaches the lookups as "5".
            final String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            final String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            final String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            final String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? stringEMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
            // Kept as a Character. Each lookup receives it as text through concatenation, so a
            // line type 'S' becomes "S".
            final Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
            // The property map is used only to test which properties exist. This lets one
            // automator serve line beans that expose different subsets of the target fields.
            Map meta = PropertyUtils.describe(target);
            
            if (uomQty != null && uomRatio != null) {
                // The stock quantity is derived only when both the quantity and the ratio are
                // present. Otherwise stkQty and the purchase quantities keep their previous
                // values.
                BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
                // stkQty is written without a presence check. A bean lacking a stkQty setter
                // throws here, and nothing after this point, pricing included, is applied.
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                
                if (meta.containsKey(purStkQtyFieldName)) {
                    // purStkQty mirrors stkQty whenever the bean has that property, whatever
                    // happens to the ratio afterwards.
                    PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                    // Read without a presence check, so any bean that exposes purStkQty must also
                    // expose purUomRatio.
                    BigDecimal purUomRatio = (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName);
                    // A missing or zero purchase ratio is replaced by 1 and written back to the
                    // line. Without this the division below would fail on null or divide by zero.
                    if (purUomRatio == null || (purUomRatio != null && purUomRatio.compareTo(bigDecimalZERO) == 0)) {
                        purUomRatio = bigDecimalONE;
                        PropertyUtils.setProperty(target, purUomRatioFieldName, purUomRatio);
                    }
                    
                    // When both UOMs share the same ratio, the line's own quantity is copied as
                    // is. This avoids the rounding that the divide-and-format path would
                    // introduce.
                    if (purUomRatio.compareTo(uomRatio) == 0) {
                        // compareTo ignores scale, so 12 and 12.00 count as equal. The next line
                        // then stores the line's own uomRatio, scale included, and purStkQty is
                        // written again with the same stkQty set above.
                        PropertyUtils.setProperty(target, purUomQtyFieldName, uomQty);
                        PropertyUtils.setProperty(target, purUomRatioFieldName, uomRatio);
                        PropertyUtils.setProperty(target, purStkQtyFieldName, stkQty);
                    } else { 
                        // When the ratios differ, the purchase quantity is derived from the stock
                        // quantity, cut to 9 decimals and rounded toward zero. For example, stkQty
                        // 10 with purUomRatio 3 gives 3.333333333. The fallback of 1 is only
                        // reached if stkQty is null, because purUomRatio is never null here.
                        BigDecimal purUomQty = (stkQty != null && purUomRatio != null) ? stkQty.divide(purUomRatio, 9, BigDecimal.ROUND_DOWN) : bigDecimalONE;
                        // The raw quotient is passed through the shared quantity format so the
                        // stored value has the same precision as quantities shown elsewhere.
                        DecimalFormat decimalFormat = EpbSharedObjects.getQuantityFormat(); 
                        // The nine-decimal quotient is reduced to whatever precision the shared
                        // quantity pattern keeps. The stored purUomQty therefore carries that
                        // pattern's precision, not nine decimals.
                        String fomattedQtyString = decimalFormat.format(purUomQty);
                        // Grouping commas must be removed before parsing, because BigDecimal
                        // rejects them. For example, "1,234.5" becomes "1234.5".
                        String smoothedFormattedPurUomQtyString = fomattedQtyString.replaceAll(stringCOMMA, stringEMPTY); // in case the formatted string contains comma (,) which causes problem by BigDecimal.
                        // Text that the BigDecimal constructor cannot parse throws
                        // NumberFormatException. The catch at the end logs it, and purUomQty keeps
                        // its previous value while stkQty and purStkQty already hold the new ones.
                        BigDecimal formattedPurUomQty = new BigDecimal(smoothedFormattedPurUomQtyString);
                        PropertyUtils.setProperty(target, purUomQtyFieldName, formattedPurUomQty);
                    }
                }
            }

            // Repricing happens only when the QTYPRICE application setting is exactly Y. Otherwise
            // only the quantities above are updated.
            String qtyPriceSetting = BusinessUtility.getAppSetting(applicationHome, "QTYPRICE");
            if (YES.equals(qtyPriceSetting)) {
                // Compared with case-sensitive equals against fixed strings, so a code in another
                // case such as "so" matches none of the lists and falls to OTHERS.
                String appCode = applicationHome.getAppCode();
                String docType;
                // The application code decides the pricing family. Each document code usually
                // appears together with its N-suffixed variant. Any code not listed falls to
                // OTHERS.
                if (QUOT.equals(appCode) || QUOTN.equals(appCode) || SO.equals(appCode) || SON.equals(appCode) || "DP".equals(appCode) || "DPN".equals(appCode) || "DN".equals(appCode)|| "DNN".equals(appCode) || "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode) || "INV".equals(appCode) || "INVN".equals(appCode) || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode) || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode) || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode) || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode) || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRN".equals(appCode) || "CRNN".equals(appCode) || "CRNR".equals(appCode) || "CRNRN".equals(appCode) || "DRN".equals(appCode) || "DRNN".equals(appCode) || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode) || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode) || "OJOB".equals(appCode) || "OJOBN".equals(appCode)) {
                    docType = SALES;
                } else if (PR.equals(appCode) || PRNN.equals(appCode) || "RFQ".equals(appCode) || "RFQN".equals(appCode)|| "PO".equals(appCode) || "PON".equals(appCode) || "SP".equals(appCode) || "SPN".equals(appCode) || "SS".equals(appCode) || "SSN".equals(appCode) || "GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode) || "SINV".equals(appCode) || "SINVN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SDRN".equals(appCode) || "SDRNN".equals(appCode) || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                    docType = PURCHASE;
                } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || "INVIN".equals(appCode) || "INVINN".equals(appCode) || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode) || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode) || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                    docType = INVENTORY;
                } else {
                    // A code found in none of the lists lands here. A null appCode does too,
                    // because every equals call is made on the constant side.
                    docType = OTHERS;
                }
                // Header values captured in initialize take priority. A line value is used only
                // when the header value is null or empty, and only if the bean has that property.
                // The result is kept in a local variable, so a value taken from one line does not
                // carry over to later lines handled by this instance.
                String custId = (this.custId != null && this.custId.length() != 0) ? this.custId : (meta.containsKey(custIdFieldName) ? (String)PropertyUtils.getProperty(target, custIdFieldName) : null);
                // The resolved supplier feeds the purchase lookup for non-requisition codes and
                // the inventory-in supplier test. The resolved customer feeds the sales lookup and
                // the inventory-out customer test.
                String suppId = (this.suppId != null && this.suppId.length() != 0) ? this.suppId : (meta.containsKey(suppIdFieldName) ? (String)PropertyUtils.getProperty(target, suppIdFieldName) : null);
                String currId = (this.currId != null && this.currId.length() != 0) ? this.currId : (meta.containsKey(currIdFieldName) ? (String)PropertyUtils.getProperty(target, currIdFieldName) : null);
                // The resolved empId and saletypeId reach only the sales-document lookup. The
                // inventory-out customer lookup passes null for both.
                String empId = (this.empId != null && this.empId.length() != 0) ? this.empId : (meta.containsKey(empIdFieldName) ? (String)PropertyUtils.getProperty(target, empIdFieldName) : null);
                String saletypeId = (this.saletypeId != null && this.saletypeId.length() != 0) ? this.saletypeId : (meta.containsKey(saletypeIdFieldName) ? (String)PropertyUtils.getProperty(target, saletypeIdFieldName) : null);
                // The date and rate fall back to the line only when the header value is null.
                // Unlike the string IDs above, an empty value does not trigger the fallback here.
                Date docDate = (this.docDate == null) ? (meta.containsKey(docDateFieldName) ? (Date)PropertyUtils.getProperty(target, docDateFieldName) : null) : this.docDate;
                BigDecimal currRate = (this.currRate == null) ? (meta.containsKey(currRateFieldName) ? (BigDecimal)PropertyUtils.getProperty(target, currRateFieldName) : null) : this.currRate;
                
                // Fixed to Y. Every lookup below that has two variants therefore takes the first
                // one, which passes stkattr1 to stkattr5.
                String plupriceSetting = YES;
                if (SALES.equals(docType)) {
                    // A line without a refStkId property is priced with an empty reference stock
                    // ID.
                    String refStkId = meta.containsKey(refStkIdFieldName) ? (String)PropertyUtils.getProperty(target, refStkIdFieldName) : stringEMPTY;
                    SellingPriceBean sellingPriceBean;
                    
                    if (plupriceSetting != null && YES.equals(plupriceSetting)) {
                        // The stock quantity is recomputed for the lookup. When the quantity or
                        // ratio is null, 1 is passed instead.
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    } else {
                        sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, lineType + stringEMPTY, stkId, null, null, null, null, null, refStkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                    }
                    
                    if (meta.containsKey(listPriceFieldName)) {
                        // Only the values the lookup returned are copied, one guarded setter per
                        // field, in the same order as the target field list.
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
                        // The item-level remark wins. The header remark is used only when the item
                        // remark is null or empty.
                        PropertyUtils.setProperty(target, pbRemarkFieldName, (sellingPriceBean.getPbItemRemark() == null || sellingPriceBean.getPbItemRemark().length() == 0) ? sellingPriceBean.getPbHeaderRemark() : sellingPriceBean.getPbItemRemark());
                    }
                    
                    // Quotations and sales orders may also carry a purchase cost. That lookup runs
                    // only when the line has both purAccId and purCurrId properties, both values
                    // are non-blank after trimming, and the AUTOPURPRICE setting is Y.
                    if ((QUOT.equals(appCode) || QUOTN.equals(appCode) || SO.equals(appCode) || SON.equals(appCode)) && meta.containsKey(purAccIdFieldName) && meta.containsKey(purCurrIdFieldName)) {
                        // Read only after both properties are known to exist, so these getProperty
                        // calls cannot fail for lack of a getter. Their values may still be null,
                        // which the blank test below handles.
                        String purAccId = (String) PropertyUtils.getProperty(target, purAccIdFieldName);
                        String purCurrId = (String) PropertyUtils.getProperty(target, purCurrIdFieldName);
                        // If a purchase UOM property is absent, the defaults are quantity 1, ratio
                        // 1 and an empty UOM. Note that a present but null quantity or ratio makes
                        // the stock quantity fall back to 1 in the call below.
                        BigDecimal purUomQty = (meta.containsKey(purUomQtyFieldName)) ? (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName) : bigDecimalONE;
                        String purUom = meta.containsKey(purUomFieldName) ? (String) PropertyUtils.getProperty(target, purUomFieldName) : stringEMPTY;
                        BigDecimal purUomRatio = (meta.containsKey(purUomRatioFieldName)) ? (BigDecimal) PropertyUtils.getProperty(target, purUomRatioFieldName) : bigDecimalONE;

                        if (purAccId != null && purAccId.trim().length() != 0 && purCurrId != null && purCurrId.trim().length() != 0) {
                            // Fetched only after the account and currency pass the blank test, so
                            // a line without them triggers no setting lookup at all.
                            String autoPurPriceSetting = BusinessUtility.getAppSetting(applicationHome, "AUTOPURPRICE");
                            if (YES.equals(autoPurPriceSetting)) {
                                PurchasePriceBean purchasePriceBean;
                                if (YES.equals(plupriceSetting)) {
                                    // The purchase account takes the place that other purchase
                                    // lookups give to the supplier, and purCurrId replaces the
                                    // document currency. The cost is therefore priced in the
                                    // line's purchase currency.
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), purAccId, docDate, purCurrId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, purUomQty, purUom, purUomRatio, (purUomQty != null && purUomRatio != null) ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE, true);
                                } else {
                                    purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), purAccId, docDate, purCurrId, lineType + stringEMPTY, stkId, purUomQty, purUom, purUomRatio, (purUomQty != null && purUomRatio != null) ? Calculator.getStkQty(purUomQty, purUomRatio, stkId) : bigDecimalONE, true);                                
                                }

                                // The presence of purPrice alone guards all four purchase fields.
                                // A bean that has purPrice is therefore expected to expose
                                // purDiscChr, purDiscNum and purNetPrice too.
                                if (purchasePriceBean != null && meta.containsKey(purPriceFieldName)) {
                                    // The purchase list price is stored as purPrice. For the cost,
                                    // no minimum price or price-book code is written, only these
                                    // four fields.
                                    PropertyUtils.setProperty(target, purPriceFieldName, purchasePriceBean.getListPrice());
                                    PropertyUtils.setProperty(target, purDiscChrFieldName, purchasePriceBean.getDiscChr());
                                    PropertyUtils.setProperty(target, purDiscNumFieldName, purchasePriceBean.getDiscNum());
                                    PropertyUtils.setProperty(target, purNetPriceFieldName, purchasePriceBean.getNetPrice());
                                }
                            }
                        } 
                    }
                } else if (PURCHASE.equals(docType)) {
                    // A purchase requisition picks its supplier from the price book only when
                    // PBSUPPID is Y. Requisitions without that setting match neither this branch
                    // nor the next one, so their prices are left unchanged.
                    if ((PR.equals(appCode) || PRNN.equals(appCode)) && YES.equals(BusinessUtility.getAppSetting(applicationHome, "PBSUPPID"))) {                        
                        // Unlike the other lookups, this one passes null for all five stock
                        // attributes and takes the application code itself as its first argument.
                        SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCode, applicationHome.getOrgId(), applicationHome.getLocId(), docDate, stkId, null, null, null, null, null, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                        // When no supplier price is found, the line is reset: prices go to zero,
                        // discounts to the system defaults, and the supplier is cleared. The
                        // currency returns to the organisation's home currency at rate 1.
                        if (suppInfoBean == null) {
                            // Example: with no supplier price for the item, a line with list price
                            // 8 ends with list price 0, net price 0, pbPrice 0, no price-book code
                            // and no supplier. Unlike the inventory reset, minPrice is left as it
                            // was.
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
                                // currRate is written under the currId guard, so a bean exposing
                                // currId must also expose currRate, or the setter throws and the
                                // catch logs it.
                                PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                            }
                        } else {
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
                                // Written even when null, so a price-book entry without a supplier
                                // clears the line's supplier. The name is then cleared as well.
                                String lineSuppId = suppInfoBean.getSuppId();
                                PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);

                                // The name is refreshed only when the bean also has suppId,
                                // because this test sits inside the suppId guard. A bean with
                                // suppName but no suppId keeps its old name.
                                if (meta.containsKey(suppNameFieldName)) {                                
                                    if (lineSuppId != null && lineSuppId.length() != 0) {
                                        // The connection is kept in the outer variable so that the
                                        // finally block releases it even if the query throws an
                                        // exception.
                                        connection = LocalPersistence.getSharedConnection();
                                        // The supplier ID and the organisation are bound as
                                        // parameters, not joined into the SQL text. Only the first
                                        // row the query returns is read.
                                        preparedStatement = connection.prepareStatement("SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                        preparedStatement.setObject(1, lineSuppId);
                                        preparedStatement.setObject(2, applicationHome.getOrgId());
                                        resultSet = preparedStatement.executeQuery();
                                        String lineSuppName = stringEMPTY;
                                        // An unknown supplier ID leaves the name as an empty
                                        // string, not null. Null is used only when the supplier ID
                                        // itself is empty.
                                        if (resultSet.next()) {
                                            // A matching row whose NAME is null stores null rather
                                            // than the empty string.
                                            lineSuppName = resultSet.getString(1);
                                        }
                                        PropertyUtils.setProperty(target, suppNameFieldName, lineSuppName);
                                    } else {
                                        PropertyUtils.setProperty(target, suppNameFieldName, null);
                                    }
                                }
                            }
                            
                            // The currency follows the supplier picked from the price book. Its
                            // rate is looked up for the document date with type 'P'. When the
                            // supplier has no currency, the home currency at rate 1 is used.
                            if (meta.containsKey(currIdFieldName)) {
                                // The supplier's currency is written first. The test below then
                                // either pairs it with a looked-up rate or replaces it with the
                                // home currency.
                                String lineCurrId = suppInfoBean.getCurrId();
                                PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                if (lineCurrId != null && lineCurrId.length() != 0) {
                                    PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                    // The date passed is the resolved docDate: the header date, or
                                    // the line date when the header has none.
                                    BigDecimal purCurrRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), lineCurrId, docDate, characterP);
                                    PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                } else {
                                    // Reached when the chosen supplier has no currency. The line
                                    // falls back to the organisation's home currency at rate 1,
                                    // matching the reset branch above.
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()));
                                    PropertyUtils.setProperty(target, currRateFieldName, bigDecimalONE);
                                }
                            }
                        }
                    } else if (!(PR.equals(appCode) || PRNN.equals(appCode))) {
                        // purchase requisitions without PBSUPPID get no price lookup
                        PurchasePriceBean purchasePriceBean;
                        if (YES.equals(plupriceSetting)) {
                            // suppId and currId are the values resolved earlier. A line-level
                            // supplier or currency is therefore used when the header has none.
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);   
                        } else {
                            purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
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
                    }
                } else if (INVENTORY.equals(docType)) {
                    // The inventory codes are split three ways. INVINN, INVINRN, INVOUTN, INVOUTRN
                    // and INVOUTPN go to the last branch. The INVTRN...N transfer codes are priced
                    // from selling price books. All other inventory codes get zeroed prices.
                    if (!("INVINN".equals(appCode) || "INVINRN".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode))) {
                        // Example: "INVTRNN" is priced from the inventory selling price book here,
                        // while "INVTRN" and "INVTRNR" fall to the zeroing branch below.
                        if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                            // A copy of the application home is made with its home application
                            // code set to the current code, so the inventory price lookup is keyed
                            // on this document type. The shared applicationHome itself is left
                            // untouched.
                            ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                            modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                            
                            SellingPriceBean sellingPriceBean;
                            // refLocId, storeId1 and storeId2 come only from the header fields.
                            // Unlike the IDs resolved earlier, they never fall back to the line.
                            if (plupriceSetting != null && YES.equals(plupriceSetting)) {
                                // A plain transfer (INVTRNN) is looked up without a reference
                                // location. The other transfer codes pass refLocId.
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
                            } else {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, storeId1, storeId2, true);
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
                            // Reached by INVIN, INVINR, INVOUT, INVOUTR, INVOUTP, INVTRN, INVTRNR,
                            // INVTRNI and INVTRNP. Unlike the requisition reset, this branch also
                            // zeroes minPrice.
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
                    } else {
                        // Only INVINN, INVINRN, INVOUTN, INVOUTRN and INVOUTPN get here. The
                        // copied home serves the CHGCUSTPRICE setting and the default inventory
                        // lookup, while the purchase and customer-price lookups use the original
                        // home.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        
                        // Stays false for the two inventory-in codes. Those can only reach the
                        // purchase branch or the default branch.
                        boolean isGetSalePb = false;
                        // An inventory-out line is priced from the customer's selling price book
                        // only when the header has a customer, CHGCUSTPRICE is Y (a null setting
                        // counts as N), and that customer exists in this organisation.
                        if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && custId != null && custId.length() != 0){
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                            if (YES.equals(chgCustPriceAppSetting)) {                                
                                // Only whether a row comes back matters; none of the customer's
                                // fields are read afterwards.
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, applicationHome.getOrgId()}));
                                if (customer != null) {
                                    isGetSalePb = true;
                                }                            
                            }
                        }
                        
                        // Inventory-in lines that have a header supplier are priced from the
                        // purchase price book. The currency defaults to the home currency when it
                        // is null or empty.
                        if (("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && (suppId != null && suppId.length() != 0)) {
                            // suppId is the value resolved earlier, so a line supplier also
                            // qualifies. The new currency goes into the local currId only, which
                            // leaves the header field unchanged for later lines. An empty currency
                            // becomes the home currency.
                            currId = (currId != null && currId.length() != 0) ? currId : EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId());
                            PurchasePriceBean purchasePriceBean;
                            if (YES.equals(plupriceSetting)) {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                            } else {
                                purchasePriceBean = EpPurpbutl.getPurchasePrice(applicationHome.getOrgId(), applicationHome.getLocId(), suppId, docDate, currId, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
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
                        } else if (isGetSalePb) {
                            // These currency and rate defaults apply only when the value is null,
                            // and they apply to this line only.
                            currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(applicationHome.getOrgId()) : currId;
                            currRate = (currRate == null) ? bigDecimalONE : currRate;
                            
                            SellingPriceBean sellingPriceBean;
                            if (YES.equals(plupriceSetting)) {
                                // Null is passed for the employee and the sale type, and no
                                // reference stock ID is given. The resolved empId and saletypeId
                                // therefore have no effect on this price.
                                sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                            } else {
                                sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(), null, custId, docDate, null, currId, currRate, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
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
                            // This is the default for the remaining inventory-in and inventory-out
                            // codes: the inventory selling price with no reference location.
                            SellingPriceBean sellingPriceBean;                            
                            if (YES.equals(plupriceSetting)) {
                                // Unlike the transfer lookup, no store IDs and no reference
                                // location are passed. An INVINN line with no supplier, or an
                                // INVOUTN line that fails the customer test, is priced here.
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
                            } else {
                                sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + stringEMPTY, stkId, uomQty, uom, uomRatio, (uomQty != null && uomRatio != null) ? Calculator.getStkQty(uomQty, uomRatio, stkId) : bigDecimalONE, true);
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
                    }
                } else {
                    // Documents outside the sales, purchase and inventory families get neutral
                    // prices: zero amounts and the system default discount.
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
            }
        } catch (Exception ex) {
            // The stack trace goes to the log and the exception is not rethrown, so the automator
            // run continues for the caller as if the line had been handled.
            LOG.error("error in action", ex);
        } finally {
            // These resources are released in reverse order of acquisition. They stay null unless
            // the supplier-name query ran.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Nothing needs releasing here. The header fields keep their values until the next initialize
     * call replaces them.
     */
    @Override
    public void cleanup() {
    }
}
