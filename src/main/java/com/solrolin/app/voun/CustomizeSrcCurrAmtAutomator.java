/*
 * From srcCurrAmt, derives its converted amounts srcAmt and xsrcAmt, then a tax amount currAmt and
 * that amount's conversions amt and xamt. The currency id, both rates and the tax rate are read
 * from the target bean on every call; only the org id comes from the ApplicationHome set in
 * initialize, which must therefore run first. Each target property is written on every call that
 * does not fail: when an input is missing, the dependent properties are set to null instead of
 * keeping old values.
 */
package com.solrolin.app.voun;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeSrcCurrAmtAutomator implements Automator {
    
    private final static Log LOG = LogFactory.getLog(CustomizeSrcCurrAmtAutomator.class);
    
    private final String currIdFieldName = "currId";
    private final String currRateFieldName = "currRate";
    private final String xcurrRateFieldName = "xcurrRate";
    private final String amtFieldName = "amt";
    private final String xamtFieldName = "xamt";
    private final String currAmtFieldName = "currAmt";
    private final String srcAmtFieldName = "srcAmt";
    private final String xsrcAmtFieldName = "xsrcAmt";
    private final String srcCurrAmtFieldName = "srcCurrAmt";
    private final String taxRateFieldName = "taxRate";
    private ApplicationHome applicationHome;
    
    @Override
    public String getSourceFieldName() {
        return srcCurrAmtFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{srcAmtFieldName, xsrcAmtFieldName, currAmtFieldName, amtFieldName, xamtFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String orgId = applicationHome.getOrgId();
            String currId = (String) PropertyUtils.getProperty(target, currIdFieldName);
            BigDecimal currRate = (BigDecimal) PropertyUtils.getProperty(target, currRateFieldName);
            BigDecimal xcurrRate = (BigDecimal) PropertyUtils.getProperty(target, xcurrRateFieldName);
            BigDecimal srcCurrAmt = (BigDecimal) PropertyUtils.getProperty(target, srcCurrAmtFieldName);
            BigDecimal taxRate = (BigDecimal) PropertyUtils.getProperty(target, taxRateFieldName);
            
            // srcAmt is srcCurrAmt times currRate through home rounding; with either value missing
            // it becomes null, so no stale conversion remains.
            if (srcCurrAmt != null && currRate != null) {
                BigDecimal srcAmt = currRate == null || srcCurrAmt == null ? null : Calculator.getHomeRoundedValue(orgId, srcCurrAmt.multiply(currRate));
                PropertyUtils.setProperty(target, srcAmtFieldName, srcAmt);
            } else {
                PropertyUtils.setProperty(target, srcAmtFieldName, null);
            }
            
            // xsrcAmt follows the same pattern with xcurrRate and getXcurrRoundedValue.
            if (srcCurrAmt != null && xcurrRate != null) {
                BigDecimal xsrcAmt = xcurrRate == null || srcCurrAmt == null ? null : Calculator.getXcurrRoundedValue(orgId, srcCurrAmt.multiply(xcurrRate));
                PropertyUtils.setProperty(target, xsrcAmtFieldName, xsrcAmt);
            } else {
                PropertyUtils.setProperty(target, xsrcAmtFieldName, null);
            }
            
            // tax amount = source amount * tax rate / 100, rounded in the line currency
            if (srcCurrAmt != null && taxRate != null) {                
                // The division keeps 6 decimals with HALF_UP before rounding in currId: srcCurrAmt
                // 200 at taxRate 7.5 gives 1500.0 / 100 = 15.000000, which then goes to
                // getCurrRoundedValue.
                BigDecimal currAmt = srcCurrAmt == null || taxRate == null ? null : EpbCommonSysUtility.getCurrRoundedValue(orgId, currId, srcCurrAmt.multiply(taxRate).divide(new BigDecimal(100), 6, RoundingMode.HALF_UP));
                PropertyUtils.setProperty(target, currAmtFieldName, currAmt);                
                // amt and xamt convert the rounded tax amount, not the raw product, and each is
                // null when its own rate is missing even though currAmt is set.
                BigDecimal amt = currRate == null || currAmt == null ? null : Calculator.getHomeRoundedValue(orgId, currAmt.multiply(currRate));
                PropertyUtils.setProperty(target, amtFieldName, amt);
                BigDecimal xamt = xcurrRate == null || currAmt == null ? null : Calculator.getXcurrRoundedValue(orgId, currAmt.multiply(xcurrRate));
                PropertyUtils.setProperty(target, xamtFieldName, xamt);
            } else {
                // Without a source amount or tax rate, all three tax-derived properties are
                // cleared together.
                PropertyUtils.setProperty(target, currAmtFieldName, null);
                PropertyUtils.setProperty(target, amtFieldName, null);
                PropertyUtils.setProperty(target, xamtFieldName, null);
            }
        } catch (Exception ex) {
            // Failures are only logged; because writes run in order, a bean with no xamt property
            // still has srcAmt through amt updated before the exception is logged.
            LOG.error("error in action", ex);
        }
    }
    
    @Override
    public void cleanup() {
    }
}
