/*
 * Checks that a remark field holds text listed in EP_REMARK for this validator's app code, or for
 * rows with no app code. The constructor fixes the app code and the bean property to read.
 * initialize reads the VALIDATEREMRK app setting for the location and organisation taken from the
 * ApplicationHome, and validate skips the check when that setting is "N" or empty. Results are
 * null on a pass, a skip or a blank remark; a level-2 Validation with the invalid-remark message
 * when no row matches; and an Integer.MIN_VALUE Validation carrying the message of any thrown
 * error.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.EpRemark;

import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CustomizeRemarkValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeRemarkValidator.class);
    /**
     * Uses the application bundle control, where the purtype and saletype validators use the
     * library control.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    private final String appCode;
    /**
     * The same name serves as the bean property read in validate and as the one associated field
     * reported to the framework.
     */
    private final String remarkFieldName;
    private static final String EMPTY = "";
    private static final String NO = "N";

    public CustomizeRemarkValidator(String appCode, String validateFieldName) {
        this.appCode = appCode;
        remarkFieldName = validateFieldName;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{this.remarkFieldName};
    }

    @Override
    public String getDescription() {
        return EMPTY;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public boolean suspendOthersWhenFail() {
        return true;
    }
    private String validremarkAppSetting;

    @Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        validremarkAppSetting = BusinessUtility.getAppSetting(appCode, applicationHome.getLocId(), applicationHome.getOrgId(), "VALIDATEREMRK");
        // For SAN and SACHGN the setting is read again under SAN, replacing the first lookup, so
        // both codes follow SAN's switch.
        if ("SAN".equals(appCode) || "SACHGN".equals(appCode)) {
            validremarkAppSetting = BusinessUtility.getAppSetting("SAN", applicationHome.getLocId(), applicationHome.getOrgId(), "VALIDATEREMRK");
        }
    }

    @Override
    @SuppressWarnings("UseSpecificCatch")
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            // Only an exact "N" or "" turns the check off. A null setting matches neither
            // constant, so validation still runs.
            if (NO.equals(validremarkAppSetting) || EMPTY.equals(validremarkAppSetting)) {
                return null;
            }
            String remark = (String) PropertyUtils.getProperty(bean, remarkFieldName);
            if (remark == null || remark.length() == 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            String tableName = "EP_REMARK";
            // The app code is written into the SQL text, while the remark is bound as a parameter,
            // so the array below holds one value. Note the two spaces before the quoted code.
            sb.append(" (APP_CODE IS NULL OR APP_CODE = '' OR APP_CODE =  '").append(appCode).append("') ");
            // For appCode SAN the final text is SELECT 1 FROM EP_REMARK WHERE REMARK = ? AND
            // (APP_CODE IS NULL OR APP_CODE = '' OR APP_CODE =  'SAN') with the remark bound to
            // the one placeholder.
            sb.insert(0, "SELECT 1 FROM " + tableName + " WHERE REMARK = ? AND ");
            List<Object> list = com.bririren.persistence.LocalPersistence.getResultList(
                    EpRemark.class, sb.toString(), new Object[]{
                        remark
                    });
            // A match on any qualifying row, whether app-specific or shared, is enough to pass.
            if (!list.isEmpty()) {
                return null;
            } else {
                return createBadCaseValidation();
            }
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(final String description) {
        Validation validation = new Validation();
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(description);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_REMRK"));
        return validation;
    }
}
