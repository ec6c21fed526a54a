/*
 * Sets the orgId of a new Jobtype row. The row first gets the session's home org, and an ORG
 * application setting of "B" then clears it to null; "A" or any other value keeps the home org.
 * The setting is read once when the applier is constructed.
 */
package com.solrolin.app.jobtype;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Jobtype;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

/**
 * Defaults applier for {@code JobType}.
 *
 */
public class JobtypeDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    /**
     * The fixed setting values "A" and "B", compared against orgSetting in applyDefaults.
     */
    private final String orgSettingA;
    private final String orgSettingB;
    /**
     * Read once in the constructor, so each applier instance keeps the ORG setting it saw when it
     * was created.
     */
    private final String orgSetting;

    public JobtypeDefaultsApplier(final ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.orgSettingA = "A"; //$NON-NLS-1$
        this.orgSettingB = "B"; //$NON-NLS-1$
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG"); //$NON-NLS-1$
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        final Jobtype entity = (Jobtype) applicant;
        // The home org is assigned before the setting is checked. Any ORG value other than "B",
        // including null, therefore leaves the home org in place.
        entity.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        //Depency in APPSETTING
        if (this.orgSettingA.equals(this.orgSetting)) {
            entity.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        } else if (this.orgSettingB.equals(this.orgSetting)) {
            // With setting "B", new job types carry no org. JobtypeDBT's null-including org filter
            // still returns such rows.
            entity.setOrgId(null);
        }
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
