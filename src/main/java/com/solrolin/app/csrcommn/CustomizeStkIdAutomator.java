/*
 * Copies a stock item's name, model, unit, and ref1 to ref4 onto the target bean when its stkId is
 * set. It reads the STKMAS row whose STK_ID matches. A blank stkId or a missing row leaves the
 * target unchanged. Each field is copied only if the target has that property. Exceptions are
 * logged, not rethrown. initialize and cleanup keep no state.
 */
package com.solrolin.app.csrcommn;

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
    private final String nameFieldName = "name";
    private final String modelFieldName = "model";
    private final String uomIdFieldName = "uomId";
    private final String ref1FieldName = "ref1";
    private final String ref2FieldName = "ref2";
    private final String ref3FieldName = "ref3";
    private final String ref4FieldName = "ref4";

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{
            nameFieldName,
            modelFieldName,
            uomIdFieldName,
            ref1FieldName,
            ref2FieldName,
            ref3FieldName,
            ref4FieldName
        };
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // A blank id returns early, so fields filled from an earlier stock id are not cleared.
            String stkId = (String) PropertyUtils.getProperty(target, stkIdFieldName);
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            // The id is the only bind parameter. A null result is treated as no stock item.
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ? ", Arrays.asList((Object) stkId));
            if (stkmas == null) {
                return;
            }
            // The property names let each copy be skipped when absent. A bean with name and uomId
            // but no model gets only those two.
            Map describeDescription = PropertyUtils.describe(target);
            if (describeDescription.containsKey(nameFieldName)) {
                // Values are copied as they are, so a null in the stock row overwrites the bean's
                // current value.
                PropertyUtils.setProperty(target, nameFieldName, stkmas.getName());
            }
            if (describeDescription.containsKey(modelFieldName)) {
                PropertyUtils.setProperty(target, modelFieldName, stkmas.getModel());
            }
            if (describeDescription.containsKey(uomIdFieldName)) {
                PropertyUtils.setProperty(target, uomIdFieldName, stkmas.getUomId());
            }
            if (describeDescription.containsKey(ref1FieldName)) {
                PropertyUtils.setProperty(target, ref1FieldName, stkmas.getRef1());
            }
            if (describeDescription.containsKey(ref2FieldName)) {
                PropertyUtils.setProperty(target, ref2FieldName, stkmas.getRef2());
            }
            if (describeDescription.containsKey(ref3FieldName)) {
                PropertyUtils.setProperty(target, ref3FieldName, stkmas.getRef3());
            }
            if (describeDescription.containsKey(ref4FieldName)) {
                PropertyUtils.setProperty(target, ref4FieldName, stkmas.getRef4());
            }

        } catch (Exception exception) {
            // Properties set before the failure keep their new values.
            LOG.error("error in action", exception);
        }
    }

    @Override
    public void cleanup() {
    }
}
