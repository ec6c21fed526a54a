package com.solrolin.app.matirbn.ui;

import com.bririren.ap.ReturnValueManager;
import com.bririren.pst.entity.EpLoc;
import com.bririren.pst.entity.Matirbline;
import com.bririren.pst.entity.Matirbmas;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkbrandOrg;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasWh;
import com.solrolin.app.matirbn.internal.MatirblineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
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
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import com.solrolin.epbwsc.EpbWebServiceConsumer;
import java.math.BigDecimal;
import java.util.Arrays;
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

public class MATIRBN extends JInternalFrame implements EpbApplication {
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * All LOV fields share this frame's applicationHomeVariable instance, so they see the same
     * home org and user values.
     */
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable);
    private String lineStkId = "";
    /**
     * Default of "N" is kept until the setting is read.
     */
    private String docdateSysSetting = "N";
    private final MatirblineRenderingConvertor matirblineRenderingConvertor = new MatirblineRenderingConvertor();
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    private OnlineCascadingModule matirblineOnlineCascadingModule;
    private OnlineCascadingModule matilineBatchOnlineCascadingModule;
    private OnlineCascadingModule matirbrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    private InformationGetterThread informationGetterThread = null;
    //Get STKATTR5 name
    private void getStkattr5Name(Map<String, Object>columnToValueMapping) {
        try {
            String stkattr5Id = (columnToValueMapping.get("STKATTR5_ID") instanceof String) ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ? ", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //Get default store id
    private String getDefaultStoreId(ApplicationHomeVariable applicationHomeVariable, String stkId) {
        try {
            // With a null or empty stkId, both item-based lookups are skipped and the header or
            // location store is used.
            if (!("".equals(stkId)) && stkId != null) {
                StkmasWh stkmasWh = (StkmasWh) EpbApplicationUtility.getSingleEntityBeanResult(StkmasWh.class, "SELECT * FROM STKMAS_WH WHERE ORG_ID = ? AND STK_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), stkId}));
                if (stkmasWh != null && !"".equals(stkmasWh.getDefStoreId()) && stkmasWh.getDefStoreId() != null) {
                    return stkmasWh.getDefStoreId();
                }
                // The item may be defined for all orgs (null or empty ORG_ID), for the home org,
                // or for the master org of the home org.
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE (ORG_ID IS NULL OR ORG_ID =  '' OR ORG_ID = ?  OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ? )) AND STK_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeOrgId(), stkId}));
                // The brand lookup runs only when the item has a non-empty brand id.
                if (stkmas != null && !"".equals(stkmas.getBrandId()) && stkmas.getBrandId() != null) {
                    StkbrandOrg stkbrandOrg = (StkbrandOrg) EpbApplicationUtility.getSingleEntityBeanResult(StkbrandOrg.class, "SELECT * FROM STKBRAND_ORG WHERE ORG_ID = ? AND BRAND_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeOrgId(), stkmas.getBrandId()}));
                    if (stkbrandOrg != null && !"".equals(stkbrandOrg.getDefStoreId()) && stkbrandOrg.getDefStoreId() != null) {
                        return stkbrandOrg.getDefStoreId();
                    }
                }
            }
            if (storeIdTextField.getText() != null && !"".equals(storeIdTextField.getText())) {
                return storeIdTextField.getText();
            }
            EpLoc epLoc = (EpLoc) EpbApplicationUtility.getSingleEntityBeanResult(EpLoc.class, "SELECT * FROM EP_LOC WHERE LOC_ID = ? ", Arrays.asList(new Object[]{applicationHomeVariable.getHomeLocId()}));
            // Null is returned when the home location is not found, and also after any failure,
            // since the catch falls through to the final return.
            return epLoc == null ? null : epLoc.getStoreId();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return null;

    }
    //Calculate total stk qty
    private void calculateTotals() {
        try {
            // With no lines the method returns early, so the total field keeps its previous text
            // and is not reset.
            if (matirblineTable.getRowCount() == 0) {
                return;
            }
            BigDecimal totalStkQty = BigDecimal.ZERO;
            EpbTableModel epbTableModel = (EpbTableModel) matirblineTable.getModel();
            for (int i = 0; i < matirblineTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : (BigDecimal) columnToValueMapping.get("STK_QTY");
                totalStkQty = totalStkQty.add(stkQty);
            }
            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    //Transfer to wo
    private void doTransferWo() {
        try {
            if (!(onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING))) {
                return;
            }
            // Unsaved edits are saved first, and a failed save stops the transfer, so WOMATI works
            // on the stored document.
            if (onlineDocumentHeaderModule.isDocumentModified()) {
                if (!onlineDocumentHeaderModule.doSave()) {
                    return;
                }
            }
            Map<String, Object> parameters = new HashMap<String, Object>();
            parameters.put("MASTER_ENTITY_INSTANCE", componentBindingSource);
            parameters.put("LINE_ENTITY_CLASS", Matirbline.class);
            EpbApplicationUtility.callEpbApplication("WOMATI", parameters, false, applicationHomeVariable);
            // After WOMATI returns, the header is refreshed and flagged as modified, so that lines
            // it added are picked up and saved with this document.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    /**
     * Background worker that asks the web service to fill TMP_QTYDTL with quantity details for the
     * current document, then loads that table into the info table. Any failure before the query
     * leaves the info table as it was.
     */
    private final class InformationGetterThread extends Thread {
        @Override
        public void run() {
            try {
                String homeCharset =applicationHomeVariable.getHomeCharset();
                String siteNum =EpbSharedObjects.getSiteNum();
                String userId = applicationHomeVariable.getHomeUserId();
                String applicationCode = applicationHomeVariable.getHomeAppCode();
                BigDecimal recKey = componentBindingSource.getRecKey();
                String recKeyText = (recKey == null ? "" : recKey.toString());
                // An empty rec key is sent when the header has none yet, so the call is still made
                // for an unsaved document.
                ReturnValueManager manager = new EpbWebServiceConsumer().consumeTraceQtyDtl(homeCharset, siteNum, userId, applicationCode, recKeyText);
                // A null manager or any message other than "OK" ends the thread silently, with no
                // message to the user and no refresh of the info table.
                if (manager == null) {
                    return;
                }
                if (!"OK".equals(manager.getMsgID())) {
                    return;
                }                
                // TMP_QTYDTL is read only for this user and site, so the rows written by the
                // service call above must use the same user and site values.
                InfoTableModel infoTableModel = (InfoTableModel) matirblineInfoTable.getModel();
                // Old rows are cleared first so that rows from an earlier document do not stay
                // mixed with the new result.
                infoTableModel.cleanUp();
                infoTableModel.query(
                        "SELECT ATP_QTY,ATD_QTY,ONHAND_QTY,INCOMING_QTY,DOC_RESERVED_QTY,DOC_LOCATED_QTY,DOC_BACKORDER_QTY,INQC_QTY,REC_KEY,SITE_NUM,COLOR_MAP "
                        + "FROM TMP_QTYDTL "
                        + "WHERE USER_ID = '" + userId + "' AND SITE_NUM = '" + siteNum + "'");
            } catch (Throwable t) {
                // An interruption is only printed; every other failure is logged and shown to the
                // user.
                if (t instanceof InterruptedException) {
                    System.err.println(t);
                } else {
                    Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                    EpbExceptionMessenger.showExceptionMessage(t);
                }
            }
        }//end of run
    }//end of thread class
    public JPanel basicInformationPanel;
    private Matirbmas componentBindingSource;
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
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JPanel matilinePanel;
    public EpbTableToolBar matirblineEpbTableToolBar;
    public JScrollPane matirblineInfoScrollPane;
    public JTable matirblineInfoTable;
    public JPanel matirblinePanel;
    public JScrollPane matirblineScrollPane;
    public JTable matirblineTable;
    public JSplitPane matirbmasSplitPane;
    public EpbTableToolBar matirbrefEpbTableToolBar;
    public JPanel matirbrefPanel;
    public JScrollPane matirbrefScrollPane;
    public JTable matirbrefTable;
    public JLabel matouttypeIdLabel;
    public GeneralLovButton matouttypeIdLovButton;
    public JTextField matouttypeIdTextField;
    public JTextField matouttypeNameTextField;
    public JMenuBar menuBar;
    public JLabel optIdLabel;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public JTextField optNameTextField;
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
    public JScrollPane scrollPane;
    public JLabel statusFlgLabel;
    public JTextField statusFlgTextField;
    public JLabel storeIdLabel;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public JTextField storeNameTextField;
    public JLabel suppIdLabel;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public JTabbedPane tabbedPane1;
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalStkQtyLabel;
    public JTextField totalStkQtyTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public JLabel woTypeLabel;
    public JLabel wotypeIdLabel;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    public JTextField wotypeNameTextField;
    private BindingGroup bindingGroup;

    public MATIRBN() {
        // A null home variable is passed on to preInit.
        this(null);
    }

    public MATIRBN(ApplicationHomeVariable applicationHomeVariable) {
        // preInit must run before initComponents, and postInit after it, because the generated
        // components and bindings depend on what preInit sets up.
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
