/*
 * Fills a record's shopName from its shopId by reading SHOP_NAME from POS_SHOP_MAS. The framework
 * calls initialize first to find the application home in the value contexts, then action whenever
 * shopId changes.
 */
package com.solrolin.app.applestk;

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

class CustomizeShopIdAutomator implements Automator {

    public String getSourceFieldName() {
        return this.shopIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.shopNameFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Runs one parameterised query on the shared connection and copies the first row's name. No
     * match leaves the target unchanged, and any exception is logged and swallowed.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            // Uses the application home saved by initialize, so action must come after initialize.
            // If it does not, this call throws, and the catch below only logs the error.
            String orgId = applicationHome.getOrgId();
            String shopId = (String) PropertyUtils.getProperty(target, this.shopIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement(
                    "SELECT SHOP_NAME FROM POS_SHOP_MAS WHERE SHOP_ID = ? ",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, shopId);
            resultSet = statement.executeQuery();
            if (resultSet == null) {
                return;
            }
            if (!resultSet.next()) {
                return;
            }
            String suppName = resultSet.getString(1);
            Map propertyDescriptions = PropertyUtils.describe(target);
            // Sets the name only when the bean has a shopName property, so other bean types pass
            // through unchanged.
            if (propertyDescriptions.containsKey(this.shopNameFieldName)) {
                PropertyUtils.setProperty(target, this.shopNameFieldName, suppName);
            }

        } catch (Exception ex) {
            LOG.error("error in action", ex);

        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }

    // Static Fields
    private static final Log LOG = LogFactory.getLog(CustomizeShopIdAutomator.class);
    // Instance Fields
    private final String shopIdFieldName = "shopId";
    private final String shopNameFieldName = "shopName";
    private ApplicationHome applicationHome;
}
