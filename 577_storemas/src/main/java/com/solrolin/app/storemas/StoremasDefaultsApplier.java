/*
 * Fills a new Storemas record with fixed starting values after the inherited database defaults are
 * applied, taking its organization id from the injected home variable. The three Character fields
 * hold the flag letters that the setters reuse.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class StoremasDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public StoremasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The base defaults run first, so the assignments below overwrite any value the superclass
        // gave these same properties.
        super.applyDefaults(applicant, valueContexts);

        // The cast expects the applicant to be a Storemas; any other object makes it throw
        // ClassCastException.
        Storemas storemas = (Storemas) applicant;
        storemas.setOrgId(applicationHomeVariable.getHomeOrgId());
        storemas.setStatusFlg(characterA);
        storemas.setStoreType(characterN);
        storemas.setAutoAdj(characterY);
        storemas.setAtpStk(characterY);
        storemas.setResStk(characterY);
        storemas.setViewByOthers(characterN);
        storemas.setIoContFlg(characterN);
        storemas.setUserContFlg(characterN);
        storemas.setAtpPo(characterN);
        storemas.setAtpIp(characterN);
        storemas.setAtpPr(characterN);
        storemas.setAtpIntransit(characterN);
        storemas.setAtpSp(characterN);
        storemas.setAtpSqc(characterN);
        storemas.setResPo(characterN);
        storemas.setResIp(characterN);
        storemas.setResPr(characterN);
        storemas.setResIntransit(characterN);
        storemas.setResSp(characterN);
        storemas.setResSqc(characterN);
        storemas.setItemContFlg(characterN);
        storemas.setZeroValueFlg(characterN);
        storemas.setDistRatio(BigDecimal.ONE);
        storemas.setWoRecKeyContFlg(characterN);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Only the inherited setup runs; this class keeps no per-run state to prepare or release.
        super.initialize(valueContexts);
        // Do nothing
    }

    @Override
    public void cleanup() {
        super.cleanup();
        // Do nothing
    }
    /**
     * Field initializers run before the constructor body, so these flags exist before
     * applyDefaults can be called.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
}
