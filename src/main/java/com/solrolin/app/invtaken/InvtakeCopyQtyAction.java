/*
 * Runs the copy-qty operation for the selected document as a Swing action. update first requires
 * editing mode, no uncommitted changes and an explicit Yes. It then sends the document's key and
 * time stamp to the server-side document logic as ACTION/COPYQTY. On an OK reply it reads the row
 * back by REC_KEY to take the stored time stamp, then reselects. furtherCheckEnabled limits the
 * action to documents with a non-negative key whose status flag is A or L.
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

// This class will perform the essential "update" logic for copy qty
public class InvtakeCopyQtyAction extends SingleSelectUpdateAction {

    @Override
    public final void update(Object beanCopyToUpdate) {
        // Every failure below is logged and swallowed without a dialog, including a
        // ClassCastException or NullPointerException from reading the bean or from
        // recKey.toString().
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no user id, charset or app code to send, so the
            // action silently does nothing.
            if (applicationHome == null) {
                return;
            }

            // must be in editing mode
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_COPYQTY"),
                        (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // no uncommitted changes
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_COPYQTY"),
                        (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // ask user if he/she really wants to copy qty
            int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_COPYQTY"),
                    (String) getValue(NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Only an explicit Yes continues; No or closing the dialog aborts.
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }

            // get key and time stamp of document
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            // The time stamp read here is sent with the key; after a successful call it is
            // overwritten below with the value read back from the database.
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            String userId = applicationHome.getUserId();

            // open connection to WS to copy qty
            EpbWebServiceConsumer consumer = new EpbWebServiceConsumer();
            // Arguments are positional: charset, site number, the key as text, time stamp, user,
            // app code, then the ACTION and COPYQTY pair; the last three are left null.
            ReturnValueManager returnValueManager = consumer.consumeDocumentLogic(
                    applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp,
                    userId, applicationHome.getAppCode(), "ACTION", "COPYQTY", null, null, null);
            // A null manager means no reply came back, which is reported as a failure to talk to
            // the web service.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Any message id other than exactly OK, including null, counts as failure: the
            // server's formatted details are shown, and neither the refresh nor reselect happens.
            if (!"OK".equals(returnValueManager.getMsgID())) { // coping qty failed
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }

            // copying qty done, refresh document via Remote Function Call
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            // The table name is derived from the bean's simple class name, and the key is embedded
            // as its decimal text.
            String sql = "SELECT * FROM " + tableName + " WHERE REC_KEY = " + recKey;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            // This requires exactly one row set that has a first row. Otherwise the time stamp is
            // left as is, yet the done message and reselect still follow.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                Map description = PropertyUtils.describe(beanCopyToUpdate);
                for (Object key : description.keySet()) {
                    String fieldName = (String) key;
                    if (PROPERTY_TIME_STAMP.equals(fieldName)) { // only time stamp need to be refreshed
                        String columnName = StyleConvertor.toDatabaseStyle(fieldName);
                        // The column name comes from the same style conversion as the table name,
                        // so the timeStamp property must convert to the row's column name.
                        Object value = rowSets.get(0).getObject(columnName);
                        // BeanUtils.setProperty converts the column value to the property's type,
                        // unlike the PropertyUtils calls used for reading.
                        BeanUtils.setProperty(beanCopyToUpdate, fieldName, value);
                    }
                }
                rowSets.clear();
            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reselect runs only after the user dismisses the done dialog, because
            // showMessageDialog blocks until then.
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            // must not new document
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // A null key or one below zero disables the action; zero and positive keys go on to
            // the status check.
            if ((recKey == null) || (recKey.compareTo(BigDecimal.ZERO)) < 0) {
                return false;
            }

            // status
            String statusFlgString = BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            // Only status A or L enables the action; any other flag, or a null one, returns false.
            return STATUS_ACTIVE.equals(statusFlgString) || STATUS_LOCKED.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_COPYQTY"));
    }
    private final static Log LOG = LogFactory.getLog(InvtakeCopyQtyAction.class);
    private final static String PROPERTY_STATUS_FLG = "statusFlg";
    private final static String PROPERTY_REC_KEY = "recKey";
    private final static String PROPERTY_TIME_STAMP = "timeStamp";
    private final static String STATUS_ACTIVE = "A";
    private final static String STATUS_LOCKED = "L";
    /**
     * Loaded with the application's bundle control; getBundle throws MissingResourceException if
     * no invtaken bundle is found, which fails construction.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("invtaken", BundleControl.getAppBundleControl());

    public InvtakeCopyQtyAction(View compoundView, Block block) {
        super(compoundView, block);
        // postInit reads bundle, which is ready here because instance field initializers run right
        // after the super constructor returns.
        postInit();
    }
}
