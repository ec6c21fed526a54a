/*
 * Keeps two lists of criteria items, those offered and those shown, and presents them to a
 * two-table picker view. The lists are built from the bean properties of a block's template class
 * plus the escaped items held by CriteriaPM. The constructor creates the Swing table, sorter,
 * filter, selection and text models and the actions, then postInit builds the lists, columns, row
 * filters and listeners. The actions move items between the lists through doSelect, and both lists
 * stay sorted by display name with the collator. Each edit to a filter document re-sorts its table
 * so the row filter runs again. applyChanges hands the selected set back to CriteriaPM, and revert
 * rebuilds both lists from configuration.
 */
package com.bririren.framework;

import java.awt.event.ActionEvent;
import java.beans.PropertyDescriptor;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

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
 * Presentation model for criteria configuration.
 *
 */
class CriteriaConfigPM implements Comparator<CriteriaItem> {

    /**
     * Orders items by display name with the default-locale collator, not String.compareTo, so
     * accented and mixed-case titles sort as the locale expects rather than by char code. Every
     * sort of availableList and selectedList passes this instance, so both tables show rows in
     * this order.
     */
    @Override
    public int compare(final CriteriaItem criteriaItem1,
            final CriteriaItem criteriaItem2) {
        return collator.compare(criteriaItem1.getDisplayName(),
                criteriaItem2.getDisplayName());
    }

    /**
     * Clean up everything.
     */
    public void cleanup() {
        // Empties both lists without notifying any table model; buildCriteriaItems calls this
        // first, and doRevert fires the change events once the rebuild is done.
        availableList.clear();
        selectedList.clear();
    }

    /**
     * Apply.
     * @return true: success, false: no criteria item selected
     */
    public boolean applyChanges() {
        // An empty selection is refused: the bundle message is shown, false is returned and
        // CriteriaPM is left unchanged.
        if (selectedList.size() < 1) {
            JOptionPane.showMessageDialog(null, bundle
                    .getString("MESSAGE_CHOOSE_ONE_CRITERIA_ITEM"));
            return false;
        }
        // Hands over a new HashSet built from selectedList, so later moves here do not alter the
        // set given; the set carries no row order.
        clientCriteriaPM.setVisibleCriteriaItems(new HashSet<>(selectedList));
        return true;
    }

    /**
     * Restore visible criteria items to factory setting.
     * @return true: restored, false: cancelled by the user
     */
    public boolean restoreToFactorySetting() {
        // Any answer other than YES, including closing the dialog, returns false without touching
        // CriteriaPM.
        final int decision = JOptionPane.showConfirmDialog(null,
                bundle.getString("MESSAGE_CONFIRM_RESTORE_TO_APP_SETTING"),
                bundle.getString("ACTION_RESTORE"),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return false;
        }
        // Only CriteriaPM's visible items are reset here; the two lists of this model are not
        // rebuilt by this call.
        clientCriteriaPM.restoreVisibleCriteriaItems();
        return true;
    }

