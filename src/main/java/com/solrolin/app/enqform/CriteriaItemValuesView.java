/*
 * Edits the values of one CriteriaItem in a two-column table hosted by a modal dialog. Column 0 is
 * a remove button handled by a mouse listener; column 1 holds a value that the renderer draws and
 * the editor edits. The constructor builds the table model over the values list, the actions and
 * the localized keyword labels, then runs initComponents and postInit, which fills and pads the
 * list from the item. showCriteriaItemValuesDialog hosts a view made by
 * createCriteriaItemValuesView. OK filters, sorts and writes the list back, while Cancel, Escape
 * and the window close only dispose.
 */
package com.solrolin.app.enqform;

import com.bririren.framework.BundleControl;
import com.bririren.framework.CriteriaItem;
import com.bririren.framework.UISetting;
import com.bririren.framework.View;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Modal editor for the value list of one criteria item; edits a working list and writes back to
 * the item only on OK, so Cancel leaves the item unchanged.
 */
public class CriteriaItemValuesView extends View {

    /**
     * Blocks until the dialog is disposed, because the dialog is modal and setVisible(true) does
     * not return before that.
     */
    public static synchronized void showCriteriaItemValuesDialog(final CriteriaItemValuesView criteriaItemValuesView) {
        // The dialog has no owner frame and is modal.
        JDialog dialog = new JDialog((Frame) null, true);
        // Closing the window goes through the cancel action, so the window close, Escape and the
        // Cancel button all take the same path.
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent e) {
                // The event is null here, and doCancel never reads it.
                criteriaItemValuesView.getCancelAction().actionPerformed(null);
            }
        });
        dialog.getContentPane().add(criteriaItemValuesView);
        dialog.pack();
        // The view fills the content pane, so pack sizes the dialog from the view's layout, and a
        // null reference here centers it on the screen.
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    @Override
    public void cleanup() {
        // Empties the working list; the item itself was already updated by doOk, or left untouched
        // on cancel.
        values.clear();
        // Releases the renderer and editor that the constructor created for this view.
        criteriaItemValuesViewRenderer.cleanup();
        criteriaItemValuesViewEditor.cleanup();
    }

    private void postInit() {
        // Single selection keeps at most one row highlighted; removal goes by the pressed row, not
        // by the selection.
        valuesTableListSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Replaces the empty placeholder model set in initComponents.
        valuesTable.setModel(valuesTableModel);
        valuesTable.setSelectionModel(valuesTableListSelectionModel);

        // setAction also replaces the button text from initComponents with the localized action
        // name.
        addButton.setAction(addAction);
        okButton.setAction(okAction);
        cancelButton.setAction(cancelAction);

        // BETWEEN needs exactly two bounds, so adding rows is disabled and the list starts with
        // two slots instead of three.
        boolean isBetweenKeyWord = " BETWEEN ".equals(clientCriteriaItem.getKeyWord());

        addButton.setEnabled(!isBetweenKeyWord);

        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        valuesTable.setOpaque(false);
        valuesTable.setTableHeader(null);
        valuesTable.setDefaultRenderer(Object.class, criteriaItemValuesViewRenderer);
        valuesTable.setDefaultEditor(Object.class, criteriaItemValuesViewEditor);
        // The row height comes from UISetting, and the width of the button column below is derived
        // from it.
        valuesTable.setRowHeight(UISetting.getTableRowHeightBigValue());
        valuesTable.setIntercellSpacing(INTERCELL_SPACE);
        valuesTable.setShowGrid(false);
        // The remove column is fixed at one row height plus the horizontal gap, for example 24 + 4
        // = 28 pixels when the row height is 24, so it stays square.
        valuesTable.getColumnModel().getColumn(COLUMN_BUTTON).setMinWidth(UISetting.getTableRowHeightBigValue() + INTERCELL_SPACE.width);
        valuesTable.getColumnModel().getColumn(COLUMN_BUTTON).setMaxWidth(UISetting.getTableRowHeightBigValue() + INTERCELL_SPACE.width);

        // Overwrites the placeholder text set in initComponents.
        criteriaNameLabel.setText(clientCriteriaItem.getDisplayName());

        String keyWord = clientCriteriaItem.getKeyWord();
        String keyWordDescription;

        // Keywords are compared with their surrounding spaces, so " IN " matches this branch but
        // "IN" would fall to the raw text branch.
        if (" IN ".equals(keyWord)) {
            keyWordDescription = stringKwIn;
        } else if (" NOT IN ".equals(keyWord)) {
            keyWordDescription = stringKwNotIn;
        } else if (" BETWEEN ".equals(keyWord)) {
            keyWordDescription = stringKwBetween;
        } else {
            // Other keywords are shown as their raw text, surrounding spaces included.
            keyWordDescription = keyWord;
        }

        criteriaKeyWordLabel.setText(keyWordDescription);

        // The item's values enter the working list in their given order.
        Object[] valuesCopy = clientCriteriaItem.getValuesCopy();

        for (Object value : valuesCopy) {
            values.add(value);
        }

        // Clears only the references in the copy; the values stay held in the list.
        Arrays.fill(valuesCopy, null);

        // preferredSize is 3, or 2 for BETWEEN; for example an IN item with one value pads to
        // [value, null, null], a BETWEEN item with none pads to [null, null], and an item with
        // five values keeps five rows.
        final int preferredSize;

        if (isBetweenKeyWord) {
            preferredSize = DEFAULT_ROW_NUMBER - 1;
        } else {
            preferredSize = DEFAULT_ROW_NUMBER;
        }

        // Pads with empty rows so at least 3 editable slots are shown (2 for BETWEEN); a list that
        // is already longer is left as it is.
        while (values.size() < preferredSize) {
            values.add(null);
        }

        // The listener is added once per view and passes presses to doValuesTableMousePressed.
        valuesTable.addMouseListener(valuesTableMouseAdapter);

        // Installs the escape key binding
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        // Escape runs the same cancelAction as the Cancel button, and WHEN_IN_FOCUSED_WINDOW makes
        // it fire wherever focus sits inside the dialog.
        getActionMap().put("escape", cancelAction);
    }

    /**
     * Both static synchronized methods share the class lock, so while a dialog is open through
     * showCriteriaItemValuesDialog, another thread calling either method waits.
     */
    static synchronized CriteriaItemValuesView createCriteriaItemValuesView(CriteriaItem criteriaItem) {
        return new CriteriaItemValuesView(criteriaItem);
    }

    private CriteriaItemValuesView(CriteriaItem criteriaItem) {
        // The item is held rather than copied; doOk writes straight into it.
        this.clientCriteriaItem = criteriaItem;
        // The model reads the shared values list directly, so every change to the list must be
        // followed by a fire* call or the table shows stale rows.
        this.valuesTableModel = new AbstractTableModel() {

            @Override
            public int getRowCount() {
                // The row count follows the working list, padding rows included.
                return values.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                // Rows outside the list read as null instead of throwing.
                return rowIndex >= 0 && rowIndex < values.size() ? values.get(rowIndex) : null;
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Column 0 holds the remove button, which works through the mouse listener rather
                // than an editor.
                return COLUMN_BUTTON != columnIndex;
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                setValuesTableValueAt(aValue, rowIndex, columnIndex);
            }
        };

        // The renderer and editor get their own copies of the item, with no keyword, so each cell
        // edits a single value.
        this.criteriaItemValuesViewRenderer = new CriteriaItemValuesViewRenderer(clientCriteriaItem);
        this.criteriaItemValuesViewEditor = new CriteriaItemValuesViewEditor(clientCriteriaItem);
        this.valuesTableMouseAdapter = new MouseAdapter() {

            @Override
            public void mousePressed(MouseEvent e) {
                doValuesTableMousePressed(e);
            }
        };
        // Action names come from the bundle; setAction in postInit shows them on the buttons.
        this.addAction = new AbstractAction(bundle.getString("ACTION_ADD_VALUE")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doAdd();
            }
        };
        // OK runs doOk, which commits the edit, writes the values back and disposes.
        this.okAction = new AbstractAction(bundle.getString("ACTION_OK")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doOk();
            }
        };
        // The same action serves the Cancel button, Escape and the window close.
        this.cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {

            @Override
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        this.stringKwEqualsTo = bundle.getString("STRING_KW_EQUALS_TO");
        this.stringKwNotEqualsTo = bundle.getString("STRING_KW_NOT_EQUALS_TO");
        this.stringKwGreaterThan = bundle.getString("STRING_KW_GREATER_THAN");
        this.stringKwGreaterEqualsTo = bundle.getString("STRING_KW_GREATER_EQUALS_TO");
        this.stringKwLessThan = bundle.getString("STRING_KW_LESS_THAN");
        this.stringKwLessEqualsTo = bundle.getString("STRING_KW_LESS_EQUALS_TO");
        this.stringKwLike = bundle.getString("STRING_KW_LIKE");
        this.stringKwIsNull = bundle.getString("STRING_KW_IS_NULL");
        this.stringKwIsNotNull = bundle.getString("STRING_KW_IS_NOT_NULL");
        this.stringKwIn = bundle.getString("STRING_KW_IN");
        this.stringKwNotIn = bundle.getString("STRING_KW_NOT_IN");
        this.stringKwBetween = bundle.getString("STRING_KW_BETWEEN");

        // initComponents must run first because postInit configures the components it creates.
        initComponents();
        postInit();
    }

    private void setValuesTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Writes are ignored outside the list or outside the value column, so a stale edit after a
        // row is removed cannot throw.
        if (rowIndex < 0 || rowIndex >= values.size() || COLUMN_VALUE != columnIndex) {
            return;
        }

        values.set(rowIndex, aValue);
    }

    /**
     * Exposed so the dialog's window listener can route a close through the same cancel path.
     */
    public AbstractAction getCancelAction() {
        return cancelAction;
    }

    private void doAdd() {
        // The new empty row goes at the end; for example with three rows it gets index 3 and an
        // insert of rows 3 to 3 is fired.
        values.add(null);
        valuesTableModel.fireTableRowsInserted(values.size() - 1, values.size() - 1);
    }

    private void doOk() {
        // Commits a cell that is still being edited, otherwise its typed text would be lost.
        criteriaItemValuesViewEditor.stopCellEditing();

        List<Object> validValues = new ArrayList<Object>();

        for (Object value : values) {
            // Keeps only non-null values whose class is exactly the item type; padding rows, empty
            // rows and values of a subclass or another type are dropped.
            if (value != null && clientCriteriaItem.getType() == value.getClass()) {
                validValues.add(value);
            }
        }

        // For example with type Integer and rows [5, null, 2L, 2], the null and the Long are
        // dropped, and [5, 2] sorts to [2, 5].
        Object[] validValueArray = validValues.toArray();

        // The temporary list is emptied once its contents sit in the array.
        validValues.clear();
        // The values must be mutually Comparable, or the sort throws before the item is cleared,
        // which leaves the item unchanged.
        Arrays.sort(validValueArray);
        // Replaces the item's whole value list, sorted ascending; when nothing is valid the item
        // ends up with no values.
        clientCriteriaItem.clearValues();

        // Values are added back one by one in sorted order.
        for (Object validValue : validValueArray) {
            clientCriteriaItem.addValue(validValue);
        }

        // Drops the array's references once the item holds the values.
        Arrays.fill(validValueArray, null);
        // Disposal comes only after the write-back, so OK closes the dialog with the item already
        // updated.
        super.cleanUpAndDisposeContainer();
    }

    /**
     * Disposes without writing the working list back to the item.
     */
    private void doCancel() {
        super.cleanUpAndDisposeContainer();
    }

    private void doValuesTableMousePressed(MouseEvent e) {
        // rowAtPoint and columnAtPoint return -1 outside the table, which the checks below turn
        // into no action.
        int row = valuesTable.rowAtPoint(e.getPoint());

        if (row < 0 || row >= valuesTable.getRowCount()) {
            return;
        }

        int column = valuesTable.columnAtPoint(e.getPoint());

        // Presses on the value column are left alone here.
        if (COLUMN_BUTTON != column) {
            return;
        }

        // A BETWEEN list of exactly two rows cannot shrink, so both bounds remain. A longer list
        // can still lose rows down to two.
        if (" BETWEEN ".equals(clientCriteriaItem.getKeyWord()) && values.size() == 2) {
            return;
        }

        // Rows are removed at once on press, with no confirmation; the row index is the model
        // index, since no sorter is installed.
        values.remove(row);
        // For example pressing the button in row 1 of three rows drops that value, leaves two rows
        // and fires a delete of rows 1 to 1.
        valuesTableModel.fireTableRowsDeleted(row, row);
    }

    private static final Log LOG = LogFactory.getLog(CriteriaItemValuesView.class);
    /**
     * Column indices of the table model: 0 for the remove button and 1 for the value, with 2
     * columns in all.
     */
    private static final int COLUMN_BUTTON = 0;
    private static final int COLUMN_VALUE = 1;
    private static final int COLUMN_COUNT = 2;
    /**
     * Number of empty slots shown for a new list; BETWEEN uses one fewer.
     */
    private static final int DEFAULT_ROW_NUMBER = 3;
    /**
     * 4 pixels between columns and 2 between rows.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(4, 2);
    /**
     * Built per instance, so the app bundle control decides the locale and the labels at the time
     * the view is created.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("enqform", BundleControl.getAppBundleControl());
    private final CriteriaItem clientCriteriaItem;
    /**
     * The working list behind the table model; null entries stand for empty or padding rows until
     * doOk drops them.
     */
    private final List<Object> values = new ArrayList<Object>();
    private final AbstractTableModel valuesTableModel;
    private final ListSelectionModel valuesTableListSelectionModel = new DefaultListSelectionModel();
    private final CriteriaItemValuesViewRenderer criteriaItemValuesViewRenderer;
    private final CriteriaItemValuesViewEditor criteriaItemValuesViewEditor;
    private final MouseAdapter valuesTableMouseAdapter;
    private final AbstractAction addAction;
    private final AbstractAction okAction;
    private final AbstractAction cancelAction;
    private final String stringKwEqualsTo;
    private final String stringKwNotEqualsTo;
    private final String stringKwGreaterThan;
    private final String stringKwGreaterEqualsTo;
    private final String stringKwLessThan;
    private final String stringKwLessEqualsTo;
    private final String stringKwLike;
    private final String stringKwIsNull;
    private final String stringKwIsNotNull;
    private final String stringKwIn;
    private final String stringKwNotIn;
    private final String stringKwBetween;
    // Variables declaration - do not modify
    private JButton addButton;
    private JButton cancelButton;
    private JLabel criteriaKeyWordLabel;
    private JLabel criteriaNameLabel;
    private JLabel dashLabel;
    private JButton okButton;
    private JScrollPane scrollPane;
    private JSeparator separator;
    private JTable valuesTable;

