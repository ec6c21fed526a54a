/*
 * Fills a document line bean from the stock master once its PLU id is known, and clears the
 * stock-linked fields when the id is blank. initialize copies header values such as customer,
 * supplier, currency and document date from the value contexts into fields. action then sorts the
 * application code into SALES, RETAILSALES, PURCHASE, INVENTORY or OTHERS, and that type picks the
 * PLU lookup, the unit-of-measure rule and the price source. Each write goes through PropertyUtils
 * by property name, mostly only when PropertyUtils.describe shows the target has that property.
 * Any Exception inside action is logged and ends the call, and the finally block closes the last
 * result set, statement and connection.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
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
import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implements the Automator calls: a getter naming the source property, a list of target
 * properties, initialize for header values, action for each line and an empty cleanup. The header
 * fields set by initialize stay in this instance and are read by every later action call until
 * initialize runs again, so initialize has to run before the first action for a document.
 */
class PluIdAutomatorForDocument implements Automator {

    /**
     * Reports pluId as the source property. action reads the PLU id from the same property on the
     * target and may write a replacement id back into it when the master row carries a new PLU id.
     */
    @Override
    public String getSourceFieldName() {
        return pluIdFieldName;
    }

    /**
     * Builds a fresh array on each call. pluId is listed because action can overwrite it with the
     * master's new PLU id. action also writes properties not named here whenever the target has
     * them, such as storeId, suppName, purUomQty, purUomRatio, purStkQty, ref1 to ref4, lastPrice
     * and the source-document fields.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    pluIdFieldName,
                    stkIdFieldName,
                    nameFieldName,
                    modelFieldName,
                    lineTypeFieldName,
                    listPriceFieldName,
                    discChrFieldName,
                    discNumFieldName,
                    netPriceFieldName,
                    minPriceFieldName,
                    retailNetPriceFieldName,
                    uomQtyFieldName,
                    uomFieldName,
                    uomRatioFieldName,
                    stkQtyFieldName,
                    uomIdFieldName,
                    stkattr1FieldName,
                    stkattr1IdFieldName,
                    stkattr2FieldName,
                    stkattr2IdFieldName,
                    stkattr3FieldName,
                    stkattr3IdFieldName,
                    stkattr4FieldName,
                    stkattr4IdFieldName,
                    stkattr5FieldName,
                    stkattr5IdFieldName,
                    unitWeightFieldName,
                    unitWeightUomFieldName,
                    volumnFieldName,
                    refStkIdFieldName,
                    accIdFieldName,
                    taxIdFieldName,
                    taxRateFieldName,
                    remarkFieldName,
                    // PB
                    pbCodeFieldName,
                    pbPriceFieldName,
                    pbRemarkFieldName,
                    // PUR PRICE
                    purUomFieldName,
                    purUomIdFieldName,
                    purAccIdFieldName,
                    purCurrIdFieldName,
                    purCurrRateFieldName,
                    purPriceFieldName,
                    purNetPriceFieldName,
                    purDiscChrFieldName,
                    purDiscNumFieldName,
                    // HS
                    hsIdFieldName,
                    hsNameFieldName,
                    // SUPPLIER
                    suppIdFieldName,
                    suppNameFieldName,
                    // CURR INFO
                    currIdFieldName,
                    currRateFieldName,
                    // B2B
                    b2bFlgFieldName,};
    }

    /**
     * Reads each header value from the contexts by property name and keeps it in a field for later
     * action calls. Each cast throws ClassCastException when a found value has another type; the
     * fields assigned before that point keep their new values and the rest keep their old ones,
     * since the assignments run in order and only the purtypeId lookup has its own try.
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
        // String concatenation turns any found value into text, so crnType is never null: a
        // missing value becomes the text null. action passes this string on unchanged to the stock
        // account lookup, and only for the SCRN family of codes.
        crnType = ValueContextUtility.findValue(valueContexts, crnTypeFieldName) + "";
        // Any Throwable from this lookup is swallowed. purtypeId then keeps the value an earlier
        // initialize left.
        try {
            purtypeId = (String) ValueContextUtility.findValue(valueContexts, purtypeIdFieldName);
        } catch (Throwable throwable) {
        }

    }

    /**
     * Reads the PLU id from target and either fills the line from the stock master or clears its
     * stock fields. The header fields from initialize are used first; from the fallback block on,
     * locals with the same names hide them and take the line's own values when the header gave
     * none. The steps must keep their order because later ones read properties earlier ones wrote:
     * the UOM step sets uom, uomRatio and stkQty, and the price lookups then read those back from
     * the target.
     */
    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        // Declared outside the try so the finally block can close whatever the last query left
        // open. They stay null when no query runs, as on INVENTORY and OTHERS lines, which never
        // use the connection.
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ApplicationHome ah = ValueContextUtility.findApplicationHome(valueContexts);
            // A pluId property that doesn't hold a String makes this cast throw; the catch logs it
            // and nothing on the line has been written yet.
            String pluId = (String) PropertyUtils.getProperty(target, pluIdFieldName);
            // describe gives a map keyed by the target's property names, and the containsKey
            // checks below use it so one automator serves line classes with different property
            // sets. A few reads and writes skip the check and so require the property: uomQty,
            // uomRatio and stkQty in the UOM step, remark for quotations, srcCode for SO and SON,
            // and lineType when the PLU id is blank.
            Map describeProperty = PropertyUtils.describe(target);

            final String ORG_ID = ah.getOrgId();
            final String LOC_ID = ah.getLocId();
            final String APP_CODE = ah.getAppCode();
            // Wraps the application home for the utilities that take it, such as the default
            // store, stock account, app setting and retail price lookups.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable(ah);
            // docType is chosen from APP_CODE by the lists below and decides the PLU lookup, the
            // refStkId query, the UOM rule and the pricing branch. A code found in none of the
            // lists falls to OTHERS; JOBN is one such code, and the store step further down has
            // its own JOBN case.
            String docType;
            // classify the application code into a document type
            if ("SA".equals(APP_CODE) || "SAN".equals(APP_CODE)
                    || "SACHG".equals(APP_CODE) || "SACHGN".equals(APP_CODE)
                    || "QUOT".equals(APP_CODE) || "QUOTN".equals(APP_CODE)
                    || "QUOTCHG".equals(APP_CODE) || "QUOTCHGN".equals(APP_CODE)
                    || "SOCHG".equals(APP_CODE) || "SOCHGN".equals(APP_CODE)
                    || "SO".equals(APP_CODE) || "SON".equals(APP_CODE)
                    || "DP".equals(APP_CODE) || "DPN".equals(APP_CODE)
                    || "DN".equals(APP_CODE) || "DNN".equals(APP_CODE)
                    || "RNCR".equals(APP_CODE) || "RNCRN".equals(APP_CODE)
                    || "RNC".equals(APP_CODE) || "RNCN".equals(APP_CODE)
                    || "INV".equals(APP_CODE) || "INVN".equals(APP_CODE)
                    || "SAMPLER".equals(APP_CODE) || "SAMPLERN".equals(APP_CODE)
                    || "SAMPLEI".equals(APP_CODE) || "SAMPLEIN".equals(APP_CODE)
                    || "SAMPLETR".equals(APP_CODE) || "SAMPLETRN".equals(APP_CODE)
                    || "SAMPLET".equals(APP_CODE) || "SAMPLETN".equals(APP_CODE)
                    || "CINV".equals(APP_CODE) || "CINVN".equals(APP_CODE)
                    || "CRN".equals(APP_CODE) || "CRNN".equals(APP_CODE)
                    || "CRNR".equals(APP_CODE) || "CRNRN".equals(APP_CODE)
                    || "DRN".equals(APP_CODE) || "DRNN".equals(APP_CODE)
                    || "REPLACER".equals(APP_CODE) || "REPLACERN".equals(APP_CODE)
                    || "REPLACEI".equals(APP_CODE) || "REPLACEIN".equals(APP_CODE)
                    || "REPLACETR".equals(APP_CODE) || "REPLACETRN".equals(APP_CODE)
                    || "REPLACET".equals(APP_CODE) || "REPLACETN".equals(APP_CODE)
                    || "FO".equals(APP_CODE) || "FON".equals(APP_CODE)
                    || "OJOB".equals(APP_CODE) || "OJOBN".equals(APP_CODE)) {
                // Codes here, such as SA, SON or CINVN, make the line a SALES line. SALES is the
                // only type that reads STKMAS_CUST for refStkId and the only one whose selling
                // price bean may fill purchase fields.
                docType = SALES;
            } else if ("ECORDER".equals(APP_CODE) || "ECORDERN".equals(APP_CODE)) {
                // ECORDER and ECORDERN alone make RETAILSALES: the same PLU lookup and UOM rule as
                // SALES, but the retail price utility, no refStkId query and no purchase fields.
                docType = RETAILSALES;
            } else if ("PR".equals(APP_CODE) || "PRNN".equals(APP_CODE)
                    || "RFQ".equals(APP_CODE) || "RFQN".equals(APP_CODE)
                    || "PO".equals(APP_CODE) || "PON".equals(APP_CODE)
                    || "POCHG".equals(APP_CODE) || "POCHGN".equals(APP_CODE)
                    || "SP".equals(APP_CODE) || "SPN".equals(APP_CODE)
                    || "SS".equals(APP_CODE) || "SSN".equals(APP_CODE)
                    || "GR".equals(APP_CODE) || "GRN".equals(APP_CODE)
                    || "RNSR".equals(APP_CODE) || "RNSRN".equals(APP_CODE)
                    || "RNS".equals(APP_CODE) || "RNSN".equals(APP_CODE)
                    || "SINV".equals(APP_CODE) || "SINVN".equals(APP_CODE)
                    || "SCRN".equals(APP_CODE) || "SCRNN".equals(APP_CODE)
                    || "SCRNR".equals(APP_CODE) || "SCRNRN".equals(APP_CODE)
                    || "SDRN".equals(APP_CODE) || "SDRNN".equals(APP_CODE)
                    || "SDRNR".equals(APP_CODE) || "SDRNRN".equals(APP_CODE)
                    || "POIMP".equals(APP_CODE)
                    || "RNSIMP".equals(APP_CODE)) {
                // PURCHASE lines use getPlupursupputl, which also receives APP_CODE, and the
                // master's purchase unit. Within this type, PR and PRNN take their own pricing
                // path through the supplier-choice settings instead of the purchase price book.
                docType = PURCHASE;
            } else if ("INVINR".equals(APP_CODE) || "INVINRN".equals(APP_CODE)
                    || "INVIN".equals(APP_CODE) || "INVINN".equals(APP_CODE)
                    || "INVOUT".equals(APP_CODE) || "INVOUTN".equals(APP_CODE)
                    || "INVOUTR".equals(APP_CODE) || "INVOUTRN".equals(APP_CODE)
                    || "INVOUTP".equals(APP_CODE) || "INVOUTPN".equals(APP_CODE)
                    || "INVTRNR".equals(APP_CODE) || "INVTRNRN".equals(APP_CODE)
                    || "INVTRNI".equals(APP_CODE) || "INVTRNIN".equals(APP_CODE)
                    || "INVTRNP".equals(APP_CODE) || "INVTRNPN".equals(APP_CODE)
                    || "INVTRN".equals(APP_CODE) || "INVTRNN".equals(APP_CODE)) {
                // INVENTORY lines use getPluinvutl and keep the stock unit with ratio 1. Only the
                // N-suffixed codes of this list are priced in the pricing step; the others, such
                // as INVOUT or INVTRN, get zero prices.
                docType = INVENTORY;
            } else {
                // OTHERS lines use getPluinvutl, keep the stock unit with ratio 1 and get zero
                // prices with the default discount.
                docType = OTHERS;
            }

