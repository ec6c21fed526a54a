/*
 * When custId changes, reads the customer's row for the current organisation and copies chosen
 * columns into matching bean properties. FIELD_NAMES and COLUMN_NAMES are paired by index.
 * initialize must run first to find the application home, or action does nothing. Failures are
 * logged rather than thrown, and the finally block passes the result set, statement and connection
 * to LocalPersistence to close.
 */
package com.solrolin.app.dnn;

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
 * Runs after the generic customer automator of the delivery note: copies from the CUSTOMER row of
 * the organisation the sale type, sales categories, trade, transport, zone, time slot, contra
 * account, consignment store and e-mail address, each only when the customer has a value for it.
 */
public class CustomizeCustIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
    private static final String CUST_ID = "custId";
    /**
     * Index i here receives column i of COLUMN_NAMES. For example, consignmentStoreId at index 9
     * is filled from STORE_ID, so a new field needs its column at the same position.
     */
    private static final String[] FIELD_NAMES = new String[]{"saletypeId", "salescat1Id", "salescat2Id", "salescat3Id", "tradeId", "transportId", "zoneId", "timeslotId", "contAccId", "consignmentStoreId", "emailAddr"};
    private static final String[] COLUMN_NAMES = new String[]{"SALETYPE_ID", "SALESCAT1_ID", "SALESCAT2_ID", "SALESCAT3_ID", "TRADE_ID", "TRANSPORT_ID", "ZONE_ID", "TIMESLOT_ID", "CONT_ACC_ID", "STORE_ID", "EMAIL_ADDR"};
    private ApplicationHome applicationHome;

    @Override
    public String getSourceFieldName() {
        return CUST_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A copy is returned so that callers cannot change the shared static array.
        return FIELD_NAMES.clone();
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
        // If no home is found this stays null, and action then returns before querying.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(final Object bean, final ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final String custId = (String) PropertyUtils.getProperty(bean, CUST_ID);
            if (custId == null || custId.length() == 0 || applicationHome == null) {
                return;
            }
            // describe lists the bean's readable properties; the loop uses it to skip fields this
            // bean type does not have.
            final Map propertyMap = PropertyUtils.describe(bean);
            connection = LocalPersistence.getSharedConnection();
            // SELECT * lets a missing column fail only at its own getString call, so the other
            // fields are still copied.
            statement = connection.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, custId);
            statement.setObject(2, applicationHome.getOrgId());
            resultSet = statement.executeQuery();
            // An unknown customer changes nothing.
            if (!resultSet.next()) {
                return;
            }
            // Only the first returned row is read.
            for (int i = 0; i < FIELD_NAMES.length; i++) {
                if (!propertyMap.containsKey(FIELD_NAMES[i])) {
                    continue;
                }
                final String value;
                try {
                    value = resultSet.getString(COLUMN_NAMES[i]);
                } catch (Exception ex) {
                    // The column is not in this database's CUSTOMER table.
                    continue;
                }
                // A customer without a value keeps what the document already holds.
                if (value != null && value.length() != 0) {
                    // Values are always written as strings, whatever type the column holds.
                    PropertyUtils.setProperty(bean, FIELD_NAMES[i], value);
                }
            }
        } catch (Throwable t) {
            // Fields already copied before a failure keep their new values.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
