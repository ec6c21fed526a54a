/*
 * Copies the REF1 to REF4 columns of the STKMAS row matching the bean's stkId into its ref1 to
 * ref4 properties. The query filters only by STK_ID and initialize keeps nothing, so action needs
 * no prior setup. A blank stkId or a missing row returns without touching the ref properties,
 * which leaves any earlier values in place. Errors are logged and swallowed, and the finally block
 * closes the result set, statement and connection in the reverse of the order they were opened.
 */
package com.solrolin.app.gcontractn;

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

class CustomizeStkIdAutomator implements Automator {

    public String getSourceFieldName() {
        return stkIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {ref1FieldName, ref2FieldName, ref3FieldName, ref4FieldName};
    }
    
    public void initialize(ValueContext[] arg) {
    }
    
    public void action(Object bean, ValueContext[] arg1) {
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);

             // Null and empty stkId are treated alike: no query runs and ref1 to ref4 keep their
             // current values.
             if (stkId == null || stkId.length() == 0) {
                return;
            }
            
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT * FROM STKMAS WHERE STK_ID = ? ";
            stm = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            stm.setObject(1, stkId);
            rs = stm.executeQuery();

            if (!rs.next()) {
                return;
            }
            String ref1 = rs.getString("REF1");
            // describe is called only after a row is found. Each target the bean lacks is skipped
            // on its own, so a bean with only ref1 and ref3 gets just those two set.
            Map beanProp = PropertyUtils.describe(bean);
            if (beanProp.containsKey(ref1FieldName)) {
                PropertyUtils.setProperty(bean, ref1FieldName, ref1);
            }
            // Each column is copied independently. If a later setProperty throws, the earlier refs
            // have already been written before the error is logged.
            String ref2 = rs.getString("REF2");
           
            if (beanProp.containsKey(ref2FieldName)) {
                PropertyUtils.setProperty(bean, ref2FieldName, ref2);
            }
            String ref3 = rs.getString("REF3");
           
            if (beanProp.containsKey(ref3FieldName)) {
                PropertyUtils.setProperty(bean, ref3FieldName, ref3);
            }
            String ref4 = rs.getString("REF4");
           
            if (beanProp.containsKey(ref4FieldName)) {
                PropertyUtils.setProperty(bean, ref4FieldName, ref4);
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

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);

    private final String stkIdFieldName = "stkId";
    
    private final String ref1FieldName = "ref1";
    
    private final String ref2FieldName = "ref2";
    
    private final String ref3FieldName = "ref3";
    
    private final String ref4FieldName = "ref4";

}
