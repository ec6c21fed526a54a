package com.solrolin.app.mldmgt.ui;
import com.solrolin.app.mldmgt.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.QueryHotKeyExecutor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Internal frame for the MLDMGT application: a master table with detail, line, charge, attachment,
 * bill and invoice tables, each backed by an EpbTableModel and driven by its own toolbar.
 */
public class MLDMGT extends javax.swing.JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private final AssignedQtyEditor assignedQtyEditor = new AssignedQtyEditor();
    public EpbTableToolBar epAttachEpbTableToolBar;
    public JTable epAttachTable;
    public JPanel mainPanel;
    public EpbTableToolBar mlbillmasEpbTableToolBar;
    public JTable mlbillmasTable;
    public EpbTableToolBar mldchgEpbTableToolBar;
    public JTable mldchgTable;
    public EpbTableToolBar mlddtlEpbTableToolBar;
    public JTable mlddtlTable;
    public EpbTableToolBar mldlineEpbTableToolBar;
    public JTable mldlineTable;
    public EpbTableToolBar mldmasEpbTableToolBar;
    public JTable mldmasTable;
    public EpbTableToolBar mlmaschgEpbTableToolBar;
    public JTable mlmaschgTable;
    public GeneralLovButton mlownerIdButton;
    public JLabel mlownerIdLabel;
    public JTextField mlownerIdTextField;
    public EpbTableToolBar mlsinvmasEpbTableToolBar;
    public JTable mlsinvmasTable;
    public JButton queryButton;
    public GeneralSystemConstantComboBox statusFlgSystemConstantComboBox;
    public JLabel vslIdLabel;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    private BindingGroup bindingGroup;

    /**
     * One-time wiring of models, renderers, editors, buttons and query conditions. Any Throwable
     * is logged and shown to the user instead of propagating, so a failure part way leaves the
     * steps after it unapplied while the frame still opens.
     */
    private void postInit() {
        try {


            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor dateFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor
                    = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);


            // The models must be installed before getModel() is read below; the casts to
            // EpbTableModel depend on this and would fail on the default Swing model.
            EpbTableModel.intrudeTableWithOnlineDataModel(mldmasTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mldlineTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mlddtlTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mlmaschgTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mldchgTable);
            // The attachment table alone gets an offline model; every other table gets an online
            // one.
            EpbTableModel.intrudeTableWithOfflineDataModel(epAttachTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mlbillmasTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(mlsinvmasTable);

            EpbTableModel mldmasEpbTableModel = (EpbTableModel) mldmasTable.getModel();
            EpbTableModel mldlineEpbTableModel = (EpbTableModel) mldlineTable.getModel();
            EpbTableModel mlddtlEpbTableModel = (EpbTableModel) mlddtlTable.getModel();
            EpbTableModel mlmaschgTableEpbTableModel = (EpbTableModel) mlmaschgTable.getModel();
            EpbTableModel mldchgTableEpbTableModel = (EpbTableModel) mldchgTable.getModel();
            EpbTableModel epAttachTableEpbTableModel = (EpbTableModel) epAttachTable.getModel();
            EpbTableModel mlbillmasTableEpbTableModel = (EpbTableModel) mlbillmasTable.getModel();
            EpbTableModel mlsinvmasTableEpbTableModel = (EpbTableModel) mlsinvmasTable.getModel();

            // Each toolbar is bound to its own table's model, so a toolbar only ever acts on its
            // own table.
            mldmasEpbTableToolBar.registerEpbTableModel(mldmasEpbTableModel);
            mldlineEpbTableToolBar.registerEpbTableModel(mldlineEpbTableModel);
            mlddtlEpbTableToolBar.registerEpbTableModel(mlddtlEpbTableModel);
            mlmaschgEpbTableToolBar.registerEpbTableModel(mlmaschgTableEpbTableModel);
            mldchgEpbTableToolBar.registerEpbTableModel(mldchgTableEpbTableModel);
            epAttachEpbTableToolBar.registerEpbTableModel(epAttachTableEpbTableModel);
            mlbillmasEpbTableToolBar.registerEpbTableModel(mlbillmasTableEpbTableModel);
            mlsinvmasEpbTableToolBar.registerEpbTableModel(mlsinvmasTableEpbTableModel);

            // Rendering convertors are keyed by column name, so a name that does not match a
            // column of that model takes no effect. One formatter instance is shared across many
            // columns and tables.
            mldmasEpbTableModel.registerRenderingConvertor("USER_NAME", customRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("VSL_NAME", customRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("MARKING_NAME", customRenderingConvertor);
            // A new system-constant convertor is made per table, because each is keyed by that
            // table's name and the column it decodes.
            mldmasEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MLDMGT", "STATUS_FLG"));
            mldmasEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            // This one goes on the master charge model, not the master model, even though it sits
            // among the master registrations.
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CHG_FLG", new SystemConstantRenderingConvertor("MLMASCHG", "CHG_FLG"));
            mldmasEpbTableModel.registerRenderingConvertor("CMLOWNER_NAME", customRenderingConvertor);
            mldmasEpbTableModel.registerRenderingConvertor("SMLOWNER_NAME", customRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CHG_AMT_S", amountFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CHG_AMT_P", amountFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CURR_RATE_P", currencyRateFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CHG_NO", lineNumberFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mlmaschgTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CHG_FLG", new SystemConstantRenderingConvertor("MLDCHG", "CHG_FLG"));
            mldchgTableEpbTableModel.registerRenderingConvertor("SUPP_NAME", customRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CUST_NAME", customRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CHG_AMT_S", amountFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CHG_AMT_P", amountFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CURR_RATE_P", currencyRateFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CHG_NO", lineNumberFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mldchgTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("LANDED_ITEM", new SystemConstantRenderingConvertor("MLDLINE", "LANDED_ITEM"));
            mldlineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("STOCK_DATE", dateFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("SRC_DOC_DATE", dateFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("ITEM_NO", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("SHIP_AMT", amountFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("PKG_NUM", lineNumberFormattingRenderingConvertor);
            // The package weight uses the line-number formatter, not the amount formatter, like
            // the other key and count columns.
            mldlineEpbTableModel.registerRenderingConvertor("PKG_WT", lineNumberFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mldlineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("ETD", dateFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("ETA", dateFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            mlddtlEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            epAttachTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epAttachTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epAttachTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epAttachTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            mlbillmasTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MLBILLMAS", "STATUS_FLG"));
            mlbillmasTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlbillmasTableEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlbillmasTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            mlbillmasTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("MLSINVMAS", "STATUS_FLG"));
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("DOC_DATE", dateFormattingRenderingConvertor);
            mlsinvmasTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);

            // Parameters are registered after the convertors and before the editable settings
            // below, in the same order for all eight models.
            registerParameters(mldmasEpbTableModel);
            registerParameters(mldlineEpbTableModel);
            registerParameters(mlddtlEpbTableModel);
            registerParameters(mlmaschgTableEpbTableModel);
            registerParameters(mldchgTableEpbTableModel);
            registerParameters(epAttachTableEpbTableModel);
            registerParameters(mlbillmasTableEpbTableModel);
            registerParameters(mlsinvmasTableEpbTableModel);

            // Sorting is turned off on the charge table, and all cells are made read-only first.
            // The setColumnEditable calls that follow then reopen only the listed columns;
            // swapping the order would undo them.
            mldchgTableEpbTableModel.setSortable(false);
            mldchgTableEpbTableModel.setCellEditable(false);
            mldchgTableEpbTableModel.setColumnEditable("CHG_DESC", true);
            mldchgTableEpbTableModel.setColumnEditable("ITEM_REF", true);
            mldchgTableEpbTableModel.setColumnEditable("CHG_AMT_P", true);
            // One editor instance is shared by both amount columns and by both charge tables.
            mldchgTableEpbTableModel.registerEditorComponent("CHG_AMT_P", assignedQtyEditor);
            mldchgTableEpbTableModel.setColumnEditable("CHG_AMT_S", true);
            mldchgTableEpbTableModel.registerEditorComponent("CHG_AMT_S", assignedQtyEditor);
            mldchgTableEpbTableModel.setColumnEditable("SUPP_ID", true);
            mldchgTableEpbTableModel.setColumnEditable("CUST_ID", true);
            mldchgTableEpbTableModel.setColumnEditable("CURR_ID_P", true);
            mldchgTableEpbTableModel.setColumnEditable("REMARK", true);

            // Supplier and customer columns use list-of-values text fields over the owner lists,
            // and the currency column uses the currency list, all tied to the same home variable.
            mldchgTableEpbTableModel.registerEditorComponent("SUPP_ID", new GeneralLovTextField("MLOWNERSUPP", applicationHomeVariable));
            mldchgTableEpbTableModel.registerEditorComponent("CUST_ID", new GeneralLovTextField("MLOWNERCUST", applicationHomeVariable));
            mldchgTableEpbTableModel.registerEditorComponent("CURR_ID_P", new GeneralLovTextField("CURR", applicationHomeVariable));

            // The master charge table is set up the same way as the charge table above. Here the
            // supplier and customer sides are the SMLOWNER and CMLOWNER columns.
            mlmaschgTableEpbTableModel.setSortable(false);
            mlmaschgTableEpbTableModel.setCellEditable(false);
            mlmaschgTableEpbTableModel.setColumnEditable("CHG_DESC", true);
            mlmaschgTableEpbTableModel.setColumnEditable("ITEM_REF", true);
            mlmaschgTableEpbTableModel.setColumnEditable("CHG_AMT_P", true);
            mlmaschgTableEpbTableModel.registerEditorComponent("CHG_AMT_P", assignedQtyEditor);
            mlmaschgTableEpbTableModel.setColumnEditable("CHG_AMT_S", true);
            mlmaschgTableEpbTableModel.registerEditorComponent("CHG_AMT_S", assignedQtyEditor);
            mlmaschgTableEpbTableModel.setColumnEditable("SMLOWNER_ID", true);
            mlmaschgTableEpbTableModel.setColumnEditable("CMLOWNER_ID", true);
            mlmaschgTableEpbTableModel.setColumnEditable("CURR_ID_P", true);
            mlmaschgTableEpbTableModel.setColumnEditable("REMARK", true);
            mlmaschgTableEpbTableModel.registerEditorComponent("SMLOWNER_ID", new GeneralLovTextField("MLOWNERSUPP", applicationHomeVariable));
            mlmaschgTableEpbTableModel.registerEditorComponent("CMLOWNER_ID", new GeneralLovTextField("MLOWNERCUST", applicationHomeVariable));
            mlmaschgTableEpbTableModel.registerEditorComponent("CURR_ID_P", new GeneralLovTextField("CURR", applicationHomeVariable));

            // Each charge toolbar gets its own save button, and each one saves only its own table.
            // A button is added before its listener, so a click always reaches its save routine.
            JButton mlchgSaveButton = EpbApplicationUtility.getSaveDocumentButton();
            mlmaschgEpbTableToolBar.addFunctionButton(mlchgSaveButton);
            mlchgSaveButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doSaveMlmaschg();
                }
            });

            JButton mldchgSaveButton = EpbApplicationUtility.getSaveDocumentButton();
            mldchgEpbTableToolBar.addFunctionButton(mldchgSaveButton);
            mldchgSaveButton.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    doSaveMldchg();
                }
            });


            // The vessel and owner lookups are limited to the home charset, location and
            // organisation taken from the home variable.
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            mlownerIdButton.setCharset(applicationHomeVariable.getHomeCharset());
            mlownerIdButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            mlownerIdButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());


            // The title is set and the UI customised before the user's stored UI properties are
            // applied, so those stored settings are applied last and win.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            customizeUI();
            setupListeners();
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            setupInputVerifiers();
            // Sets the status filter to "E" at start-up; queries use this status until the user
            // changes it.
            statusFlgSystemConstantComboBox.setSelectedItem("E");
            // The query hot key on the main panel runs the same action as the query button.
            EpbFunctionProvider.provideQueryHotKey(this, mainPanel, queryButton, new QueryHotKeyExecutor() {

                @Override
                public void executeQuery() {
                    doQueryButtonActionPerformed();
                }
            });
            
            // A LinkedHashMap keeps insertion order, so the vessel condition stays ahead of the
            // owner condition when the master toolbar reads them.
            LinkedHashMap < JComponent, JComponent[]> conditionComponents
                    = new LinkedHashMap<JComponent, JComponent[]>();
            conditionComponents.put(vslIdLabel, new JComponent[] {
                        vslIdTextField
                    });
            conditionComponents.put(mlownerIdLabel, new JComponent[] {
                        mlownerIdTextField
                    });
           
            mldmasEpbTableToolBar.resetConditionComponents(conditionComponents);
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }


    }
}
