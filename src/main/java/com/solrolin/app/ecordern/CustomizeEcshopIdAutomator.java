/*
 * Fills ecshopName, ecId and eclogId from the ECSHOP row whose ECSHOP_ID matches the order's
 * ecshopId. action reads the id and runs one query over the shared local connection. It copies
 * each column through set, which writes only the properties the target bean has. A missing or
 * unknown id changes nothing. Errors are logged and the JDBC objects are closed in finally on
 * every path.
 */
package com.solrolin.app.ecordern;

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
 * When the online shop of an order changes, its name, platform and default logistics company are copied from the shop master.
 */
class CustomizeEcshopIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        // The property whose change triggers action.
        return "ecshopId";
    }

    @Override
    public String[] getTargetFieldNames() {
        // eclogId is one of the targets, so a found shop's ECLOG_ID replaces the bean's value even
        // when that column is null.
        return new String[]{"ecshopName", "ecId", "eclogId"};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Keeps the application home until cleanup clears it.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            Object id = PropertyUtils.getProperty(target, "ecshopId");
            // The id may be of any type; only its string form is checked. A string form of length
            // 0 counts as missing.
            if (id == null || id.toString().length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // Three columns, read by name below. The id alone selects the row, with no
            // organisation filter.
            statement = connection.prepareStatement("SELECT NAME, EC_ID, ECLOG_ID FROM ECSHOP WHERE ECSHOP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // setObject passes the id with its own Java type.
            statement.setObject(1, id);
            resultSet = statement.executeQuery();
            // An unknown id leaves the other fields as they are.
            if (!resultSet.next()) {
                return;
            }
            // describe is called once and its map is reused for all three property checks.
            Map properties = PropertyUtils.describe(target);
            set(target, properties, "ecshopName", resultSet.getObject("NAME"));
            set(target, properties, "ecId", resultSet.getObject("EC_ID"));
            set(target, properties, "eclogId", resultSet.getObject("ECLOG_ID"));
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Writes only when the property is present. A setProperty failure propagates to the catch in
     * action, so properties not yet written stay as they were.
     */
    private void set(Object target, Map properties, String fieldName, Object value) throws Exception {
        if (properties.containsKey(fieldName)) {
            PropertyUtils.setProperty(target, fieldName, value);
        }
    }

    @Override
    public void cleanup() {
        // Drops the stored home, so no reference remains after cleanup.
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeEcshopIdAutomator.class);
    private ApplicationHome applicationHome;
}
