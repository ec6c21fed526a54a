package com.solrolin.app.wochgn.ui;

import com.bririren.pst.entity.Bommas;
import com.bririren.pst.entity.Bommasorg;
import com.bririren.pst.entity.Optmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.StkmasAttr2;
import com.bririren.pst.entity.StkmasSupp;
import com.bririren.pst.entity.Storemas;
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
import com.solrolin.epbtls.maths.Calculator;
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

public class WOCHGN extends JInternalFrame implements EpbApplication, ActionListener {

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
    public JTextField dfaxTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public JTextField routeIdTextField;
    public JTextField stkIdTextField;
    public JTextField storeIdTextField;
    public JTextField suppIdTextField;
    public JTextField suppNameTextField;
    public GeneralSystemConstantComboBox woTypeComboBox;
    public JTable wochgfgAttrTable;
    private BindingGroup bindingGroup;

    private Map<String, Object> doGetFactualNewColumnToValueMappingForWochgfgAttr(Map<String, Object> referenceColumnToValueMapping) {
        try {

            Map<String, Object> columnToValueMapping = new HashMap<>();
            // Both relationship keys take the reference record's REC_KEY;
            // the new record gets a temporary negative key, -1 * currentTimeMillis
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // MAS_REC_KEY is filled from the same REC_KEY as MAIN_REC_KEY, so both parent links
            // point at the reference record.
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The temporary key is negative so it cannot collide with a positive stored key; two
            // rows created in the same millisecond would get the same value.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            // The line number comes from the rows already in the attribute table, so it depends on
            // the table's current contents.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(wochgfgAttrTable, "LINE_NO");
            BigDecimal planQty = new BigDecimal("0"); // new record, plan_qty defaults to 0

            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("PLAN_QTY", planQty);

            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<>();
        }
    }

    /**
     * A null map clears all five attribute lookup parameters. Otherwise attr1 and attr2 are keyed
     * by the stock id, and attr3 to attr5 by their own STKATTRn_ID values; an empty value means no
     * parameter (null).
     */
    private void setPara(Map<String, Object> columnToValueMapping, String stkId) {
        if (columnToValueMapping == null) {
            stkattr1GeneralLovTextField.setParaId(null);
            stkattr2GeneralLovTextField.setParaId(null);
            stkattr3GeneralLovTextField.setParaId(null);
            stkattr4GeneralLovTextField.setParaId(null);
            stkattr5GeneralLovTextField.setParaId(null);
        } else {
            // A null stkId is not "" and is passed through to setParaId as is.
            if ("".equals(stkId)) {
                stkattr1GeneralLovTextField.setParaId(null);
            } else {
                stkattr1GeneralLovTextField.setParaId(stkId);
            }
            if ("".equals(stkId)) {
                stkattr2GeneralLovTextField.setParaId(null);
            } else {
                stkattr2GeneralLovTextField.setParaId(stkId);
            }
            // Missing or null values become "" and so clear the parameter.
            String stkattr3Id = columnToValueMapping.get("STKATTR3_ID") == null ? "" : ((String) columnToValueMapping.get("STKATTR3_ID"));
            if ("".equals(stkattr3Id)) {
                stkattr3GeneralLovTextField.setParaId(null);
            } else {
                stkattr3GeneralLovTextField.setParaId(stkattr3Id);
            }
            String stkattr4Id = columnToValueMapping.get("STKATTR4_ID") == null ? "" : ((String) columnToValueMapping.get("STKATTR4_ID"));
            if ("".equals(stkattr4Id)) {
                stkattr4GeneralLovTextField.setParaId(null);
            } else {
                stkattr4GeneralLovTextField.setParaId(stkattr4Id);
            }
            String stkattr5Id = columnToValueMapping.get("STKATTR5_ID") == null ? "" : ((String) columnToValueMapping.get("STKATTR5_ID"));
            if ("".equals(stkattr5Id)) {
                stkattr5GeneralLovTextField.setParaId(null);
            } else {
                stkattr5GeneralLovTextField.setParaId(stkattr5Id);
            }
        }
    }

