package com.solrolin.app.rncn.ui;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Rncmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Internal frame for this document: header fields bound to a Rncmas through a BindingGroup, with
 * line rows in rnclineTable. Field lookups fill related fields while bindings stay quiet.
 */
public class RNCN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private Rncmas componentBindingSource;
    private BindingGroup bindingGroup;
    private String chgCustPriceSetting = "N";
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
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public GeneralLovButton campaignIdLovButton;
    public JTextField campaignIdTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public GeneralLovButton consignmentStoreIdLovButton;
    public JTextField consignmentStoreIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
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
    public JTextField discNumTextField;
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
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTable rnclineTable;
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
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;

    /**
     * Each code field is checked against the list behind its lookup button. The two employee
     * fields and the billing and delivery address fields each have their own pair.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId1TextField, this.anaId1LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId2TextField, this.anaId2LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId3TextField, this.anaId3LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId4TextField, this.anaId4LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId5TextField, this.anaId5LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId6TextField, this.anaId6LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId7TextField, this.anaId7LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId8TextField, this.anaId8LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId9TextField, this.anaId9LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.anaId10TextField, this.anaId10LovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.bookIdTextField, this.bookIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.custIdTextField, this.custIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.deptIdTextField, this.deptIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.empIdTextField, this.empIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.empIdTextField2, this.empIdLovButton2 );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.projIdTextField, this.projIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.vslIdTextField, this.vslIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.markingTextField, this.markingLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.termIdTextField, this.termIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.campaignIdTextField, this.campaignIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.tradeIdTextField, this.tradeIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.transportIdTextField, this.transportIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.saletypeIdTextField, this.saletypeIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.salescat1IdTextField, this.salescat1IdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.salescat2IdTextField, this.salescat2IdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.salescat3IdTextField, this.salescat3IdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.cityIdTextField, this.cityIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.stateIdTextField, this.stateIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.countryIdTextField, this.countryIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.zoneIdTextField, this.zoneIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.dcityIdTextField, this.dcityIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.dstateIdTextField, this.dstateIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.dcountryIdTextField, this.dcountryIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.dzoneIdTextField, this.dzoneIdLovButton );
        EpbFunctionProvider.provideValidateFromListFunctionFor( this.consignmentStoreIdTextField, this.consignmentStoreIdLovButton );
    }

    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> toBeEnabledBindings = null;

        try {
            // Triggers bound to the employee field are switched off while its department is
            // filled. The finally block restores them on every exit path, including the early
            // returns.
            toBeEnabledBindings = EpbApplicationUtility.turnOffUiTriggers( bindingGroup, empIdTextField );

            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty employee code leaves the department untouched.
            if (empId == null || empId.length() == 0) {
                return;
            }
            
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            } else {
                // The department is only overwritten when the employee record has a non-empty one.
                if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            }

        } catch (Throwable throwable) {

            // Errors are logged and shown to the user, never rethrown, so a failed lookup does not
            // stop the form.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (toBeEnabledBindings != null) {
                EpbApplicationUtility.turnOnUiTriggers( toBeEnabledBindings );
            }
        }
    }

    private void bringUpCustomerInformation() {
        Map< Binding, List<UiTriggerBindingListener>> toBeEnabledBindings = null;

        try {
            // Triggers bound to the customer field are switched off so that filling the header
            // below does not fire them again. The finally block switches them back on, even on
            // early return or error.
            toBeEnabledBindings = EpbApplicationUtility.turnOffUiTriggers( bindingGroup, custIdTextField );

            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty customer code leaves every header and line field as it was, so clearing the
            // field never wipes values already entered.
            if (custId == null || custId.length() == 0) {
                return;
            }

            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(
                    Customer.class,
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{custId, orgId}));

            if (customer == null) {
                return;
            }

            nameTextField.setText(customer.getName());
            campaignIdTextField.setText(customer.getCampaignId());
            tradeIdTextField.setText(customer.getTradeId());
            transportIdTextField.setText(customer.getTransportId());
            saletypeIdTextField.setText(customer.getSaletypeId());
            salescat1IdTextField.setText(customer.getSalescat1Id());
            salescat2IdTextField.setText(customer.getSalescat2Id());
            salescat3IdTextField.setText(customer.getSalescat3Id());
            discChrTextField.setText(customer.getDefDiscChr());
            // getDefDiscNum() is dereferenced, so a customer with no default discount number
            // throws here. The catch below reports it and stops, leaving the fields after this
            // point unfilled.
            discNumTextField.setText(customer.getDefDiscNum().toString());

            // A customer with no currency falls back to the home currency of the org. The rate is
            // read only after the combo box is set, so it matches the chosen currency.
            if (customer.getCurrId() != null && !"".equals(customer.getCurrId())) {
                currIdComboBox.setSelectedItem(customer.getCurrId());
            } else {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(orgId));
            }

            currRateTextField.setText(getCurrencyRate().toString());

            // The tax code comes from the customer, or else from the default output tax of the
            // org. If neither gives a code, the combo box keeps its current selection. The rate is
            // read after this either way.
            if (customer.getTaxId() != null && !"".equals(customer.getTaxId())) {
                taxIdComboBox.setSelectedItem(customer.getTaxId());
            } else {
                EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(applicationHomeVariable.getHomeOrgId());
                if (epTax != null) {
                    String taxId = epTax.getTaxId();
                    if (taxId != null && !"".equals(taxId)) {
                        taxIdComboBox.setSelectedItem(taxId);
                    }
                }
            }
            taxRateTextField.setText(getTaxRate().toString());
            // The box is ticked only when the customer's tax flag is exactly 'Y'. A null or any
            // other value leaves it unticked.
            taxFlgCheckBox.setSelected(new Character('Y').equals(customer.getTaxFlg()));


            // The manager is looked up as of the document date. When no manager is found, the
            // employee and department come from the signed-in user's home settings instead of the
            // customer.
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, componentBindingSource.getDocDate());
            if (customerMgr != null) {
                empIdTextField.setText(customerMgr.getEmpId());
                 
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                        EpEmp.class,
                        "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",
                        Arrays.asList(new Object[]{orgId, customerMgr.getEmpId()}));
                if (epEmp != null) {
                    // This overwrites the department even when the employee record has none,
                    // unlike bringUpEmpInformation, which keeps the current department when the
                    // record's value is null or empty.
                    deptIdTextField.setText(epEmp.getDeptId());
                }

            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            attnToTextField.setText(EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId));

            Date docDate = componentBindingSource.getDocDate();

            termIdTextField.setText(EpbCommonQueryUtility.getCustomerTermId(custId, orgId, docDate));

            // Both address lookups are used without a null check, so a null result stops the
            // method in the catch block, after the header fields above are already set.
            CustomerAddr billingAddress = EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);
            addrNameTextField.setText(billingAddress.getName());
            address1TextField.setText(billingAddress.getAddress1());
            address2TextField.setText(billingAddress.getAddress2());
            address3TextField.setText(billingAddress.getAddress3());
            address4TextField.setText(billingAddress.getAddress4());
            cityIdTextField.setText(billingAddress.getCityId());
            stateIdTextField.setText(billingAddress.getStateId());
            countryIdTextField.setText(billingAddress.getCountryId());
            zoneIdTextField.setText(billingAddress.getZoneId());
            postalcodeTextField.setText(billingAddress.getPostalcode());
            phoneTextField.setText(billingAddress.getPhone());
            faxTextField.setText(billingAddress.getFax());
            // The state list is narrowed to the address country and the city list to the address
            // state, so later picks stay within the filled-in address.
            this.stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            this.cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());

            CustomerAddr deliveryAddress = EpbCommonQueryUtility.getCustomerDeliveryAddresses(custId, orgId);
            daddrNameTextField.setText(deliveryAddress.getName());
            daddress1TextField.setText(deliveryAddress.getAddress1());
            daddress2TextField.setText(deliveryAddress.getAddress2());
            daddress3TextField.setText(deliveryAddress.getAddress3());
            daddress4TextField.setText(deliveryAddress.getAddress4());
            dcityIdTextField.setText(deliveryAddress.getCityId());
            dstateIdTextField.setText(deliveryAddress.getStateId());
            dcountryIdTextField.setText(deliveryAddress.getCountryId());
            dzoneIdTextField.setText(deliveryAddress.getZoneId());
            dpostalcodeTextField.setText(deliveryAddress.getPostalcode());
            dphoneTextField.setText(deliveryAddress.getPhone());
            dfaxTextField.setText(deliveryAddress.getFax());
            this.dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            this.dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());

            EpbTableModel epbTableModel = (EpbTableModel) rnclineTable.getModel();
            // Every existing line is recomputed for the new customer. The customer's own store
            // wins. Otherwise the store is found per line from its STK_ID, and a missing STK_ID is
            // passed as an empty string.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                String defStoreId;
                if( customer.getStoreId() != null && customer.getStoreId().length() != 0 ){
                    defStoreId = customer.getStoreId();
                }else{
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreId(this.applicationHomeVariable, stkId, custId);
                }
                columnToValueMapping.put("STORE_ID", defStoreId);
                columnToValueMapping.put("STORE_NAME", getStoreName(defStoreId));
                // Prices are refetched only when chgCustPriceSetting is "Y". With its initial "N",
                // lines keep their prices and only the store columns change.
                if( "Y".equals(this.chgCustPriceSetting) ){
                    SellingPriceBean sellingPriceBean = this.getPrices( columnToValueMapping );
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                }
                // Each row's map is written back so the table model holds the new store and price
                // values.
                epbTableModel.setRow(i, columnToValueMapping);
            }

        } catch (Throwable throwable) {

            // Any failure, including the null dereferences above, is logged and shown, then the
            // method returns. Fields set before the failure keep their new values.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (toBeEnabledBindings != null) {
                EpbApplicationUtility.turnOnUiTriggers(toBeEnabledBindings);
            }
        }
    }
    
    /**
     * Once the header is initialised, the related information for the document head is loaded with
     * no pop type.
     */
    private void afterHeaderInitFinish(){
        this.bringUpRelatedInformationForDocumentHead(null);
    }
    
    private void bringUpRelatedInformationForDocumentHead(String popType){
        // With no customer code there is nothing to load, so the utility is not called.
        if( this.custIdTextField.getText() == null || this.custIdTextField.getText().equals("") ){
            return;
        }else{
            EpbApplicationUtility.getRelatedInformationForDocumentHead(this.applicationHomeVariable, this.componentBindingSource, this, popType);
        }
    }
    
    /**
     * This one-argument form always passes true as the second argument.
     */
    private void calculateTotals(Boolean showTotalDialog){
        this.calculateTotals(showTotalDialog, true);
    }
}
