/*
 * Validates the bean's binId by requiring a WHBINMAS row with that WHBIN_ID and STATUS_FLG 'A',
 * and, when whId is filled in, with that WH_ID as well. A blank bin id passes without a query. A
 * missing row gives a level-2 validation carrying a bundle message, and any exception gives an
 * Integer.MIN_VALUE validation carrying the exception's message.
 */
package com.solrolin.epbtls.framework.validator;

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

public final class CustomizeBinIdOfWhIdValidator implements Validator {

    private static final Log LOG = LogFactory.getLog(CustomizeBinIdOfWhIdValidator.class);
    /**
     * Loaded per instance from the "epbtls" bundle through the library's bundle control; it
     * supplies the failure message text.
     */
    private final ResourceBundle bundle = ResourceBundle.getBundle("epbtls", BundleControl.getLibBundleControl());
    private static final String binIdFieldName = "binId";
    private static final String whIdFieldName = "whId";
    private String masStoreId;

    public CustomizeBinIdOfWhIdValidator() {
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
        ValueContextUtility.findApplicationHome(valueContexts);
    }

    @Override
    public Validation validate(Object bean, ValueContext[] valueContexts) 
    {
        try {
            // Both properties are cast to String, so a property of another type throws and ends in
            // the exception validation.
            String binId = (String) PropertyUtils.getProperty(bean, binIdFieldName);
            if (binId == null || binId.length() == 0) {
                return null;
            }
            String whId = (String) PropertyUtils.getProperty(bean, whIdFieldName);
            StringBuilder queryStringBuilder = new StringBuilder();
            Object[] parameters = new Object[]{binId};
            // A null or empty whId leaves the query keyed on the bin id alone, with a single
            // parameter.
            if (whId != null && whId.length() != 0) {
            	queryStringBuilder.append(" AND WH_ID  = ?");
            	parameters = new Object[]{binId, whId};
            }
            
            // The base query goes in front so the optional clause follows it. With a warehouse the
            // SQL ends "STATUS_FLG = 'A'  AND WH_ID  = ?" and the parameters are {binId, whId}.
            queryStringBuilder.insert(0, "SELECT 1 FROM WHBINMAS WHERE WHBIN_ID = ? AND STATUS_FLG = 'A' ");

            List list = LocalPersistence.getResultList(Whbinmas.class, queryStringBuilder.toString(), parameters);
            // Any returned row means the bin is accepted, signalled by a null validation.
            if (!list.isEmpty()) {
                return null;
            }
            return createBadCaseValidation();
        } catch (Throwable ex) {
            LOG.error("error validating", ex);
            return createExceptionValidation(ex.getMessage());
        }

    }

    @Override
    public void cleanup() {
    }

    private Validation createExceptionValidation(String ex) {
        Validation vld = new Validation();
        // Integer.MIN_VALUE marks an error in processing, as opposed to the level-2 invalid-bin
        // result.
        vld.setResultLevel(Integer.MIN_VALUE);
        vld.setResultDescription(ex);
        return vld;
    }

    private Validation createBadCaseValidation() {
        Validation vld = new Validation();
        vld.setResultLevel(2);
        vld.setResultDescription(bundle.getString("MESSAGE_INVALID_WHBINID"));
        return vld;
    }
}
