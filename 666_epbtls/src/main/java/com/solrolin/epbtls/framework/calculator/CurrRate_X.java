/*
 * Converts one numeric field of each line bean by multiplying it by the bean's currRate, and
 * SimpleCalculator sums the results. The base class calls calculateLine once per bean and skips
 * any null result. Lines whose lineType is "T" are left out unless ignoreLineType is set. The
 * involved-name methods tell the base class which properties must exist, and which must be
 * numeric, on the first bean; they also supply the calculator name.
 */
package com.solrolin.epbtls.framework.calculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
class CurrRate_X extends SimpleCalculator{

    private static final Log LOG = LogFactory.getLog(CurrRate_X.class);
    
    private static final String PROPERTY_CURR_RATE = "currRate";
    
    private static final String PROPERTY_LINE_TYPE = "lineType";
    
    private static final String LINE_TYPE_T = "T";
    
    /**
     * When true, lineType is neither read nor required to exist on the bean.
     */
    private final boolean ignoreLineType;
    
    private final String multipliedFieldName; 
    
    /**
     * Creator.
     * @param multipliedFieldName multiplied field name.
     * @param suggestedDisplayName suggested display name.
     */
    public CurrRate_X(String multipliedFieldName, String suggestedDisplayName) {
        super(multipliedFieldName, 0, suggestedDisplayName);
        this.multipliedFieldName = multipliedFieldName;
        // The two-argument form skips type "T" lines and so needs a lineType property on the bean.
        this.ignoreLineType = false;
    }
    
    /**
     * Creator. 
     * @param multipliedFieldName multiplied field name.
     * @param suggestedDisplayName suggested display name.
     * @param ignoreLineType whether lines of type T are included as well.
     */
    public CurrRate_X(String multipliedFieldName, String suggestedDisplayName, boolean ignoreLineType) {
        super(multipliedFieldName, 0, suggestedDisplayName);
        this.multipliedFieldName = multipliedFieldName;
        this.ignoreLineType = ignoreLineType;
    }
    
    @Override
    protected Number calculateLine(Object bean) {
        try {
            if(!ignoreLineType) {
                String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
                if (LINE_TYPE_T.equals(lineType)) {
                    return null;
                }
            }
                        
            // A null field means the line adds nothing; it is not treated as zero.
            Number multipliedFieldValue = (Number) PropertyUtils.getProperty(bean, this.multipliedFieldName);
            if (multipliedFieldValue == null) {
                return null;
            }
            Number currRate = (Number) PropertyUtils.getProperty(bean, PROPERTY_CURR_RATE);
            // A missing rate counts as 1: lineTotal 50 with rate null gives 50.0, and with rate
            // 0.5 gives 25.0.
            currRate = currRate == null ? 1 : currRate;
            return currRate.doubleValue() * multipliedFieldValue.doubleValue();
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // A fresh array is built on each call because the base class sorts it and nulls it out
        // when building the name; for "lineTotal" without ignoring line type the name becomes
        // "currRate&lineTotal&lineType".
        return ignoreLineType ? 
            new String[]{PROPERTY_CURR_RATE, this.multipliedFieldName} : new String[]{PROPERTY_CURR_RATE, PROPERTY_LINE_TYPE, this.multipliedFieldName};
           
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_CURR_RATE, this.multipliedFieldName};
    }
    
}
