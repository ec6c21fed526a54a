/*
 * Fills in a document line once its stock id and five attribute values are known. It resolves the
 * SKU and recomputes the PLU id. When the PLU id changes, it reprices the line using a selling,
 * purchase or inventory price lookup chosen by the application code. initialize must run first: it
 * caches header values such as customer, supplier, currency, rate, date and store ids from the
 * value contexts into instance fields. action then reads and writes the target bean by reflection,
 * writing only properties that PropertyUtils.describe reports, and stores header values it borrows
 * from the target back into those same fields. Any failure inside action is logged and swallowed,
 * so the target keeps whatever was already written.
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
 * Automator implementation: the two getters name the source property and the properties it may
 * rewrite, initialize caches header values, action updates one line bean, and cleanup releases
 * nothing.
 */
class Stkattr4AutomatorForDocument implements Automator {

    @Override
    public String getSourceFieldName() {
        // The source is the fourth attribute property, stkattr4; action also reads stkattr1,
        // stkattr2, stkattr3 and stkattr5, but only this one is reported as the source.
        return stkattr4FieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Properties that action can overwrite, from the PLU and SKU ids through the price fields
        // to the retail net price; each is written only when describe lists it on the target, so a
        // line bean without, say, minPrice just skips that write.
        return new String[]{pluIdFieldName, skuIdFieldName, nameFieldName, modelFieldName, listPriceFieldName,
                discChrFieldName, discNumFieldName, netPriceFieldName, minPriceFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName,
                retailNetPriceFieldName};
    }

