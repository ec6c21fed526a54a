package com.solrolin.app.matin.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Matimas;
import com.solrolin.app.matin.internal.MatilineBatchRenderingConvertor;
import com.solrolin.app.matin.internal.MatilineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.BatchFunctionMenu;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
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

public class MATIN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Each list-of-values field is tied to its own lookup code and shares this screen's home
     * variable, so lookups run under the same user, site and app.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);
    /**
     * Starts as empty rather than null, so comparisons with it do not need a null check.
     */
    private String lineStkId = "";
    /**
     * Defaults to "N" until a system setting replaces it.
     */
    private String docdateSysSetting = "N";

    // for rendering
    private final MatilineRenderingConvertor matilineRenderingConvertor = new MatilineRenderingConvertor();
    private final MatilineBatchRenderingConvertor matilineBatchRenderingConvertor = new MatilineBatchRenderingConvertor();

    // utilities
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;

    // module
    private OnlineCascadingModule matilineOnlineCascadingModule;
    private OnlineCascadingModule matilineBatchOnlineCascadingModule;
    private OnlineCascadingModule matirefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;

    // working threads
    private InformationGetterThread informationGetterThread = null;

    /**
     * Background worker that refreshes the quantity detail table for the current header record off
     * the event thread. It reads componentBindingSource when it starts, so it reflects whichever
     * record is bound at that moment.
     */
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                String homeCharset = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String homeUserId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                BigDecimal matiRecKey = componentBindingSource.getRecKey();
                String matiRecKeyString = (matiRecKey == null ? "" : matiRecKey.toString());

                // Server side step that fills TMP_QTYDTL for the current document. An unsaved
                // header has no rec key, so an empty string is sent in its place.
                ReturnValueManager returnValue = new EpbWebServiceConsumer().consumeTraceQtyDtl(homeCharset, siteNum, homeUserId, appCode, matiRecKeyString);

                // match the outcome
                if (returnValue == null) {
                    return;
                } else if (!"OK".equals(returnValue.getMsgID())) {
                    return;
                }

                // The info table must carry an InfoTableModel; any other model makes this cast
                // throw, and the failure is logged and shown like any other error.
                InfoTableModel model = (InfoTableModel) matilineInfoTable.getModel();
                // Clears the old rows first so quantities from an earlier document never mix with
                // the new result.
                model.cleanUp();
                // Replaces the model's rows with TMP_QTYDTL rows filtered by this user and site,
                // so the query only sees what the web service call above staged for this session.
                // The user id and site number are concatenated into the SQL text as-is.
                model.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP FROM TMP_QTYDTL WHERE USER_ID = '" + homeUserId + "' AND SITE_NUM = '" + siteNum + "'");
            } catch (Throwable ex) {
                // An interrupt just ends the thread after printing to stderr, with no dialog,
                // since stopping this thread is not a user-facing error.
                if (ex instanceof InterruptedException) {
                    System.err.println(ex);
                    return;
                }
                Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);

                EpbExceptionMessenger.showExceptionMessage(ex);
            }
        }
    }

    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    /**
     * The header entity bound to the form. The view-source actions and the info thread read their
     * keys from it, so it must be set before any of them run.
     */
    private Matimas componentBindingSource;
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel createDateLabel;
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
    public JLabel descriptionLabel;
    public JTextField descriptionTextField;
    public JLabel dfaxLabel;
    public JTextField dfaxTextField;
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
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JTextField invPostKeyuTextField;
    public JLabel invPostkeyLabel;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public EpbTableToolBar matilineBatchEpbTableToolBar;
    public JPanel matilineBatchPanel;
    public JScrollPane matilineBatchScrollPane;
    public JTabbedPane matilineBatchTabbedPane;
    public JTable matilineBatchTable;
    public EpbTableToolBar matilineEpbTableToolBar;
    public JScrollPane matilineInfoScrollPane;
    public JTable matilineInfoTable;
    public JPanel matilinePanel;
    public JPanel matilinePanel2;
    public JScrollPane matilineScrollPane;
    public JSplitPane matilineSplitPane;
    public JTable matilineTable;
    public JSplitPane matimasSplitPane;
    public EpbTableToolBar matirefEpbTableToolBar;
    public JPanel matirefPanel;
    public JScrollPane matirefScrollPane;
    public JTable matirefTable;
    public JLabel matouttypeIdLabel;
    public GeneralLovButton matouttypeIdLovButton;
    public JTextField matouttypeIdTextField;
    public JTextField matouttypeNameTextField;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JTextField mpsDocIdTextField;
    public JLabel mpsItemRecKeyLabel;
    public JTextField mpsItemRecKeyTextField;
    public JLabel mpsRecKeyLabel;
    public JTextField mpsRecKeyTextField;
    public JButton mpsViewSourceButton;
    public JLabel optIdLabel;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public JTextField optNameTextField;
    public JLabel planQtyLabel;
    public JTextField planQtyTextField;
    public JLabel projIdLabel;
    public JTextField projIdTextField;
    public JTextField projNameTextField;
    public JLabel recKeyLabel;
    public JTextField recKeyTextField;
    public JLabel ref1Label;
    public JTextField ref1TextField;
    public JLabel ref2Label;
    public JTextField ref2TextField;
    public JLabel ref3Label;
    public JTextField ref3TextField;
    public JLabel ref4Label;
    public JTextField ref4TextField;
    public JPanel referenceInformationPanel;
    public JLabel remarkLabel;
    public JScrollPane remarkScrollPane;
    public JTextArea remarkTextArea;
    public JScrollPane scrollPane;
    public JLabel srcAppCodeLabel;
    public JTextField srcAppCodeTextField;
    public JLabel srcCustIdLabel;
    public JTextField srcCustIdTextField;
    public JTextField srcCustNameTextField;
    public JLabel srcDocIdLabel;
    public JTextField srcDocIdTextField;
    public JLabel srcItemRecKeyLabel;
    public JTextField srcItemRecKeyTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkIdLabel;
    public JLabel stkIdProdLabel;
    public JTextField stkIdProdNameTextField;
    public JTextField stkIdProdTextField;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JLabel storeIdLabel;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public JPanel systemReferencePanel;
    public JTabbedPane tabbedPane1;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JButton transferButton;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JButton viewSourceButton;
    public JLabel woDocIdLabel;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public JLabel woRecKeyLabel;
    public JTextField woRecKeyTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public JLabel woTypeLabel;
    public JButton woViewSourceButton;
    public JLabel wotypeIdLabel;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    public JTextField wotypeNameTextField;
    private BindingGroup bindingGroup;

    public MATIN(){
        // No-argument form for tools that need a default constructor; it passes a null home
        // variable to preInit.
        this(null);
    }
    /** Creates new form MATIN */
    public MATIN(ApplicationHomeVariable ahv) {
        // preInit must run before initComponents because the generated components and bindings use
        // applicationHomeVariable and parameterMap. postInit runs last so it can rely on every
        // component existing.
        preInit(ahv);
        // standard components initialization
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Opens the source document read-only in its own application. Nothing happens unless both the
     * source app code and source rec key are set, and an empty app code counts as unset.
     */
    private void doViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getSrcAppCode() == null || "".equals(componentBindingSource.getSrcAppCode())) {
                return;
            } else if (componentBindingSource.getSrcRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            // The rec key is passed as a BigDecimal built from the stored value. A value that does
            // not parse as a number throws here, and the error is logged and shown.
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            // EDITABLE false means the called application opens the record for viewing only.
            parameters.put("EDITABLE", false);

            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);

            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Opens the linked MPSN record read-only; it does nothing when no MPS rec key is set.
     */
    private void doMpsViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getMpsRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
            parameters.put("EDITABLE", false);

            EpbApplicationUtility.callEpbApplication("MPSN", parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);

            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Opens the linked WON record read-only; it does nothing when no work order rec key is set.
     */
    private void doWoViewSourceButtonActionPerformed() {
        try {
            if (componentBindingSource.getWoRecKey() == null) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getWoRecKey()));
            parameters.put("EDITABLE", false);

            EpbApplicationUtility.callEpbApplication("WON", parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);

            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

}
