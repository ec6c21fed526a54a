/*
 * Drives a dialog that picks which bean properties of a block appear on its form and which of them
 * are required. It builds one item per property of the block's template class and splits the items
 * between an available list and a selected list, using the form sequences stored in the client
 * configuration. Each list backs its own table model, row-number model, column model, filtering
 * row sorter, selection model and filter text document. The actions move items between the lists,
 * clear a filter, rebuild both lists or show and hide the meta column. applyChanges passes the
 * selected field names and the required subset to the BlockFormPM. The table models read the two
 * lists directly, so every change to a list must be followed by fireTableDataChanged on the
 * matching models.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyDescriptor;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as its own Comparator so that both lists can be sorted by display column name with the
 * locale-aware Collator, rather than by field name.
 */
class FormConfigPM implements Comparator<FormConfigItem> {

    private static final Log LOG = LogFactory.getLog(ColumnConfigPM.class);
    /**
     * The bean introspector reports getClass() as a property named "class"; it is skipped so it
     * never becomes a form item.
     */
    private static final String SKIPPING_PROPERTY = "class";
    private static final String ROW_NUMBER_COLUMN_NAME = "#";
    /**
     * These indexes are model column indexes. Any other index, such as the -1 used by
     * includeEntry, makes getTableValueAt return the FormConfigItem itself instead of a cell
     * value.
     */
    private static final int AVAILABLE_TABLE_COLUMN_COUNT = 2;
    private static final int AVAILABLE_TABLE_COLUMN_META = 0;
    private static final int AVAILABLE_TABLE_COLUMN_COLUMN_NAME = 1;
    private static final int SELECTED_TABLE_COLUMN_COUNT = 3;
    private static final int SELECTED_TABLE_COLUMN_REQUIRED = 0;
    private static final int SELECTED_TABLE_COLUMN_META = 1;
    private static final int SELECTED_TABLE_COLUMN_COLUMN_NAME = 2;
    /**
     * WIDTH_META is the minimum and preferred width of a meta column while showMeta is true.
     * WIDTH_REQUIRED is the fixed width of the required column when that column may be shown.
     */
    private static final int WIDTH_META = 80;
    private static final int WIDTH_REQUIRED = 55;
    private final ResourceBundle bundle;
    /**
     * Properties that are not on the form; the selected list holds those that are. Both lists are
     * read directly by the table models and are refilled in place, never replaced.
     */
    private final List<FormConfigItem> availableList;
    private final List<FormConfigItem> selectedList;           // SELECTED
    private final AbstractTableModel availableTableModel;
    private final TableRowSorter availableTableRowSorter;
    private final RowFilter availableTableRowFilter;
    private final AbstractTableModel availableRowNumberTableModel;
    private final TableColumnModel availableTableColumnModel;
    private final ListSelectionModel availableListSelectionModel;
    private final AbstractTableModel selectedTableModel;
    private final TableRowSorter selectedTableRowSorter;
    private final RowFilter selectedTableRowFilter;
    private final AbstractTableModel selectedRowNumberTableModel;
    private final TableColumnModel selectedTableColumnModel;
    private final ListSelectionModel selectedListSelectionModel;
    private final BoundedRangeModel selectedBoundedRangeModel;
    private final javax.swing.text.Document availableTextModel;
    private final javax.swing.text.Document selectedTextModel;
    private final Block clientBlock;
    private final Properties clientConfig;
    private final BlockFormPM clientBlockFormPM;
    private final Action clearAvailableFilterAction;
    private final Action clearSelectedFilterAction;
    private final Action revertAction;
    private final Action selectAction;
    private final Action deselectAction;
    private final Action selectAllAction;
    private final Action deselectAllAction;
    private final Action toggleShowMetaAction;
    private final Collator collator;
    private final String stringMeta;
    private final String stringColumnName;
    private final String stringRequired;
    /**
     * Starts false, so postInit collapses both meta columns to zero width until the toggle action
     * is used.
     */
    private boolean showMeta;

    public FormConfigPM(Block cBlock, Properties cConfig, BlockFormPM cBlockFormPM) {
        this.bundle = BundleGetter.getBundle();
        this.availableList = new ArrayList<FormConfigItem>();
        this.selectedList = new ArrayList<FormConfigItem>();
        // Reads availableList on every call and holds no copy, so its row count changes as soon as
        // the list does, even before listeners are told.
        this.availableTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return availableList.size();
            }

