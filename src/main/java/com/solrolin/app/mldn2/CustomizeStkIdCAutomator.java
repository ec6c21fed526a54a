/*
 * Fills a bean's stkName from the NAME column of the STKMAS row whose STK_ID equals the bean's
 * stkC property. getSourceFieldName returns stkC, and getTargetFieldNames returns stkName. action
 * performs one JDBC lookup per call through LocalPersistence and accesses the bean through
 * PropertyUtils. The instance holds only constant names, and initialize and cleanup are empty.
 */
package com.solrolin.app.mldn2;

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

class CustomizeStkIdCAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdCAutomator.class);
    private final String stkIdFieldName = "stkC";
    private final String stkNameFieldName = "stkName";
    
    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {stkNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // The property map is built first because the empty-id branch uses it to clear
            // stkName.
            Map props = PropertyUtils.describe(o);
            String stkIdFieldValue = (String) PropertyUtils.getProperty(o, stkIdFieldName);
            
            // A null or empty stkC sets stkName to null so the name does not outlive a cleared id.
            // No query runs in that case.
            if (stkIdFieldValue == null || stkIdFieldValue.length() == 0) {
                if (props.containsKey(stkNameFieldName)) {
                    PropertyUtils.setProperty(o, stkNameFieldName, null);
                }
                return;
            }
            
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkIdFieldValue);
            rs = ps.executeQuery();
            
            // An unknown stkC returns with stkName untouched, so a previous name remains. If
            // several rows match, only the first is read.
            if (!rs.next()) {
                return;
            }
            
            String oValue = rs.getString("NAME");
            // This literal names the same property as stkNameFieldName.
            if (props.containsKey("stkName")) {
                PropertyUtils.setProperty(o, "stkName", oValue);
            }
            
        } catch (Throwable t) {
            // Any failure, including a non-String stkC or a missing column, is logged here and
            // never reaches the caller.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }        
    }

    @Override
    public void cleanup() {
    }
    
}
