/*
 * Swing table model that turns a grouped query result into a pivot grid and can flip it to a flat,
 * sortable list. Callers register page, row, column and data fields and conditions, then build()
 * runs a worker thread. The worker queries, builds row and column item trees keyed by '\b'-joined
 * paths, and fills in figures and totals. It then adds calculator, share-of-total and link
 * relative columns and stores the result in one Object grid whose cells are header objects or
 * number wrappers. getValueAt serves that grid, and switchMode derives the flat grid once per
 * build and swaps it with the pivot grid.
 */
package com.solrolin.epbpvt.model;

import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Biquery;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.control.AnalysisField;
import com.solrolin.epbpvt.control.DataField;
import com.solrolin.epbpvt.control.GrandTotal;
import com.solrolin.epbpvt.control.GrandTotalNumberWrapper;
import com.solrolin.epbpvt.control.Item;
import com.solrolin.epbpvt.control.LinkRelativeCalcutorDataField;
import com.solrolin.epbpvt.control.LinkRelativeGroup;
import com.solrolin.epbpvt.control.LinkRelativeNumberWrapper;
import com.solrolin.epbpvt.control.LinkRelativeTitle;
import com.solrolin.epbpvt.control.NumberWrapper;
import com.solrolin.epbpvt.control.OccupiedDataField;
import com.solrolin.epbpvt.control.OccupiedNumberWrapper;
import com.solrolin.epbpvt.control.PageField;
import com.solrolin.epbpvt.control.PlaceHolder;
import com.solrolin.epbpvt.control.SubTotal;
import com.solrolin.epbpvt.control.SubTotalNumberWrapper;
import com.solrolin.epbpvt.internal.ExtendedBisetup;
import com.solrolin.epbpvt.renderer.PivotTableCellRenderer;
import com.solrolin.epbpvt.utl.CalculatorUtility;
import com.solrolin.epbpvt.utl.DynamicItemPostQueryEngine;
import com.solrolin.epbpvt.utl.ItemPostQueryEngine;
import com.solrolin.epbpvt.utl.ItemUtility;
import com.solrolin.epbpvt.utl.ModelUtility;
import com.solrolin.epbpvt.utl.PivotTableRowSorter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/** Model implementation for pivot table.
 *
 */
