/*
 * Implements the Automator contract with one parameterised query. A subclass supplies the source
 * field, SQL with a single placeholder, and two parallel arrays that pair result columns with bean
 * properties by index. All work happens in action. Each call opens and closes its own connection,
 * statement and result set, so an instance holds only its fixed configuration. initialize and
 * cleanup do nothing.
 */
package com.solrolin.app.trucknoten;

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

/**
 * Fires when a code field changes: reads the master row of the code (a one-parameter query) and
 * copies the named columns into the row's fields that it has. An unknown code changes nothing.
 */
public class LookupAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(LookupAutomator.class);
    private final String sourceFieldName;
    private final String sql;
    private final String[] columnNames;
    private final String[] fieldNames;

    protected LookupAutomator(final String sourceFieldName, final String sql, final String[] columnNames, final String[] fieldNames) {
        this.sourceFieldName = sourceFieldName;
        this.sql = sql;
        // Both arrays are copied, so later edits by the caller cannot change the pairing; entry i
        // of columnNames feeds entry i of fieldNames, so the two must match in length and order.
        this.columnNames = columnNames.clone();
        this.fieldNames = fieldNames.clone();
    }

    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Returns a copy so callers cannot reorder the internal field list.
        return fieldNames.clone();
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void action(final Object bean, final ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final Object code = PropertyUtils.getProperty(bean, sourceFieldName);
            // A null or empty code skips the lookup and leaves the row's fields as they were.
            if (code == null || code.toString().length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // The code is bound as read from the bean, whatever its type, to the query's only
            // placeholder.
            statement.setObject(1, code);
            resultSet = statement.executeQuery();
            // Only the first result row is used; with no row the code is unknown and nothing is
            // written.
            if (!resultSet.next()) {
                return;
            }
            // describe lists the bean's readable properties; targets the bean lacks are skipped,
            // so one automator can serve row types that have only some of the fields.
            final Map<String, Object> propertyMap = PropertyUtils.describe(bean);
            for (int i = 0; i < fieldNames.length; i++) {
                if (propertyMap.containsKey(fieldNames[i])) {
                    final Class<?> type = PropertyUtils.getPropertyType(bean, fieldNames[i]);
                    // The column is read as BigDecimal when the property's type is BigDecimal,
                    // otherwise as a String; for example, a BigDecimal listPrice gets LIST_PRICE
                    // as a number, and a String name gets NAME as text.
                    final Object value = java.math.BigDecimal.class.equals(type) ? resultSet.getBigDecimal(columnNames[i]) : resultSet.getString(columnNames[i]);
                    PropertyUtils.setProperty(bean, fieldNames[i], value);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, whether reflective or SQL, is logged and swallowed, and fields set
            // before the failure keep their new values.
            LOG.error("error in action", throwable);
        } finally {
            // Closed in reverse order of opening; any of them may still be null when action
            // returned early or failed.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
