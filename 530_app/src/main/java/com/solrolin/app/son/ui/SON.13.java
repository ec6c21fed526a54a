package com.solrolin.app.son.ui;
import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerDept;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Soline;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbbns.util.EpbBeansUtility;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.module.OnlineCascadingModule;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * This is the sales order window. It fills header fields from the chosen customer and keeps kit
 * lines attached to order lines when a line is duplicated.
 */
public class SON extends JInternalFrame implements EpbApplication, ActionListener {
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private String chgCustPriceSetting = "N";
    private OnlineCascadingModule solineKitOnlineCascadingModule;
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField attnToTextField;
    public JTextField campaignIdTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private Somas componentBindingSource;
    public JTextField countryIdTextField;
    public CurrencyComboBox currIdComboBox;
    public JTextField currRateTextField;
    public JTextField custIdTextField;
    public JTextField daddrNameTextField;
    public JTextField daddress1TextField;
    public JTextField daddress2TextField;
    public JTextField daddress3TextField;
    public JTextField daddress4TextField;
    public JTextField dattnToTextField;
    public GeneralLovButton dcityIdLovButton;
    public JTextField dcityIdTextField;
    public JTextField dcountryIdTextField;
    public JTextField deptIdTextField;
    public JTextField dfaxTextField;
    public JTextField discChrTextField;
    public JTextField discNumTextField;
    public JTextField dphoneTextField;
    public JTextField dpostalcodeTextField;
    public GeneralLovButton dstateIdLovButton;
    public JTextField dstateIdTextField;
    public JTextField dzoneIdTextField;
    public JTextField empIdTextField;
    public JTextField faxTextField;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public JTextField salescat1IdTextField;
    public JTextField salescat2IdTextField;
    public JTextField salescat3IdTextField;
    public JTextField saletypeIdTextField;
    public JTable solineKitTable;
    public JTable solineTable;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public JTextField termIdTextField;
    public JTextField tradeIdTextField;
    public JTextField transportIdTextField;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;

    /**
     * This fills header, address, salesperson and discount fields from the customer in the
     * customer field, then updates store and optionally prices on every order line. Nothing
     * changes when the field is empty or no customer row matches the home organisation.
     */
    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;

        try {
            // UI triggers on the customer field are switched off while other fields are filled.
            // The finally block switches them back on, including after the early returns, and only
            // when they were actually switched off.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custIdTextField);
            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();

            if ((null == custId) || (custId.length() == 0)) {
                return;
            }

            Customer customer = (Customer)EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, 
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", 
                    Arrays.asList(custId, orgId));

            if (customer == null) {
                return;
            }

            nameTextField.setText(customer.getName());
            campaignIdTextField.setText(customer.getCampaignId());
            tradeIdTextField.setText(customer.getTradeId());
            transportIdTextField.setText(customer.getTransportId());
            saletypeIdTextField.setText(customer.getSaletypeId());
            salescat1IdTextField.setText(customer.getSalescat1Id());
            salescat2IdTextField.setText(customer.getSalescat2Id());
            salescat3IdTextField.setText(customer.getSalescat3Id());
            discChrTextField.setText(customer.getDefDiscChr());
            discNumTextField.setText(customer.getDefDiscNum().toString());

            // An empty or null customer currency falls back to the organisation's home currency.
            if ((customer.getCurrId() != null) && !("".equals(customer.getCurrId()))) {
                currIdComboBox.setSelectedItem(customer.getCurrId());
            } else {
                currIdComboBox.setSelectedItem(EpbCommonQueryUtility.getHomeCurrId(orgId));
            }

            // This runs only after the currency selection above.
            currRateTextField.setText(getSalesCurrencyRate().toString());

            if ((customer.getTaxId() != null) && !("".equals(customer.getTaxId()))) {
                taxIdComboBox.setSelectedItem(customer.getTaxId());
            } else {
                EpTax epTax = EpbCommonQueryUtility.getDefaultOutTax(applicationHomeVariable.getHomeOrgId());
                if (epTax != null) {
                    String taxId = epTax.getTaxId();
                    if (taxId != null && !"".equals(taxId)) {
                        taxIdComboBox.setSelectedItem(taxId);
                    }
                }
            }
            taxRateTextField.setText(getTaxRate().toString());
            // The box is checked only for the character 'Y'. Null or any other flag leaves it
            // unchecked.
            taxFlgCheckBox.setSelected(new Character('Y').equals(customer.getTaxFlg()));

