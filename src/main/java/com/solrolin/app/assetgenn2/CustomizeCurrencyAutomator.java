/*
 * Automator that recomputes home-currency figures when a currency-related field changes. The
 * source field name is chosen at construction. Only when that field is currId does it first load
 * the rate for the document date. It then sets amnt and orgAmnt to currAmnt × currRate rounded to
 * home precision. remainPlan becomes amnt × remainRate / 100, rounded to the precision of the
 * bean's currency. remainValue becomes amnt − accuDepr, and balanceAmt becomes remainValue −
 * accuProvision. Any failure is logged, and values written before it stay set.
 */
package com.solrolin.app.assetgenn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeCurrencyAutomator implements Automator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeCurrencyAutomator.class);
    private final String CURR_ID = "currId";
    /**
     * The bean property this automator reacts to; it also decides whether a fresh rate is fetched.
     */
    private final String currencyFieldName;
    
    private final String remainRateFieldName = "remainRate";
    private final String remainPlanFieldName = "remainPlan";
    private final String currRateFieldName = "currRate";
    private final String currAmntFieldName = "currAmnt";
    private final String amntFieldName = "amnt";
    private final String orgAmntFieldName = "orgAmnt";
    private final String accuDeprFieldName = "accuDepr";
    private final String accuProvisionFieldName = "accuProvision";
    private final String remainValueFieldName = "remainValue";
    private final String balanceAmtFieldName = "balanceAmt";
    private final String docDateFieldName = "docDate";
    
    public CustomizeCurrencyAutomator(String currencyFieldName){
        this.currencyFieldName = currencyFieldName;
    }
    
    public String getSourceFieldName(){
        return currencyFieldName;
    }
    
    public String[] getTargetFieldNames(){
        return new String[]{currRateFieldName, amntFieldName, orgAmntFieldName, remainPlanFieldName, remainValueFieldName, balanceAmtFieldName};
    }
    
    public void initialize(ValueContext[] valueContext){
    }

    public void action(Object target, ValueContext[] valueContext){
        try {
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContext);
            
            // For any other source field the currRate already on the bean is used as it is.
            if (CURR_ID.equals(currencyFieldName)) {
                // The document date is read from the value context, not from the bean.
                Date docDate = (Date) ValueContextUtility.findValue(valueContext, docDateFieldName);
                String currencyId = (String) PropertyUtils.getProperty(target, currencyFieldName);
                BigDecimal currencyRate = BusinessUtility.getCurrRate(applicationHome.getOrgId(), currencyId, docDate, new Character('%'));
                PropertyUtils.setProperty(target, currRateFieldName, currencyRate);
            }
            
            BigDecimal currencyAmount = (BigDecimal) PropertyUtils.getProperty(target, currAmntFieldName);
            BigDecimal currencyRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);
            // Example: currAmnt 1000 at rate 7.8 gives 7800 before home rounding. A null currAmnt
            // or currRate throws here, and nothing is written.
            BigDecimal amount = Calculator.getHomeRoundedValue(applicationHome.getOrgId(), currencyAmount.multiply(currencyRate));
            // Remain Rate!
            BigDecimal remainRate = (BigDecimal) PropertyUtils.getProperty(target, remainRateFieldName);
            // A missing remainRate counts as zero, which makes remainPlan zero.
            remainRate = remainRate == null ? BigDecimal.ZERO : remainRate;
            // Amount in Home Currency
            PropertyUtils.setProperty(target, amntFieldName, amount);
            PropertyUtils.setProperty(target, orgAmntFieldName, amount);
            // Calculate Remain Plan
            String currId = (String) PropertyUtils.getProperty(target, CURR_ID);
            // amnt is read back from the bean after setting it, so the later figures use the value
            // as the bean holds it.
            amount = (BigDecimal) PropertyUtils.getProperty(target, amntFieldName);
            // The amount is first cut to six decimals, then rounded to the precision of currId.
            // Example: 7800 × 5 / 100 = 390.000000.
            BigDecimal remainPlan = EpbCommonSysUtility.getCurrRoundedValue(applicationHome.getOrgId(), currId, amount.multiply(remainRate).divide(new BigDecimal("100"), 6, BigDecimal.ROUND_DOWN));
            PropertyUtils.setProperty(target, remainPlanFieldName, remainPlan);
            // Calculate Remain Value!
            BigDecimal AccuDepr = (BigDecimal) PropertyUtils.getProperty(target, accuDeprFieldName);
            BigDecimal AccuProvision = (BigDecimal) PropertyUtils.getProperty(target, accuProvisionFieldName);
            // accuDepr and accuProvision have no null guard; a null throws after amnt and
            // remainPlan are already written. Example: 7800 − 1000 = 6800 remain value, and 6800 −
            // 200 provision = 6600 balance.
            BigDecimal remainValue = amount.subtract(AccuDepr);
            // Balance Amount!
            BigDecimal balanceAmount = remainValue.subtract(AccuProvision);
            PropertyUtils.setProperty(target, remainValueFieldName, remainValue);
            PropertyUtils.setProperty(target, balanceAmtFieldName, balanceAmount);
            
         } catch (Throwable th) {
             LOG.error("error in action", th);
         }
     }
    
    public void cleanup(){
    }
}
