package com.solrolin.app.clrbhn.ui;

import com.bririren.pst.entity.Clrbhmas;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.app.clrbhn.internal.ClrbhlineRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.AnalysisLovTextField;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.Arrays;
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

public class CLRBHN extends JInternalFrame implements EpbApplication {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final ClrbhlineRenderingConvertor clrbhlineRenderingConvertor = new ClrbhlineRenderingConvertor();
    public JTextField accIdTextField;
    public JTextField accNameTextField;
    public GeneralSystemConstantComboBox accTypeComboBox;
    public JTable clrbhlineTable;
    private Clrbhmas componentBindingSource;
    public JTextField deptIdTextField;
    public GeneralLovButton empIdLovButton;
    public JTextField empIdTextField;

    private BindingGroup bindingGroup;

    private void cleanUp() {
        try {
            clrbhlineRenderingConvertor.close();
            ((EpbTableModel) clrbhlineTable.getModel()).cleanUp();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doColumnUpdatedForClrbhline(int row, String columnName, Object value, Map<String, Object> currentColumnToValueMapping) {
        try {
            EpbTableModel model = (EpbTableModel) clrbhlineTable.getModel();
            // Edits go into a copy of the row's current values, and only setRow writes them back.
            // A branch that skips setRow leaves the row unchanged.
            Map<String, Object> changedColumnToValueMapping = new HashMap<String, Object>(currentColumnToValueMapping);
            // Each ID column is copied into its matching NAME column as the raw ID; the NAME
            // column is only filled in for display, so the ID itself is what gets stored. The
            // query selects "ACC_ID AS ACC_NAME" and the like for the same reason.
            if ("ACC_ID".equals(columnName)) {
                changedColumnToValueMapping.put("ACC_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("REF_ID".equals(columnName)) {
                changedColumnToValueMapping.put("REF_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("DEPT_ID".equals(columnName)) {
                changedColumnToValueMapping.put("DEPT_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("PROJ_ID".equals(columnName)) {
                changedColumnToValueMapping.put("PROJ_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("EMP_ID".equals(columnName)) {
                changedColumnToValueMapping.put("EMP_NAME", value);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CURR_ID".equals(columnName)) {
                // Changing the currency refreshes the rate first, because the debit, credit and
                // open-amount steps below all read CURR_RATE from this same map.
                BigDecimal rate = getCurrRate(changedColumnToValueMapping);
                changedColumnToValueMapping.put("CURR_RATE", rate);
                calculateCr(changedColumnToValueMapping);
                calculateDr(changedColumnToValueMapping);
                getOpenAmt(changedColumnToValueMapping);
                getClrOpenAmt(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CURR_RATE".equals(columnName)) {
                // A missing rate counts as zero. A zero rate clears every derived amount instead
                // of recalculating, so no amount is left computed from a rate of zero.
                BigDecimal currRate = (changedColumnToValueMapping.get("CURR_RATE") == null ? new BigDecimal("0") : (BigDecimal) changedColumnToValueMapping.get("CURR_RATE"));
                if (currRate.compareTo(new BigDecimal("0")) == 0) {
                    changedColumnToValueMapping.put("CURR_DR", null);
                    changedColumnToValueMapping.put("CURR_CR", null);
                    changedColumnToValueMapping.put("DR", null);
                    changedColumnToValueMapping.put("CR", null);
                    changedColumnToValueMapping.put("CURR_OPEN_DR", null);
                    changedColumnToValueMapping.put("OPEN_CR", null);
                    changedColumnToValueMapping.put("CLR_CURR_OPEN_DR", null);
                    changedColumnToValueMapping.put("CLR_OPEN_CR", null);
                } else {
                    calculateCr(changedColumnToValueMapping);
                    calculateDr(changedColumnToValueMapping);
                    getOpenAmt(changedColumnToValueMapping);
                    getClrOpenAmt(changedColumnToValueMapping);
                }
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CURR_CR".equals(columnName)) {
                // A line is either a credit or a debit: entering a currency credit clears both
                // debit columns before the credit is recalculated.
                changedColumnToValueMapping.put("CURR_DR", null);
                changedColumnToValueMapping.put("DR", null);
                calculateCr(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CURR_DR".equals(columnName)) {
                // The debit side mirrors the credit branch: it clears both credit columns so a
                // line never carries amounts on both sides.
                changedColumnToValueMapping.put("CURR_CR", null);
                changedColumnToValueMapping.put("CR", null);
                calculateDr(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
            } else if ("CLR_CURR_OPEN_AMT".equals(columnName)) {
                getClrOpenAmt(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
                // Only the clearing open amount triggers calculateTotals here; the other branches
                // rely on the data model listener in setupTriggers.
                calculateTotals();
            } else if ("CURR_OPEN_AMT".equals(columnName)) {
                getOpenAmt(changedColumnToValueMapping);
                model.setRow(row, changedColumnToValueMapping);
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void doFactualQueryForClrbhline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // REC_KEY is only used when it is a BigDecimal; a null map, a missing key or any other
            // type makes the query a no-op, and the table keeps its old rows.
            java.math.BigDecimal mainRecKeyValue = referenceColumnToValueMapping == null ? null : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null;
            if (mainRecKeyValue == null) {
                return;
            }
            EpbTableModel model = (EpbTableModel) clrbhlineTable.getModel();
            // Old rows are dropped before the new SQL is built. If building the SQL returns null,
            // the table is left empty rather than showing rows from the previous header.
            model.cleanUp();
            // Lines are filtered by MAS_REC_KEY equal to the header's REC_KEY and sorted by
            // LINE_NO and then REC_KEY, both ascending, so lines that share a number still come
            // back in a fixed order.
            String sqlString = EpbApplicationUtility.getAssembledSqlForOracle("CLRBHLINE", new String[]{"LINE_NO", "ITEM_DATE", "ACC_ID", "ACC_ID AS ACC_NAME", "DESCRIPTION", "ITEM_REF", "CURR_ID", "CURR_RATE", "CURR_DR", "CURR_CR", "DR", "CR", "CURR_OPEN_AMT", "OPEN_AMT", "CLR_CURR_OPEN_AMT", "CLR_OPEN_AMT", "REMARK", "REF_ID", "REF_ID AS REF_NAME", "EMP_ID", "EMP_ID AS EMP_NAME", "PROJ_ID", "PROJ_ID AS PROJ_NAME", "DEPT_ID", "DEPT_ID AS DEPT_NAME", "ANA_ID1", "ANA_ID2", "ANA_ID3", "ANA_ID4", "ANA_ID5", "ANA_ID6", "ANA_ID7", "ANA_ID8", "ANA_ID9", "ANA_ID10", "REF1", "REF2", "REF3", "REF4", "SRC_CODE", "SRC_LOC_ID", "SRC_REC_KEY", "SRC_DOC_ID", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE", "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "DTL_REC_KEY", "SRC_CODE AS SRC_CODE_NAME"}, new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{mainRecKeyValue}, null, null, new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sqlString == null) {
                return;
            }
            model.query(sqlString);
            System.out.println("clrbhline sql:"+sqlString);
            // Totals are recomputed after the query so the header matches the rows just loaded.
            calculateTotals();
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupEditors() {
        try {
            EpbTableModel model = (EpbTableModel) clrbhlineTable.getModel();
            // REF_ID and ACC_ID both use the ACCMAS lookup. The ten analysis columns map in order,
            // ANA_ID1 to GLANAID01 up to ANA_ID10 to GLANAID10.
            model.registerEditorComponent("REF_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            model.registerEditorComponent("PROJ_ID", new GeneralLovTextField("PROJMAS", applicationHomeVariable));
            model.registerEditorComponent("ACC_ID", new GeneralLovTextField("ACCMAS", applicationHomeVariable));
            model.registerEditorComponent("DEPT_ID", new GeneralLovTextField("DEPT", applicationHomeVariable));
            model.registerEditorComponent("EMP_ID", new GeneralLovTextField("EMP", applicationHomeVariable));
            model.registerEditorComponent("CURR_ID", new GeneralLovTextField("CURR", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID1", new AnalysisLovTextField("GLANAID01", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID2", new AnalysisLovTextField("GLANAID02", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID3", new AnalysisLovTextField("GLANAID03", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID4", new AnalysisLovTextField("GLANAID04", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID5", new AnalysisLovTextField("GLANAID05", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID6", new AnalysisLovTextField("GLANAID06", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID7", new AnalysisLovTextField("GLANAID07", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID8", new AnalysisLovTextField("GLANAID08", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID9", new AnalysisLovTextField("GLANAID09", applicationHomeVariable));
            model.registerEditorComponent("ANA_ID10", new AnalysisLovTextField("GLANAID10", applicationHomeVariable));
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Picks the account-name lookup from the account type held in the bound record: 'G' uses
     * Accmas, 'C' uses Customer and 'S' uses Supplier. Any other type, or none, gives null. Every
     * lookup is limited to the home org.
     */
    private final class AccNameConverter extends PostQueryConverter {

        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        };
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        };
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

            }
        };

        public AccNameConverter() {
            // The nulls are fine because this converter never does its own lookup; convertForward
            // hands the work to one of the three converters above.
            super(null, null, null);
        }

        @Override
        public String convertForward(String string) {
            try {
                Character selectedAccType = componentBindingSource.getAccType();
                if (new Character('G').equals(selectedAccType)) {
                    return accmasNamePostQueryConverter.convertForward(string);
                } else if (new Character('C').equals(selectedAccType)) {
                    return customerNamePostQueryConverter.convertForward(string);
                } else if (new Character('S').equals(selectedAccType)) {
                    return supplierNamePostQueryConverter.convertForward(string);
                } else {
                    return null;
                }
            } catch (Throwable t) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
                EpbExceptionMessenger.showExceptionMessage(t);
                return null;
            }
        }

    }

    private void setupTriggers() {
        try {
            accTypeComboBox.addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent itemEvent) {
                    if (itemEvent.getStateChange() == ItemEvent.SELECTED) {
                        //change action
                        Binding accNameBinding = EpbApplicationUtility.findBinding(accNameTextField, bindingGroup);
                        if (accNameBinding == null) {
                            // If the name field has no binding, the method returns early, and the
                            // account ID and name are not cleared either.
                            return;
                        }

                        accNameBinding.unbind();

                        if (((String) itemEvent.getItem()).equals("G")) {
                            accNameBinding.setConverter(new PostQueryConverter("Accmas", "accId", "accName") {

                                @Override
                                public void refreshAdditionalWhereClauseColumnPairs() {
                                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

                                }
                            });
                        } else if (((String) itemEvent.getItem()).equals("S")) {
                            accNameBinding.setConverter(new PostQueryConverter("Supplier", "suppId", "name") {

                                @Override
                                public void refreshAdditionalWhereClauseColumnPairs() {
                                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

                                }
                            });
                        } else if (((String) itemEvent.getItem()).equals("C")) {
                            accNameBinding.setConverter(new PostQueryConverter("Customer", "custId", "name") {

                                @Override
                                public void refreshAdditionalWhereClauseColumnPairs() {
                                    getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                                    getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{applicationHomeVariable.getHomeOrgId()});

                                }
                            });
                        }
                        accNameBinding.bind();

                        //Setting changed. Clear the accId and name
                        Object armsStatReport = itemEvent.getItem();
                        // The account ID and name are cleared only when the newly selected type
                        // differs from the type already in the bound record, compared as strings,
                        // with null equal only to null. Reselecting the stored type, such as while
                        // a record loads, keeps the existing account.
                        Object tableStatReport = componentBindingSource.getAccType();

                        if ((armsStatReport == null && tableStatReport == null) || (armsStatReport != null && tableStatReport != null && armsStatReport.toString().equals(tableStatReport.toString()))) {
                            return;
                        }

                        accIdTextField.setText("");
                        accNameTextField.setText("");
                    }
                }
            });
            //EmpId
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent event) {
                    // The department is looked up only when the typed employee ID matches an entry
                    // in the lookup's results, so free text that is not a known employee does not
                    // trigger it.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }

            });
            //clrbhCalculation
            EpbTableModel model = (EpbTableModel) clrbhlineTable.getModel();
            DataModel dataModel = model.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                public void dataModelWorkDone(DataModelEvent dataModelEvent) {
                    // Totals are recomputed each time the line model finishes work, which covers
                    // edits that have no calculateTotals call of their own.
                    calculateTotals();
                }
            });
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }

    }

    /**
     * Copies the employee's department into the department field. An empty ID, an unknown
     * employee, or a null or empty department leaves the field unchanged.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // UI triggers on the employee field are switched off while the department is filled
            // in, so setting the text does not start the listeners again. The finally block turns
            // them back on on every exit path, including the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            // The employee is matched on both ID and home org, so a matching ID in another org is
            // not picked up.
            EpEmp emp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (emp == null) {
                return;
            }
            if (emp.getDeptId() != null && !"".equals(emp.getDeptId())) {
                deptIdTextField.setText(emp.getDeptId());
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
