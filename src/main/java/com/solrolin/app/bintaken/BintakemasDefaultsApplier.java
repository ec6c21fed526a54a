/*
 * Gives a new Bintakemas header its starting values. The four totals start at zero. Organisation,
 * location, user and employee come from the ApplicationHomeVariable passed to the constructor. The
 * document date comes from BusinessUtility.today() and the status flag is set to 'A'. The class
 * keeps no state between calls, so initialize and cleanup do nothing.
 */
package com.solrolin.app.bintaken;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Bintakemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Fills a new bin take with the home organisation, location, user and employee, zero totals and
 * today's date.
 */
public class BintakemasDefaultsApplier implements DefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be a Bintakemas, because any other object fails this cast.
        Bintakemas bintakemas = (Bintakemas) applicant;
        bintakemas.setTotalActBinQty(bigDecimalZERO);
        bintakemas.setTotalBinQty(bigDecimalZERO);
        bintakemas.setTotalDiffQty(bigDecimalZERO);
        bintakemas.setTotalPickQty(bigDecimalZERO);
        // The home values are read again on each call, so a change in the shared
        // ApplicationHomeVariable affects the next new header.
        bintakemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        bintakemas.setLocId(applicationHomeVariable.getHomeLocId());
        bintakemas.setUserId(applicationHomeVariable.getHomeUserId());
        bintakemas.setEmpId(applicationHomeVariable.getHomeEmpId());
        bintakemas.setDocDate(BusinessUtility.today());
        bintakemas.setStatusFlg(Character.valueOf('A'));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }

    public BintakemasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final BigDecimal bigDecimalZERO = BigDecimal.ZERO;
}
