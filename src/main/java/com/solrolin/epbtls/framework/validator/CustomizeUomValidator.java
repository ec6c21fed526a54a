/*
 * Checks, through the DatabaseValidator base, that a bean's unit is listed in UOM_VIEW for its
 * stock id, or as a general unit when the stock id is blank, within the current organisation or no
 * organisation. validate first calls getPreparedStatementParameters itself to read the unit and
 * set nullParameter, so a blank unit returns without calling the base. When the bean has lineType
 * and stkId properties and UOMREFSTK is S, lines whose type is not S are skipped. The rest go to
 * super.validate with the SQL, the parameters and the level mapping defined here. The organisation
 * id is cached after the first lookup.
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

public class CustomizeUomValidator extends DatabaseValidator {
    
    private static final Log LOG = LogFactory.getLog(CustomizeUomValidator.class);
    
    private static final String PROPERTIES_UOM = "uom";
    private static final String PROPERTIES_STK_ID = "stkId";
    private static final String PROPERTIES_LINE_TYPE = "lineType";
    
    private static final String STOCK_ITEM = "S";
    private static final String AND = " & ";
    private static final String EMPTY = "";

    /**
     * AND binds tighter than OR. With stkId '' the clause accepts rows whose STK_ID is null or
     * empty; with stkId A1 it accepts only rows whose STK_ID is A1. After a successful read ? IS
     * NULL is false, because a null stkId is replaced by the empty string.
     */
    private static final String preparedStatementSQL = 
            "SELECT 1 FROM UOM_VIEW WHERE UOM = ? AND ((? IS NULL OR ? = '' AND (STK_ID IS NULL OR STK_ID = '')) OR STK_ID = ?) AND (ORG_ID IS NULL OR ORG_ID = '' OR ORG_ID = ?)";
    private final String stkIdFieldName;
    private final String uomFieldName;
    /**
     * Set by the first getOrgId call and reused for every later target.
     */
    private String cachedOrgId = null;
    /**
     * Written on each getPreparedStatementParameters call, including the one validate makes before
     * calling the base.
     */
    private boolean nullParameter;

    public CustomizeUomValidator(String stkIdFieldName, String uomFieldName) {
        super();
        this.stkIdFieldName = stkIdFieldName;
        this.uomFieldName = uomFieldName;
    }

    public CustomizeUomValidator() {
        this(PROPERTIES_STK_ID, PROPERTIES_UOM);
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
        Object[] params = new Object[5];
        // Reset so a blank unit from a previous target does not skip this one.
        nullParameter = false;
        try {
            try {
                String stkId = (String)PropertyUtils.getProperty(target, stkIdFieldName);
                // A null stock id becomes empty, so it selects the branch of the query that
                // matches blank STK_ID rows.
                stkId = stkId != null ? stkId : EMPTY;
                String uom = (String)PropertyUtils.getProperty(target, uomFieldName);
                String orgId = getOrgId(contexts);
                
                if(null == uom || EMPTY.equals(uom)){
                    nullParameter = true;
                }
                
                // The stock id fills three placeholders because the SQL names it three times. The
                // organisation id goes last.
                params[0] = uom;
                params[1] = stkId;
                params[2] = stkId;
                params[3] = stkId;
                params[4] = orgId;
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
        return new String[]{uomFieldName};
    }

    @Override
    public String getDescription() {
        // With the default fields this returns "stkId & uom".
        return stkIdFieldName + AND + uomFieldName;
    }

    @Override
    public Validation validate(Object target, ValueContext[] contexts) {
        // Prepares the parameters for this target first, so the flag reflects this target.
        getPreparedStatementParameters(target, contexts);
        if (nullParameter) {
            return null;
        }
        
        /* Prepare for lineType & stkId with reference to stock item only */
        try {
            // Any failure in this block is swallowed and the unit is still checked.
            Map beanProps = PropertyUtils.describe(target);
            if (beanProps.containsKey(PROPERTIES_LINE_TYPE) && beanProps.containsKey(PROPERTIES_STK_ID)) {
                if ("S".equals(SystemSetting.getSysSetting("UOMREFSTK"))) {
                    // A null line type becomes the text null and is skipped like any other non-S
                    // type.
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
        // Rechecked because super.validate prepares the parameters for this target again.
        if (nullParameter) {
            return null;
        }
        return result;
    }
    
    private String getOrgId(ValueContext[] contexts) {
        // A cached value wins, so the contexts passed to later calls are ignored.
        if (cachedOrgId != null) {
            return cachedOrgId;
        }
        if (contexts != null) {
            for (ValueContext ctx : contexts) {
                // A missing application-home context, a null orgId or a null array all give the
                // empty string, which matches only unorganised rows.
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
