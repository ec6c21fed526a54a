/*
 * Checks that a bean's whId is the default warehouse of the store taken from the contexts.
 * initialize must run before validate: it reads the storeId value, or storeId1 when the
 * application code is INVTRNIN, INVTRNN, INVTRNRN or INVTRNTN. validate then asks LocalPersistence
 * for a WHMAS row whose WH_ID equals the given id and also equals STOREMAS.DEF_WH_ID for that
 * store. No row fails at level 2 with MESSAGE_INVALID_WHID, and an exception fails at
 * Integer.MIN_VALUE with its message.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Whmas;

import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class CustomizeWhIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeWhIdValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final String whIdFieldName = "whId";
    private static final String storeIdFieldName = "storeId";
    private static final String storeId1FieldName = "storeId1";
    /**
     * Set in initialize and used by every later validate call.
     */
    private String masStoreId;

    public CustomizeWhIdValidator() {
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{whIdFieldName};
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
    public void initialize(ValueContext[] contexts) {
        ApplicationHome applicationHome = ValueContextUtility.findApplicationHome(contexts);
        masStoreId = (String) ValueContextUtility.findValue(contexts, storeIdFieldName);
        // For these four application codes storeId1 replaces the storeId value read just before.
        if("INVTRNIN".equals(applicationHome.getAppCode())||
                "INVTRNN".equals(applicationHome.getAppCode())||
                "INVTRNRN".equals(applicationHome.getAppCode())||
                "INVTRNTN".equals(applicationHome.getAppCode())){
            masStoreId = (String) ValueContextUtility.findValue(contexts, storeId1FieldName);
        }
    }

    @Override
    public Validation validate(Object target, ValueContext[] contexts) {
        try {
            String whId = (String) PropertyUtils.getProperty(target, whIdFieldName);
            // A null or empty id passes without querying.
            if (whId == null || whId.length() == 0) {
                return null;
            }
            
            StringBuilder clause = new StringBuilder();
            // For example, a store whose default warehouse is W1 accepts whId W1 and rejects W2,
            // even if W2 exists in WHMAS. A null store id is appended as the text null.
            clause.append("WH_ID = (SELECT DEF_WH_ID FROM STOREMAS WHERE STORE_ID = '").append(escapeSql(masStoreId)).append("')");
            clause.insert(0, "SELECT 1 FROM WHMAS WHERE WH_ID = ? AND ");
            // Only the warehouse id is bound as a parameter, while the store id sits in the clause
            // as a literal.
            List resultList = LocalPersistence.getResultList(Whmas.class, clause.toString(), new Object[]{whId});
            if (!resultList.isEmpty()) {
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

    /* Doubles single quotes so the value cannot break out of an SQL string literal */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private Validation createExceptionValidation(String desc) {
        Validation eval = new Validation();
        eval.setResultLevel(Integer.MIN_VALUE);
        eval.setResultDescription(desc);
        return eval;
    }

    private Validation createBadCaseValidation() {
        Validation eval = new Validation();
        eval.setResultLevel(2);
        eval.setResultDescription(bundle.getString("MESSAGE_INVALID_WHID"));
        return eval;
    }
}
