/*
 * Works in one of two modes fixed by the constructor. Built without arguments, it watches
 * drAccType, and action nulls drAccId and drGlAccId on beans that have them. Built with two field
 * names, it watches the account field. action then reads ACC_TYPE from ACCMAS for that account and
 * the home's organisation, and writes it into the type field. initialize must supply the
 * application home for the lookup mode, and the JDBC handles opened by a lookup are closed on
 * every path.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Without arguments: when the debit account type changes, the debit account and the dr general
 * ledger account chosen for the old type are cleared. With an account field and a type field:
 * when the account changes, its type is read from the organisation's chart of accounts (ACCMAS)
 * into the type field.
 */
class CustomizeDrAccTypeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDrAccTypeAutomator.class);
    private final String sourceFieldName;
    private final String targetFieldName;
    /**
     * True selects the clearing mode; false selects the lookup mode. It never changes after
     * construction.
     */
    private final boolean typeSource;
    private ApplicationHome applicationHome;

    CustomizeDrAccTypeAutomator() {
        this.sourceFieldName = "drAccType";
        // No single target field in this mode; getTargetFieldNames returns the two cleared fields
        // instead.
        this.targetFieldName = null;
        this.typeSource = true;
    }

    CustomizeDrAccTypeAutomator(String accIdFieldName, String accTypeFieldName) {
        this.sourceFieldName = accIdFieldName;
        this.targetFieldName = accTypeFieldName;
        this.typeSource = false;
    }

    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The declared targets match what action writes in each mode.
        return typeSource ? new String[]{"drAccId", "drGlAccId"} : new String[]{targetFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // The described map is used only to skip properties the bean does not have.
            final Map properties = PropertyUtils.describe(bean);
            if (typeSource) {
                // Looping over getTargetFieldNames keeps the cleared fields identical to the
                // declared targets.
                for (String fieldName : getTargetFieldNames()) {
                    if (properties.containsKey(fieldName)) {
                        PropertyUtils.setProperty(bean, fieldName, null);
                    }
                }
                return;
            }
            final String accId = (String) PropertyUtils.getProperty(bean, sourceFieldName);
            // The lookup runs only with a non-empty account, a known home and a bean that has the
            // type field.
            if (accId == null || accId.length() == 0 || applicationHome == null || !properties.containsKey(targetFieldName)) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // Forward-only and read-only, because only the first row is read.
            statement = connection.prepareStatement("SELECT ACC_TYPE FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, accId);
            statement.setObject(2, applicationHome.getOrgId());
            resultSet = statement.executeQuery();
            // When no ACCMAS row matches, the type field keeps its previous value.
            if (resultSet.next()) {
                // BeanUtils.setProperty converts the string to the property's type, unlike
                // PropertyUtils.setProperty used elsewhere here.
                BeanUtils.setProperty(bean, targetFieldName, resultSet.getString(1));
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // This runs on every path, including the early returns, where the handles are still
            // null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
        // Releasing the home leaves lookup mode inert until initialize runs again.
        applicationHome = null;
    }
}
