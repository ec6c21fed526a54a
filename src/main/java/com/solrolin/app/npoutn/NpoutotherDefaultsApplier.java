/*
 * Fills defaults on a new Npoutother line. It sets currency rate 1, account type 'G' and the home
 * organisation's home currency. It also copies the header description and assigns the next line
 * number. Last it sets an exchange rate against the organisation's xcurr currency for today.
 * initialize finds the Npoutmas header context and cleanup drops it, so the description is copied
 * only between those calls, and the line number comes from the injected maxLineNoCalculator.
 */
package com.solrolin.app.npoutn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Npoutmas;
import com.bririren.pst.entity.Npoutother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class NpoutotherDefaultsApplier implements DefaultsApplier {

    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Character characterG = new Character('G');
    /**
     * Null before initialize, after cleanup or when no Npoutmas context exists; applyDefaults then
     * leaves description unset.
     */
    private ValueContext npoutmasValueContext;
    private final ApplicationHomeVariable applicationHomeVariable;
    private String PROPERTY_DESCRIPTION = "description";
    private final Calculator maxLineNoCalculator;

    public NpoutotherDefaultsApplier(
            final ApplicationHomeVariable applicationHomeVariable,
            final Calculator maxLineNoCalculator) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Npoutother npoutother = (Npoutother) applicant;
        BigDecimal currRate = bigDecimalONE;
        Character accType = characterG;
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());

        npoutother.setCurrRate(currRate);
        npoutother.setAccType(accType);
        npoutother.setCurrId(currId);

        if (npoutmasValueContext != null) {
            npoutother.setDescription((String) npoutmasValueContext.getContextValue(PROPERTY_DESCRIPTION));
        }

        Object loadFromSystemClipboardObject = ValueContextUtility.findValueIn(valueContexts,
                "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The line number is assigned unless the importer's loadFromSystemClipboard value is the
        // same object as Integer 0, 1 or 2; a missing value counts as assign.
        if (loadFromSystemClipboardObject == null
                || Integer.valueOf(0) != loadFromSystemClipboardObject
                && Integer.valueOf(1) != loadFromSystemClipboardObject
                && Integer.valueOf(2) != loadFromSystemClipboardObject) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // Next line number is the current maximum plus one: a maximum of 7 gives 8 and null
            // gives 1. longValue truncates first, so 7.5 also gives 8.
            npoutother.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue()))
                    .add(bigDecimalONE));
        }

        String orgId = applicationHomeVariable.getHomeOrgId();
        String xcurrId = BusinessUtility.getXcurrId(orgId);
        Date docDate = BusinessUtility.today();
        // When the line currency equals the xcurr currency the rate is exactly 1 and no rate
        // lookup happens; otherwise today's rate is fetched with the '%' flag passed through.
        npoutother.setXcurrRate(currId.equals(xcurrId) ? BigDecimal.ONE
                : BusinessUtility.getXcurrRate(orgId, currId, docDate, Character.valueOf('%')));
    }

    public void initialize(ValueContext[] valueContexts) {
        npoutmasValueContext = ValueContextUtility.findValueContext(valueContexts, Npoutmas.class.getName());
    }

    public void cleanup() {
        npoutmasValueContext = null;
    }
}
