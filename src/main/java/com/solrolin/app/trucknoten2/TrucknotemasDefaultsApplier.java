/*
 * Fills a Trucknotemas record with default values: the org, location, user, employee and
 * department ids come from the injected ApplicationHomeVariable, the status and print flags get
 * 'A' and 'N', and four date fields get today's date. initialize and cleanup are empty, so
 * applyDefaults is the only method with an effect.
 */
package com.solrolin.app.trucknoten2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Trucknotemas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class TrucknotemasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public TrucknotemasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    @Override
    public void initialize(ValueContext[] contexts) {

    }

    @Override
    public void applyDefaults(Object target, ValueContext[] valueContexts) {

        // Throws ClassCastException if target is not a Trucknotemas; valueContexts is never read.
        Trucknotemas tmas = (Trucknotemas) target;
        tmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        tmas.setLocId(applicationHomeVariable.getHomeLocId());
        tmas.setUserId(applicationHomeVariable.getHomeUserId());
        tmas.setEmpId(applicationHomeVariable.getHomeEmpId());
        tmas.setDeptId(applicationHomeVariable.getHomeDeptId());
        tmas.setStatusFlg(characterA);
        tmas.setPrintFlg(characterN);
        tmas.setDocDate(BusinessUtility.today());
        tmas.setEta(BusinessUtility.today());
        tmas.setEtd(BusinessUtility.today());
        tmas.setArriveDate(BusinessUtility.today());

    }

    @Override
    public void cleanup() {

    }
    /**
     * Instance initializers run at construction, so these are set before applyDefaults reads them
     * even though they are declared after it.
     */
    private final Character characterA = new Character('A');
    private final Character characterN = new Character('N');
}
