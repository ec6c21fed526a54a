/*
 * Fills default values on a new Jvline. It sets account type 'G', the home currency at rate one,
 * the description and optionally the due date from the Jvmas value context, the next line number,
 * and the second-currency rate for today. initialize locates the Jvmas context and cleanup clears
 * it, so applyDefaults only copies the header values between those calls.
 */
package com.solrolin.app.jvn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jvline;
import com.bririren.pst.entity.Jvmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;
import java.util.Date;

public class JvlineDefaultsApplier implements DefaultsApplier {

    /**
     * Creates a new instance of JvlineDefaultsApplier
     *
     * @param applicationHomeVariable the application home variables
     * @param maxLineNoCalculator the calculator to retrieve current max line no
     */
    public JvlineDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable, final Calculator maxLineNoCalculator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;
        // The DUEDATE application setting is read once per instance; only the value "Y" makes
        // applyDefaults copy docDate into dueDate.
        this.duedateSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "DUEDATE");
    }

    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        Jvline jvline = (Jvline) applicant;
        // Each line starts in the home currency at rate one.
        String currId = EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId());
        jvline.setAccType(characterG);
        jvline.setCurrId(currId);
        jvline.setCurrRate(bigDecimalONE);
        jvline.setCurrRate(bigDecimalONE);
        // Without a Jvmas context, description and due date stay unset.
        if (jvmasValueContext != null) {
            jvline.setDescription((String) jvmasValueContext.getContextValue(PROPERTY_DESCRIPTION));
            System.out.println("due date setting = " + this.duedateSetting);
            if (this.duedateSetting != null && "Y".equals(this.duedateSetting)) {
                System.out.println("PROPERTY_DOC_DATE = " + (Date) jvmasValueContext.getContextValue(PROPERTY_DOC_DATE));
                jvline.setDueDate((Date) jvmasValueContext.getContextValue(PROPERTY_DOC_DATE));
            }            
        }
        // The importer context's loadFromSystemClipboard value marks clipboard or PDA loading; for
        // 0, 1 or 2 the line number is not assigned here.
        Object loadType = ValueContextUtility.findValueIn(valueContexts,
                "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (loadType != null && (Integer.valueOf(0) == loadType || Integer.valueOf(1) == loadType || Integer.valueOf(2) == loadType)) {
            // no action for system clipboard loading/PDA loading
        } else {
            Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // Otherwise the line number is the current maximum plus one, or 1 when no maximum
            // exists; e.g. a maximum of 3 gives 4.
            jvline.setLineNo((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(bigDecimalONE));
        }
        String orgId = applicationHomeVariable.getHomeOrgId();
        String xcurrId = BusinessUtility.getXcurrId(orgId);
        Date docDate = BusinessUtility.today();
        // The second-currency rate is one when the home currency is the second currency, else it
        // is looked up for today rather than the document date.
        jvline.setXcurrRate(currId.equals(xcurrId)
                ? BigDecimal.ONE
                : BusinessUtility.getXcurrRate(orgId, currId, docDate, '%'));
    }

    public void initialize(ValueContext[] valueContexts) {
        // Must run before applyDefaults for the description and due date to be copied.
        jvmasValueContext = ValueContextUtility.findValueContext(valueContexts, Jvmas.class.getName());
    }

    public void cleanup() {
        jvmasValueContext = null;
    }
    private final Character characterG = 'G';
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;
    private ValueContext jvmasValueContext;
    private final String PROPERTY_DESCRIPTION = "description";
    private final String PROPERTY_DOC_DATE = "docDate";
    private final String duedateSetting;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final ApplicationHomeVariable applicationHomeVariable;
    private final Calculator maxLineNoCalculator;
}
