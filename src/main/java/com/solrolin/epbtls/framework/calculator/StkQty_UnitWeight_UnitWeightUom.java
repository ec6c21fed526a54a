/*
 * Sums stock weight as unitWeight × stkQty over detail lines of type "S", "M" or "N". The product
 * is scaled by the unit in unitWeightUom: "G" weights are divided by 1000 and "TON" weights are
 * multiplied by 1000. Lines of other types, a null unitWeight or stkQty, and failed reads all give
 * null, which the summing base class skips.
 */
package com.solrolin.epbtls.framework.calculator;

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
    
    private static final String UOM_G = "G";
    
    private static final String UOM_TON = "TON";
    
    /**
     * Creator.
     * @param suggestedDisplayName suggested display name..
     */
    public StkQty_UnitWeight_UnitWeightUom(String suggestedDisplayName) {
        // stkQty is passed as the bound field only for the base class; calculateLine reads all
        // three properties itself.
        super(PROPERTY_STK_QTY, 0, suggestedDisplayName);
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            if (LINE_TYPE_S.equals(lineType) || LINE_TYPE_M.equals(lineType) || LINE_TYPE_N.equals(lineType)) {
                Number unitWeight = (Number) PropertyUtils.getProperty(bean, PROPERTY_UNIT_WEIGHT);
                // This check comes before the unit is read, so a null weight skips the line
                // whatever the unit.
                if(unitWeight == null){
                    return null;
                } else {
                    String unitWeightUom = BeanUtils.getProperty(bean, PROPERTY_UNIT_WEIGHT_UOM);
                    // The unit match ignores case, so "g" and "Ton" are scaled too.
                    if(UOM_G.equalsIgnoreCase(unitWeightUom) || UOM_TON.equalsIgnoreCase(unitWeightUom)){
                        Number stkQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
                        if(stkQty == null){
                            return null;
                        }else {
                            if(UOM_G.equalsIgnoreCase(unitWeightUom)){
                                // 500 G per unit × 4 units = (500 / 1000) × 4 = 2.0.
                                return (unitWeight.doubleValue() / 1000d) * stkQty.doubleValue();
                            } else {
                                // 2 TON per unit × 3 units = 2 × 1000 × 3 = 6000.0.
                                return unitWeight.doubleValue() * 1000d * stkQty.doubleValue();
                            }
                        }
                    } else {
                        // For any other unit, including null, unitWeight is taken as it is and
                        // multiplied by stkQty: 2 KG per unit × 3 units = 6.0.
                        Number stkQty = (Number) PropertyUtils.getProperty(bean, PROPERTY_STK_QTY);
                        return stkQty == null ? null : unitWeight.doubleValue() * stkQty.doubleValue();
                    }
                }
            }
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
        }
        return null;
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // The name becomes "lineType&stkQty&unitWeight&unitWeightUom". unitWeightUom and lineType
        // must exist but are read as strings, so only stkQty and unitWeight are checked as
        // numeric.
        return new String[]{PROPERTY_STK_QTY, PROPERTY_UNIT_WEIGHT, PROPERTY_UNIT_WEIGHT_UOM, PROPERTY_LINE_TYPE};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_STK_QTY, PROPERTY_UNIT_WEIGHT};
    }

}
