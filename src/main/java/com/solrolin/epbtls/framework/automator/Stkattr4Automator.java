/*
 * Fills a bean's pluId from its stkId, orgId and stkattr1 to stkattr5, with stkattr4 named as the
 * source field and pluId as the only target. action uses describe to learn which properties exist
 * and stops when stkId is missing or empty. It resolves orgId with a shared fallback, converts the
 * attributes to strings, calls BusinessUtility.getPluId and sets the result. Failures are caught
 * and logged; pluId is only written as the final step, so a failure leaves it unchanged.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbfrw.EpbSharedObjects;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class Stkattr4Automator implements Automator {
    /**
     * Property names that action accesses reflectively, assigned in the constructor.
     */
    private final String orgIdFieldName;
    private final String stkIdFieldName;
    private final String stkattr1FieldName;
    private final String stkattr2FieldName;
    private final String stkattr3FieldName;
    private final String stkattr4FieldName;
    private final String stkattr5FieldName;
    private final String pluIdFieldName;

    /**
     * Creates a new instance of Stkattr4Automator
     */
    Stkattr4Automator() {
        orgIdFieldName = "orgId";
        stkIdFieldName = "stkId";
        stkattr1FieldName = "stkattr1";
        stkattr2FieldName = "stkattr2";
        stkattr3FieldName = "stkattr3";
        stkattr4FieldName = "stkattr4";
        stkattr5FieldName = "stkattr5";
        pluIdFieldName = "pluId";
    }

    @Override
    public String getSourceFieldName() {
        return stkattr4FieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // A new one-element array is returned per call.
        return new String[]{pluIdFieldName};
    }

    /**
     * No state to set up; the contexts go unused.
     */
    public void initialize(final ValueContext[] valueContexts) {
    }

    public void action(final Object targetBean, final ValueContext[] valueContexts) {
        try {
            // Gives the set of readable property names, checked for orgId and pluId before they
            // are used.
            Map props = PropertyUtils.describe(targetBean);

            // stkId is mandatory; null or empty returns without changes, and a missing or
            // non-String property throws into the catch.
            String stkId = (String) PropertyUtils.getProperty(targetBean, stkIdFieldName);
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            // Falls back to EpbSharedObjects.getOrgId() when the bean has no orgId or it is null
            // or empty.
            String orgId = EMPTY;
            if (props.containsKey(orgIdFieldName)) {
                orgId = (String) PropertyUtils.getProperty(targetBean, orgIdFieldName);
            }
            if (orgId == null || orgId.length() == 0) {
                orgId = EpbSharedObjects.getOrgId();
            }

            // The computation runs only if the bean can receive pluId.
            if (props.containsKey(pluIdFieldName)) {
                // Null becomes EMPTY and other values use toString, each read twice; a missing
                // stkattr property aborts before pluId is set.
                String stkattr1 = PropertyUtils.getProperty(targetBean, stkattr1FieldName) == null ? EMPTY : PropertyUtils.getProperty(targetBean, stkattr1FieldName).toString();
                String stkattr2 = PropertyUtils.getProperty(targetBean, stkattr2FieldName) == null ? EMPTY : PropertyUtils.getProperty(targetBean, stkattr2FieldName).toString();
                String stkattr3 = PropertyUtils.getProperty(targetBean, stkattr3FieldName) == null ? EMPTY : PropertyUtils.getProperty(targetBean, stkattr3FieldName).toString();
                String stkattr4 = PropertyUtils.getProperty(targetBean, stkattr4FieldName) == null ? EMPTY : PropertyUtils.getProperty(targetBean, stkattr4FieldName).toString();
                String stkattr5 = PropertyUtils.getProperty(targetBean, stkattr5FieldName) == null ? EMPTY : PropertyUtils.getProperty(targetBean, stkattr5FieldName).toString();
                String pluId = BusinessUtility.getPluId(
                        orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, null);
                PropertyUtils.setProperty(targetBean, pluIdFieldName, pluId);
            }

        } catch (Throwable ex) {
            // Throwable is caught so nothing escapes action; the error is logged only.
            LOG.error("error in action", ex);
        }
    }

    /**
     * Nothing is held open, so there is nothing to clean up.
     */
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(Stkattr4Automator.class);
    private static final String EMPTY = "";
}
