package com.solrolin.app.woclrn.ui;

import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.Woclrmas;
import com.solrolin.app.woclrn.internal.QcmasRenderingConvertor;
import com.solrolin.app.woclrn.internal.WoclrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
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
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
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

public class WOCLRN extends javax.swing.JInternalFrame implements EpbApplication {


    /**
     * Puts STKATTR4_NAME into the row map for the STKATTR4 code. The lookup is limited to the
     * attribute set of the row's stock item, so the same code under another item's set is not
     * matched. The name is an empty string when STK_ID or STKATTR4 is missing, empty or not a
     * String, or when nothing matches.
     */
    private void getStkattr4Name(Map<String, Object> columnToValueMapping) {
        try {
            // A non-String value, such as a number, is treated like a missing one, so the name
            // becomes empty instead of failing on the cast.
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr4 = (columnToValueMapping.get("STKATTR4") instanceof String) ? (String) columnToValueMapping.get("STKATTR4") : null;

            if ((stkId != null) && (!"".equals(stkId)) && (stkattr4 != null) && (!"".equals(stkattr4))) {
                // If this query throws, the catch block runs before any put, so STKATTR4_NAME is
                // left as it was in the map rather than cleared.
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID  IN (SELECT STKATTR4_ID FROM STKMAS WHERE STK_ID = ?) ", Arrays.asList(new Object[]{stkattr4, stkId}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR4_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    /**
     * Same rule as getStkattr4Name, applied to STKATTR5 and STKATTR5_NAME. The lookup is limited
     * to the STKATTR5 set of the row's stock item, and any missing, empty or non-String input
     * gives an empty name.
     */
    private void getStkattr5Name(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr5 = (columnToValueMapping.get("STKATTR5") instanceof String) ? (String) columnToValueMapping.get("STKATTR5") : null;

            if ((stkId != null) && (!"".equals(stkId)) && (stkattr5 != null) && (!"".equals(stkattr5))) {
                // If this query throws, STKATTR5_NAME is not written at all, and the error is only
                // logged and shown.
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID  IN (SELECT STKATTR5_ID FROM STKMAS WHERE STK_ID = ?)", Arrays.asList(new Object[]{stkattr5, stkId}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            } else {
                columnToValueMapping.put("STKATTR5_NAME", "");
            }
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }


    /**
     * Sums STK_QTY over every line row and shows it in totalStkQtyTextField using the shared
     * amount format. A null STK_QTY counts as zero, so rows of 2.5, null and 3 give 5.5. A value
     * that is not a BigDecimal throws a ClassCastException, which is logged and shown to the user,
     * and the field keeps its old text.
     */
    private void calculateTotals() {
        try {
            // With no rows the method returns before touching the field, so an earlier total stays
            // on screen rather than being reset to zero.
            if (woclrlineTable.getRowCount() == 0) {
                return;
            }

            BigDecimal totalStkQty = new BigDecimal("0");

            EpbTableModel epbTableModel = (EpbTableModel) woclrlineTable.getModel();
            for (int i = 0; i < woclrlineTable.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? new BigDecimal("0") : (BigDecimal) columnToValueMapping.get("STK_QTY");
                totalStkQty = totalStkQty.add(stkQty);
            }

            totalStkQtyTextField.setText(EpbSharedObjects.getAmountFormat().format(totalStkQty));
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * Opens the source document in the application named by SRC_APP_CODE. Nothing happens when the
     * code is null or empty, or when there is no source record key, so the button does nothing for
     * documents that were entered directly.
     */
    private void doViewSourceButtonActionPerformed() {
        try {
            if ((componentBindingSource.getSrcAppCode() == null) || ("".equals(componentBindingSource.getSrcAppCode())) || (componentBindingSource.getSrcRecKey() == null)) {
                return;
            }

            Map<String, Object> parameters = new HashMap<String, Object>();
            // The target application receives REC_KEY as a BigDecimal, and EDITABLE false opens it
            // read-only.
            parameters.put("REC_KEY", new BigDecimal(componentBindingSource.getSrcRecKey()));
            parameters.put("EDITABLE", false);
            EpbApplicationUtility.callEpbApplication(componentBindingSource.getSrcAppCode(), parameters, applicationHomeVariable);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    /**
     * Opens the linked MPS record in the MPSN application, read-only. Nothing happens when
     * MPS_REC_KEY is null.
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
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }

    /**
     * Opens the linked work order in the WON application, read-only. Nothing happens when
     * WO_REC_KEY is null.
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
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }

    }


    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * The LOV field is tied to this frame's own applicationHomeVariable, not to the one passed to
     * the constructor.
     */
    private final GeneralLovTextField optGeneralLovTextField = new GeneralLovTextField("WOOPT2", applicationHomeVariable); //NOI18N
    private String lineStkId = "";
    private final WoclrlineRenderingConvertor matrlineRenderingConvertor = new WoclrlineRenderingConvertor();
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();

    /**
     * Starts as "N" until a setting replaces it.
     */
    private String docdateSysSetting = "N"; //NOI18N
    private com.solrolin.epbtls.module.OnlineCascadingModule woclrlineOnlineCascadingModule;

    private com.solrolin.epbtls.module.OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private com.solrolin.epbtls.module.FunctionModule functionModule;
    private com.solrolin.epbtls.module.GeneralFunctionModule generalFunctionModule;



    public JPanel basicInformationPanel;
    private com.bririren.pst.entity.Woclrmas componentBindingSource;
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
    public com.solrolin.epbtls.internal.FunctionMenu functionMenu;
    public com.solrolin.epbtls.internal.GeneralFunctionMenu generalFunctionMenu;
    public JButton getTotalButton;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JSplitPane masSplitPane;
    public JMenuBar menuBar;
    public JLabel mpsDocIdLabel;
    public JTextField mpsDocIdTextField;
    public JLabel mpsItemRecKeyLabel;
    public JTextField mpsItemRecKeyTextField;
    public JLabel mpsRecKeyLabel;
    public JTextField mpsRecKeyTextField;
    public JButton mpsViewSourceButton;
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
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JButton viewSourceButton;
    public JLabel woDocIdLabel;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public JLabel woRecKeyLabel;
    public JTextField woRecKeyTextField;
    public com.solrolin.epbsct.ui.GeneralSystemConstantComboBox woTypeComboBox;
    public JLabel woTypeLabel;
    public JButton woViewSourceButton;
    public EpbTableToolBar woclrlineEpbTableToolBar;
    public JPanel woclrlinePanel;
    public JScrollPane woclrlineScrollPane;
    public JTable woclrlineTable;
    public JLabel wotypeIdLabel;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    public JTextField wotypeNameTextField;
    private BindingGroup bindingGroup;

    /**
     * The no-argument form passes null to preInit, so preInit must accept a missing home variable.
     */
    public WOCLRN() {
        this(null);
    }

    /**
     * The order matters. preInit runs before initComponents builds the widgets and bindings, and
     * postInit runs after them, so work that needs the widgets belongs in postInit.
     */
    public WOCLRN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }

    /**
     * Returns the instance created with this frame, whichever value was passed to the constructor.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

}
