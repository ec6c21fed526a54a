package com.solrolin.app.sinvn.ui;

import com.bririren.pst.entity.EpCurr;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Sinvclr;
import com.bririren.pst.entity.Sinvmas;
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
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;

public class SINVN extends JInternalFrame implements EpbApplication{
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    
    private Sinvmas                 componentBindingSource;
    
    public JTable  sinvlineTable;
    public JTable  sinvclrTable;
    public JTable  sinvgrTable;
    
    public JTextField  totalCurrAmtTextField;
    public JTextField  totalAmtTextField;
    public JTextField  currRateTextField;

    
    

     /**
      * Converts the line's currency open amount into home currency and stores it as OPEN_AMT.
      * Values are read only when they are BigDecimal. If either is missing, OPEN_AMT is left as it
      * was.
      */
     private void getOpenAmt(Map<String, Object> columnToValueMapping){
        try {
            BigDecimal oriAmt = columnToValueMapping.get("CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : null;
            if (oriAmt !=null && currRate != null) {
                // For example, 100 × 7.8 = 780, then rounded by the home organisation's rule.
                BigDecimal amt = oriAmt.multiply(currRate);
                BigDecimal amtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), amt);
                columnToValueMapping.put("OPEN_AMT", amtRound);
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
        
    }
     
    private void getClrOpenAmt(Map<String, Object> columnToValueMapping){
      try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            BigDecimal oriclrAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : null;
            BigDecimal oriAmt = columnToValueMapping.get("CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_OPEN_AMT").toString().replaceAll(",", "")): null;
            // Comma grouping from the formatted text field is stripped before parsing, so
            // "1,234.5" reads as 1234.5.
            BigDecimal docCurrRate = this.currRateTextField.getText() == null || this.currRateTextField.getText().length() == 0 ? BigDecimal.ONE : new BigDecimal(this.currRateTextField.getText().replaceAll(",", ""));
            BigDecimal currRate = columnToValueMapping.get("CURR_RATE") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_RATE").toString().replaceAll(",", "")) : BigDecimal.ONE;
            BigDecimal dr = columnToValueMapping.get("DR") == null ? new BigDecimal("0"):(BigDecimal)columnToValueMapping.get("DR");
            BigDecimal cr = columnToValueMapping.get("CR") == null ? new BigDecimal("0"):(BigDecimal)columnToValueMapping.get("CR");
            // A clear amount is only worked out when it lies between zero and the open amount, for
            // example 0 ≤ 40 ≤ 100. Anything outside that range is reset to zero below.
            if ((oriAmt.compareTo(oriclrAmt) >= 0)  && (oriclrAmt.compareTo(BigDecimal.ZERO) >= 0) ) {
                // When CR is at least DR, the clear amount is converted at the line's own rate. In
                // that case no exchange gain or loss arises.
                if (cr.subtract(dr).compareTo(BigDecimal.ZERO) >= 0) {
                    // For example, 40 × 7.80 gives 312.00 after home rounding.
                    BigDecimal amt = oriclrAmt.multiply(currRate);
                    BigDecimal amtRound = Calculator.getHomeRoundedValue(orgId, amt);
                    columnToValueMapping.put("CLR_OPEN_AMT", amtRound);
                    columnToValueMapping.put("GAINLOSS_AMT", BigDecimal.ZERO);
                }else{
                    // Otherwise the clear amount is converted at the document rate from the header
                    // field. A blank field counts as rate 1.
                    if (oriclrAmt != null && docCurrRate != null) {                
                        BigDecimal amt = oriclrAmt.multiply(docCurrRate);
                        BigDecimal amtRound = Calculator.getHomeRoundedValue(orgId, amt);
                        columnToValueMapping.put("CLR_OPEN_AMT", amtRound);
                        // The same rate on both sides means conversion produces no difference.
                        if (docCurrRate.compareTo(currRate)==0) {
                            columnToValueMapping.put("GAINLOSS_AMT", BigDecimal.ZERO);
                        }else{                        
                            // Clearing the whole open amount compares against the stored OPEN_AMT.
                            // This way rounding already in that figure is carried into the gain or
                            // loss.
                            if (oriclrAmt.compareTo(oriAmt)==0) {
                                BigDecimal openAmt = columnToValueMapping.get("OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("OPEN_AMT").toString().replaceAll(",", "")) : null;
                                // For example, 100 × 7.85 = 785.00 against an OPEN_AMT of 780.00
                                // gives a GAINLOSS_AMT of 5.00.
                                columnToValueMapping.put("GAINLOSS_AMT", amtRound.subtract(openAmt));
                            }else{
                                // A partial clear compares against the part re-converted at the
                                // line rate. For example, 40 × 7.85 = 314.00 minus 40 × 7.80 =
                                // 312.00 gives 2.00.
                                columnToValueMapping.put("GAINLOSS_AMT", amtRound.subtract(Calculator.getHomeRoundedValue(orgId, oriclrAmt.multiply(currRate))));
                            }
                        }              

                    }
                }
            }else{
                // Out-of-range input is reset, not rejected. All three amounts go to zero together
                // so the line stays consistent.
                columnToValueMapping.put("CLR_CURR_OPEN_AMT",BigDecimal.ZERO);
                columnToValueMapping.put("CLR_OPEN_AMT",BigDecimal.ZERO);
                columnToValueMapping.put("GAINLOSS_AMT", BigDecimal.ZERO);
            }
            
            
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } 
      
    }

