package com.solrolin.app.pkln.ui;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.Pklmas;
import com.bririren.pst.entity.Stkmas;
import com.bririren.pst.entity.StkmasAttr1;
import com.bririren.pst.entity.Stkuom;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.EpbFunctionProvider;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

public class PKLN extends JInternalFrame implements EpbApplication{
 
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private Pklmas componentBindingSource;
    public GeneralLovButton countryIdLovButton;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public GeneralLovButton custIdLovButton;
    public JTextField custIdTextField;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public GeneralLovButton dcountryIdLovButton;
    public JTextField dcountryIdTextField;
    public GeneralLovButton deptIdLovButton;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public GeneralLovButton dzoneIdLovButton;
    public JTextField dzoneIdTextField;
    public GeneralLovButton empIdLovButton;
    public GeneralLovButton empIdLovButton2;
    public JTextField empIdTextField;
    public JTextField empIdTextField2;
    public JTextField faxTextField;
    public GeneralLovButton markingLovButton;
    public JTextField markingTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTable pkllineTable;
    public JTextField postalcodeTextField;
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
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public GeneralLovButton suppIdLovButton;
    public JTextField suppIdTextField;
    public JTextField totalQtyTextField;
    public GeneralLovButton tradeIdLovButton;
    public JTextField tradeIdTextField;
    public GeneralLovButton transportIdLovButton;
    public JTextField transportIdTextField;
    public GeneralLovButton vslIdLovButton;
    public JTextField vslIdTextField;
    public GeneralLovButton zoneIdLovButton;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;

    /**
     *Computes the sum of STK_QTY in PKLDTL for each row in the document line's table,
     *and shows the result on the total quantity text field.
     */
    private void calculateTotals() {
        try {
            // The field is cleared first so that, if a query throws, the old total is not left
            // showing as if it were current.
            totalQtyTextField.setText(null);

            BigDecimal totalQty = BigDecimal.ZERO;

            EpbTableModel iptTableModel = (EpbTableModel) pkllineTable.getModel();

            for (int i = 0; i < iptTableModel.getRowCount(); i++) {
                Map<String, Object> rowMap = iptTableModel.getColumnToValueMapping(i);
                // REC_KEY may arrive as formatted text with thousands separators, so commas are
                // stripped before parsing; e.g. "1,234" becomes 1234. A row without REC_KEY adds
                // nothing to the total.
                BigDecimal masRecKey = rowMap.get("REC_KEY") == null ? null : new BigDecimal(rowMap.get("REC_KEY").toString().replaceAll(",", ""));

                if (masRecKey != null) {
                    // One query per line row: each row's REC_KEY is used as MAS_REC_KEY, so the
                    // total is the sum of PKLDTL.STK_QTY over all detail records belonging to
                    // every row in the table.
                    Vector stkQtyTmp = EpbApplicationUtility.getSingleResult("SELECT SUM(STK_QTY) FROM PKLDTL WHERE MAS_REC_KEY = ?", Arrays.asList(new Object[]{masRecKey}));

                    // SUM returns null when a line has no detail records, so a missing or null
                    // result counts as zero instead of failing the addition.
                    BigDecimal lineTotalQty = (stkQtyTmp != null && stkQtyTmp.get(0) != null) ? new BigDecimal(stkQtyTmp.get(0).toString()) : BigDecimal.ZERO;

                    totalQty = totalQty.add(lineTotalQty);
                }
            }

            // The total is shown in the shared quantity format; e.g. rows summing 10 and 2.5 show
            // 12.5 in that format.
            totalQtyTextField.setText(EpbSharedObjects.getQuantityFormat().format(totalQty));
        } catch (Throwable pException) {
            // Any failure, including a bad REC_KEY number, is logged and reported to the user
            // rather than propagated.
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
        }
    }

    /**
     *Gets purchase currency rate.
     *@return a BigDecimal object, which is the result of the query.
     */
    private BigDecimal getCurrencyRate() {
        String orgId = applicationHomeVariable.getHomeOrgId();
        String currId = (String) currIdComboBox.getSelectedItem();
        // The rate depends on the document date of the bound record, so the bound record must be
        // set before this is called.
        Date date = componentBindingSource.getDocDate();
        // The rate is looked up for the home organization and the currency currently selected in
        // the combo box.
        return EpbCommonQueryUtility.getPurchaseCurrRate(orgId, currId, date);
    }

