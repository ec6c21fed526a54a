/*
 * Shows a grid of BigDecimal values in a Swing panel, with one column per column section and one
 * row per row section, and the row sections listed in a fixed-width row header beside the grid.
 * Cell values live in two maps keyed by Point(row, column): a baseline loaded by setup, and a
 * working copy that edits, clear and revert change. Two anonymous table models read the shared
 * section lists and the working map directly, and events from the main model are passed on to the
 * row header model so both tables stay in step. Clear, revert and confirm actions sit on two
 * installation bars. Confirm moves the working values into the baseline and tells each registered
 * MatrixViewListener.
 */
package com.bririren.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Registers itself in postInit as a listener on its own main table model, only so it can pass
 * those events on to the row header model.
 */
class MatrixView
    extends View
    implements TableModelListener {
    
    @Override
    public void cleanup() {
        clearContent();
        matrixViewListeners.clear();
        leftFunctionInstallationBar.cleanup();
        rightFunctionInstallationBar.cleanup();
    }
    
    @Override
    public void tableChanged(TableModelEvent e) {
        // Re-firing the same event on the row header model makes the header table recount its rows
        // through tableModel.getRowCount and repaint, so header labels stay lined up with grid
        // rows.
        if(e.getSource() == tableModel)
            rowHeaderTableModel.fireTableChanged(e);
    }
    
    public void addMatrixViewListener(MatrixViewListener matrixViewListener) {
        // Listeners are kept in order of addition and are called in that order on confirm; a
        // listener added twice is called twice.
        matrixViewListeners.add(matrixViewListener);
    }
    
    /**
     * Replaces everything shown: old sections, values and columns go first, then the given lists
     * and map are copied in, so later changes the caller makes to them do not reach the view.
     * Value keys must be Point(row index, column index) into these lists.
     */
    public void setup(
        String stkId
        , List<MatrixSection> rowSections
        , List<MatrixSection> columnSections
        , Map<Point, BigDecimal> recoveringMatrixValues) {
        
        clearContent();
        
        this.currentStkId = stkId;
        
        this.rowSections.addAll(rowSections);
        this.columnSections.addAll(columnSections);
        // The same map fills both copies, so right after setup the working values equal the
        // baseline.
        this.matrixOriginalValues.putAll(recoveringMatrixValues);
        this.matrixValues.putAll(recoveringMatrixValues);
        
        // display mode 0: key only, 2: key and name, otherwise: name only
        for(MatrixSection columnSection:this.columnSections) {
            // Each column's model index equals its position, so grid column i reads values stored
            // under column index i.
            TableColumn tableColumn = new TableColumn(this.tableColumnModel.getColumnCount());
            // With key "K1" and name "Cost", mode 0 shows "K1", mode 2 shows "K1 (Cost )", and any
            // other mode, such as 1, shows "Cost".
            tableColumn.setHeaderValue(
                    0 == sectionDisplayMode ?
                        columnSection.getSectionKey() :
                    2 == sectionDisplayMode ?
                        columnSection.getSectionKey() + LEFT_P +
                            columnSection.getSectionName() + RIGHT_P :
                    columnSection.getSectionName());
            
            this.tableColumnModel.addColumn(tableColumn);
        }
        
        // With no column sections, a single " * " column is still added so the grid keeps a
        // header; the model's own column count stays zero.
        if(this.tableColumnModel.getColumnCount() == 0) {
            TableColumn tableColumn = new TableColumn(this.tableColumnModel.getColumnCount());
            tableColumn.setHeaderValue(PLACE_HOLDER);

            this.tableColumnModel.addColumn(tableColumn);
        }
        
        // The table does not create columns from the model, so this keeps the hand-built columns;
        // the event also reaches tableChanged, which refreshes the row header.
        this.tableModel.fireTableStructureChanged();
    }
    
    //non-editable for for-editing false
    public MatrixView(boolean forEditing, int sectionDisplayMode) {
        this.forEditing = forEditing;
        this.sectionDisplayMode = sectionDisplayMode;
        this.tableModel =
            new AbstractTableModel() {
                @Override
                public int getRowCount() {
                    // At least one row is reported, so with no row sections the grid still shows
                    // one row, whose header reads " * ".
                    return Math.max(1, rowSections.size());
                }
                
                @Override
                public int getColumnCount() {
                    return columnSections.size();
                }

                @Override
                public Object getValueAt(int rowIndex, int columnIndex) {
                    return getMatrixTableValueAt(rowIndex, columnIndex);
                }
                
                @Override
                public boolean isCellEditable(int rowIndex, int columnIndex) {
                    // Either every cell is editable or none is, fixed once by forEditing.
                    return forEditing;
                }
                
                @Override
                public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
                    setMatrixTableValueAt(aValue, rowIndex, columnIndex);
                }
            };
        this.rowHeaderTableModel =
                new AbstractTableModel() {
                    @Override
                    public int getRowCount() {
                        return tableModel.getRowCount();
                    }

                    @Override
                    public int getColumnCount() {
                        return 1;
                    }

                    @Override
                    public Object getValueAt(int rowIndex, int columnIndex) {
                        // Uses the same display-mode rules as the column headers; with no row
                        // sections it returns " * " instead of looking up index 0 in an empty
                        // list.
                        return
                                rowSections.isEmpty() ?
                                    PLACE_HOLDER :
                                0 == sectionDisplayMode ?
                                    rowSections.get(rowIndex).getSectionKey() : 
                                2 == sectionDisplayMode ?
                                    rowSections.get(rowIndex).getSectionKey() + LEFT_P +
                                        rowSections.get(rowIndex).getSectionName() + RIGHT_P :
                                rowSections.get(rowIndex).getSectionName();
                    }
                };
        // Each action's name and icon come from the bundle and the classpath; the name is reused
        // later as the title of its confirmation dialog.
        this.clearMatrixAction = new AbstractAction(
                bundle.getString("ACTION_CLEAR_MATRIX"),
                new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/clear16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doClearMatrix();
            }
        };
        this.revertMatrixAction = new AbstractAction(
                bundle.getString("ACTION_REVERT_MATRIX"),
                new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/revert16_4.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doRevertMatrix();
            }
        };
        this.confirmMatrixAction = new AbstractAction(
                bundle.getString("ACTION_CONFIRM_MATRIX"),
                new javax.swing.ImageIcon(getClass().getResource("/com/bririren/framework/resource/confirm16.png"))) {
            @Override
            public void actionPerformed(ActionEvent e) {
                doConfirmMatrix();
            }
        };
        
        initComponents();
        postInit();
    }

    private void postInit() {
        // The grid uses the column and selection models owned by this view, so column changes made
        // in setup show directly.
        matrixTable.setModel(tableModel);
        matrixTable.setColumnModel(tableColumnModel);
        matrixTable.setSelectionModel(selectionModel);
        rowHeaderTable.setModel(rowHeaderTableModel);
        
        // Single selection on both rows and columns, together with cell selection, keeps at most
        // one cell selected.
        this.selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.tableColumnModel.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        leftFunctionInstallationBar.setAlignment(0);
        rightFunctionInstallationBar.setAlignment(2);
        
        this.setOpaque(false);
        customizeTable();
        customizeScrollPane();
        this.tableModel.addTableModelListener(this);
        // Clear goes on the left bar; revert and confirm, split by a separator, go on the right
        // bar.
        leftFunctionInstallationBar.installComponent(clearMatrixAction, false);
        leftFunctionInstallationBar.installComponent(new JToolBar.Separator(), false);
        rightFunctionInstallationBar.installComponent(revertMatrixAction, false);
        rightFunctionInstallationBar.installComponent(new JToolBar.Separator(), false);
        rightFunctionInstallationBar.installComponent(confirmMatrixAction, false);
        ((GroupLayout) getLayout()).replace(leftFunctionPlaceHolder, leftFunctionInstallationBar);
        ((GroupLayout) getLayout()).replace(rightFunctionPlaceHolder, rightFunctionInstallationBar);
        
        // Before any setup both maps are empty, so revert and confirm start disabled and clear
        // follows forEditing.
        resetEnablements();
    }

    private void customizeTable() {
        // Renderers get read-only views of both maps rather than copies, so they always see the
        // current contents; that is why the maps are only ever cleared and refilled in place.
        this.matrixTable.setDefaultRenderer(
                Object.class,
                new MatrixViewRenderer(
                    false,
                    Collections.unmodifiableMap(matrixOriginalValues),
                    Collections.unmodifiableMap(matrixValues)));
        this.matrixTable.setDefaultEditor(Object.class, matrixViewEditor);
        
        // Columns keep their own widths, and the grid scrolls sideways instead of squeezing them
        // into the viewport.
        this.matrixTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.matrixTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
        this.matrixTable.setIntercellSpacing(INTERCELL_SPACE);
        this.matrixTable.setAutoCreateRowSorter(false);
        // Must stay false, or fireTableStructureChanged would rebuild the columns from the model
        // and lose the headers and placeholder column made in setup.
        this.matrixTable.setAutoCreateColumnsFromModel(false);
        this.matrixTable.setGridColor(UISetting.getTableGridColor());
        this.matrixTable.setOpaque(UISetting.isTableOpaque());
        this.matrixTable.getTableHeader().setReorderingAllowed(false);
        this.matrixTable.setCellSelectionEnabled(true);
        
        // Ctrl+A and Command+A are bound to an action that does nothing, so select-all has no
        // effect on the grid.
        this.matrixTable.getInputMap().put(KEY_STROKE_CTRL_A, ACTION_MAP_KEY_DUMMY);
        this.matrixTable.getInputMap().put(KEY_STROKE_COMMAND_A, ACTION_MAP_KEY_DUMMY);
        this.matrixTable.getActionMap().put(ACTION_MAP_KEY_DUMMY, ACTION_DUMMY);
        
        // The row header uses the same renderer class with its flag set to true, and it sees the
        // same value maps.
        this.rowHeaderTable.setDefaultRenderer(
                Object.class,
                new MatrixViewRenderer(
                    true,
                    Collections.unmodifiableMap(matrixOriginalValues),
                    Collections.unmodifiableMap(matrixValues)));
        this.rowHeaderTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        this.rowHeaderTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
        this.rowHeaderTable.setIntercellSpacing(INTERCELL_SPACE);
        this.rowHeaderTable.setAutoCreateRowSorter(false);
        this.rowHeaderTable.setGridColor(UISetting.getTableGridColor());
        this.rowHeaderTable.setOpaque(UISetting.isTableOpaque());
    }

    private void customizeScrollPane() {
        this.scrollPane.getViewport().setOpaque(false);
        this.scrollPane.setOpaque(false);
        // The header viewport is held at 75 pixels wide by giving its preferred, minimum and
        // maximum sizes the same width, while each keeps its default height.
        JViewport rowHeaderTableViewport = new JViewport();
        rowHeaderTableViewport.setPreferredSize(
            new Dimension(
                ROW_NUMBER_COLUMN_WIDTH,
                rowHeaderTableViewport.getPreferredSize().height));
        rowHeaderTableViewport.setMinimumSize(
            new Dimension(
                ROW_NUMBER_COLUMN_WIDTH,
                rowHeaderTableViewport.getMinimumSize().height));
        rowHeaderTableViewport.setMaximumSize(
            new Dimension(
                ROW_NUMBER_COLUMN_WIDTH,
                rowHeaderTableViewport.getMaximumSize().height));
        
        rowHeaderTableViewport.setOpaque(false);
        rowHeaderTableViewport.setView(rowHeaderTable);
        this.scrollPane.setRowHeader(rowHeaderTableViewport);
        JLabel cornerLabel =
            new JLabel(new ImageIcon(getClass().getResource("/com/bririren/framework/resource/2d16.png")));
        this.scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER, cornerLabel);
    }

    private void resetEnablements() {
        clearMatrixAction.setEnabled(forEditing);
        // Map equality compares every entry, and BigDecimal.equals also compares scale, so a cell
        // going from 1.0 to 1.00 counts as a change and enables revert and confirm.
        revertMatrixAction.setEnabled(!matrixOriginalValues.equals(matrixValues) && forEditing);
        confirmMatrixAction.setEnabled(!matrixOriginalValues.equals(matrixValues) && forEditing);
    }
    
    private void clearContent() {
        // Leaves currentStkId and the listeners as they are.
        this.rowSections.clear();
        this.columnSections.clear();
        this.matrixOriginalValues.clear();
        this.matrixValues.clear();
        
        // Always removes index 0 until none remain, because removing a column shifts the rest
        // down.
        while(this.tableColumnModel.getColumnCount() != 0)
            this.tableColumnModel.removeColumn(this.tableColumnModel.getColumn(0));
    }
    
    private Object getMatrixTableValueAt(int rowIndex, int columnIndex) {
        // x is the row index and y the column index; a cell with no entry yields null.
        return matrixValues.get(new Point(rowIndex, columnIndex));
    }

    private void setMatrixTableValueAt(Object aValue, int rowIndex, int columnIndex) {
        Point point = new Point(rowIndex, columnIndex);
        // Null removes the entry rather than storing null, so an emptied cell matches a cell that
        // never had a value when the maps are compared.
        if(aValue == null) {
            this.matrixValues.remove(point);
        }
        else {
            // Any other non-null type throws ClassCastException here.
            this.matrixValues.put(point, (BigDecimal) aValue);
        }
        
        resetEnablements();
    }
    
    private void doClearMatrix() {
        // Commits any edit in progress, or cancels it if the editor will not stop, so an open
        // editor cannot write its value back after the clear.
        if(!this.matrixViewEditor.stopCellEditing())
            this.matrixViewEditor.cancelCellEditing();
        
        // The dialog has no parent and takes the action name as its title; choosing No or closing
        // it leaves the values unchanged.
        int decision =
            JOptionPane.showConfirmDialog(
            null,
            bundle.getString("MESSAGE_CONFIRM_CLEAR_MATRIX"),
            (String) clearMatrixAction.getValue(Action.NAME),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE);
        
        if(decision != JOptionPane.YES_OPTION)
            return;
        
        // Only the working copy is emptied; the baseline stays, so revert can still restore it.
        matrixValues.clear();
        tableModel.fireTableDataChanged();
        resetEnablements();
    }
    
    private void doRevertMatrix() {
        if(!this.matrixViewEditor.stopCellEditing())
            this.matrixViewEditor.cancelCellEditing();
        
        int decision =
            JOptionPane.showConfirmDialog(
            null,
            bundle.getString("MESSAGE_CONFIRM_REVERT_MATRIX"),
            (String) revertMatrixAction.getValue(Action.NAME),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE);
        
        if(decision != JOptionPane.YES_OPTION)
            return;
        
        matrixValues.clear();
        // The working copy becomes an exact copy of the baseline, so afterwards revert and confirm
        // turn off.
        matrixValues.putAll(matrixOriginalValues);
        tableModel.fireTableDataChanged();
        resetEnablements();
    }

    private void doConfirmMatrix() {
        if(!this.matrixViewEditor.stopCellEditing())
            this.matrixViewEditor.cancelCellEditing();
        
        int decision =
            JOptionPane.showConfirmDialog(
            null,
            bundle.getString("MESSAGE_CONFIRM_SUBMIT_MATRIX"),
            (String) confirmMatrixAction.getValue(Action.NAME),
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE);
        
        if(decision != JOptionPane.YES_OPTION) {
            return;
        }
        
        // The old baseline is set aside before it is replaced: baseline {(0,0)=5} and working
        // {(0,0)=7} reach listeners as originalValues {(0,0)=5} and values {(0,0)=7}, and the
        // baseline becomes {(0,0)=7}.
        Map<Point, BigDecimal> cachedMatrixOriginalValues = new HashMap<Point, BigDecimal>();
        cachedMatrixOriginalValues.putAll(matrixOriginalValues);
        matrixOriginalValues.clear();
        matrixOriginalValues.putAll(matrixValues);
        
        // Repaints, since the renderers compare baseline and working values.
        tableModel.fireTableDataChanged();
        // Listeners get read-only live views: values keeps changing with later edits, and the
        // originals map is emptied as soon as all listeners return, so a listener that needs
        // either afterwards must copy it during the call.
        for(MatrixViewListener matrixViewListener:matrixViewListeners)
            matrixViewListener.matrixViewConfirmed(
                    currentStkId,
                    Collections.unmodifiableList(rowSections),
                    Collections.unmodifiableList(columnSections),
                    Collections.unmodifiableMap(cachedMatrixOriginalValues),
                    Collections.unmodifiableMap(matrixValues));
        
        cachedMatrixOriginalValues.clear();
        resetEnablements();
    }
    
    private static final Log LOG =
        LogFactory.getLog(MatrixView.class);
    
    private static final Dimension INTERCELL_SPACE =
        new Dimension(1, 1);
    private static final int ROW_NUMBER_COLUMN_WIDTH = 75;
    /**
     * Header text for the lone row or column shown when there are no sections.
     */
    private static final String PLACE_HOLDER = " * ";
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = " )";
    
    private static final KeyStroke KEY_STROKE_CTRL_A =
        KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);
    private static final KeyStroke KEY_STROKE_COMMAND_A =
        KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.META_DOWN_MASK);
    /**
     * Links the two select-all keystrokes to ACTION_DUMMY in the grid's input and action maps.
     */
    private static final Object ACTION_MAP_KEY_DUMMY = "dummy";
    private static final Action ACTION_DUMMY =
        new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {}
        };
    
    private final ResourceBundle bundle = BundleGetter.getBundle();
    /**
     * Fixed at construction; decides whether cells can be edited and whether the three actions can
     * be enabled.
     */
    private final boolean forEditing;
    private final int sectionDisplayMode;
    
    /**
     * Both anonymous table models read these lists directly; they are only cleared and refilled in
     * place, never replaced.
     */
    private final List<MatrixSection> rowSections = new ArrayList<MatrixSection>();
    private final List<MatrixSection> columnSections = new ArrayList<MatrixSection>();
    /**
     * Set by setup and by confirm; revert restores the working values from it.
     */
    private final Map<Point, BigDecimal> matrixOriginalValues = new HashMap<Point, BigDecimal>();
    /**
     * Shown and edited in the grid; a cell without a value has no key.
     */
    private final Map<Point, BigDecimal> matrixValues = new HashMap<Point, BigDecimal>();
    private final List<MatrixViewListener> matrixViewListeners = new ArrayList<MatrixViewListener>();
    
    private final MatrixViewEditor matrixViewEditor = new MatrixViewEditor();
    private final AbstractTableModel tableModel;
    private final TableColumnModel tableColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel selectionModel = new DefaultListSelectionModel();
    private final AbstractTableModel rowHeaderTableModel;
    private final JTable rowHeaderTable = new JTable();
    
    private final AbstractAction clearMatrixAction;
    private final AbstractAction revertMatrixAction;
    private final AbstractAction confirmMatrixAction;
    
    private final InstallationBar leftFunctionInstallationBar = new InstallationBar();
    private final InstallationBar rightFunctionInstallationBar = new InstallationBar();
    
    /**
     * Passed on to listeners at confirm; null until setup is first called.
     */
    private String currentStkId;
    

    /**
     * Receives the id, the sections, the baseline from before the confirm and the confirmed
     * values, all as read-only views.
     */
    interface MatrixViewListener {
        public void matrixViewConfirmed(
                String stkId,
                List<MatrixSection> rowSections,
                List<MatrixSection> columnSections,
                Map<Point, BigDecimal> originalValues,
                Map<Point, BigDecimal> values);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The two placeholder labels only reserve places in the layout; postInit swaps in the
        // installation bars.
        leftFunctionPlaceHolder = new JLabel();
        rightFunctionPlaceHolder = new JLabel();
        separator = new JSeparator();
        scrollPane = new JScrollPane();
        matrixTable = new JTable();

        setBackground(new Color(171, 249, 145));

        leftFunctionPlaceHolder.setText("[LEFT FUNCTION PLACE HOLDER]");

        rightFunctionPlaceHolder.setText("[RIGHT FUNCTION PLACE HOLDER]");

        scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        scrollPane.setOpaque(false);

        scrollPane.setViewportView(matrixTable);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
            .addComponent(separator)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(leftFunctionPlaceHolder)
                .addGap(0, 0, 0)
                .addComponent(rightFunctionPlaceHolder, GroupLayout.DEFAULT_SIZE, 237, Short.MAX_VALUE))
        );
        // From top to bottom: the row of bars, the separator, then the scroll pane, which takes
        // the remaining height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(leftFunctionPlaceHolder)
                    .addComponent(rightFunctionPlaceHolder, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {leftFunctionPlaceHolder, rightFunctionPlaceHolder});

    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel leftFunctionPlaceHolder;
    private JTable matrixTable;
    private JLabel rightFunctionPlaceHolder;
    private JScrollPane scrollPane;
    private JSeparator separator;
    // End of variables declaration//GEN-END:variables

}
