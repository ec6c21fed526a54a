package com.solrolin.app.invinrn.ui;
import com.solrolin.app.invinrn.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.Date;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class INVINRN extends JInternalFrame implements EpbApplication{
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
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
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    private BooleanBean componentEditable;
    public JTextField currRateTextField;
    public CurrencyComboBox currencyComboBox;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JSplitPane innerSplitPane;
    public JTable invinrlineTable;
    public JSplitPane invinrmasSplitPane;
    public JTable invinrrefTable;
    public GeneralLovButton invmoveIdLovButton;
    public JTextField invmoveIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField ourRefTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JTable stkInfoTable;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    private BindingGroup bindingGroup;

    // End of variables declaration

    private void postInit() {
        // Setup failures are caught here, logged and shown as a message rather than thrown, so the
        // frame still opens, but any step after the failing one is skipped and those components
        // stay unconfigured.
        try {
            // Every lookup button is pointed at the home charset, location and organisation from
            // applicationHomeVariable, so the values it offers belong to the current session's
            // location and organisation.
            anaId1LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId1LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId1LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            anaId10LovButton.setCharset(applicationHomeVariable.getHomeCharset());
            anaId10LovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            anaId10LovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            invmoveIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            invmoveIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            invmoveIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            storeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            storeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            storeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Customer and supplier lookups get the same home charset, location and organisation
            // as the buttons above; a new lookup button added to this form needs these three calls
            // too.
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Registering a component with componentEditable puts it under the shared editable
            // state, so a field left out of this list stays editable when the rest of the header
            // is locked.
            componentEditable.addComponent(anaId10TextField);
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
            componentEditable.addComponent(anaId2LovButton);
            componentEditable.addComponent(anaId3LovButton);
            componentEditable.addComponent(anaId4LovButton);
            componentEditable.addComponent(anaId5LovButton);
            componentEditable.addComponent(anaId6LovButton);
            componentEditable.addComponent(anaId7LovButton);
            componentEditable.addComponent(anaId8LovButton);
            componentEditable.addComponent(anaId9LovButton);
            // Currency, date pickers and free-text fields are registered along with the lookup
            // fields, so the whole header locks and unlocks together.
            componentEditable.addComponent(currRateTextField);
            componentEditable.addComponent(currencyComboBox);
            componentEditable.addComponent(deptIdTextField);
            componentEditable.addComponent(deptIdLovButton);
            componentEditable.addComponent(dlyDateDatePicker);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(invmoveIdLovButton);
            componentEditable.addComponent(invmoveIdTextField);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(storeIdTextField);
            componentEditable.addComponent(storeIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(vslIdLovButton);

            // The customer and supplier text fields and buttons are registered like the others so
            // they follow the same editable state.
            componentEditable.addComponent(custIdTextField);
            componentEditable.addComponent(custIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppIdLovButton);

            // The line and reference tables get the offline data model while the assortment table
            // gets the online one; the casts to EpbTableModel below depend on these calls having
            // replaced each table's model first.
            EpbTableModel.intrudeTableWithOfflineDataModel(invinrlineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(invinrrefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            // The toolbar is bound to the assortment table's model and must come after that
            // table's model is replaced, or it would be bound to the old model.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel)assortmentTable.getModel());
            // One formatting convertor per format type is built once and shared across all three
            // tables, so every column of the same kind renders alike.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            // Price columns are wrapped in ConcealedRenderingConvertor, which takes the session
            // variables and a key, so whether the value is shown can depend on the current user;
            // when shown, the inner unit price formatter is used.
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor netPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", unitPriceFormattingRenderingConvertor);
            // Discount columns reuse the "NETPRICE" key, so they are concealed exactly when net
            // price is, but they are formatted with the line number formatter instead of the unit
            // price one.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "NETPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            EpbTableModel epbTableModel = (EpbTableModel)invinrlineTable.getModel();
            // LINE_TYPE and UNIT_WEIGHT_UOM are rendered through the system constants for table
            // INVINRLINE, so the stored code is mapped to its constant text.
            epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVINRLINE", "LINE_TYPE"));
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("INVINRLINE", "UNIT_WEIGHT_UOM"));
            // The *_NAME columns all go through the one shared CustomRenderingConvertor instance
            // that this frame owns.
            epbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            // The record key columns use the line number formatter.
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_IN_DATE", dateFormattingRenderingConvertor);
            // CREATE_DATE and LASTUPDATE use the date-time formatter, while delivery and
            // original-in dates use the date-only formatter.
            epbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // PB_PRICE is concealed under the same "LISTPRICE" key as LIST_PRICE, and
            // RETAIL_NET_PRICE under "RETAILPRICE".
            epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            // Weight and volume use the line number formatter rather than the quantity formatter.
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("INVIN_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COMPLETE_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
            // The reference table only needs its key, line number and audit timestamp columns
            // formatted.
            EpbTableModel invrrefTableEpbTableModel = (EpbTableModel)invinrrefTable.getModel();
            invrrefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            invrrefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);

            // The assortment table reuses the same name, line type, quantity and price convertors
            // as the line table, so its prices are concealed under the same keys.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel)assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("INVINRLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", netPriceConcealedRenderingConvertor);
            // The stock info table is driven from the line table's model, so it must come after
            // the line table's model has been replaced.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel)invinrlineTable.getModel(), stkInfoTable);
            ((InfoTableModel)stkInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel)stkInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY", "ATD_QTY", "ONHAND_QTY", "INCOMING_QTY", "INQC_QTY", "LINE_MSG"});
            // Parameters are registered only after the mapping key and column order are set on the
            // info model.
            registerParameters((InfoTableModel)stkInfoTable.getModel());
            // One renderer built over the line model is set for every common column class so all
            // cells in the line table use it whatever type the column reports; java.util.Date and
            // java.sql.Date are listed separately because renderer lookup goes by class.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel)invinrlineTable.getModel());
            invinrlineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            invinrlineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            // The title is set from the session variables before triggers, modules and editors are
            // set up.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // Triggers, UI tweaks, modules and editors run in this order once the models and
            // renderers exist, since they may refer to the replaced table models.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // User UI properties are applied after customizeUI so the saved per-user settings take
            // effect over the default layout.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Input verifiers are added after the per-user UI properties are applied.
            setupInputVerifiers();
            // The split panes are customized last, after the rest of the layout is in place.
            EpbApplicationUtility.customizeSplitPane(invinrmasSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);

        } catch (Throwable t) {
            // The logging level comes from the global setting, so how much of this error is logged
            // depends on that setting.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
