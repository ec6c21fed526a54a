/*
 * Derives document-date-dependent values on a bean from its docDate: tax rate, currency rate, a
 * delivery or due date, and fiscal year and period. The application code from the application home
 * picks which currency-rate call and which due-date rule apply. Settings are looked up per app
 * code, location and org through BusinessUtility. Each step writes only to properties the bean
 * has, in a fixed order. An exception stops the remaining steps and is logged, while earlier
 * writes stay in place.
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

    private final static Log LOG = LogFactory.getLog(DocDateAutomator.class);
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
    private final String statusFlgFieldName = "statusFlg";
    /**
     * App codes and setting values compared against the application home's app code and settings.
     */
    private static final String SO = "SO";
    private static final String SON = "SON";
    private static final String QUOTN = "QUOTN";
    private static final String SETTING_CURRRATE = "CURRRATE";
    private static final String YES = "Y";
    /**
     * Status flag values compared with the bean's statusFlg in the SO/SON branch.
     */
    private static final Character characterA = new Character('A');
    private static final Character characterC = new Character('C');
    
    @Override
    public String getSourceFieldName() {
        return docDateFieldName;
    }

    @Override
    public String[] getTargetFieldNames() {
        return new String[] {taxRateFieldName, currRateFieldName, dlyDateFieldName, fyearFieldName, fperiodFieldName};
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
    }

    @Override
    public void action(Object bean, ValueContext[] valueContexts) {
        try {
            // The CURRRATE setting is treated as off unless a QUOTN application has a non-empty
            // CURRRATE setting.
            String currRateSetting = "N";
            Map props = PropertyUtils.describe(bean);
            ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
            String orgId = (String) PropertyUtils.getProperty(bean, orgIdFieldName);
            String locId = null;
            // locId comes from the bean when it has that property, otherwise from the application
            // home.
            if (props.containsKey(locIdFieldName)) {
                locId = (String) PropertyUtils.getProperty(bean, locIdFieldName);
            } else {
                locId = home.getLocId();
            }
            if ((home != null) && (QUOTN.equals(home.getAppCode()))) {
                String settingCurrrate = BusinessUtility.getAppSetting(home.getAppCode(), locId, orgId, SETTING_CURRRATE);
                if ((settingCurrrate != null) && (!settingCurrrate.isEmpty())) {
                    currRateSetting = settingCurrrate;
                }
            }
            // The app code selects the currency-rate variant and the due-date branch below.
            String identifier = home.getAppCode();
            Date docDate = (Date) PropertyUtils.getProperty(bean, docDateFieldName);
            // The rate for the tax id at docDate is written as returned, replacing any earlier
            // taxRate.
            if (props.containsKey(taxRateFieldName)) {
                String taxId = (String) PropertyUtils.getProperty(bean, taxIdFieldName);
                BigDecimal taxRate = EpbCommonQueryUtility.getTaxRate(orgId, taxId, docDate);
                PropertyUtils.setProperty(bean, taxRateFieldName, taxRate);
            }
            // The first matching case wins. With CURRRATE = Y the undated rate is used. Codes in
            // the first list use a dated rate with flag 'P', codes in the second list use flag
            // 'S', and all others use the undated rate. For example, QUOTN with CURRRATE = Y takes
            // the undated call, even though QUOTN is also in the 'S' list.
            if (props.containsKey(currRateFieldName)) {
                String currId = (String) PropertyUtils.getProperty(bean, currIdFieldName);
                BigDecimal currRate = null;
                if (YES.equals(currRateSetting)) {
                    currRate = BusinessUtility.getCurrRate(orgId, currId);
                } else if ("PON".equals(identifier) || "POCHGN".equals(identifier) || "RFQN".equals(identifier) || "SPN".equals(identifier) || "GRN".equals(identifier) || "RNSRN".equals(identifier) || "RNSN".equals(identifier) || 
                                                            "SCRNRN".equals(identifier) || "SDRNRN".equals(identifier) || "SINVN".equals(identifier) || "SCRNN".equals(identifier) || "SDRNN".equals(identifier) || "NPOUTN".equals(identifier) || "NPOUTRN".equals(identifier)) {
                    // A null docDate is replaced by the current date for the dated lookup.
                    currRate = BusinessUtility.getCurrRate(orgId, currId, (docDate == null ? new Date() : docDate), new Character('P'));
                } else if ("SON".equals(identifier) || "SOCHGN".equals(identifier) || "QUOTN".equals(identifier) || "SAN".equals(identifier) || "SACHGN".equals(identifier) || "DPN".equals(identifier) || "RNCN".equals(identifier) || "DNN".equals(identifier) || 
                                                            "RNCRN".equals(identifier) || "CINVN".equals(identifier) || "CRNRN".equals(identifier) || "CRNN".equals(identifier)  || "SAMPLERN".equals(identifier) || "SAMPLEIN".equals(identifier) || "SAMPLETRN".equals(identifier) || 
                                                            "SAMPLETN".equals(identifier) || "DRNRN".equals(identifier) || "REPLACERN".equals(identifier) || "REPLACEIN".equals(identifier) || "REPLACETRN".equals(identifier) || "REPLACETN".equals(identifier) || "RFPN".equals(identifier) || 
                                                            "INVN".equals(identifier) || "DRNN".equals(identifier) || "NRINN".equals(identifier)) {
                    currRate = BusinessUtility.getCurrRate(orgId, currId, (docDate == null ? new Date() : docDate), new Character('S'));
                } else {
                    currRate = BusinessUtility.getCurrRate(orgId, currId);
                }
                PropertyUtils.setProperty(bean, currRateFieldName, currRate);
            }
            // Codes in this list compute dlyDate from payment terms against the supplier ("S").
            if ("GR".equals(identifier) || "GRN".equals(identifier) || "RNSR".equals(identifier) || "RNSRN".equals(identifier) || "RNS".equals(identifier) || "RNSN".equals(identifier) || 
                "SINV".equals(identifier)|| "SINVN".equals(identifier) || "SCRNR".equals(identifier) || "SCRNRN".equals(identifier) || "SCRN".equals(identifier) || "SCRNN".equals(identifier) || 
                "SDRN".equals(identifier) || "SDRNN".equals(identifier) || "WGR".equals(identifier) || "WGRN".equals(identifier) || "WGRR".equals(identifier) || "WGRRN".equals(identifier) ||
                "WPO".equals(identifier) || "WPON".equals(identifier) || "WPOCHG".equals(identifier) || "WPOCHGN".equals(identifier) || "WPR".equals(identifier) ||
                "WPRN".equals(identifier) || "CONSIGN".equals(identifier) || "CONSIGNN".equals(identifier)) {
                // BASELINEDATE chooses the date the terms are counted from.
                String baselineDate = BusinessUtility.getAppSetting(home.getAppCode(), locId, orgId, "BASELINEDATE");
                if ((props.containsKey(dlyDateFieldName)) && (props.containsKey(termIdFieldName))) {
                    String termId = (String) PropertyUtils.getProperty(bean, termIdFieldName);
                    String suppId = (String) PropertyUtils.getProperty(bean, suppIdFieldName);
                    Date refDate = null;
                    // refDate is read only when the bean has that property.
                    if (props.containsKey(refDateFieldName)) {
                        refDate = (Date) PropertyUtils.getProperty(bean, refDateFieldName);
                    }
                    if ((termId != null) && (termId.length() != 0)) {
                        // If BASELINEDATE is blank or "A", the base is refDate, falling back to
                        // docDate when refDate is null; any other value uses docDate. With
                        // BASELINEDATE "A" and a null refDate, docDate is used.
                        TermsInfoBean termsInfo = EpbCommonSysUtility.getTermsDueDate(orgId, "S", suppId, termId, ((baselineDate == null) || (baselineDate.length() == 0) || ("A".equals(baselineDate)) ? (refDate == null ? docDate : refDate) : docDate));
                        PropertyUtils.setProperty(bean, dlyDateFieldName, termsInfo.getDueDate());
                    }
                }
            } else if (("DN".equals(identifier) || "DNN".equals(identifier) || "RNCR".equals(identifier) || "RNCRN".equals(identifier) || "RNC".equals(identifier) || "RNCN".equals(identifier) || 
                       "INV".equals(identifier)|| "INVN".equals(identifier) || "CINV".equals(identifier) || "CINVN".equals(identifier) || "CRNR".equals(identifier) || "CRNRN".equals(identifier) ||
                       "CRN".equals(identifier) || "CRNN".equals(identifier) || "DRN".equals(identifier) || "DRNN".equals(identifier)) && (props.containsKey(dlyDateFieldName)) && (props.containsKey(termIdFieldName))) {
                // Codes in this list use customer terms ("C") counted from docDate. Because the
                // property checks are part of the condition, a listed code whose bean lacks
                // dlyDate or termId falls through to the SO check and does nothing.
                String termId = (String) PropertyUtils.getProperty(bean, termIdFieldName);
                String custId = (String) PropertyUtils.getProperty(bean, custIdFieldName);
                if ((termId != null) && (termId.length() != 0)) {
                    TermsInfoBean termsInfo = EpbCommonSysUtility.getTermsDueDate(orgId, "C", custId, termId, (docDate));
                    PropertyUtils.setProperty(bean, dlyDateFieldName, termsInfo.getDueDate());
                }
            } else if ((SO.equals(identifier)) || (SON.equals(identifier))) {
                // DLYDATE holds the number of days added to docDate to get the delivery date.
                String SONDlyDate = BusinessUtility.getAppSetting(home.getAppCode(), locId, orgId, "DLYDATE");
                Character statusFlg = (Character) PropertyUtils.getProperty(bean, statusFlgFieldName);
                // An active order ('A') is updated, and one being approved ('C') too when the
                // APPROVINGEDIT setting allows editing while approving.
                if (characterA.equals(statusFlg) || ((characterC.equals(statusFlg)) && (YES.equals(BusinessUtility.getSetting("APPROVINGEDIT"))))) {
                    // A blank DLYDATE setting leaves dlyDate unchanged.
                    if ((SONDlyDate != null) && (SONDlyDate.trim().length() != 0)) {
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime((java.util.Date) docDate);
                        // Calendar rolls into the next month as needed, so docDate 28 Jan plus
                        // DLYDATE "7" gives 4 Feb. A non-numeric setting throws and skips the
                        // fiscal period step.
                        c1.add(Calendar.DATE, Integer.valueOf(SONDlyDate));
                        Date dlyDate = c1.getTime();
                        PropertyUtils.setProperty(bean, dlyDateFieldName, dlyDate);
                    }
                }
            }
            // Both fiscal properties must exist, and a null period from the lookup leaves them
            // unchanged.
            if (props.containsKey(fyearFieldName) && props.containsKey(fperiodFieldName)) {
                Fperiod fperiod = BusinessUtility.getFperiod(orgId, docDate);
                if (fperiod != null) {
                    PropertyUtils.setProperty(bean, fyearFieldName, fperiod.getFyear());
                    PropertyUtils.setProperty(bean, fperiodFieldName, fperiod.getFperiod());
                }
            }
        } catch (Exception ex) {
            LOG.error("error in action", ex);
        }
    }

    @Override
    public void cleanup() {
    }
}
