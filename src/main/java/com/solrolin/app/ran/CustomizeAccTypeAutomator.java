/*
 * Fills in tax fields on a bean when its account-type property changes. The framework reads the
 * source field and target fields from this class, calls initialize to capture the application
 * home, and then calls action with the bean. Action clears the id and name fields, then looks up
 * the organisation's tax row for the account type and copies its id and rate onto the bean.
 * Initialize must run before action, because action reads the organisation id from the stored
 * application home.
 */
package com.solrolin.app.ran;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeAccTypeAutomator implements Automator {

    private final static Log LOG = LogFactory.getLog(CustomizeAccTypeAutomator.class);


    private final String CS_ID = "csId";
    private final String CS_NAME = "csName";
    private final String ACC_TYPE = "accType";

    private final String taxIdFieldName = "taxId";
    private final String taxRateFieldName = "taxRate";
    private static final String CUSTOMER = "C";
    private static final String SUPPLIER = "S";
    private static final String OUTPUTTAX = "O";
    private static final String INPUTTAX = "I";


    /**
     * These three names are set once by a constructor; the tax id and rate names are always fixed.
     */
    private final String csIdFieldName;
    private final String csNameFieldName;
    private final String accTypeFieldName;
    /**
     * Null until initialize runs; action dereferences it first, so an earlier call fails inside
     * the try and is only logged.
     */
    private ApplicationHome applicationHome;

    public CustomizeAccTypeAutomator() {
        this.csIdFieldName = CS_ID;
        this.csNameFieldName = CS_NAME;
        this.accTypeFieldName = ACC_TYPE;
    }

    /**
     * Lets callers map the id, name and account-type roles onto other bean property names.
     */
    public CustomizeAccTypeAutomator(String accId, String accName, String accType) {
        this.csIdFieldName = accId;
        this.csNameFieldName = accName;;
        this.accTypeFieldName = accType;
    }

    
    @Override
    public String getSourceFieldName() {
        return accTypeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Lists the four properties action may overwrite, in the order id, name, tax id, tax rate.
        return new String[] {csIdFieldName, csNameFieldName, this.taxIdFieldName, this.taxRateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object source, ValueContext[] valueContexts) {
        Connection con = null;
        PreparedStatement stm = null;
        ResultSet rst = null;
        try {
            String orgId = applicationHome.getOrgId();
            // A null account-type property throws a NullPointerException here, which the catch
            // below logs, leaving the bean unchanged.
            String accType = PropertyUtils.getProperty(source, accTypeFieldName).toString();

            // The map is used only to test which properties exist, so setProperty is never called
            // for a name the bean lacks.
            Map originalProperties = PropertyUtils.describe(source);
            
            // The id and name are cleared on every call, so a changed account type never keeps the
            // previous selection.
            if(originalProperties.containsKey(csIdFieldName)) {
                PropertyUtils.setProperty(source, csIdFieldName, null);
            }
            if(originalProperties.containsKey(csNameFieldName)) {                     
                PropertyUtils.setProperty(source, csNameFieldName, null);
            }
            // Only "S" selects input tax; "C" and any other value, including an empty one, fall
            // through to output tax.
            if(SUPPLIER.equals(accType)){
                con = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rst);
                LocalPersistence.closeStatement(stm);

                stm = con.prepareStatement("SELECT * FROM EP_TAX WHERE ORG_ID = ? AND TAX_TYPE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                stm.setObject(1, orgId);
                stm.setObject(2, INPUTTAX);
                rst = stm.executeQuery();
                // Only the first matching row is used; with no row, the tax fields keep their old
                // values while id and name stay cleared.
                if (rst.next()) {
                    String taxId = rst.getString("TAX_ID");

                    
                    if(originalProperties.containsKey(this.taxIdFieldName)) {
                        PropertyUtils.setProperty(source, this.taxIdFieldName, taxId);
                    }
                    
                    // The rate is parsed from text, so "0.17" becomes a BigDecimal with scale 2; a
                    // NULL column makes the constructor throw after the tax id is already set.
                    BigDecimal taxRate = new BigDecimal(rst.getString("TAX_RATE"));           
                    
                    if(originalProperties.containsKey(this.taxRateFieldName)) {
                        PropertyUtils.setProperty(source, this.taxRateFieldName, taxRate);
                    }
                }
            }else{
                con = LocalPersistence.getSharedConnection();
                LocalPersistence.closeResultSet(rst);
                LocalPersistence.closeStatement(stm);

                stm = con.prepareStatement("SELECT * FROM EP_TAX WHERE ORG_ID = ? AND TAX_TYPE = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
                stm.setObject(1, orgId);
                stm.setObject(2, OUTPUTTAX);
                rst = stm.executeQuery();
                if (rst.next()) {
                    String taxId = rst.getString("TAX_ID");
                    
                    if(originalProperties.containsKey(this.taxIdFieldName)) {
                        PropertyUtils.setProperty(source, this.taxIdFieldName, taxId);
                    }
                    
                    BigDecimal taxRate = new BigDecimal(rst.getString("TAX_RATE"));
                    
                    if(originalProperties.containsKey(this.taxRateFieldName)) {
                        PropertyUtils.setProperty(source, this.taxRateFieldName, taxRate);
                    }
                }
            }
            

        } catch(Throwable thr) {
            // Every failure is logged and swallowed, so the caller can't tell a partly updated
            // bean from a complete one.
            LOG.error("error in action", thr);
        } finally {
            // Closes in reverse order of opening: result set, then statement, then connection.
            LocalPersistence.closeResultSet(rst);
            LocalPersistence.closeStatement(stm);
            LocalPersistence.closeConnection(con);
        }
        return;
    }

    @Override
    public void cleanup() {
        //nothing to do
    }

}
