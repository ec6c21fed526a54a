package com.solrolin.app.matirbn.ui;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Logger;
import org.jdesktop.beansbinding.Binding;

public class MATIRBN extends javax.swing.JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String lineStkId = "";
    private com.bririren.pst.entity.Matirbmas componentBindingSource;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JTextField daddress4TextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public javax.swing.JTextField dcountryIdTextField;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField dfaxTextField;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JTextField dpostalcodeTextField;
    public com.solrolin.epblovext.ui.GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public javax.swing.JTextField dzoneIdTextField;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField suppIdTextField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    private void bringUpEmpInformation() {
        Map<Binding, java.util.List<com.solrolin.epbtls.internal.UiTriggerBindingListener>> jcToBindingsMapping = null;
        try {
            // UI triggers bound to the employee field are switched off while fields are filled in
            // programmatically. The finally block switches them back on, even after an early
            // return or an error.
            jcToBindingsMapping = com.solrolin.epbtls.EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty employee id leaves the department unchanged rather than clearing it.
            if (empId == null || empId.length() == 0) {
                return;
            }
            com.bririren.pst.entity.EpEmp ePEmp =
                    (com.bririren.pst.entity.EpEmp) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(
                    com.bririren.pst.entity.EpEmp.class, "SELECT * "
                    + "FROM EP_EMP "
                    + "WHERE EMP_ID = ? "
                    + "AND ORG_ID = ? ", Arrays.asList(empId, orgId));
            if (ePEmp == null) {
                return;
            } else {
                // A blank department on the employee record never wipes a department already on
                // screen.
                if (ePEmp.getDeptId() != null && !"".equals(ePEmp.getDeptId())) {
                    deptIdTextField.setText(ePEmp.getDeptId());
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(e);
            return;
        } finally {
            if (jcToBindingsMapping != null) {
                com.solrolin.epbtls.EpbApplicationUtility.turnOnUiTriggers(jcToBindingsMapping);
            }
        }
    }

    private void bringUpSupplierInformation() {
        Map<Binding, java.util.List<com.solrolin.epbtls.internal.UiTriggerBindingListener>> jcToBindingsMapping = null;
        try {
            // Triggers on the supplier field stay off for the whole update, because the employee,
            // department and address fields are filled in by code here.
            jcToBindingsMapping = com.solrolin.epbtls.EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            String locId = applicationHomeVariable.getHomeLocId();
            // An empty supplier id, or an unknown supplier, leaves all dependent fields as they
            // are.
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            com.bririren.pst.entity.Supplier supplier =
                    (com.bririren.pst.entity.Supplier) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(
                    com.bririren.pst.entity.Supplier.class, "SELECT * "
                    + "FROM SUPPLIER "
                    + "WHERE SUPP_ID = ? "
                    + "AND ORG_ID = ? ", Arrays.asList(suppId, orgId));
            if (supplier == null) {
                return;
            }
            // The default supplier manager depends on the document date, so the same supplier can
            // give a different employee on documents with different dates.
            com.bririren.pst.entity.SupplierMgr defSuppMgr = com.solrolin.epbett.util.EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, componentBindingSource.getDocDate());
            if (defSuppMgr != null) {
                empIdTextField.setText(defSuppMgr.getEmpId());
                com.bririren.pst.entity.EpEmp ePEmp =
                        (com.bririren.pst.entity.EpEmp) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(
                        com.bririren.pst.entity.EpEmp.class, "SELECT * "
                        + "FROM EP_EMP "
                        + "WHERE ORG_ID = ? "
                        + "AND EMP_ID = ? ", Arrays.asList(orgId, defSuppMgr.getEmpId()));
                if (ePEmp != null) {
                    // Unlike bringUpEmpInformation, the department is set here even when the
                    // employee's department is null or empty.
                    deptIdTextField.setText(ePEmp.getDeptId());
                }
            } else {
                // With no default manager, both employee and department fall back to the logged-in
                // user's home values. This overwrites anything already typed in those fields.
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            componentBindingSource.getDocDate();
            // The delivery address is looked up by the home location, not by the supplier, so
            // every supplier on this screen gets the same address.
            com.bririren.pst.entity.SupplierAddr suppDaddr
                    = com.solrolin.epbett.util.EpbCommonQueryUtility.getSupplierDeliveryAddresses(locId);
            daddrNameTextField.setText(suppDaddr.getName());
            daddress1TextField.setText(suppDaddr.getAddress1());
            daddress2TextField.setText(suppDaddr.getAddress2());
            daddress3TextField.setText(suppDaddr.getAddress3());
            daddress4TextField.setText(suppDaddr.getAddress4());
            dcityIdTextField.setText(suppDaddr.getCityId());
            dstateIdTextField.setText(suppDaddr.getStateId());
            dcountryIdTextField.setText(suppDaddr.getCountryId());
            dzoneIdTextField.setText(suppDaddr.getZoneId());
            dpostalcodeTextField.setText(suppDaddr.getPostalcode());
            dphoneTextField.setText(suppDaddr.getPhone());
            dfaxTextField.setText(suppDaddr.getFax());
            // The state list is filtered by the new country and the city list by the new state, so
            // later picks stay inside the address just filled in.
            dstateIdLovButton.setSpecifiedParaId(suppDaddr.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(suppDaddr.getStateId());
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(com.solrolin.epbglb.EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            com.solrolin.epbmsg.EpbExceptionMessenger.showExceptionMessage(e);
            return;
        } finally {
            if (jcToBindingsMapping != null) {
                com.solrolin.epbtls.EpbApplicationUtility.turnOnUiTriggers(jcToBindingsMapping);
            }
        }
    }

    /**
     * Returns the quantity in stock units for one result row, or null when the row lacks a usable
     * UOM_QTY or UOM_RATIO or the calculation fails.
     */
    private BigDecimal getStkQty(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            // A non-BigDecimal UOM_QTY, including a String, is treated as missing rather than
            // parsed. The value is rebuilt from its own text, so 12.50 stays 12.50 with its scale
            // of 2.
            BigDecimal uomQty = resultColumnsMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) resultColumnsMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = resultColumnsMapping.get("UOM_RATIO") instanceof BigDecimal ? new BigDecimal(((BigDecimal) resultColumnsMapping.get("UOM_RATIO")).toString().replaceAll(",", "")) : null;
            // Stock quantity is derived only when both the UOM quantity and the ratio are present;
            // otherwise null goes back to the caller, with no error shown.
            BigDecimal result = (uomQty == null || uomRatio == null) ? null : Calculator.getStkQty(uomQty, uomRatio, stkId);
            return result;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }

    /**
     * Looks up the UOM ratio for one row in the home organisation, or returns null after reporting
     * an error.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> resultColumnsMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            // A row without a String STK_ID falls back to lineStkId, which starts as an empty
            // string, so the ratio lookup is still run with that id.
            if (stkId == null) {
                stkId = lineStkId;
            }
            // UOM_ID and UOM are separate keys in the row, and they are passed as the reference
            // unit and the target unit of the ratio.
            String refUomId = resultColumnsMapping.get("UOM_ID") instanceof String ? (String) resultColumnsMapping.get("UOM_ID") : null;
            String uomId = resultColumnsMapping.get("UOM") instanceof String ? (String) resultColumnsMapping.get("UOM") : null;
            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId,refUomId,uomId);
            return uomRatio;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }
    
    /**
     * Works the UOM ratio back out of a row's stock and UOM quantities, or returns null.
     */
    private BigDecimal getUomRatio(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            // STK_QTY and UOM_QTY are read with the same rule as in getStkQty: only BigDecimal
            // values count, and anything else becomes null.
            BigDecimal stkQty = resultColumnsMapping.get("STK_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) resultColumnsMapping.get("STK_QTY")).toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = resultColumnsMapping.get("UOM_QTY") instanceof BigDecimal ? new BigDecimal(((BigDecimal) resultColumnsMapping.get("UOM_QTY")).toString().replaceAll(",", "")) : null;
            // Calculator.getUomRatio takes the UOM quantity first and the stock quantity second. A
            // missing value on either side gives null instead of a ratio.
            BigDecimal result = (stkQty == null || uomQty == null) ? null : Calculator.getUomRatio(uomQty, stkQty, stkId);
            return result;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }

    /**
     * Returns the display name of a unit of measure, or an empty string when the id is blank, not
     * found, or the lookup fails. Failures here are not logged or shown.
     */
    private String getUomName(String uomId) {
        try {
            if (uomId == null || "".equals(uomId)) {
                return "";
            }
            com.bririren.pst.entity.Stkuom stkuom = (com.bririren.pst.entity.Stkuom) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(uomId));
            if (stkuom == null) {
                return "";
            } else {
                return stkuom.getName();
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns a store's display name, or an empty string when the id is blank, not found, or the
     * lookup fails. Failures here are not logged or shown.
     */
    private String getStoreName(String storeId) {
        try {
            if (storeId == null || "".equals(storeId)) {
                return "";
            }
            com.bririren.pst.entity.Storemas storemas = (com.bririren.pst.entity.Storemas) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Storemas.class, "SELECT * FROM STOREMAS WHERE STORE_ID = ? ", Arrays.asList(storeId));
            if (storemas == null) {
                return "";
            } else {
                return storemas.getName();
            }
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns the stock master for the row's STK_ID, or null when the id is blank, not found, or
     * the lookup fails.
     */
    private com.bririren.pst.entity.Stkmas getStkmas(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            if (stkId == null || "".equals(stkId)) {
                return null;
            }
            com.bririren.pst.entity.Stkmas stkmas = (com.bririren.pst.entity.Stkmas) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(stkId));
            if (stkmas == null) {
                return null;
            }
            return stkmas;
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
            return null;
        }
    }

    /**
     * Writes OPT_NAME into the given row, and always writes an empty string when there is no
     * option id or no matching option in the home organisation.
     */
    private void getOptName(Map<String, Object> resultColumnsMapping) {
        try {
            String optId = resultColumnsMapping.get("OPT_ID") instanceof String ? (String) resultColumnsMapping.get("OPT_ID") : null;
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (optId == null || "".equals(optId)) {
                resultColumnsMapping.put("OPT_NAME", "");
            } else {
                com.bririren.pst.entity.Optmas optmas = (com.bririren.pst.entity.Optmas) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Optmas.class, "SELECT * FROM OPTMAS WHERE ORG_ID = ? AND OPT_ID = ? ", Arrays.asList(orgId, optId));
                if (optmas != null) {
                    resultColumnsMapping.put("OPT_NAME", optmas.getDescription());
                } else {
                    resultColumnsMapping.put("OPT_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Writes STKATTR1_NAME into the row. The name is looked up only when both the stock id and the
     * attribute are non-empty, and an empty string is written otherwise.
     */
    private void getStkattr1Name(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            String stkattr1 = resultColumnsMapping.get("STKATTR1") instanceof String ? (String) resultColumnsMapping.get("STKATTR1") : null;
            if (stkId == null || "".equals(stkId) || stkattr1 == null || "".equals(stkattr1)) {
                resultColumnsMapping.put("STKATTR1_NAME", "");
            } else {
                com.bririren.pst.entity.StkmasAttr1 stkattr1Ent = (com.bririren.pst.entity.StkmasAttr1) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.StkmasAttr1.class, "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ? ", Arrays.asList(stkattr1, stkId));
                if (stkattr1Ent != null) {
                    resultColumnsMapping.put("STKATTR1_NAME", stkattr1Ent.getName());
                } else {
                    resultColumnsMapping.put("STKATTR1_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Writes STKATTR2_NAME into the row, keyed by the attribute value together with the stock id,
     * in the same way as STKATTR1_NAME.
     */
    private void getStkattr2Name(Map<String, Object> resultColumnsMapping) {
        try {
            String stkId = resultColumnsMapping.get("STK_ID") instanceof String ? (String) resultColumnsMapping.get("STK_ID") : null;
            String stkattr2 = resultColumnsMapping.get("STKATTR2") instanceof String ? (String) resultColumnsMapping.get("STKATTR2") : null;
            if (stkId == null || "".equals(stkId) || stkattr2 == null || "".equals(stkattr2)) {
                resultColumnsMapping.put("STKATTR2_NAME", "");
            } else {
                com.bririren.pst.entity.StkmasAttr2 stkattr2Ent = (com.bririren.pst.entity.StkmasAttr2) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.StkmasAttr2.class, "SELECT * FROM STKMAS_ATTR2 WHERE STKATTR2 = ? AND STK_ID = ? ", Arrays.asList(stkattr2, stkId));
                if (stkattr2Ent != null) {
                    resultColumnsMapping.put("STKATTR2_NAME", stkattr2Ent.getName());
                } else {
                    resultColumnsMapping.put("STKATTR2_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }


    /**
     * Writes STKATTR3_NAME into the row. The key here is STKATTR3_ID, not the stock id, so rows
     * for different items that share an attribute set resolve to the same name.
     */
    private void getStkattr3Name(Map<String, Object> resultColumnsMapping) {
        try {
            String stkattr3Id = resultColumnsMapping.get("STKATTR3_ID") instanceof String ? (String) resultColumnsMapping.get("STKATTR3_ID") : null;
            String stkattr3 = resultColumnsMapping.get("STKATTR3") instanceof String ? (String) resultColumnsMapping.get("STKATTR3") : null;
            if (stkattr3Id == null || "".equals(stkattr3Id) || stkattr3 == null || "".equals(stkattr3)) {
                resultColumnsMapping.put("STKATTR3_NAME", "");
            } else {
                com.bririren.pst.entity.Stkattr3Dtl stkattr3Ent = (com.bririren.pst.entity.Stkattr3Dtl) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Stkattr3Dtl.class, "SELECT * FROM STKATTR3_DTL WHERE STKATTR3 = ? AND STKATTR3_ID = ? ", Arrays.asList(stkattr3, stkattr3Id));
                if (stkattr3Ent != null) {
                    resultColumnsMapping.put("STKATTR3_NAME", stkattr3Ent.getName());
                } else {
                    resultColumnsMapping.put("STKATTR3_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

    /**
     * Writes STKATTR4_NAME into the row, keyed by STKATTR4_ID and the attribute value. Missing
     * keys give an empty string.
     */
    private void getStkattr4Name(Map<String, Object> resultColumnsMapping) {
        try {
            String stkattr4Id = resultColumnsMapping.get("STKATTR4_ID") instanceof String ? (String) resultColumnsMapping.get("STKATTR4_ID") : null;
            String stkattr4 = resultColumnsMapping.get("STKATTR4") instanceof String ? (String) resultColumnsMapping.get("STKATTR4") : null;
            if (stkattr4Id == null || "".equals(stkattr4Id) || stkattr4 == null || "".equals(stkattr4)) {
                resultColumnsMapping.put("STKATTR4_NAME", "");
            } else {
                com.bririren.pst.entity.Stkattr4Dtl stkattr4Ent = (com.bririren.pst.entity.Stkattr4Dtl) com.solrolin.epbtls.EpbApplicationUtility.getSingleEntityBeanResult(com.bririren.pst.entity.Stkattr4Dtl.class, "SELECT * FROM STKATTR4_DTL WHERE STKATTR4 = ? AND STKATTR4_ID = ? ", Arrays.asList(stkattr4, stkattr4Id));
                if (stkattr4Ent != null) {
                    resultColumnsMapping.put("STKATTR4_NAME", stkattr4Ent.getName());
                } else {
                    resultColumnsMapping.put("STKATTR4_NAME", "");
                }
            }
        } catch (Throwable e) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), e.getMessage(), e);
            EpbExceptionMessenger.showExceptionMessage(e);
        }
    }

}
