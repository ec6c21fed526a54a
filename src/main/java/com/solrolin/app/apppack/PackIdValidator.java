/*
 * Rejects a pack id that contains a space, a tab or a period, taking its description and error
 * message from the apppack bundle. A null id passes, which leaves absence to other checks. A
 * failure to read the property becomes a failing validation carrying the exception message.
 */
package com.solrolin.app.apppack;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PackIdValidator implements Validator  {

    private static final Log LOG = LogFactory.getLog(PackIdValidator.class);

    private static final String PROPERTY_PACK_ID = "packId";
    private static final String SPACE = " ";
    private static final String TAB = "\t";
    private static final String PERIOD = ".";

    private final ResourceBundle bundle = ResourceBundle.getBundle("apppack", BundleControl.getAppBundleControl());
    /**
     * Both bundle lookups run at construction, so a missing key makes creating the validator throw
     * MissingResourceException.
     */
    private final String description = bundle.getString("VALIDATOR_PACK_ID");

    private final String message = bundle.getString("MESSAGE_NO_SPACE_AND_PERIOD_ALLOWED");

    public PackIdValidator() {
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[] {
            PROPERTY_PACK_ID
        };
    }

    @Override
    public String getDescription() {
        return description;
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
    public void initialize(final ValueContext[] valueContexts) {
    }

    @Override
    public Validation validate(final Object bean, final ValueContext[] valueContexts) {
        try {
            final String packId = (String) PropertyUtils.getProperty(bean, PROPERTY_PACK_ID);

            if (packId == null) {
                return null;
            }

            // For example, "PK01" passes, while "PK 01", "PK\t01" and "PK.01" fail; other
            // whitespace such as a newline is not checked.
            if (packId.contains(SPACE) || packId.contains(TAB) || packId.contains(PERIOD)) {
                return createErrorValidation();
            }
        }
        catch (Exception ex) {
            LOG.error("error validating packId", ex);
            // An exception, such as a missing packId property or a non-String value, is reported
            // as a failing validation at the same level 2 rather than thrown.
            return createExceptionValidation(ex);
        }

        return null;
    }

    @Override
    public void cleanup() {
    }

    /**
     * Both helpers create a fresh Validation with level 2 on each call; only the description
     * differs.
     */
    private Validation createErrorValidation() {
        final Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createExceptionValidation(final Exception exception) {
        final Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(exception.getMessage());
        return validation;
    }

}
