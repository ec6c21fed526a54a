/*
 * Deletes one selected record after the user confirms, by sending a "DELETE" request through
 * EpbWebServiceConsumer with the record's recKey and unicodeId. act reads both values from the
 * selected bean, asks a yes/no question, calls the service and reports the outcome in a dialog.
 * Only a reply whose message ID is "OK" counts as success, and only then is reselect called.
 */
package com.solrolin.app.unicodelog;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UnicodebufdtlDeleteAction extends SingleSelectAction {
    private final ResourceBundle bundle = ResourceBundle.getBundle("unicodelog", BundleControl.getAppBundleControl());
    private static final Log LOG = LogFactory.getLog(UnicodebufdtlDeleteAction.class);
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final String PROPERTY_UNICODE_ID = "unicodeId";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";

    /**
     * The constructor ends with postInit so that the action's NAME is set from the bundle; every
     * dialog in act uses that NAME as its title.
     */
    public UnicodebufdtlDeleteAction(View compoundView, Block block) {
        super(compoundView, block);
        this.postInit();
    }

    public void act(Object bean) {
        //Return if bean is null
        if (bean == null) {
            return;
        }

        //Return if delegation object is null
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        //Get properties from selected bean
        final String unicodeId;
        final BigDecimal recKey;

        // Both casts sit inside the try. A property of the wrong type therefore throws
        // ClassCastException, which is logged like a missing property and ends act with no dialog
        // shown.
        try {
            unicodeId = (String) PropertyUtils.getProperty(bean, PROPERTY_UNICODE_ID);
            recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
        } catch (Exception ex) {
            LOG.error("error getting properties", ex);
            return;
        }

        // A null or empty unicodeId ends act silently, before any confirmation is asked.
        if (unicodeId == null || unicodeId.length() == 0) {
            return;
        }

        int decision = JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_DELETE"), (String) this.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Any answer other than Yes cancels the delete, including closing the dialog.
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }

        // This call has the same shape as the insert in UnicodebufdtlScanView. It differs in
        // sending "DELETE" and this record's own recKey instead of a master key. recKey becomes
        // text by concatenation with EMPTY.
        ReturnValueManager rvm = new EpbWebServiceConsumer().
                consumeDocumentLogic(
                        EpbSharedObjects.getCharset(),
                        EpbSharedObjects.getSiteNum(),
                        recKey + EMPTY,
                        "NULL",
                        EpbSharedObjects.getUserId(),
                        "UNICODELOG",
                        "ACTION",
                        "DELETE",
                        unicodeId,
                        null,
                        null
                );

        if (rvm == null) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // When the message ID is not "OK", the reply details are shown through the formatter and
        // reselect is skipped.
        if (!OK.equals(rvm.getMsgID())) {
            EpbSimpleMessenger.showSimpleMessage(
                    ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm)
            );
            return;
        }

        JOptionPane.showMessageDialog(null,
                bundle.getString("MESSAGE_DONE"),
                (String) this.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        super.reselect();
    }

    private void postInit() {
        this.putValue(Action.NAME, bundle.getString("ACTION_DELETE"));
    }
}
