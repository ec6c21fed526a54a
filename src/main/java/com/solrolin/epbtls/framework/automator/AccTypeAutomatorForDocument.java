/*
 * The framework asks for the source and target names, then calls action on a bean when the account
 * type changes. initialize and cleanup do nothing because the work needs no context values. Each
 * target is cleared only if the bean has that property, so one instance can serve beans with
 * different field sets. Failures are logged, not rethrown.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Fires when the account type of a document changes: an account id (and its name) picked for the
 * old type no longer fits, so both are cleared for the user to pick again. The argument order is
 * account id, account name, account type, the same as AccIdAutomatorForDocument; a blank name
 * field means the document has none.
 */
class AccTypeAutomatorForDocument implements Automator {

    private static final Log LOG = LogFactory.getLog(AccTypeAutomatorForDocument.class);
    private final String accIdFieldName;
    private final String accNameFieldName;
    private final String accTypeFieldName;

    public AccTypeAutomatorForDocument(String accIdFieldName, String accNameFieldName, String accTypeFieldName) {
        this.accIdFieldName = accIdFieldName;
        this.accNameFieldName = accNameFieldName;
        this.accTypeFieldName = accTypeFieldName;
    }

    @Override
    public String getSourceFieldName() {
        return accTypeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // The name field is listed only when one is given; for example, ("accId", "", "accType")
        // yields just ["accId"].
        final List<String> targetFieldNames = new ArrayList<String>();
        targetFieldNames.add(accIdFieldName);
        if (accNameFieldName != null && accNameFieldName.length() != 0) {
            targetFieldNames.add(accNameFieldName);
        }
        return targetFieldNames.toArray(new String[targetFieldNames.size()]);
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // describe lists the bean's readable properties. Checking it first avoids the
            // exception setProperty would throw for a property the bean lacks.
            final Map describe = PropertyUtils.describe(target);
            if (describe.containsKey(accIdFieldName)) {
                PropertyUtils.setProperty(target, accIdFieldName, null);
            }
            // Uses the same blank test as getTargetFieldNames, so the fields cleared match the
            // fields reported as targets.
            if (accNameFieldName != null && accNameFieldName.length() != 0 && describe.containsKey(accNameFieldName)) {
                PropertyUtils.setProperty(target, accNameFieldName, null);
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
