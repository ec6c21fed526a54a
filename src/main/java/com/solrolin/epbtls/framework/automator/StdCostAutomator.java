/*
 * Names stdCost as its source field but acts on nothing: it lists no target fields, and its
 * action, initialize and cleanup methods are empty, so calling them changes no bean.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class StdCostAutomator implements Automator {

    private final String stdCostFieldName = "stdCost";
    private static final transient Log LOG = LogFactory.getLog(StdCostAutomator.class);

    public StdCostAutomator() {
    }

    public String getSourceFieldName() {
        return stdCostFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{};
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public void action(Object record, ValueContext[] valueContexts) {
    }

    public void cleanup() {
    }


}
