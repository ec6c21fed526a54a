package com.solrolin.app.son;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentView;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Runs one server-side action of the document logic on the selected row (a document header, or a
 * line whose header key is its masRecKey): the document must be saved first, the user confirms,
 * the server does the work ("ACTION" logic with the action's code and the row key) and the view
 * reloads the document. Subclasses name the action and its code.
 */
public class DocumentLogicAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(DocumentLogicAction.class);
    private static final String OK = "OK";
    private final ResourceBundle bundle;
    private final String actionCode;
    private final boolean lineAction;

    /**
     * @param bundleName the app bundle with the action name (key) and the question (key + "_CONFIRM")
     * @param nameKey the bundle key of the action name
     * @param actionCode the code of the document logic action on the server
     * @param lineAction true when the selected row is a line (its header key is masRecKey)
     */
    public DocumentLogicAction(final View compoundView, final Block block, final String bundleName, final String nameKey, final String actionCode, final boolean lineAction) {
        super(compoundView, block);
        this.bundle = ResourceBundle.getBundle(bundleName, BundleControl.getAppBundleControl());
        this.actionCode = actionCode;
        this.lineAction = lineAction;
        putValue(Action.NAME, bundle.getString(nameKey));
        putValue("confirmKey", nameKey + "_CONFIRM");
    }

    @Override
    public void act(final Object bean) {
        try {
            final ApplicationHome applicationHome = super.getApplicationHome();
            if (bean == null || applicationHome == null) {
                return;
            }
            if (compoundView instanceof DocumentView && DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SAVE_FIRST"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            final Object recKey = PropertyUtils.getProperty(bean, lineAction ? "masRecKey" : "recKey");
            final Object lineRecKey = lineAction ? PropertyUtils.getProperty(bean, "recKey") : null;
            // the version the server checks is the document head's, also for a line
            final Object head = lineAction ? block.getDocumentHeadObject() : bean;
            final Object timeStamp = PropertyUtils.isReadable(head, "timeStamp") ? PropertyUtils.getProperty(head, "timeStamp") : null;
            if (recKey == null) {
                return;
            }
            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, bundle.getString((String) getValue("confirmKey")), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return;
            }
            final ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(),
                    recKey.toString(), timeStamp == null ? null : timeStamp.toString(), applicationHome.getUserId(), applicationHome.getAppCode(),
                    "ACTION", actionCode, lineRecKey == null ? null : lineRecKey.toString(), null, null);
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage(bundle.getString("MESSAGE_ERR_TALK_WS"));
                return;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            super.reselect();
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }
}
