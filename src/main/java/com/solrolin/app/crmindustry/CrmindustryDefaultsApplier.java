/*
 * Fills defaults on a new Crmindustry row after the superclass has applied its own. The org id
 * follows the ORG app setting, which is read once at construction, and the status flag is set to
 * 'A'.
 */
package com.solrolin.app.crmindustry;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Crmindustry;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class CrmindustryDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String settingValueA = "A";
    private final String settingValueB = "B";
    private final String orgSetting;

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Crmindustry crmindustry = (Crmindustry) applicant;
        crmindustry.setOrgId(applicationHomeVariable.getHomeOrgId());
        // With setting A the home org id stays, with B the org id is cleared to null, and any
        // other value, including null, keeps the home org id set just above.
        if (settingValueA.equals(orgSetting)) {
            crmindustry.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (settingValueB.equals(orgSetting)) {
            crmindustry.setOrgId(null);
        }
        crmindustry.setStatusFlg(defaultStatusFlg);
        
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
    private final Character defaultStatusFlg = new Character('A');

    public CrmindustryDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        // Read once here, so a later change to the setting is not seen by this instance.
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
}
