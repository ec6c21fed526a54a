/*
 * Fills in default values for a new JobtypeChk line. Each new line gets chkType 'A' and the
 * jobtypeId held by the Jobtype value context. Its sortNum is set one above the block's current
 * maximum unless the row comes through the importer with a load type of 0, 1 or 2. The Jobtype
 * context is looked up in initialize and released in cleanup, so applyDefaults relies on running
 * between those two calls.
 */
package com.solrolin.app.jobtype;

import com.bririren.framework.Calculator;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Jobtype;
import com.bririren.pst.entity.JobtypeChk;

import java.math.BigDecimal;

/**
 * Defaults applier for {@code JobtypeChk}.
 *
 */
public class JobtypeChkDefaultsApplier extends DatabaseDefaultsApplier {

    private static final String PROPERTY_JOBTYPE_ID = "jobtypeId"; //$NON-NLS-1$
    private static final BigDecimal ONE = BigDecimal.ONE;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    /**
     * Set only by initialize and cleared by cleanup. While it is null, new lines get no jobtypeId
     * from the parent.
     */
    private ValueContext jobtypeValueContext;
    private final Calculator maxLineNoCalculator;

    public JobtypeChkDefaultsApplier(final Calculator maxLineNoCalculator) {
        this.maxLineNoCalculator = maxLineNoCalculator;
    }
    
    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        final JobtypeChk jobtypeChk = (JobtypeChk) applicant;
        jobtypeChk.setChkType('A');
        if (jobtypeValueContext != null) {
            jobtypeChk.setJobtypeId((String) jobtypeValueContext.getContextValue(PROPERTY_JOBTYPE_ID));
        }
        final Object loadType = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, /*recursive*/false); //$NON-NLS-1$
        // The importer flag is compared by identity against the boxed values 0, 1 and 2. Those
        // rows keep their imported sortNum, while any other flag, or none, gets a computed one.
        if (loadType == null || (Integer.valueOf(0) != loadType && Integer.valueOf(1) != loadType && Integer.valueOf(2) != loadType)) {
            final Object maxLineNo = maxLineNoCalculator.getCurrentValue();
            // The maximum is truncated to a long and then increased by one. A max of 7 gives 8, a
            // max of 7.9 also gives 8, and a null max (no lines yet) gives 1.
            jobtypeChk.setSortNum((maxLineNo == null ? bigDecimalZERO : new BigDecimal(((Number) maxLineNo).longValue())).add(ONE));
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
        jobtypeValueContext = ValueContextUtility.findValueContext(valueContexts, Jobtype.class.getName());
    }

    @Override
    public void cleanup() {
        super.cleanup();
        jobtypeValueContext = null;
    }
}
