/*
 * When shopId is set, looks up that shop's ORG_ID in POS_SHOP_MAS and copies it into the bean's
 * orgId. The lookup uses the connection from LocalPersistence.getSharedConnection. The result set,
 * statement and connection are closed in a finally block, so this cleanup runs on success, on the
 * early return for no match, and on error. SHOPTASK registers this automator on the shop-task
 * assignment block.
 */
package com.solrolin.app.shoptask;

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

/**
 * Fills in orgId from the shop master record of the selected shop
 */
class CustomizeShopIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeShopIdAutomator.class);
    private final String shopIdFieldName = "shopId";
    private final String orgIdFieldName = "orgId";
    private ApplicationHome applicationHome;

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#getSourceFieldName()
     */
    public String getSourceFieldName() {
        return shopIdFieldName;
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#getTargetFieldNames()
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    orgIdFieldName,};
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#initialize(com.bririren.framework.ValueContext[])
     */
    public void initialize(ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#action(java.lang.Object,
     *      com.bririren.framework.ValueContext[])
     */
    public void action(Object source, ValueContext[] contexts) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // shopId may be null; with "SHOP_ID = ?" bound to null, SQL comparison yields unknown,
            // so no row matches and the method returns early.
            final String shopId = 
                (String) PropertyUtils.getProperty(source, shopIdFieldName);
            conn = LocalPersistence.getSharedConnection();
            // The forward-only, read-only cursor is enough because only the first row is read.
            ps = conn.prepareStatement(
                "SELECT ORG_ID FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", 
                ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, shopId);
            rs = ps.executeQuery();
            // With no matching shop, orgId is left as it was rather than cleared.
            if (rs == null || !rs.next()) {
                return;
            }
            // If several rows share the SHOP_ID, only the first returned row supplies orgId.
            final String orgId = rs.getString(1);
            // describe maps the bean's readable properties, so beans without an orgId property are
            // skipped instead of making setProperty throw.
            final Map propertyNames = PropertyUtils.describe(source);
            if (propertyNames.containsKey(orgIdFieldName)) {
                PropertyUtils.setProperty(source, orgIdFieldName, orgId);
            }
        } catch (Exception ex) {
            // Only Exception is caught here, unlike the action-time classes which catch Throwable;
            // the finally block still closes everything.
            LOG.error("error in action", ex);
            return;
        } finally {
            // Resources are closed in the reverse of the order they were opened, and on every path
            // out of the try.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(conn);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Automator#cleanup()
     */
    public void cleanup() {
    }
}
