package com.solrolin.app.rncn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Rncmas;
import com.solrolin.app.rncn.internal.RnclineBatchRenderingConvertor;
import com.solrolin.app.rncn.internal.RnclineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Swing internal frame for the RNCN document; the header is bound to an Rncmas record and the
 * lines, batch, kit, reference and tax tables hang below it. State flags start with fixed defaults
 * that apply until something replaces them.
 */
public class RNCN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final RnclineRenderingConvertor rnclineRenderingConvertor = new RnclineRenderingConvertor();
    private final RnclineBatchRenderingConvertor rnclineBatchRenderingConvertor = new RnclineBatchRenderingConvertor();
    private InformationGetterThread informationGetterThread = null;
    private String assortmentSetId = "Y";
    private String kititemSetId = "Y";
    private String plupriceSetId = "N";
    private String changePriceSetting = "N";
    private boolean changePricePri = true;
    private String docdateSysSetting = "N";
    private String chgCustPriceSetting = "N";

    //onlineCascadingModule  
    private OnlineCascadingModule rnclineOnlineCascadingModule;
    private OnlineCascadingModule rnclineBatchOnlineCascadingModule;
    private OnlineCascadingModule rnclineKitOnlineCascadingModule;
    private OnlineCascadingModule rncrefOnlineCascadingModule;
    private OnlineCascadingModule rnctaxOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    public JLabel addrNameLabel;
    public JTextField addrNameTextField;
    public JLabel address1Label;
    public JTextField address1TextField;
    public JLabel address2Label;
    public JTextField address2TextField;
    public JLabel address3Label;
    public JTextField address3TextField;
    public JLabel address4Label;
    public JTextField address4TextField;
    public JLabel amtSpellLabel;
    public JTextField amtSpellTextField;
    public JLabel anaId10Label;
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public JLabel anaId1Label;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public JLabel anaId2Label;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public JLabel anaId3Label;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public JLabel anaId4Label;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public JLabel anaId5Label;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public JLabel anaId6Label;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public JLabel anaId7Label;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public JLabel anaId8Label;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public JLabel anaId9Label;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTextField anaName10TextField;
    public JTextField anaName1TextField;
    public JTextField anaName2TextField;
    public JTextField anaName3TextField;
    public JTextField anaName4TextField;
    public JTextField anaName5TextField;
    public JTextField anaName6TextField;
    public JTextField anaName7TextField;
    public JTextField anaName8TextField;
    public JTextField anaName9TextField;
    public JPanel analysisInformationPanel;
    public JButton assignNoButton;
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JPanel assortmentPanel;
    public JScrollPane assortmentScrollPane;
    public JTable assortmentTable;
    public JLabel attnToLabel;
    public JTextField attnToTextField;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JPanel billAddrInformationPanel;
    public JLabel bookIdLabel;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public JTextField bookNameTextField;
    public JLabel campaignIdLabel;
    public GeneralLovButton campaignIdLovButton;
    public JTextField campaignIdTextField;
    public JTextField campaignNameTextField;
    public JLabel ccToLabel;
    public JTextField ccToTextField;
    public JLabel cityIdLabel;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField cityNameTextField;
    private Rncmas componentBindingSource;
    private BooleanBean componentEditable;
    public JCheckBox consignmentFlgCheckBox;
    public JLabel consignmentFlgLabel;
    public JLabel consignmentStoreIdLabel;
    public GeneralLovButton consignmentStoreIdLovButton;
    public JTextField consignmentStoreIdTextField;
    public JTextField consignmentStoreNameTextField;
    public JLabel countryIdLabel;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public JTextField countryNameTextField;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JLabel currIdLabel;
    public JTextField currRateTextField;
    public JLabel custIdLabel;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JLabel custRefLabel;
    public JTextField custRefTextField;
    public GeneralLovButton customerAddrLovButton;
    public JLabel daddrNameLabel;
    public JTextField daddrNameTextField;
    public JLabel daddress1Label;
    public JTextField daddress1TextField;
    public JLabel daddress2Label;
    public JTextField daddress2TextField;
    public JLabel daddress3Label;
    public JTextField daddress3TextField;
    public JLabel daddress4Label;
    public JTextField daddress4TextField;
    public JLabel dcityIdLabel;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public JTextField dcityNameTextField;
    public JLabel dcountryIdLabel;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField dcountryNameTextField;
    public JPanel delAddrInformationPanel;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JLabel dfaxLabel;
    public JTextField dfaxTextField;
    public JLabel discChrLabel;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel dphoneLabel;
    public JTextField dphoneTextField;
    public JLabel dpostalcodeLabel;
    public JTextField dpostalcodeTextField;
    public JLabel dstateIdLabel;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dstateNameTextField;
    public JLabel dzoneIdLabel;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public JLabel empIdLabel2;
    public GeneralLovButton empIdLovButton;
    public GeneralLovButton empIdLovButton2;
    public JTextField empIdTextField;
    public JTextField empIdTextField2;
    public JTextField empNameTextField;
    public JTextField empNameTextField2;
    public JLabel faxLabel;
    public JTextField faxTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel lumpsumDiscLabel;
    public JTextField lumpsumDiscTextField;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JMenuBar menuBar;
    public JPanel moreInformationPanel;
    public JTextField nameTextField;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
    public JLabel phoneLabel;
    public JTextField phoneTextField;
    public JLabel postalcodeLabel;
    public JTextField postalcodeTextField;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextArea ref1TextArea;
    public JLabel ref2Label;
    public JTextArea ref2TextArea;
    public JLabel ref3Label;
    public JTextArea ref3TextArea;
    public JLabel ref4Label;
    public JTextArea ref4TextArea;
    public JScrollPane refScrollPane1;
    public JScrollPane refScrollPane2;
    public JScrollPane refScrollPane3;
    public JScrollPane refScrollPane4;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public EpbTableToolBar rnclineBatchEpbTableToolBar;
    public JPanel rnclineBatchPanel;
    public JScrollPane rnclineBatchScrollPane;
    public JTabbedPane rnclineBatchTabbedPane;
    public JTable rnclineBatchTable;
    public EpbTableToolBar rnclineEpbTableToolBar;
    public EpbTableToolBar rnclineKitEpbTableToolBar;
    public JPanel rnclineKitPanel;
    public JScrollPane rnclineKitScrollPane;
    public JTable rnclineKitTable;
    public JPanel rnclinePanel;
    public JPanel rnclinePanel2;
    public JScrollPane rnclineScrollPane;
    public JSplitPane rnclineSplitPane;
    public JTable rnclineTable;
    public JSplitPane rncmasSplitPane;
    public EpbTableToolBar rncrefEpbTableToolBar;
    public JPanel rncrefPanel;
    public JScrollPane rncrefScrollPane;
    public JTable rncrefTable;
    public EpbTableToolBar rnctaxEpbTableToolBar;
    public JPanel rnctaxPanel;
    public JScrollPane rnctaxScrollPane;
    public JTable rnctaxTable;
    public JLabel salescat1IdLabel;
    public GeneralLovButton salescat1IdLovButton;
    public JTextField salescat1IdTextField;
    public JTextField salescat1NameTextField;
    public JLabel salescat2IdLabel;
    public GeneralLovButton salescat2IdLovButton;
    public JTextField salescat2IdTextField;
    public JTextField salescat2NameTextField;
    public JLabel salescat3IdLabel;
    public GeneralLovButton salescat3IdLovButton;
    public JTextField salescat3IdTextField;
    public JTextField salescat3NameTextField;
    public JLabel saletypeIdLabel;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    public JTextField saletypeNameTextField;
    public JScrollPane scrollPane;
    public JLabel stateIdLabel;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTextField stateNameTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JScrollPane stkInfoScrollPane;
    public JTable stkInfoTable;
    public JTabbedPane tabbedPane;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JLabel taxIdLabel;
    public JLabel taxInvNoLabel;
    public JTextField taxInvNoTextField;
    public JTextField taxRateTextField;
    public JLabel termIdLabel;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public JTextField termNameTextField;
    public JLabel timeStampLabel;
    public JLabel timeStampLabel1;
    public JTextField timeStampTextField;
    public JLabel totalLineNetLabel;
    public JTextField totalLineNetTextField;
    public JLabel totalLineTaxLabel;
    public JTextField totalLineTaxTextField;
    public JLabel totalLineTotalLabel;
    public JTextField totalLineTotalTextField;
    public JLabel totalRetailNetLabel;
    public JTextField totalRetailNetTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JLabel tradeIdLabel;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public JTextField tradeNameTextField;
    public JLabel transportIdLabel;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JTextField transportNameTextField;
    public JCheckBox ttcompletFlgCheckBox;
    public JLabel ttcompletFlgLabel;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel validityLabel;
    public JTextField validityTextField;
    public JTextField vouPostKeyTextField;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    public JLabel zoneIdLabel;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    public JTextField zoneNameTextField;
    private BindingGroup bindingGroup;

    public RNCN() {
        this(null);
    }

    /**
     * The three steps must run in this order: preInit before initComponents, and postInit after
     * the components exist. The no-argument constructor passes null as the home variable.
     */
    public RNCN(final ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    // Loads the stock quantity details of the current document into the stock info table
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                final String CHARSET = applicationHomeVariable.getHomeCharset();
                final String siteNum = EpbSharedObjects.getSiteNum();
                final String userId = applicationHomeVariable.getHomeUserId();
                final String appCode = applicationHomeVariable.getHomeAppCode();
                final BigDecimal recKey = componentBindingSource.getRecKey();
                // A record with no key yet is sent as an empty string rather than null, so the
                // service call always gets a string argument.
                final String recKeyStr = (null == recKey ? "" : recKey.toString());
                final EpbWebServiceConsumer EPB_WEB_SERVICE_CONSUMER = new EpbWebServiceConsumer();
                // The qty detail web service is called first; the table below then reads
                // TMP_QTYDTL for this user and site. Querying before a successful call would show
                // whatever rows were left from an earlier run.
                final ReturnValueManager returnValueManager = EPB_WEB_SERVICE_CONSUMER.consumeTraceQtyDtl(CHARSET, siteNum, userId, appCode, recKeyStr);
                // A missing reply or any message ID other than "OK" ends the thread quietly and
                // leaves the stock info table as it was, with no message to the user.
                if (null == returnValueManager) {
                    return;
                }
                if (!"OK".equals(returnValueManager.getMsgID())) {
                    return;
                }
                final InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
                // The model is cleared before the new query so rows from the previous document do
                // not stay next to the new ones.
                infoTableModel.cleanUp();
                // User ID and site number are concatenated straight into the SQL text, so any
                // quote inside either value changes the statement.
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP,LINE_MSG FROM TMP_QTYDTL WHERE USER_ID = '" + userId + "' AND SITE_NUM = '" + siteNum + "'");
            } catch (Throwable throwable) {
                // An interrupt is only printed to standard error. Every other failure is logged
                // and shown in a message dialog, which is opened from this worker thread.
                if (throwable instanceof InterruptedException) {
                    System.err.println(throwable);
                } else {
                    Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                }
            }
        }
    }

    /**
     * Handler for the assign-number button: writes a tax invoice number and its record key into
     * one row of the tax table. It does nothing unless the document is Active, the header module
     * is in EDITING state, the tax table has at least one row, and the dialog is not cancelled.
     */
    private void doAssignNoButtonActionPerformed() {
        try {
            // A null status flag also fails this check, so a record with no status gets the same
            // "not Active" message as any other non-'A' status.
            if (!(new Character('A')).equals(componentBindingSource.getStatusFlg())) {
                final EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), RNCN.class.getSimpleName(), "MSG_ID_13", "You can not edit this document, since its status is not Active", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return;
            }
            // Outside EDITING the method returns without a message, unlike the status check above,
            // which shows one.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return;
            }
            final SimpleDateFormat yyyyMMddSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
            // When no date is picked, the dialog receives null instead of a formatted "yyyy/MM/dd"
            // string, for example "2020/03/05".
            final String docDateStr = (null == docDateDatePicker.getDate() ? null : yyyyMMddSimpleDateFormat.format(docDateDatePicker.getDate()));
            final EpbTableModel epbTableModel = (EpbTableModel) rnctaxTable.getModel();
            final int maxRow = epbTableModel.getRowCount();
            // With an empty tax table the dialog is never opened, because there is no row that
            // could take the number.
            if (0 >= maxRow) {
                return;
            }
            final GetTaxInvNoDialog getTaxInvNoDialog = new GetTaxInvNoDialog(applicationHomeVariable, docDateStr);
            getTaxInvNoDialog.setLocationRelativeTo(null);
            getTaxInvNoDialog.setVisible(true);
            if (getTaxInvNoDialog.isCancelled()) {
                return;
            }
            // When the selection is not exactly one row, or the index is out of range, the first
            // row (index 0) is used. For example, with three rows and none selected, row 0 gets
            // the number.
            int i = getModelIndex(rnctaxTable);
            if (i < 0 || i >= maxRow) {
                i = 0;
            }
            // The row's values are fetched, the two columns are changed, and the row is written
            // back whole, so every other column keeps its current value.
            final Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
            columnToValueMapping.put("TAX_INV_NO", getTaxInvNoDialog.getOinvNo());
            columnToValueMapping.put("OINV_REC_KEY", getTaxInvNoDialog.getRecKey());
            epbTableModel.setRow(i, columnToValueMapping);
            // The document is marked modified so the new values count as unsaved changes to the
            // header.
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Returns the model row for a single selected row, so the answer stays correct when the table
     * is sorted or filtered. It returns -1 when no row or several rows are selected, and also when
     * the conversion throws.
     */
    private int getModelIndex(final JTable jTable) {
        try {
            if (1 != jTable.getSelectedRowCount()) {
                return -1;
            }
            final int rowIndex = jTable.getSelectedRow();
            final int modelIndex = jTable.convertRowIndexToModel(rowIndex);
            return modelIndex;
        } catch (Throwable throwable) {
            return -1;
        }
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return this.applicationHomeVariable;
    }

}
