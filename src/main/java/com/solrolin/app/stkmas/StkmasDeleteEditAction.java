/*
 * Swing action that deletes the selected stock master records one at a time through a web-service
 * call. It reads stkId and timeStamp from each selected bean and passes them to consumeDeleteStk
 * with the shared charset, site number and user id. A missing or non-OK reply shows that record's
 * formatted error. A single success dialog follows if at least one deletion succeeded. An empty
 * selection shows a reminder instead.
 */
package com.solrolin.app.stkmas;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.MultiSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkmasDeleteEditAction extends MultiSelectAction {

    private final ResourceBundle bundle = ResourceBundle.getBundle("stkmas", BundleControl.getAppBundleControl());
    private final static Log LOG = LogFactory.getLog(StkmasDeleteEditAction.class);
    private final static String PROPERTY_STK_ID = "stkId";
    private final static String PROPERTY_TIME_STAMP = "timeStamp";
    /**
     * Message id whose presence in a reply marks the deletion as successful.
     */
    private final static String OK = "OK";

    public StkmasDeleteEditAction(View compoundView, Block block) {
        super(compoundView, block, null);
        postInit();
    }

    /**
     * A null list or a missing application home ends the action with no dialog; only an empty list
     * reaches the reminder.
     */
    @Override
    public void act(List<Object> beans) {

        if (beans == null) {
            return;
        }
        ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }

        if (beans != null && !beans.isEmpty()) {
            List<Stkmas> delList = new ArrayList<Stkmas>();
            List<String> stkList = new ArrayList<String>();
            String stkId;
            for (Object object : beans) {
                try {
                    stkId = (String) PropertyUtils.getProperty(object, PROPERTY_STK_ID);
                    String timeStamp = (String) PropertyUtils.getProperty(object, PROPERTY_TIME_STAMP);
                    if (stkId == null || stkId.trim().length() == 0) {
                        continue;
                    }
                    // Only stkId and timeStamp are copied into a fresh Stkmas, and only this copy
                    // is used for the call, not the selected bean.
                    Stkmas delStkmas = new Stkmas();
                    delStkmas.setStkId(stkId);
                    delStkmas.setTimeStamp(timeStamp);
                    delList.add(delStkmas);
                } catch (Exception ex) {
                    LOG.error("error getting properties", ex);
                    stkId = null;
                    continue;
                }
            }

            if (delList == null || delList.isEmpty()) {
                return;
            }

            // A new consumer and call is made for each record, and a non-OK reply does not stop
            // the loop, so failures are reported one dialog per record.
            for (Stkmas stkmas : delList) {

                EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
                ReturnValueManager rvm = epbWebServiceConsumer.consumeDeleteStk(EpbSharedObjects.getCharset(), EpbSharedObjects.getSiteNum(), stkmas.getStkId(), EpbSharedObjects.getUserId(), stkmas.getTimeStamp());

                if (rvm != null && OK.equals(rvm.getMsgID())) {
                    stkList.add(stkmas.getStkId());
                } else {
                    EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(rvm));
                }

            }

            delList.clear();

            // stkList counts only the successes. For example, three selected with one OK shows the
            // success message once, while zero OK returns with only the error dialogs shown.
            if (stkList == null || stkList.isEmpty()) {
                return;
            }

            stkList.clear();

            javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DELETE_SUCCEEDED"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } else {
            javax.swing.JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_REMIND_SELECTION"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * The name set here is also the title of both information dialogs in act.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_DELETE"));
    }
}
