/*
 * Fills item details on a bean from the STKMAS stock record whose STK_ID matches the bean's stkId.
 * The record is fetched as a Stkmas entity through a single-result helper with the id bound as a
 * parameter. Each of the seven target properties is then set only when the bean exposes it.
 * initialize and cleanup do nothing, so each action call stands alone, and errors are logged
 * rather than thrown.
 */
package com.solrolin.app.kcn;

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

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String lineTypeFieldName = "lineType";
    private final String listPriceFieldName = "listPrice";
    private final String nameFieldName = "name";
    private final String uomIdFieldName = "uomId";
    private final String uomFieldName = "uom";
    private final String modelFieldName = "model";
    private final String whpackageIdFieldName = "whpackageId";
    private final String orgIdFieldName = "orgId";

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // Seven target names; stkId itself is only read, never written.
        return new String[]{lineTypeFieldName, listPriceFieldName, nameFieldName, uomIdFieldName, uomFieldName, modelFieldName, whpackageIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] vcs) {
    }

    @Override
    public void action(Object bean, ValueContext[] vcs) {
        try {
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            // A null or empty id ends the action before any query.
            if (stkId == null || stkId.length() == 0) {
                return;
            }

            // Matches on STK_ID alone, with the id passed as the single bound parameter rather
            // than concatenated.
            Stkmas stkmas = (Stkmas) EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class,
                    "SELECT * FROM STKMAS WHERE STK_ID = ? ",
                    Arrays.asList(new Object[]{stkId}));
            // A null result, meaning no record was returned, leaves every target field unchanged.
            if (stkmas == null) {
                return;
            }

            // The property map lets missing properties be skipped instead of making setProperty
            // throw.
            Map beanProperties = PropertyUtils.describe(bean);
            if (beanProperties.containsKey(lineTypeFieldName)) {
                // Values are copied as returned, nulls included, so an existing bean value can be
                // overwritten with null.
                PropertyUtils.setProperty(bean, lineTypeFieldName, stkmas.getLineType());
            }

            if (beanProperties.containsKey(listPriceFieldName)) {
                PropertyUtils.setProperty(bean, listPriceFieldName, stkmas.getListPrice());
            }

            if (beanProperties.containsKey(nameFieldName)) {
                PropertyUtils.setProperty(bean, nameFieldName, stkmas.getName());
            }

            if (beanProperties.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(bean, uomIdFieldName, stkmas.getUomId());
            }

            if (beanProperties.containsKey(uomFieldName)) {
                PropertyUtils.setProperty(bean, uomFieldName, stkmas.getUomId());
            }

            if (beanProperties.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(bean, modelFieldName, stkmas.getModel());
            }

            if (beanProperties.containsKey(whpackageIdFieldName)) {
                PropertyUtils.setProperty(bean, whpackageIdFieldName, stkmas.getWhpackageId());
            }

        } catch (Throwable e) {
            // Properties set before a failure stay set; the error is only logged.
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    }
}
