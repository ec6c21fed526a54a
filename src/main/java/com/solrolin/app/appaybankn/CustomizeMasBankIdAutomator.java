/*
 * Reacts to a change of bankId on the payment header by reading the bank account and credit
 * account for that bank, organisation and header currency from BANKMASACC and writing them into
 * bankAcc and crAccId. initialize must run first, since action reads the organisation from the
 * application home it stores. A blank bankId changes nothing, a miss clears only bankAcc, and any
 * error is logged rather than thrown.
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
 * Automator registered on the header block with bankId as its source field.
 */
class CustomizeMasBankIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeMasBankIdAutomator.class);
    private final String bankIdFieldName = "bankId";
    private final String bankAccFieldName = "bankAcc";
    private final String currIdFieldName = "currId";
    private final String crAccIdFieldName = "crAccId";
    
    private ApplicationHome applicationHome;

    public CustomizeMasBankIdAutomator() {
    }

    public String getSourceFieldName() {
        return bankIdFieldName;
    }

    /**
     * Both fields written by action; crAccId is only ever set, never cleared.
     */
    public String[] getTargetFieldNames() {
        return new String[]{bankAccFieldName, crAccIdFieldName};
    }

    /**
     * Stores the application home so action can read the organisation id.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Reads bankId and currId from the target by bean property, so the target must expose both.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            String orgId = applicationHome.getOrgId();
            String bankId = (String) PropertyUtils.getProperty(target, bankIdFieldName);
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);

            // A null or empty bankId returns before any query, leaving bankAcc and crAccId as they
            // were.
            if (bankId == null || bankId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            // Forward-only, read-only cursor; only the first matching row is used, so with several
            // accounts for one bank, organisation and currency the choice depends on the
            // database's row order.
            preparedStatement = connection.prepareStatement("SELECT BANK_ACC,ACC_ID "
                    + "FROM BANKMASACC WHERE BANK_ID = ? AND ORG_ID = ? AND CURR_ID = ?",
                    java.sql.ResultSet.TYPE_FORWARD_ONLY,
                    java.sql.ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, orgId);
            preparedStatement.setObject(3, currId);
            resultSet = preparedStatement.executeQuery();
            // The property map is used to skip targets that lack bankAcc or crAccId.
            Map metaInfo = PropertyUtils.describe(target);
            if (resultSet != null && resultSet.next()) {
                String bankAcc = resultSet.getString(1);
                if (metaInfo.containsKey(bankAccFieldName)) {
                    PropertyUtils.setProperty(target, bankAccFieldName, bankAcc);
                }
                String accId = resultSet.getString(2);
                if (metaInfo.containsKey(crAccIdFieldName)) {
                    PropertyUtils.setProperty(target, crAccIdFieldName, accId);
                }
            } else
                PropertyUtils.setProperty(target, bankAccFieldName, null);
        } catch (Exception ex) {
            // Any failure, including a null application home when initialize was skipped, is
            // logged and the target is left partly updated or unchanged.
            LOG.error("error in action", ex);
        } finally {
            // Result set, statement and connection are closed in reverse order of opening, whether
            // the query succeeded or not.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
}
