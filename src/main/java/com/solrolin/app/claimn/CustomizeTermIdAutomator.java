/*
 * Automator with the payment term as its source field that rewrites the claim's due date from the
 * claim date: with no term the due date is the claim date, otherwise
 * EpbCommonSysUtility.getTermsDueDate computes it for the supplier when one is set, else for the
 * customer. initialize stores the application home that action requires, and cleanup clears it.
 * Its steps are the same as the claim-date automator's, so both see the same due date whichever
 * field changes.
 */
package com.solrolin.app.claimn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.util.Date;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * When the claim's payment term changes, its due date is computed from the claim date and the term of its supplier (else customer).
 */
class CustomizeTermIdAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return termIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dueDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public void action(Object target, ValueContext[] valueContexts) {
        try {
            Date docDate = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            String termId = (String) PropertyUtils.getProperty(target, termIdFieldName);
            // Without a home or a claim date there is nothing to count from, so the due date keeps
            // its value.
            if (applicationHome == null || docDate == null) {
                return;
            }
            // Without a payment term the claim falls due on its date.
            if (termId == null || termId.length() == 0) {
                PropertyUtils.setProperty(target, dueDateFieldName, docDate);
                return;
            }
            // The payee is the supplier when there is one, else the customer.
            String suppId = (String) PropertyUtils.getProperty(target, suppIdFieldName);
            String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);
            boolean supplier = suppId != null && suppId.length() != 0;
            // The partner type goes with the id: "S" with suppId, and "C" with custId, which may
            // itself be null.
            TermsInfoBean termsInfoBean = EpbCommonSysUtility.getTermsDueDate(applicationHome.getOrgId(), supplier ? "S" : "C", supplier ? suppId : custId, termId, docDate);
            // A null result leaves the old due date in place rather than clearing it.
            if (termsInfoBean != null) {
                PropertyUtils.setProperty(target, dueDateFieldName, termsInfoBean.getDueDate());
            }
        } catch (Throwable t) {
            // Throwable is caught, so a failing term lookup only reaches the log.
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
        // After cleanup, action returns early until initialize runs again.
        applicationHome = null;
    }

    private static final Log LOG = LogFactory.getLog(CustomizeTermIdAutomator.class);
    private final String docDateFieldName = "docDate";
    private final String termIdFieldName = "termId";
    private final String dueDateFieldName = "dueDate";
    private final String suppIdFieldName = "suppId";
    private final String custIdFieldName = "custId";
    private ApplicationHome applicationHome;
}
