/*
 * Checks a record's emailAddr property with BusinessUtility.checkEmailFormat. validate returns
 * null when the address is empty or passes the check. When the check fails, it returns a level 2
 * result with the localized MESSAGE_INVALID_EMAIL text from the posvip bundle. When reading the
 * property or checking it throws, it returns an Integer.MIN_VALUE result carrying the exception
 * message.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeEmailAddrValidator implements Validator {

    public CustomizeEmailAddrValidator() {
        this.emailAddrFieldName = PROPERTIES_EMAIL_ADDR;
    }

    public String[] getAssociatedFieldNames() {
        return new String[] {emailAddrFieldName};
    }

    public String getDescription() {
        return emailAddrFieldName;
    }

    public int getPriority() {
        return 0;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] valueContexts) {
    }

    public Validation validate(Object object, ValueContext[] valueContexts) {
        Validation result = null;
        try {
            String emailAddr = (String) PropertyUtils.getProperty(object, emailAddrFieldName);
            // A missing or empty address is accepted and returns null, just as a well-formed one
            // does.
            if (emailAddr == null || emailAddr.length() == 0) return result;

            if (BusinessUtility.checkEmailFormat(emailAddr)) {
                return result;
            } else {
                result = createBadCaseValidation();
            }

        }  catch (Throwable t) {
            LOG.error("error validating", t);
            // Any failure, including a non-string value in the property, is reported as a result
            // instead of being thrown to the caller.
            result = createExceptionValidation(t.getMessage());
        }
        return result;
    }

    public void cleanup() {
    }

    private Validation createExceptionValidation(String exceptionMessage) {
        Validation result = new Validation();
        // Integer.MIN_VALUE sets an error result apart from the level 2 given to a badly formed
        // address.
        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(exceptionMessage);
        return result;
    }

    private Validation createBadCaseValidation() {
        Validation result = new Validation();
        result.setResultLevel(2);
        result.setResultDescription(bundle.getString("MESSAGE_INVALID_EMAIL"));
        return result;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeEmailAddrValidator.class);
    /**
     * The bundle is loaded once per instance, at construction, so a missing bundle makes
     * construction fail rather than validate.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private static final String PROPERTIES_EMAIL_ADDR = "emailAddr";
    /**
     * Set to emailAddr by the constructor; both getAssociatedFieldNames and getDescription report
     * this value.
     */
    protected final String emailAddrFieldName;
}
