/*
 * Fills in the starting values of a new Wfmas record: the home org, amount control flag N and
 * status flag A. The ORG app setting is read once when the applier is built and decides whether
 * the org id stays at the home org or is cleared.
 */
package com.solrolin.app.wfmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Wfmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class WfmasDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String orgValueA;
    private final String orgValueB;
    private final String orgSetting;
    private final Character characterN = new Character('N');
    private final Character characterA = new Character('A');

    public WfmasDefaultsApplier(final ApplicationHomeVariable ahv) {
        super();
        this.applicationHomeVariable = ahv;
        this.orgValueA = "A";
        this.orgValueB = "B";
        // Read only at construction, so a later change to the setting applies only to a new
        // applier.
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContext) {
        super.applyDefaults(applicant, valueContext);
        Wfmas wfmas = (Wfmas) applicant;
        // The home org is set first, so any ORG setting other than A or B, including none, leaves
        // the home org in place.
        wfmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        if (orgValueA.equals(orgSetting)) {
            wfmas.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (orgValueB.equals(orgSetting)) {
            // With setting B a new workflow starts with no org.
            wfmas.setOrgId(null);
        }
        wfmas.setAmtContFlg(this.characterN);
        wfmas.setStatusFlg(this.characterA);
    }

    @Override
    public void initialize(ValueContext[] valueContext) {
        super.initialize(valueContext);
    }

    @Override
    public void cleanup() {
        super.cleanup();
    }
}
