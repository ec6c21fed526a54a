/*
 * Fills defaults for a new Suppliergroup record. After the parent applier runs, orgId is set to
 * the home organisation and then adjusted by the ORG app setting, which the constructor reads
 * once. "A" keeps the home organisation and "B" clears it to null; any other value, including
 * null, also keeps the home organisation because of the first assignment.
 */
package com.solrolin.app.suppliergroup;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Suppliergroup;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class SuppliergroupDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Suppliergroup suppliergroup = (Suppliergroup) applicant;
        suppliergroup.setOrgId(applicationHomeVariable.getHomeOrgId());

        if (settingValueA.equals(orgSetting)) {//A=>Always default to user's default organization
            suppliergroup.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (settingValueB.equals(orgSetting)) {//B=>Default to blank
            suppliergroup.setOrgId(null);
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
    private final ApplicationHomeVariable applicationHomeVariable;
    private final String settingValueA;
    private final String settingValueB;
    private final String orgSetting;

    public SuppliergroupDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        settingValueA = "A";
        settingValueB = "B";

        // Read once per applier instance, so a changed setting takes effect only when
        // SUPPLIERGROUP is constructed again and builds a new applier.
        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");

    }
}
