/*
 * Reacts to a change of stkId on a change line. It reads the header's poRecKey, poDocId and
 * poLocId from the value contexts, not from the line. It looks up the first POLINE row of that
 * order holding the same item, then either writes the link and snapshot onto the line or nulls
 * every target field. TARGET_FIELD_NAMES is both what getTargetFieldNames reports and what the
 * clearing loop writes, so a new written field belongs in it. No state is kept between calls.
 */
package com.solrolin.app.pochgn2;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Poline;

import java.math.BigInteger;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the item (stkId) of a change line changes, ties the line to the line of the changed order
 * (the header's poRecKey) that holds that item: the order line's keys go to poLineRecKey and
 * srcLineRecKey (with srcRecKey, srcDocId, srcLocId and srcCode "PON" of the order) and its
 * values at the time of the change to the ori... fields. An item the order does not hold is a
 * line the change adds: its order keys and original values are cleared.
 */
class PochglineStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(PochglineStkIdAutomator.class);
    private static final String STK_ID = "stkId";
    private static final String PO_SRC_CODE = "PON";
    /**
     * Also the list the no-match branch walks to null every written field, poRecKey included.
     */
    private static final String[] TARGET_FIELD_NAMES = new String[]{
        "poRecKey", "poLineRecKey", "srcCode", "srcDocId", "srcLocId", "srcRecKey", "srcLineRecKey",
        "oriStkId", "oriName", "oriUom", "oriUomId", "oriUomQty", "oriUomRatio", "oriStkQty",
        "oriListPrice", "oriDiscChr", "oriDiscNum", "oriNetPrice", "oriGrQty"
    };

    @Override
    public String getSourceFieldName() {
        return STK_ID;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A copy is returned so a caller cannot change the array the clearing loop relies on.
        return TARGET_FIELD_NAMES.clone();
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            String stkId = (String) PropertyUtils.getProperty(bean, STK_ID);
            Object poRecKey = ValueContextUtility.findValue(valueContexts, "poRecKey");
            Object poDocId = ValueContextUtility.findValue(valueContexts, "poDocId");
            Object poLocId = ValueContextUtility.findValue(valueContexts, "poLocId");
            Poline poline = null;
            // Without an item or without a header poRecKey no query runs and the line becomes an
            // added line; stkId is not trimmed, so it must equal STK_ID exactly.
            if (stkId != null && stkId.length() != 0 && poRecKey != null) {
                List<?> lines = LocalPersistence.getResultList(Poline.class,
                        "SELECT * FROM POLINE WHERE MAS_REC_KEY = ? AND STK_ID = ? ORDER BY LINE_NO", poRecKey, stkId);
                // When the order holds the item on several lines, the one with the lowest LINE_NO
                // is taken.
                if (lines != null && !lines.isEmpty()) {
                    poline = (Poline) lines.get(0);
                }
            }
            if (poline == null) {
                // poRecKey is nulled on the line as well, so a line for an item the order lacks
                // keeps no tie to the order.
                for (String fieldName : TARGET_FIELD_NAMES) {
                    PropertyUtils.setProperty(bean, fieldName, null);
                }
                return;
            }
            BigInteger lineRecKey = poline.getRecKey() == null ? null : poline.getRecKey().toBigInteger();
            // A context value that is not already a BigInteger is parsed from its toString; a
            // value such as 12 parses, while 12.0 throws and is logged.
            BigInteger masRecKey = poRecKey instanceof BigInteger ? (BigInteger) poRecKey : new BigInteger(poRecKey.toString());
            PropertyUtils.setProperty(bean, "poRecKey", masRecKey);
            // The order-line key is stored twice, as poLineRecKey and srcLineRecKey, just as the
            // header key goes to both poRecKey and srcRecKey.
            PropertyUtils.setProperty(bean, "poLineRecKey", lineRecKey);
            PropertyUtils.setProperty(bean, "srcCode", PO_SRC_CODE);
            PropertyUtils.setProperty(bean, "srcDocId", poDocId == null ? null : poDocId.toString());
            PropertyUtils.setProperty(bean, "srcLocId", poLocId == null ? null : poLocId.toString());
            PropertyUtils.setProperty(bean, "srcRecKey", masRecKey);
            PropertyUtils.setProperty(bean, "srcLineRecKey", lineRecKey);
            // The ori... fields are copied one by one from the order line, so a null there becomes
            // null here.
            PropertyUtils.setProperty(bean, "oriStkId", poline.getStkId());
            PropertyUtils.setProperty(bean, "oriName", poline.getName());
            PropertyUtils.setProperty(bean, "oriUom", poline.getUom());
            PropertyUtils.setProperty(bean, "oriUomId", poline.getUomId());
            PropertyUtils.setProperty(bean, "oriUomQty", poline.getUomQty());
            PropertyUtils.setProperty(bean, "oriUomRatio", poline.getUomRatio());
            PropertyUtils.setProperty(bean, "oriStkQty", poline.getStkQty());
            PropertyUtils.setProperty(bean, "oriListPrice", poline.getListPrice());
            PropertyUtils.setProperty(bean, "oriDiscChr", poline.getDiscChr());
            PropertyUtils.setProperty(bean, "oriDiscNum", poline.getDiscNum());
            PropertyUtils.setProperty(bean, "oriNetPrice", poline.getNetPrice());
            PropertyUtils.setProperty(bean, "oriGrQty", poline.getGrQty());
        } catch (Throwable throwable) {
            // A failure part way through is only logged, leaving the fields written before it in
            // place.
            LOG.error("error in action", throwable);
        }
    }

    @Override
    public void cleanup() {
    }
}
