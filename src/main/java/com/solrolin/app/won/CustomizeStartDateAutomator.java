/*
 * An Automator that recomputes dueDate whenever the field named by getSourceFieldName changes.
 * action always reads both startDate and leadTime from the bean, whichever field fired, and writes
 * only dueDate. The no-argument constructor watches startDate. The protected constructor lets
 * subclasses watch another field with the same arithmetic.
 */
package com.solrolin.app.won;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Keeps the due date of a work order in step: when the start date changes, the due date becomes
 * the start date plus the lead time in days.
 */
public class CustomizeStartDateAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStartDateAutomator.class);
    /**
     * The field whose change fires the automator; it does not affect which fields action reads.
     */
    private final String sourceFieldName;

    public CustomizeStartDateAutomator() {
        this("startDate");
    }

    protected CustomizeStartDateAutomator(final String sourceFieldName) {
        this.sourceFieldName = sourceFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return sourceFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{"dueDate"};
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void action(final Object bean, final ValueContext[] valueContexts) {
        try {
            final Date startDate = (Date) PropertyUtils.getProperty(bean, "startDate");
            final BigInteger leadTime = (BigInteger) PropertyUtils.getProperty(bean, "leadTime");
            // With no start date nothing is written, and dueDate keeps whatever value it had.
            if (startDate == null) {
                return;
            }
            final Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            // For example, a start of 10 March with leadTime 5 gives a due date of 15 March; a
            // null lead time counts as 0, so dueDate equals startDate.
            calendar.add(Calendar.DATE, leadTime == null ? 0 : leadTime.intValue());
            PropertyUtils.setProperty(bean, "dueDate", calendar.getTime());
        } catch (Throwable throwable) {
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
