/*
 * Fills a new Mtcmas record with the home organisation, location, user, employee and department
 * from the ApplicationHomeVariable. It also sets status 'A' and today's date as the document date.
 * It keeps no state beyond that variable, so initialize and cleanup do nothing.
 */
package com.solrolin.app.mtcn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Mtcmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class MtcmasDefaultsApplier implements DefaultsApplier {
    
    public MtcmasDefaultsApplier(ApplicationHomeVariable appHomeVar) {
        this.appHomeVar = appHomeVar;
    }
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // The applicant must be an Mtcmas; any other bean throws ClassCastException.
        Mtcmas mtcmas = (Mtcmas) applicant;
        mtcmas.setOrgId(appHomeVar.getHomeOrgId());
        mtcmas.setLocId(appHomeVar.getHomeLocId());
        mtcmas.setUserId(appHomeVar.getHomeUserId());
        mtcmas.setEmpId(appHomeVar.getHomeEmpId());
        mtcmas.setDeptId(appHomeVar.getHomeDeptId());
        // One shared Character instance supplies the 'A' status for every new record.
        mtcmas.setStatusFlg(characterA);
        mtcmas.setDocDate(BusinessUtility.today());
    }
    
    public void initialize(ValueContext[] valueContexts) {
    }
    
    public void cleanup() {
    }
    private final ApplicationHomeVariable appHomeVar;
    private final Character characterA = new Character('A');
}
