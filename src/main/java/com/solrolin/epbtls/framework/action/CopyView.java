/*
 * Shows a modal form in which the user enters values for a record's unique and mandatory fields
 * before a copy. After each edit it checks that every value is filled and that no existing record
 * already matches the unique values, and it returns the entered pairs as one caret-separated
 * string. showCopyFormDialog builds the view, whose constructor wires a two-column table model,
 * the OK and Cancel actions and the layout; postInit then fills the rows and runs the first check.
 * Every cell write goes through setTableValueAt, which re-runs validateTable, and validateTable
 * updates the message line and enables OK only when the check passes. doOK and doCancel store the
 * outcome in the cancelled and parameterString fields and dispose the container, after which the
 * static method reads those fields and calls cleanup.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ConfigUtility;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.PropertyUtility;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.bririren.pst.entity.EpUser;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.converters.BigDecimalConverter;
import org.apache.commons.beanutils.converters.BigIntegerConverter;
import org.apache.commons.beanutils.converters.ByteConverter;
import org.apache.commons.beanutils.converters.CharacterConverter;
import org.apache.commons.beanutils.converters.DateConverter;
import org.apache.commons.beanutils.converters.DoubleConverter;
import org.apache.commons.beanutils.converters.FloatConverter;
import org.apache.commons.beanutils.converters.IntegerConverter;
import org.apache.commons.beanutils.converters.LongConverter;
import org.apache.commons.beanutils.converters.ShortConverter;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A View holding the copy form; one instance serves one dialog and is cleaned up once that dialog
 * has closed.
 */
class CopyView extends View {

