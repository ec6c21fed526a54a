/*
 * Adjusts the quantity on the selected StkqtyInfoBean row, with each check returning early: the
 * bean type, an application home and a recKey, then the STKQTY privilege. act then prompts with
 * the current quantity, parses the answer as a BigDecimal and calls
 * EPBRemoteFunctionCall.rectifyRecord on INVQTY.STK_QTY for the row's recKey with the old and new
 * values. Only a responsive, positive reply reloads the block; any thrown error is logged and
 * nothing is reloaded.
 */
package com.solrolin.app.stkqtyx;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.math.BigDecimal;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Corrects the quantity on hand of the selected stock row: the user, who needs the STKQTY
 * privilege, types the right quantity and the server rectifies the INVQTY record, then the view
 * reloads.
 */
public class CustomizeAdjustStockQtyAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(CustomizeAdjustStockQtyAction.class);
    private static final String TABLE_NAME = "INVQTY";
    private static final String COLUMN_NAME = "STK_QTY";
    private static final String PRI_ID_STKQTY = "STKQTY";
    private final ResourceBundle bundle = ResourceBundle.getBundle("stkqtyx", BundleControl.getAppBundleControl());

    public CustomizeAdjustStockQtyAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_ADJUST_STOCK_QTY"));
    }

    @Override
    public void act(final Object bean) {
        if (!(bean instanceof StkqtyInfoBean)) {
            return;
        }
        final StkqtyInfoBean stkqtyInfoBean = (StkqtyInfoBean) bean;
        final ApplicationHome applicationHome = super.getApplicationHome();
        // These early returns show no message, so a row without a recKey does nothing when the
        // action is chosen.
        if (applicationHome == null || stkqtyInfoBean.getRecKey() == null) {
            return;
        }
        // The privilege is checked for the current user, location and application code.
        if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), PRI_ID_STKQTY)) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVILEGE"));
            return;
        }
        final BigDecimal oldQty = stkqtyInfoBean.getStkQty();
        // The prompt is pre-filled with the plain form of the old quantity, or "0" when it is
        // null; toPlainString avoids exponents, so 1E+3 shows as "1000".
        final String input = JOptionPane.showInputDialog(null, bundle.getString("MESSAGE_INPUT_STOCK_QTY") + " " + stkqtyInfoBean.getStkId(), oldQty == null ? "0" : oldQty.toPlainString());
        // Cancel returns null, and blank input is treated the same way, so neither reaches the
        // server.
        if (input == null || input.trim().length() == 0) {
            return;
        }
        final BigDecimal newQty;
        try {
            // Input is trimmed before parsing; "12.5" parses, while "12,5" or "abc" throws and
            // shows the invalid-number message.
            newQty = new BigDecimal(input.trim());
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_NUMBER"));
            return;
        }
        try {
            final Properties response = EPBRemoteFunctionCall.rectifyRecord(applicationHome.getAppCode(), TABLE_NAME, COLUMN_NAME,
                    stkqtyInfoBean.getRecKey().toString(), applicationHome.getUserId(),
                    oldQty == null ? null : oldQty.toPlainString(), newQty.toPlainString());
            // An unresponsive or negative reply gives no reload and no message.
            if (EPBRemoteFunctionCall.isResponsive(response) && EPBRemoteFunctionCall.isPositiveResponse(response)) {
                super.reLoadCurrentBlockData();
            }
        } catch (Throwable throwable) {
            LOG.error("error adjusting stock quantity", throwable);
        }
    }
}
