/*
 * Computes a line weight by reading bean properties through reflection and returns a double, or
 * null when it does not apply. Only lines whose lineType is exactly S, M or N are handled. The
 * unit weight is scaled by its UOM and then multiplied by stkQty. Every property-read failure is
 * logged and turns into null.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Calculates the line weight of line types S, M and N from UNIT_WEIGHT and UNIT_WEIGHT_UOM.
 * For UOM G or TON the unit weight is converted and multiplied by STK_QTY.
 */
class StkQty_UnitWeight_UnitWeightUom extends SimpleCalculator {

    private static final Log LOG = LogFactory.getLog(StkQty_UnitWeight_UnitWeightUom.class);
    private static final String PROPERTY_STK_QTY = "stkQty";
    private static final String PROPERTY_UNIT_WEIGHT = "unitWeight";
    private static final String PROPERTY_UNIT_WEIGHT_UOM = "unitWeightUom";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String LINE_TYPE_S = "S";
    private static final String LINE_TYPE_M = "M";
    private static final String LINE_TYPE_N = "N";
    private static final String UOM_G = "G";
    private static final String UOM_TON = "TON";

    @Override
    protected Number calculateLine(Object object) {
        try {
            // BeanUtils returns the property converted to a String, and the line type check is
            // case-sensitive, unlike the UOM check below.
            final String lineType = BeanUtils.getProperty(object, PROPERTY_LINE_TYPE);
            if (LINE_TYPE_S.equals(lineType) || LINE_TYPE_M.equals(lineType) || LINE_TYPE_N.equals(lineType)) {
                // A unit weight that is not a Number fails this cast, and the catch below turns
                // that into null.
                Number unitWeight = (Number) PropertyUtils.getProperty(object, PROPERTY_UNIT_WEIGHT);
                if (unitWeight == null) {
                    return null;
                }        
                String unitWeightUom = BeanUtils.getProperty(object, PROPERTY_UNIT_WEIGHT_UOM);
                // UOM is matched case-insensitively; any other UOM, including null, takes the
                // unit weight as is, multiplied by STK_QTY.
                if (UOM_G.equalsIgnoreCase(unitWeightUom) || UOM_TON.equalsIgnoreCase(unitWeightUom)) {
                    // The stock quantity is read only after the unit weight is known to be
                    // present.
                    Number stkQty = (Number) PropertyUtils.getProperty(object, PROPERTY_STK_QTY);
                    if (stkQty == null) {
                        return null;
                    }
                    if(UOM_G.equalsIgnoreCase(unitWeightUom)){
                        // Grams are divided by 1000 before the multiply; for example, 250 G with
                        // stkQty 4 gives 250 / 1000 * 4 = 1.0. The float literal is widened to
                        // double.
                        return unitWeight.doubleValue() / 1000f  * stkQty.doubleValue(); 
                    } else {
                        // Tons are multiplied by 1000; for example, 2 TON with stkQty 3 gives
                        // 6000.0.
                        return unitWeight.doubleValue() * 1000 * stkQty.doubleValue(); 
                    }
                }else {
                    Number stkQty = (Number) PropertyUtils.getProperty(object, PROPERTY_STK_QTY);
                    return stkQty == null ? null : unitWeight.doubleValue() * stkQty.doubleValue();
                }
                
            }
            return null;
        } catch (Exception ex) {
            // Failure and a non-applicable line both yield null, so callers cannot tell them
            // apart.
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // Lists every property that calculateLine reads, including the non-numeric UOM and line
        // type.
        return new String[]{PROPERTY_STK_QTY, PROPERTY_UNIT_WEIGHT, PROPERTY_UNIT_WEIGHT_UOM, PROPERTY_LINE_TYPE};
    }

    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_STK_QTY, PROPERTY_UNIT_WEIGHT};
    }

    public StkQty_UnitWeight_UnitWeightUom(String suggestedDisplayName) {
        // Passes stkQty, 0 and unitWeight to the superclass, which receives no UOM.
        super(PROPERTY_STK_QTY, 0, PROPERTY_UNIT_WEIGHT, suggestedDisplayName);
    }
}
