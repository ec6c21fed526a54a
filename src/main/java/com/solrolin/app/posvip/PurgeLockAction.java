/*
 * Lets a user purge the locked redeem points of the selected VIP. act sums that VIP's TOTAL_PTS in
 * TMP_VIP_REDEEM and shows the id and total in a PurgeLockView inside a modal dialog. Once the
 * user confirms, it sends a PURGEREDEEMPTS request to the common web service and ends with a done
 * message. Cancelling, a zero total, and a failed or non-OK reply each end the action silently.
 */
package com.solrolin.app.posvip;

import com.bririren.ap.ReturnValueManager;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.pst.entity.TmpVipRedeem;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PurgeLockAction extends SingleSelectAction {

    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            String vipId;
            try {
                vipId = (String) PropertyUtils.getProperty(bean, PROPERTY_VIP_ID);
            } catch (Exception ex) {
                LOG.error("error getting properties", ex);
                return;
            }
            // The aggregate query gives at most one row, mapped onto TmpVipRedeem so that its
            // totalPts carries the sum.
            List<Object> list = EPBRemoteFunctionCall.pullEntities("SELECT SUM(TOTAL_PTS) TOTAL_PTS FROM TMP_VIP_REDEEM WHERE VIP_ID = ?", new Object[]{vipId}, TmpVipRedeem.class);
            // Example: matching rows of 30 and 20 give 50. With no matching rows the list may be
            // empty or its single row may hold null; either way the total falls back to zero.
            BigDecimal totalPoints = list != null && !list.isEmpty() ? ((TmpVipRedeem) list.get(0)).getTotalPts() : ZERO;
            totalPoints = totalPoints == null ? ZERO : totalPoints;
            Map<String, Object> parameterMap = new HashMap<String, Object>();
            // These keys must match PARAMETER_VIP_ID and PARAMETER_REDEEM_POINTS in PurgeLockView,
            // which fills its read-only fields from them.
            parameterMap.put("VIP_ID", vipId);
            parameterMap.put("REDEEM_POINTS", totalPoints);
            final PurgeLockView view = new PurgeLockView(applicationHome, parameterMap);
            // Kept in a variable so it can be removed after the dialog returns. On close it calls
            // the view's cleanup.
            WindowListener windowListener = new WindowAdapter() {

                @Override
                public void windowClosed(WindowEvent e) {
                    view.cleanup();
                }
            };
            final JDialog dialog = new JDialog((Frame) null, null, true);
            // Closing from the title bar does nothing by itself. The windowClosing handler sends
            // it through the view's cancel action, so it counts as cancelling.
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
            // The dialog is modal, so this call blocks until the dialog goes away. The view's
            // purge and cancel handlers both end with cleanUpAndDisposeContainer.
            dialog.setVisible(true);
            dialog.removeWindowListener(windowListener);
            dialog.removeAll();
            // isCancelled stays true unless the Purge action ran, so any other way of closing
            // stops here.
            if (view.isCancelled()) {
                return;
            }
            // A zero total is still shown to the user but is never sent: after Purge the action
            // returns without calling the service.
            if (totalPoints == null || ZERO.compareTo(totalPoints) == 0) {
                return;
            }
            // Same request shape as the merge action: vipId is the only free argument.
            ReturnValueManager returnValueManager = new EpbWebServiceConsumer().consumeCommonWsInterface(EpbSharedObjects.getCharset(),
                    "commonWsAction", "PURGEREDEEMPTS",
                    "POSVIP", EpbSharedObjects.getSiteNum(), applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(),
                    vipId, null, null, null, null, null, null, null, null, null);
            if (!EpbWebServiceConsumer.isResponsive(returnValueManager) ||
                    !EpbWebServiceConsumer.isPositiveResponse(returnValueManager)) {
                return;
            }
            if (!OK.equals(returnValueManager.getMsgID())) {
                return;
            }
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception ex) {
            LOG.error("error updating", ex);
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_PURGE_LOCKED"));
    }

    public PurgeLockAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
    private final static Log LOG = LogFactory.getLog(PurgeLockAction.class);
    private final static String PROPERTY_VIP_ID = "vipId";
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    private final static String OK = "OK";
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
}
