/*
 * Fills a newly created Storemas with its starting values: after the base applier's defaults, it
 * sets the org to the home org, status 'A', store type 'N', distRatio 1 and a fixed set of yes/no
 * flags. Only auto adjustment, available stock, reserved stock and the minimum level alert start
 * as 'Y'; every other flag set here starts as 'N'.
 */
package com.solrolin.app.storemas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Storemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.math.BigDecimal;

/**
 * Defaults Applier for "storemas" table.
 */
public class StoremasDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Creates a new instance.
     *
     * @param applicationHomeVariable ApplicationHomeVariable instance
     */
    public StoremasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * Initializes the instance.
     *
     * @param valueContexts ValueContext[]
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    /**
     * Applies defaults to newly created instance of "storemas" table.
     *
     * @param applicant Object
     * @param valueContexts ValueContext[]
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Runs the base defaults first, so any field the base applier also sets is overwritten by
        // the values below.
        super.applyDefaults(applicant, valueContexts);
        Storemas storemas;
        // The applicant must be a Storemas; any other type throws ClassCastException.
        storemas = (Storemas) applicant;

        //===Defaults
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
        // A new store starts with haveTransactions 'N', the same value the automator writes when
        // no STOREMAS row matches.
        storemas.setHaveTransactions(characterN);
        storemas.setMinLevelAlert(characterY);
    }

    /**
     * Cleans up this instance.
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }

    /**
     * Character values are immutable, so these three instances are shared by every record this
     * applier fills.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
    private final Character characterY = new Character('Y');
}
