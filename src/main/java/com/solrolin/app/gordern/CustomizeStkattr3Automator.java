/*
 * Fills in the display name for a stock attribute 3 code. action reads the entity's stkattr3 code
 * and stkattr3Id, looks up NAME in STKATTR3_DTL for that pair over the shared connection, and
 * writes the result into stkattr3Name. initialize only stores the application home, and action
 * never reads it. Any failure, such as a missing bean property or a SQL error, is logged and
 * swallowed.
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

class CustomizeStkattr3Automator implements Automator {

    public CustomizeStkattr3Automator() {
        this.stkattr3 = "stkattr3";
        this.stkattr3Name = "stkattr3Name";
        this.stkattr3Id = "stkattr3Id";
    }

    public String getSourceFieldName() {
        return stkattr3;
    }

    public String[] getTargetFieldNames() {
        return new String[]{stkattr3Name};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object entity, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;

        try {
            String tempStkattr3Id = (String) PropertyUtils.getProperty(entity, stkattr3Id);
            String tempStkattr3 = (String) PropertyUtils.getProperty(entity, stkattr3);
            String name = "";
            // Both keys must be non-empty. If either is null or "", the method returns before
            // opening a connection and leaves the name field untouched rather than clearing it.
            if (tempStkattr3Id == null || tempStkattr3Id.length() == 0) {
                return;
            }
            if (tempStkattr3 == null || tempStkattr3.length() == 0) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            stat = conn.prepareStatement("SELECT NAME FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID  = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, tempStkattr3);
            stat.setObject(2, tempStkattr3Id);
            rs = stat.executeQuery();
            // Only the first row is read. When no row matches, name stays "" and that empty string
            // is still written, which clears any earlier name.
            if (rs.next()) {
                name = rs.getString(1);
            }
            // describe lists the bean's readable properties, so the name is written only when the
            // entity exposes stkattr3Name; otherwise the looked-up value is dropped.
            Map props = PropertyUtils.describe(entity);
            if (props.containsKey(stkattr3Name)) {
                PropertyUtils.setProperty(entity, stkattr3Name, name);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // Resources close in reverse order of opening on every path, including the early
            // returns, where all three are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkattr3Automator.class);
    private final String stkattr3;
    private final String stkattr3Name;
    private final String stkattr3Id;
    private ApplicationHome applicationHome;
}
