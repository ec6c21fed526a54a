package com.solrolin.app.sinvn.ui;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;
import org.jdesktop.swingx.JXDatePicker;

public class SINVN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String baselinedateSetting = "A";
    
    private void setupTriggers() {
        try {
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // Triggers on the other bound fields are switched off while the rate
                            // is written, so setting the rate text cannot fire their listeners and
                            // recurse back here. They are switched back on only after the write.
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                            //Set the currency rate accordingly
                            currRateTextField.setText(getCurrencyRate().toString());
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(taxIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // The tax rate is written before calculateTotals runs, so the totals
                            // use the rate of the new tax id rather than the old one. The triggers
                            // stay off for both steps.
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdTextField);
                            //Set the tax rate accordingly
                            taxRateTextField.setText(getTaxRate().toString());
                            calculateTotals(false);
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                            // The discount text is turned into a number by
                            // Calculator.getNetDiscount, and discNumTextField gets the result.
                            // calculateTotals then reads that field after it has been refreshed.
                            BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());
                            discNumTextField.setText(discNum.toString());
                            calculateTotals(false);
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);
                            calculateTotals(false);
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // Unlike the other triggers, this one does not turn triggers off.
                            // Setting the supplier's details may therefore fire the listeners of
                            // the fields it fills.
                            String suppId = suppIdTextField.getText();
                            // Clearing the supplier id also clears the name. An empty id skips the
                            // lookup below only if validateFromResultList rejects it.
                            if (suppId == null || suppId.length() == 0) {
                                nameTextField.setText("");
                            }

                            if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                                bringUpSupplierInformation();
                                // A null argument is passed on as it stands. What
                                // bringUpRelatedInformationForDocumentHead does with it is decided
                                // inside that method.
                                bringUpRelatedInformationForDocumentHead(null);
                            }
                        }
                    });
            
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // A department is filled in only for an employee id that validates
                            // against the list. bringUpEmpInformation turns off the triggers
                            // itself.
                            if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                                bringUpEmpInformation();
                            }
                        }
                    });
            

            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // A date change refreshes the delivery date, the tax rate and the
                            // currency rate, all of which depend on the document date. The
                            // triggers stay off so these writes do not start one another.
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                            getDlyDate();
                            taxRateTextField.setText(getTaxRate().toString());
                            currRateTextField.setText(getCurrencyRate().toString());
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(termIdTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // The delivery date is recalculated only for a term id that validates
                            // against its list. The triggers are turned off only inside this
                            // branch, so a rejected id changes nothing.
                            if (termIdLovButton.getLov().validateFromResultList(termIdTextField.getText())) {
                                Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, termIdTextField);
                                getDlyDate();
                                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                            }
                        }
                    });

            EpbApplicationUtility.findBinding(refDateDatePicker, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, refDateDatePicker);
                            // The reference date drives the delivery date unless the baseline date setting is "B"
                            if(!"B".equals(baselinedateSetting)){
                            getDlyDate();
                            }
                            EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                        }
                    });

            EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup).addBindingListener(
                    new UiTriggerBindingListener() {

                        @Override
                        public void targetChanged(Binding binding, PropertyStateEvent event) {
                            // No triggers are turned off here, so any listeners that
                            // calculateTotals sets off will still run.
                            calculateTotals(false);
                        }
                    });

            // These casts assume the tables were built with EpbTableModel. Any other model raises
            // ClassCastException, which the catch below reports.
            EpbTableModel epbTableModel = (EpbTableModel) sinvlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // This call uses the two-argument overload, unlike the field triggers, which
                    // call calculateTotals(false). Both run whenever the line data model finishes
                    // its work.
                    calculateTotals(false, false);
                }
            });

            EpbTableModel sincclrEpbTableModel = (EpbTableModel) sinvclrTable.getModel();
            DataModel sinvclrDataModel = sincclrEpbTableModel.getDataModel();
            sinvclrDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals for the sinvclr table are recalculated each time its data model
                    // finishes work, separately from the line totals.
                    calculateSinvclrTotals();
                }
            });
            
            EpbTableModel sinvotherEpbTableModel = (EpbTableModel) sinvotherTable.getModel();
            DataModel otherDataModel = sinvotherEpbTableModel.getDataModel();
            otherDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals for the sinvother table are recalculated each time its data model
                    // finishes work.
                    calculateOtherTotals();
                }
            });

        } catch (Throwable ex) {
            // Any failure while wiring the triggers is logged and shown to the user. Wiring stops
            // at the failing binding, so the triggers after it are never added.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        }
    }

    private void setupInputVerifiers() {
            // Each text field is checked against the list behind its own LOV button. The tax id
            // field is paired with inputTaxIdLovButton.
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
            EpbFunctionProvider.provideValidateFromListFunctionFor(payIdTextField, payIdLovButton);
    }

    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers are turned off before the early returns, so the finally block must always
            // turn them back on. The null check there covers a failure inside turnOffUiTriggers
            // itself.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            final String empId = empIdTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty employee id leaves the department as it is. This return still passes
            // through finally.
            if (empId == null || empId.length() == 0) {
                return;
            }
            // The employee is looked up by id within the home organisation, so an id that belongs
            // to another organisation finds nothing.
            final EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId,orgId}));
            // If no employee matches, the department field is left unchanged.
            if(epEmp==null){
                return;
            }
            // A null or empty department on the employee never overwrites a department that is
            // already entered.
            if(epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())){
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable ex) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), ex.getMessage(), ex);
            EpbExceptionMessenger.showExceptionMessage(ex);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    // <editor-fold defaultstate="collapsed" desc="Variables declaration">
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
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public GeneralLovButton contAccIdLovButton;
    public JTextField contAccIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JXDatePicker docDateDatePicker;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton inputTaxIdLovButton;
    public JTextField lumpsumDiscTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public GeneralLovButton payIdLovButton;
    public JTextField payIdTextField;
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
    public JXDatePicker refDateDatePicker;
    public JTable sinvclrTable;
    public JTable sinvlineTable;
    public JTable sinvotherTable;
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
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
