package com.solrolin.app.valueadjn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Invvaluemas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class VALUEADJN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId10LovButton;
    public javax.swing.JTextField anaId10TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId1LovButton;
    public javax.swing.JTextField anaId1TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId2LovButton;
    public javax.swing.JTextField anaId2TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId3LovButton;
    public javax.swing.JTextField anaId3TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId4LovButton;
    public javax.swing.JTextField anaId4TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId5LovButton;
    public javax.swing.JTextField anaId5TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId6LovButton;
    public javax.swing.JTextField anaId6TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId7LovButton;
    public javax.swing.JTextField anaId7TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId8LovButton;
    public javax.swing.JTextField anaId8TextField;
    public com.solrolin.epblovext.ui.AnalysisLovButton anaId9LovButton;
    public javax.swing.JTextField anaId9TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public javax.swing.JTextField deptIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTable invvaluelineStoreTable;
    public javax.swing.JTable invvaluelineTable;
    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    public javax.swing.JTextField projIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;

    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    /**
     * When VALAREA_ID changes, the row is rewritten with VALAREA_NAME set to the new VALAREA_ID
     * value. Other column changes are ignored.
     */
    private void doColumnUpdatedForStoreOnlineCascadingModule(final int row, final String columnName, final Object newValue, final Map<String, Object> currentColumnToValueMapping) {
        try {
            final EpbTableModel tableModel = (EpbTableModel) invvaluelineStoreTable.getModel();
            
            // The row values are copied so the caller's map is not changed.
            final Map<String, Object> columnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            
            if ("VALAREA_ID".equals(columnName)) {
                columnToValueMapping.put("VALAREA_NAME", newValue);
                tableModel.setRow(row, columnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    /**
     * This returns the same fixed list for every row, whatever the reference values are.
     */
    private String[] doGetFactualEditableColumnsForStoreOnlineCascadingModule(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            final String[] mandatoryColumns = {"LINE_NO", "VALAREA_ID", "ADJ_VALUE", "TRN_ADJ_VALUE", "REMARK"};
            return mandatoryColumns;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[0];
        }
    }
    
    /**
     * This builds the default values for a new store line. The parent's REC_KEY becomes
     * MAS_REC_KEY, and both adjustment amounts start at zero. If anything fails, an empty map is
     * returned after the error is shown.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForStoreOnlineCascadingModule(final Map<String, Object> referenceColumnToValueMapping) {
        try {
            final Map<String, Object> columnToValueMapping = new HashMap<>();
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary REC_KEY is the current time in milliseconds negated, so it is always
            // negative. For example, 1700000000000 becomes -1700000000000.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);            
            // The next line number is taken from the lines already in the store table.
            final BigDecimal lineNo = com.solrolin.epbett.util.EpbCommonSysUtility.getAppLineNo(invvaluelineStoreTable, "LINE_NO");
            final BigDecimal adjValue = BigDecimal.ZERO;
            final BigDecimal trnAdjValue = BigDecimal.ZERO;
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("ADJ_VALUE", adjValue);
            columnToValueMapping.put("TRN_ADJ_VALUE", trnAdjValue);            
            
            return columnToValueMapping;
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new HashMap<>();
        }
    }
    
    /**
     * A new header defaults to the home org, location, user, employee and department, with status
     * 'A' and today's date.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        final Invvaluemas invvaluemas = new Invvaluemas();
        invvaluemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        invvaluemas.setLocId(applicationHomeVariable.getHomeLocId());
        invvaluemas.setStatusFlg(new Character('A'));
        invvaluemas.setUserId(applicationHomeVariable.getHomeUserId());
        invvaluemas.setDocDate(new Date(System.currentTimeMillis()));
        invvaluemas.setEmpId(applicationHomeVariable.getHomeEmpId());
        invvaluemas.setDeptId(applicationHomeVariable.getHomeDeptId());
        return invvaluemas;
    }
    private void setupTriggers() {        
        EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
            @Override
            public void targetChanged(Binding binding, PropertyStateEvent pse) {
                // The employee details are only pulled in when the typed id matches an entry in
                // the lookup list.
                if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {                
                    bringUpEmpInformation();
                }
            }
        });
                
        // This listens to the model behind invvaluelineTable, not the store table.
        final EpbTableModel epbTableModel = (EpbTableModel) invvaluelineTable.getModel();
        final DataModel dataModel = epbTableModel.getDataModel();
        
        dataModel.addDataModelListener(new DataModelAdapter() {
            @Override
            public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                // Totals are recalculated after every completed piece of data model work on the
                // line table.
                calculateTotals();
            }
        });
    }    
    
    /**
     * Each text field is checked against the list of its paired lookup button.
     */
    private void setupInputVerifiers() {
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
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
    }
    
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            // UI triggers on the employee field are switched off while this runs, so filling in
            // the department does not fire listeners again. The finally block turns them back on
            // even on the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            
            final String empId = empIdTextField.getText();
            final String orgId = applicationHomeVariable.getHomeOrgId();
            
            // An empty employee id leaves the other fields untouched.
            if (empId == null || empId.length() == 0) {
                return;
            }
            
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));

            if (epEmp == null) {
                return;
            }
            
            // The department is only overwritten when the employee record has a non-empty one.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
            
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * Values that are not Strings, including null, are passed to the ratio lookup as null. The
     * method returns null if the lookup throws.
     */
    private BigDecimal getDefaultUomRatio(final Map<String, Object> columnToValueMapping) {
        try {
            final String orgId = applicationHomeVariable.getHomeOrgId();
            final String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            final String uomId = ((columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null);            
            final String toUomId = ((columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null);
            final BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            
            return uomRatio;                                   
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return null;
        }
    }
    
    /**
     * This returns "" for an empty code, an unknown code or any failure. Failures are neither
     * logged nor shown.
     */
    private String getUomName(String uom) {
        try {
            if (uom == null || "".equals(uom)) {
                return "";
            }
            
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));

            if (stkuom == null) {
                return "";
            }
                        
            return stkuom.getName();
        } catch (Throwable t) {
            return "";
        }
    }
    
    private Stkmas getStkmas(final Map<String, Object> columnToValueMapping){
        try{
            final String stkId = ((columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null);
            // An empty Stkmas is returned instead of null, so callers can read its fields without
            // checking for null.
            if(stkId == null || "".equals(stkId)){
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if(stkmas != null){
                return stkmas;
            }else{
                return new Stkmas();
            }
        }catch(Throwable t){
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new Stkmas();
        }
    }
    
    /**
     * This recomputes NEW_VALUE and NEW_UNIT_COST from ADJ_VALUE, STK_VALUE and STK_QTY. The
     * caller's map is changed in place.
     */
    private void bringUpAdjValueInformation(Map<String, Object> columnToValueMapping) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            // Values may arrive as formatted text, so commas are stripped before parsing. A null
            // ADJ_VALUE or STK_QTY throws here, and the catch block logs it and shows it to the
            // user.
            BigDecimal adjValue = new BigDecimal((columnToValueMapping.get("ADJ_VALUE").toString()).replaceAll(",", ""));            
            BigDecimal stkQty = new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", ""));
            
            if (adjValue != null && adjValue.compareTo(BigDecimal.ZERO) != 0) {
                
                // The new value is the current stock value plus the adjustment. For example,
                // 1,250.00 + (-50) gives 1200.00. A null STK_VALUE yields zero, and the adjustment
                // is not added.
                BigDecimal newValue = columnToValueMapping.get("STK_VALUE") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("STK_VALUE").toString()).replaceAll(",", "")).add(adjValue);
                                                
                // A zero quantity forces the unit cost to zero, because dividing by zero would
                // throw.
                if (stkQty != null && stkQty.compareTo(BigDecimal.ZERO) != 0) {                                        
                    
                    // The unit cost keeps 9 decimal places and is truncated, not rounded. For
                    // example, 100 / 3 gives 33.333333333, and -100 / 3 gives -33.333333333.
                    BigDecimal newUnitCost = newValue.divide(new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", "")), 9, BigDecimal.ROUND_DOWN);
                    
                    columnToValueMapping.put("NEW_UNIT_COST", newUnitCost);
                    columnToValueMapping.put("NEW_VALUE", newValue);
                } else {                    
                    
                    columnToValueMapping.put("NEW_UNIT_COST", BigDecimal.ZERO);
                    columnToValueMapping.put("NEW_VALUE", newValue);
                }
            } else {                                                                                
                
                // With no adjustment, the new value is just the current stock value. A null
                // STK_VALUE throws here and is reported.
                columnToValueMapping.put("NEW_VALUE", new BigDecimal((columnToValueMapping.get("STK_VALUE").toString()).replaceAll(",", "")));
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * The new unit cost is treated as the input, and both the new value and the adjustment are
     * derived from it. Null inputs count as zero.
     */
    private void bringUpNewUnitCostInformation(Map<String, Object> columnToValueMapping) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            BigDecimal newUnitCost = columnToValueMapping.get("NEW_UNIT_COST") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("NEW_UNIT_COST").toString()).replaceAll(",", ""));
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", ""));
            
            // The new value is the quantity times the unit cost. The adjustment is the gap from
            // the current value. For example, qty 10 at 12.5 gives 125, and with STK_VALUE 100 the
            // ADJ_VALUE is 25.
            BigDecimal newValue = stkQty.multiply(newUnitCost);
            BigDecimal stkValue = columnToValueMapping.get("STK_VALUE") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("STK_VALUE").toString()).replaceAll(",", ""));
            
            BigDecimal adjValue = newValue.subtract(stkValue);
            
            columnToValueMapping.put("NEW_VALUE", newValue);
            columnToValueMapping.put("ADJ_VALUE", adjValue);
                    
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    /**
     * This mirrors the ADJ_VALUE calculation using the TRN_ columns. The results are written back
     * into the given map.
     */
    private void bringUpTrnAdjValueInformation(Map<String, Object> columnToValueMapping) {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            BigDecimal trnAdjValue = new BigDecimal((columnToValueMapping.get("TRN_ADJ_VALUE").toString()).replaceAll(",", ""));            
            BigDecimal stkQty = new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", ""));
            
            if (trnAdjValue != null && trnAdjValue.compareTo(BigDecimal.ZERO) != 0) {
                
                BigDecimal trnNewValue = columnToValueMapping.get("TRN_STK_VALUE") == null ? BigDecimal.ZERO : new BigDecimal((columnToValueMapping.get("TRN_STK_VALUE").toString()).replaceAll(",", "")).add(trnAdjValue);
                                                
                if (stkQty != null && stkQty.compareTo(BigDecimal.ZERO) != 0) {                                        
                    
                    // This uses the same 9-place truncation as the base unit cost. For example, 10
                    // / 4 gives 2.500000000.
                    BigDecimal trnNewUnitCost = trnNewValue.divide(new BigDecimal((columnToValueMapping.get("STK_QTY").toString()).replaceAll(",", ""))  , 9, BigDecimal.ROUND_DOWN);
                    
                    columnToValueMapping.put("TRN_NEW_UNIT_COST", trnNewUnitCost);
                    columnToValueMapping.put("TRN_NEW_VALUE", trnNewValue);
                } else {                    
                    
                    columnToValueMapping.put("TRN_NEW_UNIT_COST", BigDecimal.ZERO);
                    columnToValueMapping.put("TRN_NEW_VALUE", trnNewValue);
                }
            } else {                                                                                
                
                columnToValueMapping.put("TRN_NEW_VALUE", new BigDecimal((columnToValueMapping.get("TRN_STK_VALUE").toString()).replaceAll(",", "")));
            }
        } catch (Throwable t) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

}
