/*
 * Recomputes the values on a document entity that depend on its docDate: tax rate, currency rate,
 * delivery or due date, and financial year and period. The entity is handled reflectively through
 * PropertyUtils, and most writes are attempted only when a describe() snapshot shows the entity
 * has that property. The application code from the ApplicationHome in the parameters picks which
 * lookups run: a purchase-side or sales-side currency rate, and supplier terms, customer terms or
 * an SO day offset for dlyDate. All steps share one try block, so a failure stops the later steps
 * but keeps the earlier writes.
 */
package com.solrolin.epbtls.framework.automator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Automator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Fperiod;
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

    private static final Log LOG = LogFactory.getLog(DocDateAutomator.class);
    /**
     * Bean property names read or written through PropertyUtils; they must match the entity's
     * getter and setter names exactly or the presence checks fail.
     */
    private final String docDateFieldName = "docDate";
    private final String taxRateFieldName = "taxRate";
    private final String currRateFieldName = "currRate";
    private final String orgIdFieldName = "orgId";
    private final String locIdFieldName = "locId";
    private final String taxIdFieldName = "taxId";
    private final String currIdFieldName = "currId";
    private final String dlyDateFieldName = "dlyDate";
    private final String refDateFieldName = "refDate";
    private final String suppIdFieldName = "suppId";
    private final String custIdFieldName = "custId";
    private final String termIdFieldName = "termId";
    private final String fyearFieldName = "fyear";
    private final String fperiodFieldName = "fperiod";
    private static final String SO = "SO";
    private static final String SON = "SON";
    private static final String QUOTN = "QUOTN";
    /**
     * App-setting key read only when the application code is QUOTN; a value of Y makes the
     * currency rate ignore the document date.
     */
    private static final String SETTING_CURRRATE = "CURRRATE";

    @Override
    public String getSourceFieldName() {
        return docDateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[]{taxRateFieldName, currRateFieldName, dlyDateFieldName, fyearFieldName, fperiodFieldName};
    }

    @Override
    public void initialize(ValueContext[] parameters) {
    }

    @Override
    public void action(Object entity, ValueContext[] parameters) {
        try {
            // The default N means that, outside QUOTN, only the app-code lists below choose how
            // the currency rate is looked up.
            String currrateSetting = "N";
            // The snapshot is used only for containsKey checks; values are read fresh with
            // getProperty. It is taken before any writes, so later presence checks are not
            // affected by this method's own changes.
            Map source = PropertyUtils.describe(entity);
            ApplicationHome ah = ValueContextUtility.findApplicationHome(parameters);
            // orgId is read without a presence check: an entity without it throws, and the whole
            // action is only logged.
            String orgId = (String) PropertyUtils.getProperty(entity, orgIdFieldName);
            // The entity's own locId wins when the entity has that property; otherwise the
            // location of the application home is used for the setting lookups.
            String locId = source.containsKey(locIdFieldName) ? (String) PropertyUtils.getProperty(entity, locIdFieldName) : ah.getLocId();
            if (ah != null && QUOTN.equals(ah.getAppCode())) {
                String settingQuotn = BusinessUtility.getAppSetting(ah.getAppCode(), locId, orgId, SETTING_CURRRATE);
                if (settingQuotn != null && !settingQuotn.isEmpty()) {
                    currrateSetting = settingQuotn;
                }
            }
            String appCode = ah.getAppCode();
            // docDate may be null. It is passed as is to the tax, terms and period lookups, while
            // the dated currency-rate calls substitute today's date.
            Date docDate = (Date) PropertyUtils.getProperty(entity, docDateFieldName);
            // Tax rate is looked up by orgId, taxId and docDate; the taxId property is read
            // unguarded.
            if (source.containsKey(taxRateFieldName)) {
                String taxId = (String) PropertyUtils.getProperty(entity, taxIdFieldName);
                BigDecimal tax = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                PropertyUtils.setProperty(entity, taxRateFieldName, tax);
            }
            if (source.containsKey(currRateFieldName)) {
                String currId = (String) PropertyUtils.getProperty(entity, currIdFieldName);
                BigDecimal currRate;
                // Only QUOTN can reach this branch, because only QUOTN reads the setting. It then
                // takes the undated rate, even though QUOTN also appears in the sales list below.
                if ("Y".equals(currrateSetting)) {
                    currRate = BusinessUtility.getCurrRate(orgId, currId);
                } else if ("PON".equals(appCode) || "POCHGN".equals(appCode) || "RFQN".equals(appCode)
                        || "SPN".equals(appCode) || "GRN".equals(appCode) || "RNSRN".equals(appCode)
                        || "RNSN".equals(appCode) || "SCRNRN".equals(appCode) || "SDRNRN".equals(appCode)
                        || "SINVN".equals(appCode) || "SCRNN".equals(appCode) || "SDRNN".equals(appCode)) {
                    // Purchase-side codes ask for the rate of type P on docDate. For example, a
                    // GRN with a null docDate gets today's P rate.
                    currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('P'));
                } else if ("SON".equals(appCode) || "SOCHGN".equals(appCode) || "QUOTN".equals(appCode)
                        || "SAN".equals(appCode) || "SACHGN".equals(appCode)
                        || "DPN".equals(appCode) || "RNCN".equals(appCode)
                        || "DNN".equals(appCode) || "RNCRN".equals(appCode)
                        || "CINVN".equals(appCode) || "CRNRN".equals(appCode)
                        || "CRNN".equals(appCode)
                        || "SAMPLERN".equals(appCode) || "SAMPLEIN".equals(appCode)
                        || "SAMPLETRN".equals(appCode) || "SAMPLETN".equals(appCode)
                        || "DRNRN".equals(appCode)
                        || "REPLACERN".equals(appCode) || "REPLACEIN".equals(appCode)
                        || "REPLACETRN".equals(appCode) || "REPLACETN".equals(appCode) || "RFPN".equals(appCode) || "INVN".equals(appCode) || "DRNN".equals(appCode)) {
                    // Sales-side codes ask for the rate of type S on docDate, or on today's date
                    // when docDate is null.
                    currRate = BusinessUtility.getCurrRate(orgId, currId, docDate == null ? new Date() : docDate, new Character('S'));
                } else {
                    // Any other app code falls back to the undated rate, just like the QUOTN case
                    // with setting Y.
                    currRate = BusinessUtility.getCurrRate(orgId, currId);
                }
                PropertyUtils.setProperty(entity, currRateFieldName, currRate);
            }
            // The three dlyDate branches are exclusive and their code lists do not overlap, so at
            // most one way of setting dlyDate runs.
            if (("GR".equals(appCode) || "GRN".equals(appCode)
                    || "RNSR".equals(appCode) || "RNSRN".equals(appCode)
                    || "RNS".equals(appCode) || "RNSN".equals(appCode)
                    || "SINV".equals(appCode) || "SINVN".equals(appCode)
                    || "SCRNR".equals(appCode) || "SCRNRN".equals(appCode)
                    || "SCRN".equals(appCode) || "SCRNN".equals(appCode)
                    || "SDRN".equals(appCode) || "SDRNN".equals(appCode)
                    || "CONSIGN".equals(appCode) || "CONSIGNN".equals(appCode)
                    )) {
                // baseline date: docDate when the BASELINEDATE setting is set and not A, otherwise refDate (falling back to docDate)
                String baselineDateSetting = BusinessUtility.getAppSetting(ah.getAppCode(), locId, orgId, "BASELINEDATE");
                // Both dlyDate and termId must exist. suppId and refDate are read as well, and
                // suppId has no presence check.
                if (source.containsKey(dlyDateFieldName) && source.containsKey(termIdFieldName)) {
                    String termId = (String) PropertyUtils.getProperty(entity, termIdFieldName);
                    String suppId = (String) PropertyUtils.getProperty(entity, suppIdFieldName);
                    Date refDate = source.containsKey(refDateFieldName) ? (Date) PropertyUtils.getProperty(entity, refDateFieldName) : null;
                    if (termId != null && termId.length() != 0) {
                        // Baseline date example: BASELINEDATE D uses docDate. BASELINEDATE A, or
                        // an empty or null setting, uses refDate when the entity has one and it is
                        // not null, and docDate otherwise.
                        TermsInfoBean termInfo = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, (baselineDateSetting != null && baselineDateSetting.length() != 0 && "A".equals(baselineDateSetting) == false) ? docDate : (refDate == null ? docDate : refDate));
                        // dlyDate is only overwritten when termId is non-empty; a blank termId
                        // leaves the current value in place.
                        PropertyUtils.setProperty(entity, dlyDateFieldName, termInfo.getDueDate());
                    }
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
                if (source.containsKey(dlyDateFieldName) && source.containsKey(termIdFieldName)) {
                    String termId = (String) PropertyUtils.getProperty(entity, termIdFieldName);
                    String custId = (String) PropertyUtils.getProperty(entity, custIdFieldName);
                    if (termId != null && termId.length() != 0) {
                        // Customer-side terms always count from docDate; no baseline setting or
                        // refDate is consulted.
                        TermsInfoBean termInfo = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, docDate);
                        PropertyUtils.setProperty(entity, dlyDateFieldName, termInfo.getDueDate());
                    }
                }
            } else if (SO.equals(appCode) || SON.equals(appCode)) {
                // DLYDATE holds a day offset from docDate. If it is null or blank, dlyDate is left
                // unchanged.
                String setting = BusinessUtility.getAppSetting(ah.getAppCode(), locId, orgId, "DLYDATE");
                if (setting != null && setting.trim().length() != 0) {
                    Calendar dateOffset = Calendar.getInstance();
                    dateOffset.setTime(docDate);
                    // The setting must parse as an integer; for example, docDate March 1 with 7
                    // gives March 8, and negative values move earlier. A non-integer throws and
                    // skips the fiscal-period step below.
                    dateOffset.add(Calendar.DATE, Integer.valueOf(setting));
                    Date dlyDate = dateOffset.getTime();
                    // This branch has no presence check on dlyDate, so an entity without that
                    // property throws here.
                    PropertyUtils.setProperty(entity, dlyDateFieldName, dlyDate);
                }
            }
            // Both fyear and fperiod must exist. If no period matches docDate, the lookup returns
            // null and both fields keep their old values.
            if (source.containsKey(fyearFieldName) && source.containsKey(fperiodFieldName)) {
                Fperiod fp = BusinessUtility.getFperiod(orgId, docDate);
                if (fp != null) {
                    PropertyUtils.setProperty(entity, fyearFieldName, fp.getFyear());
                    PropertyUtils.setProperty(entity, fperiodFieldName, fp.getFperiod());
                }
            }
        } catch (Exception ex) {
            // Exceptions are logged and swallowed, so callers cannot tell a failed action from a
            // successful one.
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
