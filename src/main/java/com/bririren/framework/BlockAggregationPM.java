/*
 * Presents a block's calculator results as a grid of name/value cell pairs spread over four
 * display columns, and lets the user drag one cell onto another to swap two aggregations. At
 * construction it builds one Aggregation per calculator, lays them out round-robin (or in a saved
 * calculation order) and balances the column lengths. As block events arrive, the calculators'
 * values are copied into the aggregations, and the table is told to repaint through the shared
 * model. A swap is saved back into the block config in row-major order, which is the order the
 * layout reads on its next build. Expanded and drag-enabled flags are exposed as bound properties
 * and toggled through two actions.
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

/**
 * PM for BlockAggregationView
 * @see BlockAggregationViewRenderer
 */
class BlockAggregationPM extends TransferHandler implements BlockListener {
    private static final Log LOG = LogFactory.getLog(BlockAggregationPM.class);
    
    /**
     * Passed to List.toArray in updateConfig, so the list's size decides the length of the
     * returned array.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[]{};
    /**
     * Appended to the JVM-local mime type so that tableFlavor asks for the dragged JTable object
     * itself.
     */
    private static final String JTABLE_MIME_TYPE = ";class=javax.swing.JTable";
    private static final Icon EXPAND_ICON = new ImageIcon(BlockAggregationPM.class.getResource("/com/bririren/framework/resource/expand16.png"));
    private static final Icon COLLAPSE_ICON = new ImageIcon(BlockAggregationPM.class.getResource("/com/bririren/framework/resource/collapse16.png"));
    
    /**
     * Number of Aggregations that are to be displayed vertically on multiple columns.
     */
    static final int VERTICAL_AGGREGATION_COUNT = 4;
    
    /**
     * Minimum row count of the aggregation display when the block is in expanded state.
     */
    static final int MINIMUM_EXPANDED_ROW_COUNT = VERTICAL_AGGREGATION_COUNT / 2;
    
    /**
     * A constant indicating the column count corresponding to each aggregation.
     * <p>
     * This constant is 2:<br>
     * One of the columns displays the aggregation's (displayname or boundname), the other column displays the aggregation's value.
     */
    static final int SHOWN_COLUMNS_COUNT = 2;
    
    /**
     * In each inner aggregation, the column index of the aggregation's (displayname or boundname).
     */
    static final int COLUMN_DISPLAY_NAME = 0;
    
    /**
     * In each inner aggregation, the column index of the aggregation's value.
     */
    static final int COLUMN_VALUE = 1;
    
    /**
     * Name of the property that indicates if the view is in expanded state.
     */
    public static final String PROP_EXPANDED = "expanded";
    
    /**
     * Name of the property that indicates if the view allows D&D.
     */
    public static final String PROP_DRAGENABLED = "dragEnabled";
    
    /**
     * Fires PROP_EXPANDED and PROP_DRAGENABLED changes to listeners registered through this PM.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final DataFlavor tableFlavor;
    /**
     * Finds the Aggregation to update when a calculator reports a value; it is filled in
     * setupAggregations and emptied by clear().
     */
    private final Map<Calculator,Aggregation> calculatorToAggregation = new HashMap<Calculator,Aggregation>();
    /**
     * After setup it holds VERTICAL_AGGREGATION_COUNT inner lists, one per displayed name/value
     * column pair, where an aggregation's index in its inner list is its table row. Inner lists
     * may differ in length, and the cells below a shorter list render as null.
     */
    private final List<List<Aggregation>> aggregations = new ArrayList<List<Aggregation>>();
    /**
     * Has no data of its own: each call goes to the private getAggregationTable* methods, so it
     * always reflects the current contents of aggregations.
     */
    private final AbstractTableModel aggregationTableModel;
    private final BlockAggregationViewRenderer aggregationViewRenderer;
    private final ListSelectionModel selectionModel = new DefaultListSelectionModel();
    private final ListSelectionModel columnSelectionModel = new DefaultListSelectionModel();
    private final AbstractAction toggleExpandedAction;
    private final AbstractAction toggleDNDAction;
    
    private final Block block;
    private final Properties blockConfig;
    
    /**
     * Both flags start false and change only through the toggle actions or expandAggregation, and
     * each change fires a property change.
     */
    private boolean expanded;
    private boolean dragEnabled;
    
    public BlockAggregationPM(Block block) {
        this(block, null);
    }
    
