/*
 * Table model that binds a JTable to a list of entity objects of one template class, reading and
 * writing each cell by reflection on a declared field of the same name. Model column 0 shows row
 * numbers, column 1 is a checkbox column when multi-selection is on, and the remaining columns
 * follow a field-name sequence read from UI properties. Those properties also supply widths and
 * sortings, titles come from translation properties, and getTableUiProperties writes the current
 * layout back in the same key format. Rows are loaded by query, restore or addList; commits from
 * the cell editor arrive in editingStopped, which updates the entity and notifies a changed
 * listener shared by every instance. Index buffers for removed, updated and inserted rows and the
 * set of checked rows all hold positions in dataList, so removeSelectedList shifts them together.
 * The constructor needs the table already inside a scroll pane, and registerColumnSequence
 * rebuilds the columns before reapplying their properties.
 */
package com.bririren.epbtable.utl;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.UISetting;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboBoxRenderer;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implementing CellEditorListener lets the constructor attach this model to its own default
 * editor, so committed edits come back to editingStopped.
 */
public class EpbCTblModel extends AbstractTableModel implements EpbCTblDataModelListener, CellEditorListener {

    /**
     * Property keys are built from the template class simple name, a dot, then a column name and
     * suffix or a fixed token; for a class Foo this gives Foo.sequence, Foo.price.width,
     * Foo.price.title and Foo.sortings.
     */
    public static final String PROPERTIES_SEQUENCE = "sequence";
    private static final String COMMA = ",";
    private static final String EMPTY = "";
    public static final String COLON = ":";
    private static final String PROPERTIES_WIDTH = ".width";
    private static final String PROPERTIES_TITLE = ".title";
    public static final String TK_SORTINGS = "sortings";
    private static final String DOT = ".";
    public static final String SUB_SEPARATOR = ",";
        
    /**
     * These listener callbacks do nothing here; the model only sends such events, through fire, to
     * its registered commonDataModelListeners.
     */
    public void workStarted(EpbCTblModelEvent commonTableModelEvent) {
    }

    public void workDone(EpbCTblModelEvent commonTableModelEvent) {
    }

    public void workCancelled(EpbCTblModelEvent commonTableModelEvent) {
    }    
    
    @Override
    public int getRowCount() {
        return dataList.size();
    }

    @Override
    public int getColumnCount() {
        // columnSize counts the row-number column, the checkbox column when multi-selection is on,
        // and one column per registered field name; it is recomputed whenever the sequence
        // changes.
        return columnSize;

    }

    /**
     * Model column 0 always shows row numbers, and model column 1 is the checkbox column only when
     * allowMultiSelection is set, so field columns start at 2 or at 1.
     */
    private static final int ROWNUM_COLUMN_INDEX = 0;
    private static final int ROW_NUMBER_COLUMN_WIDTH = 35;
    private static final String ROW_NUMBER_COLUMN_NAME = "#";

    private static final int SELECTION_COLUMN_INDEX = 1;
    private static final int SELECTION_COLUMN_WIDTH = 32;
    private static final String SELECTION_COLUMN_NAME = "";

