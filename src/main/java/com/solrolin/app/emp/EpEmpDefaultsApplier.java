/*
 * Sets organisation and status defaults on new EpEmp records after the parent class's defaults.
 * The ORG app setting is read once, in the constructor, for the home app, location and
 * organisation, so an existing instance does not pick up later changes to that setting.
 */
package com.solrolin.app.emp;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpEmp;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class EpEmpDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String orgSetting;
    private final Character characterA = new Character('A'); //NOI18N

    /**
     * Setting value for a shared organisation: new records get a null orgId.
     */
    private static final String SHAREORG = "B";

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }

    public EpEmpDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        orgSetting = BusinessUtility.getAppSetting(this.applicationHomeVariable.getHomeAppCode(), this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "ORG");
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        EpEmp newRecord = (EpEmp) applicant;

        // Any other value, including a null setting, stamps the home orgId.
        if (SHAREORG.equals(orgSetting)) {
            newRecord.setOrgId(null);
        } else {
            newRecord.setOrgId(applicationHomeVariable.getHomeOrgId());
        }
        
        // Status always starts as 'A', overriding whatever the parent applied.
        newRecord.setStatusFlg(characterA);

    }
}
