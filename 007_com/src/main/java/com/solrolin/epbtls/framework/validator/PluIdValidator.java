/*
 * Validator that checks a PLU id on a bean against one of several PLU masters, chosen by the
 * pluType given at construction. initialize takes the organisation, location and application code
 * from the application home. validate reads the PLU id property and looks it up with the matching
 * utility, and it accepts the id only when the result has a non-empty stock id. A miss yields a
 * level 2 validation with a localized message. An exception yields one at Integer.MIN_VALUE
 * carrying the exception message. It reports priority 0 and true for suspending others on failure.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbett.bean.PluBean;
import com.solrolin.epbett.util.EpPluallutl;
import com.solrolin.epbett.util.EpPlupurutl;
import com.solrolin.epbett.util.EpPlusaleutl;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

@SuppressWarnings(value = {"nullness", "rawtypes", "unchecked"})
public class PluIdValidator implements Validator {

    @Override
    public String[] getAssociatedFieldNames() {
        // The checked field is pluId unless the two-argument constructor named another one.
        return new String[]{pluIdFieldName};
    }

    @Override
    public String getDescription() {
        return pluIdFieldName;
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
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an application home the three values keep what they had, which is null before
        // the first initialize and after cleanup, and lookups then run with those nulls.
        if (applicationHome == null) {
            return;
        }

        homeOrgId = applicationHome.getOrgId();
        homeLocId = applicationHome.getLocId();
        homeAppCode = applicationHome.getAppCode();
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            // The cast means a non-String property throws a ClassCastException, which becomes an
            // exception validation. A null or empty PLU id is accepted without a lookup.
            String pluId = (String) PropertyUtils.getProperty(bean, pluIdFieldName);
            if (pluId == null || pluId.length() == 0) {
                return null;
            }
            // The chain below compares from the constant side, so a null or unknown pluType
            // matches no branch and this fresh bean is the one checked.
            PluBean pluBean = new PluBean();

            // look up the PLU in the master matching the PLU type
            if (this.plumassale.equals(pluType)) {
                pluBean = EpPlusaleutl.getPlusaleutl(homeOrgId, homeLocId, pluId, stringN);
            } else if (this.plumaspur.equals(pluType)) {
                pluBean = EpPlupurutl.getPlupurutl(homeOrgId, homeLocId, pluId, stringN);
            } else if (this.plumasall.equals(pluType)) {
                pluBean = EpPluallutl.getPluallutl(homeOrgId, homeLocId, pluId, stringN);
            } else if (this.plumasall2.equals(pluType)) {
                // PLUMASALL and PLUMASALL2 use the same lookup.
                pluBean = EpPluallutl.getPluallutl(homeOrgId, homeLocId, pluId, stringN);
            } else if (this.plumassalecust.equals(pluType)) {
                pluBean = EpPlusaleutl.getPlusalecustutl(homeOrgId, homeLocId, pluId, stringN);
            } else if (this.plumaspursupp.equals(pluType)) {
                // Only the supplier lookup also receives the application code.
                pluBean = EpPlupurutl.getPlupursupputl(homeOrgId, homeLocId, homeAppCode, pluId, stringN);
            } else if (this.plumasinv.equals(pluType)) {
                pluBean = EpPluallutl.getPluInvutl(homeOrgId, homeLocId, pluId, stringN);
            }

            // A null result, a null stock id and an empty stock id all count as not found; for
            // example, a returned bean whose stkId is "" gives the level 2 validation.
            if (pluBean != null && pluBean.getStkId() != null && pluBean.getStkId().length() != 0) {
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
        // Clears the home values, so a validate after cleanup looks up with nulls until initialize
        // runs again.
        homeLocId = null;
        homeOrgId = null;
        homeAppCode = null;
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE sets an error result apart from the level 2 used for an unmatched PLU.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_NO_MATCH_PLU"));
        return validation;
    }
    private static final Log LOG = LogFactory.getLog(PluIdValidator.class);
    // Loaded per instance while the object is constructed, so a missing epbtls bundle makes the
    // constructor throw a MissingResourceException.
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String pluType;
    private final String PLU_ID = "pluId";
    private final String pluIdFieldName;
    private final String stringN = "N";
    private final String plumassale = "PLUMASSALE";
    private final String plumaspur = "PLUMASPUR";
    private final String plumasall = "PLUMASALL";
    private final String plumasall2 = "PLUMASALL2";
    private final String plumassalecust = "PLUMASSALECUST";
    private final String plumaspursupp = "PLUMASPURSUPP";
    private final String plumasinv = "PLUMASINV";
    private String homeOrgId;
    private String homeLocId;
    private String homeAppCode;

    public PluIdValidator(String pluType) {
        this.pluType = pluType;
        pluIdFieldName = PLU_ID;
    }

    public PluIdValidator(String pluType, String pluIdFieldName) {
        this.pluType = pluType;
        this.pluIdFieldName = pluIdFieldName;
    }
}
