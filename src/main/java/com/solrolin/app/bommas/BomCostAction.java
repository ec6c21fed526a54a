/*
 * Action on a single selected BOM row that opens the cost dialog for it. It first requires the
 * user's COSTPRICE privilege, then reads stkId and name from the selected bean, fills them into
 * the dialog, runs the dialog's query and shows it.
 */
package com.solrolin.app.bommas;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.SingleSelectAction;
import com.bririren.framework.View;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens the cost dialog for the selected BOM.
 */
public class BomCostAction extends SingleSelectAction {

    /**
     * Sets the action's display name from the bundle.
     */
    private void postInit() {
        putValue(Action.NAME, bundle.getString("ACTION_COST"));
    }
    private static final Log LOG = LogFactory.getLog(BomCostAction.class);
    /**
     * Property names read reflectively from the selected bean, so they must match its getters.
     */
    private static final String PROPERTY_STK_ID = "stkId";
    private static final String PROPERTY_NAME = "name";
    private final ResourceBundle bundle = ResourceBundle.getBundle("bommas", BundleControl.getLibBundleControl());

    /**
     * Creates a new instance of the BomCostAction
     * @param compoundView
     * @param block 
     */
    public BomCostAction(View compoundView, Block block) {
        super(compoundView, block);

        postInit();
    }

    @Override
    public final void act(Object bean) {

        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            // Without an application home there is no user to check, so the action silently does
            // nothing.
            if (applicationHome == null) {
                return;
            }
           
            // Privilege is checked for the current user, location and application code.
            boolean costpricePri = BusinessUtility.checkPrivilege(applicationHome.getUserId(), applicationHome.getLocId(), applicationHome.getAppCode(), "COSTPRICE");
            if (!costpricePri) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_NO_PRIVELEGE_COSTPRICE"), (String) getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }

            // A bean lacking these properties, or holding non-String values, throws and ends in
            // the catch below.
            String stkId = (String)PropertyUtils.getProperty(bean, PROPERTY_STK_ID);
            String name = (String)PropertyUtils.getProperty(bean, PROPERTY_NAME);
            BommasCostDialog dialog = new BommasCostDialog(new ApplicationHomeVariable(applicationHome));
            dialog.setLocationRelativeTo(null);
            dialog.stkIdTextField.setText(stkId);
            dialog.stkNameTextField.setText(name);
            // The query runs before the dialog is shown, so it opens with results already loaded.
            dialog.doQueryButtonActionPerformed();
            dialog.setVisible(true);
            

        } catch (Exception ex) {
            // Any failure is only logged; the user gets no message.
            LOG.error("error acting", ex);
        }
    }
}
