/*
 * Runs for one selected enquiry row. It first checks the user's UPDATE privilege through the
 * application home, then shows a three-field form prefilled with the row's levels. It re-reads the
 * matching INV_STORE_ATTR entity by record key, sets the three levels and pushes the entity to the
 * server. The grid reloads only on a responsive, positive reply. Number errors show a warning; any
 * other failure is only logged.
 */
package com.solrolin.app.storelevel;

import com.bririren.beans.InvStoreAttrView;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.InvStoreAttr;
import com.bririren.rfc.EPBRemoteFunctionCall;

import java.awt.GridLayout;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Edits the minimum stock level, maximum stock level and reorder level of the selected stock in
 * the selected store: the user, who needs the UPDATE privilege, types the new levels and the
 * stock/store record (INV_STORE_ATTR) is sent back to the server; the enquiry then reloads.
 */
public class InvStoreAttrViewEditAction extends SingleSelectAction {

    private static final Log LOG = LogFactory.getLog(InvStoreAttrViewEditAction.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("storelevel", BundleControl.getAppBundleControl());

    public InvStoreAttrViewEditAction(final View compoundView, final Block block) {
        super(compoundView, block);
        putValue(Action.NAME, bundle.getString("ACTION_EDIT"));
    }

    @Override
    public void act(final Object bean) {
        // A row of another type, or a missing home, ends the action silently.
        if (!(bean instanceof InvStoreAttrView)) {
            return;
        }
        final ApplicationHome applicationHome = super.getApplicationHome();
        if (applicationHome == null) {
            return;
        }
        // The privilege is checked for this user, location and application code before any form
        // appears.
        if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "UPDATE")) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRI_TO_EDIT"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final InvStoreAttrView view = (InvStoreAttrView) bean;
        // Empty fields stand for null levels, and a stored 10.50 shows as 10.50 because the scale
        // is kept.
        final JTextField minField = new JTextField(toText(view.getMinStkLevel()));
        final JTextField maxField = new JTextField(toText(view.getMaxStkLevel()));
        final JTextField reorderField = new JTextField(toText(view.getReorderLevel()));
        final JPanel panel = new JPanel(new GridLayout(3, 2, 4, 4));
        panel.add(new JLabel(bundle.getString("LABEL_MIN_STK_LEVEL")));
        panel.add(minField);
        panel.add(new JLabel(bundle.getString("LABEL_MAX_STK_LEVEL")));
        panel.add(maxField);
        panel.add(new JLabel(bundle.getString("LABEL_REORDER_LEVEL")));
        panel.add(reorderField);
        // Cancel, or closing the form, leaves the record unchanged.
        if (JOptionPane.showConfirmDialog(null, panel, (String) getValue(NAME), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
            return;
        }
        try {
            // All three texts are parsed before any server call. One bad entry, such as "1,000" or
            // "abc", therefore stops the edit with the warning and nothing is sent.
            final BigDecimal minStkLevel = toNumber(minField.getText());
            final BigDecimal maxStkLevel = toNumber(maxField.getText());
            final BigDecimal reorderLevel = toNumber(reorderField.getText());
            // The entity is read fresh by record key, so its other columns go back as stored. If
            // no record matches, the edit ends without a message.
            final List<Object> found = EPBRemoteFunctionCall.pullEntities("SELECT * FROM INV_STORE_ATTR WHERE REC_KEY = ?", new Object[]{view.getRecKey()}, InvStoreAttr.class);
            if (found == null || found.isEmpty()) {
                return;
            }
            final InvStoreAttr invStoreAttr = (InvStoreAttr) found.get(0);
            invStoreAttr.setMinStkLevel(minStkLevel);
            invStoreAttr.setMaxStkLevel(maxStkLevel);
            invStoreAttr.setReorderLevel(reorderLevel);
            final List<Object> entities = new ArrayList<Object>();
            entities.add(invStoreAttr);
            final Properties response = EPBRemoteFunctionCall.pushEntities(applicationHome.getCharset(), applicationHome.getAppCode(),
                    applicationHome.getOrgId(), applicationHome.getLocId(), applicationHome.getUserId(), entities);
            // Without a responsive, positive reply the grid keeps showing the old levels.
            if (EPBRemoteFunctionCall.isResponsive(response) && EPBRemoteFunctionCall.isPositiveResponse(response)) {
                super.reLoadCurrentBlockData();
            }
        } catch (NumberFormatException ex) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_INVALID_NUMBER"), (String) getValue(NAME), JOptionPane.WARNING_MESSAGE);
        } catch (Throwable throwable) {
            LOG.error("error editing levels", throwable);
        }
    }

    /**
     * Null shows as an empty field, and toPlainString avoids exponent notation, so 1E+3 shows as
     * 1000.
     */
    private static String toText(final BigDecimal value) {
        return value == null ? "" : value.toPlainString();
    }

    /**
     * Trims before parsing, so " 5 " becomes 5 and a blank field becomes null rather than raising
     * an error.
     */
    private static BigDecimal toNumber(final String text) {
        return text == null || text.trim().length() == 0 ? null : new BigDecimal(text.trim());
    }
}
