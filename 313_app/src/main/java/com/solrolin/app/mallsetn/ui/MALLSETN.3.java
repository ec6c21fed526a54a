package com.solrolin.app.mallsetn.ui;

import com.bririren.pst.entity.Customer;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpEmp;
import com.bririren.pst.entity.EpTax;
import com.bririren.pst.entity.Mallsetmas;
import com.bririren.pst.entity.PosShopMas;
import com.solrolin.app.mallsetn.internal.MallsetmasRenderingConvertor;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbdtm.controller.EpbTableModel;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbfrw.EpbApplication;
import com.solrolin.epbglb.EpbGlobalSetting;
import com.solrolin.epblovext.ui.GeneralLovButton;
import com.solrolin.epbmsg.EpbExceptionMessenger;
import com.solrolin.epbrui.CurrencyComboBox;
import com.solrolin.epbrui.OutputTaxComboBox;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.internal.UiTriggerBindingListener;
import com.solrolin.epbtls.maths.Calculator;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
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
import org.jdesktop.swingx.JXDatePicker;

public class MALLSETN extends JInternalFrame implements EpbApplication {
    
    private final ApplicationHomeVariable applicationHomeVariable = new ApplicationHomeVariable();
    private final MallsetmasRenderingConvertor mallsetmasRenderingConvertor = new MallsetmasRenderingConvertor();
    public JTextField addrNameTextField;
    public JTextField address1TextField;
    public JTextField address2TextField;
    public JTextField address3TextField;
    public JTextField address4TextField;
    public JTextField attnToTextField;
    public GeneralLovButton cityIdLovButton;
    public JTextField cityIdTextField;
    private Mallsetmas componentBindingSource;
    public JTextField countryIdTextField;
    public JTextField currRateTextField;
    public CurrencyComboBox currencyComboBox;
    public JTextField custIdTextField;
    public JTextField deptIdTextField;
    public JTextField empIdTextField;
    public JXDatePicker endDateDatePicker;
    public JTextField faxTextField;
    public JTable mallsetlineTable;
    public JTextField nameTextField;
    public JTextField phoneTextField;
    public JTextField postalcodeTextField;
    public JTextField shopIdTextField;
    public JTextField shopNameTextField;
    public JXDatePicker startDateDatePicker;
    public GeneralLovButton stateIdLovButton;
    public JTextField stateIdTextField;
    public JCheckBox taxFlgCheckBox;
    public OutputTaxComboBox taxIdComboBox;
    public JTextField taxRateTextField;
    public JTextField termIdTextField;
    public JTextField zoneIdTextField;
    private BindingGroup bindingGroup;
    
