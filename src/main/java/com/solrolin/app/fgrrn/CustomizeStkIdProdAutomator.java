/*
 * Fills a line's prodName and prodModel from the NAME and MODEL columns of the STKMAS row whose
 * STK_ID equals the line's stkIdProd property. It clears both fields when stkIdProd is null or
 * empty. action opens a shared connection, runs one query and closes everything in its finally
 * block. Writes go only to properties the target exposes, and any failure is logged.
 */
package com.solrolin.app.fgrrn;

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

class CustomizeStkIdProdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdProdAutomator.class);
    private final String stkIdProdFieldName = "stkIdProd";
    private final String prodNameFieldName = "prodName";
    private final String prodModelFieldName = "prodModel";
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return stkIdProdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{prodNameFieldName,
                    prodModelFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object targetObject, ValueContext[] valueContexts) {
        Connection conn = null;
        PreparedStatement pstm = null;
        ResultSet rs = null;
        try {
            String stkIdProd = (String) PropertyUtils.getProperty(targetObject, stkIdProdFieldName);
            Map map = PropertyUtils.describe(targetObject);
            // Both fields are cleared so that no name or model remains from a product id that was
            // just removed.
            if (stkIdProd == null || stkIdProd.length() == 0) {
                if (map.containsKey(prodNameFieldName)) {
                    PropertyUtils.setProperty(targetObject, prodNameFieldName, null);
                }
                if (map.containsKey(this.prodModelFieldName)) {
                    PropertyUtils.setProperty(targetObject, prodModelFieldName, null);
                }
                return;
            }
            conn = LocalPersistence.getSharedConnection();
            pstm = conn.prepareStatement("SELECT * FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstm.setObject(1, stkIdProd);
            // When no row matches, the method returns and prodName and prodModel keep their
            // previous values instead of being cleared.
            if (!(rs = pstm.executeQuery()).next()) {
                return;
            }
            // Only the first matching row is read; NAME and MODEL are copied only when the target
            // exposes the matching property.
            String prodName = rs.getString("NAME");
            if (map.containsKey(this.prodNameFieldName)) {
                PropertyUtils.setProperty(targetObject, this.prodNameFieldName, prodName);
            }
            String prodModel = rs.getString("MODEL");
            if (map.containsKey(this.prodModelFieldName)) {
                PropertyUtils.setProperty(targetObject, this.prodModelFieldName, prodModel);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        } finally {
            // This closes in reverse order on every path, including the early return after an
            // empty result and the return before any connection was opened.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(pstm);
            LocalPersistence.closeConnection(conn);
        }
    }

    public void cleanup() {
    }
}
