/*
 * Looks up the name for the bean's stkattr2 and stkattr2Id pair in STKATTR2_DTL and writes it into
 * stkattr2Name. If either input is null or empty, action returns before opening a connection.
 * Otherwise stkattr2Name is written whenever the bean has that property: the found NAME, or an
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

class CustomizeStkattr2Automator implements Automator {

    /**
     * Reports stkattr2 as the source, although action also keys the query on stkattr2Id.
     */
    public String getSourceFieldName() {
        return stkattr2FieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {stkattr2NameFieldName};
    }
    
    public void initialize(ValueContext[] arg) {
        applicationHome = ValueContextUtility.findApplicationHome(arg);
    }
    
    public void action(Object bean, ValueContext[] arg1) {
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String stkattr2Id = (String) PropertyUtils.getProperty(bean, stkattr2IdFieldName);
            String stkattr2 = (String) PropertyUtils.getProperty(bean, stkattr2FieldName);
            // The empty-string default is what a lookup with no matching row writes, which
            // replaces an earlier name.
            String stkattr2Name="";
            
            // For example, stkattr2 "" with stkattr2Id "X" returns here, and no query runs.
            if (stkattr2Id == null || stkattr2Id.length() == 0||stkattr2 == null || stkattr2.length() == 0) {
                return;
            }
           
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT NAME FROM STKATTR2_DTL WHERE STKATTR2 = ? AND STKATTR2_ID  = ?" ;
            stm = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            stm.setObject(1, stkattr2);
            stm.setObject(2, stkattr2Id);
            
            rs = stm.executeQuery();
             // Only the first row is read. A null NAME is copied as null.
             if (rs.next()) {
                 stkattr2Name= rs.getString(1);
                
            }
            
            Map beanProp = PropertyUtils.describe(bean);
            if (beanProp.containsKey(stkattr2NameFieldName)) {
                PropertyUtils.setProperty(bean, stkattr2NameFieldName, stkattr2Name);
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

    private static final Log LOG = LogFactory.getLog(CustomizeStkattr2Automator.class);

    private final String stkattr2FieldName = "stkattr2";
    
    private final String stkattr2NameFieldName = "stkattr2Name";
    
    private final String stkattr2IdFieldName = "stkattr2Id";
     

    private ApplicationHome applicationHome;

}