    // private attributes
    private static final Log LOG = LogFactory.getLog(
            ColumnConfigPM.class);
    /**
     * Introspection reports getClass() as a read-only property named "class", so
     * buildCriteriaItems skips that name.
     */
    private static final String SKIPPING_PROPERTY = "class";
    /**
     * Header of the single column in each row-number model.
     */
    private static final String ROW_NUMBER_COLUMN_NAME = "#";
    /**
     * LEFT_P and RIGHT_P wrap the transformed name in getMeta, giving the form "field
     * (transformed)".
     */
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    // table
    private static final int TABLE_COLUMN_COUNT = 2;
    /**
     * Model column 0 holds the raw field name (the meta column) and column 1 the display name;
     * getTableValueAt returns the whole item for any other index, which includeEntry relies on by
     * passing -1.
     */
    private static final int TABLE_COLUMN_META = 0;
    private static final int TABLE_COLUMN_COLUMN_NAME = 1;
    /**
     * Pixel width used as both minimum and preferred width of the meta column while it is shown;
     * all limits drop to 0 to hide it.
     */
    private static final int WIDTH_META = 80;
    // model & view
    private final ResourceBundle bundle =
            BundleGetter.getBundle();
    /**
     * Items not shown as criteria; doSelect moves items between this list and selectedList, and
     * both are re-sorted with compare after each build or move.
     */
    private final List<CriteriaItem> availableList = new
            ArrayList<>();
    private final List<CriteriaItem> selectedList = new
            ArrayList<>();
    //
    private final AbstractTableModel availableTableModel;
    /**
     * Wraps availableTableModel; postInit installs availableTableRowFilter on it, which reads the
     * text in availableTextModel.
     */
    private final TableRowSorter availableTableRowSorter;
    private final RowFilter availableTableRowFilter;
    /**
     * Row-number companion of availableTableModel; its row count follows that model and each value
     * is the 1-based row position.
     */
    private final AbstractTableModel availableRowNumberTableModel;
    private final TableColumnModel availableTableColumnModel =
            new DefaultTableColumnModel();
    /**
     * Holds view (sorter) row indexes, not list indexes; doSelect converts them back to model
     * indexes through the sorter.
     */
    private final ListSelectionModel availableListSelectionModel =
            new DefaultListSelectionModel();
    //
    private final AbstractTableModel selectedTableModel;
    private final TableRowSorter selectedTableRowSorter;
    private final RowFilter selectedTableRowFilter;
    private final AbstractTableModel selectedRowNumberTableModel;
    private final TableColumnModel selectedTableColumnModel =
            new DefaultTableColumnModel();
    private final ListSelectionModel selectedListSelectionModel =
            new DefaultListSelectionModel();
    private final BoundedRangeModel selectedBoundedRangeModel =
            new DefaultBoundedRangeModel();
    /**
     * Filter text for each table; edits reach filter() through the document listener that postInit
     * registers on both documents.
     */
    private final javax.swing.text.Document availableTextModel =
            new PlainDocument();
    private final javax.swing.text.Document selectedTextModel =
            new PlainDocument();
    // variables
    private final Criteria clientCriteria;
    /**
     * Read for the column titles and the criteria sequence of the block's effective name.
     */
    private final Properties clientConfig;
    /**
     * Answers field access checks and supplies escaped criteria items; it receives the result of
     * applyChanges and the restore request.
     */
    private final CriteriaPM clientCriteriaPM;
    // actions
    private final Action clearAvailableFilterAction;
    private final Action clearSelectedFilterAction;
    private final Action revertAction;
    private final Action selectAction;
    private final Action deselectAction;
    private final Action selectAllAction;
    private final Action deselectAllAction;
    private final Action toggleShowMetaAction;
    // collator & extra strings
    private final Collator collator =
            Collator.getInstance();
    private final String stringMeta;
    private final String stringColumnName;
    // states
    private boolean showMeta;

    /**
     * Parameterized constructor.
     * @param criteria
     * @param config
     * @param criteriaPM
     */
    public CriteriaConfigPM(
            final Criteria criteria,
            final Properties config,
            final CriteriaPM criteriaPM) {
        // variables
        clientCriteria = criteria;
        // Actions and the extra strings are assigned before postInit runs, since setupColumns
        // reads stringMeta and stringColumnName and the selection listeners and initial disabling
        // in postInit use selectAction and deselectAction.
        clientConfig = config;
        clientCriteriaPM = criteriaPM;
        // table models
        availableTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                // Reads the list size live, so after the list changes only a fireTableDataChanged
                // call is needed to refresh the table.
                return availableList.size();
            }

