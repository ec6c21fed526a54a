package com.solrolin.app.custstatn.ui;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpMsg;
import com.bririren.pst.entity.Statmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbfrw.EpbSharedObjects;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbmsg.EpbSimpleMessenger;
import com.solrolin.epbpqr.converter.PostQueryConverter;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import com.solrolin.epbtls.module.OnlineDocumentHeaderModule;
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

/**
 * Document window for a customer statement (Statmas). It fills header fields from the customer
 * record and recomputes totals and commissions from the statline table.
 */
public class CUSTSTATN extends JInternalFrame implements EpbApplication {

    private Statmas componentBindingSource;
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private OnlineDocumentHeaderModule onlineDocumentHeaderModule;
    private BindingGroup bindingGroup;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    public JTextField commRate2TextField;
    public JTextField commRate3TextField;
    public JTextField commRateTextField;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField custIdTextField;
    public JTextField deptIdTextField;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JTable statlineTable;
    public JTextField termIdTextField;
    public JTextField totalComm2TextField;
    public JTextField totalComm3TextField;
    public JTextField totalCommTextField;
    public JTextField totalCrnTextField;
    public JTextField totalCurrAmtTextField;
    public JTextField totalDrnTextField;
    public JTextField totalInvTextField;
    public JTextField totalNetTextField;
    public JTextField zoneIdTextField;

    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // UI triggers on the bound fields are switched off while this method writes into them.
            // This stops each setText from firing listeners and re-entering this lookup. The
            // finally block switches them back on.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custIdTextField);
            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // Customer
            if (custId == null || custId.length() == 0) {
                // An empty customer id leaves all dependent fields untouched. The finally block
                // still restores the triggers.
                return;
            }
            // The customer is looked up within the home organisation only. If no match is found,
            // every other field is left as it was.
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customer == null) {
                return;
            }
            nameTextField.setText(customer.getName());
            // Customer Manager
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, componentBindingSource.getDocDate());
            // The default manager is resolved as of the document date, so changing the date can
            // change the employee chosen.
            if (customerMgr != null) {
                empIdTextField.setText(customerMgr.getEmpId());
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", Arrays.asList(new Object[]{orgId, customerMgr.getEmpId()}));
                // If the manager's employee record is not found, the department field keeps its
                // previous value.
                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                // With no customer manager, the logged-in user's home employee and department are
                // used instead.
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }
            // Contact Person
            attnToTextField.setText(EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId));
            // Terms of Payment
            Date docDate = componentBindingSource.getDocDate();
            // The payment term is also resolved against the document date.
            termIdTextField.setText(EpbCommonQueryUtility.getCustomerTermId(custId, orgId, docDate));
            // Address
            CustomerAddr billingAddress = EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);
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
            // The state lookup is filtered by the address's country, and the city lookup by its
            // state. This keeps later picks consistent with the loaded address.
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            // The mapping is still null if turnOffUiTriggers itself failed, so there is nothing to
            // restore. Early returns inside the try still pass through this block.
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    private void bringUpRelatedInformationForDocumentHead() {
        // Without a customer there is nothing to derive, so the wizard is not opened.
        if (custIdTextField.getText() == null || custIdTextField.getText().equals("")) {
            return;
        }
        // Pop-up Wizard if necessary
        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, CUSTSTATN.this);
    }

    private void calculateTotalNet() {
        try {
            // The field is cleared first, so any early exit leaves it blank rather than showing a
            // stale value.
            totalNetTextField.setText(null);

            BigDecimal totaoInv = null;
            BigDecimal totalDrn = null;
            BigDecimal totalCrn = null;
            try {
                // Commas are stripped because the fields hold formatted amounts, such as
                // "1,234.50" becoming 1234.50. If any field is empty or unparsable, the method
                // stops and the net total stays blank.
                totaoInv = new BigDecimal(totalInvTextField.getText().replaceAll(",", ""));
                totalDrn = new BigDecimal(totalDrnTextField.getText().replaceAll(",", ""));
                totalCrn = new BigDecimal(totalCrnTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                // A parse failure is only printed to the console. No message is shown to the user.
                System.out.println("calculateTotalNet: " + throwable);
                return;
            }
            // Net is invoices plus debit notes minus credit notes. For example, 1,000 + 200 − 50 =
            // 1,150, then it is rounded to the home precision.
            BigDecimal tempTotalNet = totaoInv.add(totalDrn);
            BigDecimal tempTotalNet2 = tempTotalNet.subtract(totalCrn);
            
           BigDecimal homeAmt  = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), tempTotalNet2);
           String totalNetString = EpbSharedObjects.getAmountFormat().format(homeAmt);
            totalNetTextField.setText(totalNetString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateTotalComm() {
        try {
            // The field is cleared first, so an unparsable rate leaves it blank rather than
            // showing a stale value.
            totalCommTextField.setText(null);

            BigDecimal totalCurrAmount = BigDecimal.ZERO;
            EpbTableModel statlineEpbTableModel = (EpbTableModel) statlineTable.getModel();
            // The commission base is summed over every table row, using the flagged lines'
            // CURR_AMOUNT with commas removed.
            for (int i = 0; i < statlineEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = statlineEpbTableModel.getColumnToValueMapping(i);
                // A missing COMM_FLG counts as "N", so that line is left out of the commission
                // base. Only the exact value "Y" includes it.
                String commFlg = columnToValueMapping.get("COMM_FLG") == null ? "N" : columnToValueMapping.get("COMM_FLG").toString();
                BigDecimal currAmount = columnToValueMapping.get("CURR_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CURR_AMOUNT").toString().replaceAll(",", ""));
                if (commFlg.equals("Y")) {
                    totalCurrAmount = totalCurrAmount.add(currAmount);
                }
            }
            BigDecimal commRate = null;
            try {
                commRate = new BigDecimal(commRateTextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                // An empty or non-numeric commission rate ends the calculation quietly, leaving
                // the total blank.
                System.out.println("calculateTotalComm: " + throwable);
                return;
            }

            // The rate is a percentage, so it is divided by 100 and truncated to 9 decimals before
            // multiplying. For example, 12.5 becomes 0.125, and 1,000.00 × 0.125 = 125.000000000
            // before home rounding. A rate of 33.3333333333 is cut to 0.333333333.
            BigDecimal totalComm = totalCurrAmount.multiply(commRate.divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN));


            // The commission is rounded to the home organisation's precision before formatting.
            BigDecimal totalCommRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalComm);
            String totalCommString = EpbSharedObjects.getAmountFormat().format(totalCommRound);
            totalCommTextField.setText(totalCommString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateTotalComm2() {
        try {
            totalComm2TextField.setText(null);

            BigDecimal totalCurrAmount = BigDecimal.ZERO;
            EpbTableModel statlineEpbTableModel = (EpbTableModel) statlineTable.getModel();
            for (int i = 0; i < statlineEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = statlineEpbTableModel.getColumnToValueMapping(i);
                // A missing COMM_FLG counts as "N". Only lines flagged exactly "Y" add to the
                // second commission base.
                String commFlg = columnToValueMapping.get("COMM_FLG") == null ? "N" : columnToValueMapping.get("COMM_FLG").toString();
                BigDecimal currAmount = columnToValueMapping.get("CURR_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CURR_AMOUNT").toString().replaceAll(",", ""));
                if (commFlg.equals("Y")) {
                    totalCurrAmount = totalCurrAmount.add(currAmount);
                }
            }
            BigDecimal commRate = null;
            try {
                commRate = new BigDecimal(commRate2TextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateTotalComm: " + throwable);
                return;
            }

            // The same percentage conversion as calculateTotalComm, applied to the second rate: 9
            // decimals, truncated, then home rounding.
            BigDecimal totalComm = totalCurrAmount.multiply(commRate.divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN));


            BigDecimal totalCommRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalComm);
            String totalCommString = EpbSharedObjects.getAmountFormat().format(totalCommRound);
            totalComm2TextField.setText(totalCommString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateTotalComm3() {
        try {
            totalComm3TextField.setText(null);

            BigDecimal totalCurrAmount = BigDecimal.ZERO;
            EpbTableModel statlineEpbTableModel = (EpbTableModel) statlineTable.getModel();
            for (int i = 0; i < statlineEpbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = statlineEpbTableModel.getColumnToValueMapping(i);
                // A missing COMM_FLG counts as "N". Only lines flagged exactly "Y" add to the
                // third commission base.
                String commFlg = columnToValueMapping.get("COMM_FLG") == null ? "N" : columnToValueMapping.get("COMM_FLG").toString();
                BigDecimal currAmount = columnToValueMapping.get("CURR_AMOUNT") == null ? BigDecimal.ZERO : new BigDecimal(columnToValueMapping.get("CURR_AMOUNT").toString().replaceAll(",", ""));
                if (commFlg.equals("Y")) {
                    totalCurrAmount = totalCurrAmount.add(currAmount);
                }
            }
            BigDecimal commRate = null;
            try {
                commRate = new BigDecimal(commRate3TextField.getText().replaceAll(",", ""));
            } catch (Throwable throwable) {
                System.out.println("calculateTotalComm: " + throwable);
                return;
            }

            // The same percentage conversion as calculateTotalComm, applied to the third rate: 9
            // decimals, truncated, then home rounding.
            BigDecimal totalComm = totalCurrAmount.multiply(commRate.divide(new BigDecimal("100"), 9, BigDecimal.ROUND_DOWN));


            BigDecimal totalCommRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), totalComm);
            String totalCommString = EpbSharedObjects.getAmountFormat().format(totalCommRound);
            totalComm3TextField.setText(totalCommString);
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void calculateTotals() {
        try {
            totalCurrAmtTextField.setText(null);
            EpbTableModel epbTableModel = (EpbTableModel) statlineTable.getModel();
            BigDecimal totalCurrAmt = new BigDecimal("0");
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String, Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                // Only a CURR_AMOUNT that is already a BigDecimal is counted. Any other type or
                // null adds zero. The commission methods instead parse any non-null value through
                // toString.
                BigDecimal lineTotalCurrAmt = columnToValueMapping.get("CURR_AMOUNT") instanceof BigDecimal ? new BigDecimal(columnToValueMapping.get("CURR_AMOUNT").toString().replaceAll(",", "")) : new BigDecimal("0");
                totalCurrAmt = totalCurrAmt.add(lineTotalCurrAmt);
            }
            // The total is shown in the shared amount format and is not rounded to the home
            // precision, unlike the net and commission totals.
            totalCurrAmtTextField.setText(EpbSharedObjects.getAmountFormat().format(totalCurrAmt));
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private boolean doTransfer() {
        try {
            // Transfer is allowed only while the document is being edited. Unsaved changes are
            // saved first, and a failed save cancels the transfer.
            if (!onlineDocumentHeaderModule.getCurrentState().equals(OnlineDocumentHeaderModule.State.EDITING)) {
                return false;
            } else {
                if (onlineDocumentHeaderModule.isDocumentModified()) {
                    if (!onlineDocumentHeaderModule.doSave()) {
                        return false;
                    }
                }
            }
            // A customer is required before lines can be transferred into the statement.
            if (custIdTextField.getText() == null || "".equals(custIdTextField.getText())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), CUSTSTATN.class.getSimpleName(), "MSG_ID_7", "Not define custId!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            // A currency is also required. An empty selection text counts as no currency.
            if ( currIdComboBox.getSelectedItem() == null || "".equals(currIdComboBox.getSelectedItem().toString())) {
                EpMsg epMsg = EpbCommonQueryUtility.getMessage(applicationHomeVariable.getHomeCharset(), applicationHomeVariable.getHomeAppCode(), CUSTSTATN.class.getSimpleName(), "MSG_ID_8", "Not define currId!", null);
                EpbSimpleMessenger.showSimpleMessage(epMsg.getMsg(), epMsg.getMsgTitle());
                return false;
            }

            Map<String, Object> parametersMap = new HashMap();
            // The dialog receives the bound header itself under the key "STATMAS".
            parametersMap.put("STATMAS", componentBindingSource);
            CUSTSTATTransferDialog dialog = new CUSTSTATTransferDialog(applicationHomeVariable, parametersMap);
            dialog.setLocationRelativeTo(null);
            dialog.setVisible(true);
            // Cancelling the dialog leaves the document as it was and reports failure.
            if (dialog.isCancelled()) {
                return false;
            }
            // The header is reloaded after a transfer and then marked modified, so the transferred
            // result is treated as a pending change.
            onlineDocumentHeaderModule.refreshDocumentHeaderModule();
            onlineDocumentHeaderModule.setDocumentModified(true);
            return true;
        } catch (Throwable throwable) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
        // Reached only after an exception has been logged and shown.
        return false;
    }


    /**
     * Resolves the display name for the debit account according to getDrAccType. G looks up
     * Accmas, C looks up Customer, S looks up Supplier and E looks up EpEmp. Any other type,
     * including null, yields null.
     */
    private final class DrAccNameConverter extends PostQueryConverter {

        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Each lookup is restricted to the home organisation, so ids from other
                // organisations do not resolve.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Employee names resolve only for records with statusFlg 'A'. Any other status
                // gives no name.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId", "statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId(),
                            new Character('A')});
            }
        };

        @Override
        public String convertForward(String sourceValue) {
            try {
                Character drAccType = componentBindingSource.getDrAccType();
                // The type is read on every call, so the name follows the current header value and
                // not the type at construction time.
                if (new Character('G').equals(drAccType)) {
                    return accmasNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('C').equals(drAccType)) {
                    return customerNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('S').equals(drAccType)) {
                    return supplierNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('E').equals(drAccType)) {
                    return empNamePostQueryConverter.convertForward(sourceValue);
                }
                return null;
            } catch (Throwable throwable) {
                // Any lookup failure is logged and shown, and the name is shown as empty.
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return null;
            }
        }

        /**
         * The outer converter holds no table or column of its own, because it only delegates to
         * the four lookups above.
         */
        public DrAccNameConverter() {
            super(null, null, null);
        }
    }
    /**
     * Same as DrAccNameConverter, but switches on getDrAccType2 for the second debit account.
     */
    private final class DrAccNameConverter2 extends PostQueryConverter {

        final PostQueryConverter accmasNamePostQueryConverter = new PostQueryConverter("Accmas", "accId", "accName") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter customerNamePostQueryConverter = new PostQueryConverter("Customer", "custId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter supplierNamePostQueryConverter = new PostQueryConverter("Supplier", "suppId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId()});
            }
        };
        final PostQueryConverter empNamePostQueryConverter = new PostQueryConverter("EpEmp", "empId", "name") {

            @Override
            public void refreshAdditionalWhereClauseColumnPairs() {
                // Employee names for the second account also resolve only for records with
                // statusFlg 'A'.
                getPostQueryEngine().setAdditionalWhereClauseColumnNames(new String[]{"orgId", "statusFlg"});
                getPostQueryEngine().setAdditionalWhereClauseColumnValues(new Object[]{CUSTSTATN.this.applicationHomeVariable.getHomeOrgId(),
                            new Character('A')});
            }
        };

        @Override
        public String convertForward(String sourceValue) {
            try {
                Character drAccType2 = componentBindingSource.getDrAccType2();
                // The mapping is G to Accmas, C to Customer, S to Supplier and E to EpEmp. Any
                // other type returns null.
                if (new Character('G').equals(drAccType2)) {
                    return accmasNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('C').equals(drAccType2)) {
                    return customerNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('S').equals(drAccType2)) {
                    return supplierNamePostQueryConverter.convertForward(sourceValue);
                } else if (new Character('E').equals(drAccType2)) {
                    return empNamePostQueryConverter.convertForward(sourceValue);
                }
                return null;
            } catch (Throwable throwable) {
                Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), throwable);
                EpbExceptionMessenger.showExceptionMessage(throwable);
                return null;
            }
        }

        /**
         * All real lookups are delegated, so the base converter is built with no table or columns.
         */
        public DrAccNameConverter2() {
            super(null, null, null);
        }
    }    
}