    /**
     * Returns only after the modal dialog closes, because setVisible on a modal JDialog blocks
     * until then. The result is null when the user cancels or closes the window, and the parameter
     * string after a successful OK. uniqueFieldNames is iterated without a null check in
     * buildCopyViewItems, while mandatoryFieldNames may be null.
     */
    static String showCopyFormDialog(final String title, final Block clientBlock, final Properties clientConfig, final String[] uniqueFieldNames, final String[] mandatoryFieldNames) {
        final CopyView copyView = new CopyView(clientBlock, clientConfig, uniqueFieldNames, mandatoryFieldNames);
        final JDialog dialog = new JDialog((Frame) null, title, true);

        dialog.getContentPane().add(copyView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // The close button does nothing by itself, so the listener below can send it through
        // doCancel, which marks the result cancelled and disposes the container.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

        final WindowListener windowListener = new WindowAdapter() {
            @Override
            public void windowClosing(final WindowEvent e) {
                copyView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);

        // cancelled starts true and only doOK clears it, so any way of closing other than a
        // passing OK yields null.
        final String parameterString = copyView.isCancelled() ? null : copyView.getParameterString();
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        // cleanup empties the rows and the table view, so the view is not used after this call.
        copyView.cleanup();

        return parameterString;
    }

    /**
     * After this call the table model reports zero rows, because it reads the same list that is
     * cleared here.
     */
    @Override
    public void cleanup() {
        copyViewItems.clear();
        tableView.cleanup();
    }

    /**
     * Runs at the end of the constructor, after initComponents has created the placeholder and the
     * buttons that this method needs. The placeholder is swapped for the real table view in the
     * GroupLayout, and the actions are bound to the buttons and to the Enter and Escape keys. The
     * closing validateTable sets the first message and the OK state for the rows just built.
     */
    private void postInit() {
        buildCopyViewItems();

        // The cast holds because initComponents installs a GroupLayout on this panel.
        GroupLayout thisLayout = (GroupLayout) getLayout();
        thisLayout.replace(tableViewPlaceHolder, tableView);

        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        getActionMap().put("enter", okAction);
        // WHEN_IN_FOCUSED_WINDOW lets Enter and Escape trigger OK and Cancel even while focus is
        // inside the table.
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");

        validateTable();
    }

    /**
     * Builds one row per field name: the unique fields come first and are flagged true, then the
     * mandatory fields are flagged false, each group in array order. Column titles are looked up
     * in the client configuration under the template class's simple name. A field with no title
     * keeps a null column name, and the table and the messages then show the field name instead. A
     * name that appears in both arrays produces two rows.
     */
    private void buildCopyViewItems() {
        CopyViewItem copyViewItem;

        final Map<String, String> columnNames = PropertyUtility.getColumnTitles(clientConfig, clientBlock.getTemplateClass().getSimpleName());

        for (String uniqueFieldName : uniqueFieldNames) {
            copyViewItem = new CopyViewItem(uniqueFieldName, true);
            copyViewItem.setColumnName(columnNames.get(uniqueFieldName));

            copyViewItems.add(copyViewItem);
        }
        if (mandatoryFieldNames != null) {
            for (String mandatoryFieldName : mandatoryFieldNames) {
                copyViewItem = new CopyViewItem(mandatoryFieldName, false);
                copyViewItem.setColumnName(columnNames.get(mandatoryFieldName));

                copyViewItems.add(copyViewItem);
            }
        }
        // Each title is already stored on its row, so the map is emptied here.
        columnNames.clear();
        // Tells the table that the row list has changed so that it redraws with the new rows.
        tableModel.fireTableDataChanged();
    }

    /**
     * Returns whether OK may be pressed, using two stages. First, every row, unique or mandatory,
     * needs a value whose string form is not blank; the first empty row stops the check with a
     * message naming its column. Second, only the unique rows become equality criteria joined with
     * AND, and a query asks whether a record of the template class already matches them. For
     * example, with the unique field userId set to "u1", the copy is valid only if no record has
     * userId equal to "u1".
     */
    private boolean validateTable() {
        String fieldName, columnName;
        Object value;
        CriteriaItem criteriaItem;

        for (CopyViewItem copyViewItem : copyViewItems) {
            fieldName = copyViewItem.getFieldName();
            columnName = (copyViewItem.getColumnName() != null) ? copyViewItem.getColumnName() : fieldName;
            value = copyViewItem.getValue();
            // Because of the trim, a value of "   " counts as empty, so whitespace-only input
            // never passes.
            if (value == null || value.toString().trim().isEmpty()) {
                /* RETURN STATEMENT */
                return updateUI(bundle.getString("MESSAGE_COPY_NEEDS_VALUE") + CONNECTOR + columnName, false);
            }
        }

        final List<CriteriaItem> criteriaItems = new ArrayList<>();
        for (CopyViewItem copyViewItem : copyViewItems) {
            // Each criterion is typed as String whatever the field's real type, and it carries the
            // raw cell value.
            criteriaItem = new CriteriaItem(copyViewItem.getFieldName(), String.class);

            if (copyViewItem.isUniqueField()) {
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(copyViewItem.getValue());

                criteriaItems.add(criteriaItem);
            }
        }
        final CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);

        final List<Object> feedBackParameters = new ArrayList<>();
        // feedBackParameters is handed to the clause builder and then to the query, so whatever
        // the builder collects there travels with the SQL.
        String clause = SQLUtility.toClauseWithAnds(criteriaItemArray, feedBackParameters);
        String sql = SQLUtility.toSQL(clientBlock.getTemplateClass(), null, clause);
        final List resultList = EpbApplicationUtility.getEntityBeanResultList(clientBlock.getTemplateClass(), sql, feedBackParameters, 1);
        // Only whether the list is empty matters; one match is enough to block the copy.
        boolean recordExists = !resultList.isEmpty();

        // The flag is computed before these clears, so it survives the emptying of the lists and
        // the array.
        criteriaItems.clear();
        Arrays.fill(criteriaItemArray, null);
        feedBackParameters.clear();
        resultList.clear();

        if (recordExists) {
            /* RETURN STATEMENT */
            return updateUI(bundle.getString("MESSAGE_COPY_RECORD_NOT_UINQUE"), false);
        } else {
            /* RETURN STATEMENT */
            return updateUI(bundle.getString("MESSAGE_COPY_READY"), true);
        }
    }

    /**
     * Shows the message with the tick icon or the error icon and enables OK only when valid. It
     * returns valid so that callers can return its result directly.
     */
    private boolean updateUI(String message, boolean valid) {
        messageLabel.setText(message);
        messageLabel.setIcon(valid ? validIcon : invalidIcon);
        okAction.setEnabled(valid);

        /* RETURN STATEMENT */
        return valid;
    }

    /**
     * Joins every row in list order as name^=^value, with rows also separated by a caret and field
     * names passed through StyleConvertor.toDatabaseStyle. For example, rows whose names convert
     * to D1 and D2 with values u1 and Ann give D1^=^u1^D2^=^Ann. It is called only after
     * validateTable has passed in doOK, so no value is null here.
     */
    private String buildParameterString() {
        final StringBuilder stringBuilder = new StringBuilder();
        for (CopyViewItem copyViewItem : copyViewItems) {
            // Puts a separator before every row except the first.
            if (stringBuilder.length() != 0) {
                stringBuilder.append(LEVEL_1_SEPARATOR);
            }
            stringBuilder.append(StyleConvertor.toDatabaseStyle(copyViewItem.getFieldName())).append(LEVEL_1_SEPARATOR);
            stringBuilder.append("=").append(LEVEL_1_SEPARATOR);
            stringBuilder.append(copyViewItem.getValue().toString());
        }

        /* RETURN OBJECT */
        return stringBuilder.toString();
    }

    /**
     * A row index outside the list gives null. Column 0 shows the title, or the field name when
     * there is no title; column 1 shows the value; any other index returns the whole row item.
     */
    private Object getTableValueAt(int rowIndex, int columnIndex) {
        if (!(rowIndex < 0) && rowIndex < copyViewItems.size()) {
            final CopyViewItem copyViewItem = copyViewItems.get(rowIndex);
            if (COLUMN_COLUMN_NAME == columnIndex) {
                /* RETURN OBJECT */
                return (copyViewItem.getColumnName() != null) ? copyViewItem.getColumnName() : copyViewItem.getFieldName();
            } else if (COLUMN_VALUE == columnIndex) {
                /* RETURN OBJECT */
                return copyViewItem.getValue();
            } else {
                /* RETURN OBJECT */
                return copyViewItem;
            }
        } else {
            /* RETURN OBJECT */
            return null;
        }
    }

    /**
     * Only the value column of an existing row is editable, so column titles stay read-only.
     */
    private boolean isTableCellEditable(int rowIndex, int columnIndex) {
        if (!(rowIndex < 0) && rowIndex < copyViewItems.size()) {
            /* RETURN STATEMENT */
            return (COLUMN_VALUE == columnIndex);
        } else {
            /* RETURN STATEMENT */
            return false;
        }
    }

    /**
     * The finally block re-runs validateTable after every write attempt, including writes to other
     * columns or rows out of range. This keeps the message and the OK state in step with the
     * latest edit.
     */
    private void setTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        try {
            if (!(rowIndex < 0) && rowIndex < copyViewItems.size()) {
                final CopyViewItem copyViewItem = copyViewItems.get(rowIndex);
                if (COLUMN_VALUE == columnIndex) {
                    copyViewItem.setValue(aValue);
                }
            }
        } finally {
            validateTable();
        }
    }

