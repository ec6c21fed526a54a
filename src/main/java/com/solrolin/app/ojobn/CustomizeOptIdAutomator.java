/*
 * Looks up the bean's optId in the OOPTMAS table through a shared local connection and copies the
 * matching row's DESCRIPTION and REMARK into the bean's description and remark properties. An
 * empty or null optId instead clears description and runs no query. Each call opens its own
 * statement and result set and releases them, with the connection, in the finally block, and
 * errors are logged, not thrown.
 */
package com.solrolin.app.ojobn;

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

class CustomizeOptIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeOptIdAutomator.class);
    private final String optIdFieldName = "optId";
    private final String descriptionFieldName = "description";
    private final String optTypeFieldName = "optType";
    private final String remarkFieldName = "remark";
    /**
     * Set by initialize from the value contexts; action does not read it.
     */
    private ApplicationHome applicationHome;
    
    public String getSourceFieldName() {
        return optIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[]{descriptionFieldName, remarkFieldName};
    }
    
    public void initialize(final ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }
    
    public void cleanup() {}
    
    public void action(final Object bean, final ValueContext[] contexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final String optIdStr = (String) PropertyUtils.getProperty(bean, optIdFieldName);
            // The property map is taken before the empty check so the clearing branch can test
            // whether description exists.
            final Map dstMap = PropertyUtils.describe(bean);            
            if (optIdStr == null || optIdStr.length() == 0) {
                if (dstMap.containsKey(descriptionFieldName)) {
                    // Only description is cleared here; remark keeps its previous value when optId
                    // is blanked.
                    PropertyUtils.setProperty(bean, descriptionFieldName, null);
                }
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            // The id is bound as a parameter, and a forward-only, read-only cursor suffices
            // because only the first row is read once.
            ps = conn.prepareStatement("SELECT * FROM OOPTMAS WHERE OPT_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, optIdStr);
            rs = ps.executeQuery();
            // With no match, both description and remark keep their previous values.
            if (!rs.next()){return;}            
            String description = rs.getString("DESCRIPTION");            
            if (dstMap.containsKey(descriptionFieldName)) {
                // A null DESCRIPTION column sets the property to null.
                PropertyUtils.setProperty(bean, descriptionFieldName, description);
            }
            String remark = rs.getString("REMARK");            
            if (dstMap.containsKey(remarkFieldName)) {
                PropertyUtils.setProperty(bean, remarkFieldName, remark);
            }                              
            
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // Released in order result set, statement, connection, on every path including the
            // early returns above.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }
}
