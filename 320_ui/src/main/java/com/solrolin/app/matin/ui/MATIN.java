package com.solrolin.app.matin.ui;

import com.solrolin.app.matin.internal.MatilineBatchRenderingConvertor;
import com.solrolin.app.matin.internal.MatilineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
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

public class MATIN extends JInternalFrame implements EpbApplication {

    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    private final Map<String, Object> parameterMap = new HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final MatilineRenderingConvertor matilineRenderingConvertor = new MatilineRenderingConvertor();
    private final MatilineBatchRenderingConvertor matilineBatchRenderingConvertor = new MatilineBatchRenderingConvertor();
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    private BooleanBean componentEditable;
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
    public JSplitPane innerSplitPane;
    public JTabbedPane matilineBatchTabbedPane;
    public JTable matilineBatchTable;
    public JTable matilineInfoTable;
    public JSplitPane matilineSplitPane;
    public JTable matilineTable;
    public JSplitPane matimasSplitPane;
    public JTable matirefTable;
    public GeneralLovButton matouttypeIdLovButton;
    public JTextField matouttypeIdTextField;
    public GeneralLovButton optIdLovButton;
    public JTextField optIdTextField;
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
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_5 = "Synch failed";
    public static final String MSG_ID_6 = "Please save the document first";
    public static final String MSG_ID_7 = "You can not edit this document, since its status is not Active";

    @Override
    public String getAppCode() {
        return "MATIN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        // The given home variables are copied into this frame's own instance rather than kept by
        // reference.
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys this frame already knows are copied; unknown keys from the caller are ignored,
        // and a known key passed with null overwrites any earlier value with null.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // postSetParameters runs after every call, even when none of the passed keys matched.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    @Override
    public Map<String, Object> getOutputs() {
        // This frame hands back no outputs, so callers get null, not an empty map.
        return null;
    }

    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // Without a caller's home variables, the shared session's organization, location,
            // charset and user are used; otherwise the caller's values are copied and only the app
            // code is replaced with MATIN.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // These three keys are put in with null values so that setParameters can accept them;
            // setParameters copies only keys already present here, so a new parameter name must be
            // added to this list or it is silently dropped.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }

    }

    private void postInit() {
        try {
            // Every lookup button gets the home charset, location and organization so its choices
            // follow the organization and location this frame was opened for; a button added later
            // needs all three calls.
            supplierAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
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
            matouttypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            matouttypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            matouttypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            optIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            optIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            optIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            woDocIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            woDocIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            woDocIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The wotype button sets the organization before the location, unlike the others; the
            // order seems not to matter here, since each value is set on its own.
            wotypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            wotypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            wotypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            // Components registered here follow the editable flag as a group; the work order doc
            // button is not registered, so only its text field does.
            componentEditable.addComponent(descriptionTextField);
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
            componentEditable.addComponent(matouttypeIdLovButton);
            componentEditable.addComponent(matouttypeIdTextField);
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
            // The three tables must get their offline models before any cast to EpbTableModel
            // below, since every registerRenderingConvertor call works on the model these calls
            // install.
            EpbTableModel.intrudeTableWithOfflineDataModel(matilineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(matilineBatchTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(matirefTable);
            // The info table is bound to the lines table's model, so this must run after the lines
            // table has been given its offline model on the line above; reversing the order would
            // cast a plain Swing model to EpbTableModel and throw.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) matilineTable.getModel(), matilineInfoTable);
            ((InfoTableModel) matilineInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) matilineInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "DOC_RESERVED_QTY", "DOC_LOCATED_QTY", "DOC_BACKORDER_QTY", "INQC_QTY"});
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            // Cost prices are shown through a concealing wrapper keyed on TRNCOSTPRICE and the
            // home variables, with the unit cost formatter doing the actual formatting; the home
            // variables must already be filled in by preInit, or the wrapper is built from empty
            // values.
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);
            EpbTableModel epbTableModel = (EpbTableModel) matilineTable.getModel();
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("MATILINE", "LINE_TYPE"));
            // One lines convertor instance serves all the name columns below, so any per-column
            // behavior has to come from the column name it is given.
            epbTableModel.registerRenderingConvertor("OPT_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STORE_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", matilineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", matilineRenderingConvertor);
            // Record keys and line numbers share the line number formatter, so they render the
            // same way as LINE_NO.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WOMAT_MAT_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COST_PRICE", unitCostFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            // The transaction cost column uses the concealing wrapper, while COST_PRICE above uses
            // the plain unit cost formatter directly.
            epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
            registerParameters(epbTableModel);
            EpbTableModel matilineBatchEpbTableModel = (EpbTableModel) matilineBatchTable.getModel();
            // The batch table has its own convertor for unit names, separate from the one used on
            // the lines table.
            matilineBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", matilineBatchRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", matilineBatchRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            matilineBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(matilineBatchEpbTableModel);
            EpbTableModel matirefEpbTableModel = (EpbTableModel) matirefTable.getModel();
            matirefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            matirefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(matirefEpbTableModel);
            registerParameters((InfoTableModel) matilineInfoTable.getModel());
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Triggers, UI customization, modules and editors are set up only after all table
            // models and rendering convertors are registered, so these steps can see the final
            // models.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // User UI properties are applied after the editors are set up and before the input
            // verifiers, so the stored settings land on the finished components.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // The work order doc lookup is switched online here, after the UI properties and input
            // verifiers are applied.
            woDocIdLovButton.setOnline(true);
            EpbApplicationUtility.customizeSplitPane(matimasSplitPane);
            // the batch tab starts collapsed
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(matilineSplitPane);
            // The mapping runs from each original split pane child to the panel that now wraps it,
            // so the lookup key is the batch tabbed pane itself; the cast assumes the wrapper is
            // always a SplitPaneComponentReplacingPanel, and a null result would fail at the
            // shrink call and land in the catch below.
            splitPaneComponentReplacingPanel = (SplitPaneComponentReplacingPanel) mapping.get(matilineBatchTabbedPane);
            splitPaneComponentReplacingPanel.shrink();
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }
}
