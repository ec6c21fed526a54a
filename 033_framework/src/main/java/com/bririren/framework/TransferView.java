/*
 * Shows a modal dialog where the user picks rows from a query block, then either passes them to a
 * transfer adapter while the dialog stays open or returns them to the caller. showTransferDialog
 * builds a TransferView. Its constructor configures a Block from the template class and the
 * options, wraps the Block in a Master and a MasterView, and swaps that view into the layout in
 * place of a placeholder. Because the dialog is modal, the caller waits in setVisible until the
 * view closes its container. It then receives the list that doExecuteTransfer filled. Settings are
 * merged into selfMaintainedConfig at construction and copied back into the caller's Properties in
 * cleanup.
 */
package com.bririren.framework;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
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
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Each instance serves one dialog. selectedObjects is filled only when a confirmed transfer is
 * handed back to the caller rather than to an adapter that keeps the dialog open.
 */
class TransferView extends View {

    /**
     * Static and synchronized, so a call from another thread waits until the current dialog has
     * returned. The returned list is empty when the user exits, or when an adapter performed the
     * transfers inside the dialog.
     */
    static synchronized List<Object> showTransferDialog(String suggestedTitle,
            Properties clientConfig,
            Class transferTemplateClass,
            Class transferBufferingThreadClass,
            String transferEditingFieldName,
            List<TransformSupport> transferTransformSupports,
            Map<String, LOVBean> transferLOVBeans,
            SecurityControl transferSecurityControl,
            SelectionControl transferSelectionControl,
            ValueContext[] transferValueContexts,
            Set<CriteriaItem> transferPreloadedCriteriaItems,
            List<Calculator> transferCalculators,
            Map<String, RendererDelegate> transferRendererDelegates,
            IndicationSwitch transferIndicationSwitch,
            boolean autoQuery,
            TransferAdapter transferAdapter,
            String sourceAppCode,
            String destinationAppCode,
            Object cachedDestinationBean,
            Object cachedDestinationLineBean) {
        final TransferView transferView = new TransferView(clientConfig,
                transferTemplateClass,
                transferBufferingThreadClass,
                transferEditingFieldName,
                transferTransformSupports,
                transferLOVBeans,
                transferSecurityControl,
                transferSelectionControl,
                transferValueContexts,
                transferPreloadedCriteriaItems,
                transferCalculators,
                transferRendererDelegates,
                transferIndicationSwitch,
                autoQuery,
                transferAdapter,
                sourceAppCode,
                destinationAppCode,
                cachedDestinationBean,
                cachedDestinationLineBean);
        // A modal dialog with no owner, so setVisible below does not return until the dialog is
        // closed.
        JDialog dialog = new JDialog((Frame) null, true); // parent frame
        // The window's close button does not close the dialog by itself. It goes through
        // doExitTransfer, so the user must confirm and cleanup runs before the dialog is disposed.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                transferView.doExitTransfer();
            }
        });
        dialog.getContentPane().add(transferView);
        dialog.pack();
        dialog.setLocationRelativeTo(null); // centre
        dialog.setTitle(suggestedTitle);
        // The final bounds replace the packed size and the centring above. The dialog fills the
        // usable screen area less 80 px on each side and 30 px at top and bottom. For example,
        // bounds 0,0,1920,1040 give 80,30,1760,980.
        Rectangle rectangle = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        dialog.setBounds(new Rectangle(rectangle.x + 80, rectangle.y + 30, rectangle.width - 160, rectangle.height - 60));
        // Blocks here while the dialog is open, so selectedObjects is read only after the user has
        // executed or exited.
        dialog.setVisible(true);
        // Returns the field itself; TransferAction clears this same list once it has used it.
        return transferView.selectedObjects;
    }

    /**
     * Skipped when the caller gave no Properties. Otherwise the top block's presentation model
     * persists its current settings first. Then everything in selfMaintainedConfig, which MasterPM
     * was built on, overwrites matching keys in the caller's config, so the next dialog starts
     * from them.
     */
    @Override
    public void cleanup() {
        if (clientConfig != null) {
            ((MasterView) masterView).getBlockFullPM(-1).persistCurrentConfig();
            clientConfig.putAll(selfMaintainedConfig);
        }        
        masterView.cleanup();
    }

    private static final Log LOG = LogFactory.getLog(TransferView.class);

    private final ResourceBundle bundle = 
            BundleGetter.getBundle();

    /**
     * clientConfig belongs to the caller and may be null. selfMaintainedConfig is this view's own
     * working copy, handed to MasterPM.
     */
    private final Properties clientConfig, selfMaintainedConfig;

    private final Master master;

    private final View masterView;

    private final AbstractAction executeTransferAction, fulfillQuantitiesAction,
            exitTransferAction;

    /**
     * Written only by doExecuteTransfer when the chosen rows go back to the caller.
     */
    private final List<Object> selectedObjects = new ArrayList<Object>();

    private final boolean autoQuery;

    private final TransferAdapter transferAdapter;

    private final String sourceAppCode;

    private final String destinationAppCode;

    private final Object cachedDestinationBean;

    private final Object cachedDestinationLineBean;

    /**
     * The order of steps matters. The Block must be fully configured before Master wraps it,
     * Master must exist before MasterView, and the actions must exist before postInit passes them
     * to the builder.
     */
    private TransferView(Properties clientConfig,
            Class transferTemplateClass,
            Class transferBufferingThreadClass,
            String transferEditingFieldName,
            List<TransformSupport> transferTransformSupports,
            Map<String, LOVBean> transferLOVBeans,
            SecurityControl transferSecurityControl,
            SelectionControl transferSelectionControl,
            ValueContext[] transferValueContexts,
            Set<CriteriaItem> transferPreloadedCriteriaItems,
            List<Calculator> transferCalculators,
            Map<String, RendererDelegate> transferRendererDelegates,
            IndicationSwitch transferIndicationSwitch,
            boolean autoQuery,
            TransferAdapter transferAdapter,
            String sourceAppCode,
            String destinationAppCode,
            Object cachedDestinationBean,
            Object cachedDestinationLineBean) {
        this.clientConfig = clientConfig;
        this.autoQuery = autoQuery;
        this.transferAdapter = transferAdapter;
        this.sourceAppCode = sourceAppCode;
        this.destinationAppCode = destinationAppCode;
        this.cachedDestinationBean = cachedDestinationBean;
        this.cachedDestinationLineBean = cachedDestinationLineBean;
        selfMaintainedConfig = new Properties();
        Block transferBlock = new Block(transferTemplateClass,
                transferBufferingThreadClass);
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.
                getPropertyDescriptors(transferTemplateClass);
        // Every bean property except transferEditingFieldName becomes read-only, so the user can
        // edit only that field. If the name matches no property, or is null, the whole block is
        // read-only.
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String fieldName = propertyDescriptor.getName();
            if (!fieldName.equals(transferEditingFieldName)) {
                transferBlock.registerReadOnlyFieldName(fieldName);
            }
        }
        // A null or empty option is simply skipped, leaving the Block's defaults.
        if (transferTransformSupports != null && !transferTransformSupports.isEmpty()) {
            for (TransformSupport transformSupport : transferTransformSupports) {
                transferBlock.addTransformSupport(transformSupport);
            }
        }
        if (transferLOVBeans != null && !transferLOVBeans.isEmpty()) {
            for (String fieldName : transferLOVBeans.keySet()) {
                transferBlock.registerLOVBean(fieldName, transferLOVBeans.get(fieldName));
            }
        }
        if (transferSecurityControl != null) {
            transferBlock.setSecurityControl(transferSecurityControl);
        }
        if (transferSelectionControl != null) {
            transferBlock.setSelectionControl(transferSelectionControl);
        }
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
        if (transferRendererDelegates != null) {
            for (String fieldName : transferRendererDelegates.keySet()) {
                transferBlock.registerRendererDelegate(fieldName,
                        transferRendererDelegates.get(fieldName));
            }
        }
        if (transferIndicationSwitch != null) {
            transferBlock.setIndicationSwitch(transferIndicationSwitch);
        }
        master = new Master(transferBlock);
        // The block's stored config is loaded first and the caller's config second, so any key
        // present in both takes the caller's value.
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(transferBlock));
        if (this.clientConfig != null) {
            selfMaintainedConfig.putAll(this.clientConfig);
        }
        masterView = new MasterView(
                new MasterPM(master, selfMaintainedConfig), true);
        // Preloaded criteria are handed to the view only when there are any, so a null set is
        // never passed on.
        if (transferPreloadedCriteriaItems != null && !transferPreloadedCriteriaItems.isEmpty()) {
            ((MasterView) masterView).requestPreloadCriteriaItems(
                    transferPreloadedCriteriaItems);
        }
        // The action's label comes from the bundle and its icon from the classpath. A missing
        // resource would fail here, during construction.
        executeTransferAction =
                new AbstractAction(bundle.getString("ACTION_EXECUTE_TRANSFER"), // NOI18N
                new ImageIcon(getClass().getResource(
                "/com/bririren/framework/resource/transfer16_3.png"))) { // NOI18N

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doExecuteTransfer();
                    }
                };
        fulfillQuantitiesAction =
                new AbstractAction(bundle.getString("ACTION_FULFILL_QUANTITIES"), // NOI18N
                new ImageIcon(getClass().getResource(
                "/com/bririren/framework/resource/fulfill16_2.png"))) { // NOI18N

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doFulfillQuantities();
                    }
                };
        exitTransferAction =
                new AbstractAction(bundle.getString("ACTION_EXIT_TRANSFER"), // NOI18N
                new ImageIcon(getClass().getResource(
                "/com/bririren/framework/resource/exit16.png"))) { // NOI18N

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doExitTransfer();
                    }
                };
        // initComponents lays out a placeholder, and postInit then swaps the real master view into
        // its slot.
        initComponents();
        postInit();
    }

    /**
     * The placeholder prefers 850 by 650 px and may grow without limit in both directions.
     * postInit replaces it through the layout, so the master view inherits these constraints.
     */
    private void initComponents() {
        masterViewPlaceHolder = new JLabel();
        
        masterViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
        masterViewPlaceHolder.setText("MAIN CASCADING VIEW PLACE HOLDER");
        
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(masterViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(masterViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 650, Short.MAX_VALUE)
        );        
    }                    

    /**
     * Runs after initComponents, because it looks up the GroupLayout that initComponents
     * installed.
     */
    private void postInit() {
        ((GroupLayout) getLayout()).replace(masterViewPlaceHolder, masterView);
        // Only the execute and exit actions are handed to the builder here, with a null entry
        // between them in the array.
        MasterViewBuilder.installComponents(masterView,
                master.getTopBlock(),
                new Action[]{
                    executeTransferAction,
                null,
                exitTransferAction
                },
                false);
        // Escape pressed anywhere inside the view triggers the same confirmed exit as the close
        // button.
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape"); // NOI18N
        getActionMap().put("escape", exitTransferAction); // NOI18N
        // The search runs once, after the components are installed, so its results land in the
        // visible view.
        if (autoQuery) {
            master.search();
        }
    }

    /**
     * Two outcomes follow a confirmed selection. If an adapter exists and does not ask to exit
     * after transfer, it transfers the rows at once and the dialog stays open for more. In every
     * other case the rows are copied into selectedObjects and the dialog closes, leaving the
     * transfer to the caller.
     */
    private void doExecuteTransfer() {
        List<Object> multiSelectedObjects = ((MasterView) masterView).
                getMultiSelectedObjects(-1, null);
        // With no rows chosen, an information message is shown and the dialog stays open.
        if (multiSelectedObjects == null || multiSelectedObjects.isEmpty()) {
            JOptionPane.showMessageDialog(this,
                    bundle.getString("MESSAGE_NOTHING_TO_TRANSFER"), // NOI18N
                    (String) executeTransferAction.getValue(Action.NAME),
                    JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        int decision = JOptionPane.showConfirmDialog(this,
                bundle.getString("MESSAGE_CONFIRM_EXECUTE_TRANSFER"), // NOI18N
                (String) executeTransferAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        // Any answer other than Yes cancels, including closing the confirmation box.
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        if (transferAdapter != null && !transferAdapter.exitAfterTransfer()) {
            boolean continueTransfer = transferAdapter.doTransfer(
                    sourceAppCode,
                    destinationAppCode,
                    cachedDestinationBean,
                    cachedDestinationLineBean,
                    multiSelectedObjects);
            // A false result from the adapter stops here, leaving the checks in place so the user
            // can adjust and retry.
            if (!continueTransfer) {
                return;
            }
            // Unchecking every row after a successful in-place transfer means the next transfer
            // does not resend the same rows.
            if (transferAdapter.undoCheckAfterTransfer()) {
                ((MasterView) masterView).getBlockFullPM(-1).
                        getBlockTablePM().getUncheckAllAction().
                        actionPerformed(null);
            }
        } else {
            selectedObjects.addAll(multiSelectedObjects);
            // The rows are copied before the container is closed, because showTransferDialog reads
            // the list as soon as the modal dialog returns.
            super.cleanUpAndDisposeContainer();
        }
    }

    private void doFulfillQuantities() {
        int decision = JOptionPane.showConfirmDialog(this,
                bundle.getString("MESSAGE_CONFIRM_FULFILL_QUANTITIES"), // NOI18N
                (String) fulfillQuantitiesAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        LOG.debug("TODO"); // NOI18N
    }

    /**
     * Closes without touching selectedObjects, so a plain exit returns an empty list to the
     * caller.
     */
    private void doExitTransfer() {
        int decision = JOptionPane.showConfirmDialog(this,
                bundle.getString("MESSAGE_CONFIRM_EXIT_TRANSFER"), // NOI18N
                (String) exitTransferAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        super.cleanUpAndDisposeContainer();
    }

    // Variables declaration - do not modify                     
    private JLabel masterViewPlaceHolder;
    // End of variables declaration                   
}
