/*
 * Checks that a non-empty saletypeId on the bean names a SALETYPE row visible to the current
 * organisation and, for non-admin users, to the current user. The org and user IDs come from
 * initialize, so it has to be called before validate. validate builds a parameterised SELECT and
 * runs it through EpbApplicationUtility. Null is returned on success, a level-2 result with
 * MESSAGE_INVALID_SALETYPE when no row matches, and a Integer.MIN_VALUE result with the exception
 * message on error.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.utl.BusinessUtility;
import com.solrolin.epbtls.EpbApplicationUtility;

import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CustomizeSaletypeIdValidator implements Validator{
    private static final Log LOG = LogFactory.getLog(CustomizeSaletypeIdValidator.class);
    /**
     * Source of the message shown when the sale type lookup finds nothing.
     */
    private final ResourceBundle bundle = java.util.ResourceBundle.getBundle("epbtls", BundleControl.getAppBundleControl());
    /*
     * field to validate
     */
    private final String saletypeIdFieldName="saletypeId";
    /*
     * org id and user id
     */
    private String orgId;
    /**
     * Both IDs stay null until initialize has run.
     */
    private String userId;
    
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
        return true;
    }
    
    @Override
    public void initialize(ValueContext[] valueContexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(valueContexts);
        orgId = applicationHome.getOrgId();
        userId = applicationHome.getUserId();
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            // isAdmin is evaluated for every call, including ones that pass at once on empty
            // input.
            boolean isAdmin = BusinessUtility.isAdmin(userId);
            String saletypeId = (String)PropertyUtils.getProperty(bean, saletypeIdFieldName);
            // A null or zero-length ID returns null, which means no complaint from this validator.
            if(saletypeId==null||saletypeId.length()==0){
                return null;
            }else{
                StringBuilder sb = new StringBuilder();
                
                if (isAdmin) {
                    // Org clause: the sale type is unowned, has an empty org, belongs to this org,
                    // or belongs to the master org listed for this org in EP_ORG.
                    sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
                } else {
                    sb.append("(ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ? OR ORG_ID IN (SELECT MAS_ORG_ID FROM EP_ORG WHERE ORG_ID = ?))");
                    // Extra rule for non-admins: the type is unrestricted (USERCONT_FLG = 'N') or
                    // SALETYPE_USER links it to this user.
                    sb.append(" AND (USERCONT_FLG = 'N' OR EXISTS (SELECT 1 FROM SALETYPE_USER WHERE SALETYPE_ID = SALETYPE.SALETYPE_ID AND USER_ID = ?))");
                }
                // Prepending the SELECT after the branches keeps SALETYPE_ID = ? as the first
                // placeholder.
                sb.insert(0, "SELECT 1 FROM SALETYPE WHERE SALETYPE_ID = ? AND ");
                // Order must match the placeholders: saletypeId, orgId twice for the org clause,
                // then userId only when the user clause was added.
                List<Object> parameters = isAdmin
                        ? Arrays.<Object>asList(saletypeId, orgId, orgId)
                        : Arrays.<Object>asList(saletypeId, orgId, orgId, userId);
                List<Vector> list = EpbApplicationUtility.getResultList(sb.toString(), parameters);
                // A null or empty result means no visible matching sale type, so validation fails.
                if(list==null||list.isEmpty()){
                    return createBadCaseValidation();
                }else{
                    return null;
                }
            }
            
        } catch (Throwable t) {
            // Any failure, including a non-String property or a query error, is logged and turned
            // into an exception result.
            LOG.error("error validating", t);
            return createExceptionValidation(t.getMessage());
        }
    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String exceptionMessage) {
        Validation validation = new Validation();
        // The lowest possible level marks this result as an error, distinct from the level-2
        // invalid-value case.
        validation.setResultLevel(Integer.MIN_VALUE);
        validation.setResultDescription(exceptionMessage);
        return validation;
    }

    private Validation createBadCaseValidation() {
        Validation validation = new Validation();
        validation.setResultLevel(2);
        validation.setResultDescription(bundle.getString("MESSAGE_INVALID_SALETYPE"));
        return validation;
    }
}
