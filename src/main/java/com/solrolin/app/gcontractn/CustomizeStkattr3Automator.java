/*
 * Looks up the name for the bean's stkattr3 and stkattr3Id pair in STKATTR3_DTL and writes it into
 * stkattr3Name. If either input is null or empty, action returns before opening a connection.
 * Otherwise stkattr3Name is written whenever the bean has that property: the found NAME, or an
 * empty string when no row matches. Errors are logged and not rethrown, and the result set,
 * statement and connection are closed in finally.
 */
package com.solrolin.app.gcontractn;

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

class CustomizeStkattr3Automator implements Automator {

    /**
     * Reports stkattr3 as the source, although action also keys the query on stkattr3Id.
     */
    public String getSourceFieldName() {
        return stkattr3FieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {stkattr3NameFieldName};
    }
    
    public void initialize(ValueContext[] arg) {
        applicationHome = ValueContextUtility.findApplicationHome(arg);
    }
    
    public void action(Object bean, ValueContext[] arg1) {
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String stkattr3Id = (String) PropertyUtils.getProperty(bean, stkattr3IdFieldName);
            String stkattr3 = (String) PropertyUtils.getProperty(bean, stkattr3FieldName);
            // The empty-string default is what a lookup with no matching row writes, which
            // replaces an earlier name.
            String stkattr3Name="";
            
            // For example, stkattr3 "A" with stkattr3Id null returns here, and no query runs.
            if (stkattr3Id == null || stkattr3Id.length() == 0||stkattr3 == null || stkattr3.length() == 0) {
                return;
            }
           
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID  = ?" ;
            stm = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            stm.setObject(1, stkattr3);
            stm.setObject(2, stkattr3Id);
            
            rs = stm.executeQuery();
             // Only the first row is read. A null NAME is copied as null.
             if (rs.next()) {
                 stkattr3Name= rs.getString(1);
                
            }
            
            Map beanProp = PropertyUtils.describe(bean);
            if (beanProp.containsKey(stkattr3NameFieldName)) {
                PropertyUtils.setProperty(bean, stkattr3NameFieldName, stkattr3Name);
            }
             
        } catch (Throwable e) {
            LOG.error("error in action", e);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stm);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeStkattr3Automator.class);

    private final String stkattr3FieldName = "stkattr3";
    
    private final String stkattr3NameFieldName = "stkattr3Name";
    
    private final String stkattr3IdFieldName = "stkattr3Id";
     

    private ApplicationHome applicationHome;

}
