/*
 * Fills in item details when a stock id is entered on a bean. It reads the STKMAS row with that
 * STK_ID over the shared local connection and copies its NAME, MODEL and UOM_ID onto the bean. The
 * pluId property receives the stock id itself, and a still-null new value is set to zero. The
 * result set, statement and connection are closed in finally on every path, including the early
 * returns.
 */
package com.solrolin.app.valueadjn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String pluIdFieldName = "pluId";
    private final String modelFieldName = "model";    
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";    
    private final String newValueFieldName = "newValue";

    public CustomizeStkIdAutomator() {
    }

    public String getSourceFieldName() {
        return this.stkIdFieldName;
    }

    public String[] getTargetFieldNames() {
        // Same targets as the PLU automator, with pluId in place of stkId.
        return new String[]{this.nameFieldName, this.pluIdFieldName, this.modelFieldName, this.uomFieldName, this.uomIdFieldName, this.newValueFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object bean, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {

            String stkId = (String) PropertyUtils.getProperty(bean, this.stkIdFieldName);
            // With no id no query runs, but the finally block still runs with all three resources
            // null.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // Forward-only, read-only cursor; only the first matching row is used.
            ps = connection.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, stkId);
            rs = ps.executeQuery();
            // With no matching row the bean is left unchanged.
            if (!rs.next()) {
                return;
            }

            String name = rs.getString("NAME");
            Map props = PropertyUtils.describe(bean);

            if (props.containsKey(this.nameFieldName)) {
                PropertyUtils.setProperty(bean, this.nameFieldName, name);
            }
            if (props.containsKey(this.pluIdFieldName)) {
                // pluId is set to the stock id itself, not to a looked-up PLU.
                PropertyUtils.setProperty(bean, this.pluIdFieldName, stkId);
            }
            
            String model = rs.getString("MODEL");            
            if (props.containsKey(this.modelFieldName)) {
                PropertyUtils.setProperty(bean, this.modelFieldName, model);
            }            
            
            String uomId = rs.getString("UOM_ID");            
            if (props.containsKey(this.uomIdFieldName)) {
                PropertyUtils.setProperty(bean, this.uomIdFieldName, uomId);
            }
            // uom and uomId both receive the same UOM_ID value.
            if (props.containsKey(this.uomFieldName)) {
                PropertyUtils.setProperty(bean, this.uomFieldName, uomId);
            }
            
            // This read precedes the containsKey test, so a bean without newValue throws here
            // after the other fields are set; the exception is logged.
            BigDecimal newValue = (BigDecimal) PropertyUtils.getProperty(bean, this.newValueFieldName);
            if (newValue == null) {
                if (props.containsKey(this.newValueFieldName)) {
                    PropertyUtils.setProperty(bean, this.newValueFieldName, BigDecimal.ZERO);
                }
            }

        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // Resources are closed in reverse order of opening: result set, then statement, then
            // connection.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    public void cleanup() {
    }
}
