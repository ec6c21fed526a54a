/*
 * Requires uomRatio to equal exactly one on any bean whose uomId and uom name the same unit, and
 * passes everything else. It reads the three properties by name through PropertyUtils. It returns
 * null for a pass, a level-2 validation with a bundled message for a bad ratio, or a validation at
 * Integer.MIN_VALUE carrying the exception message when reading or comparing fails. Both kit
 * blocks register an instance.
 */
package com.solrolin.app.kitmas;

import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;

import java.math.BigDecimal;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeUomRatioValidator implements Validator {

    @Override
    public String[] getAssociatedFieldNames() {
        // Only uomRatio is reported as associated, even though uomId and uom are read as well.
        return new String[]{uomRatioFieldName};
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        // A failure here asks the framework to suspend the other validators.
        return true;
    }

    @Override
    public void initialize(ValueContext[] valueContexts) {
        ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            BigDecimal uomRatio = (BigDecimal) PropertyUtils.getProperty(bean, uomRatioFieldName);
            String uomId = (String) PropertyUtils.getProperty(bean, uomIdFieldName);
            String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
            // When either unit is blank there is nothing to compare, so the bean passes.
            if (uomId == null || uomId.length() == 0
                    || uom == null || uom.length() == 0) {
                return null;
            }
            // Different units pass at once, whatever the ratio value.
            if (!uomId.equals(uom)) {
                return null;
            }
            // BigDecimal.compareTo ignores scale and returns -1, 0 or 1, so 1.00 passes. With
            // uomId "PCS", uom "PCS" and a ratio of 1.5, compareTo gives 1 and the bad case is
            // reported.
            if (uomRatio.compareTo(BigDecimal.ONE) == 1
                    || uomRatio.compareTo(BigDecimal.ONE) == -1) {
                return createBadCaseValidation();
            } else {
                return null;
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            // Any Throwable, including a failed property read or cast, is logged and turned into a
            // result instead of being propagated.
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String message) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE sets exception results apart from the level-2 bad case.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(message);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        // The message text comes from the "kitmas" bundle under
        // MESSAGE_NEED_ONE_WHEN_UOM_EQUAL_UOMID.
        validation.setResultDescription(bundle.getString("MESSAGE_NEED_ONE_WHEN_UOM_EQUAL_UOMID"));
        return validation;
    }
    private static final Log LOG = LogFactory.getLog(CustomizeUomRatioValidator.class);
    /**
     * Each validator instance loads its own copy of the application bundle.
     */
    private final ResourceBundle bundle = java.util.ResourceBundle.getBundle("kitmas", BundleControl.getAppBundleControl());
    private final String UOM_RATIO = "uomRatio";
    private final String UOM_ID = "uomId";
    private final String UOM = "uom";
    /**
     * These fields bind the bean property names that validate reads.
     */
    private final String uomRatioFieldName = UOM_RATIO;
    private final String uomIdFieldName = UOM_ID;
    private final String uomFieldName = UOM;
}
