/*
 * Fills tax-related fields on a target bean, driven by its taxId source field. It looks up a rate
 * for the organization, tax id and document date, then copies ACC_ID from EP_TAX when the target
 * has no account. initialize must run before action, because action reads the application home
 * stored there; cleanup does nothing. An empty taxId instead clears the rate and amount fields.
 * Errors are logged and swallowed, so a failed lookup can leave the target partly updated.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeOtherTaxIdAutomator implements Automator {

    static private final Log LOG = LogFactory.getLog(CustomizeOtherTaxIdAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    private ApplicationHome applicationHome;
    private Date docDate;

    public String getSourceFieldName() {
        return (taxIdFieldName);
    }

    public String[] getTargetFieldNames() {
        return (new String[]{taxRateFieldName, accIdFieldName, currSrcAmtFieldName, srcAmtFieldName, xsrcAmtFieldName});
    }

    /**
     * The document date is read here and read again on each action, so every action uses the
     * current value.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            docDate = (Date) ValueContextUtility.findValue(valueContexts, docDateFieldName);
            // The property map is used only to check which properties the target has before
            // setting taxRate and accId.
            Map properties = PropertyUtils.describe(target);
            String orgId = applicationHome.getOrgId();
            String taxId = (String) PropertyUtils.getProperty(target, taxIdFieldName);
            String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);
            // On this early return accId is left as it is; only the rate and the three amount
            // fields are set to null.
            if (taxId == null || taxId.length() == 0) {
                //  No tax index is specified.
                PropertyUtils.setProperty(target, taxRateFieldName, null);
                PropertyUtils.setProperty(target, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(target, srcAmtFieldName, null);
                PropertyUtils.setProperty(target, xsrcAmtFieldName, null);
                return;
            }
            // A rate is looked up only when orgId and docDate are both known. A null rate leaves
            // any earlier taxRate on the target unchanged.
            BigDecimal taxRate = orgId != null && taxId != null && taxId.length() != 0 && docDate != null ? EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate) : null;
            //  Step.1 Assign Tax Rate
            if (properties.containsKey(taxRateFieldName)) {
                if (taxRate != null) {
                    PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
                }
            }
            //  Step.2 Assign account from tax entity when account index is not specified
            connection = LocalPersistence.getSharedConnection();
            // Only the first matching row is read. When there is no row, the method returns and
            // accId keeps its current value.
            preparedStatement = connection.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, taxId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (!resultSet.next()) {
                return;
            }
            // An account already on the target is never overwritten, and a null ACC_ID from the
            // table is not copied.
            if ((accId == null || accId.length() == 0) && resultSet.getString(1) != null) {
                if (properties.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(target, accIdFieldName, resultSet.getString(1));
                }
            }
        } catch (Throwable throwable) {
            // Any failure, including a null applicationHome when initialize was not called, is
            // only logged. Setters that already ran keep their values.
            LOG.error("error in action", throwable);
        } finally {
            // Resources are closed in reverse order of opening, whether the method returned early,
            // finished or failed.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
}
