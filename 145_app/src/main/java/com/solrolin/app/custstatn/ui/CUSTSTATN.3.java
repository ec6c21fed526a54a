package com.solrolin.app.custstatn.ui;

import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Statmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class CUSTSTATN extends javax.swing.JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    public javax.swing.JTextField commRate2TextField;
    public javax.swing.JTextField commRate3TextField;
    public javax.swing.JTextField commRateTextField;
    private Statmas componentBindingSource;
    public GeneralLovButton countryIdLovButton;
    public javax.swing.JTextField countryIdTextField;
    public GeneralLovButton crAccIdLovButton;
    public GeneralLovButton crAccIdLovButton2;
    public javax.swing.JTextField crAccIdTextField;
    public javax.swing.JTextField crAccIdTextField2;
    public javax.swing.JTextField crAccIdTextField3;
    public GeneralSystemConstantComboBox crAccTypeComboBox;
    public GeneralSystemConstantComboBox crAccTypeComboBox2;
    public GeneralSystemConstantComboBox crAccTypeComboBox3;
    public GeneralLovButton custIdLovButton;
    public javax.swing.JTextField custIdTextField;
    public GeneralLovButton customerAddrLovButton;
    public GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public GeneralLovButton drAccIdLovButton;
    public GeneralLovButton drAccIdLovButton3;
    public javax.swing.JTextField drAccIdTextField;
    public javax.swing.JTextField drAccIdTextField2;
    public javax.swing.JTextField drAccIdTextField3;
    public javax.swing.JTextField drAccNameTextField;
    public javax.swing.JTextField drAccNameTextField2;
    public javax.swing.JTextField drAccNameTextField3;
    public GeneralSystemConstantComboBox drAccTypeComboBox;
    public GeneralSystemConstantComboBox drAccTypeComboBox2;
    public GeneralSystemConstantComboBox drAccTypeComboBox3;
    public GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField faxTextField;
    public GeneralLovButton markingLovButton;
    public javax.swing.JTextField markingTextField;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JTextField postalcodeTextField;
    public GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTable statlineTable;
    public GeneralLovButton termIdLovButton;
    public javax.swing.JTextField termIdTextField;
    public javax.swing.JTextField totalCrnTextField;
    public javax.swing.JTextField totalDrnTextField;
    public javax.swing.JTextField totalInvTextField;
    public javax.swing.JTextField totalNetTextField;
    public GeneralLovButton vslIdLovButton;
    public javax.swing.JTextField vslIdTextField;
    public GeneralLovButton zoneIdLovButton;
    public javax.swing.JTextField zoneIdTextField;
  

    

    private void setupTriggers() {
        EpbApplicationUtility.findBinding(this.custIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                // Only a code that validates against the list of values starts the lookups. Free
                // text that does not match leaves the dependent fields unchanged.
                if (custIdLovButton.getLov().validateFromResultList(custIdTextField.getText())) {
                    // Customer details are brought up before the document-head information, which
                    // may depend on them.
                    bringUpCustomerInformation();
                    bringUpRelatedInformationForDocumentHead();
                }
            }
        });
        EpbApplicationUtility.findBinding(this.empIdTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                    bringUpEmpInformation();
                }
            }
        });
        EpbApplicationUtility.findBinding(this.totalInvTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                // Suspend the UI triggers bound to this field while the total is recalculated, so
                // values written by calculateTotalNet do not fire this listener or its neighbours
                // again and loop; they are turned back on right after.
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, totalInvTextField);
                calculateTotalNet();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(this.totalDrnTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, totalDrnTextField);
                calculateTotalNet();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(this.totalCrnTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, totalCrnTextField);
                calculateTotalNet();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(this.commRateTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, commRateTextField);
                calculateTotalComm();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        // Any change to the net total feeds all three commission lines. All three recalculations
        // run inside one trigger-off window, so their writes do not cascade back into the net
        // total.
        EpbApplicationUtility.findBinding(this.totalNetTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, totalNetTextField);
                calculateTotalComm();
                calculateTotalComm2();
                calculateTotalComm3();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(this.commRate2TextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, commRate2TextField);
                calculateTotalComm2();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });
        EpbApplicationUtility.findBinding(this.commRate3TextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, commRate3TextField);
                calculateTotalComm3();
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        });

        //Fill the address fields from the selected customer address.
        final ActionListener customerAddrLovButtonActionListener = customerAddrLovButton.getActionListeners()[0];
        customerAddrLovButton.removeActionListener(customerAddrLovButtonActionListener);
        customerAddrLovButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                customerAddrLovButtonActionListener.actionPerformed(e);
                Vector v = customerAddrLovButton.getLov().getSelectedRecordVector();
                // A null selection vector means nothing was picked, for example when the dialog
                // was cancelled, and the address fields are left as they were.
                if (v == null) {
                    return;
                }
                // The record key is read from the last column of the selected row and must be a
                // numeric string. A non-numeric value makes the BigDecimal constructor throw
                // NumberFormatException.
                BigDecimal recKey = new BigDecimal((String)v.get(v.size() - 1));
                CustomerAddr addr = (CustomerAddr) EpbApplicationUtility.findEntityBeanWithRecKey(CustomerAddr.class, recKey);
                // Every address field is overwritten, including with whatever values the
                // CustomerAddr record holds, so an empty column in the record replaces the text
                // the user had.
                addrNameTextField.setText(addr.getName());
                address1TextField.setText(addr.getAddress1());
                address2TextField.setText(addr.getAddress2());
                address3TextField.setText(addr.getAddress3());
                address4TextField.setText(addr.getAddress4());
                cityIdTextField.setText(addr.getCityId());
                stateIdTextField.setText(addr.getStateId());
                countryIdTextField.setText(addr.getCountryId());
                zoneIdTextField.setText(addr.getZoneId());
                postalcodeTextField.setText(addr.getPostalcode());
                phoneTextField.setText(addr.getPhone());
                faxTextField.setText(addr.getFax());
                attnToTextField.setText(addr.getAttnTo());
            }
        });
        
        final EpbTableModel epbTableModel = (EpbTableModel) this.statlineTable.getModel();
        final DataModel dataModel = epbTableModel.getDataModel();
        // Totals are recomputed whenever the line table's data model finishes work, so the header
        // stays in step with the statement lines after loads and edits.
        dataModel.addDataModelListener(new DataModelAdapter(){
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                calculateTotals();
            }
        });
        
        EpbApplicationUtility.findBinding(this.markingTextField, this.bindingGroup).addBindingListener(new UiTriggerBindingListener(){
            public void targetChanged(Binding binding, final PropertyStateEvent event) {
                if (markingLovButton.getLov().validateFromResultList(markingTextField.getText())) {
                    bringUpVesselInformation();
                }
            }
        });
        
        // Clear the account fields when the selected account type differs from the one in the entity.
        this.crAccTypeComboBox.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED){
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                Object accTypeInEntity = componentBindingSource.getCrAccType();
                // Types are compared by their string form, and two nulls count as equal. When the
                // newly selected type matches the type already stored in the entity, for example
                // while the form loads, the existing account id is kept.
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                // An account id is only meaningful under its account type, so changing the type
                // discards it.
                crAccIdTextField.setText("");
            }
        });

        this.crAccTypeComboBox2.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED){
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // This also compares against the entity's primary credit type, not a separate
                // second type.
                Object accTypeInEntity = componentBindingSource.getCrAccType();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                crAccIdTextField2.setText("");
            }
        });

        this.crAccTypeComboBox3.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED){
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // This also compares against the entity's primary credit type, not a separate
                // second type.
                Object accTypeInEntity = componentBindingSource.getCrAccType();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                crAccIdTextField3.setText("");
            }
        });

        this.drAccTypeComboBox.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                Object accTypeInEntity = componentBindingSource.getDrAccType();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                // Both the debit account id and its shown name are cleared, so no stale name stays
                // next to an empty id.
                drAccIdTextField.setText("");
                drAccNameTextField.setText("");
            }
        });

        this.drAccTypeComboBox2.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // This compares against the entity's primary debit type.
                Object accTypeInEntity = componentBindingSource.getDrAccType();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                drAccIdTextField2.setText("");
                drAccNameTextField2.setText("");
            }
        });

        this.drAccTypeComboBox3.addItemListener(new ItemListener(){
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() != ItemEvent.SELECTED) {
                    return;
                }
                Object selectedAccType = ((Object) e.getItem());
                // This compares against the entity's primary debit type.
                Object accTypeInEntity = componentBindingSource.getDrAccType();
                if ((selectedAccType == null && accTypeInEntity == null) || selectedAccType != null && accTypeInEntity != null && selectedAccType.toString().equals(accTypeInEntity.toString())) {
                    return;
                }
                drAccIdTextField3.setText("");
                drAccNameTextField3.setText("");
            }
        });
    }

    /**
     * Each code field is tied to its list-of-values button, so typed input is checked against that
     * list.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.custIdTextField, this.custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.deptIdTextField, this.deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.empIdTextField, this.empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.projIdTextField, this.projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.vslIdTextField, this.vslIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.markingTextField, this.markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.termIdTextField, this.termIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.cityIdTextField, this.cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.stateIdTextField, this.stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.countryIdTextField, this.countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.zoneIdTextField, this.zoneIdLovButton);
        
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.crAccIdTextField, this.crAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.drAccIdTextField, this.drAccIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.crAccIdTextField2, this.crAccIdLovButton2);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.drAccIdTextField3, this.drAccIdLovButton3);

        EpbFunctionProvider.provideValidateFromListFunctionFor(this.crAccIdTextField2, this.crAccIdLovButton2);
        EpbFunctionProvider.provideValidateFromListFunctionFor(this.drAccIdTextField3, this.drAccIdLovButton3);
    }

    /**
     * Copies the vessel id from the MARKING row that matches the entered marking within the home
     * organisation. A blank marking or no matching row leaves the vessel field unchanged.
     */
    private void bringUpVesselInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the marking field are switched off first, so the write to the vessel
            // field cannot start a new lookup. The finally block restores them on every path,
            // including the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, this.markingTextField);
            final String markingId = markingTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty marking is checked before any query is run, so no lookup happens with a
            // blank key.
            if (markingId == null || markingId.length() == 0) {
                return;
            }
            // The lookup is scoped to the home organisation, so markings belonging to other
            // organisations are never matched.
            Marking marking = (Marking) EpbApplicationUtility.getSingleEntityBeanResult(Marking.class, 
            "SELECT * FROM MARKING WHERE MARKING = ? AND ORG_ID = ? ", 
            Arrays.asList(new Object[]{markingId, orgId}));
            if (marking == null){
                return;
            }
            this.vslIdTextField.setText(marking.getVslId());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // The map stays null if turning the triggers off failed, and in that case there is
            // nothing to restore.
            if (bindingToListenersMapping != null){
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        } 
            
    }
    
    /**
     * Fills the department from the employee record in the home organisation. Triggers stay
     * suspended for the duration, and the finally block restores them.
     */
    private void bringUpEmpInformation(){
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, this.empIdTextField);
            final String empId = empIdTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // Only a non-blank department replaces the current one, so an employee with no
            // department does not clear a department that was already entered.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())){
                this.deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

}
