package com.solrolin.app.worptn.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.Worptmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbdtm.model.DataModel;
import com.solrolin.epbdtm.model.DataModelAdapter;
import com.solrolin.epbdtm.model.DataModelEvent;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPlusaleutl;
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
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.PropertyStateEvent;

public class WORPTN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();

    public javax.swing.JTable worptlineTable;
    public javax.swing.JTextField deptIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton deptIdLovButton;
    public com.solrolin.epblovext.ui.GeneralLovButton suppIdLovButton;
    public javax.swing.JTextField suppIdTextField;
    public javax.swing.JTextField projIdTextField;
    public javax.swing.JTable worptMatTable;
    public javax.swing.JTextField empIdTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton empIdLovButton;

    public com.solrolin.epblovext.ui.GeneralLovButton projIdLovButton;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    private void doColumnUpdatedForWorptlineMat(int row, String columnName, Object value, Map<String, Object> columnToValueMapping) {

        try {

            EpbTableModel epbTableModel = (EpbTableModel) worptMatTable.getModel();
            // The map is copied so the caller's map is never changed; every branch edits and
            // writes back this copy through setRow.
            columnToValueMapping = new HashMap<String, Object>(columnToValueMapping);

            if ("OPT_ID".equals(columnName)) {

                columnToValueMapping.put("OPT_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STORE_ID".equals(columnName)) {

                columnToValueMapping.put("STORE_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping);

            } else if ("LINE_TYPE".equals(columnName)) {

                // Switching line type wipes any item identity and attributes left by the old type,
                // and resets quantities and ratio to one so STK_QTY stays consistent with UOM_QTY
                // times UOM_RATIO.
                String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();

                columnToValueMapping.put("PLU_ID", null);
                columnToValueMapping.put("STK_ID", null);
                columnToValueMapping.put("MODEL", null);
                if (!"T".equals(lineType) && !"M".equals(lineType)) {
                    columnToValueMapping.put("NAME", null);
                }

                // NAME is cleared here on every line type, so the conditional clear just above
                // does not keep the name for text or misc lines.
                columnToValueMapping.put("NAME", null);

                columnToValueMapping.put("UOM", null);
                columnToValueMapping.put("UOM_ID", null);

                columnToValueMapping.put("STKATTR1_ID", null);
                columnToValueMapping.put("STKATTR1", null);

                columnToValueMapping.put("STKATTR2_ID", null);
                columnToValueMapping.put("STKATTR2", null);

                columnToValueMapping.put("STKATTR3_ID", null);
                columnToValueMapping.put("STKATTR3", null);

                columnToValueMapping.put("STKATTR4_ID", null);
                columnToValueMapping.put("STKATTR4", null);

                columnToValueMapping.put("STKATTR5_ID", null);
                columnToValueMapping.put("STKATTR5", null);

                // Quantity and ratio restart at one rather than null so later stock quantity
                // arithmetic has operands.
                columnToValueMapping.put("UOM_QTY", BigDecimal.ONE);
                columnToValueMapping.put("STK_QTY", BigDecimal.ONE);
                columnToValueMapping.put("UOM_RATIO", BigDecimal.ONE);

                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("PROJ_ID".equals(columnName)) {

                columnToValueMapping.put("PROJ_NAME", value);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("STK_ID".equals(columnName)) {

                // The typed value stands in as the name until the stock lookup below replaces it;
                // if no stock is found the name is blanked.
                columnToValueMapping.put("NAME", value);

                Stkmas stkmas = getStkmas(columnToValueMapping);

                // A stock record with a null or empty id counts as not found and takes the
                // clearing branch.
                if (stkmas != null && stkmas.getStkId() != null && !"".equals(stkmas.getStkId())) {

                    columnToValueMapping.put("NAME", stkmas.getName());
                    // getLineType is dereferenced without a null check, so a stock record with no
                    // line type throws here and the whole edit is reported through the catch
                    // block.
                    columnToValueMapping.put("LINE_TYPE", stkmas.getLineType().toString());
                    columnToValueMapping.put("MODEL", stkmas.getModel());
                    columnToValueMapping.put("PLU_ID", stkmas.getStkId());

                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", stkmas.getStkattr1Id());
                    columnToValueMapping.put("STKATTR2_ID", stkmas.getStkattr2Id());
                    columnToValueMapping.put("STKATTR3_ID", stkmas.getStkattr3Id());
                    columnToValueMapping.put("STKATTR4_ID", stkmas.getStkattr4Id());
                    columnToValueMapping.put("STKATTR5_ID", stkmas.getStkattr5Id());

                    // The store is reset to the item's default store whenever the item changes,
                    // overwriting any store already on the line.
                    columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkmas.getStkId()));

                    columnToValueMapping.put("UOM_ID", stkmas.getUomId());
                    columnToValueMapping.put("UOM_ID_NAME", getUomName(stkmas.getUomId()));

                    // When a secondary unit exists it becomes the line's working unit, and the
                    // ratio converts it to the base unit; without one the base unit is used and
                    // the existing ratio is kept.
                    if (stkmas.getSuomId() != null && !"".equals(stkmas.getSuomId())) {
                        columnToValueMapping.put("UOM", stkmas.getSuomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getSuomId()));
                        BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(applicationHomeVariable.getHomeOrgId(), stkmas.getStkId(),
                                stkmas.getUomId(), stkmas.getSuomId());
                        columnToValueMapping.put("UOM_RATIO", uomRatio);
                        // STK_QTY must be computed after UOM_RATIO is put, since getStkQty reads
                        // the ratio from this same map.
                        BigDecimal stkQty = getStkQty(columnToValueMapping);
                        columnToValueMapping.put("STK_QTY", stkQty);
                    } else {
                        columnToValueMapping.put("UOM", stkmas.getUomId());
                        columnToValueMapping.put("UOM_NAME", getUomName(stkmas.getUomId()));
                    }
                } else {
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    columnToValueMapping.put("NAME", "");
                    columnToValueMapping.put("PLU_ID", "");

                    columnToValueMapping.put("STKATTR1", "");
                    columnToValueMapping.put("STKATTR2", "");
                    columnToValueMapping.put("STKATTR3", "");
                    columnToValueMapping.put("STKATTR4", "");
                    columnToValueMapping.put("STKATTR5", "");

                    columnToValueMapping.put("STKATTR1_ID", "");
                    columnToValueMapping.put("STKATTR2_ID", "");
                    columnToValueMapping.put("STKATTR3_ID", "");
                    columnToValueMapping.put("STKATTR4_ID", "");
                    columnToValueMapping.put("STKATTR5_ID", "");

                    columnToValueMapping.put("STKATTR1_NAME", "");
                    columnToValueMapping.put("STKATTR2_NAME", "");
                    columnToValueMapping.put("STKATTR3_NAME", "");
                    columnToValueMapping.put("STKATTR4_NAME", "");
                    columnToValueMapping.put("STKATTR5_NAME", "");
                }
                // Attribute names are refreshed in both outcomes, so cleared ids yield cleared
                // names and found ids yield looked-up names.
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                // The row is written before bringing up related information, which receives the
                // table model and may read the stored row.
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("NAME".equals(columnName)) {
                // A name typed without a stock id turns the line into a misc line; a line that has
                // a stock id keeps its type.
                String stkId = (columnToValueMapping.get("STK_ID") == null) ? "" : (String) columnToValueMapping.get("STK_ID");
                if ("".equals(stkId)) {
                    String lineType = (columnToValueMapping.get("LINE_TYPE") == null) ? "S" : columnToValueMapping.get("LINE_TYPE").toString();
                    columnToValueMapping.put("LINE_TYPE", "M");
                    //T-text line ; M-misc line; S - stock line
                }
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM".equals(columnName)) {

                columnToValueMapping.put("UOM_NAME", value);

                // Changing the unit recalculates the ratio first and then the stock quantity,
                // because the quantity depends on the new ratio.
                BigDecimal uomRatio = getDefaultUomRatio(columnToValueMapping);
                columnToValueMapping.put("UOM_RATIO", uomRatio);

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_QTY".equals(columnName)) {

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("UOM_RATIO".equals(columnName)) {

                BigDecimal stkQty = getStkQty(columnToValueMapping);
                columnToValueMapping.put("STK_QTY", stkQty);
                epbTableModel.setRow(row, columnToValueMapping);

            } else if ("PLU_ID".equals(columnName)) {
                String pluId = (columnToValueMapping.get("PLU_ID") == null) ? "" : (String) columnToValueMapping.get("PLU_ID");
                if (!"".equals(pluId)) {
                    // The lookup flag is the inverse of the attrValidate setting: "Y" there passes
                    // "N", any other value or no value passes "Y".
                    String setFlg = "Y".equals(EpbCommonQueryUtility.getSetting("attrValidate")) ? "N" : "Y";
                    PluBean pluBean = EpPlusaleutl.getPlusaleutl(applicationHomeVariable.getHomeOrgId(), applicationHomeVariable.getHomeLocId(), pluId, setFlg);

                    // An unknown or empty PLU leaves every other field untouched; only attribute
                    // names are refreshed and the row rewritten.
                    if (pluBean != null && pluBean.getStkId() != null && !"".equals(pluBean.getStkId())) {

                        columnToValueMapping.put("LINE_TYPE", pluBean.getLineType().toString());
                        columnToValueMapping.put("MODEL", pluBean.getModel());
                        columnToValueMapping.put("STK_ID", pluBean.getStkId());
                        columnToValueMapping.put("NAME", pluBean.getName());

                        columnToValueMapping.put("STKATTR1", pluBean.getStkattr1());
                        columnToValueMapping.put("STKATTR2", pluBean.getStkattr2());
                        columnToValueMapping.put("STKATTR3", pluBean.getStkattr3());
                        columnToValueMapping.put("STKATTR4", pluBean.getStkattr4());
                        columnToValueMapping.put("STKATTR5", pluBean.getStkattr5());

                        columnToValueMapping.put("STKATTR1_ID", pluBean.getStkattr1Id());
                        columnToValueMapping.put("STKATTR2_ID", pluBean.getStkattr2Id());
                        columnToValueMapping.put("STKATTR3_ID", pluBean.getStkattr3Id());
                        columnToValueMapping.put("STKATTR4_ID", pluBean.getStkattr4Id());
                        columnToValueMapping.put("STKATTR5_ID", pluBean.getStkattr5Id());

                        // As with a stock id entry, a resolved PLU resets the store to the item's
                        // default store.
                        columnToValueMapping.put("STORE_ID", EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, pluBean.getStkId()));

                        columnToValueMapping.put("UOM_ID", pluBean.getUomId());
                        columnToValueMapping.put("UOM_ID_NAME", getUomName(pluBean.getUomId()));

                        if (pluBean.getSuomId() != null && !"".equals(pluBean.getSuomId())) {
                            columnToValueMapping.put("UOM", pluBean.getSuomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getSuomId()));
                            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(
                                    applicationHomeVariable.getHomeOrgId(),
                                    pluBean.getStkId(),
                                    pluBean.getUomId(),
                                    pluBean.getSuomId());
                            columnToValueMapping.put("UOM_RATIO", uomRatio);

                            BigDecimal stkQty = getStkQty(columnToValueMapping);
                            columnToValueMapping.put("STK_QTY", stkQty);
                        } else {
                            columnToValueMapping.put("UOM", pluBean.getUomId());
                            columnToValueMapping.put("UOM_NAME", getUomName(pluBean.getUomId()));
                        }
                    }

                }
                getStkattr1Name(columnToValueMapping);
                getStkattr2Name(columnToValueMapping);
                getStkattr3Name(columnToValueMapping);
                getStkattr4Name(columnToValueMapping);
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
                bringUpRelatedInformationForDocumentLine(columnToValueMapping, epbTableModel);
            } else if ("STKATTR1".equals(columnName)) {
                getStkattr1Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR2".equals(columnName)) {
                getStkattr2Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR3".equals(columnName) || "STKATTR3_ID".equals(columnName)) {
                getStkattr3Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR4".equals(columnName) || "STKATTR4_ID".equals(columnName)) {
                getStkattr4Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            } else if ("STKATTR5".equals(columnName) || "STKATTR5_ID".equals(columnName)) {
                getStkattr5Name(columnToValueMapping);
                epbTableModel.setRow(row, columnToValueMapping);
            }

        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    /**
     * Builds a new header defaulted to the home organisation, location, user, employee and
     * department, with status 'A' and the current time as document date.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {

        Worptmas worptmas = new Worptmas();

        worptmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        worptmas.setLocId(applicationHomeVariable.getHomeLocId());
        worptmas.setStatusFlg(new Character('A'));

        worptmas.setUserId(applicationHomeVariable.getHomeUserId());
        worptmas.setDocDate(new Date(System.currentTimeMillis()));

        worptmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        worptmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        return worptmas;
    }

    private void setupTriggers() {
        try {
            worptlineTable.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {

                public void valueChanged(javax.swing.event.ListSelectionEvent e) {

                    // Intermediate selection events during a drag are ignored so parameters are
                    // loaded once per final selection.
                    if (e.getValueIsAdjusting()) {
                        return;
                    }
                    // Parameters follow the line only for a single selected row; multi selection
                    // or no selection leaves them as they were.
                    if (worptlineTable.getSelectedRows() != null && worptlineTable.getSelectedRows().length == 1) {
                        EpbTableModel epbTableModel = (EpbTableModel) worptlineTable.getModel();
                        final int viewIndex = worptlineTable.getSelectedRows()[0];
                        // The view index is converted because sorting or filtering can make view
                        // and model row order differ.
                        final int modelIndex = worptlineTable.convertRowIndexToModel(viewIndex);
                        Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(modelIndex);
                        setPara(columnToValueMapping);
                    }
                }
            });
            final EpbTableModel epbTableModel = (EpbTableModel) worptlineTable.getModel();
            final DataModel dataModel = epbTableModel.getDataModel();
            dataModel.addDataModelListener(new DataModelAdapter() {

                // Totals are recalculated after every data model operation completes, not on
                // individual cell edits.
                public void dataModelWorkDone(DataModelEvent dataModelEvent) {

                    calculateTotals();
                }
            });
            EpbApplicationUtility.findBinding(empIdTextField, bindingGroup).addBindingListener(new UiTriggerBindingListener() {

                public void targetChanged(Binding binding, PropertyStateEvent propertyStateEvent) {
                    // The employee details are fetched only when the typed id matches an entry in
                    // the LOV result list, so partial or invalid ids cause no lookup.
                    if (empIdLovButton.getLov().validateFromResultList(empIdTextField.getText())) {
                        bringUpEmpInformation();
                    }
                }
            });
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void setupInputVerifiers() {

        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
    }

    private void bringUpEmpInformation() {

        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            // Triggers on the employee field are switched off during the update so that changes
            // made here do not fire the employee listener again.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);

            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            // An empty id returns early; the finally block still turns the triggers back on.
            if (empId == null || empId.length() == 0) {
                return;
            }

            // Read from database
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,
                    "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }

            // The department is only overwritten when the employee has one, so a blank department
            // on the employee keeps the current value.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }

        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        } finally {
            // The mapping is null only if turning the triggers off failed, in which case there is
            // nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills OPT_NAME from OPTMAS for the home organisation; a non-string, empty or unknown OPT_ID
     * gives an empty name.
     */
    private void getOptName(Map<String, Object> columnToValueMapping) {

        try {
            String optId = (columnToValueMapping.get("OPT_ID") instanceof String) ? (String) columnToValueMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (optId != null && !"".equals(optId)) {
                Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                        "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ? ", Arrays.asList(new Object[]{orgId, optId}));
                if (optmas != null) {
                    columnToValueMapping.put("OPT_NAME", optmas.getDescription());
                } else {
                    columnToValueMapping.put("OPT_NAME", "");
                }
            } else {
                columnToValueMapping.put("OPT_NAME", "");
            }
        } catch (final Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
