/*
 * Checks a bean's unit-of-measure value against UOM_VIEW by handing DatabaseValidator the SQL and
 * its five bind values. getPreparedStatementParameters reads the stock id and unit from the bean
 * properties named at construction. It adds an org id that is taken once from the application-home
 * context and then cached for the life of the instance. It also records whether the unit was
 * blank, and validate uses that flag to drop the result for blank units.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.validator.DatabaseValidator;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeUomValidator extends DatabaseValidator {

    private static final Log LOG = LogFactory.getLog(CustomizeUomValidator.class);

    private static final String PROPERTIES_UOM = "uom";
    private static final String PROPERTIES_STK_ID = "stkId";
    private static final String AND = " & ";
    private static final String EMPTY = "";
    /**
     * Bind order is uom, then stkId three times, then orgId. An empty stkId matches rows whose
     * STK_ID is null or empty, while a non-empty one matches only that STK_ID. Rows with a null or
     * empty ORG_ID match any org id.
     */
    private static final String preparedStatementSQL = "SELECT 1 FROM UOM_VIEW WHERE UOM = ? AND ((? IS NULL OR ? = '' AND (STK_ID IS NULL OR STK_ID = '')) OR STK_ID = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";

    private final String stkIdFieldName;
    private final String uomFieldName;
    /**
     * Filled on the first getOrgId call and reused afterwards, so contexts passed on later calls
     * are not read.
     */
    private String cachedOrgId = null;

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }
    
    /**
     * Set by each getPreparedStatementParameters call and read by validate, so it reflects the
     * last bean whose parameters were prepared.
     */
    private boolean nullParameter;

    @Override
    public Object[] getPreparedStatementParameters(Object bean, ValueContext[] contexts) {
        Object[] parameter = new Object[5];
        // Reset first so that a blank unit on an earlier bean does not suppress the result for
        // this one.
        nullParameter = false;
        try {
            String stkId = (String) PropertyUtils.getProperty(bean, stkIdFieldName);
            // A null stock id becomes empty so that the SQL's empty-stock branch applies.
            stkId = stkId == null ? EMPTY : stkId;
            String uom = (String) PropertyUtils.getProperty(bean, uomFieldName);
            String orgId = getOrgId(contexts);
            // A blank unit is still bound into the query; the flag only tells validate to discard
            // the outcome.
            if (uom==null || "".equals(uom)) {
                nullParameter=true;
            }
            parameter[0] = uom;
            parameter[1] = stkId;
            parameter[2] = stkId;
            parameter[3] = stkId;
            parameter[4] = orgId;
        } catch (Exception ex) {
            // The error is logged and the partly filled array is returned, with slots not yet set
            // left null.
            LOG.error("error preparing parameters", ex);
        } catch (Throwable ex) {
            // errors are swallowed silently; the parameters prepared so far are returned
        }
        return parameter;
    }

    @Override
    public int translateSituationToResultLevel(int databaseValidatorSituation) {
        // Situation 1 maps to Integer.MIN_VALUE and any other value maps to result level 2.
        return (databaseValidatorSituation != 1)
                ? 2
                : Integer.MIN_VALUE;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{uomFieldName};
    }

    @Override
    public String getDescription() {
        // With the no-argument constructor this yields "stkId & uom".
        return stkIdFieldName + AND + uomFieldName;
    }

    public CustomizeUomValidator(String stkIdFieldName, String uomFieldName) {
        super();
        this.stkIdFieldName = stkIdFieldName;
        this.uomFieldName = uomFieldName;
    }

    @Override
    public Validation validate(Object bean, ValueContext[] contexts) {
        Validation result = super.validate(bean, contexts);
        // A null result passes through unchanged, and a non-null one is dropped when the unit was
        // blank, so a blank unit never fails this check.
        if (result == null) {
            return result;
        } else if (nullParameter) {
            return null;
        } else {
            return result;
        }
    }

    public CustomizeUomValidator() {
        this(PROPERTIES_STK_ID, PROPERTIES_UOM);
    }

    private String getOrgId(ValueContext[] contexts) {
        // Once set, the cached value is returned even if different contexts are passed.
        if (cachedOrgId != null) {
            return cachedOrgId;
        }
        if (contexts != null) {
            for (ValueContext context : contexts) {
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(context.getConextName())) {
                    String orgId = (String) context.getContextValue("orgId");
                    // For example, an application-home context whose orgId is null caches "", so
                    // the query then matches only rows with a null or empty ORG_ID.
                    cachedOrgId = orgId == null ? EMPTY : orgId;
                    break;
                }
            }
        }
        // Reached when contexts is null or holds no application-home context.
        if (cachedOrgId == null) {
            cachedOrgId = EMPTY;
        }
        return cachedOrgId;
    }
}
