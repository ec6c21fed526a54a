/*
 * Fills a bean's name property with the supplier's NAME whenever the supplier id changes. It runs
 * a plain JDBC query on SUPPLIER keyed by both the bean's suppId and its orgId, over a connection
 * obtained from LocalPersistence. It reads only the first matching row. The result set, statement
 * and connection are handed back in a finally block on every path. initialize stores the
 * application home from the value contexts.
 */
package com.solrolin.app.mtcn;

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

class CustomizeSuppIdAutomator implements Automator {

    public CustomizeSuppIdAutomator() {
    }
    
    public String getSourceFieldName() {
        return this.suppIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] { this.nameFieldName };
    }
    
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }
    
    @SuppressWarnings("unchecked")
    public void action(Object targetBean, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // describe runs before the id checks, so a bean that cannot be introspected is logged
            // and skipped without touching the database.
            Map<String, Object> beanProperties = PropertyUtils.describe(targetBean);
            
            String orgId = (String) PropertyUtils.getProperty(targetBean, this.orgIdFieldName);
            String suppId = (String) PropertyUtils.getProperty(targetBean, this.suppIdFieldName);
            // Both ids are required, and either one null or empty returns before a connection is
            // taken. The finally block still runs, with the handles still null.
            if( orgId == null || orgId.length() == 0 || suppId == null || suppId.length() == 0 ) {
                return;
            }
            
            conn = LocalPersistence.getSharedConnection();
            ps = conn.prepareStatement("SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, suppId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            
            // With no match the name keeps its previous value; with several matches only the first
            // row is used.
            if( !rs.next() ) {
                return;
            }
            
            if( beanProperties.containsKey(this.nameFieldName) ) {
                PropertyUtils.setProperty(targetBean, this.nameFieldName, rs.getString("NAME"));
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // Resources are released in reverse order of acquisition: result set, then statement,
            // then connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    
    public void cleanup() {
    }
    
    private static final Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String suppIdFieldName = "suppId";
    private final String nameFieldName = "name";
    private ApplicationHome applicationHome;
}
