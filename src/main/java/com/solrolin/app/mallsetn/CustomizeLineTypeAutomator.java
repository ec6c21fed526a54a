/*
 * Derives a bean's lineSign from its lineType: 'E' gives '-', and any other value, including null,
 * gives '+'. The resulting sign is what CustomLineCalculator reads to negate or keep a line
 * amount. No state is kept, so initialize and cleanup do nothing.
 */
package com.solrolin.app.mallsetn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeLineTypeAutomator implements Automator {

    private static final Log LOG =
            LogFactory.getLog(CustomizeLineTypeAutomator.class);

    private static final String PROPERTY_LINE_TYPE = "lineType";
    private static final String PROPERTY_LINE_SIGN = "lineSign";
    
    private static final Character POSITIVE_NUMBER = '+';
    private static final Character NEGATIVE_NUMBER = '-';
    
    private static final Character EXPENSES = 'E';
    /**
     * Gets the source field name.
     */
    public String getSourceFieldName() {
        return PROPERTY_LINE_TYPE;
    }

    /**
     * Gets the target field names.
     */
    public String[] getTargetFieldNames() {
        return new String[]{PROPERTY_LINE_SIGN};
    }

    /**
     * Initializes the automator.
     */
    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Performs the action.
     */
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // A lineType that is not a Character throws ClassCastException, so lineSign is left
            // unchanged and the error is only logged.
            Character lineType = PropertyUtils.getProperty(target, PROPERTY_LINE_TYPE) == null ? null : (Character) PropertyUtils.getProperty(target, PROPERTY_LINE_TYPE);
            System.out.println("--lineType:" + lineType);
            // Calling equals on the EXPENSES constant keeps a null lineType on the '+' branch
            // rather than throwing.
            if(EXPENSES.equals(lineType)){
                PropertyUtils.setProperty(target, PROPERTY_LINE_SIGN, NEGATIVE_NUMBER);
            } else {
                PropertyUtils.setProperty(target, PROPERTY_LINE_SIGN, POSITIVE_NUMBER);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
            
        }
    }

    /**
     * Cleans up the automator.
     */
    public void cleanup() {
    }
}
