/*
 * A single-selection action that looks up the most recent price paid for the selected line's stock
 * item and shows it in a dialog. act reads stkId and masRecKey from the bean by property name,
 * runs one query on the shared local connection, and formats the first row with a message from the
 * pon bundle. Any failure is only logged, and the action's label comes from the same bundle at
 * construction.
 */
package com.solrolin.app.pon;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.Date;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Shows the last purchase price of the selected line's stock item: the newest other purchase
 * order line of the same item in the organisation, with its order id, date, supplier and price.
 */
public class PolineLastPriceAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(PolineLastPriceAction.class);
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_MAS_REC_KEY = "masRecKey";
    /**
     * Rows are limited to the current organisation and to headers with status A, E or F. They are
     * sorted newest date first, with the larger REC_KEY winning a tie, so the first row read is
     * the one shown.
     */
    private static final String LAST_PRICE_SQL = "SELECT M.DOC_ID, M.DOC_DATE, M.SUPP_ID, M.CURR_ID, L.NET_PRICE, L.UOM "
            + "FROM POLINE L, POMAS M WHERE L.MAS_REC_KEY = M.REC_KEY AND M.ORG_ID = ? AND L.STK_ID = ? "
            + "AND M.REC_KEY <> ? AND M.STATUS_FLG IN ('A', 'E', 'F') ORDER BY M.DOC_DATE DESC, M.REC_KEY DESC";
    private final ResourceBundle bundle = ResourceBundle.getBundle("pon", BundleControl.getAppBundleControl());

    public PolineLastPriceAction(View compoundView, Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_LAST_PRICE"));
    }

    @Override
    public void act(Object selectedBean) {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no organisation to filter by, so nothing is
            // shown.
            if (applicationHome == null || selectedBean == null) {
                return;
            }
            final String stkId = (String) PropertyUtils.getProperty(selectedBean, PROPERTY_STK_ID);
            // A line with no item yet shows nothing at all, not even the message that no price was
            // found.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // This header key is excluded in the query, so the line's own order never counts as
            // its last price.
            final Object masRecKey = PropertyUtils.getProperty(selectedBean, PROPERTY_MAS_REC_KEY);
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement(LAST_PRICE_SQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setObject(1, applicationHome.getOrgId());
            statement.setObject(2, stkId);
            // A line not saved yet has no header key: every other order counts then.
            statement.setObject(3, masRecKey == null ? BigInteger.valueOf(-1) : masRecKey);
            resultSet = statement.executeQuery();
            // When no order matches, an information message is shown with the stock id as argument
            // {0}.
            if (!resultSet.next()) {
                JOptionPane.showMessageDialog(null, MessageFormat.format(bundle.getString("MESSAGE_NO_LAST_PRICE"), stkId), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            final String docId = resultSet.getString("DOC_ID");
            final Date docDate = resultSet.getTimestamp("DOC_DATE");
            final String suppId = resultSet.getString("SUPP_ID");
            final String currId = resultSet.getString("CURR_ID");
            final BigDecimal netPrice = resultSet.getBigDecimal("NET_PRICE");
            final String uom = resultSet.getString("UOM");
            // The arguments fill {0} with stkId through {6} with uom, in the order given, so the
            // bundle text must use that numbering.
            JOptionPane.showMessageDialog(null,
                    MessageFormat.format(bundle.getString("MESSAGE_LAST_PRICE"), stkId, docId, docDate, suppId, currId, netPrice, uom),
                    (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            // Because Throwable is caught, even errors from the property lookup or the dialog end
            // up only in the log.
            LOG.error("error getting last price", throwable);
        } finally {
            // These are closed in reverse order of opening. Each starts as null, so an early
            // return before the query passes null to these helpers.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }
}
