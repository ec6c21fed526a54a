/*
 * A Swing action that posts BOMs in bulk through the document-logic web service. actionPerformed
 * checks the POST privilege, does nothing while the block is loading, and asks for confirmation.
 * It then walks every row the block holds and sends each active row's recKey and timeStamp as a
 * BOMMAS POST call. It counts the accepted posts, shows the count and reloads the block. The
 * bundle, application home and block are fixed at construction.
 */
package com.solrolin.app.bommas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Posts every active BOM the block has found, one document-logic call each, then searches the
 * block again. A BOM the server refuses is reported and skipped.
 */
public class BomBatchPostAction extends AbstractAction {

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // The privilege is tested before the loading state, so a user without POST sees this
            // message even while the block loads.
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "POST")) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVELEGE_POST"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // While the block is loading, the action returns silently without asking anything.
            if (block.isLoading()) {
                return;
            }
            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_BATCH_POST"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return;
            }
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            int posted = 0;
            // The size is read once, so the loop covers the rows the block holds at this moment.
            int blockSize = block.getBlockSize();
            for (int i = 0; i < blockSize; i++) {
                Object bean = block.readObjectNow(i, null);
                // BeanUtils.getProperty returns the flag as a String, so a Character 'A' compares
                // equal to "A". A null row is skipped like an inactive one.
                if (bean == null || !STATUS_ACTIVE.equals(BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG))) {
                    continue;
                }
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
                String timeStamp = (String) PropertyUtils.getProperty(bean, PROPERTY_TIME_STAMP);
                // recKey is concatenated with "" to send it as text, together with the row's
                // timeStamp, for the BOMMAS POST operation.
                ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), recKey + "", timeStamp, applicationHome.getUserId(), "BOMMAS", "POST", null, null, null, null);
                if (returnValueManager == null) {
                    JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                    // An unreachable service ends the whole batch. Rows already posted stay
                    // posted, but no count is shown and the block is not reloaded.
                    return;
                } else if (!"OK".equals(returnValueManager.getMsgID())) {
                    // A refused row gets its own message, and the loop goes on to the next row.
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                } else {
                    posted++;
                }
            }
            // For example, ten rows with seven active and one of those refused show the done
            // message followed by (6).
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE") + " (" + posted + ")", (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Loading the block again runs its query anew so the rows show their current state.
            block.loadData();
        } catch (Throwable throwable) {
            // Any exception, including a failed property read, ends the batch and is only logged.
            LOG.error("error acting", throwable);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_BATCH_POST"));
    }

    private static final Log LOG = LogFactory.getLog(BomBatchPostAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;
    private final Block block;

    public BomBatchPostAction(ApplicationHome applicationHome, Block block) {
        this.applicationHome = applicationHome;
        this.block = block;
        postInit();
    }
}
