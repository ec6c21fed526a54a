package com.solrolin.app.wpon.ui;

import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Supplier;
import com.bririren.pst.entity.SupplierAddr;
import com.bririren.pst.entity.SupplierMgr;
import com.bririren.pst.entity.Wpomas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.InputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

/*
 * Holds the helpers that build default column mappings for the purchase line
 * and reference tables, load supplier and employee details into the form,
 * and fetch currency and tax rates.
 */
public class WPON extends JInternalFrame implements EpbApplication {

    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();//information of home variable in the application
    public javax.swing.JTextField addrNameTextField;
    public javax.swing.JTextField address1TextField;
    public javax.swing.JTextField address2TextField;
    public javax.swing.JTextField address3TextField;
    public javax.swing.JTextField address4TextField;
    public javax.swing.JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public javax.swing.JTextField cityIdTextField;
    private Wpomas componentBindingSource;//main entity instance
    public javax.swing.JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public javax.swing.JTextField currRateTextField;
    public javax.swing.JTextField daddrNameTextField;
    public javax.swing.JTextField daddress1TextField;
    public javax.swing.JTextField daddress2TextField;
    public javax.swing.JTextField daddress3TextField;
    public javax.swing.JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public javax.swing.JTextField dcityIdTextField;
    public javax.swing.JTextField dcountryIdTextField;
    public javax.swing.JTextField deptIdTextField;
    public javax.swing.JTextField dfaxTextField;
    public javax.swing.JTextField dphoneTextField;
    public javax.swing.JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public javax.swing.JTextField dstateIdTextField;
    public javax.swing.JTextField dzoneIdTextField;
    public javax.swing.JTextField empIdTextField;
    public javax.swing.JTextField faxTextField;
    public javax.swing.JTextField nameTextField;
    public javax.swing.JTextField phoneTextField;
    public javax.swing.JTextField postalcodeTextField;
    public GeneralLovButton stateIdLovButton;
    public javax.swing.JTextField stateIdTextField;
    public javax.swing.JTextField suppIdTextField;
    public JCheckBox taxFlgCheckBox;
    public InputTaxComboBox taxIdComboBox;
    public javax.swing.JTextField taxRateTextField;
    public javax.swing.JTextField termIdTextField;
    public JTable wpolineTable;
    public JTable wporefTable;
    public javax.swing.JTextField zoneIdTextField;
    private BindingGroup bindingGroup;

