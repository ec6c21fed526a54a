/*
 * Fills the "name" property of an edited record from the STKHS row whose HS_ID equals the record's
 * "hsId" property. It reports hsId as its source field and name as its only target field. It keeps
 * no state between calls and does all its work in action, which queries through the shared local
 * connection. Errors are logged and swallowed, and the finally block releases the result set,
 * statement and connection on every path, including the early returns.
 */
package com.solrolin.app.taxexemption;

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
 * This automator populates the name from the selected hsId.
 *
 */
class CustomizeHsIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return hsIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public void action(Object objectToBeAutomated, ValueContext[] contexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            //get the selected hs id from entered by user
            String hsId = (String) PropertyUtils.getProperty(objectToBeAutomated, hsIdFieldName);
            // A missing or empty hsId leaves the record unchanged; this return still passes
            // through finally before any resource has been opened.
            if (hsId == null || hsId.length() == 0) {
                return;
            }
            //get the org ID from entered by user
            String orgId = (String) PropertyUtils.getProperty(objectToBeAutomated, orgIdFieldName);
            //look up the name in STKHS and copy it to the name field
            
            conn = LocalPersistence.getSharedConnection();
            
            ps = conn.prepareStatement("SELECT * FROM STKHS WHERE HS_ID = ?  ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, hsId);
            rs = ps.executeQuery();        
            // With no matching STKHS row the name keeps its current value; when rows do match,
            // only the first one is read.
            if (rs.next()==false) {
                return;
            }           
            
            // describe lists the record's properties, so the write happens only for records that
            // expose a name property.
            Map properties = PropertyUtils.describe(objectToBeAutomated);
            // A null NAME column is copied into the record as null.
            String name = rs.getString("NAME");
            if (properties.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(objectToBeAutomated, nameFieldName, name);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeHsIdAutomator.class);
    private final String hsIdFieldName = "hsId";
    private final String nameFieldName = "name";
    private final String orgIdFieldName = "orgId";

}
