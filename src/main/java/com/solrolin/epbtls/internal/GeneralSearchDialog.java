/*
 * Provides a modal dialog where the user builds a SQL WHERE condition over the columns of another
 * table model. The constructor calls postInit, which sets up a five-column criteria grid. It then
 * runs a query that returns no rows against the target table to learn each column's JDBC type, and
 * adds one row per registered column that has no rendering convertor. Each row keeps the
 * upper-cased column name in a META cell. The shared columnNameToColumnTypeMapping then decides
 * which editor widget and which operators a row gets, and how getConditionString quotes its value.
 * Callers show the dialog, then check isCancelled and read getConditionString, which joins with
 * AND every row that has a value or uses IS NULL.
 */
package com.solrolin.epbtls.internal;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.util.NumberTextField;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Types;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;
import java.util.logging.Logger;

import javax.sql.rowset.CachedRowSet;
import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

import oracle.jdbc.rowset.OracleCachedRowSet;

import org.jdesktop.swingx.JXDatePicker;

/**
 * Modal because the constructor passes true to the JDialog super constructor, with the shared
 * shell frame as owner.
 */
public final class GeneralSearchDialog extends JDialog implements Translatable {
    
    /**
     * The returned code becomes the home app code in the constructor, so message lookups in
     * postInit are keyed by it.
     */
    @Override
    public String getAppCode() {
        return "EPBTLS";
    };

    /**
     * Same text as the fallback postInit passes under message id "MSG_ID_1"; postInit uses the
     * literal, not this constant.
     */
    public static final String MSG_ID_1 = "Criteria Name";
    public static final String MSG_ID_2 = "Criteria Value";

    /**
     * Reuses one label and two buttons for every cell and picks the look by view column index: 0
     * shows the row number, 4 and 5 show button icons, and any other index shows the value with
     * striping.
     */
    private final class CustomTableCellRenderer extends DefaultTableCellRenderer {

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            try {
                // Shows a 1-based row number whatever the value, e.g. view row 0 shows "1". The
                // default label is fetched only to copy its foreground, border and font.
                if (column == 0) {
                    JLabel defaultLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    label.setText(Integer.toString(row + 1));
                    label.setOpaque(true);
                    label.setBackground(Color.LIGHT_GRAY);
                    label.setForeground(defaultLabel.getForeground());
                    label.setBorder(defaultLabel.getBorder());
                    label.setFont(defaultLabel.getFont().deriveFont(Font.BOLD));
                    label.setHorizontalAlignment(SwingConstants.CENTER);
                    return label;
                } else if (column == 4) {
                    return duplicateButton;
                } else if (column == 5) {
                    return removeButton;
                } else {
                    // Selected rows and even rows use the default label unchanged. Odd rows, e.g.
                    // rows 1 and 3, get the shared label with the light gray background, giving
                    // alternating stripes.
                    JLabel returningLabel;
                    if (isSelected) {
                        returningLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    } else if (row % 2 == 0) {
                        returningLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                    } else {
                        JLabel defaultLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                        label.setText(defaultLabel.getText());
                        label.setForeground(defaultLabel.getForeground());
                        label.setBorder(defaultLabel.getBorder());
                        label.setBackground(color);
                        label.setFont(defaultLabel.getFont());
                        label.setHorizontalAlignment(defaultLabel.getHorizontalAlignment());
                        returningLabel = label;
                    }
                    // Date values get their text from the shared date format, replacing the
                    // default text the superclass put on the label.
                    if (value instanceof Date) {
                        String formattedDateString = defaultDateFormat.format(value);
                        returningLabel.setText(formattedDateString);
                    }
                    return returningLabel;
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
                // On any failure the error is logged and shown, and the plain default rendering is
                // returned so painting can continue.
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            }
        }
        
        /**
         * Background for odd, unselected rows in the value columns.
         */
        private final Color color  = new Color(234, 234, 234);
        private final DateFormat defaultDateFormat = EpbSharedObjects.getDateFormat();
        /**
         * One label serves every call because Swing paints a renderer component before asking for
         * the next cell; each call resets the text and colours it needs.
         */
        private final JLabel label = new JLabel();
        private final JButton duplicateButton = new JButton();
        private final JButton removeButton = new JButton();

