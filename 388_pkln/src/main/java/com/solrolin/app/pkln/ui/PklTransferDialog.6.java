package com.solrolin.app.pkln.ui;

import com.bririren.beans.PluBean;
import com.bririren.persistence.utl.EpPluUtility;
import com.bririren.pst.entity.EpMsg;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbCellEditor;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

public class PklTransferDialog
        extends JDialog
        implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private boolean canOverReceive=false;
    private String errAlertSysSetting ="N";//default not allow
    private Date scanStartTime = null;
    private Date scanEndTime = null;
    private static final BigDecimal ZERO = BigDecimal.ZERO;
    private static final BigDecimal ONE = BigDecimal.ONE;
    public JTextField scanningTextField;
    public JTable transpklTable;
     private void doScanningTextFieldActionPerformed() {
        boolean doNothing = true;
        boolean matchFound = false;

        try {
            String scanningPluId = scanningTextField.getText();
            if (scanningPluId == null || scanningPluId.length() == 0) {
                return;
            }
            doNothing=false;
            EpbTableModel epbTableModel = (EpbTableModel)transpklTable. getModel();
            PluBean pluBean = EpPluUtility.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), applicationHomeVariable.getHomeUserId(), scanningPluId);
            if (pluBean == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_14", "Invalid Plu", null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg() + "-->" + scanningPluId);
                 if("Y".equals(errAlertSysSetting)){
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return;
            } else if (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_14", "Invalid Plu", null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg() + "-->" + scanningPluId);
                 if("Y".equals(errAlertSysSetting)){
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return;
            }

            int rowModelIndex = -1;
            Map<String, Object> columnToValueMapping;
            //find the exactly same plu
            for (int i = 0; i < transpklTable.getRowCount(); i++) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                String pluId = (String) columnToValueMapping.get("PLU_ID");
                if (pluId != null && pluId.equals(scanningPluId)) {
                    BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY");
                    // PACKLIST_QTY may hold formatted text, so commas are stripped before parsing.
                    // Text that is still not numeric throws and falls through to the catch.
                    BigDecimal picklistQty = (columnToValueMapping.get("PACKLIST_QTY") == null) ? ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
                    BigDecimal currDocQty = (columnToValueMapping.get("DOC_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY");
                    BigDecimal receiveQuantity = (columnToValueMapping.get("TRANS_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("TRANS_QTY");
                    // A PLU_ID row counts as still open when the remaining quantity (STK_QTY minus
                    // PACKLIST_QTY plus DOC_QTY) differs from TRANS_QTY. For example, with STK_QTY
                    // 10, PACKLIST_QTY 2 and DOC_QTY 3, 5 remain, so a row with TRANS_QTY 5 is
                    // skipped. A row with a null STK_QTY is always taken.
                    if (stkQty == null || receiveQuantity == null || stkQty.subtract(picklistQty.add(currDocQty)).compareTo(receiveQuantity) != 0) {
                        rowModelIndex = i;
                        break;
                    }
                }
            }

            //if no exactly same plu, find the same stkid same stkattr plu
            if (rowModelIndex == -1) {
                for (int i = 0; i < transpklTable.getRowCount(); i++) {
                    columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                    //check exist
                    String stkIdOnExtendedInvtrniline = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
                    // A blank or null attribute becomes "*" on both the row and the PLU side, so
                    // an empty attribute only matches another empty one.
                    String stkattr1OnExtendedPoline = columnToValueMapping.get("STKATTR1") == null || columnToValueMapping.get("STKATTR1").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR1");
                    String stkattr2OnExtendedPoline = columnToValueMapping.get("STKATTR2") == null || columnToValueMapping.get("STKATTR2").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR2");
                    String stkattr3OnExtendedPoline = columnToValueMapping.get("STKATTR3") == null || columnToValueMapping.get("STKATTR3").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR3");
                    String stkattr4OnExtendedPoline = columnToValueMapping.get("STKATTR4") == null || columnToValueMapping.get("STKATTR4").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR4");
                    String stkattr5OnExtendedPoline = columnToValueMapping.get("STKATTR5") == null || columnToValueMapping.get("STKATTR5").toString().equals("") ? "*" : (String) columnToValueMapping.get("STKATTR5");

                    String stkIdOnPlumasall = pluBean.getStkId() == null ? "" : pluBean.getStkId();
                    String stkattr1OnPlumasall = pluBean.getStkattr1() == null || pluBean.getStkattr1().equals("") ? "*" : pluBean.getStkattr1();
                    String stkattr2OnPlumasall = pluBean.getStkattr2() == null || pluBean.getStkattr2().equals("") ? "*" : pluBean.getStkattr2();
                    String stkattr3OnPlumasall = pluBean.getStkattr3() == null || pluBean.getStkattr3().equals("") ? "*" : pluBean.getStkattr3();
                    String stkattr4OnPlumasall = pluBean.getStkattr4() == null || pluBean.getStkattr4().equals("") ? "*" : pluBean.getStkattr4();
                    String stkattr5OnPlumasall = pluBean.getStkattr5() == null || pluBean.getStkattr5().equals("") ? "*" : pluBean.getStkattr5();

                    if (stkIdOnExtendedInvtrniline.equals(stkIdOnPlumasall) && stkattr1OnExtendedPoline.equals(stkattr1OnPlumasall) && stkattr2OnExtendedPoline.equals(stkattr2OnPlumasall)
                            && stkattr3OnExtendedPoline.equals(stkattr3OnPlumasall) && stkattr4OnExtendedPoline.equals(stkattr4OnPlumasall) && stkattr5OnExtendedPoline.equals(stkattr5OnPlumasall)) {
                        rowModelIndex = i;
                        BigDecimal stkQty = (BigDecimal) columnToValueMapping.get("STK_QTY");
                        BigDecimal picklistQty = (columnToValueMapping.get("PACKLIST_QTY") == null) ? ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
                        BigDecimal currDocQty = (columnToValueMapping.get("DOC_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY");
                        BigDecimal receiveQuantity = (columnToValueMapping.get("TRANS_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("TRANS_QTY");
                        // This uses the same open-row test as the exact-PLU loop. It only stops
                        // the search; the index was already set above.
                        if (stkQty == null || receiveQuantity == null || stkQty.subtract(picklistQty.add(currDocQty)).compareTo(receiveQuantity) != 0) {
                            break;
                        }
                    }
                }
            }

            if (rowModelIndex == -1) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), getClass().getSimpleName(), "MSG_ID_10", "No such item", null);
                    EpbCommonSysUtility.setWizard(epMsg.getMsg() + scanningPluId);
                     if("Y".equals(errAlertSysSetting)){
                        EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                    }
                return;
            }

            columnToValueMapping = epbTableModel.getColumnToValueMapping(rowModelIndex);
            // A null STK_QTY becomes zero here, so any scan on that row counts as over-receiving.
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
            BigDecimal picklistQty = (columnToValueMapping.get("PACKLIST_QTY") == null) ? ZERO : new BigDecimal(columnToValueMapping.get("PACKLIST_QTY").toString().replaceAll(",", ""));
            BigDecimal currDocQty = (columnToValueMapping.get("DOC_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY");
            BigDecimal originalReceiveQty = (columnToValueMapping.get("TRANS_QTY") == null) ? ZERO : (BigDecimal) columnToValueMapping.get("TRANS_QTY");
            // Reaching or passing the remaining quantity only writes a wizard message and does not
            // stop the scan. The blocking check is the one on canOverReceive below.
            if (stkQty.subtract(picklistQty.add(currDocQty)).compareTo(originalReceiveQty) <= 0) {
                 //over-receive
                        EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), PklTransferDialog.class.getSimpleName(), "MSG_ID_6", "You are over-receiveing this item: ", null);
                        String pluId = (String) columnToValueMapping.get("PLU_ID");
                        EpbCommonSysUtility.setWizard(epMsg.getMsg() + pluId);
            }
            BigDecimal receiveQuantity = originalReceiveQty.add(BigDecimal.ONE);
            // diffQty is taken after adding the scanned unit. With STK_QTY 10, PACKLIST_QTY 2,
            // DOC_QTY 3 and a TRANS_QTY going from 4 to 5, DIFF_QTY becomes 0. Scanning past the
            // limit makes it negative.
            BigDecimal diffQty = stkQty.subtract(picklistQty.add(currDocQty).add(receiveQuantity));
            //check over received
            if (!canOverReceive && receiveQuantity.compareTo(stkQty.subtract(picklistQty.add(currDocQty))) > 0) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_9",
                        "Over received qty! -> " + receiveQuantity + ">" + stkQty.subtract(picklistQty.add(currDocQty)), null);
                EpbCommonSysUtility.setWizard(epMsg.getMsg());
                 if("Y".equals(errAlertSysSetting)){
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                }
                return;
            }
            // matchFound is set only after every rejection path, so the green alert means the row
            // was actually updated.
            matchFound = true;
            int transQtyColumnModelIndex = getColumnModelIndex(epbTableModel, "TRANS_QTY");
            int chkFlgColumnModelIndex = getColumnModelIndex(epbTableModel, "CHK_FLG");
            int diffQtyColumnModelIndex=getColumnModelIndex(epbTableModel, "DIFF_QTY");

            // Each write is skipped when its column is not in the model. getColumnModelIndex
            // returns -1 in that case.
            if (transQtyColumnModelIndex >= 0) {
                epbTableModel.setValueAt(receiveQuantity, rowModelIndex, transQtyColumnModelIndex);
            }            
            //auto calc diff qty
            if (diffQtyColumnModelIndex >= 0) {
                epbTableModel.setValueAt(diffQty, rowModelIndex, diffQtyColumnModelIndex);
            }
             if (chkFlgColumnModelIndex >= 0) {
                epbTableModel.setValueAt(true, rowModelIndex, chkFlgColumnModelIndex);
            }

            // Clearing the field readies it for the next scan. The selection is reset in the
            // finally block.
            scanningTextField.setText(null);
            EpbCommonSysUtility.tableScrollToSelectedField(transpklTable, rowModelIndex, transQtyColumnModelIndex);
            Date currDate = new Date();
            // scanStartTime keeps the first successful scan and scanEndTime the latest one.
            // Rejected scans change neither.
            if (scanStartTime == null) {
                scanStartTime = currDate;
            }
            scanEndTime = currDate;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Selecting the whole remaining text lets the next scan overwrite a rejected code
            // instead of appending to it.
            scanningTextField.setSelectionStart(0);
            scanningTextField.setSelectionEnd(scanningTextField.getText() == null ? 0 : scanningTextField.getText().length());
               // Only empty input skips the alert and totals. Unknown PLUs, unmatched items and
               // refused over-receives still get the red alert and a totals recalculation.
               if (doNothing) {
            return;
            }
             doAlert(matchFound);
             calculateTotals();
        }
    }

    /**
     * Model column names are trimmed and upper-cased before comparing, so targetColumnName must be
     * given in upper case. The method returns -1 when no column matches or when lookup fails.
     */
    private int getColumnModelIndex(EpbTableModel epbTableModel, String targetColumnName) {
        try {
            for (int i = 0; i < epbTableModel.getColumnCount(); i++) {
                String columnName = epbTableModel.getColumnName(i);
                String smoothedColumnName = (columnName == null ? "" : columnName.trim().toUpperCase());
                if (targetColumnName.equals(smoothedColumnName)) {
                    return i;
                }
            }
            return -1;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return -1;
        }
    }

    /**
     * The background colour is always set. Sound plays only when ERRSOUNDOK is set to something
     * other than "N" and the file exists under the "sound" folder of the launch path. NORSOUND is
     * used on a match and ERRSOUND otherwise.
     */
    private void doAlert(boolean matchFound) {

        String errSoundDok = EpbCommonQueryUtility.getSetting("ERRSOUNDOK");
        String errSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
        String norSound = EpbCommonQueryUtility.getSetting("NORSOUND");

        if (matchFound) {
            scanningTextField.setBackground(Color.GREEN);
        } else {
            scanningTextField.setBackground(Color.RED);
        }
        
        // A missing setting disables sound, just as "N" does.
        if (errSoundDok == null || "N".equals(errSoundDok)) {
            return;
        }
        File applicationLaunchPath = EpbSharedObjects.getApplicationLaunchPath();
        if (applicationLaunchPath == null) {
            return;
        }
        String soundFileName = (matchFound ? norSound : errSound);
        if (soundFileName == null) {
            return;
        }
        File soundFolder = new File(applicationLaunchPath, "sound");
        if (soundFolder == null || !(soundFolder.exists())) {
            return;
        }
        File soundFile = new File(soundFolder, soundFileName);
        if (soundFile == null || !(soundFile.exists())) {
            return;
        }
        SourceDataLine auline = null;
        AudioInputStream audioInputStream = null;
        try {
            // Files that AudioSystem cannot decode are skipped silently, apart from the stack
            // trace.
            audioInputStream = AudioSystem.getAudioInputStream(soundFile);
        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        }
        AudioFormat format = (AudioFormat) (audioInputStream.getFormat());
        DataLine.Info info = new DataLine.Info(SourceDataLine.class, format);

        try {
            auline = (SourceDataLine) (AudioSystem.getLine(info));
            auline.open(format);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        auline.start();
        int nBytesRead = 0;

        // The stream is copied to the line in 512-byte chunks until read returns -1.
        byte[] abData = new byte[512];
        try {
            while (nBytesRead != -1) {
                nBytesRead = audioInputStream.read(abData, 0, abData.length);
                if (nBytesRead >= 0) {
                    auline.write(abData, 0, nBytesRead);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // Draining before closing lets buffered audio finish playing instead of being cut off.
            auline.drain();
            auline.close();
        }
    }

    
    /**
     * This frees resources held by the table model. Failures are reported but not rethrown.
     */
    private void cleanup() {
        try {
            ((EpbTableModel) transpklTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * This listener reacts only to committed edits; cancelled edits are ignored.
     */
    private final class TableCellEditorListener
            implements CellEditorListener {

        public void editingStopped(ChangeEvent changeEvent) {
            try {
                EpbCellEditor epbCellEditor = (EpbCellEditor) changeEvent.getSource();
                EpbTableModel epbTableModel = epbCellEditor.getEpbTableModel();
                int row = epbCellEditor.getEditingRow();
                String columnName = epbCellEditor.getEditingColumnName();
                Object originalValue = epbCellEditor.getOriginalValue();
                Object editedValue = epbCellEditor.getCellEditorValue();

                // The editor reports a view row, which differs from the model row when the table
                // is sorted or filtered. It must be converted before reading the model.
                int modelIndex = epbTableModel.getTable().convertRowIndexToModel(row);
                Map<String, Object> currentColumnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);

                // columnUpdated runs only when the value really changed, including a change to or
                // from null. Re-committing the same value triggers nothing.
                if ((originalValue == null && editedValue != null) || (originalValue != null && editedValue == null) || (originalValue != null && editedValue != null && !originalValue.equals(editedValue))) {
                    columnUpdated(modelIndex, columnName, editedValue, currentColumnToValueMapping);
                }
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
            }
        }

        public void editingCanceled(ChangeEvent changeEvent) {
        }
    }
}
