package com.solrolin.app.trucknoten.ui;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.PosShopMas;
import com.bririren.pst.entity.Storemas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.Trucknoteline;
import com.bririren.pst.entity.Trucknotemas;
import com.bririren.pst.entity.Whmas;
import com.solrolin.app.trucknoten.internal.TrucknotelineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.bean.BooleanBean;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.util.EpbTableToolBar;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrnt.ui.HeaderRecordNavigationToolBar;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.FunctionMenu;
import com.solrolin.epbtls.internal.GeneralFunctionMenu;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.FunctionModule;
import com.solrolin.epbtls.module.GeneralFunctionModule;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
import java.sql.ResultSetMetaData;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class TRUCKNOTEN extends javax.swing.JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final TrucknotelineRenderingConvertor customRenderingConvertor = new TrucknotelineRenderingConvertor();
    private String docdateSysSetting = "N";
    private OnlineCascadingModule trucknotelineOnlineCascadingModule;
    private OnlineCascadingModule trucknotechgOnlineCascadingModule;
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private FunctionModule functionModule;
    private GeneralFunctionModule generalFunctionModule;
    
    
    /**
     * Shows the document workflow actions and the record navigation controls. The account and
     * stock voucher views are hidden for this document.
     */
    private void customizeUI() {
        this.functionMenu.postMenuItem.setVisible(true);
        this.functionMenu.undoPostMenuItem.setVisible(true);
        this.functionMenu.cancelMenuItem.setVisible(true);
        this.functionMenu.undoCancelMenuItem.setVisible(true);
        this.functionMenu.purgeMenuItem.setVisible(true);
        this.functionMenu.resequenceMenuItem.setVisible(true);
        this.functionMenu.completeMenuItem.setVisible(true);
        this.functionMenu.undoCompleteMenuItem.setVisible(true);
        this.headerRecordNavigationToolBar.getGeneralInputButton().setVisible(true);
        this.headerRecordNavigationToolBar.getCartButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoFirstButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoLastButton().setVisible(true);
        this.headerRecordNavigationToolBar.getPositionTextField().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoNextButton().setVisible(true);
        this.headerRecordNavigationToolBar.getGotoPreviousButton().setVisible(true);
        this.generalFunctionMenu.viewAccountVoucherMenuItem.setVisible(false);
        this.generalFunctionMenu.viewStockVoucherMenuItem.setVisible(false);
        this.generalFunctionMenu.gotoEnquiryMenuItem.setVisible(true);
        // This reads the DOCDATE setting once, when the UI is set up. Any value other than "Y"
        // leaves the document date editable in every state, and a missing setting is treated as
        // "N".
        this.docdateSysSetting = EpbCommonQueryUtility.getSetting("DOCDATE");
        // The null check is needed because rollStateMachine calls equals on this field.
        this.docdateSysSetting = this.docdateSysSetting == null ? "N" : this.docdateSysSetting;
    }

    
    /**
     * Each text field is checked against the list behind its matching LOV button, so values not in
     * that list are rejected on input.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.projIdTextField, this.projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.accIdTextField, this.accIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.driverIdTextField, this.driverIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.truckIdTextField, this.truckIdLovButton);
    }

    /**
     * Fills in the department from the employee's master record. UI triggers on the employee field
     * are switched off so that setting related fields does not start another round of lookups.
     */
    private void bringUpEmpInformation() {
        Map<Binding,List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.empIdTextField);
            String empId = this.empIdTextField.getText();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // An empty employee ID leaves the department untouched instead of clearing it. The
            // finally block still switches the triggers back on.
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object [] {empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // A blank department on the employee record keeps whatever department the user already
            // entered.
            if (!(epEmp.getDeptId() == null || "".equals(epEmp.getDeptId()))) {
                this.deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The mapping is null only if turning the triggers off failed. In that case there is
            // nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills in the account name, and for customers and suppliers also the billing address, based
     * on the account type selected in the combo box. "C" means customer and "S" means supplier.
     * "P", "T" and "W" fill in only the name. Any other type changes nothing.
     */
    private void bringUpAccInformation() {
        Map<Binding,List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(this.bindingGroup, this.accIdTextField);
            String accId = this.accIdTextField.getText();
            // The selected item is assumed to be non-null. The toString value is compared against
            // the one-letter type codes below.
            String accType = this.accTypeComboBox.getSelectedItem().toString();
            String orgId = this.applicationHomeVariable.getHomeOrgId();
            // An empty account ID returns without clearing the name or the address fields.
            if (accId == null || accId.length() == 0) {
                return;
            }
            if (accType.equals("C")) {
                Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {accId, orgId}));
                // The name is set before the null check. An unknown customer therefore clears the
                // name but keeps the previous address fields.
                this.nameTextField.setText(customer == null ? null : customer.getName());
                if (customer == null) {
                    return;
                }
                CustomerAddr customerAddr = EpbCommonQueryUtility.getCustomerBillingAddresses(accId, orgId);
                this.addrNameTextField.setText(customerAddr.getName());
                this.address1TextField.setText(customerAddr.getAddress1());
                this.address2TextField.setText(customerAddr.getAddress2());
                this.address3TextField.setText(customerAddr.getAddress3());
                this.address4TextField.setText(customerAddr.getAddress4());
                this.cityIdTextField.setText(customerAddr.getCityId());
                this.stateIdTextField.setText(customerAddr.getStateId());
                this.countryIdTextField.setText(customerAddr.getCountryId());
                this.zoneIdTextField.setText(customerAddr.getZoneId());
                this.postalcodeTextField.setText(customerAddr.getPostalcode());
                this.phoneTextField.setText(customerAddr.getPhone());
                this.faxTextField.setText(customerAddr.getFax());
            } else {
                // Every type other than "S" is handled here and returns early. Only the supplier
                // branch continues past this block.
                if (!(accType.equals("S"))) {
                    if (accType.equals("P")) {
                        PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? ", Arrays.asList(new Object[] {accId, orgId}));
                        this.nameTextField.setText(posShopMas == null ? null : posShopMas.getShopName());
                    } else if (accType.equals("T")) {
                        Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(new Object[] {accId, orgId}));
                        this.nameTextField.setText(storemas == null ? null : storemas.getName());
                    } else if (accType.equals("W")) {
                        Whmas whMas = (Whmas) EpbApplicationUtility.getSingleEntityBeanResult(Whmas.class, "SELECT * FROM WHMAS WHERE WH_ID = ? ", Arrays.asList(new Object[] {accId, orgId}));
                        this.nameTextField.setText(whMas == null ? null : whMas.getName());
                    }
                    // Shop, store and warehouse accounts have no billing address, so the address
                    // fields keep their current values.
                    return;
                }
                Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[] {accId, orgId}));
                // As with customers, an unknown supplier clears the name but leaves the address
                // fields as they were.
                this.nameTextField.setText(supplier == null ? null : supplier.getName());
                if (supplier != null) {
                    SupplierAddr supplierAddr = EpbCommonQueryUtility.getSupplierBillingAddresses(accId, orgId);
                    this.addrNameTextField.setText(supplierAddr.getName());
                    this.address1TextField.setText(supplierAddr.getAddress1());
                    this.address2TextField.setText(supplierAddr.getAddress2());
                    this.address3TextField.setText(supplierAddr.getAddress3());
                    this.address4TextField.setText(supplierAddr.getAddress4());
                    this.cityIdTextField.setText(supplierAddr.getCityId());
                    this.stateIdTextField.setText(supplierAddr.getStateId());
                    this.countryIdTextField.setText(supplierAddr.getCountryId());
                    this.zoneIdTextField.setText(supplierAddr.getZoneId());
                    this.postalcodeTextField.setText(supplierAddr.getPostalcode());
                    this.phoneTextField.setText(supplierAddr.getPhone());
                    this.faxTextField.setText(supplierAddr.getFax());
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    
    /**
     * Wires the two detail tables to the header module. TRUCKNOTELINE and TRUCKNOTECHG are
     * cascaded under the header record and follow its navigation and state. The function menus are
     * built last because they need the header module.
     */
    private void setupModules() {
        // Any add, delete or import of line rows recomputes the header totals. The charge table
        // has no such hooks, so charge changes do not trigger calculateTotals from here.
        trucknotelineOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.trucknotelineTable.getModel(), this.trucknotelineEpbTableToolBar, this.applicationHomeVariable, "TRUCKNOTELINE") {
            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                TRUCKNOTEN.this.doFactualQueryForTrucknoteline(referenceColumnToValueMapping);
            }
            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return TRUCKNOTEN.this.doGetFactualNewColumnToValueMappingForTrucknoteline(referenceColumnToValueMapping);
            }
            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return TRUCKNOTEN.this.doGetFactualEditableColumnsForTrucknoteline(referenceColumnToValueMapping);
            }
            @Override
            public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                TRUCKNOTEN.this.doColumnUpdatedForTrucknoteline(row, columnName, value, currentColumnToValueMapping);
            }
            @Override
            public void rowAdded() {
                TRUCKNOTEN.this.calculateTotals();
            }
            @Override
            public void rowDeleted() {
                TRUCKNOTEN.this.calculateTotals();
            }
            @Override
            public void rowsImported() {
                TRUCKNOTEN.this.calculateTotals();
            }
        };
        trucknotechgOnlineCascadingModule = new OnlineCascadingModule((EpbTableModel) this.trucknotechgTable.getModel(), this.trucknotechgEpbTableToolBar, this.applicationHomeVariable, "TRUCKNOTECHG") {
            @Override
            public void doFactualQuery(Map<String, Object> referenceColumnToValueMapping) {
                TRUCKNOTEN.this.doFactualQueryForTrucknotechg(referenceColumnToValueMapping);
            }
            @Override
            public Map<String, Object> getFactualNewColumnToValueMapping(Map<String, Object> referenceColumnToValueMapping) {
                return TRUCKNOTEN.this.doGetFactualNewColumnToValueMappingForTrucknotechg(referenceColumnToValueMapping);
            }
            @Override
            public String[] getFactualEditableColumns(Map<String, Object> referenceColumnToValueMapping) {
                return TRUCKNOTEN.this.doGetFactualEditableColumnsForTrucknotechg(referenceColumnToValueMapping);
            }
            @Override
            public void columnUpdated(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
                TRUCKNOTEN.this.doColumnUpdatedForTrucknotechg(row, columnName, value, currentColumnToValueMapping);
            }
        };
        // The order in this array is the order in which the header module receives its cascading
        // modules: lines first, then charges.
        onlineDocumentHeaderModule = new OnlineDocumentHeaderModule(this.headerRecordNavigationToolBar, new OnlineCascadingModule[]{trucknotelineOnlineCascadingModule, trucknotechgOnlineCascadingModule}, this.componentBindingSource, this.componentEditable, this.bindingGroup, applicationHomeVariable) {
            @Override
            public Object getFactualNewEntityInstance() {
                return TRUCKNOTEN.this.doGetFactualNewEntityInstanceForDocumentHeaderModule();
            }
            @Override
            public void exitUI() {
                // Table models and the renderer are released before the frame is disposed, while
                // the tables still exist.
                TRUCKNOTEN.this.cleanUp();
                TRUCKNOTEN.this.dispose();
            }
            @Override
            public Class getFactualDocumentLineItemEntityClass() {
                return Trucknoteline.class;
            }
            // Builds Trucknoteline beans from the raw rows currently in the line table model,
            // including any unsaved edits shown in the grid.
            @Override
            public List getFactualDocumentLineItemEntityInstanceList() {
                EpbTableModel epbTableModel = (EpbTableModel) TRUCKNOTEN.this.trucknotelineTable.getModel();
                ResultSetMetaData metaData = epbTableModel.getDataModel().getMetaData();
                Vector<Vector> dataVector = epbTableModel.getDataModel().getDataVector();
                List entityInstanceList = EpbBeansUtility.buildEntityInstanceList(Trucknoteline.class, metaData, dataVector);
                return entityInstanceList;
            }
            @Override
            public boolean doTransfer() {
                return TRUCKNOTEN.this.doTransferPkl();
            }
            
            @Override
            public void rollStateMachine(State state){                
                // The base state change runs first so that the editable flags it sets are in place
                // before the date picker is locked below. Reversing the order would let the base
                // call make the picker editable again.
                super.rollStateMachine(state);                   
                // When the DOCDATE setting is "Y", a document that already has a document ID
                // cannot have its date changed while editing. A new document with an empty or
                // blank ID keeps the date picker editable.
                if (docdateSysSetting.equals("Y") && State.EDITING.equals(state)) {
                    String docId = docIdTextField.getText();
                    if(docId != null && docId.trim().length() > 0){
                      docDateDatePicker.setEditable(false);  
                    }                   
                }
                // Whenever the bound header has a location ID, the home location and the window
                // title follow it. This means a record from another location changes the location
                // context for later lookups.
                if(componentBindingSource.getLocId() != null && !"".equals(componentBindingSource.getLocId())){
                    TRUCKNOTEN.this.applicationHomeVariable.setHomeLocId(componentBindingSource.getLocId());
                    EpbApplicationUtility.setApplicationTitle(TRUCKNOTEN.this, applicationHomeVariable);
                }
            }
        };
        functionModule = new FunctionModule(this.functionMenu, onlineDocumentHeaderModule);
        generalFunctionModule = new GeneralFunctionModule(this.generalFunctionMenu, onlineDocumentHeaderModule);
    }
    
    
    /**
     * Registers the home context values that the table model's queries can refer to by name.
     * Values are taken at the time of the call, so a later change to the home location is not seen
     * by an already registered model.
     */
    private void registerParameters(EpbTableModel epbTableModel) {
        try {
            epbTableModel.registerParameter("CHARSET", this.applicationHomeVariable.getHomeCharset());
            epbTableModel.registerParameter("ORG_ID", this.applicationHomeVariable.getHomeOrgId());
            epbTableModel.registerParameter("LOC_ID", this.applicationHomeVariable.getHomeLocId());
            epbTableModel.registerParameter("APP_CODE", this.applicationHomeVariable.getHomeAppCode());
            epbTableModel.registerParameter("USER_ID", this.applicationHomeVariable.getHomeUserId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    
    /**
     * Attaches list-of-values editors to the detail table columns. The string passed to each
     * editor names the lookup list, and the column name must match the table model's column
     * exactly.
     */
    private void setupEditors() {
        try {
            EpbTableModel lineEpbTableModel = (EpbTableModel) this.trucknotelineTable.getModel();
            lineEpbTableModel.registerEditorComponent("DCITY_ID", new GeneralLovTextField("CITY", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DSTATE_ID", new GeneralLovTextField("STATE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DCOUNTRY_ID", new GeneralLovTextField("COUNTRY", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("DZONE_ID", new GeneralLovTextField("ZONE", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("POD_ID", new GeneralLovTextField("PODMAS", applicationHomeVariable));
            lineEpbTableModel.registerEditorComponent("USER_ID", new GeneralLovTextField("USER", applicationHomeVariable));
            EpbTableModel chgEpbTableModel = (EpbTableModel) this.trucknotechgTable.getModel();
            chgEpbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            chgEpbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            chgEpbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            chgEpbTableModel.registerEditorComponent("CHARGE_ID", new GeneralLovTextField("CHARGE3PL", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private Trucknotemas componentBindingSource;
    private BooleanBean componentEditable;
    
    public GeneralLovButton accIdLovButton;
    public JTextField accIdTextField;
    public GeneralSystemConstantComboBox accTypeComboBox;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField cityIdTextField;
    public JTextField countryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JXDatePicker docDateDatePicker;
    public JTextField docIdTextField;
    public GeneralLovButton driverIdLovButton;
    public JTextField driverIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public FunctionMenu functionMenu;
    public GeneralFunctionMenu generalFunctionMenu;
    public HeaderRecordNavigationToolBar headerRecordNavigationToolBar;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTextField stateIdTextField;
    public GeneralLovButton truckIdLovButton;
    public JTextField truckIdTextField;
    public EpbTableToolBar trucknotechgEpbTableToolBar;
    public javax.swing.JTable trucknotechgTable;
    public EpbTableToolBar trucknotelineEpbTableToolBar;
    public javax.swing.JTable trucknotelineTable;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;

    
    
    /**
     * Releases the renderer first and then both table models. Any failure is reported, and the
     * steps after the failing one are skipped.
     */
    private void cleanUp() {
        try {
            customRenderingConvertor.close();
            ((EpbTableModel) this.trucknotelineTable.getModel()).cleanUp();
            ((EpbTableModel) this.trucknotechgTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
