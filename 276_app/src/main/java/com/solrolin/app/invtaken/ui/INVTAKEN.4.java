package com.solrolin.app.invtaken.ui;

import com.bririren.pst.entity.EpEmp;
import com.solrolin.app.invtaken.internal.CustomRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.controller.InfoTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovButton;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovExtForPluTextField;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epblovext.ui.TableModelRowParameterLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class INVTAKEN extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final CustomRenderingConvertor customRenderingConvertor = new CustomRenderingConvertor();
    private InformationGetterThread informationGetterThread = null;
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
    public JTable invtakelineBinTable;
    public JTable invtakelineDiffTable;
    public JTable invtakelineInfoTable;
    public JTable invtakelineStoreDiffTable;
    public JTable invtakelineStoreTable;
    public JTable invtakelineTable;
    public JTable invtakemasStoreTable;
    public GeneralLovButton projIdLovButton;
    public JTextField projIdTextField;
    public GeneralLovButton storeIdLovButton;
    public JTextField storeIdTextField;
    private BindingGroup bindingGroup;

    private void setupListeners() {
        try {
            invtakelineDiffTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Skips the intermediate events fired while the user is still dragging the
                    // selection, so the detail query runs once per settled selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    ((EpbTableModel) invtakelineStoreDiffTable.getModel()).cleanUp();  /// must clear the detail table, most important!
                    // The detail query runs only when exactly one row is selected.
                    if ((invtakelineDiffTable.getSelectedRows() == null) || (invtakelineDiffTable.getSelectedRows().length != 1)) {
                        return;
                    }
                    int viewIndex = invtakelineDiffTable.getSelectedRows()[0];
                    // The selected index is in view order and must be mapped to the model before
                    // reading values, or a sorted or filtered table would load another row's
                    // stores.
                    int modelIndex = invtakelineDiffTable.convertRowIndexToModel(viewIndex);
                    Map<String, Object> columnToValueMapping = ((EpbTableModel) invtakelineDiffTable.getModel()).getColumnToValueMapping(modelIndex);
                    // REC_KEY may come back as any numeric type, so it goes through toString into
                    // BigDecimal; a null REC_KEY throws here and the store-diff table stays empty.
                    BigDecimal recKey = new BigDecimal(columnToValueMapping.get("REC_KEY").toString());
                    doQueryForLineStoreDiff(recKey);
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void setupTriggers() {
        try {
            (EpbApplicationUtility.findBinding(empIdTextField, bindingGroup)).addBindingListener(new UiTriggerBindingListener() {

                @Override
                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // Employee details are filled in only when the typed id matches an entry in
                    // the employee list.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                @Override
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    calculateTotals();
                }
            });
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Fills the department field from the employee record of the home organisation when the
     * employee id changes.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the employee field are switched off while this runs, so writing related
            // fields cannot re-enter this method; the finally block always switches them back on,
            // including on the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Nothing is looked up for a blank employee id; the finally block still restores the
            // triggers.
            if (empId == null || empId.length() == 0) {
                return;
            }
            String sql = "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ";
            List parameterList = Arrays.asList(new Object[]{empId, orgId});
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, sql, parameterList);
            if (epEmp == null) {
                return;
            }
            // The department is copied only when the employee has one, so an existing department
            // entry is never blanked by an employee without a department.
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
     * Ties each header text field to its lookup button so input can be validated against that
     * button's list.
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(storeIdTextField, storeIdLovButton);
    }

    /**
     * Registers lookup editors per column on each table; the attribute and bin editors take their
     * list parameter from another column of the same row, named as the last argument.
     */
    private void setupEditors() {
        try {
            EpbTableModel epbTableModel = (EpbTableModel) invtakelineTable.getModel();
            epbTableModel.registerEditorComponent("PLU_ID", new GeneralLovExtForPluTextField("PLUMASINV", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STK_ID", new GeneralLovTextField("STKMASINVINPUT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("UOM", new GeneralLovTextField("STKUOM", applicationHomeVariable));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("STKATTR1", new TableModelRowParameterLovTextField("STKMASATTR1", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR2", new TableModelRowParameterLovTextField("STKMASATTR2", applicationHomeVariable, "STK_ID"));
            epbTableModel.registerEditorComponent("STKATTR3", new TableModelRowParameterLovTextField("STKATTRDTL3", applicationHomeVariable, "STKATTR3_ID"));
            epbTableModel.registerEditorComponent("STKATTR4", new TableModelRowParameterLovTextField("STKATTRDTL4", applicationHomeVariable, "STKATTR4_ID"));
            epbTableModel.registerEditorComponent("STKATTR5", new TableModelRowParameterLovTextField("STKATTRDTL5", applicationHomeVariable, "STKATTR5_ID"));
            epbTableModel.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            epbTableModel.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
            epbTableModel = (EpbTableModel) invtakelineStoreTable.getModel();
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMAS", applicationHomeVariable));
            epbTableModel = (EpbTableModel) invtakelineBinTable.getModel();
            epbTableModel.registerEditorComponent("WH_ID", new GeneralLovTextField("WHMAS", applicationHomeVariable));
            epbTableModel.registerEditorComponent("BIN_ID", new TableModelRowParameterLovTextField("WHBINMAS", applicationHomeVariable, "WH_ID"));
            epbTableModel = (EpbTableModel) invtakemasStoreTable.getModel();
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMAS", applicationHomeVariable));
            epbTableModel = (EpbTableModel) invtakelineStoreDiffTable.getModel();
            epbTableModel.registerEditorComponent("STORE_ID", new GeneralLovTextField("STOREMAS", applicationHomeVariable));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Called when the window goes away: stops the background information thread and releases table
     * and renderer resources.
     */
    private void cleanUp() {
        try {
            this.customRenderingConvertor.close();
            ((EpbTableModel) invtakelineTable.getModel()).cleanUp();
            if (informationGetterThread != null) {
                // The information thread is only interrupted here, not joined, so it may still be
                // finishing when the info table model is cleaned up.
                informationGetterThread.interrupt();
            }
            ((InfoTableModel) invtakelineInfoTable.getModel()).cleanUp();
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Keeps PLU_ID in step with STK_ID and its attributes, writing any change back into the given
     * row map; null column values are treated as empty strings.
     */
    private void bringUpPluId(Map<String, Object> columnToValueMapping) {
        try {
            String pluId = columnToValueMapping.get("PLU_ID") == null ? "" : (String) columnToValueMapping.get("PLU_ID");
            String stkId = columnToValueMapping.get("STK_ID") == null ? "" : (String) columnToValueMapping.get("STK_ID");
            String stattr1 = columnToValueMapping.get("STKATTR1") == null ? "" : (String) columnToValueMapping.get("STKATTR1");
            String stattr2 = columnToValueMapping.get("STKATTR2") == null ? "" : (String) columnToValueMapping.get("STKATTR2");
            String stattr3 = columnToValueMapping.get("STKATTR3") == null ? "" : (String) columnToValueMapping.get("STKATTR3");
            String stattr4 = columnToValueMapping.get("STKATTR4") == null ? "" : (String) columnToValueMapping.get("STKATTR4");
            String stattr5 = columnToValueMapping.get("STKATTR5") == null ? "" : (String) columnToValueMapping.get("STKATTR5");

            // "N" is passed through to the PLU lookup as its set flag.
            String setFlg = "N";
            if (pluId != null && !"".equals(pluId)) {
                /* 检查PLU_ID是否对应着新的PLU_ID */
                PluBean pluBean = EpPluallutl.getPluallutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);
                // The PLU record is compared only when the lookup returns one whose STK_ID is null
                // or empty.
                if (pluBean != null && (pluBean.getStkId() == null || "".equals(pluBean.getStkId()))) {
                    // An attribute of "*" on the row counts as empty when compared with the PLU
                    // record, so a wildcard row matches a PLU with no attribute.
                    if (stkId.equals(pluBean.getStkId())
                            && (stattr1.equals("*") ? "" : stattr1).equals(pluBean.getStkattr1())
                            && (stattr2.equals("*") ? "" : stattr2).equals(pluBean.getStkattr2())
                            && (stattr3.equals("*") ? "" : stattr3).equals(pluBean.getStkattr3())
                            && (stattr4.equals("*") ? "" : stattr4).equals(pluBean.getStkattr4())
                            && (stattr5.equals("*") ? "" : stattr5).equals(pluBean.getStkattr5())) {
                        // When a newer PLU id is recorded, it replaces the current one; with no
                        // newer id the row is left as is. Either way the stock lookup below is
                        // skipped.
                        if (!(pluBean.getNewPluId() == null ? pluId : pluBean.getNewPluId()).equals(pluId)) {
                            columnToValueMapping.put("PLU_ID", pluBean.getNewPluId());
                        }
                        return;
                    }
                }
            }

            /* 检查STK_ID等属性(若有), 是否有相对应的PLU_ID */
            if (stkId != null && !"".equals(stkId)) {
                // Otherwise the PLU id is looked up from the stock id and attributes, with the
                // current PLU id passed along.
                String newPluId = EpPluallutl.getPluId(applicationHomeVariable, stkId, stattr1, stattr2, stattr3, stattr4, stattr5, pluId);
                // An empty result leaves the current PLU id unchanged rather than clearing it.
                if (newPluId != null && !"".equals(newPluId)) {
                    if (!newPluId.equals(pluId)) {
                        columnToValueMapping.put("PLU_ID", newPluId);
                    }
                }
            } else /// STK_ID为空时，则PLU_ID也设为空值
            {
                // Without a stock id the PLU id is cleared, even if one was typed.
                columnToValueMapping.put("PLU_ID", null);
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void doColumnUpdatedForInvtakeline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            // Delegates to the shared column handler with the line table's model, so errors are
            // logged and shown to the user instead of propagating to the table.
            doColumnUpdated(row, columnName, value, currentColumnToValueMapping, (EpbTableModel) invtakelineTable.getModel());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
