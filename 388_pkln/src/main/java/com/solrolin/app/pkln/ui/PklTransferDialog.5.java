package com.solrolin.app.pkln.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Pklline;
import com.bririren.pst.entity.Whpackage;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import com.solrolin.epbwsc.util.ReturnValueManagerFormatter;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class PklTransferDialog extends JDialog implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    
    private boolean canOverReceive = false;
    /**
     * Passed in parameters.
     */
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * Zero value for quantity.
     */
    private final static BigDecimal ZERO = BigDecimal.ZERO;
    
    public JTextField containerIdTextField;
    public JTextField locIdTextField;
    public JCheckBox selectionCheckBox;
    public JComboBox sourceComboBox;
    public JTable transpklTable;
    
    /**
     * Reserves numerOfRecKeys new record keys from the server in one call.
     */
    private List<String> getRecKeys(int numerOfRecKeys) {
        try {
            EpbWebServiceConsumer epbWebServiceConsumer = new EpbWebServiceConsumer();
            ReturnValueManager returnValueManager = epbWebServiceConsumer.consumeGetManyRecKey(
                    EpbSharedObjects.getCharset(),
                    Integer.toString(numerOfRecKeys));
            // A null return means the web service could not be reached. A message ID other than
            // "OK" carries a server error that is shown to the user. Every failure path returns
            // null, so callers must check for null.
            if (returnValueManager == null) {
                EpbSimpleMessenger.showSimpleMessage("Error talking to web service");
                return null;
            } else if (!"OK".equals(returnValueManager.getMsgID())) {
                EpbSimpleMessenger.showSimpleMessage(ReturnValueManagerFormatter.getFormattedReturnValueManagerInformation(returnValueManager));
                return null;
            } else {
                return returnValueManager.getManyRecKey();
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
        
    private void doExitButtonActionPerformed() {
        cleanup();
        dispose();
    }
    
    private void doSelectionCheckBoxActionPerformed() {
        try {
            boolean checked = selectionCheckBox.isSelected();
            
            EpbTableModel epbTableModel = (EpbTableModel) transpklTable.getModel();
            Map<String, Object> columnToValueMapping;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                columnToValueMapping.put("CHK_FLG", checked);
                epbTableModel.setRow(i, columnToValueMapping);
                // The change is also routed through columnUpdated for each row, because setRow
                // alone does not run the per-column update logic.
                this.columnUpdated(
                        i, 
                        "CHK_FLG", 
                        checked,
                        columnToValueMapping);
            }             
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Totals are recalculated in finally so that rows already toggled before a failure are
            // still counted.
            calculateTotals();
        }
    }
    
    private boolean checkSource() {
        try {
            String srcAppCode = (String) this.sourceComboBox.getSelectedItem();
            if (srcAppCode == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        this.getClass().getSimpleName(), 
                        "MSG_ID_2", 
                        "Please select a source document", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }

    private boolean checkLocation() {
        try {
            String srcLocId = (String) this.locIdTextField.getText();
            // getText on a text field does not normally return null, so an empty location passes
            // this check.
            if (srcLocId == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        this.getClass().getSimpleName(), 
                        "MSG_ID_3", 
                        "Please select a location", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());
                return false;
            }            
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }
    }
    
    private String getDocId() {
        try {
            // A source application must be chosen before the location is checked, so the user sees
            // at most one prompt per attempt.
            if (!this.checkSource()) {
                return null;
            }
            if (!this.checkLocation()) {
                return null;
            }
            String srcAppCode = (String) this.sourceComboBox.getSelectedItem();
            String srcLocId = (String) this.locIdTextField.getText();
            
            Map<String, Object> parameters = new HashMap();            
            parameters.put("SELECTING", true);
            parameters.put("SELECTING_LOCATION", srcLocId);
            
            // The source application is opened in selecting mode and limited to the chosen
            // location. Its chosen record comes back in the "SELECTED_ENTITY" output.
            EpbApplication epbApplication = EpbApplicationUtility.callEpbApplication(
                    srcAppCode, 
                    parameters, 
                    false, 
                    true, 
                    this.applicationHomeVariable);
            
            Object object = epbApplication.getOutputs().get("SELECTED_ENTITY");
            String docId;
            // The selecting application may return either an entity bean or a column map, so both
            // shapes are read. A null result yields a null docId, which callers treat as "nothing
            // selected".
            if (!(object instanceof Map)) {
                // Bean result: read the docId property
                docId = object == null ? null : (String) EpbBeansUtility.parse(object, "docId");
            } else {                
                // Map result: read the DOC_ID key
                docId = object == null ? null : (String) ((Map) object).get("DOC_ID");
            }
            
            return docId;    
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }
        
    private Whpackage getDefaultCarton() {
        try {
            Whpackage whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(
                Whpackage.class,
                "SELECT * FROM WHPACKAGE WHERE DEF_FLG = ?", 
                Arrays.asList(new Object[] {
                    'Y'})
            );
            return whpackage;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);        
            return null;
        }
    }
    
    private Whpackage getCarton(String carton) {
        try {
            // A null or blank carton falls back to the package flagged as default, the same lookup
            // that getDefaultCarton performs.
            if (carton == null || "".equals(carton.trim())) {
                Whpackage whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(
                    Whpackage.class,
                    "SELECT * FROM WHPACKAGE WHERE DEF_FLG = ?", 
                    Arrays.asList(new Object[] {
                        'Y'})
                );
                return whpackage;
            } else {
                Whpackage whpackage = (Whpackage) EpbApplicationUtility.getSingleEntityBeanResult(
                    Whpackage.class,
                    "SELECT * FROM WHPACKAGE WHERE WHPACKAGE_ID = ?", 
                    Arrays.asList(new Object[] {
                        carton})
                );
                return whpackage;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);     
            return null;
        }
    }
    
    private void doGetIdButtonActionPerformed() {
        try {
            String docId = (String) this.parameterMap.get("DOC_ID");
            BigDecimal recKey = (BigDecimal) this.parameterMap.get("REC_KEY");
            
            // A container id can only be built from both the master record key and a non-blank
            // document id in the passed-in parameters. Otherwise a message is shown and the field
            // is left unchanged.
            if (recKey == null || docId == null || "".equals(docId.trim())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(), 
                        this.applicationHomeVariable.getHomeAppCode(), 
                        this.getClass().getSimpleName(), 
                        "MSG_ID_8", 
                        "Get container id failed.", 
                        null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg());            
                return;
            }
            
            // The LIKE pattern matches containers named docId followed by a dash and any suffix.
            // The descending order is not relied on, because the loop below scans every row for
            // the numeric maximum.
            List<Object> entities = EPBRemoteFunctionCall.pullEntities(
                "SELECT * FROM PKLLINE WHERE MAS_REC_KEY = ? AND CONTAINER LIKE ? ORDER BY CONTAINER DESC",
                new Object[] {
                    recKey,
                    docId + "-%"
                },
                com.bririren.pst.entity.Pklline.class);
            
            Pklline pklline;
            String maxContainer;
            int maxNo = 0;
            int currNo;
            for (Object entity: entities) {
                pklline = (Pklline) entity;
                try {
                    maxContainer = pklline.getContainer();
                    // Only the text after the first "docId-" is parsed as a number, so "D1-7"
                    // gives 7. Suffixes that are not numeric, such as "D1-7A", throw and are
                    // skipped by the inner catch.
                    currNo = new BigDecimal(maxContainer.replaceFirst(docId + "-", "")).intValue();
                    if (currNo > maxNo) {
                        maxNo = currNo;
                    }
                } catch (Throwable none) {
                    // Skip containers without a numeric suffix
                }
            }
            
            // The next container id is one above the highest numeric suffix found. With "D1-3" and
            // "D1-12" present it proposes "D1-13"; with none it proposes "D1-1".
            this.containerIdTextField.setText(docId + "-" + (maxNo + 1));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Resets the over receive flag.
     * @param srcAppCode
     */
    private void overReceiveControl(String srcAppCode) {
        // The source application code is not used; the flag is always reset to false.
        canOverReceive = false;
    }    
        
    private void doCopyQtyButtonActionPerformed() {
        try {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(
                this.applicationHomeVariable.getHomeCharset(), 
                this.getAppCode(), 
                this.getClass().getSimpleName(), 
                "MSG_ID_4", 
                "Do you want to copy outstanding qty to trans qty?", 
                null);
            int decision = EpbSimpleMessenger.showSimpleConfirmation( 
                this, 
                epMsg.getMsg(), 
                epMsg.getMsgTitle(), 
                JOptionPane.YES_NO_OPTION);
            
            // Any answer other than Yes, including closing the dialog, cancels the copy.
            if (decision != JOptionPane.YES_OPTION) {
                return;
            }
            
            EpbTableModel epbTableModel = (EpbTableModel) this.transpklTable.getModel();
            Map<String, Object> columnToValueMapping;
            String pluId;
            BigDecimal stkQty, picklistQty, currDocQty, outstandingQty;
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                pluId = (String) columnToValueMapping.get("STK_ID");
                // Rows without a stock id are treated as non-item lines and are not filled.
                if (pluId != null) {
                    stkQty = columnToValueMapping.get("STK_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                    picklistQty = columnToValueMapping.get("PACKLIST_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("PACKLIST_QTY");
                    currDocQty = columnToValueMapping.get("DOC_QTY") == null ? ZERO : (BigDecimal) columnToValueMapping.get("DOC_QTY");
                
                    // Rows that are already fully covered are left untouched. Missing quantities
                    // were turned into zero just above, so only the equality test can skip a row
                    // here.
                    if (stkQty == null || picklistQty == null || currDocQty == null || stkQty.compareTo(picklistQty.add(currDocQty)) == 0) {
                        continue;
                    }
                    // The outstanding quantity is stock qty minus packing-list qty minus this
                    // document's qty. For example, 10 - (3 + 2) = 5. It can be negative when more
                    // has already been packed than is in stock.
                    outstandingQty = stkQty.subtract(picklistQty.add(currDocQty));
                    
                    // A zero outstanding quantity clears the transfer qty to null instead of
                    // storing 0.
                    columnToValueMapping.put("TRANS_QTY", outstandingQty.compareTo(ZERO) == 0 ? null : outstandingQty);
                    // Only a positive outstanding quantity ticks the row. A negative one is still
                    // copied into TRANS_QTY but leaves CHK_FLG as it was.
                    if (outstandingQty.compareTo(ZERO) > 0) {
                        columnToValueMapping.put("CHK_FLG", Boolean.TRUE);
                    }                             
                    epbTableModel.setRow(i, columnToValueMapping);
                }
            }
            
            // After filling, the first column is selected so the table shows the edited state.
            this.transpklTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);                        
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Totals are recalculated even when the copy is cancelled or fails partway, so they
            // always match the rows as they now stand.
            calculateTotals();
        }
    }
}