            @Override
            public int getColumnCount() {
                return AVAILABLE_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return FormConfigPM.this.getTableValueAt(availableList, rowIndex, columnIndex);
            }
        };
        // Sorting by column is turned off in setupColumns, so this sorter is only used to filter
        // rows and to map between view and model indexes.
        this.availableTableRowSorter = new TableRowSorter(this.availableTableModel);
        // Reads the filter document each time a row is tested. The document field is read at call
        // time, so it being assigned later in the constructor does no harm.
        this.availableTableRowFilter = new RowFilter() {

            @Override
            public boolean include(RowFilter.Entry entry) {
                return FormConfigPM.this.includeEntry(availableTextModel, entry);
            }
        };
        // Supplies a one-column "#" table whose row count follows the data model; each cell shows
        // its row index plus one, so row 0 shows 1.
        this.availableRowNumberTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return availableTableModel.getRowCount();
            }

            @Override
            public int getColumnCount() {
                return 1;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return rowIndex + 1;
            }

            @Override
            public String getColumnName(int column) {
                return ROW_NUMBER_COLUMN_NAME;
            }
        };
        this.availableTableColumnModel = new DefaultTableColumnModel();
        this.availableListSelectionModel = new DefaultListSelectionModel();
        this.selectedTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return selectedList.size();
            }

            @Override
            public int getColumnCount() {
                return SELECTED_TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return FormConfigPM.this.getTableValueAt(selectedList, rowIndex, columnIndex);
            }

            // Only the required checkbox column can be edited, and only when the block allows
            // required fields to be configured.
            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return clientBlock.isConfigRequiredFieldAllowed() && columnIndex == SELECTED_TABLE_COLUMN_REQUIRED;
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                // Edits go straight to the item in selectedList; they take effect when
                // applyChanges reads the flags.
                FormConfigPM.this.setSelectedTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        this.selectedTableRowSorter = new TableRowSorter(this.selectedTableModel);
        this.selectedTableRowFilter = new RowFilter() {

            @Override
            public boolean include(RowFilter.Entry entry) {
                return FormConfigPM.this.includeEntry(selectedTextModel, entry);
            }
        };
        this.selectedRowNumberTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return selectedTableModel.getRowCount();
            }

            @Override
            public int getColumnCount() {
                return 1;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return rowIndex + 1;
            }

            @Override
            public String getColumnName(int column) {
                return ROW_NUMBER_COLUMN_NAME;
            }
        };
        this.selectedTableColumnModel = new DefaultTableColumnModel();
        this.selectedListSelectionModel = new DefaultListSelectionModel();
        this.selectedBoundedRangeModel = new DefaultBoundedRangeModel();
        this.availableTextModel = new PlainDocument();
        this.selectedTextModel = new PlainDocument();
        this.clientBlock = cBlock;
        this.clientConfig = cConfig;
        this.clientBlockFormPM = cBlockFormPM;
        // The two clear-filter actions share one icon and differ only in which filter document
        // they empty.
        this.clearAvailableFilterAction = new AbstractAction(null, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                FormConfigPM.this.doClearFilter(availableTextModel);
            }
        };
        this.clearSelectedFilterAction = new AbstractAction(null, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                FormConfigPM.this.doClearFilter(selectedTextModel);
            }
        };
        // Rebuilds both lists from the stored configuration, which drops moves and required-flag
        // edits not yet applied.
        this.revertAction = new AbstractAction(this.bundle.getString("ACTION_REVERT")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                FormConfigPM.this.doRevert();
            }
        };
        // Both select actions move items from available to selected and both deselect actions move
        // them back; the variants that act on all rows ask for confirmation first.
        this.selectAction = new AbstractAction(null, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/select16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                FormConfigPM.this.doSelect(true, false);
            }
        };
        this.deselectAction = new AbstractAction(null, new ImageIcon(getClass().getResource("/com/bririren/framework/resource/deselect16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                FormConfigPM.this.doSelect(false, false);
            }
        };
        this.selectAllAction = new AbstractAction(this.bundle.getString("ACTION_SELECT_ALL"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/selectall16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                FormConfigPM.this.doSelect(true, true);
            }
        };
        this.deselectAllAction = new AbstractAction(this.bundle.getString("ACTION_DESELECT_ALL"), new ImageIcon(getClass().getResource("/com/bririren/framework/resource/deselectall16.png"))) {

            @Override
            public void actionPerformed(ActionEvent e) {
                FormConfigPM.this.doSelect(false, true);
            }
        };
        this.toggleShowMetaAction = new AbstractAction(this.bundle.getString("ACTION_TOGGLE_SHOW_META")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                FormConfigPM.this.doToggleShowMeta();
            }
        };
        // Collator for the default locale, so the sort order of column names follows locale rules
        // rather than raw character codes.
        this.collator = Collator.getInstance();
        this.stringMeta = this.bundle.getString("STRING_META");
        this.stringColumnName = this.bundle.getString("STRING_COLUMN_NAME");
        this.stringRequired = this.bundle.getString("STRING_REQUIRED");
        // Must run last: building items and columns reads clientConfig, clientBlock,
        // clientBlockFormPM and the bundle strings, and all of these are assigned only above.
        this.postInit();
    }

    public int compare(FormConfigItem formConfigItem1, FormConfigItem formConfigItem2) {
        return this.collator.compare(formConfigItem1.getColumnName(), formConfigItem2.getColumnName());
    }

    /**
     * Empties both lists without firing table events; buildFormConfigItems calls it first so a
     * rebuild starts from empty lists.
     */
    public void cleanup() {
        this.availableList.clear();
        this.selectedList.clear();
    }

    /**
     * Apply changes.
     * @return  true if op is valid
     */
    public boolean applyChanges() {
        // At least one item must stay on the form; otherwise an information dialog is shown and
        // the BlockFormPM is left untouched.
        if (this.selectedList.size() < 1) {
            JOptionPane.showMessageDialog(null, this.bundle.getString("MESSAGE_CHOOSE_ONE_FORM_ITEM"),
                    this.bundle.getString("ACTION_CONFIG_FORM"), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        // TreeSets hold the names in natural string order with no duplicates, so the order of the
        // selected list is not passed on. The required names are also added to the visible set.
        TreeSet<String> visibleFieldNames = new TreeSet<String>();
        TreeSet<String> requiredFieldNames = new TreeSet<String>();
        for (FormConfigItem formConfigItem : this.selectedList) {
            String fieldName = formConfigItem.getFieldName();
            visibleFieldNames.add(fieldName);
            if (formConfigItem.isRequired()) {
                requiredFieldNames.add(fieldName);
            }
        }
        // Both sets are cleared right after this call, so a receiver that keeps these same
        // instances will find them empty.
        this.clientBlockFormPM.setVisibleFormItemsAndRequiredFields(visibleFieldNames, requiredFieldNames);
        visibleFieldNames.clear();
        requiredFieldNames.clear();
        return true;
    }

    /**
     * Restores to factory setting.
     * @return  true if op is valid
     */
    public boolean restoreToFactorySetting() {
        // Only an explicit Yes goes ahead; No or closing the dialog returns false. The lists in
        // this object are not rebuilt here.
        int decision = JOptionPane.showConfirmDialog(null,
                this.bundle.getString("MESSAGE_CONFIRM_RESTORE_TO_APP_SETTING"), this.bundle.getString("ACTION_RESTORE"),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return false;
        }
        this.clientBlockFormPM.restoreVisibleFormItemsAndRequiredFields();
        return true;
    }

    /**
     * Items and columns must exist before the filters are attached, and the filters are attached
     * before any listener can call sort().
     */
    private void postInit() {
        this.buildFormConfigItems();
        this.setupColumns();
        this.availableTableRowSorter.setRowFilter(this.availableTableRowFilter);
        this.selectedTableRowSorter.setRowFilter(this.selectedTableRowFilter);
        this.availableListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        this.selectedListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // A single listener serves both filter documents; filter() tells them apart by the event's
        // source document.
        DocumentListener documentListener = new DocumentListener() {

            public void insertUpdate(DocumentEvent e) {
                FormConfigPM.this.filter(e);
            }

            public void removeUpdate(DocumentEvent e) {
                FormConfigPM.this.filter(e);
            }

            public void changedUpdate(DocumentEvent e) {
                FormConfigPM.this.filter(e);
            }
        };
        this.availableTextModel.addDocumentListener(documentListener);
        this.selectedTextModel.addDocumentListener(documentListener);

        // getMinSelectionIndex returns -1 when nothing is selected, so the select button is
        // enabled only while at least one available row is highlighted.
        this.availableListSelectionModel.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                // Only the final non-adjusting event is acted on, and adjusting events are
                // ignored. Selections that never send an adjusting event, such as a change made in
                // code, update the button state as well.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                FormConfigPM.this.selectAction.setEnabled(availableListSelectionModel.getMinSelectionIndex() >= 0);
            }
        });

        this.selectedListSelectionModel.addListSelectionListener(new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) {
                    return;
                }
                FormConfigPM.this.deselectAction.setEnabled(selectedListSelectionModel.getMinSelectionIndex() >= 0);
            }
        });

        // initially the actions are not enabled
        this.selectAction.setEnabled(false);
        this.deselectAction.setEnabled(false);
        // With showMeta still false, this sets the minimum, maximum and preferred width of both
        // meta columns to 0.
        this.adjustMetaColumnsWidth();
    }

    /**
     * Fills the lists from the block's template class and the client configuration; all lookups
     * use the block's effective name as the key.
     */
    private void buildFormConfigItems() {
        this.cleanup();
        Map<String, FormConfigItem> fieldNameToFormConfigItem = new HashMap<String, FormConfigItem>();
        Map<String, String> columnTitles = PropertyUtility.getColumnTitles(this.clientConfig, this.clientBlock.getEffectiveName());
        Set<String> requiredFields = PropertyUtility.getRequiredFields(this.clientConfig, this.clientBlock.getEffectiveName());
        // One item is made per bean property of the effective template class and starts in the
        // available list.
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(this.clientBlock.getEffectiveTemplateClass())) {
            String fieldName = propertyDescriptor.getName();
            if (SKIPPING_PROPERTY.equals(fieldName)) {
                continue;
            }
            // Falls back to the field name when no title is configured; for example, a field
            // "city" with no title gets the column name "city".
            String columnName = columnTitles.containsKey(fieldName) ? columnTitles.get(fieldName) : fieldName;
            FormConfigItem formConfigItem = new FormConfigItem(fieldName, columnName);
            // The initial required flag comes from the stored required fields, so reverting also
            // restores these flags.
            formConfigItem.setRequired(requiredFields.contains(fieldName));
            this.availableList.add(formConfigItem);
            fieldNameToFormConfigItem.put(fieldName, formConfigItem);
        }
        columnTitles.clear();
        requiredFields.clear();
        // Sorted before the split so that items left in the available list keep column-name order.
        Collections.sort(this.availableList, this);

        TreeMap<String, List<String>> formSequences = PropertyUtility.getFormSequences(this.clientConfig, this.clientBlock.getEffectiveName());
        // No stored sequence means the form shows every property, so every item is selected and
        // the available list ends up empty.
        if (formSequences.isEmpty()) {
            // selected
            this.selectedList.addAll(this.availableList);
            // available
            this.availableList.clear();
        } else {
            // Sequences are visited in TreeMap key order and any name that matches no property is
            // ignored. For example, properties a, b, c with sequences {"1": [a, b], "2": [x]} give
            // selected [a, b] and available [c], and x is ignored.
            for (List<String> formSequence : formSequences.values()) {
                for (String fieldName : formSequence) {
                    FormConfigItem toMove = fieldNameToFormConfigItem.containsKey(fieldName) ? fieldNameToFormConfigItem.get(fieldName) : null;
                    if (toMove != null) {
                        this.availableList.remove(toMove);
                        this.selectedList.add(toMove);
                    }
                }
            }
        }
        formSequences.clear();
        fieldNameToFormConfigItem.clear();

        // The selected list is re-sorted by column name, so the table does not keep the stored
        // sequence order.
        Collections.sort(this.selectedList, this);
    }

    /**
     * Each TableColumn is built on a model index, and every column is marked unsortable so that
     * clicking a header never reorders rows.
     */
    private void setupColumns() {
        TableColumn tableColumn;
        // available
        tableColumn = new TableColumn(AVAILABLE_TABLE_COLUMN_META, WIDTH_META);
        tableColumn.setHeaderValue(this.stringMeta);
        this.availableTableColumnModel.addColumn(tableColumn);
        this.availableTableRowSorter.setSortable(AVAILABLE_TABLE_COLUMN_META, false);
        tableColumn = new TableColumn(AVAILABLE_TABLE_COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(this.stringColumnName);
        this.availableTableColumnModel.addColumn(tableColumn);
        this.availableTableRowSorter.setSortable(AVAILABLE_TABLE_COLUMN_COLUMN_NAME, false);
        // selected
        CheckBoxTableCellRenderer checkBoxTableCellRenderer = new CheckBoxTableCellRenderer();
        CheckBoxCellEditor checkBoxCellEditor = new CheckBoxCellEditor();
        // The required column is 55 pixels wide only when required configuration is allowed and
        // the block is in document mode or standard modification is enabled; otherwise it is 0.
        int requiredColumnWidth = this.clientBlock.isConfigRequiredFieldAllowed()
                && (this.clientBlock.isDocumentMode() ||
                this.clientBlockFormPM.isStandardModificationEnabled()) ? WIDTH_REQUIRED : 0;
        tableColumn = new TableColumn(SELECTED_TABLE_COLUMN_REQUIRED, requiredColumnWidth, checkBoxTableCellRenderer, checkBoxCellEditor);
        tableColumn.setHeaderValue(this.stringRequired);
        // Setting the minimum and maximum to the same value fixes the width, and a width of 0
        // hides the column entirely.
        tableColumn.setMinWidth(requiredColumnWidth);
        tableColumn.setMaxWidth(requiredColumnWidth);
        this.selectedTableColumnModel.addColumn(tableColumn);
        this.selectedTableRowSorter.setSortable(SELECTED_TABLE_COLUMN_REQUIRED, false);
        tableColumn = new TableColumn(SELECTED_TABLE_COLUMN_META, WIDTH_META);
        tableColumn.setHeaderValue(this.stringMeta);
        this.selectedTableColumnModel.addColumn(tableColumn);
        this.selectedTableRowSorter.setSortable(SELECTED_TABLE_COLUMN_META, false);
        tableColumn = new TableColumn(SELECTED_TABLE_COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(this.stringColumnName);
        this.selectedTableColumnModel.addColumn(tableColumn);
        this.selectedTableRowSorter.setSortable(SELECTED_TABLE_COLUMN_COLUMN_NAME, false);
    }

    /**
     * Chooses the column layout by comparing the list's identity with each field. An index outside
     * the list, or a null entry, yields null. Column name falls back to field name, and any
     * unknown column index returns the whole item.
     */
    private Object getTableValueAt(List<FormConfigItem> list, int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= list.size() || list.get(rowIndex) == null) {
            return null;
        }
        // available
        if (list == this.availableList) {
            if (AVAILABLE_TABLE_COLUMN_META == columnIndex) {
                return list.get(rowIndex).getFieldName();
            } else if (AVAILABLE_TABLE_COLUMN_COLUMN_NAME == columnIndex) {
                return list.get(rowIndex).getColumnName() != null ? list.get(rowIndex).getColumnName() : list.get(rowIndex).getFieldName();
            } else {
                return list.get(rowIndex);
            }
        }
        // selected
        if (list == this.selectedList) {
            if (SELECTED_TABLE_COLUMN_REQUIRED == columnIndex) {
                return list.get(rowIndex).isRequired();
            } else if (SELECTED_TABLE_COLUMN_META == columnIndex) {
                return list.get(rowIndex).getFieldName();
            } else if (SELECTED_TABLE_COLUMN_COLUMN_NAME == columnIndex) {
                return list.get(rowIndex).getColumnName() != null ? list.get(rowIndex).getColumnName() : list.get(rowIndex).getFieldName();
            } else {
                return list.get(rowIndex);
            }
        }
        return null;
    }

    private void setSelectedTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Only Boolean values in the required column are accepted; any other column or value type
        // is ignored.
        if (columnIndex != SELECTED_TABLE_COLUMN_REQUIRED || !(aValue instanceof Boolean)) {
            return;
        }
        if (rowIndex < 0 || rowIndex >= this.selectedList.size() || this.selectedList.get(rowIndex) == null) {
            return;
        }
        this.selectedList.get(rowIndex).setRequired((Boolean) aValue);
    }

    /**
     * Calling sort() on the matching sorter makes it apply its row filter again against the new
     * filter text.
     */
    private void filter(DocumentEvent documentEvent) {
        javax.swing.text.Document document = documentEvent.getDocument();
        if (document == this.availableTextModel) {
            this.availableTableRowSorter.sort();
        } else if (document == this.selectedTextModel) {
            this.selectedTableRowSorter.sort();
        }
    }

    /**
     * A row is kept when the filter text is null or blank, or when the trimmed text appears
     * anywhere, case-insensitively, in the field name or the column name. For example, " nam "
     * becomes "NAM" and matches field "userName". If the text cannot be read, the row is hidden.
     */
    private boolean includeEntry(javax.swing.text.Document document, RowFilter.Entry entry) {
        String text;
        try {
            text = document.getText(0, document.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting text", ex);
            return false;
        }
        if (text == null || text.trim().length() == 0) {
            return true;
        }
        // The entry identifier is the model row index; column -1 is outside both layouts, so
        // getTableValueAt hands back the item itself.
        FormConfigItem formConfigItem = (FormConfigItem) ((TableModel) entry.getModel()).getValueAt((Integer) entry.getIdentifier(), -1);
        String trimmedUpperText = text.trim().toUpperCase();
        boolean include = formConfigItem.getFieldName().toUpperCase().contains(trimmedUpperText)
                || (formConfigItem.getColumnName() != null && formConfigItem.getColumnName().toUpperCase().contains(trimmedUpperText));
        return include;
    }

    /**
     * Applies the current showMeta value to the meta column of both tables.
     */
    private void adjustMetaColumnsWidth() {
        this.adjustMetaColumnWidth(this.availableTableColumnModel, AVAILABLE_TABLE_COLUMN_META);
        this.adjustMetaColumnWidth(this.selectedTableColumnModel, SELECTED_TABLE_COLUMN_META);
    }

    /**
     * When shown, a meta column is at least 80 wide with preferred width 80 and no upper limit;
     * when hidden, minimum, maximum and preferred are all 0. The column is found by model index
     * because its view position may differ, and the loop stops at the first match.
     */
    private void adjustMetaColumnWidth(TableColumnModel tableColumnModel, int columnModelIndex) {
        int min = this.showMeta ? WIDTH_META : 0;
        int max = this.showMeta ? Integer.MAX_VALUE : 0;
        int preferred = this.showMeta ? min : 0;
        for (int i = 0; i < tableColumnModel.getColumnCount(); i++) {
            TableColumn tableColumn = tableColumnModel.getColumn(i);
            if (tableColumn.getModelIndex() == columnModelIndex) {
                tableColumn.setMinWidth(min);
                tableColumn.setMaxWidth(max);
                tableColumn.setPreferredWidth(preferred);
                break;
            }
        }
    }

    /**
     * Removing every character fires removeUpdate, which re-filters the table, so a cleared filter
     * shows all rows again.
     */
    private void doClearFilter(javax.swing.text.Document document) {
        try {
            document.remove(0, document.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error clearing filter", ex);
        }
    }

    /**
     * Collects the selected indexes of a selection model.
     * @param listSelectionModel    the tested object
     * @return  indexes that are currently selected in the order from min to max
     */
    private Integer[] getSelectedIndexes(ListSelectionModel listSelectionModel) {
        int minSelectionIndex = listSelectionModel.getMinSelectionIndex();
        if (minSelectionIndex < 0) {
            return new Integer[]{};
        }
        int maxSelectionIndex = listSelectionModel.getMaxSelectionIndex();
        if (maxSelectionIndex == minSelectionIndex) {
            return new Integer[]{minSelectionIndex};
        }
        List<Integer> indexes = new ArrayList<Integer>();
        for (int i = minSelectionIndex; i <= maxSelectionIndex; i++) {
            if (listSelectionModel.isSelectedIndex(i)) {
                indexes.add(i);
            }
        }
        Integer[] selectedIndexes = indexes.toArray(new Integer[0]);
        indexes.clear();
        return selectedIndexes;
    }

    /**
     * The lists are refilled in place, so all four models must be told that their data changed;
     * the selection models are not cleared here.
     */
    private void doRevert() {
        this.buildFormConfigItems();

        this.availableTableModel.fireTableDataChanged();
        this.availableRowNumberTableModel.fireTableDataChanged();
        this.selectedTableModel.fireTableDataChanged();
        this.selectedRowNumberTableModel.fireTableDataChanged();
    }

    /**
     * select chooses the direction (available to selected when true) and all chooses between every
     * visible row and only the highlighted rows. A move of all rows goes ahead only on an explicit
     * Yes.
     */
    private void doSelect(boolean select, boolean all) {
        if (all && JOptionPane.showConfirmDialog(null,
                select ? this.bundle.getString("MESSAGE_CONFIRM_SELECT_ALL_FORM_ITEMS")
                : this.bundle.getString("MESSAGE_CONFIRM_DESELECT_ALL_FORM_ITEMS"),
                select ? (String) this.selectAllAction.getValue(Action.NAME)
                : (String) this.deselectAllAction.getValue(Action.NAME),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
            return;
        }
        ListSelectionModel fromListSelectionModel = select ? this.availableListSelectionModel : this.selectedListSelectionModel;
        ListSelectionModel toListSelectionModel = select ? this.selectedListSelectionModel : this.availableListSelectionModel;
        List<FormConfigItem> fromFormConfigItems = select ? this.availableList : this.selectedList;
        List<FormConfigItem> toFormConfigItems = select ? this.selectedList : this.availableList;
        TableRowSorter fromRowSorter = select ? this.availableTableRowSorter : this.selectedTableRowSorter;
        TableRowSorter toRowSorter = select ? this.selectedTableRowSorter : this.availableTableRowSorter;
        RowFilter fromRowFilter = select ? this.availableTableRowFilter : this.selectedTableRowFilter;
        RowFilter toRowFilter = select ? this.selectedTableRowFilter : this.availableTableRowFilter;
        AbstractTableModel fromTableModel = select ? this.availableTableModel : this.selectedTableModel;
        AbstractTableModel fromRowNumberTableModel = select ? this.availableRowNumberTableModel : this.selectedRowNumberTableModel;
        AbstractTableModel toTableModel = select ? this.selectedTableModel : this.availableTableModel;
        AbstractTableModel toRowNumberTableModel = select ? this.selectedRowNumberTableModel : this.availableRowNumberTableModel;

        Integer[] selectedIndexes;
        // convertRowIndexToView returns -1 for rows hidden by the filter, so "all" means all rows
        // currently visible. For example, with 5 items and 2 filtered out, 3 indexes are
        // collected.
        if (all) {
            List<Integer> viewIndexes = new ArrayList<Integer>();
            for (int i = 0; i < fromFormConfigItems.size(); i++) {
                int viewIndex = fromRowSorter.convertRowIndexToView(i);
                if (viewIndex >= 0) {
                    viewIndexes.add(viewIndex);
                }
            }
            selectedIndexes = viewIndexes.toArray(new Integer[0]);
            viewIndexes.clear();
        } else {
            selectedIndexes = this.getSelectedIndexes(fromListSelectionModel);
        }
        // Nothing highlighted, or every row filtered out, leaves both lists untouched.
        if (selectedIndexes.length == 0) {
            return;
        }
        List<FormConfigItem> collected = new ArrayList<FormConfigItem>();
        List<FormConfigItem> skipped = new ArrayList<FormConfigItem>();
        for (int selectedIndex : selectedIndexes) {
            // Each view index is converted to a model index before any list is changed, so the
            // sorter's mapping still matches the list being read.
            int modelIndex = fromRowSorter.convertRowIndexToModel(selectedIndex);
            FormConfigItem formConfigItem = fromFormConfigItems.get(modelIndex);
            // prevent moving required fields
            if (!select && formConfigItem.isRequired()) {
                // This applies only when deselecting; required items may still be moved into the
                // selected list.
                skipped.add(formConfigItem);
            } else {
                collected.add(formConfigItem);
            }
        }
        if (!skipped.isEmpty()) {
            // Yes moves only the collected items and leaves the skipped required items in place;
            // any other answer cancels the whole move.
            int decision = JOptionPane.showConfirmDialog(null,
                    this.bundle.getString("MESSAGE_CONFIRM_SKIP_REQUIRED_FIELDS"), (String) this.deselectAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
        }
        // Only the destination list is re-sorted; the source keeps its order minus the moved
        // items.
        fromFormConfigItems.removeAll(collected);
        toFormConfigItems.addAll(collected);
        Collections.sort(toFormConfigItems, this);
        // detach the filters while the models are refreshed
        fromRowSorter.setRowFilter(null);
        toRowSorter.setRowFilter(null);
        // The data models and the row-number models are refreshed together so that their row
        // counts match.
        fromTableModel.fireTableDataChanged();
        fromRowNumberTableModel.fireTableDataChanged();
        toTableModel.fireTableDataChanged();
        toRowNumberTableModel.fireTableDataChanged();
        // reattach the filters
        fromRowSorter.setRowFilter(fromRowFilter);
        toRowSorter.setRowFilter(toRowFilter);

        // The moved items are highlighted in the destination table at their view positions. An
        // item hidden by the destination filter maps to -1, and DefaultListSelectionModel ignores
        // an interval that uses -1.
        toListSelectionModel.clearSelection();
        for (FormConfigItem formConfigItem : collected) {
            int index = toRowSorter.convertRowIndexToView(toFormConfigItems.indexOf(formConfigItem));
            toListSelectionModel.addSelectionInterval(index, index);
        }

        // The button states are set again here once all moved rows have been reselected.
        this.selectAction.setEnabled(availableListSelectionModel.getMinSelectionIndex() >= 0);
        this.deselectAction.setEnabled(selectedListSelectionModel.getMinSelectionIndex() >= 0);

        collected.clear();
        skipped.clear();
    }

    /**
     * Flips the flag and then resizes both meta columns to match it.
     */
    private void doToggleShowMeta() {
        this.showMeta = !this.showMeta;
        this.adjustMetaColumnsWidth();
    }

    /**
     * Getters return the live instances held by this object, so a caller using them sees every
     * change the actions make to the lists, filters and selections.
     */
    public ListSelectionModel getAvailableListSelectionModel() {
        return availableListSelectionModel;
    }

    public AbstractTableModel getAvailableRowNumberTableModel() {
        return availableRowNumberTableModel;
    }

    public TableColumnModel getAvailableTableColumnModel() {
        return availableTableColumnModel;
    }

    public AbstractTableModel getAvailableTableModel() {
        return availableTableModel;
    }

    public javax.swing.text.Document getAvailableTextModel() {
        return availableTextModel;
    }

    public Action getClearAvailableFilterAction() {
        return clearAvailableFilterAction;
    }

    public Action getClearSelectedFilterAction() {
        return clearSelectedFilterAction;
    }

    public Action getDeselectAction() {
        return deselectAction;
    }

    public Action getDeselectAllAction() {
        return deselectAllAction;
    }

    public Action getToggleShowMetaAction() {
        return toggleShowMetaAction;
    }

    public Action getRevertAction() {
        return revertAction;
    }

    public Action getSelectAction() {
        return selectAction;
    }

    public Action getSelectAllAction() {
        return selectAllAction;
    }

    public BoundedRangeModel getSelectedBoundedRangeModel() {
        return selectedBoundedRangeModel;
    }

    public ListSelectionModel getSelectedListSelectionModel() {
        return selectedListSelectionModel;
    }

    public AbstractTableModel getSelectedRowNumberTableModel() {
        return selectedRowNumberTableModel;
    }

    public TableColumnModel getSelectedTableColumnModel() {
        return selectedTableColumnModel;
    }

    public AbstractTableModel getSelectedTableModel() {
        return selectedTableModel;
    }

    public javax.swing.text.Document getSelectedTextModel() {
        return selectedTextModel;
    }

    public TableRowSorter getAvailableTableRowSorter() {
        return availableTableRowSorter;
    }

    public TableRowSorter getSelectedTableRowSorter() {
        return selectedTableRowSorter;
    }
}