    /**
     * OK first commits any edit still open in a value cell, and does nothing if the editor
     * refuses. The full check then runs again when OK is pressed, so a matching record created
     * since the last edit still blocks the copy. Only then is the string built and cancelled
     * cleared before the container is disposed.
     */
    private void doOK() {
        // Stopping the editor passes its text to setValueAt, which also runs validateTable.
        if (!cellEditor.stopCellEditing()) {
            /* RETURN STATEMENT */
            return;
        }
        if (!validateTable()) {
            /* RETURN STATEMENT */
            return;
        }

        parameterString = buildParameterString();
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Leaves parameterString untouched; the cancelled flag alone makes showCopyFormDialog return
     * null.
     */
    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }
    private static final Log LOG = LogFactory.getLog(CopyView.class);
    /**
     * Separates the name, the operator and the value within a row, and also one row from the next.
     */
    private static final String LEVEL_1_SEPARATOR = "^";
    /**
     * Placed between the empty-value message and the column name it refers to.
     */
    private static final String CONNECTOR = " - ";
    /**
     * The column indices below are shared by the table model methods and the TableColumns built in
     * the constructor.
     */
    private static final int COLUMN_COLUMN_NAME = 0;
    private static final int COLUMN_VALUE = 1;
    /**
     * Must equal the number of columns added to tableColumnModel in the constructor.
     */
    private static final int COLUMN_COUNT = 2;
    /**
     * Supplies every message, column header and action label shown by the form.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Icon validIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/tick16.png"));
    private final Icon invalidIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/error16.png"));
    /**
     * The table rows, in build order; the model, the validation and the result string all read
     * this same list.
     */
    private final List<CopyViewItem> copyViewItems = new ArrayList<>();
    private final AbstractTableModel tableModel;
    private final DefaultCellEditor cellEditor;
    private final DefaultTableColumnModel tableColumnModel;
    private final View tableView;
    private final Action okAction;
    private final Action cancelAction;
    private final Block clientBlock;
    private final Properties clientConfig;
    private final String[] uniqueFieldNames;
    private final String[] mandatoryFieldNames;
    /**
     * Set only by doOK and null until then.
     */
    private String parameterString;
    /**
     * Starts true, so any exit without a passing OK counts as a cancel.
     */
    private boolean cancelled = true;

