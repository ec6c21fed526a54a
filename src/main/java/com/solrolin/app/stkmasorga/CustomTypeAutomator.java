/*
 * As an automator on the type field, action reads HAVE_TRANSACTIONS from STKMAS for the row's
 * stkId and writes its first character into haveTransactions, the only target field. A blank stkId
 * returns before any connection is opened, and a stkId with no STKMAS row leaves the bean
 * unchanged. Every failure is logged and swallowed, and the result set, statement and connection
 * are closed in finally on every path.
 */
package com.solrolin.app.stkmasorga;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Used when the CHGTYPE setting lets the stock type change: after a change of the type the row
 * shows again whether the stock item already has transactions (STKMAS.HAVE_TRANSACTIONS), so the
 * user sees that the change touches existing stock.
 */
public class CustomTypeAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomTypeAutomator.class);
    private static final String TYPE = "type";
    private static final String STK_ID = "stkId";
    private static final String HAVE_TRANSACTIONS = "haveTransactions";

    @Override
    public String getSourceFieldName() {
        return TYPE;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{HAVE_TRANSACTIONS};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void action(final Object bean, final ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final String stkId = (String) PropertyUtils.getProperty(bean, STK_ID);
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            connection = LocalPersistence.getSharedConnection();
            // A forward-only, read-only cursor is enough because at most one row is read.
            statement = connection.prepareStatement("SELECT HAVE_TRANSACTIONS FROM STKMAS WHERE STK_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, stkId);
            resultSet = statement.executeQuery();
            // Only the first row counts; any more rows for the same STK_ID are ignored.
            if (resultSet.next()) {
                final String haveTransactions = resultSet.getString(1);
                // A null or empty column value becomes 'N'; otherwise the first character is kept,
                // so "Y" gives 'Y' and "YES" also gives 'Y'.
                PropertyUtils.setProperty(bean, HAVE_TRANSACTIONS, haveTransactions == null || haveTransactions.length() == 0 ? Character.valueOf('N') : Character.valueOf(haveTransactions.charAt(0)));
            }
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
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
