/*
 * Ties the day part of the birthday to birthDate. The framework learns the source and target
 * fields from the two getters and calls action, which passes the whole bean to
 * BirthDateParts.joinParts, shared with the month and year automators.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the day of the VIP's birthday is entered, sets birthDate from the year, month and day once
 * all three are there.
 */
class DaySetBirthDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(DaySetBirthDateAutomator.class);

    @Override
    public String getSourceFieldName() {
        return BirthDateParts.BIRTH_DAY;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{BirthDateParts.BIRTH_DATE};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // Errors from joinParts are logged and not rethrown, so the framework never sees them.
            BirthDateParts.joinParts(bean);
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
