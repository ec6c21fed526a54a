/*
 * Checks that a supplier name is not already used by another supplier row in the same
 * organisation. It does this by giving the DatabaseValidator base class a lookup query and its
 * parameters. The org id comes from the application-home value context and is cached after the
 * first lookup. The bean's name and record key fill the remaining placeholders.
 */
package com.solrolin.app.supplier;

import com.bririren.framework.ApplicationHome;
import com.bririren.framework.ValueContext;
import com.bririren.persistence.validator.DatabaseValidator;

import java.math.BigDecimal;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NameValidator extends DatabaseValidator {

    private static final Log LOG = LogFactory.getLog(NameValidator.class);
    private static final String nameFieldName = "name";
    private static final String recKeyFieldName = "recKey";
    private static final String EMPTY = "";
    /**
     * A row is found only when another record of the same org has the same name; excluding the
     * bean's own REC_KEY keeps a record from conflicting with itself when it is edited.
     */
    private static final String preparedStatementSQL = "SELECT 1 FROM SUPPLIER WHERE ORG_ID = ? AND NAME = ? AND REC_KEY != ?";
    private String cachedOrgId = null;

    @Override
    public String getAdditionalClause(Object bean, ValueContext[] contexts) {
        return null;
    }

    @Override
    public String getPreparedStatementSQL() {
        return preparedStatementSQL;
    }

    @Override
    public Object[] getPreparedStatementParameters(Object bean, ValueContext[] contexts) {
        // The slots follow the placeholder order of the SQL: org id, then name, then record key.
        Object[] parameters = new Object[3];
        try {
            parameters[0] = getOrgId(contexts);
            parameters[1] = PropertyUtils.getProperty(bean, nameFieldName);
            // The cast requires the recKey property to hold a BigDecimal; any other type throws
            // and lands in the catch below.
            parameters[2] = (BigDecimal) PropertyUtils.getProperty(bean, recKeyFieldName);
        } catch (Exception ex) {
            LOG.error("error preparing parameters", ex);
        } finally {
            return parameters;
        }
    }

    @Override
    public int translateSituationToResultLevel(int situation) {
        // Situation 1 maps to result level 2, the same level SuppIdValidator uses for its conflict
        // results; every other situation maps to Integer.MIN_VALUE.
        if (situation == 1) {
            return 2;
        } else {
            return Integer.MIN_VALUE;
        }
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public String[] getAssociatedFieldNames() {
        return new String[]{nameFieldName};
    }

    @Override
    public String getDescription() {
        return nameFieldName;
    }

    /**
     * Resolves the org id once per instance: it scans the contexts for the application-home
     * context and reads its "orgId" value, and later calls return the cached value without looking
     * at the contexts again.
     */
    private String getOrgId(ValueContext[] vcs) {
        if (cachedOrgId != null) {
            return cachedOrgId;
        }
        if (vcs != null) {
            for (ValueContext valueContext : vcs) {
                if (ApplicationHome.CONTEXT_NAME_APPLICATION_HOME.equals(valueContext.getConextName())) {
                    String orgId = (String) valueContext.getContextValue("orgId");
                    // A null orgId is stored as the empty string so that the cache counts as
                    // filled.
                    cachedOrgId = orgId == null ? EMPTY : orgId;
                    break;
                }
            }
        }
        // No contexts, or no application-home context among them, also falls back to the empty
        // string.
        if(cachedOrgId==null){
            cachedOrgId=EMPTY;
        }
        return cachedOrgId;
    }
}