    /**
     * Sums the clear lines' currency and home amounts into the two total fields. Values that are
     * not BigDecimal count as zero.
     */
    private void calculateSinvclrTotals() {
    try {
        // Totals are blanked first, so an empty table leaves both fields empty rather than showing
        // zero.
        clearInvclrTotals();
        EpbTableModel epbTableModel = (EpbTableModel) this.sinvclrTable.getModel();
        if (epbTableModel.getRowCount() == 0) {
            return;
        }
        Map<String, Object> columnToValueMapping = null;
        int lineCount = 0;
        BigDecimal toalCurrAmt = new BigDecimal("0");
        BigDecimal toalAmt = new BigDecimal("0");
        for(int recordIndex = 0; recordIndex < epbTableModel.getRowCount(); ++recordIndex) {
            columnToValueMapping = epbTableModel.getColumnToValueMapping(recordIndex);            
            lineCount = recordIndex+1;
            BigDecimal currAmt = columnToValueMapping.get("CLR_CURR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_CURR_OPEN_AMT").toString().replaceAll(",", "")) : new BigDecimal("0");
            BigDecimal amt = columnToValueMapping.get("CLR_OPEN_AMT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CLR_OPEN_AMT").toString().replaceAll(",", "")):new BigDecimal("0");
            toalCurrAmt = toalCurrAmt.add(currAmt);
            toalAmt = toalAmt.add(amt);
        }
        EpCurr epCurr = (EpCurr)EpbApplicationUtility.getSingleEntityBeanResult(EpCurr.class,"SELECT * FROM EP_CURR WHERE CURR_ID = ? AND ORG_ID = ? " ,Arrays.asList(new Object[]{EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()), applicationHomeVariable.getHomeOrgId()}));
        if (epCurr == null) {
            int groundRound = 2;                     
        }else{
            int groundRound = epCurr.getRoundPoint() == null ? 2 : epCurr.getRoundPoint().intValue();                     
        }
                
        // The shared amount format decides the displayed decimals and grouping of the totals.
        String totalCurrAmtString = EpbSharedObjects.getAmountFormat().format(toalCurrAmt);
        String totalAmtString = EpbSharedObjects.getAmountFormat().format(toalAmt);
        totalCurrAmtTextField.setText(totalCurrAmtString);
        totalAmtTextField.setText(totalAmtString);
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }
}
    
    private void clearInvclrTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            totalAmtTextField.setText(null);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    } 

    /**
     * Rewrites every line row back into the model. Type "T" skips recomputing line totals but
     * still writes each row back.
     */
    private void refreshLine(String refreshType) {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) this.sinvlineTable.getModel();
            Map<String, Object> columnToValueMapping = null;
                    
            for(int recordIndex = 0; recordIndex < epbTableModel.getRowCount(); ++recordIndex) {
                columnToValueMapping = epbTableModel.getColumnToValueMapping(recordIndex);
                if (!refreshType.equals("T")) {
                   getLineTotals(epbTableModel,columnToValueMapping);
                }
                               
                epbTableModel.setRow(recordIndex,columnToValueMapping);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(),throwable.getMessage(),throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }        
    }    
    
    /**
     * The checks run in order: unsaved changes, then Active status, then editing state. Only the
     * first failing check shows a message. A frame that is not in editing state silently does
     * nothing.
     */
    private void doTransferButtonActionPerformed() {
    try {
        if (onlineDocumentHeaderModule.isDocumentModified()) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_5", "Please save the document first", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } else if (!(new Character('A')).equals(componentBindingSource.getStatusFlg())) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_6", "You can not edit this document, since its status is not Active", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } else if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
            // do nothing
        } else {
            EpbTableModel epbTableModel = (EpbTableModel)this.sinvlineTable.getModel();
            // The invoice line model's metadata and raw rows are turned into Sinvclr entities for
            // the called application.
            ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
            Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
            List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Sinvclr.class, metaData, dataVector);
            Map<String, Object> parameters = new HashMap<>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("DETAIL_ENTITY_INSTANCE_LIST", entityInstanceList);
            parameters.put("DETAIL_ENTITY_CLASS", Sinvclr.class);
            // The false argument is passed through to the call of INVSINVOPEN.
            EpbApplicationUtility.callEpbApplication("INVSINVOPEN", parameters, false, applicationHomeVariable);
            // The header is refreshed and flagged as modified because the called application may
            // have changed the document's detail.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        }
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }

}

