/*
 * Fills product details into a bean when its prodId property changes: the id is looked up in
 * PRODMAS and the NAME, NAME_LANG, UOM_ID, MODEL and NET_PRICE columns are copied into matching
 * bean properties. After that, amount is recomputed from the bean's qty and the new price. The
 * framework is expected to call initialize before action, because action reads the org id from the
 * ApplicationHome kept there. Any failure inside action is logged and swallowed, so the caller
 * sees no exception and the bean may be left partly updated.
 */
package com.solrolin.app.crmoppn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeProdIdAutomator implements Automator {
    
    /**
     * Logger For This Class
     */
    private static final Log LOG = LogFactory.getLog(CustomizeProdIdAutomator.class);    
    
    /**
     * Holds PROD_ID field
     */
    private final String prodIdFieldName = "prodId";
    
    /**
     * Holds NAME field
     */
    private final String nameFieldName = "name";
    
    /**
     * Holds NAME_LANG field
     */    
    private final String nameLangFieldName = "nameLang";
    
    /**
     * Holds UOM_ID field
     */    
    private final String uomIdFieldName = "uomId";

    /**
     * Holds MODEL field
     */        
    private final String modelFieldName = "model";
    
    /**
     * Holds PRICE field
     */    
    private final String priceFieldName = "price";
    
    /**
     * Holds AMOUNT field
     */    
    private final String amountFieldName = "amount"; 
    
    /**
     * Holds QTY field
     */    
    private final String qtyFieldName = "qty";
    
    /**
     * Holds an ApplicationHome instance
     */ 
    private ApplicationHome applicationHome;    

    
    public CustomizeProdIdAutomator() {
    }

    
    @Override
    public String getSourceFieldName() {
        return prodIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists the properties action may write; qty is only read, so it is not declared as a
        // target.
        return new String[] { nameFieldName, nameLangFieldName, uomIdFieldName, modelFieldName, priceFieldName, amountFieldName};
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        // Kept for action, which needs its org id when computing amount.
        this.applicationHome = ValueContextUtility.findApplicationHome(contexts);
    }

    @Override
    public void action(Object bean, ValueContext[] contexts) {
        // Declared outside the try so the finally block can close whatever was opened, whichever
        // step failed.
        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        
        try {
            String prodId = (String) PropertyUtils.getProperty(bean, this.prodIdFieldName);
            
            // A null or empty id clears only name; the other target properties keep their old
            // values.
            if (prodId == null || prodId.length() == 0) { // no prod_id
                Map valueMap = PropertyUtils.describe(bean);
                // describe lists the bean's readable properties, so the set is tried only on beans
                // that expose a name property.
                if (valueMap.containsKey(this.nameFieldName)) {
                    PropertyUtils.setProperty(bean, this.nameFieldName, null);
                }
                return;
            }
            
            connection = LocalPersistence.getSharedConnection();
            String SQL = "SELECT * FROM PRODMAS WHERE PROD_ID = ?";
            ps = connection.prepareStatement(SQL, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, prodId);
            rs = ps.executeQuery();
            // An unknown id leaves the bean untouched, name included.
            if (!rs.next()) { // no prodmas found, do nothing
                return;
            }
            
            Map valueMap = PropertyUtils.describe(bean);            

            String name = rs.getString("NAME");
            if (valueMap.containsKey(this.nameFieldName)) {
                PropertyUtils.setProperty(bean, this.nameFieldName, name);
            }
            
            String nameLang = rs.getString("NAME_LANG");
            if (valueMap.containsKey(this.nameLangFieldName)) {
                PropertyUtils.setProperty(bean, this.nameLangFieldName, nameLang);
            }            
            
            String uomId = rs.getString("UOM_ID");
            if (valueMap.containsKey(this.uomIdFieldName)) {
                PropertyUtils.setProperty(bean, this.uomIdFieldName, uomId);
            }             
            
            String model = rs.getString("MODEL");
            if (valueMap.containsKey(this.modelFieldName)) {
                PropertyUtils.setProperty(bean, this.modelFieldName, model);
            }             
            
            // The NET_PRICE column feeds both the price property and the amount computed below.
            BigDecimal price = rs.getBigDecimal("NET_PRICE");
            if (valueMap.containsKey(this.priceFieldName)) {
                PropertyUtils.setProperty(bean, this.priceFieldName, price);
            } 
            
            // Without a quantity the method stops once price is set, leaving amount as it was.
            BigDecimal qty = (BigDecimal)PropertyUtils.getProperty(bean, this.qtyFieldName);
            if (qty == null) {
                return;
            }
            
            // For example, qty 3 and NET_PRICE 2.50 give 7.50; that value goes with the org id to
            // Calculator.getHomeRoundedValue, and its result is what gets stored.
            BigDecimal amount = qty.multiply(price);
            amount = Calculator.getHomeRoundedValue(this.applicationHome.getOrgId(), amount);
            
            if (valueMap.containsKey(this.amountFieldName)) {
                PropertyUtils.setProperty(bean, this.amountFieldName, amount);
            } 
            
        } catch (Throwable ex) {
            // Catching Throwable means reflection errors, such as a bean with no qty property, or
            // a failed query end here as a log entry.
            LOG.error("error in action", ex);
        } finally {
            // Released in the reverse order of opening, on the early-return paths as well.
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(connection);
        }
    }

    @Override
    public void cleanup() {
    }

}
