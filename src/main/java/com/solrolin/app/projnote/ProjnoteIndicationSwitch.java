/*
 * Colors and hints rows by how near their estimateDate is to today. Rows due within two days get
 * red and one message, rows due three to eight days out get orange and another message, and all
 * other rows get nothing. getIndicationColor and getIndicationHint both read the property
 * reflectively and rebuild the same thresholds on each call, so their red and orange bands always
 * match. Any failure is logged and yields null.
 */
package com.solrolin.app.projnote;

import com.bririren.framework.BundleControl;
import com.bririren.framework.IndicationSwitch;
import com.bririren.framework.TransformSupport;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class ProjnoteIndicationSwitch implements IndicationSwitch {

    private final Color warningColorRed = Color.RED;
    private final Color warningColorOrange = Color.ORANGE;
    private static final Log LOG = LogFactory.getLog(ProjnoteIndicationSwitch.class);
    /**
     * Messages come from the "projnote" bundle, loaded once per instance with the application's
     * bundle control. A missing key throws inside getIndicationHint and is caught there.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("projnote", BundleControl.getAppBundleControl());
    private final String PROPERTY_ESTIMATE_DATE = "estimateDate";
    private static final String COLON = ": ";
    private static final String EMPTY = "";

    public void cleanup() {
    }

    public Color getIndicationColor(Object rowObject, ValueContext[] contexts, TransformSupport[] supports) {
        try {
            Date estDate = (Date) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_ESTIMATE_DATE);
            if (estDate == null) {
                return null;
            }

            // The thresholds are cumulative offsets from today: +2, then one more day (+3), then
            // five more (+8). For today on the 10th, red covers dates up to the 12th and orange
            // covers the 13th through the 18th. The equals checks match only the exact same
            // instant as a computed date.
            Calendar warningDate = Calendar.getInstance();
            warningDate.setTime(BusinessUtility.today());
            warningDate.add(Calendar.DATE, 2);
            Date twoDlyDate = warningDate.getTime();
            warningDate.add(Calendar.DATE, 1);
            Date fourDlyDate = warningDate.getTime();
            warningDate.add(Calendar.DATE, 5);
            Date nineDlyDate = warningDate.getTime();

            if (estDate.before(twoDlyDate) || estDate.equals(twoDlyDate)) {
                return warningColorRed;
            }
            if ((estDate.after(fourDlyDate) || estDate.equals(fourDlyDate)) && (estDate.before(nineDlyDate) || estDate.equals(nineDlyDate))) {
                return warningColorOrange;
            }


            // Dates strictly between today+2 and today+3, or later than today+8, fall through
            // uncolored.
            return null;
        } catch (Throwable t) {
            // A row with no estimateDate property or with a non-Date value ends here, so it is
            // logged and gets no color.
            LOG.error("error getting suggested color", t);
        }
        return null;
    }

    public String getIndicationHint(Object rowObject, ValueContext[] contexts, TransformSupport[] supports) {
        try {
            Date estDate = (Date) PropertyUtils.getSimpleProperty(rowObject, PROPERTY_ESTIMATE_DATE);
            if (estDate == null) {
                return null;
            }

            Calendar warningDate = Calendar.getInstance();
            warningDate.setTime(BusinessUtility.today());
            warningDate.add(Calendar.DATE, 2);
            Date twoDlyDate = warningDate.getTime();
            warningDate.add(Calendar.DATE, 1);
            Date fourDlyDate = warningDate.getTime();
            warningDate.add(Calendar.DATE, 5);
            Date nineDlyDate = warningDate.getTime();
            // The date is formatted before the band checks, so both messages end with a colon and
            // the date as yyyy-MM-dd.
            String strDate = new SimpleDateFormat("yyyy-MM-dd").format(estDate);

            if (estDate.before(twoDlyDate) || estDate.equals(twoDlyDate)) {
                return bundle.getString("MESSAGE_ESTIMATE_DATE") + COLON + strDate;
            }
            if ((estDate.after(fourDlyDate) || estDate.equals(fourDlyDate)) && (estDate.before(nineDlyDate) || estDate.equals(nineDlyDate))) {
                return bundle.getString("MESSAGE_ESTIMATE_DATE_FOUR_NINE") + COLON + strDate;
            }

            return null;
        } catch (Throwable t) {
            LOG.error("error getting getting indication hint", t);
        }
        return null;
    }
}
