package com.solrolin.app.fon;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.SellingPriceBean;
import com.solrolin.epbett.util.EpSalespbutl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Automator fired when the currency changes on a line bean: refreshes the rate and, when a stock
 * item is set, the selling price fields.
 */
class CustomizeCurrIdAutomator implements Automator{

    private static final Log LOG = LogFactory.getLog(CustomizeCurrIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String docDateFieldName = "docDate";
    private final String listPriceFieldName = "listPrice";
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";
    private final String netPriceFieldName = "netPrice";
    private static final String empIdFieldName = "empId";
    private static final String custIdFieldName = "custId";
    private static final String stkIdFieldName = "stkId";
    private static final String lineTypeFieldName = "lineType";
    private static final String uomFieldName = "uom";
    private static final String uomRatioFieldName = "uomRatio";
    private static final String uomQtyFieldName = "uomQty";
    private static final String stkQtyFieldName = "stkQty";
    private static final String stringEMPTY = "";
    private Date masDocDate;    
    private String masOrgId;    
    private ApplicationHome applicationHome;    
    
    private String custId;
    private Date docDate;
    private String empId;
    private String saletypeId;

    /**
     * An event will be fired when a user change the CURR_ID field.
     * @return CURR_ID
     */
    public String getSourceFieldName() {
        return currIdFieldName;
    }

    /**
     * Specifies the fields which this object will populate, value can be null or ""(the length of string is zero).
     * @return currency rate and price fields
     */
    public String[] getTargetFieldNames() {
        return new String[]{currRateFieldName, listPriceFieldName, discChrFieldName, discNumFieldName, netPriceFieldName};
    }

    /**
     * Initializes this object.
     * @param parents parent objects.
     */
    public void initialize(ValueContext[] parents) {
        
        // Header values are captured once here; later edits to the master orgId, docDate, empId or
        // custId are not seen until this runs again.
        applicationHome = ValueContextUtility.findApplicationHome(parents);
        
        masOrgId = (String) ValueContextUtility.findValue(parents, orgIdFieldName);
        masDocDate = (Date) ValueContextUtility.findValue(parents, docDateFieldName);
                
        empId = (String) ValueContextUtility.findValue(parents, empIdFieldName);
        
        custId = (String) ValueContextUtility.findValue(parents, custIdFieldName);
        
    }

    /**
     * Description : An event will be fired when a "source field" has been changed.The depending "target fields" will also have a chance to get the corresponding value.<br>
     * @param bean which object invokes this method.
     * @param parents parent objects.
     */

    public void action(Object bean, ValueContext[] parents) {
        try {
           // The described property map is used only to test which properties the bean has, so
           // beans lacking a target field are skipped instead of failing in setProperty.
           Map origProperties = PropertyUtils.describe(bean);            
           
           // Beans without a locId property fall back to the application location.
           String locId = origProperties.containsKey(locIdFieldName)
                    ? (String) PropertyUtils.getProperty(bean, locIdFieldName) : applicationHome.getLocId();

           String currId = (String) PropertyUtils.getProperty(bean, currIdFieldName);
           Date docDate = masDocDate;
           
           // With no header organisation or an empty currency nothing is touched, and any rate or
           // price already on the bean is left as it was.
           if ((masOrgId != null) && (masOrgId.length() != 0)
                        && (currId != null) && (currId.length() != 0)) {
                // Beans without a currRate property also skip pricing, because the price lookup
                // needs the rate.
                if(origProperties.containsKey(currRateFieldName) == false){
                    return;
                }
                // A missing document date uses the current date; 'S' is passed as the rate type as
                // it stands.
                BigDecimal currRate = BusinessUtility.getCurrRate(masOrgId, currId, (docDate==null?new Date():docDate), Character.valueOf('S'));
                PropertyUtils.setProperty(bean, currRateFieldName, currRate);
                
                
                // The rate is written before this check, so a line with no stock item still gets
                // its new rate but no price.
                String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
                if (stkId != null && stkId.length() != 0) {
                    //process
                } else {
                    return;
                }
                
                
                String custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);                
                // A custId on the line wins; an empty one keeps the header value for this line only.
                custId = custId != null && custId.length() != 0 ? custId : this.custId;
                
                // A header empId is kept, so the bean's own empId is read only when the header
                // holds none.
                String empId = this.empId;
                if(empId != null && empId.length() != 0){
                    //nothing to do
                } else if(origProperties.containsKey(empIdFieldName)==true){
                    empId = (String) PropertyUtils.getProperty(bean, empIdFieldName);                    
                } else {
                    empId = null;
                }
                
                Character lineType = (Character) PropertyUtils.getProperty(bean, lineTypeFieldName);
                String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(bean, uomQtyFieldName);
                BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
                BigDecimal stkQty = (BigDecimal) PropertyUtils.getProperty(bean, stkQtyFieldName);
                
                // saletypeId is never assigned in this class, so it is always passed as null.
                // Prices use the application orgId and the line's locId, not the masOrgId used for the rate
                // above. A null lineType is passed as the text "null" because of the string
                // concatenation.
                SellingPriceBean sellingPriceBean = EpSalespbutl.getSellingPrice(applicationHome.getOrgId(), locId,                         
                            empId, custId, masDocDate, saletypeId, currId, currRate, 
                            lineType+"", stkId, null, null, null, null, null, 
                            stringEMPTY, uomQty, uom, uomRatio, stkQty, true);
                // Each price field is written only if the bean has it, so partial beans are
                // supported.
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
                
           }
        } catch (Exception ex) {
            // Any failure, including a bad cast of a property, is logged and swallowed, which
            // leaves the bean partly updated.
            LOG.error("error in action", ex);
        }
        

    }

    /**
     * Clean up the objects under using.
     */
    public void cleanup() {
    }
    
} // class
