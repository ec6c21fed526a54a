/*
 * Runs a server-side auto batch fill on the selected stock take record, then brings the form back
 * in line with the result. The update method asks the user to commit pending edits and to confirm.
 * It then sends the record key and timestamp to a common web service entry. On an "OK" reply it
 * re-reads the row to pick up its new timestamp and reselects. furtherCheckEnabled uses the
 * selected bean's key and status to decide whether the action applies at all.
 */
package com.solrolin.app.invtaken;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Action bound to one selected row of the view's block; its label comes from the resource bundle
 * in postInit.
 */
public class InvtakeAutoBatchAction extends SingleSelectUpdateAction {

    @Override
    public final void update(Object beanCopyToUpdate) {
        // Every exception in this flow is only logged, so a failure after the confirm dialog shows
        // the user no message.
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // The service works on the stored row, so edits not yet committed in the compound view
            // would be out of step with it; the action stops before asking anything else.
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_ACTION"), (String) getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_AUTO_FILL_BATCH"), (String) getValue(javax.swing.Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes goes on to the call; No or closing the dialog stops here.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            // Caret-delimited key/value list, e.g. key 105 and stamp T1 give
            // REC_KEY^=^105^TIME_STAMP^=^T1.
            String parameter = "REC_KEY^=^" + recKey + "^TIME_STAMP^=^" + timeStamp;
            LOG.info("**parameter:"+parameter);
            // The call names the AUTOFILLBATCH action for INVTAKEN and passes the session's
            // charset, site, org, location and user ids; the nine trailing arguments are left
            // null.
            ReturnValueManager returnValueManager = 
                    new EpbWebServiceConsumer().consumeCommonWsInterface(
                    EpbSharedObjects.getCharset(), 
                    "commonWsAction", 
                    "AUTOFILLBATCH", 
                    "INVTAKEN", 
                    EpbSharedObjects.getSiteNum(), 
                    EpbSharedObjects.getOrgId(), 
                    EpbSharedObjects.getLocId(), 
                    EpbSharedObjects.getUserId(), 
                    parameter, 
                    null, null, null, null, null, null, null, null, null);

            // A null manager means no reply came from the service; any message id other than "OK"
            // is shown with the formatted details from the reply instead.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            
            //replace values
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // The refresh runs only when exactly one row set comes back and it has a row;
            // otherwise the bean keeps its old values, but the done message and reselect still
            // follow.
            if (rowSets != null && rowSets.size() == 1 && (rowSets.get(0)).next()) {
                Map description = PropertyUtils.describe(beanCopyToUpdate);
                // All bean properties are walked, but only timeStamp is copied from its
                // database-style column, so the bean carries the stamp the row has after the
                // service changed it.
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        Object value = (rowSets.get(0)).getObject(columnName);
                        BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);

                    }
                }
                rowSets.clear();
            }
            
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(javax.swing.Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reloads the selection so the view shows what the service wrote.
            super.reselect();
            
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(final Object bean) {
        try {
            // Returns true only for a non-negative key whose status flag reads "A" or "L"; a zero
            // key passes, while a null key or any read error gives false.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        putValue(javax.swing.Action.NAME, bundle.getString("ACTION_AUTO_FILL_BATCH"));
    }

    private static final Log LOG = LogFactory.getLog(InvtakeAutoBatchAction.class);

    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    private static final String STATUS_LOCKED = "L";

    private final ResourceBundle bundle = ResourceBundle.getBundle("invtaken", BundleControl.getLibBundleControl());

    /**
     * Constructs an <code>InvtakeAutoBatchAction</code> by the given context.
     *
     * @param compoundView
     * @param block
     */
    public InvtakeAutoBatchAction(final View compoundView, final Block block) {
        super(compoundView, block);
        // Must follow super because the bundle field is only initialised once the superclass
        // constructor has returned.
        postInit();
    }
}