            @Override
            public int getColumnCount() {
                return TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(final int rowIndex,
                    final int columnIndex) {
                return getTableValueAt(availableList, rowIndex, columnIndex);
            }
        };
        availableTableRowSorter =
                new TableRowSorter<>(availableTableModel);
        // The sorter asks this filter about each model row on every sort; filter() starts such a
        // sort on every edit of availableTextModel.
        availableTableRowFilter = new RowFilter() {

            @Override
            public boolean include(final Entry entry) {
                return includeEntry(availableTextModel, entry);
            }
        };
        // Counts rows of the main model and shows 1-based positions: model row 0 shows 1. It
        // registers no listener on the main model, so its own change events must be fired
        // separately.
        availableRowNumberTableModel = new AbstractTableModel() {

            public int getRowCount() {
                return availableTableModel.getRowCount();
            }

            public int getColumnCount() {
                return 1;
            }

            public Object getValueAt(final int rowIndex,
                    final int columnIndex) {
                return rowIndex + 1;
            }

            @Override
            public String getColumnName(final int column) {
                return ROW_NUMBER_COLUMN_NAME;
            }
        };
        // Same shape as the available model but backed by selectedList.
        selectedTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return selectedList.size();
            }

            @Override
            public int getColumnCount() {
                return TABLE_COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(final int rowIndex,
                    final int columnIndex) {
                return getTableValueAt(selectedList, rowIndex, columnIndex);
            }
        };
        selectedTableRowSorter =
                new TableRowSorter<>(selectedTableModel);
        selectedTableRowFilter = new RowFilter() {

            @Override
            public boolean include(final Entry entry) {
                return includeEntry(selectedTextModel, entry);
            }
        };
        selectedRowNumberTableModel = new AbstractTableModel() {

            public int getRowCount() {
                return selectedTableModel.getRowCount();
            }

            public int getColumnCount() {
                return 1;
            }

            public Object getValueAt(final int rowIndex,
                    final int columnIndex) {
                return rowIndex + 1;
            }

            @Override
            public String getColumnName(final int column) {
                return ROW_NUMBER_COLUMN_NAME;
            }
        };
        // actions
        clearAvailableFilterAction = new AbstractAction(null,
                new ImageIcon(getClass()
                .getResource("/com/bririren/framework/resource/bin16.gif"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Icon-only action (its name is null); clearing the document triggers a refilter
                // that shows all rows again.
                doClearFilter(availableTextModel);
            }
        };
        clearSelectedFilterAction = new AbstractAction(null,
                new ImageIcon(getClass()
                .getResource("/com/bririren/framework/resource/bin16.gif"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doClearFilter(selectedTextModel);
            }
        };
        revertAction = new AbstractAction(bundle.getString("ACTION_REVERT")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Discards moves not yet applied by rebuilding both lists from configuration.
                doRevert();
            }
        };
        selectAction = new AbstractAction(null,
                new ImageIcon(getClass()
                .getResource("/com/bririren/framework/resource/select16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // The flags mean (select, all): true moves rows from available to selected, false
                // moves them back; all=true takes every visible row and asks for confirmation
                // first.
                doSelect(true, false);
            }
        };
        deselectAction = new AbstractAction(null,
                new ImageIcon(getClass()
                .getResource("/com/bririren/framework/resource/deselect16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doSelect(false, false);
            }
        };
        selectAllAction = new AbstractAction(bundle.getString("ACTION_SELECT_ALL"),
                new ImageIcon(getClass()
                .getResource("/com/bririren/framework/resource/selectall16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doSelect(true, true);
            }
        };
        deselectAllAction = new AbstractAction(bundle.getString("ACTION_DESELECT_ALL"),
                new ImageIcon(getClass()
                .getResource("/com/bririren/framework/resource/deselectall16.png"))) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doSelect(false, true);
            }
        };
        toggleShowMetaAction = new AbstractAction(
                bundle.getString("ACTION_TOGGLE_SHOW_META")) {

            @Override
            public void actionPerformed(final ActionEvent e) {
                doToggleShowMeta();
            }
        };
        // extra strings
        stringMeta = bundle.getString("STRING_META");
        stringColumnName = bundle.getString("STRING_COLUMN_NAME");
        // init
        postInit();
    }

    // post init
    private void postInit() {
        // Lists must be built and columns created before adjustMetaColumnsWidth looks up the meta
        // column at the end of this method.
        buildCriteriaItems();
        setupColumns();
        // set row filter for the table row sorters
        availableTableRowSorter.setRowFilter(availableTableRowFilter);
        selectedTableRowSorter.setRowFilter(selectedTableRowFilter);
        // listeners
        availableListSelectionModel.setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Multiple intervals allow scattered picks; getSelectedIndexes scans the whole min-to-max
        // range to collect them.
        selectedListSelectionModel.setSelectionMode(
                ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // One listener serves both documents; filter() tells them apart by the identity of the
        // event's document.
        final DocumentListener documentListener = new DocumentListener() {

            @Override
            public void insertUpdate(final DocumentEvent e) {
                filter(e);
            }

            @Override
            public void removeUpdate(final DocumentEvent e) {
                filter(e);
            }

            @Override
            public void changedUpdate(final DocumentEvent e) {
                filter(e);
            }
        };
        availableTextModel.addDocumentListener(documentListener);
        selectedTextModel.addDocumentListener(documentListener);
        availableListSelectionModel.addListSelectionListener(
                new ListSelectionListener() {

            @Override
            public void valueChanged(final ListSelectionEvent e) {
                // This returns while the selection is still adjusting and proceeds on the final,
                // non-adjusting event. The selectAction state is therefore updated once a selection
                // is complete, by mouse or keyboard. doSelect re-syncs both actions once a move
                // is finished.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                // getMinSelectionIndex is -1 when nothing is selected, so the action is enabled
                // only while at least one row is selected.
                selectAction.setEnabled(
                        availableListSelectionModel.getMinSelectionIndex() >=
                        0);
            }
        });
        selectedListSelectionModel.addListSelectionListener(
                new ListSelectionListener() {

            @Override
            public void valueChanged(final ListSelectionEvent e) {
                // The same final-event check as the available list. The deselectAction state is
                // also re-synced at the end of doSelect.
                if (e.getValueIsAdjusting()) {
                    return;
                }
                deselectAction.setEnabled(
                        selectedListSelectionModel.getMinSelectionIndex() >=
                        0);
            }
        });
        // No row is selected at start, so both move actions begin disabled; the select-all and
        // deselect-all actions stay enabled.
        selectAction.setEnabled(false);
        deselectAction.setEnabled(false);
        // display columns
        adjustMetaColumnsWidth();
    }

    // build criteria items
    private void buildCriteriaItems() {
        // Starting from empty lists lets doRevert call this method again without leaving items
        // behind.
        cleanup();
        // Maps field names to the bean-derived items only; escaped items are not put here and are
        // looked up in CriteriaPM when the sequence is applied.
        final Map<String, CriteriaItem> fieldNameToCriteriaItem =
                new HashMap<>();
        final Map<String, String> columnTitles =
                PropertyUtility.getColumnTitles(
                clientConfig,
                clientCriteria.getBlock().getEffectiveName());
        // Every readable or writable bean property of the block's effective template class becomes
        // a candidate item.
        final PropertyDescriptor[] propertyDescriptors = PropertyUtils
                .getPropertyDescriptors(
                clientCriteria.getBlock().getEffectiveTemplateClass());
        for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
            final String fieldName = propertyDescriptor.getName();
            // Skips the "class" pseudo-property and any field that CriteriaPM reports as not
            // accessible.
            if (CriteriaConfigPM.SKIPPING_PROPERTY.equals(fieldName)
                    || !clientCriteriaPM.isAccessible(fieldName)) {
                continue;
            }
            final CriteriaItem criteriaItem = new CriteriaItem(
                    fieldName,
                    propertyDescriptor.getPropertyType());
            // Uses the configured column title when present, otherwise the field name. Example:
            // titles {"age" -> "Age (years)"} give "Age (years)" for field age, while a field
            // "code" with no entry shows "code".
            criteriaItem.setDisplayName(
                    columnTitles.containsKey(fieldName)
                    ? columnTitles.get(fieldName)
                    : fieldName);
            // Each build resets the keyword of every item to "=".
            criteriaItem.setKeyWord("=");
            availableList.add(criteriaItem);
            fieldNameToCriteriaItem.put(fieldName, criteriaItem);
        }
        // Escaped items are the instances held by CriteriaPM; their display name and keyword are
        // set on those objects directly before they are added here.
        if (!clientCriteriaPM.getEscapedCriteriaItems().isEmpty()) {
            for (String fieldName : clientCriteriaPM.getEscapedCriteriaItems().
                    keySet()) {
                final CriteriaItem criteriaItem =
                        (CriteriaItem) clientCriteriaPM.getEscapedCriteriaItems().get(
                        fieldName);
                criteriaItem.setDisplayName(
                        columnTitles.containsKey(fieldName)
                        ? columnTitles.get(fieldName)
                        : fieldName);
                criteriaItem.setKeyWord("=");
                availableList.add(criteriaItem);
            }
        }
        columnTitles.clear();
        // availableList is sorted before the moves and selectedList after them, so neither keeps
        // the order given by the sequence.
        Collections.sort(availableList, this);
        final String[][] criteriaSequence =
                PropertyUtility.getCriteriaSequence(
                clientConfig, clientCriteria.getBlock().getEffectiveName());
        // With no sequence configured, every item starts in the selected list.
        if (criteriaSequence.length == 0) {
            selectedList.addAll(
                    availableList);
            availableList.clear();
        } else {
            // Each name in each group is looked up first among bean items, then among CriteriaPM's
            // escaped items, and unknown names are skipped. Example: [["age","name"],["ghost"]]
            // with no "ghost" moves age and name and ignores ghost; group boundaries do not change
            // the result.
            for (String[] group : criteriaSequence) {
                for (String fieldName : group) {
                    final CriteriaItem toMove = fieldNameToCriteriaItem.containsKey(
                            fieldName)
                            ? fieldNameToCriteriaItem.get(fieldName)
                            : clientCriteriaPM.getEscapedCriteriaItems().
                            containsKey(fieldName)
                            ? (CriteriaItem) clientCriteriaPM.getEscapedCriteriaItems().get(
                            fieldName)
                            : null;
                    if (toMove == null) {
                        continue;
                    }
                    // Removing before adding keeps the item out of the available list once it is
                    // selected.
                    availableList.remove(toMove);
                    selectedList.add(toMove);
                }
            }
        }
        Arrays.fill(criteriaSequence, null);
        fieldNameToCriteriaItem.clear();
        // Final order is by display name, not by position in the sequence.
        Collections.sort(selectedList, this);
    }

    // setup table columns
    private void setupColumns() {
        // Each column model gets its own TableColumn instances: meta (model 0) then display name
        // (model 1). Sorting is turned off for both columns, so the sorters only filter, rows keep
        // the collator order of the lists, and view and model indexes differ only by rows hidden
        // by the filter.
        TableColumn tableColumn;
        // Created at WIDTH_META preferred width; adjustMetaColumnsWidth sets the real limits
        // afterwards and hides the column while showMeta is false.
        tableColumn = new TableColumn(
                CriteriaConfigPM.TABLE_COLUMN_META,
                WIDTH_META);
        tableColumn.setHeaderValue(stringMeta);
        availableTableColumnModel.addColumn(tableColumn);
        availableTableRowSorter.setSortable(
                CriteriaConfigPM.TABLE_COLUMN_META,
                false);
        tableColumn = new TableColumn(
                CriteriaConfigPM.TABLE_COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(stringColumnName);
        availableTableColumnModel.addColumn(tableColumn);
        availableTableRowSorter.setSortable(
                CriteriaConfigPM.TABLE_COLUMN_COLUMN_NAME,
                false);
        //
        tableColumn = new TableColumn(
                CriteriaConfigPM.TABLE_COLUMN_META,
                WIDTH_META);
        tableColumn.setHeaderValue(stringMeta);
        selectedTableColumnModel.addColumn(tableColumn);
        selectedTableRowSorter.setSortable(
                CriteriaConfigPM.TABLE_COLUMN_META,
                false);
        tableColumn = new TableColumn(
                CriteriaConfigPM.TABLE_COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(stringColumnName);
        selectedTableColumnModel.addColumn(tableColumn);
        selectedTableRowSorter.setSortable(
                CriteriaConfigPM.TABLE_COLUMN_COLUMN_NAME,
                false);
    }

    /**
     * Returns null for an out-of-range row or a null item. Column 1 gives the display name, or the
     * field name when the display name is null; column 0 gives the field name.
     */
    private Object getTableValueAt(
            final List<CriteriaItem> list,
            final int rowIndex,
            final int columnIndex) {
        if (rowIndex < 0 || rowIndex >= list.size()) {
            return null;
        }
        if (list.get(rowIndex) == null) {
            return null;
        }
        if (CriteriaConfigPM.TABLE_COLUMN_COLUMN_NAME == columnIndex) {
            return list.get(rowIndex).getDisplayName() != null
                    ? list.get(rowIndex).getDisplayName()
                    : list.get(rowIndex).getFieldName();
        } else if (CriteriaConfigPM.TABLE_COLUMN_META == columnIndex) {
            return list.get(rowIndex).getFieldName();
        } else {
            // Any other column index yields the item itself; includeEntry passes -1 to reach it.
            return list.get(rowIndex);
        }
    }

    // filter table
    private void filter(final DocumentEvent documentEvent) {
        // Because no column is sortable, sort() here only re-runs the row filter against the
        // current text.
        final javax.swing.text.Document document =
                documentEvent.getDocument();
        if (document == availableTextModel) {
            availableTableRowSorter.sort();
        } else if (document == selectedTextModel) {
            selectedTableRowSorter.sort();
        }
    }

    // include entry
    private boolean includeEntry(
            final javax.swing.text.Document document,
            final RowFilter.Entry entry) {
        final String text;
        try {
            // Reads the whole filter text on each call, once per model row during a sort.
            text = document.getText(0, document.getLength());
        } catch (BadLocationException ex) {
            // A read failure hides the row and logs the error.
            LOG.error("error getting text", ex);
            return false;
        }
        // Empty or whitespace-only text shows every row.
        if (text == null || text.trim().length() == 0) {
            return true;
        }
        // The identifier of a TableRowSorter entry is the model row index, and column -1 makes
        // getTableValueAt return the item.
        final CriteriaItem criteriaItem = (CriteriaItem) ((TableModel) entry.
                getModel()).getValueAt(
                (Integer) entry.getIdentifier(),
                -1);
        // Case-insensitive substring match on either name after trimming. Example: text " nam "
        // becomes "NAM", which matches field "userName" (USERNAME) and display name "Name".
        final String trimmedUpperText = text.trim().toUpperCase();
        final boolean include = ((criteriaItem.getFieldName() != null) &&
                criteriaItem.getFieldName().toUpperCase().contains(
                trimmedUpperText)) ||
                ((criteriaItem.getDisplayName() != null) &&
                criteriaItem.getDisplayName().toUpperCase().contains(
                trimmedUpperText));
        return include;
    }

    // display columns
    private void adjustMetaColumnsWidth() {
        adjustMetaColumnWidth(
                availableTableColumnModel,
                TABLE_COLUMN_META);
        adjustMetaColumnWidth(
                selectedTableColumnModel,
                TABLE_COLUMN_META);
    }

    private void adjustMetaColumnWidth(
            final TableColumnModel tableColumnModel,
            final int columnModelIndex) {
        // With showMeta true, min and preferred widths are 80 and max is unbounded; with false,
        // all three are 0, so the column collapses but stays in the column model.
        final int min = showMeta ? WIDTH_META : 0;
        final int max = showMeta ? Integer.MAX_VALUE : 0;
        final int preferred = showMeta ? min : 0;
        // Searches by model index, not view position, so the match holds even if columns have been
        // moved; the loop stops at the first match.
        for (int i = 0; i < tableColumnModel.getColumnCount(); i++) {
            final TableColumn tableColumn =
                    tableColumnModel.getColumn(i);
            if (tableColumn.getModelIndex() == columnModelIndex) {
                tableColumn.setMinWidth(min);
                tableColumn.setMaxWidth(max);
                tableColumn.setPreferredWidth(preferred);
                break;
            }
        }
    }

    // get meta
    private Object getMeta(final ColumnConfigItem configItem) {
        // Example: field "name" with transformed name "NAME_X" gives "name (NAME_X)"; a null
        // transformed name gives just "name".
        return configItem.getTransformedFieldName() == null
                ? configItem.getFieldName()
                : configItem.getFieldName() + LEFT_P +
                configItem.getTransformedFieldName() + RIGHT_P;
    }

    // do clear filter
    private void doClearFilter(final javax.swing.text.Document document) {
        try {
            // Removing the whole text fires removeUpdate, which reaches filter() and refilters the
            // table.
            document.remove(0, document.getLength());
        } catch (BadLocationException ex) {
            // A failure is only logged, and the filter text stays as it was.
            LOG.error("error clearing filter", ex);
        }
    }

    // get selected indexes
    private Integer[] getSelectedIndexes(final ListSelectionModel listSelectionModel) {
        // Returns selected view indexes in ascending order: an empty array when min is -1, one
        // index when min equals max, otherwise a scan checking each index in between. Example:
        // rows 1, 2 and 5 selected give a scan over 1..5 returning [1, 2, 5].
        final int minSelectionIndex = listSelectionModel.getMinSelectionIndex();
        if (minSelectionIndex < 0) {
            return new Integer[]{};
        }
        final int maxSelectionIndex = listSelectionModel.getMaxSelectionIndex();
        if (maxSelectionIndex == minSelectionIndex) {
            return new Integer[]{minSelectionIndex};
        }
        final List<Integer> indexes = new ArrayList<>();
        for (int i = minSelectionIndex; i <= maxSelectionIndex; i++) {
            if (listSelectionModel.isSelectedIndex(i)) {
                indexes.add(i);
            }
        }
        Integer[] selectedIndexes = indexes.toArray(new Integer[]{});
        indexes.clear();
        return selectedIndexes;
    }

    // actions
    private void doRevert() {
        // Rebuilds the lists, then notifies all four models; the row-number models need their own
        // events because they do not listen to the main models.
        buildCriteriaItems();
        availableTableModel.fireTableDataChanged();
        availableRowNumberTableModel.fireTableDataChanged();
        selectedTableModel.fireTableDataChanged();
        selectedRowNumberTableModel.fireTableDataChanged();
    }

    /**
     * Moves items from the source list to the destination list, chosen by select, and then
     * refreshes both tables and selections.
     */
    private void doSelect(
            final boolean select,
            final boolean all) {
        if (all) {
            // Only the "all" variants ask; the dialog title is the name of the matching action.
            final int decision = JOptionPane.showConfirmDialog(null, (select
                    ? bundle.getString("MESSAGE_CONFIRM_SELECT_ALL_CRITERIA_ITEMS")
                    : bundle.getString("MESSAGE_CONFIRM_DESELECT_ALL_CRITERIA_ITEMS")),
                    select
                    ? (String) selectAllAction.getValue(Action.NAME)
                    : (String) deselectAllAction.getValue(Action.NAME),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);
            if (JOptionPane.YES_OPTION != decision) {
                return;
            }
        }
        // Each pair below is picked by direction, so one code path serves both select and
        // deselect.
        final ListSelectionModel fromListSelectionModel = select
                ? availableListSelectionModel
                : selectedListSelectionModel;
        final ListSelectionModel toListSelectionModel = select
                ? selectedListSelectionModel
                : availableListSelectionModel;
        final List<CriteriaItem> fromCriteriaItems = select
                ? availableList
                : selectedList;
        final List<CriteriaItem> toCriteriaItems = select
                ? selectedList
                : availableList;
        final TableRowSorter fromRowSorter = select
                ? availableTableRowSorter
                : selectedTableRowSorter;
        final TableRowSorter toRowSorter = select
                ? selectedTableRowSorter
                : availableTableRowSorter;
        final RowFilter fromRowFilter = select
                ? availableTableRowFilter
                : selectedTableRowFilter;
        final RowFilter toRowFilter = select
                ? selectedTableRowFilter
                : availableTableRowFilter;
        final AbstractTableModel fromTableModel = select
                ? availableTableModel
                : selectedTableModel;
        final AbstractTableModel fromRowNumberTableModel = select
                ? availableRowNumberTableModel
                : selectedRowNumberTableModel;
        final AbstractTableModel toTableModel = select
                ? selectedTableModel
                : availableTableModel;
        final AbstractTableModel toRowNumberTableModel = select
                ? selectedRowNumberTableModel
                : availableRowNumberTableModel;
        //
        Integer[] selectedIndexes;
        // Gathers the view index of every model row; convertRowIndexToView returns -1 for rows
        // hidden by the filter, so select-all moves only rows that pass the current filter text.
        // Example: filter "AGE" over [age, name, page] moves age and page and leaves name.
        if (all) {
            List<Integer> viewIndexes = new ArrayList<>();
            int viewIndex;
            for (int i = 0; i < fromCriteriaItems.size(); i++) {
                viewIndex = fromRowSorter.convertRowIndexToView(i);
                if (viewIndex >= 0) {
                    viewIndexes.add(viewIndex);
                }
            }
            selectedIndexes = viewIndexes.toArray(new Integer[]{});
            viewIndexes.clear();
        } else {
            selectedIndexes = getSelectedIndexes(fromListSelectionModel);
        }
        // Nothing to move: returns before any list or model changes.
        if (selectedIndexes.length == 0) {
            return;
        }
        // View indexes are converted to model indexes before any list changes, while the sorter
        // still matches the old contents.
        List<CriteriaItem> collected = new ArrayList<>();
        for (int selectedIndex : selectedIndexes) {
            collected.add(
                    fromCriteriaItems.get(fromRowSorter.convertRowIndexToModel(
                    selectedIndex)));
        }
        fromCriteriaItems.removeAll(collected);
        toCriteriaItems.addAll(collected);
        //
        Collections.sort(toCriteriaItems, this);
        // refresh table data
        fromRowSorter.setRowFilter(null);
        toRowSorter.setRowFilter(null);
        fromTableModel.fireTableDataChanged();
        fromRowNumberTableModel.fireTableDataChanged();
        toTableModel.fireTableDataChanged();
        toRowNumberTableModel.fireTableDataChanged();
        fromRowSorter.setRowFilter(fromRowFilter);
        toRowSorter.setRowFilter(toRowFilter);
        // The destination selection is replaced by the moved items at their new sorted positions,
        // so they stay highlighted after the move.
        toListSelectionModel.clearSelection();
        int index;
        for (CriteriaItem criteriaItem : collected) {
            index = toRowSorter.convertRowIndexToView(
                    toCriteriaItems.indexOf(criteriaItem));
            toListSelectionModel.addSelectionInterval(index, index);
        }
        // Both actions are re-synced from the final selection state of each table.
        selectAction.setEnabled(availableListSelectionModel.getMinSelectionIndex() >=
                0);
        deselectAction.setEnabled(
                selectedListSelectionModel.getMinSelectionIndex() >= 0);
        collected.clear();
    }

    /**
     * showMeta starts false, so the first toggle shows the meta column in both tables.
     */
    private void doToggleShowMeta() {
        showMeta = !showMeta;
        adjustMetaColumnsWidth();
    }

    /**
     * @return the availableListSelectionModel
     */
    public ListSelectionModel getAvailableListSelectionModel() {
        // This getter and the ones below return the live model and action instances, so a view
        // bound to them sees every change made here.
        return availableListSelectionModel;
    }

    /**
     * @return the availableRowNumberTableModel
     */
    public AbstractTableModel getAvailableRowNumberTableModel() {
        return availableRowNumberTableModel;
    }

    /**
     * @return the availableTableColumnModel
     */
    public TableColumnModel getAvailableTableColumnModel() {
        return availableTableColumnModel;
    }

    /**
     * @return the availableTableModel
     */
    public AbstractTableModel getAvailableTableModel() {
        return availableTableModel;
    }

    /**
     * @return the availableTextModel
     */
    public javax.swing.text.Document getAvailableTextModel() {
        return availableTextModel;
    }

    /**
     * @return the clearAvailableFilterAction
     */
    public Action getClearAvailableFilterAction() {
        return clearAvailableFilterAction;
    }

    /**
     * @return the clearSelectedFilterAction
     */
    public Action getClearSelectedFilterAction() {
        return clearSelectedFilterAction;
    }

    /**
     * @return the deselectAction
     */
    public Action getDeselectAction() {
        return deselectAction;
    }

    /**
     * @return the deselectAllAction
     */
    public Action getDeselectAllAction() {
        return deselectAllAction;
    }

    /**
     * @return the toggleShowMetaAction
     */
    public Action getToggleShowMetaAction() {
        return toggleShowMetaAction;
    }

    /**
     * @return the revertAction
     */
    public Action getRevertAction() {
        return revertAction;
    }

    /**
     * @return the selectAction
     */
    public Action getSelectAction() {
        return selectAction;
    }

    /**
     * @return the selectAllAction
     */
    public Action getSelectAllAction() {
        return selectAllAction;
    }

    /**
     * @return the selectedBoundedRangeModel
     */
    public BoundedRangeModel getSelectedBoundedRangeModel() {
        return selectedBoundedRangeModel;
    }

    /**
     * @return the selectedListSelectionModel
     */
    public ListSelectionModel getSelectedListSelectionModel() {
        return selectedListSelectionModel;
    }

    /**
     * @return the selectedRowNumberTableModel
     */
    public AbstractTableModel getSelectedRowNumberTableModel() {
        return selectedRowNumberTableModel;
    }

    /**
     * @return the selectedTableColumnModel
     */
    public TableColumnModel getSelectedTableColumnModel() {
        return selectedTableColumnModel;
    }

    /**
     * @return the selectedTableModel
     */
    public AbstractTableModel getSelectedTableModel() {
        return selectedTableModel;
    }

    /**
     * @return the selectedTextModel
     */
    public javax.swing.text.Document getSelectedTextModel() {
        return selectedTextModel;
    }

    /**
     * @return the availableTableRowSorter
     */
    public TableRowSorter getAvailableTableRowSorter() {
        return availableTableRowSorter;
    }

    /**
     * @return the selectedTableRowSorter
     */
    public TableRowSorter getSelectedTableRowSorter() {
        return selectedTableRowSorter;
    }

    /**
     * The view showing this model.
     */
    void setView(View view) {
        // Stores the view for getView.
        this.view = view;
    }

    View getView() {
        return view;
    }

    /**
     * Null until setView is called.
     */
    private View view;
}
