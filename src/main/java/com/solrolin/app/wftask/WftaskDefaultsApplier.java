/*
 * Fills a new Wftask with the home organisation and a sysFlg of 'N'. The "ORG" app setting, read
 * once in the constructor, can then clear the organisation.
 */
package com.solrolin.app.wftask;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Wftask;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class WftaskDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final String orgSettingA;
    private final String orgSettingB;
    private final String orgSetting;
    private final Character sysFlg;
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Wftask wftask = (Wftask) applicant;
        // orgId is set to the home organisation first, so any ORG value other than "B", including
        // no value at all, leaves it there; with "B", the task ends up with a null orgId.
        wftask.setOrgId(applicationHomeVariable.getHomeOrgId());
        wftask.setSysFlg(sysFlg);
        // "ORG" app setting: A keeps the home organisation, B leaves it empty
        if (orgSettingA.equals(orgSetting)) {
            wftask.setOrgId(applicationHomeVariable.getHomeOrgId());
        } else if (orgSettingB.equals(orgSetting)) {
            wftask.setOrgId(null);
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

    public WftaskDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        super();
        this.applicationHomeVariable = applicationHomeVariable;
        orgSettingA = "A";
        orgSettingB = "B";
        // The setting is fetched once per applier, so a later change to it is not seen by this
        // instance.
        orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
        sysFlg = new Character('N');
    }
}
