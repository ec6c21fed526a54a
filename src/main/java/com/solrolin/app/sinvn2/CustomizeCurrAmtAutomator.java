/*
 * Recomputes amounts on a bean when its currency amount changes. homeAmt becomes currAmt times
 * currRate at home rounding. When a tax code, account and tax rate are all present, and the EP_TAX
 * row for that code does not name a different account, currSrcAmt and srcAmt become currAmt and
 * homeAmt scaled by 100 over taxRate. initialize must run before action, because action takes the
 * organization ID from the ApplicationHome it stores. The three-argument constructor renames the
 * amount, rate and home-amount fields; the tax and source field names stay fixed.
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

public class CustomizeCurrAmtAutomator implements Automator {

    public CustomizeCurrAmtAutomator() {
        this.currAmtFieldName = CURR_AMT;
        this.homeAmtFieldName = HOME_AMT;
        this.currRateFieldName = CURR_RATE;
    }

    /**
     * Parameters are amount, rate, then home amount. The no-argument constructor uses currAmt,
     * currRate and homeAmt.
     */
    public CustomizeCurrAmtAutomator(String currAmtFieldName, String currRateFieldName, String homeAmtFieldName) {
        this.currAmtFieldName = currAmtFieldName;
        this.currRateFieldName = currRateFieldName;
        this.homeAmtFieldName = homeAmtFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return currAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Only the home-amount name follows the constructor. currSrcAmt and srcAmt are always
        // these fixed names.
        return new String[]{homeAmtFieldName, currSrcAmtFieldName, srcAmtFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        // action calls getOrgId on this value, so calling action without initialize throws and is
        // only logged.
        this.applicationHome = ValueContextUtility.findApplicationHome(vcs);
    }

    @Override
    public void action(Object o, ValueContext[] vcs) {
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            String orgId = applicationHome.getOrgId();
            // All five properties are read before any check, so a bean missing one of them throws
            // before anything is written.
            String taxId = (String)PropertyUtils.getProperty(o, taxIdFieldName);
            String accId = (String)PropertyUtils.getProperty(o, accIdFieldName);
            String currId = (String) PropertyUtils.getProperty(o, currIdFieldName);
            BigDecimal currAmt = (BigDecimal) PropertyUtils.getProperty(o, currAmtFieldName);
            BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(o, taxRateFieldName);

            // Without a currency or an amount nothing is computed.
            if (currId == null || currId.length() == 0 || currAmt == null) {
                return;
            }

            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(o, currRateFieldName);
            // Example: currAmt 100 and currRate 7.8 give 780.0, which
            // Calculator.getHomeRoundedValue then rounds for the organization. A null currRate
            // makes multiply throw, and that is logged.
            BigDecimal homeAmt = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currAmt.multiply(currRate));
            PropertyUtils.setProperty(o, homeAmtFieldName, homeAmt);
            
            // homeAmt is already written, so missing tax details keep just that result.
            if (taxId == null || taxId.length() == 0 || accId == null || accId.length() == 0 || taxRate == null) {
                return;
            }
            
            con  = LocalPersistence.getSharedConnection();

            // The tax code is matched within the current organization only.
            ps = con.prepareStatement("SELECT ACC_ID FROM EP_TAX WHERE TAX_ID = ? AND ORG_ID = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
            ps.setObject(1, taxId);
            ps.setObject(2, orgId);

            rs = ps.executeQuery();

            // Only a found row whose ACC_ID differs from accId stops here. When no row exists, the
            // source amounts are still computed.
            if(rs.next() && !accId.equals(rs.getString(1))){
                 return;
            }
            
            BigDecimal hundred = new BigDecimal(100);
            // Example: currAmt 212 and taxRate 106 give 212 × 100 / 106 = 200.000000 at six
            // places, half-up, before rounding for currId. A zero taxRate makes divide throw; the
            // catch logs it and homeAmt stays as written.
            BigDecimal currSrcAmt = EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, currAmt.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
            // Derived from the rounded homeAmt rather than from currAmt times currRate again, so
            // both source amounts rest on the stored home value.
            BigDecimal srcAmt = Calculator.getHomeRoundedValue(orgId, homeAmt.multiply(hundred).divide(taxRate, 6, BigDecimal.ROUND_HALF_UP));
            
            PropertyUtils.setProperty(o, currSrcAmtFieldName, currSrcAmt);
            PropertyUtils.setProperty(o, srcAmtFieldName, srcAmt);
        } catch (Throwable t) {
            // Any exception ends the action with a log entry, and values written before it remain
            // on the bean.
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
    private final String CURR_AMT = "currAmt";
    private final String HOME_AMT = "homeAmt";
    private final String CURR_RATE = "currRate";
    private final String taxIdFieldName = "taxId";
    private final String currIdFieldName = "currId";
    private final String accIdFieldName = "accId";
    private final String taxRateFieldName = "taxRate";
    private final String currSrcAmtFieldName = "currSrcAmt";
    private final String srcAmtFieldName = "srcAmt";
    protected final String currRateFieldName;
    protected final String homeAmtFieldName;
    protected final String currAmtFieldName;
    /**
     * Set by initialize and read by every later action call.
     */
    private ApplicationHome applicationHome;
}
