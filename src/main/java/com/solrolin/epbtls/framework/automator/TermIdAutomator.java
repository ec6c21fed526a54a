/*
 * Computes a due date from the bean's payment term and writes it into the bean's dlyDate property.
 * action reads bean properties by reflection and takes the organisation from the ApplicationHome
 * found in the contexts. It then picks a supplier ("S") or customer ("C") lookup from the
 * application code; any other code leaves the bean untouched. EpbCommonSysUtility.getTermsDueDate
 * does the lookup, and the due date of its result is copied into dlyDate. initialize and cleanup
 * keep no state.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class TermIdAutomator implements Automator {

    /**
     * Reports termId as the source field; getTargetFieldNames reports dlyDate, the only property
     * action writes.
     */
    public String getSourceFieldName() {
        return termIdFieldName;
    }

    public String[] getTargetFieldNames() {
        return new String[]{ dlyDateFieldName };
    }

    /**
     * No setup is needed, because action finds the ApplicationHome in the contexts it receives on
     * each call.
     */
    public void initialize(ValueContext[] contexts) {
        return;
    }

    /**
     * Any Throwable, such as a missing property or a failed lookup, is logged and swallowed, so
     * the bean keeps its previous dlyDate and the caller sees no error.
     */
    public void action(Object bean, ValueContext[] contexts) {
        try {
            // describe gives the bean's readable property names, and containsKey on that map is
            // how optional properties such as locId, refDate or dlyDate are tested before reading,
            // since getProperty on a missing property throws.
            Map<String, Object> beanMap = PropertyUtils.describe(bean);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
            String orgId = applicationHome.getOrgId();
            String locId;
            // A locId on the bean overrides the login location; it is used only to fetch the
            // BASELINEDATE setting in the supplier branch.
            if (beanMap.containsKey(locIdFieldName)) {
                locId = (String) PropertyUtils.getProperty(bean, locIdFieldName);
            } else {
                locId = applicationHome.getLocId();
            }

            String appCode = applicationHome.getAppCode();
            // docDate is read for every bean before the code check, so a bean without a docDate
            // property fails here into the catch, even when its code would need no date.
            Date docDate = (Date)PropertyUtils.getProperty(bean, docDateFieldName);
            // Supplier-side codes: the due date is looked up with party type "S" against suppId;
            // each code is listed with and without a trailing N.
            if ("GR".equals(appCode) || "GRN".equals(appCode)
                    || "RNSR".equals(appCode) || "RNSRN".equals(appCode) || "RNS".equals(appCode) || "RNSN".equals(appCode)
                    || "SINV".equals(appCode) || "SINVN".equals(appCode)
                    || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode) || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                    || "SDRN".equals(appCode) || "SDRNN".equals(appCode)
                    || "WGR".equals(appCode) || "WGRN".equals(appCode) 
                    || "WGRR".equals(appCode) || "WGRRN".equals(appCode) 
                    || "WPO".equals(appCode) || "WPON".equals(appCode) 
                    || "WPOCHG".equals(appCode) || "WPOCHGN".equals(appCode)
                    || "WPR".equals(appCode) || "WPRN".equals(appCode) 
                    || "CONSIGN".equals(appCode) || "CONSIGNN".equals(appCode)) {
                // Both the term and the target must exist on the bean, or nothing happens; suppId
                // is then read unconditionally, so it must exist too or the catch ends the call.
                if(beanMap.containsKey(dlyDateFieldName) && beanMap.containsKey(termIdFieldName)){
                    // BASELINEDATE picks the base date: a non-blank value other than "A" always
                    // uses docDate, while "A" or a blank value uses refDate when the bean has a
                    // non-null one, else docDate. Example: setting "A" with refDate set gives
                    // refDate; any other non-blank setting with refDate set gives docDate.
                    String baselinedate = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "BASELINEDATE");
                    String termId = (String) PropertyUtils.getProperty(bean, termIdFieldName);
                    String suppId = (String) PropertyUtils.getProperty(bean, suppIdFieldName);
                    Date refDate = null;
                    if (beanMap.containsKey(refDateFieldName)) {
                        refDate = (Date) PropertyUtils.getProperty(bean, refDateFieldName);
                    }

                    // A null or empty term leaves dlyDate as it was rather than clearing it.
                    if (termId != null && termId.length() != 0) {
                        TermsInfoBean termsInfoBean = null;
                        if (baselinedate != null && baselinedate.length() != 0) {
                            if (!"A".equals(baselinedate)) {
                                termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, docDate);
                            } else {
                                if (refDate == null) {
                                    termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, docDate);
                                } else {
                                    termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, refDate);
                                }
                            }
                        } else {
                            if (refDate == null) {
                                termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, docDate);
                            } else {
                                termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, refDate);
                            }
                        }                            
                        // If getTermsDueDate returns null, the NullPointerException here is caught
                        // and logged and dlyDate stays unchanged.
                        PropertyUtils.setProperty(bean, dlyDateFieldName, termsInfoBean.getDueDate());
                    }
                }
            } else if ("DN".equals(appCode) || "DNN".equals(appCode)
                    || "RNCR".equals(appCode) || "RNCRN".equals(appCode)
                    || "RNC".equals(appCode) || "RNCN".equals(appCode)
                    || "INV".equals(appCode) || "INVN".equals(appCode)
                    || "CINV".equals(appCode) || "CINVN".equals(appCode)
                    || "CRNR".equals(appCode) || "CRNRN".equals(appCode)
                    || "CRN".equals(appCode) || "CRNN".equals(appCode)
                    || "DRN".equals(appCode) || "DRNN".equals(appCode)) {
                if(beanMap.containsKey(dlyDateFieldName) && beanMap.containsKey(termIdFieldName)){
                    String termId = (String) PropertyUtils.getProperty(bean, termIdFieldName);
                    String custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);
                    if (termId != null && termId.length() != 0) {
                        TermsInfoBean termsInfoBean = null;
                        termsInfoBean = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, docDate);

                        PropertyUtils.setProperty(bean, dlyDateFieldName, termsInfoBean.getDueDate());
                    }
                }
            }

        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    public void cleanup() {
        return;
    }

    private static final Log LOG = LogFactory.getLog(TermIdAutomator.class);
    /**
     * Bean property names used by reflection; renaming a bean property needs the matching change
     * here, or the containsKey checks skip it and the direct reads throw.
     */
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String termIdFieldName = "termId";
    private final String docDateFieldName = "docDate";
    private final String dlyDateFieldName = "dlyDate";
    private final String refDateFieldName = "refDate";
    private final String suppIdFieldName = "suppId";
    private final String custIdFieldName = "custId";
}
