/*
 * Fills in a new Arrecline row. Ten amounts start at zero and the rate at 1. The currency is the
 * header's, falling back to the home currency of the home org. The line number is the calculator's
 * current maximum plus one unless the row is imported. initialize must run first to find the
 * header context, and cleanup drops it.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Arrecbh;
import com.bririren.pst.entity.Arrecline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * A new settled-item row starts with zero amounts at rate 1 in the header's currency (else the
 * home currency) and takes the next line number.
 */
public class ArreclineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The passed object must be an Arrecline or the cast throws.
        Arrecline arrecline = (Arrecline) applicant;
        arrecline.setDr(bigDecimalZERO);
        arrecline.setCr(bigDecimalZERO);
        arrecline.setCurrDr(bigDecimalZERO);
        arrecline.setCurrCr(bigDecimalZERO);
        arrecline.setOpenAmt(bigDecimalZERO);
        arrecline.setCurrOpenAmt(bigDecimalZERO);
        arrecline.setClrOpenAmt(bigDecimalZERO);
        arrecline.setGainlossAmt(bigDecimalZERO);
        arrecline.setSrcClrAmt(bigDecimalZERO);
        arrecline.setSrcClrCurrAmt(bigDecimalZERO);
        // The rate is 1 whatever currency the row ends up with.
        arrecline.setCurrRate(bigDecimalONE);
        // The home currency is always looked up first and is then overwritten whenever the header
        // has a currency.
        arrecline.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // Values the header already holds are carried onto the new row.
        if (headerValueContext != null) {
            Object currIdValue = headerValueContext.getContextValue("currId");
            if (currIdValue != null) {
                arrecline.setCurrId((String) currIdValue);
            }
        }
        // Rows loaded by the importer (0, 1 or 2) keep their own numbering; others take the
        // current maximum plus one.
        Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            arrecline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Looks up the header by the Arrecbh class name. With no such context, only the home
        // currency is used.
        headerValueContext = ValueContextUtility.findValueContext(valueContexts, Arrecbh.class.getName());
    }

    @Override
    public void cleanup() {
        // Dropping the header context keeps a later use from copying the currency of an old
        // header.
        headerValueContext = null;
    }

    /**
     * maxLineNoCalculator supplies the current highest line number each time a row is added.
     */
    public ArreclineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
    /**
     * Set by initialize, cleared by cleanup, and read only in applyDefaults.
     */
    private ValueContext headerValueContext;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
}
