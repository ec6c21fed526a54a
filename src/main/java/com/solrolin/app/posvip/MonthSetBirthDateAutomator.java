/*
 * Ties the month part of the birthday to birthDate. On each change the bean goes to
 * BirthDateParts.joinParts, the same join the day and year automators call, so all three produce
 * the date in one way.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the month of the VIP's birthday is entered, sets birthDate from the year, month and day once
 * all three are there.
 */
class MonthSetBirthDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(MonthSetBirthDateAutomator.class);

    @Override
    public String getSourceFieldName() {
        return BirthDateParts.BIRTH_MONTH;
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
            // A failing join is logged here and goes no further than this method.
            BirthDateParts.joinParts(bean);
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
