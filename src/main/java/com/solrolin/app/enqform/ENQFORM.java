/*
 * Runs a Swing enquiry window over user-defined forms. Entering or picking a form ID loads that
 * form's field metadata and builds one SQL statement that joins header rows (FORMMAS) to their
 * line rows (FORMLINE), reading each field from an extension table or its base column. It also
 * turns the fields flagged for searching into criteria, split across two side-by-side tables. The
 * query button binds those criteria, runs the statement remotely and fills a read-only result
 * grid; the export button writes the current criteria and row count to an .xls file. Column names,
 * labels, component types, LOV ids, constant labels and the result rows all live in the static
 * FormGlobal.formContext, which setupForm fills, doQuery extends and the grid model and renderer
 * read. So a form must be loaded before a query, and a query before export has rows to count.
 */
package com.solrolin.app.enqform;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.FileUtility;
import com.bririren.framework.Formatting;
import com.bririren.framework.LOVBean;
import com.bririren.framework.LOVViewBuilder;
import com.bririren.framework.UISetting;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.persistence.lov.LOVBeanMarks;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpSysConstant;
import com.bririren.pst.entity.EpSysConstantLang;
import com.bririren.pst.entity.FormFieldMeta;
import com.bririren.pst.entity.FormFieldMetaConstant;
import com.bririren.pst.entity.FormMeta;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import org.apache.commons.logging.LogFactory;

/**
 * Internal frame registered under the code "ENQFORM"; it shows itself as its own view and gives
 * the caller no outputs.
 */
public class ENQFORM extends javax.swing.JInternalFrame implements EpbApplication {

    @Override
    public String getAppCode() {
        // The same code is stored as the home app code in preInit, so the title and UI properties
        // in postInit are looked up under it.
        return "ENQFORM";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The field is final, so the caller's values are handed to the utility together with this
        // frame's own ApplicationHomeVariable instead of replacing it.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Incoming parameters go into this frame's final parameterMap through the utility.
        EpbApplicationUtility.copyParameters(parameterMap, this.parameterMap);
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // Callers always receive null here.
        return null;
    }

    /**
     * The order matters: preInit fills the home variable before anything reads it, and
     * initComponents creates the widgets that the models, renderers and actions below attach to.
     * postInit runs last, because it needs both the finished home variable and the finished grid
     * model.
     */
    public ENQFORM() {
        // JInternalFrame(title, resizable, closable, maximizable, iconifiable); initComponents
        // later sets the title to "FORM" and turns maximizable back on.
        super("", true, true, false, true);

        preInit();

        initComponents();

        // formContext is static, so this assignment replaces the context of any ENQFORM already
        // open, and every frame then reads and writes the same context.
        FormGlobal.formContext = new FormContext();

        // Read-only result model: it has no setValueAt and keeps AbstractTableModel's default of
        // no editable cells. Every call goes to the getEnq* methods, which read
        // formContext.dataArray, so a fire*Changed call is the only way the grid learns of a new
        // query result.
        enqTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return getEnqRowCount();
            }

            @Override
            public int getColumnCount() {
                return getEnqColumnCount();
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getEnqValueAt(rowIndex, columnIndex);
            }

