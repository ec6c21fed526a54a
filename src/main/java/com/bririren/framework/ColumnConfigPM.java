/*
 * Backs a column configuration dialog for a block's table. It keeps three lists of
 * ColumnConfigItem objects: columns not shown, shown columns in display order, and sort columns in
 * priority order. It exposes Swing table, row-sorter, selection, filter-text, scroll and combo-box
 * models plus actions for a view to bind to. rebuildConfigItems fills the lists from a Properties
 * config and from the block's bean properties and transforms. Actions then move items between
 * lists, reorder them and flip their flags, while anonymous table models read the lists through
 * private getters. applyChanges turns the lists back into a column sequence, a required-field set
 * and a sort map and hands only the changed parts to the BlockTablePM, while named TableTemplate
 * entries can be previewed, saved and removed.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyDescriptor;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultComboBoxModel;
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
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Acts as its own Comparator, which orders the available list by title, and as the ItemListener
 * for template selection. The ignore field silences that listener while the template combo is
 * repopulated and after cleanup.
 */
class ColumnConfigPM implements Comparator<ColumnConfigItem>, ItemListener {
    
    /**
     * Compares two items in table model. 
     */
    @Override public int compare(ColumnConfigItem configItem1, ColumnConfigItem configItem2) {
        // Orders by the displayed title (columnName), not by the field name. It uses a Collator
        // for the default locale, so the order follows that locale's rules rather than raw char
        // values.
        return collator.compare(configItem1.getColumnName(), configItem2.getColumnName());
    }
    
    /**
     * Previews a template on a SELECTED event while ignore is unset. A TableTemplate item overlays
     * its sequence and sortings onto a copy of clientConfig and rebuilds the lists from that copy,
     * leaving clientConfig untouched. Any other item restores the stored setup through doRevert.
     */
    @Override public void itemStateChanged(ItemEvent e) {
        if (ItemEvent.DESELECTED == e.getStateChange() || ignore)
            return;
        
        if (!(e.getItem() instanceof TableTemplate)) {
            doRevert();
            return;
        }

        TableTemplate tableTemplate = (TableTemplate) e.getItem();

        // The copy keeps the stored titles and all other keys, so only sequence and sortings
        // differ from the stored setup. Required flags are read from clientConfig inside
        // rebuildConfigItems in either case, so a preview never changes them.
        Properties tempProperties = new Properties();
        tempProperties.putAll(clientConfig);
        PropertyUtility.updateColumnSequence(tempProperties, clientBlock.getEffectiveName(), tableTemplate.getColumnSequence());
        PropertyUtility.updateColumnSortings(tempProperties, clientBlock.getEffectiveName(), tableTemplate.getColumnSortings());
        rebuildConfigItems(tempProperties);
    }
    
    /**
     * Clean up.
     */
    public void cleanup() {
        clearLists();
        // Set after the lists are cleared and before the combo is emptied, so removing elements
        // cannot start a rebuild. It stays set afterwards, so combo events are ignored until
        // reloadTableTemplates clears it.
        ignore = true;
        templatesComboBoxModel.removeAllElements();
    }
    
    /**
     * Applies changes.
     */
    public boolean applyChanges() {
        // 1. column sequence
        String[] columnSequence = makeColumnSequence();
        // When nothing is shown, makeColumnSequence has already shown a message, and false tells
        // the caller nothing was applied. From here on the method returns true, even when nothing
        // differs from the stored config.
        if (null == columnSequence || 0 == columnSequence.length)
            return false;

        // The sequence counts as unchanged only when the config already holds one and it matches
        // element by element. For example, [a, b] against [b, a] is a change.
        boolean sameSequence;
        if (PropertyUtility.containsColumnSequence(clientConfig, clientBlock.getEffectiveName())) {
            String[] oldColumnSequence = PropertyUtility.getColumnSequence(clientConfig, clientBlock.getEffectiveName());
            sameSequence = Arrays.equals(columnSequence, oldColumnSequence);
            Arrays.fill(oldColumnSequence, null);
        } else {
            sameSequence = false;
        }
        
        // 2. required fields
        TreeSet<String> requiredFieldNames = new TreeSet<>();
        // Required flags are collected only from shown columns and by field name, so a transform
        // column contributes its bound field.
        for (ColumnConfigItem columnConfigItem : sequenceList) {
            String fieldName = columnConfigItem.getFieldName();
            if (columnConfigItem.isRequired())
                requiredFieldNames.add(fieldName);
        }
        
        // TreeSet equality ignores insertion order, so only membership decides whether the
        // required set changed.
        boolean sameRequired;
        if (PropertyUtility.containsRequiredFields(clientConfig, clientBlock.getEffectiveName())) {
            TreeSet<String> oldRequiredFields = PropertyUtility.getRequiredFields(clientConfig, clientBlock.getEffectiveName());
            sameRequired = requiredFieldNames.equals(oldRequiredFields);
            oldRequiredFields.clear();
        } else {
            sameRequired = false;
        }
        
        // Sequence and required fields go to the table PM in one call, so a change in either one
        // resends both.
        if (!sameSequence || !sameRequired)
            clientBlockTablePM.setColumnSequenceAndRequiredFields(columnSequence, requiredFieldNames);
        Arrays.fill(columnSequence, null);
        columnSequence = null;
        
        // 3. column sortings
        LinkedHashMap<String, Boolean> columnSortings = makeColumnSortings();
        
        // When the config has no sortings key, the new map is sent even if it is empty.
        boolean sameSortings;
        if (PropertyUtility.containsColumnSortings(clientConfig, clientBlock.getEffectiveName())) {
            LinkedHashMap<String, Boolean> oldColumnSortings = PropertyUtility.getColumnSortings(clientConfig, clientBlock.getEffectiveName());
            // Entries are compared in insertion order, so a change that only reorders the sort
            // columns also counts as a change.
            sameSortings = new ArrayList<>(columnSortings.entrySet()).equals(new ArrayList<>(oldColumnSortings.entrySet()));
            oldColumnSortings.clear();
        } else {
            sameSortings = false;
        }
        
        if (!sameSortings)
            clientBlockTablePM.setColumnSortings(columnSortings);
        columnSortings.clear();
        columnSortings = null;
        
        return true;
    }
    
    /**
     * Restores column sequence and required fields to factory setting.
     */
    public boolean restoreToFactorySetting() {
        // Returns false when the user picks No or closes the dialog. Only Yes delegates the
        // restore to the table PM. This method does not rebuild the lists here.
        int decision = JOptionPane.showConfirmDialog(null, 
            bundle.getString("MESSAGE_CONFIRM_RESTORE_TO_APP_SETTING"), 
            bundle.getString("ACTION_RESTORE"), 
            JOptionPane.YES_NO_OPTION, 
            JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision)
            return false;
        
        clientBlockTablePM.restoreColumnSequenceAndRequiredFields();
        return true;
    }
    
