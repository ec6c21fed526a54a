package com.solrolin.app.pkln.ui;
import com.solrolin.app.pkln.internal.PkllineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

/**
 * 
 * @description : UI design of PKLN <br/>
 * 
 */
public class PKLN extends JInternalFrame implements EpbApplication {

    /**
     * Source of the home charset, location, organisation and user id read throughout postInit, so
     * every lookup and UI setting uses one home context.
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One shared instance serves LOC_NAME in the line table and the UOM and STKATTR name columns
     * in the detail table, so any state it holds is shared across both tables.
     */
    private final PkllineRenderingConvertor pkllineRenderingConvertor = new PkllineRenderingConvertor();
    
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField attnToTextField;
    public JTextField ccToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    
    /**
     * Groups the header input components so their editable state can be handled through one bean;
     * it is filled in postInit, and a component missing from that list is not reached through it.
     */
    private BooleanBean componentEditable;
    
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custRefTextField;
    
    public GeneralLovButton customerAddrLovButton;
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
    public JXDatePicker docDateDatePicker;
    public JTextField dphoneTextField;
    
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    
    public GeneralLovButton empIdLovButton;
    public GeneralLovButton empIdLovButton2;
    public JTextField empIdTextField;
    public JTextField empIdTextField2;
    
    public JTextField faxTextField;
    public JCheckBox genDocFlgCheckBox;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    
    public JTextField ourRefTextField;
    public JTextField phoneTextField;
    
    public JTabbedPane pkldtlTabbedPane;
    
    public JTable pkldtlTable;
    
    public JSplitPane pkllineSplitPane;
    public JTable pkllineTable;
    
    public JSplitPane pklmasSplitPane;
    
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    
    public JTextField ref1TextField;
    public JTextField ref2TextField;
    public JTextField ref3TextField;
    public JTextField ref4TextField;
    
    public JTextArea remarkTextArea;
    public GeneralLovButton salescat1IdLovButton;
    public JTextField salescat1IdTextField;
    
    public GeneralLovButton salescat2IdLovButton;
    public JTextField salescat2IdTextField;
    
    public GeneralLovButton salescat3IdLovButton;
    public JTextField salescat3IdTextField;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField suppNameTextFiel;
    public JTextField totalChargeTextField;
    public JTextField totalGrossWtTextField;
    public JTextField totalNetWtTextField;
    
    public JTextField totalvolumnTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
   
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    
    public JTextField vFromTextField;
    public JTextField vToTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
  
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    
    /**
     * Passed to the script generation function in postInit, so it must already hold the form's
     * bindings by the time postInit runs.
     */
    private BindingGroup bindingGroup;

