/*
 * Fills a bean's subBankName from the BANKMAS_SUB table when the bean has a subBankId. The action
 * reads subBankId and bankId from the bean and the org id from the ApplicationHome found in the
 * value contexts passed to that call. It then matches all three in one parameterised query on a
 * shared connection. The NAME of the first matching row is copied only when the bean has a
 * subBankName property. Nothing is cached, so initialize and cleanup do nothing, and failures are
 * logged, not thrown.
 */
package com.solrolin.app.supplier;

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

class CustomizeSubBankIdAutomator
        implements Automator {

    public String getSourceFieldName() {
        return subBankIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {subBankNameFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object object, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            String subBankId = (String)PropertyUtils.getProperty(object, subBankIdFieldName);
            // A null or empty sub-bank id stops the action before any query, leaving subBankName
            // as it was.
            if(subBankId == null || subBankId.length() == 0) return;

            // Found again on every call rather than cached in initialize, so each action uses the
            // contexts it is given.
            final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId = applicationHome.getOrgId();
            // The sub-bank is matched under its parent bank, so the same subBankId with a
            // different bankId finds a different row.
            String bankId = (String)PropertyUtils.getProperty(object, bankIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            StringBuilder bankMasSelectClause = new StringBuilder();
            bankMasSelectClause.append("SELECT * FROM BANKMAS_SUB WHERE BANK_ID = ? AND SUB_BANK_ID = ? ");
            bankMasSelectClause.append(" AND ORG_ID = ?");
            preparedStatement = connection.prepareStatement(
                                    bankMasSelectClause.toString(),
                                    ResultSet.TYPE_FORWARD_ONLY,
                                    ResultSet.CONCUR_READ_ONLY);

            // The order follows the placeholders: BANK_ID, SUB_BANK_ID, then the ORG_ID appended
            // in the second clause.
            preparedStatement.setObject(1, bankId);
            preparedStatement.setObject(2, subBankId);
            preparedStatement.setObject(3, orgId);

            resultSet = preparedStatement.executeQuery();
            // With no match, subBankName is unchanged; if several rows match, only the first is
            // read.
            if(!resultSet.next()) return;

            Map propertyMap = PropertyUtils.describe(object);
            String subBankName = resultSet.getString("NAME");
            if(propertyMap.containsKey(subBankNameFieldName)) {
                PropertyUtils.setProperty(object, subBankNameFieldName, subBankName);
            }
        } catch (Throwable e) {
            LOG.error("error in action", e);
        } finally {
            // These locals may still be null when the action returned before opening them.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private final static Log LOG = LogFactory.getLog(CustomizeSubBankIdAutomator.class);

    private final String subBankIdFieldName = "subBankId";
    
    private final String subBankNameFieldName = "subBankName";
    
    private final String bankIdFieldName = "bankId";
}
