/*
 * Fails a phone field that contains any non-digit character, reading the field named in the
 * constructor, or vipPhone1 by default. Empty or null values pass. A non-digit gives a level 2
 * result with the bundle's not-a-number message, and an exception such as a missing property gives
 * a result at Integer.MIN_VALUE with the exception's message. No state is kept between calls.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeVipPhoneIsNumericValidator implements Validator {
    private static final Log LOG = LogFactory.getLog(CustomizeVipPhoneIsNumericValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private final String vipPhone1FieldName = "vipPhone1";
    /**
     * Protected so subclasses can see which bean property is checked; it is also what
     * getAssociatedFieldNames and getDescription report.
     */
    protected final String vipphoneFieldName;

    public CustomizeVipPhoneIsNumericValidator() {
        vipphoneFieldName = vipPhone1FieldName;
    }

    /**
     * Lets the same check run on another property such as vipPhone2; the name must be a readable
     * String property of the bean, or validate returns the exception result.
     */
    public CustomizeVipPhoneIsNumericValidator(String fieldName) {
        vipphoneFieldName = fieldName;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{vipphoneFieldName};
    }

    @Override
    public String getDescription() {
        return vipphoneFieldName;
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
    public void initialize(ValueContext[] vc) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(vc);;
        if (applicationHome == null) {
           return;
        }
        new ApplicationHomeVariable(applicationHome);
    }

    @Override
    public Validation validate(Object bean, ValueContext[] vc) {
        try {
            String vipPhone1 = (String) PropertyUtils.getProperty(bean, vipphoneFieldName);
            if (vipPhone1 == null || vipPhone1.length() == 0) {
                return null;
            }

            int size = vipPhone1.length();
            // Scans from the last character back to the first and stops at the first non-digit.
            // Character.isDigit accepts any Unicode decimal digit, so full-width digits pass while
            // "+", "-" and spaces fail; "123-45" fails on the "-".
            while (--size >= 0) {
                if (!Character.isDigit(vipPhone1.charAt(size))) {
                    return createBadCaseValidation();
                }
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }

        // Reached only when every character was a digit.
        return null;
    }

    @Override
    public void cleanup() {
        
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_VIPHONE_ISNUMBER"));
        return validation;
    }

}
