/*
 * Recomputes the dlyDate of a bean from its termId, and picks one of two lookups by the
 * application code. The first group of codes calls getTermsDueDate with "S" and suppId, and takes
 * its base date from the BASELINEDATE app setting and refDate. The second group calls it with "C"
 * and custId and always uses docDate. Codes in neither group change nothing. No state is kept
 * between calls: every value is read from the target and the related contexts on each action, and
 * errors are logged.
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

/**
 * Both initialize and cleanup are empty, so an instance can be shared across targets.
 */
class TermIdAutomator implements Automator {

    private static final Log LOG = LogFactory.getLog(TermIdAutomator.class);
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String termIdFieldName = "termId";
    private final String docDateFieldName = "docDate";
    private final String dlyDateFieldName = "dlyDate";
    private final String refDateFieldName = "refDate";
    private final String suppIdFieldName = "suppId";
    private final String custIdFieldName = "custId";

    @Override
    public String getSourceFieldName() {
        return termIdFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{dlyDateFieldName};
    }

    @Override
    public void initialize(ValueContext[] relatedValueContexts) {
    }

    @Override
    public void action(Object target, ValueContext[] relatedValueContexts) {
        try {
            Map propertyMap = PropertyUtils.describe(target);
            ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(relatedValueContexts);
            // orgId always comes from the application home and never from the target.
            String orgId = applicationHome.getOrgId();
            // When the bean has a locId property, its value is used even if null; only beans
            // without that property use the home location.
            String locId = propertyMap.containsKey(locIdFieldName)
                    ? (String) PropertyUtils.getProperty(target, locIdFieldName) : applicationHome.getLocId();
            String appCode = applicationHome.getAppCode();
            // docDate is read before the code checks, so a target without that property throws
            // here, the error is logged and dlyDate is left alone.
            Date date = (Date) PropertyUtils.getProperty(target, docDateFieldName);
            if ("GR".equals(appCode)
                    || "GRN".equals(appCode)
                    || "RNSR".equals(appCode)
                    || "RNSRN".equals(appCode)
                    || "RNS".equals(appCode)
                    || "RNSN".equals(appCode)
                    || "SINV".equals(appCode)
                    || "SINVN".equals(appCode)
                    || "SCRNR".equals(appCode)
                    || "SCRNRN".equals(appCode)
                    || "SCRN".equals(appCode)
                    || "SCRNN".equals(appCode)
                    || "SDRN".equals(appCode)
                    || "SDRNN".equals(appCode)
                    || "CONSIGN".equals(appCode)
                    || "CONSIGNN".equals(appCode)) {
                // Both dlyDate and termId must exist on the bean, otherwise this code group does
                // nothing.
                if (propertyMap.containsKey(dlyDateFieldName) && propertyMap.containsKey(termIdFieldName)) {
                    // The setting is looked up by app code, location and org, and it only chooses
                    // which date feeds the due-date calculation.
                    String baseLineDate = BusinessUtility.getAppSetting(applicationHome.getAppCode(), locId, orgId, "BASELINEDATE");
                    String termId = (String) PropertyUtils.getProperty(target, termIdFieldName);
                    String suppId = (String) PropertyUtils.getProperty(target, suppIdFieldName);
                    // refDate is optional; without the property it is null, and the base date then
                    // falls back to docDate.
                    Date refDate = propertyMap.containsKey(refDateFieldName)
                            ? (Date) PropertyUtils.getProperty(target, refDateFieldName)
                            : null;
                    // A blank termId returns early and keeps the existing dlyDate.
                    if (termId == null || termId.length() == 0) {
                        return;
                    }
                    // a set baseline other than "A" uses the document date, otherwise the reference date when present
                    TermsInfoBean termsDueDate = EpbCommonSysUtility.getTermsDueDate(
                            orgId,
                            "S",
                            suppId,
                            termId,
                            (baseLineDate != null
                                    && baseLineDate.length() != 0
                                    && !"A".equals(baseLineDate))
                                            ? date
                                            : (refDate == null
                                                    ? date
                                                    : refDate));
                    // The due date from the returned bean overwrites dlyDate unconditionally,
                    // including with null.
                    PropertyUtils.setProperty(target, dlyDateFieldName, termsDueDate.getDueDate());
                }
            } else if ("DN".equals(appCode)
                    || "DNN".equals(appCode)
                    || "RNCR".equals(appCode)
                    || "RNCRN".equals(appCode)
                    || "RNC".equals(appCode)
                    || "RNCN".equals(appCode)
                    || "INV".equals(appCode)
                    || "INVN".equals(appCode)
                    || "CINV".equals(appCode)
                    || "CINVN".equals(appCode)
                    || "CRNR".equals(appCode)
                    || "CRNRN".equals(appCode)
                    || "CRN".equals(appCode)
                    || "CRNN".equals(appCode)
                    || "DRN".equals(appCode)
                    || "DRNN".equals(appCode)) {
                if (propertyMap.containsKey(dlyDateFieldName) && propertyMap.containsKey(termIdFieldName)) {
                    String termId = (String) PropertyUtils.getProperty(target, termIdFieldName);
                    String custId = (String) PropertyUtils.getProperty(target, custIdFieldName);
                    // As in the first group, a blank termId leaves dlyDate unchanged.
                    if (termId == null || termId.length() == 0) {
                        return;
                    }
                    TermsInfoBean termsDueDate = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, date);
                    PropertyUtils.setProperty(target, dlyDateFieldName, termsDueDate.getDueDate());
                }
            } 
        } catch (Throwable t) {
            LOG.error("error in action", t);
        }
    }

    @Override
    public void cleanup() {
    }
}
