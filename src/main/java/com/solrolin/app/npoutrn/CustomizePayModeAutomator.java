/*
 * Sets the debit GL account from the payment mode. action first skips documents of type F, then
 * needs both a pay mode and an application home. Mode "B" reads the APPREPAY row of DEFACC for the
 * organisation and writes its ACC_ID. Mode "C" writes null, and any other mode leaves drGlAccId
 * unchanged. Failures are logged and swallowed.
 */
package com.solrolin.app.npoutrn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.pst.entity.Defacc;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Pay mode "B" (prepayment) fills the debit GL account from the organisation's APPREPAY default account, or clears it when there is none; mode "C" clears it. Documents of type "F" are left alone.
 */
class CustomizePayModeAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return payModeFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{glAccIdFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            // type and payMode are compared through toString, so a Character or a String holding
            // F, B or C behaves the same.
            Object type = PropertyUtils.getProperty(target, typeFieldName);
            // Type "F" manages the GL account itself.
            if (type != null && "F".equals(type.toString())) {
                return;
            }
            Object payMode = PropertyUtils.getProperty(target, payModeFieldName);
            // A null pay mode, or no application home (before initialize or after cleanup), leaves
            // the account untouched.
            if (payMode == null || applicationHome == null) {
                return;
            }
            if ("B".equals(payMode.toString())) {
                Defacc defacc = EpbApplicationUtility.getSingleEntityBeanResult(Defacc.class,
                        "SELECT * FROM DEFACC WHERE DEFACC_ID = ? AND ORG_ID = ? ", Arrays.asList(new Object[]{"APPREPAY", applicationHome.getOrgId()}));
                // An empty ACC_ID is treated the same as a missing row, so drGlAccId is set to
                // null instead of an empty string.
                String accId = defacc == null || defacc.getAccId() == null || defacc.getAccId().length() == 0 ? null : defacc.getAccId();
                PropertyUtils.setProperty(target, glAccIdFieldName, accId);
            } else if ("C".equals(payMode.toString())) {
                PropertyUtils.setProperty(target, glAccIdFieldName, null);
            }
        } catch (Throwable ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
        // After cleanup, action returns without changes until initialize runs again.
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizePayModeAutomator.class);
    private final String payModeFieldName = "payMode";
    private final String typeFieldName = "type";
    private final String glAccIdFieldName = "drGlAccId";
    private ApplicationHome applicationHome;
}
