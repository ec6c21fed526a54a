/*
 * Sets default values on each new Nrinother line. These are home currency at rate 1, account type
 * G, and a description copied from the Nrinmas header context when one was found. It also assigns
 * the next line number from maxLineNoCalculator for records not loaded by the importer, and an
 * exchange rate against the currency from BusinessUtility.getXcurrId. initialize locates the
 * header context and cleanup drops it, so a description is copied only when applyDefaults runs
 * between the two.
 */
package com.solrolin.app.nrinn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Nrinmas;
import com.bririren.pst.entity.Nrinother;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class NrinotherDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterG = new Character('G');
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    /**
     * Null until initialize finds a context named after Nrinmas, and null again after cleanup;
     * while null, the description is left unset.
     */
    private ValueContext nrinmasValueContext;
    private String PROPERTY_DESCRIPTION = "description";
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final Calculator maxLineNoCalculator;

    public NrinotherDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] vcs) {
        Nrinother nrinother = (Nrinother) applicant;
        final BigDecimal currRate = bigDecimalONE;
        final Character accType = characterG;
        String homeOrgId = applicationHomeVariable.getHomeOrgId();
        String currId = EpbCommonQueryUtility.getHomeCurrId(homeOrgId);
        nrinother.setCurrRate(currRate);
        nrinother.setAccType(accType);
        nrinother.setCurrId(currId);

        if (nrinmasValueContext != null) {
            nrinother.setDescription((String) nrinmasValueContext.getContextValue(PROPERTY_DESCRIPTION));
        }

        // line numbers are only assigned when the record is not being loaded through the importer
        Object loadType = ValueContextUtility.findValueIn(vcs, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        // The comparisons are by object identity; Integer.valueOf caches 0 to 2, so only that
        // cached instance of 0, 1 or 2 matches. A null or any other value gets a line number.
        if ((loadType == null) || Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType) {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The number is the running maximum plus one: a maximum of 7 gives 8, no maximum gives
            // 1, and a fractional 7.9 is truncated to 7, so it also gives 8.
            nrinother.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
        String orgId = applicationHomeVariable.getHomeOrgId();
        String xcurrId = BusinessUtility.getXcurrId(orgId);
        // The exchange rate is taken at today's date rather than the document's date.
        Date docDate = BusinessUtility.today();
        // When the home currency is itself the currency returned by getXcurrId, the rate is
        // exactly 1 without a lookup.
        nrinother.setXcurrRate(currId.equals(xcurrId) ? BigDecimal.ONE : BusinessUtility.getXcurrRate(orgId, currId, docDate, Character.valueOf('%')));
    }

    @Override
    public void initialize(ValueContext[] vcs) {
        // Looked up once per initialize and reused for every line defaulted until cleanup.
        nrinmasValueContext = ValueContextUtility.findValueContext(vcs, Nrinmas.class.getName());

    }

    @Override
    public void cleanup() {
        nrinmasValueContext = null;
    }
}
