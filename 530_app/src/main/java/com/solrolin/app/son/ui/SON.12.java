package com.solrolin.app.son.ui;

import com.bririren.pst.entity.CustomerDept;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mlvessel;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.AllInOneInputVerifierWrapper;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Sales order entry frame whose helpers fill dependent header fields from lookups, scoped where
 * shown by the home org id.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField stkrefuomGeneralLovTextField = new GeneralLovTextField("UOMREFSTK",
            this.applicationHomeVariable);
    /**
     * Each table has its own UOM lookup field, so setting the stock parameter for one table never
     * changes the other.
     */
    private final GeneralLovTextField kitStkrefuomGeneralLovTextField = new GeneralLovTextField("UOMREFSTK",
            this.applicationHomeVariable);
    /**
     * While this stays "Y", setLineStkNameEnable leaves the NAME column's editability unchanged.
     */
    private String stkNameSetting="Y";

    /**
     * Copies the marking's vessel id into the vessel field, then runs the vessel lookup. An empty
     * marking, no matching row, or a blank vessel id leaves the vessel field unchanged.
     */
    private void bringUpMarkingInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // UI triggers on the marking field are off for the rest of this method. The finally
            // block turns them back on after every exit, including the early returns inside the
            // try.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, markingTextField);
            String markingId =markingTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (markingId == null || markingId.length() == 0) {
                return;
            }
            Marking marking = (Marking) EpbApplicationUtility.getSingleEntityBeanResult(Marking.class,
                    "SELECT * FROM MARKING WHERE MARKING = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{markingId,
                orgId}));
            if (marking == null || marking.getVslId() == null || "".equals(marking.getVslId().trim())) {
                return;
            }
            // This must come before bringUpVslInformation, which reads the vessel id from this
            // field rather than taking it as an argument.
            vslIdTextField.setText(marking.getVslId());
            bringUpVslInformation();
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Shows the vessel's remark as a related-information message, only when the remark is not
     * blank. Unlike the marking lookup, this query is not filtered by org id.
     */
    private void bringUpVslInformation() {
        try {
            String vslId = vslIdTextField.getText();
            if (vslId == null || vslId.length() == 0) {
                return;
            }
            Mlvessel mlvessel = (Mlvessel) EpbApplicationUtility.getSingleEntityBeanResult(Mlvessel.class,
                    "SELECT * FROM MLVESSEL WHERE VSL_ID = ?", Arrays.asList(new Object[]{vslId}));
            if (mlvessel != null) {
                if (mlvessel.getRemark()!=null &&!"".equals(mlvessel.getRemark().trim())) {
                    String popMessage=mlvessel.getRemark();
                    EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, null, null, popMessage);
                }

            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Adds list-based validation to each code field and its lookup button, then adds
     * customer-specific checking on top.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(bookIdTextField, bookIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(custIdTextField, custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField2, empIdLovButton2);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(termIdTextField, termIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(campaignIdTextField, campaignIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(tradeIdTextField, tradeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(saletypeIdTextField, saletypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(salescat1IdTextField, salescat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(salescat2IdTextField, salescat2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(salescat3IdTextField, salescat3IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(cityIdTextField, cityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(stateIdTextField, stateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(countryIdTextField, countryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(zoneIdTextField, zoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcityIdTextField, dcityIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dstateIdTextField, dstateIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dcountryIdTextField, dcountryIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(dzoneIdTextField, dzoneIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(consignmentStoreIdTextField,
                consignmentStoreIdLovButton);
        // This wraps the verifier installed on custIdTextField a few lines above, so that call
        // must run first. The cast expects the verifier to be an AllInOneInputVerifierWrapper.
        custIdTextField.setInputVerifier(new AllInOneInputVerifierWrapper((AllInOneInputVerifierWrapper) custIdTextField.
                getInputVerifier()) {
            public boolean selfishVerify(JComponent component) {
                try {
                    // A read-only or empty customer field always passes, so only user-entered
                    // values are checked.
                    if (!custIdTextField.isEditable()) {
                        return true;
                    } else {
                        String verifyingValue = custIdTextField.getText();
                        if (verifyingValue == null || verifyingValue.length() == 0) {
                            return true;
                        }
                        
                        Boolean isOk= checkValidCustomer(verifyingValue);
                        
                        return isOk;
                    }
                } catch (Throwable throwable) {
                    Logger.getLogger(SON.this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                            throwable);
                    EpbExceptionMessenger.showExceptionMessage(throwable);
                    return false;
                }
            }
        });

    }

    /**
     * When the setting is not "Y", the NAME column is locked for stock lines and unlocked for
     * everything else. The column-wide flag follows whichever single row is selected.
     */
    private void setLineStkNameEnable(){
        if("Y".equals(stkNameSetting)){
            return;
        }
        // With no selection or more than one row selected, editability is left as it was.
        if(solineTable.getSelectedRows()!=null && solineTable.getSelectedRows().length==1){
            int[] selectedRows = solineTable.getSelectedRows();
            int selectedRow = selectedRows[0];
            // Converts the view row to the model row, so sorting or filtering of the table cannot
            // pick the wrong line.
            int modelIndex = solineTable.convertRowIndexToModel(selectedRow);
            EpbTableModel epbTableModel = (EpbTableModel) solineTable.getModel();
            Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
            String stkId=(String)columnToValueMapping.get("STK_ID");
            String lineType=(String)columnToValueMapping.get("LINE_TYPE");   
            // A line with no stock id, or a line type other than "S", keeps a free-text NAME. A
            // stock line takes its name from the stock item.
            if(stkId==null||stkId.length()==0||!lineType.equals("S")){
                epbTableModel.setColumnEditable("NAME",true);
            }else{
                epbTableModel.setColumnEditable("NAME",false); 
            }   
           
        }else{
            return;
        }
    }

    /**
     * Sets the selected line's stock id as the UOM lookup parameter, on the kit table or the main
     * table. This runs only when exactly one row is selected.
     */
    private void setPurUomLovPara(boolean isKit) {
        try {
            JTable targetTable = isKit ? solineKitTable : solineTable;
            if (targetTable.getSelectedRows() == null || targetTable.getSelectedRows().length != 1) {
                return;
            }
            int selectedRow = targetTable.getSelectedRows()[0];
            int modelIndex = targetTable.convertRowIndexToModel(selectedRow);
            EpbTableModel tableModel = (EpbTableModel) targetTable.getModel();
            Map<String, Object> columnToValueMapping = tableModel.getColumnToValueMapping(modelIndex);
            // A missing STK_ID becomes "", so the lookup is always given a non-null parameter.
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").
                    toString();
            if (isKit) {
                kitStkrefuomGeneralLovTextField.setParaId(stkId);
            } else {
                stkrefuomGeneralLovTextField.setParaId(stkId);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the department from the employee's record. If a customer is also set, it then loads
     * that customer's discount for the department.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the employee field are off while the department and discount fields are
            // written, and the finally block restores them on every exit.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId =empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId
                    }));
            if (epEmp == null) {
                return;
            }
            // An employee with no department leaves the department and discount fields unchanged.
            if(epEmp.getDeptId()!=null && !"".equals(epEmp.getDeptId())){
                deptIdTextField.setText(epEmp.getDeptId());
                String custId =custIdTextField.getText();
                // Without a customer, the department is set but no discount is loaded.
                if(custId==null||custId.length()==0){
                    return;
                }
                // This is the same customer-department discount query as in
                // bringUpDeptInformation.
                CustomerDept customerDept = (CustomerDept) EpbApplicationUtility.getSingleEntityBeanResult(CustomerDept.class,
                        "SELECT * FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ? ", Arrays.asList(new Object[]{custId, orgId,
                            epEmp.getDeptId()}));
                if(customerDept!=null){
                    discChrTextField.setText(customerDept.getDiscChr());  
                    discNumTextField.setText(customerDept.getDiscNum()+"");  
                }
            }
          
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Loads the discount for the customer and department pair. Both fields must be non-empty.
     */
    private void bringUpDeptInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, deptIdTextField);
            String deptId =deptIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String custId = custIdTextField.getText();
            if (deptId == null || deptId.length() == 0 ||custId==null||custId.length()==0) {
                return;
            }
            CustomerDept customerDept = (CustomerDept) EpbApplicationUtility.getSingleEntityBeanResult(CustomerDept.class,
                    "SELECT * FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ? ", Arrays.asList(new Object[]{custId, orgId,
                        deptId}));
            // When no row matches, the current discount values stay as they are rather than being
            // cleared.
            if(customerDept!=null){
                discChrTextField.setText(customerDept.getDiscChr());  
                discNumTextField.setText(customerDept.getDiscNum()+"");  
            }
           
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(),
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    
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
    public GeneralLovButton bookIdLovButton;
    public JTextField bookIdTextField;
    public GeneralLovButton campaignIdLovButton;
    public JTextField campaignIdTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    /**
     * The header entity passed to the related-information call in bringUpVslInformation.
     */
    private Somas componentBindingSource;
    public GeneralLovButton consignmentStoreIdLovButton;
    public JTextField consignmentStoreIdTextField;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public GeneralLovButton empIdLovButton2;
    public JTextField empIdTextField;
    public JTextField empIdTextField2;
    public JTextField markingTextField;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton salescat1IdLovButton;
    public JTextField salescat1IdTextField;
    public GeneralLovButton salescat2IdLovButton;
    public JTextField salescat2IdTextField;
    public GeneralLovButton salescat3IdLovButton;
    public JTextField salescat3IdTextField;
    public GeneralLovButton saletypeIdLovButton;
    public JTextField saletypeIdTextField;
    public JTable solineKitTable;
    public JTable solineTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton termIdLovButton;
    public JTextField termIdTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public JTextField vslIdTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;
 
}
