package com.solrolin.app.appaybhn.ui;

import com.solrolin.app.appaybhn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class APPAYBHN extends JInternalFrame implements EpbApplication {

    /**
     * Supplies the home charset, location, organisation and user id used throughout postInit. It
     * is also passed to the concealed amount convertor and the title and UI-property helpers.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    /**
     * One shared instance renders most of the name columns across the detail, line and other
     * tables.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();

    /**
     * A separate convertor used only for the DR_ACC_NAME column on the detail table and the
     * ACC_NAME column on the line table.
     */
    private final CustomRenderingConvertorRefAcc customRenderingConvertorRefAcc = new CustomRenderingConvertorRefAcc();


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
    public JSplitPane appaybhSplitPane;
    public JTable appaydtlTable;
    public JTable appaylineTable;
    public JTable appayotherTable;
    public JTable appaytaxTable;
    public JButton assignNoButton;
    public CurrencyComboBox bankCurrIdComboBox;
    public JTextField bankCurrRateTextField;
    public GeneralLovButton bankIdLovButton;
    public JTextField bankIdTextField;
    public JXDatePicker chkDateDatePicker;
    private BooleanBean componentEditable;
    public GeneralLovButton crAccIdLovButton;
    public JTextField crAccIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextArea descriptionTextArea;
    public JXDatePicker docDateDatePicker;
    public GeneralSystemConstantComboBox drAccTypeComboBox;
    public GeneralLovButton drGlAccIdLovButton;
    public JTextField drGlAccIdTextField;
    public JXDatePicker dueDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton payIdLovButton;
    public JTextField payIdTextField;
    public GeneralSystemConstantComboBox payModeComboBox;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton supplierCatIdLovButton;
    public JTextField suppliercatIdTextField;
    public GeneralLovButton suppliergroupIdLovButton;
    public JTextField suppliergroupIdTextField;
    public GeneralSystemConstantComboBox typeComboBox;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    private BindingGroup bindingGroup;


    // Binds LOV buttons and combo boxes to the home context, registers editable components,
    // attaches rendering convertors to the table models and then runs the remaining setup steps.
    private void postInit() {
        try {
            // Each LOV button gets the same three home values: charset, location id and
            // organisation id. A new LOV button added to the form needs all three set the same way
            // so its lookups use the same home context.
            this.anaId10LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId10LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId10LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId1LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId1LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId1LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId2LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId2LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId2LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId3LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId3LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId3LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId4LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId4LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId4LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId5LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId5LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId5LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId6LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId6LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId6LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId7LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId7LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId7LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId8LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId8LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId8LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.anaId9LovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.anaId9LovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.anaId9LovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            // The account, department, employee, project, voucher-type, supplier, pay and bank
            // buttons follow the same three-value pattern as the analysis buttons above.
            this.crAccIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.crAccIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.crAccIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.deptIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.deptIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.deptIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.drGlAccIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.drGlAccIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.drGlAccIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.empIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.empIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.empIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.projIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.projIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.projIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.vouTypeLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.vouTypeLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.vouTypeLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.supplierCatIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.supplierCatIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.supplierCatIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.suppliergroupIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.suppliergroupIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.suppliergroupIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.payIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.payIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.payIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            this.bankIdLovButton.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.bankIdLovButton.setSpecifiedLocId(this.applicationHomeVariable.getHomeLocId());
            this.bankIdLovButton.setSpecifiedOrgId(this.applicationHomeVariable.getHomeOrgId());
            
            // The combo boxes receive only the home charset. Unlike the LOV buttons, no location
            // or organisation id is set on them.
            this.payModeComboBox.setCharset(this.applicationHomeVariable.getHomeCharset());
            this.typeComboBox.setCharset(this.applicationHomeVariable.getHomeCharset());
            
            // Every component added here is grouped under componentEditable. The group's editable
            // state is then applied to all of them together. A field left out of this list is not
            // covered by that shared switch.
            this.componentEditable.addComponent(this.anaId10LovButton);
            this.componentEditable.addComponent(this.anaId10TextField);
            this.componentEditable.addComponent(this.anaId1LovButton);
            this.componentEditable.addComponent(this.anaId1TextField);
            this.componentEditable.addComponent(this.anaId2LovButton);
            this.componentEditable.addComponent(this.anaId2TextField);
            this.componentEditable.addComponent(this.anaId3LovButton);
            this.componentEditable.addComponent(this.anaId3TextField);
            this.componentEditable.addComponent(this.anaId4LovButton);
            this.componentEditable.addComponent(this.anaId4TextField);
            this.componentEditable.addComponent(this.anaId5LovButton);
            this.componentEditable.addComponent(this.anaId5TextField);
            this.componentEditable.addComponent(this.anaId6LovButton);
            this.componentEditable.addComponent(this.anaId6TextField);
            this.componentEditable.addComponent(this.anaId7LovButton);
            this.componentEditable.addComponent(this.anaId7TextField);
            this.componentEditable.addComponent(this.anaId8LovButton);
            this.componentEditable.addComponent(this.anaId8TextField);
            this.componentEditable.addComponent(this.anaId9LovButton);
            this.componentEditable.addComponent(this.anaId9TextField);
            this.componentEditable.addComponent(this.crAccIdLovButton);
            this.componentEditable.addComponent(this.crAccIdTextField);
            this.componentEditable.addComponent(this.currIdComboBox);
            this.componentEditable.addComponent(this.currRateTextField);
            this.componentEditable.addComponent(this.deptIdLovButton);
            this.componentEditable.addComponent(this.deptIdTextField);
            this.componentEditable.addComponent(this.descriptionTextArea);
            this.componentEditable.addComponent(this.docDateDatePicker);
            this.componentEditable.addComponent(this.drAccTypeComboBox);
            this.componentEditable.addComponent(this.drGlAccIdLovButton);
            this.componentEditable.addComponent(this.drGlAccIdTextField);
            this.componentEditable.addComponent(this.dueDateDatePicker);
            this.componentEditable.addComponent(this.empIdLovButton);
            this.componentEditable.addComponent(this.empIdTextField);
            this.componentEditable.addComponent(this.payModeComboBox);
            this.componentEditable.addComponent(this.projIdLovButton);
            this.componentEditable.addComponent(this.projIdTextField);
            this.componentEditable.addComponent(this.remarkTextArea);
            this.componentEditable.addComponent(this.typeComboBox);
            this.componentEditable.addComponent(this.vouTypeTextField);
            this.componentEditable.addComponent(this.bankCurrIdComboBox);
            this.componentEditable.addComponent(this.bankCurrRateTextField);
            this.componentEditable.addComponent(this.payIdLovButton);
            this.componentEditable.addComponent(this.payIdTextField);
            this.componentEditable.addComponent(this.supplierCatIdLovButton);
            this.componentEditable.addComponent(this.suppliercatIdTextField);
            this.componentEditable.addComponent(this.suppliergroupIdLovButton);
            this.componentEditable.addComponent(this.suppliergroupIdTextField);
            this.componentEditable.addComponent(this.assignNoButton);
            this.componentEditable.addComponent(this.bankIdLovButton);
            this.componentEditable.addComponent(this.bankIdTextField);
            this.componentEditable.addComponent(this.chkDateDatePicker);
            // Each table's model is swapped for an offline EpbTableModel here. The casts to
            // EpbTableModel further down depend on this running first for all four tables. Moving
            // any table setup above these calls would make its getModel() cast fail at runtime.
            EpbTableModel.intrudeTableWithOfflineDataModel(this.appaydtlTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.appaylineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.appayotherTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(this.appaytaxTable);
            // The formatter instances are built once and shared by every table registered below. A
            // change to one of these objects affects all columns that use it, across all four
            // tables.
            final FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            final FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            final FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            final FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            final FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            final FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            // Amount columns on the detail and tax tables go through this wrapper rather than
            // straight to the amount formatter. It is keyed to "SALEPRICE" and the home variable,
            // so the shown value can depend on that setting. The line and other tables register
            // the plain amountFormattingRenderingConvertor instead, so those amounts are always
            // formatted and never concealed.
            final ConcealedRenderingConvertor amountConcealedRenderingConvertor = new ConcealedRenderingConvertor(this.applicationHomeVariable, "SALEPRICE", amountFormattingRenderingConvertor);

            {
                final EpbTableModel appaydtlEpbTableModel = (EpbTableModel) this.appaydtlTable.getModel();
                // The account-name column uses the RefAcc convertor. The other name columns on
                // this table use the general customRenderingConvertor. Swapping them changes how
                // the account name is resolved for display.
                appaydtlEpbTableModel.registerRenderingConvertor("DR_ACC_NAME", this.customRenderingConvertorRefAcc);
                appaydtlEpbTableModel.registerRenderingConvertor("CHK_BANK_NAME", this.customRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("SUB_BANK_NAME", this.customRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.customRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("DEPT_NAME", this.customRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("DUE_DATE", dateTimeFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("CHK_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("CURR_AMT", amountConcealedRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("HOME_AMT", amountConcealedRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("BANK_CURR_AMT", amountConcealedRenderingConvertor);
                appaydtlEpbTableModel.registerRenderingConvertor("BANK_HOME_AMT", amountConcealedRenderingConvertor);
                // registerParameters runs only after every convertor for this model has been
                // registered. The other three blocks keep the same order.
                this.registerParameters(appaydtlEpbTableModel);
            }

            {
                // Same pattern as the detail table: register convertors by column name, then pass
                // the model to registerParameters. Convertors are looked up by exact column name,
                // so a name that does not match a column has no effect.
                final EpbTableModel epbTableModel = (EpbTableModel) this.appaylineTable.getModel();
                epbTableModel.registerRenderingConvertor("ACC_NAME", this.customRenderingConvertorRefAcc);
                epbTableModel.registerRenderingConvertor("CONT_ACC_NAME", this.customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CODE_NAME", this.customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DTL_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_OPEN_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CLR_CURR_OPEN_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CLR_CURR_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CLR_CURR_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CLR_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("GAINLOSS_AMT", amountFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                this.registerParameters(epbTableModel);
            }

            {
                final EpbTableModel appayotherEpbTableModel = (EpbTableModel) this.appayotherTable.getModel();
                // This table has its own system-constant convertor instance, keyed by "NPOUTOTHER"
                // and "ACC_TYPE". It shows the stored ACC_TYPE code through that constant's
                // lookup, not as the raw value.
                appayotherEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("NPOUTOTHER", "ACC_TYPE"));
                appayotherEpbTableModel.registerRenderingConvertor("ACC_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("TERM_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("PAY_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CONT_ACC_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("EMP_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("PROJ_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("DEPT_NAME", this.customRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("BASELINE_DATE", dateFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CURR_SRC_AMT", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("SRC_AMT", amountFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                appayotherEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                this.registerParameters(appayotherEpbTableModel);
            }

            {
                // The tax table mixes concealed amounts with plain rate and date formatting. Only
                // the amount columns here depend on the "SALEPRICE" setting.
                final EpbTableModel appaytaxEpbTableModel = (EpbTableModel) this.appaytaxTable.getModel();
                appaytaxEpbTableModel.registerRenderingConvertor("REF_DATE", dateFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("OINV_REC_KEY", lineNumberFormattingRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("CURR_AMT", amountConcealedRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("AMT", amountConcealedRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("SRC_CURR_AMT", amountConcealedRenderingConvertor);
                appaytaxEpbTableModel.registerRenderingConvertor("SCR_AMT", amountConcealedRenderingConvertor);
                this.registerParameters(appaytaxEpbTableModel);
            }

            // The steps from here on run only after all four table models are set up. Triggers,
            // listeners, modules and editors can then assume the EpbTableModel instances and their
            // convertors are in place.
            EpbApplicationUtility.setApplicationTitle(this, this.applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, this.bindingGroup);
            this.setupTriggers();
            this.setupListeners();
            this.setupModules();
            this.setupEditors();
            // Per-user UI properties are applied before customizeUI. Anything customizeUI changes
            // is applied after, and over, the user's stored properties.
            EpbApplicationUtility.applyUiProperties(this.applicationHomeVariable.getHomeUserId(), this);
            this.customizeUI();
            // Input verifiers are attached near the end, after editors and UI customisation have
            // run.
            this.setupInputVerifiers();
            // The split pane is customised last, after all other UI setup in this method.
            EpbApplicationUtility.customizeSplitPane(APPAYBHN.this.appaybhSplitPane);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