    /**
     * Must run before action, which reads these cached values; a later call reassigns every field
     * except, when its lookup fails, purtypeId, so the header values can be refreshed for a new
     * document.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        //Get the custId if any
        custId = (String) ValueContextUtility.findValue(valueContexts, custIdFieldName);
        // Each value is cast straight to its expected type, so a context value of another type
        // throws here; a null or empty string cached here is later replaced in action by the
        // target's own property when the target has one.
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
        storeId1 = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        storeId2 = (String) ValueContextUtility.findValue(valueContexts, storeId2FieldName);
        refLocId = (String) ValueContextUtility.findValue(valueContexts, refLocIdFieldName);
        currId = (String) ValueContextUtility.findValue(valueContexts, currIdFieldName);
        // currRate and docDate are not strings, so action treats only null, not empty, as missing
        // for these two.
        currRate = (BigDecimal) ValueContextUtility.findValue(valueContexts, currRateFieldName);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
        empId = (String) ValueContextUtility.findValue(valueContexts, empIdFieldName);
        saletypeId = (String) ValueContextUtility.findValue(valueContexts, saletypeIdFieldName);
        // Only the purtypeId lookup is guarded: any Throwable it raises is swallowed, leaving
        // purtypeId with its previous value, null on a fresh instance, so action can still fall
        // back to the target's purtypeId.
        try {
            purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable th) {
            //do nothing
        }
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // describe returns the bean's readable properties keyed by name; its key set is the
            // test used everywhere below for which optional properties this target has, and the
            // map is taken once, before any property is changed.
            Map targetDescription = PropertyUtils.describe(target);
            // The application home, not the target, supplies the organisation, location and app
            // code that every lookup below uses.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            //Get the stkId
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            //Get the original pluId
            String pluId = targetDescription.containsKey(pluIdFieldName) ? (String) PropertyUtils.getProperty(target, pluIdFieldName)
                    : EMPTY;
            // A null or empty stkId leaves the target untouched; the pluId read just above has no
            // side effect, so returning here is harmless.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // orgId and locId are fixed for the whole call and are passed to the SKU, PLU, price,
            // store and name lookups alike.
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            //checking , the pluId must be in the set of property
            if (!targetDescription.containsKey(pluIdFieldName)) {
                // This return also skips the SKU lookup, so a target with a skuId but no pluId
                // property gets no updates at all.
                return;
            }
            //Get Attribute
            String stkattr1 = PropertyUtils.getProperty(target, stkattr1FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr1FieldName).toString();
            // Each attribute is fetched twice and a null becomes the empty string, so the lookups
            // always get non-null texts; these reads have no describe check, and a target lacking
            // any of the five attributes throws and ends the call in the catch at the bottom.
            String stkattr2 = PropertyUtils.getProperty(target, stkattr2FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr2FieldName).toString();
            String stkattr3 = PropertyUtils.getProperty(target, stkattr3FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr3FieldName).toString();
            String stkattr4 = PropertyUtils.getProperty(target, stkattr4FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr4FieldName).toString();
            String stkattr5 = PropertyUtils.getProperty(target, stkattr5FieldName) == null ? EMPTY : PropertyUtils.getProperty(target, stkattr5FieldName).toString();
            // The SKU is resolved before the PLU comparison, so skuId, name and model are
            // refreshed even when the PLU id turns out unchanged and the method returns early.
            if (targetDescription.containsKey(skuIdFieldName)) {
                Skumas skumas = EpPluUtility.getSkumas(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5);
                if (skumas == null) {
                    // No matching SKU clears skuId but leaves name and model as they were.
                    PropertyUtils.setProperty(target, skuIdFieldName, null);
                } else {
                    PropertyUtils.setProperty(target, skuIdFieldName, skumas.getSkuId());
                    if (targetDescription.containsKey(nameFieldName)) {
                        PropertyUtils.setProperty(target, nameFieldName, skumas.getName());
                    }
                    // Model is copied only when the SKU has a non-empty model, so an existing
                    // model on the line is never blanked by an SKU without one.
                    if (targetDescription.containsKey(modelFieldName) && skumas.getModel() != null && skumas.getModel().length() != 0) {
                        PropertyUtils.setProperty(target, modelFieldName, skumas.getModel());
                    }
                }
            }
            // The current pluId is passed in along with the stock id and all five attributes, and
            // the result is compared with it next.
            String newPluId = BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, pluId);
            //if the pluId has no change, the logic should come to end
            //in this case, no other fields need to be reset
            if ((pluId == null ? EMPTY : pluId).equals(newPluId == null ? EMPTY : newPluId)) {
                // null and empty count as equal, so an old pluId of "" and a new one of null both
                // compare as "" and end the call here, leaving every price field, the store and
                // the retail price as they were.
                return;
            } else {
                // The new id is written even when it is null, and it is the id later used for the
                // stock name and the retail price.
                PropertyUtils.setProperty(target, pluIdFieldName, newPluId);
            }
            //Depending on the setting, return price information
            String plupriceSetting = STRING_YES;
            boolean bSetPrice = STRING_YES.equals(plupriceSetting);
            if (bSetPrice) {
                // The app code alone picks the pricing family: codes in the first list map to
                // SALES, the second to PURCHASE, the third to INVENTORY, and any other code, JOBN
                // included, to OTHERS.
                String appCode = applicationHome.getAppCode();
                String doctype;
                // Matching uses exact, case-sensitive equals; a null appCode matches nothing and
                // ends up as OTHERS.
                if ("QUOT".equals(appCode) || "QUOTN".equals(appCode) || "SO".equals(appCode) || "SON".equals(appCode)
                        || "SA".equals(appCode) || "SAN".equals(appCode)
                        || "QUOTCHG".equals(appCode) || "QUOTCHGN".equals(appCode) || "SOCHG".equals(appCode) || "SOCHGN".equals(appCode)
                        || "SACHG".equals(appCode) || "SACHGN".equals(appCode)
                        || "DP".equals(appCode) || "DPN".equals(appCode) || "DN".equals(appCode) || "DNN".equals(appCode)
                        || "RNCR".equals(appCode) || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode)
                        || "INV".equals(appCode) || "INVN".equals(appCode) || "SAMPLER".equals(appCode) || "SAMPLERN".equals(appCode)
                        || "SAMPLEI".equals(appCode) || "SAMPLEIN".equals(appCode)
                        || "SAMPLETR".equals(appCode) || "SAMPLETRN".equals(appCode) || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)
                        || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRN".equals(appCode) || "CRNN".equals(appCode)
                        || "CRNR".equals(appCode) || "CRNRN".equals(appCode) || "DRNR".equals(appCode) || "DRNRN".equals(appCode) || "DRN".equals(appCode) || "DRNN".equals(appCode)
                        || "REPLACER".equals(appCode) || "REPLACERN".equals(appCode) || "REPLACEI".equals(appCode) || "REPLACEIN".equals(appCode)
                        || "REPLACETR".equals(appCode) || "REPLACETRN".equals(appCode) || "REPLACET".equals(appCode) || "REPLACETN".equals(appCode)
                        || "OJOB".equals(appCode) || "OJOBN".equals(appCode) || "SBOOKING".equals(appCode) || "SBOOKINGN".equals(appCode)) {
                    doctype = SALES;
                } else if ("PR".equals(appCode) || "PRNN".equals(appCode) || "RFQ".equals(appCode) || "RFQN".equals(appCode)
                        || "PO".equals(appCode) || "PON".equals(appCode) || "SP".equals(appCode) || "SPN".equals(appCode)
                        || "SS".equals(appCode) || "SSN".equals(appCode)
                        || "GR".equals(appCode) || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode)
                        || "RNS".equals(appCode) || "RNSN".equals(appCode) || "SINV".equals(appCode) || "SINVN".equals(appCode)
                        || "SCRN".equals(appCode) || "SCRNN".equals(appCode) || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode)
                        || "SDRN".equals(appCode) || "SDRNN".equals(appCode)
                        || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                    // PR and PRNN belong here but read supplier and currency straight from the
                    // target in the purchase branch below.
                    doctype = PURCHASE;
                } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || "INVIN".equals(appCode) || "INVINN".equals(appCode)
                        || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTP".equals(appCode) || "INVOUTPN".equals(appCode)
                        || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode) || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNP".equals(appCode) || "INVTRNPN".equals(appCode)
                        || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                    // Not every inventory code gets a price; the inner branches below decide which
                    // ones are looked up and which are cleared.
                    doctype = INVENTORY;
                } else {
                    // OTHERS leads to zero prices and default discount values further down.
                    doctype = OTHERS;
                }
                //Use the initialized value instead of target value
                custId =
                        custId == null || custId.length() == 0 ? (targetDescription.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null) : custId;
                // Each header value keeps the cached value when it is non-null and non-empty,
                // otherwise takes the target's property if describe lists it, else null; the
                // result is stored back into the field, so a custId taken from the first line
                // stays in use for later lines until initialize runs again.
                suppId =
                        suppId == null || suppId.length() == 0 ? (targetDescription.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null) : suppId;
                currId =
                        currId == null || currId.length() == 0 ? (targetDescription.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null) : currId;
                empId =
                        empId == null || empId.length() == 0 ? (targetDescription.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null) : empId;
                saletypeId =
                        saletypeId == null || saletypeId.length() == 0 ? (targetDescription.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null) : saletypeId;
                purtypeId =
                        purtypeId == null || purtypeId.length() == 0 ? (targetDescription.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null) : purtypeId;
                // Date and rate fall back to the target only when null, matching the types
                // initialize stores for them.
                docDate = docDate == null ? (targetDescription.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null) : docDate;
                currRate = currRate == null ? (targetDescription.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null) : currRate;
                // lineType is read without a describe check and cast to Character; every lookup
                // receives it as lineType + EMPTY, which turns a null lineType into the text
                // "null".
                Character lineType = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                // Sales pricing passes every header value plus the line's quantities, reference
                // stock id and delivery type, using empty strings for the last two when the target
                // lacks them.
                if (SALES.equals(doctype)) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String uomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    String refStkId = targetDescription.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY;
                    String dlyTypeId = targetDescription.containsKey(dlytypeIdFieldName) ? (String) PropertyUtils.getProperty(target, dlytypeIdFieldName) : EMPTY;
                    // The returned bean is used without a null check; if the lookup throws or
                    // returns null, the call ends in the catch with the new pluId and SKU already
                    // written.
                    SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, orgId, locId, empId, custId, docDate, saletypeId, currId, currRate,
                            lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, refStkId, dlyTypeId, uomQty, uomId, uomRatio, stkQty, true);
                    // Each price field is copied only when the target has it, so beans with fewer
                    // price columns still get the rest.
                    if (targetDescription.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                    }
                    if (targetDescription.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                    }
                    if (targetDescription.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                    }
                    if (targetDescription.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                    }
                    if (targetDescription.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                    }
                    if (targetDescription.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                    }
                    if (targetDescription.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                    }
                    if (targetDescription.containsKey(pbRemarkFieldName)) {
                        // The remark prefers the price-book item remark and falls back to the
                        // header remark only when the item remark is null or empty; the purchase
                        // and inventory branches copy the item remark alone.
                        PropertyUtils.setProperty(target, pbRemarkFieldName,
                                sellingPriceBean.getPbItemRemark() == null || sellingPriceBean.getPbItemRemark().length() == 0 ?
                                sellingPriceBean.getPbHeaderRemark() : sellingPriceBean.getPbItemRemark());
                    }
                } else if (PURCHASE.equals(doctype)) {
                    // For these two codes, supplier and currency are always reread from the
                    // target, with null becoming empty, overriding the values from initialize and
                    // replacing the cached fields for later calls.
                    if ("PR".equals(appCode) || "PRNN".equals(appCode)) {
                        suppId = PropertyUtils.getProperty(target, suppIdFieldName) == null ? EMPTY : PropertyUtils.getProperty(target, suppIdFieldName).toString();
                        currId = PropertyUtils.getProperty(target, currIdFieldName) == null ? EMPTY : PropertyUtils.getProperty(target, currIdFieldName).toString();
                    }
                    // These are the same four quantity inputs as the sales branch, read without
                    // describe checks.
                    BigDecimal pocUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String pocUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal pocUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal pocStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    // Purchase pricing uses purtypeId where sales uses saletypeId, also passes
                    // custId, and takes neither app code, employee, rate, reference stock nor
                    // delivery type.
                    PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, purtypeId, docDate, currId, lineType + EMPTY,
                            stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, pocUomQty, pocUomId, pocUomRatio, pocStkQty, custId, true);
                    if (targetDescription.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                    }
                    if (targetDescription.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                    }
                    if (targetDescription.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                    }
                    if (targetDescription.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                    }
                    if (targetDescription.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                    }
                    if (targetDescription.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                    }
                    if (targetDescription.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                    }
                    if (targetDescription.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                    }
                } else if (INVENTORY.equals(doctype)) {
                    //INVINN/INVINRN with a supplier take the purchase price, INVOUTN/INVOUTRN/INVOUTPN may take the customer's selling price,
                    //the transfer documents take the inventory selling price, the rest are cleared
                    if ("INVINN".equals(appCode) || "INVINRN".equals(appCode) || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                        // A copy of the application home with its home app code set to this
                        // document's code drives both the app setting lookup and the inventory
                        // price lookups below.
                        ApplicationHomeVariable setupAppHome = new ApplicationHomeVariable(applicationHome);
                        setupAppHome.setHomeAppCode(appCode);
                        // bGetSalePb becomes true only for the three outgoing codes, and only when
                        // a customer id is present, the CHGCUSTPRICE setting is "Y" and that
                        // customer exists for this organisation.
                        boolean bGetSalePb = false;
                        if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode))
                                && custId != null && custId.length() != 0) {
                            String chgCustPrice = EpbCommonQueryUtility.getAppSetting(setupAppHome, "CHGCUSTPRICE");
                            // A missing setting counts as "N", so customer pricing stays off
                            // unless the setting is explicitly "Y".
                            chgCustPrice = chgCustPrice == null ? "N" : chgCustPrice;
                            if (STRING_YES.equals(chgCustPrice)) {
                                // The parameters bind in order, custId to CUST_ID and orgId to
                                // ORG_ID; only the presence of a row matters, and its fields are
                                // not used.
                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{custId, orgId}));
                                if (customer != null) {
                                    bGetSalePb = true;
                                }
                            }
                        }
                        // For the two incoming codes, a supplier id takes precedence: with one,
                        // the purchase price book is used, otherwise the inventory price.
                        if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)) {
                            if (suppId != null && suppId.length() != 0) {
                                // A null or empty currency falls back to the organisation's home
                                // currency; for example, currId "" becomes the home currency id,
                                // and that value is also kept in the field for later calls.
                                currId = currId == null || currId.length() == 0 ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                String uomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                // purtypeId is passed as empty here instead of the cached value,
                                // and no currency rate is passed.
                                PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(orgId, locId, suppId, EMPTY, docDate, currId, lineType + EMPTY,
                                        stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomId, uomRatio, stkQty, custId, true);
                                if (targetDescription.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                                }
                                if (targetDescription.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                                }
                                if (targetDescription.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                                }
                                if (targetDescription.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                                }
                                if (targetDescription.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                                }
                                if (targetDescription.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                                }
                                if (targetDescription.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                                }
                                if (targetDescription.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, purchasePriceBean.getPbItemRemark());
                                }
                            } else if (bGetSalePb) {
                                // Unlike the supplier path, only a null currency is replaced here
                                // and an empty one is kept; a missing rate becomes 1.
                                currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                currRate = currRate == null ? bigDecimalONE : currRate;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                String uomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                // Employee, sale type, reference stock and delivery type are
                                // passed as null on this customer-priced path.
                                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, orgId, locId, null, custId, docDate, null, currId, currRate,
                                        lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uomId, uomRatio, stkQty, true);
                                if (targetDescription.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (targetDescription.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (targetDescription.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (targetDescription.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (targetDescription.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (targetDescription.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (targetDescription.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                                if (targetDescription.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                                }
                            } else {
                                // With no supplier, the inventory selling price is looked up from
                                // the setup home with no reference location and no store ids.
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                                String uomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                                SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(setupAppHome, docDate, null, lineType + EMPTY,
                                        stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomId, uomRatio, stkQty, true);
                                if (targetDescription.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                                }
                                if (targetDescription.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                                }
                                if (targetDescription.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                                }
                                if (targetDescription.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                                }
                                if (targetDescription.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                                }
                                if (targetDescription.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                                }
                                if (targetDescription.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                                }
                                if (targetDescription.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                                }
                            }
                        } else if (bGetSalePb) {
                            // Outgoing codes with a qualifying customer use the same customer
                            // selling price call, with the same null-only currency fallback and a
                            // rate of 1 when none is known.
                            currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                            currRate = currRate == null ? bigDecimalONE : currRate;
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(appCode, orgId, locId, null, custId, docDate, null, currId, currRate,
                                    lineType + EMPTY, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null, null, uomQty, uomId, uomRatio, stkQty, true);
                            if (targetDescription.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            if (targetDescription.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            if (targetDescription.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            if (targetDescription.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            if (targetDescription.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            if (targetDescription.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            if (targetDescription.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                            if (targetDescription.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                            }
                        } else {
                            // Outgoing codes whose customer pricing does not apply use the
                            // inventory selling price with no reference location, like incoming
                            // codes without a supplier.
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            String uomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                            SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(setupAppHome, docDate, null, lineType + EMPTY,
                                    stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomId, uomRatio, stkQty, true);
                            if (targetDescription.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                            }
                            if (targetDescription.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                            }
                            if (targetDescription.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                            }
                            if (targetDescription.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                            }
                            if (targetDescription.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                            }
                            if (targetDescription.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                            }
                            if (targetDescription.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                            }
                            if (targetDescription.containsKey(pbRemarkFieldName)) {
                                PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                            }
                        }
                    } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        // Transfer codes use the inventory price overload that also takes storeId1
                        // and storeId2; INVTRNN passes no reference location, and the other three
                        // pass refLocId.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String uomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                        ApplicationHomeVariable setupAppHome = new ApplicationHomeVariable(applicationHome);
                        setupAppHome.setHomeAppCode(appCode);
                        // storeId1, storeId2 and refLocId come only from initialize and, unlike
                        // the header values above, never fall back to the target.
                        SellingPriceBean sellingPriceBean = EpInvSalespbutl.getSellingPrice(setupAppHome, docDate, "INVTRNN".equals(appCode) ? null : refLocId, lineType + EMPTY, stkId,
                                stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, uomQty, uomId, uomRatio, stkQty, storeId1, storeId2, true);
                        if (targetDescription.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, sellingPriceBean.getListPrice());
                        }
                        if (targetDescription.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, sellingPriceBean.getDiscChr());
                        }
                        if (targetDescription.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, sellingPriceBean.getDiscNum());
                        }
                        if (targetDescription.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, sellingPriceBean.getNetPrice());
                        }
                        if (targetDescription.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, sellingPriceBean.getMinPrice());
                        }
                        if (targetDescription.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, sellingPriceBean.getPbCode());
                        }
                        if (targetDescription.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, sellingPriceBean.getPbPrice());
                        }
                        if (targetDescription.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, sellingPriceBean.getPbItemRemark());
                        }
                    } else {
                        // Inventory codes outside the priced lists, such as INVIN or INVOUT, get
                        // zero prices, the system default discount values, and no price-book code
                        // or remark.
                        if (targetDescription.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                        }
                        if (targetDescription.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (targetDescription.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (targetDescription.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                        }
                        if (targetDescription.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                        }
                        if (targetDescription.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if (targetDescription.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                        }
                        if (targetDescription.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                        }
                    }
                } else {
                    // OTHERS is cleared the same way as the unpriced inventory codes, with zero
                    // amounts, default discount values and null price-book code and remark.
                    if (targetDescription.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, bigDecimalZERO);
                    }
                    if (targetDescription.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (targetDescription.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (targetDescription.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, bigDecimalZERO);
                    }
                    if (targetDescription.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, bigDecimalZERO);
                    }
                    if (targetDescription.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (targetDescription.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, bigDecimalZERO);
                    }
                    if (targetDescription.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, null);
                    }
                }
                // skuId is read back from the target, so it is the value set by the SKU lookup
                // above when the target has that property, and null otherwise.
                String skuId = targetDescription.containsKey(skuIdFieldName) ? (String) PropertyUtils.getProperty(target, skuIdFieldName) : null;
                // A default store is filled only when the target has a storeId property and a
                // non-empty SKU; an empty or null lookup result keeps the current store.
                if (targetDescription.containsKey(storeIdFieldName) && skuId != null && skuId.length() != 0) {
                    ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
                    if (SALES.equals(doctype)) {
                        // Sales documents pass the customer to the store lookup; all other
                        // families pass null.
                        String storeId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, custId, skuId);
                        if (storeId != null && storeId.length() != 0) {
                            PropertyUtils.setProperty(target, storeIdFieldName, storeId);
                        }
                    } else if (!JOBN.equals(appCode)) {
                        String storeId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, stkId, null, skuId);
                        if (storeId != null && storeId.length() != 0) {
                            PropertyUtils.setProperty(target, storeIdFieldName, storeId);
                        }
                    }
                }
                // The pluId check always holds at this point because of the earlier return; the
                // name from getStkName, based on the new PLU and SKU, replaces the SKU name set
                // above only when it is non-empty.
                if (targetDescription.containsKey(pluIdFieldName) && targetDescription.containsKey(nameFieldName)) {
                    String stkName = EpPluUtility.getStkName(orgId, stkId, newPluId, skuId, false);
                    if (stkName != null && stkName.length() != 0) {
                        PropertyUtils.setProperty(target, nameFieldName, stkName);
                    }
                }
                // The retail price is looked up for a quantity of one on the document date, using
                // the new PLU and attributes, and a null result writes zero instead of leaving the
                // old value.
                if (targetDescription.containsKey(retailNetPriceFieldName)) {
                    //Grab the price and assign to retailNetPriceFieldName
                    SellingPriceBean retailNetPriceBean = EpbCommonQueryUtility.getStkRetailSelliingPrice(new ApplicationHomeVariable(applicationHome), null, null, newPluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, BigDecimal.ONE, docDate);
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, retailNetPriceBean == null ? bigDecimalZERO : retailNetPriceBean.getNetPrice());
                }
            }
        } catch (Throwable th) {
            // Any exception or error is logged here and not rethrown, including a missing
            // property, a failed cast or a lookup failure; fields already written, such as pluId,
            // stay changed.
            LOG.error("error in action", th);
        }
    }

    /**
     * Nothing is opened or cached beyond plain fields, so there is nothing to release.
     */
    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(Stkattr4AutomatorForDocument.class);

