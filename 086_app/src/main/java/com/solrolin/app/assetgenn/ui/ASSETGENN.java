package com.solrolin.app.assetgenn.ui;

import com.solrolin.app.assetgenn.internal.AssetgenlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for the ASSETGENN application: a header form of text fields, lookup buttons and
 * date picker, plus two tables (lines and references) that postInit wires with renderers and
 * shared home settings.
 */
public class ASSETGENN extends JInternalFrame implements EpbApplication {

    private final Map<String, Object> parameterMap = new HashMap<>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final AssetgenlineRenderingConvertor assetgenlineRenderingConvertor = new AssetgenlineRenderingConvertor();
    public AnalysisLovButton anaId10LovButton;
    public JTextField anaId10TextField;
    public AnalysisLovButton anaId1LovButton;
    public JTextField anaId1TextField;
    public AnalysisLovButton anaId2LovButton;
    public JTextField anaId2TextField;
    public AnalysisLovButton anaId3LovButton;
    public JTextField anaId3TextField;
    public AnalysisLovButton anaId4LovButton;
    public JTextField anaId4TextField;
    public AnalysisLovButton anaId5LovButton;
    public JTextField anaId5TextField;
    public AnalysisLovButton anaId6LovButton;
    public JTextField anaId6TextField;
    public AnalysisLovButton anaId7LovButton;
    public JTextField anaId7TextField;
    public AnalysisLovButton anaId8LovButton;
    public JTextField anaId8TextField;
    public AnalysisLovButton anaId9LovButton;
    public JTextField anaId9TextField;
    public JTable assetgenlineTable;
    public JSplitPane assetgenmasSplitPane;
    public JTable assetgenrefTable;
    private BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextArea descriptionTextArea;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    private BindingGroup bindingGroup;
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";

    @Override
    public String getAppCode() {
        return "ASSETGENN";
    }

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    /**
     * Only keys already present in this frame's map are copied; unknown keys from the caller are
     * dropped silently. The map is seeded in preInit with REC_KEY, REC_KEY_LIST and EDITABLE, so
     * if preInit has not run, every parameter is ignored.
     */
    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }
        // Runs after every call, even when no key matched, so postSetParameters must cope with all
        // three parameters still null.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * This application returns no outputs to its caller.
     */
    @Override
    public Map<String, Object> getOutputs() {
        return null;
    }

    /**
     * Builds the home variable before the UI is wired: with no caller-supplied variable it is
     * filled from the shared session (org, location, charset, user); otherwise the caller's
     * content is copied and the home app code is overwritten with this frame's own code.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }
            // Seeding these keys with null is what lets setParameters accept them; a key removed
            // here can no longer be passed in.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Wires the built components to the home settings and registers table renderers. The order
     * matters: the lookup buttons need charset, location and org before use, the tables must be
     * switched to the offline model before their models are cast to EpbTableModel, and the
     * customize and setup hooks run only after renderers and parameters are registered.
     */
    private void postInit() {
        try {
            // Each lookup button is scoped to the home charset, location and org so lookups list
            // values for the current organisation and location.
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            deptIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            deptIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            deptIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            empIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());


            // Every component added here has its editability driven together by componentEditable;
            // a new header input left out of this list stays editable regardless of that flag.
            componentEditable.addComponent(anaId10LovButton);
            componentEditable.addComponent(anaId10TextField);
            componentEditable.addComponent(anaId1LovButton);
            componentEditable.addComponent(anaId1TextField);
            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId2TextField);
            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId3TextField);
            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId4TextField);
            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId5TextField);
            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId6TextField);
            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId7TextField);
            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(anaId8TextField);
            componentEditable.addComponent(anaId9LovButton);
            componentEditable.addComponent(anaId9TextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(descriptionTextArea);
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
            // Replaces each table's model with an EpbTableModel; the casts below depend on this
            // having happened first and would throw ClassCastException otherwise.
            EpbTableModel.intrudeTableWithOfflineDataModel(assetgenlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(assetgenrefTable);
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            // These convertors are created but not stored or registered, so only the LineNumber,
            // Quantity, DateTime and Amount instances are applied to any column.
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            EpbTableModel epbTableModel;
            epbTableModel = (EpbTableModel) assetgenlineTable.getModel();
            // These columns are rendered through system constants looked up by table name
            // ASSETGENLINE and the matching column name.
            epbTableModel.registerRenderingConvertor("USAGE_CAT", new SystemConstantRenderingConvertor("ASSETGENLINE", "USAGE_CAT"));
            epbTableModel.registerRenderingConvertor("DEPR_FLG", new SystemConstantRenderingConvertor("ASSETGENLINE", "DEPR_FLG"));
            epbTableModel.registerRenderingConvertor("DEPR_TYPE", new SystemConstantRenderingConvertor("ASSETGENLINE", "DEPR_TYPE"));
            // A single shared convertor instance serves all the name columns below, so it must
            // tell them apart by column name rather than hold per-column state.
            epbTableModel.registerRenderingConvertor("CAT_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT1_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT2_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CAT3_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ECO_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ASSET_ACC_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPR_ACC_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REDUCE_ACC_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("FEE_ACC_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPT_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("EMP_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REF_CUST_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", assetgenlineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COST_NAME", assetgenlineRenderingConvertor);
            // Both date columns use the DateTime format, not the plain Date format.
            epbTableModel.registerRenderingConvertor("MADEDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("USE_DATE", dateTimeFormattingRenderingConvertor);
            // Key, line-number, rate and month columns share the LineNumber formatter, so
            // REMAIN_RATE and CURR_RATE are shown in that format rather than a rate format.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CURR_AMNT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("AMNT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REMAIN_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ACCU_PROVISIION", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("BALANCE_AMT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORG_AMNT", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORG_DEPR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INSTALL_VALUE", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REMAIN_PLAN", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REMAIN_RATE", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ACCU_DEPR", amountFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("CURR_RATE", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PLAN_MONTH", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("USED_MONTH", lineNumberFormattingRenderingConvertor);
            // Parameters are registered after the renderers, so the model is fully configured
            // before any query can use them.
            registerParameters(epbTableModel);
            EpbTableModel assetgenrefEpbTableModel;
            // The reference table receives its own registrations; the line table's renderers are
            // not shared between the two models.
            assetgenrefEpbTableModel = (EpbTableModel) assetgenrefTable.getModel();
            assetgenrefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            assetgenrefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            registerParameters(assetgenrefEpbTableModel);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // The customize and setup hooks run after the title, binding group and table models
            // are ready; applyUiProperties comes after setupEditors so stored per-user settings
            // are applied over the editors, and setupInputVerifiers runs after that.
            customizeUI();
            setupModules();
            setupTriggers();
            setupEditors();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            // The split pane is adjusted last, once all components inside it are configured.
            EpbApplicationUtility.customizeSplitPane(assetgenmasSplitPane);
        } catch (Throwable throwable) {
            java.util.logging.Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
