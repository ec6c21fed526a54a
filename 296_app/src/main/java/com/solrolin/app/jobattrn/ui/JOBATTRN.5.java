package com.solrolin.app.jobattrn.ui;

import com.bririren.pst.entity.Jobattrmas;
import com.bririren.pst.entity.Stkattr3Dtl;
import com.bririren.pst.entity.Stkattr4Dtl;
import com.bririren.pst.entity.Stkattr5Dtl;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.solrolin.app.jobattrn.internal.JobattrlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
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
 * Internal frame for the job attribute document: a Jobattrmas header bound to form fields plus a
 * table of lines, with the lines' total quantity shown in totalQtyTextField.
 */
public class JOBATTRN extends javax.swing.JInternalFrame implements EpbApplication {
    
    /**
     * Fills STKATTR2_NAME for a line row from STKMAS_ATTR2, keyed by both STKATTR2 and STK_ID. The
     * key is always written, so the name never keeps a stale value from an earlier attribute or
     * item.
     */
    private void getStkattr2Name(Map <String, Object> columnToValueMapping) {
        try {
            // A non-String value, including null, is treated as missing, so a wrongly typed value
            // gives an empty name and no cast error.
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            
            // Either key being null or empty skips the query and blanks the name; a lookup with a
            // partial key is never made.
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                // The parameter order must match the placeholders: the attribute code first, then
                // STK_ID.
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Fills STKATTR3_NAME from STKATTR3_DTL. Unlike attributes 1 and 2, this lookup is keyed by
     * the row's STKATTR3_ID, not by STK_ID.
     */
    private void getStkattr3Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("STKATTR3") instanceof String ? (String) columnToValueMapping.get("STKATTR3") : null;
            
            // Both the attribute id and the code must be present, or the name is blanked without a
            // query.
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("STKATTR3_NAME", "");
            } else {
                // Parameters follow the placeholder order: STKATTR3 first, then STKATTR3_ID.
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR3_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Fills STKATTR4_NAME from STKATTR4_DTL, keyed by STKATTR4 and the row's STKATTR4_ID, with the
     * same blanking rules as the other attribute lookups.
     */
    private void getStkattr4Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("STKATTR4") instanceof String ? (String) columnToValueMapping.get("STKATTR4") : null;
            
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("STKATTR4_NAME", "");
            } else {
                // The trailing space in the SQL text does not change the query.
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR4_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Fills STKATTR5_NAME from STKATTR5_DTL, keyed by STKATTR5 and the row's STKATTR5_ID.
     */
    private void getStkattr5Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("STKATTR5") instanceof String ? (String) columnToValueMapping.get("STKATTR5") : null;
            
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Target-side counterpart that resolves TO_STKATTR1 against STKMAS_ATTR1 for the same STK_ID
     * and writes TO_STKATTR1_NAME. The source and target codes share the row's item.
     */
    private void getToStkattr1Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr1 = columnToValueMapping.get("TO_STKATTR1") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR1") : null;
            
            // A missing item or target code blanks the target name without a query.
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("TO_STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(new Object[]{stkattr1, stkId}));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("TO_STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR1_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Resolves TO_STKATTR2 against STKMAS_ATTR2 for the row's STK_ID into TO_STKATTR2_NAME.
     */
    private void getToStkattr2Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkattr2 = columnToValueMapping.get("TO_STKATTR2") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR2") : null;
            
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("TO_STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ?", Arrays.asList(new Object[]{stkattr2, stkId}));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("TO_STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR2_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Resolves TO_STKATTR3 into TO_STKATTR3_NAME. It reuses the row's STKATTR3_ID, so the source
     * and target codes must belong to the same attribute id.
     */
    private void getToStkattr3Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR3_ID") : null;
            String stkattr3 = columnToValueMapping.get("TO_STKATTR3") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR3") : null;
            
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                columnToValueMapping.put("TO_STKATTR3_NAME", "");
            } else {
                Stkattr3Dtl stkattr3Dtl = (Stkattr3Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ?", Arrays.asList(new Object[]{stkattr3, stkattr3Id}));
                if (stkattr3Dtl != null) {
                    columnToValueMapping.put("TO_STKATTR3_NAME", stkattr3Dtl.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR3_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Resolves TO_STKATTR4 into TO_STKATTR4_NAME under the row's shared STKATTR4_ID.
     */
    private void getToStkattr4Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR4_ID") : null;
            String stkattr4 = columnToValueMapping.get("TO_STKATTR4") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR4") : null;
            
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                columnToValueMapping.put("TO_STKATTR4_NAME", "");
            } else {
                Stkattr4Dtl stkattr4Dtl = (Stkattr4Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(new Object[]{stkattr4, stkattr4Id}));
                if (stkattr4Dtl != null) {
                    columnToValueMapping.put("TO_STKATTR4_NAME", stkattr4Dtl.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR4_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Resolves TO_STKATTR5 into TO_STKATTR5_NAME under the row's shared STKATTR5_ID.
     */
    private void getToStkattr5Name(Map <String, Object> columnToValueMapping) {
        try {
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") instanceof String ? (String) columnToValueMapping.get("STKATTR5_ID") : null;
            String stkattr5 = columnToValueMapping.get("TO_STKATTR5") instanceof String ? (String) columnToValueMapping.get("TO_STKATTR5") : null;
            
            if (stkattr5Id == null || "".equals(stkattr5Id) || stkattr5 == null || "".equals(stkattr5)) {
                columnToValueMapping.put("TO_STKATTR5_NAME", "");
            } else {
                Stkattr5Dtl stkattr5Dtl = (Stkattr5Dtl) EpbApplicationUtility.getSingleEntityBeanResult(Stkattr5Dtl.class, "SELECT * FROM STKATTR5_DTL WHERE STKATTR5 = ? AND STKATTR5_ID = ?", Arrays.asList(new Object[]{stkattr5, stkattr5Id}));
                if (stkattr5Dtl != null) {
                    columnToValueMapping.put("TO_STKATTR5_NAME", stkattr5Dtl.getName());
                } else {
                    columnToValueMapping.put("TO_STKATTR5_NAME", "");
                }
            }
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /***************************************************************************/
    //UI HELPER METHODS GO HERE.
    /***************************************************************************/
    
    private void clearTotal() {
        // Blanks the total field. A failure is reported to the user instead of being thrown.
        try {
            totalQtyTextField.setText(null);
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /**
     * Sums STK_QTY over every line in the table and shows the result in the quantity format.
     */
    private void calculateTotals() {
        try {
            // The table model is assumed to be an EpbTableModel. Any other model makes the cast
            // fail, and that failure is reported through the catch block.
            EpbTableModel epbTableModel = (EpbTableModel) jobattrlineTable.getModel();
            
            // With no lines the field is left blank rather than showing a formatted zero.
            if (epbTableModel.getRowCount() == 0) {
                totalQtyTextField.setText(null);
                return;
            }
            
            BigDecimal totalQty = new BigDecimal("0");
            
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map <String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Only BigDecimal values are counted; null or other types add zero. The value is
                // rebuilt from its text with commas stripped, so for example 1200.50 and 3 give a
                // total of 1203.50.
                BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : new BigDecimal("0");
                
                totalQty = totalQty.add(stkQty);
            }
            
            // The formatting comes from the shared quantity format, so the displayed rounding and
            // grouping follow that format, not the scale of the sum.
            String totalStkQtyString = EpbSharedObjects.getQuantityFormat().format(totalQty);
            
            totalQtyTextField.setText(totalStkQtyString);
        } catch (Throwable w) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), w.getMessage(), w);
            EpbExceptionMessenger.showExceptionMessage(w);
        }
    }
    
    /***************************************************************************/
    //GLOBAL VARIABLES GO HERE.
    /***************************************************************************/
    
    private final Map<String, Object> parameterMap = new HashMap<>();
    /**
     * This always holds its own instance. The constructor argument is only handed to preInit, so
     * what this getter returns depends on what preInit does with it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final JobattrlineRenderingConvertor jobattrlineRenderingConvertor = new JobattrlineRenderingConvertor();
    /**
     * This starts as "N" until it is set elsewhere.
     */
    private String docdateSysSetting = "N";
    private OnlineCascadingModule jobattrlineOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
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
    public JPanel basicInformationPanel;
    /**
     * The bound header record; form fields bind to it through bindingGroup.
     */
    private Jobattrmas componentBindingSource;
    /**
     * This holds the editable state the bound components follow.
     */
    private BooleanBean componentEditable;
    public JXDatePicker creatDateDatePicker;
    public JLabel creatDateLabel;
    public JLabel creatUserIdLabel;
    public JTextField creatUserIdTextField;
    public JLabel deptIdLabel;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField deptNameTextField;
    public JXDatePicker docDateDatePicker;
    public JLabel docDateLabel;
    public JLabel docIdLabel;
    public JTextField docIdTextField;
    public JLabel empIdLabel;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField empNameTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public JPanel headerPanel;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JLabel invPostKeyLabel;
    public JTextField invPostKeyTextField;
    public JTabbedPane itemJtabbed;
    public EpbTableToolBar jobattrlineEpbTableToolBar;
    public JPanel jobattrlinePanel;
    public JScrollPane jobattrlineScrollPane;
    public JTable jobattrlineTable;
    public JSplitPane jobattrmasSplitPane;
    public JXDatePicker lastupdateDatePicker;
    public JLabel lastupdateLabel;
    public JLabel lastupdateUserIdLabel;
    public JTextField lastupdateUserIdTextField;
    public JPanel logInformationPanel;
    public JLabel markingLabel;
    public GeneralLovButton markingLovButton;
    public JTextField markingNameTextField;
    public JTextField markingTextField;
    public JMenuBar menuBar;
    public JLabel ourRefLabel;
    public JTextField ourRefTextField;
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
    public JLabel timeStampLabel;
    public JTextField timeStampTextField;
    public JLabel totalQtyLabel;
    public JTextField totalQtyTextField;
    public JLabel userIdLabel;
    public JTextField userIdTextField;
    public JTextField userNameTextField;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public JTextField vslNameTextField;
    private BindingGroup bindingGroup;
    
    /**
     * With no home variable, null is passed to preInit.
     */
    public JOBATTRN() {
        this(null);
    }
    
    /**
     * The order matters: preInit runs before initComponents builds and binds the Swing components,
     * and postInit runs only once they exist.
     */
    public JOBATTRN(ApplicationHomeVariable applicationHomeVariable) {
        preInit(applicationHomeVariable);
        initComponents();
        postInit();
    }
    
    public ApplicationHomeVariable getApplicationHomeVariable() {
        return applicationHomeVariable;
    }
}
