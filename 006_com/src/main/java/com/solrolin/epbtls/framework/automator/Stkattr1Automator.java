/*
 * Keeps a bean's pluId in step with its stock id and five attribute values, and names stkattr1 as
 * its source field. getSourceFieldName and getTargetFieldNames report stkattr1 as input and pluId
 * as output. action reads stkId, orgId and all five attributes by property name through bean
 * introspection, then writes the result of BusinessUtility.getPluId into pluId. initialize and
 * cleanup keep no state and do nothing.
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

class Stkattr1Automator implements Automator {

    /**
     * Property names looked up on the bean by reflection; each must match a getter or setter name
     * exactly, or the lookup throws and the error is only logged.
     */
    private static final Log LOG = LogFactory.getLog(Stkattr1Automator.class);
    private final String orgIdFieldName = "orgId";
    private final String stkIdFieldName = "stkId";
    private final String stkattr1FieldName = "stkattr1";
    private final String stkattr2FieldName = "stkattr2";
    private final String stkattr3FieldName = "stkattr3";
    private final String stkattr4FieldName = "stkattr4";
    private final String stkattr5FieldName = "stkattr5";
    private final String pluIdFieldName = "pluId";

    /**
     * Only stkattr1 is reported, yet action reads all five attributes, so pluId depends on every
     * one of them.
     */
    @Override
    public String getSourceFieldName() {
        return stkattr1FieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{pluIdFieldName};
    }

    /**
     * Empty because action needs nothing prepared in advance.
     */
    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        // Any Throwable is logged and swallowed, for example a missing stkId property or a
        // non-String value hitting a cast; if it comes before setProperty, pluId keeps its old
        // value.
        try {
            // describe is used only to test whether the optional pluId and orgId properties exist;
            // stkId is read without such a check.
            Map map = PropertyUtils.describe(bean);
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            // The current pluId is captured before it is recomputed and passed to getPluId as the
            // last argument; a bean without pluId gets "".
            String oriPluId = map.containsKey(pluIdFieldName) ? (String) PropertyUtils.getProperty(bean, pluIdFieldName) : "";
            // With no stock id there is nothing to derive from, so the bean is left untouched.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            String orgId = "";
            if (map.containsKey(orgIdFieldName)) {
                orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            }
            // An orgId that is absent, null or empty falls back to the shared organisation id, so
            // orgId "" becomes EpbSharedObjects.getOrgId().
            if (orgId == null || orgId.length() == 0) {
                orgId = EpbSharedObjects.getOrgId();
            }

            // Without a pluId property there is nowhere to write, so the attributes are not read
            // at all.
            if (map.containsKey(pluIdFieldName)) {
                // Each getter is called twice: null becomes "" and anything else its toString, so
                // a null stkattr3 reaches getPluId as "".
                String stkattr1 = (String) (PropertyUtils.getProperty(bean, stkattr1FieldName) == null ? "" : PropertyUtils.getProperty(bean, stkattr1FieldName).toString());
                String stkattr2 = (String) (PropertyUtils.getProperty(bean, stkattr2FieldName) == null ? "" : PropertyUtils.getProperty(bean, stkattr2FieldName).toString());
                String stkattr3 = (String) (PropertyUtils.getProperty(bean, stkattr3FieldName) == null ? "" : PropertyUtils.getProperty(bean, stkattr3FieldName).toString());
                String stkattr4 = (String) (PropertyUtils.getProperty(bean, stkattr4FieldName) == null ? "" : PropertyUtils.getProperty(bean, stkattr4FieldName).toString());
                String stkattr5 = (String) (PropertyUtils.getProperty(bean, stkattr5FieldName) == null ? "" : PropertyUtils.getProperty(bean, stkattr5FieldName).toString());
                PropertyUtils.setProperty(bean, pluIdFieldName, BusinessUtility.getPluId(orgId, stkId, stkattr1, stkattr2, stkattr3, stkattr4, stkattr5, oriPluId));
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }

    }

    @Override
    public void cleanup() {
    }

}
