/*
 * Rejects an estimated arrival or departure date that is earlier than today. The check covers one
 * named date field of a bean. It is skipped when the instance was built with early dates allowed.
 * The framework takes the field from getAssociatedFieldNames and calls validate for each check. A
 * null result means the value passes, and an error-level Validation carries the bundle message.
 * Any failure while reading or casting the field is logged and treated as a pass.
 */
package com.solrolin.app.mlsch;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.Date;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Without the EARLYDAY privilege an estimated arrival or departure date may not lie before today.
 */
class CustomizeEtDateValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeEtDateValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("mlsch", BundleControl.getAppBundleControl());
    private final String fieldName;
    /**
     * Fixed at construction; when true, validate returns null before the field is even read.
     */
    private final boolean earlyDateAllowed;

    CustomizeEtDateValidator(String fieldName, boolean earlyDateAllowed) {
        this.fieldName = fieldName;
        this.earlyDateAllowed = earlyDateAllowed;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{fieldName};
    }

    @Override
    public String getDescription() {
        return bundle.getString("VALIDATOR_ET_DATE");
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        if (earlyDateAllowed) {
            return null;
        }
        try {
            final Date date = (Date) PropertyUtils.getProperty(bean, fieldName);
            // A date equal to today is not before it and passes; only strictly earlier dates, such
            // as yesterday, reach the error below.
            if (date == null || !date.before(BusinessUtility.today())) {
                return null;
            }
            final Validation validation = new Validation();
            validation.setResultLevel(Validation.RESULT_LEVEL_ERROR);
            validation.setResultDescription(bundle.getString("MESSAGE_DATE_BEFORE_TODAY"));
            return validation;
        } catch (Throwable throwable) {
            LOG.error("error validating", throwable);
            return null;
        }
    }

    @Override
    public void cleanup() {
    }
}
