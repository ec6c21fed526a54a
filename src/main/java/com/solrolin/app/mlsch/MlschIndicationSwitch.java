/*
 * Works out one state per row and maps it to both a colour and a bundle hint, so the two getters
 * agree for the same row data. Any state needs statusFlg to be the Character 'A'. An overdue
 * departure is checked first and takes precedence over an arrival today. Read errors are logged
 * and give no mark.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Color;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Marks the open schedules whose estimated departure has passed (red) and those that arrive
 * today (green); closed schedules carry no mark.
 */
class MlschIndicationSwitch implements IndicationSwitch {

    private static final Log LOG = LogFactory.getLog(MlschIndicationSwitch.class);
    private static final Character STATUS_OPEN = Character.valueOf('A');
    private static final Color OVERDUE_COLOR = new Color(0xFF, 0x80, 0x80);
    private static final Color TODAY_COLOR = new Color(0x80, 0xE0, 0x80);
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());
    private final ApplicationHome applicationHome;

    MlschIndicationSwitch(ApplicationHome applicationHome) {
        this.applicationHome = applicationHome;
    }

    @Override
    public Color getIndicationColor(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        // Each getter calls state separately, so the row's properties are read once for the colour
        // and again for the hint.
        switch (state(rowObject)) {
            case 1:
                return OVERDUE_COLOR;
            case 2:
                return TODAY_COLOR;
            default:
                return null;
        }
    }

    @Override
    public String getIndicationHint(Object rowObject, ValueContext[] valueContexts, TransformSupport[] transformSupports) {
        switch (state(rowObject)) {
            case 1:
                return bundle.getString("HINT_DEPARTURE_PASSED");
            case 2:
                return bundle.getString("HINT_ARRIVES_TODAY");
            default:
                return null;
        }
    }

    @Override
    public void cleanup() {
    }

    /** 0 no mark, 1 departure passed, 2 arrives today. */
    private int state(Object rowObject) {
        try {
            // Null rows and any status other than 'A', null included, give state 0.
            if (rowObject == null || !STATUS_OPEN.equals(PropertyUtils.getProperty(rowObject, "statusFlg"))) {
                return 0;
            }
            final Date today = BusinessUtility.today();
            final Date etdDate = (Date) PropertyUtils.getProperty(rowObject, "etdDate");
            // A departure equal to today is not before it and so is not overdue. A schedule with
            // both a past departure and an arrival today shows as overdue.
            if (etdDate != null && etdDate.before(today)) {
                return 1;
            }
            final Date etaDate = (Date) PropertyUtils.getProperty(rowObject, "etaDate");
            // Arrival counts as today when it is not before today and less than 24 hours after it.
            // For example, 23 hours later gives 2, while exactly 24 hours later gives 0, as does
            // any earlier arrival.
            return etaDate != null && !etaDate.before(today) && etaDate.getTime() - today.getTime() < 24L * 60 * 60 * 1000 ? 2 : 0;
        } catch (Throwable throwable) {
            LOG.error("error getting indication", throwable);
            return 0;
        }
    }

    ApplicationHome getApplicationHome() {
        return applicationHome;
    }
}