            // A null or empty PLU id goes to the final else branch, which clears the stock-linked
            // fields instead of filling them.
            if (pluId != null && pluId.length() != 0) {
                // The user id from the shared objects is passed to each PLU lookup together with
                // the org and location of the application home.
                String userId = EpbSharedObjects.getUserId();
                PluBean mstPlu;
                // SALES and RETAILSALES use getPlusalecustutl, PURCHASE uses getPlupursupputl with
                // APP_CODE, and INVENTORY and OTHERS both fall to getPluinvutl.
                if (SALES.equals(docType) || RETAILSALES.equals(docType)) {
                    mstPlu = EpPluUtility.getPlusalecustutl(ORG_ID, LOC_ID, userId, pluId);
                } else if (docType.equals(PURCHASE)) {
                    mstPlu = EpPluUtility.getPlupursupputl(ORG_ID, LOC_ID, userId, APP_CODE, pluId);
                } else {
                    mstPlu = EpPluUtility.getPluinvutl(ORG_ID, LOC_ID, userId, pluId);
                }

                // A PLU id the lookup can't resolve to a stock id ends action here with the target
                // untouched, so an unknown id stays on the line as typed and no price or unit is
                // set; the finally block still runs.
                if (mstPlu == null || mstPlu.getStkId() == null || mstPlu.getStkId().length() == 0) {
                    return;
                }
                // refStkId
                if (docType.equals(SALES)) {
                    if (describeProperty.containsKey(refStkIdFieldName)) {
                        connection = LocalPersistence.getSharedConnection();
                        // The same rs and ps variables serve every query in action, so any earlier
                        // pair is closed before the next statement replaces them; only the last
                        // pair is left for the finally block to close.
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        // Reads the customer's own code for this stock item. When several rows
                        // match, the one with the lowest REC_KEY is used; with no row, refStkId
                        // keeps whatever value it had.
                        ps = connection.prepareStatement("SELECT STK_ID_CUST "
                                + "FROM STKMAS_CUST "
                                + "WHERE STK_ID = ? AND "
                                + "ORG_ID = ? AND "
                                + "CUST_ID = ? "
                                + "ORDER BY REC_KEY ASC", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, mstPlu.getStkId());
                        ps.setObject(2, ORG_ID);
                        ps.setObject(3, custId);
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            PropertyUtils.setProperty(target, refStkIdFieldName, rs.getString(1));
                        }
                    }
                } else if (docType.equals(PURCHASE)) {
                    // Purchase lines look up the supplier's code for the stock item only when the
                    // header gives a supplier. This query has no ORDER BY, so when several rows
                    // match, the first row the database returns is used; with none, refStkId is
                    // left as it was.
                    if (describeProperty.containsKey(refStkIdFieldName) && suppId != null && suppId.length() != 0) {
                        connection = LocalPersistence.getSharedConnection();
                        LocalPersistence.closeResultSet(rs);
                        LocalPersistence.closeStatement(ps);
                        ps = connection.prepareStatement("SELECT STK_ID_SUPP "
                                + "FROM STKMAS_SUPP "
                                + "WHERE STK_ID = ? AND "
                                + "ORG_ID = ? AND "
                                + "SUPP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, mstPlu.getStkId());
                        ps.setObject(2, ORG_ID);
                        ps.setObject(3, suppId);
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            PropertyUtils.setProperty(target, refStkIdFieldName, rs.getString(1));
                        }
                    }
                }

