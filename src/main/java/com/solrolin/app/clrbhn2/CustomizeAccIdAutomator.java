package com.solrolin.app.clrbhn2;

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

/**
 * Fills currId from the master record of the account in accId, chosen by accType: supplier,
 * customer or general ledger account.
 */
class CustomizeAccIdAutomator implements Automator {

    /**
     * Return the field/property name of the source field of data change.
     *
     * @return Source field/property name
     */
    public String getSourceFieldName() {
        return accIdFieldName;
    }

    /**
     * Return the field/property names of the field/property to be automated.
     *
     * @return field/property names to be automated
     */
    public String[] getTargetFieldNames() {
        return new String[]{
                    currIdFieldName,};
    }

    /**
     * Perform automator initialization.
     *
     * @param prerequisites Prerequisite contexts
     */
    public void initialize(ValueContext[] prerequisites
            ) {
    }

    /**
     * Perform action according to the context. This method will be involved upon
     * data change in the source field. The supporting contexts are passed as arguments.
     * The contexts include organization, program ID/name, target table ID/name, etc..
     *
     *
     * @param bean Bean to be automated
     * @param supportings supporting contexts. These contexts will vary according to
     *                          the caller component. Refer to the caller component document
     *                          for more details.
     */
    public void action(Object bean, ValueContext[] supportings
            ) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            String accId = (String) PropertyUtils.getProperty(bean, accIdFieldName);
            Character accType = (Character) PropertyUtils.getProperty(bean, accTypeFieldName);
            // Missing orgId or accId, or an accType other than S, C or G, leaves the bean
            // untouched and opens no connection.
            if (orgId == null || orgId.length() == 0
                    || accId == null || accId.length() == 0
                    || accType == null || !('S' == accType || 'C' == accType || 'G' == accType)) {
                return;
            }
            // Property map taken up front so currId is only written on beans that actually expose
            // it.
            Map beanMap = PropertyUtils.describe(bean);

            connection = LocalPersistence.getSharedConnection();
            // S reads SUPPLIER, C reads CUSTOMER, anything else reaching here (only G) reads
            // ACCMAS; all three key on id plus org.
            if ('S' == accType) {
                ps = connection.prepareStatement("SELECT CURR_ID FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            } else if ('C' == accType) {
                ps = connection.prepareStatement("SELECT CURR_ID FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            } else {
                ps = connection.prepareStatement("SELECT CURR_ID FROM ACCMAS WHERE ACC_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            }
            ps.setObject(1, accId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // No matching row leaves currId at its previous value rather than clearing it.
            if (rs.next()) {
                String currId = rs.getString(1);

                if (beanMap.containsKey(currIdFieldName)) {
                    PropertyUtils.setProperty(bean, currIdFieldName, currId);
                }
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    /**
     * Perform clean up process. Any resources needed to be cleaned up/released
     * should be done on this method.
     */
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeAccIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String accIdFieldName = "accId";
    private final String accTypeFieldName = "accType";
    private final String currIdFieldName = "currId";
}
