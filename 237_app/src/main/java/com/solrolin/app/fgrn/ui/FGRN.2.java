package com.solrolin.app.fgrn.ui;
import com.solrolin.app.fgrn.internal.FgrlineBatchRenderingConvertor;
import com.solrolin.app.fgrn.internal.FgrlineRenderingConvertor;
import com.solrolin.app.fgrn.internal.QcmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for one application screen: a master record edited through header fields, with
 * line, batch, reference, work-in-progress, QC and expense tables. All setup after the generated
 * UI code runs through postInit.
 */
@SuppressWarnings("serial")
public class FGRN extends JInternalFrame implements EpbApplication {
    
    /* Custom Variables */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final FgrlineRenderingConvertor fgrlineRenderingConvertor = new FgrlineRenderingConvertor();
    private final FgrlineBatchRenderingConvertor fgrlineBatchRenderingConvertor = new FgrlineBatchRenderingConvertor();
    private final QcmasRenderingConvertor qcmasRenderingConvertor = new QcmasRenderingConvertor();
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    private BooleanBean componentEditable;
    
    /* UI Components */
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JTextField dfaxTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTable fgrexpTable;
    public JTabbedPane fgrlineBatchTabbedPane;
    public JTable fgrlineBatchTable;
    public JSplitPane fgrlineSplitPane;
    public JTable fgrlineTable;
    public JSplitPane fgrmasSplitPane;
    public JTable fgrrefTable;
    public GeneralLovButton fgrtypeIdLovButton;
    public JTextField fgrtypeIdTextField;
    public JTable fgrwipTable;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
    public EpbTableToolBar qcmasEpbTableToolBar;
    public JTable qcmasTable;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralLovButton supplierAddrLovButton;
    public GeneralLovButton woDocIdLovButton;
    public JTextField woDocIdTextField;
    public GeneralLovButton wotypeIdLovButton;
    public JTextField wotypeIdTextField;
    private BindingGroup bindingGroup;
    
