package com.solrolin.app.son.ui;
import com.solrolin.app.son.internal.CustomRenderingConvertor;
import com.solrolin.app.son.internal.SolineBatchRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbdtm.view.ConcealedRenderingConvertor;
import com.solrolin.epbdtm.view.FormattingRenderingConvertor;
import com.solrolin.epbdtm.view.SystemConstantRenderingConvertor;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.BackToBackFunctionMenu;
import com.solrolin.epbtls.internal.SplitPaneComponentReplacingPanel;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Internal frame that is both an EpbApplication and its own ActionListener. postInit does the
 * wiring: home settings, which fields stay editable, table models, rendering convertors and split
 * panes, all inside one try block.
 */
public class SON extends JInternalFrame implements EpbApplication , ActionListener{
    /**
     * container for holding system-wide variables
     */
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    /**
     * One instance is registered for many name columns across the line, kit, supplier, assortment
     * and payment tables, so every one of those columns shares it.
     */
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    /**
     * Registered only for the batch table's UOM_NAME and UOM_ID_NAME columns.
     */
    private final SolineBatchRenderingConvertor solineBatchRenderingConvertor = new SolineBatchRenderingConvertor();
    /**
     * Holds the panel that stands in for the supplier tab pane inside solineSplitPane. It is set
     * near the end of postInit, so it stays null before that or if an earlier step throws.
     */
    private SplitPaneComponentReplacingPanel splitPaneComponentReplacingPanel;
    /**
     * Starts at "N" and is reset to "N" when the CHANGEPRICE setting comes back null, so only an
     * explicit "Y" turns the price check on.
     */
    private String changePriceSetting = "N";
    /**
     * Starts true, so when the CHANGEPRICE check is off the privilege is never queried and the
     * discount fields are registered as editable.
     */
    private boolean changePricePri = true;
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
    public EpbTableToolBar assortmentEpbTableToolBar;
    public JTable assortmentTable;
    public JTextField attnToTextField;
    public BackToBackFunctionMenu backToBackFunctionMenu;
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public GeneralLovButton campaignIdLovButton;
    public JTextField campaignIdTextField;
    public JTextField ccToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    /**
     * postInit registers on this bean the components that share one editable state. Fields it
     * leaves out are only set read-only, once, in postInit.
     */
    private BooleanBean componentEditable;
    public JCheckBox consignmentFlgCheckBox;
    public GeneralLovButton consignmentStoreIdLovButton;
    public JTextField consignmentStoreIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField custRefTextField;
    public GeneralLovButton custcontactLovButton;
    public GeneralLovButton customerAddrLovButton;
    public GeneralLovButton customerAddrLovButton1;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dattnToTextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public JTextField depositAmtTextField;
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
    public GeneralLovButton empIdLovButton2;
    public JTextField empIdTextField;
    public JTextField empIdTextField2;
    public JXDatePicker etaDatePicker;
    public JXDatePicker etdDatePicker;
    public JTextField faxTextField;
    public JSplitPane innerSplitPane;
    public JSplitPane innerSplitPaneKit;
    public JTextField lumpsumDiscTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JTextField ourRefTextField;
    public JButton pbPurgeInsufficientQtyButton;
    public JButton pbTransferKitButton;
    public JButton pbTransferSbomButton;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextArea ref1TextArea;
    public JTextArea ref2TextArea;
    public JTextArea ref3TextArea;
    public JTextArea ref4TextArea;
    public JTextArea remarkTextArea;
    public GeneralLovButton salescat1IdLovButton;
    public JTextField salescat1IdTextField;
    public GeneralLovButton salescat2IdLovButton;
    public JTextField salescat2IdTextField;
    public JTable solineTable;

