/*
 * Looks up the name for the bean's stkattr5 and stkattr5Id pair in STKATTR5_DTL and writes it into
 * stkattr5Name. If either input is null or empty, action returns before opening a connection.
 * Otherwise stkattr5Name is written whenever the bean has that property: the found NAME, or an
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

class CustomizeStkattr5Automator implements Automator {

    /**
     * Reports stkattr5 as the source, although action also keys the query on stkattr5Id.
     */
    public String getSourceFieldName() {
        return stkattr5FieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {stkattr5NameFieldName};
    }
    
    public void initialize(ValueContext[] arg) {
        applicationHome = ValueContextUtility.findApplicationHome(arg);
    }
    
    public void action(Object bean, ValueContext[] arg1) {
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String stkattr5Id = (String) PropertyUtils.getProperty(bean, stkattr5IdFieldName);
            String stkattr5 = (String) PropertyUtils.getProperty(bean, stkattr5FieldName);
            // The empty-string default is what a lookup with no matching row writes, which
            // replaces an earlier name.
            String stkattr5Name="";
            
            // For example, stkattr5 "A" with stkattr5Id "" returns here, and no query runs.
            if (stkattr5Id == null || stkattr5Id.length() == 0||stkattr5 == null || stkattr5.length() == 0) {
                return;
            }
           
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID  = ?" ;
            stm = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            stm.setObject(1, stkattr5);
            stm.setObject(2, stkattr5Id);
            
            rs = stm.executeQuery();
             // Only the first row is read. A null NAME is copied as null.
             if (rs.next()) {
                 stkattr5Name= rs.getString(1);
                
            }
            
            Map beanProp = PropertyUtils.describe(bean);
            if (beanProp.containsKey(stkattr5NameFieldName)) {
                PropertyUtils.setProperty(bean, stkattr5NameFieldName, stkattr5Name);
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

    private static final Log LOG = LogFactory.getLog(CustomizeStkattr5Automator.class);

    private final String stkattr5FieldName = "stkattr5";
    
    private final String stkattr5NameFieldName = "stkattr5Name";
    
    private final String stkattr5IdFieldName = "stkattr5Id";
     

    private ApplicationHome applicationHome;

}
