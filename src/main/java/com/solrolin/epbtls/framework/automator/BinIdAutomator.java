/*
 * Sets a line's warehouse from its bin. action looks up the bin in WHBINMAS, restricted to the
 * default warehouse of the document's store, and copies that row's WH_ID into whId. initialize
 * chooses which context value names the store: storeId normally, or storeId1 for the four transfer
 * app codes. It keeps the result in masStoreId for every later action call. Nothing is written
 * when the bin or store is empty or no row matches. Errors are logged, and the result set,
 * statement and connection are closed in finally.
 */
package com.solrolin.epbtls.framework.automator;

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

class BinIdAutomator implements Automator {

    private final String storeIdFieldName = new String("storeId");
    private final String binIdFieldName = new String("binId");
    private final String whIdFieldName = new String("whId");
    private static final String storeId1FieldName = "storeId1";

    /**
     * Resolved once in initialize from the value contexts, not from each target, so every line
     * handled by this instance uses the same store.
     */
    private String masStoreId;

    private static final Log LOG = LogFactory.getLog(BinIdAutomator.class);

    public BinIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return binIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{whIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        masStoreId = (String) ValueContextUtility.findValue(valueContexts, storeIdFieldName);
        // transfer documents take the store from the storeId1 field instead
        if ("INVTRNIN".equals(applicationHome.getAppCode()) || "INVTRNN".equals(applicationHome.getAppCode()) || "INVTRNRN".equals(applicationHome.getAppCode()) || "INVTRNTN".equals(applicationHome.getAppCode())) {
            masStoreId = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        }
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection sharedConn = null;
        PreparedStatement pst = null;
        ResultSet rst = null;
        try {
            String binId = (String) PropertyUtils.getProperty(target, binIdFieldName);
            // Both values must be non-empty; an empty binId on the target or a store missing from
            // the contexts skips the query entirely.
            if ((binId != null && binId.length() != 0) && (masStoreId != null && masStoreId.length() != 0)) {
                sharedConn = LocalPersistence.getSharedConnection();
                // The subquery takes def_wh_id from storemas for the store, so the bin must exist
                // under that default warehouse; a store with no row yields no match and whId stays
                // unchanged.
                pst = sharedConn.prepareStatement("SELECT * FROM WHBINMAS WHERE WHBIN_ID = ? AND  WH_ID = (SELECT def_wh_id from storemas where STORE_ID = ? )", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                pst.setObject(1, binId);
                pst.setObject(2, masStoreId);
                rst = pst.executeQuery();
                if (!rst.next()) {
                    return;
                }
                Map propertyDescriptors = PropertyUtils.describe(target);
                String whId = rst.getString("WH_ID");
                // Written only when the target declares whId; the value read always equals the
                // store's default warehouse because of the WHERE clause.
                if (propertyDescriptors.containsKey(whIdFieldName)) {
                    PropertyUtils.setProperty(target, whIdFieldName, whId);
                }
            }

        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(pst);
            LocalPersistence.closeConnection(sharedConn);
        }

    }

    @Override
    public void cleanup() {
    }

}