    /**
     * Order matters here: the model, the editor, the columns, the table view and the actions must
     * exist before initComponents and postInit run, since postInit swaps in tableView and binds
     * the actions. The model delegates to the private methods, so it always reads copyViewItems as
     * it currently stands.
     */
    private CopyView(final Block clientBlock, final Properties clientConfig, String[] uniqueFieldNames, final String[] mandatoryFieldNames) {
        this.clientBlock = clientBlock;
        this.clientConfig = clientConfig;
        this.uniqueFieldNames = uniqueFieldNames;
        this.mandatoryFieldNames = mandatoryFieldNames;

        this.tableModel =
                new AbstractTableModel() {
                    @Override
                    public int getRowCount() {
                        return copyViewItems.size();
                    }

                    @Override
                    public int getColumnCount() {
                        return COLUMN_COUNT;
                    }

                    @Override
                    public Object getValueAt(int rowIndex, int columnIndex) {
                        return getTableValueAt(rowIndex, columnIndex);
                    }

                    @Override
                    public boolean isCellEditable(int rowIndex, int columnIndex) {
                        return isTableCellEditable(rowIndex, columnIndex);
                    }

                    @Override
                    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                        setTableValueAt(aValue, rowIndex, columnIndex);
                    }
                };

        // A borderless text field edits the value cells; only the value column is given this
        // editor.
        final JTextField textField = new JTextField();
        textField.setBorder(null);
        this.cellEditor = new DefaultCellEditor(textField);

        this.tableColumnModel = new DefaultTableColumnModel();
        TableColumn tableColumn;

