/*
 * Fills a bean's endDate from its startDate whenever the start date changes, making the range one
 * calendar month long. Both ends are inclusive. The framework learns the source and target fields
 * from the two getters and then calls action with the bean.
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

public class CustomPeriodDateAutomator implements Automator {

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
            // For example, 2024-01-15 plus one month is 2024-02-15, and minus one day gives
            // 2024-02-14. For 2024-01-31, the month add clamps to 2024-02-29, so the result is
            // 2024-02-28.
            cal.add(Calendar.MONTH, 1);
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
    private static final Log LOG = LogFactory.getLog(CustomPeriodDateAutomator.class);
    private final String startDateFieldName = "startDate";
    private final String endDateFieldName = "endDate";
}
