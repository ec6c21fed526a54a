/*
 * Recomputes a document line's PLU, SKU, name, default store and price fields when its first stock
 * attribute changes, reading and writing the line bean through reflective property access.
 * initialize caches header values such as customer, supplier, currency, rate and document date
 * from the value contexts. action then resolves the SKU and PLU from the stock id and five
 * attributes, and stops unless the PLU differs from the one already on the line. When it differs,
 * the application code picks a sales, purchase, inventory or other pricing path, and each path
 * writes whichever price fields the bean has. Default store, stock name and retail net price
 * follow, and the new PLU is written last.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.Skumas;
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
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * action relies on the header fields that initialize fills, so initialize must run first for
 * context values to be used; without it those fields stay null and are taken from the bean where
 * it has them.
 */
class Stkattr1AutomatorForDocument implements Automator {
    
    /**
     * Used only by the catch block in action, which logs every failure there and lets none reach
     * the caller.
     */
    private static final Log LOG = LogFactory.getLog(Stkattr1AutomatorForDocument.class);
    //static input
    private final String stkIdFieldName = "stkId";
    /**
     * Together with stkId, these five attribute properties form the key passed to the SKU lookup,
     * the PLU lookup and every price lookup in action.
     */
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    //output
    private final String pluIdFieldName = "pluId";
    private final String skuIdFieldName = "skuId";
    /**
     * Read in action with no presence check, so a bean without lineType throws and ends in the
     * catch; its value reaches each price lookup as a string built by concatenation.
     */
    private final String lineTypeFieldName = "lineType";
    private static final String nameFieldName = "name";
    private static final String modelFieldName = "model";    
    
    /**
     * Quantity and unit properties are read with no presence check in every branch that prices the
     * line, so a bean lacking any of them throws inside action and the new PLU is never written.
     */
    protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    /**
     * Price fields: each pricing branch writes them only when the bean has the property, so a bean
     * may carry any subset of them.
     */
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private final String minPriceFieldName = "minPrice";
    /**
     * Filled from a separate retail price lookup at quantity one, not from the pricing branch
     * chosen by the application code.
     */
    private final String retailNetPriceFieldName = "retailNetPrice";
    /**
     * Price-book code, price and remark; the reset paths set code and remark to null and the price
     * to zero.
     */
    private final String pbCodeFieldName = "pbCode";
    private final String pbPriceFieldName = "pbPrice";
    private final String pbRemarkFieldName = "pbRemark";
    //input
    private final String custIdFieldName = "custId";
    /**
     * Header values looked up first in the value contexts by initialize and, when those are null
     * or empty, on the line bean itself in action.
     */
    private final String suppIdFieldName = "suppId";
    private static final String purtypeIdFieldName = "purtypeId";
    /**
     * Taken only from the context, never from the bean; both store ids and refLocId are used only
     * by the inventory transfer price lookup.
     */
    private final String storeId1FieldName = "storeId1";
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";    
    private final String saletypeIdFieldName = "saletypeId";    
    /**
     * Optional line properties for the sales price lookup; the empty string is passed when the
     * bean lacks them.
     */
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";
    //output
    private static final String storeIdFieldName = "storeId";

    /**
     * Replaces null attribute values and absent optional properties, and is the purchase type
     * passed on the INVINN/INVINRN supplier path.
     */
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    /**
     * Zero is written to prices on the reset paths and to retailNetPrice when no retail price is
     * found; one is the default currency rate on the inventory customer-price path.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    //DOC_TYPE
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    
    /**
     * Application code for which action never sets a default store; it is in none of the family
     * lists, so its prices are reset as OTHERS.
     */
    private static final String JOBN = "JOBN";

