/*
 * Fills default values into a new Arrecbhother entity: account type 'G', the home organisation's
 * currency at rate one, a line number one above the current maximum, and a rate from the home
 * currency to the currency that BusinessUtility.getXcurrId returns. applyDefaults does all the
 * work, using the injected home variable and max-line calculator. initialize and cleanup are
 * empty, so no state carries over between calls.
 */
package com.solrolin.app.arrecbhn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Arrecbhother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class ArrecbhotherDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object entity, ValueContext[] contexts) {
        Arrecbhother entityBean = (Arrecbhother) entity;
        // The home currency is looked up once and used twice: as currId, and in the comparison
        // that decides the cross-currency rate below.
        final String SYS_CURR_ID = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        
        entityBean.setAccType(accTypeG);
        entityBean.setCurrId(SYS_CURR_ID);
        entityBean.setCurrRate(defaultCurrRate);
        
        final Object LOAD_FROM_SYSTEM_CLIPBOARD = ValueContextUtility.findValueIn(contexts,
                "loadFromSystemClipboard",
                Importer.CONTEXT_NAME_IMPORTER,
                false);
        // the next line number is assigned unless the importer load mode is 0, 1 or 2
        if (LOAD_FROM_SYSTEM_CLIPBOARD == null
                || Integer.valueOf(0) != LOAD_FROM_SYSTEM_CLIPBOARD
                && Integer.valueOf(1) != LOAD_FROM_SYSTEM_CLIPBOARD
                && Integer.valueOf(2) != LOAD_FROM_SYSTEM_CLIPBOARD) {
            // The new line number is the calculator's current maximum plus one, with
            // defaultCurrRate serving as the increment. A maximum of 7 gives 8, and a null maximum
            // gives 1. Only the long part of the maximum is kept, so 7.9 also gives 8.
            final Object MAX_LINE_NO = maxLineNoCalculator.getCurrentValue();
            entityBean.setLineNo(
                    (MAX_LINE_NO == null ? zero : new BigDecimal(((Number) MAX_LINE_NO).longValue())).add(defaultCurrRate)
            );
        }
        
        final String ORG_ID = applicationHomeVariable.getHomeOrgId();
        final String XCURR_ID = BusinessUtility.getXcurrId(ORG_ID);
        final Date DOC_DATE = BusinessUtility.today();
        // The rate is exactly one when the home currency is the cross currency; otherwise it is
        // fetched for the organisation and today's date.
        entityBean.setXcurrRate(SYS_CURR_ID.equals(XCURR_ID) ? BigDecimal.ONE : BusinessUtility.getXcurrRate(ORG_ID, SYS_CURR_ID, DOC_DATE, Character.valueOf('%')));
    }
    
    public void initialize(ValueContext[] contexts) {
    }

    public void cleanup() {
    }
    private final java.lang.Character accTypeG = new Character('G');
    /**
     * This constant of one is both the default currency rate and the step added to the maximum
     * line number.
     */
    private final BigDecimal defaultCurrRate = BigDecimal.ONE;
    private final BigDecimal zero = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;

    public ArrecbhotherDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        
    }
}
