/*
 * Builds and coordinates the presentation models for a master screen's tree of blocks. The
 * constructor walks the top block recursively, creating one BlockFullPM per block, recording each
 * one's direct sub-block models and its Block, and giving each sub-block a toggle action that
 * makes it the searching block. This instance listens to every block table's selection to decide
 * whether that block's sub-blocks may insert rows, and to the active criteria models for
 * generic-search changes, which it passes on to the Master. The searching block and its criteria
 * model are shared state switched by the toggle actions. The search action stops criteria editing
 * and then runs either the Master's search or a customized action.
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

class MasterPM implements PropertyChangeListener, ListSelectionListener {

	public MasterPM(Master master) {
		this(master, null);
	}

	/**
	 * With no configuration passed in, it is loaded from the top block's tree; it must be set
	 * before the models are built, since the same Properties object goes to every BlockFullPM and
	 * CriteriaPM created here.
	 */
	public MasterPM(Master master, Properties masterConfig) {
		this.master = master;
		if (masterConfig == null) {
			this.masterConfig = ConfigUtility.loadBlocksConfig(this.master.getTopBlock());
		} else {
			this.masterConfig = masterConfig;
		}

		// Searching starts on the top block; the top pair is kept in final fields so a toggle can
		// fall back to it, and its criteria model is cached like any other so cleanup reaches it.
		topBlockFullPM = searchingBlockFullPM = buildBlockFullPMs(this.master.getTopBlock());
		topBlockCriteriaPM = searchingBlockCriteriaPM = new CriteriaPM(this.master.getTopBlock().getCriteria(), this.masterConfig);
		cachedCriteriaPMs.put(topBlockFullPM, topBlockCriteriaPM);

		searchAction = new AbstractAction(bundle.getString("ACTION_SEARCH"), (new ImageIcon(getClass().getResource("/com/bririren/framework/resource/find16.png")))) {

			public void actionPerformed(ActionEvent e) {
				doSearch();
			}
		};

		// Only the top criteria model is registered here; a sub-block's criteria model is
		// registered when a toggle action first creates it.
		postInit();
	}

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

	// <editor-fold defaultstate="collapsed" desc="PropertyChangeListener,ListSelectionListener">
	public void propertyChange(PropertyChangeEvent evt) {
		// The new value is unboxed from Boolean, so a genericSearch event must carry a non-null
		// value.
		if ("genericSearch".equals(evt.getPropertyName())) {
			master.setGenericMode(((Boolean) evt.getNewValue()).booleanValue());
		} else if (evt.getSource() == customizedSearchAction) {
			searchAction.putValue(Action.NAME, customizedSearchAction.getValue(Action.NAME));
			searchAction.putValue(Action.SHORT_DESCRIPTION, customizedSearchAction.getValue(Action.SHORT_DESCRIPTION));
			searchAction.putValue(Action.LONG_DESCRIPTION, customizedSearchAction.getValue(Action.LONG_DESCRIPTION));
			searchAction.putValue(Action.SMALL_ICON, customizedSearchAction.getValue(Action.SMALL_ICON));
			searchAction.setEnabled(customizedSearchAction.isEnabled());
		}
	}

	public void valueChanged(ListSelectionEvent e) {
		// Only the final event of an adjusting series recalculates insert availability.
		if (e.getValueIsAdjusting()) {
			return;
		}

		// Every built model is a key here, nested ones included, and a leaf maps to an empty list,
		// so a block without sub-blocks matches but changes nothing.
		for (BlockFullPM mainBlockFullPM : mappedBlockFullPMs.keySet()) {
			// Example: an unmodified block with 5 rows and only row 2 selected gives min == max ==
			// 2, so its sub-blocks may insert; selecting rows 2 to 4, a modified block or an empty
			// one disables insert.
			if (mainBlockFullPM.getBlockTablePM().getListSelectionModel() == e.getSource()) {
				// sub blocks may only insert when the main block is unmodified and exactly one row is selected
				boolean subBlockInsertActionAvailability = !blockFullPMToBlock.get(mainBlockFullPM).isModified()
						&& blockFullPMToBlock.get(mainBlockFullPM).getBlockSize() > 0
						&& !mainBlockFullPM.getBlockTablePM().getListSelectionModel().isSelectionEmpty()
						&& mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMinSelectionIndex() == mainBlockFullPM.getBlockTablePM().getListSelectionModel().getMaxSelectionIndex();
				List<BlockFullPM> subBlockFullPMs = Collections.unmodifiableList(mappedBlockFullPMs.get(mainBlockFullPM));
				for (BlockFullPM subBlockFullPM : subBlockFullPMs) {
					subBlockFullPM.getBlockTablePM().setInsertActionAvailable(subBlockInsertActionAvailability);
					subBlockFullPM.getBlockFormPM().setInsertActionAvailability(subBlockInsertActionAvailability);
				}
				break;
			}
		}
	}

	public void addMasterPMListener(MasterPMListener masterPMListener) {
		masterPMListeners.add(masterPMListener);
	}

	/**
	 * Each block's configuration is persisted before it is cleaned up; masterConfig is cleared
	 * too, so a caller that passed its own Properties finds it empty afterwards.
	 */
	public void cleanup() {
		for (BlockFullPM blockFullPM : mappedBlockFullPMs.keySet()) {
			blockFullPM.persistCurrentConfig();
			blockFullPM.cleanup();
			mappedBlockFullPMs.get(blockFullPM).clear();
		}
		mappedBlockFullPMs.clear();

		for (CriteriaPM criteriaPM : cachedCriteriaPMs.values()) {
			criteriaPM.cleanup();
		}
		cachedCriteriaPMs.clear();

		toggleSearchingBlockActions.clear();
		masterPMListeners.clear();
		blockFullPMToBlock.clear();
		masterConfig.clear();

		master.cleanup();
	}

	/**
	 * The criteria are set on the top block, but Master.search loads whichever block is currently
	 * searching, which may be a sub-block.
	 */
	public void queryWithPreloaded(Set<CriteriaItem> criteriaItems) {
		master.getTopBlock().getCriteria().clearCriteriaItems();
		for (CriteriaItem criteriaItem : criteriaItems) {
			master.getTopBlock().getCriteria().addCriteriaItem(criteriaItem);
		}
		master.search();
	}

	public ValueContext[] getValueContexts() {
		return master.getTopBlock().getValueContexts();
	}

	public void customizeSearchAction(Action customizedSearchAction) {
		this.customizedSearchAction = customizedSearchAction;
		// From now on doSearch delegates to this action instead of the Master's search.
		this.customizedSearchAction.addPropertyChangeListener(this);
	}

	Block getBlock(int blockIndex) {
		return findBlock(blockIndex);
	}
	// </editor-fold>

	private void postInit() {
		searchingBlockCriteriaPM.addPropertyChangeListener(this);
	}

	/**
	 * Depth-first: children are built and recorded before their parent, and each sub-block starts
	 * with insert disabled until its parent's selection allows it; when sub-blocks exist, the
	 * first one is activated.
	 */
	private BlockFullPM buildBlockFullPMs(Block mainBlock) {
		BlockFullPM mainBlockFullPM = new BlockFullPM(mainBlock, masterConfig, true);
		mainBlockFullPM.getBlockTablePM().getListSelectionModel().addListSelectionListener(this);
		Block[] subBlocks = mainBlock.getSubBlocks();
		List<BlockFullPM> subBlockFullPMs = new ArrayList<BlockFullPM>();
		for (Block subBlock : subBlocks) {
			BlockFullPM subBlockFullPM = buildBlockFullPMs(subBlock);
			subBlockFullPMs.add(subBlockFullPM);
			// Only sub-blocks get a toggle action, so toggleSearchingBlockActions has no entry for
			// topBlockFullPM.
			Action toggleSearchingBlockAction = new ToggleSearchingBlockAction(subBlock, subBlockFullPM);
			toggleSearchingBlockActions.put(subBlockFullPM, toggleSearchingBlockAction);
			subBlockFullPM.getBlockTablePM().setInsertActionAvailable(false);
			subBlockFullPM.getBlockFormPM().setInsertActionAvailability(false);
		}
		if (!subBlockFullPMs.isEmpty()) {
			mainBlockFullPM.activateSub(0);
		}
		mappedBlockFullPMs.put(mainBlockFullPM, subBlockFullPMs);
		blockFullPMToBlock.put(mainBlockFullPM, mainBlock);

		Arrays.fill(subBlocks, null);

		return mainBlockFullPM;
	}

	/**
	 * Listeners are told only after the searching pair and the Master's state have both been
	 * updated.
	 */
	private void fireSearchingBlockSwitched() {
		for (MasterPMListener masterPMListener : masterPMListeners) {
			masterPMListener.searchingBlockSwitched(searchingBlockFullPM, searchingBlockCriteriaPM);
		}
	}

	/**
	 * Index -1, as set when toggling back to the top, stands for the top block; indices count only
	 * the top block's direct sub-blocks, and an out-of-range index gives null.
	 */
	private Block findBlock(int index) {
		if (index < 0) {
			return master.getTopBlock();
		}

		Block[] subBlocks = master.getTopBlock().getSubBlocks();
		if (index < subBlocks.length) {
			return subBlocks[index];
		}
		return null;
	}

	private void doSearch() {
		// Editing stops first so a value still open in an editor is part of the criteria items
		// before searching; a customized action receives a null event.
		searchingBlockCriteriaPM.stopEditingAndBuildCriteriaItems();
		if (customizedSearchAction == null) {
			master.search();
		} else {
			customizedSearchAction.actionPerformed(null);
		}
	}
	/**
	 * The locked icon marks a sub-block that is not searching, the unlocked one the sub-block that
	 * is.
	 */
	private static final Icon ICON_LOCKED = new ImageIcon(MasterPM.class.getResource("/com/bririren/framework/resource/lock16_5.png"));
	private static final Icon ICON_UNLOCKED = new ImageIcon(MasterPM.class.getResource("/com/bririren/framework/resource/unlock16_5.png"));
	private final ResourceBundle bundle = BundleGetter.getBundle();
	private final Master master;
	private final Properties masterConfig;
	/**
	 * Maps each built model, top and nested, to the models of its direct sub-blocks.
	 */
	private final Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs = new HashMap<BlockFullPM, List<BlockFullPM>>();
	/**
	 * Criteria models are created on a block's first toggle and reused afterwards, so criteria
	 * entered for a block survive switching away and back.
	 */
	private final Map<BlockFullPM, CriteriaPM> cachedCriteriaPMs = new HashMap<BlockFullPM, CriteriaPM>();
	private final BlockFullPM topBlockFullPM;
	private final CriteriaPM topBlockCriteriaPM;
	private final Action searchAction;
	private final Map<BlockFullPM, Action> toggleSearchingBlockActions = new HashMap<BlockFullPM, Action>();
	private final List<MasterPMListener> masterPMListeners = new ArrayList<MasterPMListener>();
	private final Map<BlockFullPM, Block> blockFullPMToBlock = new HashMap<BlockFullPM, Block>();
	/**
	 * Set only to topBlockFullPM or to the model of a toggled sub-block.
	 */
	private BlockFullPM searchingBlockFullPM;
	private CriteriaPM searchingBlockCriteriaPM;
	private Action customizedSearchAction;

	/**
	 * Switches searching between its own sub-block and the top block.
	 */
	private class ToggleSearchingBlockAction extends AbstractAction {

		public ToggleSearchingBlockAction(Block block, BlockFullPM blockFullPM) {
			super(null, ICON_LOCKED);
			this.block = block;
			this.blockFullPM = blockFullPM;
		}

		public void actionPerformed(ActionEvent e) {
			// The state is recomputed from the shared searching model on each call, because
			// another toggle action may have moved searching elsewhere since this one last ran.
			toggled = searchingBlockFullPM == blockFullPM;
			if (!toggled) {
				// Only direct sub-blocks of the top block are matched; the action of a deeper
				// nested block finds index -1 and returns without changing anything.
				int index = -1;
				Block[] subBlocks = master.getTopBlock().getSubBlocks();
				for (int i = 0; i < subBlocks.length; i++) {
					Block subBlock = subBlocks[i];
					if (subBlock == block) {
						index = i;
						break;
					}
				}
				if (index < 0) {
					return;
				}

				master.setSearchingBlockIndex(index);
				master.setSearchingBlock(block);

				// The view configuration is saved before any reconfiguration; here reConfig runs
				// when the block uses its view template, while the branch back to the top checks
				// the basic template instead.
				if (block.getViewTemplateClass() != null) {
					blockFullPM.persistCurrentConfig();
					if (block.useViewTemplateClass()) {
						blockFullPM.reConfig();
					}
				}

				// Resets the icon of the sub-block that was searching; when the top block was
				// searching, the lookup gives null.
				Action previousToggleAction = toggleSearchingBlockActions.get(searchingBlockFullPM);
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

			// Generic mode follows the newly active criteria model, since each cached model
			// reports its own genericSearch state.
			master.setGenericMode(searchingBlockCriteriaPM.isGenericSearch());

			// Example: false on entry (another block searching) becomes true, showing the unlocked
			// icon for this sub-block.
			toggled = !toggled;
			putValue(Action.SMALL_ICON, toggled ? ICON_UNLOCKED : ICON_LOCKED);

			MasterPM.this.fireSearchingBlockSwitched();
		}

		private final Block block;
		private final BlockFullPM blockFullPM;
		private boolean toggled = false;
	}
}
