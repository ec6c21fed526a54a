/*
 * Fills a bean's chgType from the RENTALCHGMAS row whose CHG_ID matches the bean's chgId, as an
 * Automator whose source field is chgId and whose only target is chgType. The lookup happens in
 * action; initialize and cleanup do nothing, so no state carries between calls.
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

class CustomizeChgIdAutomator implements Automator {
    private final String chgIdFieldName = "chgId";
    private final String chgTypeFieldName = "chgType";

    private ApplicationHome applicationHome;

    public CustomizeChgIdAutomator() {
        super();
    }

    public String getSourceFieldName() {
        return chgIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{chgTypeFieldName
                };
    }

    public void initialize(ValueContext[] parentVCs) {
    }

    public void action(Object target, ValueContext[] parentVCs) {
        Connection conn = null;
        PreparedStatement ps = null;

        ResultSet rs = null;
        try {

            // Reading chgId throws if the bean has no such property; the catch below logs it and
            // nothing is changed.
            String chgId = (String) PropertyUtils.getProperty(target, chgIdFieldName);

            if (chgId == null || chgId.length() == 0) {
                return;
            }

            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT * FROM RENTALCHGMAS WHERE CHG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, chgId);
            rs = ps.executeQuery();

            // Only the first matching row is used; with no match the bean is left as it was.
            if (!rs.next()) {
                return;
            }

            Map props = PropertyUtils.describe(target);
            String chgType = rs.getString("CHG_TYPE");

            if (props.containsKey(chgTypeFieldName)) {

                // Only the first character of CHG_TYPE is stored, with 'A' when the column is
                // null; an empty value makes charAt throw, which the catch logs.
                PropertyUtils.setProperty(target, chgTypeFieldName, chgType == null ? 'A' : chgType.charAt(0));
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
    private static final Log LOG = LogFactory.getLog(CustomizeChgIdAutomator.class);
}
