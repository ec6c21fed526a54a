/*
 * Fills default values on a new role record: after the base defaults, the role's organization is
 * set from the application home variable and then adjusted by the "ORG" application setting read
 * in the constructor.
 */
package com.solrolin.app.role;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.EpRole;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class EpRoleDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String homeOrgSetting;
    private final String noOrgSetting;
    private final String orgSetting;

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        EpRole epRole = (EpRole) applicant;
        // The home org id is set first, so it stays in place when the setting is neither "A" nor
        // "B", including when the setting is null.
        epRole.setOrgId(applicationHomeVariable.getHomeOrgId());
        // equals is called on the constants, so a null orgSetting just falls through; a setting of
        // "B", for example, leaves the role with a null orgId.
        if (homeOrgSetting.equals(orgSetting)) {
            epRole.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (noOrgSetting.equals(orgSetting)) {
            epRole.setOrgId(null);
        }
    }

    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    public void cleanup() {
        super.cleanup();
    }

    public EpRoleDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.homeOrgSetting = "A";
        this.noOrgSetting = "B";
        // The setting is looked up once per instance, so a later change is seen only by a new
        // applier.
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
}
