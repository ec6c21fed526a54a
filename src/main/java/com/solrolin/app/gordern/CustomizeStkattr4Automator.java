/*
 * Fills in the display name for a stock attribute 4 code. action reads the entity's stkattr4 code
 * and stkattr4Id, queries NAME from STKATTR4_DTL for that pair over the shared connection, and
 * stores the result in stkattr4Name. initialize only records the application home, and action
 * never uses it. Missing properties, casts and SQL errors are logged and swallowed, not rethrown.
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

class CustomizeStkattr4Automator implements Automator {

    public CustomizeStkattr4Automator() {
        this.stkattr4 = "stkattr4";
        this.stkattr4Name = "stkattr4Name";
        this.stkattr4Id = "stkattr4Id";
    }

    public String getSourceFieldName() {
        return stkattr4;
    }

    public String[] getTargetFieldNames() {
        return new String[]{stkattr4Name};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object entity, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement stat = null;
        ResultSet rs = null;

        try {
            String tempStkattr4Id = (String) PropertyUtils.getProperty(entity, stkattr4Id);
            String tempStkattr4 = (String) PropertyUtils.getProperty(entity, stkattr4);
            String name = "";
            // Both the id and the code are required. An empty or null value in either returns
            // early without opening a connection, and stkattr4Name is not cleared.
            if (tempStkattr4Id == null || tempStkattr4Id.length() == 0) {
                return;
            }
            if (tempStkattr4 == null || tempStkattr4.length() == 0) {
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            stat = conn.prepareStatement("SELECT NAME FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID  = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            stat.setObject(1, tempStkattr4);
            stat.setObject(2, tempStkattr4Id);
            rs = stat.executeQuery();
            // Only the first matching row is read. With no match, name stays "" and is still
            // written, replacing any previous name.
            if (rs.next()) {
                name = rs.getString(1);
            }
            // The name is stored only when the bean exposes stkattr4Name as a readable property;
            // otherwise the result is discarded.
            Map props = PropertyUtils.describe(entity);
            if (props.containsKey(stkattr4Name)) {
                PropertyUtils.setProperty(entity, stkattr4Name, name);
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // The finally block closes the result set, statement and connection in that order on
            // every exit path, early returns included, when they are still null.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stat);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkattr4Automator.class);
    private final String stkattr4;
    private final String stkattr4Name;
    private final String stkattr4Id;
    private ApplicationHome applicationHome;
}
