/*
 * Fills a new DataprepareMas header with defaults. Organisation, location, user and application
 * code come from the ApplicationHomeVariable passed to the constructor. The header is also given
 * status 'A' and today's date as both document and schedule date. initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.itemcoden;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.DataprepareMas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class DataprepareMasDefaultsApplier implements DefaultsApplier {

    public void applyDefaults(Object applicant, ValueContext[] anArray) {
        DataprepareMas dataprepareMas = (DataprepareMas) applicant;

        dataprepareMas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        dataprepareMas.setLocId(this.applicationHomeVariable.getHomeLocId());
        dataprepareMas.setUserId(this.applicationHomeVariable.getHomeUserId());
        dataprepareMas.setAppCode(this.applicationHomeVariable.getHomeAppCode());
        // The same Character instance is set on every header this applier handles.
        dataprepareMas.setStatusFlg(this.characterA);

        // today() is called once for each date, so the two dates are computed separately.
        dataprepareMas.setDocDate(BusinessUtility.today());
        dataprepareMas.setSchDate(BusinessUtility.today());
    }

    public void initialize(ValueContext[] anArray) {
    }

    public void cleanup() {
    }
    private final Character characterA = new Character('A');
    private final ApplicationHomeVariable applicationHomeVariable;

    public DataprepareMasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
