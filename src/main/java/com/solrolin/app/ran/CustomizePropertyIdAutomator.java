/*
 * Fills stallNo and stallName on a bean from the PROPERTYMAS row whose PROPERTY_ID equals the
 * bean's propertyId. All the work is in action; initialize and cleanup do nothing and no state is
 * kept between calls.
 */
package com.solrolin.app.ran;

import com.bririren.framework.ApplicationHome;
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

class CustomizePropertyIdAutomator implements Automator {
    private final String propertyIdFieldName = "propertyId";
    private final String stallNoFieldName = "stallNo";

    private final String stallNameFieldName = "stallName";

    private ApplicationHome applicationHome;

    public CustomizePropertyIdAutomator() {
        super();
    }

    public String getSourceFieldName() {
        return propertyIdFieldName;
    }

    /**
     * Declares stallNo as the target field; action writes stallName as well when the bean has it.
     */
    public String[] getTargetFieldNames() {
        return new String[]{stallNoFieldName
                };
    }

    public void initialize(ValueContext[] parentVCs) {
    }

    public void action(Object target, ValueContext[] parentVCs) {
        Connection conn = null;
        PreparedStatement ps = null;

        ResultSet rs = null;
        try {

            // A null or empty propertyId ends the call before any connection is taken; a bean
            // without propertyId makes getProperty throw, which the catch logs.
            String propertyId = (String) PropertyUtils.getProperty(target, propertyIdFieldName);

            if (propertyId == null || propertyId.length() == 0) {
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT * FROM PROPERTYMAS WHERE PROPERTY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, propertyId);
            rs = ps.executeQuery();

            // Only the first matching row is read; with none, the bean keeps its current values.
            if (!rs.next()) {
                return;
            }

            Map props = PropertyUtils.describe(target);
            String stallNo = rs.getString("STALL_NO");

            if (props.containsKey(stallNoFieldName)) {

                PropertyUtils.setProperty(target, stallNoFieldName, stallNo);
            }
            String stallName = rs.getString("STALL_NAME");

            // Each column is copied only when describe reports that property, so beans without
            // stall fields are left alone; null columns are copied as null.
            if (props.containsKey(stallNameFieldName)) {

                PropertyUtils.setProperty(target, stallNameFieldName, stallName);
            }

        } catch (Throwable t) {
            LOG.error("error in action", t);
        }finally{
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizePropertyIdAutomator.class);
}
