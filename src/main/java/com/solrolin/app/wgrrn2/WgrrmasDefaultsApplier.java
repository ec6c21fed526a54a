/*
 * Sets the header defaults of a new Wgrrmas when the framework calls applyDefaults. Organisation,
 * location and user come from the ApplicationHomeVariable given at construction, and the currency
 * comes from a lookup on that same home organisation. initialize and cleanup do nothing, so no
 * call order is required.
 */
package com.solrolin.app.wgrrn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Wgrrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

/**
 * Fills a new Wgrrmas, whose values the tax lines take ({@link WgrrtaxDefaultsApplier}): orgId the
 * home organisation, locId the home location, userId the current user, currId the home currency,
 * currRate 1, docDate today, statusFlg 'A'.
 */
public class WgrrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One shared Character instance is set as the status on every row this applier fills.
     */
    private final Character characterA = new Character('A');

    public WgrrmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The cast throws ClassCastException if the framework passes anything but a Wgrrmas.
        final Wgrrmas wgrrmas = (Wgrrmas) applicant;
        wgrrmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        wgrrmas.setLocId(applicationHomeVariable.getHomeLocId());
        wgrrmas.setUserId(applicationHomeVariable.getHomeUserId());
        // The currency is looked up with the same home organisation id set on the row two lines
        // above, so the two always agree.
        wgrrmas.setCurrId(EpbCommonQueryUtility.getHomeCurrId(applicationHomeVariable.getHomeOrgId()));
        // A rate of 1 matches the home currency set on the line before.
        wgrrmas.setCurrRate(BigDecimal.ONE);
        wgrrmas.setDocDate(BusinessUtility.today());
        wgrrmas.setStatusFlg(characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void cleanup() {
    }
}
