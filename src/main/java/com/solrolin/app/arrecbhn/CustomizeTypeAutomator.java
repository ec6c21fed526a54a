/*
 * Fills in account fields on a receipt record when its type is set to cash ('E') or GL ('F').
 * action reads the org and type from the record, looks up the org's default contra account with a
 * JDBC query, and writes it to one of two fields. For cash it then looks up the account's currency
 * and that currency's rate at the document date, and writes both to the record. The application
 * home captured by initialize is used only to read the DEFCURRTYPE setting. cleanup drops it.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Accmas;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the receipt type changes to 'E' (cash) or 'F' (GL), the organisation's default contra
 * account (DEFACC "NRCONTACC") becomes the debit account or the credit GL account; for 'E' the bank
 * currency and its rate at the document date follow the account.
 */
class CustomizeTypeAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return typeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{drAccIdFieldName, crGlAccIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // If no home is found, the rate lookup below falls back to the wildcard rate type.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement pStat = null;
        ResultSet rs = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            Object typeValue = PropertyUtils.getProperty(target, typeFieldName);
            String type = typeValue == null ? null : typeValue.toString();
            // Other types leave the target untouched.
            if (orgId == null || orgId.length() == 0 || !("E".equals(type) || "F".equals(type))) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            // The query is read-only and forward-only because only its first row is read.
            pStat = con.prepareStatement("SELECT ACC_ID FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pStat.setObject(1, "NRCONTACC");
            pStat.setObject(2, orgId);
            rs = pStat.executeQuery();
            // When the org has no such default, accId is null and is still written, so the target
            // account field is cleared.
            String accId = rs.next() ? rs.getString(1) : null;
            if ("E".equals(type)) {
                PropertyUtils.setProperty(target, drAccIdFieldName, accId);
                // The bank currency and rate are set only when an account was found. Otherwise
                // they keep their previous values.
                if (accId != null) {
                    String bankCurrId = getBankCurrId(orgId, accId);
                    PropertyUtils.setProperty(target, bankCurrIdFieldName, bankCurrId);
                    String defcurrTypeSetting = applicationHome == null ? null : BusinessUtility.getAppSetting(applicationHome, "DEFCURRTYPE");
                    // The rate is looked up by the currency chosen just above, which is the
                    // account's currency or the home currency.
                    Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
                    // "S" in DEFCURRTYPE selects selling rates, otherwise any rate type matches.
                    BigDecimal bankCurrRate = BusinessUtility.getCurrRate(orgId, bankCurrId, docDate, "S".equals(defcurrTypeSetting) ? SALES : WILDCARD);
                    PropertyUtils.setProperty(target, bankCurrRateFieldName, bankCurrRate);
                }
            } else {
                // Type 'F' writes only the credit GL account and leaves the bank fields alone.
                PropertyUtils.setProperty(target, crGlAccIdFieldName, accId);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // The finally block also runs after the early return, when all three resources are
            // still null, and it closes them in reverse order of opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pStat);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
        // Clearing the home makes a later action use the wildcard rate type until initialize runs
        // again.
        applicationHome = null;
    }

    /**
     * The account's currency, else the home currency.
     */
    private String getBankCurrId(String orgId, String accId) {
        try {
            // The lookup is scoped by both account and org, matching the query that found the
            // account.
            Accmas accmas = EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                    "SELECT * FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{accId, orgId}));
            if (accmas != null && accmas.getCurrId() != null) {
                return accmas.getCurrId();
            }
        } catch (Throwable th) {
            // A failed lookup is logged and also ends in the home currency, so the caller always
            // gets some currency id.
            LOG.error("error getting bank currency", th);
        }
        return EpbCommonQueryUtility.getHomeCurrId(orgId);
    }

    private static final Log LOG = LogFactory.getLog(CustomizeTypeAutomator.class);
    private static final Character WILDCARD = new Character('%');
    private static final Character SALES = new Character('S');
    private final String orgIdFieldName = "orgId";
    private final String typeFieldName = "type";
    private final String drAccIdFieldName = "drAccId";
    private final String crGlAccIdFieldName = "crGlAccId";
    private final String bankCurrIdFieldName = "bankCurrId";
    private final String bankCurrRateFieldName = "bankCurrRate";
    private final String docDateFieldName = "docDate";
    private ApplicationHome applicationHome;
}
