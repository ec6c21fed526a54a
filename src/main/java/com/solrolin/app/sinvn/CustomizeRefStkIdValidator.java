/*
 * Checks that the reference stock id on a line matches an active STKMAS_SUPP row for the current
 * org and for the supplier cached by initialize, also matching the line's stkId when one is
 * present. A blank refStkId, or a srcCode of "WGRN" or "WRNSN", passes without a query. A pass
 * returns null. A missing row returns a level-2 Validation with a fixed message. Any exception
 * returns a Validation at Integer.MIN_VALUE carrying the exception message, and
 * suspendOthersWhenFail asks the framework to stop other validators after a failure.
 */
package com.solrolin.app.sinvn;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.StkmasSupp;

import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeRefStkIdValidator implements Validator {

      public String[] getAssociatedFieldNames() {
        return new String[]{refStkIdFieldName};
    }

      public String getDescription() {
        return "";
    }

      public int getPriority() {
        return 0;
    }

      public boolean suspendOthersWhenFail() {
        return true;
    }

      public void initialize(ValueContext[] valueContexts) {
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // suppId comes from the surrounding context once per initialize, not from the validated
        // input, so every validate call checks against that supplier.
        suppId = (String) ValueContextUtility.findValue(valueContexts, suppIdFieldName);
    }

      @SuppressWarnings("unchecked")
    public com.bririren.framework.Validation validate(Object input, ValueContext[] valueContexts) {
        try {
            final String orgId = applicationHome.getOrgId();
            final String refStkId = (String)PropertyUtils.getProperty(input, refStkIdFieldName);
            final String srcCode = (String)PropertyUtils.getProperty(input, srcCodeFieldName);
            final String stkId = (String) PropertyUtils.getProperty(input, stkIdFieldName);
            // An empty reference id is treated as valid; only filled-in values are checked.
            if (refStkId == null || refStkId.length() == 0) {
                return null;
            }
            // Lines with these source codes skip the lookup entirely and always pass.
            if("WGRN".equals(srcCode)||"WRNSN".equals(srcCode)){
                return null; 
            }
            else {
                // hasStkId both adds the STK_ID condition and inserts stkId as the second
                // parameter, so the SQL and the parameter array must change together. For example,
                // stkId "" gives the parameters orgId, suppId, refStkId.
                final boolean hasStkId = stkId != null && stkId.length() != 0;
                List res = LocalPersistence.getResultList(StkmasSupp.class, "SELECT 1 FROM STKMAS_SUPP WHERE STATUS_FLG = 'A' AND ORG_ID = ? " + (hasStkId ? "AND STK_ID = ?" : "") + " AND SUPP_ID = ? AND STK_ID_SUPP = ?", hasStkId ? new Object[]{
                            orgId, stkId, suppId, refStkId} : new Object[]{
                            orgId,suppId, refStkId});
                // A null or empty result means no active supplier mapping, which is reported as a
                // bad case.
                if (res == null || res.isEmpty()) {
                    return createBadCaseValidation();
                } else {
                    return null;
                }
            } 
        } catch (Throwable th) {
            // Lookup failures become a validation result rather than propagating, so the field is
            // still flagged.
            LOG.error("error validating", th);
            return createExceptionValidation(th.getMessage());
        }
    }

      public void cleanup() {
    }

    private Validation createExceptionValidation(String description) {
        final Validation result = new Validation();
        // Integer.MIN_VALUE separates internal errors from the ordinary level-2 rule failure.
        result.setResultLevel(Integer.MIN_VALUE);
        result.setResultDescription(description);
        return result;
    }

    private Validation createBadCaseValidation() {
        final Validation result = new Validation();
        result.setResultLevel(2);
        result.setResultDescription(errorDescription);
        return result;
    }
    private static final Log LOG = LogFactory.getLog(CustomizeRefStkIdValidator.class);
    private final String stkIdFieldName = "stkId";
    private final String refStkIdFieldName = "refStkId";
    private final String srcCodeFieldName = "srcCode";
    private final String suppIdFieldName = "suppId";
    private final String errorDescription = "Invalid refStkId";
    private ApplicationHome applicationHome;
    private String suppId;
}
