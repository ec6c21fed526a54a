/*
 * Fills a new Claimtax row with defaults and seeds its amounts from the header's claim lines.
 * Using the Claimbh context found by initialize, it reads the header's recKey and sums the invoice
 * and tax amounts of the CLAIMLINE rows with that master key through a remote row-set call. The
 * tax sums go to amt and currAmt, and the invoice sums to srcAmt and srcCurrAmt. Rate 1, the home
 * currency, tax sign '+' and refDate follow, and any exception is logged instead of thrown.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Claimbh;
import com.bririren.pst.entity.Claimtax;
import com.bririren.rfc.EPBRemoteFunctionCall;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.sql.RowSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ClaimtaxDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        try{
            Claimtax claimtax = (Claimtax)applicant;
            BigDecimal currRate = one;
            Character taxSign = this.taxSign;
            String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
            BigDecimal recKey = null;
            
            if (claimbhValueContext != null) {
                // recKey is pasted into the SQL text rather than bound as a parameter. A null
                // recKey gives "MAS_REC_KEY = null", which matches no rows in SQL.
                recKey = (BigDecimal)claimbhValueContext.getContextValue(PROPERTY_REC_KEY);
                // totals of the claim lines of the master record
                String query="SELECT SUM(CURR_INV_AMT) AS CURR_INV_AMT,SUM(HOME_INV_AMT) AS HOME_INV_AMT," +
                        "SUM(CURR_TAX_AMT) AS CURR_TAX_AMT,SUM(HOME_TAX_AMT) AS HOME_TAX_AMT FROM CLAIMLINE " +
                        "WHERE MAS_REC_KEY = " + recKey;
                List<RowSet> rowSets = EPBRemoteFunctionCall.pullRowSet(query);
                // Amounts are copied only when exactly one row set comes back and it has a row.
                // Otherwise they keep their current values.
                if(rowSets != null && rowSets.size() == 1 && rowSets.get(0).next()){
                    // An SQL SUM over no rows is null, so a header without lines sets all four
                    // amounts to null.
                    BigDecimal currInvAmt = (BigDecimal)rowSets.get(0).getObject("CURR_INV_AMT");
                    BigDecimal homeInvAmt = (BigDecimal)rowSets.get(0).getObject("HOME_INV_AMT");
                    BigDecimal currTaxAmt = (BigDecimal)rowSets.get(0).getObject("CURR_TAX_AMT");
                    BigDecimal homeTaxAmt = (BigDecimal)rowSets.get(0).getObject("HOME_TAX_AMT");
                    // amt takes the HOME tax sum and currAmt the CURR tax sum, and likewise for
                    // the source amounts.
                    claimtax.setAmt(homeTaxAmt);
                    claimtax.setCurrAmt(currTaxAmt);
                    claimtax.setSrcAmt(homeInvAmt);
                    claimtax.setSrcCurrAmt(currInvAmt);
                }
            }
            // These four setters run only if nothing above has thrown. If the remote query fails,
            // currency, rate, sign and date are all left unset.
            claimtax.setCurrRate(currRate);
            claimtax.setCurrId(currId);
            claimtax.setTaxSign(taxSign);
            // refDate is taken when the applier is constructed, not when applyDefaults runs. Every
            // row this instance fills shares that same timestamp.
            claimtax.setRefDate(refDate);


        }catch(Throwable ex){
            // Catching Throwable means the caller never sees a failure. It has to rely on the log.
            LOG.error("error applying default", ex);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        claimbhValueContext = ValueContextUtility.findValueContext(valueContexts, Claimbh.class.getName());
    }

    public void cleanup() {
        claimbhValueContext = null;
    }
    
    public ClaimtaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    private static final Log LOG = LogFactory.getLog(ClaimtaxDefaultsApplier.class);
    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext claimbhValueContext;
    private String PROPERTY_REC_KEY = "recKey";
    private String PROPERTY_CURR_AMT = "currAmt";
    private String PROPERTY_SRC_CURR_AMT = "srcCurrAmt";
    private final Character taxSign = new Character('+');
    private final BigDecimal one = BigDecimal.ONE;
    private final Date refDate  = new Date();
}