public class PivotTableModel
        extends AbstractTableModel {

    public static final String NULL_COLUMN = "' '";
    public static final String CONSTANT_NUMBER_OF_DAYS = "_NOOFDAYS_";

    /** Represents the basis of Link Relative.
     *
     */
    public enum LinkRelativeType {

        /**
         * Formula for each link relative, where a is a figure in one column block and b the same
         * data field in the next block: A gives a − b, B (a − b)/a, C (a − b)/b, D b − a, E (b −
         * a)/a and F (b − a)/b. Divisions use scale 6 rounded half up, and a zero divisor gives no
         * value. For D, E and F the flat column title lists the later item first.
         */
        A, B, C, D, E, F
    }

    /** Represents the display of Link Relative.
     *
     */
    public enum LinkRelativeMode {

        /**
         * Pairing of column blocks: C compares every adjacent pair, so four blocks give three link
         * relatives per row, while S compares only the pairs that start at an even block, (0,1)
         * and (2,3), giving two.
         */
        C, S
    }
    private static final Log LOG = LogFactory.getLog(PivotTableModel.class);
    /**
     * Joins item keys into path strings used as map keys for items and figures; getPath closes
     * every key with it, and figure keys drop the final one. A null key and an empty key produce
     * the same path text.
     */
    private static final String DELIMINATOR = "\b";
    /**
     * Separates the row part from the column part in the cache keys of share-of-total sums; a key
     * with no reference row starts with this character alone.
     */
    private static final String SPECIAL_DELIMINATOR = "\f";
    /**
     * Value of the SUBTOTAL setting that changes how isSubTotalApplicable treats a node covering a
     * single leaf.
     */
    private static final String YES = "Y";
    /**
     * Filled in the constructor by copying the caller's variable into this instance, which is what
     * the cell renderer receives; the post-query engine is created with the caller's own object
     * instead.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final List<PageField> pageFields = new ArrayList<PageField>();
    private final List<DataField> dataFields = new ArrayList<DataField>();
    private final List<AnalysisField> columnFields = new ArrayList<AnalysisField>();
    private final List<AnalysisField> rowFields = new ArrayList<AnalysisField>();
    /**
     * Link relative columns are considered only while this list has entries, and then only for
     * data fields whose column name matches one of them.
     */
    private final List<ExtendedBisetup> linkRelativeSources = new ArrayList<ExtendedBisetup>();
    private final PivotTableCellRenderer pivotTableCellRenderer;
    private String queryParameters;
    private String biTableName;
    private boolean offline;
    /**
     * Read once at construction; a change to the setting takes effect only in a new model.
     */
    private final String subtotalSetting;
    private Object[][] dataArray;
    private ItemPostQueryEngine itemPostQueryEngine;
    private boolean showRowGrandTotal;
    private boolean showColumnGrandTotal;
    private LinkRelativeType linkRelativeType = LinkRelativeType.A;
    private LinkRelativeMode linkRelativeMode = LinkRelativeMode.C;
    private String freeLanceConditions;
    private String havingConditions;
    private Map<String, String> constants;
    private final JTable table;
    /**
     * Tells which grid dataArray holds. The other one waits in backupDataArray, which stays null
     * until the first switchMode after a build. Every build resets both, so the flat grid is
     * derived again from the new data.
     */
    private boolean pivotMode = true;
    private Object[][] backupDataArray = null;
    /**
     * Supplied from outside through the setter; in pivot mode getColumnName falls back to a single
     * space for columns beyond its length.
     */
    private String[] pivotTableColumnNames = null;
    /**
     * Built by the first switchMode after each build, with one name per title-line cell that holds
     * a row field, a data field or a link relative title.
     */
    private String[] flatTableColumnNames = null;
    private Biquery basedOnQuery = null;

    /** Creates a new instance of epbpvt.PivotTableModel
     * @param table The pivot table.
     * @param tableName The table XML query name.
     * @param applicationHomeVariable The parent epb application home
     * variable.
     * @param offline Whether the pivot table should be in offline mode.
     */
    protected PivotTableModel(JTable table, String tableName, ApplicationHomeVariable applicationHomeVariable, boolean offline) {
        this.table = table;
        biTableName = tableName;
        this.offline = offline;
        subtotalSetting = BusinessUtility.getSetting("SUBTOTAL");
        EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
        // The header lines live inside the data grid, so a sorter would mix them with figures;
        // switchMode installs one only for the flat grid.
        this.table.setAutoCreateRowSorter(false);
        this.table.setRowSorter(null);//pivot table does not require row sorter initially
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);//it is useful to use horizontal scroll bar
        this.table.setFillsViewportHeight(true);
        this.table.getTableHeader().setReorderingAllowed(false);
        this.table.setCellSelectionEnabled(true);
        // Built with the caller's application variable and the construction-time table name, not
        // the copy held in this model.
        itemPostQueryEngine = new DynamicItemPostQueryEngine(tableName, applicationHomeVariable);
        // Registering the model makes the table query it at once; with dataArray still null it
        // reports no rows and no columns.
        this.table.setModel(this);
        pivotTableCellRenderer = new PivotTableCellRenderer(this.applicationHomeVariable);
        // Every cell goes through this one renderer, since the grid mixes headers and figures as
        // plain Objects.
        this.table.setDefaultRenderer(Object.class, pivotTableCellRenderer);
    }

    /** Returns the column field(s) of the pivot table.
     * {@linkplain com.solrolin.epbpvt.control.AnalysisField AnalysisField}s are returned in a list.
     * Order should reflect in the pivot table.
     * @return the column field(s) of the pivot table.
     */
    public List<AnalysisField> getColumnFields() {
        // Returns the live list, so changes made through it shape the next build; reset clears it.
        return columnFields;
    }

    /** Returns the data field(s) of the pivot table.
     * {@linkplain com.solrolin.epbpvt.control.DataField DataField}s are returned in a list.
     * Order should reflect in the pivot table.
     * @return the data field(s) of the pivot table.
     */
    public List<DataField> getDataFields() {
        // Returns the live list; its order sets the order of figure columns in every column block.
        return dataFields;
    }

    /** Returns the page field(s) of the pivot table.
     * {@linkplain com.solrolin.epbpvt.control.PageField PageField}s are returned in a list.
     * Order should reflect in the pivot table.
     * @return the page field(s) of the pivot table.
     */
    public List<PageField> getPageFields() {
        // Returns the live list; the same list is handed to the post-query engine when item labels
        // are loaded.
        return pageFields;
    }

    /** Returns the row field(s) of the pivot table.
     * {@linkplain com.solrolin.epbpvt.control.AnalysisField AnalysisField}s are returned in a list.
     * Order should reflect in the pivot table.
     * @return the row field(s) of the pivot table.
     */
    public List<AnalysisField> getRowFields() {
        // Returns the live list; its order sets the order of row header columns and of row keys in
        // each result line.
        return rowFields;
    }

    /** Returns the item post query engine of the pivot table.
     * @return the item post query engine of the pivot table.
     */
    public ItemPostQueryEngine getItemPostQueryEngine() {
        return itemPostQueryEngine;
    }

    /** Sets the item post-query engine to this pivot table.
     * @param itemPostQueryEngine The post-query engine.
     */
    public void setItemPostQueryEngine(final ItemPostQueryEngine itemPostQueryEngine) {
        // A null engine makes item labels fall back to the item's own text.
        this.itemPostQueryEngine = itemPostQueryEngine;
    }

    /** Returns the parent epb application home variable.
     * @return the parent epb application home variable.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /** Indicates whether the pivot table should display a row grand total.
     * @return Whether the pivot table should display a row grand total.
     */
    public boolean getShowRowGrandTotal() {
        return showRowGrandTotal;
    }

    /** Sets whether the pivot table should display a row grand total.
     * @param showRowGrandTotal Whether the pivot table should display a row grand total.
     */
    public void setShowRowGrandTotal(final boolean showRowGrandTotal) {
        // Read by the next build, which adds a grand total row; in flat mode it also keeps the
        // last line out of sorting and lets the moved row-field columns receive totals.
        this.showRowGrandTotal = showRowGrandTotal;
    }

    /** Indicates whether the pivot table should display a column grand total.
     * @return Whether the pivot table should display a column grand total.
     */
    public boolean getShowColumnGrandTotal() {
        return showColumnGrandTotal;
    }

    /** Sets whether the pivot table should display a column grand total.
     * @param showColumnGrandTotal Whether the pivot table should display a column grand total.
     */
    public void setShowColumnGrandTotal(final boolean showColumnGrandTotal) {
        // Read by the next build, which appends a grand total block with one column per data
        // field.
        this.showColumnGrandTotal = showColumnGrandTotal;
    }

    /** Returns the linkRelativeMode.
     * @return the linkRelativeMode.
     */
    public LinkRelativeMode getLinkRelativeMode() {
        return linkRelativeMode;
    }

    /** Sets the LinkRelativeMode.
     * @param linkRelativeMode The LinkRelativeMode.
     * @see com.solrolin.epbpvt.model.PivotTableModel.LinkRelativeMode
     */
    public void setLinkRelativeMode(final LinkRelativeMode linkRelativeMode) {
        // Takes effect at the next build; a null mode turns link relatives off.
        this.linkRelativeMode = linkRelativeMode;
    }

    /** Returns the link relative type of the pivot table.
     * @return The link relative type of the pivot table.
     */
    public LinkRelativeType getLinkRelativeType() {
        return linkRelativeType;
    }

    /** Sets the link relative type to the pivot table.
     * @param linkRelativeType The link relative type.
     * @see com.solrolin.epbpvt.model.PivotTableModel.LinkRelativeType
     */
    public void setLinkRelativeType(final LinkRelativeType linkRelativeType) {
        // Takes effect at the next build; switchMode also reads it to order the two items in each
        // link relative title.
        this.linkRelativeType = linkRelativeType;
    }

    /** Returns the free lance conditions(SQL).
     * @return the free lance conditions(SQL).
     */
    public String getFreeLanceConditions() {
        return freeLanceConditions;
    }

    /** Sets the free lance conditions(SQL).
     * @param freeLanceConditions The free lance conditions(SQL).
     */
    public void setFreeLanceConditions(final String freeLanceConditions) {
        // Passed with the fields to ModelUtility.getQueryResult at the next build, as are the
        // having conditions, constants and query parameters.
        this.freeLanceConditions = freeLanceConditions;
    }

    /** Returns the having clause(SQL).
     * @return The having clause(SQL).
     */
    public String getHavingConditions() {
        return havingConditions;
    }

    /** Sets the having clause(SQL).
     * @param havingConditions The having clause(SQL).
     */
    public void setHavingConditions(final String havingConditions) {
        this.havingConditions = havingConditions;
    }

    /** Returns the constants(SQL).
     * @return  the constants(SQL).
     */
    public Map<String, String> getConstants() {
        return constants;
    }

    /** Set the constants(SQL).
     * @param constants The constants(SQL).
     */
    public void setConstants(final Map<String, String> constants) {
        this.constants = constants;
    }

    /** Returns the query to which this pivot table is related.
     * @return the query to which this pivot table is related.
     */
    public Biquery getBasedOnQuery() {
        return basedOnQuery;
    }

    /** Sets the related query to the pivot table.
     * @param basedOnQuery The related query.
     */
    public void setBasedOnQuery(final Biquery basedOnQuery) {
        this.basedOnQuery = basedOnQuery;
    }

    /** Indicates if the pivot table is in pivot mode.
     * Each of the pivot table has two modes, one is pivot-able, the other one is flat one.
     * @return Whether the pivot table is in pivot mode.
     */
    public boolean isPivotMode() {
        return pivotMode;
    }

    /** Returns the pivot table that this is related to.
     * @return The pivot table that this is related to.
     */
    public JTable getTable() {
        return table;
    }

    /** Returns the table XML query name.
     * @return The table XML query name.
     */
    public String getBiTableName() {
        return biTableName;
    }

    /** Returns all query parameters markup language.
     * @return All query parameters markup language.
     */
    public String getQueryParameters() {
        return queryParameters;
    }

    /** Indicates if the pivot table is offline.
     * @return Whether the pivot table is offline.
     */
    public boolean isOffline() {
        return offline;
    }

    /** Sets the table XML query name.
     * @param biTableName The table XML query name.
     */
    public void setBiTableName(final String biTableName) {
        // Used by the next query; the post-query engine keeps the name given at construction.
        this.biTableName = biTableName;
    }

    /** Sets the query parameters markup language.
     * @param queryParameters all query parameters markup language.
     */
    public void setQueryParameters(final String queryParameters) {
        this.queryParameters = queryParameters;
    }

    /** Sets whether the pivot table should be in offline mode.
     * @param offline Whether the pivot table should be in offline mode.
     */
    public void setOffline(final boolean offline) {
        this.offline = offline;
    }

    /** Returns the detail column names of the pivot table.
     * @return the detail column names of the pivot table.
     */
    public String[] getPivotTableColumnNames() {
        return pivotTableColumnNames;
    }

    /** Sets the detail column names of the pivot table.
     * @param pivotTableColumnNames The detail column names of the pivot table.
     */
    public void setPivotTableColumnNames(final String[] pivotTableColumnNames) {
        // Names pivot-mode columns by index; a shorter array leaves the remaining columns named
        // with a single space.
        this.pivotTableColumnNames = pivotTableColumnNames;
    }

    /** Returns the cell renderer of the pivot table.
     * @return The cell renderer of the pivot table.
     */
    public PivotTableCellRenderer getPivotTableCellRenderer() {
        return pivotTableCellRenderer;
    }

    /** Quick entry to build a pivot table.
     * @param biTableName Table XML query name.
     * @param applicationHomeVariable Parent epb application home variable.
     * @param pivotTableCandidate The pivot table.
     */
    public static void intrudeTable(final String biTableName, final ApplicationHomeVariable applicationHomeVariable, final JTable pivotTableCandidate) {
        // Defaults to offline mode.
        intrudeTable(biTableName, applicationHomeVariable, pivotTableCandidate, true);
    }

    /** Quick entry to build a pivot table.
     * @param biTableName Table XML query name.
     * @param applicationHomeVariable Parent epb application home variable.
     * @param pivotTableCandidate The pivot table.
     * @param offline Whether the pivot table should be in offline mode.
     */
    public static void intrudeTable(final String biTableName, final ApplicationHomeVariable applicationHomeVariable, final JTable pivotTableCandidate, final boolean offline) {
        try {
            // The constructor wires the model and renderer into the table, so no reference is kept
            // here; the instance is only printed.
            final PivotTableModel pivotTableModel = new PivotTableModel(pivotTableCandidate, biTableName, applicationHomeVariable, offline);
            System.out.println(pivotTableModel);
        } catch (Throwable ex) {
            // Any failure, including one from the constructor, is logged and shown to the user
            // instead of being thrown.
            Logger.getLogger(PivotTableModel.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    public int getRowCount() {
        return dataArray == null ? 0 : dataArray.length;
    }

    public int getColumnCount() {
        return dataArray == null ? 0 : dataArray.length == 0 ? 0 : dataArray[0].length;
    }

    public Object getValueAt(final int rowModelIndex, final int columnModelIndex) {
        try {
            // Indexes past the end give null instead of an exception; a negative index throws
            // inside the try, and the catch shows the error and also returns null.
            if (dataArray == null || dataArray.length <= rowModelIndex || dataArray[rowModelIndex].length <= columnModelIndex) {
                return null;
            } else {
                return dataArray[rowModelIndex][columnModelIndex];
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            return null;
        }
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public String getColumnName(int column) {
        // Each mode has its own name array; a column without a name gets a single space, which
        // switchMode's width pass counts as a one-character title.
        if (pivotMode) {
            if (pivotTableColumnNames != null && column < pivotTableColumnNames.length) {
                return pivotTableColumnNames[column];
            } else {
                return " ";
            }
        } else {
            if (flatTableColumnNames != null && column < flatTableColumnNames.length) {
                return flatTableColumnNames[column];
            } else {
                return " ";
            }
        }
    }

    /** Switchs the usage of the table between pivot mode and normal one.
     * @return Whether the action succeeds.
     */
    public boolean switchMode() {
        try {
            //get data array already initialized?
            if (dataArray == null) {
                // Nothing has been built yet, so there is no grid to flip.
                return false;
            }


            //yes, then check whether it was swichted before
            //it was initialized yet
            if (backupDataArray == null) {
                //find originX & originY
                int originX = -1;
                // The flat grid is derived only on the first switch after a build; later calls
                // just swap the two stored grids. The origin is the first cell, scanning line by
                // line, that holds any NumberWrapper, sub-total and grand total wrappers included.
                int originY = -1;
                boolean shouldBreak = false;

                for (int i = 0; i < dataArray.length && !shouldBreak; i++) {
                    Object[] lineArray = dataArray[i];

                    for (int j = 0; j < lineArray.length; j++) {
                        Object cell = lineArray[j];

                        if (cell instanceof NumberWrapper) {
                            originY = i;
                            originX = j;
                            shouldBreak = true;

                            break;
                        }
                    }
                }

                // A grid without any figure wrapper cannot be flattened.
                if (originX < 0 || originY < 0) {
                    return false;
                }


                //collect the column names
                Vector<String> titleVector = new Vector<String>();
                // The title line is the one just above the first figure row. The item line above
                // it names the column path of each data field column. Without an item line the
                // data field name is used alone.
                Object[] titleLineArray = dataArray[originY - 1];

                for (int i = 0; i < titleLineArray.length; i++) {
                    Object cell = titleLineArray[i];

                    // Row field headers sit in the first cells of the title line, pasted there by
                    // wrapUpFiguresVectors, and name their columns directly.
                    if (cell instanceof AnalysisField) {
                        AnalysisField analysisFieldCell = (AnalysisField) cell;
                        String title = analysisFieldCell.getDisplayValue();

                        titleVector.add(title);
                    } else if (cell instanceof DataField) {
                        //Data Fields
                        StringBuilder titleStringBuilder = new StringBuilder();

                        DataField dataFieldCell = (DataField) cell;
                        titleStringBuilder.insert(0, dataFieldCell.getDisplayValue());

                        Item item = (originY >= 2) ? (Item) dataArray[originY - 2][i] : null;
                        // Walks up from the leaf, prepending one bracketed token per level with
                        // the item's post-query text, and stops at the root, whose analysis field
                        // is null. With levels Region and Product the title reads [Region:
                        // North].[Product: A].Amount.
                        for (; item != null && item.getAnalysisField() != null; item = item.getParentItem()) {
                            // A grand total column replaces the whole path with the aggregate
                            // keyword.
                            if (item instanceof GrandTotal) {
                                //GrandTotal
                                titleStringBuilder.insert(0, ItemPostQueryEngine.getAggregateKeyWord() + ".");

                                break;
                            }

                            //SubTotal or Item
                            AnalysisField analysisField = item.getAnalysisField();
                            String analysisFieldDisplayValue = analysisField.getDisplayValue();
                            String itemPostQueryResult = getItemPostQueryResult(item);

                            String token = "[" + analysisFieldDisplayValue + ": " + itemPostQueryResult + "].";
                            titleStringBuilder.insert(0, token);

                            // A sub-total column keeps only its own level token and omits the
                            // levels above it.
                            if (item instanceof SubTotal) {
                                break;
                            }
                        }

                        //build column name
                        String title = titleStringBuilder.toString();
                        titleVector.add(title);

                    } else if (cell instanceof LinkRelativeTitle) {
                        LinkRelativeTitle linkRelativeTitleCell = (LinkRelativeTitle) cell;

                        // The title pairs the two column items the link relative compares; the
                        // group cell directly above, on the lowest column header line, supplies
                        // the data field label.
                        Item itemA = linkRelativeTitleCell.getItemA();
                        Item itemB = linkRelativeTitleCell.getItemB();

                        String textA = getItemPostQueryResult(itemA);
                        String textB = getItemPostQueryResult(itemB);
                        String text;

                        if (LinkRelativeType.D.equals(linkRelativeType) ||
                            LinkRelativeType.E.equals(linkRelativeType) ||
                            LinkRelativeType.F.equals(linkRelativeType)) {
                            text = textB + " ~ " + textA;
                        } else {
                            text = textA + " ~ " + textB;
                        }

                        System.out.println("text:" + text);

                        LinkRelativeGroup linkRelativeGroup = (LinkRelativeGroup) dataArray[originY - 2][i];
                        String linkRelativeGroupDisplayName = linkRelativeGroup.getDisplayName();

                        String title = linkRelativeGroupDisplayName + "." + text;
                        titleVector.add(title);
                    }
                }

                String[] titleArray = new String[titleVector.size()];
                titleVector.toArray(titleArray);
                this.flatTableColumnNames = titleArray;


                //build backup data array
                Vector<Object[]> backupDataVector = new Vector<Object[]>();

                //go through the dataArray down
                for (int i = originY; i < dataArray.length; i++) {
                    // Each kept line is a shallow copy, so replacing header cells below leaves the
                    // pivot grid's own lines untouched.
                    Object[] lineArray = Arrays.copyOf(dataArray[i], dataArray[i].length);
                    boolean shouldContinue = false;

                    //go through the lineArray each cell
                    for (int j = 0; j < lineArray.length; j++) {
                        Object cell = lineArray[j];

                        if (cell instanceof Item) {
                            //this cell is unvisible
                            if (cell instanceof SubTotal && !(cell instanceof GrandTotal)) {
                                shouldContinue = true;

                                break;
                            }


                            //this cell is visible
                            if (!(cell instanceof GrandTotal)) {
                                //except GrandTotal, others are copied as plain items
                                Item itemCell = (Item) cell;
                                // Placeholders and other item subtypes become plain items with the
                                // same key, field and parent, so each flat line carries the key of
                                // every level rather than a placeholder; grand total cells keep
                                // their class.
                                Item newItem = new Item(itemCell.getParentItem(), itemCell.getKey(), itemCell.getAnalysisField(), itemCell.getRecordLevelColumnToValueMapping());
                                lineArray[j] = newItem;
                            }


                            //NOTE
                            //even if the NOT visible cell will not be displayed
                            //but we still need to keep it NOT NULL
                            if (cell == null) {
                                lineArray[j] = new NumberWrapper(null, null, null, null);
                            }
                        }
                    }

                    if (!shouldContinue) {
                        backupDataVector.add(lineArray);
                    }
                }

                backupDataArray = new Object[backupDataVector.size()][];

                for (int i = 0; i < backupDataArray.length; i++) {
                    backupDataArray[i] = backupDataVector.get(i);
                }
            }


            //switch
            Object[][] tempArray = Arrays.copyOf(dataArray, dataArray.length);
            dataArray = backupDataArray;
            backupDataArray = tempArray;
            pivotMode = !pivotMode;

            // The pivot grid holds header lines among its data, so it gets no sorter. The flat
            // grid uses PivotTableRowSorter, told to leave the bottom line in place when a row
            // grand total exists, because that line is the grand total.
            if (pivotMode) {
                table.setRowSorter(null);
            } else {
                PivotTableRowSorter pivotTableRowSorter = new PivotTableRowSorter(this);

                if (this.showRowGrandTotal) {
                    pivotTableRowSorter.setNumberOfSkipingLinesFromTheBottom(1);
                }

                table.setRowSorter(pivotTableRowSorter);
            }

            //refresh UI
            fireTableStructureChanged();
            fireTableDataChanged();


            //auto resize columns
            int defaultColumnWidth;
            try {
                defaultColumnWidth = Integer.parseInt(EpbCommonQueryUtility.getSetting("BICOLMIN"));
            } catch (Throwable ex) {
                defaultColumnWidth = 75;
            }

            int columnWidthLimit;
            try {
                columnWidthLimit = Integer.parseInt(EpbCommonQueryUtility.getSetting("BICOLMAX"));
            } catch (Throwable ex) {
                columnWidthLimit = 150;
            }

            for (int i = 0; i < getColumnCount(); i++) {
                int maxWidth = -1;

                //header pixel calculation
                //On average, the character's pixel is 9. In order to let space for cell's editor, the header pixel should be a bit larger (+1).
                String title = table.getColumnModel().getColumn(i).getHeaderValue() + "";

                if (!"".equals(title)) {
                    // Example: a six-letter title with a font delta of 1 gives (6 + 1) × 9 × 1 =
                    // 63 pixels. The factor 1 + (delta − 1) / 10 uses integer division, so it only
                    // reaches 2 from a delta of 11.
                    maxWidth = ((title.length() < 10) ? (title.length() + 1) : title.length()) * 9 * (1 + (getFontSize() - 1) / 10);
                }

                //body pixel calculation
                //Extra 2 pixels are added due to the possible border(cell layout)
                for (int j = 0; j < getRowCount(); j++) {
                    Object value = getValueAt(j, i);
                    int width = pivotTableCellRenderer.getTableCellRendererComponent(table, value, true, true, j, i).getPreferredSize().width + 2;

                    // One cell wider than the limit pins the column to the limit and ends the
                    // scan, even when the header estimate was larger; otherwise the widest of
                    // header and cells wins.
                    if (width > columnWidthLimit) {
                        //last check that it won't exceed the limit
                        maxWidth = columnWidthLimit;

                        break;
                    } else {
                        maxWidth = (width > maxWidth) ? width : maxWidth;
                    }
                }

                // Columns only grow: a measured width not above the minimum leaves the column as
                // it is. With 75 and 150, cells of 40 and 90 pixels give 90, and a 200-pixel cell
                // gives 150.
                if (maxWidth > defaultColumnWidth) {
                    TableColumn tableColumn = table.getColumnModel().getColumn(i);
                    tableColumn.setPreferredWidth(maxWidth);
                    tableColumn.setWidth(maxWidth);
                }
            }


            return true;
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

            // Any error is shown to the user and reported as a failed switch.
            return false;
        }
    }

    /** Clears the table content before building with another query.
     */
    public void reset() {
        try {
            // Clears the field lists and the grid but not the flat copy, the mode or the flat
            // names, and fires no table event; the table learns of it at the next build or
            // setDataArray.
            pageFields.clear();
            dataFields.clear();
            columnFields.clear();
            rowFields.clear();
            dataArray = null;
            linkRelativeSources.clear();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Builds the contents of the table.
     */
    public void build() {
        try {
             // The worker is started and then joined, so build returns only once the grid is
             // complete. The worker reports its own errors, so this catch only sees failures of
             // starting or waiting, after which the fields are cleared.
             final PivotTableModelBuildingThread pivotTableModelBuildingThread = new PivotTableModelBuildingThread();

            pivotTableModelBuildingThread.start();
            pivotTableModelBuildingThread.join();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
            reset();
        }
    }

    /** Force to set the data array.
     * It will re-fire data change event
     * @param dataArray The data array.
     */
    public void setDataArray(final Object[][] dataArray) {
        try {
            this.dataArray = dataArray;
            // Firing after the assignment lets the table read the new grid; the structure event
            // rebuilds columns for a grid of a different width.
            fireTableStructureChanged();
            fireTableDataChanged();
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /** Returns the thread that builds the pivot table.
     * @return the thread that builds the pivot table.
     */
    public ProgressThread getBuildingThread() {
        // Returns a fresh, unstarted worker so a caller can run the build itself and follow its
        // progress events; each call creates a new worker.
        final PivotTableModelBuildingThread pivotTableModelBuildingThread = new PivotTableModelBuildingThread();

        return pivotTableModelBuildingThread;
    }

    /** The thread that builds the pivot table.
     *
     */
    private final class PivotTableModelBuildingThread
            extends ProgressThread {

        /**
         * Runs the build in stages reported through the inherited progress fields: query, three
         * hashing passes over the result lines, mapping and calculating figures, link relatives,
         * conversion into dataArray and column sizing.
         */
        @Override
        public void run() {

            try {
                //initiate
                //start
                pivotMode = true;
                backupDataArray = null;
                table.setRowSorter(null);

                indeterminate = true;
                stageText = "Querying";
                fireProgressThreadEvent();

                //End initiate
                LOG.info("queryParameters:" + queryParameters);
                // Each result line is a Vector holding the row field keys, then the column field
                // keys, then one figure per data field, each group in the order of its field list;
                // the indexing below depends on that layout.
                List resultList = ModelUtility.getQueryResult(rowFields, columnFields, pageFields, dataFields, biTableName, offline, freeLanceConditions, havingConditions, constants, queryParameters);

                //query result empty?
                if (resultList == null || resultList.isEmpty()) {
                    //clear fields items
                    for (int i = 0; i < columnFields.size(); i++) {
                        final AnalysisField analysisField = (AnalysisField) columnFields.get(i);
                        analysisField.clearItems();
                    }

                    for (int i = 0; i < rowFields.size(); i++) {
                        final AnalysisField analysisField = (AnalysisField) rowFields.get(i);
                        analysisField.clearItems();
                    }

                    //refresh UI
                    dataArray = null;

                    // With no result the fields lose their items and the table is told it is
                    // empty; the return still passes through the finally block.
                    fireTableStructureChanged();
                    fireTableDataChanged();

                    return;
                }


                //Hash algorithm
                //start
                indeterminate = false;
                stageValue = 0;
                stageText = "Hashing ";
                fireProgressThreadEvent();
                final int hasingOverall = resultList.size();

                System.gc();
                System.out.println("free memory:" + Runtime.getRuntime().freeMemory() / 1024 / 1024 + ",total memory:" + Runtime.getRuntime().totalMemory() / 1024 / 1024 + ",max memory:" + Runtime.getRuntime().maxMemory() / 1024 / 1024);

                //create root items
                final Item rowRootItem = new Item(null, null, null, null);
                final Item columnRootItem = new Item(null, null, null, null);

                //create item mapping rules
                //used to find the targeting item quickly.
                final Map<String, Item> rowPathToItemMapping = new HashMap<String, Item>();
                // Collects the row field positions whose field asks for its column to be moved to
                // the end; it is filled as items of those fields are created and used after
                // conversion.
                final Set<Integer> indexsMoveToLast = new HashSet<Integer>();

                //build row items tree
                for (int i = 0; i < resultList.size(); i++) {
                    stageValue = (i * 100) / hasingOverall;
                    fireProgressThreadEvent();

                    final Vector lineVector = (Vector) resultList.get(i);

                    //search and create
                    for (int j = 0; j < rowFields.size(); j++) {
                        // A level's path holds the keys of that level and all above it, each
                        // closed by '\b'. Keys East and Q1 give East\b for level 0 and East\bQ1\b
                        // for level 1, so equal keys under different parents stay separate items.
                        final String path = getPath(lineVector, 0, j + 1);
                        Item existingItem = rowPathToItemMapping.get(path);

                        if (existingItem == null) {
                            //search the parent item
                            Item parentItem;

                            //roots
                            if (j == 0) {
                                // Level 0 hangs under the row root; deeper levels find their
                                // parent by the shorter path, which the previous pass of this same
                                // loop has already stored, so the lookup cannot miss.
                                parentItem = rowRootItem;
                            } else {
                                //non-roots
                                final String parentPath = getPath(lineVector, 0, j);

                                //the parent item should have been created before (came from query)
                                parentItem = rowPathToItemMapping.get(parentPath);
                            }

                            //get the key object
                            final Object object = lineVector.get(j);

                            //get the belonging analysisField
                            final AnalysisField analysisField = (AnalysisField) rowFields.get(j);

                            //check analysisField if customized appending line
                            if (analysisField.bCustomizeAppendFunctionRow() && !indexsMoveToLast.contains(j)) {
                                // Checked only when an item is new; the set ignores repeats, so
                                // each flagged position is stored once.
                                indexsMoveToLast.add(j);
                            }

                            //create item
                            final Map<String, Object> recordLevelColumnToValueMapping = getRecordLevelColumnToValueMapping(lineVector);
                            // The item keeps the row and column keys of the first result line that
                            // created it; later lines with the same path reuse it without adding
                            // theirs.
                            final Item item = new Item(parentItem, object, analysisField, recordLevelColumnToValueMapping);
                            parentItem.addSubItem(item);

                            //add rules
                            rowPathToItemMapping.put(path, item);
                        }
                    }
                }

                //clear all rules, cause it is useless
                rowPathToItemMapping.clear();
                System.gc();


                //build column items tree
                final Map<String, Item> columnPathToItemMapping = new HashMap<String, Item>();

                for (int i = 0; i < resultList.size(); i++) {
                    stageValue = (i * 100) / hasingOverall;
                    fireProgressThreadEvent();

                    final Vector lineVector = (Vector) resultList.get(i);

                    //search and create
                    for (int j = 0; j < columnFields.size(); j++) {
                        // Column paths skip the row keys, so one column item serves every row that
                        // shares the same column keys.
                        final String path = getPath(lineVector, rowFields.size(), rowFields.size() + j + 1);
                        Item existingItem = columnPathToItemMapping.get(path);

                        if (existingItem == null) {
                            //search the parent item
                            Item parentItem;

                            //root
                            if (j == 0) {
                                // Same parent rule as in the row tree: the previous level of this
                                // line created or found the parent.
                                parentItem = columnRootItem;
                            } else {
                                //non-roots
                                final String parentPath = getPath(lineVector, rowFields.size(), rowFields.size() + j);

                                //the parent item should have been created before (came from query)
                                parentItem = (Item) columnPathToItemMapping.get(parentPath);
                            }

                            //get the key object
                            final Object object = lineVector.get(rowFields.size() + j);

                            //get the belonging analysisField
                            final AnalysisField analysisField = (AnalysisField) columnFields.get(j);

                            //create item
                            final Map<String, Object> recordLevelColumnToValueMapping = getRecordLevelColumnToValueMapping(lineVector);
                            final Item item = new Item(parentItem, object, analysisField, recordLevelColumnToValueMapping);
                            parentItem.addSubItem(item);

                            //add rules
                            columnPathToItemMapping.put(path, item);
                        }
                    }
                }

                //clear all rules, cause it is useless
                columnPathToItemMapping.clear();
                System.gc();

                //get all figures
                final Map<String, List<Object>> pathToFiguresMapping = new HashMap<String, List<Object>>();

                for (int i = 0; i < resultList.size(); i++) {
                    stageValue = (i * 100) / hasingOverall;
                    fireProgressThreadEvent();
                    
                    final Vector lineVector = (Vector) resultList.get(i);
                    // The figure key is all row and column keys joined, with the trailing '\b'
                    // removed, e.g. East\bQ1\bJan. A later line with the same keys replaces the
                    // earlier figures.
                    final String path = getPath(lineVector, 0, rowFields.size() + columnFields.size());
                    final String truncatedPath = path.substring(0, path.length() - 1); //trim down the last '\b'

                    List<Object> figures = new ArrayList<Object>();

                    //search and create, loop through each dataField
                    for (int j = 0; j < dataFields.size(); j++) {
                        final Object object = lineVector.get(rowFields.size() + columnFields.size() + j);

                        figures.add(object);
                    }

                    pathToFiguresMapping.put(truncatedPath, figures);
                }


                //Concats
                //build row field headers vectors 

                // 1. build horizontal vectors
                Vector<Vector<Item>> horizontalVectors = toHorizontalVectors(rowRootItem, 1);
                horizontalVectors.remove(0);

                // 2. transpose vectors
                Vector<Vector<Item>> rowFieldsHeadersVectors = transpose(horizontalVectors);

                // grand total
                if (showRowGrandTotal) {
                    // The row grand total adds one line with a grand total under every row field;
                    // only the first cell is flagged visible.
                    Vector<Item> rowGrandTotalVector = new Vector<Item>();

                    for (int i = 0; i < rowFields.size(); i++) {
                        GrandTotal rowGrandTotal = new GrandTotal(null, null, null, null, (i == 0) ? true : false);
                        rowGrandTotalVector.add(rowGrandTotal);
                    }

                    rowFieldsHeadersVectors.add(rowGrandTotalVector);
                }

                //build column field headers vectors
                // 1. build horizontal vectors
                Vector<Vector<Item>> columnFieldsHeadersVectors = toHorizontalVectors(columnRootItem, dataFields.size());
                columnFieldsHeadersVectors.remove(0);

                // grand total
                if (showColumnGrandTotal) {
                    for (int i = 0; i < columnFieldsHeadersVectors.size(); i++) {
                        Vector<Item> columnFieldsHeadersVector = columnFieldsHeadersVectors.get(i);
                        Vector<Item> columnGrandTotalVector = new Vector<Item>();

                        for (int j = 0; j < dataFields.size(); j++) {
                            // One block of grand total columns is appended to every level, visible
                            // only in the first cell of the top level.
                            GrandTotal columnGrandTotal = new GrandTotal(null, null, null, null, (i == 0 && j == 0) ? true : false);
                            columnGrandTotalVector.add(columnGrandTotal);
                        }

                        columnFieldsHeadersVector.addAll(columnGrandTotalVector);
                        columnFieldsHeadersVectors.set(i, columnFieldsHeadersVector);
                    }
                }

                //build figures vectors
                final Vector<Vector<NumberWrapper>> figuresVectors = getFiguresVectors(rowFieldsHeadersVectors, columnFieldsHeadersVectors, pathToFiguresMapping);

                //apply link relative
                final Vector<Vector> linkRelativesVectors = getLinkRelativesVectorsGroups(rowFieldsHeadersVectors, columnFieldsHeadersVectors, figuresVectors);

                //merge
                final Vector<Vector> wrappedUpFiguresVectors = wrapUpFiguresVectors(figuresVectors, rowFieldsHeadersVectors, columnFieldsHeadersVectors);
                // Link relatives become extra columns on the right. Both parts end with one line
                // per row, so they are aligned from the bottom and the shorter one gets null lines
                // at the top. With two column levels the pivot part has four header lines and the
                // link part two, so the group line sits beside the lowest column level and the
                // title line beside the data field line, where switchMode looks for them.
                final Vector<Vector> dataVector;

                if (linkRelativesVectors == null) {
                    dataVector = wrappedUpFiguresVectors;
                } else {


                    dataVector = new Vector<Vector>();
                    final int wrappedUpFiguresVectorsSize = wrappedUpFiguresVectors.size();
                    final int linkRelativesVectorsSize = linkRelativesVectors.size();

                    if (wrappedUpFiguresVectorsSize > linkRelativesVectorsSize) {
                        final int gap = wrappedUpFiguresVectorsSize - linkRelativesVectorsSize;

                        for (int i = 0; i < wrappedUpFiguresVectorsSize; i++) {
                            final Vector wrappedUpFiguresVector = (Vector) wrappedUpFiguresVectors.get(i);

                            //supply enough link relative lines
                            final Vector linkRelativesVector;

                            if (i - gap < 0) {
                                //supply dummy line
                                linkRelativesVector = new Vector();
                                // The filler line is as wide as the link group line and holds only
                                // nulls.
                                linkRelativesVector.addAll(Arrays.asList(new Object[linkRelativesVectors.get(0).size()]));
                            } else {
                                //supply normal line
                                linkRelativesVector = (Vector<NumberWrapper>) linkRelativesVectors.get(i - gap);
                            }

                            Vector concatenatedVector = new Vector();
                            concatenatedVector.addAll(wrappedUpFiguresVector);
                            concatenatedVector.addAll(linkRelativesVector);
                            dataVector.add(concatenatedVector);
                        }
                    } else {
                        final int gap = linkRelativesVectorsSize - wrappedUpFiguresVectorsSize;

                        for (int i = 0; i < linkRelativesVectorsSize; i++) {
                            //supply enough wrapped up line
                            final Vector wrappedUpFiguresVector;

                            if (i - gap < 0) {
                                //supply dummy line
                                wrappedUpFiguresVector = new Vector();
                                wrappedUpFiguresVector.addAll(Arrays.asList(new Object[wrappedUpFiguresVectors.get(0).size()]));
                            } else {
                                //supply normal line
                                wrappedUpFiguresVector = (Vector) wrappedUpFiguresVectors.get(i - gap);
                            }

                            final Vector linkRelativesVector = (Vector) linkRelativesVectors.get(i);
                            Vector concatenatedVector = new Vector();
                            concatenatedVector.addAll(wrappedUpFiguresVector);
                            concatenatedVector.addAll(linkRelativesVector);
                            dataVector.add(concatenatedVector);
                        }
                    }
                }


                //accrodance with table model structure
                //start
                indeterminate = false;
                stageValue = 0;
                stageText = "Converting ";
                fireProgressThreadEvent();
                final int convertingOverall = dataVector.size();

                // Every line gets the width of the first merged line; a shorter line leaves nulls
                // at its end.
                dataArray = new Object[dataVector.size()][dataVector.get(0).size()];

                for (int i = 0; i < dataVector.size(); i++) {
                    stageValue = (i * 100) / convertingOverall;
                    fireProgressThreadEvent();

                    final Vector lineVector = (Vector) dataVector.get(i);

                    for (int j = 0; j < lineVector.size(); j++) {
                        dataArray[i][j] = lineVector.get(j);
                    }
                }

                /*
                 * Move the columns of customized append-function row fields to the last column,
                 * filling in their sub-totals and grand totals.
                 */
                if(!indexsMoveToLast.isEmpty()) {
                    // Moves each flagged row-field column to the right edge. A move shifts the
                    // columns after it left by one, so each later index is reduced by the moves
                    // already made: flags 0 and 2 taken in that order move column 0, then the old
                    // column 2 from position 1.
                    Object[] list = indexsMoveToLast.toArray();
                    int reduce = 0;
                    for(int i =0; i < list.length; i++) {
                        int index = (Integer)list[i] - reduce;
                        // Totals for the moved column are filled in only when a row grand total is
                        // shown; otherwise the column is just moved.
                        if (showRowGrandTotal) {
                            BigDecimal grandTotal = BigDecimal.ZERO;
		            BigDecimal subTotal = BigDecimal.ZERO;
                            AnalysisField xAnalysisField = null;
                            // Scans the column top to bottom. Item cells of a field marked for
                            // moving with data type Q, A or P add their key, read as a number, to
                            // a running sub-total and grand total. Each sub-total cell takes the
                            // running sub-total and restarts it, and the grand total cell takes
                            // the whole sum. Placeholder cells are items too and add their key as
                            // well.
                            for(int l =0; l < dataArray.length; l++) {
                                final Object obj = dataArray[l][index];
                                if (obj != null) {
                                    // The total cells are items as well, so the grand total and
                                    // sub-total tests must come before the plain Item test.
                                    // xAnalysisField comes from the last plain item above, so
                                    // total cells met before any item stay as they are.
                                    if(obj != null && xAnalysisField != null && obj instanceof GrandTotal && ("Q".equals(xAnalysisField.getDataType()) || "A".equals(xAnalysisField.getDataType()) || "P".equals(xAnalysisField.getDataType()))) {
                                        // The wrapper's data field carries the moved field's
                                        // column name and type, with a null display value.
                                        final DataField dataField = new DataField(xAnalysisField.getBiColumnName(),null,null, xAnalysisField.getDataType(),false,false,false){
                                                @Override
						public String getDisplayValue() {
                                                   return null;
                                                }
                                        };
			                final GrandTotalNumberWrapper grandTotalNumberWrapper = new GrandTotalNumberWrapper(grandTotal, dataField, null, null, true);
                                        dataArray[l][index] = grandTotalNumberWrapper;
			            } else if(obj != null && xAnalysisField != null && obj instanceof SubTotal && ("Q".equals(xAnalysisField.getDataType()) || "A".equals(xAnalysisField.getDataType()) || "P".equals(xAnalysisField.getDataType()))) {
                                        final DataField dataField = new DataField(xAnalysisField.getBiColumnName(),null,null, xAnalysisField.getDataType(),false,false,false){
                                                @Override
						public String getDisplayValue() {
                                                   return null;
                                                }
                                        };
                                        final SubTotalNumberWrapper subTotalNumberWrapper = new SubTotalNumberWrapper(subTotal, dataField, null, null, true);
                                        dataArray[l][index] = subTotalNumberWrapper;
                                        // Restarting here makes each sub-total cover only the
                                        // items since the previous sub-total.
                                        subTotal = BigDecimal.ZERO;
			            } else if (obj != null && obj instanceof Item) {
                                        xAnalysisField = ((Item)obj).getAnalysisField();
                                        if(xAnalysisField != null && xAnalysisField.bCustomizeAppendFunctionRow() && 
                                            ("Q".equals(xAnalysisField.getDataType()) || "A".equals(xAnalysisField.getDataType()) || "P".equals(xAnalysisField.getDataType()))) {
                                            final Object value = ((Item)obj).getKey();
                                            // Empty keys are skipped; a key that is not numeric
                                            // text makes BigDecimal throw, which ends the build in
                                            // the outer catch before the table is refreshed.
                                            if(value != null && !"".equals(value + "")) {
                                                grandTotal = grandTotal.add(new BigDecimal(value+""));
                                                subTotal = subTotal.add(new BigDecimal(value+""));
                                            } 
                                        } 
                                    } 
                                }
                            }            
                        }
                        dataArray = array2DMoveToLast(dataArray, index);
                        reduce++;
                    }
                }

                //End accrodance with table model structure
                //refreshes UI
                indeterminate = true;
                stageText = "Refreshing";
                fireProgressThreadEvent();

                // The table is notified once the grid is complete, structure first so the columns
                // match the new width.
                fireTableStructureChanged();
                fireTableDataChanged();


                //auto resize columns
                int defaultColumnWidth;
                try {
                    defaultColumnWidth = Integer.parseInt(EpbCommonQueryUtility.getSetting("BICOLMIN"));
                } catch (Throwable ex) {
                    defaultColumnWidth = 75;
                }

                int columnWidthLimit;
                try {
                    columnWidthLimit = Integer.parseInt(EpbCommonQueryUtility.getSetting("BICOLMAX"));
                } catch (Throwable ex) {
                    columnWidthLimit = 150;
                }

                // Same sizing rules as switchMode, except that header text is not measured here.
                for (int i = 0; i < getColumnCount(); i++) {
                    int maxWidth = -1;

                    //calculate all rows pixel
                    //extra 2 pixels are added due to the possible border(cell layout)
                    for (int j = 0; j < getRowCount(); j++) {
                        Object value = getValueAt(j, i);
                        int width = pivotTableCellRenderer.getTableCellRendererComponent(table, value, true, true, j, i).getPreferredSize().width + 2;

                        if (width > columnWidthLimit) {
                            //last check that it won't exceed the limit
                            maxWidth = columnWidthLimit;

                            break;
                        } else {
                            maxWidth = (width > maxWidth) ? width : maxWidth;
                        }
                    }

                    if (maxWidth > defaultColumnWidth) {
                        TableColumn tableColumn = table.getColumnModel().getColumn(i);
                        tableColumn.setPreferredWidth(maxWidth);
                        tableColumn.setWidth(maxWidth);
                    }
                }
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);

                // An interrupted build is logged but not shown to the user.
                if (!(ex instanceof InterruptedException)) {
                    EpbExceptionMessenger.showExceptionMessage(ex);
                }
            } finally {
                // Runs on every path, so listeners always learn that the worker finished, even
                // after an empty result or an error.
                done = true;
                fireProgressThreadEvent();
            }
        }

        /** Converts the tree root item to two dimension vector.
         * @param item The root item.
         * @param dataFieldsCount The number of data field of the pivot table.
         * @return the two dimension vector.
         */
        private Vector<Vector<Item>> toHorizontalVectors(final Item item, final int dataFieldsCount) {
            try {
                // A leaf returns a single line of dataFieldsCount cells: the item, then
                // placeholders that copy its key, parent and field. With three data fields a leaf
                // Jan gives [Jan, placeholder, placeholder].
                if (item.getSubItems().isEmpty()) { //edge
                    final Vector<Vector<Item>> vectors = new Vector<Vector<Item>>();
                    final Vector<Item> vector = new Vector<Item>();

                    for (int i = 0; i < dataFieldsCount; i++) {
                        if (i == 0) {
                            vector.add(item);
                        } else {
                            final PlaceHolder placeHolder = new PlaceHolder(item.getParentItem(), item.getKey(), item.getAnalysisField(), item.getRecordLevelColumnToValueMapping());
                            vector.add(placeHolder);
                        }
                    }

                    vectors.add(vector);

                    return vectors;
                } else { //node
                    Vector<Vector<Item>> wideningVectors = new Vector<Vector<Item>>();

                    // Children's lines are joined side by side level by level. This needs every
                    // child subtree to have the same depth, which holds because every result line
                    // fills every field level.
                    for (final Item subItem : item.getSubItems()) {
                        final Vector<Vector<Item>> vectors = toHorizontalVectors(subItem, dataFieldsCount);

                        if (wideningVectors.isEmpty()) {
                            wideningVectors.addAll(vectors);
                        } else {
                            for (int i = 0; i < wideningVectors.size(); i++) {
                                final Vector<Item> line = wideningVectors.get(i);
                                final Vector<Item> appending = vectors.get(i);
                                line.addAll(appending);
                                wideningVectors.set(i, line);
                            }
                        }
                    }

                    // The node's own level goes on top, spanning the children's width with
                    // placeholders after the item.
                    final Vector<Item> inserting = new Vector<Item>();
                    inserting.add(item);

                    for (int i = 0; i < wideningVectors.get(0).size() - 1; i++) {
                        PlaceHolder placeHolder = new PlaceHolder(item.getParentItem(), item.getKey(), item.getAnalysisField(), item.getRecordLevelColumnToValueMapping());
                        inserting.add(placeHolder);
                    }

                    wideningVectors.insertElementAt(inserting, 0);

                    //add sub-total item
                    if (isSubTotalApplicable(item)) {
                        // A sub-total block of dataFieldsCount cells is added to the right of
                        // every level. Only the first cell of the node's own level is the visible
                        // sub-total; the rest are hidden ones with the same key, which the figure
                        // pass uses to stop the path at this node.
                        final SubTotal visibleSubTotal = new SubTotal(item.getParentItem(), item.getKey(), item.getAnalysisField(), item.getRecordLevelColumnToValueMapping(), true);
                        final SubTotal invisibleSubTotal = new SubTotal(item.getParentItem(), item.getKey(), item.getAnalysisField(), item.getRecordLevelColumnToValueMapping(), false);

                        for (int i = 0; i < wideningVectors.size(); i++) {
                            final Vector<Item> line = wideningVectors.get(i);

                            for (int j = 0; j < dataFieldsCount; j++) {
                                if (i == 0 && j == 0) {
                                    line.add(visibleSubTotal);
                                } else {
                                    line.add(invisibleSubTotal);
                                }
                            }

                            wideningVectors.set(i, line);
                        }
                    }

                    return wideningVectors;
                }
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);

                return null;
            }
        }

        /** Transpose the two dimension vector.
         * @param vectors The two dimension vector.
         * @return the transposed vector.
         */
        private Vector<Vector<Item>> transpose(final Vector<Vector<Item>> vectors) {
            try {
                final Vector<Vector<Item>> transposedVectors = new Vector<Vector<Item>>();

                // An empty input gives an empty result instead of failing on get(0); otherwise the
                // first line's length sets the number of output lines, so all lines must be that
                // long.
                if (vectors.isEmpty()) {
                    return transposedVectors;
                }

                for (int i = 0; i < vectors.get(0).size(); i++) {
                    final Vector<Item> transposedLine = new Vector<Item>();

                    for (int j = 0; j < vectors.size(); j++) {
                        final Vector<Item> line = vectors.get(j);
                        final Item item = line.get(i);
                        transposedLine.add(item);
                    }

                    transposedVectors.add(transposedLine);
                }

                return transposedVectors;
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);

                return null;
            }
        }

        /** Builds the table figures.
         * @param rowFieldsHeadersVectors The row item two dimension vector.
         * @param columnFieldsHeadersVectors The column item two dimension vector.
         * @param pathToFiguresMapping The figures resource.
         * @return the figures.
         */
        private Vector<Vector<NumberWrapper>> getFiguresVectors(final Vector<Vector<Item>> rowFieldsHeadersVectors, final Vector<Vector<Item>> columnFieldsHeadersVectors, final Map<String, List<Object>> pathToFiguresMapping) {
            try {

        //Mapping algorithm
                //start
                indeterminate = false;
                stageValue = 0;
                stageText = "Mapping ";
                fireProgressThreadEvent();
                final int mappingOverall = rowFieldsHeadersVectors.size();

                //map figures to row or/and column items
                final Vector<Vector<NumberWrapper>> figuresVectors = new Vector<Vector<NumberWrapper>>();

                for (int i = 0; i < rowFieldsHeadersVectors.size(); i++) {
                    stageValue = (i * 100) / mappingOverall;
                    fireProgressThreadEvent();

                    final Vector<NumberWrapper> line = new Vector<NumberWrapper>();

                    //get wrapped row headers item vector(for mapping)
                    final Vector<Item> rowFieldsHeadersVector = (Vector<Item>) rowFieldsHeadersVectors.get(i);

                    //Row Item
                    StringBuilder rowPathBuilder = new StringBuilder();
                    boolean isRowSubTotal = false;
                    boolean isRowGrandTotal = false;

                    // The row path joins the row keys with '\b', as figure keys do, and stops at
                    // the first sub-total cell after adding its key. A region sub-total line gives
                    // East while a leaf line gives East\bQ1; a grand total, handled by the same
                    // test, leaves the path empty.
                    rowBuilderLoop:
                    //get path
                    for (int j = 0; j < rowFieldsHeadersVector.size(); j++) {
                        final Item item = rowFieldsHeadersVector.get(j);
                        final Object object = item.getKey();
                        final String string = (object == null) ? "" : object.toString();
                        rowPathBuilder.append(string);

                        //sub-total?
                        if (item instanceof SubTotal) {
                            isRowSubTotal = true;
                            isRowGrandTotal = (item instanceof GrandTotal) ? true : false;

                            break rowBuilderLoop;
                        }

                        if (j != rowFieldsHeadersVector.size() - 1) {
                            rowPathBuilder.append(DELIMINATOR);
                        }
                    }

                    final String rowPath = rowPathBuilder.toString();

                    //Column Item
                    if (!columnFieldsHeadersVectors.isEmpty()) {
                        // Column paths are read down each column across the header levels in the
                        // same way, and the cells read become that column's header vector for the
                        // wrapper.
                        for (int j = 0; j < columnFieldsHeadersVectors.get(0).size(); j++) {
                            //get wrapped column headers item vector(for mapping)
                            final Vector<Item> columnFieldsHeadersVector = new Vector<Item>();

                            StringBuilder columnPathBuilder = new StringBuilder();
                            boolean isColumnSubTotal = false;
                            boolean isColumnGrandTotal = false;

                            columnBuilderLoop:
                            //get path
                            for (int k = 0; k < columnFieldsHeadersVectors.size(); k++) {
                                final Item item = columnFieldsHeadersVectors.get(k).get(j);
                                columnFieldsHeadersVector.add(item);

                                final Object object = item.getKey();
                                final String string = (object == null) ? "" : object.toString();
                                columnPathBuilder.append(string);

                                //sub-total?
                                if (item instanceof SubTotal) {
                                    isColumnSubTotal = true;
                                    isColumnGrandTotal = (item instanceof GrandTotal) ? true : false;

                                    break columnBuilderLoop;
                                }

                                if (k != columnFieldsHeadersVectors.size() - 1) {
                                    columnPathBuilder.append(DELIMINATOR);
                                }
                            }

                            final String columnPath = columnPathBuilder.toString();

                            if (!isRowSubTotal && !isColumnSubTotal) { //normal item
                                // A plain cell looks up its exact figure key, and a combination
                                // absent from the result leaves a null cell. Every column block is
                                // as wide as the data field list, so j % size picks the data
                                // field: with three fields, column 7 shows the second one.
                                final String fullPath = rowPath + DELIMINATOR + columnPath;
                                final List<Object> figures = pathToFiguresMapping.get(fullPath);

                                if (figures == null || figures.isEmpty()) {
                                    line.add(null);
                                } else {
                                    final int position = j % dataFields.size();
                                    final Object figure = figures.get(position);
                                    final DataField dataField = dataFields.get(position);
                                    final NumberWrapper numberWrapper = new NumberWrapper(figure, dataField, rowFieldsHeadersVector, columnFieldsHeadersVector);
                                    line.add(numberWrapper);
                                }
                            } else { //abnormal item
                                final Set<String> relatedPaths = new HashSet<String>();

                                if (isRowSubTotal && !isColumnSubTotal) {
                                    if (!isRowGrandTotal) {
                                        // Row sub-total under a plain column: sum the keys that
                                        // begin with the row prefix and end with this column's
                                        // keys. The row grand total keeps only the column
                                        // condition.
                                        final String token1 = rowPath + DELIMINATOR;
                                        final String token2 = DELIMINATOR + columnPath;

                                        for (final String path : pathToFiguresMapping.keySet()) {
                                            if (path.startsWith(token1) && path.endsWith(token2)) {
                                                relatedPaths.add(path);
                                            }
                                        }
                                    } else {
                                        final String token = DELIMINATOR + columnPath;

                                        for (final String path : pathToFiguresMapping.keySet()) {
                                            if (path.endsWith(token)) {
                                                relatedPaths.add(path);
                                            }
                                        }
                                    }
                                } else if (!isRowSubTotal && isColumnSubTotal) {
                                    // Column sub-total under a plain row: keys start with the row
                                    // path and then the column prefix; the column grand total
                                    // keeps only the row prefix.
                                    final String token = isColumnGrandTotal ? rowPath + DELIMINATOR : rowPath + DELIMINATOR + columnPath + DELIMINATOR;

                                    for (final String path : pathToFiguresMapping.keySet()) {
                                        if (path.startsWith(token)) {
                                            relatedPaths.add(path);
                                        }
                                    }
                                } else if (isRowGrandTotal && isColumnGrandTotal) {
                                    // Two grand totals meeting sum every figure key.
                                    relatedPaths.addAll(pathToFiguresMapping.keySet());
                                } else if (isRowSubTotal && isColumnSubTotal) {
                                    // Two sub-totals: the row prefix, or any row for the row grand
                                    // total, combined with the column prefix found by
                                    // getColumnPart; the column grand total accepts any column.
                                    // Clearing isColumnGrandTotal makes a row sub-total under the
                                    // column grand total take a sub-total wrapper below.
                                    final String token = isRowGrandTotal ? "" : rowPath + DELIMINATOR;
                                    final String columnToken = columnPath + DELIMINATOR;
                                    final boolean allColumns = isColumnGrandTotal;
                                    isColumnGrandTotal = false;

                                    for (final String path : pathToFiguresMapping.keySet()) {
                                        if (path.startsWith(token) && (allColumns || getColumnPart(path).startsWith(columnToken))) {
                                            relatedPaths.add(path);
                                        }
                                    }
                                }

                                //sum up figures
                                BigDecimal total = null;
                                DataField dataField = null;

                                // Sums this column's data field over all matching keys, converting
                                // through text to BigDecimal. Non-Number values are skipped, and
                                // when none are numeric the total and the data field stay null.
                                for (final String relatedPath : relatedPaths) {
                                    final List<Object> figures = pathToFiguresMapping.get(relatedPath);

                                    if (figures != null && !figures.isEmpty()) {
                                        final int position = j % dataFields.size();

                                        if(!(figures.get(position) instanceof Number)) {
                                            //not a numeric figure
                                            continue;
                                        }

                                        final BigDecimal figure = new BigDecimal(figures.get(position) + "");
                                        total = (total == null) ? figure : (figure == null) ? total : total.add(figure);
                                        dataField = (dataField == null) ? dataFields.get(position) : dataField;
                                    }
                                }

                                //no total?
                                if (dataField != null && !dataField.isTotalApplicable()) {
                                    total = null;
                                }

                                //use wrappers to avoid confusion with normal figures
                                final SubTotalNumberWrapper wrapper;

                                // The wrapper class tells later passes which kind of total a cell
                                // is; the last flag is true only where two sub-totals or two grand
                                // totals meet.
                                if (!isRowGrandTotal && !isColumnGrandTotal) {
                                    final boolean z = isRowSubTotal && isColumnSubTotal;
                                    wrapper = new SubTotalNumberWrapper(total, dataField, rowFieldsHeadersVector, columnFieldsHeadersVector, z);
                                } else {
                                    final boolean z = isRowGrandTotal && isColumnGrandTotal;
                                    wrapper = new GrandTotalNumberWrapper(total, dataField, rowFieldsHeadersVector, columnFieldsHeadersVector, z);
                                }

                                SubTotalNumberWrapper subTotalNumberWrapper = wrapper;

                                line.add(subTotalNumberWrapper);
                            }
                        }
                    } else {
                        //there is no column field(s)

                        //normal item?
                        if (!isRowSubTotal) {
                            // Without column fields each row has one column per data field, and
                            // the figure key is the row path alone, which matches the trimmed key
                            // built from row keys only.
                            final String fullPath = rowPath;
                            final List<Object> figures = pathToFiguresMapping.get(fullPath);

                            if (figures == null || figures.isEmpty()) {
                                for (int j = 0; j < dataFields.size(); j++) {
                                    line.add(null);
                                }
                            } else {
                                for (int j = 0; j < dataFields.size(); j++) {
                                    final Object figure = figures.get(j);
                                    final DataField dataField = dataFields.get(j);
                                    final NumberWrapper numberWrapper = new NumberWrapper(figure, dataField, rowFieldsHeadersVector, null);
                                    line.add(numberWrapper);

                                    pathToFiguresMapping.put(fullPath, figures);
                                }
                            }
                        } else {
                            final Set<String> relatedPaths = new HashSet<String>();

                            // A row sub-total sums keys under its prefix; the row grand total sums
                            // every key.
                            if (!isRowGrandTotal) {
                                final String token = rowPath + DELIMINATOR;

                                for (final String path : pathToFiguresMapping.keySet()) {
                                    if (path.startsWith(token)) {
                                        relatedPaths.add(path);
                                    }
                                }
                            } else {
                                relatedPaths.addAll(pathToFiguresMapping.keySet());
                            }

                            for (int j = 0; j < dataFields.size(); j++) {
                                BigDecimal total = null;
                                DataField dataField = null;

                                for (final String relatedPath : relatedPaths) {
                                    final List<Object> figures = pathToFiguresMapping.get(relatedPath);

                                    if (figures != null && !figures.isEmpty()) {
                                        final Object figure = figures.get(j);

                                        if (!(figure instanceof Number)) {
                                            //not a numeric figure
                                            //eg. Status, Payment Terms
                                            continue;
                                        }

                                        total = (total == null) ? new BigDecimal(figure + "") : total.add(new BigDecimal(figure + ""));
                                        dataField = (dataField == null) ? dataFields.get(j) : dataField;
                                    }
                                }

                                final SubTotalNumberWrapper subTotalNumberWrapper;

                                if (isRowGrandTotal) {
                                    subTotalNumberWrapper = new GrandTotalNumberWrapper(total, dataField, rowFieldsHeadersVector, null, false);
                                } else {
                                    subTotalNumberWrapper = new SubTotalNumberWrapper(total, dataField, rowFieldsHeadersVector, null, false);
                                }

                                //use wrappers to avoid confusion with normal figures
                                line.add(subTotalNumberWrapper);
                            }
                        }
                    }

                    figuresVectors.add(line);
                }

                //End mapping
                //start
                indeterminate = false;
                stageValue = 0;
                stageText = "Calculating ";
                fireProgressThreadEvent();
                final int linkCalculatingOverall = rowFieldsHeadersVectors.size();

                //calculate the formual field value
                for (int i = 0; i < rowFieldsHeadersVectors.size(); i++) {
                    stageValue = (i * 100) / linkCalculatingOverall;
                    fireProgressThreadEvent();

                    // Width matches the figure lines built above: every column cell, or one cell
                    // per data field without column fields.
                    final int width = columnFieldsHeadersVectors.isEmpty() ? dataFields.size() : columnFieldsHeadersVectors.get(0).size();

                    for (int j = 0; j < width; j++) {
                        int referenceRowIndex1 = -1;
                        int referenceRowIndex2 = -1;
                        int referenceRowPathIndex = 1;
                        int position;

                        if (!columnFieldsHeadersVectors.isEmpty()) {
                            position = j % dataFields.size();
                        } else {
                            position = j;
                        }

                        final DataField dataField = dataFields.get(position);

                        // Calculator fields take up to two other data fields of the same column
                        // block as operands.
                        if (dataField instanceof LinkRelativeCalcutorDataField) {
                            final LinkRelativeCalcutorDataField linkDataField = (LinkRelativeCalcutorDataField) dataField;

                            //get the row reference index
                            if (linkDataField.getReferenceDataFields() != null && !linkDataField.getReferenceDataFields().isEmpty()) {
                                final List<DataField> referenceDateFields = linkDataField.getReferenceDataFields();

                                // References are matched to data fields by column and table name,
                                // null names comparing as the text null. The first reference fills
                                // index 1 and the next fills index 2. Any further reference
                                // overwrites index 2, and an unmatched one leaves its slot at -1.
                                for (DataField referenceDateField : referenceDateFields) {
                                    final String referenceDataFieldBiColumnName = referenceDateField.getColumnName() + "";
                                    final String referenceDataFieldOriTableName = referenceDateField.getTableName() + "";
                                    int targetIndex = -1;
                                    for (int k = 0; k < dataFields.size(); k++) {
                                        final DataField currDataField = (DataField) dataFields.get(k);
                                        final String rowFieldBiColumnName = currDataField.getColumnName() + "";
                                        final String rowFieldOriTableName = currDataField.getTableName() + "";

                                        if (referenceDataFieldBiColumnName.equals(rowFieldBiColumnName) && referenceDataFieldOriTableName.equals(rowFieldOriTableName)) {
                                            targetIndex = k;
                                            break;
                                        }
                                    }

                                    if (targetIndex != -1) {
                                        if (referenceRowPathIndex == 2) {
                                            referenceRowIndex2 = targetIndex;
                                        } else {
                                            referenceRowIndex1 = targetIndex;
                                            referenceRowPathIndex++;
                                        }
                                    } else {
                                        if (referenceRowPathIndex == 2) {
                                            referenceRowIndex2 = -1;
                                        } else {
                                            referenceRowIndex1 = -1;
                                            referenceRowPathIndex++;
                                        }
                                    }
                                }
                            } else {
                                referenceRowIndex1 = -1;
                                referenceRowIndex2 = -1;
                            }

                            //get refernce wrappers
                            //type: 0 = normal, 1 = sub-total, 2 = grand total
                            BigDecimal figure1 = null;
                            BigDecimal figure2 = null;
                            final Vector<NumberWrapper> figuresVector = figuresVectors.get(i);
                            int type = 0;

                            if (figuresVector != null) {
                                // Reference indexes are offsets inside the current block of data
                                // fields. j - position is the first column of the block, so with
                                // three data fields, j = 7 and reference index 0 this reads column
                                // 6. An index of -1 means a missing reference and reads no column.
                                NumberWrapper numberWrapper1 = referenceRowIndex1 < 0 ? null : figuresVector.get(j - position + referenceRowIndex1);
                                NumberWrapper numberWrapper2 = referenceRowIndex2 < 0 ? null : figuresVector.get(j - position + referenceRowIndex2);
                                figure1 = (numberWrapper1 == null || numberWrapper1.getNumber() == null) ? null : new BigDecimal(numberWrapper1.getNumber().toString());
                                figure2 = (numberWrapper2 == null || numberWrapper2.getNumber() == null) ? null : new BigDecimal(numberWrapper2.getNumber().toString());

                                // The result takes the kind of the first operand's wrapper, so a
                                // calculator over sub-total cells stays a sub-total cell.
                                type = numberWrapper1 instanceof GrandTotalNumberWrapper ? 2 : (numberWrapper1 instanceof SubTotalNumberWrapper ? 1 : 0);
                            }

                            final NumberWrapper numberWrapper = figuresVector.get(j);
                            // Operands are read from the line as it is being updated, so a
                            // calculator field placed after another in the data field list sees
                            // that one's computed value.
                            final BigDecimal figure = CalculatorUtility.getCalculateValue(linkDataField.getCalcutorType(), figure1, figure2);
                            final NumberWrapper newNumberWrapper;

                            if (type == 2) {
                                newNumberWrapper = new GrandTotalNumberWrapper(figure, (numberWrapper == null) ? null : numberWrapper.getDataField(), (numberWrapper == null) ? null : numberWrapper.getRowFieldsHeadersVector(), (numberWrapper == null) ? null : numberWrapper.getColumnFieldsHeadersVector(), false);
                            } else if (type == 1) {
                                newNumberWrapper = new SubTotalNumberWrapper(figure, (numberWrapper == null) ? null : numberWrapper.getDataField(), (numberWrapper == null) ? null : numberWrapper.getRowFieldsHeadersVector(), (numberWrapper == null) ? null : numberWrapper.getColumnFieldsHeadersVector(), false);
                            } else {
                                newNumberWrapper = new NumberWrapper(figure, (numberWrapper == null) ? null : numberWrapper.getDataField(), (numberWrapper == null) ? null : numberWrapper.getRowFieldsHeadersVector(), (numberWrapper == null) ? null : numberWrapper.getColumnFieldsHeadersVector());
                            }

                            figuresVector.set(j, newNumberWrapper);
                            figuresVectors.set(i, figuresVector);
                        }
                    }
                }

                //End Link formula calculation
                //start
                indeterminate = false;
                stageValue = 0;
                stageText = "Calculating ";
                fireProgressThreadEvent();
                final int calculatingOverall = rowFieldsHeadersVectors.size();

                //build row and column field headers vectors
                final Map<String, List<BigDecimal>> referencePathToTotalsMapping = new HashMap<String, List<BigDecimal>>();

                for (int i = 0; i < rowFieldsHeadersVectors.size(); i++) {
                    stageValue = (i * 100) / calculatingOverall;
                    fireProgressThreadEvent();

                    //with column field(s)
                    final int width = columnFieldsHeadersVectors.isEmpty() ? dataFields.size() : columnFieldsHeadersVectors.get(0).size();

                    for (int j = 0; j < width; j++) {
                        int position;

                        if (!columnFieldsHeadersVectors.isEmpty()) {
                            position = j % dataFields.size();
                        } else {
                            position = j;
                        }

                        final DataField dataField = (DataField) dataFields.get(position);

                        // Share-of-total fields replace a figure with its percentage of a total
                        // over the same column.
                        if (dataField instanceof OccupiedDataField) {
                            final OccupiedDataField occupiedDataField = (OccupiedDataField) dataField;

                            final String referenceRowPath;

                            // The reference row field is found by BI column, original table and
                            // original column names. When it is found at level k, the keys of
                            // levels 0 to k on this line form the row prefix; otherwise all rows
                            // count.
                            if (occupiedDataField.getReferenceAnalysisField() != null) {
                                final AnalysisField referenceAnalysisField = occupiedDataField.getReferenceAnalysisField();
                                final String referenceAnalysisFieldBiColumnName = referenceAnalysisField.getBiColumnName() + "";
                                final String referenceAnalysisFieldOriTableName = referenceAnalysisField.getOriTableName() + "";
                                final String referenceAnalysisFieldOriColumnName = referenceAnalysisField.getOriColumnName() + "";
                                int targetIndex = -1;

                                for (int k = 0; k < rowFields.size(); k++) {
                                    AnalysisField rowField = (AnalysisField) rowFields.get(k);
                                    final String rowFieldBiColumnName = rowField.getBiColumnName() + "";
                                    final String rowFieldOriTableName = rowField.getOriTableName() + "";
                                    final String rowFieldOriColumnName = rowField.getOriColumnName() + "";

                                    if (referenceAnalysisFieldBiColumnName.equals(rowFieldBiColumnName) && referenceAnalysisFieldOriColumnName.equals(rowFieldOriColumnName) && referenceAnalysisFieldOriTableName.equals(rowFieldOriTableName)) {
                                        targetIndex = k;
                                        break;
                                    }
                                }

                                if (targetIndex == -1) {
                                    referenceRowPath = null;
                                } else {
                                    StringBuilder referenceRowPathBuilder = new StringBuilder();
                                    final Vector<Item> rowFieldsHeadersVector = rowFieldsHeadersVectors.get(i);

                                    for (int k = 0; k <= targetIndex; k++) {
                                        final Item item = rowFieldsHeadersVector.get(k);
                                        final Object object = item.getKey();
                                        final String string = (object == null) ? "" : object.toString();
                                        referenceRowPathBuilder.append(string);

                                        if (k != targetIndex) {
                                            referenceRowPathBuilder.append(DELIMINATOR);
                                        }
                                    }

                                    referenceRowPath = referenceRowPathBuilder.toString();
                                }
                            } else {
                                referenceRowPath = null;
                            }

                            final String referenceColumnPath;

                            // The column part joins every header level at this column, without
                            // stopping at sub-totals.
                            if (!columnFieldsHeadersVectors.isEmpty()) {
                                StringBuilder referenceColumnPathBuilder = new StringBuilder();

                                for (int k = 0; k < columnFieldsHeadersVectors.size(); k++) {
                                    final Item item = (Item) columnFieldsHeadersVectors.get(k).get(j);
                                    final Object object = item.getKey();
                                    final String string = (object == null) ? "" : object.toString();
                                    referenceColumnPathBuilder.append(string);

                                    if (k != columnFieldsHeadersVectors.size() - 1) {
                                        referenceColumnPathBuilder.append(DELIMINATOR);
                                    }
                                }

                                referenceColumnPath = referenceColumnPathBuilder.toString();
                            } else {
                                referenceColumnPath = "";
                            }

                            //generate a unique reference path
                            final String referencePath = referenceRowPath == null ? SPECIAL_DELIMINATOR + referenceColumnPath : referenceRowPath + SPECIAL_DELIMINATOR + referenceColumnPath;

                            final List<BigDecimal> totals;

                            if (referencePathToTotalsMapping.containsKey(referencePath)) {
                                totals = (List<BigDecimal>) referencePathToTotalsMapping.get(referencePath);
                            } else {
                                totals = new ArrayList<BigDecimal>();

                                for (int k = 0; k < dataFields.size(); k++) {
                                    totals.add(null);
                                }

                                //sum up figures
                                final Set<String> relatedPaths = new HashSet<String>();
                                final String token1 = referenceRowPath == null ? null : referenceRowPath + DELIMINATOR;
                                final String token2 = DELIMINATOR + referenceColumnPath;

                                // Matching figure keys start with the row prefix and end with this
                                // column's keys. Null and non-numeric figures are skipped, and a
                                // data field with no numeric figure keeps a null total.
                                for (final String relatedPath : pathToFiguresMapping.keySet()) {
                                    if (token1 == null) {
                                        if (relatedPath.endsWith(token2)) {
                                            relatedPaths.add(relatedPath);
                                        }
                                    } else if (relatedPath.startsWith(token1) && relatedPath.endsWith(token2)) {
                                        relatedPaths.add(relatedPath);
                                    }
                                }

                                for (final String relatedPath : relatedPaths) {
                                    final List<Object> figures = pathToFiguresMapping.get(relatedPath);

                                    for (int k = 0; k < dataFields.size(); k++) {
                                        final Object figure = figures.get(k);
                                        final BigDecimal total = totals.get(k) == null ? new BigDecimal("0") : totals.get(k);

                                        if (figure != null) {
                                            if (!(figure instanceof Number)) {
                                                //not a numeric figure
                                                //eg. Status, Payment Terms
                                                continue;
                                            }

                                            totals.set(k, total.add(new BigDecimal(figure + "")));
                                        }
                                    }
                                }

                                referencePathToTotalsMapping.put(referencePath, totals);
                            }

                            final BigDecimal total = totals.get(position);
                            final Vector<NumberWrapper> figuresVector = figuresVectors.get(i);
                            final NumberWrapper numberWrapper = figuresVector.get(j);

                            // Cells with no total, no wrapper or no number keep their current
                            // wrapper.
                            if (total != null && numberWrapper != null && numberWrapper.getNumber() != null) {
                                final BigDecimal figure = new BigDecimal(numberWrapper.getNumber().toString());
                                // Percentage = figure × 100 / total, six decimals rounded up: 25
                                // of 200 gives 12.500000. A zero total gives 100.
                                final BigDecimal occupied = total.compareTo(new BigDecimal("0")) == 0 ? new BigDecimal("100") : figure.multiply(new BigDecimal("100")).divide(total, 6, BigDecimal.ROUND_UP);
                                final int type = numberWrapper instanceof GrandTotalNumberWrapper ? 2 : (numberWrapper instanceof SubTotalNumberWrapper ? 1 : 0);

                                // The new wrapper keeps the kind of the old cell (2 grand total, 1
                                // sub-total, 0 plain) but not its header vectors.
                                final OccupiedNumberWrapper occupiedNumberWrapper = new OccupiedNumberWrapper(occupied, numberWrapper.getDataField(), null, null, type);
                                figuresVector.set(j, occupiedNumberWrapper);
                                figuresVectors.set(i, figuresVector);
                            }
                        }
                    }
                }

                //End occupied percentage calculation
                return figuresVectors;
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);

                return null;
            }
        }

        /** Builds the link relatives.
         * @param rowFieldsHeadersVectors The row item two dimension vector.
         * @param columnFieldsHeadersVectors The column item two dimension vector.
         * @param figuresVectors The figures.
         * @return the link relatives.
         */
        private Vector<Vector> getLinkRelativesVectorsGroups(final Vector<Vector<Item>> rowFieldsHeadersVectors, final Vector<Vector<Item>> columnFieldsHeadersVectors, final Vector<Vector<NumberWrapper>> figuresVectors) {
            try {

                // Returns null, so no columns are added, when no type or mode is set or no sources
                // are registered.
                if (linkRelativeType == null || linkRelativeMode == null || linkRelativeSources.isEmpty()) {
                    return null;
                }

                List<Integer> relatedRowIndexes = new ArrayList<Integer>();

                for (int i = 0; i < rowFieldsHeadersVectors.size(); i++) {
                    relatedRowIndexes.add(i);
                }

                List<Integer> relatedColumnIndexes = new ArrayList<Integer>();

                // Indexes cover every row and every column, so each is processed. At least one
                // column header level is needed: without column fields get(0) throws, the catch
                // shows the error and no link relatives are added.
                for (int i = 0; i < columnFieldsHeadersVectors.get(0).size(); i++) {
                    relatedColumnIndexes.add(i);
                }

                if (relatedRowIndexes.isEmpty() || relatedColumnIndexes.isEmpty()) {
                    return null;
                }

                List<Vector<Vector<NumberWrapper>>> linkRelativesVectorsSections = new ArrayList<Vector<Vector<NumberWrapper>>>();
                List<Vector<LinkRelativeGroup>> linkRelativeGroupsSections = new ArrayList<Vector<LinkRelativeGroup>>();
                List<Vector<LinkRelativeTitle>> linkRelativeTitlesSections = new ArrayList<Vector<LinkRelativeTitle>>();
                Set<Integer> skippingIndexes = new HashSet<Integer>();

                for (int i = 0; i < dataFields.size(); i++) {
                    final Vector<Vector<NumberWrapper>> linkRelativesVectors = new Vector<Vector<NumberWrapper>>();
                    final Vector<LinkRelativeGroup> linkRelativeGroups = new Vector<LinkRelativeGroup>();
                    final Vector<LinkRelativeTitle> linkRelativeTitles = new Vector<LinkRelativeTitle>();
                    linkRelativesVectorsSections.add(linkRelativesVectors);
                    linkRelativeGroupsSections.add(linkRelativeGroups);
                    linkRelativeTitlesSections.add(linkRelativeTitles);

                    boolean foundInSource = false;
                    final DataField dataField = dataFields.get(i);
                    final String dataFieldColumnName = dataField.getColumnName() == null ? "" : dataField.getColumnName();

                    for (ExtendedBisetup linkRelativeSource : linkRelativeSources) {
                        // A data field is used when its column name equals a source's BI column
                        // name, or the source's custom formula when that name is blank; other
                        // fields become skipped sections that add no columns.
                        final String linkRelativeSourceColumnName = linkRelativeSource == null || linkRelativeSource.getBiColumnName() == null || linkRelativeSource.getBiColumnName().trim().length() == 0 ? linkRelativeSource.getCustomFormula() : linkRelativeSource.getBiColumnName();

                        if (dataFieldColumnName.equals(linkRelativeSourceColumnName)) {
                            foundInSource = true;
                            break;
                        }
                    }

                    if (!foundInSource) {
                        skippingIndexes.add(i);
                    }
                }

                //add bulks link relative group
                for (int i = 0; i < linkRelativeGroupsSections.size(); i++) {
                    if (!skippingIndexes.contains(i)) {
                        final Vector<LinkRelativeGroup> linkRelativeGroups = (Vector<LinkRelativeGroup>) linkRelativeGroupsSections.get(i);
                        final DataField dataField = dataFields.get(i);
                        final String displayName = dataField.getDisplayValue();
                        LinkRelativeGroup linkRelativeGroup = new LinkRelativeGroup("\u0394" + " " + displayName, true);
                        linkRelativeGroups.add(linkRelativeGroup);

                        // The table holds one block of columns per data field. Mode C gives blocks
                        // − 1 link relatives and mode S half the blocks: 12 columns over 3 data
                        // fields are 4 blocks, so C gives 3 and S gives 2. The Δ group label is
                        // visible only on the first cell, and a width of one or less still gets
                        // that cell.
                        int estimatedWidth = LinkRelativeMode.C.equals(linkRelativeMode) ? relatedColumnIndexes.size() / dataFields.size() - 1 : relatedColumnIndexes.size() / dataFields.size() / 2;

                        if (estimatedWidth > 1) {
                            for (int j = 0; j < estimatedWidth - 1; j++) {
                                linkRelativeGroup = new LinkRelativeGroup("\u0394" + " " + displayName, false);
                                linkRelativeGroups.add(linkRelativeGroup);
                            }
                        }

                        linkRelativeGroupsSections.set(i, linkRelativeGroups);
                    }
                }

                //add bulks link relative title
                for (int i = 0; i < linkRelativeTitlesSections.size(); i++) {
                    if (!skippingIndexes.contains(i)) {
                        final Vector<LinkRelativeTitle> linkRelativeTitles = (Vector<LinkRelativeTitle>) linkRelativeTitlesSections.get(i);
                        final int dividedSize = relatedColumnIndexes.size() / dataFields.size();

                        for (int j = 0; j < dividedSize - 1; j++) {
                            if (LinkRelativeMode.S.equals(linkRelativeMode) && j % 2 != 0) {
                                continue;
                            }

                            // Column of data field i in block j and in block j + 1, where blocks
                            // include any sub-total and grand total blocks; the title stores the
                            // items of the lowest column level at those columns.
                            final int indexA = j * dataFields.size() + i;
                            final int indexB = (j + 1) * dataFields.size() + i;

                            final int columnIndexA = relatedColumnIndexes.get(indexA);
                            final int columnIndexB = relatedColumnIndexes.get(indexB);

                            final Item itemA = (Item) columnFieldsHeadersVectors.get(columnFieldsHeadersVectors.size() - 1).get(columnIndexA);
                            final Item itemB = (Item) columnFieldsHeadersVectors.get(columnFieldsHeadersVectors.size() - 1).get(columnIndexB);

                            final LinkRelativeTitle linkRelativeTitle = new LinkRelativeTitle(itemA, itemB);
                            linkRelativeTitles.add(linkRelativeTitle);
                        }

                        linkRelativeTitlesSections.set(i, linkRelativeTitles);
                    }
                }


                //calculate link relatives
                indeterminate = false;
                stageValue = 0;
                stageText = "Linking ";
                fireProgressThreadEvent();
                final int linkingOverall = rowFieldsHeadersVectors.size();

                for (int i = 0; i < rowFieldsHeadersVectors.size(); i++) {
                    stageValue = (i * 100) / linkingOverall;
                    fireProgressThreadEvent();

                    Integer rowIndex = new Integer(i);

                    if (!relatedRowIndexes.contains(rowIndex)) {
                        for (int j = 0; j < linkRelativesVectorsSections.size(); j++) {
                            Vector<Vector<NumberWrapper>> linkRelativesVectors = linkRelativesVectorsSections.get(j);
                            Vector<NumberWrapper> linkRelatives = new Vector<NumberWrapper>();

                            if (!skippingIndexes.contains(j)) {
                                int estimatedWidth = LinkRelativeMode.C.equals(linkRelativeMode) ? relatedColumnIndexes.size() / dataFields.size() - 1 : relatedColumnIndexes.size() / dataFields.size() / 2;
                                linkRelatives.addAll(Arrays.asList(new NumberWrapper[estimatedWidth]));
                            }

                            linkRelativesVectors.add(linkRelatives);
                            linkRelativesVectorsSections.set(j, linkRelativesVectors);
                        }
                    } else {
                        for (int j = 0; j < linkRelativesVectorsSections.size(); j++) {
                            final Vector<Vector<NumberWrapper>> linkRelativesVectors = linkRelativesVectorsSections.get(j);
                            final Vector<NumberWrapper> linkRelatives = new Vector<NumberWrapper>();

                            if (!skippingIndexes.contains(j)) {
                                final int dividedSize = relatedColumnIndexes.size() / dataFields.size();

                                for (int k = 0; k < dividedSize - 1; k++) {
                                    if (LinkRelativeMode.S.equals(linkRelativeMode) && k % 2 != 0) {
                                        continue;
                                    }

                                    final int indexA = k * dataFields.size() + j;
                                    final int indexB = (k + 1) * dataFields.size() + j;

                                    final int columnIndexA = relatedColumnIndexes.get(indexA);
                                    final int columnIndexB = relatedColumnIndexes.get(indexB);

                                    // Compares the same data field in neighbouring blocks; a
                                    // missing wrapper or a non-numeric value gives an empty link
                                    // relative cell.
                                    final NumberWrapper numberWrapperA = figuresVectors.get(i).get(columnIndexA);
                                    final NumberWrapper numberWrapperB = figuresVectors.get(i).get(columnIndexB);

                                    final Number numberA = numberWrapperA == null ? null : (numberWrapperA.getNumber() instanceof Number ? (Number) numberWrapperA.getNumber() : null);
                                    final Number numberB = numberWrapperB == null ? null : (numberWrapperB.getNumber() instanceof Number ? (Number) numberWrapperB.getNumber() : null);

                                    final NumberWrapper linkRelative;

                                    if (numberA != null && numberB != null) {
                                        final BigDecimal figureA = new BigDecimal(numberA.toString());
                                        final BigDecimal figureB = new BigDecimal(numberB.toString());
                                        final DataField dataField = numberWrapperA.getDataField();
                                        final BigDecimal linkRelativeFigure;

                                        // With a = 120 and b = 100: A gives 20, B 0.166667, C
                                        // 0.200000, D −20, E −0.166667 and F −0.200000.
                                        if (LinkRelativeType.A.equals(linkRelativeType)) {
                                            linkRelativeFigure = figureA.subtract(figureB);
                                        } else if (LinkRelativeType.B.equals(linkRelativeType)) {
                                            linkRelativeFigure = new BigDecimal("0").compareTo(figureA) == 0 ? null : figureA.subtract(figureB).divide(figureA, 6, BigDecimal.ROUND_HALF_UP);
                                        } else if (LinkRelativeType.C.equals(linkRelativeType)) {
                                            linkRelativeFigure = new BigDecimal("0").compareTo(figureB) == 0 ? null : figureA.subtract(figureB).divide(figureB, 6, BigDecimal.ROUND_HALF_UP);
                                        } else if (LinkRelativeType.D.equals(linkRelativeType)) {
                                            linkRelativeFigure = figureB.subtract(figureA);
                                        } else if (LinkRelativeType.E.equals(linkRelativeType)) {
                                            linkRelativeFigure = new BigDecimal("0").compareTo(figureA) == 0 ? null : figureB.subtract(figureA).divide(figureA, 6, BigDecimal.ROUND_HALF_UP);
                                        } else if (LinkRelativeType.F.equals(linkRelativeType)) {
                                            linkRelativeFigure = new BigDecimal("0").compareTo(figureB) == 0 ? null : figureB.subtract(figureA).divide(figureB, 6, BigDecimal.ROUND_HALF_UP);
                                        } else {
                                            linkRelativeFigure = null;
                                        }

                                        // The link relative keeps the kind of the earlier block's
                                        // wrapper: grand total, sub-total or normal.
                                        linkRelative = new LinkRelativeNumberWrapper(linkRelativeFigure == null ? null : linkRelativeFigure, dataField, null, null, numberWrapperA == null ? null : (numberWrapperA instanceof GrandTotalNumberWrapper ? LinkRelativeNumberWrapper.GRANDTOTAL : (numberWrapperA instanceof SubTotalNumberWrapper ? LinkRelativeNumberWrapper.SUBTOTAL : LinkRelativeNumberWrapper.NORMAL)));
                                    } else {
                                        linkRelative = new LinkRelativeNumberWrapper(null, null, null, null);
                                    }

                                    linkRelatives.add(linkRelative);
                                }
                            }

                            linkRelativesVectors.add(linkRelatives);
                            linkRelativesVectorsSections.set(j, linkRelativesVectors);
                        }
                    }
                }

                final Vector<LinkRelativeGroup> concatecatedLinkRelativeGroups = new Vector<LinkRelativeGroup>();

                for (int i = 0; i < linkRelativeGroupsSections.size(); i++) {
                    final Vector<LinkRelativeGroup> linkRelativeGroups = (Vector<LinkRelativeGroup>) linkRelativeGroupsSections.get(i);
                    concatecatedLinkRelativeGroups.addAll(linkRelativeGroups);
                }

                final Vector<LinkRelativeTitle> concatecatedLinkRelativeTitles = new Vector<LinkRelativeTitle>();

                for (int i = 0; i < linkRelativeTitlesSections.size(); i++) {
                    final Vector<LinkRelativeTitle> linkRelativeTitles = (Vector<LinkRelativeTitle>) linkRelativeTitlesSections.get(i);
                    concatecatedLinkRelativeTitles.addAll(linkRelativeTitles);
                }

                final Vector<Vector<NumberWrapper>> concatenatedLinkRelativesVectors = new Vector<Vector<NumberWrapper>>();

                // Each data field's section becomes a slice of columns, joined side by side in
                // data field order; skipped fields contribute empty slices.
                for (int i = 0; i < linkRelativesVectorsSections.size(); i++) {
                    final Vector<Vector<NumberWrapper>> linkRelativesVectors = (Vector<Vector<NumberWrapper>>) linkRelativesVectorsSections.get(i);

                    if (i == 0) {
                        concatenatedLinkRelativesVectors.addAll(linkRelativesVectors);
                    } else {
                        for (int j = 0; j < concatenatedLinkRelativesVectors.size(); j++) {
                            Vector<NumberWrapper> concatenating = (Vector<NumberWrapper>) concatenatedLinkRelativesVectors.get(j);
                            Vector<NumberWrapper> appending = (Vector<NumberWrapper>) linkRelativesVectors.get(j);
                            concatenating.addAll(appending);
                            concatenatedLinkRelativesVectors.set(j, concatenating);
                        }
                    }
                }


                // Result: the group line, the title line, then one line per figure row; run aligns
                // it with the pivot part from the bottom.
                final Vector<Vector> dataVector = new Vector<Vector>();
                dataVector.add(concatecatedLinkRelativeGroups);
                dataVector.add(concatecatedLinkRelativeTitles);
                dataVector.addAll(concatenatedLinkRelativesVectors);

                return dataVector;
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);

                return null;
            }
        }

        /** Concats the row item vectors, column item vectors and figures vectors.
         * @param figuresVectors The figures vectors.
         * @param rowFieldsHeadersVectors The row items vectors.
         * @param columnFieldsHeadersVectors The column items vectors.
         * @return The concated vectors.
         */
        private Vector<Vector> wrapUpFiguresVectors(final Vector<Vector<NumberWrapper>> figuresVectors, final Vector<Vector<Item>> rowFieldsHeadersVectors, final Vector<Vector<Item>> columnFieldsHeadersVectors) {
            try {
                final Vector<Vector> wrappedUpFiguresVectors = new Vector<Vector>();

                // Builds the header area: one line per column header level, shifted right by one
                // empty cell per row field so the row header columns stay blank.
                for (Vector<Item> columnFieldsHeadersVector : columnFieldsHeadersVectors) {
                    final Vector lineVector = new Vector();
                    lineVector.addAll(Arrays.asList(new Object[rowFields.size()]));
                    lineVector.addAll(columnFieldsHeadersVector);
                    wrappedUpFiguresVectors.add(lineVector);
                }

                //data field header line
                if (dataFields.size() >= 1) {
                    final Vector lineVector = new Vector();
                    lineVector.addAll(Arrays.asList(new Object[rowFields.size()]));
                    final Vector<DataField> dataFieldsVector = new Vector<DataField>(dataFields);

                    if (columnFieldsHeadersVectors.isEmpty()) {
                        lineVector.addAll(dataFieldsVector);
                    } else {
                        // The data field list is repeated across every column block: with two row
                        // fields, six columns and three data fields it is added twice, giving 2 +
                        // 6 cells. The width is a whole number of blocks, so the loop ends exactly
                        // on it.
                        while (lineVector.size() < columnFieldsHeadersVectors.get(0).size() + rowFields.size()) {
                            lineVector.addAll(dataFieldsVector);
                        }
                    }

                    wrappedUpFiguresVectors.add(lineVector);
                }

                //row and column field header line
                if (wrappedUpFiguresVectors.isEmpty()) {
                    Vector lineVector = new Vector();
                    final Vector<AnalysisField> rowFieldsVector = new Vector<AnalysisField>(rowFields);

                    final Vector<AnalysisField> columnFieldsVector = new Vector<AnalysisField>(columnFields);

                    lineVector.addAll(rowFieldsVector);
                    lineVector.addAll(columnFieldsVector);

                    if (lineVector.size() != rowFields.size() + figuresVectors.get(0).size()) {
                        lineVector.addAll(Arrays.asList(new Object[rowFields.size() + figuresVectors.get(0).size() - lineVector.size()]));
                    }

                    wrappedUpFiguresVectors.insertElementAt(lineVector, 0);
                } else {
                    //column field header line
                    if (!columnFields.isEmpty()) {
                        Vector lineVector = new Vector();
                        lineVector.addAll(Arrays.asList(new Object[rowFields.size()]));

                        final Vector<AnalysisField> columnFieldsVector = new Vector<AnalysisField>(columnFields);

                        lineVector.addAll(columnFieldsVector);

                        // When the column field names take more cells than the table width, every
                        // header line so far is widened instead; lines added below are padded to
                        // the width of this top line.
                        int difference = lineVector.size() - (rowFields.size() + figuresVectors.get(0).size());

                        if (difference < 0) {
                            lineVector.addAll(Arrays.asList(new Object[-difference]));
                        } else if (difference > 0) {
                            for (int i = 0; i < wrappedUpFiguresVectors.size(); i++) {
                                Vector wrappedUpFigures = wrappedUpFiguresVectors.get(i);
                                wrappedUpFigures.addAll(Arrays.asList(new Object[difference]));
                                wrappedUpFiguresVectors.set(i, wrappedUpFigures);
                            }
                        }

                        wrappedUpFiguresVectors.insertElementAt(lineVector, 0);
                    }

                    //paste row field
                    Vector bottomLine = (Vector) wrappedUpFiguresVectors.get(wrappedUpFiguresVectors.size() - 1);

                    for (int i = 0; i < rowFields.size(); i++) {
                        bottomLine.set(i, rowFields.get(i));
                    }

                    wrappedUpFiguresVectors.set(wrappedUpFiguresVectors.size() - 1, bottomLine);
                }

                // Each table line is its row header items followed by its figures, padded with
                // nulls to the width of the top line.
                for (int i = 0; i < rowFieldsHeadersVectors.size(); i++) {
                    Vector lineVector = new Vector();
                    final Vector<Item> rowFieldsHeadersVector = (Vector<Item>) rowFieldsHeadersVectors.get(i);
                    lineVector.addAll(rowFieldsHeadersVector);

                    final Vector<NumberWrapper> figuresVector = (Vector<NumberWrapper>) figuresVectors.get(i);
                    lineVector.addAll(figuresVector);

                    //just in case the lineVector size less than the table width
                    int difference = lineVector.size() - wrappedUpFiguresVectors.get(0).size();

                    if (difference < 0) {
                        lineVector.addAll(Arrays.asList(new Object[-difference]));
                    }

                    wrappedUpFiguresVectors.add(lineVector);
                }

                return wrappedUpFiguresVectors;
            } catch (Throwable ex) {
                Logger.getLogger(ItemUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);

                return null;
            }
        }

        /** Returns the path of a row or/and column of the query table.
         * @param vector The row or column in a two dimensions array.
         * @param startIndex The start index in order to get the path.
         * @param endIndex The end index (exclusive) in order to get the path.
         * @return the path of a row or/and column of the query table.
         */
        private String getPath(final Vector vector, final int startIndex, final int endIndex) {
            try {
                StringBuilder pathBuilder = new StringBuilder();

                // Every key, the last included, is followed by '\b', and a null key is written as
                // empty text, so null and empty keys land on the same path and the same item. For
                // positions 0 to 2 of (East, Q1, …) the result is East\bQ1\b.
                for (int j = startIndex; j < endIndex; j++) {
                    final Object object = vector.get(j);
                    final String string = (object == null) ? "" : object.toString();
                    pathBuilder.append(string);
                    pathBuilder.append(DELIMINATOR);
                }

                final String path = pathBuilder.toString();

                return path;
            } catch (Throwable ex) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);

                return null;
            }
        }

        /** Returns the column part of a figure path, after the row keys.
         * @param path The figure path.
         * @return the column part of the path.
         */
        private String getColumnPart(final String path) {
            int index = 0;

            // Skips one '\b' per row field: with two row fields, East\bQ1\bJan\bA becomes Jan\bA.
            for (int k = 0; k < rowFields.size(); k++) {
                index = path.indexOf(DELIMINATOR, index) + 1;
            }

            return path.substring(index);
        }

        /** Builds the record-level column to value mapping.
         * @param vector The vector represents a row or a column in the DB.
         * @return the record-level column to value mapping.
         */
        private Map<String, Object> getRecordLevelColumnToValueMapping(final Vector vector) {
            try {
                final Map<String, Object> recordLevelColumnToValueMapping = new HashMap<String, Object>();

                // Keys are the BI column names of the row fields, then of the column fields,
                // paired with the line's key values; a name used twice keeps the column field's
                // value.
                for (int k = 0; k < rowFields.size() + columnFields.size(); k++) {
                    final String column = k < rowFields.size() ? rowFields.get(k).getBiColumnName() : columnFields.get(k - rowFields.size()).getBiColumnName();
                    final Object value = vector.get(k);
                    recordLevelColumnToValueMapping.put(column, value);
                }

                return recordLevelColumnToValueMapping;
            } catch (Throwable ex) {
                Logger.getLogger(ItemUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
                EpbExceptionMessenger.showExceptionMessage(ex);

                return null;
            }
        }

        /** Returns the number of leaf items under an item (1 for a leaf, 0 for null).
         * @param item The item.
         * @return The number of leaf items.
         */
        private int getSubItemSize(final Item item) {
            int subItemSize = 0;

            // Counts leaves recursively: a root over East (Q1, Q2) and West (Q1) gives 3.
            if (item == null) {
                subItemSize = 0;
            } else if (item.getSubItems().isEmpty()) {
                subItemSize = 1;
            } else {
                Item subItem;

                for (final Object subItemObject : item.getSubItems()) {
                    subItem = (Item) subItemObject;
                    subItemSize += getSubItemSize(subItem);
                }
            }

            return subItemSize;
        }

        /** Indicates if a sub-total item is applicable (the item can have a sub-total item).
         * @param item The sub-total item.
         * @return Whether a sub-total item is applicable .
         */
        private boolean isSubTotalApplicable(final Item item) {
            int subItemSize = getSubItemSize(item);

            // With SUBTOTAL set to Y, a node over a single leaf gets a sub-total only if its first
            // child shares its BI column and has more than one sub-item. A node with one leaf has
            // exactly one child, which cannot have more than one sub-item, so this branch ends
            // false for every node toHorizontalVectors passes in.
            if (subItemSize == 1 && YES.equals(subtotalSetting)) {
                final AnalysisField analysisField = item.getAnalysisField();

                if (analysisField == null) {
                    return false;
                }

                if (!analysisField.isSubTotalRequired()) {
                    return false;
                }

                final String biColumnName = analysisField.getBiColumnName();

                if (biColumnName == null) {
                    return false;
                }

                final Item firstSubItem = (Item) item.getSubItems().first();
                final AnalysisField firstSubItemAnalysisField = firstSubItem.getAnalysisField();

                if (firstSubItemAnalysisField == null) {
                    return false;
                }

                final String firstSubItemAnalysisFieldBiColumnName = firstSubItemAnalysisField.getBiColumnName();

                if (firstSubItemAnalysisFieldBiColumnName == null) {
                    return false;
                }

                if (biColumnName.equals(firstSubItemAnalysisFieldBiColumnName)) {
                    return firstSubItem.getSubItems().size() > 1;
                } else {
                    return false;
                }
            } else if (subItemSize > 1 || (subItemSize == 1 && !YES.equals(subtotalSetting))) {
                // Nodes over several leaves, or over one leaf when the setting is not Y, get a
                // sub-total when their field requires one, unless the parent's field has the same
                // BI column name and also requires sub-totals. Missing names or a parent without a
                // field allow the sub-total, while the tree roots never get one because their
                // field is null.
                final AnalysisField analysisField = item.getAnalysisField();

                if (analysisField == null) {
                    return false;
                }

                if (!analysisField.isSubTotalRequired()) {
                    return false;
                }

                final String biColumnName = analysisField.getBiColumnName();

                if (biColumnName == null) {
                    return true;
                }

                final Item parentItem = item.getParentItem();

                if (parentItem == null) {
                    return true;
                }

                final AnalysisField parentItemAnalysisField = parentItem.getAnalysisField();

                if (parentItemAnalysisField == null) {
                    return true;
                }

                final String parentAnalysisFieldBiColumnName = parentItemAnalysisField.getBiColumnName();

                if (parentAnalysisFieldBiColumnName == null) {
                    return true;
                }

                if (parentAnalysisFieldBiColumnName.equals(biColumnName)) {
                    if (parentItemAnalysisField.isSubTotalRequired()) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                // Reached only for a null item, which has no leaves.
                return false;
            }
        }
    }

    /** Returns the item post query result of a pivot table item.
     * This method will call {@linkplain com.solrolin.epbpvt.utl.ItemPostQueryEngine ItemPostQueryEngine}'s
     * loadResult() method.
     * @param item The item of a pivot table item.
     * @return the item post query result of a pivot table item.
     */
    public String getItemPostQueryResult(final Item item) {
        try {
            // Without an engine the item's own text is the label; on error the exception is shown
            // and its message becomes the label.
            if (itemPostQueryEngine == null) {
                return item.toString();
            } else {
                return itemPostQueryEngine.loadResult(item, pageFields);
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);

            return ex.getMessage();
        }
    }

    /** Adds a page field to the pivot table.
     * @param pageField The page field.
     */
    public void addPageField(final PageField pageField) {
        this.pageFields.add(pageField);
    }

    /** Adds a data field to the pivot table.
     * @param dataField The data field.
     */
    public void addDataField(final DataField dataField) {
        this.dataFields.add(dataField);
    }

    /** Adds a column field to the pivot table.
     * @param analysisField The column field.
     */
    public void addColumnField(final AnalysisField analysisField) {
        this.columnFields.add(analysisField);
    }

    /** Adds a row field to the pivot table.
     * @param analysisField The row field.
     */
    public void addRowField(final AnalysisField analysisField) {
        this.rowFields.add(analysisField);
    }

    /** Add a ExtendedBisetup to the link relative description of the pivot table.
     * @param extendedBisetup The ExtendedBisetup.
     */
    public void addLinkRelativeSource(final ExtendedBisetup extendedBisetup) {
        this.linkRelativeSources.add(extendedBisetup);
    }

    /** This Function is to change 2D vector, move specific "columnIndex" to the last column 
     * @param dataArrays The data arrays.
     * @param columnIndex The index of the column to move. */
    private static Object[][] array2DMoveToLast(Object[][] dataArrays, int columnIndex) {
        try {
            // Copies each line, shifting the cells after columnIndex one place left and putting
            // the moved cell last: [a, b, c, d] with index 1 becomes [a, c, d, b]. Any failure
            // returns the input unchanged.
            Object[][] tmpDataArrays = new Object[dataArrays.length][];

            for (int i = 0; i < dataArrays.length; i++) {
                Object[] lineArrays = new Object[dataArrays[i].length];
                for (int j = 0; j < dataArrays[i].length; j++) {
                    if(j < columnIndex)
                        lineArrays[j] = dataArrays[i][j];
                    else if(j == (dataArrays[i].length - 1)) {
                        lineArrays[j] = dataArrays[i][columnIndex];
                    } else {
                        lineArrays[j] = dataArrays[i][j+1];
                    }
                }
                tmpDataArrays[i] = lineArrays;
            }
            return tmpDataArrays;
        } catch(Throwable ex) {
            //keep the original arrays when moving fails
        }
        return dataArrays;
    }
                /** get font size delta from the FONT_SIZE_DELTA setting
     * @return the delta value, 1 when the setting is missing or invalid
     */
        private int getFontSize() {
        // Serves as the font delta in switchMode's header width estimate; a missing, empty or
        // non-integer setting gives 1.
        try {
            int fontSize = 1;
            final String fontSizeDeltaSetting = BusinessUtility.getSetting("FONT_SIZE_DELTA");            
            if (fontSizeDeltaSetting == null || fontSizeDeltaSetting.isEmpty()) {
                    return fontSize;
            } else {
                fontSize = Integer.parseInt(fontSizeDeltaSetting);        
            }
            return fontSize;
        } catch (Throwable ex) {
            LOG.error("error setting font size delta", ex);
            
            return 1;
        }
    }
}
