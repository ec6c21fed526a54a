/*
 * Presents a form as a borderless, headerless table of label/value column pairs and moves the
 * keyboard focus through it. The model, selection models, renderer, editor, mouse listener and
 * transfer handler all come from the shared BlockFormPM. The arrow, Tab and Enter actions route
 * through doNavigate, which finds the target cell in getNextFormItemCell and can open its editor
 * through doEditSelectedCell. Property changes from the PM (drag mode, problem cell) and
 * structural model changes feed back into selection, editing or label column widths.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DropMode;
import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Panel hosting the form table; the PM must already supply every model and component that postInit
 * installs, because the constructor wires them in at once.
 */
class BlockFormView extends View implements PropertyChangeListener, TableModelListener {

    private static final Log LOG = LogFactory.getLog(BlockFormView.class);
    /**
     * Two pixels of vertical gap between rows and none horizontally, so calculateMaxCellWidth adds
     * 0 to each label width.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(0, 2);
    private static final KeyStroke KEY_STROKE_UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    private static final KeyStroke KEY_STROKE_DOWN = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
    private static final KeyStroke KEY_STROKE_LEFT = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
    private static final KeyStroke KEY_STROKE_RIGHT = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
    private static final KeyStroke KEY_STROKE_TAB = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
    private static final KeyStroke KEY_STROKE_SHIFT_TAB = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_A = KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK);
    private static final Object ACTION_MAP_KEY_UP = "up";
    private static final Object ACTION_MAP_KEY_DOWN = "down";
    private static final Object ACTION_MAP_KEY_LEFT = "left";
    private static final Object ACTION_MAP_KEY_RIGHT = "right";
    private static final Object ACTION_MAP_KEY_TAB = "tab";
    private static final Object ACTION_MAP_KEY_SHIFT_TAB = "shiftTab";
    private static final Object ACTION_MAP_KEY_CTRL_C = "ctrlC";
    /**
     * A single no-op action, shared by Ctrl+A and Ctrl+V, so those keys do nothing in the table.
     */
    private static final Object ACTION_MAP_KEY_DUMMY = "dummy";
    private static final Action ACTION_DUMMY = new AbstractAction() {

        @Override
        public void actionPerformed(ActionEvent e) {
        }
    };
    private final BlockFormPM blockFormPM;
    private final Action upAction;
    private final Action downAction;
    private final Action leftAction;
    private final Action rightAction;
    private final Action tabAction;
    private final Action shiftTabAction;
    private final Action editSelectedCellAction;
    private JTable formTable;
    private JScrollPane scrollPane;

