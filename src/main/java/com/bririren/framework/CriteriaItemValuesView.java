/*
 * Shows a modal dialog for editing the value list of one criteria item. The static entry point
 * builds the view, finds the nearest enclosing JDialog of the parent view to use as the owner, and
 * shows the dialog later on the event thread. Once the dialog closes, it calls cleanup. The view
 * copies the item's values into a working list that backs a two-column table: a remove-button
 * column and a value column. Add, row removal and cell edits change only that list. OK writes the
 * non-null values of the item's exact type back, sorted. Cancel, Escape and the window close
 * button discard the edits.
 */
package com.bririren.framework;

import java.awt.Component;
import java.awt.Container;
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
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CriteriaItemValuesView extends View {

    //<editor-fold defaultstate="collapsed" desc="properties">
    private static final Log LOG = LogFactory.getLog(CriteriaItemValuesView.class);
    //methods
    public static synchronized void showCriteriaItemValuesDialog(
            View parentView,
            Criteria criteria,
            CriteriaPM criteriaPM,
            CriteriaItem criteriaItem) {
        //initial
        final CriteriaItemValuesView criteriaItemValuesView = new CriteriaItemValuesView(criteria, criteriaPM, criteriaItem);
        // Stays null when the parent view is null or no JDialog encloses it, which selects one of
        // the two fallback owners below.
        JDialog parentDialog = null;
        if (null == parentView) {
            LOG.debug("----parentView is null----");
        }
        // look for the closest enclosing dialog of the parent view
        for (Container c = (null == parentView ? null : parentView.getParent()); null != c; c = c.getParent()) {
            // Walks up the parent chain from the view's parent and stops at the first JDialog, so
            // the closest enclosing dialog wins over any outer ones.
            if (c instanceof JDialog) {
                parentDialog = (JDialog) c;
                break;
            }
        }
        if (null == parentDialog) {
            LOG.debug("----parentDialog is null----");
        }
        //post-initial
        final JDialog dialog;
        // There are three owner cases: a parent view outside any dialog gets a fresh, never-shown
        // JDialog as owner; no parent view at all gets a null Frame owner; otherwise the dialog is
        // owned by the enclosing dialog and stays above it.
        if (null == parentDialog && null != parentView) {
            dialog = new JDialog(new JDialog(), true);
        } else if (null == parentDialog) {
            dialog = new JDialog((Frame) null, true);
        } else {
            dialog = new JDialog(parentDialog, true);
        }
        //finalDialog
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // Always-on-top is only touched when the configured dialog style is non-zero, so style 0
        // keeps the Swing default.
        if (0 != UISetting.getDialogStyle()) {
            dialog.setAlwaysOnTop(UISetting.boolFinalUIAlwaysOnTop());
        }
        // With DO_NOTHING_ON_CLOSE the window's close button does nothing by itself, so this
        // listener routes it through the Cancel action, which disposes the dialog the same way the
        // Cancel button does.
        dialog.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                criteriaItemValuesView.getCancelAction().actionPerformed(null);
            }
        });
        dialog.getContentPane().add(criteriaItemValuesView);
        dialog.pack();
        // A null argument centres the dialog on the screen rather than over the owner.
        dialog.setLocationRelativeTo(null);
        //show
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                // setVisible on a modal dialog blocks until the dialog is closed, so the finally
                // block runs cleanup only after the dialog is gone. It also runs if showing
                // throws.
                try {
                    dialog.setVisible(true);
                } finally {
                    criteriaItemValuesView.cleanup();
                }
            }
        });
    }

    /**
     * Empties the working list and releases the renderer and editor. It runs after the dialog has
     * closed, so OK must already have copied the values into the item before this point.
     */
    @Override
    public void cleanup() {
        values.clear();
        criteriaItemValuesViewRenderer.cleanup();
        criteriaItemValuesViewEditor.cleanup();
    }

    /**
     * Must run after initComponents because it configures the components created there. It swaps
     * the placeholder table model for valuesTableModel and loads the item's current values.
     */
    private void postInit() {
        //selectionModel
        valuesTableListSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        //valuesTable
        valuesTable.setModel(valuesTableModel);
        valuesTable.setSelectionModel(valuesTableListSelectionModel);
        //addButton
        addButton.setAction(addAction);
        //okButton
        okButton.setAction(okAction);
        //cancelButton
        cancelButton.setAction(cancelAction);
        //addButton
        final boolean isBetweenKeyWord = " BETWEEN ".equals(clientCriteriaItem.getKeyWord());
        // BETWEEN always takes exactly two bounds, so adding rows is disabled for it.
        addButton.setEnabled(!isBetweenKeyWord);
        //scrollPane
        scrollPane.setBorder(BorderFactory.createEmptyBorder());
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        //valuesTable
        valuesTable.setOpaque(false);
        // With the header removed, the table shows only the rows, matching the borderless,
        // transparent scroll pane above.
        valuesTable.setTableHeader(null);
        valuesTable.setDefaultRenderer(Object.class, criteriaItemValuesViewRenderer);
        valuesTable.setDefaultEditor(Object.class, criteriaItemValuesViewEditor);
        valuesTable.setRowHeight(UISetting.getTableRowHeightBigValue());
        valuesTable.setIntercellSpacing(INTERCELL_SPACE);
        valuesTable.setShowGrid(false);
        // The button column is pinned to a square cell plus the horizontal spacing. For example, a
        // row height of 24 gives 24 + 4 = 28 pixels for both the minimum and the maximum width.
        valuesTable.getColumnModel().getColumn(COLUMN_BUTTON)
                .setMinWidth(UISetting.getTableRowHeightBigValue() + INTERCELL_SPACE.width);
        valuesTable.getColumnModel().getColumn(COLUMN_BUTTON)
                .setMaxWidth(UISetting.getTableRowHeightBigValue() + INTERCELL_SPACE.width);
        //criteriaNameLabel
        criteriaNameLabel.setText(clientCriteriaItem.getDisplayName());
        //criteriaKeyWordLabel
        final String keyWord = clientCriteriaItem.getKeyWord();
        final String keyWordDescription;
        // Only IN, NOT IN and BETWEEN get a localized description; any other keyword is shown as
        // its raw text. Keywords are compared with their surrounding spaces, so " IN " matches but
        // "IN" does not.
        if (" IN ".equals(keyWord)) {
            keyWordDescription = stringKwIn;
        } else if (" NOT IN ".equals(keyWord)) {
            keyWordDescription = stringKwNotIn;
        } else if (" BETWEEN ".equals(keyWord)) {
            keyWordDescription = stringKwBetween;
        } else {
            keyWordDescription = keyWord;
        }
        criteriaKeyWordLabel.setText(keyWordDescription);
        //values
        final Object[] valuesCopy = clientCriteriaItem.getValuesCopy();
        for (Object value : valuesCopy) {
            values.add(value);
        }
        // After the values are copied into the working list, the temporary array is emptied so it
        // holds no references.
        Arrays.fill(valuesCopy, null);
        //default for IN & NOT IN
        final int preferredSize = isBetweenKeyWord ? 2 : DEFAULT_ROW_NUMBER;
        while (values.size() < preferredSize) {
            values.add(null);
        }//while
        //mouse listener
        valuesTable.addMouseListener(valuesTableMouseAdapter);
        //escape
        getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KEY_STROKE_ESCAPE, "escape");
        // Escape, pressed anywhere in the focused window, fires the same cancel action as the
        // Cancel button.
        getActionMap().put("escape", cancelAction);
        //e.o.d
    }

    /**
     * Writes coming from the table are accepted only for in-range rows of the value column. A
     * write aimed at the button column, or an out-of-range row, is ignored.
     */
    private void setValuesTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (rowIndex >= 0 && rowIndex < values.size()) {
            if (COLUMN_VALUE == columnIndex) {
                values.set(rowIndex, aValue);
            }
        }
    }

    /**
     * Appends one blank row and tells the table about exactly that row. For example, growing from
     * 3 to 4 rows fires an insert for row 3 only.
     */
    private void doAdd() {
        values.add(null);
        valuesTableModel.fireTableRowsInserted(values.size() - 1, values.size() - 1);
    }

    /**
     * Commits the edit. Editing is stopped first so that a value still open in the editor is
     * pushed into values through setValueAt before the list is read.
     */
    private void doOk() {
        //stop cell editing
        criteriaItemValuesViewEditor.stopCellEditing();
        //gather values
        final List<Object> validValues = new ArrayList();
        for (Object value : values) {
            // Blank rows and values whose class is not exactly the item's type are dropped; a
            // subclass instance does not match.
            if (null != value && clientCriteriaItem.getType() == value.getClass()) {
                validValues.add(value);
            }
        }
        // The filtered values are sorted by the type's natural ordering before being stored. For
        // example, 5, 1, 3 is stored as 1, 3, 5.
        final Object[] validValueArray = validValues.toArray();
        validValues.clear();
        //sort in natural order
        Arrays.sort(validValueArray);
        //copy
        clientCriteriaItem.clearValues();
        for (Object validValue : validValueArray) {
            clientCriteriaItem.addValue(validValue);
        }
        Arrays.fill(validValueArray, null);
        //close dialog
        super.cleanUpAndDisposeContainer();
        //e.o.d
    }

    /**
     * Leaves the criteria item untouched. The working list is simply dropped when cleanup runs
     * after the dialog closes.
     */
    private void doCancel() {
        super.cleanUpAndDisposeContainer();
    }

    /**
     * A press on the button column removes that row from the working list. Presses elsewhere are
     * ignored.
     */
    private void doValuesTableMousePressed(MouseEvent e) {
        //initial
        final int row = valuesTable.rowAtPoint(e.getPoint());
        // rowAtPoint returns -1 below the last row, so clicks on empty table space are ignored.
        if (row < 0 || row >= valuesTable.getRowCount()) {
            return;
        }
        final int column = valuesTable.columnAtPoint(e.getPoint());
        if (COLUMN_BUTTON != column) {
            return;
        }
        //BETWEEN
        if (" BETWEEN ".equals(clientCriteriaItem.getKeyWord())) {
            // For BETWEEN, a click is ignored while exactly two rows remain, so both bounds always
            // keep a row.
            if (2 == values.size()) {
                return;
            }
        }
        //removal
        values.remove(row);
        // The table is notified after the removal so the row indices it sees already match the
        // shortened list.
        valuesTableModel.fireTableRowsDeleted(row, row);
        //e.o.d
    }
    //constants
    private static final int COLUMN_BUTTON = 0;
    /**
     * Column 0 holds the remove button and column 1 the value; the table model reports
     * COLUMN_COUNT columns.
     */
    private static final int COLUMN_VALUE = 1;
    private static final int COLUMN_COUNT = 2;
    private static final int DEFAULT_ROW_NUMBER = 3;
    /**
     * The width is the horizontal gap between cells, also added to the button column's width; the
     * height is the vertical gap.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(4, 2);
    //private
    private final ResourceBundle bundle = BundleGetter.getBundle();
    private final Criteria clientCriteria;
    private final CriteriaItem clientCriteriaItem;
    /**
     * The working copy of the item's values, shared by the table model, add, remove and OK. Null
     * entries stand for blank rows.
     */
    private final List<Object> values = new ArrayList();
    private final AbstractTableModel valuesTableModel;
    private final ListSelectionModel valuesTableListSelectionModel = new DefaultListSelectionModel();
    private final CriteriaItemValuesViewRenderer criteriaItemValuesViewRenderer;
    private final CriteriaItemValuesViewEditor criteriaItemValuesViewEditor;
    private final MouseAdapter valuesTableMouseAdapter;
    //actions & strings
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
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="constructor &amp; destructor">

    /**
     * Creates new form CriteriaItemValuesView
     */
    private CriteriaItemValuesView(
            Criteria criteria,
            CriteriaPM criteriaPM,
            CriteriaItem criteriaItem) {
        //initial
        this.clientCriteria = criteria;
        this.clientCriteriaItem = criteriaItem;
        // The model reads values directly and holds no copy, so every structural change to the
        // list must be followed by the matching fire call, as doAdd and the mouse handler do.
        valuesTableModel = new AbstractTableModel() {
            @Override
            public int getRowCount() {
                return values.size();
            }

            @Override
            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            @Override
            public Object getValueAt(int rowIndex, int columnIndex) {
                return rowIndex >= 0 && rowIndex < values.size()
                        ? values.get(rowIndex)
                        : null;
            }

            @Override
            public boolean isCellEditable(int rowIndex, int columnIndex) {
                // Only the value column starts the cell editor. Clicks on the button column are
                // handled by the mouse listener instead.
                return COLUMN_BUTTON != columnIndex;
            }

            @Override
            public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                CriteriaItemValuesView.this.setValuesTableValueAt(aValue, rowIndex, columnIndex);
            }
        };
        // The renderer and editor both receive the criteria item so they can draw and edit cells
        // for its type. The editor also receives this view.
        this.criteriaItemValuesViewRenderer = new CriteriaItemValuesViewRenderer(
                clientCriteria,
                criteriaPM,
                clientCriteriaItem);
        this.criteriaItemValuesViewEditor = new CriteriaItemValuesViewEditor(
                this,
                clientCriteria,
                criteriaPM,
                clientCriteriaItem);
        this.valuesTableMouseAdapter = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                CriteriaItemValuesView.this.doValuesTableMousePressed(e);
            }
        };
        //actions
        addAction = new AbstractAction(bundle.getString("ACTION_ADD_VALUE")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                CriteriaItemValuesView.this.doAdd();
            }
        };
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                CriteriaItemValuesView.this.doOk();
            }
        };
        cancelAction = new AbstractAction(bundle.getString("ACTION_CANCEL")) {
            @Override
            public void actionPerformed(ActionEvent e) {
                CriteriaItemValuesView.this.doCancel();
            }
        };
        //strings
        stringKwEqualsTo = bundle.getString("STRING_KW_EQUALS_TO");
        stringKwNotEqualsTo = bundle.getString("STRING_KW_NOT_EQUALS_TO");
        stringKwGreaterThan = bundle.getString("STRING_KW_GREATER_THAN");
        stringKwGreaterEqualsTo = bundle.getString("STRING_KW_GREATER_EQUALS_TO");
        stringKwLessThan = bundle.getString("STRING_KW_LESS_THAN");
        stringKwLessEqualsTo = bundle.getString("STRING_KW_LESS_EQUALS_TO");
        stringKwLike = bundle.getString("STRING_KW_LIKE");
        stringKwIsNull = bundle.getString("STRING_KW_IS_NULL");
        stringKwIsNotNull = bundle.getString("STRING_KW_IS_NOT_NULL");
        stringKwIn = bundle.getString("STRING_KW_IN");
        stringKwNotIn = bundle.getString("STRING_KW_NOT_IN");
        stringKwBetween = bundle.getString("STRING_KW_BETWEEN");
        //components
        initComponents();
        //post-customization
        postInit();
    }
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="getter">

    public AbstractAction getCancelAction() {
        // Used by the window listener so that closing the window goes through the same cancel path
        // as the button.
        return cancelAction;
    }
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Generated Code">
    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {
        // Creates the widgets with placeholder texts and an empty model, all of which postInit
        // then overrides.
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
        valuesTable.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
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
        // Horizontal layout: a header row of name, dash and keyword, a full-width separator, the
        // stretching table, and a bottom row with Add on the left and OK and Cancel on the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(scrollPane, Alignment.TRAILING, 0, 0, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(addButton)
                            .addGap(18, 66, Short.MAX_VALUE)
                            .addComponent(okButton)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(cancelButton)))
                    .addGap(10, 10, 10))
                .addGroup(layout.createSequentialGroup()
                    .addGap(10, 10, 10)
                    .addComponent(criteriaNameLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(dashLabel)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(criteriaKeyWordLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(separator)
                    .addContainerGap())
        );
        // OK and Cancel are forced to the same width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {cancelButton, okButton});

        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.CENTER)
                        .addComponent(dashLabel)
                        .addComponent(criteriaNameLabel)
                        .addComponent(criteriaKeyWordLabel))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 272, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(addButton)
                        .addGroup(layout.createParallelGroup(Alignment.CENTER)
                            .addComponent(okButton)
                            .addComponent(cancelButton)))
                    .addContainerGap())
        );
        // All three buttons share one height so the bottom row lines up.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {addButton, cancelButton, okButton});

    }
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
    //</editor-fold>
}
