/*
 * Checks that a bean's phone property holds only digit characters. The validator reports that
 * property as its associated field and description, runs at priority 0 and asks the framework to
 * suspend other validators when it fails. validate returns null when the value passes or is null
 * or empty, a level 2 result with a bundle message for a non-digit, and an Integer.MIN_VALUE
 * result carrying the exception message when reading the property fails.
 */
package com.solrolin.app.ncustn;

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

public class CustomizePhoneIsNumericValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizePhoneIsNumericValidator.class);
    
    /**
     * Loaded once per instance; ResourceBundle.getBundle throws MissingResourceException if
     * "ncustn" cannot be found, so construction would fail then.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("ncustn", BundleControl.getAppBundleControl());

    private final String phoneFieldName = "phone";
    protected final String vipphoneFieldName;
    
    public CustomizePhoneIsNumericValidator() {
        vipphoneFieldName = phoneFieldName;
    }
    
    public CustomizePhoneIsNumericValidator(String vipPhone) {
        vipphoneFieldName = vipPhone;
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
    public void initialize(ValueContext[] vcs) {
        ApplicationHome appHome = ValueContextUtility.findApplicationHome(vcs);
        if (appHome == null) {
            return;
        }
        new ApplicationHomeVariable(appHome);
    }

    @Override
    public Validation validate(Object o, ValueContext[] vcs) {
        try {
            String vipPhone= (String) PropertyUtils.getProperty(o, vipphoneFieldName);
            // A missing or empty phone counts as valid here.
            if(vipPhone== null || vipPhone.length() == 0){
                return null;
            }
            // Scans from the last character back to the first and stops at the first non-digit:
            // for "12a4", index 3 ('4') passes and index 2 ('a') fails.
            int index = vipPhone.length();
            while(--index >= 0){
                // Character.isDigit accepts any Unicode decimal digit, such as Arabic-Indic
                // digits, while '+', '-', spaces and brackets fail.
                if(!Character.isDigit(vipPhone.charAt(index))){
                    return createBadCaseValidation();
                }
            }
            return null;
        } catch (Throwable th) {
            LOG.error("error validating",th);
            // The message may be null when the throwable has none.
            return createExceptionValidation(th.getMessage());
        }
    }
    
    @Override
    public void cleanup() {
    }
    
    private Validation createExceptionValidation(String message) {
        Validation vd = new Validation();
        // Integer.MIN_VALUE keeps an internal error apart from the level 2 result of a bad phone
        // value.
        vd.setResultLevel(Integer.MIN_VALUE);
        vd.setResultDescription(message);
        return vd;
    }
    
    private Validation createBadCaseValidation() {
        Validation vd = new Validation();
        vd.setResultLevel(2);
        vd.setResultDescription(bundle.getString("MESSAGE_VIPHONE_ISNUMBER"));
        return vd;
    }
}
