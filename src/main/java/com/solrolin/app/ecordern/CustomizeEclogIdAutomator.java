/*
 * Copies NAME from ECLOG into eclogName when eclogId changes. action reads eclogId and treats a
 * null id, or one whose string form is empty, as nothing to do. Otherwise it queries ECLOG by id
 * over the shared local connection and writes the name through set, which skips beans without that
 * property. Failures are logged, and the JDBC objects are closed in finally.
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
 * When the logistics company of an order changes, its name is copied from the logistics master.
 */
class CustomizeEclogIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        // The property whose change triggers action.
        return "eclogId";
    }

    @Override
    public String[] getTargetFieldNames() {
        // The only property action writes.
        return new String[]{"eclogName"};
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
            Object id = PropertyUtils.getProperty(target, "eclogId");
            // The id may be of any type; only its string form is checked. A string form of length
            // 0 counts as missing.
            if (id == null || id.toString().length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // The lookup is by id alone, with no organisation filter, unlike the customer lookup
            // in CustomizeAccIdForCustIdAutomator.
            statement = connection.prepareStatement("SELECT NAME FROM ECLOG WHERE ECLOG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            // setObject passes the id with its own Java type.
            statement.setObject(1, id);
            resultSet = statement.executeQuery();
            // An unknown id leaves the other fields as they are.
            if (!resultSet.next()) {
                return;
            }
            // describe lists the bean's readable properties; set uses the map to check that
            // eclogName exists.
            Map properties = PropertyUtils.describe(target);
            set(target, properties, "eclogName", resultSet.getObject("NAME"));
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
     * action.
     */
    private void set(Object target, Map properties, String fieldName, Object value) throws Exception {
        if (properties.containsKey(fieldName)) {
            PropertyUtils.setProperty(target, fieldName, value);
        }
    }

    @Override
    public void cleanup() {
        // Drops the stored home, so the automator holds no reference to it after cleanup.
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeEclogIdAutomator.class);
    private ApplicationHome applicationHome;
}
