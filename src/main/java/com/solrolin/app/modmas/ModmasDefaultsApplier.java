/*
 * Fills a new Modmas row after the superclass defaults, so these values overwrite whatever the
 * superclass set for the same fields. The must and global flags become 'N', the type becomes 'A',
 * and orgId becomes the home org. The "ORG" application setting is read once, when the applier is
 * constructed.
 */
package com.solrolin.app.modmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Modmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class ModmasDefaultsApplier extends DatabaseDefaultsApplier {
    
    private final static String PROPERTY_MOD_ID = "modId";
    
    private final Character characterN = new Character('N');
    private final Character characterA = new Character('A');
    private final String stringA;
    private final String stringB;
    private final String orgSetting;    
    private final ApplicationHomeVariable applicationHomeVariable;
    
    private ValueContext modmasValueContext;
    
    public ModmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.stringA = "A";
        this.stringB = "B";
        // This query runs once per applier instance, at construction, and not once per new row.
        this.orgSetting = EpbCommonQueryUtility.getAppSetting(this.applicationHomeVariable, "ORG");
    }
    
    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        Modmas modmas = (Modmas) applicant;
        // These Character codes are shown through the system-constant transforms that MODMAS
        // registers for ModType, MustFlg and GlobalFlg.
        modmas.setMustFlg(characterN);
        modmas.setModType(characterA);
        modmas.setGlobalFlg(characterN);
        // orgId is read-only in the form, so this default is how the editor fills it in.
        modmas.setOrgId(this.applicationHomeVariable.getHomeOrgId());
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    @Override
    public void cleanup() {
        super.cleanup();
        this.modmasValueContext = null;
    }
    
}
