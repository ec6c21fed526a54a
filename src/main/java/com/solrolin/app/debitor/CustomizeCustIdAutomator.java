/*
 * Fills a debitor bean's customer details from the CUSTOMER table whenever its custId is known.
 * getSourceFieldName names custId as the field read, and getTargetFieldNames lists the fields the
 * lookup may write. initialize must run before action, since action takes the org id from the
 * application home cached there. Each action call opens its own shared connection, reads at most
 * one matching row, copies its columns onto whichever properties the bean has, and closes
 * everything in the finally block.
 */
package com.solrolin.app.debitor;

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

class CustomizeCustIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
    private final String custIdFieldName = "custId";
    private final String orgIdFieldName = "orgId";
    private final String nameFieldName = "name";
    private final String coRegNoFielNdame = "coRegNo";
    private final String currIdFieldName = "currId";
    private final String address1FieldName = "address1";
    private final String address2FieldName = "address2";
    private final String address3FieldName = "address3";
    private final String address4FieldName = "address4";
    private final String postalcodeFieldName = "postalcode";
    private ApplicationHome applicationHome;
    
    
    /**
     * Caches the application home from the contexts; without this call action hits a null
     * applicationHome, and the resulting exception is only logged.
     */
    public void initialize(final ValueContext[] contexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    public void cleanup() {
    }

    public String getSourceFieldName() {
        return custIdFieldName;
    }
    
    public String[] getTargetFieldNames() {
        return new String[] {nameFieldName,currIdFieldName,coRegNoFielNdame,postalcodeFieldName,address1FieldName,address2FieldName,address3FieldName,postalcodeFieldName};
    }

    /**
     * Any failure inside is logged and swallowed, so callers never see an exception and the bean
     * may be left partly filled.
     */
    public void action(final Object instance, final ValueContext[] contexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            final String orgId =  applicationHome.getOrgId();
            final String custId = (String) PropertyUtils.getProperty(instance, custIdFieldName);
            // A null or empty custId means there is nothing to look up, so the bean keeps its
            // values; the finally block still runs with nothing opened.
            if (custId == null || custId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // Filtering on ORG_ID as well as CUST_ID means a customer id that exists only under
            // another org finds no row.
            String querySql = "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?";
            ps = connection.prepareStatement(querySql,
            ResultSet.TYPE_FORWARD_ONLY,
            ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, custId);
            ps.setObject(2, orgId);
            rs = ps.executeQuery();
            // No matching row leaves the bean untouched; if several rows matched, only the first
            // would be copied.
            if (!rs.next()) {
                return;
            }
            
            //name
            final String nameFieldValue = rs.getString("NAME");
            // describe gives the bean's property names, and each containsKey guard skips a
            // property the bean lacks instead of letting setProperty throw. Column values are
            // copied as they are, so a null column clears the matching property.
            final Map descriptor = PropertyUtils.describe(instance);
            if (descriptor.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(instance, nameFieldName,
                nameFieldValue);
            }
            //postalcode
            final String postalcodeFieldValue = rs.getString("POSTALCODE");
            if (descriptor.containsKey(postalcodeFieldName)) {
                PropertyUtils.setProperty(instance, postalcodeFieldName,
                postalcodeFieldValue);
            }
            //currId
            final String currId = rs.getString("CURR_ID");
            if (descriptor.containsKey(currIdFieldName)) {
                PropertyUtils.setProperty(instance, currIdFieldName,
                currId);
            }
            
             //coRegNo 
            final String coRegNo = rs.getString("CO_REG_NO");
            if (descriptor.containsKey(coRegNoFielNdame)) {
                PropertyUtils.setProperty(instance, coRegNoFielNdame,
                coRegNo);
            }
            
            //address1
            final String address1FieldValue = rs.getString("ADDRESS1");
            if (descriptor.containsKey(address1FieldName)) {
                PropertyUtils.setProperty(instance, address1FieldName,
                address1FieldValue);
            }
            
            //address2
            final String address2FieldValue = rs.getString("ADDRESS2");
            if (descriptor.containsKey(address2FieldName)) {
                PropertyUtils.setProperty(instance, address2FieldName,
                address2FieldValue);
            }
            //address3
            final String address3FieldValue = rs.getString("ADDRESS3");
            if (descriptor.containsKey(address3FieldName)) {
                PropertyUtils.setProperty(instance, address3FieldName,
                address3FieldValue);
            }
            //address4
            final String address4FieldValue = rs.getString("ADDRESS4");
            if (descriptor.containsKey(address4FieldName)) {
                PropertyUtils.setProperty(instance, address4FieldName,
                address4FieldValue);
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
}
