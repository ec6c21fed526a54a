/*
 * When parentCustId changes, loads the parent CUSTOMER row in the bean's own org and copies its
 * customer group, currency and term ID into the bean, but only into fields that are still null or
 * empty. Values the user already set are never overwritten. A blank parent id, a parent that is
 * not found, or an exception leaves the bean unchanged, apart from any fields filled before the
 * failure.
 */
package com.solrolin.app.customer;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Customer;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When a parent customer is chosen, the branch takes the parent's customer group, currency and
 * payment terms where it has none of its own yet.
 */
class CustomizeParentCustIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return parentCustIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{customergroupIdFieldName, currIdFieldName, termIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            String parentCustId = (String) PropertyUtils.getProperty(target, parentCustIdFieldName);
            String orgId = (String) PropertyUtils.getProperty(target, orgIdFieldName);
            if (parentCustId == null || parentCustId.length() == 0) {
                return;
            }
            // The parent is looked up in the org read from the bean, so a parent in another org is
            // not found.
            Customer parent = EpbApplicationUtility.getSingleEntityBeanResult(Customer.class,
                    "SELECT * FROM CUSTOMER WHERE CUST_ID = ? AND ORG_ID = ?", Arrays.asList(new Object[]{parentCustId, orgId}));
            if (parent == null) {
                return;
            }
            // Each field is checked on its own, so a branch that has a currency but no term still
            // gets the parent's term.
            fillWhenEmpty(target, customergroupIdFieldName, parent.getCustomergroupId());
            fillWhenEmpty(target, currIdFieldName, parent.getCurrId());
            fillWhenEmpty(target, termIdFieldName, parent.getTermId());
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    /**
     * For example, current "" and value "USD" give "USD", while current "EUR" keeps "EUR"; a null
     * parent value never clears anything.
     */
    private void fillWhenEmpty(Object target, String fieldName, String value) throws Exception {
        Object current = PropertyUtils.getProperty(target, fieldName);
        if ((current == null || current.toString().length() == 0) && value != null) {
            PropertyUtils.setProperty(target, fieldName, value);
        }
    }

    @Override
    public void cleanup() {
    }

    private static final Log LOG = LogFactory.getLog(CustomizeParentCustIdAutomator.class);
    private final String parentCustIdFieldName = "parentCustId";
    private final String orgIdFieldName = "orgId";
    private final String customergroupIdFieldName = "customergroupId";
    private final String currIdFieldName = "currId";
    private final String termIdFieldName = "termId";
}
