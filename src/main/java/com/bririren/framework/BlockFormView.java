/*
 * Displays a form as a header-less JTable inside a scroll pane, taking the table's model, row and
 * column selection models, renderer, editor, copy action, double-click listener and drag-and-drop
 * handler from a BlockFormPM. Even columns hold labels and are pinned to the widest rendered
 * label; odd columns hold items. Arrow, Tab and Shift-Tab keys commit any running edit, then jump
 * to the next odd-column item cell that is not a GroupItem, and the Tab variants also open its
 * editor. The PM drives the view through property events that toggle dragging or select and edit a
 * cell, while row inserts, deletes and all-column updates re-measure the labels.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DropMode;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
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
 * Listens to its own presentation model for property events and to that model's table model for
 * data changes; the view keeps no form data of its own.
 */
class BlockFormView extends View implements PropertyChangeListener, TableModelListener {
    
    /**
     * Used only to record failures while building the multi-line dialog text.
     */
    private static final Log LOG = LogFactory.getLog(BlockFormView.class);
    
    
    /**
     * No horizontal gap and a 2-pixel vertical gap between cells; the width part is also added
     * twice to each measured label width, so raising it widens the label columns.
     */
    private static final Dimension INTERCELL_SPACE = new Dimension(0, 2);
    
    /**
     * Keystrokes whose JTable defaults are replaced; the Command variants use the Meta modifier so
     * the same bindings work where that key is the shortcut modifier.
     */
    private static final KeyStroke KEY_STROKE_UP; 
    private static final KeyStroke KEY_STROKE_DOWN;
    private static final KeyStroke KEY_STROKE_LEFT;
    private static final KeyStroke KEY_STROKE_RIGHT;
    private static final KeyStroke KEY_STROKE_TAB;
    private static final KeyStroke KEY_STROKE_SHIFT_TAB;
    private static final KeyStroke KEY_STROKE_CTRL_A;
    private static final KeyStroke KEY_STROKE_COMMAND_A;
    private static final KeyStroke KEY_STROKE_CTRL_C;
    private static final KeyStroke KEY_STROKE_COMMAND_C;
    private static final KeyStroke KEY_STROKE_CTRL_V;
    private static final KeyStroke KEY_STROKE_COMMAND_V;
    private static final KeyStroke KEY_STROKE_CTRL_ENTER;
    static {
        KEY_STROKE_UP = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
        KEY_STROKE_DOWN = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
        KEY_STROKE_LEFT = KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0);
        KEY_STROKE_RIGHT = KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0);
        KEY_STROKE_TAB = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0);
        KEY_STROKE_SHIFT_TAB = KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK);
        KEY_STROKE_CTRL_A = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
        KEY_STROKE_COMMAND_A = KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.META_DOWN_MASK);
        KEY_STROKE_CTRL_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK);
        KEY_STROKE_COMMAND_C = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.META_DOWN_MASK);
        KEY_STROKE_CTRL_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);
        KEY_STROKE_COMMAND_V = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.META_DOWN_MASK);
        KEY_STROKE_CTRL_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);
    }
    /**
     * Action-map keys shared by the table's focused and ancestor input maps, so both maps resolve
     * a keystroke to the same action.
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
     * Enabled action with an empty body; binding a keystroke to it consumes the key so the table's
     * built-in handling for it never runs.
     */
    private static final Action ACTION_DUMMY;
    static {
        ACTION_DUMMY = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        };
    }
        
    /**
     * Source of the table model, selection models, renderer, editor and transfer handler, and of
     * the property events handled below.
     */
    private final BlockFormPM blockFormPM;
    
    /**
     * Created in the constructor before initComponents and postInit, because replaceTableHotKeys
     * installs them into the table's action map.
     */
    private final Action upAction;
    private final Action downAction;
    private final Action leftAction;
    private final Action rightAction;
    private final Action tabAction;
    private final Action shiftTabAction;
    private final Action editSelectedCellAction;
    private final Action showMultiLineDialogAction;
    private JTable formTable;
    private JScrollPane scrollPane;

    public BlockFormView(BlockFormPM blockFormPM) {
        this.blockFormPM = blockFormPM;
        
        // Arguments are (vertical, next, autoStartEdit): Up moves to an earlier row in the same
        // item column without opening an editor.
        upAction = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(true, false, false);
            }
        };
        downAction = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(true, true, false);
            }
        };
        leftAction = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(false, false, false);
            }
        };
        rightAction = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(false, true, false);
            }
        };
        // Tab and Shift-Tab walk along rows like Right and Left, but also open the editor on the
        // cell they reach.
        tabAction = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(false, true, true);
            }
        };
        shiftTabAction = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                doNavigate(false, false, true);
            }
        };
        editSelectedCellAction = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                doEditSelectedCell();
            }
        };
        showMultiLineDialogAction = new AbstractAction(){
            @Override
            public void actionPerformed(ActionEvent e) {
                doShowMultiLineDialog();
            }
        };
        // initComponents must run first, since it creates formTable and scrollPane, which postInit
        // configures.
        initComponents();
        postInit();
    }

    @Override
    public void cleanup() {
        // Teardown is left entirely to the presentation model.
        blockFormPM.cleanup();
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Property names are compared literally, so the presentation model must fire exactly these
        // names; any other property is ignored.
        if ("dragEnabled".equals(evt.getPropertyName())) {
            // The new value must be a non-null Boolean, since it is unboxed directly.
            boolean dragEnabled = (Boolean) evt.getNewValue();
            formTable.setDragEnabled(dragEnabled);
            // Label widths are recomputed from the renderer's output after the flag changes.
            adjustColumnWidth();
        } else if ("problemCell".equals(evt.getPropertyName())) {
            // The point carries the row in x and the column in y, the reverse of screen
            // coordinates; e.g. (3, 1) means row 3, column 1.
            Point problemCell = (Point) evt.getNewValue();
            int row = problemCell.x;
            int column = problemCell.y;
            // Replaces the selection with that single cell and scrolls it into view, so
            // doEditSelectedCell reads it back as the selected cell.
            formTable.changeSelection(row, column, false, false);
            doEditSelectedCell();
        } else if ("requestFocusCell".equals(evt.getPropertyName())) {
            Point problemCell = (Point) evt.getNewValue();
            int row = problemCell.x;
            int column = problemCell.y;
            formTable.changeSelection(row, column, false, false);
            // Same as a problem cell, except that the vertical scroll bar is then reset to the
            // top.
            doEditRequestFocusSelectedCell();
        }
    }

    @Override
    public void tableChanged(TableModelEvent e) {
        // Inserted or deleted rows and updates spanning all columns (column -1, as sent for
        // whole-table or structure changes) can change the widest label, so widths are recomputed;
        // updates naming a single column do not re-measure.
        if(TableModelEvent.INSERT == e.getType()
        || TableModelEvent.DELETE == e.getType()
        || (TableModelEvent.UPDATE == e.getType() && e.getColumn() == -1)){
            adjustColumnWidth();
        }
    }

    /**
     * Binds on this view rather than the table, in the ancestor map, so the key fires while focus
     * is anywhere inside the view and the focused component does not consume it; reusing an
     * action-map key replaces the earlier action.
     */
    public void registerHotkey(KeyStroke keyStroke, Object actionMapKey, Action action) {
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(keyStroke, actionMapKey);
        getActionMap().put(actionMapKey, action);
    }
    
    private void postInit(){
        // Styling and key bindings are installed before the model is set; setModel rebuilds the
        // columns but leaves these in place.
        customizeTable();
        replaceTableHotKeys();
        
        formTable.setModel(blockFormPM.getFormTableModel());
        // The selection models are shared with the presentation model, so a selection made on
        // either side is seen by both.
        formTable.setSelectionModel(blockFormPM.getSelectionModel());
        formTable.getColumnModel().setSelectionModel(blockFormPM.getColumnSelectionModel());
        formTable.addMouseListener(blockFormPM.getDoubleClickMouseListener());
        
        formTable.setDefaultRenderer(Object.class, blockFormPM.getBlockFormViewRenderer());
        formTable.setDefaultEditor(Object.class, blockFormPM.getBlockFormViewEditor());
        
        // Listeners are attached only after the model is in place, and adjustColumnWidth is then
        // called once, because no table event reports the rows already present.
        blockFormPM.addPropertyChangeListener(this);
        blockFormPM.getFormTableModel().addTableModelListener(this);
        adjustColumnWidth();
        
        // Drops land between rows, and the presentation model itself serves as the TransferHandler
        // for dragged and dropped data.
        formTable.setDropMode(DropMode.INSERT_ROWS);
        formTable.setTransferHandler(blockFormPM);
    }

    private void customizeTable() {
        // The non-opaque table, scroll pane and viewport let the panel's background show behind
        // the cells.
        formTable.setOpaque(false);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);
        
        formTable.setShowGrid(false);
        formTable.setTableHeader(null);
        formTable.setRowHeight(UISetting.getTableRowHeightBigValue());
        formTable.setIntercellSpacing(INTERCELL_SPACE);
        // Single cells are selectable instead of whole rows, which navigation and the selected-row
        // and selected-column reads below rely on.
        formTable.setCellSelectionEnabled(true); 
        // Without a row sorter, view rows equal model rows, so the rows passed in property events
        // select the intended cells.
        formTable.setAutoCreateRowSorter(false);
    }

    private void replaceTableHotKeys() {
        // Entries put in the table's focused input map shadow the look-and-feel bindings held in
        // its parent map for the same keystrokes.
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
        // Enter opens the editor on the selected cell instead of JTable's default move to the next
        // row.
        formTable.getInputMap().put(KEY_STROKE_ENTER, "enter");
        formTable.getActionMap().put("enter", editSelectedCellAction);
        // Ctrl-C and Command-C share one action key, so both run the presentation model's copy
        // action in place of the table's default copy.
        formTable.getInputMap().put(KEY_STROKE_CTRL_C, ACTION_MAP_KEY_CTRL_C);
        formTable.getInputMap().put(KEY_STROKE_COMMAND_C, ACTION_MAP_KEY_CTRL_C);
        formTable.getActionMap().put(ACTION_MAP_KEY_CTRL_C, blockFormPM.getCopySelectedValueAction());
        // Ctrl-Enter has only this focused-table binding, so it works while the table itself has
        // focus, not while an editor does.
        formTable.getInputMap().put(KEY_STROKE_CTRL_ENTER, "ctrlEnter");
        formTable.getActionMap().put("ctrlEnter", showMultiLineDialogAction);
        //disable ctrl-A, ctrl-V hotkeys
        formTable.getInputMap().put(KEY_STROKE_CTRL_A,  ACTION_MAP_KEY_DUMMY);
        // Mapping these keys to the no-op action, rather than removing them, stops the
        // look-and-feel select-all and paste bindings in the parent map from firing.
        formTable.getInputMap().put(KEY_STROKE_COMMAND_A,  ACTION_MAP_KEY_DUMMY);
        formTable.getInputMap().put(KEY_STROKE_CTRL_V,  ACTION_MAP_KEY_DUMMY);
        formTable.getInputMap().put(KEY_STROKE_COMMAND_V,  ACTION_MAP_KEY_DUMMY);
        formTable.getActionMap().put(ACTION_MAP_KEY_DUMMY,  ACTION_DUMMY);
        // navigation keys also apply while a child component (e.g. an editor) has focus
        formTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_UP, ACTION_MAP_KEY_UP);
        formTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_DOWN, ACTION_MAP_KEY_DOWN);
        formTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_LEFT, ACTION_MAP_KEY_LEFT);
        formTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_RIGHT, ACTION_MAP_KEY_RIGHT);
        formTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_TAB, ACTION_MAP_KEY_TAB);
        formTable.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_SHIFT_TAB, ACTION_MAP_KEY_SHIFT_TAB);
    }
        
    /**
     * Pins every even column to one width by making its minimum, maximum and preferred widths
     * equal, so label columns cannot be resized and the odd columns take the remaining space.
     */
    private void adjustColumnWidth() {
        // The width is measured across all rows, so a single long label widens every label column.
        int maxCellWidth = calculateMaxCellWidth(0);
        int columnCount = formTable.getColumnCount();
        TableColumnModel columnModel = formTable.getColumnModel();
        for(int i = 0; i < columnCount; i++){
            if(i%2 == 0){
                columnModel.getColumn(i).setMinWidth(maxCellWidth);
                columnModel.getColumn(i).setMaxWidth(maxCellWidth);
                columnModel.getColumn(i).setPreferredWidth(maxCellWidth);
            }
        }
    }

    /**
     * Renders each even-column cell unselected and unfocused with the presentation model's
     * renderer and keeps the largest preferred width, starting from limit as a floor. For labels
     * of 80 and 120 pixels and limit 0 the result is 120 + 2 × 0 = 120; with no rows it is just
     * limit plus the spacing.
     */
    private int calculateMaxCellWidth(int limit) {
        int maxCellWidth = limit;
        TableCellRenderer tableCellRenderer = blockFormPM.getBlockFormViewRenderer();
        int rowCount = formTable.getRowCount();
        int columnCount = formTable.getColumnCount();
        
        for(int i = 0; i < rowCount; i++){
            for(int j = 0; j < columnCount; j++){
                //only calculate even (label) columns
                if(j%2 == 0){
                    Object value = formTable.getValueAt(i, j);
                    // The renderer component is only asked for its preferred size, never painted.
                    Component component = tableCellRenderer.getTableCellRendererComponent(formTable, value, false, false, i, j);
                    maxCellWidth = Math.max(maxCellWidth, component.getPreferredSize().width);
                }
            }
        }
        maxCellWidth += 2 * INTERCELL_SPACE.width;
        return maxCellWidth;
    }

    /**
     * Returns the target cell as a Point with the row in x and the column in y, or null when no
     * suitable cell lies in the requested direction; a suitable cell holds a FormItem that is not
     * a GroupItem.
     */
    private Point getNextFormItemCell(boolean vertical, boolean next) {
        int selectedRow = formTable.getSelectedRow();
        int selectedColumn = formTable.getSelectedColumn();
        // With no selection the direction is ignored and the first suitable cell in row-major
        // order is returned, in any column.
        if(selectedRow < 0 || selectedColumn < 0){
            //nothing selected, find the first form item cell
            for(int i = 0; i < formTable.getRowCount(); i++){
                for(int j = 0; j < formTable.getColumnCount(); j++){
                    Object value = formTable.getValueAt(i, j);
                    if(value instanceof FormItem && !(value instanceof GroupItem)){
                        return new Point(i, j);
                    }
                }
            }
            return null;
        }
        if(vertical){
            //search in same column
            //convert to the odd (item) column
            int examingColumn = 1 == selectedColumn % 2 ? selectedColumn : selectedColumn + 1;
            // When the selected label column is the last column, it has no item column to its
            // right, so vertical moves from it find nothing.
            if(examingColumn >= formTable.getColumnCount()){
                return null;
            }
            // Vertical moves do not wrap: beyond the last or first row they return null and the
            // selection stays put.
            if(next){
                //loop from next row to last row
                for(int i = selectedRow + 1; i < formTable.getRowCount(); i++){
                    Object value = formTable.getValueAt(i, examingColumn);
                    if(value instanceof FormItem && !(value instanceof GroupItem)){
                        return new Point(i, examingColumn);
                    }
                }
            }else{
                //loop from prev row to first row
                for(int i = selectedRow - 1; i >= 0; i--){
                    Object value = formTable.getValueAt(i, examingColumn);
                    if(value instanceof FormItem && !(value instanceof GroupItem)){
                        return new Point(i, examingColumn);
                    }
                }
            }
        }else{
            if(next){
                // Scans the rest of the current row to the right, then each later row from column
                // 0, checking odd columns only; e.g. with 4 columns and (2, 1) selected it tries
                // (2, 3), then (3, 1) and (3, 3).
                int examingColumn = selectedColumn + 1;
                //search remaining in same row & other rows
                for(int i = selectedRow; i < formTable.getRowCount(); i++){
                    for(int j = examingColumn; j < formTable.getColumnCount(); j++){
                        if(1 == j % 2){
                            Object value = formTable.getValueAt(i, j);
                            if(value instanceof FormItem && !(value instanceof GroupItem)){
                                return new Point(i, j);
                            }
                        }
                    }
                    //restart from 1st col in other rows
                    examingColumn = 0;
                }
            }else{
                // Mirror scan leftward and upward, restarting each earlier row at its last column;
                // e.g. from (2, 1) it skips column 0, then tries (1, 3) and (1, 1). This direction
                // accepts any non-null value that is not a GroupItem.
                int examingColumn = selectedColumn - 1;
                //search remaining in same row & other rows
                for(int i = selectedRow; i >= 0; i--){
                    for(int j = examingColumn; j >= 0; j--){
                        if(1 == j % 2){
                            Object value = formTable.getValueAt(i, j);
                            if(value != null && !(value instanceof  GroupItem)){
                                return new Point(i, j);
                            }
                        }
                    }
                    //restart from last col in other rows
                    examingColumn = formTable.getColumnCount() - 1;
                }
            }
        }
        return null;
    }

    /**
     * A running edit is committed first; if the editor refuses to stop, for example on an invalid
     * value, the selection does not move.
     */
    private void doNavigate(boolean vertical, boolean next, boolean autoStartEdit) {
        TableCellEditor tableCellEditor = formTable.getCellEditor();
        if(null != tableCellEditor){
            if(!tableCellEditor.stopCellEditing()){
                return;
            }            
        }
        Point nextCell = getNextFormItemCell(vertical, next);
        // With no target, the current selection and any committed edit stay as they are.
        if(nextCell == null){
            return;
        }
        formTable.changeSelection(nextCell.x, nextCell.y, false, false);
        formTable.repaint();
        // Only Tab and Shift-Tab pass true, so the arrow keys move the selection without opening
        // an editor.
        if(autoStartEdit){
            doEditSelectedCell();
        }
    }

    /**
     * Starts editing the selected cell and moves keyboard focus into its editor; nothing happens
     * with no selection or when editCellAt declines, as for a non-editable cell.
     */
    private void doEditSelectedCell() {
        int selectedRow = formTable.getSelectedRow();
        int selectedColumn = formTable.getSelectedColumn();
        if(selectedRow < 0 || selectedColumn < 0){
            return;
        }
        // editCellAt returns true only after an editor component is installed, so
        // getEditorComponent is non-null inside this branch.
        if(formTable.editCellAt(selectedRow, selectedColumn)){
            Component editorComponent = formTable.getEditorComponent();
            editorComponent.requestFocusInWindow();
        }
    }

    /**
     * Works like doEditSelectedCell and is reached only from a requestFocusCell property event.
     */
    private void doEditRequestFocusSelectedCell() {
        int selectedRow = formTable.getSelectedRow();
        int selectedColumn = formTable.getSelectedColumn();
        if(selectedRow < 0 || selectedColumn < 0){
            return;
        }
        //after the editor takes focus, scroll the view back to the top
        if(formTable.editCellAt(selectedRow, selectedColumn)){
            Component editorComponent = formTable.getEditorComponent();
            editorComponent.requestFocusInWindow();
            JScrollBar sBar = scrollPane.getVerticalScrollBar();
            // This runs after changeSelection has scrolled the cell into view, so the top of the
            // form ends up visible instead of the cell's position.
            sBar.setValue(sBar.getMinimum());
        }
    }
    
    /**
     * Builds a title and text from what the renderer would display for the selected item cell and
     * passes them to MultiLineView; label columns, GroupItems and renderer components of an
     * unexpected type return silently.
     */
    private void doShowMultiLineDialog() {
        try {
            int selectedRow = formTable.getSelectedRow();
            int selectedColumn = formTable.getSelectedColumn();
            if(selectedRow < 0 || selectedColumn < 0 
            || 0 == selectedColumn % 2){
                return;
            }
            // A cell holding something other than a FormItem makes this cast throw, and the catch
            // below logs it.
            FormItem formItem = (FormItem) formTable.getValueAt(selectedRow, selectedColumn);
            if(formItem instanceof GroupItem){
                return;
            }

            // For a PairItem the title comes from its primary item, and the renderer must yield a
            // FormPairComponent.
            if(formItem instanceof PairItem){
                //PairItem
                Component rendererComponent = formTable
                        .getDefaultRenderer(Object.class)
                        .getTableCellRendererComponent(formTable, formItem, false, false, selectedRow, selectedColumn);
                if(!(rendererComponent instanceof FormPairComponent)){
                    return;
                }
                String fieldName = ((PairItem)formItem).getPrimaryFormItem().getPropertyDescriptor().getName();
                String displayName = ((PairItem)formItem).getPrimaryFormItem().getDisplayName();
                // The display name is preferred, and the property name is used when it is null.
                String title = null != displayName ? displayName : fieldName;
                String primaryText = ((FormPairComponent)rendererComponent).getPrimaryText();
                String secondaryText = ((FormPairComponent)rendererComponent).getSecondaryText();
                StringBuilder stringBuilder = new StringBuilder();
                // Null texts count as empty, and a tab separates the two texts only when the first
                // is non-empty; e.g. "abc" and "x" give "abc\tx", while null and "x" give "x".
                stringBuilder.append(null == primaryText ? "" : primaryText);
                stringBuilder.append(null == secondaryText ? "" 
                        : (stringBuilder.length() == 0 ? secondaryText : "\t" + secondaryText));
                MultiLineView.showMultiLineViewDialog(title, stringBuilder.toString(), false);
            }else{
                //FormItem
                Component rendererComponent = formTable
                        .getDefaultRenderer(Object.class)
                        .getTableCellRendererComponent(formTable, formItem, false, false, selectedRow, selectedColumn);
                if(!(rendererComponent instanceof FormTextsComponent)){
                    return;
                }
                // A null cell value reaches this branch, and the call here then throws; the catch
                // below logs it.
                String fieldName = formItem.getPropertyDescriptor().getName();
                String displayName = formItem.getDisplayName();
                String title = null != displayName ? displayName : fieldName;
                String primaryText = ((FormTextsComponent)rendererComponent).getPrimaryText();
                String secondaryText = ((FormTextsComponent)rendererComponent).getSecondaryText();
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(null == primaryText ? "" : primaryText);
                stringBuilder.append(null == secondaryText ? "" 
                        : (stringBuilder.length() == 0 ? secondaryText : "\t" + secondaryText));
                MultiLineView.showMultiLineViewDialog(title, stringBuilder.toString(), false);                
            }
        }catch(Throwable throwable){
            LOG.error("error showing multi line dialog", throwable);
        }
    }

    private void initComponents() {//GEN-BEGIN:initComponents
        // The scroll pane wraps the table; the layout below keeps a fixed 10-pixel left gap, lets
        // the pane fill the remaining space in both directions, and gives it a preferred size of
        // 190 by 200 pixels.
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
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 190, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
        );
    }//GEN-END:initComponents
    
}
