/*
 * Computes a per-line amount as net plus tax, multiplied by the bean's currRate, and skips lines
 * whose lineType is TITLE or PACKAGE. calculateLine reads the bean by reflection, and the two
 * getInvolved methods name the properties it uses. For example, net 100, tax 7 and currRate 1.5
 * give 160.5.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class LineTotalAmount extends SimpleCalculator {

    public LineTotalAmount(String lineTaxFieldName, String lineTotalNetFieldName, String suggestedDisplayName) {
        // The tax field name is passed as both the first and the third superclass argument; the
        // net field name is kept only in this class.
        super(lineTaxFieldName, 0, lineTaxFieldName, suggestedDisplayName);

        this.lineTaxFieldName = lineTaxFieldName;
        this.lineTotalNetFieldName = lineTotalNetFieldName;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // BeanUtils returns the property as a String, so the comparison with the one-letter
            // codes works whatever the property's declared type.
            String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
            if (TITLE.equals(lineType) || PACKAGE.equals(lineType)) {
                return null;
            }

            Number lineTax = (Number) PropertyUtils.getProperty(bean, lineTaxFieldName);
            Number lineTotalNet = (Number) PropertyUtils.getProperty(bean, lineTotalNetFieldName);
            // A line with neither amount contributes nothing; if only one is present the other
            // counts as zero, so net 50 with no tax gives 50 times the rate.
            if (lineTotalNet == null && lineTax == null) {
                return null;
            } else {
                Number currRate = (Number) PropertyUtils.getProperty(bean, PROPERTY_CURR_RATE);
                // A missing rate means no conversion: a rate of 1 leaves the sum unchanged.
                currRate = currRate == null ? 1 : currRate;
                return currRate.doubleValue()
                        * ((lineTotalNet == null ? 0.0 : lineTotalNet.doubleValue()) + (lineTax == null ? 0.0 : lineTax.doubleValue()));
            }
        } catch (Exception ex) {
            // Any reflection or cast failure, such as a missing property or a non-numeric value,
            // is logged and the line is treated as having no value.
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // lineType is listed here but not in the numeric list because it is compared as text, not
        // read as a Number.
        return new String[]{PROPERTY_CURR_RATE, PROPERTY_LINE_TYPE, lineTaxFieldName, lineTotalNetFieldName};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_CURR_RATE, lineTaxFieldName, lineTotalNetFieldName};
    }

    private static final Log LOG = LogFactory.getLog(LineTotalAmount.class);
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String TITLE = "T";
    private static final String PACKAGE = "Z";

    private final String lineTaxFieldName;
    private final String lineTotalNetFieldName;
}
