/*
 * Fills in the organisation of a new Customergroup row according to the ORG application setting,
 * which is read once when the applier is built.
 */
package com.solrolin.app.customergroup;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Customergroup;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class CustomergroupDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * Apply defaults for new Customergroup created
     *
     * @param applicant Object which is the new entity bean
     * @param contexts  ValueContext[] context related to the applicant
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] contexts) {
        super.applyDefaults(applicant, contexts);
        Customergroup customergroup = (Customergroup) applicant;
        // The home org is the default. Setting "A" keeps it, "B" clears orgId, and any other
        // value, null included, leaves the home org. Calling equals on the constants keeps a null
        // setting from throwing.
        customergroup.setOrgId(applicationHomeVariable.getHomeOrgId());

        if (orgSettingValueA.equals(orgSetting)) {
            customergroup.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (orgSettingValueB.equals(orgSetting)) {
            customergroup.setOrgId(null);
        }
    }

    @Override
    public void initialize(ValueContext[] contexts) {
        super.initialize(contexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String orgSettingValueA; //using home org id
    private final String orgSettingValueB; //Null
    // System App Setting
    private final String orgSetting;

    public CustomergroupDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        this.orgSettingValueA = "A";
        this.orgSettingValueB = "B";
        // The value is read only once, so a later change to ORG affects only appliers created
        // after it.
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
}
