package com.solrolin.app.rfid;
import com.bririren.epbrfid.rfidevent.RfidNewEventListener;
import com.bririren.epbtable.utl.EpbCTblChangedListener;
import com.bririren.framework.BundleControl;
import com.bririren.framework.View;
import java.util.ResourceBundle;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * View holding the RFID table models and the Swing tables that show them. buildTable reads every
 * model and selection-model field, so they must be non-null by then. JTable.setModel and
 * setSelectionModel throw IllegalArgumentException when given null.
 */
public class RfidView extends View implements RfidNewEventListener, EpbCTblChangedListener {

    /**
     * Loaded once per instance through the application bundle control. getString throws
     * MissingResourceException for a key the bundle lacks, so every STRING_ key used in buildTable
     * must exist in the rfid bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("rfid", BundleControl.getAppBundleControl());// NOI18N
    private final AbstractTableModel rfidCartReaderTableModel;
    private final ListSelectionModel rfidCartReaderSelectionModel;
    private final AbstractTableModel rfidPrintTableModel;
    private final ListSelectionModel rfidPrintSelectionModel;
    private final AbstractTableModel rectifyRfidDataTableModel;
   
    private final ListSelectionModel rectifyRfidDataSelectionModel;
    private final AbstractTableModel rectifyRfidDataDtlTableModel;
    private final AbstractTableModel rfidTransferPluTableModel;
    private final AbstractTableModel rfidCartTableModel;
    private final AbstractTableModel rfidTransferPoTableModel;
    private final ListSelectionModel rfidTransferPoSelectionModel;
    private final AbstractTableModel rfidPolineTableModel;
    private final AbstractTableModel rfidSourcelineTableModel;
    private final AbstractTableModel rfidSummaryTableModel;
    public javax.swing.JTable polineTable;
    private javax.swing.JTable rRectifyDataTable;
    public javax.swing.JTable rRectifyDtlTable;
    private javax.swing.JTable rfidCartReaderTable;
    public javax.swing.JTable rfidCartTable;
    private javax.swing.JTable rfidPrintTable;
    private javax.swing.JTable rfidTransferPluTable;
    private javax.swing.JTable rfidTransferPoTable;
    public javax.swing.JTable sourcelineTable;
    private javax.swing.JTable summaryTable;

    /**
     * Binds each table to its model, then sizes and labels columns by index. Because setModel has
     * just rebuilt the columns, each index is both the model column and the view position. Adding,
     * removing or reordering columns in any table model means updating the indices here. A model
     * with fewer columns than the highest index used makes getColumn throw
     * ArrayIndexOutOfBoundsException.
     */
    private void buildTable() {
        // base column width, the other widths are derived from it
        final int COL_WIDTH = 150;

        //RFID CART READER TABLE
        rfidCartReaderTable.setModel(rfidCartReaderTableModel);
        // setModel on the line above rebuilds the column model from the table model while
        // auto-create columns is on, which is the JTable default. Every width, header and renderer
        // call on a table must therefore come after its setModel. A later setModel would drop
        // these settings. Tables that never get setSelectionModel keep the selection model JTable
        // created for them.
        rfidCartReaderTable.setSelectionModel(rfidCartReaderSelectionModel);
        // Each column is set in the order min, max, preferred. TableColumn clamps the preferred
        // width into the range from min to max. Here min 37, max 150 and preferred 50 leave 50
        // unchanged. A preferred width outside the range would be cut to the nearest bound without
        // any error.
        rfidCartReaderTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rfidCartReaderTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        rfidCartReaderTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_TAG_ID"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(2).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(2).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(2).setPreferredWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH); // stkModel
        rfidCartReaderTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 3);
        rfidCartReaderTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_COUNT_NO"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(7).setMinWidth(COL_WIDTH / 2);
        // The tag id gets the widest cap of any column in buildTable: it can grow to 450, starts
        // at 150 and shrinks no lower than 75.
        rfidCartReaderTable.getColumnModel().getColumn(7).setMaxWidth(COL_WIDTH * 3);
        rfidCartReaderTable.getColumnModel().getColumn(7).setPreferredWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_TAG_ID"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(8).setMinWidth(COL_WIDTH / 4);
        rfidCartReaderTable.getColumnModel().getColumn(8).setMaxWidth(COL_WIDTH);
        rfidCartReaderTable.getColumnModel().getColumn(8).setPreferredWidth(COL_WIDTH / 3);
        rfidCartReaderTable.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("STRING_SEQ_NO"));// NOI18N

        rfidCartReaderTable.getColumnModel().getColumn(9).setMinWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(9).setMaxWidth(COL_WIDTH * 2);
        rfidCartReaderTable.getColumnModel().getColumn(9).setPreferredWidth(COL_WIDTH / 2);
        rfidCartReaderTable.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("STRING_ERR_MSG"));// NOI18N

        // Each table goes to customizeTable only after its model, widths and headers are in place.
        customizeTable(rfidCartReaderTable);

        //RFID PRINT TABLE
        rfidPrintTable.setModel(rfidPrintTableModel);
        rfidPrintTable.setSelectionModel(rfidPrintSelectionModel);
        rfidPrintTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rfidPrintTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        // A renderer set on the column takes precedence over the table's default renderer, so
        // column 0 keeps RfidPrintTableCellRenderer. The Object.class default serves only columns
        // whose class has no more specific default. Number, Boolean and similar column classes
        // keep the renderers JTable installs for them.
        rfidPrintTable.getColumnModel().getColumn(0).setCellRenderer(new RfidPrintTableCellRenderer());
        // This default is replaced by another RfidTableCellRenderer near the end of buildTable,
        // and the later call is the one in effect.
        rfidPrintTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());

        rfidPrintTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N

        // Column 2 gets only a header, so it keeps the TableColumn defaults: preferred 75, min 15
        // and no upper limit. Every other column in this table is capped, which leaves this one as
        // the column able to take up the width the others cannot.
        rfidPrintTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 3);
        rfidPrintTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 3);
        rfidPrintTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_REF1"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(7).setMinWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(7).setMaxWidth(COL_WIDTH * 2);
        rfidPrintTable.getColumnModel().getColumn(7).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_REF2"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(8).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(8).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(8).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("STRING_ORI_QTY"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(9).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(9).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(9).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("STRING_REQ_QTY"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(10).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(10).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(10).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(10).setHeaderValue(bundle.getString("STRING_PRN_QTY"));// NOI18N

        rfidPrintTable.getColumnModel().getColumn(11).setMinWidth(COL_WIDTH / 4);
        rfidPrintTable.getColumnModel().getColumn(11).setMaxWidth(COL_WIDTH);
        rfidPrintTable.getColumnModel().getColumn(11).setPreferredWidth(COL_WIDTH / 2);
        rfidPrintTable.getColumnModel().getColumn(11).setHeaderValue(bundle.getString("STRING_GOOD_QTY"));// NOI18N

        customizeTable(rfidPrintTable);

        //RFID CART TABLE
        rfidCartTable.setModel(rfidCartTableModel);
        // This table keeps its own selection model. Its columns are configured out of index order,
        // which has no effect because each index is addressed directly. The model still needs at
        // least 7 columns.
        rfidCartTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rfidCartTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidCartTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_PLU_ID"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(2).setMinWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(2).setMaxWidth(COL_WIDTH * 2);
        rfidCartTable.getColumnModel().getColumn(2).setPreferredWidth(COL_WIDTH);
        rfidCartTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        // The tag id column here gets only a header, so it keeps the default widths and has no
        // upper limit.
        rfidCartTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_TAG_ID"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 4);// S1
        rfidCartTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rfidCartTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// S2
        rfidCartTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rfidCartTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rfidCartTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rfidCartTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rfidCartTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        rfidCartTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);// seq
        rfidCartTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rfidCartTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        rfidCartTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_SEQ_NO"));// NOI18N

        customizeTable(rfidCartTable);

        //RECTIFY RFID DATA TABLE
        rRectifyDataTable.setModel(rectifyRfidDataTableModel);
        rRectifyDataTable.setSelectionModel(rectifyRfidDataSelectionModel);
        rRectifyDataTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rRectifyDataTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        // This uses the same pairing as the print table: column 0 has its own renderer and the
        // remaining Object columns use the table default.
        rRectifyDataTable.getColumnModel().getColumn(0).setCellRenderer(new RfidPrintTableCellRenderer());
        rRectifyDataTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());

        rRectifyDataTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_ORI_QTY"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(7).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(7).setMaxWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(7).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_CONFIRM_QTY"));// NOI18N

        rRectifyDataTable.getColumnModel().getColumn(8).setMinWidth(COL_WIDTH / 4);
        rRectifyDataTable.getColumnModel().getColumn(8).setMaxWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(8).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDataTable.getColumnModel().getColumn(8).setHeaderValue(bundle.getString("STRING_SRC_CODE"));// NOI18N

        // Minimum and preferred are both 150, so this column starts at its narrowest and can only
        // widen, up to 300.
        rRectifyDataTable.getColumnModel().getColumn(9).setMinWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(9).setMaxWidth(COL_WIDTH * 2);
        rRectifyDataTable.getColumnModel().getColumn(9).setPreferredWidth(COL_WIDTH);
        rRectifyDataTable.getColumnModel().getColumn(9).setHeaderValue(bundle.getString("STRING_SRC_DOC_ID"));// NOI18N

        customizeTable(rRectifyDataTable);

        //RECTIFY RFID DATA DTL TABLE
        rRectifyDtlTable.setModel(rectifyRfidDataDtlTableModel);
        rRectifyDtlTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rRectifyDtlTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rRectifyDtlTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_PLU_ID"));// NOI18N

        rRectifyDtlTable.getColumnModel().getColumn(2).setMinWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(2).setMaxWidth(COL_WIDTH * 2);
        rRectifyDtlTable.getColumnModel().getColumn(2).setPreferredWidth(COL_WIDTH);
        rRectifyDtlTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_TAG_ID"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 4);
        rRectifyDtlTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rRectifyDtlTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rRectifyDtlTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rRectifyDtlTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rRectifyDtlTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rRectifyDtlTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        rRectifyDtlTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        rRectifyDtlTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);
        rRectifyDtlTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rRectifyDtlTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        rRectifyDtlTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_SEQ_NO"));// NOI18N

        customizeTable(rRectifyDtlTable);

        // TRANSFER PO TABLE
        rfidTransferPoTable.setModel(rfidTransferPoTableModel);
        rfidTransferPoTable.setSelectionModel(rfidTransferPoSelectionModel);
        // In this table every sized column has preferred equal to max (150). These columns start
        // at full width and can only shrink, down to 37.
        rfidTransferPoTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 4);
        rfidTransferPoTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_DOC_DATE"));// NOI18N
        rfidTransferPoTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);
        rfidTransferPoTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_DOC_ID"));// NOI18N
        // The supplier name gets only a header and keeps the default widths. It is the only column
        // in this table without an upper limit.
        rfidTransferPoTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_SUPP_NAME"));// NOI18N
        rfidTransferPoTable.getColumnModel().getColumn(2).setMinWidth(COL_WIDTH / 4);
        rfidTransferPoTable.getColumnModel().getColumn(2).setMaxWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(2).setPreferredWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_SUPP_ID"));// NOI18N
        rfidTransferPoTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);
        rfidTransferPoTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH);
        rfidTransferPoTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_TOTAL_QTY"));// NOI18N


        customizeTable(rfidTransferPoTable);


        // TRANSFER PO LINE TABLE
        polineTable.setModel(rfidPolineTableModel);
        polineTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);// line no
        polineTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        polineTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        polineTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N
        polineTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);// stk id
        polineTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        polineTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        polineTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        polineTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N
        polineTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);// stk Model
        polineTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        polineTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        polineTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N
        polineTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// s1
        polineTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        polineTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        polineTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        polineTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);// S2
        polineTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        polineTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        polineTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        polineTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);// qty
        polineTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        polineTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        polineTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_QTY"));// NOI18N

        customizeTable(polineTable);

        //TRANSFER PLU TABLE
        rfidTransferPluTable.setModel(rfidTransferPluTableModel);
        // In this table column 0 holds the PLU id rather than a line number, so it uses the 75 /
        // 300 / 150 sizing of an id column.
        rfidTransferPluTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 2);// plu id column
        rfidTransferPluTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_PLU_ID"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);// stk Id column
        rfidTransferPluTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);// stk Model column
        rfidTransferPluTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// s1  column
        rfidTransferPluTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        rfidTransferPluTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);// S2 column
        rfidTransferPluTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        rfidTransferPluTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        rfidTransferPluTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);// QTY column
        rfidTransferPluTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 3);
        rfidTransferPluTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_QTY"));// NOI18N
        rfidTransferPluTable.getColumnModel().getColumn(7).setMinWidth(COL_WIDTH / 4);// source code
        rfidTransferPluTable.getColumnModel().getColumn(7).setMaxWidth(COL_WIDTH);
        rfidTransferPluTable.getColumnModel().getColumn(7).setPreferredWidth(COL_WIDTH / 2);
        rfidTransferPluTable.getColumnModel().getColumn(7).setHeaderValue(bundle.getString("STRING_SRC_CODE"));// NOI18N


        customizeTable(rfidTransferPluTable);

        //Source Line table
        sourcelineTable.setModel(rfidSourcelineTableModel);
        sourcelineTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);// line no
        sourcelineTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        sourcelineTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        sourcelineTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N

        sourcelineTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);// stk id
        sourcelineTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        sourcelineTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        sourcelineTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);// stk Model
        sourcelineTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        sourcelineTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        sourcelineTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// s1
        sourcelineTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH * 2);
        sourcelineTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 2);
        sourcelineTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_STKATTR1"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(5).setMinWidth(COL_WIDTH / 4);// s2
        sourcelineTable.getColumnModel().getColumn(5).setMaxWidth(COL_WIDTH * 2);
        sourcelineTable.getColumnModel().getColumn(5).setPreferredWidth(COL_WIDTH / 2);
        sourcelineTable.getColumnModel().getColumn(5).setHeaderValue(bundle.getString("STRING_STKATTR2"));// NOI18N
        sourcelineTable.getColumnModel().getColumn(6).setMinWidth(COL_WIDTH / 4);// qty
        sourcelineTable.getColumnModel().getColumn(6).setMaxWidth(COL_WIDTH);
        sourcelineTable.getColumnModel().getColumn(6).setPreferredWidth(COL_WIDTH / 2);
        sourcelineTable.getColumnModel().getColumn(6).setHeaderValue(bundle.getString("STRING_QTY"));// NOI18N

        customizeTable(sourcelineTable);

        // summary table
        summaryTable.setModel(rfidSummaryTableModel);
        summaryTable.getColumnModel().getColumn(0).setMinWidth(COL_WIDTH / 4);// line no
        summaryTable.getColumnModel().getColumn(0).setMaxWidth(COL_WIDTH);
        summaryTable.getColumnModel().getColumn(0).setPreferredWidth(COL_WIDTH / 3);
        summaryTable.getColumnModel().getColumn(0).setHeaderValue(bundle.getString("STRING_LINE_NO"));// NOI18N

        summaryTable.getColumnModel().getColumn(1).setMinWidth(COL_WIDTH / 2);// stk id
        summaryTable.getColumnModel().getColumn(1).setMaxWidth(COL_WIDTH * 2);
        summaryTable.getColumnModel().getColumn(1).setPreferredWidth(COL_WIDTH);
        summaryTable.getColumnModel().getColumn(1).setHeaderValue(bundle.getString("STRING_STK_ID"));// NOI18N
        summaryTable.getColumnModel().getColumn(2).setHeaderValue(bundle.getString("STRING_STK_NAME"));// NOI18N
        summaryTable.getColumnModel().getColumn(3).setMinWidth(COL_WIDTH / 2);// stk Model
        summaryTable.getColumnModel().getColumn(3).setMaxWidth(COL_WIDTH * 2);
        summaryTable.getColumnModel().getColumn(3).setPreferredWidth(COL_WIDTH);
        summaryTable.getColumnModel().getColumn(3).setHeaderValue(bundle.getString("STRING_STK_MODEL"));// NOI18N
        // Column 4 is the last one sized here, so the summary model must supply at least 5
        // columns.
        summaryTable.getColumnModel().getColumn(4).setMinWidth(COL_WIDTH / 4);// qty
        summaryTable.getColumnModel().getColumn(4).setMaxWidth(COL_WIDTH);
        summaryTable.getColumnModel().getColumn(4).setPreferredWidth(COL_WIDTH / 3);
        summaryTable.getColumnModel().getColumn(4).setHeaderValue(bundle.getString("STRING_QTY"));// NOI18N

        customizeTable(summaryTable);

        // Only these two tables get RfidTableViewEditor as their Object.class default editor.
        // Whether a cell can be edited is still decided by the table model's isCellEditable.
        rfidPrintTable.setDefaultEditor(Object.class, new RfidTableViewEditor());
        rfidTransferPluTable.setDefaultEditor(Object.class, new RfidTableViewEditor());

        // Each table gets its own renderer instance. These calls come after customizeTable, so for
        // Object columns these renderers are the ones in effect. rfidCartTable and
        // rRectifyDtlTable get no Object.class renderer from buildTable.
        rfidCartReaderTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        rfidPrintTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        rfidTransferPluTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());

        rfidTransferPoTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        polineTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        sourcelineTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());
        summaryTable.setDefaultRenderer(Object.class, new RfidTableCellRenderer());

        buildTransferSourceTable();
    }

}
