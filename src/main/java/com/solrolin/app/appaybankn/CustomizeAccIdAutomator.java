/*
 * Copies a supplier's bank details onto a payment line when its account id changes. initialize
 * captures the application home, and action needs it for the organisation id, so action does
 * nothing before initialize or after cleanup. action reads one SUPPLIER row by account id and
 * organisation, then writes each bank column only to properties the bean declares. The finally
 * block closes the result set, statement and shared connection on every path, and any error is
 * logged rather than thrown.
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
 * When the payee (supplier) of a payment line changes, its bank details are copied from the
 * supplier master: bank, sub-bank, account number and name, and SWIFT code.
 */
class CustomizeAccIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return accIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{bankIdFieldName, bankNameFieldName, subBankIdFieldName, bankAccFieldName, bankAccNameFieldName, swiftFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Captured once per automator lifetime; action reads the organisation id from it on each
        // call.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);
            // An empty account id or a missing home returns before a connection is opened; finally
            // still runs and receives null resources.
            if (accId == null || accId.length() == 0 || applicationHome == null) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT BANK_ID, BANK_NAME, SUB_BANK_ID, BANK_ACC, BANK_ACC_NAME, SWIFT FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, accId);
            preparedStatement.setObject(2, applicationHome.getOrgId());
            resultSet = preparedStatement.executeQuery();
            // An account that is not a supplier keeps the bank details typed on the line.
            if (!resultSet.next()) {
                return;
            }
            // Taken once so that set can skip target fields the bean does not declare instead of
            // throwing on a missing property.
            Map properties = PropertyUtils.describe(target);
            set(target, properties, bankIdFieldName, resultSet.getString("BANK_ID"));
            set(target, properties, bankNameFieldName, resultSet.getString("BANK_NAME"));
            set(target, properties, subBankIdFieldName, resultSet.getString("SUB_BANK_ID"));
            set(target, properties, bankAccFieldName, resultSet.getString("BANK_ACC"));
            set(target, properties, bankAccNameFieldName, resultSet.getString("BANK_ACC_NAME"));
            set(target, properties, swiftFieldName, resultSet.getString("SWIFT"));
        } catch (Throwable t) {
            // A failure partway through the setters is swallowed, so fields written before it keep
            // their new values.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * A null column value is still written when the property exists, so a supplier with no SWIFT
     * code clears the line's SWIFT field.
     */
    private void set(Object target, Map properties, String name, Object value) throws Exception {
        if (properties.containsKey(name)) {
            PropertyUtils.setProperty(target, name, value);
        }
    }

    @Override
    public void cleanup() {
        // With the home cleared, any later action returns without changes until initialize runs
        // again.
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    private final String accIdFieldName = "accId";
    private final String bankIdFieldName = "bankId";
    private final String bankNameFieldName = "bankName";
    private final String subBankIdFieldName = "subBankId";
    private final String bankAccFieldName = "bankAcc";
    private final String bankAccNameFieldName = "bankAccName";
    private final String swiftFieldName = "swift";
    private ApplicationHome applicationHome;
}
