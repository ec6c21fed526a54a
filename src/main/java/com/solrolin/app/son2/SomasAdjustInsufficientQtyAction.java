/*
 * Runs the server-side ADJUSTINSUFFICIENT document logic on the selected record through a web
 * service. update needs an editing view with no uncommitted changes and an explicit Yes before it
 * calls the service with the record key, timestamp and user id. On an OK reply it copies the
 * record's fresh timeStamp from the database into the bean copy, shows a done message and
 * reselects. furtherCheckEnabled allows the action only for a non-negative key with status 'A'.
 * Any exception in either method is logged, not rethrown.
 */
package com.solrolin.app.son2;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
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
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SomasAdjustInsufficientQtyAction extends SingleSelectUpdateAction {
    
    public final void update(final Object beanCopyToUpdate) {
        
        try {
            
            final ApplicationHome applicationHome = super.getApplicationHome();
            
            // Without an application home there is no user, charset or app code to send, so the
            // action silently does nothing.
            if (applicationHome == null) {
                return;
            }
            
            // Both guards run before the confirmation and the service call, so the service is
            // reached only from an editing view whose changes are all committed.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_ADJUST"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_ADJUST"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            final int decision = JOptionPane.showConfirmDialog(
                    null,
                    bundle.getString("MESSAGE_ASK_ADJUST"),
                    (String) getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
                    // Only an explicit Yes goes on; No or closing the dialog cancels the action.
                    if (JOptionPane.YES_OPTION != decision) {
                        return;
                    }

            // A null recKey fails at toString below; the outer catch then only logs it, and the
            // user sees no message.
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            final String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            final String userId = applicationHome.getUserId();

            // Sends the record key, timestamp and user id with the ACTION / ADJUSTINSUFFICIENT
            // pair that names the logic to run.
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, userId, applicationHome.getAppCode(), "ACTION", "ADJUSTINSUFFICIENT", null, null, null);
            
            // A null reply is reported with the MESSAGE_ERR_TALK_WS text, and the bean and view
            // are left as they were.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // Any message id other than "OK" is shown formatted to the user, and the bean is not
            // refreshed.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // The table name comes from the bean's simple class name converted by StyleConvertor,
            // so the bean class name must map to its table; recKey is inserted into the SQL as a
            // number.
            final String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            final String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;

            final List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);

            // The bean is refreshed only when exactly one row set comes back and it has a row;
            // otherwise the old timeStamp stays, but the done message and reselect still follow.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                final Map description = PropertyUtils.describe(beanCopyToUpdate);
                // Of all the bean properties only timeStamp is copied back, read from its
                // database-style column in the fresh row.
                for (final Object key : description.keySet()) {
                    final String fieldName = (String) key;
                    if (PROPERTY_TIME_STAMP.equals(fieldName)) {
                        final String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        final Object value = rowSets.get(0).getObject(columnName);
                        BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                    }
                }
                rowSets.clear();
            }

            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_DONE"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            // The message dialog is modal, so the view reloads only after the user dismisses the
            // done message.
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }

    }

    public boolean furtherCheckEnabled(final Object bean) {
        boolean enabled = false;
        try {
            final BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A null or negative key disables the action before the status is read; a key of 0
            // passes this check.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return enabled;
            }
            final String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            // Only status "A" enables the action; if reading either property throws, enabled stays
            // false.
            enabled = SomasAdjustInsufficientQtyAction.STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        return enabled;
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_ADJUST"));
    }

    public SomasAdjustInsufficientQtyAction(View compoundView) {
        super(compoundView, -1);
        // The bundle field initializer has already run by this point, so postInit can read
        // ACTION_ADJUST from it.
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(SomasAdjustInsufficientQtyAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Messages and the action name come from the "son" bundle, loaded through the library bundle
     * control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("son",
            BundleControl.getLibBundleControl());
    
}