// End of variables declaration

    private void initComponents() {
        criteriaNameLabel = new JLabel();
        dashLabel = new JLabel();
        criteriaKeyWordLabel = new JLabel();
        separator = new JSeparator();
        scrollPane = new JScrollPane();
        valuesTable = new JTable();
        addButton = new JButton();
        okButton = new JButton();
        cancelButton = new JButton();

        criteriaNameLabel.setText("NAME");
        criteriaNameLabel.setName("criteriaNameLabel");

        dashLabel.setText("-");
        dashLabel.setName("dashLabel");

        criteriaKeyWordLabel.setText("KEY WORD");
        criteriaKeyWordLabel.setName("criteriaKeyWordLabel");

        separator.setName("separator");

        scrollPane.setName("scrollPane");

        valuesTable.setModel(new DefaultTableModel(new Object[][]{}, new String[]{})
        );
        valuesTable.setName("valuesTable");
        scrollPane.setViewportView(valuesTable);

        addButton.setText("Add Value");
        addButton.setFocusPainted(false);
        addButton.setName("addButton");
        addButton.setOpaque(false);

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setName("okButton");
        okButton.setOpaque(false);

        cancelButton.setText("Cancel");
        cancelButton.setFocusPainted(false);
        cancelButton.setName("cancelButton");
        cancelButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally the table stretches to the full width, and the gap between the add button
        // and OK grows from 18 pixels with 66 preferred, so OK and Cancel stay on the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.Alignment.TRAILING, 0, 0, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(addButton)
                        .addGap(18, 66, Short.MAX_VALUE)
                        .addComponent(okButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addGap(10, 10, 10))
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(criteriaNameLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dashLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(criteriaKeyWordLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(separator)
                .addContainerGap())
        );

        // OK and Cancel share one width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        // Vertically the table prefers 272 pixels and takes all extra height, while the label row,
        // the separator and the buttons keep their preferred sizes.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(dashLabel)
                    .addComponent(criteriaNameLabel)
                    .addComponent(criteriaKeyWordLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(addButton)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(okButton)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );

        // All three buttons share one height.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {addButton, cancelButton, okButton});

    }
}