    @Override
    public String getColumnName(int column) {
        // Field columns are offset by the fixed columns. With sequence [code, name, price] and
        // multi-selection on, column 3 maps to array index 1, which is name; with it off, column 3
        // maps to index 2, which is price.
        if (column == ROWNUM_COLUMN_INDEX) {
            return ROW_NUMBER_COLUMN_NAME;
        } else if (allowMultiSelection && column == SELECTION_COLUMN_INDEX) {
            return SELECTION_COLUMN_NAME;
        } else {
            String colName =  this.registeredColumnSequenceArrays[allowMultiSelection?column - 2:column - 1];
            return colName;
        }
    }

    
    
    

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // The checkbox column is always editable so a click can toggle it; any other column is
        // editable only when its name was passed to registeredEditableColumns.
        if (allowMultiSelection && columnIndex == SELECTION_COLUMN_INDEX) {
            return true;
        }
        String colName = getColumnName(columnIndex);
        return editableFieldNameArrays.contains(colName);
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        try {
            // The row number is the model row index plus one, so it follows model order.
            if (columnIndex == ROWNUM_COLUMN_INDEX) {
                return rowIndex + 1;
            } else if (allowMultiSelection && columnIndex == SELECTION_COLUMN_INDEX) {
                // The checkbox state is not stored on the entity; it is the membership of the row
                // index in multiSelectionIndexes.
                return multiSelectionIndexes.contains(rowIndex);
            } else {
                Object entity = dataList.get(rowIndex);
                if (entity == null) {
                    return null;
                } else if (columnIndex == - 1) {
                    return entity;
                } else {
                    String colName = this.registeredColumnSequenceArrays[allowMultiSelection?columnIndex - 2:columnIndex - 1];
                    // Fields handled by a registered EpbCTblPQ have no value in this model and
                    // always read as null here.
                    if (this.pqFieldNameMapping.containsKey(colName)) {
                        return null;
                    } else {
                        // getDeclaredField throws for a name not declared on templateClass itself,
                        // inherited fields included; the catch below turns that into a logged
                        // null.
                        Field field = this.templateClass.getDeclaredField(colName);
                        if (field == null) {
                            return null;
                        } else {
                            // The value is read through PropertyUtils with the field name as the
                            // property name, so the entity needs a matching getter.
                            return PropertyUtils.getProperty(entity, colName);
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // The log reports the column one-based while the row stays zero-based.
            LOG.error("error getValueAt("+rowIndex+","+(columnIndex+1)+")", ex);
            return null;
        }
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        try {
            // Column 0 and the -1 whole-entity index are never written.
            if (columnIndex <= ROWNUM_COLUMN_INDEX) {
                return;
            }

            Object entity = dataList.get(rowIndex);
            if (entity == null) {
                return;
            }

            // Toggling the checkbox only changes multiSelectionIndexes; it marks nothing in
            // updatingBuffer and fires no event here.
            if (allowMultiSelection && columnIndex == SELECTION_COLUMN_INDEX) {
                if ((Boolean) aValue) {
                    multiSelectionIndexes.add(rowIndex);
                } else {
                    multiSelectionIndexes.remove(rowIndex);
                }
            } else {

                // Unlike editingStopped, this path neither adds the row to updatingBuffer nor
                // fires a table event, and PQ-handled fields are left untouched.
                String colName = this.registeredColumnSequenceArrays[allowMultiSelection?columnIndex - 2:columnIndex - 1];

                if (!pqFieldNameMapping.containsKey(colName)) {
                    Field field = this.templateClass.getDeclaredField(colName);
                    if (field != null) {
                        // A BigDecimal from the editor is narrowed for a BigInteger field by
                        // toBigInteger, which drops any fraction: 12.70 becomes 12 and -3.9
                        // becomes -3.
                        if (BigInteger.class == field.getType() && aValue instanceof BigDecimal) {
                            PropertyUtils.setProperty(entity, colName, ((BigDecimal) aValue).toBigInteger());
                        } else {
                            PropertyUtils.setProperty(entity, colName, aValue);
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            LOG.error("error setValueAt("+rowIndex+","+(columnIndex+1)+")", ex);
        }
    }

    /**
     * Runs when the cell editor commits. The event source must be an EpbCTblCellEditor, which the
     * constructor attaches this model to; any other source fails the cast and is only logged.
     */
    public void editingStopped(ChangeEvent changeEvent) {
        try {
            EpbCTblCellEditor cellEditor = (EpbCTblCellEditor) changeEvent.getSource();
            int row = cellEditor.getEditingRow();
            int column = cellEditor.getEditingColumn();
            String columnName = cellEditor.getEditingColumnName();

            Object orginal = null;
            Object edited = null;
            orginal = cellEditor.getOriginalValue();
            edited = cellEditor.getCellEditorValue();

            // The test is a null-aware inequality: null to value, value to null, or two unequal
            // values count as a change, while two nulls or equal values leave the entity, buffers
            // and listeners untouched.
            if (orginal == null && edited != null || orginal != null && edited == null
                    || (orginal != null && edited != null && !orginal.equals(edited))) {

                Object entity = this.dataList.get(row);

                EpbBeansUtility.inject(entity, columnName, edited, true);
                // updatingBuffer is a list, so each change to the same row appends that index
                // again; isUpdatedRow only checks membership, so the repeats do not change its
                // answer.
                this.updatingBuffer.add(row);


                // _changedListener is static, so this report goes to the listener last set on any
                // instance, with the template class simple name as the table name.
                if (_changedListener != null) {
                    _changedListener.columnUpdated(this.templateClass.getSimpleName(), columnName, row, orginal, edited);
                }

                this.fireTableRowsUpdated(row, row);
            }
            // The edited cell is reselected whether or not the value changed, keeping the
            // selection on it after the editor closes.
            this.table.getSelectionModel().setSelectionInterval(row, row);
            this.table.getColumnModel().getSelectionModel().setSelectionInterval(column, column);
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    public void editingCanceled(ChangeEvent e) {
    }
    private static final Log LOG = LogFactory.getLog(EpbCTblModel.class);
    private final JTable table;
    /**
     * Chooses the data source in query: LocalPersistence when true, EPBRemoteFunctionCall
     * otherwise.
     */
    private final boolean offline;
    private final boolean allowMultiSelection;
    /**
     * Entity class whose declared field names are the column names; reflection on it drives
     * reading, writing, column typing and the default column sequence.
     */
    private final Class templateClass;
    private final Properties uiProperties;
    
    private final Properties translateProperties;
    
    private final String appCode;
    private int columnSize = 0;
    /**
     * Rows in model order. The buffers and the checked set below hold indexes into this list, so
     * every change to its order or size must keep them in step, as removeSelectedList does.
     */
    private final List<Object> dataList = new ArrayList<Object>();
    /**
     * Rows marked by markRemove; they stay in dataList but are split out by getPositiveObjects and
     * getNegativeObjects.
     */
    private final List<Integer> removingBuffer = new ArrayList<Integer>();
    private final List<Integer> updatingBuffer = new ArrayList<Integer>();
    /**
     * Rows appended by addList, recorded by their index in dataList.
     */
    private final List<Integer> insertingBuffer = new ArrayList<Integer>();
    /**
     * A TreeSet keeps the checked row indexes sorted, so getSelectedList returns rows in model
     * order.
     */
    private final TreeSet<Integer> multiSelectionIndexes = new TreeSet<Integer>();
    /**
     * Field name per data column in model order; its length sets columnSize.
     */
    private String[] registeredColumnSequenceArrays;
    /**
     * Field name to ascending flag, kept in insertion order, which getTableUiProperties preserves
     * when writing the sortings property.
     */
    private LinkedHashMap<String, Boolean> columnSortings = new LinkedHashMap<String, Boolean>();
    private final Map<String, JComboBox> registeredConstantMapping = new HashMap<String, JComboBox>();
    private final Map<String, JCheckBox> registeredCheckBoxMapping = new HashMap<String, JCheckBox>();
    /**
     * Keyed by field name, TOKEN and value, so the same value can carry different names under
     * different fields.
     */
    private final Map<String, String> constantValueToNameMapping = new HashMap<String, String>();
    private final Set<String> editableFieldNameArrays = new HashSet<String>();
    private final Map<String, EpbCTblPQ> pqFieldNameMapping = new HashMap<String, EpbCTblPQ>();
    private EpbCTblIndicationSwitch registeredCommonIndicationSwitch = null;
    private final List<EpbCtblColumnIndicationSwitch> registeredColumnIndicationSwitchList = new ArrayList<EpbCtblColumnIndicationSwitch>();
    private final EpbCTblCheckBoxCellEditor checkBoxCellEditor = new EpbCTblCheckBoxCellEditor();
    private final EpbCTblCheckBoxTableCellRenderer checkBoxTableCellRenderer = new EpbCTblCheckBoxTableCellRenderer();

    /**
     * Maps the type of the named declared field to a java.sql.Types code: String and any unlisted
     * type, primitives included, give VARCHAR, Timestamp gives DATE, and a name with no declared
     * field gives -1. For a BigInteger field the result is Types.INTEGER.
     */
    public int getColumnType(String columnName){
        int dataType = -1;
        Field[] declaredFields = this.templateClass.getDeclaredFields();
        for (Field field:declaredFields){
            if (!columnName.equals(field.getName())){
                continue;
            }
            if (String.class == field.getType()){
                dataType = Types.VARCHAR;    
            }else if (Character.class == field.getType()){
                dataType = Types.CHAR;
            }else if (BigDecimal.class == field.getType() || Double.class == field.getType() 
                    || Float.class == field.getType()){
                dataType = Types.DECIMAL;
            }else if (BigInteger.class == field.getType() || Integer.class == field.getType()
                    || Short.class == field.getType() ){
                dataType = Types.INTEGER;
            }else if (Timestamp.class == field.getType() ){
                dataType = Types.DATE;
            }else{
                dataType = Types.VARCHAR;
            }
            break;
        }
        return dataType;
    }
    
    /**
     * True checks every current row index from 0 to size-1, false clears all; either way the whole
     * table repaints through fireTableDataChanged. Rows added later are not checked.
     */
    public void checkAll(boolean yesOrNo){
        if (yesOrNo){
            this.multiSelectionIndexes.clear();
            for (int index = 0; index < this.dataList.size(); index ++){
                this.multiSelectionIndexes.add(index);
            }
        }else{
            this.multiSelectionIndexes.clear();
        }
        this.fireTableDataChanged();
    }
    
    public JTable getTable(){
        return this.table;
    }
    
    /**
     * Returns the single-selection row model that the constructor installs on the table.
     */
    public ListSelectionModel getSelectionModel(){
        return this.selectionModel;
    }
    
    /**
     * A null array is ignored and duplicate names collapse in the set; names must match the column
     * names exactly for isCellEditable to accept them.
     */
    public void registeredEditableColumns(String... fieldNames){
        if (fieldNames != null){
            for (String fieldName:fieldNames){
                this.editableFieldNameArrays.add(fieldName);
            }
        }
    }
    
    public void registeredCommonIndicationSwitch(EpbCTblIndicationSwitch commonIndicationSwitch){
        this.registeredCommonIndicationSwitch = commonIndicationSwitch;
    }
    
    public void registeredColumnIndicationSwitch(EpbCtblColumnIndicationSwitch columnIndicationSwitch){
        this.registeredColumnIndicationSwitchList.add(columnIndicationSwitch);
    }
    
    /**
     * The PQ is initialized before it is stored, and registering again for the same field replaces
     * the earlier one. A registered field reads as null and ignores writes through this model.
     */
    public void registeredPQ(String fieldName, EpbCTblPQ commonPQ){
        commonPQ.initialize();
        this.pqFieldNameMapping.put(fieldName,commonPQ);
    }
    
    /**
     * Replaces the column order. The given array is copied, so later changes to labelSequence do
     * not reach the model.
     */
    public void registerColumnSequence(String[] labelSequence) {
        try {
            Arrays.fill(registeredColumnSequenceArrays, null);
            if (labelSequence == null) {
                return;
            }
            registeredColumnSequenceArrays = new String[labelSequence.length];
            System.arraycopy(labelSequence, 0, registeredColumnSequenceArrays, 0, labelSequence.length);
            if (allowMultiSelection) {
                columnSize = registeredColumnSequenceArrays.length + 2;
            } else {
                columnSize = registeredColumnSequenceArrays.length + 1;
            }
            // JTable treats a null event as a structure change and, because
            // autoCreateColumnsFromModel is on, rebuilds every TableColumn; headers, widths,
            // renderers and editors are then reapplied by the next call.
            this.table.tableChanged(null);
            applyRegisteredColumnProperties();
        } catch (Throwable throwable) {
            LOG.error("failed to registerColumnSequence", throwable);
        }
    }
    
    private final StandardTableCellRenderer tableCellRenderer;
    private final EpbCTblCellEditor epbCTblCellEditor;
    private final EpbCTblRownumCellRenderer epbCTblRownumCellRenderer;
    /**
     * Static, so one listener is shared by every EpbCTblModel; setChangedListener on any instance
     * replaces it for all of them.
     */
    private static EpbCTblChangedListener _changedListener;
    /**
     * Own row selection model, restricted to single selection and installed on the table in the
     * constructor.
     */
    private final ListSelectionModel selectionModel = new DefaultListSelectionModel();
    
    private ApplicationHome applicationHome;
    
    /**
     * Builds a fresh ApplicationHome from the five values of the given one instead of keeping the
     * caller's object.
     */
    public void registeredApplicationHome(ApplicationHome applicationHome){
        this.applicationHome = new ApplicationHome(applicationHome.getAppCode(), applicationHome.getCharset(), applicationHome.getLocId(), applicationHome.getOrgId(), applicationHome.getUserId());
    }
    
    public ApplicationHome getApplicationHome(){
        return this.applicationHome;
    }
    
    /**
     * Merges into the current map: new names are appended, existing names keep their place and
     * take the new flag, and nothing is cleared.
     */
    public void setColumnSortings(LinkedHashMap<String, Boolean> columnSortings){
        this.columnSortings.putAll(columnSortings);
    }
    
    /**
     * Returns the live map, so a caller's changes show up in the next getTableUiProperties.
     */
    public LinkedHashMap<String, Boolean> getColumnSortings(){
        return this.columnSortings;
    }
    
    /**
     * Stores a centered, non-focusable, transparent checkbox for the field; lookups go through
     * boolRegisteredCheckBox and getRegisteredCheckBox.
     */
    public void registeredCheckBox(String fieldName) {
        JCheckBox checkBox = new JCheckBox();
        checkBox.setRequestFocusEnabled(false);
        checkBox.setFocusable(false);
        checkBox.setOpaque(false);
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        registeredCheckBoxMapping.put(fieldName, checkBox);
    }
    
    /**
     * Separates the field name from the value in constantValueToNameMapping keys: field status
     * with value A gives the key status, backspace, A.
     */
    private static final String TOKEN = "\b";
    
    /**
     * The combo box holds the raw constant values as items while its renderer shows the matching
     * value name, so a selection yields the value and the display reads the name.
     */
    public void registeredConstant(String fieldName, String tableName, String colName) {
        JComboBox comboBox = new JComboBox();
        List<EpSysConstant> list = EpbCtblCommonUtility.getConstantList(tableName, colName);
        
        final Map<String, String> valueToNameMapping = new HashMap<String, String>();
        
        for (EpSysConstant item: list) {
            comboBox.addItem(item.getValue());
            valueToNameMapping.put(item.getValue(), item.getValueName());
            constantValueToNameMapping.put(fieldName + TOKEN + item.getValue(), item.getValueName());
        }
        
        comboBox.setRenderer(new BasicComboBoxRenderer(){
            @Override
            public Component getListCellRendererComponent(JList jlist, Object value, int i, boolean isSelected, boolean cellHasFocus) {
                JLabel jLabel = (JLabel) super.getListCellRendererComponent(jlist, value, i, isSelected, cellHasFocus);
                // A value absent from the map gets null text, which shows as an empty label.
                String showLabel = valueToNameMapping.get(value);
                jLabel.setText(showLabel);
                return jLabel;
            }            
        });
        registeredConstantMapping.put(fieldName, comboBox);
        // The list returned by getConstantList is emptied once its entries are copied.
        list.clear();
    }
     
    /**
     * Works like the other overload but takes the constants from customizeList, which is emptied
     * afterwards, so the caller cannot reuse its contents.
     */
    public void registeredConstant(String fieldName, String tableName, String colName, List<EpSysConstant> customizeList) {
        JComboBox comboBox = new JComboBox();
        
        final Map<String, String> valueToNameMapping = new HashMap<String, String>();
        
        for (EpSysConstant item: customizeList) {
            comboBox.addItem(item.getValue());
            valueToNameMapping.put(item.getValue(), item.getValueName());
            constantValueToNameMapping.put(fieldName + TOKEN + item.getValue(), item.getValueName());
        }
        
        comboBox.setRenderer(new BasicComboBoxRenderer(){
            @Override
            public Component getListCellRendererComponent(JList jlist, Object value, int i, boolean isSelected, boolean cellHasFocus) {
                JLabel jLabel = (JLabel) super.getListCellRendererComponent(jlist, value, i, isSelected, cellHasFocus);
                String showLabel = valueToNameMapping.get(value);
                jLabel.setText(showLabel);
                return jLabel;
            }            
        });
        registeredConstantMapping.put(fieldName, comboBox);
        customizeList.clear();
    }
    
    /**
     * Returns the display name for a field's stored value, or null when that pair was never
     * registered.
     */
    public String getConstantValue(String fieldName, String value) {
        return constantValueToNameMapping.get(fieldName + TOKEN + value);
    }
    
    public JComboBox getRegisteredConstant(String colName) {
        return this.registeredConstantMapping.get(colName);
    }  
    
    public boolean boolRegisteredCheckBox(String colName){
        return this.registeredCheckBoxMapping.containsKey(colName);
    }
    
    
    public JCheckBox getRegisteredCheckBox(String colName){
        return this.registeredCheckBoxMapping.get(colName);
    }

    public EpbCTblIndicationSwitch getRegisteredCommonIndicationSwitch() {
        return registeredCommonIndicationSwitch;
    }

    public List<EpbCtblColumnIndicationSwitch> getRegisteredColumnIndicationSwitchList() {
        return registeredColumnIndicationSwitchList;
    }
    
    public Map<String, EpbCTblPQ> getRegisteredPQs(){
        return this.pqFieldNameMapping;
    }
    
    public Class getTableClass(){
        return this.templateClass;
    }
    
    /**
     * Entities are collected by the checked indexes in ascending order; the list is new, but the
     * entities are the same objects held in dataList.
     */
    public List<Object> getSelectedList() {
        List<Object> selectedList = new ArrayList<Object>();
        for (Integer index : this.multiSelectionIndexes) {
            selectedList.add(this.dataList.get(index));
        }
        return selectedList;
    }
    
    /**
     * Returns the live list; adding or removing through it skips the buffers and table events,
     * leaving their indexes out of step.
     */
    public List<Object> getDataList(){
        return this.dataList;
    }
    
    /**
     * This removes the row from dataList straight away. It also drops the row from the buffers and
     * the checkbox set, and moves the entries above selectedIndex down by one.
     */
    public boolean removeSelectedList(int selectedIndex) {
        try {
            if (selectedIndex < 0 || selectedIndex >= this.dataList.size()) {
                return false;
            }
            dataList.remove(selectedIndex);
            shiftIndexes(this.removingBuffer, selectedIndex);
            shiftIndexes(this.updatingBuffer, selectedIndex);
            shiftIndexes(this.insertingBuffer, selectedIndex);
            shiftIndexes(this.multiSelectionIndexes, selectedIndex);
            this.fireTableRowsDeleted(selectedIndex,selectedIndex);
            return true;
        } catch (Throwable throwable) {
            LOG.error("Failed to remove the selected row.("+selectedIndex+")", throwable);
            return false;
        }
    }

    /**
     * Rebuilds an index collection after row removedIndex was deleted: that index is dropped,
     * lower ones are kept and higher ones lowered by one. Example: {1, 3, 5} with 3 removed
     * becomes {1, 4}. Clearing and refilling works for both the lists and the TreeSet.
     */
    private static void shiftIndexes(Collection<Integer> indexes, int removedIndex) {
        List<Integer> shifted = new ArrayList<Integer>();
        for (Integer index : indexes) {
            if (index < removedIndex) {
                shifted.add(index);
            } else if (index > removedIndex) {
                shifted.add(index - 1);
            }
        }
        indexes.clear();
        indexes.addAll(shifted);
    }
    
    /**
     * Marks the single selected row without removing it; it stays in dataList and is repainted.
     * Returns false when zero or several rows are selected.
     */
    public boolean markRemove() {
        try {
            int selectionIndex = this.getModelIndex();
            if (selectionIndex < 0 || selectionIndex >= this.dataList.size()) {
                return false;
            }
            this.removingBuffer.add(selectionIndex);
            this.fireTableRowsUpdated(selectionIndex,selectionIndex);
            return true;
        } catch (Throwable throwable) {
            LOG.error("Failed to mark remove the selected row.", throwable);
            return false;
        }
    }
    
    /**
     * Rows not marked by markRemove, in model order; getNegativeObjects returns the complement, so
     * together they hold each row of dataList once.
     */
    public List<Object> getPositiveObjects(){
        List<Object> positiveObjects = new ArrayList<Object>();
        for (int i = 0; i < dataList.size(); i ++){
            if (this.removingBuffer.contains(i)){
                ;
            }else{
                Object entity = this.dataList.get(i);
                positiveObjects.add( entity);
            }
        }
        return positiveObjects;
    }
    
    public List<Object> getNegativeObjects(){
        List<Object> negativeObjects = new ArrayList<Object>();
        for (int i = 0; i < dataList.size(); i ++){
            if (!this.removingBuffer.contains(i)){
                ;
            }else{
                Object entity = this.dataList.get(i);
                negativeObjects.add( entity);
            }
        }
        return negativeObjects;
    }
   
    /**
     * Package-level lookups of row state by model index.
     */
    boolean isRemovedRow(int index) {
        return this.removingBuffer.contains(index);
    }
    
    boolean isUpdatedRow(int index) {
        return this.updatingBuffer.contains(index);
    }
    
    boolean isInsertedRow(int index){
        return this.insertingBuffer.contains(index);
    }
    
    /**
     * Scans column indexes up to the table's column count and compares model column names; the
     * last match wins and -1 means no column has that name. With multi-selection on and sequence
     * [code, name], name gives 3.
     */
    public int getColumnIndex(String columnName) {
        int columnIndex = -1;
        for (int i = 0; i < table.getColumnModel().getColumnCount(); i ++) {
            String colName = getColumnName(i);
            if (colName.equals(columnName)) {
                columnIndex = i;
            }
        }
        return columnIndex;
    }
    
    /**
     * Fetches the index of the current selected row in the table model.
     * @return The index of the current selected row. If not exactly one row is selected, returns -1.
     */
    public int getModelIndex(){
        try {
            if (this.table.getSelectedRowCount() == 1) {
                int rowIndex = this.table.getSelectedRows()[0];
                // The view index is converted with convertRowIndexToModel, so the result stays a
                // dataList index even when a row sorter reorders the view.
                int modelIndex = this.table.convertRowIndexToModel(rowIndex);
                return modelIndex;
            } else {
                return -1;
            }
        } catch (Throwable throwable) {
            LOG.error("Faild to getModelIndex", throwable);
            return -1;
        }
    }

    /**
     * Takes view indexes. The cell's left edge is the sum of the widths of the columns before it
     * and its top is row height times row index, which assumes all rows share one height.
     */
    public void scrollTableViewToCell(int targetRowViewIndex, int targetColumnViewIndex) {
        try {
            int viewX = (int) this.table.getVisibleRect().getX();
            int viewY = (int) this.table.getVisibleRect().getY();
            int viewWidth = (int) this.table.getVisibleRect().getWidth() - 23;  
            int viewHeight = (int) this.table.getVisibleRect().getHeight() - 23;            
            
            int cellX = 0;
            for (int i = 0; i < targetColumnViewIndex; i ++) {
                cellX = cellX + table.getColumnModel().getColumn(i).getWidth();                
            }
            int rowHeight = this.table.getRowHeight();
            int cellY = rowHeight * targetRowViewIndex;
            
            
            int x, y;
            // A cell left of the view scrolls to its left edge, a cell past the right edge scrolls
            // to its right edge, otherwise x stays. Example: view x 0, reduced width 500, cellX
            // 620 and column width 80 give x 700.
            if (cellX < viewX) {
                x = cellX;
            } else if (cellX >= viewX + viewWidth) {
                int currentColumnWidth = this.table.getColumnModel().getColumn(targetColumnViewIndex).getWidth();
                x = cellX + currentColumnWidth;
            } else {
                x = viewX;
            }
            
            // Vertically the same rule uses the row height, with a strict greater-than for the
            // lower edge.
            if (cellY < viewY) {
                y = cellY;
            } else if (cellY > viewY + viewHeight) {
                y = cellY + rowHeight;
            } else {
                y = viewY;
            }
            

            // scrollRectToVisible gets a zero-size rectangle at (x, y), which only asks that point
            // to be shown; nothing scrolls when both coordinates are unchanged.
            if (x != viewX || y != viewY) {
                Point point = new Point(x, y);
                Rectangle rectangle = new Rectangle(point);
                this.table.scrollRectToVisible(rectangle);
            }            
        } catch (Throwable throwable) {
            LOG.error("error to scrollTableViewToCell", throwable);
        }
    }    
    
    public boolean query(String sql){
        // Runs the query with an empty parameter array.
        return query(sql, Collections.EMPTY_LIST.toArray());
    }
    
    public boolean query(String sql, Object[] parameters) {
        try {
            // Rows, buffers and checked indexes are cleared before fetching, so a failed fetch
            // leaves the model empty and returns false. WORK_DONE is sent from finally, after
            // success and failure alike.
            fire(WORK_STARTED);
            this.dataList.clear();
            this.removingBuffer.clear();
            this.updatingBuffer.clear();
            this.insertingBuffer.clear();
            this.multiSelectionIndexes.clear();
            List<Object> entities;
            // Both sources are asked for instances of templateClass; offline selects the local
            // store, otherwise entities are pulled remotely.
            if (offline) {
                entities = LocalPersistence.getResultList(this.templateClass, sql, parameters);
            } else {
                entities = EPBRemoteFunctionCall.pullEntities(sql, parameters, this.templateClass);
            }
            if (entities.isEmpty()){
                this.fireTableDataChanged();
                return true;
            }
            this.dataList.addAll(entities);
            this.fireTableDataChanged();
            return true;
        } catch (Throwable ex) {
            LOG.error("error exec query", ex);
            return false;
        } finally {
            fire(WORK_DONE);
        }
    }

    /**
     * Appends without clearing and marks each new row as inserted by its final index: with 3 rows
     * present and 2 added, indexes 3 and 4 go into insertingBuffer.
     */
    public boolean addList(List<Object> poolDataList) {
        try {
            fire(WORK_STARTED);
            int size = this.dataList.size();
            this.dataList.addAll(poolDataList);
            for (int index = 0; index < poolDataList.size(); index ++){
                this.insertingBuffer.add(size + index);
            }
            this.fireTableDataChanged();
            return true;
        } catch (Throwable ex) {
            LOG.error("error addList", ex);
            return false;
        } finally {
            fire(WORK_DONE);
        }
    }
    
    
    /**
     * Replaces all rows like query but from the given list, and with every buffer empty, so none
     * of the restored rows counts as inserted, updated or removed.
     */
    public boolean restore(List<Object> poolDataList) {
        try {
            fire(WORK_STARTED);
            this.dataList.clear();
            this.removingBuffer.clear();
            this.updatingBuffer.clear();
            this.insertingBuffer.clear();
            this.multiSelectionIndexes.clear();
            this.dataList.addAll(poolDataList);
            this.fireTableDataChanged();
            return true;
        } catch (Throwable ex) {
            LOG.error("error restore", ex);
            return false;
        } finally {
            fire(WORK_DONE);
        }
    }    
    
    /**
     * Builds the layout to persist from the current view, using the keys the constructor and
     * applyRegisteredColumnProperties read back. Column order follows the header, so a column the
     * user dragged is saved in its new place.
     */
    public Properties getTableUiProperties() {
        Properties tableProperties = new Properties();

        List<String> columnSequence = new ArrayList<String>();
        Map<String, Integer> columnWidths = new HashMap<String, Integer>();


        TableColumnModel tableColumnModel = this.table.getColumnModel();
        for (int j = 0; j < tableColumnModel.getColumnCount(); j++) {
            TableColumn tableColumn = tableColumnModel.getColumn(j);
            int columnModelIndex = tableColumn.getModelIndex();
            // The fixed columns are recognised by their model indexes, so they are skipped wherever
            // the header has moved them.
            if ((ROWNUM_COLUMN_INDEX == columnModelIndex) || (allowMultiSelection && SELECTION_COLUMN_INDEX == columnModelIndex)) {
                continue;
            }
            String columnName = getColumnName(columnModelIndex);
            columnSequence.add(columnName);

            int width = tableColumn.getWidth();
            columnWidths.put(columnName, width);
        }

        // sequence
        String sequence = "";
        for (String key : columnSequence) {
            if (sequence == null || sequence.length() == 0) {
                sequence = key;
            } else {
                sequence = sequence + COMMA + key;
            }
        }
        // Example for class Foo with view order price then code: Foo.sequence is price,code.
        tableProperties.put(this.templateClass.getSimpleName() + DOT + PROPERTIES_SEQUENCE, sequence);

        // widths
        for (String colName : columnWidths.keySet()) {
            // Widths are stored as strings of each column's current width, e.g.
            // Foo.price.width=120.
            tableProperties.put(this.templateClass.getSimpleName() + DOT + colName + PROPERTIES_WIDTH, columnWidths.get(colName) + EMPTY);
        }
        
        // sortings
        String sortings = EMPTY;
        for (String colName : columnSortings.keySet()) {
            if (sortings == null || sortings.length() == 0){
                // Each entry becomes name:A for ascending or name:D for descending, joined by
                // commas, e.g. code:A,price:D, the format that setColumnSortings(String) parses.
                sortings = colName + COLON + (columnSortings.get(colName)?"A":"D");
            }else{
                sortings = sortings + COMMA + colName + COLON + (columnSortings.get(colName)?"A":"D");
            }
        }
        tableProperties.put(this.templateClass.getSimpleName() + DOT + TK_SORTINGS, sortings);
        
        return tableProperties;
    }

    public Properties getTableTranslateProperties() {
        return this.translateProperties;
    }
    
    private final List<EpbCTblDataModelListener> commonDataModelListeners = new ArrayList<EpbCTblDataModelListener>();
    
    public void addCommonDataModelListener(EpbCTblDataModelListener listener){
        this.commonDataModelListeners.add(listener);
    }
    
    public void removeCommonDataModelListener(EpbCTblDataModelListener listener){
        this.commonDataModelListeners.remove(listener);
    }
    
    private static final String WORK_STARTED = "WORK_STARTED";
    private static final String WORK_DONE = "WORK_DONE";
    private static final String WORK_CANCELLED = "WORK_CANCELLED";
    
    public void persistTableProperties(){
        // Saves getTableUiProperties under the app code and the shared user id through
        // EpbCtblCommonUtility.
        EpbCtblCommonUtility.persistProperties(appCode, EpbSharedObjects.getUserId(), getTableUiProperties());        
    }
    
    public void setChangedListener(EpbCTblChangedListener changedListener) {
        this._changedListener = changedListener;
    }
    
    public boolean getAllowMultiSelection() {
        return this.allowMultiSelection;
    }

    public EpbCTblChangedListener getChangedListener() {
        return this._changedListener;
    }    
    
    /**
     * Like query and restore, this also clears multiSelectionIndexes.
     */
    public void cleanup() {
        // Unlike query and restore it sends no WORK_STARTED or WORK_DONE events.
        this.dataList.clear();
        this.multiSelectionIndexes.clear();
        this.removingBuffer.clear();
        this.updatingBuffer.clear();
        this.insertingBuffer.clear();
        this.fireTableDataChanged();
    }
    
    /**
     * The table must already sit in a JScrollPane viewport, since its parent's parent is cast to
     * JScrollPane; otherwise the exception ends the constructor.
     */
    private void customizeTable(JTable table) {
        table.setCellSelectionEnabled(true);
        // Auto-resize is off so preferred widths from uiProperties are kept and the table scrolls
        // sideways instead.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.getTableHeader().setReorderingAllowed(true);
        table.getTableHeader().setFont((Font) UIManager.getDefaults().get("TableHeader.font"));
        table.setFont((Font) UIManager.getDefaults().get("Table.font"));
        table.setRowHeight(UISetting.getTableRowHeightSmallValue());
        table.setIntercellSpacing(INTERCELL_SPACE);
        table.setAutoCreateRowSorter(false);
        // Columns are recreated from the model on structure changes, which registerColumnSequence
        // relies on.
        table.setAutoCreateColumnsFromModel(true);
        table.setOpaque(UISetting.isTableOpaque());

        // setup JSPTable's background
        final JScrollPane verticalScrollPane = (JScrollPane) table.getParent().getParent();
        verticalScrollPane.getViewport().setOpaque(false);
        verticalScrollPane.setOpaque(false);
        table.setOpaque(false);
        JButton verticalButton = new JButton();
        verticalButton.setFont(verticalButton.getFont().deriveFont(verticalButton.getFont().getSize() * FONT_MULTIPLIER));
        verticalScrollPane.getVerticalScrollBar().setPreferredSize(new Dimension(16, 0));
    }
    
    private static final Dimension INTERCELL_SPACE = new Dimension(1, 1);
    private static float FONT_MULTIPLIER = 1.8F;    
    
    /**
     * Dispatches a work event to each data-model listener. The list is copied to an array first,
     * so a listener may add or remove listeners during dispatch; an exception from one listener
     * ends the loop and the rest are not called.
     */
    private void fire(String fireType){
        try{
            Object[] listenersArray =  this.commonDataModelListeners.toArray();
            for (Object listener: listenersArray){
                if (WORK_STARTED.equals(fireType)){
                    ((EpbCTblDataModelListener) listener).workStarted(new EpbCTblModelEvent(this));
                }else if(WORK_DONE.equals(fireType)){
                    ((EpbCTblDataModelListener) listener).workDone(new EpbCTblModelEvent(this));
                }else if(WORK_CANCELLED.equals(fireType)){
                    ((EpbCTblDataModelListener) listener).workCancelled(new EpbCTblModelEvent(this));
                }
            }
        }catch(Throwable throwable){
            LOG.error("errorfire", throwable);
        }
    }
    
    /**
     * Installs the shared editor and renderer for common value classes, sets up the fixed columns
     * and applies titles and widths; it must run after every rebuild of the TableColumns, as in
     * the constructor and registerColumnSequence.
     */
    private void applyRegisteredColumnProperties(){
       try{
            TableColumn tableColumn;
            if (table.getColumnModel().getColumnCount() > 0) {
                tableColumn = table.getColumnModel().getColumn(ROWNUM_COLUMN_INDEX);
                tableColumn.setPreferredWidth(40);
            }

            // The row-number column's preferred width ends at ROW_NUMBER_COLUMN_WIDTH, replacing
            // the 40 set just above.
            tableColumn = table.getColumnModel().getColumn(0);
            tableColumn.setHeaderValue(ROW_NUMBER_COLUMN_NAME);
            tableColumn.setPreferredWidth(ROW_NUMBER_COLUMN_WIDTH);

            table.setDefaultEditor(Object.class, this.epbCTblCellEditor);
            table.setDefaultEditor(String.class, this.epbCTblCellEditor);
            table.setDefaultEditor(Number.class, this.epbCTblCellEditor);
            table.setDefaultEditor(Boolean.class, this.epbCTblCellEditor);
            table.setDefaultEditor(Character.class, this.epbCTblCellEditor);
            table.setDefaultEditor(Date.class, this.epbCTblCellEditor);
            table.setDefaultEditor(java.sql.Date.class, this.epbCTblCellEditor);
            // The checkbox column is fixed at 32 pixels, not resizable, and gets its own renderer
            // and editor instead of the defaults.
            if (allowMultiSelection) {
                tableColumn = table.getColumnModel().getColumn(SELECTION_COLUMN_INDEX);
                tableColumn.setHeaderValue(SELECTION_COLUMN_NAME);
                tableColumn.setMaxWidth(SELECTION_COLUMN_WIDTH);
                tableColumn.setMinWidth(SELECTION_COLUMN_WIDTH);
                tableColumn.setPreferredWidth(SELECTION_COLUMN_WIDTH);
                tableColumn.setResizable(false);
                tableColumn.setCellRenderer(this.checkBoxTableCellRenderer);
                tableColumn.setCellEditor(this.checkBoxCellEditor);
            }
            table.setDefaultRenderer(Object.class, this.tableCellRenderer);
            table.setDefaultRenderer(String.class, this.tableCellRenderer);
            table.setDefaultRenderer(Number.class, this.tableCellRenderer);
            table.setDefaultRenderer(Boolean.class, this.tableCellRenderer);
            table.setDefaultRenderer(Character.class, this.tableCellRenderer);
            table.setDefaultRenderer(Date.class, this.tableCellRenderer);
            table.setDefaultRenderer(java.sql.Date.class, this.tableCellRenderer);

            // Column 0 gets its own renderer, overriding the defaults set above.
            table.getColumnModel().getColumn(0).setCellRenderer(this.epbCTblRownumCellRenderer);
            
            // i serves both as column-model position and model index, which agree right after the
            // columns are rebuilt; the break stops after the last field column. Example: three
            // fields with multi-selection on give i = 2, 3 and 4.
            for (int i = allowMultiSelection?2:1; i <= this.table.getColumnCount(); i++) {
                
                if (i > (allowMultiSelection?this.registeredColumnSequenceArrays.length + 1:this.registeredColumnSequenceArrays.length)){
                    break;
                }
                
                tableColumn = this.table.getColumnModel().getColumn(i);
                String colName = getColumnName(i);    
                    
                String titleKey = this.templateClass.getSimpleName() + DOT + colName + PROPERTIES_TITLE;
                // A title under Foo.code.title in translateProperties replaces the field name as
                // header; without it the field name is used.
                String columnName = this.translateProperties.containsKey(titleKey)?this.translateProperties.getProperty(titleKey):colName;
                
                if (columnName != null){
                    tableColumn.setHeaderValue(columnName);
                }else{
                    tableColumn.setHeaderValue(colName);
                }
                
                String widthKey = this.templateClass.getSimpleName() + DOT + colName + PROPERTIES_WIDTH;
                // Width comes from uiProperties under Foo.code.width: 80 when the key is absent,
                // 40 when its value is empty, and a value that is not an integer throws, so the
                // catch skips the remaining columns.
                String width = this.uiProperties.containsKey(widthKey)?this.uiProperties.getProperty(widthKey):"80";
                Integer columnWidth = (width!=null && width.length()!=0)?Integer.valueOf(width):40;
                
                tableColumn.setPreferredWidth(columnWidth);
            }
            
        }catch (Throwable throwable){
            LOG.error("applyRegisteredColumnProperties", throwable);
        }
    }
    
    
    /**
     * Clears columnSortings and parses the saved string back into it. Example: code:A,price:D
     * gives code=true and price=false; any flag other than D counts as ascending.
     */
    private void setColumnSortings(String sortings) {
        columnSortings.clear();
        if (sortings == null || sortings.length() == 0) {
            return;
        }
        String[] sortingsList = sortings.split(SUB_SEPARATOR, -1);
        for (int i = 0; i < sortingsList.length; i ++) {
            String[] keys = sortingsList[i].split(COLON, -1);
            columnSortings.put(keys[0], (!"D".equals(keys[1])));
        }
    }
    
    /**
     * Forwards a row change to the shared static listener, if one is set.
     */
    private static void setLineSelectedChanged(String tableName, int selectedIndex) {
        if (_changedListener != null){
            _changedListener.lineSelectedChanged(tableName, selectedIndex);
        }
    }
    
    /**
     * The table must already be inside a JScrollPane. The sequence and columnSize are settled
     * before setModel because the table reads the column count and names as soon as the model is
     * set.
     */
    public EpbCTblModel(String appCode, final JTable table, Class templateClass, Properties translateProperties, Properties uiProperties, boolean offline, boolean allowMultiSelection) throws InstantiationException, IllegalAccessException {
        this.applicationHome = new ApplicationHome(appCode,EpbSharedObjects.getCharset(),EpbSharedObjects.getLocId(),EpbSharedObjects.getOrgId(),EpbSharedObjects.getUserId());
        this.appCode = appCode;
        this.table = table;
        this.templateClass = templateClass;
        this.uiProperties = uiProperties == null ? new Properties() : uiProperties;
        this.translateProperties = translateProperties;
        this.offline = offline;
        this.allowMultiSelection = allowMultiSelection;

        final String sequeueKey = this.templateClass.getSimpleName() + DOT + PROPERTIES_SEQUENCE;
        final String sortingsKey = this.templateClass.getSimpleName() + DOT + TK_SORTINGS;
        // When no saved sequence exists, every declared field of the template class becomes a
        // column, in the order getDeclaredFields returns them. A null uiProperties was replaced
        // by an empty set above.
        if (this.uiProperties == null || this.uiProperties.isEmpty() || !this.uiProperties.containsKey(sequeueKey)) {
            Field[] fields = templateClass.getDeclaredFields();
            String propertiesValue = EMPTY;
            for (Field field : fields) {
                if (propertiesValue == null || propertiesValue.isEmpty()) {
                    propertiesValue = field.getName();
                } else {
                    propertiesValue = propertiesValue + COMMA + field.getName();
                }
            }
            this.uiProperties.setProperty(sequeueKey, propertiesValue);
        }

        // Splitting with -1 keeps trailing empty entries, so a,b, gives three names, the last one
        // empty.
        this.registeredColumnSequenceArrays = this.uiProperties.getProperty(sequeueKey).split(COMMA, -1);
        setColumnSortings(this.uiProperties.getProperty(sortingsKey));
        
        if (allowMultiSelection) {
            // Example: five fields with multi-selection on give seven columns.
            this.columnSize = this.registeredColumnSequenceArrays.length + 2;
        } else {
            this.columnSize = this.registeredColumnSequenceArrays.length + 1;
        }

        this.table.setModel(this);
        customizeTable(this.table);
        // The renderers and editor are created after setModel and customizeTable, and
        // applyRegisteredColumnProperties then installs them on the newly created columns.
        this.tableCellRenderer = new StandardTableCellRenderer(this);
        this.epbCTblCellEditor = new EpbCTblCellEditor(this);
        this.epbCTblRownumCellRenderer = new EpbCTblRownumCellRenderer(this);
        
        applyRegisteredColumnProperties();
        
        selectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        ListSelectionListener listSelectionListener = new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent e) {

                // Column selection is switched off while exactly column 0 is selected, so clicking
                // the row number selects the whole row; any other selection turns it back on.
                table.setColumnSelectionAllowed(table.getSelectedColumns() == null || table.getSelectedColumns().length != 1 || table.getSelectedColumns()[0] != 0);
                
                // Adjusting events during a drag are skipped; only the settled selection is
                // reported, as a model index or -1.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                
                int selectionRowIndex = getModelIndex();
                setLineSelectedChanged(templateClass.getSimpleName(), selectionRowIndex);  
            }
        };
        selectionModel.addListSelectionListener(listSelectionListener);
        // Replaces the table's row selection model with the single-selection model above.
        this.table.setSelectionModel(selectionModel);        
        
        // The Object default editor is epbCTblCellEditor, set by applyRegisteredColumnProperties,
        // so this registers editingStopped for its commits; a later setDefaultEditor call would
        // not carry this listener over.
        this.table.getDefaultEditor(Object.class).addCellEditorListener(this);

    }
}
