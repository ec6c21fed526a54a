/*
 * Checks the bean's binId against WHBINMAS, requiring the bin's WH_ID to equal the DEF_WH_ID that
 * STOREMAS holds for a store id. initialize resolves that store id once from the value contexts,
 * and every later validate call binds it. For four application codes the id is read from storeId1
 * instead of storeId. Results follow the same pattern as the other bin validators: null on pass or
 * on a blank bin id, level 2 with a bundle message on a miss, and Integer.MIN_VALUE with the
 * exception's message on error.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.BundleControl;
import com.bririren.framework.Validation;
import com.bririren.framework.Validator;
import com.bririren.framework.ValueContext;
import com.bririren.framework.ValueContextUtility;
import com.bririren.persistence.LocalPersistence;
import com.bririren.pst.entity.Whbinmas;

import java.util.List;
import java.util.ResourceBundle;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Validates that the bin belongs to the default warehouse of the store.
 */
public final class CustomizeBinIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeBinIdValidator.class);
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final String binIdFieldName = "binId";
    private static final String storeIdFieldName = "storeId";
    private static final String storeId1FieldName = "storeId1";
    /**
     * Set only in initialize, so it stays null if validate is called first, and it is shared by
     * every validate call on this instance.
     */
    private String masStoreId;

    public CustomizeBinIdValidator() {
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{binIdFieldName};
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
        ApplicationHome home = ValueContextUtility.findApplicationHome(valueContexts);
        this.masStoreId = (String) ValueContextUtility.findValue(valueContexts, storeIdFieldName);
        // For app codes INVTRNIN, INVTRNN, INVTRNRN and INVTRNTN the storeId value is replaced by
        // storeId1; other codes keep storeId.
        if("INVTRNIN".equals(home.getAppCode()) ||"INVTRNN".equals(home.getAppCode()) || "INVTRNRN".equals(home.getAppCode()) || "INVTRNTN".equals(home.getAppCode())){
            this.masStoreId = (String) ValueContextUtility.findValue(valueContexts, storeId1FieldName);
        }
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) {
        try {
            // A blank bin id is accepted without querying.
            String binId = (String) PropertyUtils.getProperty(bean, binIdFieldName);
            if (binId == null || binId.length() == 0) {
                return null;
            }
            StringBuilder queryStringBuilder = new StringBuilder();
            queryStringBuilder.append("WH_ID = (SELECT DEF_WH_ID FROM STOREMAS WHERE STORE_ID = ?)");
            // Prepending gives "SELECT 1 FROM WHBINMAS WHERE WHBIN_ID = ? AND WH_ID = (SELECT
            // DEF_WH_ID FROM STOREMAS WHERE STORE_ID = ?)", so the parameters must be ordered
            // binId first, then the store id.
            queryStringBuilder.insert(0, "SELECT 1 FROM WHBINMAS WHERE WHBIN_ID = ? AND ");

            List list = LocalPersistence.getResultList(Whbinmas.class, queryStringBuilder.toString(), new Object[]{binId, this.masStoreId});
            // At least one row means the bin lies in the store's default warehouse, so the check
            // passes.
            if (!list.isEmpty()) {
                return null;
            }
            return createBadCaseValidation();
        } catch (Throwable ex) {
            // Failures, including a non-String binId, are logged and returned as an
            // Integer.MIN_VALUE validation.
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }

    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String ex) {
        Validation vld = new Validation();
        vld.setResultLevel(Integer.MIN_VALUE);
        vld.setResultDescription(ex);
        return vld;
    }

    private Validation createBadCaseValidation() {
        Validation vld = new Validation();
        // Level 2 is the invalid-bin result, worded by the MESSAGE_INVALID_WHBINID bundle entry.
        vld.setResultLevel(2);
        vld.setResultDescription(bundle.getString("MESSAGE_INVALID_WHBINID"));
        return vld;
    }
}
