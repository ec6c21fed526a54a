/*
 * Checks, through the DatabaseValidator base, that a bean's unit id exists in STKUOM either for
 * the current organisation or for no organisation. validate first calls
 * getPreparedStatementParameters itself, which reads the unit id and sets nullParameter, so a
 * blank unit returns without calling the base. When the bean has lineType and stkId properties and
 * the UOMREFSTK setting is S, lines whose type is not S are skipped too. The remaining cases go to
 * super.validate, which uses the SQL, the parameters and the level mapping given here. The
 * organisation id is read once and cached for the instance.
 */
package com.solrolin.epbtls.framework.validator;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.SystemSetting;
import com.bririren.framework.Validation;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.validator.DatabaseValidator;

import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CustomizeUomForeignDatabaseValidator extends DatabaseValidator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeUomForeignDatabaseValidator.class);
    
    private static final String PROPERTIES_UOM_ID = "uomId";
    private static final String PROPERTIES_STK_ID = "stkId";
    private static final String PROPERTIES_LINE_TYPE = "lineType";
    
    private static final String STOCK_ITEM = "S";
    private static final String EMPTY = "";

    /**
     * Placeholder 1 is the unit id and placeholder 2 the organisation id. Rows with a null or
     * empty ORG_ID match every organisation.
     */
    private static final String preparedStatementSQL = "SELECT 1 FROM STKUOM WHERE UOM_ID = ? AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
    private final String uomIdFieldName;
    /**
     * Filled by the first getOrgId call and kept for the lifetime of the instance.
     */
    private String cachedOrgId = null;
    /**
     * Written on each getPreparedStatementParameters call and read by validate right after such a
     * call.
     */
    private boolean nullParameter;

    public CustomizeUomForeignDatabaseValidator(String uomIdFieldName) {
        super();
        this.uomIdFieldName = uomIdFieldName;
    }

    public CustomizeUomForeignDatabaseValidator() {
        this(PROPERTIES_UOM_ID);
        
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public String getAdditionalClause(Object target, ValueContext[] contexts) {
        return null;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object target, ValueContext[] contexts) {
        Object[] params = new Object[2];
        // Reset before reading, so a blank unit from an earlier target does not carry over.
        nullParameter = false;
        try {
            try {
                String uomId = (String)PropertyUtils.getProperty(target, uomIdFieldName);
                String orgId = getOrgId(contexts);
                
                if(null == uomId || EMPTY.equals(uomId)){
                    nullParameter = true;
                }
                
                params[0] = uomId;
                params[1] = orgId;
            } catch (Exception ex) {
                LOG.error("error preparing parameters", ex);
            }
        } catch (Throwable t) {
        }
        return params;
    }

    @Override
    public int translateSituationToResultLevel(int situation) {
        // Situation 1 maps to Integer.MIN_VALUE and every other situation maps to level 2.
        if (situation != 1) {
            return 2;
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{uomIdFieldName};
    }

    @Override
    public String getDescription() {
        return uomIdFieldName;
    }
    
    @Override
    public Validation validate(Object target, ValueContext[] contexts) {
        // Skips the query for a blank unit, preparing parameters for this target first to set the flag.
        getPreparedStatementParameters(target, contexts);
        if (nullParameter) {
            return null;
        }
        
        /* Prepare for lineType & stkId with reference to stock item only */
        try {
            // describe lists the bean's readable properties. Any failure in this block is ignored
            // and the unit is still checked.
            Map beanProps = PropertyUtils.describe(target);
            if (beanProps.containsKey(PROPERTIES_LINE_TYPE) && beanProps.containsKey(PROPERTIES_STK_ID)) {
                if ("S".equals(SystemSetting.getSysSetting("UOMREFSTK"))) {
                    // Appending EMPTY turns a null line type into the text null, which is not S.
                    // For example, UOMREFSTK S with lineType N or null returns null without
                    // calling the base.
                    String lineType = PropertyUtils.getProperty(target, PROPERTIES_LINE_TYPE) + EMPTY;
                    if (!STOCK_ITEM.equals(lineType)) {
                        return null;
                    }
                }
            }
        } catch (Throwable ignore) {
            /* do nothing */
        }
        Validation result = super.validate(target, contexts);
        // A null result from the base means the unit passed.
        if (result == null) {
            return result;
        }
        // nullParameter is written only by getPreparedStatementParameters, so this reads the value
        // left by the most recent call.
        if (nullParameter) {
            return null;
        }
        return result;
    }
    
    private String getOrgId(ValueContext[] contexts) {
        // Once cached, the value is returned and the contexts passed in are ignored.
        if (cachedOrgId != null) {
            return cachedOrgId;
        }
        if (contexts != null) {
            for (ValueContext ctx : contexts) {
                // Takes orgId from the application-home context. A null value, a null array or a
                // missing context all give the empty string, which matches only rows whose ORG_ID
                // is null or empty.
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(ctx.getConextName())) {
                    String orgId = (String) ctx.getContextValue("orgId");
                    cachedOrgId = orgId == null ? EMPTY : orgId;
                    break;
                }
            }
        }
        if (cachedOrgId == null) {
            cachedOrgId = EMPTY;
        }
        return cachedOrgId;
    }
}
