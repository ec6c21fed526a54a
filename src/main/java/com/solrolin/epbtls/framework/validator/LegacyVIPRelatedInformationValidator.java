/*
 * Validator on the vipId field. Once initialize has captured an ApplicationHomeVariable, it passes
 * a non-empty VIP id read from the bean to EpbApplicationUtility.getRelatedInformationForVip.
 * validate returns null on every path, so it never reports a failure, and exceptions are only
 * logged. cleanup drops the home variable, so validate does nothing until initialize runs again.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbtls.EpbApplicationUtility;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LegacyVIPRelatedInformationValidator implements Validator {

    @Override
    public final String[] getAssociatedFieldNames() {
        return new String[]{PROPERTY_VIP_ID};
    }

    @Override
    public final String getDescription() {
        return null;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean suspendOthersWhenFail() {
        return false;
    }

    @Override
    public final void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome != null) {
            applicationHomeVariable = new ApplicationHomeVariable(applicationHome);
        }
    }

    @Override
    public final Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            // Not initialized, or initialized without an application home, so the VIP lookup is
            // skipped.
            if (applicationHomeVariable == null) {
                return null;
            }

            // BeanUtils.getProperty converts the value to a String, so any property type works,
            // while a bean without a readable vipId property throws and the error is logged.
            String vipId = BeanUtils.getProperty(bean, PROPERTY_VIP_ID);
            if (vipId == null || vipId.isEmpty()) {
                return null;
            }

            EpbApplicationUtility.getRelatedInformationForVip(applicationHomeVariable, vipId, null);

            return null;
        } catch (Throwable throwable) {
            // Errors from reading the property or from the utility are logged, and the result
            // stays null.
            LOG.error("error validating", throwable);
            return null;
        }
    }

    @Override
    public final void cleanup() {
        applicationHomeVariable = null;
    }

    private static final Log LOG = LogFactory.getLog(LegacyVIPRelatedInformationValidator.class);

    private static final String PROPERTY_VIP_ID = "vipId";

    private ApplicationHomeVariable applicationHomeVariable;
}
