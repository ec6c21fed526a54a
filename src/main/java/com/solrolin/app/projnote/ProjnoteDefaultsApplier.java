/*
 * Sets the starting values of a new project note. The constructor reads the ORG application
 * setting once. applyDefaults then sets the organization to the home organization, or to null when
 * the setting is "B". Status and warming flags start at 'A', the invoice flag at 'N', and the
 * document date at today.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Projnote;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class ProjnoteDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String orgSettingValueA;
    private final String orgSettingValueB;
    private final String orgSetting;

    private final Character flagA = new Character('A');
    private final Character flagN = new Character('N');

    public ProjnoteDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.orgSettingValueA = "A";
        this.orgSettingValueB = "B";
        // Read once per instance, so a later change to the setting reaches only appliers created
        // after it.
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");

    }

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {

        // Inherited defaults come first, so the assignments below override them.
        super.applyDefaults(applicant, valueContexts);
        Projnote projnote = (Projnote) applicant;

        projnote.setOrgId(this.applicationHomeVariable.getHomeOrgId());


        // For "A", or any value other than "B" including null, the home organization set above is
        // kept.
        if (orgSettingValueA.equals(orgSetting)) {
            projnote.setOrgId(this.applicationHomeVariable.getHomeOrgId());
        } else if (orgSettingValueB.equals(orgSetting)) {
            projnote.setOrgId(null);
        }

        projnote.setStatusFlg(flagA);
        projnote.setWarmingFlg(flagA);
        projnote.setInvoiceFlg(flagN);
        projnote.setDocDate(BusinessUtility.today());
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