/**
 * Here the unsaved-changes check comes after the status check. Pending edits are saved
 * automatically instead of being refused, and the transfer stops if that save fails.
 */
private void doTransferGrButtonActionPerformed() {
    try {
        if (!(new Character('A')).equals(componentBindingSource.getStatusFlg())) {
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), SINVN.class.getSimpleName(), "MSG_ID_7", "Synch failed", null);
            EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
        } else if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
            // do nothing
        } else if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
            // There was a save operation, but it failed.
        } else {
            // The transfer needs a supplier. A null or empty supplier makes the action do nothing,
            // with no message.
            if(this.componentBindingSource.getSuppId() != null && !"".equals(componentBindingSource.getSuppId())){
                BigDecimal docRecKey = this.componentBindingSource.getRecKey();
                HashMap columnToValueMapping = new HashMap();
                columnToValueMapping.put("REC_KEY", docRecKey);
                columnToValueMapping.put("DOC_DATE", this.componentBindingSource.getDocDate());
                columnToValueMapping.put("SUPP_ID", this.componentBindingSource.getSuppId());
                TransferGrDialog resultDialog = new TransferGrDialog(applicationHomeVariable, columnToValueMapping);
                resultDialog.setLocationRelativeTo(null);
                resultDialog.setVisible(true);
                // A cancelled dialog leaves the document untouched. Only a confirmed one refreshes
                // the header and marks it modified.
                if (resultDialog.isCancelled()) {
                } else {
                    onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                    onlineDocumentHeaderModule.setDocumentModified(true);
                }
            }
        }
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }

}

/**
 * Returns true only when the dialog was confirmed and the header was refreshed. It returns false
 * when not editing, when the save fails, on cancel, or on any error.
 */
