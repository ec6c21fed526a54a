/*
 * Builds the Swing view of a document from its presentation model. Each BlockFullPM gets one
 * BlockFullView, nested the way the PM's block mapping nests them and laid out as tabbed cascading
 * views under an installation bar. The constructor builds the view tree and its view-to-PM map
 * first, then lays out placeholders; postInit then swaps in the real components and wires toolbar
 * actions and hotkeys. Public and package methods address blocks by index, -1 for the top block
 * and 0 upward for its direct sub blocks. Tab changes come back through cascadedViewActivated,
 * which keeps each PM's active sub block in step with the visible tab.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DocumentView extends View implements
    CascadingViewListener {

    private static final Log LOG = LogFactory.getLog(DocumentView.class);
    /**
     * Number of table rows whose preferred height sets the height of the tab area of every
     * cascading view.
     */
    private static final int BLOCK_TABLE_VIEW_ROW_COUNT = 13;
    private static final KeyStroke KEY_STROKE_INSERT = KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0);
    private static final KeyStroke KEY_STROKE_CTRL_E = KeyStroke.getKeyStroke(KeyEvent.VK_E,
            InputEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_S = KeyStroke.getKeyStroke(KeyEvent.VK_S,
            InputEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_Z = KeyStroke.getKeyStroke(KeyEvent.VK_Z,
            InputEvent.CTRL_DOWN_MASK);
    /**
     * Keys tying each hotkey in the input map to its action in the action map; each must differ
     * from the others, or one binding would replace another.
     */
    private static final Object ACTION_MAP_KEY_INSERT = "insert";
    private static final Object ACTION_MAP_KEY_CTRL_E = "ctrlE";
    private static final Object ACTION_MAP_KEY_CTRL_S = "ctrlS";
    private static final Object ACTION_MAP_KEY_CTRL_Z = "ctrlZ";

    /**
     * Releases the document PM, the bar and every block view, emptying each view's sub list before
     * the maps that hold them are cleared; the main cascading view goes last.
     */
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
        mainCascadingView.cleanup();
    }

    /**
     * mainView is the block whose tabs changed; passing the tab index to its PM keeps the PM's
     * active sub block equal to the visible tab, e.g. picking the second tab calls activateSub(1).
     * Other kinds of main view are ignored.
     */
    @Override
    public void cascadedViewActivated(View mainView, View cascadedView, int indexOfCascadedView) {
        if (mainView instanceof BlockFullView) {
            viewToPM.get((BlockFullView) mainView).activateSub(indexOfCascadedView);
        }
    }

    /**
     * Passes the colour on so the cascading views match this view's background.
     */
    @Override
    public void setPreferredBackground(Color preferredBackground) {
        super.setPreferredBackground(preferredBackground);
        mainCascadingView.setPreferredBackground(preferredBackground);
    }

    public void installMenu(String menuLabel, Action... actions) {
        installationBar.installMenu(menuLabel, null, actions);
    }

    public void installComponent(int viewIndex, JComponent component) {
        findBlockFullView(viewIndex).installComponent(component);
    }

    /**
     * shared true puts the action into the block view's shared function menu; otherwise it is
     * installed as a component of that view. viewIndex follows the rules of findBlockFullView.
     */
    public void installComponent(int viewIndex, Action action, boolean shared) {
        if (shared) {
            findBlockFullView(viewIndex).installToSharedFunctionMenu(action);
        } else {
            findBlockFullView(viewIndex).installComponent(action);
        }
    }

    public void installMenuItem(int viewIndex, Action... actions) {
        findBlockFullView(viewIndex).installMenuItem(actions);
    }

    public ValueContext[] getValueContexts() {
        return documentPM.getValueContexts();
    }

    public Class getEffectiveTemplateClass(int viewIndex) {
        return findBlockFullPM(viewIndex).getEffectiveTemplateClass();
    }

    public boolean hasUncommittedChanges() {
        return documentPM.hasUncommittedChanges();
    }

    public boolean isEditing() {
        return documentPM.isEditing();
    }

    /**
     * This and the following accessors use the index rules of findBlockFullView; an index past the
     * last sub block makes findBlockFullPM return null, so these calls need -1 or a valid sub
     * index.
     */
    boolean isWorking(int viewIndex) {
        return findBlockFullPM(viewIndex).isWorking();
    }

    ListSelectionModel getSelectionModel(int viewIndex) {
        return findBlockFullPM(viewIndex).getBlockTablePM().getListSelectionModel();
    }

    BlockFullPM getBlockFullPM(int viewIndex) {
        return findBlockFullPM(viewIndex);
    }

    /**
     * Unlike its neighbours, this asks the document PM for the block instead of going through the
     * view map.
     */
    Block getBlock(int viewIndex) {
        return documentPM.getBlock(viewIndex);
    }

    List<Object> getMultiSelectedObjects(int viewIndex, String fieldName) {
        return findBlockFullPM(viewIndex).getBlockTablePM().getMultiSelectedObjects(fieldName);
    }

    boolean isMultiSelectionMode(int viewIndex) {
        return findBlockFullPM(viewIndex).getBlockTablePM().isMultiSelectionMode();
    }

    void replaceRow(int viewIndex, int rowIndex, Object newRowObject, boolean byPassRecordControl) {
        findBlockFullPM(viewIndex).replaceRow(rowIndex, newRowObject, byPassRecordControl);
    }

    Properties getDocumentConfig() {
        return documentPM.getDocumentConfig();
    }

    /**
     * Must run after initComponents, since it replaces placeholders that the layout already holds.
     * The top block's toolbar gets create, modify, commit and revert, then refresh, in that order
     * and split by separators. Only the direct sub blocks of the top block start cascading trees,
     * and buildCascadingView nests each one further.
     */
    private void postInit() {
        topBlockFullView.installComponent(documentPM.getCreateDocumentAction());
        topBlockFullView.installComponent(documentPM.getModifyDocumentAction());
        topBlockFullView.installComponent(documentPM.getCommitDocumentChangesAction());
        topBlockFullView.installComponent(documentPM.getRevertDocumentChangesAction());
        topBlockFullView.installComponent(new JToolBar.Separator());
        topBlockFullView.installComponent(documentPM.getTopBlockFullPM().getBlockFormPM().getRefreshAction());
        topBlockFullView.installComponent(new JToolBar.Separator());

        for (BlockFullView blockFullView : mappedBlockFullViews.get(topBlockFullView)) {
            buildCascadingView(mainCascadingView, blockFullView);
        }

        ((GroupLayout) getLayout()).replace(installationBarPlaceHolder, installationBar);
        ((GroupLayout) getLayout()).replace(mainCascadingViewPlaceHolder, mainCascadingView);

        // Insert is bound on the top block's form view only, so it creates a document only while
        // focus is within that form; the Ctrl hotkeys below are bound on this whole view.
        topBlockFullView.getBlockFormView().registerHotkey(KEY_STROKE_INSERT, ACTION_MAP_KEY_INSERT,
                documentPM.getCreateDocumentAction());
        registerHotkey(KEY_STROKE_CTRL_E, ACTION_MAP_KEY_CTRL_E, documentPM.getModifyDocumentAction());
        registerHotkey(KEY_STROKE_CTRL_S, ACTION_MAP_KEY_CTRL_S, documentPM.getCommitDocumentChangesAction());
        registerHotkey(KEY_STROKE_CTRL_Z, ACTION_MAP_KEY_CTRL_Z, documentPM.getRevertDocumentChangesAction());

        // Starts the top block shown as a form rather than a table.
        documentPM.getTopBlockFullPM().requestVisualStyle(DocumentViewBuilder.VISUAL_STYLE_FORM);
    }

    /**
     * Depth-first: each PM gets a view with its standard modification buttons and style toggle
     * hidden, recorded in viewToPM, and each view's children are listed in mappedBlockFullViews,
     * with an empty list for a leaf. It needs a list in mappedBlockFullPMs for every PM it
     * reaches.
     */
    private BlockFullView buildBlockFullViews(BlockFullPM mainBlockFullPM, Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs) {
        BlockFullView mainBlockFullView = new BlockFullView(mainBlockFullPM);

        mainBlockFullView.setStandardModificationVisible(false);
        mainBlockFullView.setStyleToggleVisible(false);

        viewToPM.put(mainBlockFullView, mainBlockFullPM);

        List<BlockFullView> subBlockFullViews = new ArrayList<BlockFullView>();
        for (BlockFullPM subBlockFullPM: mappedBlockFullPMs.get(mainBlockFullPM)) {
            BlockFullView subBlockFullView = buildBlockFullViews(subBlockFullPM, mappedBlockFullPMs);

            // Only sub blocks get row duplicate, insert and remove buttons; the top block's
            // buttons are the document actions added in postInit.
            subBlockFullView.installComponent(subBlockFullPM.getBlockTablePM().getDuplicateAction());
            subBlockFullView.installComponent(new JToolBar.Separator());
            subBlockFullView.installComponent(subBlockFullPM.getBlockTablePM().getInsertAction());
            subBlockFullView.installComponent(subBlockFullPM.getBlockTablePM().getRemoveAction());
            subBlockFullView.installComponent(new JToolBar.Separator());

            subBlockFullViews.add(subBlockFullView);
        }
        this.mappedBlockFullViews.put(mainBlockFullView, subBlockFullViews);

        return mainBlockFullView;
    }

    /**
     * A block with no sub blocks becomes a plain tab of cascadingView. A block with sub blocks
     * becomes a tab holding its own CascadingView, with the block as its main view and a tab for
     * each sub block, built by recursion. For example, top → A(A1, A2), B gives main tabs [A
     * wrapper, B], and the A wrapper has tabs A1 and A2.
     */
    private void buildCascadingView(CascadingView cascadingView, BlockFullView blockFullView) {
        cascadingView.addCascadingViewListener(this);

        List<BlockFullView> subBlockFullViews = Collections.unmodifiableList(mappedBlockFullViews.get(blockFullView));
        if (subBlockFullViews.isEmpty()) {
            cascadingView.addCascadedView(blockFullView, blockFullView.getDescription());
        } else {
            CascadingView wrappingCascadingView = new CascadingView(blockFullView, blockFullView.getDescription(), getBlockTableViewTabbedPaneHeight(), false);
            cascadingView.addCascadedView(wrappingCascadingView, null);
            for (BlockFullView subBlockFullView : subBlockFullViews) {
                buildCascadingView(wrappingCascadingView, subBlockFullView);
            }
        }
    }

    /**
     * Uses the top view's measure at every level, so all tab areas get the same height.
     */
    private int getBlockTableViewTabbedPaneHeight() {
        return this.topBlockFullView.getPreferredHeight(BLOCK_TABLE_VIEW_ROW_COUNT);
    }

    /**
     * Any negative index gives the top view; 0 up to count-1 gives that direct sub block of the
     * top block; larger indexes give null. With three sub blocks, -2 → top, 2 → third, 3 → null.
     * Deeper sub blocks cannot be reached by index.
     */
    private BlockFullView findBlockFullView(int index) {
        if (index < 0) {
            return topBlockFullView;
        } else {
            List<BlockFullView> subBlockFullViews = Collections.unmodifiableList(mappedBlockFullViews.get(topBlockFullView));
            if (index < subBlockFullViews.size()) {
                return subBlockFullViews.get(index);
            } else {
                return null;
            }
        }
    }

    private BlockFullPM findBlockFullPM(int index) {
        BlockFullView blockFullView = findBlockFullView(index);
        return (blockFullView == null) ? null : viewToPM.get(blockFullView);
    }

    /**
     * WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the key fire while focus is on this view or
     * anything inside it.
     */
    private void registerHotkey(KeyStroke keyStroke, Object actionMapKey, Action action) {
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, actionMapKey);
        getActionMap().put(actionMapKey, action);
    }
    private final DocumentPM documentPM;
    private final Map<BlockFullView, BlockFullPM> viewToPM;
    private final Map<BlockFullView, List<BlockFullView>> mappedBlockFullViews;
    private final InstallationBar installationBar;
    private final BlockFullView topBlockFullView;
    private final CascadingView mainCascadingView;

    /**
     * The steps are ordered. The maps must exist before buildBlockFullViews fills them, and the
     * top view before the main cascading view that shows it. initComponents must run before
     * postInit.
     */
    public DocumentView(DocumentPM documentPM) {
        verticalGradient = false;

        this.viewToPM = new HashMap<BlockFullView, BlockFullPM>();
        this.mappedBlockFullViews = new HashMap<BlockFullView, List<BlockFullView>>();

        this.documentPM = documentPM;

        installationBar = new InstallationBar();
        topBlockFullView = buildBlockFullViews(this.documentPM.getTopBlockFullPM(), this.documentPM.getMappedBlockFullPMs());
        mainCascadingView = new CascadingView(topBlockFullView, this.documentPM.getTopBlockFullPM().getDescription(), this.topBlockFullView.getPreferredHeight(
                DocumentView.BLOCK_TABLE_VIEW_ROW_COUNT), true);

        initComponents();
        postInit();
    }
    private ButtonGroup buttonGroup;
    private JLabel installationBarPlaceHolder;
    private JLabel mainCascadingViewPlaceHolder;
    private JSeparator separator;

    /**
     * Builds placeholders for the layout: the bar placeholder held at its preferred 22 pixels of
     * height, then a separator, then the main placeholder filling the rest (800 by 576 by default,
     * growing without limit). postInit later swaps the real bar and cascading view into the same
     * slots.
     */
    private void initComponents() {
        buttonGroup = new ButtonGroup();
        installationBarPlaceHolder = new JLabel();
        separator = new JSeparator();
        mainCascadingViewPlaceHolder = new JLabel();

        installationBarPlaceHolder.setPreferredSize(new Dimension(0, 22));

        mainCascadingViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
        mainCascadingViewPlaceHolder.setText("[MAIN CASCADING VIEW PLACE HOLDER]");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 800, Short.MAX_VALUE).addComponent(installationBarPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(separator, GroupLayout.Alignment.TRAILING));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addComponent(installationBarPlaceHolder, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addGap(0, 0, 0).addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE)));
    }
}
