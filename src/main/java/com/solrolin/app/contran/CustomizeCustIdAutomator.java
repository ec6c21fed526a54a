/*
 * Whenever a bean's custId field drives this automator, it looks up the CUSTOMER row matching that
 * custId and the bean's orgId, then copies its SUPP_ID into the bean's suppId property.
 * getSourceFieldName and getTargetFieldNames tell the framework which field triggers action and
 * which field it may write. initialize and cleanup do nothing. Every failure in action is logged
 * and swallowed, leaving suppId as it was.
 */
package com.solrolin.app.contran;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCustIdAutomator implements Automator {

    public String getSourceFieldName() {
        return custIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {suppIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {

        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {

            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);

            // A null or empty customer code stops here, before any connection is taken, so suppId
            // keeps its old value.
            if (custId == null ||
                custId.length() == 0) {
                return;
            }

            connection = LocalPersistence.getSharedConnection();

            preparedStatement = connection.prepareStatement(
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);

            preparedStatement.setObject(1, custId);
            preparedStatement.setObject(2, orgId);

            resultSet = preparedStatement.executeQuery();

            // When no customer matches, suppId is left untouched rather than cleared.
            if (!resultSet.next()) {
                return;
            }

            Map propertyMap = PropertyUtils.describe(target);

            String suppId = resultSet.getString("SUPP_ID");

            // describe lists the bean's readable properties, and suppId is written only when it is
            // among them. Beans without that property are left alone instead of throwing.
            if (propertyMap.containsKey(suppIdFieldName)) {
                PropertyUtils.setProperty(target, suppIdFieldName, suppId);
            }

        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
    private final String custIdFieldName = "custId";
    private final String suppIdFieldName = "suppId";
    private final String orgIdFieldName = "orgId";
}
