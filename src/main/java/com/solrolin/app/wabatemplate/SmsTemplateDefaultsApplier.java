/*
 * Fills defaults into a new SMS template. After the framework's own defaults run, both the status
 * flag and the template type are set to 'A'. The initialize and cleanup hooks only delegate to the
 * superclass.
 */
package com.solrolin.app.wabatemplate;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.SmsTemplate;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class SmsTemplateDefaultsApplier extends DatabaseDefaultsApplier {

    public SmsTemplateDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
    
    public void applyDefaults(Object applicant, ValueContext[] vcs) {
        super.applyDefaults(applicant, vcs);
        SmsTemplate template = (SmsTemplate)applicant;
        // These assignments run after super.applyDefaults, so they override any value it set for
        // these two fields.
        template.setStatusFlg(characterA);
        template.setTemplateType(characterA);
    }

    public void initialize(ValueContext[] vcs) {
        super.initialize(vcs);

    }

    public void cleanup() {
        super.cleanup();

    }

    private final ApplicationHomeVariable applicationHomeVariable;
    private final Character characterA = new Character('A');

}
