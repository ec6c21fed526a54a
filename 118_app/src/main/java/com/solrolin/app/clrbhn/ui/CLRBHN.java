package com.solrolin.app.clrbhn.ui;

import com.solrolin.app.clrbhn.internal.ClrbhlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.awt.Container;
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
 * Internal frame for the CLRBHN application. The host builds it, hands over home variables and
 * parameters through the EpbApplication methods, and embeds the frame itself as the application
 * view.
 */
public class CLRBHN extends javax.swing.JInternalFrame implements EpbApplication {

    @Override
    public String getAppCode() {
        return "CLRBHN";
    }
    private final java.util.Map<String, Object> parameterMap = new java.util.HashMap<String, Object>();
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ClrbhlineRenderingConvertor clrbhlineRenderingConvertor = new ClrbhlineRenderingConvertor();
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    public GeneralSystemConstantComboBox accTypeComboBox;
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
    public JTable clrbhlineTable;
    public JSplitPane clrbhmasSplitPane;
    private BooleanBean componentEditable;
    public CurrencyComboBox currIdComboBox;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextArea descriptionTextArea;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton glAccIdLovButton;
    public JTextField glAccIdTextField;
    public JTextField itemRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    private BindingGroup bindingGroup;

    @Override
    public void overWriteApplicationHomeVariable(ApplicationHomeVariable applicationHomeVariable) {
        EpbApplicationUtility.copyApplicationHomeVariable(applicationHomeVariable, this.applicationHomeVariable);
    }

    @Override
    public void setParameters(Map<String, Object> parameterMap) {
        // Only keys already present in this map are accepted and anything else the caller passes
        // is dropped. preInit seeds REC_KEY, REC_KEY_LIST and EDITABLE, so those three are the
        // accepted keys. For example, a caller map with REC_KEY and FOO copies only REC_KEY.
        for (String key : parameterMap.keySet()) {
            if (this.parameterMap.containsKey(key)) {
                this.parameterMap.put(key, parameterMap.get(key));
            }
        }

        // This runs after every call, even when no key matched, so it always sees the map as
        // merged here.
        postSetParameters();
    }

    @Override
    public Container getApplicationView() {
        return this;
    }

