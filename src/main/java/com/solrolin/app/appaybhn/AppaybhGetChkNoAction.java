/*
 * Offers a single-row action that opens a modal AppaybhGetChkNoView dialog for the selected
 * record, seeded with its record key, bank currency and credit account, and reselects the row once
 * the dialog closes without being cancelled. The action is enabled only for rows with a
 * non-negative record key and an active status flag, and update refuses to run unless the compound
 * view is in editing mode with no uncommitted changes. Window listeners tie the dialog to the
 * view: closing the window runs the view's cancel action, and the closed event cleans the view up.
 * Exceptions in update and in the enable check are logged, not thrown.
 */
package com.solrolin.app.appaybhn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.DocumentViewBuilder;
import com.bririren.framework.SingleSelectUpdateAction;
import com.bririren.framework.View;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class AppaybhGetChkNoAction extends SingleSelectUpdateAction {
    private static final Log LOG = LogFactory.getLog(AppaybhGetChkNoAction.class);
    private static final String PROPERTY_STATUS_FLG = "statusFlg";
    private static final String PROPERTY_REC_KEY = "recKey";
    private static final String PROPERTY_BANK_CURR_ID = "bankCurrId";
    private static final String PROPERTY_CR_ACC_ID = "crAccId";
    private static final String PROPERTY_TIME_STAMP = "timeStamp";
    private static final String STATUS_ACTIVE = "A";
    /**
     * Messages and the action's display name come from the appaybhn bundle, so every key used here
     * must exist there or getString throws.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("appaybhn", BundleControl.getLibBundleControl());
    
    /** Creates a new instance of AppaybhGetChkNoAction */
    public AppaybhGetChkNoAction(View compoundView, Block master) {
        super(compoundView, master);
        // Sets NAME, which update also uses as the title of its information dialogs.
        postInit();
    }
    
    @Override
    public final void update(Object beanCopyToUpdate) {
        try {
            ApplicationHome applicationHome = super.getApplicationHome();
            
            // Without an application home the action silently does nothing.
            if (applicationHome == null) {
                return;
            }
            
            // Both checks end with an information message, so the dialog opens only on a view in
            // edit mode whose pending edits are already committed.
            if (!DocumentViewBuilder.isEditing(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EDITING_MODE_REQUIRED_FOR_ASSIGN"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            if (DocumentViewBuilder.hasUncommittedChanges(compoundView)) {
                JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_COMMIT_CHANGES_BEFORE_ASSIGN"), (String) getValue(NAME), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            
            final AppaybhGetChkNoView view;
            {
                // A property of an unexpected type fails its cast and lands in the catch block, so
                // no dialog is opened.
                BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_REC_KEY);
                String bankCurrId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_BANK_CURR_ID);
                String crAccId = (String) PropertyUtils.getProperty(beanCopyToUpdate, PROPERTY_CR_ACC_ID);
                Map<String, Object> parameterMap = new HashMap<String, Object>();
                // The view receives these values under upper-case keys, not under the bean
                // property names.
                parameterMap.put("REC_KEY", recKey);
                parameterMap.put("BANK_CURR_ID", bankCurrId);
                parameterMap.put("CR_ACC_ID", crAccId);
                
                view = new AppaybhGetChkNoView(applicationHome, parameterMap);
            }
            
            // This listener cleans up the view when the dialog closes, and then removes itself.
            WindowListener windowEventHandler = new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    view.cleanup();
                    e.getWindow().removeWindowListener(this);
                }
            };
            
            // Modal with no owner frame, so setVisible below blocks until the dialog is hidden.
            JDialog dialog = new JDialog((Frame) null, null, true);
            // The default close is disabled so the window's close button goes through the view's
            // cancel action instead of hiding the dialog directly.
            dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
            dialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    // The cancel action is invoked with a null event.
                    view.getCancelAction().actionPerformed(null);
                }
            });
            // windowClosed fires only once the dialog is disposed, and the handler then detaches
            // itself so the view is cleaned up a single time.
            dialog.addWindowListener(windowEventHandler);
            dialog.getContentPane().add(view);
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            dialog.removeAll();
            // Runs after the modal dialog has gone; a cancelled dialog skips the reselect.
            if (view.isCancelled()) {
                return;
            }
            super.reselect();
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
    }
    
    @Override
    public boolean furtherCheckEnabled(Object bean) {
        try {
            BigDecimal recKey = (BigDecimal) PropertyUtils.getProperty(bean, PROPERTY_REC_KEY);
            
            // Zero passes; only null or negative keys are rejected. For example, recKey 0 with
            // statusFlg "A" is enabled, while recKey -1 is not.
            if (recKey == null || recKey.compareTo(BigDecimal.ZERO) < 0) {
                return false;
            }
            // BeanUtils returns the property as a string, so the flag is compared as text with
            // "A"; a null flag gives false.
            String statusFlgString = (String) BeanUtils.getProperty(bean, PROPERTY_STATUS_FLG);
            return STATUS_ACTIVE.equals(statusFlgString);
        } catch (Exception ex) {
            LOG.error("error further checking enabled", ex);
        }
        
        // Reached only when reading a property threw.
        return false;
    }
    
    private void postInit() {
        putValue(NAME, bundle.getString("ACTION_ASSIGN_NO"));
    }

}
