/*
 * When a bean's currency ID changes, fetches that currency's rate at the document date and stores
 * it in currRate if the bean has that property. It then converts currDr and currCr into home
 * amounts dr and cr. When a tax code, account and tax rate are present, and the EP_TAX row for the
 * code does not name another account, it also fills currSrcAmt and srcAmt by scaling the debit or
 * credit by 100 over taxRate. initialize must run first: it captures the ApplicationHome and the
 * docDate context value, and every later action uses that same date.
 */
package com.solrolin.app.sinvn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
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

public class CustomizeCurrIdAutomator implements Automator {

    public CustomizeCurrIdAutomator() {
    }

    @Override
    public String getSourceFieldName() {
        return currIdFieldName;
    }

    @Override
    public String[]
             getTargetFieldNames() {
        return new String[]{currRateFieldName, drFieldName, crFieldName, currSrcAmtFieldName, srcAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);
        // docDate is read only here, so a document date that changes later is not seen until
        // initialize runs again. The cast requires the context value to be a Date or null.
        this.docDate = (Date) ValueContextUtility.findValue(vcs, docDateFieldName);
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            // Taken before any write, so its keys show which optional targets the bean offers.
            Map props = PropertyUtils.describe(o);

            String orgId = applicationHome.getOrgId();
            // Every source property is read before the checks, so a bean missing any of them
            // throws and nothing is written.
            String taxId = (String) PropertyUtils.getProperty(o, taxIdFieldName);
            String accId = (String) PropertyUtils.getProperty(o, accIdFieldName);
            String currId = (String) PropertyUtils.getProperty(o, currIdFieldName);

            BigDecimal currDr = (BigDecimal) PropertyUtils.getProperty(o, currDrFieldName);
            BigDecimal currCr = (BigDecimal) PropertyUtils.getProperty(o, currCrFieldName);
            BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(o, taxRateFieldName);

            if (currId == null || currId.length() == 0) {
                return;
            }

            // The rate comes from the organization, currency and captured docDate. It is used
            // below even when the bean has no currRate property.
            BigDecimal currRate = EpbCommonQueryUtility.getCurrRate(orgId, currId, docDate);

            if (props.containsKey(currRateFieldName)) {
                PropertyUtils.setProperty(o, currRateFieldName, currRate);
            }
           
            // Example: currDr 50 at rate 7.8 gives 390.0 before home rounding. dr and cr are set
            // without a describe check, so the bean needs each one whenever its amount is present.
            if(currDr != null){
                BigDecimal dr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currDr.multiply(currRate));
                PropertyUtils.setProperty(o, drFieldName, dr);
            }
            
            if(currCr != null){
                BigDecimal cr = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currCr.multiply(currRate));
                PropertyUtils.setProperty(o, crFieldName, cr);
            }
            
            // Rate, dr and cr are already written, so missing tax details keep those results.
            if (taxId == null || taxId.length() == 0 || accId == null || accId.length() == 0 || taxRate == null) {
                return;
            }
            
            con  = LocalPersistence.getSharedConnection();

            ps = con.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, taxId);
            ps.setObject(2, orgId);

            rs = ps.executeQuery();

            // Only a found row with a different ACC_ID stops here. A missing row lets the source
            // amounts be computed.
            if(rs.next() && !accId.equals(rs.getString(1))){
                return;
            }
            
            BigDecimal hundred = new BigDecimal(100);
            
            // Example: currDr 53 and taxRate 106 give 53 × 100 / 106 = 50.000000 before currency
            // rounding. A zero taxRate throws and is logged.
            if(currDr != null){
                // Read back from the bean to get the rounded value written above, not the
                // unrounded product.
                BigDecimal dr = (BigDecimal)PropertyUtils.getProperty(o, drFieldName);
                BigDecimal currSrcAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, currDr.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
                BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, dr.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
            
                PropertyUtils.setProperty(o, currSrcAmtFieldName, currSrcAmt);
                PropertyUtils.setProperty(o, srcAmtFieldName, srcAmt);
            }
            
            // Both branches write the same two targets. When currDr and currCr are both set, the
            // credit results, written last, are what remain.
            if(currCr != null){
                BigDecimal cr = (BigDecimal)PropertyUtils.getProperty(o, crFieldName);
                BigDecimal currSrcAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, currCr.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
                BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, cr.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
            
                PropertyUtils.setProperty(o, currSrcAmtFieldName, currSrcAmt);
                PropertyUtils.setProperty(o, srcAmtFieldName, srcAmt);
            }
        } catch (Throwable t) {
            // Exceptions are only logged, and earlier writes remain on the bean.
            LOG.error("error in action", t);
        } finally {
            LocalPersistence.closeResultSet(rs);
            LocalPersistence.closeStatement(ps);
            LocalPersistence.closeConnection(con);
        }

    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeCurrIdAutomator.class);
    private final String taxIdFieldName = "taxId";
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String docDateFieldName = "docDate";
    private final String currDrFieldName = "currDr";
    private final String currCrFieldName = "currCr";
    private final String drFieldName = "dr";
    private final String crFieldName = "cr";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String srcAmtFieldName = "srcAmt";
    private ApplicationHome applicationHome;
    /**
     * Captured by initialize and shared by all action calls until the next initialize.
     */
    private Date docDate;
}
