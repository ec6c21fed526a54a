/*
 * On click, shows a modal table of the stock on hand for the stkId read from the set entity
 * instance, summed per store and five stock attributes within one organization. The organization
 * comes from the set home variable, else from the session. The instance is read only at click
 * time, so it may be replaced between clicks. Any failure is logged and shown to the user, and is
 * never thrown out of the listener.
 */
package com.solrolin.epbrui;

import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.engine.CommonQueryUtility;
import com.solrolin.epbdtm.engine.Engine;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.sql.Connection;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A button that shows the stock on hand (STKQTY) of the item of an entity instance (its stkId),
 * per store and attributes, in the organization of the home.
 */
public class StkqtyButton extends JButton implements ActionListener {

    private static final long serialVersionUID = 1L;

    /**
     * One quantity formatter shared by all buttons; it turns each summed STK_QTY into display
     * text.
     */
    private static final FormattingRenderingConvertor QUANTITY_CONVERTOR = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);

    private Object specifiedEntityInstance;
    private ApplicationHomeVariable specifiedHomeVariable;

    public StkqtyButton() {
        super("Qty");
        setFocusable(false);
        setToolTipText("Stock quantity");
        addActionListener(this);
    }

    public Object getSpecifiedEntityInstance() {
        return specifiedEntityInstance;
    }

    /**
     * The bean whose stkId is enquired (read when clicked).
     */
    public void setSpecifiedEntityInstance(Object specifiedEntityInstance) {
        this.specifiedEntityInstance = specifiedEntityInstance;
    }

    public ApplicationHomeVariable getSpecifiedHomeVariable() {
        return specifiedHomeVariable;
    }

    public void setSpecifiedHomeVariable(ApplicationHomeVariable specifiedHomeVariable) {
        this.specifiedHomeVariable = specifiedHomeVariable;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // Nothing is shown in a GUI builder, without an instance, without a stkId (null or
            // empty text) or without a shared connection.
            if (Beans.isDesignTime() || specifiedEntityInstance == null) {
                return;
            }
            // The property named stkId is read from the instance, and its text is bound as STK_ID.
            Object stkId = EpbBeansUtility.parse(specifiedEntityInstance, "stkId", false);
            if (stkId == null || stkId.toString().length() == 0) {
                return;
            }
            String orgId = specifiedHomeVariable == null ? EpbSharedObjects.getOrgId() : specifiedHomeVariable.getHomeOrgId();
            Connection connection = Engine.getSharedConnection();
            if (connection == null) {
                return;
            }
            // The header names follow the SELECT column order, so index 6 below is STK_QTY.
            String[] columnNames = new String[]{"STORE_ID", "STKATTR1", "STKATTR2", "STKATTR3", "STKATTR4", "STKATTR5", "STK_QTY"};
            // Cells are read-only because the table only reports.
            DefaultTableModel tableModel = new DefaultTableModel(columnNames, 0) {

                private static final long serialVersionUID = 1L;

                @Override
                public boolean isCellEditable(int row, int column) {
                    return false;
                }
            };
            // Rows with the same store and attributes are summed into one line. For example, two
            // STKQTY rows of 5 and 3 for one store with equal attributes show as a single 8.
            for (Object[] row : CommonQueryUtility.select(connection, "SELECT STORE_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5, SUM(STK_QTY) AS STK_QTY FROM STKQTY"
                    + " WHERE STK_ID = ? AND ORG_ID = ?"
                    + " GROUP BY STORE_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5 ORDER BY STORE_ID, STKATTR1, STKATTR2, STKATTR3, STKATTR4, STKATTR5", stkId.toString(), orgId)) {
                // The quantity is replaced by its formatted text before the row is added, so that
                // column holds strings.
                row[6] = QUANTITY_CONVERTOR.getConvertedValueString("STK_QTY", row[6], null, null);
                tableModel.addRow(row);
            }
            // The dialog is modal and owned by the shell frame, so setVisible below blocks until
            // the user closes it.
            JDialog dialog = new JDialog(EpbSharedObjects.getShellFrame(), "Stock Quantity - " + stkId, true);
            JTable table = new JTable(tableModel);
            // Clicking a header sorts the rows by that column.
            table.setAutoCreateRowSorter(true);
            dialog.getContentPane().setLayout(new BorderLayout());
            dialog.getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
            dialog.setPreferredSize(new Dimension(640, 360));
            dialog.pack();
            // A null reference centres the dialog on the screen.
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
