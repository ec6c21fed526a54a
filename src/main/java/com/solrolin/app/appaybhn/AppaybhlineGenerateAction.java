/*
 * Swing action on the selected header of a payment document. furtherCheckEnabled decides whether
 * it can be chosen. update then checks the view state and asks the user to confirm. It calls the
 * server's GENERATE logic with the header's recKey and time stamp, copies the new time stamp back
 * into the bean and puts the bean back in the top block.
 */
package com.solrolin.app.appaybhn;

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
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Generates the payment lines of the document (the open items of its suppliers) through the server-side document logic ("GENERATE") on the selected, saved document, then reloads it so the header and its
 * lines show what the server wrote.
 */
public class AppaybhlineGenerateAction extends SingleSelectUpdateAction {

    @Override
    public void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no user or charset to send, so nothing happens
            // and no message is shown.
            if (applicationHome == null) {
                return;
            } else if (!DocumentViewBuilder.isEditing(this.compoundView)) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_EDITING_MODE_REQUIRED"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (DocumentViewBuilder.hasUncommittedChanges(this.compoundView)) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_COMMIT_CHANGES_FIRST"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, this.bundle.getString("MESSAGE_ASK_GENERATE"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return;
            }
            // furtherCheckEnabled allows only a non-null, non-negative recKey, so an enabled
            // action reaches the toString below with a value.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
            String timeStamp = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP);
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey.toString(), timeStamp, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "GENERATE", null, null, null);
            // A null result is reported as a failure to talk to the web service.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            // The server changes the header's time stamp; it is copied back so later saves pass
            // the optimistic check.
            String tableName = StyleConvertor.toDatabaseStyle(beanCopyToUpdate.getClass().getSimpleName());
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT TIME_STAMP FROM " + tableName + " WHERE REC_KEY = " + recKey);
            // The time stamp is copied only when exactly one row comes back. Otherwise the bean
            // keeps its old one.
            if (rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()) {
                BeanUtils.setProperty(beanCopyToUpdate, PROPERTY_TIME_STAMP, rowSets.get(0).getObject("TIME_STAMP"));
                rowSets.clear();
            }
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_DONE"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // The header goes back with its new time stamp and is locked again, which reloads its lines.
            DocumentViewBuilder.getDocument(this.compoundView).getTopBlock().replaceAt(super.getSelectionIndex(), beanCopyToUpdate, true);
            DocumentViewBuilder.modifyDocument(this.compoundView);
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Zero and positive keys pass. For example, -1 or null disables the action.
            if (recKey == null || 0 > recKey.compareTo(BigDecimal.ZERO)) {
                return false;
            }
            // With STATUS_ALLOWED set to "A", only headers whose statusFlg reads "A" enable it. An
            // empty constant would allow any status.
            return STATUS_ALLOWED.length() == 0 || STATUS_ALLOWED.equals(BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG));
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        this.putValue(Action.NAME, this.bundle.getString("ACTION_GENERATE_LINE"));
    }

    private static final Log LOG = LogFactory.getLog(AppaybhlineGenerateAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ALLOWED = "A";
    /**
     * Field initializers run before the constructor body, so the bundle already exists when
     * postInit reads the action name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybhn", BundleControl.getAppBundleControl());

    public AppaybhlineGenerateAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();
    }
}