    /* Custom Methods */
    private void postInit() {
        // Any failure during setup is logged and shown to the user rather than thrown, so the
        // frame can open partly configured. Steps after the failing one are skipped, so a later
        // table or listener may be missing its setup.
        try {
            /* lov button initialization */
            supplierAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // Each lookup button is scoped to the home charset, location and organisation of this
            // session, so its choices follow the signed-in home context.
            supplierAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            supplierAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            dcityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            dcountryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dcountryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dcountryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            dstateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dstateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dstateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            dzoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            dzoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            dzoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            fgrtypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            fgrtypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            fgrtypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            optIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            optIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            woDocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            // For this button the organisation is set before the location, unlike the buttons
            // above. The same three values are applied either way.
            woDocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            woDocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            
            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            
            // The FGRLOC application setting is read once here and passed as the parameter id of
            // the work order lookup. It is not re-read later in this method, so a change to the
            // setting shows only after the frame is reopened.
            String fgrLocSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "FGRLOC");
            woDocIdLovButton.setSpecifiedParaId(fgrLocSetting);

            /* ComponentEditable Setup */
            componentEditable.addComponent(descriptionTextField);
            
            // Every field and lookup button added here is switched on and off together by
            // componentEditable. A new header field left out of this list stays editable no matter
            // what that flag holds. woDocIdLovButton is not added, though its text field is.
            componentEditable.addComponent(supplierAddrLovButton);
            componentEditable.addComponent(daddrNameTextField);
            componentEditable.addComponent(daddress1TextField);
            componentEditable.addComponent(daddress2TextField);
            componentEditable.addComponent(daddress3TextField);
            componentEditable.addComponent(daddress4TextField);
            componentEditable.addComponent(dcityIdLovButton);
            componentEditable.addComponent(dcityIdTextField);
            componentEditable.addComponent(dcountryIdLovButton);
            componentEditable.addComponent(dcountryIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(dfaxTextField);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(dphoneTextField);
            componentEditable.addComponent(dpostalcodeTextField);
            componentEditable.addComponent(dstateIdLovButton);
            componentEditable.addComponent(dstateIdTextField);
            componentEditable.addComponent(dzoneIdLovButton);
            componentEditable.addComponent(dzoneIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(fgrtypeIdLovButton);
            componentEditable.addComponent(fgrtypeIdTextField);
            componentEditable.addComponent(optIdLovButton);
            componentEditable.addComponent(optIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextField);
            componentEditable.addComponent(woDocIdTextField);
            componentEditable.addComponent(wotypeIdLovButton);
            componentEditable.addComponent(wotypeIdTextField);
            
            /* Table model related setup */
            EpbTableModel.intrudeTableWithOfflineDataModel(fgrlineTable);
            // The line, batch, reference and WIP tables get offline models, while the QC and
            // expense tables below get online models. Each model has to be installed before its
            // getModel() cast to EpbTableModel further down.
            EpbTableModel.intrudeTableWithOfflineDataModel(fgrlineBatchTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(fgrrefTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(fgrwipTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(qcmasTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(fgrexpTable);

            //formatting rendering convertor
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            // Each formatter instance is shared by every column and table it is registered on
            // below, so a change to one formatter affects all of them.
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            
            EpbTableModel epbTableModel = (EpbTableModel) fgrlineTable.getModel();
            // The code columns LINE_TYPE and FGR_TYPE are shown through system constants keyed by
            // table FGRLINE and the column name.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("FGRLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("FGR_TYPE", new SystemConstantRenderingConvertor("FGRLINE", "FGR_TYPE"));            
            // One shared line convertor serves all of the *_NAME columns on the line table.
            epbTableModel.registerRenderingConvertor("OPT_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STORE_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("UOM_NAME", fgrlineRenderingConvertor );
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", fgrlineRenderingConvertor );

            // Record keys use the line number formatter, so they render like line numbers and not
            // like quantities.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOFGR_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            // COST_DIST uses the line number formatter, not the unit cost formatter used by the
            // cost columns below it.
            epbTableModel.registerRenderingConvertor("COST_DIST", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_MAT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_LB_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_FOH_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_VOH_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_OPT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STD_OS_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LB_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("FOH_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VOH_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OPT_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("OS_COST", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            // registerParameters runs after the convertors for each table model. Every table below
            // follows the same order.
            registerParameters(epbTableModel);
            
            EpbTableModel fgrlineBatchEpbTableModel = (EpbTableModel) fgrlineBatchTable.getModel();
            fgrlineBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", fgrlineBatchRenderingConvertor );
            fgrlineBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", fgrlineBatchRenderingConvertor );
            fgrlineBatchEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            fgrlineBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(fgrlineBatchEpbTableModel);
            
            EpbTableModel fgrrefEpbTableModel = (EpbTableModel) fgrrefTable.getModel();
            fgrrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(fgrrefEpbTableModel);
            
            EpbTableModel qcmasBatchEpbTableModel = (EpbTableModel) qcmasTable.getModel();
            // The toolbar is bound to the QC model here, so it acts on the same online model whose
            // convertors are set next.
            qcmasEpbTableToolBar.registerEpbTableModel(qcmasBatchEpbTableModel);
            qcmasBatchEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor(
                "QCMAS", "STATUS_FLG"));
            qcmasBatchEpbTableModel.registerRenderingConvertor("QC_STATUS", new SystemConstantRenderingConvertor(
                "QCMAS", "QC_STATUS"));
            qcmasBatchEpbTableModel.registerRenderingConvertor("USER_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("DEPT_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("EMP_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("PROJ_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("QC_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", qcmasRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor );
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // The sample and accepted quantity columns use the line number formatter, while
            // UOM_QTY and STK_QTY use the quantity formatter.
            qcmasBatchEpbTableModel.registerRenderingConvertor("SAMPLE_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("ACCEPT_UOM_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("ACCEPT_STK_QTY", lineNumberFormattingRenderingConvertor);
            qcmasBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(qcmasBatchEpbTableModel);
            
            EpbTableModel fgrwipEpbTableModel = (EpbTableModel) fgrwipTable.getModel();
            fgrwipEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            fgrwipEpbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            registerParameters(fgrwipEpbTableModel);
            
            EpbTableModel fgrexpEpbTableModel = (EpbTableModel) fgrexpTable.getModel();
            // The expense table's OPT_NAME uses the QC convertor, not the line convertor that maps
            // the same column name on the line table.
            fgrexpEpbTableModel.registerRenderingConvertor("OPT_NAME", qcmasRenderingConvertor );
            fgrexpEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("LB_COST", unitCostFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("FOH_COST", unitCostFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("VOH_COST", unitCostFormattingRenderingConvertor);
            fgrexpEpbTableModel.registerRenderingConvertor("OPT_COST", unitCostFormattingRenderingConvertor);
            registerParameters(fgrexpEpbTableModel);
            
            /* Application Title */
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            
            /* Script Generation Function */
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            
            /* Register Triggers */
            setupTriggers();
            
            /* Customize generated UI */
            customizeUI();
            
            /* Register Listeners */
            setupListeners();

            /* Modules Setup */
            setupModules();
            
            /* Table Editor Setup */
            setupEditors();
            
            /* Apply UI Properties */
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            
            /* InputVerifier Setup */
            setupInputVerifiers();

            // Only after all triggers, listeners and verifiers are set up is the work order lookup
            // switched to online mode.
            woDocIdLovButton.setOnline(true);
            
            /* splitpane customization, and get the batchTabbedpane replacing panel */
            EpbApplicationUtility.customizeSplitPane(fgrmasSplitPane);
            // customizeSplitPane returns a map from each original pane component to the panel that
            // now replaces it. The batch tabbed pane's replacement is kept so it can be shrunk
            // here and resized later.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(fgrlineSplitPane);
            // This cast assumes the map holds a SplitPaneComponentReplacingPanel for
            // fgrlineBatchTabbedPane. A missing entry makes shrink() throw, and that is caught by
            // the handler below.
            splitPaneComponentReplacingPanel = (SplitPaneComponentReplacingPanel) mapping.get(fgrlineBatchTabbedPane);
            splitPaneComponentReplacingPanel.shrink();
            
            /* Enable/Disable Custom Function Button(s) */
            setEnableFunctionButton();
        } catch (Throwable t) {
            // The frame logs at the global logging level rather than a fixed one, so visibility
            // depends on EpbGlobalSetting.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
}
