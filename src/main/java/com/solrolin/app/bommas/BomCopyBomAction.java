/*
 * Lets the user copy the BOM of the selected row. act checks the "NEW" privilege and takes the
 * row's recKey. It then opens BomCopyBomView on that key as a modal dialog and reports completion
 * unless the view says it was cancelled. furtherCheckEnabled enables the action only for rows with
 * a non-negative recKey.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Copies the selected BOM to another stock item: the user picks the new item in BomCopyBomView,
 * which has the server copy the BOM and brings the copy into the local database.
 */
public class BomCopyBomAction extends SingleSelectAction {

    /**
     * Each guard returns without any message: no selected bean, no application home, or no recKey
     * on the row. Only a missing privilege is shown to the user.
     */
    @Override
    public void act(Object bean) {
        try {
            if (bean == null) {
                return;
            }
            ApplicationHome applicationHome = super.getApplicationHome();
            if (applicationHome == null) {
                return;
            }
            // Copying creates a record, so the "NEW" privilege of the current user, location and
            // application is what is checked here, not "EDIT".
            if (!BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "NEW")) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVELEGE_COPY"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // PropertyUtils returns the property in its own type, so recKey must be a BigDecimal
            // on the bean, or the cast fails and the catch below logs it.
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            if (recKey == null) {
                return;
            }
            BomCopyBomView bomCopyBomView = new BomCopyBomView(applicationHome, recKey);
            View.showDialog(bomCopyBomView, (String) getValue(Action.NAME));
            // Whatever the view does on confirmation, the done message appears only when it
            // reports that it was not cancelled.
            if (!bomCopyBomView.isCancelled()) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_DONE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            }
        } catch (Exception ex) {
            // Any failure, including in the view, is only logged; the user sees no error dialog.
            LOG.error("error acting", ex);
        }
    }

    /**
     * A recKey of -1 disables the action, while 0 or 5 enables it; a missing property or a read
     * error disables it too.
     */
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            return recKey != null && recKey.compareTo(BigDecimal.ZERO) >= 0;
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
            return false;
        }
    }

    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_COPY_BOM"));
    }

    private static final Log LOG = LogFactory.getLog(BomCopyBomAction.class);
    private static final String PROPERTY_REC_KEY = "recKey";
    /**
     * Instance fields are set after the superclass constructor returns and before postInit runs,
     * so bundle is ready when postInit reads the action name.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getAppBundleControl());

    public BomCopyBomAction(View compoundView, Block block) {
        super(compoundView, block);
        postInit();
    }
}