    /**
     * Finishes setup once the components exist. It reads the CHANGEPRICE and CUSTNAME settings,
     * gives each LOV button the home charset, location and organisation, and registers editable
     * components. It then puts a data model into every table, attaches rendering convertors and a
     * renderer, and runs the setup hooks and split-pane changes. Any Throwable is logged and
     * shown, and the frame stays open, but every step after the failing one is left undone.
     */
    private void postInit() {
        try {
            // change price checking
            changePriceSetting = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CHANGEPRICE");
            // A missing setting counts as "N". changePricePri then stays true and the privilege
            // lookup is skipped.
            changePriceSetting = changePriceSetting == null ? "N" : changePriceSetting;
            
            // The privilege is checked under "SO" and "CHANGEPRICE" for the home user and home
            // location, and only when the setting is exactly "Y".
            if("Y".equals(changePriceSetting)){
                changePricePri = EpbApplicationUtility.checkPrivilege(applicationHomeVariable.getHomeUserId(), applicationHomeVariable.getHomeLocId(),  "SO","CHANGEPRICE");
            }
            backToBackFunctionMenu.setApplicationHomeVariableValues(applicationHomeVariable);
            // Every LOV button gets the same three values from the home variable: charset,
            // location id and organisation id. A button added to the form needs all three calls,
            // or it is left without them.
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
            campaignIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            campaignIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            campaignIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            customerAddrLovButton1.setCharset(applicationHomeVariable.getHomeCharset());
            customerAddrLovButton1.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            customerAddrLovButton1.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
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
            termIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            termIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            termIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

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
            bookIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            bookIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            bookIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            consignmentStoreIdLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            consignmentStoreIdLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            consignmentStoreIdLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());
            
            custcontactLovButton.setCharset(applicationHomeVariable.getHomeCharset());
            custcontactLovButton.setSpecifiedLocId(applicationHomeVariable.getHomeLocId());
            custcontactLovButton.setSpecifiedOrgId(applicationHomeVariable.getHomeOrgId());

            // Components added here share componentEditable's state. The order of registration
            // carries no meaning, apart from the conditional blocks further down.
            componentEditable.addComponent(addrNameTextField);
            componentEditable.addComponent(address1TextField);
            componentEditable.addComponent(address2TextField);
            componentEditable.addComponent(address3TextField);
            componentEditable.addComponent(address4TextField);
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
            componentEditable.addComponent(campaignIdLovButton);
            componentEditable.addComponent(campaignIdTextField);
            componentEditable.addComponent(ccToTextField);
            componentEditable.addComponent(cityIdLovButton);
            componentEditable.addComponent(cityIdTextField);
            componentEditable.addComponent(countryIdLovButton);
            componentEditable.addComponent(countryIdTextField);
            componentEditable.addComponent(currRateTextField);
            componentEditable.addComponent(currIdComboBox);
            componentEditable.addComponent(custIdLovButton);
            componentEditable.addComponent(custIdTextField);
            componentEditable.addComponent(custRefTextField);
            componentEditable.addComponent(customerAddrLovButton);
            componentEditable.addComponent(customerAddrLovButton1);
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
            // discount fields stay read-only without the change price privilege
            if("Y".equals(changePriceSetting) && !changePricePri){
                discChrTextField.setEditable(false);
                lumpsumDiscTextField.setEditable(false);
            }else{
                componentEditable.addComponent(discChrTextField);
                componentEditable.addComponent(lumpsumDiscTextField);
            }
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
            componentEditable.addComponent(empIdLovButton2);
            componentEditable.addComponent(empIdTextField2);
            componentEditable.addComponent(faxTextField);
            componentEditable.addComponent(markingLovButton);
            componentEditable.addComponent(markingTextField);
            
            // A null here is not defaulted, unlike CHANGEPRICE. Only an explicit "N" keeps the
            // customer name editable. Null or any other value makes it read-only and keeps it out
            // of componentEditable.
            String custnameSetId = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "CUSTNAME");
            if ("N".equals(custnameSetId)) {
                componentEditable.addComponent(nameTextField);
            } else {
                nameTextField.setEditable(false);
            }
            componentEditable.addComponent(ourRefTextField);
            componentEditable.addComponent(phoneTextField);
            componentEditable.addComponent(postalcodeTextField);
            componentEditable.addComponent(projIdLovButton);
            componentEditable.addComponent(projIdTextField);
            componentEditable.addComponent(ref1TextArea);
            componentEditable.addComponent(ref2TextArea);
            componentEditable.addComponent(ref3TextArea);
            componentEditable.addComponent(ref4TextArea);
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
            componentEditable.addComponent(taxFlgCheckBox);
            componentEditable.addComponent(taxIdComboBox);
            componentEditable.addComponent(termIdLovButton);
            componentEditable.addComponent(termIdTextField);
            componentEditable.addComponent(tradeIdLovButton);
            componentEditable.addComponent(tradeIdTextField);
            componentEditable.addComponent(transportIdLovButton);
            componentEditable.addComponent(transportIdTextField);
            componentEditable.addComponent(validityTextField);
            componentEditable.addComponent(vslIdLovButton);
            componentEditable.addComponent(vslIdTextField);
            componentEditable.addComponent(zoneIdLovButton);
            componentEditable.addComponent(zoneIdTextField);
            componentEditable.addComponent(bookIdTextField);
            componentEditable.addComponent(bookIdLovButton);
            componentEditable.addComponent(etdDatePicker);
            componentEditable.addComponent(etaDatePicker);
            componentEditable.addComponent(dattnToTextField);
            componentEditable.addComponent(consignmentFlgCheckBox);
            componentEditable.addComponent(depositAmtTextField);
            componentEditable.addComponent(consignmentStoreIdLovButton);
            componentEditable.addComponent(consignmentStoreIdTextField);
            // The transfer and purge buttons are registered alongside the fields, so they share
            // the same editable state.
            componentEditable.addComponent(pbTransferKitButton);
            componentEditable.addComponent(pbTransferSbomButton);
            componentEditable.addComponent(pbPurgeInsufficientQtyButton);
            componentEditable.addComponent(custcontactLovButton);
            // Each table gets its model here. Every later cast of getModel() to EpbTableModel
            // depends on this, so these calls must stay ahead of the toolbar, info-table and
            // convertor code. The line, kit, supplier, ref, SBOM and batch tables get offline
            // models; the assortment and payment tables get online ones.
            EpbTableModel.intrudeTableWithOfflineDataModel(solineTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineKitTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineSuppTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineSuppKitTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(sorefTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(assortmentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineSbomTable);
            EpbTableModel.intrudeTableWithOnlineDataModel(somasPaymentTable);
            EpbTableModel.intrudeTableWithOfflineDataModel(solineBatchTable);       
            // Valid only after assortmentTable has received its online model a few lines above.
            assortmentEpbTableToolBar.registerEpbTableModel((EpbTableModel) assortmentTable.getModel());
            
            // The info table is built over solineTable's model, so solineTable must already have
            // been intruded. REC_KEY then ties each info row to the line row with the same
            // REC_KEY, and the column sequence fixes the order of the eight quantity columns
            // followed by LINE_MSG.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) solineTable.getModel(), solineInfoTable);
            ((InfoTableModel) solineInfoTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) solineInfoTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY","ATD_QTY","ONHAND_QTY","INCOMING_QTY","DOC_RESERVED_QTY","DOC_LOCATED_QTY","DOC_BACKORDER_QTY","INQC_QTY", "LINE_MSG"});
            // Same arrangement for the kit lines, built over solineKitTable's model. Keep its
            // column list in step with the one above if either changes.
            InfoTableModel.intrudeTableWithOnlineDataModel((EpbTableModel) solineKitTable.getModel(), solineInfoKitTable);
            ((InfoTableModel) solineInfoKitTable.getModel()).addMappingKey("REC_KEY");
            ((InfoTableModel) solineInfoKitTable.getModel()).registerColumnSequence(new String[]{"ATP_QTY","ATD_QTY","ONHAND_QTY","INCOMING_QTY","DOC_RESERVED_QTY","DOC_LOCATED_QTY","DOC_BACKORDER_QTY","INQC_QTY", "LINE_MSG"});

            // One formatter per type, shared by every table below. A change to one instance
            // affects every column it is registered for.
            FormattingRenderingConvertor lineNumberFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineNumber);
            FormattingRenderingConvertor quantityFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Quantity);
            FormattingRenderingConvertor dateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Date);
            FormattingRenderingConvertor dateTimeFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.DateTime);
            FormattingRenderingConvertor currencyRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.CurrencyRate);
            FormattingRenderingConvertor taxRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.TaxRate);
            FormattingRenderingConvertor uomRateFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UomRate);
            FormattingRenderingConvertor unitCostFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitCost);
            FormattingRenderingConvertor unitPriceFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.UnitPrice);
            FormattingRenderingConvertor lineTotalFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotal);
            FormattingRenderingConvertor lineTotalTaxFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.LineTotalTax);
            FormattingRenderingConvertor amountFormattingRenderingConvertor = new FormattingRenderingConvertor(FormattingRenderingConvertor.FormatterType.Amount);

            ConcealedRenderingConvertor salePriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", lineTotalFormattingRenderingConvertor);
            ConcealedRenderingConvertor lineTotalTaxConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", lineTotalTaxFormattingRenderingConvertor);
            ConcealedRenderingConvertor purPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "PURPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor costPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "COSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor minPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "MINPRICE", unitPriceFormattingRenderingConvertor);
            ConcealedRenderingConvertor trncostPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "TRNCOSTPRICE", unitCostFormattingRenderingConvertor);
            ConcealedRenderingConvertor listPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "LISTPRICE", unitPriceFormattingRenderingConvertor);
            // Discount columns fall under the SALEPRICE keyword but use the line-number formatter
            // rather than a price one.
            ConcealedRenderingConvertor discNumConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "SALEPRICE", lineNumberFormattingRenderingConvertor);
            ConcealedRenderingConvertor retailPriceConcealedRenderingConvertor = new ConcealedRenderingConvertor(applicationHomeVariable, "RETAILPRICE", unitPriceFormattingRenderingConvertor);
            EpbTableModel solineTableEpbTableModel = (EpbTableModel) solineTable.getModel();
            EpbTableModel solineKitTableEpbTableModel = (EpbTableModel) solineKitTable.getModel();
            // Two passes: i = 0 for the line model and i = 1 for the kit model, so both get
            // identical convertors. A column added in the loop body reaches both tables.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = i == 0 ? solineTableEpbTableModel : solineKitTableEpbTableModel;
                // System constant convertors are built from a table name and a column name.
                // KIT_PRICE_FLG and KIT_QTY_FLG are looked up under KITMAS rather than SOLINE.
                epbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT_UOM", new SystemConstantRenderingConvertor("SOLINE", "UNIT_WEIGHT_UOM"));
                epbTableModel.registerRenderingConvertor("KIT_PRICE_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_PRICE_FLG"));
                epbTableModel.registerRenderingConvertor("KIT_QTY_FLG", new SystemConstantRenderingConvertor("KITMAS", "KIT_QTY_FLG"));

                // All name columns share the single customRenderingConvertor instance.
                epbTableModel.registerRenderingConvertor("ACC_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DEPT_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PROJ_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_ACC_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYTYPE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYCODE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DLYZONE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("HS_NAME", customRenderingConvertor);

                epbTableModel.registerRenderingConvertor("STKATTR1_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR2_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR3_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR4_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STKATTR5_NAME", customRenderingConvertor);

                epbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("EMP_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_DISC", customRenderingConvertor);

                // Key columns and LINE_NO use the line-number format, as do UNIT_WEIGHT and
                // VOLUMN.
                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("REF_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UNIT_WEIGHT", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("VOLUMN", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DP_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DO_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("INV_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CINV_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RNC_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("CRN_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TAX_RATE", taxRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_STK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_CURR_RATE", currencyRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("EXP_DLY_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COM_DLY_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DO_DATE", dateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("ORI_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRACE_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PICK_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TOTAL_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("R_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PACKLIST_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PO_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("GR_QTY", quantityFormattingRenderingConvertor);
                // price, cost and margin columns are concealed by privilege
                epbTableModel.registerRenderingConvertor("LIST_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_DISC_NUM", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_DISC_CHR", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("RETAIL_NET_PRICE", retailPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);
                // LINE_MARGIN, MARGIN, MARKUP, STD_COST and the eight OTHER_COST columns all use
                // the COSTPRICE keyword. TRN_MARGIN below uses TRNCOSTPRICE instead.
                epbTableModel.registerRenderingConvertor("LINE_MARGIN", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_AFTDISC", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_NET", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TOTAL_WITH_TAX", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_TAX", lineTotalTaxConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_NET_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRN_COST_PRICE", trncostPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MARGIN", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("TRN_MARGIN", trncostPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LAST_PRICE", salePriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SALES_COST", unitPriceFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("LINE_PUR_TOTAL", lineTotalConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PB_PRICE", listPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST1", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST2", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST3", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST4", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST5", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST6", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST7", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("OTHER_COST8", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("STD_COST", costPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MARKUP", costPriceConcealedRenderingConvertor);

                // Runs after each model's convertors are registered. The supplier, ref, batch and
                // info models also get this call; the assortment, SBOM and payment models do not.
                registerParameters(epbTableModel);
            }
            EpbTableModel solineSuppTableEpbTableModel = (EpbTableModel) solineSuppTable.getModel();
            EpbTableModel solineSuppKitTableEpbTableModel = (EpbTableModel) solineSuppKitTable.getModel();
            // Same two-pass pattern for the supplier line and supplier kit models, covering only
            // the purchase-side columns.
            for (int i = 0; i <= 1; i++) {
                EpbTableModel epbTableModel = i == 0 ? solineSuppTableEpbTableModel : solineSuppKitTableEpbTableModel;
                epbTableModel.registerRenderingConvertor("PUR_ACC_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_NAME", customRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);

                epbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("SRC_LINE_REC_KEY", lineNumberFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("PUR_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_NET_PRICE", purPriceConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_QTY", quantityFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_UOM_RATIO", uomRateFormattingRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_STK_QTY", quantityFormattingRenderingConvertor);

                epbTableModel.registerRenderingConvertor("PUR_DISC_NUM", discNumConcealedRenderingConvertor);
                epbTableModel.registerRenderingConvertor("PUR_DISC_CHR", discNumConcealedRenderingConvertor);

                epbTableModel.registerRenderingConvertor("PUR_CURR_RATE", currencyRateFormattingRenderingConvertor);
                registerParameters(epbTableModel);
            }

            EpbTableModel sorefTableEpbTableModel = (EpbTableModel) sorefTable.getModel();
            sorefTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            sorefTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            sorefTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            sorefTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            // The ref table shows CREATE_DATE and LASTUPDATE with the date-time formatter. The
            // payment table uses the date-only formatter for the same column names.
            sorefTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateTimeFormattingRenderingConvertor);
            sorefTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateTimeFormattingRenderingConvertor);
            registerParameters(sorefTableEpbTableModel);

            // This model was intruded online and registered with its toolbar above. It gets
            // convertors here but no registerParameters call.
            EpbTableModel assortmentTableEpbTableModel = (EpbTableModel) assortmentTable.getModel();
            assortmentTableEpbTableModel.registerRenderingConvertor("STORE_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_NAME", customRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            assortmentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_UOM_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("TOTAL_STK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("ASSORTMENT_TOTAL_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("PACK_QTY", quantityFormattingRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("LIST_PRICE", salePriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("NET_PRICE", salePriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_NUM", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("DISC_CHR", discNumConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("MIN_PRICE", minPriceConcealedRenderingConvertor);
            assortmentTableEpbTableModel.registerRenderingConvertor("COST_PRICE", costPriceConcealedRenderingConvertor);

            EpbTableModel solineSbomTableEpbTableModel = (EpbTableModel) solineSbomTable.getModel();
            solineSbomTableEpbTableModel.registerRenderingConvertor("UOM_NAME", customRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("LINE_TYPE", new SystemConstantRenderingConvertor("SOLINE", "LINE_TYPE"));
            solineSbomTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            solineSbomTableEpbTableModel.registerRenderingConvertor("QTY", quantityFormattingRenderingConvertor);

            EpbTableModel somasPaymentTableEpbTableModel = (EpbTableModel) somasPaymentTable.getModel();
            somasPaymentTableEpbTableModel.registerRenderingConvertor("STATUS_FLG", new SystemConstantRenderingConvertor("SOMAS_PAYMENT", "STATUS_FLG"));
            somasPaymentTableEpbTableModel.registerRenderingConvertor("TERM_NAME", customRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("SRC_CODE_NAME", customRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("PAY_METHOD_NAME", customRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("HOME_AMT", amountFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("PAY_DAY", lineNumberFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("CURR_RATE", currencyRateFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("CURR_AMT", amountFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("PAY_DATE", dateFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("REC_CURR_AMT", amountFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("REC_HOME_AMT", amountFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("CREATE_DATE", dateFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("LASTUPDATE", dateFormattingRenderingConvertor);
            somasPaymentTableEpbTableModel.registerRenderingConvertor("SRC_REC_KEY", lineNumberFormattingRenderingConvertor);
            EpbTableModel solineBatchEpbTableModel = (EpbTableModel) solineBatchTable.getModel();
            // Batch UOM names go through solineBatchRenderingConvertor rather than the shared
            // custom convertor.
            solineBatchEpbTableModel.registerRenderingConvertor("UOM_NAME", solineBatchRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("UOM_ID_NAME", solineBatchRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("MAIN_REC_KEY", lineNumberFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("MAS_REC_KEY", lineNumberFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("REC_KEY", lineNumberFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("LINE_NO", lineNumberFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("UOM_QTY", quantityFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("STK_QTY", quantityFormattingRenderingConvertor);
            solineBatchEpbTableModel.registerRenderingConvertor("UOM_RATIO", uomRateFormattingRenderingConvertor);
            registerParameters(solineBatchEpbTableModel);

            // These casts to InfoTableModel hold only because the info tables were intruded
            // earlier in this method.
            registerParameters((InfoTableModel) solineInfoTable.getModel());
            registerParameters((InfoTableModel) solineInfoKitTable.getModel());

            // One renderer instance, bound to solineTable's model, serves every value class
            // listed. JTable finds a renderer by the column class and then its superclasses. It
            // keeps its own entries for Number, Boolean and Date, so those are replaced explicitly
            // instead of relying on the Object entry.
            TableCellRenderer customEpbTableCellRenderer = new TableCellRenderer((EpbTableModel) solineTable.getModel());
            solineTable.setDefaultRenderer(Object.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(String.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(Number.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(Boolean.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(Character.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(Date.class, customEpbTableCellRenderer);
            solineTable.setDefaultRenderer(java.sql.Date.class, customEpbTableCellRenderer);
            EpbApplicationUtility.setApplicationTitle(this, applicationHomeVariable);
            // for the auto-script generation START
            EpbFunctionProvider.provideScriptGenerationFunctionFor(this, bindingGroup);
            // for the auto-script generation END

            setupTriggers();
            // The setup hooks run only after every model, convertor and renderer above is in
            // place.
            setupListeners();
            setupModules();
            setupEditors();
            // UI properties are applied for the home user between editor setup and input verifier
            // setup.
            EpbApplicationUtility.applyUiProperties(applicationHomeVariable.getHomeUserId(), this);
            setupInputVerifiers();
            customizeUI();
            EpbApplicationUtility.customizeSplitPane(somasSplitPane);
            // customizeSplitPane returns a map from each original component to the panel that
            // replaced it. The supplier tab pane's panel is kept in a field and shrunk. If the map
            // has no entry for that pane, the cast yields null and shrink() throws, which ends up
            // in the catch block.
            Map<Component, Component> mapping = EpbApplicationUtility.customizeSplitPane(solineSplitPane);
            splitPaneComponentReplacingPanel = (SplitPaneComponentReplacingPanel) mapping.get(solineSuppTabbedPane);
            splitPaneComponentReplacingPanel.shrink();
            // The kit split pane's supplier panel is shrunk the same way but not kept.
            mapping = EpbApplicationUtility.customizeSplitPane(solineKitSplitPane);
            ((SplitPaneComponentReplacingPanel) mapping.get(solineSuppKitTabbedPane)).shrink();
            EpbApplicationUtility.customizeSplitPane(innerSplitPane);
            EpbApplicationUtility.customizeSplitPane(innerSplitPaneKit);
        } catch (Throwable throwable) {           
            // The throwable is logged at the global logging level before the message is shown to
            // the user.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
