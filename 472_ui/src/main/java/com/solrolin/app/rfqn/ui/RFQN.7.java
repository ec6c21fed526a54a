package com.solrolin.app.rfqn.ui;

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
import com.solrolin.epbrui.InputTaxComboBox;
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

public class RFQN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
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
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField daddrNameTextField;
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
    public GeneralLovButton locIdLovButton;
    public JTextField locIdTextField;
    public JTextField lumpsumDiscTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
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
    public JTable rfqlineDistTable;
    public JTable rfqlineTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JCheckBox taxFlgCheckBox;
    public InputTaxComboBox taxIdComboBox;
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

    private void setupTriggers() {
        try {
            /*When currency change,
             *refresh the field "CURR_RATE"
             */
            EpbApplicationUtility.findBinding(currIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Listeners bound to other components are switched off while the currency rate
                    // is written, so setting the rate field cannot start a second round of
                    // triggers. The mapping returned here must be handed back to turnOnUiTriggers,
                    // or those listeners stay off for the rest of the frame's life.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, currIdComboBox);
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /*When tax change,
             *refresh the field "TAX_RATE"
             *and recalculate the totals.
             */
            EpbApplicationUtility.findBinding(taxIdComboBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The tax rate is written before calculateTotals runs, so the totals are
                    // worked out with the rate of the tax code just picked. The triggers stay off
                    // until both steps finish, so the rate and totals fields do not call each
                    // other's listeners.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxIdComboBox);
                    taxRateTextField.setText(getTaxRate().toString());
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /*When change tax flag,
             *recalculate the totals.
             */
            EpbApplicationUtility.findBinding(taxFlgCheckBox, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Triggers are turned off around the recalculation so that the totals fields
                    // written by calculateTotals do not start their own listeners while the flag
                    // change is handled.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, taxFlgCheckBox);
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /* When the document date changes, tax rate and exchange rate are refreshed.
             */
            EpbApplicationUtility.findBinding(docDateDatePicker, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The date change only refreshes the two rate fields and does not call
                    // calculateTotals. A new tax rate from a date change therefore shows in the
                    // totals only once another trigger recalculates them.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, docDateDatePicker);
                    taxRateTextField.setText(getTaxRate().toString());
                    currRateTextField.setText(getCurrencyRate().toString());
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /*When update charge discount percentage field,
             *refresh the field "DISC_NUM"
             *and recalculate the totals.
             */
            EpbApplicationUtility.findBinding(discChrTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The net discount is derived from the text in discChrTextField by
                    // Calculator.getNetDiscount. It is written to discNumTextField before
                    // calculateTotals, so the totals use the new figure. Triggers are off for the
                    // whole step, so writing discNumTextField starts no other listener.
                    Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, discChrTextField);
                    java.math.BigDecimal discNum = Calculator.getNetDiscount(discChrTextField.getText());
                    discNumTextField.setText(discNum.toString());
                    calculateTotals(false);
                    EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
                }
            });

            /*When update field SUPP_ID,
             *clear the name if it is empty, otherwise bring up the supplier information
             */
            EpbApplicationUtility.findBinding(suppIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Clearing the supplier code blanks the name at once. The lookup below runs
                    // only for a code found in the LOV result list, so an empty or unknown code
                    // never loads supplier data.
                    String suppId = suppIdTextField.getText();
                    if (null == suppId || suppId.length() == 0) {
                        nameTextField.setText("");
                    }
                    if (suppIdLovButton.getLov().validateFromResultList(suppIdTextField.getText())) {
                        // Supplier details are loaded before the head defaults, which are passed
                        // null here. This listener does not turn triggers off itself, so fields
                        // written by these calls may start their own listeners.
                        bringUpSupplierInformation();
                        bringUpRelatedInformationForDocumentHead(null);
                    }
                }
            });

            /*When update field EMP_ID,
             * Set trigger on the field EMP_ID, 
             * retrieve the value of DEPT_ID .
             */
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The employee lookup runs only when the code is in the LOV result list.
                    // bringUpEmpInformation turns the triggers off on its own.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }

                }
            });

            /*
             * When the delivery address name is updated,
             * bring up the location information for a valid LOC_ID.
             */
            EpbApplicationUtility.findBinding(daddrNameTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // This runs when the delivery address name changes, but it checks and loads
                    // from LOC_ID, not from the name field.
                    if (locIdLovButton.getLov().validateFromResultList(locIdTextField.getText())) {
                        bringUpLocInformation();
                    }
                }
            });

            /* When lumpsum discount is updated,
             * recalculate the totals.
             */
            EpbApplicationUtility.findBinding(lumpsumDiscTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Unlike the other totals triggers, this one does not turn triggers off before
                    // recalculating.
                    calculateTotals(false);
                }
            });


            /*Set trigger on the EpbTableModel of table rfqlineTable,
             */
            EpbTableModel epbTableModel = (EpbTableModel) rfqlineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals(false, false);
                }
            });

            /*Set trigger on the EpbTableModel of table rfqlineDistTable,
             */
            EpbTableModel linedistEpbTableModel = (EpbTableModel) rfqlineDistTable.getModel();
            DataModel linedistDataModel = linedistEpbTableModel.getDataModel();
            linedistDataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateLinedistTotals();
                }
            });
        } catch (Throwable throwable) {
            // Any failure while wiring a trigger is logged and shown to the user, and the
            // remaining triggers after it are not registered. Order matters: a binding missing
            // from bindingGroup stops every trigger below it.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupInputVerifiers() {
        // Each text field is paired with its LOV button so typed codes are checked against that
        // button's list. A failure in one pairing skips every pairing after it.
        try {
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
            EpbFunctionProvider.provideValidateFromListFunctionFor(locIdTextField, locIdLovButton);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills DEPT_ID from the employee record of the home organisation. Triggers are off for the
     * whole method and are always turned back on in the finally block, even on the early returns
     * and on errors.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty or null employee code returns before any query. The finally block still
            // turns the triggers back on.
            if (null == empId || empId.length() == 0) {
                return;
            }
            // The lookup is keyed on both the employee code and the home organisation, so an
            // employee of another organisation with the same code is not matched.
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}
                    ));
            if (epEmp == null) {
                return;
            }
            // An empty or null department on the employee leaves the current DEPT_ID as it is, so
            // a department typed by hand is not wiped.
            if(epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())){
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

}
