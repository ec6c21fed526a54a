/*
 * Fills a new settlement line with defaults: zero mall rate, rev rate, rev amount and amount, line
 * type 'C', sign '+', the bill date from the master's docDate, and a line number one past the
 * current maximum. initialize locates the Mallsetmas value context that applyDefaults reads, and
 * cleanup drops it, so the bill date is copied only between those two calls.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Mallsetline;
import com.bririren.pst.entity.Mallsetmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;
import java.util.Date;

public class MallsetlineDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object template, ValueContext[] contexts) {
        final Mallsetline mallsetline = (Mallsetline) template;
        mallsetline.setMallRate(bigDecimalZERO);
        mallsetline.setRevRate(bigDecimalZERO);
        mallsetline.setRevAmt(bigDecimalZERO);
        mallsetline.setAmt(bigDecimalZERO);
        mallsetline.setLineType(characterC);
        mallsetline.setLineSign(this.lineSign);
        
        // Without a Mallsetmas context, the bill date is left unset.
        if(mallsetmasValueContext != null) {
            mallsetline.setBillDate((Date) mallsetmasValueContext.getContextValue(PROPERTY_DOC_DATE));
        }
        
        // Set line number
        final Object loadFromSystemClipboard = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);

        // The != tests compare references, and these match autoboxed 0, 1 and 2 because
        // Integer.valueOf caches small values. Any of those three values skips numbering; null or
        // any other value gets a line number.
        if (loadFromSystemClipboard == null//manual add new line, set line number
                || (Integer.valueOf(0) != loadFromSystemClipboard && Integer.valueOf(1) != loadFromSystemClipboard && Integer.valueOf(2) != loadFromSystemClipboard)) {
            final Object lineNo = maxLineNoCalculator.getCurrentValue();
            mallsetline.setLineNo((lineNo == null ? bigDecimalZERO : new BigDecimal(((Number) lineNo).longValue())).add(bigDecimalONE));
        }
        
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        // The master context found here is kept until cleanup and supplies docDate for every line
        // defaulted in between.
        mallsetmasValueContext = ValueContextUtility.findValueContext(contexts, Mallsetmas.class.getName());
    }

    @Override
    public void cleanup() {
        mallsetmasValueContext = null;
    }
    
    private final Character characterC = new Character('C');
    private final Character characterN = new Character('N');
    private final Character lineSign = new Character('+');
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final Calculator maxLineNoCalculator;
    private final String PROPERTY_DOC_DATE = "docDate";
    private ValueContext mallsetmasValueContext;
    
    /**
     * maxLineNoCalculator must report the highest line number in use through getCurrentValue.
     */
    public MallsetlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
}
