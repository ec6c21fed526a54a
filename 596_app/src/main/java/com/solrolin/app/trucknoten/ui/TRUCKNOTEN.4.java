package com.solrolin.app.trucknoten.ui;

import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Trucknoteline;
import com.solrolin.app.trucknoten.internal.TrucknotelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class TRUCKNOTEN extends javax.swing.JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap();
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final TrucknotelineRenderingConvertor customRenderingConvertor = new TrucknotelineRenderingConvertor();
    private String docdateSysSetting = "N";
    
    // For scanning module

    private void alert(boolean ok) {
        try {
            if (ok) {
                scanningTextField.setBackground(Color.GREEN);                
                String playSound = EpbCommonQueryUtility.getSetting("NORSOUND");
                EpbApplicationUtility.playSound(playSound);
            } else {
                scanningTextField.setBackground(Color.RED);
                String playSound = EpbCommonQueryUtility.getSetting("ERRSOUND");
                EpbApplicationUtility.playSound(playSound);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    
    /**
     * Handles a scan in the scanning field. It looks up the scanned document, finds a line already
     * sourced from it, or persists a new line copied from the source's weight, volume, references
     * and delivery address.
     */
    private void doScanningTextFieldActionPerformed() {
        boolean duplicated = false;
        try {
            // A scanned line needs the header's record key as its master key, so scanning is
            // refused until the header exists.
            if (componentBindingSource.getRecKey() == null) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), TRUCKNOTEN.class.getSimpleName(), "MSG_ID_9", "Please create document header first.", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            String scanningDocId = scanningTextField.getText();
            // An empty scan returns quietly with no message. The finally block still runs the
            // alert.
            if (scanningDocId == null || scanningDocId.length() == 0) {
                return;
            }
            EpbTableModel tableModel = (EpbTableModel) trucknotelineTable.getModel();
            Map<String, Object> scanDocInfoMapping = EpbCommonSysUtility.getScanDocInfoMapping(applicationHomeVariable, scanningDocId);
            // A null or empty lookup result means the scanned id did not resolve to any source
            // document.
            if (scanDocInfoMapping == null || scanDocInfoMapping.isEmpty()) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), TRUCKNOTEN.class.getSimpleName(), "MSG_ID_8", "Invalid ID", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }

            // Missing text fields default to empty strings so that equals() in the match test
            // cannot be called on null. Numeric fields stay null instead.
            String srcCode = (scanDocInfoMapping.get("APP_CODE") == null)?"" : (String) scanDocInfoMapping.get("APP_CODE");
            String srcLocId = (scanDocInfoMapping.get("LOC_ID") == null)?"" : (String) scanDocInfoMapping.get("LOC_ID");
            String srcDocId = (scanDocInfoMapping.get("DOC_ID") == null)?"" : (String) scanDocInfoMapping.get("DOC_ID");
            BigDecimal srcRecKey = (scanDocInfoMapping.get("REC_KEY") == null)? null : (BigDecimal) scanDocInfoMapping.get("REC_KEY");
            BigDecimal totalWeight = (scanDocInfoMapping.get("TOTAL_WEIGHT") == null)? null : (BigDecimal) scanDocInfoMapping.get("TOTAL_WEIGHT");
            BigDecimal totalVolimn = (scanDocInfoMapping.get("TOTAL_VOLUMN") == null)? null : (BigDecimal) scanDocInfoMapping.get("TOTAL_VOLUMN");
            String custRef = scanDocInfoMapping.get("CUST_REF") == null ? "" : (String)scanDocInfoMapping.get("CUST_REF");
            String ourRef = scanDocInfoMapping.get("OUR_REF") == null ? "" : (String)scanDocInfoMapping.get("OUR_REF");
            String ref1 = scanDocInfoMapping.get("REF1") == null ? "" : (String)scanDocInfoMapping.get("REF1");
            String ref2 = scanDocInfoMapping.get("REF2") == null ? "" : (String)scanDocInfoMapping.get("REF2");
            String ref3 = scanDocInfoMapping.get("REF3") == null ? "" : (String)scanDocInfoMapping.get("REF3");
            String ref4 = scanDocInfoMapping.get("REF4") == null ? "" : (String)scanDocInfoMapping.get("REF4");
            String remark = scanDocInfoMapping.get("REMARK") == null ? "" : (String)scanDocInfoMapping.get("REMARK");
            String daddrName = scanDocInfoMapping.get("DADDR_NAME") == null ? "" : (String)scanDocInfoMapping.get("DADDR_NAME");
            String daddress1 = scanDocInfoMapping.get("DADDRESS1") == null ? "" : (String)scanDocInfoMapping.get("DADDRESS1");
            String daddress2 = scanDocInfoMapping.get("DADDRESS2") == null ? "" : (String)scanDocInfoMapping.get("DADDRESS2");
            String daddress3 = scanDocInfoMapping.get("DADDRESS3") == null ? "" : (String)scanDocInfoMapping.get("DADDRESS3");
            String daddress4 = scanDocInfoMapping.get("DADDRESS4") == null ? "" : (String)scanDocInfoMapping.get("DADDRESS4");
            String dcityId = scanDocInfoMapping.get("DCITY_ID") == null ? "" : (String)scanDocInfoMapping.get("DCITY_ID");
            String dstateId = scanDocInfoMapping.get("DSTATE_ID") == null ? "" : (String)scanDocInfoMapping.get("DSTATE_ID");
            String dcountryId = scanDocInfoMapping.get("DCOUNTRY_ID") == null ? "" : (String)scanDocInfoMapping.get("DCOUNTRY_ID");
            String dpostalcode = scanDocInfoMapping.get("DPOSTALCODE") == null ? "" : (String)scanDocInfoMapping.get("DPOSTALCODE");
            String dphone = scanDocInfoMapping.get("DPHONE") == null ? "" : (String)scanDocInfoMapping.get("DPHONE");
            String dfax = scanDocInfoMapping.get("DFAX") == null ? "" : (String)scanDocInfoMapping.get("DFAX");
            String dzoneId = scanDocInfoMapping.get("DZONE_ID") == null ? "" : (String)scanDocInfoMapping.get("DZONE_ID");
            String dattnTo = scanDocInfoMapping.get("DATTN_TO") == null ? "" : (String)scanDocInfoMapping.get("DATTN_TO");
            // selectRow stays -1 when no existing line matches the scan, and that is what triggers
            // creation of a new line below.
            int selectRow = -1;
            BigDecimal maxLineNo = BigDecimal.ZERO;
            for (int i = 0; i < tableModel.getRowCount(); i++) {
                Map<String, Object> rowToValueMapping = tableModel.getColumnToValueMapping(i);
                BigDecimal lineNo = rowToValueMapping.get("LINE_NO") == null ? null
                        : (BigDecimal) rowToValueMapping.get("LINE_NO");
                String lineSrcCode = rowToValueMapping.get("SRC_CODE") == null ? "" : (String) rowToValueMapping.get("SRC_CODE");
                String lineSrcLocId = rowToValueMapping.get("SRC_LOC_ID") == null ? "" : (String) rowToValueMapping.get("SRC_LOC_ID");
                String lineSrcDocId = rowToValueMapping.get("SRC_DOC_ID") == null ? "" : (String) rowToValueMapping.get("SRC_DOC_ID");                
                // SRC_REC_KEY may come back from the table model as formatted text with grouping
                // commas, such as "1,234,567". The commas are stripped before parsing so the key
                // compares numerically with the scanned REC_KEY.
                BigDecimal lineSrcRecKey = rowToValueMapping.get("SRC_REC_KEY") == null ? null
                        : new BigDecimal(rowToValueMapping.get("SRC_REC_KEY").toString().replaceAll(",", ""));
                
                if (lineNo != null && lineNo.compareTo(maxLineNo) > 0) {
                    maxLineNo = lineNo;
                }
                // A scanned document matches an existing line only when the source code, location,
                // document id and record key are all equal. Null text values on either side count
                // as empty strings. A line with no SRC_REC_KEY never matches.
                if (
                        (srcCode.equals(lineSrcCode == null ? "" : lineSrcCode))
                                && (srcLocId.equals(lineSrcLocId == null ? "" : lineSrcLocId))
                                && (srcDocId.equals(lineSrcDocId == null ? "" : lineSrcDocId))
                                && (lineSrcRecKey != null)
                                && (srcRecKey.compareTo(lineSrcRecKey) == 0)) {
                    duplicated = true;
                    selectRow = i;
                }
            }
            duplicated = true;
            
            // Unsaved header changes are saved before a line is persisted, so the new line is
            // written against a stored header.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
               onlineDocumentHeaderModule.doSave();
            }
            if (selectRow == -1) {
                selectRow = tableModel.getRowCount() + 1;
                List<Object> entityBeanList = new ArrayList<Object>();                
                Trucknoteline valueObject = new Trucknoteline();
                valueObject.setMasRecKey(componentBindingSource.getRecKey().toBigInteger());
                valueObject.setMainRecKey(componentBindingSource.getRecKey().toBigInteger());
                // The new line's record key is the negated current time in milliseconds, so it is
                // always negative (for example 1700000000000 becomes -1700000000000). The persist
                // call below receives the entity with this key already set.
                valueObject.setRecKey(new BigDecimal(System.currentTimeMillis() * (-1)));
                // ORI_REC_KEY is computed from a second clock read, so it can differ from REC_KEY
                // by a millisecond if the clock ticks between the two calls.
                valueObject.setOriRecKey(new BigDecimal(System.currentTimeMillis() * (-1)).toBigInteger());
                // The new line number is one past the highest LINE_NO found in the table, not the
                // row count. For example, rows numbered 1, 2 and 5 give 6. Rows with a null
                // LINE_NO are ignored, and an empty table gives 1.
                valueObject.setLineNo(maxLineNo.add(BigDecimal.ONE));
                valueObject.setSrcCode(srcCode);
                valueObject.setSrcLocId(srcLocId);
                valueObject.setSrcDocId(srcDocId);
                valueObject.setSrcRecKey(srcRecKey.toBigInteger());
                // Net and gross weight both take the source document's total weight.
                valueObject.setNetWt(totalWeight);
                valueObject.setGrossWt(totalWeight);
                valueObject.setVolumn(totalVolimn);
                valueObject.setCustRef(custRef);
                valueObject.setOurRef(ourRef);
                valueObject.setRef1(ref1);
                valueObject.setRef2(ref2);
                valueObject.setRef3(ref3);
                valueObject.setRef4(ref4);
                valueObject.setRemark(remark);
                valueObject.setDaddrName(daddrName);
                valueObject.setDaddress1(daddress1);
                valueObject.setDaddress2(daddress2);
                valueObject.setDaddress3(daddress3);
                valueObject.setDaddress4(daddress4);
                valueObject.setDattnTo(dattnTo);
                valueObject.setDcityId(dcityId);
                valueObject.setDcountryId(dcountryId);
                valueObject.setDfax(dfax);
                valueObject.setDphone(dphone);
                valueObject.setDpostalcode(dpostalcode);
                valueObject.setDstateId(dstateId);
                valueObject.setDzoneId(dzoneId);
                entityBeanList.add(valueObject);
                // The line is persisted straight away rather than added to the table model. On
                // failure a message is shown, the method returns, and the header is not refreshed.
                if (!EpbApplicationUtility.mergeOrPersistEntityBeanWithRecKey(entityBeanList)) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), TRUCKNOTEN.class.getSimpleName(), "MSG_ID_7", "Failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    return;
                }
                // Reloading the header module brings the newly persisted line into the table. The
                // document is then marked modified so it will be saved again.
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
            // This scrolls the line table to the matched row or to the row index chosen for a new
            // line.
            EpbCommonSysUtility.tableScrollToSelectedField(trucknotelineTable, selectRow, 0);
            if (duplicated) {
               scanningTextField.setText("");
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // This runs on every path, including early returns and exceptions. It selects whatever
            // text remains in the field so the next scan overwrites it, then gives green or red
            // feedback.
            scanningTextField.setSelectionStart(0);
            scanningTextField.setSelectionEnd(scanningTextField.getText() == null ? 0 : scanningTextField.getText().length());
            alert(duplicated);
        }
    }

    /**
     * Opens the transfer dialog for the current header. It returns true only when the dialog
     * finished without being cancelled, and false otherwise, including when an exception is caught
     * and shown.
     */
    private boolean doTransferPkl() {
        try {
            // A transfer is allowed only while the header is being edited.
            if (onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING) == false) {
                return false;
            }
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                // If saving the pending header changes fails, the transfer stops. This means the
                // dialog never opens on unsaved data.
                if (!onlineDocumentHeaderModule.doSave()) {
                    return false;
                }
            }
            // The header must have a record key, which it has once saved, before lines can be
            // transferred into it.
            if (componentBindingSource.getRecKey() == null) {
                return false;
            }
            Map<String, Object> parameters = new HashMap();
            // The dialog receives the bound header entity itself under the key TRUCKNOTEMAS.
            parameters.put("TRUCKNOTEMAS", componentBindingSource);
            TransferPklDialog dialog = new TransferPklDialog(applicationHomeVariable, parameters);
            
            // The account id is passed as a customer id for account type 'C' or as a supplier id
            // for 'S'. For any other type neither is set.
            if (componentBindingSource.getAccType().equals(new Character('C')) ) {
                dialog.setCustId(componentBindingSource.getAccId());
            } else if(componentBindingSource.getAccType().equals(new Character('S')) ) {
                dialog.setSuppId(componentBindingSource.getAccId());
            }
            
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // A cancelled dialog leaves the header untouched. Otherwise the header is reloaded and
            // marked modified.
            if (dialog.isCancelled()) {
                return false;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true; 
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return false;
    }
    
    private OnlineCascadingModule trucknotelineOnlineCascadingModule;
    private OnlineCascadingModule trucknotechgOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public javax.swing.JLabel accIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton accIdLovButton;
    public javax.swing.JTextField accIdTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox accTypeComboBox;
    public javax.swing.JLabel accTypeLabel;
    public javax.swing.JLabel addrNameLabel;
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JLabel address1Label;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JLabel address2Label;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JLabel address3Label;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JLabel address4Label;
    public javax.swing.JTextField address4TextField;
    public org.jdesktop.swingx.JXDatePicker arriveDateDatePicker;
    public javax.swing.JLabel arriveDateLabel;
    public javax.swing.JLabel arriveNoteLabel;
    public javax.swing.JTextArea arriveNoteTextArea;
    public javax.swing.JLabel attnToLabel;
    public javax.swing.JTextField attnToTextField;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JPanel billAddrInformationPanel;
    public javax.swing.JLabel cityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField cityNameTextField;
    private com.bririren.pst.entity.Trucknotemas componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public javax.swing.JLabel countryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public javax.swing.JTextField countryNameTextField;
    public org.jdesktop.swingx.JXDatePicker createDateDatePicker;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel createUserIdLabel;
    public javax.swing.JTextField createUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel driverId1Label;
    public com.solrolin.epblovext.ui.GeneralLovButton driverIdLovButton;
    public javax.swing.JTextField driverIdTextField;
    public javax.swing.JTextField driverNameTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public org.jdesktop.swingx.JXDatePicker etaDateDatePicker;
    public javax.swing.JLabel etaDateLabel;
    public org.jdesktop.swingx.JXDatePicker etdDateDatePicker;
    public javax.swing.JLabel etdDateLabel;
    public javax.swing.JLabel faxLabel;
    public javax.swing.JTextField faxTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JPanel lowerPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JLabel phoneLabel;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JLabel pkgSizeLabel;
    public javax.swing.JTextField pkgSizeTextField;
    public javax.swing.JLabel postalcodeLabel;
    public javax.swing.JTextField postalcodeTextField;
    public javax.swing.JCheckBox printFlgCheckBox;
    public javax.swing.JLabel printFlgLabel;
    public javax.swing.JLabel projIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public javax.swing.JLabel recKeyLabel;
    public javax.swing.JTextField recKeyTextField;
    public javax.swing.JLabel ref1Label;
    public javax.swing.JTextField ref1TextField;
    public javax.swing.JLabel ref2Label;
    public javax.swing.JTextField ref2TextField;
    public javax.swing.JLabel ref3Label;
    public javax.swing.JTextField ref3TextField;
    public javax.swing.JLabel ref4Label;
    public javax.swing.JTextField ref4TextField;
    public javax.swing.JPanel referencePanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JScrollPane remarkScrollPane1;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JLabel scanningLabel;
    public javax.swing.JTextField scanningTextField;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel stateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTextField stateNameTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAmountLabel;
    public javax.swing.JTextField totalAmountTextField;
    public javax.swing.JLabel totalChargeLabel;
    public javax.swing.JTextField totalChargeTextField;
    public javax.swing.JLabel totalGrossWtLabel;
    public javax.swing.JTextField totalGrossWtTextField;
    public javax.swing.JLabel totalNetWtLabel;
    public javax.swing.JTextField totalNetWtTextField;
    public javax.swing.JLabel totalQtyLabel;
    public javax.swing.JTextField totalQtyTextField;
    public javax.swing.JLabel totalVolumnLabel;
    public javax.swing.JLabel totalVolumnLabel2;
    public javax.swing.JTextField totalVolumnTextField;
    public javax.swing.JTextField totalVolumnTextField2;
    public javax.swing.JLabel totalWeightLabel2;
    public javax.swing.JTextField totalWeightTextField2;
    public javax.swing.JLabel totalboxLabel;
    public javax.swing.JTextField totalboxTextField;
    public javax.swing.JLabel truckIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton truckIdLovButton;
    public javax.swing.JTextField truckIdTextField;
    public javax.swing.JTextField truckNameTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar trucknotechgEpbTableToolBar;
    public javax.swing.JPanel trucknotechgPanel;
    public javax.swing.JScrollPane trucknotechgScrollPane;
    public javax.swing.JTable trucknotechgTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar trucknotelineEpbTableToolBar;
    public javax.swing.JPanel trucknotelinePanel;
    public javax.swing.JTable trucknotelineTable;
    public javax.swing.JScrollPane trucknotelineeScrollPane;
    public javax.swing.JSplitPane trucknotemasSplitPane;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel zoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
    public javax.swing.JTextField zoneNameTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    public TRUCKNOTEN() {
        // The no-argument constructor passes a null home variable to the main constructor.
        this(null);
    }

    /**
     * Construction order matters: preInit receives the home variable before the components are
     * built, and postInit runs after they exist.
     */
    public TRUCKNOTEN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
}
