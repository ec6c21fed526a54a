/*
 * When a bean's customer id changes, looks up that customer for the application's organisation,
 * copies its name and currency onto the bean, then sets the exchange rate for that currency. When
 * the line also has a stock id, it asks the selling-price utility for list price, discount and net
 * price. initialize must run first, because action relies on the header doc date and employee id
 * it captures from the parent contexts. Optional targets are written only when the bean exposes
 * them, and every failure is logged rather than thrown.
 */
package com.solrolin.app.fon;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCustIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);
    /**
     * Bean property names used with PropertyUtils; reading one the bean lacks (such as stkId or
     * uom) throws, which ends action in its catch block.
     */
    private final String custIdFieldName = "custId";
    private final String custNameFieldName = "custName";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String orgIdFieldName = "orgId";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private static final String empIdFieldName = "empId";
    private static final String stkIdFieldName = "stkId";
    private static final String lineTypeFieldName = "lineType";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String stringEMPTY = "";
    
    /**
     * Header values captured once by initialize; action reads masDocDate for the rate and price
     * dates.
     */
    private String masCustId;
    private Date masDocDate;
    private String masOrgId;
    
    private Date docDate;
    private String empId;
    private String saletypeId;    
    private ApplicationHome applicationHome;

    /**
     * An event will be fired when a user change the cust_id field on the master part.
     * @return CUST_ID
     */
    public String getSourceFieldName() {
        return custIdFieldName;
    }

    /**
     * Specifies the fields which this object will populate, value can be null or ""(the length of string is zero).
     * @return customer name, currency, rate and price fields
     */
    public String[] getTargetFieldNames() {
        return new String[]{custNameFieldName, currIdFieldName, currRateFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName};
    }

    /**
     * Initializes this object.
     * @param parents parent objects.
     */
    public void initialize(ValueContext[] parents) {
        masCustId = (String) ValueContextUtility.findValue(parents, custIdFieldName);
        
        applicationHome = ValueContextUtility.findApplicationHome(parents);
        
        masOrgId = (String) ValueContextUtility.findValue(parents, orgIdFieldName);
        masDocDate = (Date) ValueContextUtility.findValue(parents, docDateFieldName);
        
        // A non-empty header empId later takes precedence over the bean's own empId.
        empId = (String) ValueContextUtility.findValue(parents, empIdFieldName);
    }

    /**
     * Description : An event will be fired when a "source field" has been changed.The depending "target fields" will also have a chance to get the corresponding value.<br>
     * @param bean which object invokes this method.
     * @param parents parent objects.
     */
    public void action(Object bean, ValueContext[] parents) {

        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet resultSet = null;

        try {            
            // The application home is resolved again from this call's parents, and its org id
            // scopes both the customer query and the rate lookup.
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(parents);
            String orgId = applicationHome.getOrgId();
            
            String custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);            
            // With no org or customer, only custName is cleared, and only if the bean has it;
            // currency, rate and prices keep their previous values.
            if ((orgId == null || orgId.length() == 0)
                    || (custId == null)  || (custId.length() == 0)) {                
                Map origProperties = PropertyUtils.describe(bean);
                if(!origProperties.containsKey(custNameFieldName)){
                    return;
                }
                PropertyUtils.setProperty(bean, custNameFieldName, null) ;                
                return;
            }
                        
            conn = LocalPersistence.getSharedConnection();
            // Only the first matching row is read, so a forward-only, read-only cursor is enough.
            pstmt = conn.prepareStatement("SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            pstmt.setObject(1, custId);
            pstmt.setObject(2, orgId);
            resultSet = pstmt.executeQuery();
            // An unknown customer leaves every target field unchanged.
            if (resultSet.next() == false) {                
                return ;
            }

            // describe yields the bean's property names; the containsKey checks below use them to
            // skip optional targets, while custName and currId are set without such a check.
            Map origProperties = PropertyUtils.describe(bean);
            String custName = resultSet.getString("NAME");
            PropertyUtils.setProperty(bean, custNameFieldName, custName);
            
            String currId = resultSet.getString("CURR_ID");
            PropertyUtils.setProperty(bean, currIdFieldName, currId);

            Date docDate = masDocDate;
            String masOrgId = this.masOrgId;
            // A customer with no currency clears currRate and stops, so prices are not
            // recalculated.
            if ((orgId == null || orgId.length() == 0)
                    || (currId == null || currId.length() == 0)) {
                PropertyUtils.setProperty(bean, currRateFieldName, null);
                return;
            }
            // A bean without a currRate property stops after name and currency are set.
            if(origProperties.containsKey(currRateFieldName) == false){
                return;
            }
            // The rate is taken as of the header doc date, or the current date when the header has
            // none.
            BigDecimal currRate = BusinessUtility.getCurrRate(orgId, currId, (docDate==null?new Date():docDate), Character.valueOf('S'));
            PropertyUtils.setProperty(bean, currRateFieldName, currRate);
                
            // The rate is set even on lines without a stock id; only the price lookup needs one.
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            if (stkId != null && stkId.length() != 0) {
                //process
            } else {
                return;
            }
            
            
            // Reading custId again gives the same value as before, since only custName, currId and
            // currRate were written since then.
            custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);                
            
            // The empId from the parents is used when present; otherwise the bean's own empId.
            String empId = this.empId;
            if(empId != null && empId.length() != 0){
                //nothing to do
            } else if(origProperties.containsKey(empIdFieldName)==true){
                empId = (String) PropertyUtils.getProperty(bean, empIdFieldName);                    
            } else {
                empId = null;
            }
            
            // Concatenating lineType with an empty string turns a null line type into the text
            // "null" in the call below.
            Character lineType = (Character) PropertyUtils.getProperty(bean, lineTypeFieldName);
            String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
            BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
            BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
            
            // Prices use the application's org and location, and the raw masDocDate, which may be
            // null here although the rate lookup above substitutes today's date.
            SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), applicationHome.getLocId(),                         
                        empId, custId, masDocDate, this.saletypeId, currId, currRate, 
                        lineType+"", stkId, null, null, null, null, null, 
                        stringEMPTY, uomQty, uom, uomRatio, stkQty, true);
            // Each price target is written only when the bean has that property, so beans without
            // price columns still accept the call.
            if(origProperties.containsKey(listPriceFieldName)==true){
                PropertyUtils.setProperty(bean, listPriceFieldName, sellingPriceBean.getListPrice());
            }
            if(origProperties.containsKey(discChrFieldName)==true){
                PropertyUtils.setProperty(bean, discChrFieldName, sellingPriceBean.getDiscChr());
            }
            if(origProperties.containsKey(discNumFieldName)==true){
                PropertyUtils.setProperty(bean, discNumFieldName, sellingPriceBean.getDiscNum());
            }
            if(origProperties.containsKey(netPriceFieldName)==true){
                PropertyUtils.setProperty(bean, netPriceFieldName, sellingPriceBean.getNetPrice());
            }
            
        } catch (Throwable ex) {
            // Catching Throwable keeps any error from reaching the caller; the bean may already
            // hold some updated fields when this happens.
            LOG.error("error in action", ex);
        } finally {
            // These run on every exit, including early returns, in reverse order of opening;
            // before the query they receive nulls.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(pstmt);
            LocalPersistence.closeConnection(conn);            
        }
    }

    /**
     * Clean up the objects under using.
     */
    public void cleanup() {
    }
}