        tableColumn = new TableColumn(COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(bundle.getString("STRING_COLUMN_NAME"));
        tableColumnModel.addColumn(tableColumn);

        tableColumn = new TableColumn(COLUMN_VALUE);
        tableColumn.setHeaderValue(bundle.getString("STRING_COLUMN_VALUE"));
        tableColumn.setCellEditor(cellEditor);
        tableColumnModel.addColumn(tableColumn);

        // Wraps the model and the columns into the View that postInit puts in place of the
        // placeholder.
        this.tableView = TableViewBuilder.buildTableView(tableModel, tableColumnModel, null, null);

        this.okAction =
                new AbstractAction(bundle.getString("ACTION_OK")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doOK();
                    }
                };
        this.cancelAction =
                new AbstractAction(bundle.getString("ACTION_CANCEL")) {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        doCancel();
                    }
                };

        // initComponents must run before postInit, which replaces the placeholder that
        // initComponents creates.
        initComponents();

        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getParameterString() {
        return parameterString;
    }

    /**
     * Creates the widgets and the GroupLayout: heading labels, the message line, the table area
     * between two separators, then OK and Cancel centred between two stretching fillers. The
     * message text and icon set here are replaced by the first validateTable.
     */
    private void initComponents() {
        dualLabel1 = new JLabel();
        messageLabel = new JLabel();
        separator1 = new JSeparator();
        tableViewPlaceHolder = new JLabel();
        separator2 = new JSeparator();
        // Each filler has zero preferred width but may grow to 32767, so the two fillers share the
        // spare width and keep the buttons centred.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        okButton = new JButton();
        cancelButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        dualLabel2 = new JLabel();

        setBackground(new Color(255, 204, 204));

        messageLabel.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/warn16.png")));
        messageLabel.setText("Message");

        tableViewPlaceHolder.setText("TABLE VIEW PLACE HOLDER");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dualLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator1)
            .addComponent(separator2, GroupLayout.Alignment.TRAILING)
            .addComponent(dualLabel2, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(messageLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filler1, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filler2, GroupLayout.DEFAULT_SIZE, 117, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // OK and Cancel are given the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(dualLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(messageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(tableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 314, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(cancelButton)
                    .addComponent(okButton)
                    .addComponent(filler1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filler2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(dualLabel2)
                .addGap(0, 0, 0))
        );
    }

    /**
     * Runs the form on its own for the EpUser entity, with userId as the unique field and name as
     * the mandatory field. It first sets logging, table and tab defaults, the system look and
     * feel, bean converters and the system properties used by the persistence layer.
     */
    public static void main(String argv[]) throws Throwable {
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
        System.setProperty("org.apache.commons.logging.simplelog.defaultlog", "debug");
        System.setProperty("org.apache.commons.logging.simplelog.log.org.apache.commons.beanutils", "fatal");
        System.setProperty("org.apache.commons.logging.simplelog.log.com.epb.framework.Block", "error");

        UIManager.put("Table.alternateRowColor", new Color(222, 222, 222));
        UIManager.put("Table.focusCellHighlightBorder", BorderFactory.createLineBorder(Color.WHITE));
        UIManager.put("TabbedPane.tabInsets", new Insets(2, 0, 0, 8));
        UIManager.put("TabbedPane.selectedTabInsets", new Insets(2, 0, 0, 8));
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

        // Each converter is registered with a null default, so a value that fails to convert
        // becomes null instead of raising an exception.
        ConvertUtils.register(new DateConverter((Object) null), Date.class);
        ConvertUtils.register(new ByteConverter((Object) null), Byte.class);
        ConvertUtils.register(new ShortConverter((Object) null), Short.class);
        ConvertUtils.register(new IntegerConverter((Object) null), Integer.class);
        ConvertUtils.register(new LongConverter((Object) null), Long.class);
        ConvertUtils.register(new FloatConverter((Object) null), Float.class);
        ConvertUtils.register(new DoubleConverter((Object) null), Double.class);
        ConvertUtils.register(new BigDecimalConverter((Object) null), BigDecimal.class);
        ConvertUtils.register(new BigIntegerConverter((Object) null), BigInteger.class);
        ConvertUtils.register(new CharacterConverter((Object) null), Character.class);

        System.setProperty("persistenceConfigFilePath", "d:\\sandbox\\persistence.properties");
        System.setProperty("importerCommittingThreadClassName", "com.solrolin.epbtls.framework.DefaultCommittingThread");
        System.setProperty("recordControlClassName", "com.solrolin.epbtls.framework.DefaultRecordControl");
        System.setProperty("remoteDataSourceClassName", "com.solrolin.epbtls.framework.DefaultRemoteDataSource");
        System.setProperty("appConfigFolderPath", "D:\\SANDBOX\\EPB\\Shell\\appcfg");
        ConfigUtility.setPackageName("default");

        // An empty configuration is passed in, so no title lookup here draws on a real client
        // setup.
        final Block block = new Block(EpUser.class, null);
        final Properties properties = new Properties();
        final CopyView copyView = new CopyView(block, properties, new String[]{"userId"}, new String[]{"name"});

        // View.showDialog is used here instead of showCopyFormDialog, and the outcome is read
        // straight from the view afterwards.
        View.showDialog(copyView, "test");
        System.out.println("isCancelled: " + copyView.isCancelled());
        System.out.println("parameterString: " + copyView.getParameterString());
    }

    // Variables declaration - do not modify                     
    private JButton cancelButton;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JLabel messageLabel;
    private JButton okButton;
    private JSeparator separator1;
    private JSeparator separator2;
    private JLabel tableViewPlaceHolder;
    // End of variables declaration                   
}
