/*
 * Adds a "create customer" action to a lead screen. update runs a chain of checks before calling a
 * web service: an application home must exist, the view must be in editing mode, there must be no
 * uncommitted changes, there must be no customer ID yet, and the user must confirm. The web
 * service runs the CREATECUST document logic on the selected record. On an OK reply the action
 * reads the record back by its rec key and copies the new customer ID into the bean. It then pulls
 * the matching customer row for the user's organisation, hands it to local persistence and
 * reselects. furtherCheckEnabled decides which records allow the action, and both methods log any
 * exception.
 */
package com.solrolin.app.crmleadn;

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

public class CrmleadCreateCustAction extends SingleSelectUpdateAction {

    private static final Log LOG = LogFactory.getLog(CrmleadCreateCustAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String PROPERTY_CUST_ID = "custId";
    /**
     * Status flags that disable the action; they are compared as strings because
     * BeanUtils.getProperty returns the property's string form.
     */
    private static final String STATUS_CANCELLED = "B";
    private static final String STATUS_INACTIVE = "F";
    /**
     * Loaded from the "crmleadn" bundle; supplies the action name and every dialog text.
     */
    private final ResourceBundle bundle;

    public CrmleadCreateCustAction(View compoundView, Block block) {
        super(compoundView, block);
        this.bundle = ResourceBundle.getBundle("crmleadn",BundleControl.getLibBundleControl());
        // Must run after the bundle is assigned, because the action name is read from it.
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no user, charset, organisation or app code to
            // send, so the action quietly does nothing.
            if (applicationHome == null) {
                return;
            }
            // check if in editing mode
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_CREATE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // check if there is un-committed changes
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_CREATE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // The rec key and time stamp identify the record version sent to the web service; the
            // time stamp is passed through unchanged.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String custId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CUST_ID);
            String userId = applicationHome.getUserId();

            // A non-empty customer ID means this lead already has a customer; an empty string
            // counts the same as null and lets creation go ahead.
            if (custId != null && custId.length() != 0) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CUST_EXISTS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_CREATE_CUST"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes ahead; No or closing the dialog (CLOSED_OPTION) cancels.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            // Asks the server to run document logic with type "ACTION" and command "CREATECUST"
            // for this record, identified by site number, rec key and time stamp, passing null for
            // the last three arguments.
            ReturnValueManager returnValueManager = (new EpbWebServiceConsumer()).consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, userId, applicationHome.getAppCode(), "ACTION", "CREATECUST", null, null, null);
            // A null manager is reported as a failure to talk to the web service.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message ID other than "OK" is shown to the user as formatted return information,
            // and nothing is reloaded.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // reload the new cust ID from the database into the custId field
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            Object[] values = null;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // The reload happens only when exactly one row set arrives and it has a row; otherwise
            // the bean keeps its old custId, but the done message and reselect still follow.
            if (rowSets != null && rowSets.size() == 1) {
                if (rowSets.get(0).next()) {
                    Map<String, Object> props = PropertyUtils.describe(beanCopyToUpdate);
                    // Only the custId property is acted on; its database-style column name is read
                    // from the row, and the loop stops after it.
                    for (Object key : props.keySet()) {
                        String propertyName = (String) key;
                        if (!PROPERTY_CUST_ID.equals(propertyName)) {
                            continue;
                        }
                        String field = StyleConvertor.toDatabaseStyle(propertyName);
                        Object newObject = rowSets.get(0).getObject(field);
                        BeanUtils.setProperty(beanCopyToUpdate, propertyName, newObject);
                        // The new customer ID and the user's organisation ID bind the two
                        // placeholders of the customer query below.
                        values = new Object[] {newObject.toString(), applicationHome.getOrgId()};
                        List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", values, Customer.class);
                        if (!entities.isEmpty()) {
                            EpbApplicationUtility.persistEntityBeanWithRecKey(entities);
                        }
                        entities.clear();
                        break;
                    }
                    rowSets.clear();
                }
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reselecting refreshes the view with the record as changed on the server.
            super.reselect();
        } catch (Exception ex) {
            // Every failure, including a failed dialog or a null rec key, is only logged; the user
            // gets no message.
            LOG.error("error acting", ex);
            return;
        }
    }

    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Example: rec key -1 disables the action, while 0 passes on to the status check.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            // inactive and cancelled leads do not accept creating cust
            return !STATUS_INACTIVE.equals(statusFlgString) && !STATUS_CANCELLED.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_CREATE_CUST"));
    }

}
