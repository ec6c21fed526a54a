/*
 * Converts one numeric line property by multiplying it by the bean's currRate. Lines of type TITLE
 * or PACKAGE can optionally be skipped, and the product can optionally be rounded through
 * Calculator.getHomeRoundedValue for the bean's orgId. The three constructors differ only in the
 * flags they set and in which field name is passed to the superclass as the third argument; the
 * first two pass the multiplied field itself. calculateLine describes the bean first, so the
 * optional properties lineType and orgId are read only when the bean has them.
 */
package com.solrolin.epbtls.framework.calculator;

import com.bririren.framework.SimpleCalculator;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CurrRate_X extends SimpleCalculator {

    public CurrRate_X(String multipliedFieldName, String suggestedDisplayName) {
        super(multipliedFieldName, 0, multipliedFieldName, suggestedDisplayName);
        this.multipliedFieldName = multipliedFieldName;
        this.ignoreLineType = false;
        this.doHomeRound = false;
    }

    public CurrRate_X(String multipliedFieldName, String suggestedDisplayName, boolean ignoreLineType) {
        super(multipliedFieldName, 0, multipliedFieldName, suggestedDisplayName);
        this.multipliedFieldName = multipliedFieldName;
        this.ignoreLineType = ignoreLineType;
        this.doHomeRound = false;
    }

    public CurrRate_X(String multipliedFieldName, String suggestedDisplayName, String formatFieldName, boolean ignoreLineType, boolean doHomeRound) {
        // Here a separate format field name is passed as the third superclass argument in place of
        // the multiplied field name.
        super(multipliedFieldName, 0, formatFieldName, suggestedDisplayName);
        this.multipliedFieldName = multipliedFieldName;
        this.ignoreLineType = ignoreLineType;
        this.doHomeRound = doHomeRound;
    }

    @Override
    protected Number calculateLine(Object bean) {
        try {
            // describe builds a map of all readable properties; it is used only to test which
            // optional properties exist, so beans without lineType or orgId are still handled.
            Map meta = PropertyUtils.describe(bean);
            if (!ignoreLineType && meta.containsKey(PROPERTY_LINE_TYPE)) {
                String lineType = BeanUtils.getProperty(bean, PROPERTY_LINE_TYPE);
                // Skipped line types give null, not zero, so they contribute nothing.
                if (TITLE.equals(lineType) || PACKAGE.equals(lineType)) {
                    return null;
                }
            }
            Number multipliedFieldValue = (Number) PropertyUtils.getProperty(bean, multipliedFieldName);
            if (multipliedFieldValue == null) {
                return null;
            }
            Number currRate = (Number) PropertyUtils.getProperty(bean, PROPERTY_CURR_RATE);
            // A missing rate means no conversion, so a value of 80 with no rate gives 80.
            currRate = currRate == null ? 1 : currRate;

            if (doHomeRound) {
                String orgId = EMPTY;
                if (meta.containsKey(PROPERTY_ORG_ID)) {
                    orgId = BeanUtils.getProperty(bean, PROPERTY_ORG_ID);
                }
                // Without an orgId there is nothing to round by, so the plain product is returned;
                // for example, rate 2.5 times 10 gives 25.0 unrounded.
                if (null == orgId || EMPTY.equals(orgId)) {
                    return currRate.doubleValue() * multipliedFieldValue.doubleValue();
                } else {
                    // do home round
                    if (currRate != null && currRate.doubleValue() != 1.0) {
                        // Only a non-zero value with a rate other than 1.0 reaches the rounding
                        // helper; a zero value is returned as 0.0.
                        return multipliedFieldValue == null || multipliedFieldValue.doubleValue() == 0.0 ? multipliedFieldValue.doubleValue()
                                : Calculator.getHomeRoundedValue(orgId, new BigDecimal(currRate.doubleValue() * multipliedFieldValue.doubleValue()));
                    } else {
                        // With a rate of exactly 1.0 the value is returned as is, without
                        // rounding.
                        return multipliedFieldValue.doubleValue();
                    }
                }
            }

            // When home rounding is off, the product is never rounded, even if the bean has an
            // orgId.
            return currRate.doubleValue() * multipliedFieldValue.doubleValue();
        } catch (Exception ex) {
            LOG.error("error calculating", ex);
            return null;
        }
    }

    @Override
    protected String[] getInvolvedFiledNames() {
        // lineType is listed only when calculateLine may consult it, that is, when line types are
        // not ignored.
        return ignoreLineType ? new String[]{PROPERTY_CURR_RATE, multipliedFieldName} : new String[]{PROPERTY_CURR_RATE, PROPERTY_LINE_TYPE, multipliedFieldName};
    }

    @Override
    protected String[] getInvolvedNumberFiledNames() {
        return new String[]{PROPERTY_CURR_RATE, multipliedFieldName};
    }
    private static final Log LOG = LogFactory.getLog(CurrRate_X.class);
    private static final String PROPERTY_CURR_RATE = "currRate";
    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_ORG_ID = "orgId";
    private static final String TITLE = "T";
    private static final String PACKAGE = "Z";
    private final boolean ignoreLineType;
    private static final String EMPTY = "";
    private final boolean doHomeRound;
    private final String multipliedFieldName;
}
