/*
 * Fills driver details into a bean from the DRIVERMAS table, using the bean's driverId property as
 * the key. The framework learns from getSourceFieldName which property triggers the automator and
 * from getTargetFieldNames which ones it may change, then calls action with the bean; initialize
 * and cleanup do nothing. action reads one row over the shared local connection. It copies that
 * row's name and four reference columns into whichever target properties the bean actually has.
 */
package com.solrolin.app.trucknoten;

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

class CustomizeDriverIdAutomator implements Automator{
    
    private static final Log LOG = LogFactory.getLog(CustomizeDriverIdAutomator.class);

    /**
     * Property names are fixed in the constructor. driverName and ref1 to ref4 also form the
     * target list returned to the framework.
     */
    private final String driverNameFieldName;
    private final String driverIdFieldName;
    private final String ref1FieldName;
    private final String ref2FieldName;
    private final String ref3FieldName;
    private final String ref4FieldName;
    
    public CustomizeDriverIdAutomator() {
        super();
        driverNameFieldName = "driverName";
        driverIdFieldName = "driverId";
        ref1FieldName = "ref1";
        ref2FieldName = "ref2";
        ref3FieldName = "ref3";
        ref4FieldName = "ref4";
        
    }
    public String getSourceFieldName() {
        return driverIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{driverNameFieldName, ref1FieldName, ref2FieldName, ref3FieldName, ref4FieldName};
    }

    public void initialize(ValueContext[] valueContextArray) {
    }

    /**
     * A null or empty driverId returns before any connection is opened and leaves the targets
     * untouched. When no row matches, the targets are also left as they were rather than cleared.
     */
    public void action(Object bean, ValueContext[] valueContextArray) {
        Connection con = null;
        PreparedStatement pst = null;
        ResultSet rs = null;
        try {
            String driverId = (String) PropertyUtils.getProperty(bean, driverIdFieldName);
            if (driverId == null || driverId.length() == 0) {
                return;
            }
            con = LocalPersistence.getSharedConnection();
            // The id is bound as a parameter rather than joined into the SQL text. Only the first
            // row is read, so if several rows share a DRIVER_ID, whichever one the database
            // returns first is used.
            pst = con.prepareStatement("SELECT NAME,REF1,REF2,REF3,REF4 FROM DRIVERMAS WHERE DRIVER_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pst.setObject(1, driverId);
            rs = pst.executeQuery();
                        
            if (rs.next()) {
                String driverName = rs.getString(1);
                // describe lists the bean's properties. Checking it before each setProperty lets
                // this automator serve beans that lack some of the ref fields without throwing.
                Map targetDescriptorMap = PropertyUtils.describe(bean);
                if(targetDescriptorMap.containsKey(driverNameFieldName)){
                    PropertyUtils.setProperty(bean, driverNameFieldName, driverName);
                }
                
                String ref1  = rs.getString(2);
                String ref2  = rs.getString(3);
                String ref3  = rs.getString(4);
                String ref4  = rs.getString(5);
                
                if(targetDescriptorMap.containsKey(ref1FieldName)){
                    PropertyUtils.setProperty(bean, ref1FieldName, ref1);
                }
                if(targetDescriptorMap.containsKey(ref2FieldName)){
                    PropertyUtils.setProperty(bean, ref2FieldName, ref2);
                }
                if(targetDescriptorMap.containsKey(ref3FieldName)){
                    PropertyUtils.setProperty(bean, ref3FieldName, ref3);
                }
                if(targetDescriptorMap.containsKey(ref4FieldName)){
                    PropertyUtils.setProperty(bean, ref4FieldName, ref4);
                }                
                
            }
        } catch (Throwable ex) {
            // Any failure is logged and swallowed, not rethrown. This includes a bean with no
            // driverId property or a non-String value in it.
            LOG.error("error in action", ex);
        } finally {
            // These closes run on every path, including the early return for an empty id, when all
            // three variables are still null. They release resources in the reverse of the order
            // they were opened.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pst);
            LocalPersistence.closeConnection(con);
        }
    }

    public void cleanup() {
    }

}
