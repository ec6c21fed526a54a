/*
 * Presents a block as two Swing tables and turns user actions into calls on the block.
 * Construction builds column definitions from the bean's readable properties and the block's
 * transform supports, splits them into the row header and block column models, and registers for
 * block events and selection changes. Block events repaint the single shared table model and
 * recompute which actions are enabled. A single selected row becomes the block's current row
 * through updateCurrentIndex, which refuses while a sub-block holds changes. The
 * adjustingSelection flag marks selection changes the model makes itself, so valueChanged ignores
 * them.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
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
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Presentation model of the table style of a block. One table model serves two tables: the row
 * header table (the check column of multi-selection, the indicator column with the row number and
 * the frozen columns) and the block table (the other columns); both share one selection model.
 * The columns follow the block's config (sequence, titles, widths). A transformed field shows as
 * its own column whose value the transform support works out from the bound field; a field with a
 * fixed mapping shows its mapped text.
 * <p>
 * The model offers the standard modification actions (duplicate, insert, lock, remove, commit,
 * revert), multi-selection, find, interval selection, export, import, freezing and column
 * configuration. Selecting a single row makes it the block's current row and loads the active
 * sub-block for it.
 */
class BlockTablePM extends BlockAdapter implements ValueContext, ListSelectionListener {

    private static final Log LOG = LogFactory.getLog(BlockTablePM.class);

    public static final String PROP_STANDARD_MODIFICATION_ENABLED = "standardModificationEnabled";
    public static final String PROP_MULTI_SELECTION_ENABLED = "multiSelectionEnabled";
    public static final String PROP_FIND_ENABLED = "findEnabled";
    public static final String PROP_FREEZING_INDEX = "freezingIndex";
    public static final String PROP_INTERVAL_SELECTION_ENABLED = "intervalSelectionEnabled";
    /**
     * The two problem-cell events carry a Point whose x is the row and y the view column within
     * that table. They are fired with a null old value so that PropertyChangeSupport always
     * delivers them, even for the same cell twice.
     */
    public static final String PROP_ROW_HEADER_TABLE_PROBLEM_CELL = "rowHeaderTableProblemCell";
    public static final String PROP_BLOCK_TABLE_PROBLEM_CELL = "blockTableProblemCell";

    private static final int DEFAULT_COLUMN_WIDTH = PropertyUtility.JRE_DEFAULT_COLUMN_WIDTH;
    private static final int INDICATOR_COLUMN_WIDTH = BlockTableView.ROW_NUMBER_COLUMN_WIDTH;
    /**
     * The check column is fixed at this width through equal minimum and maximum widths, as is the
     * indicator column at its own width.
     */
    private static final int SELECTION_COLUMN_WIDTH = 24;
    private static final String INDICATOR_COLUMN_NAME = "#";
    private static final String SELECTION_COLUMN_NAME = "#selection";
    private static final String TAB = "\t";
    private static final String LINE_FEED = "\n";
    /**
     * The indicator column picks these in the order removed, updated, locked, inserted, so a
     * removed row that was also edited shows the removed colour.
     */
    private static final Color INSERTED_COLOR = new Color(0, 220, 55);
    private static final Color LOCKED_COLOR = new Color(153, 217, 234);
    private static final Color MODIFIED_COLOR = new Color(255, 230, 0);
    private static final Color REMOVED_COLOR = new Color(255, 128, 128);

    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private final Block block;
    private final Properties config;
    private final String blockName;

    /**
     * Data columns in shown order. A column's model index is its position in this list, so
     * reordering the list means rebuilding both column models, as captureColumnState does.
     */
    private final List<ColumnDef> columnDefs = new ArrayList<ColumnDef>();
    /**
     * Header titles from the block's dynamic title builder, keyed by column name. They override
     * the config titles, are rebuilt on each blockInitiated and are cleared by reConfig.
     */
    private final Map<String, String> dynamicTitles = new HashMap<String, String>();
    /**
     * Checked in name order by performValidationCheck and marked with " *" in the headers while
     * the block allows modification.
     */
    private final TreeSet<String> requiredFieldNames = new TreeSet<String>();
    /**
     * The only table model. Both tables use it and differ only in which model indexes their column
     * models list.
     */
    private final BlockTableModel blockTableModel = new BlockTableModel();
    private final DefaultTableColumnModel rowHeaderTableColumnModel = new DefaultTableColumnModel();
    private final DefaultTableColumnModel blockTableColumnModel = new DefaultTableColumnModel();
    /**
     * Shared by both tables, so selecting a row in either selects it in both.
     */
    private final DefaultListSelectionModel listSelectionModel = new DefaultListSelectionModel();
    /**
     * scrollToRow moves this model's value, working out row positions from a fixed row height.
     */
    private final BoundedRangeModel verticalBoundedRangeModel = new DefaultBoundedRangeModel();
    private final BoundedRangeModel horizontalBoundedRangeModel = new DefaultBoundedRangeModel();
    private final PlainDocument findModel = new PlainDocument();
    private final BlockTableViewRenderer blockTableViewRenderer;
    private final BlockTableViewEditor blockTableEditor;
    private final BlockTableViewEditor rowHeaderTableEditor;
    private final IndicatorRenderer indicatorRenderer = new IndicatorRenderer();
    private final CheckBoxTableCellRenderer selectionRenderer = new CheckBoxTableCellRenderer();
    private final CheckBoxCellEditor selectionEditor = new CheckBoxCellEditor();
    /**
     * Identifications of the checked rows, as given by getIdentification. Keeping strings rather
     * than indexes lets checks stay with their records over a reload when a record identification
     * key is set.
     */
    private final Set<String> multiSelectionIdentifications = new LinkedHashSet<String>();
    private final MouseListener lockRecordMouseListener;

    private final Action duplicateAction;
    private final Action insertAction;
    private final Action lockAction;
    private final Action removeAction;
    private final Action commitAction;
    private final Action revertAction;
    private final Action toggleMultiSelectionAction;
    private final Action checkAllAction;
    private final Action uncheckAllAction;
    private final Action toggleFindAction;
    private final Action findNextAction;
    private final Action findPreviousAction;
    private final Action toggleMatchCaseAction;
    private final Action toggleWholeWordsAction;
    private final Action toggleIntervalSelectionAction;
    private final Action exportAction;
    private final Action importAction;
    private final Action freezeAction;
    private final Action configTableAction;
    private final Action copySelectedValuesAction;

    private View view;
    /**
     * The number of data columns shown in the row header table. It may exceed the column count;
     * rebuildColumnModels caps it.
     */
    private int freezedColumnCount;
    private int activatedSubBlockIndex = -1;
    /**
     * Availability flags set by the owner. resetEnablements combines them with the block's state,
     * so setting one to true does not by itself enable its action.
     */
    private boolean duplicateActionAvailable = true;
    private boolean insertActionAvailable = true;
    private boolean removeActionAvailable = true;
    private boolean lockActionAvailable = true;
    private boolean commitActionAvailable = true;
    private boolean revertActionAvailable = true;
    private boolean insertActionSuspended;
    private boolean standardModificationEnabled = true;
    /**
     * Only consulted when the block is in document mode. Outside it, rows are editable as the
     * block allows.
     */
    private boolean documentModificationEnabled;
    private boolean orderByEnabled = true;
    private boolean multiSelectionMode;
    private boolean findEnabled;
    private boolean matchCase;
    private boolean wholeWords;
    private boolean intervalSelectionEnabled;
    /**
     * Set by column moves and resizes, freezing and the column configuration. persistCurrentConfig
     * writes the layout only while this is set.
     */
    private boolean configChanged;
    /**
     * While true, valueChanged ignores selection events, so selection changes made here do not
     * move the block's current row or load sub-blocks again.
     */
    private boolean adjustingSelection;
    /**
     * Starts as the block's preserving identification. While null, row numbers identify checked
     * rows, and the checks are cleared on every new search.
     */
    private String recordIdentificationKey;
    private String[] savedColumnSequence;
    private TreeSet<String> savedRequiredFieldNames;

