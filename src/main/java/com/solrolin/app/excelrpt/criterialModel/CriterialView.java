/*
 * Shows a modal dialog that turns a list of report parameters into a three-column criteria table
 * (label, operator, value), lets the user fill it in, and on OK returns the filled rows once every
 * required parameter has a value. showDialog builds the view. The constructor copies the
 * parameters, builds the Swing components, replaces the shared static FormGlobal.formContext and
 * installs a table model. setup then fills that context's per-column maps, and buildCriteriaModel
 * turns those maps into CriteriaItem rows. Single values are typed into the value cell. BETWEEN,
 * IN and NOT IN rows are edited through a mouse handler that opens an LOV dialog or a values
 * dialog. doOK or doCancel sets the cancelled flag and disposes the dialog, which lets showDialog
 * return.
 */
package com.solrolin.app.excelrpt.criterialModel;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.framework.View;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.ExcelRptParam;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CriterialView extends View {

    private static final Log LOG = LogFactory.getLog(CriterialView.class);
    /**
     * Loads the same "excelrpt" bundle that showDialog uses for the title; it supplies the OK
     * action label and the missing-field message.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("excelrpt", BundleControl.getAppBundleControl());
    /**
     * Built in the constructor after initComponents and bound to confirmButton in postInit, so
     * clicking the button runs doOK.
     */
    private final Action okAction;
    private final ApplicationHome applicationHome;
    private static final String EMPTY = "";
    private static final String OK = "OK";
    private static final int WIDTH_RATIO = 20;
    //for binding-criteria-item table ---------
    private static final int COLUMN_COUNT = 3;
    /**
     * Indices into the three table columns. The model also accepts column -1, which returns or
     * replaces the whole CriteriaItem for a row instead of one of its fields.
     */
    private static final int COLUMN_DISPLAY_NAME = 0;
    private static final int COLUMN_KEY_WORD = 1;
    private static final int COLUMN_VALUE = 2;
    /**
     * 4 pixels of horizontal and 2 pixels of vertical spacing between cells.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(4, 2);
    /**
     * Rows behind the table, at most one per parameter, in parameter order. buildCriteriaModel
     * rebuilds it, and doOK reads it.
     */
    private final List<CriteriaItem> criteriaItems1 = new ArrayList<CriteriaItem>();
    private final AbstractTableModel criteriaItemsTableModel1;
    private final DefaultListSelectionModel criteriaItemsTableSelectionModel1 = new DefaultListSelectionModel();
    /**
     * Kept in a field so stopEditingAndBuildCriteriaItems can end an edit that is still in
     * progress before doOK reads the rows.
     */
    private CriteriaViewEditor criteriaViewEditor1 = new CriteriaViewEditor();
    
    // select columns
    private final Set<String> searchColumnSet = new HashSet<String>();
    
    /**
     * The view's own copy of the caller's parameters, filled once in the constructor.
     */
    private final List<ExcelRptParam> excelRptParamList = new ArrayList<ExcelRptParam>();
    
    /**
     * Filled by doOK with the rows that carry a value or a null-test operator. showDialog returns
     * this list itself under "LIST".
     */
    private final List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
    
    /**
     * Starts as true, so closing the window, or a failed OK followed by a close, reports the
     * dialog as cancelled.
     */
    private boolean cancelled = true;
    
    /**
     * Entrance method.
     * 
     * @param applicationHome
     * @param excelFinanceParamList
     * @return "CANCELLED" ("Y"/"N") and "LIST" (the filled criteria items)
     */
    public static Map<String, Object> showDialog(ApplicationHome applicationHome, List<ExcelRptParam> excelFinanceParamList) {
        // The constructor builds the table and fills its rows before any window exists.
        final CriterialView view = new CriterialView(applicationHome, excelFinanceParamList);
        
        ResourceBundle bundle = ResourceBundle.getBundle("excelrpt",
                BundleControl.getAppBundleControl());
        String title = bundle.getString("ACTION_OPEN_XLS_REPORT");
        
        // A modal dialog with no owner frame. setVisible below blocks until doOK or doCancel
        // disposes the container.
        final JDialog dialog = new JDialog((Frame) null, title, true);

        // Automatic closing is turned off, so the close box always goes through doCancel. That
        // path sets the flag and disposes the dialog in the same way as the button path.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                view.doCancel();
            }
        });

        dialog.getContentPane().add(view);

        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Returns only after the modal dialog is disposed, so the lines after it read the final
        // state of the view.
        dialog.setVisible(true);

        Map<String, Object> mapping = new HashMap<String, Object>();
        // "Y" unless doOK passed every check. Callers should read "LIST" only when this is "N",
        // because an OK that was rejected for a missing required field leaves rows in the list.
        mapping.put("CANCELLED", view.cancelled == true ? "Y" : "N");
        mapping.put("LIST", view.mandatoryCriteriaItems);
        
        return mapping;
    }
    
    /** Create new form CriterialView */
    public CriterialView(ApplicationHome applicationHome, List<ExcelRptParam> excelFinanceParamList) {
        this.applicationHome = applicationHome;
        // Copies the caller's parameters, so later changes to the caller's list do not reach this
        // view.
        this.excelRptParamList.addAll(excelFinanceParamList);
        
        // Must run first: the lines below configure criteriaItemsTable1, criteriaItemsScrollPane1
        // and confirmButton, which are created inside initComponents.
        initComponents();
        // Replaces the shared static context. Creating another CriterialView resets the maps that
        // this view's rows and checks read.
        FormGlobal.formContext = new FormContext();
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };

        // Row count follows criteriaItems1.size(). Reads, edit checks and writes go to the three
        // helper methods, each given criteriaItems1.
        criteriaItemsTableModel1 = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return criteriaItems1.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getCriteriaItemsTableValueAt(criteriaItems1,
                        rowIndex, columnIndex);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isCriteriaItemsTableCellEditable(criteriaItems1,
                        rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setCriteriaItemsTableValueAt(criteriaItems1, aValue,
                        rowIndex, columnIndex);
            }
        };
        criteriaItemsTable1.setModel(criteriaItemsTableModel1);
        // Both the column selection model and the field selection model allow a single selection
        // only.
        criteriaItemsTable1.getColumnModel().getSelectionModel()
        .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        criteriaItemsTableSelectionModel1
        .setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        criteriaItemsTable1.setDefaultRenderer(Object.class,
                new CriteriaViewRenderer());
        criteriaItemsTable1.setDefaultEditor(Object.class, criteriaViewEditor1);
        // A zero-size vertical scroll bar takes no room beside the table.
        Dimension size = new Dimension();
        criteriaItemsScrollPane1.getVerticalScrollBar().setPreferredSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setMinimumSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setMaximumSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setSize(size);
        // The table, the scroll pane and its viewport are made non-opaque, so the panel background
        // shows through the rows.
        criteriaItemsTable1.setOpaque(false);
        criteriaItemsScrollPane1.setOpaque(false);
        criteriaItemsScrollPane1.getViewport().setOpaque(false);
        criteriaItemsTable1.setShowGrid(false);
        // With no header, column 0's display names act as the only field labels.
        criteriaItemsTable1.setTableHeader(null);
        criteriaItemsTable1.setRowHeight(UISetting.getTableRowHeightBigValue());
        criteriaItemsTable1.setIntercellSpacing(INTERCELL_SPACE);
        criteriaItemsTable1.setCellSelectionEnabled(true);
        criteriaItemsTable1.setAutoCreateRowSorter(false);
        // A mouse press on the value column opens the multi-value editor for that row. Presses on
        // other columns are ignored there.
        MouseAdapter mouseAdapter = new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                doCriteriaItemTableMousePressed(e);
            }
        };
        criteriaItemsTable1.addMouseListener(mouseAdapter);
        // Fixes the label and operator columns. With AUTO_RESIZE_LAST_COLUMN, the value column
        // takes the remaining width.
        adjustColumnWidths(true);
        // Must run last: setup needs the fresh form context, the table model and okAction, which
        // the lines above create.
        postInit();
    }
    
    public boolean isCancelled() {
        return cancelled;
    }
    
    /**
     * Nothing to release. doCancel still calls it before disposing.
     */
    @Override
    public void cleanup() {
    }
    
    private void postInit() {
        // setAction also replaces the button's "OK" text with the action's bundle label, which is
        // standard Swing behaviour.
        confirmButton.setAction(okAction);
        setupTriggers();
        setup(excelRptParamList);
    }
    
    private void setupTriggers() {

    }
    
    /**
     * Clears the shared maps, records each parameter's type, label, operator, width, LOV and
     * required flag under its upper-cased code, then builds the rows from those maps.
     */
    private void setup(List<ExcelRptParam> excelRptParamList) {
        FormGlobal.formContext.formContextInit();
        // Sized to the parameter count; an empty list gives a zero-length array, which makes doOK
        // return at once.
        FormGlobal.formContext.tableColumnNames = new String[excelRptParamList.size()];
        FormGlobal.formContext.tableColToNameMapping.clear();
        FormGlobal.formContext.tableColToKeywordMapping.clear();
        FormGlobal.formContext.colToColumnNameMapping.clear();
        FormGlobal.formContext.colToConstantMapping.clear();
        FormGlobal.formContext.colToWidthMapping.clear();
        this.searchColumnSet.clear();
        
        int index = 0;
        // index counts parameters in order, so tableColumnNames[i] and
        // colToColumnNameMapping.get(i) name the same column, and buildCriteriaModel walks them in
        // that order.
        for(ExcelRptParam excelRptParam : excelRptParamList){
            String label = excelRptParam.getParamTitle();
            // A null code throws NullPointerException here.
            String columnName = excelRptParam.getParamCode().toUpperCase();
            // Datatype "D" maps to 'D', "N" maps to 'N', and anything else, including null, maps
            // to 'I'.
            FormGlobal.formContext.colToComponettypeMapping.put(
                    columnName,
                    "D".equals(excelRptParam.getParamDatatype()) ? 
                            'D' :
                                "N".equals(excelRptParam.getParamDatatype()) ?
                                        'N' :
                                            'I');
            FormGlobal.formContext.colToColumnNameMapping.put(index, columnName);
            FormGlobal.formContext.tableColumnNames[index++] = columnName;
            
            // Two parameters with codes "amt" and "AMT" both become "AMT". They keep two index
            // entries and so produce two rows, but the later one overwrites the shared label,
            // operator, type and flag entries, so both rows show the later parameter's settings.
            this.searchColumnSet.add(columnName);
            
            // Falls back to the column code when the title is null or empty.
            FormGlobal.formContext.tableColToNameMapping.put(columnName, label != null && label.length() != 0 ? label : columnName);
            // A null or empty condition defaults to "=".
            FormGlobal.formContext.tableColToKeywordMapping.put(columnName, (excelRptParam.getParamCondition() == null || excelRptParam.getParamCondition().length() == 0) ? "=" : excelRptParam.getParamCondition());
            FormGlobal.formContext.colToWidthMapping.put(columnName, 150);

            // The LOV is registered only when the id is non-empty and FormUtility resolves a bean
            // for it, so later lookups in colToLovMapping always name a resolvable LOV.
            if (excelRptParam.getLovId() != null && excelRptParam.getLovId().length() != 0 && FormUtility.getLovBean(excelRptParam.getLovId()) != null) {
                FormGlobal.formContext.colToLovMapping.put(columnName, excelRptParam.getLovId());
            }
            
            // Only a parameter whose isnull value equals 'N' is stored as 'N' (required). Any
            // other value, null included, becomes 'Y'.
            FormGlobal.formContext.colToParamIsNullMapping.put(columnName, Character.valueOf('N').equals(excelRptParam.getParamIsnull()) ? 'N' : 'Y');
        }
        
        buildCriteriaModel();
        
    }

    /**
     * Asks the editor to stop, so a value still being typed can reach setValueAt before doOK reads
     * the rows.
     */
    public void stopEditingAndBuildCriteriaItems() {
        criteriaViewEditor1.stopCellEditing();
    }
    
    private void doCriteriaItemTableMousePressed(final MouseEvent e) {
        JTable table = (JTable) e.getSource();
        Point point = e.getPoint();
        // A press below the last row gives row -1. getValueAt then returns null and
        // editMultipleValuesAt logs and returns.
        int column = table.columnAtPoint(point);
        if (!(column == CriterialView.COLUMN_VALUE)) {
            return;
        }
        final int row = table.rowAtPoint(point);
        editMultipleValuesAt(table.getModel(), row);
    }
    
    private void editMultipleValuesAt(TableModel tableModel, final int row) {
        // Column -1 makes the model hand back the whole CriteriaItem rather than a cell value.
        final CriteriaItem criteriaItem = (CriteriaItem) tableModel.getValueAt(row, -1);
        if (criteriaItem == null) {
            LOG.info("criteriaItem is empty");
            return;
        }
        String keyWord = criteriaItem.getKeyWord();
        // Compares against the space-padded operator forms that buildCriteriaModel produces. Every
        // other operator is edited in the cell itself.
        if (!(" BETWEEN ".equals(keyWord) || " IN ".equals(keyWord) || " NOT IN ".equals(keyWord))) {
            LOG.info("early return");
            return;
        }
        // Matches the row's field name back to a column that has an LOV; a null result means no
        // LOV applies.
        final String lovColumnName = findLovColumnName(criteriaItem.getFieldName());
        final LOVBean lovBean = lovColumnName != null ?
                                     FormUtility.getLovBean(FormGlobal.formContext.colToLovMapping.get(lovColumnName)) : null;
        // The LOV dialog is used only for IN and NOT IN on a column with an LOV. BETWEEN rows, and
        // rows without an LOV, always get the values dialog.
        if (lovBean != null && !" BETWEEN ".equals(keyWord)) {
            String suggestedTitle = (criteriaItem.getDisplayName() == null) ? criteriaItem.getFieldName() : criteriaItem.getDisplayName();
            ValueContext[] valueContexts = {
                applicationHome
            };
            List<ValueContext> customizedValueContexts = new ArrayList<ValueContext>();
            for (ValueContext valueContext : valueContexts) {
                customizedValueContexts.add(valueContext);
            }
            // The row's current values go to the dialog as values to preselect.
            Object[] recoveringValues = criteriaItem.getValuesCopy();
            Object[] selectedValues = LOVViewBuilder.showLOVDialog(
                    suggestedTitle,
                    lovBean,
                    customizedValueContexts.toArray(new ValueContext[0]),
                    true,
                    null,
                    recoveringValues,
                    lovBean.isAccurate(),
                    lovBean.getFilterFieldNames());
            Arrays.fill(valueContexts, null);
            customizedValueContexts.clear();
            Arrays.fill(recoveringValues, null);
            // A null result leaves the row's values unchanged.
            if (selectedValues == null) {
                return;
            }
            // Each selected value is converted to the row's type. Nulls, empty strings and values
            // that fail to convert are dropped.
            List<Object> properValues = new ArrayList<Object>();
            for (Object selectedValue : selectedValues) {
                Object properValue = toProperValue(criteriaItem, selectedValue);
                if (properValue != null) {
                    properValues.add(properValue);
                }
            }
            // The new selection replaces all earlier values of the row rather than adding to them.
            criteriaItem.clearValues();
            criteriaItem.addValues(properValues);
            properValues.clear();
            Arrays.fill(selectedValues, null);
        } else {
            CriteriaItemValuesView view = CriteriaItemValuesView.createCriteriaItemValuesView(criteriaItem);
            CriteriaItemValuesView.showCriteriaItemValuesDialog(view);
        }
    }

    /**
     * Returns the column name whose java-style name matches the criterion's field name, or null.
     */
    private String findLovColumnName(String fieldName) {
        // Applies to each LOV column name the same toJavaStyle conversion that buildCriteriaModel
        // uses for field names, so a row finds its own column. The first match in key-set order is
        // returned.
        for (String columnName : FormGlobal.formContext.colToLovMapping.keySet()) {
            if (StyleConvertor.toJavaStyle(columnName).equals(fieldName)) {
                return columnName;
            }
        }
        return null;
    }
    
    /**
     * Returns null for null or empty input. For a Number type it calls that type's String
     * constructor: with BigInteger, "42" gives 42, while "abc" makes the constructor throw and
     * yields null. For Character it returns the first character after trimming, so "  " throws
     * StringIndexOutOfBoundsException. Every other type, Date included, gets the string itself.
     */
    private Object toProperValue(CriteriaItem criteriaItem, Object value) {
        if (value == null) {
            return null;
        }
        String stringValue = value.toString();
        if (stringValue.length() == 0) {
            return null;
        }
        if (Number.class.isAssignableFrom(criteriaItem.getType())) {
            try {
                return criteriaItem.getType().getConstructor(String.class).newInstance(stringValue);
            } catch (Throwable throwable) {
                return null;
            }
        }
        if (Character.class.isAssignableFrom(criteriaItem.getType())) {
            return new Character(stringValue.trim().charAt(0));
        }
        return stringValue;
    }
    
    /**
     * Creates one row per indexed column that is in searchColumnSet, named by the java-style
     * column name. Date and datetime component types get Date, the number type gets BigInteger,
     * and every other type gets String. The label and a normalized operator come from the shared
     * maps.
     */
    private void buildCriteriaModel() {
        criteriaItems1.clear();
        // Resets the context's data array to an empty grid before the rows are rebuilt.
        FormGlobal.formContext.dataArray = new Object[0][0];
        int sIndex = 0;
        for (int index = 0; index < FormGlobal.formContext.tableColumnNames.length; index++) {
            String columnName = FormGlobal.formContext.colToColumnNameMapping.get(index);
            if (columnName != null && columnName.length() != 0) {
                //find searched columns
                if(this.searchColumnSet.contains(columnName)){
                    CriteriaItem cti = new CriteriaItem(
                            StyleConvertor.toJavaStyle(columnName),
                            (FormConstants.COMPONET_DATE.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)) ||
                             FormConstants.COMPONET_DATETIME.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) ?
                                     Date.class :
                                     FormConstants.COMPONET_NUMBER.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)) ?
                                             BigInteger.class : String.class);
                    cti.setDisplayName(FormGlobal.formContext.tableColToNameMapping.get(columnName));
                    // setup stores an operator for every column it indexes, so the "=" fallback
                    // applies only to columns it did not fill in.
                    String keyword = FormGlobal.formContext.tableColToKeywordMapping.containsKey(columnName) ?
                            FormGlobal.formContext.tableColToKeywordMapping.get(columnName).toUpperCase().trim() : "=";
                    // The stored operator is upper-cased and trimmed, then the six named operators
                    // are padded with single spaces. For example, "not in" becomes "NOT IN" and
                    // then " NOT IN ". Other operators such as "<=" pass through unchanged.
                    keyword = "IN".equals(keyword) ?
                            " IN " : "NOT IN".equals(keyword) ? 
                                    " NOT IN " : "BETWEEN".equals(keyword) ? 
                                            " BETWEEN " : "IS NULL".equals(keyword) ? 
                                                    " IS NULL " : "IS NOT NULL".equals(keyword) ? 
                                                            " IS NOT NULL " : "LIKE".equals(keyword) ? " LIKE " : keyword;
                    cti.setKeyWord(keyword);
                    criteriaItems1.add(cti);
                    
                    sIndex++;
                }
            }
        }
        // Tells the table to re-read every row after the list is rebuilt.
        criteriaItemsTableModel1.fireTableDataChanged();
    }
    
    private void adjustColumnWidths(boolean isKeywordVisible) {
        // The label column is fixed at 120 pixels and the operator column at 90, with min, max and
        // preferred width all set to the same value.
        int maxCellWidth = 120;
        criteriaItemsTable1.getColumnModel()
        .getColumn(CriterialView.COLUMN_DISPLAY_NAME)
        .setMinWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel()
        .getColumn(CriterialView.COLUMN_DISPLAY_NAME)
        .setMaxWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel()
        .getColumn(CriterialView.COLUMN_DISPLAY_NAME)
        .setPreferredWidth(maxCellWidth);
        maxCellWidth = 90;
        criteriaItemsTable1.getColumnModel()
        .getColumn(CriterialView.COLUMN_KEY_WORD)
        .setMinWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel()
        .getColumn(CriterialView.COLUMN_KEY_WORD)
        .setMaxWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel()
        .getColumn(CriterialView.COLUMN_KEY_WORD)
        .setPreferredWidth(maxCellWidth);
    }
    
    //for binding-criteria-item table ------
    private Object getCriteriaItemsTableValueAt(
            List<CriteriaItem> criteriaItems,
            int rowIndex,
            int columnIndex) {
        // Out-of-range or null rows read as null, which the renderer and the mouse handler both
        // receive.
        if (rowIndex < 0
                || rowIndex >= criteriaItems.size()
                || criteriaItems.get(rowIndex) == null) {
            return null;
        }
        CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
        if (columnIndex < 0) {
            return criteriaItem;
        }
        if (columnIndex == CriterialView.COLUMN_DISPLAY_NAME) {
            return criteriaItem.getDisplayName();
        }
        if (columnIndex == CriterialView.COLUMN_KEY_WORD) {
            return criteriaItem.getKeyWord();
        }
        // The value column shows only the single value. Multi-value lists are held in the item's
        // values and edited through the mouse handler.
        if (columnIndex == CriterialView.COLUMN_VALUE) {
            return criteriaItem.getValue();
        }
        return null;
    }
    
    /**
     * Labels are never editable, and operators always are. Values are editable in the cell only
     * for single-value operators: BETWEEN, IN and NOT IN rows use the mouse handler, and IS NULL
     * and IS NOT NULL rows take no value.
     */
    private boolean isCriteriaItemsTableCellEditable(
            List<CriteriaItem> criteriaItems,
            int rowIndex,
            int columnIndex) {
        if (rowIndex < 0
                || rowIndex >= criteriaItems.size()
                || criteriaItems.get(rowIndex) == null) {
            return false;
        }
        if (columnIndex == CriterialView.COLUMN_DISPLAY_NAME) {
            return false;
        }
        if (columnIndex == CriterialView.COLUMN_KEY_WORD) {
            return true;
        }
        if (columnIndex == CriterialView.COLUMN_VALUE) {
            CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            return
                    !(" BETWEEN ".equals(criteriaItem.getKeyWord())
                    || " IN ".equals(criteriaItem.getKeyWord())
                    || " NOT IN ".equals(criteriaItem.getKeyWord())
                    || " IS NULL ".equals(criteriaItem.getKeyWord())
                    || " IS NOT NULL ".equals(criteriaItem.getKeyWord()));
        }
        return false;
    }
    
    private void setCriteriaItemsTableValueAt(
            List<CriteriaItem> criteriaItems,
            Object aValue,
            int rowIndex,
            int columnIndex) {
        if (rowIndex < 0
                || rowIndex >= criteriaItems.size()
                || criteriaItems.get(rowIndex) == null) {
            return;
        }
        // Column -1 replaces the whole item for that row.
        if (columnIndex < 0) {
            criteriaItems.set(rowIndex, (CriteriaItem) aValue);
            criteriaItemsTableModel1.fireTableRowsUpdated(rowIndex, rowIndex);
        } else if (columnIndex == CriterialView.COLUMN_KEY_WORD) {
            CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            criteriaItem.setKeyWord((String) aValue);
            // Repaints the value cell because whether it can be edited depends on the operator
            // just set.
            criteriaItemsTableModel1.fireTableCellUpdated(rowIndex, CriterialView.COLUMN_VALUE);
        } else if (columnIndex == CriterialView.COLUMN_VALUE) {
            CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            criteriaItem.setValue(aValue);
            List<CriteriaItem> reformingCriteriaItems = new ArrayList<CriteriaItem>();
            reformingCriteriaItems.addAll(criteriaItems1);
            reformingCriteriaItems.clear();
            // Refreshes the whole table after a single value is stored.
            criteriaItemsTableModel1.fireTableDataChanged();
        }
    }
    
    // Button Action ---------------
    
    private void doOK() {
        // With no parameters there is nothing to collect, and the dialog stays open.
        if(FormGlobal.formContext.tableColumnNames == null || FormGlobal.formContext.tableColumnNames.length == 0){
            return;
        }
        
        // Commits any edit still in progress first, so a value typed but not yet confirmed is not
        // lost.
        stopEditingAndBuildCriteriaItems();
        mandatoryCriteriaItems.clear();
        for(CriteriaItem criteriaItem : criteriaItems1){
            // A row is kept if it has a single value, at least one multi value, or a null-test
            // operator. For example, a " = " row with no value is left out, while an " IS NULL "
            // row is always kept.
            if((criteriaItem.getValue() != null) || (criteriaItem.getValuesCopy().length != 0) || " IS NULL ".equals(criteriaItem.getKeyWord()) || " IS NOT NULL ".equals(criteriaItem.getKeyWord())){
                mandatoryCriteriaItems.add(criteriaItem);
            }
        }
        
        
        //check is null
        if(!FormGlobal.formContext.colToParamIsNullMapping.isEmpty()){
            for(String key : FormGlobal.formContext.colToParamIsNullMapping.keySet()){
                if(Character.valueOf('N').equals(FormGlobal.formContext.colToParamIsNullMapping.get(key))){
                    int size = mandatoryCriteriaItems.size();
                    boolean findVal = false;
                    String filedName = StyleConvertor.toJavaStyle(key);
                    for(int i = 0; i < size; i++){
                        CriteriaItem criteriaItem = mandatoryCriteriaItems.get(i);
                        if(filedName.equals(criteriaItem.getFieldName()) && 
                                ((criteriaItem.getValue() != null && (criteriaItem.getValue() + "").length() > 0) || criteriaItem.getValuesCopy().length > 0)){
                            findVal = true;
                        }
                    }
                    
                    if(!findVal){
                        LOG.info(filedName + " is empty");
                        // The message names the java-style field name rather than the display
                        // label. Returning here leaves the dialog open and cancelled still true.
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_EMPTY_FIELD") + "-->" + filedName, "Fail",JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                }
            }
        }
        
        // Only reached when every required column has a value. Disposing the container lets
        // showDialog return with "N".
        cancelled = false;
        super.cleanUpAndDisposeContainer();
        return;
    }
    
    /**
     * Used for the window's close box. It sets the flag before disposing, so showDialog reports
     * "Y".
     */
    private void doCancel() {
        cancelled = true;
        cleanup();
        super.cleanUpAndDisposeContainer();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        upperPanel = new JPanel();
        masPanel = new JPanel();
        formPanel = new JPanel();
        criteriaItemsScrollPane1 = new JScrollPane();
        criteriaItemsTable1 = new JTable();
        confirmButton = new JButton();

        // The view, the main panel and the upper panel all prefer a 400 by 300 or 400 by 200 size,
        // and the form panel prefers 400 by 142. pack in showDialog sizes the dialog from these
        // values.
        setPreferredSize(new Dimension(400, 300));

        mainPanel.setOpaque(false);
        mainPanel.setPreferredSize(new Dimension(400, 300));

        upperPanel.setOpaque(false);
        upperPanel.setPreferredSize(new Dimension(400, 200));

        masPanel.setOpaque(false);
        masPanel.setPreferredSize(new Dimension(400, 150));

        formPanel.setOpaque(false);
        formPanel.setPreferredSize(new Dimension(400, 142));

        criteriaItemsScrollPane1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        criteriaItemsScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        criteriaItemsTable1.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        criteriaItemsTable1.setColumnSelectionAllowed(true);
        // This header is later removed by setTableHeader(null) in the constructor.
        criteriaItemsTable1.getTableHeader().setReorderingAllowed(false);
        criteriaItemsScrollPane1.setViewportView(criteriaItemsTable1);

        GroupLayout formPanelLayout = new GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 580, Short.MAX_VALUE)
            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(criteriaItemsScrollPane1, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE)
                    .addGap(10, 10, 10)))
        );
        formPanelLayout.setVerticalGroup(
            formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 10, Short.MAX_VALUE)
            .addGroup(formPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(formPanelLayout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(criteriaItemsScrollPane1, GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addGap(10, 10, 10)))
        );

        GroupLayout masPanelLayout = new GroupLayout(masPanel);
        masPanel.setLayout(masPanelLayout);
        masPanelLayout.setHorizontalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 800, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(masPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        masPanelLayout.setVerticalGroup(
            masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 594, Short.MAX_VALUE)
            .addGroup(masPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(masPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(formPanel, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );

        GroupLayout upperPanelLayout = new GroupLayout(upperPanel);
        upperPanel.setLayout(upperPanelLayout);
        upperPanelLayout.setHorizontalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(masPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        upperPanelLayout.setVerticalGroup(
            upperPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(upperPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(masPanel, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );

        // Style 1 is Font.BOLD.
        confirmButton.setFont(new Font("SansSerif", 1, 12)); // NOI18N
        // Replaced by the action's bundle label when postInit calls setAction.
        confirmButton.setText(OK);
        confirmButton.setFocusable(false);

        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Equal flexible gaps of at least 160 pixels on each side center the 80-pixel button
        // horizontally.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(160, Short.MAX_VALUE)
                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(160, Short.MAX_VALUE))
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(0, 0, 0)))
        );
        // The button sits at the bottom. The upper panel ends 30 pixels above the bottom edge,
        // leaving room for the button.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addContainerGap(267, Short.MAX_VALUE)
                .addComponent(confirmButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(upperPanel, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
                    .addGap(30, 30, 30)))
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(0, 0, 0))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JButton confirmButton;
    private JScrollPane criteriaItemsScrollPane1;
    private JTable criteriaItemsTable1;
    private JPanel formPanel;
    private JPanel mainPanel;
    private JPanel masPanel;
    private JPanel upperPanel;
    // End of variables declaration//GEN-END:variables

}
