/*
 * Looks up the ratio for a bean's uom and uomId of a stock item in UOM_VIEW, writes it to the
 * uomRatio and ratio properties, and converts uomQty into stkQty. stkId comes from the bean when
 * it has that property, otherwise from the value initialize found in the related contexts. If any
 * key is blank or no row matches, both ratios become ONE and stkQty is copied from uomQty. Each
 * write checks that the bean has the property first, so beans lacking some fields are only partly
 * updated.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.beans.UomView;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbtls.EpbApplicationUtility;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class UomAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(UomAutomator.class);
    private final String UOM = "uom";
    private final String UOM_ID = "uomId";
    private final String UOM_RATIO = "uomRatio";
    private final String UOM_QTY = "uomQty";
    private final String STK_QTY = "stkQty";
    private final String ratioFieldName = "ratio";
    private final String stkIdFieldName = "stkId";
    private final String uomFieldName;
    private final String uomIdFieldName;
    private final String uomRatioFieldName;
    private final String uomQtyFieldName;
    private final String stkQtyFieldName;
    /**
     * Set in initialize and used only for beans without their own stkId property, so initialize
     * must run before action.
     */
    private String masStkId;
    private static final BigDecimal bigDecimalONE = BigDecimal.ONE;

    public UomAutomator() {
        this.uomFieldName = UOM;
        this.uomIdFieldName = UOM_ID;
        this.uomRatioFieldName = UOM_RATIO;
        this.uomQtyFieldName = UOM_QTY;
        this.stkQtyFieldName = STK_QTY;
    }

    /**
     * The parameters come in the order uom, ratio, id, quantity, stock quantity, which differs
     * from the order in getTargetFieldNames.
     */
    public UomAutomator(String purUom, String purUomRatio, String purUomId, String purUomQty, String purStkQty) {
        this.uomFieldName = purUom;
        this.uomRatioFieldName = purUomRatio;
        this.uomIdFieldName = purUomId;
        this.uomQtyFieldName = purUomQty;
        this.stkQtyFieldName = purStkQty;
    }

    @Override
    public String getSourceFieldName() {
        return uomFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{uomIdFieldName, uomRatioFieldName, stkIdFieldName, ratioFieldName, uomFieldName, stkQtyFieldName};
    }

    @Override
    public void initialize(ValueContext[] relatedValueContexts) {
        masStkId = (String) ValueContextUtility.findValue(relatedValueContexts, stkIdFieldName);
    }

    @Override
    public void action(Object target, ValueContext[] relatedValueContexts) {
        try {
            Map propertyMap = PropertyUtils.describe(target);
            String uom = (String) PropertyUtils.getProperty(target, uomFieldName);
            String uomId = (String) PropertyUtils.getProperty(target, uomIdFieldName);
            // If the bean has a stkId property, its value is used even when null, and that sends
            // the call into the fallback below.
            String stkId = propertyMap.containsKey(stkIdFieldName)
                    ? (String) PropertyUtils.getProperty(target, stkIdFieldName) : masStkId;
            // Any blank key means no lookup is made, and the unit is treated as one-to-one with
            // the stock unit.
            if (uom == null || uom.length() == 0 || uomId == null || uomId.length() == 0 || stkId == null || stkId.length() == 0) {
                if (propertyMap.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }
                if (propertyMap.containsKey(ratioFieldName)) {
                    PropertyUtils.setProperty(target, ratioFieldName, bigDecimalONE);
                }
                // stkQty is copied only when both quantity properties exist; the copy may be null.
                if (propertyMap.containsKey(uomQtyFieldName) && propertyMap.containsKey(stkQtyFieldName)) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                }
                return;
            }
            // The parameters follow the placeholder order: stkId, uom, uomId.
            UomView uomView = (UomView) EpbApplicationUtility.getSingleEntityBeanResult(UomView.class, "SELECT * FROM UOM_VIEW WHERE STK_ID = ? AND UOM = ? AND UOM_ID = ?", Arrays.asList(new Object[]{stkId, uom, uomId}));
            // No matching row uses the same one-to-one fallback as blank keys.
            if (uomView == null) {
                if (propertyMap.containsKey(uomRatioFieldName)) {
                    PropertyUtils.setProperty(target, uomRatioFieldName, bigDecimalONE);
                }
                if (propertyMap.containsKey(ratioFieldName)) {
                    PropertyUtils.setProperty(target, ratioFieldName, bigDecimalONE);
                }
                if (propertyMap.containsKey(uomQtyFieldName) && propertyMap.containsKey(stkQtyFieldName)) {
                    BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                    PropertyUtils.setProperty(target, stkQtyFieldName, uomQty);
                }
                return;
            }
            // The ratio from the view is written as is, even when it is null.
            if (propertyMap.containsKey(uomRatioFieldName)) {
                PropertyUtils.setProperty(target, uomRatioFieldName, uomView.getUomRatio());
            }
            if (propertyMap.containsKey(ratioFieldName)) {
                PropertyUtils.setProperty(target, ratioFieldName, uomView.getUomRatio());
            }
            if (propertyMap.containsKey(uomQtyFieldName) && propertyMap.containsKey(stkQtyFieldName)) {
                BigDecimal uomQty = (BigDecimal) PropertyUtils.getProperty(target, uomQtyFieldName);
                // A null uomQty or ratio passes uomQty through unchanged; otherwise the conversion
                // and any rounding for this stkId are done by Calculator.getStkQty.
                BigDecimal stkQty = uomQty == null || uomView.getUomRatio() == null ? uomQty : Calculator.getStkQty(uomQty, uomView.getUomRatio(), stkId);
                PropertyUtils.setProperty(target, stkQtyFieldName, stkQty);
            }
        } catch (Exception ex) {
            // Properties already written before the failure keep their new values.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
