/*
 * Lays out an enquiry screen: a criteria panel on top and, cascading below it, one view per block,
 * mirroring the tree of block presentation models held by the enquiry model. The constructor
 * builds the block views recursively, recording each view's model in viewToPM and its child views
 * in mappedBlockFullViews; these two maps serve every later lookup. Nested cascading panes are
 * assembled from the child map, and this view listens to each pane so that activating a tab tells
 * the owning block model which child to activate. Most public methods only find a block view or
 * model by index or by block and forward the call.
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

class EnquiryView extends View implements PropertyChangeListener, CascadingViewListener {

	/**
	 * Rows used to size the top criteria pane, both at construction and when the search style
	 * changes.
	 */
	private static final int CRITERIA_VIEW_ROW_COUNT = 4;
	/**
	 * Rows used to size each tabbed pane that wraps a block with children.
	 */
	private static final int BLOCK_TABLE_VIEW_ROW_COUNT = 13;
	private static final String SPACE = " - ";

	@Override
	public void cleanup() {
		// The enquiry model is cleaned up before the views; each block view is cleaned and its
		// child list emptied before both maps are cleared, after which index and block lookups
		// find nothing.
		enquiryPM.cleanup();
		for (final BlockFullView blockFullView : mappedBlockFullViews.keySet()) {
			blockFullView.cleanup();
			mappedBlockFullViews.get(blockFullView).clear();
		}
		mappedBlockFullViews.clear();
		viewToPM.clear();
		topBlockCriteriaView.cleanup();
		mainCascadingView.cleanup();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		if ("genericSearch".equals(evt.getPropertyName())) {
			// Switching between generic and advanced search changes how tall the criteria panel
			// wants to be, so the top pane's height is recomputed for the same row count.
			mainCascadingView.setMainViewPreferredHeight(topBlockCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT));
		}
	}

	@Override
	public void cascadedViewActivated(View mainView, View cascadedView, int indexOfCascadedView) {
		// Only a block with children is the main view of a pane, and its tabs were added in its
		// child list's order; for the outer pane the main view is the criteria panel, so
		// activations there are ignored.
		if (mainView instanceof BlockFullView) {
			viewToPM.get((BlockFullView) mainView).activateSub(indexOfCascadedView);
		}
	}

	@Override
	public void setPreferredBackground(Color preferredBackground) {
		super.setPreferredBackground(preferredBackground);
		// Passed on so the nested panes use the same background as this view.
		mainCascadingView.setPreferredBackground(preferredBackground);
	}

	public void installCriteriaComponent(JComponent component) {
		topBlockCriteriaView.installComponent(component);
	}

	public void installCriteriaComponent(Action action) {
		topBlockCriteriaView.installComponent(action);
	}

	public void installCriteriaReformer(CriteriaReformer criteriaReformer) {
		enquiryPM.getTopBlockCriteriaPM().installCriteriaReformer(criteriaReformer);
	}

	/**
	 * Index lookups: a negative index means the top block, 0 to n-1 the top block's direct
	 * children; any other index yields null, which these methods dereference, so it must be in
	 * range.
	 */
	public void installComponent(int viewIndex, JComponent component) {
		findBlockFullView(viewIndex).installComponent(component);
	}

	public void installComponent(int viewIndex, Action action, boolean shared) {
		// A shared action goes into the block's shared function menu instead of being installed as
		// its own control.
		if (shared) {
			findBlockFullView(viewIndex).installToSharedFunctionMenu(action);
		} else {
			findBlockFullView(viewIndex).installComponent(action);
		}
	}

	public void installMenuItem(int viewIndex, Action... actions) {
		findBlockFullView(viewIndex).installMenuItem(actions);
	}

	public void setMultiSelectionVisible(int viewIndex, boolean visible) {
		findBlockFullView(viewIndex).setMultiSelectionVisible(visible);
	}

	public void setSwitchingSearchStyleVisible(boolean visible) {
		topBlockCriteriaView.setSwitchingSearchStyleVisible(visible);
	}

	public void queryWithPreloaded(Set<CriteriaItem> criteriaItems) {
		enquiryPM.queryWithPreloaded(criteriaItems);
	}

	public void requestResetGenericSearch() {
		enquiryPM.getTopBlockCriteriaPM().requestResetGenericSearch();
	}

	public void requestGenericSearch(boolean generic) {
		enquiryPM.getTopBlockCriteriaPM().requestGenericSearch(generic);
	}

	public void requestPreloadCriteriaItems(Set<CriteriaItem> criteriaItems) {
		enquiryPM.getTopBlockCriteriaPM().requestPreloadCriteriaItems(criteriaItems);
	}

	public void requestCriteriaItemsAccessibility(boolean accessible, String... fieldNames) {
		enquiryPM.getTopBlockCriteriaPM().requestCriteriaItemsAccessibility(accessible, fieldNames);
	}

	public void requestVisualStyle(int viewIndex, int visualStyle) {
		findBlockFullPM(viewIndex).requestVisualStyle(visualStyle);
	}

	public void customizeSearchAction(Action customizedSearchAction) {
		enquiryPM.customizeSearchAction(customizedSearchAction);
	}

	public Set<CriteriaItem> getCurrentCriteriaItems() {
		return enquiryPM.getTopBlockCriteriaPM().getCurrentCriteriaItems();
	}

	public ValueContext[] getValueContexts() {
		return enquiryPM.getValueContexts();
	}

	public Class getEffectiveTemplateClass(int viewIndex) {
		return findBlockFullPM(viewIndex).getEffectiveTemplateClass();
	}

	public Map<String, String> getCriteriaTitles() {
		return enquiryPM.getTopBlockCriteriaPM().getTitles();
	}

	public void replaceView(int viewIndex, View replacingView) {
		findBlockFullView(viewIndex).replaceView(replacingView);
	}

	boolean isWorking(int viewIndex) {
		return findBlockFullPM(viewIndex).isWorking();
	}

	ListSelectionModel getSelectionModel(int viewIndex) {
		return findBlockFullPM(viewIndex).getBlockTablePM().getListSelectionModel();
	}

	BlockFullPM getBlockFullPM(int viewIndex) {
		return findBlockFullPM(viewIndex);
	}

	Block getBlock(int viewIndex) {
		// Unlike its neighbours this asks the enquiry model directly rather than going through the
		// view lookup.
		return enquiryPM.getBlock(viewIndex);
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

	// The same functions addressed by block or by index: an Integer is a view index as above, a
	// Block is found among all block views of the tree.

	public void installComponent(Object indexOrBlock, JComponent component) {
		// An int argument selects the int overload at compile time; a boxed Integer arrives here
		// and reaches the same index lookup.
		findBlockFullView(indexOrBlock).installComponent(component);
	}

	public void installComponent(Object indexOrBlock, Action action, boolean shared) {
		if (shared) {
			findBlockFullView(indexOrBlock).installToSharedFunctionMenu(action);
		} else {
			findBlockFullView(indexOrBlock).installComponent(action);
		}
	}

	public void installMenuItem(Object indexOrBlock, Action... actions) {
		findBlockFullView(indexOrBlock).installMenuItem(actions);
	}

	public void setMultiSelectionVisible(Object indexOrBlock, boolean visible) {
		findBlockFullView(indexOrBlock).setMultiSelectionVisible(visible);
	}

	public void setStandardModificationEnabled(Object indexOrBlock, boolean enabled) {
		findBlockFullView(indexOrBlock).setStandardModificationEnabled(enabled);
	}

	public void requestVisualStyle(Object indexOrBlock, int visualStyle) {
		findBlockFullPM(indexOrBlock).requestVisualStyle(visualStyle);
	}

	public Class getEffectiveTemplateClass(Object indexOrBlock) {
		return findBlockFullPM(indexOrBlock).getEffectiveTemplateClass();
	}

	public void replaceView(Object indexOrBlock, View replacingView) {
		findBlockFullView(indexOrBlock).replaceView(replacingView);
	}

	public void setDoubleClickTriggeredAction(Object indexOrBlock, Action action) {
		findBlockFullView(indexOrBlock).setDoubleClickTriggeredAction(action);
	}

	public void setSingleSelectTriggeredAction(Object indexOrBlock, Action action) {
		findBlockFullView(indexOrBlock).setSingleSelectTriggeredAction(action);
	}

	public void addKeyWordLimit(String fieldName, String... keyWords) {
		enquiryPM.getTopBlockCriteriaPM().addKeyWordLimit(fieldName, keyWords);
	}

	public boolean isGenericSearch() {
		return enquiryPM.getTopBlockCriteriaPM().isGenericSearch();
	}

	public Enquiry getEnquiry() {
		return enquiryPM.getEnquiry();
	}

	boolean isWorking(Object indexOrBlock) {
		return findBlockFullPM(indexOrBlock).isWorking();
	}

	ListSelectionModel getSelectionModel(Object indexOrBlock) {
		return findBlockFullPM(indexOrBlock).getBlockTablePM().getListSelectionModel();
	}

	BlockFullPM getBlockFullPM(Object indexOrBlock) {
		return findBlockFullPM(indexOrBlock);
	}

	BlockFullView getBlockFullView(Object indexOrBlock) {
		return findBlockFullView(indexOrBlock);
	}

	List<Object> getMultiSelectedObjects(Object indexOrBlock, String fieldName) {
		return findBlockFullPM(indexOrBlock).getBlockTablePM().getMultiSelectedObjects(fieldName);
	}

	boolean isMultiSelectionMode(Object indexOrBlock) {
		return findBlockFullPM(indexOrBlock).getBlockTablePM().isMultiSelectionMode();
	}

	void replaceRow(Object indexOrBlock, int rowIndex, Object newRowObject, boolean byPassRecordControl) {
		findBlockFullPM(indexOrBlock).replaceRow(rowIndex, newRowObject, byPassRecordControl);
	}

	private BlockFullView findBlockFullView(Object indexOrBlock) {
		// A Block is matched by identity against each model's block, scanning the whole tree; any
		// other argument, including null, gives null.
		if (indexOrBlock instanceof Integer) {
			return findBlockFullView(((Integer) indexOrBlock).intValue());
		} else if (indexOrBlock instanceof Block) {
			for (Map.Entry<BlockFullView, BlockFullPM> entry : viewToPM.entrySet()) {
				if (entry.getValue().getBlock() == indexOrBlock) {
					return entry.getKey();
				}
			}
		}
		return null;
	}

	private BlockFullPM findBlockFullPM(Object indexOrBlock) {
		final BlockFullView blockFullView = findBlockFullView(indexOrBlock);
		return blockFullView == null ? null : viewToPM.get(blockFullView);
	}

	/**
	 * Must run after initComponents, which installs the GroupLayout and the placeholder replaced
	 * in the last step.
	 */
	private void postInit() {
		// install search action
		(topBlockCriteriaView).setSearchAction(enquiryPM.getSearchAction());
		// listen to change
		enquiryPM.getTopBlockCriteriaPM().addPropertyChangeListener(this);
		// build cascading views
		buildCascadingView(mainCascadingView, topBlockFullView);
		// adding to component tree
		((GroupLayout) getLayout()).replace(mainCascadingViewPlaceHolder, mainCascadingView);
	}

	/**
	 * Depth-first: each view is registered in viewToPM before its children are built and its child
	 * list is stored after them; every model reached needs a list, possibly empty, in
	 * mappedBlockFullPMs.
	 */
	private BlockFullView buildBlockFullViews(BlockFullPM blockFullPM, Map<BlockFullPM, List<BlockFullPM>> mappedBlockFullPMs) {
		final BlockFullView blockFullView = new BlockFullView(blockFullPM);
		viewToPM.put(blockFullView, blockFullPM);
		final List<BlockFullView> subBlockFullViews = new ArrayList<BlockFullView>();
		for (final BlockFullPM subBlockFullPM : mappedBlockFullPMs.get(blockFullPM)) {
			final BlockFullView subBlockFullView = buildBlockFullViews(subBlockFullPM, mappedBlockFullPMs);
			subBlockFullViews.add(subBlockFullView);
		}
		mappedBlockFullViews.put(blockFullView, subBlockFullViews);
		return blockFullView;
	}

	/**
	 * A childless block is added directly, titled with its description. A block with children
	 * becomes the main view of a new pane sized for 13 table rows, added untitled, which receives
	 * each child recursively. Example: top T with children A and B, A having child C, gives the
	 * outer pane holding a pane for T with tabs for a pane of A (holding C) and for B.
	 */
	private void buildCascadingView(CascadingView cascadingView, BlockFullView blockFullView) {
		cascadingView.addCascadingViewListener(this);
		final List<BlockFullView> subBlockFullViews = Collections.unmodifiableList(mappedBlockFullViews.get(blockFullView));
		if (subBlockFullViews.isEmpty()) {
			cascadingView.addCascadedView(blockFullView, blockFullView.getDescription());
		} else {
			final CascadingView wrappingCascadingView = new CascadingView(blockFullView, blockFullView.getDescription(), getBlockTableViewTabbedPaneHeight(), false);
			cascadingView.addCascadedView(wrappingCascadingView, null);
			for (final BlockFullView subBlockFullView : subBlockFullViews) {
				buildCascadingView(wrappingCascadingView, subBlockFullView);
			}
		}
	}

	/**
	 * Every wrapping pane uses the top block's row height, whichever block it wraps.
	 */
	private int getBlockTableViewTabbedPaneHeight() {
		return topBlockFullView.getPreferredHeight(BLOCK_TABLE_VIEW_ROW_COUNT);
	}

	/**
	 * Only the top block's direct children are indexed; deeper blocks are reachable only through
	 * the Block overloads.
	 */
	private BlockFullView findBlockFullView(int index) {
		if (index < 0) {
			return topBlockFullView;
		} else {
			final List<BlockFullView> subBlockFullViews = Collections.unmodifiableList(mappedBlockFullViews.get(topBlockFullView));
			if (index < subBlockFullViews.size()) {
				return subBlockFullViews.get(index);
			} else {
				return null;
			}
		}
	}

	private BlockFullPM findBlockFullPM(int index) {
		final BlockFullView blockFullView = findBlockFullView(index);
		return blockFullView == null ? null : viewToPM.get(blockFullView);
	}

	/**
	 * Field initializers run in textual order before the constructor body, so bundle is set when
	 * stringSearch reads from it.
	 */
	private final ResourceBundle bundle = BundleGetter.getBundle();
	private final EnquiryPM enquiryPM;
	/**
	 * Both maps are filled together by buildBlockFullViews and emptied only by cleanup.
	 */
	private final Map<BlockFullView, BlockFullPM> viewToPM = new HashMap<BlockFullView, BlockFullPM>();
	private final Map<BlockFullView, List<BlockFullView>> mappedBlockFullViews = new HashMap<BlockFullView, List<BlockFullView>>();
	private final BlockFullView topBlockFullView;
	private final CriteriaView topBlockCriteriaView;
	private final CascadingView mainCascadingView;
	private final String stringSearch = bundle.getString("STRING_SEARCH");

	private JLabel mainCascadingViewPlaceHolder;

	public EnquiryView(EnquiryPM enquiryPM) {
		verticalGradient = false;
		this.enquiryPM = enquiryPM;
		// The block view tree must exist before postInit builds panes and measures row heights
		// from topBlockFullView.
		topBlockFullView =
			buildBlockFullViews(this.enquiryPM.getTopBlockFullPM(),
			this.enquiryPM.getMappedBlockFullPMs());
		topBlockCriteriaView = new CriteriaView(this.enquiryPM.getTopBlockCriteriaPM());
		// The outer pane's main view is the criteria panel, titled with the search label, " - ",
		// and the top block's description.
		mainCascadingView = new CascadingView(topBlockCriteriaView,
			stringSearch + SPACE + this.enquiryPM.getTopBlockFullPM().getDescription(),
			topBlockCriteriaView.getPreferredHeight(CRITERIA_VIEW_ROW_COUNT), true);
		initComponents();
		postInit();
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		mainCascadingViewPlaceHolder = new javax.swing.JLabel();
		setBorder(BorderFactory.createEmptyBorder(0, 1, 1, 0));
		mainCascadingViewPlaceHolder.setHorizontalAlignment(SwingConstants.CENTER);
		mainCascadingViewPlaceHolder.setText("MAIN CASCADING VIEW PLACE HOLDER");
		final GroupLayout layout = new GroupLayout(this);
		setLayout(layout);

		// The placeholder stretches without limit in both directions, preferring 799 by 599; the
		// cascading view inherits these constraints when it replaces it.
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 799, Short.MAX_VALUE));

		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(mainCascadingViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE));
	}

}
