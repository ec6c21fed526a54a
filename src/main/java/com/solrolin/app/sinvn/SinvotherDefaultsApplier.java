/*
 * Fills a new Sinvother record with defaults: account type 'S', the home organisation's home
 * currency at rate 1, and a cross-currency rate for today. It then sets the line number to one
 * more than the current value of the injected line-number calculator, unless the importer context
 * reports a clipboard load type of 0, 1 or 2. initialize and cleanup keep no state.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Sinvother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class SinvotherDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public SinvotherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    private final Character characterG = new Character('G');
    private final Character characterS = new Character('S');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * Shared across calls; its current value is taken as the highest line number so far.
     */
    private final Calculator maxLineNoCalculator;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        Sinvother entity = (Sinvother) applicant;
        String defaultCurrId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());

        entity.setAccType(characterS);
        entity.setCurrId(defaultCurrId);
        entity.setCurrRate(bigDecimalONE);
        
        String orgId = applicationHomeVariable.getHomeOrgId();
        String xcurrId = BusinessUtility.getXcurrId(orgId);
        Date docDate = BusinessUtility.today();
        // When the home currency is also the cross currency, the rate is 1 and no lookup is made.
        // Otherwise BusinessUtility.getXcurrRate is asked for today's rate between the two.
        BigDecimal xcurrRate = defaultCurrId.equals(xcurrId) ? BigDecimal.ONE :
                BusinessUtility.getXcurrRate(orgId, defaultCurrId, docDate, '%');
        entity.setXcurrRate(xcurrRate);

        // line number is only assigned when the record is not loaded from the clipboard (types 0, 1, 2)
        Object loadType = ValueContextUtility.findValueIn(contexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType == null || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = this.maxLineNoCalculator.getCurrentValue();
            // A null calculator value counts as zero, so the first line gets number 1. A value of
            // 7 becomes BigDecimal 7 and the line gets 8, and longValue drops any fraction.
            maxLineNo = null == maxLineNo ? bigDecimalZERO : new BigDecimal((long) ((Number) maxLineNo).longValue());
            entity.setLineNo(((BigDecimal) maxLineNo).add(bigDecimalONE));
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        //do nothing
    }

    @Override
    public void cleanup() {
    //do nothing
    }
}
