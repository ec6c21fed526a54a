/*
 * Keeps a bean's discount number in step with its discount text: action passes discChr to
 * Calculator.getNetDiscount and writes the result to discNum. Both property names are fixed.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.solrolin.epbtls.maths.Calculator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DiscNumAutomator implements Automator {

    private static final transient Log LOG = LogFactory.getLog(DiscNumAutomator.class);
    private final String discChrFieldName = "discChr";
    private final String discNumFieldName = "discNum";

    @Override
    public String getSourceFieldName() {
        return discChrFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{discNumFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            String discChr = (String) PropertyUtils.getProperty(bean, discChrFieldName);
            // A null or empty text leaves discNum as it was rather than clearing it; an exception
            // from the calculator or from a missing property is logged and swallowed.
            if (discChr != null && discChr.length() != 0) {
                BigDecimal discNum = Calculator.getNetDiscount(discChr);
                PropertyUtils.setProperty(bean, discNumFieldName, discNum);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