    /**
     * Order matters. The lists are filled first, then the templates are loaded, which may select a
     * template and rebuild again. Columns are created before filters are attached and before the
     * meta widths are applied, since adjustMetaColumnsWidth searches the column models.
     */
    private void postInit() {
        rebuildConfigItems(clientConfig);
        reloadTableTemplates();
        
        setupColumns();
        
        // The filters are attached only after the first rebuild, so that rebuild shows every row
        // unfiltered.
        availableTableRowSorter.setRowFilter(availableTableRowFilter);
        sequenceTableRowSorter.setRowFilter(sequenceTableRowFilter);
        sortingsTableRowSorter.setRowFilter(sortingsTableRowFilter);

        availableListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        sequenceListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        sortingsListSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        
        // One listener serves all three filter documents; filter() tells them apart by object
        // identity.
        DocumentListener documentListener = new DocumentListener() {
            @Override public void insertUpdate(DocumentEvent e) {
                filter(e);
            }
            @Override public void removeUpdate(DocumentEvent e) {
                filter(e);
            }
            @Override public void changedUpdate(DocumentEvent e) {
                filter(e);
            }
        };
        availableTextModel.addDocumentListener(documentListener);
        sequenceTextModel.addDocumentListener(documentListener);
        sortingsTextModel.addDocumentListener(documentListener);
        
        // Adjusting events are skipped, so enablement is recomputed once per finished selection
        // gesture rather than on every drag step.
        availableListSelectionModel.addListSelectionListener(new ListSelectionListener() {
            @Override public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting())
                    return;

                // Select needs at least one selected available row; getMinSelectionIndex is -1
                // when there is none.
                selectAction.setEnabled(availableListSelectionModel.getMinSelectionIndex() >= 0);
            }
        });
        sequenceListSelectionModel.addListSelectionListener(new ListSelectionListener() {
            @Override public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting())
                    return;

                resetSequenceEnablements();
            }
        });
        sortingsListSelectionModel.addListSelectionListener(new ListSelectionListener() {
            @Override public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting())
                    return;
                
                resetSortingsEnablements();
            }
        });
        
        // Every move action starts disabled because no row is selected yet, and the selection
        // listeners above enable them later. Revert, the select-all and deselect-all actions,
        // save, remove and the clear-filter actions are not touched here.
        selectAction.setEnabled(false);
        deselectAction.setEnabled(false);
        sequenceUpAction.setEnabled(false);
        sequenceDownAction.setEnabled(false);
        sequenceTopAction.setEnabled(false);
        sequenceBottomAction.setEnabled(false);
        sortingUpAction.setEnabled(false);
        sortingDownAction.setEnabled(false);
        sortingTopAction.setEnabled(false);
        sortingBottomAction.setEnabled(false);
        
        // showMeta starts false, so the meta columns start hidden at zero width.
        adjustMetaColumnsWidth();
    }
    
    /**
     * Clears the lists without firing table events. rebuildConfigItems fires them afterwards, and
     * cleanup does not.
     */
    private void clearLists() {
        availableList.clear();
        sequenceList.clear();
        sortingsList.clear();
    }
    
    /**
     * Builds one item per bean property of the block's template class, plus one item per usable
     * transform. All items start in the available list sorted by title. The stored sequence,
     * followed by the required fields, is then moved into the sequence list in that order, and
     * stored sortings fill the sortings list. Finally every table model and row-number model is
     * fired.
     */
    private void rebuildConfigItems(final Properties config) {
        clearLists();
        
        Map<String, ColumnConfigItem> fieldNameToConfigItem = new HashMap<>();
        
        // Titles, sequence and sortings come from the config argument, which may be a preview
        // copy. Required fields always come from clientConfig.
        Map<String, String> columnTitles = PropertyUtility.getColumnTitles(config, clientBlock.getEffectiveName());
        Set<String> requiredFields = PropertyUtility.getRequiredFields(clientConfig, clientBlock.getEffectiveName());
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(clientBlock.getEffectiveTemplateClass());
        
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            String fieldName = propertyDescriptor.getName();
            
            // getClass() appears as the bean property named class, and it is not turned into a
            // column.
            if (SKIPPING_PROPERTY.equals(fieldName))
                continue;
            
            // With no title entry for a field such as amount, the column is titled amount.
            String columnName = columnTitles.containsKey(fieldName)?columnTitles.get(fieldName):fieldName;
            ColumnConfigItem columnConfigItem = new ColumnConfigItem(fieldName, null, columnName);
            // Every item starts ascending, and a stored sorting overrides this further down.
            columnConfigItem.setSortingAscendingly(true);
            columnConfigItem.setRequired(requiredFields.contains(fieldName));
            availableList.add(columnConfigItem);
            // Plain columns are keyed by field name and transform columns by transformed name,
            // which are the names makeColumnSequence writes.
            fieldNameToConfigItem.put(fieldName, columnConfigItem);
        }
        
        TransformSupport[] transformSupports = clientBlock.getTransformSupports();
        for (TransformSupport transformSupport : transformSupports) {
            String boundFieldName = transformSupport.getBoundFieldName();
            String transformedFieldName = transformSupport.getTransformedFieldName();
            // A transform adds no column when it maps a field onto itself or is bound to a field
            // not found above, including class.
            if (boundFieldName.equals(transformedFieldName) || !fieldNameToConfigItem.containsKey(boundFieldName))
                continue;
            
            String columnName = columnTitles.containsKey(transformedFieldName)?columnTitles.get(transformedFieldName):transformedFieldName;
            // A transform item keeps the bound field as its field name and the transformed name
            // separately. Its title is looked up by the transformed name.
            ColumnConfigItem columnConfigItem = new ColumnConfigItem(boundFieldName, transformedFieldName, columnName);
            columnConfigItem.setSortingAscendingly(true);
            availableList.add(columnConfigItem);
            fieldNameToConfigItem.put(transformedFieldName, columnConfigItem);
        }
        Arrays.fill(transformSupports, null);
        transformSupports = null;
        columnTitles.clear();
        columnTitles = null;
        
        // Sorted before any item leaves the list, so removals below keep the available list in
        // title order.
        Collections.sort(availableList, this);
        
        // Put in both previously used and required fields.
        
        String[] fieldNameCandidates;
        
        // With a stored sequence, the shown columns are that sequence in stored order, followed by
        // any required field missing from it. For example, sequence [b, a] with required {a, c}
        // gives [b, a, c].
        if (PropertyUtility.containsColumnSequence(config, clientBlock.getEffectiveName())) {
            String[] columnSequence = PropertyUtility.getColumnSequence(config, clientBlock.getEffectiveName());
            List<String> fieldNameList = new ArrayList(Arrays.asList(columnSequence));    // No nullness check as already checked above
            for (String fieldName : requiredFields) {
                if (!fieldNameList.contains(fieldName))
                    fieldNameList.add(fieldName);
            }
            fieldNameCandidates = fieldNameList.toArray(new String[0]);
            fieldNameList.clear();
            fieldNameList = null;
        } else {
            // Without a stored sequence, every item is shown, ordered by String.compareTo on its
            // key, and the available list ends up empty. For example, keys {name, id, amount} give
            // amount, id, name.
            fieldNameCandidates = fieldNameToConfigItem.keySet().toArray(new String[0]);
            Arrays.sort(fieldNameCandidates);
        }
        requiredFields.clear();
        requiredFields = null;
        
        // Build previous sequence.
        
        ColumnConfigItem configItem;
        // Names with no matching item, such as fields no longer on the class, are skipped.
        for (String fieldNameCandidate : fieldNameCandidates) {
            if (!fieldNameToConfigItem.containsKey(fieldNameCandidate))
                continue;
            configItem = fieldNameToConfigItem.get(fieldNameCandidate);
            sequenceList.add(configItem);
            // Removes the same instance the map holds, so the item leaves the available list.
            availableList.remove(configItem);
        }
        Arrays.fill(fieldNameCandidates, null);
        fieldNameCandidates = null;
        
        // Sortings keys are looked up in the same map, so a key can match a field name or a
        // transformed name. A sorted item joins the sortings list even if it is still in the
        // available list; makeColumnSortings drops such items later.
        LinkedHashMap<String, Boolean> columnSortings = PropertyUtility.getColumnSortings(config, clientBlock.getEffectiveName());
        for (String columnName : columnSortings.keySet()) {
            if (!fieldNameToConfigItem.containsKey(columnName))
                continue;

            configItem = fieldNameToConfigItem.get(columnName);
            configItem.setSortingEnabled(true);
            configItem.setSortingAscendingly(columnSortings.get(columnName));
            sortingsList.add(configItem);
        }
        columnSortings.clear();
        columnSortings = null;
        
        configItem = null;
        fieldNameToConfigItem.clear();
        fieldNameToConfigItem = null;
        
        // Each list's main model and row-number model are fired together because they share the
        // row count.
        availableTableModel.fireTableDataChanged();
        availableRowNumberTableModel.fireTableDataChanged();
        
        sequenceTableModel.fireTableDataChanged();
        sequenceRowNumberTableModel.fireTableDataChanged();
    
        sortingsTableModel.fireTableDataChanged();
        sortingsRowNumberTableModel.fireTableDataChanged();
    }
    
    /**
     * Refills the combo with a leading null entry followed by the stored templates. It preselects
     * the first template whose sequence and sortings equal the stored ones, or null when none
     * matches. ignore is held while elements are removed and added, then cleared before
     * setSelectedItem, so only the final selection can reach itemStateChanged.
     */
    private void reloadTableTemplates() {
        ignore = true;
        
        templatesComboBoxModel.removeAllElements();
        templatesComboBoxModel.addElement(null);
        TableTemplate selectedTableTemplate = null;
        
        String[] columnSequence = PropertyUtility.getColumnSequence(clientConfig, clientBlock.getEffectiveName());
        LinkedHashMap<String, Boolean> columnSortings = PropertyUtility.getColumnSortings(clientConfig, clientBlock.getEffectiveName());

        List<TableTemplate> tableTemplates = PropertyUtility.getTableTemplates(clientConfig, clientBlock.getEffectiveName());
        for (TableTemplate tableTemplate : tableTemplates) {
            templatesComboBoxModel.addElement(tableTemplate);
            
            // The null check keeps the first match when several templates hold the same setup.
            // Map.equals ignores entry order here, unlike the list comparison in applyChanges.
            if (null == selectedTableTemplate && 
                Arrays.equals(columnSequence, tableTemplate.getColumnSequence()) &&
                columnSortings.equals(tableTemplate.getColumnSortings()))
                selectedTableTemplate = tableTemplate;
        }
        
        columnSequence = null;
        columnSortings = null;
        
        ignore = false;
        
        templatesComboBoxModel.setSelectedItem(selectedTableTemplate);
    }
    
    /**
     * Creates the table columns. Each model index is one of the column constants the value getters
     * switch on. Every column is made unsortable, so the view order always matches the list order
     * and the sorters only filter. One checkbox renderer and one editor are shared by all checkbox
     * columns.
     */
    private void setupColumns() {
        CheckBoxTableCellRenderer checkBoxTableCellRenderer = new CheckBoxTableCellRenderer();
        CheckBoxCellEditor checkBoxCellEditor = new CheckBoxCellEditor();
        
        TableColumn tableColumn = new TableColumn(AVAILABLE_TABLE_COLUMN_META, WIDTH_META);
        tableColumn.setHeaderValue(stringMeta);
        availableTableColumnModel.addColumn(tableColumn);
        availableTableRowSorter.setSortable(AVAILABLE_TABLE_COLUMN_META, false);
        
        // Title columns get TableColumn's default width and no limits, so they take the space the
        // fixed-width columns leave.
        tableColumn = new TableColumn(AVAILABLE_TABLE_COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(stringColumnName);
        availableTableColumnModel.addColumn(tableColumn);
        availableTableRowSorter.setSortable(AVAILABLE_TABLE_COLUMN_COLUMN_NAME, false);
        
        // The required column is fixed at width 0 by equal min and max, and so is hidden while
        // still in the model, unless the block allows configuring required fields and the table PM
        // allows standard modification.
        int requiredColumnWidth = clientBlock.isConfigRequiredFieldAllowed() && clientBlockTablePM.isStandardModificationEnabled()?WIDTH_REQUIRED:0;
        tableColumn = new TableColumn(SEQUENCE_TABLE_COLUMN_REQUIRED, requiredColumnWidth, checkBoxTableCellRenderer, checkBoxCellEditor);
        tableColumn.setHeaderValue(stringRequired);
        tableColumn.setMinWidth(requiredColumnWidth);
        tableColumn.setMaxWidth(requiredColumnWidth);
        sequenceTableColumnModel.addColumn(tableColumn);
        sequenceTableRowSorter.setSortable(SEQUENCE_TABLE_COLUMN_REQUIRED, false);
        
        tableColumn = new TableColumn(SEQUENCE_TABLE_COLUMN_META, WIDTH_META);
        tableColumn.setHeaderValue(stringMeta);
        sequenceTableColumnModel.addColumn(tableColumn);
        sequenceTableRowSorter.setSortable(SEQUENCE_TABLE_COLUMN_META, false);
        
        tableColumn = new TableColumn(SEQUENCE_TABLE_COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(stringColumnName);
        sequenceTableColumnModel.addColumn(tableColumn);
        sequenceTableRowSorter.setSortable(SEQUENCE_TABLE_COLUMN_COLUMN_NAME, false);
        
        tableColumn = new TableColumn(SEQUENCE_TABLE_COLUMN_SORTING_ENABLED, WIDTH_SORTING_ENABLED, checkBoxTableCellRenderer, checkBoxCellEditor);
        tableColumn.setHeaderValue(stringSortingEnabled);
        tableColumn.setMinWidth(WIDTH_SORTING_ENABLED);
        tableColumn.setMaxWidth(WIDTH_SORTING_ENABLED);
        sequenceTableColumnModel.addColumn(tableColumn);
        sequenceTableRowSorter.setSortable(SEQUENCE_TABLE_COLUMN_SORTING_ENABLED, false);
        
        tableColumn = new TableColumn(SORTING_TABLE_COLUMN_SORTING_ENABLED, WIDTH_SORTING_ENABLED, checkBoxTableCellRenderer, checkBoxCellEditor);
        tableColumn.setHeaderValue(stringSortingEnabled);
        tableColumn.setMinWidth(WIDTH_SORTING_ENABLED);
        tableColumn.setMaxWidth(WIDTH_SORTING_ENABLED);
        sortingsTableColumnModel.addColumn(tableColumn);
        sortingsTableRowSorter.setSortable(SORTING_TABLE_COLUMN_SORTING_ENABLED, false);
        
        tableColumn = new TableColumn(SORTING_TABLE_COLUMN_META, WIDTH_META);
        tableColumn.setHeaderValue(stringMeta);
        sortingsTableColumnModel.addColumn(tableColumn);
        sortingsTableRowSorter.setSortable(SORTING_TABLE_COLUMN_META, false);
        
        tableColumn = new TableColumn(SORTING_TABLE_COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(stringColumnName);
        sortingsTableColumnModel.addColumn(tableColumn);
        sortingsTableRowSorter.setSortable(SORTING_TABLE_COLUMN_COLUMN_NAME, false);
        
        tableColumn = new TableColumn(SORTING_TABLE_COLUMN_SORTING_ASCENDINGLY, WIDTH_SORTING_ASCENDINGLY, checkBoxTableCellRenderer, checkBoxCellEditor);
        tableColumn.setHeaderValue(stringSortingAscendingly);
        tableColumn.setMinWidth(WIDTH_SORTING_ASCENDINGLY);
        tableColumn.setMaxWidth(WIDTH_SORTING_ASCENDINGLY);
        sortingsTableColumnModel.addColumn(tableColumn);
        sortingsTableRowSorter.setSortable(SORTING_TABLE_COLUMN_SORTING_ASCENDINGLY, false);
    }
    
    /**
     * Re-sorting reapplies the row filter, which reads the document text again. The sequence and
     * sortings enablements are refreshed because their move actions depend on an empty filter.
     */
    private void filter(DocumentEvent documentEvent) {
        Document document = documentEvent.getDocument();
        if (document == availableTextModel)
            availableTableRowSorter.sort();
        else if (document == sequenceTextModel) {
            sequenceTableRowSorter.sort();
            resetSequenceEnablements();
        }
        else if (document == sortingsTextModel) {
            sortingsTableRowSorter.sort();
            resetSortingsEnablements();
        }
    }
    
    /**
     * Returns true for empty or whitespace-only filter text. Otherwise it matches
     * case-insensitively when the trimmed text is a substring of the field name or the title; for
     * example, " amo " keeps an item with field amount. A BadLocationException hides the row after
     * logging.
     */
    private boolean includeEntry(Document document, RowFilter.Entry entry) {
        String text;
        try {
            text = document.getText(0, document.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting text", ex);
            return false;
        }
        if (null == text || 0 == text.trim().length())
            return true;
        
        // The identifier is the model row index. Column -1 matches no column constant, so the
        // value getter falls to its last branch and returns the ColumnConfigItem itself.
        ColumnConfigItem configItem = (ColumnConfigItem) ((TableModel) entry.getModel()).getValueAt((Integer) entry.getIdentifier(), -1);
        String trimmedUpperText = text.trim().toUpperCase();
        boolean include = 
                configItem.getFieldName().toUpperCase().contains(trimmedUpperText) || 
                configItem.getColumnName().toUpperCase().contains(trimmedUpperText);

        return include;
    }
    
    private int getAvailableTableRowCount() {
        return availableList.size();
    }
    
    private int getAvailableTableColumnCount() {
        return AVAILABLE_TABLE_COLUMN_COUNT;
    }
    
    /**
     * Rows outside the list yield null. Any other column index, including the -1 used by
     * includeEntry, yields the item itself.
     */
    private Object getAvailableTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= availableList.size() || null == availableList.get(rowIndex))
            return null;
        if (AVAILABLE_TABLE_COLUMN_META == columnIndex)
            return getMeta(availableList.get(rowIndex));
        else if (AVAILABLE_TABLE_COLUMN_COLUMN_NAME == columnIndex)
            return availableList.get(rowIndex).getColumnName();
        else
            return availableList.get(rowIndex);
    }
    
    private int getSequenceTableRowCount() {
        return sequenceList.size();
    }
    
    private int getSequenceTableColumnCount() {
        return SEQUENCE_TABLE_COLUMN_COUNT;
    }
    
    /**
     * Same contract as the available getter, with the required and sorting flags returned as
     * Booleans for the checkbox columns.
     */
    private Object getSequenceTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= sequenceList.size() || null == sequenceList.get(rowIndex))
            return null;
        if (SEQUENCE_TABLE_COLUMN_REQUIRED == columnIndex)
            return sequenceList.get(rowIndex).isRequired();
        else if (SEQUENCE_TABLE_COLUMN_META == columnIndex)
            return getMeta(sequenceList.get(rowIndex));
        else if (SEQUENCE_TABLE_COLUMN_COLUMN_NAME == columnIndex)
            return sequenceList.get(rowIndex).getColumnName();
        else if (SEQUENCE_TABLE_COLUMN_SORTING_ENABLED == columnIndex)
            return sequenceList.get(rowIndex).isSortingEnabled();
        else
            return sequenceList.get(rowIndex);
    }
    
    /**
     * Only the required and sorting checkbox columns can be edited, and only when the block allows
     * configuring required fields; otherwise the sequence table is read-only.
     */
    private boolean isSequenceTableCellEditable(int rowIndex, int columnIndex) {
        return clientBlock.isConfigRequiredFieldAllowed() && (SEQUENCE_TABLE_COLUMN_REQUIRED == columnIndex || SEQUENCE_TABLE_COLUMN_SORTING_ENABLED == columnIndex);
    }
    
    /**
     * Casts the new value to Boolean. Ticking sorting appends the item to the end of the sortings
     * list, giving it the lowest priority, and unticking removes it. The contains checks keep the
     * sortings list from holding the same item twice.
     */
    private void setSequenceTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= sequenceList.size() || null == sequenceList.get(rowIndex))
            return;
        if (SEQUENCE_TABLE_COLUMN_REQUIRED == columnIndex)
            sequenceList.get(rowIndex).setRequired((Boolean) aValue);
        else if (SEQUENCE_TABLE_COLUMN_SORTING_ENABLED == columnIndex) {
            sequenceList.get(rowIndex).setSortingEnabled((Boolean) aValue);
            if ((Boolean) aValue && !sortingsList.contains(sequenceList.get(rowIndex))) {
                sortingsList.add(sequenceList.get(rowIndex));
                sortingsTableModel.fireTableDataChanged();
                sortingsRowNumberTableModel.fireTableDataChanged();
            } else if (!(Boolean) aValue && sortingsList.contains(sequenceList.get(rowIndex))) {
                sortingsList.remove(sequenceList.get(rowIndex));
                sortingsTableModel.fireTableDataChanged();
                sortingsRowNumberTableModel.fireTableDataChanged();
            }
        }
    }

    private int getSortingTableRowCount() {
        return sortingsList.size();
    }
    
    private int getSortingTableColumnCount() {
        return SORTING_TABLE_COLUMN_COUNT;
    }
    
    /**
     * Sortings rows expose the sorting flag, meta text, title and ascending flag, and the last
     * branch returns the item for includeEntry.
     */
    private Object getSortingTableValueAt(int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= sortingsList.size() || null == sortingsList.get(rowIndex))
            return null;
        if (SORTING_TABLE_COLUMN_SORTING_ENABLED == columnIndex)
            return sortingsList.get(rowIndex).isSortingEnabled();
        else if (SORTING_TABLE_COLUMN_META == columnIndex)
            return getMeta(sortingsList.get(rowIndex));
        else if (SORTING_TABLE_COLUMN_COLUMN_NAME == columnIndex)
            return sortingsList.get(rowIndex).getColumnName();
        else if (SORTING_TABLE_COLUMN_SORTING_ASCENDINGLY == columnIndex)
            return sortingsList.get(rowIndex).isSortingAscendingly();
        else
            return sortingsList.get(rowIndex);
    }
    
    /**
     * Every column except the title can be edited, but setSortingTableValueAt acts only on the two
     * checkbox columns.
     */
    private boolean isSortingTableCellEditable(int rowIndex, int columnIndex) {
        return SORTING_TABLE_COLUMN_COLUMN_NAME != columnIndex;
    }
    
    /**
     * Unticking sorting removes the row at once. The sequence table shows the same item object, so
     * its sorting tick clears too. The ascending checkbox only flips the item's direction.
     */
    private void setSortingTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (rowIndex < 0 || rowIndex >= sortingsList.size() || null == sortingsList.get(rowIndex))
            return;
        if (SORTING_TABLE_COLUMN_SORTING_ENABLED == columnIndex) {
            sortingsList.get(rowIndex).setSortingEnabled((Boolean) aValue);
            if (!(Boolean) aValue) {
                sortingsList.remove(rowIndex);
                sortingsTableModel.fireTableDataChanged();
                sortingsRowNumberTableModel.fireTableDataChanged();
            }
        } else if (SORTING_TABLE_COLUMN_SORTING_ASCENDINGLY == columnIndex)
            sortingsList.get(rowIndex).setSortingAscendingly((Boolean) aValue);
    }
    
    /**
     * Returns the selected indexes in ascending order as the selection model holds them, which are
     * view indexes. No selection gives an empty array, and a single selected row skips the loop.
     * For example, selection {2, 5, 6} gives [2, 5, 6].
     */
    private Integer[] getSelectedIndexes(ListSelectionModel listSelectionModel) {
        int minSelectionIndex = listSelectionModel.getMinSelectionIndex();
        if (minSelectionIndex < 0)
            return new Integer[0];
        int maxSelectionIndex = listSelectionModel.getMaxSelectionIndex();
        if (maxSelectionIndex == minSelectionIndex)
            return new Integer[]{minSelectionIndex};
        
        List<Integer> indexes = new ArrayList<>();
        for (int i = minSelectionIndex; i <= maxSelectionIndex; i++) {
            if (listSelectionModel.isSelectedIndex(i))
                indexes.add(i);
        }
        Integer[] selectedIndexes = indexes.toArray(new Integer[0]);
        indexes.clear();
        indexes = null;
        return selectedIndexes;
    }
    
    /**
     * Move actions need both a selection and an empty filter, because doNext and doHead treat
     * selected view indexes as list positions, which holds only while no row is filtered out.
     * Deselect needs only a selection, since doSelect converts through the row sorter. On
     * BadLocationException the enablements stay as they were.
     */
    private void resetSequenceEnablements() {
        String text;
        try {
            text = sequenceTextModel.getText(0, sequenceTextModel.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting text", ex);
            return;
        }
        boolean filterClean = null == text || 0 == text.trim().length();

        sequenceUpAction.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sequenceDownAction.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sequenceTopAction.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sequenceBottomAction.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);

        deselectAction.setEnabled(sequenceListSelectionModel.getMinSelectionIndex() >= 0);
    }
    
    /**
     * Same rule for the sortings table; it has no deselect action.
     */
    private void resetSortingsEnablements() {
        String text;
        try {
            text = sortingsTextModel.getText(0, sortingsTextModel.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error getting text", ex);
            return;
        }
        boolean filterClean = null == text || 0 == text.trim().length();

        sortingUpAction.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sortingDownAction.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sortingTopAction.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
        sortingBottomAction.setEnabled(sortingsListSelectionModel.getMinSelectionIndex() >= 0 && filterClean);
    }
    
    private void adjustMetaColumnsWidth() {
        adjustMetaColumnWidth(availableTableColumnModel, AVAILABLE_TABLE_COLUMN_META);
        adjustMetaColumnWidth(sequenceTableColumnModel, SEQUENCE_TABLE_COLUMN_META);
        adjustMetaColumnWidth(sortingsTableColumnModel, SORTING_TABLE_COLUMN_META);
    }
    
    /**
     * Finds the column by model index because the user may have moved columns in the view, and
     * changes only the first match. A shown column is at least WIDTH_META wide with no upper
     * limit. A hidden one gets min, max and preferred all set to 0.
     */
    private void adjustMetaColumnWidth(TableColumnModel tableColumnModel, final int columnModelIndex) {
        int min = showMeta?WIDTH_META:0;
        int max = showMeta?Integer.MAX_VALUE:0;
        int preferred = showMeta?min:0;

        for (int i = 0; i < tableColumnModel.getColumnCount(); i++) {
            TableColumn tableColumn = tableColumnModel.getColumn(i);
            if (tableColumn.getModelIndex() != columnModelIndex) {
                continue;
            }

            tableColumn.setMinWidth(min);
            tableColumn.setMaxWidth(max);
            tableColumn.setPreferredWidth(preferred);
            break;
        }
    }
    
    /**
     * Plain columns show the field name, and transform columns show both names; for example, field
     * amount with transformed amountText gives "amount (amountText)".
     */
    private Object getMeta(final ColumnConfigItem configItem) {
        return null==configItem.getTransformedFieldName()?configItem.getFieldName():configItem.getFieldName()+LEFT_P+configItem.getTransformedFieldName()+RIGHT_P;
    }
    
    /**
     * Makes column sequence from sequence table.
     */
    private String[] makeColumnSequence() {
        // Shows a message and returns null when nothing is shown. Otherwise each shown item, in
        // display order, contributes its transformed name if it has one, else its field name. For
        // example, a transform item amount→amountText followed by a plain item id gives
        // [amountText, id].
        if (sequenceList.size() < 1) {
            JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_CHOOSE_ONE_COLUMN"));
            return null;
        }
        
        String[] columnSequence = new String[sequenceList.size()];
        for (int i = 0; i < sequenceList.size(); i++) {
            String fieldName = sequenceList.get(i).getFieldName();
            String transformedFieldName = sequenceList.get(i).getTransformedFieldName();
            columnSequence[i] = null!=transformedFieldName?transformedFieldName:fieldName;
        }
        return columnSequence;
    }
    
    /**
     * Makes column sortings from sequence table and sortings table.
     */
    private LinkedHashMap<String, Boolean> makeColumnSortings() {
        // Keys follow the sortings-list order, which is the sort priority, and map to the
        // ascending flag. Items no longer shown are skipped. Keys are field names even for
        // transform items, unlike in makeColumnSequence.
        LinkedHashMap<String, Boolean> columnSortings = new LinkedHashMap<>();

        for (ColumnConfigItem configItem : sortingsList) {
            if (!sequenceList.contains(configItem))
                continue;
            
            columnSortings.put(configItem.getFieldName(), configItem.isSortingAscendingly());
        }

        return columnSortings;
    }
    
    /**
     * Removing the whole text fires removeUpdate, so the postInit listener re-filters the table.
     */
    private void doClearFilter(Document document) {
        try {
            document.remove(0, document.getLength());
        } catch (BadLocationException ex) {
            LOG.error("error clearing filter", ex);
        }
    }
    
    /**
     * Discards unapplied edits by rebuilding from clientConfig, then reloads the templates so the
     * combo shows the template matching the stored setup, or the empty entry.
     */
    private void doRevert()  {
        rebuildConfigItems(clientConfig);
        reloadTableTemplates();
    }
    
    /**
     * Select moves items from the available list to the sequence list, and deselect moves them
     * back. With all, the user must confirm, and every row passing the source filter is taken;
     * otherwise only the selected rows are taken. Required items are never deselected: if any were
     * picked, the user either confirms moving the others or cancels everything.
     */
    private void doSelect(boolean select, boolean all) {
        if (all && JOptionPane.showConfirmDialog(null, select?bundle.getString("MESSAGE_CONFIRM_SELECT_ALL_COLUMNS"):bundle.getString("MESSAGE_CONFIRM_DESELECT_ALL_COLUMNS"), 
            select?(String) selectAllAction.getValue(Action.NAME):(String) deselectAllAction.getValue(Action.NAME), 
            JOptionPane.YES_NO_OPTION, 
            JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION)
            return;
        
        ListSelectionModel fromListSelectionModel = select?availableListSelectionModel:sequenceListSelectionModel;
        ListSelectionModel toListSelectionModel = select?sequenceListSelectionModel:availableListSelectionModel;
        List<ColumnConfigItem> fromColumnConfigItems = select?availableList:sequenceList;
        List<ColumnConfigItem> toColumnConfigItems = select?sequenceList:availableList;
        TableRowSorter fromRowSorter = select?availableTableRowSorter:sequenceTableRowSorter;
        TableRowSorter toRowSorter = select?sequenceTableRowSorter:availableTableRowSorter;
        RowFilter fromRowFilter = select?availableTableRowFilter:sequenceTableRowFilter;
        RowFilter toRowFilter = select?sequenceTableRowFilter:availableTableRowFilter;
        AbstractTableModel fromTableModel = select?availableTableModel:sequenceTableModel;
        AbstractTableModel fromRowNumberTableModel = select?availableRowNumberTableModel:sequenceRowNumberTableModel;
        AbstractTableModel toTableModel = select?sequenceTableModel:availableTableModel;
        AbstractTableModel toRowNumberTableModel = select?sequenceRowNumberTableModel:availableRowNumberTableModel;
        Integer[] selectedIndexes;
        if (all) {
            // convertRowIndexToView returns -1 for a model row hidden by the filter, so all means
            // all visible rows.
            List<Integer> viewIndexes = new ArrayList<>();
            for (int i = 0; i < fromColumnConfigItems.size(); i++) {
                int viewIndex = fromRowSorter.convertRowIndexToView(i);
                if (viewIndex >= 0)
                    viewIndexes.add(viewIndex);
            }
            selectedIndexes = viewIndexes.toArray(new Integer[0]);
            viewIndexes.clear();
            viewIndexes = null;
        } else
            selectedIndexes = getSelectedIndexes(fromListSelectionModel);
        if (selectedIndexes.length == 0)
            return;
        
        List<ColumnConfigItem> collected = new ArrayList<>();
        List<ColumnConfigItem> skipped = new ArrayList<>();
        ColumnConfigItem formConfigItem;
        for (int selectedIndex : selectedIndexes) {
            // Selected indexes are view indexes and must be converted before indexing the list.
            // For example, when the filter shows only model rows 3 and 7, view row 1 is model row
            // 7.
            selectedIndex = fromRowSorter.convertRowIndexToModel(selectedIndex);
            formConfigItem = fromColumnConfigItems.get(selectedIndex);
            // Required items are held back only when deselecting; selecting never skips an item.
            if (select || !formConfigItem.isRequired())
                collected.add(formConfigItem);
            else
                skipped.add(formConfigItem);
        }
        if (!skipped.isEmpty()) {
            int decision = JOptionPane.showConfirmDialog(null, 
                bundle.getString("MESSAGE_CONFIRM_SKIP_REQUIRED_FIELDS"), 
                (String) deselectAction.getValue(Action.NAME), 
                JOptionPane.YES_NO_OPTION, 
                JOptionPane.INFORMATION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision)
                return;
        }
        
        // Moved items go to the end of the sequence list in the order picked, while the available
        // list is re-sorted by title.
        fromColumnConfigItems.removeAll(collected);
        toColumnConfigItems.addAll(collected);
        if (toColumnConfigItems == availableList)
            Collections.sort(toColumnConfigItems, this);
        
        // Each sorter's filter is removed before the data-changed events and reinstalled
        // afterwards, so each sorter rebuilds its rows and then re-filters against the current
        // text.
        fromRowSorter.setRowFilter(null);
        toRowSorter.setRowFilter(null);
        fromTableModel.fireTableDataChanged();
        fromRowNumberTableModel.fireTableDataChanged();
        toTableModel.fireTableDataChanged();
        toRowNumberTableModel.fireTableDataChanged();
        fromRowSorter.setRowFilter(fromRowFilter);
        toRowSorter.setRowFilter(toRowFilter);
        
        // The moved items become the target table's selection. An item hidden by the target filter
        // converts to -1, which DefaultListSelectionModel ignores.
        toListSelectionModel.clearSelection();
        for (ColumnConfigItem configItem : collected) {
            int index = toRowSorter.convertRowIndexToView(toColumnConfigItems.indexOf(configItem));
            toListSelectionModel.addSelectionInterval(index, index);
        }
        // Only the target table's actions are refreshed directly here.
        if (toColumnConfigItems == availableList)
            selectAction.setEnabled(availableListSelectionModel.getMinSelectionIndex() >= 0);
        else
            resetSequenceEnablements();
        
        collected.clear();
        skipped.clear();
    }
    
    /**
     * Moves every selected row one step up or down and keeps the gaps between them. It does
     * nothing when nothing is selected or when the outermost selected row is already at the end it
     * would pass. Selection indexes are used as list positions, which the enablement rules make
     * valid by disabling these actions while a filter is set.
     */
    private void doNext(List<ColumnConfigItem> configItems, ListSelectionModel listSelectionModel, AbstractTableModel abstractTableModel, BoundedRangeModel boundedRangeModel, boolean downward) {
        Integer[] selectedIndexes = getSelectedIndexes(listSelectionModel);
        if (selectedIndexes.length == 0)
            return;
        
        int minSelectionIndex = selectedIndexes[0];
        int maxSelectionIndex = selectedIndexes[selectedIndexes.length - 1];

        // rangeIndex is the row the selection moves into: one past the last selected row going
        // down, or one before the first going up.
        int rangeIndex = downward?maxSelectionIndex + 1:minSelectionIndex - 1;
        if (rangeIndex < 0 || rangeIndex >= configItems.size())
            return;

        listSelectionModel.clearSelection();
        // Going down, swaps start at the lowest selected row, so no item swaps with a selected
        // neighbour that has not moved yet. For example, selection {1, 2} in A..E swaps 2↔3 and
        // then 1↔2, giving A, D, B, C, E.
        if (downward) { // work from bottom to top
            for (int i = selectedIndexes.length - 1; i >=0; i--)
                Collections.swap(configItems, selectedIndexes[i], selectedIndexes[i] + 1);
        } else { // work from top to bottom
            for (int i = 0; i <= selectedIndexes.length - 1; i++)
                Collections.swap(configItems, selectedIndexes[i], selectedIndexes[i] - 1);
        }
        // Only the main model is fired, because the row count, and so the row numbers, stay the
        // same.
        abstractTableModel.fireTableDataChanged();
        
        for (int selectedIndex : selectedIndexes) {
            int index = selectedIndex + (downward?1:-1);
            listSelectionModel.addSelectionInterval(index, index);
        }
        resetSequenceEnablements();
        
        // Estimates one row's height as the range divided by the row count, and scrolls only when
        // the row moved into lies outside the visible extent. For example, min 0, max 200 and ten
        // rows give step 20; rangeIndex 7 ends at 160, which is past value 0 plus extent 100, so
        // value becomes 60. The row count is non-zero here because rangeIndex is in bounds.
        int step = (boundedRangeModel.getMaximum() - boundedRangeModel.getMinimum()) / configItems.size();
        int position = step * rangeIndex;
        if (position < boundedRangeModel.getValue())
            boundedRangeModel.setValue(position);
        else if (position + step > boundedRangeModel.getValue() + boundedRangeModel.getExtent())
            boundedRangeModel.setValue(position + step - boundedRangeModel.getExtent());
    }
    
    /**
     * Moves the selected rows to the top or bottom as a block by shifting each one by the distance
     * from the outermost selected row to that end, so the gaps are kept. For example, {2, 4} moved
     * to the top ends at {0, 2}. When the outermost row already sits at that end nothing moves,
     * but the scroll value is still set.
     */
    private void doHead(List<ColumnConfigItem> configItems, ListSelectionModel listSelectionModel, AbstractTableModel abstractTableModel, BoundedRangeModel boundedRangeModel, boolean topward) {
        Integer[] selectedIndexes = getSelectedIndexes(listSelectionModel);
        if (selectedIndexes.length == 0)
            return;
        
        int minSelectionIndex = selectedIndexes[0];
        int maxSelectionIndex = selectedIndexes[selectedIndexes.length - 1];

        if (topward && minSelectionIndex != 0) {
            // Rows are handled lowest first, each bubbling up minSelectionIndex places through
            // adjacent swaps, so rows already moved are not disturbed.
            for (int i = 0; i <= selectedIndexes.length - 1; i++) {
                for (int j = 0; j < minSelectionIndex; j++)
                    Collections.swap(configItems, selectedIndexes[i] - j, selectedIndexes[i] - j - 1);
            }
            abstractTableModel.fireTableDataChanged();
            
            int gap = minSelectionIndex;
            listSelectionModel.clearSelection();
            for (int i = 0; i <= selectedIndexes.length - 1; i++)
                listSelectionModel.addSelectionInterval(selectedIndexes[i] - gap, selectedIndexes[i] - gap);
        } else if (!topward && maxSelectionIndex != configItems.size() - 1) {
            // Handled highest first. For example, {1, 3} in six rows gives gap 2, so 3 moves to 5
            // and then 1 moves to 3.
            for (int i = selectedIndexes.length - 1; i >=0; i--) {
                for (int j = 0; j < configItems.size() - maxSelectionIndex - 1; j++)
                    Collections.swap(configItems, selectedIndexes[i] + j, selectedIndexes[i] + j + 1);
            }
            abstractTableModel.fireTableDataChanged();
            
            int gap = configItems.size() - 1 - maxSelectionIndex;
            listSelectionModel.clearSelection();
            for (int i = 0; i <= selectedIndexes.length - 1; i++)
                listSelectionModel.addSelectionInterval(selectedIndexes[i] + gap, selectedIndexes[i] + gap);
        }
        
        // The bounded range model clamps Integer.MAX_VALUE to its largest valid value, which
        // scrolls to the end.
        boundedRangeModel.setValue(topward?0:Integer.MAX_VALUE);
    }
    
    /**
     * Flips the flag and reapplies the widths to all three meta columns.
     */
    private void doToggleShowMeta() {
        showMeta = !showMeta;
        adjustMetaColumnsWidth();
    }
    
    /**
     * Saves the shown columns and sortings as a named template in clientConfig and persists the
     * user config. Nothing is saved when no column is shown, or when the user cancels or enters an
     * empty name. The lists are not applied to the table PM.
     */
    private void doSave() {
        // Builds column sequence and column sortings.
        
        String[] columnSequence = makeColumnSequence();
        if (null == columnSequence || 0 == columnSequence.length)
            return;
        LinkedHashMap<String, Boolean> columnSortings = makeColumnSortings();
        
        // Initial template name when opening dialog.
        
        TableTemplate selectedTableTemplate = (TableTemplate) templatesComboBoxModel.getSelectedItem();
        // With the empty entry selected, the dialog starts without a name.
        String initialTemplateName = (null == selectedTableTemplate?null:selectedTableTemplate.getTemplateName());

        // Existing template names for checking validity of template name.
        
        List<String> existingTemplateNames = new ArrayList<>();
        for (int i = 0; i < templatesComboBoxModel.getSize(); i++) {
            TableTemplate tableTemplate = (TableTemplate) templatesComboBoxModel.getElementAt(i);
            if (null == tableTemplate)
                continue;
            existingTemplateNames.add(tableTemplate.getTemplateName());
        }
        
        // Name of template.
        
        String chosenTemplateName = SaveTemplateView.showSaveTemplateDialog(
            view,
            (String) saveAction.getValue(Action.NAME), 
            initialTemplateName, 
            existingTemplateNames);
        if (null == chosenTemplateName || chosenTemplateName.isEmpty())
            return;

        List<TableTemplate> updatedTableTemplates;
        Iterator<TableTemplate> iterator;
        
        // Removes old template.
        
        updatedTableTemplates = PropertyUtility.getTableTemplates(clientConfig, clientBlock.getEffectiveName());
        iterator = updatedTableTemplates.iterator();
        // Drops every template already carrying the chosen name, so saving under an existing name
        // overwrites it, and the new template goes to the end of the list.
        while (iterator.hasNext()) {
            TableTemplate tableTemplate = iterator.next();
            if (!tableTemplate.getTemplateName().equals(chosenTemplateName)) {
                continue;
            }

            iterator.remove();
        }

        // Adds chosen template.
        
        TableTemplate newTableTemplate = new TableTemplate(chosenTemplateName, columnSequence, columnSortings);
        updatedTableTemplates.add(newTableTemplate);
        
        // Updates config and UI.
        
        PropertyUtility.updateTableTemplates(clientConfig, clientBlock.getEffectiveName(), updatedTableTemplates);
        ConfigUtility.updateUserConfig(clientBlock, clientConfig);
        reloadTableTemplates();
        
        // Selects the new template.
        
        for (int i = 0; i < templatesComboBoxModel.getSize(); i++) {
            TableTemplate tableTemplate = (TableTemplate) templatesComboBoxModel.getElementAt(i);
            if (null == tableTemplate)
                continue;
            if (tableTemplate.getTemplateName().equals(chosenTemplateName)) {
                templatesComboBoxModel.setSelectedItem(tableTemplate);
                break;
            }
        }
    }
    
    /**
     * Nothing happens when the empty entry is selected. After confirmation, every stored template
     * with the selected name is deleted, the config is persisted, and doRevert rebuilds the lists
     * and refreshes the combo.
     */
    private void doRemove() {
        // Selected template to be removed.
        
        TableTemplate selectedTableTemplate = (TableTemplate) templatesComboBoxModel.getSelectedItem();
        if (null == selectedTableTemplate)
            return;
        
        // Prompts for confirmation of removing.
        
        int decision = JOptionPane.showConfirmDialog(null, 
            bundle.getString("MESSAGE_CONFIRM_REMOVE_TABLE_TEMPLATE"), 
            (String) removeAction.getValue(Action.NAME), 
            JOptionPane.YES_NO_OPTION, 
            JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision)
            return;
        
        // Removes selected template.
        
        List<TableTemplate> updatedTableTemplates = PropertyUtility.getTableTemplates(clientConfig, clientBlock.getEffectiveName());
        
        Iterator<TableTemplate> iterator = updatedTableTemplates.iterator();
        while (iterator.hasNext()) {
            TableTemplate tableTemplate = iterator.next();
            if (!tableTemplate.getTemplateName().equals(selectedTableTemplate.getTemplateName())) 
                continue;
            
            iterator.remove();
        }
        
        // Updates config and UI.
        
        PropertyUtility.updateTableTemplates(clientConfig, clientBlock.getEffectiveName(), updatedTableTemplates);
        ConfigUtility.updateUserConfig(clientBlock, clientConfig);
        doRevert();
    }
    
    private static final Log LOG = LogFactory.getLog(ColumnConfigPM.class);
    
    /**
     * Name of the bean property produced by getClass(), excluded from the columns.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Header of every row-number column.
     */
    private static final String ROW_NUMBER_COLUMN_NAME = "#";
    /**
     * Brackets placed around the transformed name in getMeta output.
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    
    /**
     * Model column indexes. Each group must agree with its value getter, its setter, setupColumns
     * and the column count reported to the table.
     */
    private static final int AVAILABLE_TABLE_COLUMN_COUNT = 2;
    private static final int AVAILABLE_TABLE_COLUMN_META = 0;
    private static final int AVAILABLE_TABLE_COLUMN_COLUMN_NAME = 1;
    
    private static final int SEQUENCE_TABLE_COLUMN_COUNT = 4;
    private static final int SEQUENCE_TABLE_COLUMN_REQUIRED = 0;
    private static final int SEQUENCE_TABLE_COLUMN_META = 1;
    private static final int SEQUENCE_TABLE_COLUMN_COLUMN_NAME = 2;
    private static final int SEQUENCE_TABLE_COLUMN_SORTING_ENABLED = 3;
    
    private static final int SORTING_TABLE_COLUMN_COUNT = 4;
    private static final int SORTING_TABLE_COLUMN_SORTING_ENABLED = 0;
    private static final int SORTING_TABLE_COLUMN_META = 1;
    private static final int SORTING_TABLE_COLUMN_COLUMN_NAME = 2;
    private static final int SORTING_TABLE_COLUMN_SORTING_ASCENDINGLY = 3;
    
    /**
     * Pixel widths. The checkbox columns use them as both min and max, while WIDTH_META is the
     * minimum and preferred width of a shown meta column.
     */
    private static final int WIDTH_SORTING_ENABLED = 50;
    private static final int WIDTH_SORTING_ASCENDINGLY = 70;
    private static final int WIDTH_META = 80;
    private static final int WIDTH_REQUIRED = 55;
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    
    /**
     * Items move between the available and sequence lists rather than being copied. An item in the
     * sortings list is the same object as in the other lists, so a flag set in one table shows in
     * the others.
     */
    private final List<ColumnConfigItem> availableList = new ArrayList<>();
    private final List<ColumnConfigItem> sequenceList = new ArrayList<>();
    private final List<ColumnConfigItem> sortingsList = new ArrayList<>();
    private final AbstractTableModel availableTableModel;
    /**
     * Row sorters only filter, since setupColumns makes every column unsortable.
     */
    private final TableRowSorter availableTableRowSorter;
    private final RowFilter availableTableRowFilter;
    private final AbstractTableModel availableRowNumberTableModel;
    private final TableColumnModel availableTableColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel availableListSelectionModel = new DefaultListSelectionModel();
    private final AbstractTableModel sequenceTableModel;
    private final TableRowSorter sequenceTableRowSorter;
    private final RowFilter sequenceTableRowFilter;
    private final AbstractTableModel sequenceRowNumberTableModel;
    private final TableColumnModel sequenceTableColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel sequenceListSelectionModel = new DefaultListSelectionModel();
    /**
     * Scroll model for the sequence table; doNext and doHead set its value.
     */
    private final BoundedRangeModel sequenceBoundedRangeModel = new DefaultBoundedRangeModel();
    private final AbstractTableModel sortingsTableModel;
    private final TableRowSorter sortingsTableRowSorter;
    private final RowFilter sortingsTableRowFilter;
    private final AbstractTableModel sortingsRowNumberTableModel;
    private final TableColumnModel sortingsTableColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel sortingsListSelectionModel = new DefaultListSelectionModel();
    private final BoundedRangeModel sortingsBoundedRangeModel = new DefaultBoundedRangeModel();
    /**
     * After reloadTableTemplates, element 0 is null, standing for no template, and the rest are
     * TableTemplate objects.
     */
    private final DefaultComboBoxModel templatesComboBoxModel = new DefaultComboBoxModel();
    /**
     * Filter texts for the three tables. Each change re-filters through the listener added in
     * postInit.
     */
    private final Document availableTextModel = new PlainDocument();
    private final Document sequenceTextModel = new PlainDocument();
    private final Document sortingsTextModel = new PlainDocument();
    
    /**
     * clientConfig is read by rebuilds and template lookups and written by doSave and doRemove;
     * applied changes go to clientBlockTablePM.
     */
    private final Block clientBlock;
    private final Properties clientConfig;
    private final BlockTablePM clientBlockTablePM;
    
    private final Action clearAvailableFilterAction;
    private final Action clearSequenceFilterAction;
    private final Action clearSortingsFilterAction;
    private final Action revertAction;
    private final Action selectAction;
    private final Action deselectAction;
    private final Action selectAllAction;
    private final Action deselectAllAction;
    private final Action sequenceUpAction;
    private final Action sequenceDownAction;
    private final Action sequenceTopAction;
    private final Action sequenceBottomAction;
    private final Action sortingUpAction;
    private final Action sortingDownAction;
    private final Action sortingTopAction;
    private final Action sortingBottomAction;
    private final Action toggleShowMetaAction;
    private final Action saveAction;
    private final Action removeAction;
    
    private final Collator collator = Collator.getInstance();
    private final String stringSortingEnabled;
    private final String stringMeta;
    private final String stringColumnName;
    private final String stringSortingAscendingly;
    private final String stringRequired;
    
    /**
     * showMeta starts false, hiding the meta columns; ignore suppresses itemStateChanged while it
     * is set.
     */
    private boolean showMeta;
    private boolean ignore;
    
    /**
     * Builds from client block.
     * 
     * @param block client block
     * @param config client config
     * @param blockTablePM parent block table PM
     */
    public ColumnConfigPM(final Block block, final Properties config, final BlockTablePM blockTablePM) {
        // Assigned first, because the model getters and postInit read them.
        clientBlock = block;
        clientConfig = config;
        clientBlockTablePM = blockTablePM;
        
        // Each table model is a thin delegate to the private getters, so all table data lives in
        // the three lists. The available model does not override isCellEditable, so it stays
        // read-only.
        availableTableModel = new AbstractTableModel() {
            @Override public int getRowCount() {
                return getAvailableTableRowCount();
            }
            @Override public int getColumnCount() {
                return getAvailableTableColumnCount();
            }
            @Override public Object getValueAt(int rowIndex, int columnIndex) {
                return getAvailableTableValueAt(rowIndex, columnIndex);
            }
        };
        availableTableRowSorter = new TableRowSorter(availableTableModel);
        // Each filter reads its own document, so the three tables filter independently.
        availableTableRowFilter = new RowFilter() {
            @Override public boolean include(Entry entry) {
                return includeEntry(availableTextModel, entry);
            }
        };
        // Row-number models share their table's row count and show 1-based positions. They are
        // fired together with the main model whenever the lists change size.
        availableRowNumberTableModel = new AbstractTableModel() {
            @Override public int getRowCount() {
                return getAvailableTableRowCount();
            }
            @Override public int getColumnCount() {
                return 1;
            }
            @Override public Object getValueAt(int rowIndex, int columnIndex) {
                return rowIndex + 1;
            }

            @Override public String getColumnName(int column) {
                return ROW_NUMBER_COLUMN_NAME;
            }
        };
        
        sequenceTableModel = new AbstractTableModel() {
            @Override public int getRowCount() {
                return getSequenceTableRowCount();
            }
            @Override public int getColumnCount() {
                return getSequenceTableColumnCount();
            }
            @Override public Object getValueAt(int rowIndex, int columnIndex) {
                return getSequenceTableValueAt(rowIndex, columnIndex);
            }
            @Override public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isSequenceTableCellEditable(rowIndex, columnIndex);
            }
            @Override public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setSequenceTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        sequenceTableRowSorter = new TableRowSorter(sequenceTableModel);
        sequenceTableRowFilter = new RowFilter() {
            @Override public boolean include(Entry entry) {
                return includeEntry(sequenceTextModel, entry);
            }
        };
        sequenceRowNumberTableModel = new AbstractTableModel() {
            @Override public int getRowCount() {
                return getSequenceTableRowCount();
            }
            @Override public int getColumnCount() {
                return 1;
            }
            @Override public Object getValueAt(int rowIndex, int columnIndex) {
                return rowIndex + 1;
            }

            @Override public String getColumnName(int column) {
                return ROW_NUMBER_COLUMN_NAME;
            }
        };
        
        sortingsTableModel = new AbstractTableModel() {
            @Override public int getRowCount() {
                return getSortingTableRowCount();
            }
            @Override public int getColumnCount() {
                return getSortingTableColumnCount();
            }
            @Override public Object getValueAt(int rowIndex, int columnIndex) {
                return getSortingTableValueAt(rowIndex, columnIndex);
            }
            @Override public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isSortingTableCellEditable(rowIndex, columnIndex);
            }
            @Override public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setSortingTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        sortingsTableRowSorter = new TableRowSorter(sortingsTableModel);
        sortingsTableRowFilter = new RowFilter() {
            @Override public boolean include(Entry entry) {
                return includeEntry(sortingsTextModel, entry);
            }
        };
        sortingsRowNumberTableModel = new AbstractTableModel() {
            @Override public int getRowCount() {
                return getSortingTableRowCount();
            }
            @Override public int getColumnCount() {
                return 1;
            }
            @Override public Object getValueAt(int rowIndex, int columnIndex) {
                return rowIndex + 1;
            }

            @Override public String getColumnName(int column) {
                return ROW_NUMBER_COLUMN_NAME;
            }
        };
        
        // The three clear-filter actions share one icon and carry no name text.
        clearAvailableFilterAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doClearFilter(availableTextModel);
            }
        };
        clearSequenceFilterAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doClearFilter(sequenceTextModel);
            }
        };
        clearSortingsFilterAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bin16.gif"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doClearFilter(sortingsTextModel);
            }
        };
        revertAction = new AbstractAction(bundle.getString("ACTION_REVERT")) {
            @Override public void actionPerformed(ActionEvent e) {
                doRevert();
            }
        };
        // Select and deselect move the selected rows; the all variants move every visible row
        // after confirmation.
        selectAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/select16.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doSelect(true, false);
            }
        };
        deselectAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/deselect16.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doSelect(false, false);
            }
        };
        selectAllAction =  new AbstractAction(bundle.getString("ACTION_SELECT_ALL"), 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/selectall16.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doSelect(true, true);
            }
        };
        deselectAllAction =  new AbstractAction(bundle.getString("ACTION_DESELECT_ALL"), 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/deselectall16.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doSelect(false, true);
            }
        };
        // Sequence and sortings move actions share doNext and doHead and differ only in the list,
        // selection, table and scroll models passed.
        sequenceUpAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/up16_2.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doNext(sequenceList, sequenceListSelectionModel, sequenceTableModel, sequenceBoundedRangeModel, false);
            }
        };
        sequenceDownAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/down16_5.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doNext(sequenceList, sequenceListSelectionModel, sequenceTableModel, sequenceBoundedRangeModel, true);
            }
        };
        sequenceTopAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/top16_2.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doHead(sequenceList, sequenceListSelectionModel, sequenceTableModel, sequenceBoundedRangeModel, true);
            }
        };
        sequenceBottomAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bottom16_2.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doHead(sequenceList, sequenceListSelectionModel, sequenceTableModel, sequenceBoundedRangeModel, false);
            }
        };
        sortingUpAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/up16_2.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doNext(sortingsList, sortingsListSelectionModel, sortingsTableModel, sortingsBoundedRangeModel, false);
            }
        };
        sortingDownAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/down16_5.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doNext(sortingsList, sortingsListSelectionModel, sortingsTableModel,sortingsBoundedRangeModel, true);
            }
        };
        sortingTopAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/top16_2.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doHead(sortingsList, sortingsListSelectionModel, sortingsTableModel, sortingsBoundedRangeModel, true);
            }
        };
        sortingBottomAction = new AbstractAction(null, 
            new ImageIcon(getClass().getResource("/com/bririren/framework/resource/bottom16_2.png"))) {
            @Override public void actionPerformed(ActionEvent e) {
                doHead(sortingsList, sortingsListSelectionModel, sortingsTableModel, sortingsBoundedRangeModel, false);
            }
        };
        toggleShowMetaAction = new AbstractAction(bundle.getString("ACTION_TOGGLE_SHOW_META")) {
            @Override public void actionPerformed(ActionEvent e) {
                doToggleShowMeta();
            }
        };
        saveAction = new AbstractAction(bundle.getString("ACTION_SAVE")) {
            @Override public void actionPerformed(ActionEvent e) {
                doSave();
            }
        };
        removeAction = new AbstractAction(bundle.getString("ACTION_REMOVE")) {
            @Override public void actionPerformed(ActionEvent e) {
                doRemove();
            }
        };
        
        // Must be assigned before postInit, because setupColumns uses these strings as header
        // values.
        stringSortingEnabled = bundle.getString("STRING_SORTING");
        stringMeta = bundle.getString("STRING_META");
        stringColumnName = bundle.getString("STRING_COLUMN_NAME");
        stringSortingAscendingly = bundle.getString("STRING_ASCENDING");
        stringRequired = bundle.getString("STRING_REQUIRED");
        
        // Runs last, once every final field is assigned, because it fills the lists, fires the
        // models and registers listeners that use the actions.
        postInit();
    }
    
    /**
     * Retrieves available list selection model.
     */
    public ListSelectionModel getAvailableListSelectionModel() {
        // Holds view indexes of the available table; doSelect converts them through the row
        // sorter.
        return availableListSelectionModel;
    }
    
    /**
     * Retrieves available row number table model.
     */
    public AbstractTableModel getAvailableRowNumberTableModel() {
        return availableRowNumberTableModel;
    }
    
    /**
     * Retrieves available table column model.
     */
    public TableColumnModel getAvailableTableColumnModel() {
        return availableTableColumnModel;
    }
    
    /**
     * Retrieves available table model.
     */
    public AbstractTableModel getAvailableTableModel() {
        return availableTableModel;
    }
    
    /**
     * Retrieves sequence table model.
     */
    public AbstractTableModel getSequenceTableModel() {
        return sequenceTableModel;
    }
    
    /**
     * Retrieves sequence row number table model.
     */
    public AbstractTableModel getSequenceRowNumberTableModel() {
        return sequenceRowNumberTableModel;
    }
    
    /**
     * Retrieves sequence table column model.
     */
    public TableColumnModel getSequenceTableColumnModel() {
        return sequenceTableColumnModel;
    }
    
    /**
     * Retrieves sequence list selection model.
     */
    public ListSelectionModel getSequenceListSelectionModel() {
        return sequenceListSelectionModel;
    }
    
    /**
     * Retrieves sequence bounded range model.
     */
    public BoundedRangeModel getSequenceBoundedRangeModel() {
        // doNext and doHead scroll through this model, treating max minus min divided by the row
        // count as one row's height.
        return sequenceBoundedRangeModel;
    }
    
    /**
     * Retrieves sortings row number table model.
     */
    public AbstractTableModel getSortingsRowNumberTableModel() {
        return sortingsRowNumberTableModel;
    }
    
    /**
     * Retrieves sortings table column model.
     */
    public TableColumnModel getSortingsTableColumnModel() {
        return sortingsTableColumnModel;
    }
    
    /**
     * Retrieves sortings table model.
     */
    public AbstractTableModel getSortingsTableModel() {
        return sortingsTableModel;
    }
    
    /**
     * Retrieves sortings list selection model.
     */
    public ListSelectionModel getSortingsListSelectionModel() {
        return sortingsListSelectionModel;
    }
    
    /**
     * Retrieves sortings bounded range model.
     */
    public BoundedRangeModel getSortingsBoundedRangeModel() {
        // Scrolled by the sortings move actions in the same way as the sequence scroll model.
        return sortingsBoundedRangeModel;
    }
    
    /**
     * Retrieves available text model.
     */
    public Document getAvailableTextModel() {
        // Every edit to this text re-filters the available table.
        return availableTextModel;
    }

    /**
     * Retrieves sequence text model.
     */
    public Document getSequenceTextModel() {
        return sequenceTextModel;
    }

    /**
     * Retrieves sortings text model.
     */
    public Document getSortingsTextModel() {
        return sortingsTextModel;
    }
    
    /**
     * Retrieves revert action.
     */
    public Action getRevertAction() {
        return revertAction;
    }
    
    /**
     * Retrieves clear available filter action.
     */
    public Action getClearAvailableFilterAction() {
        return clearAvailableFilterAction;
    }
    
    /**
     * Retrieves clear sequence filter action.
     */
    public Action getClearSequenceFilterAction() {
        return clearSequenceFilterAction;
    }
    
    /**
     * Retrieves clear sortings filter action.
     */
    public Action getClearSortingsFilterAction() {
        return clearSortingsFilterAction;
    }
    
    /**
     * Retrieves sequence bottom action.
     */
    public Action getSequenceBottomAction() {
        return sequenceBottomAction;
    }
    
    /**
     * Retrieves sequence down action.
     */
    public Action getSequenceDownAction() {
        return sequenceDownAction;
    }
    
    /**
     * Retrieves sequence top action.
     */
    public Action getSequenceTopAction() {
        return sequenceTopAction;
    }
    
    /**
     * Retrieves sequence up action.
     */
    public Action getSequenceUpAction() {
        return sequenceUpAction;
    }

    /**
     * Retrieves sortings bottom action.
     */
    public Action getSortingBottomAction() {
        return sortingBottomAction;
    }
    
    /**
     * Retrieves shows meta toggling action.
     */
    public Action getToggleShowMetaAction() {
        return toggleShowMetaAction;
    }
    
    /**
     * Retrieves remove action.
     */
    public Action getRemoveAction() {
        return removeAction;
    }
    
    /**
     * Retrieves save action.
     */
    public Action getSaveAction() {
        return saveAction;
    }
    
    /**
     * Retrieves sortings down action.
     */
    public Action getSortingDownAction() {
        return sortingDownAction;
    }
    
    /**
     * Retrieves sortings top action.
     */
    public Action getSortingTopAction() {
        return sortingTopAction;
    }
    
    /**
     * Retrieves sortings up action.
     */
    public Action getSortingUpAction() {
        return sortingUpAction;
    }
    
    /**
     * Retrieves deselect action.
     */
    public Action getDeselectAction() {
        return deselectAction;
    }
    
    /**
     * Retrieves deselect all action.
     */
    public Action getDeselectAllAction() {
        return deselectAllAction;
    }
    
    /**
     * Retrieves select action.
     */
    public Action getSelectAction() {
        return selectAction;
    }
    
    /**
     * Retrieves select all action.
     */
    public Action getSelectAllAction() {
        return selectAllAction;
    }
    
    /**
     * Retrieves available row sorter.
     */
    public TableRowSorter getAvailableTableRowSorter() {
        // doSelect converts indexes through this sorter, so the table showing the available list
        // should use it for its view indexes to match.
        return availableTableRowSorter;
    }
    
    /**
     * Retrieves sequence row sorter.
     */
    public TableRowSorter getSequenceTableRowSorter() {
        return sequenceTableRowSorter;
    }
    
    /**
     * Retrieves sortings row sorter.
     */
    public TableRowSorter getSortingsTableRowSorter() {
        return sortingsTableRowSorter;
    }
    
    /**
     * Retrieves templates combo box model.
     */
    public DefaultComboBoxModel getTemplatesComboBoxModel() {
        // Selecting a template entry here can preview it through itemStateChanged, and selecting
        // the null entry reverts.
        return templatesComboBoxModel;
    }

    /**
     * The view showing this model; the parent of the model's dialogs.
     */
    void setView(View view) {
        // doSave passes the view as the parent of the save-template dialog; before setView is
        // called it passes null.
        this.view = view;
    }

    private View view;
}
