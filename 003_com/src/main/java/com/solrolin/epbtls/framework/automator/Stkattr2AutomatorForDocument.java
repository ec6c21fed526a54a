/*
 * Re-prices a document line bean when its stkattr2 value changes: it resolves the SKU, works out
 * the PLU the line should carry and, only when that PLU differs from the stored one, fills prices,
 * store, name and retail price before writing the new PLU. initialize must run first, because it
 * copies header values from the value contexts into fields that each later action call reads.
 * action then reads and writes the line purely through bean reflection, and it touches a property
 * only when the bean exposes it. The app code of the application home selects sales, purchase,
 * inventory or reset pricing. Any failure inside action is logged and swallowed.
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
 * Each instance holds the header values last captured by initialize, and every later action call
 * reads them until initialize runs again; action never writes those fields, so rows cannot change
 * each other's header state.
 */
class Stkattr2AutomatorForDocument implements Automator {
    
    /**
     * Used only by action, to log whatever its body throws.
     */
    private static final Log LOG = LogFactory.getLog(Stkattr2AutomatorForDocument.class);
    
    /**
     * Property names used with PropertyUtils on the line bean and as keys for the value-context
     * lookups; the mix of static, private and protected modifiers makes no difference to how they
     * are used.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    private final String skuIdFieldName = "skuId";
    private static final String nameFieldName = "name";
    private static final String modelFieldName = "model";
    private final String lineTypeFieldName = "lineType";
    protected final String uomFieldName = "uom";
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
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    private static final String purtypeIdFieldName = "purtypeId";
    private final String storeId1FieldName = "storeId1";
    private final String storeId2FieldName = "storeId2";
    private final String refLocIdFieldName = "refLocId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String empIdFieldName = "empId";
    private final String saletypeIdFieldName = "saletypeId";
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";
    private static final String storeIdFieldName = "storeId";
    
    /**
     * Default for a missing pluId, refStkId or dlytypeId, for a blank PR/PRNN supplier or
     * currency, and for the purchase type passed in the inventory-in supplier path.
     */
    private static final String EMPTY = "";
    private static final String STRING_YES = "Y";
    /**
     * Written as the list, net, minimum and price-book price when a line gets no price lookup, and
     * used as the retail price when that lookup returns null.
     */
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Labels for the pricing family picked from the app code; OTHERS covers every code not listed,
     * including JOBN.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    private static final String JOBN = "JOBN";
    
    /**
     * Header values filled by initialize. Any of them may be null when the context lacks the
     * value, and action then tries the line's own property instead.
     */
    private String custId;
    private String suppId;
    private String purtypeId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    /**
     * Unlike the string header values, currRate and docDate are checked only for null, because an
     * empty value does not apply to them.
     */
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;
    
    /**
     * Names stkattr2 as the property whose change this automator handles.
     */
    @Override
    public String getSourceFieldName() {
        return stkattr2FieldName;
    }
    
