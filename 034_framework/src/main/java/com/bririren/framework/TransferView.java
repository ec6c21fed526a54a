/*
 * Builds and shows a modal dialog around a master view over a fresh block of transfer-template
 * beans, in which only the named editing field is writable. The block is configured with the
 * caller's transforms, LOV beans, security and selection controls, value contexts, calculators and
 * preloaded criteria. showTransferDialog constructs the view and blocks in setVisible(true) until
 * the dialog is disposed. It then returns selectedObjects, which is filled only when the user
 * confirms execute. Closing the window, pressing Escape and the exit button all go through the
 * same confirmation in doExitTransfer. Configuration is edited on a private copy,
 * selfMaintainedConfig, and cleanup copies it back into the client's Properties.
 */
package com.bririren.framework;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TransferView extends View {

    /**
     * Static and synchronized, so the class lock is held for the whole time the modal dialog is
     * open; each call builds a new view and dialog.
     */
    static synchronized List<Object> showTransferDialog(String suggestedTitle,
            Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String transferEditingFieldName,
            List<TransformSupport> transferTransformSupports, Map<String, LOVBean> transferLOVBeans,
            SecurityControl transferSecurityControl, SelectionControl transferSelectionControl,
            ValueContext[] transferValueContexts, Set<CriteriaItem> transferPreloadedCriteriaItems, List<Calculator> transferCalculators) {
        final TransferView transferView = new TransferView(clientConfig, transferTemplateClass, transferBufferingThreadClass, transferEditingFieldName,
                transferTransformSupports,  transferLOVBeans, transferSecurityControl, transferSelectionControl, 
                transferValueContexts, transferPreloadedCriteriaItems, transferCalculators);

        // Modal with no owner frame, so setVisible(true) does not return until the dialog is
        // disposed.
        final JDialog dialog = new JDialog((Frame) null, true);
        // The window close button does nothing by itself; the listener routes it through
        // doExitTransfer, and answering no keeps the dialog open.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                transferView.doExitTransfer();
            }
        });
        dialog.getContentPane().add(transferView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setTitle(suggestedTitle);
        dialog.setVisible(true);

        // Never null. The list is empty after an exit and holds the confirmed multi-selection
        // after execute.
        return transferView.selectedObjects;
    }

    @Override
    public void cleanup() {
        // When a client config exists, the master view's current config is persisted first, so the
        // working copy holds it before the copy into clientConfig.
        if (clientConfig != null) {
            ((MasterView) masterView).getBlockFullPM(-1).persistCurrentConfig();
            clientConfig.putAll(selfMaintainedConfig);
        }
        masterView.cleanup();
    }

    private static final Log LOG = LogFactory.getLog(TransferView.class);

    private final ResourceBundle bundle = BundleGetter.getBundle();

    private final Properties clientConfig;
    /**
     * Working copy that starts as a copy of clientConfig; block config loaded later overwrites any
     * keys with the same name.
     */
    private final Properties selfMaintainedConfig;

    private final View masterView;
    private final AbstractAction executeTransferAction;
    private final AbstractAction fulfillQuantitiesAction;
    private final AbstractAction exitTransferAction;

    private final List<Object> selectedObjects = new ArrayList<Object>();

    private TransferView(Properties clientConfig, Class transferTemplateClass, Class transferBufferingThreadClass, String transferEditingFieldName,
            List<TransformSupport> transferTransformSupports, Map<String, LOVBean> transferLOVBeans,
            SecurityControl transferSecurityControl, SelectionControl transferSelectionControl,
            ValueContext[] transferValueContexts, Set<CriteriaItem> transferPreloadedCriteriaItems, List<Calculator> transferCalculators) {
        this.clientConfig = clientConfig;
        this.selfMaintainedConfig = new Properties();
        if (this.clientConfig != null)
            selfMaintainedConfig.putAll(this.clientConfig);

        final Block transferBlock = new Block(transferTemplateClass, transferBufferingThreadClass);
        final PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(transferTemplateClass);
        // Every introspected property except transferEditingFieldName is registered read-only. If
        // that name is null or matches no property, the whole block is read-only.
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String fieldName = propertyDescriptor.getName();
            if (!fieldName.equals(transferEditingFieldName))
                transferBlock.registerReadOnlyFieldName(fieldName);
        }
        if (transferTransformSupports != null && !transferTransformSupports.isEmpty()) {
            for (TransformSupport transformSupport : transferTransformSupports) {
                transferBlock.addTransformSupport(transformSupport);
            }
        }
        if (transferLOVBeans != null && !transferLOVBeans.isEmpty()) {
            // Each map key is the field name the LOV bean is registered for.
            for (String fieldName : transferLOVBeans.keySet()) {
                transferBlock.registerLOVBean(fieldName, transferLOVBeans.get(fieldName));
            }
        }
        if (transferSecurityControl != null)
            transferBlock.setSecurityControl(transferSecurityControl);
        if (transferSelectionControl != null)
            transferBlock.setSelectionControl(transferSelectionControl);
        // Contexts are added in array order, so the TransferAction that opened the dialog comes
        // after the inherited contexts.
        if (transferValueContexts != null) {
            for (ValueContext transferValueContext : transferValueContexts) {
                transferBlock.addValueContext(transferValueContext);
            }
        }
        if (transferCalculators != null) {
            for (Calculator transferCalculator : transferCalculators) {
                transferBlock.addCalculator(transferCalculator);
            }
        }

        final Master master = new Master(transferBlock);
        // Must run after the block is fully configured and before MasterPM is built, since the
        // master view receives selfMaintainedConfig with these entries already merged in.
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(transferBlock));
        this.masterView = new MasterView(new MasterPM(master, selfMaintainedConfig), true);
        if (transferPreloadedCriteriaItems != null && !transferPreloadedCriteriaItems.isEmpty()) {
            ((MasterView)this.masterView).requestPreloadCriteriaItems(transferPreloadedCriteriaItems);
        }


        // Each action only delegates to a private method, so all confirmation logic lives in
        // doExecuteTransfer and doExitTransfer.
        executeTransferAction = new AbstractAction(bundle.getString("ACTION_EXECUTE_TRANSFER"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/transfer16_3.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExecuteTransfer();
            }
        };
        
        fulfillQuantitiesAction = new AbstractAction(bundle.getString("ACTION_FULFILL_QUANTITIES"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/fulfill16_2.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doFulfillQuantities();
            }
        };

        exitTransferAction = new AbstractAction(bundle.getString("ACTION_EXIT_TRANSFER"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doExitTransfer();
            }
        };

        // initComponents creates the placeholder label that postInit then replaces, so the two
        // must run in this order.
        initComponents();
        postInit();
    }

    private void postInit() {
        ((GroupLayout)getLayout()).replace(masterViewPlaceHolder, masterView);
        MasterViewBuilder.installComponents(masterView, -1,
                new Action[] { executeTransferAction, null, exitTransferAction }, 
                false);
        // Escape triggers the exit action whenever focus is anywhere inside this panel, not just
        // when the panel itself has focus.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitTransferAction);
    }

    private void doExecuteTransfer() {
        // Index -1 selects the master view's top block, as in the cleanup call.
        final List<Object> multiSelectedObjects = ((MasterView) masterView).getMultiSelectedObjects(-1, null);
        if (multiSelectedObjects == null || multiSelectedObjects.isEmpty()) {
            // With no rows selected the user is told so and the dialog stays open.
            JOptionPane.showMessageDialog(TransferView.this, bundle.getString("MESSAGE_NOTHING_TO_TRANSFER"), (String) executeTransferAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        final int decision = JOptionPane.showConfirmDialog(TransferView.this, bundle.getString("MESSAGE_CONFIRM_EXECUTE_TRANSFER"), (String) executeTransferAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // The selection is copied into selectedObjects only after a yes, before the container is
        // disposed; this is what showTransferDialog returns.
        selectedObjects.addAll(multiSelectedObjects);
        cleanUpAndDisposeContainer();
    }
    
    private void doFulfillQuantities() {
        final int decision = JOptionPane.showConfirmDialog(TransferView.this, bundle.getString("MESSAGE_CONFIRM_FULFILL_QUANTITIES"), (String) fulfillQuantitiesAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        LOG.debug("TODO");
    }

    private void doExitTransfer() {
        final int decision = JOptionPane.showConfirmDialog(TransferView.this, bundle.getString("MESSAGE_CONFIRM_EXIT_TRANSFER"), (String) exitTransferAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        // Any answer but yes, including closing the confirmation, keeps the transfer dialog open
        // and selectedObjects empty.
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        cleanUpAndDisposeContainer();
    }

    /* variables declaration */
    private javax.swing.JLabel masterViewPlaceHolder;
    /* end of variables declaration */

    private void initComponents() {

        masterViewPlaceHolder = new javax.swing.JLabel();

        masterViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
        // Visible text only matters until postInit replaces this label with the master view.
        masterViewPlaceHolder.setText("MAIN CASCADING VIEW PLACE HOLDER");

        final GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Preferred width 850 and height 650, each growable up to Short.MAX_VALUE.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(masterViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(masterViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE));
    }
}
