package com.solrolin.app.pinvasching.ui;

import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.Icon;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PINVASCHING2 extends JInternalFrame implements EpbApplication {
    public JTextField daysBalance2TextField;
    public JTextField daysBalance3TextField;
    public JTextField daysBalance4TextField;
    public JTextField daysBalance5TextField;
    public JTextField daysBalance6TextField;
    public JTextField daysBalanceTextField;
    public JTextField daysIn2TextField;
    public JTextField daysIn3TextField;
    public JTextField daysIn4TextField;
    public JTextField daysIn5TextField;
    public JTextField daysIn6TextField;
    public JTextField daysInTextField;
    public JTextField daysOut2TextField;
    public JTextField daysOut3TextField;
    public JTextField daysOut4TextField;
    public JTextField daysOut5TextField;
    public JTextField daysOut6TextField;
    public JTextField daysOutTextField;
    public JTable invStoreAttrTable;
    public JTable invStoreAttrViewTable;
    public JLabel pictureLabel;
    public JTextField storeIdTextField;
    public JTextField totalAssignTextField;
    
    // Doubles single quotes so a value can sit inside an SQL string literal; null stays null.
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    
    private String getCalculateStkMovementInfoSql(String storeId, String stkId, String stkattr1 , String stkattr2 , String stkattr3 , String stkattr4 , String stkattr5) {
                
        // Six 30-day age buckets, each summing quantity moved in ('I') and out ('O') separately;
        // e.g. a document dated 45 days ago lands only in the *2 columns. Bounds are half-open (>=
        // lower, < upper), so a document exactly 30 days old counts in bucket 2, not bucket 1. NVL
        // turns an empty bucket into 0 rather than null.
        String str = "SELECT NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) < 30 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY, "
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) < 30 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY, "
                
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 30 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 60 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY2, "
                + " NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 30 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 60 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY2, "
                
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 60 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 90 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY3, "
               + " NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 60 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 90 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY3, "
                
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 90 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 120 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY4, "
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 90 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 120 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY4, "
                
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 120 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 150 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY5, "
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 120 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 150 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY5, "

                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 150 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 180 THEN DECODE(move_flg,'I',stk_qty,0) ELSE 0 END), 0) AS DAY_IN_QTY6, "
                   + "NVL(SUM(CASE WHEN TRUNC(SYSDATE) - TRUNC(doc_date) >= 150 AND TRUNC(SYSDATE) - TRUNC(doc_date) < 180 THEN DECODE(move_flg,'O',stk_qty,0) ELSE 0 END), 0) AS DAY_OUT_QTY6 "
                   
                   + "FROM INVPOSTLINE WHERE stk_id = '" + escapeSqlLiteral(stkId) + "' AND store_id = '" + escapeSqlLiteral(storeId) + "' AND status_flg = 'E' "
                   + "AND NVL(stkattr1,'*') LIKE '" + ((stkattr1 != null && !"".equals(stkattr1)) ? escapeSqlLiteral(stkattr1) : "%") + "' "
                   + "AND NVL(stkattr2,'*') LIKE '" + ((stkattr2 != null && !"".equals(stkattr2)) ? escapeSqlLiteral(stkattr2) : "%") + "' "
                   + "AND NVL(stkattr3,'*') LIKE '" + ((stkattr3 != null && !"".equals(stkattr3)) ? escapeSqlLiteral(stkattr3) : "%") + "' "
                   + "AND NVL(stkattr4,'*') LIKE '" + ((stkattr4 != null && !"".equals(stkattr4)) ? escapeSqlLiteral(stkattr4) : "%") + "' "
                   + "AND NVL(stkattr5,'*') LIKE '" + ((stkattr5 != null && !"".equals(stkattr5)) ? escapeSqlLiteral(stkattr5) : "%") + "' "
	  	   + "AND invmove_id in ('DNN','RNCN','POSIN','POSOUT') "
                   + "AND (TRUNC(doc_date) > (TRUNC(SYSDATE) - 180) "
                   + "AND TRUNC(doc_date) <= TRUNC(SYSDATE))";
		 
        return str;
    }
    
    /**
     * Runs the bucket query and fills the six in/out/balance field triples. If the query returns
     * no row set or no row, every field keeps its previous text rather than being cleared.
     */
    private void calculateStkMovementInfo(String sql) {
        try {
            List<RowSet> rowSetList = EPBRemoteFunctionCall.pullRowSet(sql);
            if (rowSetList == null || rowSetList.isEmpty()) return; 
            RowSet rowSet = rowSetList.get(0);
            if (rowSet == null || !rowSet.next()) return;
            BigDecimal remoteDayInQty = rowSet.getBigDecimal("DAY_IN_QTY");
            BigDecimal remoteDayOutQty = rowSet.getBigDecimal("DAY_OUT_QTY");
            
            BigDecimal remoteDayInQty2 = rowSet.getBigDecimal("DAY_IN_QTY2");
            BigDecimal remoteDayOutQty2 = rowSet.getBigDecimal("DAY_OUT_QTY2");
            
            BigDecimal remoteDayInQty3 = rowSet.getBigDecimal("DAY_IN_QTY3");
            BigDecimal remoteDayOutQty3 = rowSet.getBigDecimal("DAY_OUT_QTY3");
            
            BigDecimal remoteDayInQty4 = rowSet.getBigDecimal("DAY_IN_QTY4");
            BigDecimal remoteDayOutQty4 = rowSet.getBigDecimal("DAY_OUT_QTY4");
            
            BigDecimal remoteDayInQty5 = rowSet.getBigDecimal("DAY_IN_QTY5");
            BigDecimal remoteDayOutQty5 = rowSet.getBigDecimal("DAY_OUT_QTY5");
            
            BigDecimal remoteDayInQty6 = rowSet.getBigDecimal("DAY_IN_QTY6");
            BigDecimal remoteDayOutQty6 = rowSet.getBigDecimal("DAY_OUT_QTY6");
            
            
            // Null is treated as zero here as well, so a blank field never shows for a bucket that
            // had no movement.
            daysInTextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty == null ? BigDecimal.ZERO : remoteDayInQty));
            daysOutTextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty == null ? BigDecimal.ZERO : remoteDayOutQty));
            // Balance is in minus out for the same bucket only, e.g. in 12, out 5 gives 7; it is
            // not a running total across buckets and can be negative.
            daysBalanceTextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty == null ? BigDecimal.ZERO : remoteDayInQty).subtract(remoteDayOutQty == null ? BigDecimal.ZERO : remoteDayOutQty)));
            
            daysIn2TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty2 == null ? BigDecimal.ZERO : remoteDayInQty2));
            daysOut2TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty2 == null ? BigDecimal.ZERO : remoteDayOutQty2));
            daysBalance2TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty2 == null ? BigDecimal.ZERO : remoteDayInQty2).subtract(remoteDayOutQty2 == null ? BigDecimal.ZERO : remoteDayOutQty2)));
            
            daysIn3TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty3 == null ? BigDecimal.ZERO : remoteDayInQty3));
            daysOut3TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty3 == null ? BigDecimal.ZERO : remoteDayOutQty3));
            daysBalance3TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty3 == null ? BigDecimal.ZERO : remoteDayInQty3).subtract(remoteDayOutQty3 == null ? BigDecimal.ZERO : remoteDayOutQty3)));
            
            daysIn4TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty4 == null ? BigDecimal.ZERO : remoteDayInQty4));
            daysOut4TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty4 == null ? BigDecimal.ZERO : remoteDayOutQty4));
            daysBalance4TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty4 == null ? BigDecimal.ZERO : remoteDayInQty4).subtract(remoteDayOutQty4 == null ? BigDecimal.ZERO : remoteDayOutQty4)));
        
            daysIn5TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty5 == null ? BigDecimal.ZERO : remoteDayInQty5));
            daysOut5TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty5 == null ? BigDecimal.ZERO : remoteDayOutQty5));
            daysBalance5TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty5 == null ? BigDecimal.ZERO : remoteDayInQty5).subtract(remoteDayOutQty5 == null ? BigDecimal.ZERO : remoteDayOutQty5)));
           
            daysIn6TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayInQty6 == null ? BigDecimal.ZERO : remoteDayInQty6));
            daysOut6TextField.setText(EpbSharedObjects.getQuantityFormat().format(remoteDayOutQty6 == null ? BigDecimal.ZERO : remoteDayOutQty6));
            daysBalance6TextField.setText(EpbSharedObjects.getQuantityFormat().format(
                    (remoteDayInQty6 == null ? BigDecimal.ZERO : remoteDayInQty6).subtract(remoteDayOutQty6 == null ? BigDecimal.ZERO : remoteDayOutQty6)));
           
        
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
    /**
     * Returns the model row for exactly one selected row, converted so that sorting or filtering
     * in the view does not point at the wrong record. It returns -1 for no selection, several
     * selected rows, or an error, so callers must check for -1 before indexing the model.
     */
    private int getModelIndex(JTable jTable) {
        try {
            if (jTable.getSelectedRowCount() != 1) {
                return -1;
            } else {
                int viewIndex = jTable.getSelectedRows()[0];
                int modelIndex = jTable.convertRowIndexToModel(viewIndex);
                
                return modelIndex;
            }
            
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
        return -1;
    }
    
    /**
     * The image is scaled to fit the label, so the label should already have its size before this
     * is called.
     */
    private void loadPicture(String stkId) {
        Icon stockImage = EpbApplicationUtility.getScaledStockImage(stkId, pictureLabel);
        pictureLabel.setIcon(stockImage);
    }
    
    
    /**
     * Opens the dialog and blocks until it closes, assuming it is modal because isModified is read
     * straight after setVisible. If nothing was modified, the screen is left untouched.
     */
    private void doViewAssignedButtonActionPerformed() {
        try {
            final AssignedDialog ad = new AssignedDialog();
            // Reset before showing so that only the dialog's own action can ask for a full clear.
            ad.clearNeeded = false;
            ad.setLocationRelativeTo(null);
            ad.setVisible(true);
            final boolean viewAssignModified = ad.isModified();
            if (!viewAssignModified) return;
            final boolean needClear = ad.isClearNeeded();
            if (!needClear) {
                // re-select the row so its listeners refresh the view
                if (invStoreAttrViewTable.getSelectedRows() != null && invStoreAttrViewTable.getSelectedRows().length == 1) {
                    final int index = invStoreAttrViewTable.getSelectedRows()[0];
                    invStoreAttrViewTable.getSelectionModel().removeSelectionInterval(index, index);
                    invStoreAttrViewTable.getSelectionModel().addSelectionInterval(index, index);
                }
            } else {
                // Clear-needed empties the store id, both tables and the total together, so none
                // of them is left showing data from the previous store.
                storeIdTextField.setText(null);
                ((EpbTableModel) invStoreAttrTable.getModel()).cleanUp();
                ((EpbTableModel) invStoreAttrViewTable.getModel()).cleanUp();
                totalAssignTextField.setText(null);
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    
    
}
