/*
 * Purges the locked amount of one selected prepaid card. It sums PP_AMT over the card's log rows
 * with status 'L' and shows the card id and that total in a modal PpcardLockView. If the dialog is
 * not cancelled and the total is non-zero, it asks the document logic web service to run
 * PURGELOCKED for the card. The outcome is shown in a message dialog, while a failed ppId read or
 * any other exception is only logged.
 */
package com.solrolin.app.ppcard;

import com.bririren.ap.ReturnValueManager;
import com.bririren.beans.PpcardLog;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PpcardLockAction
        extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        try {
            String ppId;
            BigDecimal ppAmt;
            List<Object> entities;
            PpcardLockView view;
            ApplicationHome applicationHome;

            Map<String, Object> parameterMap;
            Frame frame;
            JDialog dialog;
            WindowListener windowListener;


            if (bean == null) {
                return;
            }
            applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }

            // A failure reading ppId is logged and ends the action before any query runs.
            try {
                ppId = (String) PropertyUtils.getProperty(bean, PROPERTY_PP_ID);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }

            // SQL SUM over no matching rows returns one row with a null PP_AMT, so the next two
            // lines turn both an empty list and a null sum into ZERO.
            entities = EPBRemoteFunctionCall.pullEntities("SELECT SUM(PP_AMT) PP_AMT FROM PPCARD_LOG WHERE PP_ID = ? AND STATUS_FLG = 'L'", new Object[]{
                        ppId
                    },
                    PpcardLog.class);
            // Example: a card with no locked log rows gives a null sum, so ppAmt becomes ZERO; the
            // dialog is still shown, but the action stops after it without calling the service.
            ppAmt = (entities != null) && !entities.isEmpty() ? ((PpcardLog) entities.get(0)).getPpAmt() : ZERO;
            ppAmt = (ppAmt != null) ? ppAmt : ZERO;

            parameterMap = new HashMap<String, Object>();
            parameterMap.put("PP_ID", ppId);
            parameterMap.put("PP_AMT", ppAmt);
            view = new PpcardLockView(applicationHome, parameterMap);
            frame = null;
            // Ties cleanup of the view to the dialog being closed.
            windowListener = new WindowAdapter() {

                @Override
                public void windowClosed(WindowEvent e) {
                    view.cleanup();
                }
            };

            // Modal with no owner frame: setVisible(true) blocks until the dialog is hidden, so
            // the checks below see the state the user left.
            dialog = new JDialog((java.awt.Frame) frame, (String) null, true);
            // The window close button does not close the dialog itself; the closing event is
            // passed to the view's cancel action instead.
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dialog.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent e) {
                    view.getCancelAction().actionPerformed(null);
                }
            });
            dialog.addWindowListener(windowListener);
            dialog.getContentPane().add(view);
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);

            // The cleanup listener is removed once the modal dialog has returned.
            dialog.removeWindowListener(windowListener);
            dialog.removeAll();

            if (view.isCancelled()) {
                return;
            }

            //nothing to purge when there is no locked amount
            if (ppAmt == null || ZERO.compareTo(ppAmt) == 0) {
                return;
            }

            // Sends the card id with the PPCARD, ACTION and PURGELOCKED codes; the remaining
            // arguments are fixed, apart from the session charset, site number and user id.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    "0",
                    "NULL",
                    EpbSharedObjects.getUserId(),
                    "PPCARD", "ACTION", "PURGELOCKED",
                    ppId,
                    null,
                    null);
            // A null result shows the web service error text, a message id other than OK shows the
            // formatted return details, and only OK reaches the done message.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(
                        null,
                        bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue(NAME),
                        JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(
                        ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(
                        returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(
                    null,
                    bundle.getString("MESSAGE_DONE"),
                    (String) getValue(NAME),
                    JOptionPane.INFORMATION_MESSAGE);

        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }

    private void postInit() {
        // The name set here also serves as the title of the message dialogs shown by act.
        putValue(NAME, bundle.getString("ACTION_PURGE_LOCKED"));

    }

    public PpcardLockAction(
            View compoundView,
            Block block) {
        // postInit can read bundle here, because field initializers run right after the super call
        // and before the rest of the constructor body.
        super(compoundView, block);
        postInit();
    }
    /*
     * Variable Section
     */
    private static final Log LOG = LogFactory.getLog(PpcardLockAction.class);
    private static final String PROPERTY_PP_ID = "ppId";
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("ppcard", BundleControl.getAppBundleControl());
}
