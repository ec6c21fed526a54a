package com.solrolin.app.sacollect.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Saline;
import com.bririren.pst.entity.Samas;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.app.sacollect.internal.EpbPosGloabl;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.sql.RowSet;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SACOLLECT extends javax.swing.JInternalFrame implements EpbApplication {
    
    private static final Log LOG = LogFactory.getLog(SACOLLECT.class);
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String sacollectrptviewSetting = "N";
    private String sacollectrptSetting = "";
    
    private BigDecimal currSaRecKey = null;
    private String currSaTimeStamp = null;
    
    private void numberButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_numberButtonActionPerformed
        try {
            JTextField currentActiveTextField = this.scanningTextField;
            this.scanningTextField.requestFocusInWindow();
            this.scanningTextField.setCaretPosition(this.scanningTextField.getText() == null ? 0 : this.scanningTextField.getText().length());
            String number = evt.getSource() == this.oneButton ? "1" :
                evt.getSource() == this.twoButton ? "2" :
                evt.getSource() == this.threeButton ? "3" :
                evt.getSource() == this.fourButton ? "4" :
                evt.getSource() == this.fiveButton ? "5" :
                evt.getSource() == this.sixButton ? "6" :
                evt.getSource() == this.sevenButton ? "7" :
                evt.getSource() == this.eightButton ? "8" :
                evt.getSource() == this.nineButton ? "9" :
                evt.getSource() == this.zeroButton ? "0" :
                evt.getSource() == this.pointButton ? "." :
                evt.getSource() == this.backSpaceButton ? null :
                evt.getSource() == this.minuButton ? "-" :
                evt.getSource() == this.enterButton ? "Enter" :
                evt.getSource() == this.clrButton ? "Clr" : "";
            // When the field has a selection, typing starts from an empty string, so the key
            // replaces the selection. Formatted fields with a formatter factory have spaces
            // stripped, so that a mask's blanks are not treated as text.
            String originalText = currentActiveTextField.getText() == null ? "" : (currentActiveTextField.getSelectionStart() == currentActiveTextField.getSelectionEnd() ? (currentActiveTextField instanceof JFormattedTextField ? (((JFormattedTextField) currentActiveTextField).getFormatterFactory() == null ? currentActiveTextField.getText() : currentActiveTextField.getText().replace(" ", "")) : currentActiveTextField.getText()) : "");
            String newText = null;
            // A null key code means backspace, which drops the last character. An empty string
            // stays empty.
            if (number == null) {
                newText = originalText.length() == 0 ? originalText : originalText.substring(0, originalText.length() - 1);
            } else if (number.equals("-")) {
                if (originalText.length() == 0) {
                    newText = number;
                } else if (originalText.equals(number)) {
                    newText = "";
                } else {
                    BigDecimal oriNumber;
                    try {
                        oriNumber = new BigDecimal(originalText);
                    } catch (Throwable t) {
                        oriNumber = null;
                    }
                    // Text that cannot be parsed as a number is left unchanged by the minus key.
                    // Zero is also left unchanged, because it cannot be negated.
                    if (oriNumber == null) {
                        newText = originalText;
                    } else if (oriNumber.compareTo(new BigDecimal("0")) < 0) {
                        // The minus key toggles the sign, e.g. "-12" becomes "12" and "12" becomes
                        // "-12".
                        newText = originalText.replace(number, "");
                    } else if (oriNumber.compareTo(new BigDecimal("0")) > 0) {
                        newText = number + originalText;
                    } else {
                        newText = originalText;
                    }
                }
            } else if (number.equals("Enter")) {
                newText = originalText;
                // The Enter key posts a real key event, so whatever listens for Enter on the
                // focused field reacts. The field was focused above for this reason.
                Robot rb = new Robot();    
                rb.keyPress(KeyEvent.VK_ENTER);     
                rb.keyRelease(KeyEvent.VK_ENTER);
            } else if (number.equals("Clr")) {
                // Clr sets the text to null, which JTextField shows as an empty field.
                newText = null;
            } else
            if (number.equals(".")) {
                // Only one decimal point is allowed, and a leading point gets a zero, e.g. ""
                // becomes "0.".
                newText = originalText.contains(number) ? originalText : (originalText.length() == 0 ? "0" + number : originalText + number);
            } else {
                newText = originalText + number;
            }
            currentActiveTextField.setText(newText);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }//GEN-LAST:event_numberButtonActionPerformed
    
    private void doCollection() {
        try {
            
            // Cleared first so that a failed or aborted run does not leave an older header behind.
            EpbPosGloabl.epbPoslogic.epbSamas = null;
            //Loop ALL row to validation BALQTY vs COLLECT QTY
            
            boolean isFind = false;
            EpbTableModel epbTableModel = (EpbTableModel) this.sacollectTable.getModel();
            
            final int rowCount = epbTableModel.getRowCount();
            if (rowCount <= 0) {
                return;
            }
            for (int i = 0; i < rowCount; i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                String stkId = (String) columnToValueMapping.get("STK_ID");
                BigDecimal recKey = (BigDecimal) columnToValueMapping.get("REC_KEY");
                final String batchId1 = (String) columnToValueMapping.get("BATCH_ID1");
                final String batchId2 = (String) columnToValueMapping.get("BATCH_ID2");
                final String batchId3 = (String) columnToValueMapping.get("BATCH_ID3");
                final String batchId4 = (String) columnToValueMapping.get("BATCH_ID4");
                final String srnId = (String) columnToValueMapping.get("SRN_ID");
                BigDecimal collectQty = (BigDecimal) columnToValueMapping.get("COLLECT_QTY");
                
                // A row counts as collected only when its COLLECT_QTY is above zero. COLLECT_QTY
                // must not be null here or compareTo throws.
                if (collectQty.compareTo(BigDecimal.ZERO) > 0) {
                    isFind = true;
                }
                //PICK_QTY + COLLECT_QTY <= STK_QTY
                for (Object item : EpbPosGloabl.epbPoslogic.epbSalineList) {
                    if(recKey.compareTo(((Saline) item).getRecKey()) == 0) {
                        BigDecimal pickQty = ((Saline) item).getPickQty();
                        BigDecimal stkQty = ((Saline) item).getStkQty();
                        BigDecimal doQty = ((Saline) item).getDoQty();
                        // Rejects the row when PICK_QTY + COLLECT_QTY exceeds STK_QTY - DO_QTY.
                        // Null quantities count as zero and a negative DO_QTY is ignored, e.g.
                        // pick 2, collect 3, stk 10, do 6 gives 5 > 4, so the whole collection
                        // stops before any later row is applied.
                        if(collectQty.add((pickQty == null) ? BigDecimal.ZERO : pickQty).compareTo((stkQty == null ? BigDecimal.ZERO : stkQty).subtract((doQty == null || doQty.compareTo(BigDecimal.ZERO) < 0 ? BigDecimal.ZERO : doQty))) > 0) {
                            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_6", "BAL QTY is not equal to collect QTY", null);
                            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                            return;
                        }else {
                            // Rows checked before a failing row have already been written into the
                            // shared Saline list, because the check and the update run in the same
                            // pass.
                            EpbBeansUtility.inject(item, "pickQty", collectQty.add((pickQty == null) ? BigDecimal.ZERO : pickQty), false);
                            EpbBeansUtility.inject(item, "batchId1", batchId1, false);
                            EpbBeansUtility.inject(item, "batchId2", batchId2, false);
                            EpbBeansUtility.inject(item, "batchId3", batchId3, false);
                            EpbBeansUtility.inject(item, "batchId4", batchId4, false);
                            EpbBeansUtility.inject(item, "srnId", srnId, false);
                            // Only the first Saline with a matching REC_KEY is updated for each
                            // table row.
                            break;
                        }
                    }
                }
            }
            if (!isFind) {
                
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_8", "There is no any collected item", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return;
            }
            
            List<Object> entities = EPBRemoteFunctionCall.pullEntities("SELECT * FROM SAMAS WHERE REC_KEY = ?", new Object[] {currSaRecKey}, Samas.class);
            if (entities == null || entities.isEmpty()) {
                return;
            }
            // If several rows come back, the last one is kept as the current header.
            for (Object entity : entities) {
                EpbPosGloabl.epbPoslogic.epbSamas = (Samas) entity;
            }
            entities.clear();
            
            // Optimistic check: the header reloaded from the database must carry the same
            // timestamp that was captured earlier into currSaTimeStamp, otherwise someone else
            // changed the document and nothing is processed.
            if (!currSaTimeStamp.equals(EpbPosGloabl.epbPoslogic.epbSamas.getTimeStamp())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SACOLLECT.class.getSimpleName(), "MSG_ID_7", "Timestamp Error", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + currSaTimeStamp + "!=" + EpbPosGloabl.epbPoslogic.epbSamas.getTimeStamp());
                return;
            }
            
            // An advance-payment status only shows a notice. Processing still continues.
            if ("A".equals(EpbPosGloabl.epbPoslogic.epbSamas.getPaymentStatus() + "")) {
                //ADV PAYMENT PLEASE
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), this.getClass().getSimpleName(), "MSG_ID_9", "Please pay in advance", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg() + "-->" + EpbPosGloabl.epbPoslogic.epbSamas.getDocId());
            }
            
            //POSBASE PROCESSDOCUMENT
            if (!EpbPosGloabl.epbPoslogic.processDocument(applicationHomeVariable)) {
                return;
            }
            
            // The delivery note to print is found through the original line keys of this sale. MAX
            // picks the newest DOLINE master when several exist. The record key is concatenated
            // into the SQL string rather than bound.
            final String sql = "SELECT MAX(MAS_REC_KEY) AS MAS_REC_KEY FROM DOLINE WHERE ORI_REC_KEY IN (SELECT ORI_REC_KEY FROM SALINE WHERE MAS_REC_KEY = "+ EpbPosGloabl.epbPoslogic.epbSamas.getRecKey() +")";
            List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(sql);
            Object value = null;
            if ((rowSets != null) && (rowSets.size() == 1) && rowSets.get(0).next()) {
                value = rowSets.get(0).getObject("MAS_REC_KEY");
                rowSets.clear();
            }
            
            Object deRecKey = value;
            
            // No report is printed when no delivery line is found. The UI is still cleared
            // afterwards.
            if(deRecKey!=null) {
                EpbPosGloabl.epbPoslogic.printIReport(applicationHomeVariable.getHomeUserId(), deRecKey + "", this.sacollectrptSetting, "Y".equals(this.sacollectrptviewSetting));
            }
            
            //UI CLEAN UP
            clearUI();
            
            // The shared logic state is reset only after a successful process. Every early return
            // above leaves epbSamas and the Saline changes in place.
            EpbPosGloabl.epbPoslogic.EpbPosLogicInit();
            
        } catch (Exception ex) {
            LOG.error("error acting", ex);
        }
        
    }
    
    private void doDelete() {
        
        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "SAPAY", SACOLLECT.class.getSimpleName(), "MSG_ID_2", "Are you sure to delete all items?", null);
        int answer = JOptionPane.showConfirmDialog(
                null,
                epMsg.getMsg(),
                "",
                JOptionPane.YES_NO_OPTION);
        // YES_OPTION and OK_OPTION share the same value, so this accepts Yes.
        if (JOptionPane.OK_OPTION != answer) {
            return;
        }
        
        clearUI();
        
        EpbPosGloabl.epbPoslogic.EpbPosLogicInit();
        
    }
    
    /**
     * Returns false when the table is empty or the user declines. When isAuto is true, the copy
     * runs without asking.
     */
    private boolean doCopyQty(boolean isAuto) {
        boolean result=true;
        EpbTableModel epbTableModel = (EpbTableModel) this.sacollectTable.getModel();
        final int rowCount = epbTableModel.getRowCount();
        if (rowCount <= 0) {
            return false;
        }
        boolean answer = true;
        
        if(!isAuto) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), "SAPAY", SACOLLECT.class.getSimpleName(), "MSG_ID_3", "Do you want to copy bal qty to collect qty?", null);
            answer = JOptionPane.OK_OPTION == JOptionPane.showConfirmDialog(
                    null,
                    epMsg.getMsg(),
                    "",
                    JOptionPane.YES_NO_OPTION);
        }
        
        if (answer) {
            // COLLECT_QTY = STK_QTY - DO_QTY, with a null DO_QTY taken as zero, e.g. 10 - 4 = 6.
            // STK_QTY must not be null.
            for (int i = rowCount - 1; i >= 0; i--) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                final BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY");
                final BigDecimal doQty = (BigDecimal) columnToValueMapping.get("DO_QTY");
                columnToValueMapping.put("COLLECT_QTY", (stkQty.subtract(doQty == null?BigDecimal.ZERO:doQty)));
                epbTableModel.setRow(i, columnToValueMapping);
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    
    private void alert(boolean matchFound) {
        try {
            if (matchFound) {
                this.scanningTextField.setBackground(java.awt.Color.GREEN);
                
                String norSound = EpbCommonQueryUtility.getSetting("NORSOUND");
                EpbApplicationUtility.playSound(norSound);
            } else {
                this.scanningTextField.setBackground(java.awt.Color.RED);
                
                String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                EpbApplicationUtility.playSound(errSound);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * Binds the key in the whole window to the button's action. The action name ("F4", "F5" or
     * "F6") selects the handler in MyActionListener, and the same action also runs on a button
     * click.
     */
    private void setButtonDefaultLink(int keyCode, String actionName, JButton button, boolean onKeyRelease) {
        String actionKey = "theAction";
        // The onKeyRelease flag decides whether the binding fires on press or on release.
        KeyStroke stroke = KeyStroke.getKeyStroke(keyCode, 0, onKeyRelease);
        Action action = new MyActionListener(actionName);
        button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, actionKey);
        button.getActionMap().put(actionKey, action);
        button.addActionListener(action);
    }
    
    class MyActionListener extends AbstractAction {
        
        MyActionListener(String name) {
            super(name);
        }
        
        @Override
        public void actionPerformed(final ActionEvent e) {
            if (getValue(Action.NAME).equals("F4")) {
                doCollection();
            } else if (getValue(Action.NAME).equals("F5")) {
                doDelete();
            } else if (getValue(Action.NAME).equals("F6")) {
                doCopyQty(false);
            }
        }
    }
    
    /**
     * Releases the resources held by the table model when the frame closes.
     */
    private void doFormInternalFrameClosing() {
        try {
            ((EpbTableModel) this.sacollectTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    private final class SalineTableCellEditorListener implements CellEditorListener {
        
        @Override
        public void editingStopped(ChangeEvent e) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) e.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();
                
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(row);
                
                // columnUpdated is only called when the value really changed, with null compared
                // explicitly.
                if (((originalValue == null) && (editedValue != null)) ||
                        ((originalValue != null) && (editedValue == null)) ||
                        ((originalValue != null) && (editedValue != null) && (!originalValue.equals(editedValue)))) {
                    columnUpdated(row, columnName, editedValue, currentColumnToValueMapping);
                }
                
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
            }
        }
        
        @Override
        public void editingCanceled(ChangeEvent e) {
        }
    }
    
    private void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        EpbTableModel epbTableModel = (EpbTableModel) sacollectTable.getModel();
        
        if ("COLLECT_QTY".equals(columnName)) {
        }
    }
    
    private int getSelectedRow() {
        try {
            int selectedRowCount = this.sacollectTable.getSelectedRowCount();
            // Returns -1 unless exactly one row is selected.
            if ((selectedRowCount == 0) || (selectedRowCount > 1)) {
                return -1;
            } else {
                return this.sacollectTable.getSelectedRow();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return -1;
        }
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JToggleButton backSpaceButton;
    public javax.swing.JToggleButton clrButton;
    public javax.swing.JToggleButton eightButton;
    public javax.swing.JToggleButton enterButton;
    public javax.swing.JToggleButton fiveButton;
    public javax.swing.JToggleButton fourButton;
    public javax.swing.JToggleButton minuButton;
    public javax.swing.JToggleButton nineButton;
    public javax.swing.JToggleButton oneButton;
    public javax.swing.JToggleButton pointButton;
    public javax.swing.JTable sacollectTable;
    public javax.swing.JTextField scanningTextField;
    public javax.swing.JToggleButton sevenButton;
    public javax.swing.JToggleButton sixButton;
    public javax.swing.JToggleButton threeButton;
    public javax.swing.JToggleButton twoButton;
    public javax.swing.JToggleButton zeroButton;
    // End of variables declaration//GEN-END:variables
}
