/*
 * Checks that the PLU id held in one property of a bean is accepted by a lookup chosen through the
 * PLU type given at construction. initialize copies the organisation, location, user and app code
 * from the ApplicationHome found among the value contexts, validate passes them with the id to the
 * matching EpPluUtility check, and cleanup clears most of them again, so initialize must come
 * before validate. A null result means the value passed.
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

/**
 * Validate the pluId with in the mas_plu record has existed or not.<br>
 * Call the view method <i>initialize</i> to initialize the applicationHome<br>
 * Call afterwards method <i>cleanup</i> to release the resources.<br>
 *
 *
 */
public class PluIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(PluIdValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private final String pluType;
    private final String PLU_ID = "pluId";
    /**
     * Bean property read by validate; it defaults to "pluId" when the one-argument constructor is
     * used.
     */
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
    private String homeUserId;
    private String homeAppCode;     

    public String[] getAssociatedFieldNames() {
        return new String[]{pluIdFieldName};
    }

    public String getDescription() {
        return pluIdFieldName;
    }

    public int getPriority() {
        return 0;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        // Without an ApplicationHome the home fields keep whatever they held before, which is null
        // on a new instance.
        if (applicationHome == null) {
            return;
        }
        homeOrgId = applicationHome.getOrgId();
        homeLocId = applicationHome.getLocId();
        homeUserId = applicationHome.getUserId();
        homeAppCode = applicationHome.getAppCode();
    }

    /**
     * Reads the configured property through PropertyUtils; a null or empty id passes with no
     * lookup. Otherwise the PLU type selects the check, with PLUMASALL and PLUMASALL2 sharing
     * checkPluallutl and only PLUMASPURSUPP also passing the app code. A type matching none of the
     * seven leaves checkOk false, so the value is reported as not found.
     */
    public Validation validate(Object object, ValueContext[] valueContexts) {
        try {
            String pluId = (String)PropertyUtils.getProperty(object, pluIdFieldName);
            if(pluId ==null || pluId.length() == 0){
                return null;
            }
            boolean checkOk = false;
            if(plumassale.equals(this.pluType)){
                checkOk = EpPluUtility.checkPlusaleutl(homeOrgId, homeLocId, homeUserId,pluId);
            }else if(plumaspur.equals(this.pluType)){
                checkOk = EpPluUtility.checkPlupurutl(homeOrgId, homeLocId, homeUserId,pluId);
            }else if(plumasall.equals(this.pluType)){
                checkOk = EpPluUtility.checkPluallutl(homeOrgId, homeLocId, homeUserId,pluId);
            }else if(plumasall2.equals(this.pluType)){
                checkOk = EpPluUtility.checkPluallutl(homeOrgId, homeLocId, homeUserId,pluId);
            }else if(plumassalecust.equals(this.pluType)){
                checkOk = EpPluUtility.checkPlusalecustutl(homeOrgId, homeLocId, homeUserId,pluId);
            }else if(plumaspursupp.equals(this.pluType)){
                checkOk = EpPluUtility.checkPlupursupputl(homeOrgId, homeLocId, homeUserId,homeAppCode,pluId);
            }else if(plumasinv.equals(this.pluType)){
                checkOk = EpPluUtility.checkPluinvutl(homeOrgId, homeLocId, homeUserId, pluId);
            }

            return checkOk ? null : createBadCaseValidation();
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    public void cleanup() {
        homeLocId = null;
        homeOrgId = null;
        homeAppCode = null;
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE marks a failure to validate, set apart from level 2, which is used for
        // a PLU that was not matched.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        // Level 2 with the localized no-match message is returned whenever the chosen check
        // reports false.
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_NO_MATCH_PLU"));
        return validation;
    }

    public PluIdValidator(String pluType) {
        this.pluType = pluType;
        this.pluIdFieldName = PLU_ID;
    }

    public PluIdValidator(String pluType, String pluIdFieldName) {
        this.pluType = pluType;
        this.pluIdFieldName = pluIdFieldName;
    }
}
