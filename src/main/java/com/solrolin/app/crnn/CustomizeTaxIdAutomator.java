/*
 * Reacts to a change of taxId on a row by filling its taxRate, its account id and two source
 * amounts worked back from the tax line amounts. The rate is read for the organisation and for the
 * document date captured in initialize. The account comes from EP_TAX over the shared connection.
 * Fields are read and written by name through bean reflection, so any bean with matching
 * properties can be a target. Errors are logged rather than thrown, and whatever was already
 * written to the row stays.
 */
package com.solrolin.app.crnn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeTaxIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeTaxIdAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String currIdFieldName = "currId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String currDrFieldName = "currDr";
    private final String currCrFieldName = "currCr";
    private final String drFieldName = "dr";
    private final String crFieldName = "cr";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String srcAmtFieldName = "srcAmt";
    /**
     * Set in initialize and read by every later action; docDate is not refreshed per row.
     */
    private ApplicationHome applicationHome;
    private Date docDate;
    private String masTaxId;

    public CustomizeTaxIdAutomator() {
    }

    public String getSourceFieldName() {
        return taxIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{taxRateFieldName, currSrcAmtFieldName, srcAmtFieldName, this.accIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The described property map is used below to skip taxRate and accId writes on beans
            // that lack those properties.
            Map meta = PropertyUtils.describe(target);
            String orgId = applicationHome.getOrgId();
            String taxId = (String) PropertyUtils.getProperty(target, taxIdFieldName);
            String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);
            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(target, currDrFieldName);
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(target, currCrFieldName);
            BigDecimal dr = (BigDecimal) PropertyUtils.getProperty(target, drFieldName);
            BigDecimal cr = (BigDecimal) PropertyUtils.getProperty(target, crFieldName);

            // The rate is null when orgId, taxId or docDate is missing, and only then is the
            // lookup skipped.
            BigDecimal taxRate = orgId == null || taxId == null || taxId.length() == 0 ? null
                    : docDate == null ? null : EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);

            if (meta.containsKey(taxRateFieldName) && taxRate != null) {
                PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
            }

            if (meta.containsKey(taxRateFieldName) && (taxId == null || taxId.length() == 0)) {
                PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
            }

            // Without a tax id or a rate, the row's rate and both source amounts are cleared and
            // no query runs. accId is left as it was.
            if (taxId == null || taxId.length() == 0 || taxRate == null) {
                PropertyUtils.setProperty(target, taxRateFieldName, null);
                PropertyUtils.setProperty(target, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(target, srcAmtFieldName, null);
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement(
                    "SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, taxId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                // A blank accId is filled with the tax account from EP_TAX when that value is
                // non-null and the target has the property.
                if ((accId == null || accId.length() == 0) && resultSet.getString(1) != null && meta.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(target, accIdFieldName, resultSet.getString(1));
                }
                // Compares the accId read before the fill. A row that started with a null accId
                // goes on to the amounts, while a row holding a different account keeps its old
                // amounts.
                if (accId != null && !accId.equals(resultSet.getString(1))) {
                    return;
                }
                BigDecimal oneHundred = new BigDecimal(100);
                if (currDr != null) {
                    // The source amount is the tax amount grossed back at the rate: currDr 7.00 at
                    // taxRate 7 gives 700 / 7 = 100.000000, which is then rounded by the
                    // currency's rules. dr is rounded by home-currency rules instead. A zero rate
                    // makes divide throw, and the catch logs it.
                    BigDecimal currSrcAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, (currDr.multiply(oneHundred)).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
                    BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, (dr.multiply(oneHundred)).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
                    PropertyUtils.setProperty(target, currSrcAmtFieldName, currSrcAmt);
                    PropertyUtils.setProperty(target, srcAmtFieldName, srcAmt);
                } 
                // Runs after the debit branch, so when both currDr and currCr are set, the credit
                // results are the ones kept.
                if (currCr != null) {
                    BigDecimal currSrcAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, (currCr.multiply(oneHundred)).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
                    BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, (cr.multiply(oneHundred)).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
                    PropertyUtils.setProperty(target, currSrcAmtFieldName, currSrcAmt);
                    PropertyUtils.setProperty(target, srcAmtFieldName, srcAmt);
                }
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // Runs on every exit, including the early returns, releasing the result set, the
            // statement and the connection in reverse order of opening.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {

    }
}
