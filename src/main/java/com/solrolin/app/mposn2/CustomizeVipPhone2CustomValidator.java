/*
 * Checks the length of a bean's vipPhone2 property against POSVIP application settings. initialize
 * must run first: it reads HPCHECKCONT and, only when that is "Y", the required length HPCHECKLTH.
 * validate then compares the phone length with that number, and a null return means the value
 * passes. cleanup clears both settings, so a validate after cleanup, or after an initialize that
 * found no application home, checks nothing.
 */
package com.solrolin.app.mposn2;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeVipPhone2CustomValidator implements Validator {
    private static final Log LOG = LogFactory.getLog(CustomizeVipPhone2CustomValidator.class);
    private final String errorDescription = "Number of Phone must be:";
    private final String vipPhone2FieldName = "vipPhone2";
    private final String stringY = "Y";
//    私有变量
    private String hpchklengthSetting;
    private String hpcontSetting;


    public CustomizeVipPhone2CustomValidator() {
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{vipPhone2FieldName};
    }

    @Override
    public String getDescription() {
        return vipPhone2FieldName;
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
        // Without an application home the settings keep their current values, which are null on a
        // fresh instance.
        ApplicationHome home = ValueContextUtility.findApplicationHome(contexts);
        if (home == null) {
            return;
        }
        ApplicationHomeVariable variable = new ApplicationHomeVariable(home);
        variable.setHomeAppCode("POSVIP");
        hpcontSetting = EpbCommonQueryUtility.getAppSetting(variable, "HPCHECKCONT");
        //如果不判断就直接返回
        if (!stringY.equals(hpcontSetting)) {
            return;
        }
        hpchklengthSetting = EpbCommonQueryUtility.getAppSetting(variable, "HPCHECKLTH");

    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            //如果不判断就直接返回
            if (!stringY.equals(hpcontSetting)) {
                return null;
            }
            // A missing or empty phone passes; only a non-empty value is measured.
            String vipPhone2 = (String) PropertyUtils.getProperty(bean, vipPhone2FieldName);
            if (vipPhone2 == null || vipPhone2.length() == 0) {
                return null;
            }
            // The setting is parsed through BigDecimal, so "8.0" becomes 8; a missing or
            // non-numeric setting throws here and ends in the catch below.
            final int hpchklength = new BigDecimal(hpchklengthSetting).intValue();
            if (vipPhone2.length() == hpchklength) {
                return null;
            }
            // E.g. with HPCHECKLTH "8", the seven-character "1234567" fails with the description
            // "Number of Phone must be:8".
            return createBadCaseValidation();
        } catch (Throwable ex) {
            // Any failure, including a property lookup error or a non-String value, is logged and
            // returned as a validation at level Integer.MIN_VALUE carrying the exception message.
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
        hpchklengthSetting = null;
        hpcontSetting = null;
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
        validation.setResultDescription(errorDescription + hpchklengthSetting);
        return validation;
    }
}