    /**
     * Bean property names on the line object; renaming one changes which property is read or
     * written, and a name missing from a target is skipped on writes but fails on unguarded reads.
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
    /**
     * The four quantity names are read without describe checks in every branch that looks up a
     * price, so a target lacking any of them cannot be priced.
     */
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

    /**
     * Header property names used to find values in the contexts in initialize; all except
     * storeId1, storeId2 and refLocId are also looked up on the target as a fallback in action.
     */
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
    /**
     * refStkId and dlytypeId are read only in the sales branch, and only when the target has them.
     */
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";

    /**
     * The store property is optional and is written only when a default store is found for the
     * SKU.
     */
    private static final String storeIdFieldName = "storeId";

    /**
     * EMPTY replaces null attributes and serves as the suffix that turns lineType into a String.
     */
    private static final String EMPTY = "";
    /**
     * STRING_YES is compared with the CHGCUSTPRICE setting, so only the exact text "Y" enables
     * customer pricing.
     */
    private static final String STRING_YES = "Y";
    private static final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Pricing-family labels set from the app code; being private, they are compared only inside
     * this class and never written to the target.
     */
    private static final String SALES = "SALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * The one app code excluded from the default store lookup.
     */
    private static final String JOBN = "JOBN";

    /**
     * Header state written by initialize and overwritten by the fallbacks in action; it persists
     * between action calls on the same instance, so values taken from one target carry over to the
     * next.
     */
    private String custId;
    private String suppId;
    private String purtypeId;
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private java.util.Date docDate;
    private String empId;
    private String saletypeId;
}