    public BlockTablePM(Block block, Properties config) {
        this.block = block;
        // With a null config the block's config is loaded. The Properties object is then kept and
        // written to by the config methods and writeColumnState.
        this.config = config == null ? ConfigUtility.loadBlockConfig(block) : config;
        this.blockName = block.getEffectiveName();
        this.blockTableViewRenderer = new BlockTableViewRenderer(block);
        this.blockTableEditor = new BlockTableViewEditor(block);
        this.rowHeaderTableEditor = new BlockTableViewEditor(block);
        this.recordIdentificationKey = block.getPreservingIdentification();
        // The view adds this to its tables; a double click locks the row or, in enquiry mode,
        // rectifies the clicked field.
        this.lockRecordMouseListener = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                doLockRecordMouseClicked(e);
            }
        };
        duplicateAction = createAction("ACTION_DUPLICATE", "/com/bririren/framework/resource/duplicate16.png", new Runnable() {
            public void run() {
                doDuplicate();
            }
        });
        insertAction = createAction("ACTION_INSERT", "/com/bririren/framework/resource/add16.png", new Runnable() {
            public void run() {
                doInsert();
            }
        });
        lockAction = createAction("ACTION_LOCK", "/com/bririren/framework/resource/edit16_2.png", new Runnable() {
            public void run() {
                doLock();
            }
        });
        removeAction = createAction("ACTION_REMOVE", "/com/bririren/framework/resource/remove16_5.png", new Runnable() {
            public void run() {
                doRemove();
            }
        });
        commitAction = createAction("ACTION_COMMIT", "/com/bririren/framework/resource/all16.png", new Runnable() {
            public void run() {
                doCommit();
            }
        });
        revertAction = createAction("ACTION_REVERT", "/com/bririren/framework/resource/revert16_4.png", new Runnable() {
            public void run() {
                doRevert();
            }
        });
        toggleMultiSelectionAction = createAction("ACTION_TOGGLE_MULTI_SELECTION", "/com/bririren/framework/resource/check16.png", new Runnable() {
            public void run() {
                doToggleMultiSelection();
            }
        });
        checkAllAction = createAction("ACTION_CHECK_ALL", "/com/bririren/framework/resource/checkall16.png", new Runnable() {
            public void run() {
                doCheckAll(true);
            }
        });
        uncheckAllAction = createAction("ACTION_UNCHECK_ALL", "/com/bririren/framework/resource/uncheckall16.png", new Runnable() {
            public void run() {
                doCheckAll(false);
            }
        });
        toggleFindAction = createAction("ACTION_TOGGLE_FIND", "/com/bririren/framework/resource/find16.png", new Runnable() {
            public void run() {
                setFindEnabled(!findEnabled);
            }
        });
        findNextAction = createAction("ACTION_FIND_NEXT", "/com/bririren/framework/resource/next16.png", new Runnable() {
            public void run() {
                doFind(true);
            }
        });
        findPreviousAction = createAction("ACTION_FIND_PREVIOUS", "/com/bririren/framework/resource/previous16.png", new Runnable() {
            public void run() {
                doFind(false);
            }
        });
        // Only flips the flag; the next doFind reads it. The whole-words action works the same
        // way.
        toggleMatchCaseAction = createAction("ACTION_MATCH_CASE", null, new Runnable() {
            public void run() {
                matchCase = !matchCase;
            }
        });
        toggleWholeWordsAction = createAction("ACTION_WHOLE_WORDS", null, new Runnable() {
            public void run() {
                wholeWords = !wholeWords;
            }
        });
        toggleIntervalSelectionAction = createAction("ACTION_TOGGLE_INTERVAL_SELECTION", "/com/bririren/framework/resource/interval16.png", new Runnable() {
            public void run() {
                setIntervalSelectionEnabled(!intervalSelectionEnabled);
            }
        });
        exportAction = createAction("ACTION_EXPORT", "/com/bririren/framework/resource/export16.png", new Runnable() {
            public void run() {
                doExport();
            }
        });
        importAction = createAction("ACTION_IMPORT", "/com/bririren/framework/resource/import16.png", new Runnable() {
            public void run() {
                doImport();
            }
        });
        freezeAction = createAction("ACTION_FREEZE", "/com/bririren/framework/resource/freeze16.png", new Runnable() {
            public void run() {
                // The dialog calls back into freezeColumn with the chosen count.
                FreezeOptionView.showFreezeOptionDialog(view, BlockTablePM.this);
            }
        });
        configTableAction = createAction("ACTION_CONFIG_TABLE", "/com/bririren/framework/resource/config16.png", new Runnable() {
            public void run() {
                doConfigTable();
            }
        });
        copySelectedValuesAction = createAction("ACTION_COPY", null, new Runnable() {
            public void run() {
                doCopySelectedValues();
            }
        });
        // Must run after every action exists: postInit ends in resetEnablements, which sets the
        // enabled state of each action.
        postInit();
    }

    //<editor-fold defaultstate="collapsed" desc="setup">

    private Action createAction(String nameKey, String iconPath, final Runnable runnable) {
        // Names the action from the bundle key and uses the same text as its tooltip. A null icon
        // path gives an action without an icon.
        final Action action = new AbstractAction(bundle.getString(nameKey),
                iconPath == null ? null : new ImageIcon(BlockTablePM.class.getResource(iconPath))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Any Throwable from the runnable is logged and swallowed here, so a failing
                // action does not propagate out of actionPerformed.
                try {
                    runnable.run();
                } catch (Throwable throwable) {
                    LOG.error("error performing " + getValue(Action.NAME), throwable);
                }
            }
        };
        action.putValue(Action.SHORT_DESCRIPTION, action.getValue(Action.NAME));
        return action;
    }

    private void postInit() {
        listSelectionModel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        listSelectionModel.addListSelectionListener(this);
        block.addBlockListener(this);
        requiredFieldNames.addAll(PropertyUtility.getRequiredFields(config, blockName));
        // A negative frozen count in the config is treated as none.
        freezedColumnCount = Math.max(0, PropertyUtility.getFreezedColumnCount(config, blockName));
        // The definitions must exist before the column models are built, because the models take
        // their columns from them by index.
        rebuildColumnDefs();
        rebuildColumnModels();
        final TableColumnModelListener columnModelListener = new TableColumnModelListener() {
            public void columnAdded(TableColumnModelEvent e) {
            }

            public void columnRemoved(TableColumnModelEvent e) {
            }

            public void columnMoved(TableColumnModelEvent e) {
                // A move that ends at its starting index changes nothing and is not recorded as a
                // layout change.
                if (e.getFromIndex() != e.getToIndex()) {
                    configChanged = true;
                }
            }

            public void columnMarginChanged(ChangeEvent e) {
                configChanged = true;
            }

            public void columnSelectionChanged(ListSelectionEvent e) {
            }
        };
        rowHeaderTableColumnModel.addColumnModelListener(columnModelListener);
        blockTableColumnModel.addColumnModelListener(columnModelListener);
        configTableAction.setEnabled(ConfigUtility.isConfigAllowed());
        resetEnablements();
    }

    /**
     * The data columns, from the column sequence of the config, or by default every visible field
     * of the block followed by the transformed fields bound to it.
     */
    private void rebuildColumnDefs() {
        columnDefs.clear();
        final Class templateClass = block.getEffectiveTemplateClass();
        final Map<String, Class> propertyTypes = new HashMap<String, Class>();
        // Readable properties only, without the "class" property every bean has. Their names
        // decide which column names are plain bean fields.
        for (PropertyDescriptor propertyDescriptor : PropertyUtils.getPropertyDescriptors(templateClass)) {
            if (!"class".equals(propertyDescriptor.getName()) && propertyDescriptor.getReadMethod() != null) {
                propertyTypes.put(propertyDescriptor.getName(), propertyDescriptor.getPropertyType());
            }
        }
        final TransformSupport[] transformSupports = block.getTransformSupports();
        String[] columnSequence = PropertyUtility.getColumnSequence(config, blockName);
        // With no sequence in the config, each visible field is followed by the transformed fields
        // bound to it. For example, visible fields [code, name] with a support turning code into
        // codeDesc give [code, codeDesc, name]. A transformed name equal to its bound field, or
        // one that is itself a bean property, is not added.
        if (columnSequence.length == 0) {
            final List<String> defaultSequence = new ArrayList<String>();
            for (String fieldName : block.getVisibleFieldNames()) {
                defaultSequence.add(fieldName);
                for (TransformSupport transformSupport : transformSupports) {
                    if (fieldName.equals(transformSupport.getBoundFieldName())
                            && !fieldName.equals(transformSupport.getTransformedFieldName())
                            && !propertyTypes.containsKey(transformSupport.getTransformedFieldName())
                            && !defaultSequence.contains(transformSupport.getTransformedFieldName())) {
                        defaultSequence.add(transformSupport.getTransformedFieldName());
                    }
                }
            }
            columnSequence = defaultSequence.toArray(new String[0]);
        }
        final Map<String, String> columnTitles = PropertyUtility.getColumnTitles(config, blockName);
        final Map<String, Integer> columnWidths = PropertyUtility.getColumnWidths(config, blockName);
        final Set<String> added = new LinkedHashSet<String>();
        for (String columnName : columnSequence) {
            // Empty names, repeats and fields the block hides are skipped, so a column name
            // appears at most once.
            if (columnName == null || columnName.isEmpty() || added.contains(columnName) || block.isInvisibleFieldName(columnName)) {
                continue;
            }
            final ColumnDef columnDef;
            if (propertyTypes.containsKey(columnName)) {
                // A plain bean field is bound to itself, with the block's non-post-query transform
                // support for it, which may be null. It is not marked transformed, so it stays
                // editable and sortable.
                columnDef = new ColumnDef(columnName, columnName, block.getNonPostQueryTransformSupport(columnName), propertyTypes.get(columnName), false);
            } else {
                TransformSupport transformSupport = null;
                // Any other name is kept only if some transform support produces it from a
                // readable bound field. A name the template class cannot supply is dropped without
                // notice.
                for (TransformSupport candidate : transformSupports) {
                    if (columnName.equals(candidate.getTransformedFieldName()) && propertyTypes.containsKey(candidate.getBoundFieldName())) {
                        transformSupport = candidate;
                        break;
                    }
                }
                if (transformSupport == null) {
                    continue;
                }
                // A transformed column takes its value from the bound field through the transform,
                // is typed Object, and is neither editable nor sortable.
                columnDef = new ColumnDef(columnName, transformSupport.getBoundFieldName(), transformSupport, Object.class, true);
            }
            columnDef.title = columnTitles.containsKey(columnName) ? columnTitles.get(columnName) : columnName;
            // A column without a configured title shows its name; one without a configured width
            // gets the JRE's default width.
            columnDef.width = columnWidths.containsKey(columnName) ? columnWidths.get(columnName) : DEFAULT_COLUMN_WIDTH;
            columnDefs.add(columnDef);
            added.add(columnName);
        }
        Arrays.fill(transformSupports, null);
    }

    /**
     * Puts the check column (in multi-selection), the indicator column and the frozen data columns
     * into the row header column model, the other data columns into the block table's.
     */
    private void rebuildColumnModels() {
        // Model indexes follow BlockTableModel: data columns 0 to n-1, the check column n, the
        // indicator n+1. For example, with 5 definitions, 2 frozen and multi-selection on, the row
        // header gets columns 5, 6, 0 and 1, and the block table gets 2, 3 and 4.
        removeAllColumns(rowHeaderTableColumnModel);
        removeAllColumns(blockTableColumnModel);
        final int dataColumnCount = columnDefs.size();
        if (multiSelectionMode) {
            final TableColumn selectionColumn = new TableColumn(dataColumnCount, SELECTION_COLUMN_WIDTH, selectionRenderer, selectionEditor);
            selectionColumn.setHeaderValue("");
            selectionColumn.setIdentifier(SELECTION_COLUMN_NAME);
            selectionColumn.setMinWidth(SELECTION_COLUMN_WIDTH);
            selectionColumn.setMaxWidth(SELECTION_COLUMN_WIDTH);
            rowHeaderTableColumnModel.addColumn(selectionColumn);
        }
        final TableColumn indicatorColumn = new TableColumn(dataColumnCount + 1, INDICATOR_COLUMN_WIDTH, indicatorRenderer, null);
        indicatorColumn.setHeaderValue(INDICATOR_COLUMN_NAME);
        indicatorColumn.setIdentifier(INDICATOR_COLUMN_NAME);
        indicatorColumn.setMinWidth(INDICATOR_COLUMN_WIDTH);
        indicatorColumn.setMaxWidth(INDICATOR_COLUMN_WIDTH);
        rowHeaderTableColumnModel.addColumn(indicatorColumn);
        // Capped so that a frozen count larger than the number of columns puts them all in the row
        // header.
        final int frozen = Math.min(freezedColumnCount, dataColumnCount);
        for (int i = 0; i < dataColumnCount; i++) {
            final ColumnDef columnDef = columnDefs.get(i);
            // Data columns get no renderer or editor of their own here, so each table falls back
            // to its defaults for them.
            final TableColumn tableColumn = new TableColumn(i, columnDef.width);
            tableColumn.setIdentifier(columnDef.columnName);
            tableColumn.setHeaderValue(getHeaderValue(columnDef));
            if (i < frozen) {
                rowHeaderTableColumnModel.addColumn(tableColumn);
            } else {
                blockTableColumnModel.addColumn(tableColumn);
            }
        }
    }

    private String getHeaderValue(ColumnDef columnDef) {
        final String title = dynamicTitles.containsKey(columnDef.columnName) ? dynamicTitles.get(columnDef.columnName) : columnDef.title;
        // The dynamic title wins over the config title. For example, a required column titled
        // Amount shows as "Amount *", but only while the block allows modification.
        return requiredFieldNames.contains(columnDef.columnName) && block.isModificationEnabled() ? title + " *" : title;
    }

    private static void removeAllColumns(TableColumnModel tableColumnModel) {
        // Always removes the first column until none are left. Removing by a rising index would
        // skip every other column as the rest shift down.
        while (tableColumnModel.getColumnCount() > 0) {
            tableColumnModel.removeColumn(tableColumnModel.getColumn(0));
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="models and views">

    public AbstractTableModel getBlockTableModel() {
        return blockTableModel;
    }

    public AbstractTableModel getRowHeaderTableModel() {
        // Both tables share the one model; each shows only the columns its column model lists.
        return blockTableModel;
    }

    public TableColumnModel getBlockTableColumnModel() {
        return blockTableColumnModel;
    }

    public TableColumnModel getRowHeaderTableColumnModel() {
        return rowHeaderTableColumnModel;
    }

    public ListSelectionModel getListSelectionModel() {
        return listSelectionModel;
    }

    public BoundedRangeModel getVerticalBoundedRangeModel() {
        return verticalBoundedRangeModel;
    }

    public BoundedRangeModel getHorizontalBoundedRangeModel() {
        return horizontalBoundedRangeModel;
    }

    public javax.swing.text.Document getFindModel() {
        return findModel;
    }

    public BlockTableViewRenderer getBlockTableViewRenderer() {
        return blockTableViewRenderer;
    }

    public TableCellEditor getBlockTableEditor() {
        return blockTableEditor;
    }

    public TableCellEditor getRowHeaderTableEditor() {
        return rowHeaderTableEditor;
    }

    public MouseListener getLockRecordMouseListener() {
        return lockRecordMouseListener;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    /**
     * The title of the block: the block description of the config, or the block's name.
     */
    public String getDescription() {
        final String description = PropertyUtility.getBlockDescription(config, blockName);
        return description == null || description.isEmpty() ? blockName : description;
    }

    /**
     * The number of data columns shown, frozen ones first.
     */
    public int getEffectiveColumnCount() {
        return getEffectiveColumns().size();
    }

    /**
     * The data column at the position, counting the frozen columns first.
     */
    public TableColumn getEffectiveColumn(int index) {
        final List<TableColumn> effectiveColumns = getEffectiveColumns();
        return index < 0 || index >= effectiveColumns.size() ? null : effectiveColumns.get(index);
    }

    /**
     * The bean field behind the data column of the model index (for a transformed column, its
     * bound field).
     */
    public String getEffectiveColumnName(int modelIndex) {
        return modelIndex < 0 || modelIndex >= columnDefs.size() ? null : columnDefs.get(modelIndex).boundFieldName;
    }

    /**
     * The transform support giving the shown value of the data column of the model index, or
     * null.
     */
    public TransformSupport getEffectiveTransformSupport(int modelIndex) {
        return modelIndex < 0 || modelIndex >= columnDefs.size() ? null : columnDefs.get(modelIndex).transformSupport;
    }

    private List<TableColumn> getEffectiveColumns() {
        // In view order, row header columns first and then block table columns. The check and
        // indicator columns are left out because their model indexes are not below the number of
        // definitions.
        final List<TableColumn> effectiveColumns = new ArrayList<TableColumn>();
        for (TableColumnModel tableColumnModel : new TableColumnModel[]{rowHeaderTableColumnModel, blockTableColumnModel}) {
            for (int i = 0; i < tableColumnModel.getColumnCount(); i++) {
                final TableColumn tableColumn = tableColumnModel.getColumn(i);
                if (tableColumn.getModelIndex() < columnDefs.size()) {
                    effectiveColumns.add(tableColumn);
                }
            }
        }
        return effectiveColumns;
    }

    public int getFreezedColumnCount() {
        return freezedColumnCount;
    }

    /**
     * The width of the row header table.
     */
    public int getFreezedWidth() {
        // Includes the check and indicator columns, so the row header is never narrower than the
        // indicator even with nothing frozen.
        int width = 0;
        for (int i = 0; i < rowHeaderTableColumnModel.getColumnCount(); i++) {
            width += rowHeaderTableColumnModel.getColumn(i).getWidth();
        }
        return width;
    }

    /**
     * Freezes the first columns (0 to unfreeze); false when there are not that many columns.
     */
    public boolean freezeColumn(int count) {
        // Valid counts run from 0 to the number of data columns. For example, with 4 columns a
        // request for 5 shows a message and changes nothing.
        if (count < 0 || count > columnDefs.size()) {
            JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_INVALID_FREEZE_COUNT"),
                    (String) freezeAction.getValue(Action.NAME), JOptionPane.INFORMATION_MESSAGE);
            return false;
        }
        // Editing is cancelled first because the edited column may move to the other table when
        // the models are rebuilt.
        cancelEditing();
        final int oldFreezedColumnCount = freezedColumnCount;
        // The user's column order and widths are captured before the rebuild, or they would be
        // lost, since rebuildColumnModels lays out from the definitions.
        captureColumnState();
        freezedColumnCount = count;
        rebuildColumnModels();
        configChanged = true;
        propertyChangeSupport.firePropertyChange(PROP_FREEZING_INDEX, oldFreezedColumnCount, count);
        return true;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="config">

    /**
     * The config as shown now: the column sequence, widths and the frozen count of the tables.
     */
    public Properties getCurrentConfig() {
        // Only the copy gets the column state. The kept config is left as it was, though
        // captureColumnState may reorder the definitions.
        captureColumnState();
        final Properties currentConfig = new Properties();
        currentConfig.putAll(config);
        writeColumnState(currentConfig);
        return currentConfig;
    }

    /**
     * Stores the column layout the user made in the user config of the application.
     */
    public void persistCurrentConfig() {
        // Does nothing unless the layout changed since the last save, then clears the flag.
        if (!configChanged) {
            return;
        }
        captureColumnState();
        writeColumnState(config);
        ConfigUtility.updateUserConfig(block, config);
        configChanged = false;
    }

    /**
     * Builds the columns again from the config, for example after the block switched its
     * template class.
     */
    public void reConfig() {
        cancelEditing();
        // Dynamic titles are dropped here and come back on the next blockInitiated.
        dynamicTitles.clear();
        rebuildColumnDefs();
        rebuildColumnModels();
        blockTableModel.fireTableStructureChanged();
        // The old value -1 never equals a count, so listeners always get the event and lay out the
        // row header again.
        propertyChangeSupport.firePropertyChange(PROP_FREEZING_INDEX, -1, freezedColumnCount);
    }

    /**
     * Applies a column sequence and required fields chosen in the column configuration.
     */
    public void setColumnSequenceAndRequiredFields(String[] columnSequence, TreeSet<String> requiredFields) {
        // Only the first call records the config's sequence and required fields;
        // restoreColumnSequenceAndRequiredFields clears them again.
        if (savedColumnSequence == null) {
            savedColumnSequence = PropertyUtility.getColumnSequence(config, blockName);
            savedRequiredFieldNames = PropertyUtility.getRequiredFields(config, blockName);
        }
        // A null sequence keeps the one in the config. Null required fields leave none required.
        if (columnSequence != null) {
            PropertyUtility.updateColumnSequence(config, blockName, columnSequence);
        }
        requiredFieldNames.clear();
        if (requiredFields != null) {
            requiredFieldNames.addAll(requiredFields);
        }
        PropertyUtility.updateRequiredFields(config, blockName, requiredFieldNames);
        configChanged = true;
        reConfig();
        ConfigUtility.updateUserConfig(block, config);
    }

    /**
     * Goes back to the column sequence and required fields of the application's config.
     */
    public void restoreColumnSequenceAndRequiredFields() {
        // The block's config is loaded again, as BlockTablePM's constructor does when it has none,
        // to read its sequence and required fields.
        final Properties factoryConfig = ConfigUtility.loadBlockConfig(block);
        final String[] factorySequence = PropertyUtility.getColumnSequence(factoryConfig, blockName);
        // When no sequence is configured there, the key is removed so that rebuildColumnDefs falls
        // back to the default sequence instead of an empty one.
        if (factorySequence.length == 0) {
            PropertyUtility.removeColumnSequence(config, blockName);
        } else {
            PropertyUtility.updateColumnSequence(config, blockName, factorySequence);
        }
        requiredFieldNames.clear();
        requiredFieldNames.addAll(PropertyUtility.getRequiredFields(factoryConfig, blockName));
        if (requiredFieldNames.isEmpty()) {
            PropertyUtility.removeRequiredFields(config, blockName);
        } else {
            PropertyUtility.updateRequiredFields(config, blockName, requiredFieldNames);
        }
        factoryConfig.clear();
        savedColumnSequence = null;
        savedRequiredFieldNames = null;
        reConfig();
        ConfigUtility.updateUserConfig(block, config);
    }

    /**
     * Applies sortings chosen in the column configuration and searches again with them.
     */
    public void setColumnSortings(LinkedHashMap<String, Boolean> columnSortings) {
        // A null map is stored as an empty map, which clears the saved sortings.
        PropertyUtility.updateColumnSortings(config, blockName, columnSortings == null ? new LinkedHashMap<String, Boolean>() : columnSortings);
        ConfigUtility.updateUserConfig(block, config);
        block.getCriteria().clearOrderItems();
        if (columnSortings != null) {
            // Order items follow the map's insertion order, so the first entry sorts first. A null
            // or true value sorts ascending; only false sorts descending. Transformed columns are
            // skipped.
            for (Map.Entry<String, Boolean> entry : columnSortings.entrySet()) {
                final String fieldName = toSortableFieldName(entry.getKey());
                if (fieldName != null) {
                    block.getCriteria().addOrderItem(new OrderItem(fieldName, !Boolean.FALSE.equals(entry.getValue())));
                }
            }
        }
        // Searches again only when rows are loaded and none hold unsaved changes, so pending edits
        // are not thrown away by a reload.
        if (block.getBlockSize() != 0 && !block.isModified()) {
            block.loadData();
        }
    }

    /**
     * A known column gives its bound field, or null when it is transformed. An unknown name is
     * passed through as given.
     */
    private String toSortableFieldName(String columnName) {
        for (ColumnDef columnDef : columnDefs) {
            if (columnDef.columnName.equals(columnName)) {
                return columnDef.transformed ? null : columnDef.boundFieldName;
            }
        }
        return columnName;
    }

    /**
     * Reads the sequence and widths from the column models into the column definitions.
     */
    private void captureColumnState() {
        final List<TableColumn> effectiveColumns = getEffectiveColumns();
        // Skipped when the column models do not hold exactly one column per definition, because
        // model indexes could then point at the wrong definition.
        if (effectiveColumns.size() != columnDefs.size()) {
            return;
        }
        final List<ColumnDef> orderedDefs = new ArrayList<ColumnDef>();
        for (TableColumn tableColumn : effectiveColumns) {
            final ColumnDef columnDef = columnDefs.get(tableColumn.getModelIndex());
            // A column that was not laid out yet reports width 0, so its preferred width is kept
            // instead.
            columnDef.width = tableColumn.getWidth() > 0 ? tableColumn.getWidth() : tableColumn.getPreferredWidth();
            orderedDefs.add(columnDef);
        }
        boolean reordered = false;
        for (int i = 0; i < orderedDefs.size(); i++) {
            if (orderedDefs.get(i) != columnDefs.get(i)) {
                reordered = true;
                break;
            }
        }
        // The view order becomes the definitions' order, and the models are rebuilt so that model
        // indexes again equal positions. For example, definitions [a, b, c] with c dragged first
        // become [c, a, b], with model indexes 0, 1 and 2.
        if (reordered) {
            columnDefs.clear();
            columnDefs.addAll(orderedDefs);
            rebuildColumnModels();
            blockTableModel.fireTableStructureChanged();
        }
    }

    private void writeColumnState(Properties properties) {
        // Writes the sequence, widths and frozen count under the block's name, in the order of the
        // definitions.
        final String[] columnSequence = new String[columnDefs.size()];
        final Map<String, Integer> columnWidths = new LinkedHashMap<String, Integer>();
        for (int i = 0; i < columnDefs.size(); i++) {
            columnSequence[i] = columnDefs.get(i).columnName;
            columnWidths.put(columnDefs.get(i).columnName, columnDefs.get(i).width);
        }
        PropertyUtility.updateColumnSequence(properties, blockName, columnSequence);
        PropertyUtility.updateColumnWidths(properties, blockName, columnWidths);
        PropertyUtility.updateFreezedColumnCount(properties, blockName, freezedColumnCount);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="state">

    public boolean isStandardModificationEnabled() {
        return standardModificationEnabled;
    }

    public void setStandardModificationEnabled(boolean standardModificationEnabled) {
        final boolean oldValue = this.standardModificationEnabled;
        this.standardModificationEnabled = standardModificationEnabled;
        resetEnablements();
        // Fired after resetEnablements, so listeners already see the new enabled states of the
        // actions.
        propertyChangeSupport.firePropertyChange(PROP_STANDARD_MODIFICATION_ENABLED, oldValue, standardModificationEnabled);
    }

    /**
     * In document mode: whether the document is being edited, so its rows may be changed.
     */
    public void setDocumentModificationEnabled(boolean documentModificationEnabled) {
        this.documentModificationEnabled = documentModificationEnabled;
        // Leaving document editing discards an open edit rather than storing it.
        if (!documentModificationEnabled) {
            cancelEditing();
        }
        resetEnablements();
        // Every row is repainted because isCellEditable depends on this flag. With no rows it
        // still fires for row 0.
        blockTableModel.fireTableRowsUpdated(0, Math.max(0, blockTableModel.getRowCount() - 1));
    }

    public void setDuplicateActionAvailable(boolean duplicateActionAvailable) {
        this.duplicateActionAvailable = duplicateActionAvailable;
        resetEnablements();
    }

    public void setInsertActionAvailable(boolean insertActionAvailable) {
        this.insertActionAvailable = insertActionAvailable;
        resetEnablements();
    }

    public void setRemoveActionAvailable(boolean removeActionAvailable) {
        this.removeActionAvailable = removeActionAvailable;
        resetEnablements();
    }

    public void setLockActionAvailable(boolean lockActionAvailable) {
        this.lockActionAvailable = lockActionAvailable;
        resetEnablements();
    }

    public void setCommitActionAvailable(boolean commitActionAvailable) {
        this.commitActionAvailable = commitActionAvailable;
        resetEnablements();
    }

    public void setRevertActionAvailable(boolean revertActionAvailable) {
        this.revertActionAvailable = revertActionAvailable;
        resetEnablements();
    }

    /**
     * Suspends inserting for a while, for example while the parent row is not single-selected.
     */
    public void setInsertActionSuspended(boolean insertActionSuspended) {
        this.insertActionSuspended = insertActionSuspended;
        resetEnablements();
    }

    /**
     * Whether clicking a column header sorts the block by that column.
     */
    public void setOrderByEnabled(boolean orderByEnabled) {
        this.orderByEnabled = orderByEnabled;
    }

    public boolean isMultiSelectionMode() {
        return multiSelectionMode;
    }

    public boolean isFindEnabled() {
        return findEnabled;
    }

    public boolean isIntervalSelectionEnabled() {
        return intervalSelectionEnabled;
    }

    /**
     * The field whose values identify the rows checked in multi-selection (by default the row
     * number).
     */
    public void setRecordIdentificationKey(String recordIdentificationKey) {
        this.recordIdentificationKey = recordIdentificationKey;
    }

    /**
     * Rows to be checked once they are loaded, by identification.
     */
    public void setupPreselection(Set<String> identifications) {
        multiSelectionIdentifications.clear();
        if (identifications != null) {
            multiSelectionIdentifications.addAll(identifications);
        }
        // Rows whose identification is in the set show as checked at once; rows not loaded yet are
        // checked when they appear.
        blockTableModel.fireTableRowsUpdated(0, Math.max(0, blockTableModel.getRowCount() - 1));
    }

    public Set<String> getMultiSelectionIdentificationsCopy() {
        return new LinkedHashSet<String>(multiSelectionIdentifications);
    }

    /**
     * The values of the field (or the rows, when no field is given) of the checked rows.
     */
    public List<Object> getMultiSelectedObjects(String fieldName) {
        // Only rows within the block's size are read. Outside multi-selection mode no row counts
        // as checked, so the list is empty.
        final List<Object> objects = new ArrayList<Object>();
        final int size = block.getBlockSize();
        for (int i = 0; i < size; i++) {
            if (isMultiSelected(i)) {
                objects.add(block.readObjectNow(i, fieldName));
            }
        }
        return objects;
    }

    /**
     * Loads every page of a paginated block, so that checking all rows sees all of them.
     */
    public void expandAllMultiSelection() {
        final int size = block.getBlockSize();
        for (int i = 0; i < size; i++) {
            // Reading each row in turn loads the pages holding them before the whole table is
            // repainted.
            block.readRow(i);
        }
        blockTableModel.fireTableRowsUpdated(0, Math.max(0, size - 1));
    }

    public int getActivatedSubBlockIndex() {
        return activatedSubBlockIndex;
    }

    /**
     * Makes the sub-block at the index the one that follows the current row, and loads it.
     */
    public void activateSub(int index) {
        activatedSubBlockIndex = index;
        // The block's current row is not changed; only the sub-block that follows it is.
        block.activateSubBlocks(activatedSubBlockIndex);
    }

    /**
     * Selects the row and activates the sub-block, as when coming back from the form style.
     */
    public void link(int recordIndex, int activatingSubBlockIndex) {
        // Set before selecting, so that updateCurrentIndex activates this sub-block.
        activatedSubBlockIndex = activatingSubBlockIndex;
        if (recordIndex >= 0 && recordIndex < block.getBlockSize()) {
            listSelectionModel.setSelectionInterval(recordIndex, recordIndex);
            scrollToRow(recordIndex);
        } else {
            listSelectionModel.clearSelection();
        }
        // Called directly as well, since selecting the row that is already selected fires no
        // selection event. It does nothing when the row is already the block's current row.
        updateCurrentIndex();
    }

    /**
     * Makes the table show the block's rows as they are now.
     */
    public void realizeData() {
        // Only the lowest selected row is restored after the data change, so a multi-row selection
        // shrinks to its first row.
        final int selectedIndex = listSelectionModel.getMinSelectionIndex();
        // The restore runs with adjustingSelection set, so it does not make the row current again
        // or reload sub-blocks.
        adjustingSelection = true;
        try {
            blockTableModel.fireTableDataChanged();
            if (selectedIndex >= 0 && selectedIndex < block.getBlockSize()) {
                listSelectionModel.setSelectionInterval(selectedIndex, selectedIndex);
            }
        } finally {
            adjustingSelection = false;
        }
    }

    /**
     * Replaces the row (as an action left it); the actions on the selected row check it again.
     */
    public void replaceRow(int rowIndex, Object newRowObject, boolean byPassRecordControl) {
        block.replaceAt(rowIndex, newRowObject, byPassRecordControl);
        // Selecting the same single row again makes the selection model fire for its other
        // listeners. valueChanged ignores these events because adjustingSelection is set, so the
        // current row is not reloaded.
        if (listSelectionModel.getMinSelectionIndex() == rowIndex && listSelectionModel.getMaxSelectionIndex() == rowIndex) {
            adjustingSelection = true;
            try {
                listSelectionModel.clearSelection();
                listSelectionModel.setSelectionInterval(rowIndex, rowIndex);
            } finally {
                adjustingSelection = false;
            }
        }
    }

    /**
     * Ends editing without keeping the edited value.
     */
    public void cancelEditing() {
        blockTableEditor.cancelCellEditing();
        rowHeaderTableEditor.cancelCellEditing();
        // The check column's editor is cancelled too, so no half-done check is applied after a
        // rebuild.
        selectionEditor.cancelCellEditing();
    }

    /**
     * The value of a field of the current row.
     */
    @Override
    public String getConextName() {
        return block.getEffectiveTemplateClass().getName();
    }

    @Override
    public Object getContextValue(String valueId) {
        // Answers null when there is no current row, the row has no such property, or reading it
        // fails, so a lookup through this context never throws.
        final Object row = block.getCurrentObject();
        if (row == null || valueId == null) {
            return null;
        }
        try {
            return PropertyUtils.getPropertyDescriptor(row, valueId) == null ? null : PropertyUtils.getProperty(row, valueId);
        } catch (Exception ex) {
            return null;
        }
    }

    public void cleanup() {
        cancelEditing();
        // Stops the block and the selection model from calling back into this model before the
        // renderers and editors are cleaned up.
        block.removeBlockListener(this);
        listSelectionModel.removeListSelectionListener(this);
        blockTableViewRenderer.cleanup();
        blockTableEditor.cleanup();
        rowHeaderTableEditor.cleanup();
        indicatorRenderer.cleanup();
        multiSelectionIdentifications.clear();
        dynamicTitles.clear();
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="validation">

    /**
     * Checks the rows to be saved: required fields first, then the validators. The first problem
     * is shown and its cell focused; false when there is one. Then the first warning of a new row
     * is shown, and the user confirms to go past it.
     */
    public boolean performValidationCheck() {
        final TableCellEditor editor = currentEditor();
        // An editor that refuses to stop, for example on a value it cannot convert, ends the check
        // with false before any row is looked at.
        if (editor != null && !editor.stopCellEditing()) {
            return false;
        }
        int warningRow = -1;
        Validation warning = null;
        final int size = block.getBlockSize();
        for (int i = 0; i < size; i++) {
            // Only rows inserted or updated and not removed are checked, so loaded rows that were
            // left untouched never block a commit.
            if (block.isRemovedRow(i) || !(block.isInsertedRow(i) || block.isUpdatedRow(i))) {
                continue;
            }
            final Object row = block.readRow(i);
            for (String requiredFieldName : requiredFieldNames) {
                try {
                    // Required names the bean lacks are skipped. A value that is null, or a string
                    // that is blank after trimming, stops the check at that cell.
                    if (PropertyUtils.getPropertyDescriptor(row, requiredFieldName) == null) {
                        continue;
                    }
                    final Object value = PropertyUtils.getProperty(row, requiredFieldName);
                    if (value == null || (value instanceof String && ((String) value).trim().isEmpty())) {
                        showProblem(i, requiredFieldName, bundle.getString("MESSAGE_VALUE_REQUIRED"));
                        return false;
                    }
                } catch (Exception ex) {
                    // A failure reading the value is only logged at debug level, and the field
                    // counts as filled.
                    LOG.debug("no required field " + requiredFieldName);
                }
            }
            for (Validation validation : block.validate(row)) {
                // Any result at error level or above stops at once. Warnings are only collected,
                // and only from inserted rows; the first one found is asked about once every row
                // has passed.
                if (validation.getResultLevel() >= Validation.RESULT_LEVEL_ERROR) {
                    final String fieldName = findValidatorFieldName(validation);
                    showProblem(i, fieldName, validation.getResultDescription()
                            + (validation.getValidatorDescription() == null ? "" : LINE_FEED + validation.getValidatorDescription()));
                    return false;
                }
                // For example, with an updated row 2 and an inserted row 5 both warning, only row
                // 5's warning is shown.
                if (warning == null && block.isInsertedRow(i) && validation.getResultLevel() == Validation.RESULT_LEVEL_WARNING) {
                    warningRow = i;
                    warning = validation;
                }
            }
        }
        if (warning == null) {
            return true;
        }
        selectProblemRow(warningRow);
        scrollToRow(warningRow);
        focusCell(warningRow, findValidatorFieldName(warning));
        // Answering yes lets the commit go on past the warning; no or closing the dialog gives
        // false.
        return JOptionPane.showConfirmDialog(view, warning.getResultDescription()
                + (warning.getValidatorDescription() == null ? "" : LINE_FEED + warning.getValidatorDescription())
                + LINE_FEED + bundle.getString("MESSAGE_CONFIRM_IGNORE_WARNINGS"), bundle.getString("STRING_VALIDATION"),
                JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }

    private String findValidatorFieldName(Validation validation) {
        // Validators are matched by description text, and the first associated field names the
        // cell. Without a match or a field, no cell is focused.
        for (Validator validator : block.getValidators()) {
            if (validator.getDescription() != null && validator.getDescription().equals(validation.getValidatorDescription())) {
                final String[] associatedFieldNames = validator.getAssociatedFieldNames();
                return associatedFieldNames == null || associatedFieldNames.length == 0 ? null : associatedFieldNames[0];
            }
        }
        return null;
    }

    private void showProblem(int row, String fieldName, String message) {
        selectProblemRow(row);
        scrollToRow(row);
        focusCell(row, fieldName);
        JOptionPane.showMessageDialog(view, message, bundle.getString("STRING_VALIDATION"), JOptionPane.WARNING_MESSAGE);
    }

    /**
     * Selects the row the check stopped at; while a sub-block holds changes the current row stays
     * (a selection change would be refused).
     */
    private void selectProblemRow(int row) {
        adjustingSelection = hasSubBlockChanges();
        try {
            listSelectionModel.setSelectionInterval(row, row);
        } finally {
            adjustingSelection = false;
        }
    }

    /**
     * Tells the view to move the focus to the field's cell of the row.
     */
    private void focusCell(int row, String fieldName) {
        if (fieldName == null) {
            return;
        }
        // The row header table is searched first. The Point's y is the view index within whichever
        // table holds the column. Columns are matched by column name, so a transformed column is
        // never the one focused.
        for (int i = 0; i < rowHeaderTableColumnModel.getColumnCount(); i++) {
            final TableColumn tableColumn = rowHeaderTableColumnModel.getColumn(i);
            if (tableColumn.getModelIndex() < columnDefs.size() && fieldName.equals(columnDefs.get(tableColumn.getModelIndex()).columnName)) {
                propertyChangeSupport.firePropertyChange(PROP_ROW_HEADER_TABLE_PROBLEM_CELL, null, new Point(row, i));
                return;
            }
        }
        for (int i = 0; i < blockTableColumnModel.getColumnCount(); i++) {
            final TableColumn tableColumn = blockTableColumnModel.getColumn(i);
            if (tableColumn.getModelIndex() < columnDefs.size() && fieldName.equals(columnDefs.get(tableColumn.getModelIndex()).columnName)) {
                propertyChangeSupport.firePropertyChange(PROP_BLOCK_TABLE_PROBLEM_CELL, null, new Point(row, i));
                return;
            }
        }
    }

    private TableCellEditor currentEditor() {
        // A JTable adds itself as a listener to the editor it is using, so an editor with
        // listeners is the one editing now.
        if (blockTableEditor.getCellEditorListeners().length != 0) {
            return blockTableEditor;
        }
        if (rowHeaderTableEditor.getCellEditorListeners().length != 0) {
            return rowHeaderTableEditor;
        }
        return null;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="block events">

    @Override
    public void blockInitiated(Block source) {
        cancelEditing();
        // Titles are rebuilt from the current criteria items and set on the existing columns. The
        // structure is not changed, so order and widths stay. If the builder fails, the previous
        // titles are already cleared and the config titles show.
        final DynamicTitleBuilder dynamicTitleBuilder = block.getDynamicTitleBuilder();
        if (dynamicTitleBuilder != null) {
            dynamicTitles.clear();
            try {
                final Map<String, String> titles = dynamicTitleBuilder.buildTitles(block.getCriteria().getCriteriaItems());
                if (titles != null) {
                    dynamicTitles.putAll(titles);
                }
            } catch (Throwable throwable) {
                LOG.error("error building dynamic titles", throwable);
            }
            for (TableColumnModel tableColumnModel : new TableColumnModel[]{rowHeaderTableColumnModel, blockTableColumnModel}) {
                for (int i = 0; i < tableColumnModel.getColumnCount(); i++) {
                    final TableColumn tableColumn = tableColumnModel.getColumn(i);
                    if (tableColumn.getModelIndex() < columnDefs.size()) {
                        tableColumn.setHeaderValue(getHeaderValue(columnDefs.get(tableColumn.getModelIndex())));
                    }
                }
            }
        }
        // Without a record identification key the checks are row numbers, which could mark other
        // records after a new search, so they are cleared.
        if (!multiSelectionIdentificationsPreserved()) {
            multiSelectionIdentifications.clear();
        }
        final SelectionControl selectionControl = block.getSelectionControl();
        if (selectionControl != null) {
            try {
                selectionControl.reset(block.getValueContexts());
            } catch (Throwable throwable) {
                LOG.error("error resetting selection control", throwable);
            }
        }
        // Clearing the selection under adjustingSelection avoids one update per event. The single
        // updateCurrentIndex afterwards sets no current row and empties the sub-blocks.
        adjustingSelection = true;
        try {
            listSelectionModel.clearSelection();
            blockTableModel.fireTableDataChanged();
        } finally {
            adjustingSelection = false;
        }
        updateCurrentIndex();
        resetEnablements();
    }

    private boolean multiSelectionIdentificationsPreserved() {
        return recordIdentificationKey != null;
    }

    @Override
    public void blockSizeIncreased(Block source, Object[] increasedObjects) {
        final int newSize = block.getBlockSize();
        // The old size is derived from the number of new rows. For example, 20 new rows and a size
        // of 50 give an old size of 30 and inserted rows 30 to 49.
        final int oldSize = newSize - (increasedObjects == null ? 0 : increasedObjects.length);
        if (newSize > oldSize) {
            // Checks are recovered before the insert event, so the new rows are painted already
            // checked.
            recoverSelections(oldSize, increasedObjects);
            blockTableModel.fireTableRowsInserted(oldSize, newSize - 1);
        }
    }

    /**
     * Checks again the new rows the selection control recovers.
     */
    private void recoverSelections(int startIndex, Object[] increasedObjects) {
        final SelectionControl selectionControl = block.getSelectionControl();
        if (selectionControl == null || increasedObjects == null) {
            return;
        }
        final ValueContext[] valueContexts = block.getValueContexts();
        for (int i = 0; i < increasedObjects.length; i++) {
            try {
                // A row whose identification is null is not checked. A failure on one row is
                // logged, and the remaining rows are still tried.
                if (increasedObjects[i] != null && selectionControl.recoverSelectionAndUpdateBean(increasedObjects[i], valueContexts)) {
                    final String identification = getIdentification(startIndex + i);
                    if (identification != null) {
                        multiSelectionIdentifications.add(identification);
                    }
                }
            } catch (Throwable throwable) {
                LOG.error("error recovering selection", throwable);
            }
        }
    }

    @Override
    public void blockDataRealized(Block source, int sIndex, int eIndex, Object[] realizedObjects) {
        if (eIndex >= sIndex && sIndex >= 0) {
            // The end index is capped at the last row. On an empty block this still gives row 0.
            blockTableModel.fireTableRowsUpdated(sIndex, Math.min(eIndex, Math.max(0, block.getBlockSize() - 1)));
        }
    }

    @Override
    public void blockDataExhausted(Block source) {
        final String preservingIdentification = block.getPreservingIdentification();
        // After loading ends, the row whose preserving identification value matches that of the
        // last current row is selected again, so a reload keeps the user's row. This is not done
        // under adjustingSelection, so the row also becomes current and its sub-blocks load.
        if (preservingIdentification != null && lastPreservedIdentification != null) {
            final int index = block.indexOfIdentification(preservingIdentification, lastPreservedIdentification);
            if (index >= 0) {
                listSelectionModel.setSelectionInterval(index, index);
                scrollToRow(index);
            }
        }
        resetEnablements();
    }

    @Override
    public void blockDataTruncated(Block source) {
        blockDataExhausted(source);
    }

    @Override
    public void blockModified(Block source, int index, int modifiedType, Object modifiedObject) {
        switch (modifiedType) {
            case Block.MODIFIED_TYPE_INSERTED:
                blockTableModel.fireTableRowsInserted(index, index);
                listSelectionModel.setSelectionInterval(index, index);
                scrollToRow(index);
                updateCurrentIndex();
                requestFocusField(index);
                break;
            case Block.MODIFIED_TYPE_REMOVED:
                // When the row at the index is no longer the removed object, the row has left the
                // list and is deleted from the table. When it is still there, it only carries the
                // removed mark and is repainted.
                if (index >= block.getBlockSize() || modifiedObject != block.peekRow(index)) {
                    blockTableModel.fireTableRowsDeleted(index, index);
                    updateCurrentIndex();
                } else {
                    blockTableModel.fireTableRowsUpdated(index, index);
                }
                break;
            case Block.MODIFIED_TYPE_COMMITTED:
            case Block.MODIFIED_TYPE_REVERTED:
                // A commit or revert can change rows anywhere, so the whole table is repainted and
                // the current row checked again.
                realizeData();
                updateCurrentIndex();
                break;
            case Block.MODIFIED_TYPE_FOCUSED:
            case Block.MODIFIED_TYPE_LOCKED:
                if (index >= 0 && index < block.getBlockSize()) {
                    blockTableModel.fireTableRowsUpdated(index, index);
                    // The selection is set only when it is not already exactly this row, so an
                    // unchanged selection fires no events.
                    if (listSelectionModel.getMinSelectionIndex() != index || listSelectionModel.getMaxSelectionIndex() != index) {
                        listSelectionModel.setSelectionInterval(index, index);
                    }
                    scrollToRow(index);
                    updateCurrentIndex();
                    if (Block.MODIFIED_TYPE_LOCKED == modifiedType) {
                        requestFocusField(index);
                    }
                }
                break;
            default:
                // Other types, such as the replacement fired by setMultiSelected, repaint only
                // their row. An index outside the rows repaints everything.
                if (index >= 0 && index < block.getBlockSize()) {
                    blockTableModel.fireTableRowsUpdated(index, index);
                } else {
                    realizeData();
                }
                break;
        }
        resetEnablements();
    }

    @Override
    public void blockCleared(Block source) {
        cancelEditing();
        adjustingSelection = true;
        try {
            listSelectionModel.clearSelection();
            blockTableModel.fireTableDataChanged();
        } finally {
            adjustingSelection = false;
        }
        updateCurrentIndex();
        resetEnablements();
    }

    private void requestFocusField(int index) {
        final String requestFocusFieldName = block.getRequestFocusFieldName();
        if (requestFocusFieldName != null) {
            focusCell(index, requestFocusFieldName);
        }
    }

    private void scrollToRow(int index) {
        // Every row is assumed to have the same height. For example, with a height of 20, row 10
        // starts at 200; with value 0 and extent 150 the value becomes 70, so the row's bottom
        // meets the bottom of the view.
        final int rowHeight = UISetting.getTableRowHeightSmallValue() + BlockTableView.INTERCELL_SPACE.height;
        final int top = index * rowHeight;
        final int extent = verticalBoundedRangeModel.getExtent();
        final int value = verticalBoundedRangeModel.getValue();
        if (top < value) {
            verticalBoundedRangeModel.setValue(top);
        } else if (extent > 0 && top + rowHeight > value + extent) {
            verticalBoundedRangeModel.setValue(top + rowHeight - extent);
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="selection">

    private Object lastPreservedIdentification;
    private int lastSelectedIndex = -1;

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Events during a drag and changes made here while adjustingSelection is set are ignored;
        // the final event of a drag is handled.
        if (e.getValueIsAdjusting() || adjustingSelection) {
            return;
        }
        updateCurrentIndex();
        resetEnablements();
    }

    /**
     * Makes the single selected row the current row of the block and loads its sub-blocks; while a
     * sub-block holds changes, the selection goes back to the current row. With no row current
     * (the block's rows were searched again or cleared) the sub-blocks are emptied.
     */
    private void updateCurrentIndex() {
        // No selection, several rows, or a row past the end all give -1, meaning no current row.
        final int index = getSingleSelectedIndex();
        if (index == block.getCurrentIndex() && index >= 0) {
            return;
        }
        final int currentIndex = block.getCurrentIndex();
        // The refusal applies only while a valid row is current, so the first selection after a
        // load is never refused.
        if (currentIndex >= 0 && currentIndex < block.getBlockSize() && hasSubBlockChanges()) {
            // The current row is selected again later, after the present selection event has been
            // delivered, and under adjustingSelection so that this does not run again.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    adjustingSelection = true;
                    try {
                        if (block.getCurrentIndex() >= 0 && block.getCurrentIndex() < block.getBlockSize()) {
                            listSelectionModel.setSelectionInterval(block.getCurrentIndex(), block.getCurrentIndex());
                        }
                    } finally {
                        adjustingSelection = false;
                    }
                }
            });
            JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST"),
                    getDescription(), JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        block.setCurrentIndex(index);
        lastSelectedIndex = index;
        final String preservingIdentification = block.getPreservingIdentification();
        if (preservingIdentification != null && index >= 0) {
            // The identification value is kept so that blockDataExhausted can find the same record
            // again after a reload.
            lastPreservedIdentification = block.readObjectNow(index, preservingIdentification);
        }
        block.activateSubBlocks(activatedSubBlockIndex);
    }

    /**
     * A new row would become the current row: as a selection change, refused while a sub-block
     * holds changes.
     */
    private boolean refusedForSubBlockChanges() {
        if (!hasSubBlockChanges()) {
            return false;
        }
        JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_COMMIT_OR_REVERT_CHANGES_FIRST"),
                getDescription(), JOptionPane.INFORMATION_MESSAGE);
        return true;
    }

    private boolean hasSubBlockChanges() {
        for (Block subBlock : block.getSubBlocks()) {
            // Either kind of change counts, saved in the buffer or still pending, so a sub-block
            // with any unsaved work holds its parent row.
            if (subBlock.isModified() || subBlock.hasUncommittedChanges()) {
                return true;
            }
        }
        return false;
    }

    private int getSingleSelectedIndex() {
        if (listSelectionModel.isSelectionEmpty() || listSelectionModel.getMinSelectionIndex() != listSelectionModel.getMaxSelectionIndex()) {
            return -1;
        }
        final int index = listSelectionModel.getMinSelectionIndex();
        // A selection beyond the block's rows, which can remain briefly while rows are removed,
        // counts as no selection.
        return index < block.getBlockSize() ? index : -1;
    }

    private List<Integer> getSelectedIndexes() {
        final List<Integer> indexes = new ArrayList<Integer>();
        if (listSelectionModel.isSelectionEmpty()) {
            return indexes;
        }
        // Indexes come out in ascending order, capped at the block's size.
        for (int i = listSelectionModel.getMinSelectionIndex(); i <= listSelectionModel.getMaxSelectionIndex() && i < block.getBlockSize(); i++) {
            if (listSelectionModel.isSelectedIndex(i)) {
                indexes.add(i);
            }
        }
        return indexes;
    }

    private String getIdentification(int index) {
        if (recordIdentificationKey == null) {
            // Without a key, the row number as text identifies the row. With a key, the value's
            // text does, and a row with no value gives null.
            return Integer.toString(index);
        }
        final Object value = block.readObjectNow(index, recordIdentificationKey);
        return value == null ? null : value.toString();
    }

    boolean isMultiSelected(int index) {
        // Outside multi-selection mode this is always false, even with identifications stored.
        return multiSelectionMode && multiSelectionIdentifications.contains(getIdentification(index));
    }

    private void setMultiSelected(int index, boolean selected) {
        final Object row = block.readRow(index);
        final SelectionControl selectionControl = block.getSelectionControl();
        final String identification = getIdentification(index);
        // Nothing happens, not even a selection control call, when the row already has the
        // requested state.
        if (selected == multiSelectionIdentifications.contains(identification)) {
            return;
        }
        if (selectionControl != null && row != null) {
            final ValueContext[] valueContexts = block.getValueContexts();
            // The selection control may refuse the change. When it allows it, it updates the row's
            // bean, and the block recalculates and announces the row as replaced.
            if (selected ? !selectionControl.isSelectAllowed(row, valueContexts) : !selectionControl.isDeselectAllowed(row, valueContexts)) {
                return;
            }
            if (selected) {
                selectionControl.postUpdateSelectedBean(row, valueContexts);
            } else {
                selectionControl.postUpdateDeselectedBean(row, valueContexts);
            }
            // the control sets the row's amounts in place: the calculators (the totals under the
            // table) are worked out again
            block.recalculate();
            block.fireBlockModified(index, Block.MODIFIED_TYPE_REPLACED, row);
        }
        if (selected) {
            multiSelectionIdentifications.add(identification);
        } else {
            multiSelectionIdentifications.remove(identification);
        }
        blockTableModel.fireTableRowsUpdated(index, index);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="actions">

    public Action getDuplicateAction() {
        return duplicateAction;
    }

    public Action getInsertAction() {
        return insertAction;
    }

    public Action getLockAction() {
        return lockAction;
    }

    public Action getRemoveAction() {
        return removeAction;
    }

    public Action getCommitAction() {
        return commitAction;
    }

    public Action getRevertAction() {
        return revertAction;
    }

    public Action getToggleMultiSelectionAction() {
        return toggleMultiSelectionAction;
    }

    public Action getCheckAllAction() {
        return checkAllAction;
    }

    public Action getUncheckAllAction() {
        return uncheckAllAction;
    }

    public Action getToggleFindAction() {
        return toggleFindAction;
    }

    public Action getFindNextAction() {
        return findNextAction;
    }

    public Action getFindPreviousAction() {
        return findPreviousAction;
    }

    public Action getToggleMatchCaseAction() {
        return toggleMatchCaseAction;
    }

    public Action getToggleWholeWordsAction() {
        return toggleWholeWordsAction;
    }

    public Action getToggleIntervalSelectionAction() {
        return toggleIntervalSelectionAction;
    }

    public Action getExportAction() {
        return exportAction;
    }

    public Action getImportAction() {
        return importAction;
    }

    public Action getFreezeAction() {
        return freezeAction;
    }

    public Action getConfigTableAction() {
        return configTableAction;
    }

    public Action getCopySelectedValuesAction() {
        return copySelectedValuesAction;
    }

    /**
     * Works out which actions can be used now.
     */
    private void resetEnablements() {
        // Nothing that changes rows is enabled while the block is loading. In document mode,
        // modifying also needs documentModificationEnabled, though commit and revert do not depend
        // on it.
        final boolean idle = !block.isLoading();
        final boolean documentOk = !block.isDocumentMode() || documentModificationEnabled;
        final boolean modifiable = block.isModificationEnabled() && standardModificationEnabled && idle && documentOk;
        final int index = getSingleSelectedIndex();
        insertAction.setEnabled(modifiable && insertActionAvailable && !insertActionSuspended && block.isInsertAllowed());
        duplicateAction.setEnabled(modifiable && duplicateActionAvailable && !insertActionSuspended && block.isInsertAllowed()
                && index >= 0 && !block.isRemovedRow(index));
        // Locking never applies in document mode, and it needs a single selected row that is
        // neither locked nor inserted and that the block allows to be updated.
        lockAction.setEnabled(modifiable && lockActionAvailable && !block.isDocumentMode() && index >= 0
                && !block.isLockedRow(index) && !block.isInsertedRow(index) && block.isUpdateAllowed(index));
        boolean removable = false;
        // Remove is enabled when at least one selected row may be removed; doRemove later skips
        // the rows that may not.
        for (Integer selectedIndex : getSelectedIndexes()) {
            if (block.isRemoveAllowed(selectedIndex)) {
                removable = true;
                break;
            }
        }
        removeAction.setEnabled(modifiable && removeActionAvailable && removable);
        commitAction.setEnabled(block.isModificationEnabled() && standardModificationEnabled && idle && commitActionAvailable && block.isModified());
        revertAction.setEnabled(block.isModificationEnabled() && standardModificationEnabled && idle && revertActionAvailable && block.isModified());
        checkAllAction.setEnabled(multiSelectionMode);
        uncheckAllAction.setEnabled(multiSelectionMode);
        findNextAction.setEnabled(findEnabled);
        findPreviousAction.setEnabled(findEnabled);
        toggleMatchCaseAction.setEnabled(findEnabled);
        toggleWholeWordsAction.setEnabled(findEnabled);
        exportAction.setEnabled(idle && block.getBlockSize() > 0 && block.isExportAllowed());
        // Import also needs the system property naming the importer's committing thread class to
        // be set.
        importAction.setEnabled(idle && block.isImportAllowed() && modifiable && insertActionAvailable && block.isInsertAllowed()
                && System.getProperty(CommittingThread.IMPORTER_COMMITTING_THREAD_CLASS_NAME) != null);
    }

    private void doInsert() {
        // Each guard stops the insert: an action disabled now, an editor that will not stop, or a
        // sub-block holding changes.
        if (!insertAction.isEnabled() || !stopEditing() || refusedForSubBlockChanges()) {
            return;
        }
        final int size = block.getBlockSize();
        // The new row goes after the highest selected row, or after the last row when nothing is
        // selected. On an empty block, -1 is clamped to 0, so the call is insertAfter(0, false).
        final int index = listSelectionModel.isSelectionEmpty() ? size - 1 : listSelectionModel.getMaxSelectionIndex();
        block.insertAfter(Math.max(0, Math.min(index, size - 1)), false);
    }

    private void doDuplicate() {
        if (!duplicateAction.isEnabled() || !stopEditing() || refusedForSubBlockChanges()) {
            return;
        }
        // Needs exactly one selected row; with several, nothing is duplicated.
        final int index = getSingleSelectedIndex();
        if (index >= 0) {
            block.insertAfter(index, true);
        }
    }

    private void doLock() {
        // There is no sub-block check here, because locking does not change the current row.
        if (!lockAction.isEnabled() || !stopEditing()) {
            return;
        }
        final int index = getSingleSelectedIndex();
        if (index >= 0 && !block.lockAt(index)) {
            JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_LOCK_FAILED"), (String) lockAction.getValue(Action.NAME),
                    JOptionPane.WARNING_MESSAGE);
        }
    }

    private void doRemove() {
        if (!removeAction.isEnabled() || refusedForSubBlockChanges()) {
            return;
        }
        // An open edit is discarded, not stored, before the rows go.
        cancelEditing();
        final List<Integer> indexes = getSelectedIndexes();
        if (indexes.isEmpty()) {
            return;
        }
        final int decision = JOptionPane.showConfirmDialog(view, bundle.getString("MESSAGE_CONFIRM_REMOVE"),
                (String) removeAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION != decision) {
            return;
        }
        // Rows are removed from the highest index down, so removing one does not shift those still
        // to be removed. For example, [2, 5] removes 5 and then 2.
        Collections.reverse(indexes);
        for (Integer index : indexes) {
            if (block.isRemoveAllowed(index)) {
                block.removeAt(index);
            }
        }
    }

    private void doCommit() {
        if (!commitAction.isEnabled() || !stopEditing()) {
            return;
        }
        // Validation runs before the block commits; a problem or a declined warning leaves
        // everything as it is.
        if (!performValidationCheck()) {
            return;
        }
        if (!block.commit()) {
            JOptionPane.showMessageDialog(view, bundle.getString("MESSAGE_COMMIT_FAILED"), (String) commitAction.getValue(Action.NAME),
                    JOptionPane.ERROR_MESSAGE);
        }
    }

    private void doRevert() {
        if (!revertAction.isEnabled()) {
            return;
        }
        // An open edit is discarded before the question, so nothing is stored into a row that is
        // about to be reverted.
        cancelEditing();
        final int decision = JOptionPane.showConfirmDialog(view, bundle.getString("MESSAGE_CONFIRM_REVERT"),
                (String) revertAction.getValue(Action.NAME), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
        if (JOptionPane.YES_OPTION == decision) {
            block.revert();
        }
    }

    private boolean stopEditing() {
        final TableCellEditor editor = currentEditor();
        // Nothing being edited counts as stopped.
        return editor == null || editor.stopCellEditing();
    }

    private void doToggleMultiSelection() {
        cancelEditing();
        final boolean oldMultiSelectionMode = multiSelectionMode;
        multiSelectionMode = !multiSelectionMode;
        // Leaving multi-selection forgets every check. Entering it starts with none, unless checks
        // were preselected.
        if (!multiSelectionMode) {
            multiSelectionIdentifications.clear();
        }
        // The column models are rebuilt to add or drop the check column in the row header.
        rebuildColumnModels();
        blockTableModel.fireTableRowsUpdated(0, Math.max(0, blockTableModel.getRowCount() - 1));
        resetEnablements();
        toggleMultiSelectionAction.putValue(Action.SELECTED_KEY, multiSelectionMode);
        propertyChangeSupport.firePropertyChange(PROP_MULTI_SELECTION_ENABLED, oldMultiSelectionMode, multiSelectionMode);
        // The row header width changes with the check column, so this is fired with -1 to make the
        // view lay it out again.
        propertyChangeSupport.firePropertyChange(PROP_FREEZING_INDEX, -1, freezedColumnCount);
    }

    private void doCheckAll(boolean selected) {
        if (!multiSelectionMode) {
            return;
        }
        final int size = block.getBlockSize();
        for (int i = 0; i < size; i++) {
            // Each row goes through setMultiSelected, so the selection control can refuse single
            // rows. Only rows within the block's size are touched.
            setMultiSelected(i, selected);
        }
    }

    private void setFindEnabled(boolean findEnabled) {
        final boolean oldFindEnabled = this.findEnabled;
        this.findEnabled = findEnabled;
        toggleFindAction.putValue(Action.SELECTED_KEY, findEnabled);
        resetEnablements();
        propertyChangeSupport.firePropertyChange(PROP_FIND_ENABLED, oldFindEnabled, findEnabled);
    }

    private void setIntervalSelectionEnabled(boolean intervalSelectionEnabled) {
        final boolean oldValue = this.intervalSelectionEnabled;
        this.intervalSelectionEnabled = intervalSelectionEnabled;
        toggleIntervalSelectionAction.putValue(Action.SELECTED_KEY, intervalSelectionEnabled);
        propertyChangeSupport.firePropertyChange(PROP_INTERVAL_SELECTION_ENABLED, oldValue, intervalSelectionEnabled);
    }

    /**
     * Looks for the find text in the shown texts of the rows after (or before) the selected row,
     * wrapping round, and selects the first row found.
     */
    private void doFind(boolean forward) {
        final String text;
        try {
            text = findModel.getText(0, findModel.getLength());
        } catch (BadLocationException ex) {
            return;
        }
        if (text == null || text.isEmpty()) {
            return;
        }
        final int size = block.getBlockSize();
        if (size == 0) {
            return;
        }
        // With no selection the start sits just outside the rows, so the first step lands on row 0
        // going forward or the last row going back.
        final int start = listSelectionModel.isSelectionEmpty() ? (forward ? -1 : size) : listSelectionModel.getMinSelectionIndex();
        for (int step = 1; step <= size; step++) {
            // The double modulo wraps in both directions. For example, with size 10 and start 8
            // going forward, the rows tried are 9, 0, 1 and so on up to 8, so the selected row
            // comes last; going back from 0, the first row tried is 9.
            final int index = ((forward ? start + step : start - step) % size + size) % size;
            if (rowMatches(index, text)) {
                listSelectionModel.setSelectionInterval(index, index);
                scrollToRow(index);
                return;
            }
        }
        // A beep tells that no row matched anywhere.
        Toolkit.getDefaultToolkit().beep();
    }

    private boolean rowMatches(int index, String text) {
        final String searched = matchCase ? text : text.toLowerCase();
        // Only data columns are searched, using the values the table model gives, so transformed
        // columns are searched by their shown value. Without match case, both texts are
        // lowercased.
        for (int column = 0; column < columnDefs.size(); column++) {
            final Object value = blockTableModel.getValueAt(index, column);
            if (value == null) {
                continue;
            }
            final String candidate = matchCase ? value.toString() : value.toString().toLowerCase();
            // Whole words compares the whole cell text, trimmed, with the search text: "ab"
            // matches "ab " but not "ab c".
            if (wholeWords ? candidate.trim().equals(searched.trim()) : candidate.contains(searched)) {
                return true;
            }
        }
        return false;
    }

    private void doExport() {
        final File file = FileUtility.chooseFileForCreation(view, getDescription(), FileUtility.SUFFIX_XLS);
        if (file != null) {
            // The export receives a copy of the config with the current column layout.
            ExportUtility.export(view, block, this, getCurrentConfig(), file);
        }
    }

    private void doImport() {
        if (!stopEditing()) {
            return;
        }
        // Searches again after an import only when no rows hold unsaved changes.
        if (ImporterViewBuilder.showImporterDialog(block, getCurrentConfig()) && !block.isModified()) {
            block.loadData();
        }
    }

    private void doConfigTable() {
        if (!stopEditing()) {
            return;
        }
        captureColumnState();
        // The current layout is written into the kept config before the dialog opens, so the
        // dialog starts from what is shown.
        writeColumnState(config);
        ColumnConfigView.showColumnConfigDialog(view, block, config, this);
    }

    /**
     * Copies the selected rows (or, with interval selection, the selected cells) as tab-separated
     * text.
     */
    private void doCopySelectedValues() {
        final List<Integer> indexes = getSelectedIndexes();
        if (indexes.isEmpty()) {
            return;
        }
        // Rows are copied in ascending order and columns in view order, frozen ones first. Each
        // line ends with a line feed.
        final List<TableColumn> effectiveColumns = getEffectiveColumns();
        final StringBuilder stringBuilder = new StringBuilder();
        for (Integer index : indexes) {
            final StringBuilder line = new StringBuilder();
            for (TableColumn tableColumn : effectiveColumns) {
                // With interval selection, only the columns selected in their own table's column
                // selection model are copied.
                if (intervalSelectionEnabled && !isColumnSelected(tableColumn)) {
                    continue;
                }
                if (line.length() != 0) {
                    line.append(TAB);
                }
                final String columnName = columnDefs.get(tableColumn.getModelIndex()).columnName;
                // A field the user may not view is copied as asterisks instead of its value.
                final Object value = block.isViewFieldAllowed(columnName) ? blockTableModel.getValueAt(index, tableColumn.getModelIndex()) : "******";
                // Values are formatted as the indicator renderer formats them, and null values are
                // copied as empty text.
                line.append(value == null ? "" : indicatorRenderer.format(columnName, value));
            }
            stringBuilder.append(line).append(LINE_FEED);
        }
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(stringBuilder.toString()), null);
    }

    private boolean isColumnSelected(TableColumn tableColumn) {
        for (TableColumnModel tableColumnModel : new TableColumnModel[]{rowHeaderTableColumnModel, blockTableColumnModel}) {
            for (int i = 0; i < tableColumnModel.getColumnCount(); i++) {
                // Columns are found by identity, and the answer comes from the selection model of
                // the table that holds the column.
                if (tableColumnModel.getColumn(i) == tableColumn) {
                    return tableColumnModel.getSelectionModel().isSelectedIndex(i);
                }
            }
        }
        return false;
    }

    /**
     * Clicking a header sorts by its column (again to reverse); the block is searched again.
     */
    public void toggleBlockTableOrderBy(int viewColumnIndex) {
        toggleOrderBy(blockTableColumnModel, viewColumnIndex);
    }

    public void toggleRowHeaderTableOrderBy(int viewColumnIndex) {
        toggleOrderBy(rowHeaderTableColumnModel, viewColumnIndex);
    }

    private void toggleOrderBy(TableColumnModel tableColumnModel, int viewColumnIndex) {
        // Sorting is ignored while it is disabled, while rows hold unsaved changes (the reload
        // would lose them), while loading, or for an index outside the model.
        if (!orderByEnabled || block.isModified() || block.isLoading() || viewColumnIndex < 0 || viewColumnIndex >= tableColumnModel.getColumnCount()) {
            return;
        }
        final int modelIndex = tableColumnModel.getColumn(viewColumnIndex).getModelIndex();
        // The check and indicator columns are not sortable, and neither are transformed columns,
        // whose values are not bean fields.
        if (modelIndex >= columnDefs.size()) {
            return;
        }
        final ColumnDef columnDef = columnDefs.get(modelIndex);
        if (columnDef.transformed) {
            return;
        }
        boolean ascending = true;
        // Sorts ascending unless the field is already sorted ascending, in which case it turns
        // descending. For example, with name ascending, clicking name gives name descending, and
        // clicking code then gives code ascending.
        for (OrderItem orderItem : block.getCriteria().getOrderItems()) {
            if (columnDef.boundFieldName.equals(orderItem.getFieldName())) {
                ascending = !orderItem.isAscending();
            }
        }
        // Earlier order items are replaced, so each click sorts by one column only.
        block.getCriteria().clearOrderItems();
        block.getCriteria().addOrderItem(new OrderItem(columnDef.boundFieldName, ascending));
        block.loadData();
    }

    private void doLockRecordMouseClicked(MouseEvent e) {
        // Only a left double click on a JTable row is handled.
        if (e.getClickCount() < 2 || !SwingUtilities.isLeftMouseButton(e) || !(e.getSource() instanceof JTable)) {
            return;
        }
        final JTable table = (JTable) e.getSource();
        final int row = table.rowAtPoint(e.getPoint());
        final int column = table.columnAtPoint(e.getPoint());
        if (row < 0) {
            return;
        }
        if (block.isModificationEnabled()) {
            // The row is locked only when it is the single selected row, so a double click cannot
            // lock a row other than the current one.
            if (lockAction.isEnabled() && getSingleSelectedIndex() == row) {
                doLock();
            }
        } else if (block.isEnquiryModeAllowRectifyRecord() && column >= 0) {
            // The clicked table's own column model turns the view column into a model index, so
            // this works for both tables.
            final int modelIndex = table.getColumnModel().getColumn(column).getModelIndex();
            if (modelIndex < columnDefs.size()) {
                block.rectifyAt(row, columnDefs.get(modelIndex).boundFieldName);
            }
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="table model">

    private static final class ColumnDef {

        /**
         * The column's identifier and the key of its title and width in the config. For a
         * transformed column it differs from the bound field.
         */
        private final String columnName;
        /**
         * The bean property read for the value and written by edits and sorting.
         */
        private final String boundFieldName;
        private final TransformSupport transformSupport;
        /**
         * setValueAt uses this to decide how a typed string is cleaned up. Transformed columns are
         * typed Object.
         */
        private final Class type;
        private final boolean transformed;
        private String title;
        private int width = DEFAULT_COLUMN_WIDTH;

        private ColumnDef(String columnName, String boundFieldName, TransformSupport transformSupport, Class type, boolean transformed) {
            this.columnName = columnName;
            this.boundFieldName = boundFieldName;
            this.transformSupport = transformSupport;
            this.type = type;
            this.transformed = transformed;
        }
    }

    /**
     * Column -1 gives the row itself. The data columns come first (model index = position in the
     * column definitions), then the check column and the indicator column.
     */
    private final class BlockTableModel extends AbstractTableModel {

        @Override
        public int getRowCount() {
            return block.getBlockSize();
        }

        @Override
        public int getColumnCount() {
            // Two more columns than there are data columns: the check column and the indicator
            // column.
            return columnDefs.size() + 2;
        }

        @Override
        public String getColumnName(int column) {
            if (column >= 0 && column < columnDefs.size()) {
                return columnDefs.get(column).columnName;
            }
            return column == columnDefs.size() ? SELECTION_COLUMN_NAME : INDICATOR_COLUMN_NAME;
        }

        @Override
        public Class<?> getColumnClass(int column) {
            // The check column reports Boolean, so a JTable's default renderer shows it as a check
            // box.
            return column == columnDefs.size() ? Boolean.class : Object.class;
        }

        @Override
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (rowIndex < 0 || rowIndex >= block.getBlockSize()) {
                return null;
            }
            // Column -1 is not a JTable column; it gives callers the row object itself.
            if (columnIndex == -1) {
                return block.readRow(rowIndex);
            }
            if (columnIndex == columnDefs.size()) {
                return isMultiSelected(rowIndex);
            }
            if (columnIndex > columnDefs.size()) {
                // The indicator column shows the row number counted from 1.
                return Integer.valueOf(rowIndex + 1);
            }
            if (columnIndex < 0) {
                return null;
            }
            final Object row = block.readRow(rowIndex);
            if (row == null) {
                return null;
            }
            final ColumnDef columnDef = columnDefs.get(columnIndex);
            try {
                final Object boundValue = PropertyUtils.getProperty(row, columnDef.boundFieldName);
                if (columnDef.transformSupport == null) {
                    return boundValue;
                }
                final ValueContext[] valueContexts = block.getValueContexts();
                // The transform receives the bound value, the whole row and the block's value
                // contexts.
                final Object transformedValue = columnDef.transformSupport.transform(boundValue, row, valueContexts);
                Arrays.fill(valueContexts, null);
                return transformedValue;
            } catch (Exception ex) {
                LOG.debug("error getting value of " + columnDef.columnName, ex);
                return null;
            }
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            if (columnIndex == columnDefs.size()) {
                // The check column is editable only in multi-selection mode, and the indicator
                // column never is.
                return multiSelectionMode;
            }
            if (columnIndex < 0 || columnIndex > columnDefs.size()) {
                return false;
            }
            final ColumnDef columnDef = columnDefs.get(columnIndex);
            if (columnDef.transformed) {
                return false;
            }
            // In document mode no cell is editable until document editing is switched on.
            if (block.isDocumentMode() && !documentModificationEnabled) {
                return false;
            }
            return block.isEditableRow(rowIndex) && block.isUpdateFieldAllowed(rowIndex, columnDef.boundFieldName)
                    && block.isViewFieldAllowed(columnDef.boundFieldName);
        }

        @Override
        public void setValueAt(Object value, int rowIndex, int columnIndex) {
            if (columnIndex == columnDefs.size()) {
                // The check column bypasses isCellEditable and goes straight to setMultiSelected,
                // where the selection control has its say.
                setMultiSelected(rowIndex, Boolean.TRUE.equals(value));
                return;
            }
            if (!isCellEditable(rowIndex, columnIndex)) {
                return;
            }
            final ColumnDef columnDef = columnDefs.get(columnIndex);
            final Object row = block.readRow(rowIndex);
            if (row == null) {
                return;
            }
            try {
                // The edit goes into a clone of the row; the row itself changes only through
                // block.updateAt, which can refuse it.
                final Object newBean = Block.cloneBean(row);
                Object newValue = value;
                // For a non-String field, a blank entry becomes null, and other entries are
                // trimmed with commas removed, so "1,234.50" becomes "1234.50" before BeanUtils
                // converts it to the property's type.
                if (newValue instanceof String && !String.class.equals(columnDef.type)) {
                    newValue = ((String) newValue).trim().isEmpty() ? null : ((String) newValue).trim().replace(",", "");
                } else if (newValue instanceof String && !block.isIgnoreTrimSpacesFieldName(columnDef.boundFieldName)) {
                    newValue = ((String) newValue).trim();
                }
                if (newValue instanceof String && ((String) newValue).isEmpty()) {
                    newValue = null;
                }
                if (newValue == null) {
                    // A null is set through PropertyUtils, which writes it without the type
                    // conversion BeanUtils would apply.
                    PropertyUtils.setProperty(newBean, columnDef.boundFieldName, null);
                } else {
                    BeanUtils.setProperty(newBean, columnDef.boundFieldName, newValue);
                }
                if (!block.updateAt(rowIndex, columnDef.boundFieldName, newBean, false)) {
                    // A beep tells the user the block refused the change, and the row stays as it
                    // was.
                    Toolkit.getDefaultToolkit().beep();
                }
            } catch (Exception ex) {
                LOG.error("error setting value of " + columnDef.columnName, ex);
            }
        }
    }

    /**
     * The indicator column: the row number, on the colour of the row's edit state, or of the
     * indication switch (with its hint as tooltip), or of the colour switch.
     */
    private final class IndicatorRenderer extends TableViewTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // The focus flag is passed as false, so the indicator cell never draws a focus border.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            setHorizontalAlignment(CENTER);
            setText(Integer.toString(row + 1));
            setOpaque(true);
            Color background = null;
            String hint = null;
            // Edit states come first, in the order removed, updated, locked, inserted. Only an
            // unchanged row asks the indication switch, or failing that the colour switch.
            if (block.isRemovedRow(row)) {
                background = REMOVED_COLOR;
            } else if (block.isUpdatedRow(row)) {
                background = MODIFIED_COLOR;
            } else if (block.isLockedRow(row)) {
                background = LOCKED_COLOR;
            } else if (block.isInsertedRow(row)) {
                background = INSERTED_COLOR;
            } else {
                final Object rowObject = block.peekRow(row);
                final IndicationSwitch indicationSwitch = block.getIndicationSwitch();
                if (rowObject != null && indicationSwitch != null) {
                    final ValueContext[] valueContexts = block.getValueContexts();
                    final TransformSupport[] transformSupports = block.getTransformSupports();
                    try {
                        background = indicationSwitch.getIndicationColor(rowObject, valueContexts, transformSupports);
                        hint = indicationSwitch.getIndicationHint(rowObject, valueContexts, transformSupports);
                    } catch (Throwable throwable) {
                        LOG.error("error getting indication", throwable);
                    }
                } else if (rowObject != null && block.getColorSwitch() != null) {
                    try {
                        background = block.getColorSwitch().getSuggestedColor(rowObject, block.getValueContexts());
                    } catch (Throwable throwable) {
                        LOG.error("error getting suggested color", throwable);
                    }
                }
            }
            if (isSelected) {
                setBackground(table.getSelectionBackground());
            } else {
                // With no colour from any source, the cell takes the header's background, so the
                // column looks like part of the header.
                setBackground(background == null ? table.getTableHeader().getBackground() : background);
            }
            // Set on every call, null included, because the one renderer is reused for all rows
            // and would otherwise keep an earlier row's hint.
            setToolTipText(hint);
            return this;
        }

        @Override
        protected String format(String fieldName, Object value) {
            return super.format(fieldName, value);
        }
    }

    //</editor-fold>
}
