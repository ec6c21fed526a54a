package com.solrolin.app.won.ui;

import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommasorg;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Supplier;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovTextField;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbsct.ui.GeneralSystemConstantComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.awt.event.ActionListener;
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

public class WON extends JInternalFrame implements EpbApplication, ActionListener {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final GeneralLovTextField stkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField stkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField stkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField stkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField stkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);

    private final GeneralLovTextField wofgstkattr1GeneralLovTextField = new GeneralLovTextField("STKMASATTR1", applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr2GeneralLovTextField = new GeneralLovTextField("STKMASATTR2", applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr3GeneralLovTextField = new GeneralLovTextField("STKATTRDTL3", applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr4GeneralLovTextField = new GeneralLovTextField("STKATTRDTL4", applicationHomeVariable);
    private final GeneralLovTextField wofgstkattr5GeneralLovTextField = new GeneralLovTextField("STKATTRDTL5", applicationHomeVariable);

    private final GeneralLovTextField womatOptIdGeneralLovTextField = new GeneralLovTextField("ROUTEOPT", applicationHomeVariable);

    public JTextField attr1IdTextField;
    public JTextField attr2IdTextField;
    public JTextField attr3IdTextField;
    public JTextField attr4IdTextField;
    public JTextField attr5IdTextField;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dcityIdTextField;
    public JTextField dcountryIdTextField;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public JTextField empIdTextField;
    public JTextField leadTimeTextField;
    public JTextField routeIdTextField;
    public JTextField stkIdTextField;
    public JTextField storeIdTextField;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public JTable wofgAttrTable;
    public JTable wofgrTable;
    public JTable worefTable;
    private BindingGroup bindingGroup;

    /**
     * Builds the default values for a new row in the stock table: quantity 1, UOM ratio 1, cost
     * share 100 and the default store. If anything fails, the error is logged and shown, and an
     * empty map is returned, so the new row gets no defaults.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWofgr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            // Both the main key and the master key are taken from the REC_KEY of the reference
            // row.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The new row gets a negative key from the current time in milliseconds, so it cannot
            // clash with any positive key. Two rows created in the same millisecond would get the
            // same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            // The line number is worked out from the LINE_NO values already present in the table.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(wofgrTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal costDist = new BigDecimal("100");
            String storeId = getDefaultStoreId(applicationHomeVariable, null);
            String storeName = getStoreName(storeId);

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("COST_DIST", costDist);

            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", storeName);

            return columnToValueMapping;


        } catch (Throwable throwable) {
            // Errors are logged and shown to the user instead of being thrown, so the caller
            // always receives a map.
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<>();
        }
    }

    /**
     * Builds the key and line-number defaults for a new row in the reference table. On failure it
     * returns an empty map after logging and showing the error.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(worefTable, "LINE_NO");

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;


        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<>();
        }
    }

    /**
     * Builds the defaults for a new attribute row, with the planned quantity starting at 0. On
     * failure it returns an empty map after logging and showing the error.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWofgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * (-1));
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(wofgAttrTable, "LINE_NO");
            BigDecimal planQty = new BigDecimal("0");
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("PLAN_QTY", planQty);
            return columnToValueMapping;


        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<>();
        }
    }

    /**
     * Sets the lookup parameters for the header attribute fields. A null map clears all five.
     * Attributes 1 and 2 are filtered by the stock id, and attributes 3 to 5 by the matching
     * STKATTRn_ID value in the map. An empty value clears the filter and a non-empty value applies
     * it.
     */
    private void setPara(Map<String, Object> columnToValueMapping, String stkId) {
        if (columnToValueMapping == null) {
            this.stkattr1GeneralLovTextField.setParaId(null);
            this.stkattr2GeneralLovTextField.setParaId(null);
            this.stkattr3GeneralLovTextField.setParaId(null);
            this.stkattr4GeneralLovTextField.setParaId(null);
            this.stkattr5GeneralLovTextField.setParaId(null);
        } else {
            // attr1_id
            if ("".equals(stkId)) {
                this.stkattr1GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr1GeneralLovTextField.setParaId(stkId);
            }
            if ("".equals(stkId)) {
                this.stkattr2GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr2GeneralLovTextField.setParaId(stkId);
            }

            // attr3_id
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR3_ID");

            if ("".equals(stkattr3Id)) {
                this.stkattr3GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr3GeneralLovTextField.setParaId(stkattr3Id);
            }

            // attr4_id
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR4_ID");
            if ("".equals(stkattr4Id)) {
                this.stkattr4GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr4GeneralLovTextField.setParaId(stkattr4Id);
            }

            // attr5_id
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? "" : (String) columnToValueMapping.get("STKATTR5_ID");
            if ("".equals(stkattr5Id)) {
                this.stkattr5GeneralLovTextField.setParaId(null);
            } else {
                this.stkattr5GeneralLovTextField.setParaId(stkattr5Id);
            }
        }
    }

    /**
     * Sets the lookup parameters for the route option field and the attribute fields, based on the
     * values currently in the form. An empty route clears the route option filter.
     */
    private void setPara2() {
        String stkId = stkIdTextField.getText();
        String routeId = routeIdTextField.getText();
        if (routeId == null || routeId.equals("")) {
            womatOptIdGeneralLovTextField.setParaId(null);
        } else {
            womatOptIdGeneralLovTextField.setParaId(routeId);
        }

        if (stkId == null) {
            this.stkattr1GeneralLovTextField.setParaId(null);
            this.stkattr2GeneralLovTextField.setParaId(null);
            this.stkattr3GeneralLovTextField.setParaId(null);
            this.stkattr4GeneralLovTextField.setParaId(null);
            this.stkattr5GeneralLovTextField.setParaId(null);
        } else {
            // attr1_id

            if ("".equals(stkId)) {
                this.wofgstkattr1GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr1GeneralLovTextField.setParaId(stkId);
            }
            if ("".equals(stkId)) {
                this.wofgstkattr2GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr2GeneralLovTextField.setParaId(stkId);
            }

            // attr3_id
            String stkattr3Id = attr3IdTextField.getText();

            if ("".equals(stkattr3Id)) {
                this.wofgstkattr3GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr3GeneralLovTextField.setParaId(stkattr3Id);
            }

            // attr4_id
            String stkattr4Id = attr4IdTextField.getText();
            if ("".equals(stkattr4Id)) {
                this.wofgstkattr4GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr4GeneralLovTextField.setParaId(stkattr4Id);
            }

            // attr5_id
            String stkattr5Id = attr5IdTextField.getText();
            if ("".equals(stkattr5Id)) {
                this.wofgstkattr5GeneralLovTextField.setParaId(null);
            } else {
                this.wofgstkattr5GeneralLovTextField.setParaId(stkattr5Id);
            }
        }
    }

    /**
     * Fills the lead time from the organisation-level BOM row that matches the stock and route. If
     * there is no such row, the current value is kept.
     */
    private void bringUpRouteInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the route field are turned off before any text is set, so filling the
            // lead time does not start another lookup. The finally block turns them back on for
            // every exit path, including the early returns and exceptions.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, routeIdTextField);
            String stkId = stkIdTextField.getText();
            String routeId = routeIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Both a stock id and a route id are needed, because the row is found by stock, home
            // organisation and route together.
            if (routeId == null || routeId.length() == 0 || stkId == null || stkId.length() == 0) {
                return;
            }
            Bommasorg bommasorg = (Bommasorg) EpbApplicationUtility.getSingleEntityBeanResult(
                    Bommasorg.class,
                    "SELECT * FROM BOMMASORG WHERE STK_ID = ? AND ORG_ID = ? AND ROUTE_ID = ? ",
                    Arrays.asList(stkId, orgId, routeId));
            if (bommasorg == null) {
                return;
            }
            // A missing lead time is shown as "0" rather than left empty.
            this.leadTimeTextField.setText(bommasorg.getLeadTime() == null ? "0" : bommasorg.getLeadTime().toString());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills the supplier name for the entered supplier id within the home organisation. If the id
     * is empty or not found, the field is left as it is.
     */
    private void bringUpSuppInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the supplier field stay off while the supplier name is filled in, and
            // the finally block always turns them back on.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                    Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(suppId, orgId));
            if (supplier == null) {
                return;
            }
            this.suppNameTextField.setText(supplier.getName());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Copies the employee's department into the department field, but only when the employee has a
     * non-empty department. Otherwise the current department is kept.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the employee field stay off while the department is filled in, and the
            // finally block always turns them back on.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(
                    EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(empId, orgId));
            if (epEmp == null) {
                return;
            }
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                this.deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Fills the form from a newly entered stock id. The steps run in order: default store, stock
     * attributes, BOM type, then route, supplier and department from the organisation BOM or the
     * stock supplier list, and finally the supplier name and delivery address. Any missing record
     * along the way stops the chain, and later fields keep their earlier values.
     */
    private void bringUpStockLevelInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            if (stkIdTextField.getText() == null || stkIdTextField.getText().equals("")) {
                return;
            }
            // UI triggers are turned off only after the empty-id check, so an early return there
            // leaves nothing to turn back on. The finally block re-enables them only when they
            // were actually turned off.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkIdTextField);
            String stkId = stkIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId);
            // The default store is set before the stock row is checked, so it is filled even when
            // the stock id has no STKMAS row.
            storeIdTextField.setText(storeId); //default store
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            if (stkmas == null) {
                return;
            }
            this.attr1IdTextField.setText(stkmas.getStkattr1Id());
            this.attr2IdTextField.setText(stkmas.getStkattr2Id());
            this.attr3IdTextField.setText(stkmas.getStkattr3Id());
            this.attr4IdTextField.setText(stkmas.getStkattr4Id());
            this.attr5IdTextField.setText(stkmas.getStkattr5Id());
            // This must run after the attribute fields are set above, because it reads attr3 to
            // attr5 and the stock id to choose the parameters for the attribute lookups.
            setPara2();
            // The attribute table's model is registered after its lookup parameters are refreshed,
            // so that it picks up the new stock.
            registerParametersFgAttr((EpbTableModel) wofgAttrTable.getModel());
            Bommas bommas = (Bommas) EpbApplicationUtility.getSingleEntityBeanResult(
                    Bommas.class, "SELECT * FROM BOMMAS WHERE STK_ID = ?", Arrays.asList(stkId));
            if (bommas == null) {
                return;
            }
            // The work order type follows the stock's BOM type. Without a BOM, the type, route and
            // supplier are left unchanged.
            this.woTypeComboBox.setSelectedItem(bommas.getBomType());
            // This row is looked up by stock and organisation only, with no route, so it holds the
            // defaults for the stock.
            Bommasorg bommasorg = (Bommasorg) EpbApplicationUtility.getSingleEntityBeanResult(
                    Bommasorg.class, "SELECT * FROM BOMMASORG WHERE STK_ID = ? AND ORG_ID = ? ", Arrays.asList(stkId, orgId));
            // When there is no organisation-level BOM row, the supplier is taken from the stock's
            // supplier list for this organisation. Because that list is sorted by REC_KEY in
            // descending order, the first entry is the one with the highest key.
            if (bommasorg == null) {
                List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(
                        StkmasSupp.class,
                        "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC ",
                        Arrays.asList(stkIdTextField.getText(), orgId));
                // When there is no BOM row and no supplier either, the supplier id, route and
                // supplier name are cleared, so values from the previously selected stock do not
                // remain.
                if (stkmasSupps == null || stkmasSupps.isEmpty()) {
                    suppIdTextField.setText("");
                    routeIdTextField.setText("");
                    suppNameTextField.setText("");
                    return;
                }
                StkmasSupp stkmasSupp = stkmasSupps.get(0);
                suppIdTextField.setText(stkmasSupp.getSuppId());
            } else {
                routeIdTextField.setText(bommasorg.getRouteId());
                suppIdTextField.setText(bommasorg.getSuppId());
                deptIdTextField.setText(bommasorg.getDeptId());
                // As in the route lookup, a missing lead time is shown as "0".
                leadTimeTextField.setText(bommasorg.getLeadTime() == null ? "0" : bommasorg.getLeadTime().toString());
            }

            // This reads the supplier id back from the field, so it covers both branches above.
            // From here on, either the stock's supplier list or the BOM row supplies it.
            String suppId = suppIdTextField.getText();
            // If there is no supplier id, only the name is cleared. The delivery address fields
            // keep whatever they held before.
            if (suppId == null || suppId.equals("")) {
                suppNameTextField.setText("");
                return;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(
                    Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ", Arrays.asList(suppId, orgId));
            if (supplier == null) {
                return;
            }
            // The supplier's name and address are copied into the delivery fields, replacing any
            // earlier values. This happens only when the supplier exists in the home organisation.
            this.suppNameTextField.setText(supplier.getName());
            this.daddrNameTextField.setText(supplier.getName());
            this.daddress1TextField.setText(supplier.getAddress1());
            this.daddress2TextField.setText(supplier.getAddress2());
            this.daddress3TextField.setText(supplier.getAddress3());
            this.daddress4TextField.setText(supplier.getAddress4());
            this.dcityIdTextField.setText(supplier.getCityId());
            this.dstateIdTextField.setText(supplier.getStateId());
            this.dcountryIdTextField.setText(supplier.getCountryId());
            this.dzoneIdTextField.setText(supplier.getZoneId());
            this.dpostalcodeTextField.setText(supplier.getPostalcode());
            this.dphoneTextField.setText(supplier.getPhone());
            this.dfaxTextField.setText(supplier.getFax());
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
}
