/*
 * Looks up a supplier name for a bean's suppId and orgId and copies it into the bean's suppName
 * property. action reads both ids by reflection and queries the SUPPLIER table over the shared
 * connection from LocalPersistence. The name is written only if the bean exposes a suppName
 * property. The result set, statement and connection are closed in the finally block in the
 * reverse of the order they were opened, and any error is logged instead of thrown.
 */
package com.solrolin.epbtls.framework.automator;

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

class SuppIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(SuppIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String suppIdFieldName = "suppId";
    private final String suppNameFieldName = "suppName";
    
    public String getSourceFieldName() {
        return suppIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        String[] fieldNames = new String[1];
        fieldNames[0] = suppNameFieldName;
        return fieldNames;
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void action(Object object, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(object, orgIdFieldName);
            String suppId = (String) PropertyUtils.getProperty(object, suppIdFieldName);
            String suppName = "";
            // Both ids must be non-empty; otherwise the method returns before a connection is
            // taken, and suppName is not touched.
            if (orgId == null || orgId.length() == 0 || suppId == null || suppId.length() == 0) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            stat = conn.prepareStatement(
                    "SELECT NAME FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, suppId);
            stat.setObject(2, orgId);
            rs = stat.executeQuery();
            // Only the first row is used; when no supplier matches, suppName stays the empty
            // string, so an unknown id clears the target field rather than leaving the old name.
            if (rs.next()) {
                suppName = rs.getString(1);
            }
            Map<String, Object> map = PropertyUtils.describe(object);
            if (map.containsKey(suppNameFieldName)) {
                PropertyUtils.setProperty(object, suppNameFieldName, suppName);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }
}