    /**
     * When blockConfig is null, the config is loaded for the block. The actions must exist before
     * postInit runs, because postInit copies their names into tooltips and registers this PM as a
     * block listener.
     */
    public BlockAggregationPM(Block block, Properties blockConfig) {
        this.block = block;
        if(blockConfig == null) {
            this.blockConfig = ConfigUtility.loadBlockConfig(this.block);
        } else {
            this.blockConfig = blockConfig;
        }
        
        // DataFlavor resolves the class named in the mime type; a failure is logged and rethrown
        // unchecked, so construction fails rather than leaving a null flavor.
        try {
            tableFlavor = new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + JTABLE_MIME_TYPE);
        } catch(ClassNotFoundException ex) {
            LOG.error("error creating data flavor", ex);
            throw new RuntimeException("error creating data flavor", ex);
        }
        aggregationTableModel = new AbstractTableModel() {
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
        aggregationViewRenderer = new BlockAggregationViewRenderer(this.block);
        toggleExpandedAction = new AbstractAction(bundle.getString("STRING_EXPAND"), EXPAND_ICON) {
            public void actionPerformed(ActionEvent e) {
                doToggleExpanded();
            }
        };
        toggleDNDAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_DND"), new ImageIcon(this.getClass().getResource("/com/bririren/framework/resource/drag16_7.png"))) {
            public void actionPerformed(ActionEvent e) {
                doToggleDND();
            }
        };
        postInit();
    }
    
    @Override
    public int getSourceActions(JComponent c) {
        // Only MOVE is offered: a drag reorders cells within the grid and never copies data out.
        return TransferHandler.MOVE;
    }
    
    @Override
    protected Transferable createTransferable(JComponent c) {
        if(!(c instanceof JTable)) {
            return null;
        }
        // Wraps the JTable itself, not a cell value; importData later reads the dragged cell from
        // that table's current selection.
        return new DataHandler(c, DataFlavor.javaJVMLocalObjectMimeType);
    }
    
    @Override
    public boolean canImport(TransferSupport transferSupport) {
        if(!transferSupport.isDrop()) {
            return false;
        }
        if(!transferSupport.isDataFlavorSupported(tableFlavor)) {
            return false;
        }
        if(!(transferSupport.getComponent() instanceof JTable)) {
            return false;
        }
        JTable table = (JTable) transferSupport.getComponent();
        if(table.getModel() != aggregationTableModel) {
            return false;
        }
        // The table column is mapped to its inner list by dividing by SHOWN_COLUMNS_COUNT, so
        // columns 2 and 3 both give list 1. A drop on a blank cell below the end of that list is
        // refused.
        int dropRow = ((JTable.DropLocation) transferSupport.getDropLocation()).getRow();
        int dropColumn = ((JTable.DropLocation) transferSupport.getDropLocation()).getColumn();
        List<Aggregation> innerAggregations = aggregations.get(dropColumn / SHOWN_COLUMNS_COUNT);
        if(dropRow < 0 || dropRow >= innerAggregations.size()) {
            return false;
        }
        return true;
    }
    
    @Override
    public boolean importData(TransferSupport transferSupport) {
        JTable sourceTable;
        try {
            // getTransferData hands back the JTable placed in the transferable by
            // createTransferable; any failure aborts the import.
            sourceTable = (JTable) transferSupport.getTransferable().getTransferData(tableFlavor);
        } catch(Exception ex) {
            LOG.error("error getting transfer data", ex);
            return false;
        }
        // The selected cell of the source table stands for the dragged cell, so this relies on the
        // selection being on the dragged row and column.
        int sourceRow = sourceTable.getSelectedRow();
        int sourceColumn = sourceTable.getSelectedColumn();
        List<Aggregation> sourceInnerAggregations = aggregations.get(sourceColumn / SHOWN_COLUMNS_COUNT);
        if(sourceRow < 0 || sourceRow >= sourceInnerAggregations.size()) {
            return false;
        }
        Aggregation sourceAggregation = sourceInnerAggregations.get(sourceRow);
        
        int dropRow = ((JTable.DropLocation) transferSupport.getDropLocation()).getRow();
        int dropColumn = ((JTable.DropLocation) transferSupport.getDropLocation()).getColumn();
        List<Aggregation> dropInnerAggregations = aggregations.get(dropColumn / SHOWN_COLUMNS_COUNT);
        Aggregation dropAggregation = dropInnerAggregations.get(dropRow);
        
        if(sourceAggregation == dropAggregation) {
            return false;
        }
        
        // Both entries are removed first and then each is put back at the other's index. The lower
        // index is inserted first so that the higher index is still in range when both are in the
        // same list. Example: for [a,b,c] with source 0 and drop 2, the removals leave [b],
        // add(0,c) gives [c,b], and add(2,a) gives [c,b,a].
        sourceInnerAggregations.remove(sourceAggregation);
        dropInnerAggregations.remove(dropAggregation);
        if(sourceRow < dropRow) {
            sourceInnerAggregations.add(sourceRow, dropAggregation);
            dropInnerAggregations.add(dropRow, sourceAggregation);
        } else {
            dropInnerAggregations.add(dropRow, sourceAggregation);
            sourceInnerAggregations.add(sourceRow, dropAggregation);
        }
        
        aggregationTableModel.fireTableDataChanged();
        // Saves the new order, so the swap survives the next setupAggregations that reads
        // blockConfig.
        updateConfig();
        return true;
    }
    
    /**
     * Empties the grid and the calculator map before cleaning up the block; after this the model
     * reports zero rows and every cell reads as null.
     */
    public void cleanup() {
        clear();
        block.cleanup();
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
    
    public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        propertyChangeSupport.addPropertyChangeListener(propertyChangeListener);
    }
    
    public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
        propertyChangeSupport.removePropertyChangeListener(propertyChangeListener);
    }
    
    /**
     * Toggles only when collapsed, so calling it again keeps the view expanded.
     */
    public void expandAggregation() {
        if(expanded) {
            return;
        }
        doToggleExpanded();
    }
    
    public void blockCleared(Block source) {
        clearAggregationValues();
    }
    
    /**
     * Paginatable blocks get their values only here, from each PaginatedCalculator's precalculated
     * value, because refreshAggregationValues skips paginatable blocks. Other kinds of calculator
     * are left as they are.
     */
    public void blockDataExhausted(Block source) {
        if(block.isPaginatable() == false) {
            return;
        }
        Calculator[] calculators = block.getCalculators();
        for(Calculator calculator : calculators) {
            if(calculator instanceof PaginatedCalculator) {
                Aggregation aggregation = calculatorToAggregation.get(calculator);
                if(aggregation != null) {
                    aggregation.setValue(((PaginatedCalculator) calculator).getPrecalculatedValue());
                }
            }
        }
        Arrays.fill(calculators, null);
        aggregationTableModel.fireTableDataChanged();
    }
    
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
    }
    
    public void blockDataTruncated(Block source) {
    }
    
    /**
     * Size increases and modifications recompute every value; clear and initiate events instead
     * reset them to null.
     */
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        refreshAggregationValues();
    }
    
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        refreshAggregationValues();
    }
    
    public void blockInitiated(Block source) {
        clearAggregationValues();
    }
    
    private void postInit() {
        // Single selection on both rows and columns makes the selection name exactly one cell,
        // which importData reads as the drag source.
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        columnSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        toggleDNDAction.putValue(AbstractAction.SHORT_DESCRIPTION, toggleDNDAction.getValue(AbstractAction.NAME));
        toggleExpandedAction.putValue(AbstractAction.SHORT_DESCRIPTION, toggleExpandedAction.getValue(AbstractAction.NAME));
        block.addBlockListener(this);
        setupAggregations();
    }
    
    /**
     * Calls clear() first so that a rebuild cannot append to an old layout, then creates the four
     * empty column lists.
     */
    private void setupAggregations() {
        clear();
        for(int i = 0; i < BlockAggregationPM.VERTICAL_AGGREGATION_COUNT; i++) {
            aggregations.add(new ArrayList<Aggregation>());
        }
        Calculator[] calculators = block.getCalculators();
        String[] calculationSequence = PropertyUtility.getCalculationSequence(blockConfig, block.getEffectiveName());
        Map<String, String> columnTitles = PropertyUtility.getColumnTitles(blockConfig, block.getEffectiveName());
        
        // With no saved order, calculators go out round-robin by array index; for example, six
        // calculators give columns [c0,c4], [c1,c5], [c2] and [c3].
        if(calculationSequence.length == 0) {
            for(int i = 0; i < calculators.length; i++) {
                Calculator calculator = calculators[i];
                Aggregation aggregation = new Aggregation(
                        calculator.getCalculatorName(),
                        calculator.getBoundFieldName(),
                        calculator.getDisplayName() == null ? columnTitles.get(calculator.getBoundFieldName()) : calculator.getDisplayName()
                );
                aggregations.get(i % BlockAggregationPM.VERTICAL_AGGREGATION_COUNT).add(aggregation);
                calculatorToAggregation.put(calculator, aggregation);
            }
        } else {
            // Keyed by calculator name, so of two calculators with the same name only the last one
            // stays in this map.
            Map<String,Calculator> calculatorNameToCalculator =  new HashMap<String,Calculator>();
            for(Calculator calculator : calculators) {
                calculatorNameToCalculator.put(calculator.getCalculatorName(), calculator);
            }
            int i = 0;
            for (String calculatorName : calculationSequence) {
                // Names in the saved sequence with no matching calculator are skipped. Removing
                // each match means a repeated name is placed only once and that the map ends up
                // holding only the calculators the sequence left out.
                if(calculatorNameToCalculator.containsKey(calculatorName)) {
                    Calculator calculator = calculatorNameToCalculator.remove(calculatorName);
                    Aggregation aggregation = new Aggregation(
                            calculator.getCalculatorName(),
                            calculator.getBoundFieldName(),
                            calculator.getDisplayName() == null ? columnTitles.get(calculator.getBoundFieldName()) : calculator.getDisplayName()
                    );
                    aggregations.get((i++) % BlockAggregationPM.VERTICAL_AGGREGATION_COUNT).add(aggregation);
                    calculatorToAggregation.put(calculator, aggregation);
                }
            }
            // The calculators the sequence left out follow it, continuing the same round-robin
            // counter, in the map's iteration order.
            for(Calculator calculator : calculatorNameToCalculator.values()) {
                Aggregation aggregation = new Aggregation(
                        calculator.getCalculatorName(),
                        calculator.getBoundFieldName(),
                        calculator.getDisplayName() == null ? columnTitles.get(calculator.getBoundFieldName()) : calculator.getDisplayName()
                );
                aggregations.get((i++) % BlockAggregationPM.VERTICAL_AGGREGATION_COUNT).add(aggregation);
                calculatorToAggregation.put(calculator, aggregation);
            }
            calculatorNameToCalculator.clear();
        }
        Arrays.fill(calculators, null);
        Arrays.fill(calculationSequence, null);
        columnTitles.clear();
        
        // Walks the column pairs from right to left. Wherever a left column is longer than its
        // right neighbour, its last entry is moved right and then pushed on past any shorter
        // columns further right, so the extra entries settle in the rightmost columns. Example:
        // [c0,c4], [c1,c5], [c2], [c3] becomes [c0], [c1], [c2,c4], [c3,c5].
        for(int i = aggregations.size() - 1; i >= 0; i--) {
            if(i - 1 < 0) {
                break;
            }
            List<Aggregation> leftInnerAggregations = aggregations.get(i - 1);
            List<Aggregation> rightInnerAggregations = aggregations.get(i);
            if(rightInnerAggregations.size() >= leftInnerAggregations.size()) {
                continue;
            }
            if(leftInnerAggregations.isEmpty()) {
                continue;
            }
            rightInnerAggregations.add(leftInnerAggregations.remove(leftInnerAggregations.size() - 1));
            for(int j = i; j < aggregations.size() - 1; j++) {
                leftInnerAggregations = aggregations.get(j);
                rightInnerAggregations = aggregations.get(j + 1);
                if(rightInnerAggregations.size() >= leftInnerAggregations.size()) {
                    continue;
                }
                if(leftInnerAggregations.isEmpty()) {
                    continue;
                }
                rightInnerAggregations.add(leftInnerAggregations.remove(leftInnerAggregations.size() - 1));
            }
        }
    }
    
    /**
     * Empties both structures, leaving aggregations with no inner lists until setupAggregations
     * runs again.
     */
    private void clear() {
        clearAggregations();
        calculatorToAggregation.clear();
    }
    
    /**
     * Keeps the layout but blanks every value, then repaints.
     */
    private void clearAggregationValues() {
        for(List<Aggregation> innerAggregations : aggregations) {
            for(Aggregation aggregation : innerAggregations) {
                aggregation.setValue(null);
            }
        }
        aggregationTableModel.fireTableDataChanged();
    }
    
    /**
     * Paginatable blocks are skipped here; their values are set in blockDataExhausted. Calculators
     * with no entry in calculatorToAggregation are ignored.
     */
    private void refreshAggregationValues() {
        if(block.isPaginatable()) {
            return;
        }
        Calculator[] calculators = block.getCalculators();
        for(int i = 0; i < calculators.length; i++) {
            Calculator calculator = calculators[i];
            Aggregation aggregation = calculatorToAggregation.get(calculator);
            if(aggregation != null) {
                aggregation.setValue(calculator.getCurrentValue());
            }
        }
        Arrays.fill(calculators, null);
        aggregationTableModel.fireTableDataChanged();
    }
    
    private void clearAggregations() {
        for(List<Aggregation> innerAggregations : aggregations) {
            innerAggregations.clear();
        }
        aggregations.clear();
    }
    
    /**
     * Writes the current layout as a calculation sequence, read row by row across the columns and
     * skipping blank cells. For [c0], [c1], [c2,c4], [c3,c5] this gives c0,c1,c2,c3,c4,c5.
     */
    private void updateConfig() {
        if(blockConfig == null) {
            return;
        }
        List<String> calculationSequence = new ArrayList<String>();
        int rowCount = getAggregationTableRowCount();
        for(int i = 0; i < rowCount; i++) {
            for(int j = 0; j < aggregations.size(); j++) {
                List<Aggregation> innerAggregations = aggregations.get(j);
                if(i >= innerAggregations.size()) {
                    continue;
                }
                Aggregation aggregation = innerAggregations.get(i);
                calculationSequence.add(aggregation.getCalculatorName());
            }
        }
        String[] calculationSequenceArray = calculationSequence.toArray(EMPTY_STRING_ARRAY);
        calculationSequence.clear();
        PropertyUtility.updateCalculationSequence(blockConfig, block.getEffectiveName(), calculationSequenceArray);
        ConfigUtility.updateUserConfig(block, blockConfig);
        Arrays.fill(calculationSequenceArray, null);
    }
    
    /**
     * The row count is the length of the longest inner list; it is 0 after clear().
     */
    private int getAggregationTableRowCount() {
        int rowCount = 0;
        for(List<Aggregation> innerAggregations : aggregations) {
            rowCount = Math.max(rowCount, innerAggregations.size());
        }
        return rowCount;
    }
    
    /**
     * The width is fixed at eight columns whatever the number of aggregations, and columns with no
     * list return null cells.
     */
    private int getAggregationTableColumnCount() {
        return VERTICAL_AGGREGATION_COUNT * SHOWN_COLUMNS_COUNT;
    }
    
    private Object getAggregationTableValueAt(int rowIndex, int columnIndex) {
        // The quotient picks the inner list and the remainder picks the name or the value; for
        // example, column 5 gives list 2 and its value. Under Java's %, a negative odd index
        // leaves -1, which falls through to returning the Aggregation object itself.
        int convertedColumnIndex = Math.abs(columnIndex / SHOWN_COLUMNS_COUNT);
        if(convertedColumnIndex >= aggregations.size()) {
            return null;
        }
        List<Aggregation> innerAggregations = aggregations.get(convertedColumnIndex);
        if(rowIndex < 0 || rowIndex >= innerAggregations.size()) {
            return null;
        }
        Aggregation aggregation = innerAggregations.get(rowIndex);
        if(0 == columnIndex % SHOWN_COLUMNS_COUNT) {
            return aggregation.getDisplayName() != null ? aggregation.getDisplayName() : aggregation.getBoundFieldName();
        } else if(1 == columnIndex % SHOWN_COLUMNS_COUNT) {
            return aggregation.getValue();
        } else {
            return aggregation;
        }
    }
    
    /**
     * Only the tooltip and icon follow the state; the action's NAME stays the expand label set at
     * construction.
     */
    private void doToggleExpanded() {
        setExpanded(!expanded);
        toggleExpandedAction.putValue(AbstractAction.SHORT_DESCRIPTION, expanded ? bundle.getString("STRING_COLLAPSE") : bundle.getString("STRING_EXPAND"));
        toggleExpandedAction.putValue(AbstractAction.SMALL_ICON, expanded ? COLLAPSE_ICON : EXPAND_ICON);
    }
    
    /**
     * Fires a table change after the flag flips so that the table redraws its cells for the new
     * drag state.
     */
    private void doToggleDND() {
        setDragEnabled(!dragEnabled);
        aggregationTableModel.fireTableDataChanged();
    }
    
    /**
     * PropertyChangeSupport skips firing when the old and new values are equal, but the toggles
     * always pass the opposite value, so each toggle notifies listeners.
     */
    private void setExpanded(boolean expanded) {
        boolean oldExpanded = this.expanded;
        this.expanded = expanded;
        propertyChangeSupport.firePropertyChange(PROP_EXPANDED, oldExpanded, expanded);
    }
    
    private void setDragEnabled(boolean dragEnabled) {
        boolean oldDragEnabled = this.dragEnabled;
        this.dragEnabled = dragEnabled;
        propertyChangeSupport.firePropertyChange(PROP_DRAGENABLED, oldDragEnabled, dragEnabled);
    }
    
}
