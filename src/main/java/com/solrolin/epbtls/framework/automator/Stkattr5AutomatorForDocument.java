/*
 * Fills pricing and identity fields on a document line bean when its fifth stock attribute
 * changes. Header values such as customer, supplier, currency and document date are captured by
 * initialize, kept in instance fields and shared across later action calls. For each line, action
 * reads the stock id and five attributes, resolves the SKU and PLU, and stops unless the PLU
 * differs from the one already on the line. When it differs, the application code selects a sales,
 * purchase, inventory or zero-default price source. After that come the default store, the stock
 * name and the retail net price.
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

class Stkattr5AutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(Stkattr5AutomatorForDocument.class);
    /**
     * Property names used with PropertyUtils to read and write the target bean; each must match a
     * bean property name exactly. Writes are guarded by the describe map, so a bean lacking a
     * property is skipped rather than failing.
     */
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";
    private final String skuIdFieldName = "skuId";
    private final String lineTypeFieldName = "lineType";
    /**
     * Static and instance name constants are used the same way; being static only means they are
     * shared by every instance.
     */
    private static final String nameFieldName = "name";
    private static final String modelFieldName = "model";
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
    private static final String EMPTY = "";
    /**
     * Compared against the CHGCUSTPRICE application setting; a missing setting is treated as "N".
     */
    private static final String STRING_YES = "Y";
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Labels for the four pricing routes chosen from the application code in action; each code
     * maps to exactly one of them.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * Compared against the application code to skip default store filling for that one code in
     * non-sales routes.
     */
    private static final String JOBN = "JOBN";
    /**
     * Header context cached by initialize. Blank values are later filled from the first target
     * that carries them, and those values then stay for every later action call on this instance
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
     * Names the property whose change this automator reacts to.
     */
    public String getSourceFieldName() {
        return stkattr5FieldName;
    }

    /**
     * Declares the properties action may overwrite, so the framework knows which line fields
     * depend on the fifth attribute.
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    pluIdFieldName,
                    skuIdFieldName,
                    nameFieldName,
                    modelFieldName,
                    listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName,
                    pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName,
                    retailNetPriceFieldName,};
    }

    /**
     * Copies header values out of the value contexts by name before any action call. The casts
     * assume each context value has the matching type; a mismatch throws ClassCastException out of
     * this method for every field except purtypeId.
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
        // The purchase type lookup is guarded on its own: any throwable leaves purtypeId at its
        // previous value, null on a fresh instance, and action may later fill it from the target.
        try {
            purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);

        } catch (Throwable th) {
        }
    }

    /**
     * Updates one line bean in place. Any exception, including a missing property or a wrong cast,
     * is caught at the end and logged, so callers never see a failure. Properties written before
     * the failure keep their new values.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        String stkId;
        String stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
        String pluId, oriPluId;
        String orgId, locId;
        try {
            // describe returns every readable property name of the bean. Its key set is the guard
            // used throughout, so only properties the bean actually has are written.
            Map meta = PropertyUtils.describe(target);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // Kept so the freshly resolved PLU can be compared with the one already on the line;
            // beans without a pluId property start from an empty string.
            oriPluId = meta.containsKey(pluIdFieldName) ? (String) PropertyUtils.getProperty(target, pluIdFieldName) : "";
            // A blank stock id leaves the bean untouched, since no SKU, PLU or price can be
            // resolved.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            orgId = applicationHome.getOrgId();
            locId = applicationHome.getLocId();
            // Without a pluId property the line cannot be priced, so nothing is written. This
            // check comes after the stock id check, and orgId and locId have already been read.
            if (!meta.containsKey(pluIdFieldName)) {
                return;
            }

            // Each attribute is normalised to an empty string when null, so the lookups below
            // always receive non-null strings. getProperty throws if the bean lacks the property,
            // which ends the call through the outer catch.
            stkattr1 = (PropertyUtils.getProperty(target, stkattr1FieldName) == null) ? "" : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            stkattr2 = (PropertyUtils.getProperty(target, stkattr2FieldName) == null) ? "" : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            stkattr3 = (PropertyUtils.getProperty(target, stkattr3FieldName) == null) ? "" : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            stkattr4 = (PropertyUtils.getProperty(target, stkattr4FieldName) == null) ? "" : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            stkattr5 = (PropertyUtils.getProperty(target, stkattr5FieldName) == null) ? "" : PropertyUtils.getProperty(target, stkattr5FieldName).toString();

            // The SKU is resolved from the organisation, stock id and five attributes. If no SKU
            // matches, skuId is cleared but name and model keep their old values.
            if (meta.containsKey(skuIdFieldName)) {
                Skumas skumas = EpPluUtility.getSkumas(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                if (skumas == null) {
                    PropertyUtils.setProperty(target, skuIdFieldName, null);
                } else {
                    PropertyUtils.setProperty(target, skuIdFieldName, skumas.getSkuId());
                    if (meta.containsKey(nameFieldName)) {
                        PropertyUtils.setProperty(target, nameFieldName, skumas.getName());
                    }
                    // The model is copied only when the SKU has a non-empty one, so a blank SKU
                    // model never wipes a model already on the line.
                    if (meta.containsKey(modelFieldName) && skumas.getModel() != null && skumas.getModel().length() != 0) {
                        PropertyUtils.setProperty(target, modelFieldName, skumas.getModel());
                    }
                }
            }
            // The PLU is resolved from the same key, with the current PLU passed in as well.
            pluId = BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId);
            // Null and empty are treated as equal. For example, an original null and a resolved ""
            // match and the method returns, so prices are recalculated only when the PLU really
            // changes. The SKU, name and model updates above still apply.
            if ((oriPluId == null ? "" : oriPluId).equals(pluId == null ? "" : pluId)) {
                return;
            }
            PropertyUtils.setProperty(target, pluIdFieldName, pluId);
            // A constant is compared with itself, so this block is entered on every call that gets
            // past the PLU comparison.
            if (STRING_YES.equals(STRING_YES)) {
                String appCode = applicationHome.getAppCode();

                String methodType;
                // The application code selects the pricing route, and each base code is listed
                // next to its variant spelling. A code found in none of the three lists, including
                // a null code, falls through to OTHERS, because equals with a null argument
                // returns false.
                if ("QUOT".equals(appCode) || "QUOTN".equals(appCode) || "SO".equals(appCode) || "SON".equals(appCode) || "SA".equals(appCode) || "SAN".equals(appCode) || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode) || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode) || "SACHG".equals(appCode) || "SACHGN".equals(appCode) || "DP".equals(appCode) || "DPN".equals(appCode) || "DN".equals(appCode) || "DNN".equals(appCode) || "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode) || "INV".equals(appCode) || "INVN".equals(appCode) || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode) || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode) || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode) || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode) || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRN".equals(appCode) || "CRNN".equals(appCode) || "CRNR".equals(appCode) || "CRNRN".equals(appCode) || "DRNR".equals(appCode) || "DRNRN".equals(appCode) || "DRN".equals(appCode) || "DRNN".equals(appCode) || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode) || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode) || "OJOB".equals(appCode) || "OJOBN".equals(appCode) || "SBOOKING".equals(appCode) || "SBOOKINGN".equals(appCode)) {
                    methodType = SALES;
                } else if ("PR".equals(appCode) || "PRNN".equals(appCode) || "RFQ".equals(appCode) || "RFQN".equals(appCode) || "PO".equals(appCode) || "PON".equals(appCode) || "SP".equals(appCode) || "SPN".equals(appCode) || "SS".equals(appCode) || "SSN".equals(appCode) || "GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode) || "SINV".equals(appCode) || "SINVN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SDRN".equals(appCode) || "SDRNN".equals(appCode) || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                    methodType = PURCHASE;
                } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || "INVIN".equals(appCode) || "INVINN".equals(appCode) || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode) || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode) || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                    methodType = INVENTORY;
                } else {
                    methodType = OTHERS;
                }

                //update context values
                custId = (custId != null && custId.length() != 0) ? custId : (meta.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null);
                suppId = (suppId != null && suppId.length() != 0) ? suppId : (meta.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null);
                currId = (currId != null && currId.length() != 0) ? currId : (meta.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null);
                empId = (empId != null && empId.length() != 0) ? empId : (meta.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null);
                saletypeId = (saletypeId != null && saletypeId.length() != 0) ? saletypeId : (meta.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null);
                purtypeId = (purtypeId != null && purtypeId.length() != 0) ? purtypeId : (meta.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null);
                // The date and rate are tested only for null, not for emptiness, before falling
                // back to the target's value.
                docDate = (docDate == null) ? (meta.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
                currRate = currRate == null ? (meta.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;
                // The line type is read without a describe check, so a bean lacking lineType or
                // holding a non-Character value ends the call in the outer catch. A null line type
                // is concatenated into the four-character text null when passed below.
                Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                // The sales route passes the full customer, employee, sale type and currency
                // context, together with the line quantities, to the selling price lookup.
                if (SALES.equals(methodType)) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    // The reference stock and delivery type are optional line properties; beans
                    // without them pass empty strings.
                    String refStkId = meta.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : "";
                    String dlytypeId = meta.containsKey(dlytypeIdFieldName) ? (String) PropertyUtils.getProperty(target, dlytypeIdFieldName) : "";
                    // The returned bean is used without a null check; a null result ends the call
                    // in the outer catch after pluId has already been written.
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, orgId, locId, empId, custId, docDate, saletypeId, currId, currRate, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, dlytypeId, uomQty, uom, uomRatio, stkQty, true);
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
                        // The item-level remark wins when non-empty; otherwise the header-level
                        // remark is used, so an item remark of "" yields the header remark.
                        PropertyUtils.setProperty(target, pbRemarkFieldName, (sellingPriceBean.getPbItemRemark() != null && sellingPriceBean.getPbItemRemark().length() != 0) ? sellingPriceBean.getPbItemRemark() : sellingPriceBean.getPbHeaderRemark());
                    }
                } else if (PURCHASE.equals(methodType)) {//Update suppId and currId before getting purchase price if the appCode is PR.
                    // For these two codes the supplier and currency are re-read from the line on
                    // every call, with null turned into an empty string. This overrides the cached
                    // header values, and the new values also stay cached for later lines.
                    if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                        suppId = PropertyUtils.getProperty(target, suppIdFieldName) == null ? "" : PropertyUtils.getProperty(target, suppIdFieldName).toString();
                        currId = PropertyUtils.getProperty(target, currIdFieldName) == null ? "" : PropertyUtils.getProperty(target, currIdFieldName).toString();
                    }
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    // The purchase route prices by supplier, purchase type and currency. Unlike
                    // the sales route it takes no currency rate, and the remark below uses only
                    // the item-level remark.
                    PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);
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

                } else if (INVENTORY.equals(methodType)) {
                    // Only these inventory codes get a price lookup here, along with the transfer
                    // codes further down. Other inventory codes fall to the zero defaults at the
                    // end of this branch.
                    if ("INVINN".equals(appCode) || "INVINRN".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                        // A copy of the application home with its home app code set to the current
                        // code is handed to the setting and inventory price lookups, so the shared
                        // application home itself is not modified.
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        boolean isGetSalePb = false;
                        // Outgoing codes use customer selling prices only when three conditions
                        // hold. A customer id is set, the CHGCUSTPRICE setting is "Y" (a null
                        // setting counts as "N"), and a customer row exists for that id in this
                        // organisation.
                        if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) && (custId != null && custId.length() != 0)) {
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedApplicationHomeVariable, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                            if (STRING_YES.equals(chgCustPriceAppSetting)) {
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }
                        // Incoming codes with a supplier use purchase prices with an empty
                        // purchase type. Because isGetSalePb can only be true for outgoing codes,
                        // this branch and the next never compete.
                        if ((("INVINN".equals(appCode) || "INVINRN".equals(appCode)) && (suppId != null && suppId.length() != 0))) {
                            // Here an empty currency as well as a null one falls back to the
                            // organisation's home currency.
                            currId = (currId != null && currId.length() != 0) ? currId : EpbCommonQueryUtility.getHomeCurrId(orgId);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, "", docDate, currId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, custId, true);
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
                            // Only a null currency falls back to the home currency, and a missing
                            // rate becomes one. For example, with no rate anywhere the lookup runs
                            // at rate 1.
                            currId = (currId == null) ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            currRate = (currRate == null) ? bigDecimalONE : currRate;
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            // Employee, sale type, reference stock and delivery type are passed as
                            // null, so only customer, date, currency and line details drive this
                            // selling price.
                            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, orgId, locId, null, custId, docDate, null, currId, currRate, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uom, uomRatio, stkQty, true);
                            //set back values to the original bean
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
                            // The remaining cases are incoming codes without a supplier, and
                            // outgoing codes without customer pricing. They use the inventory
                            // selling price, keyed by the modified home and date with no reference
                            // location.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, null, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, true);
                            //set back values to the original bean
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
                    } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                        ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                        modifiedApplicationHomeVariable.setHomeAppCode(appCode);
                        SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(modifiedApplicationHomeVariable, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + "", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uom, uomRatio, stkQty, storeId1, storeId2, true);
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
                } else {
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
                // skuId is re-read from the bean so the SKU written earlier in this call, or
                // cleared to null, decides the store lookup below.
                String skuId = meta.containsKey(skuIdFieldName) ? (String) PropertyUtils.getProperty(target, skuIdFieldName) : null;
                //get store id from map and auto fill it if it is available
                if (meta.containsKey(storeIdFieldName) && skuId != null && skuId.length() != 0) {
                    ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    // Sales lookups pass the customer so a customer-specific default store can
                    // apply. Other routes pass null, and the JOBN code skips the lookup entirely.
                    if (SALES.equals(methodType)) {
                        String defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, custId, skuId);
                        if (defStoreId != null && defStoreId.length() != 0) {
                            PropertyUtils.setProperty(target, storeIdFieldName, defStoreId);
                        }
                    } else if (!JOBN.equals(appCode)) {
                        String defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, null, skuId);
                        if (defStoreId != null && defStoreId.length() != 0) {
                            PropertyUtils.setProperty(target, storeIdFieldName, defStoreId);
                        }
                    }

                }

                // pluId is always present at this point, because action returned earlier without
                // it, so only the name property decides. A non-empty name from this lookup
                // replaces the SKU name written above.
                if (meta.containsKey(pluIdFieldName) && meta.containsKey(nameFieldName)) {
                    String name = EpPluUtility.getStkName(orgId, stkId, pluId, skuId, false);
                    if (name != null && name.length() != 0) {
                        PropertyUtils.setProperty(target, nameFieldName, name);
                    }
                }

                //handle retail price
                if (meta.containsKey(retailNetPriceFieldName)) {
                    ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    SellingPriceBean sellingPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, (sellingPriceBean == null) ? bigDecimalZERO : sellingPriceBean.getNetPrice());
                }

            }

        } catch (Throwable th) {
            LOG.error("error in action", th);
        }
    }

    /**
     * Nothing is released, because the cached header fields are simply overwritten by the next
     * initialize call.
     */
    public void cleanup() {
    }
}
