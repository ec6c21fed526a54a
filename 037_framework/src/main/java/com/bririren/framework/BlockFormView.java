/*
 * Shows a form as a headerless Swing table in which even columns hold labels and odd columns hold
 * values. A BlockFormPM supplies the table and selection models, renderer, editor, transfer
 * handling and copy action. The constructor builds the navigation actions first. initComponents
 * then creates the table and scroll pane, and postInit wires the table to the presentation model
 * and rebinds its keys. Arrow, Tab and Shift+Tab keys go through doNavigate, which commits any
 * open edit, asks getNextFormItemCell for the next value cell and may start editing it. Label
 * column widths are recomputed from the rendered labels when rows are inserted or deleted, when
 * whole rows update, or when drag mode changes.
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
 * Listens to the presentation model for dragEnabled and problemCell changes and to the form table
 * model for row changes; both listeners are added in postInit.
 */
class BlockFormView
extends View implements PropertyChangeListener, TableModelListener {    
    
    private static final Log LOG = LogFactory.getLog(BlockFormView.class);    
    
    /**
     * No horizontal gap between cells and two pixels between rows; calculateMaxCellWidth adds
     * twice the horizontal part to each label width, which with zero adds nothing.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(0, 2);
    /**
     * Unmodified arrow and Tab strokes, rebound in the table's input maps by replaceTableHotKeys
     * to the form navigation instead of the table's default cell moves.
     */
    private static final KeyStroke KEY_STROKE_UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    private static final KeyStroke KEY_STROKE_DOWN = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
    private static final KeyStroke KEY_STROKE_LEFT = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
    private static final KeyStroke KEY_STROKE_RIGHT = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
    private static final KeyStroke KEY_STROKE_TAB = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
    private static final KeyStroke KEY_STROKE_SHIFT_TAB = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK);
    /**
     * Ctrl+A and Ctrl+V are mapped to ACTION_DUMMY, so the table's own bindings for these keys
     * never run.
     */
    private static final KeyStroke KEY_STROKE_CTRL_A = KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, KeyEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_CTRL_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_DOWN_MASK);
    /**
     * Action map keys; each pairs one keystroke with one action, and the arrow and Tab keys are
     * shared by the table's focused and ancestor input maps.
     */
    private static final Object ACTION_MAP_KEY_UP = "up";
    private static final Object ACTION_MAP_KEY_DOWN = "down";
    private static final Object ACTION_MAP_KEY_LEFT = "left";
    private static final Object ACTION_MAP_KEY_RIGHT = "right";
    private static final Object ACTION_MAP_KEY_TAB = "tab";
    private static final Object ACTION_MAP_KEY_SHIFT_TAB = "shiftTab";
    private static final Object ACTION_MAP_KEY_CTRL_C = "ctrlC";
    private static final String ACTION_MAP_KEY_CTRL_ENTER = "ctrlEnter";
    private static final Object ACTION_MAP_KEY_DUMMY = "dummy";
    /**
     * Does nothing when fired; it exists to swallow the keystrokes mapped to ACTION_MAP_KEY_DUMMY.
     */
    private static final Action ACTION_DUMMY = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e) {
        }
    };
    /**
     * Owns the table model, the row and column selection models, the renderer, editor,
     * double-click listener, transfer handler and copy action, and reports property changes back
     * to this view.
     */
    private final BlockFormPM blockFormPM;
    /**
     * Navigation and editing actions; they must exist before replaceTableHotKeys puts them in the
     * table's action map, which is why the constructor creates them before postInit.
     */
    private final Action upAction;
    private final Action downAction;
    private final Action leftAction;
    private final Action rightAction;
    private final Action tabAction;
    private final Action shiftTabAction;    
    private final Action editSelectedCellAction;
    private final Action showMultiLineDialogAction;    
    
    public BlockFormView(BlockFormPM pm) {
        blockFormPM = pm;
        
        // doNavigate takes vertical, forward and start-editing flags: Up is (true, false, false)
        // and Down flips forward, Left and Right use the horizontal walk, and Tab and Shift+Tab
        // use the horizontal walk and also start editing on arrival.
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
        showMultiLineDialogAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                doShowMultiLineDialog();
            }
        };
        
        // initComponents must run before postInit, which dereferences the formTable and scrollPane
        // fields created there.
        initComponents();
        
        postInit();
    }
    
    @Override
    public void cleanup() {
        // Releasing resources is delegated entirely to the presentation model.
        blockFormPM.cleanup();
    }    
    
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // The new value of dragEnabled is cast to Boolean and unboxed, so a null value would throw
        // here; the label widths are recomputed from the renderer right after the drag flag
        // changes.
        if ("dragEnabled".equals(evt.getPropertyName())) {
            boolean enabled = (Boolean)evt.getNewValue();
            formTable.setDragEnabled(enabled);
            adjustColumnWidth();
        } else if ("problemCell".equals(evt.getPropertyName())) {
            // problemCell packs the row into x and the column into y, the same layout
            // getNextFormItemCell returns; the cell becomes the only selection and editing starts
            // there, moving focus into its editor.
            Point cell = (Point)evt.getNewValue();
            int row = cell.x;
            int column = cell.y;
            formTable.changeSelection(row, column, false, false);
            doEditSelectedCell();
        }
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // && binds tighter than ||, so this reads INSERT or DELETE or (UPDATE of all columns); an
        // update of a single column, such as one edited value, leaves the label widths alone.
        if (TableModelEvent.INSERT == e.getType() ||
                TableModelEvent.DELETE == e.getType() ||
                TableModelEvent.UPDATE == e.getType() &&
                TableModelEvent.ALL_COLUMNS == e.getColumn()) {
            adjustColumnWidth();
        }
    }    
    
    public void registerHotkey(KeyStroke key, Object actionKey, Action runnable) {
        // Bound on this view rather than on the table, so the key fires while any component inside
        // the view has focus; reusing an actionKey replaces the action stored earlier under it.
        getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(key, actionKey);
        getActionMap().put(actionKey, runnable);            
    }    
    
    private void postInit() {
        // The model must be installed before the listener registration and adjustColumnWidth,
        // because both read the table's rows and columns from it.
        customizeTable();
        replaceTableHotKeys();        
        formTable.setModel(blockFormPM.getFormTableModel());
        // Both selection models are shared with the presentation model, so a selection made by
        // either side is seen by the other.
        formTable.setSelectionModel(blockFormPM.getSelectionModel());
        formTable.getColumnModel().setSelectionModel(blockFormPM.getColumnSelectionModel());
        formTable.addMouseListener(blockFormPM.getDoubleClickMouseListener());
        formTable.setDefaultRenderer(Object.class, blockFormPM.getBlockFormViewRenderer());
        formTable.setDefaultEditor(Object.class, blockFormPM.getBlockFormViewEditor());
        blockFormPM.addPropertyChangeListener(this);
        blockFormPM.getFormTableModel().addTableModelListener(this);
        adjustColumnWidth();
        // Drops land between rows, and the presentation model itself serves as the TransferHandler
        // for drag and drop.
        formTable.setDropMode(DropMode.INSERT_ROWS);
        formTable.setTransferHandler(blockFormPM);
    }
    
    private void customizeTable() {
        // The table, scroll pane and viewport are made non-opaque so the view's own background
        // shows behind the form.
        formTable.setOpaque(false);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        formTable.setShowGrid(false);
        // With no header, cell selection enabled and no row sorter, a click selects one cell
        // rather than a row, and view row indexes match model row indexes.
        formTable.setTableHeader(null);
        formTable.setRowHeight(UISetting.getTableRowHeightBigValue());
        formTable.setIntercellSpacing(INTERCELL_SPACE);
        formTable.setCellSelectionEnabled(true);
        formTable.setAutoCreateRowSorter(false);
    }    
    
    private void replaceTableHotKeys() {
        // Replaces the table's focused bindings: arrows and Tab go to form navigation, Enter
        // starts editing, Ctrl+C copies through the presentation model and Ctrl+Enter opens the
        // multi-line dialog.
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
        formTable.getInputMap().put(KEY_STROKE_CTRL_ENTER, ACTION_MAP_KEY_CTRL_ENTER);
        formTable.getActionMap().put(ACTION_MAP_KEY_CTRL_ENTER, showMultiLineDialogAction);
        formTable.getInputMap().put(KEY_STROKE_CTRL_A, ACTION_MAP_KEY_DUMMY);
        formTable.getInputMap().put(KEY_STROKE_CTRL_V, ACTION_MAP_KEY_DUMMY);
        formTable.getActionMap().put(ACTION_MAP_KEY_DUMMY, ACTION_DUMMY);
        // The arrow and Tab keys are also bound in the table's ancestor map, so they keep
        // navigating while focus sits in a cell editor inside the table, unless the editor handles
        // the key itself; they resolve through the table's action map filled above.
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_UP, ACTION_MAP_KEY_UP);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_DOWN, ACTION_MAP_KEY_DOWN);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_LEFT, ACTION_MAP_KEY_LEFT);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_RIGHT, ACTION_MAP_KEY_RIGHT);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_TAB, ACTION_MAP_KEY_TAB);
        formTable.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_SHIFT_TAB, ACTION_MAP_KEY_SHIFT_TAB);
    }    
    
    private void adjustColumnWidth() {
        // Only the even label columns are pinned, with min, max and preferred widths all set to
        // the widest rendered label. For example, labels of 80 and 120 pixels give 120 for every
        // label column, while the odd value columns share the rest. With no rows the width is 0.
        int difference = calculateMaxCellWidth(0);             
        int columnCount = formTable.getColumnCount();
        TableColumnModel columnModel = formTable.getColumnModel();
        for (int i = 0; i < columnCount; i++) {
            if (i % 2 == 0) {
                columnModel.getColumn(i).setMinWidth(difference);
                columnModel.getColumn(i).setMaxWidth(difference);
                columnModel.getColumn(i).setPreferredWidth(difference);              
            }
        }
    }    
    
    /**
     * @return the widest label column cell width plus intercell spacing
     */
    private int calculateMaxCellWidth(int minimalWidth) {
        // Each even-column cell is rendered unselected and unfocused and its preferred width is
        // taken; starting from minimalWidth keeps the result at or above that value.
        int minWidth = minimalWidth;
        TableCellRenderer cellRenderer = blockFormPM.getBlockFormViewRenderer();
        int rowCount = formTable.getRowCount();
        int columnCount = formTable.getColumnCount();
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {                
                if (j % 2 == 0) {
                    Object valueAt = formTable.getValueAt(i, j);
                    Component component = cellRenderer.getTableCellRendererComponent(
                            formTable, valueAt, false, false, i, j);
                    minWidth = Math.max(minWidth, component.getPreferredSize().width);
                }
            }
        }             
        // Leaves room for the horizontal intercell gap on both sides of the cell.
        minWidth = minWidth + 2 * INTERCELL_SPACE.width;        
        return minWidth;
    }
    
    /**
     * Returns the target as a Point with x as row and y as column, or null when none exists, in
     * which case doNavigate leaves the selection unchanged.
     */
    private Point getNextFormItemCell(boolean isVerticalDirection, boolean toNext) {
        int selectedRow = formTable.getSelectedRow();
        int selectedColumn = formTable.getSelectedColumn();
        if (selectedRow < 0 || selectedColumn < 0) {
            // select first form item
            for (int i = 0; i < formTable.getRowCount(); i++) {
                for (int j = 0; j < formTable.getColumnCount(); j++) {                    
                    Object valueAt = formTable.getValueAt(i, j);
                    // With nothing selected, the first FormItem that is not a GroupItem in
                    // row-major order is chosen, in any column, label columns included.
                    if (valueAt instanceof FormItem && !(valueAt instanceof GroupItem)) {
                        return new Point(i, j);
                    }
                }
            }
            return null;
        }
        if (isVerticalDirection) {
            // A label column is mapped to the value column on its right, so vertical moves always
            // walk a value column. For example, column 2 becomes column 3 and column 3 stays 3. On
            // the last even column of an odd-width table there is no value column, so no move.
            int examingColumn = 1 == selectedColumn % 2 ? selectedColumn : selectedColumn + 1;
            if (examingColumn >= formTable.getColumnCount()) {
                return null;
            }
            if (toNext) {
                // look down
                for (int i = selectedRow + 1; i < formTable.getRowCount(); i++) {
                    // A vertical move stays in one column and skips rows whose cell is empty, not
                    // a FormItem, or a GroupItem; at the top or bottom edge it yields null, with
                    // no wrap-around.
                    Object valueAt = formTable.getValueAt(i, examingColumn);
                    if (valueAt instanceof FormItem && !(valueAt instanceof GroupItem)) {
                        return new Point(i, examingColumn);
                    }
                }
            } else {                
                // look up
                for (int i = selectedRow - 1; i >= 0; i--) {
                    Object valueAt = formTable.getValueAt(i, examingColumn);
                    if (valueAt instanceof FormItem && !(valueAt instanceof GroupItem)) {
                        return new Point(i, examingColumn);
                    }
                }
            }
        } else {
            if (toNext) {
                // The rightward search starts just right of the selection and wraps to column 0 of
                // each following row. For example, with four columns and (2,1) selected it checks
                // (2,3), then (3,1) and (3,3), and it stops after the last row without wrapping to
                // the top.
                int examingColumn = selectedColumn + 1;
                for (int i = selectedRow; i < formTable.getRowCount(); i++) {
                    for (int j = examingColumn; j < formTable.getColumnCount(); j++) {
                        // only examing value columns
                        if (1 == j % 2) {
                            Object valueAt = formTable.getValueAt(i, j);
                            if (valueAt instanceof FormItem && !(valueAt instanceof GroupItem)) {
                                return new Point(i, j);
                            }
                        }
                    }
                    examingColumn = 0;
                }
            } else {                
                // The leftward search mirrors the rightward one and wraps to the last column of
                // each earlier row; here any non-null value other than a GroupItem qualifies,
                // without the FormItem check the other directions apply.
                int examingColumn = selectedColumn - 1;
                for (int i = selectedRow; i >= 0; i--) {
                    for (int j = examingColumn; j >= 0; j--) {
                        // only examing value columns
                        if (1 == j % 2) {
                            Object valueAt = formTable.getValueAt(i, j);
                            if (valueAt != null) {
                                if(!(valueAt instanceof GroupItem)) {
                                    return new Point(i, j);
                                }
                            }
                        }
                    }
                    examingColumn = formTable.getColumnCount() - 1;
                }
            }
        }
        return null;
    }
    
    /**
     * @param isVerticalDirection <code>true</code> only up and down
     * @param toNext              <code>true</code> down and right
     * @param autoStartEdit       automatically start editing
     */
    private void doNavigate(boolean isVerticalDirection, boolean toNext, boolean autoStartEdit) {
        // stop current editing
        TableCellEditor editor = formTable.getCellEditor();
        if (editor != null) {
            // If the editor refuses to stop, nothing moves and the open edit continues.
            if (!editor.stopCellEditing()) {
                return;
            }
        }
        Point nextCell = getNextFormItemCell(isVerticalDirection, toNext);
        if (nextCell == null) {
            return;
        }
        // move selection
        formTable.changeSelection(nextCell.x, nextCell.y, false, false);
        // changeSelection with both flags false makes the target the only selected cell; the
        // repaint refreshes the rendering of the old and new cells.
        formTable.repaint();
        // Only Tab and Shift+Tab pass autoStartEdit, so the arrow keys move the selection without
        // opening an editor.
        if (autoStartEdit) {
            doEditSelectedCell();
        }
    }    
    
    private void doEditSelectedCell() {
        int selectedRow = formTable.getSelectedRow();
        int selectedColumn = formTable.getSelectedColumn();
        // Without a selected cell there is nothing to edit.
        if (selectedRow < 0 || selectedColumn < 0) {
            return;
        }
        // start editing
        if (formTable.editCellAt(selectedRow, selectedColumn)) {
            // editCellAt returned true, so an editor component is installed; focus moves into it
            // so that typed keys reach the editor rather than the table.
            Component editorComponent = formTable.getEditorComponent();
            editorComponent.requestFocusInWindow();
            return;
        }
    }
    
    private void doShowMultiLineDialog() {
        // Any failure, such as a value in the selected value column that is not a FormItem, is
        // logged here instead of escaping into the key handling.
        try {
            int selectedRow = formTable.getSelectedRow();
            int selectedColumn = formTable.getSelectedColumn();
            if (selectedRow < 0 || selectedColumn < 0) {
                return;
            }
            // only items in value columns
            if (0 == selectedColumn % 2) {
                return;
            }
            FormItem formItem = (FormItem) formTable.getValueAt(selectedRow, selectedColumn);
            // Group and pair items get no dialog; only single items go on.
            if (formItem instanceof GroupItem || formItem instanceof PairItem) {
                return;
            }
            // The cell is rendered through the table's default renderer to read the texts it would
            // show; only a renderer that produces a FormTextsComponent exposes those texts.
            Component rendererComponent = formTable.getDefaultRenderer(Object.class)
                    .getTableCellRendererComponent(formTable, formItem, false, false,
                            selectedRow, selectedColumn);
            if(!(rendererComponent instanceof FormTextsComponent)) {
                return;
            }
            String name = formItem.getPropertyDescriptor().getName();
            String displayName = formItem.getDisplayName();
            // The title prefers the display name and falls back to the property name.
            String title = displayName != null ? displayName : name;
            String primaryText = ((FormTextsComponent) rendererComponent).getPrimaryText();
            String secondaryTxt = ((FormTextsComponent) rendererComponent).getSecondaryText();
            // The texts are joined with a tab only when both are present. A primary of abc and a
            // secondary of def give abc\tdef, a null or empty primary with def gives def, and a
            // null secondary adds nothing.
            StringBuilder builder = new StringBuilder();
            builder.append(primaryText == null ? "" : primaryText);
            builder.append(secondaryTxt == null
                    ? ""
                    : builder.length() == 0
                            ? secondaryTxt
                            : "\t" + secondaryTxt);
            MultiLineView.showMultiLineViewDialog(title, builder.toString(), false);
        } catch (Throwable t) {
            LOG.error("error showing multi line dialog", t);
        }
    }
    /**
     * Both are created in initComponents and used by almost every other method, so they are null
     * until the constructor has called it.
     */
    private JTable formTable;
    private JScrollPane scrollPane;
    
    private void initComponents() {//GEN-BEGIN:initComponents
        scrollPane = new JScrollPane();
        formTable = new JTable();

        // This background shows through the non-opaque table, scroll pane and viewport.
        setBackground(new Color(255, 204, 204));

        // A one-pixel empty border replaces the scroll pane's default border.
        scrollPane.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        scrollPane.setOpaque(false);

        formTable.setOpaque(false);
        scrollPane.setViewportView(formTable);

        // The scroll pane sits after a fixed 10-pixel gap on the left and grows in both directions
        // from a preferred size of 190 by 200 pixels.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
        );
    }//GEN-END:initComponents    
}
