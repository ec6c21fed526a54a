package com.solrolin.app.wpon.ui;

import com.solrolin.app.wpon.internal.WpolineRenderingConvertor;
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
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Document window for the WPON application. The UI fields are public and must all be created
 * before postInit runs, because postInit dereferences each of them.
 */
public class WPON extends JInternalFrame implements EpbApplication {
    /**
     * Single source for the home charset, location, organisation and user ID. Every lookup button,
     * the concealed price columns and the UI properties read from this one instance.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * Must be assigned before postInit runs, because every addComponent call below dereferences
     * it.
     */
    private BooleanBean componentEditable;
    /**
     * Final and shared. The same instance renders all six name columns of wpolineTable.
     */
    private final WpolineRenderingConvertor wpolineRenderingConvertor = new WpolineRenderingConvertor();
    
    /*
     * Wires the lookup buttons, editable components, table renderers
     * and UI setup steps together.
     */
    private void postInit() {
        // Everything runs inside one try block. If any step throws, every later step is skipped,
        // so a failure in a lookup button can leave the tables without renderers and the title
        // unset. The error is logged and shown to the user, not rethrown.
        try {
            // Every lookup button gets the same three home values: charset, location ID and
            // organisation ID. A button added to the form needs all three calls, or its lookups
            // will not be scoped to the home location and organisation.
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

            // The general lookup buttons take the same three settings as the analysis buttons
            // above.
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // The d-prefixed buttons (dcity, dcountry, dstate, dzone) are a separate set from the
            // unprefixed city, country, state and zone buttons. Each set must be configured on its
            // own.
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

            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            purcat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            purcat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            purcat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purcat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purcat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            purtypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            purtypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            purtypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            termIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            termIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            termIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            tradeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            tradeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            tradeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            transportIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            transportIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            transportIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Only components registered here are tracked by componentEditable. A new input field
            // that is not added to this list will not follow it.
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            // Each lookup button is registered together with its text field, so the pair is
            // tracked as a unit.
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
            componentEditable.addComponent(attnToTextField);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(currRateTextField);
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
            componentEditable.addComponent(discChrTextField);
            // Both date pickers are registered along with the text fields.
            componentEditable.addComponent(dlyDateDatePicker);
            componentEditable.addComponent(docDateDatePicker);
            componentEditable.addComponent(dphoneTextField);
            componentEditable.addComponent(dpostalcodeTextField);
            componentEditable.addComponent(dstateIdLovButton);
            componentEditable.addComponent(dstateIdTextField);
            componentEditable.addComponent(dzoneIdLovButton);
            componentEditable.addComponent(dzoneIdTextField);
            componentEditable.addComponent(empIdLovButton);
            componentEditable.addComponent(empIdTextField);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(lumpsumDiscTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(purcat1IdLovButton);
            componentEditable.addComponent(purcat1IdTextField);
            componentEditable.addComponent(purcat2IdLovButton);
            componentEditable.addComponent(purcat2IdTextField);
            componentEditable.addComponent(purcat3IdLovButton);
            componentEditable.addComponent(purcat3IdTextField);
            componentEditable.addComponent(purtypeIdLovButton);
            componentEditable.addComponent(purtypeIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppRefTextField);
            // The tax flag check box, tax combo box and tax rate field are registered as a group.
            componentEditable.addComponent(taxFlgCheckBox);
            componentEditable.addComponent(taxIdComboBox);
            componentEditable.addComponent(taxRateTextField);
            componentEditable.addComponent(termIdLovButton);
            componentEditable.addComponent(termIdTextField);
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);

            // This must run before the casts to EpbTableModel further down. Those casts assume
            // each table's model is already an EpbTableModel; otherwise the casts fail with a
            // ClassCastException.
            EpbTableModel.intrudeTableWithOfflineDataModel(wpolineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(wporefTable);

            // One convertor is created per formatter type. These instances are shared by several
            // columns and by both tables.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);

            // All three concealed convertors use the same "PURPRICE" key with the shared home
            // variables. Unit prices, line totals and line tax are therefore concealed or shown
            // together. When a value is shown, it is formatted by the wrapped formatting
            // convertor.
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", lineTotalTaxFormattingRenderingConvertor);
            
            // This cast depends on the intrude call above having replaced the model.
            EpbTableModel epbTableModel = (EpbTableModel)wpolineTable.getModel();
            // The weight unit column is rendered as a system constant, looked up by table name and
            // column name.
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("WPOLINE", "UNIT_WEIGHT_UOM"));
            // These name columns are all routed through the one shared wpolineRenderingConvertor.
            epbTableModel.registerRenderingConvertor("STORE_NAME", wpolineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DLYTYPE_NAME", wpolineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DLYCODE_NAME", wpolineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("DLYZONE_NAME", wpolineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_NAME", wpolineRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UOM_ID_NAME", wpolineRenderingConvertor);
            // The expected and committed delivery dates use the date format. The reference table
            // below uses the date-time format for its timestamps.
            epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("COM_DLY_DATE", dateFormattingRenderingConvertor);
            // Every record key column uses the line number format, the same as LINE_NO.
            epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // The quantity columns share one quantity formatter.
            epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            // DISC_NUM, UNIT_WEIGHT and VOLUMN use the line number format, not the quantity
            // format.
            epbTableModel.registerRenderingConvertor("DISC_NUM", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WGR_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("SINV_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WRNS_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WGRR_QTY", quantityFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("IQC_QTY", quantityFormattingRenderingConvertor);
            // The unit-of-measure ratio has its own rate format, separate from the quantity
            // format.
            epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            epbTableModel.registerRenderingConvertor("WO_REC_KEY", lineNumberFormattingRenderingConvertor);
            // The list and net prices both use the price convertor, which is concealed under
            // "PURPRICE".
            epbTableModel.registerRenderingConvertor("LIST_PRICE", purPriceConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("NET_PRICE", purPriceConcealedRenderingConvertor);
            // All three line total columns share the concealed line total convertor.
            epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
            epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
            // Line tax is concealed under the same "PURPRICE" key as the prices.
            epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);

            // This is called only after all renderers for wpolineTable are registered.
            registerParameters(epbTableModel);

            // This cast also relies on the earlier intrude call, here for wporefTable.
            EpbTableModel porefEpbTableModel = (EpbTableModel)wporefTable.getModel();
            // The reference table reuses the line number and date-time convertors created above
            // for the line table.
            porefEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            porefEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            porefEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            porefEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            porefEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            porefEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);

            // This is called after the reference table's renderers are registered, in the same
            // order as for the line table.
            registerParameters(porefEpbTableModel);

            // The title is built from the home variables, so it must come after the field setup
            // above.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // Script generation is attached to the binding group.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // The triggers, UI customisation, modules and editors are set up in this order, after
            // the table models and renderers exist.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();

            // The user's saved UI properties are applied after customizeUI. Because they are
            // applied later, they take precedence over any defaults set during customisation.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            // Input verifiers are installed only after the user's UI properties have been applied.
            setupInputVerifiers();
            
            // The split pane is customised last, once everything inside it is in place.
            EpbApplicationUtility.customizeSplitPane(splitPane);
        } catch (Throwable throwable) {
            // The exception is logged at the global logging level, and the full throwable is kept
            // with the log entry.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            // The same exception is also shown to the user. Window construction then carries on
            // with whatever setup finished before the failure.
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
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
    public JTextField attnToTextField;
    public JTextField ccToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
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
    public JTextField dfaxTextField;
    public JTextField discChrTextField;
    public JXDatePicker dlyDateDatePicker;
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public JTextField lumpsumDiscTextField;
    public JTextField nameTextField;
    public JTextField ourRefTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton purcat1IdLovButton;
    public JTextField purcat1IdTextField;
    public GeneralLovButton purcat2IdLovButton;
    public JTextField purcat2IdTextField;
    public GeneralLovButton purcat3IdLovButton;
    public JTextField purcat3IdTextField;
    public GeneralLovButton purtypeIdLovButton;
    public JTextField purtypeIdTextField;
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    public JTextArea remarkTextArea;
    public JSplitPane splitPane;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppRefTextField;
    public JCheckBox taxFlgCheckBox;
    public InputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    /**
     * The line table. Its model is replaced by the intrude call in postInit.
     */
    public JTable wpolineTable;
    /**
     * The reference table. Its model is replaced in the same way.
     */
    public JTable wporefTable;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    /**
     * Passed to the script generation function in postInit.
     */
    private BindingGroup bindingGroup;
    
}
