/*
 * The flag and the generator are both fixed at construction. initialize and cleanup do nothing, so
 * action depends only on these two fields and on the bean's current custId.
 */
package com.solrolin.app.customer;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Gives a new customer an id when none has been entered; the source and target are the same field.
 */
class CustomizeCustIdAutomator
    implements Automator {

    /**
     * With autoGenerateCustId false, action never writes anything and custIdGenerator is never
     * called.
     */
    public CustomizeCustIdAutomator(final boolean autoGenerateCustId, final CustIdGenerator custIdGenerator) {
        this.autoGenerateCustId = autoGenerateCustId;
        this.custIdGenerator = custIdGenerator;
    }

    public String getSourceFieldName() {
        return custIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {custIdFieldName};
    }

    public void initialize(final ValueContext[] valueContexts) {
    }

    public void action(final Object object, final ValueContext[] valueContexts) {
        try {
            final String custId = (String)PropertyUtils.getProperty(object, custIdFieldName);
            // An id already entered is kept, so the generator runs only for a null or empty
            // custId.
            if(custId != null && custId.length() != 0) return;

            if(this.autoGenerateCustId) {
                PropertyUtils.setProperty(object, custIdFieldName, custIdGenerator.generateCustId());
            }
        } catch (final Throwable e) {
            // Throwable is caught rather than just Exception, so even an Error from the generator
            // is only logged.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }

    private final static Log LOG = LogFactory.getLog(CustomizeCustIdAutomator.class);

    /**
     * This one field serves as both source and target, so the automator reacts to and writes the
     * same property.
     */
    private final String custIdFieldName = "custId"; /* case-sensitive */

    private final boolean autoGenerateCustId;

    private final CustIdGenerator custIdGenerator;
}
