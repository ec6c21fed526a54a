/*
 * Builds and manages the search screen of a master block: a criteria panel on top of a tree of
 * block views that mirrors the tree of BlockFullPM objects held by MasterPM. The constructor
 * recursively creates one BlockFullView per PM and records the pairing in two maps and the
 * parent-to-children list map. It then lets postInit swap a layout label for the nested
 * CascadingView tree. When MasterPM reports a switch of the searching block, the main
 * CascadingView is rebuilt and swapped into the same layout slot. Index-based helpers resolve
 * negative indices to the current searching block and other indices to its direct sub-blocks.
 */
package com.bririren.framework;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

class MasterView extends View implements PropertyChangeListener, CascadingViewListener, MasterPMListener {
    
    /**
     * Number of rows used to size the criteria panel's preferred height, both at construction and
     * whenever the generic-search flag changes.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;
    
    /**
     * Number of table rows used to size each wrapping CascadingView built for a block that has
     * sub-blocks.
     */
    private static final int BLOCK_TABLE_VIEW_ROW_COUNT = 13;
    
    private static final String SPACE = " - ";
    
    /**
     * Releases resources from the PM down: each block view is cleaned and its child list emptied
     * before the lookup maps are cleared, then every cached criteria view and finally the main
     * cascading view.
     */
    @Override
    public void cleanup() {
        masterPM.cleanup();
        for(BlockFullView blockFullView : mappedBlockFullViews.keySet()) {
            blockFullView.cleanup();
            mappedBlockFullViews.get(blockFullView).clear();
        }
        mappedBlockFullViews.clear();
        viewToPM.clear();
        pmToView.clear();
        for(CriteriaView criteriaView : cachedCriteriaViews.values()) {
            criteriaView.cleanup();
        }
        cachedCriteriaViews.clear();
        mainCascadingView.cleanup();
    }
    
    /**
     * Fired by criteria PMs this view registers with; a "genericSearch" change alters the criteria
     * layout, so the top panel height is recomputed for the current criteria view.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("genericSearch".equals(evt.getPropertyName())) {
            mainCascadingView.setMainViewPreferredHeight(
                    searchingBlockCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT));
        }
    }

    /**
     * Only tabs whose owner is a BlockFullView are forwarded, so the PM of that block activates
     * the sub-block at the same index; tabs of the top-level view, whose owner is the criteria
     * view, are ignored.
     */
    @Override
    public void cascadedViewActivated(final View mainView, final View cascadedView, final int indexOfCascadedView) {
        if (mainView instanceof BlockFullView) {
            viewToPM.get((BlockFullView) mainView).activateSub(indexOfCascadedView);
        }
    }

