/*
 * Builds a grid editor from two JTables that share one row selection model: a row header table
 * holding the frozen columns, placed in the scroll pane's fixed-width row header viewport, and the
 * main block table in the viewport. Models, column models, renderers, editors, scroll bar models
 * and the insert and copy actions all come from the BlockTablePM passed to the constructor. The
 * view listens to that model's property changes to resize the frozen area, switch the selection
 * mode or jump to a problem cell. Key bindings replace the JTable defaults: arrows and Tab move
 * across both tables and open editors, Down on the last row inserts, Enter edits, Ctrl+V pastes
 * and Ctrl+Enter shows a multi-line dialog.
 */
package com.bririren.framework;

import com.toedter.calendar.JDateChooser;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.text.JTextComponent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The constructor wires everything together; callers reach the inner table only through the
 * delegating methods below or getBlockTable.
 */
class BlockTableView extends View implements
        PropertyChangeListener {
    public void cleanup() {
        blockTablePM.cleanup();
    }

    /**
     * Dispatches on the property name fired by blockTablePM. A problem cell arrives as a Point
     * whose x is the row and y the column, not as screen coordinates.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if ("freezingIndex".equals(evt.getPropertyName())
                || "multiSelectionEnabled".equals(evt
                        .getPropertyName())) {
            adjustScrollPane();
        } else if ("intervalSelectionEnabled".equals(evt
                .getPropertyName())) {
            adjustTables();
        } else if ("rowHeaderTableProblemCell".equals(evt
                .getPropertyName())
                || "blockTableProblemCell".equals(evt
                        .getPropertyName())) {
            final Point problemCell = (Point) evt.getNewValue();
            final int row = problemCell.x;
            final int column = problemCell.y;
            final JTable targetTable;
            if ("rowHeaderTableProblemCell".equals(evt
                    .getPropertyName())) {
                // For a row header cell, the block table is first moved to the same row at column
                // 0, so its selected column is reset before focus goes to the frozen column
                // holding the problem.
                blockTable.changeSelection(row, 0, false, false);
                targetTable = rowHeaderTable;
            } else {
                targetTable = blockTable;
            }
            targetTable.requestFocusInWindow();
            targetTable.changeSelection(row, column, false, false);
            // Both tables are repainted because they share one row selection model and each paints
            // the selected row.
            repaintTables();
        }
    }

    public String getDescription() {
        return blockTablePM.getDescription();
    }

    /**
     * Height for a given number of rows at the small row height, plus twice the vertical intercell
     * spacing; with a row height of 20, 5 rows give 5 * 20 + 2 * 1 = 102 pixels.
     */
    public int getPreferredHeight(int rowCount) {
        return rowCount * UISetting.getTableRowHeightSmallValue() + (2 * INTERCELL_SPACE.height);
    }

    public void setAutoResizeMode(int autoResizeMode) {
        blockTable.setAutoResizeMode(autoResizeMode);
    }

    public void setRenderer(TableCellRenderer tableCellRenderer) {
        blockTable.setDefaultRenderer(Object.class, tableCellRenderer);
    }

    public void addBlockTableMouseListener(MouseListener mouseListener) {
        blockTable.addMouseListener(mouseListener);
    }

    public int rowAtPoint(Point point) {
        return blockTable.rowAtPoint(point);
    }

    /**
     * Wraps the block table's own action under actionMapKey so it can be bound elsewhere, for
     * example through registerHotkey. The event source is rewritten to blockTable because JTable
     * actions act on the table they find as the event source. Returns null when the block table
     * has no action for that key.
     */
    public Action createTableForwardAction(Object actionMapKey) {
        final Action originalAction = blockTable.getActionMap().get(
                actionMapKey);
        if (originalAction == null) {
            return null;
        }
        final Action forwardAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                e.setSource(blockTable);
                originalAction.actionPerformed(e);
            }
        };
        return forwardAction;
    }

    /**
     * Binds on this view's ancestor input map, so the key works while any component inside the
     * view has focus, including either table or an open cell editor.
     */
    public void registerHotkey(KeyStroke keyStroke, Object actionMapKey,
            Action action) {
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                keyStroke, actionMapKey);
        getActionMap().put(actionMapKey, action);
    }

    /**
     * Gap between cells; its height also enters getPreferredHeight.
     */
    static final Dimension INTERCELL_SPACE = new Dimension(1, 1);

    static final int ROW_NUMBER_COLUMN_WIDTH = 40;

    private static final Log LOG = LogFactory.getLog(BlockTableView.class);

    /**
     * Action command of the synthetic event that doEditSelectedCell passes to editCellAt.
     */
    private static final String LINE_FEED = "\n";

    /**
     * Swing client property which, set to false in customizeTable, keeps typing from starting an
     * edit on its own; edits open only through the bound actions.
     */
    private static final String CLIENT_PROPERTY = "JTable.autoStartsEdit";

    private static final KeyStroke KEY_STROKE_UP = KeyStroke.getKeyStroke(
            KeyEvent.VK_UP, 0);

    private static final KeyStroke KEY_STROKE_DOWN = KeyStroke.getKeyStroke(
            KeyEvent.VK_DOWN, 0);

    private static final KeyStroke KEY_STROKE_LEFT = KeyStroke.getKeyStroke(
            KeyEvent.VK_LEFT, 0);

    private static final KeyStroke KEY_STROKE_RIGHT = KeyStroke.getKeyStroke(
            KeyEvent.VK_RIGHT, 0);

    private static final KeyStroke KEY_STROKE_TAB = KeyStroke.getKeyStroke(
            KeyEvent.VK_TAB, 0);

    private static final KeyStroke KEY_STROKE_SHIFT_TAB = KeyStroke
            .getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK);

    private static final KeyStroke KEY_STROKE_CTRL_A = KeyStroke.getKeyStroke(
            KeyEvent.VK_A, InputEvent.CTRL_DOWN_MASK);

    private static final KeyStroke KEY_STROKE_CTRL_C = KeyStroke.getKeyStroke(
            KeyEvent.VK_C, InputEvent.CTRL_DOWN_MASK);

    private static final KeyStroke KEY_STROKE_CTRL_V = KeyStroke.getKeyStroke(
            KeyEvent.VK_V, InputEvent.CTRL_DOWN_MASK);

    private static final KeyStroke KEY_STROKE_CTRL_ENTER = KeyStroke
            .getKeyStroke(KeyEvent.VK_ENTER, InputEvent.CTRL_DOWN_MASK);

    /**
     * Action map keys shared by both tables; each key is used in both the focused and the ancestor
     * input maps, so both maps resolve to one action.
     */
    private static final Object ACTION_MAP_KEY_UP = "up";

    private static final Object ACTION_MAP_KEY_DOWN = "down";

    private static final Object ACTION_MAP_KEY_LEFT = "left";

    private static final Object ACTION_MAP_KEY_RIGHT = "right";

    private static final Object ACTION_MAP_KEY_TAB = "tab";

    private static final Object ACTION_MAP_KEY_SHIFT_TAB = "shiftTab";

    private static final Object ACTION_MAP_KEY_CTRL_C = "ctrlC";

    private static final Object ACTION_MAP_KEY_CTRL_V = "ctrlV";

    private static final String ACTION_MAP_KEY_CTRL_ENTER = "ctrlEnter";

    /**
     * Ctrl+A is bound to this key so that the table's default select-all is replaced by
     * ACTION_DUMMY, which does nothing.
     */
    private static final Object ACTION_MAP_KEY_DUMMY = "dummy";

    private static final Action ACTION_DUMMY = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
        }
    };

    /**
     * Holds the frozen columns; it is created at field initialization, so it already exists when
     * the constructor runs postInit.
     */
    private final JTable rowHeaderTable = new JTable();

    /**
     * Supplies all models and receives header clicks; it is set in the constructor after
     * initComponents, which does not use it.
     */
    private final BlockTablePM blockTablePM;

    private final Action upAction;

    private final Action downAction;

    private final Action leftAction;

    private final Action rightAction;

    private final Action tabAction;

    private final Action shiftTabAction;

    private final Action editSelectedCellAction;

    private final Action pasteSelectedCellAction;

    private final Action showMultiLineDialogAction;

    /**
     * Created by initComponents rather than at declaration, so it is not final; it must exist
     * before postInit configures it.
     */
    private JTable blockTable;

    private JScrollPane scrollPane;

    /**
     * Order matters here. initComponents builds blockTable and scrollPane, the actions must be
     * assigned before postInit puts them into the tables' action maps, and postInit needs
     * blockTablePM to be set. Up, Tab and Shift+Tab open an editor on the target cell; Left and
     * Right only move the selection.
     */
    public BlockTableView(BlockTablePM blockTablePM) {
        initComponents();
        this.blockTablePM = blockTablePM;
        upAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doNavigate(e, true, false, true);
            }
        };
        downAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doDown(e);
            }
        };
        leftAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doNavigate(e, false, false, false);
            }
        };
        rightAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doNavigate(e, false, true, false);
            }
        };
        tabAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doNavigate(e, false, true, true);
            }
        };
        shiftTabAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doNavigate(e, false, false, true);
            }
        };
        editSelectedCellAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doEditSelectedCell((JTable) e.getSource());
            }
        };
        pasteSelectedCellAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doPasteSelectedCell((JTable) e.getSource());
            }
        };
        showMultiLineDialogAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                doShowMultiLineDialog((JTable) e.getSource());
            }
        };
        postInit();
    }

    public JTable getBlockTable() {
        return blockTable;
    }

    /**
     * Lays out the scroll pane to fill the view both horizontally and vertically, with a preferred
     * height of 200 that may grow without bound.
     */
    private void initComponents() {
        scrollPane = new JScrollPane();
        blockTable = new JTable();
        scrollPane.setBorder(BorderFactory.createEmptyBorder(0, 0,
                0, 0));
        scrollPane.setOpaque(false);
        blockTable.setOpaque(false);
        scrollPane.setViewportView(blockTable);
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addComponent(scrollPane));
        layout.setVerticalGroup(layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addComponent(scrollPane,
                GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE));
    }

    /**
     * Both tables get the same ListSelectionModel from the PM, so a row selected in one is also
     * selected in the other; this is what lets doNavigate cross between the tables on the same
     * row. The scroll bar models also come from the PM, so it shares the scroll position. The view
     * registers itself as a listener only after everything propertyChange touches exists.
     */
    private void postInit() {
        customizeTable(rowHeaderTable, true);
        customizeTable(blockTable, false);
        replaceTableHotKeys(rowHeaderTable);
        replaceTableHotKeys(blockTable);
        rowHeaderTable.setModel(blockTablePM.getRowHeaderTableModel());
        rowHeaderTable.setColumnModel(blockTablePM
                .getRowHeaderTableColumnModel());
        rowHeaderTable.setSelectionModel(blockTablePM.getListSelectionModel());
        rowHeaderTable
                .addMouseListener(blockTablePM.getLockRecordMouseListener());
        blockTable.setModel(blockTablePM.getBlockTableModel());
        blockTable.setColumnModel(blockTablePM.getBlockTableColumnModel());
        blockTable.setSelectionModel(blockTablePM.getListSelectionModel());
        blockTable.addMouseListener(blockTablePM.getLockRecordMouseListener());
        scrollPane.getVerticalScrollBar().setModel(
                blockTablePM.getVerticalBoundedRangeModel());
        scrollPane.getHorizontalScrollBar().setModel(
                blockTablePM.getHorizontalBoundedRangeModel());
        customizeScrollPane();
        setOpaque(false);
        blockTablePM.addPropertyChangeListener(this);
        rowHeaderTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                rowHeaderTableTableHeaderMouseClicked(e);
            }
        });
        blockTable.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                blockTableTableHeaderMouseClicked(e);
            }
        });
    }

    /**
     * The row header table stretches its columns to the fixed viewport width, while the block
     * table keeps its column widths and scrolls horizontally. Columns come only from the PM's
     * column model, because automatic creation from the table model is off. Reordering columns by
     * dragging headers is allowed only when configuration is allowed.
     */
    private void customizeTable(final JTable table, boolean isRowHeaderTable) {
        table.setAutoResizeMode(isRowHeaderTable ? JTable.AUTO_RESIZE_ALL_COLUMNS
                : JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(UISetting.getTableRowHeightSmallValue());
        table.setIntercellSpacing(INTERCELL_SPACE);
        table.setDefaultRenderer(Object.class,
                blockTablePM.getBlockTableViewRenderer());
        table.setDefaultEditor(Object.class,
                isRowHeaderTable ? blockTablePM.getRowHeaderTableEditor()
                        : blockTablePM.getBlockTableEditor());
        table.setAutoCreateRowSorter(false);
        table.setAutoCreateColumnsFromModel(false);
        table.putClientProperty(CLIENT_PROPERTY, false);
        table.setGridColor(UISetting.getTableGridColor());
        table.setOpaque(UISetting.isTableOpaque());
        table.getTableHeader().setReorderingAllowed(
                ConfigUtility.isConfigAllowed());
    }

    /**
     * Fixes the row header viewport to the frozen width by making its preferred, minimum and
     * maximum widths equal, while keeping the viewport's own heights. The row header table's
     * header goes into the upper left corner, so the frozen column titles sit above the frozen
     * columns.
     */
    private void customizeScrollPane() {
        final int rowHeaderTableColumnsTotalWidth = blockTablePM
                .getFreezedWidth();
        final JViewport rowHeader = new javax.swing.JViewport();
        rowHeader.setPreferredSize(new Dimension(
                rowHeaderTableColumnsTotalWidth, rowHeader.getPreferredSize().height));
        rowHeader.setMinimumSize(new Dimension(
                rowHeaderTableColumnsTotalWidth, rowHeader.getMinimumSize().height));
        rowHeader.setMaximumSize(new Dimension(
                rowHeaderTableColumnsTotalWidth, rowHeader.getMaximumSize().height));
        rowHeader.setOpaque(false);
        rowHeader.setView(rowHeaderTable);
        scrollPane.setRowHeader(rowHeader);
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setOpaque(false);
        scrollPane.setCorner(JScrollPane.UPPER_LEFT_CORNER,
                rowHeaderTable.getTableHeader());
    }

    /**
     * Installs the same actions into each table. Arrow and Tab keys go into both the focused map
     * and the ancestor map, so they still navigate while a cell editor component inside the table
     * has focus. Enter, Ctrl+Enter, Ctrl+C, Ctrl+V and Ctrl+A are bound only in the focused map.
     */
    private void replaceTableHotKeys(JTable table) {
        // navigation and clipboard keys
        table.getInputMap().put(KEY_STROKE_UP, ACTION_MAP_KEY_UP);
        table.getActionMap().put(ACTION_MAP_KEY_UP, upAction);
        table.getInputMap().put(KEY_STROKE_DOWN, ACTION_MAP_KEY_DOWN);
        table.getActionMap().put(ACTION_MAP_KEY_DOWN, downAction);
        table.getInputMap().put(KEY_STROKE_LEFT, ACTION_MAP_KEY_LEFT);
        table.getActionMap().put(ACTION_MAP_KEY_LEFT, leftAction);
        table.getInputMap().put(KEY_STROKE_RIGHT, ACTION_MAP_KEY_RIGHT);
        table.getActionMap().put(ACTION_MAP_KEY_RIGHT, rightAction);
        table.getInputMap().put(KEY_STROKE_TAB, ACTION_MAP_KEY_TAB);
        table.getActionMap().put(ACTION_MAP_KEY_TAB, tabAction);
        table.getInputMap().put(KEY_STROKE_SHIFT_TAB,
                ACTION_MAP_KEY_SHIFT_TAB);
        table.getActionMap().put(ACTION_MAP_KEY_SHIFT_TAB, shiftTabAction);
        table.getInputMap().put(KEY_STROKE_CTRL_C, ACTION_MAP_KEY_CTRL_C);
        table.getActionMap().put(ACTION_MAP_KEY_CTRL_C,
                blockTablePM.getCopySelectedValuesAction());
        table.getInputMap().put(KEY_STROKE_CTRL_V, ACTION_MAP_KEY_CTRL_V);
        table.getActionMap().put(ACTION_MAP_KEY_CTRL_V,
                pasteSelectedCellAction);
        // enter and ctrl-enter
        table.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
                "enter");
        table.getActionMap().put("enter", editSelectedCellAction);
        table.getInputMap().put(KEY_STROKE_CTRL_ENTER, "ctrlEnter");
        table.getActionMap().put("ctrlEnter", showMultiLineDialogAction);
        // ctrl + a does nothing
        table.getInputMap().put(KEY_STROKE_CTRL_A, ACTION_MAP_KEY_DUMMY);
        table.getActionMap().put(ACTION_MAP_KEY_DUMMY, ACTION_DUMMY);
        // arrow and tab keys
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KEY_STROKE_UP, ACTION_MAP_KEY_UP);
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KEY_STROKE_DOWN, ACTION_MAP_KEY_DOWN);
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KEY_STROKE_LEFT, ACTION_MAP_KEY_LEFT);
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KEY_STROKE_RIGHT, ACTION_MAP_KEY_RIGHT);
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KEY_STROKE_TAB, ACTION_MAP_KEY_TAB);
        table.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                KEY_STROKE_SHIFT_TAB, ACTION_MAP_KEY_SHIFT_TAB);
    }

    /**
     * Called when freezingIndex or multiSelectionEnabled changes. Resizes the existing row header
     * viewport to the PM's current frozen width, the same way customizeScrollPane set it up, then
     * repaints.
     */
    private void adjustScrollPane() {
        final int rowHeaderTableColumnsTotalWidth = blockTablePM.getFreezedWidth();
        final JViewport rowHeader = scrollPane.getRowHeader();
        rowHeader.setPreferredSize(new Dimension(
                rowHeaderTableColumnsTotalWidth, rowHeader.getPreferredSize().height));
        rowHeader.setMinimumSize(new Dimension(
                rowHeaderTableColumnsTotalWidth, rowHeader.getMinimumSize().height));
        rowHeader.setMaximumSize(new Dimension(
                rowHeaderTableColumnsTotalWidth, rowHeader.getMaximumSize().height));
        scrollPane.repaint();
    }

    /**
     * Interval selection turns on cell selection, so rows and columns can both be selected;
     * otherwise selection falls back to whole rows. Both tables are set alike so the shared
     * selection looks the same in each.
     */
    private void adjustTables() {
        final boolean intervalSelectionEnabled = blockTablePM.isIntervalSelectionEnabled();
        if (intervalSelectionEnabled) {
            rowHeaderTable.setCellSelectionEnabled(true);
            blockTable.setCellSelectionEnabled(true);
        } else {
            rowHeaderTable.setCellSelectionEnabled(false);
            rowHeaderTable.setRowSelectionAllowed(true);
            blockTable.setCellSelectionEnabled(false);
            blockTable.setRowSelectionAllowed(true);
        }
    }

    private void repaintTables() {
        rowHeaderTable.repaint();
        blockTable.repaint();
    }

    /**
     * getColumnIndexAtX gives -1 when the click lies outside every column, for example to the
     * right of the last one, and such clicks are ignored. Otherwise the PM toggles the sort order
     * for that column.
     */
    private void rowHeaderTableTableHeaderMouseClicked(MouseEvent e) {
        final int columnIndex = blockTablePM.getRowHeaderTableColumnModel()
                .getColumnIndexAtX(e.getX());
        if (columnIndex < 0) {
            return;
        }
        blockTablePM.toggleRowHeaderTableOrderBy(columnIndex);
    }

    /**
     * Same as for the row header, but against the block table's column model.
     */
    private void blockTableTableHeaderMouseClicked(MouseEvent e) {
        final int columnIndex = blockTablePM.getBlockTableColumnModel()
                .getColumnIndexAtX(e.getX());
        if (columnIndex < 0) {
            return;
        }
        blockTablePM.toggleBlockTableOrderBy(columnIndex);
    }

    /**
     * Returns the cell as a Point with x the row and y the column, or null at the edge. With no
     * selected row it starts at (0, 0) if the table has any cell. Vertically a missing column
     * counts as 0; horizontally a missing column yields column 0 of the current row. For example,
     * in a 3 x 4 table with row 1, column 3 selected, moving right returns null, moving down
     * returns (2, 3) and moving up returns (0, 3).
     */
    private Point getNextCell(JTable table, boolean vertical, boolean next) {
        final int selectedRow = table.getSelectedRow();
        if (selectedRow < 0) {
            return (table.getRowCount() > 0 && table.getColumnCount() > 0) ? (new Point(
                    0, 0)) : null;
        }
        if (vertical) {
            final int column = Math.max(table.getSelectedColumn(), 0);
            if (next) {
                return ((selectedRow >= table.getRowCount() - 1) ? null
                        : (new Point(selectedRow + 1, column)));
            } else {
                return (selectedRow == 0 ? null : new Point(selectedRow - 1,
                        column));
            }
        } else {
            final int selectedColumn = table.getSelectedColumn();
            if (selectedColumn < 0) {
                return new Point(selectedRow, 0);
            }
            if (next) {
                return ((selectedColumn >= table.getColumnCount() - 1) ? null
                        : (new Point(selectedRow, selectedColumn + 1)));
            } else {
                return (selectedColumn == 0 ? null : new Point(selectedRow,
                        selectedColumn - 1));
            }
        }
    }

    /**
     * Down on the last row runs the PM's insert action, when it is enabled, instead of moving. On
     * other rows it moves down and opens the editor. A selection outside the row range does
     * nothing.
     */
    private void doDown(ActionEvent e) {
        final JTable currentTable = (JTable) e.getSource();
        final int rowCount = currentTable.getRowCount();
        final int selectedRow = currentTable.getSelectedRow();
        if (selectedRow < 0 || selectedRow >= rowCount) {
            return;
        }
        if (selectedRow == rowCount - 1) {
            if (blockTablePM.getInsertAction().isEnabled()) {
                blockTablePM.getInsertAction().actionPerformed(e);
            }
        } else {
            doNavigate(e, true, true, true);
        }
    }

    /**
     * Commits a running edit first; if the editor rejects its value, the selection stays where it
     * is. Horizontal moves past an edge cross between the tables on the same row: Right past the
     * last frozen column lands in block table column 0, and Left from block table column 0 lands
     * in the last frozen column. Moves past the outer edges, or up and down past the first or last
     * row, do nothing.
     */
    private void doNavigate(ActionEvent e, boolean vertical, boolean next,
            boolean autoStartEdit) {
        final JTable currentTable = (JTable) e.getSource();
        final TableCellEditor tableCellEditor = currentTable.getCellEditor();
        if (tableCellEditor != null && !tableCellEditor.stopCellEditing()) {
            return;
        }
        Point nextCell = getNextCell(currentTable, vertical, next);
        final JTable targetTable;
        if (!vertical && nextCell == null) {
            // Because both tables share the row selection, blockTable's selected row equals the
            // current one. getNextCell's result there is used only for its row, and when it is
            // null at the last column the row is taken directly.
            if (next && currentTable == rowHeaderTable) {
                targetTable = blockTable;
                nextCell = getNextCell(targetTable, vertical, next);
                if (nextCell == null && targetTable.getSelectedRow() >= 0) {
                    nextCell = new Point(targetTable.getSelectedRow(), 0);
                }
                if (nextCell != null) {
                    // The column is forced to 0 whatever getNextCell chose, for example 3 if the
                    // block table still had column 2 selected.
                    nextCell.y = 0;
                }
            } else if (!next && currentTable == blockTable) {
                targetTable = rowHeaderTable;
                nextCell = getNextCell(targetTable, vertical, next);
                if (nextCell == null && targetTable.getSelectedRow() >= 0) {
                    nextCell = new Point(targetTable.getSelectedRow(), 0);
                }
                if (nextCell != null) {
                    // The column is forced to the last frozen column; with two frozen columns this
                    // is 1.
                    nextCell.y = rowHeaderTable.getColumnCount() - 1;
                }
            } else {
                targetTable = currentTable;
            }
        } else {
            targetTable = currentTable;
        }
        if (nextCell == null) {
            return;
        }
        // Focus moves to the target table so that later keys reach its bindings.
        targetTable.requestFocusInWindow();
        targetTable.changeSelection(nextCell.x, nextCell.y, false, false);
        repaintTables();
        if (autoStartEdit) {
            doEditSelectedCell(targetTable);
        }
    }

    /**
     * Opens the editor on the selected cell and returns its component. Returns null when the view
     * is hidden, nothing is selected, editCellAt refuses, or the editor cannot take focus. The
     * editor's text is selected so that typing replaces the whole value.
     */
    private Component doEditSelectedCell(JTable table) {
        if (!isVisible()) {
            return null;
        }
        final int row = table.getSelectedRow();
        final int column = table.getSelectedColumn();
        if (row < 0 || column < 0) {
            return null;
        }
        // A synthetic event with LINE_FEED as its command is handed to editCellAt, which passes it
        // to the cell editor's editability check.
        final ActionEvent actionEvent = new ActionEvent(table,
                ActionEvent.ACTION_PERFORMED, LINE_FEED,
                System.currentTimeMillis(), 0);
        final boolean edit = table.editCellAt(row, column, actionEvent);
        if (!edit) {
            return null;
        }
        final Component editorComponent = table.getEditorComponent();
        boolean focusRequested = editorComponent.requestFocusInWindow();
        if (!focusRequested) {
            LOG.debug("can not request focus");
            return null;
        }
        // For a date chooser, the text field of its date editor is the part that gets selected.
        if (editorComponent instanceof JTextComponent) {
            ((JTextComponent) editorComponent).selectAll();
        } else if (editorComponent instanceof JDateChooser) {
            ((JTextField) ((JDateChooser) editorComponent).getDateEditor()).selectAll();
        }
        return editorComponent;
    }

    /**
     * Reads the system clipboard as a string and, if it is not blank, opens the selected cell's
     * editor and replaces its text. Non-text editors are opened but left unchanged. Any failure,
     * such as the clipboard holding no string flavor, is logged and ignored.
     */
    private void doPasteSelectedCell(JTable table) {
        try {
            final int row = table.getSelectedRow();
            final int column = table.getSelectedColumn();
            if (row < 0 || column < 0) {
                return;
            }
            final String text = (String) Toolkit.getDefaultToolkit()
                    .getSystemClipboard().getData(DataFlavor.stringFlavor);
            // Blank or whitespace-only text is ignored, so no editor is opened.
            if (text == null || text.trim().isEmpty()) {
                return;
            }
            final Component editorComponent = doEditSelectedCell(table);
            if (editorComponent instanceof JTextComponent) {
                ((JTextComponent) editorComponent).setText(text);
                ((JTextComponent) editorComponent).selectAll();
            }
        } catch (Throwable t) {
            LOG.error("error pasting selected cell", t);
        }
    }

    /**
     * Shows the selected cell in a multi-line dialog titled with the column header. The text is
     * what the default renderer displays when that is a JLabel, so its formatting matches the
     * cell; otherwise it is the value's string form, which is "null" for a null value.
     */
    private void doShowMultiLineDialog(JTable table) {
        final int row = table.getSelectedRow();
        final int column = table.getSelectedColumn();
        if (row < 0 || column < 0) {
            return;
        }
        final String title = (String) table.getColumnModel().getColumn(column)
                .getHeaderValue();
        final Object value = table.getValueAt(row, column);
        final Component rendererComponent = table.getDefaultRenderer(
                Object.class).getTableCellRendererComponent(table, value, false,
                false, row, column);
        final String initialText;
        if (rendererComponent instanceof JLabel) {
            initialText = ((JLabel) rendererComponent).getText();
        } else {
            initialText = value + "";
        }
        MultiLineView.showMultiLineViewDialog(title, initialText, false);
    }
}
