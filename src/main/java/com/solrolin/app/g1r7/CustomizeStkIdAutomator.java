/*
 * Copies statusFlg, name and uomId onto a bean from the STKMAS row whose STK_ID equals the bean's
 * own stkId. getSourceFieldName and getTargetFieldNames report those field names, and initialize
 * and cleanup are empty. action does one lookup per call through
 * EpbApplicationUtility.getSingleEntityBeanResult, with stkId bound as the single query parameter.
 */
package com.solrolin.app.g1r7;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class CustomizeStkIdAutomator implements Automator {

    private final String stkIdFieldName = "stkId";
    private final String statusFlgFieldName = "statusFlg";
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";

    @Override
    public void initialize(final ValueContext[] vcs) {
    }

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
                    statusFlgFieldName,
                    nameFieldName,
                    uomIdFieldName
                };
    }

    @Override
    public void action(final Object targetBean, final ValueContext[] vcs) {
        try {
            String stkId = (String) PropertyUtils.getProperty(targetBean, stkIdFieldName);
            // A null or empty stkId means no lookup. A null lookup result also returns early. In
            // both cases all three target fields stay unchanged.
            if (stkId != null && stkId.length() > 0) {
                Stkmas stkmas = (Stkmas)EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                                                                                        "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                                                                                        Arrays.asList(new Object[] {stkId}));
                if (stkmas == null) return;
                // Each target is set only when describe() shows the bean has that property, so a
                // bean type can receive any subset of the three values.
                Map propertyMap = PropertyUtils.describe(targetBean);
                if (propertyMap.containsKey(statusFlgFieldName)) {
                    PropertyUtils.setProperty(targetBean, statusFlgFieldName, stkmas.getStatusFlg());
                }
                if (propertyMap.containsKey(nameFieldName)) {
                    PropertyUtils.setProperty(targetBean, nameFieldName, stkmas.getName());
                }
                if (propertyMap.containsKey(uomIdFieldName)) {
                    PropertyUtils.setProperty(targetBean, uomIdFieldName, stkmas.getUomId());
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so a failure partway through can leave the
            // earlier targets already set.
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
}
