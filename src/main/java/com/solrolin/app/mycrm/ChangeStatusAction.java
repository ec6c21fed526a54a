/*
 * Swing action that sets one customer active or inactive. update reads custId and orgId from the
 * selected row's bean copy and asks for the new status. It fetches the Customer entity from the
 * server, changes its flag and pushes it back with every other column listed as skipped. The bean
 * copy changes only after the server confirms, so a failed push leaves the row untouched. Errors
 * are logged rather than thrown.
 */
package com.solrolin.app.mycrm;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Customer;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.persistence.Column;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Changes the status of the customer selected in the overview: the user picks active or
 * inactive, and only the customer's status column is written back on the application server.
 * The overview row then shows the new status.
 */
class ChangeStatusAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(ChangeStatusAction.class);
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * This is compared against both the row's org and NULL when the customer is fetched.
     */
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String COLUMN_STATUS_FLG = "STATUS_FLG";
    private static final String COLUMN_REC_KEY = "REC_KEY";
    /**
     * The order matches the options shown to the user: choice 0 (active) maps to 'A' and choice 1
     * (inactive) to 'I'.
     */
    private static final Character[] STATUSES = {Character.valueOf('A'), Character.valueOf('I')};
    /**
     * Labels and messages come from the mycrm bundle, loaded once for each instance.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("mycrm", BundleControl.getAppBundleControl());

    ChangeStatusAction(View compoundView, Block block) {
        super(compoundView, block);
        super.byPassRecordControl = true;
        putValue(Action.NAME, bundle.getString("ACTION_CHANGE_STATUS"));
    }

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            // Without an application home there is no charset, user or org for the push, so the
            // action quietly does nothing.
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            final String custId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CUST_ID);
            final String orgId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_ORG_ID);
            final Object[] options = {bundle.getString("STATUS_ACTIVE"), bundle.getString("STATUS_INACTIVE")};
            final int choice = JOptionPane.showOptionDialog(null, bundle.getString("MESSAGE_CHOOSE_STATUS"), (String) getValue(Action.NAME),
                    JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
            // Closing the dialog returns CLOSED_OPTION (-1), which cancels the action before any
            // server call is made.
            if (choice < 0) {
                return;
            }
            // This matches the customer either for the row's org or with no org set. A query with
            // no ORDER BY may return both, and then whichever comes first is changed.
            final List<Object> customers = EPBRemoteFunctionCall.pullEntities(
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND (ORG_ID = ? OR ORG_ID IS NULL)", new Object[]{custId, orgId}, Customer.class);
            // A missing customer gets a message instead of an exception, and the row is left as it
            // was.
            if (customers == null || customers.isEmpty()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_CUSTOMER"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            final Customer customer = (Customer) customers.get(0);
            // Only the status is changed on the fetched entity, which still carries the server's
            // values for every other column.
            customer.setStatusFlg(STATUSES[choice]);
            final List<Object> entities = new ArrayList<Object>();
            entities.add(customer);
            // The skipping list is built from Customer's column annotations on every call, so new
            // annotated fields are skipped automatically.
            final Properties properties = EPBRemoteFunctionCall.customPushEntities(applicationHome.getCharset(), applicationHome.getAppCode(),
                    applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities, getSkippingColumns());
            // No reply and a negative reply are treated alike, and the bean copy keeps its old
            // status.
            if (!EPBRemoteFunctionCall.isResponsive(properties) || !EPBRemoteFunctionCall.isPositiveResponse(properties)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The same status value that was pushed is set on the bean copy, so the row shows what
            // the server now holds.
            PropertyUtils.setProperty(beanCopyToUpdate, PROPERTY_STATUS_FLG, STATUSES[choice]);
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Throwable throwable) {
            // Throwable is caught here, so errors from reflection, the remote call or the dialogs
            // are only logged.
            LOG.error("error changing status", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        // The action is enabled whenever a row is selected, whatever that customer's current
        // status.
        return bean != null;
    }

    /**
     * Every column of the customer except its key and its status, prefixed with the table name,
     * so that only the status is written.
     */
    private static String[] getSkippingColumns() {
        final List<String> columns = new ArrayList<String>();
        // getDeclaredFields returns only Customer's own fields, so columns mapped in a superclass
        // or on getters are not listed.
        for (Field field : Customer.class.getDeclaredFields()) {
            final Column column = field.getAnnotation(Column.class);
            // The compare ignores case, so a column named status_flg or rec_key is still left out
            // of the list.
            if (column != null && !COLUMN_STATUS_FLG.equalsIgnoreCase(column.name()) && !COLUMN_REC_KEY.equalsIgnoreCase(column.name())) {
                // For example, a field annotated @Column(name = "cust_name") becomes
                // "CUSTOMER.CUST_NAME".
                columns.add("CUSTOMER." + column.name().toUpperCase());
            }
        }
        return columns.toArray(new String[0]);
    }
}
