/*
 * Rejects a vipPhone1 value whose length differs from the HPCHECKLTH application setting, which
 * initialize reads once for the application's location and organisation and cleanup clears.
 * validate passes, returning null, when the phone is empty, the setting is missing or empty, or
 * the setting is not positive. A length mismatch gives a level 2 result naming the required
 * length, and any exception gives a result at Integer.MIN_VALUE carrying its message.
 */
package com.solrolin.app.posvip;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeVipPhone1LengthValidator implements Validator {
    private static final Log LOG = LogFactory.getLog(CustomizeVipPhone1LengthValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("posvip", BundleControl.getAppBundleControl());
    private final String vipPhone1FieldName = "vipPhone1";
    private final String stringY = "Y";
    /**
     * Stays null if initialize found no ApplicationHome, and becomes null again after cleanup; in
     * both cases every value passes.
     */
    private String hpchklengthSetting;

    public CustomizeVipPhone1LengthValidator() {
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{vipPhone1FieldName};
    }

    @Override
    public String getDescription() {
        return vipPhone1FieldName;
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
        hpchklengthSetting = BusinessUtility.getAppSetting("POSVIP", applicationHome.getLocId(), applicationHome.getOrgId(), "HPCHECKLTH");
    }

    @Override
    public Validation validate(Object bean, ValueContext[] vc) {
        try {
            String vipPhone1 = (String) PropertyUtils.getProperty(bean, vipPhone1FieldName);
            if (vipPhone1 == null || vipPhone1.length() == 0) {
                return null;
            }
            if (hpchklengthSetting == null || hpchklengthSetting.length() == 0){
                return null;
            }
            // The setting is parsed as a decimal and truncated by intValue, so "8.9" requires 8
            // characters, and a non-numeric setting throws and is reported through the catch
            // below.
            BigDecimal hpchklength = new BigDecimal(hpchklengthSetting);
            if (hpchklength.intValue() <= 0){
                return null;
            }
            // Example: with the setting "8", "12345678" passes while "1234567" fails and the
            // message ends with "8".
            if (vipPhone1.length() == hpchklength.intValue()){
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
        hpchklengthSetting = null;
    }

    /**
     * Uses Integer.MIN_VALUE as the level, which keeps it apart from the level 2 used for a wrong
     * length.
     */
    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_VIPHONE_NUMBERLENGTH") + hpchklengthSetting);
        return validation;
    }

}