    /**
     * Reuses a cached criteria view when the new searching block's criteria PM was seen before, so
     * its search action and this listener are attached only once per PM.
     */
    @Override
    public void searchingBlockSwitched(final BlockFullPM searchingBlockFullPM, final CriteriaPM searchingBlockCriteriaPM) {
        searchingBlockFullView = pmToView.get(searchingBlockFullPM);
        if(cachedCriteriaViews.containsKey(searchingBlockCriteriaPM)) {
            searchingBlockCriteriaView = cachedCriteriaViews.get(searchingBlockCriteriaPM);
        } else {
            searchingBlockCriteriaView = new CriteriaView(searchingBlockCriteriaPM);
            cachedCriteriaViews.put(searchingBlockCriteriaPM, searchingBlockCriteriaView);
            searchingBlockCriteriaView.setSearchAction(masterPM.getSearchAction());
            searchingBlockCriteriaPM.addPropertyChangeListener(this);
        }
        // The old view is disassembled before a new one is built, since the same block views are
        // about to be added to the new CascadingView.
        mainCascadingView.disassemble();
        final CascadingView oldMainCascadingView = mainCascadingView;
        mainCascadingView = new CascadingView(
                searchingBlockCriteriaView, stringSearch + SPACE + searchingBlockFullPM.getDescription(), 
                searchingBlockCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT), true);
        // Returning to the top block restores the full nested tree; any other block is shown
        // alone, without its sub-blocks.
        if(searchingBlockFullView == topBlockFullView) {
            buildCascadingView(mainCascadingView, searchingBlockFullView);
        } else {
            mainCascadingView.addCascadedView(
                    searchingBlockFullView, searchingBlockFullPM.getDescription(), 
                    (Action) masterPM.getToggleSearchingBlockActions().get(searchingBlockFullPM));
        }
        // The new view takes over the old size and background so the swap does not visibly resize
        // or recolour the panel before the next layout pass.
        mainCascadingView.setSize(oldMainCascadingView.getSize());
        mainCascadingView.addCascadingViewListener(this);
        mainCascadingView.setPreferredBackground(this.getPreferredBackground());
        ((GroupLayout) this.getLayout()).replace(oldMainCascadingView, mainCascadingView);
    }
    
    /**
     * Forwards the colour so the cascading view, and any later replacement built in
     * searchingBlockSwitched, matches this panel.
     */
    @Override
    public void setPreferredBackground(final Color preferredBackground) {
        super.setPreferredBackground(preferredBackground);
        mainCascadingView.setPreferredBackground(preferredBackground);
    }

    public void installCriteriaComponent(final JComponent component) {
        searchingBlockCriteriaView.installComponent(component);
    }
    
    public void installCriteriaComponent(final Action action) {
        searchingBlockCriteriaView.installComponent(action);
    }
    
    /**
     * Goes to the PM of the current searching block's criteria, so a reformer installed before a
     * block switch stays with the old criteria.
     */
    public void installCriteriaReformer(final CriteriaReformer criteriaReformer) {
        masterPM.getSearchingBlockCriteriaPM().installCriteriaReformer(criteriaReformer);
    }
    
    /**
     * viewIndex follows findBlockFullView: negative means the searching block, 0 and up means its
     * direct sub-blocks, and an index past the last sub-block gives null.
     */
    public void installComponent(final int viewIndex, final JComponent component) {
        findBlockFullView(viewIndex).installComponent(component);
    }

    /**
     * A shared action goes into the block's shared function menu instead of being added as its own
     * component.
     */
    public void installComponent(final int viewIndex, final Action action, final boolean shared) {
        if(shared) {
            findBlockFullView(viewIndex).installToSharedFunctionMenu(action);
        } else {
            findBlockFullView(viewIndex).installComponent(action);
        }
    }

    public void installMenuItem(final int viewIndex, final Action ... actions) {
        findBlockFullView(viewIndex).installMenuItem(actions);
    }
    
    public void setStandardModificationEnabled(final int viewIndex, final boolean enabled) {
        findBlockFullView(viewIndex).setStandardModificationEnabled(enabled);
    }
    
    public void setMultiSelectionVisible(final int viewIndex, final boolean visible) {
        findBlockFullView(viewIndex).setMultiSelectionVisible(visible);
    }
    
    public void setSwitchingSearchStyleVisible(final boolean visible) {
        searchingBlockCriteriaView.setSwitchingSearchStyleVisible(visible);
    }
    
    public void requestResetGenericSearch() {
        masterPM.getSearchingBlockCriteriaPM().requestResetGenericSearch();
    }
    
    public void requestGenericSearch(final boolean generic) {
        masterPM.getSearchingBlockCriteriaPM().requestGenericSearch(generic);
    }
    
    public void requestPreloadCriteriaItems(final Set<CriteriaItem> criteriaItems) {
        masterPM.getSearchingBlockCriteriaPM().requestPreloadCriteriaItems(criteriaItems);
    }
    
    public void requestCriteriaItemsAccessibility(final boolean accessible, final String ... fieldNames) {
        masterPM.getSearchingBlockCriteriaPM().requestCriteriaItemsAccessibility(accessible, fieldNames);
    }
    
    public void requestVisualStyle(final int viewIndex, final int visualStyle) {
        findBlockFullPM(viewIndex).requestVisualStyle(visualStyle);
    }
    
    public void queryWithPreloaded(final Set<CriteriaItem> criteriaItems) {
        masterPM.queryWithPreloaded(criteriaItems);
    }
    
    public void customizeSearchAction(final Action customizedSearchAction) {
        masterPM.customizeSearchAction(customizedSearchAction);
    }
    
    public Set<CriteriaItem> getCurrentCriteriaItems() {
        return masterPM.getSearchingBlockCriteriaPM().getCurrentCriteriaItems();
    }
    
    public ValueContext[] getValueContexts() {
        return masterPM.getValueContexts();
    }
    
    public Class getEffectiveTemplateClass(final int viewIndex){
        return findBlockFullPM(viewIndex).getEffectiveTemplateClass();
    }
    
    public Map<String, String> getCriteriaTitles() {
        return masterPM.getSearchingBlockCriteriaPM().getTitles();
    }
    
    /**
     * Style 0 uses the table's insert action and style 1 the form's; the action runs only when
     * enabled, and any other style or a disabled action leaves this a no-op.
     */
    public void performInsert(final int viewIndex) {
        final BlockFullPM blockFullPM = findBlockFullPM(viewIndex);
        if(0 == blockFullPM.getVisualStyle() && blockFullPM.getBlockTablePM().getInsertAction().isEnabled()) {
            blockFullPM.getBlockTablePM().getInsertAction().actionPerformed(null);
        } else if(1 == blockFullPM.getVisualStyle() && blockFullPM.getBlockFormPM().getInsertAction().isEnabled()) {
            blockFullPM.getBlockFormPM().getInsertAction().actionPerformed(null);
        }
    }
    
    boolean isWorking(final int viewIndex) {
        return findBlockFullPM(viewIndex).isWorking();
    }
    
    ListSelectionModel getSelectionModel(final int viewIndex) {
        return findBlockFullPM(viewIndex).getBlockTablePM().getListSelectionModel();
    }
    
    BlockFullPM getBlockFullPM(final int viewIndex) {
        return findBlockFullPM(viewIndex);
    }
    
    /**
     * Unlike the other index methods this passes the index straight to MasterPM, so its meaning is
     * decided there; postInit asks it for index -1.
     */
    Block getBlock(final int viewIndex) {
        return masterPM.getBlock(viewIndex);
    }
    
    List<Object> getMultiSelectedObjects(final int viewIndex, final String fieldName) {
        return findBlockFullPM(viewIndex).getBlockTablePM().getMultiSelectedObjects(fieldName);
    }
    
    boolean isMultiSelectionMode(final int viewIndex) {
        return findBlockFullPM(viewIndex).getBlockTablePM().isMultiSelectionMode();
    }
    
    void replaceRow(final int viewIndex, final int rowIndex, final Object newRowObject, final boolean byPassRecordControl) {
        findBlockFullPM(viewIndex).replaceRow(rowIndex, newRowObject, byPassRecordControl);
    }
    
    /**
     * Runs after initComponents, because the layout created there must exist before the
     * placeholder label can be replaced.
     */
    private void postInit() {
        searchingBlockCriteriaView.setSearchAction(masterPM.getSearchAction());
        masterPM.getSearchingBlockCriteriaPM().addPropertyChangeListener(this);
        masterPM.addMasterPMListener(this);
        buildCascadingView(mainCascadingView, searchingBlockFullView);
        ((GroupLayout) this.getLayout()).replace(mainCascadingViewPlaceHolder, mainCascadingView);
        
        // Transfer mode fixes the screen to one setup: non-generic criteria with the style switch
        // hidden, style and standard-edit controls hidden on the top block, multi-selection shown
        // and toggled on, and document mode enabled for the block and its table.
        if(forTransferUse) {
            requestGenericSearch(false);
            setSwitchingSearchStyleVisible(false);
            topBlockFullView.setStyleToggleVisible(false);
            topBlockFullView.setStandardModificationVisible(false);
            topBlockFullView.setMultiSelectionVisible(true);
            masterPM.getSearchingBlockFullPM().getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
            masterPM.getBlock(-1).setDocumentMode(true);
            masterPM.getSearchingBlockFullPM().getBlockTablePM().setDocumentModificationEnabled(true);
        }
    }
    
    /**
     * Depth-first copy of the PM tree: each PM gets a view registered in both lookup maps, and
     * every view gets a child list, empty for a leaf, so later lookups in mappedBlockFullViews
     * never return null.
     */
    private BlockFullView buildBlockFullViews(
            final BlockFullPM blockFullPM, 
            final Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs) {
        final BlockFullView blockFullView = new BlockFullView(blockFullPM);
        viewToPM.put(blockFullView, blockFullPM);
        pmToView.put(blockFullPM, blockFullView);
        final List<BlockFullView> subBlockFullViews = new ArrayList<>();
        for(BlockFullPM subBlockFullPM : mappedBlockFullPMs.get(blockFullPM)) {
            BlockFullView subBlockFullView = buildBlockFullViews(subBlockFullPM, mappedBlockFullPMs);
            subBlockFullViews.add(subBlockFullView);
        }
        mappedBlockFullViews.put(blockFullView, subBlockFullViews);
        return blockFullView;
    }
    
    /**
     * A leaf block is added directly as a tab; a block with sub-blocks is wrapped in its own
     * CascadingView and its children become tabs of that wrapper. Example: top A with children B
     * and C gives main view, then wrapper(A) with no title, then tabs B and C.
     */
    private void buildCascadingView(final CascadingView cascadingView, final BlockFullView blockFullView) {
        // Every CascadingView in the tree, wrappers included, reports tab activation here, which
        // is how cascadedViewActivated reaches nested blocks.
        cascadingView.addCascadingViewListener(this);
        final List<BlockFullView> subBlockFullViews = 
                Collections.unmodifiableList(mappedBlockFullViews.get(blockFullView));
        if(subBlockFullViews.isEmpty()) {
            cascadingView.addCascadedView(
                    blockFullView, blockFullView.getDescription(), 
                    (Action) masterPM.getToggleSearchingBlockActions().get(viewToPM.get(blockFullView)));
        } else {
            final CascadingView wrappingCascadingView = new CascadingView(
                    blockFullView, blockFullView.getDescription(), getBlockTableViewTabbedPaneHeight(), false);
            cascadingView.addCascadedView(
                    wrappingCascadingView, null, 
                    (Action) masterPM.getToggleSearchingBlockActions().get(viewToPM.get(blockFullView)));
            for(BlockFullView subBlockFullView : subBlockFullViews) {
                buildCascadingView(wrappingCascadingView, subBlockFullView);
            }
        }
    }
    
    /**
     * Heights are taken from the searching block's view, so all wrappers share the same 13-row
     * height.
     */
    private int getBlockTableViewTabbedPaneHeight() {
        return searchingBlockFullView.getPreferredHeight(BLOCK_TABLE_VIEW_ROW_COUNT);
    }
    
    /**
     * Example: with two sub-blocks, index -1 gives the searching block, 1 gives the second
     * sub-block and 2 gives null.
     */
    private BlockFullView findBlockFullView(final int index) {
        if(index < 0) {
            return searchingBlockFullView;
        }
        final List<BlockFullView> subBlockFullViews = 
                Collections.unmodifiableList(mappedBlockFullViews.get(searchingBlockFullView));
        if(index < subBlockFullViews.size()) {
            return subBlockFullViews.get(index);
        }
        return null;
    }
    
    /**
     * Propagates the null from findBlockFullView instead of looking it up in viewToPM.
     */
    private BlockFullPM findBlockFullPM(final int index) {
        final BlockFullView blockFullView = findBlockFullView(index);
        return null == blockFullView ? null : viewToPM.get(blockFullView);
    }
    
    /**
     * Declared before stringSearch so the bundle is loaded when the instance initialisers reach
     * that field, before the constructor body runs.
     */
    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    private final MasterPM masterPM;
    
    private final boolean forTransferUse;
    
    private final Map<BlockFullView, BlockFullPM> viewToPM = new HashMap<>();
    
    private final Map<BlockFullPM, BlockFullView> pmToView = new HashMap<>();
    
    private final Map<BlockFullView, List<BlockFullView>> mappedBlockFullViews = new HashMap<>();
    
    private final Map<CriteriaPM, CriteriaView> cachedCriteriaViews = new HashMap<>();
    
    /**
     * Fixed at construction to the root of the block tree, while searchingBlockFullView follows
     * block switches.
     */
    private final BlockFullView topBlockFullView;
    
    private final String stringSearch = bundle.getString("STRING_SEARCH");
    
    private BlockFullView searchingBlockFullView;
    
    private CriteriaView searchingBlockCriteriaView;
    
    private CascadingView mainCascadingView;
    
    /**
     * Holds the layout slot created in initComponents until postInit replaces it with
     * mainCascadingView.
     */
    private JLabel mainCascadingViewPlaceHolder;
    
    public MasterView(final MasterPM masterPM) {
        this(masterPM, false);
    }
    
    public MasterView(final MasterPM masterPM, final boolean forTransferUse) {
        verticalGradient = false;
        this.masterPM = masterPM;
        this.forTransferUse = forTransferUse;
        // The root view starts as both the top and the current searching block.
        topBlockFullView = searchingBlockFullView = buildBlockFullViews(
                this.masterPM.getSearchingBlockFullPM(), this.masterPM.getMappedBlockFullPMs());
        searchingBlockCriteriaView = new CriteriaView(this.masterPM.getSearchingBlockCriteriaPM());
        // The initial criteria view is cached so that switching back to the first block reuses it
        // instead of registering a second listener.
        cachedCriteriaViews.put(this.masterPM.getSearchingBlockCriteriaPM(), searchingBlockCriteriaView);
        mainCascadingView = new CascadingView(
                searchingBlockCriteriaView, stringSearch + SPACE + 
                this.masterPM.getSearchingBlockFullPM().getDescription(), 
                searchingBlockCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT), true);
        initComponents();
        postInit();
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        mainCascadingViewPlaceHolder = new JLabel();
        
        //======== this ========
        setBorder(BorderFactory.createEmptyBorder(0, 1, 1, 0));
        
        //---- mainCascadingViewPlaceHolder ----
        mainCascadingViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
        mainCascadingViewPlaceHolder.setText("MAIN CASCADING VIEW PLACE HOLDER");
        
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
        );
    }//GEN-END:initComponents
}
