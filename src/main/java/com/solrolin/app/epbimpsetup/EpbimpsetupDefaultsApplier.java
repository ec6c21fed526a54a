/*
 * Gives each new import setup header a start line of 1, sheet number 1 and type 'A', after the
 * superclass has applied its own defaults; initialize and cleanup only pass through to the
 * superclass.
 */
package com.solrolin.app.epbimpsetup;

import com.bririren.framework.ValueContext;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Epbimpsetup;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

public class EpbimpsetupDefaultsApplier extends DatabaseDefaultsApplier {

    @Override
    public void applyDefaults(Object applicant, ValueContext[] valueContexts) {
        // Running the superclass first lets these three values win over anything it sets on the
        // same fields.
        super.applyDefaults(applicant, valueContexts);
        Epbimpsetup epbimpsetup = (Epbimpsetup) applicant;
        epbimpsetup.setStartLineNo(new Integer("1"));
        epbimpsetup.setType(new Character('A'));
        epbimpsetup.setSheetNo(new Integer("1"));
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        super.initialize(valueContexts);

    }

    @Override
    public void cleanup() {
        super.cleanup();

    }

    private final Character characterY = new Character('Y');
    private final ApplicationHomeVariable applicationHomeVariable;

    /** Creates a new instance of EpbimpsetupDefaultsApplier */
    public EpbimpsetupDefaultsApplier(ApplicationHomeVariable applicationHomeVariable) {
        this.applicationHomeVariable = applicationHomeVariable;
    }
}
