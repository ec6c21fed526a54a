/*
 * Suggests a highlight color for an input row whose stkId appears in at least one SALEPB_ITEM row,
 * and null otherwise.
 */
package com.solrolin.app.sochgn.ginputb2b;

import com.bririren.framework.ColorSwitch;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.SalepbItem;

import java.awt.Color;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class SochgnB2bInputColorSwitch implements ColorSwitch {

    private static final Log LOG = LogFactory.getLog(SochgnB2bInputColorSwitch.class);
    private static final String PROPERTY_STK_ID = "stkId";

    public Color getSuggestedColor(Object row, ValueContext[] valueContexts) {
        try {
            String sItemStkId = (String) PropertyUtils.getSimpleProperty(row, PROPERTY_STK_ID);
            // check
            if (sItemStkId == null || sItemStkId.length() == 0) return null;

            // Runs one database lookup per call, bound to the row's stkId.
            List<Object> sItems
                    = LocalPersistence.getResultList(SalepbItem.class,
                            "SELECT * FROM SALEPB_ITEM WHERE STK_ID = ?", new Object[]{sItemStkId});
            if (sItems == null || sItems.isEmpty()) return null;

            // A nonempty result is enough; the matching rows themselves are not examined.
            return warningColor;
        } catch (Throwable t) {
            // A row without a readable stkId property, or a failing query, ends up here and gets
            // no color.
            LOG.error("error getting suggested color", t);
            return null;
        }
    }
    private final Color warningColor = new Color(255, 201, 14);
}
