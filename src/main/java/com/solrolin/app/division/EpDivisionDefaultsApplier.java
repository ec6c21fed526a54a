/*
 * Fills the organisation and status of a new division. The ORG app setting for the home app,
 * location and organisation is read once, at construction. The value 'B' gives a new division no
 * orgId; any other value, or none, gives it the home organisation. Every new division starts with
 * status 'A'.
 */
package com.solrolin.app.division;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpDivision;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

@SuppressWarnings("ClassWithoutLogger")
public class EpDivisionDefaultsApplier extends DatabaseDefaultsApplier {

    /**
     * {@inheritDoc }
     */
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        EpDivision epDivision = (EpDivision) applicant;
        // SHAREORG.equals(orgSetting) is false when the setting is null, so a missing setting
        // falls back to the home organisation.
        if(SHAREORG.equals(orgSetting)){
            epDivision.setOrgId(null);
        }else{
            epDivision.setOrgId(applicationHomeVariable.getHomeOrgId());
        }
        
        epDivision.setStatusFlg(characterA);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    /**
     * {@inheritDoc }
     */
    @Override
    public void cleanup() {
        super.cleanup();
    }
    private final Character characterA = new Character('A');
    private final static String SHAREORG = "B";
    private final String orgSetting;
    
    private final ApplicationHomeVariable applicationHomeVariable;

    /**
     * Constructs an instance of EpDivisionDefaultsApplier.
     * @param applicationHomeVariable
     */
    public EpDivisionDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable=applicationHomeVariable;
        // Because the setting is read here, a change to it only affects appliers created
        // afterwards.
        orgSetting = BusinessUtility.getAppSetting(this.applicationHomeVariable.getHomeAppCode(),this.applicationHomeVariable.getHomeLocId(), this.applicationHomeVariable.getHomeOrgId(), "ORG");
    }

}
