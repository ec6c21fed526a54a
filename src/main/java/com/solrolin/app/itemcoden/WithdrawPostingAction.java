/*
 * Swing action that withdraws a posted document. It is enabled only for a selected bean whose
 * record key is zero or more and whose status flag is "D". On use it asks the user to confirm,
 * then calls the remote document-logic web service with the bean's record key, time stamp and the
 * current user. On an "OK" reply it reloads the bean's properties from its database row and marks
 * the view as modified. A missing or non-OK reply shows a message instead, and exceptions are only
 * logged.
 */
package com.solrolin.app.itemcoden;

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
import java.util.Iterator;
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

public class WithdrawPostingAction extends SingleSelectUpdateAction {

    /**
     * postInit runs after the superclass constructor, when the bundle field is already
     * initialized, so the button name can be read from it.
     */
    public WithdrawPostingAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }

    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // If the view is being edited or holds uncommitted changes, the action returns
            // silently without showing the confirmation dialog.
            if (DocumentViewBuilder.isEditing(super.compoundView)) {
                return;
            }
            if (DocumentViewBuilder.hasUncommittedChanges(super.compoundView)) {
                return;
            }
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_WITHDRAW"), (String) WithdrawPostingAction.this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION == decision) {
                // The record key and time stamp are read from the bean copy and sent as the
                // document key and time stamp of the remote call.
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
                String userId = applicationHome.getUserId();
                ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(),
                        EpbSharedObjects.getSiteNum(),// site num
                        recKey.toString(), // docKey
                        timeStamp, userId,
                        applicationHome.getAppCode(), // programId
                        "ACTION", // organ
                        "WITHDRAWPOSTING", // correspondingAction
                        null, null, // input parameters
                        null); // input streams
                // A null result means the service gave no answer, so an error dialog is shown and
                // the bean is left untouched.
                if (returnValueManager == null) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) WithdrawPostingAction.this.getValue(Action.NAME),
                            JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                // Any message ID other than "OK" shows the formatted return information and skips
                // the reload and the view update.
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                    return;
                }
                // The bean is reloaded before the view is marked modified. The boolean from
                // synchWithRemote is ignored, so the view is marked even when the reload fails.
                synchWithRemote(beanCopyToUpdate);
                DocumentViewBuilder.modifyDocument(super.compoundView);
            }

        } catch (Exception ex) {
            // Failures from property access, the service call or the reload are logged only, with
            // no dialog for the user.
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A key of -1 disables the action, while 0 or any positive key passes on to the status
            // test.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // BeanUtils returns the property's string form, so the flag must read exactly "D" to
            // enable the action.
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_POSTING.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    /**
     * The table name comes from the bean's simple class name converted to database style, and the
     * row is selected by REC_KEY. It returns true even when no row is copied, and false only when
     * something is thrown.
     */
    private boolean synchWithRemote(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            String tableName = StyleConvertor.toDatabaseStyle(bean.getClass().getSimpleName());
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // Copying happens only when exactly one row set comes back and next() moves it onto a
            // first row. Otherwise the bean keeps its values.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map description = PropertyUtils.describe(bean);
                Iterator iterator = description.keySet().iterator();
                while (iterator.hasNext()) {
                    String fieldName = (String) iterator.next();
                    // PropertyUtils.describe includes the read-only "class" entry, which has no
                    // column and cannot be set.
                    if (SKIPPING_PROPERTY.equals(fieldName)) {
                        continue;
                    }
                    // Each remaining property name is converted to database style to find its
                    // column in the fetched row.
                    String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                    Object value = rowSets.get(0).getObject(columnName);
                    BeanUtils.setProperty(bean, fieldName, value);
                }
                rowSets.clear();
            }
            return true;
        } catch (Throwable throwable) {
            LOG.error("error synching with remote", throwable);
            return false;
        }
    }

    private void postInit() {
        super.byPassRecordControl = false;

        // button name
        putValue(Action.NAME, bundle.getString("ACTION_WITHDRAW"));
    }
    private static final Log LOG = LogFactory.getLog(WithdrawPostingAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String SKIPPING_PROPERTY = "class";
    private static final String STATUS_POSTING = "D";
    private final ResourceBundle bundle = ResourceBundle.getBundle(
            "itemcoden", BundleControl.getAppBundleControl());
}
