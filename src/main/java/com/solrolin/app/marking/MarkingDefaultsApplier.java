/*
 * Fills a new Marking with defaults. After the superclass defaults it sets the home organisation
 * and status 'A'. When it holds an id generator, it also sets a generated marking id and, if the
 * value contexts supply them, a vessel id and start date.
 */
package com.solrolin.app.marking;

import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.DatabaseDefaultsApplier;
import com.bririren.pst.entity.Marking;
import com.bririren.pst.entity.Mldmas;
import com.bririren.pst.entity.Quotmas;
import com.bririren.pst.entity.Somas;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.Date;

/**
 * Defaults applier for Marking.
 */
public class MarkingDefaultsApplier extends DatabaseDefaultsApplier {

    private final ApplicationHomeVariable applicationHomeVariable;
    private final MarkingIdGenerator markingIdGenerator;
    /**
     * One shared Character instance is written as the status flag of every record.
     */
    private final Character characterA = new Character('A');
    private static final String PROPERTY_VSL_ID = "vslId";
    private static final String PROPERTY_DOC_DATE = "docDate";
    private static final String PROPERTY_ETA = "eta";

    public MarkingDefaultsApplier(ApplicationHomeVariable applicationHomeVariable, MarkingIdGenerator markingIdGenerator) {
        this.applicationHomeVariable = applicationHomeVariable;
        this.markingIdGenerator = markingIdGenerator;
    }

    @Override
    public void applyDefaults(
            Object applicant,
            ValueContext[] valueContexts) {
        // Runs first so the organisation and status set below override anything the superclass
        // placed there.
        super.applyDefaults(applicant, valueContexts);
        Marking marking = (Marking) applicant;
        marking.setOrgId(applicationHomeVariable.getHomeOrgId());
        marking.setStatusFlg(characterA);
        if(markingIdGenerator!=null){
            // The id is set before the vessel check, so it is kept even when that check fails; it
            // may be null, since generateMarkingId returns null on failure.
            marking.setMarking(markingIdGenerator.generateMarkingId(valueContexts));
            // The vessel id is taken only from contexts named after the Somas, Quotmas or Mldmas
            // classes, while the eta falls back to docDate.
            Object vslIdCandidate = ValueContextUtility.findValueIn(valueContexts, PROPERTY_VSL_ID, new String[]{
                        Somas.class.getName(),
                        Quotmas.class.getName(),
                        Mldmas.class.getName()}, false);

            Object etaCandidate = ValueContextUtility.findValue(valueContexts, PROPERTY_ETA);
            if (etaCandidate == null) {
                etaCandidate = ValueContextUtility.findValue(valueContexts, PROPERTY_DOC_DATE);
            }

            String vslId;
            Date eta;
            // Both values must have the expected types, or vslId and startDate stay unset.
            if(!(vslIdCandidate instanceof String && etaCandidate instanceof Date)) {
                return;
            } else  {
                vslId = (String) vslIdCandidate;
                eta = (Date) etaCandidate;
                marking.setVslId(vslId);
                marking.setStartDate(eta);
            }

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
}
