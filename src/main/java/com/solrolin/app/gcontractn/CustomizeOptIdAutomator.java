/*
 * Fills a bean's description from the OPTMAS row whose OPT_ID matches the bean's optId and whose
 * ORG_ID equals applicationHome.getOrgId(). initialize must run before action, because action
 * reads the org id from the ApplicationHome that initialize stores. action opens a shared
 * connection, runs one parameterised query, copies the DESCRIPTION column, and closes the result
 * set, statement and connection in its finally block. Every failure is logged and swallowed, so
 * callers never see an exception from action.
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

class CustomizeOptIdAutomator implements Automator {

    public String getSourceFieldName() {
        return optIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] { descriptionFieldName };
    }
    
    /**
     * Finds the ApplicationHome among the given contexts and keeps it for action, which needs it
     * for the org id.
     */
    public void initialize(ValueContext[] arg) {
        applicationHome = ValueContextUtility.findApplicationHome(arg);
    }
    
    public void action(Object bean, ValueContext[] arg1) {
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String optId = (String) PropertyUtils.getProperty(bean, optIdFieldName);
            // The org id is read before the blank check, so even the clearing path needs
            // initialize to have set applicationHome first.
            String orgId = applicationHome.getOrgId();
            Map beanProp = PropertyUtils.describe(bean);

            // A null or empty optId clears description to null instead of leaving an old value. A
            // non-blank optId with no matching row returns at the row check and leaves description
            // untouched.
            if (optId == null || optId.length() == 0) {
                // describe lists the bean's properties, so a bean without a description property
                // is skipped instead of failing in setProperty.
                if (beanProp.containsKey(descriptionFieldName)) {
                    PropertyUtils.setProperty(bean, descriptionFieldName, null);
                }
                return;
            }
            
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ?";
            stm = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            stm.setObject(1, optId);
            stm.setObject(2, orgId);
            rs = stm.executeQuery();

            if (!rs.next()) {
                return;
            }
            String description = rs.getString("DESCRIPTION");

            if (beanProp.containsKey(descriptionFieldName)) {
                PropertyUtils.setProperty(bean, descriptionFieldName, description);
            }
        } catch (Throwable e) {
            // Catching Throwable sends any error, whether a failed cast of optId, a missing
            // property or a database failure, only to the log.
            LOG.error("error in action", e);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(stm);
            LocalPersistence.closeConnection(conn);
        }
    }
    
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeOptIdAutomator.class);

    private final String optIdFieldName = "optId";
    
    private final String descriptionFieldName = "description";

    private ApplicationHome applicationHome;

}
