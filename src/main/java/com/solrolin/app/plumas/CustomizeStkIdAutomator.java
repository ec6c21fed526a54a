/*
 * Copies stock details onto a PLU bean. The framework reads its trigger field from
 * getSourceFieldName and its output fields from getTargetFieldNames. action then reads stkId and
 * looks up the matching STKMAS row. It copies the row's values through set, which writes a value
 * only when the bean exposes a property of that name.
 */
package com.solrolin.app.plumas;

import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.pst.entity.Stkmas;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the stock id of a PLU changes, fills its name, model, unit and attribute ids from the
 * STKMAS row of that stock id. Fields the bean does not have are skipped; an unknown stock id
 * leaves the fields as they are.
 */
class CustomizeStkIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(CustomizeStkIdAutomator.class);
    private final String stkIdFieldName = "stkId";
    private final String nameFieldName = "name";
    private final String nameLangFieldName = "nameLang";
    private final String modelFieldName = "model";
    private final String uomIdFieldName = "uomId";
    private final String stkattr1IdFieldName = "stkattr1Id";
    private final String stkattr2IdFieldName = "stkattr2Id";
    private final String stkattr3IdFieldName = "stkattr3Id";
    private final String stkattr4IdFieldName = "stkattr4Id";
    private final String stkattr5IdFieldName = "stkattr5Id";

    @Override
    public String getSourceFieldName() {
        return stkIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the same nine fields that action writes, in the same order.
        return new String[]{nameFieldName, nameLangFieldName, modelFieldName, uomIdFieldName,
            stkattr1IdFieldName, stkattr2IdFieldName, stkattr3IdFieldName, stkattr4IdFieldName, stkattr5IdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // The cast fails if the stkId property is not a String. The catch below logs that
            // failure.
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            // A null or empty stock id returns before any query runs. Clearing stkId therefore
            // keeps the values copied earlier.
            if (stkId == null || stkId.length() == 0) {
                return;
            }
            Stkmas stkmas = EpbApplicationUtility.getSingleEntityBeanResult(Stkmas.class, "SELECT * FROM STKMAS WHERE STK_ID = ?", Arrays.asList(new Object[]{stkId}));
            if (stkmas == null) {
                return;
            }
            // The map is used only to test which property names exist. For example, a bean without
            // nameLang skips that field and still gets the other eight.
            Map<String, Object> props = PropertyUtils.describe(bean);
            set(bean, props, nameFieldName, stkmas.getName());
            set(bean, props, nameLangFieldName, stkmas.getNameLang());
            set(bean, props, modelFieldName, stkmas.getModel());
            set(bean, props, uomIdFieldName, stkmas.getUomId());
            set(bean, props, stkattr1IdFieldName, stkmas.getStkattr1Id());
            set(bean, props, stkattr2IdFieldName, stkmas.getStkattr2Id());
            set(bean, props, stkattr3IdFieldName, stkmas.getStkattr3Id());
            set(bean, props, stkattr4IdFieldName, stkmas.getStkattr4Id());
            set(bean, props, stkattr5IdFieldName, stkmas.getStkattr5Id());
        } catch (Throwable throwable) {
            // Any failure is logged and not rethrown. Fields set before the failure keep their new
            // values.
            LOG.error("error in action", throwable);
        }
    }

    private void set(Object bean, Map<String, Object> props, String fieldName, Object value) throws Exception {
        if (props.containsKey(fieldName)) {
            // A null column is written as null, so a STKMAS row with no model clears the bean's
            // model.
            PropertyUtils.setProperty(bean, fieldName, value);
        }
    }

    @Override
    public void cleanup() {
    }
}
