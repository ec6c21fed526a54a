/*
 * Gives a new store master entity its starting values. applyDefaults runs the base applier first
 * and then sets the organisation id, status, store type, a set of single-character flags and the
 * distribution ratio. These values therefore replace any that the superclass set for the same
 * fields. initialize and cleanup only delegate to the base class.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

public class StoremasDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object entityInstance, ValueContext[] valueContexts) {
        super.applyDefaults(entityInstance, valueContexts);
        Storemas storemas = (Storemas) entityInstance;
        // orgId is read from the application home variable passed to the constructor, each time
        // defaults are applied.
        storemas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        storemas.setStatusFlg(characterA);
        storemas.setStoreType(characterN);
        // Among the atp and res flags, only atpStk and resStk start as 'Y', along with autoAdj.
        // Every other atp and res flag below starts as 'N'.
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
        // The distribution ratio starts at exactly one.
        storemas.setDistRatio(BigDecimal.ONE);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    /**
     * Boxed character constants reused by the setter calls above.
     */
    private final Character characterA = 'A';
    private final Character characterN = 'N';
    private final Character characterY = 'Y';
    private final ApplicationHomeVariable applicationHomeVariable;

    public StoremasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
