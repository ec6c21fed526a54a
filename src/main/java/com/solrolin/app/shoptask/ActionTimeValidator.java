/*
 * Checks the bean's actionTime text by passing it through BusinessUtility.getTimeFormatValue and
 * reports a problem only when that call returns null. A blank or missing value passes, in the same
 * way as a time that normalizes. Any exception becomes a separate error result carrying the
 * exception message.
 */
package com.solrolin.app.shoptask;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 验证时间是否合法
 */
public class ActionTimeValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(ActionTimeValidator.class);
    /**
     * The epbtls bundle, loaded through the library bundle control, supplies the text for the
     * invalid-time result.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String actionTimeFieldName = "actionTime";

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Validator#getAssociatedFieldNames()
     */
    public String[] getAssociatedFieldNames() {
        return new String[]{
            actionTimeFieldName,};
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Validator#getDescription()
     */
    public String getDescription() {
        return actionTimeFieldName;
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Validator#getPriority()
     */
    public int getPriority() {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Validator#suspendOthersWhenFail()
     */
    public boolean suspendOthersWhenFail() {
        // Returning true asks the framework to hold back other validators when this one fails.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Validator#initialize(com.bririren.framework.ValueContext[])
     */
    public void initialize(ValueContext[] contexts) {
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Validator#validate(java.lang.Object,
     *      com.bririren.framework.ValueContext[])
     */
    public Validation validate(Object source, ValueContext[] contexts) {
        try {
            // The cast means a non-String actionTime property throws ClassCastException, which the
            // catch below turns into an exception result instead of a bad-time result.
            final String actionTimeString =
                    (String) PropertyUtils.getProperty(source, actionTimeFieldName);
            // A null or empty value gets the same null result as a valid time, so this validator
            // never requires a value.
            if (actionTimeString == null || actionTimeString.length() == 0) {
                return null;
            }

            final String normalizedTimeString =
                    BusinessUtility.getTimeFormatValue(actionTimeString);
            // The normalized string is only tested for null and then discarded; this validator
            // never writes it back to the bean.
            return normalizedTimeString == null
                    ? createBadCaseValidation()
                    : null;
        } catch (Throwable ex) {
            // Throwable is caught, so errors as well as exceptions, including a missing bundle
            // key, end up as a result rather than propagating.
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    /*
     * (non-Javadoc)
     * @see com.bririren.framework.Validator#cleanup()
     */
    public void cleanup() {
    }

    /**
     * Integer.MIN_VALUE marks a failure of the check itself, apart from the level 2 used for bad
     * input; the description is null when the exception had no message.
     */
    private Validation createExceptionValidation(String msg) {
        final Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(msg);
        return validation;
    }

    private Validation createBadCaseValidation() {
        final Validation validation = new Validation();
        // Level 2 is the same level SHOPTASK passes to its NotNull and foreign-key validators.
        validation.setResultLevel(2);
        validation.setResultDescription(
                bundle.getString("MESSAGE_INVALID_TIME"));
        return validation;
    }
}
