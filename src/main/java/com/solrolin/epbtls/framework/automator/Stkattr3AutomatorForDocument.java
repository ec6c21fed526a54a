/*
 * Resolves a document line's SKU and PLU from its stock id and five stock attributes, reporting
 * stkattr3 as its source field, and re-prices the line when the PLU changes. initialize caches
 * header values such as customer, currency and document date from the value contexts into instance
 * fields, and action backfills empty ones from the line bean. action reads and writes the bean
 * through PropertyUtils, touching only properties the bean describes. The application code chooses
 * a sales, purchase, inventory or default pricing path, which is followed by a default store, the
 * item name and a retail net price. Any failure is logged and swallowed, leaving earlier writes in
 * place.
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
 * Holds no per-line state; the header fields declared below are the only mutable state, and every
 * action call between two initialize calls shares them.
 */
class Stkattr3AutomatorForDocument implements Automator {

    /**
     * Used only by the catch-all at the end of action, which logs the failure with its stack
     * trace.
     */
    private static final Log LOG = LogFactory.getLog(Stkattr3AutomatorForDocument.class);
    /**
     * Bean property names read as inputs; stkId must be non-empty, and the five attribute values,
     * with null turned into EMPTY, go together into every SKU, PLU and price lookup.
     */
    private final String stkIdFieldName = "stkId";//get
    private final String stkattr1FieldName = "stkattr1";//get
    private final String stkattr2FieldName = "stkattr2";//get
    private final String stkattr3FieldName = "stkattr3";//get
    private final String stkattr4FieldName = "stkattr4";//get
    private final String stkattr5FieldName = "stkattr5";//get
    /**
     * Its presence on the bean is required: action returns before any lookup when the bean has no
     * pluId property, and the PLU it computes decides whether pricing runs at all.
     */
    private final String pluIdFieldName = "pluId"; //set name,model & price
    /**
     * Optional on the bean; when present it is overwritten with the matching SKU id, or with null
     * when no SKU matches the stock id and attributes.
     */
    private final String skuIdFieldName = "skuId"; //set name & model
    private static final String nameFieldName = "name";//set
    private static final String modelFieldName = "model";//set
    /**
     * Read as a Character and passed to each price lookup as a string by concatenation, so 'A'
     * becomes "A".
     */
    private final String lineTypeFieldName = "lineType";
    /**
     * Quantity and unit properties are read only inside the pricing branches and handed unchanged
     * to the price lookups; unlike most names here they are protected.
     */
    protected final String uomFieldName = "uom";
    protected final String uomRatioFieldName = "uomRatio";
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    /**
     * Price outputs, written as a group by every pricing branch but each only when the bean has
     * that property; retailNetPrice is set separately at the end of action.
     */
    private final String listPriceFieldName = "listPrice";//set
    private final String discChrFieldName = "discChr";//set
    private final String discNumFieldName = "discNum";//set
    private final String netPriceFieldName = "netPrice";//set
    private final String minPriceFieldName = "minPrice";//set
    private final String retailNetPriceFieldName = "retailNetPrice";//set
    private final String pbCodeFieldName = "pbCode";//set
    private final String pbPriceFieldName = "pbPrice";//set
    private final String pbRemarkFieldName = "pbRemark";//set
    /**
     * Header keys: initialize looks these up in the value contexts, and for customer, supplier,
     * purchase type, currency, rate, date, employee and sale type action falls back to the bean's
     * own property of the same name when the cached value is empty.
     */
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    private static final String purtypeIdFieldName = "purtypeId";
    /**
     * Read only from the value contexts, never from the bean, and used only by transfer pricing.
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
     * Optional sales-only inputs; when the bean lacks refStkId or dlytypeId, EMPTY is passed to
     * the selling price lookup instead.
     */
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";
    /**
     * Written with a default store for the SKU when the bean has it, although it is not among the
     * names returned by getTargetFieldNames.
     */
    private static final String storeIdFieldName = "storeId";
    /**
     * Stands in for null attribute values and for optional properties the bean does not have.
     */
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    /**
     * Zero written when a path resets prices and when no retail price is found.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Labels for the pricing path chosen in action; they are compared with equals, so only these
     * exact strings select a branch.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * This application code matches none of the code lists, so it falls into OTHERS, and it is the
     * one code that skips the non-sales default-store lookup.
     */
    private static final String JOBN = "JOBN";
    