        /**
         * Loads the two icons from the classpath. A failure here is logged and shown, and the
         * renderer is still created.
         */
        public CustomTableCellRenderer() {
            try {
                label.setOpaque(true);
                duplicateButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/add.png")));
                duplicateButton.setFocusable(false);
                removeButton.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/remove.png")));
                removeButton.setFocusable(false);
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
            }
        }

    }

    /**
     * Builds a new component on each edit, chosen by the model column name and the JDBC type of
     * the row's META column. getCellEditorValue reads back from whichever component was built
     * last, because one editor instance serves the whole table.
     */
    private final class CustomTableCellEditor extends AbstractCellEditor implements TableCellEditor {

        @Override
        public boolean isCellEditable(EventObject evt) {
            // Any mouse event with at least one click starts editing, so one click opens a combo
            // box or presses a button. Non-mouse events always start editing.
            if (evt instanceof MouseEvent) {
                return ((MouseEvent) evt).getClickCount() >= 1;
            }
            return true;
        }

        /**
         * Converts the view row to a model row and reads that row's whole map. From META it finds
         * the column type, which postInit must already have put in columnNameToColumnTypeMapping.
         */
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            try {
                // convert view indices to model indices
                originalValue = value;
                int rowModleIndex = table.convertRowIndexToModel(row);
                final EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
                final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModleIndex);
                String meta = (String) columnToValueMapping.get("META");
                // The lookup result is unboxed into an int, so the row's META must have an entry
                // in the type map.
                int columnType = columnNameToColumnTypeMapping.get(meta);
                int columnModelIndex = table.convertColumnIndexToModel(column);
                String columnName = table.getModel().getColumnName(columnModelIndex);
                String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                // Operator cells get a combo box holding the seven comparison strings. LIKE is
                // added only when the type is not in the date/numeric list, e.g. a VARCHAR row
                // offers eight choices and an INTEGER row offers seven.
                if ("OPERATOR".equals(smoothedColumnName)) {
                    JComboBox comboBox = new JComboBox();
                    comboBox.addItem(LESS_THAN);
                    comboBox.addItem(LESS_EQUALS_TO);
                    comboBox.addItem(EQUALS_TO);
                    comboBox.addItem(GREATER_EQUALS_TO);
                    comboBox.addItem(GREATER_THAN);
                    comboBox.addItem(NOT_EQUALS_TO);
                    comboBox.addItem(IS_NULL);
                    if (columnType != Types.DATE && columnType != Types.TIME && columnType != Types.TIMESTAMP
                            && columnType != Types.TINYINT && columnType != Types.BIGINT && columnType != Types.SMALLINT
                            && columnType != Types.INTEGER && columnType != Types.FLOAT && columnType != Types.REAL && columnType != Types.DOUBLE
                            && columnType != Types.NUMERIC && columnType != Types.DECIMAL && columnType != Types.ROWID) {
                        comboBox.addItem(LIKE);
                    }
                    // Choosing an item ends editing straight away, so the operator is committed by
                    // one selection without leaving the cell.
                    comboBox.addItemListener(new ItemListener() {
                        public void itemStateChanged(ItemEvent e) {
                            if (e.getStateChange() == ItemEvent.SELECTED) {
                                stopCellEditing();
                            }
                        }
                    });
                    comboBox.setSelectedItem(value);
                    editingComponent = comboBox;
                } else if ("CRITERIA_VALUE".equals(smoothedColumnName)) {
                    // Date, time and timestamp rows get a date picker. A null value leaves the
                    // picker empty, and a Date is shown as is. Any other value is parsed with
                    // SimpleDateFormat's default pattern, and if that fails, e.g. for "abc", the
                    // picker falls back to the current date.
                    if (columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP) {
                        JXDatePicker datePicker = new JXDatePicker();
                        if (value == null) {
                            datePicker.setDate(null);
                        } else if (value instanceof Date) {
                            datePicker.setDate((Date) value);
                        } else {
                            try {
                                Date date = new SimpleDateFormat().parse(value.toString());
                                datePicker.setDate(date);
                            } catch (Throwable th) {
                                datePicker.setDate(new Date());
                            }
                        }
                        editingComponent = datePicker;
                    } else if (columnType == Types.TINYINT || columnType == Types.BIGINT
                            || columnType == Types.SMALLINT || columnType == Types.INTEGER
                            || columnType == Types.FLOAT || columnType == Types.REAL || columnType == Types.DOUBLE
                            || columnType == Types.NUMERIC || columnType == Types.DECIMAL || columnType == Types.ROWID) {
                        // Numeric and ROWID types get a NumberTextField, whose getNumber supplies
                        // the value later in getCellEditorValue.
                        NumberTextField numberTextField = new NumberTextField();
                        numberTextField.setText(value == null ? null : value.toString());
                        // Selecting the whole text means typing replaces the old value; a null
                        // text gives a selection end of 0.
                        numberTextField.setSelectionStart(0);
                        numberTextField.setSelectionEnd(numberTextField.getText() == null ? 0 : numberTextField.getText().length());
                        editingComponent = numberTextField;
                    } else {
                        // Every other type is edited as plain text.
                        JTextField textField = new JTextField();
                        textField.setText(value == null ? null : value.toString());
                        textField.setSelectionStart(0);
                        textField.setSelectionEnd(textField.getText() == null ? 0 : textField.getText().length());
                        editingComponent = textField;
                    }
                } else if ("DUPLICATE".equals(smoothedColumnName) || "REMOVE".equals(smoothedColumnName)) {
                    JButton button = new JButton();
                    button.setFocusable(false);
                    if ("DUPLICATE".equals(smoothedColumnName)) {
                        button.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/add.png")));
                        button.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                try {
                                    // Ends this button's edit before the row count changes, so the
                                    // table is not left editing a cell that has moved.
                                    stopCellEditing();
                                    // Copies the row's map, including META, operator and value, so
                                    // the new row does not share a map with its source. Afterwards
                                    // the code selects index rowModleIndex + 1 and scrolls to
                                    // column 0; e.g. duplicating row 2 selects row 3.
                                    Map<String, Object> newColumnToValueMapping = new HashMap<String, Object>(columnToValueMapping);
                                    epbTableModel.addRow(newColumnToValueMapping, rowModleIndex);
                                    table.getSelectionModel().setSelectionInterval(rowModleIndex + 1, rowModleIndex + 1);
                                    table.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                                    epbTableModel.scrollTableViewToCell(rowModleIndex + 1, 0);
                                } catch (Throwable th) {
                                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                                    EpbExceptionMessenger.showExceptionMessage(th);
                                }
                            }
                        });
                    } else {
                        button.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/remove.png")));
                        button.addActionListener(new ActionListener() {
                            public void actionPerformed(ActionEvent e) {
                                try {
                                    // Removes the row only if another row has the same META, so
                                    // each target column keeps at least one criteria row. With two
                                    // NAME rows either can go; a lone NAME row is just selected
                                    // instead.
                                    String currentMeta = (String) columnToValueMapping.get("META");
                                    boolean matchFound = false;
                                    for (int i = 0; i < epbTableModel.getRowCount(); i ++) {
                                        if (i != rowModleIndex) {
                                            Map<String, Object> stepColumnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                                            String meta = (String) stepColumnToValueMapping.get("META");
                                            if (meta.equals(currentMeta)) {
                                                matchFound = true;
                                                break;
                                            }
                                        }
                                    }                                    
                                    if (matchFound) {
                                        stopCellEditing();
                                        epbTableModel.removeRow(rowModleIndex);
                                    } else {
                                        stopCellEditing();
                                        table.getSelectionModel().setSelectionInterval(rowModleIndex, rowModleIndex);
                                        table.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                                    }
                                } catch (Throwable th) {
                                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                                    EpbExceptionMessenger.showExceptionMessage(th);
                                }
                            }
                        });
                    }
                    editingComponent = button;
                }
                // Returns the component built above, which getCellEditorValue will read when
                // editing stops.
                return editingComponent;
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
                // On failure an empty text field is returned so the table still gets an editor
                // component.
                editingComponent = new JTextField();
                return editingComponent;
            }
        }

        /**
         * Maps the current component to a cell value. A combo box gives the selected operator
         * string and a NumberTextField its number. Other text components give their text and a
         * date picker its Date. Anything else, such as the duplicate/remove buttons, gives back
         * the cell's original value.
         */
        public Object getCellEditorValue() {
            try {
                // Before any edit has started there is no component, so the value the cell had is
                // returned.
                if (editingComponent == null) {
                    return originalValue;
                } else {
                    Object value;
                    if (editingComponent instanceof JComboBox) {
                        JComboBox comboBox = (JComboBox) editingComponent;
                        value = comboBox.getSelectedItem();
                    } else if (editingComponent instanceof JTextComponent) {
                        JTextComponent textComponent = (JTextComponent) editingComponent;
                        String text = textComponent.getText();
                        // NumberTextField is tested inside the text branch so it yields a number
                        // rather than the raw text.
                        if (editingComponent instanceof NumberTextField) {
                            value = ((NumberTextField) editingComponent).getNumber();
                        } else {
                            value = text;
                        }
                    } else if (editingComponent instanceof JXDatePicker) {
                        JXDatePicker datePicker = (JXDatePicker) editingComponent;
                        value = datePicker.getDate();
                    } else {
                        value = originalValue;
                    }
                    return value;
                }
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
                return originalValue;
            }
        }        
        
        /**
         * Replaced on every getTableCellEditorComponent call; it holds the component for the cell
         * being edited.
         */
        private Component editingComponent;
        /**
         * Value of the cell when editing began, returned for buttons and after errors.
         */
        private Object originalValue;
        
    }

    /**
     * Holds the charset, user id and app code used for UI properties and message lookups in
     * postInit.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Supplies the criteria columns: its registered column names map keys to display labels.
     * Columns that have a rendering convertor are left out of the query and the grid.
     */
    private final EpbTableModel targetEpbTableModel;
    /**
     * Appended as is into the metadata query built in postInit.
     */
    private final String targetTableName;
    /**
     * Upper-cased column name to java.sql.Types code, filled in postInit. The editor and
     * getConditionString read it, and both unbox the result, so every row's META needs an entry.
     */
    private final Map<String, Integer> columnNameToColumnTypeMapping = new HashMap<String, Integer>();
    /**
     * One renderer and one editor are registered for all the common value classes in postInit. The
     * OK, Cancel and Clear Values actions call stopCellEditing on this editor.
     */
    private final CustomTableCellRenderer customTableCellRenderer = new CustomTableCellRenderer();
    private final CustomTableCellEditor customTableCellEditor = new CustomTableCellEditor();

    public GeneralSearchDialog(EpbTableModel targetEpbTableModel, String targetTableName) {
        super(EpbSharedObjects.getShellFrame(), true);
        // The charset and user come from the login; the home app code is this dialog's code,
        // which is used for message lookup.
        applicationHomeVariable.setHomeCharset(EpbSharedObjects.getCharset());
        // These values must be set before postInit, which reads them for UI properties and message
        // lookups.
        applicationHomeVariable.setHomeUserId(EpbSharedObjects.getUserId());
        applicationHomeVariable.setHomeAppCode(getAppCode());
        this.targetEpbTableModel = targetEpbTableModel;
        this.targetTableName = targetTableName;
        // initComponents must come first because postInit uses table and mainPanel, which it
        // creates.
        initComponents();
        postInit();
    }

    /**
     * Sets up the grid in order: headers, columns from an empty query, renderers and editors,
     * column types of the target table, then rows. A failure in the structure query returns early
     * and leaves the grid without columns or rows.
     */
    private void postInit() {
        try {

            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // register columns
            EpbTableModel.intrudeTableWithOfflineDataModel(table);
            // After intrudeTableWithOfflineDataModel the table's model is an EpbTableModel, which
            // this cast relies on.
            EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
            // Header labels are looked up by this class's simple name and message id, with the
            // English text as fallback. OPERATOR, DUPLICATE and REMOVE get empty headers.
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_1", "Criteria Name", null);
            epbTableModel.registerColumnName("CRITERIA_NAME", epMsg.getMsg());
            epbTableModel.registerColumnName("OPERATOR", "");
            epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_2", "Criteria Value", null);
            epbTableModel.registerColumnName("CRITERIA_VALUE", epMsg.getMsg());
            epbTableModel.registerColumnName("DUPLICATE", "");
            epbTableModel.registerColumnName("REMOVE", "");
            epbTableModel.registerColumnWidth("CRITERIA_NAME", 180);
            epbTableModel.registerColumnWidth("OPERATOR", 60);
            epbTableModel.registerColumnWidth("CRITERIA_VALUE", 200);
            epbTableModel.registerColumnWidth("DUPLICATE", 20);
            epbTableModel.registerColumnWidth("REMOVE", 20);
            epbTableModel.registerColumnSequence(new String[]{"CRITERIA_NAME", "OPERATOR", "CRITERIA_VALUE", "DUPLICATE", "REMOVE"});

            // build the table structure from an empty query
            Connection connection = Engine.getSharedConnection();
            CachedRowSet cachedRowSet = null;
            Vector<String> columnSequence = null;
            Statement statement = null;
            ResultSet resultSet = null;
            try {
                statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                // The WHERE 1 = 2 filter returns no rows, so only the metadata is used. Each
                // column is the literal 0 aliased to the six model column names, including META.
                String sql = "SELECT 0 AS META, 0 AS CRITERIA_NAME, 0 AS OPERATOR, 0 AS CRITERIA_VALUE, 0 AS DUPLICATE, 0 AS REMOVE FROM SYS_SITE WHERE 1 = 2";
                resultSet = statement.executeQuery(sql);
                // The row set copies the result, and restore builds the model's columns from its
                // metadata, with an empty column sequence vector.
                cachedRowSet = new OracleCachedRowSet();
                cachedRowSet.populate(resultSet);
                columnSequence = new Vector<>();
                epbTableModel.restore(cachedRowSet.getMetaData(), columnSequence);
            } catch (Throwable th) {
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                EpbExceptionMessenger.showExceptionMessage(th);
                // Returns before any keyboard, renderer or row setup, leaving an empty dialog.
                return;
            } finally {
                // Closes the result set and statement in either case. The shared connection from
                // Engine is left open.
                release(resultSet);
                release(statement);
            }

            // Escape pressed anywhere inside mainPanel acts like the Cancel button.
            mainPanel.registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    doCancelButtonActionPerformed();
                }
            }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

            // configure renderer, editor, and editability
            table.setDefaultRenderer(Object.class, customTableCellRenderer);
            // The same renderer and editor are set for each common class, so every column uses
            // them whatever class the model reports.
            table.setDefaultRenderer(String.class, customTableCellRenderer);
            table.setDefaultRenderer(Number.class, customTableCellRenderer);
            table.setDefaultRenderer(Boolean.class, customTableCellRenderer);
            table.setDefaultRenderer(Character.class, customTableCellRenderer);
            table.setDefaultRenderer(Date.class, customTableCellRenderer);
            table.setDefaultRenderer(java.sql.Date.class, customTableCellRenderer);
            table.setDefaultEditor(Object.class, customTableCellEditor);
            table.setDefaultEditor(String.class, customTableCellEditor);
            table.setDefaultEditor(Number.class, customTableCellEditor);
            table.setDefaultEditor(Boolean.class, customTableCellEditor);
            table.setDefaultEditor(Character.class, customTableCellEditor);
            table.setDefaultEditor(Date.class, customTableCellEditor);
            table.setDefaultEditor(java.sql.Date.class, customTableCellEditor);
            // These four columns are made editable; CRITERIA_NAME is not among them.
            epbTableModel.setColumnEditable("OPERATOR", true);
            epbTableModel.setColumnEditable("CRITERIA_VALUE", true);
            epbTableModel.setColumnEditable("DUPLICATE", true);
            epbTableModel.setColumnEditable("REMOVE", true);
            // With reordering and sorting off, view and model positions stay aligned, which the
            // renderer's fixed column indexes and the duplicate/remove selection code depend on.
            table.getTableHeader().setReorderingAllowed(false);
            epbTableModel.setSortable(false);

            // look up the column types of the target table
            if (targetEpbTableModel.getRegisteredColumnNames().isEmpty()) {
                return;
            } else {
                // Lists the columns that have no rendering convertor. For NAME and CURR_ID this
                // yields "SELECT  NAME, CURR_ID FROM EP_ORG WHERE 1 = 2": the first name is
                // preceded by a space, and insert adds "SELECT " before it.
                StringBuilder stringBuilder = new StringBuilder();
                Set<String> columnNames = targetEpbTableModel.getRegisteredColumnNames().keySet();
                for (String columnName : columnNames) {
                    if (!targetEpbTableModel.getRegisteredRenderingConvertors().keySet().contains(columnName)) {
                        stringBuilder.append(stringBuilder.length() == 0 ? " " : ", ");
                        stringBuilder.append(columnName);
                    }
                }
                stringBuilder.insert(0, "SELECT ");
                stringBuilder.append(" FROM ");
                stringBuilder.append(targetTableName);
                stringBuilder.append(" WHERE 1 = 2");
                final String sql = stringBuilder.toString();
                // An offline data model queries the shared JDBC connection directly. Otherwise the
                // query goes through the web service consumer. Both paths fill the type map the
                // same way.
                if (targetEpbTableModel.getDataModel().isOffline()) {
                    try {
                        statement = connection.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        resultSet = statement.executeQuery(sql);
                        ResultSetMetaData resultSetMetaData = resultSet.getMetaData();
                        for (int i = 1; i <= resultSetMetaData.getColumnCount(); i ++) {
                            String columnName = resultSetMetaData.getColumnName(i);
                            // Trimmed and upper-cased the same way as META, so later lookups by
                            // META match.
                            String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                            int columnType = resultSetMetaData.getColumnType(i);
                            columnNameToColumnTypeMapping.put(smoothedColumnName, columnType);
                        }
                    } catch (Throwable th) {
                        // A metadata failure here is reported, and the method then goes on to add
                        // rows.
                        Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
                        EpbExceptionMessenger.showExceptionMessage(th);
                    } finally {
                        release(resultSet);
                        release(statement);
                    }
                } else {
                    OracleCachedRowSet oracleCachedRowSet = new EpbWebServiceConsumer().consumeGetOracleCachedRowSet(sql, 1, 0);
                    for (int i = 1; i <= oracleCachedRowSet.getMetaData().getColumnCount(); i ++) {
                        String columnName = oracleCachedRowSet.getMetaData().getColumnName(i);
                        String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                        int columnType = oracleCachedRowSet.getMetaData().getColumnType(i);
                        columnNameToColumnTypeMapping.put(smoothedColumnName, columnType);
                    }
                }
            }

            // populate table
            TreeMap<String, Map> keyToRowMapping = new TreeMap<String, Map>();
            for (String columnName : targetEpbTableModel.getRegisteredColumnNames().keySet()) {
                if (!targetEpbTableModel.getRegisteredRenderingConvertors().keySet().contains(columnName)) {
                    // CRITERIA_NAME shows the registered display label, while META keeps the
                    // column name used in SQL.
                    String registeredColumnName = (String) targetEpbTableModel.getRegisteredColumnNames().get(columnName);
                    String smoothedColumnName = columnName == null ? "" : columnName.trim().toUpperCase();
                    Map<String, Object> row = new HashMap<String, Object>();
                    row.put("META", smoothedColumnName);
                    row.put("CRITERIA_NAME", registeredColumnName);
                    row.put("CRITERIA_VALUE", null);
                    int columnType = columnNameToColumnTypeMapping.get(smoothedColumnName);
                    // Date, time and numeric types default to " = "; all others default to " LIKE
                    // ".
                    if (columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP
                            || columnType == Types.TINYINT || columnType == Types.BIGINT || columnType == Types.SMALLINT
                            || columnType == Types.INTEGER || columnType == Types.FLOAT || columnType == Types.REAL || columnType == Types.DOUBLE
                            || columnType == Types.NUMERIC || columnType == Types.DECIMAL || columnType == Types.ROWID) {
                        row.put("OPERATOR", EQUALS_TO);
                    } else {
                        row.put("OPERATOR", LIKE);
                    }
                    keyToRowMapping.put(smoothedColumnName, row);
                }
            }
            Set<String> columnNames = keyToRowMapping.keySet();
            for (String columnName : columnNames) {
                // Adds rows in the TreeMap's key order.
                epbTableModel.addRow(keyToRowMapping.get(columnName));
            }

            // cursor to starting cell
            epbTableModel.scrollTableViewToCell(0, 0);

        } catch (Throwable th) {
            // Any other failure is logged and shown, and the dialog is still usable with whatever
            // was set up.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Closes a Statement or ResultSet; null and other objects are ignored. Close errors are
     * reported, not thrown, so callers' finally blocks finish.
     */
    private void release(Object resource) {
        try {
            if (resource instanceof Statement) {
                ((Statement) resource).close();
            } else if (resource instanceof ResultSet) {
                ((ResultSet) resource).close();
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * Walks the model rows in order and joins each contributing condition with " AND ", wrapping
     * the result in " (" and ") ". For a CURR_ID row with IS NULL and a NAME row with LIKE and
     * value A%, the result is " (CURR_ID IS NULL  AND NAME LIKE 'A%') ". LIKE values are used as
     * typed, with no wildcards added.
     */
    public String getConditionString() {
        try {
            // build the WHERE condition; string values get their quotes and backslashes escaped
            StringBuilder stringBuilder = new StringBuilder();
            EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i ++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                String meta = (String) row.get("META");
                String operator = (String) row.get("OPERATOR");
                Object criteriaValue = row.get("CRITERIA_VALUE");
                // IS NULL ignores the value cell, so it contributes even when the value is empty.
                if (IS_NULL.equals(operator)) {
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : " AND ");
                    stringBuilder.append(meta);
                    stringBuilder.append(operator);
                } else if (criteriaValue == null || (criteriaValue + "").trim().length() == 0) {
                    // unconditioned - skip this single condition
                } else {
                    stringBuilder.append(stringBuilder.length() == 0 ? "" : " AND ");
                    int columnType = columnNameToColumnTypeMapping.get(meta);
                    // Dates are compared as 'YYYY-MM-DD' text through TO_CHAR, so the time of day
                    // is dropped and two values on the same day compare equal.
                    if (columnType == Types.DATE || columnType == Types.TIME || columnType == Types.TIMESTAMP) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        stringBuilder.append("TO_CHAR(");
                        stringBuilder.append(meta);
                        stringBuilder.append(", 'YYYY-MM-DD')");
                        stringBuilder.append(operator);
                        stringBuilder.append("'").append(simpleDateFormat.format(criteriaValue)).append("'");
                    } else if (columnType == Types.TINYINT || columnType == Types.BIGINT
                            || columnType == Types.SMALLINT || columnType == Types.INTEGER
                            || columnType == Types.FLOAT || columnType == Types.REAL || columnType == Types.DOUBLE
                            || columnType == Types.NUMERIC || columnType == Types.DECIMAL || columnType == Types.ROWID) {
                        // Numeric values are appended unquoted, using their toString form.
                        stringBuilder.append(meta);
                        stringBuilder.append(operator);
                        stringBuilder.append(criteriaValue);
                    } else {
                        // Doubles each single quote, then each backslash; e.g. it's becomes
                        // 'it''s' and a\b becomes 'a\\b'.
                        String smoothedCriteriaValue = criteriaValue.toString().replace("'", "''").replace("\\", "\\\\");
                        stringBuilder.append(meta);
                        stringBuilder.append(operator);
                        stringBuilder.append("'").append(smoothedCriteriaValue).append("'");
                    }
                }
            }
            // Nothing is wrapped when no row contributed, so the caller gets "" for "no
            // condition".
            if (stringBuilder.length() != 0) {
                stringBuilder.insert(0, " (");
                stringBuilder.append(") ");
            }
            return stringBuilder.toString();
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
            // A failure returns "", the same as having no conditions.
            return "";
        }
    }

    private void doClearValuesButtonActionPerformed() {
        try {
            // Ends any open edit first so the editor cannot write its value back after the clear.
            // Rows and operators stay as they are; only the values become null.
            customTableCellEditor.stopCellEditing();
            EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
            for (int i = 0; i < epbTableModel.getRowCount(); i ++) {
                Map<String, Object> row = epbTableModel.getColumnToValueMapping(i);
                row.put("CRITERIA_VALUE", null);
                epbTableModel.setRow(i, row);
            }
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doOkButtonActionPerformed() {
        try {
            // Commits a pending edit before closing so getConditionString sees the last typed
            // value. cancelled becomes false only on this path.
            customTableCellEditor.stopCellEditing();
            cancelled = false;
            dispose();
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    private void doCancelButtonActionPerformed() {
        try {
            // Reached from the Cancel button and from Escape. A pending edit is still committed,
            // but cancelled is set to true.
            customTableCellEditor.stopCellEditing();
            cancelled = true;
            dispose();
        } catch (Throwable th) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), th.getMessage(), th);
            EpbExceptionMessenger.showExceptionMessage(th);
        }
    }

    /**
     * True unless OK was pressed, since closing the window leaves the initial true.
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Each operator includes its surrounding spaces so getConditionString can put it straight
     * between column and value. The same string objects are combo items and stored OPERATOR cells,
     * compared with equals.
     */
    private static final String LESS_THAN = " < ";
    private static final String LESS_EQUALS_TO = " <= ";
    private static final String EQUALS_TO = " = ";
    private static final String GREATER_EQUALS_TO = " >= ";
    private static final String GREATER_THAN = " > ";
    private static final String NOT_EQUALS_TO = " <> ";
    private static final String IS_NULL = " IS NULL ";
    private static final String LIKE = " LIKE ";
    /**
     * Starts true so any close other than OK reads as cancelled.
     */
    private boolean cancelled = true;

    /**
     * Creates the components and layout. The table starts with an empty DefaultTableModel, which
     * postInit replaces through intrudeTableWithOfflineDataModel.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        scrollPane = new JScrollPane();
        table = new JTable();
        okButton = new JButton();
        cancelButton = new JButton();
        clearValuesButton = new JButton();
        dualLabel2 = new JLabel();
        
        // Closing the window disposes it without touching cancelled.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("General Search Dialog");
        
        //======== mainPanel ========
        {
            mainPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
            mainPanel.setName("mainPanel");
            
            //======== scrollPane ========
            {
                scrollPane.setName("scrollPane");
                
                //---- table ----
                table.setModel(new DefaultTableModel(
                    new Object[][] {
                    },
                    new String[] {
                    }
                ));
                table.setName("table");
                scrollPane.setViewportView(table);
            }
            
            //---- okButton ----
            okButton.setFont(new Font("SansSerif", Font.BOLD, 12));
            okButton.setText("OK");
            okButton.setName("okButton");
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    okButtonActionPerformed(evt);
                }
            });
            
            //---- cancelButton ----
            cancelButton.setFont(new Font("SansSerif", Font.BOLD, 12));
            cancelButton.setText("Cancel");
            cancelButton.setName("cancelButton");
            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    cancelButtonActionPerformed(evt);
                }
            });
            
            //---- clearValuesButton ----
            clearValuesButton.setFont(new Font("SansSerif", Font.BOLD, 12));
            clearValuesButton.setText("Clear Values");
            clearValuesButton.setName("clearValuesButton");
            clearValuesButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    clearValuesButtonActionPerformed(evt);
                }
            });
            
            //---- dualLabel2 ----
            dualLabel2.setName("dualLabel2");

            // The table scroll pane fills the panel. Below it sit Clear Values on the left, OK and
            // Cancel on the right, and dualLabel2 at the bottom.
            GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
            mainPanel.setLayout(mainPanelLayout);
            mainPanelLayout.setHorizontalGroup(
                mainPanelLayout.createParallelGroup()
                    .addComponent(dualLabel2, GroupLayout.DEFAULT_SIZE, 546, Short.MAX_VALUE)
                    .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 546, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(clearValuesButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 255, Short.MAX_VALUE)
                        .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
            );
            mainPanelLayout.setVerticalGroup(
                mainPanelLayout.createParallelGroup()
                    .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                        .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE)
                        .addGap(4, 4, 4)
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                            .addComponent(clearValuesButton, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                        .addGap(4, 4, 4)
                        .addComponent(dualLabel2))
            );
        }
        
        // The content pane holds only mainPanel, stretched in both directions.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup()
                .addComponent(mainPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Sizes the dialog to the layout's preferred sizes before postInit adds columns.
        pack();
    }

    /**
     * The button handlers only delegate to the do* methods, which hold the logic and error
     * handling.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        doCancelButtonActionPerformed();
    }

    private void okButtonActionPerformed(ActionEvent evt) {
        doOkButtonActionPerformed();
    }

    private void clearValuesButtonActionPerformed(ActionEvent evt) {
        doClearValuesButtonActionPerformed();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) throws Throwable {
        // Runs the dialog on its own against EP_ORG, using an offline model with two registered
        // columns. It still needs a working shared connection or web service for the metadata
        // queries.
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        JTable table = new JTable();
        EpbTableModel.intrudeTableWithOfflineDataModel(table);
        final EpbTableModel epbTableModel = (EpbTableModel) table.getModel();
        epbTableModel.registerColumnName("NAME", "名称");
        epbTableModel.registerColumnName("CURR_ID", "币种代码");
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                GeneralSearchDialog dialog = new GeneralSearchDialog(epbTableModel, "EP_ORG");
                dialog.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowClosing(WindowEvent e) {
                        // Closing the demo window ends the JVM.
                        System.exit(0);
                    }
                });
                dialog.setLocationRelativeTo(null);
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Created in initComponents; postInit and the action methods use mainPanel and table.
     */
    public JPanel mainPanel;
    public JScrollPane scrollPane;
    public JTable table;
    public JButton okButton;
    public JButton cancelButton;
    public JButton clearValuesButton;
    public JLabel dualLabel2;
}
