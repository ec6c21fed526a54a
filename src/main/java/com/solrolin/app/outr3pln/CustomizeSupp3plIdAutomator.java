/*
 * Fills a bean's supplier name from the SUPPLIER3PL table when its supp3plId changes. Unlike the
 * customer automator, it takes whownerId from the value contexts passed to each call rather than
 * from the bean, and its only target is supp3plName. An empty key clears that name, while a
 * missing row leaves it unchanged.
 */
package com.solrolin.app.outr3pln;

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

class CustomizeSupp3plIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeSupp3plIdAutomator.class);

    private String masWhownerId;
    private final String whownerIdFieldName = "whownerId";
    private final String supp3plIdFieldName = "supp3plId";
    private final String supp3plNameFieldName = "supp3plName";

    @Override
    public String getSourceFieldName() {
        return supp3plIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new single-element array is built on each call, because supp3plName is the only
        // property action writes.
        return new String[]{
                    supp3plNameFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // This is captured once per initialize call. action reads the current whownerId from the
        // context each time it runs.
        masWhownerId = (String) ValueContextUtility.findValue(valueContexts, whownerIdFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            // If findValue yields null, the clear branch runs; a non-String value throws and is
            // logged below.
            String whownerId = (String) ValueContextUtility.findValue(valueContexts, whownerIdFieldName);
            String supp3plId = (String) PropertyUtils.getProperty(target, supp3plIdFieldName);
            // A null or empty value in either key clears supp3plName without touching the
            // database.
            if (whownerId == null || whownerId.length() == 0 || supp3plId == null || supp3plId.length() == 0) {
                // clear all
                final Map<String, Object> targetDescription = PropertyUtils.describe(target);
                // Only the keys of describe are used, so a bean without supp3plName is left alone
                // instead of throwing.
                if (targetDescription.containsKey(supp3plNameFieldName)) {
                    PropertyUtils.setProperty(target, supp3plNameFieldName, null);
                }
                return;
            }

            connection = LocalPersistence.getSharedConnection();
            // The query matches on both ids through bound parameters, and only the first row is
            // read.
            ps = connection.prepareStatement("SELECT * FROM SUPPLIER3PL WHERE SUPP3PL_ID = ? AND WHOWNER_ID = ? ", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, supp3plId);
            ps.setObject(2, whownerId);

            rs = ps.executeQuery();
            // When no row matches, supp3plName keeps whatever value it had before.
            if (!rs.next()) {
                return;
            }

            final Map<String, Object> targetDescription = PropertyUtils.describe(target);
            String supp3plName = rs.getString("NAME");
            if (targetDescription.containsKey(supp3plNameFieldName)) {
                PropertyUtils.setProperty(target, supp3plNameFieldName, supp3plName);
            }
        } catch (Throwable ex) {
            // Errors are logged and not rethrown, so the caller always sees a normal return.
            LOG.error("error in action", ex);
        } finally {
            // These are closed in reverse order of opening, and any may still be null if the call
            // returned or failed early.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }
}
