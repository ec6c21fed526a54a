/*
 * Fills a read-only table with the receipts when the dialog is constructed, then waits modally for
 * the user to pick one or more rows. OK reads every line of each selected receipt with one
 * prepared statement reused for each receipt, turns each line into a PluMasSale and collects it in
 * plumassales; only after all receipts are read does it clear cancelled and close the dialog. The
 * caller checks isCancelled before using getPlumassales and getSourceCode. Database failures in
 * either step are logged, not thrown: a failed load leaves the table empty, and a failed OK keeps
 * the dialog open.
 */
package com.solrolin.app.barcodeprn.ui;

import com.bririren.persistence.LocalPersistence;
import com.solrolin.app.barcodeprn.internal.PluMasSale;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Picks goods receipts (GRN) of the home organisation and location, newest first; on OK their lines
 * become labels to print, one label per unit received.
 */
public class TransFromGrDialog extends JDialog {

    private static final Log LOG = LogFactory.getLog(TransFromGrDialog.class);
    /**
     * getSourceCode always returns this, whatever was selected.
     */
    private static final String SOURCE_CODE = "GRN";
    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * Column 4 holds each receipt's REC_KEY, the key its lines are looked up by; every cell is
     * read-only.
     */
    private final DefaultTableModel grTableModel = new DefaultTableModel(new Object[]{"Doc ID", "Doc date", "Supplier", "Remark", "REC_KEY"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable grTable = new JTable(grTableModel);
    /**
     * Filled only by doOk, in selected-row order and then by line number within each receipt.
     */
    private final ArrayList<PluMasSale> plumassales = new ArrayList<PluMasSale>();
    /**
     * Only a doOk that reads every receipt sets this false; Cancel and closing the window leave it
     * true.
     */
    private boolean cancelled = true;

    public TransFromGrDialog(final ApplicationHomeVariable applicationHomeVariable) {
        super((java.awt.Frame) null, "Transfer from goods receipt", true);
        this.applicationHomeVariable = applicationHomeVariable;
        grTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Removes REC_KEY from the view only; it stays in the model at index 4, which is where
        // doOk reads it.
        grTable.removeColumn(grTable.getColumnModel().getColumn(4));
        final JButton okButton = new JButton("OK");
        okButton.addActionListener(e -> doOk());
        final JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(e -> dispose());
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(grTable), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setSize(640, 400);
        // Runs in the constructor, so the query finishes before the dialog is shown; with no
        // matching receipts the table is simply empty.
        loadReceipts();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * The labels of the chosen receipts' lines (empty when cancelled).
     */
    public ArrayList<PluMasSale> getPlumassales() {
        return plumassales;
    }

    public String getSourceCode() {
        return SOURCE_CODE;
    }

    private void loadReceipts() {
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            // Limited to the home organisation and location; DOC_ID DESC orders receipts that
            // share a date.
            statement = connection.prepareStatement("SELECT DOC_ID, DOC_DATE, SUPP_ID, REMARK, REC_KEY FROM GRMAS WHERE ORG_ID = ? AND LOC_ID = ? ORDER BY DOC_DATE DESC, DOC_ID DESC",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            statement.setString(1, applicationHomeVariable.getHomeOrgId());
            statement.setString(2, applicationHomeVariable.getHomeLocId());
            resultSet = statement.executeQuery();
            while (resultSet.next()) {
                // REC_KEY is read as a BigDecimal because doOk casts it back to BigDecimal to bind
                // the line query.
                grTableModel.addRow(new Object[]{resultSet.getString(1), resultSet.getDate(2), resultSet.getString(3), resultSet.getString(4), resultSet.getBigDecimal(5)});
            }
        } catch (Throwable throwable) {
            LOG.error("error listing goods receipts", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }

    private void doOk() {
        final int[] rows = grTable.getSelectedRows();
        // With nothing selected, OK does nothing and the dialog stays open.
        if (rows == null || rows.length == 0) {
            return;
        }
        Connection connection = null;
        PreparedStatement statement = null;
        ResultSet resultSet = null;
        try {
            connection = LocalPersistence.getSharedConnection();
            statement = connection.prepareStatement("SELECT PLU_ID, STK_ID, NAME, MODEL, UOM_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, STK_QTY FROM GRLINE WHERE MAS_REC_KEY = ? ORDER BY LINE_NO",
                    ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            for (int row : rows) {
                // View rows are converted to model rows before the hidden key is read, so the
                // right receipt is used even when the view order differs from the model order.
                statement.setBigDecimal(1, (BigDecimal) grTableModel.getValueAt(grTable.convertRowIndexToModel(row), 4));
                resultSet = statement.executeQuery();
                while (resultSet.next()) {
                    final PluMasSale plumassale = new PluMasSale();
                    plumassale.setPluId(resultSet.getString(1));
                    plumassale.setStkId(resultSet.getString(2));
                    plumassale.setName(resultSet.getString(3));
                    plumassale.setModel(resultSet.getString(4));
                    plumassale.setUomId(resultSet.getString(5));
                    plumassale.setStkattr1(resultSet.getString(6));
                    plumassale.setStkattr2(resultSet.getString(7));
                    plumassale.setStkattr3(resultSet.getString(8));
                    plumassale.setStkattr4(resultSet.getString(9));
                    plumassale.setStkattr5(resultSet.getString(10));
                    final BigDecimal stkQty = resultSet.getBigDecimal(11);
                    // Label count from the received quantity: null, zero or negative gives 1; 3
                    // gives 3; 2.7 truncates to 2; 0.4 is positive but truncates to 0, so max
                    // raises it to 1.
                    plumassale.setPrintTimes(stkQty == null || stkQty.signum() <= 0 ? 1 : Math.max(1, stkQty.intValue()));
                    plumassales.add(plumassale);
                }
                // Each receipt's result set is closed before the next query, then set to null so
                // the finally block does not close it again.
                LocalPersistence.closeResultSet(resultSet);
                resultSet = null;
            }
            // Reached only when every selected receipt was read without an error.
            cancelled = false;
            dispose();
        } catch (Throwable throwable) {
            LOG.error("error reading goods receipt lines", throwable);
        } finally {
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(statement);
            LocalPersistence.closeConnection(connection);
        }
    }
}
