/*
 * Keeps the presentation state for a block's calculator results. There is one Aggregation per
 * Calculator, laid out in four vertical groups that the table model shows as eight columns, a name
 * column and a value column per group. The constructor builds the layout from the block
 * configuration through setupAggregations. The block listener callbacks then refill or null the
 * aggregation values and fire a full table refresh. As a TransferHandler it lets the user drop one
 * cell onto another in the same table to swap two aggregations, and the new order is then written
 * back to the configuration. Two toggle actions flip the expanded and drag-enabled flags and
 * report each change through property change events.
 */
package com.bririren.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.activation.DataHandler;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.TransferHandler;
import javax.swing.table.AbstractTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class BlockAggregationPM extends TransferHandler implements BlockListener {
	public static final String PROP_EXPANDED = "expanded";
	public static final String PROP_DRAGENABLED = "dragEnabled";
	/**
	 * Number of vertical groups; with no saved order, calculator i goes to group i % 4, so the
	 * seventh calculator (i = 6) lands in group 2.
	 */
	static final int VERTICAL_AGGREGATION_COUNT = 4;
	static final int MINIMUM_EXPANDED_ROW_COUNT = 2;
	/**
	 * Table columns per group: table column c belongs to group c / 2 and shows the name when c % 2
	 * is 0 and the value when it is 1.
	 */
	static final int SHOWN_COLUMNS_COUNT = 2;
	static final int COLUMN_DISPLAY_NAME = 0;
	static final int COLUMN_VALUE = 1;

	public BlockAggregationPM(final Block block) {
		this(block, null);
	}
	
	public BlockAggregationPM(final Block block, final Properties blockConfig) {
		this.block = block;
		// A null blockConfig makes the constructor load the block's own configuration instead.
		if(null == blockConfig)
			this.blockConfig = ConfigUtility.loadBlockConfig(this.block);
		else
			this.blockConfig = blockConfig;
		try {
			// The flavor's representation class is JTable, so importData can read the dragged
			// table itself back out of the transferable.
			this.tableFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + JTABLE_MIME_TYPE);
		}
		catch(ClassNotFoundException ex) {
			LOG.error("error creating data flavor", ex);
			// Without the flavor no drop could be recognised, so construction is aborted with an
			// unchecked exception.
			throw new RuntimeException("error creating data flavor", ex);
		}
		// The model holds no data of its own; each call is delegated to the private methods below,
		// so it always reflects the current aggregations list.
		this.aggregationTableModel = new AbstractTableModel() {
			public int getRowCount() {
				return getAggregationTableRowCount();
			}
			public int getColumnCount() {
				return getAggregationTableColumnCount();
			}
			public Object getValueAt(int rowIndex, int columnIndex) {
				return getAggregationTableValueAt(rowIndex, columnIndex);
			}
		};
		this.aggregationViewRenderer = new BlockAggregationViewRenderer(this.block);
		// The expand action starts with the expand label and icon; doToggleExpanded swaps both on
		// each toggle.
		this.toggleExpandedAction = new AbstractAction(bundle.getString("STRING_EXPAND"), EXPAND_ICON) {
			public void actionPerformed(final ActionEvent e) {
				doToggleExpanded();
			}
		};
		this.toggleDNDAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_DND"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/drag16_7.png"))) {
			public void actionPerformed(final ActionEvent e) {
				doToggleDND();
			}
		};
		// Must run last, because it configures the actions and selection models created above and
		// setupAggregations reads block and blockConfig.
		postInit();
	}

	public AbstractTableModel getAggregationTableModel() {
		return aggregationTableModel;
	}

	public BlockAggregationViewRenderer getAggregationViewRenderer() {
		return aggregationViewRenderer;
	}

	public ListSelectionModel getSelectionModel() {
		return selectionModel;
	}
	
	public ListSelectionModel getColumnSelectionModel() {
		return columnSelectionModel;
	}
	
	public AbstractAction getToggleExpandedAction() {
		return toggleExpandedAction;
	}
	
	public AbstractAction getToggleDNDAction() {
		return toggleDNDAction;
	}
	
	public boolean isExpanded() {
		return expanded;
	}
	
	public boolean isDragEnabled() {
		return dragEnabled;
	}
	
	/**
	 * Realized, exhausted and truncated events leave the shown values as they are.
	 */
	public void blockDataRealized(final Block source, final int sIndex, final int eIndex, final Object []realizedObjects) {}
	
	/**
	 * Any modification recomputes every shown value from the calculators' current values.
	 */
	public void blockModified(final Block source, final int index, final int modifiedType, final Object modifiedObject) {
		refreshAggregationValues();
	}
	
	/**
	 * A restart of the block blanks the values but keeps the layout.
	 */
	public void blockInitiated(final Block source) {
		clearAggregationValues();
	}
	
	public void blockDataExhausted(final Block source) {}
	
	public void blockDataTruncated(final Block source) {}
	
	public void blockSizeIncreased(final Block source, final Object []increasedObjects) {
		refreshAggregationValues();
	}
	
	public void blockCleared(final Block source) {
		clearAggregationValues();
	}

	@Override
	public int getSourceActions(final JComponent c) {
		// Only moves are offered, matching the swap done in importData.
		return MOVE;
	}

	@Override
	protected Transferable createTransferable(final JComponent c) {
		// Only a JTable can be dragged; for any other component no transferable is made and no
		// drag starts.
		if(!(c instanceof JTable)) return null;
		return (new DataHandler(c, DataFlavor.javaJVMLocalObjectMimeType));
	}

	@Override
	public boolean canImport(final TransferHandler.TransferSupport support) {
		//can only drop
		if(!support.isDrop()) return false;

		//support the drop, if the source component (from the flavor's representation class) is also me
		if(!support.isDataFlavorSupported(tableFlavor)) return false;
		if(!(support.getComponent() instanceof JTable)) return false;
		final JTable table = (JTable)support.getComponent();
		// Drops are accepted only on a table backed by this model, so cells cannot be dropped onto
		// a table with another model.
		if(!(table.getModel() == aggregationTableModel)) return false;

		//check the target drop row (do not allow to drop below the last aggregation row)
		final int dropRow = ((JTable.DropLocation)support.getDropLocation()).getRow();
		final int dropColumn = ((JTable.DropLocation)support.getDropLocation()).getColumn();
		// The drop column maps to its group: dropping on column 5 checks group 2. The row must
		// name an existing aggregation there, because a group can be shorter than the table's row
		// count.
		final List<Aggregation> innerAggregations = aggregations.get(dropColumn / SHOWN_COLUMNS_COUNT);
		if(dropRow < 0 || dropRow >= innerAggregations.size()) return false;

		//all done, can drop
		return true;
	}

	@Override
	public boolean importData(final TransferHandler.TransferSupport support) {
		//retrieve the source table (in the internal flavor representation)
		JTable sourceTable;
		try {
			// Reads back the JTable wrapped by createTransferable; any failure logs and refuses
			// the drop.
			sourceTable = (JTable)support.getTransferable().getTransferData(tableFlavor);
		}
		catch(Exception ex) {
			LOG.error("error getting transfer data", ex);
			return false;
		}
		//retrieve source aggregation (row and column indices)
		final int sourceRow = sourceTable.getSelectedRow();
		final int sourceColumn = sourceTable.getSelectedColumn();
		// The selected cell marks the dragged aggregation; both selection models are
		// single-selection, so there is exactly one such cell.
		if(sourceRow < 0 || sourceColumn < 0 || sourceColumn / SHOWN_COLUMNS_COUNT >= aggregations.size()) return false;
		List<Aggregation> innerAggregations = aggregations.get(sourceColumn / SHOWN_COLUMNS_COUNT);
		if(sourceRow >= innerAggregations.size()) return false;
		final Aggregation sourceAggregation = innerAggregations.get(sourceRow);
		//retrieve the drop aggregation (row and column indices)
		final int dropRow = ((JTable.DropLocation)support.getDropLocation()).getRow();
		final int dropColumn = ((JTable.DropLocation)support.getDropLocation()).getColumn();
		innerAggregations = aggregations.get(dropColumn / SHOWN_COLUMNS_COUNT);
		// The drop row was already checked against this group's size in canImport.
		final Aggregation dropAggregation = innerAggregations.get(dropRow);
		//no point only if source and drop aggregations are the SAME instance
		if(sourceAggregation == dropAggregation) return false;
		
		//remove from the inner aggregations
		innerAggregations = aggregations.get(sourceColumn / SHOWN_COLUMNS_COUNT);
		// Both aggregations are removed before either is re-inserted, so each ends up at the
		// other's old index.
		innerAggregations.remove(sourceAggregation);
		innerAggregations = aggregations.get(dropColumn / SHOWN_COLUMNS_COUNT);
		innerAggregations.remove(dropAggregation);
		//add the aggregations to the target inner aggregations
		if(sourceRow < dropRow) {
			//add drop aggregation to the proper source aggregation inner aggregations
			innerAggregations = aggregations.get(sourceColumn / SHOWN_COLUMNS_COUNT);
			// The smaller index is filled first so the later insert at the larger row is still in
			// range. Example with one group [a, b, c], dragging a (row 0) onto c (row 2): the
			// removals leave [b], add(0, c) gives [c, b], add(2, a) gives [c, b, a].
			innerAggregations.add(sourceRow, dropAggregation);
			//add source aggregation to the proper drop aggregation inner aggregations
			innerAggregations = aggregations.get(dropColumn / SHOWN_COLUMNS_COUNT);
			innerAggregations.add(dropRow, sourceAggregation);
		}
		else {
			//add source aggregation to the proper drop aggregation inner aggregations
			innerAggregations.add(dropRow, sourceAggregation);
			//add drop aggregation to the proper source aggregation inner aggregations
			innerAggregations = aggregations.get(sourceColumn / SHOWN_COLUMNS_COUNT);
			// In this branch the drop row is the smaller or equal index and was filled just above,
			// so sourceRow is still in range when both rows are in one group; across two groups
			// the lists are independent.
			innerAggregations.add(sourceRow, dropAggregation);
		}
		
		//refresh the views
		aggregationTableModel.fireTableDataChanged();
		//update the configuration
		updateConfig();
		//result is success
		return true;
	}

	public void cleanup() {
		// Empties the layout and the calculator map before releasing the block itself.
		clear();
		block.cleanup();
	}
	
	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		propertyChangeSupport.addPropertyChangeListener(listener);
	}
	
	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		propertyChangeSupport.removePropertyChangeListener(listener);
	}

	private void postInit() {
		// Single selection on rows and columns lets importData read the dragged cell from the
		// selected row and column.
		selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		columnSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Tooltips start as the action names.
		toggleDNDAction.putValue(Action.SHORT_DESCRIPTION, toggleDNDAction.getValue(Action.NAME));
		toggleExpandedAction.putValue(Action.SHORT_DESCRIPTION, toggleExpandedAction.getValue(Action.NAME));
		
		// Registered before the layout is built; values stay null until the block reports a
		// modification or growth.
		block.addBlockListener(this);
		setupAggregations();
	}

	private void setupAggregations() {
		// Rebuilds from scratch, so four fresh empty groups are added next.
		clear();
		for(int i = 0; i < VERTICAL_AGGREGATION_COUNT; i++) 
			aggregations.add(new ArrayList<Aggregation>());
		
    	final Calculator []calculators = block.getCalculators();
    	final String []calculationSequence = PropertyUtility.getCalculationSequence(blockConfig, block.getEffectiveName());
		final Map<String, String> columnTitles = PropertyUtility.getColumnTitles(blockConfig, block.getEffectiveName());
    	//if there is no defined sequence, i.e. simply dump the calculators
    	if(0 == calculationSequence.length) {
    		// With no saved sequence the calculators are dealt round-robin in block order: six
    		// calculators give groups of 2, 2, 1 and 1.
    		for(int i = 0; i < calculators.length; i++) {
    			final Calculator calculator = calculators[i];
    			// The display name falls back to the configured column title of the bound field;
    			// if that is null too, the table later shows the field name.
    			final Aggregation aggregation = new Aggregation(
					calculator.getCalculatorName(), 
					calculator.getBoundFieldName(),
					(null == calculator.getDisplayName()) ? columnTitles.get(calculator.getBoundFieldName()) : calculator.getDisplayName()
				);
    			aggregations.get(i % VERTICAL_AGGREGATION_COUNT).add(aggregation);
				calculatorToAggregation.put(calculator, aggregation);
    		}
    	}
    	else {
    		// Names map to calculators so the saved sequence can pick them; each match is removed,
    		// so a name listed twice is placed once and unknown names are skipped.
    		final Map<String, Calculator> calculatorNameToCalculator = new HashMap<String, Calculator>();
    		for(Calculator calculator : calculators)
    			calculatorNameToCalculator.put(calculator.getCalculatorName(), calculator);
    		//first add the defined calculators
    		int i = 0;
    		for(String calculatorName : calculationSequence) {
    			if(calculatorNameToCalculator.containsKey(calculatorName)) {
	    			final Calculator calculator = calculatorNameToCalculator.remove(calculatorName);
	    			final Aggregation aggregation = new Aggregation(
						calculator.getCalculatorName(), 
						calculator.getBoundFieldName(),
						(null == calculator.getDisplayName()) ? columnTitles.get(calculator.getBoundFieldName()) : calculator.getDisplayName()
					);
	    			// i counts only placed calculators, so skipped names leave no gap in the
	    			// round-robin.
	    			aggregations.get(i++ % VERTICAL_AGGREGATION_COUNT).add(aggregation);
					calculatorToAggregation.put(calculator, aggregation);
    			}
    		}
    		//then, add the calculators not yet added
    		for(Calculator calculator : calculatorNameToCalculator.values()) {
    			// Calculators absent from the sequence follow in the map's iteration order,
    			// continuing the same round-robin count.
    			final Aggregation aggregation = new Aggregation(
					calculator.getCalculatorName(), 
					calculator.getBoundFieldName(),
					(null == calculator.getDisplayName()) ? columnTitles.get(calculator.getBoundFieldName()) : calculator.getDisplayName()
				);
    			aggregations.get(i++ % VERTICAL_AGGREGATION_COUNT).add(aggregation);
				calculatorToAggregation.put(calculator, aggregation);
    		}
    		calculatorNameToCalculator.clear();
    	}
    	Arrays.fill(calculators, null);
    	Arrays.fill(calculationSequence, null);
    	columnTitles.clear();
    	
    	//ensure structurally correct aggregations
    	for(int i = aggregations.size() - 1; i >= 0; i--) {
    		//edge condition
    		if((i - 1) < 0) break;
    		
    		// Walks right to left; when a group is shorter than the one to its left, the left
    		// group's last aggregation moves right and the move cascades toward the last group.
    		// Five calculators dealt as [c0, c4], [c1], [c2], [c3] end as [c0], [c1], [c2], [c3,
    		// c4].
    		List<Aggregation> leftInnerAggregations = aggregations.get(i - 1);
    		List<Aggregation> rightInnerAggregations = aggregations.get(i);
    		if(rightInnerAggregations.size() < leftInnerAggregations.size() && !leftInnerAggregations.isEmpty()) {
    			rightInnerAggregations.add(leftInnerAggregations.remove(leftInnerAggregations.size() - 1));
    			//cascade the stress, changed rightmost aggregation might become too long
    			for(int j = i; j < aggregations.size() - 1; j++) {
    				leftInnerAggregations = aggregations.get(j);
    	    		rightInnerAggregations = aggregations.get(j + 1);
    				if(rightInnerAggregations.size() < leftInnerAggregations.size() && !leftInnerAggregations.isEmpty()) 
    					rightInnerAggregations.add(leftInnerAggregations.remove(leftInnerAggregations.size() - 1));
    			}
    		}
    	}

	}
	
	private void clear() {
		clearAggregations();
		calculatorToAggregation.clear();
	}

	/**
	 * Nulls every value while keeping the aggregations in place, then repaints the table.
	 */
	private void clearAggregationValues() {
		for(List<Aggregation> innerAggregations : aggregations)
			for(Aggregation aggregation : innerAggregations) 
				aggregation.setValue(null);
		aggregationTableModel.fireTableDataChanged();
	}

	private void refreshAggregationValues() {
		final Calculator []calculators = block.getCalculators();
    	for(int i = 0; i < calculators.length; i++) {
    		final Calculator calculator = calculators[i];
    		// Calculators are matched by instance; one with no aggregation in the map is skipped.
    		final Aggregation aggregation = calculatorToAggregation.get(calculator);
    		if(null != aggregation) 
    			aggregation.setValue(calculator.getCurrentValue());
    	}
    	Arrays.fill(calculators, null);
		aggregationTableModel.fireTableDataChanged();
	}
	
	private void clearAggregations() {
		for(List<Aggregation> innerAggregations : aggregations) 
			innerAggregations.clear();
		aggregations.clear();
	}

	private void updateConfig() {
		// Without a configuration the swapped order is kept only in memory.
		if(null == blockConfig) return;
		final List<String> calculationSequence = new ArrayList<String>();
		// Writes the layout row by row across the groups, the same order in which
		// setupAggregations deals a saved sequence round-robin: groups [a, e], [b], [c], [d] are
		// stored as a, b, c, d, e.
		for(int i = 0, rowCount = getAggregationTableRowCount(); i < rowCount; i++) {
			for(int j = 0; j < aggregations.size(); j++) {
				final List<Aggregation> innerAggregations = aggregations.get(j);
				if(i < innerAggregations.size()) {
					final Aggregation aggregation = innerAggregations.get(i);
					calculationSequence.add(aggregation.getCalculatorName());
				}
			}
		}
		final String []calculationSequenceArray = calculationSequence.toArray(EMPTY_STRING_ARRAY);
		calculationSequence.clear();
		// The sequence is stored in the block's properties under its effective name before the
		// user configuration is updated.
		PropertyUtility.updateCalculationSequence(blockConfig, block.getEffectiveName(), calculationSequenceArray);
		ConfigUtility.updateUserConfig(block, blockConfig);
		Arrays.fill(calculationSequenceArray, null);
	}
	
	/**
	 * The table is as tall as the longest group; cells below a shorter group's last aggregation
	 * get null from getAggregationTableValueAt.
	 */
	private int getAggregationTableRowCount() {
		int rowCount = 0;
		for(List<Aggregation> innerAggregations : aggregations)
			rowCount = Math.max(rowCount, innerAggregations.size());
		return rowCount;
	}
	
	private int getAggregationTableColumnCount() {
		// Always eight columns, whether or not every group holds aggregations.
		return VERTICAL_AGGREGATION_COUNT * SHOWN_COLUMNS_COUNT;
	}

	private Object getAggregationTableValueAt(final int rowIndex, final int columnIndex) {
		// Maps a table column to its group: column 5 gives group 2, and 5 % 2 = 1 selects the
		// value.
		int convertedColumnIndex = Math.abs(columnIndex / SHOWN_COLUMNS_COUNT);
		if(convertedColumnIndex >= aggregations.size()) return null;
		final List<Aggregation> innerAggregations = aggregations.get(convertedColumnIndex);
		if(rowIndex < 0 || rowIndex >= innerAggregations.size()) return null;
		final Aggregation aggregation = innerAggregations.get(rowIndex);
		if(COLUMN_DISPLAY_NAME == columnIndex % SHOWN_COLUMNS_COUNT) {
			// A missing display name falls back to the bound field name.
			return (null == aggregation.getDisplayName()) ? aggregation.getBoundFieldName() : aggregation.getDisplayName();
		}
		else if(COLUMN_VALUE == columnIndex % SHOWN_COLUMNS_COUNT) {
			return aggregation.getValue();
		}
		return aggregation;
	}

	private void doToggleExpanded() {
		// setExpanded fires the change first, so listeners run before the tooltip and icon are
		// swapped.
		setExpanded(!expanded);
		//update tooltip text and icon of the toggle button
		toggleExpandedAction.putValue(Action.SHORT_DESCRIPTION, expanded ? bundle.getString("STRING_COLLAPSE") : bundle.getString("STRING_EXPAND"));
		toggleExpandedAction.putValue(Action.SMALL_ICON, expanded ? COLLAPSE_ICON : EXPAND_ICON);
	}

	private void doToggleDND() {
		setDragEnabled(!dragEnabled);
		// A full data change makes the table redraw its cells after drag mode flips.
		aggregationTableModel.fireTableDataChanged();
	}
	
	private void setExpanded(final boolean expanded) {
		final boolean oldExpanded = this.expanded;
		this.expanded = expanded;
		propertyChangeSupport.firePropertyChange(PROP_EXPANDED, oldExpanded, expanded);
	}
	
	private void setDragEnabled(final boolean dragEnabled) {
		final boolean oldDragEnabled = this.dragEnabled;
		this.dragEnabled = dragEnabled;
		propertyChangeSupport.firePropertyChange(PROP_DRAGENABLED, oldDragEnabled, dragEnabled);
	}

	private static final Log LOG = LogFactory.getLog(BlockAggregationPM.class);
	private static final String []EMPTY_STRING_ARRAY = new String[0];
	/**
	 * Appended to the JVM-local object MIME type to name JTable as the flavor's representation
	 * class.
	 */
	private static final String JTABLE_MIME_TYPE = ";class=javax.swing.JTable";
	private static final Icon EXPAND_ICON = new ImageIcon(BlockAggregationPM.class.getResource("/com/bririren/framework/resource/expand16.png"));
	private static final Icon COLLAPSE_ICON = new ImageIcon(BlockAggregationPM.class.getResource("/com/bririren/framework/resource/collapse16.png"));
	
	private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
	private final ResourceBundle bundle = BundleGetter.getBundle();
	private final DataFlavor tableFlavor;
	/**
	 * Links each calculator instance to its aggregation so refreshAggregationValues can update
	 * values without searching the groups.
	 */
	private final Map<Calculator, Aggregation> calculatorToAggregation = new HashMap<Calculator, Aggregation>();
	/**
	 * Four groups once set up; each inner list is one vertical group from top to bottom, and its
	 * index is the table column divided by 2.
	 */
	private final List<List<Aggregation>> aggregations = new ArrayList<List<Aggregation>>();
	private final AbstractTableModel aggregationTableModel; 
	private final BlockAggregationViewRenderer aggregationViewRenderer;
	private final ListSelectionModel selectionModel = new DefaultListSelectionModel();
	private final ListSelectionModel columnSelectionModel = new DefaultListSelectionModel();
	private final AbstractAction toggleExpandedAction;
	private final AbstractAction toggleDNDAction;
	private final Block block;
	/**
	 * Either the configuration passed in or the one loaded for the block; updateConfig writes the
	 * swapped order into it.
	 */
	private final Properties blockConfig;

	/**
	 * Both flags start false and change only through the toggle actions.
	 */
	private boolean expanded;
	private boolean dragEnabled;
}