    /**
     * Names stkattr3 as the property this automator reacts to; the same field is also one of the
     * five attributes read in action.
     */
    @Override
    public String getSourceFieldName() {
        return stkattr3FieldName;
    }

    /**
     * Returns a new array on each call, listing the thirteen properties action may fill; storeId,
     * which action may also write, is not in it.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{pluIdFieldName, skuIdFieldName, nameFieldName, modelFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName, retailNetPriceFieldName};
    }

    /**
     * Header values for the current document, set by initialize and replaced in action when empty;
     * since they are instance fields, a value taken from one bean stays for later action calls
     * until initialize runs again.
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
     * Caches each header value by name from the value contexts, casting to String, BigDecimal or
     * Date; a value of another type makes the cast throw out of this method, except for purtypeId.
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
        // Any Throwable from the purchase-type lookup or its cast is ignored, leaving purtypeId at
        // whatever it held before, which is null on the first call.
        try {
            purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable ex) {
        }
    }

    /**
     * Runs once per line bean: returns early when the stock id is empty, when the bean has no
     * pluId, or when the recomputed PLU equals the current one; otherwise it prices the line, then
     * sets store, name and retail price.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // Only the keys of this map are used, as a test of which properties the bean has;
            // values are re-read with getProperty so later reads see earlier writes such as the
            // new skuId.
            Map propMap = PropertyUtils.describe(target);
            // The application home supplies organisation, location and application code, and new
            // ApplicationHomeVariable objects built from it feed the inventory, store and retail
            // lookups.
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // The PLU before this call; it must be read before setProperty overwrites it, because
            // the later comparison with the computed PLU decides whether pricing runs.
            String oriPluId = propMap.containsKey(pluIdFieldName) ? (String) PropertyUtils.getProperty(target, pluIdFieldName) : EMPTY;
            //don't anything if stkId is empty
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // Organisation and location come from the application home; a null home makes these
            // calls throw, and the catch at the end only logs it.
            String orgId = home.getOrgId();
            String locId = home.getLocId();
            //don't anything if no pluId field
            if (!propMap.containsKey(pluIdFieldName)) {
                return;
            }
            // Each attribute is read twice, once for the null test and once for toString, and null
            // becomes EMPTY so the lookups always receive strings.
            String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
            // SKU fields are refreshed before the PLU check, so they change even when the method
            // later returns because the PLU is unchanged.
            if (propMap.containsKey(skuIdFieldName)) {
                Skumas skumas = EpPluUtility.getSkumas(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                if (skumas == null) {
                    // No SKU matches these attributes, so skuId is cleared while name and model
                    // keep their current values.
                    PropertyUtils.setProperty(target, skuIdFieldName, null);
                } else {
                    PropertyUtils.setProperty(target, skuIdFieldName, skumas.getSkuId());
                    if (propMap.containsKey(nameFieldName)) {
                        PropertyUtils.setProperty(target, nameFieldName, skumas.getName());
                    }
                    // A null or empty SKU model is skipped so it does not blank out the line's
                    // existing model.
                    if (propMap.containsKey(modelFieldName) && skumas.getModel() != null && skumas.getModel().length() != 0) {
                        PropertyUtils.setProperty(target, modelFieldName, skumas.getModel());
                    }
                }
            }
            // The PLU is derived from the stock id and all five attributes, with the current PLU
            // passed in as well.
            String pluId = BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
            // Null and empty count as equal here: a current PLU of null and a computed PLU of ""
            // return at once, while "P1" changing to "P2" continues to pricing.
            if((oriPluId == null? "": oriPluId).equals(pluId == null? "": pluId))
                return;
            // The new PLU is stored before pricing, so a later failure in a price lookup still
            // leaves the bean with the new PLU.
            PropertyUtils.setProperty(target, pluIdFieldName, pluId);
            String priceApplication = "Y";
            if (!STRING_YES.equals(priceApplication)) {
                return;
            }
            //get application's type
            String applicationCode = home.getAppCode();
            // The else-if chain maps each application code to exactly one path; codes in none of
            // the lists, including JOBN, fall to OTHERS.
            String type;
            if ("QUOT".equals(applicationCode) || "QUOTN".equals(applicationCode) || "SO".equals(applicationCode) || "SON".equals(applicationCode)//sales
                    || "SA".equals(applicationCode) || "SAN".equals(applicationCode)//sales
                    || "QUOTCHG".equals(applicationCode) || "QUOTCHGN".equals(applicationCode) || "SOCHG".equals(applicationCode) || "SOCHGN".equals(applicationCode)//sales
                    || "SACHG".equals(applicationCode) || "SACHGN".equals(applicationCode)//sales
                    || "DP".equals(applicationCode) || "DPN".equals(applicationCode) || "DN".equals(applicationCode) || "DNN".equals(applicationCode)//sales
                    || "RNCR".equals(applicationCode) || "RNCRN".equals(applicationCode) || "RNC".equals(applicationCode) || "RNCN".equals(applicationCode)//sales
                    || "INV".equals(applicationCode) || "INVN".equals(applicationCode)//sales
                    || "SAMPLER".equals(applicationCode) || "SAMPLERN".equals(applicationCode) || "SAMPLEI".equals(applicationCode) || "SAMPLEIN".equals(applicationCode) || "SAMPLETR".equals(applicationCode) || "SAMPLETRN".equals(applicationCode) || "SAMPLET".equals(applicationCode) || "SAMPLETN".equals(applicationCode)//sales
                    || "CINV".equals(applicationCode) || "CINVN".equals(applicationCode) //sales
                    || "CRN".equals(applicationCode) || "CRNN".equals(applicationCode) || "CRNR".equals(applicationCode) || "CRNRN".equals(applicationCode) //sales
                    || "DRNR".equals(applicationCode) || "DRNRN".equals(applicationCode) || "DRN".equals(applicationCode) || "DRNN".equals(applicationCode)//sales
                    || "REPLACER".equals(applicationCode) || "REPLACERN".equals(applicationCode) || "REPLACEI".equals(applicationCode) || "REPLACEIN".equals(applicationCode)//sales
                    || "REPLACETR".equals(applicationCode) || "REPLACETRN".equals(applicationCode) || "REPLACET".equals(applicationCode) || "REPLACETN".equals(applicationCode)//sales
                    || "OJOB".equals(applicationCode) || "OJOBN".equals(applicationCode)//sales
                    || "SBOOKING".equals(applicationCode) || "SBOOKINGN".equals(applicationCode)//sales
                    ) {
                // Sales codes use the customer-based selling price below and also pass the
                // customer to the default-store lookup.
                type = SALES;
            } else if ("PR".equals(applicationCode) || "PRNN".equals(applicationCode) || "RFQ".equals(applicationCode) || "RFQN".equals(applicationCode) || "PO".equals(applicationCode) || "PON".equals(applicationCode) || "SP".equals(applicationCode) || "SPN".equals(applicationCode) || "SS".equals(applicationCode) || "SSN".equals(applicationCode) || "GR".equals(applicationCode) || "GRN".equals(applicationCode)//purchase
                    || "RNSR".equals(applicationCode) || "RNSRN".equals(applicationCode) || "RNS".equals(applicationCode) || "RNSN".equals(applicationCode)//purchase
                    || "SINV".equals(applicationCode) || "SINVN".equals(applicationCode) || "SCRN".equals(applicationCode) || "SCRNN".equals(applicationCode) || "SCRNR".equals(applicationCode) || "SCRNRN".equals(applicationCode) || "SDRN".equals(applicationCode) || "SDRNN".equals(applicationCode) //purchase
                    || "POIMP".equals(applicationCode) || "RNSIMP".equals(applicationCode) //purchase
                    ) {
                // Among purchase codes, PR and PRNN take supplier and currency from the bean
                // rather than from the header values.
                type = PURCHASE;
            } else if ("INVINR".equals(applicationCode) || "INVINRN".equals(applicationCode) || "INVIN".equals(applicationCode) || "INVINN".equals(applicationCode)
                    || "INVOUT".equals(applicationCode) || "INVOUTN".equals(applicationCode) || "INVOUTR".equals(applicationCode) || "INVOUTRN".equals(applicationCode) || "INVOUTP".equals(applicationCode) || "INVOUTPN".equals(applicationCode)
                    || "INVTRNR".equals(applicationCode) || "INVTRNRN".equals(applicationCode) || "INVTRNI".equals(applicationCode) || "INVTRNIN".equals(applicationCode) || "INVTRNP".equals(applicationCode) || "INVTRNPN".equals(applicationCode) || "INVTRN".equals(applicationCode) || "INVTRNN".equals(applicationCode)) {
                // Only the nine codes handled by name below get a price lookup; the others in this
                // list, such as INVIN or INVTRN, are reset to zero prices like OTHERS.
                type = INVENTORY;
            } else {
                type = OTHERS;
            }
            //get some common values first, falling back to the target's own fields
            custId = (custId == null || custId.length() == 0) ? 
                    (propMap.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null) : custId;
            suppId = (suppId == null || suppId.length() == 0) ? 
                    (propMap.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null) : suppId;
            currId = (currId == null || currId.length() == 0) ? 
                    (propMap.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null) : currId;           
            empId = (empId == null || empId.length() == 0) ? 
                    (propMap.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null) : empId;
            saletypeId = (saletypeId == null || saletypeId.length() == 0) ? 
                    (propMap.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null) : saletypeId;
            purtypeId = (purtypeId == null || purtypeId.length() == 0) ? 
                    (propMap.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null) : purtypeId;
            // Date and rate are only null-checked, unlike the strings above, which are also
            // replaced when empty.
            docDate = (docDate == null) ? 
                    (propMap.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
            currRate = (currRate == null) ? 
                    (propMap.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;
            //set values 
            Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
            // Sales path: quantities, unit and the optional reference stock and delivery type go
            // into the customer-based selling price lookup together with every header value.
            if (SALES.equals(type)) {                
                // Quantity, unit and ratio are read without a presence check, so a bean lacking
                // any of them throws here and the catch logs it, with the new PLU already written.
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                String itemUom = (String) PropertyUtils.getProperty(target, uomFieldName);
                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                BigDecimal stkQuantity = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                String refStkId = propMap.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY;
                String dlyTypeId = propMap.containsKey(dlytypeIdFieldName) ? (String) PropertyUtils.getProperty(target, dlytypeIdFieldName) : EMPTY;                
                // Header values may still be null here when neither the value contexts nor the
                // bean supplied them, and they are passed as they are.
                SellingPriceBean price = EpSalespbutl.getSellingPrice(applicationCode, orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, dlyTypeId, uomQty, itemUom, uomRatio, stkQuantity, true);
                if (propMap.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, price.getListPrice());
                }
                if (propMap.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, price.getDiscChr());
                }
                if (propMap.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, price.getDiscNum());
                }

                if (propMap.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, price.getNetPrice());
                }
                if (propMap.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, price.getMinPrice());
                }
                if (propMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, price.getPbCode());
                }
                if (propMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, price.getPbPrice());
                }
                if (propMap.containsKey(pbRemarkFieldName)) {
                    // The item-level remark wins when non-empty, otherwise the header remark is
                    // used: an item remark of "" with header remark "H" writes "H".
                    PropertyUtils.setProperty(target, pbRemarkFieldName, (price.getPbItemRemark() != null && price.getPbItemRemark().length() != 0) ? price.getPbItemRemark() : price.getPbHeaderRemark());
                }
            } else if (PURCHASE.equals(type)) {
                //treat pr special
                if ("PR".equals(applicationCode) || "PRNN".equals(applicationCode)) {
                    // For these two codes the bean's supplier and currency replace the header
                    // values, with null turned into EMPTY; because the fields are shared, the
                    // replacement also stays for later calls.
                    suppId = PropertyUtils.getProperty(target, suppIdFieldName) == null ? EMPTY : PropertyUtils.getProperty(target, suppIdFieldName).toString();
                    currId = PropertyUtils.getProperty(target, currIdFieldName) == null ? EMPTY : PropertyUtils.getProperty(target, currIdFieldName).toString();
                }
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                // Purchase price uses supplier, purchase type and currency; unlike the sales path,
                // no rate or employee is passed, and the customer goes in as the second-to-last
                // argument.
                PurchasePriceBean price = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);
                if (propMap.containsKey(listPriceFieldName)) {
                    PropertyUtils.setProperty(target, listPriceFieldName, price.getListPrice());
                }
                if (propMap.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, price.getDiscChr());
                }
                if (propMap.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, price.getDiscNum());
                }
                if (propMap.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, price.getNetPrice());
                }
                if (propMap.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, price.getMinPrice());
                }
                if (propMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, price.getPbCode());
                }
                if (propMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, price.getPbPrice());
                }
                if (propMap.containsKey(pbRemarkFieldName)) {
                    // Only the item remark is used on this path, with no fallback to a header
                    // remark.
                    PropertyUtils.setProperty(target, pbRemarkFieldName, price.getPbItemRemark());
                }
            } else if (INVENTORY.equals(type)) {
                // For these five codes, the choice between selling and purchase price depends on
                // the customer, an application setting and whether a supplier is known.
                if ("INVINN".equals(applicationCode) || "INVINRN".equals(applicationCode) || "INVOUTN".equals(applicationCode) || "INVOUTRN".equals(applicationCode) || "INVOUTPN".equals(applicationCode)) {
                    // A new ApplicationHomeVariable built from the home, with its application code
                    // set to the current one, is what the setting query and inventory price lookup
                    // receive.
                    ApplicationHomeVariable home2 = new com.solrolin.epbbns.bean.ApplicationHomeVariable(home);
                    //use the current application code
                    home2.setHomeAppCode(applicationCode);
                    boolean needToGetSalesPrice = false;
                    //stock-out with a known customer may use the customer's selling price
                    if((applicationCode.equals("INVOUTN") || applicationCode.equals("INVOUTRN") || applicationCode.equals("INVOUTPN"))
                            && custId != null && custId.length() != 0){
                        // The customer's selling price is considered only when the CHGCUSTPRICE
                        // setting is "Y"; a missing setting counts as "N".
                        String value = EpbCommonQueryUtility.getAppSetting(home2, "CHGCUSTPRICE");
                        value = (value == null) ? "N" : value;
                        if (STRING_YES.equals(value)) {
                            // The customer must also exist for this organisation; a customer id
                            // with no matching row leaves needToGetSalesPrice false.
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
                            if (customer != null) {
                                needToGetSalesPrice = true;
                            }
                        }   
                    }
                    //stock-in with a supplier uses the purchase price
                    if ((applicationCode.equals("INVINN") || applicationCode.equals("INVINRN")) == false || (suppId == null || suppId.length() == 0) ) {
                        // Reached for every stock-out code and for stock-in without a supplier.
                        // Trace: INVOUTN with customer C1 found and setting "Y" takes the selling
                        // price below; INVOUTN without a customer, or INVINN with an empty
                        // supplier, takes the inventory selling price; INVINN with supplier S1
                        // goes to the purchase price in the outer else branch.
                        if(needToGetSalesPrice){
                            // A missing currency defaults to the organisation's home currency and
                            // a missing rate to one; only null is tested, so an empty currency id
                            // is passed as it is.
                            currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            currRate = (currRate == null) ? BigDecimal.ONE : currRate;
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            // Employee, sale type, reference stock and delivery type are passed as
                            // null on this path.
                            SellingPriceBean sellingPrice = EpSalespbutl.getSellingPrice(applicationCode, orgId, locId, null, custId, docDate, null, currId, currRate, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, uomRatio, stkQty, true);
                            //get SO price
                            if (propMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPrice.getListPrice());
                            }
                            if (propMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPrice.getDiscChr());
                            }
                            if (propMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPrice.getDiscNum());
                            }
                            if (propMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPrice.getNetPrice());
                            }
                            if (propMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPrice.getMinPrice());
                            }
                            if (propMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPrice.getPbCode());
                            }
                            if (propMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPrice.getPbPrice());
                            }
                            if (propMap.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPrice.getPbItemRemark());
                            }
                        }else{
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            // Inventory selling price takes the copied home, the document date and
                            // the item details, with no customer, supplier or currency, and null
                            // in the position where transfer pricing passes a location.
                            SellingPriceBean sellingPrice = EpInvSalespbutl.getSellingPrice(home2, docDate, null, lineType + "",stkId,
                                stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                            if (propMap.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPrice.getListPrice());
                            }
                            if (propMap.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPrice.getDiscChr());
                            }
                            if (propMap.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPrice.getDiscNum());
                            }
                            if (propMap.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPrice.getNetPrice());
                            }
                            if (propMap.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPrice.getMinPrice());
                            }
                            if (propMap.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPrice.getPbCode());
                            }
                            if (propMap.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPrice.getPbPrice());
                            }
                            if (propMap.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPrice.getPbItemRemark());
                            }
                        }
                    } else {
                        // Stock-in with a supplier: an empty or null currency defaults to the home
                        // currency, and the purchase type is passed as "" rather than the cached
                        // purtypeId.
                        currId = (currId == null || currId.length() == 0) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                        PurchasePriceBean price = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, "",  docDate, currId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);
                        if (propMap.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, price.getListPrice());
                        }
                        if (propMap.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, price.getDiscChr());
                        }
                        if (propMap.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, price.getDiscNum());
                        }
                        if (propMap.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, price.getNetPrice());
                        }
                        if (propMap.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, price.getMinPrice());
                        }
                        if (propMap.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, price.getPbCode());
                        }
                        if (propMap.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, price.getPbPrice());
                        }
                        if (propMap.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, price.getPbItemRemark());
                        }
                    }
                } else if ("INVTRNRN".equals(applicationCode) || "INVTRNIN".equals(applicationCode) || "INVTRNPN".equals(applicationCode) || "INVTRNN".equals(applicationCode)) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    ApplicationHomeVariable home2 = new com.solrolin.epbbns.bean.ApplicationHomeVariable(home);
                    home2.setHomeAppCode(applicationCode);
                    // Transfer codes price through the inventory lookup with the two store ids;
                    // INVTRNN passes no reference location while the other three codes pass
                    // refLocId.
                    SellingPriceBean sellingPrice = EpInvSalespbutl.getSellingPrice(home2, docDate, ("INVTRNN".equals(applicationCode) ? null : refLocId), lineType + "", stkId,
                            stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                    if (propMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPrice.getListPrice());
                    }
                    if (propMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPrice.getDiscChr());
                    }
                    if (propMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPrice.getDiscNum());
                    }
                    if (propMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPrice.getNetPrice());
                    }
                    if (propMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPrice.getMinPrice());
                    }
                    if (propMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPrice.getPbCode());
                    }
                    if (propMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPrice.getPbPrice());
                    }
                    if (propMap.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPrice.getPbItemRemark());
                    }
                } else {
                    // Other inventory codes get the reset values: zero for list, net, minimum and
                    // price-book price, the system default discount, and null price-book code and
                    // remark.
                    if (propMap.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }
                    if (propMap.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (propMap.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (propMap.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }
                    if (propMap.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }
                    if (propMap.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (propMap.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }
                    if (propMap.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                    }
                }
            } else {
                //other types reset prices to defaults
                if (propMap.containsKey(listPriceFieldName)) {
                    // Same reset as for inventory codes without a price lookup, so prices left
                    // from an earlier PLU are cleared.
                    PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                }
                if (propMap.containsKey(discChrFieldName)) {
                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                }
                if (propMap.containsKey(discNumFieldName)) {
                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                }
                if (propMap.containsKey(netPriceFieldName)) {
                    PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                }
                if (propMap.containsKey(minPriceFieldName)) {
                    PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                }
                if (propMap.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                }
                if (propMap.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                }
                if (propMap.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                }
            }
            // Read back from the bean, so this is the value just set from the SKU lookup, or null
            // when the bean has no skuId property.
            String skuId = propMap.containsKey(skuIdFieldName)? (String) PropertyUtils.getProperty(target, skuIdFieldName): null;
            // The default store is looked up only when the bean has a storeId property and a
            // non-empty SKU; an empty result leaves the existing store in place.
            if(propMap.containsKey(storeIdFieldName) && skuId != null && skuId.length() != 0){
                String storeId = null;
                ApplicationHomeVariable home2 = new com.solrolin.epbbns.bean.ApplicationHomeVariable(home);
                if(SALES.equals(type)){
                    // Sales lines pass the customer to the store lookup; other paths pass null,
                    // and JOBN skips the lookup entirely.
                    storeId = EpbCommonQueryUtility.getDefaultStoreIdBySku(home2, stkId, custId, skuId);
                    if(storeId != null && storeId.length() != 0){
                        PropertyUtils.setProperty(target, storeIdFieldName, storeId);
                    }
                }else if (!JOBN.equals(applicationCode)) {
                    storeId = EpbCommonQueryUtility.getDefaultStoreIdBySku(home2, stkId, null, skuId);
                    if (storeId != null && storeId.length() != 0) {
                        PropertyUtils.setProperty(target, storeIdFieldName, storeId);
                    }
                }
            }
            //set name if pluid has changed
            if (propMap.containsKey(pluIdFieldName) && propMap.containsKey(nameFieldName)) {
                // The bean always has pluId at this point, so only the name property decides; the
                // name found for the new PLU and SKU replaces the SKU name set earlier unless it
                // is null or empty.
                String name = EpPluUtility.getStkName(orgId, stkId, pluId, skuId, false);
                if (name != null && name.length() != 0) {
                    PropertyUtils.setProperty(target, nameFieldName, name);
                }
            }
            if (propMap.containsKey(retailNetPriceFieldName)) {
                ApplicationHomeVariable home2 = new com.solrolin.epbbns.bean.ApplicationHomeVariable(home);
                // Retail selling price is looked up for a quantity of one with the new PLU and the
                // document date; when no price is found the retail net price is set to zero.
                SellingPriceBean price = EpbCommonQueryUtility.getStkRetailSelliingPrice(home2, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                PropertyUtils.setProperty(target, retailNetPriceFieldName, price == null ? bigDecimalZERO : price.getNetPrice());
            }
        } catch (Throwable ex) {
            // Every exception and error in action ends here; properties already written stay on
            // the bean and the method returns normally.
            LOG.error("error in action", ex);
        }
    }

    /**
     * Nothing to release; the header fields keep their values until the next initialize.
     */
    public void cleanup() {
    }
}
