/*
 * Computes a per-line weight as unit weight times stock quantity, but only for beans whose
 * lineType is one of the five codes accepted below; for any other lineType the line yields null.
 * The unitWeightUom value picks a factor of 1000: "G" divides by it, "TON" multiplies by it, and
 * any other value, including null, uses the plain product. Every property is read by name through
 * Commons BeanUtils. A missing, unreadable or wrongly typed property is logged and yields null, so
 * it never throws.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StkQty_UnitWeight_UnitWeightUom extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(StkQty_UnitWeight_UnitWeightUom.class);
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_UNIT_WEIGHT = "unitWeight";
    private static final String PROPERTY_UNIT_WEIGHT_UOM = "unitWeightUom";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String LINE_TYPE_S = "S";
    private static final String LINE_TYPE_M = "M";
    private static final String LINE_TYPE_N = "N";
    private static final String LINE_TYPE_P = "P";
    private static final String LINE_TYPE_C = "C";
    private static final String UOM_G = "G";
    private static final String UOM_TON = "TON";

    public StkQty_UnitWeight_UnitWeightUom(String suggestedDisplayName) {
        super(PROPERTY_STK_QTY, 0, PROPERTY_UNIT_WEIGHT, suggestedDisplayName);
    }

    protected Number calculateLine(Object bean) {
        try {
            final String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            // The check is case-sensitive, unlike the unit-of-measure check below. A null lineType
            // fails every equals call, so it returns null.
            if (!LINE_TYPE_S.equals(lineType) && !LINE_TYPE_M.equals(lineType) && !LINE_TYPE_P.equals(lineType) && !LINE_TYPE_C.equals(lineType) && !LINE_TYPE_N.equals(lineType)) {
                return null;
            }
            // A property whose value is not a Number throws ClassCastException here, which the
            // catch block turns into null.
            final Number unitWeight = (Number) PropertyUtils.getProperty(bean, PROPERTY_UNIT_WEIGHT);
            if (unitWeight == null) {
                return null;
            }
            final Number stkQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
            if (stkQty == null) {
                return null;
            }

            final String unitWeightUom = BeanUtils.getProperty(bean, PROPERTY_UNIT_WEIGHT_UOM);
            // The unit check ignores case, so "g" and "ton" count too.
            if (UOM_G.equalsIgnoreCase(unitWeightUom) || UOM_TON.equalsIgnoreCase(unitWeightUom)) {
                if (UOM_G.equalsIgnoreCase(unitWeightUom)) {
                    // Example: unitWeight 500, unit "g", stkQty 4 gives 500 / 1000 * 4 = 2.0.
                    return unitWeight.doubleValue() / 1000d * stkQty.doubleValue();
                } else {
                    // Example: unitWeight 2, unit "TON", stkQty 3 gives 2 * 1000 * 3 = 6000.0.
                    return unitWeight.doubleValue() * 1000d * stkQty.doubleValue();
                }
            } else {
                return unitWeight.doubleValue() * stkQty.doubleValue();
            }
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    /**
     * Names all four properties that calculateLine reads.
     */
    protected String[] getInvolvedFiledNames() {
        return new String[]{
            PROPERTY_STK_QTY, PROPERTY_UNIT_WEIGHT, PROPERTY_UNIT_WEIGHT_UOM, PROPERTY_LINE_TYPE
        };
    }

    /**
     * Leaves out lineType and unitWeightUom because they are read as strings, not numbers.
     */
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{
            PROPERTY_STK_QTY, PROPERTY_UNIT_WEIGHT
        };
    }
}
