/*
 * Applies the inherited database defaults to a new Statline, then sets its comm flag to 'Y';
 * initialize and cleanup only delegate.
 */
package com.solrolin.app.custstatn2;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Statline;

public class StatlineDefaultsApplier extends DatabaseDefaultsApplier {
    
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        super.applyDefaults(applicant, valueContexts);
        final Statline statline = (Statline)applicant;
        // Runs after super.applyDefaults, so 'Y' replaces any commFlg the database defaults set.
        statline.setCommFlg(commFlgYes);
    }
    
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);
    }
    
    public void cleanup() {
        super.cleanup();
    }
    private final Character commFlgYes = new Character('Y');
    
}