    /**
     * Builds the navigation actions before initComponents and postInit, because
     * replaceTableHotKeys puts these fields into the table's action map; the flags passed to
     * doNavigate are (vertical, next, autoStartEdit).
     */
    public BlockFormView(BlockFormPM blockFormPM) {
        this.blockFormPM = blockFormPM;
        upAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(true, false, false);
            }
        };
        downAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(true, true, false);
            }
        };
        leftAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(false, false, false);
            }
        };
        rightAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(false, true, false);
            }
        };
        // Tab moves forward to the next value cell and opens its editor at once; Shift+Tab does
        // the same backward.
        tabAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(false, true, true);
            }
        };
        shiftTabAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(false, false, true);
            }
        };
        editSelectedCellAction = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                doEditSelectedCell();
            }
        };
        initComponents();
        postInit();
    }

    /**
     * Binds a key on the panel itself, so it fires while any descendant, including the table or an
     * open cell editor, has focus.
     */
    public void registerHotkey(KeyStroke keyStroke, Object actionMapKey, Action action) {
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, actionMapKey);
        getActionMap().put(actionMapKey, action);
    }

    /**
     * Styling and key bindings come first, then the model and renderer, because adjustColumnWidth
     * reads row and column counts from the model and measures cells with the PM renderer.
     */
    private void postInit() {
        customizeTable();
        replaceTableHotKeys();
        formTable.setModel(blockFormPM.getFormTableModel());
        formTable.setSelectionModel(blockFormPM.getSelectionModel());
        formTable.getColumnModel().setSelectionModel(blockFormPM.getColumnSelectionModel());
        formTable.addMouseListener(blockFormPM.getDoubleClickMouseListener());
        formTable.setDefaultRenderer(Object.class, blockFormPM.getBlockFormViewRenderer());
        formTable.setDefaultEditor(Object.class, blockFormPM.getBlockFormViewEditor());
        blockFormPM.addPropertyChangeListener(this);
        blockFormPM.getFormTableModel().addTableModelListener(this);
        adjustColumnWidth();
        formTable.setDropMode(DropMode.INSERT_ROWS);
        formTable.setTransferHandler(blockFormPM);
    }

    private void customizeTable() {
        formTable.setOpaque(false);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        formTable.setShowGrid(false);
        formTable.setTableHeader(null);
        formTable.setRowHeight(UISetting.getTableRowHeightBigValue());
        formTable.setIntercellSpacing(INTERCELL_SPACE);
        formTable.setCellSelectionEnabled(true);
        formTable.setAutoCreateRowSorter(false);
    }

    /**
     * Entries in the table's focused input map replace JTable's built-in bindings for the same
     * keys. The arrow and Tab keys are also bound in the ancestor map, so they still navigate
     * while focus is inside an editor component that is a child of the table.
     */
    private void replaceTableHotKeys() {
        formTable.getInputMap().put(KEY_STROKE_UP, ACTION_MAP_KEY_UP);
        formTable.getActionMap().put(ACTION_MAP_KEY_UP, upAction);
        formTable.getInputMap().put(KEY_STROKE_DOWN, ACTION_MAP_KEY_DOWN);
        formTable.getActionMap().put(ACTION_MAP_KEY_DOWN, downAction);
        formTable.getInputMap().put(KEY_STROKE_LEFT, ACTION_MAP_KEY_LEFT);
        formTable.getActionMap().put(ACTION_MAP_KEY_LEFT, leftAction);
        formTable.getInputMap().put(KEY_STROKE_RIGHT, ACTION_MAP_KEY_RIGHT);
        formTable.getActionMap().put(ACTION_MAP_KEY_RIGHT, rightAction);
        formTable.getInputMap().put(KEY_STROKE_TAB, ACTION_MAP_KEY_TAB);
        formTable.getActionMap().put(ACTION_MAP_KEY_TAB, tabAction);
        formTable.getInputMap().put(KEY_STROKE_SHIFT_TAB, ACTION_MAP_KEY_SHIFT_TAB);
        formTable.getActionMap().put(ACTION_MAP_KEY_SHIFT_TAB, shiftTabAction);
        formTable.getInputMap().put(KEY_STROKE_ENTER, "enter");
        formTable.getActionMap().put("enter", editSelectedCellAction);
        formTable.getInputMap().put(KEY_STROKE_CTRL_C, ACTION_MAP_KEY_CTRL_C);
        formTable.getActionMap().put(ACTION_MAP_KEY_CTRL_C, blockFormPM.getCopySelectedValueAction());
        // Ctrl+A and Ctrl+V map to the no-op action, which stops JTable's own select-all and
        // paste.
        formTable.getInputMap().put(KEY_STROKE_CTRL_A, ACTION_MAP_KEY_DUMMY);
        formTable.getInputMap().put(KEY_STROKE_CTRL_V, ACTION_MAP_KEY_DUMMY);
        formTable.getActionMap().put(ACTION_MAP_KEY_DUMMY, ACTION_DUMMY);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_UP, ACTION_MAP_KEY_UP);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_DOWN, ACTION_MAP_KEY_DOWN);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_LEFT, ACTION_MAP_KEY_LEFT);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_RIGHT, ACTION_MAP_KEY_RIGHT);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_TAB, ACTION_MAP_KEY_TAB);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_SHIFT_TAB, ACTION_MAP_KEY_SHIFT_TAB);
    }

    /**
     * Sets min, max and preferred width of every even (label) column to the widest rendered label;
     * if the widest label is 84 px, each of columns 0, 2, 4 becomes fixed at 84 px, while odd
     * value columns keep resizing freely.
     */
    private void adjustColumnWidth() {
        int maxCellWidth = calculateMaxCellWidth(0);
        int columnCount = formTable.getColumnCount();
        TableColumnModel columnModel = formTable.getColumnModel();
        for (int i = 0; i < columnCount; i++) {
            if (i % 2 == 0) {
                columnModel.getColumn(i).setMinWidth(maxCellWidth);
                columnModel.getColumn(i).setMaxWidth(maxCellWidth);
                columnModel.getColumn(i).setPreferredWidth(maxCellWidth);
            }
        }
    }

    /**
     * Starts from limit and grows it to the widest preferred width the PM renderer produces for
     * any even-column cell. An empty table returns limit plus twice the horizontal intercell gap.
     */
    private int calculateMaxCellWidth(int limit) {
        int maxCellWidth = limit;
        TableCellRenderer tableCellRenderer = blockFormPM.getBlockFormViewRenderer();
        int rowCount = formTable.getRowCount();
        int columnCount = formTable.getColumnCount();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (j % 2 == 0) {
                    Object value = formTable.getValueAt(i, j);
                    // The selection and focus flags are false, so the measured width does not
                    // depend on which cell is currently selected.
                    Component component = tableCellRenderer.getTableCellRendererComponent(formTable, value, false, false, i, j);
                    maxCellWidth = Math.max(maxCellWidth, component.getPreferredSize().width);
                }
            }
        }
        maxCellWidth += 2 * INTERCELL_SPACE.width;
        return maxCellWidth;
    }

    /**
     * Returns the target cell as a Point with x = row and y = column, or null when no cell
     * qualifies. Targets are value cells in odd columns, except the no-selection fallback, which
     * scans every column.
     */
    private Point getNextFormItemCell(boolean vertical, boolean next) {
        int selectedRow = formTable.getSelectedRow();
        int selectedColumn = formTable.getSelectedColumn();
        // With nothing selected, any key lands on the first non-group FormItem in row-major order.
        if (selectedRow < 0 || selectedColumn < 0) {
            for (int i = 0; i < formTable.getRowCount(); i++) {
                for (int j = 0; j < formTable.getColumnCount(); j++) {
                    Object value = formTable.getValueAt(i, j);
                    if (value instanceof FormItem && !(value instanceof GroupItem)) {
                        return new Point(i, j);
                    }
                }
            }
            return null;
        }
        if (vertical) {
            // Vertical moves stay in the selected value column; a selection in label column 2
            // moves within column 3. When the selection is in the last column and it is even,
            // there is no value column to its right and no move happens.
            int examingColumn = 1 == (selectedColumn % 2) ? selectedColumn : selectedColumn + 1;
            if (examingColumn >= formTable.getColumnCount()) {
                return null;
            }
            if (next) {
                for (int i = selectedRow + 1; i < formTable.getRowCount(); i++) {
                    Object value = formTable.getValueAt(i, examingColumn);
                    if (value instanceof FormItem && !(value instanceof GroupItem)) {
                        return new Point(i, examingColumn);
                    }
                }
            } else {
                for (int i = selectedRow - 1; i >= 0; i--) {
                    Object value = formTable.getValueAt(i, examingColumn);
                    if (value instanceof FormItem && !(value instanceof GroupItem)) {
                        return new Point(i, examingColumn);
                    }
                }
            }
            return null;
        } else {
            if (next) {
                // Scans the remainder of the current row first, then from column 0 of the
                // following rows. With four columns and (2,3) selected, row 2 yields nothing, so
                // row 3 is checked at columns 1 and then 3.
                int examingColumn = selectedColumn + 1;
                for (int i = selectedRow; i < formTable.getRowCount(); i++) {
                    for (int j = examingColumn; j < formTable.getColumnCount(); j++) {
                        if (1 == (j % 2)) {
                            Object value = formTable.getValueAt(i, j);
                            if (value instanceof FormItem && !(value instanceof GroupItem)) {
                                return new Point(i, j);
                            }
                        }
                    }
                    examingColumn = 0;
                }
            } else {
                // Mirror image of the forward scan: from (2,1) column 0 is skipped as a label,
                // then row 1 is scanned from column 3 downward. This direction accepts any
                // non-null value that is not a GroupItem.
                int examingColumn = selectedColumn - 1;
                for (int i = selectedRow; i >= 0; i--) {
                    for (int j = examingColumn; j >= 0; j--) {
                        if (1 == (j % 2)) {
                            Object value = formTable.getValueAt(i, j);
                            if (value != null && !(value instanceof GroupItem)) {
                                return new Point(i, j);
                            }
                        }
                    }
                    examingColumn = formTable.getColumnCount() - 1;
                }
            }
            return null;
        }
    }

    /**
     * When stopCellEditing refuses, such as when the current edit is invalid, the method returns
     * early and the selection stays on that cell. Reaching the end of the form likewise leaves the
     * selection where it is.
     */
    private void doNavigate(boolean vertical, boolean next, boolean autoStartEdit) {
        TableCellEditor tableCellEditor = formTable.getCellEditor();
        if (tableCellEditor != null && !tableCellEditor.stopCellEditing()) {
            return;
        }
        Point nextCell = getNextFormItemCell(vertical, next);
        if (nextCell == null) {
            return;
        }
        // Moves the selection through the PM's selection models. The repaint then redraws any
        // renderer output that depends on the selected cell.
        formTable.changeSelection(nextCell.x, nextCell.y, false, false);
        formTable.repaint();
        if (autoStartEdit) {
            doEditSelectedCell();
        }
    }

    /**
     * editCellAt returns false when the cell is not editable; only a successful start moves
     * keyboard focus into the editor, so typing goes there directly.
     */
    private void doEditSelectedCell() {
        int selectedRow = formTable.getSelectedRow();
        int selectedColumn = formTable.getSelectedColumn();
        if (selectedRow < 0 || selectedColumn < 0) {
            return;
        }
        if (formTable.editCellAt(selectedRow, selectedColumn)) {
            Component editorComponent = formTable.getEditorComponent();
            editorComponent.requestFocusInWindow();
        }
    }

    @Override
    public void cleanup() {
        blockFormPM.cleanup();
    }

    /**
     * Drag mode changes what the renderer draws, so label widths are measured again. For a problem
     * cell the Point carries row in x and column in y; the view selects it and opens its editor.
     */
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        if ("dragEnabled".equals(evt.getPropertyName())) {
            boolean dragEnabled = (Boolean) evt.getNewValue();
            formTable.setDragEnabled(dragEnabled);
            adjustColumnWidth();
        } else if ("problemCell".equals(evt.getPropertyName())) {
            Point problemCell = (Point) evt.getNewValue();
            int row = problemCell.x;
            int column = problemCell.y;
            formTable.changeSelection(row, column, false, false);
            doEditSelectedCell();
        }
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // The && binds tighter than ||, so widths are recomputed on any insert or delete, but on
        // an update only when it covers all columns.
        if (TableModelEvent.INSERT == e.getType() || TableModelEvent.DELETE == e.getType() || TableModelEvent.UPDATE == e.getType() && e.getColumn() == TableModelEvent.ALL_COLUMNS) {
            adjustColumnWidth();
        }
    }

    /**
     * Builds the scroll pane and table with a 10 px leading gap; the pane prefers 190×200 and
     * stretches in both directions.
     */
    private void initComponents() {
        scrollPane = new JScrollPane();
        formTable = new JTable();
        setBackground(new Color(255, 204, 204));
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setOpaque(false);
        formTable.setOpaque(false);
        scrollPane.setViewportView(formTable);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE));
    }
}
