/*
 * Shows a modal dialog that lists stock master records in a two-column table and returns the stock
 * ID the user picks. showDialog builds the view, hosts it in a JDialog and blocks until the dialog
 * closes, then reads the ID the view stored. The private constructor copies the records, wraps
 * them in a table model and actions, lays out the components and then swaps the real table view in
 * for a placeholder label. OK stores the selected row's ID before closing, while Exit, Escape and
 * the window close button close without storing one, so the caller gets the initial empty string.
 */
package com.solrolin.epbtls.framework.action;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.TableViewBuilder;
import com.bririren.framework.View;
import com.bririren.pst.entity.Stkmas;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.DefaultListSelectionModel;
import javax.swing.GroupLayout;
import javax.swing.JDialog;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StockQuantityView extends View implements ListSelectionListener {

    /**
     * Because the dialog is modal, setVisible(true) does not return until it is hidden, so the ID
     * is read only after the user has finished. For a title "Stock" and three records the window
     * title reads "Stock (3)".
     */
    public static String showDialog(ApplicationHome applicationHome, String title, List<Stkmas> stkmas) {
        final StockQuantityView stockQuantityView = new StockQuantityView(stkmas);
        final JDialog dialog = new JDialog((Frame) null, title + LEFT_P + stkmas.size() + RIGHT_P, true);
        // Closing the window is routed through doExit, so it takes the same cleanup path as the
        // Exit button.
        dialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        dialog.addWindowListener(new java.awt.event.WindowAdapter() {

            @Override
            public void windowClosing(final java.awt.event.WindowEvent evt) {
                stockQuantityView.doExit();
            }
        });
        dialog.getContentPane().add(stockQuantityView);
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
        System.out.println("final selectedStkId:" + stockQuantityView.getSelectedStkId());
        return stockQuantityView.getSelectedStkId();
    }

    /**
     * Nothing happens on selection change; the selection is read only when OK runs.
     */
    @Override
    public void valueChanged(final ListSelectionEvent evt) {
    }

    @Override
    public void cleanup() {
        stockQuantityTableView.cleanup();
    }

    /**
     * Must run after initComponents, since it uses the buttons and the placeholder label that
     * initComponents creates.
     */
    private void postInit() {
        setupColumns();
        stockQuantitySelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        ((GroupLayout) getLayout()).setHonorsVisibility(false);
        ((GroupLayout) getLayout()).replace(stockQuantityTableViewPlaceHolder, stockQuantityTableView);
        okButton.setAction(okAction);
        exitButton.setAction(exitAction);
        stockQuantitySelectionModel.addListSelectionListener(this);
        // Escape triggers the Exit action whenever focus is anywhere inside this view.
        getInputMap(javax.swing.JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KEY_STROKE_ESCAPE, "escape");
        getActionMap().put("escape", exitAction);
        // Selecting the first row lets OK work at once, without a click; an empty list leaves no
        // selection.
        if (!stkmases.isEmpty()) {
            stockQuantitySelectionModel.setSelectionInterval(0, 0);
        }
    }

    /**
     * Removes any existing columns first so that calling this again does not add duplicate
     * headers. Each column's model index maps to the switch in getStockQuantityTableValueAt.
     */
    private void setupColumns() {
        while (stockQuantityColumnModel.getColumnCount() != 0) {
            stockQuantityColumnModel.removeColumn(stockQuantityColumnModel.getColumn(0));
        }
        TableColumn tableColumn = new TableColumn(COLUMN_STK_ID, COLUMN_WIDTH);
        tableColumn.setHeaderValue(bundle.getString("STRING_STK_ID"));
        stockQuantityColumnModel.addColumn(tableColumn);
        tableColumn = new TableColumn(COLUMN_NAME, COLUMN_WIDTH);
        tableColumn.setHeaderValue(bundle.getString("STRING_NAME"));
        stockQuantityColumnModel.addColumn(tableColumn);
        stockQuantityTableModel.fireTableStructureChanged();
    }

    /**
     * With nothing selected this returns and the dialog stays open, so OK does nothing rather than
     * closing with no result.
     */
    private void doOK() {
        if (stockQuantitySelectionModel.isSelectionEmpty()) {
            return;
        }
        // Single selection mode is set, so the minimum index is the only selected row.
        int selectionIndex = stockQuantitySelectionModel.getMinSelectionIndex();
        if (selectionIndex < 0 || selectionIndex >= stkmases.size()) {
            return;
        }
        Object object = stkmases.get(selectionIndex);
        selectedStkId = ((Stkmas) object).getStkId();
        System.out.println("selectedStkId:" + selectedStkId);
        doExit();
    }

    private void doExit() {
        super.cleanUpAndDisposeContainer();
    }

    /**
     * A row index outside the list gives null. A negative column index returns the whole Stkmas
     * row object instead of a single cell value.
     */
    private Object getStockQuantityTableValueAt(final int rowIndex, final int columnIndex) {
        if (rowIndex < 0 || rowIndex >= stkmases.size()) {
            return null;
        }
        Object stkmas = stkmases.get(rowIndex);
        if (columnIndex < 0) {
            return (stkmas);
        }
        if (COLUMN_STK_ID == columnIndex) {
            if (stkmas instanceof Stkmas) {
                return ((Stkmas) stkmas).getStkId();
            }
            return null;
        }
        if (COLUMN_NAME == columnIndex) {
            if (stkmas instanceof Stkmas) {
                return ((Stkmas) stkmas).getName();
            }
            return null;
        }
        // Column indexes other than the two named ones fall through to the row object itself.
        return (stkmas);
    }

    /**
     * A null list is treated as empty. The records are copied into the view's own list, so later
     * changes to the caller's list do not change the rows. The table model has to exist before the
     * table view is built from it.
     */
    private StockQuantityView(List<Stkmas> clientStkmases){
        if (clientStkmases != null) {
            stkmases.addAll(clientStkmases);
        }
        stockQuantityTableModel = new AbstractTableModel() {

            public int getRowCount() {
                // The row count is read live from the copied list.
                return stkmases.size();
            }

            public int getColumnCount() {
                return COLUMN_COUNT;
            }

            public Object getValueAt(final int rowIndex, final int columnIndex) {
                return (getStockQuantityTableValueAt(rowIndex, columnIndex));
            }
        };
        stockQuantityTableView = TableViewBuilder.buildTableView(stockQuantityTableModel, stockQuantityColumnModel, stockQuantitySelectionModel, null);
        // The action labels come from the resource bundle, which field initialisation has already
        // loaded before this constructor body runs.
        okAction = new AbstractAction(bundle.getString("ACTION_OK")) {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                doOK();
            }
        };
        exitAction = new AbstractAction(bundle.getString("ACTION_EXIT")) {
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                doExit();
            }
        };
        initComponents();
        postInit();
    }
    private static final Log LOG = LogFactory.getLog(StockQuantityView.class);
    private static final String EMPTY_STRING = "";
    private static final int COLUMN_WIDTH = 150;
    private static final int COLUMN_COUNT = 8;
    private static final int COLUMN_STK_ID = 0;
    private static final int COLUMN_NAME = 1;
    private static final String LEFT_P = " (";
    private static final String RIGHT_P = ")";
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final List<Stkmas> stkmases = new ArrayList<Stkmas>();
    private final AbstractTableModel stockQuantityTableModel;
    private final DefaultTableColumnModel stockQuantityColumnModel = new DefaultTableColumnModel();
    private final ListSelectionModel stockQuantitySelectionModel = new DefaultListSelectionModel();
    private final View stockQuantityTableView;
    private final Action okAction;
    private final Action exitAction;
    /**
     * The initial empty string is what showDialog returns when the dialog is closed without OK.
     */
    private String selectedStkId ="";
    private javax.swing.JLabel dummyLabel;
    private javax.swing.JButton exitButton;
    private javax.swing.JButton okButton;
    private javax.swing.JSeparator separator;
    private javax.swing.JLabel stockQuantityTableViewPlaceHolder;

    /**
     * @return the selectedStkId
     */
    private String getSelectedStkId() {
        return selectedStkId;
    }

    private void initComponents(){
        stockQuantityTableViewPlaceHolder = new javax.swing.JLabel();
        separator = new javax.swing.JSeparator();
        okButton = new javax.swing.JButton();
        exitButton = new javax.swing.JButton();
        dummyLabel = new javax.swing.JLabel();

        // This text is never seen once postInit has put the table view in the label's place.
        stockQuantityTableViewPlaceHolder.setText("[ATTACHMENT TABLE VIEW PLACE HOLDER]");

        okButton.setText("OK");
        okButton.setFocusPainted(false);
        okButton.setOpaque(false);

        exitButton.setText("Exit");
        exitButton.setFocusPainted(false);
        exitButton.setOpaque(false);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The leading container gap of at least 142 pixels pushes OK and Exit to the right edge,
        // while the table area and the separator stretch across the full width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(dummyLabel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(separator)
            .addComponent(stockQuantityTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(142, Short.MAX_VALUE)
                .addComponent(okButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exitButton)
                .addGap(2, 2, 2))
        );
        // The table area starts at 170 pixels high and takes up any extra height. The buttons sit
        // in a centre-aligned row below the separator.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(stockQuantityTableViewPlaceHolder, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                .addGap(0, 0, 0)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(3, 3, 3)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(okButton)
                    .addComponent(exitButton))
                .addGap(2, 2, 2)
                .addComponent(dummyLabel))
        );
    }
}
