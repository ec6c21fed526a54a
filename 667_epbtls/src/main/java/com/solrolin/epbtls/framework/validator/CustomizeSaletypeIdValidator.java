/*
 * Checks that a bean's saletypeId names a SALETYPE_PUR row the current user may use. initialize
 * must run before validate, because it caches the org and user ids taken from the ApplicationHome
 * in the context. validate reads the property by reflection and builds one query, with the id
 * bound as its only parameter; for admins the query filters by organization only. A null or empty
 * id, or any matching row, passes with a null result. No row gives a level-2 message from the
 * epbtls bundle, and any exception is logged and reported at level Integer.MIN_VALUE.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.beans.SaletypePur;
import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.persistence.utl.BusinessUtility;

import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CustomizeSaletypeIdValidator implements Validator {

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{saletypeIdFieldName};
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
        // Returns true, so the framework is told that a failure here should suspend the other
        // validators.
        return true;
    }

    @Override
    public void initialize(ValueContext[] context) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(context);
        orgId = applicationHome.getOrgId();
        userId = applicationHome.getUserId();
    }

    @Override
    public Validation validate(Object obj, ValueContext[] context) {
        try {

            // Looked up on every call from the cached userId; it only decides whether the
            // user-assignment clause is appended.
            boolean admin = BusinessUtility.isAdmin(userId);

            String saleTypeIdValue = (String) PropertyUtils.getProperty(obj, saletypeIdFieldName);
            // Null or empty counts as valid, since a null Validation is the same result a
            // successful match returns.
            if (saleTypeIdValue == null || saleTypeIdValue.length() == 0) {
                return null;
            }

            // non-admin users are restricted to sale types open to all users or assigned to them
            StringBuilder hqlWhere = new StringBuilder();
            if (admin) {
                hqlWhere.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
            } else {
                hqlWhere.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = '").append(orgId).append("')");
                hqlWhere.append(" AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE_PUR.SALETYPE_ID AND USER_ID ='").append(userId).append("'))");
            }
            // Inserted at position 0 after the filters are built, so the text reads "SELECT 1 FROM
            // SALETYPE_PUR WHERE SALETYPE_ID = ? AND (ORG_ID ...)" with ? bound to
            // saleTypeIdValue.
            hqlWhere.insert(0, "SELECT 1 FROM SALETYPE_PUR WHERE SALETYPE_ID = ? AND ");

            List<Object> result = LocalPersistence.getResultList(SaletypePur.class, hqlWhere.toString(), new Object[]{saleTypeIdValue});

            // Only the presence of a row matters; its content is never read.
            if (!result.isEmpty()) {
                return null;
            }

            return createBadCaseValidation();
        } catch (Throwable t) {
            // Catching Throwable also covers a ClassCastException when the property is not a
            // String, and failures from property access.
            LOG.error("error validating", t);
            return createExceptionValidation(t.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String msg) {
        Validation validation = new Validation();
        // Integer.MIN_VALUE keeps an internal failure apart from the level-2 result for an unknown
        // sale type.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(msg);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_SALETYPE"));
        return validation;
    }
    private static final Log LOG = LogFactory.getLog(CustomizeSaletypeIdValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final String saletypeIdFieldName = "saletypeId";
    private String orgId;
    private String userId;
}
