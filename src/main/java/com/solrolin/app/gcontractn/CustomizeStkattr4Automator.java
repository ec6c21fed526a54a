/*
 * Looks up the name for the bean's stkattr4 and stkattr4Id pair in STKATTR4_DTL and writes it into
 * stkattr4Name. If either input is null or empty, action returns before opening a connection.
 * Otherwise stkattr4Name is written whenever the bean has that property: the found NAME, or an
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

class CustomizeStkattr4Automator implements Automator {

    /**
     * Reports stkattr4 as the source, although action also keys the query on stkattr4Id.
     */
    public String getSourceFieldName() {
        return stkattr4FieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {stkattr4NameFieldName};
    }
    
    public void initialize(ValueContext[] arg) {
        applicationHome = ValueContextUtility.findApplicationHome(arg);
    }
    
    public void action(Object bean, ValueContext[] arg1) {
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String stkattr4Id = (String) PropertyUtils.getProperty(bean, stkattr4IdFieldName);
            String stkattr4 = (String) PropertyUtils.getProperty(bean, stkattr4FieldName);
            // The empty-string default is what a lookup with no matching row writes, which
            // replaces an earlier name.
            String stkattr4Name="";
            
            // For example, stkattr4 null with stkattr4Id "X" returns here, and no query runs.
            if (stkattr4Id == null || stkattr4Id.length() == 0||stkattr4 == null || stkattr4.length() == 0) {
                return;
            }
           
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID  = ?" ;
            stm = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            stm.setObject(1, stkattr4);
            stm.setObject(2, stkattr4Id);
            
            rs = stm.executeQuery();
             // Only the first row is read. A null NAME is copied as null.
             if (rs.next()) {
                 stkattr4Name= rs.getString(1);
                
            }
            
            Map beanProp = PropertyUtils.describe(bean);
            if (beanProp.containsKey(stkattr4NameFieldName)) {
                PropertyUtils.setProperty(bean, stkattr4NameFieldName, stkattr4Name);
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

    private static final Log LOG = LogFactory.getLog(CustomizeStkattr4Automator.class);

    private final String stkattr4FieldName = "stkattr4";
    
    private final String stkattr4NameFieldName = "stkattr4Name";
    
    private final String stkattr4IdFieldName = "stkattr4Id";
     

    private ApplicationHome applicationHome;

}
