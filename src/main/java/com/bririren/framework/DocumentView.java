/*
 * Builds and hosts the Swing view of a document from its DocumentPM presentation model. The
 * constructor mirrors the PM's tree of BlockFullPMs as a tree of BlockFullViews, records the
 * view–PM pairing in both directions along with each view's ordered sub views, and then nests
 * those views in CascadingViews below an installation bar. Public and package methods either
 * resolve a block view or PM from a sub index or a Block and delegate to it, or pass document-wide
 * calls straight to the DocumentPM. When a cascaded sub view is activated, the event comes back
 * here and is forwarded to the owning PM, and cleanup releases the PM, the bar, the views and the
 * maps.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Listens to the cascading views it fills, so that switching the visible sub view also switches
 * the active sub block in the presentation model.
 */
public class DocumentView extends View implements CascadingViewListener {

    private static final Log LOG = LogFactory.getLog(DocumentView.class);
    /**
     * Row count used to size the main cascading view and every wrapping cascading view, always
     * from the top block view's preferred height.
     */
    private static final int BLOCK_TABLE_VIEW_ROW_COUNT = 13;
    private static final KeyStroke KEY_STROKE_INSERT
            = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0);
    private static final KeyStroke KEY_STROKE_CTRL_E
            = KeyStroke.getKeyStroke(KeyEvent.VK_E, KeyEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_S
            = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_Z
            = KeyStroke.getKeyStroke(KeyEvent.VK_Z, KeyEvent.CTRL_DOWN_MASK);
    /**
     * Each key links a keystroke's input map entry to its action map entry, so a keystroke and its
     * action must be registered under the same key.
     */
    private static final Object ACTION_MAP_KEY_INSERT = "insert";
    private static final Object ACTION_MAP_KEY_CTRL_E = "ctrlE";
    private static final Object ACTION_MAP_KEY_CTRL_S = "ctrlS";
    private static final Object ACTION_MAP_KEY_CTRL_Z = "ctrlZ";
    private static final Icon QUICK_ACCESS_ICON
            = new ImageIcon(DocumentView.class.getResource(
                            "/com/bririren/framework/resource/quickaccess16_3.png"));
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final DocumentPM documentPM;
    /**
     * viewToPM and pmToView are kept as inverse maps: buildBlockFullViews puts every view it
     * creates into both together with its PM, and cleanup clears both.
     */
    private final Map<BlockFullView, BlockFullPM> viewToPM
            = new HashMap<BlockFullView, BlockFullPM>();
    private final Map<BlockFullPM, BlockFullView> pmToView
            = new HashMap<BlockFullPM, BlockFullView>();
    /**
     * Maps every built block view, leaves included, to its direct sub views in the PM's order; a
     * leaf maps to an empty list. That list order is the index used by findBlockFullView and by
     * cascaded view activation.
     */
    private final Map<BlockFullView, List<BlockFullView>> mappedBlockFullViews
            = new HashMap<BlockFullView, List<BlockFullView>>();
    private final InstallationBar installationBar;
    private final BlockFullView topBlockFullView;
    private final CascadingView mainCascadingView;

    @Override
    public void cleanup() {
        documentPM.cleanup();
        installationBar.cleanup();
        for (BlockFullView blockFullView : mappedBlockFullViews.keySet()) {
            blockFullView.cleanup();
            mappedBlockFullViews.get(blockFullView).clear();
        }
        mappedBlockFullViews.clear();
        viewToPM.clear();
        pmToView.clear();
        mainCascadingView.cleanup();
    }

    @Override
    public void cascadedViewActivated(final View mainView,
            final View cascadedView, final int indexOfCascadedView) {
        // The index counts cascaded views in the order buildCascadingView added them, which
        // follows the main view's sub list and so matches the PM's sub block position. Only block
        // views have a PM to forward to.
        if (mainView instanceof BlockFullView) {
            viewToPM.get((BlockFullView) mainView)
                    .activateSub(indexOfCascadedView);
        }
    }

    @Override
    public void setPreferredBackground(Color preferredBackground) {
        super.setPreferredBackground(preferredBackground);
        // Passes the colour on to the cascading view so that the nested block views follow this
        // panel's background.
        mainCascadingView.setPreferredBackground(preferredBackground);
    }

    /**
     * Every action goes into the menu; actions that identify themselves as quick-access actions
     * are also placed on the installation bar after a separator and a label. For example, with
     * actions A, B and C where only B returns true from isQuickAccessAction, the menu gets A, B
     * and C and the bar gets a separator, the label and B. A null or empty array installs only the
     * menu.
     */
    public void installMenu(final String menuLabel, final Action... actions) {
        installationBar.installMenu(menuLabel, null, actions);
        if ((actions != null) && (actions.length != 0)) {
            final List<Action> quickAccessActions = new ArrayList<Action>();
            for (Action action : actions) {
                if (action instanceof DocumentViewBuilder.QuickAccessActionIdentifier
                        && ((DocumentViewBuilder.QuickAccessActionIdentifier) action)
                        .isQuickAccessAction()) {
                    quickAccessActions.add(action);
                }
            }
            if (!quickAccessActions.isEmpty()) {
                // The separator and the label are added only when at least one quick-access action
                // exists, so a menu without any leaves the bar unchanged.
                installationBar.installComponent(new JToolBar.Separator(), false);
                installationBar.installComponent(new JLabel(
                        bundle.getString("STRING_QUICK_ACCESS") + ": ",
                        QUICK_ACCESS_ICON, SwingConstants.LEADING), false);
                for (Action action : quickAccessActions) {
                    installationBar.installComponent(action, false);
                }
                quickAccessActions.clear();
            }
        }
    }

    /**
     * findBlockFullView resolves indexOrBlock: a negative Integer means the top block, a
     * non-negative one the direct sub block at that position, and a Block the view mapped to its
     * PM. The result is used without a null check, so the argument must denote an existing view.
     */
    public void installComponent(final Object indexOrBlock,
            final JComponent component) {
        findBlockFullView(indexOrBlock).installComponent(component);
    }

    public void installComponent(final Object indexOrBlock,
            final Action action, final boolean shared) {
        // Shared actions go into the block view's shared function menu; other actions become a
        // toolbar component.
        if (shared) {
            findBlockFullView(indexOrBlock).installToSharedFunctionMenu(action);
        } else {
            findBlockFullView(indexOrBlock).installComponent(action);
        }
    }

    public void installMenuItem(final Object indexOrBlock, final Action... actions) {
        findBlockFullView(indexOrBlock).installMenuItem(actions);
    }

    public void setDoubleClickTriggeredAction(final Object indexOrBlock, final Action action) {
        findBlockFullView(indexOrBlock).setDoubleClickTriggeredAction(action);
    }

    public void setMultiSelectionVisible(final Object indexOrBlock, final boolean visible) {
        findBlockFullView(indexOrBlock).setMultiSelectionVisible(visible);
    }

    public void setStandardModificationEnabled(final Object indexOrBlock, final boolean enabled) {
        findBlockFullView(indexOrBlock).setStandardModificationEnabled(enabled);
    }

    public void replaceView(final Object indexOrBlock, final View replacingView) {
        findBlockFullView(indexOrBlock).replaceView(replacingView);
    }

    public ValueContext[] getValueContexts() {
        return documentPM.getValueContexts();
    }

    public Class getEffectiveTemplateClass(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock).getEffectiveTemplateClass();
    }

    public boolean hasUncommittedChanges() {
        return documentPM.hasUncommittedChanges();
    }

    public boolean isEditing() {
        return documentPM.isEditing();
    }

    public boolean commitChanges() {
        return documentPM.commitChanges();
    }

    public void modifyDocument() {
        documentPM.modifyDocument();
    }

    public void setModifyAfterLockAllowed(final boolean allow) {
        documentPM.setModifyAfterLockAllowed(allow);
    }

    public void setModifyWhileApprovingAllowed(final boolean allow) {
        documentPM.setModifyWhileApprovingAllowed(allow);
    }

    public void setCreateDocumentActionAvailable(
            boolean createDocumentActionAvailable) {
        documentPM.setCreateDocumentActionAvailable(
                createDocumentActionAvailable);
    }

    public void setModifyDocumentActionAvailable(
            boolean modifyDocumentActionAvailable) {
        documentPM.setModifyDocumentActionAvailable(
                modifyDocumentActionAvailable);
    }

    public void setDuplicateLineActionAvailable(final Block lineBlock, 
            boolean duplicateLineActionAvailable) {
        documentPM.setDuplicateLineActionAvailable(lineBlock,
                duplicateLineActionAvailable);
    }

    public void setInsertLineActionAvailable(final Block lineBlock, 
            boolean insertLineActionAvailable) {
        documentPM.setInsertLineActionAvailable(lineBlock,
                insertLineActionAvailable);
    }

    public void setRemoveLineActionAvailable(final Block lineBlock, 
            boolean removeLineActionAvailable) {
        documentPM.setRemoveLineActionAvailable(lineBlock,
                removeLineActionAvailable);
    }

    public void setReadOnlyLineBlocks(final Block... lineBlocks) {
        documentPM.setReadOnlyLineBlocks(lineBlocks);
    }

    public void addPostAppendEnabledLineBlocks(final Block... lineBlocks) {
        documentPM.addPostAppendEnabledLineBlocks(lineBlocks);
    }

    /**
     * Like the public methods, these accessors resolve indexOrBlock through findBlockFullPM, which
     * returns null for an unresolved argument, and then dereference the result directly.
     */
    boolean isWorking(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock).isWorking();
    }

    ListSelectionModel getSelectionModel(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock).getBlockTablePM()
                .getListSelectionModel();
    }

    BlockFullPM getBlockFullPM(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock);
    }

    @Deprecated
    Block getBlock(final int viewIndex) {
        return documentPM.getBlock(viewIndex);
    }

    DocumentPM getDocumentPM() {
        return documentPM;
    }

    List<Object> getMultiSelectedObjects(final Object indexOrBlock,
            String fieldName) {
        return findBlockFullPM(indexOrBlock).getBlockTablePM()
                .getMultiSelectedObjects(fieldName);
    }

    boolean isMultiSelectionMode(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock).getBlockTablePM()
                .isMultiSelectionMode();
    }

    void replaceRow(final Object indexOrBlock, final int rowIndex,
            final Object newRowObject, boolean byPassRecordControl) {
        findBlockFullPM(indexOrBlock).
                replaceRow(rowIndex, newRowObject, byPassRecordControl);
    }

    Properties getDocumentConfig() {
        return documentPM.getDocumentConfig();
    }

    /** Creates new form DocumentView */
    public DocumentView(final DocumentPM documentPM) {
        verticalGradient = false;
        this.documentPM = documentPM;
        this.installationBar = new InstallationBar();
        // The view tree has to exist before the main cascading view is created, because that view
        // takes the top view and the top view's preferred height for BLOCK_TABLE_VIEW_ROW_COUNT
        // rows.
        this.topBlockFullView = buildBlockFullViews(this.documentPM
                .getTopBlockFullPM(), this.documentPM.getMappedBlockFullPMs());
        this.mainCascadingView = new CascadingView(topBlockFullView,
                this.documentPM.getTopBlockFullPM().getDescription(),
                topBlockFullView.getPreferredHeight(BLOCK_TABLE_VIEW_ROW_COUNT),
                true);
        // initComponents creates the layout placeholders that postInit then swaps for the real
        // installation bar and cascading view, so the two calls must run in this order.
        initComponents();
        postInit();
    }

    /**
     * Fills the top block's toolbar with the create, modify, commit, revert and refresh actions in
     * that order, with separators between groups. It then nests each direct sub view in the main
     * cascading view, swaps in the real components, binds the hotkeys and finally asks the top
     * block for the form visual style.
     */
    private void postInit() {
        topBlockFullView.installComponent(
                documentPM.getCreateDocumentAction());
        topBlockFullView.installComponent(
                documentPM.getModifyDocumentAction());
        topBlockFullView.installComponent(
                documentPM.getCommitDocumentChangesAction());
        topBlockFullView.installComponent(new JToolBar.Separator());
        topBlockFullView.installComponent(
                documentPM.getRevertDocumentChangesAction());
        topBlockFullView.installComponent(new JToolBar.Separator());
        topBlockFullView.installComponent(
                documentPM.getTopBlockFullPM().getBlockFormPM()
                .getRefreshAction());
        topBlockFullView.installComponent(new JToolBar.Separator());
        // Only the top view's direct subs are passed in here; buildCascadingView reaches the
        // deeper levels through recursion.
        for (BlockFullView blockFullView : mappedBlockFullViews
                .get(topBlockFullView)) {
            buildCascadingView(mainCascadingView, blockFullView);
        }
        ((GroupLayout) getLayout()).replace(installationBarPlaceHolder,
                installationBar);
        ((GroupLayout) getLayout()).replace(mainCascadingViewPlaceHolder,
                mainCascadingView);
        // Insert is registered through the top block's form view, while the Ctrl keystrokes go
        // into this panel's own input map.
        topBlockFullView.getBlockFormView().registerHotkey(KEY_STROKE_INSERT,
                ACTION_MAP_KEY_INSERT, documentPM.getCreateDocumentAction());
        registerHotkey(KEY_STROKE_CTRL_E, ACTION_MAP_KEY_CTRL_E,
                documentPM.getModifyDocumentAction());
        registerHotkey(KEY_STROKE_CTRL_S, ACTION_MAP_KEY_CTRL_S,
                documentPM.getCommitDocumentChangesAction());
        registerHotkey(KEY_STROKE_CTRL_Z, ACTION_MAP_KEY_CTRL_Z,
                documentPM.getRevertDocumentChangesAction());
        documentPM.getTopBlockFullPM().requestVisualStyle(
                DocumentViewBuilder.VISUAL_STYLE_FORM);
    }

    /**
     * Creates, depth first, a view for the given PM and for each PM listed under it in
     * mappedBlockFullPMs, and returns the view for mainBlockFullPM. Every view hides its standard
     * modification controls, and only views other than the top one show the style toggle.
     * mappedBlockFullPMs must hold an entry, possibly empty, for every PM reached, because its
     * list is iterated without a check.
     */
    private BlockFullView buildBlockFullViews(
            final BlockFullPM mainBlockFullPM,
            final Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs) {
        BlockFullView mainBlockFullView = new BlockFullView(mainBlockFullPM);
        mainBlockFullView.setStandardModificationVisible(false);
        mainBlockFullView.setStyleToggleVisible(mainBlockFullPM != documentPM
                .getTopBlockFullPM());
        viewToPM.put(mainBlockFullView, mainBlockFullPM);
        pmToView.put(mainBlockFullPM, mainBlockFullView);
        final List<BlockFullView> subBlockFullViews = new ArrayList<BlockFullView>();
        for (BlockFullPM subBlockFullPM
                : mappedBlockFullPMs.get(mainBlockFullPM)) {
            BlockFullView subBlockFullView = buildBlockFullViews(
                    subBlockFullPM, mappedBlockFullPMs);
            // Each sub view's divert actions and separators are installed after its own subtree
            // has been built, in the order duplicate, separator, insert, remove, separator.
            subBlockFullView.installComponent(
                    subBlockFullPM.getDivertDuplicateAction());
            subBlockFullView.installComponent(new JToolBar.Separator());
            subBlockFullView.installComponent(
                    subBlockFullPM.getDivertInsertAction());
            subBlockFullView.installComponent(
                    subBlockFullPM.getDivertRemoveAction());
            subBlockFullView.installComponent(new JToolBar.Separator());
            subBlockFullViews.add(subBlockFullView);
        }
        // The entry is stored even when the list is empty, because cleanup, buildCascadingView and
        // findBlockFullView read it for every built view.
        mappedBlockFullViews.put(mainBlockFullView, subBlockFullViews);
        return mainBlockFullView;
    }

    /**
     * A leaf block view is added directly as a cascaded view under its description. A view that
     * has subs is instead wrapped in a new CascadingView headed by that view, sized from the top
     * view's height and added with a null description, and its subs are then added to the wrapper
     * recursively. This panel registers as a listener on every cascading view it fills.
     */
    private void buildCascadingView(final CascadingView cascadingView,
            final BlockFullView blockFullView) {
        cascadingView.addCascadingViewListener(this);
        final List<BlockFullView> subBlockFullViews = 
                Collections.unmodifiableList(mappedBlockFullViews.get(blockFullView));
        if (subBlockFullViews.isEmpty()) {
            cascadingView.addCascadedView(blockFullView,
                    blockFullView.getDescription());
        } else {
            CascadingView wrappingCascadingView = new CascadingView(
                    blockFullView, blockFullView.getDescription(),
                    getBlockTableViewTabbedPaneHeight(), false);
            cascadingView.addCascadedView(wrappingCascadingView, null);
            for (BlockFullView subBlockFullView : subBlockFullViews) {
                buildCascadingView(wrappingCascadingView, subBlockFullView);
            }
        }
    }

    /**
     * Every wrapping cascading view uses the top view's preferred height, so all nested levels
     * share the top level's height.
     */
    private int getBlockTableViewTabbedPaneHeight() {
        return topBlockFullView.getPreferredHeight(BLOCK_TABLE_VIEW_ROW_COUNT);
    }

    /**
     * Example with three direct sub blocks under the top: -1 returns the top view, 2 returns the
     * third sub view and 3 returns null. Integer indices reach only the top block and its direct
     * subs; deeper blocks are found only by Block, through the PM that documentPM maps the block
     * to. null and any other argument type return null.
     */
    private BlockFullView findBlockFullView(final Object indexOrBlock) {
        if (indexOrBlock instanceof Integer) {
            final int index = (Integer) indexOrBlock;
            if (index < 0) {
                return topBlockFullView;
            } else {
                final List<BlockFullView> subBlockFullViews 
                        = Collections.unmodifiableList(mappedBlockFullViews
                        .get(topBlockFullView));
                if (index < subBlockFullViews.size()) {
                    return subBlockFullViews.get(index);
                } else {
                    return null;
                }
            }
        } else if (indexOrBlock instanceof Block) {
            final Block block = (Block) indexOrBlock;
            if (block != null) {
                return pmToView.get(documentPM.getBlockFullPM(block));
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Resolves the view first and maps it back through viewToPM, so a PM is found only for blocks
     * that have a view; the result is null when no view is found.
     */
    private BlockFullPM findBlockFullPM(final Object indexOrBlock) {
        final BlockFullView blockFullView = findBlockFullView(indexOrBlock);
        return blockFullView == null ? null : viewToPM.get(blockFullView);
    }

    /**
     * Binding under the ancestor-of-focused-component condition makes the keystroke fire while
     * focus is on this panel or on any component inside it.
     */
    private void registerHotkey(final KeyStroke key, final Object mapKey,
            final Action action) {
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, mapKey);
        getActionMap().put(mapKey, action);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        installationBarPlaceHolder = new JLabel();
        separator = new JSeparator();
        mainCascadingViewPlaceHolder = new JLabel();

        // The placeholders only reserve layout slots until postInit replaces them: the
        // installation bar slot is 22 pixels high, and the main slot defaults to 800 by 576 and
        // can grow.
        installationBarPlaceHolder.setPreferredSize(new Dimension(0, 22));

        mainCascadingViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
        mainCascadingViewPlaceHolder.setText("[MAIN CASCADING VIEW PLACE HOLDER]");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE)
            .addComponent(installationBarPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator, GroupLayout.Alignment.TRAILING)
        );
        // Vertically the bar, separator and main slot are stacked with zero gaps, and only the
        // main slot stretches.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(installationBarPlaceHolder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration//GEN-BEGIN:variables
    private ButtonGroup buttonGroup;
    private JLabel installationBarPlaceHolder;
    private JLabel mainCascadingViewPlaceHolder;
    private JSeparator separator;
    // End of variables declaration//GEN-END:variables
}
