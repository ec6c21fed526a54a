/*
 * Automator that, when accId changes, looks up the account's name and writes it to accName on the
 * same bean. The table depends on accType: S reads SUPPLIER, C reads CUSTOMER and G reads ACCMAS,
 * each keyed by the id and orgId on the shared local connection. Any other type, or a blank orgId
 * or accId, leaves the bean unchanged.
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

class AccIdAutomator implements Automator {

    public String getSourceFieldName() {
        return accIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{accNameFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            String accId = (String) PropertyUtils.getProperty(target, accIdFieldName);
            Object accTypeValue = PropertyUtils.getProperty(target, accTypeFieldName);
            // accType is read as any object and compared as text, so a Character S and a String
            // "S" both match.
            String accType = accTypeValue == null ? null : accTypeValue.toString();
            // Stays empty when no row matches, so an unknown id blanks accName rather than keeping
            // the old name.
            String accName = "";
            if (orgId == null || orgId.length() == 0 || accId == null || accId.length() == 0) {
                return;
            }
            if (accType == null || !("S".equals(accType) || "C".equals(accType) || "G".equals(accType))) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // All three queries bind the id first and orgId second, so the two setObject calls
            // below serve every table.
            preparedStatement = connection.prepareStatement("S".equals(accType) ? "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?" : "C".equals(accType) ? "SELECT NAME FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?" : "SELECT ACC_NAME FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, accId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            if (resultSet.next()) {
                accName = (String) resultSet.getString(1);
            }
            // describe lists the bean's readable properties, and the name is written only when
            // accName is among them.
            if (PropertyUtils.describe(target).containsKey(accNameFieldName)) {
                PropertyUtils.setProperty(target, accNameFieldName, accName);
            }
        } catch (Throwable th) {
            // Errors are logged and not passed to the caller; since setProperty is the last step,
            // a failed lookup leaves accName as it was.
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(AccIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String accIdFieldName = "accId";
    private final String accNameFieldName = "accName";
    private final String accTypeFieldName = "accType";
}