            @Override
            public String getColumnName(int column) {
                return getEnqColumnName(column);
            }
        };

        // Only one result row can be selected at a time.
        enqSelectionModel = new DefaultListSelectionModel();
        enqSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Both criteria models report the larger of the two list sizes, so the two tables always
        // have the same number of rows and scroll in step. For example, 5 search columns give 3
        // items in list 1 and 2 in list 2; both tables show 3 rows, and the last row of table 2
        // gets null from getCriteriaItemsTableValueAt and is not editable.
        criteriaItemsTableModel1 = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return Math.max(criteriaItems1.size(), criteriaItems2.size());
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getCriteriaItemsTableValueAt(criteriaItems1, rowIndex, columnIndex);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isCriteriaItemsTableCellEditable(criteriaItems1, rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setCriteriaItemsTableValueAt(criteriaItems1, aValue, rowIndex, columnIndex);
            }
        };

        // Mirror of the first criteria model, bound to criteriaItems2 instead of criteriaItems1.
        criteriaItemsTableModel2 = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                return Math.max(criteriaItems1.size(), criteriaItems2.size());
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return getCriteriaItemsTableValueAt(criteriaItems2, rowIndex, columnIndex);
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return isCriteriaItemsTableCellEditable(criteriaItems2, rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setCriteriaItemsTableValueAt(criteriaItems2, aValue, rowIndex, columnIndex);
            }
        };

        // Each criteria table gets its own model; columns are 0 label, 1 operator, 2 value, from
        // the COLUMN_* constants.
        criteriaItemsTable1.setModel(criteriaItemsTableModel1);
        criteriaItemsTable2.setModel(criteriaItemsTableModel2);
        // With cell selection turned on further down, single column selection plus single row
        // selection lets only one criteria cell be selected at a time.
        criteriaItemsTable1.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        criteriaItemsTable2.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        criteriaItemsTableSelectionModel1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        criteriaItemsTableSelectionModel2.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ExclusiveSelectionListener exclusiveSelectionListener = new ExclusiveSelectionListener(criteriaItemsTableSelectionModel1,
                criteriaItemsTableSelectionModel2);
        criteriaItemsTableSelectionModel1.addListSelectionListener(exclusiveSelectionListener);
        criteriaItemsTableSelectionModel2.addListSelectionListener(exclusiveSelectionListener);

        // Each table has its own editor instance, so stopEditingAndBuildCriteriaItems can commit a
        // pending edit in either table on its own.
        criteriaItemsTable1.setDefaultRenderer(Object.class, new CriteriaViewRenderer());
        criteriaItemsTable2.setDefaultRenderer(Object.class, new CriteriaViewRenderer());

        criteriaItemsTable1.setDefaultEditor(Object.class, criteriaViewEditor1);
        criteriaItemsTable2.setDefaultEditor(Object.class, criteriaViewEditor2);

        // Table 1 takes over table 2's vertical scroll bar model, so moving table 2's bar scrolls
        // both. Table 1's own bar is sized to zero, which leaves one visible bar for the pair.
        criteriaItemsScrollPane1.getVerticalScrollBar().setModel(criteriaItemsScrollPane2.getVerticalScrollBar().getModel());
        Dimension size = new Dimension();
        criteriaItemsScrollPane1.getVerticalScrollBar().setPreferredSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setMinimumSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setMaximumSize(size);
        criteriaItemsScrollPane1.getVerticalScrollBar().setSize(size);

        // Tables, scroll panes and viewports are all transparent, so the query panel's background
        // shows through around the criteria.
        criteriaItemsTable1.setOpaque(false);
        criteriaItemsTable2.setOpaque(false);
        criteriaItemsScrollPane1.setOpaque(false);
        criteriaItemsScrollPane2.setOpaque(false);
        criteriaItemsScrollPane1.getViewport().setOpaque(false);
        criteriaItemsScrollPane2.getViewport().setOpaque(false);

        criteriaItemsTable1.setShowGrid(false);
        criteriaItemsTable2.setShowGrid(false);
        // The criteria tables have no headers; each row reads as label, operator, value.
        criteriaItemsTable1.setTableHeader(null);
        criteriaItemsTable2.setTableHeader(null);
        // Row height comes from the framework setting and is applied to both tables, which keeps
        // their rows aligned with the shared scroll bar.
        criteriaItemsTable1.setRowHeight(UISetting.getTableRowHeightBigValue());
        criteriaItemsTable2.setRowHeight(UISetting.getTableRowHeightBigValue());
        criteriaItemsTable1.setIntercellSpacing(INTERCELL_SPACE);
        criteriaItemsTable2.setIntercellSpacing(INTERCELL_SPACE);
        criteriaItemsTable1.setCellSelectionEnabled(true);
        criteriaItemsTable2.setCellSelectionEnabled(true);
        criteriaItemsTable1.setAutoCreateRowSorter(false);
        criteriaItemsTable2.setAutoCreateRowSorter(false);
        // One listener serves both tables; doCriteriaItemTableMousePressed finds the table from
        // the event source.
        MouseAdapter mouseAdapter = new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                doCriteriaItemTableMousePressed(e);
            }
        };
        criteriaItemsTable1.addMouseListener(mouseAdapter);
        criteriaItemsTable2.addMouseListener(mouseAdapter);
        // Fixes the label and operator column widths; with AUTO_RESIZE_LAST_COLUMN the value
        // column takes the remaining width.
        adjustColumnWidths(true);

        // A SQLException from doQuery is only logged. The grid keeps its previous rows, because
        // doQuery assigns dataArray only after every row set has been read.
        queryAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    doQuery();
                } catch (SQLException ex) {
                    Logger.getLogger(ENQFORM.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        };
        // The icon is loaded from the classpath next to this class's package resources.
        queryAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/solrolin/app/enqform/resources/query.gif")));

        selectFormIdAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doSelectFormId();
            }
        };
        selectFormIdAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/solrolin/app/enqform/resources/find16_2.png")));

        // Any failure during export, including errors from the file chooser or the export utility,
        // is caught and logged here.
        exportAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    doExport();
                } catch (Throwable ex) {
                    LOG.error(ex);
                }
            }
        };
        exportAction.putValue(Action.LARGE_ICON_KEY, new ImageIcon(getClass().getResource("/com/solrolin/app/enqform/resources/export.png")));

        // Setting the actions replaces each button's text with the action's values; only the large
        // icons are set, so the buttons show icons.
        queryButton.setAction(queryAction);
        formIdLovButton.setAction(selectFormIdAction);
        exportButton.setAction(exportAction);

        postInit();
    }

    /**
     * Fills the home variable from the shared session (charset, user) and this app's code;
     * postInit reads it for the title and UI properties.
     */
    private void preInit() {
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
    }

    /**
     * Everything here runs inside one try block: if an earlier step throws, the later ones are
     * skipped. That includes the form ID listener, without which the window never loads a form.
     */
    private void postInit() {
        try {
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Attaches enqTableModel and the striped renderer to the result grid.
            buildEnqTable();
            EpbApplicationUtility.customizeSplitPane(splitPane);
            // Every insert, removal or attribute change in the form ID field rebuilds the form, so
            // typing "AB" runs buildForm twice: once for "A" and once for "AB". setText from the
            // lookup dialog replaces the text as a removal followed by an insert, which also fires
            // twice.
            formIdTextField.getDocument().addDocumentListener(new DocumentListener() {

                @Override
                public void insertUpdate(DocumentEvent e) {
                    buildForm();
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    buildForm();
                }

                @Override
                public void changedUpdate(DocumentEvent e) {
                    buildForm();
                }
            });
        } catch (Throwable ex) {
            LOG.error(ex);
        }
    }

    /**
     * Loads the form only when the text is non-empty and matches at least one FORM_META row. A
     * partly typed or unknown ID returns early and leaves the previous form's criteria and grid on
     * screen.
     */
    private void buildForm() {
        String formId = formIdTextField.getText();
        if (formId == null || formId.length() == 0) {
            return;
        }
        // The existence check goes through LocalPersistence, while setupForm pulls the field
        // metadata through the remote call.
        List<Object> entities = LocalPersistence.getResultList(FormMeta.class, "SELECT * FROM FORM_META WHERE FORM_ID = ?", new Object[]{formId});
        if (entities == null || entities.isEmpty()) {
            return;
        }
        // prepareData catches its own errors, so buildEnquiryCriteria still runs after a failed
        // setupForm and then works from whatever formContext and searchColumnSet hold.
        prepareData();
        buildEnquiryCriteria();
    }

    /**
     * Ends any edit in progress in either criteria table, so text still in an editor reaches its
     * CriteriaItem before the items are read.
     */
    public void stopEditingAndBuildCriteriaItems() {
        criteriaViewEditor1.stopCellEditing();
        criteriaViewEditor2.stopCellEditing();
    }

    /**
     * Builds the WHERE clause from the criteria that carry a value, binds the parameters in the
     * order the SQL needs, pulls the rows, decorates LOV values with descriptions, publishes the
     * rows to the grid and sizes its columns.
     */
    private void doQuery() throws SQLException {
        // No column names means no form has been loaded yet, so there is nothing to query.
        if ((FormGlobal.formContext.tableColumnNames == null) || (FormGlobal.formContext.tableColumnNames.length == 0)) {
            return;
        }
        // Must come before the loops below, or a value still being typed would be left out of the
        // query.
        stopEditingAndBuildCriteriaItems();
        // An item is kept when it has a single value, a list of values, or uses IS NULL / IS NOT
        // NULL, which need no value. For example, an "=" item with no value is skipped, while an "
        // IS NULL " item with no value is kept. The operator strings carry surrounding spaces and
        // must match exactly.
        List<CriteriaItem> mandatoryCriteriaItems = new ArrayList<CriteriaItem>();
        for (CriteriaItem criteriaItem : criteriaItems1) {
            if ((criteriaItem.getValue() == null)
                    && (criteriaItem.getValuesCopy().length == 0)
                    && (!" IS NULL ".equals(criteriaItem.getKeyWord()))
                    && (!" IS NOT NULL ".equals(criteriaItem.getKeyWord()))) {
                continue;
            }
            mandatoryCriteriaItems.add(criteriaItem);
        }
        for (CriteriaItem criteriaItem : criteriaItems2) {
            if ((criteriaItem.getValue() == null)
                    && (criteriaItem.getValuesCopy().length == 0)
                    && (!" IS NULL ".equals(criteriaItem.getKeyWord()))
                    && (!" IS NOT NULL ".equals(criteriaItem.getKeyWord()))) {
                continue;
            }
            mandatoryCriteriaItems.add(criteriaItem);
        }

        // toClauseWithAnds receives feedBackParameters as a list to fill; its contents are bound
        // after the two form IDs, so the clause's placeholders come after the two inside enqSql.
        List<Object> feedBackParameters = new ArrayList<Object>();
        String mandatoryClause;
        if (mandatoryCriteriaItems != null && !mandatoryCriteriaItems.isEmpty()) {
            mandatoryClause = SQLUtility.toClauseWithAnds(mandatoryCriteriaItems.toArray(new CriteriaItem[0]), feedBackParameters);
            mandatoryCriteriaItems.clear();
        } else {
            mandatoryClause = null;
        }

        // The form ID is added twice because enqSql contains masSql and then itemSql, and each
        // ends with one FORM_ID = ? placeholder.
        List<Object> queryParameters = new ArrayList<Object>();
        queryParameters.add(enqFormId);
        queryParameters.add(enqFormId);
        queryParameters.addAll(feedBackParameters);

        // When DOCORGCONT is anything other than "Y", including absent, rows are limited to the
        // session's organisation. The org ID is added last because its placeholder is the last one
        // in the statement.
        String docOrgContSetting = BusinessUtility.getSetting("DOCORGCONT");
        String querySql;
        if (!"Y".equals(docOrgContSetting)) {
            // The clause is appended to the outer SELECT * wrapper, so it filters on the
            // FORMMAS_/FORMLINE_ aliases rather than on raw table columns.
            querySql = mandatoryClause != null && !mandatoryClause.isEmpty()
                    ? enqSql + " WHERE " + mandatoryClause + " AND FORMMAS_ORG_ID = ?"
                    : enqSql + " WHERE FORMMAS_ORG_ID = ?";
            queryParameters.add(EpbSharedObjects.getOrgId());
        } else {
            querySql = mandatoryClause != null && !mandatoryClause.isEmpty() ? enqSql + " WHERE " + mandatoryClause : enqSql;
        }

        System.out.println("query sql:" + querySql);

        // The remote call may return several row sets; rows from all of them are joined in order
        // into one result.
        List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(querySql, queryParameters.toArray());
        int colSize = FormGlobal.formContext.tableColumnNames.length;
        int rowIndex = 0;
        List<Object[]> list = new ArrayList<Object[]>();

        for (RowSet rowSet : rowSets) {
            while (rowSet.next()) {
                Object[] lineArray = new Object[colSize];
                for (int colIndex = 0; colIndex < colSize; colIndex++) {
                    // Each value is read by its alias, in the order of tableColumnNames, so grid
                    // column i always matches colToColumnNameMapping index i.
                    Object value = rowSet.getObject(FormGlobal.formContext.tableColumnNames[colIndex]);
                    String columnName = FormGlobal.formContext.tableColumnNames[colIndex];
                    // Only non-empty values in LOV columns are decorated. A description found for
                    // "E01", for example, turns the cell into "E01 - Sales"; an empty or null
                    // description leaves the raw value.
                    if (value != null && (value + EMPTY).length() != 0 && FormGlobal.formContext.colToLovMapping.containsKey(columnName)) {
                        String description;
                        // Descriptions are cached under the value text alone, not the column, so
                        // two LOV columns that hold the same text share one entry. Empty results
                        // are cached too, so each distinct value is looked up at most once per
                        // context.
                        if (FormGlobal.formContext.valueToDescriptionMapping.containsKey(value + EMPTY)) {
                            description = FormGlobal.formContext.valueToDescriptionMapping.get(value + EMPTY);
                        } else {
                            description = FormUtility.getDescription(FormGlobal.formContext.colToLovMapping.get(columnName), value + EMPTY);
                            FormGlobal.formContext.valueToDescriptionMapping.put(value + EMPTY, description);
                        }
                        if (description != null && description.length() != 0) {
                            lineArray[colIndex] = value + SEPARATOR + description;
                        } else {
                            lineArray[colIndex] = value;
                        }
                    } else {
                        lineArray[colIndex] = value;
                    }
                }
                list.add(lineArray);
                rowIndex++;
            }
        }

        // The rows from the list replace the inner arrays that new Object[n][colSize] created, so
        // each row is the array built above.
        FormGlobal.formContext.dataArray = new Object[list.size()][colSize];
        for (int index = 0; index < list.size(); index++) {
            FormGlobal.formContext.dataArray[index] = list.get(index);
        }
        list.clear();
        // The structure change must come first: it makes JTable rebuild its TableColumns from the
        // new column count and names, which would discard any widths set before it.
        enqTableModel.fireTableStructureChanged();
        enqTableModel.fireTableDataChanged();

        // The column count is the first row's width, so a query with no rows sets no widths and
        // the grid shows no columns.
        for (int index = 0; index < (FormGlobal.formContext.dataArray == null ? 0 : FormGlobal.formContext.dataArray.length == 0 ? 0 : FormGlobal.formContext.dataArray[0].length); index++) {
            String columnName = FormGlobal.formContext.colToColumnNameMapping.get(index);
            // The width unit is the field's DG_W, or 4 when the column or its width is missing;
            // pixels are unit × WIDTH_RATIO, doubled for LOV columns to fit "value - description".
            // For example, DG_W 6 gives 120 px, or 240 px for an LOV column, and a missing width
            // gives 80 px.
            int dgW = columnName == null ? 4 : FormGlobal.formContext.colToWidthMapping.containsKey(columnName) ? (FormGlobal.formContext.colToWidthMapping.get(columnName) == null ? 4 : FormGlobal.formContext.colToWidthMapping.get(columnName)) : 4;
            TableColumn tableColumn = enqformTable.getColumnModel().getColumn(index);
            tableColumn.setPreferredWidth(FormGlobal.formContext.colToLovMapping.containsKey(columnName) ? dgW * 2 * WIDTH_RATIO : dgW * WIDTH_RATIO);
        }
    }

    /**
     * Rebuilds the criteria from searchColumnSet in column order and empties the grid, so a newly
     * chosen form never shows rows from the previous one.
     */
    private void buildEnquiryCriteria() {
        criteriaItems1.clear();
        criteriaItems2.clear();
        // A zero-length data array makes getEnqRowCount and getEnqColumnCount both return 0.
        FormGlobal.formContext.dataArray = new Object[0][0];
        int sIndex = 0;
        // Items alternate between the lists in column order: with search columns A, B and C, A and
        // C go to the left table and B to the right.
        for (int index = 0; index < FormGlobal.formContext.tableColumnNames.length; index++) {
            String columnName = FormGlobal.formContext.colToColumnNameMapping.get(index);
            if (columnName != null && columnName.length() != 0 && searchColumnSet.contains(columnName)) {
                // The field name is the alias in java style, and the value type follows the
                // component type: date and datetime map to java.util.Date, number to BigDecimal,
                // and everything else to String.
                CriteriaItem cti = new CriteriaItem(
                        StyleConvertor.toJavaStyle(columnName),
                        FormConstants.COMPONET_DATE.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))
                        || FormConstants.COMPONET_DATETIME.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))
                        ? java.util.Date.class
                        : (FormConstants.COMPONET_NUMBER.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)) ? BigDecimal.class : String.class));
                cti.setDisplayName(FormGlobal.formContext.tableColToNameMapping.get(columnName));
                // New criteria start with "=", which allows a single typed value in the value
                // cell.
                cti.setKeyWord("=");
                if ((sIndex % 2) == 0) {
                    criteriaItems1.add(cti);
                } else {
                    criteriaItems2.add(cti);
                }
                sIndex++;
            }
        }
        // The divider leaves room for ceil(n/2) criteria rows plus one more, at 27 px each, plus
        // 18 px. With 5 search columns: 5/2 + 5%2 + 1 = 4 rows, 4 × 27 + 18 = 126. With none: 1 ×
        // 27 + 18 = 45.
        splitPane.setDividerLocation((((searchColumnSet.size() / 2) + (searchColumnSet.size() % 2) + 1) * 27) + 18);
        criteriaItemsTableModel1.fireTableDataChanged();
        criteriaItemsTableModel2.fireTableDataChanged();
        // Fired after dataArray was emptied, so the grid drops to zero columns and rows until the
        // next query.
        enqTableModel.fireTableStructureChanged();
        enqTableModel.fireTableDataChanged();
    }

    /**
     * Min, max and preferred are set to the same width, which pins the label column at 120 px and
     * the operator column at 90 px in both tables, whatever the resize mode does.
     */
    private void adjustColumnWidths(boolean isKeywordVisible) {
        int maxCellWidth = 120;
        criteriaItemsTable1.getColumnModel().getColumn(COLUMN_DISPLAY_NAME).setMinWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel().getColumn(COLUMN_DISPLAY_NAME).setMaxWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel().getColumn(COLUMN_DISPLAY_NAME).setPreferredWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(COLUMN_DISPLAY_NAME).setMinWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(COLUMN_DISPLAY_NAME).setMaxWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(COLUMN_DISPLAY_NAME).setPreferredWidth(maxCellWidth);
        maxCellWidth = COLUMN_KEY_WORD_WIDTH;
        criteriaItemsTable1.getColumnModel().getColumn(COLUMN_KEY_WORD).setMinWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel().getColumn(COLUMN_KEY_WORD).setMaxWidth(maxCellWidth);
        criteriaItemsTable1.getColumnModel().getColumn(COLUMN_KEY_WORD).setPreferredWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(COLUMN_KEY_WORD).setMinWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(COLUMN_KEY_WORD).setMaxWidth(maxCellWidth);
        criteriaItemsTable2.getColumnModel().getColumn(COLUMN_KEY_WORD).setPreferredWidth(maxCellWidth);
    }

    /**
     * Opens the FORM lookup with the current text as both the starting filter and the preselected
     * key. The chosen value is written back into the field, whose listener then loads the form.
     */
    private void doSelectFormId() {
        String formId = formIdTextField.getText();
        ApplicationHome applicationHome = new ApplicationHome("FORM", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        List<String> formIds = new ArrayList<String>();
        if (formId != null && formId.length() != 0) {
            formIds.add(formId);
        }
        String initialFilterString = formId;
        Object[] recoveringSelectionKeys = formIds.toArray();
        ValueContext[] valueContexts = new ValueContext[]{applicationHome};
        Object[] selections = LOVViewBuilder.showLOVDialog("Select form ID", LOVBeanMarks.FORM(), valueContexts, false, initialFilterString, recoveringSelectionKeys, false, null);
        // When the dialog returns null the field is cleared. buildForm returns early on empty
        // text, so the previous form's criteria stay visible.
        if (selections == null) {
            formIdTextField.setText(EMPTY);
        } else {
            formIdTextField.setText(selections.length > 0 ? selections[0].toString() : EMPTY);
        }
    }

    /**
     * Any error from setupForm is logged and swallowed, so buildForm goes on to build criteria
     * anyway.
     */
    private void prepareData() {
        try {
            String formId = formIdTextField.getText();
            if (formId == null || formId.length() == 0) {
                return;
            }
            setupForm(formId);
        } catch (Throwable thrl) {
            LOG.error("error prepareData", thrl);
        }
    }

    /**
     * No row sorter, so view rows and model rows always match. AUTO_RESIZE_OFF keeps the widths
     * doQuery sets and scrolls sideways instead of squeezing columns. Row height is a thirtieth of
     * the screen height, for example 36 px on a 1080-pixel screen.
     */
    private void buildEnqTable() {
        enqformTable.setModel(enqTableModel);
        enqformTable.setSelectionModel(enqSelectionModel);
        enqformTable.setDefaultRenderer(Object.class, new MasTableCellRenderer());
        enqformTable.setAutoCreateRowSorter(false);
        enqformTable.setRowSorter(null);
        enqformTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        enqformTable.setRowHeight(java.awt.Toolkit.getDefaultToolkit().getScreenSize().height / 30);
        enqformTable.setFillsViewportHeight(true);
        // Columns cannot be reordered, so the view column index the renderer receives is also the
        // model index it looks up in colToColumnNameMapping.
        enqformTable.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Reads the form's field metadata and builds the column list, the per-column mappings, the
     * three SQL strings and the constant labels that doQuery and the renderer use.
     */
    private void setupForm(String formId) {
        // Header fields are those selected, not placeholders, with no LINE_ID, and whose column
        // name is not also selected on a line, ordered by grid row then grid column. Line fields
        // are selected, not placeholders, with a LINE_ID and a component type other than 'E',
        // ordered by line number.
        List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM FORM_FIELD_META WHERE FORM_ID = ? AND (LINE_ID IS NULL OR LINE_ID = '') AND SELECTED = 'Y' and place_holder = 'N' AND COLUMN_NAME NOT IN (SELECT COLUMN_NAME FROM FORM_FIELD_META WHERE FORM_ID = ? AND LINE_ID IS NOT NULL AND LENGTH(LINE_ID) > 0 AND SELECTED = 'Y') ORDER BY DG_Y, DG_X ASC", new Object[]{formId, formId}, FormFieldMeta.class);

        List<Object> lineEntities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM FORM_FIELD_META WHERE FORM_ID = ? AND LINE_ID IS NOT NULL AND LENGTH(LINE_ID) > 0 AND SELECTED = 'Y' and place_holder = 'N' AND (COMPONENT_TYPE IS NULL OR COMPONENT_TYPE != 'E') ORDER BY LINE_NO ASC", new Object[]{formId}, FormFieldMeta.class);

        FormGlobal.formContext.formContextInit();
        // One slot per header field plus one per line field; index runs on through both loops, so
        // line columns always follow header columns.
        FormGlobal.formContext.tableColumnNames = new String[entities.size() + lineEntities.size()];
        FormGlobal.formContext.tableColToNameMapping.clear();
        FormGlobal.formContext.colToColumnNameMapping.clear();
        FormGlobal.formContext.colToConstantMapping.clear();
        FormGlobal.formContext.colToWidthMapping.clear();
        searchColumnSet.clear();
        int index = 0;
        // The four fixed master columns come first under FORMMAS_ aliases; doQuery filters on
        // FORMMAS_ORG_ID, and enqSql joins on FORMMAS_REC_KEY.
        masSql = "SELECT REC_KEY AS FORMMAS_REC_KEY, FORM_ID AS FORMMAS_FORM_ID, ORG_ID AS FORMMAS_ORG_ID, LOC_ID AS FORMMAS_LOC_ID";
        for (Object entity : entities) {
            String label = ((FormFieldMeta) entity).getFieldLabel();
            String columnName = ((FormFieldMeta) entity).getColumnName().toUpperCase();
            // The prefix keeps header and line columns with the same name apart, for example
            // FORMMAS_REMARK and FORMLINE_REMARK.
            String aliasColumnName = PREFIX_MAS + columnName;
            FormGlobal.formContext.colToComponettypeMapping.put(aliasColumnName, ((FormFieldMeta) entity).getComponentType());
            FormGlobal.formContext.colToColumnNameMapping.put(index, aliasColumnName);
            FormGlobal.formContext.tableColumnNames[index++] = aliasColumnName;
            // Only fields whose search condition is the character 'Y' become criteria.
            if (Character.valueOf('Y').equals(((FormFieldMeta) entity).getSearchCondition())) {
                searchColumnSet.add(aliasColumnName);
            }
            // A blank label falls back to the alias, so every column has a header text.
            FormGlobal.formContext.tableColToNameMapping.put(aliasColumnName, label == null || label.length() == 0 ? aliasColumnName : label);
            FormGlobal.formContext.colToWidthMapping.put(aliasColumnName, ((FormFieldMeta) entity).getDgW());
            // An LOV mapping is recorded only when the type is LOV and an LOV id is present;
            // doQuery and editMultipleValuesAt look for these entries.
            if (FormConstants.COMPONET_LOV.equals(((FormFieldMeta) entity).getComponentType()) && ((FormFieldMeta) entity).getLovId() != null && ((FormFieldMeta) entity).getLovId().length() != 0) {
                FormGlobal.formContext.colToLovMapping.put(aliasColumnName, ((FormFieldMeta) entity).getLovId());
            }
            // These columns are already in the fixed select list, so they keep their metadata but
            // add no second column to the SQL.
            if ("ORG_ID".equals(columnName) || "LOC_ID".equals(columnName) || "FORM_ID".equals(columnName) || "REC_KEY".equals(columnName)) {
                continue;
            }
            // Columns outside the fixed FORMMAS set are read only from FORMMAS_EXT
            if (!("DOC_ID".equals(columnName)
                    || "DOC_DATE".equals(columnName)
                    || "STATUS_FLG".equals(columnName)
                    || "EMP_ID".equals(columnName)
                    || "DEPT_ID".equals(columnName)
                    || "ORG_ID".equals(columnName)
                    || "LOC_ID".equals(columnName)
                    || "USER_ID".equals(columnName)
                    || "ZONE_ID".equals(columnName)
                    || "REF_LOC_ID".equals(columnName)
                    || "REF1".equals(columnName)
                    || "REF2".equals(columnName)
                    || "REF3".equals(columnName)
                    || "REF4".equals(columnName)
                    || "REMARK".equals(columnName)
                    || "APPROVAL_DESC".equals(columnName)
                    || "REF_FORM_ID".equals(columnName)
                    || "REF_FORM_DOC_ID".equals(columnName)
                    || "OPERATOR_USER_ID".equals(columnName)
                    || "FORM_WF_TYPE1".equals(columnName)
                    || "FORM_WF_TYPE2".equals(columnName)
                    || "WF_ID".equals(columnName)
                    || "FORM_WF_TYPE3".equals(columnName)
                    || "EPB_KE".equals(columnName))) {
                // Columns outside that list exist only as text in FORMMAS_EXT. Date fields are
                // parsed from the first 10 bytes as YYYY-MM-DD, datetime fields from the first 21
                // bytes as YYYY-MM-DD HH24:MI:SS, and other fields are returned as text.
                if (FormConstants.COMPONET_DATE.equals(((FormFieldMeta) entity).getComponentType())) {
                    masSql = "\n" + masSql + ",TO_DATE(SUBSTRB((SELECT COLUMN_VALUE FROM FORMMAS_EXT WHERE MAS_REC_KEY = FORMMAS.REC_KEY AND UPPER(COLUMN_NAME) = '" + columnName + "'),0,10), 'YYYY-MM-DD') AS " + aliasColumnName;
                } else if (FormConstants.COMPONET_DATETIME.equals(((FormFieldMeta) entity).getComponentType())) {
                    masSql = "\n" + masSql + ",TO_DATE(SUBSTRB((SELECT COLUMN_VALUE FROM FORMMAS_EXT WHERE MAS_REC_KEY = FORMMAS.REC_KEY AND UPPER(COLUMN_NAME) = '" + columnName + "'),0,21), 'YYYY-MM-DD HH24:MI:SS') AS " + aliasColumnName;
                } else {
                    masSql = "\n" + masSql + ",(SELECT COLUMN_VALUE FROM FORMMAS_EXT WHERE MAS_REC_KEY = FORMMAS.REC_KEY AND UPPER(COLUMN_NAME) = '" + columnName + "') AS " + aliasColumnName;
                }
            } else if (FormConstants.COMPONET_DATE.equals(((FormFieldMeta) entity).getComponentType())
                    && "DOC_DATE".equals(columnName)) {
                // For DOC_DATE the extension value wins; otherwise the base column is first turned
                // into YYYY-MM-DD text, so both sources go through the same substring and TO_DATE.
                masSql = "\n" + masSql + ",TO_DATE(SUBSTRB(NVL((SELECT COLUMN_VALUE FROM FORMMAS_EXT WHERE MAS_REC_KEY = FORMMAS.REC_KEY AND UPPER(COLUMN_NAME) = '" + columnName + "'), TO_CHAR(FORMMAS." + columnName + ", 'YYYY-MM-DD')),0,10), 'YYYY-MM-DD') AS " + aliasColumnName;
            } else if (FormConstants.COMPONET_DATE.equals(((FormFieldMeta) entity).getComponentType())) {
                // Other base date columns are passed to SUBSTRB as stored, with no TO_CHAR, when
                // no extension value exists.
                masSql = "\n" + masSql + ",TO_DATE(SUBSTRB(NVL((SELECT COLUMN_VALUE FROM FORMMAS_EXT WHERE MAS_REC_KEY = FORMMAS.REC_KEY AND UPPER(COLUMN_NAME) = '" + columnName + "'), FORMMAS." + columnName + "),0,10), 'YYYY-MM-DD') AS " + aliasColumnName;
            } else if (FormConstants.COMPONET_DATETIME.equals(((FormFieldMeta) entity).getComponentType())) {
                masSql = "\n" + masSql + ",TO_DATE(SUBSTRB(NVL((SELECT COLUMN_VALUE FROM FORMMAS_EXT WHERE MAS_REC_KEY = FORMMAS.REC_KEY AND UPPER(COLUMN_NAME) = '" + columnName + "'), FORMMAS." + columnName + "),0,21), 'YYYY-MM-DD HH24:MI:SS') AS " + aliasColumnName;
            } else {
                // NVL makes an extension row override the base FORMMAS column of the same name.
                masSql = "\n" + masSql + ",NVL((SELECT COLUMN_VALUE FROM FORMMAS_EXT WHERE MAS_REC_KEY = FORMMAS.REC_KEY AND UPPER(COLUMN_NAME) = '" + columnName + "'), FORMMAS." + columnName + ") AS " + aliasColumnName;
            }
        }
        // This is the first of the two FORM_ID placeholders that doQuery binds.
        masSql = masSql + " FROM FORMMAS WHERE FORM_ID = ?";

        // MAS_REC_KEY is the key enqSql joins on; the line's own key is aliased FORMLINE_REC_KEY.
        itemSql = "SELECT MAIN_REC_KEY, MAS_REC_KEY, REC_KEY AS FORMLINE_REC_KEY";
        for (Object entity : lineEntities) {
            String label = ((FormFieldMeta) entity).getFieldLabel();
            String columnName = ((FormFieldMeta) entity).getColumnName().toUpperCase();
            // Line columns get the FORMLINE_ prefix, and the same metadata maps are filled as for
            // header columns.
            String aliasColumnName = PREFIX_LINE + columnName;
            FormGlobal.formContext.colToComponettypeMapping.put(aliasColumnName, ((FormFieldMeta) entity).getComponentType());
            FormGlobal.formContext.colToColumnNameMapping.put(index, aliasColumnName);
            FormGlobal.formContext.tableColumnNames[index++] = aliasColumnName;
            if (Character.valueOf('Y').equals(((FormFieldMeta) entity).getSearchCondition())) {
                searchColumnSet.add(aliasColumnName);
            }
            FormGlobal.formContext.tableColToNameMapping.put(aliasColumnName, label == null || label.length() == 0 ? aliasColumnName : label);
            FormGlobal.formContext.colToWidthMapping.put(aliasColumnName, ((FormFieldMeta) entity).getDgW());
            if (FormConstants.COMPONET_LOV.equals(((FormFieldMeta) entity).getComponentType()) && ((FormFieldMeta) entity).getLovId() != null && ((FormFieldMeta) entity).getLovId().length() != 0) {
                FormGlobal.formContext.colToLovMapping.put(aliasColumnName, ((FormFieldMeta) entity).getLovId());
            }

            // These key columns are already in the fixed line select list.
            if ("MAIN_REC_KEY".equals(columnName) || "MAS_REC_KEY".equals(columnName) || "REC_KEY".equals(columnName)) {
                continue;
            }

            // Columns outside the fixed FORMLINE set are read only from FORMLINE_EXT
            if (!("REF1".equals(columnName)
                    || "REF2".equals(columnName)
                    || "REF3".equals(columnName)
                    || "REF4".equals(columnName)
                    || "REMARK".equals(columnName))) {
                // Only REF1 to REF4 and REMARK have base FORMLINE columns; every other line field
                // is read from FORMLINE_EXT, keyed by the line's REC_KEY, with the same date and
                // datetime parsing as the header.
                if (FormConstants.COMPONET_DATE.equals(((FormFieldMeta) entity).getComponentType())) {
                    itemSql = "\n" + itemSql + ",TO_DATE(SUBSTRB((SELECT COLUMN_VALUE FROM FORMLINE_EXT WHERE MAS_REC_KEY = FORMLINE.REC_KEY AND COLUMN_NAME = '" + columnName + "'),0,10), 'YYYY-MM-DD') AS " + aliasColumnName;
                } else if (FormConstants.COMPONET_DATETIME.equals(((FormFieldMeta) entity).getComponentType())) {
                    itemSql = "\n" + itemSql + ",TO_DATE(SUBSTRB((SELECT COLUMN_VALUE FROM FORMLINE_EXT WHERE MAS_REC_KEY = FORMLINE.REC_KEY AND COLUMN_NAME = '" + columnName + "'),0,21), 'YYYY-MM-DD HH24:MI:SS') AS " + aliasColumnName;
                } else {
                    itemSql = "\n" + itemSql + ",(SELECT COLUMN_VALUE FROM FORMLINE_EXT WHERE MAS_REC_KEY = FORMLINE.REC_KEY AND COLUMN_NAME = '" + columnName + "') AS " + aliasColumnName;
                }
            } else if (FormConstants.COMPONET_DATE.equals(((FormFieldMeta) entity).getComponentType())) {
                // For base line columns the extension value wins and the bare column is the
                // fallback.
                itemSql = "\n" + itemSql + ",TO_DATE(SUBSTRB(NVL((SELECT COLUMN_VALUE FROM FORMLINE_EXT WHERE MAS_REC_KEY = FORMLINE.REC_KEY AND COLUMN_NAME = '" + columnName + "'), " + columnName + "),0,10), 'YYYY-MM-DD') AS " + aliasColumnName;
            } else if (FormConstants.COMPONET_DATETIME.equals(((FormFieldMeta) entity).getComponentType())) {
                itemSql = "\n" + itemSql + ",TO_DATE(SUBSTRB(NVL((SELECT COLUMN_VALUE FROM FORMLINE_EXT WHERE MAS_REC_KEY = FORMLINE.REC_KEY AND COLUMN_NAME = '" + columnName + "'), " + columnName + "),0,21), 'YYYY-MM-DD HH24:MI:SS') AS " + aliasColumnName;
            } else {
                itemSql = "\n" + itemSql + ",NVL((SELECT COLUMN_VALUE FROM FORMLINE_EXT WHERE MAS_REC_KEY = FORMLINE.REC_KEY AND COLUMN_NAME = '" + columnName + "'), " + columnName + ") AS " + aliasColumnName;
            }
        }
        // Lines are limited to those whose master row belongs to the form; this is the second
        // FORM_ID placeholder.
        itemSql = "\n" + itemSql + " FROM FORMLINE WHERE MAS_REC_KEY IN (SELECT REC_KEY FROM FORMMAS WHERE FORM_ID = ?)";
        // Remembered so doQuery can bind the form whose SQL was built, even if the text field
        // changes afterwards.
        enqFormId = formId;

        LOG.debug("itemSql:" + itemSql);
        // The (+) outer join keeps masters that have no lines, with null FORMLINE_ columns. A
        // master with 3 lines yields 3 rows that repeat its header values, and a master with none
        // yields 1 row. The outer SELECT * lets doQuery add a WHERE clause on the aliases.
        enqSql = "SELECT * FROM (SELECT A.*, B.* FROM (" + masSql + ") A, (" + itemSql + ") B WHERE A.FORMMAS_REC_KEY = B.MAS_REC_KEY(+))";

        // Each form constant is stored twice: as a label under alias + TOKEN + value for the
        // renderer's single lookups, and in an ordered per-alias map of value to label. A later
        // row with the same key replaces the earlier label.
        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM FORM_FIELD_META_CONSTANT WHERE FORM_ID = ? ORDER BY LINE_ID, COLUMN_NAME, LINE_NO ASC", new Object[]{formId}, FormFieldMetaConstant.class);
        for (Object entity : entities) {
            FormFieldMetaConstant constant = (FormFieldMetaConstant) entity;

            String constantsColumnName = constant.getColumnName().toUpperCase();
            // Constants with no LINE_ID belong to header columns, all others to line columns,
            // matching the prefixes used for the aliases above.
            if (constant.getLineId() == null || constant.getLineId().length() == 0) {
                constantsColumnName = PREFIX_MAS + constantsColumnName;
            } else {
                constantsColumnName = PREFIX_LINE + constantsColumnName;
            }

            FormGlobal.formContext.colToConstantMapping.put(constantsColumnName + TOKEN + constant.getConstantValue(), constant.getConstantLabel());
            if (FormGlobal.formContext.colToConstantsMapping.containsKey(constantsColumnName)) {
                FormGlobal.formContext.colToConstantsMapping.get(constantsColumnName).put(constant.getConstantValue(), constant.getConstantLabel());
            } else {
                FormGlobal.formContext.colToConstantsMapping.put(constantsColumnName, new LinkedHashMap<>());
                FormGlobal.formContext.colToConstantsMapping.get(constantsColumnName).put(constant.getConstantValue(), constant.getConstantLabel());
            }
        }

        // Document status names are registered for both FORMLINE_STATUS_FLG (i = 0) and
        // FORMMAS_STATUS_FLG (i = 1), so a status column shows its name whichever part of the form
        // holds it.
        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_SYS_CONSTANT WHERE TABLE_NAME = ? AND COL_NAME = ? ORDER BY VALUE ASC", new Object[]{"DOCSTATUS", "STATUS_FLG"}, EpSysConstant.class);
        for (Object entity : entities) {
            EpSysConstant pSysConstant = (EpSysConstant) entity;
            for (int i = 0; i < 2; i++) {
                String constantsColumnName = i == 0 ? PREFIX_LINE + pSysConstant.getColName().toUpperCase() : PREFIX_MAS + pSysConstant.getColName().toUpperCase();
                FormGlobal.formContext.colToConstantMapping.put(constantsColumnName + TOKEN + pSysConstant.getValue(), pSysConstant.getValueName());
                if (FormGlobal.formContext.colToConstantsMapping.containsKey(constantsColumnName)) {
                    FormGlobal.formContext.colToConstantsMapping.get(constantsColumnName).put(pSysConstant.getValue(), pSysConstant.getValueName());
                } else {
                    FormGlobal.formContext.colToConstantsMapping.put(constantsColumnName, new LinkedHashMap<>());
                    FormGlobal.formContext.colToConstantsMapping.get(constantsColumnName).put(pSysConstant.getValue(), pSysConstant.getValueName());
                }
            }
        }

        // Loaded after the base names with the session charset; put replaces the base name for the
        // same value. LinkedHashMap keeps the value's original position when its label is
        // replaced.
        entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM EP_SYS_CONSTANT_LANG WHERE TABLE_NAME = ? AND COL_NAME = ? AND CHARSET = ? ORDER BY VALUE ASC",
                new Object[]{"DOCSTATUS", "STATUS_FLG", EpbSharedObjects.getCharset()},
                EpSysConstantLang.class);
        for (Object entity : entities) {
            EpSysConstantLang pSysConstantLang = (EpSysConstantLang) entity;
            for (int i = 0; i < 2; i++) {
                String constantsColumnName = i == 0 ? PREFIX_LINE + pSysConstantLang.getColName().toUpperCase() : PREFIX_MAS + pSysConstantLang.getColName().toUpperCase();
                FormGlobal.formContext.colToConstantMapping.put(constantsColumnName + TOKEN + pSysConstantLang.getValue(), pSysConstantLang.getValueName());
                if (FormGlobal.formContext.colToConstantsMapping.containsKey(constantsColumnName)) {
                    FormGlobal.formContext.colToConstantsMapping.get(constantsColumnName).put(pSysConstantLang.getValue(), pSysConstantLang.getValueName());
                } else {
                    FormGlobal.formContext.colToConstantsMapping.put(constantsColumnName, new LinkedHashMap<>());
                    FormGlobal.formContext.colToConstantsMapping.get(constantsColumnName).put(pSysConstantLang.getValue(), pSysConstantLang.getValueName());
                }
            }
        }
    }

    /**
     * Only a press in the value column goes on. A press below the last row gives row -1, which
     * getValueAt turns into null, and editMultipleValuesAt then stops.
     */
    private void doCriteriaItemTableMousePressed(MouseEvent e) {
        JTable table = (JTable) e.getSource();
        Point point = e.getPoint();
        int column = table.columnAtPoint(point);
        if (COLUMN_VALUE != column) {
            return;
        }
        int row = table.rowAtPoint(point);
        // The model, not the table, is passed on, so the row is used as a model index; the
        // criteria tables have no sorter.
        this.editMultipleValuesAt(table.getModel(), row);
    }

    /**
     * Column -1 is this model's convention for fetching the CriteriaItem itself. Only BETWEEN, IN
     * and NOT IN items are edited here, because isCriteriaItemsTableCellEditable blocks typing in
     * their value cell.
     */
    private void editMultipleValuesAt(TableModel tableModel, int row) {
        CriteriaItem criteriaItem = (CriteriaItem) tableModel.getValueAt(row, -1);
        if (criteriaItem == null) {
            return;
        }
        String keyWord = criteriaItem.getKeyWord();
        if (!" BETWEEN ".equals(keyWord)
                && !" IN ".equals(keyWord)
                && !" NOT IN ".equals(keyWord)) {
            return;
        }
        // LOV columns are found by turning each LOV alias into java style and comparing it with
        // the item's field name, which buildEnquiryCriteria made the same way.
        String lovColumnName = findLovColumnName(criteriaItem.getFieldName());
        LOVBean lovBean = (lovColumnName != null ? FormUtility.getLovBean(FormGlobal.formContext.colToLovMapping.get(lovColumnName)) : null);
        // BETWEEN always uses the plain values dialog, as do IN and NOT IN on columns without an
        // LOV; either way the dialog edits the item and nothing below runs.
        if (lovBean == null || " BETWEEN ".equals(keyWord)) {
            CriteriaItemValuesView view = CriteriaItemValuesView.createCriteriaItemValuesView(criteriaItem);
            CriteriaItemValuesView.showCriteriaItemValuesDialog(view);
            return;
        }
        // The dialog title is the item's label, or its field name when no label is set.
        String suggestedTitle = criteriaItem.getDisplayName() == null ? criteriaItem.getFieldName() : criteriaItem.getDisplayName();
        ApplicationHome applicationHome = new ApplicationHome("FORM", EpbSharedObjects.getCharset(), EpbSharedObjects.getLocId(), EpbSharedObjects.getOrgId(), EpbSharedObjects.getUserId());
        ValueContext[] valueContexts = new ValueContext[]{applicationHome};
        List<ValueContext> customizedValueContexts = new ArrayList<ValueContext>();
        for (ValueContext valueContext : valueContexts) {
            customizedValueContexts.add(valueContext);
        }
        Object[] recoveringValues = criteriaItem.getValuesCopy();
        // Multi-select LOV dialog with the item's current values preselected; accuracy and filter
        // fields come from the LOV bean.
        Object[] selectedValues = LOVViewBuilder.showLOVDialog(suggestedTitle, lovBean,
                customizedValueContexts.toArray(new ValueContext[0]), true, null, recoveringValues, lovBean.isAccurate(), lovBean.getFilterFieldNames());
        Arrays.fill(valueContexts, null);
        customizedValueContexts.clear();
        Arrays.fill(recoveringValues, null);
        // Null from the dialog leaves the item's existing values unchanged.
        if (selectedValues == null) {
            return;
        }
        // Selections are converted to the item's type; those that convert to null (empty, or not
        // parseable as a number) are dropped before the values are replaced.
        List<Object> properValues = new ArrayList<Object>();
        for (Object selectedValue : selectedValues) {
            Object properValue = toProperValue(criteriaItem, selectedValue);
            if (properValue != null) {
                properValues.add(properValue);
            }
        }
        criteriaItem.clearValues();
        criteriaItem.addValues(properValues);
        properValues.clear();
        Arrays.fill(selectedValues, null);
    }

    /**
     * Returns the column alias whose java-style name matches the criterion's field name, or null.
     */
    private String findLovColumnName(String fieldName) {
        for (String columnName : FormGlobal.formContext.colToLovMapping.keySet()) {
            if (StyleConvertor.toJavaStyle(columnName).equals(fieldName)) {
                return columnName;
            }
        }
        return null;
    }

    /**
     * Number types are built through their String constructor, so "12.50" becomes BigDecimal
     * 12.50, and text that fails to parse returns null. Character types take the first character
     * after trimming, and every other type gets the text unchanged.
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
        } else if (Character.class.isAssignableFrom(criteriaItem.getType())) {
            return new Character(stringValue.trim().charAt(0));
        } else {
            return stringValue;
        }
    }

    /**
     * Suggests the form ID as the file name with an .xls extension and stops if no file is chosen.
     * Passes the left list's criteria followed by the right list's, and the current number of
     * result rows.
     */
    private void doExport() {
        LOG.debug("Export");
        String formId = formIdTextField.getText();
        File exportFile = FileUtility.chooseFileForCreation(formId, ".xls");
        if (exportFile == null) {
            return;
        }
        int blockSize = FormGlobal.formContext.dataArray == null ? 0 : FormGlobal.formContext.dataArray.length;
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        criteriaItems.addAll(criteriaItems1);
        criteriaItems.addAll(criteriaItems2);
        FormExportUtility.export(exportFile, criteriaItems, blockSize, formId);
    }

    /**
     * Closing is routed here because the frame's default close operation is DO_NOTHING_ON_CLOSE;
     * errors from dispose are logged.
     */
    private void doExit() {
        try {
            dispose();
        } catch (Throwable throwable) {
            LOG.error(throwable);
        }
    }

    /**
     * Paints result cells by the column's component type: odd rows white, even rows light gray,
     * selected rows in the table's selection colours. Check box columns return the shared checkBox
     * instead of the label.
     */
    private class MasTableCellRenderer extends DefaultTableCellRenderer {

        private final JLabel label = new JLabel();
        private final JCheckBox checkBox = new JCheckBox();

        public MasTableCellRenderer() {
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            // This first call's result is discarded; each branch below calls super again and uses
            // that label.
            super.getTableCellRendererComponent(table, value, isSelected, false, row, column);
            String columnName = FormGlobal.formContext.colToColumnNameMapping.get(column);
            JLabel returningLabel;
            if (isSelected) {
                returningLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            } else if (row % 2 != 0) {
                returningLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                returningLabel.setBackground(Color.WHITE);
            } else {
                returningLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                returningLabel.setBackground(LIGHT_GRAY_COLOR);
            }
            // Text is left-aligned unless the number branch below changes it.
            returningLabel.setHorizontalAlignment(LEADING);
            // Columns with no component type show plain text, with null shown as an empty string.
            if (FormGlobal.formContext.colToComponettypeMapping.containsKey(columnName)) {
                // Number columns are right-aligned and reformatted with the framework's decimal
                // format, which parses the cell's text as a BigDecimal first.
                if (FormConstants.COMPONET_NUMBER.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
                    ((JLabel) returningLabel).setHorizontalAlignment(TRAILING);
                    ((JLabel) returningLabel).setText(value == null || (value + EMPTY).length() == 0 ? null : Formatting.getDecimalFormatInstance().format(new BigDecimal(value + EMPTY)));
                } else if (FormConstants.COMPONET_CHECKBOX.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
                    // A cell is ticked only when its text is exactly "Y". The background comes
                    // from a fresh super call for selected and odd rows and is light gray
                    // otherwise, so the stripes match the label cells.
                    checkBox.setSelected(value != null && "Y".equals(value + EMPTY));
                    if (isSelected || row % 2 != 0) {
                        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                        Color defaultColor = component.getBackground();
                        checkBox.setBackground(defaultColor);
                    } else {
                        checkBox.setBackground(LIGHT_GRAY_COLOR);
                    }
                    return checkBox;
                } else if (FormConstants.COMPONET_SELECT.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName)) || FormConstants.COMPONET_RADIO_BUTTON.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
                    // Select and radio columns show the constant's label for the stored value, or
                    // the raw value when no label exists.
                    returningLabel.setText(value == null || (value + EMPTY).length() == 0 ? null : FormGlobal.formContext.colToConstantMapping.containsKey(columnName + TOKEN + value) ? FormGlobal.formContext.colToConstantMapping.get(columnName + TOKEN + value) : value + EMPTY);
                } else if (FormConstants.COMPONET_LOV.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
                    // LOV columns show "value - label" when a constant label exists. Values that
                    // doQuery already decorated include the description, so their lookup key
                    // rarely matches and the text is shown as is.
                    returningLabel.setText(value == null || (value + EMPTY).length() == 0 ? null : FormGlobal.formContext.colToConstantMapping.containsKey(columnName + TOKEN + value) ? value + SEPARATOR + FormGlobal.formContext.colToConstantMapping.get(columnName + TOKEN + value) : value + EMPTY);
                } else if (value == null || (value + EMPTY).length() == 0) {
                    returningLabel.setText(null);
                    returningLabel.setHorizontalAlignment(LEADING);
                } else if (FormConstants.COMPONET_DATE.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
                    try {
                        // A value that is not a java.util.Date throws; the error is logged and the
                        // cell keeps the text set by super.
                        returningLabel.setText(YYYYMMDD.format((java.util.Date) value));
                    } catch (Throwable ex) {
                        Logger.getLogger(ENQFORM.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else if (FormConstants.COMPONET_DATETIME.equals(FormGlobal.formContext.colToComponettypeMapping.get(columnName))) {
                    try {
                        returningLabel.setText(YYYYMMDDHHMISS.format((java.util.Date) value));
                    } catch (Throwable ex) {
                        Logger.getLogger(ENQFORM.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    ((JLabel) returningLabel).setText(value == null ? null : value + EMPTY);
                }
            } else {
                ((JLabel) returningLabel).setText(value == null ? EMPTY : value + EMPTY);
            }
            // Returns the same shared label for every non-checkbox cell, as Swing renderers
            // normally do.
            return returningLabel;
        }
    }

    /**
     * Rows come straight from the shared dataArray.
     */
    public int getEnqRowCount() {
        return FormGlobal.formContext.dataArray == null ? 0 : FormGlobal.formContext.dataArray.length;
    }

    /**
     * The column count is the first row's width, so with no rows the grid has no columns even when
     * a form is loaded.
     */
    public int getEnqColumnCount() {
        return FormGlobal.formContext.dataArray == null ? 0 : FormGlobal.formContext.dataArray.length == 0 ? 0 : FormGlobal.formContext.dataArray[0].length;
    }

    /**
     * Out-of-range rows or columns give null instead of an exception, and any other error is
     * logged and treated as empty.
     */
    public Object getEnqValueAt(int rowModelIndex, int columnModelIndex) {
        try {
            if (FormGlobal.formContext.dataArray == null
                    || FormGlobal.formContext.dataArray.length <= rowModelIndex
                    || FormGlobal.formContext.dataArray[rowModelIndex].length <= columnModelIndex) {
                return null;
            } else {
                return FormGlobal.formContext.dataArray[rowModelIndex][columnModelIndex];
            }
        } catch (Throwable throwable) {
            LOG.error(throwable);
            return null;
        }
    }

    /**
     * Header text is the field's label, or the alias when it has none; a column past the known
     * names gets a single space.
     */
    public String getEnqColumnName(int column) {
        return (FormGlobal.formContext.tableColumnNames == null || column >= FormGlobal.formContext.tableColumnNames.length) ? " " : FormGlobal.formContext.tableColToNameMapping.containsKey(FormGlobal.formContext.tableColumnNames[column]) ? FormGlobal.formContext.tableColToNameMapping.get(FormGlobal.formContext.tableColumnNames[column]) : FormGlobal.formContext.tableColumnNames[column];
    }

    /**
     * Rows beyond the list, which exist only to match the other table's height, return null for
     * every column. Column -1 returns the CriteriaItem itself.
     */
    private Object getCriteriaItemsTableValueAt(List<CriteriaItem> criteriaItems, int rowIndex, int columnIndex) {
        if ((rowIndex < 0)
                || (rowIndex >= criteriaItems.size())
                || (criteriaItems.get(rowIndex) == null)) {
            return null;
        }
        CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
        if (columnIndex < 0) {
            return criteriaItem;
        } else if (columnIndex == COLUMN_DISPLAY_NAME) {
            return criteriaItem.getDisplayName();
        } else if (columnIndex == COLUMN_KEY_WORD) {
            return criteriaItem.getKeyWord();
        } else if (columnIndex == COLUMN_VALUE) {
            return criteriaItem.getValue();
        } else {
            return null;
        }
    }

    /**
     * The label is fixed and the operator is always editable. Values can be typed only for
     * single-value operators: BETWEEN, IN and NOT IN go through the dialog opened on mouse press,
     * and IS NULL and IS NOT NULL take no value.
     */
    private boolean isCriteriaItemsTableCellEditable(List<CriteriaItem> criteriaItems, int rowIndex, int columnIndex) {
        if ((rowIndex < 0)
                || (rowIndex >= criteriaItems.size())
                || (criteriaItems.get(rowIndex) == null)) {
            return false;
        }
        if (columnIndex == COLUMN_DISPLAY_NAME) {
            return false;
        } else if (columnIndex == COLUMN_KEY_WORD) {
            return true;
        } else if (columnIndex == COLUMN_VALUE) {
            CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            if (" BETWEEN ".equals(criteriaItem.getKeyWord())
                    || " IN ".equals(criteriaItem.getKeyWord())
                    || " NOT IN ".equals(criteriaItem.getKeyWord())
                    || " IS NULL ".equals(criteriaItem.getKeyWord())
                    || " IS NOT NULL ".equals(criteriaItem.getKeyWord())) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Column -1 replaces the whole item. An operator change also refreshes the value cell, so its
     * look follows the new operator. A value change refreshes both tables.
     */
    private void setCriteriaItemsTableValueAt(List<CriteriaItem> criteriaItems, Object aValue, int rowIndex, int columnIndex) {
        if ((rowIndex < 0)
                || (rowIndex >= criteriaItems.size())
                || (criteriaItems.get(rowIndex) == null)) {
            return;
        }
        if (columnIndex < 0) {
            criteriaItems.set(rowIndex, (CriteriaItem) aValue);
            AbstractTableModel tableModel = criteriaItems == criteriaItems1 ? criteriaItemsTableModel1 : criteriaItemsTableModel2;
            tableModel.fireTableRowsUpdated(rowIndex, rowIndex);
        } else if (columnIndex == COLUMN_KEY_WORD) {
            CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            criteriaItem.setKeyWord((String) aValue);
            AbstractTableModel tableModel = criteriaItems == criteriaItems1 ? criteriaItemsTableModel1 : criteriaItemsTableModel2;
            tableModel.fireTableCellUpdated(rowIndex, COLUMN_VALUE);
        } else if (columnIndex == COLUMN_VALUE) {
            System.out.println("aValue:" + aValue);
            CriteriaItem criteriaItem = criteriaItems.get(rowIndex);
            criteriaItem.setValue(aValue);
            List<CriteriaItem> reformingCriteriaItems = new ArrayList<CriteriaItem>();
            reformingCriteriaItems.addAll(criteriaItems1);
            reformingCriteriaItems.addAll(criteriaItems2);
            reformingCriteriaItems.clear();
            criteriaItemsTableModel1.fireTableDataChanged();
            criteriaItemsTableModel2.fireTableDataChanged();
        }
    }
    /**
     * Shared logger for this class; the query and grid paths also log to java.util.logging.
     */
    private static final org.apache.commons.logging.Log LOG = LogFactory.getLog(ENQFORM.class);
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private static final String EMPTY = "";
    private static final String SPACE = " ";
    /**
     * Placed between a code and its description in LOV and constant cells, as in "E01 - Sales".
     */
    private static final String SEPARATOR = " - ";
    /**
     * Alias prefixes that keep header and line columns apart in enqSql and in every formContext
     * map.
     */
    private static final String PREFIX_MAS = "FORMMAS_";
    private static final String PREFIX_LINE = "FORMLINE_";
    private static float FONT_MULTIPLIER = 1.8f;
    /**
     * Joins an alias and a value into one key of colToConstantMapping; the backspace character is
     * unlikely to appear in either part.
     */
    private static final String TOKEN = "\b";
    private static final Color LIGHT_GRAY_COLOR = new Color(234, 234, 234);
    /**
     * Shared by every renderer call for date and datetime cells.
     */
    private static final SimpleDateFormat YYYYMMDD = new SimpleDateFormat("yyyy-MM-dd");
    private static final SimpleDateFormat YYYYMMDDHHMISS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Pixels per DG_W unit when doQuery sizes result columns.
     */
    private static final int WIDTH_RATIO = 20;
    /**
     * The criteria tables have three columns, numbered by the three constants below; -1 is used
     * separately to fetch the whole item.
     */
    private static final int COLUMN_COUNT = 3;
    private static final int COLUMN_DISPLAY_NAME = 0;
    private static final int COLUMN_KEY_WORD = 1;
    private static final int COLUMN_VALUE = 2;
    private static final Dimension INTERCELL_SPACE = new Dimension(4, 2);
    private static final int COLUMN_KEY_WORD_WIDTH = 90;
    /**
     * Aliases of the fields flagged for searching; setupForm fills it and buildEnquiryCriteria
     * turns it into criteria.
     */
    private final Set<String> searchColumnSet = new HashSet<String>();
    /**
     * Built by setupForm: masSql selects headers, itemSql selects lines, and enqSql outer-joins
     * them; doQuery adds its WHERE clause to enqSql.
     */
    private String masSql;
    private String itemSql;
    private String enqSql;
    /**
     * Bound twice by doQuery, once for each FORM_ID placeholder in enqSql.
     */
    private String enqFormId;
    private final AbstractTableModel enqTableModel;
    private final ListSelectionModel enqSelectionModel;
    /**
     * Left and right halves of the criteria; buildEnquiryCriteria alternates items between them,
     * and doQuery and doExport read the left list before the right one.
     */
    private final List<CriteriaItem> criteriaItems1 = new ArrayList<CriteriaItem>();
    private final List<CriteriaItem> criteriaItems2 = new ArrayList<CriteriaItem>();
    private final AbstractTableModel criteriaItemsTableModel1;
    private final AbstractTableModel criteriaItemsTableModel2;
    private final DefaultListSelectionModel criteriaItemsTableSelectionModel1 = new DefaultListSelectionModel();
    private final DefaultListSelectionModel criteriaItemsTableSelectionModel2 = new DefaultListSelectionModel();
    /**
     * One editor per criteria table, so each can be stopped on its own before a query.
     */
    private CriteriaViewEditor criteriaViewEditor1 = new CriteriaViewEditor();
    private CriteriaViewEditor criteriaViewEditor2 = new CriteriaViewEditor();
    private final Action queryAction;
    private final Action selectFormIdAction;
    private final Action exportAction;
    private JScrollPane criteriaItemsScrollPane1;
    private JScrollPane criteriaItemsScrollPane2;
    private JTable criteriaItemsTable1;
    private JTable criteriaItemsTable2;
    public JPanel enqformPanel;
    public JScrollPane enqformScrollPane;
    public JTable enqformTable;
    public JButton exportButton;
    public JLabel formIdLable;
    public JButton formIdLovButton;
    public JTextField formIdTextField;
    private JPanel formPanel;
    private JSeparator jSeparator1;
    public JPanel mainPanel;
    public JButton queryButton;
    public JPanel queryPanel;
    public JScrollPane scrollPane;
    public JSplitPane splitPane;

    /**
     * Lays out a vertical split: the top holds the form ID field, the lookup, query and export
     * buttons, and the two criteria tables side by side; the bottom holds the result grid.
     */
    private void initComponents() {

        mainPanel = new JPanel();
        splitPane = new JSplitPane();
        scrollPane = new JScrollPane();
        queryPanel = new JPanel();
        formIdLable = new JLabel();
        formIdTextField = new JTextField();
        formIdLovButton = new JButton();
        queryButton = new JButton();
        exportButton = new JButton();
        jSeparator1 = new JSeparator();
        formPanel = new JPanel();
        criteriaItemsScrollPane1 = new JScrollPane();
        criteriaItemsTable1 = new JTable();
        criteriaItemsScrollPane2 = new JScrollPane();
        criteriaItemsTable2 = new JTable();
        enqformPanel = new JPanel();
        enqformScrollPane = new JScrollPane();
        enqformTable = new JTable();
        setClosable(true);
        // Closing the frame only raises internalFrameClosing, which calls doExit to dispose it.
        setDefaultCloseOperation(JInternalFrame.DO_NOTHING_ON_CLOSE);
        setIconifiable(true);
        setMaximizable(true);
        setResizable(true);
        // Replaced by the application title that postInit sets.
        setTitle("FORM");
        addInternalFrameListener(new InternalFrameListener() {

            public void internalFrameActivated(InternalFrameEvent evt) {
            }

            public void internalFrameClosed(InternalFrameEvent evt) {
            }

            public void internalFrameClosing(InternalFrameEvent evt) {
                formInternalFrameClosing(evt);
            }

            public void internalFrameDeactivated(InternalFrameEvent evt) {
            }

            public void internalFrameDeiconified(InternalFrameEvent evt) {
            }

            public void internalFrameIconified(InternalFrameEvent evt) {
            }

            public void internalFrameOpened(InternalFrameEvent evt) {
                formInternalFrameOpened(evt);
            }
        });
        mainPanel.setPreferredSize(new Dimension(800, 650));
        splitPane.setBorder(null);
        // Starting position only; buildEnquiryCriteria moves the divider to fit the number of
        // criteria rows.
        splitPane.setDividerLocation(158);
        splitPane.setDividerSize(4);
        splitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        splitPane.setPreferredSize(new Dimension(800, 550));
        scrollPane.setBorder(null);
        // The query panel never shows its own vertical scroll bar.
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
        scrollPane.setPreferredSize(new Dimension(790, 113));
        queryPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        queryPanel.setPreferredSize(new Dimension(780, 113));
        formIdLable.setFont(new Font("SansSerif", Font.BOLD, 13));
        formIdLable.setHorizontalAlignment(SwingConstants.TRAILING);
        formIdLable.setText("Form ID:");
        formIdLable.setMaximumSize(new Dimension(120, 23));
        formIdLable.setMinimumSize(new Dimension(120, 23));
        formIdLable.setName("formIdLable");
        formIdLable.setPreferredSize(new Dimension(120, 25));
        formIdTextField.setFont(new Font("SansSerif", Font.PLAIN, 13));
        formIdTextField.setName("");
        formIdLovButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        formIdLovButton.setToolTipText("");
        formIdLovButton.setMaximumSize(new Dimension(100, 23));
        formIdLovButton.setMinimumSize(new Dimension(100, 23));
        formIdLovButton.setPreferredSize(new Dimension(100, 23));
        queryButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        queryButton.setToolTipText("");
        queryButton.setMaximumSize(new Dimension(100, 23));
        queryButton.setMinimumSize(new Dimension(100, 23));
        queryButton.setPreferredSize(new Dimension(100, 23));
        exportButton.setFont(new Font("SansSerif", Font.BOLD, 12));
        exportButton.setToolTipText("");
        exportButton.setMaximumSize(new Dimension(100, 23));
        exportButton.setMinimumSize(new Dimension(100, 23));
        exportButton.setPreferredSize(new Dimension(100, 23));
        formPanel.setOpaque(false);
        formPanel.setPreferredSize(new Dimension(800, 142));
        criteriaItemsScrollPane1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        criteriaItemsScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        criteriaItemsTable1.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        criteriaItemsTable1.setColumnSelectionAllowed(true);
        criteriaItemsTable1.getTableHeader().setReorderingAllowed(false);
        criteriaItemsScrollPane1.setViewportView(criteriaItemsTable1);
        criteriaItemsScrollPane2.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        criteriaItemsScrollPane2.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        criteriaItemsTable2.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
        criteriaItemsTable2.setColumnSelectionAllowed(true);
        criteriaItemsTable2.getTableHeader().setReorderingAllowed(false);
        criteriaItemsScrollPane2.setViewportView(criteriaItemsTable2);
        org.jdesktop.layout.GroupLayout formPanelLayout = new org.jdesktop.layout.GroupLayout(formPanel);
        formPanel.setLayout(formPanelLayout);
        formPanelLayout.setHorizontalGroup(
                formPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 780, Short.MAX_VALUE).add(formPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(formPanelLayout.createSequentialGroup().addContainerGap().add(criteriaItemsScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE).add(18, 18, 18).add(criteriaItemsScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE).addContainerGap())));
        formPanelLayout.setVerticalGroup(
                formPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 121, Short.MAX_VALUE).add(formPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(formPanelLayout.createSequentialGroup().add(0, 0, 0).add(formPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(criteriaItemsScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE).add(criteriaItemsScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)).add(0, 0, 0))));
        org.jdesktop.layout.GroupLayout queryPanelLayout = new org.jdesktop.layout.GroupLayout(queryPanel);
        queryPanel.setLayout(queryPanelLayout);
        queryPanelLayout.setHorizontalGroup(
                queryPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(queryPanelLayout.createSequentialGroup().add(formIdLable, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 80, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(2, 2, 2).add(formIdTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(2, 2, 2).add(formIdLovButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(2, 2, 2).add(queryButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(2, 2, 2).add(exportButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(0, 0, Short.MAX_VALUE)).add(formPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE).add(2, jSeparator1));
        queryPanelLayout.setVerticalGroup(
                queryPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(queryPanelLayout.createSequentialGroup().add(4, 4, 4).add(queryPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(formIdLable, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(formIdTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(formIdLovButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(queryButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(exportButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).add(2, 2, 2).add(jSeparator1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(0, 0, 0).add(formPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 121, Short.MAX_VALUE).add(0, 0, 0)));
        scrollPane.setViewportView(queryPanel);
        splitPane.setTopComponent(scrollPane);
        scrollPane.getAccessibleContext().setAccessibleParent(splitPane);
        enqformPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // Empty placeholder model; buildEnqTable swaps in enqTableModel during postInit.
        enqformTable.setModel(new DefaultTableModel(
                new Object[][]{},
                new String[]{}));
        enqformScrollPane.setViewportView(enqformTable);
        org.jdesktop.layout.GroupLayout enqformPanelLayout = new org.jdesktop.layout.GroupLayout(enqformPanel);
        enqformPanel.setLayout(enqformPanelLayout);
        enqformPanelLayout.setHorizontalGroup(
                enqformPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 780, Short.MAX_VALUE).add(enqformPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(enqformPanelLayout.createSequentialGroup().add(0, 0, 0).add(enqformScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 780, Short.MAX_VALUE).add(0, 0, 0))));
        enqformPanelLayout.setVerticalGroup(
                enqformPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(0, 506, Short.MAX_VALUE).add(enqformPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(enqformPanelLayout.createSequentialGroup().add(0, 0, 0).add(enqformScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE).add(0, 0, 0))));
        splitPane.setBottomComponent(enqformPanel);
        org.jdesktop.layout.GroupLayout mainPanelLayout = new org.jdesktop.layout.GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(mainPanelLayout.createSequentialGroup().add(0, 0, 0).add(splitPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE).add(0, 0, 0)));
        mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(mainPanelLayout.createSequentialGroup().add(0, 0, 0).add(splitPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 672, Short.MAX_VALUE).add(0, 0, 0)));
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(mainPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 784, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(mainPanel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 672, Short.MAX_VALUE));
    }

    /**
     * Opening the frame triggers no extra work.
     */
    private void formInternalFrameOpened(InternalFrameEvent evt) {

    }

    private void empId1LovButtonActionPerformed(ActionEvent evt) {
    }

    /**
     * Closing the frame ends in doExit, which disposes it.
     */
    private void formInternalFrameClosing(InternalFrameEvent evt) {
        doExit();
    }

}