            // A default customer manager for the document date supplies the employee, and that
            // employee's record supplies the department. The department is left unchanged if no
            // employee row exists. Without a manager, the home employee and department are used.
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, 
                    componentBindingSource.getDocDate());

            if (customerMgr != null) {
                empIdTextField.setText(customerMgr.getEmpId());

                EpEmp epEmp = (EpEmp)EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class, 
                        "SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ", 
                        Arrays.asList(orgId, customerMgr.getEmpId()));
                if (epEmp != null) {
                    deptIdTextField.setText(epEmp.getDeptId());
                }
            } else {
                empIdTextField.setText(applicationHomeVariable.getHomeEmpId());
                deptIdTextField.setText(applicationHomeVariable.getHomeDeptId());
            }

            attnToTextField.setText(EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId));

            Date docDate = componentBindingSource.getDocDate();
            termIdTextField.setText(EpbCommonQueryUtility.getCustomerTermId(custId, orgId, docDate));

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

            // The state list is narrowed by country, and the city list by state.
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());

            CustomerAddr deliveryAddress = EpbCommonQueryUtility.getCustomerDeliveryAddresses(custId, orgId);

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
            dattnToTextField.setText(deliveryAddress.getAttnTo());

            dstateIdLovButton.setSpecifiedParaId(deliveryAddress.getCountryId());
            dcityIdLovButton.setSpecifiedParaId(deliveryAddress.getStateId());

            String deptId = deptIdTextField.getText();

            // The customer and department discount replaces the customer's default discount set
            // earlier. It depends on the department already filled above, so it must stay after
            // the employee and department step.
            if ((null != custId) && (custId.length() != 0) && (null != deptId) && (deptId.length() != 0)) {
                CustomerDept customerDept = (CustomerDept)EpbApplicationUtility.getSingleEntityBeanResult(CustomerDept.class, 
                        "SELECT * FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ? ", 
                        Arrays.asList(custId, orgId, deptId));
                
                if (customerDept != null) {
                    discChrTextField.setText(customerDept.getDiscChr());
                    discNumTextField.setText(customerDept.getDiscNum() + "");
                }
            }
            
            EpbTableModel epbTableModel = (EpbTableModel)solineTable.getModel();

            // Every order line is rewritten, even when prices are not recalculated, so the new
            // STORE_ID reaches the table.
            for (int i = 0; i < epbTableModel.getRowCount(); i++) {
                Map<String,Object> columnToValueMapping = epbTableModel.getColumnToValueMapping(i);
                String defStoreId;

                // A non-empty customer store applies to all lines. Otherwise each line gets a
                // default store for its stock item, and a missing STK_ID is passed as an empty
                // string.
                if ((customer.getStoreId() == null) || customer.getStoreId().length() == 0) {
                    String stkId = columnToValueMapping.get("STK_ID") == null ? "" : columnToValueMapping.get("STK_ID").toString();
                    defStoreId = EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable, stkId, custId);
                } else {
                    defStoreId = customer.getStoreId();
                }

                columnToValueMapping.put("STORE_ID", defStoreId);
                
                // Prices, discounts and price-book fields are recalculated only when this setting
                // is exactly "Y".
                if ("Y".equals(chgCustPriceSetting)) {
                    SellingPriceBean sellingPriceBean = getPrices(columnToValueMapping);
                    columnToValueMapping.put("LIST_PRICE", sellingPriceBean.getListPrice());
                    columnToValueMapping.put("DISC_CHR", sellingPriceBean.getDiscChr());
                    columnToValueMapping.put("DISC_NUM", sellingPriceBean.getDiscNum());
                    columnToValueMapping.put("NET_PRICE", sellingPriceBean.getNetPrice());
                    columnToValueMapping.put("MIN_PRICE", sellingPriceBean.getMinPrice());
                    columnToValueMapping.put("PB_CODE", sellingPriceBean.getPbCode());
                    columnToValueMapping.put("PB_PRICE", sellingPriceBean.getPbPrice());
                    columnToValueMapping.put("PB_REMARK", sellingPriceBean.getPbItemRemark());
                }
                epbTableModel.setRow(i, columnToValueMapping);
            }

        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), 
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }

    private void afterDuplicated() {
        try {
            EpbTableModel epbTableModelForSoline = (EpbTableModel)solineTable.getModel();

            // The step runs only when exactly one order line is selected.
            if ((solineTable.getSelectedRows() == null) || (solineTable.getSelectedRows().length != 1)) {
                return;
            }

            int viewIndex = solineTable.getSelectedRows()[0];
            // The view index is converted because sorting can make view order differ from model
            // order.
            int modelIndex = solineTable.convertRowIndexToModel(viewIndex);

            // The cached kit lines are looked up by the row just above the selected one in model
            // order, while the keys they are re-attached to come from the selected row itself.
            Map<String, Object> solineLastColumnToValueMapping = epbTableModelForSoline.getColumnToValueMapping(
                    modelIndex - 1);
            Vector<Vector> cachedDataVector = solineKitOnlineCascadingModule.getCachedDataVector(
                    solineLastColumnToValueMapping);
            Map<String, Object> solineColumnToValueMapping = epbTableModelForSoline.getColumnToValueMapping(modelIndex);

            if ((cachedDataVector == null) || cachedDataVector.isEmpty()) {
                return;
            }

            // Grouping commas are stripped before parsing, so "1,234" becomes 1234. A missing key
            // becomes null, and then no kit lines are copied.
            BigDecimal referenceRecordKey =
                    solineColumnToValueMapping.get("REC_KEY") == null ? null
                                                                      : new BigDecimal(solineColumnToValueMapping.get(
                                    "REC_KEY").toString().replaceAll(",", ""));
            BigDecimal masRecKey =
                    solineColumnToValueMapping.get("MAIN_REC_KEY") == null ? null
                                                                           : new BigDecimal(solineColumnToValueMapping.get(
                                    "MAIN_REC_KEY").toString().replaceAll(",", ""));

            if (null != referenceRecordKey) {
                EpbTableModel kitEpbTableModel = (EpbTableModel)solineKitTable.getModel();
                ResultSetMetaData resultSetMetaData = kitEpbTableModel.getDataModel().getMetaData();
                // copied kit lines get temporary negative record keys
                long recKey = System.currentTimeMillis() * -1;
                List<Soline> solines = new ArrayList<>();

                for (Vector localDataVector : cachedDataVector) {
                    Map<String, Object> columnToValueMapping =
                        EpbBeansUtility.buildColumnToValueMapping(resultSetMetaData, localDataVector);
                    // Every copied kit line points back to the selected row through REF_REC_KEY.
                    // MAIN_REC_KEY and MAS_REC_KEY both take the selected row's MAIN_REC_KEY.
                    columnToValueMapping.put("REF_REC_KEY", referenceRecordKey);
                    columnToValueMapping.put("MAIN_REC_KEY", masRecKey);
                    columnToValueMapping.put("MAS_REC_KEY", masRecKey);
                    recKey = recKey + 1;
                    columnToValueMapping.put("REC_KEY", new BigDecimal(recKey));

                    Soline solineKit =
                        (Soline)EpbBeansUtility.buildEntityInstance(Soline.class, columnToValueMapping);
                    solines.add(solineKit);
                }

                if ((solines != null) && !solines.isEmpty()) {
                    EpbApplicationUtility.mergeEntityBeanWithRecKey(solines);
                    doFactualQueryForSolineKit(solineColumnToValueMapping);

                    // This waits a single fixed half second if the kit query is still running,
                    // then refreshes. It does not loop until the query finishes.
                    if (kitEpbTableModel.getDataModel().isWorking()) {
                        Thread.sleep(500);
                    }

                    solineKitOnlineCascadingModule.refreshCascadeingModuleAfterManualOperation();
                }
            }
        } catch (Throwable throwable) {
            Logger.getLogger(getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), throwable.getMessage(), 
                    throwable);
            EpbExceptionMessenger.showExceptionMessage(throwable);
        }
    }

    private void afterHeaderInitFinish() {
        // A null popType is passed when header initialisation finishes.
        bringUpRelatedInformationForDocumentHead(null);
    }

    private void bringUpRelatedInformationForDocumentHead(String popType) {
        // The header lookup is skipped while no customer is entered.
        if ((custIdTextField.getText() == null) || custIdTextField.getText().equals("")) {
            return;
        }
        
        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, 
                this, popType);
    }

    private void calculateTotals(Boolean showTotalDialog) {
        calculateTotals(showTotalDialog, true);
    }

}
