/*
 * When a bean's currRate changes, converts its currency debit and credit into home amounts dr and
 * cr using the rate stored on the bean, without looking a rate up. Under the same tax-code,
 * account and tax-rate conditions it refreshes currSrcAmt and srcAmt from those amounts, scaled by
 * 100 over taxRate. initialize must run before action, since action reads the organization ID from
 * the stored ApplicationHome.
 */
package com.solrolin.app.sinvn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeCurrRateAutomator implements Automator {

    public CustomizeCurrRateAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return currRateFieldName;
    }

    @Override
    public String[]
             getTargetFieldNames() {
        return new String[]{drFieldName, crFieldName, currSrcAmtFieldName, srcAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            PropertyUtils.describe(o);

            // All source properties are read before any check, so a bean lacking one throws before
            // anything is written.
            String orgId = applicationHome.getOrgId();
            String taxId = (String)PropertyUtils.getProperty(o, taxIdFieldName);
            String accId = (String)PropertyUtils.getProperty(o, accIdFieldName);
            String currId = (String) PropertyUtils.getProperty(o, currIdFieldName);

            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(o, currDrFieldName);
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(o, currCrFieldName);
            BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(o, taxRateFieldName);

            // currId is required even though dr and cr don't use it, because the source amounts
            // are rounded for that currency.
            if (currId == null || currId.length() == 0) {
                return;
            }

            // Example: currDr 40 at rate 7.8 gives 312.0 before home rounding. A null currRate
            // makes multiply throw whenever currDr or currCr is set, and the catch logs it.
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(o, currRateFieldName);
           
            if(currDr != null){
                BigDecimal dr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currDr.multiply(currRate));
                PropertyUtils.setProperty(o, drFieldName, dr);
            }
            
            if(currCr != null){
                BigDecimal cr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currCr.multiply(currRate));
                PropertyUtils.setProperty(o, crFieldName, cr);
            }
            
            // dr and cr are already written, so missing tax details keep them.
            if (taxId == null || taxId.length() == 0 || accId == null || accId.length() == 0 || taxRate == null) {
                return;
            }
            
            con  = LocalPersistence.getSharedConnection();

            // The tax code is matched within the current organization.
            ps = con.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, taxId);
            ps.setObject(2, orgId);

            rs = ps.executeQuery();

            // A row naming another account stops here. No row at all lets the calculation
            // continue.
            if(rs.next() && !accId.equals(rs.getString(1))){
                return;
            }
            
            BigDecimal hundred = new BigDecimal(100);
            
            if(currDr != null){
                // Reads back the rounded home debit written above.
                BigDecimal dr = (BigDecimal)PropertyUtils.getProperty(o, drFieldName);
                // Example: currDr 21.2 and taxRate 106 give 2120 / 106 = 20.000000 at six places,
                // half-up, before currency rounding.
                BigDecimal currSrcAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, currDr.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
                BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, dr.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
            
                PropertyUtils.setProperty(o, currSrcAmtFieldName, currSrcAmt);
                PropertyUtils.setProperty(o, srcAmtFieldName, srcAmt);
            }
            
            // Writes the same targets as the debit branch, so the credit results win when both
            // amounts are set.
            if(currCr != null){
                BigDecimal cr = (BigDecimal)PropertyUtils.getProperty(o, crFieldName);
                BigDecimal currSrcAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, currCr.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
                BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, cr.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
            
                PropertyUtils.setProperty(o, currSrcAmtFieldName, currSrcAmt);
                PropertyUtils.setProperty(o, srcAmtFieldName, srcAmt);
            }
        } catch (Throwable t) {
            // Any exception is logged only, and earlier writes stay on the bean.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeCurrRateAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String currDrFieldName = "currDr";
    private final String currCrFieldName = "currCr";
    private final String drFieldName = "dr";
    private final String crFieldName = "cr";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String srcAmtFieldName = "srcAmt";
    /**
     * Set by initialize and read by each action call.
     */
    private ApplicationHome applicationHome;
}
