/*
 * Fills a new Dotax row. All four amounts are set to zero, taxSign to '+', printFlg to 'N' and
 * orgId to the home organisation. Currency and tax values are then copied from the Domas header
 * context, which initialize finds and cleanup drops. No line number is set and no calculator is
 * used.
 */
package com.solrolin.app.dnn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Domas;
import com.bririren.pst.entity.Dotax;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Default values of a new tax row of a delivery note: the currency and tax of the delivery note
 * and zero amounts.
 */
public class DotaxDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Dotax dotax = (Dotax) applicant;
        dotax.setAmt(bigDecimalZERO);
        dotax.setCurrAmt(bigDecimalZERO);
        dotax.setSrcAmt(bigDecimalZERO);
        dotax.setSrcCurrAmt(bigDecimalZERO);
        dotax.setTaxSign(Character.valueOf('+'));
        dotax.setPrintFlg(Character.valueOf('N'));
        dotax.setOrgId(applicationHomeVariable.getHomeOrgId());
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            // Each header value is copied only when non-null, so a header without taxRate leaves
            // the row's taxRate as it was.
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                dotax.setCurrId((String) currIdValue);
            }
            Object currRateValue = headerValueContext.getContextValue("currRate");
            if (currRateValue != null) {
                dotax.setCurrRate((BigDecimal) currRateValue);
            }
            Object taxIdValue = headerValueContext.getContextValue("taxId");
            if (taxIdValue != null) {
                dotax.setTaxId((String) taxIdValue);
            }
            Object taxRateValue = headerValueContext.getContextValue("taxRate");
            if (taxRateValue != null) {
                dotax.setTaxRate((BigDecimal) taxRateValue);
            }
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // If the context path holds no Domas context, headerValueContext stays null and
        // applyDefaults sets only the fixed values.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Domas.class.getName());
    }

    @Override
    public void cleanup() {
        // Clearing the field stops a later applyDefaults without a new initialize from copying an
        // old header.
        headerValueContext = null;
    }

    public DotaxDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
}
