/*
 * Displays the aggregation rows of a BlockAggregationPM in a header-less, transparent table, with
 * a vertical toolbar of two toggle buttons at its right. The model supplies the table model,
 * renderer, both selection models, the transfer handler and the button actions, so the view itself
 * holds no aggregation state. A model property change either switches drag mode or triggers a
 * height recalculation. Any table model change also recalculates the height, so the strip grows
 * and shrinks with the aggregation rows. cleanup must run before the view is discarded, because
 * until then the model keeps this view in its listener lists.
 */
package com.bririren.framework;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.DropMode;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Shows the aggregations (totals) of a block below its table, several aggregations side by side.
 * Collapsed it shows one line; expanded it shows every line. With drag and drop on, an aggregation
 * can be dragged onto another to swap the two.
 */
class BlockAggregationView extends View implements PropertyChangeListener, TableModelListener {

    /**
     * Rows shown while collapsed, whatever the number of aggregation rows.
     */
    private static final int COLLAPSED_ROW_COUNT = 1;

    private final BlockAggregationPM blockAggregationPM;
    private final JTable aggregationTable = new JTable();
    private final JScrollPane scrollPane = new JScrollPane();
    private final JToolBar toolBar = new JToolBar(JToolBar.VERTICAL);
    private final JButton toggleExpandedButton = new JButton();
    private final JButton toggleDNDButton = new JButton();

    public BlockAggregationView(BlockAggregationPM blockAggregationPM) {
        this.blockAggregationPM = blockAggregationPM;
        initComponents();
        postInit();
    }

    /**
     * Undoes what postInit registered: it detaches from the property and table model listener
     * lists and drops the transfer handler, so neither side keeps a reference to the other.
     */
    @Override
    public void cleanup() {
        blockAggregationPM.removePropertyChangeListener(this);
        blockAggregationPM.getAggregationTableModel().removeTableModelListener(this);
        aggregationTable.setTransferHandler(null);
        removeAll();
    }

    /**
     * Drag mode also turns cell selection on, so a single cell rather than a whole row is selected
     * as the drag source. The repaint redraws the cells in the new selection mode.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        if (BlockAggregationPM.PROP_EXPANDED.equals(evt.getPropertyName())) {
            adjustHeight();
        } else if (BlockAggregationPM.PROP_DRAGENABLED.equals(evt.getPropertyName())) {
            aggregationTable.setDragEnabled(blockAggregationPM.isDragEnabled());
            aggregationTable.setCellSelectionEnabled(blockAggregationPM.isDragEnabled());
            aggregationTable.repaint();
        }
    }

    /**
     * Any change to the aggregation rows may change the row count and therefore the height needed.
     */
    public void tableChanged(TableModelEvent e) {
        adjustHeight();
    }

    private void initComponents() {
        setOpaque(false);
        setLayout(new BorderLayout());

        aggregationTable.setTableHeader(null);
        aggregationTable.setShowGrid(false);
        aggregationTable.setOpaque(false);
        aggregationTable.setFillsViewportHeight(true);
        aggregationTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        aggregationTable.setIntercellSpacing(new Dimension(0, 0));
        scrollPane.setViewportView(aggregationTable);
        scrollPane.setBorder(null);
        scrollPane.setOpaque(false);
        scrollPane.getViewport().setOpaque(false);

        toolBar.setBorder(null);
        toolBar.setFloatable(false);
        toolBar.setRollover(true);
        toolBar.setFocusable(false);
        toolBar.setOpaque(false);
        toggleExpandedButton.setHideActionText(true);
        toggleExpandedButton.setFocusPainted(false);
        toggleExpandedButton.setFocusable(false);
        toggleDNDButton.setHideActionText(true);
        toggleDNDButton.setFocusPainted(false);
        toggleDNDButton.setFocusable(false);
        toolBar.add(toggleExpandedButton);
        toolBar.add(toggleDNDButton);

        add(scrollPane, BorderLayout.CENTER);
        add(toolBar, BorderLayout.EAST);
    }

    /**
     * Runs after initComponents so that the table exists. The table shares the model's selection
     * models, so the model sees which aggregation cell is selected, and single selection is forced
     * on both axes. Listeners are added last and adjustHeight is called once, because no event
     * arrives for the initial state.
     */
    private void postInit() {
        aggregationTable.setModel(blockAggregationPM.getAggregationTableModel());
        aggregationTable.setDefaultRenderer(Object.class, blockAggregationPM.getAggregationViewRenderer());
        aggregationTable.setSelectionModel(blockAggregationPM.getSelectionModel());
        aggregationTable.getColumnModel().setSelectionModel(blockAggregationPM.getColumnSelectionModel());
        aggregationTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        aggregationTable.getColumnModel().getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        aggregationTable.setTransferHandler(blockAggregationPM);
        // ON mode reports the cell under the pointer rather than a gap between rows, which is what
        // dropping one aggregation onto another needs.
        aggregationTable.setDropMode(DropMode.ON);
        aggregationTable.setDragEnabled(blockAggregationPM.isDragEnabled());
        aggregationTable.setCellSelectionEnabled(blockAggregationPM.isDragEnabled());
        toggleExpandedButton.setAction(blockAggregationPM.getToggleExpandedAction());
        toggleDNDButton.setAction(blockAggregationPM.getToggleDNDAction());
        blockAggregationPM.addPropertyChangeListener(this);
        blockAggregationPM.getAggregationTableModel().addTableModelListener(this);
        adjustHeight();
    }

    /**
     * Shown rows are every row but at least MINIMUM_EXPANDED_ROW_COUNT when expanded, and
     * COLLAPSED_ROW_COUNT when collapsed. The height never drops below the toolbar's preferred
     * height, so both buttons stay visible. Example: expanded, 3 rows, a minimum of 2 and row
     * height 16 give 48 pixels, unless the toolbar needs more.
     */
    private void adjustHeight() {
        final int rowCount = blockAggregationPM.getAggregationTableModel().getRowCount();
        final int shownRowCount = blockAggregationPM.isExpanded()
                ? Math.max(rowCount, BlockAggregationPM.MINIMUM_EXPANDED_ROW_COUNT)
                : COLLAPSED_ROW_COUNT;
        final int height = Math.max(shownRowCount * aggregationTable.getRowHeight(), toolBar.getPreferredSize().height);
        // Only the height changes; the current preferred width is kept, and a minimum width of 0
        // lets the layout shrink the pane horizontally.
        scrollPane.setPreferredSize(new Dimension(scrollPane.getPreferredSize().width, height));
        scrollPane.setMinimumSize(new Dimension(0, height));
        // revalidate makes the enclosing layout pick up the new preferred size.
        revalidate();
        repaint();
    }
}
