package com.solrolin.app.prnn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Prmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class PRNN extends JInternalFrame implements EpbApplication, ActionListener {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
        
    private Map<String, Object> doGetFactualNewColumnToValueMappingForPrref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // build blank columnToValueMapping
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // extract reference values
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Both keys are read from REC_KEY of the reference row.
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // Negating the current time gives a negative temporary key for a row not yet saved;
            // two rows made within the same millisecond get the same key.
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // Next line number taken from the LINE_NO values already in the reference table.
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(prrefTable, "LINE_NO");
           
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);       

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    private Map<String, Object> doGetFactualNewColumnToValueMappingForPrlineDist(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // build blank columnToValueMapping
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();

            // extract reference values
            final BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("MAIN_REC_KEY");
            final BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            final BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            final BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(prlineDistTable, "LINE_NO");
            // The store defaults to the home location's store, and its name is filled in at the
            // same time so the row shows it without a further lookup.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId());
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
           
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

   
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        // create new Prmas instance
        final Prmas prmas = new Prmas();

        // setting its default values
        prmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        prmas.setLocId(applicationHomeVariable.getHomeLocId());
        // New headers start with status 'A' and the home organisation, location, user, employee
        // and department, dated now.
        prmas.setStatusFlg(new Character('A'));
        prmas.setUserId(applicationHomeVariable.getHomeUserId());
        prmas.setDocDate(new Date(System.currentTimeMillis()));
        prmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        prmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        
        return prmas;
    }
    

    /**
     * Right-click selects a line and opens the completion menu; double-click on the selected line
     * completes it directly.
     */
    private void setupListeners() {
        try {
            prlineTable.addMouseListener(new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    // Popup triggers differ by platform: some fire on press and others on release,
                    // so both handlers check isPopupTrigger.
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }
                
                public void mouseReleased(MouseEvent e) {
                    if (e.isPopupTrigger()) {
                        showMenu(e);
                    }
                }
                
                public void mouseClicked(MouseEvent e) {  
              
                     if (e.getClickCount() >= 2 &&  
                         prlineTable.rowAtPoint(e.getPoint()) == prlineTable.getSelectedRow()) {  
                          // A double-click counts only when it lands on the row already selected,
                          // so a double-click that would first move the selection does not
                          // complete a line.
                          doCompleteButtonActionPerformed();
                          return;
                     }  
                }
                
                private void showMenu(MouseEvent e) {
                    Point point = e.getPoint();
                    
                    int rowIndex = prlineTable.rowAtPoint(point);
                    
                    // A click below the last row gives -1; no menu is shown then.
                    if (rowIndex == -1) {
                        return;
                    }
                    
                    // Select the row under the cursor before showing the menu, so the menu acts on
                    // the row that was right-clicked rather than on the previous selection.
                    prlineTable.getSelectionModel().setSelectionInterval(rowIndex, rowIndex);
                    
                    CompleteTableMenu prlineTableMenu = new CompleteTableMenu(applicationHomeVariable, PRNN.this);
                    
                    prlineTableMenu.show(prlineTable, e.getX(), e.getY());
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
   
    private void setupTriggers() {
        try {
            //Setup Triggers for Entity Table By Binding listeners modules

            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Employee details are loaded only when the typed id is found in the lookup
                    // list; free text that matches nothing leaves the other fields as they are.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            
            //calculate total for specified fields and set value to for specified fields 
            //when there is changes on data in line-dist table.
            EpbTableModel linedistEpbTableModel = (EpbTableModel) prlineDistTable.getModel();
            // Totals are recalculated after every completed change to the distribution data, and
            // line totals below after every change to the line data.
            DataModel linedistDataModel = linedistEpbTableModel.getDataModel();
            linedistDataModel.addDataModelListener(new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateLinedistTotals();
                }
            });
            
            //calculate total for specified fields and set value to for specified fields 
            //when there is changes on data in line pay table module.
            EpbTableModel prlinePayEpbTableModel = (EpbTableModel) prlineTable.getModel();
            final DataModel prlineDataModel = prlinePayEpbTableModel.getDataModel();
            prlineDataModel.addDataModelListener(new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
            final InfoTableModel infoTableModel = (InfoTableModel) stkInfoTable.getModel();
            DataModel infoDataModel = infoTableModel.getDataModel();
            infoDataModel.addDataModelListener(new DataModelAdapter() {
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Walks the view rows of the line table and maps each to its model index, so
                    // the info row read is the one behind the row on screen even when sorting or
                    // filtering is active.
                    for (int i = 0; i < ((EpbTableModel) prlineTable.getModel()).getRowCount(); i++) {
                        int rowModelIndex = prlineTable.convertRowIndexToModel(i);
                        Map<String, Object> columnToValueMappingForInfo = infoTableModel.getColumnToValueMapping(rowModelIndex);
                        // A missing or empty LINE_MSG means the line has no message; only a
                        // non-empty one marks the row.
                        String errMsg = columnToValueMappingForInfo.get("LINE_MSG") == null ?
                            null : columnToValueMappingForInfo.get("LINE_MSG").toString();
                        if (errMsg != null && errMsg.length() > 0) {
                            // Each matching row replaces the selection, so when several rows carry
                            // a message the last one stays selected.
                            prlineTable.getSelectionModel().setSelectionInterval(i, i);
                        }
                    }

                }
            });                      
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    /**
     * Each field is checked against the list of its lookup button, so a value not in that list is
     * rejected on input.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(tradeIdTextField, tradeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(transportIdTextField, transportIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purtypeIdTextField, purtypeIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat1IdTextField, purcat1IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat2IdTextField, purcat2IdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(purcat3IdTextField, purcat3IdLovButton);
    }
   
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        
        try {
            // UI triggers on the employee field are switched off while this runs so that writing
            // the department does not start another trigger chain; the finally block switches them
            // back on on every exit path, including the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            
            String empId = empIdTextField.getText();
            
            final String orgId = applicationHomeVariable.getHomeOrgId();
            
            if (empId == null || empId.length() == 0) {
                return;
            }
            
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                EpEmp.class,
                "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                Arrays.asList(new Object[] {empId, orgId})
            );
            
            if (epEmp == null) {
                return;
            }
            
            // A blank or missing department on the employee leaves the current department
            // untouched instead of clearing it.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
            
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // Null when turnOffUiTriggers itself threw, in which case there is nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            // Missing values become empty strings so the equals comparisons below cannot throw on
            // null.
            String pluId = columnToValueMapping.get("PLU_ID") == null ?
                "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = (String) (columnToValueMapping.get("STK_ID") == null ?
                "" : columnToValueMapping.get("STK_ID"));
            String stattr1 = (String) (columnToValueMapping.get("STKATTR1") == null ?
                "" : columnToValueMapping.get("STKATTR1"));
            String stattr2 = (String) (columnToValueMapping.get("STKATTR2") == null ?
                "" : columnToValueMapping.get("STKATTR2"));
            String stattr3 = (String) (columnToValueMapping.get("STKATTR3") == null ?
                "" : columnToValueMapping.get("STKATTR3"));
            String stattr4 = (String) (columnToValueMapping.get("STKATTR4") == null ?
                "" : columnToValueMapping.get("STKATTR4"));
            String stattr5 = (String) (columnToValueMapping.get("STKATTR5") == null ?
                "" : columnToValueMapping.get("STKATTR5"));
            if (pluId != null && !"".equals(pluId)) {
                String setFlg = "N";
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(),
                        applicationHomeVariable.getHomeLocId(), pluId, "N");
                
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId())) &&
                    stkId.equals(pluBean.getStkId()) && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1()) &&
                    (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2()) &&
                    (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3()) &&
                    (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4()) &&
                    (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                    // Leave PLU_ID unchanged when the existing PLU matches the line's stock and
                    // attributes.
                    return;
                }
            }

            if (stkId != null && !"".equals(stkId)) {
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5);
                // PLU_ID is overwritten only by a non-empty lookup result that differs from the
                // current one; an empty result keeps the old value.
                if (newPluId != null && !newPluId.equals("") && !newPluId.equals(pluId)) {
                    columnToValueMapping.put("PLU_ID", newPluId);
                }
            } else {
                // With no stock id the line cannot have a PLU, so it is cleared.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }
    
    private BindingGroup bindingGroup;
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
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTable prlineDistTable;
    public JTable prlineTable;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public JTable prrefTable;
    public GeneralLovButton purcat1IdLovButton;
    public JTextField purcat1IdTextField;
    public GeneralLovButton purcat2IdLovButton;
    public JTextField purcat2IdTextField;
    public GeneralLovButton purcat3IdLovButton;
    public JTextField purcat3IdTextField;
    public GeneralLovButton purtypeIdLovButton;
    public JTextField purtypeIdTextField;
    public JTable stkInfoTable;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    
}
