/*
 * Sets a bean's suppName from the NAME column of the MLOWNER row whose MLOWNER_ID equals its
 * suppId. getSourceFieldName and getTargetFieldNames report that single input and output. action
 * runs one JDBC lookup per call, closes what it opened in finally, and logs rather than throws any
 * error. No state is kept between calls.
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

class CustomizeSuppIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);
    private final String suppIdFieldName = "suppId";
    private final String suppNameFieldName = "suppName";

    public String getSourceFieldName() {
        return suppIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {suppNameFieldName};
    }

    public void initialize(ValueContext[] vcs) {
    }

    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // A non-String suppId fails this cast. The catch below logs that failure and leaves
            // suppName unchanged.
            String suppIdFieldValue = (String) PropertyUtils.getProperty(o, suppIdFieldName);
            
            // A null or empty suppId returns without a query and without clearing suppName, so an
            // old name stays.
            if (suppIdFieldValue == null || suppIdFieldValue.length() == 0) {
                return;
            }
            
            con = LocalPersistence.getSharedConnection();
            ps = con.prepareStatement("SELECT * FROM MLOWNER WHERE MLOWNER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, suppIdFieldValue);
            rs = ps.executeQuery();
            
            // With no matching owner, suppName is left as it was. With several matches, only the
            // first row is used.
            if (!rs.next()) {
                return;
            }
            
            String oValue = rs.getString("NAME");
            // The bean is described only after a row is found. The containsKey check skips beans
            // that lack suppName instead of failing in setProperty.
            Map props = PropertyUtils.describe(o);
            if (props.containsKey(suppNameFieldName)) {
                PropertyUtils.setProperty(o, suppNameFieldName, oValue);
            }
            
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }        
    }

    public void cleanup() {
    }
    
}