    /**
     * Sets lookup parameters from the header fields: the route for the option lookup, the stock id
     * for finished-goods attr1 and attr2, and the attr3 to attr5 fields for the rest.
     */
    private void setPara2() {
        String stkId, routeId;
        stkId = stkIdTextField.getText();
        routeId = routeIdTextField.getText();

        // An empty or null route clears the option lookup filter.
        if (routeId != null && !routeId.equals("")) {
            womatOptIdGeneralLovTextField.setParaId(routeId);
        } else {
            womatOptIdGeneralLovTextField.setParaId(null);
        }

        if (stkId == null) {
            stkattr1GeneralLovTextField.setParaId(null);
            stkattr2GeneralLovTextField.setParaId(null);
            stkattr3GeneralLovTextField.setParaId(null);
            stkattr4GeneralLovTextField.setParaId(null);
            stkattr5GeneralLovTextField.setParaId(null);
        } else {
            if ("".equals(stkId)) {
                wofgstkattr1GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr1GeneralLovTextField.setParaId(stkId);
            }
            if ("".equals(stkId)) {
                wofgstkattr2GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr2GeneralLovTextField.setParaId(stkId);
            }
            String stkattr3Id = attr3IdTextField.getText();
            if ("".equals(stkattr3Id)) {
                wofgstkattr3GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr3GeneralLovTextField.setParaId(stkattr3Id);
            }
            String stkattr4Id = attr4IdTextField.getText();
            if ("".equals(stkattr4Id)) {
                wofgstkattr4GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr4GeneralLovTextField.setParaId(stkattr4Id);
            }
            String stkattr5Id = attr5IdTextField.getText();
            if ("".equals(stkattr5Id)) {
                wofgstkattr5GeneralLovTextField.setParaId(null);
            } else {
                wofgstkattr5GeneralLovTextField.setParaId(stkattr5Id);
            }
        }
    }

    private void bringUpStockLevelInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {

            if (stkIdTextField.getText() == null || stkIdTextField.getText().equals("")) {
                return;
            }

            stkIdTextField.getText();

            // prevent ui trigger cascading
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, stkIdTextField);