                // lineType
                if (describeProperty.containsKey(lineTypeFieldName)) {
                    // Only the first character of the master's line type is stored. An empty or
                    // null line type makes this step throw, and the catch then ends action, so
                    // none of the later steps run for that line.
                    PropertyUtils.setProperty(target, lineTypeFieldName, mstPlu.getLineType().charAt(0));
                }
                // model
                if (describeProperty.containsKey(modelFieldName)) {
                    PropertyUtils.setProperty(target, modelFieldName, mstPlu.getModel());
                }
                if (describeProperty.containsKey(pluIdFieldName)) {
                    // The master's new PLU id wins when non-empty, then its own PLU id, then the
                    // empty string. Example: a line typed with an old id whose master row carries
                    // the new id B2 ends up showing B2.
                    PropertyUtils.setProperty(target, pluIdFieldName, mstPlu.getNewPluId() != null && !"".equals(mstPlu.getNewPluId()) ? mstPlu.getNewPluId() : mstPlu.getPluId() == null ? "" : mstPlu.getPluId());
                }
                // The attribute ids here and the attribute values below are copied as the master
                // row holds them, nulls included, and overwrite anything already on the line.
                if (describeProperty.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr1IdFieldName, mstPlu.getStkattr1Id());
                }
                if (describeProperty.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr2IdFieldName, mstPlu.getStkattr2Id());
                }
                if (describeProperty.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr3IdFieldName, mstPlu.getStkattr3Id());
                }
                if (describeProperty.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr4IdFieldName, mstPlu.getStkattr4Id());
                }
                if (describeProperty.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr5IdFieldName, mstPlu.getStkattr5Id());
                }
                if (describeProperty.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(target, stkattr1FieldName, mstPlu.getStkattr1());
                }
                if (describeProperty.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(target, stkattr2FieldName, mstPlu.getStkattr2());
                }
                if (describeProperty.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(target, stkattr3FieldName, mstPlu.getStkattr3());
                }
                if (describeProperty.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(target, stkattr4FieldName, mstPlu.getStkattr4());
                }
                if (describeProperty.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(target, stkattr5FieldName, mstPlu.getStkattr5());
                }
                if (describeProperty.containsKey(stkIdFieldName)) {
                    PropertyUtils.setProperty(target, stkIdFieldName, mstPlu.getStkId());
                }
                if (describeProperty.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(target, nameFieldName, mstPlu.getName());
                }
                if (describeProperty.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(target, uomIdFieldName, mstPlu.getUomId());
                }
                // uom first gets the stock unit here; the UOM step further down may replace it
                // with the master's sales or purchase unit.
                if (describeProperty.containsKey(uomFieldName)) {
                    PropertyUtils.setProperty(target, uomFieldName, mstPlu.getUomId());
                }

                // The store id is only written when a non-empty default is found, so otherwise the
                // line keeps its current store.
                if (describeProperty.containsKey(storeIdFieldName)) {
                    String storeId = "";
                    // Sales lines take a default store chosen from the stock item and the header
                    // customer; the literal SALES equals the SALES constant, so this matches the
                    // same docType values.
                    if ("SALES".equals(docType)) {
                        storeId = EpbCommonQueryUtility.getDefaultStoreId(ahv, mstPlu.getStkId(), custId);
                    } else {

                        // For JOBN the setting is picked by the target's simple class name:
                        // Jobinline reads DEFINSTORE and Joboutline reads DEFOUTSTORE, both under
                        // JOBN with the home location and org. Any other class, any other code, or
                        // an empty setting falls back to the default store for the stock item.
                        String jobSettingStoreId = "";
                        if (JOBN.equals(APP_CODE)) {
                            if ("Jobinline".equals(target.getClass().getSimpleName())) {

                                jobSettingStoreId = BusinessUtility.getAppSetting(JOBN, ahv.getHomeLocId(), ahv.getHomeOrgId(), "DEFINSTORE");
                            } else if ("Joboutline".equals(target.getClass().getSimpleName())) {

                                jobSettingStoreId = BusinessUtility.getAppSetting(JOBN, ahv.getHomeLocId(), ahv.getHomeOrgId(), "DEFOUTSTORE");
                            }
                        }
                        if (jobSettingStoreId != null && jobSettingStoreId.length() != 0) {
                            storeId = jobSettingStoreId;
                        } else {
                            storeId = EpbCommonQueryUtility.getDefaultStoreId(ahv, mstPlu.getStkId());
                        }

                    }
                    if (storeId != null && storeId.length() != 0) {
                        PropertyUtils.setProperty(target, storeIdFieldName, storeId);
                    }
                }

                // unitWeight,...
                if (describeProperty.containsKey(unitWeightFieldName)) {
                    // A null weight or volume becomes zero rather than null, and a null b2bFlg
                    // becomes the character N held in NONSTOCKWITHCODE.
                    PropertyUtils.setProperty(target, unitWeightFieldName, mstPlu.getUnitWeight() == null ? ZERO : mstPlu.getUnitWeight());
                }
                if (describeProperty.containsKey(unitWeightUomFieldName)) {
                    PropertyUtils.setProperty(target, unitWeightUomFieldName, mstPlu.getUnitWeightUom());
                }
                if (describeProperty.containsKey(volumnFieldName)) {
                    PropertyUtils.setProperty(target, volumnFieldName, mstPlu.getVolumn() == null ? ZERO : mstPlu.getVolumn());
                }
                if (describeProperty.containsKey(b2bFlgFieldName)) {
                    PropertyUtils.setProperty(target, b2bFlgFieldName, mstPlu.getB2bFlg() == null ? NONSTOCKWITHCODE : mstPlu.getB2bFlg());
                }
                if (describeProperty.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(target, hsIdFieldName, mstPlu.getHsId());
                }
                if (describeProperty.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(target, hsNameFieldName, mstPlu.getHsName());
                }
                // Sets uom, uomRatio, uomQty and stkQty together so they agree: the line's uomQty
                // is read back and turned into a stock quantity through the ratio of the chosen
                // unit to the stock unit. These writes are guarded only by uom, so a target with
                // uom must also have the other three properties.
                if (describeProperty.containsKey(uomFieldName)) {
                    if (SALES.equals(docType) || RETAILSALES.equals(docType)) {
                        BigDecimal stkQty = mstPlu.getStkQty();
                        // The stock unit is used when the master has no sales unit or its sales
                        // unit equals the stock unit.
                        if (mstPlu.getSuomId() == null || "".equals(mstPlu.getSuomId())
                                || mstPlu.getUomId().equals(mstPlu.getSuomId())) {

                            BigDecimal uomQty = null;
                            // When the master's stkQty is above one, the entered quantity is
                            // multiplied by it. Example: uomQty 2 with master stkQty 6 gives
                            // uomQty 12 and stkQty 12 with ratio 1. A master stkQty that is null
                            // or at most one leaves uomQty as entered, and a null uomQty stays
                            // null.
                            if (stkQty != null && ONE.compareTo(stkQty) < 0) {
                                uomQty = PropertyUtils.getProperty(target, uomQtyFieldName) == null ? null : ((BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName)).multiply(stkQty);
                            } else {
                                uomQty = ((BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName));
                            }
                            PropertyUtils.setProperty(target, uomQtyFieldName, uomQty);
                            PropertyUtils.setProperty(target, uomFieldName, mstPlu.getUomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                            PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);

                        } else {
                            // With a distinct sales unit, the ratio is looked up from the stock
                            // unit to the sales unit and the stock quantity comes from
                            // Calculator.getStkQty with the entered quantity, that ratio and the
                            // stock id; uomQty itself is written back as entered.
                            PropertyUtils.setProperty(target, uomFieldName, mstPlu.getSuomId());
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(ORG_ID,
                                    mstPlu.getStkId(), mstPlu.getUomId(), mstPlu.getSuomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, uomQtyFieldName, uomQty);

                            stkQty = Calculator.getStkQty(uomQty, uomRatio, mstPlu.getStkId());
                            PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                        }
                    } else if (docType.equals(PURCHASE)) {
                        // Purchase lines use the master's purchase unit when it has one. Without
                        // one they use the stock unit, ratio 1 and stkQty equal to uomQty, and
                        // unlike the sales rule no multiplication by the master's stkQty happens.
                        if (mstPlu.getPuomId() == null || "".equals(mstPlu.getPuomId())) {

                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            PropertyUtils.setProperty(target, uomFieldName, mstPlu.getUomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                            PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                        } else {

                            PropertyUtils.setProperty(target, uomFieldName, mstPlu.getPuomId());
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(ORG_ID,
                                    mstPlu.getStkId(), mstPlu.getUomId(), mstPlu.getPuomId());
                            PropertyUtils.setProperty(target, uomRatioFieldName, uomRatio);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, mstPlu.getStkId());
                            PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
                        }
                    } else {
                        // INVENTORY and OTHERS lines keep the stock unit written earlier, with
                        // ratio 1 and stkQty equal to uomQty.
                        PropertyUtils.setProperty(target, uomRatioFieldName, ONE);
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                    }
                }
                // docDate here is still the header field, as the local fallback is declared later.
                // The tax id and rate are only written inside this block, so a target with taxId
                // but no accId gets no tax values.
                if (describeProperty.containsKey(accIdFieldName)) {

                    StkAccInfoBean stkAccInfoBean = null;
                    // Only the SCRN family passes crnType to the stock account lookup; every other
                    // code uses the form without it. A null bean sets accId, taxId and taxRate to
                    // null.
                    if ("SCRNR".equals(APP_CODE) || "SCRNRN".equals(APP_CODE) ||
                            "SCRN".equals(APP_CODE) || "SCRNN".equals(APP_CODE)) {
                        stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(
                                ahv,
                                mstPlu.getStkId(),
                                docDate,
                                crnType);
                    } else {
                        stkAccInfoBean = EpbCommonSysUtility.getStkAccInfoBean(
                                ahv,
                                mstPlu.getStkId(),
                                docDate);
                    }

                    PropertyUtils.setProperty(target, accIdFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    if (describeProperty.containsKey(taxIdFieldName)) {
                        PropertyUtils.setProperty(target, taxIdFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    }
                    if (describeProperty.containsKey(taxRateFieldName)) {
                        PropertyUtils.setProperty(target, taxRateFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    }
                }

                // fall back to the line's own values when the context gives none
                String custId = this.custId != null && this.custId.length() != 0 ? this.custId : describeProperty.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(target, custIdFieldName) : null;
                // From here on these locals hide the header fields of the same names. The string
                // values fall back when null or empty, while docDate and currRate fall back only
                // when null. Example: header currId empty and line currId X gives X; with no
                // currId property on the target, the result is null.
                String suppId = this.suppId != null && this.suppId.length() != 0 ? this.suppId : describeProperty.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(target, suppIdFieldName) : null;
                String currId = this.currId != null && this.currId.length() != 0 ? this.currId : describeProperty.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(target, currIdFieldName) : null;
                String empId = this.empId != null && this.empId.length() != 0 ? this.empId : describeProperty.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(target, empIdFieldName) : null;
                String saletypeId = this.saletypeId != null && this.saletypeId.length() != 0 ? this.saletypeId : describeProperty.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(target, saletypeIdFieldName) : null;
                String purtypeId = this.purtypeId != null && this.purtypeId.length() != 0 ? this.purtypeId : describeProperty.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(target, purtypeIdFieldName) : null;
                Date docDate = this.docDate == null ? describeProperty.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(target, docDateFieldName) : null : this.docDate;
                BigDecimal currRate = this.currRate == null ? describeProperty.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName) : null : this.currRate;

                // Set to true only by the SALES branch when the selling price bean supplies a full
                // purchase account, currency and price. It then stops the later supplier-based
                // purchase price step from overwriting those values.
                boolean isFindPbPurPrice = false;
                if (SALES.equals(docType)) {

                    // These are the values the UOM step has just written, so the selling price is
                    // looked up for the unit and quantities now on the line.
                    BigDecimal lineUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String lineUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal lineUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal lineStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    String stkId = mstPlu.getStkId();
                    // refStkId is read from the target after the refStkId query, so it holds the
                    // customer's code when one was found; a target without refStkId passes an
                    // empty string.
                    String refStkId = describeProperty.containsKey(refStkIdFieldName) ? (String) PropertyUtils.getProperty(target, refStkIdFieldName) : EMPTY;
                    boolean isExtraCondition = true;

                    // Pricing uses the fallback locals for employee, customer, date, sale type,
                    // currency and rate, so the line's own values apply when the header has none.
                    // The line type is passed as text, and the last argument is true.
                    SellingPriceBean salesPriceBean = EpSalespbutl.getSellingPrice(
                            ah.getOrgId(), ah.getLocId(), empId, custId, docDate, saletypeId, currId, currRate, mstPlu.getLineType() + EMPTY, stkId, mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), refStkId, lineUomQty, lineUomId, lineUomRatio, lineStkQty, isExtraCondition);


                    if (describeProperty.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, salesPriceBean.getListPrice());
                    }
                    if (describeProperty.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, salesPriceBean.getDiscChr());
                    }
                    if (describeProperty.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, salesPriceBean.getDiscNum());
                    }
                    if (describeProperty.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, salesPriceBean.getNetPrice());
                    }
                    if (describeProperty.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, salesPriceBean.getMinPrice());
                    }
                    if (describeProperty.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, salesPriceBean.getPbCode());
                    }
                    if (describeProperty.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, salesPriceBean.getPbPrice());
                    }
                    if (describeProperty.containsKey(pbRemarkFieldName)) {
                        // The price book item remark is used when non-empty; otherwise the header
                        // remark is used, which may be null.
                        PropertyUtils.setProperty(target, pbRemarkFieldName, salesPriceBean.getPbItemRemark() != null && salesPriceBean.getPbItemRemark().length() != 0 ? salesPriceBean.getPbItemRemark() : salesPriceBean.getPbHeaderRemark());
                    }
                    // Only SON, QUOTN and SAN may take purchase data from the selling price bean,
                    // and only when the target has purAccId, purCurrId and purPrice. The bean must
                    // give an account and a currency that are non-blank after trimming and a
                    // non-null purchase price.
                    if (("SON".equals(APP_CODE) || "QUOTN".equals(APP_CODE) || "SAN".equals(APP_CODE)) && describeProperty.containsKey(purAccIdFieldName) && describeProperty.containsKey(purCurrIdFieldName) && describeProperty.containsKey(purPriceFieldName)) {
                        if (salesPriceBean.getPurAccId() != null && salesPriceBean.getPurAccId().trim().length() != 0 && salesPriceBean.getPurCurrId() != null && salesPriceBean.getPurCurrId().trim().length() != 0 && salesPriceBean.getPurPrice() != null) {

                            PropertyUtils.setProperty(target, purAccIdFieldName, salesPriceBean.getPurAccId());
                            PropertyUtils.setProperty(target, purCurrIdFieldName, salesPriceBean.getPurCurrId());
                            if (describeProperty.containsKey(purCurrRateFieldName)) {
                                BigDecimal purCurrRate = null;
                                // The purchase currency rate is looked up for the bean's purchase
                                // currency at the line's docDate.
                                purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(ORG_ID, salesPriceBean.getPurCurrId(), docDate);
                                PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                            }
                            // purNetPrice is set equal to purPrice, with the default discount
                            // character and number beside it. The discount and net price writes
                            // have no describe check, so these targets must have those properties.
                            PropertyUtils.setProperty(target, purPriceFieldName, salesPriceBean.getPurPrice());
                            PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            PropertyUtils.setProperty(target, purNetPriceFieldName, salesPriceBean.getPurPrice());
                            isFindPbPurPrice = true;
                        }
                    }
                } else if (RETAILSALES.equals(docType)) {

                    // The retail branch reads the line quantity, ratio and stock quantity but not
                    // the unit id or refStkId, and it writes no purchase fields, so
                    // isFindPbPurPrice stays false.
                    BigDecimal lineUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    BigDecimal lineUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal lineStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    String stkId = mstPlu.getStkId();

                    // The retail price depends on docDate, currId and currRate from the locals
                    // plus the stock item, its five attributes and the line quantities; the two
                    // leading arguments after the location are fixed as false and the empty
                    // string.
                    SellingPriceBean salesPriceBean = EpPosSalespbutl.getMcSellingPrice(
                            ah.getOrgId(), ah.getLocId(), false, EMPTY, docDate, EMPTY, currId, currRate, mstPlu.getLineType() + EMPTY, stkId, mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), lineUomQty, lineUomRatio, lineStkQty);

                    if (describeProperty.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, salesPriceBean.getListPrice());
                    }
                    if (describeProperty.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, salesPriceBean.getDiscChr());
                    }
                    if (describeProperty.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, salesPriceBean.getDiscNum());
                    }
                    if (describeProperty.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, salesPriceBean.getNetPrice());
                    }
                    if (describeProperty.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, salesPriceBean.getMinPrice());
                    }
                    if (describeProperty.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, salesPriceBean.getPbCode());
                    }
                    if (describeProperty.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, salesPriceBean.getPbPrice());
                    }
                    if (describeProperty.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(target, pbRemarkFieldName, salesPriceBean.getPbItemRemark() != null && salesPriceBean.getPbItemRemark().length() != 0 ? salesPriceBean.getPbItemRemark() : salesPriceBean.getPbHeaderRemark());
                    }
                } else if (PURCHASE.equals(docType)) {

                    // Purchase pricing reads the unit and quantities the UOM step wrote, so the
                    // price book sees the purchase unit when the master has one.
                    BigDecimal lineUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    String lineUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                    BigDecimal lineUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                    BigDecimal lineStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);
                    String stkId = mstPlu.getStkId();

                    // Every purchase code except PR and PRNN prices from the purchase price book,
                    // using the supplier, purchase type, date and currency locals plus custId. No
                    // pbRemark is written on this path.
                    if (!"PR".equals(APP_CODE) && !"PRNN".equals(APP_CODE)) {

                        PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                ORG_ID, LOC_ID, suppId, purtypeId, docDate, currId, mstPlu.getLineType() + EMPTY, stkId, mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), lineUomQty, lineUomId, lineUomRatio, lineStkQty, custId, true);

                        if (describeProperty.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                        }
                        if (describeProperty.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                        }
                        if (describeProperty.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                        }
                        if (describeProperty.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                        }
                        if (describeProperty.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                        }
                        if (describeProperty.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                        }
                        if (describeProperty.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                        }
                    } else {

                        // PR and PRNN pick a supplier only when the PBSUPPID or SUPPID setting of
                        // the current application is Y; with neither set to Y, the line's prices
                        // are left as they were.
                        String pbSuppId = BusinessUtility.getAppSetting(ah, "PBSUPPID");
                        String suppSetting = BusinessUtility.getAppSetting(ah, "SUPPID");
                        if (YES.equals(pbSuppId) || YES.equals(suppSetting)) {
                            // getSuppInfo chooses the supplier and its price for this stock item,
                            // attributes and line quantity; the supplier id, name and currency it
                            // returns replace those on the line below.
                            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(APP_CODE, ORG_ID, LOC_ID, custId, docDate, stkId, mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), lineUomQty, lineUomId, lineUomRatio, lineStkQty, true);

                            // With no supplier found, list, net and price book prices fall to zero
                            // with the default discount, the supplier id and name are cleared, and
                            // the currency becomes the org's home currency at rate 1; minPrice
                            // isn't touched.
                            if (suppInfoBean == null) {
                                if (describeProperty.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                                }
                                if (describeProperty.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                if (describeProperty.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                if (describeProperty.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                                }
                                if (describeProperty.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, null);
                                }
                                if (describeProperty.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                                }
                                if (describeProperty.containsKey(suppIdFieldName)) {
                                    PropertyUtils.setProperty(target, suppIdFieldName, null);
                                }
                                if (describeProperty.containsKey(suppNameFieldName)) {
                                    PropertyUtils.setProperty(target, suppNameFieldName, null);
                                }
                                if (describeProperty.containsKey(currIdFieldName)) {
                                    PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(ORG_ID));
                                    PropertyUtils.setProperty(target, currRateFieldName, ONE);
                                }
                            } else {
                                if (describeProperty.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(target, listPriceFieldName, suppInfoBean.getListPrice());
                                }
                                if (describeProperty.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(target, discChrFieldName, suppInfoBean.getDiscChr());
                                }
                                if (describeProperty.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(target, discNumFieldName, suppInfoBean.getDiscNum());
                                }
                                if (describeProperty.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(target, netPriceFieldName, suppInfoBean.getNetPrice());
                                }
                                if (describeProperty.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(target, pbCodeFieldName, suppInfoBean.getPbCode());
                                }
                                if (describeProperty.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(target, pbPriceFieldName, suppInfoBean.getPbPrice());
                                }


                                // The supplier name is read from SUPPLIER by id and org: an empty
                                // supplier id gives a null name, and a missing row gives an empty
                                // name.
                                if (describeProperty.containsKey(suppIdFieldName)) {
                                    String lineSuppId = suppInfoBean.getSuppId();
                                    PropertyUtils.setProperty(target, suppIdFieldName, lineSuppId);
                                    if (describeProperty.containsKey(suppNameFieldName)) {
                                        if (lineSuppId == null || lineSuppId.length() == 0) {
                                            PropertyUtils.setProperty(target, suppNameFieldName, null);
                                        } else {

                                            connection = LocalPersistence.getSharedConnection();
                                            LocalPersistence.closeResultSet(rs);
                                            LocalPersistence.closeStatement(ps);
                                            ps = connection.prepareStatement("SELECT NAME "
                                                    + "FROM SUPPLIER "
                                                    + "WHERE SUPP_ID = ? AND "
                                                    + "ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                                            ps.setObject(1, lineSuppId);
                                            ps.setObject(2, ORG_ID);
                                            rs = ps.executeQuery();
                                            String name = "";
                                            if (rs.next()) {
                                                name = rs.getString(1);
                                            }
                                            PropertyUtils.setProperty(target, suppNameFieldName, name);
                                        }
                                    }
                                }
                                // The currency written first is replaced in both cases: an empty
                                // supplier currency becomes the home currency at rate 1, and
                                // otherwise the rate comes from BusinessUtility.getCurrRate with
                                // the line's docDate and the CHARGE character. currRate has no
                                // describe check of its own, so a target with currId must also
                                // have currRate.
                                if (describeProperty.containsKey(currIdFieldName)) {
                                    String lineCurrId = suppInfoBean.getCurrId();
                                    PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);

                                    if (lineCurrId == null || lineCurrId.length() == 0) {
                                        PropertyUtils.setProperty(target, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(ORG_ID));
                                        PropertyUtils.setProperty(target, currRateFieldName, ONE);
                                    } else {


                                        PropertyUtils.setProperty(target, currIdFieldName, lineCurrId);
                                        BigDecimal purCurrRate = BusinessUtility.getCurrRate(ORG_ID, lineCurrId, docDate, CHARGE);
                                        PropertyUtils.setProperty(target, currRateFieldName, purCurrRate);
                                    }
                                }
                            }
                        }
                    }
                } else if (INVENTORY.equals(docType)) {
                    // These five codes get real prices, and the source follows the order below:
                    // the purchase price book for INVINN and INVINRN with a supplier, then the
                    // customer selling price when allowed, then the inventory price utility.
                    if ("INVINN".equals(APP_CODE) || "INVINRN".equals(APP_CODE)
                            || "INVOUTN".equals(APP_CODE) || "INVOUTRN".equals(APP_CODE)
                            || "INVOUTPN".equals(APP_CODE)) {

                        // A second home object carries APP_CODE as its home app code, so the
                        // CHGCUSTPRICE setting and the inventory selling price are read for this
                        // exact code.
                        ApplicationHomeVariable ahvIR = new ApplicationHomeVariable(ah);
                        ahvIR.setHomeAppCode(APP_CODE);

                        String priceUomId = null;
                        BigDecimal priceUomRatio = null;
                        BigDecimal priceUomQty = null;
                        BigDecimal priceStkQty = null;

                        boolean isGetSalePb = false;

                        // Customer pricing applies only to the three INVOUT codes with a customer,
                        // when the CHGCUSTPRICE setting is Y (a missing setting counts as N) and a
                        // CUSTOMER row exists for that id in this org.
                        if (("INVOUTN".equals(APP_CODE) || "INVOUTRN".equals(APP_CODE) || "INVOUTPN".equals(APP_CODE)) && custId != null && custId.length() != 0) {
                            String appSetting = EpbCommonQueryUtility.getAppSetting(ahvIR,
                                    "CHGCUSTPRICE");
                            appSetting = appSetting == null ? "N" : appSetting;
                            if ("Y".equals(appSetting)) {


                                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                                        com.bririren.pst.entity.Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                        Arrays.asList(new Object[]{custId, ORG_ID}));

                                if (customer != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }

                        // A supplier from the header or the line sends INVINN and INVINRN to the
                        // purchase price book with an empty purchase type. Without one they fall
                        // through, and since isGetSalePb is only set for the INVOUT codes, they
                        // reach the inventory price utility.
                        if (("INVINN".equals(APP_CODE) || "INVINRN".equals(APP_CODE)) && (suppId != null && suppId.length() != 0)) {


                            // An empty or missing currency is replaced by the org's home currency
                            // before pricing, for this line only.
                            currId = currId == null || currId.length() == 0 ? EpbCommonQueryUtility.getHomeCurrId(ORG_ID) : currId;

                            priceUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                            priceUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            priceUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            priceStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);


                            // The purchase price uses the locals for supplier, date, currency and
                            // customer, an empty purchase type, and the line unit and quantities
                            // read just above.
                            PurchasePriceBean purchasePriceBean = EpPurpbutl.getPurchasePrice(
                                    ORG_ID, LOC_ID, suppId, "", docDate, currId, mstPlu.getLineType() + EMPTY, mstPlu.getStkId(), mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), priceUomQty, priceUomId, priceUomRatio, priceStkQty, custId, true);

                            if (describeProperty.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, purchasePriceBean.getListPrice());
                            }
                            if (describeProperty.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, purchasePriceBean.getDiscChr());
                            }
                            if (describeProperty.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, purchasePriceBean.getDiscNum());
                            }
                            if (describeProperty.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, purchasePriceBean.getNetPrice());
                            }
                            if (describeProperty.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, purchasePriceBean.getMinPrice());
                            }
                            if (describeProperty.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, purchasePriceBean.getPbCode());
                            }
                            if (describeProperty.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, purchasePriceBean.getPbPrice());
                            }
                        } else if (isGetSalePb) {
                            // Customer pricing needs a currency and rate. Home currency and rate
                            // one are used when the header gives none, for this line only.
                            currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(ORG_ID) : currId;
                            currRate = currRate == null ? ONE : currRate;


                            // Read after the UOM step, so the customer price is for the unit and
                            // quantity now on the line.
                            priceUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                            priceUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            priceUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            priceStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);


                            // The customer selling price gets null in the employee and sale type
                            // positions; the other arguments are the same locals and line values
                            // as in the SALES call, without refStkId.
                            SellingPriceBean salesPriceBean = EpSalespbutl.getSellingPrice(
                                    ORG_ID, LOC_ID, null, custId, docDate, null, currId, currRate, mstPlu.getLineType() + EMPTY, mstPlu.getStkId(), mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), priceUomQty, priceUomId, priceUomRatio, priceStkQty, true);

                            if (describeProperty.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, salesPriceBean.getListPrice());
                            }
                            if (describeProperty.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, salesPriceBean.getDiscChr());
                            }
                            if (describeProperty.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, salesPriceBean.getDiscNum());
                            }
                            if (describeProperty.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, salesPriceBean.getNetPrice());
                            }
                            if (describeProperty.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, salesPriceBean.getMinPrice());
                            }
                            if (describeProperty.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, salesPriceBean.getPbCode());
                            }
                            if (describeProperty.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, salesPriceBean.getPbPrice());
                            }
                        } else {

                            priceUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                            priceUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                            priceUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                            priceStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                            // Here the location argument is null; the INVTRN path below passes
                            // refLocId in the same position.
                            SellingPriceBean salesPriceBean = EpInvSalespbutl.getSellingPrice(ahvIR, docDate, null, mstPlu.getLineType() + EMPTY, mstPlu.getStkId(), mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), priceUomQty, priceUomId, priceUomRatio, priceStkQty, true);

                            if (describeProperty.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(target, listPriceFieldName, salesPriceBean.getListPrice());
                            }
                            if (describeProperty.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(target, discChrFieldName, salesPriceBean.getDiscChr());
                            }
                            if (describeProperty.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(target, discNumFieldName, salesPriceBean.getDiscNum());
                            }
                            if (describeProperty.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(target, netPriceFieldName, salesPriceBean.getNetPrice());
                            }
                            if (describeProperty.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(target, minPriceFieldName, salesPriceBean.getMinPrice());
                            }
                            if (describeProperty.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(target, pbCodeFieldName, salesPriceBean.getPbCode());
                            }
                            if (describeProperty.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(target, pbPriceFieldName, salesPriceBean.getPbPrice());
                            }
                        }



                    } else if ("INVTRNRN".equals(APP_CODE) ||
                            "INVTRNIN".equals(APP_CODE) ||
                            "INVTRNPN".equals(APP_CODE) ||
                            "INVTRNN".equals(APP_CODE)) {

                        // Transfer codes use their own home object with APP_CODE and, unlike the
                        // INVOUT codes, need no setting: any customer id found in CUSTOMER for
                        // this org switches the line to customer pricing.
                        ApplicationHomeVariable ahvIR = new ApplicationHomeVariable(ah);
                        ahvIR.setHomeAppCode(APP_CODE);



                        BigDecimal lineUomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                        String lineUomId = (String) PropertyUtils.getProperty(target, uomFieldName);
                        BigDecimal lineUomRatio = (BigDecimal) PropertyUtils.getProperty(target, uomRatioFieldName);
                        BigDecimal lineStkQty = (BigDecimal) PropertyUtils.getProperty(target, stkQtyFieldName);

                        // Only a null currency or rate is replaced here; an empty currency id is
                        // passed on as it is.
                        currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(ORG_ID) : currId;
                        currRate = currRate == null ? ONE : currRate;

                        boolean isGetSalePb = false;
                        if (custId != null && custId.length() != 0) {
                            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                                    Customer.class,
                                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                    Arrays.asList(new Object[]{custId, ORG_ID}));
                            if (customer != null) {
                                isGetSalePb = true;
                            }
                        }
                        SellingPriceBean salesPriceBean = null;


                        if (isGetSalePb) {
                            salesPriceBean = EpSalespbutl.getSellingPrice(
                                    ORG_ID, LOC_ID, null, custId, docDate, null, currId, currRate, mstPlu.getLineType() + EMPTY, mstPlu.getStkId(), mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), lineUomQty, lineUomId, lineUomRatio, lineStkQty, true);
                        } else if (isGetSalePb) {
                            salesPriceBean = EpSalespbutl.getSellingPrice(
                                    ORG_ID, LOC_ID, null, custId, docDate, null, currId, currRate, mstPlu.getLineType() + EMPTY, mstPlu.getStkId(), mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), lineUomQty, lineUomId, lineUomRatio, lineStkQty, true);
                        } else {

                            // Without a customer, the inventory price utility gets refLocId,
                            // except for INVTRNN, which gets null, plus storeId1 and storeId2.
                            // These three come only from initialize and have no line fallback.
                            salesPriceBean = EpInvSalespbutl.getSellingPrice(ahvIR, docDate, "INVTRNN".equals(APP_CODE) ? null : refLocId, mstPlu.getLineType() + EMPTY, mstPlu.getStkId(), mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), lineUomQty, lineUomId, lineUomRatio, lineStkQty, storeId1, storeId2, true);
                        }


                        if (describeProperty.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, salesPriceBean.getListPrice());
                        }
                        if (describeProperty.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, salesPriceBean.getDiscChr());
                        }
                        if (describeProperty.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, salesPriceBean.getDiscNum());
                        }
                        if (describeProperty.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, salesPriceBean.getNetPrice());
                        }
                        if (describeProperty.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, salesPriceBean.getMinPrice());
                        }
                        if (describeProperty.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, salesPriceBean.getPbCode());
                        }
                        if (describeProperty.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, salesPriceBean.getPbPrice());
                        }

                    } else {
                        // Other inventory codes, such as INVOUT or INVTRN, get zero list, net,
                        // minimum and price book prices, the default discount and no price book
                        // code.
                        if (describeProperty.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                        }
                        if (describeProperty.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (describeProperty.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (describeProperty.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                        }
                        if (describeProperty.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(target, minPriceFieldName, ZERO);
                        }
                        if (describeProperty.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(target, pbCodeFieldName, null);
                        }
                        if (describeProperty.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                        }
                    }
                } else {
                    // OTHERS lines, JOBN among them, are reset the same way: zero list, net,
                    // minimum and price book prices with the default discount and a null price
                    // book code.
                    if (describeProperty.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(target, listPriceFieldName, ZERO);
                    }
                    if (describeProperty.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(target, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (describeProperty.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(target, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (describeProperty.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(target, netPriceFieldName, ZERO);
                    }
                    if (describeProperty.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(target, minPriceFieldName, ZERO);
                    }
                    if (describeProperty.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(target, pbCodeFieldName, null);
                    }
                    if (describeProperty.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(target, pbPriceFieldName, ZERO);
                    }

                }

                // purchase price for quotation, sales order and sales documents
                if (("QUOT".equals(APP_CODE)
                        || "QUOTN".equals(APP_CODE)
                        || "QUOTCHG".equals(APP_CODE)
                        || "QUOTCHGN".equals(APP_CODE)
                        || "SO".equals(APP_CODE)
                        || "SON".equals(APP_CODE)
                        || "SOCHG".equals(APP_CODE)
                        || "SOCHGN".equals(APP_CODE)
                        || "SA".equals(APP_CODE)
                        || "SAN".equals(APP_CODE)
                        || "SACHG".equals(APP_CODE)
                        || "SACHGN".equals(APP_CODE))
                        && !isFindPbPurPrice) {

                    // Change codes read their settings under the matching N code: QUOTCHG and
                    // QUOTCHGN use QUOTN, SOCHG and SOCHGN use SON, SACHG and SACHGN use SAN.
                    // QUOT, SO and SA read settings under their own code. The whole step is
                    // skipped when the SALES branch has already found a purchase price.
                    String appCodeForSetting = "";
                    if ("QUOTCHG".equals(APP_CODE) || "QUOTCHGN".equals(APP_CODE)) {
                        appCodeForSetting = "QUOTN";
                    } else if ("SOCHG".equals(APP_CODE) || "SOCHGN".equals(APP_CODE)) {
                        appCodeForSetting = "SON";
                    } else if ("SACHG".equals(APP_CODE) || "SACHGN".equals(APP_CODE)) {
                        appCodeForSetting = "SAN";
                    } else {
                        appCodeForSetting = APP_CODE;
                    }


                    String pbSuppId = BusinessUtility.getAppSetting(appCodeForSetting, ah.getLocId(), ah.getOrgId(), "PBSUPPID");
                    String suppSetting = BusinessUtility.getAppSetting(appCodeForSetting, ah.getLocId(), ah.getOrgId(), "SUPPID");
                    String autoPurPriceSetting = BusinessUtility.getAppSetting(appCodeForSetting, ah.getLocId(), ah.getOrgId(), "AUTOPURPRICE");

                    // Runs only when PBSUPPID or SUPPID is Y; AUTOPURPRICE is consulted only when
                    // no supplier is found.
                    if (YES.equals(pbSuppId) || YES.equals(suppSetting)) {

                        // The purchase unit is the master's purchase unit, or the stock unit when
                        // it has none, and the ratio is looked up from the stock unit to that
                        // unit.
                        String pur1UomId =
                                mstPlu.getPuomId() == null || mstPlu.getPuomId().length() == 0 ?
                                mstPlu.getUomId() :
                                mstPlu.getPuomId();

                        BigDecimal pur1UomRatio = EpbCommonQueryUtility.getUomRatio(ORG_ID,
                                mstPlu.getStkId(), mstPlu.getUomId(), pur1UomId);

                        // purUomQty is taken from the line when it has that property, and is zero
                        // otherwise; purStkQty is then derived from it with the ratio above.
                        BigDecimal pur1UomQty = !describeProperty.containsKey(purUomQtyFieldName) ? ZERO : (BigDecimal) PropertyUtils.getProperty(target, purUomQtyFieldName);

                        BigDecimal pur1StkQty = Calculator.getStkQty(pur1UomQty, pur1UomRatio, mstPlu.getStkId());

                        if (describeProperty.containsKey(purUomFieldName)) {
                            PropertyUtils.setProperty(target, purUomFieldName, pur1UomId);
                        }

                        // purUomId receives the stock unit, while purUom above receives the
                        // purchase unit.
                        if (describeProperty.containsKey(purUomIdFieldName)) {
                            PropertyUtils.setProperty(target, purUomIdFieldName, mstPlu.getUomId());
                        }

                        if (describeProperty.containsKey(purAccIdFieldName)) {

                            // The supplier is chosen for one purchase unit: ONE in the quantity
                            // position, the purchase unit and ratio, and the ratio again in the
                            // stock-quantity position. The settings code rather than APP_CODE is
                            // passed as the application code.
                            SuppInfoBean suppInfoBean = GetSuppInfo.getSuppInfo(appCodeForSetting, ORG_ID, LOC_ID, custId, docDate, mstPlu.getStkId(), mstPlu.getStkattr1(), mstPlu.getStkattr2(), mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(), ONE, pur1UomId, pur1UomRatio, pur1UomRatio, true);

                            if (suppInfoBean != null) {
                                // purAccId receives the chosen supplier's id; below, purPrice
                                // takes the supplier's list price and purNetPrice its net price.
                                PropertyUtils.setProperty(target, purAccIdFieldName, suppInfoBean.getSuppId());


                                if (describeProperty.containsKey(purCurrIdFieldName)) {
                                    PropertyUtils.setProperty(target, purCurrIdFieldName, suppInfoBean.getCurrId());
                                }

                                if (describeProperty.containsKey(purCurrRateFieldName)) {

                                    // The purchase currency rate is looked up for the supplier's
                                    // currency at the line's docDate.
                                    BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(ORG_ID, suppInfoBean.getCurrId(), docDate);

                                    PropertyUtils.setProperty(target, purCurrRateFieldName, purCurrRate);
                                }

                                if (describeProperty.containsKey(purPriceFieldName)) {
                                    PropertyUtils.setProperty(target, purPriceFieldName, suppInfoBean.getListPrice());
                                }

                                if (describeProperty.containsKey(purDiscChrFieldName)) {
                                    PropertyUtils.setProperty(target, purDiscChrFieldName, suppInfoBean.getDiscChr());
                                }
                                if (describeProperty.containsKey(purDiscNumFieldName)) {
                                    PropertyUtils.setProperty(target, purDiscNumFieldName, suppInfoBean.getDiscNum());
                                }
                                if (describeProperty.containsKey(purNetPriceFieldName)) {
                                    PropertyUtils.setProperty(target, purNetPriceFieldName, suppInfoBean.getNetPrice());
                                }
                                if (describeProperty.containsKey(purUomQtyFieldName)) {
                                    // The purchase quantity, ratio and stock quantity computed
                                    // above are written back together with the supplier prices.
                                    PropertyUtils.setProperty(target, purUomQtyFieldName, pur1UomQty);
                                }
                                if (describeProperty.containsKey(purUomRatioFieldName)) {
                                    PropertyUtils.setProperty(target, purUomRatioFieldName, pur1UomRatio);
                                }
                                if (describeProperty.containsKey(purStkQtyFieldName)) {
                                    PropertyUtils.setProperty(target, purStkQtyFieldName, pur1StkQty);
                                }
                            } else {



                                // With no supplier, purAccId becomes empty and the purchase
                                // currency becomes the home currency at rate 1.
                                PropertyUtils.setProperty(target, purAccIdFieldName, EMPTY);

                                if (describeProperty.containsKey(purCurrIdFieldName)) {
                                    PropertyUtils.setProperty(target, purCurrIdFieldName, EpbCommonQueryUtility.getHomeCurrId(ORG_ID));
                                }

                                if (describeProperty.containsKey(purCurrRateFieldName)) {
                                    PropertyUtils.setProperty(target, purCurrRateFieldName, ONE);
                                }

                                // Only an AUTOPURPRICE value of exactly N zeroes the purchase
                                // prices. Any other value, a missing setting included, sets both
                                // to the standard cost from getStdCostAsPurPrice for this org,
                                // location and stock item.
                                if ("N".equals(autoPurPriceSetting)) {
                                    if (describeProperty.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purPriceFieldName, ZERO);
                                    }
                                    if (describeProperty.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, ZERO);
                                    }
                                } else {


                                    BigDecimal stdCost = EpbCommonQueryUtility.getStdCostAsPurPrice(ORG_ID, LOC_ID,
                                            mstPlu.getStkId());

                                    if (describeProperty.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purPriceFieldName, stdCost);
                                    }

                                    if (describeProperty.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(target, purNetPriceFieldName, stdCost);
                                    }
                                }

                                // The default discount character and number are used whichever way
                                // the purchase prices were set.
                                if (describeProperty.containsKey(purDiscChrFieldName)) {
                                    PropertyUtils.setProperty(target, purDiscChrFieldName, EpbCommonSysUtility.
                                            getDefDiscChr());
                                }
                                if (describeProperty.containsKey(purDiscNumFieldName)) {
                                    PropertyUtils.setProperty(target, purDiscNumFieldName, EpbCommonSysUtility.
                                            getDefDiscNum());
                                }
                                if (describeProperty.containsKey(purUomQtyFieldName)) {
                                    PropertyUtils.setProperty(target, purUomQtyFieldName, pur1UomQty);
                                }
                                if (describeProperty.containsKey(purUomRatioFieldName)) {
                                    PropertyUtils.setProperty(target, purUomRatioFieldName, pur1UomRatio);
                                }
                                if (describeProperty.containsKey(purStkQtyFieldName)) {
                                    PropertyUtils.setProperty(target, purStkQtyFieldName, pur1StkQty);
                                }
                            }
                        }
                    }
                }


                // Quotation lines take the remark of a SBOMMAS row for the stock item whose org is
                // empty, equal to this org or this org's master org in EP_ORG. The first row
                // returned is used, and the remark is written only when non-empty. That write has
                // no describe check, so QUOT and QUOTN lines need a remark property.
                if ("QUOT".equals(APP_CODE) || "QUOTN".equals(APP_CODE)) {
                    connection = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(rs);
                    LocalPersistence.closeStatement(ps);
                    ps = connection.prepareStatement("SELECT REMARK FROM SBOMMAS "
                            + "WHERE STK_ID = ? AND "
                            + "(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR "
                            + "ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    ps.setObject(1, mstPlu.getStkId());
                    ps.setObject(2, ORG_ID);
                    ps.setObject(3, ORG_ID);
                    rs = ps.executeQuery();
                    String sbomRemark = "";
                    if (rs.next()) {
                        sbomRemark = rs.getString(1);
                    }

                    if (sbomRemark != null && sbomRemark.length() > 0) {
                        PropertyUtils.setProperty(target, remarkFieldName, sbomRemark);
                    }
                }

                // The retail net price is looked up for one unit at the line's docDate, using the
                // master's own PLU id rather than the new id written to the line; a null result
                // gives zero.
                if (describeProperty.containsKey(retailNetPriceFieldName)) {

                    SellingPriceBean mrp = EpbCommonQueryUtility.getStkRetailSelliingPrice(ahv, null, null,
                            mstPlu.getPluId(), mstPlu.getStkId(), mstPlu.getStkattr1(), mstPlu.getStkattr2(),
                            mstPlu.getStkattr3(), mstPlu.getStkattr4(), mstPlu.getStkattr5(),
                            BigDecimal.ONE, docDate);
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, mrp == null ? ZERO : mrp.getNetPrice());
                }

                // clear srcCode, srcDocId, srcLocId, srcRecKey, srcLineRecKey, oriRecKey

                boolean isNeedClearSrcInfo = true;
                // For SO and SON lines whose srcCode is SAN, the SON setting SALINKCONT decides: Y
                // keeps the source-document fields, and anything else clears them. Every other
                // case clears them. srcCode is read without a describe check, so SO and SON lines
                // need that property.
                if ("SO".equals(APP_CODE) || "SON".equals(APP_CODE)) {
                    String srcCode = (String) PropertyUtils.getProperty(target,
                            srcCodeFieldName);
                    if ("SAN".equals(srcCode)) {
                        String salesInvLinkSo = BusinessUtility.getAppSetting("SON", LOC_ID, ORG_ID, "SALINKCONT");
                        isNeedClearSrcInfo = !YES.equals(salesInvLinkSo);
                    }

                    // SO and SON lines also take the master's four reference values and have
                    // lastPrice reset to zero.
                    if (describeProperty.containsKey(ref1FieldName)) {
                        PropertyUtils.setProperty(target, ref1FieldName, mstPlu.getRef1());
                    }
                    if (describeProperty.containsKey(ref2FieldName)) {
                        PropertyUtils.setProperty(target, ref2FieldName, mstPlu.getRef2());
                    }
                    if (describeProperty.containsKey(ref3FieldName)) {
                        PropertyUtils.setProperty(target, ref3FieldName, mstPlu.getRef3());
                    }
                    if (describeProperty.containsKey(ref4FieldName)) {
                        PropertyUtils.setProperty(target, ref4FieldName, mstPlu.getRef4());
                    }
                    if (describeProperty.containsKey(lastPriceFieldName)) {
                        PropertyUtils.setProperty(target, lastPriceFieldName, BigDecimal.ZERO);
                    }
                }

                // The source code, document id, location, record keys and oriRecKey are set to
                // null wherever the target has them.
                if (isNeedClearSrcInfo) {
                    if (describeProperty.containsKey(srcCodeFieldName)) {
                        PropertyUtils.setProperty(target, srcCodeFieldName, null);
                    }
                    if (describeProperty.containsKey(srcDocIdFieldName)) {
                        PropertyUtils.setProperty(target, srcDocIdFieldName, null);
                    }
                    if (describeProperty.containsKey(srcLocIdFieldName)) {
                        PropertyUtils.setProperty(target, srcLocIdFieldName, null);
                    }
                    if (describeProperty.containsKey(srcRecKeyFieldName)) {
                        PropertyUtils.setProperty(target, srcRecKeyFieldName, null);
                    }
                    if (describeProperty.containsKey(srcLineRecKeyFieldName)) {
                        PropertyUtils.setProperty(target, srcLineRecKeyFieldName, null);
                    }
                    if (describeProperty.containsKey(oriRecKeyFieldName)) {
                        PropertyUtils.setProperty(target, oriRecKeyFieldName, null);
                    }
                }

            } else {
                // lineType is read and written without a describe check, so every target needs it.
                // Any type other than TITLE or PACKAGE becomes NONSTOCK, null included. Example: a
                // line typed S becomes M, while T or Z stays as it is.
                Character type = (Character) PropertyUtils.getProperty(target, lineTypeFieldName);
                if (!TITLE.equals(type) && !PACKAGE.equals(type)) {
                    PropertyUtils.setProperty(target, lineTypeFieldName, NONSTOCK);
                }

                // Stock id, attributes, ref stock id, account, tax id and price book code and
                // remark are cleared to empty strings, tax rate and price book price to null,
                // retail net price to zero and the HS fields to null. Name, units, quantities and
                // the list and net prices are left as they were.
                if (describeProperty.containsKey(stkIdFieldName)) {
                    PropertyUtils.setProperty(target, stkIdFieldName, EMPTY);
                }

                if (describeProperty.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(target, stkattr1FieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(target, stkattr2FieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(target, stkattr3FieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(target, stkattr4FieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(target, stkattr5FieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr1IdFieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr2IdFieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr3IdFieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr4IdFieldName, EMPTY);
                }
                if (describeProperty.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(target, stkattr5IdFieldName, EMPTY);
                }
                if (describeProperty.containsKey(refStkIdFieldName)) {
                    PropertyUtils.setProperty(target, refStkIdFieldName, EMPTY);
                }
                if (describeProperty.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(target, accIdFieldName, EMPTY);
                }
                if (describeProperty.containsKey(taxIdFieldName)) {
                    PropertyUtils.setProperty(target, taxIdFieldName, EMPTY);
                }
                if (describeProperty.containsKey(taxRateFieldName)) {
                    PropertyUtils.setProperty(target, taxRateFieldName, null);
                }
                if (describeProperty.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(target, pbCodeFieldName, EMPTY);
                }
                if (describeProperty.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(target, pbRemarkFieldName, EMPTY);
                }
                if (describeProperty.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(target, pbPriceFieldName, null);
                }
                if (describeProperty.containsKey(retailNetPriceFieldName)) {
                    PropertyUtils.setProperty(target, retailNetPriceFieldName, ZERO);
                }
                // HS
                if (describeProperty.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(target, hsIdFieldName, null);
                }
                if (describeProperty.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(target, hsNameFieldName, null);
                }
            }
        } catch (Exception exception) {
            // Any Exception is logged and swallowed. Writes done before the failing step stay on
            // the target, so a failure can leave a line partly updated.
            LOG.error("error in action", exception);
        } finally {
            // Closes the last result set and statement and the connection variable, which is still
            // null unless a query ran.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Does nothing; the header fields keep their values until the next initialize.
     */
    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(PluIdAutomatorForDocument.class);
    /**
     * Property names on the target line bean. action reads and writes them by these names through
     * PropertyUtils, so a line class must use exactly these names for a value to be filled.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String nameFieldName = "name";
    private static final String uomIdFieldName = "uomId";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String modelFieldName = "model";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1IdFieldName = "stkattr1Id";
    private static final String stkattr2IdFieldName = "stkattr2Id";
    private static final String stkattr3IdFieldName = "stkattr3Id";
    private static final String stkattr4IdFieldName = "stkattr4Id";
    private static final String stkattr5IdFieldName = "stkattr5Id";
    private static final String pluIdFieldName = "pluId";
    private final String locIdFieldName = "locId";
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
    private static final String retailNetPriceFieldName = "retailNetPrice";
    private static final String refStkIdFieldName = "refStkId";
    private static final String accIdFieldName = "accId";
    private static final String taxIdFieldName = "taxId";
    private static final String taxRateFieldName = "taxRate";
    private static final String remarkFieldName = "remark";
    // PB
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    private static final String storeIdFieldName = "storeId";
    private static final String unitWeightFieldName = "unitWeight";
    private static final String unitWeightUomFieldName = "unitWeightUom";
    private static final String volumnFieldName = "volumn";
    // PUR PRICE
    private static final String purUomFieldName = "purUom";
    private static final String purUomQtyFieldName = "purUomQty";
    private static final String purUomRatioFieldName = "purUomRatio";
    private static final String purStkQtyFieldName = "purStkQty";
    private static final String purUomIdFieldName = "purUomId";
    private static final String purAccIdFieldName = "purAccId";
    private static final String purCurrIdFieldName = "purCurrId";
    private static final String purCurrRateFieldName = "purCurrRate";
    private static final String purPriceFieldName = "purPrice";
    private static final String purNetPriceFieldName = "purNetPrice";
    private static final String purDiscChrFieldName = "purDiscChr";
    private static final String purDiscNumFieldName = "purDiscNum";
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String purtypeIdFieldName = "purtypeId";
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";
    private static final String refLocIdFieldName = "refLocId";
    private static final String b2bFlgFieldName = "b2bFlg";
    // HS
    private static final String hsIdFieldName = "hsId";
    private static final String hsNameFieldName = "hsName";
    // CURR INFO
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    private static final String crnTypeFieldName = "crnType";
    private static final String oriRecKeyFieldName = "oriRecKey";
    private static final String srcCodeFieldName = "srcCode";
    private static final String srcDocIdFieldName = "srcDocId";
    private static final String srcLocIdFieldName = "srcLocId";
    private static final String srcRecKeyFieldName = "srcRecKey";
    private static final String srcLineRecKeyFieldName = "srcLineRecKey";
    private static final String ref1FieldName = "ref1";
    private static final String ref2FieldName = "ref2";
    private static final String ref3FieldName = "ref3";
    private static final String ref4FieldName = "ref4";
    private static final String lastPriceFieldName = "lastPrice";
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    private static final String YES = "Y";
    /**
     * Line type characters: TITLE and PACKAGE survive a blank PLU id, NONSTOCK replaces any other
     * type, NONSTOCKWITHCODE is the b2bFlg used when the master has none, and CHARGE is passed to
     * the currency rate lookup on the PR supplier path.
     */
    private static final Character NONSTOCK = new Character('M');
    private static final Character CHARGE = new Character('P');
    private static final Character TITLE = new Character('T');
    private static final Character NONSTOCKWITHCODE = new Character('N');
    private static final Character PACKAGE = new Character('Z');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    // document types
    private static final String SALES = "SALES";
    private static final String RETAILSALES = "RETAILSALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    private static final String QUOT = "QUOT";
    private static final String QUOTN = "QUOTN";
    private static final String SO = "SO";
    private static final String SON = "SON";
    private static final String SA = "SA";
    private static final String SAN = "SAN";
    private static final String QUOTCHG = "QUOTCHG";
    private static final String QUOTCHGN = "QUOTCHGN";
    private static final String SOCHG = "SOCHG";
    private static final String SOCHGN = "SOCHGN";
    private static final String SACHG = "SACHG";
    private static final String SACHGN = "SACHGN";
    /**
     * JOBN appears in none of the docType lists, so its lines are OTHERS; only the store step
     * checks it separately.
     */
    private static final String JOBN = "JOBN";
    /**
     * Header values captured in initialize. action reads them into local copies, which take the
     * line values or defaults for that line only.
     */
    private String custId;
    private String suppId;
    private String purtypeId; // use for purchase
    /**
     * storeId1, storeId2 and refLocId are read only on the INVTRN pricing path and have no line
     * fallback.
     */
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId; // use for sales
    /**
     * Holds text even when no value was found; only the SCRN codes pass it on, to the stock
     * account lookup.
     */
    private String crnType;
}
