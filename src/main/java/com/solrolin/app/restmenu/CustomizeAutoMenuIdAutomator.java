/*
 * Fills in a missing menu id on a target bean. When the bean's menuId property is null or empty
 * and auto-generation was enabled at construction, the injected generator's result is written into
 * that property. The automator reads and writes the same field, so menuId is both its source and
 * its only target. initialize and cleanup keep no state.
 */
package com.solrolin.app.restmenu;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeAutoMenuIdAutomator implements Automator {
    public CustomizeAutoMenuIdAutomator(boolean autoGenerateMenuId, MenuIdGenerator menuIdGenerator) {
        this.autoGenerateMenuId = autoGenerateMenuId;
        this.menuIdGenerator = menuIdGenerator;
    }

    public String getSourceFieldName() {
        return this.menuIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{this.menuIdFieldName};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    /**
     * Errors from the property access or from the generator are logged and not rethrown, so a
     * failed call leaves the bean as it was. A non-empty existing id is never overwritten.
     */
    public void action(Object curTargetObject, ValueContext[] valueContexts) {
        try {
            String oldMenuId = (String) PropertyUtils.getProperty(curTargetObject, this.menuIdFieldName);

            if (oldMenuId == null || oldMenuId.length() == 0) {
                if (this.autoGenerateMenuId) {
                    // Whatever generateMenuId returns is stored as is, including the null it
                    // returns when it reports a failure.
                    PropertyUtils.setProperty(curTargetObject, this.menuIdFieldName, this.menuIdGenerator.generateMenuId());
                }
            }
        } catch (Throwable th) {
            LOG.error("error in action", th);
        }
    }

    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeAutoMenuIdAutomator.class);
    private final String menuIdFieldName = "menuId";
    private final boolean autoGenerateMenuId;
    private final MenuIdGenerator menuIdGenerator;
}
