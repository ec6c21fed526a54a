package com.solrolin.app.valueadjn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.valueadjn.internal.InvvaluelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import org.jdesktop.beansbinding.Binding;

public class VALUEADJN extends JInternalFrame implements EpbApplication {

    private void bringUpTrnNewUnitCostInformation(Map<String, Object> columnToValueMapping) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            // Commas are stripped before parsing so formatted text such as "1,250.50" becomes
            // 1250.50. A missing key counts as zero, but an empty or non-numeric string throws and
            // is reported by the catch below.
            BigDecimal trnNewUnitCost = columnToValueMapping.get("TRN_NEW_UNIT_COST") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMapping.get("TRN_NEW_UNIT_COST").toString().replaceAll(",", ""));
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
            // New value is quantity times new unit cost. For example, 10 × 1250.50 gives 12505.00.
            BigDecimal trnNewValue = stkQty.multiply(trnNewUnitCost);

            BigDecimal stkValue = columnToValueMapping.get("TRN_STK_VALUE") == null ? BigDecimal.ZERO
                    : new BigDecimal(columnToValueMapping.get("TRN_STK_VALUE").toString().replaceAll(",", ""));

            // The adjustment is the new value minus the current stock value. For example, 12505.00
            // − 12000 gives 505.00, and a lower new cost gives a negative adjustment.
            BigDecimal trnAdjValue = trnNewValue.subtract(stkValue);

            // Backfill
            columnToValueMapping.put("TRN_NEW_VALUE", trnNewValue);
            // Both derived values are written back into the caller's map, so the caller sees them
            // without a return value.
            columnToValueMapping.put("TRN_ADJ_VALUE", trnAdjValue);


        } catch (Throwable throwable) {
            // Any parse or arithmetic failure is logged and shown to the user. The map is then
            // left without the two derived entries.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Turn on previously turned off UI-trigger bindings.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    private void clearTotal() {
        totalStkQtyTextField.setText(null);
        totalStkValueTextField.setText(null);
        totalAdjValueTextField.setText(null);
        totalNewValueTextField.setText(null);
    }

    /**
     * Sums quantity, stock value, adjustment value and new value over every line row and shows
     * them formatted as amounts. An empty table blanks the totals instead of showing zeros.
     */
    private void calculateTotals() {
        try {

            // With no rows the fields are cleared rather than set to a formatted zero.
            if (invvaluelineTable.getRowCount() == 0) {
                clearTotal();
                return;
            }
            BigDecimal totalStkQty = BigDecimal.ZERO;
            BigDecimal totalStkValue = BigDecimal.ZERO;
            BigDecimal totalAdjValue = BigDecimal.ZERO;
            BigDecimal totalNewValue = BigDecimal.ZERO;

            // The cast assumes the line table is always backed by an EpbTableModel. Any other
            // model throws and lands in the catch.
            EpbTableModel epbTableModel = (EpbTableModel) invvaluelineTable.getModel();

            for (int i = 0; i < invvaluelineTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);

                // Unlike the single-row calculation, an empty string counts as "0" here, so a
                // blank cell adds nothing instead of failing. Null also counts as zero.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO
                        : new BigDecimal(
                        "".equals(
                        columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) ? "0" : columnToValueMapping.get("STK_QTY").toString().replaceAll(",", ""));
                // These totals read STK_VALUE, ADJ_VALUE and NEW_VALUE, not the TRN_-prefixed keys
                // that the per-row calculation writes.
                BigDecimal stkValue = columnToValueMapping.get("STK_VALUE") == null ? BigDecimal.ZERO
                        : new BigDecimal(
                        "".equals(
                        columnToValueMapping.get("STK_VALUE").toString().replaceAll(",", "")) ? "0" : columnToValueMapping.get("STK_VALUE").toString().replaceAll(",", ""));
                BigDecimal adjValue = columnToValueMapping.get("ADJ_VALUE") == null ? BigDecimal.ZERO
                        : new BigDecimal(
                        "".equals(
                        columnToValueMapping.get("ADJ_VALUE").toString().replaceAll(",", "")) ? "0" : columnToValueMapping.get("ADJ_VALUE").toString().replaceAll(",", ""));
                BigDecimal newValue = columnToValueMapping.get("NEW_VALUE") == null ? BigDecimal.ZERO
                        : new BigDecimal(
                        "".equals(
                        columnToValueMapping.get("NEW_VALUE").toString().replaceAll(",", "")) ? "0" : columnToValueMapping.get("NEW_VALUE").toString().replaceAll(",", ""));

                totalStkQty = totalStkQty.add(stkQty);
                totalStkValue = totalStkValue.add(stkValue);
                totalAdjValue = totalAdjValue.add(adjValue);
                totalNewValue = totalNewValue.add(newValue);
            }

            // All four totals, including quantity, use the shared amount format.
            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));
            totalStkValueTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkValue));
            totalAdjValueTextField.setText(EpbSharedObjects.getAmountFormat().format(totalAdjValue));
            totalNewValueTextField.setText(EpbSharedObjects.getAmountFormat().format(totalNewValue));

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Opens the transfer-store dialog for the current document. It runs only while editing, and
     * pending edits are saved first so the dialog works on stored data.
     */
    private void doTransferStoreButtonActionPerformed() {
        try {

            // Outside the editing state the button does nothing and gives no message.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // A failed save aborts the transfer. The dialog should never run against unsaved
            // header changes.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                boolean saveSuccess = onlineDocumentHeaderModule.doSave();

                if (!saveSuccess) {
                    return;
                }
            }

            BigDecimal recKey = componentBindingSource.getRecKey();
            String valareaId = componentBindingSource.getValareaId();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // Without a saved record key there is no document to transfer into.
            if (recKey == null) {
                return;
            }

            // A value area is required. Null and empty both abort without a message.
            if (valareaId == null || "".equals(valareaId)) {
                return;
            }

            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("VALAREA_ID", valareaId);
            // The document date is passed as is and may be null.
            columnToValueMapping.put("DOC_DATE", componentBindingSource.getDocDate());
            TransferStoreDialog transferStoreDialog = new TransferStoreDialog(applicationHomeVariable, columnToValueMapping);
            transferStoreDialog.setLocationRelativeTo(null);
            transferStoreDialog.setVisible(true);

            // On cancel the header is neither refreshed nor marked modified.
            if (transferStoreDialog.isCancelled()) {
                return;
            }

            // The header is reloaded to pick up what the dialog changed, then flagged as modified
            // so the user is prompted to save.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same flow as the transfer-store action, but it opens the stock-master transfer dialog. It
     * also refuses any document whose status flag is not 'A'.
     */
    private void doCartTransfer() {
        try {
            // The status check comes before the editing check, so a non-active document always
            // gets the message, even when not in editing mode.
            if (!new Character('A').equals(componentBindingSource.getStatusFlg())) {
                // The message text is looked up by application code and message id. The literal
                // string is only the fallback text.
                EpMsg msg = EpbCommonQueryUtility.getMessage(
                        this.applicationHomeVariable.getHomeCharset(),
                        this.applicationHomeVariable.getHomeAppCode(),
                        VALUEADJN.class.getSimpleName(),
                        "MSG_ID_7",
                        "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            if (onlineDocumentHeaderModule.isDocumentModified()) {
                boolean saveSuccess = onlineDocumentHeaderModule.doSave();

                if (!saveSuccess) {
                    return;
                }
            }

            BigDecimal recKey = componentBindingSource.getRecKey();
            String valareaId = componentBindingSource.getValareaId();
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            if (recKey == null) {
                return;
            }

            if (valareaId == null || "".equals(valareaId)) {
                return;
            }

            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("VALAREA_ID", valareaId);
            columnToValueMapping.put("DOC_DATE", componentBindingSource.getDocDate());
            TransferSktmasDialog transferStkmasDialog = new TransferSktmasDialog(applicationHomeVariable, columnToValueMapping);
            transferStkmasDialog.setLocationRelativeTo(null);
            transferStkmasDialog.setVisible(true);

            if (transferStkmasDialog.isCancelled()) {
                return;
            }

            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * The fields below make up the frame's state. The UI components are public so that shared
     * framework modules can reach them.
     */
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final InvvaluelineRenderingConvertor invvaluelineRenderingConvertor = new InvvaluelineRenderingConvertor();
    /**
     * Defaults to "N" until it is set during initialisation.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule invvaluelineOnlineCascadingModule;
    private OnlineCascadingModule invvaluemasStoreOnlineCascadingModule;
    private OnlineCascadingModule valuelineStoreOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public javax.swing.JLabel anaId10Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public javax.swing.JLabel anaId1Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public javax.swing.JLabel anaId2Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public javax.swing.JLabel anaId3Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public javax.swing.JLabel anaId4Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public javax.swing.JLabel anaId5Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public javax.swing.JLabel anaId6Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public javax.swing.JLabel anaId7Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public javax.swing.JLabel anaId8Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public javax.swing.JLabel anaId9Label;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public javax.swing.JTextField anaName10TextField;
    public javax.swing.JTextField anaName1TextField;
    public javax.swing.JTextField anaName2TextField;
    public javax.swing.JTextField anaName3TextField;
    public javax.swing.JTextField anaName4TextField;
    public javax.swing.JTextField anaName5TextField;
    public javax.swing.JTextField anaName6TextField;
    public javax.swing.JTextField anaName7TextField;
    public javax.swing.JTextField anaName8TextField;
    public javax.swing.JTextField anaName9TextField;
    public javax.swing.JPanel analysisInformationPanel;
    public javax.swing.JPanel basicInformationPanel;
    public com.solrolin.epbtls.internal.BatchFunctionMenu batchFunctionMenu;
    private com.bririren.pst.entity.Invvaluemas componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JLabel invPostKeyLabel;
    public javax.swing.JTextField invPostKeyTextField;
    public javax.swing.JSplitPane invvalueMasSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar invvaluelineEpbTableToolBar;
    public javax.swing.JPanel invvaluelinePanel;
    public javax.swing.JScrollPane invvaluelineScrollPane;
    public javax.swing.JSplitPane invvaluelineSplitPane;
    public javax.swing.JTable invvaluelineStoreTable;
    public javax.swing.JTable invvaluelineTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar invvaluemasStoreEpbTableToolBar;
    public javax.swing.JPanel invvaluemasStorePanel;
    public javax.swing.JScrollPane invvaluemasStoreScrollPane;
    public javax.swing.JTable invvaluemasStoreTable;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel ourRefLabel;
    public javax.swing.JTextField ourRefTextField;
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
    public javax.swing.JPanel referenceInformationPanel;
    public javax.swing.JLabel remarkLabel;
    public javax.swing.JScrollPane remarkScrollPane;
    public javax.swing.JTextArea remarkTextArea;
    public javax.swing.JScrollPane scrollPane;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar storeEpbTableToolBar;
    public javax.swing.JScrollPane storeScrollPane;
    public javax.swing.JTabbedPane storeTabbedPane;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalAdjValueLabel;
    public javax.swing.JTextField totalAdjValueTextField;
    public javax.swing.JLabel totalNewValueLabel;
    public javax.swing.JTextField totalNewValueTextField;
    public javax.swing.JLabel totalQtylLabel;
    public javax.swing.JTextField totalStkQtyTextField;
    public javax.swing.JLabel totalStkValueLabel;
    public javax.swing.JTextField totalStkValueTextField;
    public javax.swing.JButton transferStoreButton;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JLabel valareaIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton valareaIdLovButton;
    public javax.swing.JTextField valareaIdTextField;
    public javax.swing.JTextField valareaNameTextField;
    public javax.swing.JLabel vouPostKeyLabel;
    public javax.swing.JTextField vouPostKeyTextField;
    public javax.swing.JPanel voulinePanel2;
    public javax.swing.JPanel voulineanaPanel;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * A null home variable is passed on to the main constructor.
     */
    public VALUEADJN() {
        this(null);
    }

    /**
     * Construction order matters. The home variable is taken in before the components are built,
     * and the modules are wired up only after the components exist.
     */
    public VALUEADJN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
