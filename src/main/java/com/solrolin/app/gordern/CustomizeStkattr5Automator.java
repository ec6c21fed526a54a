/*
 * Fills in the display name for a stock attribute 5 code. action reads the entity's stkattr5 code
 * and stkattr5Id, selects NAME from STKATTR5_DTL matching both over the shared connection, and
 * writes it into stkattr5Name. initialize captures the application home, which action does not
 * consult. Every exception or error thrown inside action is logged and swallowed, so callers never
 * see a failure.
 */
package com.solrolin.app.gordern;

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

    public CustomizeStkattr5Automator() {
        this.stkattr5 = "stkattr5";
        this.stkattr5Name = "stkattr5Name";
        this.stkattr5Id = "stkattr5Id";
    }

    public String getSourceFieldName() {
        return stkattr5;
    }

    public String[] getTargetFieldNames() {
        return new String[]{stkattr5Name};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object entity, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;

        try {
            String tempStkattr5Id = (String) PropertyUtils.getProperty(entity, stkattr5Id);
            String tempStkattr5 = (String) PropertyUtils.getProperty(entity, stkattr5);
            String name = "";
            // The id and the code must both be non-empty. Otherwise the method returns before any
            // database work, and stkattr5Name keeps whatever it held.
            if (tempStkattr5Id == null || tempStkattr5Id.length() == 0) {
                return;
            }
            if (tempStkattr5 == null || tempStkattr5.length() == 0) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            stat = conn.prepareStatement("SELECT NAME FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID  = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, tempStkattr5);
            stat.setObject(2, tempStkattr5Id);
            rs = stat.executeQuery();
            // Only the first row counts. When nothing matches, the empty string is written, so an
            // old name is cleared.
            if (rs.next()) {
                name = rs.getString(1);
            }
            // The write happens only if describe reports a stkattr5Name property on the entity;
            // beans without it are left alone.
            Map props = PropertyUtils.describe(entity);
            if (props.containsKey(stkattr5Name)) {
                PropertyUtils.setProperty(entity, stkattr5Name, name);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // The three resources are released innermost first on every exit, including the early
            // returns, when all of them are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkattr5Automator.class);
    private final String stkattr5;
    private final String stkattr5Name;
    private final String stkattr5Id;
    private ApplicationHome applicationHome;
}
