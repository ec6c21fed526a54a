/*
 * Shows a fixed list of options, with optional icons, as a borderless one-row or one-column JTable
 * that works as a toggle strip, and passes final selection changes on to registered listeners. In
 * horizontal mode options lie along columns and the column selection model tracks the chosen
 * option; in vertical mode options lie along rows and the row selection model does. The
 * constructor builds the model and renderer, initComponents lays out a placeholder, and postInit
 * swaps the table in and wires the selection models. setSelectedIndex changes the selection
 * without notifying listeners.
 */
package com.bririren.xposshell;

import com.bririren.framework.View;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ToggleView extends View implements ListSelectionListener {

    private static final Log LOG = LogFactory.getLog(ToggleView.class);
    /**
     * Held by reference: setOption writes into the caller's array, and its length fixes the number
     * of rows or columns.
     */
    private final Object[] clientOptions;
    /**
     * When not null, indexed like the options, so it needs at least as many entries.
     */
    private final Icon[] clientIcons;
    private final boolean clientHorizontal;
    private final boolean clientSelectable;
    private final AbstractTableModel tableModel;
    private final TableCellRenderer tableCellRenderer;
    private final ListSelectionModel rowSelectionModel = new DefaultListSelectionModel();
    private final ListSelectionModel columnSelectionModel = new DefaultListSelectionModel();
    private final JTable table = new JTable();
    private final List<ListSelectionListener> selectionListeners = new ArrayList<ListSelectionListener>();
    /**
     * Lets the GroupLayout be built before the table is configured; postInit replaces it with the
     * table.
     */
    private JLabel placeHolder;

    ToggleView(Object[] options, Icon[] icons, boolean horizontal, boolean selectable) {
        clientOptions = options;
        clientIcons = icons;
        clientHorizontal = horizontal;
        clientSelectable = selectable;

        tableModel = new AbstractTableModel() {

            // With three options, horizontal gives 1 row by 3 columns and vertical gives 3 rows by
            // 1 column.
            public int getRowCount() {
                return clientHorizontal ? 1 : clientOptions.length;
            }

            public int getColumnCount() {
                return clientHorizontal ? clientOptions.length : 1;
            }

            public Object getValueAt(int rowIndex, int columnIndex) {
                return clientHorizontal ? clientOptions[columnIndex] : clientOptions[rowIndex];
            }
        };

        tableCellRenderer = new DefaultTableCellRenderer() {

            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                // The superclass sets the text from the value and applies the selection colors,
                // which the code below then adjusts.
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

                if (clientIcons != null) {
                    if (clientHorizontal) {
                        setIcon(clientIcons[column]);
                    } else {
                        setIcon(clientIcons[row]);
                    }
                }

                setToolTipText(getText());
                setBorder(null);
                // Selectable views paint only the selected cell's background. Non-selectable views
                // keep every cell transparent with black text, so no selection is visible.
                if (clientSelectable) {
                    setOpaque(isSelected);
                } else {
                    setOpaque(false);
                    setForeground(java.awt.Color.BLACK);
                }

                return this;
            }
        };

        // initComponents must run first, because postInit replaces the placeholder inside the
        // layout created there.
        initComponents();
        postInit();
    }

    /**
     * Removes the forwarding targets and child components; this view stays registered on its own
     * selection models.
     */
    public void cleanup() {
        selectionListeners.clear();
        this.removeAll();
    }

    public void valueChanged(ListSelectionEvent e) {
        // Adjusting events are dropped, so listeners see one event per finished change.
        if (e.getValueIsAdjusting()) {
            return;
        }

        // only the selection model along the option axis matters
        if ((clientHorizontal && e.getSource() == rowSelectionModel)
                || (!clientHorizontal && e.getSource() == columnSelectionModel)) {
            return;
        }

        ListSelectionModel targetSelectionModel = (ListSelectionModel) e.getSource();

        if (targetSelectionModel.isSelectionEmpty()) {
            return;
        }

        // Listeners get the original event, whose source is the selection model rather than this
        // view.
        for (ListSelectionListener selectionListener : selectionListeners) {
            selectionListener.valueChanged(e);
        }
    }

    public void setRowHeight(int rowHeight) {
        table.setRowHeight(rowHeight);
    }

    public void addToggleViewListener(ListSelectionListener listSelectionListener) {
        selectionListeners.add(listSelectionListener);
    }

    /**
     * Gives -1 when nothing is selected. Non-selectable views still report 0, since postInit
     * selects the first cell.
     */
    public int getSelectedIndex() {
        if (clientHorizontal) {
            return columnSelectionModel.getMinSelectionIndex();
        }

        return rowSelectionModel.getMinSelectionIndex();
    }

    public void setSelectedIndex(int index) {
        // Non-selectable views ignore programmatic selection.
        if (!clientSelectable) {
            return;
        }

        // change the selection without notifying the listeners
        rowSelectionModel.removeListSelectionListener(this);
        columnSelectionModel.removeListSelectionListener(this);

        if (clientHorizontal) {
            columnSelectionModel.setSelectionInterval(index, index);
        } else {
            rowSelectionModel.setSelectionInterval(index, index);
        }

        // Re-adding after the removal keeps exactly one registration per model.
        rowSelectionModel.addListSelectionListener(this);
        columnSelectionModel.addListSelectionListener(this);
    }

    /**
     * Only the one cell is repainted; the index must lie within the options array.
     */
    public void setOption(int index, Object option) {
        clientOptions[index] = option;

        if (clientHorizontal) {
            tableModel.fireTableCellUpdated(0, index);
        } else {
            tableModel.fireTableCellUpdated(index, 0);
        }
    }

    private void postInit() {
        table.setModel(tableModel);
        table.setSelectionModel(rowSelectionModel);
        table.getColumnModel().setSelectionModel(columnSelectionModel);
        // Single selection makes the minimum index the only selected one.
        rowSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        columnSelectionModel.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
        ((JLabel) tableCellRenderer).setHorizontalAlignment(clientHorizontal ? SwingConstants.CENTER : SwingConstants.LEADING);
        ((JLabel) tableCellRenderer).setVerticalAlignment(SwingConstants.CENTER);
        table.setTableHeader(null);
        table.setDefaultRenderer(Object.class, tableCellRenderer);
        table.setShowGrid(false);
        table.setOpaque(false);
        // Cell selection makes a click update both the row and the column model.
        table.setCellSelectionEnabled(true);

        // Without these listeners, valueChanged is never called and nothing is forwarded.
        if (clientSelectable) {
            rowSelectionModel.addListSelectionListener(this);
            columnSelectionModel.addListSelectionListener(this);
        }

        ((GroupLayout) getLayout()).replace(placeHolder, table);
        // At construction no listeners are registered yet, so this initial selection reaches no
        // one outside.
        rowSelectionModel.setSelectionInterval(0, 0);
        columnSelectionModel.setSelectionInterval(0, 0);
    }

    private void initComponents() {
        placeHolder = new JLabel();

        setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(placeHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(placeHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
    }
}
