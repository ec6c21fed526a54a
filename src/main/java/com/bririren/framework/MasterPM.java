/*
 * Builds and coordinates the presentation models for a Master: one BlockFullPM per block, created
 * recursively from the top block, with maps that link each main PM to its sub-block PMs and each
 * Block to its PM in both directions. It also tracks the searching block, which starts as the top
 * block and is switched by one toggle action per sub-block PM, and it caches a CriteriaPM for each
 * block that has been searched. Every search goes through one search action, which finishes
 * criteria editing and then calls either the master or a customized action. Row selection in the
 * main tables decides whether sub-block insert actions are suspended, and cleanup persists
 * configuration before tearing everything down.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registered as a property listener on criteria PMs and on any customized search action, and as a
 * selection listener on every block table's selection model.
 */
class MasterPM implements PropertyChangeListener, ListSelectionListener {

    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    private final Master master;
    
    private final Properties masterConfig;
    
    /**
     * Holds an entry for every BlockFullPM built, leaves included, and a leaf maps to an empty
     * list; each list keeps the order returned by getSubBlocks.
     */
    private final Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs = new HashMap<BlockFullPM, List<BlockFullPM>>();
    
    private final Map<Block, BlockFullPM> blockToPM = new HashMap<Block, BlockFullPM>();
    
    private final Map<BlockFullPM, Block> pmToBlock = new HashMap<BlockFullPM, Block>();
    
    /**
     * Holds the top criteria PM from construction, plus each sub-block criteria PM from its first
     * activation, so switching back reuses the same criteria state and the listener registered
     * earlier.
     */
    private final Map<BlockFullPM, CriteriaPM> cachedCriteriaPMs = new HashMap<BlockFullPM, CriteriaPM>();
    
    private final BlockFullPM topBlockFullPM;
    
    private final CriteriaPM topBlockCriteriaPM;
    
    private final Action searchAction;
    
    /**
     * Holds one entry per sub-block PM; the top PM never gets an entry, so looking it up returns
     * null.
     */
    private final Map<BlockFullPM, Action> toggleSearchingBlockActions = new HashMap<BlockFullPM, Action>();
    
    private View view = null;

