/*
 * Fills a document line bean from the PLU code in its pluId property: action looks the code up,
 * copies the item's stock identity, units, weights, account and tax onto the line, then prices it
 * according to the document family. initialize must run before action, because it stores header
 * values (customer, supplier, currency, rate, date, employee, types, stores) in fields that action
 * reads without changing. Where a header value is empty, action falls back to the line's own
 * value. The application code from the ApplicationHome selects SALES, RETAILSALES, PURCHASE,
 * INVENTORY or OTHERS handling, and app settings switch optional steps such as supplier
 * descriptions, purchase-side pricing, margins and clearing of source-document links. Most writes
 * are guarded by the bean's described properties, so one automator serves line beans with
 * different property sets.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.PluBean;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.bean.StkAccInfoBean;
import com.solrolin.epbett.bean.SuppInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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
 * Holds one header's values at a time in instance fields, filled by initialize and read by every
 * later action call until initialize runs again.
 */
class PluIdAutomatorForDocument implements Automator {

    /**
     * Returns pluId as the source field; action reads that same property as its lookup key.
     */
    @Override
    public String getSourceFieldName() {
        return pluIdFieldName;
    }

    /**
     * The reported targets end with grossWeight and margin; action checks the bean's described
     * properties before most writes, so a bean lacking some of these names is still handled.
     */
    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            pluIdFieldName, skuIdFieldName, stkIdFieldName, nameFieldName,
            modelFieldName, lineTypeFieldName, listPriceFieldName, discChrFieldName,
            discNumFieldName, netPriceFieldName, minPriceFieldName, retailNetPriceFieldName, uomQtyFieldName, uomFieldName, uomRatioFieldName, stkQtyFieldName,
            uomIdFieldName, stkattr1FieldName, stkattr1IdFieldName, stkattr2FieldName, stkattr2IdFieldName, stkattr3FieldName,
            stkattr3IdFieldName, stkattr4FieldName, stkattr4IdFieldName, stkattr5FieldName, stkattr5IdFieldName, unitWeightFieldName, unitWeightUomFieldName, volumnFieldName,
            refStkIdFieldName, accIdFieldName, taxIdFieldName, taxRateFieldName, ref1FieldName, ref2FieldName, ref3FieldName, ref4FieldName,
            remarkFieldName, pbCodeFieldName, pbPriceFieldName, pbRemarkFieldName,
            purUomFieldName, purUomIdFieldName, purAccIdFieldName, purCurrIdFieldName, purCurrRateFieldName,
            purPriceFieldName, purNetPriceFieldName, purDiscChrFieldName, purDiscNumFieldName, hsIdFieldName, hsNameFieldName,
            suppIdFieldName, suppNameFieldName, currIdFieldName, currRateFieldName, b2bFlgFieldName, PROPERTIES_GROSS_WEIGHT,
            PROPERTIES_MARGIN};
    }

    /**
     * Reads each header value once by property name; the casts mean a context holding another type
     * raises ClassCastException here rather than later in action.
     */
    @Override
    public void initialize(ValueContext[] vcs) {
        this.custId = (String) ValueContextUtility.findValue(vcs, custIdFieldName);
        this.suppId = (String) ValueContextUtility.findValue(vcs, suppIdFieldName);
        this.storeId1 = (String) ValueContextUtility.findValue(vcs, storeId1FieldName);
        this.storeId2 = (String) ValueContextUtility.findValue(vcs, storeId2FieldName);
        this.refLocId = (String) ValueContextUtility.findValue(vcs, refLocIdFieldName);
        this.currId = (String) ValueContextUtility.findValue(vcs, currIdFieldName);
        this.currRate = (BigDecimal) ValueContextUtility.findValue(vcs, currRateFieldName);
        this.docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
        this.empId = (String) ValueContextUtility.findValue(vcs, empIdFieldName);
        this.saletypeId = (String) ValueContextUtility.findValue(vcs, saletypeIdFieldName);
        // String concatenation turns whatever value is found into text, so crnType is never null;
        // a missing value becomes the four characters null.
        this.crnType = ValueContextUtility.findValue(vcs, crnTypeFieldName) + EMPTY;

        // The purchase type is read on its own guarded path: any Throwable from this lookup is
        // swallowed and purtypeId keeps its previous value, so a failure here does not stop
        // initialize.
        try {
            this.purtypeId = (String) ValueContextUtility.findValue(vcs, purtypeIdFieldName);
        } catch (Throwable t) {
            //ignore
        }
    }

    /**
     * Flow: classify the app code, reset the line when pluId is empty, look up the PLU, skip
     * everything when the item is unchanged on a line with a positive recKey, otherwise copy item
     * data, convert units, set accounts, price the line, fill purchase-side data and margin, copy
     * remarks and clear source links. Any Exception is logged and ends the call, leaving earlier
     * writes in place.
     */
    @Override
    public void action(Object sourceBean, ValueContext[] vcs) {
        // These JDBC handles are shared by every optional query below; each query closes the
        // previous result set and statement before preparing its own, and the finally block closes
        // whatever is left.
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(vcs);
            PluBean recBean;
            String pluId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5;
            // The pluId value read here drives both the empty-code reset and the PLU lookup.
            pluId = (String) PropertyUtils.getProperty(sourceBean, pluIdFieldName);
            stkId = null;
            stkattr1 = null;
            stkattr2 = null;
            stkattr3 = null;
            stkattr4 = null;
            stkattr5 = null;
            // describe supplies the bean's readable property names; its keys decide which
            // properties exist for the containsKey guards, while current values are still read
            // through getProperty.
            Map sourceProperties = PropertyUtils.describe(sourceBean);
            // Set once a supplier-specific description has been written to name, so the generic
            // item name does not overwrite it further down.
            boolean nameSetted = false;
            // Org and location scope the PLU lookups, the JDBC queries and most settings below.
            String orgId = applicationHome.getOrgId();
            String locId = applicationHome.getLocId();
            String appCode = applicationHome.getAppCode();
            // Wraps the application home for the store, account, selling price and retail price
            // utilities that take this type.
            ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
            // Kept null so a bean without a recKey property yields a null recKey, which disables
            // the unchanged-item shortcut.
            BigDecimal currzero = null;
            BigDecimal recKey = sourceProperties.containsKey(PROPERTIES_REC_KEY)
                    ? (BigDecimal) PropertyUtils.getProperty(sourceBean, PROPERTIES_REC_KEY) : currzero;
            String docType;
            // Maps the application code to a pricing family by exact string match; a code not
            // listed in any group falls into OTHERS. Examples: SOCHGN gives SALES, ECORDER gives
            // RETAILSALES, GR gives PURCHASE, INVTRN gives INVENTORY.
            if (SA.equals(appCode) || SAN.equals(appCode) || SACHG.equals(appCode)
                    || SACHGN.equals(appCode) || QUOT.equals(appCode) || QUOTN.equals(appCode)
                    || QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode)
                    || SOCHG.equals(appCode) || SOCHGN.equals(appCode) || SO.equals(appCode)
                    || SON.equals(appCode) || "DP".equals(appCode) || "DPN".equals(appCode)
                    || "DN".equals(appCode) || "DNN".equals(appCode) || "RNCR".equals(appCode)
                    || "RNCRN".equals(appCode) || "RNC".equals(appCode) || "RNCN".equals(appCode)
                    || "INV".equals(appCode) || "INVN".equals(appCode) || "SAMPLER".equals(appCode)
                    || "SAMPLERN".equals(appCode) || "SAMPLEI".equals(appCode)
                    || "SAMPLEIN".equals(appCode) || "SAMPLETR".equals(appCode)
                    || "SAMPLETRN".equals(appCode) || "SAMPLET".equals(appCode) || "SAMPLETN".equals(appCode)
                    || "CINV".equals(appCode) || "CINVN".equals(appCode) || "CRN".equals(appCode)
                    || "CRNN".equals(appCode) || "CRNR".equals(appCode) || "CRNRN".equals(appCode)
                    || "DRNR".equals(appCode) || "DRNRN".equals(appCode) || "DRN".equals(appCode)
                    || "DRNN".equals(appCode) || "REPLACER".equals(appCode)
                    || "REPLACERN".equals(appCode) || "REPLACEI".equals(appCode)
                    || "REPLACEIN".equals(appCode) || "REPLACETR".equals(appCode)
                    || "REPLACETRN".equals(appCode) || "REPLACET".equals(appCode)
                    || "REPLACETN".equals(appCode) || "FO".equals(appCode) || "FON".equals(appCode)
                    || "OJOB".equals(appCode) || "OJOBN".equals(appCode) || "SBOOKING".equals(appCode)
                    || "SBOOKINGN".equals(appCode)) {
                docType = SALES;
            } else if ("ECORDER".equals(appCode) || "ECORDERN".equals(appCode)) {
                docType = RETAILSALES;
            } else if ("PR".equals(appCode) || "PRNN".equals(appCode) || "RFQ".equals(appCode)
                    || "RFQN".equals(appCode) || "PO".equals(appCode) || "PON".equals(appCode)
                    || "POCHG".equals(appCode) || "POCHGN".equals(appCode) || "SP".equals(appCode) || "SPN".equals(appCode)
                    || "SS".equals(appCode) || "SSN".equals(appCode) || "GR".equals(appCode)
                    || "GRN".equals(appCode) || "RNSR".equals(appCode) || "RNSRN".equals(appCode)
                    || "RNS".equals(appCode) || "RNSN".equals(appCode) || "SINV".equals(appCode)
                    || "SINVN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                    || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SDRN".equals(appCode)
                    || "SDRNN".equals(appCode) || "SDRNR".equals(appCode) || "SDRNRN".equals(appCode)
                    || "POIMP".equals(appCode) || "RNSIMP".equals(appCode)) {
                docType = PURCHASE;
            } else if ("INVINR".equals(appCode) || "INVINRN".equals(appCode) || "INVIN".equals(appCode)
                    || "INVINN".equals(appCode) || "INVOUT".equals(appCode) || "INVOUTN".equals(appCode)
                    || "INVOUTR".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTP".equals(appCode)
                    || "INVOUTPN".equals(appCode) || "INVTRNR".equals(appCode) || "INVTRNRN".equals(appCode)
                    || "INVTRNI".equals(appCode) || "INVTRNIN".equals(appCode) || "INVTRNP".equals(appCode)
                    || "INVTRNPN".equals(appCode) || "INVTRN".equals(appCode) || "INVTRNN".equals(appCode)) {
                docType = INVENTORY;
            } else {
                // OTHERS uses the inventory PLU lookup and later receives zero prices with default
                // discounts.
                docType = OTHERS;
            }
            // A null or empty pluId turns the line into a free-text line: identity, account, tax,
            // price-book and HS fields are cleared and the method returns before any lookup.
            // lineType is read by its literal name without a guard, so the bean must expose it.
            if (pluId == null || pluId.length() == 0) {
                Character lineType = (Character) PropertyUtils.getProperty(sourceBean, "lineType");
                // TITLE ('T') and PACKAGE ('Z') lines keep their type; any other type, including
                // null, becomes NONSTOCK ('M').
                if (!TITLE.equals(lineType) && !PACKAGE.equals(lineType)) {
                    PropertyUtils.setProperty(sourceBean, "lineType", NONSTOCK);
                }
                // Text identity fields are cleared to the empty string; taxRate, pbPrice, hsId and
                // hsName are set to null and retailNetPrice to zero.
                if (sourceProperties.containsKey(skuIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, skuIdFieldName, "");
                }
                if (sourceProperties.containsKey(stkIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkIdFieldName, "");
                }
                if (sourceProperties.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr1FieldName, "");
                }
                if (sourceProperties.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr2FieldName, "");
                }
                if (sourceProperties.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr3FieldName, "");
                }
                if (sourceProperties.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr4FieldName, "");
                }
                if (sourceProperties.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr5FieldName, "");
                }
                if (sourceProperties.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr1IdFieldName, "");
                }
                if (sourceProperties.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr2IdFieldName, "");
                }
                if (sourceProperties.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr3IdFieldName, "");
                }
                if (sourceProperties.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr4IdFieldName, "");
                }
                if (sourceProperties.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr5IdFieldName, "");
                }
                if (sourceProperties.containsKey(refStkIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, refStkIdFieldName, "");
                }
                if (sourceProperties.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, accIdFieldName, "");
                }
                if (sourceProperties.containsKey(taxIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, taxIdFieldName, "");
                }
                if (sourceProperties.containsKey(taxRateFieldName)) {
                    PropertyUtils.setProperty(sourceBean, taxRateFieldName, null);
                }
                if (sourceProperties.containsKey(pbCodeFieldName)) {
                    PropertyUtils.setProperty(sourceBean, pbCodeFieldName, "");
                }
                if (sourceProperties.containsKey(pbRemarkFieldName)) {
                    PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, "");
                }
                if (sourceProperties.containsKey(pbPriceFieldName)) {
                    PropertyUtils.setProperty(sourceBean, pbPriceFieldName, null);
                }
                if (sourceProperties.containsKey(retailNetPriceFieldName)) {
                    PropertyUtils.setProperty(sourceBean, retailNetPriceFieldName, ZERO);
                }
                if (sourceProperties.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, hsIdFieldName, null);
                }
                if (sourceProperties.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(sourceBean, hsNameFieldName, null);
                }
                // Nothing else is touched on the reset path: prices, quantities, units and source
                // links keep their values.
                return;
            }
            // The user id is passed to each PLU lookup below.
            String userId = EpbSharedObjects.getUserId();
            // Stock id and attributes are captured before the lookup so they can be compared with
            // the PLU's values, both for the unchanged-item shortcut and for the source-link check
            // at the end; each stays null where the bean lacks the property.
            if (sourceProperties.containsKey(stkIdFieldName)) {
                stkId = (String) PropertyUtils.getProperty(sourceBean, stkIdFieldName);
            }
            if (sourceProperties.containsKey(stkattr1FieldName)) {
                stkattr1 = (String) PropertyUtils.getProperty(sourceBean, stkattr1FieldName);
            }
            if (sourceProperties.containsKey(stkattr2FieldName)) {
                stkattr2 = (String) PropertyUtils.getProperty(sourceBean, stkattr2FieldName);
            }
            if (sourceProperties.containsKey(stkattr3FieldName)) {
                stkattr3 = (String) PropertyUtils.getProperty(sourceBean, stkattr3FieldName);
            }
            if (sourceProperties.containsKey(stkattr4FieldName)) {
                stkattr4 = (String) PropertyUtils.getProperty(sourceBean, stkattr4FieldName);
            }
            if (sourceProperties.containsKey(stkattr5FieldName)) {
                stkattr5 = (String) PropertyUtils.getProperty(sourceBean, stkattr5FieldName);
            }
            // Sales and retail sales use the customer-side PLU lookup, purchase the supplier-side
            // one, which also takes appCode, and inventory or OTHERS the inventory lookup.
            if (SALES.equals(docType) || RETAILSALES.equals(docType)) {
                recBean = EpPluUtility.getPlusalecustutl(orgId, locId, userId, pluId);
            } else if (docType.equals(PURCHASE)) {
                recBean = EpPluUtility.getPlupursupputl(orgId, locId, userId, appCode, pluId);
            } else {
                recBean = EpPluUtility.getPluinvutl(orgId, locId, userId, pluId);
            }
            // An unknown PLU, or one without a stock id, leaves the line exactly as entered,
            // including its pluId.
            if (recBean == null || recBean.getStkId() == null || recBean.getStkId().length() == 0) {
                return;
            }
            // Unchanged-item shortcut: on a line with a positive recKey whose stock id and five
            // attributes already match the PLU, the empty branch runs and nothing is refreshed, so
            // prices and quantities on the line survive. Null and empty compare equal, as "" for
            // stkId and "*" for attributes. Example: recKey 7, stkId A1, stkattr1 null against PLU
            // stkId A1, stkattr1 "" gives "*" equals "*", so the shortcut applies.
            if (recKey != null && recKey.compareTo(BigDecimal.ZERO) > 0
                    && (stkId == null ? "" : stkId).equals(recBean.getStkId() == null ? "" : recBean.getStkId())
                    && ((stkattr1 != null && !"".equals(stkattr1)) ? stkattr1 : "*").equals((recBean.getStkattr1() != null && !"".equals(recBean.getStkattr1())) ? recBean.getStkattr1() : "*")
                    && ((stkattr2 != null && !"".equals(stkattr2)) ? stkattr2 : "*").equals((recBean.getStkattr2() != null && !"".equals(recBean.getStkattr2())) ? recBean.getStkattr2() : "*")
                    && ((stkattr3 != null && !"".equals(stkattr3)) ? stkattr3 : "*").equals((recBean.getStkattr3() != null && !"".equals(recBean.getStkattr3())) ? recBean.getStkattr3() : "*")
                    && ((stkattr4 != null && !"".equals(stkattr4)) ? stkattr4 : "*").equals((recBean.getStkattr4() != null && !"".equals(recBean.getStkattr4())) ? recBean.getStkattr4() : "*")
                    && ((stkattr5 != null && !"".equals(stkattr5)) ? stkattr5 : "*").equals((recBean.getStkattr5() != null && !"".equals(recBean.getStkattr5())) ? recBean.getStkattr5() : "*")) {
            } else {
                // Cross-reference codes are looked up before the item fields are copied; these
                // queries use the header fields custId and suppId, not the line fallbacks computed
                // further down.
                if (docType.equals(SALES)) {
                    if (sourceProperties.containsKey(refStkIdFieldName)) {
                        // Only the first customer code by REC_KEY is taken; when no row matches,
                        // refStkId keeps its old value.
                        connection = com.bririren.persistence.LocalPersistence.getSharedConnection();
                        com.bririren.persistence.LocalPersistence.closeResultSet(rs);
                        com.bririren.persistence.LocalPersistence.closeStatement(ps);
                        ps = connection.prepareStatement(
                                "SELECT STK_ID_CUST FROM STKMAS_CUST WHERE STK_ID = ? AND ORG_ID = ? AND CUST_ID = ? ORDER BY REC_KEY ASC",
                                java.sql.ResultSet.TYPE_FORWARD_ONLY,
                                java.sql.ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, recBean.getStkId());
                        ps.setObject(2, orgId);
                        ps.setObject(3, custId);
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            PropertyUtils.setProperty(sourceBean, refStkIdFieldName, rs.getString(1));
                        }
                    }
                } else if (docType.equals(PURCHASE)) {
                    // lineSuppId is the line's own supplier, used only for the description lookup
                    // when the header has no supplier.
                    String lineSuppId = null;
                    // SUPPDESC is read at ORG level for the current location and org, and gates
                    // both description lookups in this branch.
                    String suppdescSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting("ORG", locId, orgId, "SUPPDESC");
                    // The line supplier is consulted only when the header supplier is null or
                    // empty and SUPPDESC is Y.
                    if ((suppId == null || suppId.length() == 0) && sourceProperties.containsKey(suppIdFieldName) && YES.equals(suppdescSetting)) {
                        lineSuppId = (String) PropertyUtils.getProperty(sourceBean, suppIdFieldName);
                    }
                    // With a header supplier, the first STKMAS_SUPP row by SORT_NUM gives refStkId
                    // and, under SUPPDESC, a non-empty supplier description as the name; an empty
                    // description leaves name for the generic item name below.
                    if (sourceProperties.containsKey(refStkIdFieldName) && suppId != null && suppId.length() != 0) {
                        connection = com.bririren.persistence.LocalPersistence.getSharedConnection();
                        com.bririren.persistence.LocalPersistence.closeResultSet(rs);
                        com.bririren.persistence.LocalPersistence.closeStatement(ps);
                        ps = connection.prepareStatement(
                                "SELECT STK_ID_SUPP, SUPP_DESCRIPTION FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? ORDER BY SORT_NUM",
                                java.sql.ResultSet.TYPE_FORWARD_ONLY,
                                java.sql.ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, recBean.getStkId());
                        ps.setObject(2, orgId);
                        ps.setObject(3, suppId);
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            PropertyUtils.setProperty(sourceBean, refStkIdFieldName, rs.getString(1));
                            if (YES.equals(suppdescSetting) && sourceProperties.containsKey(nameFieldName)) {
                                String suppdesc = rs.getString(2);
                                if (suppdesc != null && suppdesc.length() != 0) {
                                    PropertyUtils.setProperty(sourceBean, nameFieldName, suppdesc);
                                    nameSetted = true;
                                }
                            }
                        }
                    } else if (YES.equals(suppdescSetting) && sourceProperties.containsKey(nameFieldName) && lineSuppId != null
                            && lineSuppId.length() != 0) {
                        // Without a header supplier, the line supplier's description is taken only
                        // from active rows (STATUS_FLG 'A'), first by SORT_NUM.
                        connection = com.bririren.persistence.LocalPersistence.getSharedConnection();
                        com.bririren.persistence.LocalPersistence.closeResultSet(rs);
                        com.bririren.persistence.LocalPersistence.closeStatement(ps);
                        ps = connection.prepareStatement(
                                "SELECT SUPP_DESCRIPTION FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? AND STATUS_FLG = 'A' ORDER BY SORT_NUM",
                                java.sql.ResultSet.TYPE_FORWARD_ONLY,
                                java.sql.ResultSet.CONCUR_READ_ONLY);
                        ps.setObject(1, recBean.getStkId());
                        ps.setObject(2, orgId);
                        ps.setObject(3, lineSuppId);
                        rs = ps.executeQuery();
                        if (rs.next()) {
                            String suppdesc = rs.getString(1);
                            if (suppdesc != null && suppdesc.length() != 0) {
                                PropertyUtils.setProperty(sourceBean, nameFieldName, suppdesc);
                                nameSetted = true;
                            }
                        }
                    }
                }
                // lineType takes the first character of the PLU's line type text.
                if (sourceProperties.containsKey(lineTypeFieldName)) {
                    PropertyUtils.setProperty(sourceBean, lineTypeFieldName, recBean.getLineType().charAt(0));
                }
                // Skipped when a supplier description was already written to name above.
                if (nameSetted == false && sourceProperties.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(sourceBean, nameFieldName, recBean.getName());
                }
                if (sourceProperties.containsKey(modelFieldName)) {
                    PropertyUtils.setProperty(sourceBean, modelFieldName, recBean.getModel());
                }
                // A non-empty newPluId replaces the entered code; otherwise the PLU's own id is
                // written, or "" when that is null. Example: entered OLD1 with newPluId NEW1 gives
                // pluId NEW1.
                if (sourceProperties.containsKey(pluIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, pluIdFieldName, (recBean.getNewPluId() == null || "".equals(recBean.getNewPluId()))
                            ? ((recBean.getPluId() == null) ? "" : recBean.getPluId()) : recBean.getNewPluId());
                }
                // The line's identity fields are overwritten with the PLU's values; the comparison
                // values were copied into locals earlier, so these writes do not affect the
                // source-link check at the end.
                if (sourceProperties.containsKey(skuIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, skuIdFieldName, recBean.getSkuId());
                }
                if (sourceProperties.containsKey(stkattr1IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr1IdFieldName, recBean.getStkattr1Id());
                }
                if (sourceProperties.containsKey(stkattr2IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr2IdFieldName, recBean.getStkattr2Id());
                }
                if (sourceProperties.containsKey(stkattr3IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr3IdFieldName, recBean.getStkattr3Id());
                }
                if (sourceProperties.containsKey(stkattr4IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr4IdFieldName, recBean.getStkattr4Id());
                }
                if (sourceProperties.containsKey(stkattr5IdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr5IdFieldName, recBean.getStkattr5Id());
                }
                if (sourceProperties.containsKey(stkattr1FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr1FieldName, recBean.getStkattr1());
                }
                if (sourceProperties.containsKey(stkattr2FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr2FieldName, recBean.getStkattr2());
                }
                if (sourceProperties.containsKey(stkattr3FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr3FieldName, recBean.getStkattr3());
                }
                if (sourceProperties.containsKey(stkattr4FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr4FieldName, recBean.getStkattr4());
                }
                if (sourceProperties.containsKey(stkattr5FieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkattr5FieldName, recBean.getStkattr5());
                }
                if (sourceProperties.containsKey(stkIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, stkIdFieldName, recBean.getStkId());
                }
                // Both uomId and uom start as the base unit; the quantity block below may switch
                // uom to a sales or purchase unit.
                if (sourceProperties.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, uomIdFieldName, recBean.getUomId());
                }
                if (sourceProperties.containsKey(uomFieldName)) {
                    PropertyUtils.setProperty(sourceBean, uomFieldName, recBean.getUomId());
                }
                // Default store: SALES uses the customer-aware lookup by stock and SKU; JOBN lines
                // take DEFINSTORE or DEFOUTSTORE by the bean's simple class name; everything else
                // uses the SKU lookup without a customer. A null or empty result leaves storeId as
                // it was.
                if (sourceProperties.containsKey(storeIdFieldName)) {
                    String defInStoreSetting = "";
                    String defStoreId;
                    if (SALES.equals(docType)) {
                        defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, recBean.getStkId(),
                                custId, recBean.getSkuId());
                    } else {
                        if (JOBN.equals(appCode)) {
                            // Matching is on the simple class name, so a renamed line class gets
                            // the SKU-based default instead of the job settings.
                            if ("Jobinline".equals(sourceBean.getClass().getSimpleName())) {
                                defInStoreSetting = BusinessUtility.getAppSetting(JOBN, applicationHomeVariable.getHomeLocId(),
                                        applicationHomeVariable.getHomeOrgId(), "DEFINSTORE");
                            } else if ("Joboutline".equals(sourceBean.getClass().getSimpleName())) {
                                defInStoreSetting = BusinessUtility.getAppSetting(JOBN, applicationHomeVariable.getHomeLocId(),
                                        applicationHomeVariable.getHomeOrgId(), "DEFOUTSTORE");
                            }
                        }
                        // An empty or missing job setting falls through to the SKU-based default
                        // store.
                        if (defInStoreSetting == null || defInStoreSetting.length() == 0) {
                            defStoreId = EpbCommonQueryUtility.getDefaultStoreIdBySku(applicationHomeVariable, recBean.getStkId(), null, recBean.getSkuId());
                        } else {
                            defStoreId = defInStoreSetting;
                        }
                    }
                    if (defStoreId != null && defStoreId.length() != 0) {
                        PropertyUtils.setProperty(sourceBean, storeIdFieldName, defStoreId);
                    }
                }
                // Missing weight and volume become zero; a missing b2bFlg becomes NONSTOCKWITHCODE
                // ('N').
                if (sourceProperties.containsKey(unitWeightFieldName)) {
                    PropertyUtils.setProperty(sourceBean, unitWeightFieldName, recBean.getUnitWeight() == null ? ZERO : recBean.getUnitWeight());
                }
                if (sourceProperties.containsKey(unitWeightUomFieldName)) {
                    PropertyUtils.setProperty(sourceBean, unitWeightUomFieldName, recBean.getUnitWeightUom());
                }
                if (sourceProperties.containsKey(volumnFieldName)) {
                    PropertyUtils.setProperty(sourceBean, volumnFieldName, recBean.getVolumn() == null ? ZERO : recBean.getVolumn());
                }
                if (sourceProperties.containsKey(b2bFlgFieldName)) {
                    PropertyUtils.setProperty(sourceBean, b2bFlgFieldName, recBean.getB2bFlg() == null ? NONSTOCKWITHCODE : recBean.getB2bFlg());
                }
                if (sourceProperties.containsKey(hsIdFieldName)) {
                    PropertyUtils.setProperty(sourceBean, hsIdFieldName, recBean.getHsId());
                }
                if (sourceProperties.containsKey(hsNameFieldName)) {
                    PropertyUtils.setProperty(sourceBean, hsNameFieldName, recBean.getHsName());
                }
                // Quantity conversion runs only when the bean has uom; the uomQty already on the
                // line is the basis and stkQty is recomputed from it.
                if (sourceProperties.containsKey(uomFieldName)) {
                    if (SALES.equals(docType) || RETAILSALES.equals(docType)) {
                        BigDecimal pluStkQty = recBean.getStkQty();
                        // A sales unit (suomId) that is set and differs from the base unit becomes
                        // the line unit; uomRatio comes from getUomRatio between base and sales
                        // unit, and Calculator.getStkQty converts uomQty to stkQty with that
                        // ratio.
                        if (recBean.getSuomId() != null && !"".equals(recBean.getSuomId())
                                && !recBean.getUomId().equals(recBean.getSuomId())) {
                            PropertyUtils.setProperty(sourceBean, uomFieldName, recBean.getSuomId());
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, recBean.getStkId(), recBean.getUomId(),
                                    recBean.getSuomId());
                            PropertyUtils.setProperty(sourceBean, uomRatioFieldName, uomRatio);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                            PropertyUtils.setProperty(sourceBean, uomQtyFieldName, uomQty);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, recBean.getStkId());
                            PropertyUtils.setProperty(sourceBean, stkQtyFieldName, stkQty);
                        } else {
                            BigDecimal uomQty;
                            // Without a distinct sales unit, a PLU stkQty above one multiplies the
                            // entered quantity. Example: PLU stkQty 6 and uomQty 2 give uomQty 12,
                            // ratio 1 and stkQty 12. A PLU stkQty of 1, 0 or null keeps uomQty as
                            // entered, and a null uomQty stays null.
                            if (pluStkQty != null && ONE.compareTo(pluStkQty) < 0) {
                                uomQty = PropertyUtils.getProperty(sourceBean, uomQtyFieldName) == null ? null
                                        : ((BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName)).multiply(pluStkQty);
                            } else {
                                uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                            }
                            PropertyUtils.setProperty(sourceBean, uomQtyFieldName, uomQty);
                            PropertyUtils.setProperty(sourceBean, uomFieldName, recBean.getUomId());
                            PropertyUtils.setProperty(sourceBean, uomRatioFieldName, ONE);
                            PropertyUtils.setProperty(sourceBean, stkQtyFieldName, uomQty);
                        }
                    } else if (docType.equals(PURCHASE)) {
                        // Purchase lines use the PLU purchase unit (puomId) whenever it is set,
                        // even when it equals the base unit, with its ratio from getUomRatio;
                        // otherwise the base unit with ratio 1 and stkQty equal to uomQty.
                        if (recBean.getPuomId() != null && !"".equals(recBean.getPuomId())) {
                            PropertyUtils.setProperty(sourceBean, uomFieldName, recBean.getPuomId());
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, recBean.getStkId(), recBean.getUomId(),
                                    recBean.getPuomId());
                            PropertyUtils.setProperty(sourceBean, uomRatioFieldName, uomRatio);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                            BigDecimal stkQty = Calculator.getStkQty(uomQty, uomRatio, recBean.getStkId());
                            PropertyUtils.setProperty(sourceBean, stkQtyFieldName, stkQty);
                        } else {
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                            PropertyUtils.setProperty(sourceBean, uomFieldName, recBean.getUomId());
                            PropertyUtils.setProperty(sourceBean, uomRatioFieldName, ONE);
                            PropertyUtils.setProperty(sourceBean, stkQtyFieldName, uomQty);
                        }
                    } else {
                        // Inventory and OTHERS keep the base unit set above, with ratio 1, so
                        // stkQty equals uomQty.
                        PropertyUtils.setProperty(sourceBean, uomRatioFieldName, ONE);
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                        PropertyUtils.setProperty(sourceBean, stkQtyFieldName, uomQty);
                    }
                }
                // Gross weight is stkQty times unit weight, a null stkQty counting as zero: 12 x
                // 0.5 = 6.0; a null unit weight gives zero. It depends on stkQty, so it must
                // follow the quantity block.
                if (sourceProperties.containsKey(PROPERTIES_GROSS_WEIGHT) && sourceProperties.containsKey(stkQtyFieldName)) {
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);
                    PropertyUtils.setProperty(sourceBean, PROPERTIES_GROSS_WEIGHT, recBean.getUnitWeight() == null ? ZERO
                            : (stkQty == null ? ZERO : stkQty).multiply(recBean.getUnitWeight()));
                }
                // Account and tax come from one lookup by stock id and document date; the SCRN
                // codes also pass crnType. Tax id and rate are written only inside this branch, so
                // a bean without accId keeps its tax fields.
                if (sourceProperties.containsKey(accIdFieldName)) {
                    StkAccInfoBean stkAccInfoBean
                            = "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                            ? EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, recBean.getStkId(), docDate, crnType)
                            : EpbCommonSysUtility.getStkAccInfoBean(applicationHomeVariable, recBean.getStkId(), docDate);
                    // A null lookup result clears accId, taxId and taxRate.
                    PropertyUtils.setProperty(sourceBean, accIdFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getAccId());
                    if (sourceProperties.containsKey(taxIdFieldName)) {
                        PropertyUtils.setProperty(sourceBean, taxIdFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getTaxId());
                    }
                    if (sourceProperties.containsKey(taxRateFieldName)) {
                        PropertyUtils.setProperty(sourceBean, taxRateFieldName, stkAccInfoBean == null ? null : stkAccInfoBean.getTaxRate());
                    }
                }
                // A header value that is empty falls back to the line bean's value, in local copies
                // so a value found here does not stay for later lines.
                String custId = this.custId, suppId = this.suppId, currId = this.currId, empId = this.empId, saletypeId = this.saletypeId, purtypeId = this.purtypeId;
                // docDate and currRate fall back to the line only when null, while the text values
                // above also fall back when empty.
                Date docDate = this.docDate;
                BigDecimal currRate = this.currRate;
                // Example: header custId "" and line custId C9 give custId C9 for pricing, while
                // the field custId stays "" for the next line.
                custId = (custId != null && custId.length() != 0) ? custId : (sourceProperties.containsKey(custIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, custIdFieldName) : null);
                suppId = (suppId != null && suppId.length() != 0) ? suppId : (sourceProperties.containsKey(suppIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, suppIdFieldName) : null);
                currId = (currId != null && currId.length() != 0) ? currId : (sourceProperties.containsKey(currIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, currIdFieldName) : null);
                empId = (empId != null && empId.length() != 0) ? empId : (sourceProperties.containsKey(empIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, empIdFieldName) : null);
                saletypeId = (saletypeId != null && saletypeId.length() != 0) ? saletypeId : (sourceProperties.containsKey(saletypeIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, saletypeIdFieldName) : null);
                purtypeId = (purtypeId != null && purtypeId.length() != 0) ? purtypeId : (sourceProperties.containsKey(purtypeIdFieldName) ? (String) PropertyUtils.getProperty(sourceBean, purtypeIdFieldName) : null);
                // These local copies are what every pricing and margin step below uses; the
                // header-only queries above used the fields.
                docDate = (docDate == null) ? (sourceProperties.containsKey(docDateFieldName) ? (Date) PropertyUtils.getProperty(sourceBean, docDateFieldName) : null) : docDate;
                currRate = (currRate == null) ? (sourceProperties.containsKey(currRateFieldName) ? (BigDecimal) PropertyUtils.getProperty(sourceBean, currRateFieldName) : null) : currRate;
                // Set when the sales price book supplies purchase-side data, which suppresses the
                // supplier lookup for purchase fields further down.
                boolean isFindPbPurPrice = false;
                // Each pricing branch reads the line's current unit, ratio and quantities, so it
                // must run after the quantity block.
                if (SALES.equals(docType)) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(sourceBean, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);
                    // Missing refStkId or dlytypeId properties are passed as "" rather than null.
                    String refStkId = sourceProperties.containsKey(refStkIdFieldName)
                            ? (String) PropertyUtils.getProperty(sourceBean, refStkIdFieldName) : "";
                    String dlytypeId = sourceProperties.containsKey(dlytypeIdFieldName)
                            ? (String) PropertyUtils.getProperty(sourceBean, dlytypeIdFieldName) : "";
                    // The selling price is computed from app code, employee, customer, date, sale
                    // type, currency and rate, the PLU's line type and stock identity, the
                    // customer code, delivery type and the line quantities.
                    SellingPriceBean spb = com.solrolin.epbett.util.EpSalespbutl.getSellingPrice(applicationHome.getAppCode(),
                            applicationHome.getOrgId(), applicationHome.getLocId(),
                            empId, custId, docDate,
                            saletypeId, currId, currRate,
                            recBean.getLineType() + "", recBean.getStkId(),
                            recBean.getStkattr1(), recBean.getStkattr2(),
                            recBean.getStkattr3(), recBean.getStkattr4(),
                            recBean.getStkattr5(),
                            refStkId, dlytypeId,
                            uomQty, uom, uomRatio, stkQty, true);

                    // Each price field is written from the selling price result only where the
                    // bean has it.
                    if (sourceProperties.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, listPriceFieldName, spb.getListPrice());
                    }
                    if (sourceProperties.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discChrFieldName, spb.getDiscChr());
                    }
                    if (sourceProperties.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discNumFieldName, spb.getDiscNum());
                    }
                    if (sourceProperties.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, netPriceFieldName, spb.getNetPrice());
                    }
                    if (sourceProperties.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, minPriceFieldName, spb.getMinPrice());
                    }
                    if (sourceProperties.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbCodeFieldName, spb.getPbCode());
                    }
                    if (sourceProperties.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbPriceFieldName, spb.getPbPrice());
                    }
                    if (sourceProperties.containsKey(pbRemarkFieldName)) {
                        // A non-empty item-level price-book remark wins; otherwise the header
                        // remark is used.
                        PropertyUtils.setProperty(sourceBean, pbRemarkFieldName,
                                spb.getPbItemRemark() == null || spb.getPbItemRemark().length() == 0
                                        ? spb.getPbHeaderRemark() : spb.getPbItemRemark());
                    }

                    // Only SON, QUOTN and SAN may take purchase data from the selling price book,
                    // and only when the bean has purAccId, purCurrId and purPrice.
                    if (("SON".equals(appCode) || "QUOTN".equals(appCode) || "SAN".equals(appCode))
                            && sourceProperties.containsKey(purAccIdFieldName)
                            && sourceProperties.containsKey(purCurrIdFieldName)
                            && sourceProperties.containsKey(purPriceFieldName)) {
                        // All three must be present, account and currency non-blank after trimming
                        // and price non-null; otherwise nothing is written here and the supplier
                        // lookup further down may run instead.
                        if (spb.getPurAccId() != null && spb.getPurAccId().trim().length() != 0
                                && spb.getPurCurrId() != null && spb.getPurCurrId().trim().length() != 0
                                && spb.getPurPrice() != null) {
                            PropertyUtils.setProperty(sourceBean, purAccIdFieldName, spb.getPurAccId());
                            PropertyUtils.setProperty(sourceBean, purCurrIdFieldName, spb.getPurCurrId());
                            if (sourceProperties.containsKey(purCurrRateFieldName)) {
                                // purCurrRate is looked up for the price book's purchase currency
                                // at the document date.
                                BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(
                                        orgId, spb.getPurCurrId(), docDate);
                                PropertyUtils.setProperty(sourceBean, purCurrRateFieldName, purCurrRate);
                            }
                            PropertyUtils.setProperty(sourceBean, purPriceFieldName, spb.getPurPrice());
                            // Purchase discounts take the system defaults, so purNetPrice is
                            // written equal to purPrice.
                            PropertyUtils.setProperty(sourceBean, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                            PropertyUtils.setProperty(sourceBean, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                            PropertyUtils.setProperty(sourceBean, purNetPriceFieldName, spb.getPurPrice());
                            isFindPbPurPrice = true;
                        }
                    }
                } else if (RETAILSALES.equals(docType)) {
                    // Retail pricing reads only ratio and quantities from the line, not its unit.
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);

                    // Uses literal values in several positions together with the header or line
                    // currency, rate and date and the PLU's line type, stock identity and
                    // quantities; no customer or employee is passed.
                    SellingPriceBean spb = com.solrolin.epbett.util.EpPosSalespbutl.getMcSellingPrice(applicationHome.getOrgId(),
                            applicationHome.getLocId(),
                            "A",
                            false,
                            "",
                            "",
                            docDate,
                            "",
                            currId,
                            currRate,
                            recBean.getLineType() + "",
                            recBean.getStkId(),
                            recBean.getStkattr1(),
                            recBean.getStkattr2(),
                            recBean.getStkattr3(),
                            recBean.getStkattr4(),
                            recBean.getStkattr5(),
                            uomQty,
                            uomRatio, stkQty);
                    // The same price fields as the sales branch are written from the retail
                    // result.
                    if (sourceProperties.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, listPriceFieldName, spb.getListPrice());
                    }
                    if (sourceProperties.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discChrFieldName, spb.getDiscChr());
                    }
                    if (sourceProperties.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discNumFieldName, spb.getDiscNum());
                    }
                    if (sourceProperties.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, netPriceFieldName, spb.getNetPrice());
                    }
                    if (sourceProperties.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, minPriceFieldName, spb.getMinPrice());
                    }
                    if (sourceProperties.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbCodeFieldName, spb.getPbCode());
                    }
                    if (sourceProperties.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbPriceFieldName, spb.getPbPrice());
                    }
                    if (sourceProperties.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbRemarkFieldName,
                                spb.getPbItemRemark() == null || spb.getPbItemRemark().length() == 0
                                        ? spb.getPbHeaderRemark() : spb.getPbItemRemark());
                    }
                } else if (PURCHASE.equals(docType)) {
                    // Purchase pricing reads the line's unit, ratio and quantities after
                    // conversion to the purchase unit.
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                    String uom = (String) PropertyUtils.getProperty(sourceBean, uomFieldName);
                    BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
                    BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);

                    // Purchase codes other than PR and PRNN price from the supplier price book by
                    // supplier, purchase type, date, currency, item and quantities, with custId
                    // also passed.
                    if (!"PR".equals(appCode) && !"PRNN".equals(appCode)) {
                        com.solrolin.epbett.bean.PurchasePriceBean spb = com.solrolin.epbett.util.EpPurpbutl.getPurchasePrice(orgId, locId,
                                suppId, purtypeId,
                                docDate, currId, recBean.getLineType() + "",
                                recBean.getStkId(), recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(),
                                recBean.getStkattr4(), recBean.getStkattr5(),
                                uomQty, uom, uomRatio, stkQty, custId, true);

                        if (sourceProperties.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, listPriceFieldName, spb.getListPrice());
                        }
                        if (sourceProperties.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discChrFieldName, spb.getDiscChr());
                        }
                        if (sourceProperties.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discNumFieldName, spb.getDiscNum());
                        }
                        if (sourceProperties.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, netPriceFieldName, spb.getNetPrice());
                        }
                        if (sourceProperties.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, minPriceFieldName, spb.getMinPrice());
                        }
                        if (sourceProperties.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbCodeFieldName, spb.getPbCode());
                        }
                        if (sourceProperties.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbPriceFieldName, spb.getPbPrice());
                        }
                        if (sourceProperties.containsKey(pbRemarkFieldName)) {
                            // Here the remark is the item-level remark only, with no fallback to a
                            // header remark.
                            PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, spb.getPbItemRemark());
                        }
                    } else {
                        // PR and PRNN read PBSUPPID and SUPPID for the current application; when
                        // neither is Y the line's prices are left untouched.
                        String pbSuppIdSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting(applicationHome, "PBSUPPID");
                        String suppIdSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting(applicationHome, "SUPPID");

                        if (YES.equals(pbSuppIdSetting) || YES.equals(suppIdSetting)) {
                            // GetSuppInfo chooses a supplier and its price for the item and
                            // quantities, using the customer and date.
                            SuppInfoBean suppInfoBean = com.solrolin.epbett.util.GetSuppInfo.getSuppInfo(
                                    appCode, orgId, locId, custId, docDate,
                                    recBean.getStkId(), recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(),
                                    recBean.getStkattr4(), recBean.getStkattr5(),
                                    uomQty, uom, uomRatio, stkQty, true);
                            // No supplier found: list, net and price-book prices become zero,
                            // discounts take the defaults, supplier id and name are cleared and
                            // the currency becomes the home currency at rate 1; minPrice is not
                            // changed.
                            if (suppInfoBean == null) {
                                if (sourceProperties.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, listPriceFieldName, ZERO);
                                }
                                if (sourceProperties.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                if (sourceProperties.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                if (sourceProperties.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, netPriceFieldName, ZERO);
                                }
                                if (sourceProperties.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbCodeFieldName, null);
                                }
                                if (sourceProperties.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbPriceFieldName, ZERO);
                                }
                                if (sourceProperties.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, null);
                                }
                                if (sourceProperties.containsKey(suppIdFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, suppIdFieldName, null);
                                }
                                if (sourceProperties.containsKey(suppNameFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, suppNameFieldName, null);
                                }
                                if (sourceProperties.containsKey(currIdFieldName)) {
                                    // currRate is written here without its own property guard, so
                                    // a bean with currId is expected to have currRate too.
                                    PropertyUtils.setProperty(sourceBean, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                    PropertyUtils.setProperty(sourceBean, currRateFieldName, ONE);
                                }
                            } else {
                                // Supplier found: its list, discount, net and price-book values go
                                // on the line, followed by supplier id, name, description and
                                // currency.
                                if (sourceProperties.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, listPriceFieldName, suppInfoBean.getListPrice());
                                }
                                if (sourceProperties.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discChrFieldName, suppInfoBean.getDiscChr());
                                }
                                if (sourceProperties.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discNumFieldName, suppInfoBean.getDiscNum());
                                }
                                if (sourceProperties.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, netPriceFieldName, suppInfoBean.getNetPrice());
                                }
                                if (sourceProperties.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbCodeFieldName, suppInfoBean.getPbCode());
                                }
                                if (sourceProperties.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbPriceFieldName, suppInfoBean.getPbPrice());
                                }
                                if (sourceProperties.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, suppInfoBean.getPbRemark());
                                }
                                if (sourceProperties.containsKey(suppIdFieldName)) {
                                    String lineSuppId = suppInfoBean.getSuppId();
                                    // The chosen supplier id is written even when it is null or
                                    // empty.
                                    PropertyUtils.setProperty(sourceBean, suppIdFieldName, lineSuppId);
                                    if (sourceProperties.containsKey(suppNameFieldName)) {
                                        if (lineSuppId == null || lineSuppId.length() == 0) {
                                            PropertyUtils.setProperty(sourceBean, suppNameFieldName, null);
                                        } else {
                                            // The supplier name comes from SUPPLIER for this org;
                                            // "" is written when no row matches.
                                            connection = com.bririren.persistence.LocalPersistence.getSharedConnection();
                                            com.bririren.persistence.LocalPersistence.closeResultSet(rs);
                                            com.bririren.persistence.LocalPersistence.closeStatement(ps);
                                            ps = connection.prepareStatement(
                                                    "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                                                    java.sql.ResultSet.TYPE_FORWARD_ONLY,
                                                    java.sql.ResultSet.CONCUR_READ_ONLY);
                                            ps.setObject(1, lineSuppId);
                                            ps.setObject(2, orgId);
                                            rs = ps.executeQuery();
                                            String lineSuppName = "";
                                            if (rs.next()) {
                                                lineSuppName = rs.getString(1);
                                            }
                                            PropertyUtils.setProperty(sourceBean, suppNameFieldName, lineSuppName);
                                        }
                                    }

                                    // Under SUPPDESC, the chosen supplier's active description
                                    // replaces name, even when a description was written earlier
                                    // in this call.
                                    String suppdescSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting("ORG", locId, orgId, "SUPPDESC");
                                    if (YES.equals(suppdescSetting) && sourceProperties.containsKey(nameFieldName) && lineSuppId != null
                                            && lineSuppId.length() != 0) {
                                        connection = com.bririren.persistence.LocalPersistence.getSharedConnection();
                                        com.bririren.persistence.LocalPersistence.closeResultSet(rs);
                                        com.bririren.persistence.LocalPersistence.closeStatement(ps);
                                        ps = connection.prepareStatement(
                                                "SELECT SUPP_DESCRIPTION FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? AND SUPP_ID = ? AND STATUS_FLG = 'A' ORDER BY SORT_NUM",
                                                java.sql.ResultSet.TYPE_FORWARD_ONLY,
                                                java.sql.ResultSet.CONCUR_READ_ONLY);
                                        ps.setObject(1, recBean.getStkId());
                                        ps.setObject(2, orgId);
                                        ps.setObject(3, lineSuppId);
                                        rs = ps.executeQuery();
                                        if (rs.next()) {
                                            String suppdesc = rs.getString(1);
                                            if (suppdesc != null && suppdesc.length() != 0) {
                                                PropertyUtils.setProperty(sourceBean, nameFieldName, suppdesc);
                                            }
                                        }
                                    }
                                }
                                // An empty supplier currency becomes the home currency at rate 1;
                                // otherwise getCurrRate with CHARGE ('P') at the document date
                                // supplies the rate.
                                if (sourceProperties.containsKey(currIdFieldName)) {
                                    String lineCurrId = suppInfoBean.getCurrId();
                                    PropertyUtils.setProperty(sourceBean, currIdFieldName, lineCurrId);
                                    if (lineCurrId == null || lineCurrId.length() == 0) {
                                        PropertyUtils.setProperty(sourceBean, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                        PropertyUtils.setProperty(sourceBean, currRateFieldName, ONE);
                                    } else {
                                        PropertyUtils.setProperty(sourceBean, currIdFieldName, lineCurrId);
                                        BigDecimal purCurrRate = BusinessUtility.getCurrRate(orgId, lineCurrId, docDate, CHARGE);
                                        PropertyUtils.setProperty(sourceBean, currRateFieldName, purCurrRate);
                                    }
                                }
                            }
                        }
                    }
                } else if (INVENTORY.equals(docType)) {
                    // For INVINN, INVINRN, INVOUTN, INVOUTRN and INVOUTPN, a copy of the
                    // application home variable carries appCode as its home app code for the
                    // app-specific lookups below.
                    if ("INVINN".equals(appCode) || "INVINRN".equals(appCode)
                            || "INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode)) {
                        ApplicationHomeVariable modifiedBhv = new ApplicationHomeVariable(applicationHome);
                        modifiedBhv.setHomeAppCode(appCode);

                        boolean isGetSalePb = false;
                        // For the INVOUT codes with a customer, customer pricing applies only when
                        // CHGCUSTPRICE is Y (null counts as N) and the customer exists in this
                        // org.
                        if (("INVOUTN".equals(appCode) || "INVOUTRN".equals(appCode) || "INVOUTPN".equals(appCode))
                                && custId != null && custId.length() != 0) {
                            String chgCustPriceAppSetting = EpbCommonQueryUtility.getAppSetting(modifiedBhv, "CHGCUSTPRICE");
                            chgCustPriceAppSetting = chgCustPriceAppSetting == null ? "N" : chgCustPriceAppSetting;
                            if (YES.equals(chgCustPriceAppSetting)) {
                                // Only the existence of a matching CUSTOMER row matters; the
                                // entity itself is not used.
                                Customer c = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                                        Customer.class,
                                        "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                        Arrays.asList(new Object[]{
                                    custId, orgId
                                }));
                                if (c != null) {
                                    isGetSalePb = true;
                                }
                            }
                        }
                        // && binds before ||: the selling-price path runs unless the code is
                        // INVINN or INVINRN and a supplier is set, in which case the supplier
                        // purchase price is used. Example: INVINN with supplier S1 takes the
                        // purchase price; INVINN without a supplier takes the inventory selling
                        // price.
                        if (!"INVINN".equals(appCode) && !"INVINRN".equals(appCode) || suppId == null
                                || suppId.length() == 0) {
                            if (isGetSalePb) {
                                // Customer pricing replaces only a null currency with the home
                                // currency and a null rate with 1; an empty currency is kept.
                                currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                                currRate = currRate == null ? ONE : currRate;
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(sourceBean, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);
                                // Employee, sale type, customer code and delivery type are passed
                                // as null for inventory documents.
                                SellingPriceBean spb = com.solrolin.epbett.util.EpSalespbutl.getSellingPrice(appCode, orgId, locId,
                                        null, custId, docDate,
                                        null, currId, currRate,
                                        recBean.getLineType() + "", recBean.getStkId(),
                                        recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(), recBean.getStkattr4(),
                                        recBean.getStkattr5(), null, null,
                                        uomQty, uom, uomRatio, stkQty, true);
                                if (sourceProperties.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, listPriceFieldName, spb.getListPrice());
                                }
                                if (sourceProperties.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discChrFieldName, spb.getDiscChr());
                                }
                                if (sourceProperties.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discNumFieldName, spb.getDiscNum());
                                }
                                if (sourceProperties.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, netPriceFieldName, spb.getNetPrice());
                                }
                                if (sourceProperties.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, minPriceFieldName, spb.getMinPrice());
                                }
                                if (sourceProperties.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbCodeFieldName, spb.getPbCode());
                                }
                                if (sourceProperties.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbPriceFieldName, spb.getPbPrice());
                                }
                                if (sourceProperties.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbRemarkFieldName,
                                            spb.getPbItemRemark() == null || spb.getPbItemRemark().length() == 0
                                                    ? spb.getPbHeaderRemark() : spb.getPbItemRemark());
                                }
                            } else {
                                // Without customer pricing, the inventory price book is used with
                                // no reference location.
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                                String uom = (String) PropertyUtils.getProperty(sourceBean, uomFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
                                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);
                                SellingPriceBean spb = com.solrolin.epbett.util.EpInvSalespbutl.getSellingPrice(modifiedBhv, docDate,
                                        null, recBean.getLineType() + "",
                                        recBean.getStkId(), recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(), recBean.getStkattr4(),
                                        recBean.getStkattr5(), uomQty, uom, uomRatio, stkQty, true);
                                if (sourceProperties.containsKey(listPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, listPriceFieldName, spb.getListPrice());
                                }
                                if (sourceProperties.containsKey(discChrFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discChrFieldName, spb.getDiscChr());
                                }
                                if (sourceProperties.containsKey(discNumFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, discNumFieldName, spb.getDiscNum());
                                }
                                if (sourceProperties.containsKey(netPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, netPriceFieldName, spb.getNetPrice());
                                }
                                if (sourceProperties.containsKey(minPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, minPriceFieldName, spb.getMinPrice());
                                }
                                if (sourceProperties.containsKey(pbCodeFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbCodeFieldName, spb.getPbCode());
                                }
                                if (sourceProperties.containsKey(pbPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbPriceFieldName, spb.getPbPrice());
                                }
                                if (sourceProperties.containsKey(pbRemarkFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, pbRemarkFieldName,
                                            spb.getPbItemRemark() == null || spb.getPbItemRemark().length() == 0
                                                    ? spb.getPbHeaderRemark() : spb.getPbItemRemark());
                                }
                            }
                        } else {
                            // An empty or null currency becomes the home currency; the purchase
                            // type is passed as "".
                            currId = currId != null && currId.length() != 0 ? currId : EpbCommonQueryUtility.getHomeCurrId(orgId);
                            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                            String uom = (String) PropertyUtils.getProperty(sourceBean, uomFieldName);
                            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
                            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);
                            com.solrolin.epbett.bean.PurchasePriceBean ppb = com.solrolin.epbett.util.EpPurpbutl.getPurchasePrice(orgId, locId,
                                    suppId, "",
                                    docDate, currId, recBean.getLineType() + "",
                                    recBean.getStkId(), recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(),
                                    recBean.getStkattr4(), recBean.getStkattr5(),
                                    uomQty, uom, uomRatio, stkQty, custId, true);
                            if (sourceProperties.containsKey(listPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, listPriceFieldName, ppb.getListPrice());
                            }
                            if (sourceProperties.containsKey(discChrFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discChrFieldName, ppb.getDiscChr());
                            }
                            if (sourceProperties.containsKey(discNumFieldName)) {
                                PropertyUtils.setProperty(sourceBean, discNumFieldName, ppb.getDiscNum());
                            }
                            if (sourceProperties.containsKey(netPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, netPriceFieldName, ppb.getNetPrice());
                            }
                            if (sourceProperties.containsKey(minPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, minPriceFieldName, ppb.getMinPrice());
                            }
                            if (sourceProperties.containsKey(pbCodeFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbCodeFieldName, ppb.getPbCode());
                            }
                            if (sourceProperties.containsKey(pbPriceFieldName)) {
                                PropertyUtils.setProperty(sourceBean, pbPriceFieldName, ppb.getPbPrice());
                            }
                            if (sourceProperties.containsKey(pbRemarkFieldName)) {
                                // As in the purchase branch, only the item-level remark is
                                // written.
                                PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, ppb.getPbItemRemark());
                            }
                        }
                    } else if ("INVTRNRN".equals(appCode) || "INVTRNIN".equals(appCode)
                            || "INVTRNPN".equals(appCode) || "INVTRNN".equals(appCode)) {
                        // Transfer codes read the line's unit, ratio and quantities before
                        // choosing a price source.
                        BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                        String uom = (String) PropertyUtils.getProperty(sourceBean, uomFieldName);
                        BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
                        BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, stkQtyFieldName);

                        ApplicationHomeVariable modifiedBhv = new ApplicationHomeVariable(applicationHome);
                        modifiedBhv.setHomeAppCode(appCode);

                        // Only a null currency or rate is replaced here, with the home currency
                        // and 1; both price paths below use these values.
                        currId = currId == null ? EpbCommonQueryUtility.getHomeCurrId(orgId) : currId;
                        currRate = currRate == null ? ONE : currRate;

                        boolean isGetSalePb = false;
                        // Transfers apply customer pricing whenever the customer exists in this
                        // org, with no app setting involved.
                        if ((custId != null) && (custId.length()) != 0) {
                            Customer c = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                                    Customer.class,
                                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?",
                                    Arrays.asList(new Object[]{
                                custId, orgId
                            }));
                            if (c != null) {
                                isGetSalePb = true;
                            }
                        }
                        com.solrolin.epbett.bean.SellingPriceBean spb;
                        if (isGetSalePb) {
                            // Customer pricing passes null for employee, sale type, customer code
                            // and delivery type.
                            spb = com.solrolin.epbett.util.EpSalespbutl.getSellingPrice(appCode, orgId, locId,
                                    null, custId, docDate,
                                    null, currId, currRate,
                                    recBean.getLineType() + "", recBean.getStkId(),
                                    recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(), recBean.getStkattr4(),
                                    recBean.getStkattr5(), null, null,
                                    uomQty, uom, uomRatio, stkQty, true);
                        } else if (isGetSalePb) {
                            spb = com.solrolin.epbett.util.EpSalespbutl.getSellingPrice(appCode, orgId, locId,
                                    null, custId, docDate,
                                    null, currId, currRate,
                                    recBean.getLineType() + "", recBean.getStkId(),
                                    recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(), recBean.getStkattr4(),
                                    recBean.getStkattr5(), null, null,
                                    uomQty, uom, uomRatio, stkQty, true);
                        } else {
                            // Without customer pricing, the inventory price book gets refLocId as
                            // reference location (null for INVTRNN) and both header stores.
                            spb = com.solrolin.epbett.util.EpInvSalespbutl.getSellingPrice(modifiedBhv, docDate,
                                    "INVTRNN".equals(appCode) ? null : refLocId, recBean.getLineType() + "",
                                    recBean.getStkId(), recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(), recBean.getStkattr4(),
                                    recBean.getStkattr5(), uomQty, uom, uomRatio, stkQty,
                                    storeId1, storeId2, true);
                        }
                        if (sourceProperties.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, listPriceFieldName, spb.getListPrice());
                        }
                        if (sourceProperties.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discChrFieldName, spb.getDiscChr());
                        }
                        if (sourceProperties.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discNumFieldName, spb.getDiscNum());
                        }
                        if (sourceProperties.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, netPriceFieldName, spb.getNetPrice());
                        }
                        if (sourceProperties.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, minPriceFieldName, spb.getMinPrice());
                        }
                        if (sourceProperties.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbCodeFieldName, spb.getPbCode());
                        }
                        if (sourceProperties.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbPriceFieldName, spb.getPbPrice());
                        }

                        if (sourceProperties.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, spb.getPbItemRemark());
                        }
                    } else {
                        // Inventory codes not handled above get zero prices and default discounts,
                        // with price-book code and remark cleared.
                        if (sourceProperties.containsKey(listPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, listPriceFieldName, ZERO);
                        }
                        if (sourceProperties.containsKey(discChrFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                        }
                        if (sourceProperties.containsKey(discNumFieldName)) {
                            PropertyUtils.setProperty(sourceBean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                        }
                        if (sourceProperties.containsKey(netPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, netPriceFieldName, ZERO);
                        }
                        if (sourceProperties.containsKey(minPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, minPriceFieldName, ZERO);
                        }
                        if (sourceProperties.containsKey(pbCodeFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbCodeFieldName, null);
                        }
                        if (sourceProperties.containsKey(pbPriceFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbPriceFieldName, ZERO);
                        }
                        if (sourceProperties.containsKey(pbRemarkFieldName)) {
                            PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, null);
                        }
                    }
                } else {
                    // OTHERS receives the same reset: zero prices, default discounts and no
                    // price-book code or remark.
                    if (sourceProperties.containsKey(listPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, listPriceFieldName, ZERO);
                    }
                    if (sourceProperties.containsKey(discChrFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                    }
                    if (sourceProperties.containsKey(discNumFieldName)) {
                        PropertyUtils.setProperty(sourceBean, discNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                    }
                    if (sourceProperties.containsKey(netPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, netPriceFieldName, ZERO);
                    }
                    if (sourceProperties.containsKey(minPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, minPriceFieldName, ZERO);
                    }
                    if (sourceProperties.containsKey(pbCodeFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbCodeFieldName, null);
                    }
                    if (sourceProperties.containsKey(pbPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbPriceFieldName, ZERO);
                    }
                    if (sourceProperties.containsKey(pbRemarkFieldName)) {
                        PropertyUtils.setProperty(sourceBean, pbRemarkFieldName, null);
                    }
                }

                // Purchase-side data for QUOT, SO and SA codes and their CHG variants, skipped
                // when the sales price book already supplied it.
                if ((QUOT.equals(appCode) || QUOTN.equals(appCode) || QUOTCHG.equals(appCode)
                        || QUOTCHGN.equals(appCode) || SO.equals(appCode) || SON.equals(appCode)
                        || SOCHG.equals(appCode) || SOCHGN.equals(appCode)
                        || SA.equals(appCode) || SAN.equals(appCode)
                        || SACHG.equals(appCode) || SACHGN.equals(appCode)) && !isFindPbPurPrice) {

                    // Settings are read under an alternate code: QUOTCHG and QUOTCHGN map to
                    // QUOTN, SOCHG and SOCHGN to SON, SACHG and SACHGN to SAN; other codes stay as
                    // they are, so SO reads its settings under SO.
                    String altAppCode = QUOTCHG.equals(appCode) || QUOTCHGN.equals(appCode) ? QUOTN
                            : (SOCHG.equals(appCode) || SOCHGN.equals(appCode) ? SON
                                    : (SACHG.equals(appCode) || SACHGN.equals(appCode) ? SAN : appCode));

                    String pbSuppIdSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting(altAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "PBSUPPID");
                    String supp2idSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting(altAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "SUPPID");
                    String autoPurPriceSetting = com.bririren.persistence.utl.BusinessUtility.getAppSetting(altAppCode, applicationHome.getLocId(), applicationHome.getOrgId(), "AUTOPURPRICE");
                    // The block runs only when PBSUPPID or SUPPID is Y under the alternate code;
                    // AUTOPURPRICE only matters when no supplier is found.
                    if (YES.equals(pbSuppIdSetting) || YES.equals(supp2idSetting)) {
                        // The purchase unit is the PLU purchase unit or, when empty, the base
                        // unit.
                        String puomId = recBean.getPuomId() != null && recBean.getPuomId().length() != 0
                                ? recBean.getPuomId() : recBean.getUomId();
                        // Its ratio to the base unit and the line's purUomQty (zero when the bean
                        // lacks it) give the purchase stock quantity through Calculator.getStkQty.
                        BigDecimal puomRatio = EpbCommonQueryUtility.getUomRatio(orgId, recBean.getStkId(), recBean.getUomId(), puomId);
                        BigDecimal puomQty = !sourceProperties.containsKey(purUomQtyFieldName) ? ZERO : (BigDecimal) PropertyUtils.getProperty(sourceBean, purUomQtyFieldName);
                        BigDecimal pstkQty = Calculator.getStkQty(puomQty, puomRatio, recBean.getStkId());
                        if (sourceProperties.containsKey(purUomFieldName)) {
                            // purUom receives the chosen purchase unit and purUomId the base unit.
                            PropertyUtils.setProperty(sourceBean, purUomFieldName, puomId);
                        }
                        if (sourceProperties.containsKey(purUomIdFieldName)) {
                            PropertyUtils.setProperty(sourceBean, purUomIdFieldName, recBean.getUomId());
                        }
                        // The supplier lookup and everything after it, including the margin, need
                        // purAccId on the bean.
                        if (sourceProperties.containsKey(purAccIdFieldName)) {
                            // Prices one purchase unit: ONE as quantity, and puomRatio as both
                            // ratio and stock quantity.
                            SuppInfoBean suppInfoBean = com.solrolin.epbett.util.GetSuppInfo.getSuppInfo(
                                    altAppCode, orgId, locId, custId, docDate,
                                    recBean.getStkId(), recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(),
                                    recBean.getStkattr4(), recBean.getStkattr5(),
                                    ONE, puomId, puomRatio, puomRatio,
                                    true);
                            if (suppInfoBean != null) {
                                // The supplier id goes into purAccId; purPrice takes the supplier
                                // list price and purNetPrice its net price.
                                PropertyUtils.setProperty(sourceBean, purAccIdFieldName, suppInfoBean.getSuppId());
                                if (sourceProperties.containsKey(purCurrIdFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purCurrIdFieldName, suppInfoBean.getCurrId());
                                }
                                if (sourceProperties.containsKey(purCurrRateFieldName)) {
                                    // The purchase rate is looked up for the supplier currency at
                                    // the document date.
                                    BigDecimal purCurrRate = EpbCommonQueryUtility.getPurchaseCurrRate(
                                            orgId, suppInfoBean.getCurrId(), docDate);
                                    PropertyUtils.setProperty(sourceBean, purCurrRateFieldName, purCurrRate);
                                }
                                if (sourceProperties.containsKey(purPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purPriceFieldName, suppInfoBean.getListPrice());
                                }
                                if (sourceProperties.containsKey(purDiscChrFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purDiscChrFieldName, suppInfoBean.getDiscChr());
                                }
                                if (sourceProperties.containsKey(purDiscNumFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purDiscNumFieldName, suppInfoBean.getDiscNum());
                                }
                                if (sourceProperties.containsKey(purNetPriceFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purNetPriceFieldName, suppInfoBean.getNetPrice());
                                }
                                if (sourceProperties.containsKey(purUomQtyFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purUomQtyFieldName, puomQty);
                                }
                                if (sourceProperties.containsKey(purUomRatioFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purUomRatioFieldName, puomRatio);
                                }
                                if (sourceProperties.containsKey(purStkQtyFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purStkQtyFieldName, pstkQty);
                                }
                            } else {
                                // No supplier: purAccId becomes empty and the purchase currency
                                // the home currency at rate 1.
                                PropertyUtils.setProperty(sourceBean, purAccIdFieldName, EMPTY);
                                if (sourceProperties.containsKey(purCurrIdFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purCurrIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                                }
                                if (sourceProperties.containsKey(purCurrRateFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purCurrRateFieldName, ONE);
                                }
                                // AUTOPURPRICE N zeroes both purchase prices; any other value,
                                // including an unset one, uses the standard cost from
                                // getStdCostAsPurPrice.
                                if ("N".equals(autoPurPriceSetting)) {
                                    if (sourceProperties.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(sourceBean, purPriceFieldName, ZERO);
                                    }
                                    if (sourceProperties.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(sourceBean, purNetPriceFieldName, ZERO);
                                    }
                                } else {
                                    BigDecimal stdCost = EpbCommonQueryUtility.getStdCostAsPurPrice(orgId, locId, recBean.getStkId());
                                    if (sourceProperties.containsKey(purPriceFieldName)) {
                                        PropertyUtils.setProperty(sourceBean, purPriceFieldName, stdCost);
                                    }
                                    if (sourceProperties.containsKey(purNetPriceFieldName)) {
                                        PropertyUtils.setProperty(sourceBean, purNetPriceFieldName, stdCost);
                                    }
                                }
                                if (sourceProperties.containsKey(purDiscChrFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purDiscChrFieldName, EpbCommonSysUtility.getDefDiscChr());
                                }
                                if (sourceProperties.containsKey(purDiscNumFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purDiscNumFieldName, EpbCommonSysUtility.getDefDiscNum());
                                }
                                if (sourceProperties.containsKey(purUomQtyFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purUomQtyFieldName, puomQty);
                                }
                                if (sourceProperties.containsKey(purUomRatioFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purUomRatioFieldName, puomRatio);
                                }
                                if (sourceProperties.containsKey(purStkQtyFieldName)) {
                                    PropertyUtils.setProperty(sourceBean, purStkQtyFieldName, pstkQty);
                                }
                            }

                            // Margin is computed only for SON and QUOTN, and only when the bean
                            // has margin, lineType, purAccId, purNetPrice and purCurrRate.
                            if ((SON.equals(appCode) || QUOTN.equals(appCode))
                                    && sourceProperties.containsKey(PROPERTIES_MARGIN)
                                    && sourceProperties.containsKey(lineTypeFieldName)
                                    && sourceProperties.containsKey(purAccIdFieldName)
                                    && sourceProperties.containsKey(purNetPriceFieldName)
                                    && sourceProperties.containsKey(purCurrRateFieldName)) {
                                // The MARGIN setting chooses formula A to E; any other value
                                // leaves margin unchanged.
                                String marginFlg = BusinessUtility.getAppSetting(applicationHome, "MARGIN");
                                // netPrice, uomQty and uomRatio are read without guards; stdCost
                                // and purUomQty default to zero when the bean lacks them.
                                BigDecimal netPrice = (BigDecimal) PropertyUtils.getProperty(sourceBean, netPriceFieldName);
                                BigDecimal purNetPrice = sourceProperties.containsKey(purNetPriceFieldName)
                                        ? (BigDecimal) PropertyUtils.getProperty(sourceBean, purNetPriceFieldName) : BigDecimal.ZERO;
                                // A null purCurrRate on the line is replaced by the document rate
                                // inside each formula.
                                BigDecimal purCurrRate = sourceProperties.containsKey(purCurrRateFieldName)
                                        ? (BigDecimal) PropertyUtils.getProperty(sourceBean, purCurrRateFieldName) : BigDecimal.ZERO;
                                BigDecimal stdCost = sourceProperties.containsKey("stdCost")
                                        ? (BigDecimal) PropertyUtils.getProperty(sourceBean, "stdCost") : BigDecimal.ZERO;
                                BigDecimal purUomQty = sourceProperties.containsKey(purUomQtyFieldName)
                                        ? (BigDecimal) PropertyUtils.getProperty(sourceBean, purUomQtyFieldName) : BigDecimal.ZERO;
                                Character lineType = (Character) PropertyUtils.getProperty(sourceBean, lineTypeFieldName);
                                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomQtyFieldName);
                                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(sourceBean, uomRatioFieldName);
                                String purAccId = sourceProperties.containsKey(purAccIdFieldName)
                                        ? (String) PropertyUtils.getProperty(sourceBean, purAccIdFieldName) : null;
                                // The document rate is the header rate or the line fallback
                                // computed above.
                                BigDecimal docCurrRate = currRate;
                                // Supplier default discount percentage, zero unless
                                // SUPPLIER.DEF_DISC is found for purAccId.
                                BigDecimal purHeadDiscNum = BigDecimal.ZERO;
                                if (purAccId != null && purAccId.length() != 0) {
                                    connection = com.bririren.persistence.LocalPersistence.getSharedConnection();
                                    com.bririren.persistence.LocalPersistence.closeResultSet(rs);
                                    com.bririren.persistence.LocalPersistence.closeStatement(ps);
                                    ps = connection.prepareStatement(
                                            "SELECT DEF_DISC FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                                            java.sql.ResultSet.TYPE_FORWARD_ONLY,
                                            java.sql.ResultSet.CONCUR_READ_ONLY);
                                    ps.setObject(1, purAccId);
                                    ps.setObject(2, orgId);
                                    rs = ps.executeQuery();
                                    if (rs.next()) {
                                        purHeadDiscNum = rs.getBigDecimal(1);
                                    }
                                    // Closed right away so the next query starts from released
                                    // handles.
                                    com.bririren.persistence.LocalPersistence.closeResultSet(rs);
                                    com.bririren.persistence.LocalPersistence.closeStatement(ps);
                                }
                                // Let sales = netPrice x uomQty x docCurrRate and cost = (1 -
                                // disc/100) x purNetPrice x purUomQty x purCurrRate. Mode A is
                                // markup on cost, (sales - cost) / cost x 100, with a 9-place
                                // quotient rounded half-up and the result rounded to 2 places.
                                // Example: sales 120, cost 100, disc 0 gives 20.00. STOCK_ITEM
                                // ('S') lines are skipped; a zero undiscounted cost gives 0.
                                if ("A".equals(marginFlg)) {
                                    if (!STOCK_ITEM.equals(lineType)) {
                                        BigDecimal margin;
                                        if (purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                            margin = netPrice.multiply(uomQty).multiply(docCurrRate)
                                                    .subtract(((BigDecimal.ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))))
                                                    .divide(((BigDecimal.ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100)))).multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))), 9, 4).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                        } else {
                                            margin = BigDecimal.ZERO;
                                        }
                                        PropertyUtils.setProperty(sourceBean, PROPERTIES_MARGIN, margin);
                                    }
                                } else if ("B".equals(marginFlg)) {
                                    // Mode B is margin on sales, (sales - cost) / sales x 100.
                                    // Example: sales 120, cost 100 gives 0.166666667 x 100,
                                    // rounded to 16.67. STOCK_ITEM lines are skipped; zero sales
                                    // gives 0.
                                    if (!STOCK_ITEM.equals(lineType)) {
                                        BigDecimal margin;
                                        if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                            margin = netPrice.multiply(uomQty).multiply(docCurrRate)
                                                    .subtract(((BigDecimal.ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))))
                                                    .divide((netPrice.multiply(uomQty).multiply(docCurrRate)), 9, 4).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                        } else {
                                            margin = BigDecimal.ZERO;
                                        }
                                        PropertyUtils.setProperty(sourceBean, PROPERTIES_MARGIN, margin);

                                    }
                                } else if ("C".equals(marginFlg)) {
                                    // Mode C uses the B formula for every line type, but only when
                                    // purNetPrice is non-zero; zero sales writes 0, while non-zero
                                    // sales with a zero or null purchase price leaves margin as it
                                    // was.
                                    if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                        if (purNetPrice != null && purNetPrice.compareTo(BigDecimal.ZERO) != 0) {
                                            BigDecimal margin = netPrice.multiply(uomQty).multiply(docCurrRate)
                                                    .subtract(((BigDecimal.ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate))))
                                                    .divide((netPrice.multiply(uomQty).multiply(docCurrRate)), 9, 4).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            PropertyUtils.setProperty(sourceBean, PROPERTIES_MARGIN, margin);
                                        }
                                    } else {
                                        BigDecimal margin = BigDecimal.ZERO;
                                        PropertyUtils.setProperty(sourceBean, PROPERTIES_MARGIN, margin);
                                    }

                                } else if ("D".equals(marginFlg)) {
                                    // Mode D is cost as a share of sales, cost / sales x 100.
                                    // Example: cost 100 on sales 120 gives 83.33. STOCK_ITEM lines
                                    // get 0; a non-stock line with zero sales keeps its margin.
                                    if (!STOCK_ITEM.equals(lineType)) {
                                        if (netPrice.multiply(uomQty).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                            BigDecimal margin = (BigDecimal.ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, 4)).multiply(purNetPrice.multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate)))
                                                    .divide(netPrice.multiply(uomQty).multiply(docCurrRate), 9, 4).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                            PropertyUtils.setProperty(sourceBean, PROPERTIES_MARGIN, margin);
                                        }
                                    } else {
                                        BigDecimal margin = BigDecimal.ZERO;
                                        PropertyUtils.setProperty(sourceBean, PROPERTIES_MARGIN, margin);
                                    }

                                } else if ("E".equals(marginFlg)) {
                                    // Mode E: with non-zero sales it uses the B formula when
                                    // MARKUPSTD is Y and no standard cost is set, or when
                                    // purNetPrice exceeds stdCost (null as zero), since && binds
                                    // before ||. Otherwise it takes the unit margin against
                                    // standard cost, (netPrice x rate - stdCost x uomRatio) /
                                    // (netPrice x rate) x 100. Example: netPrice 50, rate 1,
                                    // stdCost 40, ratio 1 gives 20.00. Zero sales gives 0.
                                    BigDecimal margin;
                                    if (uomQty.multiply(netPrice).multiply(docCurrRate).compareTo(BigDecimal.ZERO) != 0) {
                                        String markupStdcostSetting = BusinessUtility.getSetting("MARKUPSTD");
                                        if ("Y".equals(markupStdcostSetting) && (stdCost == null || stdCost.compareTo(BigDecimal.ZERO) == 0) || purNetPrice.compareTo(stdCost == null ? BigDecimal.ZERO : stdCost) > 0) {
                                            margin = netPrice.multiply(uomQty).multiply(docCurrRate)
                                                    .subtract(((BigDecimal.ONE.subtract(purHeadDiscNum.divide(new BigDecimal(100), 9, 4))).multiply(purNetPrice).multiply(purUomQty).multiply(purCurrRate == null ? docCurrRate : purCurrRate)))
                                                    .divide(netPrice.multiply(uomQty).multiply(docCurrRate), 9, 4).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                        } else {
                                            margin = netPrice.multiply(docCurrRate).subtract(stdCost.multiply(uomRatio)).divide(netPrice.multiply(docCurrRate), 9, 4).multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP);
                                        }
                                    } else {
                                        margin = BigDecimal.ZERO;
                                    }
                                    PropertyUtils.setProperty(sourceBean, PROPERTIES_MARGIN, margin);

                                }
                            }
                        }
                    }
                }
                // QUOT and QUOTN take the remark of the item's SBOMMAS row for this org or for a
                // row with no org; only a non-empty remark is written. The STKREMARK step below
                // runs later and may replace it with the PLU remark.
                if (QUOT.equals(appCode) || QUOTN.equals(appCode)) {
                    connection = com.bririren.persistence.LocalPersistence.getSharedConnection();
                    com.bririren.persistence.LocalPersistence.closeResultSet(rs);
                    com.bririren.persistence.LocalPersistence.closeStatement(ps);
                    ps = connection.prepareStatement(
                            "SELECT REMARK FROM SBOMMAS WHERE STK_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)",
                            java.sql.ResultSet.TYPE_FORWARD_ONLY,
                            java.sql.ResultSet.CONCUR_READ_ONLY);
                    ps.setObject(1, recBean.getStkId());
                    ps.setObject(2, orgId);
                    rs = ps.executeQuery();
                    String sbomRemark = "";
                    if (rs.next()) {
                        sbomRemark = rs.getString(1);
                    }
                    if (sbomRemark != null && sbomRemark.length() > 0) {
                        PropertyUtils.setProperty(sourceBean, remarkFieldName, sbomRemark);
                    }
                }
                // Retail net price is priced for one unit at the document date, with nulls in the
                // two leading positions; zero is written when no price is found.
                if (sourceProperties.containsKey(retailNetPriceFieldName)) {
                    SellingPriceBean spb = com.solrolin.epbett.util.EpbCommonQueryUtility.getStkRetailSelliingPrice(applicationHomeVariable, null, null, recBean.getPluId(),
                            recBean.getStkId(), recBean.getStkattr1(), recBean.getStkattr2(), recBean.getStkattr3(), recBean.getStkattr4(), recBean.getStkattr5(), BigDecimal.ONE, docDate);
                    PropertyUtils.setProperty(sourceBean, retailNetPriceFieldName, spb == null ? ZERO : spb.getNetPrice());
                }

                // Decides whether source-document link fields are cleared when the item changed;
                // it starts true, so a changed item drops its links unless a setting below keeps
                // them.
                boolean clearSrcInfo = true;
                // SO and SON lines sourced from SAN keep their links when SALINKCONT, read under
                // SON, is Y; lastPrice is reset to zero for every SO and SON line that has it.
                if (SO.equals(appCode) || SON.equals(appCode)) {
                    if (sourceProperties.containsKey(srcCodeFieldName)) {
                        String srcCode = (String) PropertyUtils.getProperty(sourceBean, srcCodeFieldName);
                        if (SAN.equals(srcCode)) {
                            clearSrcInfo = !"Y".equals(BusinessUtility.getAppSetting(SON, locId, orgId, "SALINKCONT"));
                        }
                    }
                    if (sourceProperties.containsKey(lastPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, lastPriceFieldName, BigDecimal.ZERO);
                    }
                }
                // PO and PON lines sourced from SON keep their links when SOLINKCONT, read under
                // PON, is Y; lastPrice is reset the same way.
                if ("PO".equals(appCode) || "PON".equals(appCode)) {
                    if (sourceProperties.containsKey(srcCodeFieldName)) {
                        String srcCode = (String) PropertyUtils.getProperty(sourceBean, srcCodeFieldName);
                        if (SON.equals(srcCode)) {
                            clearSrcInfo = !"Y".equals(BusinessUtility.getAppSetting("PON", locId, orgId, "SOLINKCONT"));
                        }
                    }
                    if (sourceProperties.containsKey(lastPriceFieldName)) {
                        PropertyUtils.setProperty(sourceBean, lastPriceFieldName, BigDecimal.ZERO);
                    }
                }
                // With STKREMARK Y for the current SO, SON, QUOT or QUOTN code, ref1 to ref4 and
                // remark copy the PLU's values; this runs after the SBOM remark, so it replaces
                // it.
                if ((SO.equals(appCode) || SON.equals(appCode) || QUOT.equals(appCode) || QUOTN.equals(appCode))
                        && "Y".equals(BusinessUtility.getAppSetting(appCode, locId, orgId, "STKREMARK"))) {
                    if (sourceProperties.containsKey(ref1FieldName)) {
                        PropertyUtils.setProperty(sourceBean, ref1FieldName, recBean.getRef1());
                    }
                    if (sourceProperties.containsKey(ref2FieldName)) {
                        PropertyUtils.setProperty(sourceBean, ref2FieldName, recBean.getRef2());
                    }
                    if (sourceProperties.containsKey(ref3FieldName)) {
                        PropertyUtils.setProperty(sourceBean, ref3FieldName, recBean.getRef3());
                    }
                    if (sourceProperties.containsKey(ref4FieldName)) {
                        PropertyUtils.setProperty(sourceBean, ref4FieldName, recBean.getRef4());
                    }
                    if (sourceProperties.containsKey(remarkFieldName)) {
                        PropertyUtils.setProperty(sourceBean, remarkFieldName, recBean.getRemark());
                    }
                }

                // Change codes read CHGSTKID under SOCHGN or POCHGN: Y keeps the links. These
                // assignments come after the SO and PO checks but apply only to their own codes.
                if (SOCHG.equals(appCode) || SOCHGN.equals(appCode)) {
                    String setId = BusinessUtility.getAppSetting(SOCHGN, locId, orgId, "CHGSTKID");
                    clearSrcInfo = !"Y".equals(setId);
                }
                if ("POCHG".equals(appCode) || "POCHGN".equals(appCode)) {
                    String setId = BusinessUtility.getAppSetting("POCHGN", locId, orgId, "CHGSTKID");
                    clearSrcInfo = !"Y".equals(setId);
                }
                // For QUOT and QUOTN the sense is reversed: SRCTRACE Y clears the links, anything
                // else keeps them.
                if (QUOT.equals(appCode) || QUOTN.equals(appCode)) {
                    String setId = BusinessUtility.getAppSetting(QUOTN, locId, orgId, "SRCTRACE");
                    clearSrcInfo = "Y".equals(setId);
                }

                // Links are kept when clearing is off or when the stock id and attributes read
                // before the lookup still match the PLU, using the same null-as-empty rule as the
                // shortcut. Example: re-entering a PLU for the same stock A1 keeps srcDocId even
                // when clearSrcInfo is true.
                if (!clearSrcInfo || ((stkId == null ? "" : stkId).equals(recBean.getStkId() == null ? "" : recBean.getStkId())
                        && ((stkattr1 != null && !"".equals(stkattr1)) ? stkattr1 : "*").equals((recBean.getStkattr1() != null && !"".equals(recBean.getStkattr1())) ? recBean.getStkattr1() : "*")
                        && ((stkattr2 != null && !"".equals(stkattr2)) ? stkattr2 : "*").equals((recBean.getStkattr2() != null && !"".equals(recBean.getStkattr2())) ? recBean.getStkattr2() : "*")
                        && ((stkattr3 != null && !"".equals(stkattr3)) ? stkattr3 : "*").equals((recBean.getStkattr3() != null && !"".equals(recBean.getStkattr3())) ? recBean.getStkattr3() : "*")
                        && ((stkattr4 != null && !"".equals(stkattr4)) ? stkattr4 : "*").equals((recBean.getStkattr4() != null && !"".equals(recBean.getStkattr4())) ? recBean.getStkattr4() : "*")
                        && ((stkattr5 != null && !"".equals(stkattr5)) ? stkattr5 : "*").equals((recBean.getStkattr5() != null && !"".equals(recBean.getStkattr5())) ? recBean.getStkattr5() : "*"))) {
                } else {
                    // Otherwise every present source field, including oriRecKey, is set to null.
                    if (sourceProperties.containsKey(srcCodeFieldName)) {
                        PropertyUtils.setProperty(sourceBean, srcCodeFieldName, null);
                    }
                    if (sourceProperties.containsKey(srcDocIdFieldName)) {
                        PropertyUtils.setProperty(sourceBean, srcDocIdFieldName, null);
                    }
                    if (sourceProperties.containsKey(srcLocIdFieldName)) {
                        PropertyUtils.setProperty(sourceBean, srcLocIdFieldName, null);
                    }
                    if (sourceProperties.containsKey(srcRecKeyFieldName)) {
                        PropertyUtils.setProperty(sourceBean, srcRecKeyFieldName, null);
                    }
                    if (sourceProperties.containsKey(srcLineRecKeyFieldName)) {
                        PropertyUtils.setProperty(sourceBean, srcLineRecKeyFieldName, null);
                    }
                    if (sourceProperties.containsKey(oriRecKeyFieldName)) {
                        PropertyUtils.setProperty(sourceBean, oriRecKeyFieldName, null);
                    }
                }
            }
        } catch (Exception e2) {
            // Any Exception, including reflection errors from unguarded property names, is logged
            // and swallowed, so the caller sees no failure and the bean keeps whatever was written
            // before it.
            LOG.error("error in action", e2);
        } finally {
            // Runs on every path, including the early returns, and closes the last result set,
            // statement and connection.
            com.bririren.persistence.LocalPersistence.closeResultSet(rs);
            com.bririren.persistence.LocalPersistence.closeStatement(ps);
            com.bririren.persistence.LocalPersistence.closeConnection(connection);
        }

    }

    /**
     * action holds no resources between calls, so cleanup has nothing to release.
     */
    @Override
    public void cleanup() {
    }
    /**
     * Logger for failures caught in action.
     */
    private static final Log LOG = LogFactory.getLog(PluIdAutomatorForDocument.class);
    /**
     * Bean property names used with PropertyUtils; each must match the bean's property name
     * exactly, or the containsKey guards treat it as absent.
     */
    private static final String stkIdFieldName = "stkId";
    private static final String nameFieldName = "name";
    private static final String modelFieldName = "model";
    private static final String uomIdFieldName = "uomId";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    /**
     * uomQty is the basis for the unit conversion and for stkQty; stkQty in turn feeds gross
     * weight and the price lookups.
     */
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String lineTypeFieldName = "lineType";
    private static final String stkattr1IdFieldName = "stkattr1Id";
    private static final String stkattr2IdFieldName = "stkattr2Id";
    private static final String stkattr3IdFieldName = "stkattr3Id";
    private static final String stkattr4IdFieldName = "stkattr4Id";
    private static final String stkattr5IdFieldName = "stkattr5Id";
    private static final String pluIdFieldName = "pluId";
    private static final String skuIdFieldName = "skuId";
    private final String locIdFieldName = "locId";
    private static final String stkattr1FieldName = "stkattr1";
    private static final String stkattr2FieldName = "stkattr2";
    private static final String stkattr3FieldName = "stkattr3";
    private static final String stkattr4FieldName = "stkattr4";
    private static final String stkattr5FieldName = "stkattr5";
    /**
     * Price fields written by every pricing branch, each only where the bean has it.
     */
    private static final String listPriceFieldName = "listPrice";
    private static final String discChrFieldName = "discChr";
    private static final String discNumFieldName = "discNum";
    private static final String netPriceFieldName = "netPrice";
    private static final String minPriceFieldName = "minPrice";
    private static final String retailNetPriceFieldName = "retailNetPrice";
    /**
     * refStkId receives the customer or supplier stock code and is passed to sales pricing.
     */
    private static final String refStkIdFieldName = "refStkId";
    private static final String dlytypeIdFieldName = "dlytypeId";
    private static final String accIdFieldName = "accId";
    private static final String taxIdFieldName = "taxId";
    private static final String taxRateFieldName = "taxRate";
    private static final String remarkFieldName = "remark";
    private static final String pbCodeFieldName = "pbCode";
    private static final String pbPriceFieldName = "pbPrice";
    private static final String pbRemarkFieldName = "pbRemark";
    private static final String storeIdFieldName = "storeId";
    private static final String unitWeightFieldName = "unitWeight";
    private static final String unitWeightUomFieldName = "unitWeightUom";
    private static final String volumnFieldName = "volumn";
    /**
     * Purchase-side fields filled from the selling price book or the supplier lookup on QUOT, SO
     * and SA codes.
     */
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
    /**
     * Header property names read in initialize; most are also read from the line when the header
     * value is empty.
     */
    private static final String custIdFieldName = "custId";
    private static final String suppIdFieldName = "suppId";
    private static final String suppNameFieldName = "suppName";
    private static final String purtypeIdFieldName = "purtypeId";
    /**
     * Store and reference-location names read in initialize and passed only to transfer pricing.
     */
    private static final String storeId1FieldName = "storeId1";
    private static final String storeId2FieldName = "storeId2";
    private static final String refLocIdFieldName = "refLocId";
    private static final String b2bFlgFieldName = "b2bFlg";
    private static final String hsIdFieldName = "hsId";
    private static final String hsNameFieldName = "hsName";
    private static final String currIdFieldName = "currId";
    private static final String currRateFieldName = "currRate";
    private static final String docDateFieldName = "docDate";
    private static final String empIdFieldName = "empId";
    private static final String saletypeIdFieldName = "saletypeId";
    private static final String crnTypeFieldName = "crnType";
    /**
     * Source-link fields cleared at the end when the item changed and no setting keeps them.
     */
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
    /**
     * lastPrice is reset to zero on SO, SON, PO and PON lines.
     */
    private static final String lastPriceFieldName = "lastPrice";
    /**
     * grossWeight is both a reported target and the product of stkQty and unit weight.
     */
    private static final String PROPERTIES_GROSS_WEIGHT = "grossWeight";
    /**
     * recKey enables the unchanged-item shortcut only when present and positive.
     */
    private static final String PROPERTIES_REC_KEY = "recKey";
    /**
     * margin is written only for SON and QUOTN according to the MARGIN setting.
     */
    private static final String PROPERTIES_MARGIN = "margin";
    /**
     * EMPTY is appended in initialize and written to purAccId when no supplier is found.
     */
    private static final String EMPTY = "";
    private static final String COMMA = ",";
    /**
     * Compared with the settings SUPPDESC, PBSUPPID, SUPPID and CHGCUSTPRICE.
     */
    private static final String YES = "Y";
    /**
     * Lines of this type are skipped by margin modes A and B and get 0 in mode D.
     */
    private static final Character STOCK_ITEM = 'S';
    /**
     * Written as lineType when pluId is emptied, unless the line is TITLE or PACKAGE.
     */
    private static final Character NONSTOCK = new Character('M');
    /**
     * Passed to getCurrRate when a PR supplier's currency rate is looked up.
     */
    private static final Character CHARGE = new Character('P');
    /**
     * TITLE and PACKAGE lines keep their type when pluId is emptied.
     */
    private static final Character TITLE = new Character('T');
    /**
     * Default b2bFlg when the PLU has none.
     */
    private static final Character NONSTOCKWITHCODE = new Character('N');
    private static final Character PACKAGE = new Character('Z');
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    /**
     * Pricing families chosen from the app code at the start of action.
     */
    private static final String SALES = "SALES";
    private static final String RETAILSALES = "RETAILSALES";
    private static final String PURCHASE = "PURCHASE";
    private static final String INVENTORY = "INVENTORY";
    private static final String OTHERS = "OTHERS";
    /**
     * Application codes compared by exact match in the classification, the purchase-side block and
     * the source-link rules.
     */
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
     * JOBN lines take DEFINSTORE or DEFOUTSTORE as default store, chosen by the bean's class name.
     */
    private static final String JOBN = "JOBN";
    /**
     * Header values set by initialize and never written by action; null or empty values make
     * action read the line's own property instead.
     */
    private String custId;
    private String suppId;
    private String purtypeId;
    /**
     * Used only by transfer pricing for the INVTRN codes.
     */
    private String storeId1;
    private String storeId2;
    private String refLocId;
    private String currId;
    private BigDecimal currRate;
    private Date docDate;
    private String empId;
    private String saletypeId;
    /**
     * Passed to the account lookup only for the SCRN codes.
     */
    private String crnType;
}