    /**
     * Properties that action may write. It also writes other ones, such as skuId from the SKU
     * lookup, but always only when the bean has them.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[] {
            pluIdFieldName, skuIdFieldName, nameFieldName, modelFieldName, listPriceFieldName,
            discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName,
            retailNetPriceFieldName,
            storeIdFieldName
        };
    }
    
    @Override
    public void initialize(ValueContext[] vcs) {
        // Each lookup is cast straight to the expected type, so a context value of another type
        // throws here and stops initialize before the later fields are set.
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
        // Only this lookup is guarded: any throwable is swallowed, so purtypeId keeps whatever it
        // held before, which is null on a fresh instance.
        try {
            purtypeId = (String) ValueContextUtility.findValue(vcs, purtypeIdFieldName);
        } catch (Throwable t) {
            // purtypeId is optional in some contexts
        }
    }
    
    /**
     * All work runs inside one try block. A failure part way through keeps the properties already
     * written, such as skuId or some prices, while pluId keeps its old value.
     */
    @Override
    public void action(Object o, ValueContext[] vcs) {
        
        try {
            // The describe map serves only as a set of readable property names; every containsKey
            // test below asks whether the bean has that property before touching it.
            Map properties = PropertyUtils.describe(o);
            ApplicationHome ah = ValueContextUtility.findApplicationHome(vcs);
            // stkId is read without a containsKey test, so a bean lacking it throws into the outer
            // catch and nothing is changed.
            String stkId = (String) PropertyUtils.getProperty(o, stkIdFieldName);
            String pluId = properties.containsKey(pluIdFieldName) ? (String) PropertyUtils.getProperty(o, pluIdFieldName) : EMPTY;
            // A blank stock id means there is nothing to price, so the line is left as it is.
            if (stkId == null || stkId.length() == 0) return;
            
            String orgId = ah.getOrgId();
            String locId = ah.getLocId();
            // Without a pluId property there is nowhere to record the result, and the change check
            // below could never settle, so the method stops here.
            if (!properties.containsKey(pluIdFieldName)) return;
            
            // get skuId
            String stkattr1 = PropertyUtils.getProperty(o, stkattr1FieldName) == null ? "" : PropertyUtils.getProperty(o, stkattr1FieldName).toString();
            // Like stkattr1 above, each attribute becomes its toString text, or the empty string
            // when null, so the SKU and PLU lookups never receive null attributes.
            String stkattr2 = PropertyUtils.getProperty(o, stkattr2FieldName) == null ? "" : PropertyUtils.getProperty(o, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(o, stkattr3FieldName) == null ? "" : PropertyUtils.getProperty(o, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(o, stkattr4FieldName) == null ? "" : PropertyUtils.getProperty(o, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(o, stkattr5FieldName) == null ? "" : PropertyUtils.getProperty(o, stkattr5FieldName).toString();
            if (properties.containsKey(skuIdFieldName)) {
                Skumas skumas = EpPluUtility.getSkumas(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                // No matching SKU clears skuId to null but leaves name and model as they were.
                if (skumas == null) {
                    PropertyUtils.setProperty(o, skuIdFieldName, null);
                } else {
                    // A found SKU sets skuId and name. Model is copied only when the SKU has a
                    // non-empty one, so a blank model never erases the line's model.
                    PropertyUtils.setProperty(o, skuIdFieldName, skumas.getSkuId());
                    if (properties.containsKey(nameFieldName)) PropertyUtils.setProperty(o, nameFieldName, skumas.getName());
                    if (properties.containsKey(modelFieldName) && skumas.getModel() != null && skumas.getModel().length() !=0) PropertyUtils.setProperty(o, modelFieldName, skumas.getModel());
                }
            }
            
            // The current pluId is passed in, so the lookup can take it into account when it works
            // out the PLU for this stock id and attribute set.
            String defPluId = BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, pluId);
            // Null and empty count as equal: a stored null and a computed empty PLU match, so
            // nothing more happens. Repeating a change that gives the same PLU therefore skips
            // every lookup below.
            if (!(pluId==null?EMPTY:pluId).equals(defPluId==null?EMPTY:defPluId)) {
                // Per-row copies of the header values, so one row's values never reach another.
                String custId = this.custId, suppId = this.suppId, currId = this.currId;
                String empId = this.empId, saletypeId = this.saletypeId, purtypeId = this.purtypeId;
                Date docDate = this.docDate;
                BigDecimal currRate = this.currRate;
                // get listPrice, etc.
                String appSetting = STRING_YES;
                if (STRING_YES.equals(appSetting)) {
                    // The family is picked by exact, case-sensitive matching of the app code; a
                    // null code fails every equals test and falls to OTHERS.
                    String appCode = ah.getAppCode();
                    String type;
                    if ("QUOT".equals(appCode) || "QUOTN".equals(appCode)
                            || "SO".equals(appCode) || "SON".equals(appCode)
                            || "SA".equals(appCode) || "SAN".equals(appCode)
                            || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode)
                            || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode)
                            || "SACHG".equals(appCode) || "SACHGN".equals(appCode)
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
                            || "OJOB".equals(appCode) || "OJOBN".equals(appCode)
                            || "SBOOKING".equals(appCode) || "SBOOKINGN".equals(appCode)) {
                        // Every sales code appears both bare and with a trailing N, and each pair
                        // is priced the same way.
                        type = SALES;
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
                            || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                        // PR is paired with PRNN here, and POIMP and RNSIMP appear alone; those
                        // names are matched exactly as written.
                        type = PURCHASE;
                    } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode)
                            || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                            || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)
                            || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode)
                            || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode)
                            || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                            || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode)
                            || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                            || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        type = INVENTORY;
                    } else {
                        type = OTHERS;
                    }
                    // The header values captured in initialize take precedence, and the line's own
                    // value only fills a blank. The result is kept in a per-row local copy, so
                    // each row reads its own values.
                    custId = custId==null||custId.length()==0
                            ? properties.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(o, custIdFieldName) : null
                            : custId;
                    suppId = suppId==null||suppId.length()==0
                            ? properties.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(o, suppIdFieldName) : null
                            : suppId;
                    currId = currId==null||currId.length()==0
                            ? properties.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(o, currIdFieldName) : null
                            : currId;
                    
                    empId = empId==null||empId.length()==0
                            ? properties.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(o, empIdFieldName) : null
                            : empId;

                    saletypeId = saletypeId==null||saletypeId.length()==0
                            ? properties.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(o, saletypeIdFieldName) : null
                            : saletypeId;   
                    purtypeId = purtypeId==null||purtypeId.length()==0
                            ? properties.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(o, purtypeIdFieldName) : null
                            : purtypeId;
                            
                    // The containsKey tests mean a bean without the header property leaves the
                    // value null rather than throwing.
                    docDate = docDate==null
                            ? properties.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(o, docDateFieldName) : null
                            : docDate;
                            
                    currRate = currRate==null
                            ? properties.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(o, currRateFieldName) : null
                            : currRate;
                    // lineType is read without a containsKey test and must be a Character; joining
                    // it with the empty string turns, for example, 'S' into "S" for the price
                    // lookups.
                    Character lineType = (Character) PropertyUtils.getProperty(o, lineTypeFieldName);
                    if (SALES.equals(type)) {
                        //sales price
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(o, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(o, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(o, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(o, stkQtyFieldName);
                        // refStkId and dlytypeId are optional and become the empty string when the
                        // bean lacks them.
                        String refStkId = properties.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(o, refStkIdFieldName) : EMPTY;
                        String dlytypeId = properties.containsKey(dlytypeIdFieldName) ? (String) PropertyUtils.getProperty(o, dlytypeIdFieldName) : EMPTY;
                        // The casts on custId, docDate and the others only restate the declared
                        // types; the values are the per-row copies completed above.
                        SellingPriceBean discInfo = EpSalespbutl.getSellingPrice(
                                appCode, orgId, locId, empId, (String) custId, (java.util.Date) docDate, (String) saletypeId, (String) currId, (BigDecimal) currRate, lineType + "",
                                stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, dlytypeId, uomQty, uom, uomRatio, stkQty, true);
                        // Each result is copied only when the bean has that property, so narrower
                        // line beans still get the fields they do have.
                        if (properties.containsKey(listPriceFieldName)) PropertyUtils.setProperty(o, listPriceFieldName, discInfo.getListPrice());
                        if (properties.containsKey(discChrFieldName)) PropertyUtils.setProperty(o, discChrFieldName, discInfo.getDiscChr());
                        if (properties.containsKey(discNumFieldName)) PropertyUtils.setProperty(o, discNumFieldName, discInfo.getDiscNum());
                        if (properties.containsKey(netPriceFieldName)) PropertyUtils.setProperty(o, netPriceFieldName, discInfo.getNetPrice());
                        if (properties.containsKey(minPriceFieldName)) PropertyUtils.setProperty(o, minPriceFieldName, discInfo.getMinPrice());
                        if (properties.containsKey(pbCodeFieldName)) PropertyUtils.setProperty(o, pbCodeFieldName, discInfo.getPbCode());
                        if (properties.containsKey(pbPriceFieldName)) PropertyUtils.setProperty(o, pbPriceFieldName, discInfo.getPbPrice());
                        // The item remark wins when non-empty, otherwise the header remark is
                        // used; for example item "" and header "H" give "H". The purchase and
                        // inventory paths copy only the item remark.
                        if (properties.containsKey(pbRemarkFieldName)) PropertyUtils.setProperty(o, pbRemarkFieldName, discInfo.getPbItemRemark()!=null&&discInfo.getPbItemRemark().length()!=0?discInfo.getPbItemRemark():discInfo.getPbHeaderRemark());
                    } else if (PURCHASE.equals(type)) {
                        //overwrite suppId & currId from field
                        if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                            // For PR and PRNN the line's supplier and currency always win over the
                            // header. A null becomes the empty string rather than null, for this
                            // row only.
                            suppId = PropertyUtils.getProperty(o, suppIdFieldName)==null?EMPTY:PropertyUtils.getProperty(o, suppIdFieldName).toString();
                            currId = PropertyUtils.getProperty(o, currIdFieldName)==null?EMPTY:PropertyUtils.getProperty(o, currIdFieldName).toString();
                        }
                        //purchase price
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(o, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(o, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(o, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(o, stkQtyFieldName);
                        // Purchase pricing takes the customer as well as the supplier and purchase
                        // type, and no employee or sale type.
                        PurchasePriceBean discInfo = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, purtypeId, (Date) docDate, currId, lineType + "",
                            stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);
                        if (properties.containsKey(listPriceFieldName)) PropertyUtils.setProperty(o, listPriceFieldName, discInfo.getListPrice());
                        if (properties.containsKey(discChrFieldName)) PropertyUtils.setProperty(o, discChrFieldName, discInfo.getDiscChr());
                        if (properties.containsKey(discNumFieldName)) PropertyUtils.setProperty(o, discNumFieldName, discInfo.getDiscNum());
                        if (properties.containsKey(netPriceFieldName)) PropertyUtils.setProperty(o, netPriceFieldName, discInfo.getNetPrice());
                        if (properties.containsKey(minPriceFieldName)) PropertyUtils.setProperty(o, minPriceFieldName, discInfo.getMinPrice());
                        if (properties.containsKey(pbCodeFieldName)) PropertyUtils.setProperty(o, pbCodeFieldName, discInfo.getPbCode());
                        if (properties.containsKey(pbPriceFieldName)) PropertyUtils.setProperty(o, pbPriceFieldName, discInfo.getPbPrice());
                        if (properties.containsKey(pbRemarkFieldName)) PropertyUtils.setProperty(o, pbRemarkFieldName, discInfo.getPbItemRemark());
                    } else if (INVENTORY.equals(type)) {
                        if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)
                                || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                            //sales price
                            ApplicationHomeVariable modAh = new ApplicationHomeVariable(ah);
                            modAh.setHomeAppCode(appCode);
                            boolean isGetSalPb = false;
                            // Customer pricing is considered only for the three outgoing codes and
                            // only when a customer id is present; the incoming codes always leave
                            // isGetSalPb false.
                            if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode))
                                    && custId != null && custId.length()!=0) {
                                // A missing CHGCUSTPRICE setting counts as "N", so customer
                                // pricing stays off unless it is set to exactly "Y".
                                String appSetting1 = EpbCommonQueryUtility.getAppSetting(modAh, "CHGCUSTPRICE");
                                if (appSetting1 == null) {
                                    appSetting1 = "N";
                                }
                                if ("Y".equals(appSetting1)) {
                                    // The customer must exist in this org, checked with a bound
                                    // query; any other id leaves isGetSalPb false and the line
                                    // takes price-book pricing.
                                    Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
                                    if (customer != null) {
                                        isGetSalPb = true;
                                    }
                                }
                            }
                            // Outgoing codes always enter this branch, while INVINN and INVINRN
                            // enter it only with a blank supplier. For example INVINN with
                            // supplier S1 goes to the purchase path, but INVOUTN with S1 stays
                            // here.
                            if ((!"INVINN".equals(appCode) && !"INVINRN".equals(appCode))
                                    || suppId == null || suppId.length()==0) {
                                if (isGetSalPb) {
                                    // Without a currency, the org's home currency is used, and a
                                    // missing rate becomes 1. Both apply to this row only.
                                    currId = currId==null?EpbCommonQueryUtility.getHomeCurrId(orgId):currId;
                                    currRate = currRate==null?BigDecimal.ONE:currRate;
                                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(o, uomQtyFieldName);
                                    String uom = (String) PropertyUtils.getProperty(o, uomFieldName);
                                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(o, uomRatioFieldName);
                                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(o, stkQtyFieldName);
                                    // Employee, sale type, reference stock and delivery type are
                                    // passed as null, because an inventory line prices by customer
                                    // only.
                                    SellingPriceBean discInfo = EpSalespbutl.getSellingPrice(
                                            appCode, orgId, locId, null, custId, docDate, null, currId, currRate, lineType + "",
                                            stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, uomRatio, stkQty, true);
                                    if (properties.containsKey(listPriceFieldName)) PropertyUtils.setProperty(o, listPriceFieldName, discInfo.getListPrice());
                                    if (properties.containsKey(discChrFieldName)) PropertyUtils.setProperty(o, discChrFieldName, discInfo.getDiscChr());
                                    if (properties.containsKey(discNumFieldName)) PropertyUtils.setProperty(o, discNumFieldName, discInfo.getDiscNum());
                                    if (properties.containsKey(netPriceFieldName)) PropertyUtils.setProperty(o, netPriceFieldName, discInfo.getNetPrice());
                                    if (properties.containsKey(minPriceFieldName)) PropertyUtils.setProperty(o, minPriceFieldName, discInfo.getMinPrice());
                                    if (properties.containsKey(pbCodeFieldName)) PropertyUtils.setProperty(o, pbCodeFieldName, discInfo.getPbCode());
                                    if (properties.containsKey(pbPriceFieldName)) PropertyUtils.setProperty(o, pbPriceFieldName, discInfo.getPbPrice());
                                    if (properties.containsKey(pbRemarkFieldName)) PropertyUtils.setProperty(o, pbRemarkFieldName, discInfo.getPbItemRemark());
                                } else {
                                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(o, uomQtyFieldName);
                                    String uom = (String) PropertyUtils.getProperty(o, uomFieldName);
                                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(o, uomRatioFieldName);
                                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(o, stkQtyFieldName);
                                    // Price-book pricing goes through modAh with no reference
                                    // location and no customer.
                                    SellingPriceBean discInfo = EpInvSalespbutl.getSellingPrice(modAh, docDate, null, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                                    if (properties.containsKey(listPriceFieldName)) PropertyUtils.setProperty(o, listPriceFieldName, discInfo.getListPrice());
                                    if (properties.containsKey(discChrFieldName)) PropertyUtils.setProperty(o, discChrFieldName, discInfo.getDiscChr());
                                    if (properties.containsKey(discNumFieldName)) PropertyUtils.setProperty(o, discNumFieldName, discInfo.getDiscNum());
                                    if (properties.containsKey(netPriceFieldName)) PropertyUtils.setProperty(o, netPriceFieldName, discInfo.getNetPrice());
                                    if (properties.containsKey(minPriceFieldName)) PropertyUtils.setProperty(o, minPriceFieldName, discInfo.getMinPrice());
                                    if (properties.containsKey(pbCodeFieldName)) PropertyUtils.setProperty(o, pbCodeFieldName, discInfo.getPbCode());
                                    if (properties.containsKey(pbPriceFieldName)) PropertyUtils.setProperty(o, pbPriceFieldName, discInfo.getPbPrice());
                                    if (properties.containsKey(pbRemarkFieldName)) PropertyUtils.setProperty(o, pbRemarkFieldName, discInfo.getPbItemRemark());
                                }
                            } else {
                                //purchase price when a supplier is given on inventory in
                                currId = currId==null||currId.length()==0?EpbCommonQueryUtility.getHomeCurrId(orgId):currId;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(o, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(o, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(o, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(o, stkQtyFieldName);
                                // The purchase type is passed as the empty string here, not the
                                // header purtypeId. Just above, an empty currency is replaced too,
                                // while the customer path replaces only null.
                                PurchasePriceBean discInfo = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, EMPTY, docDate, currId, lineType + "",
                                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);
                                if (properties.containsKey(listPriceFieldName)) PropertyUtils.setProperty(o, listPriceFieldName, discInfo.getListPrice());
                                if (properties.containsKey(discChrFieldName)) PropertyUtils.setProperty(o, discChrFieldName, discInfo.getDiscChr());
                                if (properties.containsKey(discNumFieldName)) PropertyUtils.setProperty(o, discNumFieldName, discInfo.getDiscNum());
                                if (properties.containsKey(netPriceFieldName)) PropertyUtils.setProperty(o, netPriceFieldName, discInfo.getNetPrice());
                                if (properties.containsKey(minPriceFieldName)) PropertyUtils.setProperty(o, minPriceFieldName, discInfo.getMinPrice());
                                if (properties.containsKey(pbCodeFieldName)) PropertyUtils.setProperty(o, pbCodeFieldName, discInfo.getPbCode());
                                if (properties.containsKey(pbPriceFieldName)) PropertyUtils.setProperty(o, pbPriceFieldName, discInfo.getPbPrice());
                                if (properties.containsKey(pbRemarkFieldName)) PropertyUtils.setProperty(o, pbRemarkFieldName, discInfo.getPbItemRemark());
                            }
                        } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)
                                || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                            //get location referred price when inventory transfer
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(o, uomQtyFieldName);
                            // Transfer pricing also reads the line's quantities directly and needs
                            // them present on the bean.
                            String uom = (String) PropertyUtils.getProperty(o, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(o, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(o, stkQtyFieldName);
                            ApplicationHomeVariable modAh = new ApplicationHomeVariable(ah);
                            modAh.setHomeAppCode(appCode);
                            // INVTRNN passes no reference location, while the other transfer codes
                            // pass the header refLocId. The header store ids are passed too, so
                            // pricing can depend on both stores.
                            SellingPriceBean discInfo = EpInvSalespbutl.getSellingPrice(modAh, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
                            if (properties.containsKey(listPriceFieldName)) PropertyUtils.setProperty(o, listPriceFieldName, discInfo.getListPrice());
                            if (properties.containsKey(discChrFieldName)) PropertyUtils.setProperty(o, discChrFieldName, discInfo.getDiscChr());
                            if (properties.containsKey(discNumFieldName)) PropertyUtils.setProperty(o, discNumFieldName, discInfo.getDiscNum());
                            if (properties.containsKey(netPriceFieldName)) PropertyUtils.setProperty(o, netPriceFieldName, discInfo.getNetPrice());
                            if (properties.containsKey(minPriceFieldName)) PropertyUtils.setProperty(o, minPriceFieldName, discInfo.getMinPrice());
                            if (properties.containsKey(pbCodeFieldName)) PropertyUtils.setProperty(o, pbCodeFieldName, discInfo.getPbCode());
                            if (properties.containsKey(pbPriceFieldName)) PropertyUtils.setProperty(o, pbPriceFieldName, discInfo.getPbPrice());
                            if (properties.containsKey(pbRemarkFieldName)) PropertyUtils.setProperty(o, pbRemarkFieldName, discInfo.getPbItemRemark());
                        } else {
                            // Every other inventory code resets the line: zero prices, the system
                            // default discount fields, and no price-book code or remark.
                            if (properties.containsKey(listPriceFieldName)) PropertyUtils.setProperty(o, listPriceFieldName, bigDecimalZERO);
                            if (properties.containsKey(discChrFieldName)) PropertyUtils.setProperty(o, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            if (properties.containsKey(discNumFieldName)) PropertyUtils.setProperty(o, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            if (properties.containsKey(netPriceFieldName)) PropertyUtils.setProperty(o, netPriceFieldName, bigDecimalZERO);
                            if (properties.containsKey(minPriceFieldName)) PropertyUtils.setProperty(o, minPriceFieldName, bigDecimalZERO);
                            if (properties.containsKey(pbCodeFieldName)) PropertyUtils.setProperty(o, pbCodeFieldName, null);
                            if (properties.containsKey(pbPriceFieldName)) PropertyUtils.setProperty(o, pbPriceFieldName, bigDecimalZERO);
                            if (properties.containsKey(pbRemarkFieldName)) PropertyUtils.setProperty(o, pbRemarkFieldName, null);
                        }
                    } else {
                        // OTHERS, JOBN included, gets the same reset as unpriced inventory codes,
                        // so the old PLU's prices never stay on the line.
                        if (properties.containsKey(listPriceFieldName)) PropertyUtils.setProperty(o, listPriceFieldName, bigDecimalZERO);
                        if (properties.containsKey(discChrFieldName)) PropertyUtils.setProperty(o, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        if (properties.containsKey(discNumFieldName)) PropertyUtils.setProperty(o, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        if (properties.containsKey(netPriceFieldName)) PropertyUtils.setProperty(o, netPriceFieldName, bigDecimalZERO);
                        if (properties.containsKey(minPriceFieldName)) PropertyUtils.setProperty(o, minPriceFieldName, bigDecimalZERO);
                        if (properties.containsKey(pbCodeFieldName)) PropertyUtils.setProperty(o, pbCodeFieldName, null);
                        if (properties.containsKey(pbPriceFieldName)) PropertyUtils.setProperty(o, pbPriceFieldName, bigDecimalZERO);
                        if (properties.containsKey(pbRemarkFieldName)) PropertyUtils.setProperty(o, pbRemarkFieldName, null);
                    }
                    String skuId = properties.containsKey(skuIdFieldName) ? (String) PropertyUtils.getProperty(o, skuIdFieldName) : null;
                    // A default store is looked up only when the bean has storeId and a SKU was
                    // resolved, and it is written only when non-empty, so an existing store stays
                    // otherwise.
                    if (properties.containsKey(storeIdFieldName) && (skuId != null && skuId.length()!=0)) {
                        ApplicationHomeVariable modAh1 = new ApplicationHomeVariable(ah);
                        // Sales lines look up the store with the customer; other families pass no
                        // customer, and JOBN lines get no store default at all.
                        if (SALES.equals(type)) {
                            String storeId = null;
                            storeId = EpbCommonQueryUtility.getDefaultStoreIdBySku(modAh1, stkId, custId, skuId);
                            if (storeId != null && storeId.length()!=0) {
                                PropertyUtils.setProperty(o, storeIdFieldName, storeId);
                            }
                        } else if (!JOBN.equals(appCode)) {
                            String storeId = null;
                            storeId = EpbCommonQueryUtility.getDefaultStoreIdBySku(modAh1, stkId, null, skuId);
                            if (storeId != null && storeId.length()!=0) {
                                PropertyUtils.setProperty(o, storeIdFieldName, storeId);
                            }
                        }
                    }
                    
                    if (properties.containsKey(pluIdFieldName) && properties.containsKey(nameFieldName)) {
                        String name = EpPluUtility.getStkName(orgId, stkId, defPluId, skuId, false);
                        if (name != null && name.length() != 0) {
                            PropertyUtils.setProperty(o, nameFieldName, name);
                        }
                    }
                }
                // The retail price is looked up outside the family branch, for one unit on the
                // row's document date, with no customer or currency; a null result stores zero.
                if (properties.containsKey(retailNetPriceFieldName)) {
                    ApplicationHomeVariable modAh1 = new ApplicationHomeVariable(ah);
                    SellingPriceBean discInfo = EpbCommonQueryUtility.getStkRetailSelliingPrice(modAh1, null, null, defPluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                    PropertyUtils.setProperty(o, retailNetPriceFieldName, discInfo == null ? bigDecimalZERO : discInfo.getNetPrice());
                }
                // The new PLU is written last, so a lookup that throws leaves the old PLU and the
                // next run prices the line again.
                PropertyUtils.setProperty(o, pluIdFieldName, defPluId);
            }
        } catch (Throwable t) {
            // The catch covers every Throwable, including errors, so a failing row is only logged
            // and the caller goes on with the next row.
            LOG.error("error in action", t);
        }
        
    }
    
    /**
     * Nothing is released or reset: the header fields keep their values until the next initialize.
     */
    @Override
    public void cleanup() {
        
    }
    
}
