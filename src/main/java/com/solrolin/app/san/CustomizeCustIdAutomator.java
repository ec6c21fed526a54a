/*
 * Fills a sales document's delivery fields from the CUSTOMER table when custId changes. initialize
 * stores the application home from the contexts, and action later combines its org id with the
 * customer id to find the customer row. The two static arrays pair by index, so each FIELD_NAMES
 * entry receives the column at the same position. Errors are logged rather than thrown, and the
 * JDBC objects are closed on every path.
 */
package com.solrolin.app.san;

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
 * Fires when the customer of a sales document changes: while the document has no delivery address
 * yet, the customer's own name, address, city, country, postal code, phone and fax become the
 * delivery address.
 */
public class CustomizeCustIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
    private static final String CUST_ID = "custId";
    /**
     * Must stay the same length and order as COLUMN_NAMES; for example index 5 pairs dcityId with
     * CITY_ID.
     */
    private static final String[] FIELD_NAMES = new String[]{"daddrName", "daddress1", "daddress2", "daddress3", "daddress4", "dcityId", "dcountryId", "dpostalcode", "dphone", "dfax"};
    private static final String[] COLUMN_NAMES = new String[]{"NAME", "ADDRESS1", "ADDRESS2", "ADDRESS3", "ADDRESS4", "CITY_ID", "COUNTRY_ID", "POSTALCODE", "PHONE", "FAX"};
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return CUST_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A copy is returned so callers cannot change the shared static array.
        return FIELD_NAMES.clone();
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // Must run before action. If no application home is found, action later returns without
        // doing anything.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void action(final Object bean, final ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final String custId = (String) PropertyUtils.getProperty(bean, CUST_ID);
            if (custId == null || custId.length() == 0 || applicationHome == null) {
                return;
            }
            final Map<String, Object> propertyMap = PropertyUtils.describe(bean);
            // Only daddress1 decides whether a delivery address already exists; the other delivery
            // fields are not checked.
            final Object address1 = propertyMap.get("daddress1");
            // A delivery address already given stays.
            if (address1 != null && address1.toString().length() != 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // The lookup is limited to the current org, so the same customer id under another org
            // is not matched.
            statement = connection.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, custId);
            statement.setObject(2, applicationHome.getOrgId());
            resultSet = statement.executeQuery();
            // With no matching customer the bean is left unchanged.
            if (!resultSet.next()) {
                return;
            }
            for (int i = 0; i < FIELD_NAMES.length; i++) {
                // Only the properties this bean type exposes are written, so a bean lacking some
                // delivery fields still gets the rest.
                if (propertyMap.containsKey(FIELD_NAMES[i])) {
                    PropertyUtils.setProperty(bean, FIELD_NAMES[i], resultSet.getString(COLUMN_NAMES[i]));
                }
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        } finally {
            // Resources close in reverse order of opening, and this also runs after the early
            // returns.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
