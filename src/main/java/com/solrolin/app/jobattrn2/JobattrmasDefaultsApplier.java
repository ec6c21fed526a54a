/*
 * Fills a new Jobattrmas record with defaults from the home context: organisation, location, user,
 * employee and department ids, a store id looked up from the home location, status 'A' and today's
 * date. The framework passes the record to applyDefaults as an Object, and initialize and cleanup
 * do nothing.
 */
package com.solrolin.app.jobattrn2;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Jobattrmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class JobattrmasDefaultsApplier implements DefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * One boxed 'A' is shared by every record this applier fills.
     */
    private final Character characterA=new Character('A');

    public JobattrmasDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }

    /**
     * The cast throws ClassCastException for any other type, and valueContexts is ignored.
     */
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        Jobattrmas entity = (Jobattrmas) applicant;
        entity.setOrgId(applicationHomeVariable.getHomeOrgId());
        entity.setLocId(applicationHomeVariable.getHomeLocId());
        entity.setUserId(applicationHomeVariable.getHomeUserId());
        entity.setEmpId(applicationHomeVariable.getHomeEmpId());
        entity.setDeptId(applicationHomeVariable.getHomeDeptId());
        // The store id depends on the home location rather than on any field of the record.
        entity.setStoreId(EpbCommonQueryUtility.getDefaultStoreId(applicationHomeVariable.getHomeLocId()));
        entity.setStatusFlg(characterA);
        entity.setDocDate(BusinessUtility.today());
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }

}
