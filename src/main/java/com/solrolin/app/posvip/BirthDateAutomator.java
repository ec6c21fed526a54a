/*
 * Wires birthDate to its parts: the framework calls action when the source field changes, and the
 * work is delegated to BirthDateParts.splitDate.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the VIP's birth date changes, sets its year, month and day parts to match.
 */
class BirthDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(BirthDateAutomator.class);

    @Override
    public String getSourceFieldName() {
        return BirthDateParts.BIRTH_DATE;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Declares which fields action may change; splitDate writes only those among them that the
        // bean can set.
        return new String[]{BirthDateParts.BIRTH_YEAR, BirthDateParts.BIRTH_MONTH, BirthDateParts.BIRTH_DAY};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            BirthDateParts.splitDate(bean);
        } catch (Throwable throwable) {
            // A failure is logged instead of thrown, so the edit of birthDate itself stands.
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