    /**
     * Finishes setup after the components exist: it scopes lookups, registers editable components,
     * installs table models and renderers, then runs the remaining setup steps in a fixed order.
     * Any failure stops the rest of the sequence and is reported instead of thrown.
     */
    private void postInit() {
        try {
            // Each LOV button gets the same home charset, location id and organisation id, so its
            // lookups are scoped to the home context. A new LOV button needs the same three calls
            // here, or it runs without that scoping.
            cityIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            cityIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            cityIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            countryIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            countryIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            countryIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            custIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            customerAddrLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            customerAddrLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            customerAddrLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            empIdLovButton2.setCharset(applicationHomeVariable.getHomeCharset());
            empIdLovButton2.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            empIdLovButton2.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            markingLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            markingLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            markingLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            projIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            projIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            projIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat1IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat1IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat1IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat2IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat2IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat2IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            salescat3IdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            salescat3IdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            salescat3IdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            saletypeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            saletypeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            saletypeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            stateIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            stateIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            stateIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            tradeIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            tradeIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            tradeIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());                     
            transportIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            transportIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            transportIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());  
            vslIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            vslIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            vslIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            zoneIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            zoneIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            zoneIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());            
            suppIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            suppIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            suppIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            

            // adding components to boolean bean
            componentEditable.addComponent(addrNameTextField);
            // Every header field, LOV button, the date picker, the currency combo box and the
            // checkbox is registered so they change editable state together. The table components
            // are not in this list.
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
            componentEditable.addComponent(attnToTextField);            
            componentEditable.addComponent(vFromTextField);            
            componentEditable.addComponent(vToTextField);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(custIdLovButton);
            componentEditable.addComponent(custIdTextField);
            componentEditable.addComponent(custRefTextField);
            componentEditable.addComponent(customerAddrLovButton);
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
            componentEditable.addComponent(empIdLovButton2);
            componentEditable.addComponent(empIdTextField2);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            componentEditable.addComponent(nameTextField);
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextField);
            componentEditable.addComponent(ref2TextField);
            componentEditable.addComponent(ref3TextField);
            componentEditable.addComponent(ref4TextField);
            componentEditable.addComponent(remarkTextArea);
            componentEditable.addComponent(salescat1IdLovButton);
            componentEditable.addComponent(salescat1IdTextField);
            componentEditable.addComponent(salescat2IdLovButton);
            componentEditable.addComponent(salescat2IdTextField);
            componentEditable.addComponent(salescat3IdLovButton);
            componentEditable.addComponent(salescat3IdTextField);
            componentEditable.addComponent(saletypeIdLovButton);
            componentEditable.addComponent(saletypeIdTextField);
            componentEditable.addComponent(stateIdLovButton);
            componentEditable.addComponent(stateIdTextField);            
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(vToTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);   
            componentEditable.addComponent(totalGrossWtTextField);
            componentEditable.addComponent(totalNetWtTextField);            
            componentEditable.addComponent(totalvolumnTextField);
            componentEditable.addComponent(suppIdLovButton);
            componentEditable.addComponent(suppIdTextField);
            componentEditable.addComponent(suppNameTextFiel);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(currRateTextField);
            componentEditable.addComponent(totalChargeTextField);   
            componentEditable.addComponent(genDocFlgCheckBox);
            
            // The casts to EpbTableModel below depend on each table already holding that model
            // type, so both tables are switched here before their models are read. Moving this
            // after the casts would make them fail.
            EpbTableModel.intrudeTableWithOfflineDataModel(pkllineTable);            
            EpbTableModel.intrudeTableWithOfflineDataModel(pkldtlTable);
            
            // Each formatter is built once and reused for every column that needs that format,
            // across both tables, so a change to one instance affects all of those columns.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            
            // Setup rendering convertors for PKLLINE table
            {
                // Convertors are keyed by column name. A name that does not match a column of this
                // model leaves that column without a convertor.
                EpbTableModel pkllineTableEpbTableModel = (EpbTableModel) pkllineTable.getModel();
                // Weight UOM codes are shown through the SOLINE UNIT_WEIGHT_UOM system constant,
                // the same mapping the detail table uses for its UNIT_WEIGHT_UOM column.
                pkllineTableEpbTableModel.registerRenderingConvertor("WT_UOM", new SystemConstantRenderingConvertor("SOLINE", "UNIT_WEIGHT_UOM"));
                // Start and end times share one date-time formatter.
                pkllineTableEpbTableModel.registerRenderingConvertor("PKL_START_TIME", dateTimeFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("PKL_END_TIME", dateTimeFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("GROSS_WT", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MEASURE_L", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MEASURE_W", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("MEASURE_H", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);                
                pkllineTableEpbTableModel.registerRenderingConvertor("NET_WT", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("CHARGE_AMT", amountFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("LINE_TOTAL_QTY", quantityFormattingRenderingConvertor);
                // The location name is rendered by the application's own convertor rather than by
                // one of the shared formatters.
                pkllineTableEpbTableModel.registerRenderingConvertor("LOC_NAME", pkllineRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("TRUCKNOTE_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkllineTableEpbTableModel.registerRenderingConvertor("TRUCKNOTE_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                // Called only after all convertors for this model are registered; the detail table
                // follows the same order.
                registerParameters(pkllineTableEpbTableModel);
            }
            
            // Setup rendering convertors for PKLDTL table
            {
                EpbTableModel pkldtlTableEpbTableModel = (EpbTableModel) pkldtlTable.getModel();
                // Line type codes are shown through the SOLINE LINE_TYPE system constant.
                pkldtlTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
                pkldtlTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SOLINE", "UNIT_WEIGHT_UOM"));
                pkldtlTableEpbTableModel.registerRenderingConvertor("UOM_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR1_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR2_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR3_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR4_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STKATTR5_NAME", pkllineRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("ITEM_NO", lineNumberFormattingRenderingConvertor);
                // UOM_QTY, STK_QTY and PACK_QTY use the quantity format, and UOM_RATIO uses the
                // UOM rate format.
                pkldtlTableEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
                pkldtlTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                registerParameters(pkldtlTableEpbTableModel);
            }
            
            // The title is taken from the home variables, so it reflects the current application
            // context.
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // The script generation function is attached using the binding group, so bindings must
            // already be set up before this point.
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // The order matters. Triggers, UI customisation, modules and editors are set up first,
            // then the user's UI properties are applied to the result, and input verifiers are
            // installed last.
            setupTriggers();
            customizeUI();
            setupModules();
            setupEditors();
            // User-specific UI properties are keyed by the home user id and applied after the
            // earlier setup steps, so they act on components as those steps left them.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            
            // Both split panes are customised after the other setup. The mapping from the line
            // split pane links each original child component to the panel that replaces it.
            EpbApplicationUtility.customizeSplitPane(pklmasSplitPane);
            // The detail tab pane's replacement panel is looked up in the mapping and cast to
            // SplitPaneComponentReplacingPanel, then shrunk. If the mapping has no entry for
            // pkldtlTabbedPane, the lookup gives null and the call throws; that throw is caught
            // below.
            java.util.Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(pkllineSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(pkldtlTabbedPane)).shrink();
        } catch (Throwable throwable) {
            // Catching Throwable means errors as well as exceptions are logged at the global level
            // and shown to the user rather than propagated. Any step after the failing one is
            // skipped, so the frame can be left only partly set up.
            java.util.logging.Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
   
    
}
