package com.solrolin.app.grn;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When stkId changes, clears every source-document link and trace field so the line no longer
 * points at its old origin.
 */
class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String oriRecKeyFieldName = "oriRecKey";
    private final String srcCodeFieldName = "srcCode";
    private final String srcDocIdFieldName = "srcDocId";
    private final String srcLocIdFieldName = "srcLocId";
    private final String srcRecKeyFieldName = "srcRecKey";
    private final String srcLineRecKeyFieldName = "srcLineRecKey";
    private final String traceRecKeyFieldName = "traceRecKey";
    private final String srcQtyFieldName = "srcQty";

    /**
     * Returns the name of the implement's source field. When this field's
     * value is changed, the implement will be stimulated.
     *
     * @return corresponding AutomatorTarget Java bean's source field's name
     */
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    /**
     * Returns the array of name of the implement's target fields. The
     * onus of the implement's action corresponding to AutomatorTarget Java bean
     * is on automating these fields' values.
     *
     * @return corresponding AutomatorTarget Java bean's target fields' names
     */
    public String[] getTargetFieldNames() {
        return new String[]{oriRecKeyFieldName, srcCodeFieldName, srcDocIdFieldName, srcLineRecKeyFieldName, srcLocIdFieldName, srcRecKeyFieldName, srcQtyFieldName, traceRecKeyFieldName};
    }

    public void initialize(ValueContext[] vcs) {
    }

    /**
     * Action to be performed corresponding to AutomatorTarget Java bean
     *
     * @param bean corresponding AutomatorTarget Java bean
     * @param valueContexts ValueContexts
     */
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            String accId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            // An empty or null stock id leaves the source links as they are; only a real value
            // clears them.
            if (accId == null || accId.length() == 0) {
                return;
            }
            // describe lists the bean's readable properties, so each target is cleared only if
            // this bean type has it.
            Map propMap = PropertyUtils.describe(bean);
            if (propMap.containsKey(srcCodeFieldName)) {
                PropertyUtils.setProperty(bean, srcCodeFieldName, null);
            }
            if (propMap.containsKey(srcDocIdFieldName)) {
                PropertyUtils.setProperty(bean, srcDocIdFieldName, null);
            }
            if (propMap.containsKey(srcLocIdFieldName)) {
                PropertyUtils.setProperty(bean, srcLocIdFieldName, null);
            }
            if (propMap.containsKey(srcRecKeyFieldName)) {
                PropertyUtils.setProperty(bean, srcRecKeyFieldName, null);
            }
            if (propMap.containsKey(srcLineRecKeyFieldName)) {
                PropertyUtils.setProperty(bean, srcLineRecKeyFieldName, null);
            }
            if (propMap.containsKey(oriRecKeyFieldName)) {
                PropertyUtils.setProperty(bean, oriRecKeyFieldName, null);
            }
            if (propMap.containsKey(srcQtyFieldName)) {
                PropertyUtils.setProperty(bean, srcQtyFieldName, null);
            }
            if (propMap.containsKey(traceRecKeyFieldName)) {
                PropertyUtils.setProperty(bean, traceRecKeyFieldName, null);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }

    }

    public void cleanup() {
    }
}
