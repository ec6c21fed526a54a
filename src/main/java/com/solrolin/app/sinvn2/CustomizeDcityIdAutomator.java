/*
 * Looks up the EP_CITY row whose CITY_ID equals the bean's dcityId property and copies its
 * STATE_ID and COUNTRY_ID into the dstateId and dcountryId properties. getSourceFieldName and
 * getTargetFieldNames report that source field and those two targets. initialize and cleanup hold
 * no state. Each action call opens its statement and result set on the LocalPersistence connection
 * and closes all three itself.
 */
package com.solrolin.app.sinvn2;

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

    public CustomizeDcityIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return dcityIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dstateIdFieldName, dcountryIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            // The cast requires a String property. A missing property throws, and the catch logs
            // it.
            String dcityId = (String) PropertyUtils.getProperty(o, dcityIdFieldName);

            // A null or empty ID leaves both targets unchanged and skips the query.
            if (dcityId == null || dcityId.length() == 0) {
                return;
            }

            con = LocalPersistence.getSharedConnection();

            ps = con.prepareStatement("SELECT * FROM EP_CITY WHERE CITY_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, dcityId);

            rs = ps.executeQuery();

            // With no matching city nothing is written. If several rows match, only the first is
            // used.
            if (!rs.next()) {
                return;
            }

            String dstateId = rs.getString("STATE_ID");
            // describe lists readable properties, so a bean lacking dstateId or dcountryId skips
            // that field instead of failing in setProperty.
            Map props = PropertyUtils.describe(o);
            if (props.containsKey(dstateIdFieldName)) {
                PropertyUtils.setProperty(o, dstateIdFieldName, dstateId);
            }

            String dcountryId = rs.getString("COUNTRY_ID");
            if (props.containsKey(dcountryIdFieldName)) {
                PropertyUtils.setProperty(o, dcountryIdFieldName, dcountryId);
            }
        } catch (Throwable t) {
            // Failures are logged only, and a partly updated bean stays as it is.
            LOG.error("error in action", t);
        } finally {
            // Runs on every path, including the early returns, closing in the reverse order of
            // opening.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeDcityIdAutomator.class);
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";
}