    /**
     * Closes the renderer and then clears the line model. A failure is logged and shown, not
     * thrown.
     */
    private void cleanUp() {
        try {
            mallsetmasRenderingConvertor.close();
            ((EpbTableModel) mallsetlineTable.getModel()).cleanUp();
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doColumnUpdatedForMallsetline(int rowInModel, String updatedColumn, Object updatedValue, Map<String, Object> columnToValueMapping) {
        try {
            doColumnUpdatedForLine(rowInModel, updatedColumn, updatedValue, columnToValueMapping, (EpbTableModel) mallsetlineTable.getModel());
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doColumnUpdatedForLine(int rowInModel, String updatedColumn, Object updatedValue, Map<String, Object> columnToValueMapping, EpbTableModel epbTableModel) {
        try {
            // The row map is copied so that the lookups below write derived columns into a private
            // copy, and setRow then pushes the whole copy back into the model.
            columnToValueMapping = new HashMap<String, Object>(columnToValueMapping);
            if ("MALLEXP_ID".equals(updatedColumn)) {
                getMallexpmasName(columnToValueMapping);
                epbTableModel.setRow(rowInModel, columnToValueMapping);
            } else if ("MALLGRP_ID".equals(updatedColumn)) {
                getMallcamGrpName(columnToValueMapping);
                epbTableModel.setRow(rowInModel, columnToValueMapping);
            } else if ("PM_ID".equals(updatedColumn)) {
                getPmName(columnToValueMapping);
                epbTableModel.setRow(rowInModel, columnToValueMapping);
            } else if ("ACC_ID".equals(updatedColumn)) {
                getAccName(columnToValueMapping);
                epbTableModel.setRow(rowInModel, columnToValueMapping);
            } else if ("REV_AMT".equals(updatedColumn)) {
                getAmt(columnToValueMapping);
                epbTableModel.setRow(rowInModel, columnToValueMapping);
                // Totals are recalculated only after setRow, so they read the updated row.
                calculateTotals();
            } else if ("REV_RATE".equals(updatedColumn)) {
                getAmt(columnToValueMapping);
                epbTableModel.setRow(rowInModel, columnToValueMapping);
                calculateTotals();
            } else if ("AMT".equals(updatedColumn)){
                getRevRate(columnToValueMapping);
                epbTableModel.setRow(rowInModel, columnToValueMapping);
                calculateTotals();
            } else if ("LINE_SIGN".equals(updatedColumn)) {
                calculateTotals();
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private void doFactualQueryForMallsetline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            BigDecimal recKey = referenceColumnToValueMapping == null ? null : (referenceColumnToValueMapping.get("REC_KEY") instanceof BigDecimal ? (BigDecimal) referenceColumnToValueMapping.get("REC_KEY") : null);
            
            // With no header key, or a key that is not a BigDecimal, the method returns before
            // cleanUp, so the lines already in the table are kept.
            if (recKey == null) {
                return;
            }
            
            EpbTableModel epbTableModel = (EpbTableModel) mallsetlineTable.getModel();
            // Existing rows are cleared before the query so that lines from a previously shown
            // header do not stay in the table.
            epbTableModel.cleanUp();
            
            // ACC_NAME and PM_NAME are selected as copies of the ID columns so the columns exist.
            // The displayed name is expected to come from the rendering convertor. Lines are
            // ordered by LINE_NO and then REC_KEY, both ascending.
            String sql = EpbApplicationUtility.getAssembledSqlForOracle(
                        "MALLSETLINE",
                        new String[]{
                        "LINE_NO",                    
                        "LINE_TYPE",
                        "LINE_SIGN",                        
                        "BILL_DATE",
                        "MALLEXP_ID",
                        "MALLEXP_NAME",
                        "REV_AMT",
                        "REV_RATE",
                        "MALLGRP_ID",
                        "MALLGRP_NAME",                       
                        "MALL_RATE",
                        "AMT",
                        "MAIN_REC_KEY",
                        "MAS_REC_KEY",
                        "REC_KEY",
                        "PAY_TYPE",
                        "ACC_ID",  
                        "ACC_ID AS ACC_NAME",
                        "PM_ID",
                        "PM_ID AS PM_NAME",
                        },
                        new String[]{ "MAS_REC_KEY" },
                        new String[]{ "=" },
                        new Object[]{ recKey },
                        null,
                        null,
                        new String[] {
                            "LINE_NO",
                            "REC_KEY",
                        },
                        new boolean[]{ true, true });
            System.out.println("---------------mallsetline sql:"+sql);
            
            if (sql != null) {
                epbTableModel.query(sql);
            }
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }
    
    private String[] doGetFactualEditableColumnsForMallsetline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            return new String[]{
                "LINE_NO",                    
                "LINE_TYPE",
                "LINE_SIGN",                        
                "BILL_DATE",
                "MALLEXP_ID",                
                "REV_AMT",
                "REV_RATE",
                "MALLGRP_ID",
                "ACC_ID",
                "PM_ID",
                "AMT",             
            };
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return new String[] {};
        }
    }
    
    private Map<String, Object> doGetFactualNewColumnToValueMappingForMallsetline(Map<String, Object> referenceColumnToValueMapping) {
        try {
            Map<String, Object> done = new HashMap<String, Object>();
            // Both keys come from the header's REC_KEY, which ties the line to its header. The
            // cast fails if REC_KEY is not a BigDecimal, and the method then returns an empty map.
            BigDecimal mainRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            BigDecimal masRecKey = (BigDecimal) referenceColumnToValueMapping.get("REC_KEY");
            
            // A negative key based on the current time marks the line as new and not yet saved.
            // Two lines created in the same millisecond would get the same key.
            BigDecimal recKey = new BigDecimal(System.currentTimeMillis() * -1L);
            BigDecimal lineNo = EpbCommonSysUtility.getAppLineNo(mallsetlineTable, "LINE_NO");
            BigDecimal revAmt = new BigDecimal("0");
            BigDecimal revRate =new BigDecimal("0");
            BigDecimal mallRate= new BigDecimal("0");
            BigDecimal amt = new BigDecimal("0");
            
           
            done.put("MAIN_REC_KEY", mainRecKey);
            done.put("MAS_REC_KEY", masRecKey);
            done.put("REC_KEY", recKey);
            done.put("LINE_NO", lineNo);
            done.put("REV_AMT", revAmt);
            done.put("REV_RATE", revRate);
            done.put("MALL_RATE", mallRate);
            done.put("AMT", amt);            
            
            done.put("LINE_TYPE", new Character('C'));
            done.put("LINE_SIGN", "+");
    
            return done;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new HashMap<String, Object>();
    }
    
    private Object doGetFactualNewEntityInstanceForDocumentHeaderModule() {
        try {
            Mallsetmas mallsetmas = new Mallsetmas();     
            
            mallsetmas.setOrgId(applicationHomeVariable.getHomeOrgId());
            mallsetmas.setLocId(applicationHomeVariable.getHomeLocId());
            // A new header starts with status 'A', a currency rate of 1 in the home currency, and
            // the logged-in user's organisation, location, employee and department.
            mallsetmas.setStatusFlg(new Character('A'));
            mallsetmas.setUserId(applicationHomeVariable.getHomeUserId());
            mallsetmas.setDocDate(new Date(System.currentTimeMillis()));
            mallsetmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
            mallsetmas.setCurrRate(new BigDecimal("1"));
            mallsetmas.setEmpId(applicationHomeVariable.getHomeEmpId());
            mallsetmas.setDeptId(applicationHomeVariable.getHomeDeptId());
            
            return mallsetmas;
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
        return new Mallsetmas();
    }    
   
    private BigDecimal getCurrencyRate() {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        final String currId = (String) currencyComboBox.getSelectedItem();
        final Date date = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getCurrRate(orgId, currId, date);
    }
    
    private BigDecimal getTaxRate() {
        final String orgId = applicationHomeVariable.getHomeOrgId();
        final String taxId = (String) taxIdComboBox.getSelectedItem();
        final Date date = componentBindingSource.getDocDate();
        return EpbCommonQueryUtility.getTaxRate(orgId, taxId, date);
    }    
    
    private void bringUpCustomerInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the customer field are turned off so the field updates below do not fire
            // this lookup again. The finally block turns them back on on every path, including the
            // early returns.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, custIdTextField);
            String custId = custIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            // An empty customer ID clears only the name. All other customer-derived fields keep
            // their values.
            if (custId == null || custId.length() == 0) {
                nameTextField.setText(null);
                return;
            }
            Customer customer = (Customer) EpbApplicationUtility.getSingleEntityBeanResult(Customer.class, "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{custId, orgId}));
            if (customer == null) {
                return;
            }
            nameTextField.setText(customer.getName());
            currencyComboBox.setSelectedItem(customer.getCurrId());
            // The currency rate is read after the customer's currency is selected, because
            // getCurrencyRate uses the combo box's current selection and the document date.
            currRateTextField.setText(getCurrencyRate().toString());
            // A blank customer tax ID falls back to the organisation's default output tax. If
            // neither exists, the previous selection stays.
            if (customer.getTaxId() != null && !"".equals(customer.getTaxId())) {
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
            // The tax rate is read after the tax selection has settled, for the same reason as the
            // currency rate.
            taxRateTextField.setText(getTaxRate().toString());
            taxFlgCheckBox.setSelected(new Character('Y').equals(customer.getTaxFlg()));
            CustomerMgr customerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, componentBindingSource.getDocDate());
            if (customerMgr != null) {
                empIdTextField.setText(customerMgr.getEmpId());
                EpEmp epEmp = (EpEmp) EpbApplicationUtility.getSingleEntityBeanResult(EpEmp.class,"SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ? ",Arrays.asList(new Object[]{orgId,customerMgr.getEmpId()}));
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
            
            // The billing address is used without a null check, so a customer with no billing
            // address stops here. The error is shown and the remaining address fields are not
            // filled.
            CustomerAddr billingAddress =  EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);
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
            
            // The state list is filtered by country and the city list by state, so these filters
            // are set from the same address as the fields.
            stateIdLovButton.setSpecifiedParaId(billingAddress.getCountryId());
            cityIdLovButton.setSpecifiedParaId(billingAddress.getStateId());
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }
    
    private void bringUpShopInformation() {
        Map<Binding, List<UiTriggerBindingListener>> bindingToListenersMapping = null;
        try {
            // Triggers on the shop field are turned off while the shop fields are filled, and
            // turned back on in the finally block.
            bindingToListenersMapping = EpbApplicationUtility.turnOffUiTriggers(bindingGroup, shopIdTextField);
            String shopId = shopIdTextField.getText();
            String orgId = applicationHomeVariable.getHomeOrgId();
            if (shopId == null || shopId.length() == 0) {
                return;
            }
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class, "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{shopId, orgId}));
            // An unknown shop clears only the shop name. The customer and the dates stay as they
            // were.
            if (posShopMas == null) {
                shopNameTextField.setText("");
                return;
            }
            shopNameTextField.setText(posShopMas.getShopName());
            // The customer ID is set from the shop before bringUpCustomerInformation runs, because
            // that method reads the customer text field.
            custIdTextField.setText(posShopMas.getCustId());
            
            bringUpCustomerInformation();
            // setDate queries the shop again by ID and uses the header's document date to fill the
            // start and end dates.
            setDate();
            
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
            return;
        } finally {
            if (bindingToListenersMapping != null) {
                EpbApplicationUtility.turnOnUiTriggers(bindingToListenersMapping);
            }
        }
    }    
            
    private void bringUpRelatedInformationForDocumentHead() {
        // No header lookup is done until a customer ID is entered.
        if(custIdTextField.getText() == null || custIdTextField.getText().equals("")){
            return ;
        }

        EpbApplicationUtility.getRelatedInformationForDocumentHead(applicationHomeVariable, componentBindingSource, this);
    }
    
    // Sets the settlement period from the shop's settlement day relative to the document date
    private void setDate() {
        try {
            String shopId = shopIdTextField.getText();
            String	orgId = applicationHomeVariable.getHomeOrgId();
            
            if (shopId == null || "".equals(shopId)) {
                return;
            }
            PosShopMas posShopMas = (PosShopMas) EpbApplicationUtility.getSingleEntityBeanResult(PosShopMas.class,
                    "SELECT * FROM POS_SHOP_MAS WHERE SHOP_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{shopId,
                    orgId}));
            
            if(posShopMas == null){
                return;
            }
            
            // A missing settlement day counts as 0, and 0 leaves both date pickers unchanged.
            int setDay =  posShopMas.getSettlementDay() == null ?0
                        :posShopMas.getSettlementDay().shortValue();
            if (setDay != 0) {
                // The document date must be set on the bound header, or calendar.setTime fails and
                // the error is only logged and shown.
                Date currDate = componentBindingSource.getDocDate();
                
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(currDate);
                Date date = calendar.getTime();
                int initDate = calendar.get(Calendar.DAY_OF_MONTH);
                // Day of the month is at or past the settlement day, so the period ends on the
                // settlement day of this month and starts the day after the same day last month.
                // Example: settlement day 25, document date 28 March gives 26 February to 25
                // March.
                if (initDate >= setDay) {
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), setDay);
                    endDateDatePicker.setDate(calendar.getTime());
                    // Going back one month and then forward one day makes the start date the day
                    // after the previous period's end, so periods do not overlap.
                    calendar.add(Calendar.MONTH, -1);
                    calendar.add(Calendar.DATE, 1);
                    startDateDatePicker.setDate(calendar.getTime());
                } else {
                    calendar.add(Calendar.MONTH, -1);
                    date = calendar.getTime();
                    System.out.println("--------date:"+date);
                    // Setting the day after the month is already fixed lets Calendar roll a
                    // settlement day past the end of a short month into the next month, since the
                    // default Calendar is lenient. Example: day 31 in a 30 day month becomes the
                    // 1st of the next month.
                    calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), setDay);
                    endDateDatePicker.setDate(calendar.getTime());
                    calendar.add(Calendar.MONTH, -1);
                    calendar.add(Calendar.DATE, 1);
                    startDateDatePicker.setDate(calendar.getTime());
                }
            }
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

    private void getAmt(Map<String, Object> columnToValueMapping) {
        try {
                       
            BigDecimal oridata;
            BigDecimal rate;
            BigDecimal rate2;
            BigDecimal amt;
            // Values that are not BigDecimal, null included, count as zero, so revAmt and revRate
            // are never null past this point. The string round trip drops any grouping commas
            // before parsing.
            BigDecimal revAmt =  (columnToValueMapping.get("REV_AMT") instanceof BigDecimal ? new BigDecimal(((columnToValueMapping.get("REV_AMT")).toString()).replaceAll(",", "")) : BigDecimal.ZERO);
            BigDecimal revRate =  (columnToValueMapping.get("REV_RATE") instanceof BigDecimal ? new BigDecimal(((columnToValueMapping.get("REV_RATE")).toString()).replaceAll(",", "")) : BigDecimal.ZERO);
            if  (revAmt != null && revRate != null){
                // AMT = REV_AMT * (1 - REV_RATE / 100), rounded to home currency
                oridata = BigDecimal.ONE;
                // REV_RATE is a percentage, so it is divided by 100 before being taken from one.
                // Example: REV_AMT 1000 and REV_RATE 15 give 1000 * 0.85 = 850, which is then
                // rounded to the home currency.
                rate = oridata.subtract(revRate.divide(new BigDecimal(100)));
                rate2 = revAmt;
                amt = rate2.multiply(rate);
                BigDecimal homeAmtRound = Calculator.getHomeRoundedValue(applicationHomeVariable.getHomeOrgId(), amt);
                columnToValueMapping.put("AMT", homeAmtRound);

            }
             
        } catch (Throwable t) {
            Logger.getLogger(this.getClass().getName()).log(EpbGlobalSetting.getLoggingLevel(), t.getMessage(), t);
            EpbExceptionMessenger.showExceptionMessage(t);
        }
    }

}
