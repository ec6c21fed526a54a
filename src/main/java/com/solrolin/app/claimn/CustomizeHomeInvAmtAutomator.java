/*
 * Sets a bean's home-currency invoice amount from its currency invoice amount, currency rate and
 * tax-only flag. initialize must run first, because action takes the organisation id for home
 * rounding from the ApplicationHome it stores. A null invoice amount leaves the bean unchanged,
 * and failures are logged rather than thrown.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeHomeInvAmtAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeHomeInvAmtAutomator.class);
    private final String currInvAmtFieldName = "currInvAmt";
    private final String homeInvAmtFieldName = "homeInvAmt";
    private final String currRateFieldName = "currRate";
    private final String taxOnlyFlgFieldName = "taxOnlyFlg";
    private ApplicationHome applicationHome;

    public String getSourceFieldName() {
        return this.homeInvAmtFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.homeInvAmtFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
        this.applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    public void action(Object o, ValueContext[] valueContexts) {
        try {
            Map descriptor = PropertyUtils.describe(o);
            final String ORG_ID = this.applicationHome.getOrgId();
            final Character TAX_ONLY_FLG = (Character) PropertyUtils.getProperty(o, this.taxOnlyFlgFieldName);
            // A null rate counts as zero, which gives a home amount of zero.
            final BigDecimal CURR_RATE = null==(BigDecimal)PropertyUtils.getProperty(o, this.currRateFieldName)?BigDecimal.ZERO:(BigDecimal) PropertyUtils.getProperty(o, this.currRateFieldName);
            final BigDecimal CURR_INV_AMT = (BigDecimal) PropertyUtils.getProperty(o, this.currInvAmtFieldName);

            if(CURR_INV_AMT == null)return;
            // A tax-only document has no invoice part, so its home invoice amount is zero. A null
            // flag counts as not tax-only.
            if(new Character('Y').equals(TAX_ONLY_FLG)){
                // The value is written only when describe lists homeInvAmt among the bean's
                // properties.
                if (descriptor.containsKey(this.homeInvAmtFieldName)) {
                    PropertyUtils.setProperty(o, this.homeInvAmtFieldName, BigDecimal.ZERO);
                }
            }else{
                // Converts by multiplying by the rate, then applies the organisation's home
                // rounding; for example, 100 at rate 7.8 gives 780 before rounding.
                final BigDecimal HOME_INV_AMT = Calculator.getHomeRoundedValue(ORG_ID, CURR_INV_AMT.multiply(CURR_RATE));
                if (descriptor.containsKey(this.homeInvAmtFieldName)) {
                    PropertyUtils.setProperty(o, this.homeInvAmtFieldName, HOME_INV_AMT);
                }
            }
        } catch (Exception e) {
            // Reflection or rounding errors are logged, and the bean stays as it was when the
            // failure happened.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }
}
