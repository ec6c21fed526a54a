/*
 * Automator that fills a bean's dstateId and dcountryId from its dcityId. getSourceFieldName and
 * getTargetFieldNames declare this source-to-targets link to the framework; initialize and cleanup
 * do nothing, so all work is in action. Each action call reads the city id, looks the city up in
 * EP_CITY on the shared connection, and copies its STATE_ID and COUNTRY_ID into whichever of the
 * two target properties the bean has, then closes the result set, statement and connection. A
 * missing city id or an unknown city leaves the bean unchanged.
 */
package com.solrolin.app.matirbn2;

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

class CustomizeDcityIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDcityIdAutomator.class);
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";

    @Override
    public String getSourceFieldName() {
        return dcityIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dstateIdFieldName, dcountryIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] input) {
    }

    @Override
    public void action(Object bean, ValueContext[] input) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String dcityIdProperty = (String)PropertyUtils.getProperty(bean, dcityIdFieldName);
            // A null or empty city id leaves the targets untouched and runs no query.
            if (dcityIdProperty == null || dcityIdProperty.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            String sql = "SELECT * FROM EP_CITY WHERE CITY_ID = ?";
            ps = con.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, dcityIdProperty);
            rs = ps.executeQuery();
            // An unknown city id also leaves the targets unchanged rather than clearing them.
            if (!rs.next()) {
                return;
            }

            String dstateIdValue = rs.getString("STATE_ID");
            // describe lists the bean's readable properties, so a target is set only when the bean
            // has it and beans without one are still served.
            Map propertyMap = PropertyUtils.describe(bean);
            if (propertyMap.containsKey(dstateIdFieldName)) {
                PropertyUtils.setProperty(bean, dstateIdFieldName, dstateIdValue);
            }

            String dcountryIdValue = rs.getString("COUNTRY_ID");
            if (propertyMap.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(bean, dcountryIdFieldName, dcountryIdValue);
            }

        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // Resources close in reverse order of opening; the helpers are given null for any that
            // were never opened.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
