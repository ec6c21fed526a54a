/*
 * Checks during import that a stock id is made of four segments joined by a configured separator,
 * each segment no longer than its configured maximum. initialize reads the app settings once,
 * validate applies them to each record, and cleanup clears them, so initialize must run first or
 * every record passes. A mismatch returns level 2 and, through suspendOthersWhenFail, stops the
 * other validators. Any thrown error becomes a validation with level Integer.MIN_VALUE.
 */
package com.solrolin.app.stkmas.importer;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.solrolin.epbbns.bean.ApplicationHomeVariable;
import com.solrolin.epbett.util.EpbCommonQueryUtility;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class StkIdValidator implements Validator {

    public int getPriority() {
        return 0;
    }

    public String[] getAssociatedFieldNames() {
        return new String[]{stkIdFieldName};
    }

    public String getDescription() {
        return stkIdFieldName;
    }

    public boolean suspendOthersWhenFail() {
        return true;
    }

    /**
     * Without an application home, or when STKIDVERIFYCONT is not "Y", the segment and separator
     * settings stay unset and validate passes every record.
     */
    public void initialize(final ValueContext[] contexts) {
        final ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        if (applicationHome == null) {
            return;
        }

        final ApplicationHomeVariable appHomeVariable = new ApplicationHomeVariable(applicationHome);

        stkIdVerifyContSetting = EpbCommonQueryUtility.getAppSetting(appHomeVariable, "STKIDVERIFYCONT");
        if (!stringY.equals(stkIdVerifyContSetting)) {
            return;
        }
        seg1Setting = EpbCommonQueryUtility.getAppSetting(appHomeVariable, "STKIDVERIFYSEG1");
        seg2Setting = EpbCommonQueryUtility.getAppSetting(appHomeVariable, "STKIDVERIFYSEG2");
        seg3Setting = EpbCommonQueryUtility.getAppSetting(appHomeVariable, "STKIDVERIFYSEG3");
        seg4Setting = EpbCommonQueryUtility.getAppSetting(appHomeVariable, "STKIDVERIFYSEG4");
        sepSetting = EpbCommonQueryUtility.getAppSetting(appHomeVariable, "STKIDVERIFYSEP");
    }

    /**
     * Returns null when the id passes, which includes the cases where verification is off or no
     * separator is configured.
     */
    public Validation validate(final Object object, final ValueContext[] contexts) {
        try {
            if (!stringY.equals(stkIdVerifyContSetting)) {
                return null;
            }
            final String stkId = (String) PropertyUtils.getProperty(object, stkIdFieldName);
            if (sepSetting == null || sepSetting.length() == 0) {
                return null;
            }
            if (stkId.indexOf(sepSetting) < 0) {//No separator
                return createBadCaseValidation();
            }

            // Counts separators from the length lost when each one is removed, divided by the
            // separator length: for "AB--CD--E--F" with separator "--", 12 minus 6 is 6, and 6
            // divided by 2 gives 3.
            final int countOfSepSetting = stkId.length() - stkId.replace(sepSetting, emptyString).length();
            final int countOfSepsting = countOfSepSetting / sepSetting.length();
            // Each separator becomes "^" so the split can use the fixed escaped pattern in token2,
            // whatever characters the separator holds. The -1 limit keeps empty trailing parts, so
            // "A-B-C-" gives four parts with an empty last one.
            final String splitString = stkId.replace(sepSetting, token1);
            final String[] stkIdSegments = splitString.split(token2, -1);// will return empty string if there is no data between tokens

            //To get segment1
            final String seg1Str;
            // Parts after the fourth are not read here; a fifth segment fails only through the
            // separator count check below.
            if (stkIdSegments.length > 0) {
                seg1Str = stkIdSegments[0] == null ? emptyString : stkIdSegments[0];
            } else {
                seg1Str = emptyString;
            }

            //To get segment2
            final String seg2Str;
            if (stkIdSegments.length > 1) {
                seg2Str = stkIdSegments[1] == null ? emptyString : stkIdSegments[1];
            } else {
                seg2Str = emptyString;
            }

            //To get segment3
            final String seg3Str;
            if (stkIdSegments.length > 2) {
                seg3Str = stkIdSegments[2] == null ? emptyString : stkIdSegments[2];
            } else {
                seg3Str = emptyString;
            }

            //To get segment4
            final String seg4Str;
            if (stkIdSegments.length > 3) {
                seg4Str = stkIdSegments[3] == null ? emptyString : stkIdSegments[3];
            } else {
                seg4Str = emptyString;
            }

            // Each length must not exceed its setting read as a number, and a null setting counts
            // as zero, so that segment must be empty. With settings 2, 2, 1, 1 and separator "-",
            // "AB-CD-E-F" passes, while "ABC-D-E-F" fails on the first segment. A non-numeric
            // setting throws and is reported as an exception validation.
            final BigDecimal seg1Length = new BigDecimal(seg1Str.length());
            final BigDecimal seg2Length = new BigDecimal(seg2Str.length());
            final BigDecimal seg3Length = new BigDecimal(seg3Str.length());
            final BigDecimal seg4Length = new BigDecimal(seg4Str.length());

            // settings are parsed only as far as the checks get
            if (seg1Length.compareTo(seg1Setting == null ? BigDecimal.ZERO : new BigDecimal(seg1Setting)) <= 0
                    && seg2Length.compareTo(seg2Setting == null ? BigDecimal.ZERO : new BigDecimal(seg2Setting)) <= 0
                    && seg3Length.compareTo(seg3Setting == null ? BigDecimal.ZERO : new BigDecimal(seg3Setting)) <= 0
                    && seg4Length.compareTo(seg4Setting == null ? BigDecimal.ZERO : new BigDecimal(seg4Setting)) <= 0
                    && countOfSepsting == 3) {
                return null;
            } else {
                return createBadCaseValidation();
            }
        } catch (final Throwable ex) {
            // A null stkId or a failed property read also ends up here, and the message in the
            // result may be null.
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    /**
     * After this call, validate passes every record until initialize runs again.
     */
    public void cleanup() {
        seg1Setting = null;
        seg2Setting = null;
        seg3Setting = null;
        seg4Setting = null;
        sepSetting = null;
        stkIdVerifyContSetting = null;
    }

    private Validation createExceptionValidation(final String message) {
        final Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        final Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(errorDescription);
        return validation;
    }
    private static final Log LOG = LogFactory.getLog(StkIdValidator.class);
    private final String errorDescription = "The mismatch between STK_ID and what settings need, Please check setting: Enable Stk Id Verify.";
    private final String stkIdFieldName = "stkId";
    private final String stringY = "Y";
    private final String emptyString = "";
    private final String token1 = "^";
    private final String token2 = "\\^";
    private String stkIdVerifyContSetting;
    private String seg1Setting;
    private String seg2Setting;
    private String seg3Setting;
    private String seg4Setting;
    private String sepSetting;
}
