/*
 * Sets a bean's haveTransactions flag from the SUPPLIER row whose SUPP_ID equals the bean's
 * suppId, within the organisation of the running application. The constructor chooses which field
 * name the automator reports as its source, but the lookup key is always read from suppId.
 * initialize must run before action, because action uses the ApplicationHome it caches. A missing
 * row sets the flag to 'N', a found row supplies the first character of HAVE_TRANSACTIONS, and any
 * error is logged with the bean left as it was.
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

class CustomizeHaveTransactionsAutomator
        implements Automator {

    /**
     * actionFieldName is only reported by getSourceFieldName; it does not change which property is
     * queried.
     */
    CustomizeHaveTransactionsAutomator(String actionFieldName) {
        this.actionFieldName = actionFieldName;
    }

    public String getSourceFieldName() {
        return actionFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{haveTransactionsFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        // action reads the org id through this field on every call, so this must run first.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object object, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;

        try {
            final String orgId = applicationHome.getOrgId();
            final String accId = (String)PropertyUtils.getProperty(object, accIdFieldName);
            // Without a supplier id there is nothing to look up, and the flag is left unchanged
            // rather than set to 'N'.
            if(accId == null || accId.length() == 0) return;

            connection = LocalPersistence.getSharedConnection();
            final StringBuilder checkHaveTransactionSelectClause = new StringBuilder();
            checkHaveTransactionSelectClause.append("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? ");
            checkHaveTransactionSelectClause.append(" AND ORG_ID = ?");

            preparedStatement = connection.prepareStatement(checkHaveTransactionSelectClause.toString(),
                                ResultSet.TYPE_FORWARD_ONLY,
                                ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, accId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();

            Map propertyMap = PropertyUtils.describe(object);
            // No row for this supplier and organisation sets the flag to 'N'; the char literal is
            // boxed to Character, the same type the found-row path writes.
            if(!resultSet.next()) {
                if(propertyMap.containsKey(haveTransactionsFieldName)) {
                    PropertyUtils.setProperty(object, haveTransactionsFieldName, 'N');
                }

                return;
            }

           // Only the first character is kept, so a stored "Y" becomes 'Y'. A null or empty column
           // value throws here, and the catch below logs it with the flag unchanged.
           Character haveTransactions = resultSet.getString("HAVE_TRANSACTIONS").charAt(0);

            if(propertyMap.containsKey(haveTransactionsFieldName)) {
                PropertyUtils.setProperty(object, haveTransactionsFieldName, haveTransactions);
            }
        } catch (Throwable e) {
            LOG.error("error in action", e);
        } finally {
            // Each local may still be null if the action returned before opening it.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private final static Log LOG = LogFactory.getLog(CustomizeHaveTransactionsAutomator.class);

    protected final String haveTransactionsFieldName = "haveTransactions";

    protected final String accIdFieldName = "suppId";

    private ApplicationHome applicationHome;

    protected final String actionFieldName;
}
