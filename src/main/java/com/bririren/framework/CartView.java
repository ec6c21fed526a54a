/*
 * Builds the cart dialog: a Block over the cart template in which only the editing fields can be
 * changed, wrapped in a Master and shown through a MasterView, with toolbar actions for transfer,
 * the adapter's functions and exit. showCartDialog creates the view, shows it in a modal dialog
 * and returns it only after the dialog closes, so callers read getSelectedObjects and
 * isDestinationChanged at that point. A block listener records which row indexes the user edited,
 * and save hands those rows, or else the checked rows, to the cart adapter. Functions that change
 * the cart without closing it reload it with master.search. Transfer, copy and exit end by closing
 * the dialog through cleanUpAndDisposeContainer.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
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
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * The dialog of a CartAction: the cart rows in a master view, where the editing fields can be
 * changed, and the functions transfer (the checked rows), copy, purge, save, import and exit.
 */
class CartView extends View {

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Properties clientConfig;
    /**
     * Starts with the block's stored config, overlaid by the caller's config; the master view
     * works on this copy, and cleanup copies it back into clientConfig.
     */
    private final Properties selfMaintainedConfig = new Properties();
    private final Master master;
    private final Block cartBlock;
    private final MasterView masterView;
    private final CartAdapter cartAdapter;
    /**
     * Filled only by doTransfer, just before the dialog closes; CartAction reads it and then
     * empties it.
     */
    private final List<Object> selectedObjects = new ArrayList<Object>();
    /**
     * Indexes of updated rows, emptied when the block is initiated or cleared and after a
     * successful save; the TreeSet keeps them unique and ascending.
     */
    private final Set<Integer> editedIndexes = new TreeSet<Integer>();
    private final BlockAdapter editTracker;
    private final Action transferAction;
    private final Action copyAction;
    private final Action purgeAction;
    private final Action saveAction;
    private final Action importAction;
    private final Action exitAction;
    /**
     * Set only by a successful copy.
     */
    private boolean destinationChanged;

