/*
 * Fills tax-dependent fields of a bean when its taxId changes, acting as an Automator whose source
 * field is taxId. initialize must run before action, because it keeps the application home and the
 * document date from the value contexts and action reads both. For a blank taxId, action clears
 * the rate and amount fields. Otherwise it looks up a tax rate for the organisation, tax and date,
 * then reads the tax's account from EP_TAX into an empty accId. Errors are logged rather than
 * thrown, and the JDBC resources are closed whether or not a step failed.
 */
package com.solrolin.app.npoutrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeOtherTaxIdAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeOtherTaxIdAutomator.class);
    
    private final String taxIdFieldName = "taxId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String srcAmtFieldName = "srcAmt";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    
    private ApplicationHome applicationHome;
    /**
     * Read once in initialize, so each later action uses the date that was in the contexts at that
     * time; a null date skips the rate lookup.
     */
    private Date docDate;
    
    public CustomizeOtherTaxIdAutomator() {
    }
    
    @Override
    public String getSourceFieldName() {
        return taxIdFieldName;
    }
    
    @Override
    public String[] getTargetFieldNames() {
        return new String[] {taxRateFieldName, accIdFieldName, currSrcAmtFieldName, srcAmtFieldName, xsrcAmtFieldName};
    }
    
    @Override
    public void initialize(ValueContext[] vcs) {
        applicationHome = ValueContextUtility.findApplicationHome(vcs);
        docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }
    
    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        Map beanMap;
        Connection connection = null;
        PreparedStatement preparedStatement = null;
        ResultSet resultSet = null;
        try {
            // The property map is used only to test which properties the bean has, so a bean
            // lacking taxRate or accId is left alone instead of making setProperty fail.
            beanMap = PropertyUtils.describe(bean);
            final String orgId = applicationHome.getOrgId();
            final String taxId = (String) PropertyUtils.getProperty(bean, taxIdFieldName);
            final String accId = (String) PropertyUtils.getProperty(bean, accIdFieldName);
            
            // A null or empty taxId clears the rate and the three amount fields and returns before
            // any lookup; accId is kept as it is.
            if (taxId==null || taxId.length()==0) {
                PropertyUtils.setProperty(bean, taxRateFieldName, null);
                PropertyUtils.setProperty(bean, currSrcAmtFieldName, null);
                PropertyUtils.setProperty(bean, srcAmtFieldName, null);
                PropertyUtils.setProperty(bean, xsrcAmtFieldName, null);
                return;
            }
            
            final BigDecimal taxRate;
            // Without an organisation or a document date the rate stays null, and a null rate
            // leaves the bean's current taxRate unchanged.
            if (orgId!=null && taxId!=null && taxId.length()!=0 && docDate!=null) {
                taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate)
                ;
            } else {
                taxRate = null;
            }
            
            if (beanMap.containsKey(taxRateFieldName) && taxRate!=null) {  //check the field present or not
                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
            }
            
            connection = LocalPersistence.getSharedConnection();
            preparedStatement = connection.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            preparedStatement.setObject(1, taxId);
            preparedStatement.setObject(2, orgId);
            resultSet = preparedStatement.executeQuery();
            // Only the first matching row is read. The account is copied only when the bean's
            // accId is null or empty, the column is not null and the bean has an accId property,
            // so an account already on the bean is not overwritten.
            if (resultSet.next()) {
                if ((accId==null || accId.length()==0) && resultSet.getString(1) != null && beanMap.containsKey(accIdFieldName)) {
                    PropertyUtils.setProperty(bean, accIdFieldName, resultSet.getString(1));
                }
            }
        } catch (Throwable t) {
            LOG.error("error in action", t);
        } finally {
            // Closed in reverse order of opening; a resource that is still null because an earlier
            // step failed is passed in as null.
            LocalPersistence.closeResultSet(resultSet);
            LocalPersistence.closeStatement(preparedStatement);
            LocalPersistence.closeConnection(connection);
        }
    }
    
    @Override
    public void cleanup() {
    }
    
}
