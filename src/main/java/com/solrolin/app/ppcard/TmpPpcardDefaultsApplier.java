/*
 * Fills a new TmpPpcard with defaults after the base applier has run: status flag and pp type
 * become 'A', amount and value become zero, and org and import user come from the
 * ApplicationHomeVariable given at construction.
 */
package com.solrolin.app.ppcard;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.TmpPpcard;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class TmpPpcardDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character activeFlag;
    private final BigDecimal zeroAmount;

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base defaults run first, so the values set below override anything it assigned to
        // these fields.
        super.applyDefaults(applicant, valueContexts);
        
        // The applicant must be a TmpPpcard, or this cast throws ClassCastException.
        TmpPpcard tmpPpcard = (TmpPpcard)applicant;
        tmpPpcard.setStatusFlg(activeFlag);
        tmpPpcard.setPpType(activeFlag);
        // Home org and user are read on each call rather than once at construction.
        tmpPpcard.setOrgId(applicationHomeVariable.getHomeOrgId());
        tmpPpcard.setPpAmt(zeroAmount);
        tmpPpcard.setPpVal(zeroAmount);
        tmpPpcard.setImpUserId(applicationHomeVariable.getHomeUserId());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public TmpPpcardDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // The same 'A' value is used for both statusFlg and ppType.
        this.activeFlag = new Character('A');
        this.zeroAmount = BigDecimal.ZERO;
    }
}
