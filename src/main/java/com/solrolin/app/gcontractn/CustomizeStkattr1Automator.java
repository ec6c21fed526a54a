/*
 * Looks up the display name for a pair of bean values: stkattr1 and stkattr1Id together select
 * NAME from STKATTR1_DTL, and the result goes into stkattr1Name. Both inputs must be non-blank,
 * otherwise action returns with the name untouched. When both are set and the bean has
 * stkattr1Name, the name is written either way: the found NAME, or an empty string when no row
 * matches, so a stale name is cleared. Errors are logged and swallowed, and the finally block
 * closes the JDBC resources.
 */
package com.solrolin.app.gcontractn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkattr1Automator implements Automator {

    /**
     * Reports stkattr1 as the source, although action also reads stkattr1Id as a second key.
     */
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {stkattr1NameFieldName};
    }
    
    public void initialize(ValueContext[] arg) {
        applicationHome = ValueContextUtility.findApplicationHome(arg);
    }
    
    public void action(Object bean, ValueContext[] arg1) {
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String stkattr1Id = (String) PropertyUtils.getProperty(bean, stkattr1IdFieldName);
            String stkattr1 = (String) PropertyUtils.getProperty(bean, stkattr1FieldName);
            // Starts as the empty string, so a lookup that finds no row writes "" rather than
            // null.
            String stkattr1Name="";
            BigDecimal orderSeq=null;
            
            // For example, stkattr1 "A" with stkattr1Id null returns here, runs no query and
            // leaves stkattr1Name as it was.
            if (stkattr1Id == null || stkattr1Id.length() == 0||stkattr1 == null || stkattr1.length() == 0) {
                return;
            }
           
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT NAME FROM STKATTR1_DTL WHERE STKATTR1 = ? AND STKATTR1_ID  = ?" ;
            stm = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            stm.setObject(1, stkattr1);
            stm.setObject(2, stkattr1Id);
            
            rs = stm.executeQuery();
             // Only the first matching row is used. A row whose NAME is null writes null.
             if (rs.next()) {
                 stkattr1Name= rs.getString(1);
                
            }
            
            Map beanProp = PropertyUtils.describe(bean);
            if (beanProp.containsKey(stkattr1NameFieldName)) {
                PropertyUtils.setProperty(bean, stkattr1NameFieldName, stkattr1Name);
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

    private static final Log LOG = LogFactory.getLog(CustomizeStkattr1Automator.class);

    private final String stkattr1FieldName = "stkattr1";
    
    private final String stkattr1NameFieldName = "stkattr1Name";
    
    private final String stkattr1IdFieldName = "stkattr1Id";
     

    private ApplicationHome applicationHome;

}