    /**
     * "genericSearch" events come from the registered criteria PMs. Events from the customized
     * action copy its name, descriptions, icon and enabled state onto searchAction, so buttons
     * bound to searchAction show the customized look. Values the customized action had before it
     * was registered are not copied.
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        if ("genericSearch".equals(evt.getPropertyName())) {
            master.setGenericMode((Boolean) evt.getNewValue());
        } else if (evt.getSource() == customizedSearchAction) {
            searchAction.putValue(Action.NAME, customizedSearchAction.getValue(Action.NAME));
            searchAction.putValue(Action.SHORT_DESCRIPTION, customizedSearchAction.getValue(Action.SHORT_DESCRIPTION));
            searchAction.putValue(Action.LONG_DESCRIPTION, customizedSearchAction.getValue(Action.LONG_DESCRIPTION));
            searchAction.putValue(Action.SMALL_ICON, customizedSearchAction.getValue(Action.SMALL_ICON));
            searchAction.setEnabled(customizedSearchAction.isEnabled());
        }
    }
    
    /**
     * Ignores intermediate drag events, then finds the single main PM whose table owns the
     * selection model that fired. Sub-block inserts are allowed only when that block is
     * unmodified, has rows and has exactly one row selected; selecting rows 2 to 4 gives min 2 and
     * max 4, so the sub-block insert actions stay suspended.
     */
    public void valueChanged(final ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
            return;
        }
        for (final BlockFullPM mainBlockFullPM : mappedBlockFullPMs.keySet()) {
            if (mainBlockFullPM.getBlockTablePM().getListSelectionModel() != e.getSource()) {
                continue;
            }
            final boolean subBlockInsertActionApplicable = (!pmToBlock.get(mainBlockFullPM).isModified()
                            && pmToBlock.get(mainBlockFullPM).getBlockSize() > 0
                            && !mainBlockFullPM.getBlockTablePM().getListSelectionModel().isSelectionEmpty()
                            && mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex() 
                                    == mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMaxSelectionIndex());
            final List<BlockFullPM> subBlockFullPMs = Collections.unmodifiableList(mappedBlockFullPMs.get(mainBlockFullPM));
            for (final BlockFullPM subBlockFullPM : subBlockFullPMs) {
                subBlockFullPM.getBlockTablePM().setInsertActionSuspended(!subBlockInsertActionApplicable);
                subBlockFullPM.getBlockFormPM().setInsertActionSuspended(!subBlockInsertActionApplicable);
            }
            break;
        }
    }
    
    public void addMasterPMListener(final MasterPMListener masterPMListener) {
        masterPMListeners.add(masterPMListener);
    }
    
    /**
     * All configs are persisted in a first pass, before any PM is cleaned up, so no PM's config is
     * read after cleanup. masterConfig is cleared only after that.
     */
    public void cleanup() {
        for (final BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
            blockFullPM.persistCurrentConfig();
        }
        for (final BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
            blockFullPM.cleanup();
            mappedBlockFullPMs.get(blockFullPM).clear();
        }
        mappedBlockFullPMs.clear();
        for (final CriteriaPM criteriaPM : cachedCriteriaPMs.values()) {
            criteriaPM.cleanup();
        }
        cachedCriteriaPMs.clear();
        toggleSearchingBlockActions.clear();
        masterPMListeners.clear();
        blockToPM.clear();
        pmToBlock.clear();
        masterConfig.clear();
        master.cleanup();
    }
    
    /**
     * Replaces the top block's criteria and searches directly through the master, bypassing the
     * criteria PM editing step and any customized search action, whichever block is currently the
     * searching block.
     */
    public void queryWithPreloaded(final Set<CriteriaItem> criteriaItems) {
        master.getTopBlock().getCriteria().clearCriteriaItems();
        for (final CriteriaItem criteriaItem : criteriaItems) {
            master.getTopBlock().getCriteria().addCriteriaItem(criteriaItem);
        }
        master.search();
    }
    
    public ValueContext[] getValueContexts() {
        return master.getTopBlock().getValueContexts();
    }
    
    /**
     * Registers this instance as a listener, so later property changes on the given action are
     * mirrored onto searchAction; from then on doSearch delegates to it.
     */
    public void customizeSearchAction(final Action customizedSearchAction) {
        this.customizedSearchAction = customizedSearchAction;
        this.customizedSearchAction.addPropertyChangeListener(this);
    }
    
    private CriteriaPM searchingBlockCriteriaPM;
    
    private BlockFullPM searchingBlockFullPM;
    
    private Action customizedSearchAction;
    
    private static final Log LOG = LogFactory.getLog(MasterPM.class);
    
    private static final Icon ICON_LOCKED = new ImageIcon(
            MasterPM.class.getResource("/com/bririren/framework/resource/lock16_5.png"));
    
    private static final Icon ICON_UNLOCKED = new ImageIcon(
            MasterPM.class.getResource("/com/bririren/framework/resource/unlock16_5.png"));
    
    private final List<MasterPMListener> masterPMListeners = new ArrayList<MasterPMListener>(); 
    
    @Deprecated
    Block getBlock(final int blockIndex) {
        return findBlock(blockIndex);
    }
    
    Master getMaster() {
        return master;
    }
    
    BlockFullPM getBlockFullPM(final Block block) {
        return blockToPM.get(block);
    }

    /**
     * Registers the top criteria PM; the criteria PMs of sub-blocks are registered when they are
     * first created in ToggleSearchingBlockAction.
     */
    private void postInit() {
        searchingBlockCriteriaPM.addPropertyChangeListener(this);
    }
    
    /**
     * Builds depth first: the PMs of the sub-blocks are created and recorded before the main
     * block's own map entries. Every level gets a selection listener, a toggle action for each of
     * its sub-blocks and entries in both lookup maps.
     */
    private BlockFullPM buildBlockFullPMs(final Block mainBlock) {
        final BlockFullPM mainBlockFullPM = new BlockFullPM(mainBlock, masterConfig, true);
        mainBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
        final Block[] subBlocks = mainBlock.getSubBlocks();
        final List<BlockFullPM> subBlockFullPMs = new ArrayList<BlockFullPM>();
        for (final Block subBlock : subBlocks) {
            final BlockFullPM subBlockFullPM = buildBlockFullPMs(subBlock);
            subBlockFullPMs.add(subBlockFullPM);
            final Action toggleSearchingBlockAction = new ToggleSearchingBlockAction(subBlock, subBlockFullPM);
            toggleSearchingBlockActions.put(subBlockFullPM, toggleSearchingBlockAction);
            // The insert actions stay suspended until valueChanged finds exactly one selected row
            // in an unmodified parent block that has rows.
            subBlockFullPM.getBlockTablePM().setInsertActionSuspended(true); // suspend at startup
            subBlockFullPM.getBlockFormPM().setInsertActionSuspended(true); // suspend at startup
        }
        if (!subBlockFullPMs.isEmpty()) {
            // Called only when sub-blocks exist, because there is no index 0 otherwise.
            mainBlockFullPM.activateSub(0);
        }
        mappedBlockFullPMs.put(mainBlockFullPM, subBlockFullPMs);
        blockToPM.put(mainBlock, mainBlockFullPM);
        pmToBlock.put(mainBlockFullPM, mainBlock);
        Arrays.fill(subBlocks, null);
        return mainBlockFullPM;
    }
    
    private void fireSearchingBlockSwitched() {
        for (final MasterPMListener masterPMListener : masterPMListeners) {
            masterPMListener.searchingBlockSwitched(searchingBlockFullPM, searchingBlockCriteriaPM);
        }
    }
    
    /**
     * A negative index means the top block; for example, with two sub-blocks, index 1 returns the
     * second one and index 2 returns null.
     */
    private Block findBlock(final int index) {
        if (index < 0) {
            return master.getTopBlock();
        }
        final Block[] subBlocks = master.getTopBlock().getSubBlocks();
        if (index < subBlocks.length) {
            return subBlocks[index];
        } else {
            return null;
        }
    }
    
    /**
     * Pending cell edits are committed into criteria items first, so the search sees the values
     * just typed. A customized action receives a null event.
     */
    private void doSearch() {
        searchingBlockCriteriaPM.stopEditingAndBuildCriteriaItems();
        if (customizedSearchAction == null) {
            master.search();
        } else {
            customizedSearchAction.actionPerformed(null);
        }
    }
    
    /**
     * The map view is read-only, but the lists inside it are the live internal lists.
     */
    public Map<BlockFullPM, List<BlockFullPM>> getMappedBlockFullPMs() {
        return Collections.unmodifiableMap(mappedBlockFullPMs);
    }
    
    public BlockFullPM getSearchingBlockFullPM() {
        return searchingBlockFullPM;
    }
    
    public CriteriaPM getSearchingBlockCriteriaPM() {
        return searchingBlockCriteriaPM;
    }
    
    public Action getSearchAction() {
        return searchAction;
    }
    
    public Map<BlockFullPM, Action> getToggleSearchingBlockActions() {
        return Collections.unmodifiableMap(toggleSearchingBlockActions);
    }
    
    public MasterPM(final Master master) {
        this(master, null);
    }
    
    /**
     * masterConfig must be resolved before buildBlockFullPMs, because every BlockFullPM and
     * CriteriaPM is built with it; when it is null it is loaded for the top block. postInit runs
     * last, after searchingBlockCriteriaPM exists.
     */
    public MasterPM(final Master master, final Properties masterConfig) {
        super();
        this.master = master;
        if (masterConfig == null) {
            this.masterConfig = ConfigUtility.loadBlocksConfig(this.master.getTopBlock());
        } else {
            this.masterConfig = masterConfig;
        }
        // The top PM starts as the searching PM, so the first search uses the top block's
        // criteria.
        this.topBlockFullPM = this.searchingBlockFullPM = buildBlockFullPMs(this.master.getTopBlock());
        this.topBlockCriteriaPM = this.searchingBlockCriteriaPM = new CriteriaPM(
                this.master.getTopBlock().getCriteria(), this.masterConfig);
        this.cachedCriteriaPMs.put(topBlockFullPM, topBlockCriteriaPM);
        this.searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"),
                new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png"))) {
            public void actionPerformed(final ActionEvent e) {
                doSearch();
            }
        };
        postInit();
    }
    
    /**
     * Switches the searching block between one sub-block and the top block. The icon shows
     * unlocked while that sub-block is the one being searched.
     */
    private class ToggleSearchingBlockAction extends AbstractAction {

        private final Block block;
        
        private final BlockFullPM blockFullPM;
        
        private boolean toggled = false;
        
        public ToggleSearchingBlockAction(final Block block, final BlockFullPM blockFullPM) {
            super(null, ICON_LOCKED);
            this.block = block;
            this.blockFullPM = blockFullPM;
        }
        
        public void actionPerformed(final ActionEvent e) {
            // The state is recomputed from searchingBlockFullPM rather than trusted, so it stays
            // correct after another toggle action has taken over the search.
            toggled = searchingBlockFullPM == blockFullPM;
            if (!toggled) {
                int index = -1;
                Block subBlock;
                final Block[] subBlocks = master.getTopBlock().getSubBlocks();
                for (int i = 0; i < subBlocks.length; i++) {
                    subBlock = subBlocks[i];
                    if (subBlock == block) {
                        index = i;
                        break;
                    }
                }
                // Only direct sub-blocks of the top block can become the searching block; for a
                // deeper block nothing changes and no listener is notified.
                if (index < 0) {
                    return;
                }
                master.setSearchingBlockIndex(index);
                master.setSearchingBlock(block);
                if (block.getViewTemplateClass() != null) {
                    // The current config is saved before reConfig, so switching the template does
                    // not lose the user's layout.
                    blockFullPM.persistCurrentConfig();
                    if (block.useViewTemplateClass()) {
                        blockFullPM.reConfig();
                    }
                }
                // Locks the icon of whichever sub-block was searching before; when that was the
                // top block there is no action to update.
                final Action previousToggleAction = toggleSearchingBlockActions.get(searchingBlockFullPM);
                if (previousToggleAction != null) {
                    previousToggleAction.putValue(Action.SMALL_ICON, ICON_LOCKED);
                }
                searchingBlockFullPM = blockFullPM;
                if (cachedCriteriaPMs.containsKey(blockFullPM)) {
                    searchingBlockCriteriaPM = cachedCriteriaPMs.get(blockFullPM);
                } else {
                    searchingBlockCriteriaPM = new CriteriaPM(block.getCriteria(), masterConfig);
                    searchingBlockCriteriaPM.addPropertyChangeListener(MasterPM.this);
                    cachedCriteriaPMs.put(blockFullPM, searchingBlockCriteriaPM);
                }
            } else {
                // Switching off always returns to the top block and its criteria PM, and it may
                // reconfigure with the basic template.
                master.setSearchingBlockIndex(-1);
                master.setSearchingBlock(master.getTopBlock());
                if (block.getViewTemplateClass() != null) {
                    blockFullPM.persistCurrentConfig();
                    if (block.useBasicTemplateClass()) {
                        blockFullPM.reConfig();
                    }
                }
                searchingBlockFullPM = topBlockFullPM;
                searchingBlockCriteriaPM = topBlockCriteriaPM;
            }
            // Generic mode follows the newly active criteria PM, which keeps the master consistent
            // with what the criteria view shows.
            master.setGenericMode(searchingBlockCriteriaPM.isGenericSearch());
            // Here the flag is inverted to mean "this block is now searching": off before means on
            // now.
            toggled = !toggled;
            putValue(Action.SMALL_ICON, toggled ? ICON_UNLOCKED : ICON_LOCKED);
            fireSearchingBlockSwitched();
        }
        
    }
    
    /**
     * Only the top PM and the top criteria PM receive the view.
     */
    public void setView(final View view) {
        this.view = view;
        topBlockFullPM.setView(view);
        topBlockCriteriaPM.setView(view);
    }
    
}
