/*
 * Gives a bean a supplier id when it has none, using the injected SuppIdGenerator when
 * auto-generation is enabled. suppId is both the source and the only target field, and an id that
 * is already set is never overwritten.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeSuppIdAutomator
    implements Automator {

    /**
     * The generator is only called when autoGenerateSuppId is true.
     */
    public CustomizeSuppIdAutomator(final boolean autoGenerateSuppId, final SuppIdGenerator custIdGenerator) {
        this.autoGenerateSuppId = autoGenerateSuppId;
        this.suppIdGenerator = custIdGenerator;
    }

    public String getSourceFieldName() {
        return suppIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[] {suppIdFieldName};
    }

    public void initialize(final ValueContext[] valueContexts) {
    }

    public void action(final Object object, final ValueContext[] valueContexts) {
        try {
            final String suppId = (String)PropertyUtils.getProperty(object, suppIdFieldName);
            // A non-empty id is kept as it is; a null or "" id falls through to generation.
            if(suppId != null && suppId.length() != 0) return;

            if(this.autoGenerateSuppId) {
                PropertyUtils.setProperty(object, suppIdFieldName, suppIdGenerator.generateSuppId());
            }
        } catch (final Throwable e) {
            // A generator or reflection failure is logged and leaves suppId as it was.
            LOG.error("error in action", e);
        }
    }

    public void cleanup() {
    }

    private final static Log LOG = LogFactory.getLog(CustomizeSuppIdAutomator.class);

    private final String suppIdFieldName = "suppId"; /* case-sensitive */

    private final boolean autoGenerateSuppId;

    private final SuppIdGenerator suppIdGenerator;
}
