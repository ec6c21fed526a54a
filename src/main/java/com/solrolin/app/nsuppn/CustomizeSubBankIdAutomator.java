/*
 * Fills in a sub-bank name on a bean. action reads the sub-bank id and the bank id from the
 * target, looks up the BANKMAS_SUB row matching both plus the current organisation, and copies its
 * NAME into the subBankName property. getSourceFieldName reports the sub-bank id as the trigger
 * and getTargetFieldNames the sub-bank name as the only field written.
 */
package com.solrolin.app.nsuppn;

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
 * Package-private, so only code in this package can create it.
 */
class CustomizeSubBankIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSubBankIdAutomator.class);

    @Override
    public void cleanup() {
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
            final String subBankId = (String) PropertyUtils.getProperty(target, this.subBankIdFieldName);

            // Only the sub-bank id is checked; the bank id read below is bound as is, with no
            // emptiness check of its own.
            if (subBankId == null || subBankId.length() == 0) {
                return;
            }

            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            final String orgId = applicationHome.getOrgId();
            // The parent bank id comes from the same bean and is part of the key, so sub-bank
            // "002" under bank "B01" and under "B02" resolve to different rows.
            final String bankId = (String) PropertyUtils.getProperty(target, this.bankIdFieldName);

            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM BANKMAS_SUB WHERE BANK_ID = ? AND SUB_BANK_ID = ?  AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, subBankId);
            preparedStatement.setObject(3, orgId);

            resultSet = preparedStatement.executeQuery();

            // With no matching row the sub-bank name is left unchanged rather than cleared.
            if (!resultSet.next()) {
                return;
            }

            // describe lists the readable properties, so the name is only written when the target
            // actually has a subBankName property.
            Map meta = PropertyUtils.describe(target);
            String name = resultSet.getString("NAME");

            if (meta.containsKey(this.subBankNameFieldName)) {
                PropertyUtils.setProperty(target, this.subBankNameFieldName, name);
            }
        } catch (Throwable ex) {
            // Errors are logged and not rethrown, so a failed lookup leaves the bean as it was.
            LOG.error("error in action", ex);
        } finally {
            // Release runs in reverse order of acquisition on every exit path, including both
            // early returns.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public String getSourceFieldName() {
        return this.subBankIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{this.subBankNameFieldName};
    }

    /**
     * These property names are fixed, unlike the bank automator, which has a constructor to
     * override them.
     */
    private final String subBankIdFieldName = "subBankId";
    private final String subBankNameFieldName = "subBankName";
    private final String bankIdFieldName = "bankId";

}
