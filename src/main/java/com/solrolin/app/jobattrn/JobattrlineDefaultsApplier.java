/*
 * Sets starting values on a new Jobattrline: quantities from the DEFQTY setting, a unit ratio of
 * one and zero cost prices. Unless the importer context says otherwise, it also assigns the next
 * line number. The default quantity is read once in the constructor, so an existing applier does
 * not see later changes to the setting. The highest current line number is asked of the supplied
 * Calculator on every call.
 */
package com.solrolin.app.jobattrn;

import com.bririren.framework.Calculator;
import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.Importer;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jobattrline;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class JobattrlineDefaultsApplier implements DefaultsApplier {

    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
    private final BigDecimal bigDecimalONE = BigDecimal.ONE;

    private final ApplicationHomeVariable applicationHomeVariable;


    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Jobattrline jobattrline = (Jobattrline) applicant;
        // Both quantities get the cached defqty, which is null when the setting could not be
        // parsed.
        jobattrline.setUomQty(defqty);
        jobattrline.setUomRatio(bigDecimalONE);
        jobattrline.setStkQty(defqty);

        jobattrline.setCostPrice(bigDecimalZERO);
        jobattrline.setTrnCostPrice(bigDecimalZERO);

        // line numbers are only assigned when the record is not loaded by the importer (indications 0, 1 and 2)
        Object importerIndicationObject = ValueContextUtility.findValueIn(valueContexts, "loadFromSystemClipboard", Importer.CONTEXT_NAME_IMPORTER, false);
        if (importerIndicationObject == null || (0 != ((Integer) importerIndicationObject).intValue() && 1 != ((Integer) importerIndicationObject).intValue() && 2 != ((Integer) importerIndicationObject).intValue())) {
            // A null maximum counts as zero, so the first line gets 1. Otherwise the value is
            // truncated with longValue and one is added, so 7.9 gives 8.
            Object maxLineNoObject = maxLineNoCalculator.getCurrentValue();
            jobattrline.setLineNo(
                    (maxLineNoObject == null ? bigDecimalZERO : new BigDecimal(((Number) (maxLineNoObject)).longValue())).
                    add(bigDecimalONE)
                    );
        }
    }

    /**
     * A null or empty DEFQTY gives one. A value BigDecimal cannot parse, such as "abc", or any
     * other failure gives null rather than an error.
     */
    private BigDecimal getDefQty() {
        try {
            final String defqty = BusinessUtility.getSetting("DEFQTY");
            if (defqty == null || defqty.length() == 0) {
                return bigDecimalONE;
            } else {
                return new BigDecimal(defqty);
            }
        } catch (Throwable t) {
            return null;
        }
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

    private final BigDecimal defqty;
    private final Calculator maxLineNoCalculator;



    public JobattrlineDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, Calculator maxLineNoCalculator) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        this.maxLineNoCalculator = maxLineNoCalculator;

        this.defqty = getDefQty();
    }

}
