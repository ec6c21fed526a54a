package com.solrolin.app.voun.ui;

import com.bririren.pst.entity.EpMsg;
import com.solrolin.app.voun.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame for a voucher document (EpbApplication). Its table models, lookups and menus are
 * set up in postInit.
 */
public class VOUN
    extends javax.swing.JInternalFrame
    implements EpbApplication {

    
    /**
     * Created with the frame. postInit reads the home charset, location, organisation, app code
     * and user id from it.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * This single instance is the convertor registered for the name columns of every table in this
     * frame.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Holds the tax-account calculation item added in postInit.
     */
    private JPopupMenu rightClickMenu = new javax.swing.JPopupMenu("Operations");
    /**
     * Null until postInit builds it from message MSG_ID_26.
     */
    private JMenuItem menuCalculateValue;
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
    public JTextField attaPcsTextField;
    /**
     * Fields, date picker, lookup buttons and the distribute button are registered with this bean
     * in postInit, so they are handled together as one editable group.
     */
    public BooleanBean componentEditable;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField descriptionTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JButton pbDistributeButton;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextArea remarkTextArea;
    public GeneralLovButton vouTypeLovButton;
    public JTextField vouTypeTextField;
    public JTable vouclrTable;
    public GeneralLovButton voudescmasLovButton;
    public JSplitPane voulineSplitPane;
    public JTable voulineTable;
    public JTabbedPane voulineanaTabbedPane;
    public JTable voulineanaTable;
    public JSplitPane voumasSplitPane;
    public JTable voutaxTable;
    private BindingGroup bindingGroup;

    /**
     * Initializes the application.
     */
    private void postInit() {
        // Every setup step runs inside one try, so the first failure skips all later steps:
        // triggers, the right-click menu, renderers, listeners, editors and split-pane layout.
        // Steps that other steps depend on have to stay ahead of them in this block.
        try {
            //setup lov button
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The buttons are configured out of numeric order; each gets the same three settings,
            // so order does not matter here.
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId3LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId3LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId3LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId5LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId5LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId5LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId7LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId7LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId7LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId9LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId9LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId9LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId2LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId2LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId2LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId4LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId4LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId4LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId6LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId6LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId6LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId8LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId8LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId8LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            // The department, employee, project, voucher type and description lookups use the same
            // home scoping as the analysis buttons.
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
            voudescmasLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            voudescmasLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            voudescmasLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            //setup editable component
            componentEditable.addComponent(anaId10TextField);
            // Each analysis field and its lookup button are registered separately. A field left
            // off this list stays outside the shared editable group even when its button is on it.
            componentEditable.addComponent(anaId1TextField);
            componentEditable.addComponent(anaId2TextField);
            componentEditable.addComponent(anaId3TextField);
            componentEditable.addComponent(anaId4TextField);
            componentEditable.addComponent(anaId5TextField);
            componentEditable.addComponent(anaId6TextField);
            componentEditable.addComponent(anaId7TextField);
            componentEditable.addComponent(anaId8TextField);
            componentEditable.addComponent(anaId9TextField);
            componentEditable.addComponent(anaId1LovButton);
            componentEditable.addComponent(anaId10LovButton);
            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId9LovButton);
            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(descriptionTextField);
            // The document date picker is part of the same editable group as the text fields.
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(vouTypeLovButton);
            componentEditable.addComponent(vouTypeTextField);
            componentEditable.addComponent(voudescmasLovButton);
            // The attachment count field and the distribute button are the last members of the
            // editable group.
            componentEditable.addComponent(attaPcsTextField);
            componentEditable.addComponent(pbDistributeButton);
            //install offline data models on the tables
            EpbTableModel.intrudeTableWithOfflineDataModel(voulineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(voulineanaTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(voutaxTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(vouclrTable);
            //create formatting rendering convertors
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            //register rending convertors to display value
            EpbTableModel voulineEpbTableModel = (EpbTableModel) voulineTable.getModel();
            // ACC_TYPE holds a system-constant code. It is shown through the constants defined for
            // table VOULINE and column ACC_TYPE, not as the raw stored value.
            voulineEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("VOULINE", "ACC_TYPE"));
            // One CustomRenderingConvertor instance is shared by every *_NAME column in all four
            // tables. Any state kept inside it is therefore common to all of them.
            voulineEpbTableModel.registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("EMP_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CS_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME1", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME2", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME3", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME4", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME5", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME6", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME7", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME8", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME9", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ANA_NAME10", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("TERM_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("PAY_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("TAX_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CONT_ACC_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("COST_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("STK_NAME", customRenderingConvertor);
            // Record-key and numbering columns (LINE_NO, REC_KEY, REF_REC_KEY, MAS_REC_KEY,
            // MAIN_REC_KEY, TERMS) all use the line-number formatter, not the amount or quantity
            // formatter.
            voulineEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CHK_DATE", dateTimeFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            // Each monetary or rate column is paired with the formatter type that matches it.
            // Changing a pairing changes how the value is displayed, not the stored value.
            voulineEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CURR_DR", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CURR_CR", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("DR", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CR", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("DUE_DATE", dateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("BASELINE_DATE", dateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("CURR_SRC_AMT", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("SRC_AMT", amountFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("TERMS", lineNumberFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("ITEM_DATE", dateFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("UNIT_PRICE", unitPriceFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("LAST_PRICE", unitPriceFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalFormattingRenderingConvertor);
            voulineEpbTableModel.registerRenderingConvertor("REF_DATE", dateFormattingRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("EMP_NAME", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME1", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME2", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME3", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME4", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME5", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME6", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME7", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME8", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME9", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("ANA_NAME10", customRenderingConvertor);
            ((EpbTableModel) voulineanaTable.getModel()).registerRenderingConvertor("COST_NAME", customRenderingConvertor);
            ((EpbTableModel) voutaxTable.getModel()).registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("VOUTAX", "ACC_TYPE"));
            ((EpbTableModel) voutaxTable.getModel()).registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
            // This model is kept in a local because registerParameters below receives it after all
            // of its convertors are registered.
            EpbTableModel vouclrEpbTableModel = (EpbTableModel) vouclrTable.getModel();
            // The clearing table resolves ACC_TYPE against the constants of table VOULINE, not
            // against a table of its own.
            vouclrEpbTableModel.registerRenderingConvertor("ACC_TYPE", new SystemConstantRenderingConvertor("VOULINE", "ACC_TYPE"));
            vouclrEpbTableModel.registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
            // Clearing dates use the date formatter, while creation and update times use the
            // date-time formatter.
            vouclrEpbTableModel.registerRenderingConvertor("CLR_DATE", dateFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CLR_REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("OFF_REC_KEY", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("OFF_CURR_AMT", amountFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("OFF_AMT", amountFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CLR_CURR_AMT", amountFormattingRenderingConvertor);
            vouclrEpbTableModel.registerRenderingConvertor("CLR_AMT", amountFormattingRenderingConvertor);
            //register parameters
            registerParameters(vouclrEpbTableModel);
            //set title
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            //setup script generation
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // setupTriggers and customizeUI run after every table model and convertor is in place.
            setupTriggers();
            customizeUI();

            //right-click menu item that calculates the source amount for tax accounts
            EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), VOUN.class.getSimpleName(), "MSG_ID_26", "Not null if A/C is tax account.Double click->auto calculate", null);
            // The item's label comes from the looked-up message. Choosing it calls
            // taxAccIdBringupSrcAmt.
            menuCalculateValue = new JMenuItem(epMsg.getMsg());
            menuCalculateValue.setText(epMsg.getMsg());
            menuCalculateValue.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    taxAccIdBringupSrcAmt();
                }
            });
            // The item is only added to rightClickMenu here. menuCalculateValue stays null until
            // this point in postInit.
            rightClickMenu.add(menuCalculateValue);

            // The renderer wraps the vouline model, so it is created only after that model has
            // been intruded and given its convertors.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel)voulineTable.getModel());
            // The same renderer instance is installed as the default for Object, String, Number,
            // Boolean, Character and both Date classes. Every vouline column, whatever class it
            // reports, therefore goes through it unless a column has its own renderer.
            voulineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(java.util.Date.class, customEpbTableCellRenderer);
            voulineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);


            // Listeners, modules, editors and input verifiers are installed after the tables and
            // renderers exist, since they act on those components.
            setupListeners();
            setupModules();
            setupEditors();
            // UI properties stored for the home user are applied after editors and listeners are
            // set, so they act on the finished components. Input verifiers are installed after
            // that.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            //customize and align ui component
            EpbApplicationUtility.customizeSplitPane(voumasSplitPane);
            // customizeSplitPane returns a map from each original child of the split pane to the
            // panel that now holds it. The cast on the next line expects voulineanaTabbedPane to
            // be one of those children and its replacement to be a
            // SplitPaneComponentReplacingPanel. A missing entry or another panel type throws here,
            // and the catch below reports it.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(voulineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(voulineanaTabbedPane)).shrink();
        } catch (Throwable throwable) {
            // Throwable is caught, not Exception, so errors such as a failed class load are also
            // logged and shown to the user. The frame is not closed; it stays open in whatever
            // state setup had reached.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
}
