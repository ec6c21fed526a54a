/*
 * Sums one named quantity field over detail lines, leaving out lines whose lineType is "T". Null
 * values and failed reads are skipped rather than counted as zero.
 */
package com.solrolin.epbtls.framework.calculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings("serial")
class CompleteQty extends SimpleCalculator {
    private static final Log LOG = LogFactory.getLog(CompleteQty.class);
    
    private static final String PROPERTY_LINE_TYPE = "lineType";
    
    private static final String LINE_TYPE_T = "T";
    
    /**
     * Holds the same name as the base class's bound field; calculateLine reads it directly.
     */
    private final String fieldName;

    /**
     * Creator.
     * @param fieldName complete qty field name.
     * @param suggestedDispkayName suggested display name.
     */
    public CompleteQty(String fieldName, String suggestedDispkayName) {
        super(fieldName, 0, suggestedDispkayName);
        this.fieldName = fieldName;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            if (LINE_TYPE_T.equals(lineType)) {
                return null;
            } else {
                return (Number) PropertyUtils.getProperty(bean, fieldName);
            }
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // lineType must exist on the first bean but need not be numeric; only the quantity field
        // is checked as a number. The calculator name is the two names sorted and joined by "&".
        return new String[]{PROPERTY_LINE_TYPE, fieldName};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{fieldName};
    }

}
