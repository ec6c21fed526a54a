package com.solrolin.epbpvt.utl;

import com.bririren.framework.UISetting;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpvt.model.PartialTableModel;
import com.solrolin.epbpvt.model.PivotTableModel;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Container;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * This class is to provide utility to freeze or unfreeze pivot table. The concept of this freezer
 * is that, when the pivot table is freezed, the original pivot table will be changed into 4
 * sub-tables, namely: upper-left, lower-left, upper-right and lower-right panel. Note that the 2
 * tables in left panel will be fixed, while the 2 tables in right panel will move. Hence, this
 * freezer will both initiate complex tables and layouts.
 *
 */
public class PivotTableFreezer implements Translatable {

    public PivotTableFreezer() {
    }

    @Override
    public String getAppCode() {
        return "EPBPVT";
    }

    /**
     * This method is to switch freezer. Basically, if the input container is freezed, this method
     * will unfreeze the input container. On the other hand, if the input container is not freezed,
     * this method will freeze the input container.
     *
     * @param container the input container.
     *
     * @return indicate whether switching is success or not.
     */
    public static boolean switchFreezing(Container container) {
        try {
            if (isFreezed(container)) {
                return unfreeze(container);
            } else {
                return freeze(container);
            }
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * This method is to get freezing status of the input container.
     *
     * @param container the input container.
     *
     * @return freezing status.
     */
    public static boolean isFreezed(Container container) {
        try {
            // The frozen state is recognised only by the child count: an unfrozen container holds
            // exactly the pivot table scroll pane, while a frozen one holds four sub scroll panes,
            // so anything else added to this container makes it look frozen.
            return container.getComponentCount() != 1;
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * This method is to freeze the input container. Basically, it reorganize the input container
     * and add 4 sub-panels into it, namely: upper-left, lower-left, upper-right and lower-right
     * panel. This method will also synchronise some properties between above-mentioned sub-panels.
     *
     * @param container the input container.
     *
     * @return indicate whether switching is success or not.
     */
    private static boolean freeze(Container container) {
        try {
            // get pivot table.
            JScrollPane pivotTableScrollPane = (JScrollPane) container.getComponent(0);
            JTable pivotTable = (JTable) pivotTableScrollPane.getViewport().getComponent(0);
            pivotTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            PivotTableModel pivotTableModel = (PivotTableModel) pivotTable.getModel(); // get pivot table model.

            // if row / data fields are empty, then terminate.
            if (pivotTableModel.getRowFields().size() == 0 || pivotTableModel.getDataFields().size() == 0) {
                return false;
            }
            // determine freezing position.
            int freezingPositionX = pivotTableModel.getRowFields().size();
            // The column fields occupy the top rows of the pivot model, plus two further rows, so
            // the top panels take column field count + 2 rows; for example 1 column field freezes
            // rows 0 to 2.
            int freezingPositionY = pivotTableModel.getColumnFields().size() + 2;
            // Freezing needs at least one column and one row on the moving side, otherwise the
            // right or bottom tables would be empty, so the container is left unchanged and false
            // is returned.
            if (freezingPositionX >= pivotTableModel.getColumnCount() || freezingPositionY >= pivotTableModel.getRowCount()) {
                return false;
            }
            // These sizes fix the division between the four panels, and they must be read from the
            // pivot table before reorganize removes it from the container.
            int initialLatitude = getInitialLatitude(freezingPositionX, pivotTable);
            int initialLongitude = getInitialLongitude(freezingPositionY, pivotTable);

            // initiate upper-left table and place into its scroll pane.
            JTable upperLeftTable = new JTable();
            upperLeftTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            // Each partial model covers an inclusive row and column range of the pivot model; the
            // four ranges split it at row freezingPositionY and column freezingPositionX without
            // overlap.
            PartialTableModel.intrudeTable(upperLeftTable, pivotTableModel.getBiTableName(), pivotTableModel.getApplicationHomeVariable(), pivotTableModel.isOffline(), pivotTableModel, 0, freezingPositionY - 1, 0, freezingPositionX - 1);
            JScrollPane upperLeftScrollPane = new JScrollPane(upperLeftTable);
            upperLeftScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            upperLeftScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

            // initiate upper-right table and place into its scroll pane.
            JTable upperRightTable = new JTable();
            upperRightTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            PartialTableModel.intrudeTable(upperRightTable, pivotTableModel.getBiTableName(), pivotTableModel.getApplicationHomeVariable(), pivotTableModel.isOffline(), pivotTableModel, 0, freezingPositionY - 1, freezingPositionX, pivotTableModel.getColumnCount() - 1);
            JScrollPane upperRightScrollPane = new JScrollPane(upperRightTable);
            upperRightScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            // The upper-right pane always shows a vertical scroll bar so that its width matches
            // the lower-right pane, which also always shows one; otherwise the upper and lower
            // right columns would be offset by the bar width.
            upperRightScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

            // initiate bottom-left table and place into its scroll pane.
            JTable bottomLeftTable = new JTable();
            bottomLeftTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            PartialTableModel.intrudeTable(bottomLeftTable, pivotTableModel.getBiTableName(), pivotTableModel.getApplicationHomeVariable(), pivotTableModel.isOffline(), pivotTableModel, freezingPositionY, pivotTableModel.getRowCount() - 1, 0, freezingPositionX - 1);
            JScrollPane bottomLeftScrollPane = new JScrollPane(bottomLeftTable);
            // The bottom-left pane has no vertical bar because vertical scrolling is driven by the
            // bottom-right pane through the shared model below.
            bottomLeftScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);

            // initiate bottom-right table and place into its scroll pane.
            JTable bottomRightTable = new JTable();
            bottomRightTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            PartialTableModel.intrudeTable(bottomRightTable, pivotTableModel.getBiTableName(), pivotTableModel.getApplicationHomeVariable(), pivotTableModel.isOffline(), pivotTableModel, freezingPositionY, pivotTableModel.getRowCount() - 1, freezingPositionX, pivotTableModel.getColumnCount() - 1);
            JScrollPane bottomRightScrollPane = new JScrollPane(bottomRightTable);
            bottomRightScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);

            // to synchronise the movement of scroll bars.
            upperLeftScrollPane.getHorizontalScrollBar().setModel(bottomLeftScrollPane.getHorizontalScrollBar().getModel());
            upperRightScrollPane.getHorizontalScrollBar().setModel(bottomRightScrollPane.getHorizontalScrollBar().getModel());
            upperLeftScrollPane.getVerticalScrollBar().setModel(upperRightScrollPane.getVerticalScrollBar().getModel());
            bottomLeftScrollPane.getVerticalScrollBar().setModel(bottomRightScrollPane.getVerticalScrollBar().getModel());

            // to synchronise column marginal movement among sub tables.
            upperLeftTable.getColumnModel().addColumnModelListener(new TableColumnModelListener() {

                @Override
                public void columnAdded(TableColumnModelEvent e) {
                }

                @Override
                public void columnRemoved(TableColumnModelEvent e) {
                }

                @Override
                public void columnMoved(TableColumnModelEvent e) {
                }

                @Override
                public void columnSelectionChanged(ListSelectionEvent e) {
                }

                @Override
                public void columnMarginChanged(ChangeEvent e) {
                    TableColumnModel upperLeftTableColumnModel = upperLeftTable.getColumnModel();
                    TableColumnModel bottomLeftTableColumnModel = bottomLeftTable.getColumnModel();
                    for (int i = 0; i < upperLeftTableColumnModel.getColumnCount(); i++) {
                        TableColumn upperLeftTableColumn = upperLeftTableColumnModel.getColumn(i);
                        int upperLeftTableColumnPreferredWidth = upperLeftTableColumn.getPreferredWidth();
                        int upperLeftTableColumnWidth = upperLeftTableColumn.getWidth();
                        TableColumn bottomLeftTableColumn = bottomLeftTableColumnModel.getColumn(i);
                        int bottomLeftTableColumnPreferredWidth = bottomLeftTableColumn.getPreferredWidth();
                        int bottomLeftTableColumnWidth = bottomLeftTableColumn.getWidth();

                        if (upperLeftTableColumnPreferredWidth != bottomLeftTableColumnPreferredWidth || upperLeftTableColumnWidth != bottomLeftTableColumnWidth) {
                            bottomLeftTableColumn.setPreferredWidth(upperLeftTableColumnPreferredWidth);
                            bottomLeftTableColumn.setWidth(upperLeftTableColumnWidth);
                        }
                    }
                }
            });
            upperRightTable.getColumnModel().addColumnModelListener(new TableColumnModelListener() {

                @Override
                public void columnAdded(TableColumnModelEvent e) {
                }

                @Override
                public void columnRemoved(TableColumnModelEvent e) {
                }

                @Override
                public void columnMoved(TableColumnModelEvent e) {
                }

                @Override
                public void columnSelectionChanged(ListSelectionEvent e) {
                }

                @Override
                public void columnMarginChanged(ChangeEvent e) {
                    TableColumnModel upperRightTableColumnModel = upperRightTable.getColumnModel();
                    TableColumnModel bottomRightTableColumnModel = bottomRightTable.getColumnModel();
                    for (int i = 0; i < upperRightTableColumnModel.getColumnCount(); i++) {
                        TableColumn upperRightTableColumn = upperRightTableColumnModel.getColumn(i);
                        int upperRightTableColumnPreferredWidth = upperRightTableColumn.getPreferredWidth();
                        int upperRightTableColumnWidth = upperRightTableColumn.getWidth();
                        TableColumn bottomRightTableColumn = bottomRightTableColumnModel.getColumn(i);
                        int bottomRightTableColumnPreferredWidth = bottomRightTableColumn.getPreferredWidth();
                        int bottomRightTableColumnWidth = bottomRightTableColumn.getWidth();

                        if (upperRightTableColumnPreferredWidth != bottomRightTableColumnPreferredWidth || upperRightTableColumnWidth != bottomRightTableColumnWidth) {
                            bottomRightTableColumn.setPreferredWidth(upperRightTableColumnPreferredWidth);
                            bottomRightTableColumn.setWidth(upperRightTableColumnWidth);
                        }
                    }
                }
            });

            // reorganize input container.
            boolean reorganized = reorganize(container, upperLeftTable, upperRightTable, bottomLeftTable, bottomRightTable, upperLeftScrollPane, upperRightScrollPane, bottomLeftScrollPane, bottomRightScrollPane, initialLatitude, initialLongitude);
            if (!reorganized) {
                return false;
            }

            // The sub tables start with default column widths, so the pivot table's current widths
            // are copied across; the upper-right columns map to pivot columns offset by the
            // upper-left column count, e.g. with 2 left columns, upper-right column 0 takes pivot
            // column 2.
            TableColumnModel pivotTableColumnModel = pivotTable.getColumnModel();
            TableColumnModel upperLeftTableColumnModel = upperLeftTable.getColumnModel();
            for (int i = 0; i < upperLeftTableColumnModel.getColumnCount(); i++) {
                TableColumn pivotTableColumn = pivotTableColumnModel.getColumn(i);
                int pivotTableColumnPreferredWidth = pivotTableColumn.getPreferredWidth();
                int pivotTableColumnWidth = pivotTableColumn.getWidth();
                TableColumn upperLeftTableColumn = upperLeftTableColumnModel.getColumn(i);
                int upperLeftTableColumnPreferredWidth = upperLeftTableColumn.getPreferredWidth();
                int upperLeftTableColumnWidth = upperLeftTableColumn.getWidth();

                if (upperLeftTableColumnPreferredWidth != pivotTableColumnPreferredWidth || upperLeftTableColumnWidth != pivotTableColumnWidth) {
                    upperLeftTableColumn.setPreferredWidth(pivotTableColumnPreferredWidth);
                    upperLeftTableColumn.setWidth(pivotTableColumnWidth);
                }
            }
            TableColumnModel upperRightTableColumnModel = upperRightTable.getColumnModel();
            for (int i = 0; i < upperRightTableColumnModel.getColumnCount(); i++) {
                TableColumn pivotTableColumn = pivotTableColumnModel.getColumn(i + upperLeftTableColumnModel.getColumnCount());
                int pivotTableColumnPreferredWidth = pivotTableColumn.getPreferredWidth();
                int pivotTableColumnWidth = pivotTableColumn.getWidth();
                TableColumn upperRightTableColumn = upperRightTableColumnModel.getColumn(i);
                int upperRightTableColumnPreferredWidth = upperRightTableColumn.getPreferredWidth();
                int upperRightTableColumnWidth = upperRightTableColumn.getWidth();

                if (upperRightTableColumnPreferredWidth != pivotTableColumnPreferredWidth || upperRightTableColumnWidth != pivotTableColumnWidth) {
                    upperRightTableColumn.setPreferredWidth(pivotTableColumnPreferredWidth);
                    upperRightTableColumn.setWidth(pivotTableColumnWidth);
                }
            }

            return true;
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * This method is to unfreeze the input container. Basically, this method will remove out 4
     * panels (upper-left, lower-left, upper-right and lower-right panel) from the container. Note
     * that the model of original pivot table should be consistent.
     *
     * @param container the input container.
     *
     * @return indicate whether switching is success or not.
     */
    private static boolean unfreeze(Container container) {
        try {
            // get upper-left table.
            JScrollPane upperLeftTableScrollPane = (JScrollPane) container.getComponent(0);
            JTable upperLeftTable = (JTable) upperLeftTableScrollPane.getViewport().getComponent(0);
            upperLeftTable.setRowHeight(UISetting.getTableRowHeightSmallValue());

            // get upper-right table (to change column widths of original pivot table).
            JScrollPane upperRightTableScrollPane = (JScrollPane) container.getComponent(2);
            JTable upperRightTable = (JTable) upperRightTableScrollPane.getViewport().getComponent(0);
            upperRightTable.setRowHeight(UISetting.getTableRowHeightSmallValue());

            // get partial table model.
            PartialTableModel partialTableModel = (PartialTableModel) upperLeftTable.getModel();

            // get original pivot table and its scroll pane.
            PivotTableModel pivotTableModel = partialTableModel.getPivotTableModel();
            JTable pivotTable = pivotTableModel.getTable();
            pivotTable.setRowHeight(UISetting.getTableRowHeightSmallValue());
            // The table sits inside a viewport inside its scroll pane, so two parent steps reach
            // the original scroll pane.
            JScrollPane pivotTableScrollPane = (JScrollPane) pivotTable.getParent().getParent();

            // remove all components from input container and add pivot table scroll pane.
            container.removeAll();

            GroupLayout groupLayout = (GroupLayout) container.getLayout();
            groupLayout.setHorizontalGroup(
                    groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pivotTableScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE));
            groupLayout.setVerticalGroup(
                    groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(pivotTableScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE));

            // set column header view and adjust width of original pivot table.
            pivotTableScrollPane.setColumnHeaderView(pivotTable.getTableHeader());
            // Passing null to tableChanged makes the table treat the whole model as changed, so it
            // revalidates and repaints with the restored layout.
            pivotTable.tableChanged(null);
            TableColumnModel pivotTableColumnModel = pivotTable.getColumnModel();
            TableColumnModel upperLeftTableColumnModel = upperLeftTable.getColumnModel();
            TableColumnModel upperRightTableColumnModel = upperRightTable.getColumnModel();
            // Widths changed by the user while frozen are copied back, with columns past the
            // upper-left count taken from the upper-right table at the same offset used when
            // freezing.
            for (int i = 0; i < pivotTableColumnModel.getColumnCount(); i++) {
                TableColumn pivotTableColumn = pivotTableColumnModel.getColumn(i);
                int pivotTableColumnPreferredWidth = pivotTableColumn.getPreferredWidth();
                int pivotTableColumnWidth = pivotTableColumn.getWidth();

                TableColumn tableColumn;
                if (i < upperLeftTableColumnModel.getColumnCount()) {
                    tableColumn = upperLeftTableColumnModel.getColumn(i);
                } else {
                    tableColumn = upperRightTableColumnModel.getColumn(i - upperLeftTableColumnModel.getColumnCount());
                }
                int tableColumnPreferredWidth = tableColumn.getPreferredWidth();
                int tableColumnWidth = tableColumn.getWidth();

                if (tableColumnPreferredWidth != pivotTableColumnPreferredWidth || tableColumnWidth != pivotTableColumnWidth) {
                    pivotTableColumn.setPreferredWidth(tableColumnPreferredWidth);
                    pivotTableColumn.setWidth(tableColumnWidth);
                }
            }
            return true;
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }

    /**
     * This method is to get initial x-coordinate of down-right corner of 4 panels.
     *
     * @param freezingPositionX the row field size.
     * @param pivotTable the pivot table.
     *
     * @return x-coordinate of the specific position.
     */
    private static int getInitialLatitude(int freezingPositionX, JTable pivotTable) {
        try {
            int sum = 0;
            for (int i = 0; i < freezingPositionX; i++) {
                TableColumn tableColumn = pivotTable.getColumnModel().getColumn(i);
                sum += tableColumn.getPreferredWidth();
            }
            return sum;
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            // If the widths cannot be read, a width of 100 is used so freezing can still go on.
            return 100;
        }
    }

    /**
     * This method is to get initial y-coordinate of down-right corner of 4 panels.
     *
     * @param freezingPositionY the column field size.
     * @param pivotTable pivot table.
     *
     * @return y-coordinate of the specific position.
     */
    private static int getInitialLongitude(int freezingPositionY, JTable pivotTable) {
        try {
            int sum = 0;

            // to add the header height of pivot table.
            sum += pivotTable.getTableHeader().getHeight();

            for (int i = 0; i < freezingPositionY; i++) {
                sum += pivotTable.getRowHeight(i);
            }
            return sum;
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return 100;
        }
    }

    /**
     * This method is to reorganize 4 panels. It is to set their layout and fix a boundary for the
     * division of 4 panels.
     *
     */
    private static boolean reorganize(Container container, JTable upperLeftTable, JTable upperRightTable, JTable bottomLeftTable, JTable bottomRightTable, JScrollPane upperLeftScrollPane, JScrollPane upperRightScrollPane, JScrollPane bottomLeftScrollPane, JScrollPane bottomRightScrollPane, int latitude, int longitude) {
        try {
            // remove all components from input container and add 4 sub panels.
            container.removeAll();

            GroupLayout groupLayout = (GroupLayout) container.getLayout();
            groupLayout.setHorizontalGroup(
                    groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(groupLayout.createSequentialGroup()
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(upperLeftScrollPane, GroupLayout.PREFERRED_SIZE, latitude, GroupLayout.PREFERRED_SIZE)
                    .addComponent(bottomLeftScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, latitude, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0)
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(upperRightScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)
                    .addComponent(bottomRightScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)))
            );
            groupLayout.setVerticalGroup(
                    groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(groupLayout.createSequentialGroup()
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(upperRightScrollPane, GroupLayout.PREFERRED_SIZE, longitude, GroupLayout.PREFERRED_SIZE)
                    .addComponent(upperLeftScrollPane, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, longitude, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0)
                    .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(bottomRightScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)
                    .addComponent(bottomLeftScrollPane, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE, Short.MAX_VALUE)))
            );

            // cancel column header view for pivot table sub panels.
            bottomLeftScrollPane.setColumnHeaderView(null);
            bottomRightScrollPane.setColumnHeaderView(null);

            // adjust widths of sub panels.
            upperLeftTable.tableChanged(null);
            upperRightTable.tableChanged(null);
            bottomLeftTable.tableChanged(null);
            bottomRightTable.tableChanged(null);

            return true;
        } catch (Throwable t) {
            Logger.getLogger(EpbApplicationUtility.class.getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return false;
        }
    }
}
