package com.solrolin.app.scrnn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Scrnmas;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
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
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.swingx.JXDatePicker;

public class SCRNN extends javax.swing.JInternalFrame implements EpbApplication {
    
    private BindingGroup bindingGroup;
    private Scrnmas componentBindingSource;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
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
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public GeneralLovButton contAccIdLovButton;
    public JTextField contAccIdTextField;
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
    public JTextField discNumTextField;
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
    public GeneralLovButton inputTaxIdLovButton;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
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
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JCheckBox taxFlgCheckBox;
    public JTextField taxIdTextField;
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
     * Ties each code field to its list button so typed values are checked against that list; the
     * tax id field uses the input tax list.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId1TextField, anaId1LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId2TextField, anaId2LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId3TextField, anaId3LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId4TextField, anaId4LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId5TextField, anaId5LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId6TextField, anaId6LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId7TextField, anaId7LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId8TextField, anaId8LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId9TextField, anaId9LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(anaId10TextField, anaId10LovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(termIdTextField, termIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(tradeIdTextField, tradeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purtypeIdTextField, purtypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat1IdTextField, purcat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat2IdTextField, purcat2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat3IdTextField, purcat3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(contAccIdTextField, contAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(taxIdTextField, inputTaxIdLovButton);
    }    
    
    /**
     * Fills the department from the entered employee's record.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers bound to the employee field are switched off first, so the writes below do
            // not fire the field's own lookup again; the finally block switches them back on even
            // after the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);

            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty employee id changes nothing.
            if (empId == null || empId.length() == 0) {
                return;
            }        
            
            // Employee
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }

            // The department is overwritten only when the employee has a non-empty one; otherwise
            // the user's value stays.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Fills the document header from the chosen supplier: name, codes, currency, tax, purchaser,
     * term, delivery date and both addresses.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the supplier field are off while this method fills many fields, so each
            // setText does not start its own lookup; the finally block restores them on every
            // exit, including early return and exception.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);

            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // With no supplier id, nothing is filled, but the finally block still turns triggers
            // back on.
            if (suppId == null || suppId.length() == 0) {
                return;
            }        
            
            // Supplier
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return;
            }
            
            nameTextField.setText(supplier.getName());
            tradeIdTextField.setText(supplier.getTradeId());
            
            transportIdTextField.setText(supplier.getTransportId());
            purtypeIdTextField.setText(supplier.getPurtypeId());
            purcat1IdTextField.setText(supplier.getPurcat1Id());
            purcat2IdTextField.setText(supplier.getPurcat2Id());
            purcat3IdTextField.setText(supplier.getPurcat3Id());
            
            contAccIdTextField.setText(supplier.getContAcc());
            // The one default discount value goes into both the character and the numeric discount
            // fields.
            discChrTextField.setText(supplier.getDefDisc().toString());
            discNumTextField.setText(supplier.getDefDisc().toString());
            // A blank supplier currency falls back to the home currency of the organisation.
            if (supplier.getCurrId() != null && !"".equals(supplier.getCurrId())) {
                currIdComboBox.setSelectedItem(supplier.getCurrId());
            } else {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(orgId));
            }
            // The rate is read only after the currency combo has been set above, so it uses the
            // supplier's or the home currency.
            currRateTextField.setText(getCurrencyRate().toString());
            // A blank supplier tax id falls back to the organisation's default input tax; if there
            // is none, the field keeps its value.
            if (supplier.getTaxId() != null && !"".equals(supplier.getTaxId())) {
                taxIdTextField.setText(supplier.getTaxId());
            } else {
                EpTax epTax = EpbCommonQueryUtility.getDefaultInTax(applicationHomeVariable.getHomeOrgId());
                if (epTax != null) {
                    String taxId = epTax.getTaxId();
                    if (taxId != null && !"".equals(taxId)) {
                        taxIdTextField.setText(taxId);
                    }
                }
            }

            //init tax rate
            taxRateTextField.setText(getTaxRate().toString());

            // The box is ticked only when the flag is exactly 'Y'; a null or any other flag leaves
            // it unticked.
            taxFlgCheckBox.setSelected(new Character('Y').equals(supplier.getTaxFlg()));
            
            //  purchaser, department
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, ((Scrnmas) componentBindingSource).getDocDate());
            if (supplierMgr != null) {
                empIdTextField.setText(supplierMgr.getEmpId());
                // The department follows the purchaser's employee record; if that record is
                // missing, the department field keeps its earlier value.
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            
            // attention to the supplier staff
            attnToTextField.setText(EpbCommonQueryUtility.getSupplierAttnTo(suppId, orgId));
            
            // term
            Date docDate = ((Scrnmas) componentBindingSource).getDocDate();
            termIdTextField.setText(EpbCommonQueryUtility.getSupplierTermId(suppId, orgId, docDate));
            // This must stay after the term field is written, because getDlyDate reads the term
            // from that field and derives the delivery date from it.
            getDlyDate();
            
            //supplier billing address
            SupplierAddr billingAddress = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId, orgId);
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
            // The state list is narrowed to the billing country and the city list to the billing
            // state, so later picks stay within the filled address.
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());
            
            //supplier delivery address
            SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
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
            // The same narrowing applies to the delivery address: states by its country and cities
            // by its state.
            dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
            
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Derives the delivery date as the due date of the current term for this supplier, counted
     * from the document date.
     */
    private void getDlyDate() {
        try {
            String termId = termIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // Without a term there is no due date, so the delivery date is left unchanged.
            if (termId == null || termId.length() == 0) {
                return;
            }

            // "S" is passed with the supplier id, so the supplier's side of the term is used; any
            // failure is logged and shown and the date is kept.
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppIdTextField.getText(), termId, docDateDatePicker.getDate());
            dlyDateDatePicker.setDate(termsInfoBean.getDueDate());

        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }    
    
    /**
     * Runs once the header is set up, with no pop type given.
     */
    private void afterHeaderInitFinish() {
        bringUpRelatedInformationForDocumentHead(null);
    }
    
    /**
     * Fills the remaining header information only once a supplier is chosen; an empty or null
     * supplier id skips it.
     */
    private void bringUpRelatedInformationForDocumentHead(String popType) {
        if (suppIdTextField.getText() == null || suppIdTextField.getText().equals("")) {
            return;
        }
        EpbApplicationUtility.getRelatedInformationForDocumentHead(this.applicationHomeVariable, this.componentBindingSource, this, popType);
    }    

    /**
     * Short form that always passes true as the second argument.
     */
    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, true);
    }
    
}
