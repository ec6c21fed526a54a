/*
 * Checks that a bean's purtypeId names a PURTYPE row the current user may use. initialize caches
 * the organisation and user ids from the ApplicationHome found in the value contexts, and validate
 * binds them into a one-row existence query, so initialize must run first. Admins only need the
 * row's ORG_ID to be null, empty or their organisation. Other users must also pass the
 * USERCONT_FLG or PURTYPE_USER test. validate returns null on a pass or a blank id, a level-2
 * Validation with the invalid-purtype message when no row matches, and an Integer.MIN_VALUE
 * Validation when anything throws.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.bririren.pst.entity.Purtype;

import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CustomizePurtypeIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizePurtypeIdValidator.class);
    /**
     * Loaded once per instance through the library bundle control, and read only when an id fails
     * the lookup.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    
    private static final String purtypeIdFieldName = "purtypeId";

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{purtypeIdFieldName};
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
        return true;
    }
    /**
     * Both ids stay null until initialize sets them, and each validate call reads them again.
     */
    private String orgId;
    private String userId;

    @Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        orgId = applicationHome.getOrgId();
        userId = applicationHome.getUserId();
    }

    @Override
    @SuppressWarnings("UseSpecificCatch")
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            String purtypeId = (String) PropertyUtils.getProperty(bean, purtypeIdFieldName);
            // A null or empty id returns null before any query runs, so a blank field passes this
            // check.
            if (purtypeId == null || purtypeId.length() == 0) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            if (isAdmin) {
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)");
            } else {
                sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)")
                        .append(" AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM PURTYPE_USER WHERE PURTYPE_ID = PURTYPE.PURTYPE_ID AND USER_ID = ?))");
            }
            // Prepending the head after the branch lets both cases share one WHERE clause. For a
            // non-admin the final text has three placeholders in the order PURTYPE_ID, ORG_ID,
            // USER_ID, which matches the three-element array below. An admin's query has two
            // placeholders.
            sb.insert(0, "SELECT 1 FROM PURTYPE WHERE PURTYPE_ID = ? AND ");
            // non-admin users also need the user id bound for the PURTYPE_USER check
            List<Object> list = com.bririren.persistence.LocalPersistence.getResultList(
                    Purtype.class, sb.toString(), isAdmin ? new Object[]{
                        purtypeId, orgId
                    } : new Object[]{
                        purtypeId, orgId, userId
                    });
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
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_PURTYPE"));
        return validation;
    }
}