    /**
     * This method is responsible for all operations that required to be
     * performed prior to the initialization of the GUI components.
     */
    private void preInit(ApplicationHomeVariable applicationHomeVariable) {
        try {
            // With no home variable supplied, the session-wide org, location, charset and user
            // from EpbSharedObjects are used. Otherwise the caller's values are copied and only
            // the app code is replaced with this application's own.
            if (applicationHomeVariable == null) {
                EpbApplicationUtility.initializeApplicationHomeVariable(this.applicationHomeVariable, EpbSharedObjects.getOrgId(), EpbSharedObjects.getLocId(), EpbSharedObjects.getCharset(), EpbSharedObjects.getUserId(), getAppCode());
            } else {
                EpbBeansUtility.copyContent(applicationHomeVariable, this.applicationHomeVariable);
                this.applicationHomeVariable.setHomeAppCode(getAppCode());
            }

            // These null entries are placeholders whose only job is to whitelist the keys for
            // setParameters. Removing a line here makes that parameter silently ignored. A value
            // still null after setParameters means the caller did not supply it.
            parameterMap.put(PARAMETER_REC_KEY, null);
            parameterMap.put(PARAMETER_REC_KEY_LIST, null);
            parameterMap.put(PARAMETER_EDITABLE, null);
        } catch (Throwable ex) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    /**
     * This method is responsible for all operations that required to be
     * performed immediately after the initialization of the GUI components.
     */
    private void postInit() {
        try {
            // Each lookup button is scoped to the home charset, location and org. These calls read
            // applicationHomeVariable, so preInit must have filled it before postInit runs.
            accIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            accIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            accIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            vouTypeLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vouTypeLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vouTypeLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            glAccIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            glAccIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            glAccIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The account type combo box only takes the charset. It has no location or org to set
            // here.
            accTypeComboBox.setCharset(applicationHomeVariable.getHomeCharset());
            // Every component added here has its editable state driven together by
            // componentEditable. An input added to the form but left out of this list will not
            // follow the shared editable toggle.
            componentEditable.addComponent(accIdLovButton);
            componentEditable.addComponent(accIdTextField);
            componentEditable.addComponent(accTypeComboBox);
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
            componentEditable.addComponent(itemRefTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(vouTypeTextField);
            componentEditable.addComponent(vouTypeLovButton);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(glAccIdLovButton);
            componentEditable.addComponent(glAccIdTextField);
            // Intrude table models with offline data model
            EpbTableModel.intrudeTableWithOfflineDataModel(clrbhlineTable);
            // The formatters are created once and shared across every column that uses the same
            // format type. The date-time instance is used by both CREATE_DATE and LASTUPDATE. The
            // tax-rate formatter is created but bound to no column here.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            final FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);

            {
                EpbTableModel tableModel;

                tableModel = (EpbTableModel) clrbhlineTable.getModel();

                // The name columns are rendered through the application's own convertor, one
                // instance shared by all six columns.
                tableModel.registerRenderingConvertor("ACC_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("REF_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("DEPT_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("EMP_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("PROJ_NAME", clrbhlineRenderingConvertor);
                tableModel.registerRenderingConvertor("SRC_CODE_NAME", clrbhlineRenderingConvertor);

                tableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

                // Key columns and LINE_NO use line-number formatting rather than amount
                // formatting, so large keys are not shown as money.
                tableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("DTL_REC_KEY", lineNumberFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                // The currency and home-currency debit, credit and open-amount columns all share
                // the amount formatter. CURR_RATE uses the currency-rate formatter instead.
                tableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("OPEN_AMT", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CLR_CURR_OPEN_AMT", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CLR_OPEN_AMT", amountFormattingRenderingConvertor);
                tableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                // These parameters hand the model the same home context that the lookup buttons
                // use. They are read from applicationHomeVariable at this point, so a later
                // overWriteApplicationHomeVariable does not update them.
                tableModel.registerParameter("CHARSET", applicationHomeVariable.getHomeCharset());
                tableModel.registerParameter("ORG_ID", applicationHomeVariable.getHomeOrgId());
                tableModel.registerParameter("LOC_ID", applicationHomeVariable.getHomeLocId());
                tableModel.registerParameter("APP_CODE", applicationHomeVariable.getHomeAppCode());
                tableModel.registerParameter("USER_ID", applicationHomeVariable.getHomeUserId());
            }

            // The order from here on matters. The title and script functions need the binding
            // group, modules and editors come before the saved user UI properties are applied, and
            // input verifiers and triggers are attached last, to the fully configured components.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            customizeUI();
            setupModules();
            // Setup editors for various components
            setupEditors();
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            setupTriggers();
            // The split pane is customised after applyUiProperties, so this call runs on top of
            // the stored user settings.
            EpbApplicationUtility.customizeSplitPane(clrbhmasSplitPane);
        } catch (Throwable ex) {
            // As in preInit, errors are logged and shown rather than propagated, so a failure part
            // way through can leave later setup steps unrun.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }
    /**
     * These are the parameter keys a caller may pass to setParameters.
     */
    public static final String PARAMETER_REC_KEY = "REC_KEY";
    public static final String PARAMETER_REC_KEY_LIST = "REC_KEY_LIST";
    public static final String PARAMETER_EDITABLE = "EDITABLE";
    /**
     * These are message texts keyed by id. MSG_ID_5 is not defined here.
     */
    public static final String MSG_ID_1 = "No data found";
    public static final String MSG_ID_2 = "You can not edit this document because it is referenced by another source document";
    public static final String MSG_ID_3 = "Error talking to web service";
    public static final String MSG_ID_4 = "Error talking to web service in channel-2";
    public static final String MSG_ID_6 = "Synch failed";
}
