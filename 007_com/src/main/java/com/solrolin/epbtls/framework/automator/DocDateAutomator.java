/*
 * Fills a document bean's dependent fields from its docDate: tax rate, currency rate, delivery or
 * due date, and fiscal year and period. initialize keeps the application home and reads the
 * CURRRATE setting once, and action depends on both, so initialize has to run before action.
 * action finds out which target properties the bean has through PropertyUtils.describe and writes
 * only those, except in the SO and SON path. The application code picks the delivery-date rule.
 * Any exception is logged and swallowed, so targets set before the failing step keep their new
 * values and later ones stay as they were.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.bean.TermsInfoBean;
import com.solrolin.epbett.util.EpbCommonQueryUtility;
import com.solrolin.epbett.util.EpbCommonSysUtility;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

class DocDateAutomator implements Automator {

    @Override
    public String getSourceFieldName() {
        return docDateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        // These are the five properties action may write; action checks each one against the
        // bean's properties, so a bean without some of them still works.
        return new String[]{taxRateFieldName, currRateFieldName, dlyDateFieldName, fyearFieldName, fperiodFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        // Kept for action, which reads the application code and the BASELINEDATE and DLYDATE
        // settings from it on every call.
        applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        if (applicationHome != null) {
            String value = EpbCommonQueryUtility.getAppSetting(new ApplicationHomeVariable(applicationHome), "CURRRATE");
            // A null or empty CURRRATE leaves the default "N", which sends action to the dated
            // currency-rate lookup.
            if (value != null && !value.isEmpty()) {
                currRateSetting = value;
            }
        }
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // appId chooses which delivery-date branch below runs; a code in none of the three
            // lists leaves dlyDate untouched.
            String appId = applicationHome.getAppCode();
            Date docDate = (Date) PropertyUtils.getProperty(bean, docDateFieldName);
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            // describe gives the bean's readable property names, so each containsKey below tests
            // whether the bean actually has that property before it is read or written.
            Map map = PropertyUtils.describe(bean);
            //tax_rate
            if (map.containsKey(taxRateFieldName)) {
                // taxId is read only when the bean has a taxRate property, and the rate is looked
                // up as of docDate.
                String taxId = (String) PropertyUtils.getProperty(bean, taxIdFieldName);
                BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
            }
            //curr_rate
            if (map.containsKey(currRateFieldName)) {
                String currId = (String) PropertyUtils.getProperty(bean, currIdFieldName);
                BigDecimal currRate;
                // Only the exact value "Y" takes the undated lookup; any other value, including
                // the default "N", looks up the rate for rate type 'S' as of the document date.
                if ("Y".equals(currRateSetting)) {
                    currRate = BusinessUtility.getCurrRate(orgId, currId);
                } else {
                    // A bean with no docDate gets the rate as of the current date instead of
                    // passing null to the lookup.
                    Date rateDate = docDate == null ? new Date() : docDate;
                    currRate = BusinessUtility.getCurrRate(orgId, currId, rateDate, new Character('S'));
                }
                PropertyUtils.setProperty(bean, currRateFieldName, currRate);
            }
            //dly_date
            if ("GR".equals(appId)
                    || "GRN".equals(appId)
                    || "RNSR".equals(appId)
                    || "RNSRN".equals(appId)
                    || "RNS".equals(appId)
                    || "RNSN".equals(appId)
                    || "SINV".equals(appId)
                    || "SINVN".equals(appId)
                    || "SCRNR".equals(appId)
                    || "SCRNRN".equals(appId)
                    || "SCRN".equals(appId)
                    || "SCRNN".equals(appId)
                    || "SDRN".equals(appId)
                    || "SDRNN".equals(appId)) {
                //GR or SINV or SCRNR or SCRNRN or SCRN or SCRNN or SDRN or SDRNN or RNS or RNSN or RNSR or RNSRN
                //baseline date: if BASELINEDATE is empty or 'A', refDate when present, else docDate; otherwise docDate
                String baselineSetting = BusinessUtility.getAppSetting(applicationHome, "BASELINEDATE");
                if (map.containsKey(dlyDateFieldName)) {
                    if (map.containsKey(termIdFieldName)) {
                        String termId = (String) PropertyUtils.getProperty(bean, termIdFieldName);
                        String suppId = (String) PropertyUtils.getProperty(bean, suppIdFieldName);
                        Date refDate = null;
                        // refDate is optional; a bean without the property, or with a null value,
                        // falls back to docDate below.
                        if (map.containsKey(refDateFieldName)) {
                            refDate = (Date) PropertyUtils.getProperty(bean, refDateFieldName);
                        }

                        Date baselineDate;
                        // With BASELINEDATE unset, empty or "A", a non-null refDate takes priority
                        // over docDate; any other value, for example "D", always counts from
                        // docDate even when refDate is set.
                        if (baselineSetting == null
                                || baselineSetting.length() == 0
                                || "A".equals(baselineSetting)) {
                            if (refDate == null) {
                                baselineDate = docDate;
                            } else {
                                baselineDate = refDate;
                            }
                        } else {
                            baselineDate = docDate;
                        }
                        // With no term id the existing dlyDate is kept; otherwise the due date
                        // comes from the terms lookup keyed by orgId, "S", the suppId value, the
                        // term and the baseline date.
                        if (termId != null && termId.length() != 0) {
                            TermsInfoBean info = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, baselineDate);
                            PropertyUtils.setProperty(bean, dlyDateFieldName, info.getDueDate());
                        }
                    }
                }
            } else if ("DN".equals(appId)
                    || "DNN".equals(appId)
                    || "RNCR".equals(appId)
                    || "RNCRN".equals(appId)
                    || "RNC".equals(appId)
                    || "RNCN".equals(appId)
                    || "INV".equals(appId)
                    || "INVN".equals(appId)
                    || "CINV".equals(appId)
                    || "CINVN".equals(appId)
                    || "CRNR".equals(appId)
                    || "CRNRN".equals(appId)
                    || "CRN".equals(appId)
                    || "CRNN".equals(appId)
                    || "DRN".equals(appId)
                    || "DRNN".equals(appId)) {
                //DN or INV or CRNR or CRNRN or CRN or CRNN or DRN or DRNN or RNC or RNCN or RNCR or RNCRN
                if (map.containsKey(dlyDateFieldName)) {
                    if (map.containsKey(termIdFieldName)) {
                        String termId = (String) PropertyUtils.getProperty(bean, termIdFieldName);
                        String custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);
                        if (termId != null && termId.length() != 0) {
                            // Unlike the branch above, no baseline setting applies here: the due
                            // date is always counted from docDate, and the lookup uses "C" with
                            // the custId value.
                            TermsInfoBean info = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, docDate);
                            PropertyUtils.setProperty(bean, dlyDateFieldName, info.getDueDate());
                        }
                    }
                }
            } else if ("SO".equals(appId)
                    || "SON".equals(appId)) {
                // DLYDATE holds a day count added to docDate; a null or blank setting leaves
                // dlyDate unchanged.
                String dlydateSetting = BusinessUtility.getAppSetting(applicationHome, "DLYDATE");
                if (dlydateSetting != null && dlydateSetting.trim().length() != 0) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(docDate);
                    // Calendar.add rolls over month and year ends, so "10" on the 25th of a 30-day
                    // month gives the 5th of the next month, and a negative count moves backward.
                    // A value that is not an integer makes valueOf throw, and the catch below logs
                    // it.
                    calendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(dlydateSetting));
                    Date dlyDate = calendar.getTime();
                    PropertyUtils.setProperty(bean, dlyDateFieldName, dlyDate);
                }
            }
            //fyear
            if (map.containsKey(fyearFieldName)) {
                //fperiod
                if (map.containsKey(fperiodFieldName)) {
                    // The bean must have both fyear and fperiod; the period is looked up from
                    // orgId and docDate, and when none is found both properties keep their values.
                    Fperiod period = BusinessUtility.getFperiod(orgId, docDate);
                    if (period != null) {
                        PropertyUtils.setProperty(bean, fyearFieldName, period.getFyear());
                        PropertyUtils.setProperty(bean, fperiodFieldName, period.getFperiod());
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only logged, so the caller gets no signal, and steps after the failing
            // one are skipped.
            LOG.error("error in action", e);
        }
    }

    @Override
    public void cleanup() {
    }
    private static final Log LOG = LogFactory.getLog(DocDateAutomator.class);
    private final String docDateFieldName = "docDate";
    private final String taxRateFieldName = "taxRate";
    /**
     * The property name is all lower case, unlike the camel-case names around it, so the bean must
     * expose it as currrate.
     */
    private final String currRateFieldName = "currrate";
    private final String orgIdFieldName = "orgId";
    private final String taxIdFieldName = "taxId";
    private final String currIdFieldName = "currId";
    private final String dlyDateFieldName = "dlyDate";
    private final String refDateFieldName = "refDate";
    private final String suppIdFieldName = "suppId";
    private final String custIdFieldName = "custId";
    private final String termIdFieldName = "termId";
    private final String fyearFieldName = "fyear";
    private final String fperiodFieldName = "fperiod";
    /**
     * Set by initialize and read on every action call.
     */
    private ApplicationHome applicationHome;
    /**
     * This default applies when CURRRATE is absent or empty; only "Y" switches currency rates to
     * the undated lookup.
     */
    private String currRateSetting = "N";
}
