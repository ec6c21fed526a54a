/*
 * Sets the unit ratio on a bean when its unit changes, by looking up the stock id, unit and unit
 * id in UOM_VIEW. When any key is empty or no row matches, the ratio defaults to one. Exceptions
 * are logged and swallowed.
 */
package com.solrolin.app.spbstkn;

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
    
    private final String uomFieldName = "uom";
    private final String uomIdFieldName = "uomId";
    private final String ratioFieldName = "ratio";
    private final String stkIdFieldName = "stkId";
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    @Override
    public String getSourceFieldName() {
        return uomFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            uomIdFieldName,
            ratioFieldName
        };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Map meta = PropertyUtils.describe(target);
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            // uomId and stkId are read without presence checks, so a bean missing either throws
            // and the error is only logged.
            String uomId = (String) PropertyUtils.getProperty(target, uomIdFieldName);
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            // Any blank key resets ratio to one rather than leaving the previous ratio.
            if (uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0 || stkId == null || stkId.length() == 0) {
                if (meta.containsKey(ratioFieldName)) {
                    PropertyUtils.setProperty(target, ratioFieldName, bigDecimalONE);
                }
                return;
            }
            List<Object> uomViews = LocalPersistence.getResultList(
                    UomView.class,
                    "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ? ORDER BY SORT_NUM",
                    new Object[]{stkId, uom, uomId});
            if (uomViews == null || uomViews.isEmpty()){
                if (meta.containsKey(ratioFieldName)) {
                    PropertyUtils.setProperty(target, ratioFieldName, bigDecimalONE);
                }
                
                return;
            }
            
            // With several matches, the row with the lowest SORT_NUM is used.
            UomView uomView = (UomView) uomViews.get(0);
            uomViews.clear();
            if (meta.containsKey(ratioFieldName)) {
                PropertyUtils.setProperty(target, ratioFieldName, uomView.getUomRatio());
            }
        } catch (Exception ex) {
            // Failures leave ratio unchanged and only reach the log.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
