package com.solrolin.app.worptn.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.worptn.internal.WorptlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class WORPTN extends javax.swing.JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final WorptlineRenderingConvertor worptlineRenderingConvertor = new WorptlineRenderingConvertor();
    private String matSetId = "Y";
    private String docdateSysSetting = "N";
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private BooleanBean componentEditable;
    //Components
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTabbedPane itemJtabbed;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton rpttypeIdLovButton;
    public JTextField rpttypeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public JTable worptMatTable;
    public EpbTableToolBar worptlineEpbTableToolBar;
    public JPanel worptlineMatPanel;
    public JTable worptlineTable;
    public JSplitPane worptmasSplitPane;
    private BindingGroup bindingGroup;

    public String getAppCode() {
        return "WORPTN";
    }

    /**
     * This copies into the existing home variable instead of replacing it, so objects that already
     * hold a reference to it see the new values.
     */
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys already present in parameterMap are copied. preInit seeds REC_KEY,
        // REC_KEY_LIST and EDITABLE, so any other key from the caller is silently dropped. Every
        // call re-runs postSetParameters, even when no key matched.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        postSetParameters();
    }

    public Container getApplicationView() {
        return this;
    }

    /**
     * This screen returns no outputs to its caller.
     */
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Failures are reported to the user rather than rethrown, so construction can continue with a
     * partly initialised home variable or parameter map.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Initialize application home variable
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(
                        this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(),
                        EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
//PARAMETER
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);           

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Each step depends on the components and home variable prepared earlier. Any exception stops
     * the remaining steps, is logged, and is shown to the user rather than rethrown.
     */
    private void postInit() {
        try {
            // Setup home variable
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            rpttypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            rpttypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            rpttypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // Components controlled by the editable state
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(descriptionTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(rpttypeIdTextField);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextField);
            
            // Add "Import" as function button
            JButton importButton = EpbApplicationUtility.getImportMasterButton();
            worptlineEpbTableToolBar.addFunctionButton(importButton);
            importButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    doImportButtonActionPerformed();
                }
            });

            // Prepare table
            EpbTableModel.intrudeTableWithOfflineDataModel(worptlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(worptMatTable);
            
            // Formatting convertors
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            
            // Column names passed to registerRenderingConvertor must match the column names of the
            // worptline data. One convertor instance is shared by many columns, and
            // worptlineRenderingConvertor is also shared with the material table.
            EpbTableModel epbTableModel = (EpbTableModel) worptlineTable.getModel();
            epbTableModel.registerRenderingConvertor("OPT_TYPE", new SystemConstantRenderingConvertor("WORPTLINE", "OPT_TYPE"));
            epbTableModel.registerRenderingConvertor("WO_TYPE", new SystemConstantRenderingConvertor("WORPTLINE", "WO_TYPE"));
            epbTableModel.registerRenderingConvertor("CREW_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OPT_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SHIFT_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RESOURCE_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RPT_UOM_NAME",  worptlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ACTION_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OPT_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("HRS_USED", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("HRS_MANPOWER", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NUM_MANPOWER", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UNIT_INCOME", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SETUP_TIME", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("GOOD_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BAD_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REPAIR_QTY", quantityFormattingRenderingConvertor);
            // Parameters are registered after the convertors, which is the same order used for the
            // material table.
            registerParameters(epbTableModel);
            
            
            // The material table uses its own system-constant source (INVLINE/LINE_TYPE) but
            // reuses the same line-number, quantity and cost formatters as the line table.
            EpbTableModel worptMatEpbTableModel = (EpbTableModel) worptMatTable.getModel();
            worptMatEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVLINE", "LINE_TYPE"));
            worptMatEpbTableModel.registerRenderingConvertor("OPT_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STORE_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("DEPT_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("PROJ_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR1_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR2_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR3_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR4_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("STKATTR5_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("UOM_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("UOM_ID_NAME",  worptlineRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("WOMAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            worptMatEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("REQ_QTY", quantityFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
             worptMatEpbTableModel.registerRenderingConvertor("TRN_COST_PRICE", unitCostFormattingRenderingConvertor);
             registerParameters(worptMatEpbTableModel);            
           //Colour           
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) worptlineTable.getModel());
            worptlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            worptlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);


            // Set whatever is in ApplicationHomeVariable
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);

            // Get ready for general function provider, put here after setting application title
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);

            // Triggers
            setupTriggers();

            // Setup module
            setupModules();

            // Setup editor components
            setupEditors();

            // Apply UI properties
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);

            // setup input verifier
            setupInputVerifiers();

            // Menu and button
            customizeUI();

            //Split pane
            EpbApplicationUtility.customizeSplitPane(worptmasSplitPane);

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void postSetParameters() {
        try {
//PARAMETER
            BigDecimal recKey = parameterMap.get(PARAMETER_REC_KEY) == null ? null : (BigDecimal) parameterMap.get(PARAMETER_REC_KEY);
            // A missing EDITABLE entry means read-only, so a caller must pass Boolean.TRUE
            // explicitly to open a record for editing. Any non-Boolean value throws
            // ClassCastException, which is logged and shown by the catch below.
            boolean editable = parameterMap.get(PARAMETER_EDITABLE) == null ? false : (Boolean) parameterMap.get(PARAMETER_EDITABLE);
            // An absent REC_KEY_LIST becomes a fresh mutable list so the add below cannot fail. A
            // list supplied by the caller is used as is, not copied.
            List<BigDecimal> recKeyList = parameterMap.get(PARAMETER_REC_KEY_LIST) == null ? new ArrayList<BigDecimal>() : (List<BigDecimal>) parameterMap.get(PARAMETER_REC_KEY_LIST);

            // An empty list is replaced by a one-element list holding recKey, even when recKey is
            // null, so the navigation module always gets at least one entry. If the caller passed
            // its own empty list, that list object is the one that gets the element added.
            if (recKeyList.isEmpty()) {
                recKeyList.add(recKey);
            }

            // Refresh record key list
            onlineDocumentHeaderModule.fillRecKeyList(recKeyList);

            // If reckey is null, goto NEW mode
            // If reckey is not null, check and synch, then goto VIEW or EDIT mode accordingly
            if (recKey == null) {
                onlineDocumentHeaderModule.doNew();
            } else {
                // The record key is passed as its string form, e.g. BigDecimal 1024 becomes
                // "1024".
                boolean synched = onlineDocumentHeaderModule.checkAndSynch(recKey.toString());
                // When synchronising fails, the user sees MSG_ID_6 ("Synch failed" unless a
                // message is configured) and the screen falls back to NEW mode, so the form is
                // never left without a mode.
                if (!synched) {
                    EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), WORPTN.class.getSimpleName(), "MSG_ID_6", "Synch failed", null);
                    EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                    onlineDocumentHeaderModule.doNew();
                } else {
                    // VIEW or EDIT is chosen only after a successful synch.
                    if (editable) {
                        onlineDocumentHeaderModule.doEdit();
                    } else {
                        onlineDocumentHeaderModule.doView();
                    }
                }

            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void customizeUI() {
        try {
            // Menu
            functionMenu.postMenuItem.setVisible(true);
            functionMenu.undoPostMenuItem.setVisible(true);
            functionMenu.cancelMenuItem.setVisible(true);
            functionMenu.undoCancelMenuItem.setVisible(true);
            functionMenu.purgeMenuItem.setVisible(true);
            functionMenu.resequenceMenuItem.setVisible(true);
            generalFunctionMenu.viewStockVoucherMenuItem.setVisible(true);
            // Stock vouchers can be viewed from this screen, but account vouchers cannot.
            generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);

            // Header tool bar
            headerRecordNavigationToolBar.getGeneralInputButton().setVisible(false);
            // The general-input and cart buttons are hidden, while full record navigation stays
            // available.
            headerRecordNavigationToolBar.getCartButton().setVisible(false);
            headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
            headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
            headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
            headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
            
            //Mat Line
            matSetId =com.solrolin.epbett.util.EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "RPTMAT") ;
            matSetId= matSetId == null ? "N" : matSetId;

            if ("N".equals(matSetId)) {
                itemJtabbed.remove(worptlineMatPanel);
            }
            //End of Mat Line
            //get Docdate sys setting
             docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE" );
             docdateSysSetting = docdateSysSetting == null ? "N" : docdateSysSetting;


        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    // Parameter keys
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";

    // Message defaults
    public static final String MSG_ID_1 = "You can not import the line because this document is read only";
    public static final String MSG_ID_6 = "Synch failed";
    public static final String MSG_ID_8 = "You can not edit this document, since its status is not Active";
    /**
     * These texts are fallback values, used when no message is configured for the given message
     * id.
     */
    public static final String MSG_ID_9 = "Stk qty is equal to zore, please check the sub lines.";
    public static final String MSG_ID_10 = "The number of HRS_USED is less than or equal to zore,do you want to continue to post the document?";

}
