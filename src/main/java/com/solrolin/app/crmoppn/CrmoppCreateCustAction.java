/*
 * Swing action that turns a saved opportunity into a customer through a server-side document
 * action, then refreshes the selected row. update() runs its guards first: application home,
 * editing state, uncommitted changes, an existing custId, and user confirmation. It then calls the
 * web service with "ACTION"/"CREATECUST". On an "OK" reply it re-reads the row from the database,
 * copies the columns back into the bean, stores the new customer entity locally and reselects.
 * furtherCheckEnabled() decides when the action is offered.
 */
package com.solrolin.app.crmoppn;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.Customer;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CrmoppCreateCustAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(CrmoppCreateCustAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CUST_ID = "custId";
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Status values for which furtherCheckEnabled disables the action.
     */
    private static final String STATUS_CANCELLED = "B";
    private static final String STATUS_INACTIVE = "F";
    /**
     * The message texts and the action name both come from this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("crmoppn", BundleControl.getLibBundleControl());

    /** Creates a new instance of CrmoppCreateCustAction */
    public CrmoppCreateCustAction(View view, Block block) {
        super(view, block);
        // Runs after super so that the action name is set on an already built action.
        postInit();
    }

    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome home = super.getApplicationHome();
            if (home == null) {
                return;
            }
            // While a cell is being edited the action does nothing, and it shows no message.
            if (DocumentViewBuilder.isEditing(super.compoundView)) {
                return;
            }
            // The server works on the committed record, so pending edits must be saved first or
            // they would not be reflected.
            if (DocumentViewBuilder.hasUncommittedChanges(super.compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_CREATE"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The key and timestamp identify the committed row to the service, and the timestamp
            // also lets the server check that the row is current.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String custId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CUST_ID);
            String userId = home.getUserId();
            // A non-empty custId means a customer was already created for this opportunity, so the
            // user is told and nothing is sent.
            if (custId != null && custId.length() != 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CUST_EXISTS"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            int win = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_CREATE_CUST"), (String) super.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != win) {
                return;
            }
            ReturnValueManager rvm = new EpbWebServiceConsumer().consumeDocumentLogic(
                    home.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    recKey.toString(),
                    timeStamp,
                    userId,
                    home.getAppCode(),
                    "ACTION",
                    "CREATECUST",
                    null,
                    null,
                    null);
            if (rvm == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any msgID other than "OK" is treated as a failure, and its details are shown instead
            // of refreshing the row.
            if (!"OK".equals(rvm.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                return;
            }
            // The table name is derived from the bean's class name in database style, and each
            // property name is mapped to a column name the same way.
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // The bean is refreshed only when exactly one row set comes back and it holds a row;
            // otherwise the success message and reselect still run.
            if (rowSets != null && rowSets.size() == 1 && ((RowSet) rowSets.get(0)).next()) {
                Map descriptionMap = PropertyUtils.describe(beanCopyToUpdate);
                for (Object property : descriptionMap.keySet()) {
                    String propertyName = (String) property;
                    // When custId is reached, the new id is copied and the matching customer for
                    // the home organisation is fetched and persisted locally. The loop then
                    // breaks, so properties that come later in the map's iteration order are not
                    // copied.
                    if (PROPERTY_CUST_ID.equals(propertyName)) {
                        String databaseStyleDatabaseColumnName = StyleConvertor.toDatabaseStyle(propertyName);
                        Object custRs = ((RowSet) rowSets.get(0)).getObject(databaseStyleDatabaseColumnName);
                        BeanUtils.setProperty(beanCopyToUpdate, propertyName, custRs);
                        List<Object> customer = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", new Object[]{custRs.toString(), home.getOrgId()}, Customer.class);
                        if (!customer.isEmpty()) {
                            EpbApplicationUtility.persistEntityBeanWithRecKey(customer);
                        }
                        customer.clear();
                        break;
                    } 
                    // "class" is the getClass() entry that describe() returns, and it has no
                    // column.
                    if (SKIPPING_PROPERTY.equals(propertyName)) {
                        continue;
                    }
                    String databaseStyleDatabaseColumnName = StyleConvertor.toDatabaseStyle(propertyName);
                    Object rs = ((RowSet) rowSets.get(0)).getObject(databaseStyleDatabaseColumnName);
                    BeanUtils.setProperty(beanCopyToUpdate, propertyName, rs);
                } 
                rowSets.clear();
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) super.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reselecting reloads the row so the view shows the server-side changes.
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    /**
     * Enables the action only for a positive or zero recKey, with no cell being edited, and a
     * status other than "F" or "B". Any exception while reading the properties disables it.
     */
    public boolean furtherCheckEnabled(Object rowObject) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(rowObject, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            if (DocumentViewBuilder.isEditing(super.compoundView)) {
                return false;
            }
            String statusFlgString = BeanUtils.getProperty(rowObject, PROPERTY_STATUS_FLG);
            return !STATUS_INACTIVE.equals(statusFlgString) && !STATUS_CANCELLED.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        // Bypassing record control lets the action run under the framework's record-level checks
        // being skipped.
        super.byPassRecordControl = true;
        super.putValue(Action.NAME, bundle.getString("ACTION_CREATE_CUST"));
    }
}