    /**
     *Sets up InputVerifier.    
     */
    private void setupInputVerifiers() {
        // Each text field is paired with its list-of-values button so typed values are checked
        // against that button's list.
        EpbFunctionProvider.provideValidateFromListFunctionFor(custIdTextField, custIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(deptIdTextField, deptIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField, empIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(empIdTextField2, empIdLovButton2);

        EpbFunctionProvider.provideValidateFromListFunctionFor(projIdTextField, projIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(vslIdTextField, vslIdLovButton);
        EpbFunctionProvider.provideValidateFromListFunctionFor(markingTextField, markingLovButton);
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
        EpbFunctionProvider.provideValidateFromListFunctionFor(suppIdTextField, suppIdLovButton);
    }

    /**
     *Brings up employee information.
     */
    private void bringUpEmpInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingTriggerMap = null;

        try {
            // UI triggers bound to the employee field are switched off while other fields are
            // filled, so setting the department does not fire the employee trigger again; the
            // finally block always switches them back on, including on the early returns.
            bindingTriggerMap = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, empIdTextField);


            String empId = empIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (empId == null || empId.length() == 0) {
                return;
            }

            EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE EMP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{empId, orgId}));

            if (epEmp == null) {
                return;
            }

            // An employee without a department leaves the current department untouched rather than
            // clearing it.
            if (epEmp.getDeptId() != null && !"".equals(epEmp.getDeptId())) {
                deptIdTextField.setText(epEmp.getDeptId());
            }
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
        } finally {
            if (bindingTriggerMap != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingTriggerMap);
            }
        }
    }

    /**
     *Fills in customer defaults, the responsible employee and the billing and delivery addresses.
     */
    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingTriggerMap = null;

        try {
            // Triggers on the customer field are paused while the many dependent fields are set;
            // they are restored in the finally block, including on the early returns for an empty
            // or unknown customer.
            bindingTriggerMap = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custIdTextField);

            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            if (custId == null || custId.length() == 0) {
                return;
            }

            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));

            if (customer == null) {
                return;
            }

            // Customer defaults overwrite whatever was typed in these fields, including with null
            // values from the customer record.
            nameTextField.setText(customer.getName());
            tradeIdTextField.setText(customer.getTradeId());

            transportIdTextField.setText(customer.getTransportId());
            saletypeIdTextField.setText(customer.getSaletypeId());
            salescat1IdTextField.setText(customer.getSalescat1Id());
            salescat2IdTextField.setText(customer.getSalescat2Id());
            salescat3IdTextField.setText(customer.getSalescat3Id());

            // The default manager is chosen for the document date, so the bound record must be
            // present at this point.
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, componentBindingSource.getDocDate());

            if (customerMgr != null) {
                // When the customer has a default manager, that manager becomes the employee and
                // the manager's own department is used; an unknown manager leaves the department
                // unchanged.
                empIdTextField.setText(customerMgr.getEmpId());

                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", java.util.Arrays.asList(new Object[]{orgId, customerMgr.getEmpId()}));

                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                // Without a default manager, the home employee and home department of the session
                // are used instead.
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }

            attnToTextField.setText(EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId));

            componentBindingSource.getDocDate();

            CustomerAddr addr = EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);

            // The billing address is used without a null check, so a null result ends up in the
            // catch block and the remaining fields are not filled.
            addrNameTextField.setText(addr.getName());
            address1TextField.setText(addr.getAddress1());
            address2TextField.setText(addr.getAddress2());
            address3TextField.setText(addr.getAddress3());
            address4TextField.setText(addr.getAddress4());

            cityIdTextField.setText(addr.getCityId());
            stateIdTextField.setText(addr.getStateId());
            countryIdTextField.setText(addr.getCountryId());
            zoneIdTextField.setText(addr.getZoneId());
            postalcodeTextField.setText(addr.getPostalcode());
            phoneTextField.setText(addr.getPhone());
            faxTextField.setText(addr.getFax());

            // The state list is filtered by the chosen country and the city list by the chosen
            // state, so these filters must follow the address values just set.
            stateIdLovButton.setSpecifiedParaId(addr.getCountryId());
            cityIdLovButton.setSpecifiedParaId(addr.getStateId());

            // The same variable is reused for the delivery address; the billing values have
            // already been copied into their fields.
            addr = EpbCommonQueryUtility.getCustomerDeliveryAddresses(custId, orgId);

            daddrNameTextField.setText(addr.getName());
            daddress1TextField.setText(addr.getAddress1());
            daddress2TextField.setText(addr.getAddress2());
            daddress3TextField.setText(addr.getAddress3());
            daddress4TextField.setText(addr.getAddress4());

            dcityIdTextField.setText(addr.getCityId());
            dstateIdTextField.setText(addr.getStateId());
            dcountryIdTextField.setText(addr.getCountryId());
            dzoneIdTextField.setText(addr.getZoneId());
            dpostalcodeTextField.setText(addr.getPostalcode());
            dphoneTextField.setText(addr.getPhone());
            dfaxTextField.setText(addr.getFax());

            // Delivery state and city lists are filtered the same way as the billing ones, using
            // the delivery country and state.
            dstateIdLovButton.setSpecifiedParaId(addr.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(addr.getStateId());

        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
        } finally {
            if (bindingTriggerMap != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingTriggerMap);
            }
        }
    }

    /**
     * After the header is set up, related head information is loaded only if a customer is already
     * present.
     */
    private void afterHeaderInitFinish() {
        bringUpRelatedInformationForDocumentHead();
    }

    /**
     * Loads the related information for the document head when a customer id is entered.
     */
    private void bringUpRelatedInformationForDocumentHead() {
        // An empty or null customer id skips loading, since the related information is keyed by
        // customer.
        if (custIdTextField.getText() == null || custIdTextField.getText().equals("")) {
            return;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable,
                componentBindingSource, this);
    }

    /**
     * Calculates STK_QTY from UOM_QTY, UOM_RATIO and STK_ID.
     *@param columnToValueMapping which store relation-data of some field/column and its value,
     *which probably be used in this operation.
     *@return a BigDecimal object, which is the result of the calculation.
     */
    private BigDecimal getStkQty(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            // The values are accepted only when already BigDecimal; any other type, such as a
            // String, is treated as missing. Commas are stripped from the text form before
            // reparsing.
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomRatio = (columnToValueMapping.get("UOM_RATIO") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_RATIO").toString().replaceAll(",", "")) : null;
            BigDecimal stkQty;
            // If either quantity or ratio is missing, null is returned so the caller can tell "not
            // computable" from zero.
            if (uomQty != null && uomRatio != null) {
                stkQty = Calculator.getStkQty(uomQty, uomRatio, stkId);
            } else {
                stkQty = null;
            }
            return stkQty;
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
            return null;
        }
    }

    /**
     * Gets UOM RATIO for the STK_ID, UOM_ID and UOM in the data of VO or DTO.
     * @param columnToValueMapping which store relation-data of some field/column and its value,
     *which probably be used in this operation.
     * @return a BigDecimal object, which is the result of the query.
     */
    private BigDecimal getDefaultUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String orgId = applicationHomeVariable.getHomeOrgId();
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String uomId = (columnToValueMapping.get("UOM_ID") instanceof String) ? (String) columnToValueMapping.get("UOM_ID") : null;
            // UOM_ID is the unit being converted from and UOM the target unit; a missing value of
            // either is passed on as null.
            String toUomId = (columnToValueMapping.get("UOM") instanceof String) ? (String) columnToValueMapping.get("UOM") : null;

            BigDecimal uomRatio = EpbCommonQueryUtility.getUomRatio(orgId, stkId, uomId, toUomId);
            return uomRatio;
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
            return null;
        }
    }

    /**
     * Calculates UOM_RATIO from UOM_QTY and STK_QTY.
     * @param columnToValueMapping which store relation-data of some field/column and its value,
     *which probably be used in this operation.
     * @return a BigDecimal object, which is the result of the calculation.
     */
    private BigDecimal getUomRatio(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            BigDecimal stkQty = (columnToValueMapping.get("STK_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("STK_QTY").toString().replaceAll(",", "")) : null;
            BigDecimal uomQty = (columnToValueMapping.get("UOM_QTY") instanceof BigDecimal) ? new BigDecimal(columnToValueMapping.get("UOM_QTY").toString().replaceAll(",", "")) : null;


            BigDecimal uomRatio;
            // The ratio needs both quantities; if either is missing or not a BigDecimal, null is
            // returned.
            if (stkQty != null && uomQty != null) {
                // Note the argument order: the UOM quantity comes before the stock quantity.
                uomRatio = Calculator.getUomRatio(uomQty, stkQty, stkId);
            } else {
                uomRatio = null;
            }
            return uomRatio;
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
            return null;
        }
    }

    /**
     *Gets UOM name.
     *@param uom which is going to be searched for.
     *@return a String object, which is the UOM name.
     */
    private String getUomName(String uom) {
        try {
            // An empty or null unit, an unknown unit and any error all yield an empty string, so
            // callers never receive null. Errors here are neither logged nor shown.
            if (uom == null || "".equals(uom)) {
                return "";
            }
            Stkuom stkuom = (Stkuom) EpbApplicationUtility.getSingleEntityBeanResult(Stkuom.class, "SELECT * FROM STKUOM WHERE UOM_ID = ? ", Arrays.asList(new Object[]{uom}));
            if (stkuom == null) {
                return "";
            }
            return stkuom.getName();
        } catch (Throwable ex) {
            return "";
        }
    }

    /**
     *Gets STKMAS record from STKMAS table based on STK_ID in the data of VO/DTO.
     *@param columnToValueMapping is the VO/DTO.
     *@return a Stkmas object, which is the result of the query.
     */
    private Stkmas getStkmas(Map<String, Object> columnToValueMapping) {
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            // A missing stock id, an unknown stock item or a failure all yield a new empty Stkmas,
            // never null, so callers can read its fields without a null check.
            if (stkId == null || "".equals(stkId)) {
                return new Stkmas();
            }
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList(new Object[]{stkId}));
            if (stkmas != null) {
                return stkmas;
            }
            return new Stkmas();
        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
            return new Stkmas();
        }
    }

    /**
     *Sets value for the key of STKATTR1_NAME in the data of VO/DTO.
     *@param columnToValueMapping is the VO/DTO.
     */
    private void getStkattr1Name(Map<String, Object> columnToValueMapping) {
        // This method returns nothing; its result is written into the given map under
        // STKATTR1_NAME.
        try {
            String stkId = (columnToValueMapping.get("STK_ID") instanceof String) ? (String) columnToValueMapping.get("STK_ID") : null;
            String stkAttr1 = (columnToValueMapping.get("STKATTR1") instanceof String) ? (String) columnToValueMapping.get("STKATTR1") : null;

            // Both the stock id and the attribute are needed, because the attribute name is looked
            // up per stock item; if either is empty the name is set to an empty string.
            if (stkId == null || "".equals(stkId) || stkAttr1 == null || "".equals(stkAttr1)) {
                columnToValueMapping.put("STKATTR1_NAME", "");
            } else {
                StkmasAttr1 stkmasAttr1 = (StkmasAttr1) EpbApplicationUtility.getSingleEntityBeanResult(StkmasAttr1.class,
                        "SELECT * FROM STKMAS_ATTR1 WHERE STKATTR1 = ? AND STK_ID = ?",
                        Arrays.asList(new Object[]{stkAttr1, stkId}));

                if (stkmasAttr1 != null) {
                    columnToValueMapping.put("STKATTR1_NAME", stkmasAttr1.getName());
                } else {
                    columnToValueMapping.put("STKATTR1_NAME", "");
                }
            }

        } catch (Throwable pException) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), pException.getMessage(), pException);
            EpbExceptionMessenger.showExceptionMessage(pException);
        }
    }
}
