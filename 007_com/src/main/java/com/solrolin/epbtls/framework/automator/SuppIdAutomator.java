/*
 * Fills dependent properties of a bean whenever its supplier-id property changes. `initialize`
 * caches the application home and the document date from the value contexts. `action` reads both
 * of those, so `initialize` must run first. The branch taken depends on the application code. PR
 * codes refresh the supplier, currency and purchase-price fields. PO, SP, GR and SS codes refresh
 * the supplier, currency, home amount and tax fields. Any other code refreshes only the supplier
 * and currency fields. Each target is written only when the bean actually exposes that property,
 * and every failure is logged rather than rethrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.PurchasePriceBean;
import com.solrolin.epbett.util.EpPurpbutl;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SuppIdAutomator implements Automator {

    /**
     * Binds this automator to the default property names "suppId", "suppName", "currId" and
     * "currRate".
     */
    public SuppIdAutomator(){
        
        suppIdFieldName=SUPP_ID;
        suppNameFieldName=SUPP_NAME;
        currIdFieldName=CURR_ID;
        currRateFieldName=CURR_RATE;
    }
    
    /**
     * Lets the same lookup drive differently named properties; the four arguments replace, in
     * order, the source id, name, currency id and rate property names, while every other field
     * name stays fixed.
     */
    public SuppIdAutomator(String purAccId, String purAccName, String purCurrId,String purCurrRate){
        
        this.suppIdFieldName=purAccId;
        this.suppNameFieldName=purAccName;
        this.currIdFieldName=purCurrId;
        this.currRateFieldName=purCurrRate;
    }
    /**
     * Returns the name of the source field monitored by this Automator.
     */
    @Override
    public String getSourceFieldName() {
        // Returns the supplier-id property name chosen at construction, so changes to that
        // property trigger `action`.
        return suppIdFieldName;
    }
    
    /**
     * Returns the names of the target fields monitored by this Automator.
     */
    @Override
    public String[] getTargetFieldNames() {
        // Lists every property that `action` may write in some branch, although each branch writes
        // only a subset; the literal "homeAmt" matches `homeAmtFieldName`.
        return new String[] { suppNameFieldName,currIdFieldName,currRateFieldName,  
        listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName, pbCodeFieldName, pbPriceFieldName ,
        taxIdFieldName, taxRateFieldName, taxFlgFieldName,
        "homeAmt"};
    }
 
    /**
     * Initializes this Automator.
     * @param valueContexts The ValueContexts having possible interest of this Automator.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Cached because `action` calls `getAppCode` and `getOrgId` on it without a null check;
        // without a prior `initialize`, the first call fails inside the try block and is only
        // logged.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // May be null; currency-rate lookups then fall back to the current date, tax-rate lookups
        // are skipped, and the PR price lookups receive the null as-is.
        docDate = (Date)ValueContextUtility.findValue(valueContexts, docDateFieldName);
    }
    
    /**
     * The main action method of this Automator. Implement this method to monitor
     * the source field and automatically change the value of the target fields.
     * The bean as a whole is passed in and you will need to get the value of the
     * source field, and set the corresponding value of the monitored target field(s).
     * @param bean The current bean involving in the change of the source field value.
     * @param valueContexts Additional information that might be interested in implementing
     * the below method.
     */
    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The described property map is used only for `containsKey` checks, because setting a
            // property the bean lacks would throw and abandon every remaining step of the branch.
            Map map = PropertyUtils.describe(bean);
            // A non-String value here throws a ClassCastException, which the outer catch logs,
            // leaving the bean unchanged.
            String suppId = (String)PropertyUtils.getProperty(bean, suppIdFieldName);
          
            
            String applId =applicationHome.getAppCode();
            
            // Starts empty; each branch assigns the organisation id it uses for the lookups.
            String orgId=stringEMPTY;
            
            // PR branch: first resolves the supplier and currency fields, then always recomputes
            // purchase prices, even when the supplier id is empty.
            if ("PR".equals(applId) || "PRNN".equals(applId)){
                orgId=applicationHome.getOrgId();
                
                
                
                
                BigDecimal currRate;
                // An empty supplier resets the name to null, the currency to the organisation's
                // home currency, and the rate to one.
                if (suppId==null||suppId.length()==0) {
                    if (map.containsKey(suppNameFieldName))
                        PropertyUtils.setProperty(bean, suppNameFieldName, null);            
                    if (map.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(bean, currIdFieldName, EpbCommonQueryUtility.getHomeCurrId(orgId));
                    }
                    if (map.containsKey(currRateFieldName)) {
                        PropertyUtils.setProperty(bean, currRateFieldName, bigDecimalONE);
                    }
                } else {
                    String suppName = stringEMPTY;
                    String currId = stringEMPTY;
                    connection = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);
                    // The lookup is scoped by both supplier and organisation; only the first row
                    // is read.
                    preparedStatement = connection.prepareStatement("SELECT NAME, CURR_ID FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    preparedStatement.setObject(1, suppId);
                    preparedStatement.setObject(2, orgId);
                    resultSet = preparedStatement.executeQuery();
                    // When no row matches, the name and currency stay as empty strings and are
                    // still written to the bean.
                    if (resultSet.next()) {
                        suppName = resultSet.getString(1);
                        currId = resultSet.getString(2);
                    }
                    if (map.containsKey(suppNameFieldName))
                        PropertyUtils.setProperty(bean, suppNameFieldName, suppName);            
                    if (map.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(bean, currIdFieldName, currId);
                        // The rate is set only when the currency property also exists, because
                        // this check is nested inside the currency check.
                        if (map.containsKey(currRateFieldName)) {
                            // Example: a supplier row with an empty currency gives a rate of 1; a
                            // currency of "USD" with no document date asks
                            // `BusinessUtility.getCurrRate` for today's rate with type 'P'.
                            if (orgId==null||orgId.length()==0||currId==null||currId.length()==0){
                                currRate=bigDecimalONE;                                
                            }else{
                                currRate = BusinessUtility.getCurrRate(orgId, currId, docDate==null?new Date():docDate, new Character('P'));
                            }
                            PropertyUtils.setProperty(bean, currRateFieldName, currRate);
                        }
                    }
                }
                // The currency is read back from the bean, so the price lookup sees the value just
                // written above; if the bean lacks that property, `getProperty` throws and no
                // prices are set.
                String locId=applicationHome.getLocId();
                String currId=(String)PropertyUtils.getProperty(bean, currIdFieldName);
                //Get application setting that tells application to use pluid or price list
                String plupriceSetting=BusinessUtility.getAppSetting(applicationHome,"PLUPRICE");
                
                // Each stock attribute is passed as an empty string when null and as its
                // `toString` otherwise; `getProperty` is called twice per attribute.
                String stkId=(PropertyUtils.getProperty(bean, stkIdFieldName)==null?stringEMPTY:PropertyUtils.getProperty(bean, stkIdFieldName).toString());
                String stkattr1=(PropertyUtils.getProperty(bean, stkattr1FieldName)==null?stringEMPTY:PropertyUtils.getProperty(bean, stkattr1FieldName).toString());
                String stkattr2=(PropertyUtils.getProperty(bean, stkattr2FieldName)==null?stringEMPTY:PropertyUtils.getProperty(bean, stkattr2FieldName).toString());
                String stkattr3=(PropertyUtils.getProperty(bean, stkattr3FieldName)==null?stringEMPTY:PropertyUtils.getProperty(bean, stkattr3FieldName).toString());
                String stkattr4=(PropertyUtils.getProperty(bean, stkattr4FieldName)==null?stringEMPTY:PropertyUtils.getProperty(bean, stkattr4FieldName).toString());
                String stkattr5=(PropertyUtils.getProperty(bean, stkattr5FieldName)==null?stringEMPTY:PropertyUtils.getProperty(bean, stkattr5FieldName).toString());
                // Concatenated with an empty string below, so a null line type reaches the price
                // lookup as the text "null".
                Character lineType = (Character)PropertyUtils.getProperty(bean, lineTypeFieldName);
                BigDecimal uomQty = (BigDecimal)PropertyUtils.getProperty(bean, uomQtyFieldName);
                BigDecimal uomRatio = (BigDecimal)PropertyUtils.getProperty(bean, uomRatioFieldName);
                BigDecimal stkQty = (BigDecimal)PropertyUtils.getProperty(bean, stkQtyFieldName);
                
                
                PurchasePriceBean purchasePriceBean;
                
                // When the PLUPRICE setting is exactly "Y", the lookup also receives the five
                // stock attributes; any other value, including null, uses the overload with the
                // stock id only.
                if (stringY.equals(plupriceSetting)){
                    purchasePriceBean =EpPurpbutl.getPurchasePrice(orgId, locId,  suppId,  docDate ,currId, lineType+"", stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5,uomQty,uomRatio,stkQty,true);
                    
                }else{
                    
                    
                    purchasePriceBean =EpPurpbutl.getPurchasePrice(orgId, locId, suppId,  docDate , currId, lineType+"", stkId,uomQty,uomRatio,stkQty,true);
                }
                
               
                
                // Each price result is copied only onto the properties the bean actually has.
                if (map.containsKey(listPriceFieldName))
                    PropertyUtils.setProperty(bean, listPriceFieldName,purchasePriceBean.getListPrice());
                if (map.containsKey(discChrFieldName))      
                    PropertyUtils.setProperty(bean, discChrFieldName,purchasePriceBean.getDiscChr());
                if (map.containsKey(discNumFieldName))
                    PropertyUtils.setProperty(bean, discNumFieldName,purchasePriceBean.getDiscNum());
                if (map.containsKey(netPriceFieldName))
                    PropertyUtils.setProperty(bean, netPriceFieldName,purchasePriceBean.getNetPrice() );
                if (map.containsKey(pbCodeFieldName))
                    PropertyUtils.setProperty(bean, pbCodeFieldName,purchasePriceBean.getPbCode() );
                if (map.containsKey(pbPriceFieldName))
                    PropertyUtils.setProperty(bean, pbPriceFieldName,purchasePriceBean.getPbPrice());
                // Ends the PR branch; the finally block still releases the query resources.
                return;
            }else if ("PO".equals(applId) || "PON".equals(applId)){                             
                orgId=applicationHome.getOrgId();
                String suppName = stringEMPTY;
                String currId = stringEMPTY;
                String taxId = stringEMPTY;
                String taxFlg = stringEMPTY;
                if (suppId==null||suppId.length()==0) {
                    if (map.containsKey(suppNameFieldName))
                        PropertyUtils.setProperty(bean, suppNameFieldName, null);            
                } else {
                    connection = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);
                    preparedStatement = connection.prepareStatement("SELECT NAME, CURR_ID, TAX_ID, TAX_FLG FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    preparedStatement.setObject(1, suppId);
                    preparedStatement.setObject(2, orgId);
                    resultSet = preparedStatement.executeQuery();
                    // Without a matching row, the name, currency, tax id and tax flag all remain
                    // empty strings and are written as such.
                    if (resultSet.next()) {
                        suppName = resultSet.getString(1);
                        currId = resultSet.getString(2);
                        taxId = resultSet.getString(3);
                        taxFlg = resultSet.getString(4);
                    }
                    if (map.containsKey(suppNameFieldName))
                        PropertyUtils.setProperty(bean, suppNameFieldName, suppName);  
                                        
                    if (map.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(bean, currIdFieldName, currId);
                        if (map.containsKey(currRateFieldName)) {
                            // An empty currency skips the rate lookup entirely, so the existing
                            // rate and home amount are kept.
                            if (currId!=null && currId.length()!=0){
                                BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate==null?new Date():docDate,new Character('P'));
                                PropertyUtils.setProperty(bean, currRateFieldName, currRate);
                                // Example: a currency amount of 100 at a rate of 7.8 gives 780
                                // before rounding by `Calculator.getHomeRoundedValue`; a null
                                // amount or rate writes a null home amount.
                                if (map.containsKey(homeAmtFieldName)) {
                                    BigDecimal currAmt = (BigDecimal)PropertyUtils.getProperty(bean, currAmtFieldName);
                                    BigDecimal homeAmt = (currRate==null||currAmt==null)?null:com.solrolin.epbtls.maths.Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate));
                                    PropertyUtils.setProperty(bean, homeAmtFieldName, homeAmt);
                                }
                            }
                        }
                    }
                    if (map.containsKey(taxIdFieldName)) {
                        PropertyUtils.setProperty(bean, taxIdFieldName, taxId);
                        if (map.containsKey(taxRateFieldName)) {
                            // Unlike the currency rate, the tax rate has no date fallback: a null
                            // organisation, tax id or document date yields null. An empty-string
                            // tax id is not null, so it is still looked up.
                            BigDecimal taxRate = (orgId==null||taxId==null||docDate==null)?null:EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);

                            // A null tax rate leaves the bean's existing tax rate untouched rather
                            // than clearing it.
                            if (map.containsKey(taxRateFieldName) && taxRate!=null) {
                                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
                            }
                        }
                    }
                    if (map.containsKey(taxFlgFieldName))
                        PropertyUtils.setProperty(bean, taxFlgFieldName, taxFlg);       
                    if (map.containsKey(suppNameFieldName))
                            PropertyUtils.setProperty(bean, suppNameFieldName, suppName);
                    
                }
                
                
                return;
            }else if  ("SP".equals(applId) || "SPN".equals(applId) ||
                    "GR".equals(applId)|| "GRN".equals(applId) ||
                    "SS".equals(applId) || "SSN".equals(applId) 
                    ){
                // SP, GR and SS codes follow the same steps as the PO branch, including the
                // home-amount and tax updates.
                orgId=applicationHome.getOrgId();
                String suppName = stringEMPTY;
                String currId = stringEMPTY;
                String taxId = stringEMPTY;
                String taxFlg = stringEMPTY;
                if (suppId==null||suppId.length()==0) {
                    if (map.containsKey(suppNameFieldName))
                        PropertyUtils.setProperty(bean, suppNameFieldName, null);            
                } else {
                    connection = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);
                    preparedStatement = connection.prepareStatement("SELECT NAME, CURR_ID, TAX_ID, TAX_FLG FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    preparedStatement.setObject(1, suppId);
                    preparedStatement.setObject(2, orgId);
                    resultSet = preparedStatement.executeQuery();
                    if (resultSet.next()) {
                        suppName = resultSet.getString(1);
                        currId = resultSet.getString(2);
                        taxId = resultSet.getString(3);
                        taxFlg = resultSet.getString(4);
                    }
                    if (map.containsKey(suppNameFieldName))
                        PropertyUtils.setProperty(bean, suppNameFieldName, suppName);  
                                        
                    if (map.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(bean, currIdFieldName, currId);
                        if (map.containsKey(currRateFieldName)) {
                            if (currId!=null && currId.length()!=0){
                                BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, docDate==null?new Date():docDate,new Character('P'));
                                PropertyUtils.setProperty(bean, currRateFieldName, currRate);
                                if (map.containsKey(homeAmtFieldName)) {
                                    BigDecimal currAmt = (BigDecimal)PropertyUtils.getProperty(bean, currAmtFieldName);
                                    BigDecimal homeAmt = (currRate==null||currAmt==null)?null:Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate));
                                    PropertyUtils.setProperty(bean, homeAmtFieldName, homeAmt);
                                }
                            }
                        }
                    }
                    if (map.containsKey(taxIdFieldName)) {
                        PropertyUtils.setProperty(bean, taxIdFieldName, taxId);
                        if (map.containsKey(taxRateFieldName)) {
                            BigDecimal taxRate = (orgId==null||taxId==null||docDate==null)?null:EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);

                            if (map.containsKey(taxRateFieldName) && taxRate!=null) {
                                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
                            }
                        }
                    }
                    if (map.containsKey(taxFlgFieldName))
                        PropertyUtils.setProperty(bean, taxFlgFieldName, taxFlg);       
                    if (map.containsKey(suppNameFieldName))
                            PropertyUtils.setProperty(bean, suppNameFieldName, suppName);
                    
                }
                
                
                return;
                
                
            }else{
                // Fallback branch: takes the organisation from the bean's own orgId property when
                // present and non-empty, otherwise from the application home.
                if (map.containsKey(orgIdFieldName))
                    orgId=(String)PropertyUtils.getProperty(bean, orgIdFieldName);
                if (orgId==null||orgId.length()==0)
                    orgId=applicationHome.getOrgId();
                
                String suppName = stringEMPTY;
                String currId = stringEMPTY;
                BigDecimal currRate;
                // With no organisation or no supplier, nothing is written, so the previous name,
                // currency and rate remain.
                if (orgId==null||orgId.length()==0||suppId==null||suppId.length()==0) {
                   
                } else {
                    connection = LocalPersistence.getSharedConnection();
                    LocalPersistence.closeResultSet(resultSet);
                    LocalPersistence.closeStatement(preparedStatement);
                    preparedStatement = connection.prepareStatement("SELECT NAME, CURR_ID FROM SUPPLIER WHERE SUPP_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                    preparedStatement.setObject(1, suppId);
                    preparedStatement.setObject(2, orgId);
                    resultSet = preparedStatement.executeQuery();
                    if (resultSet.next()) {
                        suppName = resultSet.getString(1);
                        currId = resultSet.getString(2);
                    }
                    if (map.containsKey(suppNameFieldName))
                        PropertyUtils.setProperty(bean, suppNameFieldName, suppName);            
                    if (map.containsKey(currIdFieldName)) {
                        PropertyUtils.setProperty(bean, currIdFieldName, currId);
                        if (map.containsKey(currRateFieldName)) {
                            if (orgId==null||orgId.length()==0||currId==null||currId.length()==0){
                                currRate=bigDecimalONE;                                
                            }else{
                                currRate = BusinessUtility.getCurrRate(orgId, currId, docDate==null?new Date():docDate, new Character('P'));
                            }
                            // Example: a supplier row with currency "EUR" sets the rate from
                            // `getCurrRate`; a row with no currency sets it to one.
                            PropertyUtils.setProperty(bean, currRateFieldName, currRate);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Catches every Throwable, including SQL and reflection errors; properties written
            // before the failure keep their new values.
            LOG.error("error in action", t);
        }finally{
            // Runs on every path, including the early returns; the locals are still null when no
            // query was made.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);   
            LocalPersistence.closeConnection(connection);
        }
    }
    
    /**
     * Cleans up the resources used by this Automator.
     */
    @Override
    public void cleanup() {
        
    }    
    
    /**
     * Shared by all instances; records errors swallowed by `action`.
     */
    private static final Log LOG = LogFactory.getLog(SuppIdAutomator.class);
    
    /**
     * Default names used by the no-argument constructor for the four configurable properties.
     */
    private final String SUPP_ID="suppId";
    private final String SUPP_NAME="suppName";
    private final String CURR_ID="currId";
    private final String CURR_RATE="currRate";
        
    /**
     * Fixed property names that no constructor can change; these are read as lookup inputs.
     */
    private final String orgIdFieldName = "orgId";
    private final String docDateFieldName = "docDate";
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
	
    /*** Quantity Selection fields ***/
    protected final String uomRatioFieldName = "uomRatio";
    /**
     * The quantity fields are read only in the PR branch and passed unchanged to the
     * purchase-price lookup.
     */
    protected final String stkQtyFieldName = "stkQty";
    protected final String uomQtyFieldName = "uomQty";
    /**
     * Price targets are written only by the PR branch, from the returned `PurchasePriceBean`.
     */
    private final String listPriceFieldName= "listPrice";
    private final String discChrFieldName= "discChr";
    private final String discNumFieldName= "discNum";
    private final String netPriceFieldName= "netPrice";
    private final String pbCodeFieldName= "pbCode";
    private final String pbPriceFieldName= "pbPrice";   
    /**
     * Default for supplier and currency values when no row is found, and for missing stock
     * attributes.
     */
    private static final String stringEMPTY = "";
    private final String taxRateFieldName = "taxRate";  
    /**
     * The rate used when there is no supplier or no currency to look up.
     */
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * The PLUPRICE setting value that selects the attribute-based price lookup.
     */
    private static final String stringY="Y";
    private final String taxIdFieldName = "taxId";
    private final String taxFlgFieldName = "taxFlg";
    /**
     * Read, never written; it supplies the amount that is converted to the home amount.
     */
    private final String currAmtFieldName = "currAmt";
    private final String homeAmtFieldName = "homeAmt";
    
    /**
     * Set once by a constructor; these four names decide which properties are watched and filled.
     */
    private final String suppIdFieldName;
    private final String suppNameFieldName;
    private final String currIdFieldName;
    private final String currRateFieldName;
    
    /**
     * Instance state written by `initialize` and read by every later `action` call, so all actions
     * use the document date captured at initialization.
     */
    private ApplicationHome applicationHome;
    private Date docDate;
}
