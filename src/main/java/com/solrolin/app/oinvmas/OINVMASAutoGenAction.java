/*
 * Lets the user generate a batch of Oinvmas records. It first shows OINVMASAutoGenView and reads
 * the records the dialog built. After the user confirms the count, it inserts each record through
 * the web service and then persists it locally with the server's key and timestamp. The loop stops
 * at the first failed record. Records saved before that point stay saved, and the success message
 * appears only when every record was stored.
 */
package com.solrolin.app.oinvmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import com.bririren.pst.entity.Oinvmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import com.solrolin.epbwsc.util.UploadDataFormatter;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OINVMASAutoGenAction extends AbstractAction {

    private static final Log LOG = LogFactory.getLog(OINVMASAutoGenAction.class);
    private final ApplicationHome applicationHome;
    private final ResourceBundle bundle = ResourceBundle.getBundle("oinvmas", BundleControl.getAppBundleControl());

    public OINVMASAutoGenAction(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
        // Field initializers run before the constructor body, so bundle is ready when postInit
        // reads the action name from it.
        postInit();
    }

    /** Implement actions to be performed upon button click. */
    public void actionPerformed(ActionEvent ae) {
        // <editor-fold defaultstate="collapsed" desc="BODY STRUCTURE CUSTOMIZE CODE">
        OINVMASAutoGenView view = new OINVMASAutoGenView(applicationHome);
        View.showDialog(view, (String) getValue(Action.NAME));
        if (view.isCancelled()) {
            return;
        }

        List<Oinvmas> oinvmases = view.getOinvmases();
        // An empty result ends quietly, with no message to the user.
        if (oinvmases.isEmpty()) {
            return;
        }
        int decision = JOptionPane.showConfirmDialog(null,
                bundle.getString("MESSAGE_NUMBER_TO_GENERATE") + view.getCuts() + "," + bundle.getString("MESSAGE_ASK"),
                (String) getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        // Only YES_OPTION (0) goes on; No or closing the dialog leaves nothing created.
        if (0 != decision) {
            return;
        }
        // No rollback: with three records where the second fails, the first stays on the server
        // and locally and the third is never sent.
        for (Oinvmas oinvmas : oinvmases) {
            boolean isSuccess = this.createRecord(oinvmas);
            if (!isSuccess) {
                return;
            }
        }
        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_SUCCESS"),
                (String) getValue(Action.NAME),
                JOptionPane.INFORMATION_MESSAGE);
        // </editor-fold>
    }

    // <editor-fold defaultstate="collapsed" desc="BODY STRUCTURE CUSTOMIZE CODE">
    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_AUTO_GEN"));
    }

    /**
     * Sends one record to the insert web service and copies the server-assigned key, timestamp and
     * create date onto it before persisting it locally. Each failure shows its own message and
     * returns false, so the caller can stop the batch.
     */
    private boolean createRecord(Oinvmas oinvmas) {
        try {
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeInsert(
                    EpbSharedObjects.getCharset(),
                    EpbSharedObjects.getSiteNum(),
                    EpbSharedObjects.getUserId(),
                    UploadDataFormatter.format(oinvmas));
            // A null reply means the service could not be reached, which is shown apart from a
            // refusal by the service.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null,
                        bundle.getString("MESSAGE_ERR_TALK_WS"),
                        (String) getValue(Action.NAME),
                        JOptionPane.INFORMATION_MESSAGE);

                return false;
            }
            // Any message id other than "OK" counts as a refusal, and the formatted reply is shown
            // to the user.
            if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return false;
            }
            String recKey = returnValueManager.getRecKey();
            String timeStamp = returnValueManager.getTimestamp();


            String createDateString = returnValueManager.getCreateDate();

            // A missing create date leaves both date fields null; a string that does not fit the
            // pattern throws ParseException, which the catch below reports.
            Date createDate = createDateString == null ? null : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createDateString);

            // A null or non-numeric key makes the BigDecimal constructor throw, which is caught
            // and shown as an exception message.
            oinvmas.setRecKey(new BigDecimal(recKey));
            oinvmas.setTimeStamp(timeStamp);
            oinvmas.setCreateDate(createDate);
            // A new record's last-update time is its creation time.
            oinvmas.setLastupdate(createDate);
            // If local persisting fails, the server keeps its inserted row and the user sees
            // MESSAGE_ERR_PERSISTING.
            if (EpbApplicationUtility.persistEntityBeanWithRecKey(Arrays.asList(new Object[]{oinvmas}))) {
                return true;
            }

            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_PERSISTING"),
                    (String) getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return false;


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),
                    throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    // </editor-fold>
}
