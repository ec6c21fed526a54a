/*
 * Fills a bean's endDate from its startDate whenever the start date changes, making the range one
 * week long with both ends included. The framework learns the source and target fields from the
 * two getters and calls action with the bean.
 */
package com.solrolin.app.fyear;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomWeekDateAutomator implements Automator {

    public String getSourceFieldName() {
        return startDateFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{endDateFieldName};
    }

    public void initialize(ValueContext[] vcArray) {
    }

    public void action(Object object, ValueContext[] vcArray) {
        try {
            Date startDate = (Date) PropertyUtils.getProperty(object, startDateFieldName);
            if (startDate == null) {
                return;
            }
            Calendar cal = GregorianCalendar.getInstance();
            cal.setTime(startDate);
            // One week forward and one day back gives six days later, so Monday 2024-01-01 yields
            // Sunday 2024-01-07. The time of day is kept.
            cal.add(Calendar.WEEK_OF_YEAR, 1);
            cal.add(Calendar.DAY_OF_MONTH, -1);
            Date endDate = new Date(cal.getTimeInMillis());
            Map propertyMap = PropertyUtils.describe(object);
            // The end date is written only if describe lists an endDate property. Any exception is
            // logged, and the bean is left unchanged.
            if (propertyMap.containsKey(endDateFieldName)) {
                PropertyUtils.setProperty(object, endDateFieldName, endDate);
            }
        } catch (Exception e) {
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomWeekDateAutomator.class);
    private final String startDateFieldName = "startDate";
    private final String endDateFieldName = "endDate";
}
