/*
 * Fills the haveTransactions property of a bean from the STOREMAS row whose STORE_ID matches the
 * bean's storeId. The framework calls initialize to capture the application home, then calls
 * action for each target. action takes a shared connection, runs a single-parameter query and
 * copies the first character of the row's HAVE_TRANSACTIONS column, or 'N' when no row exists. Any
 * failure is logged and swallowed, and the result set, statement and connection are then closed in
 * that order.
 */
package com.solrolin.app.storemas;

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

class CustomizeHaveTransactionsAutomator implements Automator {

    public String getSourceFieldName() {
        return actionFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{haveTransactionsFieldName};
    }

    /**
     * Must run before action, which reads applicationHome.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            applicationHome.getOrgId();
            String storeId = (String) PropertyUtils.getProperty(target, storeIdFieldName);
            // A missing or empty storeId leaves the target untouched and opens no connection.
            if (storeId == null || storeId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT * FROM STOREMAS WHERE STORE_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, storeId);
            resultSet = preparedStatement.executeQuery();
            // describe lists the target's readable properties, so the setProperty calls below run
            // only when the bean has a haveTransactions property.
            Map meta = PropertyUtils.describe(target);
            // Only the first matching row is read; with no row, the flag is set to 'N'.
            if (!resultSet.next()) {
                if (meta.containsKey(haveTransactionsFieldName)) {
                    PropertyUtils.setProperty(target, haveTransactionsFieldName, new Character('N'));
                }
            } else {
                // Takes the first character, so "Y" gives 'Y'; a null or empty column throws here,
                // and the catch below logs it, leaving the target unchanged.
                Character havetrand = resultSet.getString("HAVE_TRANSACTIONS").charAt(0);
                if (meta.containsKey(haveTransactionsFieldName)) {
                    PropertyUtils.setProperty(target, haveTransactionsFieldName, havetrand);
                }
            }
        } catch (Throwable th) {
            LOG.error("error in action", th);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeHaveTransactionsAutomator.class);

    protected final String haveTransactionsFieldName = "haveTransactions";
    protected final String storeIdFieldName = "storeId";
    protected final String actionFieldName;

    private ApplicationHome applicationHome;

    CustomizeHaveTransactionsAutomator(String actionFieldName) {
        this.actionFieldName = actionFieldName;
    }
}
