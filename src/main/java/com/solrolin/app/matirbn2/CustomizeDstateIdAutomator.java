/*
 * Automator that fills a bean's dcountryId from its dstateId. The declared source and target field
 * names tell the framework this link; initialize and cleanup do nothing. Each action call reads
 * the state id, looks the state up in EP_STATE on the shared connection and, if a row is found and
 * the bean has a dcountryId property, copies its COUNTRY_ID there before closing the result set,
 * statement and connection. A missing state id or an unknown state leaves the bean unchanged.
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

class CustomizeDstateIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeDstateIdAutomator.class);
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";

    @Override
    public String getSourceFieldName() {
        return dstateIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dcountryIdFieldName};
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
            String dstateIdValue = (String)PropertyUtils.getProperty(bean, dstateIdFieldName);
            // A null or empty state id leaves dcountryId untouched and runs no query.
            if (dstateIdValue == null || dstateIdValue.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();
            String sql = "SELECT * FROM EP_STATE WHERE STATE_ID = ?";
            ps = con.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, dstateIdValue);
            rs = ps.executeQuery();
            // An unknown state id leaves dcountryId as it was rather than clearing it.
            if (!rs.next()) {
                return;
            }

            // The property map guards setProperty, so beans without a dcountryId property are
            // skipped instead of failing.
            Map propertyMap = PropertyUtils.describe(bean);
            String dcountryIdValue = rs.getString("COUNTRY_ID");
            if (propertyMap.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(bean, dcountryIdFieldName, dcountryIdValue);
            }

        } catch (Throwable throwable) {
            // Any error is logged and swallowed, so the caller sees no exception and the bean
            // keeps its prior value.
            LOG.error("error in action", throwable);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    @Override
    public void cleanup() {
    }
}
