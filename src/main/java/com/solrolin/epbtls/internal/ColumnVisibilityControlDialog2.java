/*
 * The constructor takes the table's column list, hidden columns included, and adds one model row
 * per column in the same order, so row i always describes columns.get(i). Only the tick column can
 * be edited. OK first commits any tick still being edited. doOk then checks that at least one tick
 * remains and writes each tick to the matching column's visibility. Cancel and the close button
 * dispose without touching the table. Every caption goes through getMessage, which falls back to
 * the MSG_ID constants.
 */
package com.solrolin.epbtls.internal;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbfrw.Translatable;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;

/**
 * Column chooser behind the "!" button of a customized table: lists every column of the table,
 * hidden ones included, with a tick for "visible". OK shows and hides the columns as ticked (at
 * least one stays visible); Cancel leaves the table as it was.
 */
public class ColumnVisibilityControlDialog2 extends JDialog implements Translatable {

    /**
     * Literal captions used when the message lookup gives nothing: the title, the two buttons and
     * the two headers.
     */
    public static final String MSG_ID_1 = "Column Visibility";
    public static final String MSG_ID_2 = "OK";
    public static final String MSG_ID_3 = "Cancel";
    public static final String MSG_ID_4 = "Visible";
    public static final String MSG_ID_5 = "Column";

    /**
     * The application whose table this is; kept for the caller, the chooser itself does not need
     * it.
     */
    private final EpbApplication epbApplication;
    private final JXTable customizingTable;
    /**
     * Fixed at construction, so columns added to the table later do not appear in the chooser.
     */
    private final List<TableColumn> columns;
    private final DefaultTableModel columnTableModel;

    @Override
    public String getAppCode() {
        return "EPBTLS";
    }

    public ColumnVisibilityControlDialog2(EpbApplication epbApplication, JXTable customizingTable) {
        super(EpbSharedObjects.getShellFrame(), true);
        this.epbApplication = epbApplication;
        this.customizingTable = customizingTable;
        // getColumns(true) includes hidden columns, which is what lets a hidden column be ticked
        // back on.
        this.columns = customizingTable.getColumns(true);
        this.columnTableModel = new DefaultTableModel(new Object[]{getMessage("MSG_ID_4", MSG_ID_4), getMessage("MSG_ID_5", MSG_ID_5)}, 0) {

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // A Boolean column class makes JTable render and edit column 0 as a check box.
                return columnIndex == 0 ? Boolean.class : String.class;
            }

            @Override
            public boolean isCellEditable(int row, int column) {
                return column == 0;
            }
        };
        for (TableColumn column : columns) {
            // A plain TableColumn has no visibility switch, so it is shown ticked; doOk leaves
            // such columns as they are.
            final boolean visible = !(column instanceof TableColumnExt) || ((TableColumnExt) column).isVisible();
            final Object header = column.getHeaderValue();
            // A column with no header shows its identifier instead; for example, identifier qty
            // gives "qty".
            columnTableModel.addRow(new Object[]{visible, header == null ? String.valueOf(column.getIdentifier()) : header.toString()});
        }
        initComponents();
    }

    private void initComponents() {
        setTitle(getMessage("MSG_ID_1", MSG_ID_1));
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        final JTable columnTable = new JTable(columnTableModel);
        // Reordering is off so that view column 0 stays the tick column, which the width limit
        // below assumes.
        columnTable.getTableHeader().setReorderingAllowed(false);
        columnTable.getColumnModel().getColumn(0).setMaxWidth(60);
        final Font font = new Font("SansSerif", Font.BOLD, 12);
        final JButton okButton = new JButton(new AbstractAction(getMessage("MSG_ID_2", MSG_ID_2)) {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Without this, a tick the user just clicked but has not committed would not yet
                // be in the model when doOk reads it.
                if (columnTable.isEditing()) {
                    columnTable.getCellEditor().stopCellEditing();
                }
                doOk();
            }
        });
        final JButton cancelButton = new JButton(new AbstractAction(getMessage("MSG_ID_3", MSG_ID_3)) {

            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        okButton.setFont(font);
        cancelButton.setFont(font);
        final JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(okButton);
        buttonPanel.add(cancelButton);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(columnTable), BorderLayout.CENTER);
        getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        setSize(320, 400);
    }

    private void doOk() {
        try {
            boolean anyVisible = false;
            for (int i = 0; i < columnTableModel.getRowCount(); i++) {
                // With three rows ticked false, true, false this ends true; with all false it ends
                // false.
                anyVisible = anyVisible || Boolean.TRUE.equals(columnTableModel.getValueAt(i, 0));
            }
            // A table with no visible column could not be brought back, so that choice is refused.
            if (!anyVisible) {
                // The dialog stays open with no message, so the user can tick a column and retry.
                return;
            }
            // Rows and columns match one to one by construction, so i indexes both.
            for (int i = 0; i < columns.size() && i < columnTableModel.getRowCount(); i++) {
                final TableColumn column = columns.get(i);
                if (column instanceof TableColumnExt) {
                    ((TableColumnExt) column).setVisible(Boolean.TRUE.equals(columnTableModel.getValueAt(i, 0)));
                }
            }
            // revalidate and repaint make the table's layout follow the new visibility at once.
            customizingTable.revalidate();
            customizingTable.repaint();
            dispose();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Any failure, a null message or a null text returns the literal, so the constructor never
     * fails on a caption lookup.
     */
    private String getMessage(String msgId, String defaultMessage) {
        try {
            final EpMsg epMsg = EpbCommonQueryUtility.getMessage(EpbSharedObjects.getCharset(), getAppCode(), this.getClass().getSimpleName(), msgId, defaultMessage, null);
            return epMsg == null || epMsg.getMsg() == null ? defaultMessage : epMsg.getMsg();
        } catch (Throwable throwable) {
            return defaultMessage;
        }
    }
}
