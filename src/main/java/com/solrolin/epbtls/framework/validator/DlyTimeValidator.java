/*
 * Checks a delivery-time string property, dlyTime unless another name is given, by passing it to
 * BusinessUtility.getTimeFormatValue. A null or empty value passes. A null result fails at level 2
 * with the MESSAGE_INVALID_TIME text. Any exception, including a missing property or a non-string
 * value, fails at Integer.MIN_VALUE with its message.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DlyTimeValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(DlyTimeValidator.class);
    /**
     * Loaded once per instance from the epbtls bundle.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String DLY_TIME = "dlyTime";
    private final String dlyTimeFieldName;

    public DlyTimeValidator() {
        // The no-argument form validates the property named dlyTime.
        this.dlyTimeFieldName = DLY_TIME;
    }

    public DlyTimeValidator(String dlyTimeFieldName) {
        this.dlyTimeFieldName = dlyTimeFieldName;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{dlyTimeFieldName};
    }

    @Override
    public String getDescription() {
        return dlyTimeFieldName;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }

    @Override
    public void initialize(ValueContext[] contexts) {
    }

    @Override
    public Validation validate(Object target, ValueContext[] contexts) {
        try {
            
            String delyTime = (String) PropertyUtils.getProperty(target, dlyTimeFieldName);
            // No value means nothing to check, so the field passes.
            if (delyTime == null || delyTime.length() == 0) {
                return null;
            }
            
            String time = BusinessUtility.getTimeFormatValue(delyTime);
            // Only whether the result is null matters, and the formatted text is not used.
            if (time != null) {
                return null;
            }
            return createBadCaseValidation();
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String desc) {
        Validation eval = new Validation();
        // Integer.MIN_VALUE separates errors thrown during validation from the level-2 result for
        // a bad time.
        eval.setResultLevel(Integer.MIN_VALUE);
        eval.setResultDescription(desc);
        return eval;
    }

    private Validation createBadCaseValidation() {
        Validation eval = new Validation();
        eval.setResultLevel(2);
        eval.setResultDescription(bundle.getString("MESSAGE_INVALID_TIME"));
        return eval;
    }
}
