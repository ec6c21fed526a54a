/*
 * When the unit of measure changes, this automator looks up its conversion ratio in UOM_VIEW by
 * stock id, unit and unit id, and writes the first row's ratio in SORT_NUM order. If any of the
 * three keys is null or empty, or no row matches, the ratio is set to 1. The ratio is written only
 * if the bean has that property. The automator holds no state, so initialize and cleanup do
 * nothing.
 */
package com.solrolin.app.spbstkchgn;

import com.bririren.beans.UomView;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeUomAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeUomAutomator.class);
    /**
     * Property names are fixed here, with no constructor to change them.
     */
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String ratioFieldName = "ratio";
    private final String stkIdFieldName = "stkId";
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public String getSourceFieldName() {
        return uomFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{uomIdFieldName, ratioFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // The map is used only to check whether the bean has a ratio property.
            Map description = PropertyUtils.describe(target);
            // getProperty throws if the bean lacks any of these three properties, and then the
            // ratio is not touched.
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(target, uomIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // A blank key means no lookup is made, and the ratio falls back to 1.
            if (uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0 || stkId == null || stkId.length() == 0) {
                if (description.containsKey(ratioFieldName)) {
                    PropertyUtils.setProperty(target, ratioFieldName, bigDecimalONE);
                }
                return;
            }
            final String sql = "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ? ORDER BY SORT_NUM";
            // Parameters bind in order to stock id, unit and unit id.
            List<Object> uomViews = LocalPersistence.getResultList(UomView.class, sql, new Object[]{stkId, uom, uomId});
            if (uomViews == null || uomViews.isEmpty()) {
                if (description.containsKey(ratioFieldName)) {
                    PropertyUtils.setProperty(target, ratioFieldName, bigDecimalONE);
                }
                return;
            }
            // When several rows match, the one with the lowest SORT_NUM wins.
            UomView uomView = (UomView) uomViews.get(0);
            uomViews.clear();
            if (description.containsKey(ratioFieldName)) {
                PropertyUtils.setProperty(target, ratioFieldName, uomView.getUomRatio());
            }
        } catch (Exception ex) {
            // Failures are logged and swallowed, so the caller never sees them.
            LOG.error("error in action", ex);
        }
    }

    public void cleanup() {
    }

}