    /**
     * Shows the cart in a modal dialog and returns the view once the dialog is closed; its
     * selected objects are the rows to transfer (empty when the user left without transferring).
     */
    static synchronized CartView showCartDialog(
            String suggestedTitle,
            Properties clientConfig,
            Class cartTemplateClass,
            Class cartBufferingThreadClass,
            List<String> cartEditingFieldNames,
            List<TransformSupport> cartTransformSupports,
            Map<String, LOVBean> cartLOVBeans,
            List<Automator> cartAutomators,
            SecurityControl cartSecurityControl,
            SelectionControl cartSelectionControl,
            ValueContext[] cartValueContexts,
            Set<CriteriaItem> cartPreloadedCriteriaItems,
            List<Calculator> cartCalculators,
            Map<String, RendererDelegate> cartRendererDelegates,
            IndicationSwitch cartIndicationSwitch,
            CartAdapter cartAdapter) {
        // The view is built before the dialog, so master.search has already run in postInit when
        // the dialog opens.
        final CartView cartView = new CartView(clientConfig, cartTemplateClass, cartBufferingThreadClass, cartEditingFieldNames,
                cartTransformSupports, cartLOVBeans, cartAutomators, cartSecurityControl, cartSelectionControl, cartValueContexts,
                cartPreloadedCriteriaItems, cartCalculators, cartRendererDelegates, cartIndicationSwitch, cartAdapter);
        final JDialog dialog = new JDialog((Frame) null, true);
        // Closing the window goes through doExit, which may ask for confirmation and can keep the
        // dialog open.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cartView.doExit();
            }
        });
        dialog.getContentPane().add(cartView);
        dialog.pack();
        dialog.setTitle(suggestedTitle);
        // Example: maximum window bounds of 0,0 and 1920x1040 give a dialog at 80,30 sized
        // 1760x980, a margin of 80 pixels left and right and 30 above and below; this replaces the
        // size pack chose.
        final Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        dialog.setBounds(new Rectangle(r.x + 80, r.y + 30, r.width - 160, r.height - 60));
        // The dialog is modal, so this call blocks until it is disposed; only then is the view
        // returned.
        dialog.setVisible(true);
        return cartView;
    }

    private CartView(
            Properties clientConfig,
            Class cartTemplateClass,
            Class cartBufferingThreadClass,
            List<String> cartEditingFieldNames,
            List<TransformSupport> cartTransformSupports,
            Map<String, LOVBean> cartLOVBeans,
            List<Automator> cartAutomators,
            SecurityControl cartSecurityControl,
            SelectionControl cartSelectionControl,
            ValueContext[] cartValueContexts,
            Set<CriteriaItem> cartPreloadedCriteriaItems,
            List<Calculator> cartCalculators,
            Map<String, RendererDelegate> cartRendererDelegates,
            IndicationSwitch cartIndicationSwitch,
            CartAdapter cartAdapter) {
        this.clientConfig = clientConfig;
        this.cartAdapter = cartAdapter;
        cartBlock = new Block(cartTemplateClass, cartBufferingThreadClass);
        // every field except the editing fields is read-only
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(cartTemplateClass)) {
            final String fieldName = propertyDescriptor.getName();
            // A null editing list makes every property read-only, including inherited ones such as
            // class.
            if (cartEditingFieldNames == null || !cartEditingFieldNames.contains(fieldName)) {
                cartBlock.registerReadOnlyFieldName(fieldName);
            }
        }
        if (cartTransformSupports != null) {
            for (TransformSupport transformSupport : cartTransformSupports) {
                cartBlock.addTransformSupport(transformSupport);
            }
        }
        if (cartLOVBeans != null) {
            // Each map key is the field name the bean is registered for; null maps are skipped
            // like every other absent option.
            for (String fieldName : cartLOVBeans.keySet()) {
                cartBlock.registerLOVBean(fieldName, cartLOVBeans.get(fieldName));
            }
        }
        if (cartAutomators != null) {
            for (Automator automator : cartAutomators) {
                cartBlock.addAutomator(automator);
            }
        }
        if (cartSecurityControl != null) {
            cartBlock.setSecurityControl(cartSecurityControl);
        }
        if (cartSelectionControl != null) {
            cartBlock.setSelectionControl(cartSelectionControl);
        }
        if (cartValueContexts != null) {
            for (ValueContext valueContext : cartValueContexts) {
                // Null entries are skipped; the array from CartAction ends with the action itself,
                // which supplies destinationBean.
                if (valueContext != null) {
                    cartBlock.addValueContext(valueContext);
                }
            }
        }
        if (cartCalculators != null) {
            for (Calculator calculator : cartCalculators) {
                cartBlock.addCalculator(calculator);
            }
        }
        if (cartRendererDelegates != null) {
            for (String fieldName : cartRendererDelegates.keySet()) {
                cartBlock.registerRendererDelegate(fieldName, cartRendererDelegates.get(fieldName));
            }
        }
        if (cartIndicationSwitch != null) {
            cartBlock.setIndicationSwitch(cartIndicationSwitch);
        }
        // Rows reach the cart only through the adapter's import function, so the block's own
        // import is turned off.
        cartBlock.setImportAllowed(false);
        // edits stay in the view until saved through the cart adapter
        cartBlock.setRecordControlIgnored(true);
        editTracker = new BlockAdapter() {
            @Override
            public void blockInitiated(Block source) {
                editedIndexes.clear();
            }

            @Override
            public void blockCleared(Block source) {
                editedIndexes.clear();
            }

            @Override
            public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
                // Only updates with a non-negative row index are recorded; every other
                // modification type is ignored, so inserts or removals never count as edits.
                if (Block.MODIFIED_TYPE_UPDATED == modifiedType && index >= 0) {
                    editedIndexes.add(index);
                }
            }
        };
        // Registered before the first load in postInit, and removed again in cleanup.
        cartBlock.addBlockListener(editTracker);
        master = new Master(cartBlock);
        // Order matters: the block's stored config is loaded first, and the caller's clientConfig
        // overwrites any equal keys.
        selfMaintainedConfig.putAll(ConfigUtility.loadBlockConfig(cartBlock));
        if (clientConfig != null) {
            selfMaintainedConfig.putAll(clientConfig);
        }
        final MasterPM masterPM = new MasterPM(master, selfMaintainedConfig);
        masterPM.setView(this);
        masterView = new MasterView(masterPM, true);
        if (cartPreloadedCriteriaItems != null && !cartPreloadedCriteriaItems.isEmpty()) {
            // Criteria are preloaded only when there are any, before the first search runs in
            // postInit.
            masterView.requestPreloadCriteriaItems(cartPreloadedCriteriaItems);
        }
        // Rows cannot be inserted, duplicated or removed here; purge through the adapter is the
        // only way to drop them.
        masterView.setInsertActionAvailable(cartBlock, false);
        masterView.setDuplicateActionAvailable(cartBlock, false);
        masterView.setRemoveActionAvailable(cartBlock, false);

        transferAction = new AbstractAction(bundle.getString("ACTION_EXECUTE_TRANSFER"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/transfer16_3.png"))) {
            public void actionPerformed(ActionEvent e) {
                doTransfer();
            }
        };
        copyAction = new AbstractAction(bundle.getString("ACTION_COPY_CART"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/copy16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doCopy();
            }
        };
        purgeAction = new AbstractAction(bundle.getString("ACTION_PURGE_CART"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/remove16_5.png"))) {
            public void actionPerformed(ActionEvent e) {
                doPurge();
            }
        };
        saveAction = new AbstractAction(bundle.getString("ACTION_SAVE_CART"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/save16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doSave();
            }
        };
        importAction = new AbstractAction(bundle.getString("ACTION_IMPORT"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/import16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doImport();
            }
        };
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT_CART"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/exit16.png"))) {
            public void actionPerformed(ActionEvent e) {
                doExit();
            }
        };
        setLayout(new BorderLayout());
        add(masterView, BorderLayout.CENTER);
        // Sets only the packed size; showCartDialog then resizes the dialog to fit the screen.
        setPreferredSize(new java.awt.Dimension(850, 650));
        postInit();
    }

    List<Object> getSelectedObjects() {
        return selectedObjects;
    }

    /**
     * Whether the destination was changed on the server while the cart was open (copy).
     */
    boolean isDestinationChanged() {
        return destinationChanged;
    }

    @Override
    public void cleanup() {
        // Detaches the edit tracker before the master view is cleaned up.
        cartBlock.removeBlockListener(editTracker);
        if (clientConfig != null) {
            // Only when the caller gave a config: the block PM persists its current settings, then
            // selfMaintainedConfig, on which the MasterPM was built, is copied into clientConfig
            // so the next cart opens with them.
            masterView.getBlockFullPM(-1).persistCurrentConfig();
            clientConfig.putAll(selfMaintainedConfig);
        }
        masterView.cleanup();
    }

    private void postInit() {
        // Transfer and exit are always installed; the adapter's four functions appear only when an
        // adapter exists, which is why their handlers call it without a null check.
        masterView.installComponent(cartBlock, transferAction, false);
        if (cartAdapter != null) {
            masterView.installComponent(cartBlock, saveAction, false);
            masterView.installComponent(cartBlock, copyAction, true);
            masterView.installComponent(cartBlock, purgeAction, true);
            masterView.installComponent(cartBlock, importAction, true);
        }
        masterView.installComponent(cartBlock, exitAction, false);
        masterView.setMultiSelectionVisible(cartBlock, true);
        // Escape runs the same exit action as the button, with the same confirmation.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
        // Loads the rows last, after every action has been installed.
        master.search();
    }

    /**
     * True only for Yes; No or closing the confirm box gives false.
     */
    private boolean confirm(Action action, String messageKey) {
        return JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(this, bundle.getString(messageKey),
                (String) action.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
    }

    private List<Object> getCheckedObjects() {
        final List<Object> checkedObjects = masterView.getMultiSelectedObjects(cartBlock, null);
        // A null result becomes a new empty list, so callers can test isEmpty and add to it.
        return checkedObjects == null ? new ArrayList<Object>() : checkedObjects;
    }

    private void doTransfer() {
        final List<Object> checkedObjects = getCheckedObjects();
        // With no rows checked, the user is told and the dialog stays open.
        if (checkedObjects.isEmpty()) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NOTHING_TO_TRANSFER"),
                    (String) transferAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        if (!confirm(transferAction, "MESSAGE_CONFIRM_EXECUTE_TRANSFER")) {
            return;
        }
        // Rows are copied out before the container is disposed; CartAction reads them once
        // showCartDialog returns.
        selectedObjects.addAll(checkedObjects);
        cleanUpAndDisposeContainer();
    }

    private void doCopy() {
        // The dialog closes only on success; a failed copy leaves the cart open and
        // destinationChanged false.
        if (cartAdapter.customCopy()) {
            destinationChanged = true;
            cleanUpAndDisposeContainer();
        }
    }

    private void doPurge() {
        if (cartAdapter.customPurge()) {
            // Reloads so the emptied cart is shown; a failed purge leaves the rows as they are.
            master.search();
        }
    }

    private void doSave() {
        // Commits pending block changes first, so the rows read below carry the edited values.
        if (cartBlock.isModified()) {
            cartBlock.commit();
        }
        final List<Object> savingObjects = new ArrayList<Object>();
        for (Integer index : editedIndexes) {
            // Indexes beyond the current block size are skipped. Example: edits at 0 and 3 in a
            // block of 3 rows save only row 0.
            if (index < cartBlock.getBlockSize()) {
                final Object object = cartBlock.readObjectNow(index, null);
                if (object != null) {
                    savingObjects.add(object);
                }
            }
        }
        // Without recorded edits, the checked rows are saved instead.
        if (savingObjects.isEmpty()) {
            savingObjects.addAll(getCheckedObjects());
        }
        if (savingObjects.isEmpty()) {
            JOptionPane.showMessageDialog(this, bundle.getString("MESSAGE_NOTHING_TO_SAVE"),
                    (String) saveAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        // On success the edit set is cleared and the cart reloaded; on failure both stay, so the
        // edits still count as unsaved when exiting.
        if (cartAdapter.customSave(savingObjects)) {
            editedIndexes.clear();
            master.search();
        }
    }

    private void doImport() {
        if (cartAdapter.customImport()) {
            // Reloads so imported rows appear; a failed import changes nothing here.
            master.search();
        }
    }

    private void doExit() {
        // Asks only when something would be lost, namely pending block changes or edits not yet
        // saved through the adapter; answering No keeps the dialog open.
        if (cartBlock.isModified() || !editedIndexes.isEmpty()) {
            if (!confirm(exitAction, "MESSAGE_CONFIRM_EXIT_CART")) {
                return;
            }
        }
        cleanUpAndDisposeContainer();
    }
}
