/*
 * Fills a row's sub-bank name from BANKMAS_SUB whenever its sub-bank id changes, matching on the
 * row's bank id, the sub-bank id and the organisation of the application home found in the value
 * contexts. Nothing is cached between calls, so initialize and cleanup do nothing and action does
 * not depend on them. The name is written only when the target has a subBankName property, and any
 * failure is logged rather than thrown.
 */
package com.solrolin.app.appaybhn;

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

class CustomizeSubBankIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSubBankIdAutomator.class);
    private final String subBankIdFieldName = "subBankId";
    private final String subBankNameFieldName = "subBankName";
    private final String bankIdFieldName = "bankId";

    /** Creates a new instance of CustomizeSubBankIdAutomator */
    CustomizeSubBankIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return subBankIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{subBankNameFieldName};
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
            String subBankId = (String) PropertyUtils.getProperty(target, subBankIdFieldName);

            // A blank sub-bank id returns without clearing the name, so a name looked up earlier
            // stays on the row.
            if (subBankId == null || subBankId.length() == 0) {
                return;
            }
            
            // Looked up on every call rather than in initialize; a null result throws at getOrgId
            // and is only logged.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId = applicationHome.getOrgId();
            String bankId = (String) PropertyUtils.getProperty(target, bankIdFieldName);

            connection = LocalPersistence.getSharedConnection();
            // Every column is fetched but only NAME is read; the bank id comes from the row, so a
            // sub-bank is found only under its own bank.
            preparedStatement = connection.prepareStatement("SELECT * FROM BANKMAS_SUB WHERE BANK_ID = ? AND SUB_BANK_ID = ?  AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, subBankId);
            preparedStatement.setObject(3, orgId);
            resultSet = preparedStatement.executeQuery();

            if (!resultSet.next()) {
                // No matching sub-bank leaves subBankName unchanged.
                return;
            }

            // describe returns the target's readable property names and serves as a guard, so
            // beans without subBankName are skipped.
            Map meta = PropertyUtils.describe(target);
            String name = resultSet.getString("NAME");

            if (meta.containsKey(subBankNameFieldName)) {
                PropertyUtils.setProperty(target, subBankNameFieldName, name);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // Runs on every path, including the early returns above, so these close calls may
            // receive null handles.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