            // query and populate default store by (stk, org)
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkIdTextField.getText());
            storeIdTextField.setText(storeId);

            // Query and populate Stkmas
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(stkIdTextField.getText()));

            // With no stock master row, the store stays filled but the attributes, work-order
            // type, supplier and address are left as they were.
            if (stkmas == null) {
                return;
            }

            attr1IdTextField.setText(stkmas.getStkattr1Id());
            attr2IdTextField.setText(stkmas.getStkattr2Id());
            attr3IdTextField.setText(stkmas.getStkattr3Id());
            attr4IdTextField.setText(stkmas.getStkattr4Id());
            attr5IdTextField.setText(stkmas.getStkattr5Id());

            // Lookup parameters are refreshed only after the attribute fields are filled, because
            // setPara2 reads attr3 to attr5 from those fields.
            setPara2();
            // The fields are set first, then the parameters for the finished-goods attribute table
            // are registered from the current model.
            registerParametersFgAttr((EpbTableModel) wochgfgAttrTable.getModel());

            // query BOMMAS for the stock and populate the wo type
            Bommas bommas = (Bommas) EpbApplicationUtility.getSingleEntityBeanResult(Bommas.class,
                    "SELECT * FROM BOMMAS WHERE STK_ID = ?", Arrays.asList(stkIdTextField.getText()));
            // With no BOM for the stock, the work-order type, route and supplier keep their
            // previous values.
            if (bommas == null) {
                return;
            }
            woTypeComboBox.setSelectedItem(bommas.getBomType());

            Bommasorg bommasorg = (Bommasorg) EpbApplicationUtility.getSingleEntityBeanResult(Bommasorg.class,
                    "SELECT * FROM BOMMASORG WHERE STK_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(stkIdTextField.getText(), applicationHomeVariable.getHomeOrgId()));

            // Without an org-level BOM row, the supplier falls back to the stock's supplier list;
            // the route is not set on this path.
            if (bommasorg == null) {
                List<StkmasSupp> stkmasSupps = EpbApplicationUtility.getEntityBeanResultList(StkmasSupp.class,
                        "SELECT * FROM STKMAS_SUPP WHERE STK_ID = ? AND ORG_ID = ? ORDER BY REC_KEY DESC ",
                        Arrays.asList(stkIdTextField.getText(), applicationHomeVariable.getHomeOrgId()));

                // With no supplier at all, supplier, route and name are cleared and the address
                // fields are left untouched.
                if (stkmasSupps == null || stkmasSupps.isEmpty()) {
                    StkmasSupp stkmasSupp = null;
                    suppIdTextField.setText("");
                    routeIdTextField.setText("");
                    suppNameTextField.setText("");
                    return;
                }

                // Rows are ordered by REC_KEY descending, so the most recently created supplier
                // row is used.
                StkmasSupp stkmasSupp = stkmasSupps.get(0);
                suppIdTextField.setText(stkmasSupp.getSuppId());
            } else {
                routeIdTextField.setText(bommasorg.getRouteId());
                suppIdTextField.setText(bommasorg.getSuppId());
            }

            // query and populate default suppName and destination address
            String suppId = suppIdTextField.getText();
            // An empty supplier clears only the supplier name; the destination address keeps its
            // prior contents.
            if (suppId == null || suppId.equals("")) {
                suppNameTextField.setText("");
                return;
            }

            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(suppId, applicationHomeVariable.getHomeOrgId()));

            // If the supplier is not found in the home org, the name and address are left
            // unchanged.
            if (supplier == null) {
                return;
            }

            // The supplier name fills both the supplier name and the destination address name.
            suppNameTextField.setText(supplier.getName());
            daddrNameTextField.setText(supplier.getName());
            daddress1TextField.setText(supplier.getAddress1());
            daddress2TextField.setText(supplier.getAddress2());
            daddress3TextField.setText(supplier.getAddress3());
            daddress4TextField.setText(supplier.getAddress4());
            dcityIdTextField.setText(supplier.getCityId());
            dstateIdTextField.setText(supplier.getStateId());
            dcountryIdTextField.setText(supplier.getCountryId());
            dzoneIdTextField.setText(supplier.getZoneId());
            dpostalcodeTextField.setText(supplier.getPostalcode());
            dphoneTextField.setText(supplier.getPhone());
            dfaxTextField.setText(supplier.getFax());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The mapping is null when the method returned before triggers were turned off, and
            // then there is nothing to restore.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    /**
     * Looks up the ratio from UOM_ID to UOM for the row's stock in the home org. A key that is not
     * a String is passed as null. Returns null after showing the error if the lookup fails.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = columnToValueMapping.get("UOM_ID") instanceof String ? (String) columnToValueMapping.get("UOM_ID") : null;
            String toUomId = columnToValueMapping.get("UOM") instanceof String ? (String) columnToValueMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            // Values are rebuilt from their text form with commas removed, so "1,000.5" becomes
            // 1000.5; a value that is not a BigDecimal becomes null.
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            // Returns null when either the quantity or the ratio is missing, so nothing is
            // computed from partial input.
            BigDecimal stkQty = uomQty == null || uomRatio == null ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return stkQty;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = columnToValueMapping.get("STK_ID") instanceof String ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = columnToValueMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = columnToValueMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            // The ratio is derived from UOM_QTY and STK_QTY; null if either is missing.
            BigDecimal uomRatio = stkQty == null || uomQty == null ? null : Calculator.getUomRatio(uomQty, stkQty, stkId);
            return uomRatio;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Never returns null: an empty id, a missing row or an error all yield a blank Stkmas, so
     * callers can read its fields directly.
     */
    private Stkmas getStkmas(String stkId) {
        try {
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            } else {
                Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                        "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                        Arrays.asList(stkId));
                if (stkmas != null) {
                    return stkmas;
                } else {
                    return new Stkmas();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Stkmas();
        }
    }

    /**
     * Returns null when the option is missing in the home org or the query fails; errors are not
     * logged or shown here.
     */
    private Optmas getOptmas(String optId) {
        try {
            Optmas optmas = (Optmas) EpbApplicationUtility.getSingleEntityBeanResult(Optmas.class,
                    "SELECT * FROM OPTMAS WHERE OPT_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(optId, applicationHomeVariable.getHomeOrgId()));
            if (optmas != null) {
                return optmas;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Returns the whole Supplier for the home org, or null if missing or on error, without showing
     * a message.
     */
    private Supplier getSuppName(String suppId) {
        try {
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class,
                    "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(suppId, applicationHomeVariable.getHomeOrgId()));
            if (supplier != null) {
                return supplier;
            } else {
                return null;
            }
        } catch (Throwable throwable) {
            return null;
        }
    }

    /**
     * Returns "" for an empty id, a missing store or any error, so the name column never receives
     * null from here.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            } else {
                Storemas storemas = (Storemas) EpbApplicationUtility.getSingleEntityBeanResult(Storemas.class,
                        "SELECT * FROM STOREMAS WHERE STORE_ID = ? ",
                        Arrays.asList(storeId));
                if (storemas == null) {
                    return "";
                } else {
                    return storemas.getName();
                }
            }
        } catch (Throwable throwable) {
            return "";
        }
    }

    /**
     * Writes STKATTR1_NAME into the given map; the lookup needs both the material stock id and
     * attr1, and otherwise stores "".
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        try {

            // The material stock column STK_ID_MAT is used here, not STK_ID.
            String stkId = columnToValueMapping.get("STK_ID_MAT") instanceof String ? (String) columnToValueMapping.get("STK_ID_MAT") : null;
            String stkattr1 = columnToValueMapping.get("STKATTR1") instanceof String ? (String) columnToValueMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                        "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ",
                        Arrays.asList(stkattr1, stkId));
                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            // On error the map keeps whatever STKATTR1_NAME it held before.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Same rule as getStkattr1Name, for attr2 from STKMAS_ATTR2.
     */
    private void getStkattr2Name(Map<String, Object> columnToValueMapping) {
        try {

            String stkId = columnToValueMapping.get("STK_ID_MAT") instanceof String ? (String) columnToValueMapping.get("STK_ID_MAT") : null;
            String stkattr2 = columnToValueMapping.get("STKATTR2") instanceof String ? (String) columnToValueMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                columnToValueMapping.put("STKATTR2_NAME", "");
            } else {
                StkmasAttr2 stkmasAttr2 = (StkmasAttr2) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr2.class,
                        "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ",
                        Arrays.asList(stkattr2, stkId));
                if (stkmasAttr2 != null) {
                    columnToValueMapping.put("STKATTR2_NAME", stkmasAttr2.getName());
                } else {
                    columnToValueMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

}
