/*
 * act runs one withdrawal for the selected row as a fixed sequence. It refuses while the view has
 * uncommitted changes, asks for confirmation, and reads the order key and line key from the row.
 * It then fetches the order's TIME_STAMP, calls the web service document logic, and reports the
 * answer before reselecting. furtherCheckEnabled keeps the action disabled unless the row's recKey
 * is positive. Every failure inside act is logged rather than thrown, so a failed step ends the
 * action after whatever message was already shown.
 */
package com.solrolin.app.ecordern;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.ResourceBundle;

import javax.sql.RowSet;
import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Withdraws the selected delivery of an online order: the server's document logic ("WITHDRAW")
 * takes back the stock the delivery row dispatched, then the order is read again.
 */
public class WithdrawAction extends SingleSelectAction {

    @Override
    public void act(Object bean) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // With no row or no application home there is nothing to withdraw and no user to act
            // as.
            if (bean == null || applicationHome == null) {
                return;
            }
            // Unsaved edits in the view block the action, and the user is told to commit them
            // first.
            if (DocumentViewBuilder.hasUncommittedChanges(this.compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_FIRST"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(null, bundle.getString("MESSAGE_ASK_WITHDRAW"), (String) getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)) {
                return;
            }
            // The order key is read as a BigInteger and the line key as a BigDecimal. A value of
            // another type throws ClassCastException, which the catch below logs.
            BigInteger mainRecKey = (BigInteger) PropertyUtils.getProperty(bean, PROPERTY_MAIN_REC_KEY);
            BigDecimal lineRecKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            // Both keys are needed: the order key identifies the document and the line key is the
            // argument of WITHDRAW.
            if (mainRecKey == null || lineRecKey == null) {
                return;
            }
            // The order's time stamp goes with the request so the server can refuse a stale one.
            String timeStamp = null;
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet("SELECT TIME_STAMP FROM ECORDERMAS WHERE REC_KEY = ?", new Object[]{mainRecKey});
            // If the query returns no row, the time stamp stays null and the request is still sent
            // with it.
            if (rowSets != null && !rowSets.isEmpty() && rowSets.get(0).next()) {
                timeStamp = rowSets.get(0).getString("TIME_STAMP");
                rowSets.clear();
            }
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeDocumentLogic(applicationHome.getCharset(), EpbSharedObjects.getSiteNum(), mainRecKey.toString(), timeStamp, applicationHome.getUserId(), applicationHome.getAppCode(), "ACTION", "WITHDRAW", lineRecKey.toString(), null, null);
            // A null manager is reported as a failure to reach the service. Any message ID other
            // than OK is shown in full, and neither case reselects the view.
            if (returnValueManager == null) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_ERR_TALK_WS"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            // Reselecting reads the order again so the view shows what the withdrawal changed.
            super.reselect();
        } catch (Throwable throwable) {
            LOG.error("error acting", throwable);
        }
    }

    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            return recKey != null && recKey.signum() > 0;
        } catch (Throwable throwable) {
            LOG.error("error further checking enabled", throwable);
            return false;
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_WITHDRAW"));
    }

    private static final Log LOG = LogFactory.getLog(WithdrawAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_MAIN_REC_KEY = "mainRecKey";
    /**
     * Instance fields are initialised before the constructor body runs, so postInit can already
     * read ACTION_WITHDRAW from this bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ecordern", BundleControl.getAppBundleControl());

    public WithdrawAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
