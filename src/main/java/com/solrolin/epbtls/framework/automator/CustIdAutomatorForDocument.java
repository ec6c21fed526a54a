/*
 * Fills a sales document bean with the defaults of the customer whose id it holds. `initialize`
 * must run first, since `action` uses the `ApplicationHome` it stores without a null check.
 * `action` then reads the CUSTOMER row for the bean's customer and org id and copies names,
 * categories, discount, currency and rate, tax, salesman and department, attention, terms, due
 * date and the billing and delivery addresses onto whichever of these properties the bean has. Up
 * to three queries run one after another on one connection, each earlier result set and statement
 * closed first. `lastCustId` lasts across calls so the blocked-customer message shows once per
 * change of customer.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.BundleControl;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.CustomerAddr;
import com.bririren.pst.entity.CustomerMgr;
import com.bririren.pst.entity.EpTax;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Works on any bean through reflective property access. A property the bean does not have is
 * skipped, not treated as an error, so beans of different document types can share this automator.
 */
class CustIdAutomatorForDocument implements Automator {
    
    
    /**
     * Used only by the catch in `action`, which logs every failure here instead of passing it to
     * the caller.
     */
    private static final Log LOG = LogFactory.getLog(CustIdAutomatorForDocument.class);    
    /**
     * Message source for the blocked-customer dialog. It is loaded once per instance through the
     * framework's bundle control and read only when that dialog is shown.
     */
    final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl()); 

    
    /**
     * Bean property names used with `PropertyUtils`. Each must match a JavaBean property on the
     * target bean exactly; a name with no matching property on the bean makes its step a no-op
     * through the `containsKey` checks in `action`. `orgId`, `locId` and `docDate` are only read,
     * never written.
     */
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String custIdFieldName = "custId";
    private final String docDateFieldName = "docDate";    
    private final String nameFieldName = "name";
    private final String custNameFieldName = "custName";    
    private final String custNameLangFieldName = "custNameLang";
    private final String campaignIdFieldName = "campaignId";
    private final String tradeIdFieldName = "tradeId";
    private final String transportIdFieldName = "transportId";
    private final String saletypeIdFieldName = "saletypeId";
    private final String salescat1IdFieldName = "salescat1Id";
    private final String salescat2IdFieldName = "salescat2Id";
    private final String salescat3IdFieldName = "salescat3Id";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private final String taxFlgFieldName = "taxFlg";
    private final String empIdFieldName = "empId";
    private final String deptIdFieldName = "deptId";
    private final String attnToFieldName = "attnTo";
    private final String termIdFieldName = "termId";
    private final String dlyDateFieldName = "dlyDate";    
    private final String industryIdFieldName = "industryId";        
    private final String customergroupIdFieldName = "customergroupId";        
    /**
     * The billing-address group below fills one set of address properties and the `d`-prefixed
     * group fills the delivery set. Both are taken from `CustomerAddr` objects with the same
     * getters.
     */
    private final String billAddrKeyFieldName = "billAddrKey";
    private final String addrNameFieldName = "addrName";
    private final String address1FieldName = "address1";
    private final String address2FieldName = "address2";
    private final String address3FieldName = "address3";
    private final String address4FieldName = "address4";
    private final String cityIdFieldName = "cityId";
    private final String stateIdFieldName = "stateId";
    private final String countryIdFieldName = "countryId";
    private final String zoneIdFieldName = "zoneId";
    private final String postalcodeFieldName = "postalcode";
    private final String phoneFieldName = "phone";
    private final String faxTextFieldName = "fax";
    private final String battnToFieldName = "battnTo";
    private final String emailAddrFieldName = "emailAddr";
    private final String dlyAddrKeyFieldName = "dlyAddrKey";
    private final String daddrNameFieldName = "daddrName";
    private final String daddress1FieldName = "daddress1";
    private final String daddress2FieldName = "daddress2";
    private final String daddress3FieldName = "daddress3";
    private final String daddress4FieldName = "daddress4";
    private final String dcityIdFieldName = "dcityId";
    private final String dstateIdFieldName = "dstateId";
    private final String dcountryIdFieldName = "dcountryId";
    private final String dzoneIdFieldName = "dzoneId";
    private final String dpostalcodeFieldName = "dpostalcode";
    private final String dphoneFieldName = "dphone";
    private final String dfaxFieldName = "dfax";
    private final String dattnToFieldName = "dattnTo";
    private final String demailAddrFieldName = "demailAddr";
    private final String consignmentFlgFieldName = "consignmentFlg";
    private final String timeslotIdFieldName = "timeslotId";
    
    
    private static final String SON = "SON";
    /**
     * App setting key. Its value must be "Y" for the blocked-customer dialog to appear; any other
     * value, including null, suppresses it.
     */
    private static final String SETTING_BLOCKCUST = "BLOCKCUST";
    private static final String YES = "Y";
    /**
     * Value of the STATUS_FLG column that marks a customer as blocked.
     */
    private static final String BLOCKED = "B";
    private static final String EMPTY = "";
    
    
    /**
     * Set by `initialize`. It supplies the app code, location, user id and settings context used
     * throughout `action`.
     */
    private ApplicationHome applicationHome;   
    /**
     * Customer id seen by the last `action` call under the SON app code. It lasts for the life of
     * this instance. `action` returns before reaching the blocked check when `custId` is empty, so
     * the initial value never equals a looked-up id.
     */
    private String lastCustId = EMPTY;    

    /**
     * Reports `custId` as this automator's source property; `action` reads that property from the
     * target bean as its lookup key.
     */
    public String getSourceFieldName() {
        return custIdFieldName;
    }

    /**
     * Lists the properties `action` may write. A fresh array is built on each call, so changing
     * the returned array does not affect later calls. A bean does not need all of them; `action`
     * writes only those the bean exposes.
     */
    public String[] getTargetFieldNames() {
        return new String[]{nameFieldName, custNameFieldName,custNameLangFieldName, campaignIdFieldName, tradeIdFieldName,                            
                            transportIdFieldName,saletypeIdFieldName,salescat1IdFieldName,salescat2IdFieldName,salescat3IdFieldName,discChrFieldName,discNumFieldName,
                            currIdFieldName,currRateFieldName,taxIdFieldName, taxRateFieldName,taxFlgFieldName,
                            empIdFieldName,deptIdFieldName,attnToFieldName, termIdFieldName,dlyDateFieldName,
                            
                            //billing location.
                            billAddrKeyFieldName,addrNameFieldName, address1FieldName, address2FieldName, address3FieldName,                            
                            address4FieldName, cityIdFieldName, stateIdFieldName, countryIdFieldName,                             
                            zoneIdFieldName,postalcodeFieldName, phoneFieldName, faxTextFieldName, battnToFieldName,emailAddrFieldName,
                            
                            //delivery location.
                            dlyAddrKeyFieldName,daddrNameFieldName, daddress1FieldName,daddress2FieldName,daddress3FieldName,daddress4FieldName,
                            dcityIdFieldName,dstateIdFieldName,dcountryIdFieldName,dzoneIdFieldName,dpostalcodeFieldName,dphoneFieldName,
                            dfaxFieldName, dattnToFieldName,demailAddrFieldName,
                            timeslotIdFieldName,
                            consignmentFlgFieldName  };
                            
    }

    /**
     * Finds the application context among the given value contexts and keeps it. `action` reads
     * app code, location and user from it, so this call must come before any `action` call.
     */
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    /**
     * Copies the customer's defaults onto `target`. Order matters: department is set before the
     * department discount reads it, and the time slot is written by customer, then billing, then
     * delivery, so the last non-empty one wins. Any exception is logged and leaves the steps
     * already done in place.
     */
    public void action(Object target, ValueContext[] valueContexts) {
                
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        
        try {
            
            // Builds a map keyed by every readable property of the bean. Each write below is
            // guarded by `containsKey` on this map, because `setProperty` on an absent property
            // throws, and that would jump to the catch and skip every later field.
            Map targetBeanPropMap = PropertyUtils.describe(target);
            String appCode = applicationHome.getAppCode();
            
            
            // Unlike the other inputs, `orgId` is read without a guard, so the bean must have an
            // `orgId` property; otherwise the exception is logged and nothing is filled.
            String orgId = (String)PropertyUtils.getProperty(target,orgIdFieldName);
            // A bean without its own `locId` uses the application's location. The value is used
            // only for the per-app settings lookups further down.
            String locId = targetBeanPropMap.containsKey(locIdFieldName)? (String)PropertyUtils.getProperty(target,locIdFieldName): applicationHome.getLocId() ;
            
            
            String custId = (String)PropertyUtils.getProperty(target,custIdFieldName);
            // May be null. The currency rate step replaces a null with the current date; the other
            // lookups receive it as given.
            Date docDate = (Date)PropertyUtils.getProperty(target,docDateFieldName);
            
            // With no org or customer id, only `name` is cleared, so a name left from an earlier
            // customer is not shown; every other filled field keeps its old value. No connection
            // has been opened at this point.
            if(orgId == null || orgId.length() ==0 || custId == null || custId.length() ==0 ){
                if(targetBeanPropMap.containsKey(nameFieldName)){
                    PropertyUtils.setProperty(target,nameFieldName,null);
                }
                return;
            }
            
            // Every query in this method runs on this one connection; the finally block hands it
            // back through `closeConnection`.
            connection = LocalPersistence.getSharedConnection();
            // Customer id and org id are bound as parameters, not built into the SQL text. The
            // forward-only, read-only cursor is enough because the row is read once, top to
            // bottom.
            preparedStatement = connection.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, custId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            
            // An unknown customer returns without writing anything, so the bean keeps whatever it
            // held before, including an earlier customer's details.
            if (!resultSet.next()){
                return;
            }
            
            //Blocked customer warning (once per customer)
            if("SON".equals(applicationHome.getAppCode())){
                // The blocked check runs only under the SON app code. The dialog needs three
                // things: STATUS_FLG is "B", the id differs from `lastCustId`, and the BLOCKCUST
                // setting is "Y". Example: blocked customer A entered twice in a row warns once;
                // A, then C, then A warns twice, because entering C resets `lastCustId`.
                String statusFlg = resultSet.getString("STATUS_FLG");

                if(BLOCKED.equals(statusFlg) && !custId.equals(lastCustId)) {
                    // Updated before the setting is checked, so with the setting off a later
                    // switch of the setting does not warn again for the same customer until
                    // another id is entered.
                    lastCustId = custId;
                    if (YES.equals(BusinessUtility.getAppSetting(applicationHome, SETTING_BLOCKCUST))) {
                        // `showMessageDialog` is modal with no parent component, so the calling
                        // thread waits here until the user closes it; the fields below are filled
                        // only afterwards.
                        JOptionPane.showMessageDialog(null, bundle.getString("MESSAGE_BLOCKED_CUSTOMER"), null, JOptionPane.INFORMATION_MESSAGE);
                    }
                }
                else{
                    // Non-blocked customers are recorded too. Without this, going back to the same
                    // blocked customer after visiting another would not warn again.
                    lastCustId = custId;
                }                
            }
            
            //Customer Name
            String custName = resultSet.getString("NAME");
            // The customer's NAME goes to both `name` and `custName`, whichever of the two the
            // bean has.
            if(targetBeanPropMap.containsKey(nameFieldName)){
                PropertyUtils.setProperty(target, nameFieldName, custName);
            }
            if(targetBeanPropMap.containsKey(custNameFieldName)){
                PropertyUtils.setProperty(target, custNameFieldName, custName);
            }
            
            
            //Customer Name Lang
            String custNameLang= resultSet.getString("NAME_LANG");
            if(targetBeanPropMap.containsKey(custNameLangFieldName)){
                PropertyUtils.setProperty(target, custNameLangFieldName, custNameLang);
            }
            
            

            //campaignId
            String campaignId = resultSet.getString("CAMPAIGN_ID");
            // Campaign, trade and transport are copied as stored, null included, so a customer
            // with no value clears the bean's previous one.
            if(targetBeanPropMap.containsKey(campaignIdFieldName)){
                PropertyUtils.setProperty(target, campaignIdFieldName, campaignId);
            }
            
            //tradeId
            String tradeId = resultSet.getString("TRADE_ID");
            if(targetBeanPropMap.containsKey(tradeIdFieldName)){
                PropertyUtils.setProperty(target, tradeIdFieldName, tradeId);
            }
            
            
            //transportId
            String transportId = resultSet.getString("TRANSPORT_ID");
            if(targetBeanPropMap.containsKey(transportIdFieldName)){
                PropertyUtils.setProperty(target, transportIdFieldName, transportId);
            }
            
            
            //saletypeId
            String saletypeId = resultSet.getString("SALETYPE_ID");
                    
            // Sale type is the exception among these columns: a null or empty SALETYPE_ID leaves
            // the bean's current value in place instead of clearing it.
            if(saletypeId != null && saletypeId.length() != 0){
                if(targetBeanPropMap.containsKey(saletypeIdFieldName)){
                    PropertyUtils.setProperty(target, saletypeIdFieldName, saletypeId);
                }
            }
    
            //salescat1Id
            String salescat1Id = resultSet.getString("SALESCAT1_ID");
            // Sales categories overwrite the bean even when the column is null.
            if(targetBeanPropMap.containsKey(salescat1IdFieldName)){
                PropertyUtils.setProperty(target, salescat1IdFieldName, salescat1Id);
            }            
            
            //salescat2Id
            String salescat2Id = resultSet.getString("SALESCAT2_ID");
            if(targetBeanPropMap.containsKey(salescat2IdFieldName)){
                PropertyUtils.setProperty(target, salescat2IdFieldName, salescat2Id);
            }                        
            
            
            //salescat3Id
            String salescat3Id = resultSet.getString("SALESCAT3_ID");
            if(targetBeanPropMap.containsKey(salescat3IdFieldName)){
                PropertyUtils.setProperty(target, salescat3IdFieldName, salescat3Id);
            }                        
            
            //discChr
            String defDiscChr = resultSet.getString("DEF_DISC_CHR");
            // These are only the customer-level defaults. The department discount step at the end
            // of this method may replace both when a CUSTOMER_DEPT row matches.
            if(targetBeanPropMap.containsKey(discChrFieldName)){
                PropertyUtils.setProperty(target, discChrFieldName, defDiscChr);
            }                                    

            BigDecimal defDiscNum = resultSet.getBigDecimal("DEF_DISC_NUM");
            //discNum
            if(targetBeanPropMap.containsKey(discNumFieldName)){
                PropertyUtils.setProperty(target, discNumFieldName, defDiscNum);
            }                                                
            
            //consignmentFlg
            if(targetBeanPropMap.containsKey(consignmentFlgFieldName)){
                String consignmentFlg = resultSet.getString("CONSIGNMENT_FLG");
                // The column is read only when the bean has the property. A null value stays null;
                // otherwise only the first character is stored, boxed as a `Character`, e.g. "Y"
                // becomes 'Y'.
                PropertyUtils.setProperty(target, consignmentFlgFieldName, consignmentFlg==null?null:consignmentFlg.charAt(0));
            }                                                
            
            //industryId
            String industryId = resultSet.getString("INDUSTRY_ID");
            if(targetBeanPropMap.containsKey(industryIdFieldName)){
                PropertyUtils.setProperty(target, industryIdFieldName, industryId);
            }                        
            
            //customergroupId
            String customergroupId = resultSet.getString("CUSTOMERGROUP_ID");
            if(targetBeanPropMap.containsKey(customergroupIdFieldName)){
                PropertyUtils.setProperty(target, customergroupIdFieldName, customergroupId);
            }                        
            
            
             //timeslotId(Handled later)
            String timeslotId = resultSet.getString("TIMESLOT_ID");                    
            // The customer-level time slot is written only when it is non-empty. The billing and
            // then the delivery address may replace it later, again only with non-empty values.
            // Example: customer "T1", billing empty, delivery "T3" gives "T3"; if delivery were
            // empty it stays "T1".
            if(targetBeanPropMap.containsKey(timeslotIdFieldName) && timeslotId != null && timeslotId.length() !=0){
                PropertyUtils.setProperty(target, timeslotIdFieldName, timeslotId);
            }                
            
            
            //Currency
            if (targetBeanPropMap.containsKey(currIdFieldName)) {
                // A blank customer currency falls back to the org's home currency, so `currId` is
                // filled whenever the bean has the property. The rate below uses this resolved id.
                String currId = resultSet.getString("CURR_ID");
                if (currId == null || currId.length() == 0) {
                    currId = EpbCommonQueryUtility.getHomeCurrId(orgId);
                }
                PropertyUtils.setProperty(target, currIdFieldName, currId);
                
                //Currency Rate
                if (targetBeanPropMap.containsKey(currRateFieldName)) {
                    // Only the QUOTN app consults its CURRRATE setting; every other app code
                    // forces "N", so those apps always take the dated rate.
                    String useCurrRateFlg = null;
                    if("QUOTN".equals(applicationHome.getAppCode())){
                        useCurrRateFlg = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId,"CURRRATE");
                    }
                    else{
                       useCurrRateFlg = "N";
                    }
                    
                    // With "Y" the rate is looked up by org and currency alone; otherwise it is
                    // looked up for the document date, or today when `docDate` is null, with the
                    // character 'S' passed to the utility.
                    BigDecimal currRate = useCurrRateFlg != null && YES.equals(useCurrRateFlg) ?
                        BusinessUtility.getCurrRate(orgId, currId) : BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('S'));
                    PropertyUtils.setProperty(target, currRateFieldName, currRate);
                }
            }


            //Tax
            
            if (targetBeanPropMap.containsKey(taxIdFieldName)) {
                // A blank customer tax id falls back to the org's default output tax. When there
                // is no default either, the blank or null value is still written, clearing the
                // bean's tax id.
                String taxId = resultSet.getString("TAX_ID");
                if(taxId == null ||taxId.length()  == 0){
                    EpTax defaultTax = EpbCommonQueryUtility.getDefaultOutTax(orgId);
                    if(defaultTax != null){
                        taxId = defaultTax.getTaxId();
                    }
                }
                
                PropertyUtils.setProperty(target, taxIdFieldName, taxId);
                
                //Tax Rate
                if (targetBeanPropMap.containsKey(taxRateFieldName)) {
                    // The rate is looked up for the resolved tax id and the document date, so a
                    // changed `docDate` can give a different rate for the same tax id.
                    BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                    PropertyUtils.setProperty(target, taxRateFieldName, taxRate);
                }
            }
            
            
            //Tax Flg
            String taxFlg = resultSet.getString("TAX_FLG");
            if(targetBeanPropMap.containsKey(taxFlgFieldName)){
                // A null TAX_FLG becomes 'N'; otherwise the first character of the column is
                // stored.
                PropertyUtils.setProperty(target, taxFlgFieldName, taxFlg == null ? Character.valueOf('N'):taxFlg.charAt(0));
            }            
            
            
            
            
                        
            //EMP_ID && DEPT_ID
            CustomerMgr defCustomerMgr = EpbCommonQueryUtility.getDefaultCustomerMgr(orgId, custId, docDate);
            // Salesman and department are filled only when the bean has `empId`. A default
            // customer manager for the document date wins. Without one, the logged-in user's own
            // employee record is used, but only when the bean also has `deptId`.
            if (targetBeanPropMap.containsKey(empIdFieldName)) {                
                if(defCustomerMgr != null){                    
                    // Written even when the manager's emp id is null, which clears `empId`; the
                    // department is then left alone because the check below fails.
                    PropertyUtils.setProperty(target, empIdFieldName, defCustomerMgr.getEmpId());                
                    if (defCustomerMgr.getEmpId() != null && defCustomerMgr.getEmpId().length() != 0) {
                        //Department
                        if (targetBeanPropMap.containsKey(deptIdFieldName)) {
                            // The CUSTOMER result set and statement are closed before the
                            // variables are reused, because the finally block closes only the pair
                            // the variables hold at the end.
                            LocalPersistence.closeResultSet(resultSet);
                            LocalPersistence.closeStatement(preparedStatement);
                            preparedStatement = connection.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND EMP_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                            preparedStatement.setObject(1, orgId);
                            preparedStatement.setObject(2, defCustomerMgr.getEmpId());
                            resultSet = preparedStatement.executeQuery();
                            // No EP_EMP row for the manager leaves `deptId` unchanged.
                            if (resultSet.next()) {
                                PropertyUtils.setProperty(target, deptIdFieldName, resultSet.getString("DEPT_ID"));
                            }
                        }
                    }
                    
                                           
                    
                }
                else{                    
                    // With no default manager and no `deptId` on the bean, neither `empId` nor
                    // `deptId` is touched.
                    if (targetBeanPropMap.containsKey(deptIdFieldName)) {
                        //if no default Customer Mgr, use the employee of the system login user.
                        LocalPersistence.closeResultSet(resultSet);
                        LocalPersistence.closeStatement(preparedStatement);
                        preparedStatement = connection.prepareStatement("SELECT * FROM EP_EMP WHERE ORG_ID = ? AND USER_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        preparedStatement.setObject(1, orgId);
                        // Matches the employee row whose USER_ID is the current application user.
                        // If none matches, both properties keep their previous values.
                        preparedStatement.setObject(2, applicationHome.getUserId());
                        resultSet = preparedStatement.executeQuery();
                        if (resultSet.next()) {
                            PropertyUtils.setProperty(target, empIdFieldName, resultSet.getString("EMP_ID"));
                            PropertyUtils.setProperty(target, deptIdFieldName, resultSet.getString("DEPT_ID"));
                        }
                        
                    }
                    
                }                
            }
            
              //ATTNTO
            final String attnToField = EpbCommonQueryUtility.getCustomerAttnTo(custId, orgId);

            // The attention name is looked up for every customer but written only when the bean
            // has the property; null is written as is.
            if (targetBeanPropMap.containsKey(attnToFieldName)) {
           
                    PropertyUtils.setProperty(target, attnToFieldName, attnToField);            
            }

            //termId
            String termId = EpbCommonQueryUtility.getCustomerTermId(custId, orgId, docDate);
            // `termId` is kept in a local variable because the due-date step below reuses it.
            if (targetBeanPropMap.containsKey(termIdFieldName)) {
                PropertyUtils.setProperty(target, termIdFieldName, termId);
            }

            //Debit Note/Credit Note Due Date(Delivery Date)
            boolean handleDlyDateFieldFlg = false;
            // Only these debit note, credit note and invoice app codes derive `dlyDate` from
            // payment terms; under any other app code `dlyDate` is left alone.
            if ("DN".equals(appCode) || "DNN".equals(appCode) || 
                "RNCR".equals(appCode) || "RNCRN".equals(appCode) || 
                "RNC".equals(appCode) || "RNCN".equals(appCode) || 
                "INV".equals(appCode) || "INVN".equals(appCode) || 
                "CINV".equals(appCode) || "CINVN".equals(appCode) || 
                "CRNR".equals(appCode) || "CRNRN".equals(appCode) || 
                "CRN".equals(appCode) || "CRNN".equals(appCode) || 
                "DRN".equals(appCode) || "DRNN".equals(appCode)) {
                handleDlyDateFieldFlg = true;
            }
            if (handleDlyDateFieldFlg) {
                if (targetBeanPropMap.containsKey(dlyDateFieldName)) {
                    // Needs the bean to carry a term property and the customer to have a non-empty
                    // term. The due date is computed from the term and the document date, with "C"
                    // passed alongside the customer id.
                    if (targetBeanPropMap.containsKey(termIdFieldName) && termId != null && termId.length() != 0) {
                        TermsInfoBean tib = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, docDate);
                        PropertyUtils.setProperty(target, dlyDateFieldName, tib.getDueDate());
                    }
                }
                
            } 
            
            
            //Billing Address
            CustomerAddr customerBilAddr = EpbCommonQueryUtility.getCustomerBillingAddresses(custId, orgId);
            // The address key is normalized before it is stored: null stays null, a `BigDecimal`
            // becomes a `Long` through `longValue` (any fraction is dropped, e.g. 1024 becomes
            // 1024L), and any other type is passed through unchanged.
            if (targetBeanPropMap.containsKey(billAddrKeyFieldName)) {
                PropertyUtils.setProperty(target, billAddrKeyFieldName, customerBilAddr.getRecKey() == null ?
                        null:(customerBilAddr.getRecKey() instanceof java.math.BigDecimal)?
                        Long.valueOf(((java.math.BigDecimal)customerBilAddr.getRecKey()).longValue()): customerBilAddr.getRecKey());
            }            
            
            /*
             * Billing Customer Address Name
             */
            if(targetBeanPropMap.containsKey(addrNameFieldName)){
                // Each billing field below overwrites the bean with the address value, null
                // included, so fields the address lacks are cleared.
                PropertyUtils.setProperty(target, addrNameFieldName, customerBilAddr.getName());
            }
            
            /*
             * Billing Customer Address 1
             */
            if(targetBeanPropMap.containsKey(address1FieldName)){
                PropertyUtils.setProperty(target, address1FieldName, customerBilAddr.getAddress1());
            }

            /*
             * Billing Customer Address 2
             */
            if(targetBeanPropMap.containsKey(address2FieldName)){
                PropertyUtils.setProperty(target, address2FieldName, customerBilAddr.getAddress2());
            }
            /*
             * Billing Customer Address 3
             */
            if(targetBeanPropMap.containsKey(address3FieldName)){
                PropertyUtils.setProperty(target, address3FieldName, customerBilAddr.getAddress3());
            }

            /*
             * Billing Customer Address 4
             */
            if(targetBeanPropMap.containsKey(address4FieldName)){
                PropertyUtils.setProperty(target, address4FieldName, customerBilAddr.getAddress4());
            }
            /*
             * Billing Customer City ID
             */
            if(targetBeanPropMap.containsKey(cityIdFieldName)){
                PropertyUtils.setProperty(target, cityIdFieldName, customerBilAddr.getCityId());
            }
            /*
             * Billing Customer State ID
             */
            if(targetBeanPropMap.containsKey(stateIdFieldName)){
                PropertyUtils.setProperty(target, stateIdFieldName, customerBilAddr.getStateId());
            }
            
                    
            /*
             * Billing Customer Country ID
             */
            if(targetBeanPropMap.containsKey(countryIdFieldName)){
                PropertyUtils.setProperty(target, countryIdFieldName, customerBilAddr.getCountryId());
            }            
            
            /*
             * Billing Customer Zone ID
             */
            if(targetBeanPropMap.containsKey(zoneIdFieldName)){
                PropertyUtils.setProperty(target, zoneIdFieldName, customerBilAddr.getZoneId());
            }              

            /*
             * Billing Customer Postal Code
             */
            if(targetBeanPropMap.containsKey(postalcodeFieldName)){
                PropertyUtils.setProperty(target, postalcodeFieldName, customerBilAddr.getPostalcode());
            }              

            /*
             * Billing Customer Phone
             */
            if(targetBeanPropMap.containsKey(phoneFieldName)){
                PropertyUtils.setProperty(target, phoneFieldName, customerBilAddr.getPhone());
            }                          

            /*
             *Billing  Customer Billing BAddress Fax
             */
            if(targetBeanPropMap.containsKey(faxTextFieldName)){
                // The bean property is named `fax`, though the Java field that holds the name is
                // `faxTextFieldName`.
                PropertyUtils.setProperty(target, faxTextFieldName, customerBilAddr.getFax());
            }             
            
            
            /*
             * Billing Customer Billing Addr Attn
             */
            if(targetBeanPropMap.containsKey(battnToFieldName)){
                PropertyUtils.setProperty(target, battnToFieldName, customerBilAddr.getAttnTo());
            }
            
             /*
             * Billing Customer Billing Addr Email Addr 
             */
            if(targetBeanPropMap.containsKey(emailAddrFieldName)){
                PropertyUtils.setProperty(target, emailAddrFieldName, customerBilAddr.getEmailAddr());
            }                        
                                             
                   
            /*
            * Billing Customer Billing Addr TimeSlot
            */
           if(targetBeanPropMap.containsKey(timeslotIdFieldName) && customerBilAddr.getTimeslotId() != null && customerBilAddr.getTimeslotId().length() !=0){
               // A non-empty billing time slot replaces the customer-level one written earlier.
               PropertyUtils.setProperty(target, timeslotIdFieldName, customerBilAddr.getTimeslotId());
           }
           

            
            
            //Billing Address End
            
            /*
             * Side Effect for SAN
             */
            String sanLeaveDlyaddrSetting = "N";
            // The SAN setting is read only under the SAN app code; any other app code keeps "N"
            // and skips that lookup.
            if ("SAN".equals(appCode)) {
                sanLeaveDlyaddrSetting = BusinessUtility.getAppSetting("SAN", locId, orgId, "DLYADDR");
            }
            // The delivery address is filled in every case except SAN with DLYADDR set to "Y". In
            // that case the bean's existing delivery fields are left exactly as they were, not
            // cleared.
            if (!"SAN".equals(appCode) || !"Y".equals(sanLeaveDlyaddrSetting)) {
                
                //Customer Delivery Address 
                CustomerAddr customerDlyAddr = EpbCommonQueryUtility.getCustomerDeliveryAddresses(custId, orgId);
                if (targetBeanPropMap.containsKey(dlyAddrKeyFieldName)) {
                    // Same key normalization as the billing key: `BigDecimal` to `Long`, null
                    // kept, other types unchanged.
                    PropertyUtils.setProperty(target, dlyAddrKeyFieldName, customerDlyAddr.getRecKey() == null ?
                            null:(customerDlyAddr.getRecKey() instanceof java.math.BigDecimal)?
                            Long.valueOf(((java.math.BigDecimal)customerDlyAddr.getRecKey()).longValue()): customerDlyAddr.getRecKey());
                }            
                
                /*
                 * Delivery Customer Address Name
                 */
                if(targetBeanPropMap.containsKey(daddrNameFieldName)){
                    // As with billing, each delivery field overwrites the bean, null included.
                    PropertyUtils.setProperty(target, daddrNameFieldName, customerDlyAddr.getName());
                }
                
                /*
                 * Delivery Customer Address 1
                 */
                if(targetBeanPropMap.containsKey(daddress1FieldName)){
                    PropertyUtils.setProperty(target, daddress1FieldName, customerDlyAddr.getAddress1());
                }
    
                /*
                 * Delivery Customer Address 2
                 */
                if(targetBeanPropMap.containsKey(daddress2FieldName)){
                    PropertyUtils.setProperty(target, daddress2FieldName, customerDlyAddr.getAddress2());
                }
                /*
                 * Delivery Customer Address 3
                 */
                if(targetBeanPropMap.containsKey(daddress3FieldName)){
                    PropertyUtils.setProperty(target, daddress3FieldName, customerDlyAddr.getAddress3());
                }
    
                /*
                 * Delivery Customer Address 4
                 */
                if(targetBeanPropMap.containsKey(daddress4FieldName)){
                    PropertyUtils.setProperty(target, daddress4FieldName, customerDlyAddr.getAddress4());
                }
                /*
                 * Delivery Customer City ID
                 */
                if(targetBeanPropMap.containsKey(dcityIdFieldName)){
                    PropertyUtils.setProperty(target, dcityIdFieldName, customerDlyAddr.getCityId());
                }
                /*
                 * Delivery Customer State ID
                 */
                if(targetBeanPropMap.containsKey(dstateIdFieldName)){
                    PropertyUtils.setProperty(target, dstateIdFieldName, customerDlyAddr.getStateId());
                }
                
                        
                /*
                 * Delivery Customer Country ID
                 */
                if(targetBeanPropMap.containsKey(dcountryIdFieldName)){
                    PropertyUtils.setProperty(target, dcountryIdFieldName, customerDlyAddr.getCountryId());
                }            
                
                /*
                 * Delivery Customer Zone ID
                 */
                if(targetBeanPropMap.containsKey(dzoneIdFieldName)){
                    PropertyUtils.setProperty(target, dzoneIdFieldName, customerDlyAddr.getZoneId());
                }              
    
                /*
                 * Delivery Customer Postal Code
                 */
                if(targetBeanPropMap.containsKey(dpostalcodeFieldName)){
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, customerDlyAddr.getPostalcode());
                }              
    
                /*
                 * Delivery Customer Phone
                 */
                if(targetBeanPropMap.containsKey(dphoneFieldName)){
                    PropertyUtils.setProperty(target, dphoneFieldName, customerDlyAddr.getPhone());
                }                          
    
                /*
                 * Delivery Customer Billing BAddress Fax
                 */
                if(targetBeanPropMap.containsKey(dfaxFieldName)){
                    PropertyUtils.setProperty(target, dfaxFieldName, customerDlyAddr.getFax());
                }             
                
                
                /*
                 * Delivery Customer Billing Addr Attn
                 */
                if(targetBeanPropMap.containsKey(dattnToFieldName)){
                    PropertyUtils.setProperty(target, dattnToFieldName, customerDlyAddr.getAttnTo());
                }
                
                 /*
                 * Delivery Customer Billing Addr Email Addr 
                 */
                if(targetBeanPropMap.containsKey(demailAddrFieldName)){
                    PropertyUtils.setProperty(target, demailAddrFieldName, customerDlyAddr.getEmailAddr());
                }                        
                 
                 /*
                 * Delivery Customer TimeSlot
                 */
                if(targetBeanPropMap.containsKey(timeslotIdFieldName) && customerDlyAddr.getTimeslotId() != null && customerDlyAddr.getTimeslotId().length() !=0){
                    // A non-empty delivery time slot wins over both the billing and the customer
                    // values set earlier.
                    PropertyUtils.setProperty(target, timeslotIdFieldName, customerDlyAddr.getTimeslotId());
                }
                
            //Customer Delivery Address End 
            }
                        
            
            /*
             * Side Effect for DNN
             */
            String dnnLeaveDlyaddrSetting = "N";
            // Unlike SAN, DNN has already had its delivery address filled above. When its DLYADDR
            // setting is "Y", this block then sets every delivery property the bean has to null,
            // so the document starts with a blank delivery address.
            if ("DNN".equals(appCode)) {
                dnnLeaveDlyaddrSetting = BusinessUtility.getAppSetting("DNN", locId, orgId, "DLYADDR");
            }
            if ("DNN".equals(appCode) && "Y".equals(dnnLeaveDlyaddrSetting)) {
                
                if (targetBeanPropMap.containsKey(dlyAddrKeyFieldName)) {
                    // The delivery time slot is not cleared in this block, so a slot taken from
                    // the delivery address above is kept.
                    PropertyUtils.setProperty(target, dlyAddrKeyFieldName, null);
                }                        
                
                //Delivery Customer Address Name
                if(targetBeanPropMap.containsKey(daddrNameFieldName)){
                    PropertyUtils.setProperty(target, daddrNameFieldName, null);
                }
                
                //Delivery Customer Address 1                
                if(targetBeanPropMap.containsKey(daddress1FieldName)){
                    PropertyUtils.setProperty(target, daddress1FieldName, null);
                }
                //Delivery Customer Address 2                
                if(targetBeanPropMap.containsKey(daddress2FieldName)){
                    PropertyUtils.setProperty(target, daddress2FieldName, null);
                }
                //Delivery Customer Address 3
                if(targetBeanPropMap.containsKey(daddress3FieldName)){
                    PropertyUtils.setProperty(target, daddress3FieldName, null);
                }
                
                //Delivery Customer Address 4
                if(targetBeanPropMap.containsKey(daddress4FieldName)){
                    PropertyUtils.setProperty(target, daddress4FieldName, null);
                }
                
                //Delivery Customer City ID                
                if(targetBeanPropMap.containsKey(dcityIdFieldName)){
                    PropertyUtils.setProperty(target, dcityIdFieldName, null);
                }
                
                //Delivery Customer State ID                
                if(targetBeanPropMap.containsKey(dstateIdFieldName)){
                    PropertyUtils.setProperty(target, dstateIdFieldName, null);
                }
                
                //Delivery Customer Country ID                        
                if(targetBeanPropMap.containsKey(dcountryIdFieldName)){
                    PropertyUtils.setProperty(target, dcountryIdFieldName, null);
                }                            
                
                //Delivery Customer Zone ID                            
                if(targetBeanPropMap.containsKey(dzoneIdFieldName)){
                    PropertyUtils.setProperty(target, dzoneIdFieldName, null);
                }                              
                
                //Delivery Customer Postal Code                            
                if(targetBeanPropMap.containsKey(dpostalcodeFieldName)){
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, null);
                }                              
                
                //Delivery Customer Phone                            
                if(targetBeanPropMap.containsKey(dphoneFieldName)){
                    PropertyUtils.setProperty(target, dphoneFieldName, null);
                }                          
                
                //Delivery Customer Billing BAddress Fax                            
                if(targetBeanPropMap.containsKey(dfaxFieldName)){
                    PropertyUtils.setProperty(target, dfaxFieldName, null);
                }             
                
                
                //Delivery Customer Billing Addr Attn                            
                if(targetBeanPropMap.containsKey(dattnToFieldName)){
                    PropertyUtils.setProperty(target, dattnToFieldName, null);
                }
                
                //Delivery Customer Billing Addr Email Addr                        
                if(targetBeanPropMap.containsKey(demailAddrFieldName)){
                    PropertyUtils.setProperty(target, demailAddrFieldName, null);
                }                                         
                
            }
            
            
            /*
             * Side Effect for SON
             */
            String sonLeaveDlyaddrSetting = "N";
            // Same rule as DNN but for SON: the delivery fields filled above are nulled when SON's
            // DLYADDR setting is "Y". The setting is read only under the SON app code.
            if ("SON".equals(appCode)) {
                sonLeaveDlyaddrSetting = BusinessUtility.getAppSetting("SON", locId, orgId, "DLYADDR");
            }
            if ("SON".equals(appCode) && "Y".equals(sonLeaveDlyaddrSetting)) {
                
                if (targetBeanPropMap.containsKey(dlyAddrKeyFieldName)) {
                    PropertyUtils.setProperty(target, dlyAddrKeyFieldName, null);
                }                        
                
                //Delivery Customer Address Name
                if(targetBeanPropMap.containsKey(daddrNameFieldName)){
                    PropertyUtils.setProperty(target, daddrNameFieldName, null);
                }
                
                //Delivery Customer Address 1                
                if(targetBeanPropMap.containsKey(daddress1FieldName)){
                    PropertyUtils.setProperty(target, daddress1FieldName, null);
                }
                //Delivery Customer Address 2                
                if(targetBeanPropMap.containsKey(daddress2FieldName)){
                    PropertyUtils.setProperty(target, daddress2FieldName, null);
                }
                //Delivery Customer Address 3
                if(targetBeanPropMap.containsKey(daddress3FieldName)){
                    PropertyUtils.setProperty(target, daddress3FieldName, null);
                }
                
                //Delivery Customer Address 4
                if(targetBeanPropMap.containsKey(daddress4FieldName)){
                    PropertyUtils.setProperty(target, daddress4FieldName, null);
                }
                
                //Delivery Customer City ID                
                if(targetBeanPropMap.containsKey(dcityIdFieldName)){
                    PropertyUtils.setProperty(target, dcityIdFieldName, null);
                }
                
                //Delivery Customer State ID                
                if(targetBeanPropMap.containsKey(dstateIdFieldName)){
                    PropertyUtils.setProperty(target, dstateIdFieldName, null);
                }
                
                //Delivery Customer Country ID                        
                if(targetBeanPropMap.containsKey(dcountryIdFieldName)){
                    PropertyUtils.setProperty(target, dcountryIdFieldName, null);
                }                            
                
                //Delivery Customer Zone ID                            
                if(targetBeanPropMap.containsKey(dzoneIdFieldName)){
                    PropertyUtils.setProperty(target, dzoneIdFieldName, null);
                }                              
                
                //Delivery Customer Postal Code                            
                if(targetBeanPropMap.containsKey(dpostalcodeFieldName)){
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, null);
                }                              
                
                //Delivery Customer Phone                            
                if(targetBeanPropMap.containsKey(dphoneFieldName)){
                    PropertyUtils.setProperty(target, dphoneFieldName, null);
                }                          
                
                //Delivery Customer Billing BAddress Fax                            
                if(targetBeanPropMap.containsKey(dfaxFieldName)){
                    PropertyUtils.setProperty(target, dfaxFieldName, null);
                }             
                
                
                //Delivery Customer Billing Addr Attn                            
                if(targetBeanPropMap.containsKey(dattnToFieldName)){
                    PropertyUtils.setProperty(target, dattnToFieldName, null);
                }
                
                //Delivery Customer Billing Addr Email Addr                        
                if(targetBeanPropMap.containsKey(demailAddrFieldName)){
                    PropertyUtils.setProperty(target, demailAddrFieldName, null);
                }                                         
                
            }
            
            
            /*
             * Side Effect for QUOTN
             */
            String quotnLeaveDlyaddrSetting = "N";
            // Same clearing rule applied to QUOTN with its own DLYADDR setting.
            if ("QUOTN".equals(appCode)) {
                quotnLeaveDlyaddrSetting = BusinessUtility.getAppSetting("QUOTN", locId, orgId, "DLYADDR");
            }
            if ("QUOTN".equals(appCode) && "Y".equals(quotnLeaveDlyaddrSetting)) {
                
                if (targetBeanPropMap.containsKey(dlyAddrKeyFieldName)) {
                    PropertyUtils.setProperty(target, dlyAddrKeyFieldName, null);
                }                        
                
                //Delivery Customer Address Name
                if(targetBeanPropMap.containsKey(daddrNameFieldName)){
                    PropertyUtils.setProperty(target, daddrNameFieldName, null);
                }
                
                //Delivery Customer Address 1                
                if(targetBeanPropMap.containsKey(daddress1FieldName)){
                    PropertyUtils.setProperty(target, daddress1FieldName, null);
                }
                //Delivery Customer Address 2                
                if(targetBeanPropMap.containsKey(daddress2FieldName)){
                    PropertyUtils.setProperty(target, daddress2FieldName, null);
                }
                //Delivery Customer Address 3
                if(targetBeanPropMap.containsKey(daddress3FieldName)){
                    PropertyUtils.setProperty(target, daddress3FieldName, null);
                }
                
                //Delivery Customer Address 4
                if(targetBeanPropMap.containsKey(daddress4FieldName)){
                    PropertyUtils.setProperty(target, daddress4FieldName, null);
                }
                
                //Delivery Customer City ID                
                if(targetBeanPropMap.containsKey(dcityIdFieldName)){
                    PropertyUtils.setProperty(target, dcityIdFieldName, null);
                }
                
                //Delivery Customer State ID                
                if(targetBeanPropMap.containsKey(dstateIdFieldName)){
                    PropertyUtils.setProperty(target, dstateIdFieldName, null);
                }
                
                //Delivery Customer Country ID                        
                if(targetBeanPropMap.containsKey(dcountryIdFieldName)){
                    PropertyUtils.setProperty(target, dcountryIdFieldName, null);
                }                            
                
                //Delivery Customer Zone ID                            
                if(targetBeanPropMap.containsKey(dzoneIdFieldName)){
                    PropertyUtils.setProperty(target, dzoneIdFieldName, null);
                }                              
                
                //Delivery Customer Postal Code                            
                if(targetBeanPropMap.containsKey(dpostalcodeFieldName)){
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, null);
                }                              
                
                //Delivery Customer Phone                            
                if(targetBeanPropMap.containsKey(dphoneFieldName)){
                    PropertyUtils.setProperty(target, dphoneFieldName, null);
                }                          
                
                //Delivery Customer Billing BAddress Fax                            
                if(targetBeanPropMap.containsKey(dfaxFieldName)){
                    PropertyUtils.setProperty(target, dfaxFieldName, null);
                }             
                
                
                //Delivery Customer Billing Addr Attn                            
                if(targetBeanPropMap.containsKey(dattnToFieldName)){
                    PropertyUtils.setProperty(target, dattnToFieldName, null);
                }
                
                //Delivery Customer Billing Addr Email Addr                        
                if(targetBeanPropMap.containsKey(demailAddrFieldName)){
                    PropertyUtils.setProperty(target, demailAddrFieldName, null);
                }                                         
                
            }
            
            
             /*
             * Side Effect for PKLN
             */
            String pklnLeaveDlyaddrSetting = "N";
            // Same clearing rule for PKLN with its own DLYADDR setting. This block has no
            // `demailAddr` step, so the delivery email written above stays on the bean.
            if ("PKLN".equals(appCode)) {
                pklnLeaveDlyaddrSetting = BusinessUtility.getAppSetting("PKLN", locId, orgId, "DLYADDR");
            }
            if ("PKLN".equals(appCode) && "Y".equals(pklnLeaveDlyaddrSetting)) {
                
                if (targetBeanPropMap.containsKey(dlyAddrKeyFieldName)) {
                    PropertyUtils.setProperty(target, dlyAddrKeyFieldName, null);
                }                        
                
                //Delivery Customer Address Name
                if(targetBeanPropMap.containsKey(daddrNameFieldName)){
                    PropertyUtils.setProperty(target, daddrNameFieldName, null);
                }
                
                //Delivery Customer Address 1                
                if(targetBeanPropMap.containsKey(daddress1FieldName)){
                    PropertyUtils.setProperty(target, daddress1FieldName, null);
                }
                //Delivery Customer Address 2                
                if(targetBeanPropMap.containsKey(daddress2FieldName)){
                    PropertyUtils.setProperty(target, daddress2FieldName, null);
                }
                //Delivery Customer Address 3
                if(targetBeanPropMap.containsKey(daddress3FieldName)){
                    PropertyUtils.setProperty(target, daddress3FieldName, null);
                }
                
                //Delivery Customer Address 4
                if(targetBeanPropMap.containsKey(daddress4FieldName)){
                    PropertyUtils.setProperty(target, daddress4FieldName, null);
                }
                
                //Delivery Customer City ID                
                if(targetBeanPropMap.containsKey(dcityIdFieldName)){
                    PropertyUtils.setProperty(target, dcityIdFieldName, null);
                }
                
                //Delivery Customer State ID                
                if(targetBeanPropMap.containsKey(dstateIdFieldName)){
                    PropertyUtils.setProperty(target, dstateIdFieldName, null);
                }
                
                //Delivery Customer Country ID                        
                if(targetBeanPropMap.containsKey(dcountryIdFieldName)){
                    PropertyUtils.setProperty(target, dcountryIdFieldName, null);
                }                            
                
                //Delivery Customer Zone ID                            
                if(targetBeanPropMap.containsKey(dzoneIdFieldName)){
                    PropertyUtils.setProperty(target, dzoneIdFieldName, null);
                }                              
                
                //Delivery Customer Postal Code                            
                if(targetBeanPropMap.containsKey(dpostalcodeFieldName)){
                    PropertyUtils.setProperty(target, dpostalcodeFieldName, null);
                }                              
                
                //Delivery Customer Phone                            
                if(targetBeanPropMap.containsKey(dphoneFieldName)){
                    PropertyUtils.setProperty(target, dphoneFieldName, null);
                }                          
                
                //Delivery Customer Billing BAddress Fax                            
                if(targetBeanPropMap.containsKey(dfaxFieldName)){
                    PropertyUtils.setProperty(target, dfaxFieldName, null);
                }             
                
                
                //Delivery Customer Billing Addr Attn                            
                if(targetBeanPropMap.containsKey(dattnToFieldName)){
                    PropertyUtils.setProperty(target, dattnToFieldName, null);
                }
                
                
            }
            
            
            
            //Discount by customer department
            if(targetBeanPropMap.containsKey(discChrFieldName) && targetBeanPropMap.containsKey(discNumFieldName)){
                if(targetBeanPropMap.containsKey(deptIdFieldName)){
                    // Read back from the bean instead of a local variable, because the department
                    // may come from the manager lookup, the login user, or the bean's earlier
                    // value. The property must hold a `String` for this cast.
                    String deptId = (String)PropertyUtils.getProperty(target,deptIdFieldName);
                    if(custId != null && custId.length() != 0 && deptId != null && deptId.length() !=0 ){
                        // The previous query's result set and statement, if any are still open,
                        // are closed before the variables are reassigned, for the same reason as
                        // in the department lookup.
                        LocalPersistence.closeResultSet(resultSet);
                        LocalPersistence.closeStatement(preparedStatement);
                        preparedStatement = connection.prepareStatement("SELECT DISC_CHR, DISC_NUM FROM CUSTOMER_DEPT WHERE CUST_ID = ? AND ORG_ID = ? AND DEPT_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                        preparedStatement.setObject(1, custId);
                        preparedStatement.setObject(2, orgId);
                        preparedStatement.setObject(3, deptId);
                        resultSet = preparedStatement.executeQuery();
                        if (resultSet.next()) {
                            // Both columns are copied together, null values included, so a
                            // department row with an empty discount clears the customer default.
                            PropertyUtils.setProperty(target,discChrFieldName,resultSet.getString("DISC_CHR"));
                            PropertyUtils.setProperty(target,discNumFieldName,resultSet.getBigDecimal("DISC_NUM"));                    
                        }                     
                    }
                }
            }
            
        }catch (Throwable t){
            // Catches every `Throwable`, including runtime failures from reflection and the lookup
            // utilities. The caller gets no error, and properties set before the failure keep
            // their new values.
            LOG.error("error in action", t);
        }
        finally{
            // Runs on the early returns too, so whichever result set and statement the variables
            // last held, and the connection, are always handed back here.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
        
    }

    /**
     * Holds nothing to release; `lastCustId` and `applicationHome` stay set on the instance after
     * this call.
     */
    public void cleanup() {
    }
    
}
