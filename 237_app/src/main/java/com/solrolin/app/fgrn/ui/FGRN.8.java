package com.solrolin.app.fgrn.ui;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Fgrline;
import com.bririren.pst.entity.FgrlineBatch;
import com.bririren.pst.entity.Fgrmas;
import com.solrolin.app.fgrn.internal.FgrlineBatchRenderingConvertor;
import com.solrolin.app.fgrn.internal.FgrlineRenderingConvertor;
import com.solrolin.app.fgrn.internal.QcmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JOptionPane;

public class FGRN extends javax.swing.JInternalFrame implements EpbApplication {

    
    /**
     * Opens the transfer dialog for the current document. The document must be saved (it has a
     * REC_KEY), Active, and in EDITING state. The checks run in that order, so an inactive
     * document shows a message even when not editing.
     */
    private void doTransferButtonActionPerformed() {

        BigInteger id = null;
        BigDecimal ref = null;
        EpMsg msg = null;

        try {
            // The WO key may be null; in that case the dialog gets a null reference instead of a
            // string.
            id = this.componentBindingSource.getWoRecKey();
            ref = this.componentBindingSource.getRecKey();

            if (ref == null) {
                return;
            }
            Character status = this.componentBindingSource.getStatusFlg();
            // Only status 'A' passes. Any other flag, including null, shows MSG_ID_8 and stops,
            // because equals is called on the constant.
            if (new Character('A').equals(status)) {
                // status flag ok
            } else {
                msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), FGRN.class.getSimpleName(), "MSG_ID_8", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(msg.getMsg(), msg.getMsgTitle());
                return;
            }

            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            TransferDialog transferWipDialog = new TransferDialog(applicationHomeVariable, ref.toString(), id == null ? null : id.toString());
            transferWipDialog.setLocationRelativeTo(null);
            transferWipDialog.setVisible(true);
            
            // A cancelled dialog leaves the document untouched. Only a confirmed transfer
            // refreshes the header and marks it modified.
            if (transferWipDialog.isCancelled()) {
                return;
            }
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Calls the WOFGR application with this master and the Fgrline class so it can add lines to
     * the current document. It requires a document id and EDITING state.
     */
    private void doTransferWo() {
        try {

            if (componentBindingSource.getDocId() == null || "".equals(componentBindingSource.getDocId())) {
                return;
            }

            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            // Pending edits are saved before the other application is called, so it sees the
            // stored master. A failed save stops the call.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("MASTER_ENTITY_INSTANCE", this.componentBindingSource);
            parameters.put("LINE_ENTITY_CLASS", Fgrline.class);
            // Whatever WOFGR did is picked up by refreshing the header afterwards, and the
            // document is marked modified so the user saves the result.
            EpbApplicationUtility.callEpbApplication("WOFGR", parameters, false, this.applicationHomeVariable);
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the batch assignment dialog for the single selected line. It then refreshes the
     * document and shows the line's batches when any exist. It only runs in EDITING state.
     */
    private void doGenBatchButtonActionPerformed() {
        try {

            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            
            // Unsaved header changes are saved first so the dialog and the batch query work on
            // stored rows. If the save fails, the action stops without opening the dialog.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }

            EpbTableModel model = (EpbTableModel) this.fgrlineTable.getModel();
            int rowSelectedIndex = getModelIndex(fgrlineTable);

            BigDecimal fgrlineId;
            // Work proceeds only when exactly one row is selected and it maps to a model row.
            // Multiple selection or no selection makes the action do nothing.
            if (fgrlineTable.getSelectedRows() != null && fgrlineTable.getSelectedRows().length == 1 && rowSelectedIndex != -1) {

                Map<String, Object> valueMap = model.getColumnToValueMapping(rowSelectedIndex);

                // REC_KEY is read through toString() so any numeric type the model holds becomes a
                // BigDecimal key. A missing REC_KEY value throws and is reported by the catch
                // below.
                fgrlineId = new BigDecimal(valueMap.get("REC_KEY").toString());
            } else {
                fgrlineId = new BigDecimal(-1);

                return;
            }

            Map<String, Object> valueMap = model.getColumnToValueMapping(rowSelectedIndex);
            // The dialog receives an Fgrline built from the selected row's column values rather
            // than a record reloaded from the database.
            Fgrline selectedLine = (Fgrline) EpbBeansUtility.buildEntityInstance(Fgrline.class, valueMap);

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("MASTER_ENTITY_INSTANCE", this.componentBindingSource);
            parameters.put("DETAIL_ENTITY_CLASS", FgrlineBatch.class);
            parameters.put("LINE_ENTITY_INSTANCE", selectedLine);
            FGRNAssignBatchDialog dialog = new FGRNAssignBatchDialog(this.applicationHomeVariable, parameters);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            if (dialog.isCancelled()) {
                return;
            }


            // After the dialog changes lines, the header is refreshed and marked modified so the
            // new state is shown and saved with the document.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);

            // The batch pane is shrunk after every successful assignment, whether or not any batch
            // rows turn out to exist for the line.
            if (splitPaneComponentReplacingPanel != null) {
                splitPaneComponentReplacingPanel.shrink();
            }

            // Without the split panel there is nothing to reopen, so the batch lookup is skipped
            // entirely.
            if (splitPaneComponentReplacingPanel == null) {
                return;
            }

            // Batches are looked up by the line's REC_KEY taken before the dialog opened. The pane
            // is reopened only when that line now has at least one batch; otherwise it stays
            // shrunk.
            List<FgrlineBatch> listBatch = (List<FgrlineBatch>) EpbApplicationUtility.getEntityBeanResultList(FgrlineBatch.class, "SELECT * FROM FGRLINE_BATCH WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{fgrlineId}));
            if (listBatch != null && !listBatch.isEmpty()) {
                // The dialog and the header refresh can leave the line table without a selection,
                // so the first column and then the line that was edited are selected again before
                // the batch pane is reopened.
                fgrlineTable.getColumnModel().getSelectionModel().setSelectionInterval(0, 0);
                // rowSelectedIndex is a model index, and the table may be sorted, so it is
                // converted back to the view row before selection.
                int row = fgrlineTable.convertRowIndexToView(rowSelectedIndex);
                fgrlineTable.getSelectionModel().setSelectionInterval(row, row);
                splitPaneComponentReplacingPanel.unshrink();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Deletes every batch row of the single selected line after the user confirms. It only runs in
     * EDITING state, and nothing happens when the line has no batches.
     */
    private void doClearBatchButtonActionPerformed() {
        try {

            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }

            EpMsg msg = null;
            msg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), getAppCode(), this.getClass().getSimpleName(), "MSG_ID_10", "Do you want to clear all items?", null);
            // Any answer other than YES, including closing the dialog, leaves the batches
            // untouched.
            int choice = EpbSimpleMessenger.showSimpleConfirmation(this, msg.getMsg(), msg.getMsgTitle(), JOptionPane.YES_NO_OPTION);
            if (choice != JOptionPane.YES_OPTION) {
                return;
            }

            EpbTableModel model = (EpbTableModel) this.fgrlineTable.getModel();
            int rowSelectedIndex = getModelIndex(fgrlineTable);

            BigDecimal fgrlineId;
            if (fgrlineTable.getSelectedRows() != null && fgrlineTable.getSelectedRows().length == 1 && rowSelectedIndex != -1) {

                Map<String, Object> valueMap = model.getColumnToValueMapping(rowSelectedIndex);

                fgrlineId = new BigDecimal(valueMap.get("REC_KEY").toString());
            } else {
                fgrlineId = new BigDecimal(-1);

                return;
            }

            // Rows are fetched in REC_KEY order before removal.
            List<FgrlineBatch> list = (List<FgrlineBatch>) EpbApplicationUtility.getEntityBeanResultList(FgrlineBatch.class, "SELECT  * FROM FGRLINE_BATCH WHERE MAS_REC_KEY = ? ORDER BY REC_KEY ASC", Arrays.asList(new Object[]{fgrlineId}));
            // The header is refreshed and flagged modified only when rows were actually removed,
            // so an empty line leaves the document state unchanged.
            if (list != null && list.size() > 0) {
                EpbApplicationUtility.removeEntityBeanWithRecKey(list);
                onlineDocumentHeaderModule.refreshDocumentHeaderModule();
                onlineDocumentHeaderModule.setDocumentModified(true);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Opens the source document read-only in the application named by its source app code. It
     * needs both a non-empty code and a source record key.
     */
    private void doViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getSrcAppCode() == null || "".equals(componentBindingSource.getSrcAppCode())) {
                return;
            } else if (componentBindingSource.getSrcRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            // The source key is converted to BigDecimal because the called application expects
            // REC_KEY in that type.
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameters, this.applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }


    /**
     * Opens the linked MPSN document read-only. It does nothing when there is no MPS key.
     */
    private void doMpsViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getMpsRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("MPSN", parameters, this.applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Opens the linked WON document read-only. It does nothing when there is no WO key.
     */
    private void doWoViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getWoRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getWoRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("WON", parameters, this.applicationHomeVariable);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    /**
     * This is created empty here and shared with the LOV fields below at construction time, so
     * those fields hold this same instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);
    /**
     * The default is "N" until a system setting replaces it.
     */
    private String docdateSysSetting = "N";
    private String lineStkId = "";
    private final FgrlineRenderingConvertor fgrlineRenderingConvertor = new FgrlineRenderingConvertor();
    private final FgrlineBatchRenderingConvertor fgrlineBatchRenderingConvertor = new FgrlineBatchRenderingConvertor();
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    private OnlineCascadingModule fgrlineOnlineCascadingModule;
    private OnlineCascadingModule fgrlineBatchOnlineCascadingModule;
    private OnlineCascadingModule fgrrefOnlineCascadingModule;
    private OnlineCascadingModule fgrwipOnlineCascadingModule;
    private OnlineCascadingModule fgrexpOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    public javax.swing.JPanel basicInformationPanel;
    public javax.swing.JButton clearBatchButton;
    private Fgrmas componentBindingSource;
    private com.solrolin.epbbns.bean.BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel createDateLabel;
    public javax.swing.JLabel daddrNameLabel;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JLabel daddress1Label;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JLabel daddress2Label;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JLabel daddress3Label;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JLabel daddress4Label;
    public javax.swing.JTextField daddress4TextField;
    public javax.swing.JLabel dcityIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public javax.swing.JTextField dcityNameTextField;
    public javax.swing.JLabel dcountryIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dcountryIdLovButton;
    public javax.swing.JTextField dcountryIdTextField;
    public javax.swing.JTextField dcountryNameTextField;
    public javax.swing.JPanel delAddrInformationPanel;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JTextField descriptionTextField;
    public javax.swing.JLabel dfaxLabel;
    public javax.swing.JTextField dfaxTextField;
    public org.jdesktop.swingx.JXDatePicker docDateDatePicker;
    public javax.swing.JLabel docDateLabel;
    public javax.swing.JLabel docIdLabel;
    public javax.swing.JTextField docIdTextField;
    public javax.swing.JLabel dphoneLabel;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JLabel dpostalcodeLabel;
    public javax.swing.JTextField dpostalcodeTextField;
    public javax.swing.JLabel dstateIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public javax.swing.JTextField dstateNameTextField;
    public javax.swing.JLabel dzoneIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton dzoneIdLovButton;
    public javax.swing.JTextField dzoneIdTextField;
    public javax.swing.JTextField dzoneNameTextField;
    public javax.swing.JLabel empIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField empNameTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar fgrexpEpbTableToolBar;
    public javax.swing.JPanel fgrexpPanel;
    public javax.swing.JScrollPane fgrexpScrollPane;
    public javax.swing.JTable fgrexpTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar fgrlineBatchEpbTableToolBar;
    public javax.swing.JPanel fgrlineBatchPanel;
    public javax.swing.JScrollPane fgrlineBatchScrollPane;
    public javax.swing.JTabbedPane fgrlineBatchTabbedPane;
    public javax.swing.JTable fgrlineBatchTable;
    public com.solrolin.epbdtm.util.EpbTableToolBar fgrlineEpbTableToolBar;
    public javax.swing.JPanel fgrlinePanel;
    public javax.swing.JPanel fgrlinePanel2;
    public javax.swing.JScrollPane fgrlineScrollPane;
    public javax.swing.JSplitPane fgrlineSplitPane;
    public javax.swing.JTable fgrlineTable;
    public javax.swing.JSplitPane fgrmasSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar fgrrefEpbTableToolBar;
    public javax.swing.JPanel fgrrefPanel;
    public javax.swing.JScrollPane fgrrefScrollPane;
    public javax.swing.JTable fgrrefTable;
    public javax.swing.JLabel fgrtypeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton fgrtypeIdLovButton;
    public javax.swing.JTextField fgrtypeIdTextField;
    public javax.swing.JTextField fgrtypeNameTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar fgrwipEpbTableToolBar;
    public javax.swing.JScrollPane fgrwipScrollPane;
    public javax.swing.JTable fgrwipTable;
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public javax.swing.JButton genBatchButton;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public javax.swing.JButton getTotalButton;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public javax.swing.JTextField invPostKeyuTextField;
    public javax.swing.JLabel invPostkeyLabel;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel mpsDocIdLabel;
    public javax.swing.JTextField mpsDocIdTextField;
    public javax.swing.JLabel mpsItemRecKeyLabel;
    public javax.swing.JTextField mpsItemRecKeyTextField;
    public javax.swing.JLabel mpsRecKeyLabel;
    public javax.swing.JTextField mpsRecKeyTextField;
    public javax.swing.JButton mpsViewSourceButton;
    public javax.swing.JLabel optIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton optIdLovButton;
    public javax.swing.JTextField optIdTextField;
    public javax.swing.JTextField optNameTextField;
    public javax.swing.JLabel planQtyLabel;
    public javax.swing.JTextField planQtyTextField;
    public javax.swing.JLabel projIdLabel;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTextField projNameTextField;
    public com.solrolin.epbdtm.util.EpbTableToolBar qcmasEpbTableToolBar;
    public javax.swing.JPanel qcmasPanel;
    public javax.swing.JScrollPane qcmasScrollPane;
    public javax.swing.JTable qcmasTable;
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
    public javax.swing.JLabel srcAppCodeLabel;
    public javax.swing.JTextField srcAppCodeTextField;
    public javax.swing.JLabel srcCustIdLabel;
    public javax.swing.JTextField srcCustIdTextField;
    public javax.swing.JTextField srcCustNameTextField;
    public javax.swing.JLabel srcDocIdLabel;
    public javax.swing.JTextField srcDocIdTextField;
    public javax.swing.JLabel srcItemRecKeyLabel;
    public javax.swing.JTextField srcItemRecKeyTextField;
    public javax.swing.JLabel srcRecKeyLabel;
    public javax.swing.JTextField srcRecKeyTextField;
    public javax.swing.JLabel statusFlgLabel;
    public javax.swing.JTextField statusFlgTextField;
    public javax.swing.JLabel stkIdLabel;
    public javax.swing.JLabel stkIdProdLabel;
    public javax.swing.JTextField stkIdProdNameTextField;
    public javax.swing.JTextField stkIdProdTextField;
    public javax.swing.JTextField stkIdTextField;
    public javax.swing.JTextField stkNameTextField;
    public javax.swing.JLabel storeIdLabel;
    public javax.swing.JTextField storeIdTextField;
    public javax.swing.JTextField storeNameTextField;
    public javax.swing.JLabel suppIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField suppNameTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton supplierAddrLovButton;
    public javax.swing.JPanel systemReferencePanel;
    public javax.swing.JTabbedPane tabbedPane1;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalStkQtyLabel;
    public javax.swing.JTextField totalStkQtyTextField;
    public javax.swing.JButton transferButton;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    public javax.swing.JButton viewSourceButton;
    public javax.swing.JPanel wipPanel;
    public javax.swing.JLabel woDocIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton woDocIdLovButton;
    public javax.swing.JTextField woDocIdTextField;
    public javax.swing.JLabel woRecKeyLabel;
    public javax.swing.JTextField woRecKeyTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox woTypeComboBox;
    public javax.swing.JLabel woTypeLabel;
    public javax.swing.JButton woViewSourceButton;
    public javax.swing.JLabel wotypeIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton wotypeIdLovButton;
    public javax.swing.JTextField wotypeIdTextField;
    public javax.swing.JTextField wotypeNameTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * The no-argument form passes a null home variable to the main constructor.
     */
    public FGRN() {
        this(null);
    }

    /**
     * The three initialisation steps must stay in this order. preInit runs before the generated
     * components are built, and postInit runs after they exist.
     */
    public FGRN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

}
