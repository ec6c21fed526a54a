/*
 * Builds the Swing panel for a MasterPM. The constructor walks the PM's tree of BlockFullPMs,
 * creates one BlockFullView per PM, and records the pairing in both directions along with each
 * view's ordered child views. postInit then places those views in a CascadingView whose header is
 * the searching block's CriteriaView. After that, the panel follows three kinds of event:
 * "genericSearch" property changes resize the header, cascade activations are passed to the owning
 * block PM, and searching-block switches rebuild the main cascading view. Most public methods turn
 * an index-or-block argument into a view or PM through findBlockFullView and delegate to it.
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

/**
 * Acts as its own listener for three sources: criteria PM property changes, activations in every
 * CascadingView it builds, and searching-block switches reported by the MasterPM.
 */
class MasterView extends View implements PropertyChangeListener,
                                         CascadingViewListener,
                                         MasterPMListener {
    
    /**
     * Row count passed to CriteriaView.getPreferredHeight to size the header of each main
     * cascading view, both at construction and after a switch or a genericSearch change.
     */
    private static final int CRITERIA_VIEW_ROW_COUNT = 4;
    /**
     * Row count used to size the wrapper CascadingView built for every block that has sub-blocks.
     */
    private static final int BLOCK_TABLE_VIEW_ROW_COUNT = 13;
    
    /**
     * Separator in the main cascading view title, built as stringSearch + " - " + the searching
     * block's description.
     */
    private static final String SPACE = " - ";
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    private final MasterPM masterPM;
    
    /**
     * When true, postInit locks the top block down for data transfer use; the flag is fixed after
     * construction.
     */
    private final boolean forTransferUse;
    
    /**
     * Filled only by buildBlockFullViews, together with pmToView, so each map is the exact inverse
     * of the other.
     */
    private final Map<BlockFullView, BlockFullPM> viewToPM = new HashMap<BlockFullView, BlockFullPM>();
    private final Map<BlockFullPM, BlockFullView> pmToView = new HashMap<BlockFullPM, BlockFullView>();
    /**
     * Maps each block view to its child views, in the order of the PM's child list. Leaves map to
     * an empty list, never to null. Integer lookups in findBlockFullView rely on this order.
     */
    private final Map<BlockFullView, List<BlockFullView>> mappedBlockFullViews = new HashMap<BlockFullView, List<BlockFullView>>();
    /**
     * Lets a switch back to an earlier criteria PM reuse its view. A reused view gets no second
     * search action or property listener; it is created at most once per criteria PM.
     */
    private final Map<CriteriaPM, CriteriaView> cachedCriteriaViews = new HashMap<CriteriaPM, CriteriaView>();
    
    /**
     * Root of the view tree. searchingBlockSwitched compares against it to choose between
     * rebuilding the whole tree and showing a single block.
     */
    private final BlockFullView topBlockFullView;
    
    private final String stringSearch = bundle.getString("STRING_SEARCH");
    
    /**
     * Block currently being searched. It starts as the top block, and integer indexes in
     * findBlockFullView count from its children.
     */
    private BlockFullView searchingBlockFullView;
    
    private CriteriaView searchingBlockCriteriaView;
    private CascadingView mainCascadingView;
    
    /**
     * Exists only as a layout slot. postInit swaps it for mainCascadingView within the
     * GroupLayout.
     */
    private JLabel mainCascadingViewPlaceHolder;
    
    public MasterView(final MasterPM masterPM) {
        this(masterPM, false);
    }

    /**
     * The steps must run in this order: the view trees and maps are built first, then the layout
     * and its placeholder, then postInit, which needs both of them.
     */
    public MasterView(final MasterPM masterPM, final boolean forTransferUse) {
        
        verticalGradient = false;
        
        this.masterPM = masterPM;
        // The PM is told about its view before any child view is built.
        this.masterPM.setView(this);
        this.forTransferUse = forTransferUse;
        
        // Both fields refer to the same root view until the first searching-block switch.
        this.topBlockFullView = this.searchingBlockFullView = buildBlockFullViews(this.masterPM.getSearchingBlockFullPM(),
                                                                                 this.masterPM.getMappedBlockFullPMs());
        
        this.searchingBlockCriteriaView = new CriteriaView(this.masterPM.getSearchingBlockCriteriaPM());
        // Seeds the cache so that switching back to the initial criteria PM reuses this view.
        this.cachedCriteriaViews.put(this.masterPM.getSearchingBlockCriteriaPM(), searchingBlockCriteriaView);
        
        // The criteria view is the main view of the top-level cascade. The trailing true is the
        // header flag; wrappers built later pass false.
        this.mainCascadingView = new CascadingView(this.searchingBlockCriteriaView,
                                                   this.stringSearch + SPACE +
                                                   this.masterPM.getSearchingBlockFullPM().getDescription(),
                                                   this.searchingBlockCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT),
                                                   true);
        
        initComponents();
        postInit();
        
    }
    
    private void postInit() {
        
        searchingBlockCriteriaView.setSearchAction(masterPM.getSearchAction());
        
        masterPM.getSearchingBlockCriteriaPM().addPropertyChangeListener(this);
        
        masterPM.addMasterPMListener(this);
        
        // Relies on mappedBlockFullViews, which the constructor has already filled for the whole
        // tree.
        buildCascadingView(mainCascadingView, searchingBlockFullView);
        ((GroupLayout) MasterView.this.getLayout()).replace(mainCascadingViewPlaceHolder, mainCascadingView);
        
        // Setting for Transfers...
        if (forTransferUse) {
            // Transfer mode turns off generic search and hides the style switch, the style toggle
            // and standard modification, while showing multi-selection on the top block.
            requestGenericSearch(false);
            setSwitchingSearchStyleVisible(false);
            topBlockFullView.setStyleToggleVisible(false);
            topBlockFullView.setStandardModificationVisible(false);
            topBlockFullView.setMultiSelectionVisible(true);
            masterPM.getMaster().getTopBlock().setDocumentMode(true);
            // Fires the table's toggle-multi-selection action once, passing a null event.
            masterPM.getSearchingBlockFullPM().getBlockTablePM().getToggleMultiSelectionAction().actionPerformed(null);
            masterPM.getSearchingBlockFullPM().getBlockTablePM().setDocumentModificationEnabled(true);
            // Makes the duplicate, insert, remove, commit and revert actions unavailable on the
            // searching block.
            masterPM.getSearchingBlockFullPM().setDuplicateActionAvailable(false);
            masterPM.getSearchingBlockFullPM().setInsertActionAvailable(false);
            masterPM.getSearchingBlockFullPM().setRemoveActionAvailable(false);
            masterPM.getSearchingBlockFullPM().setCommitActionAvailable(false);
            masterPM.getSearchingBlockFullPM().setRevertActionAvailable(false);
        }
        
    }
    
    @Override
    public void cleanup() {
        // The PM is cleaned up first, then every block view, then every cached criteria view,
        // including those created by switches, and the current main cascading view last.
        masterPM.cleanup();
        
        // Clearing each child list does not change the map's key set, so iterating over it while
        // clearing stays valid.
        for (final BlockFullView blockFullView : mappedBlockFullViews.keySet()) {
            blockFullView.cleanup();
            mappedBlockFullViews.get(blockFullView).clear();
        }
        
        mappedBlockFullViews.clear();
        viewToPM.clear();
        pmToView.clear();
        
        for (final CriteriaView criteriaView : cachedCriteriaViews.values()) {
            criteriaView.cleanup();
        }
        cachedCriteriaViews.clear();
        
        // Only the current main cascading view is cleaned here. Views replaced earlier were
        // already disassembled in searchingBlockSwitched.
        mainCascadingView.cleanup();
    }
    
    /**
     * Recursively builds views depth-first. Every PM reached must have an entry in
     * mappedBlockFullPMs, with leaves mapping to an empty list; a missing entry makes the loop
     * throw a NullPointerException. Example: if A has children [B, C] and B has [D], views are
     * created in the order A, B, D, C, giving A→[B, C], B→[D], C→[], D→[].
     */
    private BlockFullView buildBlockFullViews(final BlockFullPM blockFullPM,
                                              final Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs) {
        
        final BlockFullView blockFullView = new BlockFullView(blockFullPM);
        viewToPM.put(blockFullView, blockFullPM);
        pmToView.put(blockFullPM, blockFullView);
        
        final List<BlockFullView> subBlockFullViews = new ArrayList<BlockFullView>();
        for (final BlockFullPM subBlockFullPM : mappedBlockFullPMs.get(blockFullPM)) {
            BlockFullView subBlockFullView = buildBlockFullViews(subBlockFullPM,
                                                                 mappedBlockFullPMs);
            subBlockFullViews.add(subBlockFullView);
        }
        // The child list is stored only after every child subtree has been built.
        mappedBlockFullViews.put(blockFullView, subBlockFullViews);
        
        return blockFullView;
    }
    
    /**
     * A leaf block is added straight into cascadingView under its description. A block with
     * children is first wrapped in a nested CascadingView, with the block view as the wrapper's
     * main view, and its children are added to that wrapper recursively. For A→[B, C], the main
     * view gets wrapper(A), which holds B and C.
     */
    private void buildCascadingView(final CascadingView cascadingView,
                                    final BlockFullView blockFullView) {
        
        // Registered on every wrapper as well, so activations at any depth reach
        // cascadedViewActivated.
        cascadingView.addCascadingViewListener(this);
        
        List<BlockFullView> subBlockFullViews = Collections.unmodifiableList(mappedBlockFullViews.get(blockFullView));
        
        if (subBlockFullViews.isEmpty()) {
            cascadingView.addCascadedView(blockFullView,
                                          blockFullView.getDescription(),
                                          (Action) masterPM.getToggleSearchingBlockActions().get(viewToPM.get(blockFullView)));
        } else {
            CascadingView wrappingCascadingView = new CascadingView(blockFullView,
                                                                    blockFullView.getDescription(),
                                                                    getBlockTableViewTabbedPaneHeight(),
                                                                    false);
            cascadingView.addCascadedView(wrappingCascadingView,
                                          null,
                                          (Action) masterPM.getToggleSearchingBlockActions().get(viewToPM.get(blockFullView)));
            for (final BlockFullView subBlockFullView : subBlockFullViews) {
                buildCascadingView(wrappingCascadingView, subBlockFullView);
            }
        }
        
    }
    
    /**
     * Uses the searching block's height, not that of the block being wrapped, so every wrapper
     * built in the same pass gets the same height.
     */
    private int getBlockTableViewTabbedPaneHeight() {
        return searchingBlockFullView.getPreferredHeight(BLOCK_TABLE_VIEW_ROW_COUNT);
    }
    
    // ------------------------------------------------------------------------
    
    @Override
    public void propertyChange(final PropertyChangeEvent evt) {
        // Any other property name is ignored. The header height is read again so it follows the
        // criteria view's current preferred height.
        if ("genericSearch".equals(evt.getPropertyName())) {
            mainCascadingView.setMainViewPreferredHeight(searchingBlockCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT));
        }
    }
    
    @Override
    public void cascadedViewActivated(final View mainView,
                                      final View cascadedView,
                                      final int indexOfCascadedView) {
        // Only wrappers have a BlockFullView as their main view. Activations in the top-level
        // cascade, whose main view is the CriteriaView, are ignored, and the index is passed
        // unchanged to the wrapped block's PM.
        if (mainView instanceof BlockFullView) {
            viewToPM.get((BlockFullView) mainView).activateSub(indexOfCascadedView);
        }
    }
    
    @Override
    public void searchingBlockSwitched(final BlockFullPM searchingBlockFullPM,
                                       final CriteriaPM searchingBlockCriteriaPM) {
        // The PM must be one built in the constructor; otherwise the lookup gives null.
        searchingBlockFullView = pmToView.get(searchingBlockFullPM);
        
        // A criteria view created here gets the search action and this listener exactly once;
        // cached views already have both.
        if (cachedCriteriaViews.containsKey(searchingBlockCriteriaPM)) {
            searchingBlockCriteriaView = cachedCriteriaViews.get(searchingBlockCriteriaPM);
        } else {
            searchingBlockCriteriaView = new CriteriaView(searchingBlockCriteriaPM);
            cachedCriteriaViews.put(searchingBlockCriteriaPM, searchingBlockCriteriaView);
            searchingBlockCriteriaView.setSearchAction(masterPM.getSearchAction());
            searchingBlockCriteriaPM.addPropertyChangeListener(this);
        }
        
        // The old cascade is disassembled before the new one is built.
        mainCascadingView.disassemble();
        final CascadingView oldMainCascadingView = mainCascadingView;
        mainCascadingView = new CascadingView(searchingBlockCriteriaView,
                                              stringSearch + SPACE +
                                              searchingBlockFullPM.getDescription(),
                                              searchingBlockCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT),
                                              true);
        // Only the top block is rebuilt with its full sub-block tree. Any other block is added
        // alone, without its sub-blocks.
        if (searchingBlockFullView == topBlockFullView) {
            buildCascadingView(mainCascadingView, searchingBlockFullView);
        } else {
            mainCascadingView.addCascadedView(searchingBlockFullView,
                                              searchingBlockFullPM.getDescription(),
                                              (Action) masterPM.getToggleSearchingBlockActions().get(searchingBlockFullPM));
        }
        // The new view starts at the old one's size before the layout replaces it, and it inherits
        // this panel's background.
        mainCascadingView.setSize(oldMainCascadingView.getSize());
        mainCascadingView.addCascadingViewListener(this);
        mainCascadingView.setPreferredBackground(getPreferredBackground());
        ((GroupLayout) MasterView.this.getLayout()).replace(oldMainCascadingView, mainCascadingView);
    }
    
    @Override
    public void setPreferredBackground(final Color preferredBackground) {
        super.setPreferredBackground(preferredBackground);
        // Keeps the current main cascading view's background in step with the panel's.
        mainCascadingView.setPreferredBackground(preferredBackground);
    }
       
    // ------------------------------------------------------------------------
    
    public void installCriteriaComponent(final JComponent component) {
        // Installs into whichever criteria view is current. After a switch, components installed
        // earlier stay with the previous cached view.
        searchingBlockCriteriaView.installComponent(component);
    }
   
    public void installCriteriaComponent(final Action action) {
        searchingBlockCriteriaView.installComponent(action);
    }
    
    /**
     * Unlike the install methods above, this goes through the MasterPM's searching criteria PM
     * rather than the cached view.
     */
    public void installCriteriaReformer(final CriteriaReformer criteriaReformer) {
        masterPM.getSearchingBlockCriteriaPM().installCriteriaReformer(criteriaReformer);
    }
    
    public void installComponent(final Object indexOrBlock,
                                 final JComponent component) {
        findBlockFullView(indexOrBlock).installComponent(component);
    }
    
    public void installComponent(final Object indexOrBlock,
                                 final Action action,
                                 final boolean shared) {
        // If shared is true, the action goes into the block's shared function menu; otherwise it
        // is installed as a component.
        if (shared) {
            findBlockFullView(indexOrBlock).installToSharedFunctionMenu(action);
        } else {
            findBlockFullView(indexOrBlock).installComponent(action);
        }
    }

    public void installMenuItem(final Object indexOrBlock,
                                final Action... actions) {
        findBlockFullView(indexOrBlock).installMenuItem(actions);
    }
    
    public void setStandardModificationEnabled(final Object indexOrBlock,
                                               final boolean enabled) {
        findBlockFullView(indexOrBlock).setStandardModificationEnabled(enabled);
    }
    
    public void setMultiSelectionVisible(final Object indexOrBlock,
                                         final boolean visible) {
        findBlockFullView(indexOrBlock).setMultiSelectionVisible(visible);
    }
    
    /**
     * 仅限于数据转移功能使用，请在知道有使用此方法的必要时，才调用此方法。
     */
    void expandAllMultiSelection(final Object indexOrBlock) {
        // The argument must resolve to a block; otherwise findBlockFullPM returns null and this
        // call throws a NullPointerException.
        findBlockFullPM(indexOrBlock).getBlockTablePM().expandAllMultiSelection();
    }
     
    public void setDoubleClickTriggeredAction(final Object indexOrBlock,
                                              final Action action) {
        findBlockFullView(indexOrBlock).setDoubleClickTriggeredAction(action);
    }

    public void replaceView(final Object indexOrBlock,
                            final View replacingView) {
        findBlockFullView(indexOrBlock).replaceView(replacingView);
    }

    public boolean isGenericSearch() {
        // The answer comes from the MasterPM's current searching criteria PM, as it does for every
        // criteria request below.
        return masterPM.getSearchingBlockCriteriaPM().isGenericSearch();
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
   
    public void requestCriteriaItemsAccessibility(final boolean accessible,
                                                  final String... fieldNames) {
        masterPM.getSearchingBlockCriteriaPM().requestCriteriaItemsAccessibility(accessible, fieldNames);
    }
   
    public void requestVisualStyle(final Object indexOrBlock,
                                   final int visualStyle) {
        findBlockFullPM(indexOrBlock).requestVisualStyle(visualStyle);
    }
  
    public void addKeyWordLimit(final String fieldName,
                                final String... keyWords) {
        masterPM.getSearchingBlockCriteriaPM().addKeyWordLimit(fieldName, keyWords);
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
    
    public Class getEffectiveTemplateClass(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock).getEffectiveTemplateClass();
    }
   
    public Map<String, String> getCriteriaTitles() {
        return masterPM.getSearchingBlockCriteriaPM().getTitles();
    }
    
    public void performInsert(final Object indexOrBlock) {
        // Fires at most one insert action, and only when the action for the current style is
        // enabled. Any other style value, or a disabled action, does nothing. An argument that
        // does not resolve makes this throw a NullPointerException.
        BlockFullPM blockFullPM = findBlockFullPM(indexOrBlock);
        // visual style 0 is the table, 1 is the form
        if (0 == blockFullPM.getVisualStyle() &&
                blockFullPM.getBlockTablePM().getInsertAction().isEnabled()) {
            blockFullPM.getBlockTablePM().getInsertAction().actionPerformed(null);
        } else if (1 == blockFullPM.getVisualStyle() &&
                blockFullPM.getBlockFormPM().getInsertAction().isEnabled()) {
            blockFullPM.getBlockFormPM().getInsertAction().actionPerformed(null);
        }
    }
    
    public void setDuplicateActionAvailable(final Object indexOrBlock,
                                            final boolean duplicateActionAvailable) {
        findBlockFullPM(indexOrBlock).setDuplicateActionAvailable(duplicateActionAvailable);
    }

    public void setInsertActionAvailable(final Object indexOrBlock,
                                         final boolean insertActionAvailable) {
        findBlockFullPM(indexOrBlock).setInsertActionAvailable(insertActionAvailable);
    }
 
    public void setRemoveActionAvailable(final Object indexOrBlock,
                                         final boolean removeActionAvailable) {
        findBlockFullPM(indexOrBlock).setRemoveActionAvailable(removeActionAvailable);
    }

    public void setLockActionAvailable(final Object indexOrBlock,
                                       final boolean lockActionAvailable) {
        findBlockFullPM(indexOrBlock).setLockActionAvailable(lockActionAvailable);
    }

    boolean isWorking(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock).isWorking();
    }

    /**
     * 导出给有需要框架内部进程使用的外部类使用，比如说需要把不同栏位 Commit 成组使用，根本性的使用理念与数据转移功能一样所导出，请集中使用此方法以做管理，并在修改此类时作为提示参考。
     */
    ListSelectionModel getSelectionModel(final Object indexOrBlock) {
        // Returns the selection model of the resolved block's table PM; the argument must resolve
        // to a block.
        return findBlockFullPM(indexOrBlock).getBlockTablePM().getListSelectionModel();
    }
    
    /**
     * 导出给有需要框架内部进程使用的外部类使用，比如说 BlockPMDataTransferListener，请集中使用此方法以做管理，并在修改此类时作为提示参考。
     */
    BlockFullPM getBlockFullPM(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock);
    }
    
    /**
     * 导出给有需要框架内部进程使用的外部类使用，比如说 BlockPMDataTransferListener，请集中使用此方法以做管理，并在修改此类时作为提示参考。
     */
    BlockFullView getBlockFullView(final Object indexOrBlock) {
        return findBlockFullView(indexOrBlock);
    }
    
    /**
     * 导出给有需要框架内部进程使用的外部类使用，比如说 BlockPMDataTransferListener，请集中使用此方法以做管理，并在修改此类时作为提示参考。
     */
    @Deprecated
    Block getBlock(final int viewIndex) {
        // Looks up by view index on the MasterPM, not through findBlockFullView.
        return masterPM.getBlock(viewIndex);
    }
    
    /**
     * 导出给有需要框架内部进程使用的外部类使用，比如说需要把不同栏位 Commit 成组使用，根本性的使用理念与数据转移功能一样所导出，请集中使用此方法以做管理，并在修改此类时作为提示参考。
     */
    MasterPM getMasterPM() {
        return masterPM;
    }
    
    /**
     * 导出给有需要框架内部进程使用的外部类使用，比如说 BlockPMDataTransferListener，请集中使用此方法以做管理，并在修改此类时作为提示参考。
     */
    List<Object> getMultiSelectedObjects(final Object indexOrBlock,
                                         final String fieldName) {
        return findBlockFullPM(indexOrBlock).getBlockTablePM().getMultiSelectedObjects(fieldName);
    }
    
    /**
     * 导出给需要数据转移功能使用的外部类使用，无业务数据点的模块请忽略和不要轻易尝试使用此方法
     */
    boolean isMultiSelectionMode(final Object indexOrBlock) {
        return findBlockFullPM(indexOrBlock).getBlockTablePM().isMultiSelectionMode();
    }

    /**
     * 导出给需要数据转移功能使用的外部类使用，无业务数据点的模块请忽略和不要轻易尝试使用此方法
     */
    void replaceRow(final Object indexOrBlock,
                    final int rowIndex,
                    final Object newRowObject,
                    final boolean byPassRecordControl) {
        // Row index, new object and bypass flag are passed unchanged to the resolved block's PM.
        findBlockFullPM(indexOrBlock).replaceRow(rowIndex, newRowObject, byPassRecordControl);
    }

    /**
     * For an Integer, a negative value gives the searching block, values 0 to n-1 give its nth
     * child, and n or more gives null. For a Block, the MasterPM finds its PM and the PM is mapped
     * to its view. Any other type, including a null argument or a Long, gives null. Example: if
     * the searching block has children [B, C], -1 gives the searching block, 1 gives C and 2 gives
     * null.
     */
    private BlockFullView findBlockFullView(final Object indexOrBlock) {
        if (indexOrBlock instanceof Integer) {
            final int index = (Integer) indexOrBlock;
            if (index < 0) {
                return searchingBlockFullView;
            } else {
                List<BlockFullView> subBlockFullViews = Collections.unmodifiableList(mappedBlockFullViews.get(searchingBlockFullView));
                
                if (index < subBlockFullViews.size()) {
                    return subBlockFullViews.get(index);
                } else {
                    return null;
                }
            }
        } else if (indexOrBlock instanceof Block) {
            final Block block = (Block) indexOrBlock;
            if (null == block) {
                return null;
            } else {
                // Gives null when the block's PM is not part of the tree built in the constructor.
                return pmToView.get(masterPM.getBlockFullPM(block));
            }
        } else {
            return null;
        }
    }
    
    private BlockFullPM findBlockFullPM(final Object indexOrBlock) {
        final BlockFullView blockFullView = findBlockFullView(indexOrBlock);
        // A null view gives a null PM, so callers that dereference the result need an argument
        // that resolves.
        return null == blockFullView ? null : viewToPM.get(blockFullView);
    }
    
    /**
     * The placeholder's text shows only until postInit replaces it. The 799 and 599 preferred
     * sizes apply to that slot, and the empty border adds one pixel on the left and bottom.
     */
    private void initComponents() {
        mainCascadingViewPlaceHolder = new JLabel();
        setBorder(BorderFactory.createEmptyBorder(0, 1, 1, 0));
        mainCascadingViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
        mainCascadingViewPlaceHolder.setText("MAIN CASCADING VIEW PLACE HOLDER");
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
        );
    }
}
