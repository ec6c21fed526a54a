/*
 * Automator that, when custId changes, reads that customer's NAME from the CUSTOMER table for the
 * bean's orgId, using the shared local connection, and writes it to custName. A blank orgId or
 * custId leaves the bean unchanged, and any error is logged and swallowed.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustIdAutomator implements Automator {

    public String getSourceFieldName() {
        return custIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{custNameFieldName};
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
            // Holds the customer name despite its name. It stays empty when no customer matches,
            // so an unknown id clears custName.
            String accName = "";
            if (orgId == null || orgId.length() == 0 || custId == null || custId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, custId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                accName = (String) resultSet.getString(1);
            }
            // Written only for beans whose describe result includes custName.
            if (PropertyUtils.describe(target).containsKey(custNameFieldName)) {
                PropertyUtils.setProperty(target, custNameFieldName, accName);
            }
        } catch (Throwable th) {
            LOG.error("error in action", th);
        } finally {
            // The finally block also runs on the early return above; on that path it is handed
            // null handles. Handles are released in reverse order of opening.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String custIdFieldName = "custId";
    private final String custNameFieldName = "custName";
}
