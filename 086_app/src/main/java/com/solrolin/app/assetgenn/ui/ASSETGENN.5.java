package com.solrolin.app.assetgenn.ui;

import com.bririren.pst.entity.Accmas;
import com.bririren.pst.entity.AssetLocation;
import com.bririren.pst.entity.Assetgenmas;
import com.solrolin.app.assetgenn.internal.AssetgenlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class ASSETGENN extends javax.swing.JInternalFrame implements EpbApplication {
    
    /**
     * Fills ASSET_ACC_NAME in the given row map from ACCMAS, keyed by the home organisation and
     * ASSET_ACC_ID. The map is changed in place.
     */
    private void getAssetAccName (Map<String, Object> columnToValueMapping){
        try {
            // A value that is not a String (including a missing key or null) is treated as no
            // account and yields an empty ASSET_ACC_NAME rather than a cast failure.
            String assetAccId = (columnToValueMapping.get("ASSET_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("ASSET_ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            // ASSET_ACC_NAME is always written, as an empty string when the id is blank or the
            // account is not found, so a stale name from a previous id never remains in the row
            // map.
            if ((assetAccId != null) && !("".equals(assetAccId))) {
                // The account is looked up within the home organisation only, so the same ACC_ID
                // under another ORG_ID is never matched.
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS  WHERE ORG_ID = ? AND ACC_ID = ?"
                        , Arrays.asList(new Object[]{orgId,assetAccId}));
                if (accmas != null) {
                    columnToValueMapping.put("ASSET_ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("ASSET_ACC_NAME", "");
                }
            } else {
                columnToValueMapping.put("ASSET_ACC_NAME", "");
            }
        } catch (Throwable throwable) {
            // Any failure, including a query error, is logged and shown to the user instead of
            // being thrown; in that case ASSET_ACC_NAME may be left unchanged.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
/**
 * Fills DEPR_ACC_NAME from ACCMAS for DEPR_ACC_ID under the home organisation, following the same
 * rules as the asset account lookup: blank or unknown ids give an empty name, and errors are
 * reported rather than thrown.
 */
private void getDeprAccName (Map<String, Object> columnToValueMapping){
        try {
            String deprAccId = (columnToValueMapping.get("DEPR_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("DEPR_ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if ((deprAccId != null) && !("".equals(deprAccId))) {
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS  WHERE ORG_ID = ? AND ACC_ID = ?"
                        , Arrays.asList(new Object[]{orgId,deprAccId}));
                if (accmas != null) {
                    columnToValueMapping.put("DEPR_ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("DEPR_ACC_NAME", "");
                }
            } else {
                columnToValueMapping.put("DEPR_ACC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
/**
 * Fills REDUCE_ACC_NAME from ACCMAS for REDUCE_ACC_ID under the home organisation. A blank id or a
 * missing account gives an empty name.
 */
private void getReduceAccName (Map<String, Object> columnToValueMapping){
        try {
            String reduceAccId = (columnToValueMapping.get("REDUCE_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("REDUCE_ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if ((reduceAccId != null) && !("".equals(reduceAccId))) {
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS  WHERE ORG_ID = ? AND ACC_ID = ?"
                        , Arrays.asList(new Object[]{orgId,reduceAccId}));
                if (accmas != null) {
                    columnToValueMapping.put("REDUCE_ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("REDUCE_ACC_NAME", "");
                }
            } else {
                columnToValueMapping.put("REDUCE_ACC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
/**
 * Fills FEE_ACC_NAME from ACCMAS for FEE_ACC_ID under the home organisation. A blank id or a
 * missing account gives an empty name.
 */
private void getFeeAccName (Map<String, Object> columnToValueMapping){
        try {
            String feeAccId = (columnToValueMapping.get("FEE_ACC_ID") instanceof String) ? (String) columnToValueMapping.get("FEE_ACC_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if ((feeAccId != null) && !("".equals(feeAccId))) {
                Accmas accmas = (Accmas) EpbApplicationUtility.getSingleEntityBeanResult(Accmas.class,
                        "SELECT * FROM ACCMAS  WHERE ORG_ID = ? AND ACC_ID = ?"
                        , Arrays.asList(new Object[]{orgId,feeAccId}));
                if (accmas != null) {
                    columnToValueMapping.put("FEE_ACC_NAME", accmas.getAccName());
                } else {
                    columnToValueMapping.put("FEE_ACC_NAME", "");
                }
            } else {
                columnToValueMapping.put("FEE_ACC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
        /**
         * Fills ASSET_LOC_NAME from ASSET_LOCATION by ASSET_LOC_ID alone. Unlike the account
         * lookups, this query is not filtered by organisation.
         */
        private void getAssetLocName (Map<String, Object> columnToValueMapping){
        try {
            String assetLocId = (columnToValueMapping.get("ASSET_LOC_ID") instanceof String) ? (String) columnToValueMapping.get("ASSET_LOC_ID") : null;
            if ((assetLocId != null) && !("".equals(assetLocId))) {
                AssetLocation assetLocation = (AssetLocation) EpbApplicationUtility.getSingleEntityBeanResult(AssetLocation.class,
                        "SELECT * FROM ASSET_LOCATION WHERE ASSET_LOC_ID = ?"
                        , Arrays.asList(new Object[]{assetLocId}));
                if (assetLocation != null) {
                    columnToValueMapping.put("ASSET_LOC_NAME", assetLocation.getName());
                } else {
                    columnToValueMapping.put("ASSET_LOC_NAME", "");
                }
            } else {
                columnToValueMapping.put("ASSET_LOC_NAME", "");
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    
    /**
     * Sums CURR_AMNT over every row of the line table and shows the formatted total. Rows with a
     * null amount count as zero; for example, rows of 100.50, null and 20 give 120.50.
     */
    private void calculateTotals() {
        try {
            // The field is cleared first so that an empty table, or a failure part way through the
            // loop, leaves it blank instead of showing an old total.
            clearLineTotals();
            EpbTableModel epbTableModel = (EpbTableModel) assetgenlineTable.getModel();
            // With no rows the field stays empty rather than showing a formatted zero.
            if (epbTableModel.getRowCount() == 0) {
                return;
            }
            BigDecimal totalCurrAmnt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // A non-null CURR_AMNT is cast directly, so the table model must hold a BigDecimal
                // in this column; any other type fails the cast and goes to the error handler.
                BigDecimal currAmnt = (columnToValueMapping.get("CURR_AMNT") == null) ? new BigDecimal("0") : (BigDecimal) columnToValueMapping.get("CURR_AMNT");
                totalCurrAmnt = totalCurrAmnt.add (currAmnt);
            }
            // BigDecimal addition keeps the exact sum. Rounding, if any, comes only from the
            // shared amount format at display time.
            totalCurrAmntTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCurrAmnt));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void clearLineTotals() {
        try {
            totalCurrAmntTextField.setText(null);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    private final Map<String, Object> parameterMap;
    /**
     * This field is always a fresh instance created here. The instance passed to the constructor
     * goes to preInit and does not replace this field.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final AssetgenlineRenderingConvertor assetgenlineRenderingConvertor;
    private String docdateSysSetting;
    private OnlineCascadingModule assetgenlineOnlineCascadingModule;
    private OnlineCascadingModule assetgenrefOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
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
    public com.solrolin.epbdtm.util.EpbTableToolBar assetgenlineEpbTableToolBar;
    public javax.swing.JPanel assetgenlinePanel;
    public javax.swing.JScrollPane assetgenlineScrollPane;
    public javax.swing.JTable assetgenlineTable;
    public javax.swing.JSplitPane assetgenmasSplitPane;
    public com.solrolin.epbdtm.util.EpbTableToolBar assetgenrefEpbTableToolBar;
    public javax.swing.JPanel assetgenrefPanel;
    public javax.swing.JScrollPane assetgenrefScrollPane;
    public javax.swing.JTable assetgenrefTable;
    public javax.swing.JPanel basicInformationPanel;
    private Assetgenmas componentBindingSource;
    private BooleanBean componentEditable;
    public org.jdesktop.swingx.JXDatePicker creatDateDatePicker;
    public javax.swing.JLabel creatDateLabel;
    public javax.swing.JLabel creatUserIdLabel;
    public javax.swing.JTextField creatUserIdTextField;
    public javax.swing.JLabel deptIdLabel;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField deptNameTextField;
    public javax.swing.JLabel descriptionLabel;
    public javax.swing.JScrollPane descriptionScrollPane;
    public javax.swing.JTextArea descriptionTextArea;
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
    public javax.swing.JButton getTotalButton;
    public javax.swing.JPanel headerPanel;
    public com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public org.jdesktop.swingx.JXDatePicker lastupdateDatePicker;
    public javax.swing.JLabel lastupdateLabel;
    public javax.swing.JLabel lastupdateUserIdLabel;
    public javax.swing.JTextField lastupdateUserIdTextField;
    public javax.swing.JPanel logInformationPanel;
    public javax.swing.JMenuBar menuBar;
    public javax.swing.JLabel pluIdLabel1;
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
    public javax.swing.JTabbedPane tabbedPane;
    public javax.swing.JLabel timeStampLabel;
    public javax.swing.JTextField timeStampTextField;
    public javax.swing.JLabel totalCurrAmntLabel;
    public javax.swing.JTextField totalCurrAmntTextField;
    public javax.swing.JLabel userIdLabel;
    public javax.swing.JTextField userIdTextField;
    public javax.swing.JTextField userNameTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;


    /**
     * A no-argument constructor for form builders and reflective creation; it passes a null home
     * variable to preInit.
     */
    public ASSETGENN() {
        this(null);
    }

    /**
     * Creates new form ASSETGENN - Constructor
     */
    public ASSETGENN(ApplicationHomeVariable applicationHomeVariable) {
        // These fields are set before preInit and initComponents, which run during construction
        // and may read them.
        parameterMap = new HashMap<String, Object>();
        // Starts as "N"; later setup code may replace it from a system setting.
        docdateSysSetting = "N";
        assetgenlineRenderingConvertor = new AssetgenlineRenderingConvertor();

        //2. Pre-initialize the components
        this.preInit(applicationHomeVariable);

        //3. Initialize the components
        initComponents();

        //4. Post-initialize the components
        postInit();
    }

    /**
     * Returns the instance held by this frame, which is not necessarily the one given to the
     * constructor.
     */
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }

}
