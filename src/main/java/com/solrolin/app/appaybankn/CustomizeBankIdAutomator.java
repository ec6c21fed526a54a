/*
 * Looks up the bank's name in BANKMAS by bank id and the application home's organisation when a
 * row's bankId changes, and writes it to bankName. Each action takes the shared connection and
 * runs one read-only, forward-only query. The finally block closes the result set, the statement
 * and the connection, in the reverse of the order they were opened. initialize and cleanup do
 * nothing, and the automator keeps no state between calls.
 */
package com.solrolin.app.appaybankn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fills the bank name of a payment line from BANKMAS when its bank id changes.
 */
class CustomizeBankIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return bankIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{bankNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String bankId = (String) PropertyUtils.getProperty(target, bankIdFieldName);
            // A cleared bank id leaves the name as it is.
            if (bankId == null || bankId.length() == 0) {
                return;
            }
            // Without an application home, the ORG_ID parameter is set to null.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT NAME FROM BANKMAS WHERE BANK_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, applicationHome == null ? null : applicationHome.getOrgId());
            resultSet = preparedStatement.executeQuery();
            // Only the first matching row is read; if no bank matches, the name keeps its previous
            // value.
            if (resultSet.next()) {
                Map properties = PropertyUtils.describe(target);
                // The name is written only if the row has a bankName property, so rows without one
                // are left alone.
                if (properties.containsKey(bankNameFieldName)) {
                    PropertyUtils.setProperty(target, bankNameFieldName, resultSet.getString("NAME"));
                }
            }
        } catch (Throwable t) {
            // Any failure, from SQL or from reflection, is logged; the finally block still
            // releases the result set, statement and connection.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeBankIdAutomator.class);
    private final String bankIdFieldName = "bankId";
    private final String bankNameFieldName = "bankName";
}
