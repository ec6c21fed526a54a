/*
 * Fills a new Whbinmas row with starting values. After the base class applies its defaults, the
 * status flag is set to 'A' and the staging flag to 'N'. The whId and whzoneId come from the
 * DEFWHID and DEFWHZONEID app settings, read through the application home variable.
 */
package com.solrolin.app.whbinmas;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Whbinmas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

public class WhbinmasDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;

    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Base defaults run first, so the values set below override any the base class gave the
        // same fields.
        super.applyDefaults(applicant, valueContexts);

        Whbinmas whbinmas = (Whbinmas) applicant;

        whbinmas.setStatusFlg(characterA);
        whbinmas.setStagingFlg(characterN);
        
        String defWhid = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFWHID");
        // A blank or absent setting leaves whId null rather than set to an empty string; the zone
        // below follows the same rule.
        whbinmas.setWhId((defWhid != null && !defWhid.isEmpty()) ? defWhid : null);
        
        String defWhzoneid = EpbCommonQueryUtility.getAppSetting(applicationHomeVariable, "DEFWHZONEID");
        whbinmas.setWhzoneId((defWhzoneid != null && !defWhzoneid.isEmpty()) ? defWhzoneid : null);
    }

    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }

    public void cleanup() {
        super.cleanup();
    }

    public WhbinmasDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.characterA = new Character('A');
    }
    private final Character characterA;
    private final Character characterN = new Character('N');
}
