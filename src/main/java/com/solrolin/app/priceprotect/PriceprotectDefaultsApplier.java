/*
 * Sets starting values on each new Priceprotect record after the base defaults run: a zero
 * discount, the home org and status 'A'. initialize and cleanup only delegate to the base class.
 */
package com.solrolin.app.priceprotect;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Priceprotect;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class  PriceprotectDefaultsApplier extends DatabaseDefaultsApplier{
    /**
     * One shared instance is set on every new record.
     */
    private final Character characterA = new Character('A');
    private final ApplicationHomeVariable applicationHomeVariable;

        public PriceprotectDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
            this.applicationHomeVariable = applicationHomeVariable;
        }
        @Override
        public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
            // The base defaults run first, so the three values below override anything it set for
            // these fields.
            super.applyDefaults(applicant, valueContexts);
            final Priceprotect priceprotect = (Priceprotect) applicant;
            priceprotect.setDiscAmt(BigDecimal.ZERO);
            priceprotect.setOrgId(applicationHomeVariable.getHomeOrgId());
            priceprotect.setStatusFlg(characterA);
        }
        @Override
        public void initialize(ValueContext[] valueContexts) {
            super.initialize(valueContexts);
        }
        @Override
        public void cleanup() {
            super.cleanup();
        }
    }
