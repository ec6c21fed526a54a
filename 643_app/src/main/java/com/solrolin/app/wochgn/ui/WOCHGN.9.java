package com.solrolin.app.wochgn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.Wochgmas;
import com.solrolin.app.wochgn.internal.CustomRenderingConvertor;
import com.solrolin.app.wochgn.internal.WofgAttrRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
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
import com.solrolin.epbtls.module.BatchFunctionModule;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.awt.event.ActionListener;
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

public class WOCHGN extends JInternalFrame implements EpbApplication, ActionListener {

    public WOCHGN() {
        this(null);
    }

    public WOCHGN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

    /**
     * Reloads the option rows for the header record now bound to the form, matched only on
     * REC_KEY. A null key is still put into the map as it is. Any failure is logged and shown to
     * the user, not thrown.
     */
    private void refreshWoopt() {
        try {
            BigDecimal recKey = componentBindingSource.getRecKey();

            Map<String, Object> columnToValueMapping = new HashMap();
            columnToValueMapping.put("REC_KEY", recKey);
            doFactualQueryForWochgopt(columnToValueMapping);

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);

        }
    }

    /**
     * Background worker that fills the stock quantity table for the current header. It calls the
     * traceQtyDtl web service first, then reads the rows that call left in TMP_QTYDTL for this
     * user and site. The two steps must stay in this order, because the select only returns what
     * the service has just written.
     */
    private final class InformationGetterThread extends Thread {

        @Override
        public void run() {
            try {
                String userCharSet = applicationHomeVariable.getHomeCharset();
                String siteNum = EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String appCode = applicationHomeVariable.getHomeAppCode();
                String recKeyStr;
                BigDecimal recKey = componentBindingSource.getRecKey();

                
                // The service takes the key as text, so a header with no REC_KEY is sent as an
                // empty string rather than as null.
                if (recKey == null) {
                    recKeyStr = "";
                } else {
                    recKeyStr = recKey.toString();
                }

                // Consume traceQtyDtl web service
                EpbWebServiceConsumer service = new EpbWebServiceConsumer();
                ReturnValueManager returnValueManager = service.consumeTraceQtyDtl(userCharSet,
                        siteNum,
                        userId,
                        appCode,
                        recKeyStr);

                // If the service gives no result or does not answer "OK", the method returns
                // before the table model is touched. In that case the table keeps whatever rows it
                // already showed.
                if (returnValueManager == null) {
                    return;
                }

                if (!"OK".equals(returnValueManager.getMsgID())) {
                    return;
                }

                // Fetching data from TMP_QTYDTL, with quotes doubled inside the SQL literals
                String quotedUserId = userId == null ? null : userId.replace("'", "''");
                String quotedSiteNum = siteNum == null ? null : siteNum.replace("'", "''");
                InfoTableModel infoTableModel = (InfoTableModel) wochgmatInfoTable.getModel();
                // Clears the old rows before the new query, so rows from an earlier header are not
                // mixed in with the new ones.
                infoTableModel.cleanUp();
                infoTableModel.query("SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP FROM TMP_QTYDTL"
                        + " WHERE USER_ID = '" + quotedUserId
                        + "' AND SITE_NUM = '" + quotedSiteNum + "'");

            } catch (Throwable t) {
                // An interrupt means the thread was asked to stop. It is printed and the thread
                // ends quietly, without showing an error dialog. Any other failure is logged and
                // shown to the user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                    return;
                }

                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);

            }
        }
    }

    /**
     * Opens the source document of this record in its own application, in read-only mode (EDITABLE
     * false). Nothing happens unless the source app code is non-empty and a source record key is
     * present.
     */
    private void doViewSourceButtonActionPerformed() {
        try {            
            if (componentBindingSource.getSrcAppCode() == null || "".equals(componentBindingSource.getSrcAppCode()) || componentBindingSource.getSrcRecKey() == null) {
                return;
            }

            // Works on a copy of the home variables, so that overriding the location for the
            // opened document does not change the location this window uses.
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            // The source location replaces the home location only when it is set and not empty.
            // Otherwise the opened document keeps the current location.
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                ahv.setHomeLocId(componentBindingSource.getSrcLocId());
            }

            Map<String, Object> parameters = new HashMap();
            // The source key is stored as text and parsed here. A value that is not numeric
            // throws, and that error is reported through the catch block below.
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameters, ahv);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the linked MPSN record in read-only mode, using the same copied home variables and
     * location override as the source view. The empty check runs before the null check, and this
     * order is fine because "".equals(null) is false.
     */
    private void doMpsViewSourceButtonActionPerformed() {
        try {
            if ("".equals(componentBindingSource.getMpsRecKey()) || componentBindingSource.getMpsRecKey() == null) {
                return;
            }
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                ahv.setHomeLocId(componentBindingSource.getSrcLocId());
            }
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getMpsRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("MPSN", parameters, ahv);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the linked PRNN record in read-only mode. It is guarded by the PR record key and, like
     * the other source views, uses the source location override.
     */
    private void doPrViewSourceButtonActionPerformed() {
        try {
            if ("".equals(componentBindingSource.getPrRecKey()) || componentBindingSource.getPrRecKey() == null) {
                return;
            }
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getSrcLocId() != null && !"".equals(componentBindingSource.getSrcLocId())) {
                ahv.setHomeLocId(componentBindingSource.getSrcLocId());
            }
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getPrRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("PRNN", parameters, ahv);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Opens the linked WON record in read-only mode. Unlike the other views, it takes its location
     * override from the WO location instead of the source location.
     */
    private void doWoViewSourceButtonActionPerformed() {
        try {
            if ("".equals(componentBindingSource.getWoRecKey()) || componentBindingSource.getWoRecKey() == null) {
                return;
            }
            ApplicationHomeVariable ahv = new ApplicationHomeVariable();
            EpbBeansUtility.copyContent(applicationHomeVariable, ahv);
            if (componentBindingSource.getWoLocId() != null && !"".equals(componentBindingSource.getWoLocId())) {
                ahv.setHomeLocId(componentBindingSource.getWoLocId());
            }
            Map<String, Object> parameters = new HashMap();
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getWoRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication("WON", parameters, ahv);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private final Map<String, Object> parameterMap = new HashMap();
    private final Map<String, String> genWpoMap = new HashMap();
    /**
     * This is one shared instance. The LOV fields below receive it at construction time and the
     * background thread reads from it, so it must be filled in place rather than replaced.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final WofgAttrRenderingConvertor wofgAttrRenderingConvertor = new WofgAttrRenderingConvertor();
    /**
     * Main-line and finished-goods attribute pickers use the same LOV codes in pairs. Attributes 1
     * and 2 look up STKMASATTR codes, while attributes 3 to 5 look up STKATTRDTL codes.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", this.applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", this.applicationHomeVariable);
    private final GeneralLovTextField womatOptIdGeneralLovTextField = new GeneralLovTextField("ROUTEOPT", this.applicationHomeVariable);
    /**
     * Defaults to "N" until a system setting supplies another value.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule onlineWochgmatCascadingModule;
    private OnlineCascadingModule onlineWochgrefCascadingModule;
    private OnlineCascadingModule onlineWochgfgrCascadingModule;
    private OnlineCascadingModule onlineWochgoptCascadingModule;  
    private OnlineCascadingModule onlineWochgfgAttrCascadingModule;  
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;    
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private BatchFunctionModule batchFunctionModule;
    /**
     * Stays null until a quantity lookup is started. Only the shown code creates it.
     */
    private InformationGetterThread informationGetterThread = null;
    public GeneralLovButton attr1GroupLovButton;
    public JLabel attr1IdLabel;
    public JTextField attr1IdTextField;
    public JTextField attr1NameTextField;
    public GeneralLovButton attr2GroupLovButton;
    public JLabel attr2IdLabel;
    public JTextField attr2IdTextField;
    public JTextField attr2NameTextField;
    public GeneralLovButton attr3GroupLovButton;
    public JLabel attr3IdLabel;
    public JTextField attr3IdTextField;
    public JTextField attr3NameTextField;
    public GeneralLovButton attr4GroupLovButton;
    public JLabel attr4IdLabel;
    public JTextField attr4IdTextField;
    public JTextField attr4NameTextField;
    public GeneralLovButton attr5GroupLovButton;
    public JLabel attr5IdLabel;
    public JTextField attr5IdTextField;
    public JTextField attr5NameTextField;
    public JPanel attributeformationPanel;
    public JLabel badQtyLabel;
    public JTextField badQtyTextField;
    public JPanel basicInformationPanel;
    public BatchFunctionMenu batchFunctionMenu;
    public JXDatePicker completeDateDatePicker;
    public JLabel completeDateLabel;
    private Wochgmas componentBindingSource;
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
    public JXDatePicker dueDateDatePicker;
    public JLabel dueDateLabel;
    public JLabel dzoneIdLabel;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public JTextField dzoneNameTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public JLabel finishQtyLabel;
    public JTextField finishQtyTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JSplitPane innerSplitPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JLabel leadTimeLabel;
    public JTextField leadTimeTextField;
    public JPanel logInformationPanel;
    public JPanel lowerPanel;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JTextField mpsDocIdTextField;
    public JLabel mpsItemRecKeyLabel;
    public JTextField mpsItemRecKeyTextField;
    public JLabel mpsRecKeyLabel;
    public JTextField mpsRecKeyTextField;
    public JButton mpsViewSourceButton;
    public JButton pbGenerateButton;
    public JLabel planQtyLabel;
    public JTextField planQtyTextField;
    public JTextField prRecKeTextField;
    public JTextField prRecKeTextField1;
    public JTextField prRecKeTextField2;
    public JLabel prReckeyLabel;
    public JLabel prReckeyLabel1;
    public JButton prViewSourceButton;
    public JLabel projIdLabel;
    public GeneralLovButton projIdLovButton;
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
    public JLabel routeIdLabel;
    public GeneralLovButton routeIdLovButton;
    public JTextField routeIdTextField;
    public JTextField routeNameTextField;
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
    public JLabel srcLocIdLabel;
    public JTextField srcLocIdTextField;
    public JLabel srcRecKeyLabel;
    public JTextField srcRecKeyTextField;
    public JXDatePicker startDateDatePicker;
    public JLabel startDateLabel;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel stkIdLabel;
    public GeneralLovButton stkIdLovButton;
    public JTextField stkIdTextField;
    public JTextField stkNameTextField;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public JPanel systemReferencePanel;
    public JTabbedPane tabbedPane;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JButton viewSourceButton;
    public JLabel woDocIdLabel;
    public JLabel woLocIdLabel;
    public JTextField woLocIdTextField;
    public JTextField woRecKeTextField;
    public JLabel woReckeyLabel;
    public JSplitPane woSplitPane;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public JLabel woTypeLabel;
    public JButton woViewSourceButton;
    public EpbTableToolBar wochgfgAttrEpbTableToolBar;
    public JPanel wochgfgAttrPanel;
    public JScrollPane wochgfgAttrScrollPane;
    public JTable wochgfgAttrTable;
    public EpbTableToolBar wochgfgrEpbTableToolBar;
    public JPanel wochgfgrPanel;
    public JScrollPane wochgfgrScrollPane;
    public JTable wochgfgrTable;
    public EpbTableToolBar wochgmatEpbTableToolBar;
    public JScrollPane wochgmatInfoScrollPane;
    public JTable wochgmatInfoTable;
    public JPanel wochgmatPanel;
    public JScrollPane wochgmatScrollPane;
    public JTable wochgmatTable;
    public EpbTableToolBar wochgoptEpbTableToolBar;
    public JScrollPane wochgoptScrollPane;
    public JTable wochgoptTable;
    public EpbTableToolBar wochgrefEpbTableToolBar;
    public JPanel wochgrefPanel;
    public JScrollPane wochgrefScrollPane;
    public JTable wochgrefTable;
    public JPanel wooptPanel;
    public JLabel wotypeIdLabel;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    public JTextField wotypeNameTextField;
    private BindingGroup bindingGroup;

}
