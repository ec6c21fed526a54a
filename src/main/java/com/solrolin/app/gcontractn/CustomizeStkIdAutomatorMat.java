/*
 * Copies NAME, MODEL, NAME_LANG and UOM_ID from the STKMAS row matching the bean's stkId into the
 * bean's name, model, nameLang and uomId properties. initialize stores the ApplicationHome found
 * among the contexts, but the query filters only by STK_ID. action opens a shared connection, runs
 * one query, copies the four columns and closes the result set, statement and connection in its
 * finally block. Any failure is logged and not rethrown.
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

class CustomizeStkIdAutomatorMat implements Automator {

    public String getSourceFieldName() {
        return stkIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        // Lists the four properties action may write. The order here differs from the order action
        // sets them in, which is name, model, nameLang, then uomId.
        return new String[] { uomIdFieldName, stkNameFieldName, stkModelFieldName, stkNameLangFieldName };
    }
    
    public void initialize(ValueContext[] arg) {
        applicationHome = ValueContextUtility.findApplicationHome(arg);
    }
    
    public void action(Object bean, ValueContext[] arg1) {
        Connection conn = null;
        PreparedStatement stm = null;
        ResultSet rs = null;
        try {
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            // The property map is built before the stkId check, so describe runs even when action
            // returns early.
            Map beanProp = PropertyUtils.describe(bean);
            
            // A null or empty stkId, or one with no STKMAS row, returns without changing any of
            // the four targets.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            
            conn = LocalPersistence.getSharedConnection();
            String sql = "SELECT * FROM STKMAS WHERE STK_ID = ?";
            stm = conn.prepareStatement(sql, ResultSet.TYPE_FORWARD_ONLY,
                    ResultSet.CONCUR_READ_ONLY);
            stm.setObject(1, stkId);
            rs = stm.executeQuery();
            
            if (!rs.next()) {
                return;
            }
            
            // Only the first row is read. A null column is copied as null and overwrites whatever
            // the bean held.
            String stkName = rs.getString("NAME");
            if (beanProp.containsKey(stkNameFieldName)) {
                PropertyUtils.setProperty(bean, stkNameFieldName, stkName);
            }
            String stkModel = rs.getString("MODEL");
            if (beanProp.containsKey(stkModelFieldName)) {
                PropertyUtils.setProperty(bean, stkModelFieldName, stkModel);
            }
            String stkNameLang = rs.getString("NAME_LANG");
            if (beanProp.containsKey(stkNameLangFieldName)) {
                PropertyUtils.setProperty(bean, stkNameLangFieldName, stkNameLang);
            }
            String uomId = rs.getString("UOM_ID");
            if (beanProp.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(bean, uomIdFieldName, uomId);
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

    /**
     * The logger is created for CustomizeStkIdAutomator, so errors from this class appear under
     * that class's log category.
     */
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);

    private final String stkIdFieldName = "stkId";
    
    private final String stkNameFieldName = "name";
    
    private final String stkModelFieldName = "model";
    
    private final String stkNameLangFieldName = "nameLang";
    
    private final String uomIdFieldName = "uomId";

    private ApplicationHome applicationHome;

}
