/*
 * Checks that a bean's PLU identifier passes the lookup selected by the PLU type given at
 * construction. initialize takes the organisation, location, user and app code from the
 * application home found in the value contexts. validate reads the configured field reflectively
 * and passes those home values to the matching EpPluUtility check. A passing check returns null
 * and a failing one returns a Validation. validate also records the last non-empty id for
 * getDescription, so initialize has to run first or the checks receive null home values.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.EpPluUtility;

import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PluIdValidator implements Validator {

    public String[] getAssociatedFieldNames() {
        return new String[]{pluIdFieldName};
    }

    public String getDescription() {
        // Shows the field name and the last id validate saw; for example field pluId and id A100
        // give "pluId (A100)". Before any non-empty id has been validated, string concatenation
        // makes the value part read "(null)".
        return pluIdFieldName + SPACE + LEFT_P + pluIdValue + RIGHT_P;
    }

    public int getPriority() {
        return 0;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] vc) {
        ApplicationHome home = ValueContextUtility.findApplicationHome(vc);
        // Without an application home the home fields keep whatever they already held.
        if (home == null) {
            return;
        }
        homeOrgId = home.getOrgId();
        homeLocId = home.getLocId();
        homeUserId = home.getUserId();
        homeAppCode = home.getAppCode();
    }

    public Validation validate(Object bean, ValueContext[] vc) {
        try {
            String pluId = (String) PropertyUtils.getProperty(bean, pluIdFieldName);
            // A missing or empty id is not checked and passes, and the previously recorded
            // pluIdValue is kept.
            if (pluId == null || pluId.length() == 0) {
                return null;
            }
            pluIdValue = pluId;
            boolean checkOk = false;

            // Each type selects one lookup. PLUMASALL and PLUMASALL2 share the same check, and
            // only the supplier variant also receives the app code. A type matching none of the
            // constants leaves checkOk false, so every non-empty id then fails.
            if (PLUMASSALE.equals(pluType)) {
                checkOk = EpPluUtility.checkPlusaleutl(homeOrgId, homeLocId, homeUserId, pluId);
            } else if (PLUMASPUR.equals(pluType)) {
                checkOk = EpPluUtility.checkPlupurutl(homeOrgId, homeLocId, homeUserId, pluId);
            } else if (PLUMASALL.equals(pluType)) {
                checkOk = EpPluUtility.checkPluallutl(homeOrgId, homeLocId, homeUserId, pluId);
            } else if (PLUMASALL2.equals(pluType)) {
                checkOk = EpPluUtility.checkPluallutl(homeOrgId, homeLocId, homeUserId, pluId);
            } else if (PLUMASSALECUST.equals(pluType)) {
                checkOk = EpPluUtility.checkPlusalecustutl(homeOrgId, homeLocId, homeUserId, pluId);
            } else if (PLUMASPURSUPP.equals(pluType)) {
                checkOk = EpPluUtility.checkPlupursupputl(homeOrgId, homeLocId, homeUserId, homeAppCode, pluId);
            } else if (PLUMASINV.equals(pluType)) {
                checkOk = EpPluUtility.checkPluinvutl(homeOrgId, homeLocId, homeUserId, pluId);
            }

            return checkOk ? null : createBadCaseValidation();

        } catch (Throwable t) {
            LOG.error("error validating", t);
            return createExceptionValidation(t.getMessage());
        }
    }

    public void cleanup() {
        homeLocId = null;
        homeOrgId = null;
        homeAppCode = null;
    }

    private Validation createExceptionValidation(String message) {
        Validation v = new Validation();
        // Integer.MIN_VALUE marks an error result and keeps it apart from the level 2 used for a
        // failed lookup.
        v.setResultLevel(Integer.MIN_VALUE);
        v.setResultDescription(message);
        return v;
    }

    private Validation createBadCaseValidation() {
        Validation v = new Validation();
        v.setResultLevel(2);
        // The failure text is read from the epbtls bundle under key MESSAGE_NO_MATCH_PLU.
        v.setResultDescription(bundle.getString("MESSAGE_NO_MATCH_PLU"));
        return v;
    }
    private final static Log LOG = LogFactory.getLog(PluIdValidator.class);
    /**
     * This initializer runs on every construction, so a missing bundle throws from the constructor
     * rather than from validate.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());

    /**
     * Reads the id from the property named pluId.
     */
    public PluIdValidator(String pluType) {
        this.pluType = pluType;
        this.pluIdFieldName = PLU_ID;
    }

    public PluIdValidator(String pluType, String pluIdFieldName) {
        this.pluType = pluType;
        this.pluIdFieldName = pluIdFieldName;
    }
    /**
     * Compared with equals in validate, so it has to match one of the constants exactly, including
     * case.
     */
    private final String pluType;
    private final static String PLU_ID = "pluId";
    private final static String PLUMASSALE = "PLUMASSALE";
    private final static String PLUMASPUR = "PLUMASPUR";
    private final static String PLUMASALL = "PLUMASALL";
    private final static String PLUMASALL2 = "PLUMASALL2";
    private final static String PLUMASSALECUST = "PLUMASSALECUST";
    private final static String PLUMASPURSUPP = "PLUMASPURSUPP";
    private final static String PLUMASINV = "PLUMASINV";
    private final static String LEFT_P = "(";
    private final static String RIGHT_P = ")";
    private final static String EMPTY = "";
    private final static String SPACE = " ";
    private final String pluIdFieldName;
    private final String stringN = "N";
    private String homeOrgId;
    private String homeLocId;
    private String homeUserId;
    private String homeAppCode;
    private String pluIdValue = null;
}
