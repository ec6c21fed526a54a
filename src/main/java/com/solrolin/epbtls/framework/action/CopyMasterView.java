/*
 * Shows a modal dialog in which the user enters values for the fields that must be unique or
 * mandatory in a copied record, and turns them into a parameter string. The table rows come from
 * copyViewItems, with a read-only title column and an editable value column. Every edit reruns
 * validateTable, which first requires every value to be non-blank and then queries the block's
 * template entity with an equality criterion on each unique field. OK is enabled only when no
 * matching record exists. showCopyMasterDialog blocks until doOK or doCancel disposes the dialog,
 * then returns the string built by doOK, or null when cancelled.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.Block;
import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.PropertyUtility;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;
import com.bririren.persistence.SQLUtility;
import com.bririren.persistence.StyleConvertor;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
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
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CopyMasterView extends View {

    /**
     * Because the dialog is modal, setVisible does not return until doOK or doCancel disposes the
     * container. Only then is the cancelled flag read.
     */
    static String showCopyMasterDialog(String title, Block clientBlock, Properties clientConfig, String[] uniqueFieldNames, String[] mandatoryFieldNames) {
        final CopyMasterView copyMasterView = new CopyMasterView(clientBlock, clientConfig, uniqueFieldNames, mandatoryFieldNames);
        final JDialog dialog = new JDialog((Frame) null, title, true);
        dialog.getContentPane().add(copyMasterView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        // Closing the window does nothing by itself. The listener below routes the close box to
        // doCancel, so the cancelled flag is set and the view's own disposal runs.
        dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        WindowListener windowListener = new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                copyMasterView.doCancel();
            }
        };
        dialog.addWindowListener(windowListener);
        dialog.setVisible(true);
        String parameterString;
        // cancelled starts as true and only doOK clears it, so any exit other than a successful OK
        // returns null.
        if (copyMasterView.isCancelled()) {
            parameterString = null;
        } else {
            parameterString = copyMasterView.getParameterString();
        }
        // The listener, the dialog contents and the view's items are released only after the
        // result has been read.
        dialog.removeWindowListener(windowListener);
        dialog.removeAll();
        copyMasterView.cleanup();
        return parameterString;
    }

    @Override
    public void cleanup() {
        copyViewItems.clear();
        // The inner table view holds its own resources and is cleaned up with this view.
        tableView.cleanup();
    }

    private void postInit() {
        // Rows must exist before the placeholder from initComponents is swapped for the table
        // view, and before the first validation.
        buildCopyViewItems();
        ((GroupLayout) getLayout()).replace(tableViewPlaceHolder, tableView);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // Enter and Escape act while the dialog window has focus, and use the same actions as the
        // OK and Cancel buttons.
        getActionMap().put("enter", okAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ENTER, "enter");
        getActionMap().put("escape", cancelAction);
        getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");

        // The first validation sets the message, the icon and the enabled state of OK. With any
        // rows present the values are still blank, so OK starts disabled.
        validateTable();
    }

    private void buildCopyViewItems() {
        // Column titles are looked up under the template class's simple name. A field without a
        // title keeps a null column name, and the field name is shown instead.
        Map<String, String> columnNames = PropertyUtility.getColumnTitles(clientConfig, clientBlock.getTemplateClass().getSimpleName());
        CopyViewItem copyViewItem;
        // Unique fields come first and are flagged as unique. mandatoryFieldNames may be null, in
        // which case only unique fields are listed.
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
        columnNames.clear();
        // Tells the table that its rows have been rebuilt.
        tableModel.fireTableDataChanged();
    }

    /**
     * Returns whether the record may be created, and records the outcome on screen through
     * updateUI.
     */
    private boolean validateTable() {
        for (CopyViewItem copyViewItem : copyViewItems) {
            String fieldName = copyViewItem.getFieldName();
            // The blank-value message names the first empty row by its title, or by its field name
            // when it has no title.
            String columnName = (copyViewItem.getColumnName() != null) ? copyViewItem.getColumnName() : fieldName;
            Object value = copyViewItem.getValue();
            // Whitespace-only values count as empty. The loop stops at the first empty row, so
            // only that row is reported.
            if (value == null || value.toString().trim().isEmpty()) {
                return updateUI(bundle.getString("MESSAGE_COPY_NEEDS_VALUE") + CONNECTOR + columnName, false);
            }
        }
        List<CriteriaItem> criteriaItems = new ArrayList<CriteriaItem>();
        CriteriaItem criteriaItem;
        // Only unique fields become criteria, each compared with "=" as a String. Mandatory fields
        // only have to be non-blank.
        for (CopyViewItem copyViewItem : copyViewItems) {
            criteriaItem = new CriteriaItem(copyViewItem.getFieldName(), String.class);
            if (copyViewItem.isUniqueField()) {
                criteriaItem.setKeyWord("=");
                criteriaItem.setValue(copyViewItem.getValue());
                criteriaItems.add(criteriaItem);
            }
        }
        CriteriaItem[] criteriaItemArray = criteriaItems.toArray(new CriteriaItem[0]);
        List<Object> feedBackParameters = new ArrayList<Object>();
        // The clause joins the criteria with AND and fills feedBackParameters with the values to
        // bind, in criteria order.
        String clause = SQLUtility.toClauseWithAnds(criteriaItemArray, feedBackParameters);
        String sql = SQLUtility.toSQL(clientBlock.getTemplateClass(), null, clause);
        List resultList = EpbApplicationUtility.getEntityBeanResultList(clientBlock.getTemplateClass(), sql, feedBackParameters, 1);
        // Any result at all means a record with the same unique values already exists.
        boolean recordExists = !resultList.isEmpty();
        criteriaItems.clear();
        Arrays.fill(criteriaItemArray, null);
        feedBackParameters.clear();
        resultList.clear();
        // A duplicate disables OK with the not-unique message. Otherwise OK is enabled with the
        // ready message.
        if (recordExists) {
            return updateUI(bundle.getString("MESSAGE_COPY_RECORD_NOT_UINQUE"), false);
        } else {
            return updateUI(bundle.getString("MESSAGE_COPY_READY"), true);
        }
    }

    /**
     * Sets the message, picks the tick or error icon and enables OK in one place. It returns the
     * flag so callers can return its result directly.
     */
    private boolean updateUI(String message, boolean valid) {
        messageLabel.setText(message);
        messageLabel.setIcon(valid ? validIcon : invalidIcon);
        okAction.setEnabled(valid);
        return valid;
    }

    /**
     * Each row becomes "column^=^value", with "^" before every row but the first. Two rows with
     * values A1 and B2 give "<col1>^=^A1^<col2>^=^B2", where each column is the field name in
     * database style.
     */
    private String buildParameterString() {
        StringBuilder stringBuilder = new StringBuilder();
        for (CopyViewItem copyViewItem : copyViewItems) {
            if (stringBuilder.length() != 0) {
                stringBuilder.append(LEVEL_1_SEPARATOR);
            }
            stringBuilder.append(StyleConvertor.toDatabaseStyle(copyViewItem.getFieldName())).append(LEVEL_1_SEPARATOR);
            stringBuilder.append("=").append(LEVEL_1_SEPARATOR);
            // getValue is non-null here because doOK calls this only after validateTable has
            // passed.
            stringBuilder.append(copyViewItem.getValue().toString());
        }
        return stringBuilder.toString();
    }

    /**
     * Column 0 gives the title, column 1 gives the value, and any other index gives the row item
     * itself. Rows outside the list give null.
     */
    private Object getTableValueAt(int rowIndex, int columnIndex) {
        if ((rowIndex < 0) || (rowIndex >= copyViewItems.size())) {
            return null;
        }
        CopyViewItem copyViewItem = copyViewItems.get(rowIndex);
        if (COLUMN_COLUMN_NAME == columnIndex) {
            return (copyViewItem.getColumnName() != null) ? copyViewItem.getColumnName() : copyViewItem.getFieldName();
        } else if (COLUMN_VALUE == columnIndex) {
            return copyViewItem.getValue();
        } else {
            return copyViewItem;
        }
    }

    private boolean isTableCellEditable(int rowIndex, int columnIndex) {
        if ((rowIndex < 0) || (rowIndex >= copyViewItems.size())) {
            return false;
        }
        // Only the value column can be edited, and only for rows that exist.
        return (COLUMN_VALUE == columnIndex);
    }

    private void setTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        try {
            if ((rowIndex < 0) || (rowIndex >= copyViewItems.size())) {
                return;
            }
            CopyViewItem copyViewItem = copyViewItems.get(rowIndex);
            if (COLUMN_VALUE == columnIndex) {
                copyViewItem.setValue(aValue);
            }
        } finally {
            // The finally block revalidates even when the row is out of range, so the message and
            // the OK state are refreshed after every edit attempt.
            validateTable();
        }
    }

    private void doOK() {
        // Stopping the editor first commits any text still being typed, which passes through
        // setTableValueAt. If the editor refuses to stop, the dialog stays open.
        if (!cellEditor.stopCellEditing()) {
            return;
        }
        // Validation is repeated just before accepting, so a duplicate found at this point still
        // blocks OK.
        if (!validateTable()) {
            return;
        }
        // The string is built and cancelled is cleared before disposal, because disposal releases
        // the blocked call in showCopyMasterDialog.
        parameterString = buildParameterString();
        cancelled = false;
        super.cleanUpAndDisposeContainer();
    }

    private void doCancel() {
        cancelled = true;
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Creates new form CopyMasterView
     */
    private CopyMasterView(Block clientBlock, Properties clientConfig, String[] uniqueFieldNames, String[] mandatoryFieldNames) {
        this.clientBlock = clientBlock;
        this.clientConfig = clientConfig;
        this.uniqueFieldNames = uniqueFieldNames;
        this.mandatoryFieldNames = mandatoryFieldNames;
        // The model holds no data of its own. Every call is forwarded to the view's methods over
        // copyViewItems.
        tableModel = new AbstractTableModel() {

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
                return CopyMasterView.this.isTableCellEditable(rowIndex, columnIndex);
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                CopyMasterView.this.setTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        // This borderless text field is the value column's editor. doOK stops it so that a pending
        // edit is not lost.
        final JTextField textField = new JTextField();
        textField.setBorder(null);
        cellEditor = new DefaultCellEditor(textField);
        tableColumnModel = new DefaultTableColumnModel();
        TableColumn tableColumn = new TableColumn(COLUMN_COLUMN_NAME);
        tableColumn.setHeaderValue(bundle.getString("STRING_COLUMN_NAME"));
        tableColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_VALUE);
        tableColumn.setHeaderValue(bundle.getString("STRING_COLUMN_VALUE"));
        tableColumn.setCellEditor(cellEditor);
        tableColumnModel.addColumn(tableColumn);
        // Builds the table component that postInit puts in place of the placeholder label.
        tableView = TableViewBuilder.buildTableView(tableModel, tableColumnModel, null, null);
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOK();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        initComponents();
        postInit();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public String getParameterString() {
        return parameterString;
    }
    private static final Log LOG = LogFactory.getLog(CopyMasterView.class);
    /**
     * Separates every token of the parameter string, including those around "=".
     */
    private static final String LEVEL_1_SEPARATOR = "^";
    private static final String CONNECTOR = " - ";
    /**
     * Column indices shared by the column model and the model accessors. Column 0 is the title and
     * column 1 is the value.
     */
    private static final int COLUMN_COLUMN_NAME = 0;
    private static final int COLUMN_VALUE = 1;
    private static final int COLUMN_COUNT = 2;
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final Icon validIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/tick16.png"));
    private final Icon invalidIcon = new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/error16.png"));
    /**
     * The row order of the table is the order of this list: unique fields first, then mandatory
     * fields.
     */
    private final List<CopyViewItem> copyViewItems = new ArrayList<CopyViewItem>();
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
     * Stays null unless doOK completes.
     */
    private String parameterString;
    /**
     * Starts as true so that every path other than OK reads as cancelled.
     */
    private boolean cancelled = true;

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        dualLabel1 = new JLabel();
        messageLabel = new JLabel();
        separator1 = new JSeparator();
        tableViewPlaceHolder = new JLabel();
        separator2 = new JSeparator();
        // The two fillers flank the buttons and stretch equally, which keeps OK and Cancel
        // centred.
        filler1 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        okButton = new JButton();
        cancelButton = new JButton();
        filler2 = new Box.Filler(new Dimension(0, 0), new Dimension(0, 0), new Dimension(32767, 0));
        dualLabel2 = new JLabel();

        setBackground(new Color(255, 204, 204));

        // This warning icon and text only show until the first validateTable replaces them.
        messageLabel.setIcon(new ImageIcon(getClass().getResource("/com/solrolin/epbtls/internal/resources/warn16.png"))); // NOI18N
        messageLabel.setText("Message");

        // This label only reserves the table's place in the layout. postInit replaces it with the
        // real table view.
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

        // OK and Cancel are kept the same width.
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
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    private JLabel dualLabel1;
    private JLabel dualLabel2;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private JLabel messageLabel;
    private JButton okButton;
    private JSeparator separator1;
    private JSeparator separator2;
    /**
     * This label is part of the layout only until postInit swaps it out.
     */
    private JLabel tableViewPlaceHolder;
    // End of variables declaration//GEN-END:variables
}
