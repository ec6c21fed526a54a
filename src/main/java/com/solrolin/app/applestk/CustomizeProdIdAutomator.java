/*
 * Fills a record's prodName from its prodId by reading the product name from PRODMAS. The
 * framework uses getSourceFieldName and getTargetFieldNames to know which field triggers action
 * and which field it writes.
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

class CustomizeProdIdAutomator implements Automator {

    public String getSourceFieldName() {
        return this.prodIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.pordNameFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Runs one parameterised query on the shared connection and reads the NAME column of the first
     * row. If no row matches, the target is left unchanged. Errors are logged, not thrown.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            String prodId = (String) PropertyUtils.getProperty(target, this.prodIdFieldName);
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement(
                    "SELECT NAME FROM PRODMAS WHERE PROD_ID = ? ",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // Binding the id as a parameter keeps it out of the SQL text.
            statement.setObject(1, prodId);
            resultSet = statement.executeQuery();
            if (resultSet == null) {
                return;
            }
            if (!resultSet.next()) {
                return;
            }
            String name = resultSet.getString(1);
            // Writes only when the bean actually has a prodName property; beans without it are
            // skipped silently.
            Map propertyDescriptions = PropertyUtils.describe(target);
            if (propertyDescriptions.containsKey(this.pordNameFieldName)) {
                PropertyUtils.setProperty(target, this.pordNameFieldName, name);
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
    private static final Log LOG = LogFactory.getLog(CustomizeProdIdAutomator.class);
    // Instance Fields
    private final String prodIdFieldName = "prodId";
    private final String pordNameFieldName = "prodName";
    private ApplicationHome applicationHome;
}