    /**
     * Header state set by initialize and overwritten in action by fallbacks from the bean or by
     * defaults. The fields are never cleared, so once a value is non-empty it is used for later
     * lines in preference to their own bean values, until initialize runs again.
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
     * Names stkattr1 as the source field; stkattr2 to stkattr5 are only read in action as part of
     * the lookup key.
     */
    @Override
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }

    /**
     * Names every property action can write, pluId included; a new array is built on each call, so
     * a caller that changes it does not affect later calls.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
            pluIdFieldName
            , skuIdFieldName
            , nameFieldName
            , modelFieldName
            , listPriceFieldName
            , discChrFieldName
            , discNumFieldName
            , netPriceFieldName
            , minPriceFieldName
            , pbCodeFieldName
            , pbPriceFieldName
            , pbRemarkFieldName
            , retailNetPriceFieldName
            , storeIdFieldName
        };
    }

    /**
     * Copies header values from the value contexts into the instance fields, casting each to the
     * type action expects; a value of another type throws ClassCastException here and stops
     * initialize before the later fields are set.
     */
    @Override
    public void initialize(final ValueContext[] valueContexts) {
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
        // Only this lookup is guarded: any Throwable from it is discarded and purtypeId keeps
        // whatever value it held before, possibly one filled from a bean by an earlier action.
        try {
            purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable t) {
        }
    }

    /**
     * Reprices the line in target when its stock key resolves to a new PLU. Every Throwable,
     * including a missing bean property or a failed lookup, is caught and logged here, so
     * properties written before the failure keep their new values.
     */
    @Override
    public void action(final Object target, final ValueContext[] valueContexts) {
        try {
            // describe gives the bean's readable properties as a map; its key set is the presence
            // test used before each optional read and write below.
            final Map meta = PropertyUtils.describe(target);
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // The PLU already on the line, compared later with the recomputed one; a bean without
            // pluId gives the empty string, though action returns for such beans a few lines down.
            String oriPluId = meta.containsKey(pluIdFieldName) ? (String) PropertyUtils.getProperty(target, pluIdFieldName) : EMPTY;
            // Without a stock id there is no key to look up, so nothing on the line changes.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            //reset pluId & skuId
            if (!meta.containsKey(pluIdFieldName)) {
                // Beans with no pluId property are left untouched, because the change test and the
                // final write both need it.
                return;
            }
                // Each attribute is read twice, once for the null test and once for toString; a
                // null attribute becomes the empty string before it is passed to any lookup.
                String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
                String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
                String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName)  == null ? EMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
                String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
                String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
                
                //skuId
                if (meta.containsKey(skuIdFieldName)) {
                    // When a SKU matches the full key, skuId and name are overwritten, and model
                    // only when the SKU has a non-empty one, so an existing model survives a SKU
                    // without one. No match clears skuId to null and leaves name and model alone.
                    Skumas skumas = EpPluUtility.getSkumas(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                    if (skumas == null) {
                        PropertyUtils.setProperty(target, skuIdFieldName, null);
                    } else {
                        PropertyUtils.setProperty(target, skuIdFieldName, skumas.getSkuId());
                        if (meta.containsKey(nameFieldName)) {
                            PropertyUtils.setProperty(target, nameFieldName, skumas.getName());
                        }
                        if (meta.containsKey(modelFieldName) && skumas.getModel() != null && skumas.getModel().length() != 0) {
                            PropertyUtils.setProperty(target, modelFieldName, skumas.getModel());
                        }
                    }
                }

                // Receives the same key as the SKU lookup plus the old PLU, and its result decides
                // whether any pricing happens.
                String pluId = BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
                // Null and empty count as equal. An unchanged PLU returns here, after SKU, name
                // and model may already have been updated, but before prices, store and retail
                // price. For example, old PLU null with new PLU empty returns; old 'A' with new
                // 'B' goes on to price.
                if ((oriPluId != null ? oriPluId : EMPTY).equals((pluId != null ? pluId : EMPTY))) {
                    return;
                }
            
            //reset pricing
            String plupriceSetting = "Y";
            if (STRING_YES.equals(plupriceSetting)) {
                // The application code is compared exactly against the lists below, so case and
                // suffix matter.
                String appCode = applicationHome.getAppCode();
                String docType ;
                // Codes here take the customer selling-price path; a new sales screen must be
                // added to this list, or its lines fall to OTHERS and get zero prices.
                if("QUOT".equals(appCode) || 
                   "QUOTN".equals(appCode) || 
                   "SO".equals(appCode) || 
                   "SON".equals(appCode) || 
                   "SA".equals(appCode) || 
                   "SAN".equals(appCode) || 
                   "QUOTCHG".equals(appCode) || 
                   "QUOTCHGN".equals(appCode) || 
                   "SOCHG".equals(appCode) || 
                   "SOCHGN".equals(appCode) || 
                   "SACHG".equals(appCode) || 
                   "SACHGN".equals(appCode) || 
                   "DP".equals(appCode) || 
                   "DPN".equals(appCode) || 
                   "DN".equals(appCode) || 
                   "DNN".equals(appCode) || 
                   "RNCR".equals(appCode) || 
                   "RNCRN".equals(appCode) || 
                   "RNC".equals(appCode) || 
                   "RNCN".equals(appCode) || 
                   "INV".equals(appCode) || 
                   "INVN".equals(appCode) || 
                   "SAMPLER".equals(appCode) || 
                   "SAMPLERN".equals(appCode) || 
                   "SAMPLEI".equals(appCode) || 
                   "SAMPLEIN".equals(appCode) ||
                   "SAMPLETR".equals(appCode) ||
                   "SAMPLETRN".equals(appCode) ||
                   "SAMPLET".equals(appCode) ||
                   "SAMPLETN".equals(appCode) ||
                   "CINV".equals(appCode) ||
                   "CINVN".equals(appCode) ||
                   "CRN".equals(appCode) ||
                   "CRNN".equals(appCode) ||
                   "CRNR".equals(appCode) ||
                   "CRNRN".equals(appCode) ||
                   "DRNR".equals(appCode) ||
                   "DRNRN".equals(appCode) ||
                   "DRN".equals(appCode) ||
                   "DRNN".equals(appCode) ||
                   "REPLACER".equals(appCode) ||
                   "REPLACERN".equals(appCode) ||
                   "REPLACEI".equals(appCode) ||
                   "REPLACEIN".equals(appCode) ||
                   "REPLACETR".equals(appCode) ||
                   "REPLACETRN".equals(appCode) ||
                   "REPLACET".equals(appCode) ||
                   "REPLACETN".equals(appCode) ||
                   "OJOB".equals(appCode) ||
                   "OJOBN".equals(appCode) ||
                   "SBOOKING".equals(appCode) ||
                   "SBOOKINGN".equals(appCode)){
                    docType = SALES;  
                }else if("PR".equals(appCode) || 
                   "PRNN".equals(appCode) || 
                   "RFQ".equals(appCode) || 
                   "RFQN".equals(appCode) || 
                   "PO".equals(appCode) || 
                   "PON".equals(appCode) || 
                   "SP".equals(appCode) || 
                   "SPN".equals(appCode) || 
                   "SS".equals(appCode) || 
                   "SSN".equals(appCode) || 
                   "GR".equals(appCode) || 
                   "GRN".equals(appCode) || 
                   "RNSR".equals(appCode) || 
                   "RNSRN".equals(appCode) || 
                   "RNS".equals(appCode) || 
                   "RNSN".equals(appCode) || 
                   "SINV".equals(appCode) || 
                   "SINVN".equals(appCode) || 
                   "SCRN".equals(appCode) || 
                   "SCRNN".equals(appCode) || 
                   "SCRNR".equals(appCode) || 
                   "SCRNRN".equals(appCode) || 
                   "SDRN".equals(appCode) || 
                   "SDRNN".equals(appCode)  || 
                   "POIMP".equals(appCode) || 
                   "RNSIMP".equals(appCode) ){
                    // Purchase codes use supplier purchase prices; PR and PRNN also reread
                    // supplier and currency from the bean below.
                    docType = PURCHASE ;
                }else if("INVINR".equals(appCode) || 
                   "INVINRN".equals(appCode) || 
                   "INVIN".equals(appCode) || 
                   "INVINN".equals(appCode) || 
                   "INVOUT".equals(appCode) || 
                   "INVOUTN".equals(appCode) || 
                   "INVOUTR".equals(appCode) || 
                   "INVOUTRN".equals(appCode) || 
                   "INVOUTP".equals(appCode) || 
                   "INVOUTPN".equals(appCode) || 
                   "INVTRNR".equals(appCode) || 
                   "INVTRNRN".equals(appCode) || 
                   "INVTRNI".equals(appCode) || 
                   "INVTRNIN".equals(appCode) || 
                   "INVTRNP".equals(appCode) || 
                   "INVTRNPN".equals(appCode) || 
                   "INVTRN".equals(appCode) || 
                   "INVTRNN".equals(appCode)){
                    // Only the inventory codes ending in N are priced below; the others here take
                    // the same zero reset as OTHERS.
                    docType = INVENTORY;
                }else{
                    // Any unlisted code, JOBN included, gets zero prices and the default discount.
                    docType = OTHERS;
                }
                
                //fall back to the target's values if not given by the context
                //custId
                custId = custId != null && custId.length() != 0 ? custId
                    : (meta.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null);
                //suppId
                suppId = suppId != null && suppId.length() != 0 ? suppId
                    : (meta.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null);
                //currId
                currId = currId != null && currId.length() != 0 ? currId
                    : (meta.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null);                
                //empId
                empId = empId != null && empId.length() != 0 ? empId
                    : (meta.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null);
                //saletypeId
                saletypeId = saletypeId != null && saletypeId.length() != 0 ? saletypeId
                    : (meta.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null);
                //purtypeId
                purtypeId = purtypeId != null && purtypeId.length() != 0 ? purtypeId
                    : (meta.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null);
                //docDate
                docDate = docDate == null ? (meta.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
                //currRate
                currRate = currRate == null ? (meta.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;
                //lineType                
                Character lineType = (Character)PropertyUtils.getProperty(target, lineTypeFieldName);                
                // Before this, each header field was completed from the bean when the context left
                // it null or empty, with date and rate replaced only when null. Sales pricing
                // passes the full header plus this line's quantities and its optional refStkId and
                // dlytypeId.
                if(SALES.equals(docType)){
                    // These four quantity values are read again in each priced branch; none is
                    // defaulted, so null values reach the lookup as given.
                    BigDecimal uomQty =(BigDecimal)PropertyUtils.getProperty(target, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal)PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal)PropertyUtils.getProperty(target, stkQtyFieldName);
                    String refStkId = meta.containsKey(refStkIdFieldName) ? (String)PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY;
                    String dlytypeId = meta.containsKey(dlytypeIdFieldName) ? (String)PropertyUtils.getProperty(target, dlytypeIdFieldName) : EMPTY;
                    // Customer, employee, sale type, currency, rate and date come from the
                    // completed header fields; the stock key, line type and quantities come from
                    // this line.
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, orgId, locId, empId, custId, docDate, saletypeId, 
                            currId, currRate, lineType+"", stkId, stkattr1,stkattr2,stkattr3,stkattr4,stkattr5, refStkId, dlytypeId, uomQty, uom, uomRatio, stkQty, true);
                    // Each result field is written only if the bean has that property, so beans
                    // with fewer price columns still work.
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
                        // The item-level remark is used when non-empty, otherwise the header
                        // remark, which may itself be null; the other paths write the item remark
                        // alone.
                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0 ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                    }
                }else if(PURCHASE.equals(docType)){
                    // For PR and PRNN, supplier and currency are always taken from the bean,
                    // replacing the context values, with null turned into the empty string. These
                    // reads have no presence check, and the new values stay in the fields for
                    // later lines.
                    if("PR".equals(appCode) ||
                       "PRNN".equals(appCode) ){
                        suppId = PropertyUtils.getProperty(target, suppIdFieldName) == null ? EMPTY : PropertyUtils.getProperty(target, suppIdFieldName).toString();
                        currId = PropertyUtils.getProperty(target, currIdFieldName) == null ? EMPTY : PropertyUtils.getProperty(target, currIdFieldName).toString();
                    }
                    BigDecimal uomQty =(BigDecimal)PropertyUtils.getProperty(target, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal)PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal)PropertyUtils.getProperty(target, stkQtyFieldName);
                    // Unlike the sales call, no currency rate is passed; the purchase type comes
                    // from initialize or the bean fallback.
                    PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);                    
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
                }else if(INVENTORY.equals(docType)){
                    // These five N-suffixed in and out codes use a copy of the application home
                    // whose home app code is set to the current code, and that copy is passed to
                    // the app-setting query and the inventory selling-price lookup.
                    if("INVINN".equals(appCode) ||
                       "INVINRN".equals(appCode) ||
                       "INVOUTN".equals(appCode) ||
                       "INVOUTRN".equals(appCode) ||
                       "INVOUTPN".equals(appCode)){
                        final ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        // Set to true only for an out code with a non-empty customer, the
                        // CHGCUSTPRICE setting equal to Y, and a CUSTOMER row for that customer
                        // and organisation.
                        boolean isGetSalePb = false;
                        if("INVOUTN".equals(appCode) ||
                            "INVOUTRN".equals(appCode) ||
                            "INVOUTPN".equals(appCode) ){                            
                            if (custId != null && custId.length() != 0) {                                 
                                String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                                // A missing setting counts as N, so customer pricing stays off
                                // unless the setting is present and equal to Y.
                                chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                                if (STRING_YES.equals(chgCustPriceAppSetting)) {
                                    // Parameters bind in order to CUST_ID and ORG_ID; only whether
                                    // a row comes back is used.
                                    Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[] {custId, orgId}));
                                    if (customer != null) {
                                        isGetSalePb = true;
                                    }
                                }
                            }
                        }                        
                        // In codes with a non-empty supplier take purchase prices. An in code
                        // without a supplier falls to the else, where isGetSalePb is false, and is
                        // priced by the inventory selling-price lookup. For example, INVINN with
                        // suppId 'S1' goes here; INVINN with an empty suppId does not.
                        if(("INVINN".equals(appCode) ||
                            "INVINRN".equals(appCode)) && 
                            (suppId != null && suppId.length() != 0 ) ){    
                            // An empty or null currency is replaced by the organisation's home
                            // currency, and the replacement stays in the field for later lines.
                            currId = (currId != null && currId.length() != 0) ? currId : EpbCommonQueryUtility.getHomeCurrId(orgId);
                            BigDecimal uomQty =(BigDecimal)PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal)PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal)PropertyUtils.getProperty(target, stkQtyFieldName);
                            // The purchase type is passed as the empty string here, not purtypeId.
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, EMPTY, docDate, currId, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);                    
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
                        }else{
                            if(isGetSalePb){
                                // A null currency gets the home currency and a null rate becomes
                                // one; both replacements stay in the fields for later lines.
                                currId = (currId == null)? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                currRate = (currRate == null) ? bigDecimalONE : currRate;
                                BigDecimal uomQty =(BigDecimal)PropertyUtils.getProperty(target, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal)PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal)PropertyUtils.getProperty(target, stkQtyFieldName);
                                // Customer selling price with no employee, sale type, reference
                                // stock or delivery type; appCode is the current inventory code.
                                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, orgId, locId, null, custId, docDate, null, 
                                    currId, currRate, lineType+"", stkId, stkattr1,stkattr2,stkattr3,stkattr4,stkattr5, null, null, uomQty, uom, uomRatio, stkQty, true);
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
                            }else{
                                BigDecimal uomQty =(BigDecimal)PropertyUtils.getProperty(target, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal)PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal)PropertyUtils.getProperty(target, stkQtyFieldName);
                                // Inventory selling price from the modified home and document
                                // date; unlike the transfer call below, no store ids are passed.
                                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType+"", stkId, stkattr1,stkattr2,stkattr3,stkattr4,stkattr5,  uomQty, uom, uomRatio, stkQty, true);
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
                    } else if("INVTRNRN".equals(appCode) ||
                        "INVTRNIN".equals(appCode) ||
                        "INVTRNPN".equals(appCode) ||
                        "INVTRNN".equals(appCode)){
                        // Transfer codes ending in N use the inventory selling price with the
                        // context's reference location and both store ids; INVTRNN passes null for
                        // the location instead of refLocId.
                        BigDecimal uomQty =(BigDecimal)PropertyUtils.getProperty(target, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal)PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal)PropertyUtils.getProperty(target, stkQtyFieldName);
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId , lineType+"", stkId, stkattr1,stkattr2,stkattr3,stkattr4,stkattr5,  uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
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
                    } else {
                        // Remaining inventory codes reset the price fields: zero for list, net,
                        // minimum and price-book price, the system default discount character and
                        // number, and null price-book code and remark.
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
                }else{
                    // OTHERS gets the same reset as the unpriced inventory codes.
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
                // Reread from the bean, so it holds the result of the SKU lookup above, or null
                // when the bean has no skuId property.
                String skuId = meta.containsKey(skuIdFieldName) ? (String) PropertyUtils.getProperty(target, skuIdFieldName) : null;
                // A default store is set only when the bean has storeId and a non-empty SKU; a
                // lookup returning null or empty keeps the existing store.
                if (meta.containsKey(storeIdFieldName) && skuId != null && skuId.length() != 0) {
                    ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    // Sales lines look up the default store with the customer; other families pass
                    // no customer, and JOBN gets no default store.
                    if (SALES.equals(docType)) {
                        String defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, custId, skuId);
                        if(defStoreId != null && defStoreId.length() != 0 ){
                            PropertyUtils.setProperty(target, storeIdFieldName, defStoreId);
                        }
                    } else if (!JOBN.equals(appCode)) {
                        String defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, null, skuId);
                        if (defStoreId != null && defStoreId.length() != 0) {
                            PropertyUtils.setProperty(target, storeIdFieldName, defStoreId);
                        }
                    }
                }
                // pluId is always present here, since beans without it returned earlier, so this
                // test depends on name alone; a non-empty name from this lookup replaces the SKU
                // name written above.
                if (meta.containsKey(pluIdFieldName) && meta.containsKey(nameFieldName)) {
                    String name = EpPluUtility.getStkName(orgId, stkId, pluId, skuId, false);
                    if (name != null && name.length() != 0) {
                        PropertyUtils.setProperty(target, nameFieldName, name);
                    }
                }
                if (meta.containsKey(retailNetPriceFieldName)) {
                    ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    // Uses the new PLU at quantity one on the document date, whatever pricing
                    // family applied; when no price is found, zero is written.
                    SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, sellingPriceBean == null ? bigDecimalZERO : sellingPriceBean.getNetPrice());
                }                
                // The new PLU is written last, so a lookup that throws leaves the old PLU and the
                // next run prices the line again.
                PropertyUtils.setProperty(target, pluIdFieldName, pluId);
            }
        } catch (Throwable t) {
            // Logs and discards the failure; properties written before it keep their new values.
            LOG.error("error in action", t);
        }
    }

    /**
     * Nothing is released; the header fields keep their values until the next initialize.
     */
    @Override
    public void cleanup() {
    }

}
