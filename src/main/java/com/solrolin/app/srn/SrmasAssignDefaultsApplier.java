/*
 * Sets a new assignment row's assignTime to the current time of day as "HH:mm" text. The value is
 * written reflectively, so a row class without the property is left alone.
 */
package com.solrolin.app.srn;

import com.bririren.framework.DefaultsApplier;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.SrmasAssign;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Defaults of a new assignment row: the assign time starts at the current time of day.
 */
public class SrmasAssignDefaultsApplier implements DefaultsApplier {


    public SrmasAssignDefaultsApplier() {
    }

    @Override
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public void applyDefaults(final Object applicant, final ValueContext[] valueContexts) {
        // Example: at 9:05 in the JVM's default time zone the row gets "09:05", a zero-padded
        // 24-hour text; a new formatter is built on each call.
        setIfPresent(applicant, "assignTime", new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date()));
    }

    @Override
    public void cleanup() {
    }

    /** Sets the property only where the row class has it. */
    private static void setIfPresent(final Object bean, final String propertyName, final Object value) {
        try {
            // A failing setter is swallowed and the row keeps its existing value.
            if (PropertyUtils.isWriteable(bean, propertyName)) {
                PropertyUtils.setProperty(bean, propertyName, value);
            }
        } catch (Exception ex) {
            // the row keeps its value
        }
    }
}