private boolean doTransferShippingCharge() {
    try {
        if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
            return false;
        } else if (onlineDocumentHeaderModule.isDocumentModified() && !onlineDocumentHeaderModule.doSave()) {
            return false;
        } else {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            columnToValueMapping.put("REC_KEY", this.componentBindingSource.getRecKey());
            columnToValueMapping.put("SUPP_ID", this.componentBindingSource.getSuppId());
            columnToValueMapping.put("CURR_ID", this.componentBindingSource.getCurrId());
            // The tax flag goes with the supplier and currency, so the dialog can offer charges
            // that match this invoice.
            columnToValueMapping.put("TAX_FLG", this.componentBindingSource.getTaxFlg());
            TransferShippingChargeDialog resultDialog = new TransferShippingChargeDialog(applicationHomeVariable, columnToValueMapping);
            resultDialog.setLocationRelativeTo(null);
            resultDialog.setVisible(true);
            if (resultDialog.isCancelled()) {
                return false;
            } else {
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
                return true;
            }
        }
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
        return false;
    }

}


/**
 * Follows the same rules as the shipping charge transfer: save first if modified, and return true
 * only on confirmation.
 */
private boolean doTransferMlsinv() {
        try {
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)){
                return false;
            } else if (this.onlineDocumentHeaderModule.isDocumentModified() && !this.onlineDocumentHeaderModule.doSave()) {
                return false;
            } else {
                HashMap<String, Object> columnToValueMapping = new HashMap<>();
                columnToValueMapping.put("REC_KEY", componentBindingSource.getRecKey());
                columnToValueMapping.put("SUPP_ID", componentBindingSource.getSuppId());
                columnToValueMapping.put("CURR_ID", componentBindingSource.getCurrId());
                TransferMlsinvDialog resultDialog = new TransferMlsinvDialog(this.applicationHomeVariable, columnToValueMapping);
                resultDialog.setLocationRelativeTo(null);
                resultDialog.setVisible(true);
                if (resultDialog.isCancelled()) {
                    return false;
                } else {
                    this.onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                    this.onlineDocumentHeaderModule.setDocumentModified(true);
                    return true;
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return false;
        }

    }


/**
 * Opens the goods receipt behind the selected row in the GRN application.
 */
private void viewSource() {
    try {
        EpbTableModel epbTableModel = (EpbTableModel)this.sinvgrTable.getModel();
        int viewIndex = this.sinvgrTable.getSelectedRow();
        if (viewIndex < 0) {
            // No row is selected.
        } else {
            // The selection is in view order. It is mapped to model order so that sorting or
            // filtering still opens the right row.
            int modelIndex = this.sinvgrTable.convertRowIndexToModel(viewIndex);
            if (modelIndex < 0 || modelIndex >= epbTableModel.getRowCount()) {
                // No such a record.
                return;
            }
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            // The row must have its own REC_KEY. The key opened, however, is GRMAS_REC_KEY.
            if (columnToValueMapping != null && columnToValueMapping.get("REC_KEY") != null && columnToValueMapping.get("REC_KEY").toString().length() != 0) {
                String appCode = "GRN";
                BigDecimal recKey = columnToValueMapping.get("GRMAS_REC_KEY") == null ? null : (BigDecimal)columnToValueMapping.get("GRMAS_REC_KEY");
                if (appCode != null && recKey != null) {
                    // The home variables are copied so that switching the app code to GRN leaves
                    // this frame's own settings unchanged.
                    ApplicationHomeVariable modifiedApplicationHomeVariable = new ApplicationHomeVariable();
                    EpbBeansUtility.copyContent(this.applicationHomeVariable, modifiedApplicationHomeVariable);
                    // This overwrites REC_KEY in the row's mapping with the source document key.
                    columnToValueMapping.put("REC_KEY", recKey);
                    modifiedApplicationHomeVariable.setHomeAppCode("GRN");
                    Map<String, Object> parameters = new HashMap<>();
                    parameters.put("REC_KEY", recKey);
                    EpbApplicationUtility.callEpbApplication("GRN", parameters, modifiedApplicationHomeVariable);
                } else {
                    // The source document is unknown.
                }
            } else {
                // No such a record.
            }
        }       
    } catch (Throwable throwable) {
        Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
        EpbExceptionMessenger.showExceptionMessage(throwable);
    }

}

}