    /**
     * Returns the wpoline columns the user may edit. The map argument is not read. On any failure
     * the error is logged and shown, and an empty array is returned, so no column is editable.
     */
    private String[] doGetFactualEditableColumnsForWpoline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String[] editableColumns = new String[] {
                "BATCH_ID1",
                "BATCH_ID2",
                "BATCH_ID3",
                "BATCH_ID4",
                "DESCRIPTION",
                "DISC_CHR",
                "DLYCODE_ID",
                "DLYTYPE_ID",
                "DLYZONE_ID",
                "DLY_DESC",
                "EXP_DLY_DATE",
                "LINE_NO",
                "LINE_REF",
                "LIST_PRICE",
                "NET_PRICE",
                "OPT_ID",
                "REF_STK_ID",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK",
                "SRN_ID",
                "STORE_ID",
                "UNIT_WEIGHT",
                "UNIT_WEIGHT_UOM",
                "UOM",
                "UOM_QTY",
                "VOLUMN"
            };
            String disableUomRatio = EpbCommonQueryUtility.getSetting("DISABLEUOMRATIO");
            if ("Y".equals(disableUomRatio)) {
                return editableColumns;
            }
            else {
                // UOM ratio and stock quantity become editable as well
                String[] extendedColumns = Arrays.copyOf(editableColumns, editableColumns.length + 2);
                // The two extra columns go at the end, after VOLUMN. With 29 base columns the
                // result has 31 entries, UOM_RATIO at index 29 and STK_QTY at index 30.
                extendedColumns[extendedColumns.length - 2] = "UOM_RATIO";
                extendedColumns[extendedColumns.length - 1] = "STK_QTY";
                return extendedColumns;
            }
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }

    /**
     * Returns the fixed set of editable reference-line columns. The map argument is not read. The
     * empty-array fallback matches the wpoline variant.
     */
    private String[] doGetFactualEditableColumnsForPoref(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[] {
                "LINE_NO",
                "LINE_REF",
                "REF1",
                "REF2",
                "REF3",
                "REF4",
                "REMARK"
            };
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new String[]{};
        }
    }

    /**
     * Reloads the reference table with the rows whose MAS_REC_KEY equals the header REC_KEY. Rows
     * are sorted by LINE_NO and then REC_KEY, both in the order given by the true flags.
     */
    private void doFactualQueryForWporef(Map<String, Object> referenceColumnToValueMapping) {
        try {
            // A null map, a missing key, or a REC_KEY that is not a BigDecimal gives no key. The
            // method then returns before the table is cleared, so the existing rows stay visible.
            BigDecimal recKey = referenceColumnToValueMapping == null
                    ? null
                    : referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal
                    ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY")
                    : null;
            if (recKey == null) {
                return;
            }
            EpbTableModel epbTableModel = (EpbTableModel) wporefTable.getModel();
            // The model is cleared before the SQL is built. If no SQL comes back, the table is
            // left empty rather than keeping the old rows.
            epbTableModel.cleanUp();
            String sql = EpbApplicationUtility.getAssembledSqlForOracle("WPOREF",
                    new String[]{"LINE_NO", "LINE_REF", "REF1", "REF2", "REF3", "REF4", "REMARK", "CREATE_DATE", "CREATE_USER_ID", "LASTUPDATE",
                        "LASTUPDATE_USER_ID", "MAIN_REC_KEY", "MAS_REC_KEY", "REC_KEY", "TIME_STAMP"},
                    new String[]{"MAS_REC_KEY"}, new String[]{"="}, new Object[]{recKey}, null, null,
                    new String[]{"LINE_NO", "REC_KEY"}, new boolean[]{true, true});
            if (sql == null) {
                return;
            }
            epbTableModel.query(sql);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Builds default values for a new reference line. Both MAIN_REC_KEY and MAS_REC_KEY take the
     * header REC_KEY. A null map makes the get throw, so an empty map is returned.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWporef(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // The new row gets a negative REC_KEY from the current time, for example
            // -1700000000000. Two rows created in the same millisecond get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            // The line number is taken from the rows already in wporefTable, so the table must be
            // filled before this is called.
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(wporefTable, "LINE_NO");
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds default values for a new purchase line. The quantity fields start at 1 and the
     * weight, volume and price fields start at 0. The discount default follows the DiscFormat
     * setting, in the same way as the header.
     */
    private Map<String, Object> doGetFactualNewColumnToValueMappingForWpoline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            Map<String, Object> columnToValueMapping = new HashMap<String, Object>();
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            // This uses the same negative-timestamp key scheme as the reference lines, so it has
            // the same collision within one millisecond.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(wpolineTable, "LINE_NO");
            BigDecimal uomQty = new BigDecimal("1");
            BigDecimal uomRatio = new BigDecimal("1");
            BigDecimal stkQty = new BigDecimal("1");
            BigDecimal unitWeight = new BigDecimal("0");
            String unitWeightUom = "Kg";
            BigDecimal volumn = new BigDecimal("0");
            BigDecimal listPrice = new BigDecimal("0");
            BigDecimal netPrice = new BigDecimal("0");
            String discChr;
            BigDecimal discNum;
            // Only DiscFormat "B" starts a line at a 100% discount. Any other value, or null,
            // starts it at 0%. The null and empty checks are implied by the equals test.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                discChr = "100%";
                discNum = new BigDecimal("100");
            } else {
                discChr = "0%";
                discNum = new BigDecimal("0");
            }
            // The store comes from the home location's default. STORE_NAME is looked up from it so
            // the line shows both.
            String storeId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()); 
            
            columnToValueMapping.put("MAIN_REC_KEY", mainRecKey);
            columnToValueMapping.put("MAS_REC_KEY", masRecKey);
            columnToValueMapping.put("REC_KEY", recKey);
            columnToValueMapping.put("LINE_NO", lineNo);
            columnToValueMapping.put("UOM_QTY", uomQty);
            columnToValueMapping.put("UOM_RATIO", uomRatio);
            columnToValueMapping.put("STK_QTY", stkQty);
            columnToValueMapping.put("UNIT_WEIGHT", unitWeight);
            columnToValueMapping.put("UNIT_WEIGHT_UOM", unitWeightUom);
            columnToValueMapping.put("VOLUMN", volumn);
            columnToValueMapping.put("LIST_PRICE", listPrice);
            columnToValueMapping.put("NET_PRICE", netPrice);
            columnToValueMapping.put("DISC_CHR", discChr);
            columnToValueMapping.put("DISC_NUM", discNum);
            columnToValueMapping.put("STORE_ID", storeId);
            columnToValueMapping.put("STORE_NAME", getStoreName(storeId));
            // IQC_QTY is not in the editable list, so it keeps this zero unless other code changes
            // it.
            columnToValueMapping.put("IQC_QTY", BigDecimal.ZERO);
            return columnToValueMapping;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new HashMap<String, Object>();
        }
    }

    /**
     * Builds a new header with status 'A'. The doc and delivery dates are set to now, and the rate
     * is 1 against the org's home currency. The discount default follows DiscFormat as on the
     * lines. If this fails, an empty Wpomas is returned instead.
     */
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        try {
            Wpomas wpomas = new Wpomas();

            wpomas.setOrgId(applicationHomeVariable.getHomeOrgId());
            wpomas.setLocId(applicationHomeVariable.getHomeLocId());
            wpomas.setStatusFlg(new Character('A'));
            wpomas.setUserId(applicationHomeVariable.getHomeUserId());
            wpomas.setDocDate(new Date(System.currentTimeMillis()));
            wpomas.setDlyDate(new Date(System.currentTimeMillis()));
            wpomas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            wpomas.setCurrRate(new BigDecimal("1"));
            String setId = EpbCommonQueryUtility.getSetting("DiscFormat");
            // Keep this in step with the line default, so that a header and its new lines start
            // with the same discount format.
            if (setId != null && !"".equals(setId) && "B".equals(setId)) {
                wpomas.setDiscChr("100%");
                wpomas.setDiscNum(new BigDecimal("100"));
            } else {
                wpomas.setDiscChr("0%");
                wpomas.setDiscNum(new BigDecimal("0"));
            }
            wpomas.setLumpsumDisc(new BigDecimal("0"));
            wpomas.setEmpId(applicationHomeVariable.getHomeEmpId());
            wpomas.setDeptId(applicationHomeVariable.getHomeDeptId());
            
            return wpomas;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return new Wpomas();
        }
    }

    /**
     * Fills the department from the employee typed in empIdTextField. A blank ID, or an employee
     * that cannot be found, leaves the department unchanged.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // UI triggers on the employee field are switched off while it is handled, so setting
            // the department does not set off the field's own listeners again. They are switched
            // back on in the finally block, including after the early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);
            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (empId == null || empId.length() == 0) {
                return;
            }
            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{empId, orgId}));
            if (epEmp == null) {
                return;
            }
            // An employee with no department keeps whatever department is already on the form.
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
     * Fills the header from the chosen supplier. This covers name, currency and rate, tax and
     * rate, tax flag, buyer, attention, payment term, the billing address, and the delivery
     * address of the home location.
     */
    private void bringUpSupplierInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the supplier field are off for the whole method. This keeps the many
            // field updates below from setting off listeners in a chain.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, suppIdTextField);
            String suppId = suppIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (suppId == null || suppId.length() == 0) {
                return;
            }
            Supplier supplier = (Supplier) EpbApplicationUtility.getSingleEntityBeanResult(Supplier.class, "SELECT * FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ? ",
                    Arrays.asList(new Object[]{suppId, orgId}));
            if (supplier == null) {
                return;
            }
            nameTextField.setText(supplier.getName());
            currIdComboBox.setSelectedItem(supplier.getCurrId());
            // The rate is read after the currency combo is set, because getCurrencyRate uses the
            // selected item. If the rate lookup fails it returns null, and toString then throws
            // into the catch, which skips every step after it.
            currRateTextField.setText(getCurrencyRate().toString());
            // A supplier with no tax ID falls back to the org's default input tax. If there is no
            // default either, the combo keeps its current choice.
            if (supplier.getTaxId() != null && !"".equals(supplier.getTaxId())) {
                taxIdComboBox.setSelectedItem(supplier.getTaxId());
            } else {
                EpTax epTax = EpbCommonQueryUtility.getDefaultInTax(applicationHomeVariable.getHomeOrgId());
                if (epTax != null) {
                    String taxId = epTax.getTaxId();
                    if (taxId != null && !"".equals(taxId)) {
                        taxIdComboBox.setSelectedItem(taxId);
                    }
                }

            }
            // This must run after the tax combo is set, for the same reason as the currency rate.
            // A null rate here also stops the rest of the method.
            taxRateTextField.setText(getTaxRate().toString());
            // The box is ticked only when the supplier's tax flag is 'Y'. A null flag clears it.
            taxFlgCheckBox.setSelected(new Character('Y').equals(supplier.getTaxFlg()));
            // A default supplier manager for the document date sets the employee and that
            // employee's department. With no manager, the logged-in user's employee and department
            // are used.
            SupplierMgr supplierMgr = EpbCommonQueryUtility.getDefaultSupplierMgr(orgId, suppId, componentBindingSource.getDocDate());
            if (supplierMgr != null) {
                empIdTextField.setText(supplierMgr.getEmpId());
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", 
                        Arrays.asList(new Object[]{orgId, supplierMgr.getEmpId()}));
                if (epEmp != null) {
                    // Unlike bringUpEmpInformation, this overwrites the department even when the
                    // employee has none.
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            attnToTextField.setText(EpbCommonQueryUtility.getSupplierAttnTo(suppId, orgId));
            Date docDate = componentBindingSource.getDocDate();
            termIdTextField.setText(EpbCommonQueryUtility.getSupplierTermId(suppId, orgId, docDate));

            SupplierAddr billingAddress = EpbCommonQueryUtility.getSupplierBillingAddresses(suppId, orgId);
            // The billing address result is used without a null check. If the lookup gives null,
            // this throws and the delivery address below is not filled.
            addrNameTextField.setText(billingAddress.getName());
            address1TextField.setText(billingAddress.getAddress1());
            address2TextField.setText(billingAddress.getAddress2());
            address3TextField.setText(billingAddress.getAddress3());
            address4TextField.setText(billingAddress.getAddress4());
            cityIdTextField.setText(billingAddress.getCityId());
            stateIdTextField.setText(billingAddress.getStateId());
            countryIdTextField.setText(billingAddress.getCountryId());
            zoneIdTextField.setText(billingAddress.getZoneId());
            postalcodeTextField.setText(billingAddress.getPostalcode());
            phoneTextField.setText(billingAddress.getPhone());
            faxTextField.setText(billingAddress.getFax());
            // The state picker is limited to the address's country and the city picker to its
            // state. They must be set after the ID fields, so the pickers match the values loaded.
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());
            
            
            // The delivery address comes from the home location, not from the supplier.
            SupplierAddr deliveryAddress = EpbCommonQueryUtility.getSupplierDeliveryAddresses(applicationHomeVariable.getHomeLocId());
            daddrNameTextField.setText(deliveryAddress.getName());
            daddress1TextField.setText(deliveryAddress.getAddress1());
            daddress2TextField.setText(deliveryAddress.getAddress2());
            daddress3TextField.setText(deliveryAddress.getAddress3());
            daddress4TextField.setText(deliveryAddress.getAddress4());
            dcityIdTextField.setText(deliveryAddress.getCityId());
            dstateIdTextField.setText(deliveryAddress.getStateId());
            dcountryIdTextField.setText(deliveryAddress.getCountryId());
            dzoneIdTextField.setText(deliveryAddress.getZoneId());
            dpostalcodeTextField.setText(deliveryAddress.getPostalcode());
            dphoneTextField.setText(deliveryAddress.getPhone());
            dfaxTextField.setText(deliveryAddress.getFax());
            dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());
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
     * With no supplier entered, the shared related-information lookup is skipped.
     */
    private void bringUpRelatedInformationForDocumentHead() {
        try {
            if (suppIdTextField.getText() == null || suppIdTextField.getText().equals("")) {
                return;
            }
            EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, this);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    /**
     * Looks up the rate for the selected currency on the header's document date. If the lookup
     * fails, the error is shown and null is returned.
     */
    private BigDecimal getCurrencyRate() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String currId = (String) currIdComboBox.getSelectedItem();
            Date date = componentBindingSource.getDocDate();
            return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Looks up the rate for the selected tax ID on the document date. If the lookup fails, null is
     * returned, which callers that call toString do not handle.
     */
    private BigDecimal getTaxRate() {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String taxId = (String) taxIdComboBox.getSelectedItem();
            Date date = componentBindingSource.getDocDate();
            return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
            return null;
        }
    }

    /**
     * Uses true as the second argument to the two-argument overload.
     */
    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, true);
    }
}
